/*
 * Shows a paged list of past matches in a RecyclerView, built from the "get_matches" request that
 * getPastMatches enqueues, with sponsor cards placed at the positions the response config gives.
 * setData and setAssociationData start a first-page load after a short delay. Swipe refresh and
 * adapter load-more call getPastMatches again with the stored filter values and the paging cursor
 * from the last response. The loadingData and loadmore flags, shared by all these paths, stop
 * requests from overlapping and keep paging from starting before a reply arrives. Tapping a match
 * opens a scoreboard or a match-info screen, and a result from that screen can open the
 * tournament's match list.
 */
package com.norvirex.norvirex;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.MultipleMatchItem;
import com.norvirex.norvirex.model.SponsorPromotion;
import com.norvirex.norvirex.scorecard.ScoreBoardActivity;
import com.norvirex.norvirex.scorecard.UpcomingMatchInfoActivityKt;
import com.norvirex.norvirex.tournament.TournamentMatchesActivity;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the adapter's load-more callback, the swipe refresh callback and the sponsor card
 * impression callback that the adapter receives through its constructor.
 */
public class MatchesPastFragment extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, SponsorImpressionListener {

    @BindView(R.id.rvMatches)
    RecyclerView recyclerView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.txtError)
    TextView txt_error;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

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

    public MyMatchesAdapter adapter;
    /**
     * Last successful response; its page data (next page, datetime) drives onLoadMoreRequested and
     * the end-of-list checks.
     */
    public BaseResponse baseResponse;
    /**
     * Backing list handed to the adapter, holding match items with sponsor cards inserted among
     * them.
     */
    public ArrayList<MultipleMatchItem> itemArrayList;
    /**
     * Cleared when a request starts and set again when its reply is handled, so load-more can only
     * fire after a reply; getPastMatches also shows the full-screen progress bar only while this
     * is false.
     */
    public boolean loadmore;
    /**
     * "-1" means no association; emptyViewVisibility picks the filter-style blank state for that
     * value.
     */
    public String associationId = "-1";
    /**
     * The filter values from the last getPastMatches call, reused by refresh and load-more.
     */
    public String cityIds = null;
    public String ballType = null;
    public String matchInning = null;
    /**
     * Item last tapped, read by showTournamentDetails once the opened screen returns.
     */
    public MultipleMatchItem matchItem;
    /**
     * Sponsor cards built from the config's "sponsor_data"; cleared on a refresh or first page and
     * filled only while empty, so later pages do not add them again.
     */
    public ArrayList<MultipleMatchItem> itemArrayListSponsor = new ArrayList<>();
    /**
     * True from request start until the reply is handled; setData, onRefresh and the paging path
     * of onLoadMoreRequested do nothing while it is set.
     */
    public boolean loadingData = false;
    public String associationYearId = null;
    public String tournamentIds=null;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View mMainView = inflater.inflate(R.layout.fragment_matches_live,
                container, false);
        ButterKnife.bind(this, mMainView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mSwipeRefreshLayout.setOnRefreshListener(MatchesPastFragment.this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary,
                R.color.green_background_color, R.color.orange_dark, R.color.blue);
        itemArrayList = new ArrayList<>();
        txt_error.setText(getActivity().getString(R.string.error_past_matches));

        // An association id passed as an argument replaces the "-1" default and turns off swipe
        // refresh for this screen.
        if (getArguments() != null) {
            if (getArguments().getString("association_id") != null) {
                associationId = getArguments().getString("association_id", "-1");
                mSwipeRefreshLayout.setEnabled(false);

            }
        }


        return mMainView;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Stores the association filters, then loads the first page with no city, ball type or innings
     * filter.
     */
    public void setAssociationData(String associationId, String associationYearId,String tournamentIds, boolean isLoadLiveMatches) {
        this.associationId = associationId;
        this.associationYearId = associationYearId;
        this.tournamentIds = tournamentIds;
        setData(null, null,null, isLoadLiveMatches);

    }

    /**
     * isLoadLiveMatches is passed on as getPastMatches' noCitiesFound flag. The loadingData check
     * runs before the 300 ms delay, and the flag is only set once getPastMatches runs.
     */
    public void setData(final String locactionIds, final String ballTypeIds, final String matchInningIds, final boolean isLoadLiveMatches) {

        if (loadingData) {
            return;
        }

        progressBar.setVisibility(View.VISIBLE);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Logger.d("getPastMatches call");

                // The progress bar shows on both branches: directly here, or in getPastMatches
                // because loadmore is now false.
                if (isLoadLiveMatches)
                    progressBar.setVisibility(View.VISIBLE);
                else
                    loadmore = false;
                getPastMatches(locactionIds, ballTypeIds, matchInningIds, null, null, true, isLoadLiveMatches);
            }
        }, 300);
    }

    @Override
    public void onStop() {
        // Cancels the request enqueued under the tag that getPastMatches uses.
        ApiCallManager.cancelCall("get_matches");
        super.onStop();
    }

    /**
     * Get past matches
     *
     * @param cityId     search by city
     * @param ballId     seacch by ballId
     * @param inningsIds searchby innings
     * @param page       pagination page number
     * @param datetime   pagination date time
     * @param refresh    is list going to refresh of not
     */
    public void getPastMatches(String cityId, String ballId, String inningsIds, final Long page, final Long datetime, final boolean refresh, final boolean noCitiesFound) {

        // Stores the filters so onRefresh and onLoadMoreRequested can repeat them. The
        // noCitiesFound flag, which the comment above leaves out, empties the list when the
        // request fails.
        cityIds = cityId;
        ballType = ballId;
        this.matchInning = inningsIds;
        // A paging call arrives with loadmore true, so only first loads and refreshes show the
        // full-screen spinner.
        if (!loadmore) {
            progressBar.setVisibility(View.VISIBLE);
        }
        loadmore = false;
        loadingData = true;
        txt_error.setVisibility(View.GONE);

        // Fixed query values sent with every request; a null city is sent as "-1".
        int age = -1;
        int ballGroupId = -1;
        int innings = 3;
        int limit = 3;

        // A null page and datetime ask for the first page; paging passes the cursor from the
        // previous response.
        ApiCallManager.enqueue("get_matches", NorviRex.apiClient.getMatches(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(), innings, ballGroupId, age, cityId == null ? String.valueOf(-1) : cityId, tournamentIds, associationId, inningsIds, ballId, null, null, associationYearId, String.valueOf(limit), page, datetime, false, "past_match_tab"), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse successResponse) {
                // Drops the reply if the fragment is no longer attached, because the view updates
                // and getString below need an activity.
                if (getActivity() == null || !isAdded()) {
                    return;
                }

                progressBar.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                // On error the flags are reset so refresh and paging can retry, and the adapter's
                // load-more is marked failed.
                if (errorResponse != null) {
                    loadmore = true;
                    loadingData = false;
                    String message = getString(R.string.error_past_matches);
                    Logger.d("getPastMatches err " + errorResponse);
                    mSwipeRefreshLayout.setRefreshing(false);
                    if (adapter != null) {
                        adapter.loadMoreFail();
                    }
                    if (noCitiesFound) {
                        itemArrayList.clear();
                        if (adapter != null) {
                            adapter.setNewData(itemArrayList);
                        }
                    }

                    // A failed next page keeps the rows already shown: with 10 items listed and
                    // refresh false, it returns without showing the empty view.
                    if (!refresh && itemArrayList.size() > 0)
                        return;

                    emptyViewVisibility(true, errorResponse.getMessage());
                    return;
                }

                baseResponse = successResponse;
                ArrayList<MultipleMatchItem> tempList = new ArrayList<>();
                // The data arrives as a Gson JsonArray and is re-parsed as org.json, which the
                // MultipleMatchItem constructor takes.
                JsonArray jsonElementJsonArray = (JsonArray) successResponse.getData();
                JSONObject jsonConfig = successResponse.getJsonConfig();

                // Sponsors are rebuilt from this response's config whenever the list starts over.
                if (refresh || page == null) {
                    itemArrayListSponsor.clear();
                }
                try {
                    emptyViewVisibility(false, "");

                    JSONArray allMatches = new JSONArray(jsonElementJsonArray.toString());
                    Logger.d("getPastMatches " + jsonElementJsonArray);
                    if (jsonConfig != null && itemArrayListSponsor.size() == 0) {
                        JSONArray sponsorDataArray = jsonConfig.optJSONArray("sponsor_data");
                        if (sponsorDataArray != null && sponsorDataArray.length() > 0) {
                            Gson gson = new Gson();
                            for (int i = 0; i < sponsorDataArray.length(); i++) {
                                MultipleMatchItem multipleMatchItem = new MultipleMatchItem();
                                // Type 4 marks a sponsor card, and the tap handler routes on it.
                                multipleMatchItem.setType(4);
                                multipleMatchItem.setSponsor(gson.fromJson(sponsorDataArray.getJSONObject(i).toString(), SponsorPromotion.class));
                                itemArrayListSponsor.add(multipleMatchItem);
                            }
                        }
                    }
                    for (int i = 0; i < allMatches.length(); i++) {
                        JSONObject items = allMatches.getJSONObject(i);
                        MultipleMatchItem item = new MultipleMatchItem(items);
                        tempList.add(item);
                    }


                    // On the first reply the adapter is created, so the click listener and
                    // load-more listener are registered only once.
                    if (adapter == null) {
                        itemArrayList.addAll(tempList);

                        if (itemArrayListSponsor.size() > 0) {

                            for (int i = 0; i < itemArrayListSponsor.size(); i++) {

                                MultipleMatchItem m = itemArrayListSponsor.get(i);
                                // Sponsor positions are 1-based and applied in list order, each
                                // insert shifting later rows. With 3 matches, position 2 inserts
                                // at index 1; position 10 gives index 9, which is past the end, so
                                // the card is appended.
                                int position = m.getSponsor().getPosition() - 1;
                                if (itemArrayList.size() < position) {
                                    itemArrayList.add(m);
                                } else
                                    itemArrayList.add(position, m);
                            }
                        }

                        // The fragment is passed to the adapter as the fourth argument, the object
                        // whose onCardView reports sponsor card views.
                        adapter = new MyMatchesAdapter(getActivity(), itemArrayList, false,MatchesPastFragment.this);
                        adapter.setEnableLoadMore(true);
                        recyclerView.setAdapter(adapter);

                        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
                            @Override
                            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                                if (adapter != null && adapter.getData().size() > 0) {
                                    matchItem = ((ArrayList<MultipleMatchItem>) adapter.getData()).get(position);
                                    // Sponsor cards record a click impression and redirect.
                                    // Abandoned or walkover matches open the scoreboard only when
                                    // either team has innings, and otherwise the match-info
                                    // screen. All other matches open the scoreboard. Request code
                                    // 99 links these screens to onActivityResult.
                                    if (matchItem.getType() == 4) {
                                        CommonUtilsKt.listingSponsorImpressionCall(requireActivity(), matchItem.getSponsor(), false);
                                        CommonUtilsKt.handleMatchTournamentSponsorCardRedirection(requireActivity(),matchItem.getSponsor(),"MATCH_TOURNAMENT_LISTING");
                                    } else if (matchItem.getMatchResult().equalsIgnoreCase(getString(R.string.abandoned)) || matchItem.getWinby().equalsIgnoreCase(getString(R.string.walkover))) {

                                        if ((matchItem.getTeamAInnings() != null && matchItem.getTeamAInnings().size() > 0) || (matchItem.getTeamBInnings() != null && matchItem.getTeamBInnings().size() > 0)) {
                                            Intent scoreboard = new Intent(getActivity(), ScoreBoardActivity.class);
                                            scoreboard.putExtra("isLiveMatch", false);
                                            scoreboard.putExtra("fromMatch", true);
                                            scoreboard.putExtra("showHeroes", true);
                                            scoreboard.putExtra("team1", matchItem.getTeamA());
                                            scoreboard.putExtra("team2", ((ArrayList<MultipleMatchItem>) adapter.getData()).get(position).getTeamB());
                                            scoreboard.putExtra("teamId_A", matchItem.getTeamAId());
                                            scoreboard.putExtra("teamId_B", matchItem.getTeamBId());
                                            scoreboard.putExtra("team_A_logo", matchItem.getTeamALogo());
                                            scoreboard.putExtra("team_B_logo", matchItem.getTeamBLogo());
                                            scoreboard.putExtra("groundName", matchItem.getGroundName());
                                            scoreboard.putExtra("match_id", matchItem.getMatchId());
                                            startActivityForResult(scoreboard, 99);
                                            Utils.activityChangeAnimationSlide(getActivity(), true);
                                        } else {
                                            Intent nextIntent = new Intent(getActivity(), UpcomingMatchInfoActivityKt.class);

                                            nextIntent.putExtra("matchId", matchItem.getMatchId());
                                            nextIntent.putExtra("team1", matchItem.getTeamA());
                                            nextIntent.putExtra("team2", matchItem.getTeamB());
                                            nextIntent.putExtra("team_A", matchItem.getTeamAId());
                                            nextIntent.putExtra("team_B", matchItem.getTeamBId());
                                            nextIntent.putExtra("tournament_id", matchItem.getTournamentId());
                                            nextIntent.putExtra("tournament_round_id", matchItem.getTournamentRoundId());
                                            startActivityForResult(nextIntent, 99);
                                        }
                                    } else {

                                        Intent scoreboard = new Intent(getActivity(), ScoreBoardActivity.class);
                                        scoreboard.putExtra("isLiveMatch", false);
                                        scoreboard.putExtra("fromMatch", true);
                                        scoreboard.putExtra("showHeroes", true);
                                        scoreboard.putExtra("team1", matchItem.getTeamA());
                                        scoreboard.putExtra("team2", ((ArrayList<MultipleMatchItem>) adapter.getData()).get(position).getTeamB());
                                        scoreboard.putExtra("teamId_A", matchItem.getTeamAId());
                                        scoreboard.putExtra("teamId_B", matchItem.getTeamBId());
                                        scoreboard.putExtra("team_A_logo", matchItem.getTeamALogo());
                                        scoreboard.putExtra("team_B_logo", matchItem.getTeamBLogo());
                                        scoreboard.putExtra("groundName", matchItem.getGroundName());
                                        scoreboard.putExtra("match_id", matchItem.getMatchId());
                                        startActivityForResult(scoreboard, 99);
                                        Utils.activityChangeAnimationSlide(getActivity(), true);

                                    }
                                }
                            }
                        });
                        adapter.setOnLoadMoreListener(MatchesPastFragment.this, recyclerView);

                        // A response without page data ends load-more at once.
                        if (baseResponse != null) {
                            if (!baseResponse.hasPage()) {
                                adapter.loadMoreEnd(true);
                            }
                        }
                    } else {
                        // A refresh rebuilds the list with sponsors and replaces the adapter data.
                        // A next page is only appended, so sponsors are not inserted into later
                        // pages.
                        if (refresh) {
                            adapter.getData().clear();
                            itemArrayList.clear();
                            itemArrayList.addAll(tempList);
                            if (itemArrayListSponsor.size() > 0) {

                                for (int i = 0; i < itemArrayListSponsor.size(); i++) {

                                    MultipleMatchItem m = itemArrayListSponsor.get(i);
                                    int position = m.getSponsor().getPosition() - 1;
                                    if (itemArrayList.size() < position) {
                                        itemArrayList.add(m);
                                    } else
                                        itemArrayList.add(position, m);
                                }
                            }
                            adapter.setNewData(itemArrayList);
                            adapter.setEnableLoadMore(true);
                        } else {
                            adapter.addData(tempList);
                            adapter.loadMoreComplete();
                        }
                        if (baseResponse != null) {
                            if (baseResponse.hasPage()) {
                                // A next page of 0 marks the last page.
                                if (baseResponse.getPage().getNextPage() == 0) {
                                    adapter.loadMoreEnd(true);
                                }
                            }
                        }
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mSwipeRefreshLayout.setRefreshing(false);
                // Paging is allowed again, and the empty view covers a successful reply that left
                // no rows.
                loadmore = true;
                if (itemArrayList.size() == 0) {
                    String message = getString(R.string.error_past_matches);

                    emptyViewVisibility(true, message);

                }
                loadingData = false;
            }

        });
    }

    /**
     * Shows or hides the blank state. With no association it uses the filter image and a 10 px top
     * margin; this cast needs viewEmpty's parent to be a RelativeLayout.
     */
    public final void emptyViewVisibility(boolean isVisible, String msg) {
        if (!isVisible) {
            viewEmpty.setVisibility(View.GONE);
        } else {
            viewEmpty.setVisibility(View.VISIBLE);
            ivImage.setVisibility(View.VISIBLE);
            tvTitle.setText(msg);
            if (associationId.equalsIgnoreCase("-1")) {
                RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) viewEmpty.getLayoutParams();
                //~ Need to set the margin from the parameters.
                param.setMargins(0, 10, 0, 0);
                viewEmpty.setLayoutParams(param);
                ivImage.setImageResource(R.drawable.past_match_blank_state_filter);
                tvDetail.setVisibility(View.GONE);
                btnAction.setVisibility(View.GONE);
                btnAction.setText(getString(R.string.go_to_filters));
            } else {
                ivImage.setImageResource(R.drawable.past_match_blank_state);
                tvDetail.setVisibility(View.GONE);
                btnAction.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onLoadMoreRequested() {
        Logger.e("onLoadMoreRequested", "onLoadMoreRequested");
        if (!loadingData && loadmore) { //short circuit when already loading more items when reached bottom
            if (baseResponse != null) {
                if (baseResponse.hasPage()) {
                    if (baseResponse.getPage().hasNextPage()) {
                        getPastMatches(cityIds, ballType, matchInning, baseResponse.getPage().getNextPage(), baseResponse.getPage().getDatetime(), false, false);
                        return;
                    }
                }
            }
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (loadmore) {
                    adapter.loadMoreEnd(true);
                }
            }
        }, 1500);
    }

    @Override
    public void onRefresh() {

        // start refreshing
        if (!loadingData) {
            getPastMatches(cityIds, ballType, matchInning, null, null, true, false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.e("My matches", "onActivityResult");
        // Only acts on screens opened from a list tap that finished with RESULT_OK.
        if (resultCode == getActivity().RESULT_OK && requestCode == 99) {
            showTournamentDetails(data);
        }
    }

    /**
     * Opens the tapped match's tournament list when the returned intent sets isFinishActivity and
     * the match has a tournament id above 0, first resetting AppConstants.isBackFromScoring; the
     * start is posted 10 ms later.
     */
    public final void showTournamentDetails(Intent data) {
        if (data != null && data.hasExtra("isFinishActivity") && data.getExtras().getBoolean("isFinishActivity", false))
            if (matchItem != null && matchItem.getTournamentId() > 0) {
                final Intent intent = new Intent(getActivity(), TournamentMatchesActivity.class);
                intent.putExtra("tournamentId", matchItem.getTournamentId());
                AppConstants.isBackFromScoring = false;
                intent.putExtra("extra_show_menu", true);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startActivity(intent);
                    }
                }, 10);
            }
    }

    @OnClick(R.id.ivImage)
    public void filterClicked() {
    }

    @Override
    public void onCardView(SponsorPromotion sponsorModel) {

        CommonUtilsKt.listingSponsorImpressionCall(requireActivity(), sponsorModel, true);
    }
}
