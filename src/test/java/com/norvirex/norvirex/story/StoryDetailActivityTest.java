package com.norvirex.norvirex.story;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.norvirex.norvirex.JobRun;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.StoryHome;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Job 18: a news story opened from a story link shows its news card. */
@RunWith(RobolectricTestRunner.class)
public class StoryDetailActivityTest {

    @Test
    public void newsStoryShowsItsCard() throws Exception {
        JobRun.reset();
        JobRun.online();
        JobRun.answer("story/get-story-detail/1/5/s9", "[{\"_id\":\"s9\",\"title\":\"Academy opens new nets\","
                + "\"description\":\"Six nets for juniors\",\"hash_code\":\"#nets\",\"bottom_text\":\"Swipe up to read\"}]");
        ArrayList<StoryHome> stories = new ArrayList<>();
        stories.add(new StoryHome(5, 1));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoryDetailActivityKt.class)
                .putParcelableArrayListExtra("extra_story", stories).putExtra("extra_id", "s9");
        StoryDetailActivityKt activity = JobRun.launch(StoryDetailActivityKt.class, intent);
        JobRun.settle(1500);
        List<String> texts = JobRun.texts(activity);
        assertTrue(texts.toString(), texts.contains("Academy opens new nets"));
        assertTrue(texts.toString(), texts.contains("#nets"));
        assertTrue(texts.toString(), texts.contains("Swipe up to read"));
        JobRun.assertApart(activity.findViewById(R.id.viewFooter));
    }

    /** A top performers story shows each player's photo, name and rank apart, three to a row. */
    @Test
    public void topPerformersStoryShowsEachPlayerApart() throws Exception {
        JobRun.reset();
        JobRun.online();
        JobRun.answer("story/get-story-detail/6/1/s6", "[{\"_id\":\"s6\",\"title\":\"Top performers of the day\",\"color\":\"#1B5E20\","
                + "\"dtp_list\":[{\"player_id\":7,\"name\":\"Kiran Rao\",\"rank\":1,\"ordinal\":\"st\",\"is_player_pro\":1},"
                + "{\"player_id\":8,\"name\":\"Omar Khan\",\"rank\":2,\"ordinal\":\"nd\",\"is_player_pro\":0}]}]");
        ArrayList<StoryHome> stories = new ArrayList<>();
        stories.add(new StoryHome(1, 6));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoryDetailActivityKt.class)
                .putParcelableArrayListExtra("extra_story", stories).putExtra("extra_id", "s6");
        StoryDetailActivityKt activity = JobRun.launch(StoryDetailActivityKt.class, intent);
        JobRun.await(() -> JobRun.texts(activity).contains("Omar Khan"));
        assertTrue(JobRun.texts(activity).toString(), JobRun.texts(activity).containsAll(List.of("Kiran Rao", "1", "st", "2", "nd")));
        JobRun.assertApart(activity.findViewById(R.id.recyclerViewPlayers));
    }
}
