/*
 * Lists the members of a team, club or association in a RecyclerView, each flow started by
 * setDataTeam, setClubMember or setAssociationsMemberData storing its ids in fields and enqueuing
 * an ApiCallManager request. Each callback parses JSON into TeamPlayers rows and passes them to
 * setMeamberdata, which builds a TeamPlayerAdapter over playerList, but only while that list is
 * empty. A team request with a tournament id instead groups rows under tournament headers in a
 * TeamPlayerSectionAdapter. playerList is the shared source: the search box filters it into
 * filteredData, and removal, "remove me" and club paging all edit it or append to the adapter.
 * Team admins (isTeamAdmin 1) get remove buttons and an add flow that returns through launcher and
 * then reloads the members.
 */
package com.norvirex.norvirex.team;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.tooltip.Tooltip;
import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.FirebaseHelper;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.association.AssociationDetailActivity;
import com.norvirex.norvirex.association.SelectClubPlayersActivity;
import com.norvirex.norvirex.matches.TeamPlayerAdapter;
import com.norvirex.norvirex.matches.TeamPlayerSectionAdapter;
import com.norvirex.norvirex.model.MemberSection;
import com.norvirex.norvirex.model.TeamPlayers;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the adapter's load-more listener, so reaching the end of the list calls
 * onLoadMoreRequested, which fetches further pages only in the club flow.
 */
public class MeamberFragment extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Flat member adapter. setMeamberdata creates a new one each time it runs on an empty
     * playerList, and setAssociationsMemberData sets it to null before reloading.
     */
    public TeamPlayerAdapter teamPlayerAdapter;
    /**
     * Set only by getTeamMemberApi when tournamentId is non-empty; it then becomes the
     * RecyclerView adapter in place of teamPlayerAdapter.
     */
    public TeamPlayerSectionAdapter teamPlayerSectionAdapter;

    @BindView(R.id.rvMatches)
    RecyclerView recyclerView;

    @BindView(R.id.ivImage)
    ImageView ivImage;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.tvDetail)
    TextView tvDetail;

    /**
     * Empty-state container; emptyViewVisibility shows or hides it together with ivImage, tvTitle,
     * tvDetail and btnAction.
     */
    @BindView(R.id.viewEmpty)
    View viewEmpty;

    /**
     * Each edit refilters the flat list through updateAdapter, matching player names.
     */
    @BindView(R.id.edtToolSearch)
    EditText edtSearch;


    @BindView(R.id.viewSearch)
    CardView viewSearch;

    /**
     * Made visible with the add-players text by setDataTeam for admins; a tap opens the player
     * selection screen.
     */
    @BindView(R.id.btnDone)
    Button btnDone;

    /**
     * Button inside the empty state; emptyViewVisibility shows it for admins, and its click runs
     * btnDone's handler.
     */
    @BindView(R.id.btnAction)
    Button btnAction;


    /**
     * Shown before each team or association reload and hidden first thing in each API callback.
     */
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.lnrTDRInquiry)
    LinearLayout lnrTDRInquiry;

    @BindView(R.id.tvTDRInquiryTitle)
    TextView tvTDRInquiryTitle;
    @BindView(R.id.btnTDRInquiry)
    TextView btnTDRInquiry;
    @BindView(R.id.imgTDRInquiryIcon)
    AppCompatImageView imgTDRInquiryIcon;


    /**
     * Master list of rows, including any ad rows from addBannerAds. setMeamberdata hands this same
     * list object to the adapter, and the other methods edit it in place, then push it back with
     * setNewData.
     */
    public ArrayList<TeamPlayers> playerList = new ArrayList<>();
    /**
     * Buffer reused by getFilteredData: it is cleared and refilled on every search, and the
     * adapter may hold it as its data.
     */
    public ArrayList<TeamPlayers> filteredData = new ArrayList<>();
    /**
     * teamId is parsed with Integer.parseInt in getTeamMemberApi, so it must be a numeric string
     * when that method runs.
     */
    public String teamId;
    /**
     * A null or empty tournamentId makes getTeamMemberApi expect a single object with a "members"
     * array. Otherwise it expects an array of per-tournament groups.
     */
    public String tournamentId;
    /**
     * These filter values are stored by setDataTeam and passed unchanged to the team member
     * request.
     */
    public String ballType;
    public String matchInning;
    public String over;
    public String year, tournamentCategories;
    /**
     * 1 marks the viewer as a team admin, which shows remove buttons on rows and the add-players
     * buttons; any other value hides them.
     */
    public int isTeamAdmin = 0;
    public String clubId;
    /**
     * Last club response. Null means no club page has arrived yet, which sends the first page
     * through setMeamberdata; its page info drives load-more.
     */
    public BaseResponse baseResponseMember;
    /**
     * Cleared when a club request starts and set again when it answers, so onLoadMoreRequested
     * does not start a second page while one is in flight.
     */
    public boolean loadmore;
    public String associationId;
    public String associationYearId;
    public boolean loadingData = false;
    /**
     * Link read from preferences in onCreateView; it opens when a category tooltip closes with its
     * second callback flag set.
     */
    public String moreInfoOfBatterStyle;
    /**
     * The touch listener currently attached to recyclerView, kept so replaceItemListener can
     * detach it before adding a new one.
     */
    private OnItemClickListener itemTouchListener;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_player_matches, container, false);

        // The link is read once per view creation, so a preference change shows up only after the
        // view is recreated.
        PreferenceUtil pref = PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF);
        moreInfoOfBatterStyle = pref.getString("pref_key_batter_style_more_info_url");

        // Binding must happen before any @BindView field is used, starting with recyclerView on
        // the next line.
        ButterKnife.bind(this, v);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));


        // Only afterTextChanged acts: each edit, including clearing the box, rebuilds the adapter
        // data from playerList.
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateAdapter();
            }
        });

        // The search action only hides the keyboard and returns true to consume it, since
        // filtering already happened while typing. Other actions return false so default handling
        // continues.
        edtSearch.setOnEditorActionListener(new android.widget.TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(android.widget.TextView v, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    Utils.hideKeyboard(getContext(), edtSearch);
                    return true;
                }
                return false;
            }
        });
        // Opens SelectClubPlayersActivity with the club and association ids; the chosen players
        // come back through launcher, which calls addPlayersToTeam.
        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getActivity(), SelectClubPlayersActivity.class);
                i.putExtra("extra_club_id", clubId);
                i.putExtra("association_id", associationId);
                launcher.launch(i);
            }
        });

        // The empty-state button reuses the same selection flow by triggering btnDone's click
        // handler.
        btnAction.setOnClickListener(view -> btnDone.callOnClick());
        return v;
    }


    /**
     * Builds the flat list from a JSON array of members, but only while playerList is empty; if
     * rows exist the call does nothing. Callers that reload therefore clear playerList first
     * (setDataTeam, setAssociationsMemberData, addPlayersToTeam, the first club page).
     */
    public void setMeamberdata(JSONArray meamberDataArray) {
        Logger.e("meamberDataArray", "= " + meamberDataArray);
        if (playerList.size() == 0) {
            int i = 0;
            if (meamberDataArray != null) {
                // Any non-null array hides the empty state, even one with no elements; the size
                // check at the end shows it again in that case.
                emptyViewVisibility(false);
                for (i = 0; i < meamberDataArray.length(); i++) {

                    // A row that fails to parse is logged and skipped, and the loop carries on
                    // with the next index.
                    try {
                        TeamPlayers tp = new TeamPlayers();
                        tp.setMemberData(meamberDataArray.getJSONObject(i));
                        playerList.add(tp);
                        // Ad rows count toward the size, so ads appear every N rows. With an ad
                        // position of 5, the 4th player gives adIndex 5 and an ad becomes row 5;
                        // the 8th player makes size 9, adIndex 10, and an ad becomes row 10.
                        addBannerAds(playerList.size() + 1, playerList);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            // The touch listener replaces the one attached before, so a second call does not
            // stack another listener on the same RecyclerView.
            setItemListener();
            // A new adapter with the raw_team_player layout wraps playerList itself, so later
            // in-place edits of the list and setNewData calls reach it.
            teamPlayerAdapter = new TeamPlayerAdapter(R.layout.raw_team_player, playerList, getActivity());
            // Remove buttons appear on rows only when the viewer is a team admin.
            teamPlayerAdapter.isShowRemove = isTeamAdmin == 1;

            // Load-more is enabled and tied to this fragment; the listener must be set after the
            // adapter is attached to recyclerView.
            teamPlayerAdapter.setEnableLoadMore(true);
            recyclerView.setAdapter(teamPlayerAdapter);
            teamPlayerAdapter.setOnLoadMoreListener(this, recyclerView);

            // Only the club flow sets baseResponseMember. A club response without page info ends
            // load-more at once, while in team and association flows it stays on until
            // onLoadMoreRequested ends it.
            if (baseResponseMember != null && !baseResponseMember.hasPage()) {
                teamPlayerAdapter.loadMoreEnd(true);
            }

            // With no rows after parsing, the empty state is shown and the search box hidden,
            // since there is nothing to filter.
            if (playerList.size() == 0) {
                emptyViewVisibility(true);
                viewSearch.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Keeps at most one OnItemClickListener attached: the previous one is detached before the new
     * one is stored and added.
     */
    private void replaceItemListener(OnItemClickListener listener) {
        if (itemTouchListener != null) {
            recyclerView.removeOnItemTouchListener(itemTouchListener);
        }
        itemTouchListener = listener;
        recyclerView.addOnItemTouchListener(listener);
    }

    /**
     * Installs the click handling for the flat list: row taps open a mini profile, and child taps
     * show category tooltips or ask to remove a player.
     */
    public final void setItemListener() {
        replaceItemListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, final View view, final int position) {

                Logger.d("on click");

                if (adapter instanceof TeamPlayerAdapter) {

                    // The position is checked against the adapter's current data, which can be the
                    // filtered list, and null entries are skipped before the row is read.
                    if (position < teamPlayerAdapter.getData().size() && teamPlayerAdapter.getData().get(position) != null) {
                        TeamPlayers tp = teamPlayerAdapter.getData().get(position);
                        // only player rows open the mini profile
                        if (tp.getItemType() == 1) {
                            Utils.openMiniProfile((AppCompatActivity) getActivity(), tp.getPlayerId(), associationId, associationYearId);
                        }
                    }
                } else if (adapter instanceof TeamPlayerSectionAdapter) {
                    // In section data, header and ad rows have no player in t, so only rows with a
                    // non-null t open a profile.
                    if (((MemberSection) adapter.getData().get(position)).t != null) {
                        Utils.openMiniProfile((AppCompatActivity) getActivity(), ((MemberSection) adapter.getData().get(position)).t.getPlayerId(), associationId, associationYearId);
                    }
                }

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);

                // Both info texts are read from the flat adapter's data at the tapped position
                // before the tapped view is checked.
                String batterInfoText = teamPlayerAdapter.getData().get(position).getBatterCategoryInfo();
                String bowlerInfoText = teamPlayerAdapter.getData().get(position).getBowlerCategoryInfo();

                Logger.d("infoText " + batterInfoText);

                // The analytics call sits in its own try, so a failure there is only logged and
                // the tooltip still shows.
                if (view.getId() == R.id.tvBatterCategory) {
                    //show batter category tooltip
                    try {
                        FirebaseHelper firebaseHelper = FirebaseHelper.getInstance(getActivity());
                        firebaseHelper.logEvent("batter_tag_view", "source", "TEAM_MEMBER_TAB");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // When the close callback's second flag is true, a redirect event is logged
                    // and moreInfoOfBatterStyle opens in the in-app browser; the first flag is
                    // only logged.
                    Utils.showToolTip(getActivity(), view, batterInfoText, new Tooltip.Callback() {
                        @Override
                        public void onTooltipClose(Tooltip.TooltipView tooltipView, boolean b, boolean b1) {
                            Logger.d("onTooltipClose fromUser " + b + "   containsTouch  " + b1);

                            if (b1) {
                                try {
                                    FirebaseHelper firebaseHelper = FirebaseHelper.getInstance(getActivity());
                                    firebaseHelper.logEvent("batter_tag_redirect", "source", "TEAM_MEMBER_TAB");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                Utils.openInAppBrowser(getActivity(), moreInfoOfBatterStyle);
                            }

                        }

                        @Override
                        public void onTooltipFailed(Tooltip.TooltipView tooltipView) {
                            Logger.d("onTooltipFailed");
                        }

                        @Override
                        public void onTooltipShown(Tooltip.TooltipView tooltipView) {
                            Logger.d("onTooltipShown");
                        }

                        @Override
                        public void onTooltipHidden(Tooltip.TooltipView tooltipView) {
                            Logger.d("onTooltipHidden");
                        }
                    });

                } else if (view.getId() == R.id.tvBowlerCategory) {
                    //show bowler category tooltip
                    try {
                        FirebaseHelper firebaseHelper = FirebaseHelper.getInstance(getActivity());
                        firebaseHelper.logEvent("bowler_tag_view", "source", "TEAM_MEMBER_TAB");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Follows the batter branch with bowler event names and bowlerInfoText; on
                    // close with the second flag set it opens moreInfoOfBatterStyle in the in-app
                    // browser.
                    Utils.showToolTip(getActivity(), view, bowlerInfoText, new Tooltip.Callback() {
                        @Override
                        public void onTooltipClose(Tooltip.TooltipView tooltipView, boolean b, boolean b1) {
                            Logger.d("onTooltipClose fromUser " + b + "   containsTouch  " + b1);

                            if (b1) {
                                try {
                                    FirebaseHelper firebaseHelper = FirebaseHelper.getInstance(getActivity());
                                    firebaseHelper.logEvent("bowler_tag_redirect", "source", "TEAM_MEMBER_TAB");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                Utils.openInAppBrowser(getActivity(), moreInfoOfBatterStyle);
                            }

                        }

                        @Override
                        public void onTooltipFailed(Tooltip.TooltipView tooltipView) {
                            Logger.d("onTooltipFailed");
                        }

                        @Override
                        public void onTooltipShown(Tooltip.TooltipView tooltipView) {
                            Logger.d("onTooltipShown");
                        }

                        @Override
                        public void onTooltipHidden(Tooltip.TooltipView tooltipView) {
                            Logger.d("onTooltipHidden");
                        }
                    });

                } else if (view.getId() == R.id.btnRemove) {
                    // The row object is captured before the dialog opens, so the confirm action
                    // removes this player even if the list changes meanwhile.
                    TeamPlayers p = teamPlayerAdapter.getData().get(position);

                    // Positive dismisses and starts the removal request; negative only dismisses.
                    // Other button codes do nothing.
                    DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            switch (which) {
                                case DialogInterface.BUTTON_POSITIVE:
                                    dialog.dismiss();

                                    removePlayerFromTeam(p, position);
                                    break;

                                case DialogInterface.BUTTON_NEGATIVE:
                                    dialog.dismiss();
                                    break;
                            }
                        }
                    };

                    Utils.showAlert(getActivity(), getString(R.string.alert_title_remove_player), getString(R.string.alert_msg_remove_player_from_team, p.getName()), "YES", "NO", listener, false);
                }
            }
        });
        // Shows the empty state and hides the search box when there are no rows once the listener
        // is installed.
        if (playerList.size() == 0) {
            emptyViewVisibility(true);
            viewSearch.setVisibility(View.GONE);
        }
    }

    /**
     * Sends one player id as a string under "player_ids", the same key that addPlayersToTeam fills
     * with a comma-joined list. The list changes only after the server confirms.
     */
    public final void removePlayerFromTeam(TeamPlayers p, int position) {
        JsonObject requestObject = new JsonObject();
        requestObject.addProperty("association_id", associationId);
        requestObject.addProperty("club_id", clubId);
        requestObject.addProperty("team_id", teamId);
        requestObject.addProperty("player_ids", String.valueOf(p.getPlayerId()));

        Logger.d("Add player request " + requestObject);

        ApiCallManager.enqueue("get_team_player", NorviRex.apiClient.removeClubPlayerFromTeam(Utils.udid(getContext()), NorviRex.getApp().getAccessToken(), requestObject), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {

                // A response that arrives after the fragment has left its activity returns before
                // touching views or getActivity.
                if (!isAdded()) {
                    return;
                }

                progressBar.setVisibility(View.GONE);
                // On an error, the server message is shown in the bottom bar and the row stays in
                // the list.
                if (errorResponse != null) {
                    Logger.d("err " + errorResponse);

                    CommonUtilsKt.showBottomErrorBar(getActivity(), errorResponse.getMessage());

                    return;
                }
                Logger.d("team  player remove " + baseResponse);
                JSONObject jsonObject = null;
                try {
                    // If reading the response object throws, the catch only logs it and the player
                    // stays listed.
                    jsonObject = baseResponse.getJsonObject();
                    CommonUtilsKt.showBottomSuccessBar(getActivity(), "", jsonObject.optString("message"));
                    // Removes the player that was tapped, then refreshes the adapter from
                    // playerList so both stay in step.
                    playerList.remove(p);
                    updateAdapter();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Registered as a field initializer, as AndroidX requires registerForActivityResult to run
     * before the fragment is created.
     */
    public ActivityResultLauncher<Intent> launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // Only RESULT_OK with a data Intent is handled; the chosen players are read as
                    // a Parcelable list under the "Selected Player" key.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent intent = result.getData();
                        if (intent != null) {
                            ArrayList<TeamPlayers> tl = intent.getExtras().getParcelableArrayList("Selected Player");
                            Logger.d( " data size " + tl.size());

                            addPlayersToTeam(tl);
                        }
                    }
                }
            });

    /**
     * Joins the chosen ids with commas, sends them with the association, club and team ids, then
     * reloads the members. For ids 12, 7 and 30 the value is "12,7,30"; an empty selection sends
     * "".
     */
    public final void addPlayersToTeam(ArrayList<TeamPlayers> selectedPleyers) {
        String strPlayerIds = "";
        for (int p = 0; p < selectedPleyers.size(); p++) {
            // An empty accumulator means this is the first id, which is written without a leading
            // comma.
            if (Utils.isEmptyString(strPlayerIds)) {
                strPlayerIds = String.valueOf(selectedPleyers.get(p).getPlayerId());
            } else {
                strPlayerIds += "," + selectedPleyers.get(p).getPlayerId();
            }
        }

        JsonObject requestObject = new JsonObject();
        requestObject.addProperty("association_id", associationId);
        requestObject.addProperty("club_id", clubId);
        requestObject.addProperty("team_id", teamId);
        requestObject.addProperty("player_ids", strPlayerIds);

        Logger.d("Add player request " + requestObject);

        // A modal progress dialog covers the request and is hidden first thing in the callback, on
        // both success and error.
        Dialog d = Utils.showProgress(getActivity(), true);
        ApiCallManager.enqueue("add_player_to_team", NorviRex.apiClient.addClubPlayerToTeam(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(), requestObject), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                Utils.hideProgress(d);

                if (errorResponse != null) {
                    Logger.d("err " + errorResponse);

                    CommonUtilsKt.showBottomErrorBar(getActivity(), errorResponse.getMessage());

                    return;
                }
                JsonObject data = (JsonObject) baseResponse.getData();
                Logger.d("JSON " + data);
                JSONObject jsonObject = null;
                try {
                    // Clearing playerList before refetching lets setMeamberdata pass its
                    // empty-list check and rebuild the adapter with the new members. The success
                    // message is shown while that fetch is still pending.
                    playerList.clear();
                    getTeamMemberApi();

                    jsonObject = new JSONObject(data.toString());
                    CommonUtilsKt.showBottomSuccessBar(getActivity(), "", jsonObject.optString("message"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * Drops every row whose player id equals the signed-in user's id. It copies the kept rows into
     * a temp list and refills playerList in place, so the adapter keeps the same list object.
     */
    public void removeMeFromList() {
        if (playerList.size() > 0) {

            int userId = NorviRex.getApp().getCurrentUser().getUserId();
            ArrayList<TeamPlayers> tempList = new ArrayList<>();
            int i = 0;
            for (i = 0; i < playerList.size(); i++) {
                if (playerList.get(i).getPlayerId() != userId) {
                    tempList.add(playerList.get(i));
                }
            }
            playerList.clear();
            playerList.addAll(tempList);
            // Before the first load there is no adapter, so only the list is changed.
            if (teamPlayerAdapter != null)
                teamPlayerAdapter.setNewData(playerList);
        }
    }

    /**
     * false only hides the container. true shows it with the empty image, a title chosen by
     * whether the host is AssociationDetailActivity, no detail text, and the add-players button
     * for admins.
     */
    public final void emptyViewVisibility(boolean showEmptyTab) {
        if (!showEmptyTab) {
            viewEmpty.setVisibility(View.GONE);
        } else {
            viewEmpty.setVisibility(View.VISIBLE);
            ivImage.setVisibility(View.VISIBLE);
            if (getActivity() instanceof AssociationDetailActivity) {
                tvTitle.setText(R.string.member_blank_stat_association);
            } else {
                tvTitle.setText(R.string.member_blank_stat_team);
            }

            ivImage.setImageResource(R.drawable.team_member_card_empty);
            tvDetail.setVisibility(View.GONE);
            if (isTeamAdmin == 1) {
                btnAction.setVisibility(View.VISIBLE);
                btnAction.setText(R.string.add_players);
            }
        }
    }

    /**
     * Stores the association and year ids and shows the search box. After 400 ms, on a Handler
     * tied to the calling thread's Looper, it empties and drops the old adapter, clears
     * playerList, shows the progress bar and fetches the association's players.
     */
    public void setAssociationsMemberData(final String associationId, final String yearId) {
        this.associationId = associationId;
        this.associationYearId = yearId;

        viewSearch.setVisibility(View.VISIBLE);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                if (teamPlayerAdapter != null) {
                    teamPlayerAdapter.setNewData(new ArrayList<>());
                    teamPlayerAdapter.notifyDataSetChanged();
                    // Clears cached row views so none built for the previous data are reused for
                    // the new list.
                    recyclerView.getRecycledViewPool().clear();
                }
                emptyViewVisibility(false);
                teamPlayerAdapter = null;
                playerList.clear();
                progressBar.setVisibility(View.VISIBLE);
                getAssociationPlayersApi(yearId);
            }
        }, 400);
    }

    /**
     * Loads an association's players for a year. On error it marks load-more failed, keeps
     * existing rows if there are any, and otherwise shows the empty state and hides the list.
     */
    public final void getAssociationPlayersApi(String yearId) {
        ApiCallManager.enqueue("get_association_players", NorviRex.apiClient.getAssociationPlayers(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(), associationId, yearId), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {

                if (!isAdded()) {
                    return;
                }

                progressBar.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                if (errorResponse != null) {
                    Logger.d("getAssociationPlayers err " + errorResponse);
                    if (teamPlayerAdapter != null)
                        teamPlayerAdapter.loadMoreFail();
                    if (playerList.size() > 0) {
                        return;
                    }
                    emptyViewVisibility(true);
                    recyclerView.setVisibility(View.GONE);
                    return;
                }
                ArrayList<TeamPlayers> newticketList = new ArrayList<>();
                // The Gson array is converted to an org.json array through its text form, because
                // setMeamberdata takes a JSONArray.
                JsonArray data = (JsonArray) baseResponse.getData();
                try {
                    JSONArray jaDta = new JSONArray(data.toString());
                    Logger.d("getPlayerTeams " + data);
                    setMeamberdata(jaDta);

                    // This branch runs only when setMeamberdata skipped building, which happens if
                    // playerList already held rows. It then wraps playerList with the
                    // raw_association_team layout.
                    if (teamPlayerAdapter == null) {
                        playerList.addAll(newticketList);
                        teamPlayerAdapter = new TeamPlayerAdapter(R.layout.raw_association_team, playerList, getActivity());
                        teamPlayerAdapter.setEnableLoadMore(true);
                        recyclerView.setAdapter(teamPlayerAdapter);

                        if (!baseResponse.hasPage()) {
                            teamPlayerAdapter.loadMoreEnd(true);
                        }

                        // Replaces the current item listener with one that opens the mini profile
                        // of the tapped row by its index in playerList.
                        replaceItemListener(new OnItemClickListener() {
                            @Override
                            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, final int position) {
                                Logger.d("on click");
                                if (adapter instanceof TeamPlayerAdapter) {
                                    Utils.openMiniProfile((AppCompatActivity) getActivity(), playerList.get(position).getPlayerId(), associationId, associationYearId);
                                } else if (adapter instanceof TeamPlayerSectionAdapter) {
                                    if (((MemberSection) adapter.getData().get(position)).t != null) {
                                        Utils.openMiniProfile((AppCompatActivity) getActivity(), ((MemberSection) adapter.getData().get(position)).t.getPlayerId(), associationId, associationYearId);
                                    }
                                }
                            }
                        });

                    } else {
                        // When an adapter exists, updateAdapter reapplies the search filter and
                        // loadMoreComplete stops the footer; a next page of 0 means no further
                        // pages, so load-more is ended.
                        teamPlayerAdapter.addData(newticketList);
                        updateAdapter();
                        teamPlayerAdapter.loadMoreComplete();
                        if (baseResponse.hasPage() && baseResponse.getPage().getNextPage() == 0) {
                            teamPlayerAdapter.loadMoreEnd(true);
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // An empty playerList after the whole response is handled, including a parse
                // failure, shows the empty state.
                if (playerList.size() == 0) {
                    emptyViewVisibility(true);
                }
            }
        });
    }

    /**
     * Fetches team members with the stored filters. Integer.parseInt runs before the request is
     * enqueued, so a non-numeric teamId throws here and no request is sent.
     */
    public final void getTeamMemberApi() {
        ApiCallManager.enqueue("get_association_players", NorviRex.apiClient.getTeamMember(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(), Integer.parseInt(teamId), tournamentId, ballType, matchInning, over, year, tournamentCategories), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                progressBar.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                // On error the existing rows stay; with none, the empty state shows and the list
                // is hidden.
                if (errorResponse != null) {
                    Logger.d("getAssociationPlayers err " + errorResponse);
                    if (teamPlayerAdapter != null)
                        teamPlayerAdapter.loadMoreFail();
                    if (playerList.size() > 0) {
                        return;
                    }
                    emptyViewVisibility(true);
                    recyclerView.setVisibility(View.GONE);
                    return;
                }
                ArrayList<TeamPlayers> newticketList = new ArrayList<>();
                ArrayList<MemberSection> sectionData = new ArrayList<>();

                try {
                    // Two response shapes: without a tournament id the body is an object whose
                    // "members" go to setMeamberdata as a flat list. With one, it is an array of
                    // tournament groups turned into sections.
                    if (Utils.isEmptyString(tournamentId)) {
                        ArrayList<TeamPlayers> tempList = new ArrayList<>();
                        JSONObject data = baseResponse.getJsonObject();
                        Logger.d("get Team member >> 1 " + data);
                        // getJSONArray throws when "members" is missing, which jumps to the outer
                        // catch and then to the empty check.
                        JSONArray meamberDataArray = data.getJSONArray("members");
                        if (meamberDataArray != null)
                            setMeamberdata(meamberDataArray);
                    } else {
                        JSONArray data = baseResponse.getJsonArray();
                        Logger.d("get Team member >> 2" + data);

                        for (int m = 0; m < data.length(); m++) {

                            JSONObject meamberDataArray = data.getJSONObject(m);

                            // A header row is added only when the group has a non-empty tournament
                            // name; otherwise its players follow the previous group's rows
                            // directly.
                            if (meamberDataArray.optString("tournament_name") != null && meamberDataArray.optString("tournament_name").length() > 0) {
                                sectionData.add(new MemberSection(true, meamberDataArray.optString("tournament_name")));
                            }

                            // Each player is filled field by field; a missing int key becomes 0,
                            // and a missing string key becomes an empty string.
                            JSONArray members = meamberDataArray.getJSONArray("members");
                            for (int i = 0; i < members.length(); i++) {
                                TeamPlayers tp = new TeamPlayers();
                                JSONObject playerObject = members.getJSONObject(i);
                                tp.setPlayerId(playerObject.optInt("player_id"));
                                tp.setCountryCod(playerObject.optString("country_code"));
                                tp.setMobile(playerObject.optString("mobile"));
                                tp.setName(playerObject.optString("name"));
                                tp.setProfilePhoto(playerObject.optString("profile_photo"));
                                tp.setPlayerSkills(playerObject.optString("player_skill"));
                                tp.setIsVerified(playerObject.optInt("is_verified"));
                                tp.setIsCaptain(playerObject.optInt("is_captain"));
                                tp.setIsAdmin(playerObject.optInt("is_admin"));
                                tp.setIsPlayerPro(playerObject.optInt("is_player_pro"));
                                tp.setAssociationTag(playerObject.optString("association_tag", ""));
                                tp.setBatterCategory(playerObject.optString("batter_category", ""));
                                tp.setBowlerCategory(playerObject.optString("bowler_category", ""));
                                tp.setBatterCategoryInfo(playerObject.optString("batter_category_info", ""));
                                tp.setBowlerCategoryInfo(playerObject.optString("bowler_category_info", ""));
                                // Each player goes into the section list as a row and into
                                // newticketList.
                                sectionData.add(new MemberSection(tp));
                                newticketList.add(tp);
                                // The ad check counts headers and earlier ads too: with an ad
                                // position of 3, one header and one player give size 2, adIndex 3,
                                // so an ad becomes row 3.
                                addMemberSectionBannerAds(sectionData.size() + 1, sectionData);
                            }
                        }
                        // Player rows use raw_team_player and headers use raw_sponsor_pro_header.
                        // This adapter is set directly, so the search box's updateAdapter does not
                        // filter it.
                        teamPlayerSectionAdapter = new TeamPlayerSectionAdapter(getActivity(), R.layout.raw_team_player, R.layout.raw_sponsor_pro_header, sectionData);
                        recyclerView.setAdapter(teamPlayerSectionAdapter);
                        // Section click handling: rows with a player open its mini profile, and
                        // header or ad rows with a null t do nothing.
                        replaceItemListener(new OnItemClickListener() {
                            @Override
                            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, final int position) {
                                Logger.d("on click");
                                if (adapter instanceof TeamPlayerAdapter) {
                                    Utils.openMiniProfile((AppCompatActivity) getActivity(), playerList.get(position).getPlayerId(), associationId, associationYearId);
                                } else if (adapter instanceof TeamPlayerSectionAdapter) {
                                    if (((MemberSection) adapter.getData().get(position)).t != null) {
                                        Utils.openMiniProfile((AppCompatActivity) getActivity(), ((MemberSection) adapter.getData().get(position)).t.getPlayerId(), associationId, associationYearId);
                                    }
                                }
                            }

                            @Override
                            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                                super.onItemChildClick(baseQuickAdapter, view, position);

                                // The whole body is inside a try, so a tap on a row without a
                                // player, whose t is null, ends in the catch and no tooltip shows.
                                try {
                                    String batterInfoText = teamPlayerSectionAdapter.getData().get(position).t.getBatterCategoryInfo();
                                    String bowlerInfoText = teamPlayerSectionAdapter.getData().get(position).t.getBowlerCategoryInfo();

                                    Logger.d("infoText " + batterInfoText);

                                    if (view.getId() == R.id.tvBatterCategory) {
                                        Utils.showToolTip(getActivity(), view, batterInfoText, new Tooltip.Callback() {
                                            @Override
                                            public void onTooltipClose(Tooltip.TooltipView tooltipView, boolean b, boolean b1) {
                                                Logger.d("onTooltipClose fromUser " + b + "   containsTouch  " + b1);

                                                if (b1) {
                                                    // In this list the link opens in the default
                                                    // browser, and no analytics events are logged.
                                                    Utils.openDefaultAppBrowser(getActivity(), moreInfoOfBatterStyle);
                                                }
                                            }

                                            @Override
                                            public void onTooltipFailed(Tooltip.TooltipView tooltipView) {
                                                Logger.d("onTooltipFailed");
                                            }

                                            @Override
                                            public void onTooltipShown(Tooltip.TooltipView tooltipView) {
                                                Logger.d("onTooltipShown");
                                            }

                                            @Override
                                            public void onTooltipHidden(Tooltip.TooltipView tooltipView) {
                                                Logger.d("onTooltipHidden");
                                            }
                                        });

                                    } else if (view.getId() == R.id.tvBowlerCategory) {
                                        Utils.showToolTip(getActivity(), view, bowlerInfoText, new Tooltip.Callback() {
                                            @Override
                                            public void onTooltipClose(Tooltip.TooltipView tooltipView, boolean b, boolean b1) {
                                                Logger.d("onTooltipClose fromUser " + b + "   containsTouch  " + b1);

                                                if (b1) {
                                                    Utils.openDefaultAppBrowser(getActivity(), moreInfoOfBatterStyle);
                                                }
                                            }

                                            @Override
                                            public void onTooltipFailed(Tooltip.TooltipView tooltipView) {
                                                Logger.d("onTooltipFailed");
                                            }

                                            @Override
                                            public void onTooltipShown(Tooltip.TooltipView tooltipView) {
                                                Logger.d("onTooltipShown");
                                            }

                                            @Override
                                            public void onTooltipHidden(Tooltip.TooltipView tooltipView) {
                                                Logger.d("onTooltipHidden");
                                            }
                                        });
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // In the section path playerList stays empty, so the empty state depends on
                // sectionData having no rows.
                if (playerList.size() == 0 && sectionData.size() == 0) {
                    emptyViewVisibility(true);
                }
            }
        });
    }

    /**
     * Appends one ad section row (item type 1) only when the host is TeamDetailProfileActivity,
     * ads are allowed, the member-listing ad setting is 1, and adIndex is a positive multiple of
     * the configured ad position.
     */
    public final void addMemberSectionBannerAds(int adIndex, ArrayList<MemberSection> sectionData) {
        if (getActivity() != null && getActivity() instanceof TeamDetailProfileActivity && CommonUtilsKt.checkAllowToDisplayAds()
                && NorviRex.getApp().getAppAdsSetting() != null
                && NorviRex.getApp().getAppAdsSetting().getTeamProfileMemberListing() != null
                && NorviRex.getApp().getAppAdsSetting().getTeamProfileMemberListing() == 1) {
            MemberSection memberSection = new MemberSection(false, "");
            memberSection.setItemType(1);
            // A null ad position turns ads off, and the adIndex > 0 test keeps a zero index from
            // matching.
            if (NorviRex.getApp().getAppAdsSetting().getTeamProfileMemberListingAdPosition() != null
                    && adIndex > 0 && adIndex % NorviRex.getApp().getAppAdsSetting().getTeamProfileMemberListingAdPosition() == 0) {
                Logger.d("ads --- here");
                sectionData.add(memberSection);
            }
        }
    }

    /**
     * Flat-list version of the ad check: it appends a TeamPlayers row with item type 2, which the
     * flat click handler skips because it opens profiles only for type 1.
     */
    public final void addBannerAds(int adIndex, ArrayList<TeamPlayers> playerList) {
        if (getActivity() != null && getActivity() instanceof TeamDetailProfileActivity && CommonUtilsKt.checkAllowToDisplayAds()
                && NorviRex.getApp().getAppAdsSetting() != null
                && NorviRex.getApp().getAppAdsSetting().getTeamProfileMemberListing() != null
                && NorviRex.getApp().getAppAdsSetting().getTeamProfileMemberListing() == 1) {
            TeamPlayers teamPlayers= new TeamPlayers();
            teamPlayers.setItemType(2);
            if (NorviRex.getApp().getAppAdsSetting().getTeamProfileMemberListingAdPosition() != null
                   && adIndex > 0 && adIndex % NorviRex.getApp().getAppAdsSetting().getTeamProfileMemberListingAdPosition() == 0) {
                Logger.d("ads --- here");
                playerList.add(teamPlayers);
            }
        }
    }

    /**
     * Stores the team filter values and admin flag. After 400 ms it empties both adapters, hides
     * the empty state, clears playerList, shows progress and fetches the members; clearing first
     * lets setMeamberdata rebuild.
     */
    public void setDataTeam(JSONObject data, String teamId, String tournamentId, String ballType, String matchInning, String over, String year, String tournamentCategories, String clubId, int isTeamAdmin, String associationId) {
        this.teamId = teamId;
        this.tournamentId = tournamentId;
        this.ballType = ballType;
        this.matchInning = matchInning;
        this.over = over;
        this.year = year;
        this.tournamentCategories = tournamentCategories;
        this.clubId = clubId;
        this.isTeamAdmin = isTeamAdmin;
        this.associationId = associationId;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                if (teamPlayerAdapter != null) {
                    teamPlayerAdapter.setNewData(new ArrayList<>());
                    teamPlayerAdapter.notifyDataSetChanged();
                }
                if (teamPlayerSectionAdapter != null) {
                    teamPlayerSectionAdapter.setNewData(new ArrayList<>());
                    teamPlayerSectionAdapter.notifyDataSetChanged();
                }
                emptyViewVisibility(false);
                playerList.clear();
                progressBar.setVisibility(View.VISIBLE);

                // Admins also get the add-players button, and a TeamDetailProfileActivity host is
                // asked to scroll its toolbar.
                if (isTeamAdmin == 1) {
                    btnDone.setVisibility(View.VISIBLE);
                    btnDone.setText(R.string.add_players);

                    if (getActivity() != null && getActivity() instanceof TeamDetailProfileActivity) {
                        ((TeamDetailProfileActivity) getActivity()).scrollToolbarOnDelay();
                    }
                }
                getTeamMemberApi();
            }
        }, 400);
    }

    /**
     * Pushes either the search matches or the whole playerList into the flat adapter. It does
     * nothing before that adapter exists and never touches the section adapter.
     */
    public final void updateAdapter() {
        if (teamPlayerAdapter != null) {
            if (edtSearch.getText().toString().length() > 0) {
                teamPlayerAdapter.setNewData(getFilteredData());
            } else {
                teamPlayerAdapter.setNewData(playerList);
            }
        }
    }

    /**
     * Case-insensitive substring match on each row's name: "ra" keeps "Rahul" and "Vikram". An
     * empty playerList is returned as is, and otherwise the shared filteredData buffer comes back.
     */
    public final ArrayList<TeamPlayers> getFilteredData() {
        if (playerList != null && playerList.size() > 0) {
            if (filteredData.size() > 0) {
                filteredData.clear();
            }
            for (int i = 0; i < playerList.size(); i++) {
                if (playerList.get(i).getName().toLowerCase().contains(edtSearch.getText().toString().toLowerCase())) {
                    filteredData.add(playerList.get(i));
                }
            }
            return filteredData;
        } else {
            return playerList;
        }
    }

    /**
     * Starts the club flow with a first-page request, where page and dateTime are both null.
     */
    public void setClubMember(String associationId, String clubId) {
        this.associationId = associationId;
        this.clubId =clubId;
        getClubMemberApi(null, null);
    }
    /**
     * Loads one page of club members; page and dateTime come from the previous response's page
     * info, or are null for the first page.
     */
    public final void getClubMemberApi(final Long page, final Long dateTime) {
        loadmore = false;
        loadingData = true;

        ApiCallManager.enqueue("get_association_players", NorviRex.apiClient.getClubMember(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(),  associationId, clubId, null, page, dateTime), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                progressBar.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                // On error, load-more is allowed again and marked failed. Existing rows stay; with
                // none, the empty state shows and the list is hidden.
                if (errorResponse != null) {
                    loadmore = true;
                    loadingData = false;
                    Logger.d("getAssociationPlayers err " + errorResponse);
                    if (teamPlayerAdapter != null)
                        teamPlayerAdapter.loadMoreFail();
                    if (playerList.size() > 0) {
                        return;
                    }
                    emptyViewVisibility(true);
                    recyclerView.setVisibility(View.GONE);
                    return;
                }
                ArrayList<TeamPlayers> newticketList = new ArrayList<>();


                try {
                    // A null page means a first page, so earlier rows are cleared before the new
                    // ones arrive.
                    if (page == null)
                        playerList.clear();

                    ArrayList<TeamPlayers> tempList = new ArrayList<>();
                    JSONArray meamberDataArray = baseResponse.getJsonArray();
                    Logger.d("get Team member >> 1 " + meamberDataArray);
                    // The first club response goes through setMeamberdata, which builds the
                    // adapter and checks paging. Later pages are parsed here and appended through
                    // addData, with no ad rows inserted.
                    if (baseResponseMember == null) {
                        baseResponseMember = baseResponse;
                        setMeamberdata(meamberDataArray);
                    } else {
                        baseResponseMember = baseResponse;
                        for (int i = 0; i < meamberDataArray.length(); i++) {
                            TeamPlayers tp = new TeamPlayers();
                            try {
                                tp.setMemberData(meamberDataArray.getJSONObject(i));
                                tempList.add(tp);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        teamPlayerAdapter.addData(tempList);
                        teamPlayerAdapter.loadMoreComplete();
                        // A next page of 0 means the last page has arrived, so the load-more
                        // footer is ended.
                        if (baseResponseMember != null && baseResponseMember.hasPage() && baseResponseMember.getPage().getNextPage() == 0) {
                            teamPlayerAdapter.loadMoreEnd(true);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (playerList.size() == 0 && newticketList.size() == 0) {
                    emptyViewVisibility(true);
                }

                // Re-enables paging after a success, including when parsing failed inside the try.
                loadmore = true;
            }
        });
    }

    /**
     * Fetches the next club page only when no request is in flight and the last response reports a
     * next page, passing that page's datetime along. Otherwise, including in the team and
     * association flows where baseResponseMember stays null, load-more ends after 1.5 s.
     */
    @Override
    public void onLoadMoreRequested() {
        if (loadmore && baseResponseMember != null && baseResponseMember.hasPage() && baseResponseMember.getPage().hasNextPage()) {
            getClubMemberApi(baseResponseMember.getPage().getNextPage(), baseResponseMember.getPage().getDatetime());
            return;
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                teamPlayerAdapter.loadMoreEnd(true);
            }
        }, 1500);
    }
}
