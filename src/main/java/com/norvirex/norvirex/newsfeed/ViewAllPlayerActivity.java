/*
 * Shows the players who reacted to a news-feed post, in one of three modes that initControls picks
 * from intent extras. The first mode is a grid of players passed in the intent, the second a grid
 * filled from a liked-users API call, and the third a pager with an "All" tab plus one tab for
 * each reaction type whose count is positive. In both grid modes NewsFeedPlayerAdapter backs the
 * RecyclerView: an item tap opens a mini profile, and the follow button runs followPlayer, which
 * updates that row and may show a notification nudge. In pager mode each tab is a
 * ReactionsFragmentKt that receives newsfeedId through setData. The liked-users request sets
 * likedUserLoading, which onStop and onRestart use to cancel the request and send it again.
 */
package com.norvirex.norvirex.newsfeed;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.text.style.TypefaceSpan;
import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.FirebaseHelper;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.request.PlayerIdRequest;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.tournament.CommonPagerAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class ViewAllPlayerActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, TabLayout.OnTabSelectedListener {

    @BindView(R.id.recycleNotification)
    RecyclerView  recyclePlayers;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.layoutEmptyView)
    View viewEmpty;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.tvDetail)
    TextView tvDetail;

    @BindView(R.id.ivImage)
    ImageView ivImage;

    @BindView(R.id.layoutNoInternet)
    LinearLayout layoutNoInternet;

    /**
     * Feed id read from the intent in the market-place and pager modes, and still null in
     * suggested mode. It is handed to the ReactionsFragmentKt pages through setData and reused by
     * onRestart to send the liked-users request again.
     */
    public String newsfeedId;

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    @BindView(R.id.pager)
    ViewPager viewPager;

    /**
     * Rows of the grid. Both the intent list and each successful liked-users response replace this
     * list rather than add to it, and setSuggestedAdapter builds its adapter from whatever list is
     * here when it runs.
     */
    public ArrayList<Player> playerArrayList = new ArrayList<>();
    public NewsFeedPlayerAdapter feedPlayerAdapter;
    /**
     * onTabSelected and the delayed first-page load in setupViewPager fetch fragments from this
     * adapter by tab position.
     */
    public CommonPagerAdapter adapter;

    /**
     * In initControls isSuggested is checked first, so it wins over isMarketPlace, and the pager
     * mode runs only when both are false.
     */
    public boolean isSuggested;
    public boolean isMarketPlace;

    /**
     * True from the moment the liked-users call is enqueued until its callback runs. Because the
     * flag is cleared only inside the callback, a call cancelled in onStop leaves it true and
     * onRestart sends the call again.
     */
    private boolean likedUserLoading;
    private Dialog likedUserDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCustomTheme();
        setContentView(R.layout.activity_notification);
        // Binding must follow setContentView, because the generated binding looks up each view by
        // id in the inflated layout, and every @BindView field is null until this call.
        ButterKnife.bind(this);

        layoutNoInternet.setVisibility(View.GONE);
        // isMarketPlace is read only when its extra is present; otherwise it keeps the default
        // false.
        isSuggested = getIntent().getExtras().getBoolean("is_suggested", false);
        if (getIntent().hasExtra("is_market_place")) {
            isMarketPlace = getIntent().getBooleanExtra("is_market_place", false);
        }
        // With no network, initControls waits for the click listener passed to
        // loadNoInternetConnectionView, so nothing loads until that view is clicked.
        if (!Utils.isNetworkAvailable(this)) {
            progressBar.setVisibility(View.GONE);
            loadNoInternetConnectionView(R.id.layoutNoInternet, R.id.swipeLayout, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    initControls();
                }
            });
        } else {
            initControls();
        }

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setElevation(0);
        setTitle(getString(R.string.title_reactions));
    }


    /**
     * Runs from onCreate or from the no-internet retry click. It sets up the grid and the swipe
     * layout and then starts exactly one of the three modes.
     */
    public final void initControls() {
        progressBar.setVisibility(View.GONE);
        // Three players per row in both grid modes.
        recyclePlayers.setLayoutManager(new GridLayoutManager(this, 3));
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(R.color.colorPrimary, R.color.green_background_color, R.color.orange_dark, R.color.blue);

        if (isSuggested) {
            // Suggested mode takes its list ready-made from the "Selected Player" extra and makes
            // no network call.
            playerArrayList = getIntent().getParcelableArrayListExtra("Selected Player");
            setSuggestedAdapter();
        } else if (isMarketPlace) {
            newsfeedId = getIntent().getStringExtra("extra_news_feed_id");
            getAllLikedUser(newsfeedId);
        } else {
            newsfeedId = getIntent().getStringExtra("extra_news_feed_id");
            setupViewPager();
        }
    }

    public final void setupViewPager() {
        Bundle extras = getIntent().getExtras();
        // A count extra that is missing reads as 0, which leaves that reaction without a tab
        // below.
        int totalReaction = extras.getInt("extra_total_reaction");
        int totalLike = extras.getInt("extra_total_like");
        int totalWellPlay = extras.getInt("extra_total_wellplay");
        int totalLove = extras.getInt("extra_total_love");
        int totalRespect = extras.getInt("extra_total_respect");
        int totalWow = extras.getInt("extra_total_wow");
        int totalSad = extras.getInt("extra_total_sad");

        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(this);

        tabLayout.setVisibility(View.VISIBLE);
        adapter = new CommonPagerAdapter(getSupportFragmentManager(), 7);

        Bundle bundle = new Bundle();
        bundle.putString("cardType", "all");
        // The "All" tab is always page 0 and is labelled with the total reaction count. Each
        // fragment learns which reactions to show from the "cardType" string in its bundle.
        adapter.addFragmentWithBundle(new ReactionsFragmentKt(), bundle, getString(R.string.title_all, String.valueOf(totalReaction)));

        // Reaction tabs follow in the fixed order like, wellplay, love, wow, respect, sad, each
        // added only when its count is above zero. The icon loop below tests the counts in the
        // same order, so the two sequences must stay aligned.
        if (totalLike > 0) {
            bundle = new Bundle();
            bundle.putString("cardType", "like");
            adapter.addFragmentWithBundle(new ReactionsFragmentKt(), bundle, String.valueOf(totalLike));
        }

        if (totalWellPlay > 0) {
            bundle = new Bundle();
            bundle.putString("cardType", "wellplay");
            adapter.addFragmentWithBundle(new ReactionsFragmentKt(), bundle, String.valueOf(totalWellPlay));
        }
        if (totalLove > 0) {
            bundle = new Bundle();
            bundle.putString("cardType", "love");
            adapter.addFragmentWithBundle(new ReactionsFragmentKt(), bundle, String.valueOf(totalLove));
        }
        if (totalWow > 0) {
            bundle = new Bundle();
            bundle.putString("cardType", "wow");
            adapter.addFragmentWithBundle(new ReactionsFragmentKt(), bundle, String.valueOf(totalWow));
        }

        if (totalRespect > 0) {
            bundle = new Bundle();
            bundle.putString("cardType", "respect");
            adapter.addFragmentWithBundle(new ReactionsFragmentKt(), bundle, String.valueOf(totalRespect));
        }

        if (totalSad > 0) {
            bundle = new Bundle();
            bundle.putString("cardType", "sad");
            adapter.addFragmentWithBundle(new ReactionsFragmentKt(), bundle, String.valueOf(totalSad));
        }


        // Pager mode shows the pager in place of the swipe layout that holds the grid.
        viewPager.setVisibility(View.VISIBLE);
        swipeLayout.setVisibility(View.GONE);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setAdapter(adapter);

        // Tab 0 is "All"; the reaction tabs follow in the order they were added above
        for (int i = 1; i <= tabLayout.getTabCount(); i++) {
            // Each count doubles as a one-shot flag: the first positive count in the fixed order
            // claims tab i and is set to -1, so later iterations move on. For example, with like
            // 0, wellplay 3 and sad 2 the tabs are All, 3 and 2; i=1 gets the well-played icon,
            // i=2 the sad icon, and i=3 matches no branch because every positive count is already
            // -1.
            if (totalLike > 0) {
                tabLayout.getTabAt(i).setCustomView(adapter.getReactionTabView(i, ViewAllPlayerActivity.this, R.drawable.like_reaction_small));
                totalLike = -1;
            } else if (totalWellPlay > 0) {
                tabLayout.getTabAt(i).setCustomView(adapter.getReactionTabView(i, ViewAllPlayerActivity.this, R.drawable.wellplayed_reaction_small));
                totalWellPlay = -1;
            } else if (totalLove > 0) {
                tabLayout.getTabAt(i).setCustomView(adapter.getReactionTabView(i, ViewAllPlayerActivity.this, R.drawable.love_reaction_small));
                totalLove = -1;
            } else if (totalWow > 0) {
                tabLayout.getTabAt(i).setCustomView(adapter.getReactionTabView(i, ViewAllPlayerActivity.this, R.drawable.wow_reaction_small));
                totalWow = -1;
            } else if (totalRespect > 0) {
                tabLayout.getTabAt(i).setCustomView(adapter.getReactionTabView(i, ViewAllPlayerActivity.this, R.drawable.respect_reaction_small));
                totalRespect = -1;
            } else if (totalSad > 0) {
                tabLayout.getTabAt(i).setCustomView(adapter.getReactionTabView(i, ViewAllPlayerActivity.this, R.drawable.sad_reaction_small));
                totalSad = -1;
            }

        }

        // Setting the limit to the page count keeps every reaction page retained, so switching
        // tabs does not recreate fragments.
        viewPager.setOffscreenPageLimit(adapter.getCount());

        // After 500 ms the fragment at position 0 receives newsfeedId. The cast holds because
        // setupViewPager always adds the "All" ReactionsFragmentKt first.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ReactionsFragmentKt innings = (ReactionsFragmentKt) adapter.getFragment(0);
                innings.setData(newsfeedId);
            }
        }, 500);

    }

    @Override
    public void onStop() {
        super.onStop();
        // Only the liked-user request is cancelled here. A follow request already sent still
        // delivers its callback. An unfinished liked-user load is reissued in onRestart().
        if (likedUserLoading) Utils.hideProgress(likedUserDialog);
        ApiCallManager.cancelCall("get-news-feed-like-user");
    }

    @Override
    public void onRestart() {
        super.onRestart();
        if (likedUserLoading) getAllLikedUser(newsfeedId);
    }

    /**
     * isMarketPlace chooses between the market-place endpoint and the regular liked-users
     * endpoint. Both use the tag that onStop cancels. The dialog is stored both in a local and in
     * likedUserDialog: the callback hides the one it created, while onStop hides the one in the
     * field.
     */
    public final void getAllLikedUser(String mNewsFeedId) {
        Dialog dialog = Utils.showProgress(this, true);
        likedUserDialog = dialog;
        likedUserLoading = true;
        ApiCallManager.enqueue("get-news-feed-like-user",
                isMarketPlace ?
                        NorviRex.apiClient.getMarketPlaceAllLikedUser(Utils.udid(this), NorviRex.getApp().getAccessToken(), mNewsFeedId)
                        : NorviRex.apiClient.getAllLikedUser(Utils.udid(this), NorviRex.getApp().getAccessToken(), mNewsFeedId),

                new CallbackAdapter() {
                    @Override
                    public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                        // The dialog is hidden and the flag cleared before the error check, so a
                        // failed request is only logged and onRestart does not send it again.
                        Utils.hideProgress(dialog);
                        likedUserLoading = false;
                        if (errorResponse != null) {
                            Logger.d("err " + errorResponse);
                        } else {
                            try {
                                JSONArray jsonArray = baseResponse.getJsonArray();
                                // A null array leaves the grid and the title unchanged. Otherwise
                                // a fresh list is built, so rows from an earlier response do not
                                // pile up.
                                if (jsonArray != null) {
                                    playerArrayList = new ArrayList<>();
                                    Logger.json(jsonArray.toString());
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        Player player = new Player(jsonArray.getJSONObject(i));
                                        playerArrayList.add(player);
                                    }

                                    adapter = new CommonPagerAdapter(getSupportFragmentManager(), playerArrayList.size());
                                    for (int i = 0; i < playerArrayList.size(); i++) {
                                        Bundle bundle = new Bundle();
                                        adapter.addFragmentWithBundle(new ReactionsFragmentKt(), bundle, "ReactionDetail");
                                    }

                                    // The title shows the parsed count; for example, four players
                                    // fill peaple_reacted with "4".
                                    setTitle(getString(R.string.peaple_reacted, String.valueOf(playerArrayList.size())));
                                    setSuggestedAdapter();

                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });

    }

    /**
     * Builds a new adapter over the current playerArrayList and adds a touch listener that handles
     * both row taps and follow-button taps.
     */
    public final void setSuggestedAdapter() {
        feedPlayerAdapter = new NewsFeedPlayerAdapter(this, playerArrayList, false);
        recyclePlayers.setAdapter(feedPlayerAdapter);

        recyclePlayers.addOnItemTouchListener(new OnItemClickListener() {

            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // The player is read from the adapter handed to the callback, so position i
                // indexes that adapter's current data.
                Player player = ((NewsFeedPlayerAdapter) baseQuickAdapter).getItem(i);
                Utils.openMiniProfile(ViewAllPlayerActivity.this, player.getPkPlayerId(), null, null);
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

                // Guest users get a login warning and nothing else happens.
                if (NorviRex.getApp().isGuestUser()) {
                    CommonUtilsKt.showBottomWarningBar(ViewAllPlayerActivity.this, getString(R.string.please_login_msg));
                } else {
                    Player player = ((NewsFeedPlayerAdapter) baseQuickAdapter).getItem(i);
                    switch (view.getId()) {
                        case R.id.btnFollow:
                            // Only players with isFollow 0 send a request; tapping an
                            // already-followed player does nothing.
                            if (player.getIsFollow() == 0) {
                                followPlayer(player, i);
                            }
                            break;
                    }
                }
            }
        });
    }

    /**
     * Sends the player id as a string under the "follow-player" tag. onStop does not cancel this
     * call. position is the adapter index captured at click time and is used as-is when the
     * response arrives.
     */
    public final void followPlayer(final Player player, final int position) {
        PlayerIdRequest playerIdRequest = new PlayerIdRequest(String.valueOf(player.getPkPlayerId()));
        ApiCallManager.enqueue("follow-player",
                NorviRex.apiClient.followPlayer(Utils.udid(this), NorviRex.getApp().getAccessToken(), playerIdRequest), new CallbackAdapter() {
                    @Override
                    public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                        if (errorResponse != null) {
                            Logger.d("err " + errorResponse);
                        } else {
                            // Null data counts as no result: no success bar is shown and the row
                            // is not changed.
                            JsonObject jsonObject = (JsonObject) baseResponse.getData();
                            if (jsonObject != null) {
                                Logger.d("jsonObject " + jsonObject.toString());
                                CommonUtilsKt.showBottomSuccessBar(ViewAllPlayerActivity.this, "", getString(R.string.follow_player_msg));
                                // The adapter's own item is marked as followed, and
                                // notifyItemChanged redraws only that row so its follow button
                                // shows the new state.
                                feedPlayerAdapter.getData().get(position).setIsFollow(1);
                                feedPlayerAdapter.notifyItemChanged(position);

                                // A failure while logging the analytics event is caught, so it
                                // cannot stop the nudge check below.
                                try {
                                    FirebaseHelper firebaseHelper = FirebaseHelper.getInstance(ViewAllPlayerActivity.this);
                                    firebaseHelper.logEvent("global_follow_click", "destination", "player", "destinationId", String.valueOf(player.getPkPlayerId()));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }


                                // The nudge naming the followed player appears only when
                                // Utils.isNotificationNudge allows it.
                                if (Utils.isNotificationNudge(ViewAllPlayerActivity.this)) {
                                    showNotificationEnableNudge(player.getName());
                                }
                            }
                        }
                    }
                });
    }

    /**
     * The positive button opens the notification settings screen. The negative button stores the
     * current time in milliseconds under key_last_notification_dialog_nudge_time in the APP_PREF
     * preferences.
     */
    public final void showNotificationEnableNudge(String playerName) {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intentNotiSetting = new Intent();
                switch (view.getId()) {
                    case R.id.btnPositive:
                        Utils.startNotiSettingsScreen(ViewAllPlayerActivity.this);
                        break;
                    case R.id.btnNegative:
                        PreferenceUtil.getInstance(ViewAllPlayerActivity.this, AppConstants.APP_PREF).putLong("key_last_notification_dialog_nudge_time", System.currentTimeMillis());
                        break;
                }
            }
        };

        Utils.ShowPermissionAlertCustom(ViewAllPlayerActivity.this, R.drawable.ic_notification_nudge, getString(R.string.get_notified), getString(R.string.notification_nudge_msg_follow_player, playerName), getString(R.string.sure), getString(R.string.not_now), onClickListener);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button closes the screen through finishActivityBottom, and the item is still
        // passed on to super.
        if (item.getItemId() == android.R.id.home) {
            Utils.finishActivityBottom(this);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh only stops the spinner and reloads nothing.
        swipeLayout.setRefreshing(false);
    }

    /**
     * Applies the typeface named by font_roboto_slab_regular over the whole title before handing
     * it to the action bar and to Utils.findTextViewTitle. When there is no action bar the plain
     * title goes to super.
     */
    @Override
    public void setTitle(CharSequence title) {
        if (getSupportActionBar() != null) {
            SpannableString s = new SpannableString(title);
            s.setSpan(new TypefaceSpan(this, getString(R.string.font_roboto_slab_regular)), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            getSupportActionBar().setTitle(s);
            Utils.findTextViewTitle(s.toString(), getSupportActionBar(), this);
        } else {
            super.setTitle(title);
        }
    }


    /**
     * Moves the pager, highlights the tab text, and hands newsfeedId to the fragment at that
     * position. The "All" tab has no custom view because the icon loop starts at 1, so for that
     * tab only the page change and setData happen.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        viewPager.setCurrentItem(tab.getPosition());
        View customView = tab.getCustomView();
        if (customView != null) {
            TextView tabTextView = customView.findViewById(R.id.tvTabText);
            tabTextView.setTextColor(ContextCompat.getColor(this, R.color.orange_light));
        }

        Fragment page = adapter.getFragment(tab.getPosition());

        if (page != null && page instanceof ReactionsFragmentKt) {
            ((ReactionsFragmentKt) page).setData(newsfeedId);
        }
    }

    /**
     * Restores the grey text on a reaction tab. The "All" tab returns early because it has no
     * custom view.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        View customView = tab.getCustomView();
        if (customView == null) {
            return;
        }
        TextView tabTextView = customView.findViewById(R.id.tvTabText);
        tabTextView.setTextColor(ContextCompat.getColor(this, R.color.color_72797f));
    }

    /**
     * Reselecting a tab does nothing, so its fragment is not sent newsfeedId again.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
