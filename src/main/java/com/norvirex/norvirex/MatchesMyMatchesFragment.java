/*
 * Shows a paged list of the user's own matches, or of followed matches, fetched from the
 * get_matches API with the current filter ids, and mixes in sponsor cards from the response config
 * and banner ad rows. Tapping a row opens a scoreboard, an upcoming-match screen, a sponsor
 * redirect or a ResumeLiveScoreManager check, depending on the row type and the app's scoring
 * config. Filters come back from FilterCommonActivity into the id fields, and setData then drops
 * the adapter and reloads from the first page. The loadingData and loadmore flags, baseResponse's
 * page info and the last tapped matchItem are shared by the loaders, the result callbacks and the
 * load-more path. Guest users get a login view instead of the list.
 */
package com.norvirex.norvirex;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.norvirex.android.view.HidingScrollListener;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.chat.ChatUserModulesActivity;
import com.norvirex.norvirex.filter.FilterCommonActivity;
import com.norvirex.norvirex.home.MatchesHomeFragmentKt;
import com.norvirex.norvirex.matches.ResumeLiveScore;
import com.norvirex.norvirex.matches.ResumeLiveScoreManager;
import com.norvirex.norvirex.model.AdPlacementConfig;
import com.norvirex.norvirex.model.AdsConfigModel;
import com.norvirex.norvirex.model.FilterValue;
import com.norvirex.norvirex.model.MultipleMatchItem;
import com.norvirex.norvirex.model.SponsorPromotion;
import com.norvirex.norvirex.newsfeed.NewsFeedActivity;
import com.norvirex.norvirex.onboarding.LoginActivity;
import com.norvirex.norvirex.premium.ScoreTickerThemeSelectionActivityKt;
import com.norvirex.norvirex.scorecard.ScoreBoardActivity;
import com.norvirex.norvirex.scorecard.UpcomingMatchInfoActivityKt;
import com.norvirex.norvirex.tournament.AssociationMainActivity;
import com.norvirex.norvirex.tournament.TournamentMatchesActivity;
import com.norvirex.norvirex.user.ConnectionsActivityKt;
import com.google.android.gms.ads.AdSize;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as its own load-more listener, swipe-refresh listener, ResumeLiveScore callback
 * (callScoreBoardActivity, onMatchResumed) and sponsor impression listener (onCardView).
 */
public class MatchesMyMatchesFragment extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener,
        ResumeLiveScore, SponsorImpressionListener {

    /**
     * Last successful page response. onLoadMoreRequested reads its page info to pick the next
     * offset and datetime, and getMyMatches reads it to end load-more. The reset methods set it
     * back to null.
     */
    public BaseResponse baseResponse;

    /**
     * These fields are filled by ButterKnife.bind in onCreateView, so they are null until the view
     * exists; setData, setFollowingMatches and getMyMatches all touch them.
     */
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.txtError)
    TextView txt_error;
    @BindView(R.id.layoutGuestUser)
    View vHide;
    @BindView(R.id.btnLogin)
    Button btnLogin;
    @BindView(R.id.rvMatches)
    RecyclerView recyclerView;
    @BindView(R.id.viewEmpty)
    View mViewEmpty;
    @BindView(R.id.layContainer)
    FrameLayout layContainer;
    @BindView(R.id.layRoot)
    RelativeLayout layRoot;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.tvDetail)
    TextView mTvDetail;
    @BindView(R.id.ivImage)
    ImageView mIvImage;
    @BindView(R.id.tvLinkButton)
    TextView tvLinkButton;
    @BindView(R.id.btnAction)
    Button btnAction;
    @BindView(R.id.btnActionSecondary)
    Button btnActionSecondary;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Only pauseVideo uses this, and only when it is non-null.
     */
    public BlankStatVideoFragment blankStatVideoFragment;
    /**
     * Backing list handed to the adapter when the adapter is created. It holds match rows, sponsor
     * cards (type 4) and ad rows (item type 5). Its size offsets banner positions while appending,
     * and decides whether an error shows the empty view.
     */
    public ArrayList<MultipleMatchItem> itemArrayList;
    public MyMatchesAdapter adapter;
    /**
     * False while a reset or first load is pending, so getMyMatches shows the full-screen progress
     * bar. It turns true once a response has been handled, which lets onLoadMoreRequested fetch
     * and lets its delayed loadMoreEnd run.
     */
    public boolean loadmore;
    /**
     * Time in milliseconds of the last accepted swipe refresh; onRefresh ignores pulls within 20
     * seconds of it.
     */
    public long lastRefreshTime;

    /**
     * Filter selection sent to FilterCommonActivity and replaced by the one it returns;
     * setFilterDefaultIds also writes otherIds into it.
     */
    public FilterValue filterValueMatches;

    /**
     * A null id string sends no filter for that field. These go straight into the getMyMatches
     * request, except otherIds, which is replaced by "2" in following mode.
     */
    public String cityIds = null;
    public String ballType = null;
    public String matchInning = null;
    public String tournamentsIds = null;
    public String teamsIds = null;
    public String otherIds = null;
    /**
     * Created in onCreateView with the intentStartStream launcher and this fragment as callback.
     * Results, permission results and saved state are forwarded to it.
     */
    public ResumeLiveScoreManager resumeLiveScoreManager;
    /**
     * Set in onPrepareOptionsMenu; until then updateFilterCount does nothing because
     * txtViewCountFilter is null.
     */
    public View filterView;
    public TextView txtViewCountFilter;
    /**
     * Sponsor cards parsed from the first page's config. They are cleared on a refresh or
     * first-page load and rebuilt only while empty, so later pages reuse them; addSponsorBanner
     * inserts them into itemArrayList.
     */
    public ArrayList<MultipleMatchItem> itemArrayListSponsor = new ArrayList<>();
    /**
     * True from the start of a getMyMatches request until its callback finishes. While set,
     * setData, setFollowingMatches, onRefresh, onLoadMoreRequested and the onResume reload do not
     * start another request.
     */
    public boolean loadingData = false;
    /**
     * Switches the request's other-ids parameter to "2", the filter screen type and title, and the
     * empty-state texts and button. Only setFollowingMatches sets it.
     */
    public boolean isFollowingMatches = false;
    /**
     * Number of active filters shown on the menu badge; in following mode it also picks the
     * empty-state title.
     */
    public int myMatchesFilterCount = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The search, filter and chat menu items are offered only when the host is
        // NewsFeedActivity. Under any other host this fragment adds no options menu.
        if (getActivity() instanceof NewsFeedActivity) {
            setHasOptionsMenu(true);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inflates the shared search-and-filter menu; onPrepareOptionsMenu then picks which items
        // stay visible.
        inflater.inflate(R.menu.menu_home_seach_filter_white, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Hides the generic search and shows the match-specific search and the chat entry; the
        // filter item keeps its default visibility.
        MenuItem itemFilter = menu.findItem(R.id.action_filter);
        MenuItem mnuSearch = menu.findItem(R.id.action_search);
        mnuSearch.setVisible(false);
        MenuItem menuItemSearchMatches = menu.findItem(R.id.action_search_matches);
        menuItemSearchMatches.setVisible(true);
        MenuItem menuItemChatMsg = menu.findItem(R.id.action_chat_msg);
        menuItemChatMsg.setVisible(true);

        // The filter item uses a custom action view, so its clicks come through this listener and
        // not through onOptionsItemSelected. Guests get a login warning instead of the filter
        // screen.
        filterView = itemFilter.getActionView();
        txtViewCountFilter = filterView.findViewById(R.id.txtCount);
        filterView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NorviRex.getApp().isGuestUser()) {
                    CommonUtilsKt.showBottomWarningBar(getActivity(), getString(R.string.please_login_msg));
                    return;
                }
                onFilterActivity();
            }
        });
        // The menu is prepared again on each invalidation, so the badge is reapplied from the
        // stored count every time.
        updateFilterCount(myMatchesFilterCount);
    }

    @Override
    public boolean onOptionsItemSelected(@NotNull MenuItem item) {
        // Opens global search limited to matches. The analytics call is wrapped so a logging
        // failure cannot undo the navigation that has already started.
        if (item.getItemId() == R.id.action_search_matches) {
            Intent intentSearch = new Intent(getActivity(), GlobalSearchActivityV1.class);
            intentSearch.putExtra("extra_search_type", "matches");
            startActivity(intentSearch);
            Utils.activityChangeAnimationBottom(getActivity(), true);

            try {
                FirebaseHelper.getInstance(getActivity()).logEvent("global_search_visit", "type", "My_Matches");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        } else if (item.getItemId() == R.id.action_chat_msg) {
            openChatConversations();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Guests get a login warning. Otherwise a chat_button_click event is logged with the current
     * user id, and the chat modules screen opens even if logging throws.
     */
    public final void openChatConversations() {
        if (NorviRex.getApp().isGuestUser()) {
            CommonUtilsKt.showBottomWarningBar(getActivity(), getString(R.string.please_login_msg));
            return;
        }
        try {
            FirebaseHelper.getInstance(getActivity()).logEvent("chat_button_click", "userid", String.valueOf(NorviRex.getApp().getCurrentUser().getUserId()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        Intent intent = new Intent(getActivity(), ChatUserModulesActivity.class);
        startActivity(intent);

    }

    /**
     * Always sends a non-null FilterValue. The filter type and title depend on following mode. The
     * result is handled by intentFilterActivityResultLauncher, which applies the ids and reloads.
     */
    public void onFilterActivity() {
        Intent intent = new Intent(getActivity(), FilterCommonActivity.class);
        if (filterValueMatches == null)
            filterValueMatches = new FilterValue();
        intent.putExtra("extra_filter_value", filterValueMatches);
        intent.putExtra("filterType", isFollowingMatches ? "MY_FOLLOWING_MATCHES" : "MY_MATCHES");
        intent.putExtra("activity_title", getString(isFollowingMatches ? R.string.matches_filte_title : R.string.my_matches_filte_title));
        intentFilterActivityResultLauncher.launch(intent);
        getActivity().overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
    }

    @SuppressLint("SetTextI18n")
    public void updateFilterCount(final int returnCount) {
        if (txtViewCountFilter != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (returnCount == 0) {
                        txtViewCountFilter.setVisibility(View.GONE);
                    } else {
                        txtViewCountFilter.setVisibility(View.VISIBLE);
                        txtViewCountFilter.setText(String.valueOf(returnCount));
                    }
                }
            });
        }
    }

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_matches_live, container, false);
        ButterKnife.bind(this, view);

        // Vertical list; the row layouts come from MyMatchesAdapter, which getMyMatches creates
        // after the first response.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        layRoot.setBackgroundColor(CommonUtilsKt.resolveColorAttr(getActivity(), R.attr.bgColor));
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.green_background_color, R.color.orange_dark, R.color.blue);

        // Created here and only here, so setData, setFollowingMatches and getMyMatches need
        // onCreateView to have run first.
        itemArrayList = new ArrayList<>();
        // The manager receives the stream launcher, which must already be registered, and this
        // fragment as the ResumeLiveScore callback it reports back to.
        resumeLiveScoreManager = new ResumeLiveScoreManager(getActivity(), intentStartStream, inflater, this);

        // Restores the list view and hides the guest panel, then opens login and finishes the
        // hosting activity.
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                vHide.setVisibility(View.GONE);
                Intent intentAppInfo = new Intent(getActivity(), LoginActivity.class);
                startActivity(intentAppInfo);
                getActivity().finish();
            }
        });

        // Taps are ignored when there is no adapter or its data is empty.
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(final BaseQuickAdapter adapter, View view, final int position) {
                if (MatchesMyMatchesFragment.this.adapter != null && MatchesMyMatchesFragment.this.adapter.getData().size() > 0) {

                    // Kept in a field because showTournamentDetails and the intentStartStream
                    // callback later read the last tapped match.
                    matchItem = MatchesMyMatchesFragment.this.adapter.getData().get(position);

                    Logger.d("Type " + matchItem.getType());
                    // Type 4 is a sponsor card: its impression is recorded with the false flag,
                    // then the sponsor redirect runs. Rows with item type 5 are the ad rows from
                    // addBannerAds, and tapping them does nothing here.
                    if (matchItem.getType() == 4) {
                        CommonUtilsKt.listingSponsorImpressionCall(MatchesMyMatchesFragment.this.requireActivity(), matchItem.getSponsor(), false);
                        CommonUtilsKt.handleMatchTournamentSponsorCardRedirection(MatchesMyMatchesFragment.this.requireActivity(), matchItem.getSponsor(), "MATCH_TOURNAMENT_LISTING");
                    } else if (matchItem.getItemType() != 5) {
                        //Guest user case and non scoring scorecard view start
                        if (NorviRex.getApp().isGuestUser() || (NorviRex.getApp().getYourAppConfig() != null && NorviRex.getApp().getYourAppConfig().isHavingScoring() == 0)) {
                            // Read-only path, taken for guests or when the config reports no
                            // scoring: types 1 and 3 open the scoreboard, type 2 opens upcoming
                            // match info, and any other type does nothing.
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
                        } else if (matchItem.getType() == 1 && NorviRex.getApp().getYourAppConfig() != null && NorviRex.getApp().getYourAppConfig().isHavingScoring() == 1) {
                            // With scoring enabled, a type 1 match first goes through the
                            // manager's token check and a type 2 match through its can-start
                            // check. The manager may later call back into callScoreBoardActivity
                            // with this position.
                            resumeLiveScoreManager.checkUserTokenRequest(position, matchItem.getMatchId(), matchItem);
                        } else if (matchItem.getType() == 2 && NorviRex.getApp().getYourAppConfig() != null && NorviRex.getApp().getYourAppConfig().isHavingScoring() == 1) {
                            resumeLiveScoreManager.checkUserCanStartMatchRequest(position, matchItem.getMatchId(), matchItem);
                        } else {
                            // Reached for other types, such as 3, and also when the app config is
                            // null for a logged-in user, since both scoring branches need a
                            // non-null config.
                            openScoreBoard(matchItem);
                        }
                    }
                }
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                // Only the match-status child of non-sponsor rows reacts. It shows the in-review
                // dialog, and confirming with the primary button reports the match as not fake.
                if (view.getId() == R.id.cvMatchStatus) {
                    if (MatchesMyMatchesFragment.this.adapter != null && MatchesMyMatchesFragment.this.adapter.getData().size() > 0) {
                        matchItem = MatchesMyMatchesFragment.this.adapter.getData().get(position);
                        if (matchItem.getType() != 4) {
                            View.OnClickListener listener = new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (view.getId() == R.id.btnAction) {
                                        // Reads the matchItem field when the button is pressed,
                                        // not when the dialog opened, so it uses the last tapped
                                        // row.
                                        fakeReviewApiCall(matchItem.getMatchId());
                                    }

                                }
                            };
                            Utils.showAlertNew(getActivity(), getString(R.string.in_review_title), getString(R.string.in_review_msg), "", true, 4, getString(R.string.btn_not_fake), getString(R.string.btn_cancel), listener, false);
                        }
                    }
                }
            }
        });

        // Empty-state primary button, active only under NewsFeedActivity. In following mode it
        // opens connections, with guests warned first; otherwise it asks the activity to start a
        // match and logs an analytics event.
        btnAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() instanceof NewsFeedActivity) {
                    if (isFollowingMatches) {
                        if (NorviRex.getApp().isGuestUser()) {
                            CommonUtilsKt.showBottomWarningBar(getActivity(), getString(R.string.please_login_msg));
                            return;
                        }
                        Intent inviteFriend = new Intent(getActivity(), ConnectionsActivityKt.class);
                        inviteFriend.putExtra("isFromSource", "Following Matches");
                        startActivity(inviteFriend);
                        getActivity().overridePendingTransition(R.anim.activity_start_in, R.anim.activity_start_out);
                    } else {
                        ((NewsFeedActivity) getActivity()).startMatchFromMatchesTab();

                        try {
                            FirebaseHelper.getInstance(getActivity()).logEvent("start_match_mycricket", "userid", "" + NorviRex.getApp().getCurrentUser().getUserId(), "screenname", "mymatches");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });

        // Empty-state secondary button: under NewsFeedActivity it switches the activity's looking
        // tab with an empty argument and logs an event.
        btnActionSecondary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() instanceof NewsFeedActivity) {
                    ((NewsFeedActivity) getActivity()).setLookingTab("");
                    try {
                        FirebaseHelper.getInstance(getActivity()).logEvent("playinmatch_mycricket");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        // Opens the video player at the create-match video id and seek time from AppConstants.
        tvLinkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intentVideo = new Intent(getActivity(), VideoYouTubePlayerActivity.class);
                intentVideo.putExtra("extra_video_id", AppConstants.CREATE_MATCH_YOUTUBE_ID);
                intentVideo.putExtra("video_seek_seconds", AppConstants.CREATE_MATCH_YOUTUBE_SEEK_TIME);
                startActivity(intentVideo);
            }
        });
        // Under MyCricketFragmentHome the parent's own listener is used. Under
        // MatchesHomeFragmentKt this fragment's listener is used, and its casts rely on that
        // parent type. Other hosts get no hide-on-scroll listener.
        if (getParentFragment() != null && getParentFragment() instanceof MyCricketFragmentHome) {
            recyclerView.addOnScrollListener(((MyCricketFragmentHome) this.getParentFragment()).hidingScrollListener);
        } else if (getParentFragment() != null && getParentFragment() instanceof MatchesHomeFragmentKt) {
            recyclerView.addOnScrollListener(hidingScrollListener);
        }
        return view;
    }

    /**
     * Sends a not-fake report with type id 6 for the match, under the match_not_fake tag. Errors
     * are only logged. On success, the server message is shown as a toast when the response data
     * object is present.
     */
    public final void fakeReviewApiCall(int matchId) {
        JsonObject jsonObject = new JsonObject();

        jsonObject.addProperty("match_id", matchId);
        jsonObject.addProperty("type_id", 6); // 6 for 'Not a Fake Match'
        jsonObject.addProperty("comment", "Is Not Fake Match");
        ApiCallManager.enqueue("match_not_fake", NorviRex.apiClient.reportMatchFake(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(), jsonObject), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse success) {
                // The callback can arrive after the fragment is detached, when getActivity would
                // no longer be usable.
                if (!isAdded()) return;
                if (errorResponse != null) {
                    Logger.d("match_not_fake err " + errorResponse);
                    return;
                }
                // The data is read as a JSON object here; when it is null, nothing is shown.
                JsonObject object = (JsonObject) success.getData();

                if (object != null) {
                    Logger.d("match_not_fake jsonObject " + object.toString());

                    try {
                        Utils.showToast(getActivity(), success.getJsonObject().optString("message"), 2, true);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Last tapped match row, set by the item click and child click handlers.
     */
    public MultipleMatchItem matchItem;

    /**
     * Chooses one of three routes. An abandoned or walkover match with no innings on either side
     * opens upcoming info. An abandoned or walkover match with innings on either side opens a
     * non-live scoreboard with heroes. Anything else opens a scoreboard that is live only for type
     * 1. All use request code 99, which onActivityResult sends to showTournamentDetails.
     */
    public final void openScoreBoard(MultipleMatchItem matchItem) {
        if ((matchItem.getMatchResult().equalsIgnoreCase("abandoned")
                || matchItem.getWinby().equalsIgnoreCase("walkover"))
                && (((matchItem.getTeamAInnings() == null || matchItem.getTeamAInnings().size() == 0)
                && (matchItem.getTeamBInnings() == null || matchItem.getTeamBInnings().size() == 0)
        ) || (matchItem.getTeamAInnings() != null && matchItem.getTeamAInnings().size() == 0
                && matchItem.getTeamBInnings() != null && matchItem.getTeamBInnings().size() == 0)
        )) {
            Intent intentMatchInfo = new Intent(getActivity(), UpcomingMatchInfoActivityKt.class);
            intentMatchInfo.putExtra("matchId", matchItem.getMatchId());
            intentMatchInfo.putExtra("team1", matchItem.getTeamA());
            intentMatchInfo.putExtra("team2", matchItem.getTeamB());
            intentMatchInfo.putExtra("team_A", matchItem.getTeamAId());
            intentMatchInfo.putExtra("team_B", matchItem.getTeamBId());
            intentMatchInfo.putExtra("tournament_id", matchItem.getTournamentId());
            intentMatchInfo.putExtra("tournament_round_id", matchItem.getTournamentRoundId());
            startActivityForResult(intentMatchInfo, 99);
        } else if ((matchItem.getMatchResult().equalsIgnoreCase("abandoned")
                || matchItem.getWinby().equalsIgnoreCase("walkover"))
                && ((matchItem.getTeamAInnings() != null && matchItem.getTeamAInnings().size() > 0)
                || (matchItem.getTeamBInnings() != null && matchItem.getTeamBInnings().size() > 0))) {

            Intent intentScoreboard = new Intent(getActivity(), ScoreBoardActivity.class);
            intentScoreboard.putExtra("isLiveMatch", false);
            intentScoreboard.putExtra("showHeroes", true);

            // The batting-first team is always passed as team1. For example, if the batting-first
            // id equals team B's id, team B's name, id and logo go into the team1, teamId_A and
            // team_A_logo extras.
            if (matchItem.getBatFirstTeamId() == matchItem.getTeamAId()) {
                intentScoreboard.putExtra("team1", matchItem.getTeamA());
                intentScoreboard.putExtra("team2", matchItem.getTeamB());
                intentScoreboard.putExtra("teamId_A", matchItem.getTeamAId());
                intentScoreboard.putExtra("teamId_B", matchItem.getTeamBId());
                intentScoreboard.putExtra("team_A_logo", matchItem.getTeamALogo());
                intentScoreboard.putExtra("team_B_logo", matchItem.getTeamBLogo());
            } else {
                intentScoreboard.putExtra("team1", matchItem.getTeamB());
                intentScoreboard.putExtra("team2", matchItem.getTeamA());
                intentScoreboard.putExtra("teamId_A", matchItem.getTeamBId());
                intentScoreboard.putExtra("teamId_B", matchItem.getTeamAId());
                intentScoreboard.putExtra("team_A_logo", matchItem.getTeamBLogo());
                intentScoreboard.putExtra("team_B_logo", matchItem.getTeamALogo());
            }

            intentScoreboard.putExtra("groundName", matchItem.getGroundName());
            intentScoreboard.putExtra("match_id",
                    matchItem.getMatchId());
            startActivityForResult(intentScoreboard, 99);
        } else {
            // Unlike the walkover route, this one also sets fromMatch.
            Intent intent = new Intent(getActivity(), ScoreBoardActivity.class);
            if (matchItem.getType() == 1) {
                intent.putExtra("isLiveMatch", true);
                intent.putExtra("showHeroes", false);
            } else {
                intent.putExtra("isLiveMatch", false);
                intent.putExtra("showHeroes", true);
            }

            intent.putExtra("fromMatch", true);
            if (matchItem.getBatFirstTeamId() == matchItem.getTeamAId()) {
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
        // The slide animation runs after whichever of the three screens was started.
        Utils.activityChangeAnimationSlide(getActivity(), true);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onStop() {
        // Cancels in-flight calls under these four tags when the fragment leaves the screen.
        ApiCallManager.cancelCall("get_sync_scoring");
        ApiCallManager.cancelCall("check_user_start_match");
        ApiCallManager.cancelCall("check_user_token");
        ApiCallManager.cancelCall("get_matches");
        super.onStop();
    }

    /**
     * Forwards list scroll hide and show events to the MatchesHomeFragmentKt parent; onCreateView
     * attaches it only when the parent is that type.
     */
    public HidingScrollListener hidingScrollListener = new HidingScrollListener() {
        @Override
        public void onHide() {
            (( MatchesHomeFragmentKt) getParentFragment()).hideViews();
        }

        @Override
        public void onShow() {
            (( MatchesHomeFragmentKt) getParentFragment()).showViews();
        }
    };

    /**
     * A null offset means the first page: the current rows are cleared before the request. A
     * non-null offset and datetime come from baseResponse's page for the next page. isReFresh
     * makes the response replace the list instead of appending to it.
     */
    public final void getMyMatches(final Long offset, Long newsFeedDatetime, boolean isReFresh) {
        // The full-screen progress bar is shown only for a first or reset load; load-more requests
        // rely on the adapter's footer instead.
        if (!loadmore) {
            progressBar.setVisibility(View.VISIBLE);
        }
        // Both flags stay in these states until the callback restores them, which blocks parallel
        // loads and load-more.
        loadmore = false;
        loadingData = true;
        if (offset == null) {
            if (adapter != null) {
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
            }
        }
        // Hides any previous empty state while the request is in flight.
        emptyViewVisibility(false, "");
        Logger.d("otherIds " + otherIds);
        // In following mode "2" replaces otherIds. Child association ids come from the app config,
        // which must be non-null here.
        ApiCallManager.enqueue("get_matches", NorviRex.apiClient.getMyMatches(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(), cityIds, teamsIds,
                tournamentsIds, matchInning, ballType, isFollowingMatches ? "2" : otherIds, NorviRex.getApp().getYourAppConfig().getChildAssociationIds(), offset, newsFeedDatetime, "my_matches_tab"), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse success) {
                // Ignores responses that arrive after the fragment has been detached.
                if (!isAdded()) return;

                progressBar.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                // Error path: the flags are restored, the spinner stops and the adapter is told
                // load-more failed. Rows already shown stay visible; with none, the empty view
                // shows the server message and the list is hidden.
                if (errorResponse != null) {
                    loadmore = true;
                    loadingData = false;
                    Logger.d("getMyMatches " + errorResponse);
                    mSwipeRefreshLayout.setRefreshing(false);
                    if (adapter != null) {
                        adapter.loadMoreFail();
                    }
                    if (itemArrayList.size() > 0)
                        return;

                    emptyViewVisibility(true, errorResponse.getMessage());
                    recyclerView.setVisibility(View.GONE);
                } else {
                    // Stored so onLoadMoreRequested and the checks below can read the page info.
                    baseResponse = success;
                    JSONArray responseJson;

                    JsonArray jsonResponse = (JsonArray) success.getData();
                    Logger.d("getMyMatches " + success);
                    MultipleMatchItem item;
                    ArrayList<MultipleMatchItem> arrayList = new ArrayList<>();

                    JSONObject jsonConfig = success.getJsonConfig();

                    // Sponsors are re-read only on a refresh or first page. On later pages the
                    // list is still filled, so the config's sponsor_data is skipped.
                    if (isReFresh || offset == null) {
                        itemArrayListSponsor.clear();
                    }

                    try {
                        responseJson = new JSONArray(jsonResponse.toString());

                        // Each sponsor_data entry becomes a type 4 row whose SponsorPromotion is
                        // parsed with Gson.
                        if (jsonConfig != null && itemArrayListSponsor.isEmpty()) {
                            JSONArray jsonArraySponsors = jsonConfig.optJSONArray("sponsor_data");
                            if (jsonArraySponsors != null && jsonArraySponsors.length() > 0) {
                                Gson gson = new Gson();
                                for (int i = 0; i < jsonArraySponsors.length(); i++) {
                                    item = new MultipleMatchItem();
                                    item.setType(4);
                                    item.setSponsor(gson.fromJson(jsonArraySponsors.getJSONObject(i).toString(), SponsorPromotion.class));
                                    itemArrayListSponsor.add(item);
                                }
                            }
                        }
                        // The position passed to addBannerAds is one past the rows counted so far,
                        // and arrayList.size() includes ad rows already added. Example, appending
                        // with 10 rows shown and an interval of 5: after the 4th new row the
                        // position is 4 + 10 + 1 = 15, so an ad row follows it.
                        for (int index = 0; index < responseJson.length(); index++) {
                            JSONObject matchJson = responseJson.getJSONObject(index);
                            item = new MultipleMatchItem(matchJson);
                            arrayList.add(item);
                            //Add a banner ad at the configured listing interval. A refresh replaces
                            // the list, so the rows shown before it are not counted.
                            addBannerAds(arrayList.size() + (isReFresh ? 0 : itemArrayList.size()) + 1, arrayList);
                        }
                        // First response after a reset: the backing list is filled and sponsors
                        // are inserted before the adapter is built, with this fragment as its
                        // sponsor listener. Load-more is ended at once if the response carries no
                        // page info.
                        if (adapter == null) {
                            itemArrayList.addAll(arrayList);

                            addSponsorBanner();

                            adapter = new MyMatchesAdapter(getActivity(), itemArrayList, false, MatchesMyMatchesFragment.this);

                            adapter.setEnableLoadMore(true);
                            recyclerView.setAdapter(adapter);
                            adapter.setOnLoadMoreListener(MatchesMyMatchesFragment.this, recyclerView);

                            if (baseResponse != null) {
                                if (!baseResponse.hasPage()) {
                                    adapter.loadMoreEnd(true);
                                }
                            }
                        } else {
                            // A refresh replaces the data, inserts sponsors again and re-enables
                            // load-more. A normal page is appended without sponsors. Either way, a
                            // next page of 0 ends load-more.
                            if (isReFresh) {
                                adapter.getData().clear();
                                itemArrayList.clear();
                                itemArrayList.addAll(arrayList);
                                addSponsorBanner();
                                adapter.setNewData(itemArrayList);
                                adapter.setEnableLoadMore(true);
                            } else {
                                adapter.addData(arrayList);
                                adapter.loadMoreComplete();
                            }
                            if (baseResponse != null) {
                                if (baseResponse.hasPage()) {
                                    if (baseResponse.getPage().getNextPage() == 0) {
                                        adapter.loadMoreEnd(true);
                                    }
                                }
                            }
                        }
                    } catch (JSONException e) {
                        // A parse failure leaves the list as it was; the flags below are still
                        // reset, so later loads are not blocked.
                        e.printStackTrace();
                    }

                    // The blank-stat message appears only when the backing list is empty, and
                    // sponsor rows count as content.
                    if (itemArrayList.size() == 0)
                        emptyViewVisibility(true, getString(R.string.my_matches_blank_stat));

                    // The flags are restored last, so a load-more triggered by the new rows can
                    // proceed.
                    mSwipeRefreshLayout.setRefreshing(false);
                    loadmore = true;
                    loadingData = false;
                }
            }
        });
    }

    /**
     * Sponsor positions are 1-based. A card at position 3 goes to index 2 when the list has at
     * least 2 items, and is appended when the list has fewer. Cards are inserted in their list
     * order, so earlier insertions shift later indexes.
     */
    public final void addSponsorBanner() {
        if (itemArrayListSponsor != null && !itemArrayListSponsor.isEmpty()) {
            for (int i = 0; i < itemArrayListSponsor.size(); i++) {
                MultipleMatchItem sponsorBannerItem = itemArrayListSponsor.get(i);
                int position = sponsorBannerItem.getSponsor().getPosition() - 1;
                if (itemArrayList.size() < position)
                    itemArrayList.add(sponsorBannerItem);
                else
                    itemArrayList.add(position, sponsorBannerItem);
            }
        }
    }

    /**
     * Adds an ad row (item type 5) only under a MatchesHomeFragmentKt parent, when ads are
     * allowed, ad settings exist and the listing placement has banner positions. The row is added
     * when position is positive and a multiple of the interval; with an interval of 4, position 8
     * adds a row and 9 does not.
     */
    public final void addBannerAds(int position, ArrayList<MultipleMatchItem> arrayList) {
        if (getParentFragment() != null && getParentFragment() instanceof MatchesHomeFragmentKt) {
            if (CommonUtilsKt.checkAllowToDisplayAds() && NorviRex.getApp().getAppAdsSetting() != null) {
                AdPlacementConfig configModel = NorviRex.database.getAdPlacementConfig("my_cricket_matches_tab_listing");
                if (configModel != null && configModel.getListingBannerPositions() != null && !configModel.getListingBannerPositions().isEmpty()) {
                    MultipleMatchItem matchItem = new MultipleMatchItem();
                    matchItem.setItemType(5);

                    AdsConfigModel admobManagerModal = new AdsConfigModel();
                    admobManagerModal.setAdSize(AdSize.MEDIUM_RECTANGLE);
                    admobManagerModal.setPlacementId(getString(R.string.ad_manager_banner_match_listing));
                    matchItem.setAdsConfigModel(configModel);

                    if (NorviRex.getApp().getAppAdsSetting().getMyCricketMatchListingAdPosition() != null
                            && position > 0 && position % NorviRex.getApp().getAppAdsSetting().getMyCricketMatchListingAdPosition() == 0) {
                        arrayList.add(matchItem);
                    }
                }
            }
        }
    }

    /**
     * False hides the empty view and its container. True shows the image and texts for the current
     * mode: following mode picks its title from the filter count and a find-friends button, while
     * my-matches mode uses the passed message and start-match texts.
     */
    public final void emptyViewVisibility(boolean isVisible, String message) {

        if (!isAdded()) return;
        if (!isVisible) {
            mViewEmpty.setVisibility(View.GONE);
            layContainer.setVisibility(View.GONE);
        } else {
            mViewEmpty.setVisibility(View.VISIBLE);
            mIvImage.setVisibility(View.VISIBLE);

            // Clears any margins the empty view's layout params carried before it is shown.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mViewEmpty.getLayoutParams();
            params.setMargins(0, 0, 0, 0);
            if (isFollowingMatches) {
                mIvImage.setImageResource(R.drawable.match_follow_blankstate_graphic);
            } else {
                mIvImage.setImageResource(R.drawable.my_matches_blankstate);
            }

            if (isFollowingMatches) {
                if (myMatchesFilterCount > 0) {
                    mTvTitle.setText(getString(R.string.matches_blank_stat_tournament_filter));
                } else {
                    mTvTitle.setText(getString(R.string.following_match_empty_msg));
                }
                mTvDetail.setVisibility(View.GONE);
                btnAction.setVisibility(View.VISIBLE);
                btnAction.setText(getString(R.string.title_find_friends));
            } else {
                mTvTitle.setText(message);
                mTvDetail.setVisibility(View.GONE);
                btnAction.setText(getString(R.string.menu_start_a_match));
                btnActionSecondary.setText(getString(R.string.looking_post));
                tvLinkButton.setText(getString(R.string.need_help));
            }
        }
    }

    /**
     * Fetches the next page only when no load is running, the last response has been handled and
     * the page reports a next page. Otherwise, after 1.5 seconds, load-more is ended if loadmore
     * is still true, which means no request started in the meantime.
     */
    @Override
    public void onLoadMoreRequested() {

        if (!loadingData && loadmore) {
            if (baseResponse != null) {
                if (baseResponse.hasPage()) {
                    if (baseResponse.getPage().hasNextPage()) {
                        getMyMatches(baseResponse.getPage().getNextPage(), baseResponse.getPage().getDatetime(), false);
                        return;
                    }
                }
            }
        }

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (MatchesMyMatchesFragment.this.loadmore) {
                    adapter.loadMoreEnd(true);
                }
            }
        }, 1500);

    }


    /**
     * Called through callScoreBoardActivity with a position from the manager. Out-of-range
     * positions are ignored. Teams are passed in stored order without the batting-first swap
     * openScoreBoard applies, and the screen is opened with is_match_player and no result code.
     */
    public final void redirectScoredCard(int position) {
        if (adapter == null || position >= adapter.getData().size()) {
            return;
        }
        if (adapter != null && adapter.getData().size() > 0) {

            if (position >= 0) {
                Intent intent = new Intent(getActivity(), ScoreBoardActivity.class);
                if (adapter.getData().get(position).getType() == 1) {
                    intent.putExtra("isLiveMatch", true);
                    intent.putExtra("showHeroes", false);
                } else {
                    intent.putExtra("isLiveMatch", false);
                    intent.putExtra("showHeroes", true);
                }

                intent.putExtra("fromMatch", true);
                intent.putExtra("team1", adapter.getData().get(position).getTeamA());
                intent.putExtra("team2", adapter.getData().get(position).getTeamB());
                intent.putExtra("teamId_A", adapter.getData().get(position).getTeamAId());
                intent.putExtra("teamId_B", adapter.getData().get(position).getTeamBId());
                intent.putExtra("team_A_logo", adapter.getData().get(position).getTeamALogo());
                intent.putExtra("team_B_logo", adapter.getData().get(position).getTeamBLogo());
                intent.putExtra("groundName", adapter.getData().get(position).getGroundName());
                intent.putExtra("match_id", adapter.getData().get(position).getMatchId());
                intent.putExtra("is_match_player", true);
                startActivity(intent);
            }
        }
    }

    /**
     * Filter screen result: only RESULT_OK applies. The count and FilterValue are read, and the
     * ids are copied into the request fields. Then the badge is updated and setData reloads from
     * the first page; under AssociationMainActivity, a MatchesHomeFragmentKt parent also gets the
     * count.
     */
    public ActivityResultLauncher<Intent> intentFilterActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();
                        myMatchesFilterCount = 0;
                        myMatchesFilterCount = data.getExtras().getInt("extra_filter_count");
                        filterValueMatches = data.getParcelableExtra("extra_filter_value");

                        cityIds = filterValueMatches.getCityIds();
                        tournamentsIds = filterValueMatches.getTournamentIds();
                        ballType = filterValueMatches.getBallTypes();
                        matchInning = filterValueMatches.getMatchFormats();
                        otherIds = filterValueMatches.getOtherIds();
                        teamsIds = filterValueMatches.getTeamIds();

                        updateFilterCount(myMatchesFilterCount);
                        setData();
                        try {
                            // Wrapped so a failure updating the parent's badge cannot escape after
                            // the reload has already started.
                            if (getActivity() instanceof AssociationMainActivity) {
                                if (getParentFragment() instanceof MatchesHomeFragmentKt) {
                                    ((MatchesHomeFragmentKt) getParentFragment()).updateFilterCount(myMatchesFilterCount);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });

    /**
     * Handles only RESULT_OK. Code 99, from the scoreboard or match-info screens, goes to
     * showTournamentDetails. Code 3, from upcoming info opened by callScoreBoardActivity, triggers
     * a refresh reload. Any other code goes to the live-score manager.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.e("My matchesonActivityResult requestCode " + requestCode);
        getActivity();

        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 99:
                    showTournamentDetails(data);
                    break;
                case 3:
                    getMyMatches(null, null, true);
                    break;
                default:
                    if (resumeLiveScoreManager != null) {
                        resumeLiveScoreManager.onActivityResult(requestCode, resultCode, data);
                    }
                    break;
            }
        }
    }

    /**
     * When the returned screen asks to finish and the last tapped match belongs to a tournament
     * with an id above 0, the tournament matches screen opens after 10 ms. Clearing
     * isBackFromScoring stops onResume's reload from firing for this return.
     */
    public final void showTournamentDetails(Intent data) {
        if (data != null
                && data.hasExtra("isFinishActivity")
                && data.getExtras().getBoolean("isFinishActivity", false)
        ) {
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

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The manager keeps its own state across recreation, so it saves into the same bundle.
        if (resumeLiveScoreManager != null) {
            resumeLiveScoreManager.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded because the manager's flows make the permission requests.
        if (resumeLiveScoreManager != null) {
            resumeLiveScoreManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Stream launcher used by the manager. On RESULT_OK, a theme-selection request opens theme
     * selection for the last tapped match. A start-streaming result copies the transaction id,
     * purchased inning and theme into the manager, then opens streaming only if the start flag is
     * true.
     */
    public ActivityResultLauncher<Intent> intentStartStream = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Logger.d("comeee ------");
                        Intent data = result.getData();
                        if (data != null && data.hasExtra("extra_is_select_theme")) {
                            Intent intent = new Intent(requireActivity(), ScoreTickerThemeSelectionActivityKt.class);
                            intent.putExtra("match_id", matchItem.getMatchId());
                            intent.putExtra("afterPaymentScreen", 1);
                            startActivity(intent);
                            Utils.activityChangeAnimationSlide(requireActivity(), true);
                        } else if (data != null && data.hasExtra("extra_is_start_streaming")) {
                            resumeLiveScoreManager.isStreamingPaidByUser = true;
                            if (data.hasExtra("extra_transaction_id")) {
                                resumeLiveScoreManager.transactionId = data.getExtras().getInt("extra_transaction_id");
                            }
                            if (data.hasExtra("extra_streaming_purchased_plan_inning")) {
                                resumeLiveScoreManager.liveStreamingPurchasedPlanInning = data.getExtras().getInt("extra_streaming_purchased_plan_inning");
                            }
                            if (data.hasExtra("extra_mobile_stream_theme")) {
                                resumeLiveScoreManager.streamTheme = data.getExtras().getParcelable("extra_mobile_stream_theme");
                            }
                            if (data.getExtras().getBoolean("extra_is_start_streaming")) {
                                resumeLiveScoreManager.openStreaming(data);
                            }
                        }
                    }
                }
            });

    /**
     * After returning from scoring, reloads from the first page following a 100 ms delay. If a
     * load is still running at that point, the flag stays set, so the next resume tries again.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (AppConstants.isBackFromScoring) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (getActivity() != null && !loadingData) {
                        Logger.d("Resume call");
                        AppConstants.isBackFromScoring = false;
                        getMyMatches(null, null, true);
                    }
                }
            }, 100);
        }
    }

    /**
     * Guests and in-flight loads only stop the spinner. Accepted pulls are at least 20 seconds
     * apart: with the last refresh at time t, a pull at t+15 s just stops the spinner, while one
     * at t+20 s reloads and records the new time.
     */
    @Override
    public void onRefresh() {
        if (!loadingData && !NorviRex.getApp().isGuestUser()) {
            if (lastRefreshTime == 0 || (lastRefreshTime > 0 && (System.currentTimeMillis() - lastRefreshTime) >= (1000 * 20))) {
                lastRefreshTime = System.currentTimeMillis();
                getMyMatches(null, null, true);
            } else {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        } else {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Callback from the live-score manager. Types 1 and 3 open the scoreboard for the given
     * position, and type 2 opens upcoming info with request code 3, whose OK result reloads the
     * list. Other types and a null match do nothing.
     */
    @Override
    public void callScoreBoardActivity(int position, @Nullable MultipleMatchItem match, int matchPos) {
        if (getActivity() == null) return;

        if (match == null) return;

        if (match.getType() == 1 || match.getType() == 3) {
            redirectScoredCard(position);
        } else if (match.getType() == 2) {
            Intent intent = new Intent(getActivity(), UpcomingMatchInfoActivityKt.class);
            intent.putExtra("matchId", match.getMatchId());
            intent.putExtra("team1", match.getTeamA());
            intent.putExtra("team2", match.getTeamB());
            intent.putExtra("team_A", match.getTeamAId());
            intent.putExtra("team_B", match.getTeamBId());
            intent.putExtra("tournament_id", match.getTournamentId());
            startActivityForResult(intent, 3);
            Utils.activityChangeAnimationSlide(getActivity(), true);
        }
    }

    /**
     * Tapping the empty-state title retries the first-page load when the parent is
     * MatchesFragmentHome or MyCricketFragmentHome.
     */
    @OnClick(value = R.id.tvTitle)
    public void blackStatClicked() {

        if (getActivity() != null && getParentFragment() instanceof MatchesFragmentHome && isAdded()) {
            getMyMatches(null, null, true);
        } else if (getActivity() != null && getParentFragment() instanceof MyCricketFragmentHome && isAdded()) {
            getMyMatches(null, null, true);
        }
    }

    /**
     * Sets the filter count and other ids from the caller; a positive count also writes the ids
     * into filterValueMatches. Then it runs the same reset-and-reload as setData(). The call is
     * ignored entirely while a load is running.
     */
    public void setData(int filterCount, String followIds) {
        Logger.d("loadingData " + loadingData);
        if (!loadingData) {
            if (NorviRex.getApp().isGuestUser()) {
                progressBar.setVisibility(View.GONE);
                vHide.setVisibility(View.VISIBLE);
                mSwipeRefreshLayout.setVisibility(View.GONE);
            } else {
                myMatchesFilterCount = filterCount;
                otherIds = followIds;
                if (myMatchesFilterCount > 0) {
                    setFilterDefaultIds();
                }
                progressBar.setVisibility(View.VISIBLE);
                vHide.setVisibility(View.GONE);
                mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                recyclerView.getRecycledViewPool().clear();
                baseResponse = null;
                adapter = null;
                itemArrayList.clear();
                loadmore = false;
                getMyMatches(null, null, false);
            }
        }
    }

    /**
     * Following mode is switched on even while a load is running, but the reload starts only when
     * no load is in progress.
     */
    public void setFollowingMatches() {
        isFollowingMatches = true;
        if (!loadingData) {
            if (NorviRex.getApp().isGuestUser()) {
                progressBar.setVisibility(View.GONE);
                vHide.setVisibility(View.VISIBLE);
                mSwipeRefreshLayout.setVisibility(View.GONE);
            } else {
                progressBar.setVisibility(View.VISIBLE);
                vHide.setVisibility(View.GONE);
                mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                recyclerView.getRecycledViewPool().clear();
                baseResponse = null;
                adapter = null;
                itemArrayList.clear();
                loadmore = false;
                getMyMatches(null, null, false);
            }
        }
    }

    /**
     * Ensures a FilterValue exists and stores otherIds in it, so the filter screen opens with
     * those ids preselected.
     */
    public final void setFilterDefaultIds() {
        if (filterValueMatches == null)
            filterValueMatches = new FilterValue();
        filterValueMatches.setOtherIds(otherIds);
    }

    /**
     * Full reset: clears recycled views, drops the page info and adapter so the next response
     * builds a fresh adapter, and empties the list. It sets loadmore to false so the progress bar
     * shows, then loads the first page; guests get the login panel instead.
     */
    public void setData() {
        if (!loadingData) {
            if (NorviRex.getApp().isGuestUser()) {
                progressBar.setVisibility(View.GONE);
                vHide.setVisibility(View.VISIBLE);
                mSwipeRefreshLayout.setVisibility(View.GONE);
            } else {
                progressBar.setVisibility(View.VISIBLE);
                vHide.setVisibility(View.GONE);
                mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                recyclerView.getRecycledViewPool().clear();
                baseResponse = null;
                adapter = null;
                itemArrayList.clear();
                loadmore = false;
                getMyMatches(null, null, false);
            }
        }
    }

    /**
     * Required by ResumeLiveScore; this fragment takes no action when a match resumes.
     */
    @Override
    public void onMatchResumed() {
    }

    /**
     * Called when a sponsor card is shown; the impression is recorded with the true flag, while
     * the tap path uses false.
     */
    @Override
    public void onCardView(@NonNull SponsorPromotion sponsorItem) {
        CommonUtilsKt.listingSponsorImpressionCall(requireActivity(), sponsorItem, true);
    }

    /**
     * Forwards to the blank-state video fragment when one is set.
     */
    public void pauseVideo() {
        if (blankStatVideoFragment != null) blankStatVideoFragment.pauseVideo();
    }
}
