/*
 * Shows a full-screen live scoreboard for the match whose id arrives in the launching intent. Data
 * comes two ways: a REST call on creation and on pull-to-refresh, and MQTT pushes that arrive as
 * local broadcasts while the screen is resumed. Both feed setMiniScoreCardData, which redraws the
 * team lines, current batsmen and bowlers, the latest over's balls and the last-ball commentary.
 * Only pushed updates play the wicket, duck, four or six animations, because the REST path passes
 * false for isByMQTT. Parsing stores matchType and teamAover in fields that later steps of the
 * same pass read, so the order of steps in that method matters.
 */
package com.norvirex.norvirex.scorecard;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvirex.android.util.Utils;
import com.norvirex.android.view.GifView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.MqttManager;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.ScreenCaptureActivity;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.GlobalConstant;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.CommentaryMatchOverSummaryModel;
import com.norvirex.norvirex.model.CommentaryModel;
import com.norvirex.norvirex.model.MatchInning;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import nl.dionsegijn.konfetti.KonfettiView;
import nl.dionsegijn.konfetti.models.Shape;
import nl.dionsegijn.konfetti.models.Size;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LeanBackActivity extends ScreenCaptureActivity implements SwipeRefreshLayout.OnRefreshListener {
    public MqttManager mqttManager;

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.txtError)
    TextView txt_error;
    @BindView(R.id.txt_title)
    TextView txt_title;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.rel_error)
    RelativeLayout relError;
    @BindView(R.id.layAnimation)
    FrameLayout layAnimation;
    @BindView(R.id.viewKonfetti)
    KonfettiView viewKonfetti;
    @BindView(R.id.gifImageView)
    GifView gifImageView;
    @BindView(R.id.animateImageView)
    ImageView animateImageView;
    @BindView(R.id.txt_ground)
    TextView txtGround;
    @BindView(R.id.txt_need_run)
    TextView txtNeedRun;
    @BindView(R.id.txt_recent_over)
    TextView txtRecentOver;
    @BindView(R.id.rv_recent_over)
    RecyclerView recyclerView;
    @BindView(R.id.txt_over)
    TextView txt_over;
    @BindView(R.id.txt_teamA)
    TextView txtTeamA;
    @BindView(R.id.txt_teamB)
    TextView txtTeamB;
    @BindView(R.id.txt_teamA_score)
    TextView txtTeamAScore;
    @BindView(R.id.txt_teamB_score)
    TextView txtTeamBScore;
    @BindView(R.id.lnr_bat)
    LinearLayout lnrBat;
    @BindView(R.id.lnr_bowl)
    LinearLayout lnrBowl;
    @BindView(R.id.lnrLeanBackMode)
    LinearLayout lnrLeanBackMode;
    /**
     * matchId comes from the "match_id" extra and defaults to 0. It is sent with the REST call and
     * used to build the MQTT topic prefix.
     */
    public int matchId, matchOver;
    /**
     * teamAover is set by setTeamBattingData for whichever side is batting in the current inning.
     * It is read later in the same parse pass to label the recent-over strip.
     */
    public String teamAName, teamAover;
    public String teamBName;
    /**
     * Set by both setTeamBowlingData and setTeamBattingData, so the last of those calls in a pass
     * decides its value.
     */
    public boolean showNeedRun;
    /**
     * Read by Utils.is100BallsMatch to switch between ball-based and over-based labels, both for
     * team lines and bowler figures.
     */
    public String matchType;
    /**
     * Cancelled in onDestroy; once cancelled, a Timer cannot schedule new tasks.
     */
    public Timer timer = new Timer();
    public long DELAY = 15000L;
    /**
     * Created while the activity is being constructed on the main thread, so delayed MQTT setup
     * runs on the main thread. onPause clears it.
     */
    private final Handler mqttHandler = new Handler();

    @BindView(R.id.switch_theme)
    SwitchCompat switchTheme;
    /**
     * HTML fragment with a light grey bar padded by non-breaking spaces. It separates city and
     * ground in the "At:" line that Html.fromHtml renders.
     */
    public String divider = "<font color='#CCCCCC'>&#160&#160 | &#160&#160</font>";

    // Reloads the mini scorecard on the UI thread
    public TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {
            // TimerTask.run executes on the timer's own background thread, and the API callback
            // touches views, so the reload is moved to the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    getMiniScorecardApi();
                }
            });
        }
    };

    @Override
    public void onDestroy() {
        // Stopping the timer here keeps any scheduled task from firing against a destroyed
        // activity.
        if (null != timer) {
            timer.cancel(); //end timer
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Reports RESULT_OK to the caller before finishing. The slide-down transition is applied
        // to this closing activity.
        setResult(RESULT_OK);
        overridePendingTransition(R.anim.hold, R.anim.slide_down);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home arrow takes the same exit path as the back key, including its result
        // and transition.
        if (item.getItemId() == android.R.id.home)
            onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reuses the same REST load. The spinner is cleared inside that load's
        // callback.
        this.getMiniScorecardApi();
    }

    @Override
    public void onStop() {
        // The tag matches the one used in getMiniScorecardApi, so a request still in flight is
        // dropped once the screen is no longer visible.
        ApiCallManager.cancelCall("get_mini_score");
        super.onStop();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCustomTheme();
        // Window features must be requested before setContentView, so this call cannot move below
        // the layout inflation.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.leanback_screen);
        // Binding must come after setContentView; every @BindView field is unusable before this
        // line.
        ButterKnife.bind(this);
        txt_title.setText(getIntent().getStringExtra("title"));

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        matchId = getIntent().getIntExtra("match_id", 0);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.green_background_color, R.color.orange_dark, R.color.blue);
        getSupportActionBar().hide();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // The theme switch is hidden here, so its listener below cannot be triggered from this
        // screen.
        switchTheme.setVisibility(View.GONE);
        // Shared MQTT client from the application context. Connection and subscription happen
        // later in onResume, not here.
        mqttManager = MqttManager.Companion.getInstance(getApplicationContext());
        // Tapping the lean-back container exits the screen like the back key.
        lnrLeanBackMode.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Initial load; later updates come from refresh gestures and MQTT broadcasts.
        getMiniScorecardApi();

        switchTheme.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    setTheme(R.style.BlackTheme);
                } else {
                    setTheme(R.style.WhiteTheme);
                }
            }

        });
    }

    public final void getMiniScorecardApi() {

        // Sends device id, access token and the match id as a string, for example "0" when the
        // extra was missing. The call is tagged so onStop can cancel it.
        ApiCallManager.enqueue("get_mini_score",
                NorviRex.apiClient.getMiniScorecard(
                        Utils.udid(this), NorviRex.getApp().getAccessToken()
                        , matchId + ""), new CallbackAdapter() {
                    @Override
                    public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                        // The progress bar is hidden on both error and success, so it only covers
                        // the first load.
                        progressBar.setVisibility(View.GONE);
                        if (null != errorResponse) {
                            Logger.d("err " + errorResponse);
                            mSwipeRefreshLayout.setRefreshing(false);
                            txt_error.setVisibility(View.VISIBLE);
                            relError.setVisibility(View.VISIBLE);
                            // On error the server message replaces the scoreboard area. The last
                            // drawn data stays underneath the error panel.
                            txt_error.setText(errorResponse.getMessage());

                        } else {
                            relError.setVisibility(View.GONE);
                            JsonObject jsonObject1 = (JsonObject) baseResponse.getData();
                            if (jsonObject1 == null) {
                                return;
                            }
                            Logger.d("jsonObject " + jsonObject1.toString());

                            try {
                                // Gson's JsonObject is serialized to a string and re-parsed into
                                // org.json, because the rendering code works with org.json types.
                                JSONObject jsonObject = new JSONObject(jsonObject1.toString());
                                // false marks this as a polled update, so no ball animation plays
                                // for it.
                                setMiniScoreCardData(jsonObject, false);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                    }
                });

    }

    /**
     * Redraws every scoreboard section from one payload. A JSONException in any required lookup
     * aborts the rest of the redraw and is only printed, so sections already drawn keep the new
     * data while later ones keep the old.
     */
    public final void setMiniScoreCardData(JSONObject jsonObject, boolean isByMQTT) {
        try {

            int currentInning = jsonObject.optInt("current_inning");
            String matchResultEvent = jsonObject.optString("match_event");
            matchType = jsonObject.optString("match_type");
            matchOver = jsonObject.optInt("overs");
            // For example, city "Pune" and ground "MCA" render as "At: Pune | MCA", with the grey
            // bar from divider.
            txtGround.setText(Html.fromHtml("At: " + jsonObject.optString("city_name") + divider + jsonObject.optString("ground_name")));
            JSONObject matchSummary = jsonObject.optJSONObject("match_summary");

            if (matchSummary != null && !Utils.isEmptyString(matchSummary.optString("summary"))) {
                String scoreText = matchSummary.optString("summary").trim();
                txtNeedRun.setVisibility(View.VISIBLE);
                // The match event, when present, is appended in parentheses. For example, "Won by
                // 5 runs" and "Result" give "Won by 5 runs (Result)".
                txtNeedRun.setText(scoreText + (Utils.isEmptyString(matchResultEvent) ? "" : " (" + matchResultEvent + ")"));
            } else {
                txtNeedRun.setVisibility(View.GONE);
            }
            JSONObject teamAObject = jsonObject.optJSONObject("team_a");
            JSONObject teamBobject = jsonObject.optJSONObject("team_b");
            List<MatchInning> teamAInningData = new ArrayList<>();
            List<MatchInning> teamBInningData = new ArrayList<>();
            JSONArray teamAInningObject = teamAObject.optJSONArray("innings");
            JSONArray teamBInningObject = teamBobject.optJSONArray("innings");

            if (teamAInningObject != null && teamAInningObject.length() > 0) {
                for (int i = 0; i < teamAInningObject.length(); i++) {

                    JSONObject jsonObjectInning = teamAInningObject.getJSONObject(i);
                    // Each inning is tagged with its team's name while being wrapped in a
                    // MatchInning.
                    teamAInningData.add(new MatchInning(jsonObjectInning, teamAObject.optString("name")));
                }
            }
            if (teamBInningObject != null && teamBInningObject.length() > 0) {
                for (int i = 0; i < teamBInningObject.length(); i++) {
                    JSONObject jsonObjectInning = teamBInningObject.getJSONObject(i);
                    teamBInningData.add(new MatchInning(jsonObjectInning, teamBobject.optString("name")));
                }
            }

            // Both player rows are cleared before batsmen and bowlers are appended again, so
            // repeated refreshes and pushes do not stack duplicate rows.
            lnrBat.removeAllViews();
            lnrBowl.removeAllViews();

            // The team with an inning numbered current_inning is treated as batting and the other
            // team as bowling. Only the first matching inning per team is used.
            for (int i = 0; i < teamAInningData.size(); i++) {
                if (teamAInningData.get(i).getInning() == currentInning) {
                    setTeamBattingData(teamAObject, teamAInningData.get(i));
                    setTeamBowlingData(teamBobject);
                    break;
                }
            }

            // Checked after team A. If team B also has a matching inning, its values overwrite the
            // team A values just written to the same views.
            for (int i = 0; i < teamBInningData.size(); i++) {
                if ( teamBInningData.get(i).getInning() == currentInning) {
                    setTeamBattingData(teamBobject, teamBInningData.get(i));
                    setTeamBowlingData(teamAObject);
                    break;
                }
            }

            if (jsonObject.optJSONObject("batsmen") != null) {
                JSONObject scLastWicketObj = jsonObject.optJSONObject("batsmen");
                // optJSONObject("sb").toString() is "{}" for an empty object, which has length 2.
                // The greater-than-2 test skips empty batsman entries instead of drawing a blank
                // row.
                if (scLastWicketObj.optJSONObject("sb") != null && scLastWicketObj.optJSONObject("sb").toString().trim().length() > 2) {
                    this.batsmanData(scLastWicketObj.optJSONObject("sb"));
                }

                if (scLastWicketObj.optJSONObject("nsb") != null && scLastWicketObj.optJSONObject("nsb").toString().trim().length() > 2) {
                    this.batsmanData(scLastWicketObj.optJSONObject("nsb"));
                }
            }

            if (jsonObject.optJSONObject("bowlers") != null) {
                JSONObject scLastWicketObj = jsonObject.optJSONObject("bowlers");
                // Bowler entries have no emptiness check, so an empty object still adds a row with
                // blank name and empty figures.
                if (scLastWicketObj.optJSONObject("sb") != null) {
                    this.bowlingData(scLastWicketObj.optJSONObject("sb"));
                }

                if (scLastWicketObj.optJSONObject("nsb") != null) {
                    this.bowlingData(scLastWicketObj.optJSONObject("nsb"));
                }
            }
            String overVal = "";
            if (!Utils.isEmptyString(jsonObject.optString("recent_over"))) {
                // teamAover was filled by setTeamBattingData in the loops above. If no inning
                // matched this pass, it still holds the value from an earlier pass, or null on the
                // first.
                if (Utils.is100BallsMatch(matchType)) {
                    overVal = "<font color='#FFFFFF'>Balls " + teamAover + "&#160&#160&#160</font>";
                } else {
                    overVal = "<font color='#FFFFFF'>Over " + teamAover + "&#160&#160&#160" + "</font>";
                }
                String scoreModel = jsonObject.optString("recent_over");

                // The recent-over string is split into overs on "|". Only the last over is shown,
                // with its balls split on runs of whitespace. For example, "1 4 0 | 6 W 1" gives
                // the balls "6", "W", "1".
                List<String> listRecentOver = new ArrayList<>(Arrays.asList(scoreModel.split("\\|")));
                ArrayList<String> listRecentBall = new ArrayList<>();

                if (listRecentOver.size() > 0) {
                    txtRecentOver.setText(Html.fromHtml(overVal));
                    listRecentBall = new ArrayList<>(Arrays.asList(listRecentOver.get(listRecentOver.size() - 1).trim().split("\\s+")));
                } else {
                    txtRecentOver.setText(Html.fromHtml(overVal));
                    listRecentBall = new ArrayList<>(Arrays.asList(listRecentOver.get(0).trim().split("\\s+")));
                }

                // A new adapter is built on every update rather than refreshing the old one.
                RecentOverAdapter overAdapter = new RecentOverAdapter(this, R.layout.raw_recent_over, listRecentBall);
                recyclerView.setAdapter(overAdapter);
                // Scrolls the horizontal strip to its end so the most recent ball is visible.
                recyclerView.scrollToPosition(listRecentBall.size() - 1);
            }

            JSONArray commentaryWithOverSummary = jsonObject.optJSONArray("commentary_with_over_summary");
            if (commentaryWithOverSummary != null) {
                // The isByMQTT flag is passed through so only pushed updates can trigger
                // animations.
                setCommentaryDataWithSummary(commentaryWithOverSummary, isByMQTT);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Flattens the overs into one list, in array order. For each over it adds a summary entry when
     * "match_over_summary" is non-empty, then one entry per ball from "match_over_balls".
     * getJSONObject and getJSONArray throw when a key is absent, which aborts the whole pass
     * through the catch below.
     */
    public final void setCommentaryDataWithSummary(JSONArray commentaryArray, boolean isByMQTT) {
        ArrayList<CommentaryModel> commentaryBalls = new ArrayList<>();

        try {
            for (int i = 0; i < commentaryArray.length(); i++) {
                JSONObject overObj = commentaryArray.getJSONObject(i);

                if (commentaryArray.getJSONObject(i).getJSONObject("match_over_summary") != null && commentaryArray.getJSONObject(i).getJSONObject("match_over_summary").length() > 0) {
                    CommentaryMatchOverSummaryModel commentaryMatchOverSummaryModel = new CommentaryMatchOverSummaryModel(
                            commentaryArray.getJSONObject(i).getJSONObject("match_over_summary"));
                    CommentaryModel commentaryModel = new CommentaryModel();
                    commentaryModel.setCommentaryMatchOverSummaryModel(commentaryMatchOverSummaryModel);
                    commentaryBalls.add(commentaryModel);
                }

                JSONArray balls = overObj.getJSONArray("match_over_balls");
                for (int j = 0; j < balls.length(); j++) {
                    CommentaryModel commentaryModel = new CommentaryModel(balls.getJSONObject(j));
                    commentaryBalls.add(commentaryModel);
                }
            }

            if (commentaryBalls.size() > 0) {
                // When the first entry has item type 22, the second entry is used as the last ball
                // instead. If only that one entry exists, nothing is shown.
                if (commentaryBalls.get(0).getItemType() == 22) {
                    if (commentaryBalls.size() > 1) {
                        setLastBallCommentary(commentaryBalls.get(1), isByMQTT);
                    }
                } else {
                    setLastBallCommentary(commentaryBalls.get(0), isByMQTT);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    public void setLastBallCommentary(CommentaryModel commentaryModel, boolean isByMQTT) {

        // Polled updates never animate, so a refresh does not replay the celebration for a ball
        // already seen.
        if (isByMQTT) {
            if (commentaryModel.getIsOut() == 1) {
                // A dismissal whose how-out text contains "SR: 0.00" plays the duck GIF. Any other
                // dismissal plays the wicket frame animation.
                if (commentaryModel.getHowOut().contains("SR: 0.00")) {
                    showDuckAnimation(R.drawable.duck_out);
                } else {
                    showAnimationOfBall(R.drawable.animated_out);
                }
            } else if (commentaryModel.getIsBoundry() == 1) {
                // A boundary with 4 runs, either as runs or as extras, gets the four animation.
                // Any other boundary value falls through to the six animation.
                if (commentaryModel.getRun() == 4 || commentaryModel.getExtraRun() == 4) {
                    showAnimationOfBall(R.drawable.animated_four);
                } else {
                    showAnimationOfBall(R.drawable.animated_six);
                }

            }
        }
    }

    /**
     * Fills the second team line from the bowling side's object. Any non-empty summary is shown
     * as-is; otherwise the line reads "Yet to bat".
     */
    public final void setTeamBowlingData(JSONObject teamBobject) {
        teamBName = teamBobject.optString("name");
        txtTeamB.setText(teamBName);
        String teamSumery = teamBobject.optString("summary").trim();
        if (!Utils.isEmptyString(teamSumery)) {
            txtTeamBScore.setText(teamSumery);
            showNeedRun = true;
        } else {
            showNeedRun = false;
            txtTeamBScore.setText("Yet to bat");
        }
    }

    public final void batsmanData(JSONObject jsonObject) {
        // Inflated without a parent, then added to lnrBat at the end, so the row uses the
        // container's default layout parameters.
        View batting = getLayoutInflater().inflate(R.layout.raw_player_batting, null);
        ImageView imgBall = batting.findViewById(R.id.img_bat);
        imgBall.setVisibility(View.VISIBLE);
        imgBall.setPadding(5, 5, 5, 5);
        TextView txtName = batting.findViewById(R.id.txt_name);
        // Only status "SB", in any letter case, gets the active batsman icon. Every other or empty
        // status gets the disabled icon.
        if (!Utils.isEmptyString(jsonObject.optString("status")) && jsonObject.optString("status").equalsIgnoreCase("SB")) {
            txtName.setText(jsonObject.optString("name"));
            imgBall.setImageResource(R.drawable.ic_squad_batsman);
        } else {
            txtName.setText(jsonObject.optString("name"));
            imgBall.setImageResource(R.drawable.ic_squad_batsman_disabled);
        }
        // Balls faced are shown grey in parentheses after the runs. For example, runs "34" and
        // balls "20" render as "34(20)".
        String ball = "<font color='#838384'>(" + jsonObject.optString("balls") + ")</font>";
        TextView txtScore = batting.findViewById(R.id.txt_run);
        txtScore.setText(Html.fromHtml(jsonObject.optString("runs") + ball));
        lnrBat.addView(batting);
    }
    public final void setTeamBattingData(JSONObject teamAObject, MatchInning matchInning) {
        teamAName = teamAObject.optString("name");
        txtTeamA.setText(teamAName);
        String teamSumery = teamAObject.optString("summary").trim();
        if (!Utils.isEmptyString(teamSumery)) {
            // Summaries containing "&" go through Utils.makeSpannableText. Summaries without it
            // are set as plain text, and an empty summary leaves the previous text in place.
            if (teamSumery.contains("&")) {
                txtTeamAScore.setText(Utils.makeSpannableText(teamSumery));
            } else {
                txtTeamAScore.setText(teamSumery);
            }
        }
        // In 100-ball matches both the label and teamAover use balls played. Otherwise overs and
        // the current run rate are shown, for example "Overs  12.3     CRR  7.20".
        if (Utils.is100BallsMatch(matchType)) {
            teamAover = matchInning.getBallsPlayed()+"";
            String overSymbol = "Balls  " + matchInning.getBallsPlayed();
            txt_over.setText(overSymbol);
        } else {
            String RunRate = matchInning.getRunRateSummary();
            teamAover = matchInning.getOverPlayed();
            // With no overs value, txt_over keeps its previous text and only showNeedRun changes.
            if (!Utils.isEmptyString(teamAover)) {
                String overSymbol = "Overs  " + teamAover + "     " + "CRR  " + RunRate;
                txt_over.setText(overSymbol);
                showNeedRun = true;
            } else {
                showNeedRun = false;
            }
        }
    }

    public final void onMiniScoreCard(String message) {
        try {
            Logger.d("LEAN BACK");

            // Pushed payloads wrap the scoreboard in a "data" object. If it is absent,
            // getJSONObject throws and the message is skipped.
            JSONObject finalJSON = new JSONObject(message).getJSONObject("data");

            // true lets this update trigger the wicket and boundary animations.
            setMiniScoreCardData(finalJSON, true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public final void bowlingData(JSONObject jsonObject) {
        View bowling = getLayoutInflater().inflate(R.layout.raw_player_batting, null);
        ImageView imgBall = bowling.findViewById(R.id.img_bat);
        imgBall.setVisibility(View.VISIBLE);
        imgBall.setImageResource(R.drawable.ic_ball);
        TextView txtName = bowling.findViewById(R.id.txt_name);
        txtName.setText(jsonObject.optString("name"));
        TextView txtScore = bowling.findViewById(R.id.txt_run);
        if (Utils.is100BallsMatch(matchType)) {
            // 100-ball figures read balls-0s-runs-wickets. The other branch reads
            // overs-maidens-runs-wickets, for example "4-0-28-2".
            String score = jsonObject.optString("balls") + "-" + jsonObject.optString("0s") + "-" + jsonObject.optString("runs") + "-" + jsonObject.optString("wickets");
            txtScore.setText(score);
        } else {
            String score = jsonObject.optString("overs") + "-" + jsonObject.optString("maidens") + "-" + jsonObject.optString("runs") + "-" + jsonObject.optString("wickets");
            txtScore.setText(score);
        }
        lnrBowl.addView(bowling);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Registered here and unregistered in onPause, so pushes are handled only while the screen
        // is in the foreground.
        LocalBroadcastManager.getInstance(LeanBackActivity.this).registerReceiver(mMessageReceiver, new IntentFilter("intent_filter_mqtt_data"));
        // MQTT setup waits 2000 ms. onPause clears this handler, so pausing within that window
        // cancels the pending subscribe.
        mqttHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Skips setup if the activity is already finishing when the delay ends.
                if (isFinishing()) {
                    return;
                }

                // An existing connection only needs this match's lean-back topics. Otherwise a new
                // connection is started for the same match.
                if (mqttManager.isMqttConnected()) {
                    mqttManager.subscribeAllTopic(MqttManager.MqttType.LEANBACK_MATCH, matchId);
                } else {
                    mqttManager.initMqtt(MqttManager.MqttType.LEANBACK_MATCH, GlobalConstant.MQTT_URL, matchId);
                }

            }
        }, 2000);
    }

    @Override
    public void onPause() {
        super.onPause();

        LocalBroadcastManager.getInstance(LeanBackActivity.this).unregisterReceiver(mMessageReceiver);
        mqttHandler.removeCallbacksAndMessages(null);
        // The MQTT client is disconnected on every pause and rebuilt from onResume.
        mqttManager.disconnectClient();
    }

    public BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String topic = intent.getStringExtra("extra_topic");
            String message = intent.getStringExtra("extra_mqtt_msg");

            // Only topics beginning with the mini-scorecard topic followed by the match id are
            // handled. Other MQTT traffic on the shared broadcast is ignored.
            if (topic.startsWith(mqttManager.getTopicMiniScoreCard() + matchId)) {
                LeanBackActivity.this.onMiniScoreCard(message);
            }
        }
    };

    public final void showDuckAnimation(int imageResource) {

        // This edits the view's existing layout params object in place, so the GIF sits at the
        // bottom of the overlay frame.
        FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) gifImageView.getLayoutParams();
        p.gravity = Gravity.BOTTOM;
        layAnimation.setVisibility(View.VISIBLE);
        gifImageView.clearAnimation();
        // The slide animation drives the overlay's lifetime. Its end hides the overlay and pauses
        // the GIF.
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_left_to_right);
        gifImageView.startAnimation(animation);
        gifImageView.setGifResource(imageResource);
        gifImageView.play();

        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                layAnimation.setVisibility(View.GONE);
                gifImageView.pause();
                gifImageView.clearAnimation();
                viewKonfetti.clearAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

    }

    public final void showAnimationOfBall(int imageResource) {
        // A zero resource hides the image, but the overlay and confetti still run.
        if (imageResource != 0) {
            animateImageView.setVisibility(View.VISIBLE);
            animateImageView.setBackgroundResource(imageResource);
            // The cast assumes the resource is a frame animation list. Any other drawable type
            // would throw here.
            AnimationDrawable frameAnimation = (AnimationDrawable) animateImageView.getBackground();
            frameAnimation.start();
        } else {
            animateImageView.setVisibility(View.GONE);
        }

        layAnimation.setVisibility(View.VISIBLE);
        animateConfittie();

        // Hides the overlay after 3500 ms. The confetti lives 10 s, so it is cut off when the
        // overlay is hidden.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                layAnimation.setVisibility(View.GONE);
                viewKonfetti.clearAnimation();

            }
        }, 3500);
    }

    public final void animateConfittie() {
        // Posted instead of run inline, so the view's size is read in a later main-looper message,
        // after the overlay was just made visible.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                // The burst starts at the centre of the confetti view. For example, a 1080 by 1920
                // view gives the point (540, 960).
                int centerX = viewKonfetti.getWidth() / 2;
                int centerY = viewKonfetti.getHeight() / 2;

                // Sends 500 particles at once in any direction from 0 to 359 degrees, at speeds
                // from 3 to 10, in three colours, as rectangles and circles that fade out.
                viewKonfetti.build()
                        .addColors(Color.parseColor("#f99f0d"), Color.parseColor("#5acab2"), Color.parseColor("#ad2112"))
                        .setDirection(0.0, 359.0)
                        .setSpeed(3F, 10F)
                        .setFadeOutEnabled(true)
                        .setTimeToLive(10000L)
                        .addShapes(Shape.RECT, Shape.CIRCLE)
                        .addSizes(new Size(12, 5))
                        .setPosition(centerX, centerY)
                        .burst(500);

            }
        });
    }
}
