/*
 * Builds a two-tab news screen whose pages are both NewsFragment instances that differ only in
 * their "position" argument, then loads the second page lazily. onCreate fills the pager adapter,
 * links the tabs to the ViewPager and jumps to the requested page. Both the page-change listener
 * and a posted Runnable then call loadPage. loadPage starts the international fetch at most once
 * per activity instance, guarded by internationalLoaded.
 */
package com.norvirex.norvirex;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.viewpager.widget.ViewPager;

import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.tournament.CommonPagerAdapter;
import com.google.android.material.tabs.TabLayout;

/**
 * The news list of a city ("cityId" extra), with the local news on page 0 and the international
 * news on page 1; the "position" extra picks the first page shown. Each page is a NewsFragment
 * whose "position" argument is its news type.
 */
public class NewsListingActivity extends BaseActivity {

    public CommonPagerAdapter pagerAdapter;
    public ViewPager viewPager;
    public TabLayout tabLayout;
    /**
     * NewsFragment loads type 0 when it is created; the other page loads the first time it is
     * shown.
     */
    private boolean internationalLoaded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCustomTheme();
        setContentView(R.layout.activity_news_listing);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setTitle(getString(R.string.newsfeed));
        viewPager = findViewById(R.id.pager);
        tabLayout = findViewById(R.id.tabLayout);

        pagerAdapter = new CommonPagerAdapter(getSupportFragmentManager(), 2);
        for (int type = 0; type < 2; type++) {
            Bundle bundle = new Bundle();
            bundle.putInt("position", type);
            pagerAdapter.addFragmentWithBundle(new NewsFragment(), bundle,
                    getString(type == 0 ? R.string.news_local : R.string.news_international));
        }
        // With the limit equal to the page count (2), both fragments stay alive, so loadPage can
        // still reach page 1's fragment after the user has swiped away and back.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // Fires on a swipe or a tab tap; loadPage ignores page 0, which loads itself.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                loadPage(position);
            }
        });
        // A missing extra gives page 0; ViewPager clamps values outside 0..1 to the nearest page.
        final int position = getIntent().getIntExtra("position", 0);
        viewPager.setCurrentItem(position, false);
        // If the screen opens on page 1, the fragment may not be attached yet during onCreate, so
        // loadPage would return without setting the flag; posting retries once the view has been
        // laid out.
        viewPager.post(new Runnable() {
            @Override
            public void run() {
                loadPage(position);
            }
        });
    }

    private void loadPage(int position) {
        if (position != 1 || internationalLoaded || isFinishing()) {
            return;
        }
        NewsFragment fragment = (NewsFragment) pagerAdapter.getFragment(position);
        // The flag is set only when a load really starts. For example, if the device is offline
        // when page 1 opens, nothing loads; the next time page 1 is selected while online, the
        // fetch runs.
        if (fragment != null && fragment.isAdded() && Utils.isNetworkAvailable(this)) {
            internationalLoaded = true;
            fragment.getLocalNewsList(null, null, false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Routed through onBackPressed so the Up button also gets the slide animation.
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
