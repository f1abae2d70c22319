/*
 * Lets the user pick either a player or a team and hands the pick back to the calling screen as an
 * activity result. onCreate reads the intent extras once and sets the isCompare, isSample and
 * isSelectTeam flags, and every later method branches on these. In team mode getMyTeams loads
 * pages of teams into a TeamAdapter, and onLoadMoreRequested pages through them using the last
 * stored BaseResponse. In player mode getPlayerProfileApi loads the whole player list once, and
 * typing in the search field filters it locally. The pick is returned either from the adapter when
 * Done is pressed or relayed from SearchActivity in onActivityResult.
 */
package com.norvirex.norvirex.insights;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.text.style.TypefaceSpan;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.android.view.WrapContentStaggeredGridLayoutManager;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.FirebaseHelper;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.insights.adapter.PlayerFaceOffAdapter;
import com.norvirex.norvirex.matches.MyMatchTeamSelection;
import com.norvirex.norvirex.matches.TeamAdapter;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.search.SearchActivity;
import com.google.gson.JsonArray;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SelectPlayerActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.rvTeams)
    RecyclerView mRecyclerView;
    @BindView(R.id.layoutTeamData)
    RelativeLayout layoutTeamData;
    @BindView(R.id.card)
    CardView cardView;
    @BindView(R.id.edtToolSearch)
    EditText edtSearch;
    @BindView(R.id.btnDone)
    Button btnDone;
    @BindView(R.id.imgToolBack)
    ImageView ivback;
    @BindView(R.id.imgToolCross)
    ImageView ivCross;
    @BindView(R.id.laySearch)
    View laySearch;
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
    @BindView(R.id.tvNote)
    TextView tvNote;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.lnrDivider)
    View lnrDivider;
    @BindView(R.id.tvSelectTeamNote)
    TextView tvSelectTeamNote;

    /**
     * Full, unfiltered player list from the last successful player fetch; getFilteredData always
     * filters from this list, never from what the adapter is showing.
     */
    public ArrayList<Player> playerFaceOffs;
    /**
     * Sent with the player request; set from the "playerId" extra, or 0 when that extra is absent.
     */
    public int playerId;
    public PlayerFaceOffAdapter playerAdapter;
    /**
     * Last successful team response; onLoadMoreRequested reads the paging data (next page,
     * datetime) from it.
     */
    public BaseResponse baseResponse;
    /**
     * Starts false and becomes true once a team response has been handled; getMyTeams shows its
     * progress bar only while this is false, so only the first load shows it.
     */
    public boolean loadmore;
    /**
     * Request code for the team-creation screen, matched in onActivityResult.
     */
    public int RQ_CREATE_TEAM = 1;
    /**
     * Team left out of the loaded list; stays -1 unless compare mode reads a "teamId" extra.
     */
    public int teamId = -1;
    public boolean isCompare = false;
    public boolean isSample = false;
    /**
     * True while a team request is in flight, so onLoadMoreRequested does not start a second one.
     */
    public boolean loadingData = false;
    public boolean isSelectTeam = false;
    public TeamAdapter teamAdapter;
    /**
     * Backing list handed to the TeamAdapter on the first team response; the empty-state check
     * reads its size.
     */
    public ArrayList<Team> teamDataSet = new ArrayList<>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FirebaseHelper.getInstance(this);
        setContentView(R.layout.fragment_select_player);
        ButterKnife.bind(SelectPlayerActivity.this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The extra key is read exactly as spelled here, so callers must send the same key.
        if (getIntent().hasExtra("isComapre")) {
            isCompare = getIntent().getBooleanExtra("isComapre", false);
        }

        // In sample mode the search bar and divider are hidden, and the player and compare-team
        // requests send "sample".
        if (getIntent().hasExtra("isSample") && getIntent().getExtras().getBoolean("isSample", false)) {
            isSample = getIntent().getExtras().getBoolean("isSample", false);
            laySearch.setVisibility(View.GONE);
            lnrDivider.setVisibility(View.GONE);
        } else {
            laySearch.setVisibility(View.VISIBLE);
            lnrDivider.setVisibility(View.VISIBLE);
        }

        // Team-selection mode. In compare mode the search bar stays and acts as a button that
        // opens SearchActivity. Otherwise search is hidden, Done stays hidden until a team is
        // tapped, and a note shows the caller's "team_name".
        if (getIntent().hasExtra("isSelectTeam") && getIntent().getExtras().getBoolean("isSelectTeam", false)) {
            isSelectTeam = true;
            setTitle(getString(R.string.title_select_your_team));
            if (isCompare) {
                teamId = getIntent().getExtras().getInt("teamId");
                btnDone.setText(getString(R.string.btn_select));
            } else {
                laySearch.setVisibility(View.GONE);
                // isSelectTeam is already true here, so hiding the empty view also shows tvNote
                // and tvSelectTeamNote.
                emptyViewVisibility(false, "");
                lnrDivider.setVisibility(View.GONE);
                tvNote.setVisibility(View.VISIBLE);
                btnDone.setVisibility(View.GONE);
                tvSelectTeamNote.setVisibility(View.VISIBLE);
                tvNote.setText(Html.fromHtml(getString(R.string.search_arrange_match_team_note, getIntent().getExtras().getString("team_name", ""))));
            }

            // The first page is requested with a null page number and date. Pull-to-refresh is
            // turned off in this mode because onRefresh reloads players, not teams.
            getMyTeams(null, null, false);
            swipeLayout.setEnabled(false);
            // Three-column grid, set before any team data arrives; bindPlayerData sets its own
            // grid in player mode.
            WrapContentStaggeredGridLayoutManager staggeredGridLayoutManager = new WrapContentStaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
            mRecyclerView.setLayoutManager(staggeredGridLayoutManager);
        } else {
            setTitle(getString(R.string.select_player));
            cardView.setCardBackgroundColor(ContextCompat.getColor(this, R.color.background_color));
            edtSearch.setHint(getResources().getString(R.string.search_by_player_name));
            playerId = getIntent().getIntExtra("playerId", 0);
            swipeLayout.setOnRefreshListener(this);
            swipeLayout.setColorSchemeResources(R.color.colorPrimary,
                    R.color.green_background_color,
                    R.color.orange_dark,
                    R.color.blue);

            // In player mode the Done button text is a literal, not a string resource.
            btnDone.setText("SELECT");
            getPlayerProfileApi();
        }
        // Must run after the flags above are set, because the listeners it installs depend on
        // isCompare and isSelectTeam.
        bindWidgetEventHandler();
    }

    @Override
    public void setTitle(CharSequence title) {
        if (getSupportActionBar() != null) {
            SpannableString s = new SpannableString(title);
            s.setSpan(new TypefaceSpan(this, getString(R.string.font_roboto_slab_regular)), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            getSupportActionBar().setTitle(s);
            Utils.findTextViewTitle(s.toString(), getSupportActionBar(), SelectPlayerActivity.this);
        } else {
            super.setTitle(title);
        }
    }

    /**
     * Routes grid taps to the adapter for the current mode. A tap in team mode also reveals Done,
     * which is hidden in non-compare team mode. In compare mode the search field opens
     * SearchActivity on focus or click instead of accepting text; otherwise each keystroke
     * refilters the player list. The keyboard search action only runs performSearch.
     */
    public final void bindWidgetEventHandler() {

        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (isSelectTeam) {
                    teamAdapter.onTeamClick(position);
                    btnDone.setVisibility(View.VISIBLE);
                } else {
                    // playerAdapter exists only after bindPlayerData has run with a non-empty
                    // list, so taps before that point rely on the grid being empty.
                    Player player = playerAdapter.getItem(position);
                    playerAdapter.onPlayerClick(view, player, position);
                }
            }
        });

        if (isCompare) {
            edtSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean gotFocus) {
                    if (view.getId() == R.id.edtToolSearch && gotFocus) {
                        openSearchActivity();
                    }
                }
            });

            edtSearch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openSearchActivity();
                }
            });
        } else {
            edtSearch.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    updateAdapter();
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        }
        edtSearch.setOnEditorActionListener(new android.widget.TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(android.widget.TextView v, int actionId, KeyEvent event) {

                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    performSearch();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Request code 5 is used for a team search and 2 for a player search; onActivityResult matches
     * these codes and passes the returned item on to this screen's caller. The extra keys,
     * including "searchMassage", are used as SearchActivity reads them.
     */
    public final void openSearchActivity() {

        Intent searchActivityIntent = new Intent(this, SearchActivity.class);
        searchActivityIntent.putExtra("hasAddOption", false);
        if (isSelectTeam) {
            searchActivityIntent.putExtra("searchMassage", getString(R.string.search_team));
            searchActivityIntent.putExtra("extra_search_type", "team");
            searchActivityIntent.putExtra("teamId", teamId);
            searchActivityIntent.putExtra("isSelectTeam", true);
            startActivityForResult(searchActivityIntent, 5);
        } else {
            searchActivityIntent.putExtra("searchMassage", getString(R.string.search_player));
            searchActivityIntent.putExtra("extra_search_type", "player");
            startActivityForResult(searchActivityIntent, 2);
        }
    }

    /**
     * Only checks for empty text and hides the keyboard; the actual filtering has already been
     * done by the text watcher as the user typed.
     */
    public final void performSearch() {
        if (Utils.isEmptyString(edtSearch.getText().toString())) {
            CommonUtilsKt.showBottomErrorBar(this, getString(R.string.search_validation));
            return;
        } else {
            Utils.hideSoftKeyboard(SelectPlayerActivity.this);
        }
    }

    /**
     * Does nothing until a player adapter exists. Non-empty text shows the filtered list plus the
     * clear (cross) icon; empty text restores the full list and hides the icon.
     */
    public final void updateAdapter() {
        if (playerAdapter != null) {
            if (edtSearch.getText().toString().length() > 0) {
                playerAdapter.setNewData(getFilteredData());
                ivCross.setVisibility(View.VISIBLE);
            } else {
                playerAdapter.setNewData(playerFaceOffs);
                ivCross.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Case-insensitive substring match on player name, built into a new list. For example, typing
     * "AN" keeps every player whose name contains "an" in any case. When there is no adapter or no
     * players, the full list object is returned unchanged.
     */
    public final ArrayList<Player> getFilteredData() {
        if (playerAdapter != null && playerFaceOffs.size() > 0) {
            ArrayList<Player> players = new ArrayList<>();

            for (int i = 0; i < playerFaceOffs.size(); i++) {
                if (playerFaceOffs.get(i).getPlayerName().toLowerCase().contains(edtSearch.getText().toString().toLowerCase())) {
                    players.add(playerFaceOffs.get(i));
                }
            }
            return players;
        }
        return playerFaceOffs;
    }

    @OnClick(R.id.btnDone)
    public void playerSelected() {
        if (isSelectTeam) {
            if (teamAdapter == null || teamAdapter.getSelectedTeam() == null) {
                CommonUtilsKt.showBottomWarningBar(this, getString(R.string.msg_select_teams));
            } else {
                Intent returnIntent = new Intent();
                returnIntent.putExtra("Selected Team", teamAdapter.getSelectedTeam());
                setResult(Activity.RESULT_OK, returnIntent);
                finish();
            }
        } else {
            if (playerAdapter == null || playerAdapter.getSelectedPlayer() == null) {
                CommonUtilsKt.showBottomWarningBar(this, getString(R.string.select_player_face_off));
            } else {
                Intent returnIntent = new Intent();
                returnIntent.putExtra("Selected Player", playerAdapter.getSelectedPlayer());
                setResult(Activity.RESULT_OK, returnIntent);
                finish();
            }
        }
    }

    @OnClick(R.id.imgToolCross)
    public void clearText() {
        edtSearch.setText("");
    }

    @Override
    public void onRefresh() {
        getPlayerProfileApi();
    }

    /**
     * Shows a blocking progress dialog while loading. The request sends "sample" or an empty
     * string, and "Compare" or "FaceOff", depending on the flags.
     */
    public final void getPlayerProfileApi() {

        final Dialog dialog = Utils.showProgress(this, true);
        ApiCallManager.enqueue("get_player_profile_insights", NorviRex.apiClient.getPlayerFaceOffInsight(Utils.udid(this), NorviRex.getApp().getAccessToken(), playerId, isSample ? "sample" : "", isCompare ? "Compare" : "FaceOff"), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse baseResponse) {

                // On error the spinner and dialog are cleared, and the server message is shown in
                // a bottom error bar.
                if (err != null) {
                    if (swipeLayout.isRefreshing()) {
                        swipeLayout.setRefreshing(false);
                    }
                    Utils.hideProgress(dialog);
                    Logger.d("err " + err);
                    CommonUtilsKt.showBottomErrorBar(SelectPlayerActivity.this, err.getMessage());
                } else {
                    // The response data is a Gson JsonArray. It is re-parsed through its string
                    // form into an org.json JSONArray so it can be read with the opt* getters.
                    JsonArray playerData = (JsonArray) baseResponse.getData();

                    if (playerData == null) {
                        Utils.hideProgress(dialog);
                        CommonUtilsKt.showBottomErrorBar(SelectPlayerActivity.this,"Please try again.");
                    } else {
                        try {
                            // The list is rebuilt from scratch on every successful response, so a
                            // refresh replaces the old players rather than adding to them.
                            playerFaceOffs = new ArrayList<>();
                            JSONArray jsonArray = new JSONArray(playerData.toString());
                            for (int i = 0; i < jsonArray.length(); i++) {
                                // Missing fields default through optInt to 0 and through optString
                                // to an empty string; player_name fills both the player name and
                                // the name.
                                JSONObject jsonObject = jsonArray.getJSONObject(i);

                                Player faceOff = new Player();
                                faceOff.setMatchId(jsonObject.optInt("match_id"));
                                faceOff.setPkPlayerId(jsonObject.optInt("player_id"));
                                faceOff.setPlayerName(jsonObject.optString("player_name"));
                                faceOff.setName(jsonObject.optString("player_name"));
                                faceOff.setPhoto(jsonObject.optString("profile_photo"));
                                faceOff.setPlayerSkill(jsonObject.optString("player_skill"));
                                faceOff.setBattingHand(jsonObject.optString("batting_hand"));

                                playerFaceOffs.add(faceOff);
                            }
                            bindPlayerData();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        Utils.hideProgress(dialog);
                        if (swipeLayout.isRefreshing()) {
                            swipeLayout.setRefreshing(false);
                        }
                    }
                }
            }
        });
    }

    /**
     * A non-empty list hides the empty view, shows search (except in sample mode), and installs a
     * fresh three-column grid and adapter on each call. An empty list shows the no-data message
     * and hides both search and the grid area.
     */
    public final void bindPlayerData() {
        if (playerFaceOffs != null && playerFaceOffs.size() > 0) {
            emptyViewVisibility(false, "");
            if (!isSample) {
                laySearch.setVisibility(View.VISIBLE);
            }
            layoutTeamData.setVisibility(View.VISIBLE);
            WrapContentStaggeredGridLayoutManager staggeredGridLayoutManager = new WrapContentStaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
            mRecyclerView.setLayoutManager(staggeredGridLayoutManager);

            playerAdapter = new PlayerFaceOffAdapter(R.layout.raw_team_player_grid_activity, playerFaceOffs, this);

            mRecyclerView.setAdapter(playerAdapter);
        } else {
            // isSelectTeam is false on this path, so the empty view uses the team-card image and
            // hides the create-team button.
            emptyViewVisibility(true, getString(R.string.no_player_face_off_data_found));
            laySearch.setVisibility(View.GONE);
            layoutTeamData.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //respond to menu item selection
        if (item.getItemId() == android.R.id.home) {
            Utils.finishActivitySlide(SelectPlayerActivity.this);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Calls in this file pass a null page number and date for the first page, and the next page
     * number and datetime from the last response when paging.
     */
    public final void getMyTeams(Long pageNo, Long date, boolean isSwipeRefresh) {

        if (!loadmore)
            progressBar.setVisibility(View.VISIBLE);

        // Clearing loadmore and setting loadingData before the request means onLoadMoreRequested
        // cannot fire another fetch until this one returns.
        loadmore = false;
        loadingData = true;

        // Compare mode requests the compare-team list for teamId with the sample flag, page, date
        // and a fixed 12. Otherwise it requests the arrange-match team list with only page and
        // date.
        ApiCallManager.enqueue("my_team", (isCompare ? NorviRex.apiClient.getCompareTeamList(Utils.udid(this), NorviRex.getApp().getAccessToken(), teamId, isSample ? "sample" : "", pageNo, date, 12) : NorviRex.apiClient.getArrangeMatchTeams(Utils.udid(this), NorviRex.getApp().getAccessToken(), pageNo, date)), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse baseResponse) {

                // Both the progress bar and the swipe spinner are cleared on every response,
                // whether it succeeded or failed.
                progressBar.setVisibility(View.GONE);
                swipeLayout.setRefreshing(false);

                if (err != null) {
                    // Resetting both flags on failure lets a later load-more attempt try again.
                    loadmore = true;
                    loadingData = false;
                    if (isCompare) {
                        lnrDivider.setVisibility(View.GONE);
                        btnDone.setVisibility(View.GONE);
                    } else {
                        emptyViewVisibility(true, err.getMessage());
                    }
                } else {
                    SelectPlayerActivity.this.baseResponse = baseResponse;

                    Logger.d("JSON " + baseResponse);

                    try {
                        JSONArray jsonArray = baseResponse.getJsonArray();

                        ArrayList<Team> teams = new ArrayList<>();
                        if (jsonArray != null && jsonArray.length() > 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                Team team = new Team(jsonObject);
                                // Leaves out the team whose id equals teamId. With the default of
                                // -1, a team is dropped only if it has that id.
                                if (teamId != team.getPk_teamID()) {
                                    teams.add(team);
                                }
                            }
                        }

                        // The first successful response creates the adapter over teamDataSet and
                        // registers this activity for load-more. If the response carries no page
                        // data, load-more is ended at once.
                        if (teamAdapter == null) {

                            teamDataSet.clear();
                            teamDataSet.addAll(teams);

                            teamAdapter = new TeamAdapter(R.layout.raw_team_data_grid_activity, teamDataSet, SelectPlayerActivity.this, false);
                            teamAdapter.setEnableLoadMore(true);
                            mRecyclerView.setAdapter(teamAdapter);
                            teamAdapter.setOnLoadMoreListener(SelectPlayerActivity.this, mRecyclerView);

                            if (baseResponse != null && !baseResponse.hasPage())
                                teamAdapter.loadMoreEnd(true);
                        } else {

                            // A refresh replaces the data and re-enables load-more; otherwise the
                            // page is appended and the current load-more is marked complete.
                            if (isSwipeRefresh) {
                                teamAdapter.getData().clear();
                                teamDataSet.clear();
                                teamDataSet.addAll(teams);
                                teamAdapter.setNewData(teams);
                                teamAdapter.setEnableLoadMore(true);
                            } else {
                                teamAdapter.addData(teams);
                                teamAdapter.loadMoreComplete();
                            }

                            // A next-page value of 0 means there are no further pages, so
                            // load-more is ended.
                            if (baseResponse != null && baseResponse.hasPage() && baseResponse.getPage().getNextPage() == 0) {
                                teamAdapter.loadMoreEnd(true);
                            }
                        }

                        // The flags are restored only after the adapter has been updated, so a
                        // load-more triggered by the new rows sees a finished request.
                        swipeLayout.setRefreshing(false);
                        loadmore = true;
                        loadingData = false;

                        // The empty state is decided from teamDataSet, not from the adapter's
                        // data.
                        if (teamDataSet.size() == 0) {
                            emptyViewVisibility(true, getString(R.string.no_team_found));
                        } else {
                            emptyViewVisibility(false, "");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        });

    }

    @Override
    public void onLoadMoreRequested() {
        Logger.d("onLoadMoreRequested");

        if (!(loadingData) && loadmore) {
            if (baseResponse != null && baseResponse.hasPage() && baseResponse.getPage().hasNextPage()) {
                getMyTeams(baseResponse.getPage().getNextPage(), baseResponse.getPage().getDatetime(), false);
                return;
            }
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (loadmore)
                    teamAdapter.loadMoreEnd(true);
            }
        }, 1500);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 2) {
                Player player = data.getParcelableExtra("Selected Player");
                Intent returnIntent = new Intent();
                returnIntent.putExtra("Selected Player", player);
                setResult(Activity.RESULT_OK, returnIntent);
                finish();
            } else if (requestCode == 5) {
                Team team = data.getParcelableExtra("Selected Team");
                Intent returnIntent = new Intent();
                returnIntent.putExtra("Selected Team", team);
                setResult(Activity.RESULT_OK, returnIntent);
                finish();
            } else if (requestCode == RQ_CREATE_TEAM) {
                if (data.hasExtra("is_app_update_available") && data.getBooleanExtra("is_app_update_available", false)) {
                    getMyTeams(null, null, false);
                }
            }
        }
    }


    /**
     * Showing the empty view sets the message and image for the current mode, and shows the
     * create-team button only in team mode outside compare. Hiding it restores the two notes in
     * non-compare team mode, which the showing path had hidden.
     */
    public final void emptyViewVisibility(boolean isVisible, String msg) {
        if (isVisible) {
            viewEmpty.setVisibility(View.VISIBLE);
            ivImage.setVisibility(View.VISIBLE);
            btnAction.setVisibility(isCompare ? View.GONE : (isSelectTeam ? View.VISIBLE : View.GONE));
            btnAction.setText(getString(R.string.create_your_team));

            if (isSelectTeam) {
                tvNote.setVisibility(View.GONE);
                tvSelectTeamNote.setVisibility(View.GONE);
                ivImage.setImageResource(R.drawable.arrange_a_match_blank_state_icon);
            } else {
                ivImage.setImageResource(R.drawable.team_member_card_empty);
            }
            tvTitle.setText(msg);
            tvDetail.setVisibility(View.GONE);

            // The button opens team creation with -1, so no tournament id is sent.
            btnAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startAddTeamsActivity(-1);
                }
            });
        } else {
            if (!isCompare && isSelectTeam) {
                tvNote.setVisibility(View.VISIBLE);
                tvSelectTeamNote.setVisibility(View.VISIBLE);
            }
            viewEmpty.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the team-creation screen for a result under RQ_CREATE_TEAM; the tournament id is added
     * to the intent only when it is positive.
     */
    public final void startAddTeamsActivity(int tournamentId) {
        Intent addativity = new Intent(this, MyMatchTeamSelection.class);
        addativity.putExtra("MainActivity", true);
        addativity.putExtra("activity_title", getString(R.string.title_teams));
        if (tournamentId > 0) {
            addativity.putExtra("tournament_id", tournamentId);
        }
        startActivityForResult(addativity, RQ_CREATE_TEAM);
        Utils.activityChangeAnimationSlide(this, true);
    }
}
