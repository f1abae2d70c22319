/*
 * onCreate builds the section list from the app config, then initPager creates one fragment per
 * section and adds menu items whose ids are the section indexes, and initSocialLinks fills the end
 * drawer with ids offset by SOCIAL_MENU_BASE. Every move between sections (either menu, back,
 * redirectToSpecificBottomTab) goes through showSection, which moves the pager. onSectionShown
 * then updates the title, the checked items and the options menu, and asks the shown fragment to
 * load its data the first time. The options menu depends on the current section and on
 * filterCount.
 */
package com.norvirex.norvirex.tournament;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.norvirex.android.util.Utils;
import com.norvirex.android.view.CustomViewPager;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.MatchesFragmentHome;
import com.norvirex.norvirex.MultiLingualBaseActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.GlobalConstant;
import com.norvirex.norvirex.association.YourAppContactUsFragment;
import com.norvirex.norvirex.home.TournamentHomeFragmentKt;
import com.norvirex.norvirex.model.TitleValueModel;
import com.norvirex.norvirex.model.YourAppConfig;
import com.norvirex.norvirex.model.YourAppSocialMediaData;
import com.norvirex.norvirex.newsfeed.NewsFeedActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * Home screen of the association app. The sections (home feed, matches, tournaments,
 * leaderboard, media, contact us) come from the app config's bottom navigation, in its order;
 * without one, the first five are shown. The first five are bottom tabs, and the side menu
 * lists every section. The second drawer holds the association's social links.
 */
public class AssociationMainActivity extends MultiLingualBaseActivity implements
        BottomNavigationView.OnNavigationItemSelectedListener, NavigationView.OnNavigationItemSelectedListener {

    /**
     * Read by the official search screens: true searches the association's officials.
     */
    public static boolean isAssociationMatchOfficial = false;

    /**
     * Section values as kept in sections; config values are upper-cased before they are compared
     * with these, so "matches" in the config matches TAB_MATCHES.
     */
    public static final String TAB_HOME = "HOME";
    public static final String TAB_MATCHES = "MATCHES";
    public static final String TAB_TOURNAMENTS = "TOURNAMENTS";
    public static final String TAB_LEADERBOARD = "LEADERBOARD";
    public static final String TAB_MEDIA = "MEDIA";
    public static final String TAB_CONTACT_US = "CONTACT_US";

    /**
     * Bottom navigation holds at most five items.
     */
    private static final int MAX_BOTTOM_TABS = 5;
    /**
     * Social item ids start here, so onNavigationItemSelected can tell them from section items,
     * whose ids are the indexes 0 to n - 1; the third link gets id 1002. This holds only while
     * there are fewer than 1000 sections.
     */
    private static final int SOCIAL_MENU_BASE = 1000;

    @BindView(R.id.navigation)
    public BottomNavigationView bottomNavigationView;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.viewPager)
    public CustomViewPager viewPager;
    @BindView(R.id.nav_view)
    public NavigationView navigationView;
    @BindView(R.id.drawer_layout)
    public DrawerLayout drawer;
    @BindView(R.id.tvToolBarName)
    public TextView tvToolBarName;
    @BindView(R.id.nav_view2)
    public NavigationView navigationView2;

    /**
     * Holds one fragment per entry of sections in the same order, so pager position, section index
     * and menu item id are the same number.
     */
    public CommonPagerAdapter pagerAdapter;
    /**
     * Each value is one of the TAB_ constants; the title comes from the config or from
     * getDefaultTitle.
     */
    public final List<TitleValueModel> sections = new ArrayList<>();
    /**
     * Sections whose fragment was already asked to load its data.
     */
    private final List<String> loadedSections = new ArrayList<>();
    /**
     * Entry i is opened by the end-drawer item with id SOCIAL_MENU_BASE + i; the website, when
     * set, is the last entry.
     */
    private final List<YourAppSocialMediaData> socialLinks = new ArrayList<>();
    /**
     * Set through updateFilterCount and read each time the options menu is rebuilt.
     */
    public int filterCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCustomThemeNoActionBar();
        setContentView(R.layout.activity_association_main);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        YourAppConfig config = NorviRex.getApp().getYourAppConfig();
        if (config != null) {
            setStatusBarColor(this, config.getColorPrimary(), config.getColorPrimaryDark());
        }
        // Links the toolbar's navigation button to the drawer; syncState makes the icon match the
        // drawer's current state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.app_name, R.string.app_name);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        // Sections must exist before initPager, which sizes the adapter and both menus from them.
        initSections(config);
        initPager();
        initSocialLinks(config);
        // The app's settings that other screens read (pro features, messaging, billing).
        NewsFeedActivity.getAppConfigData(this);
    }

    /**
     * The configured sections that this screen can show, or the default list.
     */
    private void initSections(YourAppConfig config) {
        // Cleared so that a repeated call does not append to the old list.
        sections.clear();
        if (config != null && config.getBottomNavigation() != null) {
            for (TitleValueModel model : config.getBottomNavigation()) {
                // Entries that are null, have a null value or name an unknown section are dropped;
                // upper-casing makes the match case-insensitive, so "Media" is kept as "MEDIA".
                if (model != null && model.getValue() != null && isKnownSection(model.getValue().toUpperCase())) {
                    // A null or empty configured title falls back to the default title of that
                    // section.
                    sections.add(new TitleValueModel(Utils.isEmptyString(model.getTitle()) ? getDefaultTitle(model.getValue().toUpperCase()) : model.getTitle(), model.getValue().toUpperCase()));
                }
            }
        }
        // Reached when the config gave no usable entry; the default list leaves out contact us.
        if (sections.isEmpty()) {
            for (String value : new String[]{TAB_HOME, TAB_MATCHES, TAB_TOURNAMENTS, TAB_LEADERBOARD, TAB_MEDIA}) {
                sections.add(new TitleValueModel(getDefaultTitle(value), value));
            }
        }
    }

    private boolean isKnownSection(String value) {
        return TAB_HOME.equals(value) || TAB_MATCHES.equals(value) || TAB_TOURNAMENTS.equals(value)
                || TAB_LEADERBOARD.equals(value) || TAB_MEDIA.equals(value) || TAB_CONTACT_US.equals(value);
    }

    private String getDefaultTitle(String value) {
        switch (value) {
            case TAB_MATCHES:
                return getString(R.string.tab_title_matches);
            case TAB_TOURNAMENTS:
                return getString(R.string.title_tournament);
            case TAB_LEADERBOARD:
                return getString(R.string.tab_title_Leaderboard);
            case TAB_MEDIA:
                return getString(R.string.tab_title_media);
            case TAB_CONTACT_US:
                return getString(R.string.contact_us);
            default:
                // isKnownSection has filtered the values, so the default branch here serves
                // TAB_HOME.
                return getString(R.string.title_association_home);
        }
    }

    private int getIcon(String value) {
        switch (value) {
            case TAB_MATCHES:
                return R.drawable.bottom_nav_my_cricket_selector;
            case TAB_TOURNAMENTS:
                return R.drawable.bottom_nav_tdr_selector;
            case TAB_LEADERBOARD:
                return R.drawable.bottom_nav_my_stats_selector;
            case TAB_MEDIA:
                return R.drawable.bottom_nav_video_selector;
            case TAB_CONTACT_US:
                return R.drawable.bottom_nav_more_selector;
            default:
                return R.drawable.bottom_nav_home_selector;
        }
    }

    private Fragment createFragment(String value) {
        switch (value) {
            case TAB_MATCHES:
                return new MatchesFragmentHome();
            case TAB_TOURNAMENTS:
                Bundle bundle = new Bundle();
                bundle.putInt("position", 0);
                TournamentHomeFragmentKt tournamentHomeFragment = new TournamentHomeFragmentKt();
                tournamentHomeFragment.setArguments(bundle);
                return tournamentHomeFragment;
            case TAB_LEADERBOARD:
                return new LeaderBoardFragment();
            case TAB_MEDIA:
                return new YourAppMediaParentFragmentKt();
            case TAB_CONTACT_US:
                return new YourAppContactUsFragment();
            default:
                return new YourAppHomeFragmentKt();
        }
    }

    private void initPager() {
        // The adapter is told the section count before any fragment is added.
        pagerAdapter = new CommonPagerAdapter(getSupportFragmentManager(), sections.size());
        Menu bottomMenu = bottomNavigationView.getMenu();
        Menu sideMenu = navigationView.getMenu();
        for (int i = 0; i < sections.size(); i++) {
            TitleValueModel section = sections.get(i);
            pagerAdapter.addFragment(createFragment(section.getValue()), section.getTitle());
            // Only the first five sections get a bottom item; every section gets a side item, both
            // with id and order i, so either menu reports the section index as its item id.
            if (i < MAX_BOTTOM_TABS) {
                bottomMenu.add(Menu.NONE, i, i, section.getTitle()).setIcon(getIcon(section.getValue()));
            }
            sideMenu.add(Menu.NONE, i, i, section.getTitle()).setIcon(getIcon(section.getValue())).setCheckable(true);
        }
        // With a single section the bottom bar is hidden.
        bottomNavigationView.setVisibility(sections.size() > 1 ? View.VISIBLE : View.GONE);
        bottomNavigationView.setOnNavigationItemSelectedListener(this);
        navigationView.setNavigationItemSelectedListener(this);

        // Swiping is off, so sections change only through the menus, back and
        // redirectToSpecificBottomTab.
        viewPager.setPagingEnabled(false);
        // Every section stays alive, so each loads its data once and keeps it between tab switches.
        viewPager.setOffscreenPageLimit(sections.size());
        viewPager.setAdapter(pagerAdapter);
        // Each page change made by showSection reaches onSectionShown through this listener.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                onSectionShown(position);
            }
        });
        // The fragments are attached once the pager has laid out its pages.
        viewPager.post(new Runnable() {
            @Override
            public void run() {
                // Skipped when the activity is already closing by the time the posted task runs.
                if (!isFinishing()) {
                    // The first page is never reported by the page listener, since no page change
                    // happens, so it is shown here.
                    onSectionShown(viewPager.getCurrentItem());
                }
            }
        });
    }

    private void initSocialLinks(YourAppConfig config) {
        // Cleared so that a repeated call does not keep old links whose ids no longer match.
        socialLinks.clear();
        Menu menu = navigationView2.getMenu();
        if (config != null && config.getSocialMedia() != null) {
            for (YourAppSocialMediaData data : config.getSocialMedia()) {
                // Entries without a link are skipped, which keeps the ids contiguous with the list
                // indexes.
                if (data != null && !Utils.isEmptyString(data.getLink())) {
                    // The id uses the list size before the add, which is the new entry's index:
                    // the first link gets id 1000 and order 0. An empty display name falls back to
                    // the link's type.
                    menu.add(Menu.NONE, SOCIAL_MENU_BASE + socialLinks.size(), socialLinks.size(),
                            Utils.isEmptyString(data.getDisplayName()) ? data.getType() : data.getDisplayName());
                    socialLinks.add(data);
                }
            }
        }
        // The website is added as a link-only entry after all social links.
        if (config != null && !Utils.isEmptyString(config.getAppWebsite())) {
            YourAppSocialMediaData website = new YourAppSocialMediaData();
            website.setLink(config.getAppWebsite());
            menu.add(Menu.NONE, SOCIAL_MENU_BASE + socialLinks.size(), socialLinks.size(), getString(R.string.title_association_website));
            socialLinks.add(website);
        }
        navigationView2.setNavigationItemSelectedListener(this);
        // With no links the end drawer stays locked closed, so it cannot be swiped open.
        drawer.setDrawerLockMode(socialLinks.isEmpty() ? DrawerLayout.LOCK_MODE_LOCKED_CLOSED : DrawerLayout.LOCK_MODE_UNLOCKED, GravityCompat.END);
    }

    /**
     * Sets the title, the menus' checked item and the options menu for the section at position,
     * and asks its fragment to load the first time it is shown.
     */
    public void onSectionShown(int position) {
        // Positions outside the list are ignored, so an empty list or a stale index does nothing.
        if (position < 0 || position >= sections.size()) {
            return;
        }
        String value = sections.get(position).getValue();
        tvToolBarName.setText(sections.get(position).getTitle());
        if (position < MAX_BOTTOM_TABS) {
            bottomNavigationView.getMenu().getItem(position).setChecked(true);
        } else {
            // The side-menu-only sections leave no bottom tab checked.
            for (int i = 0; i < bottomNavigationView.getMenu().size(); i++) {
                // Sections past the fifth have no bottom item, so every bottom item is made
                // non-checkable to show none as selected; showSection makes them checkable again.
                bottomNavigationView.getMenu().getItem(i).setCheckable(false);
            }
        }
        // Works by section index because the side menu's item ids are the indexes.
        navigationView.setCheckedItem(position);
        // The options menu is rebuilt because only the matches and tournaments sections show the
        // filter action.
        invalidateOptionsMenu();

        // Each section value loads once; later showings only update the title and menus.
        if (loadedSections.contains(value)) {
            return;
        }
        Fragment fragment = pagerAdapter.getFragment(position);
        // A fragment not attached yet is not marked as loaded, so the next showing tries again.
        if (fragment == null || !fragment.isAdded()) {
            return;
        }
        // Marked before the load call. A fragment of another type, such as contact us, is marked
        // but gets no call.
        loadedSections.add(value);
        if (fragment instanceof YourAppHomeFragmentKt) {
            ((YourAppHomeFragmentKt) fragment).setData();
        } else if (fragment instanceof MatchesFragmentHome) {
            ((MatchesFragmentHome) fragment).setData(null);
        } else if (fragment instanceof TournamentHomeFragmentKt) {
            ((TournamentHomeFragmentKt) fragment).setData();
        } else if (fragment instanceof LeaderBoardFragment) {
            ((LeaderBoardFragment) fragment).setAssociationLeaderBoard(String.valueOf(GlobalConstant.ASSOCIATION_ID), null, null, null);
        } else if (fragment instanceof YourAppMediaParentFragmentKt) {
            ((YourAppMediaParentFragmentKt) fragment).setData(0);
        }
    }

    public void showSection(int position) {
        // Undoes the non-checkable state that a section past the fifth left on the bottom items.
        for (int i = 0; i < bottomNavigationView.getMenu().size(); i++) {
            bottomNavigationView.getMenu().getItem(i).setCheckable(true);
        }
        // Asking the pager for the page it already shows fires no page change, so onSectionShown
        // is called directly.
        if (viewPager.getCurrentItem() == position) {
            onSectionShown(position);
        } else {
            // Jumps without animation; the page listener then calls onSectionShown.
            viewPager.setCurrentItem(position, false);
        }
    }

    /**
     * Opens the section with this value ("MATCHES", "TOURNAMENTS", "LEADERBOARD", ...), if the
     * app shows it.
     */
    public void redirectToSpecificBottomTab(String value) {
        // Compared without case; a value that matches no section does nothing.
        for (int i = 0; i < sections.size(); i++) {
            if (sections.get(i).getValue().equalsIgnoreCase(value)) {
                showSection(i);
                return;
            }
        }
    }

    /**
     * The count shown on the filter action of the matches and tournaments sections.
     */
    public void updateFilterCount(int filterCount) {
        this.filterCount = filterCount;
        // Rebuilding the options menu redraws the count badge.
        invalidateOptionsMenu();
    }

    private String getCurrentSection() {
        // A null pager gives an empty section, which the options menu treats as a section without
        // the filter action.
        int position = viewPager == null ? -1 : viewPager.getCurrentItem();
        return position >= 0 && position < sections.size() ? sections.get(position).getValue() : "";
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        String section = getCurrentSection();
        // Sections other than matches and tournaments get an empty options menu.
        if (!TAB_MATCHES.equals(section) && !TAB_TOURNAMENTS.equals(section)) {
            return true;
        }
        getMenuInflater().inflate(R.menu.menu_filter, menu);
        // The shared filter menu also has info and reset actions, which this screen hides.
        menu.findItem(R.id.action_info).setVisible(false);
        menu.findItem(R.id.action_reset).setVisible(false);
        final MenuItem filterItem = menu.findItem(R.id.action_filter);
        View filterView = filterItem.getActionView();
        if (filterView != null) {
            android.widget.TextView txtCount = filterView.findViewById(R.id.txtCount);
            View chatCount = filterView.findViewById(R.id.tvChatCount);
            if (chatCount != null) {
                chatCount.setVisibility(View.GONE);
            }
            if (txtCount != null) {
                // The badge is hidden at zero; a count of 3 shows "3".
                txtCount.setVisibility(filterCount > 0 ? View.VISIBLE : View.GONE);
                txtCount.setText(String.valueOf(filterCount));
            }
            // A custom action view takes the clicks itself, so this forwards them to
            // onOptionsItemSelected.
            filterView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onOptionsItemSelected(filterItem);
                }
            });
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_filter) {
            // Only matches and tournaments fragments react; for other sections the click is
            // consumed with no effect.
            Fragment fragment = pagerAdapter.getFragment(viewPager.getCurrentItem());
            if (fragment instanceof MatchesFragmentHome) {
                ((MatchesFragmentHome) fragment).onFilterClicked();
            } else if (fragment instanceof TournamentHomeFragmentKt) {
                ((TournamentHomeFragmentKt) fragment).onFilterClick();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        // A social item closes the end drawer and opens its link in the browser; returning false
        // leaves the item unselected.
        if (id >= SOCIAL_MENU_BASE) {
            drawer.closeDrawer(GravityCompat.END);
            int index = id - SOCIAL_MENU_BASE;
            // Checked against the list size so an id beyond the stored links opens nothing.
            if (index < socialLinks.size()) {
                openDefaultAppBrowser(socialLinks.get(index).getLink());
            }
            return false;
        }
        // Any other id is a section index from the bottom or side menu.
        drawer.closeDrawer(GravityCompat.START);
        showSection(id);
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back closes the start drawer, then the end drawer, then returns to the first section,
        // and only then leaves the screen.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else if (drawer.isDrawerOpen(GravityCompat.END)) {
            drawer.closeDrawer(GravityCompat.END);
        } else if (viewPager.getCurrentItem() != 0) {
            showSection(0);
        } else {
            super.onBackPressed();
        }
    }
}
