/*
 * Shows a dialog at the end of an over or an innings and passes each button press back to the host
 * activity through StartNextOverListener. onCreateView inflates and binds the layout, wires four
 * click handlers, then calls initView. initView reads the "is_over_complete" argument to choose
 * between an over summary and an innings summary. The over summary shows runs, wickets, extras and
 * the over's balls, which setOverBallData loads from the database. Each handler dismisses the
 * dialog and casts the activity to the listener, and three of them also reset the static
 * MatchScoreCardActivity.overCompleteCheck; so the host must implement the interface and arguments
 * must be set before the view is created.
 */
package com.norvirex.norvirex.scorecard;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvirex.android.util.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.BallByBallSuperOver;
import com.norvirex.norvirex.model.BallStatistics;
import com.norvirex.norvirex.model.BallTypeText;
import com.norvirex.norvirex.model.EndOverSummary;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.MatchScore;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.ScoringSummaryData;

import java.util.ArrayList;
import java.util.List;

public class OverCompleteFragment extends DialogFragment {
    @BindView(R.id.btnStartNextOver)
    public Button btnStartNextOver;
    @BindView(R.id.btnContinueThisOver)
    public Button btnContinueThisOver;
    @BindView(R.id.btnAddNextBatter)
    public Button btnAddNextBatter;
    @BindView(R.id.layAddBatter)
    public LinearLayout layAddBatter;
    @BindView(R.id.layOverBalls)
    public LinearLayout layOverBalls;
    @BindView(R.id.tvEndOver)
    public TextView tvEntOver;
    @BindView(R.id.tvEndInning)
    public TextView tvEndInning;
    @BindView(R.id.tvRuns)
    public TextView tvRuns;
    @BindView(R.id.tvWickets)
    public TextView tvWickets;
    @BindView(R.id.tvExtras)
    public TextView tvExtras;
    @BindView(R.id.tvOvers)
    public TextView tvOvers;
    @BindView(R.id.ivSettings)
    public ImageView ivSettings;
    @BindView(R.id.tvUserName)
    public TextView tvTitle;
    @BindView(R.id.tvScoreTitle)
    public TextView tvScoreTitle;
    @BindView(R.id.tvTotalRuns)
    public TextView tvTotalRuns;
    @BindView(R.id.layStriker)
    LinearLayout layStriker;
    @BindView(R.id.layNonStriker)
    LinearLayout layNonStriker;
    @BindView(R.id.layBowler)
    LinearLayout layBowler;
    @BindView(R.id.recyclerviewBalls)
    RecyclerView recyclerviewBalls;
    public BallByBallSuperOver currentBallSuperOver;
    /**
     * Read from the arguments in initView: true means the end-of-over layout, false the
     * end-of-innings layout; the click handlers also branch on it.
     */
    public boolean isOverComplete;
    public Context mContext;
    /**
     * Stays null when no bowler argument was passed; when set, it supplies the over total shown in
     * tvTotalRuns.
     */
    public EndOverSummary overSummary;
    public MatchScore matchDetailBat;
    public Match match;
    public String summary;
    /**
     * Holds one BallTypeText per ball of the current over, in database order; it feeds
     * ScoreCardGridButtonAdapter, and its size decides the continue-button label.
     */
    public List<BallTypeText> buttonAdded = new ArrayList<>();

    public OverCompleteFragment() {
        // Required empty public constructor
    }

    /**
     * Returns a fragment with no arguments, so the caller must call setArguments with the keys
     * initView reads, because initView dereferences getArguments() directly.
     */
    public static OverCompleteFragment newInstance() {
        OverCompleteFragment fragment = new OverCompleteFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Drops the dialog title bar and applies the app's DialogStyle theme.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogStyle);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.raw_dialog_fragment_over_complete, container);
        root.setBackgroundResource(R.color.colordialog);
        // Fills the @BindView fields; the listener setup and initView below would find those
        // fields null without this call.
        ButterKnife.bind(this, root);

        btnStartNextOver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the host is notified, so any new dialog the
                // listener opens is not stacked on this one.
                OverCompleteFragment.this.getDialog().dismiss();
                // Throws ClassCastException if the host activity does not implement
                // StartNextOverListener; the same cast recurs in every handler.
                StartNextOverListener startNextOverListener = (StartNextOverListener) getActivity();
                // In innings mode the label that initView gave this button decides the action: a
                // label equal (ignoring case) to mnu_title_end_match ends the match, and any other
                // label starts the next innings.
                if (!isOverComplete) {
                    if (!btnStartNextOver.getText().toString().equalsIgnoreCase(getString(R.string.mnu_title_end_match))) {
                        // Passes false for isSuperOver.
                        startNextOverListener.onInningComplete(false);
                        ((MatchScoreCardActivity) getActivity()).insertMatchAuditLog("popup_end_inning_start_next_inning");
                    } else {
                        // Ends the match with no winner name, no margin and winner id 0.
                        startNextOverListener.onMatchComplete(null, null, 0);
                        ((MatchScoreCardActivity) getActivity()).insertMatchAuditLog("popup_end_match_btn_end_match");
                    }
                } else {
                    ((MatchScoreCardActivity) getActivity()).insertMatchAuditLog("popup_end_over_start_next_over");
                    // In over mode this button asks the host to pick the next bowler.
                    startNextOverListener.onSelectBowler();
                }
                // Cleared after every path of this handler; the continue and settings handlers
                // clear it too, but the add-batter handler does not.
                MatchScoreCardActivity.overCompleteCheck = false;
            }
        });

        btnContinueThisOver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OverCompleteFragment.this.getDialog().dismiss();
                StartNextOverListener startNextOverListener = (StartNextOverListener) getActivity();
                // The message tells the host which popup was closed: the end_over string in over
                // mode, the end_innings string otherwise.
                startNextOverListener.onContinueOver(isOverComplete ? getString(R.string.end_over) : getString(R.string.end_innings));
                MatchScoreCardActivity.overCompleteCheck = false;
            }
        });

        ivSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OverCompleteFragment.this.getDialog().dismiss();
                StartNextOverListener startNextOverListener = (StartNextOverListener) getActivity();
                // Uses the same end_over / end_innings message rule as the continue handler, then
                // logs the settings action.
                startNextOverListener.onSettingOpen(isOverComplete ? getString(R.string.end_over) : getString(R.string.end_innings));
                ((MatchScoreCardActivity) getActivity()).insertMatchAuditLog("popup_end_over_inning_open_settings");
                MatchScoreCardActivity.overCompleteCheck = false;
            }
        });

        btnAddNextBatter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OverCompleteFragment.this.getDialog().dismiss();
                StartNextOverListener startNextOverListener = (StartNextOverListener) getActivity();
                // Only dismisses and notifies; this path neither writes an audit log nor resets
                // overCompleteCheck.
                startNextOverListener.onAddNextBatter();
            }
        });

        // Runs after binding because initView writes into the bound views.
        initView();
        return root;
    }

    public final void initView() {
        // A missing argument Bundle makes the next line throw NullPointerException.
        Bundle bundle = getArguments();
        isOverComplete = bundle.getBoolean("is_over_complete");
        matchDetailBat = bundle.getParcelable("bat_match_detail");
        match = bundle.getParcelable("match");
        MatchScore matchDetailBowl = bundle.getParcelable("bowl_match_detail");
        Player bowler = bundle.getParcelable("select_bowler");
        Player striker = bundle.getParcelable("striker");
        Player nonStriker = bundle.getParcelable("non_striker");
        // Used only for its current-over number, which keys both the over summary and the per-ball
        // query.
        BallStatistics ballStatistics = bundle.getParcelable("extra_ball_statistics");
        currentBallSuperOver = bundle.getParcelable("extra_ball_statistics_super_over");

        if (isOverComplete) {
            summary = bundle.getString("extra_match_summary");
            tvTitle.setText(getString(R.string.tv_over_complete));
            tvEntOver.setVisibility(View.VISIBLE);
            layOverBalls.setVisibility(View.VISIBLE);

            // A match for which Utils.is100BallsMatch is true is labelled by balls played, e.g.
            // "End of Ball 25 by <bowler>"; other matches use the overs-played string.
            if (Utils.is100BallsMatch(match)) {
                if (bowler != null)
                    tvEntOver.setText("End of Ball " + matchDetailBat.getBallsPlayed() + " by " + bowler.getName());
                else
                    tvEntOver.setText("End of Ball " + matchDetailBat.getBallsPlayed());
            } else {
                if (bowler != null)
                    tvEntOver.setText("End of over " + matchDetailBat.getOversPlayed() + " by " + bowler.getName());
                else
                    tvEntOver.setText("End of over " + matchDetailBat.getOversPlayed());
            }
            // Looked up by match, batting team, bowler, current over and inning, and only when a
            // bowler was passed; without one no over total is shown.
            overSummary = bowler != null ? NorviRex.getApp().database.getOverSummary(matchDetailBat.getFkMatchId(), matchDetailBat.getFkTeamId(), bowler.getPkPlayerId(), ballStatistics.getCurrentOver(), matchDetailBat.getInning()) : null;
            tvRuns.setText(String.valueOf(matchDetailBat.getTotalRun()));
            tvWickets.setText(String.valueOf(matchDetailBat.getTotalWicket()));
            tvExtras.setText(String.valueOf(matchDetailBat.getTotalExtra()));
            // Shows the ball count for 100-ball matches and the overs string otherwise;
            // tvScoreTitle below is set to match.
            tvOvers.setText(Utils.is100BallsMatch(match) ? String.valueOf(matchDetailBat.getBallsPlayed()) : matchDetailBat.getOversPlayed());

            if (overSummary != null) {
                int extraRuns = overSummary.getExtraRun();
                int extraTypeRun = overSummary.getExtraTypeRuns();
                // The over total adds the plain runs, the extra-type runs and the extra runs; for
                // example 6 + 1 + 2 shows "= 9".
                int totalRuns = (overSummary.getRuns() + extraTypeRun + extraRuns);
                tvTotalRuns.setText("= " + totalRuns);
            }
            tvScoreTitle.setText(Utils.is100BallsMatch(match) ? getString(R.string.balls_label) : getString(R.string.overs));
            setOverBallData(ballStatistics);

        } else {
            tvTitle.setText(getString(R.string.complete_innings));
            tvEndInning.setVisibility(View.VISIBLE);
            tvEntOver.setVisibility(View.GONE);
            tvEndInning.setText("End of innings for " + Utils.getTeamName(match, matchDetailBat));
            // For a super over the totals come from the super-over scoring summary; if
            // currentBallSuperOver is null, the counts and button label are left as the layout has
            // them.
            if (match.getIsSuperOver() == 1) {
                if (currentBallSuperOver != null) {
                    ScoringSummaryData data = NorviRex.getApp().database.getSuperOverScoringSummary(currentBallSuperOver);
                    tvRuns.setText(String.valueOf(data.getTotalRun()));
                    tvWickets.setText(String.valueOf(data.getBattingTeamWickets()));
                    tvExtras.setText(String.valueOf(data.getTotalExtraRun()));
                    // For 100-ball matches getBalls is converted to text; otherwise the getBall
                    // value is shown as it is.
                    tvOvers.setText(Utils.is100BallsMatch(match) ? String.valueOf(currentBallSuperOver.getBalls()) : currentBallSuperOver.getBall());
                    layStriker.setVisibility(View.GONE);
                    layNonStriker.setVisibility(View.GONE);
                    layBowler.setVisibility(View.GONE);
                    tvScoreTitle.setText(Utils.is100BallsMatch(match) ? getString(R.string.balls_label) : getString(R.string.overs));
                    btnStartNextOver.setText(getString(R.string.start_next_inning));
                }

            } else {
                tvRuns.setText(String.valueOf(matchDetailBat.getTotalRun()));
                tvWickets.setText(String.valueOf(matchDetailBat.getTotalWicket()));
                tvExtras.setText(String.valueOf(matchDetailBat.getTotalExtra()));
                tvOvers.setText(Utils.is100BallsMatch(match) ? String.valueOf(matchDetailBat.getBallsPlayed()) : matchDetailBat.getOversPlayed());
                // The batter and bowler rows are hidden in innings mode, since only team totals
                // are shown.
                layStriker.setVisibility(View.GONE);
                layNonStriker.setVisibility(View.GONE);
                layBowler.setVisibility(View.GONE);
                tvScoreTitle.setText(Utils.is100BallsMatch(match) ? getString(R.string.balls_label) : getString(R.string.overs));

                // When this is the first inning and the batting-team start time looked up for
                // matchDetailBowl is not empty, the button becomes "end match". Otherwise the
                // settings icon is shown and the button starts the next innings. The button's
                // click handler reads this label back.
                if (match.getInning() == 1 && !NorviRex.getApp().database.getBattingTeamStartTime(matchDetailBowl).equalsIgnoreCase("")) {
                    btnStartNextOver.setText(getString(R.string.mnu_title_end_match));
                } else {
                    ivSettings.setVisibility(View.VISIBLE);
                    btnStartNextOver.setText(getString(R.string.start_next_inning));
                }

            }
        }
    }

    /**
     * Turns each ball of the current over into a BallTypeText label and type, then shows them in
     * recyclerviewBalls through ScoreCardGridButtonAdapter.
     */
    public final void setOverBallData(BallStatistics ballStatistics) {

        // Filters by match.getCurrentInning(), while the over summary uses
        // matchDetailBat.getInning().
        List<BallStatistics> list = NorviRex.getApp().database.getBallStatisticsForOver(matchDetailBat.getFkMatchId(), matchDetailBat.getFkTeamId(), ballStatistics.getCurrentOver(), match.getCurrentInning());
        for (int i = 0; i < list.size(); i++) {
            BallTypeText ballTypeText = new BallTypeText();
            BallStatistics ballStat = list.get(i);
            // Branches on the extra type: wide and no-ball are tested through Utils, ids 3 and 4
            // are the commented leg-bye and bye cases, and 0 is a ball with no extra. A ball of
            // any other type is still added, with nothing set.
            if (Utils.isExtraTypeWide(ballStat.getFkExtraTypeId())) {
                // In every extra branch, a ball with isOut 1 or dismiss type 13 is labelled with
                // the dismissal code from the database, typed "wicket", and keeps its extra kind
                // and extra runs.
                if (ballStat.getIsOut() == 1) { //wicket
                    ballTypeText.setText(NorviRex.getApp().database.getDismissTypeCode(ballStat.getFkDismissTypeID()));
                    ballTypeText.setType("wicket");
                    ballTypeText.setExtraType("wide_ball");
                    ballTypeText.setExtraRun(ballStat.getExtraRun());
                } else if (ballStat.getFkDismissTypeID() == 13) {
                    ballTypeText.setText(NorviRex.getApp().database.getDismissTypeCode(ballStat.getFkDismissTypeID()));
                    ballTypeText.setType("wicket");
                    ballTypeText.setExtraType("wide_ball");
                    ballTypeText.setExtraRun(ballStat.getExtraRun());
                } else {
                    // A wide with extra run 1 shows "1,wd".
                    ballTypeText.setText(ballStat.getExtraRun() + ",wd");
                    ballTypeText.setType("extra");
                }
            } else if (Utils.isExtraTypeNoBall(ballStat.getFkExtraTypeId())) {
                if (ballStat.getIsOut() == 1) { //wicket
                    ballTypeText.setText(NorviRex.getApp().database.getDismissTypeCode(ballStat.getFkDismissTypeID()));
                    ballTypeText.setType("wicket");
                    ballTypeText.setExtraType("no_ball");
                    ballTypeText.setExtraRun(ballStat.getExtraRun());
                } else if (ballStat.getFkDismissTypeID() == 13) {
                    ballTypeText.setText(NorviRex.getApp().database.getDismissTypeCode(ballStat.getFkDismissTypeID()));
                    ballTypeText.setType("wicket");
                    ballTypeText.setExtraType("no_ball");
                    ballTypeText.setExtraRun(ballStat.getExtraRun());
                } else {
                    // Shows the extra runs when positive, else the batter's runs; extra 0 with run
                    // 4 gives "4,nb".
                    ballTypeText.setText((ballStat.getExtraRun() > 0 ? ballStat.getExtraRun() : ballStat.getRun()) + ",nb");
                    ballTypeText.setType("extra");
                }
            } else if (ballStat.getFkExtraTypeId() == 3) {//leg bye
                if (ballStat.getIsOut() == 1) { //wicket
                    ballTypeText.setText(NorviRex.getApp().database.getDismissTypeCode(ballStat.getFkDismissTypeID()));
                    ballTypeText.setType("wicket");
                    ballTypeText.setExtraType("leg_bye");
                    ballTypeText.setExtraRun(ballStat.getExtraRun());
                } else if (ballStat.getFkDismissTypeID() == 13) {
                    ballTypeText.setText(NorviRex.getApp().database.getDismissTypeCode(ballStat.getFkDismissTypeID()));
                    ballTypeText.setType("wicket");
                    ballTypeText.setExtraType("leg_bye");
                    ballTypeText.setExtraRun(ballStat.getExtraRun());
                } else {
                    // Two leg-byes show "2,lb".
                    ballTypeText.setText(ballStat.getExtraRun() + ",lb");
                    ballTypeText.setType("extra");
                }
            } else if (ballStat.getFkExtraTypeId() == 4) { //bye
                if (ballStat.getIsOut() == 1) { //wicket
                    ballTypeText.setText(NorviRex.getApp().database.getDismissTypeCode(ballStat.getFkDismissTypeID()));
                    ballTypeText.setType("wicket");
                    ballTypeText.setExtraType("bye");
                    ballTypeText.setExtraRun(ballStat.getExtraRun());
                } else if (ballStat.getFkDismissTypeID() == 13) {
                    ballTypeText.setText(NorviRex.getApp().database.getDismissTypeCode(ballStat.getFkDismissTypeID()));
                    ballTypeText.setType("wicket");
                    ballTypeText.setExtraType("bye");
                    ballTypeText.setExtraRun(ballStat.getExtraRun());
                } else {
                    // A single bye shows "1,bye".
                    ballTypeText.setText(ballStat.getExtraRun() + ",bye");
                    ballTypeText.setType("extra");
                }
            } else if (ballStat.getFkExtraTypeId() == 0) {
                // With no extra, a dismissal (isOut 1, or dismiss type 13 or 15) shows its code as
                // a "wicket".
                if (ballStat.getIsOut() == 1) {
                    if (ballStat.getFkDismissTypeID() == 15) {
                        ballTypeText.setText(NorviRex.getApp().database.getDismissTypeCode(ballStat.getFkDismissTypeID()));
                        ballTypeText.setType("wicket");
                    } else {//wicket
                        ballTypeText.setText(NorviRex.getApp().database.getDismissTypeCode(ballStat.getFkDismissTypeID()));
                        ballTypeText.setType("wicket");
                    }
                } else if (ballStat.getFkDismissTypeID() == 13) {
                    ballTypeText.setText(NorviRex.getApp().database.getDismissTypeCode(ballStat.getFkDismissTypeID()));
                    ballTypeText.setType("wicket");
                } else if (ballStat.getFkDismissTypeID() == 15) {
                    ballTypeText.setText(NorviRex.getApp().database.getDismissTypeCode(ballStat.getFkDismissTypeID()));
                    ballTypeText.setType("wicket");
                } else {
                    // A non-wicket ball shows its run count. A boundary of 4 or 6 is typed "four"
                    // or "six"; a boundary with any other run count is left untyped, and a
                    // non-boundary is "run".
                    ballTypeText.setText(String.valueOf(ballStat.getRun()));
                    if (ballStat.getIsBoundary() == 1) {
                        if (ballStat.getRun() == 4) {
                            ballTypeText.setType("four");
                        } else if (ballStat.getRun() == 6) {
                            ballTypeText.setType("six");
                        }
                    } else {
                        ballTypeText.setType("run");
                    }
                }
            }
            // Applied after every branch: dismiss type 6 or 18 replaces the text with runs plus
            // ",RNO" (1 run gives "1,RNO") and keeps the type already set.
            if (ballStat.getFkDismissTypeID() == 6 || ballStat.getFkDismissTypeID() == 18) {
                ballTypeText.setText(ballStat.getRun() + ",RNO");

            }
            buttonAdded.add(ballTypeText);
        }

        // The adapter is attached only when the over has at least one ball.
        if (buttonAdded.size() > 0) {
            ScoreCardGridButtonAdapter scoreCardGridButtonAdapter = new ScoreCardGridButtonAdapter(getActivity(), R.layout.raw_scorecard_grid_buttons_small, buttonAdded, true);
            recyclerviewBalls.setAdapter(scoreCardGridButtonAdapter);

            // In a 100-ball match, an over-complete popup with fewer than 10 balls relabels the
            // continue button; for example, after 5 balls it reads continue-this-bowler.
            if (isOverComplete && buttonAdded.size() < 10 && Utils.is100BallsMatch(match)) {
                btnContinueThisOver.setText(R.string.btn_continue_this_bowler);
            }
        }
    }

    /**
     * Adds the dialog with commitAllowingStateLoss, so showing it after the activity saved its
     * state does not throw, though the dialog can be lost on restore.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }


    /**
     * The contract the host activity must implement; this fragment calls every method except
     * onSuperOver.
     */
    public interface StartNextOverListener {
        void onSelectBowler();

        void onContinueOver(String msg);

        void onAddNextBatter();

        void onInningComplete(boolean isSuperOver);

        void onMatchComplete(String winningTeamName, String winningMargin, long winnerTeamId);

        void onSuperOver();

        void onSettingOpen(String msg);
    }
}
