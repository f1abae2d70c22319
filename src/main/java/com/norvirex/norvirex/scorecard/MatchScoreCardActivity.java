package com.norvirex.norvirex.scorecard;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.easylocation.LocationBaseV1Activity;
import com.norvirex.android.showcase.ShowcaseListener;
import com.norvirex.android.showcase.ShowcaseViewBuilder;
import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.CircleIndicator;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.RadioButton;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.MqttManager;
import com.norvirex.norvirex.PlayerSelectionListener;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.request.ProgressRequestBody;
import com.norvirex.norvirex.model.BallByBallSuperOver;
import com.norvirex.norvirex.model.BallStatistics;
import com.norvirex.norvirex.model.BallTypeText;
import com.norvirex.norvirex.model.InsightVideos;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.MatchAuditLog;
import com.norvirex.norvirex.model.MatchOfficials;
import com.norvirex.norvirex.model.MatchScore;
import com.norvirex.norvirex.model.Partnership;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.PowerPlayOver;
import com.norvirex.norvirex.model.ScoringRule;
import com.norvirex.norvirex.model.ScoringRuleData;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.model.UndoRuleData;
import com.norvirex.norvirex.model.scoring.ScoringMenu;
import com.norvirex.norvirex.model.scoring.ScoringSideMenu;
import com.norvirex.norvirex.onMatchEventListener;
import com.norvirex.norvirex.scoring.ScoringManager;
import com.norvirex.norvirex.scoring.UndoManager;
import com.google.android.material.navigation.NavigationView;
import com.orhanobut.logger.Logger;
import java.util.ArrayList;
import java.util.List;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Toast;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import butterknife.ButterKnife;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.FirebaseHelper;
import com.norvirex.norvirex.database.NorviRexContract;
import com.norvirex.norvirex.model.scoring.ScoringOption;
import java.util.Date;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.request.MatchPauseRequest;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import android.content.ContentValues;
import android.os.Handler;
import com.norvirex.norvirex.api.request.CheckUserTokenRequest;
import com.norvirex.norvirex.api.request.SetMatchStartInningRequest;
import com.norvirex.norvirex.database.NorviRexContract;
import com.norvirex.norvirex.model.BallByBallExtendedCommentary;
import com.norvirex.norvirex.model.MatchDLS;
import android.os.Build;
import android.view.Menu;
import androidx.core.view.GravityCompat;
import com.norvirex.norvirex.model.User;
import com.norvirex.norvirex.scorecardedit.ScoreboardEditActivityKt;
import com.norvirex.norvirex.tournament.AssociationMainActivity;
import android.os.SystemClock;
import android.view.LayoutInflater;
import androidx.appcompat.app.AlertDialog;
import com.norvirex.norvirex.matches.TeamPlayerActivity;
import com.norvirex.norvirex.insights.DroppedCatchPlayerSelectionDialogFragmentKt;
import com.norvirex.norvirex.model.EndOverSummary;
import android.graphics.Color;
import androidx.core.content.ContextCompat;
import com.norvirex.norvirex.ShareBottomSheetFragment;
import com.norvirex.norvirex.model.PlayerBattingInfo;
import android.view.Gravity;
import com.norvirex.norvirex.matches.StartInningsActivity;
import com.norvirex.norvirex.model.MatchNote;
import com.norvirex.norvirex.api.GlobalConstant;
import com.norvirex.norvirex.model.PlayingSquad;
import com.norvirex.norvirex.model.ScoringSummaryData;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;
import androidx.fragment.app.Fragment;
import com.norvirex.norvirex.database.NorviRexContract;
import android.app.Activity;
import android.os.BaseBundle;
import com.norvirex.norvirex.database.NorviRexDbOperations;
import com.norvirex.norvirex.model.PlayerBowlingInfo;
import androidx.fragment.app.FragmentTransaction;
import androidx.cardview.widget.CardView;
import com.norvirex.android.view.CheckBox;
import com.norvirex.android.view.EditText;
import android.widget.CompoundButton;
import com.norvirex.norvirex.api.request.UpdateMatchOversRequest;
import com.norvirex.norvirex.sync.SyncJobIntentService;
import retrofit2.Call;
import android.os.Environment;
import com.norvirex.norvirex.api.request.SetGroundLatLongRequest;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import android.view.MenuItem;
import com.norvirex.norvirex.matches.MatchOfficialSelectionActivity;
import com.norvirex.norvirex.matches.MatchTeamActivity;
import com.norvirex.norvirex.matches.PowerPlaySelectionActivity;
import android.os.BatteryManager;
import android.content.ActivityNotFoundException;
import android.view.ViewGroup;
import androidx.viewpager.widget.PagerAdapter;
import com.norvirex.norvirex.VideoYouTubePlayerActivity;

public class MatchScoreCardActivity extends LocationBaseV1Activity
        implements OverCompleteFragment.StartNextOverListener, NavigationView.OnNavigationItemSelectedListener,
        View.OnClickListener, EndInningDialogFragment.onInningOrMatchEndListener, ChangeMaxOverFragment.OnMaxOverChangeListener,
        PenaltyRunFragment.OnPenaltyRunAddListener, ProgressRequestBody.UploadCallbacks, onMatchEventListener, PlayerSelectionListener, BluetoothStatusCallback, View.OnLongClickListener, OnSubSideMenuClick {


    /**
     * Request codes must stay distinct so results can be told apart. The values in use are 2, 5,
     * 6, 7, 8, 10, 12, 20 to 28, 99, 100 and 7469.
     */
    public final String EXTRA_SHARE_MEDIA_URL = "media_url";
    public final int RC_OUT_CODE = 99;
    public final int RC_SHARE_CODE = 100;
    public final int RC_OPEN_CAMERA = 6;
    public final int RC_SELECT_BATSMAN = 5;
    public final int RC_PERMISSIONS = 7469;

    public final int RC_SELECT_STRIKER = 2;
    public final int RC_CHANGE_KEEPER = 8;
    public final int RQ_WAGON_RESULT = 10;
    public final int RQ_EDIT_MACH = 20;
    public final int RQ_PENALTY_RUN = 21;
    public final int RQ_INNING_CHANGE = 22;
    public final int RQ_POWER_PLAY_SELECTION = 23;
    public final int REQUEST_CHANGE_PLAYING_SQUAD = 24;
    public final int REQUEST_INTRODUCE_IMPACT_PLAYER = 28;
    public final int RQ_WD_SETTINGS = 25;
    public final int RQ_NB_SETTINGS = 26;
    public final int RQ_NEGATIVE_RUN = 27;
    public final int RC_SELECT_BOWLER_OVER = 12;
    /**
     * These statics belong to the class, not to one activity instance. Creating a new instance
     * does not reset them, so values from an earlier scoring session remain until code assigns
     * them again.
     */
    /**
     * Starts out non-null, but btnRunClick still handles scoringRules being null, so a later
     * assignment can clear it.
     */
    /**
     * Replaced on every delivery by the rules looked up for that ball, so it only describes the
     * most recent ball.
     */
    /**
     * These static fields hold shared scoring state that other screens read and write directly, so
     * they outlive any one instance.
     */
    /**
     * Replaced by a fresh database lookup on every run button. This instance only serves reads
     * made before the first ball.
     */
    public static ScoringRule scoringRules = new ScoringRule();
    /**
     * Current match
     */
    /**
     * Scoring state is static and shared by every instance of this screen; over and ball start at
     * 1.
     */
    /**
     * These fields are static, so they are shared by every instance of this activity and keep
     * their values after it is destroyed.
     */
    /**
     * Scoring state is held in static fields. It is shared by every instance of this screen and
     * lasts as long as the process.
     */
    /**
     * These are static fields, so they are shared by every instance of this screen.
     */
    /**
     * Shared scoring state held in static fields, so every instance and the fragments see one
     * copy. These fields are null until set, and many methods here read them without a null check.
     */
  /**
   * These statics hold one live scoring state for the whole process, not one per instance.
   * setResumeScore stores the same currentBall, partnership and currentBallSuperOver objects in
   * scoringRuleData. Reassigning only the static leaves scoringRuleData holding the old object.
   */
    public static Match match;
    public PhotoOrVideoUploadManager uploadManager;
    /**
     * Live scoring state is held in static fields so the scoring dialogs and this activity read
     * the same values.
     */
    public static boolean overCompleteCheck = false;
    /**
     * Not initialised here; handleDisplayRun writes into it without a null check, so it must be
     * set before any run is recorded.
     */
    /**
     * Starts null. calculateWagonResult writes into it on every run button, so it must be set
     * before the first ball is recorded.
     */
    public static UndoRuleData undoRuleData;
    /**
     * Holds its own copies of the match, batsmen, bowler and partnership. Some steps read these
     * copies and others read the static fields, so both must be kept in step.
     */
    /**
     * Keeps a copy of the current ball (see applyStrikeChangeEffect) alongside the static fields.
     */
    /**
     * Working copy used for database writes; forceEndOver reads it rather than the static fields.
     */
    /**
     * This starts non-null, so its partnership can be read before any rule data is loaded.
     */
    public static ScoringRuleData scoringRuleData = new ScoringRuleData();
    /**
     * Ball and over counts start at 1, not 0. The other counters start at 0.
     */
    /**
     * One-based position of the next ball in the current over.
     */
    /**
     * Both start at 1; ball 1 is read as the start of an over.
     */
    /**
     * over, ball, bowlingSide and the match and player fields below are static. Every instance of
     * this activity shares them, and they keep their values while the process lives. over and ball
     * start at 1, and bowlingSide starts at 0 until a side is picked.
     */
    /**
     * Starts at 1, not 0.
     */
    /**
     * Scoring state is static, so every instance of this activity shares it and it outlives any
     * one instance. calculateWagonResult reads and replaces it on each ball.
     */
    /**
     * over and ball start at 1. checkOverComplete tests ball - 1 against 0 and 6, and requires
     * over above 1.
     */
    /**
     * Static, so these values are shared by every instance and outlive the activity.
     * isLiveMatchScoreEdit and isFiveSevenBall are compared against 1 as on/off flags.
     */
    /**
     * over is one more than the count of finished overs, and ball is the position within it. Over
     * 3 with ball 2 reads as "2.2", and over 3 with ball 0 reads as "2". Both start at 1, which
     * reads as "0.1".
     */
    public static int totalRun, totalWicket, ball = 1, over = 1, totalExtra, prevBowlerId, isLiveMatchScoreEdit = 0, isFiveSevenBall = 0;
    public static UndoManager undoManager = new UndoManager();
    /**
     * These fields are static, so there is one copy per process that outlives any single instance
     * of this screen. Any other class can read or change them.
     */
    public static int autoBallVideoTime = 0;
    public static int isLiveStreaming = 0;
    /**
     * Number of balls after which the score is synced
     */
    public static int syncBall = 0;
    public static ScoringManager scoringManager;
    /**
     * Match state is kept in static fields. It is shared by every instance and stays set after
     * this activity finishes, until it is reassigned or the process ends.
     */
    /**
     * Static, so one set of teams and match details is shared by every instance and outlives any
     * single activity instance.
     */
    public static Team battingTeam;
    public static Team bowlingTeam;
    /**
     * Null before the first ball. The undo record then falls back to the new ball's own number.
     */
    /**
     * A null previous ball means there is no earlier ball. calculateWagonResult then stores the
     * current ball in its place, for both regular and super over balls.
     */
    /**
     * Scoring state is static, so every instance of this activity shares it; it is copied into and
     * out of the saved-state bundle so it survives a rebuild.
     */
    /**
     * Last ball recorded in a normal innings. It is null until scoring starts. Edit Score and the
     * dropped-catch, runs-saved and brilliant-catch items check it for null before use.
     */
    /**
     * Null until the first ball of a normal innings is recorded. Several menus refuse to act while
     * it is null.
     */
    public static BallStatistics previousBall = null, currentBall;
    /**
     * These static fields are shared by every instance of this activity and hold the live scoring
     * state.
     */
    /**
     * Batting team current match detail
     */
    public static MatchScore battingTeamMatchDetail;
    /**
     * Bowling team current match detail
     */
    public static MatchScore bowlingTeamMatchDetail;
    public static Partnership partnership;
    /**
     * handleDisplayRun picks the striker as batsmanA if batsmanA is flagged striker, otherwise
     * batsmanB. The non-striker is chosen the same way, so the two flags must stay consistent.
     */
    /**
     * Scoring state is held in public static fields, so it outlives a screen instance and is reset
     * explicitly when a new inning starts.
     */
    /**
     * Current on-strike batsman player
     */
    public static Player batsmanA;
    /**
     * Current Off-strike batsman
     */
    public static Player batsmanB;
    /**
     * Current on-strike Bowler
     */
    public static Player bowler;
    public static ScoringMenu scoringMenuOptions;
    public static MatchOfficials newScorerOfficial;
    public static Player newScorer;
    /**
     * Reset to 0 together with clearing all three side radio buttons whenever a bowler is picked.
     */
    public static int bowlingSide = 0;
    /**
     * Super-over counters start at 1 and are written into each super-over ball in place of the
     * batting team's innings.
     */
    /**
     * Super over number and innings start at 1. Only super over records carry them; regular balls
     * take the innings from battingTeamMatchDetail.
     */
    public static int superOverNumber = 1;
    /**
     * Super-over innings are numbered from 1. Even numbers are the chasing side, whose target is
     * read from inning superOverInnings - 1.
     */
    public static int superOverInnings = 1;
    public static BallByBallSuperOver previousBallSuperOver = null;
    /**
     * This stays null unless a super-over ball has been set. It is only sent with a batsman
     * replacement when the match is a super over.
     */
    /**
     * Super-over version of currentBall. It is read instead of currentBall whenever
     * match.getIsSuperOver() is 1.
     */
    /**
     * Used in place of currentBall whenever match.getIsSuperOver() is 1.
     */
    public static BallByBallSuperOver currentBallSuperOver = null;
    public BluetoothService bluetoothService;
    public String city;
    public boolean bound;
    public Team batTeam;
    public MatchScore batTeamScore;
    public Team bowlTeam;
    public MatchScore bowlTeamScore;
    public boolean batsman1Striker;
    public String notifyEvent;
    public boolean secondTimeBatteryCheck;
    /**
     * Set once each, so each low-battery warning is shown at most once.
     */
    public boolean fisrtTimeBatteryCheck;
    public long syncLag;
    public List<BallTypeText> currentOverBalls;
    public boolean isBowlerChanged = false;
    public int playingTeamId = 0;
    public String resumeOver = "", resumeBall = "";
    public boolean changeBowler = false;
    public long winTeamMatchDetailId = 0;
    /**
     * Set to 1 by completeMatch and passed to syncDataStart, so the sync knows whether the match
     * has ended.
     */
    public int isMatchEnd = 0;
    public int replaceBatsManId = 0;
    public String replaceBatsmanName = "";
    public String endInningReason = "";
    public boolean callCreate = false;
    public boolean isOverComplete = false;


    public int overFinish = 0;
    public boolean isMatchEvent = false;
    public String eventName = "", eventDesc = "";
    public boolean isInningEnd = false, isEndMatchEvent = false;
    public boolean isDLApplayed = false, isOutApply = false, isChangeScorer = false;
    public int isAllOut = 0;
    public boolean isSelectNoForSuperOver = false;
    public long mLastClickTime = 0;
    /**
     * Set just before the out button is clicked from code, so the out flow can tell a retired-hurt
     * dismissal from a normal one.
     */
    public boolean isRetiredHurt = false;
    public int batSelected = 0;
    public boolean displayOverComplete;
    public int isEditScore = 0;
    /**
     * This holds the request code of the last inning-change screen started for a result.
     */
    /**
     * This holds the request code of the last activity started for a result from displayRun.
     */
    /**
     * Mirrors the request code of the last startActivityForResult launched from the menu. The
     * settings (29) and power-play (23) launches do not update it, and the officials screen is
     * started without a result.
     */
    public int reCode = -1;
    public boolean isAddAnotherBall = false;
    public boolean isFinishScreen = false;
    public boolean isForceEndOver = false;
    public boolean isContinueOver = false;
    public boolean isActivityPaused = false;
    public ScoreCardGridButtonAdapter mAdapter;
    /**
     * This holds the ball to undo. It stays set across undo prompts and is filled only when empty.
     */
    public String undoBall = "";
    /**
     * Set to 1 only when the impact-player flow is launched.
     */
    public int isUpdateSquad = 1;
    public String editChangeData = "";
    public MatchAuditLog matchAuditLog;
    public String tournamentName = "";
    public boolean isEndMatch;
    public boolean isBluetoothConnected = false;
    @BindView(R.id.navigationView)
    NavigationView navigationView;
    @BindView(R.id.drawer_layout_match_settings)
    DrawerLayout drawer;
    @BindView(R.id.tvStrikerName)
    TextView tvStrikerName;
    @BindView(R.id.tvNonStrikerName)
    TextView tvNonStrikerName;
    @BindView(R.id.tvBowlerName)
    TextView tvBowlerName;
    @BindView(R.id.tvBowlerStat)
    TextView tvBowlerStat;
    @BindView(R.id.tvOverStatics)
    TextView tvOverStatics;
    @BindView(R.id.tvRunStatics)
    TextView tvRunStatics;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.lvItems)
    RecyclerView lvItems;

    @BindView(R.id.btnZero)
    public TextView btnZero;
    @BindView(R.id.btnOne)
    public TextView btnOne;
    @BindView(R.id.btnTwo)
    public TextView btnTwo;
    @BindView(R.id.btnThree)
    public TextView btnThree;

    @BindView(R.id.btnOut)
    public TextView btnOut;

    @BindView(R.id.btnLB)
    public TextView btnLB;

    @BindView(R.id.btnWide)
    public TextView btnWide;

    //Qucik Action Bar
    @BindView(R.id.btnUndo)
    public TextView btnUndo;

    @BindView(R.id.btnNoBall)
    public TextView btnNoBall;

    @BindView(R.id.btnBYE)
    public TextView btnBYE;


    @BindView(R.id.btnFour)
    public TextView btnFour;


    @BindView(R.id.btnFiveOrSeven)
    public TextView btnFiveOrSeven;


    @BindView(R.id.btnSix)
    public TextView btnSix;

    @BindView(R.id.laySigns)
    LinearLayout laySigns;


    @BindView(R.id.btnHighlightStriker)
    CircleImageView btnHighlightStriker;

    @BindView(R.id.btnHighlightNonStriker)
    CircleImageView btnHighlightNonStriker;


    @BindView(R.id.layFour)
    public LinearLayout layFour;

    public LinearLayout layFooter;
    @BindView(R.id.layPlayerA)
    public RelativeLayout layPlayerA;
    @BindView(R.id.layPlayerB)
    public RelativeLayout layPlayerB;

    @BindView(R.id.layBowler)
    public RelativeLayout layBowler;
    @BindView(R.id.lnr_botom)
    LinearLayout lnrBotom;
    @BindView(R.id.btnEndOverInning)
    Button btnEndOverInning;


    @BindView(R.id.btnEndOverInning1)
    Button btnEndOverInning1;
    @BindView(R.id.layScoring)
    public LinearLayout layScoring;


    @BindView(R.id.laySix)
    public LinearLayout laySix;


    @BindView(R.id.imgBg)
    ImageView imgBg;
    @BindView(R.id.btnQuickAction)
    TextView btnQuickAction;
    @BindView(R.id.tvTarget)
    TextView tvTarget;
    @BindView(R.id.btnLiveStream)
    ImageButton btnLiveStream;
    @BindView(R.id.tvShowHideVideos)
    TextView tvShowHideVideos;

    @BindView(R.id.btnShare)
    ImageButton btnShare;
    @BindView(R.id.tvPowerPlay)
    TextView tvPowerPlay;

    @BindView(R.id.btn_setting)
    ImageButton btnSetting;
    @BindView(R.id.ivLowBattery)
    ImageView ivLowBattery;


    @BindView(R.id.rgBowlingSide)
    RadioGroup rgBowlingSide;

    @BindView(R.id.rbOverWicket)
    RadioButton rbOverWicket;

    @BindView(R.id.rbBetweenWicket)
    RadioButton rbBetweenWicket;


    @BindView(R.id.rbRoundWicket)
    RadioButton rbRoundWicket;
    @BindView(R.id.recyclerViewSideMenu)
    RecyclerView recyclerViewSideMenu;

    @BindView(R.id.ivClose)
    ImageView ivClose;

    @BindView(R.id.indicatorVideos)
    CircleIndicator indicatorVideos;

    @BindView(R.id.pagerVideos)
    ViewPager pagerVideos;

    @BindView(R.id.ivBack)
    ImageView ivBack;

    @BindView(R.id.ivNext)
    ImageView ivNext;

    @BindView(R.id.tv_help_line)
    TextView tv_help_line;

    //Scoreing View
    @BindView(R.id.tvStrikerRunAndBall)
    TextView tvStrikerRunAndBall;

    @BindView(R.id.tvNonStrikerRunAndBall)
    TextView tvNonStrikerRunAndBall;

    @BindView(R.id.lnrHelpVideos)
    LinearLayout lnrHelpVideos;

    @BindView(R.id.progressBarSync)
    ProgressBar progressBarSync;
    @BindView(R.id.tvCall)
    TextView tvCall;

    @BindView(R.id.tvAtThisTime)
    TextView tvAtThisTime;


    public SyncReceiver syncReceiver;
    public MessageBroadcastReceiver mMessageReceiver;
    public BroadcastReceiver mBatterybroadcastreceiver;
    public Dialog dailog;
    public Dialog dialogSync;
    /**
     * This starts as an empty list rather than null.
     */
    public List<PowerPlayOver> powerPlayOvers = new ArrayList<>();
    @BindView(R.id.lnrShowHelpVideos)
    LinearLayout lnrShowHelpVideos;
    public ArrayList<InsightVideos> helpVideos = new ArrayList<>();
    public HelpVideoDataPagerAdapter helpVideoDataPagerAdapter;

    public ShowcaseViewBuilder showcaseViewBuilder;

    /**
     * Routes taps from the guide overlay. The six scoring-area views move on to the next step
     * keyed by the tapped view. Skip only hides the overlay.
     */
    public ShowcaseListener showcaseListener = new ShowcaseListener() {
        @Override
        public void onViewClick(int viewId, View view) {
            if (viewId == R.id.layScoring || viewId == R.id.layPlayerA || viewId == R.id.btn_setting || viewId == R.id.rgBowlingSide || viewId == R.id.layPlayerB || viewId == R.id.layBowler) {
                showNextShowCase(viewId);
            } else if (viewId == R.id.tvShowCaseLanguage) {
                Utils.setAppGuideLanguage(MatchScoreCardActivity.this);
                // The current overlay is hidden before the scoring help is shown again, so the
                // guide restarts from the scoring area after a language change.
                showcaseViewBuilder.hide();
                showScoringHelp(layScoring, 1, -3, R.string.scoring_help_title, R.string.scoring_help, true, true);
            } else if (viewId == R.id.btnNext) {
                hideShowCase();
                // view.getId() here is the Next button's own id, not the id of the step being
                // left.
                showNextShowCase(view.getId());
            } else if (viewId == R.id.btnSkip) {
                hideShowCase();
            }
        }
    };

    public final void initWidgetControl() {
        // Selected plus single line is what a TextView needs for marquee scrolling of long names,
        // when the layout sets ellipsize to marquee.
        tvStrikerName.setSelected(true);
        tvStrikerName.setSingleLine(true);
        tvNonStrikerName.setSelected(true);
        tvNonStrikerName.setSingleLine(true);
        tvTitle.setSelected(true);
        tvTitle.setSingleLine(true);
        btnZero.setOnClickListener(this);
        btnOne.setOnClickListener(this);
        btnTwo.setOnClickListener(this);
        btnThree.setOnClickListener(this);
        btnFour.setOnClickListener(this);

        btnFiveOrSeven.setOnClickListener(this);

        btnSix.setOnClickListener(this);
        // The six and four containers are registered as well as their buttons, so onClick receives
        // these ids too.
        laySix.setOnClickListener(this);
        layFour.setOnClickListener(this);
        btnOut.setOnClickListener(this);

        btnUndo.setOnClickListener(this);
        btnWide.setOnClickListener(this);
        btnNoBall.setOnClickListener(this);
        btnBYE.setOnClickListener(this);
        btnLB.setOnClickListener(this);
        btnQuickAction.setOnClickListener(this);
        lnrBotom.setOnClickListener(this);
        tvRunStatics.setOnClickListener(this);
        layPlayerA.setOnClickListener(this);
        layPlayerB.setOnClickListener(this);
        ivLowBattery.setOnClickListener(this);
        rbOverWicket.setOnClickListener(this);
        rbBetweenWicket.setOnClickListener(this);
        rbRoundWicket.setOnClickListener(this);
        tvBowlerName.setOnClickListener(this);
        btnEndOverInning.setOnClickListener(this);

        btnEndOverInning1.setOnClickListener(this);

        btnLiveStream.setOnClickListener(this);
        // The player and bowler views get long clicks for onLongClick. layPlayerA, layPlayerB and
        // tvBowlerName also have short-click handling above.
        layBowler.setOnLongClickListener(this);
        layPlayerA.setOnLongClickListener(this);
        layPlayerB.setOnLongClickListener(this);
        tvBowlerName.setOnLongClickListener(this);
        tvStrikerRunAndBall.setOnClickListener(this);
        tvNonStrikerRunAndBall.setOnClickListener(this);

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The panel is hidden, and pref_streaming_sign_help is stored as true in the app
                // preferences.
                laySigns.setVisibility(View.GONE);
                PreferenceUtil.getInstance(MatchScoreCardActivity.this, AppConstants.APP_PREF).putBoolean("pref_streaming_sign_help", true);
            }
        });

        recyclerViewSideMenu.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                if (view.getId() == R.id.lnrMainMenu) {

                    // The click position indexes scoringSideMenuAdapterKt's data, not the adapter
                    // passed in. That field must be set before the first tap, or this line throws
                    // a NullPointerException.
                    ScoringSideMenu sideMenuOptions = scoringSideMenuAdapterKt.getData().get(position);
                    if (sideMenuOptions == null) {
                        return;
                    }

                    // Only items with at least one sub-option expand or collapse. Items with a
                    // null or empty option list do nothing here.
                    if (sideMenuOptions.getOptions() != null && sideMenuOptions.getOptions().size() > 0) {
                        View expendableView = adapter.getViewByPosition(recyclerViewSideMenu, position, R.id.recyclerViewSideMenu);
                        // getViewByPosition gives null when the row has no bound view holder, for
                        // example when it has scrolled off screen. In that case the tap is ignored
                        // and the flag stays unchanged.
                        if (expendableView == null) {
                            return;
                        }
                        Logger.d("sideMenuOptions.isExpand() " + sideMenuOptions.isExpand());

                        // The arrow turns from its current angle by half a turn
                        int start = 0;
                        // isExpand is an int on the item: 0 means collapsed and anything else is
                        // treated as expanded. Keeping it on the model means the next tap reads
                        // the state from the data rather than from the view.
                        if (sideMenuOptions.isExpand() == 0) {
                            Utils.expand(scoringSideMenuAdapterKt.getViewByPosition(recyclerViewSideMenu, position, R.id.recyclerViewSideMenu));
                            scoringSideMenuAdapterKt.getData().get(position).setExpand(1);
                        } else {
                            Utils.collapse(scoringSideMenuAdapterKt.getViewByPosition(recyclerViewSideMenu, position, R.id.recyclerViewSideMenu));
                            scoringSideMenuAdapterKt.getData().get(position).setExpand(0);
                            start = 180;
                        }

                        // Expanding turns the arrow from 0 to 180 degrees. Collapsing turns it
                        // from 180 to 360, which looks the same as 0, so every tap is a half turn
                        // in the same direction.
                        ObjectAnimator animation = ObjectAnimator.ofFloat(adapter.getViewByPosition(recyclerViewSideMenu, position, R.id.imgExpandCollapse), "rotation", start, start + 180);
                        // One half turn lasts 500 ms.
                        animation.setDuration(500);
                        animation.start();
                    }
                }
            }
        });
    }

    public ScoringSideMenuAdapterKt scoringSideMenuAdapterKt;

    public MqttManager mqttManager;

    /**
     * The binder is cast to BluetoothService.LocalBinder. That cast works only for a binder of
     * that class, and throws ClassCastException otherwise.
     */
    public ServiceConnection serviceConnection = new ServiceConnection() {


        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            BluetoothService.LocalBinder b = (BluetoothService.LocalBinder) service;
            bluetoothService = b.getService();
            // This activity is registered for Bluetooth callbacks before bound is set. A caller
            // that sees bound as true therefore already has a service with the callback in place.
            bluetoothService.registerCallback(MatchScoreCardActivity.this);

            bound = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Only bound is cleared. bluetoothService still refers to the last connected service,
            // so bound is the flag to check.
            bound = false;
        }
    };


// Most match state is kept in public static fields, so it is shared by every instance and
// survives recreation of the activity while the process lives. onCreate either restores it from
// the saved bundle or resets it from the launch intent.

    /*  Set content view, register broadcast, initialize controls and variables
     *
     * @param savedInstanceState - bundle object
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCustomThemeNoActionBar();
        Utils.enableWebDebuging();

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        setContentView(R.layout.activity_match_score_card);

        FirebaseHelper.getInstance(MatchScoreCardActivity.this);
        // Keeps the display awake for the whole scoring session.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        ButterKnife.bind(this);
        mqttManager = MqttManager.Companion.getInstance(getApplicationContext());

        mBatterybroadcastreceiver = new BatteryBroadcastReceiver();
        // ACTION_BATTERY_CHANGED is a sticky broadcast, so the receiver gets the current battery
        // state as soon as it is registered.
        registerReceiver(mBatterybroadcastreceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED), Context.RECEIVER_VISIBLE_TO_INSTANT_APPS);

        initWidgetControl();

        // Replaces the shared default UndoManager with one bound to this activity.
        undoManager = new UndoManager(this);

        scoringManager = new ScoringManager();

        if (savedInstanceState != null) { // resume score from a saved state

            isUpdateSquad = 0;
            Logger.d("RECALL");
            Logger.d("Activity State --- onctreate saved instance not null");
            callCreate = true;
            overCompleteCheck = false;

            // Restore value of members from saved state
            over = savedInstanceState.getInt("over");
            ball = savedInstanceState.getInt("ball");
            totalRun = savedInstanceState.getInt("run");
            Logger.d("Activity State RUNS--- onctreate saved instance not null  " + totalRun);

            totalExtra = savedInstanceState.getInt("extra");
            totalWicket = savedInstanceState.getInt("wicket");

            match = savedInstanceState.getParcelable("match");
            batsmanA = savedInstanceState.getParcelable("striker");
            batsmanB = savedInstanceState.getParcelable("non_striker");
            bowler = savedInstanceState.getParcelable("select_bowler");
            battingTeam = savedInstanceState.getParcelable("team_A");
            bowlingTeam = savedInstanceState.getParcelable("team_B");
            battingTeamMatchDetail = savedInstanceState.getParcelable("bat_match_detail");
            // Requires a non-null batting match detail in the bundle. The same holds for the
            // intent on a fresh launch.
            playingTeamId = battingTeamMatchDetail.getFkTeamId();
            resumeOver = savedInstanceState.getString("resume_over");
            bowlingTeamMatchDetail = savedInstanceState.getParcelable("bowl_match_detail");

            // These defaults match those used for the intent extras below, so a restored screen
            // and a fresh one agree when a key is absent.
            syncBall = savedInstanceState.getInt("match_sync_ball", 1);
            autoBallVideoTime = savedInstanceState.getInt("extra_auto_ball_video_time", 10000);
            isFiveSevenBall = savedInstanceState.getInt("extra_five_seven_ball", 0);
            isLiveMatchScoreEdit = savedInstanceState.getInt("is_live_match_edit_score", 0);
            isLiveStreaming = savedInstanceState.getInt("extra_is_live_streaming", 0);
            currentBall = savedInstanceState.getParcelable("extra_ball_statistics");
            // Forces initialiseInning down its resume branch, so a recreated screen rebuilds the
            // score through setResumeScore instead of starting a new inning and stamping a fresh
            // start time.
            getIntent().putExtra("overData", true);
            // Only restored from saved state. On a fresh launch this field stays at 0.
            reCode = savedInstanceState.getInt("extra_request_code");
            // bowlingSide is read only on restore. The fresh-launch branch leaves the static value
            // as it is.
            bowlingSide = savedInstanceState.getInt("extra_bowling_side");

        } else {
            Logger.d("Activity State --- onctreate saved instance is null");
            callCreate = false;
            // Every static field outlives the activity instance within the process, so a fresh
            // launch must reset each one here or the previous match's scoring state leaks into
            // this one.
            superOverInnings = 1;
            superOverNumber = 1;
            over = 1;
            ball = 1;
            totalRun = 0;
            totalExtra = 0;
            totalWicket = 0;
            overCompleteCheck = false;
            scoringRules = new ScoringRule();

            match = getIntent().getParcelableExtra("match");                    // fresh match info
            batsmanA = getIntent().getParcelableExtra("striker");               // info about batsman A (on stricker side)
            batsmanB = getIntent().getParcelableExtra("non_striker");           // info about batsman B (on non_stricker side)
            bowler = getIntent().getParcelableExtra("select_bowler");           // info about bowler
            battingTeam = getIntent().getParcelableExtra("team_A");             // info about batting team
            bowlingTeam = getIntent().getParcelableExtra("team_B");             // info about bowling team
            scoringRuleData = new ScoringRuleData();                            // reset the scoring rules.
            currentBall = null;
            partnership = null;
            undoRuleData = null;
            previousBall = null;
            previousBallSuperOver = null;
            currentBallSuperOver = null;
            prevBowlerId = 0;
            battingTeamMatchDetail = getIntent().getParcelableExtra("bat_match_detail");
            playingTeamId = battingTeamMatchDetail.getFkTeamId();
            resumeOver = battingTeamMatchDetail.getOversPlayed();
            bowlingTeamMatchDetail = getIntent().getParcelableExtra("bowl_match_detail");
            syncBall = getIntent().getIntExtra("match_sync_ball", 1);
            autoBallVideoTime = getIntent().getIntExtra("extra_auto_ball_video_time", 10000);
            isFiveSevenBall = getIntent().getIntExtra("extra_five_seven_ball", 0);
            isLiveMatchScoreEdit = getIntent().getIntExtra("is_live_match_edit_score", 0);
            isLiveStreaming = getIntent().getIntExtra("extra_is_live_streaming", 0);
        }

        // Receiver for local sync event broadcasts
        syncReceiver = new SyncReceiver();
        LocalBroadcastManager.getInstance(this).registerReceiver(syncReceiver, new IntentFilter("intent_sync_event_broadcast"));

        // Proceed with final initialisations.
        init();

        ivClose.setOnClickListener(view -> {
            laySigns.setVisibility(View.GONE);
            // Records that the streaming sign help was dismissed.
            PreferenceUtil.getInstance(MatchScoreCardActivity.this, AppConstants.APP_PREF).putBoolean("pref_streaming_sign_help", true);
        });

        initSideMenuBottomView();

        bindBluetoothService();
    }


    /*
     * Initialisations for a fresh launch or a restored state.
     *
     * */
    public final void init() {
        // Requires match to be set by onCreate. Super-over innings and number always come from the
        // intent, even after a restore.
        if (match.getIsSuperOver() == 1) {
            currentBallSuperOver = null;
            superOverInnings = getIntent().getIntExtra("extra_super_over_innings", 1);
            superOverNumber = getIntent().getIntExtra("extra_super_over_number", 1);
        }

        powerPlayOvers.clear();
        tvPowerPlay.setText("");
        tvPowerPlay.setVisibility(View.GONE);
        btnEndOverInning.setVisibility(View.GONE);
        btnEndOverInning1.setVisibility(View.GONE);

        Utils.setImageFromUrl(this, "https://media.norvirex.in/android_resources/scoring_header_bg.png", imgBg, false, false, -1, false, null, "", "");

        initialiseInning();

        // Must run before initSideMenuBottomView, which hides layFooter and would otherwise hit a
        // null reference.
        layFooter = navigationView.findViewById(R.id.layFooter);

        // On a first onCreate the side menu adapter is still null here, because init runs before
        // initSideMenuBottomView, so this is skipped.
        if (scoringSideMenuAdapterKt != null)
            configureMatchSideMenuBasedOnMatchType();

        displayScoreHelp();
        NorviRex.getApp();
        city = NorviRex.database.getCityFromId(match.getFkCityId());

        initPicker();
    }

    public final void initPicker() {
        // Requires match to be set, because uploads are tied to its id.
        uploadManager = new PhotoOrVideoUploadManager(this, match.getPkMatchId(), false);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /*
     * Initialise match score display on screen, based on score meta values parcelled in from prior match screen.
     *
     * */
    public final void initialiseInning() {

        // This also overwrites the over and ball values restored from the saved state in onCreate,
        // so they do not survive past this point.
        ball = 1;
        over = 1;

        overCompleteCheck = false;

        // Store match meta info into Global scope match score meta class.
        scoringRuleData.batsmanB = batsmanB;
        scoringRuleData.batsmanA = batsmanA;
        scoringRuleData.bowler = bowler;
        scoringRuleData.battingTeamMatchDetail = battingTeamMatchDetail;
        scoringRuleData.bowlingTeamMatchDetail = bowlingTeamMatchDetail;
        scoringRuleData.match = match;

        // Snapshot of the current players and score details, taken at the start of the inning.
        undoRuleData = new UndoRuleData(match, battingTeamMatchDetail, bowlingTeamMatchDetail, batsmanA, batsmanB, bowler);

        if (scoringSideMenuAdapterKt != null)
            configureMatchSideMenuBasedOnMatchType();

        undoBall = "";
        setInitialValues();

        // init array list of ball types in the current over.
        currentOverBalls = new ArrayList<>();

        getMatchSettings();

        // Code here is for resuming a match
        if (getIntent().getBooleanExtra("overData", false)) {

            setResumeScore();
            // Clearing the flag keeps a later call to initialiseInning from resuming again instead
            // of starting a new inning.
            getIntent().putExtra("overData", false);

            // On resume past the first inning, the previous inning's end time is set to the
            // current inning's start time.
            if (match.getCurrentInning() > 1) {
                NorviRex.getApp();
                NorviRex.database.getAndSetMatchScoreInningEndTime(match.getCurrentInning() - 1, match.getPkMatchId(), battingTeamMatchDetail.getInningStartTime());
            }

            syncDataStart(false, 0, false);
        } else if (match.getIsSuperOver() == 0) {

            // Only a fresh, non-super-over inning gets here. A partnership row is only created
            // when both batsmen are known.
            if (batsmanA != null && batsmanB != null)
                insertPartnershipAndDuration();

            // To set inning start timestamp
            battingTeamMatchDetail.setInningStartTime(Utils.getCurrentDateTime());

            NorviRex.getApp();
            // The new start time is stored locally before any network call, so it is kept even
            // when the device is offline.
            NorviRex.database.updateMatchInfo(battingTeamMatchDetail.getPkMatchDetId(), battingTeamMatchDetail.getContentValues());

            // When offline, only a toast is shown and setMatchStartInning is not retried here.
            if (Utils.isNetworkAvailable(this)) {
                setMatchStartInning();
            } else {
                Utils.showToast(this, getString(R.string.alert_no_internet_found), Toast.LENGTH_LONG, false);
            }

            // The first inning records a start note. Later innings instead close the previous
            // inning using this inning's start time as its end time.
            if (match.getCurrentInning() == 1) {
                insertMatchStartEndNote(11);
            } else {
                NorviRex.getApp();
                NorviRex.database.getAndSetMatchScoreInningEndTime(match.getCurrentInning() - 1, match.getPkMatchId(), battingTeamMatchDetail.getInningStartTime());
            }
        }

        final LinearLayoutManager mgr = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        lvItems.setLayoutManager(mgr);

        mAdapter = new ScoreCardGridButtonAdapter(this, R.layout.raw_scorecard_grid_buttons, currentOverBalls, false);
        lvItems.setAdapter(mAdapter);
        // Scrolls to the latest ball only when the over already has more than one ball.
        if (lvItems != null && currentOverBalls != null && currentOverBalls.size() > 1) {
            lvItems.scrollToPosition(currentOverBalls.size() - 1);
        }

        // If the match date time is after the inning start time, move the match date time back to the inning start time.
        if (match.getCurrentInning() == 1) {
            Date matchDate = Utils.getDateFromString(match.getMatchDateTime(), "yyyy-MM-dd'T'HH:mm:ss");
            Date currentMatchInningStartDateTime = Utils.getDateFromString(battingTeamMatchDetail.getInningStartTime(), "yyyy-MM-dd'T'HH:mm:ss");

            if (matchDate != null && currentMatchInningStartDateTime != null) {
                if (Utils.getDateFromString(match.getMatchDateTime(), "yyyy-MM-dd'T'HH:mm:ss").after(Utils.getDateFromString(battingTeamMatchDetail.getInningStartTime(), "yyyy-MM-dd'T'HH:mm:ss"))) {
                    match.setMatchDateTime(battingTeamMatchDetail.getInningStartTime());
                    NorviRex.getApp();
                    // The row is matched by the primary match id, and every match column is
                    // rewritten from the in-memory match.
                    NorviRex.database.update(NorviRexContract.MatchMaster.TABLE, match.getContentValueAll(), NorviRexContract.MatchMaster.C_PK_MACTHID + "=='" + match.getPkMatchId() + "'", null);
                }
            }
        }

        displayBowlingSideSelection();

        if (match.getIsSuperOver() == 0) {
            getPowerPlayOvers();
        } else
            resumeOver = currentBallSuperOver == null ? "0" : currentBallSuperOver.getBall();
    }

    @Override
    public void onSubSideMenuClick(ScoringOption menuItem) {
        Logger.d("Side menu type " + menuItem.getValue());
        // The drawer is closed before the chosen menu item is handled.
        drawer.closeDrawer(navigationView);
        onSideMenuItemClick(menuItem);
    }


    public final void initSideMenuBottomView() {
        getScoringMenuData();

        lnrShowHelpVideos.setOnClickListener(this);

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back stops at the first page. Next is not checked here because ViewPager clamps
                // the index to its last page itself.
                if (pagerVideos.getCurrentItem() != 0)
                    pagerVideos.setCurrentItem(pagerVideos.getCurrentItem() - 1);
            }
        });

        ivNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pagerVideos.setCurrentItem(pagerVideos.getCurrentItem() + 1);
            }
        });

        layFooter.setVisibility(View.GONE);

        navigationView.setPaddingRelative(0, 0, 0, 0);

        tvCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // ACTION_DIAL only opens the dialer with the number filled in, so no call
                    // permission is needed.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getString(R.string.contact_phone_number)));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (Exception e) {
                    // Reached when no app can handle the dial intent, for example on a device
                    // without telephony.
                    e.printStackTrace();
                    CommonUtilsKt.showBottomErrorBar(MatchScoreCardActivity.this, getString(R.string.error_device_not_supported));
                }
            }
        });

        getScoringHelpVideos();
    }


    
    public final void getMatchSettings() {
        ApiCallManager.enqueue("get_match_settings", NorviRex.apiClient.getMatchScoringSettings(Utils.udid(this), NorviRex.getApp().getAccessToken(), match.getPkMatchId()), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse baseResponse) {
                if (err != null) {
                    Logger.d("err " + err);
                    Utils.showToast(MatchScoreCardActivity.this, err.getMessage(), Toast.LENGTH_LONG, false);
                    //default settings
                    PreferenceUtil.getInstance(MatchScoreCardActivity.this, AppConstants.APP_PREF).putInteger("pref_no_ball_runs-" + match.getPkMatchId(), 1);
                    PreferenceUtil.getInstance(MatchScoreCardActivity.this, AppConstants.APP_PREF).putInteger("pref_wide_ball_runs-" + match.getPkMatchId(), 1);
                    return;
                }

                // When data is null nothing is stored, not even the defaults used on error.
                if (baseResponse.getData() != null) {
                    try {
                        JSONObject obj = baseResponse.getJsonObject();
                        Logger.d("getMatchSettings " + obj.toString());

                        // Each flag is true only when the field equals 1. A missing field reads as
                        // 0 and is stored as false. All keys end with the match id, so settings
                        // never leak between matches.
                        PreferenceUtil.getInstance(MatchScoreCardActivity.this, AppConstants.APP_PREF).putBoolean("waagon_eneble_small_runs-" + match.getPkMatchId(), obj.optInt("wagon_wheel_disable_small_runs") == 1);
                        PreferenceUtil.getInstance(MatchScoreCardActivity.this, AppConstants.APP_PREF).putBoolean("waagon_eneble_dot_ball-" + match.getPkMatchId(), obj.optInt("wagon_wheel_disable_dot_ball") == 1);
                        PreferenceUtil.getInstance(MatchScoreCardActivity.this, AppConstants.APP_PREF).putBoolean("pref_disable_wagon_for_all-" + match.getPkMatchId(), obj.optInt("wagon_wheel_disable_all_runs") == 1);

                        PreferenceUtil.getInstance(MatchScoreCardActivity.this, AppConstants.APP_PREF).putBoolean("pref_wide_ball_legal_ball-" + match.getPkMatchId(), obj.optInt("wides_legal_delivery") == 1);
                        PreferenceUtil.getInstance(MatchScoreCardActivity.this, AppConstants.APP_PREF).putBoolean("pref_no_ball_legal_ball-" + match.getPkMatchId(), obj.optInt("no_balls_legal_delivery") == 1);

                        // A missing field gives 0 here through optInt, not the default of 1 used
                        // when the call fails.
                        PreferenceUtil.getInstance(MatchScoreCardActivity.this, AppConstants.APP_PREF).putInteger("pref_no_ball_runs-" + match.getPkMatchId(), obj.optInt("no_balls_runs"));
                        PreferenceUtil.getInstance(MatchScoreCardActivity.this, AppConstants.APP_PREF).putInteger("pref_wide_ball_runs-" + match.getPkMatchId(), obj.optInt("wides_runs"));

                        PreferenceUtil.getInstance(MatchScoreCardActivity.this, AppConstants.APP_PREF).putString("key_wide_no_ball_ingnor_these_overs-" + match.getPkMatchId(), obj.optString("wide_no_balls_ignore_for_these_overs"));
                        PreferenceUtil.getInstance(MatchScoreCardActivity.this, AppConstants.APP_PREF).putString("key_wide_no_balls_ignore_rules-" + match.getPkMatchId(), obj.optString("wide_no_balls_ignore_rules"));
                        PreferenceUtil.getInstance(MatchScoreCardActivity.this, AppConstants.APP_PREF).putBoolean("pref_key_desable_shot_selection-" + match.getPkMatchId(), obj.optInt("disable_shot_selection") == 1);
                        // The impact player rule is stored from the settings only when the inning
                        // is not 2 and the match is neither pair cricket nor a 100-ball match. In
                        // every other case it is forced to false, whatever the server sent.
                        if (match.getInning() != 2 && !Utils.isPairCricket(match) && !Utils.is100BallsMatch(match)) {
                            PreferenceUtil.getInstance(MatchScoreCardActivity.this, AppConstants.APP_PREF).putBoolean("pref_key_enable_impact_player_rule-" + match.getPkMatchId(), obj.optInt("enable_impact_player_rule") == 1);
                        } else {
                            PreferenceUtil.getInstance(MatchScoreCardActivity.this, AppConstants.APP_PREF).putBoolean("pref_key_enable_impact_player_rule-" + match.getPkMatchId(), false);
                        }
                        // Outside box cricket this key is not written at all, so any earlier
                        // stored value stays.
                        if (Utils.isBoxCricket(match)) {
                            PreferenceUtil.getInstance(MatchScoreCardActivity.this, AppConstants.APP_PREF).putBoolean("pref_key_enable_last_batter_batting_rule-" + match.getPkMatchId(), obj.optInt("enable_last_batter_batting_rule") == 1);
                        }
                        //for pair cricket
                        if (Utils.isPairCricket(match)) {
                            PreferenceUtil.getInstance(MatchScoreCardActivity.this, AppConstants.APP_PREF).putInteger("kay_run_gain-" + match.getPkMatchId(), obj.optInt("runs_gained_per_wicket_pair"));
                            PreferenceUtil.getInstance(MatchScoreCardActivity.this, AppConstants.APP_PREF).putInteger("kay_run_loose-" + match.getPkMatchId(), obj.optInt("runs_loos_per_wicket_pair"));
                            PreferenceUtil.getInstance(MatchScoreCardActivity.this, AppConstants.APP_PREF).putInteger("kay_penalise_per_wicket-" + match.getPkMatchId(), obj.optInt("penalised_wickets_per_player_pair"));
                            PreferenceUtil.getInstance(MatchScoreCardActivity.this, AppConstants.APP_PREF).putInteger("kay_start_inning_run-" + match.getPkMatchId(), obj.optInt("innings_score_start_from_pair"));
                            PreferenceUtil.getInstance(MatchScoreCardActivity.this, AppConstants.APP_PREF).putBoolean("kay_same_pair_allow_in_same_inning-" + match.getPkMatchId(), obj.optInt("same_pair_allow_in_same_innings_pair") == 1);
                            PreferenceUtil.getInstance(MatchScoreCardActivity.this, AppConstants.APP_PREF).putBoolean("pref_key_enable_bonus_runs-" + match.getPkMatchId(), obj.optInt("enable_bonus_runs") == 1);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }
        });
    }

    public final void getPowerPlayOvers() {
        ApiCallManager.enqueue("get_power_play_data", NorviRex.apiClient.getPowerPlayDataNew(Utils.udid(this), NorviRex.getApp().getAccessToken(), match.getPkMatchId(), match.getCurrentInning()), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse baseResponse) {
                if (err != null) {
                    // On error the list is emptied and the label hidden, so no stale power play
                    // from an earlier inning stays on screen.
                    powerPlayOvers.clear();
                    tvPowerPlay.setVisibility(View.GONE);
                    tvPowerPlay.setText("");
                    Logger.d("err " + err);
                    return;
                }

                JsonArray jsonArr = (JsonArray) baseResponse.getData();
                Logger.d("JSON " + jsonArr);
                powerPlayOvers.clear();
                try {
                    // The Gson array is turned into an org.json array so each element can be
                    // handed back to Gson as a string and mapped to PowerPlayOver.
                    JSONArray powerPlayJsonArray = new JSONArray(jsonArr.toString());
                    if (powerPlayJsonArray.length() > 0) {
                        for (int i = 0; i < powerPlayJsonArray.length(); i++) {
                            powerPlayOvers.add(new Gson().fromJson(powerPlayJsonArray.get(i).toString(), PowerPlayOver.class));
                        }
                    }

                    // This runs only after the list has been fully rebuilt. On a JSONException it
                    // is skipped and the list may hold only the entries parsed before the failure.
                    checkPowerPlay();

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Shows "P<n>" when the over now being bowled is a power play over. If the list is empty the
     * label is left exactly as it was.
     */
    public final void checkPowerPlay() {
        if (powerPlayOvers.size() > 0) {
            int currentOverNumber = 0;
            if (battingTeamMatchDetail.getOversPlayed().contains(".")) {
                // split takes a regex, so the dot is escaped. For example "4.3" gives 4, and the
                // increment below makes it over 5.
                currentOverNumber = Integer.parseInt(battingTeamMatchDetail.getOversPlayed().split("\\.")[0]);
            } else {
                currentOverNumber = (int) Double.parseDouble(battingTeamMatchDetail.getOversPlayed());
            }

            // Overs played counts completed overs, so one is added to get the current over. A
            // plain "4" also becomes over 5.
            currentOverNumber++;
            if (currentOverNumber > 0) {
                for (PowerPlayOver obj : powerPlayOvers) {
                    // Each non-matching entry hides the label, and the first match shows it and
                    // returns. When nothing matches, the label ends hidden but its text is not
                    // cleared.
                    if (currentOverNumber == obj.getOver()) {
                        tvPowerPlay.setVisibility(View.VISIBLE);
                        tvPowerPlay.setText("P" + obj.getPowerPlayNumber());
                        return;
                    } else {
                        tvPowerPlay.setVisibility(View.GONE);
                    }
                }
            } else {
                tvPowerPlay.setVisibility(View.GONE);
                tvPowerPlay.setText("");
            }
        }
    }

    public final void insertMatchStartEndNote(int noteTypeScore) {

        JSONObject obj = new JSONObject();
        try {
            // If the time cannot be put, an empty JSON object is still inserted as the note.
            obj.put("time", Utils.getMyCurrentDateTime());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        NorviRex.getApp().database.insertMatchNoteScorer(match, battingTeamMatchDetail, obj.toString(), noteTypeScore);
    }

    public final void showNextShowCase(int viewId) {
        hideShowCase();
        // Each id is the step just shown, and the branch points the help at the next view. The
        // order is scoring area, batter A, batter B, bowler, settings, then bowling side.
        if (viewId == R.id.layScoring) {
            showScoringHelp(layPlayerA, 1, -3, R.string.strike_help_title, R.string.strike_help, true, true);

        } else if (viewId == R.id.layPlayerA) {
            showScoringHelp(layPlayerB, 1, 0, R.string.edit_batter_title, R.string.edit_batter_help, true, true);
        } else if (viewId == R.id.layPlayerB) {
            showScoringHelp(layBowler, 1, 0, R.string.edit_bowler_title, R.string.edit_bowler_help, true, true);
        } else if (viewId == R.id.layBowler) {
            showScoringHelp(btnSetting, 1, 0, R.string.settings_title, R.string.scoring_settings_help, true, true);
        } else if (viewId == R.id.btn_setting) {
            // The bowling side selection is displayed before the help that targets rgBowlingSide.
            displayBowlingSideSelection();
            showScoringHelp(rgBowlingSide, 1, 0, R.string.bowling_side_help_title, R.string.scoring_bowling_side_help, false, false);
        } else if (viewId == R.id.rgBowlingSide) {
            hideShowCase();
            PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getBoolean("pref_streaming_sign_help", false);
        }
    }

    public final void setMatchPauseInning(String event, String eventDesc, boolean isLeaveScoringOnly) {
        MatchPauseRequest pauseRequest = new MatchPauseRequest(String.valueOf(match.getPkMatchId()), event, eventDesc);
        Logger.d("request " + pauseRequest.toString());

        // The progress dialog is hidden first in the callback, on both the error and the success
        // path.
        Dialog progressDialog = Utils.showProgress(MatchScoreCardActivity.this, true);

        ApiCallManager.enqueue("set_pause_inning", NorviRex.apiClient.matchPause(Utils.udid(this), NorviRex.getApp().getAccessToken(), pauseRequest), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse baseResponse) {
                Utils.hideProgress(progressDialog);
                if (err != null) {
                    Logger.d("err " + err);
                    Utils.showToast(MatchScoreCardActivity.this, err.getMessage(), Toast.LENGTH_LONG, false);
                    // After a failed pause during a match event, the event dialog reopens in leave
                    // mode.
                    if (isMatchEvent) {
                        openMatchEventDialog(true);
                    }
                    return;
                } else {
                    setBattingTimeOfBatsman();
                    if (baseResponse.getData() != null) {
                        JsonObject jsonObject = (JsonObject) baseResponse.getData();
                        Logger.d("jsonObject " + jsonObject.toString());
                    }

                    boolean isLeaveMatch = false;
                    // Lunch, stumps, "other" or an explicit leave-only request all count as
                    // leaving the match. Any other event only minimises.
                    if (event.equalsIgnoreCase(getString(R.string.opt_event_Lunch)) || event.equalsIgnoreCase(getString(R.string.opt_event_stumps)) || event.equalsIgnoreCase(getString(R.string.opt_event_other)) || isLeaveScoringOnly) {
                        isLeaveMatch = true;
                    }

                    if (NorviRex.getApp().database != null) {
                        // 1 marks the end of a day, 0 any other interval
                        int scoreNoteType = 0;
                        String note = event;
                        // Only stumps in inning 2 is recorded as end of day, with note type 1. For
                        // "other" the typed description becomes the note.
                        if (match.getInning() == 2 && event.equalsIgnoreCase(getString(R.string.opt_event_stumps))) {
                            scoreNoteType = 1;
                            note = "End Of Day";
                        } else if (event.equalsIgnoreCase(getString(R.string.opt_event_other))) {
                            note = eventDesc;
                        }
                        NorviRex.getApp().database.insertMatchNoteOfInterval(scoringRuleData, note, scoreNoteType);

                        // The sync runs without leaving, and only when a local database exists.
                        syncDataStart(false, isMatchEnd, false);
                    }

                    // This is copied into a final local so the anonymous listener can capture it.
                    boolean finalIsLeaveMatch = isLeaveMatch;
                    View.OnClickListener onCLickAlert = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            switch (v.getId()) {
                                case R.id.btnPositive:
                                    if (finalIsLeaveMatch) {
                                        syncDataStart(true, isMatchEnd, false);
                                    } else {
                                        // Both branches sync the same way. The branch only clears
                                        // isOverComplete first.
                                        if (isOverComplete) {
                                            isOverComplete = false;
                                            syncDataStart(false, isMatchEnd, false);
                                        } else {
                                            syncDataStart(false, isMatchEnd, false);
                                        }

                                        // Minimising sends the user to the home screen without
                                        // finishing this activity.
                                        Intent startMain = new Intent(Intent.ACTION_MAIN);
                                        startMain.addCategory(Intent.CATEGORY_HOME);
                                        startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(startMain);
                                    }
                                    break;
                                case R.id.btnNegative:
                                    if (isOverComplete) {
                                        isOverComplete = false;
                                    }
                                    // Resume also clears a pending over-complete state first.
                                    setMatchResumeInning(true);
                                    break;
                                case R.id.btnNatural:
                                    syncDataStart(true, isMatchEnd, false);
                                    break;
                            }
                        }
                    };
                    // A leave-only request skips the dialog and syncs with leave set at once.
                    if (isLeaveScoringOnly) {
                        syncDataStart(true, isMatchEnd, false);
                    } else if (finalIsLeaveMatch) {
                        // The leave dialog has only a positive button. The empty labels leave the
                        // other buttons without text.
                        Utils.ShowAlertCustom(MatchScoreCardActivity.this, getString(R.string.title_match_event), getString(R.string.inning_pause_leave), "*You can resume later", "LEAVE SCORING", "", "", false, onCLickAlert, true);
                    } else {
                        Utils.ShowAlertCustom(MatchScoreCardActivity.this, getString(R.string.title_match_event), getString(R.string.inning_pause_minimise),
                                "*You will lose UNDO operations, if you leave scoring now. But you can resume scoring in any case.", "MINIMISE THE APP", "RESUME SCORING", "LEAVE SCORING", false, onCLickAlert, false);
                    }
                }
            }
        });
    }

    public final void openMatchEventDialog(boolean isLeaveMatch) {
        FragmentManager fm = getSupportFragmentManager();
        MatchEventBottomSheetFragment matchEventDialog = MatchEventBottomSheetFragment.Companion.newInstance(match, isLeaveMatch);
        matchEventDialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        Bundle args = new Bundle();
        args.putParcelable("bat_match_detail", battingTeamMatchDetail);
        args.putParcelable("match", match);
        args.putBoolean("leave_scoring", isLeaveMatch);
        // setArguments replaces the whole arguments bundle, so whatever newInstance put there is
        // dropped. This bundle must carry every key the fragment reads.
        matchEventDialog.setArguments(args);
        matchEventDialog.show(fm, "fragment_alert");
    }





    /**
     * Tells the server that the inning resumes and restarts the batting durations.
     *
     * @param checkBowlBat whether to ask for a missing batsman or bowler afterwards
     */
    public final void setMatchResumeInning(final boolean checkBowlBat) {


        CheckUserTokenRequest request = new CheckUserTokenRequest(String.valueOf(match.getPkMatchId()), 0);
        Logger.d("request " + request.toString());

        final Dialog dialog = Utils.showProgress(this, true);
        ApiCallManager.enqueue("set_pause_inning", NorviRex.apiClient.matchResume(Utils.udid(this), NorviRex.getApp().getAccessToken(), request), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse error, BaseResponse response) {
                Utils.hideProgress(dialog);

                if (error != null) {
                    Logger.d("err " + error);
                    Utils.showToast(MatchScoreCardActivity.this, error.getMessage(), 1, false);
                } else {
                    // Pair cricket keeps no batting durations, so the resume step skips them.
                    if (!Utils.isPairCricket(match)) {
                        if (scoringRuleData.batsmanA != null) {
                            // A duration row is added only when setBattingDurationRecord returns a
                            // non-empty string. Each batsman is checked on their own, and a null
                            // batsman is skipped.
                            if (!Utils.isEmptyString(NorviRex.database.setBattingDurationRecord(scoringRuleData.match.getPkMatchId(), scoringRuleData.battingTeamMatchDetail.getFkTeamId(), scoringRuleData.battingTeamMatchDetail.getInning(), scoringRuleData.batsmanA.getPkPlayerId())))
                                NorviRex.database.insertBattingDuration(scoringRuleData.battingTeamMatchDetail.getFkMatchId(), scoringRuleData.battingTeamMatchDetail.getFkTeamId(), scoringRuleData.batsmanA.getPkPlayerId(), match.getCurrentInning());
                        }
                        if (scoringRuleData.batsmanB != null) {
                            if (!Utils.isEmptyString(NorviRex.database.setBattingDurationRecord(scoringRuleData.match.getPkMatchId(), scoringRuleData.battingTeamMatchDetail.getFkTeamId(), scoringRuleData.battingTeamMatchDetail.getInning(), scoringRuleData.batsmanB.getPkPlayerId())))
                                NorviRex.database.insertBattingDuration(scoringRuleData.battingTeamMatchDetail.getFkMatchId(), scoringRuleData.battingTeamMatchDetail.getFkTeamId(), scoringRuleData.batsmanB.getPkPlayerId(), match.getCurrentInning());
                        }
                    }

                    JsonObject jsonObject = (JsonObject) response.getData();
                    if (jsonObject != null) {
                        Logger.d("jsonObject " + jsonObject.toString());
                    }

                    // A missing batsman is asked for before a missing bowler. The bowler prompt
                    // appears only when no batsman is needed.
                    if (checkBowlBat) {
                        if (isSelectBatsman()) {
                            selectBatsman(null);
                        } else if (bowler == null) {
                            selectBowler();
                        }
                    }
                }
            }
        });
    }

    /**
     * replace batsman
     *
     * @param player the batsman to replace
     */
    public final void replaceBatter(Player player) {
        try {
            FirebaseHelper.getInstance(this).logEvent("scoring_menu_replace_batsman");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // With no batsman on the crease there is nothing to replace, so selection opens directly.
        // The audit entry is written only on this path.
        if (scoringRuleData.batsmanA == null && scoringRuleData.batsmanB == null) {
            insertMatchAuditLog("menu_replace_batsman");
            selectBatsman(null);
        } else
            replaceBatsManDialog(player);
    }


    /**
     * make set start inning to api
     */
    public final void setMatchStartInning() {
        SetMatchStartInningRequest request = new SetMatchStartInningRequest(String.valueOf(match.getPkMatchId()), String.valueOf(battingTeamMatchDetail.getFkTeamId()), String.valueOf(match.getCurrentInning()), "0");
        Logger.d("request " + request.toString());
        // The "Innings Started" note is written only from the second inning on.
        if (match.getCurrentInning() > 1) {
            NorviRex.database.insertMatchNoteOfInning(scoringRuleData, "Innings Started", 0);
        }
        final Dialog dialog = Utils.showProgress(this, true);
        ApiCallManager.enqueue("set_start_inning", NorviRex.apiClient.setMatchStartInning(Utils.udid(this), NorviRex.getApp().getAccessToken(), request), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse error, BaseResponse response) {
                if (error != null) {
                    Utils.hideProgress(dialog);
                    Logger.d("err " + error);
                    Utils.showToast(MatchScoreCardActivity.this, error.getMessage(), 1, false);
                } else {
                    JsonObject jsonObject = (JsonObject) response.getData();
                    Logger.d("jsonObject " + jsonObject.toString());
                    try {
                        // The progress dialog is hidden before parsing, so it also closes if
                        // parsing throws. In that case the toast and the sync are skipped.
                        Utils.hideProgress(dialog);
                        // parsing only checks that the reply is valid JSON
                        new JSONObject(jsonObject.toString());

                        Utils.showToast(MatchScoreCardActivity.this, getString(R.string.let_s_play), 2, false);
                        syncDataStart(false, isMatchEnd, false);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }


    /**
     * make set end inning to api
     *
     */
    public final void setMatchEndInning(final int matchId,final int teamId,final boolean isMatchEnd,final String playerGuestBy,final boolean isSuperOverDecided) {
        // The last field is "1" only when this call ends the whole match.
        SetMatchStartInningRequest request = new SetMatchStartInningRequest(String.valueOf(matchId), String.valueOf(teamId), String.valueOf(match.getCurrentInning()), isMatchEnd ? "1" : "0");
        Logger.d("request " + request.toString());
        final Dialog dialog = Utils.showProgress(this, true);
        ApiCallManager.enqueue("set_end_inning", NorviRex.apiClient.setMatchEndInning(Utils.udid(this), NorviRex.getApp().getAccessToken(), request), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse error, BaseResponse response) {

                // The end-of-inning flow below runs even after a server error. The error is only
                // shown as a toast.
                Utils.hideProgress(dialog);

                if (error != null) {
                    Logger.d("err " + error);
                    Utils.showToast(MatchScoreCardActivity.this, error.getMessage(), 1, false);
                }
                if (response != null) {
                    JsonObject jsonObject = (JsonObject) response.getData();
                    Logger.d("END INNING  " + jsonObject.toString());
                }
                try {
                    Utils.showToast(MatchScoreCardActivity.this, getString(R.string.inning_end), 2, false);
                    if (isMatchEnd) {
                        // An empty start time means the bowling team has not batted yet.
                        String battingTeamStartTime = NorviRex.database.getBattingTeamStartTime(bowlingTeamMatchDetail);

                        if (battingTeamStartTime.equalsIgnoreCase("")) {

                            // The team that never batted gets start and end times of now before
                            // its own inning is ended with the same flags. The repeated call reads
                            // this stored start time, takes the completeMatch branch and stops. So
                            // a match ending after one inning makes two end calls.
                            bowlingTeamMatchDetail.setInningStartTime(Utils.getCurrentDateTime());
                            bowlingTeamMatchDetail.setInningEndTime(Utils.getCurrentDateTime());
                            NorviRex.database.updateMatchInfo(bowlingTeamMatchDetail.getPkMatchDetId(), bowlingTeamMatchDetail.getContentValues());
                            setMatchEndInning(bowlingTeamMatchDetail.getFkMatchId(), bowlingTeamMatchDetail.getFkTeamId(), isMatchEnd, playerGuestBy, isSuperOverDecided);
                        } else {
                            completeMatch();
                        }

                    } else if (match.getIsDL() == 1 && match.getCurrentInning() == 1) {
                        getDLSRevisedTarget(playerGuestBy, isSuperOverDecided);
                    } else if (match.getIsSuperOver() == 1) {
                        // An even super-over inning means both sides have batted in that super
                        // over, so the result is checked. An odd one leads to the next inning
                        // unless the super over is already decided.
                        if (currentBallSuperOver != null && currentBallSuperOver.getInning() % 2 == 0) {
                            checkMatchIsEndOrNot("", playerGuestBy, 0);
                        } else if (isSuperOverDecided) {
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            nextInningPlayerSelection();
                        }
                    } else {
                        String battingTeamStartTime = NorviRex.database.getBattingTeamStartTime(bowlingTeamMatchDetail);
                        // If the bowling team has not batted, this was the first inning and
                        // players for the next one are picked. Otherwise both sides have batted
                        // and the match end is checked.
                        if (battingTeamStartTime.equalsIgnoreCase("")) {
                            if (isSuperOverDecided) {
                                setResult(RESULT_OK);
                                finish();
                            } else {
                                nextInningPlayerSelection();
                            }
                        } else {
                            checkMatchIsEndOrNot("", playerGuestBy, 0);
                        }
                    }
                    // Reached only when none of the steps above throws.
                    FirebaseHelper.getInstance(MatchScoreCardActivity.this).setUserProperty("Stakeholder_Type", "Scorer");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Fetches the DLS revised target after the first inning, if overs were lost, and stores it.
     */
    public final void getDLSRevisedTarget(final String playerGuestBy, final boolean isSuperOverDecided) {

        // Without an overs-lost record no target is revised, and routing is the same as a normal
        // inning end.
        MatchDLS matchDLS = NorviRex.getApp().getDatabase().getOverLost(match.getPkMatchId(), battingTeamMatchDetail.getFkTeamId(), battingTeamMatchDetail.getInning());
        if (matchDLS == null) {
            String battingTeamStartTime = NorviRex.database.getBattingTeamStartTime(bowlingTeamMatchDetail);
            if (battingTeamStartTime.equalsIgnoreCase("")) {
                if (isSuperOverDecided) {
                    setResult(RESULT_OK);
                    finish();
                } else {
                    nextInningPlayerSelection();
                }
            } else {
                checkMatchIsEndOrNot("", playerGuestBy, 0);
            }

        } else {

            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("match_id", match.getPkMatchId());
            jsonObject.addProperty("over_lost", "0");
            Logger.d("request " + jsonObject);

            ApiCallManager.enqueue("get_dls_score", NorviRex.apiClient.getRevisedTarget(Utils.udid(this), NorviRex.getApp().getAccessToken(), jsonObject), new CallbackAdapter() {
                @Override
                public void onApiResponse(ErrorResponse error, BaseResponse response) {

                    // On an error, or when the reply has no data, nothing further happens. No next
                    // inning is opened and the match end is not checked.
                    if (error != null) {
                        Logger.d("err " + error);
                    } else {
                        JsonObject jsonObject = (JsonObject) response.getData();
                        if (jsonObject == null) {
                            return;
                        }
                        Logger.d("jsonObject " + jsonObject.toString());
                        try {
                            JSONObject jResp = new JSONObject(jsonObject.toString());
                            // optInt gives 0 when "target" is missing, and 0 is then stored as the
                            // revised target.
                            int target = jResp.optInt("target");

                            // Both team rows get the same target so that either side reads the
                            // same value.
                            bowlingTeamMatchDetail.setRevisedTarget(target);
                            battingTeamMatchDetail.setRevisedTarget(target);

                            NorviRex.database.updateMatchInfo(battingTeamMatchDetail.getPkMatchDetId(), battingTeamMatchDetail.getContentValueForDL());
                            NorviRex.database.updateMatchInfo(bowlingTeamMatchDetail.getPkMatchDetId(), bowlingTeamMatchDetail.getContentValueForDL());

                            // Records the first inning's runs, wickets and overs played along with
                            // the overs lost from the stored record.
                            MatchDLS mDls = new MatchDLS(match.getPkMatchId(), battingTeamMatchDetail.getFkTeamId(), battingTeamMatchDetail.getInning(), battingTeamMatchDetail.getTotalRun(), battingTeamMatchDetail.getTotalWicket(), battingTeamMatchDetail.getOversPlayed(), matchDLS.getOverLost());
                            NorviRex.database.insert(NorviRexContract.MatchDLS.TABLE, new ContentValues[]{mDls.getContentValues()});

                            insertMatchNoteDLSFirst(target);

                            String battingTeamStartTime = NorviRex.database.getBattingTeamStartTime(bowlingTeamMatchDetail);
                            if (battingTeamStartTime.equalsIgnoreCase("")) {
                                if (isSuperOverDecided) {
                                    setResult(RESULT_OK);
                                    finish();
                                } else {
                                    nextInningPlayerSelection();
                                }
                            } else {
                                checkMatchIsEndOrNot("", playerGuestBy, 0);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }

    /**
     * Writes a scorer note holding the overs played and the revised target. For example, 18.3
     * overs and a target of 142 give {"overs":18.3,"revised_target":142}.
     */
    public final void insertMatchNoteDLSFirst(int target) {
        JSONObject update = new JSONObject();
        try {
            update.put("overs", battingTeamMatchDetail.getOversPlayed());
            update.put("revised_target", target);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        NorviRex.database.insertMatchNoteScorer(match, battingTeamMatchDetail, update.toString(), 29);
    }


    /**
     * Ends the match locally and starts the final sync. The progress bar appears only when a
     * network is available.
     */
    public final void completeMatch() {
        if (Utils.isNetworkAvailable(this)) {
            progressBarSync.setVisibility(View.VISIBLE);
        }
        // Must be set before syncDataStart, which receives it.
        isMatchEnd = 1;

        // The running partnership is closed only outside a super over.
        if (match.getIsSuperOver() == 0) {
            updateToEndPartnership(scoringRuleData.partnership);
        }

        NorviRex.database.insertMatchNoteOfInterval(scoringRuleData, "End of Day", 1);
        insertMatchStartEndNote(12);
        syncDataStart(true, isMatchEnd, false);
    }

    /**
     * Expects batsmanA, batsmanB and bowler in scoringRuleData to be non-null. A null one throws
     * when its id is read. Does nothing for pair cricket.
     */
    public final void insertPartnershipAndDuration() {
        if (!Utils.isPairCricket(match)) {
            NorviRex.database.insertBattingDuration(scoringRuleData.battingTeamMatchDetail.getFkMatchId(), scoringRuleData.battingTeamMatchDetail.getFkTeamId(), scoringRuleData.batsmanA.getPkPlayerId(), match.getCurrentInning());
            NorviRex.database.insertBattingDuration(scoringRuleData.battingTeamMatchDetail.getFkMatchId(), scoringRuleData.battingTeamMatchDetail.getFkTeamId(), scoringRuleData.batsmanB.getPkPlayerId(), match.getCurrentInning());

            // The new partnership is stored in both the static field and scoringRuleData so the
            // two stay the same.
            partnership = NorviRex.database.insertPartnership(scoringRuleData);
            scoringRuleData.partnership = partnership;

            NorviRex.database.insertCommentaryData(scoringRuleData.battingTeamMatchDetail.getFkMatchId(), scoringRuleData.battingTeamMatchDetail.getFkTeamId(), scoringRuleData.batsmanA.getPkPlayerId(), 0, match.getCurrentInning(), BallByBallExtendedCommentary.Type.NEXT_BATSMAN, 0, match.getMatchType());
            NorviRex.database.insertCommentaryData(scoringRuleData.battingTeamMatchDetail.getFkMatchId(), scoringRuleData.battingTeamMatchDetail.getFkTeamId(), scoringRuleData.batsmanB.getPkPlayerId(), 0, match.getCurrentInning(), BallByBallExtendedCommentary.Type.NEXT_BATSMAN, 0, match.getMatchType());

            NorviRex.database.insertCommentaryData(scoringRuleData.battingTeamMatchDetail.getFkMatchId(), scoringRuleData.bowlingTeamMatchDetail.getFkTeamId(), scoringRuleData.bowler.getPkPlayerId(), 0, match.getCurrentInning(), BallByBallExtendedCommentary.Type.NEXT_BOWLER, bowlingSide, match.getMatchType());
        }
    }

    /**
     * Shows the scoring guide once per install.
     */
    public final void displayScoreHelp() {
        PreferenceUtil prefs = PreferenceUtil.getInstance(MatchScoreCardActivity.this, AppConstants.APP_PREF);
        // The flag is set right after posting, not after showing. If the screen closes within the
        // delay, the guide is never shown.
        if (prefs.getBoolean(AppConstants.KEY_SCORE_HELP, false)) {
            return;
        }

        // Handler() binds to the calling thread's looper, so the guide is shown one second later
        // on that thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showScoringHelp(layScoring, 1, -3, R.string.scoring_help_title, R.string.scoring_help, true, true);
            }
        }, 1000);
        prefs.putBoolean(AppConstants.KEY_SCORE_HELP, true);
    }


    /**
     * Shows a one-step showcase over view. A null view shows nothing, and failures are only
     * printed.
     */
    public final void showScoringHelp(final View view, int shape, int margin, int title, int hint, boolean isNext, boolean isRequired) {
        if (null == view)
            return;
        try {
            // The earlier showcase is hidden so that only one is on screen at a time.
            if (null != showcaseViewBuilder)
                showcaseViewBuilder.hide();

            showcaseViewBuilder = new ShowcaseViewBuilder(this, view);

            showcaseViewBuilder
                    .setShowcaseShape(shape)
                    .setTitle(Utils.getLocaleString(this, title))
                    .setDescription(Utils.getLocaleString(this, hint))
                    .setLanguage(Utils.getLocaleString(this, R.string.guide_language))
                    .setShowcaseMargin(Utils.convertDp2Pixels(this, margin))
                    .addClickListenerOnView(view.getId(), showcaseListener);
            showcaseViewBuilder.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }






    public void hideShowCase(){
        // Safe to call before any showcase has been built.
        if (showcaseViewBuilder!=null){
            showcaseViewBuilder.hide();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_score_card, menu);
        return true;
    }

    @Override
    public void onBackPressed() {
        onBackPress();
    }

    /**
     * Only tapping the current non-striker offers a strike change; tapping the striker does
     * nothing. 1 stands for batter A and 2 for batter B.
     */
    public void onStrikeChangeClick(View v){
        switch (v.getId()){
            case R.id.layPlayerA: {
                if (batsmanA.getBattingInfo().isNonStriker()){
                    insertMatchAuditLog("popup_strike_change_manual");
                    changeStrikeDialog(1);
               }

                break;
            }
            case R.id.layPlayerB:{
                if (batsmanB.getBattingInfo().isNonStriker()){
                    insertMatchAuditLog("popup_strike_change_manual");
                    changeStrikeDialog(2);
                }

                break;
            }
        }
    }

    /**
     * Both batters must be set, or only an error toast is shown.
     */
    public final void changeStrikeDialog(int striker){
        if (batsmanA==null || batsmanB==null){
            Utils.showToast(MatchScoreCardActivity.this,getString(R.string.err_msg_strike_change),1,true);
            return;
        }
        new StrikeChangeBottomSheetFragmentKt();
        DialogFragment strikeChangeBottomSheetFragment = StrikeChangeBottomSheetFragmentKt.Companion.newInstance(striker);
        strikeChangeBottomSheetFragment.setCancelable(true);
        strikeChangeBottomSheetFragment.show(getSupportFragmentManager(), "");
    }

    /**
     * The declared-run and short-run flags are only stored when the current ball scored runs. The
     * ball is still marked with sync status 1 and written back whenever either option is passed,
     * even with zero runs.
     */
    public void applyStrikeChangeEffect(int striker,boolean isDecalredRun,boolean shortRun) {
        if (currentBall !=null && (isDecalredRun||shortRun)){
            if (currentBall.getRun()>0){
                if (isDecalredRun){
                    currentBall.setIsDeclareRun(1);
                }
                if (shortRun){
                    currentBall.setIsShortRun(1);
                }
            }

            currentBall.setSyncStatus(1);
            // The shared rule data is pointed at the same ball before the row is written, so both
            // hold the updated flags.
            scoringRuleData.currentBall=currentBall;
            NorviRex.getApp().database.updateBallStatistics(currentBall.getPkMatchStatId(),currentBall.getContentValues());
        }
        // A striker value other than 1 or 2 leaves strike and the screen unchanged.
        if (striker == 1) {
            batsmanA.getBattingInfo().setStriker();
            batsmanB.getBattingInfo().setNonStriker();
            manuallyStrikeChangeEffect();
        } else if (striker==2){
            batsmanB.getBattingInfo().setStriker();
            batsmanA.getBattingInfo().setNonStriker();
            manuallyStrikeChangeEffect();
        }
    }

    /**
     * The new strike flags are persisted before the values and striker indicator are redrawn from
     * them.
     */
    public final void manuallyStrikeChangeEffect() {
        updateDatabseStrikeChangeEffect();
        setUpdatedValue();
        strikerIndication();
    }

    /**
     * Does nothing when there is no database. Each batter is written only if present, so one
     * batter can be saved while the other slot is empty.
     */
    public final void updateDatabseStrikeChangeEffect() {
        if (NorviRex.getApp().database !=null){
            if (batsmanA !=null) {
                NorviRex.getApp().database.updateBatInfo(batsmanA.getBattingInfo().getPkPlayerBatId(), batsmanA.getBattingInfo().getContentValueStrikeUpdate());
            }
            if (batsmanB !=null) {
                NorviRex.getApp().database.updateBatInfo(batsmanB.getBattingInfo().getPkPlayerBatId(), batsmanB.getBattingInfo().getContentValueStrikeUpdate());
            }



        }
    }

    public void onOptionsItemSelected(View v) {

        switch (v.getId()) {
            case R.id.btn_back: {
                onBackPress();
                break;
            }
            case R.id.btn_setting:{
                // The settings button toggles the end-side drawer.
                if (drawer.isDrawerOpen(GravityCompat.END)) {
                    drawer.closeDrawer(GravityCompat.END);
                } else {
                    drawer.openDrawer(GravityCompat.END);
                }
                break;
            }
        }

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {

        // Pending calls are cancelled by tag when the screen stops, so their callbacks do not run
        // against a stopped activity.
        ApiCallManager.cancelCall("update_match_over");
        ApiCallManager.cancelCall("upload_media");
        ApiCallManager.cancelCall("set_start_inning");
        ApiCallManager.cancelCall("set_end_inning");
        ApiCallManager.cancelCall("set_pause_inning");
        ApiCallManager.cancelCall("generateScoringToken");
        ApiCallManager.cancelCall("get_scoring_help_videos");


        super.onStop();
    }


    /**
     * Handles the option chosen from the match event bottom sheet.
     */
    @Override
    public void onMatchEvent(String event, String statesForInning, boolean eventStatus) {
    // With eventStatus set, stale rows are cleared before the event is handled. In pair cricket,
    // batter rows go only at a pair boundary. With 4 overs per pair, "8.0" gives 8.0 % 4 == 0 and
    // deletes, while "8.3" leaves 0.5 and keeps them. "0" also passes this test.
    if (eventStatus){
        if (Utils.isPairCricket(match)) {

            if (!Utils.isEmptyString(battingTeamMatchDetail.getOversPlayed())
                    && (Double.parseDouble(battingTeamMatchDetail.getOversPlayed()) % match.getOversPerPair()) == 0) {
                NorviRex.getApp().database.deleteWrongBatsmanInfo(scoringRuleData);
            }
        }

        // Bowler rows are cleared only once the innings has a score and overs played is neither
        // "0" nor "0.0". Before the first run or ball, the bowler record is left as it is.
        if (bowler!=null && battingTeamMatchDetail.getTotalRun()!=0
                && (!(battingTeamMatchDetail.getOversPlayed().equalsIgnoreCase("0")||battingTeamMatchDetail.getOversPlayed().equalsIgnoreCase("0.0")))){
            NorviRex.getApp().database.deleteWrongBowlerInfo(bowler.getBowlingInfo().getFkMatchId(),bowler.getBowlingInfo().getFkTeamId(),match.getCurrentInning());
        }
        // With no event chosen, the screen syncs and exits, passing isMatchEnd when online, or
        // takes the offline back path. It returns before the dispatch and audit log below, so
        // nothing is logged for it.
        if (Utils.isEmptyString(event)){
            if (Utils.isNetworkAvailable(MatchScoreCardActivity.this)) {
                syncDataStart(true, isMatchEnd, false);
            } else {
                onBackNoInternet();
            }

            return;
        }


    }

        // A scoring mistake opens the live edit flow only when isLiveMatchScoreEdit is 1 and the
        // match is neither 100-ball nor pair cricket. Otherwise it falls back to the help message.
        // Any unrecognised event text is treated as a pause request.
        if (event.equalsIgnoreCase(getString(R.string.scoring_mistake))) {
            if (isLiveMatchScoreEdit == 1 && !Utils.is100BallsMatch(match) && !Utils.isPairCricket(match)) {
                editScoreMatchPopup(event);
            }else {
                sendTestingMsg(event);
            }
        } else if (event.equalsIgnoreCase(getString(R.string.change_scorer))) {
            openChangeScorerDialog(event, getString(R.string.on_back_pressed));
        } else if (event.equalsIgnoreCase(getString(R.string.facing_problem))) {
            sendTestingMsg(event);
        } else if (event.equalsIgnoreCase(getString(R.string.testing))) {
            deleteMatchPopup(event, statesForInning, eventStatus);
        } else {
            setMatchPauseInning(event, statesForInning, eventStatus);
        }


        insertMatchAuditLog("set_match_event_of_"+event);

    }

    /**
     * Only the scoring-mistake event is tagged SCORING_MISTAKE; every other event text is sent as
     * FACING_A_PROBLEM. The call shares the "set_start_inning" tag, so onStop cancels it along
     * with the inning calls.
     */
    public final void sendMatchEventToSlack(String event,String messgae) {
        JsonObject eventJson = new JsonObject();
        if (event.equalsIgnoreCase(getString(R.string.scoring_mistake))){
            eventJson.addProperty("event", "SCORING_MISTAKE");
        }else {
            eventJson.addProperty("event", "FACING_A_PROBLEM");
        }
        eventJson.addProperty("text", messgae);
        Logger.d("request "+eventJson.toString());
        ApiCallManager.enqueue("set_start_inning", NorviRex.apiClient.liveSupportMatchScorer(Utils.udid(this), NorviRex.getApp().getAccessToken(), eventJson), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse resp) {
                if (err!=null){
                    Logger.d("err "+err);
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(resp.getData().toString());
                    Logger.d("Live match support "+jsonObject);
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            }
        });
    }

    /**
     * Declining the delete does not simply dismiss. It carries on with setMatchPauseInning using
     * the same arguments, so a testing match is either deleted or paused.
     */
    public final void deleteMatchPopup(final String event, final String statesForInning, final boolean eventStatus) {
        View.OnClickListener btnListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.btnCancel: {
                        setMatchPauseInning(event, statesForInning, eventStatus);
                        break;
                    }
                    case R.id.btnAction: {
                        deleteMatch();
                        break;
                    }
                }
            }
        };
        Utils.showAlertNew(MatchScoreCardActivity.this, getString(R.string.delete_match_title), getString(R.string.alert_msg_confirmed_delete_testing_match), "", true, 3, getString(R.string.btn_delete), getString(R.string.btn_no), btnListener, false);

    }

    public final void editScoreMatchPopup(final String event) {
        View.OnClickListener btnListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.btnCancel: {
                        sendTestingMsg(event);
                        break;
                    }
                    case R.id.btnAction: {
                        // Editing is refused while the last-batter rule applies and either batter
                        // has player id 1. Both batters must be non-null for the check to run.
                        if (isLastBatterRuleApply() && batsmanA!=null
                                && batsmanB!=null
                                && (batsmanB.getPkPlayerId()==1 || batsmanA.getPkPlayerId()==1)){

                            Utils.showToast(MatchScoreCardActivity.this, getString(R.string.alert_no_edit_scorecard_last_batter), 1, true);
                            break;
                        }
                        if (Utils.isNetworkAvailable(MatchScoreCardActivity.this)) {
                            if (currentBall != null) {
                                insertMatchAuditLog("menu_edit_live_score");
                                Intent intent = new Intent(MatchScoreCardActivity.this, ScoreboardEditActivityKt.class);
                                intent.putExtra("match_id", match.getPkMatchId());
                                intent.putExtra("match_inning", match.getInning());
                                intent.putExtra("extra_is_live", true);
                                intent.putExtra("extra_match_result", tvTarget.getText().toString());
                                intent.putExtra("team_A", match.getTeamAName());
                                intent.putExtra("team_B", match.getTeamBName());
                                intent.putExtra("teamId_A", match.getFkATeamID());
                                intent.putExtra("teamId_B", match.getFkBTeamID());
                                intent.putExtra("current_inning", match.getCurrentInning());
                                intent.putExtra("extra_is_super_over", 0);
                                // reCode is kept equal to the request code passed here, 20.
                                startActivityForResult(intent, 20);
                                reCode = 20;
                            } else {
                                Utils.showToast(MatchScoreCardActivity.this, getString(R.string.start_scoring_first), 3, true);
                            }

                        } else {
                            Utils.showToast(MatchScoreCardActivity.this, getString(R.string.alert_no_internet_found), 1, true);

                        }

                        break;
                    }
                }
            }
        };
        Utils.showAlertNew(MatchScoreCardActivity.this, getString(R.string.edit_scorecard), getString(R.string.alert_msg_confirmed_edit_scorecard), "", true, 3, getString(R.string.btn_yes), getString(R.string.btn_no), btnListener, false);

    }

    /**
     * The progress dialog is hidden before the error check so it closes on both paths. On success
     * the task is cleared and restarted at AssociationMainActivity, so this screen cannot be
     * returned to.
     */
    public final void deleteMatch() {
        final Dialog dialog = Utils.showProgress(this, true);
        CheckUserTokenRequest checkUserTokenRequest = new CheckUserTokenRequest(match.getPkMatchId() + "", match.getFkTournamentId());
        ApiCallManager.enqueue("delete_match", NorviRex.apiClient.deleteMatch(Utils.udid(this), NorviRex.getApp().getAccessToken(), checkUserTokenRequest), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse resp) {
                Utils.hideProgress(dialog);
                if (err != null) {
                    Logger.d("err " + err);
                    CommonUtilsKt.showBottomErrorBar(MatchScoreCardActivity.this, err.getMessage());
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(resp.getData().toString());
                    Logger.d("deleteMatch " + jsonObject);
                    Utils.showToast(MatchScoreCardActivity.this, jsonObject.optString("message"), 2, false);
                    Intent intent = new Intent(MatchScoreCardActivity.this, AssociationMainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    Utils.activityChangeAnimationSlide(MatchScoreCardActivity.this, true);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Builds the help message and shares it with the help number, then posts the same text to the
     * live support endpoint.
     */
    public final void sendTestingMsg(String event) {
        // A tournament id above 0 marks a tournament match; 0 or below is reported as individual.
        String matchType = getString(match.getFkTournamentId() > 0 ? R.string.tournament : R.string.individual);
        String url = "https://app.example/scorecard/" + match.getPkMatchId() + "/"
                + matchType + "/"
                + match.getTeamAName().replace(" ", "-") + "-vs-" + match.getTeamBName().replace(" ", "-");
        // A 100-ball match reports its ball count with a " (Balls)" suffix. When getInning() is 2
        // it is labelled "Test Match"; otherwise the overs are used.
        String overs = (Utils.is100BallsMatch(match)) ? match.getBalls() + " (Balls)" : match.getInning() == 2 ? "Test Match" : match.getOvers();
        String deviceData = Build.MANUFACTURER + "-" + Build.MODEL + "-" + Utils.getAndroidVersion();
        // Guest users are reported with an empty scorer field.
        String scorer = NorviRex.getApp().isGuestUser() ? "" : NorviRex.getApp().getCurrentUser().getName() + "(" + NorviRex.getApp().getCurrentUser().getMobile() + ")";
        String message = getString(R.string.testing_whatsapp_msg, event, match.getPkMatchId() + "",
                matchType, overs, match.getCurrentInning() + "",
                tvRunStatics.getText().toString() + tvOverStatics.getText().toString(),
                url, deviceData, "24.11.1-(7)", scorer);

        String number= PreferenceUtil.getInstance(MatchScoreCardActivity.this, AppConstants.APP_PREF).getString(
                "key_pref_tournament_help_numner"
        );
        Utils.startShareWhatsAppStatus(this, message ,
        Utils.isEmptyString(number)? getString(R.string.scoring_help_number) : number);
        sendMatchEventToSlack(event,message);
    }





    /**
     * Replaces the shared match and batting score and this screen's bowling score before acting.
     * Status 1 or 2 refreshes and syncs, 3 ends the innings with the "DLS" reason, and 4 ends the
     * match. Any other status only swaps the state.
     */
    public void updateDLrevisedTarget(int matchStatus, Match match, MatchScore battingTeamMatchDetail, MatchScore bowlTeamScore, long matchEndTime, int resultRun) {
        MatchScoreCardActivity.match = match;
        MatchScoreCardActivity.battingTeamMatchDetail = battingTeamMatchDetail;
        this.bowlTeamScore = bowlTeamScore;

        switch (matchStatus) {
            case 1:
            case 2: {
                setUpdatedValue();
                refreshView();
                syncDataStart(false, 0, false);
                break;
            }

            case 3: {
                setUpdatedValue();
                refreshView();
                onInningEnd("DLS", 0);
                break;
            }
            case 4: {
                // A resultRun of -1 means a tie.
                if (resultRun == -1) {
                    checkMatchIsEndOrNot("Tie " + getString(R.string.match_result_end_inning_by_run), "Tie", matchEndTime);

                } else {

                    // Only values above 1 get the plural: 12 gives "12 runs ", while 1 and 0 give
                    // "1 run " and "0 run ". A positive revised target adds the revised overs and
                    // target to the text.
                    String result = resultRun > 1 ? resultRun + " runs " : resultRun + " run ";
                    if (battingTeamMatchDetail.getRevisedTarget() > 0) {
                        result = result + getString(R.string.match_result_end_inning, battingTeamMatchDetail.getRevisedOvers(), battingTeamMatchDetail.getRevisedTarget() + "");
                    } else {
                        result = result + getString(R.string.match_result_end_inning_by_run);
                    }
                    String winId = "Resulted";

                    checkMatchIsEndOrNot(result, winId, matchEndTime);
                }
                break;
            }
        }
    }

    /**
     * Both buttons log the same event with the same fields; only "source" differs. The current
     * user is read at click time.
     */
    public final void showBatteryDialog() {
        View.OnClickListener btnListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                User user = NorviRex.getApp().getCurrentUser();
                switch (view.getId()) {


                    case R.id.btnCancel: {
                        FirebaseHelper.getInstance(MatchScoreCardActivity.this).logEvent("low_battery_scoring_screen",
                                "scorer_name", user.getName(),
                                "scorer_number", user.getCountryCode() + user.getMobile(),
                                "match_type", Utils.isEmptyString(tournamentName) ? getString(R.string.individual_match) : getString(R.string.tournament_name),
                                "match_over", match.getOvers(),
                                "match_score", String.valueOf(battingTeamMatchDetail.getTotalRun()),
                                "match_id", String.valueOf(match.getPkMatchId()),
                                "source", "btn_cancel");
                        break;
                    }
                    case R.id.btnAction: {
                        // Opens the change-scorer flow with low battery as the reason.
                        openChangeScorerDialog(getString(R.string.change_scorer), getString(R.string.low_battery));

                        FirebaseHelper.getInstance(MatchScoreCardActivity.this).logEvent("low_battery_scoring_screen",
                                "scorer_name", user.getName(),
                                "scorer_number", user.getCountryCode() + user.getMobile(),
                                "match_type", Utils.isEmptyString(tournamentName) ? getString(R.string.individual_match) : getString(R.string.tournament_name),
                                "match_over", match.getOvers(),
                                "match_score", String.valueOf(battingTeamMatchDetail.getTotalRun()),
                                "match_id", String.valueOf(match.getPkMatchId()),
                                "source", "btn_change_mobile");
                        break;
                    }
                }
            }
        };
        Utils.showAlertNew(MatchScoreCardActivity.this, getString(R.string.batter_low_title), getString(R.string.batter_low_message), "", true, 4, getString(R.string.change_mobile), getString(R.string.not_now), btnListener, false);

    }
    /**
     * A logging failure is swallowed so the help still shows. The help preference is cleared
     * before it is displayed.
     */
    public final void showHelpIntro() {
        try {
            FirebaseHelper.getInstance(this).logEvent("scoring_menu_help");
        } catch (Exception e) {
            e.printStackTrace();
        }
        PreferenceUtil.getInstance(this, AppConstants.APP_PREF).putBoolean(AppConstants.KEY_SCORE_HELP, false);
        displayScoreHelp();
    }


// Turns button taps into balls, handles bowler and batsman replacement and the bowling side, and
// hosts the scoring menus.

    public final void replaceBowler() {
        try {
            // An analytics failure is caught and printed so it cannot stop the replacement.
            FirebaseHelper firebaseHelper = FirebaseHelper.getInstance(MatchScoreCardActivity.this);
            firebaseHelper.logEvent("scoring_menu_replace_bowler");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // With no bowler yet there is nothing to replace, so the normal bowler selection runs and
        // nothing is deleted.
        if (bowler == null) {
            selectBowler();
        } else {
            insertMatchAuditLog("menu_replace_bowler");

            // The stored bowler info for this inning is deleted before the picker opens. If the
            // user backs out of TeamPlayerActivity, that row stays deleted.
            NorviRex.getApp().database.deleteWrongBowlerInfo(bowler.getBowlingInfo().getFkMatchId(), bowler.getBowlingInfo().getFkTeamId(), match.getCurrentInning());

            changeBowler = true;
            Intent i = new Intent(MatchScoreCardActivity.this, TeamPlayerActivity.class);
            i.putExtra("select_bowler", "ReplaceBowler");
            i.putExtra("team_name", Utils.getTeamName(match, bowlingTeamMatchDetail));
            i.putExtra("teamId", bowlingTeamMatchDetail.getFkTeamId());
            i.putExtra("bowler_id", bowler != null ? bowler.getPkPlayerId() : 0);
            i.putExtra("next_over", battingTeamMatchDetail.getOversPlayed());
            i.putExtra("match_id", bowlingTeamMatchDetail.getFkMatchId());
            i.putExtra("bat_match_detail", battingTeamMatchDetail);
            i.putExtra("match", match);
            i.putExtra("current_inning", match.getCurrentInning());
            startActivityForResult(i, 12);
            // reCode mirrors the request code just used, 12 here and 5 for a batsman replacement.
            // Keep the two values in step.
            reCode = 12;
        }

    }

    /**
     * Shows a dialog for choosing which of the two current batsmen to replace. replaceBatsMan, if
     * given, is preselected. On confirm, TeamPlayerActivity is opened with request code 5.
     */
    public final void replaceBatsManDialog(final Player replaceBatsMan) {
        // The dialog reads the id, name and photo of both batsmen, so both must be set.
        if (batsmanA == null || batsmanB == null) {
            Utils.showToast(MatchScoreCardActivity.this, getString(R.string.error_replace_batsman), 1, true);
            return;
        }
        // The selection is reset for each dialog. The positive button treats id 0 as nothing
        // chosen.
        replaceBatsManId = 0;
        replaceBatsmanName = "";
        AlertDialog.Builder builder = new AlertDialog.Builder(MatchScoreCardActivity.this, R.style.CustomAlertDialogStyle);
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.raw_dialog_strike_change, null);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        // The dialog can't be cancelled, so it only closes through one of its two buttons.
        dialog.setCancelable(false);

        TextView tvTitle = view.findViewById(R.id.tvTitle);
        tvTitle.setText(getString(R.string.title_select_batsman_for_replace));

        final View viewBatsman1 = view.findViewById(R.id.viewBatsman1);
        final View viewBatsman2 = view.findViewById(R.id.viewBatsman2);

        viewBatsman1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                replaceBatsManId = batsmanA.getPkPlayerId();
                replaceBatsmanName = batsmanA.getName();
                selectTeamView(viewBatsman1);
                deselectTeamView(viewBatsman2);
            }
        });
        viewBatsman2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                replaceBatsManId = batsmanB.getPkPlayerId();
                replaceBatsmanName = batsmanB.getName();
                selectTeamView(viewBatsman2);
                deselectTeamView(viewBatsman1);
            }
        });

        // Preselecting goes through the same click handler, so the id, name and highlight are set
        // together. An id matching neither batsman preselects nothing.
        if (replaceBatsMan != null) {
            if (replaceBatsMan.getPkPlayerId() == (batsmanA.getPkPlayerId())) {
                viewBatsman1.callOnClick();
            } else if (replaceBatsMan.getPkPlayerId() == (batsmanB.getPkPlayerId())) {
                viewBatsman2.callOnClick();
            }
        }

        ImageView imgPlayer1 = viewBatsman1.findViewById(R.id.imgPlayer);
        ImageView imgPlayer2 = viewBatsman2.findViewById(R.id.imgPlayer);
        TextView tvPlayerBatsman1 = viewBatsman1.findViewById(R.id.tvPlayerName);
        TextView tvPlayerBatsman2 = viewBatsman2.findViewById(R.id.tvPlayerName);
        tvPlayerBatsman1.setText(batsmanA.getName());
        tvPlayerBatsman2.setText(batsmanB.getName());
        Utils.setImageFromUrl(MatchScoreCardActivity.this, batsmanA.getPhoto(), imgPlayer1, false, false, -1, false, null, "m", "user_profile/");
        Utils.setImageFromUrl(MatchScoreCardActivity.this, batsmanB.getPhoto(), imgPlayer2, false, false, -1, false, null, "m", "user_profile/");


        Button btnNegative = view.findViewById(R.id.btnNegative);
        btnNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        Button btnPositive = view.findViewById(R.id.btnPositive);
        btnPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog closes even when nothing was chosen. In that case only a toast
                // follows.
                dialog.dismiss();

                if (replaceBatsManId != 0) {
                    // In inning 1 the team name comes from the match. Later innings reuse whatever
                    // text tvTarget shows.
                    String teamName = match.getCurrentInning() == 1 ? Utils.getTeamName(match, battingTeamMatchDetail) : tvTarget.getText().toString();
                    Intent intent = new Intent(MatchScoreCardActivity.this, TeamPlayerActivity.class);
                    intent.putExtra("select_bowler", "ReplaceBatsman");
                    intent.putExtra("team_name", teamName);
                    intent.putExtra("teamId", battingTeamMatchDetail.getFkTeamId());
                    intent.putExtra("match_id", battingTeamMatchDetail.getFkMatchId());
                    intent.putExtra("bat_match_detail", battingTeamMatchDetail);
                    intent.putExtra("extra_batsman_name", replaceBatsmanName);
                    intent.putExtra("match", match);
                    intent.putExtra("current_inning", match.getCurrentInning());
                    // The super-over ball is attached only when isSuperOver is 1, and may be null.
                    if (match.getIsSuperOver() == 1) {
                        intent.putExtra("extra_ball_statistics_super_over", currentBallSuperOver);
                    }
                    startActivityForResult(intent, 5);
                    reCode = 5;
                } else {
                    Utils.showToast(MatchScoreCardActivity.this, getString(R.string.msg_select_batsman_for_replace), 1, false);
                }
            }
        });
        dialog.show();
    }

    public final void addAnotherBall() {
        btnEndOverInning.setVisibility(View.GONE);
        btnEndOverInning1.setVisibility(View.GONE);
        /**
         * Avoid Multiple click
         */
        if (!isAddAnotherBall) {
            // The flag is set before the over and ball are worked out. Until something clears
            // isAddAnotherBall, later calls only hide the end buttons.
            isAddAnotherBall = true;
            setBallAndOverForAddAnotherBall();
        }
    }


    /**
     * Works out the over and ball numbers for an extra ball from the last recorded ball.
     */
    public final void setBallAndOverForAddAnotherBall() {
        if (currentBall != null) {
            // The ball string is either "over.ball" or a bare count of whole overs. With a dot,
            // e.g. "3.4", over becomes 3 + 1 = 4 and ball becomes 4. Any other form makes parseInt
            // throw NumberFormatException.
            if (currentBall.getBall().contains(".")) {
                String overBallV1 = currentBall.getBall();
                over = Integer.parseInt(overBallV1.split("\\.")[0]);
                ball = Integer.parseInt(overBallV1.split("\\.")[1]);
                over = over + 1;
            } else {
                over = Integer.parseInt(currentBall.getBall());
                Logger.d("currentBall done operation = " + over);
                Logger.v("currentBall= " + currentBall.getBall());
                ball = 7;
                Logger.v("ball= " + ball);
            }
        } else {//no ball recorded yet
            over = 1;
            ball = 7;
        }
        Logger.d("done operation BallAndOverFromUndoE = " + over);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnUndo:
                syncLag = 0;
                // A tap within 1000 ms of mLastClickTime only shows a toast. syncLag has already
                // been reset by then, but the over-end flags and buttons stay as they were.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    Utils.showToast(this, getString(R.string.wrong_click), 3, false);
                    return;
                }
                // These flags and buttons are cleared before the undo runs, so the undo starts
                // without a pending forced over end or extra ball.
                isContinueOver = false;
                addForceOverEndVisibility(false);
                addAnotherBallVisibility(false);

                insertMatchAuditLog("btn_undo");
                btnUndoClick(v);
                break;
            case R.id.btnOne:
            case R.id.btnTwo:
            case R.id.btnThree:
            case R.id.btnFour:
            case R.id.layFour:
            case R.id.btnFiveOrSeven:
            case R.id.laySix:
            case R.id.btnBYE:
            case R.id.btnLB:
            case R.id.btnNoBall:
            case R.id.btnWide:
            case R.id.btnOut:
            case R.id.btnZero:
            case R.id.btnSix:
            // The end over/inning buttons are hidden and then go through the same path as the run
            // buttons.
            case R.id.btnEndOverInning:
            case R.id.btnEndOverInning1:
                btnEndOverInning.setVisibility(View.GONE);
                btnEndOverInning1.setVisibility(View.GONE);
                btnRunClick(v);
                break;

            case R.id.layPlayerA:
            case R.id.layPlayerB:
                // Order matters. A missing batsman is asked for first, then a missing bowler, and
                // only with both set does a tap change strike.
                if (isSelectBatsman()) {
                    selectBatsman(v);
                } else if (bowler == null) {
                    selectBowler();
                } else {
                    onStrikeChangeClick(v);
                }
                break;

            case R.id.ivLowBattery:
                showBatteryDialog();
                break;

            case R.id.btnQuickAction:
            case R.id.lnr_botom:
                // scoringMenuOptions must already be loaded, or this line throws
                // NullPointerException.
                BottomScoringMenuBottomSheetFragmentKt menuOptionFragment = BottomScoringMenuBottomSheetFragmentKt.Companion.newInstance(match, BluetoothService.isConnected, scoringMenuOptions.getBottomMenu());
                menuOptionFragment.show(getSupportFragmentManager(), "");
                break;

            case R.id.tvRunStatics:
                matchScoreCardScreen();
                break;
            case R.id.lnrShowHelpVideos:
                if (lnrHelpVideos.getVisibility() == View.GONE) {
                    Utils.expand(lnrHelpVideos);
                    tvShowHideVideos.setText(getString(R.string.label_hide));
                } else {
                    Utils.collapse(lnrHelpVideos);
                    tvShowHideVideos.setText(getString(R.string.label_show));
                }
                break;
            case R.id.btnLiveStream:
                if (!Utils.isEmptyString(notifyEvent)) {
                    if (notifyEvent.equalsIgnoreCase("streamInactive")) {
                        showStreamingInactive();
                    } else if (notifyEvent.equalsIgnoreCase("badHealth")) {
                        showStreamingBadHealth();
                    }
                }
                break;

            case R.id.tvStrikerRunAndBall:
                Logger.d("text " + tvStrikerRunAndBall.getText());
                // The label's text is the state here. Replacing is offered only while it reads the
                // "replace" string, and never in pair cricket.
                if (!Utils.isPairCricket(match) && tvStrikerRunAndBall.getText().toString().equalsIgnoreCase(getString(R.string.replace))) {
                    replaceBatter(batsmanA);
                }
                break;

            case R.id.tvNonStrikerRunAndBall:
                Logger.d("text " + tvNonStrikerRunAndBall.getText());
                if (!Utils.isPairCricket(match) && tvNonStrikerRunAndBall.getText().toString().equalsIgnoreCase(getString(R.string.replace))) {
                    replaceBatter(batsmanB);
                }
                break;

            case R.id.tvBowlerName:
                displayBowlingSideSelection();
                break;

            // bowlingSide codes depend on the bowler's hand. Round the wicket is 3 for a
            // right-hand bowler and 1 otherwise. Over the wicket is 1 for a right-hand bowler and
            // 3 otherwise. Between the wickets is always 2.
            case R.id.rbRoundWicket:
                if (bowler != null && isRightHandBowler()) {
                    bowlingSide = 3;
                    rgBowlingSide.setVisibility(View.GONE);
                    tvBowlerName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.wicket_type_round_the_wicket, 0);
                } else if (bowler != null && !isRightHandBowler()) {
                    bowlingSide = 1;
                    rgBowlingSide.setVisibility(View.GONE);
                    tvBowlerName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.wicket_type_round_the_wicket, 0);
                }

                // With no bowler, nothing changes: the radio group stays visible and no commentary
                // row is written.
                if (bowler != null) {
                    // Before any ball exists, the commentary row is tied to match stat id 0.
                    NorviRex.getApp().getDatabase().insertCommentaryData(match.getPkMatchId(), bowler.getBowlingInfo().getFkTeamId(), bowler.getPkPlayerId(),
                            (currentBall != null ? currentBall.getPkMatchStatId() : 0L), match.getCurrentInning(), BallByBallExtendedCommentary.Type.BOWLING_SIDE, bowlingSide, match.getMatchType());
                    // The new side is synced right after it is stored locally.
                    syncDataStart(false, isMatchEnd, false);
                }
                break;
            case R.id.rbBetweenWicket:
                if (bowler != null) {
                    bowlingSide = 2;
                    rgBowlingSide.setVisibility(View.GONE);
                    tvBowlerName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.wicket_type_between_the_wicket, 0);
                    NorviRex.getApp().getDatabase().insertCommentaryData(match.getPkMatchId(), bowler.getBowlingInfo().getFkTeamId(), bowler.getPkPlayerId(),
                            (currentBall != null ? currentBall.getPkMatchStatId() : 0L), match.getCurrentInning(), BallByBallExtendedCommentary.Type.BOWLING_SIDE, bowlingSide, match.getMatchType());
                    syncDataStart(false, isMatchEnd, false);
                }
                break;

            case R.id.rbOverWicket:
                if (bowler != null && isRightHandBowler()) {
                    bowlingSide = 1;
                    rgBowlingSide.setVisibility(View.GONE);
                    tvBowlerName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.wicket_type_over_the_wicket, 0);
                } else if (bowler != null && !isRightHandBowler()) {
                    bowlingSide = 3;
                    rgBowlingSide.setVisibility(View.GONE);
                    tvBowlerName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.wicket_type_over_the_wicket, 0);
                }

                if (bowler != null) {
                    NorviRex.getApp().getDatabase().insertCommentaryData(match.getPkMatchId(), bowler.getBowlingInfo().getFkTeamId(), bowler.getPkPlayerId(),
                            (currentBall != null ? currentBall.getPkMatchStatId() : 0L), match.getCurrentInning(), BallByBallExtendedCommentary.Type.BOWLING_SIDE, bowlingSide, match.getMatchType());
                    syncDataStart(false, isMatchEnd, false);
                }
                break;
        }
    }



    /**
     * This method force end over and update score summary
     */
    public final void forceEndOver() {
        setUpdatedValue();
        scoringRuleData.battingTeamMatchDetail.updateOversForceEnd();
        // When the database is null, the in-memory overs still change but nothing is persisted.
        if (NorviRex.getApp().database != null) {
            NorviRex.getApp().database.updateMatchInfo(scoringRuleData.battingTeamMatchDetail.getPkMatchDetId(), scoringRuleData.battingTeamMatchDetail.getContentValueOverUpdate());
        }

        if (scoringRuleData.bowler.getBowlingInfo().getOvers().contains(".")) {
            // split takes a regex, so the dot must be escaped; an overs value like "3.5" gives 5
            // here, and any other ball count leaves the bowler's overs unchanged.
            int ballAfterDecimal = Integer.parseInt(scoringRuleData.bowler.getBowlingInfo().getOvers().split("\\.")[1]);
            // bowler is on the fifth ball of the over: round the bowler's overs up
            if (ballAfterDecimal == 5) {
                scoringRuleData.bowler.getBowlingInfo().updateOvers();
                if (NorviRex.getApp().database != null) {
                    NorviRex.getApp().database.updateBowlInfo(scoringRuleData.bowler.getBowlingInfo().getPkPlayerBowlId(), scoringRuleData.bowler.getBowlingInfo().getContentValueOverUpdate());
                }
            }
        }

        // The over summary is written only when the batting overs are now a whole number, such as
        // "4" rather than "4.3".
        if (!scoringRuleData.battingTeamMatchDetail.getOversPlayed().contains(".")) {
            Logger.d("OVER SUMMARY ENTRY " + scoringRuleData.battingTeamMatchDetail.getOversPlayed());
            EndOverSummary endOverSummary = null;
            if (NorviRex.getApp().database != null) {
                endOverSummary = NorviRex.getApp().database.getOverSummary(scoringRuleData.battingTeamMatchDetail.getFkMatchId(), scoringRuleData.battingTeamMatchDetail.getFkTeamId(), scoringRuleData.bowler.getPkPlayerId(), scoringRuleData.currentBall.getCurrentOver(), scoringRuleData.battingTeamMatchDetail.getInning());

                Player oldBowler = NorviRex.getApp().database.getPreviousBowler(scoringRuleData.battingTeamMatchDetail, scoringRuleData.bowlingTeamMatchDetail);

                NorviRex.getApp().database.insertOverSummary(scoringRuleData, endOverSummary, oldBowler);
            }
        }

        // Runs after every scoringRuleData write and before the static fields are put into the
        // bundle below, so keep this order.
        getUpdatedValue();
        // Reset before the inning check, so the ball count restarts even when the inning ends
        // here.
        ball = 1;
        isForceEndOver = true;
        // A completed inning skips the over-complete dialog and its flags entirely.
        if (isInningComplete()) {
            isSelectNoForSuperOver = false;
            checkForInningComplete();
            return;
        }

        overCompleteCheck = true;
        isOverComplete = true;
        OverCompleteFragment overCompleteFragment = OverCompleteFragment.newInstance();
        // Not cancelable, so the next over cannot be skipped by back press or an outside touch.
        overCompleteFragment.setCancelable(false);
        overCompleteFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        Bundle bundle = new Bundle();
        bundle.putParcelable("bat_match_detail", battingTeamMatchDetail);
        bundle.putParcelable("bowl_match_detail", bowlingTeamMatchDetail);
        bundle.putParcelable("select_bowler", bowler);
        bundle.putParcelable("striker", batsmanA);
        bundle.putParcelable("non_striker", batsmanB);
        bundle.putParcelable("extra_ball_statistics", currentBall);
        bundle.putParcelable("match", match);
        // The dialog receives the target text exactly as shown on screen.
        bundle.putString("extra_match_summary", tvTarget.getText().toString());
        bundle.putBoolean("is_over_complete", true);
        overCompleteFragment.setArguments(bundle);
        overCompleteFragment.show(getSupportFragmentManager(), "Dialog Fragment");

    }

    public final void openPlayerSelectionDialog(String title, String filterType) {
        // Returns silently until both team details are loaded.
        if (bowlingTeamMatchDetail == null || battingTeamMatchDetail == null)
            return;
        DroppedCatchPlayerSelectionDialogFragmentKt playerSelectionDialogFragment = DroppedCatchPlayerSelectionDialogFragmentKt.Companion.newInstance();
        Bundle args = new Bundle();
        args.putString("dialog_title", title);
        args.putString("filterType", filterType);
        // The bowling side's team id is used, so the choice is among the fielding players.
        args.putInt("teamId", bowlingTeamMatchDetail.getFkTeamId());
        args.putInt("match_id", match.getPkMatchId());
        args.putParcelable("bat_match_detail", battingTeamMatchDetail);
        playerSelectionDialogFragment.setArguments(args);
        playerSelectionDialogFragment.setCancelable(true);
        playerSelectionDialogFragment.show(getSupportFragmentManager(), "fragment_alert");
    }

    public final void openChangeScorerDialog(String title, String fromScourceStr) {
        // The audit entry is logged before the dialog opens, whether or not a scorer is changed.
        insertMatchAuditLog("menu_change_scorer");

        ChangeScorerDialogFragmentKt changeScorerDialogFragmentKt = ChangeScorerDialogFragmentKt.Companion.newInstance();
        Bundle args = new Bundle();
        args.putString("dialog_title", title);
        args.putParcelable("match", match);
        args.putString("extra_from_scource", fromScourceStr);

        changeScorerDialogFragmentKt.setArguments(args);
        changeScorerDialogFragmentKt.setCancelable(true);
        changeScorerDialogFragmentKt.show(getSupportFragmentManager(), "fragment_alert");
    }

    @Override
    public void onPlayerSelect(String action, Player pPlayer, Integer runs) {
        // Super-over matches write to the super-over ball table; all others write to the regular
        // ball statistics.
        if (match.getIsSuperOver() == 1) { // IF SUPEROVER WILL UPDATE SUPER OVER BALL
            // A null action, player or super-over ball makes this a no-op.
            if (action != null && currentBallSuperOver != null && pPlayer != null)
                switch (action) {
                    case "dropped_catch":
                        // A dropped catch always records the fielder and is always saved, even
                        // with no runs; runs are attached only when greater than zero.
                        currentBallSuperOver.setFkDropPlayerId(pPlayer.getPkPlayerId());

                        if (runs != null && runs > 0) {
                            currentBallSuperOver.setFkRMPlayerId(pPlayer.getPkPlayerId());
                            currentBallSuperOver.setMissedRuns(runs);
                            scoringRuleData.currentBallSuperOver = currentBallSuperOver;
                        }

                        NorviRex.getApp().database.updateBallStatisticsSuperOver(currentBallSuperOver.getPkMatchSuperOverBBID(), currentBallSuperOver.getContentValues());
                        break;
                    case "runs_saved":
                        // Runs saved and runs missed are stored only when runs is above zero; null
                        // or zero changes nothing.
                        if (runs != null && runs > 0) {
                            currentBallSuperOver.setFkRSPlayerId(pPlayer.getPkPlayerId());
                            currentBallSuperOver.setSavedRuns(runs);
                            scoringRuleData.currentBallSuperOver = currentBallSuperOver;

                            NorviRex.getApp().database.updateBallStatisticsSuperOver(currentBallSuperOver.getPkMatchSuperOverBBID(), currentBallSuperOver.getContentValues());
                        }
                        break;
                    case "runs_missed":
                        if (runs != null && runs > 0) {
                            currentBallSuperOver.setFkRMPlayerId(pPlayer.getPkPlayerId());
                            currentBallSuperOver.setMissedRuns(runs);
                            scoringRuleData.currentBallSuperOver = currentBallSuperOver;

                            NorviRex.getApp().database.updateBallStatisticsSuperOver(currentBallSuperOver.getPkMatchSuperOverBBID(), currentBallSuperOver.getContentValues());
                        }
                        break;
                }
        } else {
            // A null action, player or current ball makes this a no-op.
            if (action != null && currentBall != null && pPlayer != null)
                switch (action) {
                    case "dropped_catch":
                        currentBall.setFkDropPlayerId(pPlayer.getPkPlayerId());

                        if (runs != null && runs > 0) {
                            currentBall.setFkRMPlayerId(pPlayer.getPkPlayerId());
                            currentBall.setMissedRuns(runs);
                            currentBall.setSyncStatus(1);
                            scoringRuleData.currentBall = currentBall;
                        }

                        NorviRex.getApp().database.updateBallStatistics(currentBall.getPkMatchStatId(), currentBall.getContentValues());
                        break;
                    case "runs_saved":
                        if (runs != null && runs > 0) {
                            currentBall.setFkRSPlayerId(pPlayer.getPkPlayerId());
                            currentBall.setSavedRuns(runs);
                            currentBall.setSyncStatus(1);
                            scoringRuleData.currentBall = currentBall;

                            NorviRex.getApp().database.updateBallStatistics(currentBall.getPkMatchStatId(), currentBall.getContentValues());
                        }
                        break;
                    case "runs_missed":
                        if (runs != null && runs > 0) {
                            currentBall.setFkRMPlayerId(pPlayer.getPkPlayerId());
                            currentBall.setMissedRuns(runs);
                            currentBall.setSyncStatus(1);
                            scoringRuleData.currentBall = currentBall;

                            NorviRex.getApp().database.updateBallStatistics(currentBall.getPkMatchStatId(), currentBall.getContentValues());
                        }
                        break;
                }
        }
    }

    /**
     * Ends the match by an innings in the third inning, otherwise declares the current inning and syncs it
     */
    public void onDeclareResult(boolean isOkClick, int valueDeclare) {
        // Cancel leaves the inning untouched.
        if (isOkClick) {
            setBattingTimeOfBatsman();
            // In the third inning with the batting side still trailing, a declaration ends the
            // match by an innings instead of starting a new one.
            if (match.getCurrentInning() == 3 && battingTeamMatchDetail.getTrailBy() > 0) {
                int firstInning = NorviRex.getApp().database.getTotalRun(bowlingTeamMatchDetail.getFkTeamId(), match.getPkMatchId());
                int secondInning = NorviRex.getApp().database.getTotalRun(battingTeamMatchDetail.getFkTeamId(), match.getPkMatchId());
                // Bowling side total minus batting side total, e.g. 320 - 250 = 70 gives "an
                // innings and 70 runs"; a margin of 1 gives "run".
                int wonMargin = firstInning - secondInning;
                String strWinBy;
                String strOption;
                // Equal totals record a draw with no winning team detail id.
                if (wonMargin == 0) {
                    winTeamMatchDetailId = 0;
                    strWinBy = "Drawn";
                    strOption = "Drawn";
                } else {
                    winTeamMatchDetailId = bowlingTeamMatchDetail.getPkMatchDetId();
                    strWinBy = "an innings and " + wonMargin + (wonMargin > 1 ? " runs" : " run");
                    strOption = "Resulted";
                }
                openEndMatchDialog(strWinBy, strOption);
            } else {
                // Any other declaration closes this inning and saves the declare value before
                // syncing.
                battingTeamMatchDetail.setInningEndTime(Utils.getCurrentDateTime());
                battingTeamMatchDetail.setIsDeclare(valueDeclare);
                NorviRex.getApp().database.updateMatchInfo(battingTeamMatchDetail.getPkMatchDetId(), battingTeamMatchDetail.getContentValues());

                if (Utils.isNetworkAvailable(this)) {
                    dailog = Utils.showProgress(this, true);
                    Logger.d("battingTeamMatchDetail.getFkMatchId() " + battingTeamMatchDetail.getFkMatchId() + "  battingTeamMatchDetail.getFkTeamId() " + battingTeamMatchDetail.getFkTeamId());
                    // Set before the sync so it is treated as a declared inning, not a match end,
                    // and the screen stays open.
                    isEndMatch = false;
                    endInningReason = getString(R.string.opt_innings_declared);
                    isFinishScreen = false;
                    syncDataStart(false, isMatchEnd, true);
                } else {
                    Utils.showToast(MatchScoreCardActivity.this, getString(R.string.alert_no_internet_found), 1, false);
                    //check player selection for new innings
                    nextInningPlayerSelection();
                }
            }
        }
    }

    public final void declareInning() {
        FragmentManager fm = getSupportFragmentManager();
        DeclareInningFragment declareInningFragment = DeclareInningFragment.newInstance(this);
        declareInningFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        declareInningFragment.show(fm, "fragment_alert");
    }


// Shows the striker, non-striker, bowler and team total, restores the scoring state when scoring
// resumes, and shares a short text score.

    /**
     * Fills the striker, non-striker, bowler and total views from the static state. A super over
     * reads its total from the database, while a regular innings reads it from
     * battingTeamMatchDetail. A null player leaves that view's previous text in place.
     */
    public void setInitialValues() {
        tvTitle.setText(Utils.getTeamName(match, battingTeamMatchDetail));
        if (match.getIsSuperOver() == 1) {
            if (bowler != null) {
                tvBowlerName.setTextColor(ContextCompat.getColor(this, R.color.white));
                tvBowlerName.setText(bowler.getName());
                if (bowler.getBowlingInfo() != null) {
                    // Shown as overs-maidens-runs-wickets, e.g. "2.3-0-18-1".
                    tvBowlerStat.setText(bowler.getBowlingInfo().getOvers() + "-" + bowler.getBowlingInfo().getMaidens() + "-" + bowler.getBowlingInfo().getRun() + "-" + bowler.getBowlingInfo().getWickets());
                }
            }
            if (batsmanA != null) {
                tvStrikerName.setTextColor(ContextCompat.getColor(this, R.color.white));
                tvStrikerName.setText(batsmanA.getName());
                // Passing 0 removes any arrow left over from the previous batter in this view.
                tvStrikerName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, batsmanA.getIsImpactPlayerIn() == 1 ? R.drawable.ic_in_arrow : 0, 0);
                if (batsmanA.getBattingInfo() != null) {
                    if (batsmanA.getBattingInfo().getRunScored() == 0 && batsmanA.getBattingInfo().getBallFaced() == 0) {
                        // A batter with 0 runs off 0 balls gets the underlined replace text
                        // instead of "0(0)".
                        tvStrikerRunAndBall.setText(Utils.getSpanTextSingleNormalUnderLine(getString(R.string.replace), getString(R.string.replace), Color.parseColor("#14B493"), 1.0f));
                    } else {
                        // Shown as runs(balls), e.g. "23(17)".
                        tvStrikerRunAndBall.setText(batsmanA.getBattingInfo().getRunScored() + "(" + batsmanA.getBattingInfo().getBallFaced() + ")");
                    }
                }
            }
            if (batsmanB != null) {
                tvNonStrikerName.setTextColor(ContextCompat.getColor(this, R.color.white));
                tvNonStrikerName.setText(batsmanB.getName());
                tvNonStrikerName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, batsmanB.getIsImpactPlayerIn() == 1 ? R.drawable.ic_in_arrow : 0, 0);
                if (batsmanB.getBattingInfo() != null) {
                    if (batsmanB.getBattingInfo().getRunScored() == 0 && batsmanB.getBattingInfo().getBallFaced() == 0) {
                        tvNonStrikerRunAndBall.setText(Utils.getSpanTextSingleNormalUnderLine(getString(R.string.replace), getString(R.string.replace), Color.parseColor("#14B493"), 1.0f));
                    } else {
                        tvNonStrikerRunAndBall.setText(batsmanB.getBattingInfo().getRunScored() + "(" + batsmanB.getBattingInfo().getBallFaced() + ")");
                    }
                }
            }

            // Before the first super over ball there is nothing to total, so the view shows "0/0".
            if (MatchScoreCardActivity.currentBallSuperOver != null) {
                tvRunStatics.setText((NorviRex.getApp().getDatabase().getSuperOverRuns(MatchScoreCardActivity.currentBallSuperOver) + "/" +
                        NorviRex.getApp().getDatabase().getSuperOverWickets(MatchScoreCardActivity.currentBallSuperOver)));
            } else {
                tvRunStatics.setText("0/0");
            }
        } else {
            if (bowler != null) {
                tvBowlerName.setTextColor(ContextCompat.getColor(this, R.color.white));
                tvBowlerName.setText(bowler.getName());
                // In a 100-ball match the stat is balls-runs-wickets, e.g. "12-15-1", with no
                // maidens column.
                if (Utils.is100BallsMatch(match)) {
                    tvBowlerStat.setText(bowler.getBowlingInfo().getBalls() + "-" + bowler.getBowlingInfo().getRun() + "-" + bowler.getBowlingInfo().getWickets());
                } else {
                    tvBowlerStat.setText(bowler.getBowlingInfo().getOvers() + "-" + bowler.getBowlingInfo().getMaidens() + "-" + bowler.getBowlingInfo().getRun() + "-" + bowler.getBowlingInfo().getWickets());
                }
            }
            if (batsmanA != null) {
                tvStrikerName.setText(batsmanA.getName());
                tvStrikerName.setTextColor(ContextCompat.getColor(this, R.color.white));
                tvStrikerName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, batsmanA.getIsImpactPlayerIn() == 1 ? R.drawable.ic_in_arrow : 0, 0);
                if (Utils.isPairCricket(match)) {
                    // In pair cricket the figures come from getTotalPairScore for this match,
                    // team, inning, player and pair, not from the player's own battingInfo.
                    PlayerBattingInfo playerBattingInfo = NorviRex.getApp().database.getTotalPairScore(match.getPkMatchId(), battingTeamMatchDetail.getFkTeamId(), battingTeamMatchDetail.getInning(), batsmanA.getPkPlayerId(), batsmanA.getBattingInfo().getPair());
                    tvStrikerRunAndBall.setText(playerBattingInfo.getRunScored() + "(" + playerBattingInfo.getBallFaced() + ")");
                } else if (batsmanA.getBattingInfo().getRunScored() == 0 && batsmanA.getBattingInfo().getBallFaced() == 0) {
                    tvStrikerRunAndBall.setText(Utils.getSpanTextSingleNormalUnderLine(getString(R.string.replace), getString(R.string.replace), Color.parseColor("#14B493"), 1.0f));
                } else {
                    tvStrikerRunAndBall.setText(new StringBuilder().append(batsmanA.getBattingInfo().getRunScored()).append("(").append(batsmanA.getBattingInfo().getBallFaced()).append(")").toString());
                }
            }
            if (batsmanB != null) {
                tvNonStrikerName.setText(batsmanB.getName());
                tvNonStrikerName.setTextColor(ContextCompat.getColor(this, R.color.white));

                tvNonStrikerName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, batsmanB.getIsImpactPlayerIn() == 1 ? R.drawable.ic_in_arrow : 0, 0);

                if (Utils.isPairCricket(match)) {
                    PlayerBattingInfo playerBattingInfo = NorviRex.getApp().database.getTotalPairScore(match.getPkMatchId(), battingTeamMatchDetail.getFkTeamId(), battingTeamMatchDetail.getInning(), batsmanB.getPkPlayerId(), batsmanB.getBattingInfo().getPair());
                    tvNonStrikerRunAndBall.setText(playerBattingInfo.getRunScored() + "(" + playerBattingInfo.getBallFaced() + ")");
                } else if (batsmanB.getBattingInfo().getRunScored() == 0 && batsmanB.getBattingInfo().getBallFaced() == 0) {
                    tvNonStrikerRunAndBall.setText(Utils.getSpanTextSingleNormalUnderLine(getString(R.string.replace), getString(R.string.replace), Color.parseColor("#14B493"), 1.0f));
                } else {
                    tvNonStrikerRunAndBall.setText(new StringBuilder().append(batsmanB.getBattingInfo().getRunScored()).append("(").append(batsmanB.getBattingInfo().getBallFaced()).append(")").toString());
                }
            }

            // Under the last batter rule only the remaining real batter is shown, as striker
            if (isLastBatterRuleApply() && batsmanA != null && (batsmanB != null && (batsmanB.getPkPlayerId() == 1 || batsmanA.getPkPlayerId() == 1))) {
                Player lastBatter;
                // This block runs after the normal fill and overwrites it. Whichever batsman has
                // player id 1 is dropped and the other is shown as striker, using that batter's
                // own battingInfo even in pair cricket.
                if (batsmanA.getPkPlayerId() == 1) {
                    lastBatter = batsmanB;
                } else {
                    lastBatter = batsmanA;
                }
                tvStrikerName.setText(lastBatter.getName());
                tvStrikerName.setTextColor(ContextCompat.getColor(this, R.color.white));
                tvStrikerName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, lastBatter.getIsImpactPlayerIn() == 1 ? R.drawable.ic_in_arrow : 0, 0);
                tvStrikerRunAndBall.setText(lastBatter.getBattingInfo().getRunScored() + "(" + lastBatter.getBattingInfo().getBallFaced() + ")");


                // The non-striker views are blanked so the dropped batsman does not appear.
                tvNonStrikerName.setText("");
                tvNonStrikerRunAndBall.setText("");
            }

            tvRunStatics.setText(battingTeamMatchDetail.getTotalRun() + "/" + battingTeamMatchDetail.getTotalWicket());
        }
        setOverStatistics();
        setCurrentMatchSummary();
        strikerIndication();
    }

    public void shareScore() {
        // The API is only called when a network is available; otherwise a long toast is shown and
        // nothing is shared.
        if (Utils.isNetworkAvailable(MatchScoreCardActivity.this)) {
            getMiniScorecardApi();
        } else {
            Utils.showToast(MatchScoreCardActivity.this, getString(R.string.alert_no_internet_found), Toast.LENGTH_LONG, true);
        }
    }

    public final void getMiniScorecardApi() {
        // Errors are only logged, and a null data object ends the call without any message to the
        // user.
        ApiCallManager.enqueue("get_mini_score", NorviRex.apiClient.getMiniScorecard(Utils.udid(MatchScoreCardActivity.this), NorviRex.getApp().getAccessToken(), match.getPkMatchId() + ""), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponses) {

                if (errorResponse != null) {
                    Logger.d("err " + errorResponse);
                } else {
                    JsonObject jsonObject = (JsonObject) baseResponses.getData();
                    if (jsonObject == null) {
                        return;
                    }
                    Logger.d("jsonObject " + jsonObject.toString());
                    try {
                        // The Gson object is round-tripped through its string form to read it with
                        // org.json.
                        JSONObject jObjResponse = new JSONObject(jsonObject.toString());

                        // When the key is absent, optString returns an empty string instead of
                        // throwing, so the prompt still opens.
                        String shareMessage = jObjResponse.optString("share_message");
                        shareLiveScore(shareMessage);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

        });
    }

    /**
     * shareText is captured by the click listener. Only a click on btnAction opens the share
     * sheet.
     */
    public final void shareLiveScore(final String shareText) {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.btnAction) {
                    ShareBottomSheetFragment shareBottomSheetFragment = ShareBottomSheetFragment.newInstance(null);
                    Bundle bundle = new Bundle();
                    bundle.putString("extra_share_type", "text/plain");
                    bundle.putString("dialog_title", "Share via");
                    bundle.putString("extra_share_text", shareText);
                    bundle.putBoolean("extra_is_share", true);
                    bundle.putString("extra_share_content_type", "Score share");
                    bundle.putString("extra_share_content_name", getString(R.string.tab_title_scorecard));
                    shareBottomSheetFragment.setArguments(bundle);
                    shareBottomSheetFragment.show(getSupportFragmentManager(), shareBottomSheetFragment.getTag());
                }
            }

        };
        Utils.showAlertNew(MatchScoreCardActivity.this, getString(R.string.alert_title_share_score), shareText, "", true, 4, getString(R.string.share), "", onClickListener, false);
    }

    /**
     * Restores the current ball, over list and pending player selection when scoring is resumed
     */
    public final void setResumeScore() {
        // Requires the launching intent to carry extras. A missing resume_ball defaults to an
        // empty string.
        resumeBall = getIntent().getExtras().getString("resume_ball", "");
        if (match.getIsSuperOver() == 1) {
            currentBallSuperOver = NorviRex.getApp().database.getCurrentBallOfSuperOver(match.getPkMatchId());
            scoringRuleData.currentBallSuperOver = currentBallSuperOver;
            if (currentBallSuperOver != null) {
                setBallAndOver();
                Logger.d("RESUME " + currentBallSuperOver.getBall());
                if (currentBallSuperOver.getBall().contains(".")) {
                    // split takes a regex, so the dot is escaped; an unescaped "." would match
                    // every character.
                    String[] ballParts = currentBallSuperOver.getBall().split("\\.");
                    // The over list is reloaded only while the ball part is at most 5, e.g. "1.3".
                    // The part must be digits, or parseInt throws.
                    if (ballParts.length > 1 && Integer.parseInt(ballParts[1]) <= 5) {
                        setBallList();
                    }
                }
                // An empty list with a whole-number ball whose isCountBall is 0 is also reloaded.
                if (currentOverBalls != null && currentOverBalls.size() == 0 && !currentBallSuperOver.getBall().contains(".") && currentBallSuperOver.isCountBall() == 0) {
                    setBallList();
                }
            }
            Logger.d("reCode " + reCode);
            // When reCode is 22 no selection prompt is opened. In a regular innings
            // setMatchResumeInning is skipped as well.
            if (reCode != 22) {
                // At most one prompt opens, batsman before bowler.
                if (isSelectBatsman()) {
                    selectBatsman(null);
                } else if (bowler == null) {
                    selectBowler();
                }
            }
            setInitialValues();
        } else {
            // The current ball is looked up by match, batting team, overs played and current
            // inning.
            currentBall = NorviRex.getApp().database.getCurrentOver(match.getPkMatchId(), battingTeamMatchDetail.getFkTeamId(), battingTeamMatchDetail.getOversPlayed(), match.getCurrentInning());
            scoringRuleData.currentBall = currentBall;
            partnership = NorviRex.getApp().database.getLastPartnership(match.getPkMatchId(), battingTeamMatchDetail.getFkTeamId());
            scoringRuleData.partnership = partnership;
            if (currentBall != null) {
                setBallAndOver();
                Logger.d("RESUME " + currentBall.getBall());
                if (Utils.is100BallsMatch(match)) {
                    // Balls count in groups of five, e.g. 7 balls gives 7 % 5 = 2, so the group in
                    // progress is reloaded.
                    if (currentBall.getBalls() % 5 != 0 && currentBall.getBalls() % 5 != 0 && battingTeamMatchDetail.getBallsPlayed() % 5 != 0) {
                        setBallList();
                    }
                    // At a multiple of five, e.g. 10, the group is reloaded only when the last
                    // ball has isCountBall 0.
                    if (currentBall.getBalls() % 5 == 0 && currentBall.getIsCountBall() == 0) {
                        setBallList();
                    }
                } else {
                    if (currentBall.getBall().contains(".") || currentBall.getBall().equalsIgnoreCase(battingTeamMatchDetail.getOversPlayed())) {
                        String[] ballParts = currentBall.getBall().split("\\.");
                        String[] overParts = battingTeamMatchDetail.getOversPlayed().split("\\.");
                        // Example: ball "3.4" with oversPlayed "3.4" gives an over part of 4 > 0,
                        // so the list reloads. With "4.0" it reloads only when isCountBall is 0,
                        // and with "4" (no dot) it always reloads.
                        if (ballParts.length > 1 && Integer.parseInt(ballParts[1]) <= 5) {
                            if (overParts.length > 1) {
                                if (Integer.parseInt(overParts[1]) > 0) {
                                    setBallList();
                                } else if (Integer.parseInt(overParts[1]) == 0 && currentBall.getIsCountBall() == 0) {
                                    setBallList();
                                }
                            } else {
                                setBallList();
                            }
                        }
                    }
                    if (currentOverBalls != null && currentOverBalls.size() == 0 && !currentBall.getBall().contains(".") && currentBall.getIsCountBall() == 0) {
                        setBallList();
                    } else if (currentOverBalls != null && currentOverBalls.size() == 0 && currentBall.getBall().equalsIgnoreCase("0.1") && currentBall.getIsCountBall() == 0) {
                        setBallList();
                    }
                }
            }
            Logger.d("reCode " + reCode);
            if (reCode != 22) {
                // Pair cricket asks for the bowler before the batsman. Other regular innings ask
                // for the batsman first.
                if (Utils.isPairCricket(match)) {
                    if (bowler == null) {
                        selectBowler();
                    } else if (isSelectBatsman()) {
                        selectBatsman(null);
                    }
                } else if (isSelectBatsman()) {
                    selectBatsman(null);
                } else if (bowler == null) {
                    selectBowler();
                }
                setMatchResumeInning(false);
            }
        }
    }

    /**
     * Tells whether undo may still go back, i.e. the current ball is not the one scoring was resumed from
     */
    public final boolean hasMoreUndoOperations() {
        // Returns false once the current ball is the one scoring resumed from, or when the batting
        // team is the playing team with no current ball yet. resumeOver must be non-null by the
        // time it is compared.
        String currentOver = "";

        if (match.getIsSuperOver() == 1) {
            if (MatchScoreCardActivity.currentBallSuperOver != null) {
                currentOver = MatchScoreCardActivity.currentBallSuperOver.getBall();
                // An empty resumeBall skips this id comparison.
                if (resumeBall.length() > 0 && resumeBall.equalsIgnoreCase(MatchScoreCardActivity.currentBallSuperOver.getPkMatchSuperOverBBID() + ""))
                    return false;
                if (!MatchScoreCardActivity.currentBallSuperOver.getBall().contains(".")) {
                    // A whole-number ball such as "4" becomes "4.0" so it can be compared with
                    // resumeOver in the same form.
                    currentOver = MatchScoreCardActivity.currentBallSuperOver.getBall() + ".0";
                }
            }
            if (battingTeam != null && (battingTeam.getPk_teamID() == playingTeamId) && (MatchScoreCardActivity.currentBallSuperOver == null)) {
                return false;
            } else if (!((battingTeam != null) && (battingTeam.getPk_teamID() == playingTeamId) && (resumeOver.equalsIgnoreCase(currentOver)))) {
                return true;
            }
        } else {
            if (MatchScoreCardActivity.currentBall != null) {
                currentOver = MatchScoreCardActivity.currentBall.getBall();
                if (resumeBall.length() > 0 && resumeBall.equalsIgnoreCase(MatchScoreCardActivity.currentBall.getPkMatchStatId() + ""))
                    return false;
                if (!MatchScoreCardActivity.currentBall.getBall().contains(".")) {
                    currentOver = MatchScoreCardActivity.currentBall.getBall() + ".0";
                }
            }
            if (battingTeam != null && (battingTeam.getPk_teamID() == playingTeamId) && (MatchScoreCardActivity.currentBall == null)) {
                return false;
            } else if (!((battingTeam != null) && (battingTeam.getPk_teamID() == playingTeamId) && (resumeOver.equalsIgnoreCase(currentOver)))) {
                return true;
            }
        }

        return false;
    }



    public void btnUndoClick(View view) {
        // Pending player selection is handled before any undo. A missing batsman is asked for
        // first, then a missing bowler.
        if (isSelectBatsman()) {
            selectBatsman(null);
            return;
        }
        if (bowler == null) {
            selectBowler();
            return;
        }
        if (bowler == null && batsmanA == null && batsmanB == null) {
            if (dailog != null) {
                Utils.hideProgress(dailog);
            }
            updateToEndPartnership(scoringRuleData.partnership);
            syncDataStart(false, isMatchEnd, false);
            Intent i = new Intent(this, StartInningsActivity.class);
            i.putExtra("match", match);
            i.putExtra("bat_match_detail", battingTeamMatchDetail);
            i.putExtra("bowl_match_detail", bowlingTeamMatchDetail);
            i.putExtra("team_A", battingTeam);
            i.putExtra("team_B", bowlingTeam);
            i.putExtra("FromStartMatch", true);
            i.putExtra("extra_change_inning", true);
            i.putExtra("match_sync_ball", syncBall);
            i.putExtra("extra_auto_ball_video_time", autoBallVideoTime);
            i.putExtra("extra_five_seven_ball", isFiveSevenBall);
            i.putExtra("is_live_match_edit_score", isLiveMatchScoreEdit);
            i.putExtra("extra_is_live_streaming", isLiveStreaming);
            // In the first inning this activity stays open and waits for request code 22, which is
            // kept in reCode. Later innings replace it.
            if (match.getInning() == 1) {
                i.putExtra("extra_change_inning_from_scoring", true);
                startActivityForResult(i, 22);
                reCode = 22;
                return;
            } else {
                startActivity(i);
                finish();
                return;
            }
        }
        Logger.e("resumeOver= " + resumeOver);
        // Undo is refused with the same message at the match's first ball or when nothing is left
        // to undo.
        if (isMatchStartFirtsBall()) {
            Utils.showToast(this, getString(R.string.undo_mesg), 1, false);
        } else if (!hasMoreUndoOperations()) {
            Utils.showToast(this, getString(R.string.undo_mesg), 1, false);
        } else {
            View.OnClickListener listenerImpact = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.btnAction:
                            // Confirming the impact alert sets isUpdateSquad to 1 before undoing.
                            isUpdateSquad = 1;
                            undoCalculation();
                            break;
                    }
                }
            };

            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.btnAction:
                            // undoBall is filled only while empty, so a value already held is
                            // reused. A super-over match takes the ball from currentBallSuperOver,
                            // otherwise from currentBall.
                            if (Utils.isEmptyString(undoBall)) {
                                if (match.getIsSuperOver() == 1) {
                                    undoBall = currentBallSuperOver.getBall();
                                } else {
                                    undoBall = currentBall.getBall();
                                }
                            }
                            boolean isImpactBatsmen = false;
                            // With the impact player rule enabled for this match, an impact-player
                            // note recorded at the current ball blocks a direct undo. The user
                            // must confirm the impact alert first.
                            if (PreferenceUtil.getInstance(MatchScoreCardActivity.this, AppConstants.APP_PREF).
                                    getBoolean("pref_key_enable_impact_player_rule-" + match.getPkMatchId(), false)) {
                                ArrayList<MatchNote> matchNotes = NorviRex.getApp().getDatabase().getMatchNoteForImpactPlayer(match.getPkMatchId(), match.getCurrentInning());
                                // With no notes for the current inning, or no current ball, the
                                // undo runs without the impact alert.
                                if (matchNotes.size() > 0) {
                                    if (currentBall != null) {
                                        for (int j = 0; j < matchNotes.size(); j++) {
                                            if (currentBall.getBall().equalsIgnoreCase(matchNotes.get(j).getBall())) {
                                                isImpactBatsmen = true;
                                                break;
                                            }
                                        }
                                        if (!isImpactBatsmen) {
                                            undoCalculation();
                                        } else {
                                            Utils.showAlertNew(MatchScoreCardActivity.this, getString(R.string.impact_player), getString(R.string.impact_player_changes_remove_undo_message), "", Boolean.TRUE, 3, getString(R.string.btn_ok), "", listenerImpact, false);

                                        }
                                    } else {
                                        undoCalculation();
                                    }
                                } else {
                                    undoCalculation();
                                }
                            } else {
                                undoCalculation();
                            }
                            break;
                    }
                }
            };

            Utils.showAlertNew(this, getString(R.string.undo_title), getString(R.string.alert_msg_confirmed_undo), "", Boolean.TRUE, 3, getString(R.string.yes_i_am_sure), getString(R.string.btn_cancel), listener, false);
        }
    }

    public void onBackPress() {
        // The back press is audited before anything else. Any pending super-over "no" choice is
        // reset.
        insertMatchAuditLog("btn_back_pressed");
        isSelectNoForSuperOver = false;
        // A complete inning goes to the end-match or end-inning prompt. Otherwise back first
        // closes the settings drawer, then opens the match event dialog.
        if (isInningComplete()) {
            if (isMatchEnd()) {
                endMatchDialog();
            } else {
                onBackInningComplete();
            }
        } else {
            if (drawer.isDrawerOpen(Gravity.RIGHT)) {
                drawer.closeDrawers();
            } else {
                openMatchEventDialog(true);
            }
        }
    }

    /**
     * Insert change scorer as match note
     */
    public void leaveScoringAfterChangeScorer(Player newScorer, MatchOfficials newScorerOfficial) {
        // These are static fields, so the new scorer set here is what transferScoringRights later
        // reads.
        this.newScorer = newScorer;
        this.newScorerOfficial = newScorerOfficial;
        //bowling wrong count
        if (bowler != null
                && battingTeamMatchDetail.getTotalRun() != 0 &&
                (!battingTeamMatchDetail.getOversPlayed().equalsIgnoreCase("0") && !battingTeamMatchDetail.getOversPlayed().equalsIgnoreCase("0.0"))) {
            NorviRex.getApp();
            NorviRex.database.deleteWrongBowlerInfo(this.bowler.getBowlingInfo().getFkMatchId(), this.bowler.getBowlingInfo().getFkTeamId(), match.getCurrentInning());
        }
        // Offline, only the new scorer fields are stored and a toast is shown. No note is inserted
        // and no sync starts.
        if (Utils.isNetworkAvailable(this)) {
            // This flag is set before the sync starts. transferScoringRights clears it on an API
            // error or when there is no target.
            isChangeScorer = true;
            dialogSync = Utils.showProgress(this, true);
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("title", getString(R.string.change_scorer));
                if (this.newScorer != null) {
                    jsonObject.put("detail", getString(R.string.change_scorer_note_detail, NorviRex.getApp().getCurrentUser().getName(), this.newScorer.getName(), String.valueOf(battingTeamMatchDetail.getTotalRun()), String.valueOf(battingTeamMatchDetail.getTotalWicket()), battingTeamMatchDetail.getOversPlayed()));
                }
                // When both a player and an official are set, this put replaces the player's
                // detail, so the note names the official.
                if (this.newScorerOfficial != null) {
                    jsonObject.put("detail", getString(R.string.change_scorer_note_detail, NorviRex.getApp().getCurrentUser().getName(), this.newScorerOfficial.getName(), String.valueOf(battingTeamMatchDetail.getTotalRun()), String.valueOf(battingTeamMatchDetail.getTotalWicket()), battingTeamMatchDetail.getOversPlayed()));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            NorviRex.getApp();
            NorviRex.database.insertMatchNoteScorer(match, battingTeamMatchDetail, jsonObject.toString(), 30);
            syncDataStart(true, isMatchEnd, false);

        } else {
            Utils.showToast(this, getString(R.string.alert_no_internet_found), 1, false);
        }
    }

    /**
     * This needs a match and at least one target, either a player or an official. Both ids are
     * sent when both are set. Otherwise the change-scorer flag is cleared.
     */
    public final void transferScoringRights() {
        if (match != null && (newScorer != null || newScorerOfficial != null)) {
            JsonObject periodObject = new JsonObject();
            periodObject.addProperty("match_id", match.getPkMatchId());
            if (newScorer != null) {
                periodObject.addProperty("to_player_id", newScorer.getPkPlayerId());
            }
            if (newScorerOfficial != null) {
                periodObject.addProperty("to_match_official_id", newScorerOfficial.getMatchOfficialId());
            }
            Logger.d("request " + periodObject.toString());
            Dialog dialog = Utils.showProgress(this, true);

            ApiCallManager.enqueue("generateScoringToken", NorviRex.apiClient.generateScoringToken(Utils.udid(this), NorviRex.getApp().getAccessToken(), periodObject), new CallbackAdapter() {
                @Override
                public void onApiResponse(ErrorResponse err, BaseResponse res) {
                    // On error the progress is hidden and the change-scorer flag is cleared, so a
                    // new change can be tried.
                    if (err != null) {
                        Utils.hideProgress(dialog);
                        isChangeScorer = false;
                        Logger.d("generateScoringToken err " + err);
                        Utils.showToast(MatchScoreCardActivity.this, err.getMessage(), 1, false);
                    } else {
                        Utils.hideProgress(dialog);
                        JsonObject jsonObject = (JsonObject) res.getData();
                        Logger.d("generateScoringToken jsonObject " + jsonObject.toString());
                        try {
                            JSONObject jsonData = new JSONObject(jsonObject.toString());
                            Utils.showToast(MatchScoreCardActivity.this, jsonData.optString("message"), 2, false);
                            // On success the result is set and the activity finishes before the
                            // audit entry is written. If the response cannot be parsed, the
                            // activity stays open.
                            setResult(RESULT_OK);
                            finish();
                            insertMatchAuditLog("leave_scoring_sync_success_change_scorer");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
            return;
        }
        isChangeScorer = false;
    }

    public void onBackInningComplete() {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btnAction:
                        // Ending the inning requires a network connection. Offline, only a toast
                        // is shown.
                        if (Utils.isNetworkAvailable(MatchScoreCardActivity.this)) {
                            onInningComplete(true);
                        } else {
                            Utils.showToast(MatchScoreCardActivity.this, getString(R.string.alert_no_internet_found), 1, false);
                        }
                        break;
                }
            }
        };
        NorviRex.getApp();
        int playingSquadCount = NorviRex.database.getPlayingSquadSizeForOut(battingTeamMatchDetail.getFkMatchId(), battingTeamMatchDetail.getFkTeamId(), battingTeamMatchDetail.getInning());
        playingSquadCount = getLatestSquadSize(playingSquadCount);
        String msg;
        // Offers the all-out wording once wickets reach the adjusted squad size minus one. For
        // example, a squad of 11 needs 10 wickets.
        if (battingTeamMatchDetail.getTotalWicket() >= (playingSquadCount - 1)) {
            msg = getString(R.string.want_end_inning_all_out, Utils.getTeamName(match, battingTeamMatchDetail));
        } else {
            msg = getString(R.string.want_end_inning);
        }
        Utils.showAlertNew(this, getString(R.string.leve_scoring_title), msg, "", Boolean.TRUE, 3, getString(R.string.yes_i_am_sure), getString(R.string.btn_cancel), listener, false);
    }

    public void onBackNoInternet() {
        insertMatchAuditLog("leave_scoring_no_internet");
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btnPositive:
                        // Minimising sends the app to the home screen without finishing this
                        // activity.
                        Intent startMain = new Intent(Intent.ACTION_MAIN);
                        startMain.addCategory(Intent.CATEGORY_HOME);
                        startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(startMain);
                        break;
                    case R.id.btnNegative:
                        // The negative button leaves scoring with RESULT_OK.
                        setResult(RESULT_OK);
                        finish();
                        break;
                }
            }
        };
        // Pending data is queued for sync before the prompt is shown, so the queue is stored
        // whichever button is pressed.
        createSyncRequest();
        Utils.ShowAlertCustom(this, getString(R.string.leve_scoring_no_internet_title),
                getString(R.string.leve_scoring_no_internet_msg),
                "",
                "OK, minimise",
                "", "", true, listener, true);
    }

    public final void refreshGridView() {
        mAdapter.addGridButtons(currentOverBalls);
        // A null or empty over only refreshes the adapter, with no scroll and no sync.
        if (currentOverBalls != null && currentOverBalls.size() > 0) {
            lvItems.scrollToPosition(currentOverBalls.size() - 1);

            Logger.d("SYNC BALL " + syncBall);
            // A zero sync interval would make the modulo below throw ArithmeticException, so it is
            // raised to 1, which syncs after every ball. The static field keeps the corrected
            // value.
            if (syncBall == 0) {
                syncBall = 1;
            }
            Logger.d("SYNC COND " + currentOverBalls.size() % syncBall);
            // Syncs when the balls in the current over reach a multiple of syncBall. For example,
            // with syncBall 3 it syncs after the 3rd and 6th entries. Offline, the request is
            // queued and only the board is updated.
            if (currentOverBalls.size() % syncBall == 0) {
                if (Utils.isNetworkAvailable(this)) {
                    Logger.d("SYNC INTERNET " + currentOverBalls.size() % syncBall);
                    progressBarSync.setVisibility(View.VISIBLE);
                    syncDataStart(false, isMatchEnd, false);
                } else {
                    createSyncRequest();
                    updateScoreToBoard();
                }

            }

        }
    }

    public final String getTossDetail() {
        // The result is built as the toss winner's team name, the toss text, then that team's
        // decision, separated by spaces.
        return Utils.getTeamNameTossWon(match) + " " + getString(R.string.toss_detail) + " " + Utils.getTossWonTeamDisision(match);
    }



    /**
     * Rebuilds over and ball from the last stored ball, whose number looks like "over.ball" or
     * just "over". The super over check comes first, then the 100-ball format, then the regular
     * format.
     */
    public final void setBallAndOver() {
        Logger.e("setBallAndOver= " + MatchScoreCardActivity.over);

        if (MatchScoreCardActivity.match.getIsSuperOver() == 1) {
            if (currentBallSuperOver.getBall().contains(".")) {
                MatchScoreCardActivity.over = Integer.parseInt(currentBallSuperOver.getBall().split("\\.")[0]);
                MatchScoreCardActivity.ball = Integer.parseInt(currentBallSuperOver.getBall().split("\\.")[1]);


                // For "1.3" this gives over 2 and ball 3. A ".0" suffix instead gives ball 0 and
                // moves over on by two.
                if (Integer.parseInt(currentBallSuperOver.getBall().split("\\.")[1]) > 0) {

                    if (MatchScoreCardActivity.ball >= 6)
                        MatchScoreCardActivity.ball = 0;

                    MatchScoreCardActivity.over = MatchScoreCardActivity.over + 1;
                } else {
                    MatchScoreCardActivity.ball = 0;
                    MatchScoreCardActivity.over = MatchScoreCardActivity.over + 2;
                }
            } else {
                MatchScoreCardActivity.over = Integer.parseInt(currentBallSuperOver.getBall()) + 1;
                MatchScoreCardActivity.ball = 0;
            }


            Logger.e("RESUME BALL " + ball);
            // Only a counted ball moves ball forward. A ball that isn't counted keeps the parsed
            // position.
            if (currentBallSuperOver.isCountBall() == 1)
                MatchScoreCardActivity.ball++;
            Logger.e("RESUME BALL>> " + ball);
            // A sixth counted ball closes the over, so ball wraps to 0 in the next over.
            if (ball >= 6) {
                MatchScoreCardActivity.ball = 0;
                MatchScoreCardActivity.over = MatchScoreCardActivity.over + 1;

            }


            Logger.e("end setBallAndOver= " + MatchScoreCardActivity.over);

            // The force-over-end control is shown only when ball is 0 or above 5.
            if (MatchScoreCardActivity.ball <= 5 && MatchScoreCardActivity.ball != 0) {
                addForceOverEndVisibility(false);
            } else {
                addForceOverEndVisibility(true);
            }

        } else if (Utils.is100BallsMatch(MatchScoreCardActivity.match)) {
            // When balls played is a multiple of 5, a set has just ended. Ball restarts at 0 and
            // over moves past the whole part, so "3.5" gives over 4 and ball 0.
            if (battingTeamMatchDetail.getBallsPlayed() % 5 != 0) {

                if (currentBall.getBall().contains(".")) {
                    MatchScoreCardActivity.over = Integer.parseInt(currentBall.getBall().split("\\.")[0]);
                    MatchScoreCardActivity.ball = Integer.parseInt(currentBall.getBall().split("\\.")[1]);


                    if (Integer.parseInt(currentBall.getBall().split("\\.")[1]) > 0) {

                        if (MatchScoreCardActivity.ball >= 10)
                            MatchScoreCardActivity.ball = 0;

                        MatchScoreCardActivity.over = MatchScoreCardActivity.over + 1;
                    } else {

                        MatchScoreCardActivity.ball = 0;
                        MatchScoreCardActivity.over = MatchScoreCardActivity.over + 2;
                    }
                } else {
                    MatchScoreCardActivity.over = Integer.parseInt(currentBall.getBall()) + 1;
                    MatchScoreCardActivity.ball = 0;
                }
            } else {
                MatchScoreCardActivity.ball = 0;
                if (currentBall.getBall().contains(".")) {
                    MatchScoreCardActivity.over = Integer.parseInt(currentBall.getBall().split("\\.")[0]) + 1;
                } else {
                    MatchScoreCardActivity.over = Integer.parseInt(currentBall.getBall()) + 1;
                }

            }
            Logger.e("RESUME BALL " + ball);
            if (currentBall.getIsCountBall() == 1)
                MatchScoreCardActivity.ball++;
            Logger.e("RESUME BALL>> " + ball);


            // Only exactly 5 or 10 closes a set here. Any other value is kept.
            if (ball == 5 || ball == 10) {
                MatchScoreCardActivity.ball = 0;
                MatchScoreCardActivity.over = MatchScoreCardActivity.over + 1;

            }

        } else {
            // The case is chosen from the innings total in oversPlayed, while the numbers come
            // from the last ball. Both must describe the same innings.
            if (battingTeamMatchDetail.getOversPlayed().contains(".")) {

                if (currentBall.getBall().contains(".")) {
                    MatchScoreCardActivity.over = Integer.parseInt(currentBall.getBall().split("\\.")[0]);
                    MatchScoreCardActivity.ball = Integer.parseInt(currentBall.getBall().split("\\.")[1]);

                    // With oversPlayed "3.2" and a counted last ball "3.2", this gives over 4, and
                    // ball becomes 3 after the increment below.
                    if (Integer.parseInt(battingTeamMatchDetail.getOversPlayed().split("\\.")[1]) > 0) {

                        if (MatchScoreCardActivity.ball >= 6)
                            MatchScoreCardActivity.ball = 0;

                        MatchScoreCardActivity.over = MatchScoreCardActivity.over + 1;
                    } else {

                        // An uncounted ball at an "x.0" boundary sets ball to 1 here. No increment
                        // follows, because the ball isn't counted.
                        if (Integer.parseInt(battingTeamMatchDetail.getOversPlayed().split("\\.")[1]) == 0 && currentBall.getIsCountBall() == 0) {
                            MatchScoreCardActivity.ball = 1;
                            MatchScoreCardActivity.over = MatchScoreCardActivity.over + 1;
                        } else {

                            // "0.0" means nothing has been counted yet, so scoring starts at over
                            // 1, ball 1.
                            if (battingTeamMatchDetail.getOversPlayed().equalsIgnoreCase("0.0")) {
                                MatchScoreCardActivity.over = 1;
                                MatchScoreCardActivity.ball = 1;
                            } else {
                                MatchScoreCardActivity.ball = 0;
                                MatchScoreCardActivity.over = MatchScoreCardActivity.over + 2;

                            }

                        }


                    }

                } else {
                    MatchScoreCardActivity.over = Integer.parseInt(currentBall.getBall()) + 1;
                    MatchScoreCardActivity.ball = 0;
                }


            } else {
                // A whole-number oversPlayed means a fresh over, so ball starts at 0.
                MatchScoreCardActivity.ball = 0;
                if (currentBall.getBall().contains(".")) {
                    MatchScoreCardActivity.over = Integer.parseInt(currentBall.getBall().split("\\.")[0]) + 1;
                } else {
                    MatchScoreCardActivity.over = Integer.parseInt(currentBall.getBall()) + 1;
                }

            }

            Logger.e("RESUME BALL " + ball);
            if (currentBall.getIsCountBall() == 1)
                MatchScoreCardActivity.ball++;
            Logger.e("RESUME BALL>> " + ball);
            if (ball >= 6) {
                MatchScoreCardActivity.ball = 0;
                MatchScoreCardActivity.over = MatchScoreCardActivity.over + 1;

            }


            Logger.e("end setBallAndOver= " + over);
            if (ball <= 5 && ball != 0) {
                addForceOverEndVisibility(false);
            } else {
                addForceOverEndVisibility(true);
            }
        }
    }


    /**
     * Restores over and ball after an undo. currentBall or currentBallSuperOver must already hold
     * the new last ball. With no ball left, both fields reset to 1.
     */
    public final void setBallAndOverFromUndo() {
        Logger.e("setBallAndOverFromUndo= " + MatchScoreCardActivity.over);


        if (currentBall == null || match.getIsSuperOver() != 0) {
            // Also resets when isSuperOver is neither 0 nor 1.
            if (currentBallSuperOver == null || match.getIsSuperOver() != 1) {

                ball = 1;
                over = 1;
            } else {

                Logger.e("currentBall= " + currentBallSuperOver.getBall());

                if (currentBallSuperOver.getBall().contains(".")) {
                    MatchScoreCardActivity.over = Integer.parseInt(currentBallSuperOver.getBall().split("\\.")[0]);
                    int value = Integer.parseInt(currentBallSuperOver.getBall().split("\\.")[1]);
                    MatchScoreCardActivity.ball = value;
                    MatchScoreCardActivity.over = MatchScoreCardActivity.over + 1;
                    // isAddAnotherBall is cleared before updateOver. Without that, a counted ball
                    // at position 5 would run on past 6 instead of wrapping.
                    if (value <= 5 && isAddAnotherBall) {
                        isAddAnotherBall = false;
                    }
                    Logger.e("SETBALLANDOVERFROMUNDO BALL " + ball);
                    Logger.d("currentBall.getExtraTypeRun() RUN " + currentBallSuperOver.getExtraTypeRun());
                    Logger.d("currentBall.getFk_DismissTypeID()DismissTypeID " + currentBallSuperOver.getFkDismissTypeID());

                    if (currentBallSuperOver.isCountBall() == 1) {

                        updateOver();
                    }

                    Logger.e("SETBALLANDOVERFROMUNDO BALL>> " + ball);

                } else {
                    // Without a dot, the ball count for that over comes from the database, and
                    // over then moves to the next one.
                    MatchScoreCardActivity.over = Integer.parseInt(currentBallSuperOver.getBall());

                    Logger.d("currentBall done operation = " + over);
                    Logger.v("currentBall= " + currentBallSuperOver.getBall());

                    ball = NorviRex.getApp().database.getCurrentOverBallSuperOver(match.getPkMatchId(), currentBallSuperOver.getFkTeamId(), currentBallSuperOver.getInning(), currentBallSuperOver.getSuperOverNumber());
                    MatchScoreCardActivity.over = MatchScoreCardActivity.over + 1;
                    Logger.v("ball", "= " + ball);
                }
            }
        } else {

            Logger.e("currentBall= " + currentBall.getBall());

            if (currentBall.getBall().contains(".")) {
                MatchScoreCardActivity.over = Integer.parseInt(currentBall.getBall().split("\\.")[0]);
                int value = Integer.parseInt(currentBall.getBall().split("\\.")[1]);
                MatchScoreCardActivity.ball = value;
                MatchScoreCardActivity.over = MatchScoreCardActivity.over + 1;
                if (value <= 5 && isAddAnotherBall) {
                    isAddAnotherBall = false;
                }
                Logger.e("SETBALLANDOVERFROMUNDO BALL " + ball);
                Logger.d("currentBall.getExtraTypeRun() RUN " + currentBall.getExtraTypeRun());
                Logger.d("currentBall.getFk_DismissTypeID()DismissTypeID " + currentBall.getFkDismissTypeID());

                if (currentBall.getIsCountBall() == 1) {

                    updateOver();
                }

                Logger.e("SETBALLANDOVERFROMUNDO BALL>> " + ball);

            } else {
                MatchScoreCardActivity.over = Integer.parseInt(currentBall.getBall());

                Logger.d("currentBall done operation = " + over);
                Logger.v("currentBall= " + currentBall.getBall());

                // 100-ball matches count the balls of the over through their own query.
                if (Utils.is100BallsMatch(match))
                    ball = NorviRex.getApp().database.getCurrentOverBallOf100Balls(match.getPkMatchId(), battingTeamMatchDetail.getFkTeamId(), battingTeamMatchDetail.getInning(), MatchScoreCardActivity.over);
                else
                    ball = NorviRex.getApp().database.getCurrentOverBall(match.getPkMatchId(), battingTeamMatchDetail.getFkTeamId(), battingTeamMatchDetail.getInning(), over);

                MatchScoreCardActivity.over = MatchScoreCardActivity.over + 1;
                Logger.v("ball", "= " + ball);
            }
        }

        Logger.d("done undo operation OverFromUndo = " + over);
        Logger.d("done undo operation BallFromUndo= " + ball);
    }

    /*undoes the last recorded ball*/
    public final void undoCalculation() {
        // The regular path needs currentBall and isSuperOver 0. The super over path needs
        // currentBallSuperOver and isSuperOver 1. Otherwise only a toast is shown.
        if (currentBall != null && match.getIsSuperOver() == 0) {
            btnEndOverInning.setVisibility(View.GONE);
            btnEndOverInning1.setVisibility(View.GONE);
            Logger.d("BEFORE UNDO BALL " + ball);
            Logger.d("BEFORE UNDO OVER " + over);
            String strCurrentBall = currentBall.getBall();
            scoringRuleData = undoManager.getDataFromUndoTransaction(strCurrentBall, scoringRuleData);
            // Undoing a counted ball that has a recorded previous bowler flips strike back and
            // restores that bowler. The undo snapshot is taken while bowler still holds the
            // outgoing one.
            if (scoringRuleData.prevBowler != null && scoringRuleData.currentBall != null && scoringRuleData.currentBall.getIsCountBall() == 1) {
                Logger.d("scoringRuleData.prevBowler " + scoringRuleData.prevBowler.getName());
                if (scoringRuleData.batsmanA.getBattingInfo().isStriker()) {
                    scoringRuleData.batsmanA.getBattingInfo().setNonStriker();
                    scoringRuleData.batsmanB.getBattingInfo().setStriker();
                } else {
                    scoringRuleData.batsmanA.getBattingInfo().setStriker();
                    scoringRuleData.batsmanB.getBattingInfo().setNonStriker();
                }
                // prevBowler is cleared below, so it is held here first.
                Player temp = scoringRuleData.prevBowler;
                undoRuleData.previousBowler = scoringRuleData.prevBowler;
                undoRuleData.bowler = scoringRuleData.bowler;
                undoRuleData.playerA = scoringRuleData.batsmanA;
                undoRuleData.playerB = scoringRuleData.batsmanB;
                undoRuleData.battingTeamMatchDetail = scoringRuleData.battingTeamMatchDetail;
                undoRuleData.bowlingTeamMatchDetail = scoringRuleData.bowlingTeamMatchDetail;
                undoRuleData.match = scoringRuleData.match;

                scoringRuleData.bowler = temp;
                scoringRuleData.prevBowler = null;
            }

            NorviRex.getApp().database.deleteBallStatics();
            getUpdatedValue();
            // currentBall must be replaced before setBallAndOverFromUndo, which reads it.
            currentBall = scoringRuleData.currentBall;
            setBallAndOverFromUndo();
            strikerIndication();
            tvRunStatics.setText(battingTeamMatchDetail.getTotalRun() + "/" + battingTeamMatchDetail.getTotalWicket());

            setOverStatistics();
            setCurrentMatchSummary();
            // The size check keeps remove from throwing on an empty list.
            if (currentOverBalls.size() > 0)
                currentOverBalls.remove(currentOverBalls.size() - 1);


            // setBallList runs at most once across these two blocks, and scoringRules is null
            // afterwards whenever it ran. It is skipped only when no undo is left and scoringRules
            // was already null.
            if (hasMoreUndoOperations()) {
                MatchScoreCardActivity.scoringRules = null;
                setBallList();
            }

            if (MatchScoreCardActivity.scoringRules != null) {
                setBallList();
                if (!hasMoreUndoOperations())
                    MatchScoreCardActivity.scoringRules = null;
            }

            refreshGridView();
            Logger.d("AFTER UNDO BALL " + ball);
            Logger.d("AFTER UNDO OVER " + over);
        } else {
            if (currentBallSuperOver != null && match.getIsSuperOver() == 1) {
                btnEndOverInning.setVisibility(View.GONE);
                btnEndOverInning1.setVisibility(View.GONE);
                Logger.d("BEFORE UNDO BALL " + ball);
                Logger.d("BEFORE UNDO OVER " + over);
                String strCurrentBall = currentBallSuperOver.getBall();
                scoringRuleData = undoManager.getDataFromUndoTransactionSuperOver(strCurrentBall, scoringRuleData);


                // Super over undo doesn't flip strike or restore a bowler.
                getUpdatedValue();
                currentBallSuperOver = scoringRuleData.currentBallSuperOver;
                setBallAndOverFromUndo();
                strikerIndication();
                // With no super over ball left, the total shows 0/0.
                if (currentBallSuperOver != null)
                    tvRunStatics.setText(NorviRex.getApp().getDatabase().getSuperOverRuns(currentBallSuperOver) + "/" + NorviRex.getApp().getDatabase().getSuperOverWickets(currentBallSuperOver));
                else
                    tvRunStatics.setText(0 + "/0");


                setOverStatistics();
                setCurrentMatchSummary();
                if (currentOverBalls.size() > 0)
                    currentOverBalls.remove(currentOverBalls.size() - 1);


                if (hasMoreUndoOperations()) {
                    MatchScoreCardActivity.scoringRules = null;
                    setBallList();
                }

                if (MatchScoreCardActivity.scoringRules != null) {
                    setBallList();
                    if (!hasMoreUndoOperations())
                        MatchScoreCardActivity.scoringRules = null;
                }

                refreshGridView();
                Logger.d("AFTER UNDO BALL " + ball);
                Logger.d("AFTER UNDO OVER " + over);
            } else

                Utils.showToast(MatchScoreCardActivity.this, getString(R.string.undo_mesg), 1, false);
        }

        // Runs on every path, including when nothing could be undone.
        checkPowerPlay();
    }


    @Override
    public void onResume() {
        super.onResume();
        Logger.d("Activity State onResume  ");
        // Both flags are reset on every resume.
        isRetiredHurt = false;
        isActivityPaused = false;

        // MQTT setup and receiver registration share one try, so an exception from MQTT also skips
        // registering the receiver. Errors are only printed.
        try {
            //To subscribe all topic when we resume our app from background
            if (mqttManager.isMqttConnected()) {
                mqttManager.subscribeAllTopic(MqttManager.MqttType.SCORING_MATCH, match.getPkMatchId());
            } else {
                mqttManager.initMqtt(MqttManager.MqttType.SCORING_MATCH, GlobalConstant.MQTT_URL, match.getPkMatchId());
            }

            // The receiver is created once and reused on later resumes.
            if (mMessageReceiver == null)
                mMessageReceiver = new MessageBroadcastReceiver();

            // MQTT data reaches this screen as a local broadcast under "intent_filter_mqtt_data".
            LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, new IntentFilter("intent_filter_mqtt_data"));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void btnShareClick(View view) {
        // Sharing needs a network. Without one, only a toast is shown.
        if (Utils.isNetworkAvailable(MatchScoreCardActivity.this))
            shareScore();
        else
            Utils.showToast(MatchScoreCardActivity.this, getString(R.string.alert_no_internet_found), 1, true);
    }

    /**
     * Moves ball on after a counted delivery and wraps into the next over.
     */
    public final void updateOver() {
        ball++;
        if (Utils.is100BallsMatch(match)) {
            // A 100-ball set closes at 5, or at 10 and above. Force-over-end visibility isn't
            // updated in this format.
            if (ball == 5 || ball >= 10) {
                ball = 0;
                over = over + 1;
            }
        } else {

            // While isAddAnotherBall is set, the over doesn't close at 6, so ball can go past 6.
            if (!isAddAnotherBall) {


                if (ball >= 6) {
                    ball = 0;
                    over = over + 1;
                }
            }

            if (ball <= 5 && ball != 0) {
                addForceOverEndVisibility(false);
            } else {
                addForceOverEndVisibility(true);
            }
        }

    }

    /**
     * At the first ball of a later over, or after a bowler change, moves bowler into
     * previousBowler and snapshots the scoring state. Otherwise previousBowler is cleared.
     */
    public final void getUpdatedValueForUndoRuleData() {
        if (ball == 1 && over > 1) {
            undoRuleData.previousBowler = undoRuleData.bowler;
            undoRuleData.bowler = scoringRuleData.bowler;
            undoRuleData.playerA = scoringRuleData.batsmanA;
            undoRuleData.playerB = scoringRuleData.batsmanB;
            undoRuleData.battingTeamMatchDetail = scoringRuleData.battingTeamMatchDetail;
            undoRuleData.bowlingTeamMatchDetail = scoringRuleData.bowlingTeamMatchDetail;
            undoRuleData.match = scoringRuleData.match;
        } else {
            if (over >= 1 && isBowlerChanged) {
                // The bowler-change flag is consumed, so it triggers only one snapshot.
                isBowlerChanged = false;
                undoRuleData.previousBowler = undoRuleData.bowler;
                undoRuleData.bowler = scoringRuleData.bowler;
                undoRuleData.playerA = scoringRuleData.batsmanA;
                undoRuleData.playerB = scoringRuleData.batsmanB;
                undoRuleData.battingTeamMatchDetail = scoringRuleData.battingTeamMatchDetail;
                undoRuleData.bowlingTeamMatchDetail = scoringRuleData.bowlingTeamMatchDetail;
                undoRuleData.match = scoringRuleData.match;
            } else {
                undoRuleData.previousBowler = null;
            }
        }
    }

    /**
     * to get current over
     *
     * @return the over in progress, or the last completed one when no ball of the next over is bowled yet
     */
    public final int getCurrentOver() {
        int curOver;
        // Over 5 with ball 0 returns 4, and over 5 with ball 2 returns 5.
        if (ball == 0) {
            curOver = over - 1;
        } else {
            curOver = over;
        }
        Logger.d("Current OVER  " + curOver);
        return curOver;
    }

    public String getCurrentBall() {
        String curBall;
        int curOver = over - 1;
        // Over 4 with ball 3 gives "3.3", and over 4 with ball 0 gives "3".
        if (ball != 0) {
            curBall = curOver + "." + ball;
        } else {
            curBall = String.valueOf(curOver);
        }

        Logger.d("Current BALL " + curBall);
        return curBall;
    }


// getUpdatedValue and setUpdatedValue copy the static match state to and from scoringRuleData,
// and undoRuleData keeps a snapshot for undo.

    /**
     * Returns the 1-based number of the delivery about to be bowled in a 100-ball match, or 0 in
     * any other format. For example, with 37 balls played the result is 38. battingTeamMatchDetail
     * must be set for a non-super-over match.
     */
    public int getCurrentBallOf100Balls() {
        int bpltCount = 0;
        if (Utils.is100BallsMatch(match)) {
            // A super over with no current ball yet starts at ball 1.
            if (match.getIsSuperOver() == 1) {
                bpltCount = 1;
                if (currentBallSuperOver != null) {
                    // If the last delivery counted as a ball, the next number moves on. Otherwise
                    // the last number is reused, so after 3 counted balls and a ball that does not
                    // count, the result stays 3.
                    if (currentBallSuperOver.isCountBall() == 1) {
                        bpltCount = currentBallSuperOver.getBalls() + 1;
                    } else {
                        bpltCount = currentBallSuperOver.getBalls();
                    }
                }
            } else {
                bpltCount = battingTeamMatchDetail.getBallsPlayed() + 1;
            }
        } else {
            bpltCount = 0;
        }
        Logger.d("Current BALL of 100 balls" + bpltCount);
        return bpltCount;

    }

    /**
     * Points the undo snapshot at the same objects scoringRuleData holds. These are reference
     * assignments, so later changes to those objects also show through the snapshot.
     */
    public final void getUndoValue() {
        undoRuleData.bowler = scoringRuleData.bowler;
        undoRuleData.playerA = scoringRuleData.batsmanA;
        undoRuleData.playerB = scoringRuleData.batsmanB;
        undoRuleData.battingTeamMatchDetail = scoringRuleData.battingTeamMatchDetail;
        undoRuleData.bowlingTeamMatchDetail = scoringRuleData.bowlingTeamMatchDetail;
        undoRuleData.match = scoringRuleData.match;
    }

    /**
     * Pulls the rule engine's result back into the static fields, then points undoRuleData at the
     * same objects. setInitialValues runs last so it sees the refreshed state. Partnership,
     * currentBall and currentBallSuperOver are not part of the undo snapshot here.
     */
    public final void getUpdatedValue() {
        // The totals are read from scoringRuleData directly, so their order against the
        // reassignment of battingTeamMatchDetail below does not matter.
        totalWicket = scoringRuleData.battingTeamMatchDetail.getTotalWicket();
        totalRun = scoringRuleData.battingTeamMatchDetail.getTotalRun();
        totalExtra = scoringRuleData.battingTeamMatchDetail.getTotalExtra();
        batsmanA = scoringRuleData.batsmanA;
        batsmanB = scoringRuleData.batsmanB;
        bowler = scoringRuleData.bowler;

        battingTeamMatchDetail = scoringRuleData.battingTeamMatchDetail;
        bowlingTeamMatchDetail = scoringRuleData.bowlingTeamMatchDetail;
        match = scoringRuleData.match;
        partnership = scoringRuleData.partnership;

        undoRuleData.bowler = bowler;
        undoRuleData.playerA = batsmanA;
        undoRuleData.playerB = batsmanB;
        undoRuleData.battingTeamMatchDetail = battingTeamMatchDetail;
        undoRuleData.bowlingTeamMatchDetail = bowlingTeamMatchDetail;
        undoRuleData.match = match;
        setInitialValues();

    }

    /**
     * Reverse of getUpdatedValue: pushes the static state into scoringRuleData before a rule is
     * applied. Unlike getUpdatedValue, this also writes currentBall and currentBallSuperOver.
     */
    public final void setUpdatedValue() {
        scoringRuleData.bowler = bowler;
        scoringRuleData.batsmanA = batsmanA;
        scoringRuleData.batsmanB = batsmanB;
        scoringRuleData.currentBall = currentBall;
        scoringRuleData.currentBallSuperOver = currentBallSuperOver;

        scoringRuleData.battingTeamMatchDetail = battingTeamMatchDetail;
        scoringRuleData.bowlingTeamMatchDetail = bowlingTeamMatchDetail;
        scoringRuleData.match = match;
        scoringRuleData.partnership = partnership;
    }

    /**
     * Logs the user event first, so the audit entry exists even if the wagon wheel step is
     * skipped. It then either opens the wagon wheel screen for a result or hands the same intent
     * straight to handleWagonResult.
     */
    public void hanndleBonusRunForPairCricket(int runs, int viewId, int bonusRunToAdd) {
        insertMatchAuditLog(getUserEvent(runs));
        Intent wagonWheelIntent = new Intent(MatchScoreCardActivity.this, WagonWheelActivityKt.class);
        wagonWheelIntent.putExtra("extra_view_id", viewId);
        wagonWheelIntent.putExtra("match_id", match.getPkMatchId());
        // The striker is batsmanA when its batting info says so; otherwise batsmanB is taken.
        wagonWheelIntent.putExtra("striker", batsmanA.getBattingInfo().isStriker() ? batsmanA : batsmanB);
        wagonWheelIntent.putExtra("extra_wagon_run", String.valueOf(runs));
        // Four runs or more is flagged as a boundary, e.g. 3 gives false and 4 gives true.
        wagonWheelIntent.putExtra("wagon_is_boundary", runs > 3);
        wagonWheelIntent.putExtra("team_name", Utils.getTeamName(match, bowlingTeamMatchDetail));
        wagonWheelIntent.putExtra("teamId", bowlingTeamMatchDetail.getFkTeamId());
        wagonWheelIntent.putExtra("bowler_id", 0);
        wagonWheelIntent.putExtra("bowler_id_previous", prevBowlerId);
        wagonWheelIntent.putExtra("select_bowler", "Drop catch player select");
        wagonWheelIntent.putExtra("next_over", battingTeamMatchDetail.getOversPlayed());
        wagonWheelIntent.putExtra("bat_match_detail", battingTeamMatchDetail);
        wagonWheelIntent.putExtra("match", match);
        wagonWheelIntent.putExtra("current_inning", match.getCurrentInning());
        wagonWheelIntent.putExtra("extra_bonus_runs", bonusRunToAdd);
        // -1 is sent when no bowler is set, so the receiver always gets an int.
        int bowlingType = -1;
        if (bowler != null) {
            bowlingType = bowler.getFkBowlingTypeId();
        }

        wagonWheelIntent.putExtra("extra_bowling_type_id", bowlingType);
        // When the wagon wheel is disabled for everyone, the result is handled at once and no
        // screen is shown.
        if (isDisableWagonWheelForAll()) {
            handleWagonResult(wagonWheelIntent, false);
        } else {
            // These preference keys are suffixed with the match id, so each setting is per match,
            // and an unset key reads as true. The screen opens only when the flag for this kind of
            // ball is stored as false.
            if (runs == 0 && !PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getBoolean("waagon_eneble_dot_ball-" + match.getPkMatchId(), true)) {
                startActivityForResult(wagonWheelIntent, 10);
                // reCode records the request code used, so the result can be matched to this call.
                reCode = 10;
            } else if (runs != 0 && !PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getBoolean("waagon_eneble_small_runs-" + match.getPkMatchId(), true)) {
                startActivityForResult(wagonWheelIntent, 10);
                reCode = 10;
            } else if (runs > 3) {
                startActivityForResult(wagonWheelIntent, 10);
                reCode = 10;
            } else {
                handleWagonResult(wagonWheelIntent, false);
            }
        }
    }


    /**
     * Marks the activity paused and drops the MQTT connection while the screen is not in front.
     */
    @Override
    public void onPause() {
        super.onPause();
        isActivityPaused = true;
        mqttManager.disconnectClient();
        // A failure while unregistering the receiver is printed and swallowed, so pause always
        // completes.
        try {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * True only when a batting pair is still possible and at least one of the two batter slots in
     * scoringRuleData is empty.
     */
    public final boolean isSelectBatsman() {
        if (match.getIsSuperOver() == 1) {

            if (currentBallSuperOver != null) {
                NorviRex.getApp();
                // A super over is played with three batters
                int playingSquadSize = 3;
                // With three batters, at most one wicket still leaves two, e.g. 3 - 1 = 2 passes
                // and 3 - 2 = 1 fails.
                int currentWicket = NorviRex.database.getSuperOverScoringSummary(currentBallSuperOver).getBattingTeamWickets();
                // The ball value is parsed as a number, so a value below 1 means the single over
                // is not yet complete. A non-numeric value throws NumberFormatException.
                if (playingSquadSize - currentWicket >= 2 && Double.parseDouble(currentBallSuperOver.getBall()) < 1) {
                    if (scoringRuleData.batsmanA == null || scoringRuleData.batsmanB == null) {
                        return true;
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } else {

            NorviRex.getApp();
            // For example, a squad of 11 with 9 wickets leaves 2 and passes, while 10 wickets
            // fails. The overs check is a case-insensitive text comparison, so "20" against "20"
            // counts as the innings being over.
            if (getLatestSquadSize(NorviRex.database.getPlayingSquadSizeForOut(battingTeamMatchDetail.getFkMatchId(), battingTeamMatchDetail.getFkTeamId(), battingTeamMatchDetail.getInning())) - battingTeamMatchDetail.getTotalWicket() >= 2 && !battingTeamMatchDetail.getOversPlayed().equalsIgnoreCase(match.getOvers())) {
                if (scoringRuleData.batsmanA == null || scoringRuleData.batsmanB == null) {
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }
    }

    /**
     * Rebuilds the display tokens for the current over from the database. It only fills an empty
     * list, so a list that already holds balls is left unchanged and nothing is added twice.
     */
    public final void setBallList() {
        if (match.getIsSuperOver() == 1) {
            // The super over query is keyed by match, team, super over number and inning.
            if (currentOverBalls.size() == 0 && currentBallSuperOver != null) {
                NorviRex.getApp();
                List<BallByBallSuperOver> balls = NorviRex.database.getBallStatisticsForSuperOver(currentBallSuperOver.getFkMatchId(), currentBallSuperOver.getFkTeamId(), currentBallSuperOver.getSuperOverNumber(), currentBallSuperOver.getInning());
                for (BallByBallSuperOver ballStatistics : balls) {

                    BallTypeText ball = new BallTypeText();
                    // Each extra type follows the same pattern. A dismissal shows the dismissal
                    // code as a wicket and keeps the extra type and extra runs. Dismiss type 13 is
                    // shown as a wicket even when isOut is not 1. Anything else is shown as
                    // "runs,tag".
                    if (Utils.isExtraTypeWide(ballStatistics.getFkExtraTypeId())) {
                        if (ballStatistics.isOut() == 1) {
                            NorviRex.getApp();
                            ball.setText(NorviRex.database.getDismissTypeCode(ballStatistics.getFkDismissTypeID()));
                            ball.setType("wicket");
                            ball.setExtraType("wide_ball");
                            ball.setExtraRun(ballStatistics.getExtraRun());
                        } else if (ballStatistics.getFkDismissTypeID() == 13) {
                            NorviRex.getApp();
                            ball.setText(NorviRex.database.getDismissTypeCode(ballStatistics.getFkDismissTypeID()));
                            ball.setType("wicket");
                            ball.setExtraType("wide_ball");
                            ball.setExtraRun(ballStatistics.getExtraRun());
                        } else {
                            // For example, 1 extra run gives "1,wd".
                            ball.setText(ballStatistics.getExtraRun() + ",wd");
                            ball.setType("extra");
                        }

                    } else if (Utils.isExtraTypeNoBall(ballStatistics.getFkExtraTypeId())) {
                        if (ballStatistics.isOut() == 1) {
                            NorviRex.getApp();
                            ball.setText(NorviRex.database.getDismissTypeCode(ballStatistics.getFkDismissTypeID()));
                            ball.setType("wicket");
                            ball.setExtraType("no_ball");
                            ball.setExtraRun(ballStatistics.getExtraRun());
                        } else if (ballStatistics.getFkDismissTypeID() == 13) {
                            NorviRex.getApp();
                            ball.setText(NorviRex.database.getDismissTypeCode(ballStatistics.getFkDismissTypeID()));
                            ball.setType("wicket");
                            ball.setExtraType("no_ball");
                            ball.setExtraRun(ballStatistics.getExtraRun());
                        } else {
                            // Extra runs are shown when above zero, otherwise the batter's runs,
                            // e.g. extra 0 and run 4 gives "4,nb".
                            ball.setText((ballStatistics.getExtraRun() > 0 ? ballStatistics.getExtraRun() : ballStatistics.getRun()) + ",nb");
                            ball.setType("extra");
                        }
                    } else if (ballStatistics.getFkExtraTypeId() == 3) {
                        if (ballStatistics.isOut() == 1) {
                            NorviRex.getApp();
                            ball.setText(NorviRex.database.getDismissTypeCode(ballStatistics.getFkDismissTypeID()));
                            ball.setType("wicket");
                            ball.setExtraType("leg_bye");
                            ball.setExtraRun(ballStatistics.getExtraRun());
                        } else if (ballStatistics.getFkDismissTypeID() == 13) {
                            NorviRex.getApp();
                            ball.setText(NorviRex.database.getDismissTypeCode(ballStatistics.getFkDismissTypeID()));
                            ball.setType("wicket");
                            ball.setExtraType("leg_bye");
                            ball.setExtraRun(ballStatistics.getExtraRun());
                        } else {
                            ball.setText(ballStatistics.getExtraRun() + ",lb");
                            ball.setType("extra");
                        }
                    } else if (ballStatistics.getFkExtraTypeId() == 4) {
                        if (ballStatistics.isOut() == 1) {
                            NorviRex.getApp();
                            ball.setText(NorviRex.database.getDismissTypeCode(ballStatistics.getFkDismissTypeID()));
                            ball.setType("wicket");
                            ball.setExtraType("bye");
                            ball.setExtraRun(ballStatistics.getExtraRun());
                        } else if (ballStatistics.getFkDismissTypeID() == 13) {
                            NorviRex.getApp();
                            ball.setText(NorviRex.database.getDismissTypeCode(ballStatistics.getFkDismissTypeID()));
                            ball.setType("wicket");
                            ball.setExtraType("bye");
                            ball.setExtraRun(ballStatistics.getExtraRun());
                        } else {
                            ball.setText(ballStatistics.getExtraRun() + ",bye");
                            ball.setType("extra");
                        }
                    } else if (ballStatistics.getFkExtraTypeId() == 0) {
                        if (ballStatistics.isOut() == 1) {
                            if (ballStatistics.getFkDismissTypeID() == 15) {
                                NorviRex.getApp();
                                ball.setText(NorviRex.database.getDismissTypeCode(ballStatistics.getFkDismissTypeID()));
                                ball.setType("wicket");
                            } else {
                                NorviRex.getApp();
                                ball.setText(NorviRex.database.getDismissTypeCode(ballStatistics.getFkDismissTypeID()));
                                ball.setType("wicket");
                            }
                        } else if (ballStatistics.getFkDismissTypeID() == 13) {
                            NorviRex.getApp();
                            ball.setText(NorviRex.database.getDismissTypeCode(ballStatistics.getFkDismissTypeID()));
                            ball.setType("wicket");
                        } else if (ballStatistics.getFkDismissTypeID() == 15) {
                            NorviRex.getApp();
                            ball.setText(NorviRex.database.getDismissTypeCode(ballStatistics.getFkDismissTypeID()));
                            ball.setType("wicket");
                        } else {

                            // A plain delivery shows its runs. The boundary flag picks "four" or
                            // "six" for 4 or 6 runs.
                            ball.setText(String.valueOf(ballStatistics.getRun()));
                            if (ballStatistics.isBoundary() == 1) {
                                if (ballStatistics.getRun() == 4) {
                                    ball.setType("four");
                                } else if (ballStatistics.getRun() == 6) {
                                    ball.setType("six");
                                }
                            } else {
                                ball.setType("run");
                            }
                        }


                    }

                    // This runs after the branches above so it overrides their text, e.g. run 1
                    // gives "1,RNO". The type set above is kept.
                    if (ballStatistics.getFkDismissTypeID() == 6 || ballStatistics.getFkDismissTypeID() == 18) {
                        ball.setText(ballStatistics.getRun() + ",RNO");
                    }

                    currentOverBalls.add(ball);
                }


            }

        } else {
            // The regular over query uses the match and team from battingTeamMatchDetail, the over
            // from currentBall and the inning from match.
            if (currentOverBalls.size() == 0 && currentBall != null) {
                NorviRex.getApp();
                List<BallStatistics> balls = NorviRex.database.getBallStatisticsForOver(battingTeamMatchDetail.getFkMatchId(), battingTeamMatchDetail.getFkTeamId(), currentBall.getCurrentOver(), match.getCurrentInning());

                for (BallStatistics ballStatistics : balls) {

                    BallTypeText ball = new BallTypeText();

                    if (Utils.isExtraTypeWide(ballStatistics.getFkExtraTypeId())) {
                        if (ballStatistics.getIsOut() == 1) {
                            NorviRex.getApp();
                            ball.setText(NorviRex.database.getDismissTypeCode(ballStatistics.getFkDismissTypeID()));
                            ball.setType("wicket");
                            ball.setExtraType("wide_ball");
                            ball.setExtraRun(ballStatistics.getExtraRun());
                        } else if (ballStatistics.getFkDismissTypeID() == 13) {
                            NorviRex.getApp();
                            ball.setText(NorviRex.database.getDismissTypeCode(ballStatistics.getFkDismissTypeID()));
                            ball.setType("wicket");
                            ball.setExtraType("wide_ball");
                            ball.setExtraRun(ballStatistics.getExtraRun());
                        } else {
                            ball.setText(ballStatistics.getExtraRun() + ",wd");
                            ball.setType("extra");
                        }
                    } else if (Utils.isExtraTypeNoBall(ballStatistics.getFkExtraTypeId())) {
                        if (ballStatistics.getIsOut() == 1) {
                            NorviRex.getApp();
                            ball.setText(NorviRex.database.getDismissTypeCode(ballStatistics.getFkDismissTypeID()));
                            ball.setType("wicket");
                            ball.setExtraType("no_ball");
                            ball.setExtraRun(ballStatistics.getExtraRun());
                        } else if (ballStatistics.getFkDismissTypeID() == 13) {
                            NorviRex.getApp();
                            ball.setText(NorviRex.database.getDismissTypeCode(ballStatistics.getFkDismissTypeID()));
                            ball.setType("wicket");
                            ball.setExtraType("no_ball");
                            ball.setExtraRun(ballStatistics.getExtraRun());
                        } else {
                            // Extra runs are shown when above zero, otherwise the batter's runs,
                            // e.g. extra 2 gives "2,nb".
                            ball.setText((ballStatistics.getExtraRun() > 0 ? ballStatistics.getExtraRun() : ballStatistics.getRun()) + ",nb");
                            ball.setType("extra");
                        }
                    } else if (ballStatistics.getFkExtraTypeId() == 3) {
                        if (ballStatistics.getIsOut() == 1) {
                            NorviRex.getApp();
                            ball.setText(NorviRex.database.getDismissTypeCode(ballStatistics.getFkDismissTypeID()));
                            ball.setType("wicket");
                            ball.setExtraType("leg_bye");
                            ball.setExtraRun(ballStatistics.getExtraRun());
                        } else if (ballStatistics.getFkDismissTypeID() == 13) {
                            NorviRex.getApp();
                            ball.setText(NorviRex.database.getDismissTypeCode(ballStatistics.getFkDismissTypeID()));
                            ball.setType("wicket");
                            ball.setExtraType("leg_bye");
                            ball.setExtraRun(ballStatistics.getExtraRun());
                        } else {
                            ball.setText(ballStatistics.getExtraRun() + ",lb");
                            ball.setType("extra");
                        }
                    } else if (ballStatistics.getFkExtraTypeId() == 4) {
                        if (ballStatistics.getIsOut() == 1) {
                            NorviRex.getApp();
                            ball.setText(NorviRex.database.getDismissTypeCode(ballStatistics.getFkDismissTypeID()));
                            ball.setType("wicket");
                            ball.setExtraType("bye");
                            ball.setExtraRun(ballStatistics.getExtraRun());
                        } else if (ballStatistics.getFkDismissTypeID() == 13) {
                            NorviRex.getApp();
                            ball.setText(NorviRex.database.getDismissTypeCode(ballStatistics.getFkDismissTypeID()));
                            ball.setType("wicket");
                            ball.setExtraType("bye");
                            ball.setExtraRun(ballStatistics.getExtraRun());
                        } else {
                            ball.setText(ballStatistics.getExtraRun() + ",bye");
                            ball.setType("extra");
                        }
                    } else if (ballStatistics.getFkExtraTypeId() == 0) {
                        if (ballStatistics.getIsOut() == 1) {
                            if (ballStatistics.getFkDismissTypeID() == 15) {
                                NorviRex.getApp();
                                ball.setText(NorviRex.database.getDismissTypeCode(ballStatistics.getFkDismissTypeID()));
                                ball.setType("wicket");
                            } else {
                                NorviRex.getApp();
                                ball.setText(NorviRex.database.getDismissTypeCode(ballStatistics.getFkDismissTypeID()));
                                ball.setType("wicket");
                            }
                        } else if (ballStatistics.getFkDismissTypeID() == 13) {
                            NorviRex.getApp();
                            ball.setText(NorviRex.database.getDismissTypeCode(ballStatistics.getFkDismissTypeID()));
                            ball.setType("wicket");
                        } else if (ballStatistics.getFkDismissTypeID() == 15) {
                            NorviRex.getApp();
                            ball.setText(NorviRex.database.getDismissTypeCode(ballStatistics.getFkDismissTypeID()));
                            ball.setType("wicket");
                        } else {
                            ball.setText(String.valueOf(ballStatistics.getRun()));
                            if (ballStatistics.getIsBoundary() == 1) {
                                if (ballStatistics.getRun() == 4) {
                                    ball.setType("four");
                                } else if (ballStatistics.getRun() == 6) {
                                    ball.setType("six");
                                }
                            } else {
                                ball.setType("run");
                            }
                        }


                    }

                    // This overrides the text set above while keeping the type, e.g. run 2 gives
                    // "2,RNO".
                    if (ballStatistics.getFkDismissTypeID() == 6 || ballStatistics.getFkDismissTypeID() == 18) {
                        ball.setText(ballStatistics.getRun() + ",RNO");
                    }

                    currentOverBalls.add(ball);
                }

            }
        }
    }





// Every scoring button goes through btnRunClick. Dialogs and child screens report back through
// the listener interfaces this class implements.


    /**
     * Guards run in a fixed order and each one consumes the tap: sign help, double tap, missing
     * batsman, missing bowler, over in progress, innings complete, over complete. Only a tap that
     * passes all of them records a ball or opens an input dialog.
     */
    public void btnRunClick(View view) {
        // While the streaming sign help is showing, a tap only hides it and saves that it was
        // seen. Nothing is scored.
        if (laySigns.getVisibility() == View.VISIBLE) {
            laySigns.setVisibility(View.GONE);
            PreferenceUtil.getInstance(this, AppConstants.APP_PREF).putBoolean("pref_streaming_sign_help", true);
            return;
        }
        // Taps less than 1000 ms after the last accepted tap are rejected. elapsedRealtime is used
        // because it is not shifted by wall clock changes. A rejected tap does not reset the
        // window.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            Utils.showToast(MatchScoreCardActivity.this, getString(R.string.wrong_click), 3, false);
            return;
        }
        // The time is stored before the selection checks, so a tap that only opens batsman or
        // bowler selection also starts the 1000 ms window.
        mLastClickTime = SystemClock.elapsedRealtime();

        if (isSelectBatsman()) {
            selectBatsman(null);
            return;
        }

        if (bowler == null) {
            selectBowler();
            return;
        }

        Logger.d("RUN CLICK BALL " + ball);
        Logger.d("RUN CLICK OVER " + over);
        if (bowler == null && batsmanA == null && batsmanB == null) {
            if (dailog != null) {
                Utils.hideProgress(dailog);
            }
            updateToEndPartnership(scoringRuleData.partnership);
            syncDataStart(false, isMatchEnd, false);
            Intent startMatchIntent = new Intent(MatchScoreCardActivity.this, StartInningsActivity.class);
            startMatchIntent.putExtra("match", match);
            startMatchIntent.putExtra("bat_match_detail", battingTeamMatchDetail);
            startMatchIntent.putExtra("bowl_match_detail", bowlingTeamMatchDetail);
            startMatchIntent.putExtra("team_A", battingTeam);
            startMatchIntent.putExtra("team_B", bowlingTeam);
            startMatchIntent.putExtra("FromStartMatch", true);
            startMatchIntent.putExtra("extra_change_inning", true);
            startMatchIntent.putExtra("match_sync_ball", syncBall);
            startMatchIntent.putExtra("extra_auto_ball_video_time", autoBallVideoTime);
            startMatchIntent.putExtra("extra_five_seven_ball", isFiveSevenBall);
            startMatchIntent.putExtra("is_live_match_edit_score", isLiveMatchScoreEdit);
            startMatchIntent.putExtra("extra_is_live_streaming", isLiveStreaming);
            if (match.getInning() == 1) {
                startMatchIntent.putExtra("extra_change_inning_from_scoring", true);
                startActivityForResult(startMatchIntent, 22);
                reCode = 22;
            } else {
                startActivity(startMatchIntent);
                finish();
            }
            return;
        }

        // While an over-complete flow is pending, every scoring tap is ignored.
        if (overCompleteCheck) {
            return;
        }

        // Once the innings is complete, scoring stops unless the over condition allows it and the
        // user chose to add another ball.
        if (isInningComplete() && (!checkOverConditionForInning() || !isAddAnotherBall)) {
            isSelectNoForSuperOver = false;
            checkForInningComplete();
            return;
        }

        if (batsmanA == null || batsmanB == null) {
            selectBatsman(null);
            return;
        }

        // A counted ball ended an over: let the over-complete check take over unless another ball is being added
        if (currentOverBalls.size() > 0 && scoringRules != null && !scoringRules.isExtra() && currentBall != null && currentBall.getIsCountBall() == 1 && !currentBall.getBallType().equalsIgnoreCase("dot_ball")) {
            // oversPlayed is a string such as "3.2". A value with no dot, "0", or ".0" after the
            // dot (for example "4.0") means the last counted ball finished an over. The dot is
            // escaped because split takes a regex. The tap is consumed only if
            // checkForOverComplete reports that it took over. The End Over button bypasses
            // isAddAnotherBall.
            if ((!battingTeamMatchDetail.getOversPlayed().contains(".") || battingTeamMatchDetail.getOversPlayed().equalsIgnoreCase("0") || (battingTeamMatchDetail.getOversPlayed().contains(".") && battingTeamMatchDetail.getOversPlayed().split("\\.")[1].equalsIgnoreCase("0")))
                    && (!isAddAnotherBall || view.getId() == R.id.btnEndOverInning) && checkForOverComplete(ball - 1)) {
                return;
            }
        } else if (currentOverBalls.size() > 0 && scoringRules == null && currentBall != null && currentBall.getIsCountBall() == 1 && !currentBall.getBallType().equalsIgnoreCase("dot_ball") && (!battingTeamMatchDetail.getOversPlayed().contains(".") || battingTeamMatchDetail.getOversPlayed().equalsIgnoreCase("0") || (battingTeamMatchDetail.getOversPlayed().contains(".") && battingTeamMatchDetail.getOversPlayed().split("\\.")[1].equalsIgnoreCase("0")))
                && (!isAddAnotherBall || view.getId() == R.id.btnEndOverInning) && checkForOverComplete(ball - 1)) {
            return;
        }

        // -1 marks a button that is not a plain run. Those buttons open their own dialog, and the
        // wagon wheel step below is skipped.
        int run = -1;
        int view_id = view.getId();

        // Snapshot of the last ball before this tap changes it. It stays null if no ball has been
        // scored yet.
        previousBall = null;
        if (currentBall != null) {
            previousBall = currentBall;
        }

        previousBallSuperOver = null;
        if (currentBallSuperOver != null) {
            previousBallSuperOver = currentBallSuperOver;
        }
        // Remember the bowler for undo
        if (undoRuleData.bowler == null) {
            undoRuleData.bowler = bowler;
        }
        isSelectNoForSuperOver = false;

        // Super overs track balls in a separate object. undoBall is cleared once the ball being
        // scored is the one that was undone.
        if (match.getIsSuperOver() == 1) {
            if (currentBallSuperOver != null && !Utils.isEmptyString(undoBall) && currentBallSuperOver.getBall().equalsIgnoreCase(undoBall)) {
                undoBall = "";
            }
        } else {
            if (currentBall != null && !Utils.isEmptyString(undoBall) && currentBall.getBall().equalsIgnoreCase(undoBall)) {
                undoBall = "";
            }
        }

        // The four and six layouts behave exactly like their buttons.
        switch (view_id) {
            case R.id.btnZero:
                run = 0;
                break;
            case R.id.btnOne:
                run = 1;
                break;
            case R.id.btnTwo:
                run = 2;
                break;
            case R.id.btnThree:
                run = 3;
                break;
            case R.id.layFour:
            case R.id.btnFour:
                run = 4;
                break;
            case R.id.laySix:
            case R.id.btnSix:
                run = 6;
                break;
            case R.id.btnOut:
                // syncLag records when input began, before the outcome screen or dialog opens.
                syncLag = System.currentTimeMillis();
                Intent intent = new Intent(MatchScoreCardActivity.this, OutHowActivity.class);
                intent.putExtra("team_name", Utils.getTeamName(match, battingTeamMatchDetail));
                // The striker is chosen by batsmanA's striker flag, and the other batsman becomes
                // the non-striker. Both must be non-null, which the earlier check guarantees.
                intent.putExtra("striker", batsmanA.getBattingInfo().isStriker() ? batsmanA : batsmanB);
                intent.putExtra("non_striker", batsmanA.getBattingInfo().isStriker() ? batsmanB : batsmanA);
                intent.putExtra("select_bowler", bowler);
                intent.putExtra("extra_is_retired_hurt", isRetiredHurt);
                Logger.e("btnOut bowler", "=" + bowler.getName());
                intent.putExtra("bat_match_detail", battingTeamMatchDetail);
                intent.putExtra("bowl_match_detail", bowlingTeamMatchDetail);
                intent.putExtra("match", match);
                intent.putExtra("extra_ball_statistics_super_over", currentBallSuperOver);
                startActivityForResult(intent, 99);
                reCode = 99;
                break;
            case R.id.btnBYE:
                syncLag = System.currentTimeMillis();
                String fieldName = "";
                getUpdatedValueForUndoRuleData();
                // Fetches the keeper of the bowling side for the bye dialog. The name stays empty
                // if no keeper is found.
                PlayingSquad players = NorviRex.getApp().database.getKeeper(scoringRuleData.bowlingTeamMatchDetail.getFkTeamId(), scoringRuleData.match.getPkMatchId());
                if (players != null) {
                    fieldName = players.getPlayerName();
                }

                DialogFragment byeLegByeRunFragment = ByeLegByeRunFragmentKt.Companion.newInstance("run_type_BYE", fieldName);
                byeLegByeRunFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
                byeLegByeRunFragment.setCancelable(true);
                byeLegByeRunFragment.show(getSupportFragmentManager(), "run_type_BYE");
                break;
            case R.id.btnLB:
                syncLag = System.currentTimeMillis();
                getUpdatedValueForUndoRuleData();

                DialogFragment byeLegByeLBRunFragment = ByeLegByeRunFragmentKt.Companion.newInstance("run_type_LBW", "");
                byeLegByeLBRunFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
                byeLegByeLBRunFragment.setCancelable(true);
                byeLegByeLBRunFragment.show(getSupportFragmentManager(), "run_type_LBW");
                break;
            case R.id.btnWide:
                syncLag = System.currentTimeMillis();
                getUpdatedValueForUndoRuleData();

                // The type string "run_type_WIDE " ends in a space. The tag and
                // getUserEventOfExtra use the same spelling, so all three must change together.
                DialogFragment wideNoBallRunFragment = WideNoBallRunFragmentKt.Companion.newInstance("run_type_WIDE ", "", match, battingTeamMatchDetail);
                wideNoBallRunFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
                wideNoBallRunFragment.setCancelable(true);
                wideNoBallRunFragment.show(getSupportFragmentManager(), "run_type_WIDE ");
                break;
            case R.id.btnNoBall:
                syncLag = System.currentTimeMillis();
                getUpdatedValueForUndoRuleData();
                DialogFragment wideNBRunFragment = WideNoBallRunFragmentKt.Companion.newInstance("run_type_NB", "", match, battingTeamMatchDetail);
                wideNBRunFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
                wideNBRunFragment.setCancelable(true);
                wideNBRunFragment.show(getSupportFragmentManager(), "run_type_NB");
                break;
            case R.id.btnFiveOrSeven:
                syncLag = System.currentTimeMillis();
                getUpdatedValueForUndoRuleData();

                DialogFragment fiveSevenRunFragment = FiveSevenRunFragmentKt.Companion.newInstance();
                fiveSevenRunFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
                fiveSevenRunFragment.setCancelable(true);
                fiveSevenRunFragment.show(getSupportFragmentManager(), "run_type_FIVEORSEVEN");
                break;
            default:
                break;
        }

        // Only plain run buttons go on to bonus runs or the wagon wheel
        if (run != -1) {
            syncLag = System.currentTimeMillis();
            // Bonus runs apply only in pair cricket, only to non-boundary runs, and only if
            // enabled for this match (off by default). The dialog cannot be cancelled.
            if (Utils.isPairCricket(match) && (run != 4 && run != 6) && PreferenceUtil.getInstance(MatchScoreCardActivity.this, AppConstants.APP_PREF).getBoolean("pref_key_enable_bonus_runs-" + match.getPkMatchId(), false)) {
                BonusRunFragment bonusRunFragment = BonusRunFragment.Companion.newInstance(run, view_id);
                bonusRunFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
                bonusRunFragment.setCancelable(false);
                bonusRunFragment.show(getSupportFragmentManager(), "");
            } else {
                insertMatchAuditLog(getUserEvent(run));
                Intent wagonIntent = new Intent(MatchScoreCardActivity.this, WagonWheelActivityKt.class);
                wagonIntent.putExtra("extra_view_id", view_id);
                wagonIntent.putExtra("match_id", match.getPkMatchId());
                wagonIntent.putExtra("striker", batsmanA.getBattingInfo().isStriker() ? batsmanA : batsmanB);
                wagonIntent.putExtra("extra_wagon_run", String.valueOf(run));
                // Run is only ever 0 to 4 or 6 here, so run > 3 means a four or a six.
                wagonIntent.putExtra("wagon_is_boundary", run > 3);
                wagonIntent.putExtra("team_name", Utils.getTeamName(match, bowlingTeamMatchDetail));
                wagonIntent.putExtra("teamId", bowlingTeamMatchDetail.getFkTeamId());
                wagonIntent.putExtra("bowler_id", 0);
                wagonIntent.putExtra("bowler_id_previous", prevBowlerId);
                wagonIntent.putExtra("select_bowler", "Drop catch player select");
                wagonIntent.putExtra("next_over", battingTeamMatchDetail.getOversPlayed());
                wagonIntent.putExtra("bat_match_detail", battingTeamMatchDetail);
                wagonIntent.putExtra("match", match);
                wagonIntent.putExtra("current_inning", match.getCurrentInning());
                wagonIntent.putExtra("extra_bowling_type_id", bowler != null ? bowler.getFkBowlingTypeId() : -1);

                // When the stored per-match flag for dot balls or small runs is false, the wagon
                // wheel screen opens. Fours and sixes always open it unless the wagon wheel is
                // disabled for everyone. Otherwise the result is handled at once without the
                // screen. The preference keys are spelled as stored and must match where they are
                // written.
                if (isDisableWagonWheelForAll()) {
                    handleWagonResult(wagonIntent, false);
                } else if (run == 0 && !PreferenceUtil.getInstance(MatchScoreCardActivity.this, AppConstants.APP_PREF).getBoolean("waagon_eneble_dot_ball-" + match.getPkMatchId(), true)) {
                    startActivityForResult(wagonIntent, 10);
                    reCode = 10;
                } else if (run != 0 && !PreferenceUtil.getInstance(MatchScoreCardActivity.this, AppConstants.APP_PREF).getBoolean("waagon_eneble_small_runs-" + match.getPkMatchId(), true)) {
                    startActivityForResult(wagonIntent, 10);
                    reCode = 10;
                } else if (run > 3) {
                    startActivityForResult(wagonIntent, 10);
                    reCode = 10;
                } else {
                    handleWagonResult(wagonIntent, false);
                }
            }
        }

        // Sync runs at the very start of an innings ("0.0" or "0.1"). It happens right after the
        // dialog or screen is launched, not after its result comes back.
        if (battingTeamMatchDetail != null && (battingTeamMatchDetail.getOversPlayed().equalsIgnoreCase("0.1") || battingTeamMatchDetail.getOversPlayed().equalsIgnoreCase("0.0"))) {
            syncDataStart(false, isMatchEnd, false);
        }
    }

    /**
     * Maps an extra's run type to an audit event name. It returns null when no type matches. For
     * wides and no-balls, an empty run or "0" gives the zero event. For no-balls, bye is checked
     * before leg bye. runType must be non-null, and run must be non-null whenever it is compared.
     */
    public final String getUserEventOfExtra(String runType, String run, boolean isBye, boolean isLegBye, boolean isNonStriker) {
        String event = null;
        if (runType.equalsIgnoreCase("run_type_FIVEORSEVEN")) {
            event = "btn_run_five_seven";
        } else if (runType.equalsIgnoreCase("run_type_WIDE ")) {
            if (run.equalsIgnoreCase("") || run.equalsIgnoreCase("0"))
                event = "btn_wide_zero";
            else
                event = "btn_wide_run";
        } else if (runType.equalsIgnoreCase("run_type_NB")) {
            if (isBye)
                event = "btn_NB_bye";
            else if (isLegBye)
                event = "btn_NB_legbye";
            else if (run.equalsIgnoreCase("") || run.equalsIgnoreCase("0"))
                event = "btn_NB_zero";
            else
                event = "btn_NB_run";
        } else if (runType.equalsIgnoreCase("run_type_LBW")) {
            event = "btn_leg_bye";
        } else if (runType.equalsIgnoreCase("run_type_BYE")) {
            event = "btn_bye";
        }
        return event;
    }

    /**
     * Opens bowler selection for the next over. bowlerId is 0 when no bowler is set. In the second
     * innings the team label is the current target text. reCode mirrors the request code (12) so
     * the result can be matched.
     */
    public final void selectBowler() {
        int bowlerId = bowler == null ? 0 : bowler.getPkPlayerId();
        String team_name = match.getCurrentInning() == 1 ? Utils.getTeamName(match, battingTeamMatchDetail) : tvTarget.getText().toString();
        Intent teamIntent = new Intent(MatchScoreCardActivity.this, TeamPlayerActivity.class);
        teamIntent.putExtra("team_name", team_name);
        teamIntent.putExtra("teamId", bowlingTeamMatchDetail.getFkTeamId());
        teamIntent.putExtra("bowler_id", bowlerId);
        teamIntent.putExtra("bowler_id_previous", prevBowlerId);
        teamIntent.putExtra("select_bowler", "BowlerSelectionOverComplete");
        teamIntent.putExtra("next_over", battingTeamMatchDetail.getOversPlayed());
        teamIntent.putExtra("bat_match_detail", battingTeamMatchDetail);
        teamIntent.putExtra("match", match);
        teamIntent.putExtra("match_id", bowlingTeamMatchDetail.getFkMatchId());
        teamIntent.putExtra("current_inning", match.getCurrentInning());
        startActivityForResult(teamIntent, 12);
        reCode = 12;
    }


    /**
     * Striker marking runs first because the last-batter rule may reassign strike and persist it
     * before the score, overs and summary are redrawn.
     */
    public final void refreshView() {
        strikerIndication();
        // Super-over runs and wickets are read from the database for the current super-over ball.
        // Before the first ball they show "0/0".
        if (match.getIsSuperOver() == 1) {
            if (currentBallSuperOver != null) {
                tvRunStatics.setText(NorviRex.getApp().getDatabase().getSuperOverRuns(currentBallSuperOver) + "/" + NorviRex.getApp().getDatabase().getSuperOverWickets(currentBallSuperOver));
            } else {
                tvRunStatics.setText("0/0");
            }
        } else {
            tvRunStatics.setText(battingTeamMatchDetail.getTotalRun() + "/" + battingTeamMatchDetail.getTotalWicket());
        }

        // tvOverStatics
        setOverStatistics();
        setCurrentMatchSummary();
        refreshGridView(); // for update ui
    }

    /**
     * The over limit is shown only in inning 1. Checks run in this priority: super over, DLS, VJD,
     * reduced overs, 100 balls, then plain overs. Later innings show only the overs played.
     */
    public final void setOverStatistics() {
        if (match.getInning() == 1) {
            if (match.getIsSuperOver() == 1) {
                if (MatchScoreCardActivity.currentBallSuperOver != null) {

                    // When the current super-over ball is not counted, the shown ball number is
                    // stepped back by one. For example, a ball of "0.3" shows as "(0.2/1)", and a
                    // 100-ball count of 4 shows as "(3/5)". A ball string without a dot shows as
                    // "(0.5/1)".
                    if (MatchScoreCardActivity.currentBallSuperOver.isCountBall() == 0) {
                        if (Utils.is100BallsMatch(match)) {
                            tvOverStatics.setText("(" + (MatchScoreCardActivity.currentBallSuperOver.getBalls() - 1) + "/5)");
                        } else {
                            if (MatchScoreCardActivity.currentBallSuperOver.getBall().contains(".")) {
                                int ball = Integer.parseInt(MatchScoreCardActivity.currentBallSuperOver.getBall().split("\\.")[1]) - 1;
                                tvOverStatics.setText("(0." + ball + "/1)");
                            } else {
                                tvOverStatics.setText("(0.5" + "/1)");
                            }
                        }
                    } else {
                        if (Utils.is100BallsMatch(match)) {
                            tvOverStatics.setText("(" + MatchScoreCardActivity.currentBallSuperOver.getBalls() + "/5)");
                        } else {
                            tvOverStatics.setText("(" + MatchScoreCardActivity.currentBallSuperOver.getBall() + "/1)");
                        }
                    }
                } else {
                    tvOverStatics.setText(Utils.is100BallsMatch(match) ? "(0/5)" : "(0/1)");
                }
            } else if (match.getIsDL() == 1) {
                tvOverStatics.setText("(" + battingTeamMatchDetail.getOversPlayed() + "/" + battingTeamMatchDetail.getRevisedOvers() + "-DLS)");
            } else if (match.getIsVJD() == 1) {
                tvOverStatics.setText("(" + battingTeamMatchDetail.getOversPlayed() + "/" + battingTeamMatchDetail.getRevisedOvers() + "-VJD/Oth)");
            } else if (!Utils.isEmptyString(match.getOverReduce())) {
                tvOverStatics.setText("(" + battingTeamMatchDetail.getOversPlayed() + "/" + match.getOverReduce() + "-RO)");
            } else if (Utils.is100BallsMatch(match)) {
                tvOverStatics.setText("(" + battingTeamMatchDetail.getBallsPlayed() + "/" + match.getBalls() + ")");
            } else {
                tvOverStatics.setText("(" + battingTeamMatchDetail.getOversPlayed() + "/" + match.getOvers() + ")");
            }
        } else {
            tvOverStatics.setText("(" + battingTeamMatchDetail.getOversPlayed() + ")");
        }
    }

    /**
     * The bowler line is balls-runs-wickets for 100-ball matches and overs-maidens-runs-wickets
     * otherwise. It is cleared when there is no bowler or bowling info.
     */
    public final void setCurrentMatchSummary() {
        if (bowler != null && bowler.getBowlingInfo() != null) {
            if (Utils.is100BallsMatch(match)) {
                tvBowlerStat.setText(bowler.getBowlingInfo().getBalls() + "-" + bowler.getBowlingInfo().getRun() + "-" + bowler.getBowlingInfo().getWickets());
            } else {
                tvBowlerStat.setText(bowler.getBowlingInfo().getOvers() + "-" + bowler.getBowlingInfo().getMaidens() + "-" + bowler.getBowlingInfo().getRun() + "-" + bowler.getBowlingInfo().getWickets());
            }
        } else {
            tvBowlerStat.setText("");
        }

        if (match.getIsSuperOver() == 1) {
            tvAtThisTime.setVisibility(View.GONE);
            // This branch runs only when a super-over ball exists and its inning is not 1. The
            // first super-over inning, and the case before any ball, go to the else branch.
            if (currentBallSuperOver != null && !(currentBallSuperOver != null && currentBallSuperOver.getInning() == 1)) {
                ScoringSummaryData scoringSummaryData = NorviRex.getApp().getDatabase().getSuperOverScoringSummary(MatchScoreCardActivity.currentBallSuperOver);
                // Even super-over innings are the chase. Balls left are 5 for a 100-ball match and
                // 6 otherwise, minus the balls already bowled. For example, 6 - 2 shows "in 4
                // balls".
                if (MatchScoreCardActivity.currentBallSuperOver.getInning() % 2 == 0) {
                    tvTarget.setText("Need " + (scoringSummaryData.getRequiredRun()) + " runs in " + ((Utils.is100BallsMatch(match) ? 5 : 6) - scoringSummaryData.getBalls()) + " balls");
                } else {
                    tvTarget.setText(Utils.is100BallsMatch(match) ? R.string.title_match_tie_super_five_to_follow : R.string.title_match_tie_super_over_to_follow);
                }
            } else {
                // No ball has been bowled yet in an even super-over inning, so the target comes
                // from the previous super-over inning's required run plus one. A value of 0 or
                // less falls back to the follow-on text.
                if (currentBallSuperOver == null && superOverInnings % 2 == 0) {
                    int needRun = NorviRex.getApp().getDatabase().getRequiredRun(match.getPkMatchId(), superOverInnings - 1);
                    if (needRun > 0) {
                        tvTarget.setText("Need " + (needRun + 1) + " runs to win");
                    } else {
                        tvTarget.setText(Utils.is100BallsMatch(match) ? R.string.title_match_tie_super_five_to_follow : R.string.title_match_tie_super_over_to_follow);
                    }
                } else {
                    tvTarget.setText(Utils.is100BallsMatch(match) ? R.string.title_match_tie_super_five_to_follow : R.string.title_match_tie_super_over_to_follow);
                }
            }
        } else {
            if (match.getCurrentInning() > 1) {
                if (match.getInning() == 1) {
                    ScoringSummaryData scoringSummaryData = Utils.getScoringSummaryData(scoringRuleData);
                    if (scoringSummaryData.getRequiredRun() > 0) {
                        if (!Utils.isEmptyString(scoringSummaryData.getScotAt())) {
                            tvAtThisTime.setVisibility(View.VISIBLE);
                            // The over count shown is over - 1, taken from the static over field.
                            tvAtThisTime.setText(getString(R.string.at_this_time, String.valueOf(over - 1), Utils.getTeamName(match, bowlingTeamMatchDetail.getFkTeamId()), scoringSummaryData.getScotAt()));
                        }
                        if (Utils.is100BallsMatch(match)) {
                            tvTarget.setText("Need " + scoringSummaryData.getRequiredRun() + " in " + scoringSummaryData.getBallsOf100Balls() + " (RRR: " + Utils.getRunRateBallsString(scoringSummaryData.getBallsOf100Balls(), scoringSummaryData.getRequiredRun()) + ")");
                        } else {
                            // In pair cricket the pair number comes from batsmanA, else batsmanB.
                            // If both are null, tvTarget keeps its previous text. A non-null
                            // batter must have batting info.
                            if (Utils.isPairCricket(match)) {
                                if (batsmanA != null) {
                                    tvTarget.setText("Need " + scoringSummaryData.getRequiredRun() + " in " + scoringSummaryData.getBalls() + " (" + getString(R.string.current_pair_number, String.valueOf(batsmanA.getBattingInfo().getPair())) + ")");
                                } else if (batsmanB != null) {
                                    tvTarget.setText("Need " + scoringSummaryData.getRequiredRun() + " in " + scoringSummaryData.getBalls() + " (" + getString(R.string.current_pair_number, String.valueOf(batsmanB.getBattingInfo().getPair())) + ")");
                                }
                            } else {
                                tvTarget.setText("Need " + scoringSummaryData.getRequiredRun() + " in " + scoringSummaryData.getBalls() + " (RRR: " + Utils.getRunRateString(scoringSummaryData.getBalls(), scoringSummaryData.getRequiredRun()) + ")");
                            }
                        }
                    } else {
                        if (Utils.isPairCricket(match)) {
                            if (batsmanA != null) {
                                tvTarget.setText("Need " + (bowlingTeamMatchDetail.getTotalRun() + 1) + " or more after " + match.getOvers() + " Overs (" + getString(R.string.current_pair_number, String.valueOf(batsmanA.getBattingInfo().getPair())) + ")");
                            } else if (batsmanB != null) {
                                tvTarget.setText("Need " + (bowlingTeamMatchDetail.getTotalRun() + 1) + " or more after " + match.getOvers() + " Overs (" + getString(R.string.current_pair_number, String.valueOf(batsmanB.getBattingInfo().getPair())) + ")");
                            }
                        } else {
                            // Wickets left is the squad size minus one, minus the wickets fallen.
                            // For example, a squad of 11 with 3 down gives 7, shown as "7
                            // wickets". This runs when the required run is 0 or less, so it
                            // reports the chasing side's win.
                            int wicketLeft = (NorviRex.getApp().getDatabase().getPlayingSquadSize(battingTeamMatchDetail.getFkMatchId(), battingTeamMatchDetail.getFkTeamId()) - 1) - battingTeamMatchDetail.getTotalWicket();
                            String wicketString = (wicketLeft > 1) ? wicketLeft + " wickets" : wicketLeft + " wicket";
                            tvTarget.setText(Utils.getTeamName(match, battingTeamMatchDetail) + " won by " + wicketString);
                        }
                    }
                } else if (match.getCurrentInning() == 4) {
                    // In the fourth innings the target is the trail plus one. For example,
                    // trailing by 40 shows "require 41 runs to win".
                    int needRun = battingTeamMatchDetail.getTrailBy() + 1;
                    tvTarget.setText(Utils.getTeamName(match, battingTeamMatchDetail) + " require " + needRun + " runs to win");

                } else {
                    if (battingTeamMatchDetail.getLeadBy() > 0) {
                        tvTarget.setText(Utils.getTeamName(match, battingTeamMatchDetail) + " lead by " + battingTeamMatchDetail.getLeadBy());
                    } else if (battingTeamMatchDetail.getTrailBy() > 0) {
                        tvTarget.setText(Utils.getTeamName(match, battingTeamMatchDetail) + " trail by " + battingTeamMatchDetail.getTrailBy());
                    } else if (battingTeamMatchDetail.getLeadBy() == 0 && battingTeamMatchDetail.getTrailBy() == 0) {
                        tvTarget.setText(Utils.getTeamName(match, battingTeamMatchDetail) + " lead by " + battingTeamMatchDetail.getLeadBy());
                    }
                }
            } else {
                // Run rate and projected score appear only after the first over. Before that the
                // toss detail is shown.
                if (match.getInning() == 1 && currentBall != null && currentBall.getCurrentOver() > 1) {
                    if (Utils.is100BallsMatch(match)) {
                        float runRate100Balls = Utils.getRunRate100Balls(battingTeamMatchDetail.getTotalRun(), battingTeamMatchDetail.getBallsPlayed());

                        // With ENGLISH symbols the decimal separator is always '.'. The "##.##"
                        // pattern keeps at most two decimals, so 7.456 becomes "7.46". The
                        // projection helpers receive this string rather than the float.
                        NumberFormat format = new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
                        String runRateString = format.format(runRate100Balls).replace(",", ".");

                        String projectedOver = Utils.getProjectedScore100Balls(match.getBalls(), runRateString);

                        tvTarget.setText(getString(R.string.projecte_score_text_100_balls, runRateString, projectedOver));
                    } else {
                        if (Utils.isPairCricket(match)) {
                            if (batsmanA != null) {
                                tvTarget.setText(getString(R.string.current_pair_number, String.valueOf(batsmanA.getBattingInfo().getPair())));
                            } else {
                                tvTarget.setText("");
                            }
                        } else {
                            int overs = Utils.getOverToBalls(battingTeamMatchDetail.getOversPlayed());
                            float runRate = Utils.getRunRate(battingTeamMatchDetail.getTotalRun(), overs);

                            NumberFormat format = new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
                            String runRateString = format.format(runRate).replace(",", ".");
                            // Revised overs are used for the projection when set, otherwise the
                            // match overs.
                            String projectedOver = Utils.getProjectedScore(Utils.isEmptyString(battingTeamMatchDetail.getRevisedOvers()) ? match.getOvers() : battingTeamMatchDetail.getRevisedOvers(), runRateString);

                            tvTarget.setText(getString(R.string.projecte_score_text, runRateString, projectedOver));
                        }
                    }
                } else {
                    tvTarget.setText(getTossDetail());
                }
            }
        }
    }

    public final void strikerIndication() {
        // The striker check reads the batters held in scoringRuleData, while the null guards on
        // text colour check the static batsmanA and batsmanB.
        if (scoringRuleData.batsmanA != null && scoringRuleData.batsmanA.getBattingInfo().isStriker()) {
            btnHighlightStriker.setImageResource(R.color.orange_dark);
            btnHighlightNonStriker.setImageResource(R.color.white_20_opacity);
            tvStrikerName.setTextColor(ContextCompat.getColor(this, R.color.orange_dark));
            if (batsmanB != null) {
                tvNonStrikerName.setTextColor(ContextCompat.getColor(this, R.color.white));
            }
        } else if (scoringRuleData.batsmanB != null && scoringRuleData.batsmanB.getBattingInfo().isStriker()) {
            btnHighlightNonStriker.setImageResource(R.color.orange_dark);
            btnHighlightStriker.setImageResource(R.color.white_20_opacity);
            tvNonStrikerName.setTextColor(ContextCompat.getColor(this, R.color.orange_dark));
            if (batsmanA != null) {
                tvStrikerName.setTextColor(ContextCompat.getColor(this, R.color.white));
            }
        }

        // Only one branch runs. If A is null, only slot A is hidden and B's visibility is left as
        // it was. Both slots are made visible again only when both batters are set.
        if (scoringRuleData.batsmanA == null) {
            layPlayerA.setVisibility(View.INVISIBLE);
        } else if (scoringRuleData.batsmanB == null) {
            layPlayerB.setVisibility(View.INVISIBLE);
        } else {
            layPlayerA.setVisibility(View.VISIBLE);
            layPlayerB.setVisibility(View.VISIBLE);
        }

        // Under the last-batter rule, a batter with player id 1 is set as non-striker and the
        // other batter as striker. Slot B is hidden and the strike change is written to the
        // database. The striker-side highlight is applied in both cases.
        if (isLastBatterRuleApply()) {
            if (batsmanA != null && batsmanB != null && (batsmanB.getPkPlayerId() == 1 || batsmanA.getPkPlayerId() == 1)) {
                if (batsmanB.getPkPlayerId() == 1) {
                    batsmanA.getBattingInfo().setStriker();
                    batsmanB.getBattingInfo().setNonStriker();
                } else {
                    batsmanB.getBattingInfo().setStriker();
                    batsmanA.getBattingInfo().setNonStriker();
                }

                btnHighlightStriker.setImageResource(R.color.orange_dark);
                btnHighlightNonStriker.setImageResource(R.color.white_20_opacity);
                tvStrikerName.setTextColor(ContextCompat.getColor(this, R.color.orange_dark));
                if (batsmanB != null) {
                    tvNonStrikerName.setTextColor(ContextCompat.getColor(this, R.color.white));
                }

                layPlayerB.setVisibility(View.INVISIBLE);
                updateDatabseStrikeChangeEffect();
            }
        }
    }

    /**
     * The audit log entry is written before anything else. Then either the wagon wheel opens for a
     * result with request code 10, or handleWagonResult is called directly with the same intent.
     */
    public void displayRun(String runType, String wagonRun, boolean isBye, boolean isLegBye, boolean isBoundary) {
        insertMatchAuditLog(getUserEventOfExtra(runType, wagonRun, isBye, isLegBye, isBoundary));

        Intent i = new Intent(this, WagonWheelActivityKt.class);
        i.putExtra("run_type", runType);
        i.putExtra("extra_wagon_run", wagonRun);
        // batsmanA must be non-null here. The striker is A when A is on strike, otherwise B.
        i.putExtra("striker", batsmanA.getBattingInfo().isStriker() ? batsmanA : batsmanB);
        i.putExtra("extra_is_bye", isBye);
        i.putExtra("extra_is_leg_bye", isLegBye);
        i.putExtra("extra_is_boundary", isBoundary);
        i.putExtra("wagon_is_boundary", isBoundary);
        i.putExtra("extra_is_extra_runs", true);
        i.putExtra("match_id", match.getPkMatchId());
        i.putExtra("team_name", Utils.getTeamName(match, bowlingTeamMatchDetail));
        i.putExtra("teamId", bowlingTeamMatchDetail.getFkTeamId());
        i.putExtra("bowler_id", 0);
        i.putExtra("bowler_id_previous", prevBowlerId);
        i.putExtra("select_bowler", "Drop catch player select");
        i.putExtra("next_over", battingTeamMatchDetail.getOversPlayed());
        i.putExtra("bat_match_detail", battingTeamMatchDetail);
        i.putExtra("match", match);
        i.putExtra("extra_bowling_type_id", bowler != null ? bowler.getFkBowlingTypeId() : -1);
        i.putExtra("current_inning", match.getCurrentInning());

        // When the wagon wheel is disabled for all, no run type opens it.
        if (isDisableWagonWheelForAll()) {
            handleWagonResult(i, false);
        } else {
            // Integer.parseInt throws NumberFormatException if wagonRun is not numeric. Empty or
            // non-positive runs never open the wagon wheel.
            if (!Utils.isEmptyString(wagonRun) && Integer.parseInt(wagonRun) > 0) {
                // Taken as a whole, this condition passes only for the no-ball and five-or-seven
                // run types.
                if (!runType.equalsIgnoreCase("run_type_WIDE ") && !runType.equalsIgnoreCase("run_type_BYE")
                        && !runType.equalsIgnoreCase("run_type_LBW")
                        && (runType.equalsIgnoreCase("run_type_NB") || runType.equalsIgnoreCase("run_type_FIVEORSEVEN"))) {
                    // A no-ball scored as bye or leg bye skips the wagon wheel.
                    if (runType.equalsIgnoreCase("run_type_NB") && (isBye || isLegBye)) {
                        handleWagonResult(i, false);
                    } else {
                        // These preferences are keyed per match id and default to true when unset.
                        if (wagonRun.equalsIgnoreCase("0") && !PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getBoolean("waagon_eneble_dot_ball-" + match.getPkMatchId(), true)) {
                            startActivityForResult(i, 10);
                            reCode = 10;
                        } else {
                            if (!wagonRun.equalsIgnoreCase("0") && !PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getBoolean("waagon_eneble_small_runs-" + match.getPkMatchId(), true)) {
                                startActivityForResult(i, 10);
                                reCode = 10;
                            } else {
                                // A boundary opens the wagon wheel with request code 10, and
                                // reCode records that code.
                                if (isBoundary) {
                                    startActivityForResult(i, 10);
                                    reCode = 10;
                                } else {
                                    handleWagonResult(i, false);
                                }
                            }
                        }
                    }
                } else {
                    handleWagonResult(i, false);
                }
            } else {
                handleWagonResult(i, false);
            }
        }
    }



    /**
     * True only once the bowling side has a recorded batting start time and the side now batting
     * has passed the given total. For example, with a given total of 150, 151 returns true and 150
     * returns false.
     */
    public final boolean isTargetChased(int totalRunOfBowlingTeam) {
        boolean isSecondInung = false;

        NorviRex.getApp();
        if (!NorviRex.database.getBattingTeamStartTime(bowlingTeamMatchDetail).equalsIgnoreCase("")) {
            if (battingTeamMatchDetail.getTotalRun() > totalRunOfBowlingTeam) {
                isSecondInung = true;
            }
        }


        return isSecondInung;
    }

    /**
     * check stike change extra detail, check over complete, end match detail
     */
    public final void afterPerformScoringCheckOverComplete() {

        // For legal balls the over-complete check runs first, because it opens the over popup
        // itself. When the over ends, the out-type strike prompt is dropped and only the
        // pair-cricket prompt remains.
        if (!scoringRules.isExtra()) {
            if (!checkForOverComplete(ball)) {

                if (isStrikeChangeOutType()) {
                    insertMatchAuditLog("popup_strike_change_after_out");
                    strikeDialog();
                } else if (Utils.isPairCricket(match) && scoringRules.isOut()) {
                    // In pair cricket the strike dialog is skipped on a pair boundary. With 2
                    // overs per pair, "3.0" played gives a remainder of 1 and shows the dialog,
                    // while "4.0" gives 0 and does not.
                    if (Double.parseDouble(battingTeamMatchDetail.getOversPlayed()) % match.getOversPerPair() != 0.0) {
                        strikeDialog();
                    }
                }
            } else {
                if (Utils.isPairCricket(match) && scoringRules.isOut()) {
                    if (Double.parseDouble(battingTeamMatchDetail.getOversPlayed()) % match.getOversPerPair() != 0.0) {
                        strikeDialog();
                    }
                }
            }
        } else {
            // Extras never complete an over, so only the out-type strike prompt is considered
            // here.
            if (isStrikeChangeOutType()) {
                insertMatchAuditLog("popup_strike_change_after_out");
                strikeDialog();
            }
        }
    }

    public final boolean isStrikeChangeOutType() {
        if (scoringRules != null && (scoringRules.getOutType().equalsIgnoreCase("caught_out") ||
                scoringRules.getOutType().equalsIgnoreCase("caught_out_by_sub") || scoringRules.getOutType().equalsIgnoreCase("run_out") ||
                scoringRules.getOutType().equalsIgnoreCase("run_out_by_sub") ||
                scoringRules.getOutType().equalsIgnoreCase("caught_and_bowled") ||
                scoringRules.getOutType().equalsIgnoreCase("caught_behind") ||
                scoringRules.getOutType().equalsIgnoreCase("caught_behind_by_sub") ||
                scoringRules.getOutType().equalsIgnoreCase("obstructing_the_field"))) {
            // under the last batter rule no strike change is asked while a batter slot holds player id 1
            if (isLastBatterRuleApply() && batsmanA != null && batsmanB != null
                    && (batsmanA.getPkPlayerId() == 1 || batsmanB.getPkPlayerId() == 1)) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Only the inning counter value 1 is checked; any other value returns false. The order of
     * precedence is revised overs (DL/VJD), then reduced overs, then balls for 100-ball matches,
     * then scheduled overs. Overs are compared as parsed decimal strings.
     */
    public final boolean checkOverConditionForInning() {
        boolean test = false;

        if (match.getInning() == 1) {
            if (match.getIsDL() == 1 || match.getIsVJD() == 1) {
                // Empty revised or played overs leave the innings open rather than failing the
                // parse.
                if (!Utils.isEmptyString(battingTeamMatchDetail.getRevisedOvers()) && !Utils.isEmptyString(battingTeamMatchDetail.getOversPlayed())) {
                    double revisedOver = Double.parseDouble(battingTeamMatchDetail.getRevisedOvers());
                    String oversPlayed = battingTeamMatchDetail.getOversPlayed();
                    if (Double.parseDouble(oversPlayed) >= revisedOver) {
                        test = true;
                    }
                }

            } else if (!Utils.isEmptyString(match.getOverReduce())) {
                if(Utils.isEmptyString(battingTeamMatchDetail.getOversPlayed())) return false;

                double overReduceMatch = Double.parseDouble(match.getOverReduce());
                String oversPlayed = battingTeamMatchDetail.getOversPlayed();
                if (Double.parseDouble(oversPlayed) >= overReduceMatch) {
                    test = true;
                }
            } else {
                if (Utils.is100BallsMatch(match)) {
                    if (battingTeamMatchDetail.getBallsPlayed() >= match.getBalls()) {
                        test = true;
                    }
                } else {
                    double overMatch = Double.parseDouble(match.getOvers());
                    String oversPlayed = battingTeamMatchDetail.getOversPlayed();
                    if (Double.parseDouble(oversPlayed) >= overMatch) {
                        test = true;
                    }
                }
            }
        }
        return test;
    }

    public final boolean isInningComplete() {
        int playerSizeInSquad;
        int targetRun = 0;
        if (match.getIsSuperOver() == 1) {

            if (currentBallSuperOver != null) {
                NorviRex.getApp();
                ScoringSummaryData suScoringSummaryData = NorviRex.database.getSuperOverScoringSummary(currentBallSuperOver);
                targetRun = suScoringSummaryData.getTargetRun();
                // A super-over inning ends on a counted ball once the parsed ball value reaches 1,
                // on the second wicket, or when the even-numbered inning passes the target.
                return ((Double.parseDouble(currentBallSuperOver.getBall()) >= 1 && currentBallSuperOver.isCountBall() == 1) || suScoringSummaryData.getBattingTeamWickets() >= 2 || (currentBallSuperOver.getInning() % 2 == 0 && suScoringSummaryData.getTotalRun() > targetRun));
            }
        } else {
            if (Utils.isPairCricket(match)) {
                boolean isTest = checkOverConditionForInning();
                return isTest;
            }
            NorviRex.getApp();
            playerSizeInSquad = NorviRex.database.getPlayingSquadSizeForOut(battingTeamMatchDetail.getFkMatchId(), battingTeamMatchDetail.getFkTeamId(), battingTeamMatchDetail.getInning());

            playerSizeInSquad = getLatestSquadSize(playerSizeInSquad);

            int bowlingTeamTotalRun = bowlingTeamMatchDetail.getTotalRun();
            if (match.getIsDL() == 1 || match.getIsVJD() == 1) {
                // Under DL or VJD the score to beat is the revised target minus one. A revised
                // target of 120 compares against 119, so 120 runs completes the chase. A revised
                // target of 0 falls back to the bowling side's actual total.
                bowlingTeamTotalRun = battingTeamMatchDetail.getRevisedTarget() == 0 ? bowlingTeamMatchDetail.getTotalRun() : battingTeamMatchDetail.getRevisedTarget() - 1;
            }


            // Normal all-out is squad minus one wickets, so an 11-player squad ends at 10 wickets.
            // A fourth innings also ends as soon as the batting side leads.
            if (checkOverConditionForInning() || battingTeamMatchDetail.getTotalWicket() >= playerSizeInSquad - 1
                    || (match.getCurrentInning() == 4 && battingTeamMatchDetail.getLeadBy() > 0) || match.getInning() == 1 && isTargetChased(bowlingTeamTotalRun)) {

                // In box cricket with the last batter rule, the innings stays open until wickets
                // reach the full squad size rather than squad minus one. This holds unless overs
                // are used up or, while the inning counter is 1, the target is chased. When the
                // inning counter is not 1, this rule never holds the innings open.
                if (isLastBatterRuleApply() && battingTeamMatchDetail.getTotalWicket() < playerSizeInSquad
                        && !checkOverConditionForInning()) {
                    if (match.getInning() == 1) {
                        if (!isTargetChased(bowlingTeamTotalRun)) {
                            return false;
                        }
                    }
                }
                return true;


            }
        }

        return false;
    }

    public final int getLatestSquadSize(int playerSizeInSquad) {
        // A current ball with dismiss type 13 lowers the usable squad by one, so every wicket
        // limit is reached one wicket earlier.
        if (currentBall != null && currentBall.getFkDismissTypeID() == 13) {
            playerSizeInSquad = playerSizeInSquad - 1;
        }
        return playerSizeInSquad;
    }

    public final boolean isLastBatterRuleApply() {
        // The rule is stored per match under a key suffixed with the match id. It applies only to
        // box cricket and is off when the key is absent.
        return Utils.isBoxCricket(match) && PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getInteger("pref_key_enable_last_batter_batting_rule-" + match.getPkMatchId(), 0) == 1;
    }

    public final boolean isMatchEnd() {
        boolean isEndAlso = false;
        int playerSizeInSquad;
        if (match.getIsSuperOver() == 1) {
            // A super-over match ends only after an even-numbered super-over inning.
            return currentBallSuperOver != null && currentBallSuperOver.getInning() % 2 == 0;
        } else {
            if (match.getInning() == 1) {
                NorviRex.getApp();
                // In a single-innings match, an innings ending after the bowling side has already
                // batted ends the match.
                if (!NorviRex.database.getBattingTeamStartTime(bowlingTeamMatchDetail).equalsIgnoreCase("")) {
                    isEndAlso = true;
                }
            }

            if (match.getInning() == 2) {
                NorviRex.getApp();
                playerSizeInSquad = NorviRex.database.getPlayingSquadSizeForOut(battingTeamMatchDetail.getFkMatchId(), battingTeamMatchDetail.getFkTeamId(), battingTeamMatchDetail.getInning());

                playerSizeInSquad = getLatestSquadSize(playerSizeInSquad);

                int retireDMan = 1;
                // A retired-hurt batter lowers the wicket count needed for all out by one more. In
                // an 11-player squad that is 9 wickets instead of 10.
                if (scoringRules != null && scoringRules.getOutType().equalsIgnoreCase("retired_hurt")) {
                    retireDMan = 2;
                }

                // A third innings ends the match only when that side is all out and still behind
                // the bowling side, an innings result.
                if (match.getCurrentInning() == 3) {
                    NorviRex.getApp();
                    if (battingTeamMatchDetail.getTotalWicket() >= (playerSizeInSquad - retireDMan) && bowlingTeamMatchDetail.getTotalRun()
                            > NorviRex.database.getTotalRun(battingTeamMatchDetail.getFkTeamId(), match.getPkMatchId())) {
                        isEndAlso = true;
                    }
                } else if (match.getCurrentInning() == 4) {
                    NorviRex.getApp();
                    // A fourth innings ends the match when the batting side's aggregate passes the
                    // other side's aggregate, or when it is all out.
                    if (NorviRex.database.getTotalRun(battingTeamMatchDetail.getFkTeamId(), match.getPkMatchId())
                            > NorviRex.database.getTotalRun(bowlingTeamMatchDetail.getFkTeamId(), match.getPkMatchId())) {
                        isEndAlso = true;
                    } else if (battingTeamMatchDetail.getTotalWicket() >= (playerSizeInSquad - retireDMan)) {
                        isEndAlso = true;
                    }
                }
            }
            return isEndAlso;
        }
    }

    public final void checkForInningComplete() {
        // The maiden and batting-duration writes happen before the dialogs open, so the dialogs
        // read updated rows. Super-over balls skip both.
        overCompleteCheck = false;
        if (match.getIsSuperOver() == 0) {
            if (currentBall != null && bowler != null) {
                addMaidenOver();
            }

            setBattingTimeOfBatsman();
        }

        if (isMatchEnd()) {
            endMatchDialog();
        } else {
            endInningDialog();
        }
    }

    public final void setBattingTimeOfBatsman() {
        // This uses the batsmen held in scoringRuleData, not the static batsmanA and batsmanB.
        // Both get the same end time, and pair cricket records no duration here.
        if (!Utils.isPairCricket(scoringRuleData.match)) {
            ContentValues contentValues = new ContentValues();
            contentValues.put(NorviRexContract.BattingDurations.C_ENDDATETIME, Utils.getCurrentDateTime());
            if (scoringRuleData.batsmanA != null) {
                NorviRex.getApp();
                NorviRex.database.updateBattingDuration(scoringRuleData.battingTeamMatchDetail.getFkMatchId(), scoringRuleData.battingTeamMatchDetail.getFkTeamId(),
                        scoringRuleData.batsmanA.getPkPlayerId(), scoringRuleData.battingTeamMatchDetail.getInning(), contentValues);

                NorviRex.getApp();
                NorviRex.database.updateMinuteBated(scoringRuleData.battingTeamMatchDetail.getFkMatchId(), scoringRuleData.battingTeamMatchDetail.getFkTeamId(),
                        scoringRuleData.batsmanA.getPkPlayerId(), scoringRuleData.battingTeamMatchDetail.getInning(), scoringRuleData.batsmanA.getBattingInfo());
            }

            if (scoringRuleData.batsmanB != null) {
                NorviRex.getApp();
                NorviRex.database.updateBattingDuration(scoringRuleData.battingTeamMatchDetail.getFkMatchId(), scoringRuleData.battingTeamMatchDetail.getFkTeamId(),
                        scoringRuleData.batsmanB.getPkPlayerId(), scoringRuleData.battingTeamMatchDetail.getInning(), contentValues);

                NorviRex.getApp();
                NorviRex.database.updateMinuteBated(scoringRuleData.battingTeamMatchDetail.getFkMatchId(), scoringRuleData.battingTeamMatchDetail.getFkTeamId(),
                        scoringRuleData.batsmanB.getPkPlayerId(), scoringRuleData.battingTeamMatchDetail.getInning(), scoringRuleData.batsmanB.getBattingInfo());
            }
        }
    }

    public final void endMatchDialog() {
        checkMatchIsEndOrNot("", "", 0);
    }


    public final void endInningDialog() {
        OverCompleteFragment newFragment = OverCompleteFragment.newInstance();
        // Not cancelable, so scoring cannot resume without choosing an action.
        newFragment.setCancelable(false);
        newFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        Bundle args = new Bundle();
        args.putParcelable("bat_match_detail", battingTeamMatchDetail);
        args.putParcelable("select_bowler", bowler);
        args.putParcelable("striker", batsmanA);
        args.putParcelable("non_striker", batsmanB);
        args.putParcelable("bowl_match_detail", bowlingTeamMatchDetail);
        args.putParcelable("extra_ball_statistics", currentBall);
        if (match.getIsSuperOver() == 1) {
            args.putParcelable("extra_ball_statistics_super_over", currentBallSuperOver);
        }
        args.putParcelable("match", match);
        // false tells the shared dialog that this is an inning end, not an over end. The
        // super-over ball is passed only for super-over matches.
        args.putBoolean("is_over_complete", false);
        newFragment.setArguments(args);
        newFragment.show(getSupportFragmentManager(), "Dialog Fragment");
    }

    public final void addMaidenOver() {

        if (bowler != null) {
            NorviRex.getApp();
            // currentBall must be non-null here, because its current over picks the summary row.
            EndOverSummary endOverSummary = NorviRex.database.getOverSummaryForMaiden(battingTeamMatchDetail.getFkMatchId(), battingTeamMatchDetail.getFkTeamId(),
                    bowler.getPkPlayerId(), currentBall.getCurrentOver(), battingTeamMatchDetail.getInning());

            if (endOverSummary != null) {
                // A maiden needs six balls and no extra runs in the over summary. The count is
                // reloaded from the database and set, not incremented, so calling this from both
                // the over popup and inning completion does not count a maiden twice.
                if (endOverSummary.getBalls() == 6 && endOverSummary.getExtraTypeRuns() == 0) {
                    NorviRex.getApp();
                    int maiden = NorviRex.database.getBowlerMaidenOver(battingTeamMatchDetail.getFkTeamId(), bowler.getBowlingInfo().getFkMatchId(), bowler.getBowlingInfo().getFkPlayerId(),
                            battingTeamMatchDetail.getInning());
                    bowler.getBowlingInfo().setMaidens(maiden);
                    NorviRex.getApp();
                    NorviRex.database.update(NorviRexContract.MatchPlayerBowl.TABLE, bowler.getBowlingInfo().getContentValuesMaidenUpdate(),
                            NorviRexContract.MatchPlayerBowl.C_PK_PLAYERBOWLID + "=='" + bowler.getBowlingInfo().getPkPlayerBowlId() + "' And "
                                    + NorviRexContract.MatchPlayerBowl.C_INNING + "=='" + bowler.getBowlingInfo().getInning() + "'",
                            null);
                }
            }
        }
    }

    public final boolean checkForOverComplete(int remainingBall) {

        // isContinueOver skips exactly one check and is cleared here.
        if (isContinueOver) {
            isContinueOver = false;
            return false;
        } else {
            if (Utils.is100BallsMatch(match)) {
                // A 100-ball set closes at 0, 5 or 10 and more balls. Because && binds tighter
                // than ||, isAddAnotherBall alone forces the popup even in the first over or
                // during an end-match event.
                if ((remainingBall == 0 || remainingBall == 5 || remainingBall >= 10) && over > 1 && !isEndMatchEvent
                        || isAddAnotherBall) {
                    overCompletePopup();
                    return true;
                }
            } else {
                // A regular over closes at ball 0 or 6, but never in the first over or while an
                // end-match event is running.
                if ((remainingBall == 0 || remainingBall == 6) && over > 1 && !isEndMatchEvent
                        || isAddAnotherBall) {
                    overCompletePopup();
                    return true;
                }
            }
        }
        return false;
    }

    public final void overCompletePopup() {
        // These flags are set before the dialog is shown, so its listener sees the over as
        // finished.
        overCompleteCheck = true;
        addMaidenOver();
        isOverComplete = true;
        overFinish = 1;

        OverCompleteFragment newFragment = OverCompleteFragment.newInstance();
        newFragment.setCancelable(false);
        newFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        Bundle args = new Bundle();
        args.putParcelable("bat_match_detail", battingTeamMatchDetail);
        args.putParcelable("bowl_match_detail", bowlingTeamMatchDetail);
        args.putParcelable("select_bowler", bowler);
        args.putParcelable("striker", batsmanA);
        args.putParcelable("non_striker", batsmanB);
        args.putParcelable("extra_ball_statistics", currentBall);
        args.putParcelable("match", match);
        // The target text is read from the bound view, so this needs the layout to be bound first.
        args.putString("extra_match_summary", tvTarget.getText().toString());
        args.putBoolean("is_over_complete", true);
        newFragment.setArguments(args);
        newFragment.show(getSupportFragmentManager(), "Dialog Fragment");
    }

    public final void reInitNavigationMenu() {

        configureMatchSideMenuBasedOnMatchType();
    }

    public void insertMatchAuditLog(String changeType) {
        // Audit failures are printed and swallowed, so logging never interrupts scoring. The ball
        // is stored as text.
        try {
            matchAuditLog = new MatchAuditLog(match.getPkMatchId(), battingTeamMatchDetail.getFkTeamId(), match.getCurrentInning(), over, String.valueOf(ball), changeType);
            ContentValues contentValues = matchAuditLog.getContentValues();
            NorviRex.database.insert(NorviRexContract.MatchAuditLog.TABLE, new ContentValues[]{contentValues});

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds one delivery from the tapped run type, records an undo transaction, then scores it.
     * Requires match, battingTeamMatchDetail, bowler, both batsmen, undoRuleData and intentData to
     * be non-null. run must be empty, null or an integer string, or Integer.parseInt throws.
     */
    public final void handleDisplayRun(String runType, String run, boolean isNoBallBye, boolean isNoBallLegBye, boolean extraWithRun, Intent intentData) {
        int wideExtra, angleValue, wagonPercentage, fielderId, runSavedPlayerId, runsSaved, runMissedPlayerId, runsMissed, shotTypeId;
        String extraType, ruleDisplay;
        int extraTypeId;
        String run_originalValue="";

        BallTypeText ballTypeText;
        // A missing run counts as a dot ball. ruleDisplay is the run key for the rules lookup: "4"
        // and "6" only when extraWithRun is set, "rn" for every other run.
        if (run == null || run.equalsIgnoreCase("")) {
            run = "0";
            run_originalValue="0";
            ruleDisplay = "0";
        } else if (extraWithRun && run.equalsIgnoreCase("4")) {
            run_originalValue=run;
            ruleDisplay = "4";
        } else if (extraWithRun && run.equalsIgnoreCase("6")) {
            run_originalValue=run;
            ruleDisplay = "6";
        } else {
            run_originalValue=run;
            ruleDisplay = "rn";
        }

        // the last run of the last innings is not credited from a wide or no ball
        if ((runType.equals("run_type_WIDE ") || runType.equals("run_type_NB")) && isLastInningLastRun(runType) && match.getIsSuperOver()==0) {
            isNoBallBye = false;
            // Zeroed before the ",wd" or ",nb" suffix is added, so the display still shows the
            // extra type with 0 runs.
            run = "0";
            run_originalValue=run;
            ruleDisplay = "0";
        }

        ballTypeText = new BallTypeText();
        extraType = "";

        wideExtra = 0;
        // Wagon values arrive as doubles and are truncated, e.g. 45.7 becomes 45. Every extra read
        // here falls back to 0 when absent.
        angleValue = (int) intentData.getDoubleExtra("extra_wagon_angle", 0.0);
        wagonPercentage = (int) intentData.getDoubleExtra("extra_wagon_percentage", 0.0);
        fielderId = intentData.getIntExtra("playerId", 0);
        runSavedPlayerId = intentData.getIntExtra("rs_playerId", 0);
        runsSaved = intentData.getIntExtra("runs_saved", 0);
        runMissedPlayerId = intentData.getIntExtra("rm_playerId", 0);
        runsMissed = intentData.getIntExtra("runs_missed", 0);
        shotTypeId = intentData.getIntExtra("extra_shot_type_id", 0);

        extraTypeId = 0;

        if (runType.equals("run_type_WIDE ")) {

            // The suffix goes on run only. run_originalValue stays numeric because parseInt on
            // "2,wd" would throw.
            run += ",wd";

            // When special rules are ignored and this match ignores the wide-run setting, a wide
            // is worth exactly 1. Otherwise it uses the per-match preference keyed by the match
            // id.
            if (Utils.isIgnoreSpecialRule(match, battingTeamMatchDetail)) {
                wideExtra = Utils.isIgnoreForWideBallRun(match.getPkMatchId()) ? 1
                        : PreferenceUtil.getInstance(NorviRex.getApp().getApplicationContext(), AppConstants.APP_PREF).getInteger("pref_wide_ball_runs-" + match.getPkMatchId());
            } else {
                wideExtra = PreferenceUtil.getInstance(NorviRex.getApp().getApplicationContext(), AppConstants.APP_PREF).getInteger("pref_wide_ball_runs-" + match.getPkMatchId());
            }

            //check if legal delivery is added for wide
            extraType = Utils.isIgnoreSpecialRule(match, battingTeamMatchDetail) ?
                    Utils.isIgnoreForWideLegal(match.getPkMatchId()) ? extraType : PreferenceUtil.getInstance(NorviRex.getApp().getApplicationContext(), AppConstants.APP_PREF).getBoolean("pref_wide_ball_legal_ball-" + match.getPkMatchId(), false) ? "WD-L" : "WD" :
                    PreferenceUtil.getInstance(NorviRex.getApp().getApplicationContext(), AppConstants.APP_PREF).getBoolean("pref_wide_ball_legal_ball-" + match.getPkMatchId(), false) ? "WD-L" : "WD";
            // The short code is turned into the rule key here and mapped back at the next line for
            // the extra-type id, so both forms must stay paired.
            extraType = extraType.equals("WD-L") ? "wide_ball_l" : "wide_ball";

            extraTypeId = NorviRex.getApp().database.getExtraTypeId(extraType.equals("wide_ball_l") ? "WD-L" : "WD");
            scoringRules = NorviRex.getApp().database.getRulesForCurrentBall(ruleDisplay, extraType, "0");
            // Super-over balls carry superOverInnings and superOverNumber instead of the batting
            // team's innings. They take no shot type or sync lag.
            if (match.getIsSuperOver()==1) {

                    currentBallSuperOver=new BallByBallSuperOver(0, battingTeamMatchDetail.getFkTeamId(), match.getPkMatchId(),
                            bowler.getPkPlayerId(), (batsmanA.getBattingInfo().isStriker() ? batsmanA : batsmanB).getPkPlayerId(),
                            (batsmanA.getBattingInfo().isNonStriker() ? batsmanA : batsmanB).getPkPlayerId(), 0, NorviRex.getApp().getCurrentUser().getUserId(),
                            extraTypeId, wideExtra, Integer.parseInt(run_originalValue), 0,
                            0, 0, getCurrentOver(), extraWithRun ? 1 : 0, getCurrentBall(), superOverInnings,
                            scoringRules.getUpdateOver(), extraType,
                            angleValue, wagonPercentage, fielderId, runSavedPlayerId, runsSaved, runMissedPlayerId, runsMissed,
                            bowlingSide, superOverNumber, getCurrentBallOf100Balls());

            } else {
                // For a wide the runs taken go in the extras-runs position and the batsman is
                // credited 0. wideExtra holds the penalty.
                currentBall = new BallStatistics(0L, battingTeamMatchDetail.getFkTeamId(), match.getPkMatchId(),
                        bowler.getPkPlayerId(), (batsmanA.getBattingInfo().isStriker() ? batsmanA : batsmanB).getPkPlayerId(),
                        (batsmanA.getBattingInfo().isNonStriker() ? batsmanA : batsmanB).getPkPlayerId(), 0, NorviRex.getApp().getCurrentUser().getUserId(),
                        extraTypeId, wideExtra, Integer.parseInt(run_originalValue), 0,
                        0, 0, getCurrentOver(), extraWithRun ? 1 : 0, getCurrentBall(), battingTeamMatchDetail.getInning(),
                        scoringRules.getUpdateOver(), extraType,
                        angleValue, wagonPercentage, fielderId, runSavedPlayerId, runsSaved, runMissedPlayerId, runsMissed,
                        bowlingSide, getCurrentBallOf100Balls(), 0, shotTypeId, 1, getSyncLagSeconds());
            }

            ballTypeText.setText(run);
            ballTypeText.setType("extra");

        } else if (runType.equals("run_type_NB")) {

            String noballType;

            run += ",nb";

            int noBallRun;

            if (Utils.isIgnoreSpecialRule(match, battingTeamMatchDetail)) {
                noBallRun = Utils.isIgnoreForNoBallRun(match.getPkMatchId()) ? 1
                        : PreferenceUtil.getInstance(NorviRex.getApp().getApplicationContext(), AppConstants.APP_PREF).getInteger("pref_no_ball_runs-" + match.getPkMatchId());
            } else {
                noBallRun = PreferenceUtil.getInstance(NorviRex.getApp().getApplicationContext(), AppConstants.APP_PREF).getInteger("pref_no_ball_runs-" + match.getPkMatchId());
            }

            // For a no ball, wideExtra carries the no-ball penalty into the same argument slot a
            // wide uses.
            wideExtra = noBallRun;

            if (isNoBallBye) {
                String rule;

                // && binds tighter than ||. Both halves also need the legal-ball preference, so
                // when it is false this always gives the non-legal "NB-B".
                if (!Utils.isIgnoreSpecialRule(match, battingTeamMatchDetail)
                        && PreferenceUtil.getInstance(NorviRex.getApp().getApplicationContext(), AppConstants.APP_PREF).getBoolean("pref_no_ball_legal_ball-" + match.getPkMatchId(), false)
                        || !Utils.isIgnoreForNoBallLegal(match.getPkMatchId())
                        && PreferenceUtil.getInstance(NorviRex.getApp().getApplicationContext(), AppConstants.APP_PREF).getBoolean("pref_no_ball_legal_ball-" + match.getPkMatchId(), false)) {
                    noballType = "NB-B-L";
                    rule = "no_ball_bye_l";
                } else {
                    noballType = "NB-B";
                    rule = "no_ball_bye";
                }

                extraTypeId = NorviRex.getApp().database.getExtraTypeId(noballType);
                scoringRules = NorviRex.getApp().database.getRulesForCurrentBall(ruleDisplay, rule, "0");

                if (match.getIsSuperOver()==1) {

                        currentBallSuperOver=new BallByBallSuperOver(0, battingTeamMatchDetail.getFkTeamId(), match.getPkMatchId(),
                                bowler.getPkPlayerId(), (batsmanA.getBattingInfo().isStriker() ? batsmanA : batsmanB).getPkPlayerId(),
                                (batsmanA.getBattingInfo().isNonStriker() ? batsmanA : batsmanB).getPkPlayerId(), 0, NorviRex.getApp().getCurrentUser().getUserId(),
                                extraTypeId, wideExtra, Integer.parseInt(run_originalValue), 0,
                                0, 0, getCurrentOver(), extraWithRun ? 1 : 0, getCurrentBall(), superOverInnings,
                                scoringRules.getUpdateOver(), rule,
                                angleValue, wagonPercentage, fielderId, runSavedPlayerId, runsSaved, runMissedPlayerId, runsMissed,
                                bowlingSide, superOverNumber, getCurrentBallOf100Balls());

                } else {
                    currentBall = new BallStatistics(0L, battingTeamMatchDetail.getFkTeamId(), match.getPkMatchId(),
                            bowler.getPkPlayerId(), (batsmanA.getBattingInfo().isStriker() ? batsmanA : batsmanB).getPkPlayerId(),
                            (batsmanA.getBattingInfo().isNonStriker() ? batsmanA : batsmanB).getPkPlayerId(), 0, NorviRex.getApp().getCurrentUser().getUserId(),
                            extraTypeId, wideExtra, Integer.parseInt(run_originalValue), 0,
                            0, 0, getCurrentOver(), extraWithRun ? 1 : 0, getCurrentBall(), battingTeamMatchDetail.getInning(),
                            scoringRules.getUpdateOver(), rule,
                            angleValue, wagonPercentage, fielderId, runSavedPlayerId, runsSaved, runMissedPlayerId, runsMissed,
                            bowlingSide, getCurrentBallOf100Balls(), 0, shotTypeId, 1, getSyncLagSeconds());
                }

            } else if (isNoBallLegBye) {

                String rule;

                // Same outcome as the combined condition used for byes and plain no balls, written
                // as two branches that both pick the legal variant.
                if (!Utils.isIgnoreSpecialRule(match, battingTeamMatchDetail)
                        && PreferenceUtil.getInstance(NorviRex.getApp().getApplicationContext(), AppConstants.APP_PREF).getBoolean("pref_no_ball_legal_ball-" + match.getPkMatchId(), false)) {
                    noballType = "NB-LB-L";
                    rule = "no_ball_leg_bye_l";
                } else if (!Utils.isIgnoreForNoBallLegal(match.getPkMatchId())
                        && PreferenceUtil.getInstance(NorviRex.getApp().getApplicationContext(), AppConstants.APP_PREF).getBoolean("pref_no_ball_legal_ball-" + match.getPkMatchId(), false)) {
                    noballType = "NB-LB-L";
                    rule = "no_ball_leg_bye_l";
                } else {
                    noballType = "NB-LB";
                    rule = "no_ball_leg_bye";
                }

                extraTypeId = NorviRex.getApp().database.getExtraTypeId(noballType);
                scoringRules = NorviRex.getApp().database.getRulesForCurrentBall(ruleDisplay, rule, "0");

                if (match.getIsSuperOver()==1) {

                        currentBallSuperOver=new BallByBallSuperOver(0, battingTeamMatchDetail.getFkTeamId(), match.getPkMatchId(),
                                bowler.getPkPlayerId(), (batsmanA.getBattingInfo().isStriker() ? batsmanA : batsmanB).getPkPlayerId(),
                                (batsmanA.getBattingInfo().isNonStriker() ? batsmanA : batsmanB).getPkPlayerId(), 0, NorviRex.getApp().getCurrentUser().getUserId(),
                                extraTypeId, wideExtra, Integer.parseInt(run_originalValue), 0,
                                0, 0, getCurrentOver(), extraWithRun ? 1 : 0, getCurrentBall(), superOverInnings,
                                scoringRules.getUpdateOver(), rule,
                                angleValue, wagonPercentage, fielderId, runSavedPlayerId, runsSaved, runMissedPlayerId, runsMissed,
                                bowlingSide, superOverNumber, getCurrentBallOf100Balls());

                } else {
                    currentBall = new BallStatistics(0L, battingTeamMatchDetail.getFkTeamId(), match.getPkMatchId(),
                            bowler.getPkPlayerId(), (batsmanA.getBattingInfo().isStriker() ? batsmanA : batsmanB).getPkPlayerId(),
                            (batsmanA.getBattingInfo().isNonStriker() ? batsmanA : batsmanB).getPkPlayerId(), 0, NorviRex.getApp().getCurrentUser().getUserId(),
                            extraTypeId, wideExtra, Integer.parseInt(run_originalValue), 0,
                            0, 0, getCurrentOver(), extraWithRun ? 1 : 0, getCurrentBall(), battingTeamMatchDetail.getInning(),
                            scoringRules.getUpdateOver(), rule,
                            angleValue, wagonPercentage, fielderId, runSavedPlayerId, runsSaved, runMissedPlayerId, runsMissed,
                            bowlingSide, getCurrentBallOf100Balls(), 0, shotTypeId, 1, getSyncLagSeconds());
                }
            } else {

                String rule;

                // As with byes, the legal variant requires the per-match legal-ball preference to
                // be true.
                if (!Utils.isIgnoreSpecialRule(match, battingTeamMatchDetail)
                        && PreferenceUtil.getInstance(NorviRex.getApp().getApplicationContext(), AppConstants.APP_PREF).getBoolean("pref_no_ball_legal_ball-" + match.getPkMatchId(), false)
                        || !Utils.isIgnoreForNoBallLegal(match.getPkMatchId())
                        && PreferenceUtil.getInstance(NorviRex.getApp().getApplicationContext(), AppConstants.APP_PREF).getBoolean("pref_no_ball_legal_ball-" + match.getPkMatchId(), false)) {
                    noballType = "NB-L";
                    rule = "no_ball_l";
                } else {
                    noballType = "NB";
                    rule = "no_ball";
                }

                extraTypeId = NorviRex.getApp().database.getExtraTypeId(noballType);
                scoringRules = NorviRex.getApp().database.getRulesForCurrentBall(ruleDisplay, rule, "0");
                // for a plain no ball the runs go to the batsman, not to the extras
                if (match.getIsSuperOver()==1) {

                        currentBallSuperOver=new BallByBallSuperOver(0, battingTeamMatchDetail.getFkTeamId(), match.getPkMatchId(),
                                bowler.getPkPlayerId(), (batsmanA.getBattingInfo().isStriker() ? batsmanA : batsmanB).getPkPlayerId(),
                                (batsmanA.getBattingInfo().isNonStriker() ? batsmanA : batsmanB).getPkPlayerId(), Integer.parseInt(run_originalValue), NorviRex.getApp().getCurrentUser().getUserId(),
                                extraTypeId, wideExtra, 0, 0,
                                0, 0, getCurrentOver(), extraWithRun ? 1 : 0, getCurrentBall(), superOverInnings,
                                scoringRules.getUpdateOver(), rule,
                                angleValue, wagonPercentage, fielderId, runSavedPlayerId, runsSaved, runMissedPlayerId, runsMissed,
                                bowlingSide, superOverNumber, getCurrentBallOf100Balls());

                } else {
                    currentBall = new BallStatistics(0L, battingTeamMatchDetail.getFkTeamId(), match.getPkMatchId(),
                            bowler.getPkPlayerId(), (batsmanA.getBattingInfo().isStriker() ? batsmanA : batsmanB).getPkPlayerId(),
                            (batsmanA.getBattingInfo().isNonStriker() ? batsmanA : batsmanB).getPkPlayerId(), Integer.parseInt(run_originalValue), NorviRex.getApp().getCurrentUser().getUserId(),
                            extraTypeId, wideExtra, 0, 0,
                            0, 0, getCurrentOver(), extraWithRun ? 1 : 0, getCurrentBall(), battingTeamMatchDetail.getInning(),
                            scoringRules.getUpdateOver(), rule,
                            angleValue, wagonPercentage, fielderId, runSavedPlayerId, runsSaved, runMissedPlayerId, runsMissed,
                            bowlingSide, getCurrentBallOf100Balls(), 0, shotTypeId, 1, getSyncLagSeconds());
                }
            }

            ballTypeText.setText(run);
            ballTypeText.setType("extra");

        } else if (runType.equals("run_type_LBW")) {

            // This branch records a leg bye: extra type "LB" and rule "leg_bye". No penalty runs,
            // and the runs go to extras.
            run += ",lb";

            extraTypeId = NorviRex.getApp().database.getExtraTypeId("LB");
            scoringRules = NorviRex.getApp().database.getRulesForCurrentBall(ruleDisplay, "leg_bye", "0");
            if (match.getIsSuperOver()==1) {

                    currentBallSuperOver=new BallByBallSuperOver(0, battingTeamMatchDetail.getFkTeamId(), match.getPkMatchId(),
                            bowler.getPkPlayerId(), (batsmanA.getBattingInfo().isStriker() ? batsmanA : batsmanB).getPkPlayerId(),
                            (batsmanA.getBattingInfo().isNonStriker() ? batsmanA : batsmanB).getPkPlayerId(), 0, NorviRex.getApp().getCurrentUser().getUserId(),
                            extraTypeId, 0, Integer.parseInt(run_originalValue), 0,
                            0, 0, getCurrentOver(), extraWithRun ? 1 : 0, getCurrentBall(), superOverInnings,
                            scoringRules.getUpdateOver(), "leg_bye",
                            angleValue, wagonPercentage, fielderId, runSavedPlayerId, runsSaved, runMissedPlayerId, runsMissed,
                            bowlingSide, superOverNumber, getCurrentBallOf100Balls());

            } else {
                currentBall = new BallStatistics(0L, battingTeamMatchDetail.getFkTeamId(), match.getPkMatchId(),
                        bowler.getPkPlayerId(), (batsmanA.getBattingInfo().isStriker() ? batsmanA : batsmanB).getPkPlayerId(),
                        (batsmanA.getBattingInfo().isNonStriker() ? batsmanA : batsmanB).getPkPlayerId(), 0, NorviRex.getApp().getCurrentUser().getUserId(),
                        extraTypeId, 0, Integer.parseInt(run_originalValue), 0,
                        0, 0, getCurrentOver(), extraWithRun ? 1 : 0, getCurrentBall(), battingTeamMatchDetail.getInning(),
                        scoringRules.getUpdateOver(), "leg_bye",
                        angleValue, wagonPercentage, fielderId, runSavedPlayerId, runsSaved, runMissedPlayerId, runsMissed,
                        bowlingSide, getCurrentBallOf100Balls(), 0, shotTypeId, 1, getSyncLagSeconds());
            }

            ballTypeText.setText(run);
            ballTypeText.setType("extra");

        } else if (runType.equals("run_type_FIVEORSEVEN")) {

            // Five-or-seven is recorded as ordinary runs. The rule type is "0", the extra id is 0,
            // the extraWithRun flag is forced to 0, and the runs are credited to the batsman with
            // no suffix on the display text.
            scoringRules = NorviRex.getApp().database.getRulesForCurrentBall(ruleDisplay, "0", "0");
            if (match.getIsSuperOver()==1) {
                currentBallSuperOver=new BallByBallSuperOver(0, battingTeamMatchDetail.getFkTeamId(), match.getPkMatchId(),
                        bowler.getPkPlayerId(), (batsmanA.getBattingInfo().isStriker() ? batsmanA : batsmanB).getPkPlayerId(),
                        (batsmanA.getBattingInfo().isNonStriker() ? batsmanA : batsmanB).getPkPlayerId(), Integer.parseInt(run_originalValue), NorviRex.getApp().getCurrentUser().getUserId(),
                        0, 0, 0, 0,
                        0, 0, getCurrentOver(), 0, getCurrentBall(), superOverInnings,
                        scoringRules.getUpdateOver(), "0",
                        angleValue, wagonPercentage, fielderId, runSavedPlayerId, runsSaved, runMissedPlayerId, runsMissed,
                        bowlingSide, superOverNumber, getCurrentBallOf100Balls());

            } else {
                currentBall = new BallStatistics(0L, battingTeamMatchDetail.getFkTeamId(), match.getPkMatchId(),
                        bowler.getPkPlayerId(), (batsmanA.getBattingInfo().isStriker() ? batsmanA : batsmanB).getPkPlayerId(),
                        (batsmanA.getBattingInfo().isNonStriker() ? batsmanA : batsmanB).getPkPlayerId(), Integer.parseInt(run_originalValue), NorviRex.getApp().getCurrentUser().getUserId(),
                        0, 0, 0, 0,
                        0, 0, getCurrentOver(), 0, getCurrentBall(), battingTeamMatchDetail.getInning(),
                        scoringRules.getUpdateOver(), "0",
                        angleValue, wagonPercentage, fielderId, runSavedPlayerId, runsSaved, runMissedPlayerId, runsMissed,
                        bowlingSide, getCurrentBallOf100Balls(), 0, shotTypeId, 1, getSyncLagSeconds());
            }

            ballTypeText.setText(run);
            ballTypeText.setType("run");
            // Keeps the extra id at 0 for the legal-delivery check further down.
            extraTypeId = 0;

        } else if (runType.equals("run_type_BYE")) {

            run += ",bye";

            // Byes, like leg byes, pass 0 penalty runs and put the runs in extras.
            extraTypeId = NorviRex.getApp().database.getExtraTypeId("B");
            scoringRules = NorviRex.getApp().database.getRulesForCurrentBall(ruleDisplay, "bye", "0");
            if (match.getIsSuperOver()==1) {

                    currentBallSuperOver=new BallByBallSuperOver(0, battingTeamMatchDetail.getFkTeamId(), match.getPkMatchId(),
                            bowler.getPkPlayerId(), (batsmanA.getBattingInfo().isStriker() ? batsmanA : batsmanB).getPkPlayerId(),
                            (batsmanA.getBattingInfo().isNonStriker() ? batsmanA : batsmanB).getPkPlayerId(), 0, NorviRex.getApp().getCurrentUser().getUserId(),
                            extraTypeId, 0, Integer.parseInt(run_originalValue), 0,
                            0, 0, getCurrentOver(), extraWithRun ? 1 : 0, getCurrentBall(), superOverInnings,
                            scoringRules.getUpdateOver(), "bye",
                            angleValue, wagonPercentage, fielderId, runSavedPlayerId, runsSaved, runMissedPlayerId, runsMissed,
                            bowlingSide, superOverNumber, getCurrentBallOf100Balls());

            } else {
                currentBall = new BallStatistics(0L, battingTeamMatchDetail.getFkTeamId(), match.getPkMatchId(),
                        bowler.getPkPlayerId(), (batsmanA.getBattingInfo().isStriker() ? batsmanA : batsmanB).getPkPlayerId(),
                        (batsmanA.getBattingInfo().isNonStriker() ? batsmanA : batsmanB).getPkPlayerId(), 0, NorviRex.getApp().getCurrentUser().getUserId(),
                        extraTypeId, 0, Integer.parseInt(run_originalValue), 0,
                        0, 0, getCurrentOver(), extraWithRun ? 1 : 0, getCurrentBall(), battingTeamMatchDetail.getInning(),
                        scoringRules.getUpdateOver(), "bye",
                        angleValue, wagonPercentage, fielderId, runSavedPlayerId, runsSaved, runMissedPlayerId, runsMissed,
                        bowlingSide, getCurrentBallOf100Balls(), 0, shotTypeId, 1, getSyncLagSeconds());
            }

            ballTypeText.setText(run);
            ballTypeText.setType("extra");
        }

        // The undo record is created before performScoring and updateOver run. It captures the
        // previous and current ball numbers from before this delivery changes anything.
        if (match.getIsSuperOver()==1) {
            undoRuleData.ballStatisticsSuperOver = currentBallSuperOver;
            // On the first super-over ball there is no previous ball, so the new ball's own number
            // is stored as previous.
            undoRuleData.previousBallSuperOver = previousBallSuperOver!=null?
                    previousBallSuperOver.getBall():undoRuleData.ballStatisticsSuperOver.getBall();
            undoRuleData.currentBallSuperOver = currentBallSuperOver.getBall();
            MatchScoreCardActivity.undoManager.createUndoTransactionSuperOver(undoRuleData);
        }
        else {
            undoRuleData.ballStatistics = currentBall;
            // On the first ball of a normal innings, previous and current ball numbers are equal.
            undoRuleData.previousBall = previousBall!=null?previousBall.getBall():undoRuleData.ballStatistics.getBall();
            undoRuleData.currentBall = currentBall.getBall();
            MatchScoreCardActivity.undoManager.createUndoTransaction(undoRuleData);
        }
        performScoring(ballTypeText);

        // Byes, leg byes and five-or-seven always advance the over. A wide or no ball advances it
        // only when its extra type counts as a legal delivery.
        if (runType.equals("run_type_BYE") || runType.equals("run_type_FIVEORSEVEN") || runType.equals("run_type_LBW") ||
                Utils.isExtraLegalDilivery(extraTypeId)) {
            updateOver();
        }

        // Bonus-run strike selection is offered only for no balls in pair cricket, and only when
        // bonus runs are enabled for this match.
        if (runType.equals("run_type_NB")) {
            if (Utils.isPairCricket(match)) {
                if (PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getBoolean("pref_key_enable_bonus_runs-" + match.getPkMatchId(), false))
                    strikeDialog();
            }
        }
    }

// over and ball give the next delivery's position, both starting at 1.


    /**
     * True when the current run brings the batting side exactly level in the deciding innings.
     * runtype must not be null.
     */
    public final boolean isLastInningLastRun(String runtype) {
        //a no-ball never counts as the last run when the match's preference flag is set
        if (runtype.equals("run_type_NB") && PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getBoolean("" + match.getPkMatchId(), false))
            return false;

        // Under DL or VJD a non-zero revised target wins, less one so the value is the score that
        // levels the match; e.g. revised target 150 gives 149, and a batting total of 149 makes
        // this true. Otherwise the level score is the opponent's total.
        int target = (match.getIsDL() == 1 || match.getIsVJD() == 1) ? (battingTeamMatchDetail.getRevisedTarget() == 0 ? bowlingTeamMatchDetail.getTotalRun() : battingTeamMatchDetail.getRevisedTarget() - 1) : bowlingTeamMatchDetail.getTotalRun();
        if ((match.getInning() == 1 && match.getCurrentInning() == 2) && (battingTeamMatchDetail.getTotalRun() - target == 0)) {
            return true;
        } else if ((match.getInning() == 2 && match.getCurrentInning() == 4) && battingTeamMatchDetail.getTrailBy() == 0)
            return true;

        return false;
    }

    @Override
    public void onSelectBowler() {
        isOverComplete = false;
        NorviRex.getApp().database.deleteWrongBowlerInfo(bowler.getBowlingInfo().getFkMatchId(), bowler.getBowlingInfo().getFkTeamId(), match.getCurrentInning());
        if (isForceEndOver)
            isForceEndOver = false;
        // An extra ball was bowled after the over prompt; close that over now, then move the
        // counters to ball 1 of the next over.
        if (isAddAnotherBall) {
            isAddAnotherBall = false;
            // setUpdatedValue runs before scoringRuleData is read and getUpdatedValue after the
            // summary is written; keep that order.
            setUpdatedValue();

            // Overs played holds no "." only after a whole over, e.g. "4" but not "4.3", so a
            // summary row is written once per completed over.
            if (!scoringRuleData.battingTeamMatchDetail.getOversPlayed().contains(".")) {
                Logger.d("OVER SUMMARY ENTRY " + scoringRuleData.battingTeamMatchDetail.getOversPlayed());
                if (NorviRex.getApp().database != null) {
                    EndOverSummary model = NorviRex.getApp().database.getOverSummary(scoringRuleData.battingTeamMatchDetail.getFkMatchId(), scoringRuleData.battingTeamMatchDetail.getFkTeamId(), scoringRuleData.bowler.getPkPlayerId(), scoringRuleData.currentBall.getCurrentOver(), scoringRuleData.battingTeamMatchDetail.getInning());

                    //Get player previous bowler
                    Player prevBowler = NorviRex.getApp().database.getPreviousBowler(scoringRuleData.battingTeamMatchDetail, scoringRuleData.bowlingTeamMatchDetail);
                    //Insert End over summary
                    NorviRex.getApp().database.insertOverSummary(scoringRuleData, model, prevBowler);
                }
            }
            getUpdatedValue();
            ball = 1;
            over++;
        }

        // The first innings shows the batting team's name; later innings reuse the target text
        // already on screen.
        String title = match.getCurrentInning() == 1 ? Utils.getTeamName(match, battingTeamMatchDetail) : tvTarget.getText().toString();
        addAnotherBallVisibility(false);
        addForceOverEndVisibility(false);
        Intent bowlerIntent = new Intent(MatchScoreCardActivity.this, TeamPlayerActivity.class);
        bowlerIntent.putExtra("team_name", title);
        bowlerIntent.putExtra("teamId", bowlingTeamMatchDetail.getFkTeamId());
        bowlerIntent.putExtra("bowler_id", bowler.getPkPlayerId());
        bowlerIntent.putExtra("bowler_id_previous", prevBowlerId);
        bowlerIntent.putExtra("select_bowler", "BowlerSelectionOverComplete");
        bowlerIntent.putExtra("next_over", battingTeamMatchDetail.getOversPlayed());
        bowlerIntent.putExtra("bat_match_detail", battingTeamMatchDetail);
        bowlerIntent.putExtra("match", match);
        bowlerIntent.putExtra("match_id", bowlingTeamMatchDetail.getFkMatchId());
        bowlerIntent.putExtra("current_inning", match.getCurrentInning());
        startActivityForResult(bowlerIntent, 12);
        // Records which request is pending, 12 for the bowler picker.
        reCode = 12;
    }

    @Override
    public void onContinueOver(String title) {
        // 100-ball matches have no add-another-ball prompt; a short over is continued by moving
        // the counters instead.
        if (Utils.is100BallsMatch(MatchScoreCardActivity.match)) {
            isOverComplete = false;
            isForceEndOver = false;
            int ballCount = NorviRex.getApp().database.getThisOverBalls(match, battingTeamMatchDetail, currentBall != null ? currentBall.getCurrentOver() : 1);
            if (ballCount == 5) {
                // The innings ball limit is reached, so no sixth ball is offered and only the end
                // buttons are shown.
                if (currentBall != null && currentBall.getBalls() == match.getBalls()) {
                    btnEndOverInning.setVisibility(View.VISIBLE);
                    btnEndOverInning1.setVisibility(View.VISIBLE);
                    btnEndOverInning.setText(title);

                } else {
                    // Steps back into the over just closed so the next delivery is its sixth ball,
                    // since over and ball already point at the next over's first ball.
                    ball = 6;
                    over--;
                    isContinueOver = true;
                }
            } else {
                btnEndOverInning.setVisibility(View.VISIBLE);
                btnEndOverInning1.setVisibility(View.VISIBLE);
                btnEndOverInning.setText(title);
            }
            overCompleteEffect();
        } else {
            addAnotherBallVisibility(true);
            insertMatchAuditLog("popup_every_continue_last_ball");
            isOverComplete = false;
            btnEndOverInning.setVisibility(View.VISIBLE);
            btnEndOverInning1.setVisibility(View.VISIBLE);
            btnEndOverInning.setText(title);
            isForceEndOver = false;
        }
    }

    @Override
    public void onInningComplete(boolean isFinishScreen) {
        // Super overs skip the all-out check and the over summary.
        if (match.getIsSuperOver() == 0) {
            //Check is innings complete
            int playerCount = NorviRex.getApp().database.getPlayingSquadSizeForOut(battingTeamMatchDetail.getFkMatchId(), battingTeamMatchDetail.getFkTeamId(), battingTeamMatchDetail.getInning());
            playerCount = getLatestSquadSize(playerCount);
            // A retired-hurt out allows one more wicket in the all-out test; e.g. with a squad of
            // 11, 10 wickets count normally and 9 count after retired_hurt.
            int retire = 1;
            if (scoringRules != null && scoringRules.getOutType().equalsIgnoreCase("retired_hurt"))
                retire = 2;
            // The innings is marked all out only when at least one absent or hurt player is
            // counted as out.
            if (match.getInning() == 1 && battingTeamMatchDetail.getTotalWicket() >= playerCount - retire) {
                int hurtRetiredCount = NorviRex.getApp().database.getAbsentHurPlayerOutCount(battingTeamMatchDetail.getFkMatchId(), battingTeamMatchDetail.getFkTeamId(), battingTeamMatchDetail.getInning());
                if (hurtRetiredCount > 0) {
                    battingTeamMatchDetail.setIsAllOut(1);
                }
            }
            //END INNING

            setBattingTimeOfBatsman();
            //update in local
            battingTeamMatchDetail.setInningEndTime(Utils.getCurrentDateTime());
            // The inning end time is stored locally before any sync, so going offline does not
            // lose it.
            NorviRex.getApp().database.updateMatchInfo(battingTeamMatchDetail.getPkMatchDetId(), battingTeamMatchDetail.getContentValues());


            if (isAddAnotherBall) {
                isAddAnotherBall = false;
                setUpdatedValue();

                if (!scoringRuleData.battingTeamMatchDetail.getOversPlayed().contains(".")) {
                    Logger.d("OVER SUMMARY ENTRY " + scoringRuleData.battingTeamMatchDetail.getOversPlayed());
                    if (NorviRex.getApp().database != null) {
                        EndOverSummary model = NorviRex.getApp().database.getOverSummary(scoringRuleData.battingTeamMatchDetail.getFkMatchId(), scoringRuleData.battingTeamMatchDetail.getFkTeamId(), scoringRuleData.bowler.getPkPlayerId(), scoringRuleData.currentBall.getCurrentOver(), scoringRuleData.battingTeamMatchDetail.getInning());

                        //Get player previous bowler
                        Player prevBowler = NorviRex.getApp().database.getPreviousBowler(scoringRuleData.battingTeamMatchDetail, scoringRuleData.bowlingTeamMatchDetail);
                        //Insert End over summary
                        NorviRex.getApp().database.insertOverSummary(scoringRuleData, model, prevBowler);
                    }
                }
                getUpdatedValue();
                ball = 1;
                over++;
            }
            addAnotherBallVisibility(false);
        }
        // Offline, no sync is attempted and the next innings is set up at once.
        if (Utils.isNetworkAvailable(MatchScoreCardActivity.this)) {
            dailog = Utils.showProgress(MatchScoreCardActivity.this, true);
            isEndMatch = false;
            endInningReason = "";
            this.isFinishScreen = isFinishScreen;
            syncDataStart(false, isMatchEnd, true);
        } else {
            Utils.showToast(MatchScoreCardActivity.this, getString(R.string.alert_no_internet_found), 1, false);
            nextInningPlayerSelection();
        }
    }

    public final void nextInningPlayerSelection() {
        // match.getInning() == 1 means one innings per side; the other branches handle the
        // two-innings format.
        if (match.getInning() == 1) {
            if (match.getIsSuperOver() == 1) {
                // No super-over ball yet means the first innings of the first super over;
                // otherwise the next innings of the same super over.
                if (currentBallSuperOver == null) {
                    startNextInningForSuperOver(1, 1);
                } else {
                    startNextInningForSuperOver(currentBallSuperOver.getInning() + 1, currentBallSuperOver.getSuperOverNumber());
                }
            } else {
                MatchScore temp = battingTeamMatchDetail;
                battingTeamMatchDetail = bowlingTeamMatchDetail;
                bowlingTeamMatchDetail = temp;


                Team teamTemp = battingTeam;
                battingTeam = bowlingTeam;
                bowlingTeam = teamTemp;
                startNextInning();
            }
        } else if (match.getCurrentInning() == 2) {
            // A side still trailing after the second innings gets the change-inning dialog instead
            // of an automatic swap.
            if (battingTeamMatchDetail.getTrailBy() > 0) {
                changeInningDialog();
            } else {
                //create new inning by swapping the teams
                batTeamScore = bowlingTeamMatchDetail;
                batTeam = bowlingTeam;

                bowlTeamScore = battingTeamMatchDetail;
                bowlTeam = battingTeam;
                createNewInning(bowlTeamScore.getTrailBy(), battingTeamMatchDetail.getLeadBy(), false);
            }
        } else if (match.getCurrentInning() == 3) {
            //create new inning by swapping the teams
            batTeamScore = bowlingTeamMatchDetail;
            batTeam = bowlingTeam;

            bowlTeamScore = battingTeamMatchDetail;
            bowlTeam = battingTeam;
            createNewInning(bowlTeamScore.getTrailBy(), battingTeamMatchDetail.getLeadBy(), false);
        } else {
            MatchScore temp = battingTeamMatchDetail;
            battingTeamMatchDetail = bowlingTeamMatchDetail;
            bowlingTeamMatchDetail = temp;


            Team teamTemp = battingTeam;
            battingTeam = bowlingTeam;
            bowlingTeam = teamTemp;

            // Recomputed from the new batting side's view; e.g. opponent 250 and own 270 gives
            // trailBy -20 and leadBy 20. A negative trailBy is kept as is.
            battingTeamMatchDetail.setTrailBy(bowlingTeamMatchDetail.getTotalRun() - battingTeamMatchDetail.getTotalRun());
            if (battingTeamMatchDetail.getTrailBy() < 0) {
                battingTeamMatchDetail.setLeadBy(Math.abs(battingTeamMatchDetail.getTrailBy()));
            } else {
                battingTeamMatchDetail.setLeadBy(0);
            }
            // Persisted before startNextInning so the saved row matches the next screen.
            NorviRex.getApp().database.updateMatchInfo(battingTeamMatchDetail.getPkMatchDetId(), battingTeamMatchDetail.getContentValueScoreUpdate());
            startNextInning();
        }
    }

    public final void startNextInning() {
        if (dailog != null)
            Utils.hideProgress(dailog);

        hidePopup();

        // The holders are cleared because createNewInning has already copied them into the static
        // fields.
        batTeamScore = null;
        bowlTeamScore = null;
        batTeam = null;
        bowlTeam = null;

        // Incremented before the match row is saved so it stores the new inning; createNewInning
        // set the new score's inning to this same value.
        match.setCurrentInning(match.getCurrentInning() + 1);
        // Closes the partnership left open from the innings just ended.
        updateToEndPartnership(scoringRuleData.partnership);

        //update inning number of innings
        NorviRex.getApp().database.updateMatch(match.getPkMatchId(), match.getContentValueInning());
        syncDataStart(false, isMatchEnd, false);
        Intent startInningIntent = new Intent(MatchScoreCardActivity.this, StartInningsActivity.class);
        startInningIntent.putExtra("match", match);
        startInningIntent.putExtra("bat_match_detail", battingTeamMatchDetail);
        startInningIntent.putExtra("bowl_match_detail", bowlingTeamMatchDetail);
        startInningIntent.putExtra("team_A", battingTeam);
        startInningIntent.putExtra("team_B", bowlingTeam);
        startInningIntent.putExtra("FromStartMatch", true);
        startInningIntent.putExtra("extra_change_inning", true);
        startInningIntent.putExtra("match_sync_ball", syncBall);
        startInningIntent.putExtra("extra_auto_ball_video_time", autoBallVideoTime);
        startInningIntent.putExtra("extra_five_seven_ball", isFiveSevenBall);
        startInningIntent.putExtra("is_live_match_edit_score", isLiveMatchScoreEdit);
        startInningIntent.putExtra("extra_is_live_streaming", isLiveStreaming);
        // One-innings matches return here with request code 22; otherwise this screen is closed
        // and StartInningsActivity takes over.
        if (match.getInning() == 1) {
            startInningIntent.putExtra("extra_change_inning_from_scoring", true);
            startActivityForResult(startInningIntent, 22);
            reCode = 22;
        } else {
            startActivity(startInningIntent);
            finish();
        }
    }

    /**
     * Dismisses every dialog fragment on this activity's fragment manager so none stays over the
     * next screen.
     */
    public final void hidePopup() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments.size() > 0) {
            for (int i = 0; i < fragments.size(); i++) {
                if (fragments.get(i) instanceof DialogFragment) {
                    DialogFragment dlg = (DialogFragment) fragments.get(i);
                    dlg.dismiss();
                }
            }
        }
    }


    /**
     * A null partnership is ignored; otherwise its end time is set and only the row with its
     * primary key is updated.
     */
    public final void updateToEndPartnership(Partnership partnership) {
        if (partnership != null) {
            partnership.setEndDateTime(Utils.getCurrentDateTime());
            NorviRex.getApp().database.update(NorviRexContract.Partnership.TABLE, partnership.getContentValuesEnd(), NorviRexContract.Partnership.C_PK_PARTNERSHIPID + "==" + "'" + partnership.getPkPartnershipId() + "'", null);
        }
    }

    /**
     * Builds a zeroed score row for the next innings, numbered currentInning + 1; the follow-on
     * flag is 1 only when isTrail is true.
     */
    public final void createNewInning(int leadBy, int trailBy, boolean isTrail) {
        MatchScore newMatchDetail = new MatchScore();
        newMatchDetail.setFkMatchId(match.getPkMatchId());
        newMatchDetail.setFkTeamId(batTeamScore.getFkTeamId());
        newMatchDetail.setInning(match.getCurrentInning() + 1);
        newMatchDetail.setOversPlayed("0");
        newMatchDetail.setTotalRun(0);
        newMatchDetail.setTotalExtra(0);
        newMatchDetail.setTotalWicket(0);
        newMatchDetail.setPenaltyRun(0);
        newMatchDetail.setTrailBy(trailBy);
        newMatchDetail.setLeadBy(leadBy);

        newMatchDetail.setIsDeclare(0);
        newMatchDetail.setIsForfeited(0);

        int followOn = 0;
        if (isTrail)
            followOn = 1;
        else
            followOn = 0;

        newMatchDetail.setIsFollowOn(followOn);
        // The object returned by the insert replaces the local one and becomes the batting score.
        newMatchDetail = NorviRex.getApp().database.insertMatchScore(newMatchDetail);
        bowlingTeamMatchDetail = bowlTeamScore;
        battingTeamMatchDetail = newMatchDetail;
        battingTeam = batTeam;
        bowlingTeam = bowlTeam;
        startNextInning();
    }



    @Override
    public void onSettingOpen(String clickTaskName) {
        addAnotherBallVisibility(true);
        drawer.openDrawer(Gravity.END);
        btnEndOverInning.setVisibility(View.VISIBLE);
        btnEndOverInning1.setVisibility(View.VISIBLE);
        btnEndOverInning.setText(clickTaskName);
        // Opening settings always clears any forced end of over.
        isForceEndOver = false;
    }

    @Override
    public void onSuperOver() {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btnAction:
                        // A flag value of 0 means this is the first super over. Clearing the last
                        // super-over ball makes confirmSuperOverScoring start at inning 1, number
                        // 1.
                        if (match.getIsSuperOver() == 0) {
                            // is 1st super over
                            MatchScoreCardActivity.currentBallSuperOver = null;
                        }

                        confirmSuperOverScoring();

                        break;
                    case R.id.btnCancel:
                        // Declining is only acted on once the innings is complete. The flag tells
                        // checkForInningComplete that the super over was refused.
                        if (isInningComplete()) {
                            isSelectNoForSuperOver = true;
                            checkForInningComplete();
                        }
                        break;
                }
            }
        };

        if (Utils.is100BallsMatch(match)) {
            Utils.showAlertNew(this, getString(R.string.super_five), getString(R.string.is_there_super_five_to_decide_the_result_of_match), "", true, 3, getString(R.string.btn_yes), getString(R.string.btn_no), onClickListener, false);
        } else if (Utils.isPairCricket(match)) {
            if (isInningComplete()) {
                isSelectNoForSuperOver = true;
                checkForInningComplete();
            }
        } else {
            Utils.showAlertNew(this, getString(R.string.super_over), getString(R.string.is_there_super_over_to_decide_the_result_of_match), "", true, 3, getString(R.string.btn_yes), getString(R.string.btn_no), onClickListener, false);
        }
    }

    @Override
    public void onAddNextBatter() {
        // Fills the first empty crease slot, A before B. Nothing happens when both are set.
        if (batsmanA == null)
            selectBatsman(layPlayerA);
        else if (batsmanB == null)
            selectBatsman(layPlayerB);
    }

    @Override
    public void onMatchComplete(String matchResult, String winBy, long winTeamMatchDetailId) {

        insertMatchAuditLog("popup_end_match_btn_end_match");

        // In a super over the id is stored as passed in. Otherwise the match-detail id is mapped
        // to that side's team id, and 0 is stored when it matches neither side.
        if (match.getIsSuperOver() == 1) {
            match.setFkWonTeamID((int) winTeamMatchDetailId);
        } else {
            if (winTeamMatchDetailId == battingTeamMatchDetail.getPkMatchDetId()) {
                match.setFkWonTeamID(battingTeamMatchDetail.getFkTeamId());
            } else if (winTeamMatchDetailId == bowlingTeamMatchDetail.getPkMatchDetId()) {
                match.setFkWonTeamID(bowlingTeamMatchDetail.getFkTeamId());
            } else {
                match.setFkWonTeamID(0);
            }

            //check if all wicket lost or not
            NorviRex.getApp();
            int playerCount = getLatestSquadSize(NorviRex.database.getPlayingSquadSizeForOut(battingTeamMatchDetail.getFkMatchId(), battingTeamMatchDetail.getFkTeamId(), battingTeamMatchDetail.getInning()));
            int totalAllowedPlayerOut = 1;
            if (scoringRules != null && scoringRules.getOutType().equalsIgnoreCase("retired_hurt")) {
                totalAllowedPlayerOut = 2;
            }
            // An innings counts as all out only in the first innings, when wickets reach the squad
            // size minus the allowed outs and at least one player is recorded as absent or hurt.
            // Example: with 11 players the limit is 10 wickets, or 9 under the "retired_hurt"
            // rule.
            if (match.getInning() == 1 && battingTeamMatchDetail.getTotalWicket() >= (playerCount - totalAllowedPlayerOut)) {
                NorviRex.getApp();
                int absentPlayerCount = NorviRex.database.getAbsentHurPlayerOutCount(battingTeamMatchDetail.getFkMatchId(), battingTeamMatchDetail.getFkTeamId(), battingTeamMatchDetail.getInning());
                if (absentPlayerCount > 0) {
                    battingTeamMatchDetail.setIsAllOut(1);
                }
            }

            // The batting time and innings end time are recorded only outside a super over.
            setBattingTimeOfBatsman();
            battingTeamMatchDetail.setInningEndTime(Utils.getCurrentDateTime());
            NorviRex.getApp();
            NorviRex.database.updateMatchInfo(battingTeamMatchDetail.getPkMatchDetId(), battingTeamMatchDetail.getContentValues());
        }

        match.setMatchResult(matchResult);
        match.setWinBy(winBy);

        NorviRex.getApp();
        NorviRex.database.updateMatch(match.getPkMatchId(), match.getContentValue());

        // An extra ball was just added. If the overs played then has no "." (for example "4"
        // rather than "4.3"), the over is complete, so its summary is written and the count moves
        // to ball 1 of the next over.
        if (isAddAnotherBall) {
            isAddAnotherBall = false;
            setUpdatedValue();
            if (!scoringRuleData.battingTeamMatchDetail.getOversPlayed().contains(".")) {
                Logger.d("OVER SUMMARY ENTRY " + scoringRuleData.battingTeamMatchDetail.getOversPlayed());
                EndOverSummary endOverSummary;
                NorviRex.getApp();
                if (NorviRex.database != null) {
                    NorviRex.getApp();
                    endOverSummary = NorviRex.database.getOverSummary(scoringRuleData.battingTeamMatchDetail.getFkMatchId(), scoringRuleData.battingTeamMatchDetail.getFkTeamId(), scoringRuleData.bowler.getPkPlayerId(), scoringRuleData.currentBall.getCurrentOver(), scoringRuleData.battingTeamMatchDetail.getInning());

                    NorviRex.getApp();
                    NorviRex.database.insertOverSummary(scoringRuleData, endOverSummary, NorviRex.database.getPreviousBowler(scoringRuleData.battingTeamMatchDetail, scoringRuleData.bowlingTeamMatchDetail));
                }
            }

            getUpdatedValue();
            ball = 1;
            over++;
        }

        if (Utils.isNetworkAvailable(this)) {
            dailog = Utils.showProgress(this, true);

            Logger.d("battingTeamMatchDetail.getFkMatchId() " + battingTeamMatchDetail.getFkMatchId() + "  battingTeamMatchDetail.getFkTeamId() " + battingTeamMatchDetail.getFkTeamId());

            // These flags are set before syncDataStart runs so they are already in place when it
            // does. The progress dialog is kept in dailog so startNextInningForSuperOver can hide
            // it.
            isEndMatch = true;
            endInningReason = matchResult;
            isFinishScreen = false;
            syncDataStart(false, isMatchEnd, true);
        } else {
            // Ending the match needs a network connection, because it is followed by a sync.
            onBackNoInternet();
        }
    }

    public final void confirmSuperOverScoring() {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btnAction:
                        if (currentBallSuperOver == null)
                            startNextInningForSuperOver(1, 1);
                        else
                            startNextInningForSuperOver(currentBallSuperOver.getInning() + 1, currentBallSuperOver.getSuperOverNumber() + 1);

                        break;
                    case R.id.btnCancel:
                        // Declining to score the super over asks which team won it instead.
                        if (Utils.is100BallsMatch(match))
                            confirmSuperFive();
                        else
                            confirmSuperOver();
                        break;
                }
            }
        };
        if (Utils.is100BallsMatch(match))
            Utils.showAlertNew(this, getString(R.string.super_five_title), getString(R.string.score_super_five_msg), getString(R.string.score_super_five_msg_info), true, 3, getString(R.string.btn_yes_score), getString(R.string.btn_no), onClickListener, false);
        else
            Utils.showAlertNew(this, getString(R.string.super_over_title), getString(R.string.score_super_over_msg), getString(R.string.score_super_over_msg_info), true, 3, getString(R.string.btn_yes_score), getString(R.string.btn_no), onClickListener, false);

    }

    public final void startNextInningForSuperOver(int inning, int superOverNumber) {
        // A progress dialog may still be showing from the match-end flow.
        if (dailog != null) {
            Utils.hideProgress(dailog);
        }

        hidePopup();

        MatchScoreCardActivity.superOverInnings = inning;
        MatchScoreCardActivity.superOverNumber = superOverNumber;

        // Cached scores and teams are cleared so the next innings does not reuse the finished
        // innings' values.
        batTeamScore = null;
        bowlTeamScore = null;
        batTeam = null;
        bowlTeam = null;

        // even super over innings: batting and bowling sides swap
        if (inning % 2 == 0) {
            // The static batting and bowling fields are swapped in place. The extras below send
            // the swapped values on.
            MatchScore g = battingTeamMatchDetail;
            battingTeamMatchDetail = bowlingTeamMatchDetail;
            bowlingTeamMatchDetail = g;

            Team t = battingTeam;
            battingTeam = bowlingTeam;
            bowlingTeam = t;
        }

        // The super-over flag must be set before getContentValueSuperOver is written, so the
        // stored row reflects it.
        match.setIsSuperOver(1);

        updateToEndPartnership(scoringRuleData.partnership);

        NorviRex.getApp();
        NorviRex.database.updateMatch(match.getPkMatchId(), match.getContentValueSuperOver());

        syncDataStart(false, isMatchEnd, false);

        Intent in = new Intent(MatchScoreCardActivity.this, StartInningsActivity.class);
        in.putExtra("match", match);
        in.putExtra("bat_match_detail", battingTeamMatchDetail);
        in.putExtra("bowl_match_detail", bowlingTeamMatchDetail);
        in.putExtra("team_A", battingTeam);
        in.putExtra("team_B", bowlingTeam);
        in.putExtra("FromStartMatch", true);
        in.putExtra("extra_change_inning", true);
        in.putExtra("match_sync_ball", syncBall);
        in.putExtra("extra_auto_ball_video_time", autoBallVideoTime);
        in.putExtra("extra_five_seven_ball", isFiveSevenBall);
        in.putExtra("is_live_match_edit_score", isLiveMatchScoreEdit);
        in.putExtra("extra_is_live_streaming", isLiveStreaming);
        in.putExtra("extra_super_over_innings", inning);
        in.putExtra("extra_super_over_number", superOverNumber);
        // Static state travels to StartInningsActivity as extras, and this screen finishes so it
        // is not left on the back stack.
        startActivity(in);

        finish();
    }

    public final void confirmSuperFive() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomAlertDialogStyle);
        View dialogConfirmPositionView = getLayoutInflater().inflate(R.layout.raw_dialog_confirm_super_over, null);
        builder.setView(dialogConfirmPositionView);
        final AlertDialog dialog = builder.create();
        // The dialog cannot be dismissed by back or outside touch. Only the two buttons close it.
        dialog.setCancelable(false);

        TextView tvTitle = dialogConfirmPositionView.findViewById(R.id.tvTitle);
        TextView tvDesc = dialogConfirmPositionView.findViewById(R.id.tvDesc);
        tvTitle.setText(getString(R.string.super_five));
        tvDesc.setText(getString(R.string.which_team_won_by_super_five));
        tvDesc.setVisibility(View.VISIBLE);

        View viewTeam1 = dialogConfirmPositionView.findViewById(R.id.viewBatsman1);
        View viewTeam2 = dialogConfirmPositionView.findViewById(R.id.viewBatsman2);
        // This is a one-element array so the click listeners can write the result despite the
        // effectively-final rule for captured locals.
        final String[] wonBy = {""};
        // 0 means no team has been picked, and the positive button refuses to continue until one
        // is chosen.
        winTeamMatchDetailId = 0;

        viewTeam1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wonBy[0] = getString(R.string.super_five);
                selectTeamView(viewTeam1);
                deselectTeamView(viewTeam2);
                // This stores the match-detail id, not the team id, and it is passed on unchanged
                // to checkMatchIsEndOrNot.
                winTeamMatchDetailId = battingTeamMatchDetail.getPkMatchDetId();
            }
        });

        viewTeam2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wonBy[0] = getString(R.string.super_five);
                selectTeamView(viewTeam2);
                deselectTeamView(viewTeam1);
                winTeamMatchDetailId = bowlingTeamMatchDetail.getPkMatchDetId();
            }
        });

        final ImageView imgPlayer1 = viewTeam1.findViewById(R.id.imgPlayer);
        final ImageView imgPlayer2 = viewTeam2.findViewById(R.id.imgPlayer);
        final TextView tvPlayer1 = viewTeam1.findViewById(R.id.tvPlayerName);
        final TextView tvPlayer2 = viewTeam2.findViewById(R.id.tvPlayerName);

        tvPlayer1.setText(battingTeam.getName());
        tvPlayer2.setText(bowlingTeam.getName());

        Utils.setImageFromUrl(this, battingTeam.getTeamLogoUrl(), imgPlayer1, false, false, -1, false, null, "s", "team_logo/");
        Utils.setImageFromUrl(this, bowlingTeam.getTeamLogoUrl(), imgPlayer2, false, false, -1, false, null, "s", "team_logo/");

        Button btnNegative = dialogConfirmPositionView.findViewById(R.id.btnNegative);
        btnNegative.setVisibility(View.VISIBLE);
        btnNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining follows the same path as refusing the super over in onSuperOver.
                dialog.dismiss();
                if (isInningComplete()) {
                    isSelectNoForSuperOver = true;
                    checkForInningComplete();
                }
            }
        });

        Button btnPositive = dialogConfirmPositionView.findViewById(R.id.btnPositive);
        btnPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.d("WIN ID >> " + winTeamMatchDetailId);
                if (winTeamMatchDetailId != 0) {
                    dialog.dismiss();
                    checkMatchIsEndOrNot(wonBy[0], "Resulted", winTeamMatchDetailId);
                } else {
                    Utils.showToast(MatchScoreCardActivity.this, getString(R.string.select_win_team_for_super_five), Toast.LENGTH_LONG, false);
                }
            }
        });

        dialog.show();
    }


    /**
     * Asks which team won the super over and ends the match with that team, or lets the scorer
     * decline. The dialog can't be cancelled, so one of the two buttons must be pressed.
     */
    public final void confirmSuperOver() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this, R.style.CustomAlertDialogStyle);
        View dialogView = getLayoutInflater().inflate(R.layout.raw_dialog_confirm_super_over, null);
        alertDialogBuilder.setView(dialogView);
        AlertDialog dialog = alertDialogBuilder.create();
        dialog.setCancelable(false);
        TextView tvTitle = dialogView.findViewById(R.id.tvTitle);
        TextView tvDesc = dialogView.findViewById(R.id.tvDesc);
        tvTitle.setText(getString(R.string.super_over));
        tvDesc.setText(getString(R.string.which_team_won_by_super_over));
        tvDesc.setVisibility(View.VISIBLE);

        View viewBatsman1 = dialogView.findViewById(R.id.viewBatsman1);
        View viewBatsman2 = dialogView.findViewById(R.id.viewBatsman2);

        // This is a one-element array so the click listeners below can set it; a plain local would
        // have to be effectively final.
        String[] wonType = {""};
        // 0 means no team is chosen yet. The positive button refuses to continue until a team view
        // sets this.
        winTeamMatchDetailId = 0;
        viewBatsman1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wonType[0] = getString(R.string.super_over);
                selectTeamView(viewBatsman1);
                deselectTeamView(viewBatsman2);
                winTeamMatchDetailId = battingTeamMatchDetail.getPkMatchDetId();
            }
        });

        viewBatsman2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wonType[0] = getString(R.string.super_over);
                selectTeamView(viewBatsman2);
                deselectTeamView(viewBatsman1);
                winTeamMatchDetailId = bowlingTeamMatchDetail.getPkMatchDetId();
            }
        });

        ImageView imgPlayer1 = viewBatsman1.findViewById(R.id.imgPlayer);
        ImageView imgPlayer2 = viewBatsman2.findViewById(R.id.imgPlayer);

        TextView tvBatsmanName1 = viewBatsman1.findViewById(R.id.tvPlayerName);
        TextView tvBatsmanName2 = viewBatsman2.findViewById(R.id.tvPlayerName);

        tvBatsmanName1.setText(battingTeam.getName());
        tvBatsmanName2.setText(bowlingTeam.getName());

        Utils.setImageFromUrl(this, battingTeam.getTeamLogoUrl(), imgPlayer1, false, false, -1, false, null, "s", "team_logo/");
        Utils.setImageFromUrl(this, bowlingTeam.getTeamLogoUrl(), imgPlayer2, false, false, -1, false, null, "s", "team_logo/");

        Button button = dialogView.findViewById(R.id.btnNegative);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Declining only re-runs the inning check when the inning is already complete. The
                // flag records the refusal before that check runs.
                if (isInningComplete()) {
                    isSelectNoForSuperOver = true;
                    checkForInningComplete();
                }
            }
        });

        Button btnPositive = dialogView.findViewById(R.id.btnPositive);
        btnPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.d("WIN ID >> " + winTeamMatchDetailId);
                if (winTeamMatchDetailId != 0) {
                    dialog.dismiss();
                    checkMatchIsEndOrNot(wonType[0], "Resulted", winTeamMatchDetailId);
                } else {
                    Utils.showToast(MatchScoreCardActivity.this, getString(R.string.select_win_team_for_super_over), Toast.LENGTH_LONG, false);
                }
            }
        });

        dialog.show();
    }

    /**
     * Records the ball for the current delivery, updates the score, then decides whether the
     * inning ends, the over ends, or a strike-change prompt is due. Super-over balls use their own
     * table and counters.
     */
    public final void performScoring(BallTypeText ballTypeText) {
        if (match.getIsSuperOver() == 1) {
            Logger.d("RULE " + scoringRules + " RUN " + currentBallSuperOver.getRun());
            currentOverBalls.add(ballTypeText);

            scoringRuleData.currentBallSuperOver = currentBallSuperOver;
            setUpdatedValue();

            // The ball is stored before the score update, so its new row id is already on the
            // object that updateSuperOverScore receives.
            scoringRuleData.currentBallSuperOver.setPkMatchSuperOverBBID(NorviRex.getApp().database.insertSuperOverBall(scoringRuleData.currentBallSuperOver));

            scoringRuleData = scoringManager.updateSuperOverScore(scoringRules, scoringRuleData, match.getOvers());
            currentBallSuperOver = scoringRuleData.currentBallSuperOver;
            getUpdatedValue();
            refreshView();

            int lastWicketForInning;
            // A retired_hurt out type lowers the wicket limit by one more. In the super over the
            // inning ends at 2 wickets normally, or at 1 for retired_hurt (3 - 2).
            if (scoringRules.getOutType().equalsIgnoreCase("retired_hurt")) {
                lastWicketForInning = 2;
            } else {
                lastWicketForInning = 1;
            }

            ScoringSummaryData scoringSummaryData = NorviRex.getApp().database.getSuperOverScoringSummary(currentBallSuperOver);

            if (match.getInning() == 1) {
                int targetRun = scoringSummaryData.getTargetRun();
                // Ends the inning when any of these holds: a counted ball brings the over value to
                // 1 or more, the wicket limit is reached, or on an even-numbered inning the total
                // passes the target.
                if ((Double.parseDouble(currentBallSuperOver.getBall()) >= 1 && currentBallSuperOver.isCountBall() == 1) || scoringSummaryData.getBattingTeamWickets() >= (3 - lastWicketForInning) || ((currentBallSuperOver.getInning() % 2 == 0) && scoringSummaryData.getTotalRun() > targetRun)) {
                    checkForInningComplete();
                } else {
                    // Extras skip the over-complete check and only get the strike-change prompt.
                    // When checkForOverComplete returns true it has already handled the over.
                    if (!scoringRules.isExtra()) {
                        if (checkForOverComplete(ball)) {
                            // over complete is handled by checkForOverComplete
                        } else if (isStrikeChangeOutType()) {
                            insertMatchAuditLog("popup_strike_change_after_out");
                            strikeDialog();
                        }
                    } else if (isStrikeChangeOutType()) {
                        insertMatchAuditLog("popup_strike_change_after_out");
                        strikeDialog();
                    }
                }
            }
        } else {
            Logger.d("RULE " + scoringRules + " RUN " + currentBall.getRun());

            // The added ball must not advance the over or count against the bowler.
            if (isAddAnotherBall) {
                scoringRules.setUpdateOver(0);
                scoringRules.setCountBallForBowler(0);
            }

            currentOverBalls.add(ballTypeText);

            scoringRuleData.currentBall = currentBall;
            setUpdatedValue();

            // Strike change is turned off when the relevant batter has player id 1. Under the
            // last-batter rule either batter is checked; otherwise only batsmanB is.
            if (!isLastBatterRuleApply()) {
                if (batsmanB != null && batsmanB.getPkPlayerId() == 1) {
                    scoringRules.setStrikeChange(0);
                }
            } else if (batsmanA != null && batsmanA.getPkPlayerId() == 1) {
                scoringRules.setStrikeChange(0);
            } else if (batsmanB != null && batsmanB.getPkPlayerId() == 1) {
                scoringRules.setStrikeChange(0);
            }

            // The ball is stored before updateScore, so currentBall carries its row id.
            scoringRuleData.currentBall.setPkMatchStatId(NorviRex.getApp().database.insertBall(scoringRuleData.currentBall));

            scoringRuleData = scoringManager.updateScore(scoringRules, scoringRuleData, match.getOvers());
            currentBall = scoringRuleData.currentBall;
            getUpdatedValue();
            refreshView();
            int playingSquadAtThisInning = NorviRex.getApp().database.getPlayingSquadSizeForOut(battingTeamMatchDetail.getFkMatchId(), battingTeamMatchDetail.getFkTeamId(), battingTeamMatchDetail.getInning());

            int squadSize = getLatestSquadSize(playingSquadAtThisInning);

            int lastWicketForInning;

            if (scoringRules.getOutType().equalsIgnoreCase("retired_hurt")) {
                lastWicketForInning = 2;
            } else {
                lastWicketForInning = 1;
            }

            //For 1st inning complete
            //For All out
            if (match.getInning() == 1) {

                int targetScore;
                // With DL or VJD, a revised target of 0 means none is set, so the opponent total
                // is used. Otherwise one is subtracted to match that form, so a revised target of
                // 150 gives 149.
                if (match.getIsDL() == 1 || match.getIsVJD() == 1) { //DL means we use target after dl
                    if (battingTeamMatchDetail.getRevisedTarget() == 0) {
                        targetScore = bowlingTeamMatchDetail.getTotalRun();
                    } else {
                        targetScore = battingTeamMatchDetail.getRevisedTarget() - 1;
                    }
                } else {
                    targetScore = bowlingTeamMatchDetail.getTotalRun();
                }

                // In pair cricket only the overs condition ends the inning; wickets and the target
                // are not checked.
                if ((Utils.isPairCricket(match) && checkOverConditionForInning())) {
                    checkForInningComplete();
                } else if (!Utils.isPairCricket(match) && (checkOverConditionForInning() || battingTeamMatchDetail.getTotalWicket() >= (squadSize - lastWicketForInning) || isTargetChased(targetScore))) {
                    // Under the last-batter rule, reaching the wicket limit alone does not end the
                    // inning. Play goes on until all squadSize wickets fall, the overs run out, or
                    // the target is chased.
                    if (isLastBatterRuleApply() && battingTeamMatchDetail.getTotalWicket() != squadSize && !checkOverConditionForInning() && !isTargetChased(targetScore)) {
                        Logger.d("Last batter batting " + squadSize + " Wickets " + battingTeamMatchDetail.getTotalWicket());
                        afterPerformScoringCheckOverComplete();
                    } else {
                        checkForInningComplete();
                    }
                } else {
                    afterPerformScoringCheckOverComplete();
                }
            } else {
                // In the fourth inning, a positive lead for the batting side ends the inning.
                if (battingTeamMatchDetail.getTotalWicket() >= (squadSize - lastWicketForInning) || (match.getCurrentInning() == 4 && battingTeamMatchDetail.getLeadBy() > 0)) {
                    checkForInningComplete();
                } else {
                    if (!scoringRules.isExtra()) {
                        if (checkForOverComplete(ball)) {
                            // showing overcompleted dialog
                        } else if (isStrikeChangeOutType()) {
                            insertMatchAuditLog("popup_strike_change_after_out");
                            strikeDialog();
                        }
                    } else if (isStrikeChangeOutType()) {
                        insertMatchAuditLog("popup_strike_change_after_out");
                        strikeDialog();
                    }
                }
            }
        }
    }




    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Reset on every result and set to 10 only where the wagon wheel screen is launched below,
        // so it reflects only this result's path.
        reCode = -1;

        Logger.d("Activity State Runs  onActivityResult  " + totalRun);
        switch (resultCode) {
            case Activity.RESULT_OK:

                switch (requestCode) {
                    case 99:
                        String msg = data.getExtras().getString("out_type", "");
                        Bundle extraData = data.getExtras();
                        Intent intentW = new Intent(MatchScoreCardActivity.this, WagonWheelActivityKt.class);
                        // The run is passed on as a string; with no run extra it becomes "0".
                        extraData.putString("extra_wagon_run", String.valueOf(extraData.getInt("run", 0)));
                        extraData.putBoolean("extra_is_out", true);
                        extraData.putString("out_type", msg);
                        // Picks the striker from batsmanA's flag, so batsmanA must be set and hold
                        // batting info.
                        Player striker = batsmanA.getBattingInfo().isStriker() ? batsmanA : batsmanB;
                        extraData.putParcelable("striker", striker);
                        extraData.putInt("match_id", match.getPkMatchId());
                        // The boundary flag is copied only when a run value came back.
                        if (data.hasExtra("run")) {
                            extraData.putBoolean("wagon_is_boundary", data.getBooleanExtra("extra_is_boundary", false));
                        }

                        intentW.putExtra("team_name", Utils.getTeamName(match, bowlingTeamMatchDetail));
                        intentW.putExtra("teamId", bowlingTeamMatchDetail.getFkTeamId());
                        intentW.putExtra("bowler_id", 0);
                        intentW.putExtra("bowler_id_previous", prevBowlerId);
                        intentW.putExtra("select_bowler", "Drop catch player select");
                        intentW.putExtra("next_over", battingTeamMatchDetail.getOversPlayed());
                        intentW.putExtra("bat_match_detail", battingTeamMatchDetail);
                        intentW.putExtra("match", match);
                        intentW.putExtra("current_inning", match.getCurrentInning());
                        intentW.putExtra("extra_bowling_type_id", bowler != null ? bowler.getFkBowlingTypeId() : -1);
                        intentW.putExtras(extraData);
                        // With the wagon wheel off for everyone, the dismissal is handled straight
                        // away without the extra screen.
                        if (isDisableWagonWheelForAll()) {
                            handleWagonResult(intentW, true);
                        } else {
                            PreferenceUtil prefUtil = PreferenceUtil.getInstance(this, AppConstants.APP_PREF);
                            // The switch is stored per match and defaults to on. For match 512 the
                            // key is "waagon_eneble_boundaries-512".
                            if (prefUtil.getBoolean("waagon_eneble_boundaries-" + match.getPkMatchId(), true)) {
                                String strType = data.getExtras().getString("extra_type", "");
                                int strRun = data.getExtras().getInt("run", 0);
                                // For example a caught dismissal on a no_ball with 0 runs logs
                                // "select_out_of_caught_no_ball_0".
                                insertMatchAuditLog("select_out_of_" + msg + "_" + strType + "_" + strRun);

                                // These dismissals with no runs have no shot to plot, so the wagon
                                // wheel is skipped.
                                if (((msg.equalsIgnoreCase("retired_hurt") || msg.equalsIgnoreCase("retired_out") || msg.equalsIgnoreCase("obstructing_the_field")))
                                        && strRun == 0) {
                                    handleWagonResult(intentW, true);
                                } else if (msg.equalsIgnoreCase("run_out") || msg.equalsIgnoreCase("run_out_by_sub")) {
                                    startActivityForResult(intentW, 10);
                                    reCode = 10;
                                } else if (strType.equalsIgnoreCase("bye") || strType.equalsIgnoreCase("leg_bye") ||
                                        strType.equalsIgnoreCase("wide_ball") || strType.equalsIgnoreCase("wide_ball_l") || strType.equalsIgnoreCase("dot_ball")) {
                                    handleWagonResult(intentW, true);
                                } else if ((strType.equalsIgnoreCase("no_ball") || strType.equalsIgnoreCase("no_ball_l")) && strRun == 0) {
                                    handleWagonResult(intentW, true);
                                } else {
                                    if (isRecordWagonData(msg)) {
                                        if (msg.equalsIgnoreCase("run_out") || msg.equalsIgnoreCase("run_out_by_sub")) {
                                            startActivityForResult(intentW, 10);
                                            reCode = 10;
                                        } else {
                                            if (data.hasExtra("run")) {
                                                boolean isBye = data.getBooleanExtra("extra_is_bye_run", false);
                                                boolean isLegBye = data.getBooleanExtra("extra_is_leg_bye_run", false);
                                                // A bye run always skips the wagon wheel. A leg-bye
                                                // run skips it only when the batter retired (hurt or
                                                // out) on a no_ball; every other case with a run
                                                // opens the screen.
                                                if (isBye || (isLegBye && (msg.equalsIgnoreCase("retired_hurt") || msg.equalsIgnoreCase("retired_out")) && strType.equalsIgnoreCase("no_ball"))) {
                                                    handleWagonResult(intentW, true);
                                                } else {
                                                    startActivityForResult(intentW, 10);
                                                    reCode = 10;
                                                }
                                            } else {
                                                startActivityForResult(intentW, 10);
                                                reCode = 10;
                                            }
                                        }
                                    } else {
                                        handleWagonResult(intentW, true);
                                    }
                                }
                            } else {
                                // With the wagon wheel off for this match, only the dismissal type
                                // is logged.
                                insertMatchAuditLog("select_out_of_" + msg + "_");
                                handleWagonResult(intentW, true);
                            }
                        }
                        break;
                    case 100:
                        if (resultCode == RESULT_OK) {
                            BaseBundle bundle = data.getExtras();
                            if (bundle != null) {
                                bundle.getString("media_url");
                            }
                            // Rescores with the current rules and the match's over limit once the
                            // media screen returns.
                            scoringManager.updateScore(scoringRules, scoringRuleData, match.getOvers());
                        }
                        break;

                    case 10:
                        // Result of the wagon wheel screen launched for a dismissal above.
                        handleWagonResult(data, true);
                        break;

                    case 12:
                        displayOverComplete = false;
                        isBowlerChanged = false;
                        // A mid-over change keeps the outgoing bowler's id in prevBowlerId, so
                        // bowler must be non-null here. Otherwise a new over starts and
                        // prevBowlerId is cleared, and the pair-cricket reset further down depends
                        // on that.
                        if (changeBowler) {
                            prevBowlerId = bowler.getPkPlayerId();
                        } else {
                            overFinish = 1;
                            prevBowlerId = 0;
                        }

                        Player player = data.getExtras().getParcelable("Selected Player");
                        // Event flags and the bowling side are cleared before this result is read,
                        // so a flag from an earlier result cannot reach processEvent.
                        isMatchEvent = false;
                        isInningEnd = false;
                        isEndMatchEvent = false;
                        isDLApplayed = false;
                        bowlingSide = 0;
                        rbOverWicket.setChecked(false);
                        rbBetweenWicket.setChecked(false);
                        rbRoundWicket.setChecked(false);
                        isUpdateSquad = data.getExtras().getInt("extra_introduce_impact_player", 0);
                        tvBowlerName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.select_wicket_type, 0);
                        if (player != null) {
                            isAllOut = 0;
                            // Captured before the new bowler is assigned: true only when no bowler
                            // was set, and it allows the strike prompt further down.
                            boolean updateStrike = bowler == null;
                            bowler = player;

                            // In a super over the bowling record lives only in memory, with no
                            // team or inning, and nothing is written to the database.
                            if (match.getIsSuperOver() == 1) {
                                if (bowler.getBowlingInfo() == null) {
                                    PlayerBowlingInfo info = new PlayerBowlingInfo();
                                    info.setFkMatchId(match.getPkMatchId());
                                    info.setFkPlayerId(bowler.getPkPlayerId());
                                    info.setOvers("0");
                                    info.setRun(0);
                                    info.setCreatedDate(Utils.getCurrentDateTime());
                                    info.setModifiedDate(Utils.getCurrentDateTime());

                                    bowler.setBowlingInfo(info);
                                }
                            } else {
                                if (bowler.getBowlingInfo() == null) {
                                    PlayerBowlingInfo info = new PlayerBowlingInfo();
                                    info.setFkTeamId(bowlingTeamMatchDetail.getFkTeamId());
                                    info.setFkMatchId(bowlingTeamMatchDetail.getFkMatchId());
                                    info.setFkPlayerId(bowler.getPkPlayerId());
                                    info.setOvers("0");
                                    info.setRun(0);
                                    info.setCreatedDate(Utils.getCurrentDateTime());
                                    info.setModifiedDate(Utils.getCurrentDateTime());
                                    info.setInning(battingTeamMatchDetail.getInning());
                                    // The stored record returned by the insert replaces the local
                                    // one.
                                    PlayerBowlingInfo info1 = NorviRex.getApp().database.insertPlayerBowlInfo(info);
                                    bowler.setBowlingInfo(info1);
                                } else {
                                    bowler.getBowlingInfo().setModifiedDate(Utils.getCurrentDateTime());
                                    // An existing record only has its modified date refreshed,
                                    // matched on its own primary key.
                                    NorviRex.getApp().database.update(NorviRexContract.MatchPlayerBowl.TABLE, bowler.getBowlingInfo().getContentValueDateUpdate(), NorviRexContract.MatchPlayerBowl.C_PK_PLAYERBOWLID + "=='" + bowler.getBowlingInfo().getPkPlayerBowlId() + "'", null);
                                }

                                // A NEXT_BOWLER commentary row is written only for a bowler with
                                // no overs yet (empty or "0"); a returning bowler gets none.
                                if (bowler.getBowlingInfo().getOvers().equalsIgnoreCase("") || bowler.getBowlingInfo().getOvers().equalsIgnoreCase("0")) {
                                    NorviRex.getApp().database.insertCommentaryData(bowler.getBowlingInfo().getFkMatchId(), bowler.getBowlingInfo().getFkTeamId(), bowler.getBowlingInfo().getFkPlayerId(), currentBall != null ? currentBall.getPkMatchStatId() : 0, bowler.getBowlingInfo().getInning(), BallByBallExtendedCommentary.Type.NEXT_BOWLER, bowlingSide, match.getMatchType());
                                }
                            }
                            tvBowlerName.setText(bowler.getName());
                            // 100-ball matches show balls-runs-wickets; other formats show
                            // overs-maidens-runs-wickets, for example "3.2-0-24-1".
                            if (Utils.is100BallsMatch(match)) {
                                tvBowlerStat.setText(bowler.getBowlingInfo().getBalls() + "-" + bowler.getBowlingInfo().getRun() + "-" + bowler.getBowlingInfo().getWickets());
                            } else {
                                tvBowlerStat.setText(bowler.getBowlingInfo().getOvers() + "-" + bowler.getBowlingInfo().getMaidens() + "-" + bowler.getBowlingInfo().getRun() + "-" + bowler.getBowlingInfo().getWickets());
                            }
                            tvRunStatics.setText(battingTeamMatchDetail.getTotalRun() + "/" + battingTeamMatchDetail.getTotalWicket());
                            setOverStatistics();
                            Logger.e("CHANGE BOWLER BALL " + ball);
                            Logger.e("CHANGE BOWLER changeBowler " + changeBowler);

                            // ball 1 marks the start of an over.
                            if (ball == 1) {
                                if (changeBowler) {
                                    // A change at the start of an over only clears the flag; the
                                    // ball grid and strike stay as they are.
                                    changeBowler = false;
                                } else {
                                    currentOverBalls.clear();
                                    mAdapter.addGridButtons(currentOverBalls);
                                    Logger.d("updateStrike " + updateStrike);
                                    if (Utils.is100BallsMatch(match) && !isMatchStartFirtsBall() && batsmanA != null && batsmanB != null) {
                                        // In 100-ball matches ends swap only after each block of
                                        // ten balls, so 20 balls played swaps the strike and 25
                                        // does not. The first ball of the match is never swapped.
                                        if (battingTeamMatchDetail.getBallsPlayed() % 10 == 0) {

                                            if (batsmanA.getBattingInfo().isStriker()) {
                                                batsmanA.getBattingInfo().setNonStriker();
                                                batsmanB.getBattingInfo().setStriker();
                                            } else {
                                                batsmanB.getBattingInfo().setNonStriker();
                                                batsmanA.getBattingInfo().setStriker();
                                            }
                                        }
                                    } else if (!Utils.is100BallsMatch(match) && !isMatchStartFirtsBall() && batsmanA != null && batsmanB != null) {
                                        if (batsmanA.getBattingInfo().isStriker()) {
                                            batsmanA.getBattingInfo().setNonStriker();
                                            batsmanB.getBattingInfo().setStriker();
                                        } else {
                                            batsmanB.getBattingInfo().setNonStriker();
                                            batsmanA.getBattingInfo().setStriker();
                                        }
                                    }
                                }
                            } else {
                                // A bowler picked in the middle of an over marks the change
                                // without touching the grid or the strike.
                                changeBowler = false;
                                isBowlerChanged = true;
                            }
                            manuallyStrikeChangeEffect();
                            // An out-type strike change takes precedence. Otherwise the prompt
                            // appears only for a first bowler and when the database reports a
                            // strike change.
                            if (isStrikeChangeOutType()) {
                                insertMatchAuditLog("popup_strike_change_bowlser_change_after_out");
                                strikeDialog();
                            } else if (updateStrike && NorviRex.getApp().database.isStrikeChange(scoringRuleData.battingTeamMatchDetail)) {
                                insertMatchAuditLog("popup_strike_change_bowlser_change_after_out");
                                strikeDialog();
                            }
                            setUpdatedValue();
                            checkPowerPlay();
                        } else if (data.getBooleanExtra("is_match_event", false)) {
                            bowler = null;
                            isOverComplete = true;
                            isMatchEvent = true;
                            eventName = data.getStringExtra("extra_match_event");
                            eventDesc = data.getStringExtra("extra_match_event_desc");
                            insertMatchAuditLog("bowler_selection_match_event_of_" + eventName);
                        } else if (data.getBooleanExtra("is_inning_end", false)) {
                            bowler = null;
                            isOverComplete = true;
                            isInningEnd = true;
                            isAllOut = data.getIntExtra("inning_end_all_out", 0);
                            endInningReason = data.getStringExtra("extra_end_reason");
                            insertMatchAuditLog("bowler_selection_inning_end");
                        } else if (data.getBooleanExtra("is_match_end", false)) {
                            bowler = null;
                            isOverComplete = true;
                            isEndMatchEvent = true;
                            insertMatchAuditLog("bowler_selection_match_end");
                        } else if (data.getBooleanExtra("is_dl_applyed", false)) {
                            isDLApplayed = true;
                            insertMatchAuditLog("bowler_selection_DLS_method");
                        }

                        // Runs for every result code-12 result, whether a bowler was chosen or an
                        // event was raised instead.
                        processEvent(data, true, false);

                        if (scoringRuleData.prevBowler != null) {
                            Logger.d("scoringRuleData prevBowler = " + scoringRuleData.prevBowler.getName());
                        }

                        // Ground location is checked only when overs played reads exactly "2" or
                        // "2.0"; "2.1" does not match.
                        if (battingTeamMatchDetail.getOversPlayed().equalsIgnoreCase(String.valueOf(2)) || battingTeamMatchDetail.getOversPlayed().equalsIgnoreCase("2.0")) {
                            checkGroundLatLong();
                        }

                        displayBowlingSideSelection();

                        // In pair cricket, once overs played is a whole multiple of the overs per
                        // pair and this is a new over rather than a mid-over change (prevBowlerId
                        // 0), both batsmen are cleared and a new pair is picked. With 3 overs per
                        // pair, "6" matches but "3.2" does not, because 3.2 % 3 leaves 0.2.
                        if (Utils.isPairCricket(match) && !Utils.isEmptyString(battingTeamMatchDetail.getOversPlayed()) && (Double.parseDouble(battingTeamMatchDetail.getOversPlayed()) % match.getOversPerPair()) == 0 && prevBowlerId == 0) {
                            batsmanA = null;
                            batsmanB = null;
                            setUpdatedValue();
                            selectBatsman(null);
                        } else if (bowler != null && isSelectBatsman()) {
                            selectBatsman(null);
                        }
                        break;

                    case 20:
                        editChangeData = data.getExtras().getString("filter_data_list");
                        setNewDataAfterEditScore();
                        break;
                    case 21:
                        int run = data.getExtras().getInt("run");
                        int teamId = data.getExtras().getInt("teamId");
                        String reason = data.getExtras().getString("extra_end_reason");
                        setUpdatedValue();
                        String bName = Utils.getTeamName(match, battingTeamMatchDetail.getFkTeamId() == teamId ? battingTeamMatchDetail : bowlingTeamMatchDetail);
                        NorviRex.getApp().database.insertMatchNoteOfPanaltyRun(match, scoringRuleData.battingTeamMatchDetail, scoringRuleData.currentBall, run, teamId, bName, reason);

                        // Penalty runs for the batting side only raise its total.
                        if (scoringRuleData.battingTeamMatchDetail.getFkTeamId() == teamId) {
                            scoringRuleData.battingTeamMatchDetail.updateTotalRun(run, match.getInning());
                            NorviRex.getApp().database.updateMatchInfo(scoringRuleData.battingTeamMatchDetail.getPkMatchDetId(), scoringRuleData.battingTeamMatchDetail.getContentValueScoreUpdate());
                        } else if (scoringRuleData.bowlingTeamMatchDetail.getFkTeamId() == teamId) {
                            scoringRuleData.bowlingTeamMatchDetail.updateTotalRun(run, match.getInning());
                            // Penalty runs for the bowling side change the batting side's lead or
                            // trail only in the second inning; in other innings only the bowling
                            // side's own total is saved.
                            if (match.getInning() == 2) {
                                if (scoringRuleData.battingTeamMatchDetail.getLeadBy() > 0) {

                                    // The run variable is reused as the new margin. For example,
                                    // leading by 10 with a 15-run penalty gives -5, so trailBy
                                    // becomes 5 and leadBy 0; leading by 20 with a 5-run penalty
                                    // leaves leadBy at 15.
                                    run = (scoringRuleData.battingTeamMatchDetail.getLeadBy() - run);
                                    if (run >= 0) {
                                        scoringRuleData.battingTeamMatchDetail.setLeadBy(run);
                                    } else {
                                        scoringRuleData.battingTeamMatchDetail.setTrailBy(Math.abs(run));
                                        scoringRuleData.battingTeamMatchDetail.setLeadBy(0);
                                    }
                                } else {
                                    // With no margin yet, the whole penalty becomes the trail; an
                                    // existing trail grows by it, for example 8 plus 4 gives 12.
                                    if (scoringRuleData.battingTeamMatchDetail.getTrailBy() == 0 && scoringRuleData.battingTeamMatchDetail.getLeadBy() == 0) {
                                        scoringRuleData.battingTeamMatchDetail.setTrailBy(run);
                                    } else if (scoringRuleData.battingTeamMatchDetail.getTrailBy() > 0) {
                                        scoringRuleData.battingTeamMatchDetail.setTrailBy(scoringRuleData.battingTeamMatchDetail.getTrailBy() + run);
                                    }
                                }
                                // The batting side is saved here because its lead or trail may
                                // have changed.
                                NorviRex.getApp().database.updateMatchInfo(scoringRuleData.battingTeamMatchDetail.getPkMatchDetId(), scoringRuleData.battingTeamMatchDetail.getContentValueScoreUpdate());
                            }

                            NorviRex.getApp().database.updateMatchInfo(scoringRuleData.bowlingTeamMatchDetail.getPkMatchDetId(), scoringRuleData.bowlingTeamMatchDetail.getContentValueScoreUpdate());
                        }

                        getUpdatedValue();
                        refreshView();

                        // The new total may end the inning, so completion is checked again.
                        if (isInningComplete()) {
                            checkForInningComplete();
                        }
                        break;
                    case 22:
                        Logger.d("Activity result change inning Activity State Runs " + totalRun);
                        if (data != null) {
                            // Finishing returns at once, so none of the state below is reset.
                            if (data.getExtras().getBoolean("isFinishActivity")) {
                                finish();
                                return;
                            }
                            // Merges the returned extras into this screen's intent so the reload
                            // below reads the new inning.
                            getIntent().putExtras(data.getExtras());
                        }

                        callCreate = false;
                        over = 1;
                        ball = 1;
                        totalRun = 0;
                        totalExtra = 0;
                        totalWicket = 0;

                        overCompleteCheck = false;
                        // These fields are static and outlive the screen instance, so every one is
                        // reset before init.
                        scoringRules = new ScoringRule();
                        match = getIntent().getParcelableExtra("match");
                        batsmanA = getIntent().getParcelableExtra("striker");
                        batsmanB = getIntent().getParcelableExtra("non_striker");
                        bowler = getIntent().getParcelableExtra("select_bowler");
                        battingTeam = getIntent().getParcelableExtra("team_A");
                        bowlingTeam = getIntent().getParcelableExtra("team_B");
                        scoringRuleData = new ScoringRuleData();
                        currentBall = null;
                        partnership = null;
                        undoRuleData = null;
                        previousBall = null;
                        prevBowlerId = 0;
                        battingTeamMatchDetail = getIntent().getParcelableExtra("bat_match_detail");
                        playingTeamId = battingTeamMatchDetail.getFkTeamId();
                        resumeOver = battingTeamMatchDetail.getOversPlayed();
                        bowlingTeamMatchDetail = getIntent().getParcelableExtra("bowl_match_detail");
                        syncBall = getIntent().getIntExtra("match_sync_ball", 1);
                        autoBallVideoTime = getIntent().getIntExtra("extra_auto_ball_video_time", 10000);
                        isFiveSevenBall = getIntent().getIntExtra("extra_five_seven_ball", 0);
                        isLiveMatchScoreEdit = getIntent().getIntExtra("is_live_match_edit_score", 0);
                        isLiveStreaming = getIntent().getIntExtra("extra_is_live_streaming", 0);
                        powerPlayOvers = new ArrayList<>();
                        init();
                        break;

                    case 23:
                        getPowerPlayOvers();
                        break;

                    case 24:
                    case 28:
                        Logger.d("ResultImpact player");
                        // Marks the squad as changed so the sync carries it.
                        isUpdateSquad = 1;
                        syncDataStart(false, isMatchEnd, false);
                        break;

                    case 25:
                        // Replays a wide or no-ball tap once the child screen returns.
                        btnWide.callOnClick();
                        break;

                    case 26:
                        btnNoBall.callOnClick();
                        break;

                    case 27:
                        int negativeRun = data.getExtras().getInt("run");
                        int teamId1 = data.getExtras().getInt("teamId");
                        String negativeReason = data.getExtras().getString("extra_end_reason");
                        setUpdatedValue();
                        String negativeBName = Utils.getTeamName(match, battingTeamMatchDetail.getFkTeamId() == teamId1 ? battingTeamMatchDetail : bowlingTeamMatchDetail);
                        NorviRex.getApp().database.insertMatchNoteOfNegativeRun(match, scoringRuleData.battingTeamMatchDetail, scoringRuleData.currentBall, negativeRun, teamId1, negativeBName, negativeReason);

                        // Negative runs change only the named side's total; lead and trail are
                        // left as they are.
                        if (scoringRuleData.battingTeamMatchDetail.getFkTeamId() == teamId1) {
                            scoringRuleData.battingTeamMatchDetail.updateNegativeTotalRun(negativeRun, match.getInning());
                            NorviRex.getApp().database.updateMatchInfo(scoringRuleData.battingTeamMatchDetail.getPkMatchDetId(), scoringRuleData.battingTeamMatchDetail.getContentValueScoreUpdate());
                        } else if (scoringRuleData.bowlingTeamMatchDetail.getFkTeamId() == teamId1) {
                            scoringRuleData.bowlingTeamMatchDetail.updateNegativeTotalRun(negativeRun, match.getInning());
                            NorviRex.getApp().database.updateMatchInfo(scoringRuleData.bowlingTeamMatchDetail.getPkMatchDetId(), scoringRuleData.bowlingTeamMatchDetail.getContentValueScoreUpdate());
                        }
                        getUpdatedValue();
                        refreshView();

                        if (isInningComplete()) {
                            checkForInningComplete();
                        }
                        break;

                    case 29:
                        reInitNavigationMenu();
                        break;

                    case 2:
                        isEndMatchEvent = false;
                        isMatchEvent = false;
                        isInningEnd = false;
                        isDLApplayed = false;

                        if (data.hasExtra("Selected Player")) {
                            // A batter was chosen, so the end-over and end-inning buttons are
                            // hidden.
                            btnEndOverInning.setVisibility(View.GONE);
                            btnEndOverInning1.setVisibility(View.GONE);
                            isAllOut = 0;

                            isUpdateSquad = data.getExtras().getInt("extra_introduce_impact_player", 0);

                            Player selectedPlayer = data.getExtras().getParcelable("Selected Player");
                            PlayerBattingInfo info;
                            // In a super over the batting record lives only in memory, with no
                            // team or inning, and no commentary row is written.
                            if (match.getIsSuperOver() == 1) {
                                info = new PlayerBattingInfo();
                                info.setStatus("");
                                info.setOutOther("");
                                info.setFkMatchId(match.getPkMatchId());
                                info.setFkPlayerId(selectedPlayer.getPkPlayerId());
                                info.setFkDismissTypeId(0);
                            } else {
                                info = NorviRex.getApp().database.getPlayerBatInfo(match.getPkMatchId(), battingTeamMatchDetail.getFkTeamId(), selectedPlayer.getPkPlayerId(), match.getCurrentInning());

                                // At a pair boundary a fresh batting record is always inserted,
                                // even if one already exists. A first batter starts the next pair
                                // number (last plus 1); a second batter joins batsmanA's pair.
                                if (Utils.isPairCricket(match) && !Utils.isEmptyString(battingTeamMatchDetail.getOversPlayed()) && (Double.parseDouble(battingTeamMatchDetail.getOversPlayed()) % match.getOversPerPair()) == 0) {
                                    info = new PlayerBattingInfo();
                                    info.setStatus("");
                                    info.setOutOther("");
                                    info.setFkTeamId(battingTeamMatchDetail.getFkTeamId());
                                    info.setFkMatchId(match.getPkMatchId());
                                    info.setFkPlayerId(selectedPlayer.getPkPlayerId());
                                    info.setInning(battingTeamMatchDetail.getInning());
                                    // Batting position is one more than the records already stored
                                    // for this team and inning, so with 4 records the new batter
                                    // is placed fifth.
                                    info.setPosition(NorviRex.getApp().database.getMatchPlayerBatRecordCount(battingTeamMatchDetail.getFkMatchId(), battingTeamMatchDetail.getFkTeamId(), battingTeamMatchDetail.getInning()) + 1);
                                    info.setPair(batsmanA == null ? NorviRex.getApp().database.getLastPairNumber(match.getPkMatchId(), battingTeamMatchDetail.getFkTeamId(), match.getCurrentInning()) + 1 : batsmanA.getBattingInfo().getPair());
                                    info = NorviRex.getApp().database.insertPlayerBatInfo(info);
                                } else if (info == null) {
                                    info = new PlayerBattingInfo();
                                    info.setStatus("");
                                    info.setOutOther("");
                                    info.setFkTeamId(battingTeamMatchDetail.getFkTeamId());
                                    info.setFkMatchId(match.getPkMatchId());
                                    info.setFkPlayerId(selectedPlayer.getPkPlayerId());
                                    info.setInning(battingTeamMatchDetail.getInning());
                                    info.setPosition(NorviRex.getApp().database.getMatchPlayerBatRecordCount(battingTeamMatchDetail.getFkMatchId(), battingTeamMatchDetail.getFkTeamId(), battingTeamMatchDetail.getInning()) + 1);
                                    info = NorviRex.getApp().database.insertPlayerBatInfo(info);
                                } else {
                                    info.setStatus("");
                                    info.setFkDismissTypeId(0);
                                    NorviRex.getApp().database.updateBatInfo(info.getPkPlayerBatId(), info.getContentValueOutUpdate());
                                }
                                NorviRex.getApp().database.insertCommentaryData(info.getFkMatchId(), info.getFkTeamId(), info.getFkPlayerId(), currentBall != null ? currentBall.getPkMatchStatId() : 0, info.getInning(), BallByBallExtendedCommentary.Type.NEXT_BATSMAN, 0, match.getMatchType());
                            }

                            selectedPlayer.setBattingInfo(info);

                            // The empty A slot is filled first. The new batter takes strike unless
                            // B already has it.
                            if (scoringRuleData.batsmanA == null) {
                                scoringRuleData.batsmanA = selectedPlayer;

                                if (scoringRuleData.batsmanB != null && scoringRuleData.batsmanB.getBattingInfo().isStriker()) {
                                    scoringRuleData.batsmanA.getBattingInfo().setNonStriker();
                                } else {
                                    scoringRuleData.batsmanA.getBattingInfo().setStriker();
                                }
                                NorviRex.getApp().database.updateBatInfo(scoringRuleData.batsmanA.getBattingInfo().getPkPlayerBatId(), scoringRuleData.batsmanA.getBattingInfo().getContentValueStrikeUpdate());
                                // A partnership and batting duration are recorded only when both
                                // batsmen are present and this is not pair cricket.
                                if (!Utils.isPairCricket(match)) {
                                    if (scoringRuleData.batsmanB != null) {
                                        NorviRex.getApp().database.insertBattingDuration(scoringRuleData.battingTeamMatchDetail.getFkMatchId(), scoringRuleData.battingTeamMatchDetail.getFkTeamId(), scoringRuleData.batsmanA.getPkPlayerId(), scoringRuleData.match.getCurrentInning());
                                        scoringRuleData.partnership = NorviRex.getApp().database.insertPartnership(scoringRuleData);
                                    }
                                }
                            } else {
                                scoringRuleData.batsmanB = selectedPlayer;

                                if (scoringRuleData.batsmanA.getBattingInfo().isStriker()) {
                                    scoringRuleData.batsmanB.getBattingInfo().setNonStriker();
                                } else {
                                    scoringRuleData.batsmanB.getBattingInfo().setStriker();
                                }
                                NorviRex.getApp().database.updateBatInfo(scoringRuleData.batsmanB.getBattingInfo().getPkPlayerBatId(), scoringRuleData.batsmanB.getBattingInfo().getContentValueStrikeUpdate());
                                // In the B slot batsmanA is already set, so outside pair cricket a
                                // partnership is always started.
                                if (!Utils.isPairCricket(match)) {
                                    NorviRex.getApp().database.insertBattingDuration(scoringRuleData.battingTeamMatchDetail.getFkMatchId(), scoringRuleData.battingTeamMatchDetail.getFkTeamId(), scoringRuleData.batsmanB.getPkPlayerId(), scoringRuleData.match.getCurrentInning());
                                    scoringRuleData.partnership = NorviRex.getApp().database.insertPartnership(scoringRuleData);
                                }
                            }

                            getUpdatedValue();

                            // Once both batsmen are present and there is still no bowler, the
                            // bowler picker opens instead of a sync.
                            if (bowler == null && batsmanA != null && batsmanB != null) {
                                selectBowler();
                            } else {
                                if (!Utils.isPairCricket(match)) {
                                    // Outside pair cricket the strike prompt is skipped at the end
                                    // of an over.
                                    if (NorviRex.getApp().database.isStrikeChange(scoringRuleData.battingTeamMatchDetail) && !isOverComplete && batsmanA != null && batsmanB != null) {
                                        insertMatchAuditLog("popup_strike_change_batsman_select");
                                        strikeDialog();
                                    }
                                }

                                syncDataStart(false, isMatchEnd, false);

                                // A still-empty slot reopens the batsman picker; in pair cricket a
                                // full pair always gets the strike prompt.
                                if (batsmanA == null || batsmanB == null) {
                                    selectBatsman(null);
                                } else if (Utils.isPairCricket(match) && batsmanA != null && batsmanB != null) {
                                    strikeDialog();
                                }
                            }
                        } else {
                            // No batter was chosen, so the pending new batsman is dropped and the
                            // returned event decides what happens next.
                            scoringRuleData.newBatsman = null;
                            if (data.getBooleanExtra("is_match_event", false)) {
                                isMatchEvent = true;
                                eventName = data.getStringExtra("extra_match_event");
                                eventDesc = data.getStringExtra("extra_match_event_desc");
                                insertMatchAuditLog("batsman_selection_match_event_of_" + eventName);
                            } else if (data.getBooleanExtra("is_inning_end", false)) {
                                isInningEnd = true;
                                isAllOut = data.getIntExtra("inning_end_all_out", 0);
                                endInningReason = data.getStringExtra("extra_end_reason");
                                insertMatchAuditLog("batsman_selection_inning_end");
                            } else if (data.getBooleanExtra("is_match_end", false)) {
                                isEndMatchEvent = true;
                                insertMatchAuditLog("batsman_selection_match_end");
                            } else if (data.getBooleanExtra("is_dl_applyed", false)) {
                                isDLApplayed = true;
                                insertMatchAuditLog("batsman_selection_DLS_method");
                            } else if (data.getBooleanExtra("extra_is_all_out", false)) {
                                isEndMatchEvent = true;
                                isAllOut = 1;
                            }
                            processEvent(data, false, true);
                        }
                        break;

                    case 5:
                        // ask for confirmation before replacing the batsman chosen for replacement
                        Player selectedBatsman = data.getExtras().getParcelable("Selected Player");
                        View.OnClickListener replaceListener = view -> {
                            if (view.getId() == R.id.btnAction) {
                                // The replacement takes over the replaced batter's batting info
                                // (runs, balls, strike); only the player changes.
                                if (batsmanA.getPkPlayerId() == replaceBatsManId) {
                                    selectedBatsman.setBattingInfo(batsmanA.getBattingInfo());
                                    batsmanA = selectedBatsman;
                                } else {
                                    selectedBatsman.setBattingInfo(batsmanB.getBattingInfo());
                                    batsmanB = selectedBatsman;
                                }
                                NorviRex.getApp().database.replaceBatsman(match.getPkMatchId(), battingTeamMatchDetail.getFkTeamId(), replaceBatsManId, selectedBatsman.getPkPlayerId(), match.getCurrentInning());
                                setUpdatedValue();
                                getUpdatedValue();
                                syncDataStart(false, isMatchEnd, false);
                            }
                        };
                        // If neither batsman matches replaceBatsManId, batsmanB is taken as the
                        // one replaced.
                        Player replacedBatsman = batsmanA.getPkPlayerId() == replaceBatsManId ? batsmanA : batsmanB;
                        Utils.showAlertNew(this, getString(R.string.title_replace_batsman), getString(R.string.replace_batsman_confirm_msg, replacedBatsman.getName(), selectedBatsman.getName()), "", Boolean.TRUE, 3, getString(R.string.yes_i_am_sure), getString(R.string.btn_cancel), replaceListener, false);
                        break;

                    case 8:
                        if (data.hasExtra("Selected Player")) {
                            Player playerWK = data.getExtras().getParcelable("Selected Player");
                            NorviRexDbOperations db = NorviRex.getApp().database;
                            db.updateChangeKeeperData(bowlingTeamMatchDetail.getFkTeamId(), match.getPkMatchId(), playerWK);
                            List<Fragment> fragments = getSupportFragmentManager().getFragments();
                            // Open bye/leg-bye and wide/no-ball screens are told the new keeper so
                            // they do not keep the old one.
                            for (Fragment fragment : fragments) {
                                if (fragment != null && fragment instanceof ByeLegByeRunFragmentKt) {
                                    ((ByeLegByeRunFragmentKt) fragment).setKeeper(playerWK);
                                } else if (fragment != null && fragment instanceof WideNoBallRunFragmentKt) {
                                    ((WideNoBallRunFragmentKt) fragment).setKeeper(playerWK);
                                }
                            }
                            Utils.showToast(this, getString(R.string.new_wicket_keeper, playerWK.getName()), 2, true);
                        }
                        break;

                    case 6:
                        Utils.showToast(this, getString(R.string.msg_moment_captured), 2, false);
                        break;
                    default:
                        // Request codes not listed above go to the upload manager, if one exists.
                        if (uploadManager != null) {
                            uploadManager.onActivityResult(requestCode, resultCode, data);
                        }
                        break;
                }
                break;
            case Activity.RESULT_CANCELED:
                switch (requestCode) {
                    case 12:
                        // A cancelled bowler pick drops the pending change, so the next pick is
                        // treated as a new over.
                        if (changeBowler) {
                            changeBowler = false;
                        }
                        break;
                    case 22:
                        Logger.d("Activity result resume inning");
                        if (match.getIsSuperOver() == 1) {
                            // In a super over the sides swap back only on an even super-over
                            // inning, for example 2 but not 3.
                            int in = superOverInnings % 2;
                            if (in == 0) {
                                MatchScore tmpTeamDetail = battingTeamMatchDetail;
                                battingTeamMatchDetail = bowlingTeamMatchDetail;
                                bowlingTeamMatchDetail = tmpTeamDetail;
                                Team tmpBattingTeam = battingTeam;
                                battingTeam = bowlingTeam;
                                bowlingTeam = tmpBattingTeam;
                                scoringRuleData.battingTeamMatchDetail = battingTeamMatchDetail;
                                scoringRuleData.bowlingTeamMatchDetail = bowlingTeamMatchDetail;
                            }

                            if (currentBallSuperOver == null) {
                                currentBallSuperOver = NorviRex.getApp().database.getCurrentBallOfSuperOver(match.getPkMatchId());
                            }
                            if (currentBallSuperOver != null) {
                                Logger.d("set Ball list " + currentOverBalls.size());
                                currentOverBalls.clear();
                                setBallList();
                                Logger.d("set Ball list size " + currentOverBalls.size());
                                mAdapter.addGridButtons(currentOverBalls);
                            }
                        } else {
                            // resume the previous inning: swap batting and bowling sides back
                            MatchScore tmpTeamDetail = battingTeamMatchDetail;
                            battingTeamMatchDetail = bowlingTeamMatchDetail;
                            bowlingTeamMatchDetail = tmpTeamDetail;
                            Team tmpBattingTeam = battingTeam;
                            battingTeam = bowlingTeam;
                            bowlingTeam = tmpBattingTeam;
                            // The resumed inning is reopened: the all-out flag and end time are
                            // cleared and its notes are deleted.
                            battingTeamMatchDetail.setIsAllOut(0);
                            battingTeamMatchDetail.setInningEndTime("");
                            scoringRuleData.battingTeamMatchDetail = battingTeamMatchDetail;
                            scoringRuleData.bowlingTeamMatchDetail = bowlingTeamMatchDetail;
                            NorviRex.getApp().database.updateMatchInfo(battingTeamMatchDetail.getPkMatchDetId(), battingTeamMatchDetail.getContentValues());
                            NorviRex.getApp().database.deleteMatchNotes(match.getPkMatchId(), battingTeamMatchDetail.getFkTeamId(), battingTeamMatchDetail.getInning());
                            // The inning counter steps back by one, for example from 2 to 1, and
                            // is saved.
                            int inn = match.getCurrentInning() - 1;
                            match.setCurrentInning(inn);
                            NorviRex.getApp().database.updateMatch(match.getPkMatchId(), match.getContentValueInning());

                            setMatchResumeInning(false);
                            // If the last ball is not in memory it is loaded from the database so
                            // the grid shows the current over.
                            if (currentBall == null) {
                                currentBall = NorviRex.getApp().database.getLastBall(match.getPkMatchId(), battingTeamMatchDetail.getFkTeamId(), Utils.getCurrentOver(battingTeamMatchDetail.getOversPlayed()), match.getCurrentInning());
                            }
                            if (currentBall != null) {
                                Logger.d("set Ball list " + currentOverBalls.size());
                                currentOverBalls.clear();
                                setBallList();
                                Logger.d("set Ball list size " + currentOverBalls.size());

                                mAdapter.addGridButtons(currentOverBalls);
                            }
                        }
                        // Runs for both super-over and normal resumes.
                        setInitialValues();
                        break;
                }
                break;
        }
    }



    public final void displayBowlingSideSelection() {
        // Ids of zero or below, and id 15, skip the side picker. For a non-null bowler outside box
        // and pair cricket they open the bowling style dialog instead.
        if (bowler != null && bowler.getFkBowlingTypeId() > 0 && bowler.getFkBowlingTypeId() != 15) {
            // In box and pair cricket the group stays hidden, but the checked state is still set
            // and the delayed hide still runs.
            if (!Utils.isBoxCricket(match) && !Utils.isPairCricket(match)) {
                rgBowlingSide.setVisibility(View.VISIBLE);
            }

            if (isRightHandBowler()) {
                rbOverWicket.setText(R.string.over_the_wicket);
                rbRoundWicket.setText(R.string.round_the_wicket);
                if (bowlingSide == 1) {
                    rbOverWicket.setChecked(true);
                } else if (bowlingSide == 2) {
                    rbBetweenWicket.setChecked(true);
                } else if (bowlingSide == 3) {
                    rbRoundWicket.setChecked(true);
                }
            } else {
                // For any bowler not counted as right-handed, the two button labels are swapped,
                // and the checks below are swapped with them. So bowlingSide 1 always checks the
                // button labelled "over the wicket", 3 "round the wicket", and 2 the
                // between-wicket button.
                rbOverWicket.setText(R.string.round_the_wicket);
                rbRoundWicket.setText(R.string.over_the_wicket);
                if (bowlingSide == 1) {
                    rbRoundWicket.setChecked(true);
                } else if (bowlingSide == 2) {
                    rbBetweenWicket.setChecked(true);
                } else if (bowlingSide == 3) {
                    rbOverWicket.setChecked(true);
                }
            }

            // Hide the side selection after a few seconds, hinting at it if nothing was chosen
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The static bowlingSide is read when this fires, so a side picked within the
                    // 5 seconds suppresses the hint icon.
                    if (bowlingSide == 0) {
                        tvBowlerName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.select_wicket_type, 0);
                    }
                    rgBowlingSide.setVisibility(View.GONE);
                }
            }, 5000);
        } else if (bowler != null && !Utils.isBoxCricket(match) && !Utils.isPairCricket(match)) {
            //show bowling style selection
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.addToBackStack(null);
            BowlingStyleFragment bowlingTypeDialog = BowlingStyleFragment.newInstance(bowler, 0);
            // The dialog can't be dismissed, so a bowling style must be chosen before scoring
            // continues.
            bowlingTypeDialog.setCancelable(false);
            bowlingTypeDialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
            bowlingTypeDialog.show(getSupportFragmentManager(), getString(R.string.verify));
        }
    }

    public final boolean isRightHandBowler() {
        // Only these four type ids count as right-handed, and every other id gets swapped labels.
        // The bowler must be non-null here.
        return bowler.getFkBowlingTypeId() == 1 || bowler.getFkBowlingTypeId() == 4 || bowler.getFkBowlingTypeId() == 13 || bowler.getFkBowlingTypeId() == 14;
    }


    public final boolean isDisableWagonWheelForAll() {
        boolean isDisbaled = false;
        if (Utils.isBoxCricket(match) || Utils.isPairCricket(match)) {
            isDisbaled = true;
        } else {
            // The flag is stored per match under a key ending in the match id, and it defaults to
            // enabled recording.
            isDisbaled = PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getBoolean("pref_disable_wagon_for_all-" + match.getPkMatchId(), false);
        }
        return isDisbaled;
    }

    @Override
    public boolean onLongClick(View view) {
        switch (view.getId()) {
            case R.id.layBowler:
            case R.id.tvBowlerName:
                replaceBowler();
                break;

            case R.id.layPlayerA:
                // In pair cricket, batters can't be replaced by long press.
                if (!Utils.isPairCricket(match)) {
                    replaceBatter(batsmanA);
                }
                break;

            case R.id.layPlayerB:
                if (!Utils.isPairCricket(match)) {
                    replaceBatter(batsmanB);
                }
                break;

        }
        // Returns false, so the long click is reported as not consumed.
        return false;
    }

    public final boolean isRecordWagonData(String outcome) {

        // Null gives false, and the match ignores case.
        if (outcome != null && (outcome.equalsIgnoreCase("retired_hurt") || outcome.equalsIgnoreCase("caught_and_bowled") || outcome.equalsIgnoreCase("caught_out") || outcome.equalsIgnoreCase("caught_out_by_sub") || outcome.equalsIgnoreCase("run_out") || outcome.equalsIgnoreCase("run_out_by_sub") || outcome.equalsIgnoreCase("retired_out") || outcome.equalsIgnoreCase("obstructing_the_field"))) {
            return true;
        } else
            return false;
    }




    public final void handleOutResult(final Intent intent) {
        // Reset before reading the intent; only the retired branch below can set it back to true.
        scoringRuleData.isNotOut = false;
        isRetiredHurt = false;
        scoringRuleData.dismissedBatsman = intent.getExtras().getParcelable("dismissed_batsman");
        // Default dismissal code from the stored dismiss type. Retired, time out and run out
        // replace it below, so dismissed_batsman must always be present.
        String dismissTypeCode = NorviRex.database.getDismissTypeCode(scoringRuleData.dismissedBatsman.getBattingInfo().getFkDismissTypeId());
        // Clear every event flag so that only the outcome carried by this intent is applied.
        isEndMatchEvent = false;
        isMatchEvent = false;
        isInningEnd = false;
        isDLApplayed = false;
        isOutApply = false;
        // Choosing a next batsman excludes every event below and clears any earlier all-out value.
        if (intent.hasExtra("Selected Player")) {
            isAllOut = 0;
            scoringRuleData.newBatsman = intent.getExtras().getParcelable("Selected Player");
            isUpdateSquad = intent.getExtras().getInt("extra_introduce_impact_player", 0);
        } else {
            scoringRuleData.newBatsman = null;
            if (intent.getBooleanExtra("is_match_event", false)) {
                isMatchEvent = true;
                eventName = intent.getStringExtra("extra_match_event");
                eventDesc = intent.getStringExtra("extra_match_event_desc");
                insertMatchAuditLog("batsman_selection_match_event_of_" + eventName);
            } else if (intent.getBooleanExtra("is_inning_end", false)) {
                isInningEnd = true;
                isAllOut = intent.getIntExtra("inning_end_all_out", 0);
                endInningReason = intent.getStringExtra("extra_end_reason");
                insertMatchAuditLog("batsman_selection_inning_end");
            } else if (intent.getBooleanExtra("is_match_end", false)) {
                isEndMatchEvent = true;
                insertMatchAuditLog("batsman_selection_match_end");
            } else if (intent.getBooleanExtra("is_dl_applyed", false)) {
                isDLApplayed = true;
                insertMatchAuditLog("batsman_selection_DLS_method");
            } else if (intent.getBooleanExtra("extra_out_apply", false)) {
                isOutApply = true;
            } else if (intent.getBooleanExtra("extra_is_all_out", false)) {
                isEndMatchEvent = true;
                isAllOut = 1;
            }
        }

        String outType = intent.getExtras().getString("out_type");
        String runType = "0";
        // "0" marks a ball with no extra; the over check near the end relies on it.
        String extraType = intent.getExtras() != null && intent.getExtras().getString("extra_type") != null ? intent.getExtras().getString("extra_type") : "0";
        int run = 0;
        // runs of this ball that count as extras instead of batsman runs
        int extraRun = 0;
        boolean isBye = false;
        boolean isLegBye = false;

        int keeperId = 0;
        if (intent.hasExtra("fielder1")) {
            scoringRuleData.dismissAssistantPlayer1 = intent.getExtras().getParcelable("fielder1");
        } else {
            scoringRuleData.dismissAssistantPlayer1 = null;
        }


        if (intent.hasExtra("fielder2")) {
            scoringRuleData.dismissAssistantPlayer2 = intent.getExtras().getParcelable("fielder2");
        } else {
            scoringRuleData.dismissAssistantPlayer2 = null;
        }

        boolean isBoundary = false;
        // Bye and leg-bye flags are read only together with a run value.
        if (intent.hasExtra("run")) {
            run = intent.getExtras().getInt("run");
            isBoundary = intent.getBooleanExtra("extra_is_boundary", false);
            isBye = intent.getBooleanExtra("extra_is_bye_run", false);
            isLegBye = intent.getBooleanExtra("extra_is_leg_bye_run", false);
        }

        int extraTypeId = 0;
        int extraTypeRun = 0;
        if (intent.hasExtra("extra_type")) {
            extraType = intent.getExtras().getString("extra_type");
            extraTypeRun = intent.getExtras().getInt("extra_type_run");
            extraTypeId = intent.getExtras().getInt("extra_type_ID");
            // By default every run of an extra ball counts as extra. The no-ball branches below
            // move them back or keep both.
            extraRun = run;
            if (extraType.equals("no_ball") || extraType.equals("no_ball_l")) {
                if (isBye) {
                    String dbExtaTypeKey = "NB-B";
                    // The -L key needs the per-match no-ball-legal preference set, and then either
                    // the special rules are not ignored or this match is not exempt from the
                    // no-ball-legal rule. With the preference unset, the key always stays NB-B.
                    if (Utils.isIgnoreSpecialRule(match, battingTeamMatchDetail) || !PreferenceUtil.getInstance(NorviRex.getApp().getApplicationContext(), AppConstants.APP_PREF).getBoolean("pref_no_ball_legal_ball-" + match.getPkMatchId(), false)) {
                        if (!Utils.isIgnoreForNoBallLegal(match.getPkMatchId()) && PreferenceUtil.getInstance(NorviRex.getApp().getApplicationContext(), AppConstants.APP_PREF).getBoolean("pref_no_ball_legal_ball-" + match.getPkMatchId(), false))
                            dbExtaTypeKey = "NB-B-L";
                    } else {
                        dbExtaTypeKey = "NB-B-L";
                    }
                    extraTypeId = NorviRex.getApp().database.getExtraTypeId(dbExtaTypeKey);
                    extraType = "no_ball_bye";
                    // For a no-ball with byes the runs go to extraRun only, so the batsman is
                    // credited nothing. A plain no-ball instead keeps run for the batsman and
                    // zeroes extraRun.
                    run = 0;
                } else if (isLegBye) {
                    String dbExtaTypeKey = "NB-LB";
                    if (Utils.isIgnoreSpecialRule(match, battingTeamMatchDetail) || !PreferenceUtil.getInstance(NorviRex.getApp().getApplicationContext(), AppConstants.APP_PREF).getBoolean("pref_no_ball_legal_ball-" + match.getPkMatchId(), false)) {
                        if (!Utils.isIgnoreForNoBallLegal(match.getPkMatchId()) && PreferenceUtil.getInstance(NorviRex.getApp().getApplicationContext(), AppConstants.APP_PREF).getBoolean("pref_no_ball_legal_ball-" + match.getPkMatchId(), false))
                            dbExtaTypeKey = "NB-LB-L";
                    } else {
                        dbExtaTypeKey = "NB-LB-L";
                    }
                    extraTypeId = NorviRex.getApp().database.getExtraTypeId(dbExtaTypeKey);
                    extraType = "no_ball_leg_bye";
                    run = 0;
                } else {
                    extraRun = 0;
                }
            } else if (extraType.equals("wide_ball") || extraType.equals("wide_ball_l") || extraType.equals("bye") || extraType.equals("leg_bye")) {
                run = 0;
            }

        }

        if (intent.hasExtra("run_type")) {
            runType = intent.getExtras().getString("run_type");
        }

        // Retired batsmen take their not-out state and display text from the intent.
        if (outType != null && (outType.equalsIgnoreCase("retired_hurt") || outType.equalsIgnoreCase("retired"))) {
            scoringRuleData.isNotOut = intent.getExtras().getBoolean("extra_is_not_out");
            dismissTypeCode = intent.getExtras().getString("extra_out_text");
        } else if (outType != null && outType.equalsIgnoreCase("time_out")) {
            dismissTypeCode = "TMO";
        } else if (outType != null && (outType.equalsIgnoreCase("run_out") || outType.equalsIgnoreCase("run_out_by_sub"))) {
            // Uses the batsman runs, or the extra runs when those are zero. Two byes then a run
            // out gives run 0 and extraRun 2, so the code is "2,RNO"; with no runs at all it is
            // "0,RNO".
            dismissTypeCode = (run == 0 ? extraRun : run) + ",RNO";

            PlayingSquad keeper = NorviRex.getApp().database.getKeeper(scoringRuleData.bowlingTeamMatchDetail.getFkTeamId(), scoringRuleData.match.getPkMatchId());

            // keeperId is set only when a fielder is the bowling side's keeper; fielder1 is
            // checked first. Without that match it stays 0.
            if (keeper != null && scoringRuleData.dismissAssistantPlayer1 != null && scoringRuleData.dismissAssistantPlayer1.getPkPlayerId() == keeper.getFkPlayerId()) {
                keeperId = scoringRuleData.dismissAssistantPlayer1.getPkPlayerId();
            } else if (keeper != null && scoringRuleData.dismissAssistantPlayer2 != null && scoringRuleData.dismissAssistantPlayer2.getPkPlayerId() == keeper.getFkPlayerId()) {
                keeperId = scoringRuleData.dismissAssistantPlayer2.getPkPlayerId();
            }

        }

        Logger.d("isNotOut " + scoringRuleData.isNotOut);
        Logger.d("extraType " + extraType);
        Logger.d("runType " + runType);
        Logger.d("outType " + outType);
        Logger.d("isBoundary " + isBoundary);
        Logger.d("isBye " + isBye);

        if (scoringRuleData.newBatsman != null) {
            PlayerBattingInfo batInfo;
            // In a super over the new batsman gets a fresh in-memory record that is neither stored
            // nor given commentary.
            if (match.getIsSuperOver() == 1) {
                batInfo = new PlayerBattingInfo();
                batInfo.setStatus("");
                batInfo.setOutOther("");
                batInfo.setFkMatchId(match.getPkMatchId());
                batInfo.setFkPlayerId(scoringRuleData.newBatsman.getPkPlayerId());
                batInfo.setFkDismissTypeId(0);
            } else {
                batInfo = NorviRex.getApp().database.getPlayerBatInfo(match.getPkMatchId(), battingTeamMatchDetail.getFkTeamId(), scoringRuleData.newBatsman.getPkPlayerId(), match.getCurrentInning());
                // Pair cricket always gets a fresh record carrying the dismissed batsman's pair.
                // Otherwise an existing record for this inning is reopened with its status and
                // dismissal cleared.
                if (batInfo == null || Utils.isPairCricket(match)) {
                    batInfo = new PlayerBattingInfo();
                    batInfo.setStatus("");
                    batInfo.setOutOther("");
                    batInfo.setFkTeamId(battingTeamMatchDetail.getFkTeamId());
                    batInfo.setFkMatchId(match.getPkMatchId());
                    batInfo.setFkPlayerId(scoringRuleData.newBatsman.getPkPlayerId());
                    batInfo.setInning(battingTeamMatchDetail.getInning());
                    if (Utils.isPairCricket(match)) {
                        batInfo.setPair(scoringRuleData.dismissedBatsman.getBattingInfo().getPair());
                    }
                    // The new batting position is one past the records already stored for this
                    // team and inning, so 4 existing records give position 5.
                    batInfo.setPosition(NorviRex.getApp().database.getMatchPlayerBatRecordCount(battingTeamMatchDetail.getFkMatchId(), battingTeamMatchDetail.getFkTeamId(), battingTeamMatchDetail.getInning()) + 1);
                    batInfo = NorviRex.getApp().database.insertPlayerBatInfo(batInfo);
                } else {
                    batInfo.setStatus("");
                    batInfo.setFkDismissTypeId(0);
                    NorviRex.getApp().database.updateBatInfo(batInfo.getPkPlayerBatId(), batInfo.getContentValueOutUpdate());
                }

                NorviRex.getApp().database.insertCommentaryData(batInfo.getFkMatchId(), batInfo.getFkTeamId(), batInfo.getFkPlayerId(), currentBall != null ? currentBall.getPkMatchStatId() : 0, batInfo.getInning(), BallByBallExtendedCommentary.Type.NEXT_BATSMAN, 0, match.getMatchType());
            }
            scoringRuleData.newBatsman.setBattingInfo(batInfo);
        }

        // Undo data is refreshed before the ball is built, so the undo transaction records the
        // state before this ball.
        getUpdatedValueForUndoRuleData();
        // Must run after the no-ball rewrite above, since the rules are looked up by the final
        // extraType such as no_ball_bye.
        scoringRules = NorviRex.getApp().database.getRulesForCurrentBall(runType, extraType, outType);

        // Wagon values arrive as doubles and are truncated toward zero.
        int wagonAngle = (int) intent.getDoubleExtra("extra_wagon_angle", 0);
        int wagonPercentage = (int) intent.getDoubleExtra("extra_wagon_percentage", 0);
        int playerId = intent.getIntExtra("playerId", 0);
        int rsPlayerId = intent.getIntExtra("rs_playerId", 0);
        int runsSaved = intent.getIntExtra("runs_saved", 0);
        int rmPlayerId = intent.getIntExtra("rm_playerId", 0);
        int runsMissed = intent.getIntExtra("runs_missed", 0);
        int isBrilliantCatch = intent.getIntExtra("is_brilliant_catch", 0);
        int shotTypeId = intent.getIntExtra("extra_shot_type_id", 0);


        if (match.getIsSuperOver() == 1) {
            // If batsmanA is not marked striker, batsmanB is taken as striker, and the same holds
            // for non-striker.
            BallByBallSuperOver ball = new BallByBallSuperOver(0, battingTeamMatchDetail.getFkTeamId(), match.getPkMatchId(),
                    bowler.getPkPlayerId(), batsmanA.getBattingInfo().isStriker() ? batsmanA.getPkPlayerId() : batsmanB.getPkPlayerId(),
                    batsmanA.getBattingInfo().isNonStriker() ? batsmanA.getPkPlayerId() : batsmanB.getPkPlayerId(), run, NorviRex.getApp().getCurrentUser().getUserId(),
                    extraTypeId, extraTypeRun, extraRun, !scoringRuleData.isNotOut ? 1 : 0, scoringRuleData.dismissedBatsman.getBattingInfo().getFkDismissTypeId(),
                    scoringRuleData.dismissedBatsman.getPkPlayerId(), getCurrentOver(), isBoundary ? 1 : 0, getCurrentBall(), superOverInnings, scoringRules.getUpdateOver(),
                    extraType, wagonAngle, wagonPercentage, playerId, rsPlayerId, runsSaved, rmPlayerId, runsMissed, bowlingSide, superOverNumber, getCurrentBallOf100Balls());
            ball.setBrilliantCatch(isBrilliantCatch);
            ball.setFkWKPlayerId(keeperId);
            if (scoringRuleData.dismissAssistantPlayer1 != null)
                ball.setFkDAP1PlayerId(scoringRuleData.dismissAssistantPlayer1.getPkPlayerId());

            if (scoringRuleData.dismissAssistantPlayer2 != null)
                ball.setFkDAP2PlayerId(scoringRuleData.dismissAssistantPlayer2.getPkPlayerId());

            currentBallSuperOver = ball;
            undoRuleData.ballStatisticsSuperOver = ball;
            // On the first ball there is no previous ball, so the current ball stands in as its
            // own predecessor for undo.
            undoRuleData.previousBallSuperOver = previousBallSuperOver != null ? previousBallSuperOver.getBall() : undoRuleData.ballStatisticsSuperOver.getBall(); // set previous ball
            undoRuleData.currentBallSuperOver = ball.getBall();
            undoManager.createUndoTransactionSuperOver(undoRuleData);
        } else {

            currentBall = new BallStatistics(0, battingTeamMatchDetail.getFkTeamId(), match.getPkMatchId(),
                    bowler.getPkPlayerId(), batsmanA.getBattingInfo().isStriker() ? batsmanA.getPkPlayerId() :
                    batsmanB.getPkPlayerId(), batsmanA.getBattingInfo().isNonStriker() ? batsmanA.getPkPlayerId() : batsmanB.getPkPlayerId(),
                    run, NorviRex.getApp().getCurrentUser().getUserId(), extraTypeId, extraTypeRun,
                    extraRun, !scoringRuleData.isNotOut ? 1 : 0, scoringRuleData.dismissedBatsman.getBattingInfo().getFkDismissTypeId(), scoringRuleData.dismissedBatsman.getPkPlayerId(),
                    getCurrentOver(), isBoundary ? 1 : 0, getCurrentBall(), battingTeamMatchDetail.getInning(), scoringRules.getUpdateOver(), extraType,
                    wagonAngle, wagonPercentage, playerId, rsPlayerId, runsSaved, rmPlayerId, runsMissed, bowlingSide, getCurrentBallOf100Balls(), 0, shotTypeId, 1, getSyncLagSeconds());

            currentBall.setIsBrilliantCatch(isBrilliantCatch);
            currentBall.setFkWKPlayerId(keeperId);
            undoRuleData.ballStatistics = currentBall;
            undoRuleData.previousBall = previousBall != null ? previousBall.getBall() : undoRuleData.ballStatistics.getBall(); // set previous ball
            undoRuleData.currentBall = currentBall.getBall();
            undoManager.createUndoTransaction(undoRuleData);
        }

        BallTypeText ballText = new BallTypeText();
        ballText.setText(dismissTypeCode);
        ballText.setType("wicket");
        ballText.setExtraType(extraType);
        ballText.setExtraRun(extraRun);
        performScoring(ballText);
        // The over advances only on a legal delivery: no extra, a bye, a leg bye, or an extra id
        // accepted by isExtraLegalDilivery. Wides and other no-balls leave the ball count
        // unchanged.
        if (extraType.equalsIgnoreCase("0") || extraType.equalsIgnoreCase("leg_bye") || extraType.equalsIgnoreCase("bye") || Utils.isExtraLegalDilivery(extraTypeId)) {
            updateOver();
        }
        // Events picked above are handled only after the ball has been scored and the over
        // updated.
        processEvent(intent, true, true);

        // Cleared only after the ball, the pair lookup and scoring have read it.
        scoringRuleData.dismissedBatsman = null;
    }

    /**
     * syncLag holds a millisecond timestamp. The elapsed whole seconds are returned once and it is
     * reset, so later calls return 0 until it is set again. A timestamp 4500 ms ago gives 4.
     */
    public final int getSyncLagSeconds() {
        int syncLagSec = 0;
        if (syncLag > 0) {
            Logger.d("syncLag " + syncLag);
            syncLagSec = (int) ((System.currentTimeMillis() - syncLag) / 1000);
            syncLag = 0;
        }
        Logger.d("syncLagSec " + syncLagSec);
        return syncLagSec;
    }

    public final void handleWagonResult(Intent intent, boolean moveToNextActivity) {

        calculateWagonResult(intent);
    }


// Each ball is built from the static state and the result intent, recorded for undo, then scored.

    /**
     * Handles the wagon wheel result for the tapped button. It first applies the batting hand. For
     * 0, 1, 2, 3, 4 or 6 runs it then builds one ball record (super over or regular), creates the
     * undo transaction, scores the ball and advances the over. Any other view id goes to
     * handleDefaultWagonResult.
     */
    public final void calculateWagonResult(Intent data){
        int viewId = data.getIntExtra("extra_view_id", 0);
        // Angle and percentage arrive as doubles and are cut toward zero, so 47.9 becomes 47 and
        // -3.6 becomes -3. Every missing numeric extra reads as 0.
        int wagonAngle = (int) data.getDoubleExtra("extra_wagon_angle", 0.0);
        int wagonPercentage = (int) data.getDoubleExtra("extra_wagon_percentage", 0.0);
        int playerId = data.getIntExtra("playerId", 0);
        int rsPlayerId = data.getIntExtra("rs_playerId", 0);
        int runsSaved = data.getIntExtra("runs_saved", 0);
        int rmPlayerId = data.getIntExtra("rm_playerId", 0);
        int runsMissed = data.getIntExtra("runs_missed", 0);
        int bonusRun = data.getIntExtra("extra_bonus_runs", 0);
        int shotTypeId = data.getIntExtra("extra_shot_type_id", 0);
        String stAngleFromCenter = "0";
        // An empty batting hand changes nobody. Otherwise only the current striker gets it:
        // batsmanA if marked striker, else batsmanB.
        String battingHand = data.getExtras().getString("extra_batting_hand", "");
        if (!Utils.isEmptyString(battingHand)) {
            if (batsmanA.getBattingInfo().isStriker()) {
                batsmanA.setBattingHand(battingHand);
            } else {
                batsmanB.setBattingHand(battingHand);
            }
        }

        switch (viewId) {


            case R.id.btnOne://Single run

                // Called first in every run branch, before the rule lookup and before this ball's
                // record exists.
                getUpdatedValueForUndoRuleData();
                scoringRules = NorviRex.getApp().database.getRulesForCurrentBall("rn", "0", "0");
                // A single always passes the strike, whatever the "rn" rule row says. The override
                // must come before the record reads scoringRules.getUpdateOver().
                scoringRules.setStrikeChange(1);
                Logger.d("RULE " + scoringRules);
                if (match.getIsSuperOver() == 1) {

                    // Super over records take superOverInnings and superOverNumber instead of the
                    // match innings, and the literal "0" in the angle-from-center slot. Unlike
                    // regular records, they take no bonus run, shot type or sync lag.
                    currentBallSuperOver = new BallByBallSuperOver(0, battingTeamMatchDetail.getFkTeamId()
                            , match.getPkMatchId()
                            , bowler.getPkPlayerId()
                            , (batsmanA.getBattingInfo().isStriker() ? batsmanA.getPkPlayerId() : batsmanB.getPkPlayerId())
                            , (batsmanA.getBattingInfo().isNonStriker() ? batsmanA.getPkPlayerId() : batsmanB.getPkPlayerId())
                            , 1
                            , NorviRex.getApp().getCurrentUser().getUserId()
                            , 0
                            , 0, 0, 0, 0
                            , 0, getCurrentOver(), 0
                            , getCurrentBall(), superOverInnings, scoringRules.getUpdateOver(), "0", wagonAngle, wagonPercentage, playerId,
                            rsPlayerId, runsSaved, rmPlayerId, runsMissed, bowlingSide, superOverNumber, getCurrentBallOf100Balls());


                    undoRuleData.ballStatisticsSuperOver = currentBallSuperOver;
                    // With no earlier ball, the current ball stands in as the previous one, so
                    // this never stores a null previous ball.
                    undoRuleData.previousBallSuperOver = previousBallSuperOver != null ? previousBallSuperOver.getBall() : currentBallSuperOver.getBall();
                    undoRuleData.currentBallSuperOver = currentBallSuperOver.getBall();
                    // The undo transaction is created before performScoring and updateOver. It is
                    // therefore captured before this ball changes the score or the over.
                    undoManager.createUndoTransactionSuperOver(undoRuleData);
                } else {
                    // Regular records take the innings from battingTeamMatchDetail and
                    // stAngleFromCenter, which is always "0" in this method. The striker id is
                    // batsmanA's when batsmanA is striker, otherwise batsmanB's. The non-striker
                    // id is picked the same way from the non-striker flag.
                    currentBall = new BallStatistics(0, battingTeamMatchDetail.getFkTeamId()
                            , match.getPkMatchId()
                            , bowler.getPkPlayerId()
                            , (batsmanA.getBattingInfo().isStriker() ? batsmanA.getPkPlayerId() : batsmanB.getPkPlayerId())
                            , (batsmanA.getBattingInfo().isNonStriker() ? batsmanA.getPkPlayerId() : batsmanB.getPkPlayerId())
                            , 1
                            , NorviRex.getApp().getCurrentUser().getUserId()
                            , 0
                            , 0, 0, 0, 0
                            , 0, getCurrentOver(), 0
                            , getCurrentBall(), battingTeamMatchDetail.getInning(), scoringRules.getUpdateOver(), stAngleFromCenter, wagonAngle, wagonPercentage, playerId,
                            rsPlayerId, runsSaved, rmPlayerId, runsMissed, bowlingSide, getCurrentBallOf100Balls(), bonusRun, shotTypeId, 1, getSyncLagSeconds());
                    undoRuleData.ballStatistics = currentBall;
                    undoRuleData.previousBall = previousBall != null ? previousBall.getBall() : currentBall.getBall();
                    undoRuleData.currentBall = currentBall.getBall();
                    undoManager.createUndoTransaction(undoRuleData);
                }

                // performScoring receives the text and type. A single, two, three and dot all have
                // type "run"; four and six each have their own type.
                BallTypeText ballTypeText = new BallTypeText();
                ballTypeText.setText("1");
                ballTypeText.setType("run");

                performScoring(ballTypeText);

                // updateOver runs after performScoring in every branch, so the over moves on only
                // after this ball is scored.
                updateOver();

                break;
            case R.id.btnTwo://Two runs
                getUpdatedValueForUndoRuleData();
                // Same "rn" lookup as singles and threes, but with no strike override. After two
                // runs the strike changes only if the rule row says so.
                scoringRules = NorviRex.getApp().database.getRulesForCurrentBall("rn", "0", "0");
                if (match.getIsSuperOver() == 1) {

                    currentBallSuperOver = new BallByBallSuperOver(0, battingTeamMatchDetail.getFkTeamId()
                            , match.getPkMatchId()
                            , bowler.getPkPlayerId()
                            , (batsmanA.getBattingInfo().isStriker() ? batsmanA.getPkPlayerId() : batsmanB.getPkPlayerId())
                            , (batsmanA.getBattingInfo().isNonStriker() ? batsmanA.getPkPlayerId() : batsmanB.getPkPlayerId())
                            , 2
                            , NorviRex.getApp().getCurrentUser().getUserId()
                            , 0
                            , 0, 0, 0, 0
                            , 0, getCurrentOver(), 0
                            , getCurrentBall(), superOverInnings, scoringRules.getUpdateOver(), "0", wagonAngle, wagonPercentage, playerId,
                            rsPlayerId, runsSaved, rmPlayerId, runsMissed, bowlingSide, superOverNumber, getCurrentBallOf100Balls());


                    undoRuleData.ballStatisticsSuperOver = currentBallSuperOver;
                    undoRuleData.previousBallSuperOver = previousBallSuperOver != null ? previousBallSuperOver.getBall() : currentBallSuperOver.getBall();
                    undoRuleData.currentBallSuperOver = currentBallSuperOver.getBall();
                    undoManager.createUndoTransactionSuperOver(undoRuleData);
                } else {
                    currentBall = new BallStatistics(0, battingTeamMatchDetail.getFkTeamId()
                            , match.getPkMatchId()
                            , bowler.getPkPlayerId()
                            , (batsmanA.getBattingInfo().isStriker() ? batsmanA.getPkPlayerId() : batsmanB.getPkPlayerId())
                            , (batsmanA.getBattingInfo().isNonStriker() ? batsmanA.getPkPlayerId() : batsmanB.getPkPlayerId())
                            , 2
                            , NorviRex.getApp().getCurrentUser().getUserId()
                            , 0
                            , 0, 0, 0, 0
                            , 0, getCurrentOver(), 0
                            , getCurrentBall(), battingTeamMatchDetail.getInning(), scoringRules.getUpdateOver(), stAngleFromCenter, wagonAngle, wagonPercentage, playerId,
                            rsPlayerId, runsSaved, rmPlayerId, runsMissed, bowlingSide, getCurrentBallOf100Balls(), bonusRun, shotTypeId, 1, getSyncLagSeconds());
                    undoRuleData.ballStatistics = currentBall;
                    undoRuleData.previousBall = previousBall != null ? previousBall.getBall() : currentBall.getBall();
                    undoRuleData.currentBall = currentBall.getBall();
                    undoManager.createUndoTransaction(undoRuleData);
                }

                BallTypeText ballTypeText1 = new BallTypeText();
                ballTypeText1.setText("2");
                ballTypeText1.setType("run");


                performScoring(ballTypeText1);

                updateOver();
                break;
            case R.id.btnThree:
                getUpdatedValueForUndoRuleData();

                scoringRules = NorviRex.getApp().database.getRulesForCurrentBall("rn", "0", "0");
                // Three runs force a strike change, as a single does. Only the even run counts and
                // the boundaries keep the looked-up strike change.
                scoringRules.setStrikeChange(1);
                if (match.getIsSuperOver() == 1) {

                    currentBallSuperOver = new BallByBallSuperOver(0, battingTeamMatchDetail.getFkTeamId()
                            , match.getPkMatchId()
                            , bowler.getPkPlayerId()
                            , (batsmanA.getBattingInfo().isStriker() ? batsmanA.getPkPlayerId() : batsmanB.getPkPlayerId())
                            , (batsmanA.getBattingInfo().isNonStriker() ? batsmanA.getPkPlayerId() : batsmanB.getPkPlayerId())
                            , 3
                            , NorviRex.getApp().getCurrentUser().getUserId()
                            , 0
                            , 0, 0, 0, 0
                            , 0, getCurrentOver(), 0
                            , getCurrentBall(), superOverInnings, scoringRules.getUpdateOver(), "0", wagonAngle, wagonPercentage, playerId,
                            rsPlayerId, runsSaved, rmPlayerId, runsMissed, bowlingSide, superOverNumber, getCurrentBallOf100Balls());

                    undoRuleData.ballStatisticsSuperOver = currentBallSuperOver;
                    undoRuleData.previousBallSuperOver = previousBallSuperOver != null ? previousBallSuperOver.getBall() : currentBallSuperOver.getBall();
                    undoRuleData.currentBallSuperOver = currentBallSuperOver.getBall();
                    undoManager.createUndoTransactionSuperOver(undoRuleData);
                } else {
                    currentBall = new BallStatistics(0, battingTeamMatchDetail.getFkTeamId()
                            , match.getPkMatchId()
                            , bowler.getPkPlayerId()
                            , (batsmanA.getBattingInfo().isStriker() ? batsmanA.getPkPlayerId() : batsmanB.getPkPlayerId())
                            , (batsmanA.getBattingInfo().isNonStriker() ? batsmanA.getPkPlayerId() : batsmanB.getPkPlayerId())
                            , 3
                            , NorviRex.getApp().getCurrentUser().getUserId()
                            , 0
                            , 0, 0, 0, 0
                            , 0, getCurrentOver(), 0
                            , getCurrentBall(), battingTeamMatchDetail.getInning(), scoringRules.getUpdateOver(), stAngleFromCenter, wagonAngle, wagonPercentage, playerId,
                            rsPlayerId, runsSaved, rmPlayerId, runsMissed, bowlingSide, getCurrentBallOf100Balls(), bonusRun, shotTypeId, 1, getSyncLagSeconds());
                    undoRuleData.ballStatistics = currentBall;
                    undoRuleData.previousBall = previousBall != null ? previousBall.getBall() : currentBall.getBall();
                    undoRuleData.currentBall = currentBall.getBall();
                    undoManager.createUndoTransaction(undoRuleData);
                }

                BallTypeText ballTypeText2 = new BallTypeText();
                ballTypeText2.setText("3");
                ballTypeText2.setType("run");


                performScoring(ballTypeText2);

                updateOver();
                break;
            case R.id.btnFour:
            // The four can be tapped on the button or on its surrounding layout, and both ids take
            // the same path.
            case R.id.layFour:
                getUpdatedValueForUndoRuleData();

                // Boundaries look up rules by their own run value rather than "rn" and keep the
                // strike change they get back.
                scoringRules = NorviRex.getApp().database.getRulesForCurrentBall("4", "0", "0");
                if (match.getIsSuperOver() == 1) {

                    // The argument after getCurrentOver() is 1 only in the four and six branches,
                    // in both super over and regular records. It is 0 for 0, 1, 2 and 3 runs.
                    currentBallSuperOver = new BallByBallSuperOver(0, battingTeamMatchDetail.getFkTeamId()
                            , match.getPkMatchId()
                            , bowler.getPkPlayerId()
                            , (batsmanA.getBattingInfo().isStriker() ? batsmanA.getPkPlayerId() : batsmanB.getPkPlayerId())
                            , (batsmanA.getBattingInfo().isNonStriker() ? batsmanA.getPkPlayerId() : batsmanB.getPkPlayerId())
                            , 4
                            , NorviRex.getApp().getCurrentUser().getUserId()
                            , 0
                            , 0, 0, 0, 0
                            , 0, getCurrentOver(), 1
                            , getCurrentBall(), superOverInnings, scoringRules.getUpdateOver(), "0", wagonAngle, wagonPercentage, playerId,
                            rsPlayerId, runsSaved, rmPlayerId, runsMissed, bowlingSide, superOverNumber, getCurrentBallOf100Balls());

                    undoRuleData.ballStatisticsSuperOver = currentBallSuperOver;
                    undoRuleData.previousBallSuperOver = previousBallSuperOver != null ? previousBallSuperOver.getBall() : currentBallSuperOver.getBall();
                    undoRuleData.currentBallSuperOver = currentBallSuperOver.getBall();
                    undoManager.createUndoTransactionSuperOver(undoRuleData);
                } else {
                    currentBall = new BallStatistics(0, battingTeamMatchDetail.getFkTeamId()
                            , match.getPkMatchId()
                            , bowler.getPkPlayerId()
                            , (batsmanA.getBattingInfo().isStriker() ? batsmanA.getPkPlayerId() : batsmanB.getPkPlayerId())
                            , (batsmanA.getBattingInfo().isNonStriker() ? batsmanA.getPkPlayerId() : batsmanB.getPkPlayerId())
                            , 4
                            , NorviRex.getApp().getCurrentUser().getUserId()
                            , 0
                            , 0, 0, 0, 0
                            , 0, getCurrentOver(), 1
                            , getCurrentBall(), battingTeamMatchDetail.getInning(), scoringRules.getUpdateOver(), stAngleFromCenter,
                            wagonAngle, wagonPercentage, playerId,
                            rsPlayerId, runsSaved, rmPlayerId, runsMissed, bowlingSide, getCurrentBallOf100Balls(), bonusRun,
                            shotTypeId, 1, getSyncLagSeconds());
                    undoRuleData.ballStatistics = currentBall;
                    undoRuleData.previousBall = previousBall != null ? previousBall.getBall() : currentBall.getBall();
                    undoRuleData.currentBall = currentBall.getBall();
                    undoManager.createUndoTransaction(undoRuleData);

                }

                BallTypeText ballTypeText3 = new BallTypeText();
                ballTypeText3.setText("4");
                ballTypeText3.setType("four");


                performScoring(ballTypeText3);
                updateOver();

                break;
            case R.id.btnSix:
            // As with the four, the six is reachable from the button or its layout.
            case R.id.laySix:
                getUpdatedValueForUndoRuleData();

                //Six
                scoringRules = NorviRex.getApp().database.getRulesForCurrentBall("6", "0", "0");


                if (match.getIsSuperOver() == 1) {


                    currentBallSuperOver = new BallByBallSuperOver(0, battingTeamMatchDetail.getFkTeamId()
                            , match.getPkMatchId()
                            , bowler.getPkPlayerId()
                            , (batsmanA.getBattingInfo().isStriker() ? batsmanA.getPkPlayerId() : batsmanB.getPkPlayerId())
                            , (batsmanA.getBattingInfo().isNonStriker() ? batsmanA.getPkPlayerId() : batsmanB.getPkPlayerId())
                            , 6
                            , NorviRex.getApp().getCurrentUser().getUserId()
                            , 0
                            , 0, 0, 0, 0
                            , 0, getCurrentOver(), 1
                            , getCurrentBall(), superOverInnings, scoringRules.getUpdateOver(), "0", wagonAngle, wagonPercentage, playerId,
                            rsPlayerId, runsSaved, rmPlayerId, runsMissed, bowlingSide, superOverNumber, getCurrentBallOf100Balls());

                    undoRuleData.ballStatisticsSuperOver = currentBallSuperOver;
                    undoRuleData.previousBallSuperOver = previousBallSuperOver != null ? previousBallSuperOver.getBall() : currentBallSuperOver.getBall();
                    undoRuleData.currentBallSuperOver = currentBallSuperOver.getBall();
                    undoManager.createUndoTransactionSuperOver(undoRuleData);
                } else {
                    currentBall = new BallStatistics(0, battingTeamMatchDetail.getFkTeamId()
                            , match.getPkMatchId()
                            , bowler.getPkPlayerId()
                            , (batsmanA.getBattingInfo().isStriker() ? batsmanA.getPkPlayerId() : batsmanB.getPkPlayerId())
                            , (batsmanA.getBattingInfo().isNonStriker() ? batsmanA.getPkPlayerId() : batsmanB.getPkPlayerId())
                            , 6
                            , NorviRex.getApp().getCurrentUser().getUserId()
                            , 0
                            , 0, 0, 0, 0
                            , 0, getCurrentOver(), 1
                            , getCurrentBall(), battingTeamMatchDetail.getInning(), scoringRules.getUpdateOver(), stAngleFromCenter, wagonAngle, wagonPercentage, playerId,
                            rsPlayerId, runsSaved, rmPlayerId, runsMissed, bowlingSide, getCurrentBallOf100Balls(), bonusRun, shotTypeId, 1,getSyncLagSeconds());
                    undoRuleData.ballStatistics = currentBall;
                    undoRuleData.previousBall = previousBall != null ? previousBall.getBall() : currentBall.getBall();
                    undoRuleData.currentBall = currentBall.getBall();
                    undoManager.createUndoTransaction(undoRuleData);
                }

                BallTypeText ballTypeText4 = new BallTypeText();
                ballTypeText4.setText("6");
                ballTypeText4.setType("six");


                performScoring(ballTypeText4);
                updateOver();

                break;
            case R.id.btnZero:
                getUpdatedValueForUndoRuleData();

                //Dot ball: no run and no wicket
                scoringRules = NorviRex.getApp().database.getRulesForCurrentBall("0", "0", "0");

                if (match.getIsSuperOver() == 1) {
                    // The dot ball record passes 0 runs and 0 after getCurrentOver(), and the
                    // strike change is left as the "0" rule row gives it.
                    currentBallSuperOver = new BallByBallSuperOver(0, battingTeamMatchDetail.getFkTeamId()
                            , match.getPkMatchId()
                            , bowler.getPkPlayerId()
                            , (batsmanA.getBattingInfo().isStriker() ? batsmanA.getPkPlayerId() : batsmanB.getPkPlayerId())
                            , (batsmanA.getBattingInfo().isNonStriker() ? batsmanA.getPkPlayerId() : batsmanB.getPkPlayerId())
                            , 0
                            , NorviRex.getApp().getCurrentUser().getUserId()
                            , 0
                            , 0, 0, 0, 0
                            , 0, getCurrentOver(), 0
                            , getCurrentBall(), superOverInnings, scoringRules.getUpdateOver(), "0", wagonAngle, wagonPercentage, playerId,
                            rsPlayerId, runsSaved, rmPlayerId, runsMissed, bowlingSide, superOverNumber, getCurrentBallOf100Balls());

                    undoRuleData.ballStatisticsSuperOver = currentBallSuperOver;
                    undoRuleData.previousBallSuperOver = previousBallSuperOver != null ? previousBallSuperOver.getBall() : currentBallSuperOver.getBall();
                    undoRuleData.currentBallSuperOver = currentBallSuperOver.getBall();
                    undoManager.createUndoTransactionSuperOver(undoRuleData);
                } else {

                    currentBall = new BallStatistics(0, battingTeamMatchDetail.getFkTeamId()
                            , match.getPkMatchId()
                            , bowler.getPkPlayerId()
                            , (batsmanA.getBattingInfo().isStriker() ? batsmanA.getPkPlayerId() : batsmanB.getPkPlayerId())
                            , (batsmanA.getBattingInfo().isNonStriker() ? batsmanA.getPkPlayerId() : batsmanB.getPkPlayerId())
                            , 0
                            , NorviRex.getApp().getCurrentUser().getUserId()
                            , 0
                            , 0, 0, 0, 0
                            , 0, getCurrentOver(), 0
                            , getCurrentBall(), battingTeamMatchDetail.getInning(), scoringRules.getUpdateOver(), stAngleFromCenter,
                            wagonAngle, wagonPercentage, playerId,
                            rsPlayerId, runsSaved, rmPlayerId, runsMissed, bowlingSide, getCurrentBallOf100Balls(), bonusRun, shotTypeId, 1, getSyncLagSeconds());
                    undoRuleData.ballStatistics = currentBall;
                    undoRuleData.previousBall = previousBall != null ? previousBall.getBall() : currentBall.getBall();
                    undoRuleData.currentBall = currentBall.getBall();
                    undoManager.createUndoTransaction(undoRuleData);
                }

                BallTypeText ballTypeText5 = new BallTypeText();
                ballTypeText5.setText("0");
                ballTypeText5.setType("run");


                performScoring(ballTypeText5);
                updateOver();

                break;

            default:
                // Any other view id gets the whole intent unchanged. The batting hand has already
                // been applied by then.
                handleDefaultWagonResult(data);
        }
    }




    /**
     * Extra runs are checked before a dismissal, so an extra-runs flag wins if both are set. With
     * no extras bundle, or neither flag set, nothing happens.
     */
    public final void handleDefaultWagonResult(Intent data) {
        Bundle bundle = data.getExtras();
        if (bundle != null) {
            if (bundle.getBoolean("extra_is_extra_runs", false)) {
                handleDisplayRun(bundle.getString("run_type"), bundle.getString("extra_wagon_run"), bundle.getBoolean("extra_is_bye"), bundle.getBoolean("extra_is_leg_bye"), bundle.getBoolean("extra_is_boundary"), data);
            } else if (bundle.getBoolean("extra_is_out", false)) {
                handleOutResult(data);
            }
        }
    }

    /**
     * To process over complete, ball add when user edit run instead of update
     *
     * @param data              new data added
     * @param performSync       need to perform sync
     * @param isOverCompleteReq need to perform over complete
     */

    public final void processEvent(Intent data, boolean performSync, boolean isOverCompleteReq) {

        // Only the first set flag in this chain acts, in this order: match event, inning end,
        // end-match event, D/L, out applied, plain sync. A flag lower down is ignored while one
        // above it is set.
        if (isMatchEvent) {
            setBattingTimeOfBatsman();
            if (isOverCompleteReq)
                checkOverComplete();
            // When isMatchEvent is set, eventName must be non-null. It is matched without regard
            // to case against the localized strings, so a label in another language falls through
            // to the pause branch.
            if (eventName.equalsIgnoreCase(getString(R.string.scoring_mistake))) {
                // The edit popup is offered only when live score edit is 1 and the match is
                // neither 100-ball nor pair cricket. Otherwise a message is sent instead.
                if (isLiveMatchScoreEdit == 1 && !Utils.is100BallsMatch(match)
                        && !Utils.isPairCricket(match)) {
                    editScoreMatchPopup(eventName);
                } else {
                    sendTestingMsg(eventName);
                }

            } else if (eventName.equalsIgnoreCase(getString(R.string.change_scorer))) {
                openChangeScorerDialog(eventName, getString(R.string.on_back_pressed));

            } else if (eventName.equalsIgnoreCase(getString(R.string.facing_problem))) {
                sendTestingMsg(eventName);
            } else if (eventName.equalsIgnoreCase(getString(R.string.testing))) {
                deleteMatchPopup(eventName, eventDesc, false);
            } else {
                setMatchPauseInning(eventName, eventDesc, false);
            }

        } else if (isInningEnd) {
            setBattingTimeOfBatsman();
            if (isOverCompleteReq)
                checkOverComplete();
            if (match.getInning() == 1) {

                battingTeamMatchDetail.setInningEndTime(Utils.getCurrentDateTime());

                if (match.getInning() == 1 && isAllOut > 0) {
                    battingTeamMatchDetail.setIsAllOut(1);
                }
                // The local row is written before the network check, so the end time and all-out
                // flag persist even when the sync below cannot run.
                NorviRex.getApp().database.updateMatchInfo(battingTeamMatchDetail.getPkMatchDetId(), battingTeamMatchDetail.getContentValues());
                // need to end current inning
                if (Utils.isNetworkAvailable(this)) {
                    Logger.d("battingTeamMatchDetail.getFkMatchId() " + battingTeamMatchDetail.getFkMatchId() + "  battingTeamMatchDetail.getFkTeamId() " + battingTeamMatchDetail.getFkTeamId());
                    isEndMatch = false;
                    isFinishScreen = false;
                    syncDataStart(false, isMatchEnd, true);
                } else {
                    Utils.showToast(MatchScoreCardActivity.this, getString(R.string.alert_no_internet_found), 1, false);
                }
            } else {
                setBattingTimeOfBatsman();
                // In the third innings, a batting side still trailing is beaten by an innings.
                // Both totals are read from the database, e.g. 250 - 200 gives "an innings and 50
                // runs". A gap of 0 gives a draw with no winning detail id.
                if (match.getCurrentInning() == 3 && battingTeamMatchDetail.getTrailBy() > 0) {
                    int runTrailedBy = NorviRex.getApp().database.getTotalRun(bowlingTeamMatchDetail.getFkTeamId(), match.getPkMatchId()) - NorviRex.getApp().database.getTotalRun(battingTeamMatchDetail.getFkTeamId(), match.getPkMatchId());

                    String winTitle, result = "";
                    if (runTrailedBy == 0) {
                        winTitle = "Drawn";
                        result = "Drawn";
                        winTeamMatchDetailId = 0;
                    } else {
                        winTitle = "an innings and " + (runTrailedBy > 1 ? runTrailedBy + " runs" : runTrailedBy + " run");
                        result = "Resulted";
                        winTeamMatchDetailId = bowlingTeamMatchDetail.getPkMatchDetId();
                    }

                    openEndMatchDialog(winTitle, result);
                } else {
                    battingTeamMatchDetail.setInningEndTime(Utils.getCurrentDateTime());

                    // This defaults to 1 when the caller does not pass the extra.
                    int inningEndResult = data.getIntExtra("end_or_declare_result", 1);

                    // Declared and plain end both store the result in isDeclare. Only a forfeit
                    // sets isForfeited instead.
                    if (endInningReason.equalsIgnoreCase(getString(R.string.opt_innings_declared))) {
                        battingTeamMatchDetail.setIsDeclare(inningEndResult);
                    } else if (endInningReason.equalsIgnoreCase(getString(R.string.forieted))) {
                        battingTeamMatchDetail.setIsForfeited(1); // 1 for true
                    } else {// end innings
                        battingTeamMatchDetail.setIsDeclare(inningEndResult);

                    }

                    NorviRex.getApp().database.updateMatchInfo(battingTeamMatchDetail.getPkMatchDetId(), battingTeamMatchDetail.getContentValues());
                    // need to end current inning
                    if (Utils.isNetworkAvailable(this)) {
                        dailog = Utils.showProgress(this, true);

                        Logger.d("battingTeamMatchDetail.getFkMatchId() " + battingTeamMatchDetail.getFkMatchId() + "  battingTeamMatchDetail.getFkTeamId() " + battingTeamMatchDetail.getFkTeamId());
                        isEndMatch = false;
                        // From here the reason reads as declared, whatever was chosen above. The
                        // stored flags were already written on the earlier line.
                        endInningReason = getString(R.string.opt_innings_declared);
                        isFinishScreen = false;
                        syncDataStart(false, isMatchEnd, true);

                    } else {
                        Utils.showToast(MatchScoreCardActivity.this, getString(R.string.alert_no_internet_found), 1, false);
                        // Unlike the first-innings path, offline scoring still moves on to
                        // selecting players for the next inning.
                        nextInningPlayerSelection();
                    }

                }
            }

        } else if (isEndMatchEvent) {
            setBattingTimeOfBatsman();
            if (isOverCompleteReq)
                checkOverComplete();
            if (isAllOut > 0) {
                // This is cleared first so that a later event does not apply all-out again.
                isAllOut = 0;
                if (match.getInning() == 1) {
                    battingTeamMatchDetail.setIsAllOut(1);
                    NorviRex.getApp().database.updateMatchInfo(battingTeamMatchDetail.getPkMatchDetId(), battingTeamMatchDetail.getContentValues());
                }
                // && binds tighter than ||, so this means the final innings: (1, 2) or (2, 4).
                if (match.getInning() == 1 && match.getCurrentInning() == 2 || match.getInning() == 2 && match.getCurrentInning() == 4) {
                    // Match result
                    int target = bowlingTeamMatchDetail.getRevisedTarget();
                    // A revised target takes priority when above 0. In a single-innings match, a
                    // target of 180 against 150 scored gives 30. A negative gap is clamped to 0.
                    target = target > 0 ? target : bowlingTeamMatchDetail.getTotalRun();
                    int runDiff = 0;
                    if (match.getInning() == 1) {
                        runDiff = target - battingTeamMatchDetail.getTotalRun();
                        runDiff = runDiff >= 0 ? runDiff : 0;
                    } else {
                        runDiff = NorviRex.getApp().database.getTotalRun(bowlingTeamMatchDetail.getFkTeamId(), match.getPkMatchId()) - NorviRex.getApp().database.getTotalRun(battingTeamMatchDetail.getFkTeamId(), match.getPkMatchId());
                        runDiff = runDiff >= 0 ? runDiff : 0;
                    }
                    // The winner id is assigned inside the call. A gap of 0 or 1 gets the singular
                    // "run".
                    checkMatchIsEndOrNot(runDiff > 1 ? runDiff + " runs" : runDiff + " run", "Resulted", winTeamMatchDetailId = bowlingTeamMatchDetail.getPkMatchDetId());
                } else {
                    gaveUpDialog();
                }
            } else {
                gaveUpDialog();
            }

        } else if (isDLApplayed) {
            // Cleared before the dialog opens so a later call does not reopen it. The dialog
            // cannot be cancelled, so it must be closed from its own buttons.
            isDLApplayed = false;
            //open dialog to add notes
            FragmentManager fm = getSupportFragmentManager();
            DLMethodDialogFragment dialogFragment = DLMethodDialogFragment.newInstance(getString(R.string.add_scorer_notes));
            Bundle bundle = new Bundle();
            bundle.putParcelable("bat_match_detail", battingTeamMatchDetail);
            bundle.putParcelable("bowl_match_detail", bowlingTeamMatchDetail);
            bundle.putParcelable("match", match);
            bundle.putParcelable("team_A", battingTeam);
            bundle.putParcelable("team_B", bowlingTeam);
            dialogFragment.setArguments(bundle);
            dialogFragment.setCancelable(false);
            dialogFragment.show(fm, "fragment_alert");
        } else if (isOutApply) {
            isOutApply = false;
            // sync dat on server

            syncDataStart(false, isMatchEnd, false);
            // The sync is started before batsman selection opens.
            selectBatsman(null);

        } else if (performSync) {

            syncDataStart(false, isMatchEnd, false);
        }
    }

    /* set necessary data when user update run in particular ball or any other event */
    public final void setNewDataAfterEditScore() {
        // currentBall must be non-null on entry, because its over is used for the lookup. After
        // the lookup it may be null if the over holds no ball.
        isEditScore = 1;
        currentBall = NorviRex.getApp().database.getLastBall(match.getPkMatchId(), battingTeamMatchDetail.getFkTeamId(), currentBall.getCurrentOver(), match.getCurrentInning());
        if (currentBall != null) {
            resumeBall = "" + currentBall.getPkMatchStatId();
        }
        // Both match details are reloaded before the batsman lookups below read their team id and
        // inning.
        battingTeamMatchDetail = NorviRex.getApp().database.getMatchScoreLastBat(match.getPkMatchId(), battingTeamMatchDetail.getInning());
        bowlingTeamMatchDetail = NorviRex.getApp().database.getMatchScoreLastBat(match.getPkMatchId(), bowlingTeamMatchDetail.getInning());

        // If the last ball was a dismissal, only the surviving batter is reloaded and the
        // dismissed end is left null.
        if (currentBall != null && currentBall.getFkDismissTypeID() != 0) {
            if (currentBall.getFkDismissPlayerID() == currentBall.getFkSbPlayerId()) {
                batsmanB = NorviRex.getApp().database.getSbNsbBatsman(match.getPkMatchId(), battingTeamMatchDetail.getFkTeamId(), battingTeamMatchDetail.getInning(), "NSB");
                if (batsmanB != null) {
                    batsmanB.getBattingInfo().setNonStriker();
                }
                batsmanA = null;
            } else {
                batsmanA = NorviRex.getApp().database.getSbNsbBatsman(match.getPkMatchId(), battingTeamMatchDetail.getFkTeamId(), battingTeamMatchDetail.getInning(), "SB");
                if (batsmanA != null) {
                    batsmanA.getBattingInfo().setStriker();
                }
                batsmanB = null;
            }

        } else {
            // With no dismissal, both batters are expected to exist; their results are used
            // without a null check.
            batsmanA = NorviRex.getApp().database.getSbNsbBatsman(match.getPkMatchId(), battingTeamMatchDetail.getFkTeamId(), battingTeamMatchDetail.getInning(), "SB");

            batsmanB = NorviRex.getApp().database.getSbNsbBatsman(match.getPkMatchId(), battingTeamMatchDetail.getFkTeamId(), battingTeamMatchDetail.getInning(), "NSB");
            batsmanB.getBattingInfo().setNonStriker();
            batsmanA.getBattingInfo().setStriker();
        }
        if (currentBall != null) {
            bowler = NorviRex.getApp().database.getBowler(match.getPkMatchId(), bowlingTeamMatchDetail.getFkTeamId(), battingTeamMatchDetail.getInning(), currentBall.getFkBowlerPlayerId());
        }
        partnership = NorviRex.getApp().database.getLastPartnership(match.getPkMatchId(), battingTeamMatchDetail.getFkTeamId());

        manuallyStrikeChangeEffect();

        getUndoValue();
        // Undo history is discarded after an edit, so undo cannot step back past it.
        previousBall = null;

        NorviRex.getApp().database.deleteUndoTransaction(match.getPkMatchId());
        if (currentBall != null) {
            // The grid is rebuilt from the reloaded over. It is left empty when no ball exists.
            currentOverBalls.clear();
            setBallList();
            mAdapter.addGridButtons(currentOverBalls);
        } else {
            currentOverBalls.clear();
            mAdapter.addGridButtons(currentOverBalls);
        }
        setInitialValues();
        syncDataStart(false, isMatchEnd, false);
        // The strike dialog is skipped only when the last-batter rule applies and a batter has id
        // 1.
        if (!isLastBatterRuleApply() || !(batsmanA != null && batsmanB != null && (batsmanA.getPkPlayerId() == 1 || batsmanB.getPkPlayerId() == 1)))
            strikeDialog();

    }

    /**
     * Check ground lat long set or not
     */
    public void checkGroundLatLong() {
        // An error response offers to take the ground position from the current location. A
        // success is only logged.
        NorviRex.apiClient.checkGroundLatLong(Utils.udid(MatchScoreCardActivity.this), NorviRex.getApp().getAccessToken(), String.valueOf(match.getFkGroundId())).enqueue(new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                if (errorResponse != null) {

                    Logger.d(" checkGroundLatLong err " + errorResponse);
                    View.OnClickListener listener = new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (view.getId() == R.id.btnAction) {

                                //if ground lat lng not available then ask user to allow from current location
                                getCurrentLocation();
                            }
                        }
                    };
                    Utils.showAlertNew(MatchScoreCardActivity.this, MatchScoreCardActivity.this.getString(R.string.ground_lat_long_title), MatchScoreCardActivity.this.getString(R.string.ground_lat_long_msg), "", Boolean.TRUE, 3, MatchScoreCardActivity.this.getString(R.string.btn_yes_sure), MatchScoreCardActivity.this.getString(R.string.btn_cancel), listener, false);
                    return;
                }

                try {
                    // This assumes a non-error response always carries data.
                    JSONObject responseJson = new JSONObject(baseResponse.getData().toString());
                    //we have groud lat lng
                    Logger.d("checkGroundLatLong " + responseJson);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * A 100-ball match counts balls rather than overs. Pair cricket ignores runs. The others need
     * 0 runs, overs of "0" or "0.0", and an empty current over.
     */
    public final boolean isMatchStartFirtsBall() {
        if (Utils.is100BallsMatch(match)) {
            return battingTeamMatchDetail.getTotalRun() == 0
                    && battingTeamMatchDetail.getBallsPlayed() == 0 && currentOverBalls.size() == 0;
        } else if (Utils.isPairCricket(match)) {
            return (battingTeamMatchDetail.getOversPlayed().equalsIgnoreCase("0") || battingTeamMatchDetail.getOversPlayed().equalsIgnoreCase("0.0"))
                    && currentOverBalls.size() == 0;
        } else {
            return battingTeamMatchDetail.getTotalRun() == 0
                    && (battingTeamMatchDetail.getOversPlayed().equalsIgnoreCase("0") || battingTeamMatchDetail.getOversPlayed().equalsIgnoreCase("0.0")) && currentOverBalls.size() == 0;
        }
    }

    /* manipulate strike effect after each over complete */
    public final void overCompleteEffect() {
        if (Utils.is100BallsMatch(match)) {
            // Strike changes only on a multiple of 10 balls, e.g. 20 but not 25. A count of 0 also
            // passes.
            if (battingTeamMatchDetail.getBallsPlayed() % 10 == 0) {
                if (batsmanA != null) {
                    if (batsmanA.getBattingInfo().isStriker()) {
                        batsmanA.getBattingInfo().setNonStriker();
                    } else {
                        batsmanA.getBattingInfo().setStriker();
                    }
                }
                if (batsmanB != null) {
                    if (batsmanB.getBattingInfo().isStriker()) {
                        batsmanB.getBattingInfo().setNonStriker();
                    } else {
                        batsmanB.getBattingInfo().setStriker();
                    }
                }
            }
        } else {
            // Maiden overs are counted before strike handling, so the early return below still
            // records them.
            addMaidenOver();
            // Under the last-batter rule with a batter of id 1, strike is not swapped.
            if (isLastBatterRuleApply() && batsmanA != null && batsmanA.getPkPlayerId() == 1) {
                manuallyStrikeChangeEffect();
                return;
            } else if (isLastBatterRuleApply() && batsmanB != null && batsmanB.getPkPlayerId() == 1) {
                manuallyStrikeChangeEffect();
                return;
            }
            // Each batter is toggled on its own, so with one end null only the other flips.
            if (batsmanA != null) {
                if (batsmanA.getBattingInfo().isStriker()) {
                    batsmanA.getBattingInfo().setNonStriker();
                } else {
                    batsmanA.getBattingInfo().setStriker();
                }
            }
            if (batsmanB != null) {
                if (batsmanB.getBattingInfo().isStriker()) {
                    batsmanB.getBattingInfo().setNonStriker();
                } else {
                    batsmanB.getBattingInfo().setStriker();
                }
            }
        }
        manuallyStrikeChangeEffect();
    }





    /**
     * Shows a striker picker only when both batsmen are set. Otherwise nothing happens. The dialog
     * cannot be cancelled, and the positive button rejects a confirm while batSelected is 0.
     */
    public final void strikeDialog() {

        if (batsmanA != null && batsmanB != null) {
            batSelected = 0;
            AlertDialog.Builder builder1 = new AlertDialog.Builder(this, R.style.CustomAlertDialogStyle);
            View view = this.getLayoutInflater().inflate(R.layout.raw_dialog_strike_change, null);
            builder1.setView(view);

            final AlertDialog dialog = builder1.create();
            dialog.setCancelable(false);

            TextView title = view.findViewById(R.id.tvTitle);
            title.setText(getString(R.string.title_select_striker));
            final View viewBatsman1 = view.findViewById(R.id.viewBatsman1);
            final View viewBatsman2 = view.findViewById(R.id.viewBatsman2);

            viewBatsman1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    batSelected = 1;
                    batsman1Striker = true;
                    selectTeamView(viewBatsman1);
                    deselectTeamView(viewBatsman2);
                }
            });

            viewBatsman2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    batSelected = 2;
                    batsman1Striker = false;
                    selectTeamView(viewBatsman2);
                    deselectTeamView(viewBatsman1);
                }
            });

            ImageView imgbatsman1 = viewBatsman1.findViewById(R.id.imgPlayer);
            ImageView imgbatsman2 = viewBatsman2.findViewById(R.id.imgPlayer);
            TextView tvbatsman1 = viewBatsman1.findViewById(R.id.tvPlayerName);
            TextView tvbatsman2 = viewBatsman2.findViewById(R.id.tvPlayerName);

            tvbatsman1.setText(batsmanA.getName());
            Utils.setImageFromUrl(this, batsmanA.getPhoto(), imgbatsman1, false, false, -1, false, null, "m", "user_profile/");
            Utils.setImageFromUrl(this, batsmanB.getPhoto(), imgbatsman2, false, false, -1, false, null, "m", "user_profile/");
            tvbatsman2.setText(batsmanB.getName());


            // Preselect the current striker when the last ball was a caught out
            if (NorviRex.getApp().getDatabase().isCaughtOutLastBall(scoringRuleData.battingTeamMatchDetail)) {
                // callOnClick runs the card's own listener, so batSelected and batsman1Striker are
                // set exactly as by a tap.
                if (batsmanA.getBattingInfo().isStriker())
                    viewBatsman1.callOnClick();
                else
                    viewBatsman2.callOnClick();

            }

            Button btnNegative = view.findViewById(R.id.btnNegative);
            // The cancel button is hidden, so its listener only matters if the button is shown
            // again.
            btnNegative.setVisibility(View.GONE);
            btnNegative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    if (bowler == null)
                        selectBowler();

                }
            });

            view.findViewById(R.id.btnPositive).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (batSelected == 0) {
                        Utils.showToast(MatchScoreCardActivity.this, getString(R.string.error_msg_please_select_any_player), Toast.LENGTH_LONG, true);

                    } else {
                        dialog.dismiss();
                        // Both batsmen are updated together so exactly one is marked striker
                        // before the strike-change effect runs.
                        if (batsman1Striker) {
                            batsmanA.getBattingInfo().setStriker();
                            batsmanB.getBattingInfo().setNonStriker();
                        } else {
                            batsmanB.getBattingInfo().setStriker();
                            batsmanA.getBattingInfo().setNonStriker();
                        }
                        manuallyStrikeChangeEffect();

                        // Bowler selection follows the striker choice only when no bowler is set
                        // yet.
                        if (bowler == null)
                            selectBowler();

                    }


                }
            });
            dialog.show();


        }

    }


    public final void changeInningDialog() {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(this, R.style.CustomAlertDialogStyle);
        View view = this.getLayoutInflater().inflate(R.layout.raw_dialog_end_match, null);
        builder1.setView(view);

        final AlertDialog dialog = builder1.create();
        dialog.setCancelable(false);

        TextView title = view.findViewById(R.id.tvTitle);
        final TextView tvMsg1 = view.findViewById(R.id.tvMessage1);
        TextView tvMsg2 = view.findViewById(R.id.tvMessage2);

        EditText edtReason = view.findViewById(R.id.edtReason);
        CheckBox cbMatchDrawn = view.findViewById(R.id.cbMatchDrawn);
        edtReason.setVisibility(View.GONE);
        cbMatchDrawn.setChecked(false);
        cbMatchDrawn.setVisibility(View.GONE);

        title.setText(getString(R.string.start_next_inning_title));
        final View viewTeam1 = view.findViewById(R.id.viewBatsman1);
        final View viewTeam2 = view.findViewById(R.id.viewBatsman2);

        viewTeam1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                batTeamScore = null;
                bowlTeamScore = null;
                batTeam = null;
                bowlTeam = null;
                batTeamScore = battingTeamMatchDetail;
                batTeam = battingTeam;
                bowlTeamScore = bowlingTeamMatchDetail;
                bowlTeam = bowlingTeam;
                tvMsg1.setVisibility(View.VISIBLE);
                selectTeamView(viewTeam1);
                deselectTeamView(viewTeam2);
            }
        });

        // Picking the second card swaps the sides, so the current bowling team bats next. Message
        // 1 is shown only when the current batting team is picked.
        viewTeam2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                batTeamScore = null;
                bowlTeamScore = null;
                batTeam = null;
                bowlTeam = null;
                batTeamScore = bowlingTeamMatchDetail;
                batTeam = bowlingTeam;
                bowlTeamScore = battingTeamMatchDetail;
                bowlTeam = battingTeam;
                tvMsg1.setVisibility(View.INVISIBLE);
                selectTeamView(viewTeam2);
                deselectTeamView(viewTeam1);
            }
        });

        ImageView imgTeam1 = viewTeam1.findViewById(R.id.imgPlayer);
        ImageView imgTeam2 = viewTeam2.findViewById(R.id.imgPlayer);
        TextView tvTeam1 = viewTeam1.findViewById(R.id.tvPlayerName);
        TextView tvTeam2 = viewTeam2.findViewById(R.id.tvPlayerName);

        tvTeam1.setText(battingTeam.getName());
        tvTeam2.setText(bowlingTeam.getName());
        Utils.setImageFromUrl(this, battingTeam.getTeamLogoUrl(), imgTeam1, false, false, -1, false, null, "m", "team_logo/");
        Utils.setImageFromUrl(this, bowlingTeam.getTeamLogoUrl(), imgTeam2, false, false, -1, false, null, "m", "team_logo/");


        Button btnNegative = view.findViewById(R.id.btnNegative);
        btnNegative.setVisibility(View.VISIBLE);
        btnNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

            }
        });

        view.findViewById(R.id.btnPositive).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // batTeamScore stays null until a team card is tapped, so the dialog stays open
                // until a choice is made.
                if (batTeamScore != null) {
                    dialog.dismiss();
                    // Team ids decide the next inning. If the team picked to bat is the one
                    // batting now, the new inning gets 0 and the current trail. Otherwise it gets
                    // the current trail and lead, with false.
                    if (battingTeamMatchDetail.getFkTeamId() == batTeamScore.getFkTeamId()) {
                        createNewInning(0, battingTeamMatchDetail.getTrailBy(), true);
                    } else {
                        createNewInning(battingTeamMatchDetail.getTrailBy(), battingTeamMatchDetail.getLeadBy(), false);
                    }
                } else {
                    Utils.showToast(MatchScoreCardActivity.this, getString(R.string.select_next_bat_team), Toast.LENGTH_LONG, false);
                }

            }
        });
        dialog.show();
    }


    /**
     * The view passed in must be a CardView, or the cast throws. Selected cards get elevation 10,
     * and deselected cards drop back to 4.
     */
    public final void selectTeamView(View viewTeam1) {
        CardView cvTeam1 = (CardView) viewTeam1;
        cvTeam1.setCardBackgroundColor(ContextCompat.getColor(MatchScoreCardActivity.this, R.color.green_background_color));
        viewTeam1.findViewById(R.id.imgSelected).setVisibility(View.VISIBLE);
        viewTeam1.findViewById(R.id.cvSelectedBackground).setVisibility(View.VISIBLE);
        cvTeam1.setCardElevation(10);
    }

    public final void deselectTeamView(View viewTeam2) {
        CardView cvTeam2 = (CardView) viewTeam2;
        cvTeam2.setCardBackgroundColor(ContextCompat.getColor(MatchScoreCardActivity.this, R.color.background_color));
        viewTeam2.findViewById(R.id.imgSelected).setVisibility(View.GONE);
        viewTeam2.findViewById(R.id.cvSelectedBackground).setVisibility(View.GONE);
        cvTeam2.setCardElevation(4);
    }

    /**
     * Runs the over-complete effect only after a legal delivery: no extra rule, no extra-type
     * runs, and not a dot ball. It also needs a whole-over count such as "4", "0" or "4.0", ball -
     * 1 equal to 0 or 6, and over above 1. For example, oversPlayed "4.0" with ball 7 qualifies,
     * but "3.5" never does.
     */
    public final void checkOverComplete() {
        // An over is complete when the overs played has no partial ball left
        if (currentOverBalls.size() > 0 && scoringRules != null && !scoringRules.isExtra() && currentBall != null && currentBall.getExtraTypeRun() == 0 &&
                !currentBall.getBallType().equalsIgnoreCase("dot_ball")) {
            // The dot is escaped because split takes a regex, and a bare "." would match every
            // character. "4.0" splits into ["4", "0"], and index 1 is the ball part.
            if (!battingTeamMatchDetail.getOversPlayed().contains(".") || battingTeamMatchDetail.getOversPlayed().equalsIgnoreCase("0") || (battingTeamMatchDetail.getOversPlayed().contains(".") && battingTeamMatchDetail.getOversPlayed().split("\\.")[1].equalsIgnoreCase("0"))) {
                if ((ball - 1 == 0 || ball - 1 == 6) && over > 1)
                    overCompleteEffect();
            }

        } else if (currentOverBalls.size() > 0 && scoringRules == null && currentBall != null &&
                currentBall.getExtraTypeRun() == 0 && !currentBall.getBallType().equalsIgnoreCase("dot_ball")) {
            if (!battingTeamMatchDetail.getOversPlayed().contains(".") || battingTeamMatchDetail.getOversPlayed().equalsIgnoreCase("0") || (battingTeamMatchDetail.getOversPlayed().contains(".") && battingTeamMatchDetail.getOversPlayed().split("\\.")[1].equalsIgnoreCase("0"))) {
                if ((ball - 1 == 0 || ball - 1 == 6) && over > 1)
                    overCompleteEffect();
            }
        }
    }

    /**
     * In the first inning the title is the batting team's name. In later innings it is the text
     * shown in the target view.
     */
    public final void selectBatsman(View clickedView) {
        String battingTeamName = null;
        if (match.getCurrentInning() == 1)
            battingTeamName = Utils.getTeamName(match, battingTeamMatchDetail);
        else
            battingTeamName = tvTarget.getText().toString();
        Intent intentPlayerSelection = new Intent(this, TeamPlayerActivity.class);
        intentPlayerSelection.putExtra("select_bowler", "PlayerSelectionOut");
        intentPlayerSelection.putExtra("match_id", match.getPkMatchId());
        intentPlayerSelection.putExtra("match", match);
        // For dismissal type 13 the dismissed player's id is passed. In pair cricket without that
        // dismissal, batsmanA's id is passed instead.
        if (MatchScoreCardActivity.currentBall != null && MatchScoreCardActivity.currentBall.getFkDismissTypeID() == 13) {
            Logger.d("select bat " + MatchScoreCardActivity.currentBall.getFkDismissTypeID() + "and player id " + MatchScoreCardActivity.currentBall.getFkDismissPlayerID());
            intentPlayerSelection.putExtra("playerId", MatchScoreCardActivity.currentBall.getFkDismissPlayerID());
        } else if (Utils.isPairCricket(match) && batsmanA != null) {
            intentPlayerSelection.putExtra("playerId", batsmanA.getPkPlayerId());
        }
        intentPlayerSelection.putExtra("bat_match_detail", battingTeamMatchDetail);
        intentPlayerSelection.putExtra("team_name", battingTeamName);
        intentPlayerSelection.putExtra("teamId", battingTeamMatchDetail.getFkTeamId());
        intentPlayerSelection.putExtra("current_inning", match.getCurrentInning());
        intentPlayerSelection.putExtra("wicket", battingTeamMatchDetail.getTotalWicket());
        intentPlayerSelection.putExtra("TOTAlRUN", battingTeamMatchDetail.getTotalRun());
        // In 100-ball matches the ball count is sent as a string instead of the overs text.
        intentPlayerSelection.putExtra("totalOver", (Utils.is100BallsMatch(match) ? String.valueOf(battingTeamMatchDetail.getBallsPlayed()) : battingTeamMatchDetail.getOversPlayed()));
        if (match.getIsSuperOver() == 1) {
            intentPlayerSelection.putExtra("extra_ball_statistics_super_over", currentBallSuperOver);
        }
        // With both batsmen empty the title asks for a striker, and with only B empty it asks for
        // a non-striker. With only A empty, no title is set.
        if (Utils.isPairCricket(match) && (batsmanA == null || batsmanB == null)) {
            if (batsmanA == null && batsmanB == null)
                intentPlayerSelection.putExtra("activity_title", getString(R.string.select_striker));
            else if (batsmanB == null)
                intentPlayerSelection.putExtra("activity_title", getString(R.string.select_non_striker));
        }
        startActivityForResult(intentPlayerSelection, 2);
        // reCode mirrors the request code just used, 2.
        reCode = 2;
    }


    public final void matchScoreCardScreen() {
        Intent intent = new Intent(this, ScoreBoardActivity.class);
        intent.putExtra("isLiveMatch", false);
        intent.putExtra("is_match_player", true);
        intent.putExtra("match", match);
        intent.putExtra("groundName", NorviRex.getApp().database.getGroundFromId(match.getFkGroundId()));
        intent.putExtra("match_id", match.getPkMatchId());
        intent.putExtra("bat_match_detail", battingTeamMatchDetail);
        intent.putExtra("bowl_match_detail", bowlingTeamMatchDetail);
        // team1 and teamId_A always describe the team that batted first, so the order flips when
        // the current batting team did not bat first. A missing team sends an empty logo URL.
        if (match.getFkBatFirstTeamID() == battingTeamMatchDetail.getFkTeamId()) {
            intent.putExtra("team1", Utils.getTeamName(match, battingTeamMatchDetail));
            intent.putExtra("team2", Utils.getTeamName(match, bowlingTeamMatchDetail));
            intent.putExtra("teamId_A", battingTeamMatchDetail.getFkTeamId());
            intent.putExtra("teamId_B", bowlingTeamMatchDetail.getFkTeamId());
            intent.putExtra("team_A_logo", battingTeam != null ? battingTeam.getTeamLogoUrl() : "");
            intent.putExtra("team_B_logo", bowlingTeam != null ? bowlingTeam.getTeamLogoUrl() : "");
        } else {
            intent.putExtra("team2", Utils.getTeamName(match, battingTeamMatchDetail));
            intent.putExtra("team1", Utils.getTeamName(match, bowlingTeamMatchDetail));
            intent.putExtra("teamId_A", bowlingTeamMatchDetail.getFkTeamId());
            intent.putExtra("teamId_B", battingTeamMatchDetail.getFkTeamId());
            intent.putExtra("team_A_logo", bowlingTeam != null ? bowlingTeam.getTeamLogoUrl() : "");
            intent.putExtra("team_B_logo", battingTeam != null ? battingTeam.getTeamLogoUrl() : "");
        }
        startActivity(intent);
        Utils.activityChangeAnimationSlide(MatchScoreCardActivity.this, true);
    }

    /**
     * The inning end is written to the local database before any sync. The offline path then
     * continues to next-inning player selection with the saved state.
     */
    @Override
    public void onInningEnd(String reason, int wicket) {
        insertMatchAuditLog("inning_end_event_of" + "_" + reason);
        setBattingTimeOfBatsman();
        battingTeamMatchDetail.setInningEndTime(Utils.getCurrentDateTime());
        // Declared and forfeited flags are recorded only when match.getInning() is 2.
        if (match.getInning() == 2) {
            if (reason.equalsIgnoreCase(getString(R.string.opt_innings_declared))) {
                battingTeamMatchDetail.setIsDeclare(1);
            } else if (reason.equalsIgnoreCase(getString(R.string.forieted))) {
                battingTeamMatchDetail.setIsForfeited(1);
            }
        }
        // The all-out flag is set only in inning 1 and only when the passed wicket count is above
        // 0.
        if (match.getInning() == 1 && wicket > 0)
            battingTeamMatchDetail.setIsAllOut(1);
        NorviRex.getApp().database.updateMatchInfo(battingTeamMatchDetail.getPkMatchDetId(), battingTeamMatchDetail.getContentValues());
        if (Utils.isNetworkAvailable(this)) {
            dailog = Utils.showProgress(this, true);
            Logger.d("battingTeamMatchDetail.getFkMatchId() " + battingTeamMatchDetail.getFkMatchId() +
                    "  battingTeamMatchDetail.getFkTeamId() " + battingTeamMatchDetail.getFkTeamId());
            // These fields are set before the sync starts, as they describe how this inning ended.
            isEndMatch = false;
            endInningReason = reason;
            isFinishScreen = false;
            syncDataStart(false, isMatchEnd, true);
        } else {
            Utils.showToast(this, getString(R.string.alert_no_internet_found), Toast.LENGTH_LONG, false);
            nextInningPlayerSelection();
        }
    }



    @Override
    public void onMaxOverChanged(String maxOver) {
        // A null value leaves the match untouched. For 100-ball matches the value is a ball count
        // and must be a plain integer string, or parseInt throws.
        if (maxOver != null) {
            // set over to match object
            if (Utils.is100BallsMatch(match))
                match.setBalls(Integer.parseInt(maxOver));
            else
                match.setOvers(maxOver);

            // The local database is written before the network check, so an offline change is kept
            // locally even though the server is not updated and only a toast is shown.
            NorviRex.getApp().database.updateMatch(match.getPkMatchId(), match.getContentValue());

            if (Utils.isNetworkAvailable(this)) {
                // change value in UI
                setOverStatistics();
                // update value on server
                updateMaxOverApiCall();
            } else {
                Utils.showToast(this, getString(R.string.alert_no_internet_found), 1, false);
            }

        }
    }

    /**
     * This shows the end-match dialog. Picking a team ends the match as "Resulted". In inning 1
     * the abandon box ends it as "Abandoned", and in inning 2 a radio choice ends it as "Drawn".
     */
    public final void gaveUpDialog() {
        isEndMatchEvent = false;
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomAlertDialogStyle);
        LayoutInflater inflater = getLayoutInflater();
        View dialogLayout = inflater.inflate(R.layout.raw_dialog_end_match, null);
        builder.setView(dialogLayout);
        final AlertDialog dialog = builder.create();
        // The dialog is not cancelable, so only the two buttons can close it.
        dialog.setCancelable(false);
        TextView tvTitle = dialogLayout.findViewById(R.id.tvTitle);
        TextView tvDesc = dialogLayout.findViewById(R.id.tvDesc);
        TextView tvDrawnTitle = dialogLayout.findViewById(R.id.tvDrawnTitle);
        EditText edtReason = dialogLayout.findViewById(R.id.edtReason);
        CheckBox cbMatchDrawn = dialogLayout.findViewById(R.id.cbMatchDrawn);
        CheckBox cbIsAllOut = dialogLayout.findViewById(R.id.cbIsAllOut);
        RadioGroup rgMatchDrawn = dialogLayout.findViewById(R.id.rgMatchDrawn);
        RadioButton rbMatchDrawn = dialogLayout.findViewById(R.id.rbMatchDrawn);
        RadioButton rbTeamAWin = dialogLayout.findViewById(R.id.rbTeamAWin);
        RadioButton rbTeamBWin = dialogLayout.findViewById(R.id.rbTeamBWin);
        edtReason.setVisibility(View.VISIBLE);
        cbMatchDrawn.setChecked(false);
        cbMatchDrawn.setVisibility(View.VISIBLE);
        // In inning 1 the checkbox means abandon. In later innings it means drawn.
        cbMatchDrawn.setText(getString(match.getInning() == 1 ? R.string.mnu_abandon : R.string.opt_match_drawn));
        tvTitle.setText(getString(R.string.title_match_result));
        tvDesc.setText(getString(R.string.title_select_won_team));
        tvDesc.setVisibility(View.VISIBLE);
        tvDrawnTitle.setVisibility(View.VISIBLE);
        View viewTeamA = dialogLayout.findViewById(R.id.viewBatsman1);
        View viewTeamB = dialogLayout.findViewById(R.id.viewBatsman2);
        // In inning 2 the radio group replaces the drawn checkbox, offering a lead win for either
        // side or a draw.
        if (match.getInning() == 2) {
            cbMatchDrawn.setVisibility(View.GONE);
            rgMatchDrawn.setVisibility(View.VISIBLE);
            rbTeamAWin.setText(getString(R.string.team_win_inning_lead, battingTeam.getName()));
            rbTeamBWin.setText(getString(R.string.team_win_inning_lead, bowlingTeam.getName()));
            rgMatchDrawn.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup rg, int checkedId) {
                    // Choosing a drawn or lead outcome drops any team pick. The positive button
                    // then takes the non-result path with a win id of 0.
                    winTeamMatchDetailId = 0;
                    if (rg.getCheckedRadioButtonId() == rbTeamAWin.getId()) {
                        edtReason.setText(rbTeamAWin.getText().toString());
                        edtReason.setSelection(edtReason.getText().length());
                    } else if (rg.getCheckedRadioButtonId() == rbTeamBWin.getId()) {
                        edtReason.setText(rbTeamBWin.getText().toString());
                        edtReason.setSelection(edtReason.getText().length());
                    } else {
                        edtReason.setText(rbMatchDrawn.getText().toString());
                        edtReason.setSelection(edtReason.getText().length());
                    }

                    Logger.d("WIN ID " + winTeamMatchDetailId);
                    deselectTeamView(viewTeamA);
                    deselectTeamView(viewTeamB);
                }
            });
        } else {
            cbMatchDrawn.setVisibility(View.VISIBLE);
            cbIsAllOut.setVisibility(View.VISIBLE);
            cbIsAllOut.setChecked(true);
            rgMatchDrawn.setVisibility(View.GONE);
        }

        // This is a one-element array so the anonymous listeners can overwrite the margin text.
        String[] wonby = {""};

        // The win id is reset before the listeners are attached, so a pick from an earlier dialog
        // cannot carry over.
        winTeamMatchDetailId = 0;
        viewTeamA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Wickets in hand are squad size minus one minus wickets lost, e.g. 11 - 1 - 3 = 7
                // wickets. Only counts above 1 take the plural.
                int wickets = NorviRex.getApp().database.getPlayingSquadSize(battingTeamMatchDetail.getFkMatchId(), battingTeamMatchDetail.getFkTeamId()) - 1 - battingTeamMatchDetail.getTotalWicket();
                String wicket = wickets > 1 ? " wickets" : " wicket";
                wonby[0] = wickets + wicket;
                if (match.getInning() == 1) {
                    cbMatchDrawn.setChecked(false);
                } else {
                    rbMatchDrawn.setChecked(false);
                    rbTeamAWin.setChecked(false);
                    rbTeamBWin.setChecked(false);
                    // Clearing the group fires its listener with no checked button. That resets
                    // the win id, fills the reason with the drawn label and deselects both teams,
                    // so the reason is cleared and the selection and id are set only after this.
                    rgMatchDrawn.clearCheck();
                    edtReason.setText("");
                }
                selectTeamView(viewTeamA);
                deselectTeamView(viewTeamB);
                // The winner is recorded as the match-detail primary key, not the team id. A
                // non-zero value marks a decided result.
                winTeamMatchDetailId = battingTeamMatchDetail.getPkMatchDetId();

            }
        });

        viewTeamB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In inning 1 the margin is the revised target, or the bowling side's total if no
                // positive target is set, minus the batting total, floored at 0. For example, 150
                // - 120 = 30 runs.
                int revisedTarget = bowlingTeamMatchDetail.getRevisedTarget();
                int run;
                if (match.getInning() == 1) {

                    if (revisedTarget <= 0)
                        revisedTarget = bowlingTeamMatchDetail.getTotalRun();

                    run = revisedTarget - battingTeamMatchDetail.getTotalRun();
                    if (run < 0)
                        run = 0;
                } else {
                    // In any other inning the margin is the difference between the teams' run
                    // totals over the whole match, floored at 0.
                    run = NorviRex.getApp().database.getTotalRun(bowlingTeamMatchDetail.getFkTeamId(), match.getPkMatchId());
                    run -= NorviRex.getApp().database.getTotalRun(battingTeamMatchDetail.getFkTeamId(), match.getPkMatchId());
                    if (run < 0)
                        run = 0;
                }
                String wicket = run > 1 ? " runs" : " run";
                wonby[0] = run + wicket;

                if (match.getInning() == 1) {
                    cbMatchDrawn.setChecked(false);
                } else {
                    rbMatchDrawn.setChecked(false);
                    rbTeamAWin.setChecked(false);
                    rbTeamBWin.setChecked(false);
                    rgMatchDrawn.clearCheck();
                    edtReason.setText("");
                }
                selectTeamView(viewTeamB);
                deselectTeamView(viewTeamA);
                winTeamMatchDetailId = bowlingTeamMatchDetail.getPkMatchDetId();

            }
        });

        cbMatchDrawn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean flag) {
                if (flag) {
                    winTeamMatchDetailId = 0;
                    deselectTeamView(viewTeamA);
                    deselectTeamView(viewTeamB);
                    // Drawn and all-out exclude each other. Checking either one unchecks the
                    // other.
                    cbIsAllOut.setChecked(false);

                } else {
                    edtReason.setText("");
                }
            }
        });

        cbIsAllOut.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean flag) {
                if (flag) {
                    cbMatchDrawn.setChecked(false);
                }
            }
        });

        // set team names and logos
        ImageView ivTeamALogo = viewTeamA.findViewById(R.id.imgPlayer);
        ImageView ivTeamBLogo = viewTeamB.findViewById(R.id.imgPlayer);
        TextView tvTeamAName = viewTeamA.findViewById(R.id.tvPlayerName);
        TextView tvTeamBName = viewTeamB.findViewById(R.id.tvPlayerName);

        // A missing team shows an empty name and logo instead of failing.
        tvTeamAName.setText(battingTeam != null ? battingTeam.getName() : "");
        tvTeamBName.setText(bowlingTeam != null ? bowlingTeam.getName() : "");

        Utils.setImageFromUrl(this, battingTeam != null ? battingTeam.getTeamLogoUrl() : "", ivTeamALogo, false, false, -1, false, null, "m", "team_logo/");
        Utils.setImageFromUrl(this, bowlingTeam != null ? bowlingTeam.getTeamLogoUrl() : "", ivTeamBLogo, false, false, -1, false, null, "m", "team_logo/");

        Button btnNegative = dialogLayout.findViewById(R.id.btnNegative);
        btnNegative.setVisibility(View.VISIBLE);

        btnNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        Button btnPositive = dialogLayout.findViewById(R.id.btnPositive);

        btnPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The all-out flag is saved before validation, so it is persisted even if a toast
                // then keeps the dialog open.
                if (match.getInning() == 1 && cbIsAllOut.isChecked()) {
                    battingTeamMatchDetail.setIsAllOut(1);
                    NorviRex.getApp().database.updateMatchInfo(battingTeamMatchDetail.getPkMatchDetId(), battingTeamMatchDetail.getContentValues());
                }
                Logger.d("WIN ID >> " + winTeamMatchDetailId);
                if (winTeamMatchDetailId != 0) {
                    dialog.dismiss();
                    // This builds the margin plus any reason in brackets, e.g. "7 wickets (rain)".
                    String endMatchResultMsg = wonby[0] + (!Utils.isEmptyString(edtReason.getText().toString()) ? " (" + edtReason.getText().toString() + ")" : "");
                    checkMatchIsEndOrNot(endMatchResultMsg, "Resulted", winTeamMatchDetailId);
                } else {
                    if (match.getInning() == 1) {
                        if (cbMatchDrawn.isChecked()) {
                            // With no reason typed, the result message falls back to "Abandoned".
                            String endMatchResultMsg = !Utils.isEmptyString(edtReason.getText().toString()) ? edtReason.getText().toString() : "Abandoned";
                            dialog.dismiss();
                            checkMatchIsEndOrNot(endMatchResultMsg, "Abandoned", 0);
                        } else {
                            Context context = MatchScoreCardActivity.this;
                            Utils.showToast(context, context.getString(R.string.select_win_team), 1, false);
                        }
                    } else if (rbMatchDrawn.isChecked() || rbTeamAWin.isChecked() || rbTeamBWin.isChecked()) {

                        if (!Utils.isEmptyString(edtReason.getText().toString())) {
                            dialog.dismiss();
                            String endMatchResultMsg = edtReason.getText().toString();
                            checkMatchIsEndOrNot(endMatchResultMsg, "Drawn", 0);
                        } else {
                            Context context = MatchScoreCardActivity.this;
                            Utils.showToast(context, context.getString(R.string.select_win_team), 1, false);
                        }
                    } else {
                        Context context = MatchScoreCardActivity.this;
                        Utils.showToast(context, context.getString(R.string.select_win_team), 1, false);
                    }
                }
            }
        });
        dialog.show();
    }



    /**
     * For a match in its first inning, this always shows the end-match dialog with whatever result
     * is passed in. For inning 2, it decides between ending the match and moving to the next
     * inning's player selection.
     */
    public final void checkMatchIsEndOrNot(String wonBy, String reason, long winTeamMatchDetailId) {
        if (match.getInning() == 1) {
            Logger.d("end match isSelectNoForSuperOver " + (isSelectNoForSuperOver));

            EndMatchDialogFragment fragment = EndMatchDialogFragment.newInstance();
            fragment.setCancelable(false);
            fragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
            Bundle bundle = new Bundle();
            bundle.putParcelable("bat_match_detail", battingTeamMatchDetail);
            bundle.putParcelable("bowl_match_detail", bowlingTeamMatchDetail);
            bundle.putParcelable("match", match);
            bundle.putBoolean("No", isSelectNoForSuperOver);
            if (match.getIsSuperOver() == 1) {
                bundle.putParcelable("extra_ball_statistics_super_over", currentBallSuperOver);
            }
            if (reason != null) {
                bundle.putString("extra_end_reason", reason);
            }
            if (wonBy != null) {
                bundle.putString("wonBy", wonBy);
            }
            if (winTeamMatchDetailId != 0) {
                String teamName;
                // Any winner id that is not the batting side's detail id is treated as the bowling
                // side.
                if (winTeamMatchDetailId == battingTeamMatchDetail.getPkMatchDetId()) {
                    teamName = Utils.getTeamName(match, battingTeamMatchDetail);
                } else {
                    teamName = Utils.getTeamName(match, bowlingTeamMatchDetail);
                }
                bundle.putString("team_name", teamName);
                bundle.putLong("win_team_match_detail_id", winTeamMatchDetailId);
            }
            fragment.setArguments(bundle);
            // The dialog is not shown once the activity is finishing, because a fragment
            // transaction on a closing activity can fail.
            if (!isFinishing())
                fragment.show(getSupportFragmentManager(), "Dialog Fragment");
        } else if (match.getInning() == 2) {
            boolean isMatchEnd = false;

            // A Drawn or Abandoned reason, in any letter case, ends the match with the values as
            // passed.
            if (reason != null && (reason.equalsIgnoreCase("Drawn") || reason.equalsIgnoreCase("Abandoned"))) {
                isMatchEnd = true;
            } else if (!Utils.isEmptyString(wonBy) && winTeamMatchDetailId > 0) {
                isMatchEnd = true;
            } else {
                int totalPlayerSize = NorviRex.getApp().database.getPlayingSquadSize(battingTeamMatchDetail.getFkMatchId(), battingTeamMatchDetail.getFkTeamId());
                int remainingPlayer = NorviRex.getApp().database.getPlayingSquadSizeForOut(battingTeamMatchDetail.getFkMatchId(), battingTeamMatchDetail.getFkTeamId(), battingTeamMatchDetail.getInning());
                int wicket = getLatestSquadSize(remainingPlayer);
                // The reason defaults to Resulted. The tie and draw branches below overwrite it.
                reason = "Resulted";
                if (winTeamMatchDetailId == 0) {
                    // No winner given: derive the result from runs and wickets
                    if (battingTeamMatchDetail.getIsFollowOn() == 1 && match.getCurrentInning() == 3 && battingTeamMatchDetail.getTrailBy() > 0) {
                        String won = "";
                        int diff = NorviRex.getApp().database.getTotalRun(bowlingTeamMatchDetail.getFkTeamId(), match.getPkMatchId()) - NorviRex.getApp().database.getTotalRun(battingTeamMatchDetail.getFkTeamId(), match.getPkMatchId());
                        if (diff == 0) {
                            this.winTeamMatchDetailId = 0;
                            won = "Drawn";
                            reason = "Drawn";
                        } else {
                            this.winTeamMatchDetailId = bowlingTeamMatchDetail.getPkMatchDetId();
                            // The margin is singular only for 1, so 1 gives "1 run" and 12 gives
                            // "12 runs".
                            won = "" + (diff > 1 ? diff + " runs" : diff + " run");
                            // This branch requires current inning 3, so the prefix is always
                            // added. For example, 45 becomes "an innings and 45 runs".
                            won = (match.getCurrentInning() == 3 ? "an innings and " : "") + won;
                        }

                        Logger.d("reason-1 " + reason);
                        Logger.d("wonBy-1 " + won);
                        isMatchEnd = true;
                        wonBy = won;

                    } else if (match.getCurrentInning() == 3 && battingTeamMatchDetail.getIsFollowOn() == 0 && battingTeamMatchDetail.getTrailBy() > 0 && battingTeamMatchDetail.getTotalWicket() >= wicket - 1) {
                        String won = "";
                        int diff = NorviRex.getApp().database.getTotalRun(bowlingTeamMatchDetail.getFkTeamId(), match.getPkMatchId()) - NorviRex.getApp().database.getTotalRun(battingTeamMatchDetail.getFkTeamId(), match.getPkMatchId());
                        if (diff == 0) {
                            this.winTeamMatchDetailId = 0;
                            won = "Drawn";
                            reason = "Drawn";
                        } else {
                            this.winTeamMatchDetailId = bowlingTeamMatchDetail.getPkMatchDetId();
                            won = (match.getCurrentInning() == 3 ? "an innings and " : "") + (diff > 1 ? diff + " runs" : diff + " run");
                        }

                        isMatchEnd = true;
                        wonBy = won;
                    } else if (match.getCurrentInning() == 4) {
                        // One player always stays not out, so 11 in the squad gives 10 wickets to
                        // lose.
                        totalPlayerSize = totalPlayerSize - 1;
                        // The chasing side passes the other total. The margin is the wickets left,
                        // so 11 players with 4 down gives "6 wickets".
                        if (NorviRex.getApp().database.getTotalRun(battingTeamMatchDetail.getFkTeamId(), match.getPkMatchId()) > NorviRex.getApp().database.getTotalRun(bowlingTeamMatchDetail.getFkTeamId(), match.getPkMatchId())) {
                            this.winTeamMatchDetailId = battingTeamMatchDetail.getPkMatchDetId();
                            String won = (totalPlayerSize - battingTeamMatchDetail.getTotalWicket()) > 1 ? (totalPlayerSize - battingTeamMatchDetail.getTotalWicket()) + " wickets" : (totalPlayerSize - battingTeamMatchDetail.getTotalWicket()) + " wicket";
                            isMatchEnd = true;
                            reason = "Resulted";
                            wonBy = won;
                            Logger.d("reason-2 " + reason);
                            Logger.d("wonBy-2 " + wonBy);
                        } else if (battingTeamMatchDetail.getTotalWicket() >= wicket - 1) {
                            String won = "";
                            int diff = NorviRex.getApp().database.getTotalRun(bowlingTeamMatchDetail.getFkTeamId(), match.getPkMatchId()) - NorviRex.getApp().database.getTotalRun(battingTeamMatchDetail.getFkTeamId(), match.getPkMatchId());
                            if (diff == 0) {
                                this.winTeamMatchDetailId = 0;
                                won = "Tie";
                                reason = "Tie";
                            } else {
                                this.winTeamMatchDetailId = bowlingTeamMatchDetail.getPkMatchDetId();
                                if (diff > 1)
                                    won = diff + " runs";
                                else
                                    won = diff + " run";
                            }

                            Logger.d("reason-3 " + reason);
                            Logger.d("wonBy-3 " + won);
                            isMatchEnd = true;
                            wonBy = won;
                        }
                    }
                } else {
                    // Winner given: build the winning margin
                    int runs;
                    if (winTeamMatchDetailId == battingTeamMatchDetail.getPkMatchDetId()) {
                        // Here runs holds the wickets in hand, for example (11 - 1) - 3 = 7 gives
                        // "7 wickets".
                        runs = (totalPlayerSize - 1) - battingTeamMatchDetail.getTotalWicket();
                        if (runs > 1) {
                            wonBy = runs + " wickets";
                        } else {
                            wonBy = runs + " wicket";
                        }
                        isMatchEnd = true;
                    } else if (winTeamMatchDetailId == bowlingTeamMatchDetail.getPkMatchDetId()) {
                        runs = NorviRex.getApp().database.getTotalRun(bowlingTeamMatchDetail.getFkTeamId(), match.getPkMatchId()) - NorviRex.getApp().database.getTotalRun(battingTeamMatchDetail.getFkTeamId(), match.getPkMatchId());
                        // The margin is clamped so the text never shows a negative run count.
                        if (runs < 0) {
                            runs = 0;
                        }
                        if (runs > 1) {
                            wonBy = runs + " runs";
                        } else {
                            wonBy = runs + " run";
                        }
                        isMatchEnd = true;
                    }
                }
            }

            // openEndMatchDialog reads the field this.winTeamMatchDetailId, not the parameter.
            // Only the branches that derive a result assign that field here. If no branch ended
            // the match, scoring continues with the next inning.
            if (isMatchEnd) {
                Logger.d("result-3 " + reason);
                Logger.d("wonBy-3 " + wonBy);
                Logger.d("winTeamMatchDetailId-3 " + winTeamMatchDetailId);
                openEndMatchDialog(wonBy, reason);
            } else {
                nextInningPlayerSelection();
            }

        }
    }

    /**
     * This shows the non-cancelable end-match dialog. It also writes the result into tvTarget,
     * which syncDataStart later sends as extra_match_summary, so it must run before that sync.
     */
    public final void openEndMatchDialog(String wonBy, String reason) {
        EndMatchDialogFragment fragment = EndMatchDialogFragment.newInstance();
        fragment.setCancelable(false);
        fragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        Bundle bundle = new Bundle();
        bundle.putParcelable("bat_match_detail", battingTeamMatchDetail);
        bundle.putParcelable("bowl_match_detail", bowlingTeamMatchDetail);
        bundle.putParcelable("match", match);
        if (reason != null) {
            bundle.putString("extra_end_reason", reason);
        }

        String teamName = "";
        if (wonBy != null) {
            bundle.putString("wonBy", wonBy);
            if (winTeamMatchDetailId != 0) {
                if (winTeamMatchDetailId == battingTeamMatchDetail.getPkMatchDetId()) {
                    teamName = Utils.getTeamName(match, battingTeamMatchDetail);
                } else {
                    teamName = Utils.getTeamName(match, bowlingTeamMatchDetail);
                }
                bundle.putString("team_name", teamName);
                bundle.putLong("win_team_match_detail_id", winTeamMatchDetailId);
            }

            // With no winner id the summary is just the result, such as "Tie". Otherwise it reads
            // like "Team won by 5 runs".
            if (teamName.equalsIgnoreCase("")) {
                tvTarget.setText(wonBy);
            } else {
                tvTarget.setText(teamName + " won by " + wonBy);
            }
        }
        fragment.setArguments(bundle);
        fragment.setCancelable(false);
        if (!isFinishing())
            fragment.show(getSupportFragmentManager(), "Dialog Fragment");
    }


    /**
     * This sends the match's current overs and balls to the server. The progress dialog is hidden
     * on both the error and the success path.
     */
    public final void updateMaxOverApiCall() {
        UpdateMatchOversRequest updateMatchOversRequest = new UpdateMatchOversRequest(String.valueOf(match.getPkMatchId()), match.getOvers(), String.valueOf(match.getBalls()));
        Logger.d("request " + updateMatchOversRequest.toString());

        final Dialog dialog = Utils.showProgress(MatchScoreCardActivity.this, true);
        Call<JsonObject> callUpdateMatchMaxOver = NorviRex.apiClient.updateMatchOvers(Utils.udid(this), NorviRex.getApp().getAccessToken(), updateMatchOversRequest);
        ApiCallManager.enqueue("update_match_over", callUpdateMatchMaxOver, new CallbackAdapter() {

            @Override
            public void onApiResponse(ErrorResponse error, BaseResponse responseBean) {
                if (error != null) {
                    Utils.hideProgress(dialog);
                    Logger.d("err " + error);
                    Utils.showToast(MatchScoreCardActivity.this, error.getMessage(), Toast.LENGTH_LONG, false);
                } else {
                    Utils.hideProgress(dialog);
                    JsonObject jsonObject = (JsonObject) responseBean.getData();
                    Logger.d("jsonObject " + jsonObject.toString());
                    try {
                        JSONObject jsonRootObject = new JSONObject(jsonObject.toString());
                        // optString yields an empty string when the response has no message, so
                        // the toast can be blank.
                        Utils.showToast(MatchScoreCardActivity.this, jsonRootObject.optString("message"), 2, false);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public void onPenaltyRunAdded(int teamId, int panaltyRun) {
        setUpdatedValue();
        String penaltyAddedTo = "";
        // The team name for the match note comes from the static detail, while the run totals
        // below are changed on the scoringRuleData copy.
        if (battingTeamMatchDetail.getFkTeamId() == teamId) {
            penaltyAddedTo = Utils.getTeamName(match, battingTeamMatchDetail);
        } else {
            penaltyAddedTo = Utils.getTeamName(match, bowlingTeamMatchDetail);
        }
        NorviRex.getApp().database.insertMatchNoteOfPanaltyRun(match, scoringRuleData.battingTeamMatchDetail, scoringRuleData.currentBall, panaltyRun, teamId, penaltyAddedTo, "");
        // A penalty for the batting side only raises its own total.
        if (scoringRuleData.battingTeamMatchDetail.getFkTeamId() == teamId) {
            scoringRuleData.battingTeamMatchDetail.updateTotalRun(panaltyRun, match.getInning());
            NorviRex.getApp().database.updateMatchInfo(scoringRuleData.battingTeamMatchDetail.getPkMatchDetId(), scoringRuleData.battingTeamMatchDetail.getContentValueScoreUpdate());
        } else if (scoringRuleData.bowlingTeamMatchDetail.getFkTeamId() == teamId) {
            scoringRuleData.bowlingTeamMatchDetail.updateTotalRun(panaltyRun, match.getInning());

            // In inning 2 a penalty for the bowling side moves the batting side's lead or trail,
            // so the batting detail is saved as well.
            if (match.getInning() == 2) {
                if (scoringRuleData.battingTeamMatchDetail.getLeadBy() > 0) {
                    // For example, a lead of 10 and a penalty of 15 gives -5, which becomes a
                    // trail of 5 with the lead reset to 0.
                    int diff = scoringRuleData.battingTeamMatchDetail.getLeadBy() - panaltyRun;
                    if (diff >= 0) {
                        scoringRuleData.battingTeamMatchDetail.setLeadBy(diff);

                    } else {
                        scoringRuleData.battingTeamMatchDetail.setTrailBy(Math.abs(diff));
                        scoringRuleData.battingTeamMatchDetail.setLeadBy(0);
                    }
                } else {
                    // Level scores, with no lead and no trail, turn the penalty itself into the
                    // trail.
                    if (scoringRuleData.battingTeamMatchDetail.getTrailBy() == 0 && scoringRuleData.battingTeamMatchDetail.getLeadBy() == 0) {
                        scoringRuleData.battingTeamMatchDetail.setTrailBy(panaltyRun);
                    } else if (scoringRuleData.battingTeamMatchDetail.getTrailBy() > 0) {
                        scoringRuleData.battingTeamMatchDetail.setTrailBy(scoringRuleData.battingTeamMatchDetail.getTrailBy() + panaltyRun);
                    }
                }

                NorviRex.getApp().database.updateMatchInfo(scoringRuleData.battingTeamMatchDetail.getPkMatchDetId(), scoringRuleData.battingTeamMatchDetail.getContentValueScoreUpdate());
            }
            NorviRex.getApp().database.updateMatchInfo(scoringRuleData.bowlingTeamMatchDetail.getPkMatchDetId(), scoringRuleData.bowlingTeamMatchDetail.getContentValueScoreUpdate());
        }
        getUpdatedValue();
        refreshView();
        // Runs added by a penalty can end the inning, so completion is checked after the refresh.
        if (isInningComplete()) {
            checkForInningComplete();
        }
    }

    public void applyBottomQuickAction(ScoringOption scoringOption) {
        Logger.d("Bottom menu type " + scoringOption.getValue());

        onSideMenuItemClick(scoringOption);
    }

    /**
     * This queues a background sync of the current scoring state. The flags in the bundle tell the
     * service what changed.
     */
    public final void syncDataStart(boolean isLeaveScoring, int isMatchEnd, boolean isInningEnd) {
        Bundle bundle = new Bundle();
        // An undo is flagged whenever undoBall holds any text.
        bundle.putInt("is_undo", (Utils.isEmptyString(undoBall) ? 0 : 1));
        bundle.putInt("extra_is_squade_update", isUpdateSquad);
        bundle.putInt("match_id", match.getPkMatchId());
        bundle.putInt("teamId_A", battingTeamMatchDetail.getFkTeamId());
        bundle.putInt("teamId_B", bowlingTeamMatchDetail.getFkTeamId());
        bundle.putInt("is_match_end", isMatchEnd);
        bundle.putInt("current_inning", match.getCurrentInning());
        bundle.putBoolean("leave_scoring", isLeaveScoring);
        bundle.putBoolean("is_inning_end", isInningEnd);
        bundle.putInt("is_over_complete", overFinish);
        bundle.putInt("is_edit_score", isEditScore);
        bundle.putString("filter_data_list", editChangeData);
        bundle.putString("extra_match_summary", tvTarget.getText().toString());
        bundle.putString("access_token", NorviRex.getApp().getAccessToken());
        bundle.putBoolean("extra_is_change_scorer", isChangeScorer);

        Intent i = new Intent(MatchScoreCardActivity.this, SyncJobIntentService.class);
        i.putExtra("bundle", bundle);
        SyncJobIntentService.enqueueWork(this, i);


        // The over-complete flag is sent once and then cleared, so the next sync does not report
        // the same over again.
        if (overFinish == 1) {
            overFinish = 0;
        }

        updateScoreToBoard();
    }




    /**
     * Open score board screen.
     */
    public final void openScoreBoardScreen() {
        if (null != dailog)
            Utils.hideProgress(dailog);
        Intent intent = new Intent(MatchScoreCardActivity.this, ScoreBoardActivity.class);
        intent.putExtra("isLiveMatch", false);
        intent.putExtra("showHeroes", true);
        intent.putExtra("extra_delete_match_db", true);
        intent.putExtra("extra_from_scoring", true);
        intent.putExtra("is_match_player", true);
        intent.putExtra("match", match);
        intent.putExtra("groundName", NorviRex.getApp().database.getGroundFromId(match.getFkGroundId()));
        intent.putExtra("match_id", match.getPkMatchId());
        intent.putExtra("bat_match_detail", battingTeamMatchDetail);
        intent.putExtra("bowl_match_detail", bowlingTeamMatchDetail);
        // team1, teamId_A and team_A_logo always describe the side that batted first. In the first
        // innings that is the batting detail; once the bat-first id stops matching the batting
        // detail, the else branch swaps the two sides.
        if (match.getFkBatFirstTeamID() == battingTeamMatchDetail.getFkTeamId()) {
            intent.putExtra("team1", Utils.getTeamName(match, battingTeamMatchDetail));
            intent.putExtra("team2", Utils.getTeamName(match, bowlingTeamMatchDetail));
            intent.putExtra("teamId_A", battingTeamMatchDetail.getFkTeamId());
            intent.putExtra("teamId_B", bowlingTeamMatchDetail.getFkTeamId());
            // A missing Team object gives an empty logo string rather than a null extra.
            intent.putExtra("team_A_logo", battingTeam != null ? battingTeam.getTeamLogoUrl() : "");
            intent.putExtra("team_B_logo", bowlingTeam != null ? bowlingTeam.getTeamLogoUrl() : "");
        } else {
            intent.putExtra("team2", Utils.getTeamName(match, battingTeamMatchDetail));
            intent.putExtra("team1", Utils.getTeamName(match, bowlingTeamMatchDetail));
            intent.putExtra("teamId_A", bowlingTeamMatchDetail.getFkTeamId());
            intent.putExtra("teamId_B", battingTeamMatchDetail.getFkTeamId());
            intent.putExtra("team_A_logo", bowlingTeam != null ? bowlingTeam.getTeamLogoUrl() : "");
            intent.putExtra("team_B_logo", battingTeam != null ? battingTeam.getTeamLogoUrl() : "");
        }
        startActivity(intent);
        // Finishing here removes the scoring screen from the back stack, so back from the score
        // board does not return to it.
        finish();
        Utils.activityChangeAnimationSlide(this, true);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Logger.d("Activity State RUNS ---  onSaveInstanceState " + totalRun);
        // Cleared before saving so that a later onRestoreInstanceState on this instance copies the
        // bundle back into the static scoring state.
        callCreate = false;
        outState.putBoolean("stateSave", true);
        outState.putInt("over", over);
        outState.putInt("ball", ball);
        outState.putInt("run", totalRun);
        outState.putInt("extra", totalExtra);
        outState.putInt("wicket", totalWicket);
        outState.putString("resume_over", resumeOver);
        outState.putParcelable("match", match);
        outState.putParcelable("striker", batsmanA);
        outState.putParcelable("non_striker", batsmanB);
        outState.putParcelable("select_bowler", bowler);
        outState.putParcelable("team_A", battingTeam);
        outState.putParcelable("team_B", bowlingTeam);
        outState.putParcelable("bat_match_detail", battingTeamMatchDetail);
        outState.putParcelable("bowl_match_detail", bowlingTeamMatchDetail);
        outState.putInt("is_live_match_edit_score", isLiveMatchScoreEdit);
        outState.putInt("extra_is_live_streaming", isLiveStreaming);
        outState.putParcelable("extra_ball_statistics", currentBall);
        outState.putInt("extra_request_code", reCode);
        outState.putInt("extra_bowling_side", bowlingSide);
        Logger.d("STATE SAVE");
        if (uploadManager != null)
            uploadManager.onSaveInstanceState(outState);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedState) {
        super.onRestoreInstanceState(savedState);
        Logger.d("STATE RESTORE");
        Logger.d("Activity State --- onRestoreInstanceState ");
        if (uploadManager != null)
            uploadManager.onRestoreInstanceState(savedState);
        // The bundle is applied only when callCreate is false, which onSaveInstanceState
        // guarantees for a bundle it wrote from this instance.
        if (!callCreate) {
            over = savedState.getInt("over");
            ball = savedState.getInt("ball");
            totalRun = savedState.getInt("run");
            totalExtra = savedState.getInt("extra");
            totalWicket = savedState.getInt("wicket");
            match = savedState.getParcelable("match");
            batsmanA = savedState.getParcelable("striker");
            batsmanB = savedState.getParcelable("non_striker");
            bowler = savedState.getParcelable("select_bowler");
            battingTeam = savedState.getParcelable("team_A");
            bowlingTeam = savedState.getParcelable("team_B");
            battingTeamMatchDetail = savedState.getParcelable("bat_match_detail");
            // Needs a non-null "bat_match_detail" in the bundle; a null value throws here before
            // the remaining fields are restored.
            playingTeamId = battingTeamMatchDetail.getFkTeamId();
            resumeOver = savedState.getString("resume_over");
            // The sync-ball, auto-video-time and five-seven-ball keys are not among those written
            // by onSaveInstanceState, so the defaults 1, 10000 and 0 apply whenever the bundle
            // lacks them.
            bowlingTeamMatchDetail = savedState.getParcelable("bowl_match_detail");
            syncBall = savedState.getInt("match_sync_ball", 1);
            autoBallVideoTime = savedState.getInt("extra_auto_ball_video_time", 10000);
            isFiveSevenBall = savedState.getInt("extra_five_seven_ball", 0);
            isLiveMatchScoreEdit = savedState.getInt("is_live_match_edit_score", 0);
            isLiveStreaming = savedState.getInt("extra_is_live_streaming", 0);
            currentBall = savedState.getParcelable("extra_ball_statistics");
            reCode = savedState.getInt("extra_request_code");
            bowlingSide = savedState.getInt("extra_bowling_side");
            // The flag is put on the intent before init() runs, so it is already present for
            // anything init() reads from the intent.
            getIntent().putExtra("overData", true);
            init();
        }
    }

    /**
     * Match and score rows cover the whole match, while every other table is limited to the
     * current inning. Each array is stored under its table name.
     */
    public final void createSyncRequest() {
        JSONObject ballStatisticsObj = new JSONObject();
        try {
            ballStatisticsObj.put("match_id", match.getPkMatchId());
            ballStatisticsObj.put("teamId_A", match.getFkATeamID());
            ballStatisticsObj.put("teamId_B", match.getFkBTeamID());
            ballStatisticsObj.put("is_match_end", isMatchEnd);
            ballStatisticsObj.put("current_inning", match.getCurrentInning());
            ballStatisticsObj.put("is_over_finish", isOverComplete);
            JSONArray matchMasterJsonArray = NorviRex.getApp().database.getSyncDataOfMatch(match.getPkMatchId());
            JSONArray matchScoreJsonArray = NorviRex.getApp().database.getSyncDataOfMatchDetail(match.getPkMatchId());
            JSONArray matchPlayerBatJsonArray = NorviRex.getApp().database.getSyncDataOfMatchPlayerBat(match.getPkMatchId(), match.getCurrentInning());
            JSONArray matchPlayerBowlJsonArray = NorviRex.getApp().database.getSyncDataOfMatchPlayerBowl(match.getPkMatchId(), match.getCurrentInning());
            JSONArray ballByBallJsonArray = NorviRex.getApp().database.getSyncDataOfBallStatistics(match.getPkMatchId(), match.getCurrentInning());
            JSONArray battingDurationJsonArray = NorviRex.getApp().database.getSyncDataOfBattingDuration(match.getPkMatchId(), match.getCurrentInning());
            JSONArray fallOfWicketJsonArray = NorviRex.getApp().database.getSyncDataOfFallOfWicket(match.getPkMatchId(), match.getCurrentInning());
            JSONArray partnershipJsonArray = NorviRex.getApp().database.getSyncDataOfPartnership(match.getPkMatchId(), match.getCurrentInning());
            JSONArray matchNoteJsonArray = NorviRex.getApp().database.getSyncDataOfMatchNotes(match.getPkMatchId(), match.getCurrentInning());
            JSONArray matchOverSummaryJsonArray = NorviRex.getApp().database.getSyncDataOfOverSummary(match.getPkMatchId(), match.getCurrentInning());
            JSONArray matchPlayingSquadJsonArray = NorviRex.getApp().database.getSyncDataOfPlayingSquad(match.getPkMatchId(), match.getCurrentInning());
            ballStatisticsObj.put(NorviRexContract.MatchMaster.TABLE, matchMasterJsonArray);
            ballStatisticsObj.put(NorviRexContract.MatchScore.TABLE, matchScoreJsonArray);
            ballStatisticsObj.put(NorviRexContract.MatchPlayerBat.TABLE, matchPlayerBatJsonArray);
            ballStatisticsObj.put(NorviRexContract.MatchPlayerBowl.TABLE, matchPlayerBowlJsonArray);
            ballStatisticsObj.put(NorviRexContract.BallByBallStatistic.TABLE, ballByBallJsonArray);
            ballStatisticsObj.put(NorviRexContract.BattingDurations.TABLE, battingDurationJsonArray);
            ballStatisticsObj.put(NorviRexContract.FallOfWicket.TABLE, fallOfWicketJsonArray);
            ballStatisticsObj.put(NorviRexContract.Partnership.TABLE, partnershipJsonArray);
            ballStatisticsObj.put(NorviRexContract.MatchNote.TABLE, matchNoteJsonArray);
            ballStatisticsObj.put(NorviRexContract.MatchOverSummary.TABLE, matchOverSummaryJsonArray);
            ballStatisticsObj.put(NorviRexContract.MatchPlayingSquad.TABLE, matchPlayingSquadJsonArray);
            Logger.d(ballStatisticsObj.toString());
            writeToFile(ballStatisticsObj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes into the app-specific external downloads folder, one subfolder per match id. For
     * match 42 the file is .../NorviRexSyncFile/42/syncRequest.json.
     */
    public final void writeToFile(String data) {
        // App-specific downloads directory, one folder per match
        final File dir = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + File.separator + "NorviRexSyncFile" + File.separator + match.getPkMatchId() + File.separator);
        if (!dir.exists())
            dir.mkdirs();

        File file = new File(dir, "syncRequest.json");
        try {
            file.createNewFile();
            // Opened without append, so each call replaces the previous request for this match
            // instead of adding to it.
            FileOutputStream fileOutputStream = new FileOutputStream(file);

            // No charset is given, so the platform default encoding is used.
            OutputStreamWriter writer = new OutputStreamWriter(fileOutputStream);

            writer.append(data);

            writer.close();

            fileOutputStream.flush();
            fileOutputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
            Logger.e("ExceptionFile write failed: " + e.getMessage());
        }
    }

    /**
     * Gets the current location.
     */
    public final void getCurrentLocation() {
        startLocationUpdates();
    }

    /**
     * Sets the ground lat long.
     *
     * @param lat
     * @param lng
     */
    public final void setGroundLatLong(String lat, String lng) {
        // The coordinates are attached to the ground of the current match, not to the match
        // itself.
        SetGroundLatLongRequest setGroundLatLongRequest = new SetGroundLatLongRequest(lat, lng, String.valueOf(match.getFkGroundId()));
        Call<JsonObject> call = NorviRex.apiClient.setGroundLatLong(Utils.udid(this), NorviRex.getApp().getAccessToken(), setGroundLatLongRequest);
        call.enqueue(new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse data) {
                if (errorResponse != null) {
                    Logger.d(" setGroundLatLong err " + errorResponse);
                } else {
                    try {
                        JSONObject jsonObject = new JSONObject(data.getData().toString());
                        Logger.d("setGroundLatLong " + jsonObject);
                        // On success the server's "message" text is shown to the scorer; a
                        // response that is not valid JSON is only logged.
                        Utils.showToast(MatchScoreCardActivity.this, jsonObject.optString("message"), 2, false);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }
        });
    }

    @Override
    public void onLocationUpdate(double latitude, double longitude) {
        super.onLocationUpdate(latitude, longitude);
        Logger.d("Found location " + latitude + " " + longitude);
        setGroundLatLong(String.valueOf(latitude), String.valueOf(longitude));
    }

    public void setBowler(Player player, int matchOverId) {
        bowler = player;
        displayBowlingSideSelection();
    }

    /**
     * The four streaming alerts below differ only in graphic, title and message; each has a single
     * OK label and a click handler that takes no action.
     */
    public final void showStreamingBadHealth() {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.getId();
            }
        };
        Utils.showNewPermission(this, R.drawable.live_streaming_stopped_graphic, getString(R.string.streaming_stops), getString(R.string.alert_msg_streaming_bad), getString(R.string.btn_ok), "", onClickListener, false);
    }

    public final void showStreamingInactive() {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.getId();
            }
        };
        Utils.showNewPermission(this, R.drawable.live_streaming_stopped_graphic, getString(R.string.streaming_stops), getString(R.string.alert_msg_streaming_inactive), getString(R.string.btn_ok), "", onClickListener, false);
    }

    public final void showStreamingStops() {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.getId();
            }
        };
        Utils.showNewPermission(this, R.drawable.live_streaming_stopped_graphic, getString(R.string.streaming_stops), getString(R.string.alert_msg_streaming_stops), getString(R.string.btn_ok), "", onClickListener, false);
    }

    public final void showStreaminPhoneBatterLow() {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.getId();
            }
        };
        Utils.showNewPermission(this, R.drawable.live_stream_battery_low_graphic, getString(R.string.batter_low), getString(R.string.alert_msg_streaming_phone_battery_low), getString(R.string.btn_ok), "", onClickListener, false);
    }

    /**
     * Select wicket keeper.
     */
    public void selectWicketKeeper() {
        try {
            // An analytics failure is only logged, so the audit entry and the keeper picker still
            // go ahead.
            FirebaseHelper.getInstance(this).logEvent("popup_bye_change_keeper");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        insertMatchAuditLog("popup_bye_change_keeper");

        Intent keeperIntent = new Intent(this, TeamPlayerActivity.class);
        keeperIntent.putExtra("select_bowler", "Change Keeper");
        keeperIntent.putExtra("team_name", Utils.getTeamName(match, bowlingTeamMatchDetail));
        keeperIntent.putExtra("teamId", bowlingTeamMatchDetail.getFkTeamId());
        // 0 is sent when no bowler has been chosen yet.
        keeperIntent.putExtra("bowler_id", bowler != null ? bowler.getPkPlayerId() : 0);
        keeperIntent.putExtra("next_over", battingTeamMatchDetail.getOversPlayed());
        keeperIntent.putExtra("match_id", bowlingTeamMatchDetail.getFkMatchId());
        keeperIntent.putExtra("bat_match_detail", battingTeamMatchDetail);
        keeperIntent.putExtra("match", match);
        keeperIntent.putExtra("current_inning", match.getCurrentInning());
        startActivityForResult(keeperIntent, 8);
        // Recorded after the launch; it is part of the saved state under "extra_request_code".
        reCode = 8;

    }

    public void openSettingForExtraRun(String extraRunType) {
        Intent intentSetting = new Intent(this, MatchSettingsActivityKt.class);
        intentSetting.putExtra("match_id", match.getPkMatchId());
        intentSetting.putExtra("match_overs", Integer.valueOf(match.getOvers()));
        // The match is exact apart from letter case and includes the trailing space; any other
        // value, including "run_type_WIDE" without the space, takes the no-ball setting and
        // request code 26.
        intentSetting.putExtra("extra_setting_type", extraRunType.equalsIgnoreCase("run_type_WIDE ") ? "SETTING_WD" : "SETTING_NB");
        intentSetting.putExtra("match_type", match.getMatchType());
        startActivityForResult(intentSetting, extraRunType.equalsIgnoreCase("run_type_WIDE ") ? 25 : 26);
        Utils.activityChangeAnimationSlide(this, true);
        // Kept alongside the pending request so it is saved with the instance state and restored
        // with it.
        reCode = extraRunType.equalsIgnoreCase("run_type_WIDE ") ? 25 : 26;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.d("Activity State onDestroy  ");
        // Each receiver is unregistered only if it was created. The sync receiver goes through
        // LocalBroadcastManager, the battery receiver through the activity itself, matching how
        // each is registered.
        if (syncReceiver != null)
            LocalBroadcastManager.getInstance(this)
                    .unregisterReceiver(syncReceiver);
        if (mBatterybroadcastreceiver != null)
            unregisterReceiver(mBatterybroadcastreceiver);
        // The Bluetooth service is unbound on every destroy, whether or not a board was connected.
        unbindBluetoothService();
    }

    /**
     * Update score on board.
     */
    public final void updateScoreToBoard() {
        // Each board field is sent in turn, followed by the two negative ids, which are passed to
        // sendScoreToBluetoothBoard like the view ids.
        sendScoreToBluetoothBoard(R.id.tvBattingScore);
        sendScoreToBluetoothBoard(R.id.tvBattersName);
        sendScoreToBluetoothBoard(R.id.tvBowlerScore);
        sendScoreToBluetoothBoard(R.id.tvTargetScore);
        sendScoreToBluetoothBoard(-1);
        sendScoreToBluetoothBoard(-2);
    }

    public final void getTournamentName() {
        // Only matches with a positive tournament id ask the server for a name; otherwise
        // tournamentName keeps its current value.
        if (match.getFkTournamentId() > 0) {
            ApiCallManager.enqueue("get_tournament_name_videos", NorviRex.apiClient.getTournamentNameFromId(Utils.udid(this), NorviRex.getApp().getAccessToken(), match.getFkTournamentId()), new CallbackAdapter() {
                @Override
                public void onApiResponse(ErrorResponse errorResponse, BaseResponse data) {
                    if (errorResponse != null) {
                        Logger.d("get_tournament_name_videos err " + errorResponse);
                    } else {
                        try {
                            JSONObject jsonObject = data.getJsonObject();
                            Logger.d("get_tournament_name_videos " + jsonObject);
                            // A response without "tournament_name" leaves an empty string, which
                            // is still pushed to the board below.
                            tournamentName = jsonObject.optString("tournament_name");
                            sendScoreToBluetoothBoard(R.id.tvTournamentName);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }

// Handles the side drawer menu and the callbacks of the dialogs it opens.

    /**
     * Dispatches a drawer item by its id. Every branch, including an id that matches none, ends by
     * closing the drawer and returning true, so the selection is always consumed.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.navCamera) {
            insertMatchAuditLog("menu_camera");
            // Analytics calls are wrapped so a logging failure never stops the menu action that
            // follows.
            try {
                FirebaseHelper.getInstance(this).logEvent("scoring_menu_camera");
            } catch (Exception e) {
                e.printStackTrace();
            }
            // With no upload manager the camera item does nothing, and it shows no toast.
            if (uploadManager != null) {
                if (Utils.isNetworkAvailable(MatchScoreCardActivity.this)) {
                    uploadManager.selectImage();
                } else {
                    Utils.showToast(MatchScoreCardActivity.this, getString(R.string.alert_no_internet_found), 1, true);
                }
            }
        } else if (item.getItemId() == R.id.navScoreBoard) {
            try {
                FirebaseHelper.getInstance(this).logEvent("scoring_menu_fullscoreboard");
            } catch (Exception e) {
                e.printStackTrace();
            }
            insertMatchAuditLog("menu_score_board");
            matchScoreCardScreen();
        } else if (item.getItemId() == R.id.navChangeLanguage) {
            Utils.openMultiLanguagePopup(MatchScoreCardActivity.this);
        } else if (item.getItemId() == R.id.navChangeMaxOvers) {
            // Max overs can only be changed while no batting start time is recorded for the bowling team
            String battingTeamStartTime = NorviRex.getApp().database.getBattingTeamStartTime(bowlingTeamMatchDetail);
            // An empty string means no start time is recorded. The call is made on the returned
            // value, so a null result would throw here.
            if (battingTeamStartTime.equalsIgnoreCase("")) {
                // Max overs are also locked once DL or VJD is on for the match, and that case gets
                // its own message.
                if (match.getIsDL() != 1 && match.getIsVJD() != 1) {
                    insertMatchAuditLog("menu_change_max_over");
                    FragmentManager fm = getSupportFragmentManager();
                    ChangeMaxOverFragment fragment = ChangeMaxOverFragment.newInstance();
                    Bundle b = new Bundle();
                    b.putParcelable("match", match);
                    b.putParcelable("extra_ball_statistics", currentBall);
                    fragment.setArguments(b);
                    fragment.setCancelable(false);
                    fragment.show(fm, "fragment_alert");
                } else {
                    Utils.showToast(this, getString(R.string.max_over_change_dls_vjd_msg), 1, false);
                }
            } else {
                // 100-ball matches get the "balls" wording of the same validation message.
                Utils.showToast(this, getString(Utils.is100BallsMatch(match) ? R.string.max_balls_change_validation_msg : R.string.max_over_change_validation_msg), 1, false);
            }
        } else if (item.getItemId() == R.id.navReplaceBowler) {
            replaceBowler();
        } else if (item.getItemId() == R.id.navChangeKeeper) {
            try {
                FirebaseHelper.getInstance(this).logEvent("scoring_menu_change_keeper");
            } catch (Exception e) {
                e.printStackTrace();
            }
            insertMatchAuditLog("menu_change_keeper");
            Intent intent = new Intent(this, TeamPlayerActivity.class);
            intent.putExtra("select_bowler", "Change Keeper");
            intent.putExtra("team_name", Utils.getTeamName(match, bowlingTeamMatchDetail));
            intent.putExtra("teamId", bowlingTeamMatchDetail.getFkTeamId());
            // A missing bowler is sent as id 0 rather than null. The striker and non-striker
            // extras further down follow the same rule.
            intent.putExtra("bowler_id", bowler != null ? bowler.getPkPlayerId() : 0);
            intent.putExtra("next_over", battingTeamMatchDetail.getOversPlayed());
            intent.putExtra("match_id", bowlingTeamMatchDetail.getFkMatchId());
            intent.putExtra("bat_match_detail", battingTeamMatchDetail);
            intent.putExtra("match", match);
            intent.putExtra("current_inning", match.getCurrentInning());
            // The request code passed here is copied into reCode right after. Keep the two values
            // in step for every launch.
            startActivityForResult(intent, 8);
            reCode = 8;

        } else if (item.getItemId() == R.id.navReplaceBatsMan) {
            replaceBatter(null);
        } else if (item.getItemId() == R.id.navRetiredHurt) {
            try {
                FirebaseHelper.getInstance(this).logEvent("scoring_menu_retired_hurt");
            } catch (Exception e) {
                e.printStackTrace();
            }
            insertMatchAuditLog("menu_retired_hurt");
            isRetiredHurt = true;
            // Retired hurt goes through the normal out flow. The flag has to be set before
            // callOnClick so that flow sees it.
            btnOut.callOnClick();
        } else if (item.getItemId() == R.id.navTakeMediaOftheMatch) {
            Intent in = new Intent(this, ShareMediaActivity.class);
            in.putExtra("FromShare", true);
            in.putExtra("match_id", bowlingTeamMatchDetail.getFkMatchId());
            startActivityForResult(in, 100);
            reCode = 100;
        } else if (item.getItemId() == R.id.navShareScore) {

            if (Utils.isNetworkAvailable(MatchScoreCardActivity.this)) {
                insertMatchAuditLog("menu_share_score");
                shareScore();
            } else {
                Utils.showToast(MatchScoreCardActivity.this, getString(R.string.alert_no_internet_found), 1, true);
            }
        } else if (item.getItemId() == R.id.navEndInnings) {

            // Inning value 1 opens the end-innings dialog. Any other value declares the inning
            // directly, and the audit tags record which path was taken.
            if (match.getInning() == 1) {
                insertMatchAuditLog("menu_end_inning_one_day");
                FragmentManager fm = getSupportFragmentManager();
                EndInningDialogFragment fragment = EndInningDialogFragment.newInstance(getString(R.string.end_innings));
                Bundle b = new Bundle();
                b.putParcelable("bat_match_detail", battingTeamMatchDetail);
                b.putParcelable("match", match);
                fragment.setArguments(b);
                fragment.setCancelable(false);
                fragment.show(fm, "fragment_alert");
            } else {
                insertMatchAuditLog("menu_end_inning_test");
                declareInning();
            }
        } else if (item.getItemId() == R.id.navEvent) {
            try {
                FirebaseHelper.getInstance(this).logEvent("scoring_menu_interval");
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (Utils.isNetworkAvailable(this)) {
                insertMatchAuditLog("menu_match_event");
                openMatchEventDialog(false);
            } else {
                Utils.showToast(MatchScoreCardActivity.this, getString(R.string.alert_no_internet_found), 1, true);
            }

        } else if (item.getItemId() == R.id.navEndMatch) {
            try {
                FirebaseHelper.getInstance(this).logEvent("scoring_menu_end_match");
            } catch (Exception e) {
                e.printStackTrace();
            }
            insertMatchAuditLog("menu_end_match");
            gaveUpDialog();
        } else if (item.getItemId() == R.id.navPenaltyRuns) {
            try {
                FirebaseHelper.getInstance(this).logEvent("scoring_menu_penalty_run");
            } catch (Exception e) {
                e.printStackTrace();
            }
            insertMatchAuditLog("menu_penalty_run");
            // Penalty runs are only offered outside a super over. In a super over the analytics
            // event and audit log are still written, but nothing opens.
            if (match.getIsSuperOver() == 0) {

                Intent i = new Intent(this, PenaltyRunActivityKt.class);
                i.putExtra("bat_match_detail", battingTeamMatchDetail);
                i.putExtra("bowl_match_detail", bowlingTeamMatchDetail);
                i.putExtra("match", match);
                // Penalty and bonus runs share one screen and the same request code, 21. This flag
                // is the only thing that tells them apart.
                i.putExtra("extra_is_bonus", false);
                startActivityForResult(i, 21);
                reCode = 21;
            }
        } else if (item.getItemId() == R.id.navBonusRuns) {
            try {
                FirebaseHelper.getInstance(this).logEvent("scoring_menu_bonus_run");
            } catch (Exception e) {
                e.printStackTrace();
            }
            insertMatchAuditLog("menu_penalty_run");

            Intent i = new Intent(this, PenaltyRunActivityKt.class);
            i.putExtra("bat_match_detail", battingTeamMatchDetail);
            i.putExtra("bowl_match_detail", bowlingTeamMatchDetail);
            i.putExtra("match", match);
            i.putExtra("extra_is_bonus", true);
            startActivityForResult(i, 21);
            reCode = 21;
        } else if (item.getItemId() == R.id.navNegativeRuns) {
            try {
                FirebaseHelper.getInstance(this).logEvent("scoring_menu_negative_run");
            } catch (Exception e) {
                e.printStackTrace();
            }
            insertMatchAuditLog("menu_penalty_run");
            Intent i = new Intent(this, NegativeRunActivityKt.class);
            i.putExtra("bat_match_detail", battingTeamMatchDetail);
            i.putExtra("bowl_match_detail", bowlingTeamMatchDetail);
            i.putExtra("match", match);
            startActivityForResult(i, 27);
            reCode = 27;
        } else if (item.getItemId() == R.id.navShareApp) {
            try {
                FirebaseHelper.getInstance(this).logEvent("scoring_menu_share_app");
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Shares plain app text only. No match data is passed to the sheet.
            ShareBottomSheetFragment bottomSheetFragment = ShareBottomSheetFragment.newInstance(null);
            Bundle b1 = new Bundle();
            b1.putString("extra_share_type", "text/plain");
            b1.putString("dialog_title", "Share via");
            b1.putString("extra_share_text", getString(R.string.share_app_text));
            b1.putBoolean("extra_is_share", true);
            b1.putString("extra_share_content_type", "App share");
            b1.putString("extra_share_content_name", getString(R.string.app_name));

            bottomSheetFragment.setArguments(b1);
            bottomSheetFragment.show(getSupportFragmentManager(), bottomSheetFragment.getTag());
        } else if (item.getItemId() == R.id.navHelp) {
            showHelpIntro();
        } else if (item.getItemId() == R.id.navSettings) {
            try {
                FirebaseHelper.getInstance(this).logEvent("scoring_menu_match_settings");
            } catch (Exception e) {
                e.printStackTrace();
            }
            Intent i = new Intent(this, MatchSettingsActivityKt.class);
            i.putExtra("match_id", match.getPkMatchId());
            // Overs are held as a string and parsed here and in the power-play branch. A
            // non-numeric value throws NumberFormatException.
            i.putExtra("match_overs", Integer.valueOf(match.getOvers()));
            i.putExtra("match_type", match.getMatchType());
            startActivityForResult(i, 29);
            Utils.activityChangeAnimationSlide(MatchScoreCardActivity.this, true);

        } else if (item.getItemId() == R.id.navOfficials) {
            try {
                FirebaseHelper.getInstance(this).logEvent("scoring_menu_match_officials");
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (Utils.isNetworkAvailable(MatchScoreCardActivity.this)) {
                insertMatchAuditLog("menu_match_officials");

                Intent in = new Intent(this, MatchOfficialSelectionActivity.class);
                in.putExtra("match_id", match.getPkMatchId());
                in.putExtra("extra_ground_id", match.getFkGroundId());

                startActivity(in);
                Utils.activityChangeAnimationSlide(MatchScoreCardActivity.this, true);
            } else {
                Utils.showToast(MatchScoreCardActivity.this, getString(R.string.alert_no_internet_found), 1, true);
            }
        } else if (item.getItemId() == R.id.navMatchNotes) {
            try {
                FirebaseHelper.getInstance(this).logEvent("scoring_menu_match_notes");
            } catch (Exception e) {
                e.printStackTrace();
            }
            insertMatchAuditLog("menu_match_note");
            FragmentManager fm = getSupportFragmentManager();
            MatchNotesDialogFragment fragment = MatchNotesDialogFragment.newInstance(getString(R.string.add_scorer_notes));
            Bundle b = new Bundle();
            b.putParcelable("bat_match_detail", battingTeamMatchDetail);
            b.putParcelable("bowl_match_detail", bowlingTeamMatchDetail);
            b.putParcelable("match", match);
            fragment.setArguments(b);
            fragment.setCancelable(false);
            fragment.show(fm, "fragment_alert");
        } else if (item.getItemId() == R.id.navDLMethod) {
            try {
                FirebaseHelper.getInstance(this).logEvent("scoring_menu_DLS");
            } catch (Exception e) {
                e.printStackTrace();
            }
            insertMatchAuditLog("menu_dls_method");
            FragmentManager fm = getSupportFragmentManager();
            DLMethodDialogFragment fragment = DLMethodDialogFragment.newInstance(getString(R.string.add_scorer_notes));
            Bundle b = new Bundle();
            b.putParcelable("bat_match_detail", battingTeamMatchDetail);
            b.putParcelable("bowl_match_detail", bowlingTeamMatchDetail);
            b.putParcelable("match", match);
            b.putParcelable("team_A", battingTeam);
            b.putParcelable("team_B", bowlingTeam);
            fragment.setArguments(b);
            fragment.setCancelable(false);
            fragment.show(fm, "fragment_alert");
        } else if (item.getItemId() == R.id.navModifySquad) {
            // Squad changes are refused while the last-batter rule applies and either batter at
            // the crease has player id 1. Both batters must be non-null for the check to block.
            // Edit Score uses the same guard.
            if (isLastBatterRuleApply() && batsmanA != null && batsmanB != null && (batsmanB.getPkPlayerId() == 1 || batsmanA.getPkPlayerId() == 1)) {
                Utils.showToast(this, getString(R.string.alert_no_squad_change_last_batter), 1, true);
            } else {
                try {
                    FirebaseHelper.getInstance(this).logEvent("scoring_menu_change_squad");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (Utils.isNetworkAvailable(MatchScoreCardActivity.this)) {
                    insertMatchAuditLog("menu_change_squad");
                    Intent intent = new Intent(this, MatchTeamActivity.class);
                    intent.putExtra("matchId", match.getPkMatchId());
                    intent.putExtra("team1", Utils.getTeamName(match, battingTeamMatchDetail));
                    intent.putExtra("team2", Utils.getTeamName(match, bowlingTeamMatchDetail));
                    intent.putExtra("team_A", battingTeamMatchDetail.getFkTeamId());
                    intent.putExtra("team_B", bowlingTeamMatchDetail.getFkTeamId());
                    intent.putExtra("change_playing_squad", true);
                    intent.putExtra("extra_match_innings", battingTeamMatchDetail.getInning());
                    startActivityForResult(intent, 24);
                    reCode = 24;
                } else {
                    Utils.showToast(this, getString(R.string.alert_no_internet_found), 1, true);
                }
            }
        } else if (item.getItemId() == R.id.navIntroduceImpactPlayer) {
            try {
                FirebaseHelper.getInstance(this).logEvent("scoring_menu_introduce-impact_player");
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (Utils.isNetworkAvailable(MatchScoreCardActivity.this)) {
                // Flag set before launching the squad screen with the impact-player extra. Unlike
                // a plain squad change, this path has no last-batter check.
                this.isUpdateSquad = 1;
                insertMatchAuditLog("menu_introduce_impact_player");
                Intent intent = new Intent(this, MatchTeamActivity.class);
                intent.putExtra("matchId", match.getPkMatchId());
                intent.putExtra("team1", Utils.getTeamName(match, battingTeamMatchDetail));
                intent.putExtra("team2", Utils.getTeamName(match, bowlingTeamMatchDetail));
                intent.putExtra("team_A", battingTeamMatchDetail.getFkTeamId());
                intent.putExtra("team_B", bowlingTeamMatchDetail.getFkTeamId());
                intent.putExtra("extra_introduce_impact_player", true);
                intent.putExtra("change_playing_squad", true);
                intent.putExtra("bowler_id", bowler != null ? bowler.getPkPlayerId() : 0);
                intent.putExtra("striker", batsmanA != null ? batsmanA.getPkPlayerId() : 0);
                intent.putExtra("non_striker", batsmanB != null ? batsmanB.getPkPlayerId() : 0);
                intent.putExtra("extra_match_innings", battingTeamMatchDetail.getInning());
                startActivityForResult(intent, 28);
                reCode = 28;
            } else {
                Utils.showToast(this, getString(R.string.alert_no_internet_found), 1, true);
            }
        } else if (item.getItemId() == R.id.navDroppedCatch) {
            try {
                FirebaseHelper.getInstance(this).logEvent("scoring_menu_drop_catch");
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (match.getIsSuperOver() == 1) {
                // A dropped catch can only be tagged on the latest ball when its extra type is 0
                // or 5 and its dismissal type is 0, 6 or 18, or 3 or 17 with an extra type other
                // than 1. The normal-innings branch applies the same rule to currentBall.
                if (currentBallSuperOver != null && (currentBallSuperOver.getFkExtraTypeId() == 0 || currentBallSuperOver.getFkExtraTypeId() == 5) &&
                        (currentBallSuperOver.getFkDismissTypeID() == 0 || (currentBallSuperOver.getFkDismissTypeID() == 3 && currentBallSuperOver.getFkExtraTypeId() != 1)
                                || currentBallSuperOver.getFkDismissTypeID() == 6 || (currentBallSuperOver.getFkDismissTypeID() == 17 && currentBallSuperOver.getFkExtraTypeId() != 1) || currentBallSuperOver.getFkDismissTypeID() == 18)) {

                    // The tag string picks which annotation the player chosen in the dialog is
                    // saved as.
                    openPlayerSelectionDialog(getString(R.string.select_feieder_for_drop_catch), "dropped_catch");
                } else {
                    Utils.showToast(MatchScoreCardActivity.this, getString(R.string.warning_brilliant_catch), 3, true);
                }
            } else {
                if (currentBall != null && (currentBall.getFkExtraTypeId() == 0 || currentBall.getFkExtraTypeId() == 5) &&
                        (currentBall.getFkDismissTypeID() == 0 || (currentBall.getFkDismissTypeID() == 3 && currentBall.getFkExtraTypeId() != 1) || currentBall.getFkDismissTypeID() == 6 || (currentBall.getFkDismissTypeID() == 17 && currentBall.getFkExtraTypeId() != 1) || currentBall.getFkDismissTypeID() == 18)) {
                    openPlayerSelectionDialog(getString(R.string.select_feieder_for_drop_catch), "dropped_catch");
                } else {
                    Utils.showToast(MatchScoreCardActivity.this, getString(R.string.warning_brilliant_catch), 3, true);
                }
            }
        } else if (item.getItemId() == R.id.navRunsSavedMissed) {
            try {
                FirebaseHelper.getInstance(this).logEvent("scoring_menu_save_miss_run");
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (match.getIsSuperOver() == 1) {
                // Runs saved or missed are allowed only for dismissal types 0, 2, 4, 6, 11, 16, 18
                // and 19 on the latest ball. The same set is checked for normal innings.
                if (currentBallSuperOver != null && (currentBallSuperOver.getFkDismissTypeID() == 0 ||
                        currentBallSuperOver.getFkDismissTypeID() == 2 || currentBallSuperOver.getFkDismissTypeID() == 4 || currentBallSuperOver.getFkDismissTypeID() == 6 ||
                        currentBallSuperOver.getFkDismissTypeID() == 11 || currentBallSuperOver.getFkDismissTypeID() == 16 ||
                        currentBallSuperOver.getFkDismissTypeID() == 18 || currentBallSuperOver.getFkDismissTypeID() == 19)) {

                    openPlayerSelectionDialog(getString(R.string.runs_saved_missed), "runs_saved_missed");
                } else {
                    Utils.showToast(MatchScoreCardActivity.this, getString(R.string.warning_brilliant_catch), 3, true);
                }
            } else {
                if (currentBall != null && (currentBall.getFkDismissTypeID() == 0 ||
                        currentBall.getFkDismissTypeID() == 2 || currentBall.getFkDismissTypeID() == 4 || currentBall.getFkDismissTypeID() == 6 ||
                        currentBall.getFkDismissTypeID() == 11 || currentBall.getFkDismissTypeID() == 16 ||
                        currentBall.getFkDismissTypeID() == 18 || currentBall.getFkDismissTypeID() == 19)) {
                    openPlayerSelectionDialog(getString(R.string.runs_saved_missed), "runs_saved_missed");
                } else {
                    Utils.showToast(MatchScoreCardActivity.this, getString(R.string.warning_brilliant_catch), 3, true);
                }
            }
        } else if (item.getItemId() == R.id.navBrilliantCatch) {
            try {
                FirebaseHelper.getInstance(this).logEvent("scoring_menu_brilliant_catch");
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (match.getIsSuperOver() == 1) {
                // A brilliant catch is allowed only for dismissal types 2, 4, 10, 16 and 19 on the
                // latest ball.
                if (currentBallSuperOver != null && (currentBallSuperOver.getFkDismissTypeID() == 2 ||
                        currentBallSuperOver.getFkDismissTypeID() == 4 || currentBallSuperOver.getFkDismissTypeID() == 10 ||
                        currentBallSuperOver.getFkDismissTypeID() == 16 || currentBallSuperOver.getFkDismissTypeID() == 19)) {
                    currentBallSuperOver.setBrilliantCatch(1);
                    if (currentBall != null)
                        currentBall.setSyncStatus(1);
                    // The super-over row is written back by its own id with all its content
                    // values. The flag set above is saved in that write.
                    NorviRex.getApp().database.updateBallStatisticsSuperOver(currentBallSuperOver.getPkMatchSuperOverBBID(), currentBallSuperOver.getContentValues());
                } else {
                    Utils.showToast(MatchScoreCardActivity.this, getString(R.string.warning_brilliant_catch), 3, true);
                }
            } else {
                if (currentBall != null && (currentBall.getFkDismissTypeID() == 2 ||
                        currentBall.getFkDismissTypeID() == 4 || currentBall.getFkDismissTypeID() == 10 ||
                        currentBall.getFkDismissTypeID() == 16 || currentBall.getFkDismissTypeID() == 19)) {
                    // In a normal innings the catch is stored by match, team, inning and dismissed
                    // player rather than by ball id.
                    NorviRex.getApp().database.updateBrilliantCatch(currentBall.getFkMatchId(), currentBall.getFkTeamId(), currentBall.getInning(),
                            currentBall.getFkDismissPlayerID());

                } else {
                    Utils.showToast(MatchScoreCardActivity.this, getString(R.string.warning_brilliant_catch), 3, true);
                }
            }
        } else if (item.getItemId() == R.id.navChangeScorer) {
            try {
                FirebaseHelper.getInstance(this).logEvent("scoring_menu_change_scorer");
            } catch (Exception e) {
                e.printStackTrace();
            }
            openChangeScorerDialog(getString(R.string.change_scorer), getString(R.string.side_menu));
        } else if (item.getItemId() == R.id.navEditScore) {
            if (isLastBatterRuleApply() && batsmanA != null && batsmanB != null && (batsmanB.getPkPlayerId() == 1 || batsmanA.getPkPlayerId() == 1)) {
                Utils.showToast(this, getString(R.string.alert_no_edit_scorecard_last_batter), 1, true);
            } else {
                try {
                    FirebaseHelper.getInstance(this).logEvent("scoring_menu_edit_score");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (Utils.isNetworkAvailable(this)) {
                    // Editing needs at least one recorded ball, so a null currentBall means
                    // scoring has not started.
                    if (currentBall == null) {
                        Utils.showToast(this, getString(R.string.start_scoring_first), 3, true);
                    } else {

                        insertMatchAuditLog("menu_edit_live_score");
                        Intent intent = new Intent(this, ScoreboardEditActivityKt.class);
                        intent.putExtra("match_id", match.getPkMatchId());
                        intent.putExtra("match_inning", match.getInning());
                        intent.putExtra("extra_is_live", true);
                        // The text currently shown in the target view is handed on as the match
                        // result.
                        intent.putExtra("extra_match_result", tvTarget.getText().toString());
                        intent.putExtra("team_A", match.getTeamAName());
                        intent.putExtra("team_B", match.getTeamBName());
                        intent.putExtra("teamId_A", match.getFkATeamID());
                        intent.putExtra("teamId_B", match.getFkBTeamID());
                        intent.putExtra("current_inning", match.getCurrentInning());
                        // This entry always opens the editor for the regular innings, never the
                        // super over.
                        intent.putExtra("extra_is_super_over", 0);
                        startActivityForResult(intent, 20);
                        reCode = 20;
                    }
                } else {
                    Utils.showToast(this, getString(R.string.alert_no_internet_found), 1, true);
                }
            }
        } else if (item.getItemId() == R.id.navPowerPlay) {
            try {
                FirebaseHelper.getInstance(this).logEvent("scoring_menu_power_play");
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (Utils.isNetworkAvailable(MatchScoreCardActivity.this)) {
                insertMatchAuditLog("menu_power_play");
                Intent intent = new Intent(this, PowerPlaySelectionActivity.class);
                intent.putExtra("match_id", match.getPkMatchId());
                intent.putExtra("teamId", battingTeamMatchDetail.getFkTeamId());
                intent.putExtra("current_inning", match.getCurrentInning());
                intent.putExtra("match_overs", Integer.parseInt(match.getOvers()));
                startActivityForResult(intent, 23);
                Utils.activityChangeAnimationSlide(MatchScoreCardActivity.this, true);
            } else {
                Utils.showToast(this, getString(R.string.alert_no_internet_found), 1, true);
            }
        } else if (item.getItemId() == R.id.navForceEndOver) {
            try {
                FirebaseHelper.getInstance(this).logEvent("scoring_menu_force_end_over");
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The action runs only when the confirm button (btnAction) is pressed. Cancelling
            // leaves the over unchanged.
            View.OnClickListener onOtpClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (view.getId() == R.id.btnAction) {
                        forceEndOver();
                    }
                }
            };

            Utils.showAlertNew(this, getString(R.string.title_fore_end_over), getString(R.string.alert_msg_confirmed_force_end_over), "", Boolean.TRUE,
                    3, getString(R.string.yes_i_am_sure), getString(R.string.btn_cancel), onOtpClickListener, false);

        } else if (item.getItemId() == R.id.navAddAnotherBall) {
            try {
                FirebaseHelper.getInstance(this).logEvent("scoring_menu_add_another_ball");
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Same confirmation pattern as force end over. addAnotherBall runs only on confirm.
            View.OnClickListener onOtpClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (view.getId() == R.id.btnAction) {
                        addAnotherBall();
                    }
                }
            };

            Utils.showAlertNew(this, getString(R.string.title_add_another_ball), getString(R.string.alert_msg_confirmed_add_another_ball), "", Boolean.TRUE,
                    3, getString(R.string.yes_i_am_sure), getString(R.string.btn_cancel), onOtpClickListener, false);

        } else if (item.getItemId() == R.id.naveShareSyncFile) {
            try {
                FirebaseHelper.getInstance(this).logEvent("scoring_menu_share_sync_file");
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The sync export is looked for in the app's external Downloads directory, under the
            // NorviRexSyncFile folder.
            File direct = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath(), "NorviRexSyncFile");
            Logger.d("exist  " + direct.exists());
            Logger.d("path " + direct.getAbsolutePath());
            Logger.d("NAME " + direct.getName());
            Logger.d("lenth " + direct.length());

            // If the folder is missing, nothing is shared and the user gets no message.
            if (direct.exists()) {
                File directFilePath = new File(direct.getPath() + File.separator + "syncRequest.zip");
                Logger.d("sync zip file exist " + directFilePath.exists());
                Logger.d("sync zip file size  " + directFilePath.length());

                // The zip is shared as application/zip, whether or not the logged existence check
                // above passed.
                Utils.shareWithFile(this, "application/zip", directFilePath, getString(R.string.share_via));
            }
        }
        // Runs for every item, including ones that opened another screen or dialog, so the drawer
        // never stays open behind them.
        drawer.closeDrawer(navigationView);
        return true;
    }

// The side menu items, and sending the score to the optional Bluetooth scoreboard.


    public final void onSideMenuItemClick(ScoringOption scoringOption) {
        // valueOf throws IllegalArgumentException if the option value matches no constant name
        // exactly.
        switch (Utils.ScoringSideMenuOptions.valueOf(scoringOption.getValue())) {
            case MATCH_SETTINGS:
                openMatchSettings();
                break;
            case END_MATCH:
                endMatchMenu();
                break;
            case EDIT_SCORECARD:
                editScorecardMenu();
                break;
            case SCORING_HELP:
                showHelpIntro();
                break;
            case SHARE_THE_APP:
                shareAppMenu();
                break;
            case BOWLER_SCORE:
                sendScoreToBluetoothBoard(R.id.tvBowlerScore);
                break;
            case BATTING_SCORE:
                sendScoreToBluetoothBoard(R.id.tvBattingScore);
                break;
            case BATTER_NAME:
                sendScoreToBluetoothBoard(R.id.tvBattersName);
                break;
            case SHARE_SYNC_FILE:
                // continues into the help action after sharing
                shareSyncFileMenu();
            case NEED_HELP:
                whatsAppOrCall();
                break;
            case FULL_SCORECARD:
                openScoreBoardMenu();
                break;
            case FORCE_END_OVER:
                forceEndOverMenu();
                break;
            case ADD_ANOTHER_BALL:
                addAnotherBallMenu();
                break;
            case REVISE_TARGET:
                revisedTargetDLSMenu();
                break;
            case CHANGE_BOWLER:
                replaceBowler();
                break;
            case CHANGE_PLAYING_SQUAD:
                changePlayingSquadMenu();
                break;
            case RETIRED_HURT_BATTER:
                retiredHurtMenu();
                break;
            case ADD_SCORER_NOTES:
                addScorerNoteMenu();
                break;
            case PENALTY_RUNS:
                penaltyRunMenu();
                break;
            case BONUS_RUNS:
                bonusRunMenu();
                break;
            case NEGATIVE_RUNS:
                negativeRunMenu();
                break;
            case INTRODUCE_IMPACT_PLAYER:
                introduceImpactPlayer();
                break;
            case CHANGE_SCORER:
                changeScorerMenu();
                break;
            case SET_MATCH_BREAKS:
                matchBreakMenu();
                break;
            case SELECT_POWER_PLAY_OVERS:
                powerPlayMenu();
                break;
            case DROPPED_CATCH:
                dropCatchMenu();
                break;
            case SWAP_BATTERS:
                replaceBatter(null);
                break;
            case RUNS_SAVED_MISSED:
                savedMissedRunMenu();
                break;
            case ADD_MATCH_OFFICIAL_STREAMER:
                addOfficialsMenu();
                break;
            case END_INNINGS:
                endInningMenu();
                break;
            case CHANGE_KEEPER:
                changeKeeperMenu();
                break;
            // Overs and balls formats share one handler.
            case CHANGE_MATCH_OVERS:
            case CHANGE_MATCH_BALLS:
                changeMatchOverBAll();
                break;
            case TOURNAMENT_NAME:
                sendScoreToBluetoothBoard(R.id.tvTournamentName);
                break;
            case TEAMS_NAME:
                sendScoreToBluetoothBoard(R.id.tvTeamNames);
                break;
            case LAST_BATTER_SCORE:
                sendScoreToBluetoothBoard(R.id.tvLastBattingScore);
                break;
            case TARGET_SCORE:
                sendScoreToBluetoothBoard(R.id.tvTargetScore);
                break;
            case INNINGS_SCORE:
                sendScoreToBluetoothBoard(R.id.tvInningsScore);
                break;
            default:
                break;
        }
    }

    public final void whatsAppOrCall() {
        if (Utils.isWhatsappInstall(this)) {
            String sourceType = getString(match.getFkTournamentId() > 0 ? R.string.tournament : R.string.individual);
            // Spaces in team names become hyphens, so "Red Lions" vs "Blue Sharks" gives
            // "Red-Lions-vs-Blue-Sharks".
            String matchURL = "https://livescore.example/scorecard/" + match.getPkMatchId() + "/" + sourceType + "/" + match.getTeamAName().replace(" ", "-") + "-vs-" + match.getTeamBName().replace(" ", "-");
            String oversInfo;
            // The 100-ball check comes first, so such a match reports its ball count even when
            // getInning() is 2.
            if (Utils.is100BallsMatch(match)) {
                oversInfo = match.getBalls() + " (Balls)";
            } else if (match.getInning() == 2) {
                oversInfo = "Test Match";
            } else {
                oversInfo = match.getOvers();
            }
            String msg = getString(R.string.testing_whatsapp_msg, "Live Match Support", String.valueOf(match.getPkMatchId()), sourceType, oversInfo,
                    String.valueOf(match.getCurrentInning()), tvRunStatics.getText().toString() + "" + tvOverStatics.getText().toString(), matchURL,
                    Build.MANUFACTURER + "-" + Build.MODEL + "-" + Utils.getAndroidVersion(), "24.11.1-(7)",
                    NorviRex.getApp().isGuestUser() ? "" : NorviRex.getApp().getCurrentUser().getName() + "(" + NorviRex.getApp().getCurrentUser().getMobile() + ")");
            Utils.startShareWhatsAppStatus(this, msg, scoringMenuOptions.getWhatsappNumber());
        } else {
            // Without WhatsApp, the dialer opens with the support number prefilled. ACTION_DIAL
            // only fills in the number, and the user still has to place the call.
            try {
                Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + scoringMenuOptions.getCallingNumber()));
                callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(callIntent);
            } catch (Exception e) {
                e.printStackTrace();
                CommonUtilsKt.showBottomErrorBar(this, getString(R.string.error_device_not_supported));
            }
        }
    }

    /**
     * Builds one text message for the scoreboard from the id of the view it mirrors and sends it.
     * The negative ids -1 and -2 are not layout ids: they select the innings and balls-faced
     * message and the current-over message. Nothing is built or sent while the board is
     * disconnected. Any exception while building or sending leaves the board unchanged.
     */
    public void sendScoreToBluetoothBoard(Integer viewId) {
        if (!BluetoothService.isConnected) {
            return;
        }
        StringBuilder scoreString = new StringBuilder();
        try {
            switch (viewId) {
                case R.id.tvTargetScore:
                    if (match.getCurrentInning() > 1) {
                        int targetRun;
                        String reqRunRate;
                        if (match.getIsDL() == 1 || match.getIsVJD() == 1) {
                            // A revised target of 0 means none is set, so the opponent's total is
                            // used. Otherwise one is subtracted so that the later "+ 1" shows the
                            // revised target itself. For example, a revised target of 150 gives
                            // targetRun 149, and 150 is displayed.
                            targetRun = battingTeamMatchDetail.getRevisedTarget() == 0 ? bowlingTeamMatchDetail.getTotalRun() : battingTeamMatchDetail.getRevisedTarget() - 1;
                        } else {
                            targetRun = bowlingTeamMatchDetail.getTotalRun();
                        }

                        String remainingOvers = match.getOvers();
                        if (!Utils.isEmptyString(battingTeamMatchDetail.getRevisedOvers())) {
                            remainingOvers = battingTeamMatchDetail.getRevisedOvers();
                        }

                        ScoringSummaryData scoringSummaryData = Utils.getScoringSummaryData(scoringRuleData);
                        // When no runs are required, for example once the target is reached, the
                        // required-rate field is sent blank instead of a rate over zero runs.
                        if (scoringSummaryData.getRequiredRun() > 0) {
                            if (Utils.is100BallsMatch(match)) {
                                reqRunRate = Utils.getRunRateBallsString(scoringSummaryData.getBallsOf100Balls(), scoringSummaryData.getRequiredRun());
                            } else {
                                reqRunRate = Utils.getRunRateString(scoringSummaryData.getBalls(), scoringSummaryData.getRequiredRun());
                            }
                        } else {
                            reqRunRate = "";
                        }
                        float rr = Utils.getRunRate(battingTeamMatchDetail.getTotalRun(), Utils.getOverToBalls(battingTeamMatchDetail.getOversPlayed()));
                        // English symbols keep a dot as the decimal point whatever the device
                        // locale. At most two decimals are kept, so 7.456 becomes "7.46" and 6.0
                        // becomes "6".
                        DecimalFormat decimalFormat = new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
                        String rrr = decimalFormat.format(rr).replace(",", ".");

                        // The target is targetRun + 1 and the runs still needed are that minus the
                        // current total. For example, an opponent total of 180 against a current
                        // 120 shows a target of 181 with 61 needed.
                        String target = getString(R.string.string_of_targetScore, remainingOvers, String.valueOf(targetRun + 1), String.valueOf(targetRun + 1 - battingTeamMatchDetail.getTotalRun()), rrr, reqRunRate);
                        scoreString = new StringBuilder(target);
                    } else {
                        // Before the second innings there is no target, so the message keeps its
                        // layout with every field empty.
                        String target = getString(R.string.string_of_targetScore, "", "", "", "", "");
                        scoreString = new StringBuilder(target);
                    }
                    break;
                case R.id.tvBattingScore:
                    if (batsmanA != null && batsmanB != null) {
                        // The board receives batting positions one lower than stored. For example,
                        // position 3 is sent as 2.
                        String battingScore = getString(R.string.string_of_batting_score, String.valueOf(batsmanA.getBattingInfo().getPosition() - 1),
                                String.valueOf(batsmanA.getBattingInfo().getRunScored()), String.valueOf(batsmanB.getBattingInfo().getPosition() - 1),
                                String.valueOf(batsmanB.getBattingInfo().getRunScored()), String.valueOf(battingTeamMatchDetail.getTotalRun()),
                                battingTeamMatchDetail.getOversPlayed(), String.valueOf(battingTeamMatchDetail.getTotalWicket()));
                        scoreString = new StringBuilder(battingScore);
                    }
                    break;
                case R.id.tvBowlerScore:
                    String name = bowler.getName();
                    String bowler_runs = String.valueOf(bowler.getBowlingInfo().getRun());
                    String bowler_overs = bowler.getBowlingInfo().getOvers();
                    String bowler_wickets = String.valueOf(bowler.getBowlingInfo().getWickets());
                    String bowler_maidens = String.valueOf(bowler.getBowlingInfo().getMaidens());
                    String bowler_wicketname = getString(R.string.string_of_bowlers_score, name, bowler_overs, bowler_maidens, bowler_runs, bowler_wickets);
                    scoreString = new StringBuilder(bowler_wicketname);

                    break;
                case R.id.tvBattersName:
                    String strike = batsmanA.getName();
                    String nonStrike = batsmanB.getName();
                    String strikerName = getString(R.string.string_of_batters_name, strike, nonStrike);
                    scoreString = new StringBuilder(strikerName);
                    break;
                case R.id.tvTeamNames:
                    String teamA = match.getTeamAName();
                    String teamB = match.getTeamBName();
                    String teamName = getString(R.string.string_of_teams_name, teamA, teamB);
                    scoreString = new StringBuilder(teamName);

                    break;
                case R.id.tvInningsScore:
                    ArrayList<MatchScore> teamInning = NorviRex.getApp().getDatabase().getMatchInningsByTeam(match.getPkMatchId());
                    String oversText = battingTeamMatchDetail.getOversPlayed();
                    int inningOneRun = 0, inningTwoRun = 0, inningThreeRun = 0, inningFourRun = 0;
                    // Only the first four innings in database order are sent. Any later ones are
                    // ignored, and innings not yet played stay 0.
                    for (int i = 0; i < teamInning.size(); i++) {
                        if (i == 0) {
                            inningOneRun = teamInning.get(i).getTotalRun();
                        } else if (i == 1) {
                            inningTwoRun = teamInning.get(i).getTotalRun();
                        } else if (i == 2) {
                            inningThreeRun = teamInning.get(i).getTotalRun();
                        } else if (i == 3) {
                            inningFourRun = teamInning.get(i).getTotalRun();
                        }
                    }
                    String innings_score = getString(R.string.string_of_match_innings, String.valueOf(inningOneRun), String.valueOf(inningTwoRun),
                            String.valueOf(inningThreeRun), String.valueOf(inningFourRun), oversText);
                    scoreString = new StringBuilder(innings_score);
                    break;
                case R.id.tvLastBattingScore:
                    // The last-wicket score is only looked up after at least one wicket. If no
                    // player is found, nothing is sent.
                    if (battingTeamMatchDetail.getTotalWicket() > 0) {
                        Player lastPlayer = NorviRex.getApp().getDatabase().getLastWicket(battingTeamMatchDetail.getFkMatchId(), battingTeamMatchDetail.getFkTeamId(), battingTeamMatchDetail.getInning());

                        if (lastPlayer != null) {

                            int totalRun = NorviRex.getApp().getDatabase().getRunsAtWicket(battingTeamMatchDetail.getFkMatchId(), battingTeamMatchDetail.getFkTeamId(), battingTeamMatchDetail.getInning(), lastPlayer.getPkPlayerId());
                            String battingLastScore = getString(R.string.string_of_last_wicket, String.valueOf(lastPlayer.getBattingInfo().getRunScored()), String.valueOf(totalRun));
                            scoreString = new StringBuilder(battingLastScore);
                        }
                    }
                    break;
                case R.id.tvTournamentName:
                    // With no tournament name cached, this only starts fetching it. Nothing is
                    // sent on this call because scoreString stays empty.
                    if (Utils.isEmptyString(tournamentName)) {
                        getTournamentName();
                    } else {
                        // The frame starts with "*01," and ends with "#". A tournament named "Cup"
                        // is sent as "*01,Cup#".
                        scoreString = new StringBuilder("*01," + tournamentName + "#");
                    }
                    break;
                case -1:
                    if (match.getInning() == 1) {
                        if (batsmanA != null && batsmanB != null) {
                            String score = getString(R.string.string_of_common, String.valueOf(match.getCurrentInning()), match.getOvers(), String.valueOf(batsmanA.getBattingInfo().getBallFaced()),
                                    String.valueOf(batsmanB.getBattingInfo().getBallFaced()), batsmanA.getBattingInfo().isStriker() ? "A" : "B");
                            scoreString = new StringBuilder(score);
                        }
                    }
                    break;
                case -2:
                    // Each ball of the current over is appended after "*10" with a comma, and the
                    // frame is closed with "#". Two balls shown as "1" and "W" give "*10,1,W#". An
                    // empty or null over sends nothing.
                    if (currentOverBalls != null && currentOverBalls.size() > 0) {
                        scoreString = new StringBuilder("*10");
                        for (int i = 0; i < currentOverBalls.size(); i++) {
                            String b = getBallText(currentOverBalls.get(i));
                            scoreString.append(",");
                            scoreString.append(b);
                        }
                        scoreString.append("#");
                    }
                    break;
            }
            Logger.d("scoreString " + scoreString);
            // An empty message is never sent. This covers a missing batter pair, an unknown id and
            // the cases above that build nothing.
            if (!Utils.isEmptyString(scoreString.toString())) {
                sendDataToBluetoothDevice(scoreString.toString());
            }
        } catch (Exception ex) {
        }
    }

    public final void openMatchSettings() {
        // Analytics failures are caught so that they never block the menu action itself.
        try {
            FirebaseHelper.getInstance(this).logEvent("scoring_menu_match_settings");
        } catch (Exception e) {
            e.printStackTrace();
        }
        Intent intent = new Intent(MatchScoreCardActivity.this, MatchSettingsActivityKt.class);
        intent.putExtra("match_id", match.getPkMatchId());
        // The overs string must parse as a whole number here, or Integer.valueOf throws
        // NumberFormatException before the settings screen opens.
        intent.putExtra("match_overs", Integer.valueOf(match.getOvers()));
        intent.putExtra("match_type", match.getMatchType());
        startActivityForResult(intent, 29);
        // Records the request code just issued, here 29, for matching when the result comes back.
        reCode = 29;
        Utils.activityChangeAnimationSlide(this, true);
    }

    public final void shareSyncFileMenu() {

        try {
            FirebaseHelper.getInstance(this).logEvent("scoring_menu_share_sync_file");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The sync zip is shared only when the sync folder under the app's Downloads directory
        // exists. Otherwise nothing happens.
        File filePath = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath(), "NorviRexSyncFile");
        Logger.d("exist  " + filePath.exists());
        Logger.d("path " + filePath.getAbsolutePath());
        Logger.d("NAME " + filePath.getName());
        Logger.d("lenth " + filePath.length());

        if (filePath.exists()) {
            File fileSyncZip = new File(filePath.getPath() + File.separator + "syncRequest.zip");
            Logger.d("sync zip file exist " + fileSyncZip.exists());
            Logger.d("sync zip file size  " + fileSyncZip.length());
            Utils.shareWithFile(this, "application/zip", fileSyncZip, getString(R.string.share_via));
        }
    }

    public final void shareAppMenu() {
        try {
            FirebaseHelper.getInstance(this).logEvent("scoring_menu_share_app");
        } catch (Exception e) {
            e.printStackTrace();
        }
        ShareBottomSheetFragment shareBottomSheetFragment = ShareBottomSheetFragment.newInstance(null);
        Bundle data = new Bundle();
        data.putString("extra_share_type", "text/plain");
        data.putString("dialog_title", "Share via");
        data.putString("extra_share_text", getString(R.string.share_app_text));
        data.putBoolean("extra_is_share", true);
        data.putString("extra_share_content_type", "App share");
        data.putString("extra_share_content_name", getString(R.string.app_name));
        shareBottomSheetFragment.setArguments(data);
        shareBottomSheetFragment.show(getSupportFragmentManager(), shareBottomSheetFragment.getTag());
    }

    public final void addScorerNoteMenu() {

        try {
            FirebaseHelper.getInstance(this).logEvent("scoring_menu_match_notes");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The audit entry is written before the dialog opens, whether or not a note is saved.
        insertMatchAuditLog("menu_match_note");
        FragmentManager fragmentManager = getSupportFragmentManager();
        MatchNotesDialogFragment matchNotesDialogFragment = MatchNotesDialogFragment.newInstance(getString(R.string.add_scorer_notes));
        Bundle bundle = new Bundle();
        bundle.putParcelable("bat_match_detail", battingTeamMatchDetail);
        bundle.putParcelable("bowl_match_detail", bowlingTeamMatchDetail);
        bundle.putParcelable("match", match);
        matchNotesDialogFragment.setArguments(bundle);
        // The notes dialog cannot be dismissed by back or by an outside tap, so it must be closed
        // from its own controls.
        matchNotesDialogFragment.setCancelable(false);
        matchNotesDialogFragment.show(fragmentManager, "fragment_alert");
    }

    /* select match officials*/
    public final void addOfficialsMenu() {
        try {
            FirebaseHelper.getInstance(this).logEvent("scoring_menu_match_officials");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Without a network, only a toast is shown. No audit entry is written and no screen opens.
        if (Utils.isNetworkAvailable(this)) {
            insertMatchAuditLog("menu_match_officials");
            Intent intent = new Intent(MatchScoreCardActivity.this, MatchOfficialSelectionActivity.class);
            intent.putExtra("match_id", match.getPkMatchId());
            intent.putExtra("extra_ground_id", match.getFkGroundId());
            startActivity(intent);
            Utils.activityChangeAnimationSlide(this, true);
        } else {
            Utils.showToast(this, getString(R.string.alert_no_internet_found), Toast.LENGTH_LONG, true);
        }
    }

    public final void changeKeeperMenu() {
        try {
            FirebaseHelper.getInstance(this).logEvent("scoring_menu_change_keeper");
        } catch (Exception e) {
            e.printStackTrace();
        }
        insertMatchAuditLog("menu_change_keeper");
        Intent intentTeamPlayer = new Intent(this, TeamPlayerActivity.class);
        intentTeamPlayer.putExtra("select_bowler", "Change Keeper");
        // The keeper is chosen from the bowling side. The current bowler's id is passed, or 0 when
        // none is set.
        intentTeamPlayer.putExtra("team_name", Utils.getTeamName(match, bowlingTeamMatchDetail));
        intentTeamPlayer.putExtra("teamId", bowlingTeamMatchDetail.getFkTeamId());
        intentTeamPlayer.putExtra("bowler_id", bowler != null ? bowler.getPkPlayerId() : 0);
        intentTeamPlayer.putExtra("next_over", battingTeamMatchDetail.getOversPlayed());
        intentTeamPlayer.putExtra("match_id", bowlingTeamMatchDetail.getFkMatchId());
        intentTeamPlayer.putExtra("bat_match_detail", battingTeamMatchDetail);
        intentTeamPlayer.putExtra("match", match);
        intentTeamPlayer.putExtra("current_inning", match.getCurrentInning());
        startActivityForResult(intentTeamPlayer, 8);

        // Request code 8 marks the pending keeper change for the result handler.
        reCode = 8;
    }

    public final void changeScorerMenu() {
        try {
            FirebaseHelper.getInstance(this).logEvent("scoring_menu_change_scorer");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Both strings are passed as labels for the dialog and the side menu it was opened from.
        openChangeScorerDialog(getString(R.string.change_scorer), getString(R.string.side_menu));
    }

    public final void endMatchMenu() {
        try {
            FirebaseHelper.getInstance(this).logEvent("scoring_menu_end_match");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The audit entry is written before the end-match dialog is shown, whatever the user then
        // chooses.
        insertMatchAuditLog("menu_end_match");
        gaveUpDialog();
    }


// The menu handlers below log an analytics event and an audit entry, then open a dialog or launch
// a screen for a result.

    /**
     * Opens the negative-run screen and records its request code in reCode. The audit entry uses
     * the same key as the penalty and bonus run menus.
     */
    public final void negativeRunMenu() {

        // Analytics failures are caught so they never stop the menu action.
        try {
            FirebaseHelper.getInstance(MatchScoreCardActivity.this).logEvent("scoring_menu_negative_run");
        } catch (Exception e) {
            e.printStackTrace();
        }

        final String logEventKey = "menu_penalty_run";
        insertMatchAuditLog(logEventKey);

        Intent mIntent = new Intent(this, NegativeRunActivityKt.class);
        mIntent.putExtra("bat_match_detail", battingTeamMatchDetail);
        mIntent.putExtra("bowl_match_detail", bowlingTeamMatchDetail);
        mIntent.putExtra("match", match);
        startActivityForResult(mIntent, 27);
        reCode = 27;
    }

    /**
     * Bonus and penalty runs share one screen and request code 21. Only the extra_is_bonus flag
     * tells them apart.
     */
    public final void bonusRunMenu() {
        try {
            FirebaseHelper.getInstance(MatchScoreCardActivity.this).logEvent("scoring_menu_bonus_run");
        } catch (Exception e) {
            e.printStackTrace();
        }

        final String logEventKey = "menu_penalty_run";
        insertMatchAuditLog(logEventKey);

        Intent mIntent = new Intent(this, PenaltyRunActivityKt.class);
        mIntent.putExtra("bat_match_detail", battingTeamMatchDetail);
        mIntent.putExtra("bowl_match_detail", bowlingTeamMatchDetail);
        mIntent.putExtra("match", match);
        mIntent.putExtra("extra_is_bonus", true);
        startActivityForResult(mIntent, 21);
        reCode = 21;
    }

    public final void penaltyRunMenu() {

        try {
            FirebaseHelper.getInstance(MatchScoreCardActivity.this).logEvent("scoring_menu_penalty_run");
        } catch (Exception e) {
            e.printStackTrace();
        }

        final String logEventKey = "menu_penalty_run";
        insertMatchAuditLog(logEventKey);

        // During a super over, this menu only logs and opens nothing.
        if (match.getIsSuperOver() == 0) {
            Intent mIntent = new Intent(this, PenaltyRunActivityKt.class);
            mIntent.putExtra("bat_match_detail", battingTeamMatchDetail);
            mIntent.putExtra("bowl_match_detail", bowlingTeamMatchDetail);
            mIntent.putExtra("match", match);
            mIntent.putExtra("extra_is_bonus", false);
            startActivityForResult(mIntent, 21);
            reCode = 21;
        }
    }

    /**
     * In inning 1, a confirmation dialog ends the innings. Every other inning is declared straight
     * away.
     */
    public final void endInningMenu() {
        if (match.getInning() == 1) {
            final String logEventKey = "menu_end_inning_one_day";
            insertMatchAuditLog(logEventKey);

            FragmentManager fm = getSupportFragmentManager();
            EndInningDialogFragment editNameDialogFragment = EndInningDialogFragment.newInstance(getString(R.string.end_innings));
            Bundle b = new Bundle();
            b.putParcelable("bat_match_detail", battingTeamMatchDetail);
            b.putParcelable("match", match);
            editNameDialogFragment.setArguments(b);
            // Not cancelable, so the scorer must answer the dialog explicitly.
            editNameDialogFragment.setCancelable(false);
            editNameDialogFragment.show(fm, "fragment_alert");
        } else {
            final String logEventKey = "menu_end_inning_test";
            insertMatchAuditLog(logEventKey);

            declareInning();
        }
    }

    public final void revisedTargetDLSMenu() {
        try {
            FirebaseHelper.getInstance(MatchScoreCardActivity.this).logEvent("scoring_menu_DLS");
        } catch (Exception e) {
            e.printStackTrace();
        }

        final String logEventKey = "menu_dls_method";
        insertMatchAuditLog(logEventKey);

        FragmentManager fm = getSupportFragmentManager();
        DLMethodDialogFragment editNameDialogFragment = DLMethodDialogFragment.newInstance(getString(R.string.add_scorer_notes));
        Bundle b = new Bundle();
        b.putParcelable("bat_match_detail", battingTeamMatchDetail);
        b.putParcelable("bowl_match_detail", bowlingTeamMatchDetail);
        b.putParcelable("match", match);
        b.putParcelable("team_A", battingTeam);
        b.putParcelable("team_B", bowlingTeam);
        editNameDialogFragment.setArguments(b);
        editNameDialogFragment.setCancelable(false);
        editNameDialogFragment.show(fm, "fragment_alert");
    }

    /**
     * Needs a network connection. isUpdateSquad is set to 1 before the squad screen opens for the
     * impact player change.
     */
    public final void introduceImpactPlayer() {
        try {
            FirebaseHelper.getInstance(MatchScoreCardActivity.this).logEvent("scoring_menu_introduce-impact_player");
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (Utils.isNetworkAvailable(this)) {
            isUpdateSquad = 1;
            final String logEventKey = "menu_introduce_impact_player";
            insertMatchAuditLog(logEventKey);

            Intent mIntent = new Intent(this, MatchTeamActivity.class);
            mIntent.putExtra("matchId", match.getPkMatchId());
            mIntent.putExtra("team1", Utils.getTeamName(match, battingTeamMatchDetail));
            mIntent.putExtra("team2", Utils.getTeamName(match, bowlingTeamMatchDetail));
            mIntent.putExtra("team_A", battingTeamMatchDetail.getFkTeamId());
            mIntent.putExtra("team_B", bowlingTeamMatchDetail.getFkTeamId());
            mIntent.putExtra("extra_introduce_impact_player", true);
            mIntent.putExtra("change_playing_squad", true);

            // A missing bowler or batter is sent as id 0 rather than skipped.
            mIntent.putExtra("bowler_id", bowler != null ? bowler.getPkPlayerId() : 0);
            mIntent.putExtra("striker", batsmanA != null ? batsmanA.getPkPlayerId() : 0);
            mIntent.putExtra("non_striker", batsmanB != null ? batsmanB.getPkPlayerId() : 0);
            mIntent.putExtra("extra_match_innings", battingTeamMatchDetail.getInning());

            startActivityForResult(mIntent, 28);
            reCode = 28;
        } else {
            Utils.showToast(MatchScoreCardActivity.this, getString(R.string.alert_no_internet_found), 1, true);
        }
    }

    public final void changeMatchOverBAll() {
        // Max overs can only be changed before the second team starts batting
        String startTime = NorviRex.getApp().database.getBattingTeamStartTime(bowlingTeamMatchDetail);
        // Only an empty start time allows the change. Any recorded start time blocks it.
        if (startTime.equalsIgnoreCase("")) {
            // Max overs stay fixed once the DL or VJD flag on the match is 1.
            if (match.getIsDL() != 1 && match.getIsVJD() != 1) {
                final String logEventKey = "menu_change_max_over";
                insertMatchAuditLog(logEventKey);

                FragmentManager fm = getSupportFragmentManager();
                ChangeMaxOverFragment editNameDialogFragment = ChangeMaxOverFragment.newInstance();
                Bundle b = new Bundle();
                b.putParcelable("match", match);
                b.putParcelable("extra_ball_statistics", currentBall);
                editNameDialogFragment.setArguments(b);
                editNameDialogFragment.setCancelable(false);
                editNameDialogFragment.show(fm, "fragment_alert");
            } else {
                Utils.showToast(MatchScoreCardActivity.this, getString(R.string.max_over_change_dls_vjd_msg), 1, false);
            }
        } else {
            // Picks the balls or overs wording to match the match format.
            Utils.showToast(MatchScoreCardActivity.this, getString(Utils.is100BallsMatch(match) ? R.string.max_balls_change_validation_msg : R.string.max_over_change_validation_msg), 1, false);
        }

    }

    /**
     * Opens fielder selection only when the current ball's dismiss type id is one of 0, 2, 4, 6,
     * 11, 16, 18 or 19. A null ball or any other id shows the warning toast. The super-over and
     * normal lists must be kept identical.
     */
    public final void savedMissedRunMenu() {
        try {
            FirebaseHelper.getInstance(MatchScoreCardActivity.this).logEvent("scoring_menu_save_miss_run");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A super over reads currentBallSuperOver. Every other innings reads currentBall.
        if (match.getIsSuperOver() == 1) {
            if (currentBallSuperOver != null && (currentBallSuperOver.getFkDismissTypeID() == 0 ||
                    currentBallSuperOver.getFkDismissTypeID() == 2 ||
                    currentBallSuperOver.getFkDismissTypeID() == 4
                    || currentBallSuperOver.getFkDismissTypeID() == 6 ||
                    currentBallSuperOver.getFkDismissTypeID() == 11 ||
                    currentBallSuperOver.getFkDismissTypeID() == 16 || currentBallSuperOver.getFkDismissTypeID() == 18
                    || currentBallSuperOver.getFkDismissTypeID() == 19)) {

                openPlayerSelectionDialog(getString(R.string.runs_saved_missed), "runs_saved_missed");
            } else {
                Utils.showToast(this, getString(R.string.warning_brilliant_catch), 3, true);
            }
        } else {

            if (currentBall != null && (currentBall.getFkDismissTypeID() == 0 ||
                    currentBall.getFkDismissTypeID() == 2 ||
                    currentBall.getFkDismissTypeID() == 4
                    || currentBall.getFkDismissTypeID() == 6 ||
                    currentBall.getFkDismissTypeID() == 11
                    || currentBall.getFkDismissTypeID() == 16
                    || currentBall.getFkDismissTypeID() == 18
                    || currentBall.getFkDismissTypeID() == 19)) {

                openPlayerSelectionDialog(getString(R.string.runs_saved_missed), "runs_saved_missed");
            } else {
                Utils.showToast(this, getString(R.string.warning_brilliant_catch), 3, true);
            }
        }
    }

    /**
     * A drop catch is allowed only when the current ball's extra type id is 0 or 5. Its dismiss
     * type id must also be 0, 6 or 18, or 3 or 17 when the extra type id is not 1. A null ball
     * shows the warning toast.
     */
    public final void dropCatchMenu() {
        try {
            FirebaseHelper.getInstance(MatchScoreCardActivity.this).logEvent("scoring_menu_drop_catch");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (match.getIsSuperOver() == 1) {
            if (currentBallSuperOver != null && (currentBallSuperOver.getFkExtraTypeId() == 0 || currentBallSuperOver.getFkExtraTypeId() == 5)
                    && (currentBallSuperOver.getFkDismissTypeID() == 0 || (currentBallSuperOver.getFkDismissTypeID() == 3 && currentBallSuperOver.getFkExtraTypeId() != 1)
                    || currentBallSuperOver.getFkDismissTypeID() == 6 || (currentBallSuperOver.getFkDismissTypeID() == 17 && currentBallSuperOver.getFkExtraTypeId() != 1)
                    || currentBallSuperOver.getFkDismissTypeID() == 18
            )) {

                openPlayerSelectionDialog(getString(R.string.select_feieder_for_drop_catch), "dropped_catch");
            } else {
                Utils.showToast(this, getString(R.string.warning_brilliant_catch), 3, true);
            }
        } else {

            // Same rule as the super-over branch, applied to currentBall.
            if (currentBall != null && (currentBall.getFkExtraTypeId() == 0 || currentBall.getFkExtraTypeId() == 5) && (currentBall.getFkDismissTypeID() == 0 || (currentBall.getFkDismissTypeID() == 3 && currentBall.getFkExtraTypeId() != 1)
                    || currentBall.getFkDismissTypeID() == 6 || (currentBall.getFkDismissTypeID() == 17 && currentBall.getFkExtraTypeId() != 1) || currentBall.getFkDismissTypeID() == 18

            )) {
                openPlayerSelectionDialog(getString(R.string.select_feieder_for_drop_catch), "dropped_catch");
            } else {
                Utils.showToast(this, getString(R.string.warning_brilliant_catch), 3, true);
            }
        }
    }

    /**
     * Needs a network connection. Unlike the other launched screens, this one does not record its
     * request code in reCode.
     */
    public final void powerPlayMenu() {
        try {
            FirebaseHelper.getInstance(MatchScoreCardActivity.this).logEvent("scoring_menu_power_play");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (Utils.isNetworkAvailable(this)) {
            final String logEventKey = "menu_power_play";
            insertMatchAuditLog(logEventKey);

            Intent powerPlayIntent = new Intent(MatchScoreCardActivity.this, PowerPlaySelectionActivity.class);
            powerPlayIntent.putExtra("match_id", match.getPkMatchId());
            powerPlayIntent.putExtra("teamId", battingTeamMatchDetail.getFkTeamId());
            powerPlayIntent.putExtra("current_inning", match.getCurrentInning());
            // match.getOvers() must hold a plain integer string, or parseInt throws
            // NumberFormatException before the screen opens.
            int overs = Integer.parseInt(match.getOvers());
            powerPlayIntent.putExtra("match_overs", overs);
            startActivityForResult(powerPlayIntent, 23);
            Utils.activityChangeAnimationSlide(MatchScoreCardActivity.this, true);
        } else {
            Utils.showToast(this, getString(R.string.alert_no_internet_found), 1, true);
        }
    }

    public final void matchBreakMenu() {
        try {
            FirebaseHelper.getInstance(MatchScoreCardActivity.this).logEvent("scoring_menu_interval");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (Utils.isNetworkAvailable(this)) {
            final String logEventKey = "menu_match_event";
            insertMatchAuditLog(logEventKey);
            openMatchEventDialog(false);
        } else {
            Utils.showToast(this, getString(R.string.alert_no_internet_found), 1, true);
        }
    }

    /**
     * Reuses the Out button's flow rather than a separate screen.
     */
    public final void retiredHurtMenu() {
        try {
            FirebaseHelper.getInstance(MatchScoreCardActivity.this).logEvent("scoring_menu_retired_hurt");
        } catch (Exception e) {
            e.printStackTrace();
        }

        final String logEventKey = "menu_retired_hurt";
        insertMatchAuditLog(logEventKey);

        // Must be set before callOnClick, which runs the button's click listener synchronously, so
        // that the handler sees the retired-hurt flag.
        isRetiredHurt = true;
        btnOut.callOnClick();
    }

    /**
     * Blocked when the last-batter rule applies and either batter has player id 1. The block needs
     * both batters to be non-null.
     */
    public final void changePlayingSquadMenu() {
        if (isLastBatterRuleApply() && (batsmanA != null && batsmanB != null && (batsmanB.getPkPlayerId() == 1 || batsmanA.getPkPlayerId() == 1))) {
            Utils.showToast(MatchScoreCardActivity.this, getString(R.string.alert_no_squad_change_last_batter), 1, true);
        } else {
            // Analytics is logged only once the last-batter check passes.
            try {
                FirebaseHelper.getInstance(MatchScoreCardActivity.this).logEvent("scoring_menu_change_squad");
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (Utils.isNetworkAvailable(this)) {
                final String logEventKey = "menu_change_squad";
                insertMatchAuditLog(logEventKey);

                Intent mIntent = new Intent(this, MatchTeamActivity.class);
                mIntent.putExtra("matchId", match.getPkMatchId());
                mIntent.putExtra("team1", Utils.getTeamName(match, battingTeamMatchDetail));
                mIntent.putExtra("team2", Utils.getTeamName(match, bowlingTeamMatchDetail));
                mIntent.putExtra("team_A", battingTeamMatchDetail.getFkTeamId());
                mIntent.putExtra("team_B", bowlingTeamMatchDetail.getFkTeamId());
                mIntent.putExtra("change_playing_squad", true);
                mIntent.putExtra("extra_match_innings", battingTeamMatchDetail.getInning());
                startActivityForResult(mIntent, 24);
                reCode = 24;
            } else {
                Utils.showToast(MatchScoreCardActivity.this, getString(R.string.alert_no_internet_found), 1, true);
            }
        }
    }

    /**
     * Same last-batter block as changePlayingSquadMenu, with its own message.
     */
    public final void editScorecardMenu() {
        if (isLastBatterRuleApply() && (batsmanA != null && batsmanB != null && (batsmanB.getPkPlayerId() == 1 || batsmanA.getPkPlayerId() == 1))) {
            Utils.showToast(MatchScoreCardActivity.this, getString(R.string.alert_no_edit_scorecard_last_batter), 1, true);
        } else {
            try {
                FirebaseHelper.getInstance(MatchScoreCardActivity.this).logEvent("scoring_menu_edit_score");
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (Utils.isNetworkAvailable(this)) {
                // The scorecard cannot be edited before any ball has been scored.
                if (currentBall == null) {
                    Utils.showToast(MatchScoreCardActivity.this, getString(R.string.start_scoring_first), 3, true);
                } else {
                    final String logEventKey = "menu_edit_live_score";
                    insertMatchAuditLog(logEventKey);

                    Intent mIntent = new Intent(this, ScoreboardEditActivityKt.class);
                    mIntent.putExtra("match_id", match.getPkMatchId());
                    mIntent.putExtra("match_inning", match.getInning());
                    mIntent.putExtra("extra_is_live", true);
                    // Passes the target text exactly as currently shown on screen.
                    mIntent.putExtra("extra_match_result", tvTarget.getText().toString());
                    mIntent.putExtra("team_A", match.getTeamAName());
                    mIntent.putExtra("team_B", match.getTeamBName());
                    mIntent.putExtra("teamId_A", match.getFkATeamID());
                    mIntent.putExtra("teamId_B", match.getFkBTeamID());
                    mIntent.putExtra("current_inning", match.getCurrentInning());
                    // Always opens the editor for the normal innings, never for the super over.
                    mIntent.putExtra("extra_is_super_over", 0);
                    startActivityForResult(mIntent, 20);
                    reCode = 20;
                }

            } else {
                Utils.showToast(MatchScoreCardActivity.this, getString(R.string.alert_no_internet_found), 1, true);
            }
        }
    }

    /**
     * Only after confirmation. The listener acts only on the btnAction button, so cancel does
     * nothing.
     */
    public final void addAnotherBallMenu() {
        try {
            FirebaseHelper.getInstance(MatchScoreCardActivity.this).logEvent("scoring_menu_add_another_ball");
        } catch (Exception e) {
            e.printStackTrace();
        }
        View.OnClickListener onBtnClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.btnAction) {
                    addAnotherBall();
                }
            }
        };
        Utils.showAlertNew(this, getString(R.string.title_add_another_ball), getString(R.string.alert_msg_confirmed_add_another_ball), "", true, 3, getString(R.string.yes_i_am_sure), getString(R.string.btn_cancel), onBtnClick, false);
    }

    /**
     * Same confirmation pattern as addAnotherBallMenu. The over is ended only by btnAction.
     */
    public final void forceEndOverMenu() {
        try {
            FirebaseHelper.getInstance(MatchScoreCardActivity.this).logEvent("scoring_menu_force_end_over");
        } catch (Exception e) {
            e.printStackTrace();
        }
        View.OnClickListener onBtnClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.btnAction) {
                    forceEndOver();
                }
            }
        };
        Utils.showAlertNew(this, getString(R.string.title_fore_end_over), getString(R.string.alert_msg_confirmed_force_end_over), "", true, 3, getString(R.string.yes_i_am_sure), getString(R.string.btn_cancel), onBtnClick, false);
    }

    public final void openScoreBoardMenu() {
        try {
            FirebaseHelper.getInstance(MatchScoreCardActivity.this).logEvent("scoring_menu_fullscoreboard");
        } catch (Exception e) {
            e.printStackTrace();
        }
        final String logEventKey = "menu_score_board";
        insertMatchAuditLog(logEventKey);

        matchScoreCardScreen();
    }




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
                                MatchScoreCardActivity.this.setResult(RESULT_OK);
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
                                MatchScoreCardActivity.this.setResult(RESULT_OK);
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
                        MatchScoreCardActivity.this.setResult(RESULT_OK);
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
                                        MatchScoreCardActivity.this.setResult(RESULT_OK);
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
                                MatchScoreCardActivity.this.setResult(RESULT_OK);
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
