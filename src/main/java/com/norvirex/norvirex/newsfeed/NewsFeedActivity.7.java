package com.norvirex.norvirex.newsfeed;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.ContactUsActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.FirebaseHelper;
import com.norvirex.norvirex.InsightsFilter;
import com.norvirex.norvirex.IntroActivity;
import com.norvirex.norvirex.MultiLingualBaseActivity;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.RateNorvirexFragment;
import com.norvirex.norvirex.VideoYouTubePlayerActivity;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.GlobalConstant;
import com.norvirex.norvirex.api.request.ProgressRequestBody;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.chat.ChatActivity;
import com.norvirex.norvirex.chat.ChatUserModulesActivity;
import com.norvirex.norvirex.database.NorviRexContract;
import com.norvirex.norvirex.home.HomeFragmentKt;
import com.norvirex.norvirex.leaderboard.BadgesLeaderBoardActivityKt;
import com.norvirex.norvirex.leaderboard.DailyTopPerformersActivityKt;
import com.norvirex.norvirex.leaderboard.GlobalLeaderBoardActivityKt;
import com.norvirex.norvirex.leaderboard.ScorerLeaderBoardActivityKt;
import com.norvirex.norvirex.leaderboard.TableToppersActivityKt;
import com.norvirex.norvirex.livecontests.LiveContentsLandingActivity;
import com.norvirex.norvirex.model.DressingRoomConfig;
import com.norvirex.norvirex.model.MoreOptionModel;
import com.norvirex.norvirex.model.User;
import com.norvirex.norvirex.premium.LiveStreamingOptionSelectionActivityKt;
import com.norvirex.norvirex.premium.PremiumFeatureLandingActivity;
import com.norvirex.norvirex.user.ConnectionsActivityKt;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.util.ArrayList;

import okhttp3.MultipartBody;
import org.json.JSONException;
import org.json.JSONObject;

public class NewsFeedActivity extends MultiLingualBaseActivity
        implements NavigationView.OnNavigationItemSelectedListener, View.OnClickListener,
        BottomNavigationView.OnNavigationItemSelectedListener, InsightsFilter {

    public DrawerLayout drawer;
    public CircleImageView imgUser;
    public TextView tvUsername;

    public NewsFeedFragment newsFeedFragment;
    public HomeFragmentKt homeFragmentKt;

    public int matchCount = 0;
    /**
     * Set by a first back press on a scrolled feed and reset after 2000 ms; while true, the next
     * back press exits.
     */
    public boolean doubleBackToExitPressedOnce = false;
    public String activeFragmentTabType = "";

    /**
     * Only the value 1 counts as started when passed to the live contests screen.
     */
    public int isCampainStart = 0;
    public int isScorerContest = 0;

    public TextView tvSubNavTitle;

    public String userImagePath;

    public ArrayList<MoreOptionModel> bottomNavigationMenus = new ArrayList<>();
    public DressingRoomConfig dressingRoomConfig;


    /**
     * Shows the profile picture. A non-empty path in the camera preferences is a picture still
     * waiting for upload: it is shown from the local file and uploaded once. An empty path falls
     * back to the current user's stored name and photo.
     */
    public final void updateProfilePic() {

        String filePath = PreferenceUtil.getInstance(this, AppConstants.CAMERA_PREF).getString(AppConstants.KEY_PROFILE_IMAGE_PATH);
        if (!filePath.equalsIgnoreCase("")) {
            Logger.e("filePath", "= " + filePath);
            if (!Utils.isEmptyString(filePath)) {

                File file = new File(filePath);
                // First sighting of a pending path: it is remembered, uploaded, and shown from the
                // local file without waiting for the server.
                if (this.userImagePath == null) {
                    Logger.e("userImagePath null", "= " + filePath);
                    // Must be assigned before uploadPlayerProfilePic, which builds the upload file
                    // from this field rather than from filePath.
                    this.userImagePath = filePath;
                    uploadPlayerProfilePic();
                    Utils.setImageFromUrl(this, "", imgUser, false, false, -1, true, file, "s", "default/");
                } else if (!Utils.isEmptyString(this.userImagePath) && !this.userImagePath.equalsIgnoreCase(filePath)) {
                    this.userImagePath = filePath;
                    uploadPlayerProfilePic();
                    Utils.setImageFromUrl(this, "", imgUser, false, false, -1, true, file, "", "");
                }
                // Keeps userImagePath equal to the stored path even when neither branch above ran,
                // for example when it held an empty string, so a later call with the same path
                // uploads nothing.
                this.userImagePath = filePath;
            }
        } else {
            // An empty preference path means no upload is pending.
            User player = NorviRex.getApp().getCurrentUser();
            tvUsername.setText(player.getName());
            Utils.setImageFromUrl(this, player.getProfilePhoto(), imgUser, false, false, -1, false, null, "s", "user_profile/");
        }
    }

    /**
     * Uploads the file at userImagePath. On success the returned "url" becomes the current user's
     * photo, is stored through loginUser and is inserted into the user table. The progress dialog
     * is hidden on both error and success. If building the multipart part throws, no dialog has
     * been shown yet and the exception is only printed.
     */
    public final void uploadPlayerProfilePic() {
        try {

            MultipartBody.Part bodyImage = ProgressRequestBody.createMultipartBodyPart(new File(this.userImagePath), null);

            final Dialog dialog = Utils.showProgress(this, true);
            // Guest users send a null access token; the device id and user id are sent in both
            // cases.
            ApiCallManager.enqueue("upload_media",
                    NorviRex.apiClient.uploadMedia(Utils.udid(NewsFeedActivity.this), NorviRex.getApp().isGuestUser() ? null : NorviRex.getApp().getAccessToken(), NorviRex.getApp().getCurrentUser().getUserId(), null, null, null, null, null, null, null, null, null, null, null, null, bodyImage), new CallbackAdapter() {
                        @Override
                        public void onApiResponse(ErrorResponse
                                                          errorResponse, BaseResponse baseResponse) {
                            Utils.hideProgress(dialog);
                            if (errorResponse != null) {
                                Logger.d("err " + errorResponse);
                                CommonUtilsKt.showBottomErrorBar(NewsFeedActivity.this, errorResponse.getMessage());
                                return;
                            }

                            JsonObject data = (JsonObject) baseResponse.getData();
                            Logger.d("uploadPlayerProfilePic " + data);
                            try {
                                // The pending path is cleared before the reply is parsed, so even
                                // a parse failure stops updateProfilePic from treating this
                                // picture as new.
                                PreferenceUtil.getInstance(NewsFeedActivity.this, AppConstants.CAMERA_PREF).putString(AppConstants.KEY_PROFILE_IMAGE_PATH, "");
                                User player = NorviRex.getApp().getCurrentUser();
                                JSONObject object = new JSONObject(data.toString());
                                if (player != null) {

                                    //update user profile
                                    player.setProfilePhoto((object.optString("url")));
                                    NorviRex.getApp().getCurrentUser().setProfilePhoto(object.optString("url"));
                                    NorviRex.getApp().loginUser(player.toJson());
                                    ContentValues userValues = player.getContentValue();
                                    NorviRex.database.insert(NorviRexContract.UserMaster.TABLE, userValues);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                    });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Skipped while the activity is finishing, since showing a dialog fragment then is not
     * possible. The dialog gets matchCount under "match" and cannot be cancelled, so the user must
     * pick an option.
     */
    public final void showRateAlert() {
        if (!isFinishing()) {

            FragmentManager fm = getSupportFragmentManager();
            RateNorvirexFragment alertDialog = RateNorvirexFragment.newInstance("");
            Bundle b = new Bundle();
            b.putInt("match", matchCount);
            alertDialog.setArguments(b);
            alertDialog.setCancelable(false);
            alertDialog.show(fm, "fragment_alert");
        }
    }


    /**
     * Back is handled in a fixed order. First it closes an open drawer. Next it returns from any
     * other tab to the first bottom tab. On the first tab, a feed already at the top exits.
     * Otherwise the first press scrolls to the top and a second press within 2000 ms exits.
     */
    @Override
    public void onBackPressed() {
        try {
            if (drawer.isDrawerOpen(GravityCompat.START)) {
                drawer.closeDrawer(GravityCompat.START);
            } else {
                if (!activeFragmentTabType.equalsIgnoreCase(bottomNavigationMenus.get(0).getType())) {
                    setFragment(0, false);
                } else {
                    // With no newsFeedFragment this check is false, so the double-press path below
                    // is used.
                    if (newsFeedFragment != null && newsFeedFragment.mLayoutManager.findFirstVisibleItemPosition() == 0) {
                        finish();
                        return;
                    } else {
                        //check double press back button
                        if (doubleBackToExitPressedOnce) {
                            finish();
                            return;
                        }

                        this.doubleBackToExitPressedOnce = true;
                        if (newsFeedFragment != null) {
                            newsFeedFragment.scrollToTop();
                        }

                        // Disarms the exit flag after 2000 ms. A press after that counts as a
                        // first press again.
                        new Handler().postDelayed(new Runnable() {

                            @Override
                            public void run() {
                                doubleBackToExitPressedOnce = false;
                            }
                        }, 2000L);
                    }
                }
            }
        } catch (Exception e) {
            finish();
            e.printStackTrace();
        }
    }


    /**
     * Guests get only a login warning. For others, a failed analytics call does not block opening
     * chat, and the unread badge is reset to 0 before leaving.
     */
    public final void openChatConversations(String playerId) {
        if (NorviRex.getApp().isGuestUser()) {
            CommonUtilsKt.showBottomWarningBar(this, getString(R.string.please_login_msg));
        } else {
            try {
                FirebaseHelper firebaseHelper = FirebaseHelper.getInstance(NewsFeedActivity.this);
                firebaseHelper.logEvent("chat_button_click", "userid",
                        String.valueOf(NorviRex.getApp().getCurrentUser().getUserId()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            updateChatCount(0);

            if (!Utils.isEmptyString(playerId)) {
                try {
                    // A numeric playerId opens that conversation directly. A non-numeric value, or
                    // any failure starting the chat, falls back to the chat list.
                    int userId = Integer.parseInt(playerId);
                    Intent intentChat = new Intent(this, ChatActivity.class);
                    intentChat.putExtra("playerId", userId);
                    intentChat.putExtra("isFromSource", "deep_link");
                    startActivity(intentChat);
                } catch (Exception e) {
                    startActivity(new Intent(this, ChatUserModulesActivity.class));
                }
            } else {
                startActivity(new Intent(this, ChatUserModulesActivity.class));
            }
        }
    }


    /**
     * The news feed fragment takes precedence and only one fragment gets the count. With neither
     * set, the count is dropped.
     */
    public void updateNotificationCount(int actCount) {
        if (newsFeedFragment != null) {
            newsFeedFragment.updateNotificationCount(actCount);
        } else if (homeFragmentKt != null) {
            homeFragmentKt.updateNotificationCount(actCount);
        }
    }

    /**
     * Same precedence as updateNotificationCount: news feed first, then home.
     */
    public void updateChatCount(int unReadCount) {
        if (newsFeedFragment != null) {
            newsFeedFragment.updateChatCount(unReadCount);
        } else if (homeFragmentKt != null) {
            homeFragmentKt.updateChatCount(unReadCount);
        }
    }

    /**
     * Guests cannot start a match. Only logged-in users reach getScorerTournament.
     */
    public void startMatchFromMatchesTab() {
        if (NorviRex.getApp().isGuestUser()) {
            CommonUtilsKt.showBottomWarningBar(this, getString(R.string.please_login_msg));
        } else {
            getScorerTournament();
        }
    }

    /**
     * Every item closes the drawer except those that open a sub-menu (about, follow us,
     * leaderboards, my cricket), which slide the side menu and keep the drawer open. Every click
     * is logged with the item title. Returning true marks the item as handled.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        // Handle navigation view item clicks here.

        boolean closeDrawer = true;
        int id = menuItem.getItemId();

        if (id == R.id.navLiveContests) {
            if (NorviRex.getApp().isGuestUser()) {
                CommonUtilsKt.showBottomWarningBar(this, getString(R.string.please_login_msg));
            } else {
                Intent intent = new Intent(this, LiveContentsLandingActivity.class);
                // The int flags map to booleans: only 1 is true, any other value is false.
                intent.putExtra("is_campaign_start", isCampainStart == 1);
                intent.putExtra("is_sqs_start", isScorerContest == 1);
                startActivity(intent);
                try {
                    FirebaseHelper firebaseHelper = FirebaseHelper.getInstance(this);
                    firebaseHelper.logEvent("side_menu_live_contest");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (id == R.id.navStartMatch) {
            if (NorviRex.getApp().isGuestUser()) {
                CommonUtilsKt.showBottomWarningBar(this, getString(R.string.please_login_msg));
            } else {
                getScorerTournament();
                try {
                    FirebaseHelper firebaseHelper = FirebaseHelper.getInstance(this);
                    firebaseHelper.logEvent("start_a_match", "source", "SIDE_MENU");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (id == R.id.navLooking) {
            setLookingTab("");

        } else if (id == R.id.navGlobalLeaderBoard) {
            if (NorviRex.getApp().isGuestUser()) {
                CommonUtilsKt.showBottomWarningBar(this, getString(R.string.please_login_msg));
            } else {
                Intent intent = new Intent(this, GlobalLeaderBoardActivityKt.class);
                intent.putExtra("isFromSource", "SIDE_MENU");
                startActivity(intent);
                Utils.activityChangeAnimationSlide(this, true);
            }
        } else if (id == R.id.navTopPerformers) {
            if (NorviRex.getApp().isGuestUser()) {
                CommonUtilsKt.showBottomWarningBar(this, getString(R.string.please_login_msg));
            } else {
                startActivity(new Intent(this, DailyTopPerformersActivityKt.class));
                Utils.activityChangeAnimationSlide(this, true);
            }
        } else if (id == R.id.navTableToppers) {
            if (NorviRex.getApp().isGuestUser()) {
                CommonUtilsKt.showBottomWarningBar(this, getString(R.string.please_login_msg));
            } else {
                startActivity(new Intent(this, TableToppersActivityKt.class));
                Utils.activityChangeAnimationSlide(this, true);
            }
        } else if (id == R.id.navTournament) {
            setMyTournamentsTab();
        } else if (id == R.id.navMatches) {
            setMyMatchesTab();
        } else if (id == R.id.navTeams) {
            if (NorviRex.getApp().isGuestUser()) {
                CommonUtilsKt.showBottomWarningBar(this, getString(R.string.please_login_msg));
            } else {
                setMyTeamsTab();
            }
        } else if (id == R.id.navHighlights) {
            if (NorviRex.getApp().isGuestUser()) {
                CommonUtilsKt.showBottomWarningBar(this, getString(R.string.please_login_msg));
            } else {
                setMyHighlightsTab();
            }
        } else if (id == R.id.navAssociation) {
            onCricketAssociationClick();
        } else if (id == R.id.navClubs) {
            onClubClick();
        } else if (id == R.id.navLawsOfCricket) {
            openInAppBrowser(getString(R.string.laws_of_cricket));
        } else if (id == R.id.navHelpFaqs) {
            openInAppBrowserFaq(GlobalConstant.FAQ_URL, R.string.help_faq);
        } else if (id == R.id.navQuiz) {
            onQuizzesClick();
        } else if (id == R.id.navPoll) {
            onPollsClick();
        } else if (id == R.id.navCricketTips) {
            openInAppBrowserFaq(GlobalConstant.CRICKET_TIPS_URL, R.string.cricket_tips);

        } else if (id == R.id.navContact) {
            Intent in = new Intent(NewsFeedActivity.this, ContactUsActivity.class);
            in.putExtra("extra_contact_type", "HOME");
            startActivity(in);
            Utils.activityChangeAnimationSlide(this, true);
        } else if (id == R.id.navPremium) {
            startActivity(new Intent(NewsFeedActivity.this, PremiumFeatureLandingActivity.class));
            Utils.activityChangeAnimationSlide(this, true);
        } else if (id == R.id.navAboutNorviRex) {
            animateSideMenu(true);
            tvSubNavTitle.setText(getString(R.string.menu_about_norvirex));
            closeDrawer = false;
        } else if (id == R.id.navFollowUs) {
            animateSideMenu(true);
            tvSubNavTitle.setText(getString(R.string.menu_follow_us));
            closeDrawer = false;
        } else if (id == R.id.navShareApp) {
            shareApp();
        } else if (id == R.id.navAppIntro) {
            Intent intent = new Intent(this, IntroActivity.class);
            intent.putExtra("tag", true);
            startActivity(intent);
            Utils.activityChangeAnimationBottom(this, true);
        } else if (id == R.id.navWhatsNew) {
            getWhatsNew();
        } else if (id == R.id.navRateTheApp) {
            rateTheApp();
        } else if (id == R.id.navUpdateApp) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(("https://play.google.com/store/apps/details?id=com.norvirex.norvirex.alpha"))));
        } else if (id == R.id.navNews) {
            onCricketNewsClick();
        } else if (id == R.id.navTribute) {
            Intent intent = new Intent(NewsFeedActivity.this, VideoYouTubePlayerActivity.class);
            intent.putExtra("extra_video_id", "imw4MyTvIEU");
            startActivity(intent);
            Utils.activityChangeAnimationSlide(this, true);
        } else if (id == R.id.navMyInsights) {
            goMyCricInsights("SIDE_MENU_MY_INSIGHT", "player", false);
        } else if (id == R.id.navAbout) {
            openInAppBrowser(getString(R.string.about_us_link, GlobalConstant.BASE_URL));
        } else if (id == R.id.navChTShirt) {
            openInAppBrowser(getString(R.string.ch_t_shirt_link));
        } else if (id == R.id.navTournamentRegistration) {
            registerTournament();
        } else if (id == R.id.navChangeLanguage) {
            Utils.openMultiLanguagePopup(NewsFeedActivity.this);
        } else if (id == R.id.navprivacy) {
            openInAppBrowser(GlobalConstant.BASE_URL + getString(R.string.privacy_policy_url));
        } else if (id == R.id.navTerm) {
            openInAppBrowser(GlobalConstant.BASE_URL + getString(R.string.term_of_service_url));
        } else if (id == R.id.navPaidTerm) {
            openInAppBrowser(GlobalConstant.BASE_URL + getString(R.string.paid_service_team_url));
        } else if (id == R.id.navFindFriend) {
            if (NorviRex.getApp().isGuestUser()) {
                CommonUtilsKt.showBottomWarningBar(this, getString(R.string.please_login_msg));
            } else {
                Intent intent = new Intent(this, ConnectionsActivityKt.class);
                intent.putExtra("isFromSource", "Side Menu");
                startActivity(intent);
                overridePendingTransition(R.anim.activity_start_in, R.anim.activity_start_out);
            }
        } else if (id == R.id.navFacebook) {
            try {
                // Tries the Facebook app first. If no app handles this URI, startActivity throws
                // and the page opens in the default browser.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/266735560338936")));
            } catch (Exception e) {
                openDefaultAppBrowser(GlobalConstant.FACEBOOK_URL);
            }
        } else if (id == R.id.navTwitter) {
            openDefaultAppBrowser(GlobalConstant.TWITTER_URL);
        } else if (id == R.id.navInstagram) {
            openDefaultAppBrowser(GlobalConstant.INSTAGRAM_URL);
        } else if (id == R.id.navMyStats) {
            onMyStatsClick();
        } else if (id == R.id.navBookingApp) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse((getString(R.string.playstore_booking_app_url)))));
        } else if (id == R.id.navAcademyApp) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse((getString(R.string.playstore_academy_app_url)))));
        } else if (id == R.id.navLiveStream) {
            Intent in = new Intent(NewsFeedActivity.this, LiveStreamingOptionSelectionActivityKt.class);
            in.putExtra("match_id", -1);
            in.putExtra("overs", 0);
            in.putExtra("current_inning", 1);
            in.putExtra("isFromSource", "NEWS_FEED");
            startActivity(in);
            Utils.activityChangeAnimationSlide(this, true);
        } else if (id == R.id.navMyPerformance) {
            onMyPerformanceClick();
            try {
                FirebaseHelper firebaseHelper = FirebaseHelper.getInstance(NewsFeedActivity.this);
                firebaseHelper.logEvent("my_performance_visit", "source", "home_screen_side_menu",
                        "is_pro", "" + (NorviRex.getApp().getCurrentUser().getIsPro() == 1));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else if (id == R.id.navLeaderboards) {
            animateSideMenu(true);
            tvSubNavTitle.setText(getString(R.string.menu_leaderboards));
            closeDrawer = false;
        } else if (id == R.id.navMyCricket) {
            animateSideMenu(true);
            tvSubNavTitle.setText(getString(R.string.my_cricket));
            closeDrawer = false;
        }else if (id == R.id.navScorerLeaderBoard) {
            startActivity(new Intent(this, ScorerLeaderBoardActivityKt.class));
            Utils.activityChangeAnimationSlide(this, true);

        }else if (id == R.id.navBadgeLeaderBoard) {
            Intent intent = new Intent(this, BadgesLeaderBoardActivityKt.class);
            intent.putExtra("extra_from_scource", "Side menu");
            startActivity(intent);
            Utils.activityChangeAnimationSlide(this, true);

        } else if (id == R.id.navDressingRoom) {
            // Requires dressingRoomConfig and its side-menu entry to be set before this item can
            // be chosen.
            Utils.openInAppBrowserWithOutActionbar(this, dressingRoomConfig.getSideMenu().getRedirectionUrl());
        }

        if (closeDrawer)
            drawer.closeDrawer(GravityCompat.START);

        try {
            FirebaseHelper firebaseHelper = FirebaseHelper.getInstance(this);
            firebaseHelper.logEvent("side_menu_item_click", "item_name", menuItem.getTitle().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * If no app can open the store link, the ActivityNotFoundException is printed and nothing else
     * happens.
     */
    public final void rateTheApp() {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(("https://play.google.com/store/apps/details?id=com.norvirex.rca"))));
        } catch (ActivityNotFoundException anfe) {
            anfe.printStackTrace();
        }
    }
}
