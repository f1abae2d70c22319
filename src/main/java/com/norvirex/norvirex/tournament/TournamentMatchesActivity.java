/*
 * Shows one tournament's profile screen: a collapsing header with logo, name, dates and view
 * count, a tabbed ViewPager of tournament pages, a side drawer of organiser tools, and toolbar
 * actions for filtering, sharing, chat and QR codes. onCreate draws a provisional header from
 * intent extras, builds a default page set and requests the tournament details. The response
 * callback fills the public fields, may rebuild the pager with another page set, loads the team
 * list and sets up the drawer, ads and first-run help tours. Pages start empty and get their data
 * lazily from initFragment the first time their tab is shown; nullAllFragments clears those cached
 * references before a reload. Child screens report back through onActivityResult, where the
 * request code picks between reloading, finishing, filtering matches and forwarding to the upload
 * manager and fragments.
 */
package com.norvirex.norvirex.tournament;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.core.view.MenuItemCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.norvirex.android.showcase.ShowcaseListener;
import com.norvirex.android.showcase.ShowcaseViewBuilder;
import com.norvirex.android.text.style.TypefaceSpan;
import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.CircleIndicator;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.android.view.VerticalMarqueeTextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.FirebaseHelper;
import com.norvirex.norvirex.ImageDetailActivity;
import com.norvirex.norvirex.InsightsFilter;
import com.norvirex.norvirex.MediaUploadListener;
import com.norvirex.norvirex.MultiLingualBaseActivity;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.ShareBottomSheetFragment;
import com.norvirex.norvirex.SplashActivity;
import com.norvirex.norvirex.VideoYouTubePlayerActivity;
import com.norvirex.norvirex.ads.AdsManager;
import com.norvirex.norvirex.ads.OnAdListener;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.GlobalConstant;
import com.norvirex.norvirex.api.request.SetTournametAsFavoriteRequest;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.booking.EcosystemListingActivityKt;
import com.norvirex.norvirex.chat.ChatActivity;
import com.norvirex.norvirex.chat.ChatUserModulesActivity;
import com.norvirex.norvirex.insights.DevicesFragment;
import com.norvirex.norvirex.insights.TournamentInsightsActivityKt;
import com.norvirex.norvirex.matches.StartMatchSelectionActivity;
import com.norvirex.norvirex.model.AdPlacementConfig;
import com.norvirex.norvirex.model.FilterModel;
import com.norvirex.norvirex.model.InsightVideos;
import com.norvirex.norvirex.model.Media;
import com.norvirex.norvirex.model.ScorerModelKt;
import com.norvirex.norvirex.model.TournamentModel;
import com.norvirex.norvirex.model.User;
import com.norvirex.norvirex.premium.PremiumFeatureLandingActivity;
import com.norvirex.norvirex.scorecard.PhotoOrVideoUploadManager;
import com.norvirex.norvirex.scorecard.TournamentSettingsActivityKt;
import com.norvirex.norvirex.user.ViewQRActivityKt;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * Implements the tab, click, drawer-item, media-upload and insights-filter callbacks itself, so
 * every listener registered in onCreate routes back to a method of this class. Most screen state
 * lives in public fields, and getTournamentDetail fills most of them from the server response.
 */
public class TournamentMatchesActivity extends MultiLingualBaseActivity implements TabLayout.OnTabSelectedListener, View.OnClickListener, NavigationView.OnNavigationItemSelectedListener, MediaUploadListener, InsightsFilter {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tabLayoutPlayer)
    TabLayout tabLayoutScoreCard;
    @BindView(R.id.pagerPlayer)
    public ViewPager viewPager;
    @BindView(R.id.layoutNoInternet)
    View vHide;
    @BindView(R.id.collapsingToolbar)
    CollapsingToolbarLayout collapsing_toolbar;
    @BindView(R.id.txt_date)
    TextView txt_date;
    @BindView(R.id.imgPlayer)
    CircleImageView imgPlayer;
    @BindView(R.id.imgBlurBackground)
    ImageView imgBlurBackground;
    @BindView(R.id.appBarLayout)
    public AppBarLayout appBarLayout;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.nav_view)
    NavigationView navigationView;
    @BindView(R.id.ivHelp)
    ImageView ivHelp;
    @BindView(R.id.btnInsights)
    TextView btnInsights;
    @BindView(R.id.layInsights)
    LinearLayout layInsights;
    @BindView(R.id.lottieInsights)
    LottieAnimationView lottieInsights;
    @BindView(R.id.tvPlayerName)
    VerticalMarqueeTextView tvPlayerName;
    @BindView(R.id.tvViewer)
    TextView tvViewer;
    @BindView(R.id.tv_help_line)
    TextView tv_help_line;
    @BindView(R.id.btnPrimaryAction)
    Button btnPrimaryAction;
    @BindView(R.id.btnSecondaryAction)
    Button btnSecondaryAction;
    @BindView(R.id.lnrHelpVideos)
    LinearLayout lnrHelpVideos;
    @BindView(R.id.lnrShowHelpVideos)
    LinearLayout lnrShowHelpVideos;
    @BindView(R.id.tvShowHideVideos)
    TextView tvShowHideVideos;
    @BindView(R.id.lnrDownloadYourApp)
    LinearLayout lnrDownloadYourApp;
    @BindView(R.id.pagerVideos)
    ViewPager pagerVideos;
    @BindView(R.id.indicatorVideos)
    CircleIndicator indicatorVideos;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivNext)
    ImageView ivNext;
    @BindView(R.id.btnFollow)
    TextView btnFollow;
    @BindView(R.id.ivFollow)
    ImageView ivFollow;
    @BindView(R.id.layFollow)
    LinearLayout layFollow;
    @BindView(R.id.ivAwardWreath)
    AppCompatImageView ivAwardWreath;
    @BindView(R.id.tvDownloadMsg)
    TextView tvDownloadMsg;
    @BindView(R.id.imgPremiumIcon)
    ImageView imgPremiumIcon;
    @BindView(R.id.tvParticipate)
    TextView tvParticipate;
    @BindView(R.id.tvLearnMore)
    TextView tvLearnMore;
    @BindView(R.id.layInReview)
    LinearLayout layInReview;
    @BindView(R.id.viewAd)
    View viewAd;
    @BindView(R.id.tvCall)
    TextView tvCall;

    @BindView(R.id.layoutcollapse)
    public RelativeLayout layoutcollapse;


    /**
     * Filter badge inside the filter action view. It stays null until onCreateOptionsMenu binds
     * it, so any updateFilterCount call made before the menu exists changes nothing.
     */
    public TextView txtViewCount;
    public boolean isAwardWinner;
    public String awardLink = "";
    /**
     * Team list from getTournamentTeams. It is null until that request succeeds; while null,
     * getFilterData builds an empty filter list and the NRR drawer item shows a warning instead of
     * opening.
     */
    public JSONArray teamsData;
    /**
     * Raw details from the last successful getTournamentDetail response. initAd returns early
     * while it is null, and shareBitmap ends up in its catch block, which only restores the
     * insights block.
     */
    public JSONObject tournamentDetailsJson;
    /**
     * Cached page references. initFragment fills each one the first time its page is shown, and
     * nullAllFragments resets them. A null field means the page still needs its first data push.
     */
    public TournamentMatchesMainFragment tournamentMatchesFragment;
    public LeaderBoardFragment leaderBoardFragment;
    public TournamentHeroesFragment tournamentHeroesFragment;
    public BoundaryTrackerFragment boundaryTrackerFragment;
    public SponsorsFragment sponsorsFragment;
    public TournamentTeamFragment tournamentTeamFragment;
    public StandingsFragment standingsFragment;
    public TournamentMediaFragment mediaFragment;
    public TournamentNewsFragment tournamentNewsFragment;
    public TournamentAboutUsFragment aboutUsFragment;
    /**
     * position is the tab to open. It starts from the intent's position extra and is replaced by
     * the index of the page matching selectedTabName while the page lists are built. type comes
     * from the details response; it picks the page layout and controls the end-alert checks in the
     * click handlers.
     */
    public int tournamentId, position, type, cityId, tournamentInning, isLimitedOverQuotient;
    /**
     * premium holds the tournament_category value. A case-insensitive match with "PREMIUM" hides
     * ads in initAd and adds the sponsor tab badge in onCreateOptionsMenu.
     */
    public String coverPicUrl, logoUrl, title = "", organizerName, organizerNumber, organizerEmail, premium = "", countryCode;
    public HelpVideoDataPagerAdapter helpVideoDataPagerAdapter;
    public boolean hasYourApp = false, isTournamentScorer = false, isSharePinEnable = false;
    public int pastMatchCount, liveMatchCount, isBonusPoints, associationId, isDisplayView, isSmartNrrCalculate;
    /**
     * Progress dialog created in onCreate and replaced by deleteSchedule; each API callback hides
     * whichever dialog the field holds at that moment.
     */
    public Dialog dialog;
    public CommonPagerAdapter adapter;
    public MenuItem itemSetting;
    /**
     * creatorId is compared with the signed-in user's id to grant the chat list, edit, heroes and
     * management rights. isFavorite is 1 while the user follows the tournament;
     * addTournamentToFavorite flips it after a successful call.
     */
    public int creatorId = 0, canContact, isFavorite, totalTournament;
    public ArrayList<ScorerModelKt> scorerModelKts;
    public boolean isOrganizer, isFromAssociation;
    public TextView tvChatCount;
    public View notificaitons, chatView;
    public PhotoOrVideoUploadManager uploadManager;
    public SpannableString titleSpan;
    public LinearLayout layFooter;
    public BaseResponse teamsDataBaseResponse;
    public String yourAppUrl, packageValue;
    /**
     * Filter choices sent to the filter screen and read back from it. An empty list makes the
     * filter action rebuild it from teamsData first.
     */
    public ArrayList<FilterModel> teams = new ArrayList<>();
    public boolean isSetAllFragment = true, isUpdateTournament = false;
    /**
     * Comma-separated ids of the checked teams, built by getFilterIds. initFragment passes them to
     * the matches page along with filterCount.
     */
    public String teamIds = "", statusIds = "";
    public int filterCount = 0;
    /**
     * Optional tab key from the intent. While pages are added it is compared case-insensitively
     * with fixed keys such as team, stats, leaderboard or aboutus.
     */
    public String selectedTabName = "";
    /**
     * Read by onCreateOptionsMenu after each invalidateOptionsMenu. onTabSelected turns the filter
     * on only for the first tab, and initFragment turns the download item on only for the
     * leaderboard and standings pages.
     */
    public boolean showFilter = false;
    public boolean showShareMenu, showDownloadMenu;
    public boolean showContact = false;
    public boolean isInviteTournamentTeam = false;
    public String tournamentShareLink = "", linkText;
    public String dmMessage = "";
    public int totalMatchCount, totalViews;
    public TournamentModel tournamentDetails;
    public AdsManager adsManager;
    public boolean isHasNews = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Gets the event-logging helper for this activity before any event is logged from the
        // screen.
        FirebaseHelper.getInstance(this);
        setCustomThemeNoActionBar();
        setContentView(R.layout.activity_tournament_profile);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // A title in the intent lets the header be drawn at once from the passed logo and cover
        // extras, before the detail request returns. Without a title the header stays blank until
        // the response arrives.
        title = getIntent().getStringExtra("title");
        collapsing_toolbar.setTitle(" ");
        tournamentId = getIntent().getIntExtra("tournamentId", 0);
        position = getIntent().getIntExtra("position", 0);

        if (getIntent().hasExtra("extra_selected_tab_name")) {
            selectedTabName = getIntent().getStringExtra("extra_selected_tab_name");
        }
        if (getIntent().hasExtra("extra_is_invite_tournament_team")) {
            isInviteTournamentTeam = getIntent().getBooleanExtra("extra_is_invite_tournament_team", false);
        }
        isFromAssociation = getIntent().getBooleanExtra("isFromAssociation", false);
        // Utils.isEmptyString is the emptiness test used throughout, so a null or empty title
        // skips the early header.
        if (!Utils.isEmptyString(title)) {
            logoUrl = getIntent().getStringExtra("tournament_logo");
            coverPicUrl = getIntent().getStringExtra("tournament_cover");
            setTitleSpan(title);
            setTournamentData();
        }
        Logger.e("coverPicUrl", "= " + coverPicUrl);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if (NorviRex.getApp().getYourAppConfig() != null) {
            setStatusBarColor(this, NorviRex.getApp().getYourAppConfig().getColorPrimary(), NorviRex.getApp().getYourAppConfig().getColorPrimaryDark());
        }
        tv_help_line.setText(Utils.getLocaleString(this, R.string.for_further_assistance));
        btnFollow.setOnClickListener(this);
        layFollow.setOnClickListener(this);
        btnInsights.setOnClickListener(this);
        lottieInsights.setOnClickListener(this);
        layInsights.setOnClickListener(this);
        tvParticipate.setOnClickListener(this);
        btnPrimaryAction.setOnClickListener(this);
        btnSecondaryAction.setOnClickListener(this);
        lnrShowHelpVideos.setOnClickListener(this);
        tvLearnMore.setOnClickListener(this);
        tabLayoutScoreCard.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayoutScoreCard.setTabMode(TabLayout.MODE_SCROLLABLE);
        vHide.setVisibility(View.GONE);
        // Outside the association flow the participate button starts hidden, and the menu is
        // rebuilt so the contact item reflects showContact.
        if (!isFromAssociation) {
            showContact = false;
            tvParticipate.setVisibility(View.GONE);
            invalidateOptionsMenu();
        }
        layFollow.setVisibility(View.VISIBLE);
        txt_date.setVisibility(View.VISIBLE);
        // The progress dialog stays up until the detail request's callback calls
        // Utils.hideProgress, whether the request fails or succeeds.
        dialog = Utils.showProgress(this, true);
        imgPlayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent in = new Intent(TournamentMatchesActivity.this, ImageDetailActivity.class);
                if (Utils.isEmptyString(logoUrl)) {
                    in.putExtra("userPicUrl", "");
                } else {
                    in.putExtra("userPicUrl", logoUrl);
                }
                startActivity(in);
            }
        });


        // Header logo tap: award winners with an award link open that page in the in-app browser
        // and log the visit with a tournament_profile source; everyone else sees the logo full
        // screen.
        imgPlayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isAwardWinner && !Utils.isEmptyString(awardLink)) {
                    Utils.openInAppBrowserWithOutActionbar(TournamentMatchesActivity.this, awardLink);
                    try {
                        FirebaseHelper.getInstance(TournamentMatchesActivity.this).logEvent("award_landing_page_visit", "source", "tournament_profile");
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } else {
                    Utils.showFullImage(TournamentMatchesActivity.this, logoUrl);
                }
            }
        });

        // The name acts like the logo for award winners, opening the award page and logging the
        // visit, but does nothing for other tournaments.
        tvPlayerName.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isAwardWinner && !Utils.isEmptyString(awardLink)) {
                    Utils.openInAppBrowserWithOutActionbar(TournamentMatchesActivity.this, awardLink);
                    try {
                        FirebaseHelper.getInstance(TournamentMatchesActivity.this).logEvent("award_landing_page_visit", "source", "tournament_profile");
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        });

        // Wires both directions: page swipes move the tab indicator, and tab taps reach
        // onTabSelected, which moves the pager and initialises the page.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayoutScoreCard));
        tabLayoutScoreCard.addOnTabSelectedListener(this);
        // The detail request is enqueued here, and its callback later uses adapter.
        // addAllFragments builds adapter below while type still holds its default of 0, so the
        // first page set is the nine-page layout.
        getTournamentDetail();
        navigationView.setNavigationItemSelectedListener(this);
        tabLayoutScoreCard.setupWithViewPager(viewPager);
        addAllFragments();

        // The extra must be present and true; the side drawer then opens from the end edge after a
        // 2000 ms delay instead of immediately.
        if (getIntent().hasExtra("extra_show_menu") && getIntent().getExtras().getBoolean("extra_show_menu", false)) {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    drawerLayout.openDrawer(GravityCompat.END, true);
                }
            }, 2000);
        }

        checkInsightsOptionAvailable();
        layFollow.setVisibility(View.GONE);
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {

            }

            // Closing the drawer while position is 2 shows the add-team help. It uses the cached
            // team fragment, or else the page at that index if that page is a team page.
            @Override
            public void onDrawerClosed(View drawerView) {
                if (position == 2) {
                    if (tournamentTeamFragment == null) {
                        Fragment page = adapter.getFragment(position);
                        if (page instanceof TournamentTeamFragment)
                            ((TournamentTeamFragment) page).showAddTeamHelp();
                    } else {
                        tournamentTeamFragment.showAddTeamHelp();
                    }
                }
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
        // The upload manager is created up front so the permission, state and result callbacks
        // below have something to forward to; selectImage creates it again if it is null.
        uploadManager = new PhotoOrVideoUploadManager(this, tournamentId, true);

    }

    /**
     * The insights block appears only for signed-in pro users when the app config's insights flag
     * is 1; the animation is loaded from a remote JSON file into the Lottie view.
     * setShareViewVisibility uses the same condition before it touches the block.
     */
    public final void checkInsightsOptionAvailable() {
        if (!NorviRex.getApp().isGuestUser() && NorviRex.getApp().getYourAppConfig() != null && NorviRex.getApp().getYourAppConfig().isHavingInsights() == 1 && NorviRex.getApp().getCurrentUser().getIsPro() == 1) {
            layInsights.setVisibility(View.VISIBLE);
            Utils.setLottieAnimation(this, lottieInsights, "https://media.sportsapp.example/android_resources/insights.json");
        } else {
            layInsights.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the pager for a scorer of a tournament that has no matches yet. Type 2 gets five
     * pages, starting with About and Teams; any other type gets nine pages with Teams second.
     * After each addFragment, a matching selectedTabName sets position to the new page's index,
     * getCount() - 1. For example, with type 0 and "leaderboard", four pages exist once the
     * leaderboard is added, so position becomes 3.
     */
    public void addScorerFragment() {
        Logger.d("addScorerFragment");
        // Clearing the cached standings page makes initFragment treat the new standings page as
        // unseen and call setIsTournamentScorer and setData on it.
        standingsFragment = null;
        adapter = new CommonPagerAdapter(getSupportFragmentManager(), tabLayoutScoreCard.getTabCount());
        if (type == 2) {
            adapter.addFragment(new TournamentAboutUsFragment(), getString(R.string.tab_title_about));
            if (selectedTabName.equalsIgnoreCase("aboutus"))
                position = adapter.getCount() - 1;

            adapter.addFragment(new TournamentTeamFragment(), Utils.getLocaleString(this, R.string.title_teams));
            if (selectedTabName.equalsIgnoreCase("team"))
                position = adapter.getCount() - 1;

            if (tournamentMatchesFragment != null)
                adapter.addFragment(tournamentMatchesFragment, Utils.getLocaleString(this, R.string.tab_title_matches));
            else
                adapter.addFragment(new TournamentMatchesMainFragment(), Utils.getLocaleString(this, R.string.tab_title_matches));

            adapter.addFragment(new StandingsFragment(), Utils.getLocaleString(this, R.string.tab_title_standings));
            if (selectedTabName.equalsIgnoreCase("pointsTable"))
                position = adapter.getCount() - 1;

            adapter.addFragment(new SponsorsFragment(), getString(R.string.tab_title_sponsor));
            if (selectedTabName.equalsIgnoreCase("sponsered"))
                position = adapter.getCount() - 1;
        } else {
            if (tournamentMatchesFragment != null)
                adapter.addFragment(tournamentMatchesFragment, Utils.getLocaleString(this, R.string.tab_title_matches));
            else
                adapter.addFragment(new TournamentMatchesMainFragment(), Utils.getLocaleString(this, R.string.tab_title_matches));


            adapter.addFragment(new TournamentTeamFragment(), Utils.getLocaleString(this, R.string.title_teams));
            if (selectedTabName.equalsIgnoreCase("team"))
                position = adapter.getCount() - 1;

            adapter.addFragment(new StandingsFragment(), Utils.getLocaleString(this, R.string.tab_title_standings));
            if (selectedTabName.equalsIgnoreCase("pointsTable"))
                position = adapter.getCount() - 1;

            adapter.addFragment(new LeaderBoardFragment(), Utils.getLocaleString(this, R.string.tab_title_Leaderboard));
            if (selectedTabName.equalsIgnoreCase("leaderboard"))
                position = adapter.getCount() - 1;

            adapter.addFragment(new BoundaryTrackerFragment(), getString(R.string.tab_title_stats));
            if (selectedTabName.equalsIgnoreCase("stats"))
                position = adapter.getCount() - 1;

            adapter.addFragment(new TournamentHeroesFragment(), getString(R.string.menu_Heroes));
            if (selectedTabName.equalsIgnoreCase("extra_tournament_hero") || selectedTabName.equalsIgnoreCase("heroes"))
                position = adapter.getCount() - 1;

            adapter.addFragment(new SponsorsFragment(), getString(R.string.tab_title_sponsor));
            if (selectedTabName.equalsIgnoreCase("sponsered"))
                position = adapter.getCount() - 1;

            adapter.addFragment(new TournamentMediaFragment(), Utils.getLocaleString(this, R.string.tab_title_media));
            adapter.addFragment(new TournamentAboutUsFragment(), getString(R.string.tab_title_about));
            if (selectedTabName.equalsIgnoreCase("aboutus"))
                position = adapter.getCount() - 1;
        }

        // An offscreen limit equal to the page count keeps every page attached, so no page is
        // destroyed and recreated as the user moves across tabs.
        viewPager.setOffscreenPageLimit(adapter.getCount());
        viewPager.setAdapter(adapter);
        // An out-of-range position falls back to the last page: with nine pages and position 9,
        // the pager opens index 8.
        if (position >= adapter.getCount() - 1) {
            viewPager.setCurrentItem(adapter.getCount() - 1);
        } else {
            viewPager.setCurrentItem(position);
        }
        navigationView.getMenu().findItem(R.id.navTournamentHeroes).setVisible(false);

    }

    /**
     * Chooses between no ad and a bottom banner plus a daily-capped interstitial. When the
     * download bar is visible, the tournament is premium or the user is a scorer, the banner is
     * hidden and the pager is padded only to clear the primary action button, plus 4 dp, when that
     * button shows. Otherwise, when ads are allowed and ad settings exist, the banner uses the
     * tournament_details_bottom_sticky placement.
     */
    public void initAd() {
        // Nothing is decided before the details arrive, because premium and isTournamentScorer
        // both come from them.
        if (tournamentDetailsJson == null) {
            return;
        }
        if (lnrDownloadYourApp.getVisibility() == View.VISIBLE || premium.equalsIgnoreCase("PREMIUM") || isTournamentScorer) {
            viewAd.setVisibility(View.GONE);
            if (btnPrimaryAction.getVisibility() == View.VISIBLE) {
                viewPager.setPadding(0, 0, 0, btnPrimaryAction.getHeight() + Utils.convertDp2Pixels(this, 4));
            } else {
                viewPager.setPadding(0, 0, 0, 0);
            }
            return;
        }

        if (CommonUtilsKt.checkAllowToDisplayAds() && NorviRex.getApp().getAppAdsSetting() != null) {
            if (adsManager == null) {
                adsManager = new AdsManager(this);
            }
            AdPlacementConfig adPlacementConfig = NorviRex.getApp().getDatabase().getAdPlacementConfig("tournament_details_bottom_sticky");
            if (adPlacementConfig != null) {
                adsManager.showBannerAds(this, viewAd, adPlacementConfig, new OnAdListener() {
                    @Override
                    public void onAdLoaded() {
                        // The pager padding is set in a Runnable posted to viewAd, so it runs
                        // after the banner has been laid out and getHeight returns its real
                        // height. With clipToPadding off, pages scroll under the padded strip
                        // instead of being cut at it.
                        viewPager.setClipToPadding(false);
                        try {
                            viewAd.post(new Runnable() {
                                @Override
                                public void run() {
                                    viewPager.setPadding(0, 0, 0, viewAd.getHeight() + Utils.convertDp2Pixels(TournamentMatchesActivity.this, 4));
                                }
                            });
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                    @Override
                    public void onAdFail() {

                    }
                });
            }

            // The count key includes the screen tag and today's date in dd_MM_yyyy form, so each
            // calendar day reads a fresh key that starts at 0.
            int interstitialAdsShownCountToday = PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getInteger(getString(R.string.interstitial_ads_shown_today, "TOURNAMENT_PROFILE", Utils.getCurrentDateByFormat("dd_MM_yyyy")), 0);

            // The interstitial is shown only when the boxed setting is non-null and equals 1, and
            // today's count is below the per-day limit. With a limit of 2, counts 0 and 1 allow it
            // and 2 does not. adsManager is non-null here because this block is inside the branch
            // that creates it.
            if (NorviRex.getApp().getAppAdsSetting().getAdmobInterstitialTournamentProfile() != null && NorviRex.getApp().getAppAdsSetting().getAdmobInterstitialTournamentProfile() == 1 && interstitialAdsShownCountToday < NorviRex.getApp().getAppAdsSetting().getTournamentProfileInterstitialAdsPerDay()) {
                adsManager.showInterstitialAd(getString(R.string.admob_interstitial_tournament_profile), "TOURNAMENT_PROFILE");
            }

        }
    }

    @Override
    public void onDestroy() {
        // Releases the banner before the activity is torn down. adsManager stays null when initAd
        // never reached the ad branch, hence the check.
        if (adsManager != null) {
            adsManager.onDestroyAdView();
        }
        super.onDestroy();
    }

    /**
     * Builds the pager for regular viewers. Type 2 gets About, Matches, Teams, Standings and
     * Sponsors. Any other type gets nine pages in this order: Matches, Leaderboard, Standings,
     * Stats, Sponsors, Heroes, Teams, Media, About. A matching selectedTabName sets position to
     * that page's index; for example "team" gives 6 in the nine-page order. Unlike
     * addScorerFragment it selects no page; getTournamentDetail's callback does that afterwards.
     */
    public void addAllFragments() {
        Logger.d("addAllFragments");
        adapter = new CommonPagerAdapter(getSupportFragmentManager(), tabLayoutScoreCard.getTabCount());
        if (type == 2) {

            adapter.addFragment(new TournamentAboutUsFragment(), getString(R.string.tab_title_about));
            if (selectedTabName.equalsIgnoreCase("aboutus"))
                position = adapter.getCount() - 1;

            // An existing matches fragment is put into the new adapter instead of a new instance,
            // so the cached tournamentMatchesFragment field still points at the page in the pager.
            if (tournamentMatchesFragment != null)
                adapter.addFragment(tournamentMatchesFragment, Utils.getLocaleString(this, R.string.tab_title_matches));
            else
                adapter.addFragment(new TournamentMatchesMainFragment(), Utils.getLocaleString(this, R.string.tab_title_matches));

            adapter.addFragment(new TournamentTeamFragment(), Utils.getLocaleString(this, R.string.title_teams));
            if (selectedTabName.equalsIgnoreCase("team"))
                position = adapter.getCount() - 1;

            adapter.addFragment(new StandingsFragment(), Utils.getLocaleString(this, R.string.tab_title_standings));
            if (selectedTabName.equalsIgnoreCase("pointsTable"))
                position = adapter.getCount() - 1;

            adapter.addFragment(new SponsorsFragment(), getString(R.string.tab_title_sponsor));
            if (selectedTabName.equalsIgnoreCase("sponsered"))
                position = adapter.getCount() - 1;
        } else {
            if (tournamentMatchesFragment != null)
                adapter.addFragment(tournamentMatchesFragment, Utils.getLocaleString(this, R.string.tab_title_matches));
            else
                adapter.addFragment(new TournamentMatchesMainFragment(), Utils.getLocaleString(this, R.string.tab_title_matches));

            adapter.addFragment(new LeaderBoardFragment(), Utils.getLocaleString(this, R.string.tab_title_Leaderboard));
            if (selectedTabName.equalsIgnoreCase("leaderboard"))
                position = adapter.getCount() - 1;

            adapter.addFragment(new StandingsFragment(), Utils.getLocaleString(this, R.string.tab_title_standings));
            if (selectedTabName.equalsIgnoreCase("pointsTable"))
                position = adapter.getCount() - 1;

            adapter.addFragment(new BoundaryTrackerFragment(), getString(R.string.tab_title_stats));
            if (selectedTabName.equalsIgnoreCase("stats"))
                position = adapter.getCount() - 1;

            adapter.addFragment(new SponsorsFragment(), getString(R.string.tab_title_sponsor));
            if (selectedTabName.equalsIgnoreCase("sponsered"))
                position = adapter.getCount() - 1;

            adapter.addFragment(new TournamentHeroesFragment(), getString(R.string.menu_Heroes));
            if (selectedTabName.equalsIgnoreCase("extra_tournament_hero") || selectedTabName.equalsIgnoreCase("heroes"))
                position = adapter.getCount() - 1;

            adapter.addFragment(new TournamentTeamFragment(), Utils.getLocaleString(this, R.string.title_teams));
            if (selectedTabName.equalsIgnoreCase("team"))
                position = adapter.getCount() - 1;

            adapter.addFragment(new TournamentMediaFragment(), Utils.getLocaleString(this, R.string.tab_title_media));
            adapter.addFragment(new TournamentAboutUsFragment(), getString(R.string.tab_title_about));
            if (selectedTabName.equalsIgnoreCase("aboutus"))
                position = adapter.getCount() - 1;

        }

        // The adapter is set before the offscreen limit here, which is the reverse of
        // addScorerFragment; both end with every page kept alive.
        viewPager.setAdapter(adapter);
        viewPager.setOffscreenPageLimit(adapter.getCount());

    }

    /**
     * Wraps the whole title in a typeface span for the regular slab font. setTitleCollapse reads
     * the result from titleSpan when the toolbar collapses.
     */
    public final void setTitleSpan(String title) {
        titleSpan = new SpannableString(title);
        TypefaceSpan typefaceSpan = new TypefaceSpan(this, getString(R.string.font_roboto_slab_regular));
        titleSpan.setSpan(typefaceSpan, 0, titleSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Shows the title only once the app bar is nearly collapsed. The listener fires on every
     * offset change, and the title appears when the offset is within one tab height of the full
     * scroll range. For example, with a range of 600 px and 120 px tall tabs, offsets of -480 or
     * lower show the title and paint the tabs in the primary colour; higher offsets blank the
     * title and use the dark text colour.
     */
    public final void setTitleCollapse() {
        AppBarLayout appBarLayout = findViewById(R.id.appBarLayout);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (verticalOffset <= -appBarLayout.getTotalScrollRange() + (tabLayoutScoreCard.getHeight())) {
                    collapsing_toolbar.setTitle(titleSpan);
                    Typeface myTypeface = Typeface.createFromAsset(getAssets(), getString(R.string.font_roboto_slab_regular));
                    collapsing_toolbar.setCollapsedTitleTypeface(myTypeface);
                    tabLayoutScoreCard.setBackgroundColor(CommonUtilsKt.resolveColorAttr(TournamentMatchesActivity.this, R.attr.colorPrimary));
                } else {
                    collapsing_toolbar.setTitle(" ");
                    tabLayoutScoreCard.setBackgroundColor(ContextCompat.getColor(TournamentMatchesActivity.this, R.color.dark_bold_text));
                }
            }
        });

    }

    /**
     * Applies the title and logo to the header; an empty logo URL loads the default about drawable
     * instead. onCreate calls it with intent extras, and the detail callback calls it again with
     * server values.
     */
    public final void setTournamentData() {
        tvPlayerName.setText(title);
        tvPlayerName.textView.setTextColor(ContextCompat.getColor(this, R.color.white));
        tvPlayerName.textView.setTextSize(20);
        tvPlayerName.textView.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
        tvPlayerName.textView.setMaxLines(2);
        if (Utils.isEmptyString(logoUrl)) {
            Utils.setImageFromUrl(this, "", imgPlayer, true, true, R.drawable.about, false, null, "", "");
        } else {
            Utils.setImageFromUrlWithTarget(this, logoUrl, imgPlayer, false);
        }
        Utils.isEmptyString(coverPicUrl);
    }

    /**
     * Runs again after every invalidateOptionsMenu, so it reapplies the current flags each time:
     * filter visibility from showFilter, download from showDownloadMenu and settings from
     * isTournamentScorer. It also rebinds the badge views of the filter and contact action views
     * and refreshes their counts.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_tournament, menu);
        notificaitons = menu.findItem(R.id.action_filter).getActionView();
        chatView = menu.findItem(R.id.action_contact).getActionView();
        MenuItem itemFilter = menu.findItem(R.id.action_filter);
        MenuItem itemShare = menu.findItem(R.id.action_share);
        MenuItem viewQRCode = menu.findItem(R.id.action_view_qr_code);

        MenuItem itemContact = menu.findItem(R.id.action_contact);
        MenuItem itemDownload = menu.findItem(R.id.action_download);
        itemFilter.setVisible(showFilter);

        if (canContact == 1) {
            itemContact.setVisible(false);
            viewQRCode.setVisible(true);
        } else {
            itemContact.setVisible(false);
            viewQRCode.setVisible(true);
        }


        itemDownload.setVisible(showDownloadMenu);

        // The badge views exist only from here on; updateFilterCount and updateChatCount skip
        // their work while these fields are null.
        txtViewCount = notificaitons.findViewById(R.id.txtCount);
        tvChatCount = chatView.findViewById(R.id.tvChatCount);
        updateChatCount(NorviRex.getApp().unreadChatCount);
        updateFilterCount(filterCount);

        // The filter button is a custom action view, so its clicks are handled here rather than in
        // onOptionsItemSelected. An empty teams list is rebuilt from teamsData before the filter
        // screen opens.
        notificaitons.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (teams.size() == 0) {
                    getFilterData();
                } else {
                    onFilterActivity();
                }
            }
        });
        chatView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onChatIconClick();
            }
        });
        itemSetting = menu.findItem(R.id.action_settings);
        if (isTournamentScorer) {
            itemSetting.setVisible(true);

        } else {
            itemSetting.setVisible(false);
        }

        // For premium tournaments the sponsor tab gets a badge drawable. The loop reaches into the
        // TabLayout's children: it takes the first child as the tab strip and each tab's second
        // child as its text view. A different view hierarchy would make these casts throw
        // ClassCastException.
        if (!TextUtils.isEmpty(premium) && premium.equalsIgnoreCase("PREMIUM")) {
            for (int i = 0; i < tabLayoutScoreCard.getTabCount(); i++) {
                LinearLayout tabHeader = (LinearLayout) ((LinearLayout) tabLayoutScoreCard.getChildAt(0)).getChildAt(i);
                AppCompatTextView tabTextView = (AppCompatTextView) tabHeader.getChildAt(1);
                if (tabTextView.getText().toString().equalsIgnoreCase(getString(R.string.tab_title_sponsor))) {
                    Logger.d("POS " + i);
                    tabTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.sponsors_tab_badge, 0);
                    tabTextView.setCompoundDrawablePadding(10);
                    tabTextView.setPadding(0, 0, 0, 0);

                }

            }
        }


        itemShare.setVisible(true);
        // The follow label and icon are refreshed every time the menu is rebuilt.
        changeFollowStatus();
        return true;
    }

    /**
     * Logs a join click, then routes signed-in users. The creator goes to the chat module list;
     * anyone else gets a chat with the creator, prefilled with the server's dm_message text.
     * Guests only see the login warning.
     */
    public final void onChatIconClick() {
        try {
            FirebaseHelper.getInstance(TournamentMatchesActivity.this).logEvent("tournament_join_button_click", "tournamentId", String.valueOf(tournamentId));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        if (!NorviRex.getApp().isGuestUser()) {
            if (NorviRex.getApp().getCurrentUser().getUserId() == creatorId) {
                startActivity(new Intent(this, ChatUserModulesActivity.class));

            } else {
                String userName = NorviRex.getApp().getCurrentUser().getName();
                String message = getString(R.string.share_whatsapp_interested_message, organizerName, userName);
                Intent in = new Intent(TournamentMatchesActivity.this, ChatActivity.class);
                in.putExtra("playerId", creatorId);
                in.putExtra("isFromSource", "tournament_profile");
                in.putExtra("extra_message", dmMessage);
                startActivity(in);
                try {
                    FirebaseHelper.getInstance(this).logEvent("tournament_chat_click");
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

        } else {
            CommonUtilsKt.showBottomWarningBar(this, getString(R.string.please_login_msg));
        }
    }

    /**
     * Rebuilds the filter choices from teamsData, with every team unchecked and using team_id and
     * team_name, then opens the filter screen. With no team data the list stays empty and the
     * screen still opens. A JSONException on one entry is logged, and that entry is still added
     * with whatever fields were set before the exception.
     */
    public void getFilterData() {
        teams.clear();

        if (teamsData != null) {
            for (int i = 0; i < teamsData.length(); i++) {

                FilterModel objFilter = new FilterModel();
                try {
                    objFilter.setId(teamsData.getJSONObject(i).optString("team_id"));
                    objFilter.setName(teamsData.getJSONObject(i).optString("team_name"));
                    objFilter.setCheck(false);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                teams.add(objFilter);

            }
        }
        onFilterActivity();
    }

    /**
     * Opens the filter screen under request code 501, which onActivityResult handles. The
     * can-apply extra is sent only when the premium setting enables the tournament profile filter;
     * its value is true for scorers, pro users, or when CommonUtilsKt.checkIsYourApp() is true.
     */
    public void onFilterActivity() {
        Intent in = new Intent(TournamentMatchesActivity.this, TournamentDetailsFilterActivity.class);
        in.putExtra("teams", teams);
        if (NorviRex.getApp().getPremiumFeaturesSetting() != null && NorviRex.getApp().getPremiumFeaturesSetting().isTournamentProfileFilter() == 1) {
            in.putExtra(AppConstants.EXTRA_CAN_APPLY_FILTER, (isTournamentScorer || CommonUtilsKt.isProUser() || CommonUtilsKt.checkIsYourApp()));
        }
        startActivityForResult(in, 501);
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
    }

    /**
     * Hides the badge at 0 and shows the number otherwise. The work is posted through
     * runOnUiThread, so callers on any thread can use it.
     */
    public void updateFilterCount(final int count) {
        if (txtViewCount != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (count == 0) {
                        txtViewCount.setVisibility(View.GONE);
                    } else {
                        txtViewCount.setVisibility(View.VISIBLE);
                        txtViewCount.setText(Integer.toString(count));
                    }
                }
            });

        }
    }

    /**
     * Works like the filter badge, except that any count of 0 or below hides the badge, so a
     * negative unread count shows nothing.
     */
    public void updateChatCount(final int count) {
        if (tvChatCount != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (count <= 0) {
                        tvChatCount.setVisibility(View.GONE);
                    } else {
                        tvChatCount.setVisibility(View.VISIBLE);
                        tvChatCount.setText(Integer.toString(count));
                    }
                }
            });

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Home behaves like back without the drawer check. It starts the splash screen when
            // Utils.isLastActivity says this is the last activity, clears the isScheduleMatch
            // preference and finishes with RESULT_OK.
            case android.R.id.home:
                if (Utils.isLastActivity(this)) {
                    startActivity(new Intent(this, SplashActivity.class));
                }
                PreferenceUtil.getInstance(this, AppConstants.APP_PREF).putBoolean("isScheduleMatch", false);
                setResult(RESULT_OK);
                Utils.finishActivitySlide(this);
                break;
            case R.id.action_filter:
                if (teams.size() == 0) {
                    getFilterData();
                } else {
                    onFilterActivity();
                }

                break;
            case R.id.action_contact:
                onChatIconClick();
                break;
            case R.id.action_follow:
                layFollow.callOnClick();
                break;
            case R.id.action_settings:
                openSettingMenu();
                break;

            case R.id.action_download:

                // Download acts on the visible page. Only leaderboard and standings pages export,
                // and only through the cached fields that initFragment set; a page whose field is
                // still null does nothing.
                Fragment page = adapter.getFragment(viewPager.getCurrentItem());
                if (page != null && page instanceof LeaderBoardFragment) {
                    if (leaderBoardFragment != null)
                        leaderBoardFragment.downloadPdf();
                } else if (page != null && page instanceof StandingsFragment) {
                    if (standingsFragment != null)
                        standingsFragment.downloadPdf();
                }
                break;
            case R.id.action_view_qr_code:
                Intent intent = new Intent(this, ViewQRActivityKt.class);
                intent.putExtra("barcodeScanType", "tournament");
                intent.putExtra("extra_tournament_data", tournamentDetails);
                startActivity(intent);
                overridePendingTransition(R.anim.activity_zoom_in, R.anim.activity_zoom_out);
                break;
            case R.id.action_share:
                shareTournamentDetails("");
                break;
            // Info jumps to the last tab, which is About in both nine-page layouts.
            case R.id.action_info:
                viewPager.setCurrentItem(tabLayoutScoreCard.getTabCount() - 1);
                break;
            case R.id.action_premium:
                viewPager.setCurrentItem(1);
                break;

        }
        // Every item falls through to the superclass, so its return value becomes the result.
        return super.onOptionsItemSelected(item);

    }

    /**
     * Starts a share of the current page. An empty packageValue makes shareBitmap offer the share
     * sheet; a package name sends straight to that app. The link text joins the tournament id and
     * title and swaps every space for a hyphen, so the title "City Summer Cup" appears as
     * "City-Summer-Cup". The insights block is hidden first, and shareBitmap restores it.
     */
    public void shareTournamentDetails(String packageValue) {
        setShareViewVisibility(false);
        this.packageValue = packageValue;
        linkText = "https://sportsapp.example/tournament/" + tournamentId + "/" + title;
        linkText = linkText.replace(" ", "-");
        shareView();
    }

    /**
     * Toggles the end-side drawer: it closes it when open and opens it otherwise.
     */
    public final void openSettingMenu() {
        if (drawerLayout.isDrawerOpen(GravityCompat.END)) {
            drawerLayout.closeDrawer(GravityCompat.END);
        } else {
            drawerLayout.openDrawer(GravityCompat.END);
        }
    }

    /**
     * Captures the collapsible header layout, so the shared image shows whatever the header shows
     * at that moment.
     */
    public final void shareView() {
        shareBitmap(layoutcollapse);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        Logger.d("requestCode " + requestCode);
        // Permission results are offered to the upload manager before the superclass sees them.
        if (uploadManager != null) {
            uploadManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the upload manager keep its own state in the same bundle across activity
        // recreation.
        if (uploadManager != null) {
            uploadManager.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (uploadManager != null) {
            uploadManager.onRestoreInstanceState(savedInstanceState);
        }
    }

    /**
     * Opens the multi-image picker, creating the upload manager first if it is missing.
     */
    public void selectImage() {
        if (uploadManager != null) {
            uploadManager.selectMultiImage();
        } else {
            uploadManager = new PhotoOrVideoUploadManager(this, tournamentId, true);
            uploadManager.selectMultiImage();
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open side drawer. Otherwise it relaunches the splash screen when
        // Utils.isLastActivity says so, returns RESULT_OK, finishes, and clears the
        // isScheduleMatch preference that addMatch sets.
        if (drawerLayout.isDrawerOpen(GravityCompat.END)) {
            drawerLayout.closeDrawer(GravityCompat.END);
        } else {
            if (Utils.isLastActivity(this)) {
                startActivity(new Intent(TournamentMatchesActivity.this, SplashActivity.class));
            }
            setResult(RESULT_OK);
            Utils.finishActivitySlide(this);
            PreferenceUtil.getInstance(this, AppConstants.APP_PREF).putBoolean("isScheduleMatch", false);
        }
    }

    /**
     * Toggles the follow state on the server: it sends 1 when not following and 0 when following.
     * isFavorite changes only on success, and takes the request value, so a failed call leaves the
     * UI as it was; errors are only logged.
     */
    public final void addTournamentToFavorite() {
        final SetTournametAsFavoriteRequest request = new SetTournametAsFavoriteRequest(tournamentId, ((this.isFavorite == 1) ? 0 : 1));
        Call<JsonObject> call = NorviRex.apiClient.setTournamentAsFavorite(Utils.udid(this),
                NorviRex.getApp().getAccessToken(), request);

        ApiCallManager.enqueue("endorse-player", call, new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse baseResponse) {
                if (err != null) {
                    Logger.d("err " + err);
                } else {
                    JsonObject jsonObject = (JsonObject) baseResponse.getData();
                    if (jsonObject != null) {
                        Logger.d("jsonObject " + jsonObject.toString());
                        try {
                            final JSONObject response = new JSONObject(jsonObject.toString());
                            isFavorite = request.isFavourite;
                            changeFollowStatus();

                            // Unfollowing stops here without a message. Following goes on to show
                            // the server message, log the follow event and, when
                            // Utils.isNotificationNudge allows, ask about notifications.
                            if (request.isFavourite != 1) {
                                return;
                            }
                            CommonUtilsKt.showBottomSuccessBar(TournamentMatchesActivity.this, "", response.optString("message"));
                            try {
                                FirebaseHelper.getInstance(TournamentMatchesActivity.this).logEvent("global_follow_click", "destination", "tournament", "destinationId", String.valueOf(request.tournamentId));
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                            if (Utils.isNotificationNudge(TournamentMatchesActivity.this)) {
                                showNotificationEnableNudge();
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
     * Offers to open notification settings after a follow. Choosing not now stores the current
     * time in milliseconds under key_last_notification_dialog_nudge_time. Nothing shows until
     * tournamentDetails has been parsed, because the message needs the tournament name.
     */
    public final void showNotificationEnableNudge() {

        View.OnClickListener clickListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btnPositive: {
                        Utils.startNotiSettingsScreen(TournamentMatchesActivity.this);
                        break;
                    }
                    case R.id.btnNegative: {
                        PreferenceUtil.getInstance(TournamentMatchesActivity.this, AppConstants.APP_PREF).putLong("key_last_notification_dialog_nudge_time", System.currentTimeMillis());
                        break;
                    }
                }


            }
        };
        if (tournamentDetails != null) {
            Utils.ShowPermissionAlertCustom(this,
                    R.drawable.ic_notification_nudge,
                    getString(R.string.get_notified),
                    getString(R.string.notification_nudge_msg_follow_tournament, tournamentDetails.getName()),
                    getString(R.string.sure),
                    getString(R.string.not_now),
                    clickListener);
        }
    }

    /**
     * Guests lose the follow row. For everyone else the label and icon show "following" with a
     * tick when isFavorite is 1, and "follow" with a plus otherwise.
     */
    public final void changeFollowStatus() {

        if (NorviRex.getApp().isGuestUser()) {
            layFollow.setVisibility(View.GONE);
        }
        boolean isShowFollowUi = false;
        isShowFollowUi = isOrganizer;

        if (isFavorite == 1) {
            btnFollow.setText(getString(R.string.following));
            ivFollow.setImageResource(R.drawable.ic_tick_white);

        } else {

            btnFollow.setText(getString(R.string.follow));
            ivFollow.setImageResource(R.drawable.ic_plus_white);
        }
    }

    /**
     * A single handler for every view registered in onCreate, selected by view id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both action buttons show the end alert instead when type is 3. Otherwise the
            // secondary button schedules matches automatically and the primary button starts a
            // single match, both through addMatch.
            case R.id.btnSecondaryAction:
                if (type == 3) {
                    showTournamentEndAlert();
                } else {
                    scheduleMatch();
                }
                break;
            case R.id.btnPrimaryAction:

                if (type == 3) {
                    showTournamentEndAlert();
                } else {
                    addMatch(false);
                }
                break;
            case R.id.btnRetry:
                if (Utils.isNetworkAvailable(this)) {
                    vHide.setVisibility(View.GONE);
                }
                break;
            // The download dialog opens only for white-label tournaments that have a URL, and only
            // for users who are not scorers.
            case R.id.lnrDownloadYourApp:
                if (hasYourApp && !Utils.isEmptyString(yourAppUrl) && !isTournamentScorer) {
                    showDownloadYourAppDialog();
                }
                break;
            // Shows the in-review explanation with a single acknowledge button; the button's
            // listener does nothing beyond letting the dialog handle the tap.
            case R.id.tvLearnMore: {
                View.OnClickListener actionListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        view.getId();
                    }
                };
                Utils.showAlertNew(this, getString(R.string.in_review_title), getString(R.string.in_review_msg), "", Boolean.TRUE, 4, getString(R.string.btn_ok_understood),
                        "", actionListener, false);

            }
            break;
            case R.id.lnrShowHelpVideos:
                // Opens the tournament FAQ in the in-app browser and closes every open drawer.
                Utils.openInAppBrowser(this, GlobalConstant.TOURNAMENT_FAQ_URL);
                drawerLayout.closeDrawers();
                break;
            case R.id.btnInsights:
            case R.id.layInsights:
            case R.id.lottieInsights:
                // Insights taps: guests are warned. When there are no past matches, an organiser
                // or scorer is sent to help in a messaging app instead, using the stored help
                // number or the default from resources. Pro users on a valid device open insights,
                // pro users on another device see the device dialog, and non-pro users also open
                // the insights screen, with pro_from_tag set to this class name.
                if (NorviRex.getApp().isGuestUser()) {
                    CommonUtilsKt.showBottomWarningBar(this, getString(R.string.please_login_msg));
                    break;
                }
                if (pastMatchCount == 0 && (isOrganizer || isTournamentScorer)) {
                    String msg = getString(R.string.tournament_help_whatsapp_msg);
                    String mobileNumber = PreferenceUtil.getInstance(TournamentMatchesActivity.this, AppConstants.APP_PREF).getString("key_pref_tournament_help_numner");
                    Utils.startShareWhatsAppStatus(this, msg, Utils.isEmptyString(mobileNumber) ? getString(R.string.scoring_help_number) : mobileNumber);
                    try {
                        FirebaseHelper.getInstance(this).logEvent("tournament_help_main_screen", "tournamentId", String.valueOf(tournamentId));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    return;
                }
                User user = NorviRex.getApp().getCurrentUser();
                if (user.getIsPro() == 1) {
                    if (user.getIsValidDevice() == 1) {
                        Intent intent = new Intent(this, TournamentInsightsActivityKt.class);
                        intent.putExtra("tournament_id", tournamentId);
                        intent.putExtra("title", title);
                        intent.putExtra("pro_from_tag", getClass().getSimpleName());
                        startActivity(intent);
                    } else {
                        FragmentManager fm = getSupportFragmentManager();
                        DevicesFragment alertDialog = DevicesFragment.Companion.newInstance();
                        alertDialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
                        alertDialog.setCancelable(true);
                        alertDialog.show(fm, "fragment_alert");
                    }
                } else {
                    Intent intent = new Intent(this, TournamentInsightsActivityKt.class);
                    intent.putExtra("tournament_id", tournamentId);
                    intent.putExtra("title", title);
                    intent.putExtra("pro_from_tag", getClass().getSimpleName());
                    startActivity(intent);
                }
                break;
            case R.id.btnFollow:
            case R.id.layFollow:
                // Both follow states call addTournamentToFavorite, which works out the new state
                // from isFavorite itself.
                if (!NorviRex.getApp().isGuestUser()) {
                    if (isFavorite == 1) {
                        addTournamentToFavorite();
                    } else {
                        addTournamentToFavorite();
                    }
                } else {
                    CommonUtilsKt.showBottomWarningBar(this, getString(R.string.please_login_msg));
                }
                break;

            case R.id.tvParticipate: {
                try {
                    FirebaseHelper.getInstance(TournamentMatchesActivity.this).logEvent("tournament_join_button_click", "tournamentId", String.valueOf(tournamentId));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                // Participate opens a chat with the creator, prefilled with a message built from
                // the organiser name and the user's own name; guests only see the login warning.
                if (!NorviRex.getApp().isGuestUser()) {
                    String userName = NorviRex.getApp().getCurrentUser().getName();
                    String message = getString(R.string.share_whatsapp_interested_message, organizerName, userName);
                    Intent in = new Intent(TournamentMatchesActivity.this, ChatActivity.class);
                    in.putExtra("playerId", creatorId);
                    in.putExtra("isFromSource", "tournament_profile");
                    in.putExtra("extra_message", message);
                    startActivity(in);
                    try {
                        FirebaseHelper.getInstance(this).logEvent("tournament_chat_click");
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } else {
                    CommonUtilsKt.showBottomWarningBar(this, getString(R.string.please_login_msg));
                }
                break;

            }

        }
    }

    /**
     * Calls pauseBlankStatVideo on the cached pages, moves the pager, allows filtering only on the
     * first tab and initialises the selected page. The logged event name depends on isOrganizer,
     * and the event carries the upper-cased tab title, the tournament id and type.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        pauseBlankStatVideo();
        Logger.d("onTabSelect POS" + tab.getPosition());
        viewPager.setCurrentItem(tab.getPosition());
        showShareMenu = false;
        if (tab.getPosition() == 0) {
            showFilter = true;
        } else {
            showFilter = false;
        }
        initFragment(tab.getPosition());


        try {
            FirebaseHelper.getInstance(this).logEvent(isOrganizer ? "tournament_profile_visit_organiser" : "tournament_profile_visit", "tabName",
                    tab.getText().toString().toUpperCase(), "tournamentId", String.valueOf(tournamentId), "tournament_status", "" + type);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Only pages already cached by initFragment are paused; null fields are skipped.
     */
    public final void pauseBlankStatVideo() {
        if (tournamentMatchesFragment != null) {
            tournamentMatchesFragment.pauseBlankStatVideo();
        }
        if (tournamentTeamFragment != null) {
            tournamentTeamFragment.pauseBlankStatVideo();
        }
        if (standingsFragment != null) {
            standingsFragment.pauseBlankStatVideo();
        }
    }

    @Override
    public void onStop() {
        // Cancels the pending detail and delete-reason requests using the same tags they were
        // enqueued with.
        ApiCallManager.cancelCall("get_tournament_detail");
        ApiCallManager.cancelCall("getDeleteTournamentReasons");
        super.onStop();
    }

    /**
     * Gives the page at position its data the first time it appears. A null cached field marks a
     * first visit, so the page is stored and set up with what it needs; later visits mostly skip
     * that setup. The action buttons and the download flag are reset on every call and set again
     * only by the pages that want them, and the menu is rebuilt at the end to match.
     */
    public void initFragment(int position) {
        Logger.d("POS " + position);
        showDownloadMenu = false;
        Fragment page = adapter.getFragment(position);
        btnPrimaryAction.setVisibility(View.GONE);
        btnSecondaryAction.setVisibility(View.GONE);
        if (page instanceof TournamentMatchesMainFragment) {

            // A null tournamentMatchesFragment, including the one left by onActivityResult after
            // filtering, makes the matches page receive the current filter ids, filter count, type
            // and premium value. Later visits reload it through setFragmentData.
            if (tournamentMatchesFragment == null) {
                tournamentMatchesFragment = (TournamentMatchesMainFragment) adapter.getFragment(position);
                if (tournamentMatchesFragment != null)
                    tournamentMatchesFragment.setTournamentDetails(tournamentDetails, isTournamentScorer, statusIds, teamIds, type, filterCount,premium);
            } else {
                tournamentMatchesFragment.setFragmentData();
            }

        } else if (page instanceof LeaderBoardFragment) {

            // The leaderboard starts from setFragmentData(0). Later visits only call initAd,
            // because the check at the end of this method skips initAd for this page.
            if (leaderBoardFragment == null) {
                leaderBoardFragment = (LeaderBoardFragment) adapter.getFragment(position);
                if (leaderBoardFragment != null) {
                    leaderBoardFragment.setFragmentData(0);
                }
            } else {
                initAd();

            }
            showShareMenu = true;
            showDownloadMenu = true;
        } else if (page instanceof BoundaryTrackerFragment) {
            if (boundaryTrackerFragment == null) {
                boundaryTrackerFragment = (BoundaryTrackerFragment) adapter.getFragment(position);
                if (boundaryTrackerFragment != null) {
                    boundaryTrackerFragment.setData(tournamentId);
                }
            } else {
                initAd();
            }
            showShareMenu = true;
        } else if (page instanceof TournamentHeroesFragment) {
            // Heroes management is offered only to the signed-in creator.
            boolean canCanViewManageUsers = false;
            if (tournamentHeroesFragment == null) {
                tournamentHeroesFragment = (TournamentHeroesFragment) adapter.getFragment(position);
                if (tournamentHeroesFragment != null) {
                    if (!NorviRex.getApp().isGuestUser() && NorviRex.getApp().getCurrentUser().getUserId() == creatorId) {
                        canCanViewManageUsers = true;
                    }
                    tournamentHeroesFragment.setTournamentHeroesData(tournamentId, true, title, canCanViewManageUsers);
                }
            }
            showShareMenu = true;
        } else if (page instanceof SponsorsFragment) {

            // Organisers and the signed-in creator may manage sponsors.
            boolean canManageSponser = false;
            if (sponsorsFragment == null) {
                sponsorsFragment = (SponsorsFragment) adapter.getFragment(position);
                if (sponsorsFragment != null) {
                    if (isOrganizer || (!NorviRex.getApp().isGuestUser() && NorviRex.getApp().getCurrentUser().getUserId() == creatorId)) {
                        canManageSponser = true;
                    }
                    sponsorsFragment.setData(premium, canManageSponser);
                }

            }

        } else if (page instanceof TournamentTeamFragment) {
            // On the first visit the team page receives the scorer, management, share-pin and type
            // flags before the team data. An invite link then opens team adding when share pins
            // are enabled, or shows the expired-link error when they are not.
            boolean canManageTeams = false;
            if (tournamentTeamFragment == null) {
                tournamentTeamFragment = (TournamentTeamFragment) adapter.getFragment(position);
                if (tournamentTeamFragment != null) {
                    if (isOrganizer || (!NorviRex.getApp().isGuestUser() && NorviRex.getApp().getCurrentUser().getUserId() == creatorId)) {
                        canManageTeams = true;
                    }
                    tournamentTeamFragment.setIsTournamentScorer(isTournamentScorer, canManageTeams, isSharePinEnable, type);
                    Logger.d("FRAG null");
                    tournamentTeamFragment.setData(teamsDataBaseResponse, teamsData, tournamentId);
                    if (isInviteTournamentTeam && isSharePinEnable) {
                        tournamentTeamFragment.addTeams();
                    } else if (isInviteTournamentTeam) {
                        CommonUtilsKt.showBottomErrorBar(TournamentMatchesActivity.this, getString(R.string.err_join_team_in_tournnament_link_expired));
                    }
                }
            } else {
                // Later visits pass the team data again, which may have arrived from
                // getTournamentTeams after the first visit.
                Logger.d("FRAG not null");
                tournamentTeamFragment.setData(teamsDataBaseResponse, teamsData, tournamentId);
            }

        } else if (page instanceof StandingsFragment) {
            if (standingsFragment == null) {
                Logger.d(" standingsFragment null");
                standingsFragment = (StandingsFragment) adapter.getFragment(position);
                if (standingsFragment != null) {
                    Logger.d(" standingsFragment null not " + isTournamentScorer);
                    // Standings get the scorer flag, type, inning count and quotient setting
                    // before setData loads the table.
                    standingsFragment.setIsTournamentScorer(isTournamentScorer, type, tournamentInning, isLimitedOverQuotient);
                    standingsFragment.setData();
                }

            }
            showShareMenu = true;
            showDownloadMenu = true;
        } else if (page instanceof TournamentMediaFragment) {
            if (mediaFragment == null) {
                mediaFragment = (TournamentMediaFragment) adapter.getFragment(position);
                if (mediaFragment != null) {
                    mediaFragment.setData();
                }
            }
        } else if (page instanceof TournamentNewsFragment) {
            if (tournamentNewsFragment == null) {
                tournamentNewsFragment = (TournamentNewsFragment) adapter.getFragment(position);
                if (tournamentNewsFragment != null) {
                    tournamentNewsFragment.setData();
                }
            }
        } else if (page instanceof TournamentAboutUsFragment) {
            if (aboutUsFragment == null) {
                aboutUsFragment = (TournamentAboutUsFragment) adapter.getFragment(position);
                if (aboutUsFragment != null) {
                    // The about page gets the raw details JSON, the blank-state text and whether
                    // the signed-in user is the creator.
                    aboutUsFragment.setData(tournamentDetailsJson, getResources().getString(R.string.about_blank_stat), (!NorviRex.getApp().isGuestUser() && NorviRex.getApp().getCurrentUser().getUserId() == creatorId));
                }
            }


        }

        // Every page except the first collapses the header shortly after it is chosen.
        if (position > 0) {
            scrollToolbarOnDelay();
        }
        // Pages other than matches, stats and leaderboard refresh the ads here; stats and
        // leaderboard only do so on their later visits, above.
        if (!(page instanceof TournamentMatchesMainFragment) && !(page instanceof BoundaryTrackerFragment) && !(page instanceof LeaderBoardFragment)) {
            initAd();
        }
        // Rebuilds the menu so onCreateOptionsMenu applies the flags this tab just set.
        invalidateOptionsMenu();
    }

    /**
     * Collapses the app bar with animation 100 ms later, using a Handler bound to the calling
     * thread's looper.
     */
    public void scrollToolbarOnDelay() {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                appBarLayout.setExpanded(false, true);
            }
        }, 100);
    }

    /**
     * Asks before deleting the schedule; only the dialog's btnAction triggers deleteSchedule.
     */
    public void deleteTournamentScheduleConfirmation() {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.btnAction: {
                        deleteSchedule();
                        break;
                    }
                }
            }
        };

        Utils.showAlertNew(this, getString(R.string.mnu_title_delete),

                getString(R.string.alert_msg_confirmed_delete_tournament_schedule), "", Boolean.TRUE, 1, getString(R.string.btn_delete), getString(R.string.btn_cancel),
                listener, false);
    }

    /**
     * Loads the tournament and rebuilds most of the screen from it. On error it shows either the
     * association-locked dialog or an error bar. On success it fills the public fields, redraws
     * the header, picks the page set, sets drawer access, starts the team request, initialises the
     * first page and then selects the tab from position.
     */
    public void getTournamentDetail() {

        // Resets the isSelectTeam preference before every load.
        PreferenceUtil.getInstance(this, AppConstants.APP_PREF).putBoolean("isSelectTeam", false);
        Call<JsonObject> call = NorviRex.apiClient.getTournamentDetail(Utils.udid(this), NorviRex.getApp().getAccessToken(), tournamentId);
        ApiCallManager.enqueue("get_tournament_detail", call, new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse baseResponse) {
                // The progress dialog is closed for both outcomes.
                Utils.hideProgress(dialog);

                if (err != null) {
                    Logger.d("err " + err);
                    if (CommonUtilsKt.isShowAssociationDataLockedDialog(TournamentMatchesActivity.this, err)) {
                        Utils.showAssociationDataLocked(TournamentMatchesActivity.this, err, true);
                    } else {
                        CommonUtilsKt.showBottomErrorBar(TournamentMatchesActivity.this, err.getMessage());
                        setTitleCollapse();
                    }
                } else {
                    JsonObject jsonObject = (JsonObject) baseResponse.getData();
                    Logger.d("getTournamentDetail " + jsonObject);
                    if (jsonObject != null) {
                        try {

                            // Every value below is read with opt methods, so a missing key gives
                            // 0, false or an empty string instead of throwing.
                            tournamentDetailsJson = new JSONObject(jsonObject.toString());
                            title = tournamentDetailsJson.optString("name");
                            logoUrl = tournamentDetailsJson.optString("tournament_logo");
                            coverPicUrl = tournamentDetailsJson.optString("tournament_cover");
                            organizerName = tournamentDetailsJson.optString("organizer_name");
                            organizerNumber = tournamentDetailsJson.optString("organizer_contact_number");
                            organizerEmail = tournamentDetailsJson.optString("organizer_email");
                            countryCode = tournamentDetailsJson.optString("organizer_country_code");
                            type = tournamentDetailsJson.optInt("type");
                            tournamentInning = tournamentDetailsJson.optInt("tournament_inning");
                            isLimitedOverQuotient = tournamentDetailsJson.optInt("is_limited_overs_with_quotient");
                            creatorId = tournamentDetailsJson.optInt("creator_id");
                            isOrganizer = tournamentDetailsJson.optInt("is_organiser") == 1;
                            isHasNews = tournamentDetailsJson.optInt("is_has_news") == 1;
                            isSmartNrrCalculate = tournamentDetailsJson.optInt("is_smart_NRR_calculator_enable");
                            isBonusPoints = tournamentDetailsJson.optInt("is_bonus_point");
                            associationId = tournamentDetailsJson.optInt("association_id");
                            dmMessage = tournamentDetailsJson.optString("dm_message");
                            setTitleSpan(title);
                            setTournamentData();

                            // The white-label flag and URL here decide whether the download dialog
                            // can open from the bottom bar.
                            hasYourApp = tournamentDetailsJson.optInt("is_white_label_app") == 1;
                            isSharePinEnable = tournamentDetailsJson.optInt("is_share_pin_enabled") == 1;
                            tournamentShareLink = tournamentDetailsJson.optString("share_url");
                            yourAppUrl = tournamentDetailsJson.optString("android_white_label_url");
                            totalTournament = tournamentDetailsJson.optJSONObject("organizer_profile").optInt("total_tournaments");
                            tournamentDetails = new TournamentModel(tournamentDetailsJson);
                            if (type == 3) {
                                layFollow.setVisibility(View.GONE);
                            }
                            // Guests never become scorers: the flag is only read for signed-in
                            // users and otherwise keeps its previous value.
                            if (!NorviRex.getApp().isGuestUser()) {
                                isTournamentScorer = tournamentDetailsJson.optInt("user_is_tournament_scores") == 1;
                            }

                            awardLink = tournamentDetailsJson.optString("awards_link");
                            isAwardWinner = tournamentDetailsJson.optInt("is_award_winner") == 1;
                            // Award winners get a gold name colour and the wreath image; the tap
                            // handlers set in onCreate use awardLink and isAwardWinner.
                            if (isAwardWinner) {
                                tvPlayerName.textView.setTextColor(ContextCompat.getColor(TournamentMatchesActivity.this, R.color.color_F1E379));
                                ivAwardWreath.setVisibility(View.VISIBLE);
                            }

                            if (isTournamentScorer) {
                                setHelpVideoData();
                            }
                            isFavorite = tournamentDetailsJson.optInt("is_favourite");
                            canContact = tournamentDetailsJson.optInt("can_contact");
                            Logger.d("isFavorite " + isFavorite);
                            totalViews = tournamentDetailsJson.optInt("total_views");
                            isDisplayView = tournamentDetailsJson.optInt("is_display_view");
                            cityId = tournamentDetailsJson.optInt("city_id");
                            // The view count shows only when display is enabled and the count is
                            // positive: 250 views gives "•   250 views", and 0 hides the label.
                            if (isDisplayView == 1 && totalViews > 0) {
                                tvViewer.setVisibility(View.VISIBLE);
                                tvViewer.setText("•   " + String.valueOf(totalViews) + " views");
                            } else {
                                tvViewer.setVisibility(View.GONE);
                            }

                            changeFollowStatus();
                            // The participate button stays as it is only for a non-association,
                            // non-type-3 tournament that allows contact, seen by a non-scorer; in
                            // every other case it is hidden.
                            if (!isFromAssociation && type != 3 && canContact != 0 && !isTournamentScorer) {
                                showContact = false;
                            } else {
                                showContact = false;
                                tvParticipate.setVisibility(View.GONE);
                            }
                            totalMatchCount = tournamentDetailsJson.optInt("match_count");
                            liveMatchCount = tournamentDetailsJson.optInt("live_matches_count");
                            pastMatchCount = tournamentDetailsJson.optInt("past_matches_count");
                            // Scorers of a tournament with no matches get the scorer page set,
                            // type 2 gets the five-page viewer set, and any other case keeps the
                            // nine pages built in onCreate.
                            if (isTournamentScorer && totalMatchCount == 0) {
                                addScorerFragment();
                            } else {
                                if (type == 2) {
                                    addAllFragments();
                                }
                            }

                            // With no past matches, organisers and scorers see a need-help label
                            // with a help icon in place of the insights animation; the insights
                            // click handler follows the same rule.
                            if (pastMatchCount == 0 && (isOrganizer || isTournamentScorer)) {
                                lottieInsights.setVisibility(View.GONE);
                                ivHelp.setVisibility(View.VISIBLE);
                                btnInsights.setText(getText(R.string.need_help));
                            }

                            // Only scorers can open the drawer. Everyone else has it locked closed
                            // and gets the first-run share help tour instead.
                            if (isTournamentScorer) {
                                if (itemSetting != null) {
                                    itemSetting.setVisible(true);

                                }
                                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                            } else {
                                if (itemSetting != null) {
                                    itemSetting.setVisible(false);
                                }
                                displayShareHelp();
                                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                            }

                            scorerModelKts = new ArrayList<>();
                            // Rebuilds the scorer list from the scorers array on every load; a
                            // missing array leaves it empty.
                            if (tournamentDetailsJson.optJSONArray("scorers") != null) {
                                JSONArray jsonArray = tournamentDetailsJson.optJSONArray("scorers");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    scorerModelKts.add(new ScorerModelKt(jsonArray.optJSONObject(i)));
                                }
                            }

                            getTournamentTeams();
                            initNavigationView();
                            checkBottomNudge();
                            // The start and end dates are converted from the server's ISO-like
                            // form to "dd MMM, yyyy" and joined with " to ".
                            txt_date.setText(Utils.changeDateformate(tournamentDetailsJson.optString("from_date"), "yyyy-MM-dd'T'HH:mm:ss", "dd MMM, yyyy") + " to " + Utils.changeDateformate(tournamentDetailsJson.optString("to_date"), "yyyy-MM-dd'T'HH:mm:ss", "dd MMM, yyyy"));
                            // premium is set before initFragment(0), so page 0 and any initAd call
                            // it makes see the current category.
                            premium = tournamentDetailsJson.optString("tournament_category");
                            initFragment(0);
                            layInReview.setVisibility(tournamentDetails.getIsInReview() == 1 ? View.VISIBLE : View.GONE);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // Position 9 is beyond the last index of a nine-page pager, so the last page
                    // is chosen explicitly. The team tab is left to getTournamentTeams, which
                    // selects it once the team data is in.
                    if (position == 9) {
                        viewPager.setCurrentItem(adapter.getCount() - 1);
                    } else if (!selectedTabName.equalsIgnoreCase("team")) {
                        viewPager.setCurrentItem(position);
                    }

                    // The collapse listener is added on both the error and success paths, so the
                    // toolbar title works either way.
                    setTitleCollapse();
                }
            }
        });

    }

    /**
     * Loads every team in the tournament and keeps both the response and its array. The array goes
     * to the leaderboard only when the leaderboard is at index 1, which happens only in the
     * nine-page viewer layout; more than five pages rules out the type-2 layouts. An error leaves
     * earlier team data unchanged.
     */
    public final void getTournamentTeams() {
        Call<JsonObject> call = NorviRex.apiClient.getTournamentAllTeams(Utils.udid(this), NorviRex.getApp().getAccessToken(), tournamentId);
        ApiCallManager.enqueue("my_team", call, new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse baseResponse) {
                if (err != null) {

                } else {
                    try {
                        teamsDataBaseResponse = baseResponse;

                        teamsData = teamsDataBaseResponse.getJsonArray();
                        Logger.d("getTournamentAllTeams  " + teamsData);
                        if (adapter.getCount() > 5) {
                            Fragment fragment = adapter.getFragment(1);
                            if (fragment instanceof LeaderBoardFragment) {
                                ((LeaderBoardFragment) fragment).setTeamData(teamsData, tournamentDetails);
                            }
                        }
                        Logger.d("selectedTabName " + selectedTabName);

                        // When the intent asked for the team tab, the tab is selected and
                        // initialised only now, so the team page gets real data on its first
                        // setup.
                        if (selectedTabName.equalsIgnoreCase("team")) {
                            viewPager.setCurrentItem(position);
                            initFragment(position);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }


    /**
     * Shows the filter showcase once. A stored pref_filter_help flag stops it; otherwise it
     * appears after one second and sets the flag.
     */
    public final void displayFilterHelp(final View view) {
        Logger.d("displayFilterHelp " + PreferenceUtil.getInstance(TournamentMatchesActivity.this, AppConstants.APP_PREF).getBoolean("pref_filter_help", false));
        if (PreferenceUtil.getInstance(TournamentMatchesActivity.this, AppConstants.APP_PREF).getBoolean("pref_filter_help", false)) {
            return;
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showFilterHelp(view);
                PreferenceUtil.getInstance(getApplicationContext(), AppConstants.APP_PREF).putBoolean("pref_filter_help", true);
            }
        }, 1000);
    }

    public void hideShowCase() {
        // Hides the showcase currently on screen, if there is one.
        if (showcaseViewBuilder != null)
            showcaseViewBuilder.hide();
    }

    /**
     * Highlights the given view with a title and description. Tapping the language link changes
     * the guide language and shows the same showcase again; tapping the target closes it.
     */
    public final void showFilterHelp(final View view) {
        if (view == null) {
            return;
        }
        ShowcaseListener showcaseListener = new ShowcaseListener() {
            @Override
            public void onViewClick(int viewId, View v) {
                if (viewId == R.id.tvShowCaseLanguage) {
                    Utils.setAppGuideLanguage(TournamentMatchesActivity.this);
                    hideShowCase();
                    showFilterHelp(view);
                } else if (viewId == view.getId()) {
                    hideShowCase();
                }
            }
        };
        hideShowCase();
        showcaseViewBuilder = new ShowcaseViewBuilder(this, view);
        showcaseViewBuilder.setShowcaseShape(0)
                .setTitle(Utils.getLocaleString(this, R.string.filter))
                .setDescription(Utils.getLocaleString(this, R.string.filter_help))
                .setLanguage(Utils.getLocaleString(this, R.string.guide_language))
                .addClickListenerOnView(R.id.tvShowCaseLanguage, showcaseListener).setHideOnTargetClick(view.getId(), showcaseListener);

        showcaseViewBuilder.show();
    }

    /**
     * The showcase currently on screen. Each show method hides the old one first, so at most one
     * is visible at a time.
     */
    public ShowcaseViewBuilder showcaseViewBuilder;

    /**
     * Runs the first-run tour in order: share, then contact when showContact is set, then filter.
     * If the share step has already been seen, it jumps straight to the next step.
     */
    public void displayShareHelp() {
        if (PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getBoolean("key_share_help", false)) {
            if (showContact) {
                displayMessageHelp();
            } else {
                displayFilterHelp(notificaitons);
            }
            return;
        }
        try {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The share button is looked up inside the toolbar one second later; a null
                    // view ends the tour in showShareHelp.
                    showShareHelp(toolbar.findViewById(R.id.action_share));
                }
            }, 1000);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Marks the share step as seen as soon as it shows. Any tap other than the language link moves
     * on to the next step.
     */
    public final void showShareHelp(final View view) {
        if (view == null) {
            return;
        }
        PreferenceUtil.getInstance(getApplicationContext(), AppConstants.APP_PREF).putBoolean("key_share_help", true);
        ShowcaseListener showcaseListener = new ShowcaseListener() {
            @Override
            public void onViewClick(int viewId, View v) {
                if (viewId == R.id.tvShowCaseLanguage) {
                    Utils.setAppGuideLanguage(TournamentMatchesActivity.this);
                    hideShowCase();
                    showShareHelp(view);
                } else if (viewId == view.getId()) {
                    hideShowCase();
                    if (showContact) {
                        displayMessageHelp();
                    } else {
                        displayFilterHelp(notificaitons);
                    }
                } else {
                    hideShowCase();
                    if (showContact) {
                        displayMessageHelp();
                    } else {
                        displayFilterHelp(notificaitons);
                    }
                }
            }
        };
        hideShowCase();
        showcaseViewBuilder = new ShowcaseViewBuilder(this, view);
        showcaseViewBuilder.setShowcaseShape(0)
                .setTitle(Utils.getLocaleString(this, R.string.share))
                .setDescription(Utils.getLocaleString(this, R.string.share_help))
                .setLanguage(Utils.getLocaleString(this, R.string.guide_language))
                .addClickListenerOnView(R.id.tvShowCaseLanguage, showcaseListener).hasNextButton(showContact).setHideOnTargetClick(view.getId(), showcaseListener);
        showcaseViewBuilder.show();
    }

    /**
     * Skips to the filter step when the contact step has already been seen; otherwise it targets
     * the contact button one second later.
     */
    public void displayMessageHelp() {
        if (PreferenceUtil.getInstance(TournamentMatchesActivity.this, AppConstants.APP_PREF).getBoolean("key_contact_organiser_share_help", false)) {
            displayFilterHelp(notificaitons);
            return;
        }
        try {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showMessageHelp(toolbar.findViewById(R.id.action_contact));
                }
            }, 1000);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Marks the contact step as seen. A tap on the target hands over to the filter step before
     * this showcase is hidden.
     */
    public final void showMessageHelp(final View view) {
        if (view == null) {
            return;
        }
        PreferenceUtil.getInstance(getApplicationContext(), AppConstants.APP_PREF).putBoolean("key_contact_organiser_share_help", true);
        ShowcaseListener showcaseListener = new ShowcaseListener() {
            @Override
            public void onViewClick(int viewId, View v) {
                if (viewId == R.id.tvShowCaseLanguage) {
                    Utils.setAppGuideLanguage(TournamentMatchesActivity.this);
                    hideShowCase();
                    showMessageHelp(view);
                } else if (viewId == view.getId()) {
                    displayFilterHelp(notificaitons);
                    hideShowCase();
                }
            }
        };
        hideShowCase();
        showcaseViewBuilder = new ShowcaseViewBuilder(this, view);
        showcaseViewBuilder.setShowcaseShape(1)
                .setTitle(Utils.getLocaleString(this, R.string.contact_organiser_help_title))
                .setDescription(Utils.getLocaleString(this, R.string.contact_organiser_help))
                .setLanguage(Utils.getLocaleString(this, R.string.guide_language))
                .addClickListenerOnView(R.id.tvShowCaseLanguage, showcaseListener).setHideOnTargetClick(view.getId(), showcaseListener);
        showcaseViewBuilder.show();
    }

    /**
     * The seen flag is stored per tournament by appending the id, so tournament 42 uses
     * key_add_sponsor_help42. The target is the second tab header, looked up one second later.
     */
    public void displaySponsorHelp() {
        if (PreferenceUtil.getInstance(TournamentMatchesActivity.this, AppConstants.APP_PREF).getBoolean("key_add_sponsor_help" + tournamentId, false)) {
            return;
        }
        try {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    LinearLayout tabHeader = (LinearLayout) ((LinearLayout) tabLayoutScoreCard.getChildAt(0)).getChildAt(1);
                    showSponsorHelp(tabHeader);
                }
            }, 1000);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Marks the sponsor help as seen for this tournament, then highlights the view with the
     * add-sponsor text.
     */
    public final void showSponsorHelp(final View view) {
        if (view == null) {
            return;
        }
        PreferenceUtil.getInstance(getApplicationContext(), AppConstants.APP_PREF).putBoolean("key_add_sponsor_help" + tournamentId, true);
        ShowcaseListener showcaseListener = new ShowcaseListener() {
            @Override
            public void onViewClick(int viewId, View v) {
                if (viewId == R.id.tvShowCaseLanguage) {
                    Utils.setAppGuideLanguage(TournamentMatchesActivity.this);
                    hideShowCase();
                    showSponsorHelp(view);
                } else if (viewId == view.getId()) {
                    hideShowCase();
                }
            }
        };
        hideShowCase();
        showcaseViewBuilder = new ShowcaseViewBuilder(this, view);
        showcaseViewBuilder.setShowcaseShape(1)
                .setTitle(Utils.getLocaleString(this, R.string.add_sponsor))
                .setDescription(Utils.getLocaleString(this, R.string.add_sponsor_help))
                .setLanguage(Utils.getLocaleString(this, R.string.guide_language))
                .addClickListenerOnView(R.id.tvShowCaseLanguage, showcaseListener).setHideOnTargetClick(view.getId(), showcaseListener);
        showcaseViewBuilder.show();
    }

    /**
     * Keeps the download-your-app bar hidden after each details load.
     */
    public void checkBottomNudge() {
        lnrDownloadYourApp.setVisibility(View.GONE);
    }

    /**
     * Sets up the drawer for signed-in users only: localised titles, an add-match item controlled
     * by the app's scoring config, creator-only edit and heroes items, the NRR item when enabled,
     * arrow and animated-dot action views, the help-video arrows and the call button.
     */
    public final void initNavigationView() {

        if (!NorviRex.getApp().isGuestUser()) {

            User user = NorviRex.getApp().getCurrentUser();
            Menu nav_Menu = navigationView.getMenu();
            MenuItem menuNRR = nav_Menu.findItem(R.id.navNrr);
            menuNRR.setTitle(Utils.getLocaleString(this, R.string.smart_nrr_calulator));
            MenuItem navAddMatch = nav_Menu.findItem(R.id.navAddMatch);
            MenuItem navAddTeam = nav_Menu.findItem(R.id.navAddTeams);
            MenuItem navAddScorer = nav_Menu.findItem(R.id.navAddScorer);
            MenuItem navTournamentOfficial = nav_Menu.findItem(R.id.navTournamentOfficial);
            MenuItem premiumFeature = nav_Menu.findItem(R.id.navPremiumFeatures);
            MenuItem findScorer = nav_Menu.findItem(R.id.navFindScorer);
            MenuItem rounds = nav_Menu.findItem(R.id.navRounds);
            MenuItem groups = nav_Menu.findItem(R.id.navGroups);
            MenuItem navHeroes = nav_Menu.findItem(R.id.navTournamentHeroes);
            MenuItem navNRR = nav_Menu.findItem(R.id.navNrr);
            MenuItem navSettings = nav_Menu.findItem(R.id.navSettings);
            MenuItem liveStreamerUmpireCommentators = nav_Menu.findItem(R.id.navLiveStreamer);
            navAddTeam.setTitle(Utils.getLocaleString(this, R.string.add_teams));
            navAddScorer.setTitle(Utils.getLocaleString(this, R.string.scorers));
            navTournamentOfficial.setTitle(Utils.getLocaleString(this, R.string.menu_tournament_official));
            premiumFeature.setTitle(Utils.getLocaleString(this, R.string.menu_add_ons));
            findScorer.setTitle(Utils.getLocaleString(this, R.string.find_scorers_umpires));
            rounds.setTitle(Utils.getLocaleString(this, R.string.rounds_menu));
            groups.setTitle(Utils.getLocaleString(this, R.string.groups_menu));
            navHeroes.setTitle(Utils.getLocaleString(this, R.string.tournament_awards));
            navNRR.setTitle(Utils.getLocaleString(this, R.string.smart_nrr_calulator));
            liveStreamerUmpireCommentators.setTitle(Utils.getLocaleString(this, R.string.live_streamer_umpire_commentator));
            if (NorviRex.getApp().getYourAppConfig() != null && NorviRex.getApp().getYourAppConfig().isHavingScoring() == 1) {
                navAddMatch.setVisible(true);
            } else {
                navAddMatch.setVisible(false);
            }
            premiumFeature.setVisible(false);
            findScorer.setVisible(false);

            // The creator sees heroes only when there are more than five pages, since only the
            // nine-page layouts contain a heroes tab.
            if (user.getUserId() == creatorId) {
                MenuItem navEditTournament = nav_Menu.findItem(R.id.navEditTournament);
                MenuItem navHeroesShow = nav_Menu.findItem(R.id.navTournamentHeroes);
                navEditTournament.setTitle(Utils.getLocaleString(this, R.string.edit_tournament));
                navEditTournament.setVisible(true);
                if (adapter.getCount() > 5) {
                    navHeroesShow.setVisible(true);
                } else {
                    navHeroesShow.setVisible(false);
                }
            }

            // The NRR item is shown when the server flag is 1 and is left as it is otherwise.
            if (isSmartNrrCalculate == 1) {
                menuNRR.setVisible(true);
            }
            ImageView iv = (ImageView) MenuItemCompat
                    .getActionView(navigationView.getMenu().findItem(R.id.navChangeLanguage));

            ImageView iv1 = (ImageView) MenuItemCompat
                    .getActionView(navigationView.getMenu().findItem(R.id.navSettings));

            ImageView iv2 = (ImageView) MenuItemCompat
                    .getActionView(navigationView.getMenu().findItem(R.id.navPremiumFeatures));
            Utils.setImageFromUrl(this, "https://media.sportsapp.example/android_resources/red-dot-animation_1.gif",
                    iv2, true, true, -1, false, null, "", "");


            iv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            iv.setImageResource(R.drawable.new_arrow);

            iv1.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            iv1.setImageResource(R.drawable.new_arrow);
            nav_Menu.findItem(R.id.navHelpFaqs).setVisible(false);
            layFooter = navigationView.findViewById(R.id.layFooter);

            // The back arrow stops at the first video. The next arrow passes a larger index, which
            // ViewPager clamps to the last page.
            ivBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (pagerVideos.getCurrentItem() != 0) {
                        pagerVideos.setCurrentItem(pagerVideos.getCurrentItem() - 1);
                    }
                }
            });

            ivNext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pagerVideos.setCurrentItem(pagerVideos.getCurrentItem() + 1);
                }
            });
            layFooter.setVisibility(View.GONE);


            // Dials the support number from resources; if no dialer can be opened, an
            // unsupported-device error bar is shown.
            tvCall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_DIAL,
                                Uri.parse("tel:" + getString(R.string.contact_phone_number)));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        CommonUtilsKt.showBottomErrorBar(TournamentMatchesActivity.this, getString(R.string.error_device_not_supported));
                    }
                }
            });
        }
    }

    /**
     * Toggles the insights block around a share for users who pass the same test as
     * checkInsightsOptionAvailable. It also hides the participate button whenever the tournament
     * should not offer it, and never shows that button again.
     */
    public final void setShareViewVisibility(boolean status) {
        if (!NorviRex.getApp().isGuestUser() && NorviRex.getApp().getYourAppConfig() != null && NorviRex.getApp().getYourAppConfig().isHavingInsights() == 1 && NorviRex.getApp().getCurrentUser().getIsPro() == 1) {
            if (status) {
                layInsights.setVisibility(View.VISIBLE);
            } else {
                layInsights.setVisibility(View.GONE);
            }
        }
        if (isFromAssociation || type == 3 || canContact == 0 || isTournamentScorer) {
            tvParticipate.setVisibility(View.GONE);
        }
    }

    /**
     * Turns the header into an image and adds page content where the page supports it.
     * Leaderboard, stats and standings pages add their own bitmap below the branded header, with a
     * matching message and subject; the teams page shares text only; any other page shares the
     * branded header alone. With no packageValue a bottom sheet offers the share, typed as text
     * when no image was made; otherwise the raw header capture goes straight to the named app.
     * Both outcomes restore the insights block.
     */
    public final void shareBitmap(View view) {
        try {
            String message = tournamentDetailsJson.optString("share_message_profile");

            // The header must have been laid out with a positive size, because createBitmap throws
            // for a zero width or height; in that case the catch only restores the insights block.
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(),
                    view.getHeight(), Bitmap.Config.ARGB_8888);

            Canvas canvas = new Canvas(bitmap);
            view.draw(canvas);
            String subject = "";
            Bitmap mergedBitmap = null;
            if (adapter.getFragment(viewPager.getCurrentItem()) instanceof LeaderBoardFragment) {
                subject = "Leaderboard of ";
                LeaderBoardFragment leaderBoardFragment = ((LeaderBoardFragment) adapter.getFragment(viewPager.getCurrentItem()));
                if (leaderBoardFragment.getActivity() != null) {
                    Bitmap contentBitmap = leaderBoardFragment.shareBitmap();
                    mergedBitmap = getLogoBitmap(contentBitmap, true);
                }
                message = tournamentDetailsJson.optString("share_message_leaderboard");
            } else if (adapter.getFragment(viewPager.getCurrentItem()) instanceof BoundaryTrackerFragment) {
                subject = "Boundary tracker of ";
                BoundaryTrackerFragment boundaryTrackerFragment = ((BoundaryTrackerFragment) adapter.getFragment(viewPager.getCurrentItem()));
                message = tournamentDetailsJson.optString("share_message_stats");
                if (boundaryTrackerFragment != null && boundaryTrackerFragment.getActivity() != null) {
                    Bitmap contentBitmap = boundaryTrackerFragment.shareBitmap();
                    mergedBitmap = getLogoBitmap(contentBitmap, true);
                }
            } else if (adapter.getFragment(viewPager.getCurrentItem()) instanceof StandingsFragment) {
                StandingsFragment standingsFragment = ((StandingsFragment) adapter.getFragment(viewPager.getCurrentItem()));
                message = tournamentDetailsJson.optString("share_message_points_table");
                if (standingsFragment != null && standingsFragment.getActivity() != null) {
                    Bitmap contentBitmap = standingsFragment.shareStandingStats();
                    mergedBitmap = getLogoBitmap(contentBitmap, true);
                }

                subject = "Standing of ";
            } else if (adapter.getFragment(viewPager.getCurrentItem()) instanceof TournamentTeamFragment) {
                message = tournamentDetailsJson.optString("share_message_teams");
            } else {
                // Pages without their own image share a copy of the header capture framed by the
                // branded card, with no content area.
                Bitmap b = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas c = new Canvas(b);
                c.drawBitmap(bitmap, 0, 0, null);
                mergedBitmap = getLogoBitmap(b, false);
            }
            if (Utils.isEmptyString(packageValue)) {
                ShareBottomSheetFragment bottomSheetFragment = ShareBottomSheetFragment.newInstance(mergedBitmap);

                Bundle bundle = new Bundle();
                bundle.putString("extra_share_type", mergedBitmap == null ? "text/plain" : "image/*");
                bundle.putString("dialog_title", "Share via");
                bundle.putString("extra_share_text", message);
                bundle.putBoolean("extra_is_share", true);
                bundle.putString("extra_share_content_type", subject);
                bundle.putString("extra_share_content_name", title);
                bottomSheetFragment.setArguments(bundle);
                bottomSheetFragment.show(getSupportFragmentManager(), bottomSheetFragment.getTag());

            } else {
                Utils.startShareOnsocialMedia(this, bitmap, "image/*", "Share Via", message, true, "News share", title, packageValue);
            }
            setShareViewVisibility(true);
        } catch (Exception e) {
            e.printStackTrace();
            setShareViewVisibility(true);
        }
    }

    /**
     * Builds a branded card: an app logo strip, a tournament heading, cup images on either side,
     * the tournament logo, name and date bands, the page content when isShowViewPagerBitmap is
     * true, and a website band. All bands take the content bitmap's width. Returns null if any
     * step throws.
     */
    public final Bitmap getLogoBitmap(Bitmap b, boolean isShowViewPagerBitmap) {
        try {

            Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.norvirex_logo);
            // The round logo is redrawn onto a red_link background at its on-screen size, so
            // imgPlayer must already be laid out.
            Bitmap bitmap = Bitmap.createBitmap(imgPlayer.getWidth(), imgPlayer.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas1 = new Canvas(bitmap);
            canvas1.drawColor(ContextCompat.getColor(this, R.color.red_link));
            imgPlayer.draw(canvas1);
            Bitmap leftBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.left_tournament_cup);
            // The right-hand cup is the left cup image passed through Utils.rotateBitmap, and is
            // drawn 70 dp in from the right edge.
            Bitmap rightBitmap = Utils.rotateBitmap(leftBitmap);
            Bitmap bitmapTitle = Utils.headerBitmap(this, b.getWidth(), Utils.convertDp2Pixels(this, 100), R.color.white, R.color.red_link, Utils.convertDp2Pixels(this, 65), getString(R.string.menu_tournament), Utils.convertDp2Pixels(this, 36), "");
            Bitmap bitmapTournamentName = Bitmap.createBitmap(b.getWidth(), Utils.convertDp2Pixels(this, 50), Bitmap.Config.ARGB_8888);
            Canvas canvasTournamentName = new Canvas(bitmapTournamentName);
            Typeface nameRobotoSlabRegularTypeFace = Typeface.createFromAsset(getAssets(), getString(R.string.font_sourcesans_pro_regular));
            Paint textNamePaint = new Paint();
            textNamePaint.setColor(ContextCompat.getColor(this, R.color.white));
            textNamePaint.setTextAlign(Paint.Align.CENTER);
            textNamePaint.setTypeface(nameRobotoSlabRegularTypeFace);
            textNamePaint.setTextSize(Utils.convertDp2Pixels(this, 18));
            canvasTournamentName.drawColor(ContextCompat.getColor(this, R.color.red_link));

            // Both text bands draw their text centred horizontally, with the baseline 18 dp from
            // the top of the band.
            canvasTournamentName.drawText(tvPlayerName.getText().toString(), (canvasTournamentName.getWidth() / 2), Utils.convertDp2Pixels(this, 18), textNamePaint);


            Bitmap bitmapTournamentDate = Bitmap.createBitmap(b.getWidth(), Utils.convertDp2Pixels(this, 35), Bitmap.Config.ARGB_8888);
            Canvas canvasTournamentDate = new Canvas(bitmapTournamentDate);
            Typeface dateItalicNameRobotoSlabRegularTypeFace = Typeface.createFromAsset(getAssets(), getString(R.string.font_sourcesans_pro_italic));
            Paint dateTextPaint = new Paint();
            dateTextPaint.setColor(ContextCompat.getColor(this, R.color.white));
            dateTextPaint.setTextAlign(Paint.Align.CENTER);
            dateTextPaint.setTypeface(dateItalicNameRobotoSlabRegularTypeFace);
            dateTextPaint.setTextSize(Utils.convertDp2Pixels(this, 16));

            canvasTournamentDate.drawColor(ContextCompat.getColor(this, R.color.red_link));
            canvasTournamentDate.drawText("Date: " + txt_date.getText().toString(), (canvasTournamentDate.getWidth() / 2), Utils.convertDp2Pixels(this, 18), dateTextPaint);


            Bitmap bitmapWebsiteLink = Bitmap.createBitmap(b.getWidth(), Utils.convertDp2Pixels(this, 35), Bitmap.Config.ARGB_8888);
            Canvas canvasWebsite = new Canvas(bitmapWebsiteLink);
            Typeface websiteRobotoSlabRegularTypeFace = Typeface.createFromAsset(getAssets(), getString(R.string.font_sourcesans_pro_regular));
            Paint websiteTextPaint = new Paint();
            websiteTextPaint.setColor(ContextCompat.getColor(this, R.color.color_72797f));
            websiteTextPaint.setTextAlign(Paint.Align.CENTER);
            websiteTextPaint.setTypeface(websiteRobotoSlabRegularTypeFace);
            websiteTextPaint.setTextSize(Utils.convertDp2Pixels(this, 14));

            canvasWebsite.drawColor(ContextCompat.getColor(this, R.color.background_color_old));
            canvasWebsite.drawText(getString(R.string.website_link), (canvasWebsite.getWidth() / 2), Utils.convertDp2Pixels(this, 16), websiteTextPaint);


            Bitmap bitmapTitleLogo = Bitmap.createBitmap(b.getWidth(), bmp.getHeight() + 20, Bitmap.Config.ARGB_8888);
            Canvas canvasTitleLogo = new Canvas(bitmapTitleLogo);
            canvasTitleLogo.drawColor(ContextCompat.getColor(this, R.color.white));
            canvasTitleLogo.drawBitmap(bmp, (b.getWidth() / 2) - (bmp.getWidth() / 2), 10, null);


            // The height adds up every band. With a 100 px logo resource, a 200 px heading, a 150
            // px tournament logo, a 100 px name band, 70 px date and website bands and 800 px of
            // content, the card is 1490 px tall; without the content it is 690 px.
            Bitmap bitmap1 = Bitmap.createBitmap(b.getWidth(), bitmap.getHeight() + bitmapTitle.getHeight() + bmp.getHeight() + bitmapTournamentName.getHeight() + bitmapTournamentDate.getHeight() + bitmapWebsiteLink.getHeight() + (isShowViewPagerBitmap ? b.getHeight() : 0), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap1);
            canvas.drawColor(ContextCompat.getColor(this, R.color.red_link));
            canvas.drawBitmap(bitmapTitleLogo, 0, 0, null);
            canvas.drawBitmap(bitmapTitle, 0, bmp.getHeight() + 15, null);
            canvas.drawBitmap(leftBitmap, 0, bmp.getHeight() + 30, null);
            canvas.drawBitmap(rightBitmap, b.getWidth() - Utils.convertDp2Pixels(this, 70), bmp.getHeight() + 30, null);
            canvas.drawBitmap(bitmap, (b.getWidth() / 2) - (bitmap.getWidth() / 2), bmp.getHeight() + bitmapTitle.getHeight() + 20, null);
            canvas.drawBitmap(bitmapTournamentName, 0, bmp.getHeight() + bitmapTitle.getHeight() + bitmap.getHeight() + 30, null);
            canvas.drawBitmap(bitmapTournamentDate, 0, bmp.getHeight() + bitmapTitle.getHeight() + bitmap.getHeight() + bitmapTournamentDate.getHeight() + 5, null);
            if (isShowViewPagerBitmap) {
                // Content starts below the logo strip, heading, tournament logo, name and date
                // bands plus 20 px: with the example sizes that is 100+200+150+100+70+20 = 640 px,
                // and the website band follows at 1440 px.
                canvas.drawBitmap(b, 0, bmp.getHeight() + bitmapTitle.getHeight() + bitmap.getHeight() + bitmapTournamentName.getHeight() + bitmapTournamentDate.getHeight() + 20, null);
                canvas.drawBitmap(bitmapWebsiteLink, 0, bmp.getHeight() + bitmapTitle.getHeight() + bitmap.getHeight() + bitmapTournamentName.getHeight() + bitmapTournamentDate.getHeight() + b.getHeight() + 20, null);
            } else {
                canvas.drawBitmap(bitmapWebsiteLink, 0, bmp.getHeight() + bitmapTitle.getHeight() + bitmap.getHeight() + bitmapTournamentName.getHeight() + bitmapTournamentDate.getHeight() + 20, null);
            }
            return bitmap1;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Starts match setup for this tournament, passed as a one-item list; isAutoSchedule adds the
     * auto-schedule extra. It sets the shared isBackFromScoring flag and the isScheduleMatch
     * preference, which back and home clear again.
     */
    public void addMatch(boolean isAutoSchedule) {
        AppConstants.isBackFromScoring = true;
        ArrayList<TournamentModel> tournamentModels = new ArrayList<>();
        tournamentModels.add(tournamentDetails);
        Intent in = new Intent(this, StartMatchSelectionActivity.class);
        in.putParcelableArrayListExtra("tournaments", tournamentModels);
        in.putExtra("is_from_tournament", true);
        if (isAutoSchedule) {
            in.putExtra("extra_is_auto_schedule", true);
        }
        startActivity(in);
        Utils.activityChangeAnimationSlide(this, true);
        PreferenceUtil.getInstance(TournamentMatchesActivity.this, AppConstants.APP_PREF).putBoolean("isScheduleMatch", true);
        try {
            FirebaseHelper.getInstance(this).logEvent("start_a_match", "source", "TOURNAMENT_PROFILE");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Scheduling is match setup with the auto-schedule extra.
     */
    public void scheduleMatch() {
        addMatch(true);
    }

    /**
     * Handles drawer items. Items that change the tournament setup show the end alert first when
     * type is 3. Every click is logged with the item title and reported as handled.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.navAddScorer:
                if (type == 3) {
                    showTournamentEndAlert();
                } else {
                    Intent inScorer = new Intent(this, TournamentScorerActivityKt.class);
                    inScorer.putExtra("tournament_id", tournamentId);
                    inScorer.putExtra("scorerId", creatorId);
                    inScorer.putExtra("city_id", cityId);
                    startActivity(inScorer);
                }
                break;
            case R.id.navRounds:
                if (type == 3) {
                    showTournamentEndAlert();
                } else {
                    Intent inRound = new Intent(this, TournamentRoundsActivityKt.class);
                    inRound.putExtra("tournament_id", tournamentId);
                    startActivity(inRound);
                }
                break;
            case R.id.navAddMatch: {
                drawerLayout.closeDrawer(GravityCompat.END);
                if (type == 3) {
                    showTournamentEndAlert();
                } else {
                    addMatch(false);
                }

            }
            break;
            case R.id.navScheduleMatch: {
                drawerLayout.closeDrawer(GravityCompat.END);
                if (type == 3) {
                    showTournamentEndAlert();
                } else {
                    scheduleMatch();
                }

            }
            break;
            case R.id.navDeleteSchedule: {
                drawerLayout.closeDrawer(GravityCompat.END);
                deleteTournamentScheduleConfirmation();

            }
            break;
            // Add Teams switches to the team tab. If the team page has not been initialised yet,
            // it finds that tab, gives it the same flags and data initFragment would, and then
            // starts adding; the header collapses afterwards.
            case R.id.navAddTeams: {
                if (type == 3) {
                    showTournamentEndAlert();
                } else {
                    if (tournamentTeamFragment != null) {
                        tournamentTeamFragment.addTeams();
                        for (int i = 0; i < adapter.getCount(); i++) {
                            if (adapter.getFragment(i) instanceof TournamentTeamFragment) {
                                viewPager.setCurrentItem(i);
                                break;
                            }
                        }

                    } else {
                        for (int i = 0; i < adapter.getCount(); i++) {
                            if (adapter.getFragment(i) instanceof TournamentTeamFragment) {
                                tournamentTeamFragment = (TournamentTeamFragment) (adapter.getFragment(i));
                                viewPager.setCurrentItem(i);
                                break;
                            }
                        }
                        if (tournamentTeamFragment != null) {
                            tournamentTeamFragment.setIsTournamentScorer(isTournamentScorer, (isOrganizer || (!NorviRex.getApp().isGuestUser() && NorviRex.getApp().getCurrentUser().getUserId() == creatorId)), isSharePinEnable, type);
                            tournamentTeamFragment.setData(teamsDataBaseResponse, teamsData, tournamentId);
                            tournamentTeamFragment.addTeams();
                        }
                    }

                    scrollToolbarOnDelay();
                }
            }
            break;
            case R.id.navGroups: {
                if (type == 3) {
                    showTournamentEndAlert();
                } else {
                    Intent inGroup = new Intent(this, TournamentGroupsActivityKt.class);
                    inGroup.putExtra("tournament_id", tournamentId);
                    startActivity(inGroup);
                }
            }
            break;

            case R.id.navEditTournament:
                onEditTournament();
                break;
            case R.id.navTournamentHeroes:
                Intent in5 = new Intent(this, TournamentHeroesChangeActivityKt.class);
                in5.putExtra("tournament_id", tournamentId);
                // Request code 5 makes onActivityResult refresh the heroes page when it comes back
                // with RESULT_OK.
                startActivityForResult(in5, 5);
                break;
            case R.id.navPremiumFeatures:
                Intent in4 = new Intent(this, PremiumFeatureLandingActivity.class);
                in4.putExtra("is_tournament_match", true);
                startActivity(in4);
                Utils.activityChangeAnimationSlide(this, true);
                break;
            case R.id.navFindScorer:
                Intent in6 = new Intent(this, EcosystemListingActivityKt.class);
                startActivity(in6);
                Utils.activityChangeAnimationSlide(this, true);
                try {
                    FirebaseHelper.getInstance(this).logEvent("find_officials");
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            case R.id.navTournamentOfficial:
                Intent in7 = new Intent(this, TournamentOfficialsActivityKt.class);
                in7.putExtra("tournament_id", tournamentId);
                in7.putExtra("scorerId", creatorId);
                in7.putExtra("association_id", associationId);
                startActivity(in7);
                Utils.activityChangeAnimationSlide(this, true);
                break;
            case R.id.navHelpFaqs:
                openInAppBrowserFaq(GlobalConstant.FAQ_URL, R.string.help_faq);
                break;
            case R.id.navChangeLanguage:
                Utils.openMultiLanguagePopup(this);
                break;
            case R.id.navLiveStreamer:
                Intent intent7 = new Intent(this, TournamentOfficialsActivityKt.class);
                intent7.putExtra("tournament_id", tournamentId);
                intent7.putExtra("scorerId", creatorId);
                intent7.putExtra("association_id", associationId);
                intent7.putExtra("position", 2);
                startActivity(intent7);
                Utils.activityChangeAnimationSlide(this, true);
                break;
            case R.id.navNrr:
                // The NRR calculator needs team data, which it receives as a JSON string alongside
                // the tournament model.
                if (teamsData == null) {
                    CommonUtilsKt.showBottomWarningBar(this, getString(R.string.error_no_teams_in_tounrnament));
                } else {
                    Intent intentCalculatorKt = new Intent(this, CalculateNRRActivityKt.class);
                    intentCalculatorKt.putExtra("tournaments", tournamentDetails);
                    intentCalculatorKt.putExtra("teams", teamsData.toString());
                    startActivity(intentCalculatorKt);
                }
                break;
            case R.id.navViewQrCode:
                Intent intentTournament = new Intent(this, ViewQRActivityKt.class);
                intentTournament.putExtra("barcodeScanType", "tournament");
                intentTournament.putExtra("extra_tournament_data", tournamentDetails);
                startActivity(intentTournament);
                overridePendingTransition(R.anim.activity_zoom_in, R.anim.activity_zoom_out);
                break;
            case R.id.navSettings:
                Intent in = new Intent(this, TournamentSettingsActivityKt.class);
                in.putExtra("tournament_id", tournamentId);
                if (tournamentDetails != null) {
                    in.putExtra("match_type", tournamentDetails.getTournamentType());
                }
                startActivity(in);
                break;

        }
        try {
            FirebaseHelper.getInstance(this).logEvent("tournament_side_menu_item_click", "item_name", menuItem.getTitle().toString());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return true;
    }

    /**
     * Opens the tournament form in edit mode under request code 0. On return, onActivityResult
     * either finishes this screen with a refresh result or reloads the details.
     */
    public void onEditTournament() {
        isUpdateTournament = true;

        Intent in = new Intent(this, TournamentRegistrationActivity.class);
        in.putExtra("is_tournament_edit", tournamentDetails);
        in.putExtra("extra_org_name", organizerName);
        in.putExtra("extra_org_number", organizerNumber);
        in.putExtra("extra_org_email", organizerEmail);
        in.putExtra("extra_can_contact", canContact == 1);
        startActivityForResult(in, 0);
    }

    /**
     * tournamentDetails must be loaded before this is called, because its getters are used without
     * a null check. Returns under request code 0 like the tournament edit.
     */
    public void onEditTeam() {
        isUpdateTournament = true;

        Intent in = new Intent(this, TournamentMoreTeamDetailsActivityKt.class);
        in.putExtra("tournament_id", tournamentId);
        in.putExtra("extra_tournament_name", tournamentDetails.getName());
        in.putExtra("extra_tournament_type", tournamentDetails.getTournamentType());
        in.putExtra("extra_tournament", tournamentDetails);
        in.putExtra("extra_init_date", tournamentDetails.getFromDate());
        in.putExtra(AppConstants.TOUR_PREF_BALL_TYPE, tournamentDetails.getBallType());
        in.putExtra("is_tournament_edit", isUpdateTournament);
        in.putExtra("extra_is_looking_for_more_teams", tournamentDetails.getCanContactForTeams() == 1);
        in.putExtra("extra_is_looking_for_more_officials", tournamentDetails.getCanContactForOfficials() == 1);
        in.putExtra("extra_org_number", organizerNumber);
        startActivityForResult(in, 0);
        try {
            FirebaseHelper.getInstance(this).logEvent("edit_teams_required_details", "source", "Tournament about tab");
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Same contract as onEditTeam, for the officials form; it also passes where matches are
     * played.
     */
    public void onEditOfficials() {
        isUpdateTournament = true;
        Intent in = new Intent(this, TournamentMoreOfficialsDetailsActivityKt.class);
        in.putExtra("tournament_id", tournamentId);
        in.putExtra("extra_tournament_name", tournamentDetails.getName());
        in.putExtra("extra_tournament_type", tournamentDetails.getTournamentType());
        in.putExtra("extra_tournament", tournamentDetails);
        in.putExtra("extra_init_date", tournamentDetails.getFromDate());
        in.putExtra(AppConstants.TOUR_PREF_BALL_TYPE, tournamentDetails.getBallType());
        in.putExtra("is_tournament_edit", isUpdateTournament);
        in.putExtra("extra_is_looking_for_more_teams", tournamentDetails.getCanContactForTeams() == 1);
        in.putExtra("extra_org_number", organizerNumber);
        in.putExtra("extra_matches_player_on", tournamentDetails.getMatchesOn());
        startActivityForResult(in, 0);

        try {
            FirebaseHelper.getInstance(this).logEvent("edit_officials_required_details", "source", "Tournament about tab");
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Deletes the tournament schedule and puts its own progress dialog into the dialog field. On
     * success it shows the server message and, when the matches page is cached, refreshes its list
     * through updateList("1").
     */
    public final void deleteSchedule() {
        Call<JsonObject> call = NorviRex.apiClient.deleteTournamentSchedule(Utils.udid(this), NorviRex.getApp().getAccessToken(), tournamentId);
        dialog = Utils.showProgress(this, true);
        ApiCallManager.enqueue("deleteTournament", call, new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse baseResponse) {
                Utils.hideProgress(dialog);
                if (err != null) {
                    Logger.d("err " + err);
                    CommonUtilsKt.showBottomErrorBar(TournamentMatchesActivity.this, err.getMessage());
                } else {

                    try {
                        Logger.d("delete schedule " + baseResponse.getJsonObject());
                        JSONObject jsonObject = baseResponse.getJsonObject();
                        CommonUtilsKt.showBottomSuccessBar(TournamentMatchesActivity.this, jsonObject.optString("message"));
                        if (tournamentMatchesFragment != null) {
                            tournamentMatchesFragment.updateList("1");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }
        });
    }

    /**
     * Applies the chosen language and restarts this activity from its own intent without
     * animation, so the whole screen is rebuilt in the new language.
     */
    @Override
    public void onApplyFilter(Integer multiLanguageId, String otpLength) {
        Utils.setMultiLang(this, multiLanguageId);
        Intent i = getIntent();
        startActivity(i);
        finish();
        overridePendingTransition(0, 0);
    }

    /**
     * Guests get nothing. The creator is offered to change the tournament dates, which returns
     * under request code 0; anyone else is offered to dial the organiser's number, with an error
     * bar when no dialer can be opened.
     */
    public void showTournamentEndAlert() {
        if (NorviRex.getApp().isGuestUser()) {
            return;
        }
        boolean isOrganiserOrScorer = false;
        if (NorviRex.getApp().getCurrentUser().getUserId() == creatorId) {
            isOrganiserOrScorer = true;
        } else {
            isOrganiserOrScorer = false;
        }
        boolean finalIsOrganiserOrScorer = isOrganiserOrScorer;
        View.OnClickListener actionListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.btnAction: {
                        if (finalIsOrganiserOrScorer) {
                            isUpdateTournament = true;
                            startActivityForResult(new Intent(TournamentMatchesActivity.this, TournamentRegistrationActivity.class)
                                    .putExtra("is_tournament_edit", tournamentDetails).putExtra("is_tournament_date_change", true)
                                    .putExtra("extra_org_name", organizerName).putExtra("extra_org_number", organizerNumber)
                                    .putExtra("extra_org_email", organizerEmail)
                                    .putExtra("extra_can_contact", canContact == 1), 0);

                        } else {
                            try {
                                Uri number = Uri.parse("tel:" + organizerNumber);
                                Intent callIntent = new Intent(Intent.ACTION_DIAL, number);
                                callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(callIntent);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                                CommonUtilsKt.showBottomErrorBar(TournamentMatchesActivity.this, getString(R.string.error_device_not_supported));
                            }
                        }
                        break;
                    }
                }
            }
        };

        if (isOrganiserOrScorer) {
            Utils.showAlertNew(this, getString(R.string.tournament_over_scorer_title), getString(R.string.tournament_over_organiser_message), "", Boolean.TRUE, 4, getString(R.string.btn_change_end_date),
                    "", actionListener, false);
        } else {
            Utils.showAlertNew(this, getString(R.string.tournament_over_scorer_title), getString(R.string.tournament_over_scorer_message), "", Boolean.TRUE, 4, getString(R.string.contact_now),
                    "", actionListener, false);
        }
    }

    /**
     * Only RESULT_OK results are handled. Code 0 comes from the edit screens, 99 may reopen the
     * drawer, 501 carries the filter selection, 5 refreshes heroes, and any other code goes to the
     * upload manager and then to every attached fragment.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == RESULT_OK) {
            if (requestCode == 0) {
                // An edit that asks for a refresh closes this screen and passes is_refresh on to
                // the caller instead of reloading here.
                if (intent != null && intent.hasExtra("is_refresh") && intent.getExtras().getBoolean("is_refresh")) {
                    Intent in = new Intent();
                    in.putExtra("is_refresh", true);
                    setResult(RESULT_OK, in);
                    Utils.finishActivitySlide(this);
                    return;
                }
                // Otherwise the cached pages are forgotten before reloading, so initFragment sets
                // them all up again with the new details.
                nullAllFragments();
                getTournamentDetail();

            } else if (requestCode == 99) {
                if (intent != null && intent.hasExtra("isFinishActivity") && intent.getExtras().getBoolean("isFinishActivity", false))
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            drawerLayout.openDrawer(GravityCompat.END, true);
                        }
                    }, 1000);
            } else if (requestCode == 501) {
                if (intent != null) {
                    // filterCount is reset before getFilterIds counts the checked teams into it.
                    // With teams 4 and 9 checked out of three, teamIds becomes "4,9" and the badge
                    // shows 2. Clearing tournamentMatchesFragment makes initFragment(0) pass the
                    // new filter to the matches page.
                    filterCount = 0;
                    teams = intent.getParcelableArrayListExtra("teams");
                    teamIds = getFilterIds(teams);
                    if (filterCount > 0) {
                        updateFilterCount(filterCount);
                    } else {
                        updateFilterCount(0);
                    }
                    tournamentMatchesFragment = null;
                    initFragment(0);
                }
            } else {
                if (requestCode == 5 && tournamentHeroesFragment != null) {
                    boolean canCanViewManageUsers = false;
                    if (!NorviRex.getApp().isGuestUser() && NorviRex.getApp().getCurrentUser().getUserId() == creatorId) {
                        canCanViewManageUsers = true;
                    }
                    tournamentHeroesFragment.setTournamentHeroesData(tournamentId, true, title, canCanViewManageUsers);
                    return;
                }
                // Results from pickers and other children fall through to the upload manager
                // first, then to every fragment when an intent is present.
                uploadManager.onActivityResult(requestCode, resultCode, intent);
                if (intent != null) {
                    for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                        if (fragment != null) {

                            fragment.onActivityResult(requestCode, resultCode, intent);
                        }
                    }
                }
            }

        }

    }

    /**
     * Joins the ids of checked teams with commas and adds one to filterCount for each checked
     * team. Returns null when the list is null, empty or has nothing checked.
     */
    public final String getFilterIds(ArrayList<FilterModel> teams) {
        String id = null;
        if (teams != null && teams.size() > 0) {
            for (int i = 0; i < teams.size(); i++) {
                FilterModel filterModel = teams.get(i);
                if (filterModel.isCheck()) {
                    filterCount += 1;
                    if (Utils.isEmptyString(id)) {
                        id = filterModel.getId();
                    } else {
                        id += "," + filterModel.getId();
                    }
                }

            }
        }
        return id;
    }

    /**
     * Clears every cached page reference so that the next initFragment call on each page counts as
     * a first visit.
     */
    public final void nullAllFragments() {
        tournamentMatchesFragment = null;
        leaderBoardFragment = null;
        tournamentHeroesFragment = null;
        boundaryTrackerFragment = null;
        sponsorsFragment = null;
        tournamentTeamFragment = null;
        mediaFragment = null;
        standingsFragment = null;
        tournamentNewsFragment = null;
        aboutUsFragment = null;
    }

    /**
     * Does nothing while the activity is finishing. The dialog cannot be cancelled, so one of its
     * three buttons must close it. Each button shows the download bar and hides the ad, and the
     * positive one also opens the app URL, ignoring any failure to open it.
     */
    public void showDownloadYourAppDialog() {
        boolean isFinishing = isFinishing();
        if (isFinishing) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(TournamentMatchesActivity.this, R.style.DialogStyle);
        LayoutInflater factory = LayoutInflater.from(this);
        final View dialogView = factory.inflate(R.layout.dialog_download_your_app, null);
        builder.setView(dialogView);

        final AlertDialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.setCancelable(false);

        final Button btnPositive = dialogView.findViewById(R.id.btnPositive);
        final Button btnNegative = dialogView.findViewById(R.id.btnNegative);
        final TextView tvInfoMsg = dialogView.findViewById(R.id.tvInfoMsg);
        final CircleImageView imgIcon = dialogView.findViewById(R.id.imgIcon);
        tvInfoMsg.setText(Utils.getSpanTextSingle(this, getString(R.string.download_your_app_note, title), title));

        btnPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                lnrDownloadYourApp.setVisibility(View.VISIBLE);
                viewAd.setVisibility(View.GONE);
                if (!Utils.isEmptyString(yourAppUrl)) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(yourAppUrl));
                        startActivity(intent);
                    } catch (Exception ex) {

                    }
                }
            }
        });

        btnNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                lnrDownloadYourApp.setVisibility(View.VISIBLE);
                viewAd.setVisibility(View.GONE);
            }
        });

        ImageButton btnClose = dialogView.findViewById(R.id.btnClose);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                lnrDownloadYourApp.setVisibility(View.VISIBLE);
                viewAd.setVisibility(View.GONE);
            }
        });
        dialog.show();
        // The tournament logo is loaded into the dialog icon after the dialog is shown, and only
        // when a logo URL exists.
        if (!Utils.isEmptyString(logoUrl))
            Utils.setImageFromUrlWithTarget(this, logoUrl, imgIcon, false);
    }

    /**
     * Passes a finished upload to the media page. Without a cached field it tries pager index 7,
     * which is the media page in both nine-page layouts; the instanceof check skips anything else
     * at that index.
     */
    @Override
    public void onMediaUploaded(Media response) {
        if (mediaFragment != null) {
            mediaFragment.setMediaData(response);
        } else {
            Fragment page = adapter.getFragment(7);
            if (page != null && page instanceof TournamentMediaFragment) {
                mediaFragment = (TournamentMediaFragment) page;
                if (mediaFragment != null) {
                    mediaFragment.setMediaData(response);
                }
            }
        }
    }

    /**
     * Fills the help-video pager from tournamentDetails, keeps every video page alive and links
     * the dot indicator. getTournamentDetail calls it for scorers after the details are parsed.
     */
    public final void setHelpVideoData() {
        helpVideoDataPagerAdapter = new HelpVideoDataPagerAdapter(tournamentDetails.getHelpTournamentVideo());
        pagerVideos.setAdapter(helpVideoDataPagerAdapter);
        pagerVideos.setOffscreenPageLimit(tournamentDetails.getHelpTournamentVideo().size());
        pagerVideos.setClipToPadding(false);
        indicatorVideos.setViewPager(pagerVideos);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * Pager adapter of help-video thumbnails. size is fixed from the list at construction, so
     * later changes to the list are not reflected in getCount.
     */
    public class HelpVideoDataPagerAdapter extends PagerAdapter {
        public int size = 0;
        public List<InsightVideos> helpVideosArrayList = new ArrayList<>();

        public HelpVideoDataPagerAdapter(List<InsightVideos> helpVideosArrayList) {
            this.size = helpVideosArrayList.size();
            this.helpVideosArrayList = helpVideosArrayList;
        }

        @Override
        public int getCount() {
            return size;
        }

        /**
         * Inflates a thumbnail page, using the default player image when the media URL is empty,
         * and plays the video by id on tap. The inflated view itself is returned as the page key.
         */
        @Override
        public Object instantiateItem(ViewGroup collection, final int position) {
            LayoutInflater inflater = LayoutInflater.from(TournamentMatchesActivity.this);
            View layout = inflater.inflate(R.layout.raw_help_video_tournament, collection, false);
            ((ImageView) layout.findViewById(R.id.ivVideos)).setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (Utils.isEmptyString(helpVideosArrayList.get(position).getMedia())) {
                Utils.setImageFromUrl(TournamentMatchesActivity.this, "", (ImageView) layout.findViewById(R.id.ivVideos), true, true, R.drawable.default_player, false, null, "", "");
            } else {
                Logger.d("Images Path:" + helpVideosArrayList.get(position).getMedia());
                Utils.setImageFromUrl(TournamentMatchesActivity.this, helpVideosArrayList.get(position).getMedia(), (ImageView) layout.findViewById(R.id.ivVideos), true, true, -1, false, null, "", "");
            }
            layout.findViewById(R.id.ivVideos).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        Intent in = new Intent(TournamentMatchesActivity.this, VideoYouTubePlayerActivity.class);
                        in.putExtra("extra_video_id", helpVideosArrayList.get(position).getId());
                        startActivity(in);
                    } catch (ActivityNotFoundException ex) {
                        ex.printStackTrace();
                    }
                }
            });
            collection.addView(layout);

            return layout;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object view) {
            // Removes the page view that instantiateItem added, using the key it returned.
            container.removeView((View) view);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Works by identity because instantiateItem returns the page view itself as its key.
            return view == object;
        }
    }
}
