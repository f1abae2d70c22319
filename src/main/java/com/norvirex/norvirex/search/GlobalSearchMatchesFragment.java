/*
 * Shows a paged list of matches for the tournament whose id comes from the host activity's intent,
 * and opens a detail screen when a match is tapped. onCreateView starts the first request. Each
 * successful response is parsed into MultipleMatchItem rows: the first page builds the
 * MyMatchesAdapter, and later pages are appended. The loadmore flag and the last baseResponse are
 * shared between the response callback and onLoadMoreRequested, so a next page is requested only
 * after the previous response has arrived, using that response's page and date-time cursor. onStop
 * cancels the pending request by the same tag used to enqueue it.
 */
package com.norvirex.norvirex.search;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.MyMatchesAdapter;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.MultipleMatchItem;
import com.norvirex.norvirex.scorecard.ScoreBoardActivity;
import com.norvirex.norvirex.scorecard.UpcomingMatchInfoActivityKt;
import com.google.gson.JsonArray;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GlobalSearchMatchesFragment extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.rvMatches)
    RecyclerView recyclerView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    /**
     * Stays null until the first successful response, which is how the callback tells the first
     * page apart from later ones.
     */
    public MyMatchesAdapter adapter;
    /**
     * Backing list for the rows. The click handler reads tapped matches from it by position, and
     * its size decides whether the empty view is shown.
     */
    public ArrayList<MultipleMatchItem> itemArrayList;
    public int tournamentId;
    @BindView(R.id.viewEmpty)
    View viewEmpty;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    /**
     * False while a request is outstanding and true once a response, success or error, has been
     * handled. It starts false, so the first call shows the full progress bar.
     */
    public boolean loadmore;
    /**
     * Last successful response, kept so onLoadMoreRequested can read its page cursor.
     */
    public BaseResponse baseResponse;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_player_matches, container, false);
        ButterKnife.bind(this, view);
        // 0 when the host activity's intent carries no tournamentId extra.
        tournamentId = getActivity().getIntent().getIntExtra("tournamentId", 0);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setNestedScrollingEnabled(false);
        itemArrayList = new ArrayList<>();
        // Reset to null so the first response for this view builds a fresh adapter on the new
        // RecyclerView.
        adapter = null;

        progressBar.setVisibility(View.VISIBLE);

        // First page: no page number or date-time cursor, and not a refresh.
        getTournamentMatches(null, null, false);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }


    @Override
    public void onStop() {
        // Same tag as the enqueue call in getTournamentMatches, so the pending page request is the
        // one cancelled when the fragment stops.
        ApiCallManager.cancelCall("get_tournament_matches");
        super.onStop();
    }

    /* Loads the tournament's matches, one page at a time */
    public void getTournamentMatches(Long page, Long dateTime, final boolean fromSwipeRefresh) {
        // Only the first load shows the full-screen progress bar; follow-up pages arrive with
        // loadmore true and skip it.
        if (!this.loadmore) {
            progressBar.setVisibility(View.VISIBLE);
        }
        // Cleared before the request so onLoadMoreRequested will not start a second page request
        // while this one is pending.
        loadmore = false;
        emptyViewVisibility(false);
        ApiCallManager.enqueue("get_tournament_matches", NorviRex.apiClient.getTournamentMatches(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(), -1, -1, -1, -1, tournamentId, null,
                null, page, dateTime, 10, "", "", "global_search_matches_tab"), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                progressBar.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                if (errorResponse != null) {
                    loadmore = true;
                    Logger.d("getTournamentMatches err " + errorResponse);

                    if (adapter != null) {
                        adapter.loadMoreEnd(true);
                    }

                    // When earlier pages are on screen, an error keeps them visible and only ends
                    // load-more; the empty view appears only if nothing has been loaded.
                    if (itemArrayList.size() > 0) {
                        return;
                    }
                    emptyViewVisibility(true);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    GlobalSearchMatchesFragment.this.baseResponse = baseResponse;

                    ArrayList<MultipleMatchItem> list = new ArrayList<>();
                    // The payload is a Gson array, re-serialized and parsed as org.json because
                    // MultipleMatchItem is built from a JSONObject.
                    JsonArray jsonArray = (JsonArray) baseResponse.getData();

                    try {
                        JSONArray jArrayResponse = new JSONArray(jsonArray.toString());
                        Logger.d("getTournamentMatches " + jsonArray);
                        for (int i = 0; i < jArrayResponse.length(); i++) {
                            JSONObject jsonObject = jArrayResponse.getJSONObject(i);
                            list.add(new MultipleMatchItem(jsonObject));
                        }
                        // First page: the adapter is created over itemArrayList, and the click and
                        // load-more listeners are attached here once.
                        if (adapter == null) {
                            itemArrayList.addAll(list);
                            adapter = new MyMatchesAdapter(getActivity(), itemArrayList, false, null);
                            adapter.setEnableLoadMore(true);
                            recyclerView.setAdapter(adapter);

                            recyclerView.addOnItemTouchListener(new OnItemClickListener() {
                                @Override
                                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                                    // Live (1) and past (3) matches open the scorecard, unless abandoned or won by walkover
                                    if ((itemArrayList.get(position)).getType() == 1 || (itemArrayList.get(position)).getType() == 3) {


                                        // Abandoned or walkover results go to the same info
                                        // screen, with the same extras, as matches that are
                                        // neither live nor past.
                                        if ((itemArrayList.get(position)).getMatchResult().equalsIgnoreCase("abandoned") || (itemArrayList.get(position)).getWinby().equalsIgnoreCase("walkover")) {
                                            Intent intent = new Intent(getActivity(), UpcomingMatchInfoActivityKt.class);
                                            intent.putExtra("matchId", itemArrayList.get(position).getMatchId());
                                            intent.putExtra("team1", itemArrayList.get(position).getTeamA());
                                            intent.putExtra("team2", itemArrayList.get(position).getTeamB());
                                            intent.putExtra("team_A", itemArrayList.get(position).getTeamAId());
                                            intent.putExtra("team_B", itemArrayList.get(position).getTeamBId());
                                            intent.putExtra("tournament_id", itemArrayList.get(position).getTournamentId());
                                            startActivity(intent);
                                        } else {
                                            Intent intent = new Intent(getActivity(), ScoreBoardActivity.class);
                                            intent.putExtra("fromMatch", true);
                                            // Type 1 opens as live without heroes; type 3 opens as
                                            // finished with heroes.
                                            if ((itemArrayList.get(position)).getType() == 1) {
                                                intent.putExtra("showHeroes", false);
                                                intent.putExtra("isLiveMatch", true);
                                            } else {
                                                intent.putExtra("showHeroes", true);
                                                intent.putExtra("isLiveMatch", false);
                                            }

                                            // Teams are ordered so the side that batted first is
                                            // passed as team1 and teamId_A, with its logo. For
                                            // example, if team B batted first, B's name, id and
                                            // logo go into the A extras.
                                            if ((itemArrayList.get(position)).getBatFirstTeamId() == (itemArrayList.get(position)).getTeamAId()) {
                                                intent.putExtra("team1", itemArrayList.get(position).getTeamA());
                                                intent.putExtra("team2", itemArrayList.get(position).getTeamB());
                                                intent.putExtra("teamId_A", (itemArrayList.get(position)).getTeamAId());
                                                intent.putExtra("teamId_B", (itemArrayList.get(position)).getTeamBId());
                                                intent.putExtra("team_A_logo", (itemArrayList.get(position)).getTeamALogo());
                                                intent.putExtra("team_B_logo", (itemArrayList.get(position)).getTeamBLogo());
                                            } else {
                                                intent.putExtra("team1", itemArrayList.get(position).getTeamB());
                                                intent.putExtra("team2", itemArrayList.get(position).getTeamA());
                                                intent.putExtra("teamId_A", (itemArrayList.get(position)).getTeamBId());
                                                intent.putExtra("teamId_B", (itemArrayList.get(position)).getTeamAId());
                                                intent.putExtra("team_A_logo", (itemArrayList.get(position)).getTeamBLogo());
                                                intent.putExtra("team_B_logo", (itemArrayList.get(position)).getTeamALogo());
                                            }
                                            intent.putExtra("groundName", (itemArrayList.get(position)).getGroundName());
                                            intent.putExtra("match_id", (itemArrayList.get(position)).getMatchId());
                                            startActivity(intent);
                                            Utils.activityChangeAnimationSlide(getActivity(), true);
                                        }


                                    } else {

                                        // Matches of any type other than 1 or 3 open the match
                                        // info screen.
                                        Intent intent = new Intent(getActivity(), UpcomingMatchInfoActivityKt.class);
                                        intent.putExtra("matchId", itemArrayList.get(position).getMatchId());
                                        intent.putExtra("team1", itemArrayList.get(position).getTeamA());
                                        intent.putExtra("team2", itemArrayList.get(position).getTeamB());
                                        intent.putExtra("team_A", itemArrayList.get(position).getTeamAId());
                                        intent.putExtra("team_B", itemArrayList.get(position).getTeamBId());
                                        intent.putExtra("tournament_id", itemArrayList.get(position).getTournamentId());
                                        startActivity(intent);
                                    }
                                }
                            });


                            adapter.setOnLoadMoreListener(GlobalSearchMatchesFragment.this, recyclerView);

                            // A response with no page info means there is nothing further to
                            // fetch, so load-more is ended at once.
                            if (baseResponse != null && !baseResponse.hasPage()) {
                                adapter.loadMoreEnd(true);
                            }
                        } else {

                            // A refresh replaces all rows with the new page and scrolls to the
                            // top. Otherwise the page is appended and the adapter's loading footer
                            // is completed.
                            if (fromSwipeRefresh) {
                                adapter.getData().clear();
                                itemArrayList.clear();
                                itemArrayList.addAll(list);
                                adapter.setNewData(list);
                                adapter.setEnableLoadMore(true);
                                recyclerView.scrollToPosition(0);
                            } else {
                                adapter.addData(list);
                                adapter.loadMoreComplete();
                            }

                            // A nextPage of 0 marks the last page.
                            if (baseResponse != null && baseResponse.hasPage() && baseResponse.getPage().getNextPage() == 0) {
                                adapter.loadMoreEnd(true);
                            }
                        }
                    } catch (JSONException e) {
                        // A parse failure keeps whatever rows were added before it, and loadmore
                        // is still set so later pages can be requested.
                        e.printStackTrace();
                    }
                    loadmore = true;
                }

                // Runs after both the success and error paths, so an empty result always shows the
                // empty view.
                if (itemArrayList.size() == 0) {
                    emptyViewVisibility(true);
                    return;
                }
            }
        });
    }

    /**
     * true shows the blank-state title and hides both the image (INVISIBLE keeps its space) and
     * the detail text; false hides the whole empty view.
     */
    public final void emptyViewVisibility(boolean isVisible) {
        if (!isVisible) {
            viewEmpty.setVisibility(View.GONE);
        } else {
            viewEmpty.setVisibility(View.VISIBLE);
            ivImage.setVisibility(View.INVISIBLE);
            tvTitle.setText(R.string.matches_blank_stat);
            tvDetail.setVisibility(View.GONE);
        }

    }

    @Override
    public void onLoadMoreRequested() {
        // Fetches the next page only when no request is pending and the last response reports a
        // next page, passing its date-time cursor along.
        if (this.loadmore && baseResponse != null && baseResponse.hasPage() && baseResponse.getPage().hasNextPage()) {
            getTournamentMatches(baseResponse.getPage().getNextPage(), baseResponse.getPage().getDatetime(), false);
        } else {
            // Otherwise load-more is ended after 1.5 seconds, posted through a Handler on the
            // calling thread's looper.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    adapter.loadMoreEnd(true);
                }
            }, 1500);
        }
    }
}
