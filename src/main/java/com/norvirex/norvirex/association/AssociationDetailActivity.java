/*
 * Takes the association id from the intent, fetches the association's detail, fills the collapsing
 * header from the reply and then builds a seven-page pager. loadPage hands associationId and the
 * associationYearId from that reply to each page. It runs from one post after the pager is built
 * and from every tab selection. pageLoaded makes sure each position is fed at most once. Offline,
 * a retry view calls getAssociationDetail again. Any reply that passes the error check builds the
 * pager, even when its header could not be parsed.
 */
package com.norvirex.norvirex.association;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.norvirex.android.util.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.android.view.VerticalMarqueeTextView;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.MatchesPastFragment;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.club.ClubsFragment;
import com.norvirex.norvirex.login.TeamFragment;
import com.norvirex.norvirex.team.MeamberFragment;
import com.norvirex.norvirex.tournament.AssociationToursFragment;
import com.norvirex.norvirex.tournament.CommonPagerAdapter;
import com.norvirex.norvirex.tournament.LeaderBoardFragment;
import com.norvirex.norvirex.tournament.TournamentFragment;
import com.norvirex.norvirex.tournament.TournamentRegistrationActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.orhanobut.logger.Logger;

import org.json.JSONObject;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * Profile of one association ("association_id" extra, a string): its header from the association
 * detail, then its tournaments, matches, leaderboard, teams, members, clubs and tours. Each page is fed
 * the association and its current year the first time it is shown.
 */
public class AssociationDetailActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {

    @BindView(R.id.drawer_layout)
    public DrawerLayout drawerLayout;
    @BindView(R.id.appBarLayout)
    public AppBarLayout appBarLayout;
    @BindView(R.id.pagerPlayer)
    public ViewPager viewPager;
    @BindView(R.id.layoutcollapse)
    public RelativeLayout layoutcollapse;
    @BindView(R.id.layoutNoInternet)
    public View vHide;
    @BindView(R.id.imgPlayer)
    public CircleImageView imgPlayer;
    @BindView(R.id.btnPrimaryAction)
    public Button btnPrimaryAction;
    @BindView(R.id.imgBlurBackground)
    public ImageView imgBlurBackground;
    @BindView(R.id.tvPlayerName)
    public VerticalMarqueeTextView tvTitle;
    @BindView(R.id.txt_date)
    public TextView tvDetail;
    @BindView(R.id.lnrIcons)
    public LinearLayout lnrIcons;
    @BindView(R.id.tabLayoutPlayer)
    public TabLayout tabLayout;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.collapsingToolbar)
    public CollapsingToolbarLayout collapsing_toolbar;
    @BindView(R.id.layBottom)
    public LinearLayout layBottom;

    /**
     * Sent to the detail request and to every page, and kept as a string whatever type the extra
     * had.
     */
    public String associationId;
    /**
     * Null until the detail reply arrives, and stays null when that reply has no year or gives
     * "0"; every page then receives null.
     */
    public String associationYearId;
    /**
     * Whether the tournaments page offers its "register a tournament" action.
     */
    public boolean isAddTournamentOption = false;
    /**
     * Created in initPager, so it is null until a detail reply succeeds; loadPage dereferences it
     * and can only run after that.
     */
    public CommonPagerAdapter pagerAdapter;
    /**
     * One flag per pager position, sized to the seven pages initPager adds; a position is marked
     * only once its fragment is attached, so a page that was not ready is fed on a later
     * selection.
     */
    private final boolean[] pageLoaded = new boolean[7];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCustomThemeNoActionBar();
        setContentView(R.layout.activity_association_detail);
        // Must run before any @BindView field is used, including toolbar on the next line.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("");
        }
        associationId = getIntent().getStringExtra("association_id");
        // When the id was put as an int, getStringExtra returns null, so the int is read and
        // turned into text: 7 becomes "7", and a missing extra gives "0".
        if (associationId == null) {
            associationId = String.valueOf(getIntent().getIntExtra("association_id", 0));
        }
        btnPrimaryAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The intent carries no extras, so the registration screen receives nothing about
                // this association.
                startActivity(new Intent(AssociationDetailActivity.this, TournamentRegistrationActivity.class));
                Utils.activityChangeAnimationSlide(AssociationDetailActivity.this, true);
            }
        });
        getAssociationDetail();
    }

    /**
     * Each call shows its own progress dialog and enqueues a fresh request under
     * "get_association_detail"; the offline retry comes back through this same path.
     */
    public final void getAssociationDetail() {
        // Offline, the layoutNoInternet and pagerPlayer ids go to loadNoInternetConnectionView
        // with a listener that calls this method again, so nothing is fetched until the user
        // retries.
        if (!Utils.isNetworkAvailable(this)) {
            loadNoInternetConnectionView(R.id.layoutNoInternet, R.id.pagerPlayer, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getAssociationDetail();
                }
            });
            return;
        }
        final android.app.Dialog dialog = Utils.showProgress(this, true);
        ApiCallManager.enqueue("get_association_detail", NorviRex.apiClient.getAssociationDetail(Utils.udid(this),
                NorviRex.getApp().getAccessToken(), associationId), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse error, BaseResponse response) {
                // The dialog is hidden before the isFinishing check, so it is dismissed even when
                // the screen is closing.
                Utils.hideProgress(dialog);
                // A reply that arrives after the screen has started finishing must not touch views
                // or build the pager.
                if (isFinishing()) {
                    return;
                }
                // On error only a toast is shown and initPager is skipped, so no pages are built
                // on this path.
                if (error != null) {
                    Logger.d("getAssociationDetail err " + error);
                    Utils.showToast(AssociationDetailActivity.this, error.getMessage(), 1, false);
                    return;
                }
                // Header failures are only logged; initPager still runs below, so the tabs appear
                // with an empty header and a null year.
                try {
                    JSONObject jsonObject = response.getJsonObject();
                    Logger.d("getAssociationDetail " + jsonObject);
                    setHeader(jsonObject);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                initPager();
            }
        });
    }

    /**
     * A null object leaves the header blank and associationYearId null.
     */
    private void setHeader(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        String yearId = jsonObject.optString("association_year_id");
        // optString gives "" for a missing key, so a missing or "0" year becomes null and a real
        // one is kept: "0" gives null, "12" gives "12".
        associationYearId = Utils.isEmptyString(yearId) || "0".equals(yearId) ? null : yearId;
        tvTitle.setText(jsonObject.optString("name"));
        // The city list is shown first; when "cities" is missing or empty, the zone is shown
        // instead.
        String place = jsonObject.optString("cities");
        if (Utils.isEmptyString(place)) {
            place = jsonObject.optString("zone");
        }
        tvDetail.setText(place);
        Utils.setImageFromUrl(this, jsonObject.optString("logo"), imgPlayer, true, true, -1, false, null, "", "");
        String cover = jsonObject.optString("cover_pic");
        // The cover is loaded only when the reply has one; otherwise the background keeps what the
        // layout gave it.
        if (!Utils.isEmptyString(cover)) {
            Utils.setImageFromUrl(this, cover, imgBlurBackground, false, true, -1, false, null, "", "");
        }
    }

    private void initPager() {
        // The count 7 matches pageLoaded's length and the seven fragments added below, in tab
        // order.
        pagerAdapter = new CommonPagerAdapter(getSupportFragmentManager(), 7);
        Bundle bundle = new Bundle();
        // Position 4 is the association's tournaments.
        bundle.putInt("position", 4);
        // Only this first page gets its arguments up front; the other pages get their data later
        // through loadPage.
        bundle.putString("association_id", associationId);
        pagerAdapter.addFragmentWithBundle(new TournamentFragment(), bundle, getString(R.string.title_tournament));
        pagerAdapter.addFragment(new MatchesPastFragment(), getString(R.string.tab_title_matches));
        pagerAdapter.addFragment(new LeaderBoardFragment(), getString(R.string.tab_title_Leaderboard));
        pagerAdapter.addFragment(new TeamFragment(), getString(R.string.player_profile_tab_teams));
        pagerAdapter.addFragment(new MeamberFragment(), getString(R.string.tab_title_member));
        pagerAdapter.addFragment(new ClubsFragment(), getString(R.string.association_tab_clubs));
        pagerAdapter.addFragment(new AssociationToursFragment(), getString(R.string.association_tab_tours));
        // Keeping every page alive means fragments are not destroyed and rebuilt while swiping, so
        // the pageLoaded flags stay true to what each live page holds.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // The tab listener is added after setupWithViewPager, so swipes also reach onTabSelected,
        // because the tab layout follows the pager.
        tabLayout.addOnTabSelectedListener(this);
        // The first selected page fires no event to this listener, so it is loaded here; the post
        // waits until the pager has attached its fragments.
        viewPager.post(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing()) {
                    loadPage(viewPager.getCurrentItem());
                }
            }
        });
    }

    /**
     * Hands the association and year to a page the first time it is shown. The tournaments page
     * loads itself from its arguments.
     */
    public void loadPage(int position) {
        // Positions out of range and pages already fed return at once, for example position 7 or a
        // second selection of position 2.
        if (position < 0 || position >= pageLoaded.length || pageLoaded[position]) {
            return;
        }
        // A fragment that is not attached yet is left unmarked, so selecting it later tries again.
        Fragment fragment = pagerAdapter.getFragment(position);
        if (fragment == null || !fragment.isAdded()) {
            return;
        }
        // Every attached page is marked, including the tournaments page; it matches none of the
        // branches below, so it is only marked.
        pageLoaded[position] = true;
        // Each page type has its own setter, and all of them receive the same associationId and
        // associationYearId, so a null year from the header reaches every page.
        if (fragment instanceof MatchesPastFragment) {
            ((MatchesPastFragment) fragment).setAssociationData(associationId, associationYearId, null, false);
        } else if (fragment instanceof LeaderBoardFragment) {
            ((LeaderBoardFragment) fragment).setAssociationLeaderBoard(associationId, associationYearId, null, null);
        } else if (fragment instanceof TeamFragment) {
            ((TeamFragment) fragment).setAssociationsTeamData(associationId, associationYearId);
        } else if (fragment instanceof MeamberFragment) {
            ((MeamberFragment) fragment).setAssociationsMemberData(associationId, associationYearId);
        } else if (fragment instanceof ClubsFragment) {
            ((ClubsFragment) fragment).setAssociationsClubData(associationId, associationYearId);
        } else if (fragment instanceof AssociationToursFragment) {
            ((AssociationToursFragment) fragment).setToursData(associationId, associationYearId);
        }
    }

    /**
     * Keeps the last rows of the pages above the bottom action while it is shown.
     */
    public void updateViewPagerPadding() {
        // Posted so the bottom bar's height is read after layout, with the button's visibility at
        // that moment.
        layBottom.post(new Runnable() {
            @Override
            public void run() {
                // A visible button in a 56 px bar gives 56 px of bottom padding; a hidden or gone
                // button gives 0.
                int bottom = btnPrimaryAction.getVisibility() == View.VISIBLE ? layBottom.getHeight() : 0;
                viewPager.setPadding(viewPager.getPaddingLeft(), viewPager.getPaddingTop(), viewPager.getPaddingRight(), bottom);
            }
        });
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // This handles taps and swipes alike, because the tab layout selects the tab when the
        // pager moves; loadPage then feeds the page only if it is new.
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
        // The toolbar's up arrow goes through onBackPressed, so it gets the same slide-out
        // animation as the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Utils.activityChangeAnimationSlide(this, false);
    }
}
