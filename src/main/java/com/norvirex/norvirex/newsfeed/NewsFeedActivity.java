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

public class NewsFeedActivity extends MultiLingualBaseActivity implements NavigationView.OnNavigationItemSelectedListener
        , View.OnClickListener, BottomNavigationView.OnNavigationItemSelectedListener, InsightsFilter
{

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
    public BottomSheetBehavior bottomSheetBehavior;
    @BindView(R.id.btn_Login)
    TextView btnLogin;
    @BindView(R.id.btnRenew)
    Button btnRenew;
    @BindView(R.id.btnUpgrade)
    Button btnUpgrade;
    public ImageView check;
    public int cityId;
    public Devices devices;
    public DrawerLayout drawer;
    public DressingRoomConfig dressingRoomConfig;
    public String extraType;
    public String extraTypeId;
    public View filterView;
    @BindView(R.id.fragmentContainer)
    FrameLayout fragmentContainer;
    public FrameLayout frmMain;
    public HomeFragmentKt homeFragmentKt;
    public HomeVideosFragment homeVideosFragment;
    public ImageView imgBgGraphic;
    @BindView(R.id.imgDividerOne)
    AppCompatImageView imgDividerOne;
    @BindView(R.id.imgDividerTwo)
    AppCompatImageView imgDividerTwo;
    public CircleImageView imgPlayerBorder;
    public ImageView imgProIcon;
    public CircleImageView imgUser;
    public ImageView imgUserType;
    public int isEmailVerified;
    public boolean isNextTournamentScreen;
    public boolean isUpdateAppVersion;
    @BindView(R.id.ivAppLogo)
    ImageView ivAppLogo;
    @BindView(R.id.ivCloseIcon)
    ImageView ivCloseIcon;
    public TextView ivSetting;
    @BindView(R.id.layMain)
    RelativeLayout layMain;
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
    public NavigationView navigationView;
    @BindView(R.id.nestedScrollViewSideMenu)
    NestedScrollView nestedScrollViewSideMenu;
    public boolean newUser;
    public NewsFeedFragment newsFeedFragment;
    public MenuItem prevMenuItem;
    public int proBannerId;
    public String proCardRedirection;
    public int progress;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    public ProgressBar progressBarProfile;
    @BindView(R.id.recyclerViewMenu)
    RecyclerView recyclerViewMenu;
    @BindView(R.id.recyclerViewSideMenu)
    RecyclerView recyclerViewSideMenu;
    public RelativeLayout rltHeader;
    @BindView(R.id.rtlBottomSheet)
    RelativeLayout rtlBottomSheet;
    @BindView(R.id.rtlBottomSheetData)
    RelativeLayout rtlBottomSheetData;
    public RelativeLayout rtlGoPro;
    public ShowcaseViewBuilder showcaseViewBuilder;
    public SideMenuModel sideMenuModel;
    public JSONObject sideMenuResponse;
    public int targetPlanId;
    public ActionBarDrawerToggle toggle;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    public String topBarText;
    public TextView tvNorviRexPro;
    public TextView tvExpiryNote;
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
    public TextView tvUsername;
    public TextView tvVerifyEmail;
    public NotificationUpdateReceiver updateReceiver;
    public String userImagePath;

    public int matchCount = 0;
    public int userYearStory = 0;
    public boolean doubleBackToExitPressedOnce = false;
    public ArrayList<MainNewsFeed> newsFeedsList = new ArrayList<>();
    public ArrayList<MoreOptionModel> moreOptionMenuList = new ArrayList<>();
    public boolean cameraGranted = false;
    public boolean isResetup = false;

    public String activeFragmentTabType = "";
    public boolean isShareOnWhatsApp = false;
    public boolean isArrived = false;

    public int unReadCount = 0;
    public int readCount = 0;

    public boolean mToolBarNavigationListenerIsRegistered = false;
    public int isCampainStart = 0;
    public int isScorerContest = 0;
    public int isChLeaderBoard = 1;
    public int notificationCount = 0;
    public int chatMessageCount = 0;
    public String parentTabType = "";
    public int scoringRequestId = 0;
    public String childTabType = "";
    public String ecosystemSubType ="7";
    public String couponCode = "";
    public String emergingFeedUrl = "";

    public String shareAppMessage = "";
    public int teamInvitationId = 0;
    public long teamLinkTimeStamp = 0;
    public boolean isSubscription = false;
    public boolean isDisplayUpgrade = false;
    public boolean isExpiredPro = false;

    public int renewReminderDays = 1;
    public int expireReminderDays = 1;

    public int isStreamerFilter = 0;
    public List<Purchase> purchaseList = new ArrayList<>();
    public JSONArray purchaseRequestArray = new JSONArray();
    public ArrayList<MoreOptionModel> bottomNavigationMenus = new ArrayList<>();
    public String topBarRedirection = "";
    public long callTimeDelay = 0;

    /**
     * Forwards clicks on side menu sub-options to the same handler as top-level side menu items.
     */
    public OnSubSideMenuClick onSubSideMenuClick = new OnSubSideMenuClick() {
        @Override
        public void onSubSideMenuClick(SideMenuOptions options) {
            NewsFeedActivity.this.onSideMenuItemClick(options);
        }
    };

    /**
     * Bottom navigation handler. It sets the checked state itself and always returns false, so the
     * view does not move the highlight on its own. Only tabs that swap the fragment keep the new
     * highlight. Action-only tabs put it back on prevMenuItem.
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
        // Playing video is paused on every tab tap, including taps that only open another screen.
        pauseVideo();
        // bottomNavigationMenus must hold an entry at this position. A menu with three entries
        // cannot back the fourth or fifth item.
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
            // The More sheet is hidden before switching fragments so it does not stay over the new
            // tab.
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            // The second argument is true when the tapped tab is already the selected one, so
            // setFragment can tell a reselect from a switch.
            setFragment(position, prevMenuItem != null && prevMenuItem.getItemId() == item.getItemId());
        } else {
            goMyCricInsights("BOTTOM_MENU_PRO", "player", false);
            if (prevMenuItem != null) {
                prevMenuItem.setChecked(true);
            }
        }
        // Analytics failures, including a null item title, are caught so they never block the
        // navigation already done.
        try {
            FirebaseHelper.getInstance(NewsFeedActivity.this).logEvent("bottom_navigate_click", "button", item.getTitle().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is applied before setContentView so the inflated layout picks it up.
        setCustomThemeHomeScreen();
        FirebaseHelper firebaseHelper = FirebaseHelper.getInstance(this);
        setAppRedirectionFromUrl(getIntent(),false);
        setContentView(R.layout.activity_news_feed);
        // Views are bound after the layout is inflated. The menu request below needs them when its
        // callback fills the side menu and dividers.
        ButterKnife.bind(this);
        initWidgetControl();
        Utils.hideKeyboard(NewsFeedActivity.this,null);
        getHomeScreenMenu(savedInstanceState);
        initNavigationMenu();
        getAppConfigData();

        if (!NorviRex.getApp().isGuestUser()) {
            updatePushToken();
            setFirebaseUserProperty();
            Logger.e("IS Pin SET "+PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getBoolean("pref_is_set_pin",false));
            Logger.e("IS Pin SET neew User "+PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getBoolean("key_is_first_time_user",true));
            // The pin setup view is shown only when no pin is set and the first-time flag is
            // stored as false. A missing flag reads as true, so the pin setup view is not shown.
            if (!PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getBoolean("pref_is_set_pin",false) && !PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getBoolean("key_is_first_time_user",true)){
                setUpPinView();
                PreferenceUtil.getInstance(this, AppConstants.APP_PREF).putBoolean("key_is_first_time_user",false);
            }
            else{
                checkWhatsNew();
            }
        } else {
            openChangeLanguageDialog();
            firebaseHelper.setUserProperty("City", NorviRex.database.getCityFromId(PreferenceUtil.getInstance(this,
                    AppConstants.APP_PREF).getInteger("pref_city_id")));
        }

        getDressingRoomConfigData();
        getAppAdsConfig();
        setMoreMenuBottomSheetHandler();
        checkChacheDirSize();
        Logger.d("theme ---- data"+ContextCompat.getColor(this, R.color.win_team));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Logger.d("theme ----onconfig");
    }

    /**
     * Loads the bottom, more and side menus for the current city and its country. A failed call
     * falls back to the last response stored in preferences.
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
                            throw new RuntimeException(e);
                        }
                    }
                } else {
                    try {
                        JSONObject respObj = baseResponse.getJsonObject();
                        Logger.d("getHomeScreenMenu " + respObj.toString());
                        // The raw response is cached before the theme check, so the error path
                        // above can rebuild menus from the last good reply.
                        PreferenceUtil.getInstance(NewsFeedActivity.this, AppConstants.APP_PREF).putString("pref_home_screen_menu_data",respObj.toString());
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
     * Fills the bottom, more and side menus from one response. Arrays that are absent leave the
     * current lists untouched.
     */
    public final void handleHomeScreenMenuDataResponse(JSONObject respObj,Bundle savedInstanceState){
        Gson gson = new Gson();
        JSONArray bottomMenu = respObj.optJSONArray("bottom_menu");
        JSONArray moreMenu = respObj.optJSONArray("more_menu");
        Type entryPayloadType = new TypeToken<ArrayList<MoreOptionModel>>() {}.getType();
        // Only a bottom menu with fewer than 6 entries is accepted, matching the five positions
        // the item ids map to (0–4). A longer or missing array keeps the previous list.
        if (bottomMenu != null && bottomMenu.length()<6) {
            bottomNavigationMenus = gson.fromJson(bottomMenu.toString(), entryPayloadType);
        }
        if (moreMenu != null) {
            moreOptionMenuList = gson.fromJson(moreMenu.toString(), entryPayloadType);
        }
        // When the home menu response already carries menu_data, the side menu is parsed from it.
        // Otherwise a separate side menu request is made.
        if (respObj.has("menu_data")) {
            // SideMenuModel is read from the whole response, not only the menu_data array.
            sideMenuModel = gson.fromJson(respObj.toString(), SideMenuModel.class);
            // An empty or missing side menu list leaves the current adapter in place.
            if (sideMenuModel.getMenuData() != null && sideMenuModel.getMenuData().size() > 0){
                SideMenuAdapterKt adapter = new SideMenuAdapterKt(R.layout.raw_side_menu_item,sideMenuModel.getMenuData(),
                        sideMenuModel.getProConfig(),onSubSideMenuClick);
                recyclerViewSideMenu.setAdapter(adapter);
                // Color.parseColor throws on text it cannot read, so the separator color is
                // applied only after the hex check. Otherwise the dividers keep their layout
                // color.
                if (Utils.isValidHex(sideMenuModel.getProConfig().getSeparatorColor())){
                    imgDividerOne.setBackgroundColor(Color.parseColor(sideMenuModel.getProConfig().getSeparatorColor()));
                    imgDividerTwo.setBackgroundColor(Color.parseColor(sideMenuModel.getProConfig().getSeparatorColor()));

                }
            }
        } else {
            getAppSideMenuConfigData(savedInstanceState);
        }
        // A fresh start builds the bottom bar from scratch. After recreation the saved state is
        // used to restore the existing fragments instead.
        if (savedInstanceState == null) {
            Logger.d("NEW INNTET MAIN savedInstanceState null");
            setBottomBarMenu();
        } else {
            reSetupViewPager(savedInstanceState);
            Logger.d("NEW INNTET MAIN savedInstanceState not null" + bottomNavigationMenus.size());
        }
    }

    /**
     * Separate side menu request, used when the home menu reply has no menu_data. On error the
     * side menu stays unchanged and there is no cached fallback.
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

}
