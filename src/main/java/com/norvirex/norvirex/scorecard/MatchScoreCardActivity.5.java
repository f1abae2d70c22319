package com.norvirex.norvirex.scorecard;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.view.Menu;
import android.view.View;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import com.norvirex.android.easylocation.LocationBaseV1Activity;
import com.norvirex.android.showcase.ShowcaseViewBuilder;
import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.FirebaseHelper;
import com.norvirex.norvirex.PlayerSelectionListener;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.request.CheckUserTokenRequest;
import com.norvirex.norvirex.api.request.ProgressRequestBody;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.BallStatistics;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.MatchScore;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.ScoringRuleData;
import com.norvirex.norvirex.model.User;
import com.norvirex.norvirex.onMatchEventListener;
import com.norvirex.norvirex.scorecardedit.ScoreboardEditActivityKt;
import com.norvirex.norvirex.tournament.AssociationMainActivity;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;
import org.json.JSONException;
import org.json.JSONObject;

public class MatchScoreCardActivity extends LocationBaseV1Activity implements OverCompleteFragment.StartNextOverListener,
        NavigationView.OnNavigationItemSelectedListener, View.OnClickListener, EndInningDialogFragment.onInningOrMatchEndListener,
        ChangeMaxOverFragment.OnMaxOverChangeListener, PenaltyRunFragment.OnPenaltyRunAddListener, ProgressRequestBody.UploadCallbacks
        , onMatchEventListener, PlayerSelectionListener, BluetoothStatusCallback, View.OnLongClickListener, OnSubSideMenuClick {

    /**
     * Shared scoring state held in static fields, so every instance and the fragments see one
     * copy. These fields are null until set, and many methods here read them without a null check.
     */
    public static Match match = null;

    public static MatchScore battingTeamMatchDetail = null;

    public static Player batsmanA = null;
    public static Player batsmanB = null;
    public static Player bowler = null;
    public static BallStatistics currentBall;

    public static int isLiveMatchScoreEdit;
    @BindView(R.id.drawer_layout_match_settings)
    DrawerLayout drawer;
    @BindView(R.id.tvRunStatics)
    TextView tvRunStatics;
    @BindView(R.id.tvOverStatics)
    TextView tvOverStatics;
    @BindView(R.id.tvTarget)
    TextView tvTarget;
    public MatchScore bowlTeamScore;
    public int reCode;


    /**
     * Keeps a copy of the current ball (see applyStrikeChangeEffect) alongside the static fields.
     */
    public static ScoringRuleData scoringRuleData = new ScoringRuleData();
    public ShowcaseViewBuilder showcaseViewBuilder;
    public int isMatchEnd;
    public String tournamentName;

    public void hideShowCase(){
        // Safe to call before any showcase has been built.
        if (showcaseViewBuilder!=null){
            showcaseViewBuilder.hide();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_score_card, menu);
        return true;
    }

    @Override
    public void onBackPressed() {
        onBackPress();
    }

    /**
     * Only tapping the current non-striker offers a strike change; tapping the striker does
     * nothing. 1 stands for batter A and 2 for batter B.
     */
    public void onStrikeChangeClick(View v){
        switch (v.getId()){
            case R.id.layPlayerA: {
                if (batsmanA.getBattingInfo().isNonStriker()){
                    insertMatchAuditLog("popup_strike_change_manual");
                    changeStrikeDialog(1);
               }

                break;
            }
            case R.id.layPlayerB:{
                if (batsmanB.getBattingInfo().isNonStriker()){
                    insertMatchAuditLog("popup_strike_change_manual");
                    changeStrikeDialog(2);
                }

                break;
            }
        }
    }

    /**
     * Both batters must be set, or only an error toast is shown.
     */
    public final void changeStrikeDialog(int striker){
        if (batsmanA==null || batsmanB==null){
            Utils.showToast(MatchScoreCardActivity.this,getString(R.string.err_msg_strike_change),1,true);
            return;
        }
        new StrikeChangeBottomSheetFragmentKt();
        DialogFragment strikeChangeBottomSheetFragment = StrikeChangeBottomSheetFragmentKt.Companion.newInstance(striker);
        strikeChangeBottomSheetFragment.setCancelable(true);
        strikeChangeBottomSheetFragment.show(getSupportFragmentManager(), "");
    }

    /**
     * The declared-run and short-run flags are only stored when the current ball scored runs. The
     * ball is still marked with sync status 1 and written back whenever either option is passed,
     * even with zero runs.
     */
    public void applyStrikeChangeEffect(int striker,boolean isDecalredRun,boolean shortRun) {
        if (currentBall !=null && (isDecalredRun||shortRun)){
            if (currentBall.getRun()>0){
                if (isDecalredRun){
                    currentBall.setIsDeclareRun(1);
                }
                if (shortRun){
                    currentBall.setIsShortRun(1);
                }
            }

            currentBall.setSyncStatus(1);
            // The shared rule data is pointed at the same ball before the row is written, so both
            // hold the updated flags.
            scoringRuleData.currentBall=currentBall;
            NorviRex.getApp().database.updateBallStatistics(currentBall.getPkMatchStatId(),currentBall.getContentValues());
        }
        // A striker value other than 1 or 2 leaves strike and the screen unchanged.
        if (striker == 1) {
            batsmanA.getBattingInfo().setStriker();
            batsmanB.getBattingInfo().setNonStriker();
            manuallyStrikeChangeEffect();
        } else if (striker==2){
            batsmanB.getBattingInfo().setStriker();
            batsmanA.getBattingInfo().setNonStriker();
            manuallyStrikeChangeEffect();
        }
    }

    /**
     * The new strike flags are persisted before the values and striker indicator are redrawn from
     * them.
     */
    public final void manuallyStrikeChangeEffect() {
        updateDatabseStrikeChangeEffect();
        setUpdatedValue();
        strikerIndication();
    }

    /**
     * Does nothing when there is no database. Each batter is written only if present, so one
     * batter can be saved while the other slot is empty.
     */
    public final void updateDatabseStrikeChangeEffect() {
        if (NorviRex.getApp().database !=null){
            if (batsmanA !=null) {
                NorviRex.getApp().database.updateBatInfo(batsmanA.getBattingInfo().getPkPlayerBatId(), batsmanA.getBattingInfo().getContentValueStrikeUpdate());
            }
            if (batsmanB !=null) {
                NorviRex.getApp().database.updateBatInfo(batsmanB.getBattingInfo().getPkPlayerBatId(), batsmanB.getBattingInfo().getContentValueStrikeUpdate());
            }



        }
    }

    public void onOptionsItemSelected(View v) {

        switch (v.getId()) {
            case R.id.btn_back: {
                onBackPress();
                break;
            }
            case R.id.btn_setting:{
                // The settings button toggles the end-side drawer.
                if (drawer.isDrawerOpen(GravityCompat.END)) {
                    drawer.closeDrawer(GravityCompat.END);
                } else {
                    drawer.openDrawer(GravityCompat.END);
                }
                break;
            }
        }

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {

        // Pending calls are cancelled by tag when the screen stops, so their callbacks do not run
        // against a stopped activity.
        ApiCallManager.cancelCall("update_match_over");
        ApiCallManager.cancelCall("upload_media");
        ApiCallManager.cancelCall("set_start_inning");
        ApiCallManager.cancelCall("set_end_inning");
        ApiCallManager.cancelCall("set_pause_inning");
        ApiCallManager.cancelCall("generateScoringToken");
        ApiCallManager.cancelCall("get_scoring_help_videos");


        super.onStop();
    }


    /**
     * Handles the option chosen from the match event bottom sheet.
     */
    @Override
    public void onMatchEvent(String event, String statesForInning, boolean eventStatus) {
    // With eventStatus set, stale rows are cleared before the event is handled. In pair cricket,
    // batter rows go only at a pair boundary. With 4 overs per pair, "8.0" gives 8.0 % 4 == 0 and
    // deletes, while "8.3" leaves 0.5 and keeps them. "0" also passes this test.
    if (eventStatus){
        if (Utils.isPairCricket(match)) {

            if (!Utils.isEmptyString(battingTeamMatchDetail.getOversPlayed())
                    && (Double.parseDouble(battingTeamMatchDetail.getOversPlayed()) % match.getOversPerPair()) == 0) {
                NorviRex.getApp().database.deleteWrongBatsmanInfo(scoringRuleData);
            }
        }

        // Bowler rows are cleared only once the innings has a score and overs played is neither
        // "0" nor "0.0". Before the first run or ball, the bowler record is left as it is.
        if (bowler!=null && battingTeamMatchDetail.getTotalRun()!=0
                && (!(battingTeamMatchDetail.getOversPlayed().equalsIgnoreCase("0")||battingTeamMatchDetail.getOversPlayed().equalsIgnoreCase("0.0")))){
            NorviRex.getApp().database.deleteWrongBowlerInfo(bowler.getBowlingInfo().getFkMatchId(),bowler.getBowlingInfo().getFkTeamId(),match.getCurrentInning());
        }
        // With no event chosen, the screen syncs and exits, passing isMatchEnd when online, or
        // takes the offline back path. It returns before the dispatch and audit log below, so
        // nothing is logged for it.
        if (Utils.isEmptyString(event)){
            if (Utils.isNetworkAvailable(MatchScoreCardActivity.this)) {
                syncDataStart(true, isMatchEnd, false);
            } else {
                onBackNoInternet();
            }

            return;
        }


    }

        // A scoring mistake opens the live edit flow only when isLiveMatchScoreEdit is 1 and the
        // match is neither 100-ball nor pair cricket. Otherwise it falls back to the help message.
        // Any unrecognised event text is treated as a pause request.
        if (event.equalsIgnoreCase(getString(R.string.scoring_mistake))) {
            if (isLiveMatchScoreEdit == 1 && !Utils.is100BallsMatch(match) && !Utils.isPairCricket(match)) {
                editScoreMatchPopup(event);
            }else {
                sendTestingMsg(event);
            }
        } else if (event.equalsIgnoreCase(getString(R.string.change_scorer))) {
            openChangeScorerDialog(event, getString(R.string.on_back_pressed));
        } else if (event.equalsIgnoreCase(getString(R.string.facing_problem))) {
            sendTestingMsg(event);
        } else if (event.equalsIgnoreCase(getString(R.string.testing))) {
            deleteMatchPopup(event, statesForInning, eventStatus);
        } else {
            setMatchPauseInning(event, statesForInning, eventStatus);
        }


        insertMatchAuditLog("set_match_event_of_"+event);

    }

    /**
     * Only the scoring-mistake event is tagged SCORING_MISTAKE; every other event text is sent as
     * FACING_A_PROBLEM. The call shares the "set_start_inning" tag, so onStop cancels it along
     * with the inning calls.
     */
    public final void sendMatchEventToSlack(String event,String messgae) {
        JsonObject eventJson = new JsonObject();
        if (event.equalsIgnoreCase(getString(R.string.scoring_mistake))){
            eventJson.addProperty("event", "SCORING_MISTAKE");
        }else {
            eventJson.addProperty("event", "FACING_A_PROBLEM");
        }
        eventJson.addProperty("text", messgae);
        Logger.d("request "+eventJson.toString());
        ApiCallManager.enqueue("set_start_inning", NorviRex.apiClient.liveSupportMatchScorer(Utils.udid(this), NorviRex.getApp().getAccessToken(), eventJson), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse resp) {
                if (err!=null){
                    Logger.d("err "+err);
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(resp.getData().toString());
                    Logger.d("Live match support "+jsonObject);
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            }
        });
    }

    /**
     * Declining the delete does not simply dismiss. It carries on with setMatchPauseInning using
     * the same arguments, so a testing match is either deleted or paused.
     */
    public final void deleteMatchPopup(final String event, final String statesForInning, final boolean eventStatus) {
        View.OnClickListener btnListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.btnCancel: {
                        setMatchPauseInning(event, statesForInning, eventStatus);
                        break;
                    }
                    case R.id.btnAction: {
                        deleteMatch();
                        break;
                    }
                }
            }
        };
        Utils.showAlertNew(MatchScoreCardActivity.this, getString(R.string.delete_match_title), getString(R.string.alert_msg_confirmed_delete_testing_match), "", true, 3, getString(R.string.btn_delete), getString(R.string.btn_no), btnListener, false);

    }

    public final void editScoreMatchPopup(final String event) {
        View.OnClickListener btnListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.btnCancel: {
                        sendTestingMsg(event);
                        break;
                    }
                    case R.id.btnAction: {
                        // Editing is refused while the last-batter rule applies and either batter
                        // has player id 1. Both batters must be non-null for the check to run.
                        if (isLastBatterRuleApply() && batsmanA!=null
                                && batsmanB!=null
                                && (batsmanB.getPkPlayerId()==1 || batsmanA.getPkPlayerId()==1)){

                            Utils.showToast(MatchScoreCardActivity.this, getString(R.string.alert_no_edit_scorecard_last_batter), 1, true);
                            break;
                        }
                        if (Utils.isNetworkAvailable(MatchScoreCardActivity.this)) {
                            if (currentBall != null) {
                                insertMatchAuditLog("menu_edit_live_score");
                                Intent intent = new Intent(MatchScoreCardActivity.this, ScoreboardEditActivityKt.class);
                                intent.putExtra("match_id", match.getPkMatchId());
                                intent.putExtra("match_inning", match.getInning());
                                intent.putExtra("extra_is_live", true);
                                intent.putExtra("extra_match_result", tvTarget.getText().toString());
                                intent.putExtra("team_A", match.getTeamAName());
                                intent.putExtra("team_B", match.getTeamBName());
                                intent.putExtra("teamId_A", match.getFkATeamID());
                                intent.putExtra("teamId_B", match.getFkBTeamID());
                                intent.putExtra("current_inning", match.getCurrentInning());
                                intent.putExtra("extra_is_super_over", 0);
                                // reCode is kept equal to the request code passed here, 20.
                                startActivityForResult(intent, 20);
                                reCode = 20;
                            } else {
                                Utils.showToast(MatchScoreCardActivity.this, getString(R.string.start_scoring_first), 3, true);
                            }

                        } else {
                            Utils.showToast(MatchScoreCardActivity.this, getString(R.string.alert_no_internet_found), 1, true);

                        }

                        break;
                    }
                }
            }
        };
        Utils.showAlertNew(MatchScoreCardActivity.this, getString(R.string.edit_scorecard), getString(R.string.alert_msg_confirmed_edit_scorecard), "", true, 3, getString(R.string.btn_yes), getString(R.string.btn_no), btnListener, false);

    }

    /**
     * The progress dialog is hidden before the error check so it closes on both paths. On success
     * the task is cleared and restarted at AssociationMainActivity, so this screen cannot be
     * returned to.
     */
    public final void deleteMatch() {
        final Dialog dialog = Utils.showProgress(this, true);
        CheckUserTokenRequest checkUserTokenRequest = new CheckUserTokenRequest(match.getPkMatchId() + "", match.getFkTournamentId());
        ApiCallManager.enqueue("delete_match", NorviRex.apiClient.deleteMatch(Utils.udid(this), NorviRex.getApp().getAccessToken(), checkUserTokenRequest), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse resp) {
                Utils.hideProgress(dialog);
                if (err != null) {
                    Logger.d("err " + err);
                    CommonUtilsKt.showBottomErrorBar(MatchScoreCardActivity.this, err.getMessage());
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(resp.getData().toString());
                    Logger.d("deleteMatch " + jsonObject);
                    Utils.showToast(MatchScoreCardActivity.this, jsonObject.optString("message"), 2, false);
                    Intent intent = new Intent(MatchScoreCardActivity.this, AssociationMainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    Utils.activityChangeAnimationSlide(MatchScoreCardActivity.this, true);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Builds the help message and shares it with the help number, then posts the same text to the
     * live support endpoint.
     */
    public final void sendTestingMsg(String event) {
        // A tournament id above 0 marks a tournament match; 0 or below is reported as individual.
        String matchType = getString(match.getFkTournamentId() > 0 ? R.string.tournament : R.string.individual);
        String url = "https://app.example/scorecard/" + match.getPkMatchId() + "/"
                + matchType + "/"
                + match.getTeamAName().replace(" ", "-") + "-vs-" + match.getTeamBName().replace(" ", "-");
        // A 100-ball match reports its ball count with a " (Balls)" suffix. When getInning() is 2
        // it is labelled "Test Match"; otherwise the overs are used.
        String overs = (Utils.is100BallsMatch(match)) ? match.getBalls() + " (Balls)" : match.getInning() == 2 ? "Test Match" : match.getOvers();
        String deviceData = Build.MANUFACTURER + "-" + Build.MODEL + "-" + Utils.getAndroidVersion();
        // Guest users are reported with an empty scorer field.
        String scorer = NorviRex.getApp().isGuestUser() ? "" : NorviRex.getApp().getCurrentUser().getName() + "(" + NorviRex.getApp().getCurrentUser().getMobile() + ")";
        String message = getString(R.string.testing_whatsapp_msg, event, match.getPkMatchId() + "",
                matchType, overs, match.getCurrentInning() + "",
                tvRunStatics.getText().toString() + tvOverStatics.getText().toString(),
                url, deviceData, "24.11.1-(7)", scorer);

        String number= PreferenceUtil.getInstance(MatchScoreCardActivity.this, AppConstants.APP_PREF).getString(
                "key_pref_tournament_help_numner"
        );
        Utils.startShareWhatsAppStatus(this, message ,
        Utils.isEmptyString(number)? getString(R.string.scoring_help_number) : number);
        sendMatchEventToSlack(event,message);
    }





    /**
     * Replaces the shared match and batting score and this screen's bowling score before acting.
     * Status 1 or 2 refreshes and syncs, 3 ends the innings with the "DLS" reason, and 4 ends the
     * match. Any other status only swaps the state.
     */
    public void updateDLrevisedTarget(int matchStatus, Match match, MatchScore battingTeamMatchDetail, MatchScore bowlTeamScore, long matchEndTime, int resultRun) {
        MatchScoreCardActivity.match = match;
        MatchScoreCardActivity.battingTeamMatchDetail = battingTeamMatchDetail;
        this.bowlTeamScore = bowlTeamScore;

        switch (matchStatus) {
            case 1:
            case 2: {
                setUpdatedValue();
                refreshView();
                syncDataStart(false, 0, false);
                break;
            }

            case 3: {
                setUpdatedValue();
                refreshView();
                onInningEnd("DLS", 0);
                break;
            }
            case 4: {
                // A resultRun of -1 means a tie.
                if (resultRun == -1) {
                    checkMatchIsEndOrNot("Tie " + getString(R.string.match_result_end_inning_by_run), "Tie", matchEndTime);

                } else {

                    // Only values above 1 get the plural: 12 gives "12 runs ", while 1 and 0 give
                    // "1 run " and "0 run ". A positive revised target adds the revised overs and
                    // target to the text.
                    String result = resultRun > 1 ? resultRun + " runs " : resultRun + " run ";
                    if (battingTeamMatchDetail.getRevisedTarget() > 0) {
                        result = result + getString(R.string.match_result_end_inning, battingTeamMatchDetail.getRevisedOvers(), battingTeamMatchDetail.getRevisedTarget() + "");
                    } else {
                        result = result + getString(R.string.match_result_end_inning_by_run);
                    }
                    String winId = "Resulted";

                    checkMatchIsEndOrNot(result, winId, matchEndTime);
                }
                break;
            }
        }
    }

    /**
     * Both buttons log the same event with the same fields; only "source" differs. The current
     * user is read at click time.
     */
    public final void showBatteryDialog() {
        View.OnClickListener btnListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                User user = NorviRex.getApp().getCurrentUser();
                switch (view.getId()) {


                    case R.id.btnCancel: {
                        FirebaseHelper.getInstance(MatchScoreCardActivity.this).logEvent("low_battery_scoring_screen",
                                "scorer_name", user.getName(),
                                "scorer_number", user.getCountryCode() + user.getMobile(),
                                "match_type", Utils.isEmptyString(tournamentName) ? getString(R.string.individual_match) : getString(R.string.tournament_name),
                                "match_over", match.getOvers(),
                                "match_score", String.valueOf(battingTeamMatchDetail.getTotalRun()),
                                "match_id", String.valueOf(match.getPkMatchId()),
                                "source", "btn_cancel");
                        break;
                    }
                    case R.id.btnAction: {
                        // Opens the change-scorer flow with low battery as the reason.
                        openChangeScorerDialog(getString(R.string.change_scorer), getString(R.string.low_battery));

                        FirebaseHelper.getInstance(MatchScoreCardActivity.this).logEvent("low_battery_scoring_screen",
                                "scorer_name", user.getName(),
                                "scorer_number", user.getCountryCode() + user.getMobile(),
                                "match_type", Utils.isEmptyString(tournamentName) ? getString(R.string.individual_match) : getString(R.string.tournament_name),
                                "match_over", match.getOvers(),
                                "match_score", String.valueOf(battingTeamMatchDetail.getTotalRun()),
                                "match_id", String.valueOf(match.getPkMatchId()),
                                "source", "btn_change_mobile");
                        break;
                    }
                }
            }
        };
        Utils.showAlertNew(MatchScoreCardActivity.this, getString(R.string.batter_low_title), getString(R.string.batter_low_message), "", true, 4, getString(R.string.change_mobile), getString(R.string.not_now), btnListener, false);

    }
    /**
     * A logging failure is swallowed so the help still shows. The help preference is cleared
     * before it is displayed.
     */
    public final void showHelpIntro() {
        try {
            FirebaseHelper.getInstance(this).logEvent("scoring_menu_help");
        } catch (Exception e) {
            e.printStackTrace();
        }
        PreferenceUtil.getInstance(this, AppConstants.APP_PREF).putBoolean(AppConstants.KEY_SCORE_HELP, false);
        displayScoreHelp();
    }

}
