/*
 * Shows a tournament's boundary tracker as three swipeable tabs: overall batting stats, a sixes
 * leaderboard and a fours leaderboard. It can also render the current tab into a shareable image.
 * Loading starts with loadBoundaryTracker, which after a short delay asks for per-team boundary
 * totals. That reply fills the team rankings of both child pages and then starts the unfiltered
 * boundary request with team id -1. The boundary reply fills the player leaderboards, the team
 * filter spinner and the stats page, and choosing a team in the spinner repeats that request for
 * one team. Child pages are looked up by pager position 0, 1 and 2, so every lookup relies on the
 * page order set in initialise.
 */
package com.norvirex.norvirex.tournament;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.norvirex.norvirex.login.StateFragment;
import com.norvirex.norvirex.login.StatesListFragment;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.StatesModel;
import com.norvirex.norvirex.model.Team;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Hosts the tab strip, pager and team spinner, and listens both to tab changes and to spinner
 * selections.
 */
public class BoundaryTrackerFragment extends Fragment implements TabLayout.OnTabSelectedListener, AdapterView.OnItemSelectedListener {
    public View rootView;
    /**
     * Read from the launching intent in onCreateView, defaulting to 0, and replaced by setData;
     * each request and each child page's arguments carry it.
     */
    public int tournamentId;

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.viewEmpty)
    View viewEmpty;
    @BindView(R.id.leaderPager)
    ViewPager viewPager;
    @BindView(R.id.spinnerFilter)
    Spinner spinnerFilter;
    @BindView(R.id.rlMainLeaderboard)
    RelativeLayout rlMainLeaderboard;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.lnrMainData)
    LinearLayout lnrMainData;
    @BindView(R.id.cardTop)
    CardView cardTop;



    /**
     * Holds the pages in the fixed order stats, sixes, fours; every index passed to getFragment in
     * this class depends on that order.
     */
    public CommonPagerAdapter pagerAdapter;
    public JSONObject jsonObject;
    /**
     * Player rows rebuilt on each boundary reply: both lists are cleared at the start of
     * getBoundaryData and refilled in bindData, and shareBitmap reads their sizes to decide how
     * many rows to capture.
     */
    public List<Player> playerFourLeaderBoard = new ArrayList<>();
    public List<Player> playerSixLeaderBoard = new ArrayList<>();
    /**
     * Spinner options: index 0 is a synthetic "All Teams" entry with id -1, followed by the teams
     * from the last unfiltered reply, so a spinner position maps straight to an index here.
     */
    public List<Team> teamsName = new ArrayList<>();
    /**
     * Both lists hold the same Team objects from the teams reply, each list sorted by its own
     * count.
     */
    public List<Team> teamsLeaderboardFours = new ArrayList<>();
    public List<Team> teamsLeaderboardSixes = new ArrayList<>();
    public List<StatesModel> tournamentStats = new ArrayList<>();
    /**
     * References to pages 1 and 2, refreshed from the adapter by the replies that need them.
     */
    public BoundaryTrackerChildFragment frgSix, frgFour;
    public StatesListFragment statesListFragment;
    /**
     * Set true when a request starts and set false when its reply is handled.
     */
    public boolean loadingData = false;
    /**
     * Stays false until the spinner's first selection callback, which is then ignored.
     */
    public boolean isFirst = false;
    public int mSlop;
    /**
     * Copied from the activity when sharing and drawn as the image's sub-header.
     */
    public String title = "";

    public BoundaryTrackerFragment() {

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_player_stats, container, false);
        ButterKnife.bind(this, rootView);
        cardTop.setVisibility(View.GONE);
        tabLayout.setVisibility(View.VISIBLE);
        tabLayout.setBackgroundColor(getResources().getColor(R.color.white));
        rlMainLeaderboard.setBackgroundColor(getResources().getColor(R.color.white));

        // Read before initialise runs, so that the child page bundles built there carry this id.
        tournamentId = getActivity().getIntent().getIntExtra("tournamentId", 0);
        ViewConfiguration vc = ViewConfiguration.get(getActivity());
        // The scaled touch slop is the distance in pixels a touch may travel before it counts as a
        // scroll.
        mSlop = vc.getScaledTouchSlop();

        // Must run before any request is sent, since the replies look up pages in the pager
        // adapter that initialise creates.
        initialise();
        bindWidgetEventHandler();

        return rootView;
    }

    public final void bindWidgetEventHandler() {
        // The spinner starts hidden; emptyViewVisibility and onTabSelected show it later, only off
        // the stats tab and once teams exist.
        spinnerFilter.setVisibility(View.GONE);
    }

    public final void initialise() {
        pagerAdapter = new CommonPagerAdapter(getChildFragmentManager(), 3);
        // Page 0 is the overall batting stats list, which setStatsData fills later.
        pagerAdapter.addFragment(StatesListFragment.newInstance(StateFragment.StateType.BATTING), getString(R.string.overall));
        Bundle data = new Bundle();
        // Page 1 gets 6 under the key boundryTracker and page 2 gets 4, each with the tournament
        // id, in separate bundles so each child reads its own values.
        data.putInt("boundryTracker", 6);
        data.putInt("tournamentId", tournamentId);
        pagerAdapter.addFragmentWithBundle(new BoundaryTrackerChildFragment(), data, getString(R.string.sixes_tab));

        Bundle data1 = new Bundle();
        data1.putInt("boundryTracker", 4);
        data1.putInt("tournamentId", tournamentId);
        pagerAdapter.addFragmentWithBundle(new BoundaryTrackerChildFragment(), data1, getString(R.string.fours_tab));

        tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.addOnTabSelectedListener(BoundaryTrackerFragment.this);
        // The loop below runs last because the tabs it styles are only populated once the pager
        // has its adapter.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setAdapter(pagerAdapter);
        // A limit equal to the page count (3) keeps every page alive while the user swipes, so the
        // fragments fetched by position stay attached.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());

        viewPager.addOnPageChangeListener(
                new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        for (int i = 0; i < tabLayout.getTabCount(); i++) {

            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(pagerAdapter.getTabView(i, getActivity()));
            }
        }
    }

    /**
     * Requests boundary data for one team, or for all teams when teamId is -1; fromSpinner true
     * means the reply must not rebuild the spinner's own options. The player lists are cleared and
     * the empty state lifted before the request goes out, so the reply starts from empty lists.
     */
    public final void getBoundaryData(int teamId, boolean fromSpinner) {
        loadingData = true;

        playerFourLeaderBoard.clear();
        playerSixLeaderBoard.clear();
        emptyViewVisibility(false);

        // When both child pages are already held, their empty states are lifted too; otherwise
        // they are looked up from the pager so bindData can reach them.
        if (frgFour != null && frgSix != null) {
            frgFour.emptyViewVisibility(false);
            frgSix.emptyViewVisibility(false);
        } else {
            frgSix = (BoundaryTrackerChildFragment) pagerAdapter.getFragment(1);
            frgFour = (BoundaryTrackerChildFragment) pagerAdapter.getFragment(2);
        }

        ApiCallManager.enqueue("get_boundary_data", NorviRex.apiClient.getBoundaryData(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(), tournamentId, teamId), new CallbackAdapter() {
                    @Override
                    public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {

                        // The reply can arrive after the fragment has been detached, when touching
                        // its views or resources would fail, so it is dropped.
                        if (!isAdded()) {
                            return;
                        }

                        // A failed request shows the blank-state screen in place of the tabs.
                        if (errorResponse != null) {
                            loadingData = false;
                            Logger.d("boundary err: %s", errorResponse);
                            emptyViewVisibility(true);
                        } else {
                            try {
                                jsonObject = baseResponse.getJsonObject();
                                Logger.d("getBoundaryData " + jsonObject.toString());
                                // setStatsData is a separate call, so it still runs when bindData
                                // returned early for an all-zero tournament, and the stats page is
                                // filled even while the blank state covers it.
                                bindData(jsonObject, teamId, fromSpinner);
                                setStatsData(jsonObject);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // Reset even when parsing threw.
                            loadingData = false;
                        }
                    }
                }
        );
    }

    /**
     * Parses one boundary reply into the totals, the spinner options and both player leaderboards.
     */
    public final void bindData(JSONObject jsonObject, int teamId, boolean fromSpinner) {
        try {
            Logger.d("boundary response: %s", jsonObject.toString());
            JSONObject total_boundary = jsonObject.optJSONObject("total_boundary");

            if (total_boundary != null) {
                String totalFours = total_boundary.optString("total_four");
                String totalSixes = total_boundary.optString("total_six");
                // The blank state is shown only when both totals are present, both equal "0", and
                // the request was for all teams. For example totals "0" and "0" with teamId 12
                // fall through, so a team without boundaries still shows its pages. The early
                // return skips the spinner and leaderboard steps below.
                if (!Utils.isEmptyString(totalFours) && !Utils.isEmptyString(totalSixes)) {
                    if (totalFours.equalsIgnoreCase("0") && totalSixes.equalsIgnoreCase("0") && teamId == -1) {
                        emptyViewVisibility(true);
                        return;
                    }
                }
                Logger.d("Six:" + totalSixes + " and Four:" + totalFours + " teamId:" + teamId);
                // Fetched again here so the pages are current even if getBoundaryData reused held
                // ones; each page receives only its own total, with an empty string in the other
                // slot.
                frgSix = (BoundaryTrackerChildFragment) pagerAdapter.getFragment(1);
                frgFour = (BoundaryTrackerChildFragment) pagerAdapter.getFragment(2);

                frgFour.setTotalBoundaries(teamId, totalFours, "");
                frgSix.setTotalBoundaries(teamId, "", totalSixes);

            }

            // Only the unfiltered load rebuilds the team options; a reply for a chosen team leaves
            // the spinner and its selection as they are.
            if (!fromSpinner) {
                JSONArray jsonArray = jsonObject.optJSONArray("team");
                if (jsonArray != null && jsonArray.length() > 0) {
                    teamsName.clear();
                    Team team = new Team();
                    team.setPk_teamID(-1);
                    team.setName("All Teams");
                    teamsName.add(team);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        Team team2 = new Team(jsonArray.getJSONObject(i));
                        teamsName.add(team2);
                    }
                    setSpinnerAdapter();
                }
            }

            // Rows are appended to the list cleared in getBoundaryData, and the page is handed
            // that list even when the reply has no rows, so it is refreshed on every reply that
            // carries a four_counter object.
            JSONObject four_counter = jsonObject.optJSONObject("four_counter");
            if (four_counter != null) {

                JSONArray jsonArray = four_counter.optJSONArray("leaderboard");

                JSONObject last_four = four_counter.optJSONObject("last_four");
                if (jsonArray != null && jsonArray.length() > 0) {

                    Player player;
                    for (int i = 0; i < jsonArray.length(); i++) {
                        player = new Player();
                        player.setFoursLeaderboardData(jsonArray.getJSONObject(i));
                        playerFourLeaderBoard.add(player);
                    }
                }
                frgFour.setFourAdapter(playerFourLeaderBoard);

                if (last_four != null) {
                    Player player2 = new Player();
                    player2.setLastBoundary(last_four);
                }
            }

            // Sixes follow the same steps; the sixes page receives its list whenever six_counter
            // is present.
            JSONObject six_counter = jsonObject.optJSONObject("six_counter");
            if (six_counter != null) {
                JSONArray jsonArray = six_counter.optJSONArray("leaderboard");
                JSONObject last_six = six_counter.optJSONObject("last_six");
                Player player;
                if (jsonArray != null && jsonArray.length() > 0) {

                    for (int i = 0; i < jsonArray.length(); i++) {
                        player = new Player();
                        player.setSixLeaderboardData(jsonArray.getJSONObject(i));
                        playerSixLeaderBoard.add(player);
                    }
                }
                frgSix.setSixAdapter(playerSixLeaderBoard);
                if (last_six != null) {
                    Player player1 = new Player();
                    player1.setLastBoundary(last_six);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests per-team boundary totals for the tournament and fills the team rankings of both
     * leaderboard pages. After a parsed reply it starts the unfiltered boundary request, so the
     * boundary data always follows the teams data. A JSONException while parsing skips that
     * follow-up request.
     */
    public final void getTeamsData() {
        loadingData = true;
        ApiCallManager.enqueue("get_team_data", NorviRex.apiClient.getTeamsBoundaryData(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(), tournamentId), new CallbackAdapter() {
                    @Override
                    public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                        if (errorResponse != null) {
                            loadingData = false;
                            Logger.d("boundary teams err: %s", errorResponse);
                        } else {
                            // The reply data is taken as a Gson JsonArray and re-parsed from its
                            // string form into an org.json array, since Team is built from a
                            // JSONObject.
                            JsonArray teamsArray = (JsonArray) baseResponse.getData();
                            teamsLeaderboardFours.clear();
                            teamsLeaderboardSixes.clear();
                            try {

                                Logger.d("boundary teams response: %s", teamsArray.toString());
                                JSONArray jsonArray = new JSONArray(teamsArray.toString());
                                if (jsonArray.length() > 0) {
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        Team team = new Team(jsonArray.getJSONObject(i));
                                        teamsLeaderboardFours.add(team);
                                        // The same Team object goes into both lists, so only the
                                        // order differs between them.
                                        teamsLeaderboardSixes.add(team);
                                    }
                                    frgSix = (BoundaryTrackerChildFragment) pagerAdapter.getFragment(1);
                                    frgFour = (BoundaryTrackerChildFragment) pagerAdapter.getFragment(2);
                                    if (frgSix != null) {
                                        // Subtracting the first count from the second sorts in
                                        // descending order: with six counts 12 and 7, compare
                                        // returns 7 - 12 = -5 and the team with 12 comes first.
                                        Collections.sort(teamsLeaderboardSixes, new Comparator<Team>() {
                                            public int compare(Team o1, Team o2) {
                                                return o2.getSixs() - o1.getSixs();
                                            }
                                        });

                                        frgSix.setTeamAdapter(teamsLeaderboardSixes);
                                    }

                                    if (frgFour != null) {
                                        Collections.sort(teamsLeaderboardFours, new Comparator<Team>() {
                                            public int compare(Team o1, Team o2) {
                                                return o2.getFours() - o1.getFours();
                                            }
                                        });

                                        frgFour.setTeamAdapter(teamsLeaderboardFours);
                                    }

                                }
                                // Runs even when the teams array is empty, so boundary data still
                                // loads for a tournament with no team rows.
                                getBoundaryData(-1, false);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
        );
    }

    /**
     * A non-empty stats answer replaces the rows in tournamentStats. The stats page fragment is looked up once and
     * then cached.
     */
    public final void setStatsData(JSONObject jsonObject) {
        try {
            JSONArray jsonArray = jsonObject.optJSONArray("stats");
            if (jsonArray != null && jsonArray.length() > 0) {
                tournamentStats.clear();
                for (int i = 0; i < jsonArray.length(); i++) {
                    StatesModel statesModel = new StatesModel(jsonArray.getJSONObject(i));
                    tournamentStats.add(statesModel);
                }
                if (statesListFragment == null) {
                    statesListFragment = (StatesListFragment) pagerAdapter.getFragment(0);
                }
                if (statesListFragment != null)
                    statesListFragment.setTournamentStats(tournamentStats);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The bundles built in initialise keep the id read from the intent; only the requests sent
     * from this class use the new value.
     */
    public void setData(int tournamentId) {
        this.tournamentId = tournamentId;
        loadBoundaryTracker();
    }

    /**
     * Makes the data container visible, then after 100 ms, if the fragment still has an activity,
     * starts the teams request and attaches the spinner listener.
     */
    public final void loadBoundaryTracker() {
        lnrMainData.setVisibility(View.VISIBLE);

        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getActivity() != null) {
                    getTeamsData();
                    // Attached here rather than in onCreateView; the spinner's adapter is set
                    // later, when the first unfiltered boundary reply lists teams.
                    spinnerFilter.setOnItemSelectedListener(BoundaryTrackerFragment.this);
                }
            }
        }, 100);

        // initAd is called only when the host is a TournamentMatchesActivity; other hosts skip it.
        if (getActivity() instanceof TournamentMatchesActivity) {
            ((TournamentMatchesActivity) getActivity()).initAd();
        }
    }

    @Override
    public void onStop() {
        // The tags match those given to enqueue in getBoundaryData and getTeamsData, so both
        // requests in flight are cancelled when the fragment stops.
        ApiCallManager.cancelCall("get_boundary_data");
        ApiCallManager.cancelCall("get_team_data");
        super.onStop();
    }

    /**
     * Draws a view into a new ARGB_8888 bitmap 30 px taller than the height asked for, so a height
     * of 300 gives a 330 px bitmap. The view is laid out at its current bounds, its background
     * drawable is painted first (or plain white when it has none), and then the view itself.
     */
    public static Bitmap loadBitmapFromView(View v, int width, int height) {
        Bitmap b = Bitmap.createBitmap(width, height + 30, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
        Drawable bgDrawable = v.getBackground();
        if (bgDrawable != null) {
            bgDrawable.draw(c);
        } else {
            c.drawColor(Color.WHITE);
        }
        v.draw(c);
        return b;
    }

    /**
     * Renders the visible tab into one image: a 23 dp header with the tab name, a 14 dp sub-header
     * with the activity's title, and a capture of the current page's list, stacked top to bottom.
     * Any exception, including a host that is not a TournamentMatchesActivity, makes it return
     * null.
     */
    public Bitmap shareBitmap() {
        try {
            TournamentMatchesActivity activity = (TournamentMatchesActivity) getActivity();
            title = activity.title;
            // Both header strips take their width from the sixes page's container, whichever tab
            // is showing.
            Bitmap headerBitmap = Bitmap.createBitmap(frgSix.llMainSix.getWidth(), Utils.convertDp2Pixels(getActivity(), 23), Bitmap.Config.ARGB_8888);
            Canvas headerCanvas = new Canvas(headerBitmap);
            Typeface headerTypeface = Typeface.createFromAsset(getActivity().getAssets(), getString(R.string.font_roboto_slab_bold));
            Paint headerPaint = new Paint();
            headerPaint.setColor(ContextCompat.getColor(getActivity(), R.color.dark_bold_text));
            headerPaint.setTextAlign(Paint.Align.CENTER);
            headerPaint.setTypeface(headerTypeface);
            headerPaint.setTextSize(Utils.convertDp2Pixels(getActivity(), 16));
            headerCanvas.drawColor(ContextCompat.getColor(getActivity(), R.color.background_color));

            Bitmap subHeaderBitmap = Bitmap.createBitmap(frgSix.llMainSix.getWidth(), Utils.convertDp2Pixels(getActivity(), 14), Bitmap.Config.ARGB_8888);
            Canvas subHeaderCanvas = new Canvas(subHeaderBitmap);
            Typeface subHeaderTypeface = Typeface.createFromAsset(getActivity().getAssets(), getString(R.string.font_sourcesans_pro_italic));
            Paint subHeaderPaint = new Paint();
            subHeaderPaint.setColor(ContextCompat.getColor(getActivity(), R.color.dark_bold_text));
            subHeaderPaint.setTextAlign(Paint.Align.CENTER);
            subHeaderPaint.setTypeface(subHeaderTypeface);
            subHeaderPaint.setTextSize(Utils.convertDp2Pixels(getActivity(), 11));
            subHeaderCanvas.drawColor(ContextCompat.getColor(getActivity(), R.color.background_color));
            // The title is centred horizontally, with its baseline 11 dp from the top of the 14 dp
            // strip.
            subHeaderCanvas.drawText(title, subHeaderCanvas.getWidth() / 2, Utils.convertDp2Pixels(getActivity(), 11), subHeaderPaint);

            Bitmap qrCodeBitmap = null;
            // The stats page is captured at its full on-screen height, and only once setStatsData
            // has fetched the page.
            if (viewPager.getCurrentItem() == 0 && statesListFragment != null) {
                qrCodeBitmap = loadBitmapFromView(statesListFragment.recyclerBatsmen, statesListFragment.recyclerBatsmen.getWidth(), statesListFragment.recyclerBatsmen.getHeight());
                Canvas tabCanvas = new Canvas(qrCodeBitmap);
                statesListFragment.recyclerBatsmen.draw(tabCanvas);

                headerCanvas.drawText("Stats", headerCanvas.getWidth() / 2, Utils.convertDp2Pixels(getActivity(), 12), headerPaint);
            } else if (viewPager.getCurrentItem() == 1) {
                // Row height is taken from the second visible row when there are at least two
                // players, otherwise from the first. For example, 8 players with 60 px rows give a
                // 60 × 5 = 300 px capture, plus the 30 px added by loadBitmapFromView; 3 players
                // give 180 px plus 30.
                View viewItem1 = frgSix.recycle_6s.getChildAt(playerSixLeaderBoard.size() > 1 ? 1 : 0);
                // Capture at most five rows of the leaderboard
                qrCodeBitmap = loadBitmapFromView(frgSix.recycle_6s, frgSix.recycle_6s.getWidth(), viewItem1.getHeight() * (playerSixLeaderBoard.size() <= 5 ? playerSixLeaderBoard.size() : 5));
                Canvas tabCanvas = new Canvas(qrCodeBitmap);
                frgSix.recycle_6s.draw(tabCanvas);

                headerCanvas.drawText("Most 6's", headerCanvas.getWidth() / 2, Utils.convertDp2Pixels(getActivity(), 12), headerPaint);
            } else if (viewPager.getCurrentItem() == 2) {
                // The fours page is captured the same way, with the row count taken from the fours
                // list.
                View viewItem1 = frgFour.recycle_6s.getChildAt(playerFourLeaderBoard.size() > 1 ? 1 : 0);
                qrCodeBitmap = loadBitmapFromView(frgFour.recycle_6s, frgFour.recycle_6s.getWidth(), viewItem1.getHeight() * (playerFourLeaderBoard.size() <= 5 ? playerFourLeaderBoard.size() : 5));
                Canvas tabCanvas = new Canvas(qrCodeBitmap);
                frgFour.recycle_6s.draw(tabCanvas);

                headerCanvas.drawText("Most 4's", headerCanvas.getWidth() / 2, Utils.convertDp2Pixels(getActivity(), 12), headerPaint);
            }
            // The final width comes from the content capture, and its height is the sum of the
            // three strips. When no branch above set the content capture, the dereference here
            // throws and the method returns null.
            Bitmap finalBitmap = Bitmap.createBitmap(qrCodeBitmap.getWidth(), headerBitmap.getHeight() + subHeaderBitmap.getHeight() + qrCodeBitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(finalBitmap);
            canvas.drawColor(ContextCompat.getColor(getActivity(), R.color.background_color));

            // The header is centred horizontally and drawn 20 px from the top. The sub-header
            // follows the header, and the content follows the sub-header.
            canvas.drawBitmap(headerBitmap, (qrCodeBitmap.getWidth() / 2) - (headerBitmap.getWidth() / 2), 20, null);
            canvas.drawBitmap(subHeaderBitmap, (qrCodeBitmap.getWidth() / 2) - (subHeaderBitmap.getWidth() / 2), headerBitmap.getHeight() + 20, null);
            canvas.drawBitmap(qrCodeBitmap, 0, headerBitmap.getHeight() + subHeaderBitmap.getHeight() + 20, null);

            // Only the content capture is recycled, after its pixels have been drawn into the
            // final bitmap.
            qrCodeBitmap.recycle();

            return finalBitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Builds the spinner from teamsName; it is called only after an unfiltered reply that listed
     * teams, and does nothing once the fragment has no activity.
     */
    public final void setSpinnerAdapter() {

        if (getActivity() != null) {
            Logger.d("Teams:" + teamsName.toString());
            ArrayAdapter<Team> dataAdapter = new TeamSpinnerAdapter(getActivity(), R.layout.raw_spinner_item_chart, android.R.id.text1, teamsName);
            dataAdapter.setDropDownViewResource(R.layout.raw_simple_spinner_dropdown_item);
            spinnerFilter.setAdapter(dataAdapter);
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // The first callback comes from the initial selection, not from the user
        if (isFirst) {
            // Position i indexes teamsName directly, so position 0 asks for all teams with id -1,
            // and fromSpinner true keeps the options intact.
            getBoundaryData(teamsName.get(i).getPk_teamID(), true);
        }
        isFirst = true;
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The selected tab's custom view gets the green fill and white text; onTabUnselected
        // restores the grey fill and dark text but leaves this padding in place.
        View view = tab.getCustomView();
        if (view != null) {
            view.setBackgroundResource(R.drawable.round_corner_green_fill);
            TextView textView = view.findViewById(R.id.tvTabText);
            textView.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            textView.setPadding(10, 10, 10, 10);
        }
        // The spinner filters only the two leaderboard tabs, so it is hidden on tab 0 and until a
        // team list has arrived.
        spinnerFilter.setVisibility(tab.getPosition() == 0 || teamsName.size() == 0 ? View.GONE : View.VISIBLE);
        if (getActivity() instanceof TournamentMatchesActivity) {
            ((TournamentMatchesActivity) getActivity()).initAd();
        }
        if (tab.getPosition() == 1 && frgFour != null) {

        } else if (tab.getPosition() == 0) {
        }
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
     * false shows the tabs and pager, and the spinner off the stats tab once teams are loaded. true
     * replaces them with the blank-state image and title.
     */
    public void emptyViewVisibility(boolean isEmpty) {
        if (!isEmpty) {
            viewEmpty.setVisibility(View.GONE);
            tabLayout.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.VISIBLE);
            // Uses the same rule as onTabSelected, applied to the pager's current page.
            spinnerFilter.setVisibility(viewPager.getCurrentItem() == 0 || teamsName.size() == 0 ? View.GONE : View.VISIBLE);
        } else {
            System.gc();
            tabLayout.setVisibility(View.GONE);
            viewPager.setVisibility(View.GONE);
            spinnerFilter.setVisibility(View.GONE);
            viewEmpty.setVisibility(View.VISIBLE);
            ivImage.setImageResource(R.drawable.boundary_tracker_blank_state);
            tvTitle.setText(R.string.boundary_tracker_blank_stat);
            tvDetail.setVisibility(View.GONE);
        }
    }

}
