/*
 * Shows a dialog where the scorer picks how an innings ends from four option cards (all out,
 * declared, penalty, other) and reports the choice to the hosting activity. The four click
 * handlers keep one card highlighted and one flag set, and they update the info message and the
 * reason field. OK checks the flags in the order all out, declare, penalty, other, then calls
 * onInningEnd with a reason string and a type code of 1 or 0. Penalty also stores a match note
 * before that call. The activity must implement onInningOrMatchEndListener, and the arguments must
 * carry the "bat_match_detail" and "match" parcelables.
 */
package com.norvirex.norvirex.scorecard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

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

public class EndInningDialogFragment extends DialogFragment {


    /**
     * Static: newInstance writes it before the instance is shown and onCreateView reads it, so the
     * title from the most recent newInstance call is the one displayed.
     */
    public static String dialogTitle;
    /**
     * A card click sets its own flag and clears the other three. All four stay false until the
     * first click, which OK treats as an empty reason with type 0.
     */
    public boolean isAllOut;
    public boolean isEndDec;
    public boolean isPenalty;
    public boolean isOther;
    /**
     * Width of each option card in pixels, computed in onCreateView and then applied by
     * setOptions.
     */
    public int width;
    public Match match;
    public MatchScore batMatchDetail;

    @BindView(R.id.btnOk)
    Button btnOk;
    @BindView(R.id.btnCancel)
    Button btnCancel;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvInfoMsg)
    TextView tvInfoMsg;
    @BindView(R.id.viewAllOut)
    View viewAllOut;
    @BindView(R.id.viewEndDec)
    View viewEndDec;
    @BindView(R.id.viewPenalty)
    View viewPenalty;
    @BindView(R.id.viewOther)
    View viewOther;
    @BindView(R.id.tvHint)
    TextView tvHint;
    @BindView(R.id.edtReason)
    EditText edtReason;
    @BindView(R.id.scrollView)
    HorizontalScrollView scrollView;


    public static EndInningDialogFragment newInstance(String title) {
        EndInningDialogFragment frag = new EndInningDialogFragment();
        dialogTitle = title;
        return frag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.raw_dialog_fragment_inning_over, container);
        ButterKnife.bind(this, root);
        tvTitle.setText(dialogTitle);
        batMatchDetail = getArguments().getParcelable("bat_match_detail");
        match = getArguments().getParcelable("match");
        // Thirty percent of the screen width, multiplied before dividing to keep integer
        // precision. For example, 1080 px gives 1080*30/100 = 324 px per card.
        width = (getActivity().getResources().getDisplayMetrics().widthPixels * 30) / 100;

        // The first horizontal scroll hides the swipe hint, and this class never shows it again.
        scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int x, int y, int oldX, int oldY) {
                tvHint.setVisibility(View.GONE);
            }
        });

        // Must run after width is set, because setOptions copies width into the cards' layout
        // params.
        setOptions();
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialog().dismiss();
                // Throws ClassCastException if the hosting activity does not implement the
                // listener interface.
                onInningOrMatchEndListener listener = ((onInningOrMatchEndListener) getActivity());
                String reason;
                // Only all out and penalty keep type 1. Declare, other and no selection all pass
                // 0.
                int inningOrEndType = 1;
                if (isAllOut) {
                    reason = getString(R.string.opt_all_out);
                } else if (isEndDec) {
                    reason = getString(R.string.declare_innings);
                    inningOrEndType = 0;
                } else if (isPenalty) {
                    reason = getString(R.string.opt_penalty_inni);
                    JSONObject jsonObjectParent = new JSONObject();
                    try {
                        // An empty or blank entry yields an empty note text. Typing "slow over
                        // rate" gives {"text":" (slow over rate)"}.
                        jsonObjectParent.put("text", !Utils.isEmptyString(edtReason.getText().toString()) ? " (" + edtReason.getText().toString() + ")" : "");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    NorviRex.getApp();
                    // Penalty is the only choice that writes to the database, and it does so
                    // before the listener is told, with the fixed code 14.
                    NorviRex.database.insertMatchNoteScorer(match, batMatchDetail, jsonObjectParent.toString(), 14);

                } else if (isOther) {
                    inningOrEndType = 0;
                    reason = getString(R.string.others);
                } else {
                    inningOrEndType = 0;
                    reason = "";
                }

                Logger.d("REASON " + reason);
                listener.onInningEnd(reason, inningOrEndType);
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialog().dismiss();
            }
        });
        return root;
    }

    /**
     * Highlights the tapped card and dims the other three. The three other handlers follow the
     * same pattern, so only one card appears selected at a time.
     */
    @OnClick(R.id.viewAllOut)
    public void viewAllOut(View view) {

        selectTeamView(view);
        deselectTeamView(viewEndDec);
        deselectTeamView(viewPenalty);
        deselectTeamView(viewOther);

        isAllOut = true;
        isEndDec = false;
        isPenalty = false;
        isOther = false;
        // Skipped for 100-ball matches. All out and penalty show the full-overs net run rate note,
        // while declare and other show the overs actually played.
        if (!Utils.is100BallsMatch(match)) {
            tvInfoMsg.setVisibility(View.VISIBLE);
            tvInfoMsg.setText(R.string.all_over_conside_nrr);
        }
        // The reason box is visible only while penalty is selected, and OK reads it only for
        // penalty.
        edtReason.setVisibility(View.GONE);
    }

    @OnClick(R.id.viewEndDec)
    public void viewEndDec(View view) {
        selectTeamView(view);
        deselectTeamView(viewAllOut);
        deselectTeamView(viewPenalty);
        deselectTeamView(viewOther);

        isAllOut = false;
        isEndDec = true;
        isPenalty = false;
        isOther = false;
        if (!Utils.is100BallsMatch(match)) {
            tvInfoMsg.setVisibility(View.VISIBLE);
            // Fills the overs played from batMatchDetail into the formatted message, so
            // batMatchDetail must already be loaded from the arguments.
            tvInfoMsg.setText(getString(R.string.only_played_over_conside_nrr, batMatchDetail.getOversPlayed()));
        }
        edtReason.setVisibility(View.GONE);
    }

    @OnClick(R.id.viewPenalty)
    public void viewPenalty(View view) {
        selectTeamView(view);
        deselectTeamView(viewAllOut);
        deselectTeamView(viewEndDec);
        deselectTeamView(viewOther);
        isAllOut = false;
        isEndDec = false;
        isPenalty = true;
        isOther = false;
        if (!Utils.is100BallsMatch(match)) {
            tvInfoMsg.setVisibility(View.VISIBLE);
            tvInfoMsg.setText(R.string.all_over_conside_nrr);
        }
        edtReason.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.viewOther)
    public void viewOther(View view) {
        selectTeamView(view);
        deselectTeamView(viewAllOut);
        deselectTeamView(viewEndDec);
        deselectTeamView(viewPenalty);

        isAllOut = false;
        isEndDec = false;
        isPenalty = false;
        isOther = true;
        if (!Utils.is100BallsMatch(match)) {
            tvInfoMsg.setVisibility(View.VISIBLE);
            tvInfoMsg.setText(getString(R.string.only_played_over_conside_nrr, batMatchDetail.getOversPlayed()));
        }
        edtReason.setVisibility(View.GONE);
    }

    /**
     * Casts to CardView, so each option view must be a CardView containing imgSelected and
     * cvSelectedBackground. Elevation 10 marks the selected card, against 4 for the rest.
     */
    public final void selectTeamView(View view) {
        CardView cardView = (CardView) view;
        cardView.setCardBackgroundColor(ContextCompat.getColor(getActivity(), R.color.green_background_color));
        view.findViewById(R.id.imgSelected).setVisibility(View.VISIBLE);
        view.findViewById(R.id.cvSelectedBackground).setVisibility(View.VISIBLE);
        cardView.setCardElevation(10F);
    }

    public final void deselectTeamView(View view) {
        CardView cardView = (CardView) view;
        cardView.setCardBackgroundColor(ContextCompat.getColor(getActivity(), R.color.background_color));
        view.findViewById(R.id.imgSelected).setVisibility(View.GONE);
        view.findViewById(R.id.cvSelectedBackground).setVisibility(View.GONE);
        cardView.setCardElevation(4F);
    }

    public interface onInningOrMatchEndListener {
        void onInningEnd(String message, int inningOrEndType);
    }

    /**
     * All four cards share an item layout with imgPlayer and tvPlayerName. The labels set here use
     * the same strings that OK sends as reasons.
     */
    public final void setOptions() {

        viewAllOut.getLayoutParams().width = width;
        viewEndDec.getLayoutParams().width = width;
        viewPenalty.getLayoutParams().width = width;
        viewOther.getLayoutParams().width = width;

        ImageView imgAllOut = viewAllOut.findViewById(R.id.imgPlayer);
        ImageView imgEndDec = viewEndDec.findViewById(R.id.imgPlayer);
        ImageView imgPenalty = viewPenalty.findViewById(R.id.imgPlayer);
        ImageView imgOther = viewOther.findViewById(R.id.imgPlayer);

        TextView tvAllOut = viewAllOut.findViewById(R.id.tvPlayerName);
        TextView tvEndDec = viewEndDec.findViewById(R.id.tvPlayerName);
        TextView tvPenalty = viewPenalty.findViewById(R.id.tvPlayerName);
        TextView tvOther = viewOther.findViewById(R.id.tvPlayerName);
        tvAllOut.setText(getString(R.string.opt_all_out));
        tvEndDec.setText(getString(R.string.declare_innings));

        tvPenalty.setText(getString(R.string.opt_penalty_inni));
        tvOther.setText(getString(R.string.others));


        imgAllOut.setImageResource(R.drawable.all_out);
        imgEndDec.setImageResource(R.drawable.end_inning);
        imgPenalty.setImageResource(R.drawable.penalty);
        imgOther.setImageResource(R.drawable.other_notes);
    }

    /**
     * commitAllowingStateLoss avoids an exception when the dialog is shown after the activity
     * saved its state, but then the add is not kept across recreation.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }
}
