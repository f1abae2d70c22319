package com.norvirex.norvirex.scorecard;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.BatteryManager;
import android.view.View;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import com.norvirex.android.easylocation.LocationBaseV1Activity;
import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.CircleIndicator;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.PlayerSelectionListener;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.request.ProgressRequestBody;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.BallTypeText;
import com.norvirex.norvirex.model.InsightVideos;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.scoring.ScoringMenu;
import com.norvirex.norvirex.model.scoring.ScoringOption;
import com.norvirex.norvirex.model.scoring.ScoringSideMenu;
import com.norvirex.norvirex.onMatchEventListener;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.orhanobut.logger.Logger;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MatchScoreCardActivity extends LocationBaseV1Activity implements OverCompleteFragment.StartNextOverListener, NavigationView.OnNavigationItemSelectedListener,
        View.OnClickListener, EndInningDialogFragment.onInningOrMatchEndListener, ChangeMaxOverFragment.OnMaxOverChangeListener, PenaltyRunFragment.OnPenaltyRunAddListener, ProgressRequestBody.UploadCallbacks, onMatchEventListener, PlayerSelectionListener, BluetoothStatusCallback, View.OnLongClickListener, OnSubSideMenuClick {
    public static Match match;

    /**
     * Static, so these values are shared by every instance and outlive the activity.
     * isLiveMatchScoreEdit and isFiveSevenBall are compared against 1 as on/off flags.
     */
    public static int isLiveMatchScoreEdit;
    public static int isFiveSevenBall;

    public HelpVideoDataPagerAdapter helpVideoDataPagerAdapter;
    public ArrayList<InsightVideos> helpVideos;
    public static ScoringMenu scoringMenuOptions;
    public ScoringSideMenuAdapterKt scoringSideMenuAdapterKt;

    /**
     * Set once each, so each low-battery warning is shown at most once.
     */
    public boolean fisrtTimeBatteryCheck = false;
    public boolean secondTimeBatteryCheck = false;
    public boolean isBluetoothConnected;


    public BluetoothService bluetoothService;

    public boolean bound = false;
    public ServiceConnection serviceConnection;


    @BindView(R.id.recyclerViewSideMenu)
    RecyclerView recyclerViewSideMenu;
    @BindView(R.id.pagerVideos)
    ViewPager pagerVideos;
    @BindView(R.id.indicatorVideos)
    CircleIndicator indicatorVideos;

    @BindView(R.id.ivLowBattery)
    ImageView ivLowBattery;

    public final void getScoringMenuData() {
        ApiCallManager.enqueue("get_scoring_menu", NorviRex.apiClient.getScoringSideMenuData(
                Utils.udid(this),
                NorviRex.getApp().getAccessToken(),
                match.getPkMatchId()), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                if (errorResponse != null) {
                    Logger.d("get_scoring_menu err " + errorResponse);
                    // Fall back to the last menu data saved in preferences
                    String scoringMenuData = PreferenceUtil.getInstance(MatchScoreCardActivity.this, AppConstants.APP_PREF).getString("pref_key_scoring_side_menu_data");
                    if (!Utils.isEmptyString(scoringMenuData)) {
                        scoringMenuOptions = new Gson().fromJson(scoringMenuData, ScoringMenu.class);
                        scoringSideMenuAdapterKt = new ScoringSideMenuAdapterKt(R.layout.raw_scoring_side_menu_item, scoringMenuOptions.getSideMenu(), MatchScoreCardActivity.this);
                        recyclerViewSideMenu.setAdapter(scoringSideMenuAdapterKt);

                        configureMatchSideMenuBasedOnMatchType();
                    }

                } else {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = baseResponse.getJsonObject();
                        Logger.d("get_scoring_menu " + jsonObject);

                        // The raw response is cached before parsing, so the offline fallback above
                        // reads the same shape of data.
                        PreferenceUtil.getInstance(MatchScoreCardActivity.this, AppConstants.APP_PREF).putString("pref_key_scoring_side_menu_data", jsonObject.toString());
                        scoringMenuOptions = new Gson().fromJson(jsonObject.toString(), ScoringMenu.class);
                        scoringSideMenuAdapterKt = new ScoringSideMenuAdapterKt(R.layout.raw_scoring_side_menu_item, scoringMenuOptions.getSideMenu(), MatchScoreCardActivity.this);
                        recyclerViewSideMenu.setAdapter(scoringSideMenuAdapterKt);

                        // The adapter must be set first, because configure calls
                        // notifyDataSetChanged on scoringSideMenuAdapterKt.
                        configureMatchSideMenuBasedOnMatchType();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Requires scoringMenuOptions and scoringSideMenuAdapterKt to be non-null. It covers both side
     * and bottom menu options and redraws once after all of them are updated.
     */
    public final void configureMatchSideMenuBasedOnMatchType() {

        for (int i = 0; i < scoringMenuOptions.getSideMenu().size(); i++) {

            ScoringSideMenu sideMenu = scoringMenuOptions.getSideMenu().get(i);

            for (int j = 0; j < sideMenu.getOptions().size(); j++) {

                ScoringOption scoringOption = sideMenu.getOptions().get(j);

                enableOrDisableOptions(scoringOption);

            }


        }

        configureMatchBottomMenuBasedOnMatchType();


        scoringSideMenuAdapterKt.notifyDataSetChanged();
    }

    public final void configureMatchBottomMenuBasedOnMatchType() {
        for (int i = 0; i < scoringMenuOptions.getBottomMenu().getQuickOption().size(); i++) {

            ScoringOption scoringOption = scoringMenuOptions.getBottomMenu().getQuickOption().get(i);

            enableOrDisableOptions(scoringOption);
        }

        for (int i = 0; i < scoringMenuOptions.getBottomMenu().getMoreOption().size(); i++) {

            ScoringOption scoringOption = scoringMenuOptions.getBottomMenu().getMoreOption().get(i);

            enableOrDisableOptions(scoringOption);
        }
    }

    public final void enableOrDisableOptions(ScoringOption scoringOption) {
        // Cases are positions of the option in Utils.ScoringSideMenuOptions
        switch (Utils.ScoringSideMenuOptions.valueOf(scoringOption.getValue()).ordinal()) {

            case 0:
            case 1:
                scoringOption.setEnable(false);
                break;

            case 2:
                scoringOption.setEnable(isLiveMatchScoreEdit == 1 && !Utils.is100BallsMatch(match) && match.getIsSuperOver() == 0 && !Utils.isPairCricket(match));
                break;

            case 3:
            case 18:
                scoringOption.setEnable(match.getInning() == 1 && !Utils.is100BallsMatch(match) && match.getIsSuperOver() == 0 && !Utils.isPairCricket(match));
                break;

            case 14:
                scoringOption.setEnable(!Utils.isPairCricket(match));
                break;

            case 13:
                scoringOption.setEnable((match.getIsSuperOver() == 0 && !Utils.isPairCricket(match)));
                break;

            case 10:
                scoringOption.setEnable((match.getInning() == 1 && Utils.is100BallsMatch(match) && match.getIsSuperOver() == 0 && !Utils.isPairCricket(match)));
                break;

            case 4:
            case 6:
            case 9:
            case 11:
            case 20:
                scoringOption.setEnable((match.getIsSuperOver() == 0));
                break;

            case 7:
                scoringOption.setEnable((match.getIsSuperOver() == 0 && !Utils.isBoxCricket(match)));
                break;

            case 8:
                // Disabled in two inning pairs: getInning() 1 with getCurrentInning() 2, and
                // getInning() 2 with getCurrentInning() 4. For example, 1 and 3 stays enabled.
                // Always disabled in a super over.
                scoringOption.setEnable((match.getInning() != 1 || match.getCurrentInning() != 2)
                        && (match.getInning() != 2 || match.getCurrentInning() != 4)
                        && (match.getIsSuperOver() == 0));
                break;

            case 15:
                // The impact player flag is stored per match by appending the match id to the key.
                // It is treated as off when absent.
                scoringOption.setEnable((match.getInning() == 1)
                        && PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getBoolean("pref_key_enable_impact_player_rule-" + match.getPkMatchId(), false)
                        && (match.getIsSuperOver() == 0));
                break;

            case 5:
                scoringOption.setEnable((match.getInning() == 1) && (match.getIsSuperOver() == 0) && !Utils.isPairCricket(match) && !Utils.is100BallsMatch(match));
                break;

            case 29:
                if (Utils.isBoxCricket(match) && match.getIsSuperOver() == 0 && !Utils.is100BallsMatch(match)) {
                    scoringOption.setEnable(true);
                } else {
                    scoringOption.setEnable(false);
                }
                break;

            default:
                break;
        }
    }


    /**
     * Does nothing until the menu has loaded, and only applies to matches with isFiveSevenBall ==
     * 1. The adapter may still be null if the menu came from another path.
     */
    public final void addAnotherBallVisibility(boolean visible) {
        if (scoringMenuOptions == null) {
            return;
        }

        if (isFiveSevenBall == 1) {
            for (int i = 0; i < scoringMenuOptions.getSideMenu().size(); i++) {

                ScoringSideMenu sideMenu = scoringMenuOptions.getSideMenu().get(i);

                for (int j = 0; j < sideMenu.getOptions().size(); j++) {

                    ScoringOption scoringOption = sideMenu.getOptions().get(j);

                    if (Utils.ScoringSideMenuOptions.valueOf(scoringOption.getValue()) == Utils.ScoringSideMenuOptions.ADD_ANOTHER_BALL) {
                        scoringOption.setEnable(visible);
                    }
                }
            }

            if (scoringSideMenuAdapterKt != null) {
                scoringSideMenuAdapterKt.notifyDataSetChanged();
            }
        }
    }


    /**
     * Same rules as addAnotherBallVisibility, applied to the FORCE_END_OVER option.
     */
    public final void addForceOverEndVisibility(boolean visible) {
        if (scoringMenuOptions == null) {
            return;
        }

        if (isFiveSevenBall == 1) {
            for (int i = 0; i < scoringMenuOptions.getSideMenu().size(); i++) {

                ScoringSideMenu sideMenu = scoringMenuOptions.getSideMenu().get(i);

                for (int j = 0; j < sideMenu.getOptions().size(); j++) {

                    ScoringOption scoringOption = sideMenu.getOptions().get(j);

                    if (Utils.ScoringSideMenuOptions.valueOf(scoringOption.getValue()) == Utils.ScoringSideMenuOptions.FORCE_END_OVER) {
                        scoringOption.setEnable(visible);
                    }
                }
            }

            if (scoringSideMenuAdapterKt != null) {
                scoringSideMenuAdapterKt.notifyDataSetChanged();
            }
        }
    }

    public final void getScoringHelpVideos() {
        ApiCallManager.enqueue("get_scoring_help_videos", NorviRex.apiClient.getScoringHelpVideos(
                Utils.udid(this),
                NorviRex.getApp().getAccessToken()), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                if (errorResponse != null) {
                    Logger.d("Scoring Help Videos err " + errorResponse);
                } else {
                    JsonArray jsonArray = (JsonArray) baseResponse.getData();
                    Logger.d("Scoring Help Videos " + jsonArray);

                    // The list is cleared before parsing. A JSONException partway through leaves
                    // it partly filled, and the pager is not rebuilt in that case. An empty array
                    // still rebuilds the pager, with no pages.
                    helpVideos.clear();
                    try {
                        JSONArray jsonArray1 = new JSONArray(jsonArray.toString());
                        if (jsonArray1.length() > 0) {
                            for (int i = 0; i < jsonArray1.length(); i++) {
                                helpVideos.add(new Gson().fromJson(jsonArray1.get(i).toString(), InsightVideos.class));
                            }
                        }
                        setHelpVideoData();

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }


    public final void setHelpVideoData() {
        helpVideoDataPagerAdapter = new HelpVideoDataPagerAdapter(helpVideos);
        pagerVideos.setAdapter(helpVideoDataPagerAdapter);
        // Keeps every video page alive; ViewPager raises values below 1 to 1, so an empty or
        // single-item list still works.
        pagerVideos.setOffscreenPageLimit(helpVideos.size());
        pagerVideos.setClipToPadding(false);
        indicatorVideos.setViewPager(pagerVideos);

    }


    public final String getBallText(BallTypeText ballTypeText) {
        if (ballTypeText.getType().equalsIgnoreCase("extra")) {
            // The text must hold at least two comma-separated parts, or the index 1 access throws.
            // The parts are swapped: "1,WD" becomes "WD+1".
            return "" + ballTypeText.getText().split(",")[1] + "+" + ballTypeText.getText().split(",")[0];
        } else if (ballTypeText.getType().equalsIgnoreCase("wicket")) {
            return "" + "W";
        } else {
            return ballTypeText.getText();
        }
    }


    @Override
    public void onBluetoothStatusChanged(boolean isConnected, String deviceName) {
        isBluetoothConnected = isConnected;
        Logger.d("isBluetoothConnected " + isBluetoothConnected + " deviceName " + deviceName);
    }


    public final void bindBluetoothService() {
        // Bind to the BluetoothService
        Intent intent = new Intent(this, BluetoothService.class);
        // Flags 0 means the service is not created by this bind; the connection only arrives if
        // the service is already running.
        bindService(intent, serviceConnection, 0);
    }

    public final void unbindBluetoothService() {
        // unbindService throws IllegalArgumentException for a connection that is not bound, hence
        // the guard.
        if (bound) {
            // Unbind from the BluetoothService
            unbindService(serviceConnection);
            bound = false;
        }
    }

    public final void sendDataToBluetoothDevice(String dataToSend) {
        if (bound && bluetoothService != null) {
            // Encodes with the platform default charset, which is UTF-8 on Android.
            byte[] bytesToSend = dataToSend.getBytes();
            bluetoothService.sendData(bytesToSend);

            Logger.d("Data sent: " + dataToSend);
        } else {
            Logger.e("Bluetooth service not bound or null");
        }
    }


    public class BatteryBroadcastReceiver extends BroadcastReceiver {
        private BatteryBroadcastReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing level extra defaults to 0, which counts as low battery. A missing status
            // defaults to -1, which counts as not charging.
            int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
            int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
            boolean isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING ||
                    status == BatteryManager.BATTERY_STATUS_FULL;

            // Hide the low battery icon when the battery level is above 20%
            if (level > 20) {
                // The icon is only hidden here and only shown together with a dialog. Rising above
                // 20% hides it, but it does not come back until a warning that has not yet fired
                // is shown.
                ivLowBattery.setVisibility(View.GONE);
            }

            // The else-if means one broadcast shows at most one dialog. If the first reading is
            // 12% and not charging, only the 20% warning fires; the 15% warning comes on the next
            // broadcast. Each flag is never reset, so each warning shows once per receiver owner.
            if (!fisrtTimeBatteryCheck && !isCharging && level <= 20) {
                // Below 20% battery level and not charging
                fisrtTimeBatteryCheck = true;
                ivLowBattery.setVisibility(View.VISIBLE);
                showBatteryDialog();
            } else if (!secondTimeBatteryCheck && !isCharging && level <= 15) {
                // Below 15% battery level and not charging
                secondTimeBatteryCheck = true;
                ivLowBattery.setVisibility(View.VISIBLE);
                showBatteryDialog();
            }
        }
    }


    @Override
    public void onProgressUpdate(int percentage) {

    }

    public final String getUserEvent(int runs) {
        if (runs == 0) {
            return "btn_run_zero";
        } else if (runs == 1) {
            return "btn_run_one";
        } else if (runs == 2) {
            return "btn_run_two";
        } else if (runs == 3) {
            return "btn_run_three";
        } else if (runs == 4) {
            return "btn_run_four";
        } else if (runs == 6) {
            return "btn_run_six";
        }
        // Only 0, 1, 2, 3, 4 and 6 have events; any other value, including 5, returns null.
        return null;
    }



}
