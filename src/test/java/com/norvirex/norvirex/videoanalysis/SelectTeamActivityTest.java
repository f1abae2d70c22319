/*
 * Covers the video-analysis pickers and the video list rows. The team picker loads its batch teams
 * from get-batch-list/1 and starts the player picker with the picked team. When the player picker
 * returns OK, it sets its own result carrying the team it held, even after being recreated,
 * because the returned intent is empty. Further tests cover a failed second page, an empty player
 * list and VideoAnalysisAdapter rows bound directly without a RecyclerView.
 */
package com.norvirex.norvirex.videoanalysis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.JobRun;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.model.VideoAnalysisModelKt;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * The video-analysis team picker lists the association's batch teams; picking one and Next
 * opens the player picker (Next waits for the pick), whose result comes back with the chosen team.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectTeamActivityTest {

    @Test
    public void picksABatchTeamThenItsPlayers() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        JobRun.answer("videoanalysis/get-batch-list/1", "[{\"team_id\":31,\"team_name\":\"Under 16 Batch\"},"
                + "{\"team_id\":32,\"team_name\":\"Senior Batch\"}]");
        SelectTeamActivity screen = JobRun.launch(SelectTeamActivity.class, new Intent());
        assertTrue(JobRun.texts(screen).contains("Senior Batch"));

        // Done stays hidden until a team is picked.
        assertFalse(screen.findViewById(R.id.btnDone).isShown());
        RecyclerView list = screen.findViewById(R.id.rvList);
        // Child 1 is Senior Batch, team 32.
        JobRun.tap(list.getChildAt(1));
        JobRun.tap(screen.findViewById(R.id.btnDone));

        Intent players = shadowOf(screen).getNextStartedActivity();
        assertEquals(SelectPlayersActivity.class.getName(), players.getComponent().getClassName());
        assertEquals(32, ((Team) players.getParcelableExtra("Selected Team")).getPk_teamID());

        // The returned intent is empty, so the team in the result must come from the picker
        // itself.
        shadowOf(screen).receiveResult(players, Activity.RESULT_OK, new Intent());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(32, ((Team) shadowOf(screen).getResultIntent().getParcelableExtra("Selected Team")).getPk_teamID());
    }

    /** A team picker recreated while its player picker is open, as on rotation, still hands back the chosen team. */
    @Test
    public void aRecreatedPickerHandsBackTheChosenTeam() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        JobRun.answer("videoanalysis/get-batch-list/1", "[{\"team_id\":31,\"team_name\":\"Under 16 Batch\"},"
                + "{\"team_id\":32,\"team_name\":\"Senior Batch\"}]");
        ActivityController<SelectTeamActivity> screen = Robolectric.buildActivity(SelectTeamActivity.class, new Intent()).setup();
        JobRun.await(() -> JobRun.texts(screen.get()).contains("Senior Batch"));
        JobRun.tap(((RecyclerView) screen.get().findViewById(R.id.rvList)).getChildAt(1));
        JobRun.tap(screen.get().findViewById(R.id.btnDone));
        Intent players = shadowOf(screen.get()).getNextStartedActivity();
        // recreate rebuilds the activity between starting the player picker and receiving its
        // result, so team 32 must survive the restore.
        screen.recreate();

        shadowOf(screen.get()).receiveResult(players, Activity.RESULT_OK, new Intent());
        assertEquals(32, ((Team) shadowOf(screen.get()).getResultIntent().getParcelableExtra("Selected Team")).getPk_teamID());
    }

    /** A later page of teams that fails leaves the teams already shown in the list. */
    @Test
    public void aFailedLaterPageKeepsTheTeamsShown() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        // This reply is paged, with data plus page.next. The next request goes to the same path
        // with "?pageno=2", which is the path awaited below.
        JobRun.answer("videoanalysis/get-batch-list/1", "{\"data\":[{\"team_id\":31,\"team_name\":\"Under 16 Batch\"},"
                + "{\"team_id\":32,\"team_name\":\"Senior Batch\"}],\"page\":{\"next\":\"http://localhost/?pageno=2&datetime=5\"}}");
        JobRun.answer("videoanalysis/get-batch-list/1?pageno=2", "{\"error\":{\"code\":1001,\"message\":\"Try again later\"}}");
        SelectTeamActivity screen = JobRun.launch(SelectTeamActivity.class, new Intent());
        // Waiting on page 2 with no further taps shows the screen asks for it by itself after page
        // 1.
        JobRun.awaitAnswer("videoanalysis/get-batch-list/1?pageno=2");
        assertTrue(screen.findViewById(R.id.rvList).isShown());
        assertTrue(JobRun.texts(screen).contains("Senior Batch"));
    }

    /** The player picker of a batch without players says so instead of showing nothing. */
    @Test
    public void aBatchWithoutPlayersShowsTheEmptyView() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        // An empty array means a batch with no players.
        JobRun.answer("videoanalysis/get-batch-player-list/32", "[]");
        SelectPlayersActivity screen = JobRun.launch(SelectPlayersActivity.class,
                new Intent().putExtra("Selected Team", new Team(new JSONObject("{\"team_id\":32,\"team_name\":\"Senior Batch\"}"))));
        JobRun.awaitAnswer("videoanalysis/get-batch-player-list/32");
        assertTrue(screen.findViewById(R.id.viewEmpty).isShown());
        // The empty view carries the text "No team found".
        assertTrue(JobRun.texts(screen).contains("No team found"));
    }

    /** A video row shows its name and batch; only its creator gets the delete icon, and one still uploading shows its progress. */
    @Test
    public void videoRowsShowTheirNameBatchAndUpload() {
        // Row 0 is uploaded, created by user 5. Row 1 is not uploaded, created by user 6. Both are
        // at 40% progress, so only the uploaded flag separates their progress bars.
        List<VideoAnalysisModelKt> videos = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            VideoAnalysisModelKt video = new VideoAnalysisModelKt();
            video.setVideoDisplayName(i == 0 ? "Cover drive" : "Pull shot");
            video.setTeamName("Senior Batch");
            video.setUploaded(i == 0 ? 1 : 0);
            video.setCreatedById(i == 0 ? 5 : 6);
            video.setUploadProgress(40);
            videos.add(video);
        }
        VideoAnalysisAdapter adapter = new VideoAnalysisAdapter();
        // With current user 5, only row 0 matches its creator and shows the delete icon.
        adapter.setCurrentUserId(5);
        adapter.setNewData(videos);

        BaseViewHolder[] rows = new BaseViewHolder[2];
        for (int i = 0; i < 2; i++) {
            // Each holder is created with a plain FrameLayout parent and bound by position, which
            // exercises the adapter without a RecyclerView.
            rows[i] = adapter.createViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), adapter.getItemViewType(i));
            adapter.bindViewHolder(rows[i], i);
        }
        assertEquals("Cover drive", ((TextView) rows[0].getView(R.id.tvTitleVideo)).getText().toString());
        assertEquals("Senior Batch", ((TextView) rows[1].getView(R.id.tvDescriptionVideo)).getText().toString());
        assertEquals(View.VISIBLE, rows[0].getView(R.id.ivDelete).getVisibility());
        assertEquals(View.GONE, rows[1].getView(R.id.ivDelete).getVisibility());
        // Row 0 is uploaded and hides its progress; row 1, still uploading, shows it.
        assertEquals(View.GONE, rows[0].getView(R.id.progressUpload).getVisibility());
        assertEquals(View.VISIBLE, rows[1].getView(R.id.progressUpload).getVisibility());
    }
}
