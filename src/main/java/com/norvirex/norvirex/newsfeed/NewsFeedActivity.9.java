package com.norvirex.norvirex.newsfeed;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.RelativeLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.OnClick;
import com.android.billingclient.api.BillingClient;
import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.FirebaseHelper;
import com.norvirex.norvirex.InsightsFilter;
import com.norvirex.norvirex.MultiLingualBaseActivity;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.SplashActivityNormal;
import com.norvirex.norvirex.SplashActivityPro;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.home.HomeFragmentKt;
import com.norvirex.norvirex.insights.GoProActivityKt;
import com.norvirex.norvirex.insights.ProLandingScreenActivityKt;
import com.norvirex.norvirex.marketplace.MarketPlaceFragmentKt;
import com.norvirex.norvirex.model.ProInfoFeedCardModel;
import com.norvirex.norvirex.onboarding.LoginActivity;
import com.norvirex.norvirex.premium.LiveStreamingOptionSelectionActivityKt;
import com.norvirex.norvirex.scorecard.BluetoothService;
import com.norvirex.norvirex.user.ActivityChooseProPlan;
import com.norvirex.norvirex.user.GoProUnlockBottomSheetFragmentKt;
import com.norvirex.norvirex.user.UserProfileActivityKt;
import com.norvirex.norvirex.user.VerifyEmailDialogFragment;
import com.norvirex.norvirex.user.ViewQRActivityKt;
import com.norvirex.norvirex.yearlyinnings.PlayerYearlyInningsActivityKt;
import com.norvirex.squarecamera.stickercamera.app.camera.CameraManager;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.orhanobut.logger.Logger;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

public class NewsFeedActivity extends MultiLingualBaseActivity implements
        NavigationView.OnNavigationItemSelectedListener,
        View.OnClickListener,
        BottomNavigationView.OnNavigationItemSelectedListener,
        InsightsFilter {

    public BillingClient billingClient;
    /**
     * Sent as extra_plan_id by the renew and upgrade paths. It stays 0 until something assigns it.
     */
    public int targetPlanId = 0;

    @BindView(R.id.layRenewReminder)
    RelativeLayout layRenewReminder;
    public int proBannerId;
    public String proCardRedirection;

    public String userImagePath;
    public CircleImageView imgPlayerBorder;
    /**
     * The code here acts on 2 (story available) and sets 1 after the story is opened.
     */
    public int userYearStory = 0;
    public boolean isExpiredPro = false;
    /**
     * Compared case-insensitively with "PAYMENT_SCREEN". Any other value, including the empty
     * default, leads to the Go Pro screen.
     */
    public String topBarRedirection = "";
    public NewsFeedFragment newsFeedFragment;
    public HomeFragmentKt homeFragmentKt;
    public MarketPlaceFragmentKt marketPlaceFragmentKt;
    /**
     * Compared case-insensitively with "HIGHLIGHTS" and "MARKET". The empty default takes the pro
     * branch of the top bar.
     */
    public String activeFragmentTabType = "";
    public String couponCode = "";

    public DrawerLayout drawer;

    public void openProUnlockBottomSheet(ProInfoFeedCardModel cardsData) {
        if (cardsData == null)
            return;

        GoProUnlockBottomSheetFragmentKt bottomSheetDialog = GoProUnlockBottomSheetFragmentKt.Companion
                .newInstance(cardsData);
        bottomSheetDialog.show(getSupportFragmentManager(), bottomSheetDialog.getTag());
    }

    public void openProIconBottomSheet() {
        Logger.d("app launcher ---- " + Utils.checkIfComponentIsEnabled(this, SplashActivityPro.class));
        Logger.d("app launcher ---- " + Utils.checkIfComponentIsEnabled(this, SplashActivityNormal.class));
        if (CommonUtilsKt.isProUser()) {
            // The default of 0 means a user with no stored time passes the 30-day check on the
            // first call.
            long lastShowTime = PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getLong("key_last_pro_icon_nudge_time", 0);

            // show the nudge again at most once every 30 days
            if (!Utils.checkIfComponentIsEnabled(this, SplashActivityPro.class) && System.currentTimeMillis() > lastShowTime + 2592000000L && !isFinishing()) {
                ChangeAppIconBottomSheetKt bottomSheetDialog = ChangeAppIconBottomSheetKt.Companion
                        .newInstance();
                bottomSheetDialog.show(getSupportFragmentManager(), bottomSheetDialog.getTag());
            }
        } else {
            // This branch has no time limit, so the sheet is shown on every call until the pro
            // launcher component is disabled.
            if (Utils.checkIfComponentIsEnabled(this, SplashActivityPro.class) && !isFinishing()) {
                ChangeAppIconBottomSheetKt bottomSheetDialog = ChangeAppIconBottomSheetKt.Companion.newInstance();
                // Not cancelable here, unlike the pro-user nudge above.
                bottomSheetDialog.setCancelable(false);
                bottomSheetDialog.show(getSupportFragmentManager(), bottomSheetDialog.getTag());
            }
        }
    }

    public final void requestForCameraPermission() {
        if (checkAndRequestPermissions()) {
            launch();
        }
    }

    public boolean cameraGranted = false;

    /**
     * Returns true only when the camera permission is already granted. Otherwise it raises a
     * runtime request with code 3 and returns false, and the answer arrives later in the
     * permission result callback, not here.
     */
    public final boolean checkAndRequestPermissions() {
        int cameraPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        List<String> listPermissionsNeeded = new ArrayList<>();

        if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CAMERA);
        } else {
            // Set only when the permission is already granted. This method never sets it back to
            // false.
            cameraGranted = true;
        }

        if (!listPermissionsNeeded.isEmpty()) {
            requestPermissions(listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), 3);
            return false;
        }

        return true;
    }

    public final void launch() {
        // Stores an empty profile image path before the camera opens, so the stored path no longer
        // holds the value from an earlier capture.
        PreferenceUtil.getInstance(this, AppConstants.CAMERA_PREF)
                .putString(AppConstants.KEY_PROFILE_IMAGE_PATH, "");
        CameraManager.getInst().openCamera(this);
    }

    @Override
    public void onDestroy() {
        // The receiver may never have been created, so it is unregistered only when non-null.
        super.onDestroy();

        if (updateReceiver != null) {
            LocalBroadcastManager.getInstance(this)
                    .unregisterReceiver(updateReceiver);
        }
        stopService(new Intent(this, BluetoothService.class));

        // The billing connection is ended only if a client was created.
        if (billingClient != null)
            billingClient.endConnection();
    }

    public NotificationUpdateReceiver updateReceiver;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnRenew:
                layRenewReminder.setVisibility(View.GONE);
                // An empty redirection and PAYMENT_SCREEN open the same plan screen. An
                // unrecognised value opens nothing, but the event below is still logged and the
                // impression still reported.
                if (Utils.isEmptyString(proCardRedirection)) {
                    Intent intent = new Intent(this, ActivityChooseProPlan.class);
                    // A pro that has not expired is sent as a renewal. An expired pro is not.
                    intent.putExtra("is_renew_plan", !isExpiredPro);
                    intent.putExtra("pro_from_tag", "expiry_reminder");
                    intent.putExtra("is_skip_screen", true);
                    intent.putExtra("extra_plan_id", targetPlanId);
                    startActivity(intent);
                    overridePendingTransition(0, 0);
                } else if (proCardRedirection.equalsIgnoreCase("PRO_LANDING")) {
                    Intent proGoIntent = new Intent(this, GoProActivityKt.class);
                    proGoIntent.putExtra("insights_promo_code", couponCode);
                    proGoIntent.putExtra("pro_from_tag", "expiry_reminder");
                    proGoIntent.putExtra("isProFromType", "player");
                    proGoIntent.putExtra("isProFromTypeId", NorviRex.getApp().getCurrentUser().getUserId());
                    startActivity(proGoIntent);
                    Utils.activityChangeAnimationSlide(this, true);
                } else if (proCardRedirection.equalsIgnoreCase("PAYMENT_SCREEN")) {
                    Intent intent = new Intent(this, ActivityChooseProPlan.class);
                    intent.putExtra("is_renew_plan", !isExpiredPro);
                    intent.putExtra("pro_from_tag", "expiry_reminder");
                    intent.putExtra("is_skip_screen", true);
                    intent.putExtra("extra_plan_id", targetPlanId);
                    startActivity(intent);
                    overridePendingTransition(0, 0);
                } else if (proCardRedirection.equalsIgnoreCase("MY_INSIGHTS")) {
                    onMyPerformanceClick();
                }

                try {
                    FirebaseHelper.getInstance(this).logEvent("renew_pro_inapp_reminder");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Reported for every redirection value, including ones that opened no screen.
                setProCardImpressionApi(proBannerId, "NEWS_FEED_CLICK");
                break;
            case R.id.btnUpgrade:
                // The reminder is hidden even when the user is a guest or on the infinity plan and
                // nothing is opened.
                layRenewReminder.setVisibility(View.GONE);
                // Guests and infinity-plan users get no screen and no impression call.
                if (!NorviRex.getApp().isGuestUser() && !NorviRex.getApp().getCurrentUser().getProPlanType().equalsIgnoreCase("infinity")) {
                    Intent intent = new Intent(this, ActivityChooseProPlan.class);
                    intent.putExtra("is_upgrade_plan", true);
                    intent.putExtra("is_skip_screen", true);
                    intent.putExtra("extra_plan_id", targetPlanId);
                    startActivity(intent);
                    overridePendingTransition(0, 0);
                    setProCardImpressionApi(proBannerId, "NEWS_FEED_CLICK");
                }
                break;
            case R.id.ivCloseIcon:
                layRenewReminder.setVisibility(View.GONE);
                // Expired and renewal reminders store their "remind later" times under separate
                // keys, so snoozing one does not snooze the other.
                if (isExpiredPro) {
                    PreferenceUtil.getInstance(this, AppConstants.APP_PREF)
                            .putLong("pref_expire_remid_later_time", System.currentTimeMillis());
                    try {
                        // The "pro" parameter is "false" for the expired reminder and "true" for
                        // the renewal reminder.
                        FirebaseHelper.getInstance(this).logEvent("remind_me_later_inapp_reminder", "pro", "false");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    PreferenceUtil.getInstance(this, AppConstants.APP_PREF)
                            .putLong("pref_renew_remid_later_time", System.currentTimeMillis());
                    try {
                        FirebaseHelper.getInstance(this).logEvent("remind_me_later_inapp_reminder", "pro", "true");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.layHeader:
                // A guest is sent to login and this activity is finished, so back does not return
                // to the feed.
                if (NorviRex.getApp().isGuestUser()) {
                    Intent iLogin = new Intent(this, LoginActivity.class);
                    startActivity(iLogin);
                    finish();
                    Utils.activityChangeAnimationSlide(this, true);
                } else {
                    Intent intent = new Intent(this, UserProfileActivityKt.class);
                    intent.putExtra("myProfile", true);
                    intent.putExtra("edit", true);
                    intent.putExtra("playerId", NorviRex.getApp().getCurrentUser().getUserId());
                    startActivity(intent);
                    Utils.activityChangeAnimationSlide(this, true);
                }
                drawer.closeDrawer(GravityCompat.START);
                break;
            case R.id.imgVUser: //view account
                if (NorviRex.getApp().isGuestUser()) {
                    Intent iLogin = new Intent(this, LoginActivity.class);
                    startActivity(iLogin);
                    finish();
                    Utils.activityChangeAnimationSlide(this, true);
                } else {
                    // A profile photo still on "default.png" starts the camera permission flow
                    // instead of opening the profile.
                    if (NorviRex.getApp().getCurrentUser().getProfilePhoto().contains("default.png")) {
                        userImagePath = null;
                        requestForCameraPermission();
                    } else {
                        // A value of 2 opens the yearly story once. It is then set to 1, so the
                        // next tap opens the profile instead.
                        if (userYearStory == 2) {
                            Intent intent = new Intent(this, PlayerYearlyInningsActivityKt.class);
                            intent.putExtra("playerId", NorviRex.getApp().getCurrentUser().getUserId());
                            // An empty year is passed, not a specific one.
                            intent.putExtra("year", "");
                            intent.putExtra("extra_from_scource", "side_menu_profile_icon");
                            startActivity(intent);
                            Utils.activityChangeAnimationSlide(this, true);

                            try {
                                FirebaseHelper.getInstance(this).logEvent("side_menu_story");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            userYearStory = 1;
                            // The story ring may sit on a standalone feed fragment or on the one
                            // inside the home fragment. Only the first that is attached is
                            // updated.
                            if (newsFeedFragment != null && newsFeedFragment.isAdded()) {
                                newsFeedFragment.updateStoryProfile();
                            } else if (homeFragmentKt != null && homeFragmentKt.isAdded()
                                    && (homeFragmentKt.getNewsFeedFragment() != null)) {
                                homeFragmentKt.getNewsFeedFragment().updateStoryProfile();
                            }
                            imgPlayerBorder.setVisibility(View.GONE);
                        } else {
                            Intent iHome = new Intent(this, UserProfileActivityKt.class);
                            iHome.putExtra("myProfile", true);
                            iHome.putExtra("edit", true);
                            iHome.putExtra("playerId", NorviRex.getApp().getCurrentUser().getUserId());
                            startActivity(iHome);
                            Utils.activityChangeAnimationSlide(this, true);
                        }
                        // Closed only for logged-in users with a real photo. The camera path
                        // leaves the drawer as it is.
                        drawer.closeDrawer(GravityCompat.START);
                    }
                }
                break;
            case R.id.ivAppLogo:
            case R.id.tvPro:
                if (NorviRex.getApp().isGuestUser()) {
                    CommonUtilsKt.showBottomWarningBar(this, getString(R.string.please_login_msg));
                } else {
                    // What the top bar does depends on the active tab. An empty or unknown tab
                    // type falls through to the pro flow.
                    if (activeFragmentTabType.equalsIgnoreCase("HIGHLIGHTS")) {
                        Intent intent = new Intent(this, LiveStreamingOptionSelectionActivityKt.class);
                        intent.putExtra("match_id", -1);
                        intent.putExtra("overs", 0);
                        intent.putExtra("current_inning", 1);
                        intent.putExtra("isFromSource", "home_screen_top_bar");
                        startActivity(intent);
                        Utils.activityChangeAnimationSlide(this, true);
                    } else if (activeFragmentTabType.equalsIgnoreCase("MARKET")) {
                        // Nothing happens if the market fragment has not been created.
                        if (marketPlaceFragmentKt != null)
                            marketPlaceFragmentKt.postAd();
                    } else {
                        if (NorviRex.getApp().getCurrentUser().getIsPro() == 0) {
                            goCricInsightsPro("HOME_SCREEN_TOP_BAR_GO_PRO", "player");
                            try {
                                FirebaseHelper.getInstance(this).logEvent("home_screen_top_bar_click");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            // Infinity-plan users are not redirected, but the event below is still
                            // logged with their plan type.
                            if (!NorviRex.getApp().isGuestUser() && !NorviRex.getApp().getCurrentUser().getProPlanType().equalsIgnoreCase("infinity")) {
                                if (topBarRedirection.equalsIgnoreCase("PAYMENT_SCREEN")) {
                                    Intent intent = new Intent(this, ActivityChooseProPlan.class);
                                    intent.putExtra("is_upgrade_plan", true);
                                    intent.putExtra("is_skip_screen", true);
                                    intent.putExtra("extra_plan_id", targetPlanId);
                                    startActivity(intent);
                                    // Opens with no transition animation, like the other
                                    // plan-chooser launches.
                                    overridePendingTransition(0, 0);
                                } else {
                                    Intent proGoIntent = new Intent(this, GoProActivityKt.class);
                                    proGoIntent.putExtra("insights_promo_code", couponCode);
                                    proGoIntent.putExtra("isProFromType", "player");
                                    proGoIntent.putExtra("isProFromTypeId", NorviRex.getApp().getCurrentUser().getUserId());
                                    startActivity(proGoIntent);
                                    Utils.activityChangeAnimationSlide(this, true);
                                }
                            }
                            try {
                                FirebaseHelper.getInstance(this).logEvent("home_screen_top_bar_upgrade_pro", "pro_users", NorviRex.getApp().getCurrentUser().getProPlanType());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                break;
            case R.id.imgVSettings: //qr code
                Intent qr = new Intent(this, ViewQRActivityKt.class);
                qr.putExtra("barcodeScanType", "player");
                startActivity(qr);
                overridePendingTransition(R.anim.activity_zoom_in, R.anim.activity_zoom_out);
                break;
            case R.id.tvVerifyEmail:
                VerifyEmailDialogFragment verifyEmailDiaFrag = VerifyEmailDialogFragment.Companion
                        .newInstance(1, "");
                verifyEmailDiaFrag.setCancelable(false);
                verifyEmailDiaFrag.show(getSupportFragmentManager(), "fragment_alert");
                try {
                    FirebaseHelper.getInstance(this).logEvent("verify_email", "source", "side_menu");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Trial pros go to the Go Pro screen, full pros go to their own profile, and non-pros go to
     * the plan chooser or the Go Pro screen depending on topBarRedirection. The drawer is closed
     * on every path, including for guests.
     */
    public void goCricInsightsPro(String proFromTag, String proFromType) {
        if (NorviRex.getApp().isGuestUser()) {
            CommonUtilsKt.showBottomWarningBar(this, getString(R.string.please_login_msg));
        } else if (NorviRex.getApp().getCurrentUser().getIsPro() == 1) {
            // A missing value is read as whatever getInteger returns by default. Only 1 counts as
            // a trial.
            if (PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getInteger("pref_is_trial_pro") == 1) {
                Intent proGoIntent = new Intent(this, GoProActivityKt.class);
                proGoIntent.putExtra("insights_promo_code", couponCode);
                proGoIntent.putExtra("pro_from_tag", proFromTag);
                proGoIntent.putExtra("isProFromType", proFromType);
                proGoIntent.putExtra("isProFromTypeId", NorviRex.getApp().getCurrentUser().getUserId());
                startActivity(proGoIntent);
                Utils.activityChangeAnimationSlide(this, true);
            } else {
                Intent intent = new Intent(this, UserProfileActivityKt.class);
                intent.putExtra("pro_from_tag", "pro_from_tag");
                intent.putExtra("myProfile", true);
                intent.putExtra("edit", true);
                intent.putExtra("playerId", NorviRex.getApp().getCurrentUser().getUserId());
                startActivity(intent);
                Utils.activityChangeAnimationSlide(this, true);
            }
        } else if (topBarRedirection.equalsIgnoreCase("PAYMENT_SCREEN")) {
            Intent intent = new Intent(this, ActivityChooseProPlan.class);
            intent.putExtra("is_renew_plan", !isExpiredPro);
            intent.putExtra("pro_from_tag", proFromTag);
            intent.putExtra("is_skip_screen", true);
            // Plan id 0 is sent here, not targetPlanId.
            intent.putExtra("extra_plan_id", 0);
            startActivity(intent);
            overridePendingTransition(0, 0);
        } else {
            Intent proGoIntent = new Intent(this, GoProActivityKt.class);
            proGoIntent.putExtra("insights_promo_code", couponCode);
            proGoIntent.putExtra("pro_from_tag", proFromTag);
            // This branch always sends "player" as the source type, whatever proFromType holds.
            proGoIntent.putExtra("isProFromType", "player");
            proGoIntent.putExtra("isProFromTypeId", NorviRex.getApp().getCurrentUser().getUserId());
            startActivity(proGoIntent);
            Utils.activityChangeAnimationSlide(this, true);
        }
        drawer.closeDrawer(GravityCompat.START);
    }

    /**
     * This works like goCricInsightsPro, except that full pros land on the pro landing screen with
     * the upgrade flag, and non-pros always go to the Go Pro screen whatever topBarRedirection
     * holds.
     */
    public void goMyCricInsights(String proFromTag, String proFromType, boolean isUpgradePlan) {
        if (NorviRex.getApp().isGuestUser()) {
            CommonUtilsKt.showBottomWarningBar(this, getString(R.string.please_login_msg));
        } else if (NorviRex.getApp().getCurrentUser().getIsPro() == 1) {
            if (PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getInteger("pref_is_trial_pro") == 1) {
                Intent proGoIntent = new Intent(this, GoProActivityKt.class);
                proGoIntent.putExtra("insights_promo_code", couponCode);
                proGoIntent.putExtra("pro_from_tag", proFromTag);
                proGoIntent.putExtra("isProFromType", proFromType);
                proGoIntent.putExtra("isProFromTypeId", NorviRex.getApp().getCurrentUser().getUserId());
                startActivity(proGoIntent);
                Utils.activityChangeAnimationSlide(this, true);
            } else {
                Intent intent = new Intent(this, ProLandingScreenActivityKt.class);
                intent.putExtra("pro_from_tag", proFromTag);
                intent.putExtra("is_upgrade_plan", isUpgradePlan);
                intent.putExtra("playerId", NorviRex.getApp().getCurrentUser().getUserId());
                startActivity(intent);
                Utils.activityChangeAnimationSlide(this, true);
            }
        } else {
            Intent proGoIntent = new Intent(this, GoProActivityKt.class);
            proGoIntent.putExtra("insights_promo_code", couponCode);
            proGoIntent.putExtra("pro_from_tag", proFromTag);
            proGoIntent.putExtra("isProFromType", proFromType);
            proGoIntent.putExtra("isProFromTypeId", NorviRex.getApp().getCurrentUser().getUserId());
            startActivity(proGoIntent);
            Utils.activityChangeAnimationSlide(this, true);
        }
        drawer.closeDrawer(GravityCompat.START);
    }

    /**
     * Finishes this activity after starting login, so back does not return here.
     */
    @OnClick(R.id.btnLogin)
    public void btn_Login(View v) {
        Intent iLogin = new Intent(this, LoginActivity.class);
        startActivity(iLogin);
        finish();
        Utils.activityChangeAnimationSlide(this, true);
    }

    /**
     * On success the raw response JSON is handed to the highlight nudge sheet. On any API error
     * the code falls back to getNewlyBadges, so at most one of the two prompts is started from
     * here.
     */
    public final void getPlayerMatchHighlightData() {
        ApiCallManager.enqueue("get_player_match_highlight",
                NorviRex.apiClient.getPlayerMatchHighlightNudgeData(Utils.udid(this),
                        NorviRex.getApp().getAccessToken()), new CallbackAdapter() {

                    @Override
                    public void onApiResponse(ErrorResponse error, BaseResponse response) {
                        if (error == null) {
                            try {
                                // A JSONException while reading or showing the data is only
                                // logged. In that case neither the sheet nor the badge fallback is
                                // shown.
                                JSONObject response1 = response.getJsonObject();
                                Logger.d("getPlayerMatchHighlightData " + response1.toString());
                                HighlightNudgeBottomSheetFragmentKt bottomSheetDialog = HighlightNudgeBottomSheetFragmentKt.Companion.newInstance(response1);
                                bottomSheetDialog.show(getSupportFragmentManager(), bottomSheetDialog.getTag());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            Logger.d("getPlayerMatchHighlightData err " + error);
                            getNewlyBadges();
                        }
                    }
                });
    }
}
