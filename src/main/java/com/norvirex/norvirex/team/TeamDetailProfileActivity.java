/*
 * Shows a team's profile screen: a collapsing header filled from one profile request, plus a
 * tabbed pager whose fragments are handed the team id and the current filter values. onCreate
 * builds the tabs and starts getTeamProfileApi; when the response arrives it fills the header,
 * rebuilds filterValue from the filter fields and calls nullAllFragments, which re-seeds the
 * visible tab through initFragment. The filter screen reports back through onActivityResult with
 * request code 501, and the same clear-and-reseed path runs again. Public fields act as state
 * shared between the callbacks, the menu and the fragments. The screen also handles follow and
 * unfollow, leaving the team, sharing a composed screenshot, and banner and interstitial ads.
 */
package com.norvirex.norvirex.team;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.norvirex.android.showcase.ShowcaseListener;
import com.norvirex.android.showcase.ShowcaseViewBuilder;
import com.norvirex.android.text.style.TypefaceSpan;
import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.FirebaseHelper;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.ShareBottomSheetFragment;
import com.norvirex.norvirex.SplashActivity;
import com.norvirex.norvirex.ads.AdsManager;
import com.norvirex.norvirex.ads.OnAdListener;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.request.ContactUsRequest;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.chat.ChatActivity;
import com.norvirex.norvirex.filter.FilterPlayerTeamActivity;
import com.norvirex.norvirex.insights.DevicesFragment;
import com.norvirex.norvirex.insights.team.TeamInsighsActivity;
import com.norvirex.norvirex.login.TeamStatsFragment;
import com.norvirex.norvirex.model.AdPlacementConfig;
import com.norvirex.norvirex.model.FilterValue;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.model.TeamData;
import com.norvirex.norvirex.model.User;
import com.norvirex.norvirex.scorecard.MediaFragment;
import com.norvirex.norvirex.user.ViewQRActivityKt;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own tab listener, so tab taps move the pager, and as the click listener for the
 * follow, insights and pro-tag views that onCreate registers.
 */
public class TeamDetailProfileActivity extends BaseActivity implements TabLayout.OnTabSelectedListener, View.OnClickListener {
    /**
     * Replaced in onCreate by the "teamId" intent extra; followUnfollowTeam, leaveTeamApi and
     * onFilterActivity pass it to Integer.parseInt, so it must hold digits.
     */
    public String teamId = "0";
    /**
     * Holds this placeholder until the profile loads; after that it holds the server name used in
     * the share link, the notification nudge, the leave dialog and the share sheet.
     */
    public String teamName = "Team Profile";
    /**
     * Set to true only by a successful checkUserCanViewQrCode; it decides whether the QR menu item
     * shows and is passed as an access flag to the filter screen, the leaderboard and the info
     * fragment.
     */
    public boolean isUserViewQr = false;
    @BindView(R.id.tvChallenge)
    TextView btnChallengeTeam;

    @BindView(R.id.container)
    RelativeLayout layoutPlayerProfile;

    @BindView(R.id.tvClubName)
    TextView tvClubName;

    @BindView(R.id.imgBlurBackground)
    ImageView imgBlurBackground;

    @BindView(R.id.txtError)
    TextView txt_error;

    @BindView(R.id.tabLayoutPlayer)
    TabLayout tabLayoutScoreCard;

    @BindView(R.id.layoutcollapse)
    public RelativeLayout layoutcollapse;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.collapsingToolbar)
    CollapsingToolbarLayout collapsing_toolbar;

    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;

    @BindView(R.id.pagerPlayer)
    public ViewPager viewPager;
    @BindView(R.id.tvPlayerName)
    TextView tvPlayerName;

    @BindView(R.id.tvCityName)
    TextView tvDetail;

    @BindView(R.id.tvViewer)
    TextView tvViewer;

    @BindView(R.id.imgPlayer)
    CircleImageView imgPlayer;

    @BindView(R.id.btnLeaveTeam)
    Button btnLeaveTeam;

    @BindView(R.id.layoutNoInternet)
    LinearLayout layoutNoInternet;

    public TeamDetailProfilePagerAdapter adapter;

    @BindView(R.id.lnrIcons)
    LinearLayout lnrIcons;

    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;

    /**
     * onTabSelected sets this to true only for position 1, the stats tab, and to false for every
     * other tab.
     */
    public boolean showShareMenu;

    /**
     * Decides whether btnLeaveTeam shows after the profile loads; updateList sets it back to false
     * once the user has left.
     */
    public boolean isMember;
    /**
     * These filter fields are copied from filterValue by getUpdatedFilters and back into a new
     * FilterValue by setUpdatedFilters, and initFragment hands them to each tab.
     */
    public String assoiciationId;
    public String yearIds;
    public String ballType = null;
    public String matchInning = null;
    public String over = null;
    public FilterValue filterValue;
    public String associationYear = null;
    /**
     * Set to true when getTeamProfileApi starts and to false on either outcome of the request, so
     * other code can tell a load is in progress.
     */
    public boolean loadingData = false;
    /**
     * Points at the badge inside the filter action view; onCreateOptionsMenu assigns it, and until
     * then updateFilterCount returns without doing anything.
     */
    public TextView txtViewCount;
    /**
     * Cached tab fragments: a non-null reference means that fragment has already been given data,
     * and initFragment skips it until nullAllFragments clears it.
     */
    public MeamberFragment meamberFragment;
    public String linkText;
    public MatchesFragment matchesFragment;
    public TeamStatsFragment teamStatsFragment;
    public MediaFragment mediaFragment;
    public TeamLeaderBoardFragment teamLeaderBoardFragment;
    public String associationId;
    public String tournamentId = null;
    public int trnmntId = 0;
    public String tournamentCategories;
    /**
     * The raw profile response; shareBitmap reads the share_message_* keys from it and the member
     * tab reads member_nudge_info from it, and it is null until the first successful load.
     */
    public JSONObject teamDetailJsonObject;
    /**
     * The team name with the Roboto Slab span; setTitleCollapse shows it only while the app bar is
     * collapsed.
     */
    public SpannableString titleSpan;
    /**
     * Read from captain_id and passed to ChatActivity as "playerId" when the contact action is
     * chosen.
     */
    public int captainId;
    public String clubName;

    @BindView(R.id.btnFollow)
    TextView btnFollow;

    @BindView(R.id.ivFollow)
    ImageView ivFollow;

    @BindView(R.id.layFollow)
    LinearLayout layFollow;

    @BindView(R.id.ivProTag)
    AppCompatImageView ivProTag;

    @BindView(R.id.ivAwardWreath)
    AppCompatImageView ivAwardWreath;

    /**
     * isFollow uses 1 for following and 0 for not following; filterCount drives the menu badge;
     * arrangeMatchId starts at -1 for the first profile request and is replaced by the team's
     * mapping id afterwards.
     */
    public int isFollow, filterCount = 0, isTeamAdmin, arrangeMatchId = -1;

    @BindView(R.id.btnInsights)
    TextView btnInsights;

    @BindView(R.id.layInsights)
    LinearLayout layInsights;

    @BindView(R.id.lottieInsights)
    LottieAnimationView lottieInsights;

    /**
     * Created lazily by the first initAd call that passes the ad checks, and reused after that.
     */
    public AdsManager adsManager;

    @BindView(R.id.viewAd)
    View viewAd;
    /**
     * When true, changeFollowStatus also refreshes the options menu, and the city line uses an
     * italic font if the team has an arrange-match status note.
     */
    public boolean isArrangeMatchFlow = false;
    public String associationYearId = null;
    public String clubId;
    /**
     * The avatar and name taps open awardLink only when this is true and the link is non-empty.
     */
    public boolean isAwardWinner;
    public String awardLink = "";
    public TeamAwardsFragmentKt teamAwardsFragmentKt;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme is applied before setContentView so the inflated layout uses it.
        super.onCreate(savedInstanceState);
        setCustomThemeNoActionBar();
        setContentView(R.layout.activity_team_detail_profile);
        // Binding runs right after the layout is inflated; every @BindView field is used only
        // after this line.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // A single space keeps the expanded header free of a title; the offset listener from
        // setTitleCollapse swaps in titleSpan once the bar collapses.
        collapsing_toolbar.setTitle(" ");

        // Placeholder title until getTeamProfileApi replaces it with the team name.
        setTitleSpan("Profile");

        Utils.removeNotifications(this);

        // Tab order fixes the positions other methods rely on: shareBitmap and onTabSelected treat
        // 1 as stats and 3 as leaderboard, updateList casts page 0 to MeamberFragment, and
        // initFragment collapses the header for positions above 1.
        tabLayoutScoreCard.addTab(tabLayoutScoreCard.newTab().setText(R.string.tab_title_member));
        tabLayoutScoreCard.addTab(tabLayoutScoreCard.newTab().setText(R.string.tab_title_stats));
        tabLayoutScoreCard.addTab(tabLayoutScoreCard.newTab().setText(R.string.tab_title_matches));
        tabLayoutScoreCard.addTab(tabLayoutScoreCard.newTab().setText(R.string.tab_title_Leaderboard));
        tabLayoutScoreCard.addTab(tabLayoutScoreCard.newTab().setText(R.string.tab_title_awards));
        tabLayoutScoreCard.addTab(tabLayoutScoreCard.newTab().setText(R.string.tab_title_photos));
        tabLayoutScoreCard.addTab(tabLayoutScoreCard.newTab().setText(R.string.profile));
        tabLayoutScoreCard.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayoutScoreCard.setTabMode(TabLayout.MODE_SCROLLABLE);

        FragmentManager fm = getSupportFragmentManager();
        // The adapter is sized to the tab count, so the pager and the tab strip have the same
        // number of positions.
        adapter = new TeamDetailProfilePagerAdapter(fm, tabLayoutScoreCard.getTabCount());
        // With the offscreen limit equal to the tab count, the pager keeps every page it has
        // created instead of destroying pages that scroll out of range.
        viewPager.setOffscreenPageLimit(tabLayoutScoreCard.getTabCount());
        viewPager.setAdapter(adapter);
        // Swiping the pager selects the matching tab, and selecting a tab calls onTabSelected,
        // which moves the pager; together they keep both in step.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayoutScoreCard));
        tabLayoutScoreCard.addOnTabSelectedListener(this);

        btnChallengeTeam.setVisibility(View.GONE);
        layoutNoInternet.setVisibility(View.GONE);

        btnChallengeTeam.setOnClickListener(this);
        btnChallengeTeam.setOnClickListener(this);

        ivProTag.setOnClickListener(this);

        // These ids come from the launching intent; teamId is sent with the profile request, while
        // associationId is only passed on to the member tab.
        teamId = getIntent().getStringExtra("teamId");
        associationId = getIntent().getStringExtra("association_id");
        associationYear = getIntent().getStringExtra("associations_years");

        layFollow.setOnClickListener(this);
        btnFollow.setOnClickListener(this);
        // Follow starts hidden and is only touched again by changeFollowStatus and
        // checkUserCanViewQrCode.
        layFollow.setVisibility(View.GONE);

        // When offline, a retry view replaces the container, and its click runs the same profile
        // request that the online branch starts immediately.
        if (!Utils.isNetworkAvailable(TeamDetailProfileActivity.this)) {
            loadNoInternetConnectionView(R.id.layoutNoInternet, R.id.container, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getTeamProfileApi();
                }
            });
        } else {
            getTeamProfileApi();
        }

        setTitleCollapse();

        // The drawer stays locked closed, so no swipe can open it on this screen.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        btnInsights.setOnClickListener(this);
        lottieInsights.setOnClickListener(this);
        lottieInsights.setVisibility(View.VISIBLE);

        btnInsights.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

        layInsights.setOnClickListener(this);
        // Insights are shown only to logged-in pro users
        if (NorviRex.getApp().getYourAppConfig() != null && NorviRex.getApp().getYourAppConfig().isHavingInsights() == 1) {
            // The insights animation is loaded only in the branch where the entry is visible;
            // guests and non-pro users never download it.
            if (NorviRex.getApp().isGuestUser() || NorviRex.getApp().getCurrentUser().getIsPro() != 1) {
                layInsights.setVisibility(View.GONE);
            } else {
                layInsights.setVisibility(View.VISIBLE);
                Utils.setLottieAnimation(this, lottieInsights, "https://media.app.example/android_resources/insights.json");
            }
        } else {
            layInsights.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the bottom banner and possibly an interstitial, but only when ads are allowed and the
     * ad settings object exists; initFragment calls it on tab visits.
     */
    public void initAd() {
        if (CommonUtilsKt.checkAllowToDisplayAds() && NorviRex.getApp().getAppAdsSetting() != null) {
            if (adsManager == null) {
                adsManager = new AdsManager(this);
            }
            // The banner is shown only if a placement config is stored under this key; otherwise
            // no banner request is made, but the interstitial check below still runs.
            AdPlacementConfig adPlacementConfig = NorviRex.getApp().getDatabase().getAdPlacementConfig("team_profile_bottom_sticky");
            if (adPlacementConfig != null) {
                adsManager.showBannerAds(this, viewAd, adPlacementConfig, new OnAdListener() {
                    @Override
                    public void onAdLoaded() {
                        // Padding the pager by the ad's height keeps the last rows of each tab
                        // visible above the sticky banner; clipToPadding off lets content scroll
                        // underneath it.
                        viewPager.setClipToPadding(false);
                        try {
                            viewAd.post(new Runnable() {
                                @Override
                                public void run() {
                                    // Posted to the ad view so its height is read after layout;
                                    // for example a 150 px ad with 4 dp converting to 12 px gives
                                    // 162 px of bottom padding.
                                    viewPager.setPadding(0, 0, 0, viewAd.getHeight() + Utils.convertDp2Pixels(TeamDetailProfileActivity.this, 4));
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onAdFail() {

                    }
                });
            }

            // The counter key is formatted with "TEAM_PROFILE" and today's date, so each new day
            // reads a fresh key and the count starts again from the default 0.
            int todayShown = PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getInteger(getString(R.string.interstitial_ads_shown_today, "TEAM_PROFILE", Utils.getCurrentDateByFormat("dd_MM_yyyy")), 0);

            // The interstitial needs the team-profile flag to equal 1 and today's count to be
            // below the daily limit; with a limit of 2 and a count of 2 it is skipped.
            if (NorviRex.getApp().getAppAdsSetting().getAdmobInterstitialTeamProfile() != null && NorviRex.getApp().getAppAdsSetting().getAdmobInterstitialTeamProfile() == 1 && todayShown < NorviRex.getApp().getAppAdsSetting().getTeamProfileInterstitialAdsPerDay()) {
                adsManager.showInterstitialAd(getString(R.string.admob_interstitial_team_profile), "TEAM_PROFILE");
            }
        }
    }

    /**
     * Shows the challenge-team guide once per install: the preference flag stops the method at
     * once after the first showing, and the overlay is delayed by 1000 ms.
     */
    public final void displayChallengeTeamHelp(View view) {
        if (PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getBoolean("pref_challenge_team_help", false)) {
            return;
        }
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showFilterHelp(view);
                // The flag is written only when the delayed runnable actually runs, after the
                // overlay has been shown.
                PreferenceUtil.getInstance(getApplicationContext(), AppConstants.APP_PREF).putBoolean("pref_challenge_team_help", true);
            }
        }, 1000);
    }

    public void hideShowCase() {
        if (showcaseViewBuilder != null) {
            showcaseViewBuilder.hide();
        }
    }

    public ShowcaseViewBuilder showcaseViewBuilder;

    /**
     * Builds a showcase overlay around the given view; the view's own id is registered as the
     * hide-on-click target.
     */
    public final void showFilterHelp(View btnChallengeTeam) {
        if (btnChallengeTeam == null) {
            return;
        }
        ShowcaseListener showcaseListener = new ShowcaseListener() {
            @Override
            public void onViewClick(int id, View v) {
                // Tapping the language option switches the guide language, then rebuilds the
                // overlay by calling this method again, so the title and description are fetched
                // again in the new language.
                if (id == R.id.tvShowCaseLanguage) {
                    Utils.setAppGuideLanguage(TeamDetailProfileActivity.this);
                    hideShowCase();
                    showFilterHelp(btnChallengeTeam);
                } else if (id == btnChallengeTeam.getId()) {
                    hideShowCase();
                }
            }
        };
        // Any overlay still showing is hidden before a new builder replaces the field, so at most
        // one overlay is tracked at a time.
        hideShowCase();
        showcaseViewBuilder = new ShowcaseViewBuilder(TeamDetailProfileActivity.this, btnChallengeTeam);
        showcaseViewBuilder.setShowcaseShape(1)
                .setTitle(Utils.getLocaleString(TeamDetailProfileActivity.this, R.string.challenge_team_help_title))
                .setDescription(Utils.getLocaleString(TeamDetailProfileActivity.this, R.string.challenge_team_help))
                .setLanguage(Utils.getLocaleString(TeamDetailProfileActivity.this, R.string.guide_language))
                .addClickListenerOnView(R.id.tvShowCaseLanguage, showcaseListener)
                .setHideOnTargetClick(btnChallengeTeam.getId(), showcaseListener);
        showcaseViewBuilder.show();
    }

    /**
     * Asks the server whether this user may see the team QR code; the progress dialog is closed
     * before the result is checked.
     */
    public final void checkUserCanViewQrCode() {
        Dialog dialog = Utils.showProgress(this, true);
        ApiCallManager.enqueue("checkUserCanViewTeamQrCode", NorviRex.apiClient.checkUserCanViewTeamQrCode(
                Utils.udid(this), NorviRex.getApp().getAccessToken(), teamId), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse error, BaseResponse baseResponse) {
                Utils.hideProgress(dialog);
                // On error the flag keeps its false value, so the QR item stays hidden and no QR
                // access flag is passed on.
                if (error != null) {
                    Logger.d("err " + error);
                } else {
                    try {
                        // The data is parsed before isUserViewQr is set, so a JSONException leaves
                        // the flag, the follow layout and the menu unchanged.
                        JSONObject jsonObject = new JSONObject(baseResponse.getData().toString());
                        Logger.d("checkUserCanViewTeamQrCode " + jsonObject);

                        isUserViewQr = true;
                        layFollow.setVisibility(View.GONE);
                        // Rebuilding the menu makes onCreateOptionsMenu run again and show the QR
                        // item.
                        invalidateOptionsMenu();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * The span covers the whole message from 0 to its length with the Roboto Slab typeface.
     */
    public final void setTitleSpan(String msg) {
        titleSpan = new SpannableString(msg);
        titleSpan.setSpan(new TypefaceSpan(this, getString(R.string.font_roboto_slab_regular)), 0, titleSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public final void setTitleCollapse() {
        final AppBarLayout appBarLayoutCollapse = findViewById(R.id.appBarLayout);
        appBarLayoutCollapse.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The title appears once the bar is within one tab height of full collapse: with a
                // scroll range of 600 and a 120 px tab strip the threshold is -480, so an offset
                // of -500 shows the title and -300 blanks it.
                if (verticalOffset <= -appBarLayout.getTotalScrollRange() + tabLayoutScoreCard.getHeight()) {
                    collapsing_toolbar.setTitle(titleSpan);
                    // The typeface is loaded from assets on every offset change that passes the
                    // threshold.
                    Typeface font = Typeface.createFromAsset(getAssets(), getString(R.string.font_roboto_slab_regular));
                    collapsing_toolbar.setCollapsedTitleTypeface(font);
                    tabLayoutScoreCard.setBackgroundColor(CommonUtilsKt.resolveColorAttr(TeamDetailProfileActivity.this, R.attr.colorPrimary));
                } else {
                    collapsing_toolbar.setTitle(" ");
                    tabLayoutScoreCard.setBackgroundColor(ContextCompat.getColor(TeamDetailProfileActivity.this, R.color.dark_bold_text));
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnFollow:
            case R.id.layFollow:
                // followUnfollowTeam reads isFollow itself to choose whether to follow or
                // unfollow, so both outcomes of this check call it.
                if (isFollow == 1) {
                    followUnfollowTeam();
                } else {
                    followUnfollowTeam();
                }
                break;
            case R.id.btnInsights:
            case R.id.layInsights:
            case R.id.lottieInsights:
                // Guests only get a login prompt; logged-in users go on to the device and pro
                // checks below.
                if (NorviRex.getApp().isGuestUser()) {
                    CommonUtilsKt.showBottomWarningBar(this,getString(R.string.please_login_msg));
                } else {
                    Intent intent = null;
                    User user = NorviRex.getApp().getCurrentUser();

                    if (user.getIsPro() == 1) {
                        // A pro user on a device that fails validation gets the DevicesFragment
                        // sheet instead of the insights screen.
                        if (user.getIsValidDevice() == 1) {
                            intent = new Intent(this, TeamInsighsActivity.class);
                            intent.putExtra("pro_from_tag", this.getClass().getSimpleName());
                            intent.putExtra("teamId", teamId);
                            this.startActivity(intent);
                        } else {
                            FragmentManager fm = this.getSupportFragmentManager();
                            DevicesFragment bottomSheetFragment = DevicesFragment.Companion.newInstance();
                            bottomSheetFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
                            bottomSheetFragment.setCancelable(true);
                            bottomSheetFragment.show(fm, "fragment_alert");
                        }

                    } else {
                        // Non-pro users still open the insights screen with the same source tag
                        // and team id as pro users.
                        intent = new Intent(this, TeamInsighsActivity.class);
                        intent.putExtra("pro_from_tag", this.getClass().getSimpleName());
                        intent.putExtra("teamId", teamId);
                        this.startActivity(intent);
                    }

                }
                break;
            case R.id.ivProTag:
                Intent intent = new Intent(this, BecomeVerifiedTeamActivityKt.class);
                startActivity(intent);
                Utils.activityChangeAnimationSlide(TeamDetailProfileActivity.this, true);

                // Analytics runs inside its own try block, so a logging failure cannot undo the
                // navigation that has already started.
                try {
                    FirebaseHelper.getInstance(TeamDetailProfileActivity.this).logEvent("verification_tick_click");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Both are built from the profile response; until then teamData is null, and
     * followUnfollowTeam returns early because of it.
     */
    public TeamData teamData;
    public Team team;

    public final void followUnfollowTeam() {

        if (teamData == null) {
            return;
        }

        // Analytics is logged only for a follow action, that is while isFollow is still 0.
        if (isFollow == 0) {
            try {
                FirebaseHelper.getInstance(this).logEvent("global_follow_click", "destination", "team", "destinationId", teamData.getTeamId());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The last argument is the requested state: 1 (follow) when isFollow is 0, and 0
        // (unfollow) otherwise.
        ApiCallManager.enqueue("follow-team", NorviRex.apiClient.followUnfollowTeam
                        (
                                Utils.udid(TeamDetailProfileActivity.this), NorviRex.getApp().getAccessToken()
                                , Integer.parseInt(teamData.getTeamId()), isFollow == 0 ? 1 : 0
                        ),
                new CallbackAdapter() {
                    @Override
                    public void onApiResponse(ErrorResponse error, BaseResponse baseResponse) {
                        if (error != null) {
                            Logger.d("err " + error);
                        } else {
                            JsonObject jsonObject = (JsonObject) baseResponse.getData();
                            if (jsonObject != null) {
                                Logger.d("jsonObject " + jsonObject.toString());
                                // isFollow is flipped locally once the response has non-null data,
                                // not read back from the response; an error or empty data leaves
                                // it unchanged.
                                isFollow = isFollow == 1 ? 0 : 1;

                                // The success message and the notification nudge appear only for a
                                // new follow, never for an unfollow.
                                if (isFollow == 1) {
                                    CommonUtilsKt.showBottomSuccessBar(TeamDetailProfileActivity.this, "", getString(R.string.follow_team_msg));
                                    if (Utils.isNotificationNudge(TeamDetailProfileActivity.this)) {
                                        showNotificationEnableNudge();
                                    }
                                }
                                changeFollowStatus();
                            }
                        }
                    }
                });
    }


    /**
     * Asks the user to turn on notifications for the followed team, using the team name in the
     * message.
     */
    public final void showNotificationEnableNudge() {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.btnPositive:
                        //Open Notification Setting of App
                        Utils.startNotiSettingsScreen(TeamDetailProfileActivity.this);
                        break;
                    case R.id.btnNegative:
                        // Declining stores the current time, which records when the user last
                        // dismissed this nudge.
                        PreferenceUtil.getInstance(TeamDetailProfileActivity.this, AppConstants.APP_PREF).putLong("key_last_notification_dialog_nudge_time", System.currentTimeMillis());
                        break;
                }
            }
        };

        Utils.ShowPermissionAlertCustom(TeamDetailProfileActivity.this, R.drawable.ic_notification_nudge, getString(R.string.get_notified), getString(R.string.notification_nudge_msg_follow_team, teamName), getString(R.string.sure), getString(R.string.not_now), onClickListener
        );
    }


    /**
     * Brings the follow icon and label in line with isFollow; getTeamProfileApi and the follow
     * callback both call it.
     */
    public final void changeFollowStatus() {
        if (isArrangeMatchFlow) {
            invalidateOptionsMenu();
        }
        // Guests never see the follow or challenge controls, even after a successful profile load.
        if (NorviRex.getApp().isGuestUser()) {
            btnChallengeTeam.setVisibility(View.GONE);
            layFollow.setVisibility(View.GONE);
        }

        if (isFollow == 1) {
            ivFollow.setImageResource(R.drawable.ic_tick_white);
            btnFollow.setText(getString(R.string.following));
        } else {
            ivFollow.setImageResource(R.drawable.ic_plus_white);
            btnFollow.setText(getString(R.string.follow));
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // When Utils reports no activity underneath, SplashActivity is started first so
                // closing this screen does not leave the app empty.
                if (Utils.isLastActivity(this)) {
                    startActivity(new Intent(TeamDetailProfileActivity.this, SplashActivity.class));
                }
                setResult(RESULT_OK);
                Utils.finishActivitySlide(this);
                break;
            case R.id.action_share:
                // The icon row is hidden before capture so it does not appear in the shared image;
                // shareBitmap makes it visible again on both its success and failure paths.
                shareViewVisibility(false);
                linkText = "https://www.app.example/team-profile/" + teamId + "/" + teamName;
                // Spaces in the team name become hyphens, so team 12 named "Blue Hawks" gives a
                // link ending in 12/Blue-Hawks.
                linkText = linkText.replace(" ", "-");

                shareState();
                break;

            case R.id.action_contact:
                Intent intent = new Intent(TeamDetailProfileActivity.this, ChatActivity.class);
                intent.putExtra("playerId", captainId);
                intent.putExtra("isFromSource", "team_profile");
                startActivity(intent);

                try {
                    FirebaseHelper.getInstance(this).logEvent("team_profile_chat", "actionType", "Chat");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.action_view_qr_code:
                Intent intentViewProfile = new Intent(this, ViewQRActivityKt.class);
                intentViewProfile.putExtra("barcodeScanType", "team");
                // Passes the Team built from the profile response; it is null if the profile has
                // not loaded yet.
                intentViewProfile.putExtra("Selected Team", team);
                startActivity(intentViewProfile);
                overridePendingTransition(R.anim.activity_zoom_in, R.anim.activity_zoom_out);
                break;

            case R.id.action_filter:
                onFilterActivity();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    public final void shareState() {
        shareBitmap(layoutcollapse);
    }

    /**
     * This runs again after every invalidateOptionsMenu, so the badge view is looked up again from
     * the new action view and refreshed from filterCount each time.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_team_detail_profile, menu);

        MenuItem menuItemQr = menu.findItem(R.id.action_view_qr_code);
        MenuItem menuItemShare = menu.findItem(R.id.action_share);
        MenuItem menuItemContact = menu.findItem(R.id.action_contact);


        menuItemShare.setVisible(true);
        menuItemContact.setVisible(false);
        // The QR item follows isUserViewQr, which is why checkUserCanViewQrCode invalidates the
        // menu after setting it.
        menuItemQr.setVisible(isUserViewQr);
        menu.findItem(R.id.action_filter).setVisible(true);
        View menuItem = menu.findItem(R.id.action_filter).getActionView();
        txtViewCount = menuItem.findViewById(R.id.txtCount);
        updateFilterCount(filterCount);
        // A custom action view takes its own clicks and does not reach onOptionsItemSelected, so
        // the filter screen is opened from here as well.
        menuItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onFilterActivity();
            }
        });
        return true;
    }


    /**
     * A count of 0 hides the badge and any other value shows it as text; the change is posted to
     * the UI thread.
     */
    public void updateFilterCount(final int count) {
        if (txtViewCount == null) {
            return;
        }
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

    public void onFilterActivity() {
        Intent intent = new Intent(TeamDetailProfileActivity.this, FilterPlayerTeamActivity.class);
        intent.putExtra("playerId", 0);
        intent.putExtra("teamId", Integer.parseInt(teamId));
        intent.putExtra("extra_filter_value", filterValue);
        // The can-apply flag is added only when the premium team-profile filter setting equals 1;
        // its value is true for QR access, pro users or when checkIsYourApp holds.
        if (NorviRex.getApp().getPremiumFeaturesSetting() != null && NorviRex.getApp().getPremiumFeaturesSetting().isTeamProfileFilter() == 1) {
            intent.putExtra(AppConstants.EXTRA_CAN_APPLY_FILTER, (isUserViewQr || CommonUtilsKt.isProUser() || CommonUtilsKt.checkIsYourApp()));
        }

        // Request code 501 is the value onActivityResult checks before it reads the chosen
        // filters.
        startActivityForResult(intent, 501);
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
    }


    @Override
    public void onBackPressed() {
        if (Utils.isLastActivity(this)) {
            startActivity(new Intent(TeamDetailProfileActivity.this, SplashActivity.class));
        }
        setResult(RESULT_OK);
        Utils.finishActivitySlide(this);
    }

    /**
     * Moves the pager, rebuilds the menu, seeds the chosen fragment and logs the visit with the
     * tab text in upper case.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        viewPager.setCurrentItem(tab.getPosition());

        if (tab.getPosition() == 1) {
            showShareMenu = true;
        } else {
            showShareMenu = false;
        }
        invalidateOptionsMenu();
        initFragment(tab.getPosition());

        try {
            FirebaseHelper.getInstance(TeamDetailProfileActivity.this)
                    .logEvent("team_profile_visit", "tabName", tab.getText().toString().toUpperCase(), "teamId", String.valueOf(teamId));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Collapses the app bar with animation 100 ms later, after the tab switch has been handled.
     */
    public void scrollToolbarOnDelay() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                appBarLayout.setExpanded(false, true);
            }
        }, 100);
    }


    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    /**
     * Cancels in-flight requests by the tags they were queued under; follow-team, left_team and
     * contact_us are not in this list, so those requests can still finish after the screen stops.
     */
    @Override
    public void onStop() {
        ApiCallManager.cancelCall("get_team_profile");
        ApiCallManager.cancelCall("team_filter_data");
        ApiCallManager.cancelCall("acceptChallenge");
        ApiCallManager.cancelCall("arrangeMatch");
        ApiCallManager.cancelCall("rejectChallenge");
        ApiCallManager.cancelCall("checkUserCanViewTeamQrCode");
        super.onStop();
    }

    /**
     * Loads the profile and fills the header; arrangeMatchId is -1 on the first call and the
     * team's mapping id on any later call.
     */
    public final void getTeamProfileApi() {
        loadingData = true;
        Dialog dialog = Utils.showProgress(this, true);
        ApiCallManager.enqueue("get_team_profile", NorviRex.apiClient.getTeamProfileInfo
                        (
                                Utils.udid(this), NorviRex.getApp().getAccessToken()
                                , teamId, arrangeMatchId
                        ),
                new CallbackAdapter() {
                    @Override
                    public void onApiResponse(ErrorResponse error, BaseResponse baseResponse) {
                        if (error != null) {
                            Utils.hideProgress(dialog);
                            loadingData = false;
                            Logger.d("err " + error);
                            // A locked association gets its own dialog; any other error hides the
                            // profile container and shows the server message instead.
                            if (CommonUtilsKt.isShowAssociationDataLockedDialog(TeamDetailProfileActivity.this, error)) {
                                Utils.showAssociationDataLocked(TeamDetailProfileActivity.this, error, true);
                            } else {
                                layoutPlayerProfile.setVisibility(View.GONE);
                                txt_error.setVisibility(View.VISIBLE);
                                txt_error.setText(error.getMessage());
                            }
                        } else {
                            JsonObject jsonObject = (JsonObject) baseResponse.getData();
                            // A response with no data closes the screen.
                            if (jsonObject == null) {
                                Utils.hideProgress(dialog);
                                finish();
                                return;
                            }
                            Logger.d("getTeamProfileApi " + jsonObject);

                            try {
                                teamDetailJsonObject = new JSONObject(jsonObject.toString());
                                isFollow = teamDetailJsonObject.optInt("is_follow", 0);
                                clubName = teamDetailJsonObject.optString("club_name", "");
                                clubId = teamDetailJsonObject.optString("club_id");
                                isTeamAdmin = teamDetailJsonObject.optInt("is_club_team_admin");

                                captainId = teamDetailJsonObject.optInt("captain_id");

                                // The club line is shown only when a club name exists; otherwise
                                // it keeps its layout visibility.
                                if (!Utils.isEmptyString(clubName)) {
                                    tvClubName.setVisibility(View.VISIBLE);
                                    tvClubName.setText(getString(R.string.club_name, clubName));
                                }


                                teamData = new TeamData(teamDetailJsonObject);
                                team = new Team(teamDetailJsonObject);

                                // Stored so a later reload of the profile sends this mapping id
                                // instead of -1.
                                arrangeMatchId = teamData.getMappingId();

                                teamName = teamData.getTeamName();
                                setTitleSpan(teamName);
                                tvPlayerName.setText(teamName);

                                awardLink = teamDetailJsonObject.optString("awards_link");
                                isAwardWinner = teamDetailJsonObject.optInt("is_award_winner") == 1;

                                if (isAwardWinner) {
                                    tvPlayerName.setTextColor(ContextCompat.getColor(TeamDetailProfileActivity.this, R.color.color_F1E379));
                                    ivAwardWreath.setVisibility(View.VISIBLE);
                                }

                                // The join date is converted from the server's
                                // yyyy-MM-dd'T'HH:mm:ss pattern to "dd MMM, yyyy" and shown after
                                // "Since".
                                tvViewer.setText("Since " + Utils.changeDateformate(teamData.getDate(), "yyyy-MM-dd'T'HH:mm:ss", "dd MMM, yyyy"));
                                // An empty logo falls back to a bundled drawable instead of an
                                // image request.
                                if (Utils.isEmptyString(teamData.getLogo())) {
                                    imgPlayer.setImageResource(R.drawable.about);
                                } else {
                                    Utils.setImageFromUrl(TeamDetailProfileActivity.this, teamData.getLogo(), imgPlayer, true, true, -1, false, null, "m", "team_logo/");
                                }

                                imgPlayer.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The avatar opens the award page only for an award winner
                                        // with a link; any other tap shows the full-size logo.
                                        if (isAwardWinner && !Utils.isEmptyString(awardLink)) {
                                            Utils.openInAppBrowserWithOutActionbar(TeamDetailProfileActivity.this, awardLink);
                                            try {
                                                FirebaseHelper.getInstance(TeamDetailProfileActivity.this).logEvent("award_landing_page_visit", "source", "team_profile");
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        } else {
                                            Utils.showFullImage(TeamDetailProfileActivity.this, teamData.getLogo());
                                        }
                                    }
                                });

                                tvPlayerName.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The name responds only in the award case; in every other
                                        // case tapping it does nothing.
                                        if (isAwardWinner && !Utils.isEmptyString(awardLink)) {
                                            Utils.openInAppBrowserWithOutActionbar(TeamDetailProfileActivity.this, awardLink);
                                            try {
                                                FirebaseHelper.getInstance(TeamDetailProfileActivity.this).logEvent("award_landing_page_visit", "source", "team_profile");
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                });

                                // Verified teams get a tag icon after the name; for unverified
                                // teams the pro tag is hidden.
                                if (teamData.getIsVerified() == 1) {
                                    tvPlayerName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_verified_tag, 0);
                                } else {
                                    ivProTag.setVisibility(View.GONE);
                                }
                                changeFollowStatus();
                                btnLeaveTeam.setVisibility(isMember ? View.VISIBLE : View.GONE);
                                // filterValue is rebuilt from the current filter fields so the
                                // filter screen opens with them; this must run before the menu
                                // refresh below.
                                setUpdatedFilters();
                                if (filterCount > 0) {
                                    updateFilterCount(filterCount);
                                } else {
                                    updateFilterCount(0);
                                }
                                invalidateOptionsMenu();
                                // Clears the cached fragments so initFragment seeds the visible
                                // tab again with the new profile JSON, club id and admin flag.
                                nullAllFragments();
                                if (isArrangeMatchFlow && !Utils.isEmptyString(teamData.getArrangeMatchStatusNote())) {
                                    Typeface font = Typeface.createFromAsset(getAssets(), getString(R.string.font_sourcesans_pro_italic));
                                    tvDetail.setTypeface(font);
                                }
                                if (!Utils.isEmptyString(teamData.getCity())) {
                                    tvDetail.setVisibility(View.VISIBLE);
                                    tvDetail.setText(teamData.getCity());
                                } else {
                                    tvDetail.setVisibility(View.GONE);
                                }
                                checkArrangeMatchAction();
                                checkUserCanViewQrCode();
                                // The 100 ms delay lets the visibility set during this callback
                                // take effect before the challenge guide checks it.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (btnChallengeTeam.getVisibility() == View.VISIBLE) {
                                            displayChallengeTeamHelp(btnChallengeTeam);
                                        }
                                    }
                                }, 100);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // Reached after success and after a JSONException alike, so the
                            // progress dialog always closes once data was received.
                            loadingData = false;
                            Utils.hideProgress(dialog);
                        }
                    }
                });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result for request 501 with data is handled; a cancelled filter screen
        // leaves the current filters unchanged.
        if (resultCode == RESULT_OK && requestCode == 501 && data != null) {
            filterCount = 0;
            filterValue = data.getParcelableExtra("extra_filter_value");
            // filterCount is replaced outright by the count the filter screen returns, for example
            // 3 selected filters shows a badge of 3.
            filterCount = data.getExtras().getInt("extra_filter_count");
            getUpdatedFilters();
            if (filterCount > 0) {
                updateFilterCount(filterCount);
            } else {
                updateFilterCount(0);
            }
            invalidateOptionsMenu();
            // Clearing the fragment cache makes the visible tab reload with the new filters at
            // once; the other cleared tabs reload when they are next selected.
            nullAllFragments();
        }
    }

    /**
     * Copies every filter from filterValue into the fields the fragments read; filterValue must be
     * non-null here.
     */
    public final void getUpdatedFilters() {
        tournamentId = filterValue.getTournamentIds();
        assoiciationId = filterValue.getAssociationIds();
        over = filterValue.getOvers();
        yearIds = filterValue.getYears();
        ballType = filterValue.getBallTypes();
        matchInning = filterValue.getMatchFormats();
        tournamentCategories = filterValue.getTournamentCategories();
    }

    /**
     * Inverse of getUpdatedFilters: builds a fresh FilterValue from the current fields, which
     * onFilterActivity then sends to the filter screen.
     */
    public final void setUpdatedFilters() {
        filterValue = new FilterValue();
        filterValue.setTournamentIds(tournamentId);
        filterValue.setAssociationIds(assoiciationId);
        filterValue.setBallTypes(ballType);
        filterValue.setOvers(over);
        filterValue.setMatchFormats(matchInning);
        filterValue.setYears(yearIds);
        filterValue.setTournamentCategories(tournamentCategories);
    }

    public final void nullAllFragments() {
        matchesFragment = null;
        meamberFragment = null;
        // The leaderboard's inner list fragments are cleared before its own reference, while the
        // reference can still reach them.
        if (teamLeaderBoardFragment != null) {
            teamLeaderBoardFragment.frgBatsmanList = null;
            teamLeaderBoardFragment.frgBowlerList = null;
            teamLeaderBoardFragment.frgFilderList = null;

        }
        teamLeaderBoardFragment = null;
        teamStatsFragment = null;
        mediaFragment = null;
        // Seeds only the tab on screen now; every other tab is seeded lazily by onTabSelected.
        initFragment(viewPager.getCurrentItem());
    }

    public PlayerInfoFragment infoFragment;

    /**
     * Each branch hands data to a tab fragment only when its cache field is null, so a fragment is
     * seeded once per profile load or filter change.
     */
    public final void initFragment(int position) {
        Logger.d(" position " + position);
        // The fragment is looked up by the adapter position and dispatched on its type, so the tab
        // order does not need to match the branch order.
        Fragment fragment = adapter.getFragment(position);
        if (fragment instanceof MeamberFragment) {
            if (meamberFragment == null) {
                meamberFragment = (MeamberFragment) adapter.getFragment(position);
                if (meamberFragment != null) {
                    meamberFragment.setDataTeam(teamDetailJsonObject != null ? teamDetailJsonObject.optJSONObject("member_nudge_info") : null, teamId, tournamentId, ballType, matchInning, over, yearIds, tournamentCategories, clubId, isTeamAdmin, associationId);
                }
            }
        } else if (fragment instanceof TeamLeaderBoardFragment) {

            if (teamLeaderBoardFragment == null) {
                teamLeaderBoardFragment = (TeamLeaderBoardFragment) adapter.getFragment(position);
                if (teamLeaderBoardFragment != null) {
                    // The last argument is the access flag: true for users with QR access or pro
                    // users.
                    teamLeaderBoardFragment.setData(teamId, tournamentId, ballType, matchInning, over, yearIds, tournamentCategories,(isUserViewQr || CommonUtilsKt.isProUser()));
                }
            } else {
               // On a later visit to the leaderboard, the existing fragment is kept and only the
               // ad is refreshed; the first visit seeds data without calling initAd here.
               initAd();
            }
        } else if (fragment instanceof TeamAwardsFragmentKt) {
            if (teamAwardsFragmentKt == null) {
                teamAwardsFragmentKt = (TeamAwardsFragmentKt) adapter.getFragment(position);
                if (teamAwardsFragmentKt != null) {
                    teamAwardsFragmentKt.setData(teamId, tournamentId, ballType, matchInning, over, yearIds, tournamentCategories);
                }
            } else {
               initAd();
            }
        } else if (fragment instanceof MatchesFragment) {
            if (matchesFragment == null) {
                matchesFragment = (MatchesFragment) adapter.getFragment(position);
                if (matchesFragment != null) {
                    matchesFragment.setDataTeam(teamId, tournamentId, ballType, matchInning, over, yearIds, tournamentCategories);
                }
            }
        } else if (fragment instanceof TeamStatsFragment) {
            if (teamStatsFragment == null) {
                teamStatsFragment = (TeamStatsFragment) adapter.getFragment(position);
                if (teamStatsFragment != null) {
                    teamStatsFragment.setDataTeam(teamId, tournamentId, ballType, matchInning, over, yearIds, tournamentCategories);
                }
            }
        } else if (fragment instanceof MediaFragment) {
            if (mediaFragment == null) {
                mediaFragment = (MediaFragment) adapter.getFragment(position);
                if (mediaFragment != null) {
                    mediaFragment.setDataTeam(teamId, tournamentId, ballType, matchInning, over, yearIds, tournamentCategories);
                }
            }
        } else if (fragment instanceof PlayerInfoFragment) {
            if (infoFragment == null) {
                infoFragment = (PlayerInfoFragment) adapter.getFragment(position);
                if (infoFragment != null) {
                    infoFragment.setTeamData(teamData, team, isUserViewQr);
                }
            }
        }

        // Tabs after stats (position 2 onward) collapse the header after a short delay so more of
        // the list is visible.
        if (position > 1) {
            scrollToolbarOnDelay();
        }

        // The leaderboard and awards tabs are left out here because their ads are handled in their
        // own branches above.
        if (fragment instanceof TeamLeaderBoardFragment || fragment instanceof TeamAwardsFragmentKt) {

        } else {
            initAd();
        }

    }

    /**
     * Builds a share image: the header capture, then the stats or leaderboard image when that tab
     * is showing, a title strip, and the logo and footer from getLogoBitmap.
     */
    public final void shareBitmap(View mainLayout) {
        try {
            // The header is drawn at its current on-screen size; a width or height of 0 makes
            // createBitmap throw, which the catch below handles by restoring the icons.
            Bitmap bitmap = Bitmap.createBitmap(mainLayout.getWidth(), mainLayout.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            mainLayout.draw(canvas);

            Bitmap bitmapInsight = null;
            String title = "";
            // Only the stats tab (1) and the leaderboard tab (3) add a second image, and only when
            // that fragment is attached to an activity.
            if (viewPager.getCurrentItem() == 1) {
                Fragment fragment = adapter.getFragment(1);
                if (fragment instanceof TeamStatsFragment) {
                    TeamStatsFragment teamStatFragment = ((TeamStatsFragment) fragment);
                    if (teamStatFragment.getActivity() != null) {
                        bitmapInsight = teamStatFragment.shareStats("Statistics of team " + teamName);
                        title = getString(R.string.tab_title_stats);
                    }
                }
            } else if (viewPager.getCurrentItem() == 3) {
                Fragment fragment = adapter.getFragment(3);
                if (fragment instanceof TeamLeaderBoardFragment) {
                    TeamLeaderBoardFragment teamLeaderBoardFragment = ((TeamLeaderBoardFragment) fragment);
                    if (teamLeaderBoardFragment.getActivity() != null) {
                        bitmapInsight = teamLeaderBoardFragment.shareStats();
                        title = getString(R.string.tab_title_Leaderboard);
                    }
                }
            }

            // The canvas is tall enough for both parts: a 400 px header and a 900 px stats image
            // give 1300 px.
            int combineHeight = bitmap.getHeight();
            if (bitmapInsight != null) {
                combineHeight += bitmapInsight.getHeight();
            }
            Bitmap combine = Bitmap.createBitmap(bitmap.getWidth(), combineHeight,
                    Bitmap.Config.ARGB_8888);
            Canvas combineCanvas = new Canvas(combine);
            combineCanvas.drawBitmap(bitmap, 0, 0, null);

            // A 65 dp transparent strip holds the tab title in 36 dp white text, centred with its
            // baseline 45 dp down.
            Bitmap bmOverlay = Bitmap.createBitmap(combineCanvas.getWidth(), Utils.convertDp2Pixels(this, 65), Bitmap.Config.ARGB_8888);
            Canvas overlayCanvas = new Canvas(bmOverlay);
            Typeface font = Typeface.createFromAsset(getAssets(), getString(R.string.font_pacifico_regular));
            Paint paint = new Paint();
            paint.setColor(ContextCompat.getColor(this, R.color.white));
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTypeface(font);
            paint.setTextSize(Utils.convertDp2Pixels(this, 36));
            if (!Utils.isEmptyString(title)) {
                overlayCanvas.drawText(title, overlayCanvas.getWidth() / 2, Utils.convertDp2Pixels(this, 45), paint);
            }
            // The strip is drawn three quarters of the way down the header, so a 400 px header
            // places it at y = 300.
            combineCanvas.drawBitmap(bmOverlay, 0, bitmap.getHeight() - (bitmap.getHeight() / 4), null);
            if (bitmapInsight != null) {
                // The tab image starts right below the header, at y equal to the header height.
                combineCanvas.drawBitmap(bitmapInsight, 0, bitmap.getHeight(), null);
            }

            Bitmap bitmap1 = getLogoBitmap(combine);
            // The share text is picked by tab: 0 members, 1 stats, 2 matches, 3 leaderboard, and
            // any other tab uses the profile message.
            String shareMsg = viewPager.getCurrentItem() == 0 ? teamDetailJsonObject.optString("share_message_members") : viewPager.getCurrentItem() == 1 ? teamDetailJsonObject.optString("share_message_stats") : viewPager.getCurrentItem() == 2 ? teamDetailJsonObject.optString("share_message_matches") : viewPager.getCurrentItem() == 3 ? teamDetailJsonObject.optString("share_message_leaderboard") : teamDetailJsonObject.optString("share_message_profile");
            ShareBottomSheetFragment fragment = ShareBottomSheetFragment.newInstance(bitmap1);
            Bundle b = new Bundle();
            b.putString("extra_share_type", "image/*");
            b.putString("dialog_title", "Share via");
            b.putString("extra_share_text", shareMsg);
            b.putBoolean("extra_is_share", true);
            b.putString("extra_share_content_type", "Team Profile Insights");
            b.putString("extra_share_content_name", teamName);

            fragment.setArguments(b);
            fragment.show(getSupportFragmentManager(), fragment.getTag());

            shareViewVisibility(true);
        }catch (Exception e){
            e.printStackTrace();
            shareViewVisibility(true);
        }
    }

    /**
     * Draws the logo centred, 20 px from the top of the given bitmap, which changes that bitmap.
     * The result is 80 px taller than the input, with the input at the top and the footer placed
     * at input height. Returns null if any step throws.
     */
    public final Bitmap getLogoBitmap(Bitmap mybitmap) {
        try {
            Canvas canvas = new Canvas(mybitmap);
            Bitmap mSaveBMP = mybitmap;
            Bitmap icon2 = BitmapFactory.decodeResource(getResources(), R.drawable.norvirex_logo_white);
            // The logo's x position centres it: a 1080 px wide image and a 300 px logo give x =
            // 390.
            canvas.drawBitmap(icon2, (mSaveBMP.getWidth() / 2) - (icon2.getWidth() / 2), 20, null);

            // The 80 px footer is filled with the background colour and shows the website string
            // in 40 px text, with its baseline 40 px from the top.
            Bitmap bmOverlay2 = Bitmap.createBitmap(canvas.getWidth(), 80, Bitmap.Config.ARGB_8888);
            Canvas overlayCanvas2 = new Canvas(bmOverlay2);
            Typeface font = Typeface.createFromAsset(getAssets(), getString(R.string.font_sourcesans_pro_regular));
            Paint paint = new Paint();
            paint.setColor(ContextCompat.getColor(this, R.color.black_text));
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTypeface(font);
            paint.setTextSize(40);
            overlayCanvas2.drawColor(ContextCompat.getColor(this, R.color.background_color));
            overlayCanvas2.drawText(getString(R.string.website_link), overlayCanvas2.getWidth() / 2, 40, paint);

            // The input keeps its height and the footer is added below it, so a 1300 px input
            // becomes 1380 px.
            Bitmap finalBitmap = Bitmap.createBitmap(mybitmap.getWidth(), mybitmap.getHeight() + bmOverlay2.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas combineCanvas = new Canvas(finalBitmap);

            combineCanvas.drawBitmap(mybitmap, 0, 0, null);
            combineCanvas.drawBitmap(bmOverlay2, 0, mybitmap.getHeight(), null);

            return finalBitmap;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @OnClick(R.id.btnLeaveTeam)
    public void btnLeaveTeam(View view) {

        // Only the dialog's action button starts the leave request; cancelling does nothing.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getId() == R.id.btnAction) {
                    leaveTeamApi();
                }
            }
        };
        Utils.showAlertNew(this, getString(R.string.title_team_leave), getString(R.string.leave_team_msg, teamName), "", true, 3, getString(R.string.yes_i_am_sure), getString(R.string.btn_cancel), onClickListener, false);


    }

    /**
     * Asks the server to remove the user from the team; on success the team is also deleted from
     * the local database before the response is checked any further.
     */
    public final void leaveTeamApi() {
        Dialog dialog = Utils.showProgress(this, true);
        ApiCallManager.enqueue("left_team", NorviRex.apiClient.leftTeam
                        (
                                Utils.udid(this), NorviRex.getApp().getAccessToken()
                                , Integer.parseInt(teamId)
                        ),
                new CallbackAdapter() {
                    @Override
                    public void onApiResponse(ErrorResponse error, final BaseResponse baseResponse) {
                        Utils.hideProgress(dialog);
                        if (error != null) {
                            Logger.d("err " + error);
                            CommonUtilsKt.showBottomErrorBar(TeamDetailProfileActivity.this, error.getMessage());
                        } else {
                            JsonObject jsonObject = (JsonObject) baseResponse.getData();
                            Logger.d("JSON " + jsonObject);
                            try {
                                JSONObject respObj = new JSONObject(jsonObject.toString());
                                NorviRex.getApp().database.deleteTeam(Integer.parseInt(teamId));
                                // A "data" array in the response lists matches the user is still
                                // part of; the user is then asked whether to ask for removal from
                                // them.
                                if (respObj.optJSONArray("data") != null) {
                                    final JSONArray ary = respObj.getJSONArray("data");
                                    View.OnClickListener onClickListener = new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            switch (view.getId()) {
                                                case R.id.btnAction:
                                                    // The removal request is sent as a contact message
                                                    // of type LEFT_TEAM, with the user's name and the
                                                    // JSON text of the match list.
                                                    writeContactApi("" + NorviRex.getApp().getCurrentUser().getName() + " want to leave from these matches " + ary.toString(), "LEFT_TEAM");
                                                    break;
                                                case R.id.btnCancel:
                                                    CommonUtilsKt.showBottomSuccessBar(TeamDetailProfileActivity.this, "", getString(R.string.not_remove_from_match_msg));
                                                    // Declining the removal request still updates the
                                                    // screen, because the user has already left the
                                                    // team.
                                                    updateList();
                                                    break;
                                            }
                                        }
                                    };
                                    Utils.showAlertNew(TeamDetailProfileActivity.this, getString(R.string.title_team_leave), respObj.optString("message"), "", true, 3, getString(R.string.yes_i_am_sure), getString(R.string.btn_cancel), onClickListener, false);

                                } else {
                                    CommonUtilsKt.showBottomSuccessBar(TeamDetailProfileActivity.this, "", respObj.optString("message"));
                                    updateList();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    }
                });
    }

    /**
     * Takes the current user off the member list on page 0 and hides the leave button; it relies
     * on page 0 holding a MeamberFragment.
     */
    public final void updateList() {
        MeamberFragment fragment = (MeamberFragment) adapter.getFragment(0);
        if (fragment != null) {
            fragment.removeMeFromList();
        }
        isMember = false;
        btnLeaveTeam.setVisibility(View.GONE);
    }

    /**
     * Sends a contact message built from the current user's name, mobile and country code; only a
     * success updates the member list.
     */
    public void writeContactApi(String text, String contactType) {
        Dialog dialog = Utils.showProgress(this, true);

        ContactUsRequest contactUsRequest = new ContactUsRequest(NorviRex.getApp().getCurrentUser().getName(),
                NorviRex.getApp().getCurrentUser().getMobile(), text, contactType, NorviRex.getApp().getCurrentUser().getCountryCode());
        ApiCallManager.enqueue("contact_us",
                NorviRex.apiClient.contactUs(Utils.udid(this), contactUsRequest), new CallbackAdapter() {
                    @Override
                    public void onApiResponse(ErrorResponse error, BaseResponse baseResponse) {
                        Utils.hideProgress(dialog);
                        if (error != null) {
                            Logger.d("writeContactApi err " + error);
                            CommonUtilsKt.showBottomErrorBar(TeamDetailProfileActivity.this, error.getMessage());
                        } else {
                            CommonUtilsKt.showBottomSuccessBar(TeamDetailProfileActivity.this, "", getString(R.string.remove_from_match_msg));
                            updateList();
                        }
                    }
                });
    }

    /**
     * false hides the icon row for the screenshot and true restores it.
     */
    public final void shareViewVisibility(boolean isFinish) {
        lnrIcons.setVisibility(isFinish ? View.VISIBLE : View.GONE);
    }

    public final void checkArrangeMatchAction() {
    }

}
