package com.norvirex.norvirex.scorecard;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import com.norvirex.android.easylocation.LocationBaseV1Activity;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.PlayerSelectionListener;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.ShareBottomSheetFragment;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.request.ProgressRequestBody;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.BallByBallSuperOver;
import com.norvirex.norvirex.model.BallStatistics;
import com.norvirex.norvirex.model.BallTypeText;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.MatchScore;
import com.norvirex.norvirex.model.Partnership;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.PlayerBattingInfo;
import com.norvirex.norvirex.model.ScoringRuleData;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.onMatchEventListener;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Scoring screen for a match. It shows the striker, non-striker, bowler and team total, restores
 * the scoring state when scoring resumes, and shares a short text score.
 */
public class MatchScoreCardActivity extends LocationBaseV1Activity implements OverCompleteFragment.StartNextOverListener, NavigationView.OnNavigationItemSelectedListener, View.OnClickListener, EndInningDialogFragment.onInningOrMatchEndListener, ChangeMaxOverFragment.OnMaxOverChangeListener, PenaltyRunFragment.OnPenaltyRunAddListener, ProgressRequestBody.UploadCallbacks, onMatchEventListener, PlayerSelectionListener, BluetoothStatusCallback, View.OnLongClickListener, OnSubSideMenuClick {
  @BindView(R.id.tvStrikerRunAndBall)
  TextView tvStrikerRunAndBall;
  @BindView(R.id.tvStrikerName)
  TextView tvStrikerName;
  @BindView(R.id.tvNonStrikerRunAndBall)
  TextView tvNonStrikerRunAndBall;
  @BindView(R.id.tvNonStrikerName)
  TextView tvNonStrikerName;
  @BindView(R.id.tvBowlerStat)
  TextView tvBowlerStat;
  @BindView(R.id.tvBowlerName)
  TextView tvBowlerName;
  @BindView(R.id.tvRunStatics)
  TextView tvRunStatics;
  @BindView(R.id.tvTitle)
  public TextView tvTitle;
  /**
   * These statics hold one live scoring state for the whole process, not one per instance.
   * setResumeScore stores the same currentBall, partnership and currentBallSuperOver objects in
   * scoringRuleData. Reassigning only the static leaves scoringRuleData holding the old object.
   */
  public static Match match = null;
  public static Team battingTeam = null;
  public static MatchScore battingTeamMatchDetail = null;
  public static BallStatistics currentBall;
  public static Player batsmanA;
  public static Player batsmanB;
  public static Player bowler;
  public static ScoringRuleData scoringRuleData = new ScoringRuleData();
  public static Partnership partnership;
  public static BallByBallSuperOver currentBallSuperOver = null;
  public List<BallTypeText> currentOverBalls;
  public int playingTeamId;
  public String resumeOver, resumeBall;
  public int reCode;

    /**
     * Fills the striker, non-striker, bowler and total views from the static state. A super over
     * reads its total from the database, while a regular innings reads it from
     * battingTeamMatchDetail. A null player leaves that view's previous text in place.
     */
    public void setInitialValues() {
        tvTitle.setText(Utils.getTeamName(match, battingTeamMatchDetail));
        if (match.getIsSuperOver() == 1) {
            if (bowler != null) {
                tvBowlerName.setTextColor(ContextCompat.getColor(this, R.color.white));
                tvBowlerName.setText(bowler.getName());
                if (bowler.getBowlingInfo() != null) {
                    // Shown as overs-maidens-runs-wickets, e.g. "2.3-0-18-1".
                    tvBowlerStat.setText(bowler.getBowlingInfo().getOvers() + "-" + bowler.getBowlingInfo().getMaidens() + "-" + bowler.getBowlingInfo().getRun() + "-" + bowler.getBowlingInfo().getWickets());
                }
            }
            if (batsmanA != null) {
                tvStrikerName.setTextColor(ContextCompat.getColor(this, R.color.white));
                tvStrikerName.setText(batsmanA.getName());
                // Passing 0 removes any arrow left over from the previous batter in this view.
                tvStrikerName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, batsmanA.getIsImpactPlayerIn() == 1 ? R.drawable.ic_in_arrow : 0, 0);
                if (batsmanA.getBattingInfo() != null) {
                    if (batsmanA.getBattingInfo().getRunScored() == 0 && batsmanA.getBattingInfo().getBallFaced() == 0) {
                        // A batter with 0 runs off 0 balls gets the underlined replace text
                        // instead of "0(0)".
                        tvStrikerRunAndBall.setText(Utils.getSpanTextSingleNormalUnderLine(getString(R.string.replace), getString(R.string.replace), Color.parseColor("#14B493"), 1.0f));
                    } else {
                        // Shown as runs(balls), e.g. "23(17)".
                        tvStrikerRunAndBall.setText(batsmanA.getBattingInfo().getRunScored() + "(" + batsmanA.getBattingInfo().getBallFaced() + ")");
                    }
                }
            }
            if (batsmanB != null) {
                tvNonStrikerName.setTextColor(ContextCompat.getColor(this, R.color.white));
                tvNonStrikerName.setText(batsmanB.getName());
                tvNonStrikerName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, batsmanB.getIsImpactPlayerIn() == 1 ? R.drawable.ic_in_arrow : 0, 0);
                if (batsmanB.getBattingInfo() != null) {
                    if (batsmanB.getBattingInfo().getRunScored() == 0 && batsmanB.getBattingInfo().getBallFaced() == 0) {
                        tvNonStrikerRunAndBall.setText(Utils.getSpanTextSingleNormalUnderLine(getString(R.string.replace), getString(R.string.replace), Color.parseColor("#14B493"), 1.0f));
                    } else {
                        tvNonStrikerRunAndBall.setText(batsmanB.getBattingInfo().getRunScored() + "(" + batsmanB.getBattingInfo().getBallFaced() + ")");
                    }
                }
            }

            // Before the first super over ball there is nothing to total, so the view shows "0/0".
            if (MatchScoreCardActivity.currentBallSuperOver != null) {
                tvRunStatics.setText((NorviRex.getApp().getDatabase().getSuperOverRuns(MatchScoreCardActivity.currentBallSuperOver) + "/" +
                        NorviRex.getApp().getDatabase().getSuperOverWickets(MatchScoreCardActivity.currentBallSuperOver)));
            } else {
                tvRunStatics.setText("0/0");
            }
        } else {
            if (bowler != null) {
                tvBowlerName.setTextColor(ContextCompat.getColor(this, R.color.white));
                tvBowlerName.setText(bowler.getName());
                // In a 100-ball match the stat is balls-runs-wickets, e.g. "12-15-1", with no
                // maidens column.
                if (Utils.is100BallsMatch(match)) {
                    tvBowlerStat.setText(bowler.getBowlingInfo().getBalls() + "-" + bowler.getBowlingInfo().getRun() + "-" + bowler.getBowlingInfo().getWickets());
                } else {
                    tvBowlerStat.setText(bowler.getBowlingInfo().getOvers() + "-" + bowler.getBowlingInfo().getMaidens() + "-" + bowler.getBowlingInfo().getRun() + "-" + bowler.getBowlingInfo().getWickets());
                }
            }
            if (batsmanA != null) {
                tvStrikerName.setText(batsmanA.getName());
                tvStrikerName.setTextColor(ContextCompat.getColor(this, R.color.white));
                tvStrikerName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, batsmanA.getIsImpactPlayerIn() == 1 ? R.drawable.ic_in_arrow : 0, 0);
                if (Utils.isPairCricket(match)) {
                    // In pair cricket the figures come from getTotalPairScore for this match,
                    // team, inning, player and pair, not from the player's own battingInfo.
                    PlayerBattingInfo playerBattingInfo = NorviRex.getApp().database.getTotalPairScore(match.getPkMatchId(), battingTeamMatchDetail.getFkTeamId(), battingTeamMatchDetail.getInning(), batsmanA.getPkPlayerId(), batsmanA.getBattingInfo().getPair());
                    tvStrikerRunAndBall.setText(playerBattingInfo.getRunScored() + "(" + playerBattingInfo.getBallFaced() + ")");
                } else if (batsmanA.getBattingInfo().getRunScored() == 0 && batsmanA.getBattingInfo().getBallFaced() == 0) {
                    tvStrikerRunAndBall.setText(Utils.getSpanTextSingleNormalUnderLine(getString(R.string.replace), getString(R.string.replace), Color.parseColor("#14B493"), 1.0f));
                } else {
                    tvStrikerRunAndBall.setText(new StringBuilder().append(batsmanA.getBattingInfo().getRunScored()).append("(").append(batsmanA.getBattingInfo().getBallFaced()).append(")").toString());
                }
            }
            if (batsmanB != null) {
                tvNonStrikerName.setText(batsmanB.getName());
                tvNonStrikerName.setTextColor(ContextCompat.getColor(this, R.color.white));

                tvNonStrikerName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, batsmanB.getIsImpactPlayerIn() == 1 ? R.drawable.ic_in_arrow : 0, 0);

                if (Utils.isPairCricket(match)) {
                    PlayerBattingInfo playerBattingInfo = NorviRex.getApp().database.getTotalPairScore(match.getPkMatchId(), battingTeamMatchDetail.getFkTeamId(), battingTeamMatchDetail.getInning(), batsmanB.getPkPlayerId(), batsmanB.getBattingInfo().getPair());
                    tvNonStrikerRunAndBall.setText(playerBattingInfo.getRunScored() + "(" + playerBattingInfo.getBallFaced() + ")");
                } else if (batsmanB.getBattingInfo().getRunScored() == 0 && batsmanB.getBattingInfo().getBallFaced() == 0) {
                    tvNonStrikerRunAndBall.setText(Utils.getSpanTextSingleNormalUnderLine(getString(R.string.replace), getString(R.string.replace), Color.parseColor("#14B493"), 1.0f));
                } else {
                    tvNonStrikerRunAndBall.setText(new StringBuilder().append(batsmanB.getBattingInfo().getRunScored()).append("(").append(batsmanB.getBattingInfo().getBallFaced()).append(")").toString());
                }
            }

            // Under the last batter rule only the remaining real batter is shown, as striker
            if (isLastBatterRuleApply() && batsmanA != null && (batsmanB != null && (batsmanB.getPkPlayerId() == 1 || batsmanA.getPkPlayerId() == 1))) {
                Player lastBatter;
                // This block runs after the normal fill and overwrites it. Whichever batsman has
                // player id 1 is dropped and the other is shown as striker, using that batter's
                // own battingInfo even in pair cricket.
                if (batsmanA.getPkPlayerId() == 1) {
                    lastBatter = batsmanB;
                } else {
                    lastBatter = batsmanA;
                }
                tvStrikerName.setText(lastBatter.getName());
                tvStrikerName.setTextColor(ContextCompat.getColor(this, R.color.white));
                tvStrikerName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, lastBatter.getIsImpactPlayerIn() == 1 ? R.drawable.ic_in_arrow : 0, 0);
                tvStrikerRunAndBall.setText(lastBatter.getBattingInfo().getRunScored() + "(" + lastBatter.getBattingInfo().getBallFaced() + ")");


                // The non-striker views are blanked so the dropped batsman does not appear.
                tvNonStrikerName.setText("");
                tvNonStrikerRunAndBall.setText("");
            }

            tvRunStatics.setText(battingTeamMatchDetail.getTotalRun() + "/" + battingTeamMatchDetail.getTotalWicket());
        }
        setOverStatistics();
        setCurrentMatchSummary();
        strikerIndication();
    }

    public void shareScore() {
        // The API is only called when a network is available; otherwise a long toast is shown and
        // nothing is shared.
        if (Utils.isNetworkAvailable(MatchScoreCardActivity.this)) {
            getMiniScorecardApi();
        } else {
            Utils.showToast(MatchScoreCardActivity.this, getString(R.string.alert_no_internet_found), Toast.LENGTH_LONG, true);
        }
    }

    public final void getMiniScorecardApi() {
        // Errors are only logged, and a null data object ends the call without any message to the
        // user.
        ApiCallManager.enqueue("get_mini_score", NorviRex.apiClient.getMiniScorecard(Utils.udid(MatchScoreCardActivity.this), NorviRex.getApp().getAccessToken(), match.getPkMatchId() + ""), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponses) {

                if (errorResponse != null) {
                    Logger.d("err " + errorResponse);
                } else {
                    JsonObject jsonObject = (JsonObject) baseResponses.getData();
                    if (jsonObject == null) {
                        return;
                    }
                    Logger.d("jsonObject " + jsonObject.toString());
                    try {
                        // The Gson object is round-tripped through its string form to read it with
                        // org.json.
                        JSONObject jObjResponse = new JSONObject(jsonObject.toString());

                        // When the key is absent, optString returns an empty string instead of
                        // throwing, so the prompt still opens.
                        String shareMessage = jObjResponse.optString("share_message");
                        shareLiveScore(shareMessage);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

        });
    }

    /**
     * shareText is captured by the click listener. Only a click on btnAction opens the share
     * sheet.
     */
    public final void shareLiveScore(final String shareText) {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.btnAction) {
                    ShareBottomSheetFragment shareBottomSheetFragment = ShareBottomSheetFragment.newInstance(null);
                    Bundle bundle = new Bundle();
                    bundle.putString("extra_share_type", "text/plain");
                    bundle.putString("dialog_title", "Share via");
                    bundle.putString("extra_share_text", shareText);
                    bundle.putBoolean("extra_is_share", true);
                    bundle.putString("extra_share_content_type", "Score share");
                    bundle.putString("extra_share_content_name", getString(R.string.tab_title_scorecard));
                    shareBottomSheetFragment.setArguments(bundle);
                    shareBottomSheetFragment.show(getSupportFragmentManager(), shareBottomSheetFragment.getTag());
                }
            }

        };
        Utils.showAlertNew(MatchScoreCardActivity.this, getString(R.string.alert_title_share_score), shareText, "", true, 4, getString(R.string.share), "", onClickListener, false);
    }

    /**
     * Restores the current ball, over list and pending player selection when scoring is resumed
     */
    public final void setResumeScore() {
        // Requires the launching intent to carry extras. A missing resume_ball defaults to an
        // empty string.
        resumeBall = getIntent().getExtras().getString("resume_ball", "");
        if (match.getIsSuperOver() == 1) {
            currentBallSuperOver = NorviRex.getApp().database.getCurrentBallOfSuperOver(match.getPkMatchId());
            scoringRuleData.currentBallSuperOver = currentBallSuperOver;
            if (currentBallSuperOver != null) {
                setBallAndOver();
                Logger.d("RESUME " + currentBallSuperOver.getBall());
                if (currentBallSuperOver.getBall().contains(".")) {
                    // split takes a regex, so the dot is escaped; an unescaped "." would match
                    // every character.
                    String[] ballParts = currentBallSuperOver.getBall().split("\\.");
                    // The over list is reloaded only while the ball part is at most 5, e.g. "1.3".
                    // The part must be digits, or parseInt throws.
                    if (ballParts.length > 1 && Integer.parseInt(ballParts[1]) <= 5) {
                        setBallList();
                    }
                }
                // An empty list with a whole-number ball whose isCountBall is 0 is also reloaded.
                if (currentOverBalls != null && currentOverBalls.size() == 0 && !currentBallSuperOver.getBall().contains(".") && currentBallSuperOver.isCountBall() == 0) {
                    setBallList();
                }
            }
            Logger.d("reCode " + reCode);
            // When reCode is 22 no selection prompt is opened. In a regular innings
            // setMatchResumeInning is skipped as well.
            if (reCode != 22) {
                // At most one prompt opens, batsman before bowler.
                if (isSelectBatsman()) {
                    selectBatsman(null);
                } else if (bowler == null) {
                    selectBowler();
                }
            }
            setInitialValues();
        } else {
            // The current ball is looked up by match, batting team, overs played and current
            // inning.
            currentBall = NorviRex.getApp().database.getCurrentOver(match.getPkMatchId(), battingTeamMatchDetail.getFkTeamId(), battingTeamMatchDetail.getOversPlayed(), match.getCurrentInning());
            scoringRuleData.currentBall = currentBall;
            partnership = NorviRex.getApp().database.getLastPartnership(match.getPkMatchId(), battingTeamMatchDetail.getFkTeamId());
            scoringRuleData.partnership = partnership;
            if (currentBall != null) {
                setBallAndOver();
                Logger.d("RESUME " + currentBall.getBall());
                if (Utils.is100BallsMatch(match)) {
                    // Balls count in groups of five, e.g. 7 balls gives 7 % 5 = 2, so the group in
                    // progress is reloaded.
                    if (currentBall.getBalls() % 5 != 0 && currentBall.getBalls() % 5 != 0 && battingTeamMatchDetail.getBallsPlayed() % 5 != 0) {
                        setBallList();
                    }
                    // At a multiple of five, e.g. 10, the group is reloaded only when the last
                    // ball has isCountBall 0.
                    if (currentBall.getBalls() % 5 == 0 && currentBall.getIsCountBall() == 0) {
                        setBallList();
                    }
                } else {
                    if (currentBall.getBall().contains(".") || currentBall.getBall().equalsIgnoreCase(battingTeamMatchDetail.getOversPlayed())) {
                        String[] ballParts = currentBall.getBall().split("\\.");
                        String[] overParts = battingTeamMatchDetail.getOversPlayed().split("\\.");
                        // Example: ball "3.4" with oversPlayed "3.4" gives an over part of 4 > 0,
                        // so the list reloads. With "4.0" it reloads only when isCountBall is 0,
                        // and with "4" (no dot) it always reloads.
                        if (ballParts.length > 1 && Integer.parseInt(ballParts[1]) <= 5) {
                            if (overParts.length > 1) {
                                if (Integer.parseInt(overParts[1]) > 0) {
                                    setBallList();
                                } else if (Integer.parseInt(overParts[1]) == 0 && currentBall.getIsCountBall() == 0) {
                                    setBallList();
                                }
                            } else {
                                setBallList();
                            }
                        }
                    }
                    if (currentOverBalls != null && currentOverBalls.size() == 0 && !currentBall.getBall().contains(".") && currentBall.getIsCountBall() == 0) {
                        setBallList();
                    } else if (currentOverBalls != null && currentOverBalls.size() == 0 && currentBall.getBall().equalsIgnoreCase("0.1") && currentBall.getIsCountBall() == 0) {
                        setBallList();
                    }
                }
            }
            Logger.d("reCode " + reCode);
            if (reCode != 22) {
                // Pair cricket asks for the bowler before the batsman. Other regular innings ask
                // for the batsman first.
                if (Utils.isPairCricket(match)) {
                    if (bowler == null) {
                        selectBowler();
                    } else if (isSelectBatsman()) {
                        selectBatsman(null);
                    }
                } else if (isSelectBatsman()) {
                    selectBatsman(null);
                } else if (bowler == null) {
                    selectBowler();
                }
                setMatchResumeInning(false);
            }
        }
    }

    /**
     * Tells whether undo may still go back, i.e. the current ball is not the one scoring was resumed from
     */
    public final boolean hasMoreUndoOperations() {
        // Returns false once the current ball is the one scoring resumed from, or when the batting
        // team is the playing team with no current ball yet. resumeOver must be non-null by the
        // time it is compared.
        String currentOver = "";

        if (match.getIsSuperOver() == 1) {
            if (MatchScoreCardActivity.currentBallSuperOver != null) {
                currentOver = MatchScoreCardActivity.currentBallSuperOver.getBall();
                // An empty resumeBall skips this id comparison.
                if (resumeBall.length() > 0 && resumeBall.equalsIgnoreCase(MatchScoreCardActivity.currentBallSuperOver.getPkMatchSuperOverBBID() + ""))
                    return false;
                if (!MatchScoreCardActivity.currentBallSuperOver.getBall().contains(".")) {
                    // A whole-number ball such as "4" becomes "4.0" so it can be compared with
                    // resumeOver in the same form.
                    currentOver = MatchScoreCardActivity.currentBallSuperOver.getBall() + ".0";
                }
            }
            if (battingTeam != null && (battingTeam.getPk_teamID() == playingTeamId) && (MatchScoreCardActivity.currentBallSuperOver == null)) {
                return false;
            } else if (!((battingTeam != null) && (battingTeam.getPk_teamID() == playingTeamId) && (resumeOver.equalsIgnoreCase(currentOver)))) {
                return true;
            }
        } else {
            if (MatchScoreCardActivity.currentBall != null) {
                currentOver = MatchScoreCardActivity.currentBall.getBall();
                if (resumeBall.length() > 0 && resumeBall.equalsIgnoreCase(MatchScoreCardActivity.currentBall.getPkMatchStatId() + ""))
                    return false;
                if (!MatchScoreCardActivity.currentBall.getBall().contains(".")) {
                    currentOver = MatchScoreCardActivity.currentBall.getBall() + ".0";
                }
            }
            if (battingTeam != null && (battingTeam.getPk_teamID() == playingTeamId) && (MatchScoreCardActivity.currentBall == null)) {
                return false;
            } else if (!((battingTeam != null) && (battingTeam.getPk_teamID() == playingTeamId) && (resumeOver.equalsIgnoreCase(currentOver)))) {
                return true;
            }
        }

        return false;
    }

}
