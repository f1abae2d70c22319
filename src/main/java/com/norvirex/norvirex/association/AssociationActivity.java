/*
 * Shows association listings in four fixed tabs backed by a ViewPager; each page is an
 * AssociationFragment that needs a numeric category. Tabs and pager are kept in step both ways.
 * Every tab selection, plus one delayed call after start-up, goes through initFragment, which
 * fetches that page's fragment from the pager adapter once and assigns its category. A no-internet
 * view replaces the content when there is no connection, and the association request is cancelled
 * when the screen stops.
 */
package com.norvirex.norvirex.association;

import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.ApiCallManager;
import com.google.android.material.tabs.TabLayout;
import com.orhanobut.logger.Logger;

public class AssociationActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.mainLayoutForTab)
    RelativeLayout mainRel;
    @BindView(R.id.tabLayoutTournament)
    TabLayout tabLayoutAssociation;
    @BindView(R.id.layoutNoInternet)
    View vHide;
    @BindView(R.id.btnRetry)
    Button btnRetry;

    @BindView(R.id.pagerNews)
    public ViewPager pagerAssociation;
    /**
     * Created with the tab count, so it must be built after the four tabs are added.
     */
    public AssociationTabPager associationTabPager;

    /**
     * Each is cached on its first successful lookup in initFragment; null means its category is
     * not assigned yet, and the next initFragment for that position tries again.
     */
    public AssociationFragment stateAssociation, districtAssociationFragment, iccAssociationFragment, othersFragment;

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);

        setCustomThemeNoActionBar();
        setContentView(R.layout.activity_news_listing);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setElevation(0);
        setTitle(getString(R.string.cricket_associations));


        // Checked once at start; the tab setup below runs either way.
        if (!Utils.isNetworkAvailable(this)) {
            loadNoInternetConnectionView(R.id.layoutNoInternet, R.id.mainLayoutForTab);
        } else {
            vHide.setVisibility(View.GONE);
        }

        // Retry only swaps visibility back to the content when a connection is available; nothing
        // is loaded here.
        btnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Utils.isNetworkAvailable(AssociationActivity.this)) {
                    mainRel.setVisibility(View.VISIBLE);
                    vHide.setVisibility(View.GONE);
                }
            }
        });

        tabLayoutAssociation.addTab(tabLayoutAssociation.newTab().setText(getString(R.string.state)));
        tabLayoutAssociation.addTab(tabLayoutAssociation.newTab().setText(getString(R.string.district)));
        tabLayoutAssociation.addTab(tabLayoutAssociation.newTab().setText(getString(R.string.icc)));
        tabLayoutAssociation.addTab(tabLayoutAssociation.newTab().setText(getString(R.string.others)));
        tabLayoutAssociation.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayoutAssociation.setTabMode(TabLayout.MODE_FIXED);
        // getTabCount is 4 at this point, so the adapter gets four pages.
        associationTabPager = new AssociationTabPager(getSupportFragmentManager(), tabLayoutAssociation.getTabCount());
        // A limit equal to the tab count keeps all four pages in memory, so the fragments cached
        // by initFragment are not torn down when switching tabs.
        pagerAssociation.setOffscreenPageLimit(tabLayoutAssociation.getTabCount());
        pagerAssociation.setAdapter(associationTabPager);

        // Pager swipes update the selected tab; the listener on the next line turns tab selections
        // into initFragment calls, which also move the pager.
        pagerAssociation.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayoutAssociation));
        tabLayoutAssociation.addOnTabSelectedListener(this);

        int position = 0;
        // Callers may pass a start tab index; the default 0 opens the first tab.
        position = getIntent().getIntExtra("position", 0);
        pagerAssociation.setCurrentItem(position);

        final int finalPosition = position;
        // Fragments are not attached yet, so the category is assigned after a short delay
        Handler handler = new Handler();
        // Runs 1000 ms later; if the fragment is still unavailable then, its field stays null and
        // a later tab selection retries.
        handler.postDelayed(new Runnable() {
            public void run() {
                initFragment(finalPosition);
            }
        }, 1000);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();


        if (id == android.R.id.home) {
            Utils.finishActivitySlide(this);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStop() {
        // Cancels any request tagged get_association before the activity stops.
        ApiCallManager.cancelCall("get_association");
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        // Back uses the same slide-out finish as the toolbar home button.
        Utils.finishActivitySlide(this);
    }


    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        initFragment(tab.getPosition());
    }

    /**
     * Moves the pager to position, then maps positions to categories: 0 to 1, 1 to 2, 2 to 5 and 3
     * to 3. Each branch assigns only while its field is null, so the category is set once per
     * fragment. A null from getFragment leaves the field null so a later call can retry. Example:
     * starting with position 2 sets iccAssociationFragment's category to 5 after the delay.
     */
    public final void initFragment(int position) {
        Logger.d("POS " + position);
        pagerAssociation.setCurrentItem(position);
        if (position == 0) {
            if (stateAssociation == null) {
                // The cast assumes every page of AssociationTabPager is an AssociationFragment.
                AssociationFragment myteamTournamentFragment = (AssociationFragment) associationTabPager.getFragment(position);
                stateAssociation = myteamTournamentFragment;

                if (stateAssociation != null) {
                    stateAssociation.setAssociationCategory(1);
                }
            }
        } else if (position == 1) {

            if (districtAssociationFragment == null) {
                AssociationFragment myteamTournamentFragment = (AssociationFragment) associationTabPager.getFragment(position);
                districtAssociationFragment = myteamTournamentFragment;

                if (districtAssociationFragment != null) {
                    districtAssociationFragment.setAssociationCategory(2);
                }
            }

        } else if (position == 2) {

            if (iccAssociationFragment == null) {
                AssociationFragment myteamTournamentFragment = (AssociationFragment) associationTabPager.getFragment(position);
                iccAssociationFragment = myteamTournamentFragment;

                if (iccAssociationFragment != null) {
                    iccAssociationFragment.setAssociationCategory(5);
                }
            }

        } else if (position == 3) {

            if (othersFragment == null) {
                AssociationFragment myteamTournamentFragment = (AssociationFragment) associationTabPager.getFragment(position);
                othersFragment = myteamTournamentFragment;

                if (othersFragment != null) {
                    othersFragment.setAssociationCategory(3);
                }
            }

        }
    }
}
