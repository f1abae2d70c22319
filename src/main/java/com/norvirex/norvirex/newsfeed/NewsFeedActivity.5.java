package com.norvirex.norvirex.newsfeed;

import android.content.Intent;
import android.graphics.drawable.Animatable;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.ProgressBarAnimation;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.FirebaseHelper;
import com.norvirex.norvirex.InsightsFilter;
import com.norvirex.norvirex.MultiLingualBaseActivity;
import com.norvirex.norvirex.MyCricketFragmentHome;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.booking.BookingFragmentHome;
import com.norvirex.norvirex.home.HomeFragmentKt;
import com.norvirex.norvirex.login.SetResetPinBottomSheetFragmentKt;
import com.norvirex.norvirex.lookingfor.LookingForFragmentKt;
import com.norvirex.norvirex.marketplace.MarketPlaceFragmentKt;
import com.norvirex.norvirex.matches.MyMatchTeamSelection;
import com.norvirex.norvirex.model.MoreOptionModel;
import com.norvirex.norvirex.model.User;
import com.norvirex.norvirex.onboarding.LoginActivity;
import com.norvirex.norvirex.user.ActivityChooseProPlan;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.orhanobut.logger.Logger;
import java.util.ArrayList;

public class NewsFeedActivity extends MultiLingualBaseActivity implements NavigationView.OnNavigationItemSelectedListener, View.OnClickListener, BottomNavigationView.OnNavigationItemSelectedListener, InsightsFilter {

    @BindView(R.id.navigation)
    BottomNavigationView bottomNavigationView;

    @BindView(R.id.ivAppLogo)
    ImageView ivAppLogo;

    @BindView(R.id.tvPro)
    TextView tvPro;

    @BindView(R.id.layRenewReminder)
    RelativeLayout layRenewReminder;

    @BindView(R.id.appBarLayout)
    public AppBarLayout appBarLayout;

    @BindView(R.id.lnrAdView)
    public LinearLayout lnrAdView;

    /**
     * Represents the RelativeLayout header item of the Navigation View.
     */
    public RelativeLayout rltHeader;
    /**
     * Represents a type of activeFragmentTabType
     */
    public String activeFragmentTabType = "";
    /**
     * Represents a {@link MenuItem} menu
     */
    public MenuItem prevMenuItem;
    /**
     * Represents a progress variable used to store profile completing percentage
     */
    public int progress;
    /**
     * Represents a NavigationView which belongs to NavigationViewItem
     */
    public NavigationView navigationView;
    /**
     * Represents a CircleImageView which belongs to user image
     */
    public CircleImageView imgUser;
    /**
     * Represents a CircleImageView which belongs to player border.
     */
    public CircleImageView imgPlayerBorder;
    /**
     * Represents a TextView which belongs to user name
     */
    public TextView tvUsername;
    /**
     * Represents a ProgressBar which belongs to profileProgress
     */
    public ProgressBar progressBarProfile;
    /**
     * Represents a TextView which belongs to label of percentage
     */
    public TextView tvPercentage;
    /**
     * Represents the layout holding the profile completion progress
     */
    public LinearLayout layProgress;
    /**
     * Represents a Imageview which belongs to progress layout
     */
    public ImageView check;
    /**
     * Represents a TextView which belong to Settings icon
     */
    public TextView ivSetting;

    /**
     * Represents a HomeFragment variable
     */
    public HomeFragmentKt homeFragmentKt;
    public NewsFeedFragment newsFeedFragment;

    public HomeVideosFragment homeVideosFragment;
    public LookingForFragmentKt lookingForFragmentKt;
    public MarketPlaceFragmentKt marketPlaceFragmentKt;
    public MyCricketFragmentHome myCricketFragmentHome;
    public BookingFragmentHome bookingFragmentHome;
    public FrameLayout frmMain;
    public RelativeLayout rtlGoPro;
    public TextView tvUserEmail, tvProDuration, tvExpiryNote, tvVerifyEmail, tvNorviRexPro;
    public boolean isExpiredPro = false;
    public boolean isUpdateAppVersion;
    public ImageView imgUserType, imgBgGraphic, imgProIcon;
    public int cityId;
    public int isStreamerFilter = 0;
    public ArrayList<MoreOptionModel> bottomNavigationMenus = new ArrayList<>();
    public long callTimeDelay = 0;
    public String topBarText;

    public void setFragment(int selectedId, boolean oldFragment) {

        // When selectedId is past the end of bottomNavigationMenus, activeFragmentTabType keeps
        // its previous value, and the switch below acts on that old tab type.
        if (bottomNavigationMenus != null && selectedId < bottomNavigationMenus.size()) {
            activeFragmentTabType = bottomNavigationMenus.get(selectedId).getType();
        }

        // selectedId indexes both bottomNavigationMenus and the bottom menu, so both lists must
        // keep the same order. A type that matches no case changes nothing here, but updateTopBar
        // still runs.
        if (activeFragmentTabType != null && selectedId < bottomNavigationView.getMenu().size()) {
            switch (activeFragmentTabType) {
                case "NEWS_FEED":
                    lnrAdView.setVisibility(View.GONE);
                    bottomNavigationView.getMenu().getItem(selectedId).setChecked(true);
                    prevMenuItem = bottomNavigationView.getMenu().getItem(selectedId);
                    // oldFragment is true when the tab already on screen is picked again. The
                    // fragment is not shown a second time. Data loads only if none is held yet;
                    // otherwise the list scrolls to the top.
                    if (!oldFragment) {
                        showFragment(newsFeedFragment);
                    }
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
                    // The load waits 500 ms and repeats the isAdded check when it fires, because
                    // the fragment may no longer be attached after the delay.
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
                    // The same 500 ms delay and attachment check apply here. cityId is read when
                    // the task runs, not when it is posted.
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
                    // The data load waits 100 ms. The isAdded check runs inside the delayed task
                    // because the fragment may have been detached by then.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (myCricketFragmentHome != null && myCricketFragmentHome.isAdded()) {
                                myCricketFragmentHome.setData(isStreamerFilter);
                                myCricketFragmentHome.displaySearchHelp();
                                // The streamer filter is used once and then reset to 0, so later
                                // selections of this tab use the default filter.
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
                        // An empty type string is passed on every selection of this tab, including
                        // reselection.
                        bookingFragmentHome.loadEcosystemByType("");
                    }
                    layRenewReminder.setVisibility(View.GONE);
                    break;
            }
        }
        updateTopBar();

    }

    public final void updateTopBar() {
        // activeFragmentTabType must not be null here, because equalsIgnoreCase is called on it
        // directly.
        if (activeFragmentTabType.equalsIgnoreCase("HIGHLIGHTS")) {
            tvPro.setVisibility(View.VISIBLE);
            // Both branches set the same label; only the logo depends on pro status.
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
            // For pro users, tvPro's visibility and text are left as they were set earlier.
            if (user != null && user.getIsPro() == 1) {
                // The plan type is compared case-insensitively. A null plan type falls through to
                // the annual logo.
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
        // When progress is 0 or less, the bar and label stay unchanged, but the visibility block
        // below still runs.
        if (progress > 0) {
            // The animation runs from the bar's current value to the new progress over 1000 ms.
            Animation a = new ProgressBarAnimation(progressBarProfile, progressBarProfile.getProgress(), progress);
            a.setDuration(1000);
            progressBarProfile.startAnimation(a);
            tvPercentage.setText(progress + "%");
        }

        // At 100%, the percentage label is swapped for the check mark at 1000 ms, once the bar
        // animation ends. The layout then collapses at 3000 ms.
        if (progress == 100) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    tvPercentage.setVisibility(View.GONE);
                    check.setVisibility(View.VISIBLE);
                    // The check image's drawable is started only when it is not null.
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
            // The layout is expanded only when it is collapsed, so repeated calls do not replay
            // the expand.
            if (layProgress.getVisibility() == View.GONE) {
                Utils.expand(layProgress);
            }
        }
    }

    public final void checkWhatsNew() {
        //check app version
        String appVersion = PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getString("key_app_version");
        Logger.e("appVersion>> " + appVersion);
        Logger.e("BuildConfig.VERSION_NAME >> 24.11.1");
        // An empty stored version means this is the first run. Registered users get the version
        // saved and go on to highlight data. Guests save nothing, so they land in this branch
        // again on the next launch.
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
        SetResetPinBottomSheetFragmentKt bottomSheetDialogFragment = SetResetPinBottomSheetFragmentKt.Companion.newInstance();
        // The sheet cannot be dismissed by back press or an outside tap. The string resource is
        // used as the fragment tag.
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
        super.onActivityResult(requestCode, resultCode, data);
        Logger.e("MatchesActivityonActivityResult code " + requestCode);
        // Only request codes 1, 2 and 55 are handled here on success; other successful results go
        // to the current fragment. Unsuccessful results are ignored, except for code 5.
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
                    // The extra is read as a boolean, and the redirect happens only when it is
                    // true.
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
        navigationView = findViewById(R.id.nav_view);
        // These casts require nav_view to sit in a DrawerLayout and the app bar to sit in a
        // CoordinatorLayout; any other parent throws ClassCastException.
        DrawerLayout.LayoutParams layoutParams = (DrawerLayout.LayoutParams) navigationView.getLayoutParams();
        CoordinatorLayout.LayoutParams layoutParamsAppBar = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        // The top margin equals the status bar height, so the drawer starts below it.
        layoutParams.setMargins(0, Utils.getStatusBarHeight(this), 0, 0);
        navigationView.setLayoutParams(layoutParams);
        imgUser = (CircleImageView) navigationView.findViewById(R.id.imgVUser);
        imgPlayerBorder = (CircleImageView) navigationView.findViewById(R.id.imgPlayerBorder);
        rltHeader = (RelativeLayout) navigationView.findViewById(R.id.layHeader);
        rltHeader.setOnClickListener(this);
        check = (ImageView) navigationView.findViewById(R.id.check);
        ivSetting = (TextView) navigationView.findViewById(R.id.imgVSettings);
        ivSetting.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, Utils.setVectorForPreLollipop(R.drawable.ic_qr_code_team, this), null);
        layProgress = (LinearLayout) navigationView.findViewById(R.id.layProgress);
        tvUsername = (TextView) navigationView.findViewById(R.id.tvUname);
        progressBarProfile = (ProgressBar) navigationView.findViewById(R.id.progressBarProfile);
        tvPercentage = (TextView) navigationView.findViewById(R.id.tvPercentage);
        imgUserType = (ImageView) navigationView.findViewById(R.id.imgUserType);
        tvProDuration = (TextView) navigationView.findViewById(R.id.tvProDuration);
        tvExpiryNote = (TextView) navigationView.findViewById(R.id.tvExpiryNote);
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
        rtlGoPro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NorviRex.getApp().isGuestUser()) {
                    // getIsPro of 0 marks a non-pro user. An expired pro goes straight to plan
                    // renewal with the intro screen skipped; any other non-pro starts the go-pro
                    // flow.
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

                    // The event is logged after navigation has started. Any exception is caught,
                    // so a logging failure does not interrupt the click.
                    try {

                        FirebaseHelper.getInstance(NewsFeedActivity.this).logEvent("side_menu_item_click",
                                "item_name", tvNorviRexPro.getText().toString().toLowerCase());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        // For guests, this listener is replaced just below by one that opens the login screen.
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
                    // Finishing here means back from the login screen does not return to this
                    // activity.
                    finish();
                    Utils.activityChangeAnimationSlide(NewsFeedActivity.this, true);
                }
            });
            imgUserType.setVisibility(View.GONE);
            rtlGoPro.setVisibility(View.GONE);
            lnrEmail.setVisibility(View.GONE);
        } else {
            // Outside guest mode, currentUser is used without a null check, so a non-guest must
            // have a current user.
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
            // With no mobile number, the phone line is hidden rather than left blank.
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

}
