/*
 * Round-trips several kinds of feed row through an Android Parcel and checks that each comes back
 * with a field its card shows. The rows are a comment, a head-to-head match, and customize rows
 * with the rate-app, web-view banner, daily top performers and popular-action sub types. row
 * builds a feed item from JSON with the application context. back writes the item as a Parcelable,
 * rewinds, reads it with MainNewsFeed's class loader and recycles the parcel.
 */
package com.norvirex.norvirex.newsfeed;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import com.norvirex.norvirex.model.MainNewsFeed;
import com.norvirex.norvirex.model.NewsfeedComment;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A feed row handed on to another screen comes back with what its card shows. */
@RunWith(RobolectricTestRunner.class)
public class MainNewsFeedParcelTest {

    @Test
    public void rowsComeBackFromAParcelWithTheirCards() throws Exception {
        MainNewsFeed comment = back(new MainNewsFeed(new NewsfeedComment(
                new JSONObject("{\"_id\":\"c1\",\"name\":\"Asha Verma\",\"comment\":\"Great knock\"}"), false, "")));
        // The comment constructor must yield TYPE_COMMENTS. The text is compared through toString,
        // so any CharSequence form of it passes.
        assertEquals(MainNewsFeed.TYPE_COMMENTS, comment.getItemType());
        assertEquals("Great knock", comment.getComment().getComment().toString());

        assertEquals("Enjoying the app?", back(row("{\"type\":\"customize\",\"sub_type\":\"rate-app\","
                + "\"data\":{\"title\":\"Enjoying the app?\",\"is_force_display\":1}}")).getRateApp().getTitle());
        assertEquals("Ground offers", back(row("{\"type\":\"customize\",\"sub_type\":\"banner-with-web-view\","
                + "\"data\":{\"title\":\"Ground offers\"}}")).getBannerWithWebView().getTitle());
        assertEquals("Lions v Tigers", back(row("{\"type\":\"pastmatchheadtohead\","
                + "\"data\":{\"title\":\"Lions v Tigers\",\"data\":{}}}")).getHeadToHead().getTitle());
        assertEquals("Dev Patil", back(row("{\"type\":\"customize\",\"sub_type\":\"daily-top-performers\","
                + "\"data\":[{\"player_id\":102,\"name\":\"Dev Patil\"}]}")).getDailyTopPerformers().get(0).getName());
        assertEquals("start_match", back(row("{\"type\":\"customize\",\"sub_type\":\"popular-action\","
                + "\"data\":[{\"name\":\"Start a match\",\"action\":\"start_match\"}]}")).getPopularShortcutModels().get(0).getAction());
    }

    /**
     * Parses a feed row the same way the screen would, with the application context as the
     * constructor's first argument.
     */
    private static MainNewsFeed row(String json) throws Exception {
        return new MainNewsFeed(RuntimeEnvironment.getApplication(), new JSONObject(json));
    }

    private static MainNewsFeed back(MainNewsFeed feed) {
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(feed, 0);
        // Rewinding to position 0 is needed so the read starts at the parcelable just written, not
        // at the end of the data.
        parcel.setDataPosition(0);
        MainNewsFeed back = parcel.readParcelable(MainNewsFeed.class.getClassLoader());
        // The copy is fully read before recycle, so returning the parcel to the pool does not
        // touch the returned object.
        parcel.recycle();
        return back;
    }
}
