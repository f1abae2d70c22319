/*
 * Drives MatchScoreCardActivity under Robolectric against the app's local database and reads the
 * effects back from NorviRex.database. freshInnings seeds a match, two eleven-player squads, both
 * teams' zeroed score rows and the openers' and bowler's info rows, then packs them into the
 * launch intent. Every test starts with JobRun.reset and signIn, usually through openScoring, and
 * then taps scoring buttons, waits with JobRun.settle or await, and asserts on totals, overs,
 * player rows and the striker. Intents the screen starts are copied through parcelled before the
 * next screen is launched, and results come back through receiveResult. The activity's static
 * fields, such as match, batsmanA/B and battingTeamMatchDetail, are shared between the screen and
 * the asserts.
 */
package com.norvirex.norvirex.scorecard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Parcel;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.PreferenceUtil;

import com.norvirex.norvirex.JobRun;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.database.NorviRexContract;
import com.norvirex.norvirex.model.BallByBallSuperOver;
import com.norvirex.norvirex.model.BallTypeText;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.MatchScore;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.PlayerBattingInfo;
import com.norvirex.norvirex.model.PlayerBowlingInfo;
import com.norvirex.norvirex.model.Team;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Ball-by-ball scoring: the scorer taps a run and the local database records the ball, the
 * batter's runs and the team total, with the strike changing on odd runs.
 */
@RunWith(RobolectricTestRunner.class)
public class MatchScoreCardActivityTest {

    /**
     * These ids tie together the database rows, the intent extras and the canned server paths
     * built from MATCH. Player ids are derived from them: batting side 201..211, bowling side
     * 301..311.
     */
    public static final int MATCH = 7001;
    public static final int BAT_TEAM = 11;
    static final int BOWL_TEAM = 22;

    /** The scoring screen as StartInningsActivity opens it, after it stored the opening players. */
    public static Intent freshInnings() {
        // The Bluetooth scoreboard service is not running, so binding to it (flags 0) connects nothing.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).declareComponentUnbindable(
                new ComponentName(RuntimeEnvironment.getApplication(), BluetoothService.class));
        // The team names reappear in asserted screen text, such as the all-out prompt and the
        // penalty screen's labels.
        Team teamA = new Team(BAT_TEAM, "Riverside XI");
        Team teamB = new Team(BOWL_TEAM, "Hilltop CC");
        // The Match that the database returns is what goes into the intent. Tests that need a
        // variant read it back from the extra, change it and put it back.
        Match match = NorviRex.database.insertNewMatch(MATCH, "Limited Overs", "TENNIS", "ROUGH", "2", 1, 0,
                "2026-12-14 10:00:00", 101, "2026-12-14 10:00:00", 1, teamA, teamB, 0, 0, 1, 0, 6, 0, 1, 0);
        // With first 200 and 300, the opening batters 201 and 202 and the bowler 301 chosen below
        // are all members of the stored squads.
        squad(BAT_TEAM, 200);
        squad(BOWL_TEAM, 300);
        // Both sides start from all-zero score rows with overs "0.0", the baseline that later
        // totals such as 1, 4 or 12 are measured from.
        MatchScore bat = NorviRex.database.insertMatchScore(new MatchScore(0, MATCH, BAT_TEAM, 1, 0, 0, 0, 0, 0, 0, 0, 0, "0.0"));
        MatchScore bowl = NorviRex.database.insertMatchScore(new MatchScore(0, MATCH, BOWL_TEAM, 2, 0, 0, 0, 0, 0, 0, 0, 0, "0.0"));
        // These extras carry the keys the scoring screen reads. The striker gets status "SB" at
        // position 1 and the non-striker "NSB" at position 2, so strike starts with 201.
        return new Intent()
                .putExtra("match", match)
                .putExtra("striker", batter(201, "Ravi Nair", "SB", 1))
                .putExtra("non_striker", batter(202, "Kiran Das", "NSB", 2))
                .putExtra("select_bowler", bowler(301, "Omar Sheikh"))
                .putExtra("team_A", teamA)
                .putExtra("team_B", teamB)
                .putExtra("bat_match_detail", bat)
                .putExtra("bowl_match_detail", bowl);
    }

    /** The playing eleven StartMatchActivityNew stores, as squad rows and as users: ids first+1 .. first+11. */
    static void squad(int teamId, int first) {
        // The bounds are inclusive, giving eleven ids; for example, first 300 yields 301..311.
        for (int id = first + 1; id <= first + 11; id++) {
            ContentValues row = new ContentValues();
            row.put(NorviRexContract.MatchPlayingSquad.C_FK_MATCHID, MATCH);
            row.put(NorviRexContract.MatchPlayingSquad.C_FK_TEAMID, teamId);
            row.put(NorviRexContract.MatchPlayingSquad.C_FK_PLAYERID, id);
            row.put(NorviRexContract.MatchPlayingSquad.C_PLAYER_NAME, "Player " + id);
            row.put(NorviRexContract.MatchPlayingSquad.C_ISCAPTAIN, 0);
            // Only the first id of each side is flagged as wicketkeeper and as active
            // wicketkeeper; every other flag and the bye total start at 0.
            row.put(NorviRexContract.MatchPlayingSquad.C_ISWICKETKEEPER, id == first + 1 ? 1 : 0);
            row.put(NorviRexContract.MatchPlayingSquad.C_ISSUBSTITUTE, 0);
            row.put(NorviRexContract.MatchPlayingSquad.C_IS_ACTIVE_WICKETKEEPER, id == first + 1 ? 1 : 0);
            row.put(NorviRexContract.MatchPlayingSquad.C_TOTAL_BYERUN, 0);
            row.put(NorviRexContract.MatchPlayingSquad.C_IS_IMPACT_PLAYEROUT, 0);
            row.put(NorviRexContract.MatchPlayingSquad.C_IS_IMPACT_PLAYERIN, 0);
            row.put(NorviRexContract.MatchPlayingSquad.C_IS_IMPACT_SUBSTITUTE, 0);
            // Each player is written twice, once as a squad row and once as a user row with the
            // same id, so the player can be found by squad lookups and by user lookups.
            NorviRex.database.insertPlayingSquad(NorviRexContract.MatchPlayingSquad.TABLE, row);
            NorviRex.database.insert(NorviRexContract.UserMaster.TABLE, new Player(id, "Player " + id).getContentValue());
        }
    }

    /**
     * Builds an inning-1 batting row for the batting side, stores it, and attaches it to a new
     * Player.
     */
    static Player batter(int id, String name, String status, int position) {
        Player player = new Player(id, name);
        PlayerBattingInfo info = new PlayerBattingInfo();
        info.setStatus(status);
        info.setOutOther("");
        info.setFkTeamId(BAT_TEAM);
        info.setFkMatchId(MATCH);
        info.setFkPlayerId(id);
        info.setInning(1);
        info.setPosition(position);
        // The info returned by insertPlayerBatInfo, not the local object, is attached to the
        // player that goes into the intent.
        player.setBattingInfo(NorviRex.database.insertPlayerBatInfo(info));
        return player;
    }

    /**
     * Builds the bowler's inning-1 row for the bowling side, starting at overs "0" and 0 runs.
     * sixBallsCompleteTheBowlersOver later reads this same row back as overs "1" and 12 runs.
     */
    static Player bowler(int id, String name) {
        Player player = new Player(id, name);
        PlayerBowlingInfo info = new PlayerBowlingInfo();
        info.setFkTeamId(BOWL_TEAM);
        info.setFkMatchId(MATCH);
        info.setFkPlayerId(id);
        info.setOvers("0");
        info.setRun(0);
        info.setInning(1);
        player.setBowlingInfo(NorviRex.database.insertPlayerBowlInfo(info));
        return player;
    }

    @Test
    public void aSingleIsRecordedAndChangesStrike() throws Exception {
        // Opens the screen on a fresh innings with 201 on strike.
        MatchScoreCardActivity activity = openScoring();

        activity.findViewById(R.id.btnOne).performClick();
        JobRun.settle(500);

        // One run shows up three ways: as the team total, as the striker's runs, and as one legal
        // ball, "0.1" overs.
        assertEquals(1, NorviRex.database.getMatchScore(MATCH, BAT_TEAM).getTotalRun());
        assertEquals(1, NorviRex.database.getPlayerBatInfo(MATCH, BAT_TEAM, 201, 1).getRunScored());
        assertEquals("0.1", NorviRex.database.getMatchScore(MATCH, BAT_TEAM).getOversPlayed());
        // A single is an odd run, so the strike passes from 201 to 202.
        assertEquals(202, strikerId());
    }

    /** Before the first ball the scoring screen says who won the toss and what they chose, in one phrase. */
    @Test
    public void theTossLineReadsOnce() throws Exception {
        MatchScoreCardActivity activity = openScoring();
        // tvTarget carries the toss phrase while no ball has been bowled.
        String toss = ((TextView) activity.findViewById(R.id.tvTarget)).getText().toString();
        // Either choice passes, because the test pins only the ending of the phrase; the first
        // argument puts the actual text into the failure message.
        assertTrue(toss, toss.endsWith(" won the toss and opted to bat") || toss.endsWith(" won the toss and opted to field"));
    }

    /** The scorer opens the screen and closes the streaming help over it. */
    public static MatchScoreCardActivity openScoring() throws Exception {
        // Every test begins from JobRun.reset and signIn before launching the screen.
        JobRun.reset();
        JobRun.signIn();
        MatchScoreCardActivity activity = JobRun.launch(MatchScoreCardActivity.class, freshInnings());
        // Clicking ivClose dismisses the help shown over the screen, before the caller starts
        // tapping scoring buttons.
        activity.ivClose.performClick();
        return activity;
    }

    /** The intent as another screen receives it on a phone: a copy made through a Parcel. */
    public static Intent parcelled(Intent intent) {
        // The Parcel comes from the system pool, and the finally block returns it even when
        // unparcelling throws.
        Parcel parcel = Parcel.obtain();
        try {
            intent.writeToParcel(parcel, 0);
            // Writing left the read position at the end, so it is rewound to 0 before
            // createFromParcel reads the copy back.
            parcel.setDataPosition(0);
            Intent copy = Intent.CREATOR.createFromParcel(parcel);
            // The extras hold the app's own Parcelable types, such as Match and Player. Giving the
            // copy this class loader lets them be rebuilt when a screen reads them.
            copy.setExtrasClassLoader(MatchScoreCardActivityTest.class.getClassLoader());
            return copy;
        } finally {
            parcel.recycle();
        }
    }

    /**
     * Reads the screen's static batsmen. If batsmanA's batting info is not marked as striker,
     * batsmanB is taken to be on strike; for example, after one single A (201) is not striker, so
     * the result is 202.
     */
    static int strikerId() {
        return (MatchScoreCardActivity.batsmanA.getBattingInfo().isStriker()
                ? MatchScoreCardActivity.batsmanA : MatchScoreCardActivity.batsmanB).getPkPlayerId();
    }

    @Test
    public void aFourGoesThroughTheWagonWheelAndKeepsStrike() throws Exception {
        // Opens the screen on a fresh innings with 201 on strike.
        MatchScoreCardActivity activity = openScoring();

        activity.findViewById(R.id.btnFour).performClick();
        // Tapping four records nothing yet; it first starts the wagon-wheel screen to capture
        // where the shot went.
        Intent wagon = shadowOf(activity).getNextStartedActivity();
        assertEquals(WagonWheelActivityKt.class.getName(), wagon.getComponent().getClassName());
        // The result is a parcelled copy of the launch intent with an angle of 40.0 and a
        // percentage of 90.0 added, so it carries what the wagon screen was given plus the shot's
        // position.
        shadowOf(activity).receiveResult(wagon, Activity.RESULT_OK, parcelled(wagon)
                .putExtra("extra_wagon_angle", 40.0).putExtra("extra_wagon_percentage", 90.0));
        JobRun.settle(300);

        MatchScore score = NorviRex.database.getMatchScore(MATCH, BAT_TEAM);
        // Four runs on one legal ball give 4 and "0.1", and the four is counted in 201's fours.
        assertEquals(4, score.getTotalRun());
        assertEquals("0.1", score.getOversPlayed());
        assertEquals(1, NorviRex.database.getPlayerBatInfo(MATCH, BAT_TEAM, 201, 1).getRn4s());
        // Four is an even run, so 201 keeps the strike.
        assertEquals(201, strikerId());
    }

    /** In a super over, each undo gives the strike to the batter who faced the undone ball: after a single and a two, 202 then 201. */
    @Test
    public void undoingInASuperOverGivesTheStrikeBack() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        Intent intent = freshInnings();
        // The match is read back out of the intent, flagged as a super over, and put back under
        // the same "match" key before launch.
        Match superOver = intent.getParcelableExtra("match");
        superOver.setIsSuperOver(1);
        MatchScoreCardActivity activity = JobRun.launch(MatchScoreCardActivity.class, intent.putExtra("match", superOver));
        activity.ivClose.performClick();
        // After the single, 202 is on strike; the two is then faced by 202 and keeps it there.
        for (int run : new int[] {R.id.btnOne, R.id.btnTwo}) {
            activity.findViewById(run).performClick();
            JobRun.settle(1100);
        }
        // Undos run newest first. Undoing the two, faced by 202, leaves 202 on strike; undoing the
        // single, faced by 201, returns the strike to 201.
        for (int striker : new int[] {202, 201}) {
            activity.btnUndo.performClick();
            // btnAction on the latest dialog is the confirm button of the undo prompt.
            ShadowDialog.getLatestDialog().findViewById(R.id.btnAction).performClick();
            JobRun.settle(500);
            assertEquals(striker, strikerId());
        }
    }

    /** Undoing a single that changed the strike gives it back, with the runs; the next ball is that batter's. */
    @Test
    public void undoingASingleGivesTheStrikeBack() throws Exception {
        MatchScoreCardActivity activity = openScoring();
        // Traced: the first 1 is scored by 201, so the strike goes to 202; the 2 is scored by 202,
        // who keeps it; the last 1 is scored by 202, so the strike returns to 201. That makes a
        // total of 4, with 201 on 1 run and 202 on 3.
        for (int run : new int[] {R.id.btnOne, R.id.btnTwo, R.id.btnOne}) {
            activity.findViewById(run).performClick();
            JobRun.settle(1100);
        }
        assertEquals(201, strikerId());

        activity.btnUndo.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnAction).performClick();
        JobRun.settle(500);
        // Undoing 202's last single takes the total from 4 to 3 and leaves 201 on 1 run. The
        // strike goes back to 202, who faced that ball.
        assertEquals(3, NorviRex.database.getMatchScore(MATCH, BAT_TEAM).getTotalRun());
        assertEquals(1, NorviRex.database.getPlayerBatInfo(MATCH, BAT_TEAM, 201, 1).getRunScored());
        assertEquals(202, strikerId());

        // The next ball is 202's: 2 runs from before the undo plus this two makes 4, while 201
        // stays on 1.
        activity.findViewById(R.id.btnTwo).performClick();
        JobRun.settle(500);
        assertEquals(4, NorviRex.database.getPlayerBatInfo(MATCH, BAT_TEAM, 202, 1).getRunScored());
        assertEquals(1, NorviRex.database.getPlayerBatInfo(MATCH, BAT_TEAM, 201, 1).getRunScored());
    }

    /** In a two-innings match, back after an undo with the batting side all out offers to end the innings. */
    @Test
    public void backAfterAnUndoInATwoInningsMatchOffersToEndTheInnings() throws Exception {
        MatchScoreCardActivity activity = openScoring();
        // The inning is set straight on the screen's static match, so the back handler sees a
        // two-innings match in its second inning.
        MatchScoreCardActivity.match.setInning(2);
        activity.findViewById(R.id.btnOne).performClick();
        JobRun.settle(1100);
        activity.btnUndo.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnAction).performClick();
        JobRun.settle(500);
        // The all-out state is forced by setting 10 wickets on the static batting-side detail
        // after the undo, in place of bowling ten wickets.
        MatchScoreCardActivity.battingTeamMatchDetail.setTotalWicket(10);

        activity.onBackPressed();
        JobRun.settle(300);

        List<String> texts = new ArrayList<>();
        // JobRun.collect gathers the texts from the dialog's view tree into the list, so the
        // prompt can be matched as a whole string.
        JobRun.collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), texts);
        assertTrue(texts.toString(), texts.contains("Riverside XI is all out. Do you want to end this innings?"));
    }

    /**
     * On the scorer's media screen, a photo tapped on a phone is shared once its download has
     * finished, not before.
     */
    @Test
    public void aMatchPhotoIsSharedOnceDownloaded() throws Exception {
        MatchScoreCardActivity activity = openScoring();
        // The media endpoint for this match is answered with two photos, so the share list gets
        // two rows.
        JobRun.answer("match/get-match-media/" + MATCH, "[{\"media_id\":1,\"media\":\"https://media.example/1.jpg\",\"is_photo\":1},"
                + "{\"media_id\":2,\"media\":\"https://media.example/2.jpg\",\"is_photo\":1}]");
        // Build's fingerprint is set to a phone's in place of the Robolectric default, since the
        // case covered is sharing from a phone.
        ShadowBuild.setFingerprint("google/oriole/oriole:15/AP3A/1:user/release-keys");
        activity.onNavigationItemSelected(new RoboMenuItem(R.id.navTakeMediaOftheMatch));
        // The share screen is launched from a parcelled copy of the intent that the drawer item
        // started.
        ShareMediaActivity share = JobRun.launch(ShareMediaActivity.class, parcelled(shadowOf(activity).getNextStartedActivity()));
        RecyclerView media = share.findViewById(R.id.rvTeams);
        // Waits until both photo rows are laid out before tapping one.
        JobRun.await(() -> media.getChildCount() == 2);

        JobRun.tapRow(media, 1, 0);
        // Right after the tap nothing has been started, because the share waits for the download.
        assertNull(shadowOf(share).getNextStartedActivity());
        // The query returns the download request that the tap queued with DownloadManager, and
        // moveToNext proves there is one.
        Cursor queued = share.getSystemService(DownloadManager.class).query(new DownloadManager.Query());
        assertTrue(queued.moveToNext());
        // The completion broadcast carries the queued download's own id, so the screen can match
        // it to the tapped photo.
        share.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, queued.getLong(queued.getColumnIndex(DownloadManager.COLUMN_ID))));
        JobRun.settle(100);

        // Once the download is complete, the share proceeds by starting a chooser intent.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(share).getNextStartedActivity().getAction());
    }

    @Test
    public void aWideAddsAnExtraRunWithoutCountingTheBall() throws Exception {
        // Opens the screen on a fresh innings with 201 on strike.
        MatchScoreCardActivity activity = openScoring();

        activity.findViewById(R.id.btnWide).performClick();
        JobRun.settle(300);
        // The tag must match exactly, trailing space included, or findFragmentByTag returns null.
        DialogFragment wide = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("run_type_WIDE ");
        // The run choices lie side by side: WD + 0 to WD + 3 on the screen at once.
        RecyclerView runs = wide.getDialog().findViewById(R.id.recyclerviewRuns);
        // Waits until at least the first four run choices are laid out, so indices 0 to 3 exist.
        JobRun.await(() -> runs.getChildCount() >= 4);
        // Each choice must start at or after the previous one's right edge and end within the
        // list's width. A vertical list, or one overflowing the screen, fails here.
        for (int i = 1; i < 4; i++) {
            assertTrue(runs.getChildAt(i).getLeft() >= runs.getChildAt(i - 1).getRight() && runs.getChildAt(i).getRight() <= runs.getWidth());
        }
        // Row 2 is the "WD + 2" choice, which with the wide's own run makes the 3 runs asserted
        // below.
        JobRun.tapRow(runs, 2, 0);
        JobRun.settle(300);

        MatchScore score = NorviRex.database.getMatchScore(MATCH, BAT_TEAM);
        // All 3 runs count as extras, and the wide is not a legal ball: overs stay "0.0", 201's
        // balls faced stay 0, and 201 keeps the strike.
        assertEquals(3, score.getTotalRun());
        assertEquals(3, score.getTotalExtra());
        assertEquals("0.0", score.getOversPlayed());
        assertEquals(0, NorviRex.database.getPlayerBatInfo(MATCH, BAT_TEAM, 201, 1).getBallFaced());
        assertEquals(201, strikerId());
    }

    @Test
    public void sixBallsCompleteTheBowlersOver() throws Exception {
        // Opens the screen on a fresh innings with 301 bowling.
        MatchScoreCardActivity activity = openScoring();

        // Six legal twos make a full over: 6 × 2 = 12 runs.
        for (int i = 0; i < 6; i++) {
            activity.findViewById(R.id.btnTwo).performClick();
            JobRun.settle(1100);
        }

        MatchScore score = NorviRex.database.getMatchScore(MATCH, BAT_TEAM);
        assertEquals(12, score.getTotalRun());
        // A completed over reads "1", not "1.0", both in the team's overs and in bowler 301's row,
        // which also holds all 12 runs.
        assertEquals("1", score.getOversPlayed());
        assertEquals("1", NorviRex.database.getDataForPlayerBowlInfo(301, BOWL_TEAM, MATCH, 1).getOvers());
        assertEquals(12, NorviRex.database.getDataForPlayerBowlInfo(301, BOWL_TEAM, MATCH, 1).getRun());
        // Completing the over shows OverCompleteFragment under the tag "Dialog Fragment".
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("Dialog Fragment") instanceof OverCompleteFragment);
    }

    /** Force-ending an over after two balls closes it: 0.2 overs become 1. */
    @Test
    public void forceEndingAnOverMidwayClosesIt() throws Exception {
        MatchScoreCardActivity activity = openScoring();
        for (int i = 0; i < 2; i++) {
            activity.findViewById(R.id.btnTwo).performClick();
            JobRun.settle(1100);
        }

        // forceEndOver is called directly on the screen, not through a menu.
        activity.forceEndOver();
        JobRun.settle(1100);

        assertEquals("1", NorviRex.database.getMatchScore(MATCH, BAT_TEAM).getOversPlayed());
    }

    /** Tapping the non-striker offers the strike change; once the system recreates the screen, Done still gives that batter the strike. */
    @Test
    public void theStrikeChangeOutlivesARecreation() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        // An ActivityController is kept so the screen can be recreated later; the help overlay is
        // not closed in this test.
        ActivityController<MatchScoreCardActivity> scoring = Robolectric.buildActivity(MatchScoreCardActivity.class, freshInnings()).setup();
        JobRun.settle(1500);
        // Tapping layPlayerB, the non-striker's panel, opens the strike-change sheet.
        scoring.get().findViewById(R.id.layPlayerB).performClick();
        JobRun.settle(300);

        // recreate() destroys and rebuilds the activity, and its fragment manager restores the
        // sheet into the new instance.
        scoring.recreate();
        JobRun.settle(1500);
        // The restored sheet is looked up among the new instance's fragments. If it was not
        // restored, get() throws and the test fails.
        StrikeChangeBottomSheetFragmentKt sheet = (StrikeChangeBottomSheetFragmentKt) scoring.get().getSupportFragmentManager().getFragments().stream()
                .filter(StrikeChangeBottomSheetFragmentKt.class::isInstance).findFirst().get();
        sheet.requireView().findViewById(R.id.btnDone).performClick();
        JobRun.settle(300);

        // Done on the restored sheet still hands the strike to 202.
        assertEquals(202, strikerId());
    }

    /** In a super over, a catch on its last ball is marked brilliant from the side drawer and saved with that ball. */
    @Test
    public void aBrilliantCatchInASuperOverIsSaved() throws Exception {
        MatchScoreCardActivity activity = openScoring();
        // Flags the screen's static match as a super over.
        MatchScoreCardActivity.match.setIsSuperOver(1);
        // Writes a super-over ball for this match and batting side straight to the database, so a
        // last ball exists to mark. Its positional values follow the BallByBallSuperOver
        // constructor.
        NorviRex.database.insertSuperOverBall(new BallByBallSuperOver(0, BAT_TEAM, MATCH, 301, 201, 202, 0, 101, 0, 0, 0, 1, 2, 201,
                0, 0, "0.1", 1, 1, "W", 0, 0, 0, 0, 0, 0, 0, 0, 1, 1));
        // The screen's static current ball is loaded from the database, so the drawer action finds
        // that ball.
        MatchScoreCardActivity.currentBallSuperOver = NorviRex.database.getCurrentBallOfSuperOver(MATCH);

        activity.onNavigationItemSelected(new RoboMenuItem(R.id.navBrilliantCatch));

        // The flag is read back from the database, which shows it was saved with the ball and not
        // only set in memory.
        assertEquals(1, NorviRex.database.getCurrentBallOfSuperOver(MATCH).isBrilliantCatch());
    }

    /** In a 100-ball match, OK on the change-balls dialog with its spinner untouched keeps the 100 balls. */
    @Test
    public void changeBallsDialogStartsAtThePresentMaximum() throws Exception {
        MatchScoreCardActivity activity = openScoring();
        // Switches the static match to the 100-ball type with 100 balls.
        MatchScoreCardActivity.match.setMatchType(AppConstants.MATCH_TYPE_100_BALLS);
        MatchScoreCardActivity.match.setBalls(100);

        activity.changeMatchOverBAll();
        JobRun.settle(300);
        ((ChangeMaxOverFragment) activity.getSupportFragmentManager().findFragmentByTag("fragment_alert")).btnOk.performClick();
        JobRun.settle(300);

        // The spinner must start at the present 100 balls, or OK would change the limit.
        assertEquals(100, MatchScoreCardActivity.match.getBalls());
    }

    /** The over's grid, handed a new list of balls, shows that list and not the old one. */
    @Test
    public void theOverGridShowsANewListOfBalls() throws Exception {
        MatchScoreCardActivity activity = openScoring();
        // A ball is bowled first, so the grid adapter is already populated before it receives the
        // new list.
        activity.findViewById(R.id.btnOne).performClick();
        JobRun.settle(500);
        BallTypeText four = new BallTypeText();
        four.setType("four");
        four.setText("4");

        // addGridButtons is given a fresh list holding only a "four" item with text "4".
        activity.mAdapter.addGridButtons(new ArrayList<>(List.of(four)));
        JobRun.settle(100);

        RecyclerView grid = activity.findViewById(R.id.lvItems);
        // Exactly one row, reading "4", shows that the grid displays the new list and not the old
        // one.
        assertEquals(1, grid.getChildCount());
        assertEquals("4", ((TextView) grid.getChildAt(0).findViewById(R.id.scoredcard_item_text_view)).getText().toString());
    }

    /**
     * The settings drawer lists the server's side-menu groups, a group opens its options and an
     * option its screen; the quick actions sheet lists its options the same way.
     */
    @Test
    public void sideMenuAndQuickActionsShowTheirOptionsAndOpenThem() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        // The settings endpoint path is keyed by the match id.
        String menu = "scoring/get-scoring-settings-and-options/" + MATCH;
        // The canned menu has two side-menu groups: "Match" with two options and "Runs" with one.
        // The bottom menu has two quick options, Penalty runs first, and one more option.
        JobRun.answer(menu, "{\"side_menu\":[{\"title\":\"Match\",\"options\":[" + option("Match settings", "MATCH_SETTINGS")
                + "," + option("Scorer notes", "ADD_SCORER_NOTES") + "]},{\"title\":\"Runs\",\"options\":[" + option("Bonus runs", "BONUS_RUNS")
                + "]}],\"bottom_menu\":{\"quick_option\":[" + option("Penalty runs", "PENALTY_RUNS") + "," + option("Match settings", "MATCH_SETTINGS")
                + "],\"more_option\":[" + option("Scorer notes", "ADD_SCORER_NOTES") + "]}}");
        // A scorer who has seen the scoring guide once.
        PreferenceUtil.getInstance(RuntimeEnvironment.getApplication(), AppConstants.APP_PREF).putBoolean(AppConstants.KEY_SCORE_HELP, true);
        MatchScoreCardActivity activity = JobRun.launch(MatchScoreCardActivity.class, freshInnings());
        activity.ivClose.performClick();
        // Waits until the screen has requested the menu path before opening the drawer.
        JobRun.awaitAnswer(menu);

        activity.findViewById(R.id.btn_setting).performClick();
        RecyclerView groups = activity.findViewById(R.id.recyclerViewSideMenu);
        // drawUntil keeps drawing frames so the drawer's slide can finish; the wait ends once the
        // drawer is open at END with both groups laid out.
        drawUntil(activity, () -> activity.drawer.isDrawerOpen(GravityCompat.END) && groups.getChildCount() == 2);
        assertTrue(JobRun.texts(activity).containsAll(List.of("Match", "Runs")));
        // Tapping the first group's header expands its nested option list inside that row.
        JobRun.tap(groups.getChildAt(0).findViewById(R.id.lnrMainMenu));
        RecyclerView options = groups.getChildAt(0).findViewById(R.id.recyclerViewSideMenu);
        drawUntil(activity, () -> options.isShown() && options.getChildCount() == 2);
        assertTrue(JobRun.texts(activity).containsAll(List.of("Match settings", "Scorer notes")));
        // The first option carries MATCH_SETTINGS and opens MatchSettingsActivityKt.
        JobRun.tap(options.getChildAt(0));
        assertEquals(MatchSettingsActivityKt.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.findViewById(R.id.btnQuickAction).performClick();
        // The quick-action sheet is shown under the empty tag "", which is the tag both lookups
        // use.
        JobRun.await(() -> activity.getSupportFragmentManager().findFragmentByTag("") instanceof BottomScoringMenuBottomSheetFragmentKt);
        RecyclerView quick = ((BottomScoringMenuBottomSheetFragmentKt) activity.getSupportFragmentManager().findFragmentByTag("")).getBinding().recyclerViewQuickOption;
        JobRun.await(() -> quick.getChildCount() == 2);
        assertEquals("Penalty runs", ((TextView) quick.getChildAt(0).findViewById(R.id.tvTitle)).getText().toString());
        // The first quick option carries PENALTY_RUNS and opens PenaltyRunActivityKt.
        JobRun.tap(quick.getChildAt(0));
        assertEquals(PenaltyRunActivityKt.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** The quick actions sheet, recreated by the system with the screen, as on turning the phone, lists its options again. */
    @Test
    public void theQuickActionsOutliveARecreation() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        String menu = "scoring/get-scoring-settings-and-options/" + MATCH;
        // The side menu is empty and the quick list holds two options, Penalty runs first.
        JobRun.answer(menu, "{\"side_menu\":[],\"bottom_menu\":{\"quick_option\":[" + option("Penalty runs", "PENALTY_RUNS") + ","
                + option("Match settings", "MATCH_SETTINGS") + "],\"more_option\":[]}}");
        ActivityController<MatchScoreCardActivity> scoring = Robolectric.buildActivity(MatchScoreCardActivity.class, freshInnings()).setup();
        JobRun.awaitAnswer(menu);
        // The sheet is opened before the recreation, so the system has a sheet to restore.
        scoring.get().findViewById(R.id.btnQuickAction).performClick();
        JobRun.settle(300);

        // After recreate() the sheet is a restored instance in the new activity, and its list must
        // be filled again with the same two options.
        scoring.recreate();
        JobRun.settle(1500);
        BottomScoringMenuBottomSheetFragmentKt sheet = (BottomScoringMenuBottomSheetFragmentKt) scoring.get().getSupportFragmentManager().getFragments()
                .stream().filter(BottomScoringMenuBottomSheetFragmentKt.class::isInstance).findFirst().get();
        RecyclerView quick = sheet.getBinding().recyclerViewQuickOption;
        JobRun.await(() -> quick.getChildCount() == 2);
        assertEquals("Penalty runs", ((TextView) quick.getChildAt(0).findViewById(R.id.tvTitle)).getText().toString());
    }

    /**
     * The penalty screen, opened from the scoring menu, names both teams, the runs, the
     * reasons and the new score apart above Cancel and OK; a penalty on the batting side, once
     * confirmed, adds its runs to the fielding side's total.
     */
    @Test
    public void aPenaltyOnTheBattingSideAddsItsRunsToTheFieldingSide() throws Exception {
        MatchScoreCardActivity activity = openScoring();
        // penaltyRunMenu starts the penalty screen, which is then launched from a parcelled copy
        // of that intent.
        activity.penaltyRunMenu();
        Intent open = shadowOf(activity).getNextStartedActivity();
        PenaltyRunActivityKt penalty = JobRun.launch(PenaltyRunActivityKt.class, parcelled(open));

        // rbTeamA picks the batting side, Riverside XI, as the one penalised.
        JobRun.tap(penalty.findViewById(R.id.rbTeamA));
        // Row 4 of the run choices is 5 runs, the value behind "Calculation: (0+5)" and the
        // fielding side's new score of 5.
        JobRun.tapRow(penalty.findViewById(R.id.recyclerRuns), 4, 0);
        JobRun.tapRow(penalty.findViewById(R.id.recyclerViewReasons), 0, 0);
        List<String> texts = JobRun.texts(penalty);
        assertTrue(texts.toString(), texts.containsAll(List.of("Riverside XI(Batting)", "Hilltop CC(Bowling)", "1", "5", "+",
                "Batsman wasted time", "Hilltop CC's score will change to 5.", "Calculation: (0+5)", "Cancel", "OK")));
        assertApartAboveItsButtons(penalty);
        // OK on the penalty screen opens a confirmation dialog, and its btnAction commits the
        // penalty.
        JobRun.tap(penalty.findViewById(R.id.btnOk));
        JobRun.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnAction));
        // The penalty screen's result intent is delivered back to the scoring screen for the
        // launch intent it answers.
        shadowOf(activity).receiveResult(open, Activity.RESULT_OK, shadowOf(penalty).getResultIntent());
        JobRun.settle(300);

        // The 5 runs go to the fielding side, Hilltop CC, while the batting side's total stays 0.
        assertEquals(5, NorviRex.database.getMatchScore(MATCH, BOWL_TEAM).getTotalRun());
        assertEquals(0, NorviRex.database.getMatchScore(MATCH, BAT_TEAM).getTotalRun());
    }

    /** Negative runs use the penalty screen with a typed count; the chosen side's new score shows apart from the fields. */
    @Test
    public void negativeRunsShowTheSidesNewScore() throws Exception {
        MatchScoreCardActivity activity = openScoring();
        // negativeRunMenu starts the negative-run screen, which is then launched from a parcelled
        // copy of that intent.
        activity.negativeRunMenu();
        NegativeRunActivityKt negative = JobRun.launch(NegativeRunActivityKt.class, parcelled(shadowOf(activity).getNextStartedActivity()));

        JobRun.tap(negative.findViewById(R.id.rbTeamA));
        ((EditText) negative.findViewById(R.id.etRuns)).setText("3");
        JobRun.settle(100);
        List<String> texts = JobRun.texts(negative);
        assertTrue(texts.toString(), texts.containsAll(List.of(negative.getString(R.string.how_many_negative_run), "3",
                negative.getString(R.string.reason_negative_run), "Riverside XI's score will change to -3 (0-3).", "Cancel", "OK")));
        // The free-text reason field etOther is shown on this screen.
        assertTrue(negative.findViewById(R.id.etOther).isShown());
        assertApartAboveItsButtons(negative);
    }

    /**
     * The penalty layout's fields scroll above Cancel and OK: its texts lie apart in the scroll
     * and on the buttons, both buttons whole on the screen.
     */
    static void assertApartAboveItsButtons(Activity screen) {
        // The parent of tvTitle is the scrolling fields' container; its texts, and those of the
        // button row, must not overlap.
        JobRun.assertApart((View) screen.findViewById(R.id.tvTitle).getParent());
        JobRun.assertApart(screen.findViewById(R.id.layoutButtonSaveOrNext));
        assertShown(screen.findViewById(R.id.btnCancel));
        assertShown(screen.findViewById(R.id.btnOk));
    }

    /** Fails unless the whole view lies inside the window. */
    public static void assertShown(View view) {
        // getGlobalVisibleRect is false when the view is wholly clipped. Requiring the visible
        // rect to equal the view's full size also fails a view that is only partly on screen.
        Rect seen = new Rect();
        assertTrue(view + " is off the screen", view.getGlobalVisibleRect(seen) && seen.height() == view.getHeight() && seen.width() == view.getWidth());
    }

    public static String option(String title, String value) {
        // Title and value are inserted without escaping, so they must hold no quotes or
        // backslashes; every option is sent as enabled.
        return "{\"title\":\"" + title + "\",\"value\":\"" + value + "\",\"is_enable\":true}";
    }

    /** Waits as JobRun.await does, drawing the screen meanwhile so that its drawer slides open. */
    public static void drawUntil(Activity activity, BooleanSupplier condition) throws InterruptedException {
        View screen = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's size, so the window must already be laid out; a zero
        // width or height makes createBitmap throw.
        Canvas canvas = new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888));
        // Each poll draws the whole decor view before testing the condition, so drawer animations
        // advance between checks.
        JobRun.await(() -> {
            screen.draw(canvas);
            return condition.getAsBoolean();
        });
    }
}
