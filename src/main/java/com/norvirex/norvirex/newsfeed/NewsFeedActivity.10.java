package com.norvirex.norvirex.newsfeed;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.RelativeLayout;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.InsightsFilter;
import com.norvirex.norvirex.MultiLingualBaseActivity;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.badges.NewBadgeFragment;
import com.norvirex.norvirex.home.HomeFragmentKt;
import com.norvirex.norvirex.model.AppAdsSettings;
import com.norvirex.norvirex.model.AppConfigModel;
import com.norvirex.norvirex.model.Gamification;
import com.norvirex.norvirex.model.HelpVideos;
import com.norvirex.norvirex.model.PremiumFeaturesSettings;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewsFeedActivity extends MultiLingualBaseActivity implements NavigationView.OnNavigationItemSelectedListener,
        View.OnClickListener, BottomNavigationView.OnNavigationItemSelectedListener, InsightsFilter {


  public TextView tvVerifyEmail;
  public HomeFragmentKt homeFragmentKt;
  public int matchCount = 0;
  public int userYearStory = 0;
  public JSONObject sideMenuResponse;
  public int isCampainStart = 0;
  public int isScorerContest = 0;
  public int isChLeaderBoard = 1;
  public int notificationCount = 0;
  public int chatMessageCount = 0;
  public CircleImageView imgPlayerBorder;
  public int scoringRequestId = 0;
  public String emergingFeedUrl = "";
  public NewsFeedFragment newsFeedFragment;
  public boolean isUpdateAppVersion;
  public String shareAppMessage = "";

  public int isEmailVerified;
  public boolean isExpiredPro = false;
  public int targetPlanId;
  public int proBannerId;
  public int renewReminderDays = 1;
  public int expireReminderDays = 1;
  public String proCardRedirection;
  public int cityId;
  public TextView tvExpiryNote;

  @BindView(R.id.btnRenew)
  Button btnRenew;
  @BindView(R.id.btnUpgrade)
  Button btnUpgrade;
  @BindView(R.id.tvRenewTitle)
  TextView tvRenewTitle;
  @BindView(R.id.tvRenewDesc)
  TextView tvRenewDesc;
  @BindView(R.id.layRenewReminder)
  RelativeLayout layRenewReminder;

  public final void getNewlyBadges() {
    ApiCallManager.enqueue("get_newly_badges",
            NorviRex.apiClient.getNewlyBadges(Utils.udid(this), NorviRex.getApp().getAccessToken()),
            new CallbackAdapter() {
      @Override
      public void onApiResponse(@Nullable ErrorResponse errorResponse, @Nullable BaseResponse baseResponse) {
        // On failure the update check still runs, and this is the only path that opens the
        // language dialog.
        if (errorResponse != null) {
          Logger.d("getNewlyBadges err " + errorResponse);
          if (isUpdateAppVersion) {
            updateAppVersion();
          }
          openChangeLanguageDialog();
          return;
        }

        try {
          JSONArray jsonArray = baseResponse.getJsonArray();
          Logger.d("getNewlyBadges " + jsonArray.toString());
          ArrayList<Gamification> details = new ArrayList<>();

          // An empty array shows no dialog and does not mark badges as viewed; only the update
          // check below still runs.
          if (jsonArray.length() > 0) {
            Gamification gamification;
            for (int i = 0; i < jsonArray.length(); i++) {
              gamification = new Gamification(jsonArray.getJSONObject(i));
              details.add(gamification);
            }

            FragmentManager fm = getSupportFragmentManager();
            NewBadgeFragment editNameDialogFragment = NewBadgeFragment.newInstance();
            editNameDialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("badges_list", details);
            editNameDialogFragment.setArguments(bundle);
            editNameDialogFragment.show(fm, "fragment_alert");

            // The badges are marked as viewed only after the dialog for them has been shown.
            setNewlyBadgesViews();
          }

          Logger.e("isUpdateAppVersion>> " + isUpdateAppVersion);
          if (isUpdateAppVersion) {
            updateAppVersion();
          }
        } catch (JSONException e) {
          e.printStackTrace();
        }

      }
    });
  }

  public final void setNewlyBadgesViews() {
    ApiCallManager.enqueue("set_newly_badges_view",
            NorviRex.apiClient.setNewlyBadgesView(Utils.udid(this), NorviRex.getApp().getAccessToken()),
            new CallbackAdapter() {
      @Override
      public void onApiResponse(@Nullable ErrorResponse errorResponse, @Nullable BaseResponse baseResponse) {
        if (errorResponse != null) {
          Logger.d("err " + errorResponse);
        } else {
          Logger.d("Resp " + baseResponse);
        }
      }
    });
  }

  public final void getHomeData() {
    Dialog dialog = Utils.showProgress(this, true);

    ApiCallManager.enqueue("get_side_menu_data",
            NorviRex.apiClient.getHomeData(Utils.udid(this), NorviRex.getApp().getAccessToken(), cityId),
            new CallbackAdapter() {
      @Override
      public void onApiResponse(@Nullable ErrorResponse errorResponse, @Nullable BaseResponse baseResponse) {

        // The progress dialog is dismissed before anything else, so it closes on both success and
        // failure.
        Utils.hideProgress(dialog);
        if (errorResponse != null) {
          Logger.d("getSideMenuData err " + errorResponse);

          // Guest users never fetch counts, and a count already above 0 is not fetched again. The
          // same rule repeats after a successful response.
          if (!NorviRex.getApp().isGuestUser()) {
            if (notificationCount == 0) {
              getNotificationCount();
            }
            if (chatMessageCount == 0) {
              getChatNotificationCount();
            }
          }
        } else {

          try {

            sideMenuResponse = baseResponse.getJsonObject();
            Logger.d("getSideMenuData " + sideMenuResponse.toString());

            isCampainStart = sideMenuResponse.optInt("is_refer_and_earn_start");
            isScorerContest = sideMenuResponse.optInt("is_sqs2");
            // optInt gives 0 for a missing key, so the default 1 of isChLeaderBoard is replaced by
            // 0 when the key is absent.
            isChLeaderBoard = sideMenuResponse.optInt("is_ch_leaderboard");
            matchCount = sideMenuResponse.optInt("match_count");
            emergingFeedUrl = sideMenuResponse.optString("emerging_feed_url");
            shareAppMessage = sideMenuResponse.optString("share_app_message");
            isEmailVerified = sideMenuResponse.optInt("is_email_verified");
            scoringRequestId = sideMenuResponse.optInt("scoring_request_id");
            // Only is_email_verified equal to 1 hides the verify-email prompt; a missing key reads
            // as 0 and shows it.
            tvVerifyEmail.setVisibility(isEmailVerified == 1 ? View.GONE : View.VISIBLE);
            userYearStory = sideMenuResponse.optInt("user_year_story");

            checkIsValidDevice(sideMenuResponse);

            // The profile border shows only when user_year_story is exactly 2.
            imgPlayerBorder.setVisibility(userYearStory == 2 ? View.VISIBLE : View.GONE);
            // The standalone feed fragment is preferred when it is attached; otherwise the feed
            // nested in the home fragment is refreshed, if there is one.
            if (newsFeedFragment != null && newsFeedFragment.isAdded()) {
              newsFeedFragment.updateStoryProfile();
            } else {
              if (homeFragmentKt != null && homeFragmentKt.isAdded() && homeFragmentKt.getNewsFeedFragment() != null) {
                homeFragmentKt.getNewsFeedFragment().updateStoryProfile();
              }
            }

            // A non-empty pro_expiry_note is shown underlined; otherwise the note is hidden.
            if (!Utils.isEmptyString(sideMenuResponse.optString("pro_expiry_note"))) {
              tvExpiryNote.setVisibility(View.VISIBLE);
              tvExpiryNote.setText(sideMenuResponse.optString("pro_expiry_note"));
              tvExpiryNote.setPaintFlags(tvExpiryNote.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            } else {
              tvExpiryNote.setVisibility(View.GONE);
            }

            JSONObject jsonObject = sideMenuResponse.optJSONObject("renew_info");
            if (jsonObject != null) {
              renewReminderDays = jsonObject.optInt("reminder_days");
              long remidLaterInMille = PreferenceUtil.getInstance(NewsFeedActivity.this, AppConstants.APP_PREF).getLong("pref_renew_remid_later_time", 0);

              // The renew card is considered only when is_renew is 1 and the remind-later time
              // stored under pref_renew_remid_later_time is either unset (0) or older than
              // reminder_days days. The 1000L keeps the product in long. With reminder_days 3 the
              // limit is 3 * 86,400,000 = 259,200,000 ms, and in int arithmetic any value from 25
              // days up would overflow. A missing reminder_days reads as 0, so any remind-later
              // time in the past passes.
              if (jsonObject.optInt("is_renew") == 1 &&
                      (remidLaterInMille == 0 || (System.currentTimeMillis() - remidLaterInMille) > (renewReminderDays * 1000L * 60 * 60 * 24))) {
                layRenewReminder.setVisibility(View.GONE);
                String title = jsonObject.optString("renew_section_title");

                //plan
                if (jsonObject.optInt("target_pro_plan_id") > 0) {
                  targetPlanId = jsonObject.optInt("target_pro_plan_id");
                }

                //banner id
                if (jsonObject.optInt("banner_id") > 0) {
                  proBannerId = jsonObject.optInt("banner_id");
                }
                tvRenewTitle.setText(Utils.getProTagSpannedText(NewsFeedActivity.this, title));

                tvRenewDesc.setText(Html.fromHtml(jsonObject.optString("renew_section_description")));
                btnRenew.setText(jsonObject.optString("primary_button_text"));
                // An empty primary_button_text hides the button instead of showing a blank one.
                btnRenew.setVisibility(Utils.isEmptyString(jsonObject.optString("primary_button_text")) ? View.GONE : View.VISIBLE);

                btnUpgrade.setText(jsonObject.optString("secondary_button_text"));
                btnUpgrade.setVisibility(Utils.isEmptyString(jsonObject.optString("secondary_button_text")) ? View.GONE : View.VISIBLE);

                proCardRedirection = jsonObject.optString("redirection");

                String colorPrimary = jsonObject.optString("primary_button_color");
                String colorSec = jsonObject.optString("primary_button_color");
                if (!Utils.isEmptyString(colorPrimary) && Utils.isValidHex(colorPrimary)) {
                  btnRenew.setBackgroundColor(Color.parseColor(colorPrimary));
                }

                if (!Utils.isEmptyString(colorSec) && Utils.isValidHex(colorSec)) {
                  btnUpgrade.setBackgroundColor(Color.parseColor(colorSec));
                }

                // The impression is reported as a view; setProCardImpressionApi also ignores ids
                // of 0 or less.
                if (jsonObject.optInt("banner_id") > 0) {
                  setProCardImpressionApi(jsonObject.optInt("banner_id"), "NEWS_FEED_VIEW");
                }
              }
            }

            JSONObject expireObject = sideMenuResponse.optJSONObject("pro_expire_info");
            if (expireObject != null) {
              long remindLaterExpire = PreferenceUtil.getInstance(NewsFeedActivity.this, AppConstants.APP_PREF).getLong("pref_expire_remid_later_time", 0);
              expireReminderDays = expireObject.optInt("reminder_days");
              Logger.d("expireReminderDays " + expireReminderDays);
              Logger.d("expireReminderDays remidLaterExpire " + remindLaterExpire);

              // This is the same gate as the renew card, using pref_expire_remid_later_time and
              // is_pro_expired. This block runs after the renew block, so when both pass it
              // overwrites the title, description, button text, plan id and banner id set there.
              if (expireObject.optInt("is_pro_expired") == 1 &&
                      (remindLaterExpire == 0 || (System.currentTimeMillis() - remindLaterExpire) > (expireReminderDays * 1000L * 60 * 60 * 24))) {

                // Nothing in this method resets this to false, so a later response without the
                // expired flag leaves it true.
                isExpiredPro = true;

                if (expireObject.optInt("target_pro_plan_id") > 0) {
                  targetPlanId = expireObject.optInt("target_pro_plan_id");
                }

                //banner id
                if (expireObject.optInt("banner_id") > 0) {
                  proBannerId = expireObject.optInt("banner_id");
                }

                layRenewReminder.setVisibility(View.GONE);
                String title = expireObject.optString("expire_section_title");
                tvRenewTitle.setText(Utils.getProTagSpannedText(NewsFeedActivity.this, title));

                tvRenewDesc.setText(Html.fromHtml(expireObject.optString("expire_section_description")));
                btnRenew.setText(expireObject.optString("primary_button_text"));

                String colorPrimary = expireObject.optString("primary_button_color");
                if (!Utils.isEmptyString(colorPrimary) && Utils.isValidHex(colorPrimary)) {
                  btnRenew.setBackgroundColor(Color.parseColor(colorPrimary));
                }

                // The expired card has no secondary button. btnRenew's visibility is not touched
                // here, so it keeps whatever the renew block or the layout left.
                btnUpgrade.setVisibility(View.GONE);

                if (expireObject.optInt("banner_id") > 0) {
                  setProCardImpressionApi(expireObject.optInt("banner_id"), "NEWS_FEED_VIEW");
                }
              }

            }

            setDefaultAppConfig(sideMenuResponse);

            // This static value is shared across the app; a missing key sets it to an empty
            // string.
            AppConstants.NPS_WHATSAPP_NUMBER = sideMenuResponse.optString("whatsapp_number");
            PreferenceUtil.getInstance(NewsFeedActivity.this, AppConstants.APP_PREF).putString("pref_emerging_cricket_new_url", emergingFeedUrl);
            PreferenceUtil.getInstance(NewsFeedActivity.this, AppConstants.APP_PREF).putInteger("pref_key_user_whatsapp_permission", sideMenuResponse.optInt("is_send_whatsapp_message"));

            if (sideMenuResponse.has("whatsapp_message_popup_scorecard")) {
              PreferenceUtil.getInstance(NewsFeedActivity.this, AppConstants.APP_PREF).putString("pref_key_user_whatsapp_popup_scorecard", sideMenuResponse.optJSONObject("whatsapp_message_popup_scorecard").toString());
            }

            if (sideMenuResponse.has("whatsapp_message_popup_badges")) {
              //store data in preference for badges flow
              PreferenceUtil.getInstance(NewsFeedActivity.this, AppConstants.APP_PREF).putString("pref_key_user_whatsapp_popup_badges", sideMenuResponse.optJSONObject("whatsapp_message_popup_badges").toString());
            }

            if (sideMenuResponse.has("organizer_popup_data")) {
              PreferenceUtil.getInstance(NewsFeedActivity.this, AppConstants.APP_PREF).putString("pref_key_organizer_popup_data", sideMenuResponse.optJSONObject("organizer_popup_data").toString());
            }

            // The plans are stored before initialiseInAppBilling runs. Product prices are
            // requested only when no plan and price string is cached yet.
            if (sideMenuResponse.has("google_play_pro_plans")) {
              Logger.d("pro plans " + sideMenuResponse.optJSONArray("google_play_pro_plans"));
              PreferenceUtil.getInstance(NewsFeedActivity.this, AppConstants.APP_PREF).putString("pref_google_play_pro_plan", sideMenuResponse.optJSONArray("google_play_pro_plans").toString());
              initialiseInAppBilling();

              String planId = PreferenceUtil.getInstance(NewsFeedActivity.this, AppConstants.APP_PREF).getString("pref_key_pro_plan_and_price");
              Logger.d("GOOGLE PLAY PRICING 1 " + planId);
              if (Utils.isEmptyString(planId)) {
                getProProductData();
              }
            }

            if (sideMenuResponse.has("special_web_view_sub_domains")) {
              Logger.d("special_web_view_sub_domains " + sideMenuResponse.optJSONArray("special_web_view_sub_domains"));
              PreferenceUtil.getInstance(NewsFeedActivity.this, AppConstants.APP_PREF).putString("pref_deep_link_sub_domain", sideMenuResponse.optJSONArray("special_web_view_sub_domains").toString());
            }
          } catch (JSONException e) {
            e.printStackTrace();
          }

          // This sits outside the try, so a JSONException while parsing still lets the counts
          // load.
          if (!NorviRex.getApp().isGuestUser()) {
            if (notificationCount == 0) {
              getNotificationCount();
            }
            if (chatMessageCount == 0) {
              getChatNotificationCount();
            }
          }
        }
      }
    });
  }

  /**
   * Nothing is sent for a bannerId of 0 or less. The action is compared ignoring case:
   * "NEWS_FEED_VIEW" sets is_viewed, "NEWS_FEED_CLICK" sets is_clicked, and any other string sends
   * both as 0.
   */
  public final void setProCardImpressionApi(int bannerId, String action) {
    if (bannerId <= 0) {
      return;
    }

    JsonObject jsonObject = new JsonObject();
    jsonObject.addProperty("id", bannerId);
    jsonObject.addProperty("is_viewed", action.equalsIgnoreCase("NEWS_FEED_VIEW") ? 1 : 0);
    jsonObject.addProperty("is_clicked", action.equalsIgnoreCase("NEWS_FEED_CLICK") ? 1 : 0);

    Logger.d("request " + jsonObject);

    ApiCallManager.enqueue("set-pro-feed-card-view-and-click",
            NorviRex.apiClient.setProBannerClickView(Utils.udid(this), NorviRex.getApp().getAccessToken(), jsonObject),
            new CallbackAdapter() {
      @Override
      public void onApiResponse(@Nullable ErrorResponse errorResponse, @Nullable BaseResponse baseResponse) {
        // The response is dropped once the activity is finishing.
        if (isFinishing()) {
          return;
        }
        if (errorResponse != null) {
          Logger.d("err " + errorResponse);
        } else {
          try {
            JSONObject jsonObject1 = baseResponse.getJsonObject();
            Logger.json(jsonObject1.toString());
          } catch (JSONException e) {
            e.printStackTrace();
          }
        }
      }
    });
  }

  /**
   * Every section is optional. A section that is missing or not a JSON object leaves what was
   * stored before unchanged.
   */
  public void setDefaultAppConfig(JSONObject sideMenuResponse) {
    Gson gson = new Gson();
    if (sideMenuResponse.optJSONObject("super_sponsor_setting") != null) {
      JSONObject jsonObjectSuperSponsor = sideMenuResponse.optJSONObject("super_sponsor_setting");
      PreferenceUtil.getInstance(NewsFeedActivity.this, AppConstants.APP_PREF).putString("key_pref_price_note", jsonObjectSuperSponsor.optString("blank_state_message"));
      PreferenceUtil.getInstance(NewsFeedActivity.this, AppConstants.APP_PREF).putString("key_pref_discount_note", jsonObjectSuperSponsor.optString("blank_state_message_note"));
    }

    if (sideMenuResponse.optJSONObject("premium") != null) {
      PremiumFeaturesSettings premiumFeaturesSettings = gson.fromJson(sideMenuResponse.optJSONObject("premium").toString(), PremiumFeaturesSettings.class);
      NorviRex.getApp().storePremiumSetting(premiumFeaturesSettings);
    }

    if (sideMenuResponse.optJSONObject("help_video") != null) {
      HelpVideos helpVideos = gson.fromJson(sideMenuResponse.optJSONObject("help_video").toString(), HelpVideos.class);
      NorviRex.getApp().storeHelpVideoSetting(helpVideos);
    }

    if (sideMenuResponse.optJSONObject("app_ads") != null) {
      AppAdsSettings appAdsSettings = gson.fromJson(sideMenuResponse.optJSONObject("app_ads").toString(), AppAdsSettings.class);
      NorviRex.getApp().storeAppAdsSetting(appAdsSettings);
    }

    if (sideMenuResponse.optJSONObject("app_config") != null) {
      AppConfigModel appConfigModel = gson.fromJson(sideMenuResponse.optJSONObject("app_config").toString(), AppConfigModel.class);
      NorviRex.getApp().storeAppConfig(appConfigModel);
    }

    if (sideMenuResponse.optJSONObject("dm_settings") != null) {
      PreferenceUtil.getInstance(NewsFeedActivity.this, AppConstants.APP_PREF).putString("pref_key_dm_settings", sideMenuResponse.optJSONObject("dm_settings").toString());
    }
  }
}
