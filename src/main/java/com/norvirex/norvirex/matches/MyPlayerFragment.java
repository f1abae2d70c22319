/*
 * Shows the user's own players in a paged list, plus a second list of search results, and hands
 * the picked players back to the launching activity as its result. onCreateView reads the launch
 * extras, and onActivityCreated then calls initPageControl, which wires the views and requests the
 * first page through getMyPlayers. Each response either builds a PlayerAdapter or extends the
 * existing one, and the stored BaseResponse page data feeds the next onLoadMoreRequested call. The
 * loadmore and loadingData flags are shared by both request methods and gate paging. Taps on the
 * search field open SearchActivity under request code 4, and onActivityResult handles what it
 * returns.
 */
package com.norvirex.norvirex.matches;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.search.AddPlayerVerificationFragment;
import com.norvirex.norvirex.search.SearchActivity;
import com.google.android.material.tabs.TabLayout;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * The fragment itself is the refresh listener and the load-more listener for both adapters, so
 * each callback branches on isSearch to decide which list it serves.
 */
public class MyPlayerFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.rvPlayer)
    RecyclerView mRecyclerView;
    @BindView(R.id.rvPlayerSearch)
    RecyclerView mRecyclerViewSearch;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.btnAddPlayer)
    Button btnAddPlayer;
    @BindView(R.id.viewEmpty)
    View viewEmpty;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.viewSearch)
    View viewSearch;

    @BindView(R.id.edtToolSearch)
    EditText edtSearch;
    @BindView(R.id.layoutNoPlayer)
    LinearLayout layoutNoPlayer;
    @BindView(R.id.btnPlayerAdd)
    Button btnPlayerAdd;
    /**
     * Backs playerAdapter: the first page is added here before the adapter is built on it, a
     * refresh replaces it, and it is checked for emptiness after each response.
     */
    public ArrayList<Player> playerDataSet = new ArrayList<>();
    /**
     * Filled from the first search page and replaced on refresh; its size decides whether the
     * empty view follows a search response.
     */
    public ArrayList<Player> playerDataSetSearch = new ArrayList<>();
    /**
     * Players picked in the search list, added or removed in setVerifiedPlayer. Later search pages
     * mark matching ids as selected, and in multi-select mode the add button returns this list as
     * "player_list".
     */
    public ArrayList<Player> selectedPlayerDataSet = new ArrayList<>();
    public String mTeamName;
    public PreferenceUtil preferenceUtil;
    /**
     * Defaults to true from the preference and is written back as false in showMessageDialog, so
     * the add-player prompt appears at most once.
     */
    public boolean isFirstRun = true;
    public String searchKey;
    public boolean isSearch;
    public String ids = "";
    public Team mTeam;
    /**
     * True while a request is running. It is reset once a response is handled.
     */
    public boolean loadingData = false;
    public PlayerAdapter playerAdapter;
    public PlayerAdapter playerAdapterSearch;
    public boolean isModifySquad;
    public boolean callerActivity;
    /**
     * Last successful my-players response; its page data supplies nextPage and datetime for the
     * next load-more call.
     */
    public BaseResponse playerResponse;
    /**
     * Same role as playerResponse, but for the search list.
     */
    public BaseResponse playerResponseSearch;
    /**
     * Starts false, so the first request shows the progress bar. It is set false while a request
     * runs and true once its response is handled, so load-more and refresh calls that follow skip
     * the progress bar.
     */
    public boolean loadmore;
    public boolean isAddScorer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_my_player, container, false);
        ButterKnife.bind(this, view);
        // The launching intent must carry an extras bundle, because getExtras() is dereferenced
        // directly.
        isAddScorer = getActivity().getIntent().getExtras().getBoolean("isAddScorer", false);

        // The team is only read when not adding a scorer, and initPageControl relies on mTeam
        // being set in that case.
        if (!isAddScorer) {
            mTeam = getActivity().getIntent().getParcelableExtra("team_name");
        }
        isModifySquad = getActivity().getIntent().getBooleanExtra("change_playing_squad", false);
        callerActivity = getActivity().getIntent().getBooleanExtra("FromStartMatch", false);
        preferenceUtil = PreferenceUtil.getInstance(getActivity(), "pref");
        isFirstRun = preferenceUtil.getBoolean(getActivity().getString(R.string.pref_key_is_show_alert_message), true);

        // Empties the list before the first page arrives, so the adapter created in getMyPlayers
        // starts from just that page.
        playerDataSet.clear();

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs once the host activity exists, because setup sets its title, reads its intent and
        // finds its tab layout.
        initPageControl();
    }

    public final void initPageControl() {
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(R.color.colorPrimary, R.color.green_background_color, R.color.orange_dark, R.color.blue);

        // Hidden here; onRefresh treats a visible layoutNoPlayer as a signal to switch tabs
        // instead of reloading.
        layoutNoPlayer.setVisibility(View.GONE);
        if (!isAddScorer) {
            mTeamName = mTeam.getName();
            getActivity().setTitle(getString(R.string.add_player_to_squad, mTeamName));
            edtSearch.setHint(Utils.getLocaleString(getActivity(), R.string.search_by_player_name));
        } else {
            getActivity().setTitle(Utils.getLocaleString(getActivity(), R.string.add_scorer_title));
            edtSearch.setHint(Utils.getLocaleString(getActivity(), R.string.search_by_scorer_name));
        }

        // Comma-free raw string from the "player_ids" extra; it may be null if the caller did not
        // send it.
        ids = getActivity().getIntent().getStringExtra("player_ids");

        // The prompt only appears when launched from a match start and the preference still says
        // first run.
        if (callerActivity && isFirstRun) {
            showMessageDialog();
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        LinearLayoutManager linearLayoutManagerSearch = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerViewSearch.setLayoutManager(linearLayoutManagerSearch);

        // When offline, no request is queued and the empty view shows the no-internet message
        // instead.
        if (Utils.isNetworkAvailable(getContext())) {
            viewSearch.setVisibility(View.VISIBLE);
            getMyPlayers(null, null, false);
        } else {
            emptyViewVisibility(true, getString(R.string.alert_no_internet_found));
        }

        // With isModifySquad, the one selected player is returned as "Selected Player". Otherwise
        // a multi-select search returns the accumulated list, or shows an error if it is empty.
        // Any other case is delegated to the adapter's own onPlayerSelected.
        btnAddPlayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (isModifySquad) {
                    Intent intent = new Intent(getActivity(), StartInningsActivity.class);
                    // isSearch picks the adapter, and the chosen adapter must already exist, since
                    // selectedPlayer is read from it directly.
                    Player Selectedplayer = (isSearch ? playerAdapterSearch.selectedPlayer : playerAdapter.selectedPlayer);
                    intent.putExtra("Selected Player", Selectedplayer);
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();

                } else {
                    if (isSearch && playerAdapterSearch != null) {
                        if (playerAdapterSearch.isSelectMultiplePlayer) {
                            if (selectedPlayerDataSet.isEmpty()) {
                                CommonUtilsKt.showBottomErrorBar(getActivity(), getString(R.string.error_msg_please_select_any_player));
                            } else {
                                Intent intent = new Intent();
                                intent.putParcelableArrayListExtra("player_list", selectedPlayerDataSet);
                                getActivity().setResult(Activity.RESULT_OK, intent);
                                getActivity().finish();
                            }
                        } else {
                            playerAdapterSearch.onPlayerSelected(getActivity());
                        }
                    } else if (playerAdapter != null) {
                        playerAdapter.onPlayerSelected(getActivity());
                    }
                }

            }
        });

        // Switches the host activity's tab layout to its first tab.
        btnPlayerAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TabLayout tabLayoutPlayer;
                tabLayoutPlayer = getActivity().findViewById(R.id.tabLayoutPlayer);
                tabLayoutPlayer.getTabAt(0).select();
            }
        });

        // Gaining focus opens SearchActivity with request code 4 and animates the search field as
        // a shared element; onActivityResult picks up the result.
        edtSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    Intent intent = new Intent(getActivity(), SearchActivity.class);
                    intent.putExtra("extra_search_type", "player");
                    intent.putExtra("hasAddOption", true);
                    intent.putExtra("isAddScorer", isAddScorer);

                    try {
                        edtSearch.setTransitionName(getString(R.string.activity_text_trans));
                        Pair<View, String> p1 = Pair.create((View) edtSearch, edtSearch.getTransitionName());
                        ActivityOptionsCompat options =
                                ActivityOptionsCompat
                                        .makeSceneTransitionAnimation(getActivity(), p1);

                        // Any exception from building the transition or starting the activity is
                        // caught and printed here, unlike in the click listener below.
                        startActivityForResult(intent, 4, options.toBundle());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        // Same launch as the focus listener, so a click on an already focused field still opens
        // the search screen.
        edtSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SearchActivity.class);
                intent.putExtra("extra_search_type", "player");
                intent.putExtra("hasAddOption", true);
                intent.putExtra("isAddScorer", isAddScorer);

                edtSearch.setTransitionName(getString(R.string.activity_text_trans));
                Pair<View, String> p1 = Pair.create((View) edtSearch, edtSearch.getTransitionName());
                ActivityOptionsCompat options =
                        ActivityOptionsCompat
                                .makeSceneTransitionAnimation(getActivity(), p1);

                startActivityForResult(intent, 4, options.toBundle());

            }
        });

        // In modify-squad mode, or for an unselected player, a verification dialog opens. Tapping
        // an already selected player goes through setVerifiedPlayer instead, which updates the
        // selection and the add button.
        mRecyclerViewSearch.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {

                Player player = playerAdapterSearch.getItem(position);

                if (isModifySquad || !player.isSelected()) {
                    // Any dialog already shown under the verify tag is removed in the same
                    // transaction, so two verification dialogs do not stack.
                    FragmentTransaction ft = getChildFragmentManager().beginTransaction();
                    Fragment prev = getChildFragmentManager().findFragmentByTag(getString(R.string.verify));
                    if (prev != null) {
                        ft.remove(prev);
                    }
                    ft.addToBackStack(null);

                    AddPlayerVerificationFragment verificationFragment = AddPlayerVerificationFragment.newInstance(player, isAddScorer, position, true);
                    verificationFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
                    verificationFragment.show(ft, getString(R.string.verify));
                } else {
                    setVerifiedPlayer(player, position);
                }

            }
        });
    }

    /**
     * Null nextPage and dateTime request the first page, with a page size of 12. isRefresh
     * replaces the list rather than appending to it.
     */
    public final void searchPlayer(Long nextPage, Long dateTime, boolean isRefresh) {
        if (!loadmore) {
            progressBar.setVisibility(View.VISIBLE);
        }

        loadmore = false;
        loadingData = true;

        String strTxt = searchKey;

        ApiCallManager.enqueue("my_player_search", NorviRex.apiClient.getMyPlayerSearch(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(), strTxt, nextPage, dateTime, 12), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse error, BaseResponse baseResponse) {
                // The response can arrive after the fragment has been detached, and the view
                // updates below need it attached.
                if (!isAdded()) {
                    return;
                }
                progressBar.setVisibility(View.GONE);
                swipeLayout.setRefreshing(false);
                Utils.hideKeyboard(getActivity(), edtSearch);
                // On error, loadmore goes back to true and loadingData to false, so a later
                // refresh or load-more can still send a request.
                if (error != null) {
                    loadmore = true;
                    loadingData = false;
                    emptyViewVisibility(true, error.getMessage());
                } else {
                    emptyViewVisibility(false, "");
                    playerResponseSearch = baseResponse;
                    // A successful search swaps the visible list from my-players to search
                    // results.
                    mRecyclerView.setVisibility(View.GONE);
                    mRecyclerViewSearch.setVisibility(View.VISIBLE);
                    Logger.d("my_player_search " + baseResponse + " selected size " + selectedPlayerDataSet.size());
                    try {

                        JSONArray jsonArray = baseResponse.getJsonArray();
                        // An empty or missing array adds no rows and closes the load-more footer.
                        if (jsonArray != null && jsonArray.length() > 0) {
                            ArrayList<Player> listPlayer = new ArrayList<>();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                Player player = new Player(jsonArray.getJSONObject(i), true);

                                // Keep the selection state of players already picked
                                for (int j = 0; j < selectedPlayerDataSet.size(); j++) {
                                    if (player.getPkPlayerId() == selectedPlayerDataSet.get(j).getPkPlayerId()) {
                                        player.setSelected(true);
                                        break;
                                    }
                                }
                                listPlayer.add(player);
                            }

                            // The first search response builds the adapter. Multi-select is on
                            // unless the squad is being modified.
                            if (playerAdapterSearch == null) {
                                playerDataSetSearch.clear();
                                playerDataSetSearch.addAll(listPlayer);
                                playerAdapterSearch = new PlayerAdapter(R.layout.raw_team_player_list_activity, playerDataSetSearch, getActivity());
                                playerAdapterSearch.setEnableLoadMore(true);
                                playerAdapterSearch.isShowUnVerified = false;
                                playerAdapterSearch.showOvers = false;
                                playerAdapterSearch.isSelectMultiplePlayer = (!isModifySquad);

                                mRecyclerViewSearch.setAdapter(playerAdapterSearch);
                                playerAdapterSearch.setOnLoadMoreListener(MyPlayerFragment.this, mRecyclerViewSearch);
                                if (playerResponseSearch != null) {
                                    // A response with no page data can't be paged, so the
                                    // load-more footer is closed at once.
                                    if (!playerResponseSearch.hasPage()) {
                                        playerAdapterSearch.loadMoreEnd(true);
                                    }
                                }

                            } else {


                                // A refresh discards the old rows and the adapter's own selection.
                                // selectedPlayerDataSet is kept, which is why new rows are
                                // re-marked above.
                                if (isRefresh) {
                                    playerAdapterSearch.getData().clear();
                                    playerDataSetSearch.clear();
                                    playerDataSetSearch.addAll(listPlayer);
                                    playerAdapterSearch.setNewData(listPlayer);
                                    playerAdapterSearch.setEnableLoadMore(true);
                                    playerAdapterSearch.dataSelected.clear();
                                } else {
                                    playerAdapterSearch.addData(listPlayer);
                                    playerAdapterSearch.loadMoreComplete();
                                }

                                if (playerResponseSearch != null) {
                                    // A nextPage of 0 marks the last page: for example, page data
                                    // with nextPage 0 ends load-more even though rows were added.
                                    if (playerResponseSearch.hasPage() && playerResponseSearch.getPage().getNextPage() == 0) {
                                        playerAdapterSearch.loadMoreEnd(true);
                                    }
                                }

                            }
                        } else if (playerAdapterSearch != null) {
                            playerAdapterSearch.loadMoreEnd(true);
                        }

                            // Reached after every non-throwing success: paging is allowed again,
                            // and an empty result list shows the no-players message.
                            swipeLayout.setRefreshing(false);
                            loadmore = true;
                            if (playerDataSetSearch.size() == 0) {
                                emptyViewVisibility(true, getString(R.string.no_my_player));
                            }

                            loadingData = false;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });


    }

    /**
     * Visible only while something is selected; setVerifiedPlayer drives this.
     */
    public final void addButtonVisibility(boolean isVisible) {
        if (isVisible) {
            btnAddPlayer.setVisibility(View.VISIBLE);
        } else {
            btnAddPlayer.setVisibility(View.GONE);
        }

    }

    /**
     * Yes switches to the first tab and No closes the activity. The first-run flag is stored
     * before the dialog opens, so dismissing it in any way still prevents it from showing again.
     */
    public void showMessageDialog() {
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        TabLayout tabLayoutPlayer;
                        tabLayoutPlayer = getActivity().findViewById(R.id.tabLayoutPlayer);
                        tabLayoutPlayer.getTabAt(0).select();
                        break;

                    case DialogInterface.BUTTON_NEGATIVE:

                        getActivity().finish();
                        break;


                }

            }
        };

        isFirstRun = false;
        preferenceUtil.putBoolean(getActivity().getString(R.string.pref_key_is_show_alert_message), isFirstRun);

        Utils.showAlert(getActivity(), "", getActivity().getString(R.string.alert_msg_add_player),
                getActivity().getString(R.string.btn_yes), getActivity().getString(R.string.btn_no), dialogClickListener, true);
    }

    /**
     * While layoutNoPlayer is hidden, the pull reloads page one of whichever list is active with
     * isRefresh true. Otherwise it only switches to the first tab.
     */
    @Override
    public void onRefresh() {
        Logger.d(" refresh call");
        if (layoutNoPlayer.getVisibility() == View.GONE) {
            if (isSearch) {
                searchPlayer(null, null, true);
            } else {
                getMyPlayers(null, null, true);
            }
        } else {
            TabLayout tabLayoutPlayer;
            tabLayoutPlayer = getActivity().findViewById(R.id.tabLayoutPlayer);
            tabLayoutPlayer.getTabAt(0).select();
        }

    }

    /**
     * Cancels the request queued under the tag getMyPlayers uses, before the fragment stops.
     */
    @Override
    public void onStop() {
        ApiCallManager.cancelCall("get_my_player");
        super.onStop();

    }

    /**
     * Same paging contract as searchPlayer: null arguments fetch the first page of 12, and
     * isRefresh replaces the rows instead of appending.
     */
    public final void getMyPlayers(Long nextPage, Long dateTime, boolean isRefresh) {

        if (!loadmore) {
            progressBar.setVisibility(View.VISIBLE);
        }

        loadmore = false;
        loadingData = true;


        ApiCallManager.enqueue("get_my_player", NorviRex.apiClient.getMyPlayer(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(), nextPage, dateTime, 12), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse error, BaseResponse baseResponse) {

                progressBar.setVisibility(View.GONE);
                swipeLayout.setRefreshing(false);

                if (error != null) {
                    Logger.d("err " + error);
                    loadmore = true;
                    loadingData = false;
                    emptyViewVisibility(true, error.getMessage());

                    // setRefreshing(false) has already run a few lines above, so this check finds
                    // the spinner off.
                    if (swipeLayout.isRefreshing()) {
                        swipeLayout.setRefreshing(false);
                    }
                } else {
                    emptyViewVisibility(false, "");
                    playerResponse = baseResponse;
                    Logger.d("JSON " + baseResponse);
                    try {
                        JSONArray jsonArray = baseResponse.getJsonArray();
                        // As in search, an empty or missing array adds no rows.
                        if (jsonArray != null && jsonArray.length() > 0) {
                            ArrayList<Player> listPlayer = new ArrayList<>();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                Player player = new Player(jsonArray.getJSONObject(i), true);
                                listPlayer.add(player);
                            }

                            if (playerAdapter == null) {
                                // Rows go into playerDataSet before the adapter is built on that
                                // list.
                                playerDataSet.addAll(listPlayer);
                                playerAdapter = new PlayerAdapter(R.layout.raw_team_player_list_activity, playerDataSet, getActivity());
                                playerAdapter.setEnableLoadMore(true);
                                playerAdapter.isShowUnVerified = false;
                                playerAdapter.showOvers = false;
                                playerAdapter.isSelectMultiplePlayer = (!isModifySquad);
                                mRecyclerView.setAdapter(playerAdapter);
                                // The item listener is attached only when the adapter is created,
                                // so later pages and refreshes do not add duplicate listeners.
                                mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
                                    @Override
                                    public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {

                                        Player player = playerAdapter.getItem(position);

                                        if (isModifySquad || !player.isSelected()) {
                                            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
                                            Fragment prev = getChildFragmentManager().findFragmentByTag(getString(R.string.verify));
                                            if (prev != null) {
                                                ft.remove(prev);
                                            }
                                            ft.addToBackStack(null);

                                            AddPlayerVerificationFragment verificationFragment = AddPlayerVerificationFragment.newInstance(player, isAddScorer, position, true);
                                            verificationFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
                                            verificationFragment.show(ft, getString(R.string.verify));
                                        } else {
                                            // An already selected row is passed straight to the
                                            // adapter's onPlayerClick here.
                                            playerAdapter.onPlayerClick(view, player, position);
                                        }

                                    }
                                });
                                playerAdapter.setOnLoadMoreListener(MyPlayerFragment.this, mRecyclerView);
                                if (playerResponse != null) {
                                    if (!playerResponse.hasPage()) {
                                        playerAdapter.loadMoreEnd(true);
                                    }
                                }
                            } else {
                                if (isRefresh) {
                                    playerAdapter.getData().clear();
                                    playerDataSet.clear();
                                    playerDataSet.addAll(listPlayer);
                                    playerAdapter.setNewData(listPlayer);
                                    playerAdapter.setEnableLoadMore(true);
                                    playerAdapter.dataSelected.clear();
                                } else {
                                    playerAdapter.addData(listPlayer);
                                    playerAdapter.loadMoreComplete();
                                }

                                if (playerResponse != null) {
                                    if (playerResponse.hasPage() && playerResponse.getPage().getNextPage() == 0) {
                                        playerAdapter.loadMoreEnd(true);
                                    }
                                }
                            }
                        } else if (playerAdapter != null) {
                            playerAdapter.loadMoreEnd(true);
                        }
                            // As in searchPlayer, paging is re-enabled and the empty message shows
                            // if the list holds no rows. A JSONException skips this, leaving
                            // loadmore false and loadingData true.
                            swipeLayout.setRefreshing(false);
                            loadmore = true;
                            if (playerDataSet.size() == 0) {
                                emptyViewVisibility(true, getString(R.string.no_my_player));
                            }
                            loadingData = false;

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });


    }

    /**
     * Guarded so late responses don't touch a detached fragment. Showing the empty state also
     * switches the host's tabs to the first tab, on errors as well as on empty results.
     */
    public final void emptyViewVisibility(boolean isEmpty, String message) {
        if (!isAdded() || getActivity() == null) {
            return;
        }

        if (!isEmpty) {
            viewEmpty.setVisibility(View.GONE);
            swipeLayout.setVisibility(View.VISIBLE);
        } else {
            swipeLayout.setVisibility(View.GONE);
            TabLayout tabLayoutPlayer;
            tabLayoutPlayer = getActivity().findViewById(R.id.tabLayoutPlayer);
            tabLayoutPlayer.getTabAt(0).select();
            viewEmpty.setVisibility(View.VISIBLE);
            ivImage.setVisibility(View.VISIBLE);
            tvDetail.setVisibility(View.GONE);
            ivImage.setImageResource(R.drawable.team_member_card_empty);
            tvTitle.setText(message);
        }
    }

    /**
     * Requests the next page only when no request is running, the last one finished, and its page
     * data reports a further page. For example, page data with nextPage 2 calls getMyPlayers(2,
     * datetime, false). Otherwise the footer is closed after 1.5 seconds if no request has started
     * by then.
     */
    @Override
    public void onLoadMoreRequested() {
        Logger.d("onLoadMoreRequested");
        if (isSearch) {
            if (!loadingData && loadmore) {
                if (playerResponseSearch != null && playerResponseSearch.hasPage() && playerResponseSearch.getPage().hasNextPage()) {
                    searchPlayer(playerResponseSearch.getPage().getNextPage(), playerResponseSearch.getPage().getDatetime(), false);
                    return;
                }
            }

            // The delayed check re-reads loadmore, so a request that started in the meantime keeps
            // its footer open.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (loadmore)
                        playerAdapterSearch.loadMoreEnd(true);
                }
            }, 1500);
        } else {
            if (!loadingData && loadmore) {
                if (playerResponse != null && playerResponse.hasPage() && playerResponse.getPage().hasNextPage()) {
                    getMyPlayers(playerResponse.getPage().getNextPage(), playerResponse.getPage().getDatetime(), false);
                    return;
                }
            }

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (loadmore)
                        playerAdapter.loadMoreEnd(true);
                }
            }, 1500);
        }

    }

    /**
     * Called for already selected search rows and for rows confirmed through verification. The
     * adapter updates the row's selection first. The add button is then shown if either a
     * multi-select set or a single selected player exists.
     */
    public void setVerifiedPlayer(Player player, int position) {
        if (mRecyclerViewSearch.getVisibility() == View.VISIBLE) {
            playerAdapterSearch.onPlayerClick(null, player, position);


            // Both selection styles are checked, because multi-select fills dataSelected and
            // single-select fills selectedPlayer.
            if (playerAdapterSearch.getDataSelected().size() > 0 || playerAdapterSearch.selectedPlayer != null)
                addButtonVisibility(true);
            else
                addButtonVisibility(false);


            // Reads the row's selected flag after onPlayerClick has run and mirrors it into
            // selectedPlayerDataSet, keeping the returned list in step with the visible ticks.
            if (playerAdapterSearch.getData().get(position).isSelected())
                selectedPlayerDataSet.add(playerAdapterSearch.getData().get(position));
            else
                selectedPlayerDataSet.remove(playerAdapterSearch.getData().get(position));
        } else {
            playerAdapter.onPlayerClick(null, player, position);

            if (playerAdapter.getDataSelected().size() > 0 || playerAdapter.selectedPlayer != null)
                addButtonVisibility(true);
            else
                addButtonVisibility(false);

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only results from the SearchActivity launch (code 4) are handled, and data is read
        // directly when the result is OK.
        if (resultCode == Activity.RESULT_OK && requestCode == 4) {
            // A "Selected Player" extra means the search screen already picked a player. The same
            // intent is forwarded, marked from_search, as this activity's result before it
            // finishes.
            if (data.hasExtra("Selected Player")) {

                Player playerVerified = data.getExtras().getParcelable("Selected Player");

                edtSearch.setText("");
                // Making the field unfocusable stops the focus listener from reopening
                // SearchActivity as soon as the user returns.
                edtSearch.setFocusable(false);

                if (playerVerified != null) {
                    data.putExtra("from_search", true);
                    getActivity().setResult(Activity.RESULT_OK, data);
                    getActivity().finish();
                }
            } else {
                // A result without a selected player is passed to the host for adding a new
                // player.
                onAddNewItemClick(data);
            }
        }
    }

    /**
     * Clears focus and disables focusing on the search field so the focus listener does not start
     * another search. The intent is then handed to the host, which must be an AddPlayerActivity
     * for the cast to succeed.
     */
    public void onAddNewItemClick(Intent intent) {
        if (!isAdded() && getActivity() == null) {
            return;
        }

        if (edtSearch.hasFocus())
            edtSearch.clearFocus();

        edtSearch.setFocusable(false);
        ((AddPlayerActivity) getActivity()).addPlayerFromSearch(intent);

    }
}
