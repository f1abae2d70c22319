/*
 * Shows a team's statistics as a three-column grid fetched from the server for a set of filters.
 * It also offers a bitmap of the grid for sharing, an insights button and a banner ad. The host
 * passes filters to setDataTeam. After a 400 ms delay this clears the old list and adapter, then
 * calls getTeamStatsApi, whose callback appends parsed StatesModel rows to stateList, rebuilds the
 * adapter in setTeamStats and then tries initAd. stateList is shared across these steps and is
 * cleared only in the delayed reset. The callback writes straight into the bound views, so the
 * view must exist when the fetch runs.
 */
package com.norvirex.norvirex.login;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.ads.AdsManager;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.insights.DevicesFragment;
import com.norvirex.norvirex.insights.team.TeamInsighsActivity;
import com.norvirex.norvirex.model.AdPlacementConfig;
import com.norvirex.norvirex.model.StatesModel;
import com.norvirex.norvirex.model.User;
import com.norvirex.norvirex.team.TeamDetailProfileActivity;
import com.google.gson.JsonArray;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class TeamStatsFragment extends Fragment {

    /**
     * Kept so shareStats can draw the whole inflated layout.
     */
    public View rootView;

    @BindView(R.id.rvStates)
    RecyclerView recyclerBatsmen;
    @BindView(R.id.txtError)
    TextView txt_error;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    /**
     * Owned by this fragment and passed to each new StatesAdapter. The response handler only
     * appends to it; the delayed reset in setDataTeam empties it.
     */
    public List<StatesModel> stateList = new ArrayList<>();
    public StatesAdapter adapter;
    public String shareMsg = "";
    @BindView(R.id.lnr_btm)
    LinearLayout lnrBtm;
    @BindView(R.id.btn_ViewInsights)
    TextView btnLogin;
    /**
     * Filters sent with the stats request. teamId starts as "0" and must stay numeric text,
     * because getTeamStatsApi passes it through Integer.parseInt, which throws
     * NumberFormatException otherwise.
     */
    public String teamId = "0", tournamentId, ballType, matchInning, over, year, tournamentCategory;
    @BindView(R.id.viewAd)
    View viewAd;
    /**
     * Created on the first setDataTeam call and bound to the Looper of the calling thread.
     */
    private Handler fetchHandler;
    private OnItemClickListener teamStatsClickListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_states_list, container, false);
        ButterKnife.bind(this, rootView);
        // Three items per row. setTeamStats installs the same layout again when data arrives.
        recyclerBatsmen.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        recyclerBatsmen.setNestedScrollingEnabled(true);
        // Default text; setTeamStats and the error path in getTeamStatsApi overwrite it.
        txt_error.setText("No statistics found.");
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Guests get only a login prompt. A pro user whose device is not flagged valid gets the
     * devices dialog instead. Every other logged-in user, pro or not, opens team insights with
     * this fragment's teamId and the StatsTab source tag.
     */
    @OnClick(R.id.btn_ViewInsights)
    public void showPlayerInsights() {
        if (NorviRex.getApp().isGuestUser()) {
            CommonUtilsKt.showBottomWarningBar(getActivity(), getString(R.string.please_login_msg));
        } else {

            User loginUser = NorviRex.getApp().getCurrentUser();
            if (loginUser.getIsPro() == 1) {
                if (loginUser.getIsValidDevice() == 1) {
                    Intent intent = new Intent(getActivity(), TeamInsighsActivity.class);
                    intent.putExtra("pro_from_tag", "StatsTab");
                    intent.putExtra("teamId", teamId);
                    startActivity(intent);
                } else {
                    // The dialog is hosted by this fragment's child manager under the tag
                    // fragment_alert.
                    FragmentManager fm = getChildFragmentManager();
                    DevicesFragment alert = DevicesFragment.Companion.newInstance();
                    alert.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
                    alert.setCancelable(true);
                    alert.show(fm, "fragment_alert");
                }
            } else {
                Intent intent = new Intent(getActivity(), TeamInsighsActivity.class);
                intent.putExtra("pro_from_tag", "StatsTab");
                intent.putExtra("teamId", teamId);
                startActivity(intent);
            }
        }
    }


    /**
     * Builds a fresh adapter over stateList on every call instead of updating the old one, then
     * reattaches it with a new grid layout.
     */
    public final void setTeamStats() {
        adapter = new StatesAdapter(getActivity(), R.layout.raw_player_states, stateList);
        recyclerBatsmen.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        recyclerBatsmen.setAdapter(adapter);
        // Removing the previous touch listener before adding the new one keeps repeated calls from
        // stacking listeners on the RecyclerView.
        if (teamStatsClickListener != null) {
            recyclerBatsmen.removeOnItemTouchListener(teamStatsClickListener);
        }
        teamStatsClickListener = new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        };
        recyclerBatsmen.addOnItemTouchListener(teamStatsClickListener);

        // The empty message is shown only for an empty list and hidden otherwise.
        if (stateList != null && stateList.size() == 0) {
            txt_error.setVisibility(View.VISIBLE);
            // setPadding takes pixels, so this adds 175 px below the message text.
            txt_error.setPadding(0, 0, 0, 175);
            txt_error.setText("No team statistics found.");
        } else {
            txt_error.setVisibility(View.GONE);
        }
    }

    /**
     * Stores the message, then returns a snapshot of rootView, or null if drawing failed.
     */
    public Bitmap shareStats(String shareMsg) {
        this.shareMsg = shareMsg;
        return shareBitmap(rootView);
    }

    /**
     * The bitmap is sized to the RecyclerView, not to the view passed in. Drawing rootView
     * therefore keeps only its top-left area of the grid's width and height. createBitmap throws
     * for a zero width or height, for example before layout; the catch turns that into a null
     * result.
     */
    public final Bitmap shareBitmap(View view) {
        try {
            Bitmap b = Bitmap.createBitmap(recyclerBatsmen.getWidth(),
                    recyclerBatsmen.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(b);
            view.draw(c);

            // Runs after the drawing. The bottom bar is shown when config is present with insights
            // equal to 1 and the user is a logged-in pro. It is hidden when config is missing or
            // insights is off, and left unchanged in other cases.
            if (NorviRex.getApp().getYourAppConfig() != null
                    && NorviRex.getApp().getYourAppConfig().isHavingInsights() == 1) {
                if (!NorviRex.getApp().isGuestUser() && NorviRex.getApp().getCurrentUser().getIsPro() == 1) {
                    lnrBtm.setVisibility(View.VISIBLE);

                }
            } else {
                lnrBtm.setVisibility(View.GONE);
            }

            return b;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * The Runnable reads the fields when it runs, not when it is posted. For example, three calls
     * within 400 ms produce a single fetch that uses the third call's values.
     */
    public void setDataTeam(String teamId, String tournamentId, String ballType, String matchInning, String over, String year, String tournamentCategory) {
        this.teamId = teamId;
        this.tournamentId = tournamentId;
        this.ballType = ballType;
        this.matchInning = matchInning;
        this.over = over;
        this.year = year;
        this.tournamentCategory = tournamentCategory;
        // The new filters are stored at once, but the reset and fetch run 400 ms later on this
        // thread's Looper. A newer call replaces a fetch that is still pending.
        if (fetchHandler == null) {
            fetchHandler = new Handler();
        }
        fetchHandler.removeCallbacksAndMessages(null);
        fetchHandler.postDelayed(new Runnable() {
            @Override
            public void run() {

                // Emptying the adapter and discarding cached row views before dropping the adapter
                // keeps old rows from showing while the new request is pending.
                if (adapter != null) {
                    adapter.setNewData(new ArrayList<StatesModel>());
                    adapter.notifyDataSetChanged();
                    recyclerBatsmen.getRecycledViewPool().clear();
                }
                adapter = null;
                // Required because the response handler only appends; without this, rows from the
                // previous filters would stay in the list.
                stateList.clear();


                getTeamStatsApi();
            }
        }, 400);
    }

    public final void getTeamStatsApi() {
        // Enqueued under the key get_team_stats with the device id, access token and current
        // filters. The callback assumes the fragment's views are still bound.
        ApiCallManager.enqueue("get_team_stats", NorviRex.apiClient.getTeamStats(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(), Integer.parseInt(teamId), tournamentId, ballType, matchInning, over, year, tournamentCategory), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse error, BaseResponse response) {

                // Made visible first because an earlier error may have hidden it.
                recyclerBatsmen.setVisibility(View.VISIBLE);
                if (error != null) {
                    Logger.d("getTeam Stat err " + error);
                    if (adapter != null) {
                        adapter.loadMoreFail();
                    }
                    // When rows are already in the list, the error is only logged and the grid
                    // stays as it is. The message replaces the grid only when there is nothing to
                    // show.
                    if (stateList.size() > 0) {
                        return;
                    }
                    txt_error.setText(error.getMessage());
                    txt_error.setVisibility(View.VISIBLE);
                    recyclerBatsmen.setVisibility(View.GONE);
                    return;
                }


                // The data is read as a Gson JsonArray and copied through its text form into an
                // org.json array, so StatesModel can be built from JSONObject items.
                JsonArray jsonParameterArray = (JsonArray) response.getData();
                try {

                    JSONArray jsonArray = new JSONArray(jsonParameterArray.toString());
                    Logger.d("getTeam " + jsonParameterArray);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // Catching per item means one malformed element is skipped and the rest
                        // still load.
                        try {
                            StatesModel bowlerModel = new StatesModel(jsonArray.getJSONObject(i));
                            stateList.add(bowlerModel);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    setTeamStats();

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Reached after a successful parse and after a failed outer parse, but never after
                // an API error, which returns earlier.
                initAd();
            }
        });
    }

    /**
     * Shows a banner in viewAd only when the fragment is attached, its host is
     * TeamDetailProfileActivity and ads are allowed. Each check returns early, so requireActivity
     * cannot throw below. The placement is read from the local database under the key
     * team_profile_stats_tab_end.
     */
    public final void initAd() {
        /*Manage ads */
        if (!isAdded()) {
            return;
        }

        if (getActivity() == null) {
            return;
        }
        if (!(getActivity() instanceof TeamDetailProfileActivity)) {
            return;
        }

        if (!CommonUtilsKt.checkAllowToDisplayAds()) {
            return;
        }

        AdsManager adsManager = new AdsManager(requireActivity());
        AdPlacementConfig adPlacementConfig = NorviRex.database.getAdPlacementConfig("team_profile_stats_tab_end");
        adsManager.showBannerAds(requireActivity(), viewAd, adPlacementConfig, null);
    }
}
