/*
 * Shows a no-title dialog where the scorer picks one of four note tiles and, on OK, stores one
 * match note through the app database. onCreateDialog binds the views, reads the match and both
 * sides' score details from the fragment arguments, and sizes and labels the tiles through
 * setOptions. Each tile's click handler highlights that tile, dims the other three and sets
 * exactly one of the four flags. It also shows or hides the reason radio group and the free-text
 * box. onClick then uses the reason group's visibility to choose which insertMatchNote overload
 * builds the JSON payload and note code.
 */
package com.norvirex.norvirex.scorecard;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norvirex.android.util.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.MatchScore;
import com.orhanobut.logger.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class MatchNotesDialogFragment extends DialogFragment implements View.OnClickListener {

    /**
     * Static, so every instance shares one title: each newInstance call overwrites it, and
     * onCreateDialog shows whatever value was set last.
     */
    public static String dialogTitle;

    @BindView(R.id.btnOk)
    Button btnOk;
    @BindView(R.id.btnCancel)
    Button btnCancel;
    @BindView(R.id.radioGroupOldBall)
    RadioGroup radioGroupOldBall;
    @BindView(R.id.rbNewBallChange)
    RadioButton rbNewBallChange;
    @BindView(R.id.rbOldBallChange)
    RadioButton rbOldBallChange;
    @BindView(R.id.rbLastHour)
    RadioButton rbLastHour;
    @BindView(R.id.rbOther)
    RadioButton rbOther;
    @BindView(R.id.rbLostBall)
    RadioButton rbLostBall;
    @BindView(R.id.rbDShaped)
    RadioButton rbDShaped;
    @BindView(R.id.rbDamagedCondition)
    RadioButton rbDamagedCondition;
    @BindView(R.id.rbWetCondition)
    RadioButton rbWetCondition;
    @BindView(R.id.tvTitle)
    TextView tvMatchDialogTitle;
    @BindView(R.id.edtMatchNote)
    EditText edtMatchNote;
    @BindView(R.id.viewNewBall)
    View viewNewBall;
    @BindView(R.id.viewOldBall)
    View viewOldBall;
    @BindView(R.id.viewLatHour)
    View viewLatHour;
    @BindView(R.id.viewOther)
    View viewOther;
    @BindView(R.id.tvHint)
    TextView tvHint;
    @BindView(R.id.scrollView)
    HorizontalScrollView scrollView;

    /**
     * The four tile handlers write these flags together, so at most one is true. All stay false
     * until a tile is tapped, and in that case the no-argument insertMatchNote stores nothing.
     */
    public boolean isNew, isOld, isLastHour, isOther;

    /**
     * No arguments are attached here. The caller must set a bundle holding the "match",
     * "bat_match_detail" and "bowl_match_detail" parcelables before the dialog is created.
     */
    public static MatchNotesDialogFragment newInstance(String title) {
        MatchNotesDialogFragment frag = new MatchNotesDialogFragment();
        dialogTitle = title;
        return frag;
    }

    /**
     * Tile width in pixels, computed in onCreateDialog before setOptions reads it.
     */
    public int width;
    /**
     * The batting side's detail supplies the over for every note and is passed to the database.
     * The bowling side's detail is used only to name the fielding team in a new-ball note.
     */
    public MatchScore batMatchDetail, bowlMatchDetail;
    public Match match;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Removing the framework title bar leaves the layout's own tvTitle as the only title.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogStyle);

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Get the layout inflater
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.raw_scorer_note, null);
        // Binding must happen before any bound field below is touched. The view is inflated
        // without a parent because the builder attaches it through setView.
        ButterKnife.bind(this, view);
        tvMatchDialogTitle.setText(dialogTitle);
        // getArguments gives null when no bundle was set, and then the next line throws.
        Bundle bundle = getArguments();
        batMatchDetail = bundle.getParcelable("bat_match_detail");
        bowlMatchDetail = bundle.getParcelable("bowl_match_detail");
        match = bundle.getParcelable("match");
        btnOk.setOnClickListener(this);
        btnCancel.setOnClickListener(this);

        // Multiplying before dividing keeps the integer result: a 1080-pixel-wide screen gives
        // 1080 * 30 / 100 = 324, whereas computing 30 / 100 first would give 0.
        width = getActivity().getResources().getDisplayMetrics().widthPixels * 30 / 100;

        scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The first horizontal scroll of the tile row hides the hint, and nothing in this
                // class shows it again.
                tvHint.setVisibility(View.GONE);
            }
        });
        // Must run after binding and after width is computed, because it reads both.
        setOptions();

        radioGroupOldBall.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
            }
        });


        builder.setView(view);
        return builder.create();
    }

    /**
     * Gives all four tiles the same width and fills each one's imgPlayer and tvPlayerName children
     * with its icon and label. The tiles share these child ids, so each lookup is scoped to its
     * own tile.
     */
    public final void setOptions() {

        viewNewBall.getLayoutParams().width = width;
        viewOldBall.getLayoutParams().width = width;
        viewLatHour.getLayoutParams().width = width;
        viewOther.getLayoutParams().width = width;

        ImageView imgNewBall = viewNewBall.findViewById(R.id.imgPlayer);
        ImageView imgOldBall = viewOldBall.findViewById(R.id.imgPlayer);
        ImageView imgLatHour = viewLatHour.findViewById(R.id.imgPlayer);
        ImageView imgOther = viewOther.findViewById(R.id.imgPlayer);

        TextView tvNewBall = viewNewBall.findViewById(R.id.tvPlayerName);
        TextView tvOldBall = viewOldBall.findViewById(R.id.tvPlayerName);
        TextView tvLatHour = viewLatHour.findViewById(R.id.tvPlayerName);
        TextView tvOther = viewOther.findViewById(R.id.tvPlayerName);

        tvNewBall.setText(getString(R.string.opt_new_ball_change));
        tvOldBall.setText(getString(R.string.opt_old_ball_change));
        tvLatHour.setText(getString(R.string.opt_last_hour));
        tvOther.setText(getString(R.string.opt_other_note));


        imgNewBall.setImageResource(R.drawable.new_ball);
        imgOldBall.setImageResource(R.drawable.old_ball);
        imgLatHour.setImageResource(R.drawable.last_hour);
        imgOther.setImageResource(R.drawable.other_notes);


    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Uses commitAllowingStateLoss instead of the commit in DialogFragment's own show, so
        // calling this after the activity has saved its state does not throw, though the dialog is
        // not restored with that state.
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

    @OnClick(R.id.viewNewBall)
    public void viewNewBall(View view) {
        selectTeamView(view);
        deselectTeamView(viewOldBall);
        deselectTeamView(viewLatHour);
        deselectTeamView(viewOther);
        isNew = true;
        isOld = false;
        isLastHour = false;
        isOther = false;

        // Hiding both the reason group and the text box routes OK to the no-argument
        // insertMatchNote, which then takes the isNew branch.
        radioGroupOldBall.setVisibility(View.GONE);
        edtMatchNote.setVisibility(View.GONE);
    }

    @OnClick(R.id.viewOldBall)
    public void viewOldBall(View view) {
        selectTeamView(view);
        deselectTeamView(viewNewBall);
        deselectTeamView(viewLatHour);
        deselectTeamView(viewOther);
        isNew = false;
        isOld = true;
        isLastHour = false;
        isOther = false;
        // Only this tile makes the reason group visible, and that visibility is what sends OK to
        // insertMatchNote(int).
        radioGroupOldBall.setVisibility(View.VISIBLE);
        edtMatchNote.setVisibility(View.GONE);

    }

    @OnClick(R.id.viewLatHour)
    public void viewLatHour(View view) {
        selectTeamView(view);
        deselectTeamView(viewOldBall);
        deselectTeamView(viewNewBall);
        deselectTeamView(viewOther);
        isNew = false;
        isOld = false;
        isLastHour = true;
        isOther = false;

        radioGroupOldBall.setVisibility(View.GONE);
        edtMatchNote.setVisibility(View.GONE);
    }

    @OnClick(R.id.viewOther)
    public void viewOther(View view) {
        selectTeamView(view);
        deselectTeamView(viewNewBall);
        deselectTeamView(viewLatHour);
        deselectTeamView(viewOldBall);
        // Only this tile shows the free-text box, whose text becomes the note body.
        edtMatchNote.setVisibility(View.VISIBLE);
        isNew = false;
        isOld = false;
        isLastHour = false;
        isOther = true;
        radioGroupOldBall.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnOk:
                // Visibility decides the path, not the flags. While the group is visible and no
                // reason is checked, getCheckedRadioButtonId returns -1.
                if (radioGroupOldBall.getVisibility() == View.VISIBLE) {
                    insertMatchNote(radioGroupOldBall.getCheckedRadioButtonId());
                } else
                    insertMatchNote();
                break;
            case R.id.btnCancel:
                getDialog().dismiss();
                break;
        }
    }

    /**
     * Stores an old-ball note whose code follows the checked reason: lost ball 6, D-shaped 7,
     * damaged 8, wet 9, with only the over in the payload. Any other id, including -1 for no
     * selection, matches no case, so nothing is stored but the dialog still closes.
     */
    public final void insertMatchNote(int id) {
        Logger.d("lost");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("over", batMatchDetail.getOversPlayed());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        switch (id) {
            case R.id.rbLostBall:
                NorviRex.getApp().database.insertMatchNoteScorer(match, batMatchDetail, jsonObject.toString(), 6);
                break;
            case R.id.rbDShaped:
                Logger.d("d-shaped");
                NorviRex.getApp().database.insertMatchNoteScorer(match, batMatchDetail, jsonObject.toString(), 7);
                break;
            case R.id.rbDamagedCondition:
                Logger.d("damaged");
                NorviRex.getApp().database.insertMatchNoteScorer(match, batMatchDetail, jsonObject.toString(), 8);
                break;
            case R.id.rbWetCondition:
                Logger.d("wet");
                NorviRex.getApp().database.insertMatchNoteScorer(match, batMatchDetail, jsonObject.toString(), 9);

                break;
        }

        getDialog().dismiss();
    }

    /**
     * Checks the flags in the order new ball, last hour, other, and adds one key after the over.
     * That key is fieldingTeamName with code 5, the current date-time under time with code 10, or
     * the typed text with code 13, so typing "rain delay" stores "other: rain delay". With no flag
     * set nothing is stored, yet the dialog closes.
     */
    public final void insertMatchNote() {
        if (isNew) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("over", batMatchDetail.getOversPlayed());
                jsonObject.put("fieldingTeamName", Utils.getTeamName(match, bowlMatchDetail));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            NorviRex.getApp().database.insertMatchNoteScorer(match, batMatchDetail, jsonObject.toString(), 5);

        } else if (isLastHour) {
            Logger.d("last-hour");
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("over", batMatchDetail.getOversPlayed());
                jsonObject.put("time", Utils.getMyCurrentDateTime());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            NorviRex.getApp().database.insertMatchNoteScorer(match, batMatchDetail, jsonObject.toString(), 10);

        } else if (isOther) {
            Logger.d("other");
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("over", batMatchDetail.getOversPlayed());
                jsonObject.put("other", "other: " + edtMatchNote.getText().toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            NorviRex.getApp().database.insertMatchNoteScorer(match, batMatchDetail, jsonObject.toString(), 13);

        }
        getDialog().dismiss();
    }


    /**
     * The view must be a CardView containing imgSelected and cvSelectedBackground, otherwise the
     * cast or the lookup fails. Selecting shows both children, turns the card green and raises its
     * elevation from 4 to 10.
     */
    public final void selectTeamView(View view) {
        CardView card = (CardView) view;
        card.setCardBackgroundColor(ContextCompat.getColor(getActivity(), R.color.green_background_color));
        view.findViewById(R.id.imgSelected).setVisibility(View.VISIBLE);
        view.findViewById(R.id.cvSelectedBackground).setVisibility(View.VISIBLE);
        card.setCardElevation(10f);
    }


    /**
     * Undoes selectTeamView. Each tile handler calls it on the other three tiles, so only one tile
     * looks selected.
     */
    public final void deselectTeamView(View view) {
        CardView card = (CardView) view;
        card.setCardBackgroundColor(ContextCompat.getColor(getActivity(), R.color.background_color));
        view.findViewById(R.id.imgSelected).setVisibility(View.GONE);
        view.findViewById(R.id.cvSelectedBackground).setVisibility(View.GONE);
        card.setCardElevation(4f);
    }
}
