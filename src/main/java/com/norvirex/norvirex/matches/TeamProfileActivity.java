/*
 * Shows one team's roster and lets the user manage it. getTeamPlayer is the hub: its response
 * replaces playerList and calls setAdapterData, which runs checkForAdmin, builds or refreshes the
 * adapter, sets the empty view and buttons, and starts first-run showcase hints. Adding, removing,
 * skill edits and leaving each go through ApiCallManager under a string tag, and onStop cancels
 * those tags. Picker and edit screens report back through onActivityResult, where most outcomes
 * end in a fresh getTeamPlayer call. The admin flags are shared fields read by menu creation, card
 * clicks and the skill bottom sheet.
 */
package com.norvirex.norvirex.matches;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.showcase.ShowcaseListener;
import com.norvirex.android.showcase.ShowcaseViewBuilder;
import com.norvirex.android.tooltip.Tooltip;
import com.norvirex.android.util.AESUtils;
import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.FirebaseHelper;
import com.norvirex.norvirex.InsightsFilter;
import com.norvirex.norvirex.MultiLingualBaseActivity;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.VideoYouTubePlayerActivity;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.GlobalConstant;
import com.norvirex.norvirex.api.request.AddPlayerToTeamRequest;
import com.norvirex.norvirex.api.request.AddPlayerToTeamRequestWithSecurity;
import com.norvirex.norvirex.api.request.RemovePlayerFromTeamRequest;
import com.norvirex.norvirex.api.request.UpdatePlayerProfileInTeamRequest;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.login.EditTeamProfileActivity;
import com.norvirex.norvirex.login.OnPlyerDetailClick;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.model.TeamPlayerMapping;
import com.norvirex.norvirex.model.TeamPlayers;
import com.norvirex.norvirex.team.BecomeVerifiedTeamActivityKt;
import com.norvirex.norvirex.team.CricPayExpensesActivityKt;
import com.norvirex.norvirex.team.TeamDetailProfileActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements its own click and refresh listeners plus the player-detail and filter callbacks
 * (deletePlayer, verifyClick, onDialogDismiss, onApplyFilter), so adapters, dialogs and fragments
 * can call back into this screen.
 */
public class TeamProfileActivity extends MultiLingualBaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, OnPlyerDetailClick, InsightsFilter {
    /**
     * The views below are injected by ButterKnife.bind in onCreate, so they stay null until
     * setContentView and the bind call have both run.
     */
    @BindView(R.id.btnAddPlayer)
    Button btnAddPlayer;
    @BindView(R.id.btnLeaveTeam)
    Button btnLeaveTeam;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.layoutNoInternet)
    LinearLayout layoutNoInternet;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.viewEmpty)
    View viewEmpty;
    @BindView(R.id.btnAction)
    Button btnAction;
    @BindView(R.id.lnrBecomeVerifiedTeam)
    LinearLayout lnrBecomeVerifiedTeam;
    @BindView(R.id.layAssignAdmin)
    LinearLayout layAssignAdmin;
    @BindView(R.id.btnTeamProfile)
    Button btnTeamProfile;
    @BindView(R.id.layContainer)
    FrameLayout layContainer;
    /**
     * Looked up by id in initPageControls rather than injected; the delayed showcase lambdas
     * null-check it because they may run after setup changes.
     */
    public RecyclerView mRecyclerView;
    /**
     * Current roster. getTeamPlayer and updatePlayerSkills assign a new list here instead of
     * editing the old one, and setAdapterData hands this list to the adapter.
     */
    public ArrayList<TeamPlayers> playerList = new ArrayList<>();
    /**
     * Filled from the add-from-contacts result in onActivityResult and cleared after every
     * successful roster load.
     */
    public ArrayList<Player> addedPlayerList = new ArrayList<>();
    /**
     * Reset to false together with the adapter's isEditMode after a removal, whether or not a
     * server call was made.
     */
    public boolean editMode;
    /**
     * Toolbar menu view most recently targeted by a delayed showcase hint; reassigned each time a
     * settings or expenses hint is scheduled.
     */
    public View itemSetting;
    public boolean isFromStartActivity;
    public Team mTeam;
    /**
     * Only one showcase overlay exists at a time: each show method hides the current builder
     * before assigning a new one here.
     */
    public ShowcaseViewBuilder showcaseViewBuilder;
    /**
     * isAdmin gates editing. It starts false, and the shown code only ever sets it to true (in
     * checkForAdmin), so a later reload cannot revoke it within this activity instance.
     */
    public boolean isAdmin = false, isTournamentTeam = false, isCreatorAdmin = false;
    /**
     * isAnyPlayerAdmin is set when a loaded player has the admin flag 1, isShowRemove when the
     * current user appears in the roster, and isShowHelp is recomputed by setAdapterData and
     * removePlayerFromTeam.
     */
    public boolean isAnyPlayerAdmin = false, isShowRemove = false, isShowHelp = false;
    /**
     * Taken from the intent; decides whether the hint after the role or settings hint highlights
     * the user's own card or the expenses menu item.
     */
    public boolean isMyCardHelp = false;
    /**
     * Index of the current user in the last loaded roster, used by displayMyCardHelp. It starts at
     * 0 and keeps its previous value when the user is not in the list.
     */
    public int myCardPosition = 0;
    public TeamPlayerAdapter teamPlayerAdapter;
    /**
     * Kept so the verification dialog opened by verifyClick remains reachable from the activity.
     */
    public VerificationDialogFragment dialogFragment;
    /**
     * Read from preferences in onCreate; opened in the browser when a batter or bowler tooltip is
     * closed by a touch inside it.
     */
    public String moreInfoOfBatterStyle = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The custom no-action-bar theme is set before setContentView so the layout inflates with
        // it.
        super.onCreate(savedInstanceState);
        setCustomThemeNoActionBar();
        setContentView(R.layout.activity_team_profile);
        // Binding has to follow setContentView; earlier, the view lookups would find nothing.
        ButterKnife.bind(TeamProfileActivity.this);
        setSupportActionBar(toolbar);
        // setSupportActionBar has just installed the toolbar, so getSupportActionBar returns it
        // here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        moreInfoOfBatterStyle = PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getString("pref_key_batter_style_more_info_url");
        // The "team_name" extra carries the whole Team parcelable, not a name. It may be absent,
        // in which case the title falls back to a string resource and getTeamPlayer makes no
        // request.
        mTeam = getIntent().getParcelableExtra("team_name");
        isFromStartActivity = getIntent().getBooleanExtra("FromStartMatch", false);
        if (getIntent().hasExtra("extra_is_highlight")) {
            isMyCardHelp = getIntent().getBooleanExtra("extra_is_highlight", false);
        }
        setTitle(mTeam != null ? mTeam.getName() : getString(R.string.title_team_profile_screen));
        // Starts the first roster load, so the fields read above must be set before this call.
        initPageControls();
    }

    public final void initPageControls() {

        // The become-verified banner is hidden whenever a team was passed in.
        if (mTeam != null) {
            lnrBecomeVerifiedTeam.setVisibility(View.GONE);
        }
        // Opens the verification screen and logs an analytics event; any exception from logging is
        // caught so navigation is not affected.
        lnrBecomeVerifiedTeam.setOnClickListener(view -> {
            Intent intentBecomeVerifiedTeam = new Intent(TeamProfileActivity.this, BecomeVerifiedTeamActivityKt.class);
            startActivity(intentBecomeVerifiedTeam);
            Utils.activityChangeAnimationSlide(TeamProfileActivity.this, true);
            try {
                FirebaseHelper.getInstance(TeamProfileActivity.this).logEvent("become_verified");
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        // Scrolls to the top, then shows the role hint on the first card after 500 ms. The delay
        // gives the smooth scroll and layout time to finish, because findViewByPosition returns
        // null for rows that are not laid out.
        layAssignAdmin.setOnClickListener(view -> {
            if (mRecyclerView != null) {
                mRecyclerView.smoothScrollToPosition(0);
                new Handler().postDelayed(() -> {
                    if (mRecyclerView.getLayoutManager().findViewByPosition(0) != null)
                        showPlayerRoleHelp(mRecyclerView.getLayoutManager().findViewByPosition(0));
                }, 500);
            }
        });

        // Both the no-internet layout and the empty state start hidden; the load result decides
        // which one shows.
        layoutNoInternet.setVisibility(View.GONE);
        emptyViewVisibility(false, "");
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(R.color.colorPrimary, R.color.green_background_color, R.color.orange_dark, R.color.blue);
        mRecyclerView = findViewById(R.id.rvSelectedPlayer);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(TeamProfileActivity.this));
        btnAddPlayer.setOnClickListener(this);
        btnLeaveTeam.setOnClickListener(this);

        // On a fresh create playerList is empty, so the roster comes from the network (from = 0);
        // with more than one player already in the list the adapter is filled directly.
        if (playerList.size() > 1)
            setAdapterData();
        else {
            // Offline, the no-internet layout is swapped in and no request is made; a
            // pull-to-refresh later retries through onRefresh.
            if (!Utils.isNetworkAvailable(this))
                loadNoInternetConnectionView(R.id.layoutNoInternet, R.id.layoutForTeamProfile);
            else
                getTeamPlayer(mTeam, 0);
        }

        // The empty-state action button reuses the add-player flow.
        btnAction.setText(getString(R.string.add_player));
        btnAction.setOnClickListener(view -> addPlayerFlow());

        // On a first create isAdmin is still false here, because checkForAdmin only runs when the
        // roster arrives; onCreateOptionsMenu sets these buttons again after each
        // invalidateOptionsMenu.
        if (isAdmin) {
            btnAddPlayer.setVisibility(View.VISIBLE);
            btnAction.setVisibility(View.VISIBLE);
            btnLeaveTeam.setVisibility(View.GONE);
        }
        // Passes the team id to the detail screen as a String extra.
        btnTeamProfile.setOnClickListener(view -> {
            Intent i = new Intent(TeamProfileActivity.this, TeamDetailProfileActivity.class);
            i.putExtra("teamId", String.valueOf(mTeam.getPk_teamID()));
            startActivity(i);
        });
    }

    /**
     * Opens the player picker with the current roster's ids and player count; its result comes
     * back to onActivityResult under request code 11.
     */
    public void addPlayerFlow() {
        Intent i = new Intent(this, AddPlayerActivity.class);
        i.putExtra("team_name", mTeam);
        i.putExtra("player_ids", getPlayerIds());
        i.putExtra("extra_player_count", playerList.size());
        i.putExtra("isFromSource", "TEAM_PROFILE");
        startActivityForResult(i, 11);
        Utils.activityChangeAnimationSlide(this, true);
    }

    /**
     * Derives the permission flags from the roster, the team's creator fields and the intent;
     * guest users never match the player or creator rules. The loop stops at the first row where
     * the current user is an admin. For example, with roster [A admin, me admin, C], both
     * isAnyPlayerAdmin and isShowRemove become true, isAdmin becomes true at index 1, and C is
     * never examined.
     */
    public final void checkForAdmin() {
        for (TeamPlayers tp : playerList) {
            if (!NorviRex.getApp().isGuestUser() && NorviRex.getApp().getCurrentUser().getUserId() == tp.getPlayerId())
                isShowRemove = true;
            if (tp.getIsAdmin() == 1)
                isAnyPlayerAdmin = true;
            if (!NorviRex.getApp().isGuestUser() && (tp.getIsAdmin() == 1 && NorviRex.getApp().getCurrentUser().getUserId() == tp.getPlayerId())) {
                isAdmin = true;
                break;
            }
        }

        // Fallback when the user is not an admin player: a team flagged with creator-as-admin 1
        // that was created by the current user also grants admin and marks isCreatorAdmin.
        if (!NorviRex.getApp().isGuestUser() && !isAdmin && mTeam != null && mTeam.getIsCreatorTeamAdmin() == 1 && mTeam.getFk_createdBy() == NorviRex.getApp().getCurrentUser().getUserId()) {
            isAdmin = true;
            isCreatorAdmin = true;
        }

        // The tournament flag is only read when the caller sent the extra, so it keeps its last
        // value otherwise.
        if (getIntent().hasExtra("is_tournament_match")) {
            isTournamentTeam = getIntent().getBooleanExtra("is_tournament_match", false);
        }

        // For tournament teams every viewer is treated as admin.
        if (!isAdmin && isTournamentTeam)
            isAdmin = true;

        // The leave button shows only for roster members who end up without admin rights, so
        // admins cannot leave from here.
        if (isShowRemove && !isAdmin)
            btnLeaveTeam.setVisibility(View.VISIBLE);
    }

    /**
     * Runs after each roster change. The first call creates the adapter and attaches the listeners
     * once; later calls only swap data into the existing adapter, so listeners are not stacked.
     */
    public final void setAdapterData() {
        checkForAdmin();
        // Refreshes the menu so admin-dependent items follow the flags just computed by
        // checkForAdmin.
        invalidateOptionsMenu();
        if (teamPlayerAdapter == null) {
            teamPlayerAdapter = new TeamPlayerAdapter(R.layout.raw_team_player, playerList, this);
            // Tells the adapter not to use selection mode for this screen.
            teamPlayerAdapter.noSelection = true;
            mRecyclerView.setAdapter(teamPlayerAdapter);

            /**
             * Player card taps: admins get the adapter's player action, others open the mini profile.
             */
            mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
                // Admins get the adapter's own player handling; everyone else opens the mini
                // profile for the tapped player's id.
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The position is used to index the adapter's current data, which is
                    // playerList after the latest setAdapterData.
                    TeamPlayers data = (TeamPlayers) teamPlayerAdapter.getItem(position);
                    if (isAdmin)
                        teamPlayerAdapter.onPlayerClick(view, data, position);
                    else
                        Utils.openMiniProfile(TeamProfileActivity.this, data.getPlayerId(), null, null);
                }

                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    TeamPlayers data = (TeamPlayers) teamPlayerAdapter.getItem(position);
                    if (view.getId() == R.id.tvVerify) {
                        verifyClick(data);
                    } else if (view.getId() == R.id.tvBatterCategory) {
                        // Analytics failures are caught so the tooltip still appears.
                        try {
                            FirebaseHelper.getInstance(TeamProfileActivity.this).logEvent("batter_tag_view", "source", "MY_TEAM_PROFILE");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Shows the batter category text. When the tooltip closes with
                        // containsTouch true, the tap was inside it, so the info URL opens and a
                        // redirect event is logged; the other callbacks only write to the log.
                        Utils.showToolTip(TeamProfileActivity.this, view, data.getBatterCategoryInfo(), new Tooltip.Callback() {
                            @Override
                            public void onTooltipClose(Tooltip.TooltipView view, boolean fromUser, boolean containsTouch) {
                                Logger.d("onTooltipClose fromUser " + fromUser + "   containsTouch  " + containsTouch);
                                if (containsTouch) {
                                    Utils.openDefaultAppBrowser(TeamProfileActivity.this, moreInfoOfBatterStyle);
                                    try {
                                        FirebaseHelper.getInstance(TeamProfileActivity.this).logEvent("batter_tag_redirect", "source", "MY_TEAM_PROFILE");
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                            @Override
                            public void onTooltipFailed(Tooltip.TooltipView view) {
                                Logger.d("onTooltipFailed");
                            }

                            @Override
                            public void onTooltipShown(Tooltip.TooltipView view) {
                                Logger.d("onTooltipShown");
                            }

                            @Override
                            public void onTooltipHidden(Tooltip.TooltipView view) {
                                Logger.d("onTooltipHidden");
                            }
                        });
                    } else if (view.getId() == R.id.tvBowlerCategory) {
                        // Same pattern as the batter tag, with bowler category text and bowler
                        // event names; the close handler opens the same moreInfoOfBatterStyle URL.
                        try {
                            FirebaseHelper.getInstance(TeamProfileActivity.this).logEvent("bowler_tag_view", "source", "MY_TEAM_PROFILE");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Utils.showToolTip(TeamProfileActivity.this, view, data.getBowlerCategoryInfo(), new Tooltip.Callback() {
                            @Override
                            public void onTooltipClose(Tooltip.TooltipView view, boolean fromUser, boolean containsTouch) {
                                Logger.d("onTooltipClose fromUser " + fromUser + "   containsTouch  " + containsTouch);
                                if (containsTouch) {
                                    Utils.openDefaultAppBrowser(TeamProfileActivity.this, moreInfoOfBatterStyle);
                                    try {
                                        FirebaseHelper.getInstance(TeamProfileActivity.this).logEvent("bowler_tag_redirect", "source", "MY_TEAM_PROFILE");
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                            @Override
                            public void onTooltipFailed(Tooltip.TooltipView view) {
                                Logger.d("onTooltipFailed");
                            }

                            @Override
                            public void onTooltipShown(Tooltip.TooltipView view) {
                                Logger.d("onTooltipShown");
                            }

                            @Override
                            public void onTooltipHidden(Tooltip.TooltipView view) {
                                Logger.d("onTooltipHidden");
                            }
                        });
                    }
                }
            });

            /**
             * Opens the player skill bottom sheet for the tapped player card.
             */
            teamPlayerAdapter.SetOnItemClickListener(new TeamPlayerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int pos, boolean isSelected) {
                    // pos indexes the adapter's current data, and isAdmin is read at click time,
                    // so the sheet sees the latest admin state.
                    openBottomSheet(teamPlayerAdapter.getData().get(pos), isSelected, isAdmin, pos);
                }

            });
        } else {
            // Refresh path: the existing adapter gets the current playerList and redraws every
            // row.
            teamPlayerAdapter.getData().clear();
            teamPlayerAdapter.setNewData(playerList);
            teamPlayerAdapter.notifyDataSetChanged();
        }
        // isShowHelp is true only when there are players, the user is an admin and the role hint
        // was already marked as shown.
        isShowHelp = playerList.size() > 0 && isAdmin && PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getBoolean("pref_key_set_player_role", false);
        // Non-admins get the settings hint chain; admins with players get the role hint chain
        // below.
        if (!isAdmin) {
            displaySettingHelp();
        }
        invalidateOptionsMenu();
        if (playerList.size() > 0 && isAdmin) {
            displaySetPlayerRoleHelp();
        }

        // An empty roster shows the empty state and hides the add button, since the empty state
        // has its own add action.
        if (playerList.size() == 0) {
            emptyViewVisibility(true, "");
            btnAddPlayer.setVisibility(View.GONE);
        } else {
            emptyViewVisibility(false, "");
            btnAddPlayer.setVisibility(View.VISIBLE);
            btnTeamProfile.setVisibility(View.VISIBLE);
        }
        // Stops the pull-to-refresh spinner when this run came from a swipe.
        if (swipeLayout.isRefreshing())
            swipeLayout.setRefreshing(false);
    }

    /**
     * Joins the roster's player ids with commas and no trailing comma, for example ids 5, 9 and 12
     * give "5,9,12", while an empty roster gives an empty string.
     */
    public final String getPlayerIds() {
        String playerIds = "";
        for (int i = 0; i < playerList.size(); i++) {
            if (i == 0)
                playerIds = "" + playerList.get(i).getPlayerId();
            else
                playerIds += "," + playerList.get(i).getPlayerId();

        }

        return playerIds;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled; cancelled screens leave everything as it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // The picker can return three shapes: one selected player, a contacts import, or a
                // list of players.
                case 11:
                    if (data.hasExtra("Selected Player")) {
                        Player selectedPlayer = data.getExtras().getParcelable("Selected Player");
                        ArrayList<Player> selectedPlayerArrayList = new ArrayList<>();
                        selectedPlayerArrayList.add(selectedPlayer);
                        // A search result carrying a PIN goes through the secured add with that
                        // PIN and the OTP; without a PIN the single player goes through the plain
                        // add as a one-element list.
                        if (data.hasExtra("from_search") && data.getExtras().getBoolean("from_search")) {
                            if (data.hasExtra("extra_pin"))
                                addPlayersToTeam(selectedPlayer, data.getStringExtra("extra_pin"), data.getStringExtra("extra_otp"), true);
                            else
                                addPlayersToTeam(selectedPlayerArrayList, true);
                        } else {
                            // A single player not found by search was already added on the server,
                            // so only a reload (from = 1) is needed.
                            getTeamPlayer(mTeam, 1);
                        }
                    } else if (data.hasExtra("is_from_contact")) {
                        if (data.hasExtra("extra_added_players"))
                            addedPlayerList = (ArrayList<Player>) (data.getExtras()).get("extra_added_players");
                        if (data.hasExtra("extra_message")) {
                            CommonUtilsKt.showBottomSuccessBar(this, "", data.getExtras().getString("extra_message"));
                        }
                        getTeamPlayer(mTeam, 1);
                    } else {
                        // A multi-select list is added through the plain request with addInlocalDB
                        // false.
                        ArrayList<Player> selectedPlayerArrayList = data.getParcelableArrayListExtra("player_list");
                        addPlayersToTeam(selectedPlayerArrayList, false);
                    }
                    break;
                // Result of the edit screen (request code 21): an updated Team replaces mTeam, the
                // title and roster are refreshed, or an app-update flag is passed on to this
                // screen's caller before finishing.
                case 21:
                    if (data.hasExtra("team_name")) {
                        mTeam = data.getExtras().getParcelable("team_name");
                        String modifiedTitle = mTeam.getName();
                        setTitle(modifiedTitle);
                        getTeamPlayer(mTeam, 0);
                    } else if (data.hasExtra("is_app_update_available")) {
                        setResult(RESULT_OK, data);
                        finish();
                    }
                    break;
                // Request code 22 only triggers a reload when a player came back.
                case 22:
                    if (data.hasExtra("Selected Player")) {
                        getTeamPlayer(mTeam, 1);
                    }
                    break;
            }
        }
    }

    /**
     * Adds one player with an organisation PIN, sent as an MD5 hash, plus the OTP and the player's
     * country code and mobile. On success the player's photo is taken from the response and a
     * one-player list goes to updateList, which reloads the roster. On error a bottom bar shows
     * the message and the roster is left as it was.
     */
    public final void addPlayersToTeam(Player player, String orgPin, String pinCode, boolean addInlocalDB) {
        AddPlayerToTeamRequestWithSecurity mRequest = new AddPlayerToTeamRequestWithSecurity(String.valueOf(player.getPkPlayerId()), String.valueOf(mTeam.getPk_teamID()), Utils.md5(orgPin), player.getCountryCode(), player.getMobile(), pinCode);
        final Dialog mDialog = Utils.showProgress(this, true);
        ApiCallManager.enqueue("add_player_to_team_secure", NorviRex.apiClient.addPlayerToTeamWithSecurity(Utils.udid(this), NorviRex.getApp().getAccessToken(),
                mRequest), new CallbackAdapter() {
            @Override
            public void onApiResponse(@Nullable ErrorResponse errorResponse, @Nullable BaseResponse baseResponse) {
                // The progress dialog is closed first so it goes away on both the error and
                // success paths.
                Utils.hideProgress(mDialog);
                if (errorResponse != null) {
                    Logger.d("err " + errorResponse);
                    CommonUtilsKt.showBottomErrorBar(TeamProfileActivity.this, errorResponse.getMessage());
                    return;
                }
                // The response data is turned into org.json objects so that the opt accessors can
                // be used on it.
                JsonObject data = (JsonObject) baseResponse.getData();
                Logger.d("JSON " + data);

                try {
                    JSONObject jsonObject = new JSONObject(data.toString());
                    CommonUtilsKt.showBottomSuccessBar(TeamProfileActivity.this, "", getString(R.string.player_add_success));

                    // optString yields an empty string when "profile_photo" is missing, so the
                    // photo is overwritten rather than left unchanged.
                    player.setPhoto(jsonObject.optString("profile_photo"));
                    ArrayList<Player> selectedPlayerArrayList = new ArrayList<>();
                    selectedPlayerArrayList.add(player);
                    updateList(selectedPlayerArrayList, addInlocalDB);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Loads the roster for a non-null team; a null team makes no request and shows no spinner.
     * from is passed only to the regular endpoint (0 on first load and refresh, 1 after adds and
     * edits), while the national-id endpoint gets the association id instead; both receive the
     * same argument 100.
     */
    public void getTeamPlayer(Team team, final int from) {

        if (team != null) {
            final Dialog mDialog = Utils.showProgress(this, true);

            boolean isAddPlayerViaNationalId = Utils.isAddPlayerViaNationalId();
            ApiCallManager.enqueue("get_team_player", isAddPlayerViaNationalId ? NorviRex.apiClient.getTeamPlayerOfNationalId(Utils.udid(this), NorviRex.getApp().getAccessToken(),
                    GlobalConstant.ASSOCIATION_ID, String.valueOf(team.getPk_teamID()), 100) : NorviRex.apiClient.getTeamPlayer(Utils.udid(this), NorviRex.getApp().getAccessToken(),
                    String.valueOf(team.getPk_teamID()), from, 100), new CallbackAdapter() {
                @Override
                public void onApiResponse(@Nullable ErrorResponse errorResponse, @Nullable BaseResponse baseResponse) {
                    Utils.hideProgress(mDialog);
                    if (errorResponse != null) {
                        Logger.d("err " + errorResponse);
                        // On error the refresh spinner stops. The empty state and flag
                        // recomputation happen only if nothing was loaded before, so a failed
                        // refresh keeps the old list on screen.
                        if (swipeLayout.isRefreshing())
                            swipeLayout.setRefreshing(false);
                        if (playerList.size() == 0) {
                            btnAddPlayer.setVisibility(View.GONE);
                            checkForAdmin();
                            invalidateOptionsMenu();
                            emptyViewVisibility(true, "");
                        }
                        return;
                    }
                    JsonArray data = (JsonArray) baseResponse.getData();
                    Logger.d("JSON " + data);

                    try {

                        JSONArray jsonArray = new JSONArray(data.toString());
                        // The current user's id is used to remember which row is the user's own
                        // card.
                        int useId = NorviRex.getApp().getCurrentUser().getUserId();

                        // A fresh list instance replaces playerList before parsing; a JSON error
                        // partway through leaves the rows parsed so far in it without calling
                        // setAdapterData.
                        playerList = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            TeamPlayers mPlayers = new TeamPlayers(jsonObject1);

                            // If the user appears in more than one row, the last matching index is
                            // kept.
                            if (useId == mPlayers.getPlayerId())
                                myCardPosition = i;

                            playerList.add(mPlayers);
                        }
                        addedPlayerList.clear();
                        setAdapterData();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Sends the chosen player ids in one request. The response lists not_added_players and
     * already_added_players, and a missing array counts as empty. The players treated as on the
     * team are those selected minus not_added, plus any already_added ones. For example, with 4, 7
     * and 9 selected, not_added [7] and already_added [9], the result is [4, 9].
     */
    public final void addPlayersToTeam(ArrayList<Player> PlayerList, boolean addInlocalDB) {
        final ArrayList<Player> selectedPlayerArrayList = PlayerList;
        JsonArray playerIds = new JsonArray();
        for (int i = 0; i < selectedPlayerArrayList.size(); i++) {
            playerIds.add(selectedPlayerArrayList.get(i).getPkPlayerId());
        }

        Logger.d("PLAYER IDS " + playerIds);
        AddPlayerToTeamRequest mRequest = new AddPlayerToTeamRequest(playerIds, String.valueOf(mTeam.getPk_teamID()));

        final Dialog mDialog = Utils.showProgress(this, true);
        ApiCallManager.enqueue("add_player_to_team", NorviRex.apiClient.addPlayerToTeam(Utils.udid(this), NorviRex.getApp().getAccessToken(),
                mRequest), new CallbackAdapter() {
            @Override
            public void onApiResponse(@Nullable ErrorResponse errorResponse, @Nullable BaseResponse baseResponse) {

                Utils.hideProgress(mDialog);
                if (errorResponse != null) {
                    Logger.d("err " + errorResponse);
                    CommonUtilsKt.showBottomErrorBar(TeamProfileActivity.this, errorResponse.getMessage());
                    return;
                }
                JsonObject data = (JsonObject) baseResponse.getData();
                Logger.d("JSON " + data);

                try {
                    JSONObject jsonObject = new JSONObject(data.toString());
                    // The server's message is shown as a success bar even when some players were
                    // not added.
                    CommonUtilsKt.showBottomSuccessBar(TeamProfileActivity.this, "", jsonObject.optString("message"));

                    JSONArray jsonArrayNotAdded = jsonObject.optJSONArray("not_added_players");
                    JSONArray jsonArrayAlreadyAdded = jsonObject.optJSONArray("already_added_players");
                    if (jsonArrayNotAdded == null) {
                        jsonArrayNotAdded = new JSONArray();
                    }
                    if (jsonArrayAlreadyAdded == null) {
                        jsonArrayAlreadyAdded = new JSONArray();
                    }

                    ArrayList<Player> successfullyPlayerList = new ArrayList<>();
                    for (int i = 0; i < selectedPlayerArrayList.size(); i++) {
                        boolean isPlayerNotAdded = false;
                        for (int j = 0; j < jsonArrayNotAdded.length(); j++) {
                            if (jsonArrayNotAdded.optInt(j) == selectedPlayerArrayList.get(i).getPkPlayerId()) {
                                isPlayerNotAdded = true;
                                break;
                            }
                        }

                        if (!isPlayerNotAdded) {
                            successfullyPlayerList.add(selectedPlayerArrayList.get(i));
                        }
                    }

                    // This second pass brings back players that the server listed both as not
                    // added and as already on the team; for example, selected [3] with not_added
                    // [3] and already_added [3] still yields [3].
                    if (jsonArrayAlreadyAdded.length() > 0) {
                        for (int i = 0; i < selectedPlayerArrayList.size(); i++) {

                            boolean isPlayerAlreadyAddedInTeam = false;
                            for (int j = 0; j < jsonArrayAlreadyAdded.length(); j++) {

                                if (jsonArrayAlreadyAdded.optInt(j) == selectedPlayerArrayList.get(i).getPkPlayerId()) {
                                    isPlayerAlreadyAddedInTeam = true;
                                    break;
                                }
                            }
                            // contains compares against objects taken from the same selected list,
                            // so a player kept by the first pass is not added twice.
                            if (isPlayerAlreadyAddedInTeam && !successfullyPlayerList.contains(selectedPlayerArrayList.get(i))) {
                                successfullyPlayerList.add(selectedPlayerArrayList.get(i));// successfully added or already added
                            }
                        }
                    }

                    updateList(successfullyPlayerList, addInlocalDB);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Called after a successful add with the players that went in; it ends by reloading the roster
     * from the server with from = 1, so the list reflects server state.
     */
    public final void updateList(ArrayList<Player> playerArrayList, boolean addInlocalDB) {

        final ContentValues[] cValuesTeamPlayer = new ContentValues[playerArrayList.size()];
        final ContentValues[] cValuesPlayer = new ContentValues[playerArrayList.size()];

        for (int j = 0; j < playerArrayList.size(); j++) {
            int isCurrentUser = 0;
            if (NorviRex.getApp().getCurrentUser().getUserId() == playerArrayList.get(j).getPkPlayerId()) {
                isCurrentUser = 1;
            }
            TeamPlayerMapping teamPlayerMapping = new TeamPlayerMapping(mTeam.getPk_teamID(), playerArrayList.get(j).getPkPlayerId(), isCurrentUser, playerArrayList.get(j).getPlayerSkill());
            cValuesTeamPlayer[j] = teamPlayerMapping.getContentValue();
            cValuesPlayer[j] = playerArrayList.get(j).getContentValue();
        }
        getTeamPlayer(mTeam, 1);
    }

    /**
     * Re-run by every invalidateOptionsMenu, so this is where admin-dependent visibility is
     * applied. The expenses item is always hidden here. Non-admins with players lose the edit item
     * and both add buttons; admins, or anyone viewing an empty roster, see the edit item and the
     * action button.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_main, menu);
        MenuItem item = menu.findItem(R.id.action_editPlayer);
        MenuItem itemCricPay = menu.findItem(R.id.action_cric_pay);
        itemCricPay.setVisible(false);
        if (!isAdmin && playerList.size() != 0) {
            item.setVisible(false);
            btnAddPlayer.setVisibility(View.GONE);
            btnAction.setVisibility(View.GONE);
        } else {
            item.setVisible(true);
            if (btnAction != null)
                btnAction.setVisibility(View.VISIBLE);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // Home goes through onBackPressed so the caller still receives a result.
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.action_editPlayer:
                Intent teamIntent = new Intent(TeamProfileActivity.this, EditTeamProfileActivity.class);
                // Copies the captain's name, mobile and country code onto mTeam before it is
                // passed to the edit screen; if several players carry the captain flag, the last
                // one in list order wins.
                playerList.stream().filter(item1 -> item1.getIsCaptain() == 1).forEach(this::updateTeamCaptain);
                teamIntent.putExtra("team_name", mTeam);
                startActivityForResult(teamIntent, 21);
                break;
            case R.id.action_cric_pay:
                Intent intent = new Intent(TeamProfileActivity.this, CricPayExpensesActivityKt.class);
                // The expenses screen gets the team id as an int and the team name.
                intent.putExtra("teamId", mTeam.getPk_teamID());
                intent.putExtra("team_name", mTeam.getName());
                startActivity(intent);
                Utils.activityChangeAnimationSlide(this, true);
                try {
                    FirebaseHelper.getInstance(this).logEvent("cricpay_click");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Changes mTeam in place, so the edited captain fields travel with the Team parcelable sent to
     * the edit screen.
     */
    public final void updateTeamCaptain(TeamPlayers teamPlayers) {
        Logger.d("Captain name " + teamPlayers.getName());
        mTeam.setCaptainNumber(teamPlayers.getMobile());
        mTeam.setCaptainName(teamPlayers.getName());
        mTeam.setCountryCode(teamPlayers.getCountryCod());
    }

    /**
     * Each hint is shown once, tracked in preferences. If the role hint was already shown, the
     * chain moves on to the user's own card when highlighting was requested, and to the expenses
     * hint otherwise. Otherwise the role hint is scheduled on the first card after 600 ms, and the
     * preference is set right away, so the hint is not retried even if the card view is not found
     * then.
     */
    public void displaySetPlayerRoleHelp() {
        if (PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getBoolean("pref_key_set_player_role", false)) {
            if (isMyCardHelp) {
                displayMyCardHelp();
            } else {
                displayCriPayHelp();
            }

            return;
        }

        try {
            new Handler().postDelayed(() -> {
                if (mRecyclerView != null && mRecyclerView.getLayoutManager().findViewByPosition(0) != null)
                    showPlayerRoleHelp(mRecyclerView.getLayoutManager().findViewByPosition(0));
            }, 600);
            isShowHelp = true;
            invalidateOptionsMenu();
            PreferenceUtil.getInstance(this, AppConstants.APP_PREF).putBoolean("pref_key_set_player_role", true);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Same once-only pattern for the settings menu hint. The toolbar item view is looked up inside
     * the delayed task because menu item views exist only after the menu is laid out.
     */
    public void displaySettingHelp() {
        if (PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getBoolean("keySettingHelp", false)) {
            if (isMyCardHelp) {
                displayMyCardHelp();
            } else {
                displayCriPayHelp();
            }
            return;
        }

        try {
            new Handler().postDelayed(() -> {
                itemSetting = toolbar.findViewById(R.id.action_settings);
                showSettingMenuHelp(itemSetting);
            }, 600);
            PreferenceUtil.getInstance(this, AppConstants.APP_PREF).putBoolean("keySettingHelp", true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Last hint in the chain; the preference is set when the hint is scheduled, so a missing menu
     * view still uses up the one showing.
     */
    public void displayCriPayHelp() {
        if (PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getBoolean("keyCricPayHelp", false))
            return;

        try {
            new Handler().postDelayed(() -> {
                itemSetting = toolbar.findViewById(R.id.action_cric_pay);
                showCricPayMenuHelp(itemSetting);
            }, 600);
            PreferenceUtil.getInstance(this, AppConstants.APP_PREF).putBoolean("keyCricPayHelp", true);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * A null view (menu item not found) shows nothing. Tapping the language option switches the
     * guide language, hides the overlay and shows the same hint again so its text reloads. Tapping
     * the target hides it and moves on to the expenses hint.
     */
    public final void showSettingMenuHelp(final View view) {
        if (view == null)
            return;
        if (showcaseViewBuilder != null)
            showcaseViewBuilder.hide();
        ShowcaseListener mListener = (viewID, view1) -> {
            if (viewID == R.id.tvShowCaseLanguage) {
                Utils.setAppGuideLanguage(TeamProfileActivity.this);
                showcaseViewBuilder.hide();
                showSettingMenuHelp(view);
            } else if (viewID == view.getId()) {
                hideShowCase();
                displayCriPayHelp();
            }
        };

        // A new builder replaces the old one, so the listener above refers to this overlay when it
        // calls hide.
        showcaseViewBuilder = new ShowcaseViewBuilder(this, view);
        showcaseViewBuilder.setShowcaseShape(0)
                .setTitle(Utils.getLocaleString(this, R.string.settings_title))
                .setDescription(Utils.getLocaleString(this, R.string.settings_help))
                .setLanguage(Utils.getLocaleString(this, R.string.guide_language))
                .setShowcaseMargin(Utils.convertDp2Pixels(this, 04))
                .setHideOnTargetClick(view.getId(), mListener)
                .addClickListenerOnView(R.id.tvShowCaseLanguage, mListener);
        showcaseViewBuilder.show();
    }

    /**
     * Safe to call when no overlay was ever created; the field is null-checked.
     */
    public void hideShowCase() {
        if (showcaseViewBuilder != null)
            showcaseViewBuilder.hide();
    }

    /**
     * Final overlay: only a language tap is handled in the listener, and a tap on the target just
     * hides it through setHideOnTargetClick.
     */
    public final void showCricPayMenuHelp(final View view) {

        if (view == null)
            return;
        if (showcaseViewBuilder != null)
            showcaseViewBuilder.hide();

        ShowcaseListener mListener = (viewID, view1) -> {
            if (viewID == R.id.tvShowCaseLanguage) {
                Utils.setAppGuideLanguage(TeamProfileActivity.this);
                showcaseViewBuilder.hide();
                showCricPayMenuHelp(view);
            }
        };

        showcaseViewBuilder = new ShowcaseViewBuilder(this, view);
        showcaseViewBuilder.setShowcaseShape(0)
                .setTitle(Utils.getLocaleString(this, R.string.cric_pay))
                .setDescription(Utils.getLocaleString(this, R.string.cric_pay_expense_help))
                .setLanguage(Utils.getLocaleString(this, R.string.guide_language))
                .setShowcaseMargin(Utils.convertDp2Pixels(this, 04))
                .setHideOnTargetClick(view.getId(), mListener)
                .addClickListenerOnView(R.id.tvShowCaseLanguage, mListener);
        showcaseViewBuilder.show();
    }

    /**
     * Highlights the row at myCardPosition after 600 ms; like the other hints it runs once, with
     * the preference set when it is scheduled.
     */
    public void displayMyCardHelp() {
        if (PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getBoolean("extra_my_card_help", false))
            return;
        try {
            new Handler().postDelayed(() -> {
                if (mRecyclerView != null && mRecyclerView.getLayoutManager().findViewByPosition(myCardPosition) != null)
                    showMyCardHelp(mRecyclerView.getLayoutManager().findViewByPosition(myCardPosition));
            }, 600);
            PreferenceUtil.getInstance(this, AppConstants.APP_PREF).putBoolean("extra_my_card_help", true);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Same structure as the menu hints, but it targets the user's own card; a language change
     * shows it again on the same view.
     */
    public final void showMyCardHelp(final View view) {

        if (view == null)
            return;
        if (showcaseViewBuilder != null)
            showcaseViewBuilder.hide();

        ShowcaseListener mListener = (viewID, view1) -> {
            if (viewID == R.id.tvShowCaseLanguage) {
                Utils.setAppGuideLanguage(TeamProfileActivity.this);
                showcaseViewBuilder.hide();
                showMyCardHelp(view);
            }
        };
        showcaseViewBuilder = new ShowcaseViewBuilder(this, view);
        showcaseViewBuilder.setShowcaseShape(1)
                .setTitle(Utils.getLocaleString(this, R.string.my_card_help_title))
                .setDescription(Utils.getLocaleString(this, R.string.my_card_help))
                .setLanguage(Utils.getLocaleString(this, R.string.guide_language))
                .setShowcaseMargin(Utils.convertDp2Pixels(this, 04))
                .setHideOnTargetClick(view.getId(), mListener)
                .addClickListenerOnView(R.id.tvShowCaseLanguage, mListener);
        showcaseViewBuilder.show();
    }

    /**
     * Role hint on a player card. After a language change, row 0 is looked up again instead of
     * reusing the old view, and nothing shows if that row is not laid out. The listener is built
     * before the old overlay is hidden, but it reads showcaseViewBuilder only when tapped, so it
     * acts on the overlay created below.
     */
    public final void showPlayerRoleHelp(final View view) {
        if (view == null)
            return;
        final ShowcaseListener mListener = (viewID, view1) -> {
            if (viewID == view.getId()) {
                showcaseViewBuilder.hide();
            } else if (viewID == R.id.tvShowCaseLanguage) {
                Utils.setAppGuideLanguage(TeamProfileActivity.this);
                showcaseViewBuilder.hide();
                if (mRecyclerView.getLayoutManager().findViewByPosition(0) != null)
                    showPlayerRoleHelp(mRecyclerView.getLayoutManager().findViewByPosition(0));
            }
        };

        if (showcaseViewBuilder != null)
            showcaseViewBuilder.hide();
        showcaseViewBuilder = new ShowcaseViewBuilder(this, view);
        showcaseViewBuilder.setShowcaseShape(1)
                .setTitle(Utils.getLocaleString(this, R.string.playing_role))
                .setDescription(Utils.getLocaleString(this, R.string.player_role_help))
                .setLanguage(Utils.getLocaleString(this, R.string.guide_language))
                .setHideOnTargetClick(view.getId(), mListener);
        showcaseViewBuilder.show();
    }

    /**
     * An empty id string leaves edit mode locally without calling the server. Otherwise the player
     * is removed on the server and, on success, the row at pos is taken out of the adapter's data
     * rather than reloading the roster.
     */
    public final void removePlayerFromTeam(String ids, final int pos) {
        Logger.d(" ids " + ids);
        if (ids.equalsIgnoreCase("")) {
            teamPlayerAdapter.isEditMode = false;
            editMode = false;
            teamPlayerAdapter.notifyDataSetChanged();
            invalidateOptionsMenu();
            btnAddPlayer.setVisibility(View.VISIBLE);
        } else {
            final Dialog mDialog = Utils.showProgress(this, true);
            RemovePlayerFromTeamRequest mRequest = new RemovePlayerFromTeamRequest(String.valueOf(mTeam.getPk_teamID()), ids);
            ApiCallManager.enqueue("remove_player", NorviRex.apiClient.removePlayerFromTeam(Utils.udid(this), NorviRex.getApp().getAccessToken(),
                    mRequest), new CallbackAdapter() {
                @Override
                public void onApiResponse(@Nullable ErrorResponse errorResponse, @Nullable BaseResponse baseResponse) {
                    Utils.hideProgress(mDialog);
                    if (errorResponse != null) {
                        Logger.d("err " + errorResponse);
                        CommonUtilsKt.showBottomErrorBar(TeamProfileActivity.this, errorResponse.getMessage());
                        return;
                    }
                    JsonObject data = (JsonObject) baseResponse.getData();
                    Logger.d("JSON " + data);

                    try {
                        JSONObject jsonObject = new JSONObject(data.toString());
                        CommonUtilsKt.showBottomSuccessBar(TeamProfileActivity.this, jsonObject.optString("message"));
                        // notifyItemRemoved lets the list animate out the one row instead of
                        // redrawing all of them.
                        teamPlayerAdapter.remove(pos);
                        teamPlayerAdapter.notifyItemRemoved(pos);
                        teamPlayerAdapter.isEditMode = false;
                        editMode = false;
                        // Uses the adapter's remaining row count, since playerList is not rebuilt
                        // after a removal.
                        isShowHelp = (teamPlayerAdapter.getData().size() > 0 && isAdmin);
                        invalidateOptionsMenu();
                        btnAddPlayer.setVisibility(View.VISIBLE);
                        // The final add-button visibility depends on whether any rows remain,
                        // which overrides the VISIBLE set just above.
                        if (teamPlayerAdapter.getData().size() == 0) {
                            emptyViewVisibility(true, "");
                            btnAddPlayer.setVisibility(View.GONE);
                        } else {
                            emptyViewVisibility(false, "");
                            btnAddPlayer.setVisibility(View.VISIBLE);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Shows the skill sheet for one player, passing the admin flag and the team; the position lets
     * the sheet identify which row it edits.
     */
    public void openBottomSheet(TeamPlayers teamPlayer, boolean isSelected, boolean isAdmin, int pos) {
        PlayerSkillFragment skillFragmentDialog = PlayerSkillFragment.Companion.newInstance(teamPlayer, isSelected, isAdmin, mTeam, pos);
        skillFragmentDialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        skillFragmentDialog.show(getSupportFragmentManager(), "run_type_FIVEORSEVEN");
    }

    /**
     * Always returns RESULT_OK with leftTeam false. Callers that came from starting a match also
     * get the possibly edited Team back. super is not called, so finish handles closing.
     */
    @Override
    public void onBackPressed() {
        if (isFromStartActivity) {
            Intent returnIntent = new Intent();
            Bundle intentBundle = new Bundle();
            intentBundle.putParcelable("team_name", mTeam);
            returnIntent.putExtras(intentBundle);
            returnIntent.putExtra("leftTeam", false);
            setResult(RESULT_OK, returnIntent);
            finish();
        } else {
            Intent intent = new Intent();
            intent.putExtra("leftTeam", false);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Sends the team id, the captain id (possibly just changed by onSkillUpdate) and every
     * player's skills. On success playerList becomes the sent list and the adapter is refreshed.
     * On error only a message shows; the player objects that onSkillUpdate already edited in place
     * keep those edits.
     */
    public final void updatePlayerSkills(final List<TeamPlayers> teamPlayers) {

        final Dialog dialog = Utils.showProgress(this, true);

        UpdatePlayerProfileInTeamRequest mRequest = new UpdatePlayerProfileInTeamRequest(String.valueOf(mTeam.getPk_teamID()), String.valueOf(mTeam.getFk_captainID()), getSkillJson(teamPlayers));
        ApiCallManager.enqueue("update_player_profile", NorviRex.apiClient.updatePlayerProfileInTeam(Utils.udid(this), NorviRex.getApp().getAccessToken(),
                mRequest), new CallbackAdapter() {
            @Override
            public void onApiResponse(@Nullable ErrorResponse errorResponse, @Nullable BaseResponse baseResponse) {

                Utils.hideProgress(dialog);
                if (errorResponse != null) {
                    Logger.d("err " + errorResponse);
                    CommonUtilsKt.showBottomErrorBar(TeamProfileActivity.this, errorResponse.getMessage());
                    return;
                }

                JsonObject data = (JsonObject) baseResponse.getData();
                Logger.d("JSON " + data);
                playerList = new ArrayList<>();
                playerList.addAll(teamPlayers);
                teamPlayerAdapter.updateList(playerList);
            }
        });
    }

    /**
     * Builds one object per player holding player_id, a skill array split on commas and
     * is_team_admin as a boolean. For example, skills "Batter,Captain" with admin flag 1 give
     * {"player_id": id, "skill": ["Batter","Captain"], "is_team_admin": true}.
     */
    public final JsonArray getSkillJson(List<TeamPlayers> teamPlayers) {
        JsonArray array = new JsonArray();
        for (int i = 0; i < teamPlayers.size(); i++) {
            JsonObject object = new JsonObject();
            object.addProperty("player_id", teamPlayers.get(i).getPlayerId());
            JsonArray skillArray = new JsonArray();
            String[] skillList = teamPlayers.get(i).getPlayerSkills().split(",");
            for (int k = 0; k < skillList.length; k++) {
                skillArray.add((skillList[k]));
            }
            object.add("skill", skillArray);
            object.addProperty("is_team_admin", (teamPlayers.get(i).getIsAdmin() == 1));
            array.add(object);
        }

        Logger.d("SKILL " + array.toString());
        return array;
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            // Opens the same picker as addPlayerFlow, but without the player count extra.
            case R.id.btnAddPlayer:
                Intent i = new Intent(this, AddPlayerActivity.class);
                i.putExtra("team_name", mTeam);
                i.putExtra("player_ids", getPlayerIds());
                i.putExtra("isFromSource", "TEAM_PROFILE");
                startActivityForResult(i, 11);
                Utils.activityChangeAnimationSlide(this, true);
                break;
            case R.id.btnLeaveTeam:
                // Only a click on a view with id btnAction in the confirmation alert starts the
                // leave request; any other button just closes the alert.
                View.OnClickListener neutralListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (v.getId() == R.id.btnAction)
                            leaveTeamApi();
                    }
                };
                String msg = getString(R.string.leave_team_msg, mTeam.getName());
                Utils.showAlertNew(this, getString(R.string.title_team_leave), msg, "", true, 3, getString(R.string.yes_i_am_sure), getString(R.string.btn_cancel), neutralListener, false);
                break;
        }
    }

    /**
     * On success shows the server message, returns leftTeam true to the caller and finishes. On
     * error the user stays on the screen.
     */
    public final void leaveTeamApi() {

        final Dialog mDialog = Utils.showProgress(this, true);
        ApiCallManager.enqueue("left_team", NorviRex.apiClient.leftTeam(Utils.udid(this), NorviRex.getApp().getAccessToken(),
                mTeam.getPk_teamID()), new CallbackAdapter() {
            @Override
            public void onApiResponse(@Nullable ErrorResponse errorResponse, @Nullable BaseResponse baseResponse) {
                Utils.hideProgress(mDialog);
                if (errorResponse != null) {
                    Logger.d("err " + errorResponse);
                    CommonUtilsKt.showBottomErrorBar(TeamProfileActivity.this, errorResponse.getMessage());
                    return;
                }
                JsonObject data = (JsonObject) baseResponse.getData();
                Logger.d("JSON " + data);

                try {
                    JSONObject jsonObject = new JSONObject(data.toString());
                    Utils.showToast(TeamProfileActivity.this, jsonObject.optString("message"), 2, true);
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("leftTeam", true);
                    setResult(RESULT_OK, returnIntent);
                    finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    @Override
    public void onRefresh() {
        // A pull-to-refresh reloads with from = 0, the same as the first load.
        getTeamPlayer(mTeam, 0);
    }

    /**
     * Applies one player's new skills, admin flag and captain flag to a copy of the roster list
     * that shares the same player objects, then sends every player to the server. Making this
     * player captain clears the flag on all others. mTeam takes the id of whichever player ends up
     * flagged captain. For example, with A as captain, setting B as captain gives A = 0, B = 1 and
     * the captain id of B.
     */
    public void onSkillUpdate(String skill, int pkPlayerID, TeamPlayers teamPlayers) {
        List<TeamPlayers> updateList = new ArrayList<>();
        updateList.addAll(playerList);
        for (int i = 0; i < updateList.size(); i++) {
            if (pkPlayerID == updateList.get(i).getPlayerId()) {
                updateList.get(i).setPlayerSkills(skill);
                updateList.get(i).setIsAdmin(teamPlayers.getIsAdmin());
                updateList.get(i).setIsCaptain(teamPlayers.getIsCaptain());
            }
            if (teamPlayers.getIsCaptain() == 1) {
                if (pkPlayerID == updateList.get(i).getPlayerId()) {
                    updateList.get(i).setIsCaptain(teamPlayers.getIsCaptain());
                } else {
                    updateList.get(i).setIsCaptain(0);
                }
            }
            if (updateList.get(i).getIsCaptain() == 1) {
                mTeam.setFk_captainID(updateList.get(i).getPlayerId());
            }
        }
        updatePlayerSkills(updateList);
    }

    /**
     * Offline, the delete is ignored without any message.
     */
    @Override
    public void deletePlayer(int player_id, int pos) {
        Logger.e("delete", "delete " + player_id);
        if (Utils.isNetworkAvailable(this)) {
            removePlayerFromTeam(String.valueOf(player_id), pos);
        }
    }

    @Override
    public void verifyClick(TeamPlayers teamPlayers) {
        // Opens the dialog in send-code mode with the player's number, country code, name and
        // country id, plus the player and team parcelables.
        DialogType dialogType = DialogType.SENDVERIFICATIONCODE;
        dialogFragment = VerificationDialogFragment.newInstance(dialogType);
        dialogFragment.setCancelable(true);
        Bundle args = new Bundle();
        args.putString("number", teamPlayers.getMobile());
        args.putString("countryCode", teamPlayers.getCountryCod());
        args.putString("name", teamPlayers.getName());
        args.putString("countryId", teamPlayers.getCountryId());
        args.putString("dialogtype", dialogType.toString());
        args.putParcelable("Selected Player", teamPlayers);
        args.putParcelable("team_name", mTeam);
        dialogFragment.setArguments(args);
        dialogFragment.show(getSupportFragmentManager(), "Dialog Fragment");
    }

    @Override
    public void onDialogDismiss() {
        displaySettingHelp();
    }

    /**
     * Cancels every tagged request before stopping, so no callback updates views after the screen
     * stops. Some tags, such as resend_otp and verify_otp, are not enqueued by this activity's own
     * methods.
     */
    @Override
    public void onStop() {
        ApiCallManager.cancelCall("resend_otp");
        ApiCallManager.cancelCall("verify_otp");
        ApiCallManager.cancelCall("update_player_profile");
        ApiCallManager.cancelCall("remove_player");
        ApiCallManager.cancelCall("get_team_player");
        ApiCallManager.cancelCall("add_player_to_team");
        ApiCallManager.cancelCall("left_team");
        ApiCallManager.cancelCall("contact_us");
        ApiCallManager.cancelCall("add_player_to_team_secure");
        super.onStop();
    }

    /**
     * false hides both the empty view and the container. true hides the assign-admin and
     * team-profile controls and shows the empty state, with a thumbnail that opens a tutorial
     * video and title text in the chosen guide language.
     */
    public final void emptyViewVisibility(boolean view, String message) {

        if (!view) {

            viewEmpty.setVisibility(View.GONE);
            layContainer.setVisibility(View.GONE);
        } else {
            layAssignAdmin.setVisibility(View.GONE);
            btnTeamProfile.setVisibility(View.GONE);
            ivImage.setVisibility(View.VISIBLE);
            String imageUrl = "https://media.teamapp.example/android_resources/add_players_thumbnail.png";
            // The thumbnail is loaded from a remote image each time the empty state is shown.
            Utils.setImageFromUrl(this, imageUrl, ivImage, true, true, -1, false, null, "", "");
            viewEmpty.setVisibility(View.VISIBLE);
            ivImage.setOnClickListener(view12 -> {
                // The video id comes from a string resource and is passed to the in-app video
                // player.
                Intent i = new Intent(this, VideoYouTubePlayerActivity.class);
                i.putExtra("extra_video_id", getString(R.string.add_player_team_video_id));
                startActivity(i);
            });

            tvTitle.setText(Utils.getLocaleString(this, R.string.title_team_detail_empty));
            tvDetail.setText(getString(R.string.msg_team_detail_empty_white_label, getString(R.string.app_name)));
        }
    }

    @Override
    public void onApplyFilter(Integer language, String expand) {
        // Applies the new language and redraws the empty state text when it is visible. The
        // activity then restarts with its own intent and no animation, so every string reloads and
        // the new instance fetches the roster again.
        Utils.setMultiLang(this, language);

        if (viewEmpty.getVisibility() == View.VISIBLE)
            emptyViewVisibility(true, "");

        startActivity(getIntent());
        finish();
        overridePendingTransition(0, 0);
    }

    /**
     * This method is used to launch add players flow via share link.
     */
    public void addPlayerViaLinkFlow() {
        // Opens a plain-text share sheet whose message contains the team name and the invite link,
        // then logs two analytics events.
        Utils.startShare(this, null,
                "text/plain",
                "Share via", getString(R.string.invite_in_team_msg, mTeam.getName(), getTeamInviteLink(mTeam)),
                true, "Team Invitation", mTeam.getName());
        try {
            FirebaseHelper.getInstance(this).logEvent("add_player_in_team_click", "source", getString(R.string.blank_state));
            FirebaseHelper.getInstance(this).logEvent("share_invite_link_with_captain", "source", getString(R.string.blank_state));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the team invite link.
     *
     * @param team - Current Team object.
     * @return invite link url.
     */
    public final String getTeamInviteLink(Team team) {
        // The link is built from the encrypted team id and the current time in epoch milliseconds.
        // If encryption fails, the id part is an empty string. The GMT calendar does not change
        // the number, because getTime().getTime() is the same in any time zone.
        String encryptedText = "";

        try {
            encryptedText = AESUtils.encrypt(String.valueOf(team.getPk_teamID()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        TimeZone tz = TimeZone.getTimeZone("GMT");
        Calendar c = Calendar.getInstance(tz);

        return "https://teamapp.example/invite-team/" + encryptedText + "/" + c.getTime().getTime();
    }
}
