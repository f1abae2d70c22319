/*
 * Drives the scorecard-editing screens under Robolectric. Each test registers answers with JobRun
 * for the paths a screen requests, then launches the screen and applies taps and typed text.
 * Robolectric only records a started screen, so the test launches each one from its intent and
 * hands its result back with receiveResult. The edit screen's edit-data answer is awaited and its
 * dialog cleared before any innings is tapped, and openEdit packages that sequence for the shorter
 * ball tests. Other tests write balls and notes straight to the database, run
 * ScoreboardGenerateManager and check the rebuilt wicket scores, strike rate and run rate; one
 * checks the change-log screen.
 */
package com.norvirex.norvirex.scorecardedit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.norvirex.JobRun;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.database.NorviRexContract;
import com.norvirex.norvirex.model.BallStatistics;
import com.norvirex.norvirex.model.InningBowlingDetail;
import com.norvirex.norvirex.model.MatchInning;
import com.norvirex.norvirex.model.MatchOverSummary;
import com.norvirex.norvirex.model.OverBall;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.PlayerBattingInfo;
import com.norvirex.norvirex.scorecard.MatchScoreCardActivity;
import com.norvirex.norvirex.scorecard.MatchScoreCardActivityTest;
import com.norvirex.norvirex.scorecard.ScoreBoardActivity;
import com.norvirex.norvirex.scorecard.WagonWheelActivityKt;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A finished match's scorecard is edited ball by ball and published, a live innings' ball is edited and scoring
 * goes on, and the change log is reviewed.
 */
@RunWith(RobolectricTestRunner.class)
public class ScoreboardEditJobTest {

    /**
     * Player fields spliced into a ball. Only %2$d is used, for opposite_team_id, and there is no
     * %1$s, so openEdit can format it with an empty first argument.
     */
    private static final String PLAYERS = ",\"batsman_name\":\"Opener\",\"SB_playerID\":11,\"NSB_playerID\":12,\"opposite_team_id\":%2$d";
    /**
     * Two overs of one innings. %1$s is the inning number, written into each ball and appended to
     * the names; %2$d is the bowling team's id. Ball 1.1 dismisses player 11 with dismiss type 2
     * and first fielder 21, so with ("1", 2) it is Falcons' innings bowled by team 2.
     */
    private static final String OVERS = "[{\"over\":\"1\",\"bowler_data\":[{\"player_id\":21,\"team_id\":%2$d,\"player_name\":\"Bowler %1$s\"}],"
            + "\"batsman_data\":[{\"player_id\":11,\"player_name\":\"Opener %1$s\"}],\"balls\":[{\"ball\":\"0.1\",\"run\":1,\"inning\":%1$s,\"bowler_playerID\":21,\"bowler_name\":\"Bowler 1\"" + PLAYERS + "},"
            + "{\"ball\":\"0.2\",\"run\":4,\"is_boundry\":1,\"inning\":%1$s}]},"
            + "{\"over\":\"2\",\"bowler_data\":[{\"player_id\":22,\"player_name\":\"Second %1$s\"}],\"batsman_data\":[],\"balls\":[{\"ball\":\"1.1\",\"run\":0,\"inning\":%1$s,"
            + "\"bowler_playerID\":22,\"bowler_name\":\"Second 1\",\"dismiss_type_id\":2,\"dismiss_player_id\":11,\"dap1_player_id\":21" + PLAYERS + "}]}]";

    /** A stored player of match 77 (the UserMaster row), and of team 2's playing squad when squad is set. */
    private static String player(int id, String name, boolean squad) {
        // The id fills both the squad key and fk_playerID; squad rows always carry match 77 and
        // team 2, while the plain form has only an id and a name.
        return squad ? "{\"pk_squadID\":" + id + ",\"fk_matchID\":77,\"fk_teamID\":2,\"fk_playerID\":" + id + ",\"playerName\":\"" + name
                + "\",\"isCaptain\":0,\"isWicketKeeper\":0,\"isSubstitute\":0,\"isActiveWicketKeeper\":0,\"totalByeRun\":0}" : "{\"pk_userID\":" + id + ",\"name\":\"" + name + "\"}";
    }

    /**
     * The score is 140 plus the inning number, so inning(1, 1) reads "141/6" and inning(2, 2)
     * reads "142/6"; the over is always "(20.0)".
     */
    private static String inning(int team, int inning) {
        return "{\"team_id\":" + team + ",\"inning\":" + inning + ",\"summary\":{\"score\":\"" + (140 + inning) + "/6\",\"over\":\"(20.0)\"}}";
    }

    /**
     * Post-match path: an out ball's fielder and a plain ball's runs, bowler and striker are
     * edited, the changes are previewed, and publishing sends one sync and closes the screen.
     */
    @Test
    public void ballIsEditedPreviewedAndPublished() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        // Scorecard answer for match 77: Falcons are team 1 batting inning 1, Hawks are team 2
        // batting inning 2, and each side has a captain.
        JobRun.answer("scorecard/get-scorecard/77", "{\"match_id\":77,\"ground_name\":\"Oval\",\"city_name\":\"Pune\",\"ball_type\":\"Leather\","
                + "\"team_a\":{\"id\":1,\"name\":\"Falcons\",\"innings\":[" + inning(1, 1) + "],\"captain_info\":{\"player_id\":5,\"player_name\":\"Kiran\"}},"
                + "\"team_b\":{\"id\":2,\"name\":\"Hawks\",\"innings\":[" + inning(2, 2) + "],\"captain_info\":{\"player_id\":6,\"player_name\":\"Ravi\"}}}");
        // Commentary is asked for per team and inning; the other team's id makes Hawks bowl
        // Falcons' innings and Falcons bowl Hawks'.
        JobRun.answer("postmatchedit/get-over-commentary/77/1/1", String.format(OVERS, "1", 2));
        JobRun.answer("postmatchedit/get-over-commentary/77/2/2", String.format(OVERS, "2", 1));
        // The five players named by the overs and pickers are stored as users, and Hawks' squad
        // holds 21, 22 and 23, among whom Second 1 and Keeper are picked later.
        JobRun.answer("postmatchedit/get-post-match-edit-data/77", "{\"tbl_MatchMaster\":[{\"pk_matchID\":77,\"winBy\":\"3 runs\",\"fk_A_teamID\":1,\"fk_B_teamID\":2}],"
                + "\"tbl_UserMaster\":[" + player(11, "Opener", false) + "," + player(12, "Partner", false) + "," + player(21, "Bowler 1", false) + "," + player(22, "Second 1", false)
                + "," + player(23, "Keeper", false) + "],\"tbl_MatchPlayingSquad\":[" + player(21, "Bowler 1", true) + "," + player(22, "Second 1", true) + "," + player(23, "Keeper", true) + "]}");
        // Ball 1.1 has dismiss_type_id 2, so this local row is what lets the out screen read
        // "Caught".
        ContentValues caught = new ContentValues();
        caught.put(NorviRexContract.DismissType.C_PK_DISMISSTYPEID, 2);
        caught.put(NorviRexContract.DismissType.C_TYPE, "Caught");
        NorviRex.getApp().getDatabase().insert(NorviRexContract.DismissType.TABLE, caught);
        JobRun.answer("match/get-match-official/77", "[{\"player_id\":31,\"name\":\"Umpire One\"},{\"player_id\":32,\"name\":\"Umpire Two\"}]");
        // The reply given to the publish sync, which is awaited near the end of the test.
        JobRun.answer("postmatchedit/post-match-edit-sync", "{\"message\":\"Scorecard updated\"}");
        // Built from the same JSON as the scorecard answer; here Hawks' innings comes before
        // Falcons'.
        ArrayList<MatchInning> innings = new ArrayList<>(List.of(new MatchInning(new JSONObject(inning(2, 2)), "Hawks"),
                new MatchInning(new JSONObject(inning(1, 1)), "Falcons")));
        // extra_is_live is false, so this run ends in the preview and sync rather than the live
        // test's direct return.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScoreboardEditActivityKt.class).putExtra("match_id", 77)
                .putExtra("match_inning", 1).putExtra("extra_match_result", "Falcons won by 3 runs").putExtra("extra_match_innings", innings)
                .putExtra("teamId_A", 1).putExtra("teamId_B", 2).putExtra("team_A", "Falcons").putExtra("team_B", "Hawks")
                .putExtra("extra_is_live", false).putExtra("extra_is_super_over", 0);
        // Written before launch so the flag is already stored when the edit screen starts.
        PreferenceUtil.getInstance(RuntimeEnvironment.getApplication(), AppConstants.APP_PREF).putBoolean("keyEditScoreHelp", true);
        ScoreboardEditActivityKt edit = JobRun.launch(ScoreboardEditActivityKt.class, intent);
        // Awaiting the edit data first means getLatestDialog is taken once loading is done; its
        // action button is pressed to clear it before the scorecard is used.
        JobRun.awaitAnswer("postmatchedit/get-post-match-edit-data/77");
        ShadowDialog.getLatestDialog().findViewById(R.id.btnAction).performClick();

        // Tapping the first-innings header opens its overs. Visibility and a non-zero height prove
        // the list was laid out, not only bound; "141/6" comes from inning(1, 1).
        JobRun.tap(edit.findViewById(R.id.lay1stInn));
        RecyclerView overs = edit.findViewById(R.id.recycle1stInn);
        List<String> texts = JobRun.texts(edit);
        assertTrue(texts.toString(), overs.isShown() && overs.getHeight() > 0 && texts.containsAll(List.of("Falcons won by 3 runs", "Falcons", "141/6", "Ov 1", "Bowler 1", "Ov 2", "Second 1", "Hawks")));

        // An out ball's fielder is changed through its fielder card.
        JobRun.tapRow(overs.getChildAt(1).findViewById(R.id.recycleBalls), 0, 0);
        // Child 1 is over 2, whose ball 1.1 is the dismissal, and the edit screen starts
        // EditBallOutActivity for it.
        Intent editOut = shadowOf(edit).getNextStartedActivity();
        EditBallOutActivity outScreen = JobRun.launch(EditBallOutActivity.class, MatchScoreCardActivityTest.parcelled(editOut));
        // Shows ball 1.1, "Caught" from the row inserted above, and Second 1 as over 2's bowler;
        // every listed control must be visible with a size.
        assertShown(outScreen, List.of("1.1", "Caught", "Change out type", "Second 1", "Wagon wheel", "Fielder 1", "Bowler 1", "Done"),
                R.id.tvChangeOutType, R.id.cardBowler, R.id.ivBowler, R.id.ivWagonWheel, R.id.cardFielder1, R.id.ivFielder1, R.id.btnDone);
        // Keeper is player 23, so the returned ball's first fielder moves from 21 to 23.
        pickPlayer(outScreen, R.id.cardFielder1, "Keeper");
        assertEquals("Keeper", ((TextView) outScreen.findViewById(R.id.tvFielder1)).getText().toString());
        JobRun.tap(outScreen.findViewById(R.id.btnDone));
        assertEquals(23, ((OverBall) shadowOf(outScreen).getResultIntent().getParcelableExtra("extra_ball_statistics")).getDap1Player());

        // Ball 0.1 gets 2 runs, another bowler and striker through the ball's screen, whose wagon wheel opens.
        JobRun.tapRow(overs.getChildAt(0).findViewById(R.id.recycleBalls), 0, 0);
        // Ball 0.1 has no dismissal fields and opens EditBallActivity instead.
        Intent editBall = shadowOf(edit).getNextStartedActivity();
        EditBallActivity ballScreen = JobRun.launch(EditBallActivity.class, MatchScoreCardActivityTest.parcelled(editBall));
        // Opener and Partner come from PLAYERS, and "1 Runs" comes from the ball's run of 1.
        assertShown(ballScreen, List.of("0.1", "Bowler 1", "Change", "Opener", "Partner", "1 Runs", "Wagon wheel", "Bye", "Leg bye", "Done"),
                R.id.cardBowler, R.id.ivBowler, R.id.viewBatsman1, R.id.viewBatsman2, R.id.edtRun, R.id.ivWagonWheel, R.id.btnBye, R.id.btnLegBye, R.id.btnDone);
        ((EditText) ballScreen.findViewById(R.id.edtRun)).setText("2");
        pickPlayer(ballScreen, R.id.cardBowler, "Second 1");
        assertEquals("Second 1", ((TextView) ballScreen.findViewById(R.id.tvBowlerName)).getText().toString());
        // Tapping the second batsman makes Partner, player 12, the striker, as the returned
        // sbPlayerID confirms.
        scrollAndTap(ballScreen, R.id.viewBatsman2);
        // The wagon wheel only has to start, so its screen is not launched here.
        scrollAndTap(ballScreen, R.id.ivWagonWheel);
        assertEquals(WagonWheelActivityKt.class.getName(), shadowOf(ballScreen).getNextStartedActivity().getComponent().getClassName());
        JobRun.tap(ballScreen.findViewById(R.id.btnDone));
        OverBall edited = shadowOf(ballScreen).getResultIntent().getParcelableExtra("extra_ball_statistics");
        // 2 typed runs, bowler 22 for Second 1 and striker 12 for Partner.
        assertEquals(List.of(2, 22, 12), List.of(edited.getRun(), edited.getBowlerPlayerID(), edited.getSbPlayerID()));
        // Handing the ball screen's result back is what puts the change on the edit screen, after
        // which Publish is awaited.
        shadowOf(edit).receiveResult(editBall, Activity.RESULT_OK, shadowOf(ballScreen).getResultIntent());

        // Publish is tapped only once it is laid out; the preview start is waited for with peek so
        // the intent is still there to take.
        JobRun.await(() -> edit.findViewById(R.id.btnPublish).getHeight() > 0);
        JobRun.tap(edit.findViewById(R.id.btnPublish));
        JobRun.await(() -> shadowOf(edit).peekNextStartedActivity() != null);
        Intent toPreview = shadowOf(edit).getNextStartedActivity();
        PreviewScoreboardActivity preview = JobRun.launch(PreviewScoreboardActivity.class, toPreview);
        // Each changed field of ball 0.1 appears as its own line under "Ball 0.1", with the old
        // and new values.
        assertTrue(JobRun.texts(preview).toString(), JobRun.texts(preview).containsAll(List.of("Ball 0.1", "Runs changed from 1 to 2", "Bowler changed to Second 1 from Bowler 1",
                "Striker changed to Partner from Opener")));
        // The preview's Publish only sets RESULT_OK; the edit screen acts once that result is
        // handed back, here with no data.
        JobRun.tap(preview.findViewById(R.id.btnPublish));
        assertEquals(Activity.RESULT_OK, shadowOf(preview).getResultCode());
        shadowOf(edit).receiveResult(toPreview, Activity.RESULT_OK, null);
        JobRun.awaitAnswer("postmatchedit/post-match-edit-sync");
        // The third element of the first posted entry is checked for the match id and the change
        // text.
        assertTrue(JobRun.posted().get(0)[2], JobRun.posted().get(0)[2].contains("\"match_id\":77") && JobRun.posted().get(0)[2].contains("Runs changed from 1 to 2"));
        assertTrue(edit.isFinishing());
    }

    /** In a live innings Edit scorecard turns ball 0.1 from 2 into 4, and back on the scoring screen the next ball is scored. */
    @Test
    public void liveEditedBallLetsScoringGoOn() throws Exception {
        // Live path: Edit scorecard is opened from the scoring screen's side menu, ball 0.1 goes
        // from 2 to 4, and after a striker is chosen another ball is scored.
        JobRun.reset();
        JobRun.signIn();
        int match = MatchScoreCardActivityTest.MATCH;
        String menu = "scoring/get-scoring-settings-and-options/" + match;
        // One Match group with one option, so the drawer checks below can wait for exactly one row
        // at each level.
        JobRun.answer(menu, "{\"side_menu\":[{\"title\":\"Match\",\"options\":[" + MatchScoreCardActivityTest.option("Edit scorecard", "EDIT_SCORECARD") + "]}],"
                + "\"bottom_menu\":{\"quick_option\":[],\"more_option\":[]}}");
        PreferenceUtil.getInstance(RuntimeEnvironment.getApplication(), AppConstants.APP_PREF).putBoolean(AppConstants.KEY_SCORE_HELP, true);
        PreferenceUtil.getInstance(RuntimeEnvironment.getApplication(), AppConstants.APP_PREF).putBoolean("keyEditScoreHelp", true);
        // A fresh innings opened with is_live_match_edit_score set to 1.
        MatchScoreCardActivity scoring = JobRun.launch(MatchScoreCardActivity.class, MatchScoreCardActivityTest.freshInnings().putExtra("is_live_match_edit_score", 1));
        JobRun.tap(scoring.findViewById(R.id.ivClose));
        // The players the match's start stored.
        for (Player player : List.of(new Player(201, "Ravi Nair"), new Player(202, "Kiran Das"), new Player(301, "Omar Sheikh"))) {
            // Players 201, 202 and 301 match the striker, non-striker and bowler that the
            // commentary answer below names.
            NorviRex.getApp().getDatabase().insert(NorviRexContract.UserMaster.TABLE, new ContentValues[]{player.getContentValue()});
        }
        // After the menu answer arrives a two is scored; settle(1100) passes before getLastBall
        // reads the stored ball back.
        JobRun.awaitAnswer(menu);
        JobRun.tap(scoring.findViewById(R.id.btnTwo));
        JobRun.settle(1100);

        // The server holds the synced ball.
        BallStatistics ball = NorviRex.getApp().getDatabase().getLastBall(match);
        // Team 11 batting inning 1 is the team whose totals are checked at the end.
        JobRun.answer("scorecard/get-scorecard/" + match, "{\"team_a\":{\"id\":11,\"name\":\"Riverside XI\",\"innings\":[" + inning(11, 1)
                + "]},\"team_b\":{\"id\":22,\"name\":\"Hilltop CC\",\"innings\":[" + inning(22, 2) + "]}}");
        // The only ball carries the stored ball's key as match_ball_id and its 2 runs, so the edit
        // is tied to the ball just scored.
        JobRun.answer("postmatchedit/get-over-commentary/" + match + "/11/1", "[{\"over\":\"1\",\"bowler_data\":[],\"batsman_data\":[],\"balls\":[{\"ball\":\"0.1\","
                + "\"run\":2,\"isCountBall\":1,\"inning\":1,\"team_id\":11,\"SB_playerID\":201,\"NSB_playerID\":202,\"bowler_playerID\":301,\"match_ball_id\":" + ball.getPkMatchStatId() + "}]}]");
        JobRun.answer("postmatchedit/get-over-commentary/" + match + "/22/2", "[]");
        // The edit data holds that same ball, as its own JSON.
        JobRun.answer("postmatchedit/get-post-match-edit-data/" + match, "{\"tbl_BallByBallStatistics\":[" + ball.toJSON() + "]}");
        JobRun.answer("match/get-match-official/" + match, "[]");
        // Drawer, then its one group, then its one option; each step draws frames until the drawer
        // state or the row count is reached.
        JobRun.tap(scoring.findViewById(R.id.btn_setting));
        RecyclerView groups = scoring.findViewById(R.id.recyclerViewSideMenu);
        DrawerLayout drawer = scoring.findViewById(R.id.drawer_layout_match_settings);
        MatchScoreCardActivityTest.drawUntil(scoring, () -> drawer.isDrawerOpen(GravityCompat.END) && groups.getChildCount() == 1);
        JobRun.tap(groups.getChildAt(0).findViewById(R.id.lnrMainMenu));
        RecyclerView options = groups.getChildAt(0).findViewById(R.id.recyclerViewSideMenu);
        MatchScoreCardActivityTest.drawUntil(scoring, () -> options.isShown() && options.getChildCount() == 1);
        JobRun.tap(options.getChildAt(0));
        MatchScoreCardActivityTest.drawUntil(scoring, () -> !drawer.isDrawerVisible(GravityCompat.END));
        MatchScoreCardActivityTest.drawUntil(scoring, () -> true); // the frame after, which clears the drawer's shade

        // The scoring screen starts the edit screen, which goes through the same load and dialog
        // as the post-match test.
        Intent toEdit = shadowOf(scoring).getNextStartedActivity();
        ScoreboardEditActivityKt edit = JobRun.launch(ScoreboardEditActivityKt.class, toEdit);
        JobRun.awaitAnswer("postmatchedit/get-post-match-edit-data/" + match);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnAction).performClick();
        // First ball of the first over, ball 0.1.
        JobRun.tapRow(((RecyclerView) edit.findViewById(R.id.recycle1stInn)).getChildAt(0).findViewById(R.id.recycleBalls), 0, 0);
        Intent toBall = shadowOf(edit).getNextStartedActivity();
        EditBallActivity editBall = JobRun.launch(EditBallActivity.class, toBall);
        ((EditText) editBall.findViewById(R.id.edtRun)).setText("4");
        // The runs typed just above change the ball from 2 to 4.
        JobRun.tap(editBall.findViewById(R.id.btnDone));
        shadowOf(edit).receiveResult(toBall, Activity.RESULT_OK, shadowOf(editBall).getResultIntent());
        JobRun.await(() -> edit.findViewById(R.id.btnPublish).getHeight() > 0);
        JobRun.tap(edit.findViewById(R.id.btnPublish));
        // In the live path Publish finishes the edit screen with no preview, and its result code
        // and intent are handed back to the scoring screen.
        JobRun.await(edit::isFinishing);
        shadowOf(scoring).receiveResult(toEdit, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());

        // The dialog raised after the result returns; once its positive button is laid out, the
        // first batsman is picked and confirmed.
        Dialog striker = ShadowDialog.getLatestDialog();
        JobRun.await(() -> striker.findViewById(R.id.btnPositive).getHeight() > 0);
        JobRun.tap(striker.findViewById(R.id.viewBatsman1));
        JobRun.tap(striker.findViewById(R.id.btnPositive));
        // A single after the edit: 201 has 4 + 1 = 5 runs, team 11 totals 5, and the batting rows
        // stay in the order 201, then 202.
        JobRun.tap(scoring.findViewById(R.id.btnOne));
        JobRun.settle(1100);
        assertEquals(5, NorviRex.getApp().getDatabase().getPlayerBatInfo(match, 11, 201, 1).getRunScored());
        assertEquals(5, NorviRex.getApp().getDatabase().getMatchScore(match, 11).getTotalRun());
        assertEquals(List.of(201, 202), NorviRex.getApp().getDatabase().getOldMatchPlayerBatData(match, 1).stream().map(PlayerBattingInfo::getFkPlayerId).toList());
    }

    /** The screen shows the words, each control has a size, no two scrolled texts share a spot and Done stands on the screen under them. */
    private static void assertShown(Activity screen, List<String> words, int... controls) {
        // The message of every assertion is the screen's text list, so a failure shows what was on
        // screen.
        assertTrue(JobRun.texts(screen).toString(), JobRun.texts(screen).containsAll(words));
        View scroll = screen.findViewById(R.id.scrollView);
        View done = screen.findViewById(R.id.btnDone);
        // No two texts inside the scroll view may share a spot.
        JobRun.assertApart(scroll);
        for (int id : controls) {
            View control = screen.findViewById(id);
            // Each listed control must be visible with a non-zero width and height, not merely
            // present in the layout.
            assertTrue(control.toString(), control.isShown() && control.getWidth() > 0 && control.getHeight() > 0);
        }
        // Done must start at or below the scroll view's bottom and end within its parent's height.
        assertTrue(done.getTop() >= scroll.getBottom() && done.getBottom() <= ((View) done.getParent()).getHeight());
    }

    /** Scrolls to the screen's control and taps it. */
    private static void scrollAndTap(Activity screen, int control) {
        // The control is scrolled into view first, so controls low in the scroll view are
        // reachable.
        JobRun.scrollTo(screen.findViewById(R.id.scrollView), screen.findViewById(control));
        JobRun.tap(screen.findViewById(control));
    }

    /** Taps the screen's player card, picks the named player in the list it opens (its title over it), taps Done and hands the pick back. */
    private static void pickPlayer(Activity screen, int card, String name) throws InterruptedException {
        // The card starts ChangesPlayerActivityKt, which is launched from the recorded intent.
        scrollAndTap(screen, card);
        Intent toPicker = shadowOf(screen).getNextStartedActivity();
        ChangesPlayerActivityKt picker = JobRun.launch(ChangesPlayerActivityKt.class, toPicker);
        RecyclerView players = picker.findViewById(R.id.recyclePlayers);
        View title = picker.findViewById(R.id.tvTopTitle);
        // The title must have a height and end at or above the top of the player list on screen.
        assertTrue(title.getHeight() > 0 && JobRun.onScreen(title).bottom <= JobRun.onScreen(players).top);
        int row = 0;
        // Rows are walked from the top until the name matches, so the name must be among the rows
        // laid out.
        while (!name.equals(((TextView) players.getChildAt(row).findViewById(R.id.tvPlayerName)).getText().toString())) {
            row++;
        }
        JobRun.tapRow(players, row, 0);
        JobRun.tap(picker.findViewById(R.id.btnDone));
        // The picker's result is handed back by hand so the calling screen shows and returns the
        // new player.
        shadowOf(screen).receiveResult(toPicker, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
    }

    /**
     * Match 77's scorecard opened for editing, as in the first test, with one over in the first innings: ball 0.1 of
     * Opener (striker) and Partner off Bowler 1, with these fields, then a plain four; returns the screen with that
     * innings open.
     */
    private static ScoreboardEditActivityKt openEdit(String ballFields) throws Exception {
        // Same load as the first test, but leaner: no ground, captains or result text, and a Hawks
        // squad of only 21 and 23.
        JobRun.reset();
        JobRun.signIn();
        JobRun.answer("scorecard/get-scorecard/77", "{\"match_id\":77,\"team_a\":{\"id\":1,\"name\":\"Falcons\",\"innings\":[" + inning(1, 1) + "]},"
                + "\"team_b\":{\"id\":2,\"name\":\"Hawks\",\"innings\":[" + inning(2, 2) + "]}}");
        // ballFields must begin with a comma because it is spliced straight after PLAYERS inside
        // ball 0.1; ball 0.2 is always a plain boundary four.
        JobRun.answer("postmatchedit/get-over-commentary/77/1/1", "[{\"over\":\"1\",\"bowler_data\":[{\"player_id\":21,\"team_id\":2,\"player_name\":\"Bowler 1\"}],"
                + "\"batsman_data\":[],\"balls\":[{\"ball\":\"0.1\",\"inning\":1,\"bowler_playerID\":21,\"bowler_name\":\"Bowler 1\"" + String.format(PLAYERS, "", 2)
                + ballFields + "},{\"ball\":\"0.2\",\"run\":4,\"is_boundry\":1,\"inning\":1}]}]");
        JobRun.answer("postmatchedit/get-over-commentary/77/2/2", "[]");
        JobRun.answer("postmatchedit/get-post-match-edit-data/77", "{\"tbl_MatchMaster\":[{\"pk_matchID\":77,\"fk_A_teamID\":1,\"fk_B_teamID\":2}],\"tbl_UserMaster\":["
                + player(11, "Opener", false) + "," + player(12, "Partner", false) + "," + player(21, "Bowler 1", false) + "," + player(23, "Keeper", false)
                + "],\"tbl_MatchPlayingSquad\":[" + player(21, "Bowler 1", true) + "," + player(23, "Keeper", true) + "]}");
        JobRun.answer("match/get-match-official/77", "[]");
        // Only Falcons' innings is passed in, since only the first innings is opened.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScoreboardEditActivityKt.class).putExtra("match_id", 77)
                .putExtra("match_inning", 1).putExtra("extra_match_innings", new ArrayList<>(List.of(new MatchInning(new JSONObject(inning(1, 1)), "Falcons"))))
                .putExtra("teamId_A", 1).putExtra("teamId_B", 2).putExtra("team_A", "Falcons").putExtra("team_B", "Hawks")
                .putExtra("extra_is_live", false).putExtra("extra_is_super_over", 0);
        PreferenceUtil.getInstance(RuntimeEnvironment.getApplication(), AppConstants.APP_PREF).putBoolean("keyEditScoreHelp", true);
        ScoreboardEditActivityKt edit = JobRun.launch(ScoreboardEditActivityKt.class, intent);
        JobRun.awaitAnswer("postmatchedit/get-post-match-edit-data/77");
        ShadowDialog.getLatestDialog().findViewById(R.id.btnAction).performClick();
        // The first innings is opened before returning, so callers can reach its ball rows
        // straight away.
        JobRun.tap(edit.findViewById(R.id.lay1stInn));
        return edit;
    }

    /** Taps ball 0.1 in the open innings of the edit screen and opens the ball's screen that it starts. */
    private static <A extends Activity> A openFirstBall(ScoreboardEditActivityKt edit, Class<A> screen) throws InterruptedException {
        // The class is the caller's choice because a ball with a dismissal opens
        // EditBallOutActivity, and any other ball opens EditBallActivity.
        JobRun.tapRow(((RecyclerView) edit.findViewById(R.id.recycle1stInn)).getChildAt(0).findViewById(R.id.recycleBalls), 0, 0);
        return JobRun.launch(screen, MatchScoreCardActivityTest.parcelled(shadowOf(edit).getNextStartedActivity()));
    }

    /** Tapping Partner and then Opener again as the striker of ball 0.1 sends the ball back with Opener on strike. */
    @Test
    public void strikerPickedBackStaysTheStriker() throws Exception {
        // With run 1 and no dismissal, ball 0.1 opens the plain ball screen.
        EditBallActivity ballScreen = openFirstBall(openEdit(",\"run\":1"), EditBallActivity.class);
        scrollAndTap(ballScreen, R.id.viewBatsman2);
        scrollAndTap(ballScreen, R.id.viewBatsman1);
        JobRun.tap(ballScreen.findViewById(R.id.btnDone));
        OverBall edited = shadowOf(ballScreen).getResultIntent().getParcelableExtra("extra_ball_statistics");
        // After the second tap the pair is back as it came, 11 on strike and 12 off it, and the
        // name shown for the striker is Opener again.
        assertEquals(List.of(11, 12, "Opener"), List.of(edited.getSbPlayerID(), edited.getNsbPlayerID(), edited.getBatsmanName()));
    }

    /** The wagon wheel of a ball stored with no direction opens for editing, and Cancel hands the ball back with none. */
    @Test
    public void wagonWheelOfABallWithoutDirectionOpens() throws Exception {
        // Both wagon fields come as JSON null.
        EditBallActivity ballScreen = openFirstBall(openEdit(",\"run\":1,\"wagon_degrees\":null,\"wagon_percentage\":null"), EditBallActivity.class);
        scrollAndTap(ballScreen, R.id.ivWagonWheel);
        WagonWheelActivityKt wagon = JobRun.launch(WagonWheelActivityKt.class, MatchScoreCardActivityTest.parcelled(shadowOf(ballScreen).getNextStartedActivity()));
        JobRun.tap(wagon.findViewById(R.id.btnCancel));
        assertEquals(Activity.RESULT_OK, shadowOf(wagon).getResultCode());
        // The default of -1 proves that the angle is present in the result and is 0.0.
        assertEquals(0.0, shadowOf(wagon).getResultIntent().getDoubleExtra("extra_wagon_angle", -1), 0.0);
    }

    /** A ball whose dismissal type comes as null shows its runs in the over, as a ball with no wicket does. */
    @Test
    public void ballWithNullDismissalShowsItsRuns() throws Exception {
        ScoreboardEditActivityKt edit = openEdit(",\"run\":3,\"dismiss_type_id\":null");
        RecyclerView balls = ((RecyclerView) edit.findViewById(R.id.recycle1stInn)).getChildAt(0).findViewById(R.id.recycleBalls);
        // The null dismissal leaves ball 0.1 showing its 3 runs, just as ball 0.2 shows its 4.
        assertEquals(List.of("3", "4"), List.of(((TextView) balls.getChildAt(0).findViewById(R.id.tvBallText)).getText().toString(),
                ((TextView) balls.getChildAt(1).findViewById(R.id.tvBallText)).getText().toString()));
    }

    /** A run out off a no-ball keeps the batter's 2 runs as his when its fielder is changed. */
    @Test
    public void noBallRunOutKeepsTheBattersRunsWhenItsFielderChanges() throws Exception {
        // Dismiss type 6 is stored as "Run out" so the out screen can name ball 0.1's dismissal.
        ContentValues runOut = new ContentValues();
        runOut.put(NorviRexContract.DismissType.C_PK_DISMISSTYPEID, 6);
        runOut.put(NorviRexContract.DismissType.C_TYPE, "Run out");
        NorviRex.getApp().getDatabase().insert(NorviRexContract.DismissType.TABLE, runOut);
        // Run 2 on a ball of extra_type_id 2 coded NB, with dismissal 6 of player 11 and first
        // fielder 21.
        EditBallOutActivity outScreen = openFirstBall(openEdit(",\"run\":2,\"extra_type_id\":2,\"extra_type_code\":\"NB\",\"dismiss_type_id\":6,"
                + "\"dismiss_player_id\":11,\"dap1_player_id\":21"), EditBallOutActivity.class);
        pickPlayer(outScreen, R.id.cardFielder1, "Keeper");
        JobRun.tap(outScreen.findViewById(R.id.btnDone));
        OverBall edited = shadowOf(outScreen).getResultIntent().getParcelableExtra("extra_ball_statistics");
        // The 2 runs stay as the batter's, with no extra runs, the extra type stays 2, and the
        // fielder becomes Keeper, 23.
        assertEquals(List.of(2, 0, 2, 23), List.of(edited.getRun(), edited.getExtraRun(), edited.getExtraTypeId(), edited.getDap1Player()));
    }

    /**
     * The change-log screen shows the answer's message with each change's title and detail, and
     * its Done button starts ScoreBoardActivity for the same match.
     */
    @Test
    public void changeLogListsTheChangesAndDoneOpensTheScoreboard() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        JobRun.answer("scorecard/get-edit-match-change-log/77", "{\"message\":\"Two changes were made\",\"change\":["
                + "{\"title\":\"Ball 0.1\",\"detail\":\"Runs changed from 1 to 2\"},{\"title\":\"Ball 3.4\",\"detail\":\"Bowler changed to Ravi\"}]}");
        EditMatchScorecardNotificationActivity log = JobRun.launch(EditMatchScorecardNotificationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EditMatchScorecardNotificationActivity.class).putExtra("match_id", 77));
        JobRun.awaitAnswer("scorecard/get-edit-match-change-log/77");
        assertTrue(JobRun.texts(log).toString(), JobRun.texts(log).containsAll(List.of("Two changes were made", "Ball 0.1", "Runs changed from 1 to 2",
                "Ball 3.4", "Bowler changed to Ravi")));

        // The default of 0 in getIntExtra makes the 77 check prove the id was passed on.
        JobRun.tap(log.findViewById(R.id.btnDone));
        Intent board = shadowOf(log).getNextStartedActivity();
        assertEquals(ScoreBoardActivity.class.getName(), board.getComponent().getClassName());
        assertEquals(77, board.getIntExtra("match_id", 0));
    }

    /**
     * Falcons' first innings, rebuilt after an edit: Opener out on 0.2 after 1 and 4, Third out on 0.5 after 2, 6 and 1,
     * with 3 penalty runs for Falcons at 0.3 and 5 for Hawks (the fielding side) at 0.4, and 2 negative runs for Falcons
     * at 0.1 and 4 for Hawks at 0.3: the wickets fall at 3 and 15.
     */
    @Test
    public void fallOfWicketScoresCountThePenaltyAndNegativeRuns() throws Exception {
        JobRun.reset();
        // Each row holds ball, runs, striker and an out flag: Opener (11) is out on 0.2 and player
        // 13 on 0.5.
        String[][] balls = {{"0.1", "1", "11", "0"}, {"0.2", "4", "11", "1"}, {"0.3", "2", "13", "0"}, {"0.4", "6", "13", "0"}, {"0.5", "1", "13", "1"}};
        for (String[] row : balls) {
            BallStatistics ball = new BallStatistics();
            ball.setFkMatchId(77);
            ball.setFkTeamId(1);
            ball.setInning(1);
            ball.setBall(row[0]);
            ball.setRun(Integer.parseInt(row[1]));
            ball.setIsCountBall(1);
            ball.setFkSbPlayerId(Integer.parseInt(row[2]));
            ball.setFkNsbPlayerId(12);
            ball.setIsOut(Integer.parseInt(row[3]));
            // A dismissed ball names its striker as the out player; any other ball uses 0.
            ball.setFkDismissPlayerID(ball.getIsOut() == 1 ? ball.getFkSbPlayerId() : 0);
            NorviRex.getApp().getDatabase().insertBall(ball);
        }
        // Notes of type 11 carry penaltyRun and those of type 18 carry negativeRun, each for the
        // team given in its data.
        note(11, "{\"ball\":\"0.3\",\"teamId\":1,\"penaltyRun\":3}");
        note(11, "{\"ball\":\"0.4\",\"teamId\":2,\"penaltyRun\":5}");
        note(18, "{\"ball\":\"0.1\",\"teamId\":1,\"negativeRun\":2}");
        note(18, "{\"ball\":\"0.3\",\"teamId\":2,\"negativeRun\":4}");
        new ScoreboardGenerateManager(77, 2, false, 1).processFallOfWicket(77, 1);
        // First wicket: 1 + 4 − 2 = 3. Second wicket: the balls sum to 14, and 14 + 3 − 2 = 15.
        // Both totals hold only if Falcons' 3 and −2 count and Hawks' 5 and −4 do not.
        assertEquals(List.of(3, 15), NorviRex.getApp().getDatabase().getInningWicket(1, 77, 1).stream().map(InningBowlingDetail::getTotalRun).toList());
    }

    /** Opener's 4, 1, 0, 0 and 2, 0 over two overs, rebuilt after an edit, give a strike rate of 116.67 and a run rate of 3.5 after the second over. */
    @Test
    public void rebuiltStrikeAndRunRatesKeepTheirFractions() throws Exception {
        JobRun.reset();
        // Each row holds ball, runs and current over, with four balls in over 1 and two in over 2,
        // all faced by player 11.
        String[][] balls = {{"0.1", "4", "1"}, {"0.2", "1", "1"}, {"0.3", "0", "1"}, {"0.4", "0", "1"}, {"1.1", "2", "2"}, {"1.2", "0", "2"}};
        for (String[] row : balls) {
            BallStatistics ball = new BallStatistics();
            ball.setFkMatchId(77);
            ball.setFkTeamId(1);
            ball.setInning(1);
            ball.setBall(row[0]);
            ball.setRun(Integer.parseInt(row[1]));
            ball.setCurrentOver(Integer.parseInt(row[2]));
            ball.setIsCountBall(1);
            ball.setFkSbPlayerId(11);
            ball.setFkNsbPlayerId(12);
            NorviRex.getApp().getDatabase().insertBall(ball);
        }
        ScoreboardGenerateManager manager = new ScoreboardGenerateManager(77, 2, false, 1);
        // Batting rows are rebuilt before the over summaries, and both are then read back through
        // their sync data.
        manager.processMatchPlayerBat(77, 1);
        manager.processMatchOverSummary(77, 1);
        JSONObject opener = NorviRex.getApp().getDatabase().getSyncDataOfMatchPlayerBat(77, 1).getJSONObject(0);
        // 7 runs from 6 balls gives 7 / 6 × 100 = 116.666…, checked as 116.67 within 0.001.
        assertEquals(116.67, opener.getDouble(NorviRexContract.MatchPlayerBat.C_SR), 0.001);
        // Row 1 is the second over: 7 runs in 2 overs gives "3.5".
        assertEquals("3.5", NorviRex.getApp().getDatabase().getSyncDataOfOverSummary(77, 1).getJSONObject(1).getString(NorviRexContract.MatchOverSummary.C_RUNRATE));
    }

    /** Stores a note of the given type on Falcons' first innings of match 77. */
    private static void note(int type, String data) {
        // Every note is for match 77, inning 1; only the type and the JSON data vary.
        ContentValues note = new ContentValues();
        note.put(NorviRexContract.MatchNote.C_FK_MATCHID, 77);
        note.put(NorviRexContract.MatchNote.C_INNING, 1);
        note.put(NorviRexContract.MatchNote.C_FK_MATCH_NOTE_TYPEID, type);
        note.put(NorviRexContract.MatchNote.C_DATA, data);
        NorviRex.getApp().getDatabase().insert(NorviRexContract.MatchNote.TABLE, note);
    }

    /** An over summary written out with no score is read back with its run rate and summary. */
    @Test
    public void overSummaryWithoutAScoreIsReadBackWhole() {
        MatchOverSummary summary = new MatchOverSummary();
        summary.setRunRate("6.50");
        summary.setSummaryData("{\"runs\":13}");
        // The summary is built with no score, written to JSON and parsed back.
        MatchOverSummary back = new MatchOverSummary(summary.toJSON());
        // The score comes back null while the run rate and summary text keep their exact strings.
        assertEquals(Arrays.asList(null, "6.50", "{\"runs\":13}"), Arrays.asList(back.getScore(), back.getRunRate(), back.getSummaryData()));
    }
}
