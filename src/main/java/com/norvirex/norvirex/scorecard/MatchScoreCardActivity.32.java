package com.norvirex.norvirex.scorecard;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;
import com.norvirex.android.easylocation.LocationBaseV1Activity;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.FirebaseHelper;
import com.norvirex.norvirex.MqttManager;
import com.norvirex.norvirex.PlayerSelectionListener;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.VideoYouTubePlayerActivity;
import com.norvirex.norvirex.api.request.ProgressRequestBody;
import com.norvirex.norvirex.model.BallByBallSuperOver;
import com.norvirex.norvirex.model.InsightVideos;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.MatchScore;
import com.norvirex.norvirex.model.ScoringRuleData;
import com.norvirex.norvirex.onMatchEventListener;
import com.google.android.material.navigation.NavigationView;
import com.orhanobut.logger.Logger;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

public class MatchScoreCardActivity extends LocationBaseV1Activity implements
        OverCompleteFragment.StartNextOverListener,
        NavigationView.OnNavigationItemSelectedListener,
        View.OnClickListener, EndInningDialogFragment.onInningOrMatchEndListener, ChangeMaxOverFragment.OnMaxOverChangeListener, PenaltyRunFragment.OnPenaltyRunAddListener, ProgressRequestBody.UploadCallbacks, onMatchEventListener, PlayerSelectionListener, BluetoothStatusCallback, View.OnLongClickListener, OnSubSideMenuClick {
    public static ScoringRuleData scoringRuleData = new ScoringRuleData();
    public boolean isEndMatch;
    public boolean isFinishScreen;
    public static Match match;
    public int isEditScore;
    public static int isLiveStreaming;
    public MqttManager mqttManager;
    public String notifyEvent;
    public static BallByBallSuperOver currentBallSuperOver = null;

    public boolean isChangeScorer;
    public static MatchScore bowlingTeamMatchDetail;
    public Dialog dialogSync;
    public int isMatchEnd;
    public String endInningReason;
    public String editChangeData;
    public int isUpdateSquad;

    @BindView(R.id.progressBarSync)
    ProgressBar progressBarSync;
    @BindView(R.id.btnLiveStream)
    ImageButton btnLiveStream;

    /**
     * Pager of help videos; each page is an image that opens the video player for that item's id
     * when tapped.
     */
    public class HelpVideoDataPagerAdapter extends PagerAdapter {

        /**
         * Fixed when the adapter is built; later changes to the list do not change the page count.
         */
        public int size = 0;
        public List<InsightVideos> helpVideosArrayList = new ArrayList<>();

        public HelpVideoDataPagerAdapter(List<InsightVideos> helpVideosArrayList) {
            // The list must be non-null, since its size is read right away.
            this.size = helpVideosArrayList.size();
            this.helpVideosArrayList = helpVideosArrayList;
        }

        public int getCount() {
            return this.size;
        }

        public Object instantiateItem(ViewGroup view, final int position) {

            // Inflated without attaching so that the explicit addView below attaches it exactly
            // once.
            View holder = LayoutInflater.from(MatchScoreCardActivity.this).inflate(R.layout.raw_help_video_tournament, view, false);
            ImageView ivVideos = holder.findViewById(R.id.ivVideos);

            ivVideos.setScaleType(ImageView.ScaleType.CENTER_CROP);

            // An empty media path shows the default_player placeholder; otherwise the URL loads
            // with -1 as the placeholder.
            if (Utils.isEmptyString(helpVideosArrayList.get(position).getMedia())) {
                Utils.setImageFromUrl(MatchScoreCardActivity.this, "", (ImageView) holder.findViewById(R.id.ivVideos), true, true, R.drawable.default_player, false, null, "", "");
            } else {
                Logger.d("Images Path:" + helpVideosArrayList.get(position).getMedia());
                Utils.setImageFromUrl(MatchScoreCardActivity.this, helpVideosArrayList.get(position).getMedia(), (ImageView) holder.findViewById(R.id.ivVideos), true, true, -1, false, null, "", "");
            }

            holder.findViewById(R.id.ivVideos).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    try {

                        Logger.d("Video id " + helpVideosArrayList.get(position).getId());

                        Intent inViewNewsDetail = new Intent(MatchScoreCardActivity.this, VideoYouTubePlayerActivity.class);
                        inViewNewsDetail.putExtra("extra_video_id", helpVideosArrayList.get(position).getId());
                        startActivity(inViewNewsDetail);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            });

            view.addView(holder);
            // The inflated view is itself the page key, which is why isViewFromObject compares by
            // identity and destroyItem removes it directly.
            return holder;
        }

        @Override
        public void destroyItem(ViewGroup view, int position, Object object) {
            view.removeView((View) object);
        }

        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /**
     * Reacts to the result of a sync. The intent must carry extras, since every flag is read from
     * getExtras() without a null check.
     */
    public class SyncReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            boolean isSuccess = intent.getExtras().getBoolean("sync_status");
            boolean isLeaveScoring = intent.getExtras().getBoolean("leave_scoring");
            boolean isInningEnd = intent.getExtras().getBoolean("is_inning_end");

            progressBarSync.setVisibility(View.GONE);

            // A failed sync queues another sync request before any of the failure handling below
            // runs.
            if (!isSuccess) {
                createSyncRequest();
            }

            if (isSuccess) {
                // A successful sync clears the pending edit, edit-change and squad-update state.
                isEditScore = 0;
                editChangeData = "";
                isUpdateSquad = 0;
                Utils.showToast(context, context.getString(R.string.sync_success), 2, false);


                // Once the match has ended, a successful sync goes straight to the scoreboard and
                // skips the leave-scoring handling.
                if (isMatchEnd == 1) {
                    openScoreBoardScreen();
                    return;
                } else if (isInningEnd) {
                    if (match.getIsSuperOver() != 0) {
                        if (isEndMatch) {
                            completeMatch();
                        } else if (currentBallSuperOver != null && currentBallSuperOver.getInning() % 2 == 0) {
                            checkMatchIsEndOrNot("", endInningReason, 0);
                        } else {
                            if (isFinishScreen) {
                                setResult(RESULT_OK);
                                finish();
                            } else {
                                nextInningPlayerSelection();
                            }
                        }
                    } else {
                        // The innings-break and innings-ended notes are written only when the
                        // match continues, interval note first.
                        if (!isEndMatch) {
                            Logger.d("insert Innings Break");
                            try {
                                FirebaseHelper.getInstance(MatchScoreCardActivity.this).logEvent("innings_break_scorer");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            NorviRex.getApp().database.insertMatchNoteOfInterval(scoringRuleData, "Innings Break", 0);
                            NorviRex.getApp().database.insertMatchNoteOfInning(scoringRuleData, "Innings Ended", 0);
                        }
                        setMatchEndInning(bowlingTeamMatchDetail.getFkMatchId(), bowlingTeamMatchDetail.getFkTeamId(), isEndMatch, endInningReason, isFinishScreen);
                    }
                    return;
                }
            } else {
                int errorCode = intent.getExtras().getInt("extra_sync_error_code");
                String errorMsg = intent.getExtras().getString("extra_sync_error_msg");

                // For error code 20013, only the alert is shown and the method returns, so no
                // leave-scoring or inning-end handling follows. Only the positive button closes
                // the screen.
                if (errorCode == 20013) {

                    View.OnClickListener onClickListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (v.getId() == R.id.btnPositive) {
                                setResult(RESULT_OK);
                                finish();
                            }
                        }
                    };

                    Utils.ShowAlertCustom(MatchScoreCardActivity.this, getString(R.string.scoring_error), errorMsg, "", getString(R.string.btn_ok), "", "", false, onClickListener, true);
                    return;
                } else {
                    Utils.showToast(context, context.getString(R.string.sync_unsuccess), 1, false);
                }

            }

            // Reached after a failed sync (other than code 20013), or after a successful sync that
            // was not an inning end or match end.
            if (isLeaveScoring) {

                if (dialogSync != null)
                    Utils.hideProgress(dialogSync);
                if (isSuccess) {
                    if (isChangeScorer) {
                        transferScoringRights();
                    } else {
                        setResult(RESULT_OK);
                        finish();
                        insertMatchAuditLog("leave_scoring_sync_success");
                    }
                } else {
                    // When the match file was uploaded despite the failed sync, the user gets a
                    // dialog instead of the retry prompt.
                    boolean isMatchFileUploaded = intent.getExtras().getBoolean("extra_sync_file_upload");
                    if (isMatchFileUploaded) {
                        insertMatchAuditLog("leave_scoring_sync_fail_file_uploaded");
                        View.OnClickListener onClickListener = new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                int id = v.getId();
                                // The action button closes the screen only outside a scorer
                                // change. The scorer-change flag is cleared either way.
                                if (id == R.id.btnAction) {
                                    if (!isChangeScorer) {
                                        setResult(RESULT_OK);
                                        finish();
                                    }
                                    isChangeScorer = false;
                                } else if (id == R.id.btnCancel) {
                                    // The help-line dial is offered only during a scorer change.
                                    // If no dialer can handle it, an error bar is shown.
                                    if (isChangeScorer) {
                                        try {
                                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getText(R.string.cric_contact)));
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            startActivity(intent);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            CommonUtilsKt.showBottomErrorBar(MatchScoreCardActivity.this, getString(R.string.error_device_not_supported));
                                        }

                                        isChangeScorer = false;
                                    }
                                }
                            }
                        };
                        if (isChangeScorer) {
                            Utils.showAlertNew(MatchScoreCardActivity.this, getString(R.string.title_sync_failed), getString(R.string.msg_change_scorer_not_synced), "", false, 4, getString(R.string.btn_continue_scoring), getString(R.string.btn_help_line), onClickListener, false);
                        } else {
                            Utils.showAlertNew(MatchScoreCardActivity.this, getString(R.string.title_sync_failed), getString(R.string.msg_match_complete_and_not_synced), "", false, 4, getString(R.string.btn_ok), "", onClickListener, false);
                        }
                    } else {
                        if (!Utils.isNetworkAvailable(MatchScoreCardActivity.this)) {
                            onBackNoInternet();
                        } else {


                            //alert dialog to alert user
                            final View.OnClickListener btnClickListener = new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    int id = v.getId();
                                    if (id == R.id.btnPositive) {
                                        insertMatchAuditLog("leave_scoring_sync_fail_minimize_btn");
                                        // Minimising restarts the sync only for an ended match,
                                        // then sends the user to the home screen without finishing
                                        // this activity.
                                        if (isMatchEnd == 1) {
                                            syncDataStart(true, isMatchEnd, false);
                                        }

                                        Intent i = new Intent(Intent.ACTION_MAIN);
                                        i.addCategory(Intent.CATEGORY_HOME);
                                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(i);
                                    } else if (id == R.id.btnNegative) {

                                        // The progress bar is shown only when online, but the sync
                                        // is retried either way.
                                        if (Utils.isNetworkAvailable(MatchScoreCardActivity.this)) {
                                            progressBarSync.setVisibility(View.VISIBLE);
                                        }
                                        insertMatchAuditLog("leave_scoring_sync_fail_try_again_btn");
                                        syncDataStart(true, isMatchEnd, false);
                                    }
                                }
                            };
                            //show pop up
                            Utils.ShowAlertCustom(MatchScoreCardActivity.this, getString(R.string.sync_fail_no_internet), getString(R.string.sync_fail_msg_no_internet), "", "OK, I will minimise", "Try Again Now", "", true, btnClickListener, true);
                        }
                    }
                }
            } else {

                // On this path, a successful sync never reaches here with an inning end, so this
                // runs only after a failed sync. The inning still ends, but the innings-break
                // notes written on success are skipped.
                if (isInningEnd) {
                    if (match.getIsSuperOver() != 0) {
                        if (isEndMatch) {
                            completeMatch();
                        } else if (currentBallSuperOver != null && currentBallSuperOver.getInning() % 2 == 0) {
                            checkMatchIsEndOrNot("", endInningReason, 0);
                        } else {
                            if (isFinishScreen) {
                                setResult(RESULT_OK);
                                finish();
                            } else {
                                nextInningPlayerSelection();
                            }
                        }
                    } else {
                        setMatchEndInning(bowlingTeamMatchDetail.getFkMatchId(), bowlingTeamMatchDetail.getFkTeamId(), isEndMatch, endInningReason, isFinishScreen);
                    }
                }
            }
        }
    }

    /**
     * Handle received message from MQTT
     ***/
    public class MessageBroadcastReceiver extends BroadcastReceiver {
        private MessageBroadcastReceiver() {}

        @Override
        public void onReceive(Context context, Intent intent) {

            String topic = intent.getStringExtra("extra_topic");
            String msg = intent.getStringExtra("extra_mqtt_msg");

            Logger.d("topic " + topic + " msg " + msg);

            // Scorer-alert topics are recognised by prefix: the alert topic followed by this
            // match's id.
            if (topic.startsWith(mqttManager.getTopicMatchScorerAlert() + match.getPkMatchId())) {
                try {
                    JSONObject jsonObject = new JSONObject(msg);
                    String event = jsonObject.optString("event");
                    // Records every parsed event, including an empty one when the "event" key is
                    // missing.
                    notifyEvent = event;

                    // Each event is tested independently rather than as an else-if chain.
                    if (event.equalsIgnoreCase("batteryLow")) {
                        showStreaminPhoneBatterLow();
                    }


                    if (event.equalsIgnoreCase("streamingStops")) {
                        showStreamingStops();
                    }

                    if (event.equalsIgnoreCase("streamInactive")) {
                        // The warning and animation start only while the button is hidden, so
                        // repeated alerts do not restart them.
                        if (btnLiveStream.getVisibility() == View.GONE) {
                            showStreamingInactive();
                            btnLiveStream.setVisibility(View.VISIBLE);
                            btnLiveStream.setImageResource(R.drawable.ic_streaming_stopped);
                            Utils.highlightViewScalAnimation(MatchScoreCardActivity.this, btnLiveStream);
                        }
                    }

                    if (event.equalsIgnoreCase("badHealth")) {
                        if (btnLiveStream.getVisibility() == View.GONE) {
                            showStreamingBadHealth();
                            btnLiveStream.setVisibility(View.VISIBLE);
                            btnLiveStream.setImageResource(R.drawable.ic_streaming_stopped);
                            Utils.highlightViewScalAnimation(MatchScoreCardActivity.this, btnLiveStream);
                        }

                    }

                    if (event.equalsIgnoreCase("streamActive")) {
                        // Hides the button only if an earlier alert showed it. Resource 0 clears
                        // the image.
                        if (btnLiveStream.getVisibility() == View.VISIBLE) {
                            btnLiveStream.setVisibility(View.GONE);
                            btnLiveStream.setImageResource(0);
                            Utils.clearAnimation(btnLiveStream);

                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (topic.startsWith(mqttManager.getTopicMatchScorerNotification() + match.getPkMatchId())) {
                try {
                    JSONObject jsonObject = new JSONObject(msg);
                    Logger.d(jsonObject);
                    // Stored in a static field shared by all instances. A missing key yields 0.
                    isLiveStreaming = jsonObject.optInt("is_live_streaming_enable");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }
    }

}
