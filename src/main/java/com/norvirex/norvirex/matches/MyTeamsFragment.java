/*
 * Shows a paged list of teams (the user's own, their opponents or the teams they follow) fetched
 * twelve at a time from the API into a RecyclerView, plus a second list for debounced search
 * results that replaces the first while a query runs. Nothing loads in onCreateView; the first
 * page comes from setTeamsData, setFollowingTeamsData or a reload after request 11, all of which
 * need the views onCreateView binds. Each loader clears loadmore and sets loadingData before its
 * request and restores them when the response is handled, and onRefresh and onLoadMoreRequested
 * read those flags and the last BaseResponse to decide whether to fetch. A tap on a team does one
 * of several things depending on the host: opens a profile, opens expenses, or marks a selection
 * that the Done button returns through PlayingSquadActivityNew. The static teamId, tournamentId
 * and selectedTeam are shared by all instances, so onCreateView resets them before reading the
 * intent.
 */
package com.norvirex.norvirex.matches;

import static android.app.Activity.RESULT_OK;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.BlankStatVideoFragment;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.FirebaseHelper;
import com.norvirex.norvirex.MyCricketFragmentHome;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.VideoYouTubePlayerActivity;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.GlobalConstant;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.association.CommonFragmentContainerActivityKt;
import com.norvirex.norvirex.home.MyTeamsHomeFragmentKt;
import com.norvirex.norvirex.leaderboard.TableToppersActivityKt;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.model.TournamentModel;
import com.norvirex.norvirex.newsfeed.NewsFeedActivity;
import com.norvirex.norvirex.onboarding.LoginActivity;
import com.norvirex.norvirex.search.SearchTeamAdapter;
import com.norvirex.norvirex.search.TeamVerificationFragment;
import com.norvirex.norvirex.team.ArrangeMatchActivityKt;
import com.norvirex.norvirex.team.CricPayExpensesActivityKt;
import com.norvirex.norvirex.team.TeamDetailProfileActivity;
import com.norvirex.norvirex.user.ViewQRActivityKt;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * Acts as the swipe-to-refresh listener and as the load-more listener for both adapters; each
 * callback routes to the search list or the main list by the isSearch flag.
 */
public class MyTeamsFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Main list. All fields annotated with BindView stay null until ButterKnife.bind runs in
     * onCreateView, so no method below may be called before then.
     */
    @BindView(R.id.rvTeams)
    RecyclerView mRecyclerView;
    @BindView(R.id.btnAction)
    Button btnAction;
    @BindView(R.id.btnActionSecondary)
    Button btnActionSecondary;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvLinkButton)
    TextView tvLinkButton;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    /**
     * Blank-state panel that emptyViewVisibility shows in place of layoutTeamData when there is
     * nothing to list.
     */
    @BindView(R.id.viewEmpty)
    View viewEmpty;
    @BindView(R.id.tvError)
    TextView tvError;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.btnDone)
    Button btnDone;
    @BindView(R.id.btnAddTeam)
    Button btnAddTeam;
    @BindView(R.id.edtToolSearch)
    EditText edtSearch;
    @BindView(R.id.imgToolCross)
    ImageView ivCross;
    /**
     * Search bar container; getMyTeams shows it after a successful load and the empty-state
     * methods hide it when no search is active.
     */
    @BindView(R.id.viewSearch)
    View viewSearch;
    /**
     * Wraps the main list; it and mRecyclerViewSearch are switched so that one is visible while
     * the other is gone.
     */
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    /**
     * Search results list, backed by teamAdapterSearch and shown only while a query of two or more
     * characters is active.
     */
    @BindView(R.id.rvTeamsSearch)
    RecyclerView mRecyclerViewSearch;
    /**
     * Shown for signed-in users; layoutGuestUser replaces it for guests in setTeamsData and
     * setFollowingTeamsData.
     */
    @BindView(R.id.layoutTeamData)
    RelativeLayout layoutTeamData;
    @BindView(R.id.layoutGuestUser)
    View layoutGuestUser;
    @BindView(R.id.btnLogin)
    Button btnLogin;
    /**
     * Host for blankStatVideoFragment, used as the empty state when the activity is
     * NewsFeedActivity.
     */
    @BindView(R.id.layContainer)
    FrameLayout layContainer;
    /**
     * Created once, on the first call to emptyViewMyOrOpponentTeamsVisibility that shows the empty
     * state; while it is null, pauseVideo does nothing.
     */
    public BlankStatVideoFragment blankStatVideoFragment;

    /**
     * Backs mRecyclerView. Setting it to null makes the next successful load build a fresh adapter
     * instead of appending to or replacing the old one.
     */
    public SearchTeamAdapter teamAdapter;
    /**
     * Backs mRecyclerViewSearch; nulled before each new query so the first page of the query
     * builds a new adapter.
     */
    public SearchTeamAdapter teamAdapterSearch;
    /**
     * Filled with the first page or a refreshed page; its size decides whether the loaders show
     * the blank state.
     */
    public ArrayList<Team> teamDataSet = new ArrayList<Team>();
    public ArrayList<Team> teamDataSetSearch = new ArrayList<Team>();
    /**
     * Static, so it outlives this instance. A team whose id equals it is dropped from every page
     * loaded here; for example, with teamId 42 from the intent, team 42 is never listed. At 0
     * nothing is dropped unless a team has id 0.
     */
    public static int teamId;
    /**
     * Forwarded to PlayingSquadActivityNew; comes from the intent or from the result of request
     * 13.
     */
    public static int tournamentId;
    /**
     * Back stack name used when bindCreateTeamFragment swaps in AddTeamFragmentKt.
     */
    public static String myMatchFragment = "myMatchFragment";
    /**
     * False while a request is in flight and true once a response has been handled. A loader shows
     * the progress bar only when it starts with this false, so the first page and a new query show
     * it but later pages do not.
     */
    public boolean loadmore;
    /**
     * Static; set when Done is tapped and added to the result of request 12 in onActivityResult.
     */
    public static Team selectedTeam;
    /**
     * True when the intent flags "MainActivity" or the parent is MyTeamsHomeFragmentKt. In that
     * case a tap on a team opens its profile instead of selecting it, and the adapters are built
     * with their last argument false.
     */
    public boolean callerActivity = false;
    public boolean isCricPayFlow = false;
    public boolean isCuratedInsightsFlow = false;
    /**
     * Latest responses of the main and search loaders; their page data supplies the next page
     * number and datetime cursor to onLoadMoreRequested.
     */
    public BaseResponse baseResponse, baseResponseSearch;
    /**
     * Switches the main and search loaders to the opponent endpoints and changes empty-state
     * labels and button actions.
     */
    public boolean isOpponentTeams = false;
    /**
     * Set only by setFollowingTeamsData and never cleared here; it routes refresh and paging to
     * getMyFollowingTeams.
     */
    public boolean isFollowingTeams = false;
    /**
     * True while a list request is in flight; onRefresh and onLoadMoreRequested do nothing while
     * it is set.
     */
    public boolean loadingData = false;
    /**
     * True once a debounced query has been sent; Done, refresh and load-more then work on the
     * search list. Clearing the text sets it back to false.
     */
    public boolean isSearch = false;
    /**
     * Query text captured when the debounced search fires and sent with each search page.
     */
    public String searchKey;

    /**
     * Fragments need a public no-argument constructor so the framework can re-create them.
     */
    public MyTeamsFragment() {
    }

    /**
     * Binds the views, resets shared state, reads the host's intent flags, sets up both lists and
     * wires all click, item and search handlers. It does not load any data.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_match, container, false);
        ButterKnife.bind(this, view);


        // The statics keep values from an earlier instance; without this reset a previous screen's
        // team id would still filter the list and its selected team would still be returned.
        teamId = tournamentId = 0;
        selectedTeam = null;

        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(R.color.colorPrimary,
                R.color.green_background_color,
                R.color.orange_dark,
                R.color.blue);
        // The activity intent supplies deep link data and extras, so every flag read here depends
        // on how the host activity was started.
        Uri uri = getActivity().getIntent().getData();
        Logger.d(" Uri " + uri);
        // A deep link whose path segments include "my-teams.in" forces the default state, with no
        // filtered team, no tournament and selection mode, and ignores any id extras.
        if (uri != null && uri.getPathSegments().contains("my-teams.in")) {
            // Opened from a my-teams deep link
            teamId = tournamentId = 0;
            callerActivity = false;
        } else {
            // The hasExtra checks keep the 0 set above when the extra is absent.
            if (getActivity().getIntent().hasExtra("teamId")) {
                teamId = getActivity().getIntent().getExtras().getInt("teamId");
            }
            if (getActivity().getIntent().hasExtra("tournament_id")) {

                tournamentId = getActivity().getIntent().getExtras().getInt("tournament_id");
            }
            // Defaults to false, so the fragment is in selection mode unless the host passes the
            // flag or the parent check below applies.
            callerActivity = getActivity().getIntent().getBooleanExtra("MainActivity", false);
            // Being inside MyTeamsHomeFragmentKt enables profile mode whatever the intent says.
            if (getParentFragment() instanceof MyTeamsHomeFragmentKt) {
                callerActivity = true;
            }
        }

        // Read for deep links as well, so the expenses and curated-insights flows are not affected
        // by the deep link branch above.
        if (getActivity().getIntent().hasExtra("CRICPAY")) {
            isCricPayFlow = getActivity().getIntent().getBooleanExtra("CRICPAY", false);
        }
        if (getActivity().getIntent().hasExtra("isCuratedInsightsFlow")) {
            isCuratedInsightsFlow = getActivity().getIntent().getBooleanExtra("isCuratedInsightsFlow", false);
        }

        // Done stays hidden until a tap marks a team in selection mode.
        btnDone.setVisibility(View.GONE);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        LinearLayoutManager layoutManagerSearch = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerViewSearch.setLayoutManager(layoutManagerSearch);
        // Sides and top get 5dp and the bottom gets 50dp, which leaves room below the last row;
        // convertDp2Pixels scales each value for the screen density.
        mRecyclerView.setPadding(Utils.convertDp2Pixels(getActivity(), 5), Utils.convertDp2Pixels(getActivity(), 5), Utils.convertDp2Pixels(getActivity(), 5), Utils.convertDp2Pixels(getActivity(), 50));
        mRecyclerViewSearch.setPadding(Utils.convertDp2Pixels(getActivity(), 5), Utils.convertDp2Pixels(getActivity(), 5), Utils.convertDp2Pixels(getActivity(), 5), Utils.convertDp2Pixels(getActivity(), 50));

        // Confirms the marked team. In the curated-insights flow it returns the team at once;
        // otherwise it opens PlayingSquadActivityNew with request 12, whose result finishes this
        // activity.
        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the selection from whichever list is on screen.
                selectedTeam = isSearch ? teamAdapterSearch.getSelectedTeam() : teamAdapter.getSelectedTeam();

                // Returns straight to the caller with the selection, even if it is null, and tags
                // it as not coming from search.
                if (isCuratedInsightsFlow) {
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("Selected Team", selectedTeam);
                    returnIntent.putExtra("from_search", false);
                    getActivity().setResult(RESULT_OK, returnIntent);
                    getActivity().finish();
                } else if (teamId != 0 && selectedTeam != null) {
                    Intent intent = new Intent(getActivity(), PlayingSquadActivityNew.class);
                    intent.putExtra("selected_team_name", selectedTeam);
                    intent.putExtra("tournament_id", tournamentId);
                    // Request code 12 is handled in onActivityResult, which adds selectedTeam to
                    // the returned data and finishes the host.
                    startActivityForResult(intent, 12);
                    Utils.activityChangeAnimationSlide(getActivity(), true);
                } else if (selectedTeam != null) {
                    Intent intent = new Intent(getActivity(), PlayingSquadActivityNew.class);
                    intent.putExtra("selected_team_name", selectedTeam);
                    intent.putExtra("tournament_id", tournamentId);
                    startActivityForResult(intent, 12);
                    Utils.activityChangeAnimationSlide(getActivity(), true);
                }
            }
        });

        // Primary empty-state button. Under MyTeamsHomeFragmentKt, it starts a match (opponent
        // mode), opens arrange match (following mode, signed-in users only) or asks the parent to
        // add a team. In other hosts, it checks scorer tournaments in profile mode or jumps to the
        // last tab.
        btnAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getParentFragment() instanceof MyTeamsHomeFragmentKt) {
                    if (isOpponentTeams) {
                        ((NewsFeedActivity) getActivity()).startMatchFromMatchesTab();
                        // Analytics calls sit in try blocks so that a failure, for example when
                        // there is no current user, does not stop the action that has already
                        // started.
                        try {
                            FirebaseHelper.getInstance(getActivity()).logEvent("start_match_mycricket", "userid",
                                    NorviRex.getApp().getCurrentUser().getUserId() + "",
                                    "screenname", "myteams");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (isFollowingTeams) {
                        // Guests get a warning bar instead of the arrange-match screen.
                        if (NorviRex.getApp().isGuestUser()) {
                            CommonUtilsKt.showBottomWarningBar(getActivity(), getString(R.string.please_login_msg));
                            return;
                        }
                        Intent intent = new Intent(getActivity(), ArrangeMatchActivityKt.class);
                        startActivity(intent);
                        Utils.activityChangeAnimationSlide(getActivity(), true);
                        try {
                            FirebaseHelper.getInstance(getActivity()).logEvent("teamsaroundyou_mycricket");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        ((MyTeamsHomeFragmentKt) getParentFragment()).addTeamClicked();
                    }
                } else {
                    if (callerActivity) {
                        if (getActivity() instanceof MyMatchTeamSelection) {
                            ((MyMatchTeamSelection) getActivity()).btnCreateTeam.setVisibility(View.GONE);
                        }
                        // Looks for tournaments where the user is scorer; the result opens
                        // tournament selection or the add-team form.
                        getScorerTournament();
                    } else {
                        // Selects the activity's last tab; this needs a TabLayout with id
                        // tabLayout in the host layout and at least one tab.
                        TabLayout tabLayout = getActivity().findViewById(R.id.tabLayout);
                        TabLayout.Tab tab2 = tabLayout.getTabAt(tabLayout.getTabCount() - 1);
                        tab2.select();
                    }
                }
            }
        });

        // Opens the help video at a preset start offset, both taken from AppConstants.
        tvLinkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(getActivity(), VideoYouTubePlayerActivity.class);
                it.putExtra("extra_video_id", AppConstants.ADD_TEAM_YOUTUBE_ID);
                it.putExtra("video_seek_seconds", AppConstants.ADD_TEAM_YOUTUBE_SEEK_TIME);
                startActivity(it);
            }
        });

        // Secondary empty-state button. Under MyTeamsHomeFragmentKt it shares the app (opponent
        // mode) or opens table toppers (following mode, signed-in users only); in other hosts it
        // plays the same help video as tvLinkButton.
        btnActionSecondary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getParentFragment() instanceof MyTeamsHomeFragmentKt) {
                    if (isOpponentTeams) {
                        ((NewsFeedActivity) getActivity()).shareApp();
                        try {
                            FirebaseHelper.getInstance(getActivity()).logEvent("inviteopponents_mycricket");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (isFollowingTeams) {
                        if (NorviRex.getApp().isGuestUser()) {
                            CommonUtilsKt.showBottomWarningBar(getActivity(), getString(R.string.please_login_msg));
                            return;
                        }
                        Intent intent = new Intent(getActivity(), TableToppersActivityKt.class);
                        startActivity(intent);
                        Utils.activityChangeAnimationSlide(getActivity(), true);
                        try {
                            FirebaseHelper.getInstance(getActivity()).logEvent("tabletoppers_mycricket");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    Intent it = new Intent(getActivity(), VideoYouTubePlayerActivity.class);
                    it.putExtra("extra_video_id", AppConstants.ADD_TEAM_YOUTUBE_ID);
                    it.putExtra("video_seek_seconds", AppConstants.ADD_TEAM_YOUTUBE_SEEK_TIME);
                    startActivity(it);
                }
            }
        });

        // Handles taps on rows of the main list. In profile mode it opens a team screen, in the
        // expenses flow it opens expenses, and otherwise it marks the team as selected.
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap can arrive before the first page has built an adapter; without this check
                // the lookup would fail.
                if (teamAdapter != null) {
                    final Team team = teamAdapter.getData().get(position);
                    if (callerActivity) {
                        if (teamAdapter != null && teamAdapter.getData().size() > 0 && position >= 0 && getActivity() != null) {

                            // Opponent and followed teams open the read-only detail screen with
                            // the id passed as a String; for opponents, the isArrangeMatch extra
                            // is explicitly false.
                            if (isOpponentTeams || isFollowingTeams) {
                                Intent intent = new Intent(getActivity(), TeamDetailProfileActivity.class);
                                intent.putExtra("teamId", String.valueOf(team.getPk_teamID()));
                                if (isOpponentTeams) {
                                    intent.putExtra("isArrangeMatch", false);
                                }
                                startActivity(intent);
                            } else {
                                Logger.d("CITY ID " + team.getFk_cityID());
                                // Own teams open the editable profile with request 11; a result
                                // carrying is_app_update_available set to true reloads the
                                // own-team list.
                                Intent intent = new Intent(getActivity(), TeamProfileActivity.class);
                                intent.putExtra("team_name", team);
                                startActivityForResult(intent, 11);
                            }
                        }
                    } else if (isCricPayFlow) {
                        // Expenses flow: passes the team id and name and does not mark a
                        // selection.
                        Intent myIntent = new Intent(getActivity(), CricPayExpensesActivityKt.class);
                        myIntent.putExtra("teamId", team.getPk_teamID());
                        myIntent.putExtra("team_name", team.getName());
                        startActivity(myIntent);
                        Utils.activityChangeAnimationSlide(getActivity(), true);
                        try {
                            FirebaseHelper.getInstance(getActivity()).logEvent("cricpay_click");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // Selection mode: the adapter records the tapped team and Done appears so
                        // the choice can be confirmed.
                        teamAdapter.onTeamClick(position, team);
                        btnDone.setVisibility(View.VISIBLE);
                    }
                }
            }

            // Handles the row's inner views: delete asks to unfollow, members opens the player
            // dialog and the QR icon opens the team's code.
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                // The team is read from the adapter that sent the event, at the position the event
                // reports.
                Team team = (Team) adapter.getData().get(position);
                if (view.getId() == R.id.btnDelete) {
                    // ask to confirm unfollowing the team
                    DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            switch (which) {
                                case DialogInterface.BUTTON_POSITIVE:
                                    dialog.dismiss();
                                    // Removes the row at this position from teamAdapter once the
                                    // server confirms.
                                    unfollowTeam(team.getPk_teamID(), position);
                                    break;
                                case DialogInterface.BUTTON_NEGATIVE:
                                    dialog.dismiss();
                                    break;
                            }
                        }
                    };

                    // The final true is passed to Utils.showAlert along with the title, message
                    // and both button labels.
                    Utils.showAlert(getActivity(), getString(R.string.following), getString(R.string.alert_msg_unfollow, team.getName()),
                            getString(R.string.unfollow), getString(R.string.btn_cancel),
                            dialogClickListener, true);
                } else if (view.getId() == R.id.tvMembers) {
                    // Passes false as the verification flag for the player dialog.
                    getTeamPlayers(team, false);
                } else if (view.getId() == R.id.ivQrCode) {
                    openQRCodeScreen(team);
                }
            }
        });

        // Same handling for the search list. Unlike the main list, profile mode here always opens
        // the editable TeamProfileActivity, even for opponent or followed teams.
        mRecyclerViewSearch.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Read before the profile-mode checks, so this line runs in every mode.
                final Team team = teamAdapterSearch.getData().get(position);

                if (callerActivity) {
                    if (teamAdapterSearch != null && teamAdapterSearch.getData().size() > 0 && position >= 0 && getActivity() != null) {
                        Logger.d("CITY ID " + team.getFk_cityID());
                        Intent intent = new Intent(getActivity(), TeamProfileActivity.class);
                        intent.putExtra("team_name", team);
                        startActivityForResult(intent, 11);
                    }
                } else if (isCricPayFlow) {
                    Intent myIntent = new Intent(getActivity(), CricPayExpensesActivityKt.class);
                    myIntent.putExtra("teamId", team.getPk_teamID());
                    myIntent.putExtra("team_name", team.getName());
                    startActivity(myIntent);
                    Utils.activityChangeAnimationSlide(getActivity(), true);
                    try {
                        FirebaseHelper.getInstance(getActivity()).logEvent("cricpay_click");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    teamAdapterSearch.onTeamClick(position, team);
                    btnDone.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                Team team = (Team) adapter.getData().get(position);
                if (view.getId() == R.id.btnDelete) {
                    // ask to confirm unfollowing the team
                    DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            switch (which) {
                                case DialogInterface.BUTTON_POSITIVE:
                                    dialog.dismiss();
                                    unfollowTeam(team.getPk_teamID(), position);
                                    break;
                                case DialogInterface.BUTTON_NEGATIVE:
                                    dialog.dismiss();
                                    break;
                            }
                        }
                    };

                    Utils.showAlert(getActivity(), getString(R.string.following), getString(R.string.alert_msg_unfollow, team.getName()),
                            getString(R.string.unfollow), getString(R.string.btn_cancel),
                            dialogClickListener, true);
                } else if (view.getId() == R.id.tvMembers) {
                    getTeamPlayers(team, false);
                } else if (view.getId() == R.id.ivQrCode) {
                    openQRCodeScreen(team);
                }
            }
        });

        // Debounces search: each change cancels the pending query and schedules a new one 1.5
        // seconds later. Clearing the field switches back to the main list at once.
        edtSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty field leaves search immediately, without waiting for the timer: the
                // main list returns, the keyboard closes and Done hides.
                if (s.toString().length() == 0) {
                    isSearch = false;
                    swipeLayout.setVisibility(View.VISIBLE);
                    mRecyclerViewSearch.setVisibility(View.GONE);
                    Utils.hideKeyboard(getActivity(), edtSearch);
                    btnDone.setVisibility(View.GONE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // One timer per watcher, replaced on each change because a cancelled java.util.Timer
            // cannot schedule new tasks.
            private Timer timer = new Timer();
            private final long DELAY = 1500; // milliseconds

            @Override
            public void afterTextChanged(final Editable s) {
                // Drops the query scheduled by the previous change, so only the last change within
                // 1.5 seconds sends a request.
                timer.cancel();
                timer = new Timer();

                // Two or more characters count as a query. For example, typing "a" keeps the main
                // list, while "ab" clears the search list at once, shows the spinner and sends the
                // request about 1.5 seconds after the last change.
                if (s.toString().length() > 1) {
                    progressBar.setVisibility(View.VISIBLE);
                    swipeLayout.setVisibility(View.GONE);
                    mRecyclerViewSearch.setVisibility(View.VISIBLE);
                    if (teamAdapterSearch != null) {
                        teamAdapterSearch.getData().clear();
                        teamAdapterSearch.notifyDataSetChanged();
                    }
                } else {
                    emptyViewVisibility(false, "");
                    swipeLayout.setVisibility(View.VISIBLE);
                    mRecyclerViewSearch.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                }
                // The task runs on the timer's background thread, so any view work is posted to
                // the UI thread.
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // After detachment getActivity() may return null, so the task quits if the
                        // fragment is no longer added.
                        if (!isAdded()) {
                            return;
                        }
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The length is checked again when the task fires, and the query
                                // text is read from the field at that moment.
                                if (s.toString().length() > 1) {
                                    isSearch = true;
                                    btnDone.setVisibility(View.GONE);
                                    searchKey = edtSearch.getText().toString();
                                    teamDataSetSearch.clear();
                                    if (teamAdapterSearch != null) {
                                        teamAdapterSearch.notifyDataSetChanged();
                                    }
                                    // Resets the flags and drops the adapter so searchTeam shows
                                    // the spinner and builds a new adapter for the first page of
                                    // this query.
                                    loadingData = false;
                                    loadmore = false;
                                    teamAdapterSearch = null;
                                    // Null page and datetime ask for the first page; false means
                                    // the results are not treated as a refresh.
                                    searchTeam(null, null, false);
                                } else {
                                    Utils.hideKeyboard(getActivity(), edtSearch);
                                    emptyViewVisibility(false, "");
                                    isSearch = false;
                                    swipeLayout.setVisibility(View.VISIBLE);
                                    mRecyclerViewSearch.setVisibility(View.GONE);
                                }
                            }
                        });
                    }
                }, DELAY);
            }
        });

        // Done last, after all views are bound.
        bindWidgetEventHandler();
        return view;
    }


    /**
     * Opens the QR screen in team mode for the given team, with a zoom transition instead of the
     * default animation.
     */
    public final void openQRCodeScreen(Team team) {
        Intent intent = new Intent(getActivity(), ViewQRActivityKt.class);
        intent.putExtra("barcodeScanType", "team");
        intent.putExtra("Selected Team", team);
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.activity_zoom_in, R.anim.activity_zoom_out);
    }

    /**
     * Wires the guest login button, attaches the parent's scroll listener to the main list, and
     * enables Add team only in team selection.
     */
    public final void bindWidgetEventHandler() {
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Restores the team layout, then finishes the host so that the login screen
                // replaces it.
                layoutTeamData.setVisibility(View.VISIBLE);
                layoutGuestUser.setVisibility(View.GONE);
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                startActivity(intent);
                getActivity().finish();
            }
        });

        // Only MyTeamsHomeFragmentKt provides a scroll listener; it is attached to the main list
        // and not to the search list.
        if (getParentFragment() != null) {
            if (getParentFragment() instanceof MyTeamsHomeFragmentKt) {
                if (((MyTeamsHomeFragmentKt) getParentFragment()).getHidingScrollListener() != null) {
                    mRecyclerView.addOnScrollListener(((MyTeamsHomeFragmentKt) getParentFragment()).getHidingScrollListener());
                }
            }
        }

        // The search bar's Add team starts gone; only team selection has a use for it.
        if (getActivity() instanceof TeamSelectionActivity) btnAddTeam.setVisibility(View.VISIBLE);
        // The click only acts when the host is TeamSelectionActivity, which is also the only case
        // where this method makes the button visible.
        btnAddTeam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() instanceof TeamSelectionActivity) {
                    ((TeamSelectionActivity) getActivity()).addTeam("");
                }
            }
        });
    }

    /**
     * Loads one page of search results for searchKey, using the opponent search when
     * isOpponentTeams is set. Null nextPage and datetime ask for the first page. The first page of
     * a query builds teamAdapterSearch, isRefresh replaces its rows, and any other page appends to
     * it.
     */
    public final void searchTeam(final Long nextPage, final Long datetime, final boolean isRefresh) {

        // Load-more calls arrive with loadmore true, so they skip the full-screen spinner; the
        // first page shows it.
        if (!loadmore) {
            progressBar.setVisibility(View.VISIBLE);
        }

        // Set before enqueueing so that refresh and load-more triggers are ignored until this
        // response is handled.
        loadmore = false;
        loadingData = true;

        Call<JsonObject> call;
        if (isOpponentTeams) {
            call = NorviRex.apiClient.getMyOpponentTeamSearch(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(),
                    searchKey, nextPage, datetime, 12);
        } else {
            call = NorviRex.apiClient.getMyTeamSearch(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(),
                    searchKey, nextPage, datetime, 12);
        }
        // The three list loaders share the "my_team" tag for ApiCallManager.
        ApiCallManager.enqueue("my_team", call, new CallbackAdapter() {

            @Override
            public void onApiResponse(ErrorResponse error, BaseResponse baseResponseData) {
                // The response can arrive after the fragment is detached, when its views and
                // getString are no longer usable.
                if (!isAdded()) {
                    return;
                }
                progressBar.setVisibility(View.GONE);

                swipeLayout.setRefreshing(false);

                Utils.hideKeyboard(getActivity(), edtSearch);
                // On error the flags are restored so the user can retry, and the server's message
                // is shown in the blank state.
                if (error != null) {
                    loadmore = true;
                    loadingData = false;
                    emptyViewVisibility(true, error.getMessage());
                    return;
                }
                // Stored so onLoadMoreRequested can read the next page and datetime for this
                // query.
                baseResponseSearch = baseResponseData;

                swipeLayout.setVisibility(View.GONE);
                mRecyclerViewSearch.setVisibility(View.VISIBLE);

                Logger.d("JSON " + baseResponseData);
                try {
                    JSONArray teamList = baseResponseData.getJsonArray();
                    ArrayList<Team> tempTeamList = new ArrayList<Team>();

                    Team team;
                    if (teamList != null && teamList.length() > 0) {
                        for (int i = 0; i < teamList.length(); i++) {
                            JSONObject jsonTeam = teamList.getJSONObject(i);
                            team = new Team(jsonTeam);
                            // Drops the team the host passed as teamId, so it cannot be picked
                            // against itself.
                            if (teamId != team.getPk_teamID()) {
                                tempTeamList.add(team);
                            }
                        }
                    }
                    // First page of a query: the adapter is created over teamDataSetSearch with QR
                    // icons shown and this fragment as its load-more listener.
                    if (teamAdapterSearch == null) {
                        teamDataSetSearch.clear();
                        teamDataSetSearch.addAll(tempTeamList);
                        teamAdapterSearch = new SearchTeamAdapter(R.layout.raw_team_search, teamDataSetSearch, getActivity(), !callerActivity);
                        teamAdapterSearch.isShowQRCode = true;
                        mRecyclerViewSearch.setAdapter(teamAdapterSearch);

                        teamAdapterSearch.setEnableLoadMore(true);
                        teamAdapterSearch.setOnLoadMoreListener(MyTeamsFragment.this, mRecyclerViewSearch);
                        // A response without page data has no further pages, so load-more ends at
                        // once.
                        if (baseResponseSearch != null && !baseResponseSearch.hasPage()) {
                            teamAdapterSearch.loadMoreEnd(true);
                        }
                    } else {
                        // A refresh replaces both the adapter rows and teamDataSetSearch with the
                        // new page and enables load-more again.
                        if (isRefresh) {
                            teamAdapterSearch.getData().clear();
                            teamDataSetSearch.clear();
                            teamDataSetSearch.addAll(tempTeamList);
                            teamAdapterSearch.setNewData(tempTeamList);
                            teamAdapterSearch.setEnableLoadMore(true);
                        } else {
                            // Appends the page; loadMoreComplete allows the adapter to ask for the
                            // next one.
                            teamAdapterSearch.addData(tempTeamList);
                            teamAdapterSearch.loadMoreComplete();
                        }

                        if (baseResponseSearch != null) {
                            if (baseResponseSearch.hasPage()) {
                                // A next page of 0 marks the last page.
                                if (baseResponseSearch.getPage().getNextPage() == 0) {
                                    teamAdapterSearch.loadMoreEnd(true);
                                }
                            }
                        }
                    }
                    swipeLayout.setRefreshing(false);

                    // Reopens refresh and paging for later triggers.
                    loadmore = true;
                    loadingData = false;
                    if (isAdded()) {
                        // Shows the "no team found" blank state when teamDataSetSearch is empty.
                        if (teamDataSetSearch.size() == 0) {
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
     * Switches the main list to own teams (false) or opponents (true) and loads the first page.
     * Guests see the login layout instead, and without a network connection only the error text is
     * set.
     */
    public void setTeamsData(boolean isOpponentTeams) {
        this.isOpponentTeams = isOpponentTeams;
        if (NorviRex.getApp().isGuestUser()) {
            layoutGuestUser.setVisibility(View.VISIBLE);
            layoutTeamData.setVisibility(View.GONE);
        } else {
            layoutGuestUser.setVisibility(View.GONE);
            layoutTeamData.setVisibility(View.VISIBLE);

            // Nulling the adapter makes the coming response build a fresh one instead of appending
            // to the old mode's rows.
            teamAdapter = null;
            if (Utils.isNetworkAvailable(getActivity())) {
                getMyTeams(null, null, false);
            } else {
                tvError.setVisibility(View.VISIBLE);
                tvError.setText(getString(R.string.alert_no_internet_found));
            }
        }
    }

    /**
     * Same as setTeamsData but for followed teams; isFollowingTeams stays set for the rest of this
     * instance.
     */
    public void setFollowingTeamsData() {
        this.isFollowingTeams = true;
        if (NorviRex.getApp().isGuestUser()) {
            layoutGuestUser.setVisibility(View.VISIBLE);
            layoutTeamData.setVisibility(View.GONE);
        } else {
            layoutGuestUser.setVisibility(View.GONE);
            layoutTeamData.setVisibility(View.VISIBLE);
            teamAdapter = null;
            if (Utils.isNetworkAvailable(getActivity())) {
                getMyFollowingTeams(null, null, false);
            } else {
                tvError.setVisibility(View.VISIBLE);
                tvError.setText(getString(R.string.alert_no_internet_found));
            }
        }
    }

    /**
     * With a progress dialog up, fetches the tournaments the user scores for. A non-empty list
     * opens TournamentSelectionActivity with request 13; an empty list, an error or unreadable
     * data opens the add-team form directly.
     */
    public final void getScorerTournament() {
        final Dialog dialog = Utils.showProgress(getActivity(), true);
        Call<JsonObject> matchListCall = NorviRex.apiClient.getTournamentByScorer(Utils.udid(getActivity()),
                NorviRex.getApp().getAccessToken());
        ApiCallManager.enqueue("get-tournaments-by-scorer", matchListCall, new CallbackAdapter() {

            @Override
            public void onApiResponse(ErrorResponse error, BaseResponse baseResponseData) {
                // The dialog is hidden before the isAdded check so that it is dismissed even when
                // the fragment has been detached.
                Utils.hideProgress(dialog);
                if (!isAdded()) {
                    return;
                }
                if (error != null) {
                    Logger.d("err " + error);
                    bindCreateTeamFragment();
                    return;
                }
                try {

                    // The response data is converted to text and parsed again as an org.json array
                    // so that each entry can build a TournamentModel.
                    JSONArray arrayInvited = new JSONArray(baseResponseData.getData().toString());
                    ArrayList<TournamentModel> dataSet = new ArrayList<>();
                    for (int i = 0; i < arrayInvited.length(); i++) {
                        dataSet.add(new TournamentModel(arrayInvited.getJSONObject(i)));
                    }
                    if (dataSet.size() > 0) {
                        Intent intent = new Intent(getActivity(), TournamentSelectionActivity.class);
                        intent.putParcelableArrayListExtra("tournaments", dataSet);
                        // Request 13 stores the chosen tournament id in onActivityResult and then
                        // opens the add-team form.
                        startActivityForResult(intent, 13);
                        Utils.activityChangeAnimationSlide(getActivity(), true);
                    } else {
                        bindCreateTeamFragment();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    bindCreateTeamFragment();
                }
            }
        });
    }

    /**
     * Loads one page of followed teams into the main list; the same paging rules as searchTeam
     * apply, but the new adapter keeps its default QR setting.
     */
    public final void getMyFollowingTeams(final Long nextPage, final Long datetime, final boolean isRefresh) {

        if (!loadmore) {
            progressBar.setVisibility(View.VISIBLE);
        }

        loadmore = false;
        loadingData = true;

        Call<JsonObject> call = NorviRex.apiClient.getMyFollowingTeam(Utils.udid(getActivity()),
                NorviRex.getApp().getAccessToken(), nextPage, datetime, 12);
        ApiCallManager.enqueue("my_team",call, new CallbackAdapter() {

            @Override
            public void onApiResponse(ErrorResponse error, BaseResponse baseResponseData) {
                if (!isAdded()) {
                    return;
                }
                progressBar.setVisibility(View.GONE);

                swipeLayout.setRefreshing(false);

                if (error != null) {
                    loadmore = true;
                    loadingData = false;
                    // Any error shows the "no followed teams" message instead of the server's
                    // message.
                    emptyViewVisibility(true, getString(R.string.no_team_followings));
                    return;
                }

                baseResponse = baseResponseData;
                Logger.d("JSON " + baseResponseData);
                try {
                    JSONArray teamList = baseResponseData.getJsonArray();
                    ArrayList<Team> tempTeamList = new ArrayList<Team>();

                    Team team;
                    if (teamList != null && teamList.length() > 0) {
                        for (int i = 0; i < teamList.length(); i++) {
                            JSONObject jsonTeam = teamList.getJSONObject(i);
                            team = new Team(jsonTeam);
                            if (teamId != team.getPk_teamID()) {
                                tempTeamList.add(team);
                            }
                        }
                    }
                    // First page: the new adapter gets this fragment as its load-more listener,
                    // and load-more ends at once if the response has no page data.
                    if (teamAdapter == null) {
                        teamDataSet.clear();
                        teamDataSet.addAll(tempTeamList);
                        teamAdapter = new SearchTeamAdapter(R.layout.raw_team_search, teamDataSet, getActivity(), !callerActivity);
                        teamAdapter.setEnableLoadMore(true);
                        mRecyclerView.setAdapter(teamAdapter);
                        teamAdapter.setOnLoadMoreListener(MyTeamsFragment.this, mRecyclerView);
                        if (baseResponse != null && !baseResponse.hasPage()) {
                            teamAdapter.loadMoreEnd(true);
                        }
                    } else {
                        // A refresh replaces the rows; any other page appends them and marks
                        // load-more complete.
                        if (isRefresh) {
                            teamAdapter.getData().clear();
                            teamDataSet.clear();
                            teamDataSet.addAll(tempTeamList);
                            teamAdapter.setNewData(tempTeamList);
                            teamAdapter.setEnableLoadMore(true);
                        } else {
                            teamAdapter.addData(tempTeamList);
                            teamAdapter.loadMoreComplete();
                        }

                        if (baseResponse != null) {
                            if (baseResponse.hasPage()) {
                                // A next page of 0 marks the last page.
                                if (baseResponse.getPage().getNextPage() == 0) {
                                    teamAdapter.loadMoreEnd(true);
                                }
                            }
                        }
                    }
                    swipeLayout.setRefreshing(false);

                    loadmore = true;
                    loadingData = false;
                    if (isAdded()) {
                        // The blank state depends on teamDataSet, which is filled on the first
                        // page and on refresh.
                        if (teamDataSet.size() == 0) {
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
     * Sends an unfollow (the last argument is 0) for the team and, on success, removes row pos
     * from teamAdapter. An error only logs, and the row stays.
     */
    public final void unfollowTeam(int teamId, final int pos) {
        Call<JsonObject> call = NorviRex.apiClient.followUnfollowTeam(Utils.udid(getActivity()),
                NorviRex.getApp().getAccessToken(), teamId, 0);
        ApiCallManager.enqueue("follow-team",call, new CallbackAdapter() {

            @Override
            public void onApiResponse(ErrorResponse error, BaseResponse baseResponseData) {
                if (error != null) {
                    Logger.d("err " + error);
                    return;
                }
                // The data is cast to a Gson object; when it is null the list is left unchanged.
                JsonObject jsonObject = (JsonObject) baseResponseData.getData();
                if (jsonObject != null) {
                    Logger.d("jsonObject " + jsonObject.toString());
                    teamAdapter.getData().remove(pos);
                    // While rows remain, notifyItemRemoved animates the removed row; once the list
                    // is empty, a full refresh redraws it and the following-teams blank state
                    // appears.
                    if (teamAdapter.getData().size() > 0) {
                        teamAdapter.notifyItemRemoved(pos);
                    } else {
                        teamAdapter.notifyDataSetChanged();
                    }
                    if (teamAdapter.getData().size() == 0) {
                        emptyViewVisibility(true, getString(R.string.no_team_followings));
                    }
                }
            }
        });
    }

    /**
     * Replaces the content of R.id.fragment_container with a new AddTeamFragmentKt and adds it to
     * the back stack under myMatchFragment so back returns here. If the fragment manager is null,
     * nothing happens.
     */
    public final void bindCreateTeamFragment() {
        AddTeamFragmentKt addCardFragment = new AddTeamFragmentKt();
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager != null) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.fragment_container, addCardFragment);
            fragmentTransaction.addToBackStack(myMatchFragment);
            fragmentTransaction.commit();
        }
    }

    /**
     * Adds nothing beyond the superclass behaviour; all setup is done in onCreateView.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    /**
     * Acts only on RESULT_OK. Request 11 comes from TeamProfileActivity, 12 from
     * PlayingSquadActivityNew and 13 from TournamentSelectionActivity.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 11:
                    // A true is_app_update_available reloads the list in own-team mode, which also
                    // clears isOpponentTeams.
                    if (data != null && data.hasExtra("is_app_update_available")) {
                        boolean isAppUpdateAvailable = data.getBooleanExtra("is_app_update_available", false);
                        if (isAppUpdateAvailable) {
                            setTeamsData(false);
                        }
                    }
                    break;
                case 12:
                    // Sends the squad screen's data back to this activity's caller with the
                    // selected team attached and from_search false.
                    if (data != null) {
                        data.putExtra("Selected Team", selectedTeam);
                        data.putExtra("from_search", false);
                        getActivity().setResult(RESULT_OK, data);
                    }
                    // The host finishes even when the squad screen returned no data.
                    getActivity().finish();
                    break;

                case 13:
                    // Stores the chosen tournament (0 if absent) before opening the add-team form,
                    // which runs after this.
                    tournamentId = data.getIntExtra("tournament_id", 0);
                    bindCreateTeamFragment();
                    break;
            }
        }
    }

    /**
     * Pull-to-refresh reloads the first page of whichever list is active. While a load is running,
     * the gesture is ignored.
     */
    @Override
    public void onRefresh() {
        if (!loadingData) {
            if (isSearch) {
                searchTeam(null, null, true);
            } else if (isFollowingTeams) {
                getMyFollowingTeams(null, null, true);
            } else {
                // For own teams the load-more listener is detached while the refresh runs;
                // getMyTeams reattaches it through setLoadMoreListener when the response arrives.
                if (!isOpponentTeams) {
                    removeLoadMoreListener();
                }
                getMyTeams(null, null, true);
            }
        }
    }

    /**
     * Loads one page of own or opponent teams, passing the app config's child association ids,
     * into the main list. The paging rules are the same as in searchTeam. When the host is
     * NewsFeedActivity, empty results show the video blank state.
     */
    public final void getMyTeams(final Long nextPage, final Long datetime, final boolean isRefresh) {
        if (!loadmore) {
            progressBar.setVisibility(View.VISIBLE);
        }

        loadmore = false;
        loadingData = true;

        Call<JsonObject> call;
        if (isOpponentTeams) {
            // The opponent call takes an extra empty string parameter before the association ids;
            // both calls ask for 12 teams per page.
            call = NorviRex.apiClient.getMyOpponentTeam(Utils.udid(getActivity()),
                    NorviRex.getApp().getAccessToken(), "", NorviRex.getApp().getYourAppConfig().getChildAssociationIds(), nextPage, datetime, 12);
        } else {
            call = NorviRex.apiClient.getMyTeam(Utils.udid(getActivity()),
                    NorviRex.getApp().getAccessToken(), NorviRex.getApp().getYourAppConfig().getChildAssociationIds(), nextPage, datetime, 12);
        }
        ApiCallManager.enqueue("my_team",call, new CallbackAdapter() {

            @Override
            public void onApiResponse(ErrorResponse error, BaseResponse baseResponseData) {
                progressBar.setVisibility(View.GONE);
                swipeLayout.setRefreshing(false);
                if (error != null) {
                    loadmore = true;
                    loadingData = false;
                    // NewsFeedActivity hosts use the video blank state; all other hosts use the
                    // static blank state.
                    if (getActivity() instanceof NewsFeedActivity) {
                        emptyViewMyOrOpponentTeamsVisibility(true, error.getMessage());
                    } else {
                        emptyViewVisibility(true, error.getMessage());
                    }
                    return;
                }
                // A successful response always brings back the main list and hides search results.
                swipeLayout.setVisibility(View.VISIBLE);
                mRecyclerViewSearch.setVisibility(View.GONE);
                baseResponse = baseResponseData;
                Logger.d("JSON " + baseResponseData);
                try {
                    // The search bar appears once a load succeeds; the empty-state methods may
                    // hide it again below.
                    viewSearch.setVisibility(View.VISIBLE);
                    JSONArray teamList = baseResponseData.getJsonArray();
                    ArrayList<Team> tempTeamList = new ArrayList<Team>();

                    Team team;
                    if (teamList != null && teamList.length() > 0) {
                        for (int i = 0; i < teamList.length(); i++) {
                            JSONObject jsonTeam = teamList.getJSONObject(i);
                            team = new Team(jsonTeam);
                            if (teamId != team.getPk_teamID()) {
                                tempTeamList.add(team);
                            }
                        }
                    }

                    if (teamAdapter == null) {
                        teamDataSet.clear();
                        teamDataSet.addAll(tempTeamList);
                        teamAdapter = new SearchTeamAdapter(R.layout.raw_team_search, teamDataSet, getActivity(), !callerActivity);
                        // QR icons are shown for own teams and hidden for opponents.
                        teamAdapter.isShowQRCode = !isOpponentTeams;
                        mRecyclerView.setAdapter(teamAdapter);
                        // Attaches paging to the new adapter and ends it at once when the response
                        // has no page data.
                        setLoadMoreListener();
                    } else {
                        if (isRefresh) {
                            teamAdapter.getData().clear();
                            teamDataSet.clear();
                            teamDataSet.addAll(tempTeamList);
                            teamAdapter.setNewData(tempTeamList);
                            // A refresh reattaches the listener that onRefresh removed for own
                            // teams.
                            setLoadMoreListener();
                        } else {
                            teamAdapter.addData(tempTeamList);
                            teamAdapter.loadMoreComplete();
                        }

                        if (baseResponse != null) {
                            if (baseResponse.hasPage()) {
                                // A next page of 0 marks the last page.
                                if (baseResponse.getPage().getNextPage() == 0) {
                                    teamAdapter.loadMoreEnd(true);
                                }
                            }
                        }
                    }
                    swipeLayout.setRefreshing(false);

                    loadmore = true;
                    loadingData = false;
                    if (isAdded()) {
                        if (teamDataSet.size() == 0) {
                            if (getActivity() instanceof NewsFeedActivity) {
                                emptyViewMyOrOpponentTeamsVisibility(true, getString(R.string.no_team_found));
                            } else {
                                emptyViewVisibility(true, getString(R.string.no_team_found));
                            }
                        } else {
                            if (getActivity() instanceof NewsFeedActivity) {
                                emptyViewMyOrOpponentTeamsVisibility(false, "");
                            } else {
                                emptyViewVisibility(false, "");
                            }
                        }
                    }
                } catch (JSONException e) {
                    // If parsing throws, loadingData stays true and loadmore stays false, so
                    // refresh and paging stay blocked until setTeamsData or a search starts a new
                    // load.
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Enables paging on teamAdapter with this fragment as the listener and ends it when the last
     * response has no page data. teamAdapter must not be null here.
     */
    public final void setLoadMoreListener() {
        teamAdapter.setEnableLoadMore(true);
        teamAdapter.setOnLoadMoreListener(MyTeamsFragment.this, mRecyclerView);
        if (baseResponse != null && !baseResponse.hasPage()) {
            teamAdapter.loadMoreEnd(true);
        }
        teamAdapter.notifyDataSetChanged();
    }

    /**
     * Detaches paging from the main list and marks it ended; does nothing before the first adapter
     * exists.
     */
    public final void removeLoadMoreListener() {
        if (teamAdapter != null) {
            teamAdapter.setOnLoadMoreListener(null, mRecyclerView);
            teamAdapter.loadMoreEnd(true);
            teamAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Shows the static blank state with the given message, or hides it and shows the list. It
     * keeps the search bar visible while a search is active and picks images and button labels by
     * host and mode. Calls made after detachment are ignored.
     */
    public final void emptyViewVisibility(boolean isShow, String message) {
        if (isAdded()) {
            if (isShow) {

                // CommonFragmentContainerActivityKt hosts get a fixed image and no action buttons.
                if (getActivity() instanceof CommonFragmentContainerActivityKt) {
                    btnAction.setVisibility(View.GONE);
                    ivImage.setImageResource(R.drawable.my_teams_blankstate);
                    btnActionSecondary.setVisibility(View.GONE);
                    tvLinkButton.setVisibility(View.GONE);
                    viewEmpty.setVisibility(View.VISIBLE);
                    layoutTeamData.setVisibility(View.GONE);
                    if (!isSearch) {
                        viewSearch.setVisibility(View.GONE);
                        btnAddTeam.setVisibility(View.GONE);
                    }
                    tvTitle.setText(message);
                    tvDetail.setVisibility(View.GONE);
                } else {
                    viewEmpty.setVisibility(View.VISIBLE);
                    layoutTeamData.setVisibility(View.GONE);
                    if (!isSearch) {
                        viewSearch.setVisibility(View.GONE);
                        btnAddTeam.setVisibility(View.GONE);
                    }
                    tvTitle.setText(message);
                    tvDetail.setVisibility(View.GONE);
                    tvLinkButton.setVisibility(View.GONE);
                    // Outside search, the primary button is hidden; during a search in own-team
                    // mode it keeps whatever visibility it already had.
                    if (!isSearch)
                        btnAction.setVisibility(View.GONE);
                    btnAction.setText(getString(R.string.create_your_team));
                    ivImage.setImageResource(R.drawable.my_teams_blankstate);
                    // For opponents both buttons are hidden, but their labels are set for parents
                    // of type MyCricketFragmentHome (start a match and invite) and for all other
                    // parents (create team and help).
                    if (isOpponentTeams) {
                        btnAction.setVisibility(View.GONE);
                        btnActionSecondary.setVisibility(View.GONE);
                        if (getParentFragment() instanceof MyCricketFragmentHome) {
                            btnActionSecondary.setText(getString(R.string.invite_opponent));
                            btnAction.setText(getString(R.string.menu_start_a_match));
                        } else {
                            btnActionSecondary.setText(getString(R.string.need_help));
                            btnAction.setText(getString(R.string.create_your_team));
                        }
                        ivImage.setImageResource(R.drawable.opponents_blankstate);
                        // The outlined secondary style takes the accent color from the current
                        // theme.
                        btnActionSecondary.setTextColor(CommonUtilsKt.resolveColorAttr(requireContext(), R.attr.colorAccent));
                        btnActionSecondary.setBackgroundResource(R.drawable.border_background_green_border_no_padding);
                    } else if (isFollowingTeams) {
                        btnAction.setVisibility(View.GONE);
                        btnActionSecondary.setVisibility(View.GONE);
                        btnAction.setText(getString(R.string.fr_teams_around_you));
                        btnActionSecondary.setText(getString(R.string.title_table_toppers));
                        ivImage.setImageResource(R.drawable.ic_following_blank_state_graphic);
                        btnActionSecondary.setTextColor(CommonUtilsKt.resolveColorAttr(requireContext(), R.attr.colorAccent));
                        btnActionSecondary.setBackgroundResource(R.drawable.border_background_green_border_no_padding);
                    } else {
                        if (!isSearch) {
                            tvLinkButton.setVisibility(View.GONE);
                            btnAction.setVisibility(View.GONE);
                        }
                        btnAction.setText(getString(R.string.create_your_team));
                        tvLinkButton.setText(getString(R.string.need_help));
                        ivImage.setImageResource(R.drawable.my_teams_blankstate);
                    }
                }
            } else {
                // Hiding the blank state does not bring back the search bar or the Add team
                // button.
                layoutTeamData.setVisibility(View.VISIBLE);
                viewEmpty.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Blank state for NewsFeedActivity hosts: a BlankStatVideoFragment added once into
     * layContainer, with the parent's top bar hidden. Its mode is fixed when it is created, so a
     * later switch between own and opponent teams keeps the first video.
     */
    public final void emptyViewMyOrOpponentTeamsVisibility(boolean isShow, String message) {
        if (isAdded()) {
            if (isShow) {
                layoutTeamData.setVisibility(View.GONE);
                if (!isSearch) {
                    viewSearch.setVisibility(View.GONE);
                    btnAddTeam.setVisibility(View.GONE);
                }
                if (blankStatVideoFragment == null) {
                    layContainer.setVisibility(View.VISIBLE);
                    if (isOpponentTeams) {
                        blankStatVideoFragment = BlankStatVideoFragment.Companion.newInstance("OPPONENT_TEAMS");
                    } else {
                        blankStatVideoFragment = BlankStatVideoFragment.Companion.newInstance("MY_TEAMS");
                    }
                    FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
                    fragmentTransaction.add(R.id.layContainer, blankStatVideoFragment, "fragment_empty");
                    // Committing now adds the fragment synchronously, and the state-loss variant
                    // avoids an exception if the state has already been saved.
                    fragmentTransaction.commitNowAllowingStateLoss();
                }
                if (getParentFragment() instanceof MyTeamsHomeFragmentKt) {
                    ((MyTeamsHomeFragmentKt) getParentFragment()).hideTopBar();
                }
            } else {
                // Hides the container but keeps the video fragment, so a later empty result shows
                // it again without a new transaction.
                layoutTeamData.setVisibility(View.VISIBLE);
                viewEmpty.setVisibility(View.GONE);
                layContainer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Cancels the requests with these tags through ApiCallManager; the list loaders use the
     * "my_team" tag, which is not cancelled here.
     */
    @Override
    public void onStop() {
        ApiCallManager.cancelCall("get_my_player");
        ApiCallManager.cancelCall("get_team_player");
        ApiCallManager.cancelCall("get_my_player");
        ApiCallManager.cancelCall("check_user_create_match");
        super.onStop();
    }

    /**
     * Called by the adapters at the end of a list. When no request is running and the last
     * response has a next page, it fetches that page; for example, a page reporting next page 3
     * leads to getMyTeams(3, datetime, false). Otherwise it ends paging after 1.5 seconds.
     */
    @Override
    public void onLoadMoreRequested() {
        Logger.d("onLoadMoreRequested");
        if (isSearch) {
            if (!loadingData && loadmore) {
                if (baseResponseSearch != null && baseResponseSearch.hasPage() && baseResponseSearch.getPage().hasNextPage()) {
                    searchTeam(baseResponseSearch.getPage().getNextPage(), baseResponseSearch.getPage().getDatetime(), false);
                    return;
                }
            }

            // The delay gives a response that is still in flight time to finish; the Handler posts
            // to the looper of the calling thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Paging ends only if no request started during the delay; if one did,
                    // loadmore is false and its response decides.
                    if (loadmore) {
                        teamAdapterSearch.loadMoreEnd(true);
                    }
                }
            }, 1500);
        } else {
            if (!loadingData && loadmore) {
                if (baseResponse != null && baseResponse.hasPage() && baseResponse.getPage().hasNextPage()) {
                    if (isFollowingTeams) {
                        // Followed teams and own or opponent teams share baseResponse, so the
                        // active mode picks the loader.
                        getMyFollowingTeams(baseResponse.getPage().getNextPage(), baseResponse.getPage().getDatetime(), false);
                    } else {
                        getMyTeams(baseResponse.getPage().getNextPage(), baseResponse.getPage().getDatetime(), false);
                    }
                    return;
                }
            }

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (loadmore) {
                        teamAdapter.loadMoreEnd(true);
                    }
                }
            }, 1500);
        }
    }

    /**
     * Fetches up to 100 players of the team, through the national-id endpoint when that mode is
     * on, and shows them in a TeamVerificationFragment dialog. isVarification is passed through to
     * the dialog unchanged.
     */
    public final void getTeamPlayers(final Team team, final boolean isVarification) {

        Call<JsonObject> playersCall;
        if (Utils.isAddPlayerViaNationalId()) {
            playersCall = NorviRex.apiClient.getTeamPlayerOfNationalId(Utils.udid(getActivity()),
                    NorviRex.getApp().getAccessToken(), GlobalConstant.ASSOCIATION_ID, String.valueOf(team.getPk_teamID()), 100);

        } else {
            playersCall = NorviRex.apiClient.getTeamPlayer(Utils.udid(getActivity()),
                    NorviRex.getApp().getAccessToken(), String.valueOf(team.getPk_teamID()), 0, 100);
        }

        playersCall.enqueue(new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse error, BaseResponse baseResponseData) {
                if (!isAdded()) {
                    return;
                }
                // Any error shows a "no players" warning bar instead of the dialog.
                if (error != null) {
                    Logger.d("getTeamPlayer err " + error);
                    CommonUtilsKt.showBottomWarningBar(getActivity(), getString(R.string.no_team_players));
                    return;
                }
                // The data is cast to a Gson array and parsed again as org.json so that each
                // element can build a Player.
                JsonArray jsonRes = (JsonArray) baseResponseData.getData();
                try {
                    Logger.d("getTeamPlayer " + jsonRes);
                    ArrayList<Player> dataSet = new ArrayList<Player>();
                    JSONArray arrayInvited = new JSONArray(jsonRes.toString());

                    NorviRex.getApp().getCurrentUser().getUserId();
                    for (int i = 0; i < arrayInvited.length(); i++) {
                        JSONObject jsonObjectTeam = arrayInvited.getJSONObject(i);
                        dataSet.add(new Player(jsonObjectTeam, false));
                    }

                    FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                    // Removes an earlier dialog with the same tag so two do not stack.
                    Fragment prev = getActivity().getSupportFragmentManager().findFragmentByTag(getString(R.string.verify));
                    if (prev != null) {
                        ft.remove(prev);
                    }
                    // The back stack entry lets the back button remove the dialog.
                    ft.addToBackStack(null);
                    // Create and show the dialog.
                    TeamVerificationFragment verifyDialogFragment = TeamVerificationFragment.newInstance(team, dataSet, isVarification);
                    verifyDialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
                    verifyDialogFragment.show(ft, getString(R.string.verify));

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Forwards to MyTeamsHomeFragmentKt; under any other parent the call does nothing.
     */
    public void addTeamClicked() {
        if (getParentFragment() instanceof MyTeamsHomeFragmentKt) {
            ((MyTeamsHomeFragmentKt) getParentFragment()).addTeamClicked();
        }
    }

    /**
     * Does nothing until the video blank state has been created.
     */
    public void pauseVideo() {
        if (blankStatVideoFragment != null) {
            blankStatVideoFragment.pauseVideo();
        }
    }
}
