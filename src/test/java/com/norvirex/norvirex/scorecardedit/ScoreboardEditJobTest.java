package com.norvirex.norvirex.scorecardedit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.norvirex.JobRun;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.database.NorviRexDbOperations;
import com.norvirex.norvirex.model.BallStatistics;
import com.norvirex.norvirex.model.MatchInning;
import com.norvirex.norvirex.model.OverBall;
import com.norvirex.norvirex.model.PlayerBattingInfo;
import com.norvirex.norvirex.scorecard.ScoreBoardActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Job 46: a finished match's scorecard is edited ball by ball and published, its batting rows are rebuilt, and its
 * change log is reviewed.
 */
@RunWith(RobolectricTestRunner.class)
public class ScoreboardEditJobTest {

    private static final String OVERS = "[{\"over\":\"1\",\"bowler_data\":[{\"player_id\":21,\"team_id\":%2$d,\"player_name\":\"Bowler %1$s\"}],"
            + "\"batsman_data\":[{\"player_id\":11,\"player_name\":\"Opener %1$s\"}],\"balls\":[{\"ball\":\"0.1\",\"run\":1,\"inning\":%1$s},{\"ball\":\"0.2\",\"run\":4,\"is_boundry\":1,\"inning\":%1$s}]},"
            + "{\"over\":\"2\",\"bowler_data\":[{\"player_id\":22,\"player_name\":\"Second %1$s\"}],\"batsman_data\":[],\"balls\":[{\"ball\":\"1.1\",\"run\":0,\"inning\":%1$s}]}]";

    private static String inning(int team, int inning) {
        return "{\"team_id\":" + team + ",\"inning\":" + inning + ",\"summary\":{\"score\":\"" + (140 + inning) + "/6\",\"over\":\"(20.0)\"}}";
    }

    @Test
    public void ballIsEditedPreviewedAndPublished() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        JobRun.answer("scorecard/get-scorecard/77", "{\"match_id\":77,\"ground_name\":\"Oval\",\"city_name\":\"Pune\",\"ball_type\":\"Leather\","
                + "\"team_a\":{\"id\":1,\"name\":\"Falcons\",\"innings\":[" + inning(1, 1) + "],\"captain_info\":{\"player_id\":5,\"player_name\":\"Kiran\"}},"
                + "\"team_b\":{\"id\":2,\"name\":\"Hawks\",\"innings\":[" + inning(2, 2) + "],\"captain_info\":{\"player_id\":6,\"player_name\":\"Ravi\"}}}");
        JobRun.answer("postmatchedit/get-over-commentary/77/1/1", String.format(OVERS, "1", 2));
        JobRun.answer("postmatchedit/get-over-commentary/77/2/2", String.format(OVERS, "2", 1));
        JobRun.answer("postmatchedit/get-post-match-edit-data/77", "{\"tbl_MatchMaster\":[{\"pk_matchID\":77,\"winBy\":\"3 runs\",\"fk_A_teamID\":1,\"fk_B_teamID\":2}]}");
        JobRun.answer("match/get-match-official/77", "[{\"player_id\":31,\"name\":\"Umpire One\"},{\"player_id\":32,\"name\":\"Umpire Two\"}]");
        JobRun.answer("postmatchedit/post-match-edit-sync", "{\"message\":\"Scorecard updated\"}");
        ArrayList<MatchInning> innings = new ArrayList<>(List.of(new MatchInning(new JSONObject(inning(2, 2)), "Hawks"),
                new MatchInning(new JSONObject(inning(1, 1)), "Falcons")));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScoreboardEditActivityKt.class).putExtra("match_id", 77)
                .putExtra("match_inning", 1).putExtra("extra_match_result", "Falcons won by 3 runs").putExtra("extra_match_innings", innings)
                .putExtra("teamId_A", 1).putExtra("teamId_B", 2).putExtra("team_A", "Falcons").putExtra("team_B", "Hawks")
                .putExtra("extra_is_live", false).putExtra("extra_is_super_over", 0);
        PreferenceUtil.getInstance(RuntimeEnvironment.getApplication(), AppConstants.APP_PREF).putBoolean("keyEditScoreHelp", true);
        ScoreboardEditActivityKt edit = JobRun.launch(ScoreboardEditActivityKt.class, intent);
        JobRun.awaitAnswer("postmatchedit/get-post-match-edit-data/77");
        ShadowDialog.getLatestDialog().findViewById(R.id.btnAction).performClick();

        JobRun.tap(edit.findViewById(R.id.lay1stInn));
        RecyclerView overs = edit.findViewById(R.id.recycle1stInn);
        List<String> texts = JobRun.texts(edit);
        assertTrue(texts.toString(), overs.isShown() && overs.getHeight() > 0 && texts.containsAll(List.of("Falcons won by 3 runs", "Falcons", "141/6", "Ov 1", "Bowler 1", "Ov 2", "Second 1", "Hawks")));

        JobRun.tapRow(overs.getChildAt(0).findViewById(R.id.recycleBalls), 0, 0);
        Intent editBall = shadowOf(edit).getNextStartedActivity();
        assertEquals(EditBallActivity.class.getName(), editBall.getComponent().getClassName());
        assertEquals("0.1", ((OverBall) editBall.getParcelableExtra("extra_ball_statistics")).getBall());
        OverBall edited = new OverBall();
        edited.setBall("0.1");
        edited.setRun(2);
        edited.setInning(1);
        shadowOf(edit).receiveResult(editBall, Activity.RESULT_OK, new Intent(editBall).putExtra("extra_ball_statistics", edited));

        JobRun.await(() -> edit.findViewById(R.id.btnPublish).getHeight() > 0);
        JobRun.tap(edit.findViewById(R.id.btnPublish));
        JobRun.await(() -> shadowOf(edit).peekNextStartedActivity() != null);
        Intent toPreview = shadowOf(edit).getNextStartedActivity();
        PreviewScoreboardActivity preview = JobRun.launch(PreviewScoreboardActivity.class, toPreview);
        assertTrue(JobRun.texts(preview).toString(), JobRun.texts(preview).containsAll(List.of("Ball 0.1", "Runs changed from 1 to 2")));
        JobRun.tap(preview.findViewById(R.id.btnPublish));
        assertEquals(Activity.RESULT_OK, shadowOf(preview).getResultCode());
        shadowOf(edit).receiveResult(toPreview, Activity.RESULT_OK, null);
        JobRun.awaitAnswer("postmatchedit/post-match-edit-sync");
        assertTrue(JobRun.posted().get(0)[2], JobRun.posted().get(0)[2].contains("\"match_id\":77") && JobRun.posted().get(0)[2].contains("Runs changed from 1 to 2"));
        assertTrue(edit.isFinishing());
    }

    /** The scorecard rebuilt after an edited ball keeps one batting row per batter, with the runs of the edited balls. */
    @Test
    public void editedBallLeavesOneRowPerBatter() throws Exception {
        NorviRexDbOperations database = NorviRex.getApp().getDatabase();
        for (int player : new int[]{11, 12}) {
            PlayerBattingInfo old = new PlayerBattingInfo();
            old.setFkMatchId(77);
            old.setFkTeamId(1);
            old.setInning(1);
            old.setFkPlayerId(player);
            old.setRunScored(player == 11 ? 5 : 0);
            database.insertPlayerBatInfo(old);
        }
        for (int run : new int[]{2, 4}) { // the first ball edited from 1 to 2 runs
            BallStatistics ball = new BallStatistics();
            ball.setFkMatchId(77);
            ball.setFkTeamId(1);
            ball.setInning(1);
            ball.setFkSbPlayerId(11);
            ball.setFkNsbPlayerId(12);
            ball.setRun(run);
            ball.setIsCountBall(1);
            database.insertBall(ball);
        }

        new ScoreboardGenerateManager(77, 2, false, 1).processMatchPlayerBat(77, 1);
        List<PlayerBattingInfo> rows = database.getOldMatchPlayerBatData(77, 1);
        assertEquals(2, rows.size());
        assertEquals(List.of(11, 12), List.of(rows.get(0).getFkPlayerId(), rows.get(1).getFkPlayerId()));
        assertEquals(6, rows.get(0).getRunScored());
        assertEquals(2, rows.get(0).getBallFaced());
    }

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

        JobRun.tap(log.findViewById(R.id.btnDone));
        Intent board = shadowOf(log).getNextStartedActivity();
        assertEquals(ScoreBoardActivity.class.getName(), board.getComponent().getClassName());
        assertEquals(77, board.getIntExtra("match_id", 0));
    }
}
