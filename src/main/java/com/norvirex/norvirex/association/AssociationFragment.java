/*
 * Shows a paged list of associations loaded from the API, plus a debounced text search that swaps
 * in a second paged list. onCreateView binds the views and reads the category from the arguments.
 * It loads the first page only when the category is 1 and the network is up.
 * setAssociationCategory and setChildAssociationList start loads from outside. getAssociationList
 * and searchAssociation each enqueue a tagged call and build AssociationModel rows from the
 * response. On the first response each creates its adapter; later responses refresh or append to
 * it. The shared loadMore, loadingData and isSearch flags tell onLoadMoreRequested which list to
 * page and whether a request is still pending. onStop cancels both call tags.
 */
package com.norvirex.norvirex.association;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.AssociationModel;
import com.google.gson.JsonArray;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A simple {@link Fragment} subclass.
 */
public class AssociationFragment extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.edtToolSearch)
    EditText edtSearch;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.imgToolCross)
    ImageView ivCross;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.viewEmpty)
    View viewEmpty;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.recycleNews)
    RecyclerView rvAssociation;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.viewSearch)
    CardView viewSearch;
    @BindView(R.id.rvSearchResult)
    RecyclerView mRecyclerViewSearch;
    /**
     * Adapter for the main list. It stays null until the first successful getAssociationList
     * response, and that null check chooses between creating it and refreshing or appending.
     */
    public AssociationAdapter associationAdapter;
    /**
     * Adapter for search results. Each new debounced query sets it back to null, so the next
     * searchAssociation response builds a fresh adapter over clubDataSetSearch.
     */
    public AssociationAdapter clubAdapterSearch;
    /**
     * List handed to associationAdapter when it is created. After an error, rows in it keep the
     * empty view hidden; after a response, an empty list shows the empty view.
     */
    public ArrayList<AssociationModel> itemArrayList = new ArrayList<>();
    /**
     * Last successful main-list response; onLoadMoreRequested reads its page for the next page
     * number and datetime.
     */
    public BaseResponse baseResponse;
    /**
     * Last successful search response, used the same way for paging search results.
     */
    public BaseResponse baseResponseSearch;
    public int cityId;
    /**
     * Query captured when the debounce fires and sent with every search page, so later pages reuse
     * the same text.
     */
    public String searchKey;
    public ArrayList<AssociationModel> clubDataSetSearch = new ArrayList<>();
    /**
     * When true, getAssociationList calls the child-association endpoint with parentAssociationId
     * instead of the category endpoint.
     */
    public boolean isChildAssociation = false;
    /**
     * Category sent to both the list and search calls and passed to each adapter; defaults to 0.
     */
    public int category = 0;
    public String parentAssociationId = "";
    /**
     * False while a request is pending and set true once its response is handled, so
     * onLoadMoreRequested cannot start another page meanwhile. A request that starts with it false
     * (the first load, or a new query) shows the progress bar; paging requests start with it true
     * and so do not.
     */
    public boolean loadMore;
    /**
     * True while a search request is pending; search paging is skipped until it clears.
     */
    public boolean loadingData = false;
    /**
     * Selects which list onLoadMoreRequested pages: true once a non-empty debounced query runs,
     * false once the text is emptied.
     */
    public boolean isSearch = false;

    public AssociationFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_news, container, false);
        ButterKnife.bind(this, rootView);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.green_background_color, R.color
                .orange_dark, R.color.blue);
        // cityId is overwritten only when the launching intent carries the extra; otherwise it
        // keeps 0.
        if (getActivity().getIntent().hasExtra("cityId")) {
            cityId = getActivity().getIntent().getIntExtra("cityId", 1);
        }

        // The "position" argument picks the category, defaulting to 0 when absent.
        if (getArguments() != null && getArguments().containsKey("position")) {
            category = getArguments().getInt("position", 0);
        }

        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.green_background_color, R.color
                .orange_dark, R.color.blue);
        rvAssociation.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerViewSearch.setLayoutManager(new LinearLayoutManager(getActivity()));
        itemArrayList = new ArrayList<>();

        // Only category 1 loads on creation; other categories wait for setAssociationCategory, so
        // no request is made and the progress bar is hidden.
        if (Utils.isNetworkAvailable(getActivity()) && category == 1) {
            getAssociationList(null, null, true);
        } else {
            progressBar.setVisibility(View.GONE);
        }

        bindWidgetEventHandler();
        return rootView;
    }

    /**
     * Wires the search box and the search-result taps; onCreateView calls it once after the views
     * are bound.
     */
    public final void bindWidgetEventHandler() {
        edtSearch.addTextChangedListener(new TextWatcher() {
            // A cancelled java.util.Timer cannot schedule again, so afterTextChanged replaces this
            // timer after each cancel.
            Timer timer = new Timer();
            private final long DELAY = 1500;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Emptying the box switches back to the main list and hides the keyboard at once,
                // without waiting for the debounce.
                if (s.toString().length() == 0) {
                    isSearch = false;
                    mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                    mRecyclerViewSearch.setVisibility(View.GONE);
                    Utils.hideKeyboard(getActivity(), edtSearch);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(final Editable s) {
                // Cancelling drops the search queued by the previous keystroke, so only the last
                // edit within 1500 ms runs. For example, typing "ab" with 500 ms between keys runs
                // one search, 1500 ms after the "b".
                timer.cancel();
                timer = new Timer();
                if (s.toString().length() > 0) {
                    progressBar.setVisibility(View.VISIBLE);
                    mSwipeRefreshLayout.setVisibility(View.GONE);
                    mRecyclerViewSearch.setVisibility(View.VISIBLE);

                    // Old search rows are cleared immediately, so stale results are not shown
                    // while the new query waits.
                    if (clubAdapterSearch != null) {
                        clubAdapterSearch.getData().clear();
                        clubAdapterSearch.notifyDataSetChanged();
                    }

                } else {
                    emptyViewVisibility(false, "");
                    mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                    mRecyclerViewSearch.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                }

                // Debounce: run the search only after typing pauses
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // TimerTask runs on the timer's background thread. If the fragment has
                        // been detached by then, getActivity() may be null, so the task stops.
                        if (!isAdded()) {
                            return;
                        }
                        // Views may only be touched on the UI thread, so the search is started
                        // from there.
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (s.toString().length() > 0) {
                                    isSearch = true;
                                    searchKey = edtSearch.getText().toString();
                                    clubDataSetSearch.clear();
                                    if (clubAdapterSearch != null) {
                                        clubAdapterSearch.notifyDataSetChanged();
                                    }
                                    loadingData = false;
                                    loadMore = false;
                                    // Nulling the adapter makes the next response build a new one
                                    // instead of appending to the old query's rows. loadMore set
                                    // to false makes searchAssociation show the progress bar.
                                    clubAdapterSearch = null;
                                    searchAssociation(null, null, false);

                                } else {
                                    Utils.hideKeyboard(getActivity(), edtSearch);
                                    emptyViewVisibility(false, "");
                                    isSearch = false;
                                    mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                                    mRecyclerViewSearch.setVisibility(View.GONE);
                                }
                            }
                        });
                    }
                }, DELAY);
            }
        });

        // Tapping a search result opens the detail screen with that row's association id.
        mRecyclerViewSearch.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), AssociationDetailActivity.class);
                intent.putExtra("association_id",
                        ((AssociationModel) adapter.getData().get(position)).getAssociationId());
                startActivity(intent);
                Utils.activityChangeAnimationSlide(getActivity(), true);
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onStop() {
        // Tags must match those passed to ApiCallManager.enqueue in getAssociationList and
        // searchAssociation.
        ApiCallManager.cancelCall("get_local_news");
        ApiCallManager.cancelCall("getAssociationQuickSearch");
        super.onStop();
    }

    /**
     * Switches to the children of association id and reloads from the first page.
     */
    public void setChildAssociationList(boolean isChildAssociation, String id) {
        this.isChildAssociation = isChildAssociation;
        this.parentAssociationId = id;
        getAssociationList(null, null, true);
    }

    /**
     * Sets the category, reveals the search card and reloads the main list from its first page.
     */
    public void setAssociationCategory(int type) {
        this.category = type;
        viewSearch.setVisibility(View.VISIBLE);
        getAssociationList(null, null, true);
    }

    /**
     * Loads one page of the main list. Null nextPage and startDatetime request the first page;
     * onLoadMoreRequested passes the last response's page values with isRefresh false to append.
     */
    public void getAssociationList(Long nextPage, Long startDatetime, final boolean isRefresh) {
        if (!loadMore) {
            progressBar.setVisibility(View.VISIBLE);
        }
        // Blocks onLoadMoreRequested from paging until this response arrives.
        loadMore = false;

        emptyViewVisibility(false, "");
        // isChildAssociation picks the endpoint; the "get_local_news" tag is what onStop cancels.
        ApiCallManager.enqueue("get_local_news", isChildAssociation ? NorviRex.apiClient.getChildAssociation(Utils.udid
                (getActivity()),
                NorviRex.getApp().getAccessToken(), parentAssociationId, nextPage,
                startDatetime) :
                NorviRex.apiClient.getAssociation(Utils.udid
                        (getActivity()), NorviRex.getApp()
                        .getAccessToken(), category, nextPage, startDatetime), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResp) {
                progressBar.setVisibility(View.GONE);
                rvAssociation.setVisibility(View.VISIBLE);

                // getString and getActivity below need an attached fragment.
                if (!isAdded()) {
                    return;
                }

                // On error, paging is re-enabled so a later scroll can retry, and the adapter
                // footer shows failure. The error message appears in the empty view only when no
                // rows are loaded yet.
                if (errorResponse != null) {
                    loadMore = true;
                    Logger.d("err " + errorResponse);
                    mSwipeRefreshLayout.setRefreshing(false);
                    if (associationAdapter != null) {
                        associationAdapter.loadMoreFail();
                    }
                    if (itemArrayList.size() > 0) {
                        return;
                    }
                    emptyViewVisibility(true, errorResponse.getMessage());
                    rvAssociation.setVisibility(View.GONE);
                    return;
                }
                baseResponse = baseResp;
                ArrayList<AssociationModel> arrayList = new ArrayList<>();
                mRecyclerViewSearch.setVisibility(View.GONE);
                try {
                    Logger.d("getLocalNewsList " + baseResp);
                    JSONArray jsonArray = null;
                    // The data is cast to a Gson JsonArray and reparsed from its string form into
                    // an org.json JSONArray, because AssociationModel is built from JSONObject.
                    JsonArray dataObject = (JsonArray) baseResp.getData();
                    emptyViewVisibility(false, "");

                    if (dataObject != null) {
                        jsonArray = new JSONArray(dataObject.toString());
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject newsObj = jsonArray.getJSONObject(i);
                            arrayList.add(new AssociationModel(newsObj));
                        }
                        // Only the first response reaches this branch, so the adapter, tap
                        // listener and load-more listener are set up once.
                        if (associationAdapter == null) {
                            if (getActivity() != null) {
                                itemArrayList.clear();
                                itemArrayList.addAll(arrayList);
                                associationAdapter = new AssociationAdapter(getActivity(), itemArrayList, false,
                                        category);
                                associationAdapter.setEnableLoadMore(true);
                                rvAssociation.setAdapter(associationAdapter);
                                rvAssociation.addOnItemTouchListener(new OnItemClickListener() {
                                    @Override
                                    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                                        Intent intent = new Intent(getActivity(), AssociationDetailActivity.class);
                                        intent.putExtra("association_id",
                                                ((AssociationModel) adapter.getData().get(position)).getAssociationId());
                                        startActivity(intent);
                                        Utils.activityChangeAnimationSlide(getActivity(), true);
                                    }
                                });
                                associationAdapter.setOnLoadMoreListener(AssociationFragment.this, rvAssociation);
                                // A response with no page info ends load-more at once, so the
                                // footer shows the end state.
                                if (baseResponse != null && !baseResponse.hasPage()) {
                                    associationAdapter.loadMoreEnd(true);
                                }
                            }
                        } else {
                            // A refresh replaces every row; a paging call appends its rows and
                            // marks the load complete.
                            if (isRefresh) {
                                associationAdapter.getData().clear();
                                itemArrayList.clear();
                                itemArrayList.addAll(arrayList);
                                associationAdapter.setNewData(arrayList);
                                associationAdapter.setEnableLoadMore(true);
                            } else {
                                associationAdapter.addData((ArrayList) arrayList);
                                associationAdapter.loadMoreComplete();

                            }
                            // A next page of 0 is treated as the last page and ends load-more.
                            if (baseResponse != null && baseResponse.hasPage() && baseResponse.getPage().getNextPage() == 0) {
                                associationAdapter.loadMoreEnd(true);
                            }
                        }
                    } else {
                        // Null data shows the "no more" message instead of building rows.
                        emptyViewVisibility(true, getString(R.string.error_no_more_news));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                mSwipeRefreshLayout.setRefreshing(false);
                // Paging is re-enabled only after the response is fully handled.
                loadMore = true;

                // A response that parsed but left no rows still ends with the empty view.
                if (itemArrayList.size() == 0) {
                    emptyViewVisibility(true, getString(R.string.error_no_more_news));
                }
            }
        });
    }

    /**
     * Loads one page of search results for searchKey in the current category. It follows the same
     * create, refresh or append pattern, applied to clubAdapterSearch and clubDataSetSearch.
     */
    public final void searchAssociation(Long nextPage, Long startDatetime, final boolean isRefresh) {
        if (!loadMore) {
            progressBar.setVisibility(View.VISIBLE);
        }

        loadMore = false;
        // Held true until the response arrives, so onLoadMoreRequested will not page search
        // results meanwhile.
        loadingData = true;
        ApiCallManager.enqueue("getAssociationQuickSearch",
                NorviRex.apiClient.getAssociationQuickSearch(Utils.udid(getActivity()),
                        NorviRex.getApp().getAccessToken(), searchKey, category, nextPage, startDatetime),
                new CallbackAdapter() {
                    @Override
                    public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {

                        if (!isAdded()) {
                            return;
                        }

                        progressBar.setVisibility(View.GONE);
                        mSwipeRefreshLayout.setRefreshing(false);
                        Utils.hideKeyboard(getActivity(), edtSearch);

                        // On error the paging flags are released and the message shows in the
                        // empty view; rows already in the search adapter stay.
                        if (errorResponse != null) {
                            loadMore = true;
                            loadingData = false;
                            emptyViewVisibility(true, errorResponse.getMessage());
                            return;
                        }
                        baseResponseSearch = baseResponse;
                        mSwipeRefreshLayout.setVisibility(View.GONE);
                        mRecyclerViewSearch.setVisibility(View.VISIBLE);

                        try {
                            Logger.d("JSON " + baseResponse);
                            JSONObject jsonObject;
                            ArrayList<AssociationModel> list = new ArrayList<>();

                            // A missing or empty result array leaves list empty; the adapter is
                            // still created, and the empty message is shown below.
                            JSONArray results = baseResponse.getJsonArray();
                            if (results != null && results.length() > 0) {
                                for (int i = 0; i < results.length(); i++) {
                                    jsonObject = results.getJSONObject(i);
                                    list.add(new AssociationModel(jsonObject));
                                }
                            }

                            // After each new query the adapter is null, so the first page builds
                            // it over clubDataSetSearch.
                            if (clubAdapterSearch == null) {
                                clubDataSetSearch.clear();
                                clubDataSetSearch.addAll(list);
                                clubAdapterSearch = new AssociationAdapter(getActivity(), clubDataSetSearch, false, category);
                                mRecyclerViewSearch.setAdapter(clubAdapterSearch);
                                clubAdapterSearch.setEnableLoadMore(true);
                                clubAdapterSearch.setOnLoadMoreListener(AssociationFragment.this, mRecyclerViewSearch);
                                if (baseResponseSearch != null && !baseResponseSearch.hasPage()) {
                                    clubAdapterSearch.loadMoreEnd(true);
                                }
                            } else {
                                if (isRefresh) {
                                    clubAdapterSearch.getData().clear();
                                    clubDataSetSearch.clear();
                                    clubDataSetSearch.addAll(list);
                                    clubAdapterSearch.setNewData(list);
                                    clubAdapterSearch.setEnableLoadMore(true);
                                } else {
                                    clubAdapterSearch.addData((List) list);
                                    clubAdapterSearch.loadMoreComplete();
                                }
                                // As in the main list, a next page of 0 ends search paging.
                                if (baseResponseSearch != null && baseResponseSearch.hasPage()
                                        && baseResponseSearch.getPage().getNextPage() == 0) {
                                    clubAdapterSearch.loadMoreEnd(true);
                                }
                            }
                            mSwipeRefreshLayout.setRefreshing(false);
                            loadMore = true;
                            loadingData = false;

                            // clubDataSetSearch size decides between the "no team found" message
                            // and hiding the empty view.
                            if (isAdded()) {
                                if (clubDataSetSearch.size() == 0) {
                                    emptyViewVisibility(true, getString(R.string.no_team_found));
                                } else {
                                    emptyViewVisibility(false, "");
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Showing sets the blank-state image, puts message in the title and hides the detail line.
     * Hiding ignores message and hides the whole empty view.
     */
    public final void emptyViewVisibility(boolean isVisible, String message) {
        if (!isVisible) {
            viewEmpty.setVisibility(View.GONE);
        } else {
            viewEmpty.setVisibility(View.VISIBLE);
            ivImage.setVisibility(View.VISIBLE);
            ivImage.setImageResource(R.drawable.association_blank_state);
            tvTitle.setText(message);
            tvDetail.setVisibility(View.GONE);
        }
    }

    /**
     * Pull-to-refresh always reloads the main list's first page, whatever isSearch is.
     */
    @Override
    public void onRefresh() {
        getAssociationList(null, null, true);
    }

    /**
     * Called by an adapter when its list is scrolled to the end. In search mode it requests the
     * next page only if no search is pending, paging is enabled and the last search response
     * reports a next page. Otherwise, after 1500 ms, it ends the footer if loadMore is still true.
     * The main list works the same way without the loadingData check, and its fallback ends the
     * footer unconditionally.
     */
    @Override
    public void onLoadMoreRequested() {
        Logger.d("LOAD MORE " + loadMore);
        if (isSearch) {
            if (!loadingData && loadMore && baseResponseSearch != null && baseResponseSearch.hasPage()
                    && baseResponseSearch.getPage().hasNextPage()) {
                searchAssociation(baseResponseSearch.getPage().getNextPage(), baseResponseSearch.getPage().getDatetime(),
                        false);
                return;
            }

            // Handler() attaches to the calling thread's looper, so the delayed end runs on the
            // thread that requested load-more.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (loadMore) {
                        clubAdapterSearch.loadMoreEnd(true);
                    }
                }
            }, 1500);
        } else {
            if (loadMore && baseResponse != null && baseResponse.hasPage()
                    && baseResponse.getPage().hasNextPage()) {
                getAssociationList(baseResponse.getPage().getNextPage(), baseResponse.getPage().getDatetime(), false);
            } else {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        associationAdapter.loadMoreEnd(true);
                    }
                }, 1500);
            }
        }
    }
}
