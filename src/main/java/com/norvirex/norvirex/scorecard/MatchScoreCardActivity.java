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
    public static ScoringRule scoringRules = new ScoringRule();
    public static Match match;
    public PhotoOrVideoUploadManager uploadManager;
    public static boolean overCompleteCheck = false;
    public static UndoRuleData undoRuleData;
    public static ScoringRuleData scoringRuleData = new ScoringRuleData();
    /**
     * Ball and over counts start at 1, not 0. The other counters start at 0.
     */
    public static int totalRun, totalWicket, ball = 1, over = 1, totalExtra, prevBowlerId, isLiveMatchScoreEdit = 0, isFiveSevenBall = 0;
    public static UndoManager undoManager = new UndoManager();
    public static int autoBallVideoTime = 0;
    public static int isLiveStreaming = 0;
    public static int syncBall = 0;
    public static ScoringManager scoringManager;
    public static Team battingTeam;
    public static Team bowlingTeam;
    public static BallStatistics previousBall = null, currentBall;
    public static MatchScore battingTeamMatchDetail;
    public static MatchScore bowlingTeamMatchDetail;
    public static Partnership partnership;
    public static Player batsmanA;
    public static Player batsmanB;
    public static Player bowler;
    public static ScoringMenu scoringMenuOptions;
    public static MatchOfficials newScorerOfficial;
    public static Player newScorer;
    public static int bowlingSide = 0;
    public static int superOverNumber = 1;
    public static int superOverInnings = 1;
    public static BallByBallSuperOver previousBallSuperOver = null;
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
    public boolean fisrtTimeBatteryCheck;
    public long syncLag;
    public List<BallTypeText> currentOverBalls;
    public boolean isBowlerChanged = false;
    public int playingTeamId = 0;
    public String resumeOver = "", resumeBall = "";
    public boolean changeBowler = false;
    public long winTeamMatchDetailId = 0;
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
    public boolean isRetiredHurt = false;
    public int batSelected = 0;
    public boolean displayOverComplete;
    public int isEditScore = 0;
    public int reCode = -1;
    public boolean isAddAnotherBall = false;
    public boolean isFinishScreen = false;
    public boolean isForceEndOver = false;
    public boolean isContinueOver = false;
    public boolean isActivityPaused = false;
    public ScoreCardGridButtonAdapter mAdapter;
    public String undoBall = "";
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
                    ScoringSideMenu sideMenuOptions = (ScoringSideMenu) scoringSideMenuAdapterKt.getData().get(position);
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
                            ((ScoringSideMenu) scoringSideMenuAdapterKt.getData().get(position)).setExpand(1);
                        } else {
                            Utils.collapse(scoringSideMenuAdapterKt.getViewByPosition(recyclerViewSideMenu, position, R.id.recyclerViewSideMenu));
                            ((ScoringSideMenu) scoringSideMenuAdapterKt.getData().get(position)).setExpand(0);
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

}
