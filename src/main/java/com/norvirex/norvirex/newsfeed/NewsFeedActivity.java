/*
 * Runs the app's main screen: a toolbar, a side drawer, a bottom bar with five slots and a hidden
 * "more" bottom sheet, with tab fragments added once into one container and switched by hiding and
 * showing them. onCreate first reads deep-link or notification extras into parentTabType and
 * childTabType, then builds the widgets and requests the home menu, falling back to a cached copy.
 * That menu's bottom_menu drives setBottomBarMenu, which creates the fragments and calls
 * setCurrentTab to pick the starting tab after a delay. Server data from getHomeData and
 * getAppConfigData fills preferences, the user's pro state and the renew or expiry card, and
 * starts a chain of one-time popups. On resume, Google Play purchases that are stored locally but
 * not yet acknowledged are sent to the server one at a time. bottomNavigationMenus and
 * activeFragmentTabType are the shared state that back handling, the top bar, video pausing and
 * tab switching all read.
 */
package com.norvirex.norvirex.newsfeed;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.norvirex.android.showcase.ShowcaseViewBuilder;
import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.FirebaseHelper;
import com.norvirex.norvirex.InsightsFilter;
import com.norvirex.norvirex.MultiLingualBaseActivity;
import com.norvirex.norvirex.MyCricketFragmentHome;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.ads.AdsManager;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.booking.BookingFragmentHome;
import com.norvirex.norvirex.groundbooking.BookAGroundListActivityKt;
import com.norvirex.norvirex.home.HomeFragmentKt;
import com.norvirex.norvirex.lookingfor.LookingForFragmentKt;
import com.norvirex.norvirex.marketplace.MarketPlaceFragmentKt;
import com.norvirex.norvirex.model.Devices;
import com.norvirex.norvirex.model.DressingRoomConfig;
import com.norvirex.norvirex.model.MainNewsFeed;
import com.norvirex.norvirex.model.MoreOptionModel;
import com.norvirex.norvirex.model.SideMenuModel;
import com.norvirex.norvirex.model.SideMenuOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.navigation.NavigationBarView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import android.content.IntentFilter;
import android.os.BaseBundle;
import android.os.Handler;
import android.view.Gravity;
import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.norvirex.norvirex.model.User;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import android.animation.ObjectAnimator;
import android.graphics.Rect;
import android.net.Uri;
import android.view.MotionEvent;
import androidx.core.view.GravityCompat;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.norvirex.ContactUsActivity;
import com.norvirex.norvirex.VideoYouTubePlayerActivity;
import com.norvirex.norvirex.insights.SelectAppThemActivityKt;
import com.norvirex.norvirex.leaderboard.BadgesLeaderBoardActivityKt;
import com.norvirex.norvirex.leaderboard.DailyTopPerformersActivityKt;
import com.norvirex.norvirex.leaderboard.GlobalLeaderBoardActivityKt;
import com.norvirex.norvirex.leaderboard.ScorerLeaderBoardActivityKt;
import com.norvirex.norvirex.leaderboard.TableToppersActivityKt;
import com.norvirex.norvirex.premium.LiveStreamingOptionSelectionActivityKt;
import com.norvirex.norvirex.premium.PremiumFeatureLandingActivity;
import com.norvirex.norvirex.team.ArrangeMatchActivityKt;
import com.norvirex.norvirex.user.ConnectionsActivityKt;
import android.content.Context;
import android.content.IntentSender;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import com.norvirex.android.flashbar.Flashbar;
import com.norvirex.android.util.AESUtils;
import com.norvirex.norvirex.ads.OnAdListener;
import com.norvirex.norvirex.booking.EcosystemListingActivityKt;
import com.norvirex.norvirex.matches.ChangeScorerResumeBottomSheetFragmentKt;
import com.norvirex.norvirex.model.AdPlacementConfig;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import java.io.File;
import android.graphics.drawable.Animatable;
import android.view.animation.Animation;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.norvirex.android.util.ProgressBarAnimation;
import com.norvirex.norvirex.login.SetResetPinBottomSheetFragmentKt;
import com.norvirex.norvirex.matches.MyMatchTeamSelection;
import com.norvirex.norvirex.onboarding.LoginActivity;
import com.norvirex.norvirex.user.ActivityChooseProPlan;
import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.view.animation.TranslateAnimation;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.norvirex.norvirex.model.InAppProduct;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import com.norvirex.norvirex.InsightsIntroActivity;
import com.norvirex.norvirex.RateNorvirexFragment;
import com.norvirex.norvirex.api.GlobalConstant;
import com.norvirex.norvirex.api.request.ProgressRequestBody;
import com.norvirex.norvirex.chat.ChatActivity;
import com.norvirex.norvirex.chat.ChatUserModulesActivity;
import com.norvirex.norvirex.database.NorviRexContract;
import com.norvirex.norvirex.livecontests.LiveContentsLandingActivity;
import okhttp3.MultipartBody;
import com.norvirex.norvirex.NewsListingActivity;
import com.norvirex.norvirex.ShareBottomSheetFragment;
import com.norvirex.norvirex.api.request.UpdatePushToken;
import com.norvirex.norvirex.association.AssociationActivity;
import com.norvirex.norvirex.association.ClubsActivityKt;
import com.norvirex.norvirex.insights.player.PlayerInsighsActivity;
import com.norvirex.norvirex.login.PlayerProfileActivity;
import com.norvirex.norvirex.matches.StartMatchActivityNew;
import com.norvirex.norvirex.matches.StartMatchSelectionActivity;
import com.norvirex.norvirex.matches.TournamentSelectionActivity;
import com.norvirex.norvirex.model.TournamentModel;
import com.norvirex.norvirex.quiz.AllQuizPollActivityKt;
import com.norvirex.norvirex.tournament.TournamentRegistrationActivity;
import com.google.firebase.messaging.FirebaseMessaging;
import io.castled.android.notifications.CastledNotifications;
import io.castled.android.notifications.push.models.PushTokenType;
import android.Manifest;
import android.content.pm.PackageManager;
import butterknife.OnClick;
import com.norvirex.norvirex.SplashActivityNormal;
import com.norvirex.norvirex.SplashActivityPro;
import com.norvirex.norvirex.insights.GoProActivityKt;
import com.norvirex.norvirex.insights.ProLandingScreenActivityKt;
import com.norvirex.norvirex.model.ProInfoFeedCardModel;
import com.norvirex.norvirex.scorecard.BluetoothService;
import com.norvirex.norvirex.user.GoProUnlockBottomSheetFragmentKt;
import com.norvirex.norvirex.user.UserProfileActivityKt;
import com.norvirex.norvirex.user.VerifyEmailDialogFragment;
import com.norvirex.norvirex.user.ViewQRActivityKt;
import com.norvirex.norvirex.yearlyinnings.PlayerYearlyInningsActivityKt;
import com.norvirex.squarecamera.stickercamera.app.camera.CameraManager;
import android.text.Html;
import androidx.fragment.app.DialogFragment;
import com.norvirex.norvirex.badges.NewBadgeFragment;
import com.norvirex.norvirex.model.AppAdsSettings;
import com.norvirex.norvirex.model.AppConfigModel;
import com.norvirex.norvirex.model.Gamification;
import com.norvirex.norvirex.model.HelpVideos;
import com.norvirex.norvirex.model.PremiumFeaturesSettings;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import androidx.appcompat.app.AlertDialog;
import com.airbnb.lottie.LottieAnimationView;
import com.norvirex.norvirex.MetaDataIntentJobService;
import com.norvirex.norvirex.database.NorviRexContract;
import com.norvirex.norvirex.database.NorviRexContract;
import com.norvirex.norvirex.home.ExploreHomeActivityKt;
import com.norvirex.norvirex.model.WhatsNewModel;
import android.content.BroadcastReceiver;
import com.norvirex.android.showcase.ShowcaseListener;
import com.norvirex.norvirex.association.CommonFragmentContainerActivityKt;
import com.norvirex.norvirex.matches.TeamProfileActivity;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.user.AppCodeBottomSheetFragmentKt;
import com.norvirex.norvirex.user.BarcodeScannerActivityKt;

public class NewsFeedActivity extends MultiLingualBaseActivity implements NavigationView.OnNavigationItemSelectedListener
        , View.OnClickListener, BottomNavigationView.OnNavigationItemSelectedListener, InsightsFilter
{

    /**
     * The fragment shown in fragmentContainer right now. showFragment hides it before showing
     * another and then replaces it, so it has to point at the visible tab fragment; if it pointed
     * elsewhere, the old tab would stay shown under the new one.
     */
    public Fragment activeFragment;
    @BindView(R.id.adView)
    public View adView;
    public AdsManager adsManager;
    @BindView(R.id.appBarLayout)
    public AppBarLayout appBarLayout;
    public AppUpdateManager appUpdateManager;
    public BillingClient billingClient;
    public BookingFragmentHome bookingFragmentHome;
    @BindView(R.id.bottomBar)
    public BottomAppBar bottomBar;
    @BindView(R.id.navigation)
    BottomNavigationView bottomNavigationView;
    /**
     * Behaviour of the "more" bottom sheet, created in setMoreMenuBottomSheetHandler at the end of
     * onCreate. Collapsing is skipped, so its states in use are STATE_HIDDEN (resting) and
     * STATE_EXPANDED (open). The bottom bar listener, dispatchTouchEvent and
     * updateBottomSheetBehaviour all read or switch it.
     */
    public BottomSheetBehavior bottomSheetBehavior;
    @BindView(R.id.btn_Login)
    TextView btnLogin;
    @BindView(R.id.btnRenew)
    Button btnRenew;
    @BindView(R.id.btnUpgrade)
    Button btnUpgrade;
    /**
     * Represents a Imageview which belongs to progress layout
     */
    public ImageView check;
    /**
     * City sent with the home menu, home data and news requests. initWidgetControl sets it from
     * the "cityId" extra, the signed-in user's profile or the guest city preference, and onCreate
     * runs that before getHomeScreenMenu, which reads it.
     */
    public int cityId;
    public Devices devices;
    public DrawerLayout drawer;
    public DressingRoomConfig dressingRoomConfig;
    /**
     * Action named by a notification or intent extra, such as START_MATCH, CREATE_TEAM or
     * RESUME_MATCH; extraTypeRedirection acts on it, and an empty value does nothing there.
     */
    public String extraType;
    public String extraTypeId;
    public View filterView;
    @BindView(R.id.fragmentContainer)
    FrameLayout fragmentContainer;
    public FrameLayout frmMain;
    /**
     * Represents a HomeFragment variable
     */
    public HomeFragmentKt homeFragmentKt;
    public HomeVideosFragment homeVideosFragment;
    public ImageView imgBgGraphic;
    @BindView(R.id.imgDividerOne)
    AppCompatImageView imgDividerOne;
    @BindView(R.id.imgDividerTwo)
    AppCompatImageView imgDividerTwo;
    /**
     * Represents a CircleImageView which belongs to player border.
     */
    public CircleImageView imgPlayerBorder;
    public ImageView imgProIcon;
    /**
     * Represents a CircleImageView which belongs to user image
     */
    public CircleImageView imgUser;
    public ImageView imgUserType;
    public int isEmailVerified;
    /**
     * Set by createTeam so that the next getScorerTournament result goes to tournament or team
     * selection instead of starting a match; the result handler clears it as soon as it reads it,
     * so it affects one request only.
     */
    public boolean isNextTournamentScreen;
    /**
     * True when checkWhatsNew finds a stored app version that differs from the one written in the
     * code; getNewlyBadges then calls updateAppVersion, whose callback sets it back to false
     * whether the call succeeds or fails.
     */
    public boolean isUpdateAppVersion;
    @BindView(R.id.ivAppLogo)
    ImageView ivAppLogo;
    @BindView(R.id.ivCloseIcon)
    ImageView ivCloseIcon;
    /**
     * Represents a TextView which belong to Settings icon
     */
    public TextView ivSetting;
    @BindView(R.id.layMain)
    RelativeLayout layMain;
    /**
     * Represents the layout holding the profile completion progress
     */
    public LinearLayout layProgress;
    @BindView(R.id.layRenewReminder)
    RelativeLayout layRenewReminder;
    @BindView(R.id.lnrAdHolder)
    public LinearLayout lnrAdHolder;
    @BindView(R.id.lnrAdView)
    public LinearLayout lnrAdView;
    @BindView(R.id.lnr_btm)
    LinearLayout lnrBtm;
    public LookingForFragmentKt lookingForFragmentKt;
    public MarketPlaceFragmentKt marketPlaceFragmentKt;
    public MyCricketFragmentHome myCricketFragmentHome;
    /**
     * Represents a NavigationView which belongs to NavigationViewItem
     */
    public NavigationView navigationView;
    @BindView(R.id.nestedScrollViewSideMenu)
    NestedScrollView nestedScrollViewSideMenu;
    /**
     * Copied from the "new_user" intent extra in setAppRedirectionFromUrl; it is only written when
     * the extra is present, so otherwise it keeps false.
     */
    public boolean newUser;
    public NewsFeedFragment newsFeedFragment;
    /**
     * Represents a {@link MenuItem} menu
     */
    public MenuItem prevMenuItem;
    public int proBannerId;
    /**
     * Target of the renew card's primary button, taken from renew_info "redirection". An empty
     * value or PAYMENT_SCREEN opens the plan chooser, PRO_LANDING opens the go-pro screen with the
     * coupon code, and MY_INSIGHTS opens the performance screen.
     */
    public String proCardRedirection;
    /**
     * Represents a progress variable used to store profile completing percentage
     */
    public int progress;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    /**
     * Represents a ProgressBar which belongs to profileProgress
     */
    public ProgressBar progressBarProfile;
    @BindView(R.id.recyclerViewMenu)
    RecyclerView recyclerViewMenu;
    @BindView(R.id.recyclerViewSideMenu)
    RecyclerView recyclerViewSideMenu;
    /**
     * Represents the RelativeLayout header item of the Navigation View.
     */
    public RelativeLayout rltHeader;
    @BindView(R.id.rtlBottomSheet)
    RelativeLayout rtlBottomSheet;
    @BindView(R.id.rtlBottomSheetData)
    RelativeLayout rtlBottomSheetData;
    public RelativeLayout rtlGoPro;
    public ShowcaseViewBuilder showcaseViewBuilder;
    /**
     * Side menu parsed either from the home menu response (when it has menu_data) or from the
     * separate side menu request. Its pro config also supplies the separator colour and the
     * upgrade label text that setProNonProSideView prefers over the bundled strings.
     */
    public SideMenuModel sideMenuModel;
    public JSONObject sideMenuResponse;
    /**
     * Plan to preselect in the plan chooser. It is taken from renew_info or pro_expire_info only
     * when the server sends a value above 0, so a missing or 0 value keeps whatever was set before
     * (0 at start).
     */
    public int targetPlanId;
    public ActionBarDrawerToggle toggle;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    /**
     * Label shown in the toolbar beside the logo. It starts as the app name and is replaced by
     * top_bar_text when checkIsValidDevice receives a top_bar_config block.
     */
    public String topBarText;
    public TextView tvNorviRexPro;
    public TextView tvExpiryNote;
    /**
     * Represents a TextView which belongs to label of percentage
     */
    public TextView tvPercentage;
    @BindView(R.id.tvPro)
    TextView tvPro;
    public TextView tvProDuration;
    @BindView(R.id.tvRemoveAds)
    TextView tvRemoveAds;
    @BindView(R.id.tvRenewDesc)
    TextView tvRenewDesc;
    @BindView(R.id.tvRenewTitle)
    TextView tvRenewTitle;
    public TextView tvSubNavTitle;
    public TextView tvUserEmail;
    /**
     * Represents a TextView which belongs to user name
     */
    public TextView tvUsername;
    public TextView tvVerifyEmail;
    /**
     * Receives local broadcasts on "intent_notification_broadcast"; registered in
     * initWidgetControl and unregistered in onDestroy, so notification and chat counts refresh
     * while this activity exists.
     */
    public NotificationUpdateReceiver updateReceiver;
    /**
     * Path of the last local profile photo handled. updateProfilePic compares the camera
     * preference with it: null forces an upload, a different non-empty path triggers one, the same
     * path does nothing. The avatar tap sets it to null before opening the camera.
     */
    public String userImagePath;

    /**
     * match_count from home data, handed to the rating dialog as its "match" argument in
     * showRateAlert.
     */
    public int matchCount = 0;
    /**
     * user_year_story from home data. The value 2 shows the ring around the drawer avatar, makes
     * an avatar tap open the yearly innings story, and lets checkIsValidDevice fetch the story
     * popup; after the story is opened from the avatar it is set to 1.
     */
    public int userYearStory = 0;
    /**
     * Armed for 2 seconds by a back press on the first tab when the news feed is not at its first
     * item; a second back press inside that window finishes the activity, and the delayed reset
     * disarms it after the window.
     */
    public boolean doubleBackToExitPressedOnce = false;
    public ArrayList<MainNewsFeed> newsFeedsList = new ArrayList<>();
    /**
     * Entries of the "more" bottom sheet. They come from more_menu in the home menu response, or
     * from the pref_key_more_option_menu cache in setMoreMenu; a tapped row's position indexes
     * this list.
     */
    public ArrayList<MoreOptionModel> moreOptionMenuList = new ArrayList<>();
    public boolean cameraGranted = false;
    /**
     * True when the tab fragments were restored from saved state. setBottomBarMenu then only
     * relabels the bar instead of adding new fragments, which would duplicate the restored ones,
     * and setCurrentTab reopens the saved tab type instead of slot 0.
     */
    public boolean isResetup = false;

    /**
     * Represents a type of activeFragmentTabType
     */
    public String activeFragmentTabType = "";
    public boolean isShareOnWhatsApp = false;
    public boolean isArrived = false;

    public int unReadCount = 0;
    public int readCount = 0;

    public boolean mToolBarNavigationListenerIsRegistered = false;
    /**
     * is_refer_and_earn_start from home data; the live contests screen receives it as a boolean,
     * true only for the value 1.
     */
    public int isCampainStart = 0;
    /**
     * is_sqs2 from home data, passed to the live contests screen as is_sqs_start, true only for 1.
     */
    public int isScorerContest = 0;
    /**
     * is_ch_leaderboard from home data; it starts as 1 until the first home data response
     * overwrites it.
     */
    public int isChLeaderBoard = 1;
    /**
     * getHomeData fetches the notification count for signed-in users only while this stays 0.
     */
    public int notificationCount = 0;
    /**
     * getHomeData fetches the chat count for signed-in users only while this stays 0.
     */
    public int chatMessageCount = 0;
    /**
     * Tab that setCurrentTab should open, such as HOME, WATCH, MY_CRICKET or ECOSYSTEM. Intent
     * extras, notification targets and deep links set it; setCurrentTab reads it but does not
     * clear it, so later calls make the same choice.
     */
    public String parentTabType = "";
    /**
     * Pending scoring request id from home data; a value above 0 makes checkIsValidDevice show
     * that request before any other popup.
     */
    public int scoringRequestId = 0;
    /**
     * Sub-tab inside parentTabType, such as PRO_CLUB, MY_MATCHES, MY_TOURNAMENTS or MY_TEAMS; an
     * unknown or empty value falls back to the parent tab itself.
     */
    public String childTabType = "";
    /**
     * Category passed to the ecosystem listing as "ecosystemType". The ecosystem deep link resets
     * it to empty before choosing a category, so an unmatched path sends an empty type.
     */
    public String ecosystemSubType ="7";
    /**
     * Promo code passed to the go-pro screen as insights_promo_code from the top bar, the renew
     * card and the insights helpers.
     */
    public String couponCode = "";
    public String emergingFeedUrl = "";

    /**
     * Share text from home data; shareApp uses the bundled share string while this is empty.
     */
    public String shareAppMessage = "";
    /**
     * Team id decrypted from an invite-team deep link; checkTeamInvitation opens the invitation
     * sheet only when it is above 0.
     */
    public int teamInvitationId = 0;
    /**
     * Link time parsed from the invite-team deep link, passed to the invitation sheet as
     * extra_time_stamp.
     */
    public long teamLinkTimeStamp = 0;
    /**
     * is_subscription from home data, true only for the value 1.
     */
    public boolean isSubscription = false;
    public boolean isDisplayUpgrade = false;
    /**
     * Set from is_expired_pro and again when the expiry card is due. It switches the renew button
     * between renewal and restart, the drawer's upgrade wording, the rtlGoPro target, and which
     * remind-later preference the close icon writes.
     */
    public boolean isExpiredPro = false;

    /**
     * Days to wait after "remind later" before the renew card content is filled again. The check
     * multiplies by 86,400,000 ms per day; e.g. 3 days → 259,200,000 ms.
     */
    public int renewReminderDays = 1;
    /**
     * Same wait as renewReminderDays but for the expiry card, read from pro_expire_info
     * reminder_days.
     */
    public int expireReminderDays = 1;

    /**
     * 1 when a my-matches deep link contains "streamer". It is passed to the My Cricket fragment,
     * and the MY_CRICKET branch of setFragment resets it to 0 once the fragment has used it.
     */
    public int isStreamerFilter = 0;
    /**
     * Unacknowledged Google Play purchases matched with stored request objects. This list and
     * purchaseRequestArray stay aligned by index: entry 0 of each forms one pair, which
     * updatePurchaseRequest sends and then removes from both.
     */
    public List<Purchase> purchaseList = new ArrayList<>();
    public JSONArray purchaseRequestArray = new JSONArray();
    /**
     * Bottom bar entries in slot order. Slot i maps to the i-th menu item id (bottomNavOne to
     * bottomNavFive), so positions from the bar listener, setFragment and
     * getBottomMenuPositionByType all index this list.
     */
    public ArrayList<MoreOptionModel> bottomNavigationMenus = new ArrayList<>();
    /**
     * top_bar_redirection from top_bar_config; the value PAYMENT_SCREEN sends top bar taps to the
     * plan chooser, any other value to the go-pro screen.
     */
    public String topBarRedirection = "";
    /**
     * Time in ms of the last HOME tab data reload, used to throttle reloads; 0 means no reload has
     * happened yet.
     */
    public long callTimeDelay = 0;

    /**
     * Handed to the side menu adapter so that taps on sub-menu rows go through the same
     * onSideMenuItemClick routing as top-level rows.
     */
    public OnSubSideMenuClick onSubSideMenuClick = new OnSubSideMenuClick() {
        @Override
        public void onSubSideMenuClick(SideMenuOptions options) {
            NewsFeedActivity.this.onSideMenuItemClick(options);
        }
    };

    /**
     * Maps the tapped item id to its slot (bottomNavOne→0 … bottomNavFive→4) and acts on that
     * slot's menu type. MORE toggles the sheet; BMG, DRESSING_ROOM, MY_STATS, GO_PRO and
     * PRO_BENEFITS open other screens and re-check the previous item; any other type hides the
     * sheet and shows its fragment. Returning false leaves the checked state to the code above
     * rather than the view.
     */
    public NavigationBarView.OnItemSelectedListener bottomNavigationItemSelectedListener = item -> {
        item.setChecked(true);
        // Position of the selected item in the bottom navigation menu list
        int position;
        switch (item.getItemId()) {
            case R.id.bottomNavFive:
                position = 4;
                break;
            case R.id.bottomNavFour:
                position = 3;
                break;
            case R.id.bottomNavThree:
                position = 2;
                break;
            case R.id.bottomNavTwo:
                position = 1;
                break;
            default:
                position = 0;
                break;
        }
        // The active tab is still the old one at this point, so its feed video is paused before
        // any navigation happens.
        pauseVideo();
        // MORE only opens or closes the sheet; the fragment behind it and the highlighted tab stay
        // as they were until the sheet hides.
        if (bottomNavigationMenus.get(position).getType().equalsIgnoreCase("MORE")) {
            updateBottomSheetBehaviour();
        } else if (bottomNavigationMenus.get(position).getType().equalsIgnoreCase("BMG")) {
            if (!NorviRex.getApp().isGuestUser()) {
                Intent intent = new Intent(NewsFeedActivity.this, BookAGroundListActivityKt.class);
                intent.putExtra("isFromSource", "FEED");
                startActivity(intent);
                Utils.activityChangeAnimationSlide(NewsFeedActivity.this, true);
            } else {
                Utils.openGusetUserPopup(NewsFeedActivity.this);
            }
            // Keep the previously selected tab highlighted
            if (prevMenuItem != null) {
                prevMenuItem.setChecked(true);
            }
        } else if (bottomNavigationMenus.get(position).getType().equalsIgnoreCase("DRESSING_ROOM")) {
            openDressingRoom(bottomNavigationMenus.get(position));
            if (prevMenuItem != null) {
                prevMenuItem.setChecked(true);
            }
        } else if (bottomNavigationMenus.get(position).getType().equalsIgnoreCase("MY_STATS")) {
            onMyStatsClick();
            if (prevMenuItem != null) {
                prevMenuItem.setChecked(true);
            }
        } else if (!bottomNavigationMenus.get(position).getType().equalsIgnoreCase("GO_PRO")
                && !bottomNavigationMenus.get(position).getType().equalsIgnoreCase("PRO_BENEFITS")) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            // The second argument is true when the already-selected item is tapped again;
            // setFragment then skips showing it again and instead scrolls to top or reloads,
            // depending on the tab.
            setFragment(position, prevMenuItem != null && prevMenuItem.getItemId() == item.getItemId());
        } else {
            goMyCricInsights("BOTTOM_MENU_PRO", "player", false);
            if (prevMenuItem != null) {
                prevMenuItem.setChecked(true);
            }
        }
        // A failing analytics call is caught and logged so that it cannot stop the navigation
        // above from completing.
        try {
            FirebaseHelper.getInstance(NewsFeedActivity.this).logEvent("bottom_navigate_click", "button", item.getTitle().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    };

    /**
     * Order matters here: redirection extras are read before the layout so parentTabType and
     * childTabType are ready when setCurrentTab later runs; views are bound before
     * initWidgetControl uses them; and initWidgetControl sets cityId before getHomeScreenMenu
     * sends it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCustomThemeHomeScreen();
        FirebaseHelper firebaseHelper = FirebaseHelper.getInstance(this);
        setAppRedirectionFromUrl(getIntent(),false);
        setContentView(R.layout.activity_news_feed);
        ButterKnife.bind(this);
        initWidgetControl();
        Utils.hideKeyboard(NewsFeedActivity.this,null);
        getHomeScreenMenu(savedInstanceState);
        initNavigationMenu();
        getAppConfigData(this);

        if (!NorviRex.getApp().isGuestUser()) {
            updatePushToken();
            setFirebaseUserProperty();
            // These two logs print the PIN flag and the first-time-user flag that the next
            // condition reads.
            Logger.e("IS Pin SET "+PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getBoolean("pref_is_set_pin",false));
            Logger.e("IS Pin SET neew User "+PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getBoolean("key_is_first_time_user",true));
            // The PIN sheet appears only for a signed-in user with no PIN who is not marked as a
            // first-time user (the flag defaults to true when unset); every other signed-in user
            // goes on to checkWhatsNew and its popup chain.
            if (!PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getBoolean("pref_is_set_pin",false) && !PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getBoolean("key_is_first_time_user",true)){
                setUpPinView();
                PreferenceUtil.getInstance(this, AppConstants.APP_PREF).putBoolean("key_is_first_time_user",false);
            }
            else{
                checkWhatsNew();
            }
        } else {
            // Guests get the one-time language popup and an analytics City property taken from the
            // guest city preference rather than a profile.
            openChangeLanguageDialog();
            firebaseHelper.setUserProperty("City", NorviRex.database.getCityFromId(PreferenceUtil.getInstance(this,
                    AppConstants.APP_PREF).getInteger("pref_city_id")));
        }

        // These fetches are independent of each other and of the menu request; their results go to
        // preferences, the ad placement table and the sheet handler for later use.
        getDressingRoomConfigData();
        getAppAdsConfig();
        setMoreMenuBottomSheetHandler();
        checkChacheDirSize();
        Logger.d("theme ---- data"+ContextCompat.getColor(this, R.color.win_team));
    }

    /**
     * Only logs the change; nothing is rebuilt when the configuration changes.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Logger.d("theme ----onconfig");
    }

    /**
     * Requests the bottom, more and side menus for the current city, its country and the guide
     * language. On success the raw response is cached in pref_home_screen_menu_data and parsed
     * unless the theme changed; on error the cached copy is parsed instead, so the last known menu
     * still appears. With an error and no cache, nothing further happens here.
     */
    public final void getHomeScreenMenu(Bundle savedInstanceState) {
        ApiCallManager.enqueue("getHomeScreenMenu", NorviRex.apiClient.getHomeScreenMenu(Utils.udid(NewsFeedActivity
                .this), NorviRex.getApp().getAccessToken(),cityId,NorviRex.
                        getApp().getDatabase().getCountryIdFromCityId(cityId),Utils.getAppGuideLanguage(this)), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse baseResponse) {
                if (err != null) {
                    Logger.d("err " + err);
                    // Fall back to the last cached menu data
                    String data = PreferenceUtil.getInstance(NewsFeedActivity.this, AppConstants.APP_PREF).getString("pref_home_screen_menu_data");
                    if (!Utils.isEmptyString(data)) {
                        try {
                            handleHomeScreenMenuDataResponse(new JSONObject(data),savedInstanceState);
                        } catch (JSONException e) {
                            // A cached string that no longer parses as JSON is rethrown as an
                            // unchecked exception.
                            throw new RuntimeException(e);
                        }
                    }
                } else {
                    try {
                        JSONObject respObj = baseResponse.getJsonObject();
                        Logger.d("getHomeScreenMenu " + respObj.toString());
                        PreferenceUtil.getInstance(NewsFeedActivity.this, AppConstants.APP_PREF).putString("pref_home_screen_menu_data",respObj.toString());
                        // Example: stored theme CLASSIC_NORVIREX and a server theme_type of any
                        // other non-empty value → the new value is stored and this screen restarts
                        // in a cleared task, so the new instance parses the menu under the new
                        // theme. An empty theme_type or the same value parses the menu here.
                        JSONObject proThemeObj = respObj.optJSONObject("pro_theme_config");
                        String currentProTheme = PreferenceUtil.getInstance(NewsFeedActivity.this, AppConstants.APP_PREF).getString("app_base_theme","CLASSIC_NORVIREX");
                        // Restart the screen when the server theme differs from the stored one
                        if (proThemeObj != null &&
                                !Utils.isEmptyString(proThemeObj.optString("theme_type")) &&
                                !currentProTheme.equalsIgnoreCase(proThemeObj.optString("theme_type"))){
                            PreferenceUtil.getInstance(NewsFeedActivity.this, AppConstants.APP_PREF).putString("app_base_theme",proThemeObj.optString("theme_type"));
                            Intent in = new Intent(NewsFeedActivity.this, NewsFeedActivity.class);
                            in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|
                                    Intent.FLAG_ACTIVITY_NEW_TASK|
                                    Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(in);
                            finish();
                        }else {
                            handleHomeScreenMenuDataResponse(respObj, savedInstanceState);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Fills bottom, more and side menus from one response. bottom_menu is taken only when it has
     * fewer than 6 entries; more_menu when present; menu_data builds the side menu adapter, and
     * without it the side menu comes from a second request. A null savedInstanceState means a
     * fresh start, so the bar is built and fragments added; otherwise saved fragments are
     * re-linked first.
     */
    public final void handleHomeScreenMenuDataResponse(JSONObject respObj,Bundle savedInstanceState){
        Gson gson = new Gson();
        JSONArray bottomMenu = respObj.optJSONArray("bottom_menu");
        JSONArray moreMenu = respObj.optJSONArray("more_menu");
        Type entryPayloadType = new TypeToken<ArrayList<MoreOptionModel>>() {}.getType();
        // A list of 6 or more entries is ignored rather than cut down, leaving
        // bottomNavigationMenus as it was; if that is still empty, setBottomBarMenu adds its
        // default five.
        if (bottomMenu != null && bottomMenu.length()<6) {
            bottomNavigationMenus = gson.fromJson(bottomMenu.toString(), entryPayloadType);
        }
        if (moreMenu != null) {
            moreOptionMenuList = gson.fromJson(moreMenu.toString(), entryPayloadType);
        }
        if (respObj.has("menu_data")) {
            sideMenuModel = gson.fromJson(respObj.toString(), SideMenuModel.class);
            if (sideMenuModel.getMenuData() != null && sideMenuModel.getMenuData().size() > 0){
                SideMenuAdapterKt adapter = new SideMenuAdapterKt(R.layout.raw_side_menu_item,sideMenuModel.getMenuData(),
                        sideMenuModel.getProConfig(),onSubSideMenuClick);
                recyclerViewSideMenu.setAdapter(adapter);
                // Color.parseColor throws on a malformed string, so the separator colour is
                // applied only after the hex check passes.
                if (Utils.isValidHex(sideMenuModel.getProConfig().getSeparatorColor())){
                    imgDividerOne.setBackgroundColor(Color.parseColor(sideMenuModel.getProConfig().getSeparatorColor()));
                    imgDividerTwo.setBackgroundColor(Color.parseColor(sideMenuModel.getProConfig().getSeparatorColor()));

                }
            }
        } else {
            getAppSideMenuConfigData(savedInstanceState);
        }
        // The saved state passed from onCreate tells a fresh start from a restore; both paths end
        // in setBottomBarMenu.
        if (savedInstanceState == null) {
            Logger.d("NEW INNTET MAIN savedInstanceState null");
            setBottomBarMenu();
        } else {
            reSetupViewPager(savedInstanceState);
            Logger.d("NEW INNTET MAIN savedInstanceState not null" + bottomNavigationMenus.size());
        }
    }

    /**
     * Fallback side menu request used when the home menu response has no menu_data. On success it
     * replaces sideMenuModel and, when the menu has rows, the drawer adapter; on error only a log
     * line is written and the drawer list keeps whatever adapter it had.
     */
    public final void getAppSideMenuConfigData(Bundle savedInstanceState) {
        ApiCallManager.enqueue("i", NorviRex.apiClient.getAppSideMenuConfigData(Utils.udid(NewsFeedActivity
                .this), NorviRex.getApp().getAccessToken()), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse baseResponse) {
                if (err != null) {
                    Logger.d("getAppSideMenuConfigData err " + err);
                } else {
                    try {
                        JSONObject respObj = baseResponse.getJsonObject();
                        Logger.d("getAppSideMenuConfigData " + respObj.toString());
                        Gson gson = new Gson();
                        sideMenuModel = gson.fromJson(respObj.toString(), SideMenuModel.class);

                        if (sideMenuModel.getMenuData() != null && sideMenuModel.getMenuData().size() > 0) {
                            SideMenuAdapterKt adapter = new SideMenuAdapterKt(R.layout.raw_side_menu_item, sideMenuModel.getMenuData(),sideMenuModel.getProConfig(), onSubSideMenuClick);
                            recyclerViewSideMenu.setAdapter(adapter);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }
        });
    }



    /**
     * Fills up to five bottom slots from bottomNavigationMenus, choosing each icon by type. On a
     * fresh start, types that own a tab fragment get one created, stored in its field and added
     * hidden. MY_STATS, DRESSING_ROOM, BMG, GO_PRO, PRO_BENEFITS and MORE get only an icon because
     * the bar listener sends them elsewhere. setCurrentTab then picks the tab.
     */
    public final void setBottomBarMenu() {
        // Default bottom menus when none are configured
        if (bottomNavigationMenus.isEmpty()) {
            bottomNavigationMenus.add(new MoreOptionModel("Home", "HOME"));
            bottomNavigationMenus.add(new MoreOptionModel("Looking", "LOOKING"));
            bottomNavigationMenus.add(new MoreOptionModel("My Cricket", "MY_CRICKET"));
            bottomNavigationMenus.add(new MoreOptionModel("Privilege", "PRO_BENEFITS"));
            bottomNavigationMenus.add(new MoreOptionModel("More", "MORE"));
        }

        MoreOptionModel menu;
        // Only five menu ids exist, so at most five entries are used; e.g. a restored list of
        // seven entries fills slots 0–4 and ignores the last two.
        int maxItemsCount = Math.min(bottomNavigationMenus.size(), 5);
        for (int i = 0; i < maxItemsCount; i++) {
            menu = bottomNavigationMenus.get(i);
            // A type not listed in this switch gets no icon, title or visibility change, so that
            // slot keeps what the layout defines.
            switch (menu.getType()) {
                case "NEWS_FEED":
                    setBottomNavigationItemData(i, R.drawable.bottom_nav_home_selector, menu);
                    // On restore, reSetupViewPager has already pointed the fields at the saved
                    // fragments, and adding new ones would place a second copy in the container.
                    if (!isResetup)
                        addAndHideFragment(newsFeedFragment = new NewsFeedFragment());
                    break;
                case "ECOSYSTEM":
                    setBottomNavigationItemData(i, R.drawable.bottom_nav_community_selector, menu);
                    if (!isResetup)
                        addAndHideFragment(bookingFragmentHome = new BookingFragmentHome());
                    break;
                case "MY_CRICKET":
                    setBottomNavigationItemData(i, R.drawable.bottom_nav_my_cricket_selector, menu);
                    if (!isResetup)
                        addAndHideFragment(myCricketFragmentHome = new MyCricketFragmentHome());
                    break;
                case "HOME":
                    setBottomNavigationItemData(i, R.drawable.bottom_nav_home_selector, menu);
                    if (!isResetup)
                        addAndHideFragment(homeFragmentKt = new HomeFragmentKt());
                    break;
                case "MY_STATS":
                    setBottomNavigationItemData(i, R.drawable.bottom_nav_my_stats_selector, menu);
                    break;
                case "LOOKING":
                    setBottomNavigationItemData(i, R.drawable.bottom_nav_looking_selector, menu);
                    if (!isResetup)
                        addAndHideFragment(lookingForFragmentKt = new LookingForFragmentKt());
                    break;
                case "DRESSING_ROOM":
                    setBottomNavigationItemData(i, R.drawable.bottom_nav_tdr_selector, menu);
                    break;
                case "BMG":
                    setBottomNavigationItemData(i, R.drawable.bottom_nav_bmg_selector, menu);
                    break;
                case "HIGHLIGHTS":
                    setBottomNavigationItemData(i, R.drawable.bottom_nav_video_selector, menu);
                    if (!isResetup)
                        addAndHideFragment(homeVideosFragment = new HomeVideosFragment());
                    break;
                case "MARKET":
                    setBottomNavigationItemData(i, R.drawable.bottom_nav_market_selector, menu);
                    if (!isResetup)
                        addAndHideFragment(marketPlaceFragmentKt = new MarketPlaceFragmentKt());
                    break;
                case "PRO_BENEFITS":
                case "GO_PRO":
                    setBottomNavigationItemData(i, R.drawable.bottom_nav_pro_selector, menu);
                    break;
                case "MORE":
                    setBottomNavigationItemData(i, R.drawable.bottom_nav_more_selector, menu);
                    setMoreMenu();
                    break;
            }
        }
        // Called after every slot is set, so the tab choice sees the final list and the fragment
        // fields.
        setCurrentTab();
    }

    /**
     * Slot index 0–4 selects menu id bottomNavOne to bottomNavFive; any other index finds no item
     * and changes nothing. The badge is updated first, then the item receives its icon and title
     * and is made visible.
     */
    public final void setBottomNavigationItemData(int index, int icon, MoreOptionModel menu) {
        MenuItem item = null;
        switch (index) {
            case 0:
                item = bottomNavigationView.getMenu().findItem(R.id.bottomNavOne);
                setBottomNavigationBadge(R.id.bottomNavOne, menu);
                break;
            case 1:
                item = bottomNavigationView.getMenu().findItem(R.id.bottomNavTwo);
                setBottomNavigationBadge(R.id.bottomNavTwo, menu);
                break;
            case 2:
                item = bottomNavigationView.getMenu().findItem(R.id.bottomNavThree);
                setBottomNavigationBadge(R.id.bottomNavThree, menu);
                break;
            case 3:
                item = bottomNavigationView.getMenu().findItem(R.id.bottomNavFour);
                setBottomNavigationBadge(R.id.bottomNavFour, menu);
                break;
            case 4:
                item = bottomNavigationView.getMenu().findItem(R.id.bottomNavFive);
                setBottomNavigationBadge(R.id.bottomNavFive, menu);
                break;
        }
        if (item != null) {
            item.setIcon(icon);
            item.setTitle(menu.getTitle());
            item.setVisible(true);
        }
    }

    /**
     * A badge appears only when isShowBadge is 1. Its number is set only from numeric text above 0
     * (e.g. "3" → 3, while "0" or "new" set no number), and each colour only from a valid hex
     * string; with isShowBadge not 1 the badge is removed.
     */
    public final void setBottomNavigationBadge(int itemId, MoreOptionModel menu) {
        if (menu.isShowBadge() != null && menu.isShowBadge() == 1) {
            if (menu.getBadgeText() != null && Utils.isStringNumber(menu.getBadgeText()) && Integer.parseInt(menu.getBadgeText()) > 0)
                bottomNavigationView.getOrCreateBadge(itemId).setNumber(Integer.parseInt(menu.getBadgeText()));
            if (Utils.isValidHex(menu.getBadgeColor())) {
                bottomNavigationView.getOrCreateBadge(itemId).setBackgroundColor(Color.parseColor(menu.getBadgeColor()));
            }

            if (Utils.isValidHex(menu.getBadgeTextColor())) {
                bottomNavigationView.getOrCreateBadge(itemId).setBadgeTextColor(Color.parseColor(menu.getBadgeTextColor()));
            }
        } else {
            bottomNavigationView.removeBadge(itemId);
        }
    }


    /**
     * Records the signed-in user's city name, pro flag as text of the integer, and plan type as
     * analytics user properties.
     */
    public final void setFirebaseUserProperty() {
        User user = NorviRex.getApp().getCurrentUser();
        FirebaseHelper.getInstance(this).setUserProperty("City", NorviRex.database.getCityFromId(user.getCityId()));

        FirebaseHelper.getInstance(this).setUserProperty("Pro_User", user.getIsPro() + "");
        FirebaseHelper.getInstance(this).setUserProperty("Pro_User_Plan_Type", user.getProPlanType());
    }


    /**
     * Sets up the toolbar, city, broadcast receiver, drawer toggle, click listeners, bottom bar
     * listener and the delayed update check. It reads the current user, so it expects login state
     * to be ready.
     */
    public final void initWidgetControl() {
        topBarText = getString(R.string.app_name);
        setSupportActionBar(toolbar);
        getSupportActionBar().setElevation(0);
        getSupportActionBar().setDisplayShowTitleEnabled(false); // disable the default title

        // getIntExtra returns 0 when the extra is missing, which the next condition treats as "no
        // city given".
        cityId = getIntent().getIntExtra("cityId", 0);
        // A non-guest user with no city in the intent falls back to the profile city; a guest
        // always takes the city chosen as guest.
        if (cityId == 0 && !NorviRex.getApp().isGuestUser())
            cityId = NorviRex.getApp().getCurrentUser().getCityId();
        else if (NorviRex.getApp().isGuestUser())
            cityId = PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getInteger("pref_city_id");

        // Registered here and unregistered in onDestroy, so count updates from notifications
        // arrive for the whole life of this activity.
        updateReceiver = new NotificationUpdateReceiver();
        LocalBroadcastManager.getInstance(this).registerReceiver(updateReceiver,
                new IntentFilter("intent_notification_broadcast"));

        drawer = findViewById(R.id.drawer_layout);
        toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // The toggle's own drawer icon is turned off and a custom hamburger drawable shown
        // instead, which then needs its own click listener to open and close the drawer.
        toggle.setDrawerIndicatorEnabled(false);
        toggle.setHomeAsUpIndicator(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_ham_burge_icon, getTheme()));

        toggle.setToolbarNavigationClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (drawer.isDrawerVisible(Gravity.START)) {
                    drawer.closeDrawer(Gravity.START);

                } else {
                    drawer.openDrawer(Gravity.START);
                }

            }
        });
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        ivAppLogo.setOnClickListener(this);

        tvPro.setOnClickListener(this);
        btnRenew.setOnClickListener(this);
        btnUpgrade.setOnClickListener(this);
        ivCloseIcon.setOnClickListener(this);
        layRenewReminder.setOnClickListener(this);

        // Each time the drawer opens for a signed-in user, the pro styling is refreshed and, 1.5 s
        // later, the profile progress is either fetched again (when is_update_profile was set,
        // clearing that flag) or re-animated if it is below 100. Guests get no change.
        drawer.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                if (!NorviRex.getApp().isGuestUser()) {
                    imgUserType.setVisibility(View.VISIBLE);
                    setProNonProSideView(NorviRex.getApp().getCurrentUser());
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (PreferenceUtil.getInstance(NewsFeedActivity.this, AppConstants.APP_PREF).getBoolean("is_update_profile", false)) {
                                PreferenceUtil.getInstance(NewsFeedActivity.this, AppConstants.APP_PREF).putBoolean("is_update_profile", false);
                                getPlayerProgress(true);
                            } else {
                                if (progress < 100) {
                                    setProfileProgress();
                                }
                            }
                        }
                    }, 1500);
                }
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {

            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });

        // A null tint list keeps the selector drawables' own colours instead of tinting every icon
        // with one colour.
        bottomNavigationView.setOnItemSelectedListener(bottomNavigationItemSelectedListener);
        bottomNavigationView.setItemIconTintList(null);

        // Creates instance of the manager.
        appUpdateManager = AppUpdateManagerFactory.create(this);

        // Checks for an app update when the stored count is zero or a multiple of three
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The 5 s delay can outlast the activity, so a finishing activity skips the update
                // check.
                if (isFinishing())
                    return;

                // Example: count 0 or 3 → check the store without changing the count; count 1 →
                // stored as 2 with no check. onActivityResult adds 1 when the update flow with
                // request code 5 returns without RESULT_OK, so after one declined update the
                // checks skip two launches.
                int count = PreferenceUtil.getInstance(NewsFeedActivity.this, AppConstants.APP_PREF).getInteger("pref_key_app_update_count");
                if (count == 0 || count % 3 == 0) {
                    checkAppUpdateFromPlayStore();
                } else {
                    count = count + 1;
                    PreferenceUtil.getInstance(NewsFeedActivity.this, AppConstants.APP_PREF).putInteger("pref_key_app_update_count", count);
                }
            }
        }, 5000);
    }


    /**
     * Reads where an incoming intent should lead. An intent with no extras, or with data
     * containing "https", is treated as a deep link. Otherwise its id, type, sub-type and url
     * extras become a target intent via Utils.startNotificationActivity: a target naming this
     * activity has its extras applied here, any other target is started; with no target,
     * extra_type or the current tab decide.
     */
    public final void setAppRedirectionFromUrl(Intent intent, boolean isOnNewIntent) {
        Intent notificationIntent = null;

        if (intent.getExtras() == null) {
            inAppDeepLinking(intent, isOnNewIntent);
            return;
        }

        Logger.d("NEW INNTET MAIN " + intent.getData() + " is on new intent " + isOnNewIntent);

        if (intent.hasExtra("extra_parent_tab_type"))
            parentTabType = intent.getExtras().getString("extra_parent_tab_type");
        if (intent.hasExtra("extra_child_tab_type"))
            childTabType = intent.getExtras().getString("extra_child_tab_type");

        if (intent.getData() != null && intent.getData().toString().contains("https")) {
            inAppDeepLinking(intent, isOnNewIntent);
        } else {
            BaseBundle bundle = intent.getExtras();
            String extraParentId = bundle.getString("id"),
                    extraParentType = bundle.getString("type"),
                    extraSubType = "",
                    extraUrl = "";

            // sub_type is read after eco_type, so when both are present sub_type wins.
            if (bundle.containsKey("eco_type")) {
                extraSubType = bundle.getString("eco_type");
            }
            if (bundle.containsKey("sub_type")) {
                extraSubType = bundle.getString("sub_type");
            }
            if (bundle.containsKey("url")) {
                extraUrl = bundle.getString("url");
            }

            notificationIntent = Utils.startNotificationActivity(this,
                    extraParentType, extraSubType, extraParentId,
                    0, true, true, extraUrl);

            // Notifications are removed once one has been turned into a target, whichever branch
            // follows.
            Utils.removeNotifications(this);

            if (notificationIntent != null) {
                // A target naming this activity is not started again; its extras are copied into
                // the tab and type fields in place.
                if (notificationIntent.getComponent().getClassName().contains("NewsFeedActivity")) {
                    if (notificationIntent.hasExtra("extra_type_ID"))
                        extraTypeId = notificationIntent.getExtras().getString("extra_type_ID");
                    if (notificationIntent.hasExtra("extra_type")) {
                        extraType = notificationIntent.getExtras().getString("extra_type");
                        extraTypeRedirection(notificationIntent);
                    }
                    if (notificationIntent.hasExtra("extra_parent_tab_type"))
                        parentTabType = notificationIntent.getExtras().getString("extra_parent_tab_type");
                    if (notificationIntent.hasExtra("extra_child_tab_type"))
                        childTabType = notificationIntent.getExtras().getString("extra_child_tab_type");
                } else
                    startActivity(notificationIntent);
            } else {
                if (intent.hasExtra("extra_type")) {
                    extraType = intent.getExtras().getString("extra_type");
                    extraTypeRedirection(intent);
                } else {
                    setCurrentTab();
                }
            }
            if (intent.hasExtra("new_user")) {
                newUser = intent.getBooleanExtra("new_user", false);
            }

        }
    }

    /**
     * For an instance already running, a new intent takes the same redirection path with
     * isOnNewIntent true, so a deep link also switches the tab through the delayed setCurrentTab
     * call.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        FirebaseHelper.getInstance(this);
        Logger.d("NEW INNTET MAIN " + intent.getExtras());
        Logger.d("NEW INNTET MAIN URI " + intent.getData());
        setAppRedirectionFromUrl(intent, true);
    }


// Wires the bottom navigation, the side drawer menu and the "more" options bottom sheet, and
// routes side menu clicks to screens by type.

    public final void setMoreMenuBottomSheetHandler() {
        // Sets the sheet so it is either fully open or hidden and starts it hidden, then wires
        // three click paths: rows in the more menu, rows in the side menu, and taps on the sheet's
        // own background, which hide it.
        bottomSheetBehavior = BottomSheetBehavior.from(rtlBottomSheet);
        bottomSheetBehavior.setHideable(true);
        bottomSheetBehavior.setSkipCollapsed(true);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                // If no slot has type MORE, getBottomMenuPositionByType returns 0, so slot 0 is
                // unchecked here before prevMenuItem is checked again.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    //show previous item selected
                    bottomNavigationView.getMenu().getItem(getBottomMenuPositionByType("MORE")).setChecked(false);
                    if (prevMenuItem != null) {
                        prevMenuItem.setChecked(true);
                    }
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {

            }
        });

        recyclerViewMenu.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is acted on first and the sheet hidden afterwards; hiding then fires the
                // callback above, which restores the previous tab's highlight.
                moreOptionItemSelect(moreOptionMenuList.get(position));
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            }
        });

        recyclerViewSideMenu.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, final View view, final int position) {
                // The row's model comes from the adapter's own data, so the position indexes the
                // list the adapter shows.
                SideMenuOptions sideMenuOptions = (SideMenuOptions) adapter.getData().get(position);
                if (sideMenuOptions == null) {
                    return;
                }

                if (sideMenuOptions.getSubMenu() != null && sideMenuOptions.getSubMenu().size() > 0) {
                    // for sub menu
                    if (adapter.getViewByPosition(recyclerViewSideMenu, position, R.id.recyclerViewSideMenu) == null) {
                        return;
                    }

                    // Arrow rotation: expanding turns it 0→180 degrees and collapsing 180→360, so
                    // each tap turns it another half turn in the same direction.
                    int fromDegrees = 0;
                    int toDegrees = 0;
                    if (adapter.getViewByPosition(recyclerViewSideMenu, position, R.id.recyclerViewSideMenu) != null) {
                        View view1 = adapter.getViewByPosition(recyclerViewSideMenu, position, R.id.recyclerViewSideMenu);
                        if (view1.getVisibility() == View.GONE) {
                            // The scroll view's bottom before expanding is kept, and after 500 ms
                            // the view scrolls by how far the tapped row now ends past that edge;
                            // e.g. edge 800 px and row bottom 950 px → scroll by 150 px.
                            int preScrollY = nestedScrollViewSideMenu.getBottom();
                            Logger.d("hereer--- " + nestedScrollViewSideMenu.getTop() + "  " + nestedScrollViewSideMenu.getBottom());
                            Logger.d("hereer--- " + view.getTop() + "  " + view.getBottom());
                            Utils.expand(adapter.getViewByPosition(recyclerViewSideMenu, position, R.id.recyclerViewSideMenu));
                            // after the expand animation, scroll so the expanded item is visible
                            nestedScrollViewSideMenu.postDelayed(new Runnable() {
                                @Override
                                public void run() {

                                    Logger.d("hereer--- " + nestedScrollViewSideMenu.getTop() + "  " + nestedScrollViewSideMenu.getBottom());
                                    Logger.d("hereer--- " + view.getTop() + "  " + view.getBottom() + " " + (view.getBottom() > nestedScrollViewSideMenu.getBottom()));
                                    if (view.getBottom() > nestedScrollViewSideMenu.getBottom()) {
                                        nestedScrollViewSideMenu.smoothScrollBy(0, view.getBottom() - preScrollY);
                                    }
                                }
                            }, 500L);
                            fromDegrees = 0;
                            toDegrees = fromDegrees + 180;
                        } else {
                            Utils.collapse(adapter.getViewByPosition(recyclerViewSideMenu, position, R.id.recyclerViewSideMenu));
                            fromDegrees = 180;
                            toDegrees = fromDegrees + 180;
                        }
                    } else {
                        Utils.collapse(adapter.getViewByPosition(recyclerViewSideMenu, position, R.id.recyclerViewSideMenu));
                        fromDegrees = 180;
                        toDegrees = fromDegrees + 180;
                    }

                    // The arrow view is looked up in the same adapter row and rotated over 500 ms,
                    // matching the scroll delay above.
                    ObjectAnimator anim = ObjectAnimator.ofFloat(adapter.getViewByPosition(recyclerViewSideMenu, position, R.id.imgExpandCollapse), "rotation", fromDegrees, toDegrees);
                    anim.setDuration(500L);
                    anim.start();
                } else {
                    // Rows without a sub-menu are routed by type like any other side menu option.
                    onSideMenuItemClick(sideMenuOptions);
                }
            }
        });

        rtlBottomSheet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            }
        });
    }

    /**
     * Routes a side menu option by its type string; a type not listed here does nothing but still
     * closes the drawer and logs. Many cases check for a guest user and show a login warning
     * instead of opening their screen. Whatever the branch, the drawer closes and the option name
     * is sent to analytics.
     */
    public final void onSideMenuItemClick(SideMenuOptions sideMenuOptions) {
        Logger.d("TYpe " + sideMenuOptions.getType());
        switch (sideMenuOptions.getType()) {
            case "my_highlights":
                // The break inside the guest check still falls through to the drawer close and the
                // analytics event after the switch.
                if (NorviRex.getApp().isGuestUser()) {
                    CommonUtilsKt.showBottomWarningBar(this, getString(R.string.please_login_msg));
                    break;
                }
                setMyHighlightsTab();
                break;
            case "premium_features":
                startActivity(new Intent(this, PremiumFeatureLandingActivity.class));
                Utils.activityChangeAnimationSlide(this, true);
                break;
            case "my_tournaments":
                setMyTournamentsTab();
                break;

            case "share_app":
                shareApp();
                break;

            case "web_link":
                Logger.d("sideMenuOptions.getLink() " + sideMenuOptions.getLink());
                if (!Utils.isEmptyString(sideMenuOptions.getLink())) {
                    // An empty link does nothing. getOpenInApp chooses the in-app browser, without
                    // an action bar when isSpecialWebView is 1, over the device's default browser.
                    if (sideMenuOptions.getOpenInApp()) {
                        if (sideMenuOptions.isSpecialWebView() == 1)
                            openInAppBrowserWithOutActionbar(sideMenuOptions.getLink());
                        else
                            openInAppBrowser(sideMenuOptions.getLink());
                    } else {
                        openDefaultAppBrowser(sideMenuOptions.getLink());
                    }
                }
                break;

            case "social_media":
            case "booking_manager_app":
            case "academy_app":
                // The app link is tried first; when no app can handle it startActivity throws, and
                // the web link opens instead in the browser chosen by getOpenInApp. Without an app
                // link, the web link is used directly.
                if (!Utils.isEmptyString(sideMenuOptions.getLink())) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(sideMenuOptions.getLink())));
                    } catch (Exception e) {
                        if (!Utils.isEmptyString(sideMenuOptions.getWebLink())) {
                            if (sideMenuOptions.getOpenInApp()) {
                                openInAppBrowser(sideMenuOptions.getWebLink());
                            } else {
                                openDefaultAppBrowser(sideMenuOptions.getWebLink());
                            }
                        }
                    }
                } else if (!Utils.isEmptyString(sideMenuOptions.getWebLink())) {
                    if (sideMenuOptions.getOpenInApp()) {
                        openInAppBrowser(sideMenuOptions.getWebLink());
                    } else {
                        openDefaultAppBrowser(sideMenuOptions.getWebLink());
                    }
                }

                break;
            case "add_tournament":
                registerTournament();
                break;
            case "ground_booking":
                if (!NorviRex.getApp().isGuestUser()) {
                    Intent groundListScreen = new Intent(this, BookAGroundListActivityKt.class);
                    groundListScreen.putExtra("isFromSource", "SIDE_MENU");
                    startActivity(groundListScreen);
                    Utils.activityChangeAnimationSlide(this, true);
                } else {
                    Utils.openGusetUserPopup(this);
                }
                break;
            case "start_match":
                if (NorviRex.getApp().isGuestUser()) {
                    CommonUtilsKt.showBottomWarningBar(this, getString(R.string.please_login_msg));
                    break;
                }
                getScorerTournament();
                try {
                    FirebaseHelper.getInstance(this).logEvent("start_a_match", "source", "SIDE_MENU");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "challenge_teams":
                if (NorviRex.getApp().isGuestUser()) {
                    CommonUtilsKt.showBottomWarningBar(this, getString(R.string.please_login_msg));
                    break;
                }
                Intent arrangeMatch = new Intent(this, ArrangeMatchActivityKt.class);
                startActivity(arrangeMatch);
                Utils.activityChangeAnimationSlide(this, true);
                break;
            case "my_matches":
                setMyMatchesTab();
                break;
            case "ch_leaderboard":
                openChLeaderBoard("SIDE_MENU");
                break;
            case "top_performers":
                openTopPerformers();

                break;
            case "table_toppers":
                openTableTopper();
                break;
            case "my_stats":
                onMyStatsClick();

                break;

            case "my_performance":
                onMyPerformanceClick();
                try {
                    // is_pro is logged as the text "true" or "false", from comparing getIsPro with
                    // 1.
                    FirebaseHelper.getInstance(this).logEvent("my_performance_visit", "source", "home_screen_side_menu", "is_pro", (NorviRex.getApp().getCurrentUser().getIsPro() == 1) + "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "my_teams":
                if (NorviRex.getApp().isGuestUser()) {
                    CommonUtilsKt.showBottomWarningBar(this, getString(R.string.please_login_msg));
                    break;
                }
                setMyTeamsTab();
                break;
            case "rate_app":
                rateTheApp();
                break;
            case "scorer_leaderboard":
                if (NorviRex.getApp().isGuestUser()) {
                    CommonUtilsKt.showBottomWarningBar(this, getString(R.string.please_login_msg));
                    break;
                }
                startActivity(new Intent(this, ScorerLeaderBoardActivityKt.class));
                Utils.activityChangeAnimationSlide(this, true);
                break;
            // This case opens the link in the full-screen browser with no guest check, unlike the
            // dressing room entry reached from the bottom bar.
            case "dressing_room":
                Utils.openInAppBrowserWithOutActionbar(this, sideMenuOptions.getLink());
                break;
            case "news":
                onCricketNewsClick();
                break;

            case "cricket_associations":
                onCricketAssociationClick();
                break;
            case "cricket_clubs":
                onClubClick();
                break;

            case "polls":
                onPollsClick();
                break;
            case "quizzes":
                onQuizzesClick();
                break;

            case "go_live":
                openLiveStreamingOptions("NEWS_FEED");
                break;

            case "play_video":
                if (!Utils.isEmptyString(sideMenuOptions.getYoutubeVideoId())) {
                    Intent videoIntent = new Intent(this, VideoYouTubePlayerActivity.class);
                    videoIntent.putExtra("extra_video_id", sideMenuOptions.getYoutubeVideoId());
                    startActivity(videoIntent);
                    Utils.activityChangeAnimationSlide(this, true);
                }
                break;

            case "badge_leaderboard":
                openBadgeLeaderboard();
                break;

            case "find_friends":
                if (NorviRex.getApp().isGuestUser()) {
                    CommonUtilsKt.showBottomWarningBar(this, getString(R.string.please_login_msg));
                    break;
                }
                Intent connectionActivity = new Intent(this, ConnectionsActivityKt.class);
                connectionActivity.putExtra("isFromSource", "Side Menu");
                startActivity(connectionActivity);
                overridePendingTransition(R.anim.activity_start_in, R.anim.activity_start_out);
                break;

            case "ecosystem":
                redirectToEcosystem();
                break;

            case "market":
                setMarketTab();
                break;

            case "looking_for":
                setLookingTab("");
                break;

            case "pro_themes":
                openThemeSelection("leftSideMenu");
                break;

            case "change_language":
                Utils.openMultiLanguagePopup(this);
                break;

            case "whats_new":
                getWhatsNew();
                break;

            case "bookinga_manager_app":
                //open playstore
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.playstore_booking_app_url))));
                break;

            case "contact_us":
                Intent intentContactUs = new Intent(this, ContactUsActivity.class);
                intentContactUs.putExtra("extra_contact_type", "HOME");
                startActivity(intentContactUs);
                Utils.activityChangeAnimationSlide(this, true);
                break;

            case "app_update":
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.norvirex.norvirex.alpha")));
                break;
        }

        // Runs after every case, including the guest warnings, so the drawer is closed before
        // analytics is logged.
        drawer.closeDrawer(GravityCompat.START);
        try {
            FirebaseHelper.getInstance(this).logEvent("side_menu_item_click", "item_name", sideMenuOptions.getName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Guests get a login warning; signed-in users open the badge leaderboard with "Side menu" as
     * the source extra.
     */
    public final void openBadgeLeaderboard() {
        if (NorviRex.getApp().isGuestUser()) {
            CommonUtilsKt.showBottomWarningBar(this, getString(R.string.please_login_msg));
            return;
        }
        Intent openBadgeLeaderBoardIntent = new Intent(this, BadgesLeaderBoardActivityKt.class);
        openBadgeLeaderBoardIntent.putExtra("extra_from_scource", "Side menu");
        startActivity(openBadgeLeaderBoardIntent);
        Utils.activityChangeAnimationSlide(this, true);
    }

    /**
     * Opens the live streaming options with match_id -1, overs 0 and inning 1, the same values the
     * drawer item and the top bar use, and the caller's source tag.
     */
    public final void openLiveStreamingOptions(String fromSource) {
        Intent intentLiveStreaming = new Intent(this, LiveStreamingOptionSelectionActivityKt.class);
        intentLiveStreaming.putExtra("match_id", -1);
        intentLiveStreaming.putExtra("overs", 0);
        intentLiveStreaming.putExtra("current_inning", 1);
        intentLiveStreaming.putExtra("isFromSource", fromSource);
        startActivity(intentLiveStreaming);
        Utils.activityChangeAnimationSlide(this, true);
    }

    /**
     * Guests get a login warning; signed-in users open the global leaderboard with the source tag
     * passed in.
     */
    public final void openChLeaderBoard(String source) {
        if (NorviRex.getApp().isGuestUser()) {
            CommonUtilsKt.showBottomWarningBar(this, getString(R.string.please_login_msg));
        } else {
            Intent leaderBoard = new Intent(this, GlobalLeaderBoardActivityKt.class);
            leaderBoard.putExtra("isFromSource", source);
            startActivity(leaderBoard);
            Utils.activityChangeAnimationSlide(this, true);
        }
    }

    /**
     * Guests get a login warning; signed-in users open the daily top performers screen.
     */
    public final void openTopPerformers() {
        if (NorviRex.getApp().isGuestUser()) {
            CommonUtilsKt.showBottomWarningBar(this, getString(R.string.please_login_msg));
        } else {
            Intent topPerformers = new Intent(this, DailyTopPerformersActivityKt.class);
            startActivity(topPerformers);
            Utils.activityChangeAnimationSlide(this, true);
        }
    }

    /**
     * Guests get a login warning; signed-in users open the table toppers screen.
     */
    public final void openTableTopper() {
        if (NorviRex.getApp().isGuestUser()) {
            CommonUtilsKt.showBottomWarningBar(this, getString(R.string.please_login_msg));
        } else {
            Intent topPerformers = new Intent(this, TableToppersActivityKt.class);
            startActivity(topPerformers);
            Utils.activityChangeAnimationSlide(this, true);
        }
    }

    /**
     * Guests get a login warning; signed-in users open theme selection with the caller's source
     * tag.
     */
    public void openThemeSelection(String fromSource) {
        if (NorviRex.getApp().isGuestUser()) {
            CommonUtilsKt.showBottomWarningBar(this, getString(R.string.please_login_msg));
        } else {
            Intent intentThemes = new Intent(this, SelectAppThemActivityKt.class);
            intentThemes.putExtra("isFromSource", fromSource);
            startActivity(intentThemes);
            Utils.activityChangeAnimationSlide(this, true);
        }
    }

    /**
     * Case-insensitive linear search for the first slot with the given type. A missing type
     * returns 0, so callers such as setMyMatchesTab fall back to the first tab; e.g. menus [HOME,
     * LOOKING, MY_CRICKET] → "my_cricket" gives 2, and "MARKET" gives 0.
     */
    public final int getBottomMenuPositionByType(String type) {
        for (int i = 0; i < bottomNavigationMenus.size(); i++) {
            if (type.equalsIgnoreCase(bottomNavigationMenus.get(i).getType()))
                return i;
        }

        return 0;
    }

    /**
     * Sees every touch before the child views. Only ACTION_DOWN while the sheet is expanded is
     * checked: the sheet's visible rectangle is compared with the raw touch point, a point outside
     * it hides the sheet, and the event still goes on to the view underneath.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // hide the expanded bottom sheet when touching outside of it
        if (ev.getAction() == MotionEvent.ACTION_DOWN && bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            Rect outRect = new Rect();
            rtlBottomSheet.getGlobalVisibleRect(outRect);
            if (!outRect.contains((int) ev.getRawX(), (int) ev.getRawY()))
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
        return super.dispatchTouchEvent(ev);
    }





    /**
     * Matches the URI's path segments with List.contains, so a keyword counts anywhere in the
     * path, and the first matching branch wins in the order written. Some branches open screens at
     * once; others only set parentTabType and childTabType for setCurrentTab, which runs 200 ms
     * later for a new intent or through setBottomBarMenu on a fresh start.
     */
    public final void inAppDeepLinking(Intent intent, boolean isLaunchTabByDeepLink) {
        Uri data = intent.getData();
        Logger.d("URI "+data);

        if(data!=null) {
            List<String> params = data.getPathSegments();

            if (params != null && params.size() > 0) {
                Logger.d("URI size "+params.size()+"   "+params);
                //market
               if(params.contains("market")) {
                   setMarketTab();

               } else if(params.contains("looking")) {
                   // The third segment, when present, is the looking-for type id; e.g. segments
                   // [a, looking, 12] → setLookingTab("12"), while [a, looking] → an empty id.
                   if (params.size() > 2)
                       setLookingTab(params.get(2));
                   else
                       setLookingTab("");
                }
               // pro-club
                else if(params.contains("pro-club")) {
                    parentTabType="HOME";
                    childTabType="PRO_CLUB";
                }
                else if(params.contains("ecosystem")) {
                    // The category is cleared first and then set from the first category keyword
                    // found; for other-service-provider the third segment is passed through
                    // unchanged when present, and with no match the listing gets an empty type.
                    ecosystemSubType="";
                    if(params.contains("academies"))
                        ecosystemSubType="ACADEMY";
                    else if(params.contains("grounds"))
                        ecosystemSubType="GROUND";
                    else if(params.contains("shops"))
                        ecosystemSubType="SHOP";
                    else if(params.contains("organisers"))
                        ecosystemSubType="ORGANISER";
                    else if(params.contains("scorers"))
                        ecosystemSubType="SCORER";
                    else if(params.contains("umpires"))
                        ecosystemSubType="UMPIRE";
                    else if(params.contains("commentators"))
                        ecosystemSubType="COMMENTATOR";
                    else if(params.contains("live-stream-provider"))
                        ecosystemSubType="LIVE_STREAM_PROVIDER";
                    else if(params.contains("other-service-provider"))
                        if(params.size()>2)
                            ecosystemSubType=params.get(2);
                    setEcosystemTab();

                }
                else if(params.contains("watch")) {
                    parentTabType="WATCH";
                    if (params.contains("live"))
                        childTabType="WATCH_LIVE";
                 }
                else if(params.contains("my-cricket")) {
                    parentTabType="MY_CRICKET";
                    // A my-matches link that also contains "streamer" sets the filter that the My
                    // Cricket fragment reads once.
                    if(params.contains("my-matches")) {
                        childTabType="MY_MATCHES";
                        if(params.contains("streamer")) {
                            isStreamerFilter=1;
                        }
                    }
                    else if(params.contains("my-tournaments"))
                        childTabType="MY_TOURNAMENTS";
                    else if(params.contains("my-teams"))
                        childTabType="MY_TEAMS";
                    else if(params.contains("all-matches"))
                        setAllMatchesTab();
                    else if(params.contains("all-tournaments"))
                        setAllTournamentsTab();
                }
                else if(params.contains("add-tournament")  ||   params.contains("score-cricket-tournaments-free")) {
                    registerTournament();
                }
                else if(params.contains("start-match")) {
                    startMatchFromMatchesTab();
                }
                else if(params.contains("challenge-team")) {
                    if (!NorviRex.getApp().isGuestUser()) {
                        startActivity(new Intent(this, ArrangeMatchActivityKt.class));
                        Utils.activityChangeAnimationSlide(this, true);
                    }
                }
                else if(params.contains("share-app")) {
                    shareApp();
                }
                else if(params.contains("norvirex-dm")) {
                    openChatConversations("");
                }
                else if(params.contains("user-chat")) {
                    // The last segment is treated as the chat partner's id; openChatConversations
                    // falls back to the chat list when it is not a number.
                    openChatConversations(params.get(params.size()-1));
                }
               else if (params.contains("invite-team")) {
                    // Segment 1 carries the encrypted team id and segment 2 the link time. The
                    // listed punctuation characters are stripped before decrypting and parsing,
                    // and any failure here is rethrown as an unchecked exception.
                    String encryptData="";
                    String timeStamp="";
                    try {
                        encryptData = params.get(1).replaceAll("[-+.^:,]","");
                        timeStamp = params.get(2).replaceAll("[-+.^:,]","");

                        Logger.d("team data " + encryptData);
                        Logger.d("timeStamp data " + timeStamp + " Current " + System.currentTimeMillis());
                        String decryptData = AESUtils.decrypt(encryptData);
                        Logger.d("team data decrypt  " + decryptData);
                        teamLinkTimeStamp = Long.parseLong(timeStamp);
                        teamInvitationId = Integer.parseInt(decryptData);
                        checkTeamInvitation();
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
               }
               else if (params.contains("match-resume")) {
                   // The whole URI string is handed to the match resume scanner; its failures are
                   // only logged.
                   try {
                       Utils.resumeMatchScan(this,data.toString(),"globalScan",false);
                   } catch (Exception e) {
                       e.printStackTrace();
                   }
               }

                // set current tab from deep link
                if (isLaunchTabByDeepLink) {
                    // This 200 ms is added to setCurrentTab's own 400 ms, so the tab switches
                    // about 0.6 s after the intent arrives.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                                    setCurrentTab();
                        }
                    }, 200);
                }
            }
        }
    }

    /**
     * Points the tab fragment fields at the fragments saved under the keys that
     * onSaveInstanceState wrote, marks the restore, reads the saved tab type from "position" and
     * rebuilds the bar without adding fragments. A key with nothing saved gives null for that
     * field. Any exception is logged.
     */
    public final void reSetupViewPager(Bundle savedInstanceState) {
        try {
            homeFragmentKt = (HomeFragmentKt) getSupportFragmentManager().getFragment(savedInstanceState, "home");
            newsFeedFragment = (NewsFeedFragment)  getSupportFragmentManager().getFragment(savedInstanceState, "newsfeed");
            homeVideosFragment = (HomeVideosFragment) getSupportFragmentManager().getFragment(savedInstanceState, "forYou");
            myCricketFragmentHome =(MyCricketFragmentHome)  getSupportFragmentManager().getFragment(savedInstanceState, "myCricket");
            marketPlaceFragmentKt = (MarketPlaceFragmentKt) getSupportFragmentManager().getFragment(savedInstanceState, "market");
            lookingForFragmentKt = (LookingForFragmentKt) getSupportFragmentManager().getFragment(savedInstanceState, "looking");
            bookingFragmentHome = (BookingFragmentHome) getSupportFragmentManager().getFragment(savedInstanceState, "ecosystem");
            isResetup=true;
            activeFragmentTabType = savedInstanceState.getString("position" );
            setBottomBarMenu();
         } catch (Exception e) {
             e.printStackTrace();
         }
    }

    /**
     * Adds up the cache directory recursively and clears it when it exceeds 95 MB. The size is
     * rounded to one decimal: bytes / 1,048,576, times 10, rounded, divided by 10; e.g.
     * 100,000,000 bytes → 95.37 → 953.7 → 954 → 95.4 MB, which is above 95, so the cache is
     * deleted.
     */
    public final void checkChacheDirSize() {
        try {
            long size = getDirSize(getCacheDir());
            float sizeMb = ((float) Math.round((((float) size) / (1024 * 1024)) * 10)) / 10;
            Logger.d("cache dir size in mb "+sizeMb);
            if (sizeMb > 95f)
                deleteCache(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Depth-first sum of file lengths; entries that are neither a file nor a directory add
     * nothing.
     */
    public final long getDirSize(File dir) {
        long size = 0;
        for (File file : dir.listFiles()) {
            if (file != null && file.isDirectory()) {
                size += getDirSize(file);
            } else if (file != null && file.isFile()) {
                size += file.length();
            }
        }
        return size;
    }
    /**
     * Deletes the whole cache directory of the given context; errors are logged.
     */
    public final void deleteCache(Context context) {
        try {
            File dir = context.getCacheDir();
            deleteDir(dir);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Children are deleted first because a directory must be empty before it can be removed. The
     * first child that cannot be deleted stops the walk and returns false, leaving the rest; a
     * path that is neither a file nor a directory returns false.
     */
    public final boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
            return dir.delete();
        } else if (dir != null && dir.isFile()) {
            return dir.delete();
        } else {
            return false;
        }
    }

    /**
     * Asks Google Play for update info. An available update starts the flexible flow (download in
     * the background) with request code 5, which onActivityResult counts when declined, and a
     * listener shows the install prompt once the download finishes. An update already in progress
     * and downloaded gets the prompt at once. Failures are only logged.
     */
    public final void checkAppUpdateFromPlayStore() {
        Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();

        appUpdateInfoTask.addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>() {
            @Override
            public void onSuccess(AppUpdateInfo appUpdateInfo) {

                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                    Logger.d("update available");
                    try {
                        appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.FLEXIBLE, NewsFeedActivity.this, 5);
                        appUpdateManager.registerListener(new InstallStateUpdatedListener() {
                            @Override
                            public void onStateUpdate(InstallState state) {
                                Logger.d("status " + state.installStatus());
                                if (state.installStatus() == InstallStatus.DOWNLOADED)
                                    popupSnackbarForCompleteUpdate();
                            }
                        });
                    } catch (IntentSender.SendIntentException e) {
                        e.printStackTrace();
                    }
                } else if (appUpdateInfo.updateAvailability()
                        == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                    if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED)
                        popupSnackbarForCompleteUpdate();
                }
            }
        });
        appUpdateInfoTask.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                e.printStackTrace();
            }
        });
        appUpdateInfoTask.addOnCompleteListener(new OnCompleteListener<AppUpdateInfo>() {
            @Override
            public void onComplete(Task<AppUpdateInfo> task) {

            }
        });
    }

    /**
     * Shows a bottom bar with an OK action; tapping it calls completeUpdate, which installs the
     * downloaded update and restarts the app, then dismisses the bar.
     */
    public final void popupSnackbarForCompleteUpdate() {
        Utils.showSnackBar(this, Flashbar.Gravity.BOTTOM, 0L, getString(R.string.update_downloaded), "", 2, false, getString(R.string.btn_ok), new Flashbar.OnActionTapListener() {
            @Override
            public void onActionTapped(Flashbar flashbar) {
                appUpdateManager.completeUpdate();
                flashbar.dismiss();
            }
        }, "", null);
    }

    /**
     * Posts the tab choice 400 ms later. HOME with PRO_CLUB opens the pro club sub-tab, and HOME
     * with any other child does nothing; WATCH shows slot 0 and opens highlights; MY_CRICKET opens
     * a sub-tab or its slot; ECOSYSTEM opens the listing; anything else shows slot 0, or after a
     * restore the saved tab type. Exceptions are logged.
     */
    public final void setCurrentTab() {
        Logger.d("NEW INNTET MAIN savedInstanceState not null" + isResetup);
         new Handler().postDelayed(new Runnable() {
             public void run() {
                 try {
                     if (parentTabType.equalsIgnoreCase("HOME")) {
                         if (childTabType.equalsIgnoreCase("PRO_CLUB"))
                             setProClubTab();

                     } else if (parentTabType.equalsIgnoreCase("WATCH")) {
                         setFragment(0, false);
                         setHighlightsTab();
                     } else if (parentTabType.equalsIgnoreCase("MY_CRICKET")) {
                         if (childTabType.equalsIgnoreCase("MY_MATCHES")) {
                             setMyMatchesTab();
                         }  else if (childTabType.equalsIgnoreCase("MY_TOURNAMENTS")) {
                             setMyTournamentsTab();
                         } else if (childTabType.equalsIgnoreCase("MY_TEAMS")) {
                             setMyTeamsTab();
                         } else
                             setFragment(getBottomMenuPositionByType("MY_CRICKET"), false);
                     }
                     else if (parentTabType.equalsIgnoreCase("ECOSYSTEM")) {
                         setEcosystemTab();
                     }

                     else {
                         if (isResetup)
                             setFragment(getBottomMenuPositionByType((activeFragmentTabType)), false);
                         else
                             setFragment(0, false);
                     }
                 } catch (Exception e) {
                     e.printStackTrace();
                 }
             }
         },400);
    }

    /**
     * Opens the team invitation sheet with the decrypted team id and link time; an id of 0 or
     * below does nothing.
     */
    public final void checkTeamInvitation() {
        if (teamInvitationId > 0) {
            TeamInvitationViaLinkBottomSheetFragmentKt fragmentKt = new TeamInvitationViaLinkBottomSheetFragmentKt();
            Bundle bundle = new Bundle();
            bundle.putInt("teamId", teamInvitationId);
            bundle.putLong("extra_time_stamp", teamLinkTimeStamp);
            fragmentKt.setArguments(bundle);
            fragmentKt.show(getSupportFragmentManager(), "");
        }
    }

    /**
     * Opens the ecosystem listing for the category held in ecosystemSubType.
     */
    public final void setEcosystemTab() {
        Intent intent=new Intent(this, EcosystemListingActivityKt.class);
        intent.putExtra("ecosystemType",ecosystemSubType);
        startActivity(intent);
        Utils.activityChangeAnimationSlide(this, true);
    }

    /**
     * Shows a banner for the named placement when ads are allowed, using the placement config from
     * the local table that getAppAdsConfig fills. When a banner loads, the pro club fragment
     * inside the home tab, if attached, moves its floating button, posted to adView's message
     * queue.
     */
    public void initAd(String adPlacementStr) {
        if (CommonUtilsKt.checkAllowToDisplayAds()) {
            AdPlacementConfig adPlacementConfig= NorviRex.getApp().getDatabase().getAdPlacementConfig(adPlacementStr);
            adsManager=new AdsManager(this);
            OnAdListener onAdListener=new OnAdListener() {
                @Override
                public void onAdLoaded() {
                    adView.post(new Runnable() {
                        @Override
                        public void run() {
                            if (homeFragmentKt!=null && homeFragmentKt.isAdded() && homeFragmentKt.getProClubFragmentKt()!=null && homeFragmentKt.getProClubFragmentKt().isAdded()) {
                                homeFragmentKt.getProClubFragmentKt().updateFloatingButtonBottomMargin();
                            }

                        }
                    });
                }

                @Override
                public void onAdFail() {

                }
            };

           adsManager.showBannerAds(this,adView ,adPlacementConfig,onAdListener);
        }
    }


    /**
     * Acts on extraType, compared case-insensitively; an empty value does nothing.
     * MATCH_SCORING_REQUEST reads extra_type_ID as a string and parses it, while RESUME_MATCH
     * reads it as an int, so each sender must put the id in that form. Guest checks guard starting
     * and resuming matches and challenges.
     */
    public final void extraTypeRedirection(Intent intent) {
        if (!Utils.isEmptyString(extraType)) {
            if (extraType.equalsIgnoreCase("START_MATCH")) {
                if (NorviRex.getApp().isGuestUser())
                    CommonUtilsKt.showBottomWarningBar(this, getString(R.string.please_login_msg));
                else {
                    getScorerTournament();
                }
            }   else if (extraType.equalsIgnoreCase("CREATE_TEAM")) {
                createTeam();
            }
            else if (extraType.equalsIgnoreCase("ADD_TOURNAMENT")) {
                registerTournament();
            }
            else if (extraType.equalsIgnoreCase("MATCH_SCORING_REQUEST")) {
                // e.g. an extra of "42" → request 42 is fetched and shown as a confirm dialog.
                int requestID=Integer.parseInt(intent.getExtras().getString("extra_type_ID"));
                getMatchScoringInAppRequestDetails(requestID);
            }
            else if (extraType.equalsIgnoreCase("CHALLENGE_FOR_MATCH")) {
                if (NorviRex.getApp().isGuestUser()) {
                    CommonUtilsKt.showBottomWarningBar(this, getString(R.string.please_login_msg));
                } else {
                    startActivity(new Intent(this, ArrangeMatchActivityKt.class));
                    Utils.activityChangeAnimationSlide(this, true);
                }
            } else if (extraType.equalsIgnoreCase("RESUME_MATCH")) {
                if (NorviRex.getApp().isGuestUser()) {
                    CommonUtilsKt.showBottomWarningBar(this, getString(R.string.please_login_msg));
                } else {
                    int matchID=intent.getExtras().getInt("extra_type_ID");
                    ChangeScorerResumeBottomSheetFragmentKt changeScorerResumeBottomSheetFragmentKt = new ChangeScorerResumeBottomSheetFragmentKt();
                    Bundle bundle = new Bundle();
                    bundle.putInt("match_id",matchID);
                    bundle.putLong("extra_time_stamp",0L);
                    bundle.putBoolean("isFinishActivity",false);
                    changeScorerResumeBottomSheetFragmentKt.setArguments(bundle);
                    changeScorerResumeBottomSheetFragmentKt.show(getSupportFragmentManager(), "");

                }
            }
        }
    }

    /**
     * Uses the list from the home menu response when it has entries; otherwise rebuilds it from
     * pref_key_more_option_menu, which getAppConfigData stores from more_app_menu. With neither,
     * recyclerViewMenu gets no adapter from here.
     */
    public void setMoreMenu() {
        if (moreOptionMenuList.size() > 0) {
            MoreOptionMenuAdapterKt moreOptionMenuAdapter = new MoreOptionMenuAdapterKt(R.layout.raw_more_option, moreOptionMenuList);
            recyclerViewMenu.setAdapter(moreOptionMenuAdapter);

        }else {
            String menuData = PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getString("pref_key_more_option_menu");
            if (!Utils.isEmptyString(menuData)) {
                Logger.d("menuData "+menuData);
                if (menuData != null) {
                    moreOptionMenuList = new ArrayList<>();
                    JSONArray jsonArray = null;
                    try {
                        jsonArray = new JSONArray(menuData);
                        Gson gson = new Gson();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            MoreOptionModel moreOptionModel = gson.fromJson(jsonObject.toString(), MoreOptionModel.class);
                            moreOptionMenuList.add(moreOptionModel);
                        }

                        if (moreOptionMenuList.size() > 0) {
                            MoreOptionMenuAdapterKt moreOptionMenuAdapter = new MoreOptionMenuAdapterKt(R.layout.raw_more_option, moreOptionMenuList);
                            recyclerViewMenu.setAdapter(moreOptionMenuAdapter);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }
        }

    }

    /**
     * Adds the fragment to the shared container and hides it in one transaction.
     * commitAllowingStateLoss lets this run even after state is saved, at the cost that the change
     * may be lost on restore. Errors are swallowed.
     */
    public void addAndHideFragment(Fragment fragment) {
        try {
            getSupportFragmentManager().beginTransaction().add(R.id.fragmentContainer, fragment).hide(fragment).commitAllowingStateLoss();
        } catch(Exception e) {

        }
    }

    /**
     * Hides the current fragment, shows the new one and records it as active, adding each switch
     * to the back stack. A null fragment, such as a tab type whose fragment was never created,
     * returns without any change.
     */
    public void showFragment(Fragment fragment) {
        if (fragment == null) return;
        try {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            if (activeFragment != null && activeFragment != fragment) {
                ft.hide(activeFragment);
            }
            ft.show(fragment);
            ft.addToBackStack(null);
            ft.commitAllowingStateLoss();
            activeFragment = fragment;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Sets activeFragmentTabType from the slot, checks that slot and keeps it in prevMenuItem,
     * shows its fragment unless oldFragment says it is already visible, loads or refreshes its
     * data, and picks an ad placement. An index past the list keeps the previous tab type.
     * updateTopBar runs last in every case.
     */
    public void setFragment(int selectedId, boolean oldFragment) {

        if (bottomNavigationMenus != null && selectedId < bottomNavigationMenus.size()) {
            activeFragmentTabType = bottomNavigationMenus.get(selectedId).getType();
        }

        if (activeFragmentTabType != null && selectedId < bottomNavigationView.getMenu().size()) {
            switch (activeFragmentTabType) {
                case "NEWS_FEED":
                    lnrAdView.setVisibility(View.GONE);
                    bottomNavigationView.getMenu().getItem(selectedId).setChecked(true);
                    prevMenuItem = bottomNavigationView.getMenu().getItem(selectedId);
                    if (!oldFragment) {
                        showFragment(newsFeedFragment);
                    }
                    // A feed fragment with no response yet loads its data; one that already has
                    // data scrolls to top only when the tab was tapped again.
                    if (newsFeedFragment != null && newsFeedFragment.isAdded()) {
                        if (newsFeedFragment.baseResponse == null) {
                            newsFeedFragment.setData();
                            Logger.d("remote flag ---  setData");
                        } else if (oldFragment) {
                            newsFeedFragment.scrollToTop();
                            Logger.d("remote flag ---  scrollToTop");
                        }
                    }
                    initAd("news_feed_bottom_sticky");
                    break;

                case "HOME":
                    lnrAdView.setVisibility(View.GONE);
                    bottomNavigationView.getMenu().getItem(selectedId).setChecked(true);
                    prevMenuItem = bottomNavigationView.getMenu().getItem(selectedId);
                    if (!oldFragment) {
                        showFragment(homeFragmentKt);
                    }
                    // Throttle reloading the home data to once every two seconds
                    if (homeFragmentKt != null && homeFragmentKt.isAdded() && (callTimeDelay == 0 || System.currentTimeMillis() - callTimeDelay > 2000)) {
                        Logger.d("remote flag activity---  setData callTimeDelay " + callTimeDelay);
                        // Example: taps at 10,000 ms and 11,500 ms → 1,500 ms is not above 2,000,
                        // so the second tap skips setData; a tap at 12,500 ms (2,500 ms later)
                        // reloads.
                        callTimeDelay = System.currentTimeMillis();
                        homeFragmentKt.setData(oldFragment);
                    }

                    initAd("news_feed_bottom_sticky");
                    break;

                case "HIGHLIGHTS":
                    lnrAdView.setVisibility(View.GONE);
                    bottomNavigationView.getMenu().getItem(selectedId).setChecked(true);
                    prevMenuItem = bottomNavigationView.getMenu().getItem(selectedId);
                    if (!oldFragment) {
                        showFragment(homeVideosFragment);
                    }
                    // Data loads after 500 ms, and only if the fragment is still attached by then.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (homeVideosFragment != null && homeVideosFragment.isAdded()) {
                                homeVideosFragment.setData();
                            }
                        }
                    }, 500);
                    layRenewReminder.setVisibility(View.GONE);
                    break;

                case "LOOKING":
                    lnrAdView.setVisibility(View.GONE);
                    bottomNavigationView.getMenu().getItem(selectedId).setChecked(true);
                    prevMenuItem = bottomNavigationView.getMenu().getItem(selectedId);
                    if (!oldFragment) {
                        showFragment(lookingForFragmentKt);
                    }
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (lookingForFragmentKt != null && lookingForFragmentKt.isAdded()) {
                                lookingForFragmentKt.initData(String.valueOf(cityId));
                            }
                        }
                    }, 500);
                    initAd("looking_for_bottom_sticky");
                    layRenewReminder.setVisibility(View.GONE);
                    break;

                case "MY_CRICKET":
                    bottomNavigationView.getMenu().getItem(selectedId).setChecked(true);
                    prevMenuItem = bottomNavigationView.getMenu().getItem(selectedId);
                    if (!oldFragment) {
                        showFragment(myCricketFragmentHome);
                    }
                    // The streamer filter is used once: it goes to setData after 100 ms and is
                    // then reset to 0.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (myCricketFragmentHome != null && myCricketFragmentHome.isAdded()) {
                                myCricketFragmentHome.setData(isStreamerFilter);
                                myCricketFragmentHome.displaySearchHelp();
                                isStreamerFilter = 0;
                            }
                        }
                    }, 100);
                    initAd("my_cricket_bottom_sticky");
                    layRenewReminder.setVisibility(View.GONE);
                    break;

                case "MARKET":
                    lnrAdView.setVisibility(View.GONE);
                    bottomNavigationView.getMenu().getItem(selectedId).setChecked(true);
                    prevMenuItem = bottomNavigationView.getMenu().getItem(selectedId);
                    if (!oldFragment) {
                        showFragment(marketPlaceFragmentKt);
                    }
                    if (marketPlaceFragmentKt != null && marketPlaceFragmentKt.isAdded()) {
                        if (marketPlaceFragmentKt.getBaseResponse() == null) {
                            marketPlaceFragmentKt.setData();
                        } else if (oldFragment) {
                            marketPlaceFragmentKt.scrollToTop();
                        }
                    }
                    layRenewReminder.setVisibility(View.GONE);

                    break;

                case "ECOSYSTEM":
                    lnrAdView.setVisibility(View.GONE);
                    bottomNavigationView.getMenu().getItem(selectedId).setChecked(true);
                    prevMenuItem = bottomNavigationView.getMenu().getItem(selectedId);
                    if (!oldFragment) {
                        showFragment(bookingFragmentHome);
                    }
                    if (bookingFragmentHome != null && bookingFragmentHome.isAdded()) {
                        // The ecosystem fragment reloads with an empty type each time this tab is
                        // shown.
                        bookingFragmentHome.loadEcosystemByType("");
                    }
                    layRenewReminder.setVisibility(View.GONE);
                    break;
            }
        }
        // The top bar depends on activeFragmentTabType, so it is updated after the type has been
        // set above.
        updateTopBar();

    }

    /**
     * HIGHLIGHTS and MARKET show a fixed action label (go live or post ad) next to the pro or
     * normal logo. Other tabs show the plan logo for pro users, where infinity hides the label and
     * other plans show topBarText, and the plain logo with topBarText for everyone else.
     */
    public final void updateTopBar() {
        if (activeFragmentTabType.equalsIgnoreCase("HIGHLIGHTS")) {
            tvPro.setVisibility(View.VISIBLE);
            if (Utils.isProUser()) {
                tvPro.setText(getString(R.string.go_live));
                ivAppLogo.setImageResource(R.drawable.logo_top_bar_pro_white);
            } else {
                tvPro.setText(getString(R.string.go_live));
                ivAppLogo.setImageResource(R.drawable.logo_top_bar_white);
            }
        } else if (activeFragmentTabType.equalsIgnoreCase("MARKET")) {
            tvPro.setVisibility(View.VISIBLE);
            if (Utils.isProUser()) {
                tvPro.setText(getString(R.string.post_ad));
                ivAppLogo.setImageResource(R.drawable.logo_top_bar_pro_white);
            } else {
                tvPro.setText(getString(R.string.post_ad));
                ivAppLogo.setImageResource(R.drawable.logo_top_bar_white);
            }
        } else {
            User user = NorviRex.getApp().getCurrentUser();
            if (user != null && user.getIsPro() == 1) {
                if (user.getProPlanType() != null && user.getProPlanType().equalsIgnoreCase("infinity")) {
                    ivAppLogo.setImageResource(getInfinityProLogo());
                } else {
                    ivAppLogo.setImageResource(getAnnumProLogo());
                }
            } else {
                tvPro.setVisibility(View.VISIBLE);
                tvPro.setText(topBarText);
                ivAppLogo.setImageResource(R.drawable.logo_top_bar_white);
            }
        }
    }

    /**
     * Animates the profile completion progress shown in the side menu.
     */
    public final void setProfileProgress() {
        // Animates the bar from its current value to the new percentage over 1 s; e.g. 40 → 75. A
        // progress of 0 skips the animation and leaves the text unchanged.
        if (progress > 0) {
            Animation a = new ProgressBarAnimation(progressBarProfile, progressBarProfile.getProgress(), progress);
            a.setDuration(1000);
            progressBarProfile.startAnimation(a);
            tvPercentage.setText(progress + "%");
        }

        // At 100 the percentage text gives way to the animated check mark after 1 s, and the whole
        // progress block collapses after 3 s. Below 100 the text is shown again and a collapsed
        // block is expanded.
        if (progress == 100) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    tvPercentage.setVisibility(View.GONE);
                    check.setVisibility(View.VISIBLE);
                    Animatable drawable = (Animatable) check.getDrawable();
                    if (drawable != null) {
                        drawable.start();
                    }

                }
            }, 1000);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Utils.collapse(layProgress);
                }
            }, 3000);
        } else {
            tvPercentage.setVisibility(View.VISIBLE);
            check.setVisibility(View.GONE);
            if (layProgress.getVisibility() == View.GONE) {
                Utils.expand(layProgress);
            }
        }
    }

    /**
     * Compares the stored app version with the one written in the code. No stored version:
     * signed-in users store it and go straight to the highlight nudge. A different version:
     * isUpdateAppVersion is set, signed-in users store the new version, and what's new is shown.
     * The same version: only the highlight nudge.
     */
    public final void checkWhatsNew() {
        //check app version
        String appVersion = PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getString("key_app_version");
        Logger.e("appVersion>> " + appVersion);
        Logger.e("BuildConfig.VERSION_NAME >> 24.11.1");
        if (Utils.isEmptyString(appVersion)) {
            if (!NorviRex.getApp().isGuestUser()) {
                PreferenceUtil.getInstance(this, AppConstants.APP_PREF).putString("key_app_version", "24.11.1");
                getPlayerMatchHighlightData();
            }
        } else if (!appVersion.equalsIgnoreCase("24.11.1")) {
            isUpdateAppVersion = true;
            if (!NorviRex.getApp().isGuestUser()) {
                PreferenceUtil.getInstance(this, AppConstants.APP_PREF).putString("key_app_version", "24.11.1");
            }
            getWhatsNew();
        } else {
            getPlayerMatchHighlightData();
        }
    }

    /**
     * Shows the bottom sheet for setting a PIN.
     */
    public final void setUpPinView() {
        // setCancelable(false) stops back presses and outside taps from closing the PIN sheet.
        SetResetPinBottomSheetFragmentKt bottomSheetDialogFragment = SetResetPinBottomSheetFragmentKt.Companion.newInstance();
        bottomSheetDialogFragment.setCancelable(false);
        bottomSheetDialogFragment.show(getSupportFragmentManager(), getString(R.string.verify));
    }

    /**
     * Handles results of activities started from this activity.
     *
     * @param requestCode Request code parameters.
     * @param resultCode  resultcode parameters
     * @param data        Data parameters
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 1 is the tournament selection started by getScorerTournament; its chosen
        // tournament opens team selection. Request 2 refreshes the highlight nudge and re-applies
        // the current tab; 55 opens the ecosystem listing when its boolean extra is true. Request
        // 5, the app update flow, is counted only when the result is not OK. Other OK results go
        // to onActivityResultForCurrentFragment.
        super.onActivityResult(requestCode, resultCode, data);
        Logger.e("MatchesActivityonActivityResult code " + requestCode);
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                int tournamentId = data.getIntExtra("tournament_id", 0);
                Intent returnIntent = new Intent(this, MyMatchTeamSelection.class);
                returnIntent.putExtra("MainActivity", true);
                returnIntent.putExtra("tournament_id", tournamentId);
                returnIntent.putExtra("activity_title", getString(R.string.title_teams));
                startActivity(returnIntent);
                Utils.activityChangeAnimationSlide(this, true);
            } else if (requestCode == 2) {
                if (!NorviRex.getApp().isGuestUser()) {
                    getPlayerMatchHighlightData();
                }
                setCurrentTab();

            } else if (requestCode == 55) {
                if (data != null && data.hasExtra("ecosystemType")) {
                    if (data.getExtras().getBoolean("ecosystemType")) {
                        redirectToEcosystem();
                    }
                }
            } else {
                onActivityResultForCurrentFragment(requestCode, resultCode, data);
            }
        } else if (requestCode == 5) { //for app update
            Logger.d(" result app update");
            int count = PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getInteger("pref_key_app_update_count");
            count++;
            PreferenceUtil.getInstance(this, AppConstants.APP_PREF).putInteger("pref_key_app_update_count", count);
        }
    }

    /**
     * Initialize all views of Navigation menu here.
     */
    public final void initNavigationMenu() {
        // Looks up the drawer header views once and keeps them in fields used by the pro styling,
        // progress and profile methods. Guests see a sign-in header whose tap opens login and
        // finishes this activity; signed-in users see name, phone, email, photo and progress, plus
        // the pro styling.
        navigationView = findViewById(R.id.nav_view);
        DrawerLayout.LayoutParams layoutParams = (DrawerLayout.LayoutParams) navigationView.getLayoutParams();
        CoordinatorLayout.LayoutParams layoutParamsAppBar = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        // The top margin equal to the status bar height keeps the drawer below the status bar.
        layoutParams.setMargins(0, Utils.getStatusBarHeight(this), 0, 0);
        navigationView.setLayoutParams(layoutParams);
        imgUser = navigationView.findViewById(R.id.imgVUser);
        imgPlayerBorder = navigationView.findViewById(R.id.imgPlayerBorder);
        rltHeader = navigationView.findViewById(R.id.layHeader);
        rltHeader.setOnClickListener(this);
        check = navigationView.findViewById(R.id.check);
        ivSetting = navigationView.findViewById(R.id.imgVSettings);
        ivSetting.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, Utils.setVectorForPreLollipop(R.drawable.ic_qr_code_team, this), null);
        layProgress = navigationView.findViewById(R.id.layProgress);
        tvUsername = navigationView.findViewById(R.id.tvUname);
        progressBarProfile = navigationView.findViewById(R.id.progressBarProfile);
        tvPercentage = navigationView.findViewById(R.id.tvPercentage);
        imgUserType = navigationView.findViewById(R.id.imgUserType);
        tvProDuration = navigationView.findViewById(R.id.tvProDuration);
        tvExpiryNote = navigationView.findViewById(R.id.tvExpiryNote);
        imgBgGraphic = navigationView.findViewById(R.id.imgBgGraphic);
        frmMain = navigationView.findViewById(R.id.frmMain);
        rtlGoPro = navigationView.findViewById(R.id.rtlGoPro);
        imgProIcon = navigationView.findViewById(R.id.imgProIcon);
        tvNorviRexPro = navigationView.findViewById(R.id.tvNorviRexPro);
        TextView tvUserPhone = navigationView.findViewById(R.id.tvUserPhone);
        LinearLayout lnrEmail = navigationView.findViewById(R.id.lnrEmail);
        tvUserEmail = navigationView.findViewById(R.id.tvUserEmail);
        tvVerifyEmail = navigationView.findViewById(R.id.tvVerifyEmail);

        User currentUser = NorviRex.getApp().getCurrentUser();
        // Guests get no reaction. Non-pro users with an expired membership go straight to the plan
        // chooser in renew mode, other non-pro users to the go-pro flow; pro users go to their
        // insights. The click is logged with the label's lower-cased text.
        rtlGoPro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NorviRex.getApp().isGuestUser()) {
                    if (NorviRex.getApp().getCurrentUser().getIsPro() == 0) {
                        if (isExpiredPro) {
                            Intent in = new Intent(NewsFeedActivity.this, ActivityChooseProPlan.class);
                            in.putExtra("is_renew_plan", true);
                            in.putExtra("is_skip_screen", true);
                            startActivity(in);
                            overridePendingTransition(0, 0);
                        } else {
                            goCricInsightsPro("SIDE_MENU_GO_PRO", "player");
                        }
                    } else {
                        goMyCricInsights("SIDE_MENU_MY_INSIGHT", "player", false);
                    }

                    try {

                        FirebaseHelper.getInstance(NewsFeedActivity.this).logEvent("side_menu_item_click",
                                "item_name", tvNorviRexPro.getText().toString().toLowerCase());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        // For guests this listener is replaced below by one that opens login and finishes this
        // activity.
        navigationView.setOnClickListener(this);
        if (NorviRex.getApp().isGuestUser()) {
            ivSetting.setVisibility(View.GONE);
            layProgress.setVisibility(View.GONE);
            imgUser.setImageResource(R.drawable.ic_guest_player);
            tvUsername.setText(getString(R.string.sign_in).toUpperCase());
            tvUsername.setTextColor(getResources().getColor(R.color.win_team));
            tvUserPhone.setText(getString(R.string.label_guest_description));
            navigationView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(NewsFeedActivity.this, LoginActivity.class);
                    startActivity(intent);
                    finish();
                    Utils.activityChangeAnimationSlide(NewsFeedActivity.this, true);
                }
            });
            imgUserType.setVisibility(View.GONE);
            rtlGoPro.setVisibility(View.GONE);
            lnrEmail.setVisibility(View.GONE);
        } else {
            if (!Utils.isEmptyString(currentUser.getEmail())) {
                lnrEmail.setVisibility(View.VISIBLE);
                tvUserEmail.setText(currentUser.getEmail());
            } else {
                lnrEmail.setVisibility(View.GONE);
            }
            ivSetting.setVisibility(View.VISIBLE);
            layProgress.setVisibility(View.VISIBLE);
            ivSetting.setOnClickListener(this);
            imgUser.setOnClickListener(this);
            tvVerifyEmail.setOnClickListener(this);
            Utils.setImageFromUrl(this, currentUser.getProfilePhoto(), imgUser, false, false, -1
                    , false, null, "s", "user_profile/");
            tvUsername.setText(currentUser.getName());
            if (!Utils.isEmptyString(currentUser.getMobile())) {
                tvUserPhone.setText(currentUser.getMobile());
            } else {
                tvUserPhone.setVisibility(View.GONE);
            }
            getPlayerProgress(false);
            imgUserType.setVisibility(View.VISIBLE);
            setProNonProSideView(currentUser);
        }
    }


// The news feed and home fragments and the side menu, and on resume the replay of Google Play
// purchases that are stored locally but not yet acknowledged to the server.


    public final void setProNonProSideView(User user) {
        // Styles the drawer's pro area by plan: infinity, yearly, and any other pro plan (moon tag
        // for monthly, one-day tag otherwise) each get a tag icon, a progress gradient and the
        // matching logo, whose getter also changes the top bar label. Non-pro users get the free
        // tag, a white drawer, dark grey header and a pro tag beside the upgrade label.
        tvVerifyEmail.setPaintFlags(tvVerifyEmail.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        if (user != null && user.getIsPro() == 1) {
            if (user.getProPlanType() != null && !Utils.isEmptyString(user.getProPlanType()) && user.getProPlanType().equalsIgnoreCase("infinity")) {
                imgUserType.setImageResource(R.drawable.ic_pro_infinity_tag);
                // The CLASSIC_NORVIREX theme uses fixed colours. Any other theme uses the
                // theme's colorPrimary and tints the pro icon white.
                if (PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getString("app_base_theme").equalsIgnoreCase("CLASSIC_NORVIREX")) {
                    frmMain.setBackgroundColor(ContextCompat.getColor(this, R.color.win_team));
                    imgBgGraphic.setVisibility(View.VISIBLE);
                    imgBgGraphic.setImageResource(R.drawable.infinity_bg_graphic);
                } else {
                    imgBgGraphic.setVisibility(View.GONE);
                    frmMain.setBackgroundColor(CommonUtilsKt.resolveColorAttr(NewsFeedActivity.this, R.attr.colorPrimary));
                    imgProIcon.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white)));
                }

                // The server's upgrade text, when present, is used instead of the bundled label.
                if (sideMenuModel != null && !Utils.isEmptyString(sideMenuModel.getProConfig().getUpgradeToProText())) {
                    tvNorviRexPro.setText(sideMenuModel.getProConfig().getUpgradeToProText());
                } else {
                    tvNorviRexPro.setText(getString(R.string.pro_benifit));
                }


                tvNorviRexPro.setTextColor(ContextCompat.getColor(this, R.color.white));
                tvProDuration.setVisibility(View.GONE);

                progressBarProfile.setProgressDrawable(ContextCompat.getDrawable(this,
                        R.drawable.progress_gradient_infinity_pro));
                ivAppLogo.setImageResource(getInfinityProLogo());
            } else if (user.getProPlanType() != null && !Utils.isEmptyString(user.getProPlanType()) && user.getProPlanType().equalsIgnoreCase("yearly")) {
                imgUserType.setImageResource(R.drawable.ic_pro_annum_tag);
                imgBgGraphic.setVisibility(View.GONE);
                if (PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getString("app_base_theme").equalsIgnoreCase("CLASSIC_NORVIREX")) {
                    frmMain.setBackgroundColor(ContextCompat.getColor(this, R.color.win_team));
                } else {
                    frmMain.setBackgroundColor(CommonUtilsKt.resolveColorAttr(NewsFeedActivity.this, R.attr.colorPrimary));
                    imgProIcon.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white)));
                }
                if (sideMenuModel != null && !Utils.isEmptyString(sideMenuModel.getProConfig().getUpgradeToProText())) {
                    tvNorviRexPro.setText(sideMenuModel.getProConfig().getUpgradeToProText());
                } else {
                    tvNorviRexPro.setText(getString(R.string.pro_benifit));
                }
                tvNorviRexPro.setTextColor(ContextCompat.getColor(this, R.color.white));
                tvProDuration.setVisibility(View.GONE);
                progressBarProfile.setProgressDrawable(ContextCompat.getDrawable(this,
                        R.drawable.progress_gradient_annum_pro));
                ivAppLogo.setImageResource(getAnnumProLogo());
            } else {
                if (user.getProPlanType() != null && !Utils.isEmptyString(user.getProPlanType()) && user.getProPlanType().equalsIgnoreCase("monthly")) {
                    imgUserType.setImageResource(R.drawable.ic_pro_moon_tag);
                } else {
                    imgUserType.setImageResource(R.drawable.ic_pro_one_day_tag);
                }
                imgBgGraphic.setVisibility(View.GONE);
                if (PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getString("app_base_theme").equalsIgnoreCase("CLASSIC_NORVIREX")) {
                    frmMain.setBackgroundColor(ContextCompat.getColor(this, R.color.yellow_count));
                    tvNorviRexPro.setTextColor(ContextCompat.getColor(this, R.color.dark_bold_text));
                } else {
                    frmMain.setBackgroundColor(CommonUtilsKt.resolveColorAttr(NewsFeedActivity.this, R.attr.colorPrimary));
                    tvNorviRexPro.setTextColor(ContextCompat.getColor(this, R.color.white));
                    imgProIcon.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white)));
                }
                tvProDuration.setVisibility(View.GONE);
                if (sideMenuModel != null && !Utils.isEmptyString(sideMenuModel.getProConfig().getUpgradeToProText())) {
                    tvNorviRexPro.setText(sideMenuModel.getProConfig().getUpgradeToProText());
                } else {
                    tvNorviRexPro.setText(getString(R.string.pro_benifit));
                }
                progressBarProfile.setProgressDrawable(ContextCompat.getDrawable(this,
                        R.drawable.progress_gradient_moon_pro));
                ivAppLogo.setImageResource(getAnnumProLogo());
            }
            tvNorviRexPro.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

            // Pro users get a dark drawer with white item icons and text; the else branch restores
            // the light colours.
            navigationView.setBackgroundColor(ContextCompat.getColor(this, R.color.pie_text));
            navigationView.setItemBackgroundResource(R.drawable.drawer_item_color_gray);
            navigationView.setItemIconTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white)));
            navigationView.setItemTextColor(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white)));
        } else {
            imgProIcon.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white)));
            tvProDuration.setVisibility(View.GONE);
            navigationView.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
            navigationView.setItemBackgroundResource(R.drawable.drawer_item_color);
            navigationView.setItemIconTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.drawer_item_icon)));
            navigationView.setItemTextColor(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.drawer_item_text)));
            imgUserType.setImageResource(R.drawable.ic_free_user_tag);
            progressBarProfile.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.progress_gradient));
            if (sideMenuModel != null && !Utils.isEmptyString(sideMenuModel.getProConfig().getUpgradeToProText())) {
                tvNorviRexPro.setText(sideMenuModel.getProConfig().getUpgradeToProText());
            } else {
                tvNorviRexPro.setText(isExpiredPro ? R.string.restart_membership : R.string.upgrade_to_pro);
            }

            tvNorviRexPro.setTextColor(ContextCompat.getColor(this, R.color.white));
            imgBgGraphic.setVisibility(View.GONE);
            frmMain.setBackgroundColor(ContextCompat.getColor(this, R.color.dark_gray));
            tvNorviRexPro.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.side_menu_pro_tag, 0);
        }
    }

    /**
     * Besides returning the drawable, shows the toolbar label with topBarText, so calling it also
     * changes the top bar.
     */
    public final @DrawableRes
    int getAnnumProLogo() {
        tvPro.setVisibility(View.VISIBLE);
        tvPro.setText(topBarText);
        return R.drawable.logo_top_bar_pro_white;
    }

    /**
     * Besides returning the drawable, hides the toolbar label, so infinity users see the logo
     * alone.
     */
    public final @DrawableRes
    int getInfinityProLogo() {
        tvPro.setVisibility(View.GONE);
        return R.drawable.norvirex_pro_infinity_full_white;
    }

    /**
     * Builds a 250 ms horizontal translation across the drawer's width, coming in from the right
     * edge when loadFromLeft is true and going out to it otherwise; each Animation object is local
     * to its branch.
     */
    public final void animateSideMenu(boolean loadFromLeft) {
        if (loadFromLeft) {
            //Animate menu In from SIDE
            Animation animate = new TranslateAnimation(
                    navigationView.getWidth(), //fromXDelta
                    0, //toXDelta
                    0,
                    0);
            animate.setDuration(250);
            animate.setFillAfter(false);
        } else {
            //animate Out
            Animation animate = new TranslateAnimation(
                    0, //fromXDelta
                    navigationView.getWidth(), //toXDelta
                    0,
                    0);
            animate.setDuration(250);
            animate.setFillAfter(false);
        }
    }

    /**
     * On each resume: refresh the drawer photo, uploading a new one if the camera left a path;
     * hide the login bar for signed-in users; reset the visible feed's card start time; replay
     * pending Google Play purchases; and reload home data once after a recent pro purchase.
     */
    @Override
    public void onResume() {
        super.onResume();
        FirebaseHelper.getInstance(NewsFeedActivity.this);
        if (!NorviRex.getApp().isGuestUser() && imgUser != null) {
            updateProfilePic();
        }
        if (!NorviRex.getApp().isGuestUser()) {
            lnrBtm.setVisibility(View.GONE);
            invalidateOptionsMenu();
        }
        try {
            FirebaseHelper.getInstance(NewsFeedActivity.this).logEvent("users_landed_on_home_screen");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (newsFeedFragment != null && activeFragmentTabType.equalsIgnoreCase("NEWS_FEED")) {
            // Only the feed in the visible tab has its card start time reset; for HOME that is the
            // feed inside the home fragment.
            newsFeedFragment.cardViewStartTime = System.currentTimeMillis();
        } else if (homeFragmentKt != null && activeFragmentTabType.equalsIgnoreCase("HOME")) {
            if (homeFragmentKt.getNewsFeedFragment() != null) {
                homeFragmentKt.getNewsFeedFragment().cardViewStartTime = System.currentTimeMillis();
            }
        }
        checkPenddingGPBTransaction();
        // The flag is cleared before reloading, so the reload happens once per purchase rather
        // than on every resume.
        if (PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getBoolean("pref_key_is_recent_pro_purchased", false)) {
            PreferenceUtil.getInstance(this, AppConstants.APP_PREF).putBoolean("pref_key_is_recent_pro_purchased", false);
            getHomeData();
        }

    }

    /**
     * Something is pending only while pref_key_gpb_update_request holds text. A new billing client
     * is then built and connected, and the setup callback calls getRecentPurchased to replay the
     * entries.
     */
    public final void checkPenddingGPBTransaction() {
        Logger.d("getRecentPurchased local " + PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getString("pref_key_gpb_update_request"));
        if (!Utils.isEmptyString(PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getString("pref_key_gpb_update_request"))) {
            initialiseInAppBilling();
            establishConnection(false);
        }
    }


    /**
     * Connects the billing client. When setup finishes, fromPlans false also replays pending
     * purchases, and in both modes plan prices are queried if none are cached but a plan id list
     * is. On disconnect it calls itself again with the same flag.
     */
    public final void establishConnection(boolean fromPlans) {

        try {
            billingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                    Logger.d("GOOGLE onBillingSetupFinished");
                    if (!fromPlans) {
                        getRecentPurchased();
                    }
                    String localPlanData = PreferenceUtil.getInstance(NewsFeedActivity.this, AppConstants.APP_PREF).getString("pref_key_pro_plan_and_price");
                    Logger.d("GOOGLE PLAY PRICING 2 " + localPlanData);

                    if (Utils.isEmptyString(localPlanData)) {
                        String localPlans = PreferenceUtil.getInstance(NewsFeedActivity.this, AppConstants.APP_PREF).getString("pref_google_play_pro_plan");
                        Logger.d("GOOGLE PLAY PRICING 3 " + localPlans);
                        if (!Utils.isEmptyString(localPlans)) {
                            final Gson gson = new Gson();
                            Logger.d("GOOGLE " + localPlans);
                            final ArrayList<String> list = gson.fromJson(localPlans, new TypeToken<ArrayList<String>>() {
                            }.getType());
                            getProPlanPrices(list);
                        }
                    }
                }

                @Override
                public void onBillingServiceDisconnected() {
                    Logger.d("GOOGLE onBillingServiceDisconnected");
                    establishConnection(fromPlans);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds a new billing client with pending purchases enabled; its purchase update listener is
     * empty, so this screen reads purchases only by querying them.
     */
    public final void initialiseInAppBilling() {
        billingClient = BillingClient.newBuilder(this).enablePendingPurchases().setListener(new PurchasesUpdatedListener() {
            @Override
            public void onPurchasesUpdated(BillingResult billingResult, @Nullable List<Purchase> purchases) {
            }
        }).build();
    }

    /**
     * Queries one-time (INAPP) purchases. For each stored request object, every unacknowledged
     * purchase whose first product id matches its product_id (ignoring case) is queued with it.
     * The first pair is then sent; with nothing queued the stored list is cleared. Example: stored
     * [A, B] with only A unacknowledged → one pair for A, and B is dropped when the queue drains.
     */
    public final void getRecentPurchased() {
        QueryPurchasesParams purchasesParams = QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.INAPP).build();

        billingClient.queryPurchasesAsync(purchasesParams, new PurchasesResponseListener() {
            @Override
            public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> purchases) {
                // Response code 0 is the billing library's OK code; any other result leaves the
                // stored list for the next resume.
                if (billingResult.getResponseCode() == 0) {
                    String localLocalJson = PreferenceUtil.getInstance(NewsFeedActivity.this, AppConstants.APP_PREF).getString("pref_key_gpb_update_request");
                    if (!Utils.isEmptyString(localLocalJson)) {
                        try {
                            JSONArray tempArray = new JSONArray(localLocalJson);
                            purchaseList.clear();
                            if (tempArray.length() > 0) {
                                purchaseRequestArray = new JSONArray();
                                for (int i = 0; i < tempArray.length(); i++) {
                                    if (!Utils.isEmptyString(tempArray.optString(i))) {
                                        JSONObject tempObject = new JSONObject(tempArray.optString(i));
                                        String productId = tempObject.optString("product_id");
                                        tempObject.optString("plan_id");
                                        String localOrderId = tempObject.optString("order_id");
                                        Logger.d("purchase list " + purchases.size());
                                        for (Purchase purchase : purchases) {

                                            Logger.d("Product ID " + purchase.getProducts().get(0) + "  purchase.isAcknowledged() " + purchase.isAcknowledged() + " Purchase state " + purchase.getPurchaseState() + " date time  " + purchase.getPurchaseTime());
                                            if (!purchase.isAcknowledged()) {
                                                Logger.d("productId " + productId + " purchase.getProducts().get(0) " + purchase.getProducts().get(0) + "  orderId " + localOrderId + "  purchase.getOrderId() " + purchase.getOrderId());
                                                if (purchase.getProducts().get(0).equalsIgnoreCase(productId)) {
                                                    purchaseList.add(purchase);
                                                    purchaseRequestArray.put(tempObject);
                                                }
                                            }

                                        }
                                    }
                                }

                                Logger.d("purchaseList size " + purchaseList.size());
                                // Only the first pair is sent here; updatePurchaseRequest sends
                                // the rest one after another from its own callback.
                                if (purchaseList.size() > 0) {
                                    updatePurchaseRequest(purchaseList.get(0), purchaseRequestArray.getJSONObject(0));
                                } else {
                                    //done with all update requests
                                    PreferenceUtil.getInstance(NewsFeedActivity.this, AppConstants.APP_PREF).putString("pref_key_gpb_update_request", "");
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                }
            }
        });
    }

    /**
     * Connects in price-only mode when the server's plan id list is cached; the prices are fetched
     * from the connection callback, not here.
     */
    public final void getProProductData() {

        String localPackagesList = PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getString("pref_google_play_pro_plan");
        if (!Utils.isEmptyString(localPackagesList)) {
            new Gson();
            Logger.d("GOOGLE Pro plans " + localPackagesList);
            establishConnection(true);
        }

    }

    /**
     * Builds one INAPP product query per id, then stores a JSON array of product id and formatted
     * price pairs together with the sync time for later reads.
     */
    public final void getProPlanPrices(ArrayList<String> list) {
        List<QueryProductDetailsParams.Product> products = new ArrayList<>();
        for (String sku : list) {
            products.add(QueryProductDetailsParams.Product.newBuilder().setProductId(sku).setProductType(BillingClient.ProductType.INAPP).build());
        }
        Logger.d("GOOGLE PRODUCTS LIST " + products.size());
        QueryProductDetailsParams queryProductDetailsParams = QueryProductDetailsParams.newBuilder().setProductList(products).build();
        billingClient.queryProductDetailsAsync(queryProductDetailsParams, new ProductDetailsResponseListener() {
            @Override
            public void onProductDetailsResponse(@NonNull BillingResult billingResult, @NonNull List<ProductDetails> list) {
                Logger.d("GOOGLE onProductDetailsResponse");
                ArrayList<InAppProduct> inAppProducts = new ArrayList<>();
                for (ProductDetails details : list) {
                    inAppProducts.add(new InAppProduct(details.getProductId(), details.getOneTimePurchaseOfferDetails().getFormattedPrice()));
                }

                JsonElement proPlanPrices = new Gson().toJsonTree(inAppProducts).getAsJsonArray();
                Logger.d("GOOGLE PLAY PRICING Plans " + proPlanPrices);
                PreferenceUtil.getInstance(NewsFeedActivity.this, AppConstants.APP_PREF).putString("pref_key_pro_plan_and_price", proPlanPrices.toString());
                PreferenceUtil.getInstance(NewsFeedActivity.this, AppConstants.APP_PREF).putLong("pref_key_pro__plan_sync_time", System.currentTimeMillis());
            }
        });
    }

    /**
     * Sends one stored request with the Google Play purchase JSON attached as payment_response,
     * marked TXN_SUCCESS and carrying the purchase token as TXNID. On success the first pair is
     * removed and the next is sent, so requests go one after another; when none remain the stored
     * list is cleared. On error the chain stops and the stored list remains for the next resume.
     */
    public final void updatePurchaseRequest(Purchase purchase, JSONObject jsonObject) {
        JsonObject payementResponseJsonObject = new Gson().fromJson(purchase.getOriginalJson(), JsonObject.class);
        payementResponseJsonObject.addProperty("STATUS", "TXN_SUCCESS");
        payementResponseJsonObject.addProperty("TXNID", purchase.getPurchaseToken());
        JsonObject objRequest = new Gson().fromJson(jsonObject.toString(), JsonObject.class);
        objRequest.add("payment_response", payementResponseJsonObject);
        objRequest.addProperty("status", "TXN_SUCCESS");
        Logger.d("jsonRequest " + objRequest);

        ApiCallManager.enqueue("update_payment_request", NorviRex.apiClient.updateInAppPurchaseDetail(Utils.udid(this),
                NorviRex.getApp().getAccessToken(), objRequest), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                if (errorResponse != null) {
                    Logger.d("update_payment_request err " + errorResponse);
                    return;
                }

                JsonObject result = (JsonObject) baseResponse.getData();
                Logger.d("update_payment_request Reaponse " + result);
                try {
                    // Both queues are trimmed together so that index 0 keeps pairing a purchase
                    // with its request.
                    if (purchaseList.size() > 0) {
                        purchaseList.remove(0);
                    }

                    if (purchaseRequestArray.length() > 0) {
                        purchaseRequestArray.remove(0);
                    }

                    if (purchaseList.size() > 0) {
                        updatePurchaseRequest(purchaseList.get(0), purchaseRequestArray.getJSONObject(0));
                    } else {
                        //done with all update requests
                        PreferenceUtil.getInstance(NewsFeedActivity.this, AppConstants.APP_PREF).putString("pref_key_gpb_update_request", "");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Pauses the active tab's feed video each time the screen leaves the foreground; exceptions
     * from the pause are logged.
     */
    @Override
    public void onPause() {
        Logger.d("onPause ---- activity ");
        try {
            super.onPause();
            pauseVideo();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }





    /**
     * The camera flow stores a new photo's path in CAMERA_PREF. A non-empty path that differs from
     * userImagePath, or any path when userImagePath is null, is uploaded and shown from the local
     * file at once. An empty path means nothing is pending, so the server photo and name are
     * shown.
     */
    public final void updateProfilePic() {

        String filePath = PreferenceUtil.getInstance(this, AppConstants.CAMERA_PREF).getString(AppConstants.KEY_PROFILE_IMAGE_PATH);
        if (!filePath.equalsIgnoreCase("")) {
            Logger.e("filePath", "= " + filePath);
            if (!Utils.isEmptyString(filePath)) {

                File file = new File(filePath);
                // A null userImagePath comes from the avatar tap before the camera opens, so the
                // first path seen afterwards is always uploaded.
                if (this.userImagePath == null) {
                    Logger.e("userImagePath null", "= " + filePath);
                    this.userImagePath = filePath;
                    uploadPlayerProfilePic();
                    Utils.setImageFromUrl(this, "", imgUser, false, false, -1, true, file, "s", "default/");
                } else if (!Utils.isEmptyString(this.userImagePath) && !this.userImagePath.equalsIgnoreCase(filePath)) {
                    this.userImagePath = filePath;
                    uploadPlayerProfilePic();
                    Utils.setImageFromUrl(this, "", imgUser, false, false, -1, true, file, "", "");
                }
                this.userImagePath = filePath;
            }
        } else {
            User player = NorviRex.getApp().getCurrentUser();
            tvUsername.setText(player.getName());
            Utils.setImageFromUrl(this, player.getProfilePhoto(), imgUser, false, false, -1, false, null, "s", "user_profile/");
        }
    }

    /**
     * Uploads the file at userImagePath behind a progress dialog. On success the pending path is
     * cleared, the returned url becomes the user's photo, and the user is saved again to login
     * storage and the user table. Errors show the server message in an error bar.
     */
    public final void uploadPlayerProfilePic() {
        try {

            MultipartBody.Part bodyImage = ProgressRequestBody.createMultipartBodyPart(new File(this.userImagePath), null);

            final Dialog dialog = Utils.showProgress(this, true);
            ApiCallManager.enqueue("upload_media",
                    NorviRex.apiClient.uploadMedia(Utils.udid(NewsFeedActivity.this), NorviRex.getApp().isGuestUser() ? null : NorviRex.getApp().getAccessToken(), NorviRex.getApp().getCurrentUser().getUserId(), null, null, null, null, null, null, null, null, null, null, null, bodyImage), new CallbackAdapter() {
                        @Override
                        public void onApiResponse(ErrorResponse
                                                          errorResponse, BaseResponse baseResponse) {
                            Utils.hideProgress(dialog);
                            if (errorResponse != null) {
                                Logger.d("err " + errorResponse);
                                CommonUtilsKt.showBottomErrorBar(NewsFeedActivity.this, errorResponse.getMessage());
                                return;
                            }

                            JsonObject data = (JsonObject) baseResponse.getData();
                            Logger.d("uploadPlayerProfilePic " + data);
                            try {
                                // Clearing the path first means a later resume does not upload the
                                // same photo again.
                                PreferenceUtil.getInstance(NewsFeedActivity.this, AppConstants.CAMERA_PREF).putString(AppConstants.KEY_PROFILE_IMAGE_PATH, "");
                                User player = NorviRex.getApp().getCurrentUser();
                                JSONObject object = new JSONObject(data.toString());
                                if (player != null) {

                                    //update user profile
                                    player.setProfilePhoto((object.optString("url")));
                                    NorviRex.getApp().getCurrentUser().setProfilePhoto(object.optString("url"));
                                    NorviRex.getApp().loginUser(player.toJson());
                                    ContentValues userValues = player.getContentValue();
                                    NorviRex.database.insert(NorviRexContract.UserMaster.TABLE, userValues);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                    });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the non-cancelable rating dialog with the match count, unless the activity is
     * finishing.
     */
    public final void showRateAlert() {
        if (!isFinishing()) {

            FragmentManager fm = getSupportFragmentManager();
            RateNorvirexFragment alertDialog = RateNorvirexFragment.newInstance("");
            Bundle b = new Bundle();
            b.putInt("match", matchCount);
            alertDialog.setArguments(b);
            alertDialog.setCancelable(false);
            alertDialog.show(fm, "fragment_alert");
        }
    }


    /**
     * Back closes the drawer first. On any tab other than slot 0 it returns to slot 0. On slot 0
     * it finishes when the news feed shows its first item; otherwise it scrolls the feed to top
     * and needs a second press within 2 s. Any exception finishes the activity.
     */
    @Override
    public void onBackPressed() {
        try {
            if (drawer.isDrawerOpen(GravityCompat.START)) {
                drawer.closeDrawer(GravityCompat.START);
            } else {
                if (!activeFragmentTabType.equalsIgnoreCase(bottomNavigationMenus.get(0).getType())) {
                    setFragment(0, false);
                } else {
                    // e.g. on HOME in slot 0 with no news feed fragment: the first press arms the
                    // flag, and a second press within 2 s exits.
                    if (newsFeedFragment != null && newsFeedFragment.mLayoutManager.findFirstVisibleItemPosition() == 0) {
                        finish();
                        return;
                    } else {
                        //check double press back button
                        if (doubleBackToExitPressedOnce) {
                            finish();
                            return;
                        }

                        // The flag is armed before scrolling, and the delayed task below disarms
                        // it after 2,000 ms.
                        this.doubleBackToExitPressedOnce = true;
                        if (newsFeedFragment != null) {
                            newsFeedFragment.scrollToTop();
                        }

                        new Handler().postDelayed(new Runnable() {

                            @Override
                            public void run() {
                                doubleBackToExitPressedOnce = false;
                            }
                        }, 2000L);
                    }
                }
            }
        } catch (Exception e) {
            finish();
            e.printStackTrace();
        }
    }


    /**
     * Guests get a login warning. Otherwise the chat badge is reset to 0, then a chat with the
     * given player opens when playerId parses as an int; an empty or non-numeric id opens the chat
     * list.
     */
    public final void openChatConversations(String playerId) {
        if (NorviRex.getApp().isGuestUser()) {
            CommonUtilsKt.showBottomWarningBar(this, getString(R.string.please_login_msg));
        } else {
            try {
                FirebaseHelper firebaseHelper = FirebaseHelper.getInstance(NewsFeedActivity.this);
                firebaseHelper.logEvent("chat_button_click", "userid",
                        String.valueOf(NorviRex.getApp().getCurrentUser().getUserId()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            updateChatCount(0);

            if (!Utils.isEmptyString(playerId)) {
                try {
                    int userId = Integer.parseInt(playerId);
                    Intent intentChat = new Intent(this, ChatActivity.class);
                    intentChat.putExtra("playerId", userId);
                    intentChat.putExtra("isFromSource", "deep_link");
                    startActivity(intentChat);
                } catch (Exception e) {
                    startActivity(new Intent(this, ChatUserModulesActivity.class));
                }
            } else {
                startActivity(new Intent(this, ChatUserModulesActivity.class));
            }
        }
    }


    /**
     * The news feed fragment takes the count when it exists; the home fragment gets it only when
     * there is no news feed fragment.
     */
    public void updateNotificationCount(int actCount) {
        if (newsFeedFragment != null) {
            newsFeedFragment.updateNotificationCount(actCount);
        } else if (homeFragmentKt != null) {
            homeFragmentKt.updateNotificationCount(actCount);
        }
    }

    /**
     * Same routing as the notification count: the news feed fragment first, the home fragment only
     * without it.
     */
    public void updateChatCount(int unReadCount) {
        if (newsFeedFragment != null) {
            newsFeedFragment.updateChatCount(unReadCount);
        } else if (homeFragmentKt != null) {
            homeFragmentKt.updateChatCount(unReadCount);
        }
    }

    /**
     * Guests get a login warning; signed-in users go through the scorer tournament fetch to start
     * a match.
     */
    public void startMatchFromMatchesTab() {
        if (NorviRex.getApp().isGuestUser()) {
            CommonUtilsKt.showBottomWarningBar(this, getString(R.string.please_login_msg));
        } else {
            getScorerTournament();
        }
    }

    /**
     * Handles NavigationView menu clicks by item id. Items that open a sub-list (about, follow us,
     * leaderboards, my cricket) set the sub-title and keep the drawer open; all others close it.
     * The item title is logged, and returning true marks the item as selected.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        // Handle navigation view item clicks here.

        boolean closeDrawer = true;
        int id = menuItem.getItemId();

        if (id == R.id.navLiveContests) {
            if (NorviRex.getApp().isGuestUser()) {
                CommonUtilsKt.showBottomWarningBar(this, getString(R.string.please_login_msg));
            } else {
                Intent intent = new Intent(this, LiveContentsLandingActivity.class);
                intent.putExtra("is_campaign_start", isCampainStart == 1);
                intent.putExtra("is_sqs_start", isScorerContest == 1);
                startActivity(intent);
                try {
                    FirebaseHelper firebaseHelper = FirebaseHelper.getInstance(this);
                    firebaseHelper.logEvent("side_menu_live_contest");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (id == R.id.navStartMatch) {
            if (NorviRex.getApp().isGuestUser()) {
                CommonUtilsKt.showBottomWarningBar(this, getString(R.string.please_login_msg));
            } else {
                getScorerTournament();
                try {
                    FirebaseHelper firebaseHelper = FirebaseHelper.getInstance(this);
                    firebaseHelper.logEvent("start_a_match", "source", "SIDE_MENU");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (id == R.id.navLooking) {
            setLookingTab("");

        } else if (id == R.id.navGlobalLeaderBoard) {
            if (NorviRex.getApp().isGuestUser()) {
                CommonUtilsKt.showBottomWarningBar(this, getString(R.string.please_login_msg));
            } else {
                Intent intent = new Intent(this, GlobalLeaderBoardActivityKt.class);
                intent.putExtra("isFromSource", "SIDE_MENU");
                startActivity(intent);
                Utils.activityChangeAnimationSlide(this, true);
            }
        } else if (id == R.id.navTopPerformers) {
            if (NorviRex.getApp().isGuestUser()) {
                CommonUtilsKt.showBottomWarningBar(this, getString(R.string.please_login_msg));
            } else {
                startActivity(new Intent(this, DailyTopPerformersActivityKt.class));
                Utils.activityChangeAnimationSlide(this, true);
            }
        } else if (id == R.id.navTableToppers) {
            if (NorviRex.getApp().isGuestUser()) {
                CommonUtilsKt.showBottomWarningBar(this, getString(R.string.please_login_msg));
            } else {
                startActivity(new Intent(this, TableToppersActivityKt.class));
                Utils.activityChangeAnimationSlide(this, true);
            }
        } else if (id == R.id.navTournament) {
            setMyTournamentsTab();
        } else if (id == R.id.navMatches) {
            setMyMatchesTab();
        } else if (id == R.id.navTeams) {
            if (NorviRex.getApp().isGuestUser()) {
                CommonUtilsKt.showBottomWarningBar(this, getString(R.string.please_login_msg));
            } else {
                setMyTeamsTab();
            }
        } else if (id == R.id.navHighlights) {
            if (NorviRex.getApp().isGuestUser()) {
                CommonUtilsKt.showBottomWarningBar(this, getString(R.string.please_login_msg));
            } else {
                setMyHighlightsTab();
            }
        } else if (id == R.id.navAssociation) {
            onCricketAssociationClick();
        } else if (id == R.id.navClubs) {
            onClubClick();
        } else if (id == R.id.navLawsOfCricket) {
            openInAppBrowser(getString(R.string.laws_of_cricket));
        } else if (id == R.id.navHelpFaqs) {
            openInAppBrowserFaq(GlobalConstant.FAQ_URL, R.string.help_faq);
        } else if (id == R.id.navQuiz) {
            onQuizzesClick();
        } else if (id == R.id.navPoll) {
            onPollsClick();
        } else if (id == R.id.navCricketTips) {
            openInAppBrowserFaq(GlobalConstant.CRICKET_TIPS_URL, R.string.cricket_tips);

        } else if (id == R.id.navContact) {
            Intent in = new Intent(NewsFeedActivity.this, ContactUsActivity.class);
            in.putExtra("extra_contact_type", "HOME");
            startActivity(in);
            Utils.activityChangeAnimationSlide(this, true);
        } else if (id == R.id.navPremium) {
            startActivity(new Intent(NewsFeedActivity.this, PremiumFeatureLandingActivity.class));
            Utils.activityChangeAnimationSlide(this, true);
        } else if (id == R.id.navAboutNorviRex) {
            animateSideMenu(true);
            tvSubNavTitle.setText(getString(R.string.menu_about_norvirex));
            closeDrawer = false;
        } else if (id == R.id.navFollowUs) {
            animateSideMenu(true);
            tvSubNavTitle.setText(getString(R.string.menu_follow_us));
            closeDrawer = false;
        } else if (id == R.id.navShareApp) {
            shareApp();
        } else if (id == R.id.navAppIntro) {
            Intent intent = new Intent(this, InsightsIntroActivity.class);
            intent.putExtra("tag", true);
            startActivity(intent);
            Utils.activityChangeAnimationBottom(this, true);
        } else if (id == R.id.navWhatsNew) {
            getWhatsNew();
        } else if (id == R.id.navRateTheApp) {
            rateTheApp();
        } else if (id == R.id.navUpdateApp) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(("https://play.google.com/store/apps/details?id=com.norvirex.norvirex.alpha"))));
        } else if (id == R.id.navNews) {
            onCricketNewsClick();
        } else if (id == R.id.navTribute) {
            Intent intent = new Intent(NewsFeedActivity.this, VideoYouTubePlayerActivity.class);
            intent.putExtra("extra_video_id", "imw4MyTvIEU");
            startActivity(intent);
            Utils.activityChangeAnimationSlide(this, true);
        } else if (id == R.id.navMyInsights) {
            goMyCricInsights("SIDE_MENU_MY_INSIGHT", "player", false);
        } else if (id == R.id.navAbout) {
            openInAppBrowser(getString(R.string.about_us_link, GlobalConstant.BASE_URL));
        } else if (id == R.id.navChTShirt) {
            openInAppBrowser(getString(R.string.ch_t_shirt_link));
        } else if (id == R.id.navTournamentRegistration) {
            registerTournament();
        } else if (id == R.id.navChangeLanguage) {
            Utils.openMultiLanguagePopup(NewsFeedActivity.this);
        } else if (id == R.id.navprivacy) {
            openInAppBrowser(GlobalConstant.BASE_URL + getString(R.string.privacy_policy_url));
        } else if (id == R.id.navTerm) {
            openInAppBrowser(GlobalConstant.BASE_URL + getString(R.string.term_of_service_url));
        } else if (id == R.id.navPaidTerm) {
            openInAppBrowser(GlobalConstant.BASE_URL + getString(R.string.paid_service_team_url));
        } else if (id == R.id.navFindFriend) {
            if (NorviRex.getApp().isGuestUser()) {
                CommonUtilsKt.showBottomWarningBar(this, getString(R.string.please_login_msg));
            } else {
                Intent intent = new Intent(this, ConnectionsActivityKt.class);
                intent.putExtra("isFromSource", "Side Menu");
                startActivity(intent);
                overridePendingTransition(R.anim.activity_start_in, R.anim.activity_start_out);
            }
        } else if (id == R.id.navFacebook) {
            try {
                // The app link is tried first; without an app for it startActivity throws and the
                // web page opens in the default browser instead.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/266735560338936")));
            } catch (Exception e) {
                openDefaultAppBrowser(GlobalConstant.FACEBOOK_URL);
            }
        } else if (id == R.id.navTwitter) {
            openDefaultAppBrowser(GlobalConstant.TWITTER_URL);
        } else if (id == R.id.navInstagram) {
            openDefaultAppBrowser(GlobalConstant.INSTAGRAM_URL);
        } else if (id == R.id.navMyStats) {
            onMyStatsClick();
        } else if (id == R.id.navBookingApp) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse((getString(R.string.playstore_booking_app_url)))));
        } else if (id == R.id.navAcademyApp) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse((getString(R.string.playstore_academy_app_url)))));
        } else if (id == R.id.navLiveStream) {
            Intent in = new Intent(NewsFeedActivity.this, LiveStreamingOptionSelectionActivityKt.class);
            in.putExtra("match_id", -1);
            in.putExtra("overs", 0);
            in.putExtra("current_inning", 1);
            in.putExtra("isFromSource", "NEWS_FEED");
            startActivity(in);
            Utils.activityChangeAnimationSlide(this, true);
        } else if (id == R.id.navMyPerformance) {
            onMyPerformanceClick();
            try {
                FirebaseHelper firebaseHelper = FirebaseHelper.getInstance(NewsFeedActivity.this);
                firebaseHelper.logEvent("my_performance_visit", "source", "home_screen_side_menu",
                        "is_pro", "" + (NorviRex.getApp().getCurrentUser().getIsPro() == 1));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else if (id == R.id.navLeaderboards) {
            animateSideMenu(true);
            tvSubNavTitle.setText(getString(R.string.menu_leaderboards));
            closeDrawer = false;
        } else if (id == R.id.navMyCricket) {
            animateSideMenu(true);
            tvSubNavTitle.setText(getString(R.string.my_cricket));
            closeDrawer = false;
        }else if (id == R.id.navScorerLeaderBoard) {
            startActivity(new Intent(this, ScorerLeaderBoardActivityKt.class));
            Utils.activityChangeAnimationSlide(this, true);

        }else if (id == R.id.navBadgeLeaderBoard) {
            Intent intent = new Intent(this, BadgesLeaderBoardActivityKt.class);
            intent.putExtra("extra_from_scource", "Side menu");
            startActivity(intent);
            Utils.activityChangeAnimationSlide(this, true);

        } else if (id == R.id.navDressingRoom) {
            Utils.openInAppBrowserWithOutActionbar(this, dressingRoomConfig.getSideMenu().getRedirectionUrl());
        }

        // closeDrawer stays true for every item except the sub-list ones above.
        if (closeDrawer)
            drawer.closeDrawer(GravityCompat.START);

        try {
            FirebaseHelper firebaseHelper = FirebaseHelper.getInstance(this);
            firebaseHelper.logEvent("side_menu_item_click", "item_name", menuItem.getTitle().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Opens the store page with ACTION_VIEW; if no app can handle it, the error is only logged.
     */
    public final void rateTheApp() {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(("https://play.google.com/store/apps/details?id=com.norvirex.rca"))));
        } catch (ActivityNotFoundException anfe) {
            anfe.printStackTrace();
        }
    }

// Drawer and bottom-navigation menu actions, the share sheet, push-token registration and scorer
// tournament routing. Guest users get only a login warning bar from the actions that need a
// signed-in account.

    public final void pauseVideo() {
        // Acts only for NEWS_FEED and HOME, the tabs that hold a feed. The news feed's time event
        // is recorded even when it has no video view.
        if (activeFragmentTabType.equalsIgnoreCase("NEWS_FEED")) {
            if (newsFeedFragment != null) {
                if (newsFeedFragment.mVideoView != null) {
                    newsFeedFragment.mVideoView.pause();
                }

                newsFeedFragment.addTimeEvent();
            }
        } else if (activeFragmentTabType.equalsIgnoreCase("HOME")) {
            if (homeFragmentKt != null) {
                homeFragmentKt.pauseVideo();
            }
        }
    }

    /**
     * Toggles the sheet between hidden and expanded; any state other than hidden counts as open
     * and hides it.
     */
    public final void updateBottomSheetBehaviour() {
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_HIDDEN) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
    }

    /**
     * Opens the share sheet with plain text, using the server's share message when present and the
     * bundled text otherwise.
     */
    public void shareApp() {
        ShareBottomSheetFragment sheetFragment = ShareBottomSheetFragment.newInstance(null);
        Bundle bundle = new Bundle();
        bundle.putString("extra_share_type", "text/plain");
        bundle.putString("dialog_title", "Share via");
        bundle.putString("extra_share_text", Utils.isEmptyString(shareAppMessage) ? getString(R.string.share_app_text) : shareAppMessage);
        bundle.putBoolean("extra_is_share", true);
        bundle.putString("extra_share_content_type", "App share");
        bundle.putString("extra_share_content_name", getString(R.string.app_name));
        sheetFragment.setArguments(bundle);
        sheetFragment.show(getSupportFragmentManager(), sheetFragment.getTag());
    }

    /**
     * Uses the same tournament fetch as starting a match, but the flag makes the result lead to
     * tournament selection (request 1) or to team listing when there are no tournaments.
     */
    public void createTeam() {
        if (NorviRex.getApp().isGuestUser()) {
            CommonUtilsKt.showBottomWarningBar(this, getString(R.string.please_login_msg));
        } else {
            isNextTournamentScreen = true;
            getScorerTournament();
        }
    }

    /**
     * Guests get a login warning; signed-in users open their own performance insights, tagged with
     * this class's simple name.
     */
    public void onMyPerformanceClick() {
        if (NorviRex.getApp().isGuestUser()) {
            CommonUtilsKt.showBottomWarningBar(this, getString(R.string.please_login_msg));
        } else {
            Intent intent = null;

            intent = new Intent(NewsFeedActivity.this, PlayerInsighsActivity.class);
            intent.putExtra("pro_from_tag", NewsFeedActivity.class.getSimpleName());
            intent.putExtra("playerId", NorviRex.getApp().getCurrentUser().getUserId());

            startActivity(intent);
            Utils.activityChangeAnimationSlide(this, true);
        }
    }

    /**
     * Guests get a login warning; signed-in users open their own profile at position 1.
     */
    public void onMyStatsClick() {
        if (NorviRex.getApp().isGuestUser()) {
            CommonUtilsKt.showBottomWarningBar(this, getString(R.string.please_login_msg));
        } else {
            Intent intent = new Intent(this, PlayerProfileActivity.class);
            intent.putExtra("myProfile", true);
            intent.putExtra("position", 1);
            intent.putExtra("playerId", NorviRex.getApp().getCurrentUser().getUserId());
            startActivity(intent);
            Utils.activityChangeAnimationSlide(this, true);
        }
    }

    /**
     * Opens the news listing for the current city.
     */
    public void onCricketNewsClick() {
        Intent intent = new Intent(this, NewsListingActivity.class);
        intent.putExtra("cityId", cityId);
        startActivity(intent);
        Utils.activityChangeAnimationSlide(this, true);
    }

    public void onCricketAssociationClick() {
        startActivity(new Intent(this, AssociationActivity.class));
        Utils.activityChangeAnimationSlide(this, true);
    }

    /**
     * Opens the clubs screen at position 2.
     */
    public void onClubClick() {
        Intent intent = new Intent(this, ClubsActivityKt.class);
        intent.putExtra("position", 2);
        startActivity(intent);
        Utils.activityChangeAnimationSlide(this, true);
    }

    public void onPollsClick() {
        if (NorviRex.getApp().isGuestUser()) {
            CommonUtilsKt.showBottomWarningBar(this, getString(R.string.please_login_msg));
        } else {
            Intent intent = new Intent(this, AllQuizPollActivityKt.class);
            intent.putExtra("extra_is_quiz", false);
            startActivity(intent);
            Utils.activityChangeAnimationSlide(this, true);
        }
    }

    public void onQuizzesClick() {
        if (NorviRex.getApp().isGuestUser()) {
            CommonUtilsKt.showBottomWarningBar(this, getString(R.string.please_login_msg));
        } else {
            Intent intent = new Intent(this, AllQuizPollActivityKt.class);
            intent.putExtra("extra_is_quiz", true);
            startActivity(intent);
            Utils.activityChangeAnimationSlide(this, true);
        }
    }

    /**
     * Guests get a login warning; signed-in users have the event logged and open tournament
     * registration.
     */
    public void registerTournament() {
        if (NorviRex.getApp().isGuestUser()) {
            CommonUtilsKt.showBottomWarningBar(this, getString(R.string.please_login_msg));
        } else {
            try {
                FirebaseHelper.getInstance(this).logEvent("register_tournament");
            } catch (Exception e) {
                e.printStackTrace();
            }
            Intent intent = new Intent(this, TournamentRegistrationActivity.class);
            startActivity(intent);
            Utils.activityChangeAnimationSlide(this, true);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Cancels in-flight requests by their enqueue tags before stopping. A request enqueued under a
     * tag not listed here, such as "get_player_progress", keeps running. getChatNotificationCount
     * shares the "get-notifications-count" tag, so it is cancelled too.
     */
    @Override
    public void onStop() {
        ApiCallManager.cancelCall("get-gamification-detail");
        ApiCallManager.cancelCall("get-tournaments-by-scorer");
        ApiCallManager.cancelCall("get_newly_badges");
        ApiCallManager.cancelCall("set_newly_badges_view");
        ApiCallManager.cancelCall("sign_out");
        ApiCallManager.cancelCall("update_push_token");
        ApiCallManager.cancelCall("get-notifications-count");
        ApiCallManager.cancelCall("getMatchScoringInAppRequestDetails");
        ApiCallManager.cancelCall("set_pin");
        ApiCallManager.cancelCall("get_side_menu_data");
        ApiCallManager.cancelCall("update-app-version");
        ApiCallManager.cancelCall("getUnlockProContent");

        super.onStop();
    }

    /**
     * Hides the current guide overlay, if one is shown.
     */
    public void hideShowCase() {
        if (showcaseViewBuilder != null) {
            showcaseViewBuilder.hide();
        }
    }

    /**
     * Closes the drawer and, 1 s later, shows the language popup only the first time. The
     * preference is set after the check, so every later call shows nothing.
     */
    public void openChangeLanguageDialog() {
        Logger.d("commee---");
        drawer.closeDrawer(GravityCompat.START);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!PreferenceUtil.getInstance(NewsFeedActivity.this, AppConstants.APP_PREF).getBoolean("pref_key_lang_changes_home_displayed_help", false))
                    Utils.openMultiLanguagePopup(NewsFeedActivity.this);

                PreferenceUtil.getInstance(NewsFeedActivity.this, AppConstants.APP_PREF).putBoolean("pref_key_lang_changes_home_displayed_help", true);
            }
        }, 1000);
    }

    /**
     * Also reloads home data first. The FCM token is fetched asynchronously; on success it is
     * passed to CastledNotifications and sent to the server, whose response is ignored. A failed
     * fetch is logged and nothing is sent.
     */
    public void updatePushToken() {
        try {
            getHomeData();
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
                @Override
                public void onComplete(Task<String> task) {
                    if (!task.isSuccessful()) {
                        Logger.d("Fetching FCM registration token failed", task.getException());
                        return;
                    }

                    // Get new FCM registration token
                    String token = task.getResult();
                    Logger.d("token >> " + token);
                    UpdatePushToken pushToken = new UpdatePushToken(token);
                    CastledNotifications.onTokenFetch(token, PushTokenType.FCM);

                    ApiCallManager.enqueue("update_push_token", NorviRex.apiClient.updatePushToken(Utils.udid(NewsFeedActivity.this), NorviRex.getApp().getAccessToken(), pushToken), new CallbackAdapter() {

                        @Override
                        public void onApiResponse(ErrorResponse error, BaseResponse baseResponse) {

                        }
                    });
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the unread notification count for the current user and passes it on to the feed or
     * home fragment; errors are only logged.
     */
    public void getNotificationCount() {
        ApiCallManager.enqueue("get-notifications-count", NorviRex.apiClient.getNotificationCount(Utils.udid(this), NorviRex.getApp().getAccessToken(), NorviRex.getApp().getCurrentUser().getUserId()), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse error, BaseResponse baseResponse) {
                if (error != null) {
                    Logger.d("ERROR " + error.getMessage());
                } else {
                    JsonObject jsonObject = (JsonObject) baseResponse.getData();
                    try {
                        JSONObject jsonObject1 = new JSONObject(jsonObject.toString());
                        updateNotificationCount(jsonObject1.optInt("count"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * method get scoring request information and asks the user to accept or reject it
     */
    public void getMatchScoringInAppRequestDetails(int requestId) {
        // The dialog's negative button rejects (0) and its positive button accepts (1); each sends
        // the same request id through acceptOrRejectScoringInAppRequest. Errors show the server
        // message in an error bar.
        ApiCallManager.enqueue("getMatchScoringInAppRequestDetails", NorviRex.apiClient.getMatchScoringInAppRequestDetails(Utils.udid(this), NorviRex.getApp().getAccessToken(), requestId), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse error, BaseResponse baseResponse) {
                if (error != null) {
                    Logger.d("getMatchScoringInAppRequestDetails ERROR " + error.getMessage());
                    CommonUtilsKt.showBottomErrorBar(NewsFeedActivity.this, error.getMessage());
                } else {
                    try {
                        JSONObject jsonData = baseResponse.getJsonObject();
                        Logger.d("getMatchScoringInAppRequestDetails " + jsonData.toString());
                        View.OnClickListener listener = new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                int id = view.getId();
                                if (id == R.id.btnNegative) {
                                    //reject
                                    acceptOrRejectScoringInAppRequest(requestId, 0);
                                } else if (id == R.id.btnPositive) {
                                    //accept
                                    acceptOrRejectScoringInAppRequest(requestId, 1);
                                }
                            }
                        };
                        Utils.showConfirmAlertCustom(NewsFeedActivity.this, jsonData.optString("title"), jsonData.optString("description"), getString(R.string.btn_yes), getString(R.string.btn_no), false, listener, true);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * method to accept or reject Scoring in app Request
     */
    public void acceptOrRejectScoringInAppRequest(int requestId, int btnAction) {
        // On success the server message appears in a success bar and the action is logged as
        // "reject" for 0 or "approve" for any other value; errors show an error bar.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("scoring_inapp_request_id", requestId);
        jsonObject.addProperty("is_accept", btnAction);//0 for reject and 1 for accept

        ApiCallManager.enqueue("acceptOrRejectScoringInAppRequest", NorviRex.apiClient.acceptOrRejectScoringInAppRequest(Utils.udid(this), NorviRex.getApp().getAccessToken(), jsonObject), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse error, BaseResponse baseResponse) {
                if (error != null) {
                    Logger.d("acceptOrRejectScoringInAppRequest ERROR " + error.getMessage());
                    CommonUtilsKt.showBottomErrorBar(NewsFeedActivity.this, error.getMessage());
                } else {
                    try {
                        JSONObject jsonObject = baseResponse.getJsonObject();
                        Logger.d("acceptOrRejectScoringInAppRequest  " + jsonObject.toString());
                        CommonUtilsKt.showBottomSuccessBar(NewsFeedActivity.this, jsonObject.optString("message"));
                        try {
                            FirebaseHelper.getInstance(NewsFeedActivity.this).logEvent("scoring_request_action", "action", btnAction == 0 ? "reject" : "approve");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    }


    /**
     * Shows a progress dialog while fetching the tournaments the user scores. On error the plain
     * start-match screen opens. With createTeam's flag set, results lead to tournament selection
     * for a result, or team listing when empty; without it, to start-match selection, or the plain
     * start-match screen when empty. E.g. two tournaments and no flag → start-match selection with
     * both.
     */
    public final void getScorerTournament() {
        final Dialog dialog = Utils.showProgress(this, true);
        ApiCallManager.enqueue("get-tournaments-by-scorer", NorviRex.apiClient.getTournamentByScorer(Utils.udid(this), NorviRex.getApp().getAccessToken()), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse error, BaseResponse baseResponse) {
                Utils.hideProgress(dialog);
                Intent intent = null;
                if (error != null) {
                    Logger.d("err " + error);
                    intent = new Intent(NewsFeedActivity.this, StartMatchActivityNew.class);
                    startActivity(intent);
                    Utils.activityChangeAnimationSlide(NewsFeedActivity.this, true);
                } else {

                    try {
                        String data = baseResponse.getData().toString();
                        JSONArray jsonDataArray = new JSONArray(data);
                        ArrayList<TournamentModel> dataList = new ArrayList<>();
                        for (int i = 0; i < jsonDataArray.length(); i++) {
                            JSONObject jsonchildData = jsonDataArray.getJSONObject(i);
                            dataList.add(new TournamentModel(jsonchildData));
                        }

                        // The flag is cleared before routing, so only this one result goes to the
                        // team flow.
                        if (isNextTournamentScreen) {
                            isNextTournamentScreen = false;
                            if (dataList.size() > 0) {
                                intent = new Intent(NewsFeedActivity.this, TournamentSelectionActivity.class);
                                intent.putParcelableArrayListExtra("tournaments", dataList);
                                startActivityForResult(intent, 1);
                                Utils.activityChangeAnimationSlide(NewsFeedActivity.this, true);
                            } else {//if no tournament available redirect to team listing screen
                                intent = new Intent(NewsFeedActivity.this, MyMatchTeamSelection.class);
                                intent.putExtra("MainActivity", true);
                                intent.putExtra("activity_title", getString(R.string.title_teams));
                                startActivity(intent);
                                Utils.activityChangeAnimationSlide(NewsFeedActivity.this, true);
                            }
                        } else {
                            if (dataList.size() > 0) {
                                intent = new Intent(NewsFeedActivity.this, StartMatchSelectionActivity.class);
                                intent.putParcelableArrayListExtra("tournaments", dataList);
                                startActivity(intent);
                                Utils.activityChangeAnimationSlide(NewsFeedActivity.this, true);
                            } else {//if no tournament available redirect to start match screen
                                intent = new Intent(NewsFeedActivity.this, StartMatchActivityNew.class);
                                startActivity(intent);
                                Utils.activityChangeAnimationSlide(NewsFeedActivity.this, true);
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
     * A null card model does nothing; otherwise the unlock sheet is shown with it.
     */
    public void openProUnlockBottomSheet(ProInfoFeedCardModel cardsData) {
        if (cardsData == null)
            return;

        GoProUnlockBottomSheetFragmentKt bottomSheetDialog = GoProUnlockBottomSheetFragmentKt.Companion
                .newInstance(cardsData);
        bottomSheetDialog.show(getSupportFragmentManager(), bottomSheetDialog.getTag());
    }

    /**
     * Compares the enabled launcher with pro status. A pro user whose pro splash is not enabled is
     * offered the icon change, subject to the stored show time; a non-pro user with the pro splash
     * enabled gets a sheet that cannot be dismissed.
     */
    public void openProIconBottomSheet() {
        Logger.d("app launcher ---- " + Utils.checkIfComponentIsEnabled(this, SplashActivityPro.class));
        Logger.d("app launcher ---- " + Utils.checkIfComponentIsEnabled(this, SplashActivityNormal.class));
        if (CommonUtilsKt.isProUser()) {
            // The window is 2,592,000,000 ms = 30 × 86,400,000 ms; a stored time of 0 lets the
            // sheet show at once.
            long lastShowTime = PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getLong("key_last_pro_icon_nudge_time", 0);

            // show the nudge again at most once every 30 days
            if (!Utils.checkIfComponentIsEnabled(this, SplashActivityPro.class) && System.currentTimeMillis() > lastShowTime + 2592000000L && !isFinishing()) {
                ChangeAppIconBottomSheetKt bottomSheetDialog = ChangeAppIconBottomSheetKt.Companion
                        .newInstance();
                bottomSheetDialog.show(getSupportFragmentManager(), bottomSheetDialog.getTag());
            }
        } else {
            if (Utils.checkIfComponentIsEnabled(this, SplashActivityPro.class) && !isFinishing()) {
                ChangeAppIconBottomSheetKt bottomSheetDialog = ChangeAppIconBottomSheetKt.Companion.newInstance();
                bottomSheetDialog.setCancelable(false);
                bottomSheetDialog.show(getSupportFragmentManager(), bottomSheetDialog.getTag());
            }
        }
    }

    /**
     * Opens the camera at once when CAMERA is already granted; otherwise requests it and returns
     * without opening.
     */
    public final void requestForCameraPermission() {
        if (checkAndRequestPermissions()) {
            launch();
        }
    }

    /**
     * Requests CAMERA with request code 3 when it is missing and returns false; when granted it
     * sets cameraGranted and returns true.
     */
    public final boolean checkAndRequestPermissions() {
        int cameraPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        List<String> listPermissionsNeeded = new ArrayList<>();

        if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CAMERA);
        } else {
            cameraGranted = true;
        }

        if (!listPermissionsNeeded.isEmpty()) {
            requestPermissions(listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), 3);
            return false;
        }

        return true;
    }

    /**
     * The pending profile image path is cleared before the camera opens, so updateProfilePic on
     * the next resume reacts only to a photo taken now.
     */
    public final void launch() {
        PreferenceUtil.getInstance(this, AppConstants.CAMERA_PREF)
                .putString(AppConstants.KEY_PROFILE_IMAGE_PATH, "");
        CameraManager.getInst().openCamera(this);
    }

    /**
     * Unregisters the broadcast receiver, stops the Bluetooth service and ends the billing
     * connection if one was built.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (updateReceiver != null) {
            LocalBroadcastManager.getInstance(this)
                    .unregisterReceiver(updateReceiver);
        }
        stopService(new Intent(this, BluetoothService.class));

        if (billingClient != null)
            billingClient.endConnection();
    }

    /**
     * Handles the renew card buttons and close icon, the drawer header and avatar, the top bar
     * logo and label, the QR icon and the verify-email link.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnRenew:
                layRenewReminder.setVisibility(View.GONE);
                // Every renew path hides the card, logs the event and reports a click for
                // proBannerId, which is skipped when that id is 0 or below.
                if (Utils.isEmptyString(proCardRedirection)) {
                    Intent intent = new Intent(this, ActivityChooseProPlan.class);
                    intent.putExtra("is_renew_plan", !isExpiredPro);
                    intent.putExtra("pro_from_tag", "expiry_reminder");
                    intent.putExtra("is_skip_screen", true);
                    intent.putExtra("extra_plan_id", targetPlanId);
                    startActivity(intent);
                    overridePendingTransition(0, 0);
                } else if (proCardRedirection.equalsIgnoreCase("PRO_LANDING")) {
                    Intent proGoIntent = new Intent(this, GoProActivityKt.class);
                    proGoIntent.putExtra("insights_promo_code", couponCode);
                    proGoIntent.putExtra("pro_from_tag", "expiry_reminder");
                    proGoIntent.putExtra("isProFromType", "player");
                    proGoIntent.putExtra("isProFromTypeId", NorviRex.getApp().getCurrentUser().getUserId());
                    startActivity(proGoIntent);
                    Utils.activityChangeAnimationSlide(this, true);
                } else if (proCardRedirection.equalsIgnoreCase("PAYMENT_SCREEN")) {
                    Intent intent = new Intent(this, ActivityChooseProPlan.class);
                    intent.putExtra("is_renew_plan", !isExpiredPro);
                    intent.putExtra("pro_from_tag", "expiry_reminder");
                    intent.putExtra("is_skip_screen", true);
                    intent.putExtra("extra_plan_id", targetPlanId);
                    startActivity(intent);
                    overridePendingTransition(0, 0);
                } else if (proCardRedirection.equalsIgnoreCase("MY_INSIGHTS")) {
                    onMyPerformanceClick();
                }

                try {
                    FirebaseHelper.getInstance(this).logEvent("renew_pro_inapp_reminder");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                setProCardImpressionApi(proBannerId, "NEWS_FEED_CLICK");
                break;
            case R.id.btnUpgrade:
                layRenewReminder.setVisibility(View.GONE);
                // Infinity users get no upgrade screen and no click report, but the card is hidden
                // anyway.
                if (!NorviRex.getApp().isGuestUser() && !NorviRex.getApp().getCurrentUser().getProPlanType().equalsIgnoreCase("infinity")) {
                    Intent intent = new Intent(this, ActivityChooseProPlan.class);
                    intent.putExtra("is_upgrade_plan", true);
                    intent.putExtra("is_skip_screen", true);
                    intent.putExtra("extra_plan_id", targetPlanId);
                    startActivity(intent);
                    overridePendingTransition(0, 0);
                    setProCardImpressionApi(proBannerId, "NEWS_FEED_CLICK");
                }
                break;
            case R.id.ivCloseIcon:
                layRenewReminder.setVisibility(View.GONE);
                // Which preference is written decides which card waits: the expiry card when
                // isExpiredPro, the renew card otherwise; getHomeData compares the time with
                // reminder_days.
                if (isExpiredPro) {
                    PreferenceUtil.getInstance(this, AppConstants.APP_PREF)
                            .putLong("pref_expire_remid_later_time", System.currentTimeMillis());
                    try {
                        FirebaseHelper.getInstance(this).logEvent("remind_me_later_inapp_reminder", "pro", "false");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    PreferenceUtil.getInstance(this, AppConstants.APP_PREF)
                            .putLong("pref_renew_remid_later_time", System.currentTimeMillis());
                    try {
                        FirebaseHelper.getInstance(this).logEvent("remind_me_later_inapp_reminder", "pro", "true");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.layHeader:
                if (NorviRex.getApp().isGuestUser()) {
                    Intent iLogin = new Intent(this, LoginActivity.class);
                    startActivity(iLogin);
                    finish();
                    Utils.activityChangeAnimationSlide(this, true);
                } else {
                    Intent intent = new Intent(this, UserProfileActivityKt.class);
                    intent.putExtra("myProfile", true);
                    intent.putExtra("edit", true);
                    intent.putExtra("playerId", NorviRex.getApp().getCurrentUser().getUserId());
                    startActivity(intent);
                    Utils.activityChangeAnimationSlide(this, true);
                }
                drawer.closeDrawer(GravityCompat.START);
                break;
            case R.id.imgVUser: //view account
                if (NorviRex.getApp().isGuestUser()) {
                    Intent iLogin = new Intent(this, LoginActivity.class);
                    startActivity(iLogin);
                    finish();
                    Utils.activityChangeAnimationSlide(this, true);
                } else {
                    // A default photo means none has been set, so the tap goes to the camera;
                    // userImagePath is cleared so the next resume uploads whatever path the camera
                    // stores.
                    if (NorviRex.getApp().getCurrentUser().getProfilePhoto().contains("default.png")) {
                        userImagePath = null;
                        requestForCameraPermission();
                    } else {
                        // With a story available, the tap opens the yearly innings, lowers
                        // userYearStory to 1, updates the feed's story ring and hides the drawer
                        // ring.
                        if (userYearStory == 2) {
                            Intent intent = new Intent(this, PlayerYearlyInningsActivityKt.class);
                            intent.putExtra("playerId", NorviRex.getApp().getCurrentUser().getUserId());
                            intent.putExtra("year", "");
                            intent.putExtra("extra_from_scource", "side_menu_profile_icon");
                            startActivity(intent);
                            Utils.activityChangeAnimationSlide(this, true);

                            try {
                                FirebaseHelper.getInstance(this).logEvent("side_menu_story");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            userYearStory = 1;
                            if (newsFeedFragment != null && newsFeedFragment.isAdded()) {
                                newsFeedFragment.updateStoryProfile();
                            } else if (homeFragmentKt != null && homeFragmentKt.isAdded()
                                    && (homeFragmentKt.getNewsFeedFragment() != null)) {
                                homeFragmentKt.getNewsFeedFragment().updateStoryProfile();
                            }
                            imgPlayerBorder.setVisibility(View.GONE);
                        } else {
                            Intent iHome = new Intent(this, UserProfileActivityKt.class);
                            iHome.putExtra("myProfile", true);
                            iHome.putExtra("edit", true);
                            iHome.putExtra("playerId", NorviRex.getApp().getCurrentUser().getUserId());
                            startActivity(iHome);
                            Utils.activityChangeAnimationSlide(this, true);
                        }
                        drawer.closeDrawer(GravityCompat.START);
                    }
                }
                break;
            case R.id.ivAppLogo:
            case R.id.tvPro:
                if (NorviRex.getApp().isGuestUser()) {
                    CommonUtilsKt.showBottomWarningBar(this, getString(R.string.please_login_msg));
                } else {
                    // On HIGHLIGHTS the label opens live streaming, on MARKET it posts an ad, and
                    // on other tabs it leads non-pro users to go-pro and pro users other than
                    // infinity to upgrade.
                    if (activeFragmentTabType.equalsIgnoreCase("HIGHLIGHTS")) {
                        Intent intent = new Intent(this, LiveStreamingOptionSelectionActivityKt.class);
                        intent.putExtra("match_id", -1);
                        intent.putExtra("overs", 0);
                        intent.putExtra("current_inning", 1);
                        intent.putExtra("isFromSource", "home_screen_top_bar");
                        startActivity(intent);
                        Utils.activityChangeAnimationSlide(this, true);
                    } else if (activeFragmentTabType.equalsIgnoreCase("MARKET")) {
                        if (marketPlaceFragmentKt != null)
                            marketPlaceFragmentKt.postAd();
                    } else {
                        if (NorviRex.getApp().getCurrentUser().getIsPro() == 0) {
                            goCricInsightsPro("HOME_SCREEN_TOP_BAR_GO_PRO", "player");
                            try {
                                FirebaseHelper.getInstance(this).logEvent("home_screen_top_bar_click");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            // PAYMENT_SCREEN opens the plan chooser in upgrade mode with
                            // targetPlanId; any other redirection opens the go-pro screen.
                            if (!NorviRex.getApp().isGuestUser() && !NorviRex.getApp().getCurrentUser().getProPlanType().equalsIgnoreCase("infinity")) {
                                if (topBarRedirection.equalsIgnoreCase("PAYMENT_SCREEN")) {
                                    Intent intent = new Intent(this, ActivityChooseProPlan.class);
                                    intent.putExtra("is_upgrade_plan", true);
                                    intent.putExtra("is_skip_screen", true);
                                    intent.putExtra("extra_plan_id", targetPlanId);
                                    startActivity(intent);
                                    overridePendingTransition(0, 0);
                                } else {
                                    Intent proGoIntent = new Intent(this, GoProActivityKt.class);
                                    proGoIntent.putExtra("insights_promo_code", couponCode);
                                    proGoIntent.putExtra("isProFromType", "player");
                                    proGoIntent.putExtra("isProFromTypeId", NorviRex.getApp().getCurrentUser().getUserId());
                                    startActivity(proGoIntent);
                                    Utils.activityChangeAnimationSlide(this, true);
                                }
                            }
                            try {
                                FirebaseHelper.getInstance(this).logEvent("home_screen_top_bar_upgrade_pro", "pro_users", NorviRex.getApp().getCurrentUser().getProPlanType());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                break;
            case R.id.imgVSettings: //qr code
                Intent qr = new Intent(this, ViewQRActivityKt.class);
                qr.putExtra("barcodeScanType", "player");
                startActivity(qr);
                overridePendingTransition(R.anim.activity_zoom_in, R.anim.activity_zoom_out);
                break;
            case R.id.tvVerifyEmail:
                VerifyEmailDialogFragment verifyEmailDiaFrag = VerifyEmailDialogFragment.Companion
                        .newInstance(1, "");
                verifyEmailDiaFrag.setCancelable(false);
                verifyEmailDiaFrag.show(getSupportFragmentManager(), "fragment_alert");
                try {
                    FirebaseHelper.getInstance(this).logEvent("verify_email", "source", "side_menu");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Guests get a login warning. Pro users on trial (pref_is_trial_pro 1) go to the go-pro
     * screen, and other pro users to their own profile. Non-pro users go to the plan chooser when
     * the top bar redirection is PAYMENT_SCREEN, else to go-pro. The drawer closes in every case.
     */
    public void goCricInsightsPro(String proFromTag, String proFromType) {
        if (NorviRex.getApp().isGuestUser()) {
            CommonUtilsKt.showBottomWarningBar(this, getString(R.string.please_login_msg));
        } else if (NorviRex.getApp().getCurrentUser().getIsPro() == 1) {
            if (PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getInteger("pref_is_trial_pro") == 1) {
                Intent proGoIntent = new Intent(this, GoProActivityKt.class);
                proGoIntent.putExtra("insights_promo_code", couponCode);
                proGoIntent.putExtra("pro_from_tag", proFromTag);
                proGoIntent.putExtra("isProFromType", proFromType);
                proGoIntent.putExtra("isProFromTypeId", NorviRex.getApp().getCurrentUser().getUserId());
                startActivity(proGoIntent);
                Utils.activityChangeAnimationSlide(this, true);
            } else {
                Intent intent = new Intent(this, UserProfileActivityKt.class);
                intent.putExtra("pro_from_tag", "pro_from_tag");
                intent.putExtra("myProfile", true);
                intent.putExtra("edit", true);
                intent.putExtra("playerId", NorviRex.getApp().getCurrentUser().getUserId());
                startActivity(intent);
                Utils.activityChangeAnimationSlide(this, true);
            }
        } else if (topBarRedirection.equalsIgnoreCase("PAYMENT_SCREEN")) {
            Intent intent = new Intent(this, ActivityChooseProPlan.class);
            intent.putExtra("is_renew_plan", !isExpiredPro);
            intent.putExtra("pro_from_tag", proFromTag);
            intent.putExtra("is_skip_screen", true);
            intent.putExtra("extra_plan_id", 0);
            startActivity(intent);
            overridePendingTransition(0, 0);
        } else {
            Intent proGoIntent = new Intent(this, GoProActivityKt.class);
            proGoIntent.putExtra("insights_promo_code", couponCode);
            proGoIntent.putExtra("pro_from_tag", proFromTag);
            proGoIntent.putExtra("isProFromType", "player");
            proGoIntent.putExtra("isProFromTypeId", NorviRex.getApp().getCurrentUser().getUserId());
            startActivity(proGoIntent);
            Utils.activityChangeAnimationSlide(this, true);
        }
        drawer.closeDrawer(GravityCompat.START);
    }

    /**
     * Guests get a login warning. Pro users on trial go to the go-pro screen, and other pro users
     * to the pro landing screen with isUpgradePlan. Non-pro users go to go-pro with the source tag
     * and type. The drawer closes in every case.
     */
    public void goMyCricInsights(String proFromTag, String proFromType, boolean isUpgradePlan) {
        if (NorviRex.getApp().isGuestUser()) {
            CommonUtilsKt.showBottomWarningBar(this, getString(R.string.please_login_msg));
        } else if (NorviRex.getApp().getCurrentUser().getIsPro() == 1) {
            if (PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getInteger("pref_is_trial_pro") == 1) {
                Intent proGoIntent = new Intent(this, GoProActivityKt.class);
                proGoIntent.putExtra("insights_promo_code", couponCode);
                proGoIntent.putExtra("pro_from_tag", proFromTag);
                proGoIntent.putExtra("isProFromType", proFromType);
                proGoIntent.putExtra("isProFromTypeId", NorviRex.getApp().getCurrentUser().getUserId());
                startActivity(proGoIntent);
                Utils.activityChangeAnimationSlide(this, true);
            } else {
                Intent intent = new Intent(this, ProLandingScreenActivityKt.class);
                intent.putExtra("pro_from_tag", proFromTag);
                intent.putExtra("is_upgrade_plan", isUpgradePlan);
                intent.putExtra("playerId", NorviRex.getApp().getCurrentUser().getUserId());
                startActivity(intent);
                Utils.activityChangeAnimationSlide(this, true);
            }
        } else {
            Intent proGoIntent = new Intent(this, GoProActivityKt.class);
            proGoIntent.putExtra("insights_promo_code", couponCode);
            proGoIntent.putExtra("pro_from_tag", proFromTag);
            proGoIntent.putExtra("isProFromType", proFromType);
            proGoIntent.putExtra("isProFromTypeId", NorviRex.getApp().getCurrentUser().getUserId());
            startActivity(proGoIntent);
            Utils.activityChangeAnimationSlide(this, true);
        }
        drawer.closeDrawer(GravityCompat.START);
    }

    /**
     * Bound to btnLogin; opens login and finishes this activity, so back does not return here.
     */
    @OnClick(R.id.btnLogin)
    public void btn_Login(View v) {
        Intent iLogin = new Intent(this, LoginActivity.class);
        startActivity(iLogin);
        finish();
        Utils.activityChangeAnimationSlide(this, true);
    }

    /**
     * First link of the start-up popup chain: a highlight nudge sheet when the server returns one,
     * which ends the chain there. On error the chain moves on to newly earned badges.
     */
    public final void getPlayerMatchHighlightData() {
        ApiCallManager.enqueue("get_player_match_highlight",
                NorviRex.apiClient.getPlayerMatchHighlightNudgeData(Utils.udid(this),
                        NorviRex.getApp().getAccessToken()), new CallbackAdapter() {

                    @Override
                    public void onApiResponse(ErrorResponse error, BaseResponse response) {
                        if (error == null) {
                            try {
                                JSONObject response1 = response.getJsonObject();
                                Logger.d("getPlayerMatchHighlightData " + response1.toString());
                                HighlightNudgeBottomSheetFragmentKt bottomSheetDialog = HighlightNudgeBottomSheetFragmentKt.Companion.newInstance(response1);
                                bottomSheetDialog.show(getSupportFragmentManager(), bottomSheetDialog.getTag());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            Logger.d("getPlayerMatchHighlightData err " + error);
                            getNewlyBadges();
                        }
                    }
                });
    }


  /**
   * Shows newly earned badges in a dialog and marks them seen. On error it sends the app version
   * if flagged and then the language popup; on success it sends the version if flagged, without
   * the language popup.
   */
  public final void getNewlyBadges() {
    ApiCallManager.enqueue("get_newly_badges",
            NorviRex.apiClient.getNewlyBadges(Utils.udid(this), NorviRex.getApp().getAccessToken()),
            new CallbackAdapter() {
      @Override
      public void onApiResponse(@Nullable ErrorResponse errorResponse, @Nullable BaseResponse baseResponse) {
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

  /**
   * Marks the shown badges as seen on the server; the response is only logged.
   */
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

  /**
   * Loads home flags for the city behind a progress dialog. On success it stores flags and
   * preferences, updates pro state via checkIsValidDevice, fills renew and expiry card texts when
   * due, applies shared config, and caches pro plan ids. On success or error, signed-in users
   * fetch notification and chat counts while those are 0.
   */
  public final void getHomeData() {
    Dialog dialog = Utils.showProgress(this, true);

    ApiCallManager.enqueue("get_side_menu_data",
            NorviRex.apiClient.getHomeData(Utils.udid(this), NorviRex.getApp().getAccessToken(), cityId),
            new CallbackAdapter() {
      @Override
      public void onApiResponse(@Nullable ErrorResponse errorResponse, @Nullable BaseResponse baseResponse) {

        Utils.hideProgress(dialog);
        if (errorResponse != null) {
          Logger.d("getSideMenuData err " + errorResponse);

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
            isChLeaderBoard = sideMenuResponse.optInt("is_ch_leaderboard");
            matchCount = sideMenuResponse.optInt("match_count");
            emergingFeedUrl = sideMenuResponse.optString("emerging_feed_url");
            shareAppMessage = sideMenuResponse.optString("share_app_message");
            isEmailVerified = sideMenuResponse.optInt("is_email_verified");
            scoringRequestId = sideMenuResponse.optInt("scoring_request_id");
            tvVerifyEmail.setVisibility(isEmailVerified == 1 ? View.GONE : View.VISIBLE);
            userYearStory = sideMenuResponse.optInt("user_year_story");

            checkIsValidDevice(sideMenuResponse);

            imgPlayerBorder.setVisibility(userYearStory == 2 ? View.VISIBLE : View.GONE);
            if (newsFeedFragment != null && newsFeedFragment.isAdded()) {
              newsFeedFragment.updateStoryProfile();
            } else {
              if (homeFragmentKt != null && homeFragmentKt.isAdded() && homeFragmentKt.getNewsFeedFragment() != null) {
                homeFragmentKt.getNewsFeedFragment().updateStoryProfile();
              }
            }

            if (!Utils.isEmptyString(sideMenuResponse.optString("pro_expiry_note"))) {
              tvExpiryNote.setVisibility(View.VISIBLE);
              tvExpiryNote.setText(sideMenuResponse.optString("pro_expiry_note"));
              tvExpiryNote.setPaintFlags(tvExpiryNote.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            } else {
              tvExpiryNote.setVisibility(View.GONE);
            }

            // The renew card content is filled only when is_renew is 1 and remind-later was never
            // tapped or its wait has passed.
            JSONObject jsonObject = sideMenuResponse.optJSONObject("renew_info");
            if (jsonObject != null) {
              renewReminderDays = jsonObject.optInt("reminder_days");
              long remidLaterInMille = PreferenceUtil.getInstance(NewsFeedActivity.this, AppConstants.APP_PREF).getLong("pref_renew_remid_later_time", 0);

              // e.g. reminder_days 2 and a remind-later tap 50 hours ago → 2 × 86,400,000 ms is 48
              // h, and 50 h is longer, so the content is filled.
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

              // Same wait rule as the renew card, but using the expiry remind-later time; when due
              // it also sets isExpiredPro.
              if (expireObject.optInt("is_pro_expired") == 1 &&
                      (remindLaterExpire == 0 || (System.currentTimeMillis() - remindLaterExpire) > (expireReminderDays * 1000L * 60 * 60 * 24))) {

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

                // The expiry card has no upgrade button, so it is hidden regardless of the server
                // texts.
                btnUpgrade.setVisibility(View.GONE);

                if (expireObject.optInt("banner_id") > 0) {
                  setProCardImpressionApi(expireObject.optInt("banner_id"), "NEWS_FEED_VIEW");
                }
              }

            }

            // The shared config sections in this response are stored the same way as in
            // getAppConfigData.
            setDefaultAppConfig(NewsFeedActivity.this, sideMenuResponse);

            // Stored in a static field, so every screen reading it sees the latest value from this
            // response.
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

            // The plan id list is cached and a billing client built; prices are fetched only when
            // no price list is cached yet.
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
   * Banner ids of 0 or below are ignored. NEWS_FEED_VIEW sends is_viewed 1 and is_clicked 0,
   * NEWS_FEED_CLICK the reverse, and any other action sends both 0. The response is only logged,
   * and the callback returns early if the activity is finishing.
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
   * Static so that getAppConfigData can call it with any context. Each section present is stored:
   * sponsor notes to preferences, premium, help video, ads and app config models to the app
   * object, and DM settings as raw JSON. A missing section leaves the earlier stored value.
   */
  public static void setDefaultAppConfig(Context context, JSONObject sideMenuResponse) {
    Gson gson = new Gson();
    if (sideMenuResponse.optJSONObject("super_sponsor_setting") != null) {
      JSONObject jsonObjectSuperSponsor = sideMenuResponse.optJSONObject("super_sponsor_setting");
      PreferenceUtil.getInstance(context, AppConstants.APP_PREF).putString("key_pref_price_note", jsonObjectSuperSponsor.optString("blank_state_message"));
      PreferenceUtil.getInstance(context, AppConstants.APP_PREF).putString("key_pref_discount_note", jsonObjectSuperSponsor.optString("blank_state_message_note"));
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
      PreferenceUtil.getInstance(context, AppConstants.APP_PREF).putString("pref_key_dm_settings", sideMenuResponse.optJSONObject("dm_settings").toString());
    }
  }


    /**
     * Static and tied only to the given context. It stores the shared config sections and a set of
     * flags and strings for other screens; errors are only logged and leave earlier values.
     */
    public static void getAppConfigData(Context context) {
        ApiCallManager.enqueue("getAppConfigData", NorviRex.apiClient.getAppDefaultConfigData(Utils.udid(context), NorviRex.getApp().getAccessToken(), -1), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                try {
                    if (errorResponse != null) {
                        Logger.d("err " + errorResponse);
                    } else {
                        Logger.d("getMarketPlaceBrandAdDetails " + baseResponse);
                        JSONObject response = baseResponse.getJsonObject();

                        //set default app config
                        setDefaultAppConfig(context, response);

                        PreferenceUtil.getInstance(context, AppConstants.APP_PREF).putBoolean(AppConstants.PREF_KEY_CONTACT_US_WHATSAPP, response.optInt("is_contact_us_in_whatsapp") == 1);
                        PreferenceUtil.getInstance(context, AppConstants.APP_PREF).putString("key_dls_version_info", response.optString("dls_version_info"));
                        // optJSONArray returns null when more_app_menu is absent, so the response
                        // needs that array for this line to store the menu that setMoreMenu reads
                        // later.
                        PreferenceUtil.getInstance(context, AppConstants.APP_PREF).putString("pref_key_more_option_menu", response.optJSONArray("more_app_menu").toString());

                        PreferenceUtil.getInstance(context, AppConstants.APP_PREF).putInteger("pref_key_is_shots_enable", response.optInt("is_enable_shots"));
                        PreferenceUtil.getInstance(context, AppConstants.APP_PREF).putInteger("pref_key_is_highlights_enable", response.optInt("is_enable_highlights"));

                        PreferenceUtil.getInstance(context, AppConstants.APP_PREF).putString("key_pref_tournament_help_numner", response.optString("tournament_team_help_number"));
                        PreferenceUtil.getInstance(context, AppConstants.APP_PREF).putInteger("key_pref_alternate_billing_enabled", response.optInt("is_android_alternative_billing_enabled"));
                        PreferenceUtil.getInstance(context, AppConstants.APP_PREF).putInteger("pref_key_change_plan_enable", response.optInt("is_change_plan_for_pro_enable"));

                        PreferenceUtil.getInstance(context, AppConstants.APP_PREF).putString("pref_key_year_award_landing_url", response.optString("year_award_landing_url"));
                        PreferenceUtil.getInstance(context, AppConstants.APP_PREF).putString("key_pref_pro_help_numner", response.optString("pro_team_help_number"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Caches the raw dressing room config for later readers; an error leaves the previous cache
     * unchanged.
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
     * Replaces the whole ad placement table with the received list. An empty or failed response
     * leaves the old table, so initAd keeps using the last good data.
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
                            ContentValues[] valuess = new ContentValues[ratingList.size()];

                            for (int i = 0; i < ratingList.size(); i++) {
                                valuess[i] = ratingList.get(i).getContentValue();
                            }
                            // Old rows are deleted before the insert so that placements removed on
                            // the server disappear locally.
                            NorviRex.getApp().getDatabase().deleteTableData(NorviRexContract.AdPlacementConfig.TABLE);
                            NorviRex.getApp().getDatabase().insert(NorviRexContract.AdPlacementConfig.TABLE, valuess);
                        }


                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * For signed-in users: stores the trial flags, parses the insights block into devices, copies
     * pro and device fields into the current user and saves it, reads the top bar config and
     * restyles the drawer. It then starts at most one of: the scoring request, the pro-unlock
     * check, the yearly story, or the app icon check, in that order.
     */
    public final void checkIsValidDevice(JSONObject response) {
        JSONObject devices = response.optJSONObject("insights");
        response.optJSONObject("gift_pro_popup");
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

            NorviRex.getApp().loginUser(user.toJson());
            imgUserType.setVisibility(View.VISIBLE);


            isSubscription = response.optInt("is_subscription") == 1;

            isDisplayUpgrade = response.optInt("is_display_upgrade") == 1;

            isExpiredPro = response.optInt("is_expired_pro") == 1;


            JSONObject topBarObj = response.optJSONObject("top_bar_config");


            if (topBarObj != null) {

                topBarText = topBarObj.optString("top_bar_text");

                topBarRedirection = topBarObj.optString("top_bar_redirection");
            }

            setProNonProSideView(user);

            // A pending scoring request takes priority over every other popup here.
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
     * Fetches unlock content when more than proUnlockDuration days have passed since the stored
     * unlock time; e.g. duration 7 and a time 8 days ago → 8 × 86,400,000 ms is more than 7 ×
     * 86,400,000 ms, so it fetches. Otherwise it falls through to the yearly story or the icon
     * check.
     */
    public final void checkIsShowUnlockProDialog(long proUnlockDuration, int lastProUnlockLimit) {

        long lastProUnlockTime = PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getLong("key_last_pro_unlock_time", 0);
        int lastProLimit = PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getInteger("key_last_pro_unlock_limit");
        long fromTime = lastProUnlockTime;
        long toTime = System.currentTimeMillis();


        long days = 24 * 60 * 60 * 1000; // millisecs in one day

        // A stored time of 0 (never shown) always passes this test for any duration above 0.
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
     * Fetches the yearly story data and shows the dialog only if it was not yet shown for that
     * year_of_story.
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
                        // The key joins PREF_KEY_YEAR_INNING with the year, so each year's story
                        // is shown once.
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

    /**
     * Hides any guide overlay and returns if finishing, then builds a non-cancelable dialog whose
     * watch button opens that year's innings.
     */
    public final void showInningDialog(JSONObject jsonObject) {
        hideShowCase();
        if (isFinishing()) {
            return;
        }
        final AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.DialogStyle);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_intro_yearly_story, null);
        builder.setView(dialogView);
        final AlertDialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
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
        try {
            Utils.setLottieAnimation(this, lottieViewCalender, "https://media.sportsapp.example/android_resources/" + jsonObject.optString("animation_file"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The shown flag is written while the dialog is built, so closing it without watching also
        // counts as seen.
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
     * Stores the progress percentage and, when a country id above 0 arrives, updates and saves the
     * user again. The bar animates when forced or below 100; a complete profile without force
     * hides the block.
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
                        if (country_id > 0 && !NorviRex.getApp().isGuestUser()) {
                            User user = NorviRex.getApp().getCurrentUser();
                            user.setCountryId(country_id);
                            NorviRex.getApp().loginUser(user.toJson());
                            NorviRex.getApp().getDatabase().insert(NorviRexContract.UserMaster.TABLE, new ContentValues[]{user.getContentValue()});
                        }

                        // e.g. progress 100 and isSetProgress false → the block is hidden;
                        // progress 100 with isSetProgress true → the check mark plays before the
                        // block collapses.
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
     * Parses the unlock content into a card model and opens the unlock sheet; errors are only
     * logged.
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
     * Shows the cached what's new sheet if there is one, starts the highlight nudge chain for
     * signed-in users, then applies the current tab again.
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
     * Reports the version string from the code for this device; isUpdateAppVersion is cleared on
     * any response, so the version is sent once per change.
     */
    public final void updateAppVersion() {

        ApiCallManager.enqueue("update-app-version", NorviRex.apiClient.updateAppVersion(Utils.udid(this), NorviRex.getApp().getAccessToken(),Utils.udid(this),
                "24.11.1"), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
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

    /**
     * Shows the My Cricket slot (slot 0 if there is none) and, after 200 ms, selects sub-tab 0
     * with the streamer filter.
     */
    public void setMyMatchesTab() {
        setFragment(getBottomMenuPositionByType("MY_CRICKET"), false);
        invalidateOptionsMenu();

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

    /**
     * Shows the HOME slot and, after 200 ms, selects the home fragment's sub-tab 1.
     */
    public void setProClubTab() {
        setFragment(getBottomMenuPositionByType("HOME"), false);
        invalidateOptionsMenu();

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Logger.d("proclub is null " + (homeFragmentKt == null));
                if (homeFragmentKt != null) {
                    homeFragmentKt.setCurrentPosition(1);
                }

            }
        }, 200);

    }

    /**
     * Opens the explore screen listing all matches.
     */
    public void setAllMatchesTab() {

        Intent intent = new Intent(this, ExploreHomeActivityKt.class);
        intent.putExtra("Content Type", ExploreHomeActivityKt.ContentType.MATCHES);
        startActivity(intent);
        Utils.activityChangeAnimationSlide(this, true);

    }

    /**
     * Shows the My Cricket slot and, after 500 ms, selects sub-tab 1 with the streamer filter.
     */
    public void setMyTournamentsTab() {
        setFragment(getBottomMenuPositionByType("MY_CRICKET"), false);
        invalidateOptionsMenu();

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (myCricketFragmentHome != null) {
                    myCricketFragmentHome.setCurrentPosition(1, isStreamerFilter);
                }

            }
        }, 500);
    }


    /**
     * When the screen comes back from another one: signed-in users on the news feed tab get the
     * highlight nudge chain again, and when the metadata service is not running the rating rules
     * are checked 400 ms later.
     */
    @Override
    public void onRestart() {
        super.onRestart();

        if (!NorviRex.getApp().isGuestUser()) {
            if (activeFragmentTabType.equalsIgnoreCase("NEWS_FEED")) {
                getPlayerMatchHighlightData();
            }
        }

        // The rating check is skipped while MetaDataIntentJobService is running.
        if (!Utils.isServiceRunning(this, MetaDataIntentJobService.class)) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Long dateFirstLaunch = PreferenceUtil.getInstance(NewsFeedActivity.this, AppConstants.APP_PREF).getLong(AppConstants.KEY_RATING_DATE_FISRT_LAUNCH, 0);
                    if (!PreferenceUtil.getInstance(NewsFeedActivity.this, AppConstants.APP_PREF).getBoolean(AppConstants.KEY_RATING_DONT_SHOW, false)
                            && PreferenceUtil.getInstance(NewsFeedActivity.this, AppConstants.APP_PREF).getBoolean(AppConstants.KEY_RATING_ENABLE, false)) {
                        // Rating must be enabled and not declined. With a first launch date
                        // stored, the alert shows 7 days after it (604,800,000 ms = 7 × 86,400,000
                        // ms); without a date, after more than 5 launches, e.g. 6 launches show it
                        // and 5 do not.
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


// The bottom navigation tabs, the more menu, the first-run guides and notification badge updates.





    public class NotificationUpdateReceiver extends BroadcastReceiver {

        /**
         * Guests are ignored. PLAYER_CHAT refreshes the chat count, MATCH_SCORING_REQUEST opens
         * the request named by the "id" string extra, and any other type, or no type, refreshes
         * the notification count.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!NorviRex.getApp().isGuestUser()) {
                Logger.d("ON NOTI RECEIVE" + intent.getExtras());

                if (intent.hasExtra("type")) {
                    String type = intent.getExtras().getString("type");
                    if (!Utils.isEmptyString(type) && type.equalsIgnoreCase("PLAYER_CHAT")) {
                        getChatNotificationCount();
                    } else if (!Utils.isEmptyString(type) && type.equalsIgnoreCase("MATCH_SCORING_REQUEST")) {
                        int id = Integer.parseInt(intent.getExtras().getString("id"));
                        getMatchScoringInAppRequestDetails(id);
                    } else {
                        getNotificationCount();
                    }
                } else {
                    getNotificationCount();
                }
            }
        }
    }

    /**
     * Shows the My Cricket slot and, after 500 ms, selects sub-tab 2 with the streamer filter.
     */
    public void setMyTeamsTab() {
        setFragment(getBottomMenuPositionByType("MY_CRICKET"), false);
        invalidateOptionsMenu();

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (myCricketFragmentHome != null) {
                    myCricketFragmentHome.setCurrentPosition(2, isStreamerFilter);
                }
            }
        }, 500);
    }

    /**
     * Shows the My Cricket slot and, after 500 ms, selects sub-tab 3 with the streamer filter.
     */
    public void setMyHighlightsTab() {
        setFragment(getBottomMenuPositionByType("MY_CRICKET"), false);
        invalidateOptionsMenu();

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (myCricketFragmentHome != null) {
                    myCricketFragmentHome.setCurrentPosition(3, isStreamerFilter);
                }
            }
        }, 500);
    }


    /**
     * Opens the explore screen listing all tournaments.
     */
    public void setAllTournamentsTab() {
        Intent intent = new Intent(NewsFeedActivity.this, ExploreHomeActivityKt.class);
        intent.putExtra("Content Type", ExploreHomeActivityKt.ContentType.TOURNAMENT);
        startActivity(intent);
        Utils.activityChangeAnimationSlide(NewsFeedActivity.this, true);
    }

    /**
     * One-time guide pointing at the fifth bottom slot; once its preference is set, it returns at
     * once.
     */
    public void displayHelpForEcosystemBackNavigation() {
        if (PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getBoolean("pref_bottom_nav_eco_back_help", false)) {
            return;
        }
        try {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    View menuItem = bottomNavigationView.findViewById(R.id.bottomNavFive);
                    showBottomNavEcoBackHelp(menuItem);
                }
            }, 100);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The shown flag is set before the null check, so a missing view still counts as shown.
     * Tapping the language label switches the guide language and draws the same guide again;
     * tapping the target hides it.
     */
    public final void showBottomNavEcoBackHelp(final View view) {
        drawer.closeDrawer(GravityCompat.START);
        PreferenceUtil.getInstance(this, AppConstants.APP_PREF).putBoolean("pref_bottom_nav_eco_back_help", true);

        if (view == null)
            return;

        ShowcaseListener listener = new ShowcaseListener() {
            @Override
            public void onViewClick(int id, View viewClick) {
                if (id == R.id.tvShowCaseLanguage) {
                    Utils.setAppGuideLanguage(NewsFeedActivity.this);
                    hideShowCase();
                    showBottomNavEcoBackHelp(view);
                } else if (id == view.getId()) {
                    hideShowCase();
                }
            }
        };

        if (showcaseViewBuilder != null) {
            showcaseViewBuilder.hide();
        }
        showcaseViewBuilder = new ShowcaseViewBuilder(this, view);
        showcaseViewBuilder.setShowcaseShape(1)
                .setTitle(Utils.getLocaleString(this, R.string.go_back))
                .setDescription(Utils.getLocaleString(this, R.string.eco_go_back))
                .setLanguage(Utils.getLocaleString(this, R.string.guide_language))
                .addClickListenerOnView(R.id.tvShowCaseLanguage, listener)
                .setHideOnTargetClick(view.getId(), listener)
                .setShowcaseMargin(Utils.convertDp2Pixels(this, -4));
        showcaseViewBuilder.show();
    }

    /**
     * One-time guide pointing at filterView, the filter button that another screen part assigns;
     * once its preference is set, it returns at once.
     */
    public void displayMatchTournamentFilterHelp() {
        if (PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getBoolean("pref_key_match_filter_help", false)) {
            return;
        }
        try {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showMatchTournamentFilterHelp(filterView);
                }
            }, 100);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow as the ecosystem back guide: flag first, null view returns, the language label
     * redraws the guide, and a tap on the target hides it.
     */
    public final void showMatchTournamentFilterHelp(final View view) {
        drawer.closeDrawer(GravityCompat.START);
        PreferenceUtil.getInstance(this, AppConstants.APP_PREF).putBoolean("pref_key_match_filter_help", true);

        if (view == null)
            return;

        ShowcaseListener listener = new ShowcaseListener() {
            @Override
            public void onViewClick(int id, View viewClick) {
                if (id == R.id.tvShowCaseLanguage) {
                    Utils.setAppGuideLanguage(NewsFeedActivity.this);
                    hideShowCase();
                    showMatchTournamentFilterHelp(view);
                } else if (id == view.getId()) {
                    hideShowCase();
                }
            }
        };

        if (showcaseViewBuilder != null) {
            showcaseViewBuilder.hide();
        }
        showcaseViewBuilder = new ShowcaseViewBuilder(this, view);
        showcaseViewBuilder.setShowcaseShape(1)
                .setTitle(Utils.getLocaleString(this, R.string.filter))
                .setDescription(Utils.getLocaleString(this, R.string.match_filter_detail))
                .setLanguage(Utils.getLocaleString(this, R.string.guide_language))
                .addClickListenerOnView(R.id.tvShowCaseLanguage, listener)
                .setHideOnTargetClick(view.getId(), listener)
                .setShowcaseMargin(Utils.convertDp2Pixels(this, -4));
        showcaseViewBuilder.show();
    }


    /**
     * Opens the ecosystem listing without a category extra.
     */
    public void redirectToEcosystem() {
        startActivity(new Intent(NewsFeedActivity.this, EcosystemListingActivityKt.class));
        Utils.activityChangeAnimationSlide(NewsFeedActivity.this, true);
    }



    /**
     * Hides the verify-email link in the drawer.
     */
    public void setEmailGone() {
        tvVerifyEmail.setVisibility(View.GONE);
    }

    public final void onActivityResultForCurrentFragment(int requestCode, int resultCode, Intent data) {
    }

    /**
     * Opens the explore screen in market mode.
     */
    public void setMarketTab() {
        Intent intent = new Intent(NewsFeedActivity.this, ExploreHomeActivityKt.class);
        intent.putExtra("Content Type", ExploreHomeActivityKt.ContentType.MARKET);
        startActivity(intent);
        Utils.activityChangeAnimationSlide(NewsFeedActivity.this, true);
    }

    /**
     * Opens the explore screen in highlights mode.
     */
    public void setHighlightsTab() {
        Intent intent = new Intent(NewsFeedActivity.this, ExploreHomeActivityKt.class);
        intent.putExtra("Content Type", ExploreHomeActivityKt.ContentType.HIGHLIGHTS);
        startActivity(intent);
        Utils.activityChangeAnimationSlide(NewsFeedActivity.this, true);
    }

    /**
     * An empty id opens the general looking-for list; any other id is passed as
     * looking_for_type_id.
     */
    public void setLookingTab(String id) {
        Intent intent = new Intent(NewsFeedActivity.this, ExploreHomeActivityKt.class);
        intent.putExtra("Content Type", ExploreHomeActivityKt.ContentType.LOOKING);

        if (!id.isEmpty()) {
            intent.putExtra("looking_for_type_id", id);
        }

        startActivity(intent);
        Utils.activityChangeAnimationSlide(NewsFeedActivity.this, true);
    }


    /**
     * Opens the team profile with the team passed under "team_name" and the highlight flag set.
     */
    public void gotoTeamProfileScreen(final Team team) {
        Intent intent = new Intent(NewsFeedActivity.this, TeamProfileActivity.class);
        intent.putExtra("team_name", team);
        intent.putExtra("extra_is_highlight", true);
        startActivity(intent);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        Logger.e("onLowMemory ");
    }

    /**
     * Saves only tab fragments still held by the FragmentManager, under the keys reSetupViewPager
     * reads back, plus the active tab type under "position" and the menu list as filter_data_list.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        if (homeFragmentKt != null && getSupportFragmentManager().getFragments().contains(homeFragmentKt))
            getSupportFragmentManager().putFragment(outState, "home", homeFragmentKt);

        if (newsFeedFragment != null && getSupportFragmentManager().getFragments().contains(newsFeedFragment))
            getSupportFragmentManager().putFragment(outState, "newsfeed", newsFeedFragment);

        if (marketPlaceFragmentKt != null && getSupportFragmentManager().getFragments().contains(marketPlaceFragmentKt))
            getSupportFragmentManager().putFragment(outState, "market", marketPlaceFragmentKt);

        if (homeVideosFragment != null && getSupportFragmentManager().getFragments().contains(homeVideosFragment))
            getSupportFragmentManager().putFragment(outState, "forYou", homeVideosFragment);

        if (lookingForFragmentKt != null && getSupportFragmentManager().getFragments().contains(lookingForFragmentKt))
            getSupportFragmentManager().putFragment(outState, "looking", lookingForFragmentKt);

        if (myCricketFragmentHome != null && getSupportFragmentManager().getFragments().contains(myCricketFragmentHome))
            getSupportFragmentManager().putFragment(outState, "myCricket", myCricketFragmentHome);

        if (bookingFragmentHome != null && getSupportFragmentManager().getFragments().contains(bookingFragmentHome))
            getSupportFragmentManager().putFragment(outState, "ecosystem", bookingFragmentHome);

        // The tab type, not the slot index, is saved, so a restore reopens the same tab even if
        // its position differs.
        outState.putString("position", activeFragmentTabType);


        outState.putParcelableArrayList("filter_data_list", bottomNavigationMenus);

    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        Logger.d(" onRestoreInstanceState restore");
    }

    /**
     * Uses the "get-notifications-count" tag like getNotificationCount, so the two share one
     * cancel in onStop. It stores total_unread in the app-wide counter and updates the badge.
     */
    public final void getChatNotificationCount() {

        ApiCallManager.enqueue("get-notifications-count", NorviRex.apiClient.getChatNotificationCount(Utils.udid(NewsFeedActivity.this),
                NorviRex.getApp().getAccessToken()), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                if (errorResponse != null){
                    Logger.d("ERROR "+errorResponse.getMessage());
                    return;
                }
                JsonObject object = (JsonObject) baseResponse.getData();

                try {
                    JSONObject innerObject = new JSONObject(object.toString());
                    NorviRex.getApp().unreadChatCount = innerObject.optInt("total_unread");
                    updateChatCount(innerObject.optInt("total_unread"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Applies the chosen language, then finishes and restarts this screen without a transition so
     * every view is built again in the new language.
     */
    @Override
    public void onApplyFilter(Integer lanCode, String filterId) {
        Utils.setMultiLang(NewsFeedActivity.this, lanCode);
        finish();
        startActivity(new Intent(NewsFeedActivity.this, NewsFeedActivity.class));
        overridePendingTransition(0, 0);
    }

    /**
     * Routes a more-menu entry by type, ignoring case; a type not listed only reaches the
     * analytics log at the end. Guest checks guard friends, challenges and app codes.
     * SPECIAL_WEBVIEW starts its browser intent only when one could be built.
     */
    public void moreOptionItemSelect(MoreOptionModel item) {
        if(item.getType().equalsIgnoreCase("LOOKING")){
            setLookingTab("");
        }else if(item.getType().equalsIgnoreCase("ECOSYSTEM")){
            redirectToEcosystem();
        }else if(item.getType().equalsIgnoreCase("MATCHES")){
            Intent intent = new Intent(this, ExploreHomeActivityKt.class);
            intent.putExtra("Content Type", ExploreHomeActivityKt.ContentType.MATCHES);
            startActivity(intent);
            Utils.activityChangeAnimationSlide(this, true);
        }else if(item.getType().equalsIgnoreCase("TOURNAMENTS")){
            Intent intent = new Intent(this, ExploreHomeActivityKt.class);
            intent.putExtra("Content Type", ExploreHomeActivityKt.ContentType.TOURNAMENT);
            startActivity(intent);
            Utils.activityChangeAnimationSlide(this, true);
        }else if (item.getType().equalsIgnoreCase("PREMIUM")){
            startActivity(new Intent(this, PremiumFeatureLandingActivity.class));
            Utils.activityChangeAnimationSlide(this,true);
        }else if(item.getType().equalsIgnoreCase("SUPPORT")){
            Intent intent = new Intent(this, ContactUsActivity.class);
            intent.putExtra("extra_contact_type", "HOME");
            startActivity(intent);
            Utils.activityChangeAnimationSlide(this, true);
       }else if(item.getType().equalsIgnoreCase("FIND_FRIENDS")){
           if (NorviRex.getApp().isGuestUser()){
               CommonUtilsKt.showBottomWarningBar(this, getString(R.string.please_login_msg));
           }else {
               Intent intent = new Intent(this, ConnectionsActivityKt.class);
               intent.putExtra("isFromSource","Side Menu");
               startActivity(intent);
               overridePendingTransition(R.anim.activity_start_in, R.anim.activity_start_out);
           }
       }else if(item.getType().equalsIgnoreCase("SHARE_APP")){
           shareApp();
       }else if(item.getType().equalsIgnoreCase("CRICPAY")){
           Intent intent = new Intent(this, CommonFragmentContainerActivityKt.class);
           intent.putExtra("Content Type", CommonFragmentContainerActivityKt.ContentType.MY_TEAMS_CRIC_PAY);
           intent.putExtra("CRICPAY", true);
           startActivity(intent);
           Utils.activityChangeAnimationSlide(this, true);
       }else if (item.getType().equalsIgnoreCase("CHALLENGE")){
           if (NorviRex.getApp().isGuestUser()){
               CommonUtilsKt.showBottomWarningBar(this, getString(R.string.please_login_msg));
           }else {
               startActivity(new Intent(this, ArrangeMatchActivityKt.class));
               Utils.activityChangeAnimationSlide(this, true);
           }

       }else if (item.getType().equalsIgnoreCase("RATE_APP")){
           rateTheApp();
       }else if(item.getType().equalsIgnoreCase("SCAN_CODE")){
           Intent intent = new Intent(this, BarcodeScannerActivityKt.class);
           intent.putExtra("isPlayer", true);
           intent.putExtra("barcodeScanType", "globalScan");
           startActivity(intent);
           Utils.activityChangeAnimationBottom(this, true);
       }else if(item.getType().equalsIgnoreCase("APP_CODE")){
           if (NorviRex.getApp().isGuestUser()){
               CommonUtilsKt.showBottomWarningBar(this, getString(R.string.please_login_msg));
           }else {
               AppCodeBottomSheetFragmentKt fragment = AppCodeBottomSheetFragmentKt.Companion.newInstance("");
               fragment.show(getSupportFragmentManager(),fragment.getTag());
           }
       }else if(item.getType().equalsIgnoreCase("DRESSING_ROOM")){
           openDressingRoom(item);
       }else if(item.getType().equalsIgnoreCase("MY_STATS")){
           onMyStatsClick();
       }else if(item.getType().equalsIgnoreCase("HIGHLIGHTS")){
           setHighlightsTab();
       }else if(item.getType().equalsIgnoreCase("MARKET")){
           setMarketTab();
       }else if(item.getType().equalsIgnoreCase("LANGUAGE")){
           Utils.openMultiLanguagePopup(this);
       }else if(item.getType().equalsIgnoreCase("DM")){
           openChatConversations("");
       } else if (item.getType().equalsIgnoreCase("PRO_THEMES")) {
           openThemeSelection("moreMenu");
       }else if (item.getType().equalsIgnoreCase("GO_PRO") || item.getType().equalsIgnoreCase("PRO_BENEFITS")) {
           goMyCricInsights("MORE_MENU_PRO", "player", false);
       }else if (item.getType().equalsIgnoreCase("GO_LIVE")) {
           openLiveStreamingOptions("MORE_MENU");
       }else if(item.getType().equalsIgnoreCase("CH_LEADERBOARD")){
           openChLeaderBoard("MORE_MENU");
       }else if(item.getType().equalsIgnoreCase("TOP_PERFORMERS")){
           openTopPerformers();
       }else if(item.getType().equalsIgnoreCase("TABLE_TOPPERS")){
           openTableTopper();
       }else if(item.getType().equalsIgnoreCase("BADGE_LEADERBOARD")){
           openBadgeLeaderboard();
       }
       else if(item.getType().equalsIgnoreCase("SPECIAL_WEBVIEW")){
           // The helper may return null, in which case nothing is started.
           Intent intent = Utils.getInAppBrowserWithOutActionbar(this, item.getRedirectionUrl());
           if(intent!=null){
               startActivity(intent);
           }
       }
        try {
            FirebaseHelper.getInstance(this).logEvent("more_option_item_click", "itemName", item.getTitle());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Guests get a login warning; signed-in users open the entry's redirection url in the
     * full-screen browser when it is not empty.
     */
    public final void openDressingRoom(MoreOptionModel item){

        if (NorviRex.getApp().isGuestUser()){
            CommonUtilsKt.showBottomWarningBar(this, getString(R.string.please_login_msg));
        }else {
            if(!Utils.isEmptyString(item.getRedirectionUrl())){
                Utils.openInAppBrowserWithOutActionbar(this, item.getRedirectionUrl());
            }
        }
    }
}
