/*
 * Shows a paged three-column grid of the players on the leaderboard for one gamification badge,
 * with pull-to-refresh, load-more and a filter by ball type and city. onCreate reads
 * gamification_id, and once the network is available initControls sets up the grid and calls
 * getGamificationDetail, which serves as the single loader for the first page, refresh, later
 * pages and filtered reloads. The loadingData and loadMore flags are shared across those paths:
 * refresh and load-more skip while loadingData is set, and loadMore controls the progress bar and
 * whether more pages may be fetched. Filter options are fetched into ballTypes and the static
 * locations list, and the filter screen is opened with request code 501. onActivityResult turns
 * the checked items into comma-joined strings and a count badge, then reloads.
 */
package com.norvirex.norvirex.badges;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.text.style.TypefaceSpan;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.NpaGridLayoutManager;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.FilterModel;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.tournament.TournamentFilterActivity;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BadgeLederboardActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener {

    /**
     * Bound to the grid in the activity_notification layout set in onCreate.
     */
    @BindView(R.id.recycleNotification)
    RecyclerView recyclePlayers;
    @BindView(R.id.layoutEmptyView)
    View viewEmpty;
    @BindView(R.id.tvDetail)
    com.norvirex.android.view.TextView tvDetail;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.tvTitle)
    com.norvirex.android.view.TextView tvTitle;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.layoutNoInternet)
    LinearLayout layoutNoInternet;
    /**
     * Rows received so far; when it is empty, the empty view is shown with a message.
     */
    public ArrayList<Player> playerArrayList = new ArrayList<>();
    /**
     * The last successful response; its page info decides whether load-more fetches another page.
     */
    public BaseResponse baseResponse;
    public PlayerBadgesLeaderboardAdapter playerBadgesLeaderboardAdapter;
    /**
     * loadingData is true while a detail request is in flight. loadMore is false from the start of
     * a request until its response, and before the first response ever arrives, so the progress
     * bar shows only on that first load.
     */
    public boolean loadingData = false, loadMore;
    public String badgeName = "", badgeIcon = "";
    public String msg;
    public TextView txtViewCount;
    public int gamificationId;
    /**
     * Comma-joined checked city ids and ball type names, or null when nothing is checked; every
     * detail request sends them.
     */
    public String loactionIds = null, ballTypeIds = null;
    public ArrayList<FilterModel> ballTypes = new ArrayList<>();
    /**
     * Static, so it is shared by all instances of this class and reachable from other classes;
     * onCreate clears it so each new screen starts without city options.
     */
    public static ArrayList<FilterModel> locations = new ArrayList<>();
    /**
     * Number of checked filter items, rebuilt from zero in onActivityResult.
     */
    public int filterCount = 0;
    public View notificaitons;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCustomTheme();
        setContentView(R.layout.activity_notification);
        ButterKnife.bind(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // 0 when the extra is missing.
        gamificationId = getIntent().getIntExtra("gamification_id", 0);
        layoutNoInternet.setVisibility(View.GONE);
        // With the list empty, the first filter tap fetches the options again.
        locations.clear();

        // When offline, the spinner is hidden and initControls is passed as the retry action, so
        // the grid is set up only once the user retries.
        if (!Utils.isNetworkAvailable(this)) {
            progressBar.setVisibility(View.GONE);
            loadNoInternetConnectionView(R.id.layoutNoInternet, R.id.swipeLayout, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    initControls();
                }
            });
        } else {
            initControls();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_book_ground, menu);
        MenuItem filterMenuItem = menu.findItem(R.id.action_filter);
        menu.findItem(R.id.action_info).setVisible(true);
        // The filter item uses a custom action view, so its clicks are handled by a listener on
        // that view.
        notificaitons = menu.findItem(R.id.action_filter).getActionView();
        filterMenuItem.setVisible(true);
        menu.findItem(R.id.action_info).setVisible(true);

        txtViewCount = notificaitons.findViewById(R.id.txtCount);
        // The menu can be built after filters were applied, so the current count is shown at once.
        updateFilterCount(filterCount);
        notificaitons.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onFilterClicked();
            }
        });
        return true;
    }

    public void onFilterClicked() {
        // Options are fetched only while the city list is empty; getFilterData then opens the
        // filter screen itself when the fetch succeeds.
        if (locations.size() == 0) getFilterData();
        else onFilterActivity();
    }

    /**
     * update filter count
     */
    public void updateFilterCount(final int count) {
        // The badge view is null until the menu exists; onCreateOptionsMenu applies the count
        // then. runOnUiThread lets this method be called from any thread.
        if (txtViewCount != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A zero count hides the badge instead of showing "0".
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


    public void getFilterData() {
        // The dialog is closed first thing in the callback, on both the error and success paths.
        final Dialog progressDialog = Utils.showProgress(this, true);

        ApiCallManager.enqueue("player_filter_data", NorviRex.apiClient.getGamificationFilterData(Utils.udid(this),
                NorviRex.getApp().getAccessToken(), gamificationId), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse error, BaseResponse apiResponse) {
                Utils.hideProgress(progressDialog);
                if (error != null) {
                    Logger.d("err " + error);
                    CommonUtilsKt.showBottomErrorBar(BadgeLederboardActivity.this, error.getMessage());
                } else {

                    try {
                        JSONObject jsonObject = apiResponse.getJsonObject();
                        Logger.d("onApiResponse: " + jsonObject);

                        if (jsonObject != null) {
                            // The ball types are plain strings, and each one is used as both the
                            // name and the id; getFilterBallType joins the names, so these same
                            // strings go back to the server.
                            JSONArray jsonArrayBallType = jsonObject.optJSONArray("ball_type");
                            // A new list is created, so any earlier check state on ball types is
                            // discarded.
                            ballTypes = new ArrayList<>();
                            for (int i = 0; i < jsonArrayBallType.length(); i++) {
                                FilterModel filterModel = new FilterModel();

                                try {
                                    filterModel.setName(jsonArrayBallType.getString(i));
                                    filterModel.setId(jsonArrayBallType.getString(i));
                                    filterModel.setCheck(false);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                ballTypes.add(filterModel);
                            }

                            // Cities and ball types are replaced on each fetch.
                            locations.clear();

                            // Each city is an object whose city_id becomes the id and whose
                            // city_name becomes the name.
                            JSONArray jsonArrayLocation = jsonObject.optJSONArray("cities");
                            for (int i = 0; i < jsonArrayLocation.length(); i++) {
                                FilterModel filterModel = new FilterModel();
                                try {
                                    filterModel.setId(jsonArrayLocation.getJSONObject(i).optString("city_id"));
                                    filterModel.setName(jsonArrayLocation.getJSONObject(i).optString("city_name"));
                                    filterModel.setCheck(false);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                locations.add(filterModel);
                            }
                            // The filter screen opens only when the response carried a JSON
                            // object.
                            onFilterActivity();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }


    public void onFilterActivity() {
        Intent intent = new Intent(this, TournamentFilterActivity.class);
        // Only the ball types travel in the intent; the city choices live in the static locations
        // list, which onActivityResult reads back.
        intent.putExtra("ball_type", ballTypes);
        intent.putExtra("isBadgesFilter", true);
        intent.putExtra("extra_is_show_status", false);
        intent.putExtra("activity_title", getString(R.string.title_badges_filters));
        // 501 is the request code matched in onActivityResult.
        startActivityForResult(intent, 501);

        overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
    }

    @Override
    public void setTitle(CharSequence title) {
        // The title is set with a font span covering the whole string; without an action bar, the
        // default title handling is used.
        if (getSupportActionBar() != null) {
            SpannableString spannableString = new SpannableString(title);
            spannableString.setSpan(new com.norvirex.android.text.style.TypefaceSpan(this, getString(R.string.font_roboto_slab_regular)), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            getSupportActionBar().setTitle(spannableString);
            Utils.findTextViewTitle(spannableString.toString(), getSupportActionBar(), this);
        } else
            super.setTitle(title);
    }


    public final void initControls() {
        recyclePlayers.setLayoutManager(new NpaGridLayoutManager(this, 3));
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(R.color.colorPrimary,
                R.color.green_background_color, R.color.orange_dark, R.color.blue);

        recyclePlayers.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The position indexes the adapter's data, and the player's id opens the mini
                // profile.
                Player p = (Player) adapter.getData().get(position);
                Utils.openMiniProfile(BadgeLederboardActivity.this, p.getPkPlayerId(), null, null);
            }
        });
        // The first page is loaded with no page number or date, and not as a pull, so the adapter
        // gets built.
        getGamificationDetail(null, null, false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            Utils.activityChangeAnimationSlide(BadgeLederboardActivity.this, false);
        } else if (id == R.id.action_info) {
            // The info dialog opens only after a response has filled msg from help_text.
            if (!Utils.isEmptyString(msg))
                openInfoDialog();
        }
        return super.onOptionsItemSelected(item);
    }


    public final void openInfoDialog() {
        Utils.showAlertNew(BadgeLederboardActivity.this, getString(R.string.title_info_badges)
                , msg, "", Boolean.FALSE, 4, getString(R.string.btn_ok), "", null, false);
    }

    @Override
    public void onBackPressed() {
        finish();
        Utils.activityChangeAnimationSlide(BadgeLederboardActivity.this, false);
    }

    /**
     * nextPage and nextDate come from the last response when paging and are null otherwise; the
     * request asks for 12 rows. The first response builds the adapter. After that, isFromPull true
     * replaces the rows and false appends them.
     */
    public final void getGamificationDetail(Long nextPage, Long nextDate, final boolean isFromPull) {

        // Because loadMore is false only before the first response, later refreshes and page loads
        // leave the progress bar hidden.
        if (!loadMore)
            progressBar.setVisibility(View.VISIBLE);

        loadMore = false;
        loadingData = true;
        ApiCallManager.enqueue("get-gamification-detail", NorviRex.apiClient.getGamificationDeail(Utils.udid(this),
                NorviRex.getApp().getAccessToken(), gamificationId, ballTypeIds, loactionIds, nextPage, nextDate, 12),
                new CallbackAdapter() {
                    @Override
                    public void onApiResponse(ErrorResponse error, BaseResponse apiResponse) {
                        progressBar.setVisibility(View.GONE);
                        swipeLayout.setRefreshing(false);
                        // Both flags are reset on error so refresh and load-more work again.
                        // loadMoreFail is shown only for non-pull loads, and the error message
                        // fills the empty view only when there are no rows.
                        if (error != null) {

                            loadMore = true;
                            loadingData = false;
                            Logger.d("err " + error);
                            if (playerBadgesLeaderboardAdapter != null && !isFromPull)
                                playerBadgesLeaderboardAdapter.loadMoreFail();
                            if (playerArrayList.size() == 0)
                                emptyViewVisibility(true, error.getMessage());

                        } else {
                            // The empty view is hidden before parsing; it is shown again below if
                            // the merged list ends up empty.
                            emptyViewVisibility(false, "");

                            baseResponse = apiResponse;
                            try {
                                JSONObject json = apiResponse.getJsonObject();
                                Logger.d("getGamificationDeail " + json.toString());

                                // "detail", "name", "icon" and "leaderboard" are required, and any
                                // missing key jumps to the catch, which only resets the flags.
                                // help_text is optional.
                                JSONObject obj = json.getJSONObject("detail");
                                badgeName = obj.getString("name");
                                badgeIcon = obj.getString("icon");
                                msg = obj.optString("help_text");

                                JSONArray jsonArray = json.getJSONArray("leaderboard");
                                ArrayList<Player> arrayList = new ArrayList<>();

                                if (jsonArray != null) {
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        obj = jsonArray.getJSONObject(i);
                                        Player player = new Player();
                                        player.setBadgesLeaderboardData(obj);
                                        arrayList.add(player);
                                    }
                                }

                                    // The first successful response sets the title and builds the
                                    // adapter over playerArrayList; later responses reuse that
                                    // adapter.
                                    if (playerBadgesLeaderboardAdapter == null) {
                                        setTitle(badgeName);

                                        playerArrayList.addAll(arrayList);

                                        playerBadgesLeaderboardAdapter = new PlayerBadgesLeaderboardAdapter(BadgeLederboardActivity.this, playerArrayList);
                                        playerBadgesLeaderboardAdapter.setEnableLoadMore(true);
                                        recyclePlayers.setAdapter(playerBadgesLeaderboardAdapter);
                                        playerBadgesLeaderboardAdapter.setOnLoadMoreListener(BadgeLederboardActivity.this, recyclePlayers);
                                        // A response with no page info means there are no more
                                        // pages, so load-more is ended at once.
                                        if (baseResponse != null && !baseResponse.hasPage()) {
                                            playerBadgesLeaderboardAdapter.loadMoreEnd(true);
                                        }
                                    } else {
                                        // A pull clears both the adapter data and the backing list
                                        // before setting the new rows. Load-more is enabled again
                                        // because an earlier end may have turned it off.
                                        if (isFromPull) {
                                            playerBadgesLeaderboardAdapter.getData().clear();
                                            playerArrayList.clear();
                                            playerArrayList.addAll(arrayList);
                                            playerBadgesLeaderboardAdapter.setNewData(arrayList);
                                            playerBadgesLeaderboardAdapter.setEnableLoadMore(true);
                                        } else {
                                            playerBadgesLeaderboardAdapter.addData(arrayList);
                                            playerBadgesLeaderboardAdapter.loadMoreComplete();
                                        }

                                        // A next page of 0 means this was the last page. For
                                        // example, page info with nextPage 0 ends load-more after
                                        // the rows are appended.
                                        if (baseResponse != null && baseResponse.hasPage() && baseResponse.getPage().getNextPage() == 0) {
                                            playerBadgesLeaderboardAdapter.loadMoreEnd(true);
                                        }
                                    }

                                swipeLayout.setRefreshing(false);
                                // Setting loadMore to true lets onLoadMoreRequested fetch the next
                                // page or mark the end.
                                loadMore = true;


                                if (playerArrayList.size() == 0) {
                                    emptyViewVisibility(true, getString(R.string.no_player_data_found));
                                }

                                loadingData = false;

                            } catch (JSONException e) {
                                e.printStackTrace();
                                loadMore = true;
                                loadingData = false;
                            }
                        }
                    }
                });
    }


    /**
     * show hide empty view
     *
     * @param isVisible
     */
    public final void emptyViewVisibility(boolean isVisible, String msg) {
        if (!isVisible) {
            recyclePlayers.setVisibility(View.VISIBLE);
            viewEmpty.setVisibility(View.GONE);
        } else {
            recyclePlayers.setVisibility(View.GONE);
            viewEmpty.setVisibility(View.VISIBLE);
            ivImage.setVisibility(View.GONE);
            tvTitle.setText(msg);
            tvDetail.setVisibility(View.GONE);
        }


    }

    @Override
    public void onRefresh() {
        // A refresh during a load is ignored, and the swipe spinner keeps showing until the
        // in-flight response calls setRefreshing(false).
        if (!loadingData)
            getGamificationDetail(null, null, true);
    }


    @Override
    public void onLoadMoreRequested() {
        // The next page is fetched with the page number and datetime from the last response.
        // Otherwise the end is marked after 1500 ms, but only if no request started in the
        // meantime; a request sets loadMore to false.
        if (!loadingData && loadMore && baseResponse != null && baseResponse.hasPage() && baseResponse.getPage().hasNextPage()) {
            getGamificationDetail(baseResponse.getPage().getNextPage(), baseResponse.getPage().getDatetime(), false);
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (loadMore) {
                        playerBadgesLeaderboardAdapter.loadMoreEnd(true);
                    }
                }
            }, 1500);

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intentData) {
        super.onActivityResult(requestCode, resultCode, intentData);

        // A cancelled filter screen leaves the current filters and rows unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == 501 && intentData != null) {
                // The count restarts at zero because both getters below add to it. For example,
                // two checked cities and one checked ball type give 3, and loactionIds becomes
                // "id1,id2".
                filterCount = 0;
                // ballTypes is replaced with the returned list, which carries the new check state.
                ballTypes = intentData.getParcelableArrayListExtra("ball_type");
                loactionIds = getFilterIds(locations);
                ballTypeIds = getFilterBallType();
                if (filterCount > 0) {
                    updateFilterCount(filterCount);
                } else
                    updateFilterCount(0);

                // The rows are cleared and the adapter notified before the reload. The reload runs
                // as a pull, so its result replaces the adapter data instead of being appended.
                playerArrayList.clear();
                if (playerBadgesLeaderboardAdapter != null)
                    playerBadgesLeaderboardAdapter.notifyDataSetChanged();
                getGamificationDetail(null, null, true);
            }
        }
    }

    /**
     * Joins the names of the checked ball types with commas and adds one to filterCount for each.
     * Returns null when none are checked; for example, checked A and C give "A,C".
     */
    public final String getFilterBallType() {
        String ballTypeId = null;
        if (ballTypes != null && ballTypes.size() > 0) {
            for (int i = 0; i < ballTypes.size(); i++) {
                FilterModel model = ballTypes.get(i);
                if (model.isCheck()) {
                    filterCount++;
                    // isEmptyString detects the first match, which starts the string without a
                    // leading comma.
                    if (Utils.isEmptyString(ballTypeId))
                        ballTypeId = model.getName();
                    else ballTypeId = ballTypeId + "," + model.getName();
                }
            }
        }

        return ballTypeId;
    }

    /**
     * Joins the ids of the checked items with commas and adds one to filterCount for each. Returns
     * null for a null or empty list, or when nothing is checked.
     */
    public final String getFilterIds(ArrayList<FilterModel> arrayList) {
        String locationId = null;
        if (arrayList != null && arrayList.size() > 0) {
            for (int i = 0; i < arrayList.size(); i++) {
                FilterModel model = arrayList.get(i);
                if (model.isCheck()) {
                    filterCount++;
                    if (Utils.isEmptyString(locationId))
                        locationId = model.getId();
                    else locationId = locationId + "," + model.getId();
                }
            }
        }

        return locationId;
    }
}
