package com.norvirex.norvirex.matches;

import android.animation.Animator;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.DateTimePicker;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.FirebaseHelper;
import com.norvirex.norvirex.InsightsFilter;
import com.norvirex.norvirex.MqttManager;
import com.norvirex.norvirex.MultiLingualBaseActivity;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.GlobalConstant;
import com.norvirex.norvirex.api.request.ProgressRequestBody;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.MatchOfficials;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.PowerPlayOver;
import com.norvirex.norvirex.model.Team;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.orhanobut.logger.Logger;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StartMatchActivityNew extends MultiLingualBaseActivity implements ProgressRequestBody.UploadCallbacks, DateTimePicker.DateTimePickerListener, ResumeLiveScore, CompoundButton.OnCheckedChangeListener, InsightsFilter {

    @BindView(R.id.tvPowerPlayNumber)
    TextView tvPowerPlayNumber;
    @BindView(R.id.ivUmpire)
    CircleImageView ivUmpire;
    @BindView(R.id.tvUmpireNumber)
    TextView tvUmpireNumber;
    @BindView(R.id.ivScorer)
    CircleImageView ivScorer;
    @BindView(R.id.tvScorerNumber)
    TextView tvScorerNumber;
    @BindView(R.id.ivLiveStreamer)
    CircleImageView ivLiveStreamer;
    @BindView(R.id.tvLiveStreamerNumber)
    TextView tvLiveStreamerNumber;
    @BindView(R.id.ivOthers)
    CircleImageView ivOthers;
    @BindView(R.id.tvOthersNumber)
    TextView tvOthersNumber;

    public Match match;
    public boolean isSaveForLater = false;
    public ProgressDialog progressDialog = null;

    public TeamVerifyViaOtpFragment dialogFragment;
    public MqttManager mqttManager;
    public Team teamA;
    public Team teamB;

    public int scoringRequestId;

    public boolean isTeamVerified = false;
    public ArrayList<MatchOfficials> matchOfficialses = new ArrayList<>();

    public ArrayList<Player> teamAPlayers = new ArrayList<>();
    public ArrayList<Player> teamBPlayers = new ArrayList<>();


    @Override
    public void onDatePicked(String date) {

    }

    @Override
    public void onTimePicked(String time) {

    }

    @Override
    public void onProgressUpdate(int percentage) {

    }

    public class AnimationAdapter implements Animator.AnimatorListener {

        private AnimationAdapter() {
        }

        @Override
        public void onAnimationStart(Animator animation) {

        }

        @Override
        public void onAnimationEnd(Animator animation) {

        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    }


    /**
     * The request id is stored before connecting. When already connected, only the topics for this
     * id are subscribed; otherwise a new connection is started for the same id.
     */
    public void subscribeStartMatchRequestMqtt(int scoringRequestId) {
        this.scoringRequestId = scoringRequestId;
        if (mqttManager.isMqttConnected()) {
            mqttManager.subscribeAllTopic(MqttManager.MqttType.SCORING_REQUEST, scoringRequestId);
        } else {
            mqttManager.initMqtt(MqttManager.MqttType.SCORING_REQUEST, GlobalConstant.MQTT_URL, scoringRequestId);
        }
    }

    /**
     * The Start IND match Broadcast Receiver.
     */
    public class StartIndividualMatchBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String topic = intent.getStringExtra("extra_topic");
            String mqttMessage = intent.getStringExtra("extra_mqtt_msg");
            Logger.d("scoringrequest msg " + mqttMessage);

            // Only messages on the scoring-request topic are handled. The client is disconnected
            // and the dialog dismissed before parsing, so no further replies arrive even if the
            // payload then fails to parse.
            if (topic.startsWith(mqttManager.getTopicScoringRequest())) {
                mqttManager.disconnectClient();
                if (dialogFragment != null) {
                    dialogFragment.dismiss();
                }

                try {
                    JSONObject jsonObject = new JSONObject(mqttMessage);
                    // optInt returns 0 for a missing or non-numeric "is_accept", so only an
                    // explicit 1 creates the match. Every other value just shows the server
                    // message with toast type 1 instead of 2.
                    if (jsonObject.optInt("is_accept") == 1) {
                        //now do api call
                        Utils.showToast(StartMatchActivityNew.this, jsonObject.optString("message"), 2, true);
                        createMatch(true);
                    } else {
                        Utils.showToast(StartMatchActivityNew.this, jsonObject.optString("message"), 1, true);

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * The filter id is passed on as the role for the verification dialog; the filter value is not
     * used.
     */
    @Override
    public void onApplyFilter(Integer filterId, String filterValue) {
        openVerificationPlayerSelectionDialog(filterId);
    }

    /**
     * Any fragment already registered under the same tag is removed first, so only one
     * verification dialog is ever shown.
     */
    public void openVerificationPlayerSelectionDialog(Integer role) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        Fragment prev = getSupportFragmentManager().findFragmentByTag(getString(R.string.verify));
        if (prev != null) {
            ft.remove(prev);
        }

        ft.addToBackStack(null);

        ArrayList<Player> playerOfTeamA;
        ArrayList<Player> playerOfTeamB;
        int userId = NorviRex.getApp().getCurrentUser().getUserId();

        // Players already held in memory take priority. An empty or null list falls back to the
        // local database, looked up by team id and current user id.
        if (teamAPlayers != null && teamAPlayers.size() != 0) {
            playerOfTeamA = teamAPlayers;
        } else {
            playerOfTeamA = NorviRex.getApp().getDatabase().getTeamPlayersFromTeamId(teamA.getPk_teamID(), userId);

        }
        if (teamBPlayers != null && teamBPlayers.size() != 0) {
            playerOfTeamB = teamBPlayers;
        } else {
            playerOfTeamB = NorviRex.getApp().getDatabase().getTeamPlayersFromTeamId(teamB.getPk_teamID(), userId);

        }
        // The dialog opens when at least one team has players. It cannot be cancelled, so it has
        // to close through its own flow or when the MQTT reply arrives.
        if (playerOfTeamA.size() > 0 || playerOfTeamB.size() > 0) {
            dialogFragment = TeamVerifyViaOtpFragment.Companion.newInstance(playerOfTeamA, playerOfTeamB, teamA, teamB, role);
            dialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
            dialogFragment.setCancelable(false);
            dialogFragment.show(getSupportFragmentManager(), getString(R.string.verify));
            // An analytics failure is caught so it cannot stop the dialog that was just shown.
            try {
                FirebaseHelper.getInstance(this).logEvent("verify_individual_match");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            CommonUtilsKt.showBottomErrorBar(this, "It seems the teams don’t have any players. Please add them first.");
        }
    }


    /**
     * After verification, a match saved for later is created with false and otherwise with true.
     */
    public void verifyTeam() {
        isTeamVerified = true;
        createMatch(!isSaveForLater);
    }


    /**
     * Does nothing when no match is set. The power-play request is chained after the officials
     * response on both the error and success paths, so the two calls never run in parallel.
     */
    public final void getMatchOfficials() {

        if (match == null) {
            return;
        }
        final Dialog pDialog = Utils.showProgress(this, true);

        ApiCallManager.enqueue("get_official", NorviRex.apiClient.getMatchOfficial(Utils.udid(this), NorviRex.getApp().getAccessToken(), match.getPkMatchId()), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse res) {
                Utils.hideProgress(pDialog);
                if (err != null) {
                    Logger.d("err " + err);
                    getPowerPlayData();
                    return;
                }
                JsonArray userWisePlayer = (JsonArray) res.getData();

                Logger.d("JSON " + userWisePlayer);
                try {
                    // The old list is cleared before refilling. An empty response leaves the list
                    // empty but does not call setMatchOfficials, so the badges keep their earlier
                    // values.
                    matchOfficialses.clear();
                    JSONArray jsonArray = new JSONArray(userWisePlayer.toString());
                    if (jsonArray.length() > 0) {

                        for (int index = 0; index < jsonArray.length(); index++) {

                            MatchOfficials official = new MatchOfficials(jsonArray.getJSONObject(index));
                            matchOfficialses.add(official);
                        }
                        setMatchOfficials();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                getPowerPlayData();
            }
        });
    }

    /**
     * Shows the highest power-play number among the returned entries. Example: entries numbered 1,
     * 3, 2 show "3". With no entries or only zeros, the label is left unchanged. Errors are logged
     * only.
     */
    public final void getPowerPlayData() {
        ApiCallManager.enqueue("get_power_play_data", NorviRex.apiClient.getPowerPlayDataNew(Utils.udid(this), NorviRex.getApp().getAccessToken(), match.getPkMatchId(), 1), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse res) {

                if (err != null) {
                    Logger.d("err " + err);
                    return;
                }
                JsonArray userWisePlayer = (JsonArray) res.getData();
                Logger.d("JSON " + userWisePlayer);
                try {
                    JSONArray jsonArray = new JSONArray(userWisePlayer.toString());
                    int maxPowerPlayNumber = 0;
                    if (jsonArray.length() > 0) {
                        for (int index = 0; index < jsonArray.length(); index++) {

                            PowerPlayOver powerPlayOver = new Gson().fromJson(jsonArray.get(index).toString(), PowerPlayOver.class);
                            if (maxPowerPlayNumber < powerPlayOver.getPowerPlayNumber()) {
                                maxPowerPlayNumber = powerPlayOver.getPowerPlayNumber();
                            }
                        }
                    }
                    if (maxPowerPlayNumber > 0) {
                        tvPowerPlayNumber.setVisibility(View.VISIBLE);
                        tvPowerPlayNumber.setText(String.valueOf(maxPowerPlayNumber));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Tallies officials by service id: 1, 4 and 5 count as umpire, 2 as scorer, 3 and 6 as others,
     * and 7 as live streamer. Any other id is ignored. Example: ids [1, 4, 2, 7] give umpire 2,
     * scorer 1, others 0, live streamer 1.
     */
    public final void setMatchOfficials() {
        int umpireCounter = 0;
        int scorerCounter = 0;
        int othersCounter = 0;
        int liveStreamerCounter = 0;

        for (int index = 0; index < matchOfficialses.size(); index++) {

            if (matchOfficialses.get(index).getMatchServiceId() == 1) {
                umpireCounter++;
            } else if (matchOfficialses.get(index).getMatchServiceId() == 2) {
                scorerCounter++;
            } else if (matchOfficialses.get(index).getMatchServiceId() == 3) {
                othersCounter++;
            } else if (matchOfficialses.get(index).getMatchServiceId() == 4) {
                umpireCounter++;
            } else if (matchOfficialses.get(index).getMatchServiceId() == 5) {
                umpireCounter++;
            } else if (matchOfficialses.get(index).getMatchServiceId() == 6) {
                othersCounter++;
            } else if (matchOfficialses.get(index).getMatchServiceId() == 7) {
                liveStreamerCounter++;
            }
        }

        if (umpireCounter > 0) {
            ivUmpire.setBorderColor(CommonUtilsKt.resolveColorAttr(this, R.attr.colorAccent));
            tvUmpireNumber.setVisibility(View.VISIBLE);
            tvUmpireNumber.setText(String.valueOf(umpireCounter));
        }
        if (scorerCounter > 0) {
            ivScorer.setBorderColor(CommonUtilsKt.resolveColorAttr(this, R.attr.colorAccent));
            tvScorerNumber.setVisibility(View.VISIBLE);
            tvScorerNumber.setText(String.valueOf(scorerCounter));
        }
        if (othersCounter > 0) {
            ivOthers.setBorderColor(CommonUtilsKt.resolveColorAttr(this, R.attr.colorAccent));
            tvOthersNumber.setVisibility(View.VISIBLE);
            tvOthersNumber.setText(String.valueOf(othersCounter));
        }
        if (liveStreamerCounter > 0) {
            ivLiveStreamer.setBorderColor(CommonUtilsKt.resolveColorAttr(this, R.attr.colorAccent));
            tvLiveStreamerNumber.setVisibility(View.VISIBLE);
            tvLiveStreamerNumber.setText(String.valueOf(liveStreamerCounter));
        }
    }

    @Override
    public void onMatchResumed() {
    }

    public class SyncReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Skips the UI update when the activity is finishing, so no dialog or adapter is
            // touched during teardown.
            if (!isFinishing()) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                setAdapterForCityTown();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disconnect errors are swallowed so destroying the activity cannot fail on MQTT cleanup.
        try {
            mqttManager.disconnectClient();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
