/*
 * Shows a paged news list for either one tournament or the association, loading pages through
 * ApiCallManager under the tag "get-all-local-news" and feeding them to a NewsLisAdapter with
 * load-more. onCreateView binds the views and reads tournamentId, and setData or
 * setAssociationNewsData starts the first load. After that, the adapter's load-more callback asks
 * for later pages using the page number and datetime from the last BaseResponse. The flags
 * loadmore and loadingData keep requests from overlapping, and the pending fields keep the
 * arguments of the request in flight so onStop can cancel it and onStart can send it again.
 */
package com.norvirex.norvirex.tournament;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.NewsDetailActivity;
import com.norvirex.norvirex.NewsLisAdapter;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.GlobalConstant;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.NewsFeed;
import com.norvirex.norvirex.premium.PremiumFeatureActivity;
import com.google.gson.JsonArray;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TournamentNewsFragment extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Read from the host activity's intent extra "tournamentId", 0 when absent, and sent with
     * every tournament news request.
     */
    public int tournamentId;
    /**
     * Stays null until a successful response builds it; while null, the next response replaces the
     * list instead of appending, which is how setAssociationNewsData resets the screen.
     */
    public NewsLisAdapter newsLisAdapter;
    /**
     * Backing list given to the adapter when it is created; it only exists after
     * onActivityCreated, so no load may start before then.
     */
    public ArrayList<NewsFeed.News> itemArrayList;
    /**
     * Last successful response; its page info decides in onLoadMoreRequested whether another page
     * exists and which one to ask for.
     */
    public BaseResponse baseResponse;
    /**
     * True when another page may be requested; cleared as each request starts and set again on
     * every outcome. When it is false at request start, the progress bar is shown.
     */
    public boolean loadmore;
    /**
     * True while a news request is in flight; onStop copies it into reloadOnStart.
     */
    public boolean loadingData = false;
    private boolean reloadOnStart = false, pendingRefresh = false;
    /**
     * Arguments of the latest request, replayed by onStart; a null page means the first page.
     */
    private Long pendingPage, pendingDatetime;

    @BindView(R.id.rvTournamentNews)
    RecyclerView recyclerView;
    @BindView(R.id.viewEmpty)
    View viewEmpty;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.btnAction)
    Button btnAction;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    public boolean isAssociationNews = false;

    public TournamentNewsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tournament_news, container, false);

        ButterKnife.bind(this, view);
        // getActivity() is used without a null check, so this must run while the fragment is
        // attached.
        tournamentId = getActivity().getIntent().getIntExtra("tournamentId", 0);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        bindWidgetEventHandler();
        // The empty state stays hidden until a response proves there is nothing to show.
        emptyViewVisibility(false);
        return view;
    }

    public final void bindWidgetEventHandler() {
        // Position indexes the adapter's current data, so the tapped row is read from the adapter
        // rather than from itemArrayList. isAssociationNews is passed along so the detail screen
        // knows which source the id belongs to.
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), NewsDetailActivity.class);
                intent.putExtra("newsId", ((NewsFeed.News) adapter.getData().get(position)).getNewsId());
                intent.putExtra("isAssociationNews", isAssociationNews);
                startActivity(intent);
                Utils.activityChangeAnimationSlide(getActivity(), true);
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Created here, after onCreateView has run, so setData and setAssociationNewsData must be
        // called only once the host activity exists.
        itemArrayList = new ArrayList<>();
    }

    /**
     * Asks for the first page with no page or datetime and isRefresh false; if an adapter already
     * exists, the result is appended to it rather than replacing it.
     */
    public void setData() {
        progressBar.setVisibility(View.VISIBLE);
        getAllLocalNews(null, null, false);
    }

    /**
     * The isAdded guard skips the call when the fragment is detached and its views are absent.
     * Dropping the adapter makes the coming response build a new one, so items from the other
     * source are not mixed in.
     */
    public void setAssociationNewsData(boolean isAssoNews) {
        if (!isAdded()) {
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        this.isAssociationNews = isAssoNews;
        newsLisAdapter = null;
        getAllLocalNews(null, null, false);
    }

    /**
     * false only hides the empty state; true fills it in. Every branch below leaves btnAction
     * hidden, so its PremiumFeatureActivity listener acts only if the button is shown elsewhere.
     */
    public final void emptyViewVisibility(boolean flag) {
        if (!flag) {
            viewEmpty.setVisibility(View.GONE);
        } else {
            if (getActivity() != null && getActivity() instanceof TournamentMatchesActivity) {
                TournamentMatchesActivity tournamentMatchesActivity = (TournamentMatchesActivity) getActivity();
                // A scorer host gets the stat-specific message; any other host, or no host
                // activity, gets the general one.
                if (tournamentMatchesActivity.isTournamentScorer) {
                    btnAction.setVisibility(View.GONE);
                    tvTitle.setText(Utils.getLocaleString(getActivity(), R.string.news_blank_stat));
                } else {
                    tvTitle.setText(Utils.getLocaleString(getActivity(), R.string.news_blank_stat_general_white_label));
                    btnAction.setVisibility(View.GONE);
                }
            } else {
                tvTitle.setText(Utils.getLocaleString(getActivity(), R.string.news_blank_stat_general_white_label));
                btnAction.setVisibility(View.GONE);
            }

            viewEmpty.setVisibility(View.VISIBLE);

            ivImage.setVisibility(View.VISIBLE);
            ivImage.setImageResource(R.drawable.news_blank_state);
            btnAction.setText(Utils.getLocaleString(getActivity(), R.string.learn_more));
            tvDetail.setVisibility(View.GONE);
            btnAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), PremiumFeatureActivity.class);
                    intent.putExtra("PREMIUM_FEATURE_TYPE", "YOUR_NEWS");
                    startActivity(intent);
                    Utils.activityChangeAnimationSlide(getActivity(), true);
                }
            });

        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Only a request that onStop cut short is replayed. Setting loadmore from pendingPage
        // keeps the progress bar hidden for a later page (for example pendingPage 3) and shows it
        // for a first-page request (null).
        if (reloadOnStart) {
            reloadOnStart = false;
            loadmore = pendingPage != null;
            getAllLocalNews(pendingPage, pendingDatetime, pendingRefresh);
        }
    }

    @Override
    public void onStop() {
        // Pending calls are cancelled by tag so their callbacks do not run after the fragment
        // stops; a news request cancelled here is issued again in onStart.
        reloadOnStart = loadingData;
        ApiCallManager.cancelCall("get_tournament_media");
        ApiCallManager.cancelCall("get-all-local-news");
        super.onStop();
    }

    /**
     * Loads one page: pageNo and datetime are null for the first page, and isRefresh replaces the
     * existing list instead of appending. The callback updates the adapter, the paging end and the
     * empty state, and resets loadmore and loadingData on every path.
     */
    public void getAllLocalNews(Long pageNo, Long datetime, final boolean isRefresh) {
        if (!loadmore) {
            progressBar.setVisibility(View.VISIBLE);

        }
        loadmore = false;
        loadingData = true;
        // Saved before the call so a request cancelled in onStop can be repeated with the same
        // arguments.
        pendingPage = pageNo;
        pendingDatetime = datetime;
        pendingRefresh = isRefresh;

        emptyViewVisibility(false);

        // The association source uses GlobalConstant.ASSOCIATION_ID; the tournament source uses
        // tournamentId with the fixed "-1" argument.
        ApiCallManager.enqueue("get-all-local-news", isAssociationNews ? NorviRex.apiClient.getAssociationNews(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(),
                GlobalConstant.ASSOCIATION_ID, pageNo, datetime) : NorviRex.apiClient.getTournamentNews(
                Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(),
                "-1", tournamentId, pageNo, datetime), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse error, BaseResponse successResponse) {
                // The response can arrive after the fragment is detached, when its views and
                // activity are gone.
                if (!isAdded()) {
                    return;
                }
                progressBar.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);

                if (error != null) {
                    // Re-enables load-more so the failed page can be requested again.
                    loadmore = true;
                    loadingData = false;
                    Logger.d("getAllLocalNews err " + error);
                    if (newsLisAdapter != null) {
                        newsLisAdapter.loadMoreFail();
                    }

                    // Items already on screen for the current source are kept, and the empty state
                    // is shown otherwise.
                    if (newsLisAdapter != null && itemArrayList.size() > 0)
                        return;

                    emptyViewVisibility(true);

                    recyclerView.setVisibility(View.GONE);
                } else {
                    baseResponse = successResponse;
                    // The Gson array is converted to org.json through its string form because
                    // NewsFeed.News parses a JSONObject; the second constructor argument is true
                    // for tournament news.
                    JsonArray jsonArray = (JsonArray) successResponse.getData();
                    try {
                        JSONArray array = new JSONArray(jsonArray.toString());
                        ArrayList<NewsFeed.News> result = new ArrayList<>();
                        Logger.d("getAllLocalNews " + jsonArray);
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject jsonObject = array.getJSONObject(i);

                            NewsFeed.News row = new NewsFeed.News(jsonObject, !isAssociationNews);
                            result.add(row);
                        }

                        // First response for this source: a new adapter takes over itemArrayList
                        // and the load-more listener is attached to the RecyclerView.
                        if (newsLisAdapter == null) {
                            itemArrayList.clear();
                            itemArrayList.addAll(result);
                            newsLisAdapter = new NewsLisAdapter(getContext(), R.layout.fragment_dashboard_news_item, itemArrayList, false);
                            newsLisAdapter.setEnableLoadMore(true);
                            recyclerView.setAdapter(newsLisAdapter);
                            newsLisAdapter.setOnLoadMoreListener(TournamentNewsFragment.this, recyclerView);

                            // No paging info on the first page: nothing more to load
                            if (baseResponse != null && !baseResponse.hasPage())
                                newsLisAdapter.loadMoreEnd(true);

                        } else {

                            // A refresh swaps in the new rows and scrolls to the top; otherwise
                            // the page is appended and the load-more spinner is closed.
                            if (isRefresh) {
                                newsLisAdapter.getData().clear();
                                itemArrayList.clear();
                                itemArrayList.addAll(result);
                                newsLisAdapter.setNewData(result);
                                newsLisAdapter.setEnableLoadMore(true);
                                recyclerView.scrollToPosition(0);
                            } else {
                                newsLisAdapter.addData(result);
                                newsLisAdapter.notifyDataSetChanged();
                                newsLisAdapter.loadMoreComplete();
                            }

                            Logger.d("ON LOAD COMPLETE " + newsLisAdapter.getData().size());

                            // Last page reached: stop load more
                            if (baseResponse != null && baseResponse.hasPage()) {
                                // A next page of 0 marks the last page, so the adapter stops
                                // offering load-more.
                                if (baseResponse.getPage().getNextPage() == 0L) {
                                    newsLisAdapter.loadMoreEnd(true);
                                }
                            }
                        }
                        loadmore = true;
                        // An empty list after a successful load shows the empty state.
                        if (itemArrayList.size() == 0) {
                            emptyViewVisibility(true);
                        }
                        loadingData = false;
                    } catch (JSONException e) {
                        // On a parse failure the current list and empty state are left as they
                        // are, and only the flags and the adapter's load-more state are reset.
                        e.printStackTrace();
                        loadmore = true;
                        loadingData = false;
                        if (newsLisAdapter != null) {
                            newsLisAdapter.loadMoreFail();
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        // A page is requested only when no load is running, the previous one finished, and the
        // last response reports a next page. In every other case load-more is ended after 1500 ms
        // on the adapter captured now, so a newer adapter created in the meantime is not touched.
        if (!loadingData && loadmore && (baseResponse != null) && baseResponse.hasPage() && baseResponse.getPage().hasNextPage()) {
            Logger.d("onLoadMoreRequested");
            getAllLocalNews(baseResponse.getPage().getNextPage(), baseResponse.getPage().getDatetime(), false);
        } else {
            final NewsLisAdapter adapter = newsLisAdapter;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (adapter != null)
                        adapter.loadMoreEnd(true);
                }
            }, 1500);
        }
    }
}
