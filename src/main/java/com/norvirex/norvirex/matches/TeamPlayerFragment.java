/*
 * Shows one team's players for a match in a RecyclerView and lets the user edit that match's
 * playing squad, including impact-player changes. Three entry points fill the list: setData for a
 * grid or list of players, setMatchTeamData for a read-only sectioned squad with follow, chat,
 * team and tooltip actions, and setDataForChangeSquad for the editable sectioned squad that the
 * search box filters. Adding or removing a player goes to the server first, then writes the local
 * database, then rebuilds the sectioned list by calling setDataForChangeSquad again from database
 * reads. Players picked in AddPlayerActivity come back through onActivityResult, then
 * addPlayersToTeam, then updateList, then addPlayerInPlayingSquad. The methods share teamId,
 * matchId, mTeam, position and the adapters, and several handlers cast the host activity to
 * MatchTeamActivity.
 */
package com.norvirex.norvirex.matches;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.showcase.ShowcaseListener;
import com.norvirex.android.showcase.ShowcaseViewBuilder;
import com.norvirex.android.tooltip.Tooltip;
import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.android.view.WrapContentStaggeredGridLayoutManager;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.FirebaseHelper;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.request.AddPlayerToTeamRequest;
import com.norvirex.norvirex.api.request.PlayerIdRequest;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.chat.ChatActivity;
import com.norvirex.norvirex.database.NorviRexContract;
import com.norvirex.norvirex.model.BallStatistics;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.PlayerSection;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.model.TeamPlayerMapping;
import com.norvirex.norvirex.team.TeamDetailProfileActivity;
import com.norvirex.norvirex.user.FindFriendsDialogKt;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * Fragment that works as a swipe-to-refresh listener. Its refresh callback only stops the spinner
 * and does not reload anything.
 */
public class TeamPlayerFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rvMatches)
    RecyclerView recyclerView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.viewEmpty)
    View viewEmpty;
    @BindView(R.id.tvTitle)
    com.norvirex.android.view.TextView tvTitle;
    @BindView(R.id.tvDetail)
    com.norvirex.android.view.TextView tvDetail;
    @BindView(R.id.btnAddPlayer)
    Button btnAddPlayer;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.edtSearch)
    EditText edtSearch;
    @BindView(R.id.imgToolCross)
    ImageView ivCross;
    @BindView(R.id.tvNote)
    TextView tvNote;
    @BindView(R.id.laySearch)
    LinearLayout laySearch;
    /**
     * Cached host activity. onAttach, onActivityCreated and getContext all refresh it, so
     * getContext can still return the last host after getActivity() has become null.
     */
    public Activity activity;
    /**
     * Backing list for playerAdapter in setData. onCreateView creates it, so setData and
     * addNewData need onCreateView to have run first, or they dereference null.
     */
    public ArrayList<Player> itemArrayList;
    /**
     * Full, unfiltered sectioned list with header rows, rebuilt on every setDataForChangeSquad
     * call. Search filtering reads from it and never changes it, so clearing the query restores
     * this exact list.
     */
    public ArrayList<PlayerSection> itemArrayListSection;
    public PlayerAdapter playerAdapter;
    /**
     * Comes only from the "team_A" argument in onCreateView. updateList, insertTeamPlayingSquad,
     * addPlayer and addImpactPlayer use this field, while the list handlers use the teamId passed
     * to the setter that created them.
     */
    public int teamId;
    /**
     * Set from the "changeHero" argument. In setData, true makes a row tap toggle selection and
     * false makes it open the add flow or a mini profile.
     */
    public boolean isChangeHero;
    public PlayerSectionAdapter playerSectionAdapter;
    public PlayerSectionSquadChangeAdapter playerSquadSectionAdapter;
    /**
     * Index handed in by the host. setData passes it to MatchTeamActivity.unSelectAll, and the
     * squad add and remove callbacks pass it back into setDataForChangeSquad when they rebuild.
     */
    public int position;
    public Team mTeam;
    public int matchId;
    /**
     * Read from the activity intent, and forced to true while an impact player is being
     * introduced. It hides the add button and is copied to playerSectionAdapter when that adapter
     * is created.
     */
    public boolean isEditScore = false;
    /**
     * Players returned by the contact flow in onActivityResult. They are handed straight to
     * updateList.
     */
    public ArrayList<Player> addedPlayerList = new ArrayList<>();
    /**
     * Holds the one showcase overlay currently shown, so showPlayerRoleHelp can hide it before it
     * builds a new one.
     */
    public ShowcaseViewBuilder showcaseViewBuilder;
    /**
     * True when the database reports a positive introduced-impact-player count for this match and
     * team. It locks impact rows and shows tvNote.
     */
    public boolean isIntroducedImpactPlayer = false;
    /**
     * True when the screen was opened to bring an impact player on. It leaves only the impact
     * section, hides search and enables the impact bottom sheet on tap.
     */
    public boolean introduceImpactPlayer = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout and its views serve every display mode. The setters below only swap the
        // layout manager and adapter of the same RecyclerView.
        View v = inflater.inflate(R.layout.fragment_matches_live, container, false);
        // Binding has to happen before any @BindView field is touched. Every view access below
        // depends on it.
        ButterKnife.bind(this, v);

        // Both keys must be present, or neither value is read. In that case teamId stays 0 and
        // isChangeHero stays false.
        if (getArguments() != null && getArguments().containsKey("team_A") && getArguments().containsKey("changeHero")) {
            teamId = getArguments().getInt("team_A");
            isChangeHero = getArguments().getBoolean("changeHero");
        }
        // The edit-score flag comes from the activity intent, not from the fragment arguments.
        // When it is true, the add-player button is hidden for the whole screen.
        if (getActivity() != null && getActivity().getIntent().hasExtra("is_edit_score")) {
            isEditScore = getActivity().getIntent().getBooleanExtra("is_edit_score", false);
            btnAddPlayer.setVisibility(isEditScore ? View.GONE : View.VISIBLE);
        }

        // Three-column staggered grid used by default. setData in remove mode and
        // setDataForChangeSquad replace it with a vertical linear list.
        WrapContentStaggeredGridLayoutManager gridLayoutManager = new WrapContentStaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setPadding(0, 16, 0, 16);
        activity = getActivity();
        progressBar.setVisibility(View.GONE);
        // setData clears this list, so it has to exist before any data arrives.
        itemArrayList = new ArrayList<>();

        mSwipeRefreshLayout.setOnRefreshListener(this);

        // Clearing the text fires the TextWatcher below. That restores the unfiltered list and
        // hides this cross icon.
        ivCross.setOnClickListener(view -> edtSearch.setText(""));

        // Opens AddPlayerActivity to change the playing squad, with captain 0 and an empty
        // player-id string. The picked players come back in onActivityResult.
        btnAddPlayer.setOnClickListener(view -> {
            boolean isAddPlayerWithNewFlow = AppConstants.IS_ADD_PLAYER_WITH_NEW_FLOW;
            Intent intent = new Intent(getActivity(), AddPlayerActivity.class);
            intent.putExtra("team_name", mTeam);
            intent.putExtra("captain_id", 0);
            intent.putExtra("player_ids", "");
            intent.putExtra("change_playing_squad", true);
            intent.putExtra("isFromSource", "CHANGE_PLAYING_SQUAD");

            // Request code 2 is the only case onActivityResult handles, so both launches of
            // AddPlayerActivity must keep this value.
            startActivityForResult(intent, 2);
            Utils.activityChangeAnimationSlide(getActivity(), true);
        });

        // The list is re-filtered on every keystroke, in onTextChanged. The other two callbacks do
        // nothing.
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateAdapter();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        return v;
    }

    /**
     * Does nothing until setDataForChangeSquad has created playerSectionAdapter. A non-empty query
     * shows the filtered rows and the cross icon. An empty query puts back itemArrayListSection
     * and hides the cross.
     */
    public final void updateAdapter() {
        if (playerSectionAdapter != null) {
            if (edtSearch.getText().toString().length() > 0) {
                playerSectionAdapter.setNewData(getFilteredData());
                ivCross.setVisibility(View.VISIBLE);
            } else {
                playerSectionAdapter.setNewData(itemArrayListSection);
                ivCross.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Case-insensitive substring match on player names. It keeps only player rows, so the filtered
     * list has no section headers. For example, the query "RA" matches "Rahul" and "Kiran" and
     * drops every header.
     */
    public final ArrayList<PlayerSection> getFilteredData() {
        // If there is no adapter or the full list is empty, the full list itself is returned, not
        // a copy.
        if (playerSectionAdapter != null && itemArrayListSection.size() > 0) {
            final List<PlayerSection> filteredModelList = new ArrayList<>();
            for (int i = 0; i < itemArrayListSection.size(); i++) {
                if (!itemArrayListSection.get(i).isHeader) {
                    // Both the name and the query are lower-cased, so "ra", "Ra" and "RA" give the
                    // same result.
                    if (itemArrayListSection.get(i).t.getName().toLowerCase().contains(edtSearch.getText().toString().toLowerCase())) {
                        filteredModelList.add(itemArrayListSection.get(i));
                    }
                }
            }
            // The cast works because filteredModelList was created as an ArrayList.
            return (ArrayList<PlayerSection>) filteredModelList;
        }
        return itemArrayListSection;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = getActivity();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    /**
     * Narrows the return type to Activity. It prefers the live host and falls back to the cached
     * activity when the fragment is detached.
     */
    @Override
    public Activity getContext() {
        if (getActivity() != null) {
            activity = getActivity();
        }
        return activity;
    }

    /**
     * Both the add and the remove squad calls are queued under "get_team_player". Stopping the
     * fragment asks ApiCallManager to cancel that tag before their responses touch the views.
     */
    @Override
    public void onStop() {
        ApiCallManager.cancelCall("get_team_player");
        super.onStop();
    }

    @Override
    public void onRefresh() {
        // Refresh only clears the indicator and does not reload the data.
        mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * An empty players list only shows the empty view and changes no state. Otherwise it stores
     * position, mTeam and matchId and builds a fresh PlayerAdapter over itemArrayList. The teamId
     * and changeHero parameters are captured by the listener, separately from the fields.
     */
    public void setData(ArrayList<Player> players, final int position, final int teamId, boolean changeHero, int matchId, Team mTeam) {
        if (players.size() > 0) {
            this.position = position;
            itemArrayList.clear();
            this.mTeam = mTeam;
            this.matchId = matchId;

            // itemArrayList is cleared and then refilled, so the adapter sees only this call's
            // players.
            itemArrayList.addAll(players);
            playerAdapter = new PlayerAdapter(R.layout.raw_team_player_grid_activity, itemArrayList, getContext(), position);
            playerAdapter.isShowUnVerified = false;
            playerAdapter.showOvers = false;
            playerAdapter.isSelectMultiplePlayer = false;
            // isSquadData follows the isChangeHero field, but isShowRemove and the list layout
            // follow the changeHero parameter. The two can differ.
            playerAdapter.isSquadData = !isChangeHero;
            playerAdapter.isShowRemove = changeHero;
            // Remove mode uses a one-column vertical list in place of the three-column grid set in
            // onCreateView.
            if (changeHero) {
                LinearLayoutManager layoutManager
                        = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
                recyclerView.setLayoutManager(layoutManager);
            }

            recyclerView.setAdapter(playerAdapter);

            recyclerView.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {

                    // Selection mode toggles the tapped player. It then asks MatchTeamActivity to
                    // clear the selection held under the other positions and to update its buttons
                    // from the selected players. This assumes the host is MatchTeamActivity.
                    if (isChangeHero) {
                        Player player = (Player) playerAdapter.getItem(position);
                        playerAdapter.onPlayerClick(view, player, position);
                        MatchTeamActivity activity = (MatchTeamActivity) getActivity();
                        activity.unSelectAll(TeamPlayerFragment.this.position);
                        activity.buttonVisibility(playerAdapter.getDataSelectedPlayer());
                    } else {
                        if (baseQuickAdapter != null && baseQuickAdapter.getData().size() > 0) {

                            // In remove mode the first row acts as an add tile. It opens the same
                            // AddPlayerActivity flow as the add button and returns before the
                            // profile code runs.
                            if (changeHero && position == 0) {
                                boolean isAddPlayerWithNewFlow = AppConstants.IS_ADD_PLAYER_WITH_NEW_FLOW;
                                Intent intent = new Intent(getActivity(), AddPlayerActivity.class);
                                intent.putExtra("team_name", mTeam);
                                intent.putExtra("captain_id", 0);
                                intent.putExtra("player_ids", "");
                                intent.putExtra("change_playing_squad", true);
                                intent.putExtra("isFromSource", "CHANGE_PLAYING_SQUAD");
                                startActivityForResult(intent, 2);
                                Utils.activityChangeAnimationSlide(getActivity(), true);
                                return;
                            }
                            // Any other tapped row opens the mini profile of that row's player id.
                            Utils.openMiniProfile((AppCompatActivity) getActivity(), ((ArrayList<Player>) baseQuickAdapter.getData()).get(position).getPkPlayerId(), null, null);
                        }
                    }
                }

                @Override
                public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                    super.onItemChildClick(baseQuickAdapter, view, position);

                    // The row's player is read before the view check, so the dialog listener below
                    // acts on the player at the tapped position.
                    Player player = (Player) playerAdapter.getItem(position);
                    if (view.getId() == R.id.btnModify) {
                        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                switch (which) {
                                    case DialogInterface.BUTTON_POSITIVE:
                                        // Yes button clicked
                                        dialog.dismiss();
                                        // This re-checks the same squad test used to choose the
                                        // dialog text. A playing member is removed, and anyone
                                        // else is added as a normal, non-impact player (0). Both
                                        // paths mark the host's squad as modified.
                                        if (player.getIsInSquad() == 1 && !player.isSubstitute()) {
                                            removeFromPlayingSquad(player, teamId, matchId, position);
                                            ((MatchTeamActivity) getActivity()).isSquadModify = true;
                                        } else {
                                            addPlayerInPlayingSquad(player, teamId, matchId, position, 0);
                                            ((MatchTeamActivity) getActivity()).isSquadModify = true;
                                        }
                                        break;

                                    case DialogInterface.BUTTON_NEGATIVE:
                                        // No button clicked
                                        dialog.dismiss();
                                        break;
                                    default:
                                        break;
                                }
                            }
                        };

                        // Removal is refused when the local squad query for this team and match,
                        // given this player's id, returns one player or none.
                        if (player.getIsInSquad() == 1 && !player.isSubstitute()) {

                            //check player count <=1 then not allowed to remove from playing and send to sceen

                            ArrayList<Player> players = NorviRex.database.getPlayersFromPlayingSquad(teamId, matchId, String.valueOf(player.getPkPlayerId()));
                            if (players.size() <= 1) {
                                CommonUtilsKt.showBottomErrorBar(getActivity(), getString(R.string.remove_player_playing_squad_error));
                                return;
                            }

                            // Nothing changes until the user confirms. The listener above performs
                            // the removal or the addition on the positive button.
                            Utils.showAlert(getActivity(), getString(R.string.alert_title_remove_player), getString(R.string.alert_msg_remove_player_from_squad, player.getName()), "YES", "NO", listener, false);
                        } else {
                            Utils.showAlert(getActivity(), getString(R.string.add_player), getString(R.string.alert_msg_add_player_to_squad, player.getName()), "YES", "NO", listener, false);
                        }
                    }
                }
            });
        } else {
            emptyViewVisibility(true, getString(R.string.msg_no_player));
        }
    }

    /**
     * Read-only squad view. The adapter and its listener are created on the first non-empty call,
     * and later calls only swap the rows. An empty list shows the empty view and leaves the
     * current rows in place.
     */
    public void setMatchTeamData(final ArrayList<PlayerSection> players) {
        if (players.size() > 0) {
            if (playerSquadSectionAdapter == null) {
                playerSquadSectionAdapter = new PlayerSectionSquadChangeAdapter(R.layout.raw_team_player_squad_horizontal, R.layout.raw_sponsor_pro_header, players, getActivity());
                // Replaces the grid with a vertical list, because section headers need full-width
                // rows.
                recyclerView.setBackgroundResource(R.color.raw_background);
                recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                recyclerView.setAdapter(playerSquadSectionAdapter);

                recyclerView.addOnItemTouchListener(new OnItemClickListener() {
                    @Override
                    public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                        // Header rows carry no player, so taps on them are ignored.
                        if (baseQuickAdapter != null && baseQuickAdapter.getData().size() > 0 && !((ArrayList<PlayerSection>) baseQuickAdapter.getData()).get(position).isHeader) {
                            Utils.openMiniProfile((AppCompatActivity) getActivity(), ((ArrayList<PlayerSection>) baseQuickAdapter.getData()).get(position).t.getPkPlayerId(), null, null);
                        }
                    }

                    @Override
                    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                        super.onItemChildClick(baseQuickAdapter, view, position);

                        // Follow toggle. Guests only get a login warning. Unfollowing an
                        // already-followed player needs confirmation first, while following
                        // happens right away.
                        if (view.getId() == R.id.ivFollow) {
                            if (baseQuickAdapter != null && baseQuickAdapter.getData().size() > 0 && !((ArrayList<PlayerSection>) baseQuickAdapter.getData()).get(position).isHeader) {
                                if (NorviRex.getApp().isGuestUser()) {
                                    CommonUtilsKt.showBottomWarningBar(getActivity(), getString(R.string.please_login_msg));
                                    return;
                                }

                                Player player = ((ArrayList<PlayerSection>) baseQuickAdapter.getData()).get(position).t;
                                if (player.getIsFollow() == 1) {
                                    View.OnClickListener buttonListener = new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // The custom alert sends every button here, but only
                                            // the action button, R.id.btnAction, unfollows.
                                            if (view.getId() == R.id.btnAction) {
                                                followUnfollowPlayer(player, position);
                                            }
                                        }
                                    };

                                    Utils.showAlertNew(activity, getString(R.string.following), getString(R.string.alert_msg_unfollow, player.getName())
                                            , "", true, 3, getString(R.string.yes_i_am_sure)
                                            , getString(R.string.btn_cancel), buttonListener, false);
                                } else {
                                    followUnfollowPlayer(player, position);
                                }
                            }
                        } else if (view.getId() == R.id.ivMessage) {
                            // Guests cannot chat. Otherwise ChatActivity opens for this player
                            // with source "team_profile". An analytics failure is caught, so it
                            // cannot block the chat.
                            if (NorviRex.getApp().isGuestUser()) {
                                CommonUtilsKt.showBottomWarningBar(getActivity(), getString(R.string.please_login_msg));
                            } else {
                                Player player = ((ArrayList<PlayerSection>) baseQuickAdapter.getData()).get(position).t;
                                Intent intent = new Intent(getActivity(), ChatActivity.class);
                                intent.putExtra("isFromSource", "team_profile");
                                intent.putExtra("playerId", player.getPkPlayerId());
                                startActivity(intent);

                                try {
                                    FirebaseHelper.getInstance(getActivity()).logEvent("team_profile_chat_click");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else if (view.getId() == R.id.tvTeamProfile) {
                            // The team id comes from the section row itself, not from this
                            // fragment's teamId. Only a positive id opens the team profile.
                            int teamId = ((ArrayList<PlayerSection>) baseQuickAdapter.getData()).get(position).getId();
                            if (teamId > 0) {
                                Intent intent = new Intent(getActivity(), TeamDetailProfileActivity.class);
                                intent.putExtra("teamId", String.valueOf(teamId));
                                intent.putExtra("isArrangeMatch", false);
                                startActivity(intent);
                                Utils.activityChangeAnimationSlide(getActivity(), true);
                            }
                        } else if (view.getId() == R.id.tvBatterCategory) {
                            // Shows the player's batter-category text as a tooltip, and logs a
                            // view event tagged with the team-member source. Only when the close
                            // touch lands inside the tooltip (containsTouch) does it log a
                            // redirect and open the URL from preferences.
                            String batterInfo = ((ArrayList<PlayerSection>) baseQuickAdapter.getData()).get(position).t.getBatterCategoryInfo();
                            String bowlerInfo = ((ArrayList<PlayerSection>) baseQuickAdapter.getData()).get(position).t.getBowlerCategoryInfo();

                            // The URL is read once, before the tooltip is shown, and the close
                            // callback reuses that value.
                            final String batterUrl = PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).getString("pref_key_batter_style_more_info_url");

                            try {
                                FirebaseHelper.getInstance(getActivity()).logEvent("batter_tag_view", "source", "TEAM_MEMBER_TAB");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            Utils.showToolTip(getActivity(), view, batterInfo, new Tooltip.Callback() {
                                @Override
                                public void onTooltipClose(Tooltip.TooltipView view, boolean fromUser, boolean containsTouch) {
                                    Logger.d("onTooltipClose fromUser " + fromUser + "   containsTouch  " + containsTouch);
                                    if (containsTouch) {
                                        try {
                                            FirebaseHelper.getInstance(getActivity()).logEvent("batter_tag_redirect", "source", "TEAM_MEMBER_TAB");
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        Utils.openInAppBrowser(getActivity(), batterUrl);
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
                            String batterInfo = ((ArrayList<PlayerSection>) baseQuickAdapter.getData()).get(position).t.getBatterCategoryInfo();
                            String bowlerInfo = ((ArrayList<PlayerSection>) baseQuickAdapter.getData()).get(position).t.getBowlerCategoryInfo();

                            final String batterUrl = PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).getString("pref_key_batter_style_more_info_url");

                            try {
                                FirebaseHelper.getInstance(getActivity()).logEvent("bowler_tag_view", "source", "TEAM_MEMBER_TAB");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            Utils.showToolTip(getActivity(), view, bowlerInfo, new Tooltip.Callback() {
                                @Override
                                public void onTooltipClose(Tooltip.TooltipView view, boolean fromUser, boolean containsTouch) {
                                    Logger.d("onTooltipClose fromUser " + fromUser + "   containsTouch  " + containsTouch);
                                    if (containsTouch) {
                                        try {
                                            FirebaseHelper.getInstance(getActivity()).logEvent("bowler_tag_redirect", "source", "TEAM_MEMBER_TAB");
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        Utils.openInAppBrowser(getActivity(), batterUrl);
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
            } else {
                // The old rows are cleared before the new list is set. setData and
                // setDataForChangeSquad do not share this adapter.
                playerSquadSectionAdapter.getData().clear();
                playerSquadSectionAdapter.setNewData(players);
            }
        } else {
            emptyViewVisibility(true, getString(R.string.msg_no_player));
        }
    }

    /**
     * Builds the editable squad view. It partitions the players into squad, impact and rest
     * sections with headers, stores the result in itemArrayListSection and binds it to
     * playerSectionAdapter. The squad add and remove callbacks call it again to rebuild after each
     * change.
     */
    public void setDataForChangeSquad(ArrayList<Player> players, final int position, final int teamId, int matchId, Team mTeam, boolean introduceImpactPlayer) {
        //change for impact player
        this.introduceImpactPlayer = introduceImpactPlayer;
        // Ids to exclude from the impact swap: the current bowler, striker and non-striker read
        // from the activity intent. A missing extra adds 0.
        ArrayList<Integer> notInPlayerIds = new ArrayList();
        if (introduceImpactPlayer) {
            // Introducing an impact player always counts as edit-score mode. The flag reaches the
            // adapter only if the adapter is created on this call.
            isEditScore = true;
            notInPlayerIds.add(getActivity().getIntent().getIntExtra("bowler_id",0));
            notInPlayerIds.add(getActivity().getIntent().getIntExtra("striker",0));
            notInPlayerIds.add(getActivity().getIntent().getIntExtra("non_striker",0));
        }
        this.mTeam = mTeam;
        this.matchId = matchId;
        this.position = position;

        // bifurcate the records
        ArrayList<Player> itemArrayListSquad = new ArrayList<>();
        ArrayList<PlayerSection> squadList = new ArrayList<>();
        ArrayList<PlayerSection> impactList = new ArrayList<>();
        ArrayList<PlayerSection> restList = new ArrayList<>();
        // A squad row needs isInSquad 1, not substitute, and not impact substitute. An impact
        // substitute forms its own section only when this match's impact rule is on, and everyone
        // else falls into rest. For example, a substitute with isInSquad 1 lands in rest.
        for (Player playerItem : players) {
            if (playerItem.getIsInSquad() == 1 && !playerItem.isSubstitute() && playerItem.getIsImpactSubstitute() == 0) {
                squadList.add(new PlayerSection(playerItem));
                // Only true playing-squad members go here. This list is given to the impact bottom
                // sheet as the players who can be swapped out.
                itemArrayListSquad.add(playerItem);
            } else if (playerItem.getIsImpactSubstitute() == 1
                    && PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).getBoolean("pref_key_enable_impact_player_rule-" + matchId, false)) {
                impactList.add(new PlayerSection(playerItem));
            } else {
                restList.add(new PlayerSection(playerItem));
            }
        }

        // A positive count means this team has already brought an impact player in for this match.
        // That count drives the note and the selection lock below.
        isIntroducedImpactPlayer =   NorviRex.getApp().getDatabase().getIntroduceImpactPlayerIn(matchId,teamId) >0;
        Logger.d("introduceImpactPlayer "+introduceImpactPlayer);

        itemArrayListSection = new ArrayList<>();
        // Headers are added only for non-empty sections. While introducing, only the impact
        // section is shown.
        if (squadList.size() > 0 && !introduceImpactPlayer){
            itemArrayListSection.add(new PlayerSection(true, getString(R.string.match_playing_squad), -1));
            itemArrayListSection.addAll(squadList);
        }
        if (impactList.size() > 0) {
            itemArrayListSection.add(new PlayerSection(true, getString(R.string.impact_players), -2));
            itemArrayListSection.addAll(impactList);
        }
        if (restList.size() > 0 && !introduceImpactPlayer) {
            itemArrayListSection.add(new PlayerSection(true, getString(R.string.rest_of_the_team), -3));
            itemArrayListSection.addAll(restList);
        }

        // The note appears once an impact player is in, and search is hidden while one is being
        // introduced.
        tvNote.setVisibility(isIntroducedImpactPlayer ? View.VISIBLE : View.GONE);
        laySearch.setVisibility(introduceImpactPlayer ? View.GONE : View.VISIBLE);
        LinearLayoutManager layoutManager
                = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter and its touch listener are created only on the first call. The listener
        // keeps the teamId, matchId, excluded ids, squad list and introduce flag from that first
        // call, while later calls only replace the rows.
        if (playerSectionAdapter == null) {
            playerSectionAdapter = new PlayerSectionAdapter(R.layout.raw_team_player_horizontal, R.layout.raw_sponsor_pro_header, itemArrayListSection, getActivity());
            playerSectionAdapter.isChangeSquad = true;
            // These adapter flags are copied only at creation. Later changes must be set on
            // playerSectionAdapter directly, as addImpactPlayer does.
            playerSectionAdapter.isEditScore = isEditScore;
            playerSectionAdapter.isDisableSelection = isIntroducedImpactPlayer;
            recyclerView.setBackgroundResource(R.color.raw_background);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.setAdapter(playerSectionAdapter);

            recyclerView.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                    if (baseQuickAdapter != null && baseQuickAdapter.getData().size() > 0 && !((ArrayList<PlayerSection>) baseQuickAdapter.getData()).get(position).isHeader) {
                        Logger.d(" is impact player enable "+PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).getBoolean("pref_key_enable_impact_player_rule-" + matchId, false));
                        Player player = ((ArrayList<PlayerSection>) baseQuickAdapter.getData()).get(position).t;
                        // Once an impact player has been introduced, taps on impact-substitute
                        // rows are ignored.
                        if (playerSectionAdapter.isDisableSelection && player.getIsImpactSubstitute() == 1) {
                            return;
                        }
                        // The impact swap sheet opens only in introduce mode, for an impact
                        // substitute that is neither in nor out yet, and only while this match's
                        // impact rule is enabled.
                        if (introduceImpactPlayer && player.getIsImpactSubstitute() == 1 && player.getIsImpactPlayerOut() == 0 && player.getIsImpactPlayerIn() == 0
                                && PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).getBoolean("pref_key_enable_impact_player_rule-" + matchId, false)) {
                            //show popup and select bowler
                            AddImpactPlayerBottomSheetFragmentKt fragment = AddImpactPlayerBottomSheetFragmentKt.Companion.newInstance();
                            fragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
                            // The sheet receives the incoming player, its row position, the team
                            // and match ids, the squad players who can go out and the ids that may
                            // not go out.
                            fragment.setPlayerIn(player);
                            fragment.setPosition(position);
                            fragment.setTeamId(teamId);
                            fragment.setMatchId(matchId);
                            fragment.setSquadPlayers(itemArrayListSquad);
                            fragment.setNotInPlayerIds(notInPlayerIds);
                            fragment.setCancelable(true);
                            fragment.show(getChildFragmentManager(), "fragment_aler");
                        } else {
                            // A squad member opens PlayerRollFragment as a titleless dialog for
                            // this team, row and match. Anyone else opens a mini profile.
                            if (player.getIsInSquad() == 1) {
                                PlayerRollFragment fragment = PlayerRollFragment.newInstance(player, true, true, TeamPlayerFragment.this.mTeam, position, matchId);
                                fragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
                                fragment.show(getChildFragmentManager(), "run_type_FIVEORSEVEN");
                            } else
                                Utils.openMiniProfile((AppCompatActivity) getActivity(), ((ArrayList<PlayerSection>) baseQuickAdapter.getData()).get(position).t.getPkPlayerId(), null, null);
                        }
                    }
                }

                @Override
                public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                    super.onItemChildClick(baseQuickAdapter, view, position);

                    // The modify button removes a playing member or adds anyone else, after the
                    // guards and a confirmation below.
                    if (view.getId() == R.id.btnModify) {
                        if (baseQuickAdapter != null && baseQuickAdapter.getData().size() > 0 && !((ArrayList<PlayerSection>) baseQuickAdapter.getData()).get(position).isHeader) {
                            Player player = ((ArrayList<PlayerSection>) baseQuickAdapter.getData()).get(position).t;

                            DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    switch (which) {
                                        case DialogInterface.BUTTON_POSITIVE:
                                            // Yes button clicked
                                            dialog.dismiss();
                                            // The same squad test that chose the dialog text is
                                            // checked again here, after the user confirms.
                                            if (player.getIsInSquad() == 1 && !player.isSubstitute()) {
                                                removeFromPlayingSquad(player, teamId, matchId, position);
                                                ((MatchTeamActivity) getActivity()).isSquadModify = true;
                                            } else {
                                                addPlayerInPlayingSquad(player, teamId, matchId, position, 0);
                                                ((MatchTeamActivity) getActivity()).isSquadModify = true;
                                            }
                                            break;

                                        case DialogInterface.BUTTON_NEGATIVE:
                                            // No button clicked
                                            dialog.dismiss();
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            };

                            if (player.getIsInSquad() == 1 && !player.isSubstitute()) {

                                //check player count <=1 then not allowed to remove from playing and send to sceen
                                ArrayList<Player> players = NorviRex.database.getPlayersFromPlayingSquad(teamId, matchId, String.valueOf(player.getPkPlayerId()));
                                // Removal is refused when the local squad query, given this
                                // player's id, returns one player or none.
                                if (players.size() <= 1) {
                                    CommonUtilsKt.showBottomErrorBar(getActivity(), getString(R.string.remove_player_playing_squad_error));
                                    return;
                                }

                                //check captain then not allowed to remove from playing and send to screen
                                if (player.getIsCaptain() == 1) {
                                    CommonUtilsKt.showBottomErrorBar(getActivity(), getString(R.string.remove_captain_playing_squad_error));
                                    return;
                                }

                                // After an impact player has been introduced, impact substitutes
                                // cannot be removed.
                                if (playerSectionAdapter.isDisableSelection && player.getIsImpactSubstitute() == 1) {
                                    return;
                                }

                                // Only the message differs for an impact substitute. Both alerts
                                // use the same listener.
                                if (player.getIsImpactSubstitute() == 1) {
                                    Utils.showAlert(getActivity(), getString(R.string.alert_title_remove_player),
                                            getString(R.string.alert_msg_remove_player_from_impact_player, player.getName()),
                                            getString(R.string.btn_yes),
                                            getString(R.string.btn_no), listener, false);
                                } else {
                                    Utils.showAlert(getActivity(), getString(R.string.alert_title_remove_player),
                                            getString(R.string.alert_msg_remove_player_from_squad, player.getName()),
                                            getString(R.string.btn_yes),
                                            getString(R.string.btn_no), listener, false);
                                }
                            } else {
                                Logger.d("enable impact player rule "+PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).getBoolean("pref_key_enable_impact_player_rule-" + matchId, false));
                                // A plain add confirmation is used when the impact rule is off for
                                // this match or an impact player is already in. Otherwise the
                                // player's role is chosen in a bottom sheet that receives the
                                // player and its row position.
                                if (isIntroducedImpactPlayer || !PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).getBoolean("pref_key_enable_impact_player_rule-" + matchId, false)) {
                                    Utils.showAlert(getActivity(), getString(R.string.add_player), getString(R.string.alert_msg_add_player_to_squad, player.getName()), getString(R.string.btn_yes),
                                            getString(R.string.btn_no), listener, false);
                                }
                                else {
                                    //show bottom sheet for select add in playing 11 or impact player
                                    AddPlayerInSquadBottomSheetFragmentKt playerBottomSheetFragment = AddPlayerInSquadBottomSheetFragmentKt.Companion.newInstance();
                                    playerBottomSheetFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
                                    playerBottomSheetFragment.setPlayer(player);
                                    playerBottomSheetFragment.setPosition(position);
                                    playerBottomSheetFragment.setCancelable(true);
                                    playerBottomSheetFragment.show(getChildFragmentManager(), "fragment_alert");
                                }
                            }
                        }
                    }
                }
            });
        } else {
            playerSectionAdapter.getData().clear();
            playerSectionAdapter.setNewData(itemArrayListSection);
        }

        // Runs after every rebuild, but displaySetPlayerRoleHelp shows the help only while its
        // preference flag is unset.
        displaySetPlayerRoleHelp();

    }

    /**
     * One-time role hint. The flag is saved right after the hint is scheduled, not after it is
     * shown. So if the first row is missing 600 ms later, the hint is never shown.
     */
    public void displaySetPlayerRoleHelp() {
        if (!PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).getBoolean("pref_key_player_role_from_change_playing_squad", false)) {
            //show tool tip for player role
            try {
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // The 600 ms delay gives the RecyclerView time to lay out row 0. The
                        // showcase then points at that row if it exists.
                        if (recyclerView != null && recyclerView.getLayoutManager().findViewByPosition(0) != null) {
                            View view = recyclerView.getLayoutManager().findViewByPosition(0);
                            showPlayerRoleHelp(view);
                        }
                    }
                }, 600);
                PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).putBoolean("pref_key_player_role_from_change_playing_squad", true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Does nothing for a null target or a fragment that is not added. Tapping the target closes
     * the overlay. Changing the guide language closes it and shows it again on row 0, so the text
     * appears in the new language.
     */
    public final void showPlayerRoleHelp(View view) {
        if (view != null && isAdded()) {
            ShowcaseListener listener = new ShowcaseListener() {
                @Override
                public void onViewClick(int viewId, View clickedView) {
                    if (viewId == view.getId()) {
                        showcaseViewBuilder.hide();
                    } else if (viewId == R.id.tvShowCaseLanguage) {
                        Utils.setAppGuideLanguage(getActivity());
                        showcaseViewBuilder.hide();

                        if (recyclerView.getLayoutManager().findViewByPosition(0) != null) {
                            View videw = recyclerView.getLayoutManager().findViewByPosition(0);
                            showPlayerRoleHelp(videw);
                        }
                    }
                }
            };

            // Only one showcase is kept at a time. The previous one is hidden before it is
            // replaced.
            if (showcaseViewBuilder != null)
                showcaseViewBuilder.hide();

            showcaseViewBuilder = new ShowcaseViewBuilder(getActivity(), view);
            showcaseViewBuilder.setShowcaseShape(1);
            showcaseViewBuilder.setTitle(Utils.getLocaleString(getActivity(), R.string.playing_role));
            showcaseViewBuilder.setDescription(Utils.getLocaleString(getActivity(), R.string.player_role_scoring_help));
            showcaseViewBuilder.setLanguage(Utils.getLocaleString(getActivity(), R.string.guide_language));
            showcaseViewBuilder.setHideOnTargetClick(view.getId(), listener);
            showcaseViewBuilder.show();
        }

    }

    /**
     * Returns at once for a null player. It picks follow when isFollow is 0 and unfollow
     * otherwise. On success it updates the row at position in playerSquadSectionAdapter, so it
     * relies on setMatchTeamData having created that adapter.
     */
    public final void followUnfollowPlayer(Player player, int position) {

        if (player == null)
            return;

        String playerId = String.valueOf(player.getPkPlayerId());
        PlayerIdRequest playerIdRequest = new PlayerIdRequest(playerId);
        Call<JsonObject> call = null;

        if (player.getIsFollow() == 0) {
            call = NorviRex.apiClient.followPlayer(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(), playerIdRequest);

            try {
                // Only follow clicks are logged, with the player id as the destination id.
                FirebaseHelper.getInstance(getActivity()).logEvent("global_follow_click",
                        "destination",
                        "player",
                        "destinationId", ""+player.getPkPlayerId());
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            call = NorviRex.apiClient.unFollowPlayer(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(), playerIdRequest);
        }

        ApiCallManager.enqueue("follow-player", call, new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                // API errors are only logged, and the row keeps its old state.
                if (errorResponse != null) {
                    Logger.d("err " + errorResponse);
                    return;
                }
                JsonObject jsonObject = (JsonObject) baseResponse.getData();
                // A missing data object or a detached fragment leaves the list untouched.
                if (jsonObject == null || getActivity() == null)
                    return;

                Logger.d("jsonObject " + jsonObject.toString());
                PlayerSection playerSection = playerSquadSectionAdapter.getData().get(position);
                // The flag is flipped locally instead of being read from the response. For
                // example, a row with isFollow 0 becomes 1 after a successful follow.
                playerSection.t.setIsFollow(playerSection.t.getIsFollow() == 1 ? 0 : 1);
                playerSquadSectionAdapter.setData(position, playerSection);
                playerSquadSectionAdapter.notifyItemChanged(position);

                if (playerSection.t.getIsFollow() == 1) {
                    CommonUtilsKt.showBottomSuccessBar(getActivity(), "", getString(R.string.follow_player_msg));

                    // Each new follow raises a stored counter, and checkIsShowInviteFriendNudge
                    // uses that counter as its threshold.
                    int count = PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).getInteger("key_find_friends_follow_count");
                    PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).putInteger("key_find_friends_follow_count", ++count);

                    checkIsShowInviteFriendNudge(playerSection.t.getName());
                }
            }
        });
    }

    /**
     * Two nudges after a follow. The invite dialog needs more than one day (86,400,000 ms) since
     * the stored nudge time and at least three follows. Example: nudged at time T, now T plus 25
     * hours, count 3: the dialog opens after 700 ms. Failing that, the notification nudge is shown
     * when Utils.isNotificationNudge allows it.
     */
    public final void checkIsShowInviteFriendNudge(String playerName) {
        // A missing timestamp reads as 0, so the time test passes until a nudge time has been
        // stored.
        long lastNudgeTime = PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).getLong("key_last_find_friend_nudge_time", 0);
        int followCount = PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).getInteger("key_find_friends_follow_count");

        // show the find friends dialog at most once a day, after at least three follows
        if (System.currentTimeMillis() > (lastNudgeTime + 86400000L) && followCount >= 3) {
            // The 700 ms delay lets the follow success bar appear before the dialog.
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    //show invite friends dialog
                    FindFriendsDialogKt fragment = FindFriendsDialogKt.Companion.newInstance("TEAM_PLAYER_LIST");
                    fragment.show(getChildFragmentManager(), fragment.getTag());
                }
            }, 700);
            return;
        } else if (Utils.isNotificationNudge(getActivity())) {
            showNotificationEnableNudge(playerName);
        }
    }

    /**
     * Asks the user to enable notifications for followed players, naming the followed player. "Not
     * now" stores the current time under the notification-nudge key, and "Sure" opens the
     * notification settings screen.
     */
    public final void showNotificationEnableNudge(String name) {
        View.OnClickListener buttonListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent();

                switch (view.getId()) {

                    case R.id.btnNegative:
                        PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).putLong("key_last_notification_dialog_nudge_time", System.currentTimeMillis());
                        break;

                    case R.id.btnPositive:
                        Utils.startNotiSettingsScreen(getActivity());
                        break;
                }
            }
        };
        Utils.ShowPermissionAlertCustom(getActivity(), R.drawable.ic_notification_nudge, getString(R.string.get_notified), getString(R.string.notification_nudge_msg_follow_player, name),
                getString(R.string.sure), getString(R.string.not_now), buttonListener);
    }

    // Remove player from playing squad
    public void removeFromPlayingSquad(final Player player, final int teamId, final int matchId, final int postion) {
        // Removes the player on the server, then deletes the local squad row and marks the player
        // out. It then rebuilds the whole sectioned list from the database, so the rows match the
        // new squad.
        progressBar.setVisibility(View.VISIBLE);
        ApiCallManager.enqueue("get_team_player", NorviRex.apiClient.removePlayerFromPlayingSquad(Utils.udid(getContext())
                , NorviRex.getApp().getAccessToken(), matchId, teamId, player.getPkPlayerId()), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                // The spinner is hidden before the error check, so it clears on both outcomes.
                progressBar.setVisibility(View.GONE);
                if (errorResponse != null) {
                    Logger.d("err " + errorResponse);
                    CommonUtilsKt.showBottomErrorBar(getActivity(), errorResponse.getMessage());
                    return;
                }
                Logger.d("team player " + baseResponse);
                try {
                    JSONObject resObj = baseResponse.getJsonObject();
                    CommonUtilsKt.showBottomSuccessBar(getActivity(), "", resObj.optString("message"));

                    // The local delete runs only after the server has confirmed, so the database
                    // matches the server.
                    NorviRex.database.deletePlayerFromPlayingSquad(matchId, teamId, player.getPkPlayerId());

                    // The row is refreshed at once. setDataForChangeSquad then replaces the whole
                    // list anyway.
                    player.setIsInSquad(0);
                    if (playerSectionAdapter != null) {
                        playerSectionAdapter.notifyItemChanged(postion);
                    }

                    // The played ids come as one comma-separated string. For example, "12,45"
                    // marks players 12 and 45 as secured in the rebuilt squad. The string is
                    // checked only as a whole, so an empty piece would make Integer.parseInt
                    // throw.
                    String playedPlayerId = NorviRex.database.getPlayedPlayerId(matchId);
                    ArrayList<Player> playerSquadList = NorviRex.database.getPlayersFromTeamPlayingSquadWithSub(teamId, matchId, "", true);

                    if (!Utils.isEmptyString(playedPlayerId)) {
                        for (Player player : playerSquadList) {
                            String ids[] = playedPlayerId.split(",");
                            for (String id : ids) {
                                if (player.getPkPlayerId() == Integer.parseInt(id)) {
                                    player.setIsSecured(1);
                                }
                            }
                        }
                    }

                    //get Team player from local
                    ArrayList<Player> allTeamPlayers = getTeamPlayer(teamId);
                    playerSquadList.addAll(allTeamPlayers);

                    // Rebuilds with the stored position and team and the current introduce mode.
                    // The existing adapter and its listener are reused.
                    setDataForChangeSquad(playerSquadList, TeamPlayerFragment.this.position, teamId, matchId, TeamPlayerFragment.this.mTeam, introduceImpactPlayer);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Clears the selection in setData's player adapter. Nothing happens if setData never built
     * one.
     */
    public void setUnSelectAll() {
        if (playerAdapter != null) {
            playerAdapter.unSelectPlayer();
        }
    }

    /**
     * Hiding affects only the container. Showing also sets the image, the message and a hidden
     * detail line.
     */
    public final void emptyViewVisibility(boolean isvisible, String message) {
        if (!isvisible) {
            viewEmpty.setVisibility(View.GONE);
        } else {
            viewEmpty.setVisibility(View.VISIBLE);
            ivImage.setVisibility(View.VISIBLE);
            tvDetail.setVisibility(View.GONE);

            ivImage.setImageResource(R.drawable.team_member_card_empty);
            tvTitle.setText(message);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 2 comes from both AddPlayerActivity launches.
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 2:
                getActivity();

                if (resultCode == Activity.RESULT_OK) {
                    // Three result shapes: a single "Selected Player", a contact result carrying
                    // players and an optional message, or a "player_list" array. The single and
                    // array shapes go through addPlayersToTeam, while the contact shape goes
                    // straight to updateList.
                    if (data.hasExtra("Selected Player")) {
                        Player player = data.getExtras().getParcelable("Selected Player");
                        ArrayList<Player> selectedPlayer = new ArrayList<>();
                        selectedPlayer.add(player);
                        addPlayersToTeam(selectedPlayer);
                    } else if (data.hasExtra("is_from_contact")) {
                        if (data.hasExtra("extra_added_players")) {
                            addedPlayerList = (ArrayList<Player>) data.getExtras().get("extra_added_players");
                            if (data.hasExtra("extra_message")) {
                                CommonUtilsKt.showBottomSuccessBar(getActivity(), "", data.getExtras().getString("extra_message"));
                            }
                            updateList(addedPlayerList);
                        }
                    } else {
                        ArrayList<Player> playerList = data.getParcelableArrayListExtra("player_list");
                        addPlayersToTeam(playerList);
                    }
                }
                break;
        }
    }

    /**
     * Sends the picked ids to the server for mTeam and returns early when there is no team. The
     * server replies with "not_added_players" and "already_added_players". Players not refused,
     * plus players already in the team, go on to updateList to join the playing squad.
     */
    public final void addPlayersToTeam(ArrayList<Player> playerList) {
        JsonArray ids = new JsonArray();
        for (int i = 0; i < playerList.size(); i++) {
            Player player = playerList.get(i);
            ids.add(player.getPkPlayerId());
        }
        Logger.d("PLAYER IDS " + ids);
        if (mTeam == null)
            return;

        AddPlayerToTeamRequest addPlayerToTeamRequest = new AddPlayerToTeamRequest(ids, String.valueOf(mTeam.getPk_teamID()));
        Dialog mDialog = Utils.showProgress(getActivity(), true);

        ApiCallManager.enqueue("add_player_team", NorviRex.apiClient.addPlayerToTeam(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(), addPlayerToTeamRequest), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                Utils.hideProgress(mDialog);

                if (errorResponse != null) {
                    Logger.d("err " + errorResponse);
                    CommonUtilsKt.showBottomErrorBar(getActivity(), errorResponse.getMessage());
                    return;
                }

                JsonObject jsonObject = (JsonObject) baseResponse.getData();
                Logger.d("addPlayersToTeam JSON " + jsonObject);
                try {
                    JSONObject jsonObject1 = new JSONObject(jsonObject.toString());
                    JSONArray notAddedPlayer = jsonObject1.optJSONArray("not_added_players");
                    JSONArray alreadyAddedPlayer = jsonObject1.optJSONArray("already_added_players");
                    // Missing arrays are treated as empty, so the loops below still run.
                    if (notAddedPlayer == null) {
                        notAddedPlayer = new JSONArray();
                    }
                    if (alreadyAddedPlayer == null) {
                        alreadyAddedPlayer = new JSONArray();
                    }
                    ArrayList<Player> filteredPlayerList = new ArrayList<>();
                    boolean isSelected = false;

                    // First pass keeps every picked player whose id is not in the not-added array.
                    for (int i = 0; i < playerList.size(); i++) {
                        isSelected = false;
                        for (int j = 0; j < notAddedPlayer.length(); j++) {
                            if (notAddedPlayer.optInt(j) == playerList.get(i).getPkPlayerId()) {
                                isSelected = true;
                                break;
                            }
                        }
                        if (!isSelected) {
                            filteredPlayerList.add(playerList.get(i));
                        }
                    }

                    // Second pass adds back players the server reports as already in the team. The
                    // contains check stops duplicates. Example: picked 5, 7 and 9, not-added [7],
                    // already-added [9] gives [5, 9].
                    if (alreadyAddedPlayer.length() > 0) {
                        for (int i = 0; i < playerList.size(); i++) {
                            isSelected = false;
                            for (int j = 0; j < alreadyAddedPlayer.length(); j++) {
                                if (alreadyAddedPlayer.optInt(j) == playerList.get(i).getPkPlayerId()) {
                                    isSelected = true;
                                    break;
                                }
                            }
                            if (isSelected && !filteredPlayerList.contains(playerList.get(i))) {
                                filteredPlayerList.add(playerList.get(i));
                            }
                        }
                    }

                    updateList(filteredPlayerList);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Needs playerSectionAdapter, so setDataForChangeSquad must have run first. Each player's
     * substitute flag is cleared, so addPlayerInPlayingSquad takes the server path. Players
     * already shown get a warning and are skipped, and the rest are added at position -1, which
     * appends them.
     */
    public final void updateList(ArrayList<Player> players) {
        boolean isRepeated = false;
        for (int i = 0; i < players.size(); i++) {
            Player player = players.get(i);
            player.setSubstitute(false);
            isRepeated = false;
            // The check skips headers and compares player ids against the rows the adapter
            // currently shows. If a search filter is active, that is the filtered set.
            for (int j = 0; j < playerSectionAdapter.getData().size(); j++) {
                if (playerSectionAdapter.getData().get(j).isHeader)
                    continue;
                if (playerSectionAdapter.getData().get(j).t.getPkPlayerId() == player.getPkPlayerId()) {
                    CommonUtilsKt.showBottomWarningBar(getActivity(), getString(R.string.alert_msg_player_already_in_squade, player.getName()));
                    isRepeated = true;
                    break;
                }
            }
            if (!isRepeated) {
                addPlayerInPlayingSquad(player, teamId, matchId, -1, 0);
            }
        }
    }

    /**
     * Inserts a local playing-squad row for the field matchId and teamId. Every role and stat
     * column starts at 0, and only the impact-substitute flag is copied from the player.
     */
    public final void insertTeamPlayingSquad(Player player) {
        ContentValues cv = new ContentValues();
        cv.put(NorviRexContract.MatchPlayingSquad.C_FK_MATCHID, matchId);
        cv.put(NorviRexContract.MatchPlayingSquad.C_FK_TEAMID, teamId);
        cv.put(NorviRexContract.MatchPlayingSquad.C_FK_PLAYERID, player.getPkPlayerId());
        cv.put(NorviRexContract.MatchPlayingSquad.C_PLAYER_NAME, player.getName());
        cv.put(NorviRexContract.MatchPlayingSquad.C_ISCAPTAIN, 0);
        cv.put(NorviRexContract.MatchPlayingSquad.C_ISWICKETKEEPER, 0);
        cv.put(NorviRexContract.MatchPlayingSquad.C_ISSUBSTITUTE, 0);
        cv.put(NorviRexContract.MatchPlayingSquad.C_IS_ACTIVE_WICKETKEEPER, 0);
        cv.put(NorviRexContract.MatchPlayingSquad.C_TOTAL_BYERUN, 0);
        cv.put(NorviRexContract.MatchPlayingSquad.C_IS_IMPACT_SUBSTITUTE, player.getIsImpactSubstitute());
        cv.put(NorviRexContract.MatchPlayingSquad.C_IS_IMPACT_PLAYERIN, 0);
        cv.put(NorviRexContract.MatchPlayingSquad.C_IS_IMPACT_PLAYEROUT, 0);
        NorviRex.database.insertPlayingSquad(NorviRexContract.MatchPlayingSquad.TABLE, cv);
    }

    // Add player to playing squad
    public final void addPlayerInPlayingSquad(final Player player, final int teamId, final int matchId, int position, int isImpactPlayer) {
        // Substitute path, local only: the player is promoted in the database, marked in the
        // squad, given a new squad row and its flag cleared. No server call is made.
        if (player.isSubstitute()) {
            //update on 12th man
            NorviRex.database.add12thmanInSquad(teamId, matchId, player);
            player.setIsInSquad(1);

            if (player.isSubstitute()) {
                player.setSubstitute(false);
            }
            insertTeamPlayingSquad(player);
            // A positive position refreshes that row, and anything else appends a new row.
            if (position > 0) {
                playerSectionAdapter.notifyItemChanged(position);
            } else {
                playerSectionAdapter.addData(new PlayerSection(player));
                playerSectionAdapter.notifyDataSetChanged();
            }
            return;
        }

        progressBar.setVisibility(View.VISIBLE);
        // The substitute case returned above, so the substitute flag sent here is always 0.
        // isImpactPlayer is passed through: 0 means a normal add and 1 means an impact-player add.
        ApiCallManager.enqueue("get_team_player", NorviRex.apiClient.AddPlayerInPlayingSquad(Utils.udid(getContext())
                , NorviRex.getApp().getAccessToken(), matchId, teamId, player.getPkPlayerId(), player.isSubstitute() ? 1 : 0, isImpactPlayer), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {

                // A response after the fragment is detached is dropped before any view is touched.
                if (!isAdded())
                    return;

                progressBar.setVisibility(View.GONE);
                if (errorResponse != null) {
                    Logger.d("err " + errorResponse);
                    CommonUtilsKt.showBottomErrorBar(getActivity(), errorResponse.getMessage());
                    return;
                }
                Logger.d("team player " + baseResponse);
                try {
                    JSONObject jsonObject = baseResponse.getJsonObject();

                    // The player is built from the server response, then marked as in the squad
                    // with the requested impact flag and cleared of substitute status.
                    Player newPlayer = new Player(jsonObject);
                    newPlayer.setIsInSquad(1);
                    newPlayer.setIsImpactSubstitute(isImpactPlayer);

                    if (newPlayer.isSubstitute()) {
                        newPlayer.setSubstitute(false);
                    }

                    // Marks the team mapping as the user's own player when the player id equals
                    // the current user's id.
                    int isMyPlayer = NorviRex.getApp().getCurrentUser().getUserId() == newPlayer.getPkPlayerId() ? 1 : 0;
                    ContentValues[] values = new ContentValues[1];
                    values[0] = new TeamPlayerMapping(mTeam.getPk_teamID(), newPlayer.getPkPlayerId(),
                            isMyPlayer, newPlayer.getPlayerSkill()).getContentValue();

                    ContentValues[] values1 = new ContentValues[1];
                    values1[0] = newPlayer.getContentValue();

                    insertTeamPlayingSquad(newPlayer);

                    // A position of 0 or more replaces that row's player. A negative position, as
                    // updateList passes, appends a row.
                    if (playerSectionAdapter != null && position >= 0) {
                        playerSectionAdapter.getItem(position).t = newPlayer;
                        playerSectionAdapter.notifyItemChanged(position);
                    } else if (playerSectionAdapter != null) {
                        playerSectionAdapter.addData(new PlayerSection(newPlayer));
                        playerSectionAdapter.notifyDataSetChanged();
                    }
                    // The player and team-mapping rows are written only after the playing-squad
                    // row has been written.
                    NorviRex.database.insert(NorviRexContract.UserMaster.TABLE, values1);
                    NorviRex.database.insert(NorviRexContract.TeamPlayerMapping.TABLE, values);

                    String playedPlayerId = NorviRex.database.getPlayedPlayerId(matchId);
                    ArrayList<Player> playerSquadList = NorviRex.database.getPlayersFromTeamPlayingSquadWithSub(teamId, matchId, "", true);

                    if (!Utils.isEmptyString(playedPlayerId)) {
                        for (Player player : playerSquadList) {
                            String ids[] = playedPlayerId.split(",");
                            for (String id : ids) {
                                if (player.getPkPlayerId() == Integer.parseInt(id)) {
                                    player.setIsSecured(1);
                                }
                            }
                        }
                    }
                    //get Team player from local
                    ArrayList<Player> allTeamPlayers = getTeamPlayer(teamId);
                    playerSquadList.addAll(allTeamPlayers);

                    // The list is rebuilt from the database, as after a removal, so sections and
                    // secured flags match the new squad.
                    setDataForChangeSquad(playerSquadList, TeamPlayerFragment.this.position, teamId, matchId, TeamPlayerFragment.this.mTeam, introduceImpactPlayer);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * When the adapter's data is a different list from itemArrayList, the new players are also
     * added to itemArrayList. When it is the same list, addData already appends them there, and
     * adding them again would duplicate each one.
     */
    public void addNewData(ArrayList<Player> players) {
        if (playerAdapter != null) {
            if (playerAdapter.getData() != itemArrayList) {
                itemArrayList.addAll(players);
            }
            playerAdapter.addData(players);
            playerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Saves the player's changed role in the database, then rebuilds itemArrayListSection as one
     * flat list with no section headers. It needs itemArrayListSection and playerSectionAdapter to
     * exist already.
     */
    public void setPlayerStatus(Player player, int teamId, int type) {

        NorviRex.database.updateChangeKeeperCaptain12thManRoleData(teamId, matchId, player);
        String playedPlayerId = NorviRex.database.getPlayedPlayerId(matchId);
        Logger.d("PLAYED IDS " + playedPlayerId);

        ArrayList<Player> playerSquadList = new ArrayList<>();

        playerSquadList.addAll(NorviRex.database.getPlayersFromTeamPlayingSquadWithSub(teamId, matchId, "", true));

        //get Team player from local
        ArrayList<Player> allTeamPlayers = getTeamPlayer(teamId);
        playerSquadList.addAll(allTeamPlayers);

        itemArrayListSection.clear();

        for (Player player1 : playerSquadList) {

            // Empty pieces are skipped before parsing. An empty played-id string splits into one
            // empty piece, so no player is marked as secured.
            String ids[] = playedPlayerId.split(",");
            for (String id : ids) {
                if (!Utils.isEmptyString(id)) {
                    if (player1.getPkPlayerId() == Integer.parseInt(id)) {
                        player1.setIsSecured(1);
                    }
                }
            }

            itemArrayListSection.add(new PlayerSection(player1));
        }
        playerSectionAdapter.setNewData(itemArrayListSection);
        playerSectionAdapter.notifyDataSetChanged();
    }

    /**
     * Joins the ids of the players returned with the false flag into a comma-separated string,
     * such as ids 3 and 8 giving "3,8". It passes that string with teamId to getPlayersFromTeamId
     * and returns those players with their substitute flag cleared.
     */
    public final ArrayList<Player> getTeamPlayer(int teamId) {
        String ids = "";
        ArrayList<Player> playersFromTeamSquad = NorviRex.database.getPlayersFromTeamPlayingSquadWithSub(teamId, matchId, "", false);
        ArrayList<Player> finalList = new ArrayList<>();
        for (int i = 0; i < playersFromTeamSquad.size(); i++) {
            // Only the last id gets no trailing comma. An empty result leaves ids as an empty
            // string.
            if (i == playersFromTeamSquad.size() - 1)
                ids += playersFromTeamSquad.get(i).getPkPlayerId();
            else
                ids += playersFromTeamSquad.get(i).getPkPlayerId() + ",";
        }
        ArrayList<Player> playersFromTeamId = NorviRex.database.getPlayersFromTeamId(teamId, ids);

        for (int i = 0; i < playersFromTeamId.size(); i++) {
            playersFromTeamId.get(i).setSubstitute(false);
            finalList.add(playersFromTeamId.get(i));
        }
        return finalList;
    }

    //call back method to add player inthe squad/impact player
    public void addPlayer(Player player, boolean isImpactPlayer, int position) {
        // Uses the field teamId and matchId. It marks the host's squad as modified, which needs a
        // MatchTeamActivity host.
        addPlayerInPlayingSquad(player, teamId, matchId, position, isImpactPlayer ? 1 : 0);
        ((MatchTeamActivity) getActivity()).isSquadModify = true;
    }

    /**
     * Records the swap in the database with flag pairs (1, 0) for the incoming player and (0, 1)
     * for the outgoing one. It then writes a match note for the innings, locks further impact
     * changes in the adapter, flags the row and closes the screen when the host is
     * MatchTeamActivity.
     */
    public void addImpactPlayer(Player playerIn, Player playerOut, int playerPosition) {
        NorviRex.getApp().getDatabase().updatePlayingSquadForImpactPlayer(matchId, teamId, playerIn.getPkPlayerId(), 1, 0);
        NorviRex.getApp().getDatabase().updatePlayingSquadForImpactPlayer(matchId, teamId, playerOut.getPkPlayerId(), 0, 1);

        playerIn.setIsImpactPlayerIn(1);

        BallStatistics lastBallDetails = NorviRex.getApp().getDatabase().getLastBall(matchId);
        // Before the match's first ball there is no last ball; the scoring screen hands on its innings.
        int inning = lastBallDetails != null ? lastBallDetails.getInning() : getActivity().getIntent().getIntExtra("extra_match_innings", 1);
        // The last ball, which may be null, is passed along with the team and both player names to
        // build the note.
        NorviRex.getApp().getDatabase().insertMatchNoteOfImpactPlayer(matchId, inning, teamId, mTeam.getName(), playerIn.getName(), playerOut.getName(), lastBallDetails);
        tvNote.setVisibility(View.VISIBLE);
        // These flags are set on the live adapter because setDataForChangeSquad copies them only
        // when it creates the adapter.
        playerSectionAdapter.isEditScore = true;
        playerSectionAdapter.isDisableSelection = true;
        // A header row has no player, so only a player row is flagged. The full refresh then
        // redraws every row with the lock applied.
        if (!playerSectionAdapter.getData().get(playerPosition).isHeader) {
            playerSectionAdapter.getData().get(playerPosition).t.setIsImpactPlayerIn(1);
        }
        playerSectionAdapter.notifyDataSetChanged();
        if (getActivity() instanceof MatchTeamActivity) {
            ((MatchTeamActivity) getActivity()).onBackPressed();
        }
    }
}
