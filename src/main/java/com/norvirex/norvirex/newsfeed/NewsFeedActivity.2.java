package com.norvirex.norvirex.newsfeed;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.BaseBundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.FirebaseHelper;
import com.norvirex.norvirex.InsightsFilter;
import com.norvirex.norvirex.MultiLingualBaseActivity;
import com.norvirex.norvirex.MyCricketFragmentHome;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.booking.BookingFragmentHome;
import com.norvirex.norvirex.home.HomeFragmentKt;
import com.norvirex.norvirex.lookingfor.LookingForFragmentKt;
import com.norvirex.norvirex.marketplace.MarketPlaceFragmentKt;
import com.norvirex.norvirex.model.MoreOptionModel;
import com.norvirex.norvirex.model.User;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.orhanobut.logger.Logger;
import java.util.ArrayList;

public class NewsFeedActivity extends MultiLingualBaseActivity
        implements NavigationView.OnNavigationItemSelectedListener, View.OnClickListener, BottomNavigationView.OnNavigationItemSelectedListener,
        InsightsFilter {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    public DrawerLayout drawer;
    public ActionBarDrawerToggle toggle;
    @BindView(R.id.tvPro)
    TextView tvPro;
    public String topBarText;
    @BindView(R.id.ivAppLogo)
    ImageView ivAppLogo;
    public NewsFeedFragment newsFeedFragment;

    public int cityId;
    public int progress;

    public NotificationUpdateReceiver updateReceiver;
    public boolean newUser;
    @BindView(R.id.layRenewReminder)
    RelativeLayout layRenewReminder;
    @BindView(R.id.ivCloseIcon)
    ImageView ivCloseIcon;
    @BindView(R.id.btnUpgrade)
    Button btnUpgrade;
    @BindView(R.id.btnRenew)
    Button btnRenew;
    public ImageView imgUserType;
    public boolean isResetup = false;
    public String parentTabType = "";
    public String childTabType = "";
    public String extraType;
    public String extraTypeId;

    @BindView(R.id.navigation)
    BottomNavigationView bottomNavigationView;
    public HomeFragmentKt homeFragmentKt;
    public LookingForFragmentKt lookingForFragmentKt;
    public BookingFragmentHome bookingFragmentHome;
    public MarketPlaceFragmentKt marketPlaceFragmentKt;
    public MyCricketFragmentHome myCricketFragmentHome;
    public HomeVideosFragment homeVideosFragment;
    public ArrayList<MoreOptionModel> bottomNavigationMenus = new ArrayList<>();
    public AppUpdateManager appUpdateManager;

    public final void setBottomBarMenu() {
        // Default bottom menus when none are configured
        if (bottomNavigationMenus.isEmpty()) {
            // Fallback used only when no menus were supplied, giving five slots in this order.
            bottomNavigationMenus.add(new MoreOptionModel("Home", "HOME"));
            bottomNavigationMenus.add(new MoreOptionModel("Looking", "LOOKING"));
            bottomNavigationMenus.add(new MoreOptionModel("My Cricket", "MY_CRICKET"));
            bottomNavigationMenus.add(new MoreOptionModel("Privilege", "PRO_BENEFITS"));
            bottomNavigationMenus.add(new MoreOptionModel("More", "MORE"));
        }

        MoreOptionModel menu;
        // Only five slots exist (bottomNavOne to bottomNavFive), so entries past the fifth are
        // ignored.
        int maxItemsCount = Math.min(bottomNavigationMenus.size(), 5);
        for (int i = 0; i < maxItemsCount; i++) {
            menu = bottomNavigationMenus.get(i);
            // Unknown types match no case, so their slot is never made visible. The other types
            // without a fragment (MY_STATS, DRESSING_ROOM, BMG, PRO_BENEFITS, GO_PRO, MORE) only
            // get an icon and title.
            switch (menu.getType()) {
                case "NEWS_FEED":
                    setBottomNavigationItemData(i, R.drawable.bottom_nav_home_selector, menu);
                    // On a re-setup the existing fragments are kept and only the slot's icon,
                    // title and badge are refreshed. Without this guard a second, hidden copy
                    // would be added.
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
        // Runs after every fragment above has been added and hidden, so the tab it picks already
        // has its fragment.
        setCurrentTab();
    }

    public final void setBottomNavigationItemData(int index, int icon, MoreOptionModel menu) {
        MenuItem item = null;
        // An index outside 0 to 4 leaves item null, so nothing is changed.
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

    public final void setBottomNavigationBadge(int itemId, MoreOptionModel menu) {
        // A badge is shown only when the flag is exactly 1; null or any other value removes it.
        if (menu.isShowBadge() != null && menu.isShowBadge() == 1) {
            // The count is set only for a numeric text above zero. Otherwise a badge created for
            // its colours has no number.
            if (menu.getBadgeText() != null && Utils.isStringNumber(menu.getBadgeText()) && Integer.parseInt(menu.getBadgeText()) > 0)
                bottomNavigationView.getOrCreateBadge(itemId).setNumber(Integer.parseInt(menu.getBadgeText()));
            // Color.parseColor throws on strings it cannot read, so each colour is parsed only
            // after the hex check passes. If the flag is 1 but nothing here applies, no badge is
            // created and an existing one is left as it is.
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


    public final void setFirebaseUserProperty() {
        User user = NorviRex.getApp().getCurrentUser();
        FirebaseHelper.getInstance(this).setUserProperty("City", NorviRex.database.getCityFromId(user.getCityId()));

        // Concatenating with "" turns the pro flag into the string form the property needs.
        FirebaseHelper.getInstance(this).setUserProperty("Pro_User", user.getIsPro() + "");
        FirebaseHelper.getInstance(this).setUserProperty("Pro_User_Plan_Type", user.getProPlanType());
    }


    public final void initWidgetControl() {
        topBarText = getString(R.string.app_name);
        setSupportActionBar(toolbar);
        getSupportActionBar().setElevation(0);
        getSupportActionBar().setDisplayShowTitleEnabled(false); // disable the default title

        cityId = getIntent().getIntExtra("cityId", 0);
        // A non-guest user with no city in the intent falls back to the profile city.
        if (cityId == 0 && !NorviRex.getApp().isGuestUser())
            cityId = NorviRex.getApp().getCurrentUser().getCityId();
        else
            cityId = PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getInteger("pref_city_id");

        // Registered through LocalBroadcastManager, so only broadcasts sent inside this app with
        // the action "intent_notification_broadcast" reach it.
        updateReceiver = new NotificationUpdateReceiver();
        LocalBroadcastManager.getInstance(this).registerReceiver(updateReceiver,
                new IntentFilter("intent_notification_broadcast"));

        drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // The default drawer indicator is off, so the custom icon's click handler below must open
        // and close the drawer itself.
        toggle.setDrawerIndicatorEnabled(false);
        toggle.setHomeAsUpIndicator(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_ham_burge_icon, getTheme()));

        toggle.setToolbarNavigationClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // isDrawerVisible is also true while the drawer is only partly open, so a tap
                // during a slide closes it.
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

        drawer.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                // Guests have no current user, so the profile badge and progress are skipped.
                if (!NorviRex.getApp().isGuestUser()) {
                    imgUserType.setVisibility(View.VISIBLE);
                    setProNonProSideView(NorviRex.getApp().getCurrentUser());
                    // The 1.5 second delay lets the drawer finish opening before progress is
                    // updated.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The flag is cleared before the fetch, so a profile update triggers a
                            // single reload of progress. Otherwise progress is recomputed only
                            // while it is below 100.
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

        bottomNavigationView.setOnItemSelectedListener(bottomNavigationItemSelectedListener);
        bottomNavigationView.setItemIconTintList(null);

        // Creates instance of the manager.
        appUpdateManager = AppUpdateManagerFactory.create(this);

        // Checks for an app update when the stored count is zero or a multiple of three
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // This runs 5 seconds after setup, so the activity may already be finishing; skip
                // the preference work and the Play Store check then.
                if (isFinishing())
                    return;

                int count = PreferenceUtil.getInstance(NewsFeedActivity.this, AppConstants.APP_PREF).getInteger("pref_key_app_update_count");
                // The update check runs when the stored count is 0 or a multiple of 3. In this
                // block the count only advances when no check runs: a stored 1 becomes 2, 2
                // becomes 3, and at 3 the check runs.
                if (count == 0 || count % 3 == 0) {
                    checkAppUpdateFromPlayStore();
                } else {
                    count = count + 1;
                    PreferenceUtil.getInstance(NewsFeedActivity.this, AppConstants.APP_PREF).putInteger("pref_key_app_update_count", count);
                }
            }
        }, 5000);
    }


    public final void setAppRedirectionFromUrl(Intent intent, boolean isOnNewIntent) {
        Intent notificationIntent = null;

        // With no extras, only the deep-link path applies.
        if (intent.getExtras() == null) {
            inAppDeepLinking(intent, isOnNewIntent);
            return;
        }

        Logger.d("NEW INNTET MAIN " + intent.getData() + " is on new intent " + isOnNewIntent);

        if (intent.hasExtra("extra_parent_tab_type"))
            parentTabType = intent.getExtras().getString("extra_parent_tab_type");
        if (intent.hasExtra("extra_child_tab_type"))
            childTabType = intent.getExtras().getString("extra_child_tab_type");

        // Data with an https URI goes to deep linking, even when notification extras are present.
        if (intent.getData() != null && intent.getData().toString().contains("https")) {
            inAppDeepLinking(intent, isOnNewIntent);
        } else {
            BaseBundle bundle = intent.getExtras();
            String extraParentId = bundle.getString("id"),
                    extraParentType = bundle.getString("type"),
                    extraSubType = "",
                    extraUrl = "";

            if (bundle.containsKey("eco_type")) {
                extraSubType = bundle.getString("eco_type");
            }
            // Read after eco_type, so sub_type wins when both keys are present.
            if (bundle.containsKey("sub_type")) {
                extraSubType = bundle.getString("sub_type");
            }
            if (bundle.containsKey("url")) {
                extraUrl = bundle.getString("url");
            }

            notificationIntent = Utils.startNotificationActivity(this,
                    extraParentType, extraSubType, extraParentId,
                    0, true, true, extraUrl);

            Utils.removeNotifications(this);

            if (notificationIntent != null) {
                // A notification that targets this activity is handled in place by copying its
                // extras into fields, instead of starting another instance. Any other target is
                // started as a new activity.
                if (notificationIntent.getComponent().getClassName().contains("NewsFeedActivity")) {
                    if (notificationIntent.hasExtra("extra_type_ID"))
                        extraTypeId = notificationIntent.getExtras().getString("extra_type_ID");
                    if (notificationIntent.hasExtra("extra_type")) {
                        extraType = notificationIntent.getExtras().getString("extra_type");
                        // Redirection runs before the tab types below are taken from the
                        // notification intent, so it still sees the tab types read from the
                        // incoming intent.
                        extraTypeRedirection(notificationIntent);
                    }
                    if (notificationIntent.hasExtra("extra_parent_tab_type"))
                        parentTabType = notificationIntent.getExtras().getString("extra_parent_tab_type");
                    if (notificationIntent.hasExtra("extra_child_tab_type"))
                        childTabType = notificationIntent.getExtras().getString("extra_child_tab_type");
                } else
                    startActivity(notificationIntent);
            } else {
                // With no notification target, the intent's own extra_type drives the redirection,
                // and only without it is the current tab reselected.
                if (intent.hasExtra("extra_type")) {
                    extraType = intent.getExtras().getString("extra_type");
                    extraTypeRedirection(intent);
                } else {
                    setCurrentTab();
                }
            }
            // Read last, after any redirection has run, so it does not affect the redirection
            // above.
            if (intent.hasExtra("new_user")) {
                newUser = intent.getBooleanExtra("new_user", false);
            }

        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        FirebaseHelper.getInstance(this);
        Logger.d("NEW INNTET MAIN " + intent.getExtras());
        Logger.d("NEW INNTET MAIN URI " + intent.getData());
        // Passes true so the shared redirection code knows the activity already exists.
        setAppRedirectionFromUrl(intent, true);
    }

}
