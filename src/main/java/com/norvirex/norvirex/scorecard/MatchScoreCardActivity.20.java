package com.norvirex.norvirex.scorecard;

import android.os.Handler;
import android.view.View;
import android.widget.RadioGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import com.norvirex.android.easylocation.LocationBaseV1Activity;
import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.RadioButton;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.PlayerSelectionListener;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.request.ProgressRequestBody;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.onMatchEventListener;
import com.google.android.material.navigation.NavigationView;

public class MatchScoreCardActivity extends LocationBaseV1Activity implements OverCompleteFragment.StartNextOverListener,
        NavigationView.OnNavigationItemSelectedListener, View.OnClickListener,
        EndInningDialogFragment.onInningOrMatchEndListener, ChangeMaxOverFragment.OnMaxOverChangeListener,
        PenaltyRunFragment.OnPenaltyRunAddListener, ProgressRequestBody.UploadCallbacks, onMatchEventListener,
        PlayerSelectionListener, BluetoothStatusCallback, View.OnLongClickListener, OnSubSideMenuClick {

    public static Match match;

    public static Player bowler, batsmanA, batsmanB;

    public static int bowlingSide = 0;

    @BindView(R.id.tvBowlerName)
    TextView tvBowlerName;
    @BindView(R.id.rbRoundWicket)
    RadioButton rbRoundWicket;
    @BindView(R.id.rbOverWicket)
    RadioButton rbOverWicket;
    @BindView(R.id.rbBetweenWicket)
    RadioButton rbBetweenWicket;
    @BindView(R.id.rgBowlingSide)
    RadioGroup rgBowlingSide;

    public final void displayBowlingSideSelection() {
        // Ids of zero or below, and id 15, skip the side picker. For a non-null bowler outside box
        // and pair cricket they open the bowling style dialog instead.
        if (bowler != null && bowler.getFkBowlingTypeId() > 0 && bowler.getFkBowlingTypeId() != 15) {
            // In box and pair cricket the group stays hidden, but the checked state is still set
            // and the delayed hide still runs.
            if (!Utils.isBoxCricket(match) && !Utils.isPairCricket(match)) {
                rgBowlingSide.setVisibility(View.VISIBLE);
            }

            if (isRightHandBowler()) {
                rbOverWicket.setText(R.string.over_the_wicket);
                rbRoundWicket.setText(R.string.round_the_wicket);
                if (bowlingSide == 1) {
                    rbOverWicket.setChecked(true);
                } else if (bowlingSide == 2) {
                    rbBetweenWicket.setChecked(true);
                } else if (bowlingSide == 3) {
                    rbRoundWicket.setChecked(true);
                }
            } else {
                // For any bowler not counted as right-handed, the two button labels are swapped,
                // and the checks below are swapped with them. So bowlingSide 1 always checks the
                // button labelled "over the wicket", 3 "round the wicket", and 2 the
                // between-wicket button.
                rbOverWicket.setText(R.string.round_the_wicket);
                rbRoundWicket.setText(R.string.over_the_wicket);
                if (bowlingSide == 1) {
                    rbRoundWicket.setChecked(true);
                } else if (bowlingSide == 2) {
                    rbBetweenWicket.setChecked(true);
                } else if (bowlingSide == 3) {
                    rbOverWicket.setChecked(true);
                }
            }

            // Hide the side selection after a few seconds, hinting at it if nothing was chosen
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The static bowlingSide is read when this fires, so a side picked within the
                    // 5 seconds suppresses the hint icon.
                    if (bowlingSide == 0) {
                        tvBowlerName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.select_wicket_type, 0);
                    }
                    rgBowlingSide.setVisibility(View.GONE);
                }
            }, 5000);
        } else if (bowler != null && !Utils.isBoxCricket(match) && !Utils.isPairCricket(match)) {
            //show bowling style selection
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.addToBackStack(null);
            BowlingStyleFragment bowlingTypeDialog = BowlingStyleFragment.newInstance(bowler, 0);
            // The dialog can't be dismissed, so a bowling style must be chosen before scoring
            // continues.
            bowlingTypeDialog.setCancelable(false);
            bowlingTypeDialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
            bowlingTypeDialog.show(getSupportFragmentManager(), getString(R.string.verify));
        }
    }

    public final boolean isRightHandBowler() {
        // Only these four type ids count as right-handed, and every other id gets swapped labels.
        // The bowler must be non-null here.
        return bowler.getFkBowlingTypeId() == 1 || bowler.getFkBowlingTypeId() == 4 || bowler.getFkBowlingTypeId() == 13 || bowler.getFkBowlingTypeId() == 14;
    }


    public final boolean isDisableWagonWheelForAll() {
        boolean isDisbaled = false;
        if (Utils.isBoxCricket(match) || Utils.isPairCricket(match)) {
            isDisbaled = true;
        } else {
            // The flag is stored per match under a key ending in the match id, and it defaults to
            // enabled recording.
            isDisbaled = PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getBoolean("pref_disable_wagon_for_all-" + match.getPkMatchId(), false);
        }
        return isDisbaled;
    }

    @Override
    public boolean onLongClick(View view) {
        switch (view.getId()) {
            case R.id.layBowler:
            case R.id.tvBowlerName:
                replaceBowler();
                break;

            case R.id.layPlayerA:
                // In pair cricket, batters can't be replaced by long press.
                if (!Utils.isPairCricket(match)) {
                    replaceBatter(batsmanA);
                }
                break;

            case R.id.layPlayerB:
                if (!Utils.isPairCricket(match)) {
                    replaceBatter(batsmanB);
                }
                break;

        }
        // Returns false, so the long click is reported as not consumed.
        return false;
    }

    public final boolean isRecordWagonData(String outcome) {

        // Null gives false, and the match ignores case.
        if (outcome != null && (outcome.equalsIgnoreCase("retired_hurt") || outcome.equalsIgnoreCase("caught_and_bowled") || outcome.equalsIgnoreCase("caught_out") || outcome.equalsIgnoreCase("caught_out_by_sub") || outcome.equalsIgnoreCase("run_out") || outcome.equalsIgnoreCase("run_out_by_sub") || outcome.equalsIgnoreCase("retired_out") || outcome.equalsIgnoreCase("obstructing_the_field"))) {
            return true;
        } else
            return false;
    }

}
