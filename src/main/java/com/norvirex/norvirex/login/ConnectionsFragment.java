/*
 * Shows a player's following and followers lists as two tabbed pages. A call to setData stores the
 * filter values and, after 400 ms, runs callConnectionApi. That request fills the two shared
 * player lists and then calls initPageControls, which builds the pager the first time and only
 * refreshes the tab counts after that. initFragment fetches each page from the adapter once per
 * load and hands it the matching list. Tab selection and page setup both call initFragment, and
 * onStop cancels the request tag "get_player_connection".
 */
package com.norvirex.norvirex.login;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvirex.android.util.Utils;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.tournament.CommonPagerAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment is its own tab listener, but it is only registered in initPageControls, after the
 * adapter exists, so the tab callbacks never see a null adapter.
 */
public class ConnectionsFragment extends Fragment implements TabLayout.OnTabSelectedListener {
    @BindView(R.id.txtError)
    TextView txt_error;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.cardTop)
    CardView cardTop;
    @BindView(R.id.leaderPager)
    ViewPager viewPager;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewEmpty)
    View viewEmpty;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.tvDetail)
    TextView tvDetail;

    public String matchInning, ballType;
    /**
     * Only playerId is sent with the connections request; the other values stored by setData are
     * kept on the fragment.
     */
    public int playerId;
    public String teamId;
    public String tournamentId;
    /**
     * A null field means that page has not yet been given its list for the current load. setData
     * resets both fields so the next load pushes the fresh lists again.
     */
    public FollowsListFragment following;
    public FollowsListFragment followers;

    /**
     * Stays null until the first successful load. initPageControls uses that null to choose
     * between building the pager and refreshing it.
     */
    public CommonPagerAdapter commonPagerAdapter;

    public boolean isMyProfile;

    public ConnectionsFragment() {
        // Required empty public constructor
    }

    /**
     * initFragment passes these same list objects to the pages, and each load clears and refills
     * them in place instead of replacing them.
     */
    public List<Player> playerListFollowing = new ArrayList<>();
    public List<Player> playerListFollowers = new ArrayList<>();
    /**
     * The page to open first, taken from the intent extra "connection_position" (default 0).
     * initFragment also loads this page after the first build.
     */
    public int position = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_player_stats, container, false);
        ButterKnife.bind(this, view);

        // This reuses the stats layout, so the card that layout shows at the top is hidden and the
        // tab strip is shown instead.
        cardTop.setVisibility(View.GONE);
        tabLayout.setVisibility(View.VISIBLE);
        tabLayout.setBackgroundColor(getResources().getColor(R.color.transparent));

        // Both values come from the host activity's intent, which is available while onCreateView
        // runs.
        position = getActivity().getIntent().getIntExtra("connection_position", 0);
        isMyProfile = getActivity().getIntent().getBooleanExtra("myProfile", false);


        return view;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Custom tab views exist only after initPageControls sets them. Before that getCustomView
        // returns null, and only the page load below runs.
        View view = tab.getCustomView();
        if (view != null) {
            view.setBackgroundResource(R.drawable.round_corner_green_fill);
            TextView textView = view.findViewById(R.id.tvTabText);
            textView.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            // setPadding takes pixels, not dp.
            textView.setPadding(10, 10, 10, 10);
        }

        // Selecting a tab loads that page's list only if the page has not received it since the
        // last setData.
        initFragment(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        View view = tab.getCustomView();
        if (view != null) {
            view.setBackgroundResource(R.drawable.round_corner_gray_fill);
            TextView textView = view.findViewById(R.id.tvTabText);
            textView.setTextColor(ContextCompat.getColor(getActivity(), R.color.black_text));
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * Any position other than 0 is treated as the followers page. The page field is filled from
     * the adapter even when the page has no activity yet. In that case setData is skipped for that
     * page and not retried until setData clears the field again.
     */
    public final void initFragment(int position) {
        if (position == 0) {
            if (following == null) {
                following = (FollowsListFragment) commonPagerAdapter.getFragment(0);
                if (following != null && following.getActivity() != null)
                    following.setData(playerListFollowing);
            }
        } else {
            if (followers == null) {
                followers = (FollowsListFragment) commonPagerAdapter.getFragment(1);
                if (followers != null && followers.getActivity() != null)
                    followers.setData(playerListFollowers);
            }
        }

        // This runs on every call, including both calls made during a refresh, whenever the host
        // is a PlayerProfileActivity.
        if (getActivity() instanceof PlayerProfileActivity)
            ((PlayerProfileActivity) getActivity()).initAd();
    }


    public void setData(int playerId, String teamId, String tournamentId, String ballType, String matchInning) {
        this.playerId = playerId;
        this.teamId = teamId;
        this.tournamentId = tournamentId;
        this.ballType = ballType;
        this.matchInning = matchInning;

        // Handler() binds to the calling thread's Looper, so setData must be called from a thread
        // that has one. Clearing both page fields inside the delayed task makes the following load
        // hand the new lists to the pages.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                following = null;
                followers = null;
                callConnectionApi();
            }
        }, 400);
    }

    @Override
    public void onStop() {
        // Uses the same tag as the enqueue in callConnectionApi, so it targets the pending
        // connections request.
        ApiCallManager.cancelCall("get_player_connection");
        super.onStop();
    }

    public final void callConnectionApi() {
        // The request carries the device id from Utils.udid, the app's access token and playerId.
        progressBar.setVisibility(View.VISIBLE);
        ApiCallManager.enqueue("get_player_connection", NorviRex.apiClient.getPlayerConnections(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(), playerId), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                progressBar.setVisibility(View.GONE);
                if (errorResponse != null) {
                    Logger.d("err " + errorResponse);
                    progressBar.setVisibility(View.GONE);
                    // On an error the server message becomes the empty-view title, and the tabs
                    // and pager are hidden.
                    emptyViewVisibility(true, errorResponse.getMessage());
                } else {
                    JsonObject getData = (JsonObject) baseResponse.getData();
                    try {
                        if (getActivity() != null) {
                            // The Gson object is re-parsed as org.json through its text so
                            // optJSONArray can be used. A key that is missing or not an array
                            // gives null.
                            JSONObject jsonObject = new JSONObject(getData.toString());

                            JSONArray arrFollowing = jsonObject.optJSONArray("following");
                            JSONArray arrFollowers = jsonObject.optJSONArray("follower");

                            // Both lists are emptied first, so a missing key leaves that page
                            // empty instead of showing players from the previous load.
                            playerListFollowing.clear();
                            playerListFollowers.clear();
                            Player player;
                            if (arrFollowing != null && arrFollowing.length() > 0) {
                                playerListFollowing.clear();
                                for (int i = 0; i < arrFollowing.length(); i++) {
                                    player = new Player(arrFollowing.getJSONObject(i), false);
                                    playerListFollowing.add(player);
                                }
                            }
                            if (arrFollowers != null && arrFollowers.length() > 0) {
                                playerListFollowers.clear();
                                for (int i = 0; i < arrFollowers.length(); i++) {
                                    player = new Player(arrFollowers.getJSONObject(i), false);
                                    playerListFollowers.add(player);
                                }
                            }

                            // Success always brings back the tabs and pager, even when both lists
                            // are empty; the titles then show no count.
                            emptyViewVisibility(false, null);
                            initPageControls();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    public final void initPageControls() {
        // The adapter and tabs are built only on the first successful load. Later loads only
        // refill both pages and their tab counts. Tab titles show a count when the list is non-empty, for example
        // "Following (12)" for 12 players, and plain text at 0.
        if (commonPagerAdapter == null) {
            // The child fragment manager is used because the pages live inside this fragment.
            commonPagerAdapter = new CommonPagerAdapter(getChildFragmentManager(), 2);

            Bundle bundle = new Bundle();
            // The order of the two adds fixes index 0 as the following page and index 1 as the
            // followers page. initFragment and the refresh loop below rely on that order.
            bundle.putBoolean("following", true);
            FollowsListFragment fragment = new FollowsListFragment();
            commonPagerAdapter.addFragmentWithBundle(fragment, bundle, playerListFollowing.size() > 0 ? getString(R.string.following) + " (" + playerListFollowing.size() + ")" : getString(R.string.following));


            bundle = new Bundle();
            bundle.putBoolean("following", false);
            fragment = new FollowsListFragment();
            commonPagerAdapter.addFragmentWithBundle(fragment, bundle, playerListFollowers.size() > 0 ? getString(R.string.tab_followers) + " (" + playerListFollowers.size() + ")" : getString(R.string.tab_followers));

            tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
            tabLayout.setTabMode(TabLayout.MODE_FIXED);
            tabLayout.addOnTabSelectedListener(this);

            tabLayout.setupWithViewPager(viewPager);

            viewPager.setAdapter(commonPagerAdapter);
            // A limit equal to the page count keeps both pages alive, so the page fields cached by
            // initFragment stay attached while the user switches tabs.
            viewPager.setOffscreenPageLimit(commonPagerAdapter.getCount());
            viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

            // Custom views can only be set once setAdapter has created the tabs. The tab listener
            // later restyles these same views.
            for (int i = 0; i < tabLayout.getTabCount(); i++) {
                TabLayout.Tab tab = tabLayout.getTabAt(i);
                if (tab != null)
                    tab.setCustomView(commonPagerAdapter.getTabView(i, getActivity()));
            }
            // ViewPager clamps an out-of-range index. initFragment treats any value other than 0
            // as the followers page.
            viewPager.setCurrentItem(position);

            // The delay gives the pager time to attach the page the caller asked for
            // ("connection_position"). A page with no activity is skipped by initFragment.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    initFragment(position);
                }
            }, 500);
        } else {
            // The tab titles take the new counts.
            for (int i = 0; i < tabLayout.getTabCount(); i++) {
                TabLayout.Tab tab = tabLayout.getTabAt(i);
                // Index 0 is the following page and every other index is the followers page,
                // matching the add order above.
                int count = i == 0 ? playerListFollowing.size() : playerListFollowers.size();
                String title = getString(i == 0 ? R.string.following : R.string.tab_followers);
                if (tab != null && tab.getCustomView() != null) {
                    TextView tvTabText = tab.getCustomView().findViewById(R.id.tvTabText);
                    tvTabText.setText(count > 0 ? title + " (" + count + ")" : title);
                }
            }
            // Each call does work only for a page whose field setData reset to null.
            initFragment(0);
            initFragment(1);
        }
    }

    /**
     * Passing true replaces the tabs and pager with the empty image and message. Passing false
     * hides the empty view and brings the tabs and pager back.
     */
    public final void emptyViewVisibility(boolean visibility, String msg) {
        if (!visibility) {
            viewEmpty.setVisibility(View.GONE);
            tabLayout.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.VISIBLE);
        } else {
            tabLayout.setVisibility(View.GONE);
            viewPager.setVisibility(View.GONE);
            viewEmpty.setVisibility(View.VISIBLE);
            ivImage.setVisibility(View.VISIBLE);
            // Showing the empty view sets a fixed image and hides the detail text. The success
            // path only hides the whole empty view and leaves these untouched.
            ivImage.setImageResource(R.drawable.connections_blank_stat);
            tvTitle.setText(msg);
            tvDetail.setVisibility(View.GONE);
        }
    }
}
