/*
 * Shows a server-fetched, paged list of matches for one association and filter set, with sponsor
 * cards placed among the matches at positions given by the server. After onCreateView binds the
 * views and creates a fresh ResumeLiveScoreManager, loads go through getYourAppLiveMatches: the
 * first successful response builds the adapter and its click routing, and later responses either
 * replace the list (forced refresh) or append a page. The fields loadmore, loadingData and
 * baseResponse are shared by pull-to-refresh, load-more, resume reloads and the response handler,
 * and they keep these from overlapping. A tapped match goes to a live-score check in the manager,
 * the scoreboard or the upcoming-match screen, and results come back through the stream launcher
 * or onActivityResult (request codes 3 and 99).
 */
package com.norvirex.norvirex;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.matches.ResumeLiveScore;
import com.norvirex.norvirex.matches.ResumeLiveScoreManager;
import com.norvirex.norvirex.model.MobileStreamTheme;
import com.norvirex.norvirex.model.MultipleMatchItem;
import com.norvirex.norvirex.model.SponsorPromotion;
import com.norvirex.norvirex.premium.ScoreTickerThemeSelectionActivityKt;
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
 * Acts as the list's load-more and pull-to-refresh listener, takes ResumeLiveScore callbacks from
 * the manager and receives sponsor-card impressions from the adapter.
 */
public class MatchesFragmentHomeChild extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, ResumeLiveScore, SponsorImpressionListener {

  @BindView(R.id.rvMatches)
  RecyclerView recyclerView;
  @BindView(R.id.swipeLayout)
  SwipeRefreshLayout mSwipeRefreshLayout;
  @BindView(R.id.progressBar)
  ProgressBar progressBar;

  @BindView(R.id.layRoot)
  RelativeLayout layRoot;
  @BindView(R.id.viewEmpty)
  View viewEmpty;
  @BindView(R.id.ivImage)
  ImageView ivImage;

  @BindView(R.id.tvTitle)
  TextView tvTitle;

  @BindView(R.id.tvDetail)
  TextView tvDetail;
  @BindView(R.id.btnAction)
  Button btnAction;

  @BindView(R.id.btnActionSecondary)
  Button btnActionSecondary;
  @BindView(R.id.viewLocation)
  LinearLayout viewLocation;
  @BindView(R.id.tvChangeLocation)
  TextView tvChangeLocation;

  @BindView(R.id.tvPostLocation)
  TextView tvPostLocation;

  /**
   * Built only when a successful response arrives while baseResponse is null, so it stays null
   * until the first load succeeds; the error path checks for that.
   */
  public MyMatchesAdapter matchesAdapter;
  /**
   * False while a request is in flight and true after any response. When it is false at the start
   * of a load, the central progress bar is shown. It also gates load-more and the delayed
   * loadMoreEnd.
   */
  public boolean loadmore;
  /**
   * Last successful response; null means no adapter has been built for the current view. Its page
   * info supplies the next page number and datetime for load-more.
   */
  public BaseResponse baseResponse;
  /**
   * Replaced on every onCreateView, so the stream launcher callback always talks to the manager
   * of this fragment's current view.
   */
  public ResumeLiveScoreManager resumeLiveScoreManager;
  /**
   * Matches plus spliced sponsor items; this is the list the adapter is created over.
   */
  public ArrayList<MultipleMatchItem> itemArrayList;
  /**
   * Item last tapped in the list; the stream launcher callback and showTournamentDetails read it
   * after the user returns.
   */
  public MultipleMatchItem matchItem;
  /**
   * Replaced only when a response has a data array and a non-null filter.
   */
  public JSONObject jsonFilter;
  /**
   * Sent to the API unchanged; an association_id argument in onCreateView or a
   * setYourAppMatchesData call overrides it.
   */
  public String associationId = "-1";
  public String cityIds = null;
  public String ballType = null;
  public String matchInning = null;
  /**
   * Sponsor cards (item type 4) parsed from the response config. They are cleared on a forced or
   * first-page load and refilled only while empty, so one set is used per refresh.
   */
  public ArrayList<MultipleMatchItem> itemArrayListSponsor = new ArrayList<>();

  /**
   * Flag to notify server started call, avoid chances of double api call
   */
  public boolean loadingData = false;
  /**
   * Sent to the API as the match status; the value 1 also makes the empty view show the past and
   * upcoming buttons.
   */
  public int matchStatus=1;
  /**
   * Registered as a field initializer so it exists before the fragment is created, as the Activity
   * Result API requires. Only RESULT_OK results from the flow started by the manager are handled
   * here.
   */
  public ActivityResultLauncher<Intent> intentStartStream = registerForActivityResult(
      new ActivityResultContracts.StartActivityForResult(),
      new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
          if (result.getResultCode() == Activity.RESULT_OK) {
            Logger.d("comeee ------");
            Intent intent = result.getData();
            // Theme selection is checked first, so it wins if both extras are present; it opens
            // the theme screen for the last tapped match.
            if (intent != null && intent.hasExtra("extra_is_select_theme")) {
              Intent intent2 = new Intent(requireActivity(), ScoreTickerThemeSelectionActivityKt.class);

              intent2.putExtra("match_id", matchItem.getMatchId());
              intent2.putExtra("afterPaymentScreen", 1);
              startActivity(intent2);
              Utils.activityChangeAnimationSlide(requireActivity(), true);

            } else if (intent != null && intent.hasExtra("extra_is_start_streaming")) {
              // The paid flag is set before the optional extras. Each of the transaction id,
              // purchased inning and theme is copied only when present, so missing extras leave
              // the manager's previous values.
              resumeLiveScoreManager.isStreamingPaidByUser = true;
              if (intent.hasExtra("extra_transaction_id")) {
                resumeLiveScoreManager.transactionId = intent.getExtras().getInt("extra_transaction_id");
              }
              if (intent.hasExtra("extra_streaming_purchased_plan_inning")) {
                resumeLiveScoreManager.liveStreamingPurchasedPlanInning = intent.getExtras().getInt("extra_streaming_purchased_plan_inning");
              }
              if (intent.hasExtra("extra_mobile_stream_theme")) {
                resumeLiveScoreManager.streamTheme = (MobileStreamTheme) intent.getExtras().getParcelable("extra_mobile_stream_theme");
              }
              // The extra's presence picks this branch, but only its boolean value true opens the
              // stream.
              if (intent.getExtras().getBoolean("extra_is_start_streaming")) {
                resumeLiveScoreManager.openStreaming(intent);
              }

            }
          }

        }
      });
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.fragment_matches_live, container, false);
    ButterKnife.bind(this, v);
    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    layRoot.setBackgroundColor(CommonUtilsKt.resolveColorAttr(getActivity(), R.attr.bgColor));
    mSwipeRefreshLayout.setOnRefreshListener(this);
    mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary,
        R.color.green_background_color, R.color.orange_dark,
        R.color.blue);

    // A new list and a null baseResponse mean the first response after the view is recreated
    // builds a new adapter on the new RecyclerView.
    itemArrayList = new ArrayList<>();
    baseResponse = null;
    // A fresh manager is made per view and given the launcher, so the payment and stream results
    // above reach this view's manager.
    resumeLiveScoreManager = new ResumeLiveScoreManager(getActivity(), intentStartStream, inflater, this);
    // A fragment given an association id uses it and disables pull-to-refresh. Reloads then come
    // only from setYourAppMatchesData, onResume or a request code 3 result.
    if (getArguments() != null && getArguments().getString("association_id") != null) {
      associationId = getArguments().getString("association_id", "-1");
      mSwipeRefreshLayout.setEnabled(false);
    }

    return v;
  }

  /**
   * Stores the filters and then, 300 ms later on the calling thread's looper, runs a forced
   * first-page load.
   */
  public void setYourAppMatchesData(int matchType, String associationId, String ballType,
                                    String matchInning) {
    this.associationId = associationId;
    this.ballType = ballType;
    this.matchInning = matchInning;
    this.matchStatus=matchType;

    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {

        // itemArrayList is assigned in onCreateView, the same time the progress bar is bound.
        if (itemArrayList != null) {
          progressBar.setVisibility(View.VISIBLE);
        }
        // Clearing loadmore makes getYourAppLiveMatches show the central progress bar as well.
        loadmore = false;
        getYourAppLiveMatches(null, null,true);
      }
    }, 300);

  }

  @Override
  public void onStop() {
    // Cancels the tagged call enqueued in getYourAppLiveMatches.
    ApiCallManager.cancelCall("get_matches");
    super.onStop();
  }

  /**
   * A null page means the first page. The datetime comes from the previous response's page info
   * and is sent with the next page. isForceRefresh replaces the shown rows instead of appending.
   */
  public void getYourAppLiveMatches(final Long page, final Long datetime, boolean isForceRefresh) {
    if (!loadmore) {
      progressBar.setVisibility(View.VISIBLE);
    }
    loadmore = false;
    // While this is true, pull-to-refresh, load-more and the resume reload skip starting another
    // call.
    loadingData = true;
    emptyViewVisibility(false, "");
    // The "get_matches" tag is what onStop uses to cancel this call.
    ApiCallManager.enqueue("get_matches", NorviRex.apiClient.getMatchesByAssociation(Utils.udid(getActivity()),
        NorviRex.getApp().getAccessToken(),
        matchStatus, associationId, matchInning, ballType, page, datetime), new CallbackAdapter() {
      @Override
      public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse1) {
        // The response touches views only while the fragment is still attached to an activity.
        if (getActivity() != null && isAdded()) {
          progressBar.setVisibility(View.GONE);
          recyclerView.setVisibility(View.VISIBLE);

          // On error, loadmore is set back to true so paging can be retried, and the adapter is
          // told the page failed.
          if (errorResponse != null) {
            loadmore = true;
            loadingData=false;
            Logger.d("getLiveMatches err " + errorResponse);
            mSwipeRefreshLayout.setRefreshing(false);
            if (matchesAdapter != null) {
              matchesAdapter.loadMoreFail();
            }

            // The error message replaces the list only on a forced refresh or when no rows exist,
            // so a failed page load keeps the rows already shown.
            if (isForceRefresh || itemArrayList.size() <= 0) {
              emptyViewVisibility(true, errorResponse.getMessage());
              recyclerView.setVisibility(View.GONE);
            }
          } else {
            final ArrayList<MultipleMatchItem> tmpMatchList = new ArrayList<>();

            JsonArray jsonArray = (JsonArray) baseResponse1.getData();
            JSONObject jsonObject1 = baseResponse1.getJsonConfig();
            // Sponsors are reset on a forced refresh or a first-page load, so a fresh config can
            // supply new ones.
            if (isForceRefresh || page == null) {
              itemArrayListSponsor.clear();
            }

            try {
              emptyViewVisibility(false, "");
              if (jsonArray != null) {
                if (baseResponse1.getFilter() != null) {
                  jsonFilter = new JSONObject(String.valueOf(baseResponse1.getFilter()));
                }
              }

              // Sponsors are parsed only while the sponsor list is empty, so pages after the first
              // reuse the set already held. Each becomes a type 4 item wrapping a
              // SponsorPromotion.
              if (jsonObject1 != null && itemArrayListSponsor.size() == 0) {
                JSONArray sponsorJsonArray = jsonObject1.optJSONArray("sponsor_data");

                if (sponsorJsonArray != null && sponsorJsonArray.length() > 0) {
                  Gson gson = new Gson();

                  for (int i = 0; i < sponsorJsonArray.length(); i++) {
                    MultipleMatchItem commentData1 = new MultipleMatchItem();
                    commentData1.setType(4);
                    commentData1.setSponsor(gson.fromJson(sponsorJsonArray.getJSONObject(i).toString(), SponsorPromotion.class));
                    itemArrayListSponsor.add(commentData1);
                  }
                }
              }

              // The Gson array is re-serialized and parsed as org.json; null data becomes "[]",
              // which gives zero matches.
              JSONArray jsonArray1 = new JSONArray(jsonArray != null ? jsonArray.toString() : "[]");
              Logger.d("getLiveMatches " + isForceRefresh + " >" + jsonArray);
              for (int i = 0; i < jsonArray1.length(); i++) {
                JSONObject jsonObject = jsonArray1.getJSONObject(i);
                MultipleMatchItem commentData = new MultipleMatchItem(jsonObject);
                tmpMatchList.add(commentData);
              }

              // First response for this view. Only on this path is the raw match array saved to
              // preferences under "pref_my_matches_data".
              if (MatchesFragmentHomeChild.this.baseResponse == null) {
                MatchesFragmentHomeChild.this.baseResponse = baseResponse1;

                PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).putString("pref_my_matches_data", jsonArray1.toString());
                itemArrayList.addAll(tmpMatchList);

                // position is 1-based and pos = position - 1. With 5 matches, position 3 gives pos
                // 2 and the sponsor becomes the third row. Position 9 gives pos 8, which is more
                // than 5, so it is appended. Sponsors are placed in list order, so earlier ones
                // shift later ones.
                if (itemArrayListSponsor.size() > 0) {
                  for (int i = 0; i < itemArrayListSponsor.size(); i++) {
                    MultipleMatchItem commentData1 = itemArrayListSponsor.get(i);
                    int pos = commentData1.getSponsor().getPosition() - 1;
                    if (itemArrayList.size() < pos) {
                      itemArrayList.add(commentData1);
                    } else {
                      itemArrayList.add(pos, commentData1);
                    }
                  }
                }
                matchesAdapter = new MyMatchesAdapter(getActivity(), itemArrayList, false, MatchesFragmentHomeChild.this);
                matchesAdapter.setEnableLoadMore(true);
                recyclerView.setAdapter(matchesAdapter);
                // Added once per adapter build, which happens once per view because onCreateView
                // resets baseResponse.
                recyclerView.addOnItemTouchListener(new OnItemClickListener() {
                  @Override
                  public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

                    // Type 4 sponsors record a click and redirect. For other items, a non-guest
                    // user whose config is null or has a non-zero scoring flag goes to the
                    // manager's checks when the flag is 1 (type 1 live, type 2 upcoming); every
                    // other case opens the scoreboard. Guests or a scoring flag of 0 open the
                    // scoreboard for types 1 and 3 and the info screen for type 2.
                    if (matchesAdapter != null && matchesAdapter.getData().size() > 0) {
                      matchItem = matchesAdapter.getData().get(i);
                      Logger.d("Type " + matchItem.getType());

                      if (matchItem.getType() == 4) {
                        CommonUtilsKt.listingSponsorImpressionCall(requireActivity(), matchItem.getSponsor(), false);
                        CommonUtilsKt.handleMatchTournamentSponsorCardRedirection(requireActivity(), matchItem.getSponsor(), "MATCH_TOURNAMENT_LISTING");

                      } else {

                        if (!NorviRex.getApp().isGuestUser() && (NorviRex.getApp().getYourAppConfig() == null || NorviRex.getApp().getYourAppConfig().isHavingScoring() != 0)) {
                          if (matchItem.getType() == 1 && NorviRex.getApp().getYourAppConfig() != null && NorviRex.getApp().getYourAppConfig().isHavingScoring() == 1) {
                            //live match
                            resumeLiveScoreManager.checkUserTokenRequest(i, matchItem.getMatchId(), matchItem);
                          } else if (matchItem.getType() == 2 && NorviRex.getApp().getYourAppConfig() != null && NorviRex.getApp().getYourAppConfig().isHavingScoring() == 1) {
                            //upcoming match
                            resumeLiveScoreManager.checkUserCanStartMatchRequest(i, matchItem.getMatchId(), matchItem);
                          } else {
                            openScoreBoard(matchItem);
                          }

                        } else {

                          if (matchItem.getType() == 1 || matchItem.getType() == 3) {
                            openScoreBoard(matchItem);
                          } else if (matchItem.getType() == 2) {

                            Intent intent = new Intent(getActivity(), UpcomingMatchInfoActivityKt.class);
                            intent.putExtra("matchId", matchItem.getMatchId());
                            intent.putExtra("team1", matchItem.getTeamA());
                            intent.putExtra("team2", matchItem.getTeamB());
                            intent.putExtra("team_A", matchItem.getTeamAId());
                            intent.putExtra("team_B", matchItem.getTeamBId());
                            intent.putExtra("tournament_id", matchItem.getTournamentId());
                            intent.putExtra("tournament_round_id", matchItem.getTournamentRoundId());
                            startActivity(intent);
                            Utils.activityChangeAnimationSlide(getActivity(), true);

                          }
                        }

                      }
                    }
                  }
                });
                // The load-more listener is set after the adapter is attached to the RecyclerView.
                matchesAdapter.setOnLoadMoreListener(MatchesFragmentHomeChild.this, recyclerView);
                // A first response without page info means no paging, so load-more is ended at
                // once.
                if (MatchesFragmentHomeChild.this.baseResponse != null && !MatchesFragmentHomeChild.this.baseResponse.hasPage()) {
                  matchesAdapter.loadMoreEnd(true);
                }
              } else {
                MatchesFragmentHomeChild.this.baseResponse = baseResponse1;
                // A forced refresh rebuilds the rows from this response's matches and splices
                // sponsors with the same position rule as the first load.
                if (isForceRefresh) {
                  matchesAdapter.getData().clear();
                  itemArrayList.clear();
                  itemArrayList.addAll(tmpMatchList);
                  if (itemArrayListSponsor.size() > 0) {
                    for (int i = 0; i < itemArrayListSponsor.size(); i++) {
                      MultipleMatchItem commentData1 = itemArrayListSponsor.get(i);
                      int pos = commentData1.getSponsor().getPosition() - 1;
                      if (itemArrayList.size() < pos) {
                        itemArrayList.add(commentData1);
                      } else {
                        itemArrayList.add(pos, commentData1);
                      }
                    }
                  }

                  matchesAdapter.setNewData(itemArrayList);
                  matchesAdapter.setEnableLoadMore(true);
                } else {
                  // A page append adds only this page's matches; sponsors are never added to later
                  // pages.
                  matchesAdapter.addData(tmpMatchList);
                  matchesAdapter.loadMoreComplete();
                }

                // A next page of 0 marks the last page.
                if (MatchesFragmentHomeChild.this.baseResponse != null && MatchesFragmentHomeChild.this.baseResponse.hasPage() && MatchesFragmentHomeChild.this.baseResponse.getPage().getNextPage() == 0) {
                  matchesAdapter.loadMoreEnd(true);
                }
              }
            } catch (JSONException e) {
              e.printStackTrace();
            }
            mSwipeRefreshLayout.setRefreshing(false);
            loadmore = true;
            // An empty result after processing shows the generic no-live-matches message.
            if (itemArrayList.size() == 0) {
              emptyViewVisibility(true, getString(R.string.error_live_matches));
            }
            loadingData = false;
          }
        }
      }
    });

  }

  /**
   * Opens the screen for a finished or live match; every path uses request code 99 so
   * onActivityResult can pass the result to showTournamentDetails.
   */
  public final void openScoreBoard(MultipleMatchItem matchItem) {

    // An abandoned or walkover match opens the scoreboard only if either team has innings data;
    // otherwise it opens the upcoming-match info screen.
    if (matchItem.getMatchResult().equalsIgnoreCase("abandoned") || matchItem.getWinby().equalsIgnoreCase("walkover")) {
      if ((matchItem.getTeamAInnings() != null && matchItem.getTeamAInnings().size() > 0)
          || (matchItem.getTeamBInnings() != null && matchItem.getTeamBInnings().size() > 0)) {

        Intent intent = new Intent(getActivity(), ScoreBoardActivity.class);
        intent.putExtra("isLiveMatch", false);
        intent.putExtra("showHeroes", true);
        // The team that batted first is always passed as team1/teamId_A/team_A_logo; if that is
        // team B, the A and B values are swapped.
        if (matchItem.getBatFirstTeamId() == (matchItem.getTeamAId())) {
          intent.putExtra("team1", matchItem.getTeamA());
          intent.putExtra("team2", matchItem.getTeamB());
          intent.putExtra("teamId_A", matchItem.getTeamAId());
          intent.putExtra("teamId_B", matchItem.getTeamBId());

          intent.putExtra("team_A_logo", matchItem.getTeamALogo());
          intent.putExtra("team_B_logo", matchItem.getTeamBLogo());
        } else {
          intent.putExtra("team1", matchItem.getTeamB());
          intent.putExtra("team2", matchItem.getTeamA());

          intent.putExtra("teamId_A", matchItem.getTeamBId());
          intent.putExtra("teamId_B", matchItem.getTeamAId());

          intent.putExtra("team_A_logo", matchItem.getTeamBLogo());
          intent.putExtra("team_B_logo", matchItem.getTeamALogo());
        }
        intent.putExtra("groundName", matchItem.getGroundName());
        intent.putExtra("match_id", matchItem.getMatchId());

        startActivityForResult(intent, 99);
      } else {
        Intent intent = new Intent(getActivity(), UpcomingMatchInfoActivityKt.class);
        intent.putExtra("matchId", matchItem.getMatchId());
        intent.putExtra("team1", matchItem.getTeamA());
        intent.putExtra("team2", matchItem.getTeamB());
        intent.putExtra("team_A", matchItem.getTeamAId());
        intent.putExtra("team_B", matchItem.getTeamBId());
        intent.putExtra("tournament_id", matchItem.getTournamentId());
        intent.putExtra("tournament_round_id", matchItem.getTournamentRoundId());
        startActivityForResult(intent, 99);
      }
    } else {
      Intent intent = new Intent(getActivity(), ScoreBoardActivity.class);
      // Only type 1 is shown as live; every other type opens as a finished match with heroes
      // shown.
      if (matchItem.getType() == 1) {
        intent.putExtra("isLiveMatch", true);
        intent.putExtra("showHeroes", false);
      } else {
        intent.putExtra("isLiveMatch", false);
        intent.putExtra("showHeroes", true);
      }
      intent.putExtra("fromMatch", true);

      if (matchItem.getBatFirstTeamId() == (matchItem.getTeamAId())) {
        intent.putExtra("team1", matchItem.getTeamA());
        intent.putExtra("team2", matchItem.getTeamB());
        intent.putExtra("teamId_A", matchItem.getTeamAId());
        intent.putExtra("teamId_B", matchItem.getTeamBId());
        intent.putExtra("team_A_logo", matchItem.getTeamALogo());
        intent.putExtra("team_B_logo", matchItem.getTeamBLogo());
      } else {
        intent.putExtra("team1", matchItem.getTeamB());
        intent.putExtra("team2", matchItem.getTeamA());

        intent.putExtra("teamId_A", matchItem.getTeamBId());
        intent.putExtra("teamId_B", matchItem.getTeamAId());

        intent.putExtra("team_A_logo", matchItem.getTeamBLogo());
        intent.putExtra("team_B_logo", matchItem.getTeamALogo());
      }
      intent.putExtra("groundName", matchItem.getGroundName());
      intent.putExtra("match_id", matchItem.getMatchId());

      startActivityForResult(intent, 99);
    }

    Utils.activityChangeAnimationSlide(getActivity(), true);

  }

  /**
   * Hiding only hides the empty view. Showing it sets the message and image and hides the location
   * and detail views. For matchStatus 1 it wires the buttons to move the parent's pager to page 2
   * (past_matches) or page 1 (upcoming_matches).
   */
  public final void emptyViewVisibility(boolean showEmptyView, String msg) {
    if (!showEmptyView) {
      viewEmpty.setVisibility(View.GONE);
    } else {
      viewLocation.setVisibility(View.GONE);
      viewEmpty.setVisibility(View.VISIBLE);
      ivImage.setVisibility(View.VISIBLE);

      tvTitle.setText(msg);
      ivImage.setImageResource(R.drawable.live_match_blank_state_filter);
      tvDetail.setVisibility(View.GONE);
      if (matchStatus==1) {
        btnAction.setVisibility(View.VISIBLE);
        btnActionSecondary.setVisibility(View.VISIBLE);

        btnAction.setText(getString(R.string.past_matches));
        btnActionSecondary.setText(getString(R.string.upcoming_matches));
        // Listeners are set again on each show; they act only when the parent fragment is a
        // MatchesFragmentHome.
        btnAction.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            if (getParentFragment() != null && getParentFragment() instanceof MatchesFragmentHome) {
              ((MatchesFragmentHome) getParentFragment()).viewPager.setCurrentItem(2);
            }
          }
        });
        btnActionSecondary.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            if (getParentFragment() != null && getParentFragment() instanceof MatchesFragmentHome) {
              ((MatchesFragmentHome) getParentFragment()).viewPager.setCurrentItem(1);
            }
          }
        });


      } else {
        btnAction.setVisibility(View.GONE);
        btnActionSecondary.setVisibility(View.GONE);


      }
    }
  }

  /**
   * Lets the manager store its own state in the same bundle.
   */
  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    if (resumeLiveScoreManager != null) {
      resumeLiveScoreManager.onSaveInstanceState(outState);
    }
  }

  /**
   * Permission results are forwarded so the manager can continue any flow that asked for them.
   */
  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                         int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    if (resumeLiveScoreManager != null) {
      resumeLiveScoreManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
  }

  /**
   * Requests the next page only when no call is running, a response has loaded and the page info
   * says there is another page. Otherwise, after 1.5 s, it ends load-more if loadmore is true;
   * while a request is in flight nothing is ended.
   */
  @Override
  public void onLoadMoreRequested() {
    if (!(loadingData) && loadmore && baseResponse != null && baseResponse.hasPage() && baseResponse.getPage().hasNextPage()) {
      getYourAppLiveMatches(baseResponse.getPage().getNextPage(), baseResponse.getPage().getDatetime(),false);
    } else {
      new Handler().postDelayed(new Runnable() {
        @Override
        public void run() {
          if (loadmore) {
            Logger.d("END LOAD MORE");
            matchesAdapter.loadMoreEnd(true);
          }
        }
      }, 1500);
    }
  }

  /**
   * When the shared isBackFromScoring flag is set, a forced reload runs 300 ms later if no call is
   * running. The flag is not cleared here; showTournamentDetails clears it.
   */
  @Override
  public void onResume() {
    super.onResume();
    if (AppConstants.isBackFromScoring) {
      new Handler().postDelayed(new Runnable() {
        @Override
        public void run() {
          if (!(loadingData) && getActivity() != null) {
            Logger.d("Resume call");
            getYourAppLiveMatches(null, null,true);
          }
        }
      }, 300);

    }
  }

  /**
   * Time of the last accepted pull-to-refresh, in epoch milliseconds; 0 means none yet.
   */
  public long lastRefreshTime = 0;

  @Override
  public void onRefresh() {
    if ((loadingData)) {
      mSwipeRefreshLayout.setRefreshing(false);
    } else {
      if (lastRefreshTime == 0 || (lastRefreshTime > 0 && System.currentTimeMillis() - lastRefreshTime >= 20000)) {
        lastRefreshTime = System.currentTimeMillis();
        getYourAppLiveMatches(null, null,true);
      } else {
        mSwipeRefreshLayout.setRefreshing(false);
      }
    }
  }

  /**
   * Show Scorecard activity
   */
  @Override
  public void callScoreBoardActivity(final int type, final MultipleMatchItem matchItem, final int matchId) {
    Logger.d("callScoreBoardActivity---");
    if (getActivity() == null || matchItem == null) {
      return;
    }
    if (matchItem.getType() == 1 || matchItem.getType() == 3) {
      openScoreBoard(matchItem);
    } else if (matchItem.getType() == 2) {

      Intent intent = new Intent(getActivity(), UpcomingMatchInfoActivityKt.class);
      intent.putExtra("matchId", matchItem.getMatchId());
      intent.putExtra("team1", matchItem.getTeamA());
      intent.putExtra("team2", matchItem.getTeamB());
      intent.putExtra("team_A", matchItem.getTeamAId());
      intent.putExtra("team_B", matchItem.getTeamBId());
      intent.putExtra("tournament_id", matchItem.getTournamentId());

      startActivityForResult(intent, 3);
      Utils.activityChangeAnimationSlide(getActivity(), true);
    }
  }

  @Override
  public void onMatchResumed() {

  }
  /**
   * Every OK result is passed to the manager first; then code 3 reloads the list and code 99 may
   * open the tournament.
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    Logger.e("My matches","onActivityResult");
    if (resultCode == Activity.RESULT_OK) {
      if (resumeLiveScoreManager != null) {
        resumeLiveScoreManager.onActivityResult(requestCode, resultCode, data);
      }
      switch (requestCode) {
        case 3:
          getYourAppLiveMatches(null, null,true);

          break;
        case 99:
          showTournamentDetails(data);
          break;
        default:
          break;
      }
    }
  }

  /**
   * Runs when the returned screen sets isFinishActivity true and the last tapped match has a
   * tournament id above 0. It opens that tournament's matches, and it clears isBackFromScoring
   * before starting so the next onResume does not reload. The activity starts after a 10 ms delay.
   */
  public final void showTournamentDetails(Intent data) {
    if (data != null && data.hasExtra("isFinishActivity") && data.getExtras().getBoolean("isFinishActivity", false)) {
      if (matchItem != null && matchItem.getTournamentId() > 0) {
        Intent intent = new Intent(getActivity(), TournamentMatchesActivity.class);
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
  }

  /**
   * The adapter reports a sponsor card being shown; this impression passes true, while the click
   * path in the list passes false.
   */
  @Override
  public void onCardView(SponsorPromotion sponsorPromotion) {
    CommonUtilsKt.listingSponsorImpressionCall(requireActivity(), sponsorPromotion, true);
  }
}
