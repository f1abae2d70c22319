/*
 * Shows the end-of-match summary dialog: it reads both sides' scores, the match and the end reason
 * from its arguments, fills the score rows and either shows the result it was given or works one
 * out from the scores. onCreateView reads the bundle, calls setMatchResult only when no winning
 * side id was passed and the reason is not Drawn, Abandoned or Tie, and then calls
 * setMatchDetailScore. The hosting activity must implement
 * OverCompleteFragment.StartNextOverListener, because every button and the tie path report back
 * through it. When a tied result should go to a super over, isTieOrNot is set, and the dialog
 * dismisses itself and calls onSuperOver. When a wicket margin is ambiguous,
 * setResultSelectionView swaps in a radio choice, and setResult applies the scorer's pick.
 */
package com.norvirex.norvirex.scorecard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvirex.android.util.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.RadioButton;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.BallByBallSuperOver;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.MatchScore;
import com.norvirex.norvirex.model.ScoringSummaryData;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

public class EndMatchDialogFragment extends DialogFragment {
    @BindView(R.id.tvBatTeamWickets)
    TextView tvBatTeamWickets;
    @BindView(R.id.tvBatTeamOvers)
    TextView tvBatTeamOvers;
    @BindView(R.id.tvBatTeamRun)
    TextView tvBatTeamRun;
    @BindView(R.id.tvBatTeamName)
    TextView tvBatTeamName;
    @BindView(R.id.tvBowlTeamWickets)
    TextView tvBowlTeamWickets;
    @BindView(R.id.tvBowlTeamOvers)
    TextView tvBowlTeamOvers;
    @BindView(R.id.tvBowlTeamRun)
    TextView tvBowlTeamRun;
    @BindView(R.id.tvBowlTeamName)
    TextView tvBowlTeamName;
    /**
     * Scores of the batting and bowling sides, read from the arguments; they feed the result text
     * and the limited-overs score rows, while super-over rows come from a database summary
     * instead.
     */
    public MatchScore batMatchDetail, bowlMatchDetail;
    @BindView(R.id.img_won)
    ImageView img_won;
    @BindView(R.id.tvResult)
    TextView tvResult;
    @BindView(R.id.btnLastOver)
    Button btnLastOver;
    @BindView(R.id.btnEndMatch)
    Button btnEndMatch;
    @BindView(R.id.tvOverTitle)
    TextView tvOverTitle;
    @BindView(R.id.layInn3)
    LinearLayout layInn3;
    @BindView(R.id.tvBatTeamName3)
    TextView tvBatTeamName3;
    @BindView(R.id.tvBatTeamRun3)
    TextView tvBatTeamRun3;
    @BindView(R.id.tvBatTeamWickets3)
    TextView tvBatTeamWickets3;
    @BindView(R.id.tvBatTeamOvers3)
    TextView tvBatTeamOvers3;
    @BindView(R.id.layInn4)
    LinearLayout layInn4;
    @BindView(R.id.tvBatTeamName4)
    TextView tvBatTeamName4;
    @BindView(R.id.tvBatTeamRun4)
    TextView tvBatTeamRun4;
    @BindView(R.id.tvBatTeamWickets4)
    TextView tvBatTeamWickets4;
    @BindView(R.id.tvBatTeamOvers4)
    TextView tvBatTeamOvers4;
    @BindView(R.id.layMain)
    LinearLayout layMain;
    @BindView(R.id.radio2)
    RadioButton radio2;
    @BindView(R.id.radio1)
    RadioButton radio1;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.btnNegative)
    com.norvirex.android.view.Button btnNegative;
    @BindView(R.id.btnPositive)
    com.norvirex.android.view.Button btnPositive;
    @BindView(R.id.layResultSelect)
    RelativeLayout layResultSelect;
    public Match match;
    /**
     * Taken from the hosting activity in onCreateView, so it is null until that runs; the cast
     * fails if the activity does not implement the interface.
     */
    public OverCompleteFragment.StartNextOverListener listener;
    /**
     * Handed to onMatchComplete; setMatchResult and setResult overwrite them with "Resulted" or
     * "Tie" and the margin text when they work out a result here.
     */
    public String wonBy, result;
    /**
     * Zero means no winner is known yet; setMatchResult stores a match-detail primary key here,
     * except in a super over, where it stores the team id from the summary.
     */
    public long winTeamMatchDetailId;
    public BallByBallSuperOver currentBallSuperOver;
    /**
     * Set when the result is a tie and a super over was not declined; both onCreateView and
     * onResume act on it by closing the dialog and starting the super over.
     */
    public boolean isTieOrNot = false;
    /**
     * Read from the argument key "No"; while true, a tie is shown as a final result and never
     * triggers a super over.
     */
    public boolean isSelectNoSuperOver = false;

    /**
     * No arguments are attached here; the caller must set a bundle with the keys read in
     * onCreateView, since getArguments() is used there without a null check.
     */
    public static EndMatchDialogFragment newInstance() {
        EndMatchDialogFragment f = new EndMatchDialogFragment();
        return f;
    }

    public EndMatchDialogFragment() {

    }

    @Override
    public void onResume() {
        super.onResume();

        // onCreateView clears this flag when it handles the tie itself, so this branch only runs
        // if the flag is true again by the time the dialog resumes.
        if (isTieOrNot) {
            getDialog().dismiss();
            listener.onSuperOver();
        }
    }

    /**
     * On create view
     *
     * @param inflater An object which is responsible for mapping XML elements to View objects.
     * @param parent   The container the layout is inflated into.
     * @return Return the View of dialog fragment's content.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstance) {
        View view = inflater.inflate(R.layout.raw_dialog_fragment_match_over, parent);
        view.setBackgroundResource(R.color.colordialog);
        ButterKnife.bind(this, view);
        Bundle bundle = getArguments();
        batMatchDetail = bundle.getParcelable("bat_match_detail");
        bowlMatchDetail = bundle.getParcelable("bowl_match_detail");
        match = bundle.getParcelable("match");
        result = bundle.getString("extra_end_reason");
        wonBy = bundle.getString("wonBy");
        isSelectNoSuperOver = bundle.getBoolean("No");
        // The super-over ball statistics are read only for super-over matches, and only those
        // branches of setMatchDetailScore and setMatchResult use them.
        if (match.getIsSuperOver() == 1) {
            currentBallSuperOver = bundle.getParcelable("extra_ball_statistics_super_over");
        }
        // The column header reads "B" for balls in a 100-ball match and "O" for overs otherwise,
        // matching the value setMatchDetailScore shows.
        tvOverTitle.setText(Utils.is100BallsMatch(match) ? "B" : "O");

        Logger.d("wonBy >> " + wonBy);
        Logger.d("result >> " + result);
        // Defaults to 0 when the key is absent, which selects the branch that computes the result
        // locally.
        winTeamMatchDetailId = bundle.getLong("win_team_match_detail_id", 0);
        Logger.d("winTeamMatchDetailId " + winTeamMatchDetailId);
        // result must be non-null here, since equalsIgnoreCase is called on it; a missing winner
        // combined with a non-final reason means the margin is computed from the scores.
        if (winTeamMatchDetailId == 0 && !result.equalsIgnoreCase("Drawn") && !result.equalsIgnoreCase("Abandoned") && !result.equalsIgnoreCase("Tie")) {
            setMatchResult("");
        } else if (winTeamMatchDetailId != 0) {
            // A winner was passed in, so its name comes from the arguments and the margin text is
            // shown unchanged.
            String teamName = bundle.getString("team_name");
            tvResult.setText(teamName + " won by " + wonBy);


            // Under DL or VJD with a revised target, the tying score is the revised target minus
            // one, so 151 gives 150; otherwise it is the bowling side's total.
            int target = match.getIsDL() == 1 || match.getIsVJD() == 1 ? (batMatchDetail.getRevisedTarget() == 0 ? bowlMatchDetail.getTotalRun() : batMatchDetail.getRevisedTarget() - 1) : bowlMatchDetail.getTotalRun();
            // Even with a winner passed in, a one-innings match whose batting total equals that
            // tying score is treated as a tie heading to a super over, unless the super over was
            // declined.
            if (!isSelectNoSuperOver && match.getInning() == 1 && target == batMatchDetail.getTotalRun()) {
                isTieOrNot = true;
            }
        } else if (match.getInning() == 2) {
            tvResult.setText(wonBy);
        } else {
            // Builds "<wonBy> between <batting side> and <bowling side>" for one-innings results
            // with no winner, such as a passed-in tie.
            tvResult.setText(wonBy + " between " + Utils.getTeamName(match, batMatchDetail) + " and " + Utils.getTeamName(match, bowlMatchDetail));
        }
        setMatchDetailScore();


        // Must be assigned before the button handlers and the tie check below, which all call it.
        listener = (OverCompleteFragment.StartNextOverListener) getActivity();

        btnEndMatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getDialog().dismiss();
                // Ending the match hands the final result, margin and winning side id to the host.
                listener.onMatchComplete(result, wonBy, winTeamMatchDetailId);
            }
        });

        btnLastOver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getDialog().dismiss();
                // Going back to the last over dismisses the dialog and tells the host to resume
                // scoring, passing the end-match menu title.
                listener.onContinueOver(getString(R.string.mnu_title_end_match));
            }
        });

        // The flag is cleared before dismissing, so onResume does not start a second super over.
        if (isTieOrNot) {
            isTieOrNot = false;
            getDialog().dismiss();
            listener.onSuperOver();
        }
        return view;
    }

    /**
     * Chooses one of three layouts. A two-innings match loads every innings from the database by
     * match id, putting innings 1 and 2 in the top rows and revealing rows 3 and 4 only when those
     * innings exist. A super over uses the database summary. Other matches use the two passed-in
     * score objects.
     */
    public final void setMatchDetailScore() {

        if (match.getInning() == 2) {
            //two-innings match: show every innings played
            ArrayList<MatchScore> scoreList = NorviRex.getApp().database.getScoreDataOfMatchDetail(match.getPkMatchId());
            for (int i = 0; i < scoreList.size(); i++) {
                MatchScore score = scoreList.get(i);
                if (score.getInning() == 1) {
                    tvBatTeamName.setText(Utils.getFirstInnSupTabText(Utils.getTeamName(match, score) + " 1st"));
                    tvBatTeamRun.setText("" + score.getTotalRun());
                    tvBatTeamWickets.setText("" + score.getTotalWicket());
                    tvBatTeamOvers.setText(score.getOversPlayed());
                } else if (score.getInning() == 2) {
                    // The second innings is the other side's first, so it goes in the lower top
                    // row, also labelled "1st".
                    tvBowlTeamName.setText(Utils.getFirstInnSupTabText(Utils.getTeamName(match, score) + " 1st"));
                    tvBowlTeamRun.setText("" + score.getTotalRun());
                    tvBowlTeamWickets.setText("" + score.getTotalWicket());
                    tvBowlTeamOvers.setText(score.getOversPlayed());
                } else if (score.getInning() == 3) {
                    layInn3.setVisibility(View.VISIBLE);
                    tvBatTeamName3.setText(Utils.getSecondInnSupTabText(Utils.getTeamName(match, score) + " 2nd"));
                    tvBatTeamRun3.setText("" + score.getTotalRun());
                    tvBatTeamWickets3.setText("" + score.getTotalWicket());
                    tvBatTeamOvers3.setText(score.getOversPlayed());
                } else if (score.getInning() == 4) {
                    layInn4.setVisibility(View.VISIBLE);
                    tvBatTeamName4.setText(Utils.getSecondInnSupTabText(Utils.getTeamName(match, score) + " 2nd"));
                    tvBatTeamRun4.setText("" + score.getTotalRun());
                    tvBatTeamWickets4.setText("" + score.getTotalWicket());
                    tvBatTeamOvers4.setText(score.getOversPlayed());
                }
            }
        } else if (match.getIsSuperOver() == 1) {
            // Depends on currentBallSuperOver, which onCreateView loads only for super-over
            // matches.
            ScoringSummaryData summaryData = NorviRex.getApp().database.getSuperOverScoringSummary(currentBallSuperOver);

            tvBatTeamName.setText(Utils.getTeamName(match, summaryData.getBattingTeamId()));
            tvBowlTeamName.setText(Utils.getTeamName(match, summaryData.getBowlingTeamId()));

            tvBatTeamRun.setText("" + summaryData.getTotalRun());
            // In a super over, the bowling row's run column shows the target rather than that
            // side's own total.
            tvBowlTeamRun.setText("" + summaryData.getTargetRun());

            tvBatTeamWickets.setText("" + summaryData.getBattingTeamWickets());
            tvBowlTeamWickets.setText("" + summaryData.getBowlingTeamWickets());

            // Super-over rows show no overs value.
            tvBatTeamOvers.setText("-");
            tvBowlTeamOvers.setText("-");
        } else {
            tvBatTeamName.setText(Utils.getTeamName(match, batMatchDetail));
            tvBowlTeamName.setText(Utils.getTeamName(match, bowlMatchDetail));

            tvBatTeamRun.setText("" + batMatchDetail.getTotalRun());
            tvBowlTeamRun.setText("" + bowlMatchDetail.getTotalRun());

            tvBatTeamWickets.setText("" + batMatchDetail.getTotalWicket());
            tvBowlTeamWickets.setText("" + bowlMatchDetail.getTotalWicket());

            // For 100-ball matches the column shows balls played, to match the "B" header set in
            // onCreateView.
            tvBatTeamOvers.setText(Utils.is100BallsMatch(match) ? String.valueOf(batMatchDetail.getBallsPlayed()) : batMatchDetail.getOversPlayed());
            tvBowlTeamOvers.setText(Utils.is100BallsMatch(match) ? String.valueOf(bowlMatchDetail.getBallsPlayed()) : bowlMatchDetail.getOversPlayed());
        }
    }

    /**
     * Decides the result from the scores and sets wonBy, result, winTeamMatchDetailId and the
     * result text. A non-empty wonByFromServer replaces any computed margin; onCreateView passes
     * "", so the margin is always computed there.
     */
    public final void setMatchResult(String wonByFromServer) {
        int target = 0;
        if (match.getIsSuperOver() == 1) {
            ScoringSummaryData summaryData = NorviRex.getApp().database.getSuperOverScoringSummary(currentBallSuperOver);
            int localTarget = summaryData.getTargetRun();
            int localScore = summaryData.getTotalRun();
            // Super over: a batting score above the target means the batting side wins, an equal
            // score is a tie, and a lower score means the bowling side wins; the text says "super
            // five" for 100-ball matches.
            if (localScore > localTarget) {
                wonBy = "Match Tied (" + Utils.getTeamName(match, summaryData.getBattingTeamId()) + (!Utils.is100BallsMatch(match) ? " won the super over)" : " won the super five)");
                result = "Resulted";
                winTeamMatchDetailId = summaryData.getBattingTeamId();
                tvResult.setText(wonBy);
            } else if (summaryData.getTotalRun() == localTarget) {
                tvResult.setText("Tie between " + Utils.getTeamName(match, batMatchDetail) + " and " + Utils.getTeamName(match, bowlMatchDetail));

                result = "Tie";
                wonBy = "Tie" + (match.getIsDL() == 1 ? getString(R.string.match_result_end_inning_by_run) : match.getIsVJD() == 1 ? getString(R.string.match_result_end_inning_by_run_vjd)
                        : "");
                img_won.setVisibility(View.GONE);

                // A super-over tie can lead to a further super over through the same flag, unless
                // the scorer declined it.
                if (!isSelectNoSuperOver) {
                    isTieOrNot = true;
                }
            } else {
                wonBy = "Match Tied (" + Utils.getTeamName(match, summaryData.getBowlingTeamId()) + (!Utils.is100BallsMatch(match) ? " won the super over)" : " won the super five)");
                result = "Resulted";
                winTeamMatchDetailId = summaryData.getBowlingTeamId();
                tvResult.setText(wonBy);

            }
        } else {
            // The target starts as the bowling side's total; under DL or VJD with a revised target
            // it becomes the revised target minus one, so a total of 200 with a revised target of
            // 180 gives 179, and a score of 180 then wins.
            int localTarget = bowlMatchDetail.getTotalRun();
            target = localTarget;
            if (match.getIsDL() == 1 || match.getIsVJD() == 1) {
                if (batMatchDetail.getRevisedTarget() == 0) {
                    localTarget = bowlMatchDetail.getTotalRun();

                } else {
                    localTarget = batMatchDetail.getRevisedTarget() - 1;
                }
                target = localTarget;
            }
            int localScore = batMatchDetail.getTotalRun();
            if (localScore > localTarget) {
                NorviRex.getApp();
                // Wickets available are the playing squad size minus one, so 11 players give 10.
                int squadSize = NorviRex.database.getPlayingSquadSize(batMatchDetail.getFkMatchId(), batMatchDetail.getFkTeamId()) - 1;
                if (wonByFromServer.equalsIgnoreCase("")) {

                    if (match.getIsDL() == 1 || match.getIsVJD() == 1) {
                        // Wickets in hand are wickets available minus wickets lost, so 10 - 4
                        // gives "6 wickets "; the suffix adds the revised overs and target when a
                        // revision exists.
                        int wickets = squadSize - batMatchDetail.getTotalWicket();
                        wonBy = (wickets > 1 ? wickets + " wickets " : wickets + " wicket ");
                        if (batMatchDetail.getRevisedTarget() > 0) {
                            wonBy += getString(match.getIsDL() == 1 ? R.string.match_result_end_inning : R.string.match_result_end_inning_vjd, batMatchDetail.getRevisedOvers(), batMatchDetail.getRevisedTarget() + "");
                        } else {
                            wonBy += getString(match.getIsDL() == 1 ? R.string.match_result_end_inning_by_run : R.string.match_result_end_inning_by_run_vjd);
                        }
                    } else if (!Utils.isEmptyString(match.getOverReduce())) {
                        int wickets = squadSize - batMatchDetail.getTotalWicket();
                        wonBy = (wickets > 1 ? wickets + " wickets " : wickets + " wicket ");
                        wonBy += getString(R.string.match_result_first_inning, match.getOverReduce());
                    } else if (Utils.isPairCricket(match)) {
                        int run = batMatchDetail.getTotalRun() - target;
                        wonBy = (run > 1 ? run + " runs " : run + " run ");
                    } else if (squadSize > 10) {
                        if (batMatchDetail.getIsAllOut() == 1) {
                            int wickets = 10 - batMatchDetail.getTotalWicket();
                            wonBy = (wickets > 1 ? wickets + " wickets" : wickets + " wicket");
                        } else {
                            int wickets = 10 - batMatchDetail.getTotalWicket();
                            int localWickets = squadSize - batMatchDetail.getTotalWicket();

                            String wonby1 = (wickets > 1 ? wickets + " wickets" : wickets + " wicket");
                            String wonby2 = (localWickets > 1 ? localWickets + " wickets" : localWickets + " wicket");

                            //let the scorer pick which wicket margin applies
                            setResultSelectionView(Utils.getTeamName(match, batMatchDetail), wonby1, wonby2);

                        }
                    } else {
                        int wickets = squadSize - batMatchDetail.getTotalWicket();
                        wonBy = (wickets > 1 ? wickets + " wickets" : wickets + " wicket");
                    }
                } else {
                    wonBy = wonByFromServer;
                }
                result = "Resulted";
                // The batting side's match-detail primary key identifies the winner.
                winTeamMatchDetailId = batMatchDetail.getPkMatchDetId();
                tvResult.setText(Utils.getTeamName(match, batMatchDetail) + " won by " + wonBy);
            } else if (batMatchDetail.getTotalRun() == localTarget) {
                tvResult.setText("Tie between " + Utils.getTeamName(match, batMatchDetail) + " and " + Utils.getTeamName(match, bowlMatchDetail));

                result = "Tie";
                // Adds the DL or VJD by-run suffix to "Tie" when one of those methods applies.
                wonBy = "Tie" + (match.getIsDL() == 1 ? getString(R.string.match_result_end_inning_by_run) : match.getIsVJD() == 1 ? getString(R.string.match_result_end_inning_by_run_vjd)
                        : "");
                img_won.setVisibility(View.GONE);

                if (!isSelectNoSuperOver) {
                    isTieOrNot = true;
                }
            } else {
                if (wonByFromServer.equalsIgnoreCase("")) {
                    // The bowling side wins by the shortfall, so a target of 200 and a score of
                    // 180 gives 20 runs.
                    int run = localTarget - batMatchDetail.getTotalRun();
                    if (match.getIsDL() == 1 || match.getIsVJD() == 1) {
                        wonBy = (run > 1 ? run + " runs " : run + " run ");
                        if (batMatchDetail.getRevisedTarget() > 0) {
                            wonBy += getString(match.getIsDL() == 1 ? R.string.match_result_end_inning : R.string.match_result_end_inning_vjd, batMatchDetail.getRevisedOvers(), batMatchDetail.getRevisedTarget() + "");
                        } else {
                            wonBy += getString(match.getIsDL() == 1 ? R.string.match_result_end_inning_by_run : R.string.match_result_end_inning_by_run_vjd);
                        }
                    } else if (!Utils.isEmptyString(match.getOverReduce())) {
                        wonBy = (run > 1 ? run + " runs " : run + " run ");
                        wonBy += getString(R.string.match_result_first_inning, match.getOverReduce());
                    } else {
                        wonBy = (run > 1 ? run + " runs" : run + " run");
                        // When the current innings is 3, the win is an innings win, so the text
                        // becomes "an innings and 20 runs".
                        wonBy = (match.getCurrentInning() == 3) ? "an innings and " + wonBy : wonBy;
                    }
                } else {
                    wonBy = wonByFromServer;
                }
                result = "Resulted";
                winTeamMatchDetailId = bowlMatchDetail.getPkMatchDetId();
                tvResult.setText(Utils.getTeamName(match, bowlMatchDetail) + " won by " + wonBy);
            }
        }

    }

    /**
     * Commits allowing state loss so that showing the dialog after the activity has saved its
     * state does not throw; the dialog may then be lost if that state is restored.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

    /**
     * Applies the margin the scorer picked, which is always credited to the batting side with the
     * result "Resulted".
     */
    public void setResult(String wounBy) {
        this.wonBy = wounBy;
        result = "Resulted";
        winTeamMatchDetailId = batMatchDetail.getPkMatchDetId();
        tvResult.setText(Utils.getTeamName(match, batMatchDetail) + " won by " + wonBy);

    }

    /**
     * Hides the summary and shows two radio options with the same team and different margins.
     * Positive applies the checked one, and negative abandons ending the match.
     */
    public final void setResultSelectionView(String team, String result1, String result2) {
        radio1.setText(team + " won by " + result1);
        radio2.setText(team + " won by " + result2);

        layMain.setVisibility(View.GONE);
        layResultSelect.setVisibility(View.VISIBLE);

        btnPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String selectedResult = null;
                if (radioGroup.getCheckedRadioButtonId() == R.id.radio1) {
                    selectedResult = result1;
                } else if (radioGroup.getCheckedRadioButtonId() == R.id.radio2) {
                    selectedResult = result2;
                }


                // With nothing checked, a toast asks for a choice and the selection view stays
                // open.
                if (selectedResult == null) {
                    Utils.showToast(getActivity(), getString(R.string.error_select_match_result), Toast.LENGTH_LONG, true);
                    return;
                }
                layMain.setVisibility(View.VISIBLE);
                layResultSelect.setVisibility(View.GONE);
                setResult(selectedResult);
            }
        });

        btnNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                layMain.setVisibility(View.VISIBLE);
                layResultSelect.setVisibility(View.GONE);
                // Cancelling the choice resumes scoring rather than ending the match.
                getDialog().dismiss();
                listener.onContinueOver(getString(R.string.mnu_title_end_match));
            }
        });


    }
}
