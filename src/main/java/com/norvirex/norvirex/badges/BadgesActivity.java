package com.norvirex.norvirex.badges;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvirex.android.text.style.TypefaceSpan;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.DonutProgress;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.Gamification;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Tab clicks and pager swipes are kept in sync both ways: the pager drives the tabs through a
 * page-change listener, and the tabs drive the pager through onTabSelected.
 */
public class BadgesActivity extends BaseActivity implements View.OnClickListener, TabLayout.OnTabSelectedListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.layoutNoInternet)
    LinearLayout layoutNoInternet;
    @BindView(R.id.btnRetry)
    Button btnRetry;
    @BindView(R.id.viewEmpty)
    View viewEmpty;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    /**
     * Stays 0 for guest users, because onCreate only sets it for signed-in users. The badges
     * request then goes out with player id 0.
     */
    public int playerId;
    @BindView(R.id.collapsingToolbar)
    CollapsingToolbarLayout collapsing_toolbar;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    public SpannableString titleSpan;
    public Window window;
    @BindView(R.id.donut_progress)
    DonutProgress donutProgress;
    @BindView(R.id.ivBackground)
    ImageView ivBackground;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.pagerBadges)
    public ViewPager viewPager;

    public BadgesListPagerAdapter pagerAdapter;
    /**
     * Filled from the response's LIMITED array and shown in tab 0.
     */
    public ArrayList<Gamification> badgesLimitedOver = new ArrayList<>();
    /**
     * Filled from the response's UNLIMITED array and shown in tab 1.
     */
    public ArrayList<Gamification> badgesTestMatch = new ArrayList<>();
    /**
     * Count of unlocked badges across both lists. It is reset to 0 at the start of each successful
     * response so a retry does not add to the old count.
     */
    public int myBadges = 0;
    public int totalBadge = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme must be set before setContentView so the inflated layout picks it up.
        setCustomThemeNoActionBar();
        setContentView(R.layout.activity_badges);
        window = this.getWindow();
        // This dark colour is the expanded-header status bar colour. setTitleCollapse switches it
        // to colorPrimaryDark while collapsed and back to this value on expand.
        window.setStatusBarColor(Color.parseColor("#0A0A0C"));
        // The binding must happen before any @BindView field is used, which starts on the next
        // line with toolbar.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // A single space rather than an empty title keeps the expanded header blank. The real
        // title is only put in when the bar collapses.
        collapsing_toolbar.setTitle(" ");

        if (!NorviRex.getApp().isGuestUser()) {
            playerId = NorviRex.getApp().getCurrentUser().getUserId();
        }

        tabLayout.addTab(tabLayout.newTab().setText(R.string.one_inning));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.two_inning));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);

        setTitleSpan(getString(R.string.title_badges));

        FragmentManager fm = getSupportFragmentManager();
        pagerAdapter = new BadgesListPagerAdapter(fm, tabLayout.getTabCount());
        // With two tabs, a limit of 2 keeps both list fragments alive off-screen, so setData can
        // reach tab 1 while tab 0 is shown.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        tabLayout.addOnTabSelectedListener(this);
        layoutNoInternet.setVisibility(View.GONE);
        btnRetry.setOnClickListener(this);
        Utils.setImageFromUrl(this, "https://media.app.example/android_resources/badge_listing_screen_bg.png",
                ivBackground, false, false, -1, false, null, "", "");
        // When offline, getBadges runs only from the retry listener of the no-internet view.
        // Otherwise it runs at once.
        if (!Utils.isNetworkAvailable(this))
            loadNoInternetConnectionView(R.id.layoutNoInternet, R.id.container, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getBadges();
                }
            });
        else
            getBadges();
    }

    /**
     * The listener keeps its own state. scrollRange is read lazily on the first callback, because
     * the range is not known before layout. isShow records whether the collapsed title is showing,
     * so the expand branch runs only once per switch. Each call adds one more listener to the app
     * bar.
     */
    public final void setTitleCollapse() {
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            int scrollRange = -1;
            boolean isShow = false;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.getTotalScrollRange();
                }
                // verticalOffset runs from 0 (expanded) down to minus the scroll range. For
                // example, with a range of 300, an offset of -300 gives 300 + -300 = 0, which
                // means fully collapsed.
                if (scrollRange + verticalOffset == 0) {
                    collapsing_toolbar.setTitle(titleSpan);

                    Typeface typeface = Typeface.createFromAsset(getAssets(), getString(R.string.font_roboto_slab_regular));
                    collapsing_toolbar.setCollapsedTitleTypeface(typeface);
                    isShow = true;
                    if (window != null) {
                        window.setStatusBarColor(ContextCompat.getColor(BadgesActivity.this, R.color.colorPrimaryDark));
                    }
                } else if (isShow) {
                    collapsing_toolbar.setTitle(" ");
                    isShow = false;
                    if (window != null) {
                        window.setStatusBarColor(Color.parseColor("#0A0A0C"));
                    }
                }
            }
        });
    }

    /**
     * Builds the styled title once so the collapse listener can reuse it. The span covers the
     * whole string, from 0 to its length.
     */
    public final void setTitleSpan(String title) {
        titleSpan = new SpannableString(title);
        TypefaceSpan tf = new TypefaceSpan(this, getString(R.string.font_roboto_slab_regular));
        titleSpan.setSpan(tf, 0, titleSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * A progress dialog stays up until either branch of the callback hides it. The result lands in
     * the two badge lists and the donut. setData then pushes the lists to the fragments.
     */
    public final void getBadges() {
        Dialog dialog = Utils.showProgress(this, true);
        ApiCallManager.enqueue("get_player_profile", NorviRex.apiClient.getAllBadges(Utils.udid(this), NorviRex.getApp().getAccessToken(), playerId), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                // On error the lists keep whatever they held before, which is empty on the first
                // load. The fragments still get setData, so they can show their empty view rather
                // than a spinner.
                if (errorResponse != null) {
                    Utils.hideProgress(dialog);
                    Logger.d("err " + errorResponse);
                    setTitleCollapse();
                    setData();
                    return;
                }

                try {
                    JSONObject jsonObject = baseResponse.getJsonObject();
                    Logger.d("Badges " + jsonObject.toString());
                    JSONArray unlimitedJsonArray = jsonObject.optJSONArray("UNLIMITED");
                    JSONArray limitedJsonArray = jsonObject.optJSONArray("LIMITED");
                    // Both lists are cleared before refilling, so a retry does not show duplicate
                    // badges.
                    badgesLimitedOver.clear();
                    badgesTestMatch.clear();
                    myBadges = 0;
                    // optJSONArray gives null for a missing key, so a response without UNLIMITED
                    // or LIMITED just leaves that list empty.
                    if (unlimitedJsonArray != null && unlimitedJsonArray.length() > 0) {
                        for (int i = 0; i < unlimitedJsonArray.length(); i++) {
                            Gamification gamification = new Gamification(unlimitedJsonArray.getJSONObject(i));
                            badgesTestMatch.add(gamification);
                            if (!gamification.isLocked())
                                myBadges++;
                        }
                    }
                    if (limitedJsonArray != null && limitedJsonArray.length() > 0) {
                        for (int i = 0; i < limitedJsonArray.length(); i++) {
                            Gamification gamification = new Gamification(limitedJsonArray.getJSONObject(i));
                            badgesLimitedOver.add(gamification);
                            if (!gamification.isLocked())
                                myBadges++;
                        }
                    }
                    // Example: UNLIMITED holds 3 badges, 1 of them unlocked, and LIMITED holds 2,
                    // both unlocked. That gives myBadges = 3 and totalBadge = 5, so the donut
                    // shows 3 of 5 and the text "3/5".
                    totalBadge = badgesLimitedOver.size() + badgesTestMatch.size();
                    donutProgress.setMax(totalBadge);
                    donutProgress.setProgress(myBadges);
                    donutProgress.setText(myBadges + "/" + totalBadge);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                setTitleCollapse();
                Utils.hideProgress(dialog);
                setData();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_bedge_info, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Fragments are fetched from the adapter by position. Either one may not exist yet, which is
     * why each gets a null check. Tab 0 gets the LIMITED list and tab 1 the UNLIMITED list.
     */
    public final void setData() {
        BadgesListFragment playerFragment = (BadgesListFragment) pagerAdapter.getFragment(0);
        if (playerFragment != null) {
            playerFragment.setData(badgesLimitedOver);
        }

        BadgesListFragment test = (BadgesListFragment) pagerAdapter.getFragment(1);
        if (test != null) {
            test.setData(badgesTestMatch);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                // The animation is set after finish so the closing activity slides out.
                // onBackPressed does the same.
                Utils.activityChangeAnimationSlide(this, false);
                break;
            case R.id.action_info:
                FragmentManager fm = getSupportFragmentManager();
                IntroBadgeFragment introBadgeFragment = IntroBadgeFragment.newInstance();
                // STYLE_NO_TITLE with theme 0 shows the info dialog without a title bar, using the
                // default dialog theme.
                introBadgeFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
                introBadgeFragment.show(fm, "fragment_alert");
                break;
        }
        // Both handled items still fall through to the superclass result.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        finish();
        Utils.activityChangeAnimationSlide(this, false);
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Keeps the pager in step when a tab is tapped. The reverse direction goes through the
        // page-change listener added in onCreate.
        viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
