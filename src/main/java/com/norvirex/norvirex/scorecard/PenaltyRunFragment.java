/*
 * Shows a dialog in which the scorer picks which of two teams receives penalty runs and enters how
 * many, then reports the result to the hosting activity. onCreateView reads two Team parcels from
 * the arguments under the keys team_A and team_B, binds views with ButterKnife and sets click
 * handlers that share the teamId field. Tapping a team card stores that team's id and swaps the
 * highlight between the cards, and OK will not close the dialog until an id is set. The host
 * activity must implement OnPenaltyRunAddListener, because OK casts getActivity() to that
 * interface.
 */
package com.norvirex.norvirex.scorecard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvirex.android.util.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.WebViewActivity;
import com.norvirex.norvirex.model.Team;

public class PenaltyRunFragment extends DialogFragment {

    /**
     * Static, so every instance shares it. In this class it is read only when the keyboard is
     * hidden on OK.
     */
    public static Context mContext;
    @BindView(R.id.btnHelp)
    ImageButton btnHelp;
    @BindView(R.id.etRuns)
    EditText etRuns;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.rbBattingTeam)
    RadioButton rbBattingTeam;
    @BindView(R.id.rbBowlingTeam)
    RadioButton rbBowlingTeam;
    @BindView(R.id.btnOk)
    Button btnOk;
    @BindView(R.id.btnCancel)
    Button btnCancel;
    /**
     * Zero means no team has been picked yet. A card tap replaces it with that team's id, and OK
     * rejects zero.
     */
    public int teamId = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate so that it takes effect before the dialog is built.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_penalty_run, container);
        // The bound fields must be filled before the listeners below reference them.
        ButterKnife.bind(this, view);
        Bundle bundle = this.getArguments();
        // The arguments must carry both teams: team_A fills the first card and team_B the second,
        // and a missing bundle fails here.
        Team matchDetailBat = bundle.getParcelable("team_A");
        Team matchDetailBowl = bundle.getParcelable("team_B");


        btnHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed first so that it does not sit over the help page.
                getDialog().dismiss();
                openInAppBrowser("https://en.wikipedia.org/wiki/Extra_(cricket)#Penalty_runs");
            }
        });

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stops OK from doing anything until a card has been tapped and teamId holds a
                // real id.
                if (teamId == 0) {
                    Utils.showToast(getActivity(), getString(R.string.error_msg_please_select_any_team), Toast.LENGTH_LONG, true);
                    return;
                }
                Utils.hideKeyboard(mContext, view);
                getDialog().dismiss();
                // The cast throws ClassCastException if the host activity does not implement the
                // interface.
                OnPenaltyRunAddListener onPenaltyRunAddListener = (OnPenaltyRunAddListener) getActivity();
                int penaltyRun = 0;
                // An empty field counts as zero runs; otherwise the text is parsed, so "5" gives
                // 5.
                if (!etRuns.getText().toString().equalsIgnoreCase("")) {
                    penaltyRun = Integer.parseInt(etRuns.getText().toString());
                }

                onPenaltyRunAddListener.onPenaltyRunAdded(teamId, penaltyRun);

            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getDialog().dismiss();

            }
        });


        View viewTeamA = view.findViewById(R.id.viewTeamA);
        View viewTeamB = view.findViewById(R.id.viewTeamB);

        viewTeamA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View viewTeamA) {
                // Stores this card's team id, raises this card and lowers the other, so only one
                // card looks selected once either has been tapped.
                teamId = matchDetailBat.getPk_teamID();
                selectTeamView(viewTeamA);
                deselectTeamView(viewTeamB);
            }
        });

        viewTeamB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View viewTeamB) {
                teamId = matchDetailBowl.getPk_teamID();
                selectTeamView(viewTeamB);
                deselectTeamView(viewTeamA);
            }
        });


        // Both cards use one layout, so the same ids are looked up inside each card separately.
        ImageView imgPlayerImgA = viewTeamA.findViewById(R.id.imgPlayer);
        ImageView imgPlayerImgB = viewTeamB.findViewById(R.id.imgPlayer);
        TextView tvPlayerName = viewTeamA.findViewById(R.id.tvPlayerName);
        TextView tvPlayerNameB = viewTeamB.findViewById(R.id.tvPlayerName);

        tvPlayerName.setText(matchDetailBat.getName());
        tvPlayerNameB.setText(matchDetailBowl.getName());


        // The logo is loaded only when a URL is present; otherwise the image from the layout
        // stays.
        if (!Utils.isEmptyString(matchDetailBat.getTeamLogoUrl())) {
            Utils.setImageFromUrl(getActivity(), matchDetailBat.getTeamLogoUrl(),
                    imgPlayerImgA,
                    false,
                    false,
                    -1, false, null, "m", "team_logo/");
        }

        if (!Utils.isEmptyString(matchDetailBowl.getTeamLogoUrl())) {
            Utils.setImageFromUrl(getActivity(), matchDetailBowl.getTeamLogoUrl(),
                    imgPlayerImgB,
                    false,
                    false,
                    -1, false, null, "m", "team_logo/");
        }


        return view;
    }

    /***
     * Select team view
     * @param view
     */
    public final void selectTeamView(View view) {
        // The view passed in must be a CardView for this cast. An elevation of 10 here against 4
        // in deselectTeamView gives the raised look.
        CardView cardView = (CardView) view;
        cardView.setCardBackgroundColor(ContextCompat.getColor(getActivity(),
                R.color.green_background_color));
        view.findViewById(R.id.imgSelected).setVisibility(View.VISIBLE);
        view.findViewById(R.id.cvSelectedBackground).setVisibility(View.VISIBLE);
        cardView.setCardElevation(10);
    }

    /***
     * deSelect team
     * @param view
     */
    public final void deselectTeamView(View view) {
        // Reverses selectTeamView: the normal background returns, both selection markers are
        // removed from the layout, and the elevation drops back to 4.
        CardView cardView = (CardView) view;
        cardView.setCardBackgroundColor(
                ContextCompat
                        .getColor(getActivity(),
                                R.color.background_color));
        view.findViewById(R.id.imgSelected).setVisibility(View.GONE);
        view.findViewById(R.id.cvSelectedBackground).setVisibility(View.GONE);
        cardView.setCardElevation(4);
    }

    //this is needed for allowing state loss
    @Override
    public void show(FragmentManager manager, String tag) {
        // A plain commit would throw IllegalStateException once the activity has saved its state.
        // This transaction still goes through, but the dialog can be lost if that saved state is
        // later restored.
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

    public void openInAppBrowser(String url) {
        // The page address is sent to WebViewActivity under the extra_url key, and the
        // bottom-slide transition runs after the launch.
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        intent.putExtra("extra_url", url);
        startActivity(intent);
        Utils.activityChangeAnimationBottom(getActivity(), true);
    }

    /**
     * Implemented by the hosting activity. It receives the chosen team's id and the run count,
     * which is zero when the field was left blank.
     */
    public interface OnPenaltyRunAddListener {
        void onPenaltyRunAdded(int teamId, int run);
    }
}
