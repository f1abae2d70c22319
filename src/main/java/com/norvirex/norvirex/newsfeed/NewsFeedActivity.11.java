package com.norvirex.norvirex.newsfeed;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.appcompat.app.AlertDialog;

import com.airbnb.lottie.LottieAnimationView;
import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.InsightsFilter;
import com.norvirex.norvirex.MetaDataIntentJobService;
import com.norvirex.norvirex.MultiLingualBaseActivity;
import com.norvirex.norvirex.MyCricketFragmentHome;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.database.NorviRexContract$AdPlacementConfig;
import com.norvirex.norvirex.database.NorviRexContract$UserMaster;
import com.norvirex.norvirex.home.ExploreHomeActivityKt;
import com.norvirex.norvirex.home.HomeFragmentKt;
import com.norvirex.norvirex.model.AdPlacementConfig;
import com.norvirex.norvirex.model.Devices;
import com.norvirex.norvirex.model.ProInfoFeedCardModel;
import com.norvirex.norvirex.model.User;
import com.norvirex.norvirex.model.WhatsNewModel;
import com.norvirex.norvirex.yearlyinnings.PlayerYearlyInningsActivityKt;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewsFeedActivity extends MultiLingualBaseActivity implements
        NavigationView.OnNavigationItemSelectedListener, View.OnClickListener,
        BottomNavigationView.OnNavigationItemSelectedListener, InsightsFilter {
    public Devices devices;
    public HomeFragmentKt homeFragmentKt;
    public ImageView imgUserType;
    public boolean isUpdateAppVersion;
    public LinearLayout layProgress;
    public MyCricketFragmentHome myCricketFragmentHome;
    public int progress;
    public String topBarText;
    /**
     * The yearly story is requested only when this is 2.
     */
    public int userYearStory = 0;
    public String activeFragmentTabType = "";
    public int scoringRequestId = 0;  // this for prompt the user for in-app scoring request
    public boolean isSubscription = false;
    public boolean isDisplayUpgrade = false;
    public boolean isExpiredPro = false;
    public int isStreamerFilter = 0;
    public String topBarRedirection = "";

    /**
     * Fetches the default app config and caches its fields in APP_PREF. Errors are only logged, so
     * cached values from earlier runs stay in place.
     */
    public final void getAppConfigData() {
        ApiCallManager.enqueue("getAppConfigData", NorviRex.apiClient.getAppDefaultConfigData(Utils.udid(this), NorviRex.getApp().getAccessToken(), -1), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                try {
                    if (errorResponse != null) {
                        Logger.d("err " + errorResponse);
                    } else {
                        Logger.d("getMarketPlaceBrandAdDetails " + baseResponse);
                        JSONObject response = baseResponse.getJsonObject();

                        //set default app config
                        setDefaultAppConfig(response);

                        // This is stored as a boolean that is true only when the value is 1; the
                        // shots, highlights and billing flags below are stored as raw integers.
                        PreferenceUtil.getInstance(NewsFeedActivity.this, AppConstants.APP_PREF).putBoolean(AppConstants.PREF_KEY_CONTACT_US_WHATSAPP, response.optInt("is_contact_us_in_whatsapp") == 1);
                        PreferenceUtil.getInstance(NewsFeedActivity.this, AppConstants.APP_PREF).putString("key_dls_version_info", response.optString("dls_version_info"));
                        PreferenceUtil.getInstance(NewsFeedActivity.this, AppConstants.APP_PREF).putString("pref_key_more_option_menu", response.optJSONArray("more_app_menu").toString());

                        PreferenceUtil.getInstance(NewsFeedActivity.this, AppConstants.APP_PREF).putInteger("pref_key_is_shots_enable", response.optInt("is_enable_shots"));
                        PreferenceUtil.getInstance(NewsFeedActivity.this, AppConstants.APP_PREF).putInteger("pref_key_is_highlights_enable", response.optInt("is_enable_highlights"));

                        PreferenceUtil.getInstance(NewsFeedActivity.this, AppConstants.APP_PREF).putString("key_pref_tournament_help_numner", response.optString("tournament_team_help_number"));
                        PreferenceUtil.getInstance(NewsFeedActivity.this, AppConstants.APP_PREF).putInteger("key_pref_alternate_billing_enabled", response.optInt("is_android_alternative_billing_enabled"));
                        PreferenceUtil.getInstance(NewsFeedActivity.this, AppConstants.APP_PREF).putInteger("pref_key_change_plan_enable", response.optInt("is_change_plan_for_pro_enable"));

                        PreferenceUtil.getInstance(NewsFeedActivity.this, AppConstants.APP_PREF).putString("pref_key_year_award_landing_url", response.optString("year_award_landing_url"));
                        PreferenceUtil.getInstance(NewsFeedActivity.this, AppConstants.APP_PREF).putString("key_pref_pro_help_numner", response.optString("pro_team_help_number"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Stores the whole dressing room config response as one JSON string for later parsing.
     */
    public final void getDressingRoomConfigData() {
        ApiCallManager.enqueue("getDressingRoomConfigData", NorviRex.apiClient.getDressingRoomConfigData(Utils.udid(this), NorviRex.getApp().getAccessToken()), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                try {
                    if (errorResponse != null) {
                        Logger.d("err " + errorResponse);
                    } else {
                        Logger.d("getDressingRoomConfigData " + baseResponse);
                        JSONObject response = baseResponse.getJsonObject();
                        PreferenceUtil.getInstance(NewsFeedActivity.this, AppConstants.APP_PREF).putString("key_pref_dressing_room_config_data", response.toString());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Replaces the local ad placement table with the server's list of placements.
     */
    public final void getAppAdsConfig() {
        ApiCallManager.enqueue("getAppAdsConfig", NorviRex.apiClient.getAppAdsConfig(Utils.udid(this), NorviRex.getApp().getAccessToken()), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                try {
                    if (errorResponse != null) {
                        Logger.d("err " + errorResponse);
                    } else {
                        Logger.d("getAppAdsConfig " + baseResponse);
                        JSONArray response = baseResponse.getJsonArray();

                        if (response != null && response.length() > 0) {
                            Type listType = new TypeToken<ArrayList<AdPlacementConfig>>() {
                            }.getType();
                            Gson gson = new Gson();
                            ArrayList<AdPlacementConfig> ratingList = gson.fromJson(response.toString(), listType);
                            // Each placement becomes one ContentValues row, so the batch insert
                            // matches the list one to one.
                            ContentValues[] valuess = new ContentValues[ratingList.size()];

                            for (int i = 0; i < ratingList.size(); i++) {
                                valuess[i] = ratingList.get(i).getContentValue();
                            }
                            // The table is cleared and refilled so that it holds exactly the
                            // server list. This runs only for a non-empty array, so an empty or
                            // missing response keeps the existing rows.
                            NorviRex.getApp().getDatabase().deleteTableData(NorviRexContract$AdPlacementConfig.TABLE);
                            NorviRex.getApp().getDatabase().insert(NorviRexContract$AdPlacementConfig.TABLE, valuess);
                        }


                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Applies the device and pro status from the config response to the current user, then decides
     * which prompt, if any, to show next.
     */
    public final void checkIsValidDevice(JSONObject response) {
        JSONObject devices = response.optJSONObject("insights");
        response.optJSONObject("gift_pro_popup");
        // Guests skip all of this, so the trial flags, pro fields, top bar and every follow-up
        // prompt are left untouched.
        if (!NorviRex.getApp().isGuestUser()) {

            PreferenceUtil.getInstance(NewsFeedActivity.this, AppConstants.APP_PREF).putInteger("pref_is_trial_pro", response.optInt("is_trial_pro"));
            PreferenceUtil.getInstance(NewsFeedActivity.this, AppConstants.APP_PREF).putInteger("pref_is_trial_check", response.optInt("is_trial_check"));

            this.devices = new Gson().fromJson(devices.toString(), Devices.class);
            User user = NorviRex.getApp().getCurrentUser();


            user.setIsPro(response.optInt("is_pro"));
            user.setIsValidDevice(response.optInt("is_valid_device"));
            user.setSellerId(response.optInt("seller_id"));
            user.setProPlanType(response.optString("pro_plan_type"));
            user.setProPlanId(response.optInt("plan_id"));

            // The user is re-saved so that the pro and device fields set above are stored.
            NorviRex.getApp().loginUser(user.toJson());
            imgUserType.setVisibility(View.VISIBLE);


            // These flags are true only for the value 1; a missing key reads as 0 and gives false.
            isSubscription = response.optInt("is_subscription") == 1;

            isDisplayUpgrade = response.optInt("is_display_upgrade") == 1;

            isExpiredPro = response.optInt("is_expired_pro") == 1;


            JSONObject topBarObj = response.optJSONObject("top_bar_config");


            // Without top_bar_config, topBarText and topBarRedirection keep whatever values they
            // held before.
            if (topBarObj != null) {

                topBarText = topBarObj.optString("top_bar_text");

                topBarRedirection = topBarObj.optString("top_bar_redirection");
            }

            setProNonProSideView(user);

            // Only one prompt is chosen per config response, in this priority: a pending in-app
            // scoring request, then the pro unlock check, then the yearly story (only when
            // userYearStory is 2), else the pro icon sheet.
            if (scoringRequestId > 0) {
                getMatchScoringInAppRequestDetails(scoringRequestId);
            } else if (response.optInt("go_pro_unlock_day_duration") > 0) {
                checkIsShowUnlockProDialog(response.optInt("go_pro_unlock_day_duration"), response.optInt("go_pro_unlock_day_duration_limit"));
            } else if (userYearStory == 2) {
                getYearInningData();
            } else {
                openProIconBottomSheet();
            }
        }
    }

    /**
     * Shows the pro unlock content once more than proUnlockDuration days have passed since the
     * last unlock; otherwise it falls back to the yearly story or the pro icon sheet.
     */
    public final void checkIsShowUnlockProDialog(long proUnlockDuration, int lastProUnlockLimit) {

        long lastProUnlockTime = PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getLong("key_last_pro_unlock_time", 0);
        int lastProLimit = PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getInteger("key_last_pro_unlock_limit");
        long fromTime = lastProUnlockTime;
        long toTime = System.currentTimeMillis();


        // 86,400,000 fits in an int, but it is held as a long so that multiplying by a large day
        // count cannot overflow.
        long days = 24 * 60 * 60 * 1000; // millisecs in one day

        // The window is measured from the last stored unlock time; if none was ever stored it
        // reads 0, so the unlock content is always fetched. For example, a duration of 3 gives 3 *
        // 86,400,000 = 259,200,000 ms, and the content loads only once more than that has passed.
        if (toTime > fromTime + (days * proUnlockDuration)) {
            getUnlockProContent();
        } else {
            if (userYearStory == 2) {
                getYearInningData();
            } else {
                openProIconBottomSheet();
            }
        }
    }

    /**
     * Fetches the yearly innings story and shows its dialog unless this year's story was already
     * shown.
     */
    public final void getYearInningData() {
        ApiCallManager.enqueue("get-year-inning-data", NorviRex.apiClient.getYearInningStaticData(Utils.udid(this), NorviRex.getApp().getAccessToken(), NorviRex.getApp().getCurrentUser().getUserId()), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                try {
                    if (errorResponse != null) {
                        Logger.d("get-year-inning-data err " + errorResponse);
                    } else {
                        Logger.d("get-year-inning-data " + baseResponse);
                        JSONObject response = baseResponse.getJsonObject();
                        // The shown flag is keyed by the year of the story, so each year's story
                        // is offered once, and a new year gets a fresh key.
                        boolean isShown = PreferenceUtil.getInstance(NewsFeedActivity.this, AppConstants.APP_PREF).getBoolean(AppConstants.PREF_KEY_YEAR_INNING + response.optString("year_of_story"), false);

                        if (!isShown) {
                            showInningDialog(response);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    public final void showInningDialog(JSONObject jsonObject) {
        hideShowCase();
        // The response can arrive after the activity has started finishing, and showing a dialog
        // on a finishing activity can fail, so it returns early.
        if (isFinishing()) {
            return;
        }
        final AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.DialogStyle);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_intro_yearly_story, null);
        builder.setView(dialogView);
        final AlertDialog dialog = builder.create();
        // The transparent window background lets the layout's own shape show instead of the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The dialog cannot be dismissed by back or outside taps; only the watch and close buttons
        // close it.
        dialog.setCancelable(false);

        ImageView ivBg = dialogView.findViewById(R.id.ivBg);
        TextView tvTitle = dialogView.findViewById(R.id.tvTitle);
        TextView tvMessage = dialogView.findViewById(R.id.tvMessage);
        android.widget.Button btnWatchNow = dialogView.findViewById(R.id.btnWatchNow);
        LottieAnimationView lottieViewCalender = dialogView.findViewById(R.id.lottieViewCalender);
        LottieAnimationView lottieViewFireWords = dialogView.findViewById(R.id.lottieViewFireWords);
        ImageView btnClose = dialogView.findViewById(R.id.btnClose);
        tvTitle.setText(jsonObject.optString("title"));
        tvMessage.setText(jsonObject.optString("description"));
        // A failure to load the animation is caught so that the dialog still opens without it.
        try {
            Utils.setLottieAnimation(this, lottieViewCalender, "https://media.sportsapp.example/android_resources/" + jsonObject.optString("animation_file"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The per-year flag is written when the dialog opens, not when the user watches, so
        // closing it still counts as shown and it will not appear again for that year.
        PreferenceUtil.getInstance(this, AppConstants.APP_PREF).putBoolean(AppConstants.PREF_KEY_YEAR_INNING + jsonObject.optString("year_of_story"), true);
        lottieViewFireWords.setVisibility(View.GONE);

        btnWatchNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(NewsFeedActivity.this, PlayerYearlyInningsActivityKt.class);
                intent.putExtra("playerId", NorviRex.getApp().getCurrentUser().getUserId());
                intent.putExtra("year", jsonObject.optString("year_of_story"));
                intent.putExtra("extra_from_scource", "home_innings_dialog");
                startActivity(intent);
                Utils.

                        activityChangeAnimationSlide(NewsFeedActivity.this, true);

            }
        });

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();


    }

    /**
     * Loads the profile completion percentage into progress and may update the user's country.
     * isSetProgress forces the progress view to refresh even at 100.
     */
    public final void getPlayerProgress(final boolean isSetProgress) {
        ApiCallManager.enqueue("get_player_progress", NorviRex.apiClient.getPlayerProgress(Utils.udid(this), NorviRex.getApp().getAccessToken(), NorviRex.getApp().getCurrentUser().getUserId()), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                try {
                    if (errorResponse != null) {
                        Logger.d("err " + errorResponse);
                    } else {
                        JSONObject response = baseResponse.getJsonObject();
                        progress = response.optInt("progress");

                        int country_id = response.optInt("country_id");
                        // A missing or zero country id leaves the stored user unchanged, and guest
                        // users are never updated.
                        if (country_id > 0 && !NorviRex.getApp().isGuestUser()) {
                            User user = NorviRex.getApp().getCurrentUser();
                            user.setCountryId(country_id);
                            NorviRex.getApp().loginUser(user.toJson());
                            // The same user row is written to UserMaster so that the local table
                            // matches the logged-in user.
                            NorviRex.getApp().getDatabase().insert(NorviRexContract$UserMaster.TABLE, new ContentValues[]{user.getContentValue()});
                        }

                        // The progress view stays visible while the profile is incomplete or when
                        // the caller forces it. It is hidden only when progress is exactly 100 and
                        // isSetProgress is false.
                        if (isSetProgress || progress != 100) {
                            setProfileProgress();
                        } else {
                            layProgress.setVisibility(View.GONE);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Fetches the pro unlock card content and opens it in a bottom sheet.
     */
    public final void getUnlockProContent() {
        ApiCallManager.enqueue("getUnlockProContent", NorviRex.apiClient.getUnlockProContent(Utils.udid(this), NorviRex.getApp().getAccessToken()), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                try {
                    if (errorResponse != null) {
                        Logger.d("err " + errorResponse);
                    } else {
                        JSONObject response = baseResponse.getJsonObject();
                        Logger.d("getUnlockProContent " + response.toString());
                        ProInfoFeedCardModel proInfoFeedCardModel = new Gson().fromJson(response.toString(), ProInfoFeedCardModel.class);

                        openProUnlockBottomSheet(proInfoFeedCardModel);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Shows the cached what's-new sheet if one is stored, loads highlights for signed-in users,
     * and always selects the current tab.
     */
    public final void getWhatsNew() {
        String whatsNew = PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getString("key_whats_new");
        if (!Utils.isEmptyString(whatsNew)) {
            WhatsNewModel whatsNewModel = new Gson().fromJson(whatsNew, WhatsNewModel.class);
            WhatsNewBottomSheetFragmentKt fragmentKt = WhatsNewBottomSheetFragmentKt.Companion.newInstance(whatsNewModel);
            fragmentKt.show(getSupportFragmentManager(), fragmentKt.getTag());

        }

        if (!NorviRex.getApp().isGuestUser()) {
            getPlayerMatchHighlightData();
        }

        setCurrentTab();
    }

    /**
     * Reports the app version for this device; the result is only logged.
     */
    public final void updateAppVersion() {

        ApiCallManager.enqueue("update-app-version", NorviRex.apiClient.updateAppVersion(Utils.udid(this), NorviRex.getApp().getAccessToken(),Utils.udid(this),
                "24.11.1"), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                // This is cleared on every response, error or success, so that a later update can
                // be sent again.
                isUpdateAppVersion = false;
                if (errorResponse != null) {
                    Logger.e("update-app-version err " + errorResponse);

                } else {
                    JsonObject object = (JsonObject) baseResponse.getData();
                    if (object != null) {
                        Logger.e("update-app-version succ " + object.toString());

                    }
                }
            }
        });
    }

    public void setMyMatchesTab() {
        setFragment(getBottomMenuPositionByType("MY_CRICKET"), false);
        invalidateOptionsMenu();

        // The tab fragment may not exist right after setFragment, so the sub-tab position is set
        // after 200 ms and skipped if the field is still null.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Logger.d("myCricketFragmentHome is null " + (myCricketFragmentHome == null));
                if (myCricketFragmentHome != null) {
                    myCricketFragmentHome.setCurrentPosition(0, isStreamerFilter);
                }

            }
        }, 200);

    }

    public void setProClubTab() {
        setFragment(getBottomMenuPositionByType("HOME"), false);
        invalidateOptionsMenu();

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Logger.d("proclub is null " + (homeFragmentKt == null));
                if (homeFragmentKt != null) {
                    // Index 1 of the home fragment is selected after switching to the HOME bottom
                    // tab.
                    homeFragmentKt.setCurrentPosition(1);
                }

            }
        }, 200);

    }

    /**
     * This opens a separate explore activity on its matches content instead of switching a bottom
     * tab.
     */
    public void setAllMatchesTab() {

        Intent intent = new Intent(this, ExploreHomeActivityKt.class);
        intent.putExtra("Content Type", ExploreHomeActivityKt.ContentType.MATCHES);
        startActivity(intent);
        Utils.activityChangeAnimationSlide(this, true);

    }

    public void setMyTournamentsTab() {
        setFragment(getBottomMenuPositionByType("MY_CRICKET"), false);
        invalidateOptionsMenu();

        // This waits 500 ms, longer than the other tab helpers, before selecting sub-tab 1; it is
        // skipped if the fragment is still null.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (myCricketFragmentHome != null) {
                    myCricketFragmentHome.setCurrentPosition(1, isStreamerFilter);
                }

            }
        }, 500);
    }


    @Override
    public void onRestart() {
        super.onRestart();

        if (!NorviRex.getApp().isGuestUser()) {
            // Highlights are refreshed on restart only for signed-in users whose active tab is the
            // news feed.
            if (activeFragmentTabType.equalsIgnoreCase("NEWS_FEED")) {
                getPlayerMatchHighlightData();
            }
        }

        // The rating check runs only while the metadata service is not running, and it is delayed
        // by 400 ms after restart.
        if (!Utils.isServiceRunning(this, MetaDataIntentJobService.class)) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Long dateFirstLaunch = PreferenceUtil.getInstance(NewsFeedActivity.this, AppConstants.APP_PREF).getLong(AppConstants.KEY_RATING_DATE_FISRT_LAUNCH, 0);
                    // The prompt needs rating enabled and "don't show" unset; both default to
                    // false when missing.
                    if (!PreferenceUtil.getInstance(NewsFeedActivity.this, AppConstants.APP_PREF).getBoolean(AppConstants.KEY_RATING_DONT_SHOW, false)
                            && PreferenceUtil.getInstance(NewsFeedActivity.this, AppConstants.APP_PREF).getBoolean(AppConstants.KEY_RATING_ENABLE, false)) {
                        // A stored first-launch date takes priority and asks after 7 days (7 *
                        // 86,400,000 = 604,800,000 ms). Only when no date is stored does the
                        // launch count apply, and then from the sixth launch.
                        if (dateFirstLaunch > 0) {
                            /**
                             * ask for a rating 7 days after the first launch, or after more than 5 launches
                             */
                            if (System.currentTimeMillis() >= dateFirstLaunch + 604800000L) { // 7 days in millis
                                showRateAlert();
                            }

                        } else {
                            final int launchCount = PreferenceUtil.getInstance(NewsFeedActivity.this, AppConstants.APP_PREF).getInteger("key_app_launch");
                            if (launchCount > 5) {
                                showRateAlert();
                            }
                        }
                    }
                }
            }, 400);

        }

    }

}
