/*
 * Hosts the add-player flow as a tab bar over a view pager, choosing which pages to show from a
 * feature check and the isAddScorer intent extra. onCreate sets the theme, inflates and binds the
 * layout, installs the toolbar, and then calls initPageControls. That method builds a fresh pager
 * adapter and wires tabs and pages in both directions. addPlayerFromSearch routes an Intent to
 * whichever add page is present and switches to it. onApplyFilter changes the language and
 * rebuilds all pages while keeping the current tab.
 */
package com.norvirex.norvirex.matches;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvirex.android.text.style.TypefaceSpan;
import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.InsightsFilter;
import com.norvirex.norvirex.MultiLingualBaseActivity;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.tournament.CommonPagerAdapter;
import com.google.android.material.tabs.TabLayout;
import com.orhanobut.logger.Logger;

public class AddPlayerActivity extends MultiLingualBaseActivity implements TabLayout.OnTabSelectedListener, InsightsFilter {

    @BindView(R.id.tabLayoutPlayer)
    TabLayout tabLayoutPlayer;
    @BindView(R.id.pagerPlayer)
    public ViewPager viewPager;
    @BindView(R.id.layoutNoInternet)
    LinearLayout layoutNoInternet;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    public CommonPagerAdapter adapter;

    /**
     * Read from the launching intent in initPageControls. When true, the invite and national-ID
     * pages are never added, leaving only Add and Search.
     */
    public boolean isAddScorer = false;

    /**
     * Tab index saved by onApplyFilter across the rebuild of the pager.
     */
    public int pos = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is applied before setContentView so the inflated views pick it up.
        // ButterKnife.bind must follow setContentView because it looks the views up in the
        // content.
        setCustomThemeNoActionBar();
        setContentView(R.layout.activity_add_player);
        ButterKnife.bind(this);
        // setSupportActionBar has to come first, or getSupportActionBar returns null on the next
        // two lines.
        setSupportActionBar(toolbar);
        getSupportActionBar().setElevation(0);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        initPageControls();
    }

    public final void initPageControls() {
        // getExtras() is used directly, so the launching intent must carry an extras bundle.
        isAddScorer = getIntent().getExtras().getBoolean("isAddScorer", false);
        tabLayoutPlayer.setTabGravity(TabLayout.GRAVITY_FILL);
        layoutNoInternet.setVisibility(View.GONE);

        // A new adapter is built on every call, which is what lets onApplyFilter rebuild the pages
        // with fresh titles.
        adapter = new CommonPagerAdapter(getSupportFragmentManager(), tabLayoutPlayer.getTabCount());
        // Three page sets can result. National-ID mode without scorer gives [national-ID add,
        // Search]. Otherwise a non-scorer gets [Invite, Add, Search], because Invite is inserted
        // at index 0 into the still-empty adapter before the other two are appended. A scorer gets
        // [Add, Search].
        if (Utils.isAddPlayerViaNationalId() && !isAddScorer) {
            adapter.addFragment(new AddPlayerViaNationalIDFragment(), Utils.getLocaleString(this, R.string.btn_title_add));
            adapter.addFragment(new AddOrSearchPlayerFragment(), Utils.getLocaleString(this, R.string.search));
        } else {
            if (!isAddScorer)
                adapter.addFragmentAtPosition(0, new InvitePlayerFragment(), Utils.getLocaleString(this, R.string.tab_title_invite));
            adapter.addFragment(new AddPlayerFragment(), Utils.getLocaleString(this, R.string.btn_title_add));
            adapter.addFragment(new AddOrSearchPlayerFragment(), Utils.getLocaleString(this, R.string.search));
        }
        // The limit equals the page count, for example 3 for Invite, Add and Search, so no page is
        // torn down while the user switches tabs.
        viewPager.setOffscreenPageLimit(adapter.getCount());
        tabLayoutPlayer.setupWithViewPager(viewPager);
        viewPager.setAdapter(adapter);
        // Together with the tab listener on the next line, this keeps swipes and tab taps in sync.
        // onTabSelected also closes the keyboard on each switch.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayoutPlayer));
        tabLayoutPlayer.addOnTabSelectedListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_hindi, menu);
        // The language action from the shared menu is hidden on this screen.
        menu.findItem(R.id.action_multilang).setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case android.R.id.home:
                // Goes through onBackPressed so the keyboard is hidden before the activity
                // finishes.
                onBackPressed();
                break;
            case R.id.action_multilang:
                Utils.openMultiLanguagePopup(this);
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        Utils.hideSoftKeyboard(AddPlayerActivity.this);
        super.onBackPressed();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        viewPager.setCurrentItem(tab.getPosition());
        Utils.hideSoftKeyboard(AddPlayerActivity.this);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void setTitle(CharSequence title) {

        if (getSupportActionBar() != null) {
            SpannableString s = new SpannableString(title);
            // The span runs from index 0 to the title's length, so the whole title uses the
            // typeface named by font_roboto_slab_regular.
            s.setSpan(new TypefaceSpan(this, getString(R.string.font_roboto_slab_regular)), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            getSupportActionBar().setTitle(s);
            Utils.findTextViewTitle(s.toString(), getSupportActionBar(), this);
        } else {
            super.setTitle(title);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration config) {
        super.onConfigurationChanged(config);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Forwards the Intent to the first add page of the kind the current mode uses, selecting that
     * tab first. If the adapter is not built yet or no such page exists, nothing happens.
     */
    public void addPlayerFromSearch(Intent data) {
        if (adapter == null) {
            return;
        }
        if (Utils.isAddPlayerViaNationalId() && !isAddScorer) {
            // This loop's pos is a local variable that hides the field pos, so the saved tab index
            // is untouched here.
            for (int pos = 0; pos < adapter.getCount(); pos++) {
                Fragment f = adapter.getItem(pos);
                if (f != null && f instanceof AddPlayerViaNationalIDFragment) {
                    AddPlayerViaNationalIDFragment fragment = (AddPlayerViaNationalIDFragment) f;
                    viewPager.setCurrentItem(pos);
                    fragment.onAddNewItemClick(data);
                    break;
                }
            }
        } else {
            for (int i = 0; i < adapter.getCount(); i++) {
                Fragment f = adapter.getItem(i);
                if (f != null && f instanceof AddPlayerFragment) {
                    AddPlayerFragment fragment = (AddPlayerFragment) f;
                    viewPager.setCurrentItem(i);
                    fragment.onAddNewItemClick(data);
                    break;
                }
            }
        }
    }


    @Override
    public void onApplyFilter(Integer id, String title) {
        Utils.setMultiLang(this, id);
        Logger.d("id " + id + " type " + title);
        // The index is captured before initPageControls installs a new adapter, which sends the
        // pager back to its first page, and is then restored. For example, a user on Search at
        // index 2 stays on index 2.
        pos = viewPager.getCurrentItem();
        initPageControls();
        viewPager.setCurrentItem(pos);
    }
}
