package com.norvirex.norvirex.insights;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.norvirex.android.view.SquaredImageView;
import com.norvirex.norvirex.JobRun;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.AppConfigModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * Job 88: a Pro user opens a finished match's insights and sees the match score card, and the
 * batting card's top batters with each batter's photo, name, team, figures and shot apart; each
 * card's icons have a size, and the top batters' video and share icons open the video and share the
 * card's picture.
 */
@RunWith(RobolectricTestRunner.class)
public class PastMatchInsightTest {

    @Test
    public void showsMatchScoreCard() throws Exception {
        JobRun.reset();
        JobRun.online();
        NorviRex.getApp().loginUser(JsonParser.parseString("{\"user_id\":101,\"name\":\"Asha Verma\",\"access_token\":\"token-101\","
                + "\"city_id\":1,\"country_id\":1,\"is_pro\":1}").getAsJsonObject());
        NorviRex.getApp().storeAppConfig(new Gson().fromJson("{\"is_share_insights_with_image\":1}", AppConfigModel.class));
        JobRun.answer("insights/match/past/get-match-score/900", "{\"match_id\":900,\"match_inning\":1,\"match_summary\":\"Tigers won by 12 runs\","
                + "\"team_a\":{\"id\":1,\"name\":\"Tigers\",\"summary\":\"160/7\",\"overs_played\":\"20\"},"
                + "\"team_b\":{\"id\":2,\"name\":\"Lions\",\"summary\":\"148/9\",\"overs_played\":\"20\"}}");
        JobRun.answer("insights/match/past/get-match-top-batters/900", "{\"graph_config\":{\"name\":\"Top batters\",\"help_video\":\"vid-88\"},\"statement\":[],\"graph_data\":["
                + "{\"player_id\":5,\"player_name\":\"Kiran\",\"team_name\":\"Tigers\",\"total_runs\":64,\"balls\":40,\"4s\":6,\"6s\":2,\"most_productive_shot\":\"Pull\"},"
                + "{\"player_id\":6,\"player_name\":\"Ravi\",\"team_name\":\"Lions\",\"total_runs\":51,\"balls\":38,\"4s\":4,\"6s\":1,\"most_productive_shot\":\"Drive\"}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PastMatchInsightActivityKT.class);
        intent.putExtra("match_id", 900);
        PastMatchInsightActivityKT activity = JobRun.launch(PastMatchInsightActivityKT.class, intent);
        String shown = String.join("|", JobRun.texts(activity));
        assertTrue(shown, shown.contains("Tigers won by 12 runs"));
        assertTrue(shown, shown.contains("160/7"));
        assertTrue(shown, shown.contains("Lions"));

        JobRun.awaitAnswer("insights/match/past/get-match-top-batters/900");
        RecyclerView batters = activity.findViewById(R.id.recycleBestBatters);
        JobRun.await(() -> batters.getChildCount() == 2);
        assertTrue(JobRun.texts(activity).toString(), JobRun.texts(activity).containsAll(List.of("Kiran", "(Tigers)", "Ravi", "(Lions)")));
        JobRun.assertApart(batters.getChildAt(0));
        JobRun.assertApart(batters.getChildAt(1));

        assertTrue(iconsHaveSize(activity.findViewById(R.id.lnrInsightData)) > 20);
        JobRun.tap(activity.findViewById(R.id.ivVideoBestBatsman));
        assertEquals("vid-88", shadowOf(activity).getNextStartedActivity().getStringExtra("extra_video_id"));
        JobRun.tap(activity.findViewById(R.id.ivShareBestBatsman));
        // The share sheet goes straight on to the phone's chooser, with the card's picture attached.
        Intent sent = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertNotNull(sent.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    /**
     * Fails unless each of the cards' filter, video, info and share icons (the code gives them
     * listeners) has a size, but those in a gone part; returns how many there are.
     */
    static int iconsHaveSize(View view) {
        int icons = 0;
        if (view.getVisibility() != View.GONE) {
            if (view instanceof SquaredImageView && view.hasOnClickListeners()) {
                assertTrue(view.getResources().getResourceEntryName(view.getId()), view.getWidth() > 0 && view.getHeight() > 0);
                icons++;
            }
            for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
                icons += iconsHaveSize(((ViewGroup) view).getChildAt(i));
            }
        }
        return icons;
    }
}
