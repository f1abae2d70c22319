/*
 * Runs the app's launch screen: it fetches the association's app configuration, then checks the
 * installed version with the server, and either shows a maintenance or update dialog or posts
 * `runnable` to start `initCompo` one second later. `initCompo` seeds scoring rules on first
 * launch, then either downloads the country list (no signed-in user) or queues the metadata job,
 * and both paths end in `resumeApp`. `resumeApp` picks login, profile setup or `gotoMainActivity`,
 * which routes an incoming app link to a detail screen or opens `AssociationMainActivity`. A
 * failed request shows a toast and the retry button, which restarts the chain from the
 * configuration fetch. `appLinkData`, `dialogType` and `introScreenShown` are shared between these
 * steps.
 */
package com.norvirex.norvirex;

import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.GlobalConstant;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.badges.BadgeDetailActivity;
import com.norvirex.norvirex.database.NorviRexContract;
import com.norvirex.norvirex.login.PlayerProfileActivity;
import com.norvirex.norvirex.login.ProfileActivity;
import com.norvirex.norvirex.matches.MatchTeamActivity;
import com.norvirex.norvirex.model.Country;
import com.norvirex.norvirex.model.User;
import com.norvirex.norvirex.model.YourAppConfig;
import com.norvirex.norvirex.onboarding.LoginActivity;
import com.norvirex.norvirex.quiz.AllQuizPollActivityKt;
import com.norvirex.norvirex.scorecard.ScoreBoardActivity;
import com.norvirex.norvirex.team.TeamDetailProfileActivity;
import com.norvirex.norvirex.tournament.AssociationMainActivity;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import retrofit2.Call;

public class SplashActivity extends AppCompatActivity {
  /**
   * Set by `resumeApp`, either from the intro-done preference or to true after countries are
   * inserted; `resumeApp` only navigates when it is true, and `syncCountryData` only shows the
   * retry button when it is false.
   */
  public boolean introScreenShown = false;
  public Button btnTry;
  public ProgressBar progressBar;
  /**
   * Stays -1 until `checkForUpdate` picks a dialog: 1 means maintenance, 2 means forced update and
   * 3 means optional update. The cancel listener reads this field to decide between closing the
   * app and continuing.
   */
  public int dialogType = -1;
  /**
   * Set to true only on the optional-update branch of `checkForUpdate`.
   */
  public boolean isUpdateAvailable = false;
  /**
   * The field initializer runs when the activity is constructed on the main thread, so posted
   * runnables run on the UI thread.
   */
  public Handler handler = new Handler();
  /**
   * The single delayed entry into `initCompo`, posted one second after the version check passes or
   * an optional-update dialog is dismissed.
   */
  public Runnable runnable = new Runnable() {
    @Override
    public void run() {
      initCompo();
    }
  };
  public TextView txt_version;
  /**
   * The deep-link Uri from the launching intent. It is cleared to null after a linked screen
   * returns or after the link fails to parse, so the next `gotoMainActivity` call opens the main
   * screen.
   */
  public Uri appLinkData;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_splash);
    FirebaseHelper.getInstance(SplashActivity.this);

    appLinkData = getIntent().getData();
    txt_version = findViewById(R.id.splash_txt_version);
    btnTry = findViewById(R.id.btn_try);
    progressBar = findViewById(R.id.progressBarSync);

    getVersionInfo();
    // The first fetch starts without a network check; only the retry button checks connectivity
    // first.
    getWhiteLabelData();

    btnTry.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (Utils.isNetworkAvailable(SplashActivity.this)) {
          // Hides the button and shows progress while the retry request is in flight.
          btnTry.setVisibility(View.INVISIBLE);
          progressBar.setVisibility(View.VISIBLE);
          getWhiteLabelData();
        } else {
          progressBar.setVisibility(View.GONE);
          showButton(getResources().getString(R.string.alert_no_internet_found));
        }
      }
    });
  }

  /**
   * Requests the app configuration with the device id, access token and association id. On success
   * it stores the parsed config and moves on to `checkForUpdate`; on error it shows the retry
   * button.
   */
  public final void getWhiteLabelData() {
    Call<JsonObject> callGetAppConfigData =
        NorviRex.apiClient.getAppConfigData(Utils.udid(this), NorviRex.getApp().getAccessToken(),
            GlobalConstant.ASSOCIATION_ID);
    ApiCallManager.enqueue("get-associations-your-app-config-data", callGetAppConfigData,
        new CallbackAdapter() {
          @Override public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
            if (errorResponse != null) {
              showButton(errorResponse.getMessage());
              Logger.d("getAppConfigData Error ", errorResponse.toString());
              return;
            }

            try {
              JSONObject jsonObject = baseResponse.getJsonObject();
              Logger.d("getAppConfigData" + jsonObject);
              if (jsonObject != null) {
                // Gson maps the same JSON into a `YourAppConfig` for storage on the app object.
                YourAppConfig yourAppConfig =
                    new Gson().fromJson(baseResponse.getJsonObject().toString(), YourAppConfig.class);
                NorviRex.getApp().storeYourAppConfig(yourAppConfig);
              }
              // This runs even when the response has no JSON object. An exception above shows the
              // retry button, and the version check is not reached.
              checkForUpdate();
            } catch (Exception e) {
              e.printStackTrace();
              showButton(getString(R.string.something_wrong));
            }
          }
        });
  }

  /**
   * On first launch the flag defaults to true. It is flipped before `createDb` runs, so scoring
   * rules are seeded at most once even if seeding throws.
   */
  public final void initCompo() {
    PreferenceUtil prefs = PreferenceUtil.getInstance(SplashActivity.this, AppConstants.APP_PREF);
    boolean isFirst = prefs.getBoolean(AppConstants.KEY_IS_APP_FIRST, true);
    if (isFirst) {
      prefs.putBoolean(AppConstants.KEY_IS_APP_FIRST, false);
      createDb();
    }
    boolean inProfileFlow =
        PreferenceUtil.getInstance(SplashActivity.this, AppConstants.APP_PREF)
            .getBoolean("profile_flow_started", false);

    // With no current user, the country download finishes with `resumeApp(true)`; otherwise the
    // metadata job is queued and `resumeApp(false)` runs.
    if (NorviRex.getApp().getCurrentUser() == null) {
      syncCountryData(Utils.udid(SplashActivity.this));
    } else {
      startSyncServiceJob();
    }
  }

  public final void startSyncServiceJob() {
    // Queues the metadata job and continues straight away without waiting for it to finish.
    MetaDataIntentJobService.enqueueWork(SplashActivity.this,new Intent(SplashActivity.this,MetaDataIntentJobService.class));
    resumeApp(false);
  }

  /**
   * Link hosts are matched by substring in the order written, and the first match wins. Ids are
   * taken from a path segment after removing the characters - + . ^ : and comma; for example, a
   * scorecard path of scorecard/1,234 gives `list.get(1)` = "1,234", which becomes 1234. A missing
   * segment throws `IndexOutOfBoundsException` and a non-numeric id throws
   * `NumberFormatException`; `resumeApp` catches both.
   */
  public final void gotoMainActivity() {
    Logger.d("appLinkData " + appLinkData);
    if (appLinkData != null && !Utils.isEmptyString(appLinkData.toString())) {
      String urlString = appLinkData.toString();
      List<String> list;
      Intent intent;

      // Strip "www." so the link matches the host prefixes below
      if (urlString.contains("www")) {
        urlString = urlString.replace("www.", "");
      }

      list = appLinkData.getPathSegments();
      if (urlString.contains("https://sportsportal.example/scorecard/")) {
        int id = Integer.parseInt(list.get(1).replaceAll("[-+.^:,]", ""));
        // Detail screens are started for a result, so the splash stays underneath; when they
        // return, `onActivityResult` opens the main screen.
        intent = new Intent(SplashActivity.this, ScoreBoardActivity.class);
        intent.putExtra("showHeroes", true);
        intent.putExtra("fromMatch", true);
        intent.putExtra("match_id", id);
        intent.putExtra("extra_from_notification", true);
        startActivityForResult(intent, 1);
      } else if (urlString.contains("https://sportsportal.example/match-detail/") ||
          urlString.contains("https://sportsportal.example/upcoming-match/")) {
        // These two link types take the id from the last path segment rather than the second one.
        int id = Integer.parseInt(appLinkData.getLastPathSegment().replaceAll("[-+.^:,]", ""));
        intent = new Intent(SplashActivity.this, MatchTeamActivity.class);
        intent.putExtra("matchId", id);
        intent.putExtra("from_notification", true);
        startActivityForResult(intent, 1);
      } else if (urlString.contains("https://sportsportal.example/gamification/")) {
        int id = Integer.parseInt(list.get(1).replaceAll("[-+.^:,]", ""));
        intent = new Intent(SplashActivity.this, BadgeDetailActivity.class);
        intent.putExtra("position", 0);
        intent.putExtra("my_badges", false);
        intent.putExtra("extra_is_news_feed", true);
        intent.putExtra("badges_list", new ArrayList<>());
        intent.putExtra("gamification_id", id);
        startActivityForResult(intent, 1);
      } else if (urlString.contains("https://sportsportal.example/player-profile/")) {
        int id = Integer.parseInt(list.get(1).replaceAll("[-+.^:,]", ""));
        intent = new Intent(SplashActivity.this, PlayerProfileActivity.class);
        // A guest never gets `myProfile`; for others it is true only when the link id equals the
        // signed-in user's id (link 42 and user 42 gives true).
        if (!NorviRex.getApp().isGuestUser()) {
          intent.putExtra("myProfile", id == NorviRex.getApp().getCurrentUser().getUserId());
        } else {
          intent.putExtra("myProfile", false);
        }
        intent.putExtra("playerId", id);
        startActivityForResult(intent, 1);
      } else if (urlString.contains("https://sportsportal.example/team-profile/")) {
        int id = Integer.parseInt(list.get(1).replaceAll("[-+.^:,]", ""));
        intent = new Intent(SplashActivity.this, TeamDetailProfileActivity.class);
        // The team id is passed as a String, unlike the other ids.
        intent.putExtra("teamId", id + "");
        startActivityForResult(intent, 1);
      } else if (urlString.contains("https://sportsportal.example/association-quiz")) {
        // Quiz and poll links carry no id. Both open the same screen, told apart by
        // `extra_is_quiz`, and the quiz prefix is tested first.
        intent = new Intent(SplashActivity.this, AllQuizPollActivityKt.class);
        intent.putExtra("extra_is_quiz", true);
        startActivityForResult(intent, 1);
      } else if (urlString.contains("https://sportsportal.example/association-poll")) {
        intent = new Intent(SplashActivity.this, AllQuizPollActivityKt.class);
        intent.putExtra("extra_is_quiz", false);
        startActivityForResult(intent, 1);
      } else if (urlString.contains("https://sportsportal.example/cricket-news/")) {
        int id = Integer.parseInt(list.get(1).replaceAll("[-+.^:,]", ""));
        intent = new Intent(SplashActivity.this, NewsDetailActivity.class);
        intent.putExtra("newsId", id);
        intent.putExtra("isAssociationNews", true);
        startActivityForResult(intent, 1);
      } else {
        // An unrecognised link falls back to the main screen, forwarding the launch extras, and
        // the splash finishes.
        Intent intentAssociation = new Intent(SplashActivity.this, AssociationMainActivity.class);
        if (getIntent().getExtras() != null) {
          intentAssociation.putExtras(getIntent().getExtras());
        }
        startActivity(intentAssociation);
        finish();
      }
    } else {
      Intent intentAssociation = new Intent(SplashActivity.this, AssociationMainActivity.class);
      if (getIntent().getExtras() != null) intentAssociation.putExtras(getIntent().getExtras());
      startActivity(intentAssociation);
      finish();
    }
  }

  /**
   * Downloads the country list for this device and bulk-inserts it into the CountryMaster table,
   * then calls `resumeApp(true)`.
   */
  public final void syncCountryData(final String udid) {
    Call<JsonObject> callCountry = NorviRex.apiClient.metadataCountry(udid);
    ApiCallManager.enqueue("get_metadata", callCountry, new CallbackAdapter() {
      @Override public void onApiResponse(ErrorResponse errorResponse, final BaseResponse baseResponse) {
        BaseResponse response = baseResponse;

        if (errorResponse != null) {
          // `resumeApp(false)` first reloads `introScreenShown` from preferences. The toast and
          // retry button therefore appear only when the intro was never completed, which is also
          // the case where `resumeApp` navigates nowhere.
          resumeApp(false);
          if (!introScreenShown) {
            showButton(errorResponse.getMessage());
          }
        } else {
          // Parsing and the database insert run on the UI thread.
          runOnUiThread(new Runnable() {
            @Override public void run() {
              Logger.d("SplashActivity", "response: " + response);
              try {
                JsonArray arr = (JsonArray) response.getData();
                Logger.d("JSON " + arr);
                JSONArray jsonArray = new JSONArray(arr.toString());

                // An empty array inserts nothing, but execution still reaches `resumeApp(true)`,
                // as it does after a `JSONException`.
                if (jsonArray.length() > 0) {
                  // Builds one `ContentValues` per country so all rows go to the table in a single
                  // insert call.
                  ContentValues[] values = new ContentValues[jsonArray.length()];
                  for (int i = 0; i < jsonArray.length(); i++) {
                    Country country = new Country(jsonArray.getJSONObject(i));
                    values[i] = country.getContentValue();
                  }

                  NorviRex.getApp().database.insert(NorviRexContract.CountryMaster.TABLE, values);
                }
              } catch (JSONException e) {
                e.printStackTrace();
              }
              resumeApp(true);
            }
          });
        }
      }
    });
  }

  /**
   * With true, it marks the intro as done in preferences; with false, it reads that flag. It
   * navigates only when the intro is done, in this order of precedence: a guest goes to login; an
   * unfinished profile flow with a known user goes to profile setup with phone and country code;
   * everything else goes through `gotoMainActivity`.
   */
  public final void resumeApp(boolean isCountryInserted) {
    if (!isCountryInserted) {
      introScreenShown =
          PreferenceUtil.getInstance(SplashActivity.this, AppConstants.APP_PREF).getBoolean(AppConstants.KEY_INTRO_DONE, false);
    } else {
      introScreenShown = isCountryInserted;
      PreferenceUtil.getInstance(SplashActivity.this, AppConstants.APP_PREF).putBoolean(AppConstants.KEY_INTRO_DONE, true);
    }

    boolean inProfileFlow =
        PreferenceUtil.getInstance(SplashActivity.this, AppConstants.APP_PREF)
            .getBoolean("profile_flow_started", false);

    User user = NorviRex.getApp().getCurrentUser();
    Logger.d("User data: %s", user);
    if (introScreenShown) {
      if (NorviRex.getApp().isGuestUser()) {
        startActivity(new Intent(SplashActivity.this, LoginActivity.class));
        finish();
      } else if (inProfileFlow && user != null) {
        Intent intent = new Intent(SplashActivity.this, ProfileActivity.class);
        intent.putExtra("phone_no", user.getMobile());
        intent.putExtra("is_campaign_start", false);
        intent.putExtra("country_code", user.getCountryCode());
        startActivity(intent);
        finish();
      } else {
        try {
          gotoMainActivity();
        } catch (IndexOutOfBoundsException | NumberFormatException e) {
          e.printStackTrace();
          appLinkData = null;
          gotoMainActivity();
        }
      }
    }
  }

  /**
   * Shows "Version " plus the installed version name; if the lookup fails, the label keeps its
   * layout text.
   */
  public final void getVersionInfo() {
    PackageInfo packageInfo;
    try {
      packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
      String version = packageInfo.versionName;
      txt_version.setText("Version " + version);
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Seeds the scoring rules; it is called only from `initCompo` on the first launch.
   */
  public final void createDb() {
    NorviRex.getApp().database.insertScoringRules();
  }

  /**
   * Sends the device id, token, platform "android", the installed version name and the last
   * package-name segment to the server's version check.
   */
  public final void checkForUpdate() {
    String packageName = null;
    String version = null;
    try {
      PackageInfo packageInfo;
      packageInfo =
          getPackageManager().getPackageInfo(getPackageName(), 0);
      version = packageInfo.versionName;
      // Keeps only the text after the last dot. For example, "com.norvirex.norvirex" becomes
      // "norvirex". If the lookup fails, both version and packageName are sent as null.
      packageName = getPackageName().
          split("\\.")[getPackageName().split("\\.").length - 1];
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }
    // Copied into a final local so the inner callback can build the "not now" preference key for
    // this version.
    final String finalVersion = version;
    String token = NorviRex.getApp().getAccessToken();
    Call<JsonObject> call = NorviRex.apiClient.checkAppVersion(Utils.udid(SplashActivity.this),
        token, "android", finalVersion, packageName);
    ApiCallManager.enqueue("version_check", call, new CallbackAdapter() {
      @Override
      public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
        if (errorResponse != null) {
          showButton(errorResponse.getMessage());
          Logger.d("Error ", errorResponse.toString());
          return;
        }
        Logger.d("CHECK FOR VERSION", "response: " + baseResponse);

        try {
          // The Gson object is reparsed into an org.json object so the `opt*` readers can be used;
          // they return 0 or "" for missing keys, so a missing `code` lets the app continue.
          JsonObject jo = (JsonObject) baseResponse.getData();
          JSONObject jsonObject = new JSONObject(jo.toString());
          runOnUiThread(new Runnable() {
            @Override
            public void run() {
              // The server's current version is stored whatever the outcome of the check.
              PreferenceUtil.getInstance(SplashActivity.this, AppConstants.APP_PREF).putString(
                  "pref_new_app_version", jsonObject.optString("current_app_version"));

              // Only code 1 can block startup. Maintenance wins over a forced update, and a forced
              // update wins over an optional one; any other code continues after one second.
              int code = jsonObject.optInt("code");
              if (code == 1) {
                String title = jsonObject.optString("title");
                int isMaintanance = jsonObject.optInt("is_maintenance");
                if (isMaintanance == 1) {
                  String message = jsonObject.optString("maintenance_message");
                  dialogType = 1;
                  forceUpdateDialog(title, message, dialogType);
                } else {
                  int isForceUpdate = jsonObject.optInt("is_force_update");
                  if (isForceUpdate == 1) {
                    String message = jsonObject.optString("message");
                    dialogType = 2;
                    forceUpdateDialog(title, message, dialogType);
                  } else {
                    isUpdateAvailable = true;
                    // The optional dialog is skipped for a version the user already deferred,
                    // using a key such as update_app_not_now_2.3.1.
                    boolean isNotNow =
                        PreferenceUtil.getInstance(SplashActivity.this, AppConstants.APP_PREF)
                            .getBoolean("update_app_not_now_" + finalVersion,
                                false);

                    if (isNotNow) {
                      handler.postDelayed(runnable, 1000);
                    } else {
                      dialogType = 3;
                      String message = jsonObject.optString("message");
                      forceUpdateDialog(title, message, dialogType);
                    }
                  }
                }
              } else {
                handler.postDelayed(runnable, 1000);
              }
            }
          });
        } catch (JSONException e) {
          e.printStackTrace();
        }
      }
    });
  }

  /**
   * Shows the message, hides progress and reveals the retry button; every failure path ends here.
   */
  public final void showButton(String message) {
    Utils.showToast(SplashActivity.this, message, Toast.LENGTH_LONG, false);
    progressBar.setVisibility(View.INVISIBLE);
    btnTry.setVisibility(View.VISIBLE);
  }

  /**
   * Builds the listeners and shows one alert for the given type, unless the activity is already
   * finishing.
   */
  public final void forceUpdateDialog(String title, String message, final int type) {
    DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener() {
      @Override
      public void onCancel(DialogInterface dialogInterface) {
        // Reads the field, while the click listener reads the `type` parameter; callers set both
        // to the same value. Cancelling maintenance or a forced update closes the app, while
        // cancelling the optional update continues after one second.
        if (dialogType == 1 || dialogType == 2) {
          finish();
        } else {
          progressBar.setVisibility(View.VISIBLE);
          handler.postDelayed(runnable, 1000);
        }
      }
    };
    DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        switch (which) {
          // Opens the store page, then finishes even if no activity could handle the link.
          case DialogInterface.BUTTON_POSITIVE:
            dialog.dismiss();
            try {
              startActivity(new Intent(Intent.ACTION_VIEW,
                  Uri.parse("https://play.google.com/store/apps/details?id=YOUR_APP_PACKAGE_ID")));
            } catch (ActivityNotFoundException e) {
              e.printStackTrace();
            }
            finish();
            break;
          case DialogInterface.BUTTON_NEGATIVE:
            dialog.dismiss();
            // Declining maintenance or a forced update closes the app. Declining the optional
            // update stores "not now" under the current version name, which is the same key
            // `checkForUpdate` reads, and continues.
            if (type == 1 || type == 2) {
              finish();
            } else {
              progressBar.setVisibility(View.VISIBLE);
              String version = null;
              try {
                PackageInfo packageInfo =
                    getPackageManager().getPackageInfo(getPackageName(), 0);
                version = packageInfo.versionName;
              } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
              }
              PreferenceUtil.getInstance(SplashActivity.this, AppConstants.APP_PREF)
                  .putBoolean("update_app_not_now_" + version, true);
              handler.postDelayed(runnable, 1000);
            }
            break;
        }
      }
    };
    String positiveText = "UPDATE";
    String negativeText = "";
    // Type 1 gets only CANCEL (empty positive text), type 2 gets UPDATE and CANCEL, and type 3
    // gets UPDATE and NOT NOW.
    switch (type) {
      case 1:
        if (!isFinishing()) {
          positiveText = "";
          negativeText = "CANCEL";
          Utils.showAlert(SplashActivity.this, title, message, positiveText, negativeText,
              onClickListener, true, cancelListener);
        }
        break;
      case 2:
        if (!isFinishing()) {
          negativeText = "CANCEL";
          Utils.showAlert(SplashActivity.this, title, message, positiveText, negativeText,
              onClickListener, true, cancelListener);
        }
        break;
      case 3:
        if (!isFinishing()) {
          negativeText = "NOT NOW";
          Utils.showAlert(SplashActivity.this, title, message, positiveText, negativeText,
              onClickListener, true, cancelListener);
        }
        break;
    }
  }

  @Override
  public void onStop() {
    // Only the pending version-check request is cancelled by its tag; the configuration and
    // country requests are left running.
    ApiCallManager.cancelCall("version_check");
    super.onStop();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    appLinkData = null;
    gotoMainActivity();
  }
}
