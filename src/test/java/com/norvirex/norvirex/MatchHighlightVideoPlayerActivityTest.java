/*
 * Launches the highlight player for player 6 in match 78 with a stored free-video count of 3, and
 * lets the batting highlights path answer with two clips. It then checks that the tab strip and
 * pager are laid out with height and that the batting fragment's list shows both clips. The
 * premium setting is stored before launch so it is in place when the activity starts.
 */
package com.norvirex.norvirex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.norvirex.norvirex.model.PremiumFeaturesSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A scorecard's video icon opens the player's match highlights, batting and bowling tabs, under an action-bar-high toolbar. */
@RunWith(RobolectricTestRunner.class)
public class MatchHighlightVideoPlayerActivityTest {

    @Test
    public void showsThePlayersBattingClipsUnderTheTabs() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        // The app config that the home screen loads holds the free highlight count.
        NorviRex.getApp().storePremiumSetting(new Gson().fromJson("{\"ch_highlight_free_video_count\":3}", PremiumFeaturesSettings.class));
        // The path segments follow the intent extras: match 78, player 6, then the batting list.
        JobRun.answer("highlights/get-highlights-nudge/78/6/batting", "[{\"ball\":\"3.2\",\"commentary\":\"Omar drives for four\","
                + "\"video_url\":\"https://cdn.example/v1.mp4\"},{\"ball\":\"7.1\",\"commentary\":\"Omar pulls a six\",\"video_url\":\"https://cdn.example/v2.mp4\"}]");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MatchHighlightVideoPlayerActivity.class)
                .putExtra("playerId", 6).putExtra("match_id", 78).putExtra("activity_title", "Omar Khan highlights");
        MatchHighlightVideoPlayerActivity activity = JobRun.launch(MatchHighlightVideoPlayerActivity.class, intent);
        JobRun.awaitAnswer("highlights/get-highlights-nudge/78/6/batting");

        // A height above zero shows the views were laid out, not only inflated.
        assertTrue(activity.getBinding().tabLayout.getHeight() > 0 && activity.getBinding().pager.getHeight() > 0);
        RecyclerView clips = activity.getBattinFragment().requireView().findViewById(R.id.recyclerViewHighlight);
        // Waits for both rows to be bound as child views, since the list fills only after the
        // answer arrives; the adapter count is checked after that.
        JobRun.await(() -> clips.getChildCount() == 2);
        assertEquals(2, clips.getAdapter().getItemCount());
    }
}
