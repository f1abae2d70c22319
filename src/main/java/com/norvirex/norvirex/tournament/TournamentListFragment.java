/*
 * Lists association tournaments in a paged, pull-to-refresh RecyclerView, and opens a tournament's
 * matches or notification settings when tapped. getTournamentList fetches one page under the key
 * "get_association". Its callback turns the JSON data into TournamentModel items, builds the
 * adapter and listeners on the first successful response, and afterwards either replaces the rows
 * (refresh) or appends them (next page). The loadMore flag is shared with onLoadMoreRequested: a
 * request clears it and any response sets it again, so paging requests do not overlap.
 * setFilterData and onRefresh restart from the first page, and the last response is kept to supply
 * the next page number and timestamp.
 */
package com.norvirex.norvirex.tournament;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.GlobalConstant;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.TournamentModel;
import com.norvirex.norvirex.notification.NotificationSettingsActivityKt;
import com.google.gson.JsonArray;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TournamentListFragment extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener, 
        SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.recycle_tournament)
    RecyclerView mRecycleView;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.txtError)
    TextView txt_error;

    @BindView(R.id.mainLayoutForTab)
    RelativeLayout mainRel;

    @BindView(R.id.btnRetry)
    Button btnRetry;

    @BindView(R.id.layoutNoInternet)
    View vHide;

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    public TournamentAdapter tournamentAdapter;
    /**
     * Starts as GlobalConstant.ASSOCIATION_ID and is replaced by setFilterData;
     * onLoadMoreRequested and onRefresh pass it as the association of each request.
     */
    public String associcationId;
    /**
     * Backs the adapter when it is first built. The error and empty-message checks read this list,
     * so on refresh it is refilled alongside the adapter.
     */
    public ArrayList<TournamentModel> itemArrayList = new ArrayList<>();
    /**
     * Filter object of the latest successfully parsed response.
     */
    public JSONObject jsonFilter;
    /**
     * Last successful response; its page data decides whether onLoadMoreRequested fetches another
     * page.
     */
    public BaseResponse baseResponse;
    /**
     * False while a request runs or before the first response, true after any response.
     */
    public boolean loadMore;
    /**
     * The three filter id strings stay null until setFilterData and are sent as they are with
     * every request.
     */
    public String associationYearIds = null;
    public String categoryIds = null;
    public String statusIds = null;
    
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup
            container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_moment, container, false);
        ButterKnife.bind(this, rootView);
        // Default association used until a filter is applied.
        associcationId = String.valueOf(GlobalConstant.ASSOCIATION_ID);
        vHide.setVisibility(View.GONE);

        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.green_background_color, R.color.orange_dark, R.color.blue);


        // Padding is given in raw pixels, not dp, so its visible size depends on screen density.
        mRecycleView.setPadding(15, 15, 15, 15);
        mRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Replaces the list created at field initialisation, so each new view starts with an empty
        // list.
        itemArrayList = new ArrayList<>();

        return rootView;
    }

    @Override
    public void onStop() {
        // Uses the same key as getTournamentList, so the page request in progress is cancelled
        // when the fragment stops.
        ApiCallManager.cancelCall("get_association");
        super.onStop();
    }

    public void setFilterData(String associcationId, String associationYearIds, String categoryIds, String statusIds) {
        // Before the fragment is attached, its views are unbound and getActivity is null, so
        // filter changes are ignored until then.
        if (!isAdded())
            return;

        this.associcationId = associcationId;
        this.associationYearIds = associationYearIds;
        this.categoryIds = categoryIds;
        this.statusIds = statusIds;
        // Clearing the flag makes getTournamentList show the full-screen spinner and blocks paging
        // until the new first page returns.
        loadMore = false;
        itemArrayList.clear();
        if (tournamentAdapter != null)
            tournamentAdapter.notifyDataSetChanged();
        getTournamentList(null, null, true, associcationId);
    }

    /**
     * nextPage and datetime are null for a first page and come from the previous response for
     * later pages. refresh chooses between replacing the rows and appending them.
     */
    public void getTournamentList(final Long nextPage, Long datetime, final boolean refresh, final String associationId) {

        // The flag is false on first load or after a filter change, so the spinner shows. A swipe
        // refresh or a page load runs with it true and relies on the swipe indicator or the
        // adapter footer instead.
        if (!loadMore)
            progressBar.setVisibility(View.VISIBLE);

        // Cleared so that a further onLoadMoreRequested while this request runs takes the no-more
        // branch.
        loadMore = false;
        txt_error.setVisibility(View.GONE);
        // The integer argument is 1 when Utils.isEmptyString reports associationYearIds empty or
        // it equals "-1" ignoring case, and 0 otherwise. For example, "-1" gives 1 and "12,14"
        // gives 0.
        ApiCallManager.enqueue("get_association", NorviRex.apiClient.getAssociationTournament(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(), GlobalConstant.ASSOCIATION_ID + "", associationId, Utils.isEmptyString(associationYearIds) || associationYearIds.equalsIgnoreCase("-1") ? 1 : 0, associationYearIds, categoryIds, statusIds, nextPage, datetime, "association_tournament_tab"), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                // The spinner is hidden and the list shown whatever the outcome; the error branch
                // may hide the list again.
                progressBar.setVisibility(View.GONE);
                mRecycleView.setVisibility(View.VISIBLE);
                if (errorResponse != null) {
                    // Paging is re-enabled after a failure so a later load-more or refresh can
                    // run.
                    loadMore = true;
                    Logger.d("err " + errorResponse);
                    mSwipeRefreshLayout.setRefreshing(false);
                    // loadMoreFail switches the adapter footer to its failed state.
                    if (tournamentAdapter != null)
                        tournamentAdapter.loadMoreFail();

                    // When rows already exist they stay visible instead of the error text; for
                    // example, a failing page 3 leaves pages 1 and 2 on screen.
                    if (itemArrayList.size() > 0)
                        return;
                    txt_error.setText(errorResponse.getMessage());
                    txt_error.setVisibility(View.VISIBLE);
                    mRecycleView.setVisibility(View.GONE);
                } else {
                    TournamentListFragment.this.baseResponse = baseResponse;
                    ArrayList<TournamentModel> itemList = new ArrayList<>();
                    Logger.d("getAssociationList " + baseResponse);

                    // The data must be a Gson JsonArray or the cast throws.
                    JsonArray jsonArray = (JsonArray) baseResponse.getData();
                    txt_error.setVisibility(View.GONE);
                    if (jsonArray != null) {
                        try {
                            // The Gson data is converted to org.json through its string form,
                            // because TournamentModel is built from a JSONObject; a parse failure
                            // lands in the JSONException catch.
                            jsonFilter = new JSONObject(String.valueOf(baseResponse.getFilter()));
                            JSONArray jsArray = new JSONArray(jsonArray.toString());
                            for (int i = 0; i < jsArray.length(); i++) {
                                JSONObject passingObj = jsArray.getJSONObject(i);
                                itemList.add(new TournamentModel(passingObj));
                            }

                            // The adapter and its listeners are created only on the first
                            // successful response, so the touch listener is added just once.
                            if (tournamentAdapter == null) {
                                itemArrayList.addAll(itemList);
                                tournamentAdapter = new TournamentAdapter(getActivity(), R.layout.raw_tournament, itemArrayList, null);
                                // The notification icon is enabled only when the app config exists
                                // and its isHavingNotification value is 1.
                                tournamentAdapter.isNotificationEnable = NorviRex.getApp().getYourAppConfig() != null && NorviRex.getApp().getYourAppConfig().isHavingNotification() == 1;
                                tournamentAdapter.setEnableLoadMore(true);
                                mRecycleView.setAdapter(tournamentAdapter);

                                mRecycleView.addOnItemTouchListener(new OnItemClickListener() {
                                    @Override
                                    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                                        // Guards against an empty adapter or a negative position
                                        // before reading the tapped item.
                                        if (adapter != null && adapter.getData().size() > 0 && position >= 0) {
                                            Intent intent = new Intent(getActivity(), TournamentMatchesActivity.class);
                                            intent.putExtra("tournamentId", ((TournamentModel) adapter.getData().get(position)).getTournamentId());
                                            startActivity(intent);
                                        }
                                    }

                                    @Override
                                    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                                        super.onItemChildClick(baseQuickAdapter, view, position);
                                        if (view.getId() == R.id.imgNotification) {
                                            // Guests get a login prompt instead of the settings
                                            // screen.
                                            if (NorviRex.getApp().isGuestUser()) {
                                                CommonUtilsKt.showBottomWarningBar(getActivity(), getString(R.string.please_login_msg));
                                            } else if (tournamentAdapter != null && tournamentAdapter.getData().size() > 0) {

                                                // open notification popup settings
                                                TournamentModel tournamentModel = tournamentAdapter.getData().get(position);

                                                Intent oIntent = new Intent(getActivity(), NotificationSettingsActivityKt.class);
                                                oIntent.putExtra("match_id", -1);
                                                oIntent.putExtra("tournament_id", tournamentModel.getTournamentId());
                                                oIntent.putExtra("type", "tournaments");
                                                // The extra is named "canChagne" and is true unless
                                                // the tournament's type is 3.
                                                oIntent.putExtra("canChagne", tournamentModel.getType() != 3);
                                                startActivity(oIntent);
                                                Utils.activityChangeAnimationSlide(getActivity(), true);
                                            }

                                        }
                                    }
                                });

                                tournamentAdapter.setOnLoadMoreListener(TournamentListFragment.this, mRecycleView);

                                // The first response ends paging at once if it has no page data;
                                // loadMoreEnd(true) hides the footer.
                                if (TournamentListFragment.this.baseResponse != null) {
                                    if (!TournamentListFragment.this.baseResponse.hasPage())
                                        tournamentAdapter.loadMoreEnd(true);
                                }
                            } else {
                                // A refresh clears the adapter rows and itemArrayList, refills the
                                // list with the new items, and gives the adapter the new list.
                                // Load-more is re-enabled in case an earlier page ended it.
                                if (refresh) {
                                    tournamentAdapter.getData().clear();
                                    itemArrayList.clear();
                                    itemArrayList.addAll(itemList);
                                    tournamentAdapter.setNewData(itemList);
                                    tournamentAdapter.setEnableLoadMore(true);
                                } else {
                                    // An appended page is added and the footer reset, so the next
                                    // scroll to the end can trigger another load.
                                    tournamentAdapter.addData(itemList);
                                    tournamentAdapter.loadMoreComplete();
                                }

                                if (TournamentListFragment.this.baseResponse != null) {
                                    // On later responses paging ends when page data exists and the
                                    // next page is 0; for example, nextPage 0 after page 4 hides
                                    // the footer.
                                    if (TournamentListFragment.this.baseResponse.hasPage() && TournamentListFragment.this.baseResponse.getPage().getNextPage() == 0)
                                        tournamentAdapter.loadMoreEnd(true);
                                }
                            }


                        } catch (JSONException e) {
                            // After a parse error, the code below still stops the refresh
                            // indicator and re-enables loadMore.
                            e.printStackTrace();
                        }
                    } else {
                        // A response with no data array shows the empty-list message.
                        txt_error.setText(getString(R.string.error_no_moments));
                        txt_error.setVisibility(View.VISIBLE);
                    }

                    mSwipeRefreshLayout.setRefreshing(false);
                    loadMore = true;

                    // Covers a successful response that leaves the list empty, such as a first
                    // page with zero items.
                    if (itemArrayList.size() == 0) {
                        txt_error.setText(getString(R.string.error_no_moments));
                        txt_error.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        Logger.d("LOAD MORE " + loadMore);
        if (loadMore && baseResponse != null && baseResponse.hasPage() && baseResponse.getPage().hasNextPage()) {

            getTournamentList(baseResponse.getPage().getNextPage(), baseResponse.getPage().getDatetime(), false, associcationId);

        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    tournamentAdapter.loadMoreEnd(true);
                }
            }, 1500);
        }
    }

    @Override
    public void onRefresh() {
        // Swipe-to-refresh reloads the first page for the current association, replacing the rows.
        getTournamentList(null, null, true, associcationId);
    }
}
