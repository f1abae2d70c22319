/*
 * Loads and shows Google Mobile Ads interstitial, rewarded and banner ads for one Activity. The
 * create methods load full-screen ads ahead of time into fields, and the show methods display them
 * later. Interstitials are reloaded after each dismissal or failed show. Interstitial display is
 * limited by a 4.5 s tap debounce, a per-placement minimum interval and a per-session count; the
 * limits come from the app's ad settings and the counters live in shared preferences. Banners are
 * built into a holder view supplied by the caller and sized from the placement's size string.
 */
package com.norvirex.norvirex.ads;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.AdPlacementConfig;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.orhanobut.logger.Logger;

public class AdsManager {

    public final String TAG=AdsManager.class.getSimpleName();
    public Activity activity;
    public AdView mAdView;
    public String removeAdsTag = "";
    public AdRequest adRequest;
    public AdManagerAdRequest adManagerAdRequest;
    public OnAdListener onAdListener = null;
    /**
     * Holds the last loaded rewarded ad. It is null until a load succeeds, and again after the ad
     * is dismissed or fails to show, which is how showAdMobRewardedAd tells whether one is ready.
     */
    public RewardedAd mRewardedAd;
    /**
     * Holds the last loaded interstitial. It is null before a load completes, after a failed load,
     * and after a dismissal or failed show; showAdMobInterstitialAd uses this to choose between
     * showing and loading.
     */
    public InterstitialAd adMobInterstitialAd;
    /**
     * Set by the reward callback while the rewarded ad is on screen and read when it is dismissed,
     * so the reward is handed on only after the ad closes. It is reset to false once delivered.
     */
    public Boolean isRewardGranted = false;
    public RewardItem rewardedItem;
    /**
     * elapsedRealtime of the last time showInterstitialAd passed its limits; 0 means no earlier
     * call is debounced.
     */
    public long mLastClickTime = 0;
    /**
     * Builds one default AdRequest that every load in this class reuses.
     */
    public AdsManager(Activity activity) {
        this.activity = activity;

        adRequest = new AdRequest.Builder().build();
        adManagerAdRequest = new AdManagerAdRequest.Builder().build();

    }

    /**
     * Starts an asynchronous load. The result reaches adMobInterstitialAd only when the callback
     * runs, so a show attempted right after this call still finds null. A failed load sets the
     * field to null.
     */
    public void createAdmobInterstitial(String placementId) {

        InterstitialAd.load(activity, placementId, adRequest, new InterstitialAdLoadCallback() {

            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                adMobInterstitialAd = interstitialAd;
                Logger.d("onAd----" + "Loaded");
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Logger.d("onAd----" + loadAdError.getMessage());
                adMobInterstitialAd = null;

            }
        });
    }
    /**
     * Shows an interstitial only when the debounce, the per-placement interval and the session
     * count all allow it.
     */
    public void showInterstitialAd(String placementId, String placementName) {

        // 4.5 seconds.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 4500) {
            return;
        }
        // Reads the per-placement timestamp of the last shown ad (wall-clock ms) and a session
        // counter shared by every placement; both default to 0. Both are written in
        // onAdShowedFullScreenContent.
        long lastShownTime = PreferenceUtil.getInstance(activity, AppConstants.APP_PREF).getLong(placementName, 0);
        int adshownCount = PreferenceUtil.getInstance(activity, AppConstants.APP_PREF).getInteger("pref_ad_count_for_current_session", 0);
        Logger.d("onAd----Interstitial ADPUMB" + lastShownTime + "   " + System.currentTimeMillis());

        if (NorviRex.getApp().getAppAdsSetting() != null) {
            // Example: with an interval of 60 s and a last show at 1,000,000 ms, the next show is
            // allowed after 1,060,000 ms. With a session limit of 3, calls are refused once the
            // counter reaches 3. Without ad settings nothing is shown.
            if (System.currentTimeMillis() > (lastShownTime + (NorviRex.getApp().getAppAdsSetting().getInterstitialAdsIntervalInSeconds() * 1000)) && adshownCount < NorviRex.getApp().getAppAdsSetting().getInterstitialAdsPerSession()) {
                // The debounce clock starts even when no ad is loaded yet; in that case the call
                // below only begins a load.
                mLastClickTime = SystemClock.elapsedRealtime();
                Logger.d("onAd----Interstitial ADMOB");
                showAdMobInterstitialAd(placementId, placementName);
            }
        }
    }


    /**
     * Shows the loaded interstitial. If none is ready, it starts a load and shows nothing, so the
     * caller has to call again later.
     */
    public void showAdMobInterstitialAd(String placementId, String placementName) {

        if (adMobInterstitialAd != null) {
            Logger.d("onAd----" + "show" + (adMobInterstitialAd != null));

            // The callback is attached before show so that the counters get updated and the next
            // ad is preloaded after this one closes.
            adMobInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // Called when fullscreen content is dismissed.
                    // Make sure to set your reference to null so you don't
                    // show it a second time.

                    adMobInterstitialAd = null;
                    createAdmobInterstitial(placementId);
                    Logger.d("onAd----The ad was dismissed.");
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // Called when fullscreen content failed to show.
                    // Make sure to set your reference to null so you don't
                    // show it a second time.
                    adMobInterstitialAd = null;
                    createAdmobInterstitial(placementId);
                    Logger.d("onAd----The ad failed to show.");
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // Called when fullscreen content is shown.
                    Logger.d("onAd----The ad was shown.");
                    // The daily key is a string resource formatted with the placement name and
                    // today's date (dd_MM_yyyy), so each placement's count starts from 0 on a new
                    // date.
                    int adsShowToday = PreferenceUtil.getInstance(activity, AppConstants.APP_PREF).getInteger(activity.getString(R.string.interstitial_ads_shown_today, placementName, Utils.getCurrentDateByFormat("dd_MM_yyyy")), 0);
                    int adshownCount = PreferenceUtil.getInstance(activity, AppConstants.APP_PREF).getInteger("pref_ad_count_for_current_session", 0);

                    PreferenceUtil.getInstance(activity, AppConstants.APP_PREF).putInteger(activity.getString(R.string.interstitial_ads_shown_today, placementName, Utils.getCurrentDateByFormat("dd_MM_yyyy")), adsShowToday + 1);
                    // Writes the timestamp and session count that showInterstitialAd checks. This
                    // runs only on an actual show, so a failed show uses up neither the interval
                    // nor the session allowance.
                    PreferenceUtil.getInstance(activity, AppConstants.APP_PREF).putLong(placementName, System.currentTimeMillis());
                    PreferenceUtil.getInstance(activity, AppConstants.APP_PREF).putInteger("pref_ad_count_for_current_session", adshownCount + 1);
                }
            });

            // Shows the ad after a 200 ms delay through a Handler bound to the calling thread's
            // Looper. The null check is repeated because a callback may clear the field in
            // between.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (adMobInterstitialAd != null) {
                        Logger.d("onAd----" + "show");

                        adMobInterstitialAd.show(activity);
                    }
                }
            }, 200);
        } else {
            Logger.d("onAd----" + "start load");

            createAdmobInterstitial(placementId);


        }
    }

    /**
     * Loads a rewarded ad into mRewardedAd and reports success or failure to the given listener,
     * which may be null. This parameter is used, not the onAdListener field.
     */
    public void createAdmobRewardedAd(String placementId, OnAdListener onAdListener) {

        RewardedAd.load(activity, placementId,
                adRequest, new RewardedAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                        mRewardedAd = rewardedAd;
                        Logger.d("onAd----" + "Loaded");

                        if (onAdListener != null) {
                            onAdListener.onAdLoaded();
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Logger.d("onAd----" + loadAdError.getMessage());
                        mRewardedAd = null;
                        if (onAdListener != null) {
                            onAdListener.onAdFail();
                        }
                    }
                });
    }


    /**
     * Shows the loaded rewarded ad. If none is loaded, it only logs and does not start a load, so
     * createAdmobRewardedAd must have completed first. The earned reward is stored during the ad
     * and passed to the given listener once the ad is dismissed.
     */
    public void showAdMobRewardedAd(OnUserEarnedRewardListener onUserEarnedRewardListener) {
        if (mRewardedAd != null) {
            Logger.d("onAd----" + "show");


            mRewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // Called when fullscreen content is dismissed.
                    // Make sure to set your reference to null so you don't
                    // show it a second time.
                    mRewardedAd = null;
                    Logger.d("onAd----The ad was dismissed.");

                    // A reward is delivered only when the ad is dismissed after the reward
                    // callback has fired; closing early or a failed show delivers nothing.
                    if (isRewardGranted) {
                        onUserEarnedRewardListener.onUserEarnedReward(rewardedItem);
                        isRewardGranted = false;
                    }

                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // Called when fullscreen content failed to show.
                    // Make sure to set your reference to null so you don't
                    // show it a second time.
                    mRewardedAd = null;
                    Logger.d("onAd----The ad failed to show.");
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // Called when fullscreen content is shown.
                    Logger.d("onAd----The ad was shown.");
                }
            });
            if (mRewardedAd != null) {
                Logger.d("onAd----" + "show");

                mRewardedAd.show(activity, new OnUserEarnedRewardListener() {
                    @Override
                    public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                        isRewardGranted = true;
                        rewardedItem = rewardItem;
                    }
                });
            } else {
                Logger.d("onAd----" + "The rewarded ad wasn't ready yet.");

            }

        } else {
            Logger.d("onAd----" + "start load");


        }
    }

    /**
     * Destroys only the most recently created banner, since mAdView holds a single reference.
     */
    public void onDestroyAdView() {
        if (mAdView != null) {
            mAdView.destroy();
        }
    }

    /**
     * Does nothing when the Activity requests fixed landscape orientation or the placement is
     * null. Otherwise the view must contain lnrAdHolder and lnrAdView.
     */
    public void showBannerAds(Activity activity, View view, AdPlacementConfig adPlacement, OnAdListener onAdListener) {


        if (activity.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            if (adPlacement != null) {
                view.setVisibility(View.VISIBLE);
                Logger.d(" onAdLoaded showBannerAds!" + adPlacement );
                LinearLayout adHolderView = view.findViewById(R.id.lnrAdHolder);
                LinearLayout lnrAdView = view.findViewById(R.id.lnrAdView);

                showAdMobBannerAd(activity, lnrAdView, adHolderView, adPlacement, onAdListener);
            }
        }
    }

    /**
     * Turns the placement's size string into an AdSize, then delegates using the placement id as
     * the ad unit.
     */
    public void showAdMobBannerAd(Activity activity, LinearLayout lnrAdView, LinearLayout adHolderView, AdPlacementConfig adPlacement, OnAdListener onAdListener) {
        Logger.d("onAdLoaded ADMob" );
        AdSize adSize = getAdSize(activity, adPlacement);
        showAdMobBannerAd(activity, adSize, lnrAdView, adHolderView, adPlacement.getPlacementId(), onAdListener);
    }

    /**
     * The outer container stays hidden until a load succeeds. Each call builds a new AdView and
     * replaces the holder's children, and mAdView ends up pointing at this newest banner.
     */
    public void showAdMobBannerAd(Activity activity, AdSize adSize, LinearLayout lnrAdView, LinearLayout adHolderView, String adUnitId, OnAdListener onAdListener) {

        Logger.d("onAdLoaded ADMob" );
        lnrAdView.setVisibility(View.GONE);
        // A list's rows share one manager, so only a banner this holder shows is destroyed here.
        if (mAdView != null && mAdView.getParent() == adHolderView) {
            mAdView.destroy();
        }
        mAdView = new AdView(activity);

        mAdView.setAdSize(adSize); // set size
        mAdView.setAdUnitId(adUnitId);
        adHolderView.removeAllViews();
        mAdView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        adHolderView.addView(mAdView);


        AdListener listener = new AdListener() {

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {

                super.onAdFailedToLoad(loadAdError);
                Logger.d("onAdLoaded onAdFailedToLoad ad impression onError!"+loadAdError.getMessage());

                // On a failed load both containers are hidden, so no empty space is left where the
                // banner would be.
                if (adHolderView != null) {

                    adHolderView.setVisibility(View.GONE);
                }
                if (lnrAdView != null) {
                    lnrAdView.setVisibility(View.GONE);
                }

                if (onAdListener != null) {
                    onAdListener.onAdFail();
                }


            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Logger.d("onAdLoaded ad impression onAdLoaded! - ADMob" );

                // Both containers become visible only after an ad has loaded.
                adHolderView.setVisibility(View.VISIBLE);
                lnrAdView.setVisibility(View.VISIBLE);

                if (onAdListener != null) {
                    onAdListener.onAdLoaded();
                }


            }

        };

        mAdView.setAdListener(listener);
        mAdView.loadAd(adRequest);

    }



    /**
     * Converts the display width from pixels to dp, truncating, because the adaptive size takes
     * dp. For example, 1080 px at density 2.75 gives 392.7, which the cast makes 392.
     */
    public final AdSize getAdaptiveAdSize(Activity activity) {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);

        // Get adaptive banner for orientation
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }
    /**
     * Turns the placement's size string into a fixed AdSize. A null or unknown string, and
     * "BANNER" itself, give AdSize.BANNER; "ADAPTIVE" computes a size from the screen width.
     */
    public final AdSize getAdSize(Activity activity, AdPlacementConfig adPlacement) {
        AdSize adSize = AdSize.BANNER;
        if (adPlacement.getAdSize() != null) {
            switch (adPlacement.getAdSize()) {
                case "BANNER":
                    adSize = AdSize.BANNER;

                    break;
                case "ADAPTIVE":
                    adSize = getAdaptiveAdSize(activity);
                    break;
                case "FULL_BANNER":
                    adSize = AdSize.FULL_BANNER;
                    break;
                case "LARGE_BANNER":
                    adSize = AdSize.LARGE_BANNER;
                    break;
                case "LEADERBOARD":
                    adSize = AdSize.LEADERBOARD;
                    break;
                case "MEDIUM_RECTANGLE":
                    adSize = AdSize.MEDIUM_RECTANGLE;
                    break;
                default:
                    adSize = AdSize.BANNER;
            }
        }
        return adSize;
    }

}
