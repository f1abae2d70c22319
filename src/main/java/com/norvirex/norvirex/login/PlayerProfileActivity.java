/*
 * onCreate binds the views, works out whether the profile is the viewer's own, builds the pager
 * and, when the network is up, requests the header. Pages are fed lazily by loadPage, which both
 * the posted start-up call and onTabSelected use. The pageLoaded flags make each page's setData
 * run once, even though both paths fire. The header reply goes through setHeader, which also sets
 * the follow state that followUnfollowPlayer later flips one request at a time. initPager has to
 * run before any loadPage call, since loadPage reads the adapter it creates.
 */
package com.norvirex.norvirex.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.FirebaseHelper;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.ads.AdsManager;
import com.norvirex.norvirex.ads.OnAdListener;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.GlobalConstant;
import com.norvirex.norvirex.api.request.PlayerIdRequest;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.insights.player.PlayerInsighsActivity;
import com.norvirex.norvirex.model.AdPlacementConfig;
import com.norvirex.norvirex.model.YourAppConfig;
import com.norvirex.norvirex.scorecard.MediaFragment;
import com.norvirex.norvirex.team.MatchesFragment;
import com.norvirex.norvirex.tournament.CommonPagerAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

import org.json.JSONObject;

import butterknife.BindView;
import butterknife.ButterKnife;
import retrofit2.Call;

/**
 * Public profile of a player ("playerId" extra; "myProfile" when it is the viewer's own). The
 * header comes from the player profile call; the pages are the player's matches, stats, awards,
 * badges, teams, highlights, photos and connections, in that order, so the "position" extra
 * (1 stats, 2 awards, 3 badges, 7 connections) picks the first page. Each page gets the player
 * the first time it is shown.
 */
public class PlayerProfileActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {

    /**
     * Page indices. They must follow the order of the addFragment calls in initPager, because the
     * pager position is used directly as the index, and pageLoaded has one slot for each.
     */
    public static final int TAB_MATCHES = 0;
    public static final int TAB_STATS = 1;
    public static final int TAB_AWARDS = 2;
    public static final int TAB_BADGES = 3;
    public static final int TAB_TEAMS = 4;
    public static final int TAB_HIGHLIGHTS = 5;
    public static final int TAB_PHOTOS = 6;
    public static final int TAB_CONNECTIONS = 7;

    @BindView(R.id.pagerPlayer)
    public ViewPager viewPager;
    @BindView(R.id.container)
    public RelativeLayout layoutPlayerProfile;
    @BindView(R.id.layoutcollapse)
    public RelativeLayout layoutcollapse;
    @BindView(R.id.drawer_layout)
    public DrawerLayout drawerLayout;
    @BindView(R.id.tabLayoutPlayer)
    public TabLayout tabLayoutScoreCard;
    @BindView(R.id.imgPlayer)
    public ImageView imgPlayer;
    @BindView(R.id.tvPlayerName)
    public TextView tvPlayerName;
    @BindView(R.id.layFollow)
    public LinearLayout layFollow;
    @BindView(R.id.ivFollow)
    public ImageView ivFollow;
    @BindView(R.id.btnFollow)
    public TextView btnFollow;
    @BindView(R.id.btnInsights)
    public TextView btnInsights;
    @BindView(R.id.layoutNoInternet)
    public LinearLayout layoutNoInternet;
    @BindView(R.id.appBarLayout)
    public AppBarLayout appBarLayout;
    @BindView(R.id.btnRetry)
    public Button btnRetry;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.collapsingToolbar)
    public CollapsingToolbarLayout collapsing_toolbar;
    @BindView(R.id.tvViewer)
    public TextView tvViewer;
    @BindView(R.id.tvPlayerRegistrationId)
    public TextView tvPlayerRegistrationId;
    @BindView(R.id.tvSkills)
    public TextView tvSkills;
    @BindView(R.id.tvCityName)
    public TextView tvCityName;
    @BindView(R.id.tvBatterCategory)
    public TextView tvBatterCategory;
    @BindView(R.id.tvBowlerCategory)
    public TextView tvBowlerCategory;
    @BindView(R.id.ivProTag)
    public ImageView ivProTag;
    @BindView(R.id.ivCamera)
    public ImageView ivCamera;
    @BindView(R.id.tvAssociationTag)
    public TextView tvAssociationTag;
    @BindView(R.id.rlLogo)
    public RelativeLayout rlLogo;
    @BindView(R.id.lnrIcons)
    public LinearLayout lnrIcons;
    @BindView(R.id.lottieInsights)
    public LottieAnimationView lottieInsights;
    @BindView(R.id.layInsights)
    public LinearLayout layInsights;
    @BindView(R.id.adView)
    public View adView;
    @BindView(R.id.ivAwardWreath)
    public AppCompatImageView ivAwardWreath;

    /**
     * Read from the "playerId" extra, 0 when it is absent; every page and request here is keyed on
     * it.
     */
    public int playerId;
    /**
     * When true, setHeader hides the follow button.
     */
    public boolean isMyProfile = false;
    public String playerName = "";
    /**
     * 1 means the viewer follows the player. It is set from the "is_follow" field (0 when missing)
     * and flipped after each successful follow request.
     */
    public int isFollow = 0;
    public CommonPagerAdapter adapter;
    public AdsManager adsManager;
    /**
     * The matches page once it has been fed; the stats, badges and highlights pages check its
     * match list before they open insights.
     */
    public MatchesFragment matchesFragment;
    /**
     * One flag per page, set when loadPage has fed it. Nothing here clears a flag, so each page is
     * fed at most once per activity instance.
     */
    private final boolean[] pageLoaded = new boolean[8];
    /**
     * The follow or unfollow request in flight, or null; followUnfollowPlayer ignores taps while
     * it is set.
     */
    private Call<JsonObject> followCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCustomThemeNoActionBar();
        setContentView(R.layout.activity_player_profile);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        collapsing_toolbar.setTitle(" ");

        playerId = getIntent().getIntExtra("playerId", 0);
        // The guest check comes first, so getCurrentUser is only consulted for a signed-in user. A
        // matching user id makes the profile count as one's own even without the extra.
        isMyProfile = getIntent().getBooleanExtra("myProfile", false)
                || (!NorviRex.getApp().isGuestUser() && NorviRex.getApp().getCurrentUser().getUserId() == playerId);
        // Hidden until setHeader knows who is viewing and what the follow state is.
        layFollow.setVisibility(View.GONE);
        layFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                followUnfollowPlayer();
            }
        });
        btnInsights.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openInsights();
            }
        });

        // The pager is built before the network check, so the pages and their first load exist
        // even offline; only the header waits for the network.
        initPager();
        if (Utils.isNetworkAvailable(this)) {
            getPlayerProfileApi();
        } else {
            // The retry requests the header again and feeds the current page; loadPage does
            // nothing when that page was already fed.
            loadNoInternetConnectionView(R.id.layoutNoInternet, 0, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getPlayerProfileApi();
                    loadPage(viewPager.getCurrentItem());
                }
            });
        }
    }

    private void initPager() {
        adapter = new CommonPagerAdapter(getSupportFragmentManager(), 8);
        adapter.addFragment(new MatchesFragment(), getString(R.string.tab_title_matches));
        adapter.addFragment(new PlayerStatsParentFragmentKt(), getString(R.string.tab_title_stats));
        adapter.addFragment(new AwardFragment(), getString(R.string.tab_title_awards));
        adapter.addFragment(new PlayerBadgesParentFragmentKt(), getString(R.string.title_badges));
        adapter.addFragment(new TeamFragment(), getString(R.string.player_profile_tab_teams));
        adapter.addFragment(new PlayerHighlightParentFragmentKt(), getString(R.string.highlights));
        adapter.addFragment(new MediaFragment(), getString(R.string.tab_title_photos));
        adapter.addFragment(new ConnectionsFragment(), getString(R.string.player_profile_tab_connections));
        // With the limit at the adapter's count, off-screen pages are kept alive, so the data each
        // page got once from loadPage is not lost when the user swipes away.
        viewPager.setOffscreenPageLimit(adapter.getCount());
        viewPager.setAdapter(adapter);
        tabLayoutScoreCard.setupWithViewPager(viewPager);
        tabLayoutScoreCard.setTabMode(TabLayout.MODE_SCROLLABLE);
        // The listener is added before setCurrentItem, so selecting the start tab can already call
        // loadPage. That early call returns without marking the page when its fragment is not
        // attached yet, which leaves the posted call to feed it.
        tabLayoutScoreCard.addOnTabSelectedListener(this);

        // Example: "position" 3 or a BADGES tab name opens the badges page, and the tab name wins
        // over the index. A missing extra, or an index outside the adapter's count such as -1,
        // falls back to the matches page.
        int position = getIntent().getIntExtra("position", TAB_MATCHES);
        if (getIntent().getSerializableExtra("extra_selected_tab_name") == Utils.SelectedTabs.BADGES) {
            position = TAB_BADGES;
        }
        if (position < 0 || position >= adapter.getCount()) {
            position = TAB_MATCHES;
        }
        final int startPosition = position;
        // Moves without animation so the start page shows at once.
        viewPager.setCurrentItem(startPosition, false);
        // The pages exist once the pager has laid them out.
        viewPager.post(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing()) {
                    loadPage(startPosition);
                }
            }
        });
    }

    /**
     * Hands the player to a page the first time it is shown; no filter is applied.
     */
    public void loadPage(int position) {
        // Out-of-range positions and pages already fed return at once.
        if (position < 0 || position >= pageLoaded.length || pageLoaded[position]) {
            return;
        }
        Fragment fragment = adapter.getFragment(position);
        // Returning before the flag is set keeps a page whose fragment is missing or not yet
        // attached eligible for a later call from a tab selection or the retry.
        if (fragment == null || !fragment.isAdded()) {
            return;
        }
        pageLoaded[position] = true;
        if (fragment instanceof MatchesFragment) {
            matchesFragment = (MatchesFragment) fragment;
            matchesFragment.setData(playerId, null, null, null, null, null, null, null, null);
        } else if (fragment instanceof PlayerStatsParentFragmentKt) {
            ((PlayerStatsParentFragmentKt) fragment).setData(playerId, null, null, null, null, null, null, 0, null, null, null);
        } else if (fragment instanceof AwardFragment) {
            ((AwardFragment) fragment).setData(playerId, null, null, null, null, null, null, 0, null, null);
        } else if (fragment instanceof PlayerBadgesParentFragmentKt) {
            ((PlayerBadgesParentFragmentKt) fragment).setData(playerId, null, null, null, null, null, null, 0, null, null);
        } else if (fragment instanceof TeamFragment) {
            ((TeamFragment) fragment).setData(playerId, null, null, null, null, null, null, 0, null, null);
        } else if (fragment instanceof PlayerHighlightParentFragmentKt) {
            ((PlayerHighlightParentFragmentKt) fragment).setData(playerId);
        } else if (fragment instanceof MediaFragment) {
            ((MediaFragment) fragment).setData(playerId, null, null, null, null, null, null, null, null);
        } else if (fragment instanceof ConnectionsFragment) {
            ((ConnectionsFragment) fragment).setData(playerId, null, null, null, null);
        }
        // Pages after the stats collapse the header so their lists get the full height.
        if (position > TAB_STATS) {
            // Example: first showing the awards page (2) collapses the app bar 100 ms later with
            // animation, while the matches and stats pages leave it as it is. The delayed task
            // checks isFinishing since the activity may close in the meantime.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isFinishing()) {
                        appBarLayout.setExpanded(false, true);
                    }
                }
            }, 100);
        }
    }

    public final void getPlayerProfileApi() {
        YourAppConfig config = NorviRex.getApp().getYourAppConfig();
        // The registration id is requested ("1") only when the app config exists and its display
        // flag equals 1; otherwise null is sent.
        String attachRegistrationId = config != null && config.isDisplayAssociationRegistrationId() != null
                && config.isDisplayAssociationRegistrationId() == 1 ? "1" : null;
        final android.app.Dialog dialog = Utils.showProgress(this, true);
        ApiCallManager.enqueue("get_player_profile", NorviRex.apiClient.getPlayerProfile(Utils.udid(this),
                NorviRex.getApp().getAccessToken(), playerId, attachRegistrationId, String.valueOf(GlobalConstant.ASSOCIATION_ID)), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse error, BaseResponse response) {
                // The progress dialog is hidden before the finishing check, so it is dismissed
                // even when the reply arrives after the activity has closed.
                Utils.hideProgress(dialog);
                if (isFinishing()) {
                    return;
                }
                // On error the header keeps whatever it showed before, and the message appears in
                // a bottom bar.
                if (error != null) {
                    Logger.d("getPlayerProfile err " + error);
                    CommonUtilsKt.showBottomErrorBar(PlayerProfileActivity.this, error.getMessage());
                    return;
                }
                // Any exception while filling the header is only printed, so a malformed reply
                // leaves the screen partly filled rather than crashing.
                try {
                    setHeader(response.getJsonObject());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void setHeader(JSONObject jsonObject) {
        Logger.d("getPlayerProfile " + jsonObject);
        // optString gives an empty string and optInt gives 0 for a missing key, so absent optional
        // fields hide their views below instead of throwing.
        playerName = jsonObject.optString("name");
        tvPlayerName.setText(playerName);
        String city = jsonObject.optString("city_name");
        tvCityName.setText(city);
        tvCityName.setVisibility(Utils.isEmptyString(city) ? View.GONE : View.VISIBLE);

        // Role on its own line, then hand and style, as in the mini profile.
        StringBuilder skills = new StringBuilder(jsonObject.optString("playing_role"));
        // Example: role "Batter", hand "Right-hand bat" and style "Off spin" give "Batter", then a
        // new line with "Right-hand bat, Off spin". With no role the line break is left out, and
        // with no hand only the style is used.
        String style = jsonObject.optString("batting_hand");
        if (!Utils.isEmptyString(jsonObject.optString("bowling_style"))) {
            style = Utils.isEmptyString(style) ? jsonObject.optString("bowling_style") : style + ", " + jsonObject.optString("bowling_style");
        }
        if (!Utils.isEmptyString(style)) {
            skills.append(skills.length() > 0 ? "\n" : "").append(style);
        }
        tvSkills.setText(skills.toString());
        tvSkills.setVisibility(skills.length() > 0 ? View.VISIBLE : View.GONE);

        setOptionalText(tvBatterCategory, jsonObject.optString("batter_category"));
        setOptionalText(tvBowlerCategory, jsonObject.optString("bowler_category"));
        setOptionalText(tvAssociationTag, jsonObject.optString("association_tag"));
        setOptionalText(tvPlayerRegistrationId, jsonObject.optString("association_registration_id"));
        // Only a value of 1 shows the pro tag or the award wreath.
        ivProTag.setVisibility(jsonObject.optInt("is_player_pro") == 1 ? View.VISIBLE : View.GONE);
        ivAwardWreath.setVisibility(jsonObject.optInt("is_award_winner") == 1 ? View.VISIBLE : View.GONE);
        Utils.setImageFromUrl(this, jsonObject.optString("profile_photo"), imgPlayer, true, true, -1, false, null, "", "");

        // The follow state is set before the button is shown and redrawn, so the first visible
        // label already matches the reply.
        isFollow = jsonObject.optInt("is_follow", 0);
        // Guests and the player himself get no follow button.
        layFollow.setVisibility(NorviRex.getApp().isGuestUser() || isMyProfile ? View.GONE : View.VISIBLE);
        changeFollowStatus();
    }

    private void setOptionalText(TextView view, String text) {
        view.setText(text);
        view.setVisibility(Utils.isEmptyString(text) ? View.GONE : View.VISIBLE);
    }

    /**
     * Any isFollow other than 1 is drawn as not following.
     */
    public final void changeFollowStatus() {
        ivFollow.setImageResource(isFollow == 1 ? R.drawable.ic_following_circle : R.drawable.ic_follow_circle);
        btnFollow.setText(isFollow == 1 ? R.string.following : R.string.follow);
    }

    /**
     * isFollow picks the request: 0 follows, 1 unfollows. The state flips only after a successful
     * reply.
     */
    public final void followUnfollowPlayer() {
        // A tap while a request is pending is ignored, so follow requests from this method do not
        // overlap.
        if (followCall != null && !followCall.isCanceled()) {
            return;
        }
        PlayerIdRequest parameters = new PlayerIdRequest(String.valueOf(playerId));
        Call<JsonObject> call;
        // 0 sends a follow and logs the click event; any other value sends an unfollow with no
        // event. A failure in logging is swallowed so it cannot stop the request.
        if (isFollow == 0) {
            call = NorviRex.apiClient.followPlayer(Utils.udid(this), NorviRex.getApp().getAccessToken(), parameters);
            try {
                FirebaseHelper.getInstance(this).logEvent("global_follow_click", "destination", "player", "destinationId", String.valueOf(playerId));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            call = NorviRex.apiClient.unFollowPlayer(Utils.udid(this), NorviRex.getApp().getAccessToken(), parameters);
        }
        followCall = call;
        ApiCallManager.enqueue("follow-player", call, new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse error, BaseResponse response) {
                // Cleared first so a later tap can send again, whatever the outcome.
                followCall = null;
                if (isFinishing()) {
                    return;
                }
                // A failed request leaves isFollow and the button unchanged.
                if (error != null) {
                    Logger.d("err " + error);
                    return;
                }
                // Example: when following (1), a successful unfollow reply turns it to 0 and the
                // button back to follow; the toast appears only on a new follow.
                isFollow = isFollow == 1 ? 0 : 1;
                if (isFollow == 1) {
                    Utils.showToast(PlayerProfileActivity.this, getString(R.string.follow_player_msg), 2, false);
                }
                changeFollowStatus();
            }
        });
    }

    /**
     * Insights are for signed-in users; the insights screen decides what the plan shows.
     */
    public final void openInsights() {
        // Guests get a sign-in warning and stay on this screen.
        if (NorviRex.getApp().isGuestUser()) {
            CommonUtilsKt.showBottomWarningBar(this, getString(R.string.please_login_msg));
            return;
        }
        Intent intent = new Intent(this, PlayerInsighsActivity.class);
        intent.putExtra("playerId", playerId);
        intent.putExtra("pro_from_tag", "ProfileHeader");
        startActivity(intent);
        Utils.activityChangeAnimationSlide(this, true);
    }

    /**
     * The bottom banner, when ads are allowed and configured for the profile.
     */
    public void initAd() {
        // Nothing is shown unless ads are allowed and ad settings exist; a missing placement for
        // "player_profile_bottom_sticky" also leaves the banner out.
        if (CommonUtilsKt.checkAllowToDisplayAds() && NorviRex.getApp().getAppAdsSetting() != null) {
            // The manager is created once and reused by later calls.
            if (adsManager == null) {
                adsManager = new AdsManager(this);
            }
            AdPlacementConfig adPlacementConfig = NorviRex.getApp().getDatabase().getAdPlacementConfig("player_profile_bottom_sticky");
            if (adPlacementConfig != null) {
                // Both callbacks are empty, so a load success or failure changes nothing on this
                // screen.
                adsManager.showBannerAds(this, adView, adPlacementConfig, new OnAdListener() {
                    @Override
                    public void onAdLoaded() {
                    }

                    @Override
                    public void onAdFail() {
                    }
                });
            }
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Selecting a tab moves the pager and feeds that page, which loadPage skips when it was
        // already fed.
        viewPager.setCurrentItem(tab.getPosition());
        loadPage(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves like back, including the slide animation.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Plays the reverse slide after the default back handling.
        super.onBackPressed();
        Utils.activityChangeAnimationSlide(this, false);
    }
}
