/*
 * Shows a road-block ad through the app's shared helper for one placement, with brand promotion
 * enabled in the stored app config. The ad and view-report paths are answered beforehand. The
 * first call must add the ad dialog, raise the session counter and post a view report. After the
 * ad is closed, a second call in the same session must add nothing, because the config allows one
 * ad per session.
 */
package com.norvirex.norvirex.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.norvirex.JobRun;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.AppConfigModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * With brand promotion on, a placement shows the road-block ad once per session, counts
 * it and reports the view.
 */
@RunWith(RobolectricTestRunner.class)
public class RoadBlockAdsDialogTest {

    @Test
    public void showsTheAdOncePerSessionAndReportsTheView() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        // Enables brand promotion with a limit of 3 ads per day and 1 per session; the session
        // limit is what blocks the second call below.
        NorviRex.getApp().storeAppConfig(new Gson().fromJson("{\"is_brand_promotion_enable\":1,\"road_block_ads_per_day\":3,"
                + "\"road_block_ads_per_session\":1}", AppConfigModel.class));
        // Ad 77 asks for its close button, has a zero-second timer and an image banner.
        JobRun.answer("promotion/get-brand-promotion-data", "{\"road_block_ad\":{\"promotion_id\":\"77\",\"is_display_close_button\":1,"
                + "\"timer_second\":0,\"banner_type\":\"IMAGE\"}}");
        // Answers the view-and-click report so the post is accepted.
        JobRun.answer("promotion/set-brand-promotion-view-and-click", "{}");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

        CommonUtilsKt.showBrandAd(host, host.getSupportFragmentManager(), "ch_leaderboard");
        JobRun.settle(1500);

        // The ad dialog is the only fragment on the host, so it sits at index 0.
        RoadBlockAdsDialogKt ad = (RoadBlockAdsDialogKt) host.getSupportFragmentManager().getFragments().get(0);
        assertEquals(View.VISIBLE, ad.requireView().findViewById(R.id.imgCloseAd).getVisibility());
        assertEquals(1, PreferenceUtil.getInstance(host, AppConstants.APP_PREF).getInteger("pref_road_block_ad_count_for_current_session", 0));
        // Each posted entry holds the path at index 1 and the body at index 2. The report must
        // name ad 77 and mark it viewed.
        assertTrue(JobRun.posted().stream().anyMatch(p -> p[1].endsWith("promotion/set-brand-promotion-view-and-click")
                && p[2].contains("\"id\":\"77\"") && p[2].contains("\"is_viewed\":1")));

        ad.requireView().findViewById(R.id.imgCloseAd).performClick();
        JobRun.settle(300);
        CommonUtilsKt.showBrandAd(host, host.getSupportFragmentManager(), "ch_leaderboard");
        JobRun.settle(300);
        // With one ad already shown this session, the second call adds no fragment at all.
        assertTrue(host.getSupportFragmentManager().getFragments().isEmpty());
    }
}
