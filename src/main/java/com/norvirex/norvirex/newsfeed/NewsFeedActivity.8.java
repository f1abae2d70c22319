package com.norvirex.norvirex.newsfeed;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import com.norvirex.android.showcase.ShowcaseViewBuilder;
import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.FirebaseHelper;
import com.norvirex.norvirex.InsightsFilter;
import com.norvirex.norvirex.MultiLingualBaseActivity;
import com.norvirex.norvirex.NewsListingActivity;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.ShareBottomSheetFragment;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.request.UpdatePushToken;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.association.AssociationActivity;
import com.norvirex.norvirex.association.ClubsActivityKt;
import com.norvirex.norvirex.home.HomeFragmentKt;
import com.norvirex.norvirex.insights.player.PlayerInsighsActivity;
import com.norvirex.norvirex.login.PlayerProfileActivity;
import com.norvirex.norvirex.matches.MyMatchTeamSelection;
import com.norvirex.norvirex.matches.StartMatchActivityNew;
import com.norvirex.norvirex.matches.StartMatchSelectionActivity;
import com.norvirex.norvirex.matches.TournamentSelectionActivity;
import com.norvirex.norvirex.model.TournamentModel;
import com.norvirex.norvirex.quiz.AllQuizPollActivityKt;
import com.norvirex.norvirex.tournament.TournamentRegistrationActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

import io.castled.android.notifications.CastledNotifications;
import io.castled.android.notifications.push.models.PushTokenType;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Home screen host: drawer and bottom-navigation menu actions, the share sheet, push-token
 * registration and scorer tournament routing. Guest users get only a login warning bar from the
 * actions that need a signed-in account.
 */
public class NewsFeedActivity extends MultiLingualBaseActivity implements NavigationView.OnNavigationItemSelectedListener, View.OnClickListener, BottomNavigationView.OnNavigationItemSelectedListener, InsightsFilter {

    public DrawerLayout drawer;
    public boolean isNextTournamentScreen;
    public BottomSheetBehavior bottomSheetBehavior;
    /**
     * Passed unchanged to the news listing; it stays 0 until something assigns it.
     */
    public int cityId;
    /**
     * Compared case-insensitively with "NEWS_FEED" and "HOME" in pauseVideo; any other value,
     * including the empty default, pauses nothing.
     */
    public String activeFragmentTabType = "";
    public ShowcaseViewBuilder showcaseViewBuilder;
    public String shareAppMessage = "";
    public NewsFeedFragment newsFeedFragment;
    public HomeFragmentKt homeFragmentKt;

    /**
     * Pauses playback only on the tab recorded in activeFragmentTabType.
     */
    public final void pauseVideo() {
        if (activeFragmentTabType.equalsIgnoreCase("NEWS_FEED")) {
            if (newsFeedFragment != null) {
                if (newsFeedFragment.mVideoView != null) {
                    newsFeedFragment.mVideoView.pause();
                }

                // Runs even when there is no video view, so the time event is recorded whenever
                // the news feed fragment exists.
                newsFeedFragment.addTimeEvent();
            }
        } else if (activeFragmentTabType.equalsIgnoreCase("HOME")) {
            if (homeFragmentKt != null) {
                homeFragmentKt.pauseVideo();
            }
        }
    }

    /**
     * Toggle: a hidden sheet expands, and every other state, including collapsed, dragging or
     * settling, hides it.
     */
    public final void updateBottomSheetBehaviour() {
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_HIDDEN) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
    }

    public void shareApp() {
        ShareBottomSheetFragment sheetFragment = ShareBottomSheetFragment.newInstance(null);
        Bundle bundle = new Bundle();
        bundle.putString("extra_share_type", "text/plain");
        bundle.putString("dialog_title", "Share via");
        // Falls back to the bundled share text when no custom message has been set.
        bundle.putString("extra_share_text", Utils.isEmptyString(shareAppMessage) ? getString(R.string.share_app_text) : shareAppMessage);
        bundle.putBoolean("extra_is_share", true);
        bundle.putString("extra_share_content_type", "App share");
        bundle.putString("extra_share_content_name", getString(R.string.app_name));
        sheetFragment.setArguments(bundle);
        sheetFragment.show(getSupportFragmentManager(), sheetFragment.getTag());
    }

    public void createTeam() {
        if (NorviRex.getApp().isGuestUser()) {
            CommonUtilsKt.showBottomWarningBar(this, getString(R.string.please_login_msg));
        } else {
            // Set before the request so getScorerTournament takes the team-creation branch instead
            // of the start-match branch.
            isNextTournamentScreen = true;
            getScorerTournament();
        }
    }

    public void onMyPerformanceClick() {
        if (NorviRex.getApp().isGuestUser()) {
            CommonUtilsKt.showBottomWarningBar(this, getString(R.string.please_login_msg));
        } else {
            Intent intent = null;

            intent = new Intent(NewsFeedActivity.this, PlayerInsighsActivity.class);
            intent.putExtra("pro_from_tag", NewsFeedActivity.class.getSimpleName());
            intent.putExtra("playerId", NorviRex.getApp().getCurrentUser().getUserId());

            startActivity(intent);
            Utils.activityChangeAnimationSlide(this, true);
        }
    }

    public void onMyStatsClick() {
        if (NorviRex.getApp().isGuestUser()) {
            CommonUtilsKt.showBottomWarningBar(this, getString(R.string.please_login_msg));
        } else {
            Intent intent = new Intent(this, PlayerProfileActivity.class);
            intent.putExtra("myProfile", true);
            intent.putExtra("position", 1);
            intent.putExtra("playerId", NorviRex.getApp().getCurrentUser().getUserId());
            startActivity(intent);
            Utils.activityChangeAnimationSlide(this, true);
        }
    }

    public void onCricketNewsClick() {
        Intent intent = new Intent(this, NewsListingActivity.class);
        intent.putExtra("cityId", cityId);
        startActivity(intent);
        Utils.activityChangeAnimationSlide(this, true);
    }

    public void onCricketAssociationClick() {
        startActivity(new Intent(this, AssociationActivity.class));
        Utils.activityChangeAnimationSlide(this, true);
    }

    public void onClubClick() {
        Intent intent = new Intent(this, ClubsActivityKt.class);
        intent.putExtra("position", 2);
        startActivity(intent);
        Utils.activityChangeAnimationSlide(this, true);
    }

    public void onPollsClick() {
        if (NorviRex.getApp().isGuestUser()) {
            CommonUtilsKt.showBottomWarningBar(this, getString(R.string.please_login_msg));
        } else {
            Intent intent = new Intent(this, AllQuizPollActivityKt.class);
            intent.putExtra("extra_is_quiz", false);
            startActivity(intent);
            Utils.activityChangeAnimationSlide(this, true);
        }
    }

    public void onQuizzesClick() {
        if (NorviRex.getApp().isGuestUser()) {
            CommonUtilsKt.showBottomWarningBar(this, getString(R.string.please_login_msg));
        } else {
            Intent intent = new Intent(this, AllQuizPollActivityKt.class);
            intent.putExtra("extra_is_quiz", true);
            startActivity(intent);
            Utils.activityChangeAnimationSlide(this, true);
        }
    }

    public void registerTournament() {
        if (NorviRex.getApp().isGuestUser()) {
            CommonUtilsKt.showBottomWarningBar(this, getString(R.string.please_login_msg));
        } else {
            // A failure to log the event is caught, so the registration screen still opens.
            try {
                FirebaseHelper.getInstance(this).logEvent("register_tournament");
            } catch (Exception e) {
                e.printStackTrace();
            }
            Intent intent = new Intent(this, TournamentRegistrationActivity.class);
            startActivity(intent);
            Utils.activityChangeAnimationSlide(this, true);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        // These tags must match the ones passed to ApiCallManager.enqueue, or the calls are not
        // cancelled. Calls tagged "acceptOrRejectScoringInAppRequest" are not cancelled here.
        ApiCallManager.cancelCall("get-gamification-detail");
        ApiCallManager.cancelCall("get-tournaments-by-scorer");
        ApiCallManager.cancelCall("get_newly_badges");
        ApiCallManager.cancelCall("set_newly_badges_view");
        ApiCallManager.cancelCall("sign_out");
        ApiCallManager.cancelCall("update_push_token");
        ApiCallManager.cancelCall("get-notifications-count");
        ApiCallManager.cancelCall("getMatchScoringInAppRequestDetails");
        ApiCallManager.cancelCall("set_pin");
        ApiCallManager.cancelCall("get_side_menu_data");
        ApiCallManager.cancelCall("update-app-version");
        ApiCallManager.cancelCall("getUnlockProContent");

        // Cancelling happens before super.onStop, so callbacks for these calls are stopped before
        // the activity finishes stopping.
        super.onStop();
    }

    public void hideShowCase() {
        if (showcaseViewBuilder != null) {
            showcaseViewBuilder.hide();
        }
    }

    public void openChangeLanguageDialog() {
        Logger.d("commee---");
        // The drawer close starts first; the popup follows 1000 ms later on the thread that called
        // this method.
        drawer.closeDrawer(GravityCompat.START);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The popup appears only while the flag is false, so it is shown at most once per
                // install.
                if (!PreferenceUtil.getInstance(NewsFeedActivity.this, AppConstants.APP_PREF).getBoolean("pref_key_lang_changes_home_displayed_help", false))
                    Utils.openMultiLanguagePopup(NewsFeedActivity.this);

                // Written after every delayed run, so all later calls only close the drawer.
                PreferenceUtil.getInstance(NewsFeedActivity.this, AppConstants.APP_PREF).putBoolean("pref_key_lang_changes_home_displayed_help", true);
            }
        }, 1000);
    }

    public void updatePushToken() {
        try {
            // Home data is requested first, whether or not the token fetch later succeeds.
            getHomeData();
            // The token arrives asynchronously. The surrounding try only covers starting the
            // fetch, not this listener body.
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
                @Override
                public void onComplete(Task<String> task) {
                    // On failure nothing is sent to the server or to CastledNotifications; the
                    // token is only fetched again on the next call.
                    if (!task.isSuccessful()) {
                        Logger.d("Fetching FCM registration token failed", task.getException());
                        return;
                    }

                    // Get new FCM registration token
                    String token = task.getResult();
                    Logger.d("token >> " + token);
                    UpdatePushToken pushToken = new UpdatePushToken(token);
                    // The same FCM token goes to CastledNotifications and to the backend.
                    CastledNotifications.onTokenFetch(token, PushTokenType.FCM);

                    // The response is ignored, so a failed update is neither retried nor shown.
                    ApiCallManager.enqueue("update_push_token", NorviRex.apiClient.updatePushToken(Utils.udid(NewsFeedActivity.this), NorviRex.getApp().getAccessToken(), pushToken), new CallbackAdapter() {

                        @Override
                        public void onApiResponse(ErrorResponse error, BaseResponse baseResponse) {

                        }
                    });
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void getNotificationCount() {
        ApiCallManager.enqueue("get-notifications-count", NorviRex.apiClient.getNotificationCount(Utils.udid(this), NorviRex.getApp().getAccessToken(), NorviRex.getApp().getCurrentUser().getUserId()), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse error, BaseResponse baseResponse) {
                if (error != null) {
                    Logger.d("ERROR " + error.getMessage());
                } else {
                    JsonObject jsonObject = (JsonObject) baseResponse.getData();
                    try {
                        // Re-parses the Gson object as org.json so optInt can be used. A missing
                        // "count" gives 0.
                        JSONObject jsonObject1 = new JSONObject(jsonObject.toString());
                        updateNotificationCount(jsonObject1.optInt("count"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * method get scoring request information and asks the user to accept or reject it
     */
    public void getMatchScoringInAppRequestDetails(int requestId) {
        ApiCallManager.enqueue("getMatchScoringInAppRequestDetails", NorviRex.apiClient.getMatchScoringInAppRequestDetails(Utils.udid(this), NorviRex.getApp().getAccessToken(), requestId), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse error, BaseResponse baseResponse) {
                if (error != null) {
                    Logger.d("getMatchScoringInAppRequestDetails ERROR " + error.getMessage());
                    CommonUtilsKt.showBottomErrorBar(NewsFeedActivity.this, error.getMessage());
                } else {
                    try {
                        JSONObject jsonData = baseResponse.getJsonObject();
                        Logger.d("getMatchScoringInAppRequestDetails " + jsonData.toString());
                        View.OnClickListener listener = new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The negative button maps to 0 (reject) and the positive button
                                // to 1 (accept); any other view id sends nothing.
                                int id = view.getId();
                                if (id == R.id.btnNegative) {
                                    //reject
                                    acceptOrRejectScoringInAppRequest(requestId, 0);
                                } else if (id == R.id.btnPositive) {
                                    //accept
                                    acceptOrRejectScoringInAppRequest(requestId, 1);
                                }
                            }
                        };
                        // optString returns "" when "title" or "description" is absent, so the
                        // dialog still opens with empty text.
                        Utils.showConfirmAlertCustom(NewsFeedActivity.this, jsonData.optString("title"), jsonData.optString("description"), getString(R.string.btn_yes), getString(R.string.btn_no), false, listener, true);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * method to accept or reject Scoring in app Request
     */
    public void acceptOrRejectScoringInAppRequest(int requestId, int btnAction) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("scoring_inapp_request_id", requestId);
        jsonObject.addProperty("is_accept", btnAction);//0 for reject and 1 for accept

        ApiCallManager.enqueue("acceptOrRejectScoringInAppRequest", NorviRex.apiClient.acceptOrRejectScoringInAppRequest(Utils.udid(this), NorviRex.getApp().getAccessToken(), jsonObject), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse error, BaseResponse baseResponse) {
                if (error != null) {
                    Logger.d("acceptOrRejectScoringInAppRequest ERROR " + error.getMessage());
                    CommonUtilsKt.showBottomErrorBar(NewsFeedActivity.this, error.getMessage());
                } else {
                    try {
                        JSONObject jsonObject = baseResponse.getJsonObject();
                        Logger.d("acceptOrRejectScoringInAppRequest  " + jsonObject.toString());
                        CommonUtilsKt.showBottomSuccessBar(NewsFeedActivity.this, jsonObject.optString("message"));
                        try {
                            // Any btnAction other than 0 is logged as "approve".
                            FirebaseHelper.getInstance(NewsFeedActivity.this).logEvent("scoring_request_action", "action", btnAction == 0 ? "reject" : "approve");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    }


    public final void getScorerTournament() {
        // The progress dialog is dismissed first in the callback, on both the error and the
        // success path.
        final Dialog dialog = Utils.showProgress(this, true);
        ApiCallManager.enqueue("get-tournaments-by-scorer", NorviRex.apiClient.getTournamentByScorer(Utils.udid(this), NorviRex.getApp().getAccessToken()), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse error, BaseResponse baseResponse) {
                Utils.hideProgress(dialog);
                Intent intent = null;
                if (error != null) {
                    Logger.d("err " + error);
                    // On error the user goes to the start-match screen whichever flow started the
                    // request.
                    intent = new Intent(NewsFeedActivity.this, StartMatchActivityNew.class);
                    startActivity(intent);
                    Utils.activityChangeAnimationSlide(NewsFeedActivity.this, true);
                } else {

                    try {
                        String data = baseResponse.getData().toString();
                        JSONArray jsonDataArray = new JSONArray(data);
                        ArrayList<TournamentModel> dataList = new ArrayList<>();
                        // Every element must be a JSON object. A JSONException stops parsing and
                        // is only printed, so no screen opens.
                        for (int i = 0; i < jsonDataArray.length(); i++) {
                            JSONObject jsonchildData = jsonDataArray.getJSONObject(i);
                            dataList.add(new TournamentModel(jsonchildData));
                        }

                        if (isNextTournamentScreen) {
                            // Cleared before navigating, so a later call without createTeam takes
                            // the start-match branch.
                            isNextTournamentScreen = false;
                            if (dataList.size() > 0) {
                                intent = new Intent(NewsFeedActivity.this, TournamentSelectionActivity.class);
                                intent.putParcelableArrayListExtra("tournaments", dataList);
                                // Request code 1 identifies the tournament selection result when
                                // it returns to this activity.
                                startActivityForResult(intent, 1);
                                Utils.activityChangeAnimationSlide(NewsFeedActivity.this, true);
                            } else {//if no tournament available redirect to team listing screen
                                intent = new Intent(NewsFeedActivity.this, MyMatchTeamSelection.class);
                                intent.putExtra("MainActivity", true);
                                intent.putExtra("activity_title", getString(R.string.title_teams));
                                startActivity(intent);
                                Utils.activityChangeAnimationSlide(NewsFeedActivity.this, true);
                            }
                        } else {
                            // Start-match flow: the scorer's tournaments are offered first; with
                            // none, the plain start-match screen opens.
                            if (dataList.size() > 0) {
                                intent = new Intent(NewsFeedActivity.this, StartMatchSelectionActivity.class);
                                intent.putParcelableArrayListExtra("tournaments", dataList);
                                startActivity(intent);
                                Utils.activityChangeAnimationSlide(NewsFeedActivity.this, true);
                            } else {//if no tournament available redirect to start match screen
                                intent = new Intent(NewsFeedActivity.this, StartMatchActivityNew.class);
                                startActivity(intent);
                                Utils.activityChangeAnimationSlide(NewsFeedActivity.this, true);
                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}
