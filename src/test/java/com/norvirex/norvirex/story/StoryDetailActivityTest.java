package com.norvirex.norvirex.story;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.norvirex.norvirex.JobRun;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.StoryHome;
import com.norvirex.norvirex.tournament.CommonPagerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Stories opened from a story link show their cards, each with its parts apart, and page on. */
@RunWith(RobolectricTestRunner.class)
public class StoryDetailActivityTest {

    @Test
    public void newsStoryShowsItsCard() throws Exception {
        JobRun.reset();
        JobRun.online();
        JobRun.answer("story/get-story-detail/1/5/s9", "[{\"_id\":\"s9\",\"title\":\"Academy opens new nets\","
                + "\"description\":\"Six nets for juniors\",\"hash_code\":\"#nets\",\"bottom_text\":\"Swipe up to read\"}]");
        StoryDetailActivityKt activity = open("s9", new StoryHome(5, 1));
        View card = cardShows(activity, "Academy opens new nets", "Six nets for juniors", "#nets", "Swipe up to read");
        assertTrue(card.findViewById(R.id.ivBanner).getHeight() > 0);
    }

    /** A top performers story shows each player's photo, name and rank apart, three to a row. */
    @Test
    public void topPerformersStoryShowsEachPlayerApart() throws Exception {
        JobRun.reset();
        JobRun.online();
        JobRun.answer("story/get-story-detail/6/1/s6", "[{\"_id\":\"s6\",\"title\":\"Top performers of the day\",\"color\":\"#1B5E20\","
                + "\"dtp_list\":[{\"player_id\":7,\"name\":\"Kiran Rao\",\"rank\":1,\"ordinal\":\"st\",\"is_player_pro\":1},"
                + "{\"player_id\":8,\"name\":\"Omar Khan\",\"rank\":2,\"ordinal\":\"nd\",\"is_player_pro\":0}]}]");
        StoryDetailActivityKt activity = open("s6", new StoryHome(1, 6));
        cardShows(activity, "Top performers of the day", "Kiran Rao", "1", "st", "Omar Khan", "2", "nd");
    }

    /** A story of a type that gets no page doesn't shift the viewed mark off the story shown. */
    @Test
    public void theStoryShownIsTheOneMarkedViewed() throws Exception {
        JobRun.reset();
        JobRun.online();
        ShadowChoreographer.setPaused(true);
        JobRun.answer("story/get-story-detail/1/5/s9", "[{\"_id\":\"s9\",\"title\":\"Academy opens new nets\",\"description\":\"Six nets for juniors\"}]");
        StoryDetailActivityKt activity = open("s9", new StoryHome(7, 5), new StoryHome(5, 1));
        cardShows(activity, "Academy opens new nets");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.onBackPressed();
        List<StoryHome> returned = shadowOf(activity).getResultIntent().getParcelableArrayListExtra("extra_story");
        assertEquals(0, returned.get(0).isViewed());
        assertEquals(1, returned.get(1).isViewed());
    }

    /** The heart on the first of two top performers cards saves that card, not the last one. */
    @Test
    public void heartSavesTheCardShown() throws Exception {
        JobRun.reset();
        JobRun.online();
        JobRun.signIn();
        ShadowChoreographer.setPaused(true);
        JobRun.answer("story/get-story-detail/6/1/s6", "[{\"_id\":\"t1\",\"title\":\"Top performers of Monday\",\"color\":\"#1B5E20\","
                + "\"is_story_save_enable\":1,\"dtp_list\":[]},{\"_id\":\"t2\",\"title\":\"Top performers of Tuesday\","
                + "\"color\":\"#1B5E20\",\"is_story_save_enable\":1,\"dtp_list\":[]}]");
        JobRun.answer("story/save-story/t1/save", "{\"data\":{}}");
        StoryDetailActivityKt activity = open("s6", new StoryHome(1, 6));
        View card = cardShows(activity, "Top performers of Monday");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        JobRun.tapIn((ViewGroup) activity.getAdapter().getFragment(activity.getCurrentPage()).requireView(), card.findViewById(R.id.ivHart));
        JobRun.awaitAnswer("story/save-story/t1/save");
    }

    /**
     * A tap on the right of a story moves to its next card, and from its last card to the next story:
     * a match result's summary (each team's name beside its score and overs, B's row under A's), best
     * performances, badges, awards, quick insights and officials, then a poll, a quiz, a general card,
     * last week's performance and the centuries of the day.
     */
    @Test
    public void tapsPageThroughEachCardApart() throws Exception {
        JobRun.reset();
        JobRun.online();
        JobRun.signIn();
        // Robolectric's Choreographer otherwise runs a card's 10 s timer out at the next frame, so
        // every story would be over at once; paused, its frames follow the clock as a phone's do.
        ShadowChoreographer.setPaused(true);
        String batter = "{\"player_id\":7,\"name\":\"Kiran Rao\",\"player_name\":\"Kiran Rao\",\"team_name\":\"Lions\",\"runs\":\"72\",\"balls\":\"48\"}";
        String bowler = "{\"player_id\":8,\"name\":\"Omar Khan\",\"player_name\":\"Omar Khan\",\"team_name\":\"Tigers\",\"overs\":\"4\",\"runs\":\"28\",\"wickets\":\"3\"}";
        JobRun.answer("story/get-story-detail/4/77/-1", "{\"_id\":\"m77\",\"type_id\":77,\"hash_code\":\"#LionsVsTigers\","
                + "\"bottom_text\":\"Swipe up for the scorecard\",\"total_view\":12,\"summary\":{\"data\":{\"tournament_name\":\"City Cup\","
                + "\"tournament_round_name\":\"Final\",\"ground_name\":\"Oval Park\",\"city_name\":\"Pune\",\"start_datetime\":\"2024-03-10T09:30:00\","
                + "\"overs\":20,\"match_inning\":1,\"winning_team\":\"Lions\",\"match_summary\":{\"summary\":\"Lions won by 20 runs\"},"
                + "\"team_a\":{\"name\":\"Lions\",\"innings\":[{\"team_id\":1,\"summary\":{\"score\":\"160/5\",\"over\":\"(20.0 Ov)\"}}]},"
                + "\"team_b\":{\"name\":\"Tigers\",\"innings\":[{\"team_id\":2,\"summary\":{\"score\":\"140/9\",\"over\":\"(20.0 Ov)\"}}]}}},"
                + "\"best_performances\":{\"title\":\"Best performances\",\"data\":{\"batting\":[" + batter + ","
                + "{\"player_id\":9,\"name\":\"Dev Shah\",\"team_name\":\"Tigers\",\"runs\":\"55\",\"balls\":\"40\"}],"
                + "\"bowling\":[" + bowler + ",{\"player_id\":10,\"name\":\"Ajay Nair\",\"team_name\":\"Lions\",\"overs\":\"4\",\"wickets\":\"2\"}]}},"
                + "\"badges\":{\"title\":\"Badges won\",\"data\":[{\"name\":\"Run Machine\",\"player_name\":\"Kiran Rao\"},"
                + "{\"name\":\"Wicket Hunter\",\"player_name\":\"Omar Khan\"}]},"
                + "\"award\":{\"title\":\"Match awards\",\"data\":{\"player_of_the_match\":" + batter + ",\"best_bowler\":" + bowler + "}},"
                + "\"quick_insights_statements\":{\"title\":\"Quick insights\",\"data\":[\"Lions won their fifth match in a row\",\"Kiran Rao hit 3 sixes\"]},"
                + "\"match_official\":{\"title\":\"Match officials\",\"data\":[{\"name\":\"Ravi Iyer\",\"match_service_type\":\"Umpire\"},"
                + "{\"name\":\"Sam Paul\",\"match_service_type\":\"Scorer\"}]}}");
        JobRun.answer("story/get-story-detail/2/21/s1", "[{\"_id\":\"p1\",\"description\":\"Who wins the cup?\",\"bottom_text\":\"Swipe up to vote\"}]");
        JobRun.answer("story/get-story-detail/3/31/s1", "[{\"_id\":\"q1\",\"title\":\"Cricket quiz\",\"description\":\"Ten questions on the final\"}]");
        JobRun.answer("story/get-story-detail/8/41/s1", "[{\"_id\":\"g1\",\"title\":\"Nets open on Sunday\",\"redirection_type\":\"website\"}]");
        JobRun.answer("story/get-story-detail/22/51/s1", "[{\"_id\":\"w1\",\"title\":\"Your last week\",\"hash_code\":\"#week\","
                + "\"stat_data\":[{\"title\":\"Runs\",\"value\":\"120\"},{\"title\":\"Wickets\",\"value\":\"4\"}],"
                + "\"chart_data\":[{\"day_name\":\"Mon\",\"total_runs\":40,\"total_wickets\":1},{\"day_name\":\"Tue\",\"total_runs\":80,\"total_wickets\":3}]}]");
        JobRun.answer("story/get-story-detail/23/61/s1", "[{\"_id\":\"c1\",\"title\":\"Centuries of the day\",\"date\":\"10 Mar 2024\","
                + "\"city_name\":\"Pune\",\"color\":\"#1B5E20\",\"list\":[{\"name\":\"Kiran Rao\",\"team_name\":\"Lions\",\"runs\":\"104\",\"balls\":\"60\"},"
                + "{\"name\":\"Dev Shah\",\"team_name\":\"Tigers\",\"runs\":\"101\",\"balls\":\"70\"}]}]");
        StoryDetailActivityKt activity = open("s1", new StoryHome(77, 4), new StoryHome(21, 2), new StoryHome(31, 3),
                new StoryHome(41, 8), new StoryHome(51, 22), new StoryHome(61, 23));

        View summary = cardShows(activity, "City Cup", "Final", "Lions vs Tigers", "Lions", "160/5", "(20.0 Ov)", "Tigers", "140/9",
                "Lions won by 20 runs", "#LionsVsTigers", "Swipe up for the scorecard");
        for (int[] row : new int[][] {{R.id.tvTeamAName, R.id.tvTeamAScore, R.id.tvTeamAOvers}, {R.id.tvTeamBName, R.id.tvTeamBScore, R.id.tvTeamBOvers}}) {
            Rect name = JobRun.onScreen(summary.findViewById(row[0]));
            assertTrue(JobRun.onScreen(summary.findViewById(row[1])).left >= name.right && JobRun.onScreen(summary.findViewById(row[2])).left >= name.right);
        }
        assertTrue(JobRun.onScreen(summary.findViewById(R.id.tvTeamBName)).top >= JobRun.onScreen(summary.findViewById(R.id.tvTeamAOvers)).bottom);
        assertTrue(summary.findViewById(R.id.civTeamALogo).getWidth() > 0 && summary.findViewById(R.id.civTeamBLogo).getWidth() > 0);
        String[][] cards = {
                {"Best performances", "Batter", "SR", "Kiran Rao*", "72", "Dev Shah", "55", "Omar Khan", "3", "Ajay Nair", "2"},
                {"Badges won", "Run Machine", "Kiran Rao", "Wicket Hunter", "Omar Khan"},
                {"Match awards", "Kiran Rao", "Omar Khan"},
                {"Quick insights", "Lions won their fifth match in a row", "Kiran Rao hit 3 sixes"},
                {"Match officials", "Ravi Iyer", "Umpire", "Sam Paul", "Scorer"},
                {"Who wins the cup?", "Swipe up to vote"},
                {"Cricket quiz", "Ten questions on the final"},
                {"Nets open on Sunday"},
                {"Your last week", "Asha Verma", "Runs", "120", "Wickets", "4", "#week"},
                {"Centuries of the day", "10 Mar 2024 | Pune", "Kiran Rao", "104", "(60)", "Dev Shah", "101"}};
        for (String[] shows : cards) {
            // A reader taps again a while later: not as a double tap, and once the next story has come.
            JobRun.settle(1000);
            ViewGroup story = (ViewGroup) activity.getAdapter().getFragment(activity.getCurrentPage()).requireView();
            JobRun.tapIn(story, story.findViewById(R.id.next));
            cardShows(activity, shows);
        }
    }

    private static StoryDetailActivityKt open(String id, StoryHome... stories) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoryDetailActivityKt.class)
                .putParcelableArrayListExtra("extra_story", new ArrayList<>(List.of(stories))).putExtra("extra_id", id);
        return JobRun.launch(StoryDetailActivityKt.class, intent);
    }

    /** The card of the story on screen: the page its own pager shows now. */
    private static View shownCard(StoryDetailActivityKt activity) {
        Fragment story = activity.getAdapter().getFragment(activity.getCurrentPage());
        ViewPager cards = story == null || story.getView() == null ? null : story.getView().findViewById(R.id.viewPagerStories);
        Fragment card = cards == null || cards.getAdapter() == null ? null : ((CommonPagerAdapter) cards.getAdapter()).getFragment(cards.getCurrentItem());
        return card == null ? null : card.getView();
    }

    /**
     * Waits until the card on screen shows these texts; checks that the texts of its body (which a
     * card scrolls where it runs past the footer) and of its footer lie apart, and that Share has a size.
     */
    private static View cardShows(StoryDetailActivityKt activity, String... texts) throws InterruptedException {
        List<String> shown = new ArrayList<>();
        try {
            JobRun.await(() -> {
                shown.clear();
                if (shownCard(activity) != null) {
                    JobRun.collect(shownCard(activity), shown);
                }
                return shown.containsAll(List.of(texts));
            });
        } catch (AssertionError e) {
            throw new AssertionError("The card shows " + shown, e);
        }
        View card = shownCard(activity);
        ViewPager awards = card.findViewById(R.id.viewPager);
        // The awards' carousel shrinks the cards beside the shown one, so that one is checked.
        JobRun.assertApart(awards == null ? card.findViewById(R.id.layMain) : awards.findViewWithTag(awards.getCurrentItem()));
        JobRun.assertApart(card.findViewById(R.id.viewFooter));
        View share = card.findViewById(R.id.ivShare);
        assertTrue(shown.toString(), share.getWidth() > 0 && share.getHeight() > 0);
        return card;
    }
}
