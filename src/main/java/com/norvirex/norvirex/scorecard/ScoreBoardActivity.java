/*
 * Shows one match's scoreboard as a tabbed pager, refreshes it live, and hosts ads, a live-stream
 * player and the match's management actions. onCreate reads the intent and calls getMatchType,
 * whose response builds the pager through setPagerAdapter. The tab fragments then call back into
 * refreshScore, setTeams, setInfoDetails and similar methods to share parsed match state through
 * this activity's public fields. Live updates arrive as local broadcasts carrying MQTT messages;
 * onResume registers the receiver and connects after one second, and onPause unregisters it and
 * disconnects. Ads come either from rotating tournament sponsor banners or from AdsManager, chosen
 * per tab by setRefreshOption. The YouTube player moves between normal, fullscreen and
 * picture-in-picture modes.
 */
package com.norvirex.norvirex.scorecard;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvirex.android.text.style.TypefaceSpan;
import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.Switch;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.FirebaseHelper;
import com.norvirex.norvirex.MediaUploadListener;
import com.norvirex.norvirex.MqttManager;
import com.norvirex.norvirex.MultiLingualBaseActivity;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.RefreshScroreBoard;
import com.norvirex.norvirex.ShareBottomSheetFragment;
import com.norvirex.norvirex.SplashActivity;
import com.norvirex.norvirex.ads.AdsManager;
import com.norvirex.norvirex.ads.OnAdListener;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.NorviRexS3Client;
import com.norvirex.norvirex.api.GlobalConstant;
import com.norvirex.norvirex.api.request.CheckUserTokenRequest;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.matches.MatchOfficialSelectionActivity;
import com.norvirex.norvirex.matches.StartMatchActivityNew;
import com.norvirex.norvirex.model.AdPlacementConfig;
import com.norvirex.norvirex.model.CommentaryModel;
import com.norvirex.norvirex.model.FilterModel;
import com.norvirex.norvirex.model.MatchAuditLog;
import com.norvirex.norvirex.model.MatchInning;
import com.norvirex.norvirex.model.Media;
import com.norvirex.norvirex.model.MobileStreamTheme;
import com.norvirex.norvirex.model.PlayerStatsData;
import com.norvirex.norvirex.model.SponsorModel;
import com.norvirex.norvirex.model.StreamDetails;
import com.norvirex.norvirex.model.User;
import com.norvirex.norvirex.premium.LiveStreamingOptionSelectionActivityKt;
import com.norvirex.norvirex.premium.ScoreTickerThemeSelectionActivityKt;
import com.norvirex.norvirex.scorecardedit.ScoreboardEditActivityKt;
import com.norvirex.norvirex.tournament.AssociationMainActivity;
import com.norvirex.norvirex.tournament.CommonPagerAdapter;
import com.norvirex.norvirex.tournament.MapRoundsGroupsActivityKt;
import com.norvirex.norvirex.tournament.ReportMatchReasonBottomSheetFragmentKt;
import com.norvirex.norvirex.tournament.SponsorDialogFragment;
import com.norvirex.norvirex.tournament.TournamentMatchesActivity;
import com.norvirex.streaming.service.IAudioPlayerService;
import com.norvirex.streaming.service.ServiceIntentBuilder;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.FullscreenListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Timer;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import nl.dionsegijn.konfetti.KonfettiView;
import nl.dionsegijn.konfetti.models.Shape;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Registers itself as the TabLayout listener, so onTabSelected drives lazy data loading per tab.
 * Through RefreshScroreBoard, the fragments hand the parsed scorecard to refreshScore. Through
 * MediaUploadListener, photos and videos uploaded by PhotoOrVideoUploadManager reach the media
 * tab.
 */
public class ScoreBoardActivity extends MultiLingualBaseActivity implements TabLayout.OnTabSelectedListener, RefreshScroreBoard, MediaUploadListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.tabLayoutScoreBoard)
    TabLayout tabLayoutScoreCard;

    @BindView(R.id.viewKonfetti)
    KonfettiView viewKonfetti;

    @BindView(R.id.animateImageView)
    ImageView animateImageView;

    /**
     * Public so that code outside the activity can read or move the current page. Tab indexes
     * follow the order built in setPagerAdapter.
     */
    @BindView(R.id.pagerTeam)
    public ViewPager viewPager;
    /**
     * Created lazily by startDelayedTask and used only to schedule sponsor banner rotation.
     * onDestroy clears all of its callbacks and messages.
     */
    public Handler handler;
    @BindView(R.id.layAnimation)
    FrameLayout layAnimation;

    @BindView(R.id.lnrAdView)
    LinearLayout lnrAdView;

    @BindView(R.id.ivBannerView)
    ImageView ivBannerView;

    @BindView(R.id.layBanner)
    FrameLayout layBanner;

    @BindView(R.id.lnrAdHolder)
    LinearLayout lnrAdHolder;

    @BindView(R.id.layBottom)
    RelativeLayout layBottom;

    @BindView(R.id.rootLayout)
    CoordinatorLayout rootLayout;

    @BindView(R.id.youTubePlayerView)
    YouTubePlayerView youTubePlayerView;

    @BindView(R.id.layLiveStreamView)
    View layLiveStreamView;

    @BindView(R.id.viewAd)
    View viewAd;

    @BindView(R.id.layInReview)
    LinearLayout layInReview;

    @BindView(R.id.layGoLive)
    View layGoLive;

    @BindView(R.id.fullScreenViewContainer)
    FrameLayout fullScreenViewContainer;

    @BindView(R.id.ivFullScreen)
    ImageView ivFullScreen;

    @BindView(R.id.ivSoundController)
    ImageView ivSoundController;

    @BindView(R.id.ivSwitchStream)
    ImageView ivSwitchStream;

    @BindView(R.id.collapsingToolbar)
    CollapsingToolbarLayout collapsingToolbar;

    @BindView(R.id.tvLearnMore)
    TextView tvLearnMore;

    @BindView(R.id.btnGoLive)
    Button btnGoLive;

    @BindView(R.id.tvTitleGoLive)
    TextView tvTitleGoLive;

    /**
     * Both team names start as "TeamA". getIntentData then changes them to "TeamA"/"TeamB", and
     * refreshScore replaces them with the server names. team1Summary and team2Summary stay null
     * until refreshScore runs, so shareScore's fallback text shows "null" before then.
     */
    public String team1Summary, team2Summary, matchType = "", team1 = "TeamA", team2 = "TeamA", overs, title = "", groundName = "";
    /**
     * The cached fragment references below double as "already loaded" markers. onTabSelected
     * fetches a tab's data only while its reference is still null, and captures the fragment at
     * that moment. Setting one back to null, as updatePagerAdapter does, makes the next selection
     * load it again.
     */
    public TeamScoreCardFragment scoreCardFragment;
    public CommentaryFragment commentaryFragment;
    public HighlightFragment highlightFragment;
    public GraphFragment graphFragment;
    public MatchHeroesFragment heroesFragment;
    public MediaFragment mediaFragment;
    public MatchMVPFragment mvPrFragment;
    public MatchInfoFragmentKt matchInfoFragmentKt;
    /**
     * Most of these permission flags start false. getMatchSetting sets them from the server's 0/1
     * fields and then rebuilds the menu, so menu items stay hidden until that call succeeds.
     */
    public boolean news, fromMatch, fromScoring, isShowPhotoOption = false, isLivematch, isHighlightAvailable,
            isChangeMatchHero = false, isUpdateMatchRounds = false,
            isEnableTournamentStreaming = false, isWachLive = false, isBonusPointEnable = false, isPlayerCanRateMatch = false,
            isUserCloneMatch;
    /**
     * matchInnings holds the server's "match_inning" count and selects the layout branch in
     * refreshScore. tabChageCount counts tab selections while the rating prompt is not suppressed;
     * above 3, leaving the screen enables the rating prompt.
     */
    public int matchId, cityId, tournamentRoundId, team1Id, team2Id, matchInnings, currentInning, isInReview, matchOvers,
            matchTypeInning, tabChageCount;

    public CommonPagerAdapter pagerAdapter;
    public String cityName, bitlyLink, tournamentRoundName, tournamentName, onlyTournamentName;
    public JSONObject summaryJson;
    /**
     * position keeps -1 when the intent has no "position" extra; any other value makes
     * refreshScore jump to the Heroes tab. tabPosition is the tab to open once the pager is built,
     * and 1 is Summary.
     */
    public int roundId = 0, position = -1, tabPosition = 1, groundId, isSuperOver;
    public boolean isFromEndMatch = false, isStreamingPaidByUser = false, isPlayerPartOfMatch = false, isPremium;
    /**
     * Streaming purchase details from setStreamingOptionMenu or from the result of the streaming
     * option screen. They are forwarded unchanged to the streaming app or to the controller
     * activity.
     */
    public int videoAnalyst = 0, transactionId = 0, liveStreamingPurchasedPlanInning = 0, matchCurrentInning = 0;
    public String matchSummary = "", matchDate = "";

    /**
     * Stays null until the player view reports onReady in bindVideoToPlayer. bindVideoToPlayer
     * treats a non-null value as "already initialised" and returns early.
     */
    public YouTubePlayer youTubePlayer = null;
    /**
     * Rebuilt in place by refreshScore as all team A innings followed by all team B innings. The
     * same list instance is handed to the commentary and highlight fragments and to the edit
     * screen.
     */
    public ArrayList<MatchInning> matchInning = new ArrayList<>();
    /**
     * True while tournament sponsor banners are in use. setRefreshOption then shows the sponsor
     * banner on the early tabs instead of network ads; any failure to get sponsors resets it to
     * false.
     */
    public boolean isAdBanner = false;
    /**
     * Index into imageList of the sponsor banner on screen. It is advanced by delayedBannerTask,
     * restored from preferences for premium tournaments, and saved again in onDestroy.
     */
    public int currentPage = 0;
    public ArrayList<SponsorModel> imageList = new ArrayList<>();
    public boolean showTournament = false;
    public int tournamentId = -1;
    /**
     * The sets hold sponsor ids shown and sponsor ids clicked, each recorded once however often it
     * repeats. clickImpressionApiCall sends both and clears them when the screen is not closing.
     */
    public HashSet<Integer> sponsorsId = new HashSet<>();
    public HashSet<Integer> sponsorsIdClicked = new HashSet<>();
    public Switch switchOnOff;
    public boolean isAdDisplayed = false;
    public AdsManager adsManager;
    public ArrayList<StreamDetails> streamDetails = new ArrayList<>();
    /**
     * After setStreamingUI or swichVideo, at most one of these is non-empty. The Go Live button
     * opens the Facebook link when facebookVideoId is set and starts the streaming flow otherwise.
     */
    public String videoId = "", facebookVideoId = "";
    /**
     * Last playback second reported by the player. setYoutubePlayerUi passes it to loadVideo, so
     * switching streams or re-entering the player resumes from there.
     */
    public float seconds = 0.0f;
    public PhotoOrVideoUploadManager uploadManager;
    public IAudioPlayerService audioPlayerService;

    public Utils.SelectedTabs selectTab = Utils.SelectedTabs.SUMMARY;
    public MqttManager mqttManager;

    /**
     * Moves to the next sponsor and wraps to the first. For example, with 3 sponsors and
     * currentPage 2, the index becomes 3, which is not below 3, so it resets to 0.
     * startDelayedTask then shows that sponsor and schedules this runnable again, which keeps the
     * rotation going until onDestroy removes it.
     */
    public Runnable delayedBannerTask = new Runnable() {
        @Override
        public void run() {
            currentPage += 1;
            if (currentPage >= imageList.size()) {currentPage = 0;}
            startDelayedTask(imageList.size(), isPremium, imageList, imageList.get(currentPage));

        }
    };

    //MQTT
    public MessageBroadcastReceiver mMessageReceiver;
    /**
     * Parsed from each mini-scorecard MQTT message by setNewPlayerData. A field absent from the
     * latest message is reset to null, so checkNewPlayerData can only reshow players from that
     * message.
     */
    public PlayerStatsData outBatsmanData, newBatsmanData, newBowlerData;
    public boolean isUserDeleteMatch = false, updateScoreNotification = false, isUserReportLog = false, isPostMatchEdit = false;
    public String overPlayed = "0", event = "", msg = "";
    public String overBall = "";
    /**
     * Counts last-sync messages received since the last mini scorecard. MessageBroadcastReceiver
     * falls back to the REST mini scorecard when it reaches 3, and onMiniScoreCard resets it to 0.
     */
    public int lastSyncCounter = 0;
    public MobileStreamTheme streamTheme;
    public Timer timer;

    /**
     * Updated by the listener from setPLayerListner. closeScreen enters picture-in-picture only
     * when this is PLAYING.
     */
    public PlayerConstants.PlayerState videoStat;

    /**
     * Starts muted, so setYoutubePlayerUi sets volume 0. Nothing shown here clears it.
     */
    public boolean isMute = true;
    public boolean isFullScreen = false;

    /**
     * Set in onCreate; exitFromScoreCard logs the whole minutes elapsed since.
     */
    public long startTime;
    public JSONArray quickInsightsStatements;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCustomThemeNoActionBar();

        setContentView(R.layout.activity_score_board);

        FirebaseHelper.getInstance(this);
        ButterKnife.bind(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        news = getIntent().getBooleanExtra("news", false);
        fromMatch = getIntent().getBooleanExtra("fromMatch", false);
        fromScoring = getIntent().getBooleanExtra("extra_from_scoring", false);
        // Stores whether the screen was opened from live scoring as the rating-enabled preference.
        // Leaving after more than 3 tab changes can later set it to true.
        PreferenceUtil.getInstance(this, AppConstants.APP_PREF).putBoolean(AppConstants.KEY_RATING_ENABLE, fromScoring);
        matchId = getIntent().getIntExtra("match_id", 0);
        mqttManager = MqttManager.Companion.getInstance(getApplicationContext());
        // A missing extra keeps the SUMMARY default, which setPagerAdapter maps to tab index 1.
        if (getIntent().hasExtra("extra_selected_tab_name"))
            selectTab = (Utils.SelectedTabs) getIntent().getSerializableExtra("extra_selected_tab_name");

        if (getIntent().hasExtra("position"))
            this.position = getIntent().getIntExtra("position", 0);
        getIntentData();

        //MQTT
        mMessageReceiver = new MessageBroadcastReceiver();

        // Scrollable mode is needed because the tab count varies with match state, user tier and
        // configuration; see setPagerAdapter.
        tabLayoutScoreCard.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayoutScoreCard.setTabMode(TabLayout.MODE_SCROLLABLE);


        if (NorviRex.getApp().getYourAppConfig() != null) {
            setStatusBarColor(this, NorviRex.getApp().getYourAppConfig().getColorPrimary(), NorviRex.getApp().getYourAppConfig().getColorPrimaryDark());
        }

        setSupportActionBar(toolbar);
        getSupportActionBar().setElevation(0);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Asynchronous: the pager, tabs and dependent fragment references appear only when the
        // response arrives. Methods called before that guard on a null pagerAdapter.
        getMatchType();

        // Only an explicit true marks the screen as opened from ending a match. getMatchSetting
        // then shows the bonus point dialog if bonus points are enabled.
        if (getIntent().hasExtra("extra_delete_match_db"))
            if (getIntent().getBooleanExtra("extra_delete_match_db", false))
                isFromEndMatch = true;

        uploadManager = new PhotoOrVideoUploadManager(this, matchId, false);

        // Runs before any tab exists, so the ad choice for tab index 0 is made immediately: the
        // sponsor banner if isAdBanner is set, network ads otherwise.
        setRefreshOption(0);
        startTime = System.currentTimeMillis();

        // The confirmation alert calls fakeReviewApiCall only for the btnAction button; any other
        // button just closes the alert.
        tvLearnMore.setOnClickListener(view -> {
            View.OnClickListener listener = v -> {
                if (v.getId() == R.id.btnAction) {
                    fakeReviewApiCall();
                }
            };

            Utils.showAlertNew(this, getString(R.string.in_review_title),
                    getString(R.string.in_review_msg), "", true, 4, getString(R.string.btn_not_fake), getString(R.string.btn_cancel), listener, false);
        });
        ivSoundController.setVisibility(View.GONE);
        ivSwitchStream.setVisibility(View.GONE);

        // When a Facebook stream is selected, the stored value is appended to the Facebook host
        // and opened in an external viewer. Otherwise the paid streaming flow starts.
        btnGoLive.setOnClickListener(view -> {
            if (!Utils.isEmptyString(facebookVideoId)) {
                Uri webpage = Uri.parse("https://www.facebook.com" + facebookVideoId);
                Intent intentStream = new Intent(Intent.ACTION_VIEW, webpage);
                startActivity(intentStream);
            } else {
                startStreaming();
            }
        });

        // A single space keeps the expanded toolbar visually untitled. setTitleCollapse swaps in
        // "team1 vs team2" only when the bar is fully collapsed.
        collapsingToolbar.setTitle(" ");

        setTitleCollapse();
    }


    /**
     * Sends a "not fake" report for the match with type_id 6 and a fixed comment. On success it
     * shows the server's message as a toast. The isFinishing check stops the callback from showing
     * UI after the screen has closed.
     */
    public final void fakeReviewApiCall() {
        JsonObject object = new JsonObject();
        object.addProperty("match_id", matchId);
        object.addProperty("type_id", 6);
        object.addProperty("comment", "Is Not Fake Match");

        ApiCallManager.enqueue("match_not_fake", NorviRex.apiClient.reportMatchFake(Utils.udid(this), NorviRex.getApp().getAccessToken(),
                object), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                if (isFinishing()) {return;}

                if (errorResponse != null) {
                    Logger.d("match_not_fake err " + errorResponse);
                } else {
                    // A response with no data shows nothing. The toast text comes from the full
                    // response JSON's "message", not from the data object.
                    JsonObject jsonObject = (JsonObject) baseResponse.getData();
                    if (jsonObject != null) {
                        Logger.d("match_not_fake jsonObject " + jsonObject.toString());
                        try {
                            JSONObject object = baseResponse.getJsonObject();
                            Utils.showToast(ScoreBoardActivity.this, object.optString("message"), 2, true);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    /**
     * The AppBarLayout reports a vertical offset from 0 (expanded) down to minus its total scroll
     * range (collapsed). For example, with a range of 600 px an offset of -600 counts as
     * collapsed, while -599 still counts as expanded. On collapse, a playing stream is paused; if
     * no stream is showing, the Go Live panel is hidden unless a stream is available to watch.
     */
    public final void setTitleCollapse() {
        appBarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            if (verticalOffset <= -appBarLayout.getTotalScrollRange()) {
                //  Collapsed
                collapsingToolbar.setTitle(team1 + " vs " + team2);
                // The typeface is created from assets on every collapse callback, not cached.
                Typeface getFontRobot = Typeface.createFromAsset(this.getAssets(), getString(R.string.font_roboto_slab_regular));
                collapsingToolbar.setCollapsedTitleTypeface(getFontRobot);
                if (youTubePlayer != null && layLiveStreamView.getVisibility() == View.VISIBLE) {
                    youTubePlayer.pause();
                } else {
                    if (!isWachLive)
                        if (layGoLive.getVisibility() == View.VISIBLE)
                            layGoLive.setVisibility(View.GONE);
                }
            } else {
                //Expanded
                collapsingToolbar.setTitle(" ");

            }
        });
    }

    /**
     * Loads network ads only when the shared ad check allows it and the app ad settings have been
     * fetched; the one AdsManager is reused across calls. It is called on every tab change, from
     * setRefreshOption, and again whenever sponsor banners are unavailable.
     */
    public final void initAd() {
        if (CommonUtilsKt.checkAllowToDisplayAds()) {
            if (NorviRex.getApp().getAppAdsSetting() != null) {
                if (adsManager == null) {
                    adsManager = new AdsManager(this);
                }

                OnAdListener onAdListener = new OnAdListener() {
                    @Override
                    public void onAdLoaded() {
                        Logger.d("on " + "-----  loaded");
                        try {
                            // Posting defers the work until after layout, so
                            // lnrAdHolder.getHeight() reflects the loaded banner. On the first
                            // four tabs the ad view is hidden again when a sponsor banner is
                            // active.
                            lnrAdHolder.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (viewPager.getCurrentItem() < 4) {
                                        if (isAdBanner || layBanner.getVisibility() == View.VISIBLE) {
                                            lnrAdView.setVisibility(View.GONE);
                                        }
                                    }
                                    // Pads the bottom content by the banner holder's height plus 4
                                    // dp, so the banner does not cover the last rows.
                                    layBottom.setPadding(0, 0, 0, lnrAdHolder.getHeight() + Utils.convertDp2Pixels(ScoreBoardActivity.this, 4));
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onAdFail() {
                        Logger.d("on " + "-----  failed");
                    }
                };

                // The sticky banner appears only when the local database has the
                // "scorecard_bottom_sticky" placement config. isAdDisplayed records that it was
                // requested. The one manager replaces and destroys its own earlier banner on each
                // tab change, so onDestroy releases the last.
                AdPlacementConfig config = NorviRex.getApp().getDatabase().getAdPlacementConfig("scorecard_bottom_sticky");
                if (config != null) {
                    adsManager.showBannerAds(ScoreBoardActivity.this, viewAd, config, onAdListener);
                    isAdDisplayed = true;
                }

                //interstitial ads
                int interstitialScoreCardShownToday = PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getInteger(getString(R.string.interstitial_ads_shown_today, "SCORE_BOARD", Utils.getCurrentDateByFormat("dd_MM_yyyy")), 0);
                // An interstitial is requested only when the score card interstitial setting
                // equals 1 and today's count is below the daily limit. It also needs more than
                // 5000 ms since the last request. For example, a request at t=1000 ms blocks
                // further requests until after t=6000 ms.
                if (NorviRex.getApp().getAppAdsSetting().getAdmobInterstitialScoreCard() != null && NorviRex.getApp().getAppAdsSetting().getAdmobInterstitialScoreCard() == 1
                        && interstitialScoreCardShownToday < NorviRex.getApp().getAppAdsSetting().getScoreCardInterstitialAdsPerDay()) {
                    if (System.currentTimeMillis() > lastInterstitialAdCallTime + 5000) {
                        lastInterstitialAdCallTime = System.currentTimeMillis();
                        adsManager.showInterstitialAd(getString(R.string.admob_interstitial_score_card), "SCORE_BOARD");
                    }
                }
            }
        }
    }

    /**
     * Fetches the report reasons and maps each one's "value" to the id and "title" to the name of
     * an unchecked FilterModel. The bottom sheet opens only when at least one reason came back; an
     * empty or missing "reasons" array shows nothing. The progress dialog is hidden before
     * parsing, so a JSONException leaves no spinner behind.
     */
    public final void getReportMatchReason() {
        Dialog progressDialog = Utils.showProgress(this, true);

        ApiCallManager.enqueue("getMatchReportReasons", NorviRex.apiClient.getMatchReportReasons(Utils.udid(this), NorviRex
                        .getApp().getAccessToken(), matchId),
                new CallbackAdapter() {
                    @Override
                    public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                        Utils.hideProgress(progressDialog);
                        if (errorResponse != null) {
                            Logger.d("err " + errorResponse);
                            CommonUtilsKt.showBottomErrorBar(ScoreBoardActivity.this, errorResponse.getMessage());
                        } else {
                            try {
                                JSONObject object = new JSONObject(baseResponse.getData().toString());
                                Logger.d("getMatchReportReasons " + object);
                                JSONArray jsonArray = object.optJSONArray("reasons");
                                ArrayList<FilterModel> filterStreamModelArrayList = new ArrayList<>();
                                if (jsonArray != null && jsonArray.length() > 0) {
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        FilterModel filterModel = new FilterModel();
                                        filterModel.setId(jsonArray.optJSONObject(i).optString("value"));
                                        filterModel.setName(jsonArray.optJSONObject(i).optString("title"));
                                        filterModel.setCheck(false);
                                        filterStreamModelArrayList.add(filterModel);
                                    }
                                }
                                if (filterStreamModelArrayList.size() > 0) {
                                    FragmentManager manager = getSupportFragmentManager();
                                    ReportMatchReasonBottomSheetFragmentKt bottomSheetFragmentKt = ReportMatchReasonBottomSheetFragmentKt.Companion.newInstance();
                                    bottomSheetFragmentKt.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
                                    bottomSheetFragmentKt.setTitle(object.optString("header_title"));
                                    bottomSheetFragmentKt.setDescription(object.optString("header_description"));
                                    bottomSheetFragmentKt.setFooterText(object.optString("footer_title"));
                                    bottomSheetFragmentKt.setContactNumber(object.optString("footer_contact_no"));
                                    bottomSheetFragmentKt.setErrorMsg(object.optString("error_message"));
                                    // Only an integer 1 lets the user file the report; the header,
                                    // footer and contact texts are shown either way.
                                    bottomSheetFragmentKt.setReportMatch(object.optInt("is_user_can_report_match") == 1);
                                    bottomSheetFragmentKt.setContentType("REPORT_MATCH");
                                    bottomSheetFragmentKt.setListData(filterStreamModelArrayList);
                                    bottomSheetFragmentKt.setReportTo(object.optJSONArray("report_to"));
                                    bottomSheetFragmentKt.setMatchId(matchId);
                                    bottomSheetFragmentKt.setTournamentId(tournamentId);
                                    bottomSheetFragmentKt.setCancelable(true);
                                    bottomSheetFragmentKt.show(manager, "fragment_alert");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * Stores tournamentId first, so the request and later menu actions use the same id. The
     * response sets every permission flag from its 0/1 field, marks the user as part of the match,
     * and rebuilds the menu. It then pushes the new rights into the media, summary and info
     * fragments when they exist.
     */
    public void getMatchSetting(int tournamentId) {
        this.tournamentId = tournamentId;
        Dialog progressDialog = Utils.showProgress(this, true);

        ApiCallManager.enqueue("get_match_settings", NorviRex.apiClient.getMatchSettings(Utils.udid(this), NorviRex
                        .getApp().getAccessToken(), this.tournamentId, matchId),
                new CallbackAdapter() {
                    @Override
                    public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                        Utils.hideProgress(progressDialog);
                        if (errorResponse != null) {
                            Logger.d("err " + errorResponse);
                        } else {
                            try {
                                JSONObject object = new JSONObject(baseResponse.getData().toString());
                                Logger.d("get_match_settings " + object);
                                // Each flag is true only for an integer 1; a missing key reads as
                                // 0 and leaves the feature off.
                                isPostMatchEdit = object.optInt("is_post_match_edit") == 1;
                                isUserCloneMatch = object.optInt("is_clone_match") == 1;
                                isUserDeleteMatch = object.optInt("is_delete_match") == 1;
                                isUserReportLog = object.optInt("is_upload_match_log") == 1;
                                isShowPhotoOption = object.optInt("is_upload_match_media") == 1;
                                isChangeMatchHero = object.optInt("is_change_match_heroes") == 1;
                                isUpdateMatchRounds = object.optInt("is_match_map_into_tournament_round_or_group") == 1;
                                isBonusPointEnable = object.optInt("is_bonus_point") == 1;
                                isPlayerCanRateMatch = object.optInt("is_player_can_rate_match") == 1;
                                isPlayerPartOfMatch = true;
                                // invalidateOptionsMenu makes the framework call
                                // onCreateOptionsMenu again, so the menu reflects the flags just
                                // parsed.
                                invalidateOptionsMenu();

                                // Media is always the last tab, so its index is the tab count
                                // minus one.
                                if (pagerAdapter != null && pagerAdapter.getFragment(tabLayoutScoreCard.getTabCount() - 1) instanceof MediaFragment) {
                                    MediaFragment fragment = (MediaFragment) pagerAdapter.getFragment(tabLayoutScoreCard.getTabCount() - 1);
                                    if (fragment != null)
                                        fragment.checkMediaButton(isShowPhotoOption);
                                }

                                if (pagerAdapter != null && pagerAdapter.getFragment(1) instanceof SummaryFragment) {
                                    SummaryFragment fragment = (SummaryFragment) pagerAdapter.getFragment(1);
                                    if (fragment != null && fragment.isAdded()) {
                                        fragment.setUserCanRate(isPlayerCanRateMatch);
                                    }
                                }

                                if (pagerAdapter != null && pagerAdapter.getFragment(0) instanceof MatchInfoFragmentKt) {
                                    MatchInfoFragmentKt fragment = (MatchInfoFragmentKt) pagerAdapter.getFragment(0);
                                    if (fragment != null) {
                                        fragment.updateMatchOfficialRatingRights();
                                    }
                                }

                                // isPlayerPartOfMatch was set to true just above, so the WhatsApp
                                // check runs whenever the bonus point dialog is not shown.
                                if (isFromEndMatch && isBonusPointEnable) {
                                    showBonusPointOptions();
                                } else if (isPlayerPartOfMatch) {
                                    checkAndShowWhatsappPermission();
                                }

                                tvTitleGoLive.setText(object.optString("start_streaming_text"));
                                String buttonText = object.optString("start_streaming_button_text");

                                btnGoLive.setText(buttonText);
                                // An empty button text from the server hides the Go Live button
                                // entirely.
                                btnGoLive.setVisibility(Utils.isEmptyString(buttonText) ? View.GONE : View.VISIBLE);

                                //show from edit score card match
                                if (isPostMatchEdit && selectTab.equals(Utils.SelectedTabs.EDIT_SCORE)) {
                                    // A second progress dialog, separate from the one hidden
                                    // above. It covers a fixed 3000 ms wait before the edit screen
                                    // opens, which happens only when the screen was opened for the
                                    // EDIT_SCORE tab.
                                    Dialog progressDialog = Utils.showProgress(ScoreBoardActivity.this, true);
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            progressDialog.dismiss();
                                            editScorecard();
                                            try {
                                                FirebaseHelper.getInstance(ScoreBoardActivity.this).logEvent("edit_scorecard_link", "match_id", String.valueOf(matchId), "user_id",
                                                        String.valueOf(NorviRex.getApp().getCurrentUser().getUserId()));
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }

                                        }
                                    }, 3000);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * Shows the WhatsApp permission dialog only when the stored permission value is 0, the nudge
     * is enabled, and a popup config string exists. That config is passed through unchanged as
     * "json_data". The dialog cannot be dismissed by tapping outside, so the user must pick one of
     * its own options.
     */
    public final void checkAndShowWhatsappPermission() {
        //show whatsapp permission nudge if enable
        int showWhatsappNudge = PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getInteger("pref_key_user_whatsapp_permission");
        if (showWhatsappNudge == 0 && Utils.isEnableNudgeForWhatsappPermission(this)) {
            String nudgeConfig = PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getString("pref_key_user_whatsapp_popup_scorecard");
            if (!Utils.isEmptyString(nudgeConfig)) {
                WhatsAppPermissionDialogFragment whatsAppPermissionDialogFragment = WhatsAppPermissionDialogFragment.Companion.newInstance();
                whatsAppPermissionDialogFragment.setCancelable(false);
                whatsAppPermissionDialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
                Bundle bundle = new Bundle();
                bundle.putString("json_data", nudgeConfig);
                whatsAppPermissionDialogFragment.setArguments(bundle);
                whatsAppPermissionDialogFragment.show(getSupportFragmentManager(), "Dialog Fragmenft");
            }
        }
    }

    /**
     * Fetches both teams' point details and passes the whole response, as a string, to a
     * non-cancelable dialog. The user's choice returns through submitBonusPointData.
     */
    public final void showBonusPointOptions() {
        Dialog progressDialog = Utils.showProgress(this, true);
        ApiCallManager.enqueue("get_match_teams_points", NorviRex.apiClient.getMatchTeamsPointsDetail(Utils.udid(this), NorviRex
                        .getApp().getAccessToken(), matchId),
                new CallbackAdapter() {
                    @Override
                    public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                        Utils.hideProgress(progressDialog);
                        if (errorResponse != null) {
                            Logger.d("err " + errorResponse);
                        } else {
                            try {
                                JSONObject object = new JSONObject(baseResponse.getData().toString());
                                Logger.d("get_match_teams_points " + object);
                                BonusPointDialogFragment bonusPointDialogFragment = BonusPointDialogFragment.Companion.newInstance();
                                bonusPointDialogFragment.setCancelable(false);
                                bonusPointDialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
                                Bundle bundle = new Bundle();
                                bundle.putString("json_data", object.toString());
                                bonusPointDialogFragment.setArguments(bundle);
                                bonusPointDialogFragment.show(getSupportFragmentManager(), "Dialog Fragmenft");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * Tab order: 0 Info, 1 Summary, 2 Scorecard, then optional Shots, Commentary, Analysis,
     * optional Heroes and MVP, and Media last. When a tab matching selectTab is added, tabPosition
     * is set to getCount() - 1, its index. For example, a live match has Commentary at 3, Analysis
     * at 4 and Media at 5. A finished pro match with highlights has Shots at 3 and Commentary at
     * 4. Other methods rely on Info at 0, Summary at 1 and Scorecard at 2 staying fixed.
     */
    public final void setPagerAdapter() {
        //set view pager adapter
        pagerAdapter = new CommonPagerAdapter(getSupportFragmentManager(), tabLayoutScoreCard.getTabCount());
        pagerAdapter.addFragment(new MatchInfoFragmentKt(), getString(R.string.info));
        pagerAdapter.addFragment(new SummaryFragment(), getString(R.string.tab_title_summary));
        // SUMMARY needs no search because Summary is always at index 1.
        if (selectTab.equals(Utils.SelectedTabs.SUMMARY))
            this.tabPosition = 1;

        Bundle arg = new Bundle();
        arg.putBoolean("first", true);
        arg.putInt("position", 2);
        TeamScoreCardFragment teamScoreCardFragment = new TeamScoreCardFragment();
        teamScoreCardFragment.setArguments(arg);

        pagerAdapter.addFragment(teamScoreCardFragment, getString(R.string.tab_title_scorecard));

        if (selectTab.equals(Utils.SelectedTabs.SCORECARD)) {
            this.tabPosition = pagerAdapter.getCount() - 1;
        }
        //showing highlights to pro user only
        if (isHighlightAvailable && !isLivematch && !NorviRex.getApp().isGuestUser() && NorviRex.getApp().getCurrentUser().getIsPro() == 1) {
            pagerAdapter.addFragment(new HighlightFragment(), getString(R.string.shots));
            if (selectTab.equals(Utils.SelectedTabs.HIGHLIGHTS)) {
                this.tabPosition = pagerAdapter.getCount() - 1;
            }
        }

        pagerAdapter.addFragment(new CommentaryFragment(), getString(R.string.tab_title_commentary));
        if (selectTab.equals(Utils.SelectedTabs.COMMENTARY)) {
            this.tabPosition = pagerAdapter.getCount() - 1;
        }

        pagerAdapter.addFragment(new GraphFragment(), getString(R.string.tab_title_graph));
        if (selectTab.equals(Utils.SelectedTabs.ANALYSIS)) {
            this.tabPosition = pagerAdapter.getCount() - 1;
        }

        if (!isLivematch) {
            pagerAdapter.addFragment(new MatchHeroesFragment(), getString(R.string.menu_Heroes));
            if (selectTab.equals(Utils.SelectedTabs.HEROES)) {
                this.tabPosition = pagerAdapter.getCount() - 1;
            }
        }

        if (!isLivematch && NorviRex.getApp().getYourAppConfig() != null && NorviRex.getApp().getYourAppConfig().isHavingMVP() == 1) {
            pagerAdapter.addFragment(new MatchMVPFragment(), getString(R.string.mvp_tab));
            if (selectTab.equals(Utils.SelectedTabs.MVP)) {
                this.tabPosition = pagerAdapter.getCount() - 1;
            }
        }
        Logger.d("selectTab " + selectTab.toString());

        pagerAdapter.addFragment(new MediaFragment(), getString(R.string.tab_title_media));
        viewPager.setAdapter(pagerAdapter);
        // Keeps every page alive, so getFragment can return any tab's fragment at any time, not
        // only the neighbours of the current one.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayoutScoreCard));

        // This is the only place the tab listener is attached, so onTabSelected never runs before
        // pagerAdapter exists.
        tabLayoutScoreCard.addOnTabSelectedListener(this);
        tabLayoutScoreCard.setupWithViewPager(viewPager);

        // The pager always opens on Summary first. A different target tab is selected 500 ms
        // later, after the pager has attached its fragments.
        viewPager.setCurrentItem(1);
        if (tabPosition != 1) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    viewPager.setCurrentItem(tabPosition);
                }
            }, 500);
        }
    }

    /**
     * Updates the title and clears the Heroes and MVP fragment references. The next time either
     * tab is selected, onTabSelected fetches its data again.
     */
    public void updatePagerAdapter(String scoreBoardTitle) {
        this.title = scoreBoardTitle;
        setTitle(title);
        mvPrFragment = null;
        heroesFragment = null;

    }

    /**
     * When news is false, it reads the live flag and ground from the intent, sets news to true,
     * and uses a generic title. When news is already true, it adds a "showHeroes" extra to the
     * intent instead. Outside the fromMatch path the team names are reset to "TeamA"/"TeamB".
     * These are placeholders until refreshScore supplies the real names.
     */
    public final void getIntentData() {
        if (!news) {
            this.isLivematch = getIntent().getBooleanExtra("isLiveMatch", false);
            news = true;
            team1 = "TeamA";
            team2 = "TeamB";
            groundName = getIntent().getStringExtra("groundName");
            setTitle(getString(R.string.scoreboard_title));
        } else {
            getIntent().putExtra("showHeroes", true);
        }
        if (!fromMatch) {
            team1 = "TeamA";
            team2 = "TeamB";
        }
    }

    /**
     * Runs again on every invalidateOptionsMenu, so each item's visibility is recomputed from the
     * current fields. The stream toggle needs at least one stream, and the switch-stream item at
     * least two. Share is shown only while the toggle is hidden.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_refresh, menu);
        MenuItem refresh = menu.findItem(R.id.action_refresh);
        menu.findItem(R.id.action_stream);
        MenuItem shareMenu = menu.findItem(R.id.action_share);
        MenuItem lean = menu.findItem(R.id.action_lean_back);
        MenuItem official = menu.findItem(R.id.action_official);
        MenuItem camera = menu.findItem(R.id.action_camera);
        MenuItem actionReport = menu.findItem(R.id.action_report);
        MenuItem clone = menu.findItem(R.id.action_clone);
        MenuItem addRounds = menu.findItem(R.id.action_add_rounds);
        MenuItem delete = menu.findItem(R.id.action_delete);
        MenuItem actionEvaluateLog = menu.findItem(R.id.action_log_report);
        menu.findItem(R.id.action_sync_file);
        MenuItem actionEditScorecard = menu.findItem(R.id.action_edit_scorecard);
        MenuItem actionBonusPoint = menu.findItem(R.id.action_bonus_point);
        MenuItem actionDownload = menu.findItem(R.id.action_download);
        MenuItem swichToggle = menu.findItem(R.id.action_onoff);
        MenuItem swichPlayer = menu.findItem(R.id.action_switch_stream);
        swichToggle.setVisible(CommonUtilsKt.isLiveStreamingForYourAppEnable(this) && streamDetails.size() > 0);
        swichPlayer.setVisible(CommonUtilsKt.isLiveStreamingForYourAppEnable(this) && streamDetails.size() > 1);
        shareMenu.setVisible(!swichToggle.isVisible());

        // The Switch lives inside the toggle item's action view layout. The listener is attached
        // anew on every menu rebuild.
        switchOnOff = swichToggle.getActionView().findViewById(R.id.switchVideo);

        // Starts checked only when both the player view and its container are visible, so it
        // matches what is on screen.
        switchOnOff.setChecked(youTubePlayerView.getVisibility() == View.VISIBLE && layLiveStreamView.getVisibility() == View.VISIBLE);

        switchOnOff.setOnCheckedChangeListener((buttonView, isChecked) -> {
            Logger.d("onCheckedChanged " + isChecked);
            if (isChecked) {
                // Turning the toggle on uses the first stream. A Facebook stream swaps in the Go
                // Live panel rather than the embedded player.
                if (!Utils.isEmptyString(streamDetails.get(0).getFacebookUrl())) {
                    facebookVideoId = streamDetails.get(0).getFacebookUrl();
                    videoId = "";
                    setFacebookPlayerUi();
                } else {
                    layLiveStreamView.setVisibility(View.VISIBLE);
                    if (youTubePlayer != null)
                        youTubePlayer.play();
                }
            } else {
                layLiveStreamView.setVisibility(View.GONE);
                if (youTubePlayer != null)
                    youTubePlayer.pause();
            }
        });

        actionDownload.setVisible(!Utils.isPairCricket(matchType));
        actionEditScorecard.setVisible(isPostMatchEdit);

        //load refrence of scorecard fragment
        if (isPostMatchEdit && scoreCardFragment == null && pagerAdapter != null) {
            // Captured only the first time editing is allowed. It also triggers a full scorecard
            // load, which ends in refreshScore.
            scoreCardFragment = (TeamScoreCardFragment) pagerAdapter.getFragment(2);
            if (scoreCardFragment != null)
                scoreCardFragment.getMatchDetail(false, 1, false);
        }

        if (isLivematch)
            refresh.setVisible(true);
        else
            refresh.setVisible(false);

        lean.setVisible(false);

        // Clone, delete, log upload, round mapping and bonus point items are considered only when
        // the app config has scoring enabled (value 1). Otherwise they keep the visibility set in
        // the menu resource.
        if (NorviRex.getApp().getYourAppConfig() != null && NorviRex.getApp().getYourAppConfig().isHavingScoring() == 1) { //check for scoring permission
            clone.setVisible(isUserCloneMatch);
            delete.setVisible(isUserDeleteMatch);
            actionEvaluateLog.setVisible(isUserReportLog);

            addRounds.setVisible(isUpdateMatchRounds);
            // When log upload is permitted, every menu rebuild writes, zips and uploads the audit
            // log again through getMatchAuditAndShare.
            if (isUserReportLog) {
                getMatchAuditAndShare();
            }
            actionBonusPoint.setVisible(isBonusPointEnable);

        }
        actionReport.setVisible(!NorviRex.getApp().isGuestUser());

        official.setVisible(false);

        camera.setVisible(isShowPhotoOption);
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Request codes 3 (round mapping), 6 (scorecard edit) and 8 (streaming options) are handled in
     * onActivityResult. Every item also falls through to the base class.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_add_rounds:
                Intent intentMap = new Intent(this, MapRoundsGroupsActivityKt.class);
                intentMap.putExtra("tournament_id", tournamentId);
                intentMap.putExtra("matchId", matchId);
                intentMap.putExtra("tournament_round_id", roundId);
                startActivityForResult(intentMap, 3);
                break;
            case R.id.action_official:
                Intent intent = new Intent(this, MatchOfficialSelectionActivity.class);
                intent.putExtra("match_id", matchId);
                intent.putExtra("extra_ground_id", groundId);
                intent.putExtra("tournament_id", tournamentId);
                startActivity(intent);
                Utils.activityChangeAnimationSlide(this, true);
                break;
            case R.id.action_stream:
                startStreaming();
                break;
            case android.R.id.home:
                // If any sponsor impressions or clicks are pending, they are reported first, and
                // the screen closes in that call's callback. Otherwise the screen closes at once,
                // after enabling the rating prompt for more than 3 tab changes.
                if (sponsorsId.size() > 0 || sponsorsIdClicked.size() > 0) {
                    clickImpressionApiCall(true);
                } else {
                    if (tabChageCount > 3) {
                        PreferenceUtil.getInstance(ScoreBoardActivity.this, AppConstants.APP_PREF).putBoolean(AppConstants.KEY_RATING_ENABLE, true);
                    }
                    closeScreen();
                }

                // The analytics event is logged whichever branch ran. A missing tab or title
                // throws inside the try and only skips the event.
                try {
                    FirebaseHelper.getInstance(this).logEvent("match_profile_visit", "tabName", tabLayoutScoreCard.getTabAt(viewPager.getCurrentItem()).getText().toString().toUpperCase(), "action", "exit", "matchid", String.valueOf(matchId), "userId",
                            NorviRex.getApp().isGuestUser() ? "-1" : String.valueOf(NorviRex.getApp().getCurrentUser().getUserId()), "tournamentId", String.valueOf(tournamentId), "match_status", isLivematch ? "live" : "past");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.action_tournament:
                Intent intentTournament = new Intent(this, TournamentMatchesActivity.class);
                intentTournament.putExtra("match_id", matchId);
                intentTournament.putExtra("tournamentId", tournamentId);
                AppConstants.isBackFromScoring = false;
                startActivity(intentTournament);
                Utils.activityChangeAnimationSlide(this, true);
                break;
            case R.id.action_refresh:
                // On Summary, only the summary fragment refreshes. Any other tab reloads the
                // scorecard fragment at index 2, whose result reaches the other tabs through
                // refreshScore.
                if (Utils.isNetworkAvailable(this) && pagerAdapter != null) {
                    if (viewPager.getCurrentItem() == 1) { //summary
                        SummaryFragment summaryFragment = (SummaryFragment) pagerAdapter.getFragment(1);
                        if (summaryFragment != null)
                            summaryFragment.refreshScore();

                    } else {
                        TeamScoreCardFragment scoreCardFragment = (TeamScoreCardFragment) pagerAdapter.getFragment(2);
                        if (scoreCardFragment != null) {
                            scoreCardFragment.getMatchDetail(false, 1, false);
                        } else {
                            Logger.i("LOG_TAG", "MATCH B 2 is not initialized");
                        }
                    }
                } else {
                    CommonUtilsKt.showBottomErrorBar(ScoreBoardActivity.this,getString(R.string.alert_no_internet_found));
                }

                break;
            case R.id.action_share:
            case R.id.action_shareMenu:
                shareScore();
                try {
                    FirebaseHelper.getInstance(this).logEvent("match_profile_visit", "tabName", tabLayoutScoreCard.getTabAt(viewPager.getCurrentItem()).getText().toString().toUpperCase(), "action", "share", "matchid", String.valueOf(matchId), "userId",
                            NorviRex.getApp().isGuestUser() ? "-1" : String.valueOf(NorviRex.getApp().getCurrentUser().getUserId()), "tournamentId", String.valueOf(tournamentId), "match_status", isLivematch ? "live" : "past");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.action_camera:
                selectImage();
                break;

            case R.id.action_delete:
                // Only the dialog's action button triggers deleteMatch; cancelling does nothing.
                View.OnClickListener listener = view -> {
                    if (view.getId() == R.id.btnAction)
                        deleteMatch();
                };
                Utils.showAlertNew(this, getString(R.string.delete_match_title), getString(R.string.alert_msg_confirmed_delete_live_match), "", true, 1, getString(R.string.btn_delete), getString(R.string.btn_cancel), listener, false);
                break;
            case R.id.action_report:
                getReportMatchReason();
                break;
            case R.id.action_lean_back:
                // The lean-back title falls back to "Individual Match" when the summary fragment
                // has no tournament name.
                if (pagerAdapter != null) {
                    Intent leanBackIntent = new Intent(this, LeanBackActivity.class);
                    leanBackIntent.putExtra("match_id", matchId);
                    SummaryFragment fragment = (SummaryFragment) pagerAdapter.getFragment(1);
                    if (Utils.isEmptyString(fragment.tournamentName))
                        leanBackIntent.putExtra("title", "Individual Match");
                    else
                        leanBackIntent.putExtra("title", fragment.tournamentName);
                    startActivity(leanBackIntent);
                    overridePendingTransition(R.anim.slide_up, R.anim.hold);
                }
                break;
            case R.id.action_clone:
                // Opens the start-match screen in clone mode for this match. Tournament and round
                // ids are added only when tournamentId is positive. This screen finishes so it
                // does not stay underneath.
                View.OnClickListener cloneListener = view -> {
                    if (view.getId() == R.id.btnAction) {
                        Intent intentStartMatch = new Intent(this, StartMatchActivityNew.class);
                        intentStartMatch.putExtra("match_id", matchId);
                        intentStartMatch.putExtra("is_tournament_match", tournamentId > 0);
                        if (tournamentId > 0) {
                            intentStartMatch.putExtra("tournament_id", tournamentId);
                            intentStartMatch.putExtra("tournament_round_id", tournamentRoundId);
                        }
                        intentStartMatch.putExtra("match_id", matchId);
                        intentStartMatch.putExtra("extra_is_clone", true);
                        startActivity(intentStartMatch);

                        finish();
                    }
                };

                Utils.showAlertNew(this, getString(R.string.alert_title_clone_match), getString(R.string.alert_msg_clone_match), "", true, 3, getString(R.string.yes_i_am_sure), getString(R.string.btn_cancel), cloneListener, false);
                break;
            case R.id.action_log_report:
                getMatchAuditAndShare();
                break;
            case R.id.action_sync_file:
                // Shares syncRequest.zip from NorviRexSyncFile in external Downloads, but only
                // when that folder exists.
                File file = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath(), "NorviRexSyncFile");
                Logger.d("exist  " + file.exists());
                Logger.d("path " + file.getAbsolutePath());
                Logger.d("NAME " + file.getName());
                Logger.d("lenth " + file.length());
                if (file.exists()) {
                    File syncZipFile = new File(file.getPath() + File.separator + "syncRequest.zip");
                    Logger.d("sync zip file exist " + syncZipFile.exists());
                    Logger.d("sync zip file size  " + syncZipFile.length());
                    Utils.shareWithFile(this, "application/zip", syncZipFile, getString(R.string.share_via));
                }
                break;
            case R.id.action_edit_scorecard:
                editScorecard();
                break;
            case R.id.action_bonus_point:
                showBonusPointOptions();
                break;
            case R.id.action_download:
                // The PDF URL is formatted from a string resource with the match id and the file
                // name "summary_scorecard_<matchId>.pdf", then opened in the browser.
                Utils.openDefaultAppBrowser(this, getString(R.string.scorecard_pdf_url, String.valueOf(matchId)
                        , "summary_scorecard_" + matchId + ".pdf"));
                break;
            case R.id.action_switch_stream:
                // The dialog lists every entry of streamDetails. The user's choice is expected
                // back through swichVideo.
                VideoStreamsFragment videoStreamsFragment = VideoStreamsFragment.newInstance(streamDetails);
                videoStreamsFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
                videoStreamsFragment.show(getSupportFragmentManager(), getString(R.string.verify));
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Guests get a login warning and nothing opens. Otherwise the option screen opens with request
     * code 8, and its result decides in onActivityResult between theme selection and starting a
     * stream.
     */
    public void startStreaming() {
        if (NorviRex.getApp().isGuestUser()) {
            CommonUtilsKt.showBottomWarningBar(this,getString(R.string.please_login_msg));
            return;
        }

        Intent intent = new Intent(this, LiveStreamingOptionSelectionActivityKt.class);
        intent.putExtra("match_id", matchId);
        intent.putExtra("overs", matchOvers);
        intent.putExtra("current_inning", matchCurrentInning);
        intent.putExtra("isFromSource", "SCORE_BOARD");
        startActivityForResult(intent, 8);
    }

    /**
     * When the external streaming app is installed, a targeted ACTION_SEND passes it the match,
     * user credentials, purchase details and a generated title and description. Any exception
     * while building or starting that intent falls back to binding the audio player service. If
     * the app is missing, its store page opens instead.
     */
    public final void openStreaming() {
        if (Utils.appInstalledOrNot("com.norvirex.streaming", this)) {

            try {
                User currentUser = NorviRex.getApp().getCurrentUser();
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setPackage("com.norvirex.streaming");

                intent.putExtra("matchId", matchId);
                intent.putExtra("userId", currentUser.getUserId());
                intent.putExtra("userName", currentUser.getName());
                intent.putExtra("accessToken", currentUser.getAccessToken());
                intent.putExtra("matchName", getString(R.string.match_streaming_title, title, matchDate + " " + overs, tournamentName));
                // The description joins optional parts in order: the scorecard link, the round
                // name, the teams line, the tournament name, a fixed paragraph, and hashtags.
                // Spaces are removed from hashtag words, for example team "Red Lions" becomes
                // "RedLions". Empty optional values drop their part entirely.
                intent.putExtra("matchDesc", (Utils.isEmptyString(bitlyLink) ? "" : getString(R.string.scorecard_link_video, bitlyLink))
                        + (Utils.isEmptyString(tournamentRoundName) ? "" : getString(R.string.round_name_video, tournamentRoundName))
                        + getString(R.string.teams_video, title) +
                        (Utils.isEmptyString(onlyTournamentName) ? "" : getString(R.string.tournament_video, onlyTournamentName)) + getString(R.string.second_para_video)
                        + getString(R.string.hastag_text_video, team1.replace(" ", ""), team2.replace(" ", ""), groundName.replace(" ", "")) +
                        (Utils.isEmptyString(onlyTournamentName) ? "" : "#" + onlyTournamentName.replace(" ", "")) +
                        (!Utils.isEmptyString(tournamentRoundName) ? " #" + tournamentRoundName.replace(" ", "") : ""));

                intent.putExtra("udid", Utils.udid(this));

                intent.putExtra("extra_is_official", isEnableTournamentStreaming ? 1 : 0);
                intent.putExtra("extra_transaction_id", transactionId);
                intent.putExtra("current_inning", matchCurrentInning);
                intent.putExtra("extra_streaming_purchased_plan_inning", liveStreamingPurchasedPlanInning);
                intent.putExtra("extra_mobile_stream_theme", streamTheme);
                Logger.d("EXTRS " + intent.getExtras().keySet());
                startActivity(intent);


            } catch (Exception e) {
                e.printStackTrace();
                connectToService();
            }

        } else {
            Intent appIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.app_playstore_streaming_url)));
            startActivity(appIntent);
        }

    }

    /**
     * Builds the same fields as openStreaming, but packs them into one JSON string extra for the
     * in-app controller activity. The stream theme goes in as its toString() text. Any exception
     * falls back to binding the audio player service.
     */
    public final void openChCamStreamingController() {
        try {
            User currentUser = NorviRex.getApp().getCurrentUser();

            JSONObject object = new JSONObject();
            Intent intent = new Intent(this, ChCamStreamingControllerActivityV1.class);
            intent.putExtra("matchId", matchId);
            object.put("matchId", matchId);
            object.put("userId", currentUser.getUserId());
            object.put("userName", currentUser.getName());
            object.put("accessToken", currentUser.getAccessToken());
            object.put("matchName", getString(R.string.match_streaming_title, title, matchDate + " " + overs, tournamentName));
            object.put("matchDesc", (Utils.isEmptyString(bitlyLink) ? "" : getString(R.string.scorecard_link_video, bitlyLink))
                    + (Utils.isEmptyString(tournamentRoundName) ? "" : getString(R.string.round_name_video, tournamentRoundName))
                    + getString(R.string.teams_video, title) +
                    (Utils.isEmptyString(onlyTournamentName) ? "" : getString(R.string.tournament_video, onlyTournamentName)) + getString(R.string.second_para_video)
                    + getString(R.string.hastag_text_video, team1.replace(" ", ""), team2.replace(" ", ""), groundName.replace(" ", "")) +
                    (Utils.isEmptyString(onlyTournamentName) ? "" : "#" + onlyTournamentName.replace(" ", "")) +
                    (!Utils.isEmptyString(tournamentRoundName) ? " #" + tournamentRoundName.replace(" ", "") : ""));

            object.put("udid", Utils.udid(this));

            object.put("extra_is_official", isEnableTournamentStreaming ? 1 : 0);
            object.put("extra_transaction_id", transactionId);
            object.put("current_inning", matchCurrentInning);
            object.put("extra_streaming_purchased_plan_inning", liveStreamingPurchasedPlanInning);
            object.put("extra_mobile_stream_theme", streamTheme.toString());
            intent.putExtra("extra_live_streaming_data", object.toString());
            Logger.d("EXTRS " + intent.getExtras().keySet());
            startActivity(intent);


        } catch (Exception e) {
            e.printStackTrace();
            connectToService();
        }


    }

    /**
     * Parses the optional out-batsman, next-batsman and next-bowler objects with Gson. Each absent
     * one is reset to null. At most one dialog opens per call, in this priority: out batsman, then
     * new batsman, then new bowler.
     */
    public final void setNewPlayerData(JSONObject jsonObject) {

        JSONObject outBatObject = jsonObject.optJSONObject("out_batsman");
        JSONObject newBatObject = jsonObject.optJSONObject("next_batsman");
        JSONObject newBowlerObject = jsonObject.optJSONObject("next_bowler");

        Gson gson = new Gson();
        if (outBatObject != null)
            outBatsmanData = gson.fromJson(outBatObject.toString(), PlayerStatsData.class);
        else
            outBatsmanData = null;

        if (newBatObject != null)
            newBatsmanData = gson.fromJson(newBatObject.toString(), PlayerStatsData.class);
        else
            newBatsmanData = null;


        if (newBowlerObject != null)
            newBowlerData = gson.fromJson(newBowlerObject.toString(), PlayerStatsData.class);
        else
            newBowlerData = null;

        // If none of the three is present, no dialog opens and the fields are left null.
        if (outBatsmanData != null || newBatsmanData != null || newBowlerData != null) {
            FragmentManager manager = getSupportFragmentManager();
            NewPlayerDialogFragmentKt newPlayerDialogFragment = NewPlayerDialogFragmentKt.Companion.newInstance();
            newPlayerDialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);

            Bundle arg = new Bundle();
            arg.putInt("match_id", matchId);
            if (outBatsmanData != null) {
                arg.putBoolean("isBatsman", true);
                arg.putBoolean("extra_is_out", true);
                arg.putParcelable("extra_new_player_data", outBatsmanData);
            } else if (newBatsmanData != null) {
                arg.putBoolean("isBatsman", true);
                arg.putBoolean("extra_is_out", false);
                arg.putParcelable("extra_new_player_data", newBatsmanData);
            } else {
                arg.putBoolean("isBatsman", false);
                arg.putBoolean("extra_is_out", false);
                arg.putParcelable("extra_new_player_data", newBowlerData);
            }

            newPlayerDialogFragment.setArguments(arg);
            newPlayerDialogFragment.setCancelable(true);
            newPlayerDialogFragment.show(manager, "fragment_alert");
        }
    }

    /**
     * Reopens the new-player dialog from the fields stored by the last setNewPlayerData call, with
     * the same out batsman, new batsman, new bowler priority. It does nothing when all three are
     * null.
     */
    public void checkNewPlayerData() {
        if (outBatsmanData != null || newBatsmanData != null || newBowlerData != null) {
            FragmentManager manager = getSupportFragmentManager();
            NewPlayerDialogFragmentKt newPlayerDialogFragment = NewPlayerDialogFragmentKt.Companion.newInstance();
            newPlayerDialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);

            Bundle arg = new Bundle();
            arg.putInt("match_id", matchId);
            if (outBatsmanData != null) {
                arg.putBoolean("isBatsman", true);
                arg.putBoolean("extra_is_out", true);
                arg.putParcelable("extra_new_player_data", outBatsmanData);
            } else if (newBatsmanData != null) {
                arg.putBoolean("isBatsman", true);
                arg.putBoolean("extra_is_out", false);
                arg.putParcelable("extra_new_player_data", newBatsmanData);
            } else {
                arg.putBoolean("isBatsman", false);
                arg.putBoolean("extra_is_out", false);
                arg.putParcelable("extra_new_player_data", newBowlerData);
            }
            newPlayerDialogFragment.setArguments(arg);
            newPlayerDialogFragment.setCancelable(true);
            newPlayerDialogFragment.show(manager, "fragment_alert");
        }
    }

    /**
     * The dialog's org.json object is converted to a Gson JsonObject because the API client takes
     * that type as the request body. Success shows the server's message; failure shows the error
     * message.
     */
    public void submitBonusPointData(JSONObject jsonObject) {
        Logger.d(jsonObject);
        Gson gson = new Gson();
        JsonObject bonusPointObject = gson.fromJson(jsonObject.toString(), JsonObject.class);

        Dialog progressDialog = Utils.showProgress(this, true);
        ApiCallManager.enqueue("submit_bonus_point_match", NorviRex.apiClient.submitBonusPoint(Utils.udid(this), NorviRex
                        .getApp().getAccessToken(), bonusPointObject),
                new CallbackAdapter() {
                    @Override
                    public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                        Utils.hideProgress(progressDialog);
                        if (errorResponse != null) {
                            Logger.d("err " + errorResponse);
                            CommonUtilsKt.showBottomErrorBar(ScoreBoardActivity.this, errorResponse.getMessage());
                        } else {
                            try {
                                JSONObject object = new JSONObject(baseResponse.getData().toString());
                                Logger.d("submit_bonus_point_match " + object);
                                CommonUtilsKt.showBottomSuccessBar(ScoreBoardActivity.this,"",object.optString("message"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    //get log and export for sync request
    public final void getMatchAuditAndShare() {
        // Reads this match's audit log entries from the local database and joins them one per
        // line. An empty list writes and uploads nothing.
        ArrayList<MatchAuditLog> matchAuditLog = NorviRex.getApp().getDatabase().getMatchAuditLogs(matchId);
        if (matchAuditLog.size() > 0) {
            StringBuilder log = new StringBuilder();
            for (MatchAuditLog model : matchAuditLog) {
                log.append(model.toString());
                log.append("\n");
            }

            writeToFile(log.toString());
        }
    }

    /**
     * Writes the log to app-private storage under a name formatted with the match id. It then zips
     * that file under a second formatted name and uploads it. Any exception along the way is only
     * printed.
     */
    public final void writeToFile(String log) {
        try {
            String fileName = getString(R.string.logFile, String.valueOf(matchId));
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(openFileOutput(fileName, Context.MODE_PRIVATE));
            outputStreamWriter.write(log);
            outputStreamWriter.close();
            getFileToWriteLog(fileName);

            // getFilesDir() is where openFileOutput wrote the file, so this absolute path points
            // at the log just written.
            zip(new File(getFilesDir(), fileName).getAbsolutePath(), getString(R.string.logFileZip, String.valueOf(matchId)));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Produces a zip with a single entry named after the last path segment of the input, e.g.
     * "a/b/x.txt" becomes entry "x.txt". It copies the file in 2048-byte chunks. Nothing happens
     * when the output folder cannot be created. The upload starts only after the zip has been
     * closed.
     */
    public void zip(String files, String zipFile) {
        String zipName = zipFile;
        File zip = getOutputZipFile(zipName);
        if (zip != null) {
            String zipFileName = zip.getAbsolutePath();
            try {
                FileOutputStream dest = new FileOutputStream(zipFileName);
                ZipOutputStream out = new ZipOutputStream(new BufferedOutputStream(
                        dest));
                int BUFFER = 2048;
                byte data[] = new byte[BUFFER];
                Logger.v("Compress", "Adding: " + files);
                FileInputStream fi = new FileInputStream(files);
                BufferedInputStream origin = new BufferedInputStream(fi,
                        BUFFER);

                ZipEntry entry = new ZipEntry(files.substring(files.lastIndexOf("/") + 1));
                out.putNextEntry(entry);
                int count;

                while ((count = origin.read(data, 0,
                        BUFFER)) != -1) {
                    out.write(data, 0, count);
                }
                origin.close();
                // Closing the zip stream writes the central directory. Without it the uploaded
                // file would not be a readable zip.
                out.close();
                getSignedUrl(matchId, zip);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Assigned in getSignedUrl and reused by uploadLogRequest. uploadLogRequest is only reached
     * from getSignedUrl's callback, after this is set.
     */
    public NorviRexS3Client service;

    /**
     * Builds its own Retrofit client with the Gson converter and asks for a signed upload URL
     * keyed by the match id. Only a non-empty "signed_url" leads to the upload. A failed call is
     * just printed and cancelled.
     */
    public final void getSignedUrl(int key, File file) {

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(GlobalConstant.API_BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        service = retrofit.create(NorviRexS3Client.class);
        Call<JsonObject> call = service.getSignedUrl("https://sync-upload.example/production/sync-fail?key=" + key);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                Logger.d("response " + response.isSuccessful());
                Logger.d("response code " + response.code());
                Logger.d("response msg " + response.message());
                // An error status comes without a body, so nothing is uploaded.
                if (response.body() == null)
                    return;
                try {
                    JSONObject object = new JSONObject(response.body().toString());
                    String url = object.optString("signed_url");

                    if (!Utils.isEmptyString(url)) {
                        uploadLogRequest(url, file);
                    }


                    Logger.d("response body " + object);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(final Call<JsonObject> call, Throwable e) {
                e.printStackTrace();
                call.cancel();
            }
        });
    }

    /**
     * Sends the zip with an explicit zip content type and its byte length to the signed URL. The
     * response is only logged; failure is printed and the call cancelled.
     */
    public void uploadLogRequest(String url, File file) {
        Logger.d("exist  " + file.exists());
        Logger.d("path " + file.getAbsolutePath());
        Logger.d("NAME " + file.getName());
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("application/zip; charset=utf-8"), file);
        Logger.d("lenth " + file.length());



        Call call = service.uploadSyncRequest("application/zip; charset=utf-8", file.length(), url, requestFile);
        call.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                Logger.d("response " + response.isSuccessful());
                Logger.d("response code " + response.code());
                Logger.d("response msg " + response.message());
                Logger.d("response body " + response.body());

            }

            @Override
            public void onFailure(final Call call, Throwable e) {
                e.printStackTrace();
                call.cancel();
            }
        });
    }

    /**
     * The zip goes under NorviRexSyncFile in the app's external Pictures folder. Returns null
     * when that folder cannot be created.
     */
    public final File getOutputZipFile(String zipFile) {
        // Built by string concatenation with a trailing separator; the zip file name is appended
        // below.
        File mediaStorageDir = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES) + File.separator + "NorviRexSyncFile" + File.separator);
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                return null;
            }
        }
        String mediaFile;
        mediaFile = mediaStorageDir.getPath() + File.separator + zipFile;
        return new File(mediaFile);
    }

    /**
     * Path under NorviRex in the app's external Downloads folder. Returns null when the folder
     * cannot be created.
     */
    public final File getFileToWriteLog(String file) {
        // This folder is created as a side effect of each writeToFile call.
        File mediaStorageDir = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath(), "NorviRex");
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                return null;
            }
        }
        String mediaFile;
        mediaFile = mediaStorageDir.getPath() + File.separator + file;
        return new File(mediaFile);
    }

    /**
     * Binds the audio player service, creating it if needed. On connection it stores the service
     * interface and calls getTrackTitle with the match, user and generated title and description;
     * the result is only logged. A false return from bindService shows a generic error bar.
     */
    public final void connectToService() {
        ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                audioPlayerService = IAudioPlayerService.Stub.asInterface(binder);
                try {
                    User currentUser = NorviRex.getApp().getCurrentUser();
                    Logger.d("youtube id " + matchId + ", " + currentUser.getUserId() + ", " + currentUser.getName() + ", " + getString(R.string.match_streaming_title, title, matchDate + " " + overs, tournamentName));
                    Logger.d("youtube id " + audioPlayerService.getTrackTitle(matchId, currentUser.getUserId(), currentUser.getName(), currentUser.getAccessToken(),
                            getString(R.string.match_streaming_title, title, matchDate + " " + overs, tournamentName), getString(R.string.match_streaming_desc, title, tournamentName), Utils.udid(ScoreBoardActivity.this)));
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                // Cleared when the service process goes away, so a stale interface is not kept.
                audioPlayerService = null;
            }
        };
        boolean isConnected = bindService(ServiceIntentBuilder.buildAudioPlayerBindIntent(), connection, Context.BIND_AUTO_CREATE);
        if (!isConnected) {
            CommonUtilsKt.showBottomErrorBar(this,getString(R.string.something_wrong));
        }
        Logger.i("Connection initiated: " + isConnected);
    }

    /**
     * Sends the match id as a string with the tournament id. On success it shows the server
     * message and restarts the main association screen in a fresh task, which clears this screen
     * from the back stack.
     */
    public final void deleteMatch() {
        Dialog progressDialog = Utils.showProgress(this, true);
        CheckUserTokenRequest checkUserTokenRequest = new CheckUserTokenRequest("" + matchId, tournamentId);

        ApiCallManager.enqueue("delete_match", NorviRex.apiClient.deleteMatch(Utils.udid(this), NorviRex
                        .getApp().getAccessToken(), checkUserTokenRequest),
                new CallbackAdapter() {
                    @Override
                    public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                        Utils.hideProgress(progressDialog);
                        if (errorResponse != null) {
                            Logger.d("err " + errorResponse);
                            CommonUtilsKt.showBottomErrorBar(ScoreBoardActivity.this, errorResponse.getMessage());
                        } else {
                            try {
                                JSONObject object = new JSONObject(baseResponse.getData().toString());
                                Logger.d("deleteMatch " + object);
                                Utils.showToast(ScoreBoardActivity.this, object.optString("message"),2,false);
                                Intent intent = new Intent(ScoreBoardActivity.this, AssociationMainActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                        | Intent.FLAG_ACTIVITY_CLEAR_TOP
                                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                Utils.activityChangeAnimationSlide(ScoreBoardActivity.this, true);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * On the Heroes tab, sharing is handed to that fragment and nothing else runs. Otherwise the
     * share text is the summary's prepared text, or a built line such as "A 120/5  VS  B 118/9 at
     * Ground, City. \n". The summary's extra views are hidden so they do not appear in the
     * captured image. The sheet opens 50 ms later, after that layout change, with the bitmap from
     * getLogoBitmap.
     */
    public void shareScore() {
        if (pagerAdapter != null && pagerAdapter.getFragment(viewPager.getCurrentItem()) instanceof MatchHeroesFragment) {
            MatchHeroesFragment heroesFragment = (MatchHeroesFragment) pagerAdapter.getFragment(viewPager.getCurrentItem());
            if (heroesFragment != null) {
                if (heroesFragment.getActivity() != null) {
                    heroesFragment.shareViewClick();
                    return;
                }
            }
        }

        if (pagerAdapter != null && pagerAdapter.getFragment(1) instanceof SummaryFragment) {
            SummaryFragment summaryFragment = (SummaryFragment) pagerAdapter.getFragment(1);
            if (summaryFragment != null && !Utils.isEmptyString(summaryFragment.shareText)) {
                msg = summaryFragment.shareText;
                Logger.d("if " + msg);
            } else {
                msg = team1 + " " + team1Summary + "  VS  " + team2 + " " + team2Summary + " at " + groundName + ", " + cityName + ". \n";
                Logger.d("else " + msg);
            }
        }

        if (pagerAdapter != null && pagerAdapter.getFragment(1) instanceof SummaryFragment) {
            SummaryFragment summaryFragment = (SummaryFragment) pagerAdapter.getFragment(1);
            if (summaryFragment.getActivity() != null) {
                // These views are not made visible again here.
                summaryFragment.binding.layViews.setVisibility(View.GONE);
                summaryFragment.binding.btnViewInsights.setVisibility(View.GONE);
            }
        }

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ShareBottomSheetFragment bottomSheetFragment = ShareBottomSheetFragment.newInstance(getLogoBitmap());
                Bundle args = new Bundle();
                args.putString("extra_share_type", "image/*");
                args.putString("dialog_title", getString(R.string.alert_title_share_score));
                args.putString("extra_share_text", msg);
                args.putBoolean("extra_is_share", true);
                args.putString("extra_share_content_type", getString(R.string.mnu_title_score_board));
                args.putString("extra_share_content_name", "Score share");
                bottomSheetFragment.setArguments(args);
                bottomSheetFragment.show(getSupportFragmentManager(), bottomSheetFragment.getTag());

            }
        }, 50);
    }

    /**
     * Stacks four images on a white bitmap: the app logo centred 10 px from the top, a 65 dp title
     * strip, the tab's content bitmap, and a 35 dp URL strip. The content is the MVP tab's bitmap
     * on that tab and the summary's otherwise. If no content bitmap was obtained, the Canvas
     * constructor throws, and the method returns null.
     */
    public final Bitmap getLogoBitmap() {
        try {
            Bitmap bitmapTxt = null;
            if (pagerAdapter != null && pagerAdapter.getFragment(viewPager.getCurrentItem()) instanceof MatchMVPFragment) {
                MatchMVPFragment mvProFragment = (MatchMVPFragment) pagerAdapter.getFragment(viewPager.getCurrentItem());
                if (mvProFragment != null) {
                    if (mvProFragment.getActivity() != null) {
                        bitmapTxt = mvProFragment.shareBitmap();
                    }
                }
            } else {
                if (pagerAdapter != null && pagerAdapter.getFragment(1) instanceof SummaryFragment) {
                    SummaryFragment summaryFragment = (SummaryFragment) pagerAdapter.getFragment(1);
                    if (summaryFragment.getActivity() != null) {
                        bitmapTxt = summaryFragment.shareBitmap();
                    }
                }

            }
            // This canvas is only used for its width, which sizes the two text strips to match the
            // content.
            Canvas comboImage = new Canvas(bitmapTxt);
            Bitmap headerLogo = BitmapFactory.decodeResource(getResources(), R.drawable.norvirex_logo);

            Bitmap myBitmapURL = Bitmap.createBitmap(comboImage.getWidth(), Utils.convertDp2Pixels(this, 35), Bitmap.Config.ARGB_8888);
            Canvas cs = new Canvas(myBitmapURL);
            Typeface screenHeadingTypeface = Typeface.createFromAsset(getAssets(), getString(R.string.font_sourcesans_pro_regular));
            Paint paint = new Paint();
            paint.setColor(ContextCompat.getColor(this, R.color.color_72797f));
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTypeface(screenHeadingTypeface);
            paint.setTextSize(Utils.convertDp2Pixels(this, 14));
            cs.drawColor(ContextCompat.getColor(this, R.color.background_color_old));
            // Text is centred horizontally on a 16 dp baseline inside the 35 dp strip.
            cs.drawText(getString(R.string.website_link), cs.getWidth() / 2, Utils.convertDp2Pixels(this, 16), paint);


            Bitmap myBitmapTitle = Bitmap.createBitmap(comboImage.getWidth(), Utils.convertDp2Pixels(this, 65), Bitmap.Config.ARGB_8888);
            Canvas canvasTitle = new Canvas(myBitmapTitle);
            Typeface titleTypeface = Typeface.createFromAsset(getAssets(), getString(R.string.font_pacifico_regular));
            Paint paintTitle = new Paint();
            paintTitle.setColor(ContextCompat.getColor(this, R.color.dark_bold_text));
            paintTitle.setTextAlign(Paint.Align.CENTER);
            paintTitle.setTypeface(titleTypeface);
            paintTitle.setTextSize(Utils.convertDp2Pixels(this, 36));
            canvasTitle.drawColor(ContextCompat.getColor(this, R.color.background_color_old));
            // Title text is centred on a 45 dp baseline inside the 65 dp strip.
            canvasTitle.drawText(getString(R.string.title_match_summary), canvasTitle.getWidth() / 2, Utils.convertDp2Pixels(this, 45), paintTitle);


            Bitmap cs2;
            // The height is the sum of the four parts. The gaps added when drawing (10, 20 and 25
            // px) are not added to this height.
            cs2 = Bitmap.createBitmap(bitmapTxt.getWidth(), headerLogo.getHeight() + myBitmapTitle.getHeight() + bitmapTxt.getHeight()
                    + myBitmapURL.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas comboImage1 = new Canvas(cs2);
            comboImage1.drawColor(ContextCompat.getColor(this, R.color.white));

            comboImage1.drawBitmap(headerLogo, bitmapTxt.getWidth() / 2 - headerLogo.getWidth() / 2, 10f, null);
            comboImage1.drawBitmap(myBitmapTitle, 0, headerLogo.getHeight() + 20, null);
            comboImage1.drawBitmap(bitmapTxt, 0, headerLogo.getHeight() + myBitmapTitle.getHeight() + 20, null);
            comboImage1.drawBitmap(myBitmapURL, 0, headerLogo.getHeight() + myBitmapTitle.getHeight() + bitmapTxt.getHeight() + 25, null);

            return cs2;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }


    /**
     * Counts the change unless rating prompts are suppressed, syncs the pager, updates ads and the
     * menu, and loads the tab's data the first time its fragment is captured. Commentary and Shots
     * need innings data. When matchInning is still empty, they ask the scorecard fragment to load
     * with commentary enabled, and its result later reaches refreshScore with updateMiniScore set,
     * which captures and feeds them.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        Logger.d("onTabSelected" + tab.getText().toString());
        if (!PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getBoolean(AppConstants.KEY_RATING_DONT_SHOW, false))
            tabChageCount++;
        viewPager.setCurrentItem(tab.getPosition());
        setRefreshOption(tab.getPosition());
        Fragment fragmentObj = pagerAdapter.getFragment(tab.getPosition());
        if (fragmentObj instanceof TeamScoreCardFragment) { //scorecard
            if (scoreCardFragment == null) {
                scoreCardFragment = (TeamScoreCardFragment) fragmentObj;
                if (scoreCardFragment != null)
                    scoreCardFragment.getMatchDetail(false, tab.getPosition(), false);
            }
        } else if (fragmentObj instanceof CommentaryFragment) { //commentary
            if (commentaryFragment == null) {
                if (matchInning.size() > 0) {
                    commentaryFragment = (CommentaryFragment) fragmentObj;
                    if (commentaryFragment != null)
                        commentaryFragment.setData(matchInning, matchInnings, currentInning, false, isSuperOver);
                } else if (scoreCardFragment == null) {
                    if (pagerAdapter.getFragment(2) instanceof TeamScoreCardFragment) {
                        scoreCardFragment = (TeamScoreCardFragment) pagerAdapter.getFragment(2);
                        if (scoreCardFragment != null)
                            scoreCardFragment.getMatchDetail(false, tab.getPosition(), true);
                    }
                }
            }
        } else if (fragmentObj instanceof HighlightFragment) {
            if (highlightFragment == null) {
                if (matchInning.size() > 0) {
                    highlightFragment = (HighlightFragment) fragmentObj;
                    if (highlightFragment != null)
                        highlightFragment.setData(matchInning, matchInnings, currentInning, isSuperOver, commentaryModel);
                } else if (scoreCardFragment == null) {
                    if (pagerAdapter.getFragment(2) instanceof TeamScoreCardFragment) {
                        scoreCardFragment = (TeamScoreCardFragment) pagerAdapter.getFragment(2);
                        if (scoreCardFragment != null)
                            scoreCardFragment.getMatchDetail(false, tab.getPosition(), true);
                    }
                }
            } else {
                // A second selection of Shots redraws it only when setHighlightTab has left a
                // target ball in commentaryModel.
                if (commentaryModel != null)
                    highlightFragment.setData(matchInning, matchInnings, currentInning, isSuperOver, commentaryModel);
            }
        } else if (fragmentObj instanceof GraphFragment) { //graph
            if (graphFragment == null) {
                graphFragment = (GraphFragment) fragmentObj;
                if (graphFragment != null)
                    graphFragment.setData();
            }
        } else if (fragmentObj instanceof MatchHeroesFragment) { //heroes
            if (heroesFragment == null) {
                heroesFragment = (MatchHeroesFragment) fragmentObj;
                if (heroesFragment != null)
                    heroesFragment.setData(matchId);
            }
        } else if (fragmentObj instanceof MatchMVPFragment) { //mvp
            if (mvPrFragment == null) {
                mvPrFragment = (MatchMVPFragment) fragmentObj;
                if (mvPrFragment != null)
                    mvPrFragment.getMVPData(null, null, false);
            }
        } else if (fragmentObj instanceof MediaFragment) { //media
            if (mediaFragment == null) {
                mediaFragment = (MediaFragment) fragmentObj;
                if (mediaFragment != null)
                    mediaFragment.getGalleryMedia(true);
            }

        }

        try {
            FirebaseHelper.getInstance(this).logEvent("match_profile_visit", "tabName", tab.getText().toString().toUpperCase(), "matchid", String.valueOf(matchId), "userId",
                    NorviRex.getApp().isGuestUser() ? "-1" : String.valueOf(NorviRex.getApp().getCurrentUser().getUserId()), "tournamentId", String.valueOf(tournamentId), "match_status", isLivematch ? "live" : "past");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * Records the match overs for the streaming extras and forwards the info JSON to the Info tab
     * at index 0 if that fragment exists. It does nothing before the pager is built.
     */
    public void setInfoDetails(JSONObject infoData, boolean showMatchDates) {

        if (pagerAdapter != null) {
            Fragment matchInfoFragment = pagerAdapter.getFragment(0);
            matchOvers = infoData.optInt("overs");
            if (matchInfoFragment instanceof MatchInfoFragmentKt) {
                matchInfoFragmentKt = (MatchInfoFragmentKt) matchInfoFragment;
                if (matchInfoFragmentKt != null)
                    matchInfoFragmentKt.setInfoDetails(infoData, showMatchDates);
            }
        }
    }

    /**
     * Does nothing while the video is fullscreen, so ads do not reappear over the player. Tabs
     * after the commentary position use network ads and hide any sponsor banner. The earlier tabs
     * show the sponsor banner when one is active and network ads otherwise. For example, with
     * Shots present the limit is 4: tab 5, Analysis, gets network ads, and tab 4, Commentary, gets
     * the sponsor banner.
     */
    public final void setRefreshOption(int tabIndex) {
        if (isFullScreen) {
            return;
        }

        int graphTabIndex = 3;  //set minimum pos except this condition ie summary,scorecard,shots/commentary
        if (isHighlightAvailable) {
            graphTabIndex = 4;
        }

        if (tabIndex > graphTabIndex) {
            if (isAdBanner)
                layBanner.setVisibility(View.GONE);

            initAd();
        } else {
            if (isAdBanner) {
                lnrAdHolder.setVisibility(View.GONE);
                showBannerView();
            } else
                initAd();
        }

        invalidateOptionsMenu();
    }

    /**
     * In landscape, on a Shots tab whose video view exists, back only leaves video fullscreen and
     * restores portrait. Otherwise it follows the same exit path as the home button, reporting
     * pending sponsor impressions first.
     */
    @Override
    public void onBackPressed() {
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT && pagerAdapter != null && pagerAdapter.getFragment(viewPager.getCurrentItem()) instanceof HighlightFragment) {
            if (highlightFragment != null && highlightFragment.getMVideoView() != null) {
                highlightFragment.getMVideoView().stopFullScreen();
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                return;
            }
        }
        if (sponsorsId.size() > 0 || sponsorsIdClicked.size() > 0) {
            clickImpressionApiCall(true);
        } else {
            if (tabChageCount > 3) {
                PreferenceUtil.getInstance(ScoreBoardActivity.this, AppConstants.APP_PREF).putBoolean(AppConstants.KEY_RATING_ENABLE, true);
            }
            closeScreen();
        }

        try {
            FirebaseHelper.getInstance(this).logEvent("match_profile_visit", "tabName", tabLayoutScoreCard.getTabAt(viewPager.getCurrentItem()).getText().toString().toUpperCase(), "action", "exit", "matchid", String.valueOf(matchId), "userId",
                    NorviRex.getApp().isGuestUser() ? "-1" : String.valueOf(NorviRex.getApp().getCurrentUser().getUserId()), "tournamentId", String.valueOf(tournamentId), "match_status", isLivematch ? "live" : "past");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Back from video fullscreen only restores the normal layout. A live match whose stream is
     * visible and playing enters picture-in-picture when the device supports it. Any other case
     * leaves the screen. Exceptions are printed so back never crashes here.
     */
    public final void closeScreen() {
        try {
            if (isFullScreen) {
                exitVideoFullScreen();
                return;
            }

            if (isLivematch && layLiveStreamView.getVisibility() == View.VISIBLE && getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) {
                if (videoStat != null && videoStat == PlayerConstants.PlayerState.PLAYING) {
                    enterPictureInPictureMode();
                } else {
                    exitFromScoreCard();
                }
            } else {
                exitFromScoreCard();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs whole minutes spent; integer division turns 150000 ms into 2. When this is the last
     * activity in the task, the splash screen is started so the app does not simply close. It then
     * returns RESULT_OK to the caller.
     */
    public final void exitFromScoreCard() {
        long mills = System.currentTimeMillis() - startTime;
        Logger.d("minutes spent " + mills / (1000 * 60));

        if (Utils.isLastActivity(this))
            startActivity(new Intent(this, SplashActivity.class));

        setResult(Activity.RESULT_OK);
        Utils.finishActivitySlide(this);
    }


    /**
     * Entering picture-in-picture hides everything but the player without changing orientation,
     * because false is passed. Leaving it restores the portrait layout.
     */
    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);
        Logger.d("isInPictureInPictureMode " + isInPictureInPictureMode);

        if (isInPictureInPictureMode) {
            enterVideoFullScreen(false);
        } else {
            exitVideoFullScreen();
        }
    }

    /**
     * Joins each set's ids with commas, e.g. {4, 9} becomes "4,9" in the set's iteration order. An
     * empty set gives "". Premium tournaments report "premium-impression" with the tournament id.
     * Others report "impression" with the tournament id when it is positive, or the city id when
     * it is not. The callback runs on success and error alike: a closing call leaves the screen,
     * and any other call clears both sets so the ids are not sent twice.
     */
    public final void clickImpressionApiCall(boolean isFinish) {
        JsonObject param = new JsonObject();
        ArrayList<Integer> tempList = new ArrayList<>(sponsorsId);
        String adSponsorIds = "";
        for (int i = 0; i < tempList.size(); i++) {
            if (i == 0)
                adSponsorIds = String.valueOf(tempList.get(i));
            else
                adSponsorIds = adSponsorIds + "," + tempList.get(i);
        }

        ArrayList<Integer> tempClickedListClicked = new ArrayList<>(sponsorsIdClicked);
        String clickedIds = "";
        for (int i = 0; i < tempClickedListClicked.size(); i++) {
            if (i == 0)
                clickedIds = String.valueOf(tempClickedListClicked.get(i));
            else
                clickedIds = clickedIds + "," + tempClickedListClicked.get(i);
        }
        param.addProperty("ad_sponsor_id", adSponsorIds);
        param.addProperty("add_clicked_ids", clickedIds);
        if (isPremium) {
            param.addProperty("tournament_id", tournamentId);
            param.addProperty("type", "premium-impression");
        } else {
            if (tournamentId > 0)
                param.addProperty("tournament_id", tournamentId);
            else
                param.addProperty("city_id", cityId);
            param.addProperty("type", "impression");
        }
        Logger.d(param);
        ApiCallManager.enqueue("get-tournament-sponsor-detail", NorviRex.apiClient.setAdSponsorImpression(Utils.udid(this), NorviRex
                .getApp().getAccessToken(), param), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                if (isFinish) {
                    if (tabChageCount > 3)
                        PreferenceUtil.getInstance(ScoreBoardActivity.this, AppConstants.APP_PREF).putBoolean(AppConstants.KEY_RATING_ENABLE, true);
                    closeScreen();
                } else {
                    sponsorsId.clear();
                    sponsorsIdClicked.clear();
                }
            }
        });
    }

    /**
     * A null title is ignored. Otherwise the plain text is kept in the title field, and the action
     * bar title is shown with the Roboto Slab font spanning the whole string.
     */
    @Override
    public void setTitle(CharSequence title) {
        if (title != null) {
            this.title = title.toString();
            if (getSupportActionBar() != null) {
                SpannableString s = new SpannableString(title);
                s.setSpan(new TypefaceSpan(this, getString(R.string.font_roboto_slab_regular)), 0, s.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                getSupportActionBar().setTitle(s);
                Utils.findTextViewTitle(s.toString(), getSupportActionBar(), this);
            } else {
                super.setTitle(title);
            }
        }
    }

    /**
     * Called by the fragments with freshly loaded match JSON. resetToSummary only switches to
     * Summary. Otherwise it stores ground, city, team names, team ids and inning counts, rebuilds
     * matchInning, feeds the commentary and highlight tabs, and fills the scorecard fragment's
     * numbered inning slots. setRefreshOption(0) runs once the JSON has been handled.
     */
    @Override
    public void refreshScore(JSONObject jsonObject, String strMatchSummaryA, boolean resetToSummary, int selectedPosition, boolean is_update,
                             boolean updateMiniScore, boolean showProgressDialog) {

        Logger.d("refreshScore " + showProgressDialog);
        JSONObject teamA1, teamB1;
        JSONArray teamA1Inning, teamB1Inning, teamA1Scorecard, teamB1Scorecard;


        if (getIntent().getBooleanExtra("showHeroes", false)) {
            NorviRex.getApp().isGuestUser();
        }

        if (resetToSummary) {
            viewPager.setCurrentItem(1);
        } else {

            if (jsonObject != null) {
                groundName = jsonObject.optString("ground_name");
                groundId = jsonObject.optInt("ground_id");
                isSuperOver = jsonObject.optInt("is_super_over", 0);
                cityName = jsonObject.optString("city_name");
                try {
                    if (jsonObject != null) {
                        // getJSONObject throws if either team object is missing. The catch below
                        // then skips all of the parsing and slot filling.
                        teamA1 = jsonObject.getJSONObject("team_a");
                        teamB1 = jsonObject.getJSONObject("team_b");
                        team1 = teamA1.optString("name");
                        team2 = teamB1.optString("name");
                        team1Summary = teamA1.optString("summary").trim();
                        team2Summary = teamB1.optString("summary").trim();
                        team1Id = teamA1.optInt("id");
                        team2Id = teamB1.optInt("id");

                        matchInnings = jsonObject.optInt("match_inning");
                        currentInning = jsonObject.optInt("current_inning");
                        // Writes the ids and names back into the intent, so later reads of these
                        // extras see the server values.
                        getIntent().putExtra("teamId_A", team1Id);
                        getIntent().putExtra("teamId_B", team2Id);
                        getIntent().putExtra("team1", team1);
                        getIntent().putExtra("team2", team2);

                        setTitle(team1 + " vs " + team2);

                        teamA1Inning = teamA1.optJSONArray("innings");
                        teamB1Inning = teamB1.optJSONArray("innings");

                        teamA1Scorecard = teamA1.optJSONArray("scorecard");
                        teamB1Scorecard = teamB1.optJSONArray("scorecard");

                        MatchInning matchInningA, matchInningB;
                        ArrayList<MatchInning> matchInningsA = new ArrayList<>();
                        ArrayList<MatchInning> matchInningsB = new ArrayList<>();

                        if (teamA1Inning != null && teamA1Inning.length() > 0) {
                            for (int j = 0; j < teamA1Inning.length(); j++) {
                                JSONObject object2 = teamA1Inning.getJSONObject(j);

                                matchInningA = new MatchInning(object2, team1);
                                matchInningA.setTeamA(team1);
                                matchInningA.setCurrentInning(currentInning);
                                matchInningsA.add(matchInningA);
                            }
                        }

                        if (teamB1Inning != null && teamB1Inning.length() > 0) {
                            for (int j = 0; j < teamB1Inning.length(); j++) {
                                JSONObject object2 = teamB1Inning.getJSONObject(j);
                                matchInningB = new MatchInning(object2, team2);
                                matchInningB.setTeamB(team2);
                                matchInningB.setCurrentInning(currentInning);
                                matchInningsB.add(matchInningB);
                            }
                        }

                        // Cleared and refilled rather than replaced, so fragments already holding
                        // this list see the new innings.
                        matchInning.clear();
                        matchInning.addAll(matchInningsA);
                        matchInning.addAll(matchInningsB);
                        // With is_update, or when the commentary or highlight tab asked for this
                        // data (updateMiniScore carries getMatchDetail's canShowCommentary), a
                        // fragment showing for the first time is captured and fed. Otherwise only
                        // an already captured fragment on the current tab is refreshed.
                        if (is_update || updateMiniScore) {
                            Fragment fragmentObj = pagerAdapter.getFragment(this.viewPager.getCurrentItem());
                            if (commentaryFragment == null && fragmentObj instanceof CommentaryFragment) { //commentary
                                commentaryFragment = (CommentaryFragment) pagerAdapter.getFragment(this.viewPager.getCurrentItem());
                                if (commentaryFragment != null)
                                    commentaryFragment.setData(matchInning, matchInnings, currentInning, showProgressDialog, isSuperOver);
                            } else if (commentaryFragment != null)
                                commentaryFragment.setData(matchInning, matchInnings, currentInning, showProgressDialog, isSuperOver);

                            if (highlightFragment == null && fragmentObj instanceof HighlightFragment) { //highlight
                                highlightFragment = (HighlightFragment) pagerAdapter.getFragment(this.viewPager.getCurrentItem());
                                if (highlightFragment != null)
                                    highlightFragment.setData(matchInning, matchInnings, currentInning, isSuperOver, commentaryModel);
                            } else if (highlightFragment != null) {
                                highlightFragment.setData(matchInning, matchInnings, currentInning, isSuperOver, commentaryModel);
                            }
                        } else {
                            if (commentaryFragment != null && pagerAdapter.getFragment(this.viewPager.getCurrentItem()) instanceof CommentaryFragment) { //commentary
                                commentaryFragment.setData(matchInning, matchInnings, currentInning, showProgressDialog, isSuperOver);
                            } else if (highlightFragment != null && pagerAdapter.getFragment(this.viewPager.getCurrentItem()) instanceof HighlightFragment) { //highlight
                                highlightFragment.setData(matchInning, matchInnings, currentInning, isSuperOver, commentaryModel);
                            }
                        }


                        // A one-innings match uses slot 1 for team A and slot 2 for team B. A team
                        // with no innings or no scorecard yet gets a "Yet To Bat" placeholder. The
                        // pager moves to selectedPosition only when no explicit "position" extra
                        // was given.
                        if (matchInnings == 1) {
                            TeamScoreCardFragment scoreCardFragment1 = (TeamScoreCardFragment) pagerAdapter.getFragment(2);
                            if (scoreCardFragment1 != null) {

                                if (matchInningsA.size() > 0 && teamA1Scorecard != null && teamA1Scorecard.length() > 0)
                                    scoreCardFragment1.setScoreCardData(1, matchInningsA.get(0), teamA1Scorecard.getJSONObject(0), team1, team2, matchInnings, isSuperOver, showProgressDialog);
                                else
                                    scoreCardFragment1.setScoreCardData(1, null, null, "Yet To Bat", team1, matchInnings, isSuperOver, showProgressDialog);


                                if (matchInningsB.size() > 0 && teamB1Scorecard != null && teamB1Scorecard.length() > 0)
                                    scoreCardFragment1.setScoreCardData(2, matchInningsB.get(0), teamB1Scorecard.getJSONObject(0), team2, team1, matchInnings, isSuperOver, showProgressDialog);
                                else
                                    scoreCardFragment1.setScoreCardData(2, null, null, "Yet To Bat", team2, matchInnings, isSuperOver, showProgressDialog);

                                if (position == -1)
                                    viewPager.setCurrentItem(selectedPosition);
                                TeamScoreCardFragment fragment1 = (TeamScoreCardFragment) pagerAdapter.getFragment(2);
                                fragment1.lastInningVisible();
                            }

                        } else {
                            TeamScoreCardFragment scoreCardFragment1 = (TeamScoreCardFragment) pagerAdapter.getFragment(2);
                            if (scoreCardFragment1 != null) {

                                try {
                                    // Two-innings matches without a super over. A follow-on
                                    // changes the order of slots 3 and 4. If team B's second
                                    // innings is flagged as a follow-on, team B fills slot 3 and
                                    // team A's second innings slot 4. Otherwise team A's second
                                    // innings takes slot 3 and team B's slot 4.
                                    if (isSuperOver == 0) {
                                        if (matchInningsA.size() > 0 && teamA1Scorecard != null && teamA1Scorecard.length() > 0)
                                            scoreCardFragment1.setScoreCardData(1, matchInningsA.get(0), teamA1Scorecard.getJSONObject(0), team1, team2, matchInnings, isSuperOver, showProgressDialog);
                                        else
                                            scoreCardFragment1.setScoreCardData(1, null, null, "Yet To Bat", "", matchInnings, isSuperOver, showProgressDialog);


                                        if (matchInningsB.size() > 0 && teamB1Scorecard != null && teamB1Scorecard.length() > 0)
                                            scoreCardFragment1.setScoreCardData(2, matchInningsB.get(0), teamB1Scorecard.getJSONObject(0), team2, team1, matchInnings, isSuperOver, showProgressDialog);
                                        else
                                            scoreCardFragment1.setScoreCardData(2, null, null, "Yet To Bat", "", matchInnings, isSuperOver, showProgressDialog);

                                        if (matchInningsB.size() > 1 && teamB1Scorecard != null && teamB1Scorecard.length() > 1
                                                && matchInningsB.get(1).getIsFollowon() == 1) {
                                            scoreCardFragment1.setScoreCardData(3, matchInningsB.get(1), teamB1Scorecard.getJSONObject(1), team2, team1, matchInnings, isSuperOver, showProgressDialog);

                                            if (matchInningsA.size() > 1 && teamA1Scorecard != null && teamA1Scorecard.length() > 1) {
                                                scoreCardFragment1.setScoreCardData(4, matchInningsA.get(1), teamA1Scorecard.getJSONObject(1), team1, team2, matchInnings, isSuperOver, showProgressDialog);
                                            }

                                        } else {

                                            if (matchInningsA.size() > 1 && teamA1Scorecard != null && teamA1Scorecard.length() > 1) {
                                                scoreCardFragment1.setScoreCardData(3, matchInningsA.get(1), teamA1Scorecard.getJSONObject(1), team1, team2, matchInnings, isSuperOver, showProgressDialog);
                                            }

                                            if (matchInningsB.size() > 1 && teamB1Scorecard != null && teamB1Scorecard.length() > 1) {
                                                scoreCardFragment1.setScoreCardData(4, matchInningsB.get(1), teamB1Scorecard.getJSONObject(1), team2, team1, matchInnings, isSuperOver, showProgressDialog);
                                            }
                                        }
                                        if (position == -1)
                                            viewPager.setCurrentItem(selectedPosition);
                                        TeamScoreCardFragment fragment1 = (TeamScoreCardFragment) pagerAdapter.getFragment(2);
                                        fragment1.lastInningVisible();
                                    } else {

                                        // Super-over matches interleave the teams across ten
                                        // slots: 1 A1, 2 B1, 3 B2, 4 A2, 5 A3, 6 B3, 7 B4, 8 A4, 9
                                        // A5, 10 B5. Here An is team A's nth innings. Each slot is
                                        // filled only when that innings exists.
                                        int totalA = matchInningsA.size();
                                        int totalB = matchInningsB.size();
                                        Logger.d("matchInningsA " + matchInningsA.size() + " matchInningsB " + matchInningsB.size());
                                        if (matchInningsA.size() > 0 && teamA1Scorecard != null && teamA1Scorecard.length() > 0)
                                            scoreCardFragment1.setScoreCardData(1, matchInningsA.get(0), teamA1Scorecard.getJSONObject(0), team1, team2, matchInnings, isSuperOver, showProgressDialog);
                                        else
                                            scoreCardFragment1.setScoreCardData(1, null, null, "Yet To Bat", "", matchInnings, isSuperOver, showProgressDialog);


                                        if (matchInningsB.size() > 0 && teamB1Scorecard != null && teamB1Scorecard.length() > 0)
                                            scoreCardFragment1.setScoreCardData(2, matchInningsB.get(0), teamB1Scorecard.getJSONObject(0), team2, team1, matchInnings, isSuperOver, showProgressDialog);
                                        else
                                            scoreCardFragment1.setScoreCardData(2, null, null, "Yet To Bat", "", matchInnings, isSuperOver, showProgressDialog);

                                        if (matchInningsB.size() > 1 && teamB1Scorecard != null && teamB1Scorecard.length() > 1)
                                            scoreCardFragment1.setScoreCardData(3, matchInningsB.get(1), teamB1Scorecard.getJSONObject(1), team2, team1, matchInnings, isSuperOver, showProgressDialog);

                                        if (matchInningsA.size() > 1 && teamA1Scorecard != null && teamA1Scorecard.length() > 1)
                                            scoreCardFragment1.setScoreCardData(4, matchInningsA.get(1), teamA1Scorecard.getJSONObject(1), team1, team2, matchInnings, isSuperOver, showProgressDialog);

                                        if (matchInningsA.size() > 2 && teamA1Scorecard != null && teamA1Scorecard.length() > 1)
                                            scoreCardFragment1.setScoreCardData(5, matchInningsA.get(2), teamA1Scorecard.getJSONObject(2), team1, team2, matchInnings, isSuperOver, showProgressDialog);

                                        if (matchInningsB.size() > 2 && teamB1Scorecard != null && teamB1Scorecard.length() > 1)
                                            scoreCardFragment1.setScoreCardData(6, matchInningsB.get(2), teamB1Scorecard.getJSONObject(2), team2, team1, matchInnings, isSuperOver, showProgressDialog);

                                        if (matchInningsB.size() > 3 && teamB1Scorecard != null && teamB1Scorecard.length() > 1)
                                            scoreCardFragment1.setScoreCardData(7, matchInningsB.get(3), teamB1Scorecard.getJSONObject(3), team2, team1, matchInnings, isSuperOver, showProgressDialog);

                                        if (matchInningsA.size() > 3 && teamA1Scorecard != null && teamA1Scorecard.length() > 1)
                                            scoreCardFragment1.setScoreCardData(8, matchInningsA.get(3), teamA1Scorecard.getJSONObject(3), team1, team2, matchInnings, isSuperOver, showProgressDialog);

                                        if (matchInningsA.size() > 4 && teamA1Scorecard != null && teamA1Scorecard.length() > 1)
                                            scoreCardFragment1.setScoreCardData(9, matchInningsA.get(4), teamA1Scorecard.getJSONObject(4), team1, team2, matchInnings, isSuperOver, showProgressDialog);

                                        if (matchInningsB.size() > 4 && teamB1Scorecard != null && teamB1Scorecard.length() > 1)
                                            scoreCardFragment1.setScoreCardData(10, matchInningsB.get(4), teamB1Scorecard.getJSONObject(4), team2, team1, matchInnings, isSuperOver, showProgressDialog);


                                        if (position == -1)
                                            viewPager.setCurrentItem(selectedPosition);
                                        TeamScoreCardFragment fragment1 = (TeamScoreCardFragment) pagerAdapter.getFragment(2);
                                        fragment1.lastInningVisible();
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                } catch (Exception ie) {
                                    ie.printStackTrace();
                                }
                            }
                        }

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }


                setRefreshOption(0);
            }

            Logger.d("position >>" + position);
            // Heroes has no fixed index, so it is found by comparing tab titles
            // case-insensitively. The first match wins.
            if (position != -1) {
                for (int index = 0; index < this.tabLayoutScoreCard.getTabCount(); index++) {
                    if (this.tabLayoutScoreCard.getTabAt(index).getText().toString().equalsIgnoreCase(getString(R.string.menu_Heroes))) {
                        this.viewPager.setCurrentItem(index);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Only RESULT_OK results are handled. Round mapping (3) either finishes this screen, passing
     * the data up, or refreshes the summary and scorecard. A scorecard edit (6) reopens this
     * screen fresh with Heroes requested and no transition animation. Streaming options (8) open
     * theme selection or start the chosen stream. Any other code goes to the upload manager and to
     * every attached fragment.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.d("requestCode " + requestCode);
        if (resultCode == Activity.RESULT_OK) {
            Logger.e("MatchesActivity", "onActivityResult");
            if (requestCode == 3) {
                if (data.hasExtra("isFinishActivity") && data.getExtras().getBoolean("isFinishActivity", false)) {
                    setResult(Activity.RESULT_OK, data);
                    finish();
                } else {
                    SummaryFragment fragment = (SummaryFragment) pagerAdapter.getFragment(1);
                    if (fragment != null)
                        fragment.setMatchPastResult();

                    TeamScoreCardFragment fragment1 = (TeamScoreCardFragment) pagerAdapter.getFragment(2);
                    if (fragment1 != null)
                        fragment1.getMatchDetail(false, viewPager.getCurrentItem(), false);
                }
            } else if (requestCode == 6) {
                Intent intent = new Intent(this, ScoreBoardActivity.class);
                intent.putExtra("match_id", matchId);
                intent.putExtra("fromMatch", true);
                intent.putExtra("showHeroes", true);
                startActivity(intent);
                finish();
                overridePendingTransition(0, 0);
            } else if (requestCode == 8) {
                if (data != null && data.hasExtra("extra_is_select_theme")) {
                    Intent intent = new Intent(this, ScoreTickerThemeSelectionActivityKt.class);
                    intent.putExtra("match_id", matchId);
                    intent.putExtra("afterPaymentScreen", 1);
                    startActivity(intent);
                    Utils.activityChangeAnimationSlide(this, true);
                } else if (data != null && data.hasExtra("extra_is_start_streaming")) {
                    // Purchase details come from the option screen's result. Extras that are
                    // absent keep the previous values.
                    isStreamingPaidByUser = true;
                    if (data.hasExtra("extra_transaction_id"))
                        transactionId = data.getExtras().getInt("extra_transaction_id");
                    if (data.hasExtra("extra_streaming_purchased_plan_inning"))
                        liveStreamingPurchasedPlanInning = data.getExtras().getInt("extra_streaming_purchased_plan_inning");
                    if (data.hasExtra("extra_mobile_stream_theme"))
                        streamTheme = (MobileStreamTheme) data.getExtras().getParcelable("extra_mobile_stream_theme");
                    if (data.getExtras().getBoolean("extra_is_start_streaming")) {
                        // The ch cam flag picks the in-app controller; otherwise the external
                        // streaming app is used.
                        if (data.hasExtra("extra_is_ch_cam_streaming") && data.getExtras().getBoolean("extra_is_ch_cam_streaming")) {
                            openChCamStreamingController();
                        } else {
                            openStreaming();
                        }
                    }
                }

            } else {
                uploadManager.onActivityResult(requestCode, resultCode, data);

                if (data != null) {
                    List<Fragment> fragments = getSupportFragmentManager().getFragments();
                    for (Fragment fragment : fragments) {
                        if (fragment != null) {
                            fragment.onActivityResult(requestCode, resultCode, data);
                        }
                    }
                }
            }
        }
    }

    /**
     * Wall-clock time in milliseconds of the last interstitial request; 0 means none yet. initAd
     * spaces requests at least 5000 ms apart.
     */
    public long lastInterstitialAdCallTime = 0;

    /**
     * Cancels the six tagged requests listed, so their callbacks do not update a stopped screen.
     * Other tags, such as get_mini_score, delete_match and the sponsor calls, keep running.
     */
    @Override
    public void onStop() {
        super.onStop();
        ApiCallManager.cancelCall("get_match_type");
        ApiCallManager.cancelCall("get_match_settings");
        ApiCallManager.cancelCall("getMatchReportReasons");
        ApiCallManager.cancelCall("get_match_teams_points");
        ApiCallManager.cancelCall("submit_bonus_point_match");
        ApiCallManager.cancelCall("getMatchEcoSystemRatingData");
    }

    /**
     * Runs its body only while timer is null. A positive tournament id switches to sponsor banner
     * mode and fetches the sponsors; the id is stored either way and the menu rebuilt.
     */
    public void setTournamentOptionMenu(int tournamentId) {
        if (timer == null) {
            showTournament = true;
            if (tournamentId > 0) {
                isAdBanner = true;
                getTournamentAddSponsorsList(tournamentId);
            }
            this.tournamentId = tournamentId;
            invalidateOptionsMenu();
        }
    }

    public void setMatchSummary(String matchSummary) {
        this.matchSummary = matchSummary;
    }

    /**
     * Stored and forwarded to the scorecard fragment at index 2 when it exists. It is ignored
     * before the pager is built.
     */
    public void setQuickInsightsStatement(JSONArray quickInsightsStatements) {
        if (pagerAdapter != null) {
            this.quickInsightsStatements = quickInsightsStatements;
            TeamScoreCardFragment fragment1 = (TeamScoreCardFragment) pagerAdapter.getFragment(2);
            if (fragment1 != null)
                fragment1.setQuickInsightsStatement(quickInsightsStatements);
        }
    }

    public void setCurrentPossition(int correntPossition) {
        if (viewPager != null)
            viewPager.setCurrentItem(correntPossition);
    }

    /**
     * Parses a scoreboard MQTT payload and passes it, with the current page index, to the
     * scorecard fragment. Empty payloads and payloads that are not JSON are dropped.
     */
    public void onScoreBoard(String data) {
        if (viewPager != null && pagerAdapter != null && !Utils.isEmptyString(data)) {
            TeamScoreCardFragment currentFragment = (TeamScoreCardFragment) pagerAdapter.getFragment(2);
            if (currentFragment != null) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    currentFragment.bindNewData(jsonObject, viewPager.getCurrentItem());


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Any mini scorecard, from MQTT or from the REST fallback, resets lastSyncCounter, because it
     * proves the data is current.
     */
    public void onMiniScoreCard(String data) {
        if (viewPager != null && pagerAdapter != null && !Utils.isEmptyString(data)) {
            lastSyncCounter = 0;
            SummaryFragment currentFragment = (SummaryFragment) pagerAdapter.getFragment(1);
            if (currentFragment != null) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    currentFragment.bindNewData(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Passes the viewer counts from "live_view" and "total_view" to the summary fragment as
     * strings.
     */
    public void onLiveViewers(String data) {
        if (viewPager != null && pagerAdapter != null && !Utils.isEmptyString(data)) {
            try {
                JSONObject jsonObject = new JSONObject(data);
                SummaryFragment currentFragment = (SummaryFragment) pagerAdapter.getFragment(1);
                if (currentFragment != null) {
                    currentFragment.bindLiveViews(jsonObject.optString("live_view"));
                    currentFragment.bindTotalViews(jsonObject.optString("total_view"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Rebuilding from the match type lets a match that just ended get the finished-match tab set
     * from setPagerAdapter.
     */
    public void refreshForEndMatch() {
        getMatchType();
    }


    /**
     * Releases the ad views before the base class tears down the window. Pending banner rotation
     * and interstitial runnables are removed. The current sponsor index is saved per tournament,
     * but only while the banner is visible, so the next visit can resume the rotation at that
     * sponsor.
     */
    @Override
    public void onDestroy() {
        if (adsManager != null)
            adsManager.onDestroyAdView();

        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacks(delayedBannerTask);
            handler.removeCallbacks(delayedInterstitialAdCall);
            handler.removeCallbacksAndMessages(null);
        }

        if (timer != null)
            timer.cancel();

        if (layBanner.getVisibility() == View.VISIBLE) {
            PreferenceUtil.getInstance(ScoreBoardActivity.this, AppConstants.APP_PREF).putInteger("tournament_ad_current_page-" + tournamentId, currentPage);
        }

    }

    @Override
    public void onResume() {
        try {
            super.onResume();
            // Register mMessageReceiver to receive messages.
            LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, new IntentFilter("intent_filter_mqtt_data"));
            // Subscribes after a one-second delay and skips it if the screen is finishing. An
            // existing connection only adds this match's topics; otherwise a new connection is
            // made for the match.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isFinishing()) return;
                    try {
                        if (mqttManager.isMqttConnected()) {
                            mqttManager.subscribeAllTopic(MqttManager.MqttType.LIVE_MATCH, matchId);
                        } else {
                            mqttManager.initMqtt(MqttManager.MqttType.LIVE_MATCH, GlobalConstant.MQTT_URL, matchId); //initilize mqtt server
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 1000);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The upload manager saves and restores its own state with the activity, so a recreation does
     * not lose it.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (uploadManager != null)
            uploadManager.onSaveInstanceState(outState);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (uploadManager != null)
            uploadManager.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * Paired with onResume: the broadcast receiver is removed and the MQTT client disconnected
     * while the screen is in the background. onResume reconnects.
     */
    @Override
    public void onPause() {
        try {
            super.onPause();
            // Unregister receiver
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
            mqttManager.disconnectClient();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Routes each MQTT message by topic prefix plus match id. After 3 last-sync messages with no
     * mini scorecard in between, it unsubscribes and fetches the mini scorecard over REST. For
     * example, sync, sync, sync makes the counter 3 and triggers the fetch, while sync, mini, sync
     * leaves it at 1. The REST result passes through onMiniScoreCard, which resets the counter.
     */
    public class MessageBroadcastReceiver extends BroadcastReceiver {
        /**
         * Private, but the enclosing activity can still construct it; onCreate creates the only
         * instance.
         */
        private MessageBroadcastReceiver() {}

        @Override
        public void onReceive(Context context, Intent intent) {
            String strTopicReceived = intent.getStringExtra("extra_topic");
            String strMqttEventReceived = intent.getStringExtra("extra_mqtt_msg");
            Logger.d("lastSyncCounter COUNT MQTT " + lastSyncCounter);
            if (strTopicReceived.startsWith(mqttManager.getTopicLastSyncAndroid() + matchId)) {
                Logger.d("topicLastSyncAndroid msg " + strMqttEventReceived);

                lastSyncCounter++;
                if (lastSyncCounter >= 3) {
                    mqttManager.unSubscribeToTopicBasedOnType();
                    getMiniScorecardApi();
                }
            } else if (strTopicReceived.startsWith(mqttManager.getTopicMiniScoreCard() + matchId)) {
                lastSyncCounter = 0;
                onMiniScoreCard(strMqttEventReceived);
                try {
                    JSONObject jsonObject = new JSONObject(strMqttEventReceived);
                    JSONObject jsonData = jsonObject.optJSONObject("data");
                    // The same mini scorecard message also carries the out and new player details
                    // for the new-player dialog.
                    setNewPlayerData(jsonData);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            } else if (strTopicReceived.startsWith(mqttManager.getTopicScoreBoard() + matchId)) {
                onScoreBoard(strMqttEventReceived);
            } else if (strTopicReceived.startsWith(mqttManager.getTopicViewerCount() + matchId)) {
                onLiveViewers(strMqttEventReceived);
            }


        }
    }

    /**
     * Uses adsManager without a null check, so it must only run after initAd has created the
     * manager. onDestroy removes any pending run.
     */
    public Runnable delayedInterstitialAdCall = new Runnable() {
        @Override
        public void run() {
            adsManager.showInterstitialAd(getString(R.string.admob_interstitial_score_card), "SCORE_BOARD");
        }
    };

    /**
     * Media is always the last tab, so the uploaded item goes to the fragment at the tab count
     * minus one.
     */
    @Override
    public void onMediaUploaded(Media media) {
        if (pagerAdapter.getFragment(tabLayoutScoreCard.getTabCount() - 1) instanceof MediaFragment) {
            MediaFragment fragment = (MediaFragment) pagerAdapter.getFragment(tabLayoutScoreCard.getTabCount() - 1);
            if (fragment != null) {
                fragment.setMediaData(media);
            }
        }
    }

    /**
     * Recreates the upload manager if it is missing, so the camera action always has one.
     */
    public void selectImage() {
        if (uploadManager != null) {
            uploadManager.selectImage();
        } else {
            uploadManager = new PhotoOrVideoUploadManager(this, matchId, false);
            uploadManager.selectImage();
        }
    }

    public void gotMatchInsights(String matchInsightsJson) {
        if (pagerAdapter != null) {
            SummaryFragment fragment = (SummaryFragment) pagerAdapter.getFragment(1);
            if (fragment != null) {
                fragment.gotoMatchInside(matchInsightsJson);
            }
        }
    }

    /**
     * Stores the tournament and team context sent by a fragment. It also shows the in-review strip
     * with its "learn more" action only when isInReview is 1.
     */
    public void setTeams(int teamAID, int teamBID, int tournamentId, int tournamentRoundId, JSONObject summaryJson) {
        this.tournamentId = tournamentId;
        this.tournamentRoundId = tournamentRoundId;
        this.team1Id = teamAID;
        this.team2Id = teamBID;
        this.summaryJson = summaryJson;
        layInReview.setVisibility(isInReview == 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * The camera menu item follows this flag after the menu rebuild.
     */
    public void setMediaOption(boolean enableOption) {
        isShowPhotoOption = enableOption;
        invalidateOptionsMenu();
    }

    /**
     * Balls marked for review are skipped. For an over-end update, a ball is animated only the
     * first time its ball label is seen; the same label again returns early, so repeated updates
     * do not replay the effect. A boundary plays the four animation when the runs or extra runs
     * equal 4, and the six animation otherwise.
     */
    public void setLastBallCommentary(CommentaryModel commentaryModel, boolean isOverOver, boolean isWicket, int review) {
        if (review == 1) return;

        if (isOverOver) {
            if (Utils.isEmptyString(overBall) || !overBall.equalsIgnoreCase(commentaryModel.getBall()))
                overBall = commentaryModel.getBall();
            else return;
        }

        // boundary animation is skipped for a wicket ball
        if (!(commentaryModel.getIsOut() == 1 && commentaryModel.getDismissPlayerId() > 0 && isWicket)
                && commentaryModel.getIsBoundry() == 1) {
            if (commentaryModel.getRun() == 4 || commentaryModel.getExtraRun() == 4) {
                showAnimationOfBall(R.drawable.animated_four);
            } else {
                showAnimationOfBall(R.drawable.animated_six);
            }
        }
    }

    /**
     * Integer flags count as true only when equal to 1. matchCurrentInning is copied from
     * currentInning, which refreshScore set.
     */
    public void setStreamingOptionMenu(int isEnableTournamentStreaming, int isStreamingPaidByUser, int transactionId, int purchasedPlanInnings) {
        this.isEnableTournamentStreaming = isEnableTournamentStreaming == 1;
        this.isStreamingPaidByUser = isStreamingPaidByUser == 1;
        this.transactionId = transactionId;
        this.liveStreamingPurchasedPlanInning = purchasedPlanInnings;
        this.matchCurrentInning = currentInning;
        Logger.d("Transaction ID " + transactionId);
        invalidateOptionsMenu();
    }

    /**
     * isWachLive becomes true when any stream URL exists. It decides whether setStreamingUI shows
     * the player or the Go Live panel, and whether collapsing the toolbar hides that panel.
     */
    public void setMatchInning(int matchCurrentInning, String overPlayed, String event, ArrayList<StreamDetails> urlsDetails, int inningNo) {
        this.matchCurrentInning = matchCurrentInning;
        this.overPlayed = overPlayed;
        this.event = event;
        isWachLive = urlsDetails.size() > 0;
        this.matchInnings = inningNo;

        Logger.d("matchCurrentInning" + this.matchCurrentInning);
        invalidateOptionsMenu();
    }

    /**
     * Resumes the current videoId from the last recorded second, at volume 0 when muted and 70
     * otherwise. Before the player is ready, nothing happens; onReady calls it again.
     */
    public final void setYoutubePlayerUi() {
        if (youTubePlayer != null) {
            youTubePlayer.loadVideo(videoId, seconds);
            youTubePlayer.setVolume(isMute ? 0 : 70);
        }
    }

    /**
     * Facebook streams are not embedded. The player container is hidden and the Go Live panel is
     * shown with watch texts. Since facebookVideoId is set, the button then opens the Facebook
     * link.
     */
    public final void setFacebookPlayerUi() {

        layLiveStreamView.setVisibility(View.GONE);
        layGoLive.setVisibility(View.VISIBLE);
        btnGoLive.setText(R.string.watch);
        tvTitleGoLive.setText(R.string.watch_match_stream_on_facebook);
    }

    /**
     * Requests only sponsors changed since the last stored server time, or the full list when no
     * time has been stored. The response's server time is saved for the next call. New records are
     * merged over the cached ones by tournament_sponsor_id, with response records first, then
     * cached records the response did not mention. An error falls back to network ads.
     */
    public final void getTournamentAddSponsorsList(int tournamentId) {
        Long lastUpdated = PreferenceUtil.getInstance(ScoreBoardActivity.this, AppConstants.APP_PREF).getLong("tournament_ad_date_time-" + tournamentId, 0);
        ApiCallManager.enqueue("get-tournament-sponsor-detail", NorviRex.apiClient.getTournamentAddSponsorsList(Utils.udid(this), NorviRex
                .getApp().getAccessToken(), tournamentId, lastUpdated <= 0 ? null : lastUpdated), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                if (errorResponse != null) {
                    Logger.d("getSponsorsList err " + errorResponse);
                    isAdBanner = false;
                    layBanner.setVisibility(View.GONE);
                    initAd();
                    ScoreBoardActivity.this.invalidateOptionsMenu();

                } else {
                    try {
                        JSONObject object = baseResponse.getJsonObject();
                        if (object != null) {
                            Logger.d("getSponsorsList " + object);

                            long serverDateTime = object.optLong("serverdatetime");
                            Logger.d("datetime " + serverDateTime);

                            PreferenceUtil.getInstance(ScoreBoardActivity.this, AppConstants.APP_PREF).putLong("tournament_ad_date_time-" + tournamentId, serverDateTime);

                            String oldData = PreferenceUtil.getInstance(ScoreBoardActivity.this, AppConstants.APP_PREF).getString("tournament_ad_data-" + tournamentId);
                            Logger.d("oldData " + oldData);
                            JSONArray response = object.optJSONArray("ad_sponsors");
                            // A reply without the sponsor array counts as an empty list.
                            if (response == null)
                                response = new JSONArray();
                            // The merge runs only when a non-empty cached array exists. Without
                            // one, the response is stored and used as it is.
                            if (!Utils.isEmptyString(oldData) && new JSONArray(oldData).length() != 0) {

                                JSONArray tempArray = new JSONArray();
                                JSONArray finalArray = new JSONArray();
                                // For example, cached ids [1, 2] and response ids [2, 3] give [2
                                // (new), 3, 1]. The updated record replaces the cached one, and
                                // sponsor 1 is kept.
                                if (response != null && response.length() > 0) {
                                    JSONArray oldArray = new JSONArray(oldData);
                                    // Both branches add the response record, so tempArray ends up
                                    // holding every response record in its original order.
                                    for (int i = 0; i < response.length(); i++) {
                                        JSONObject objResponse = response.getJSONObject(i);
                                        boolean exist = false;
                                        for (int j = 0; j < oldArray.length(); j++) {
                                            JSONObject objOld = oldArray.getJSONObject(j);
                                            if (objOld.optInt("tournament_sponsor_id") == objResponse.optInt("tournament_sponsor_id")) {
                                                exist = true;
                                                tempArray.put(objResponse);
                                                break;
                                            }
                                        }
                                        if (!exist) {
                                            tempArray.put(objResponse);
                                        }
                                    }

                                    for (int i = 0; i < tempArray.length(); i++) {
                                        finalArray.put(tempArray.getJSONObject(i));
                                    }

                                    for (int j = 0; j < oldArray.length(); j++) {
                                        JSONObject objOld = oldArray.optJSONObject(j);
                                        boolean exist = false;
                                        for (int i = 0; i < tempArray.length(); i++) {
                                            JSONObject objNew = tempArray.optJSONObject(i);
                                            if (objOld.optInt("tournament_sponsor_id") == objNew.optInt("tournament_sponsor_id")) {
                                                exist = true;
                                                break;
                                            }
                                        }

                                        if (!exist) {
                                            finalArray.put(objOld);
                                        }
                                    }
                                    PreferenceUtil.getInstance(ScoreBoardActivity.this, AppConstants.APP_PREF).putString("tournament_ad_data-" + tournamentId, finalArray.toString());
                                } else {
                                    // An empty response means nothing changed since the stored
                                    // time, so the cached list is used unchanged.
                                    finalArray = new JSONArray(oldData);
                                    PreferenceUtil.getInstance(ScoreBoardActivity.this, AppConstants.APP_PREF).putString("tournament_ad_data-" + tournamentId, finalArray.toString());

                                }


                                setTournamentAddSponsorsData(finalArray, tournamentId, true, 0);

                            } else {
                                PreferenceUtil.getInstance(ScoreBoardActivity.this, AppConstants.APP_PREF).putString("tournament_ad_data-" + tournamentId, response.toString());
                                setTournamentAddSponsorsData(response, tournamentId, true, 0);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }
        });
    }

    /**
     * Appends every record whose is_deleted is 0 to imageList. Premium tournaments resume at the
     * saved index, clamped to the last sponsor; for example, a saved 5 with 3 sponsors becomes 2.
     * Other tournaments start at 0. A tap records a click and opens the sponsor dialog, but only
     * for sponsors with a description. With no usable sponsors, banner mode is dropped and network
     * ads load.
     */
    public final void setTournamentAddSponsorsData(JSONArray response, int tournamentId, boolean isPremium, int cityId) {
        this.isPremium = isPremium;
        this.cityId = cityId;
        for (int i = 0; i < response.length(); i++) {
            JSONObject object = response.optJSONObject(i);
            if (object != null) {
                if (object.optInt("is_deleted") == 0) {
                    SponsorModel sponsorModel = new SponsorModel(object);
                    imageList.add(sponsorModel);
                }
            }
        }

        if (isPremium) {
            currentPage = PreferenceUtil.getInstance(ScoreBoardActivity.this, AppConstants.APP_PREF).getInteger("tournament_ad_current_page-" + tournamentId);
            if (currentPage > (imageList.size() - 1)) currentPage = imageList.size() - 1;

        } else {
            currentPage = 0;
        }

        if (imageList.size() > 0 && currentPage < imageList.size()) {
            ivBannerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SponsorModel model = imageList.get(currentPage);
                    sponsorsIdClicked.add(model.getSponsorId());
                    if (!Utils.isEmptyString(model.getDescription())) {
                        Logger.d("PAGE DETAIL " + currentPage);
                        FragmentManager manager = getSupportFragmentManager();
                        SponsorDialogFragment dialogFragment = SponsorDialogFragment.newInstance();
                        dialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
                        Bundle arg = new Bundle();
                        arg.putParcelableArrayList("sponsor_list", imageList);
                        arg.putInt("position", currentPage);
                        arg.putInt("tournament_id", tournamentId);
                        arg.putInt("extra_match_city_id", cityId);
                        arg.putBoolean("is_extra_premium", isPremium);
                        dialogFragment.setArguments(arg);
                        dialogFragment.show(manager, "fragment_alert");
                    }
                }
            });

            // In fullscreen the banner is not shown and the rotation is not started.
            if (!isFullScreen) {
                showBannerView();
                startDelayedTask(imageList.size(), isPremium, imageList, imageList.get(currentPage));
            }
        } else {
            isAdBanner = false;
            layBanner.setVisibility(View.GONE);
            initAd();
        }
        invalidateOptionsMenu();
    }


    /**
     * Shows the sponsor banner and hides the network ad holder. It then asks the Info fragment,
     * and the Summary fragment when it is the current page, to recompute their bottom padding for
     * the banner.
     */
    public final void showBannerView() {
        layBanner.setVisibility(View.VISIBLE);
        lnrAdHolder.setVisibility(View.GONE);

        if (pagerAdapter != null) {
            if (viewPager.getCurrentItem() == 1) {
                SummaryFragment fragment = (SummaryFragment) pagerAdapter.getFragment(1);
                if (fragment != null)
                    fragment.updateBottomPadding();
            }

            Fragment matchInfoFragment = pagerAdapter.getFragment(0);
            if (matchInfoFragment instanceof MatchInfoFragmentKt) {
                matchInfoFragmentKt = (MatchInfoFragmentKt) matchInfoFragment;
                if (matchInfoFragmentKt != null)
                    matchInfoFragmentKt.updateBottomPadding();
            }


        }
    }

    public void getDefaultBannerAds(int width, int height) {
    }

    /**
     * Refreshes the official details on the Info tab when that fragment exists at index 0.
     */
    public void updateMatchOfficial() {
        if (pagerAdapter != null && pagerAdapter.getFragment(0) instanceof MatchInfoFragmentKt) {
            matchInfoFragmentKt = (MatchInfoFragmentKt) pagerAdapter.getFragment(0);
            if (matchInfoFragmentKt != null)
                matchInfoFragmentKt.updateMatchOfficial();
        }
    }

    /**
     * Clears the summary fragment's cached matchEcoSystemRateModel, but only while that fragment
     * is attached.
     */
    public void updateRatingOption() {
        if (pagerAdapter != null && pagerAdapter.getFragment(1) instanceof SummaryFragment) {
            SummaryFragment summaryFragment = (SummaryFragment) pagerAdapter.getFragment(1);
            if (summaryFragment != null && summaryFragment.isAdded())
                summaryFragment.matchEcoSystemRateModel = null;
        }
    }

    /**
     * The next rotation is scheduled only when there is more than one sponsor. The delay is the
     * current sponsor's interval in seconds, or 5 s when it is 0 or less; for example, an interval
     * of 8 gives 8000 ms. A single sponsor is set directly, while several fade between banners.
     * The shown sponsor's id is recorded as an impression.
     */
    public void startDelayedTask(int size, boolean isPremium, ArrayList<SponsorModel> imageList, SponsorModel currentSponsorModel) {
        if (handler == null)
            handler = new Handler();

        if (imageList.size() > 1) {
            handler.postDelayed(delayedBannerTask, imageList.get(currentPage).getTimeInterval() > 0
                    ? (imageList.get(currentPage).getTimeInterval() * 1000) : 5 * 1000);
        }

        if (currentSponsorModel != null) {
            if (ivBannerView.getVisibility() == View.GONE)
                ivBannerView.setVisibility(View.VISIBLE);

            if (size == 1)
                Utils.setImageFromUrl(this, currentSponsorModel.getBanner(), ivBannerView, false, false, -1, false, null, "", "");
            else
                animateView(ivBannerView, currentSponsorModel);

            sponsorsId.add(currentSponsorModel.getSponsorId());
        }
    }

    /**
     * Fades the view out over 1000 ms after a 150 ms offset. When the fade-out ends, it starts the
     * fade-in and loads the new banner, so the image changes while the view is transparent. A full
     * swap takes about 2.3 s.
     */
    public final void animateView(ImageView view, SponsorModel sponsorModels) {
        Animation fadeOut = new AlphaAnimation(1, 0);
        Animation fadeIn = new AlphaAnimation(0, 1);

        fadeOut.setDuration(1000);
        fadeOut.setStartOffset(150);
        try {
            fadeOut.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    try {
                        view.startAnimation(fadeIn);
                        Utils.setImageFromUrl(ScoreBoardActivity.this, sponsorModels.getBanner(), view, false, false, -1, false, null, "", "");

                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                }
            });
        } catch (Exception e) {

        }

        fadeIn.setDuration(1000);
        fadeIn.setStartOffset(150);
        try {
            fadeIn.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                }
            });
        } catch (Exception e) {

        }
        view.startAnimation(fadeOut);

    }

    /**
     * Plays the given frame animation as the image background; a 0 resource hides the image and
     * shows only confetti. The whole overlay is hidden after 3500 ms.
     */
    public final void showAnimationOfBall(int draveableAnimation) {

        if (draveableAnimation != 0) {
            animateImageView.setVisibility(View.VISIBLE);
            animateImageView.setBackgroundResource(draveableAnimation);
            // The background set above must be an AnimationDrawable for this cast and the start()
            // call to work.
            AnimationDrawable frameAnimation = (AnimationDrawable) animateImageView.getBackground();
            frameAnimation.start();
        } else {
            animateImageView.setVisibility(View.GONE);
        }

        layAnimation.setVisibility(View.VISIBLE);
        animateConfittie();

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                layAnimation.setVisibility(View.GONE);
                viewKonfetti.clearAnimation();
            }
        }, 3500);
    }

    /**
     * Posting waits until after the overlay's layout pass, so the view's width and height are
     * measured before the centre is computed. It then bursts 500 pieces in all directions from the
     * centre.
     */
    public final void animateConfittie() {
        final Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                int centerX = viewKonfetti.getWidth() / 2;
                int centerY = viewKonfetti.getHeight() / 2;

                viewKonfetti.build()
                        .addColors(Color.parseColor("#f99f0d"), Color.parseColor("#5acab2"), Color.parseColor("#ad2112"))
                        .setDirection(0.0, 359.0)
                        .setSpeed(3f, 10f)
                        .setFadeOutEnabled(true)
                        .setTimeToLive(10000)
                        .addShapes(Shape.RECT, Shape.CIRCLE)
                        .addSizes(new nl.dionsegijn.konfetti.models.Size(12, 5f))
                        .setPosition(centerX, centerY)
                        .burst(500);
            }
        });
    }

    /**
     * Builds the pager from the match type. Type 3 is treated as a finished match and every other
     * type as live. If "type" or "is_highlight_available" is missing, getInt throws and the pager
     * is never built.
     */
    public final void getMatchType() {
        ApiCallManager.enqueue("get_match_type", NorviRex.apiClient.getMatchType(Utils.udid(this), NorviRex
                        .getApp().getAccessToken(), matchId),
                new CallbackAdapter() {
                    @Override
                    public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                        if (isFinishing()) return;
                        if (errorResponse != null) {
                            Logger.d("err " + errorResponse);
                        } else {
                            Logger.d(baseResponse.toString());
                            JsonObject jsonObject = (JsonObject) baseResponse.getData();
                            Logger.d("JSON match Type" + jsonObject);
                            try {
                                JSONObject mTypeObj = new JSONObject(jsonObject.toString());
                                int matchType = mTypeObj.getInt("type");
                                isHighlightAvailable = mTypeObj.getInt("is_highlight_available") == 1;
                                isLivematch = matchType != 3;
                                setPagerAdapter();
                                invalidateOptionsMenu();

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * Stores the time of the "not now" choice in preferences.
     */
    public void setWhatsappPermissionNotNow() {
        PreferenceUtil.getInstance(this, AppConstants.APP_PREF).putLong(AppConstants.PREF_USER_WHATSAPP_PERMISSION_NOT_NOW_LAST_NUDGE, System.currentTimeMillis());
    }

    /**
     * position indexes streamDetails. A stream without a Facebook URL plays in the embedded
     * player; video fullscreen is left first so the layout is restored before the new video loads.
     * A Facebook stream switches to the external-link panel.
     */
    public void swichVideo(int position) {
        if (Utils.isEmptyString(streamDetails.get(position).getFacebookUrl())) {
            if (isFullScreen)
                exitVideoFullScreen();
            videoId = streamDetails.get(position).getStreamingUrl();
            facebookVideoId = "";
            setYoutubePlayerUi();
        } else {
            facebookVideoId = streamDetails.get(position).getFacebookUrl();
            videoId = "";
            setFacebookPlayerUi();
        }
    }

    /**
     * Replaces the stream list. With tournament streaming enabled on a live match, the player
     * appears only when a stream is available to watch; otherwise the Go Live prompt is shown.
     * Without tournament streaming, any stream shows the player directly. In both cases the first
     * stream picks between YouTube and Facebook.
     */
    public void setStreamingUI(ArrayList<StreamDetails> getStreaming) {
        streamDetails = getStreaming;

        if (CommonUtilsKt.isLiveStreamingForYourAppEnable(this) && isEnableTournamentStreaming && isLivematch) {
            if (isWachLive && streamDetails.size() > 0) {
                layGoLive.setVisibility(View.GONE);
                // videoId is assigned after this call. The new player reads it later, when its
                // onReady runs setYoutubePlayerUi.
                bindVideoToPlayer();
                if (!Utils.isEmptyString(streamDetails.get(0).getFacebookUrl())) {
                    facebookVideoId = streamDetails.get(0).getFacebookUrl();
                    videoId = "";
                    setFacebookPlayerUi();
                } else {
                    videoId = streamDetails.get(0).getStreamingUrl();
                    facebookVideoId = "";
                }
            } else {
                layLiveStreamView.setVisibility(View.GONE);
                layGoLive.setVisibility(View.VISIBLE);
            }

        } else if (CommonUtilsKt.isLiveStreamingForYourAppEnable(this) && streamDetails.size() > 0) {
            layLiveStreamView.setVisibility(View.VISIBLE);
            layGoLive.setVisibility(View.GONE);
            bindVideoToPlayer();
            if (!Utils.isEmptyString(streamDetails.get(0).getFacebookUrl())) {
                facebookVideoId = streamDetails.get(0).getFacebookUrl();
                videoId = "";
                setFacebookPlayerUi();
            } else {
                videoId = streamDetails.get(0).getStreamingUrl();
                facebookVideoId = "";
            }
        }
    }

    /**
     * Only acts when highlights exist. It stores the ball to focus and jumps to index 3, where
     * setPagerAdapter places the Shots tab when it adds one. onTabSelected then passes the ball to
     * the highlight fragment.
     */
    public void setHighlightTab(CommentaryModel commentaryModel) {
        if (viewPager != null && isHighlightAvailable) {
            this.commentaryModel = commentaryModel;
            viewPager.setCurrentItem(3);
        }

    }

    /**
     * Ball that the highlight tab should focus on. It is set by setHighlightTab and cleared by
     * setCurrentBallNull, and a null value stops reselection of Shots from reloading it.
     */
    public CommentaryModel commentaryModel;

    public void setCurrentBallNull() {
        commentaryModel = null;
    }

    /**
     * Opens the editor only with edit rights; otherwise it shows an error toast.
     */
    public void reportMatchToEditScore() {
        if (isPostMatchEdit)
            editScorecard();
        else
            Utils.showToast(this, getString(R.string.error_edit_match_rights), 1, false);
    }

    /**
     * Passes the innings list, teams, result text and super-over flag to the editor with request
     * code 6. A successful edit reopens this screen through onActivityResult.
     */
    public final void editScorecard() {
        Intent in = new Intent(this, ScoreboardEditActivityKt.class);
        in.putExtra("match_id", matchId);
        in.putExtra("match_inning", matchInnings);
        in.putExtra("extra_match_result", matchSummary);
        in.putExtra("extra_match_innings", matchInning);
        in.putExtra("teamId_A", team1Id);
        in.putExtra("teamId_B", team2Id);
        in.putExtra("team_A", team1);
        in.putExtra("team_B", team2);
        in.putExtra("extra_is_live", false);
        in.putExtra("extra_is_super_over", isSuperOver);
        startActivityForResult(in, 6);
    }

    /**
     * REST fallback for the mini scorecard when MQTT sync messages keep arriving without one. The
     * data goes through onMiniScoreCard, which resets the sync counter. Errors that mean
     * association data is locked show the locked-data dialog.
     */
    public final void getMiniScorecardApi() {
        ApiCallManager.enqueue("get_mini_score", NorviRex.apiClient.getMiniScorecard(Utils.udid(this), NorviRex
                        .getApp().getAccessToken(), "" + matchId),
                new CallbackAdapter() {
                    @Override
                    public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                        if (errorResponse != null) {
                            Logger.d("err " + errorResponse);
                            if (CommonUtilsKt.isShowAssociationDataLockedDialog(ScoreBoardActivity.this, errorResponse))
                                Utils.showAssociationDataLocked(ScoreBoardActivity.this, errorResponse, true);
                        } else {
                            JsonObject jsonObject = (JsonObject) baseResponse.getData();
                            if (jsonObject == null) return;
                            Logger.d("jsonObject " + jsonObject.toString());
                            try {
                                JSONObject object = new JSONObject(jsonObject.toString());
                                onMiniScoreCard(object.toString());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * Initialises the embedded YouTube player once; later calls return immediately. Automatic
     * initialisation is turned off so the player options with controls and a fullscreen button
     * apply. The fullscreen listener swaps the whole layout for the fullscreen container and
     * rotates to landscape, and reverses this on exit.
     */
    public final void bindVideoToPlayer() {
        Logger.d(" youTubePlayer  is NULL " + (youTubePlayer == null));
        if (youTubePlayer != null)
            return;


        layLiveStreamView.setVisibility(View.VISIBLE);
        youTubePlayerView.setVisibility(View.VISIBLE);

        IFramePlayerOptions playerOptions = new IFramePlayerOptions.Builder()
                .controls(1)
                .fullscreen(1)
                .build();

        // Always true here, because of the early return above.
        if (youTubePlayer == null) {
            youTubePlayerView.setEnableAutomaticInitialization(false);
            youTubePlayerView.addFullscreenListener(new FullscreenListener() {
                @Override
                public void onEnterFullscreen(@NonNull View fullscreenView, @NonNull Function0<Unit> function0) {
                    isFullScreen = true;
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    rootLayout.setVisibility(View.GONE);
                    fullScreenViewContainer.setVisibility(View.VISIBLE);
                    try {
                        fullScreenViewContainer.addView(fullscreenView);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onExitFullscreen() {
                    isFullScreen = false;
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    fullScreenViewContainer.setVisibility(View.GONE);
                    rootLayout.setVisibility(View.VISIBLE);

                    try {
                        fullScreenViewContainer.removeAllViews();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

            });


            youTubePlayerView.initialize(new AbstractYouTubePlayerListener() {
                                             @Override
                                             public void onReady(@NonNull final YouTubePlayer youTubePlayerObject) {
                                                 super.onReady(youTubePlayerObject);
                                                 // The player is stored only once ready. It then
                                                 // loads the current videoId and starts tracking
                                                 // playback state.
                                                 youTubePlayer = youTubePlayerObject;
                                                 setYoutubePlayerUi();
                                                 setPLayerListner();
                                             }

                                             @Override
                                             public void onCurrentSecond(@NonNull YouTubePlayer youTubePlayer, float second) {
                                                 super.onCurrentSecond(youTubePlayer, second);
                                                 seconds = second;
                                             }

                                             @Override
                                             public void onError(@NonNull YouTubePlayer youTubePlayer, @NonNull PlayerConstants.PlayerError error) {
                                                 super.onError(youTubePlayer, error);
                                                 if (error == PlayerConstants.PlayerError.UNKNOWN) {


                                                 }
                                             }

                                         }
                    , playerOptions
            );


        }

        // Lets the player view follow the activity lifecycle, pausing and releasing with it.
        getLifecycle().addObserver(youTubePlayerView);
        invalidateOptionsMenu();
    }

    /**
     * Only onStateChange does anything: it records the state that closeScreen checks before
     * entering picture-in-picture.
     */
    public final void setPLayerListner() {
        youTubePlayer.addListener(new YouTubePlayerListener() {
            @Override
            public void onApiChange(@NonNull YouTubePlayer youTubePlayer) {

            }

            @Override
            public void onCurrentSecond(@NonNull YouTubePlayer youTubePlayer, float v) {

            }

            @Override
            public void onError(@NonNull YouTubePlayer youTubePlayer, @NonNull PlayerConstants.PlayerError playerError) {

            }

            @Override
            public void onPlaybackQualityChange(@NonNull YouTubePlayer youTubePlayer, @NonNull PlayerConstants.PlaybackQuality playbackQuality) {

            }

            @Override
            public void onPlaybackRateChange(@NonNull YouTubePlayer youTubePlayer, @NonNull PlayerConstants.PlaybackRate playbackRate) {

            }

            @Override
            public void onReady(@NonNull YouTubePlayer youTubePlayer) {

            }

            @Override
            public void onStateChange(@NonNull YouTubePlayer youTubePlayer, @NonNull PlayerConstants.PlayerState playerState) {

                videoStat = playerState;
            }

            @Override
            public void onVideoDuration(@NonNull YouTubePlayer youTubePlayer, float v) {

            }

            @Override
            public void onVideoId(@NonNull YouTubePlayer youTubePlayer, @NonNull String s) {

            }

            @Override
            public void onVideoLoadedFraction(@NonNull YouTubePlayer youTubePlayer, float v) {

            }
        });
    }


    /**
     * Restores portrait, the banner, the bottom bar, the tabs and the action bar, and returns the
     * app bar to the top with wrap-content height. It then leaves the player's fullscreen. The
     * visibilities saved as view tags by enterVideoFullScreen are restored last, overriding the
     * forced VISIBLE set above.
     */
    public final void exitVideoFullScreen() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        isFullScreen = false;
        layBanner.setVisibility(View.VISIBLE);
        layBottom.setVisibility(View.VISIBLE);
        tabLayoutScoreCard.setVisibility(View.VISIBLE);
        getSupportActionBar().show();
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        params.gravity = Gravity.TOP;
        params.width = CoordinatorLayout.LayoutParams.MATCH_PARENT;
        params.height = CoordinatorLayout.LayoutParams.WRAP_CONTENT;
        appBarLayout.setLayoutParams(params);
        appBarLayout.requestLayout();

        youTubePlayer.toggleFullscreen();
        try {
            Logger.d("on " + "----- " + lnrAdView.getTag());
            if (lnrAdView.getTag() != null)
                lnrAdView.setVisibility((int) lnrAdView.getTag());

            if (layBanner.getTag() != null)
                layBanner.setVisibility((int) layBanner.getTag());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves the ad views' current visibilities in their tags before hiding them, so
     * exitVideoFullScreen can restore them. It expands the app bar to fill the screen and toggles
     * the player's fullscreen. change is false for picture-in-picture, which keeps the orientation
     * and fullscreen flag as they are.
     */
    public final void enterVideoFullScreen(boolean change) {
        if (change) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            isFullScreen = true;
        }

        layBanner.setTag(layBanner.getVisibility());
        layBanner.setVisibility(View.GONE);
        layBottom.setVisibility(View.GONE);

        lnrAdView.setTag(lnrAdView.getVisibility());
        lnrAdView.setVisibility(View.GONE);

        tabLayoutScoreCard.setVisibility(View.GONE);
        getSupportActionBar().hide();
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        params.gravity = Gravity.CENTER;
        params.width = CoordinatorLayout.LayoutParams.MATCH_PARENT;
        params.height = CoordinatorLayout.LayoutParams.MATCH_PARENT;
        appBarLayout.setLayoutParams(params);
        appBarLayout.requestLayout();
        youTubePlayer.toggleFullscreen();
    }
}
