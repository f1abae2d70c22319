/*
 * Fetches a match's chart data from several API endpoints one after another and renders it as
 * Manhattan, worm, run-rate, partnership, dismissal-type, type-of-runs, wagon-wheel and
 * shot-analysis views inside one scrolling screen. setData starts a chain in which response
 * handlers trigger the next request: over summary, then partnership, then wickets and type of
 * runs, then wagon wheel, then shot analysis. onStop cancels all six requests by the tags they
 * were enqueued with. Parsed responses and the selected-filter fields (indices into the filter
 * lists, or -1 for "any player") are kept on the fragment, so spinners, filter dialogs and legend
 * rows redraw from stored data without fetching again. Any chart can be captured as a bitmap,
 * framed with a logo, title and website strip, and handed to a share sheet.
 */
package com.norvirex.norvirex.scorecard;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TableRow;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bartoszlipinski.viewpropertyobjectanimator.ViewPropertyObjectAnimator;
import com.norvirex.android.tooltip.Tooltip;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.SquaredImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.android.view.WagonWheelImageView;
import com.norvirex.norvirex.AnalysisFilterPlayer;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.FirebaseHelper;
import com.norvirex.norvirex.InsightsFilter;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.ShareBottomSheetFragment;
import com.norvirex.norvirex.ads.AdsManager;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.chart.PartnershipFormatter;
import com.norvirex.norvirex.chart.WormMarkerView;
import com.norvirex.norvirex.insights.FilterDialogFragmentKt;
import com.norvirex.norvirex.insights.SpinnerFilterDialogFragmentKt;
import com.norvirex.norvirex.model.AdPlacementConfig;
import com.norvirex.norvirex.model.FilterModel;
import com.norvirex.norvirex.model.GraphData;
import com.norvirex.norvirex.model.MatchGraphData;
import com.norvirex.norvirex.model.MatchGraphDataWickets;
import com.norvirex.norvirex.model.MatchGraphPartnership;
import com.norvirex.norvirex.model.MatchGraphWickets;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.PlayerDataItem;
import com.norvirex.norvirex.model.ShotType;
import com.norvirex.norvirex.model.WagonWheelData;
import com.norvirex.norvirex.model.WagonWheelDataItem;
import com.norvirex.norvirex.onboarding.LoginActivity;
import com.norvirex.norvirex.tournament.TypeOfRunGraphAdapter;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.DefaultValueFormatter;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.LargeValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.MPPointF;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own listener for pull-to-refresh, spinner selections, share-button clicks,
 * filter-dialog results (the two onApplyFilter overloads) and tooltip events. Those callbacks all
 * land in the methods below and branch on view ids or on filterType strings, so a new chart needs
 * a new id case or filterType string in each place it participates.
 */
public class GraphFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemSelectedListener, View.OnClickListener, InsightsFilter, AnalysisFilterPlayer, Tooltip.Callback {
    /**
     * The views below are injected by ButterKnife when onCreateView calls bind. They stay null
     * until then, so no method that touches them may run before onCreateView has returned its
     * view.
     */
    @BindView(R.id.chartManhattan)
    BarChart chartManhattan;
    @BindView(R.id.chartPartnership)
    HorizontalBarChart chartPartnership;
    @BindView(R.id.chartWickets)
    PieChart chartWickets;
    @BindView(R.id.chartRunRate)
    LineChart chartRunRate;
    @BindView(R.id.chartWorm)
    LineChart chartWorm;
    @BindView(R.id.layWagonData)
    RelativeLayout layWagonData;
    @BindView(R.id.spinnerInnings)
    Spinner spinnerInning;
    @BindView(R.id.typeOfRunBarChart)
    HorizontalBarChart typeOfRunBarChart;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.spinnerBowler)
    Spinner bowlerInning;
    @BindView(R.id.spinnerBatsmen)
    Spinner spinnerBatsmen;
    @BindView(R.id.tvPoint)
    TextView tvPoint;
    @BindView(R.id.tvCover)
    TextView tvCover;
    @BindView(R.id.tvLeg)
    TextView tvLeg;
    @BindView(R.id.tvMidWicket)
    TextView tvMidWicket;
    @BindView(R.id.tvOff)
    TextView tvOff;
    @BindView(R.id.tvSquareLeg)
    TextView tvSquareLeg;
    @BindView(R.id.tvThirdMan)
    TextView tvThirdMan;
    @BindView(R.id.tvFineLag)
    TextView tvFineLag;
    @BindView(R.id.layBottom)
    LinearLayout layBottom;
    @BindView(R.id.layTop)
    LinearLayout layTop;
    @BindView(R.id.tvLongOff)
    TextView tvLongOff;
    @BindView(R.id.tvLongOn)
    TextView tvLongOn;
    @BindView(R.id.tvPartnershipTeam)
    TextView tvPartnershipTeam;
    @BindView(R.id.layTopCenter)
    LinearLayout layTopCenter;
    @BindView(R.id.layBottomCenter)
    LinearLayout layBottomCenter;
    @BindView(R.id.layLagend)
    LinearLayout layLagend;
    @BindView(R.id.ivGround)
    WagonWheelImageView ivGround;
    @BindView(R.id.spinnerBatsmenWagon)
    Spinner spinnerBatsmenWagon;
    @BindView(R.id.spinnerBowlerWagon)
    Spinner spinnerBowlerWagon;
    @BindView(R.id.spinnerTeams)
    Spinner spinnerWorm;
    @BindView(R.id.layWagonSpin)
    LinearLayout layWagonSpin;
    @BindView(R.id.layManhattan)
    LinearLayout layManhattan;
    @BindView(R.id.spinnerTeamsManhattan)
    Spinner spinnerManhattan;
    @BindView(R.id.spinnerRunRate)
    Spinner spinnerRunRate;
    @BindView(R.id.spinnerWickets)
    Spinner spinnerWickets;
    @BindView(R.id.spinnerInningsWagon)
    Spinner spinnerInningWagon;
    @BindView(R.id.spinnerPartnership)
    Spinner spinnerPartnership;
    @BindView(R.id.layRunRate)
    LinearLayout layRunRate;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.viewEmpty)
    View viewEmpty;
    @BindView(R.id.viewAdFirst)
    View viewAdFirst;
    @BindView(R.id.viewAdEnd)
    View viewAdEnd;
    @BindView(R.id.nested_scroll)
    NestedScrollView nested_scroll;
    @BindView(R.id.btnViewInsights)
    Button btnViewInsights;
    @BindView(R.id.tvInsightsMessage)
    TextView tvInsightsMessage;
    @BindView(R.id.cardViewInsights)
    CardView cardViewInsights;
    @BindView(R.id.ivShareManhattan)
    SquaredImageView ivShareManhattan;
    @BindView(R.id.ivInfoManhattan)
    SquaredImageView ivInfoManhattan;
    @BindView(R.id.ivSharePartnership)
    SquaredImageView ivSharePartnership;
    @BindView(R.id.ivInfoPartnership)
    SquaredImageView ivInfoPartnership;
    @BindView(R.id.ivShareRunRate)
    SquaredImageView ivShareRunRate;
    @BindView(R.id.ivInfoRunRate)
    SquaredImageView ivInfoRunRate;
    @BindView(R.id.ivShareWickets)
    ImageView ivShareWickets;
    @BindView(R.id.ivInfoWickets)
    SquaredImageView ivInfoWickets;
    @BindView(R.id.ivShareWorm)
    SquaredImageView ivShareWorm;
    @BindView(R.id.ivInfoWorm)
    SquaredImageView ivInfoWorm;
    @BindView(R.id.ivShareWagonWheel)
    SquaredImageView ivShareWagonWheel;
    @BindView(R.id.ivInfoWagonWheel)
    SquaredImageView ivInfoWagonWheel;
    @BindView(R.id.carWagon)
    CardView carWagon;
    @BindView(R.id.carShotsAnalysis)
    CardView carShotsAnalysis;
    @BindView(R.id.recyclerViewShotsAnalysis)
    RecyclerView recyclerViewShotsAnalysis;
    @BindView(R.id.layShotsAnalysisData)
    RelativeLayout layShotsAnalysisData;
    @BindView(R.id.layShotsAnalysisLegend)
    LinearLayout layShotsAnalysisLegend;
    @BindView(R.id.ivShareShotsAnalysis)
    SquaredImageView ivShareShotsAnalysis;
    @BindView(R.id.ivInfoShotsAnalysis)
    SquaredImageView ivInfoShotsAnalysis;
    @BindView(R.id.tvNoDataShotsAnalysis)
    TextView tvNoDataShotsAnalysis;
    @BindView(R.id.ivShareTypeOfRuns)
    SquaredImageView ivShareTypeOfRuns;
    @BindView(R.id.ivInfoTypeOfRuns)
    SquaredImageView ivInfoTypeOfRuns;
    @BindView(R.id.tvTypeOfRunsNote)
    TextView tvTypeOfRunsNote;
    @BindView(R.id.tvWagonWheelNote)
    TextView tvWagonWheelNote;
    @BindView(R.id.tvShotsCount)
    TextView tvShotsCount;

    /**
     * Match id read from the hosting activity's intent extra "match_id". It is 0 when the extra is
     * absent. All six API requests in this class send it, so a wrong id affects every chart at
     * once.
     */
    public int matchId;
    /**
     * Wall-clock time in milliseconds of the last accepted pull-to-refresh. 0 means no refresh has
     * been accepted yet, which onRefresh treats as allowed without checking the 10-second gap.
     */
    public long lastRefreshTime;
    /**
     * Full over-summary response kept after parsing, so the Manhattan, run-rate and worm share
     * buttons can read their share_message_* fields from it later.
     */
    public JSONObject matchOverSummaryJsonObject;
    /**
     * Team names, overwritten from match_info by the over-summary, partnership and wickets
     * responses as each one arrives. teamIdA and teamIdB, declared further down, are written the
     * same way and are used throughout to split data by side.
     */
    public String teamA, teamB;
    /**
     * Value of match_info.inning from the over summary, or 0 if missing. The value 1 selects the
     * three-entry single-innings filter lists and shows the Manhattan and run-rate sections; any
     * other value selects the six-entry per-innings lists and hides those two sections.
     */
    public int matchInnings;
    /**
     * Last known host activity, cached by onAttach and onActivityCreated and refreshed by
     * getContext, so getContext still returns a value when getActivity is null after detach.
     */
    public Activity activity;
    /**
     * Player lists for the innings/batsman/bowler spinner path driven by setInningSpinnerData. The
     * *ForSpinner lists receive a copy of the base lists only once per side, guarded by
     * isAddBatsmen and isAddBowler.
     */
    public ArrayList<Player> listForTeamABatsmen = new ArrayList<>();
    public ArrayList<Player> listForTeamABatsmenForSpinner = new ArrayList<>();
    public ArrayList<Player> listForTeamABowler = new ArrayList<>();
    public ArrayList<Player> listForTeamABowlerForSpinner = new ArrayList<>();
    public ArrayList<Player> listForTeamBBatsmen = new ArrayList<>();
    public ArrayList<Player> listForTeamBBatsmenForSpinner = new ArrayList<>();
    public ArrayList<Player> listForTeamBBowler = new ArrayList<>();
    public ArrayList<Player> listForTeamBBowlerForSpinner = new ArrayList<>();
    /**
     * Ball-by-ball rows that setTypeOfRunChartData buckets by run value. The maps and per-run
     * lists below are rebuilt from this list on every call of that method.
     */
    public ArrayList<GraphData> listOfGraphData = new ArrayList<>();
    public ArrayList<Player> listOfTeamAData = new ArrayList<>();
    public ArrayList<Player> listOfTeamBData = new ArrayList<>();
    /**
     * Run value (0 to 6) to the balls of that value for each side, filled by setTeamAMapData and
     * setTeamBMapData. A key is absent when no ball of that run value passed the filter, and the
     * chart loops turn an absent key into a zero-height bar.
     */
    public Map<Integer, ArrayList<GraphData>> mapTeamA = new HashMap<>();
    public Map<Integer, ArrayList<GraphData>> mapTeamB = new HashMap<>();
    /**
     * Per-run-value buckets that back mapTeamB and mapTeamA. The map values are these same list
     * objects, so appending a ball to a list also grows the value stored in the map.
     */
    public ArrayList<GraphData> listOf0RunForTeamB = new ArrayList<>();
    public ArrayList<GraphData> listOf1RunForTeamB = new ArrayList<>();
    public ArrayList<GraphData> listOf2RunForTeamB = new ArrayList<>();
    public ArrayList<GraphData> listOf3RunForTeamB = new ArrayList<>();
    public ArrayList<GraphData> listOf4RunForTeamB = new ArrayList<>();
    public ArrayList<GraphData> listOf5RunForTeamB = new ArrayList<>();
    public ArrayList<GraphData> listOf6RunForTeamB = new ArrayList<>();
    public ArrayList<GraphData> listOf0RunForTeamA = new ArrayList<>();
    public ArrayList<GraphData> listOf1RunForTeamA = new ArrayList<>();
    public ArrayList<GraphData> listOf2RunForTeamA = new ArrayList<>();
    public ArrayList<GraphData> listOf3RunForTeamA = new ArrayList<>();
    public ArrayList<GraphData> listOf4RunForTeamA = new ArrayList<>();
    public ArrayList<GraphData> listOf5RunForTeamA = new ArrayList<>();
    public ArrayList<GraphData> listOf6RunForTeamA = new ArrayList<>();
    /**
     * Player choices for the wagon-wheel batsman and bowler spinners, rebuilt by setSpinnerData.
     * Both lists start with the same "All players" entry whose ids are -1.
     */
    public ArrayList<PlayerDataItem> teamAPlayer = new ArrayList<>();
    public ArrayList<PlayerDataItem> teamBPlayer = new ArrayList<>();
    //graph data
    public JSONObject wicketTypeJsonObject;
    /**
     * Raw partnership response, kept for its share_message field when the partnership chart is
     * shared.
     */
    public JSONObject partnerShipJsonObject;
    /**
     * A single Description instance ("Overs", right-aligned) shared by the Manhattan, worm and
     * run-rate charts, so a change to its text or style shows on all three at once.
     */
    public Description description = new Description();
    /**
     * Typefaces loaded from assets in initControls. They are null until then, so the chart setup
     * methods that apply them must run after initControls, as onCreateView arranges.
     */
    public Typeface tfLight;
    public Typeface tfRegular;
    public Map<Integer, HashSet<String>> map1 = new HashMap<>();
    public Map<Integer, HashSet<String>> map2 = new HashMap<>();
    /**
     * Parsed over-by-over rows from the over summary. The Manhattan, worm and run-rate charts all
     * re-read this list whenever their filter changes, so it must hold the latest response before
     * any of them redraw.
     */
    public ArrayList<MatchGraphData> graphDataList = new ArrayList<>();
    /**
     * Partnerships in reversed response order, as prepared by getPartnershipGraphData; the bar
     * index in the chart follows this order.
     */
    public ArrayList<MatchGraphPartnership> partnershipGraphDataList = new ArrayList<>();
    /**
     * Dismissal-type counts per innings and team, read by setWicketsChartData to build pie slices.
     */
    public ArrayList<MatchGraphWickets> wicketsGraphDataList = new ArrayList<>();
    public ArrayList<Player> listOfPlayer = new ArrayList<>();
    /**
     * View most recently passed to shareGraph, the one captured into the shared bitmap.
     */
    public View shareView;
    /**
     * Selected filter index per chart. It indexes listOfFilter, or listOfTeams for the partnership
     * chart, so 0 is "both teams" (or team A for partnership), and the largest valid value is 2
     * for one-innings matches and 5 (3 for partnership) otherwise.
     */
    public int selectedFilterManhattan = 0, selectedFilterWorm = 0, selectedFilterRunRate = 0, selectedFilterPartnership = 0, selectedFilterWickets = 0;
    /**
     * Wagon-wheel filter: innings index 0 to 5 as interpreted by setWagonWheelData, plus batsman
     * and bowler ids where -1 means any player.
     */
    public int selectedFilterWagonInning = 0, selectedFilterWagonBatId = -1, selectedFilterWagonBowlId = -1;
    /**
     * Same three-part filter for the shot analysis grid, applied in setShotAnalysisData; the
     * defaults 0, -1, -1 mean no filter.
     */
    public int selectedFilterShotAnalysisInning = 0, selectedFilterShotAnalysisBatId = -1, selectedFilterShotAnalysisBowlId = -1;
    /**
     * Same three-part filter for the type-of-runs chart, applied by setTypeOfRunsChartData and
     * getShotWiseRunsData.
     */
    public int selectedFilterRunsInning = 0, selectedFilterRunsBatId = -1, selectedFilterRunsBowlId = -1;
    /**
     * Filter choices handed to the filter dialogs, built in setupTeamsSpinAdapter. listOfFilter
     * starts with a "both teams" entry; listOfTeams holds only single sides, which is the list the
     * partnership filter uses.
     */
    public ArrayList<FilterModel> listOfFilter, listOfTeams;
    /**
     * Series colors. Index 0 is used for team A and index 1 for team B in the bar and line charts,
     * while the dismissal pie cycles through all eight colors.
     */
    public int[] mColors = new int[]{Color.parseColor("#2a98cd"), Color.parseColor("#df7247"), Color.parseColor("#e5b344"), Color.parseColor("#c6dd4e"), Color.parseColor("#36e0a7"), Color.parseColor("#ad56a4"), Color.parseColor("#ed618e"), Color.parseColor("#52d9cb")};
    /**
     * Two colors for the two stacked segments of each partnership bar, player A first and player B
     * second.
     */
    public int[] mColorsPartnership = new int[]{Color.parseColor("#2a98cd"), Color.parseColor("#df7247")};
    /**
     * count tallies calls to setInningSpinnerData so its "both sides" branch is skipped on the
     * first call. teamIdA and teamIdB hold the ids from the latest match_info response and decide
     * which side a row belongs to.
     */
    public int count = 0, teamIdA, teamIdB;
    /**
     * isBat and isBowl let the batsman and bowler spinner listeners ignore the first selection
     * event after setInningSpinnerData installs them. isAddBatsmen and isAddBowler stop the base
     * player lists from being appended to the spinner copies twice.
     */
    public boolean isBat = false, isBowl = false, isAddBatsmen = false, isAddBowler = false;
    /**
     * Title drawn above a shared chart and text passed to the share sheet; onClick sets both
     * before calling shareGraph.
     */
    public String graphName = "", shareText = "";
    @BindView(R.id.ivFilterMahattan)
    SquaredImageView ivFilterMahattan;
    @BindView(R.id.ivFilterPartnership)
    SquaredImageView ivFilterPartnership;
    @BindView(R.id.ivFilterRunRate)
    SquaredImageView ivFilterRunRate;
    @BindView(R.id.ivFilterWickets)
    SquaredImageView ivFilterWickets;
    @BindView(R.id.ivFilterWorm)
    SquaredImageView ivFilterWorm;
    @BindView(R.id.ivFilterShotsAnalysis)
    SquaredImageView ivFilterShotsAnalysis;
    @BindView(R.id.ivFilterWagonWheel)
    SquaredImageView ivFilterWagonWheel;
    @BindView(R.id.ivFilterTypeOfRuns)
    SquaredImageView ivFilterTypeOfRuns;

    /**
     * Gson-parsed responses for the wagon wheel, shot analysis and type-of-runs endpoints. The
     * spinner filter dialogs receive them as parcelables, and the draw methods read them directly,
     * so each must be loaded before its draw method runs.
     */
    public WagonWheelData wagonWheelData, shotsAnalysisData, typeOfRunsGraphData;
    /**
     * Type-of-runs rows split by side and innings in setTypeOfRunsData: one is team A in inning 1,
     * two is team B in inning 2, three and four are teams A and B in innings 3 or 4.
     */
    public ArrayList<WagonWheelDataItem> inningOneData, inningTwoData, inningThreeData, inningFourData;

    /**
     * Inflates and binds the layout, reads the match id, then applies the static styling of all
     * six charts. No data is requested here; fetching starts when setData is called.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Enables AppCompat's process-wide support for vector drawables referenced from resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        final View view = inflater.inflate(R.layout.graph_fragment, container, false);
        // Binding must come before initControls and the chart setup calls, because all of them
        // dereference bound views.
        ButterKnife.bind(this, view);
        // A missing "match_id" extra yields 0, which is then sent as the match id in every
        // request.
        matchId = getActivity().getIntent().getIntExtra("match_id", 0);

        initControls();
        initManhattanChart();
        initWormChart();
        initRunRateChart();
        initPartnershipChart();
        initWicketChart();
        initTypeOfRunChart();
        return view;
    }

    /**
     * Shows a banner below the Manhattan chart when ads are allowed, using the placement config
     * stored under "match_analysis_tab_below_manhattan". When ads are not allowed the view keeps
     * its layout visibility.
     */
    public final void initAdFirst() {

        if (CommonUtilsKt.checkAllowToDisplayAds()) {
            viewAdFirst.setVisibility(View.VISIBLE);
            AdsManager adsManager = new AdsManager(requireActivity());
            AdPlacementConfig adPlacementConfig = NorviRex.database.getAdPlacementConfig("match_analysis_tab_below_manhattan");
            adsManager.showBannerAds(requireActivity(), viewAdFirst, adPlacementConfig, null);
        }
    }

    /**
     * Same flow as initAdFirst for the end-of-tab slot, using the "match_analysis_tab_end"
     * placement, except that it does not change viewAdEnd's visibility itself.
     */
    public final void initAdEnd() {

        if (CommonUtilsKt.checkAllowToDisplayAds()) {
            AdsManager adsManager = new AdsManager(requireActivity());
            AdPlacementConfig adPlacementConfig = NorviRex.database.getAdPlacementConfig("match_analysis_tab_end");
            adsManager.showBannerAds(requireActivity(), viewAdEnd, adPlacementConfig, null);
        }
    }

    /**
     * Loads fonts, styles the shared description, wires refresh and share listeners, and sets the
     * insights card by user state. Guests get a sign-in prompt with a "yes" button and no icon;
     * signed-in users get a live-match or finished-match message with the insights icon.
     */
    public final void initControls() {
        tfLight = Typeface.createFromAsset(getActivity().getAssets(), getString(R.string.font_sourcesans_pro_light));
        tfRegular = Typeface.createFromAsset(getActivity().getAssets(), getString(R.string.font_sourcesans_pro_regular));

        description.setText("Overs");
        description.setTextSize(12);
        description.setTypeface(tfRegular);
        description.setTextColor(getContext().getResources().getColor(R.color.black_text));
        description.setTextAlign(Paint.Align.RIGHT);
        // Pull-to-refresh calls onRefresh on this fragment, which decides whether to restart the
        // fetch chain.
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(R.color.colorPrimary,
                R.color.green_background_color, R.color.orange_dark, R.color.blue);

        // Share buttons and the insights button are routed to onClick; the info and filter icons
        // are wired separately through @OnClick methods further down.
        ivShareManhattan.setOnClickListener(this);
        ivSharePartnership.setOnClickListener(this);
        ivShareRunRate.setOnClickListener(this);
        ivShareWickets.setOnClickListener(this);
        ivShareWorm.setOnClickListener(this);
        ivShareWagonWheel.setOnClickListener(this);
        ivShareShotsAnalysis.setOnClickListener(this);
        ivShareTypeOfRuns.setOnClickListener(this);
        btnViewInsights.setOnClickListener(this);

        if (NorviRex.getApp().isGuestUser()) {
            tvInsightsMessage.setText(getString(R.string.guest_analysis_msg));
            btnViewInsights.setText(getString(R.string.btn_yes));
            btnViewInsights.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else {
            // Casts the host to ScoreBoardActivity; this fragment assumes that host type wherever
            // it reads isLivematch or matchType.
            if (((ScoreBoardActivity) getActivity()).isLivematch) {
                tvInsightsMessage.setText(getString(R.string.nalyse_in_depth_with));
            } else {
                tvInsightsMessage.setText(getString(R.string.what_went_right_wrong));
            }
            btnViewInsights.setText(getString(R.string.view_insights));
            btnViewInsights.setCompoundDrawablesWithIntrinsicBounds(R.drawable.insight_icon, 0, 0, 0);
        }

        // The insights card appears only when the app config exists and enables the pro insights
        // feature; setData may still hide it afterwards for 100-ball matches.
        if (NorviRex.getApp().getYourAppConfig() != null && NorviRex.getApp().getYourAppConfig().isProAndInsightsFeature()) {
            cardViewInsights.setVisibility(View.VISIBLE);
        } else {
            cardViewInsights.setVisibility(View.GONE);
        }
    }

    /**
     * Common legend styling for the Manhattan, worm and run-rate charts: a horizontal row of
     * square swatches below the chart, drawn outside the plot area, with 12-unit spacing between
     * entries.
     */
    public final void setLegendProperty(Legend l) {
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setForm(Legend.LegendForm.SQUARE);
        l.setTextColor(getContext().getResources().getColor(R.color.chart_text_color));
        l.setFormSize(9f);
        l.setTypeface(tfRegular);
        l.setStackSpace(8f);
        l.setTextSize(12f);
        l.setYEntrySpace(0f);
        l.setXEntrySpace(12f);
    }

    /**
     * Common value-axis styling. The minimum is pinned at 0 so bars and lines start from zero, and
     * spaceTop leaves 15 percent headroom above the highest value so the tallest bar is not flush
     * with the top.
     */
    public final void setYAxisProperty(YAxis yAxis) {
        yAxis.setTypeface(tfLight);
        yAxis.setLabelCount(8, false);
        yAxis.setTextSize(12);
        yAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        yAxis.setSpaceTop(15f);
        yAxis.setGridColor(getContext().getResources().getColor(R.color.grid_line_color));
        yAxis.setDrawGridLines(true);
        yAxis.setTextColor(getContext().getResources().getColor(R.color.chart_text_color));
        yAxis.setAxisMinimum(0f);
    }

    /**
     * Common x-axis styling. Granularity 1 keeps labels on whole over numbers when the user zooms,
     * and up to 12 labels are drawn along the bottom.
     */
    public final void setXAxisProperty(XAxis xAxis) {
        xAxis.setTypeface(tfLight);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setTextSize(12);
        xAxis.setTextColor(getContext().getResources().getColor(R.color.chart_text_color));
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(12);
    }

    /**
     * Static setup for the per-over runs bar chart; the bar data and grouping are applied later in
     * setManhattanChartData.
     */
    public final void initManhattanChart() {
        chartManhattan.setPinchZoom(false);
        chartManhattan.setDrawBarShadow(false);
        chartManhattan.setDescription(description);
        chartManhattan.setDrawGridBackground(false);

        XAxis xAxis = chartManhattan.getXAxis();
        // Labels are centred under each group, since the two teams' bars for one over form a
        // single group.
        xAxis.setCenterAxisLabels(true);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Bar x values are zero-based over indices, so x 0 is labelled "1". With centred
                // labels a group centre such as 3.5 becomes (int) 4.5 = 4, the fourth over.
                return String.valueOf((int) (value + 1));
            }
        });
        setXAxisProperty(xAxis);

        YAxis leftAxis = chartManhattan.getAxisLeft();
        setYAxisProperty(leftAxis);

        YAxis rightAxis = chartManhattan.getAxisRight();
        rightAxis.setEnabled(false);

        chartManhattan.setDrawValueAboveBar(false);
        setLegendProperty(chartManhattan.getLegend());
    }


    /**
     * Static setup for the cumulative-score line chart, with touch, drag, scaling and pinch zoom
     * enabled.
     */
    public final void initWormChart() {
        chartWorm.setDrawGridBackground(false);

        // The chart's own description is switched off, then replaced by the shared "Overs"
        // description below, which is the one that gets drawn.
        chartWorm.getDescription().setEnabled(false);

        // enable touch gestures
        chartWorm.setDrawBorders(false);
        chartWorm.setTouchEnabled(true);
        chartWorm.setDragEnabled(true);
        chartWorm.setScaleEnabled(true);

        chartWorm.setDescription(description);

        // if disabled, scaling can be done on x- and y-axis separately
        chartWorm.setPinchZoom(true);

        XAxis xAxis = chartWorm.getXAxis();
        setXAxisProperty(xAxis);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Worm points use zero-based over indices, so x 0 is labelled as over 1.
                return String.valueOf((int) (value + 1));
            }
        });

        YAxis leftAxis = chartWorm.getAxisLeft();
        setYAxisProperty(leftAxis);

        YAxis rightAxis = chartWorm.getAxisRight();
        rightAxis.setEnabled(false);

        setLegendProperty(chartWorm.getLegend());

    }

    /**
     * Same static setup as the worm chart, for the per-over run-rate lines.
     */
    public final void initRunRateChart() {
        chartRunRate.setDrawGridBackground(false);

        chartRunRate.getDescription().setEnabled(false);

        // enable touch gestures
        chartRunRate.setDrawBorders(false);
        chartRunRate.setTouchEnabled(true);
        chartRunRate.setDragEnabled(true);
        chartRunRate.setScaleEnabled(true);

        chartRunRate.setDescription(description);

        // if disabled, scaling can be done on x- and y-axis separately
        chartRunRate.setPinchZoom(true);

        XAxis xAxis = chartRunRate.getXAxis();
        setXAxisProperty(xAxis);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return String.valueOf((int) (value + 1));
            }
        });

        YAxis leftAxis = chartRunRate.getAxisLeft();
        setYAxisProperty(leftAxis);

        YAxis rightAxis = chartRunRate.getAxisRight();
        rightAxis.setEnabled(false);

        setLegendProperty(chartRunRate.getLegend());

    }

    /**
     * Static setup for the horizontal stacked partnership bars: both value axes hidden, x labels
     * and axis line off and no legend, so the bar text comes from the value formatter set in
     * setPartnershipChartData.
     */
    public final void initPartnershipChart() {
        chartPartnership.setDrawGridBackground(false);
        chartPartnership.getDescription().setEnabled(false);

        chartPartnership.setPinchZoom(false);
        chartPartnership.setDrawBarShadow(false);
        chartPartnership.setHighlightFullBarEnabled(false);

        chartPartnership.getAxisRight().setEnabled(false);
        // Segment values are drawn beyond the bar ends rather than inside the bars.
        chartPartnership.setDrawValueAboveBar(true);
        YAxis xl = chartPartnership.getAxisLeft();
        xl.setEnabled(false);

        XAxis xAxis = chartPartnership.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTH_SIDED);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawLabels(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setTextSize(12);
        xAxis.setCenterAxisLabels(true);
        xAxis.setGranularity(1f);

        Legend legend = chartPartnership.getLegend();
        legend.setEnabled(false);
    }

    /**
     * Static setup for the dismissal-type donut: a hole at 58 percent of the radius inside a 61
     * percent translucent ring, rotation off, tap highlighting on and no legend, so slice labels
     * and the centre text carry the information.
     */
    public final void initWicketChart() {
        chartWickets.getDescription().setEnabled(false);

        // Extra offsets (left, top, right, bottom) make room for the values drawn outside the
        // slices.
        chartWickets.setExtraOffsets(5, 10, 5, 5);

        chartWickets.setDragDecelerationFrictionCoef(0.95f);
        chartWickets.setRotationEnabled(false);

        chartWickets.setCenterTextTypeface(tfRegular);
        chartWickets.setCenterTextColor(getContext().getResources().getColor(R.color.black_text));
        chartWickets.setCenterTextSize(14f);
        chartWickets.setDrawHoleEnabled(true);
        chartWickets.setHoleColor(Color.WHITE);

        chartWickets.setTransparentCircleColor(Color.WHITE);
        chartWickets.setTransparentCircleAlpha(110);

        chartWickets.setHoleRadius(58f);
        chartWickets.setTransparentCircleRadius(61f);

        chartWickets.setDrawCenterText(true);

        chartWickets.setRotationAngle(0);

        chartWickets.setHighlightPerTapEnabled(true);

        Legend l = chartWickets.getLegend();
        l.setEnabled(false);

        // entry label styling
        chartWickets.setEntryLabelColor(getContext().getResources().getColor(R.color.chart_text_color));
        chartWickets.setEntryLabelTypeface(tfRegular);
        chartWickets.setEntryLabelTextSize(12f);
    }

    /**
     * Sets the default notes for the type-of-runs, wagon-wheel and shot-analysis sections and
     * styles the type-of-runs horizontal bar chart.
     */
    public final void initTypeOfRunChart() {

        tvTypeOfRunsNote.setText(getText(R.string.both_teams_note));
        tvWagonWheelNote.setText(getText(R.string.both_teams_note));
        // tvShotsAnalysisNote is bound further down in the class; ButterKnife has injected it by
        // now, like the other bound views.
        tvShotsAnalysisNote.setText(getText(R.string.both_teams_note));

        typeOfRunBarChart.setPinchZoom(false);

        typeOfRunBarChart.setDrawBarShadow(false);

        typeOfRunBarChart.setDrawGridBackground(false);
        typeOfRunBarChart.setDrawValueAboveBar(false);

        typeOfRunBarChart.getDescription().setEnabled(false);

        XAxis xAxis = typeOfRunBarChart.getXAxis();
        setXAxisProperty(xAxis);

        xAxis.setCenterAxisLabels(true);

        YAxis left = typeOfRunBarChart.getAxisLeft();
        setYAxisProperty(left);
        // Only the right value axis is shown; its granularity of 1 keeps the steps on whole ball
        // counts.
        left.setEnabled(false);

        YAxis right = typeOfRunBarChart.getAxisRight();
        setYAxisProperty(right);
        right.setGranularity(1f);

        Legend l = typeOfRunBarChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setFormSize(8f);
        l.setXEntrySpace(4f);

    }

    /**
     * Builds the filter labels from the team names and innings count and attaches them to the
     * chart spinners. It needs teamA, teamB and matchInnings, which getWormGraphData sets just
     * before calling it. Example: a one-innings match between X and Y gives [both teams, X, Y];
     * otherwise six entries: both, X and Y for the 1st innings, then the same three for the 2nd.
     */
    public final void setupTeamsSpinAdapter() {
        // Listeners are set before the adapters, so attaching an adapter leads to the spinner's
        // initial selection callback, which redraws each chart with its current filter field.
        spinnerWorm.setOnItemSelectedListener(this);
        spinnerManhattan.setOnItemSelectedListener(this);
        spinnerRunRate.setOnItemSelectedListener(this);
        spinnerPartnership.setOnItemSelectedListener(this);
        spinnerWickets.setOnItemSelectedListener(this);
        spinnerInning.setOnItemSelectedListener(this);

        ArrayList<String> spinerData = new ArrayList<>();
        listOfFilter = new ArrayList<>();
        if (matchInnings == 1) {
            spinerData.add(getString(R.string.both_teams));
            spinerData.add(teamA);
            spinerData.add(teamB);
            // FilterModel's boolean marks the preselected entry; the first entry is the default
            // choice.
            listOfFilter.add(new FilterModel(getString(R.string.both_teams), true));
            listOfFilter.add(new FilterModel(teamA, false));
            listOfFilter.add(new FilterModel(teamB, false));
        } else {
            spinerData.add(getString(R.string.both_teams) + " 1st innings");
            spinerData.add(teamA + " 1st innings");
            spinerData.add(teamB + " 1st innings");
            spinerData.add(getString(R.string.both_teams) + " 2nd innings");
            spinerData.add(teamA + " 2nd innings");
            spinerData.add(teamB + " 2nd innings");
            listOfFilter.add(new FilterModel(getString(R.string.both_teams) + " 1st innings", true));
            listOfFilter.add(new FilterModel(teamA + " 1st innings", false));
            listOfFilter.add(new FilterModel(teamB + " 1st innings", false));
            listOfFilter.add(new FilterModel(getString(R.string.both_teams) + " 2nd innings", false));
            listOfFilter.add(new FilterModel(teamA + " 2nd innings", false));
            listOfFilter.add(new FilterModel(teamB + " 2nd innings", false));
        }
        // One adapter is shared by five spinners, so the same position means the same filter on
        // each of them.
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(getContext(), R.layout.raw_spinner_item_chart, spinerData);

        ArrayList<String> teamsData = new ArrayList<>();
        listOfTeams = new ArrayList<>();
        if (matchInnings == 1) {
            teamsData.add(teamA);
            teamsData.add(teamB);
            listOfTeams.add(new FilterModel(teamA, true));
            listOfTeams.add(new FilterModel(teamB, false));
        } else {
            teamsData.add(teamA + " 1st innings");
            teamsData.add(teamB + " 1st innings");
            teamsData.add(teamA + " 2nd innings");
            teamsData.add(teamB + " 2nd innings");
            listOfTeams.add(new FilterModel(teamA + " 1st innings", true));
            listOfTeams.add(new FilterModel(teamB + " 1st innings", true));
            listOfTeams.add(new FilterModel(teamA + " 2nd innings", true));
            listOfTeams.add(new FilterModel(teamB + " 2nd innings", true));
        }
        ArrayAdapter<String> teamsAdapter = new ArrayAdapter<>(getContext(), R.layout.raw_spinner_item_chart, teamsData);

        dataAdapter.setDropDownViewResource(R.layout.raw_simple_spinner_dropdown_item);
        teamsAdapter.setDropDownViewResource(R.layout.raw_simple_spinner_dropdown_item);

        spinnerWorm.setAdapter(dataAdapter);
        spinnerManhattan.setAdapter(dataAdapter);
        spinnerRunRate.setAdapter(dataAdapter);
        spinnerWickets.setAdapter(dataAdapter);
        // Partnership gets the team-only list, so its index 0 is team A (or team A's first
        // innings), matching the branches in setPartnershipChartData.
        spinnerPartnership.setAdapter(teamsAdapter);
        spinnerInning.setAdapter(dataAdapter);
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

    @Override
    public Activity getContext() {
        if (getActivity() != null)
            activity = getActivity();
        return activity;
    }

    @Override
    public void onStop() {
        ApiCallManager.cancelCall("get_match_over_summary_graph");
        ApiCallManager.cancelCall("get-match-how-to-out-data");
        ApiCallManager.cancelCall("get-match-type-of-run-data");
        ApiCallManager.cancelCall("get-match-partnership-data");
        ApiCallManager.cancelCall("get-match-wagon-wheel-data");
        ApiCallManager.cancelCall("getMatchShotsAnalysisGraph");
        super.onStop();
    }

    /**
     * true hides the whole scrolling chart area and shows the blank-state view with msg as its
     * title and no detail line. false only hides the blank-state view; it does not show the scroll
     * view again.
     */
    public final void emptyViewVisibility(boolean visibility, String msg) {
        if (visibility) {
            nested_scroll.setVisibility(View.GONE);
            viewEmpty.setVisibility(View.VISIBLE);
            viewEmpty.setBackgroundResource(R.color.white);
            ivImage.setImageResource(R.drawable.matchcricheroes_blankstate);
            tvTitle.setText(msg);
            tvDetail.setVisibility(View.GONE);
        } else {
            viewEmpty.setVisibility(View.GONE);
        }
    }

    /**
     * Get worms graph data
     */
    public final void getWormGraphData(final boolean isRefresh) {
        // The progress bar is shown for first loads only; a refresh relies on the swipe spinner
        // instead.
        if (!isRefresh)
            progressBar.setVisibility(View.VISIBLE);

        // First request in the chain: the partnership request is started only from this callback's
        // success path, and the later requests from there, so an error here leaves the other
        // charts unloaded.
        ApiCallManager.enqueue("get_match_over_summary_graph", NorviRex.apiClient.getMatchOverSummaryGraph(Utils.udid(getContext()), NorviRex.getApp().getAccessToken(), matchId),
                new CallbackAdapter() {
                    @Override
                    public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                        // The progress bar is hidden whatever the outcome.
                        progressBar.setVisibility(View.GONE);

                        if (errorResponse != null) {

                            if (isRefresh) {
                                swipeLayout.setRefreshing(false);
                            }

                            // Error code 32006 switches to the full-screen empty state with the
                            // server's message; other errors are only logged and leave the screen
                            // as it was.
                            if (errorResponse.getCode() == 32006) {
                                emptyViewVisibility(true, errorResponse.getMessage());
                            }

                            Logger.d("err " + errorResponse);
                        } else {
                            // getData is cast to a Gson JsonObject and reparsed as an org.json
                            // JSONObject so the org.json getters can be used. Missing required
                            // keys throw JSONException and end in the catch, which only stops the
                            // refresh spinner.
                            JsonObject responseObject = (JsonObject) baseResponse.getData();
                            Logger.d("get_match_over_summary_graph " + responseObject.toString());
                            try {
                                matchOverSummaryJsonObject = new JSONObject(responseObject.toString());
                                JSONObject jsonObjectMatchInfo = matchOverSummaryJsonObject.getJSONObject("match_info");

                                teamA = jsonObjectMatchInfo.getString("team_a_name");
                                teamB = jsonObjectMatchInfo.getString("team_b_name");
                                teamIdA = jsonObjectMatchInfo.getInt("team_a_id");
                                teamIdB = jsonObjectMatchInfo.getInt("team_b_id");

                                // optInt yields 0 when "inning" is absent, and 0 is treated as
                                // multi-innings because only the value 1 selects the
                                // single-innings layout.
                                matchInnings = jsonObjectMatchInfo.optInt("inning");

                                // Stops here if the fragment was detached while the request was in
                                // flight, since the spinner setup needs a context and string
                                // resources. The team fields above have already been updated.
                                if (getActivity() == null || !isAdded()) {

                                    return;
                                }

                                setupTeamsSpinAdapter();

                                JSONArray graphDataArray = matchOverSummaryJsonObject.getJSONArray("graph_data");
                                // An empty graph_data array leaves graphDataList and the over
                                // charts as they were, but the chain still continues to the
                                // partnership request.
                                if (graphDataArray != null && graphDataArray.length() > 0) {
                                    graphDataList = new ArrayList<>();
                                    for (int i = 0; i < graphDataArray.length(); i++) {
                                        MatchGraphData matchGraphData = new MatchGraphData(graphDataArray.getJSONObject(i));
                                        graphDataList.add(matchGraphData);
                                    }

                                    // Single-innings matches get Manhattan, worm and run rate.
                                    // Otherwise the Manhattan and run-rate sections are hidden and
                                    // only the worm, which handles innings 3 and 4, is drawn.
                                    if (matchInnings == 1) {
                                        layRunRate.setVisibility(View.VISIBLE);
                                        layManhattan.setVisibility(View.VISIBLE);

                                        setManhattanChartData();
                                        setWormChartData();
                                        setRunRateChartData();
                                    } else {
                                        layRunRate.setVisibility(View.GONE);
                                        layManhattan.setVisibility(View.GONE);
                                        setWormChartData();
                                    }
                                }

                                // A JSONException anywhere above skips this call, so the later
                                // charts then stay unloaded.
                                getPartnershipGraphData(isRefresh);

                            } catch (JSONException e) {
                                e.printStackTrace();

                                if (isRefresh) {
                                    swipeLayout.setRefreshing(false);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Second request: loads partnerships, redraws the partnership chart, then requests wickets and
     * type-of-runs data.
     */
    public final void getPartnershipGraphData(final boolean isRefresh) {
        if (!isRefresh)
            progressBar.setVisibility(View.VISIBLE);

        ApiCallManager.enqueue("get-match-partnership-data", NorviRex.apiClient.getPartnershipGraph(Utils.udid(getContext()), NorviRex.getApp().getAccessToken(), matchId),
                new CallbackAdapter() {
                    @Override
                    public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {

                        progressBar.setVisibility(View.GONE);

                        if (errorResponse != null) {
                            if (isRefresh) {
                                swipeLayout.setRefreshing(false);
                            }
                            Logger.d("err " + errorResponse);
                        } else {
                            JsonObject responseObject = (JsonObject) baseResponse.getData();
                            Logger.d("get-match-partnership-data " + responseObject.toString());
                            try {
                                // Kept for its share_message field; the team fields are refreshed
                                // from this response's match_info as well.
                                partnerShipJsonObject = new JSONObject(responseObject.toString());
                                JSONObject jsonObjectMatchInfo = partnerShipJsonObject.getJSONObject("match_info");

                                teamA = jsonObjectMatchInfo.getString("team_a_name");
                                teamB = jsonObjectMatchInfo.getString("team_b_name");
                                teamIdA = jsonObjectMatchInfo.getInt("team_a_id");
                                teamIdB = jsonObjectMatchInfo.getInt("team_b_id");

                                JSONArray jsonArray = partnerShipJsonObject.getJSONArray("graph_data");
                                if (jsonArray != null && jsonArray.length() > 0) {
                                    partnershipGraphDataList = new ArrayList<>();
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        MatchGraphPartnership matchGraphData = new MatchGraphPartnership(jsonArray.getJSONObject(i));
                                        partnershipGraphDataList.add(matchGraphData);
                                    }
                                    // Reverses the server order before drawing; the bar index in
                                    // the chart follows this reversed order.
                                    Collections.reverse(partnershipGraphDataList);

                                    setPartnershipChartData();

                                }

                                // The wickets request is reached only when the partnership JSON
                                // parsed without error.
                                getWicketsGraphData(isRefresh);

                            } catch (JSONException e) {
                                e.printStackTrace();

                                if (isRefresh) {
                                    swipeLayout.setRefreshing(false);
                                }
                            }

                            // Type of runs is requested after the try block, so it runs even when
                            // parsing the partnership JSON failed; nothing runs after an error
                            // response.
                            getTypeOfRunGraphData(isRefresh);
                        }
                    }
                });
    }

    /**
     * Loads the per-ball run data used by the type-of-runs chart and draws it; no further request
     * is chained from here.
     */
    public final void getTypeOfRunGraphData(final boolean isRefresh) {
        if (!isRefresh)
            progressBar.setVisibility(View.VISIBLE);

        ApiCallManager.enqueue("get-match-type-of-run-data", NorviRex.apiClient.getTypeOfRunsGraph(Utils.udid(getContext()), NorviRex.getApp().getAccessToken(), matchId),
                new CallbackAdapter() {
                    @Override
                    public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {

                        progressBar.setVisibility(View.GONE);
                        if (errorResponse != null) {
                            if (isRefresh) {
                                swipeLayout.setRefreshing(false);
                            }
                            Logger.d("err " + errorResponse);
                        } else {
                            JsonObject responseObject = (JsonObject) baseResponse.getData();
                            Logger.d("get-match-type-of-run-data" + responseObject.toString());
                            try {

                                Gson gson = new Gson();

                                // The Gson model is built from baseResponse.getJsonObject, not
                                // from the getData object logged above.
                                JSONObject jsonObject = baseResponse.getJsonObject();

                                Logger.d("get-match-type-of-run-data" + jsonObject.toString());

                                // Gson maps the whole response onto WagonWheelData, the same model
                                // used for the wagon-wheel and shot-analysis responses.
                                typeOfRunsGraphData = gson.fromJson(jsonObject.toString(), WagonWheelData.class);

                                // Drawing splits rows by teamIdA and teamIdB, which the
                                // over-summary and partnership responses have already set by the
                                // time this request is made.
                                setTypeOfRunsData();
                            } catch (JSONException e) {
                                e.printStackTrace();

                                if (isRefresh) {
                                    swipeLayout.setRefreshing(false);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * get match shots graph
     */
    public final void getMatchShotsAnalysisGraph(final boolean isRefresh) {
        // Last request in the chain, started from the wagon-wheel callback whether that request
        // succeeded or failed.
        if (!isRefresh)
            progressBar.setVisibility(View.VISIBLE);

        ApiCallManager.enqueue("getMatchShotsAnalysisGraph", NorviRex.apiClient.getMatchShotsAnalysisGraph(Utils.udid(getContext()), NorviRex.getApp().getAccessToken(), matchId),
                new CallbackAdapter() {
                    @Override
                    public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                        // Returns before touching views if the fragment was detached, since the
                        // handlers below use resources and the layout inflater.
                        if (!isAdded()) {
                            return;
                        }

                        progressBar.setVisibility(View.GONE);
                        if (errorResponse != null) {
                            if (isRefresh) {
                                swipeLayout.setRefreshing(false);
                            }
                            Logger.d("getMatchShotsAnalysisGraph err " + errorResponse);

                            // On error the no-data text replaces the shot-analysis card.
                            tvNoDataShotsAnalysis.setVisibility(View.VISIBLE);
                            carShotsAnalysis.setVisibility(View.GONE);
                        } else {
                            JsonObject responseObject = (JsonObject) baseResponse.getData();
                            Logger.d("getMatchShotsAnalysisGraph" + responseObject.toString());
                            try {

                                Gson gson = new Gson();

                                JSONObject jsonObject = baseResponse.getJsonObject();

                                shotsAnalysisData = gson.fromJson(jsonObject.toString(), WagonWheelData.class);

                                if (isAdded()) {
                                    // The card is made visible before the legend rows and the grid
                                    // are built inside it.
                                    carShotsAnalysis.setVisibility(View.VISIBLE);
                                    //set legends
                                    setShotsAnalysisLegends();

                                    if (isRefresh) {
                                        swipeLayout.setRefreshing(false);
                                    }
                                    // -1 draws all shots that pass the current innings and player
                                    // filters, with no run-type narrowing.
                                    setShotAnalysisData(-1);
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();

                                if (isRefresh) {
                                    swipeLayout.setRefreshing(false);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Splits typeOfRunsGraphData's rows into the four innings lists and redraws. Rows matching
     * none of the four side/innings pairs are left out of all four lists.
     */
    public void setTypeOfRunsData() {
        typeOfRunsGraphData.getMatchInfo();
        inningOneData = new ArrayList<>();
        inningTwoData = new ArrayList<>();
        inningThreeData = new ArrayList<>();
        inningFourData = new ArrayList<>();

        for (int i = 0; i < typeOfRunsGraphData.getTypeOfRunsGraphData().size(); i++) {
            WagonWheelDataItem wagonWheelDataItem = typeOfRunsGraphData.getTypeOfRunsGraphData().get(i);
            // For example, a team A row in inning 1 goes to inningOneData, while a team A row in
            // inning 4 goes to inningThreeData.
            if (wagonWheelDataItem.getTeamId() == teamIdA && wagonWheelDataItem.getInning() == 1) { //Inning 1
                inningOneData.add(wagonWheelDataItem);
            } else if (wagonWheelDataItem.getTeamId() == teamIdB && wagonWheelDataItem.getInning() == 2) { //Inning 2
                inningTwoData.add(wagonWheelDataItem);
            } else if (wagonWheelDataItem.getTeamId() == teamIdA && (wagonWheelDataItem.getInning() == 3 || wagonWheelDataItem.getInning() == 4)) { //Team A 2nd innings
                inningThreeData.add(wagonWheelDataItem);
            } else if (wagonWheelDataItem.getTeamId() == teamIdB && (wagonWheelDataItem.getInning() == 3 || wagonWheelDataItem.getInning() == 4)) { //Team B 2nd innings
                inningFourData.add(wagonWheelDataItem);
            }
        }
        setTypeOfRunsChartData();
    }

    /**
     * Builds one bar per run value from 1 to 6 for each side included by selectedFilterRunsInning,
     * counting matching balls with getShotWiseRunsData, then rebuilds the grouped bar chart.
     */
    public void setTypeOfRunsChartData() {
        ArrayList<BarEntry> valuesTeamA = new ArrayList<>();
        ArrayList<BarEntry> valuesTeamB = new ArrayList<>();

        // Run values 1 through 6 are plotted; dot balls (run 0) are not counted here.
        for (int i = 1; i <= 6; i++) { // there are 6 types of runs in data set


            // Filter indices: 0 both sides in the first innings, 1 team A, 2 team B, 3 both sides
            // in the second innings, 4 team A, 5 team B. For a one-side choice the other series
            // stays empty.
            if (selectedFilterRunsInning == 0) {
                int dotsCountTeamA = getShotWiseRunsData(inningOneData, i);
                int dotsCountTeamB = getShotWiseRunsData(inningTwoData, i);

                // Each entry's data object is the "Number of shots" text from
                // getTypeOfRunsInfoManhatan.
                valuesTeamA.add(new BarEntry(i, dotsCountTeamA, getTypeOfRunsInfoManhatan(i, dotsCountTeamA)));
                valuesTeamB.add(new BarEntry(i, dotsCountTeamB, getTypeOfRunsInfoManhatan(i, dotsCountTeamB)));
            } else if (selectedFilterRunsInning == 1) {
                int dotsCountTeamA = getShotWiseRunsData(inningOneData, i);
                valuesTeamA.add(new BarEntry(i, dotsCountTeamA, getTypeOfRunsInfoManhatan(i, dotsCountTeamA)));
            } else if (selectedFilterRunsInning == 2) {
                int dotsCountTeamB = getShotWiseRunsData(inningTwoData, i);
                valuesTeamB.add(new BarEntry(i, dotsCountTeamB, getTypeOfRunsInfoManhatan(i, dotsCountTeamB)));
            } else if (selectedFilterRunsInning == 3) {
                int dotsCountTeamA = getShotWiseRunsData(inningThreeData, i);
                int dotsCountTeamB = getShotWiseRunsData(inningFourData, i);

                valuesTeamA.add(new BarEntry(i, dotsCountTeamA, getTypeOfRunsInfoManhatan(i, dotsCountTeamA)));
                valuesTeamB.add(new BarEntry(i, dotsCountTeamB, getTypeOfRunsInfoManhatan(i, dotsCountTeamB)));
            } else if (selectedFilterRunsInning == 4) {
                int dotsCountTeamA = getShotWiseRunsData(inningThreeData, i);
                valuesTeamA.add(new BarEntry(i, dotsCountTeamA, getTypeOfRunsInfoManhatan(i, dotsCountTeamA)));
            } else if (selectedFilterRunsInning == 5) {
                int dotsCountTeamB = getShotWiseRunsData(inningFourData, i);
                valuesTeamB.add(new BarEntry(i, dotsCountTeamB, getTypeOfRunsInfoManhatan(i, dotsCountTeamB)));
            }
        }

        // The chart is cleared and its touch tracking reset before new data goes in, and a fresh
        // marker view is attached.
        typeOfRunBarChart.clear();
        typeOfRunBarChart.invalidate();
        typeOfRunBarChart.resetTracking();
        MarkerView mv = new WormMarkerView(getContext());
        mv.setChartView(typeOfRunBarChart);
        typeOfRunBarChart.setMarker(mv);
        if (typeOfRunBarChart.getData() != null &&
                ((BarData) typeOfRunBarChart.getData()).getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) ((BarData) typeOfRunBarChart.getData()).getDataSetByIndex(0);
            BarDataSet set2 = (BarDataSet) ((BarData) typeOfRunBarChart.getData()).getDataSetByIndex(1);

            set1.setValues(valuesTeamA);
            set2.setValues(valuesTeamB);

            ((BarData) typeOfRunBarChart.getData()).notifyDataChanged();
            typeOfRunBarChart.notifyDataSetChanged();
        } else {

            BarDataSet set1;
            BarDataSet set2;

            // Team A's series is the first data set and team B's the second, even when one of them
            // is empty under a one-side filter.
            set1 = new BarDataSet(valuesTeamA, teamA);
            set2 = new BarDataSet(valuesTeamB, teamB);

            set1.setDrawIcons(true);
            set2.setDrawIcons(true);

            set1.setDrawValues(false);
            set2.setDrawValues(false);

            BarData data = new BarData();
            data.setValueTypeface(tfLight);
            // Bar width 0.4 is what makes each group exactly one x unit wide with the spacing used
            // below.
            data.setBarWidth(0.4f);

            set1.setColor(mColors[0]);
            set2.setColor(mColors[1]);

            data.addDataSet(set1);
            data.addDataSet(set2);

            typeOfRunBarChart.setData(data);
            typeOfRunBarChart.getBarData().setBarWidth(0.4f);
            typeOfRunBarChart.getXAxis().setAxisMinimum(1f);
            if (data.getDataSets().size() > 1) {
                // With bar width 0.4, group space 0.14 and bar space 0.03, getGroupWidth gives 2 ×
                // (0.4 + 0.03) + 0.14 = 1.0, so six groups give an axis maximum of 1 + 1.0 × 6 =
                // 7.
                typeOfRunBarChart.getXAxis().setAxisMaximum(1f + typeOfRunBarChart.getBarData().getGroupWidth(0.14f, 0.03f) * (valuesTeamA.size() > valuesTeamB.size() ? valuesTeamA.size() : valuesTeamB.size()));
                // groupBars moves the two series side by side starting at x 1, replacing the
                // entries' own x values with their grouped positions.
                typeOfRunBarChart.groupBars(1f, 0.14f, 0.03f);
            }

            typeOfRunBarChart.invalidate();
        }
    }


    /**
     * Counts balls in data whose run equals i and that pass the runs player filter. The four-way
     * test amounts to "batsman id is -1 or equal, and bowler id is -1 or equal". Example: batsman
     * 12 and bowler -1 count every ball faced by player 12 against any bowler.
     */
    public final int getShotWiseRunsData(ArrayList<WagonWheelDataItem> data, int i) {
        // This local count shadows the field of the same name; the field is not changed here.
        int count = 0;
        for (int j = 0; j < data.size(); j++) {
            WagonWheelDataItem dataItem = data.get(j);
            if (dataItem.getRun() == i) {

                if ((selectedFilterRunsBatId == -1 && selectedFilterRunsBowlId == -1) ||
                        (selectedFilterRunsBatId == dataItem.getBatPlayerId() && selectedFilterRunsBowlId == dataItem.getBowlPlayerId()) ||
                        (selectedFilterRunsBatId == dataItem.getBatPlayerId() && selectedFilterRunsBowlId == -1) ||
                        (selectedFilterRunsBatId == -1 && selectedFilterRunsBowlId == dataItem.getBowlPlayerId())) {
                    count++;
                }
            }
        }
        return count;

    }

    /**
     * Spinner-driven variant of the type-of-runs chart that buckets listOfGraphData by run value
     * through the team maps. The innings spinner position picks the side (0 both, 1 team A, 2 team
     * B), the batsman and bowler spinners narrow by player, and the four flags choose which maps
     * become the A and B series. Exceptions are caught, leaving the chart as far as it got.
     */
    public final void setTypeOfRunChartData(Player player, boolean isSpinnerInning, boolean isSpinnerBatsmen, boolean isSpinnerBowler, boolean isSpinnerAll) {
        try {
            // Maps and buckets are recreated on each call so counts from earlier selections do not
            // accumulate.
            mapTeamA = new HashMap<>();
            mapTeamB = new HashMap<>();
            listOf0RunForTeamB = new ArrayList<>();
            listOf1RunForTeamB = new ArrayList<>();
            listOf2RunForTeamB = new ArrayList<>();
            listOf3RunForTeamB = new ArrayList<>();
            listOf4RunForTeamB = new ArrayList<>();
            listOf5RunForTeamB = new ArrayList<>();
            listOf6RunForTeamB = new ArrayList<>();

            listOf0RunForTeamA = new ArrayList<>();
            listOf1RunForTeamA = new ArrayList<>();
            listOf2RunForTeamA = new ArrayList<>();
            listOf3RunForTeamA = new ArrayList<>();
            listOf4RunForTeamA = new ArrayList<>();
            listOf5RunForTeamA = new ArrayList<>();
            listOf6RunForTeamA = new ArrayList<>();

            for (int i = 0; i < listOfGraphData.size(); i++) {

                GraphData d = listOfGraphData.get(i);
                int runType = d.getRun();

                // With the innings spinner at 0, team A rows are added only if isSpinnerInning and
                // team B rows only if isSpinnerBatsmen; player spinners are not consulted.
                if (spinnerInning.getSelectedItemPosition() == 0) {
                    if (d.getTeamId() == teamIdA && isSpinnerInning) {
                        setTeamAMapData(runType, d);
                    } else if (d.getTeamId() == teamIdB && isSpinnerBatsmen) {
                        setTeamBMapData(runType, d);
                    }

                } else if (spinnerInning.getSelectedItemPosition() == 1) {
                    // For a single side the batsman and bowler spinner positions choose the test:
                    // position 0 means any, otherwise the row must match player, or both selected
                    // spinner items when both spinners are set.
                    if (d.getTeamId() == teamIdA && spinnerBatsmen.getSelectedItemPosition() == 0 && bowlerInning.getSelectedItemPosition() == 0) {
                        setTeamAMapData(runType, d);
                    } else if (d.getTeamId() == teamIdA && spinnerBatsmen.getSelectedItemPosition() > 0
                            && bowlerInning.getSelectedItemPosition() == 0) {
                        if (d.getBatPlayerId() == player.getPkPlayerId())
                            setTeamAMapData(runType, d);

                    } else if (d.getTeamId() == teamIdA && spinnerBatsmen.getSelectedItemPosition() == 0
                            && bowlerInning.getSelectedItemPosition() > 0) {
                        if (d.getBowlPlayerId() == player.getPkPlayerId())
                            setTeamAMapData(runType, d);
                    } else if (d.getTeamId() == teamIdA && spinnerBatsmen.getSelectedItemPosition() > 0 && bowlerInning.getSelectedItemPosition() > 0) {
                        if (d.getBowlPlayerId() == ((Player) bowlerInning.getSelectedItem()).getPkPlayerId()
                                && d.getBatPlayerId() == ((Player) spinnerBatsmen.getSelectedItem()).getPkPlayerId()) {
                            setTeamAMapData(runType, d);
                        }
                    }

                } else if (spinnerInning.getSelectedItemPosition() == 2) {
                    if (d.getTeamId() == teamIdB && spinnerBatsmen.getSelectedItemPosition() == 0 && bowlerInning.getSelectedItemPosition() == 0) {
                        setTeamBMapData(runType, d);
                    } else if (d.getTeamId() == teamIdB && spinnerBatsmen.getSelectedItemPosition() > 0
                            && bowlerInning.getSelectedItemPosition() == 0) {
                        if (d.getBatPlayerId() == player.getPkPlayerId())
                            setTeamBMapData(runType, d);

                    } else if (d.getTeamId() == teamIdB && spinnerBatsmen.getSelectedItemPosition() == 0
                            && bowlerInning.getSelectedItemPosition() > 0) {
                        if (d.getBowlPlayerId() == player.getPkPlayerId())
                            setTeamBMapData(runType, d);
                    } else if (d.getTeamId() == teamIdB && spinnerBatsmen.getSelectedItemPosition() > 0 && bowlerInning.getSelectedItemPosition() > 0) {
                        if (d.getBowlPlayerId() == ((Player) bowlerInning.getSelectedItem()).getPkPlayerId()
                                && d.getBatPlayerId() == ((Player) spinnerBatsmen.getSelectedItem()).getPkPlayerId()) {
                            setTeamBMapData(runType, d);
                        }
                    }
                }
            }

            typeOfRunBarChart.clear();
            typeOfRunBarChart.invalidate();
            typeOfRunBarChart.resetTracking();
            MarkerView mv = new WormMarkerView(getContext());
            mv.setChartView(typeOfRunBarChart);
            typeOfRunBarChart.setMarker(mv);
            ArrayList<BarEntry> valuesTeamA = new ArrayList<>();
            ArrayList<BarEntry> valuesTeamB = new ArrayList<>();

            // isSpinnerInning and isSpinnerBowler fill the A series from mapTeamA, and
            // isSpinnerBatsmen and isSpinnerAll fill the B series from mapTeamB. Absent run values
            // become zero-height bars, so a filled series has six entries at x 1 to 6.
            if (isSpinnerInning) {
                for (int i = 1; i <= 6; i++) {
                    if (mapTeamA.get(i) != null) {
                        valuesTeamA.add(new BarEntry(i, mapTeamA.get(i).size(), getTypeOfRunsInfoManhatan(i, mapTeamA.get(i).size())));
                    } else {
                        valuesTeamA.add(new BarEntry(i, 0f, ""));
                    }
                }
            }

            if (isSpinnerBowler) {
                for (int i = 1; i <= 6; i++) {
                    if (mapTeamA.get(i) != null) {
                        valuesTeamA.add(new BarEntry(i, mapTeamA.get(i).size(), getTypeOfRunsInfoManhatan(i, mapTeamA.get(i).size())));
                    } else {
                        valuesTeamA.add(new BarEntry(i, 0f, ""));
                    }
                }
            }

            if (isSpinnerBatsmen) {
                for (int i = 1; i <= 6; i++) {
                    if (mapTeamB.get(i) != null) {
                        valuesTeamB.add(new BarEntry(i, mapTeamB.get(i).size(), getTypeOfRunsInfoManhatan(i, mapTeamB.get(i).size())));
                    } else {
                        valuesTeamB.add(new BarEntry(i, 0f, ""));
                    }
                }
            }

            if (isSpinnerAll) {
                for (int i = 1; i <= 6; i++) {
                    if (mapTeamB.get(i) != null) {
                        valuesTeamB.add(new BarEntry(i, mapTeamB.get(i).size(), getTypeOfRunsInfoManhatan(i, mapTeamB.get(i).size())));
                    } else {
                        valuesTeamB.add(new BarEntry(i, 0f, ""));
                    }
                }
            }

            Logger.d("valuesTeamA " + valuesTeamA.size());
            Logger.d("valuesTeamB " + valuesTeamB.size());

            if (typeOfRunBarChart.getData() != null &&
                    ((BarData) typeOfRunBarChart.getData()).getDataSetCount() > 0) {
                BarDataSet set1 = (BarDataSet) ((BarData) typeOfRunBarChart.getData()).getDataSetByIndex(0);
                BarDataSet set2 = (BarDataSet) ((BarData) typeOfRunBarChart.getData()).getDataSetByIndex(1);

                set1.setValues(valuesTeamA);
                set2.setValues(valuesTeamB);

                ((BarData) typeOfRunBarChart.getData()).notifyDataChanged();
                typeOfRunBarChart.notifyDataSetChanged();
            } else {

                BarDataSet set1;
                BarDataSet set2;

                // Same grouped layout as setTypeOfRunsChartData: team A first, team B second, bar
                // width 0.4.
                set1 = new BarDataSet(valuesTeamA, teamA);

                set2 = new BarDataSet(valuesTeamB, teamB);

                set1.setDrawIcons(true);
                set2.setDrawIcons(true);

                set1.setDrawValues(false);
                set2.setDrawValues(false);

                BarData data = new BarData();
                data.setValueTypeface(tfLight);

                data.setBarWidth(0.4f);
                set1.setColor(mColors[0]);
                set2.setColor(mColors[1]);
                data.addDataSet(set1);
                data.addDataSet(set2);

                typeOfRunBarChart.setData(data);
                typeOfRunBarChart.getBarData().setBarWidth(0.4f);
                typeOfRunBarChart.getXAxis().setAxisMinimum(1f);
                if (data.getDataSets().size() > 1) {
                    // Same group width of 1.0 as the other type-of-runs method, so six groups end
                    // at x 7.
                    typeOfRunBarChart.getXAxis().setAxisMaximum(1f + typeOfRunBarChart.getBarData().getGroupWidth(0.14f, 0.03f) * (valuesTeamA.size() > valuesTeamB.size() ? valuesTeamA.size() : valuesTeamB.size()));
                    typeOfRunBarChart.groupBars(1f, 0.14f, 0.03f);
                }

                typeOfRunBarChart.invalidate();
            }
        } catch (Exception e) {
            // The exception is not printed or rethrown; the chart keeps whatever state it reached.
            e.fillInStackTrace();
        }
    }

    /**
     * Appends d to team B's bucket for its run value and maps that bucket under the value; run
     * values outside 0 to 6 are ignored. Putting the same list again is harmless, since the map
     * already holds that object after the first put.
     */
    public final void setTeamBMapData(int runType, GraphData d) {
        if (runType == 0) {
            listOf0RunForTeamB.add(d);
            mapTeamB.put(0, listOf0RunForTeamB);
        } else if (runType == 1) {
            listOf1RunForTeamB.add(d);
            mapTeamB.put(1, listOf1RunForTeamB);
        } else if (runType == 2) {
            listOf2RunForTeamB.add(d);
            mapTeamB.put(2, listOf2RunForTeamB);
        } else if (runType == 3) {
            listOf3RunForTeamB.add(d);
            mapTeamB.put(3, listOf3RunForTeamB);
        } else if (runType == 4) {
            listOf4RunForTeamB.add(d);
            mapTeamB.put(4, listOf4RunForTeamB);
        } else if (runType == 5) {
            listOf5RunForTeamB.add(d);
            mapTeamB.put(5, listOf5RunForTeamB);
        } else if (runType == 6) {
            listOf6RunForTeamB.add(d);
            mapTeamB.put(6, listOf6RunForTeamB);
        }
    }

    /**
     * Team A counterpart of setTeamBMapData, with the same 0 to 6 range and the same shared-list
     * behaviour.
     */
    public final void setTeamAMapData(int runType, GraphData d) {
        if (runType == 0) {
            listOf0RunForTeamA.add(d);
            mapTeamA.put(0, listOf0RunForTeamA);
        } else if (runType == 1) {
            listOf1RunForTeamA.add(d);
            mapTeamA.put(1, listOf1RunForTeamA);
        } else if (runType == 2) {
            listOf2RunForTeamA.add(d);
            mapTeamA.put(2, listOf2RunForTeamA);
        } else if (runType == 3) {
            listOf3RunForTeamA.add(d);
            mapTeamA.put(3, listOf3RunForTeamA);
        } else if (runType == 4) {
            listOf4RunForTeamA.add(d);
            mapTeamA.put(4, listOf4RunForTeamA);
        } else if (runType == 5) {
            listOf5RunForTeamA.add(d);
            mapTeamA.put(5, listOf5RunForTeamA);
        } else if (runType == 6) {
            listOf6RunForTeamA.add(d);
            mapTeamA.put(6, listOf6RunForTeamA);
        }
    }


    /**
     * Third request: dismissal types per innings. Both a success and an error response move on to
     * the wagon-wheel request; a JSON parsing failure stops the chain here.
     */
    public final void getWicketsGraphData(final boolean isRefresh) {
        if (!isRefresh)
            progressBar.setVisibility(View.VISIBLE);

        ApiCallManager.enqueue("get-match-how-to-out-data", NorviRex.apiClient.getWicketsGraph(Utils.udid(getContext()), NorviRex.getApp().getAccessToken(), matchId),
                new CallbackAdapter() {
                    @Override
                    public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {

                        progressBar.setVisibility(View.GONE);
                        if (errorResponse != null) {

                            if (isRefresh) {
                                swipeLayout.setRefreshing(false);
                            }
                            Logger.d("err " + errorResponse);
                            // An error response still continues the chain so the wagon wheel and
                            // shot analysis can load.
                            getWagonGraphData(isRefresh);

                        } else {
                            JsonObject responseObject = (JsonObject) baseResponse.getData();
                            Logger.d("get-match-how-to-out-data " + responseObject.toString());
                            try {
                                // Kept for its share_message field used when the wickets chart is
                                // shared.
                                wicketTypeJsonObject = new JSONObject(responseObject.toString());
                                JSONObject jsonObjectMatchInfo = wicketTypeJsonObject.getJSONObject("match_info");

                                teamA = jsonObjectMatchInfo.getString("team_a_name");
                                teamB = jsonObjectMatchInfo.getString("team_b_name");
                                teamIdA = jsonObjectMatchInfo.getInt("team_a_id");
                                teamIdB = jsonObjectMatchInfo.getInt("team_b_id");

                                JSONArray jsonArray = wicketTypeJsonObject.getJSONArray("graph_data");
                                if (jsonArray != null && jsonArray.length() > 0) {
                                    wicketsGraphDataList = new ArrayList<>();
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        MatchGraphWickets matchGraphData = new MatchGraphWickets(jsonArray.getJSONObject(i));
                                        wicketsGraphDataList.add(matchGraphData);
                                    }

                                    // The pie is redrawn only when graph_data has rows; an empty
                                    // array leaves the previous pie.
                                    setWicketsChartData();
                                }

                                getWagonGraphData(isRefresh);

                            } catch (JSONException e) {
                                e.printStackTrace();

                                if (isRefresh) {
                                    swipeLayout.setRefreshing(false);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Builds pie entries per dismissal type for each innings grouping and shows the one picked by
     * selectedFilterWickets, with the filter's name and the total wickets as centre text.
     */
    public final void setWicketsChartData() {
        try {

            ArrayList<PieEntry> inning1 = new ArrayList<>();
            ArrayList<PieEntry> inning2 = new ArrayList<>();
            // These locals shadow the teamA and teamB name fields inside this method; here they
            // are pie entry lists.
            ArrayList<PieEntry> teamA = new ArrayList<>();
            ArrayList<PieEntry> teamB = new ArrayList<>();

            ArrayList<PieEntry> allInning = new ArrayList<>();
            ArrayList<PieEntry> allInning2 = new ArrayList<>();

            // Wicket totals per grouping: innings 1, innings 2, and team A and team B across
            // innings 3 and 4.
            int inning1Wickets = 0, inning2Wickets = 0, inningATotal = 0, inningBTotal = 0;
            for (int i = 0; i < wicketsGraphDataList.size(); i++) {
                MatchGraphWickets data = wicketsGraphDataList.get(i);
                // Slice value is the count for one dismissal type and its label is the type name.
                PieEntry entry = new PieEntry(data.getTotalCount(), data.getDismissType());
                if (data.getInning() == 1) {
                    inning1Wickets += data.getTotalCount();
                    inning1.add(entry);

                    // Merges by label into the combined first-innings list: 2 "Bowled" in innings
                    // 1 and 1 "Bowled" in innings 2 become one "Bowled" slice of 3. The merged
                    // value is stored as a new entry rather than by changing the old one.
                    boolean isAdded = false;
                    for (int j = 0; j < allInning.size(); j++) {
                        PieEntry pieEntry = allInning.get(j);
                        if (pieEntry.getLabel() != null && pieEntry.getLabel().equals(entry.getLabel())) {
                            Logger.d("VALU " + entry.getLabel());
                            allInning.set(j, new PieEntry(entry.getValue() + pieEntry.getValue(), pieEntry.getLabel()));
                            isAdded = true;
                        }
                    }
                    if (!isAdded) {
                        allInning.add(entry);
                    }

                } else if (data.getInning() == 2) {

                    // Innings 2 rows merge into the same allInning list as innings 1, so filter 0
                    // shows both first innings combined.
                    inning2Wickets += data.getTotalCount();

                    inning2.add(entry);

                    boolean isAdded = false;
                    for (int j = 0; j < allInning.size(); j++) {
                        PieEntry pieEntry = allInning.get(j);
                        if (pieEntry.getLabel() != null && pieEntry.getLabel().equals(entry.getLabel())) {
                            Logger.d("VALU " + entry.getLabel());
                            allInning.set(j, new PieEntry(entry.getValue() + pieEntry.getValue(), pieEntry.getLabel()));
                            isAdded = true;
                        }
                    }
                    if (!isAdded) {
                        allInning.add(entry);
                    }


                } else if (data.getInning() == 3 && data.getTeamId() == teamIdA) {
                    // Innings 3 and 4 are split by team id rather than by inning number, and
                    // merged by label into allInning2 for the combined second-innings view.
                    inningATotal += data.getTotalCount();

                    teamA.add(entry);

                    boolean isAdded = false;
                    for (int j = 0; j < allInning2.size(); j++) {
                        PieEntry pieEntry = allInning2.get(j);
                        if (pieEntry.getLabel() != null && pieEntry.getLabel().equals(entry.getLabel())) {
                            Logger.d("VALU " + entry.getLabel());
                            allInning2.set(j, new PieEntry(entry.getValue() + pieEntry.getValue(), pieEntry.getLabel()));
                            isAdded = true;
                        }
                    }
                    if (!isAdded) {
                        allInning2.add(entry);
                    }
                } else if (data.getInning() == 3 && data.getTeamId() == teamIdB) {
                    inningBTotal += data.getTotalCount();

                    teamB.add(entry);

                    boolean isAdded = false;
                    for (int j = 0; j < allInning2.size(); j++) {
                        PieEntry pieEntry = allInning2.get(j);
                        if (pieEntry.getLabel() != null && pieEntry.getLabel().equals(entry.getLabel())) {
                            Logger.d("VALU " + entry.getLabel());
                            allInning2.set(j, new PieEntry(entry.getValue() + pieEntry.getValue(), pieEntry.getLabel()));
                            isAdded = true;
                        }
                    }
                    if (!isAdded) {
                        allInning2.add(entry);
                    }

                } else if (data.getInning() == 4 && data.getTeamId() == teamIdA) {
                    inningATotal += data.getTotalCount();

                    teamA.add(entry);

                    boolean isAdded = false;
                    for (int j = 0; j < allInning2.size(); j++) {
                        PieEntry pieEntry = allInning2.get(j);
                        if (pieEntry.getLabel() != null && pieEntry.getLabel().equals(entry.getLabel())) {
                            Logger.d("VALU " + entry.getLabel());
                            allInning2.set(j, new PieEntry(entry.getValue() + pieEntry.getValue(), pieEntry.getLabel()));
                            isAdded = true;
                        }
                    }
                    if (!isAdded) {
                        allInning2.add(entry);
                    }

                } else if (data.getInning() == 4 && data.getTeamId() == teamIdB) {
                    inningBTotal += data.getTotalCount();

                    teamB.add(entry);

                    boolean isAdded = false;
                    for (int j = 0; j < allInning2.size(); j++) {
                        PieEntry pieEntry = allInning2.get(j);
                        if (pieEntry.getLabel() != null && pieEntry.getLabel().equals(entry.getLabel())) {
                            Logger.d("VALU " + entry.getLabel());
                            allInning2.set(j, new PieEntry(entry.getValue() + pieEntry.getValue(), pieEntry.getLabel()));
                            isAdded = true;
                        }
                    }
                    if (!isAdded) {
                        allInning2.add(entry);
                    }
                }

            }


            // The filter index picks the list; indices 0 and 3 show merged slices, the others the
            // per-innings or per-team entries. An index outside 0 to 5 leaves dataSet null, so the
            // chart keeps its previous data.
            PieDataSet dataSet = null;

            if (selectedFilterWickets == 0) {
                // Example: filter name "Both teams" with 3 and 4 wickets in innings 1 and 2 shows
                // that name over "Total Wickets 7". listOfFilter must already be built or this
                // throws into the catch.
                chartWickets.setCenterText(listOfFilter.get(selectedFilterWickets).getName() + "\nTotal Wickets " + (inning1Wickets + inning2Wickets));
                dataSet = new PieDataSet(allInning, "");
            } else if (selectedFilterWickets == 1) {
                chartWickets.setCenterText(listOfFilter.get(selectedFilterWickets).getName() + "\nTotal Wickets " + inning1Wickets);
                dataSet = new PieDataSet(inning1, "");
            } else if (selectedFilterWickets == 2) {
                chartWickets.setCenterText(listOfFilter.get(selectedFilterWickets).getName() + "\nTotal Wickets " + inning2Wickets);
                dataSet = new PieDataSet(inning2, "");
            } else if (selectedFilterWickets == 3) {
                chartWickets.setCenterText(listOfFilter.get(selectedFilterWickets).getName() + "\nTotal Wickets " + (inningATotal + inningBTotal));
                dataSet = new PieDataSet(allInning2, "");
            } else if (selectedFilterWickets == 4) {
                chartWickets.setCenterText(listOfFilter.get(selectedFilterWickets).getName() + "\nTotal Wickets " + inningATotal);
                dataSet = new PieDataSet(teamA, "");
            } else if (selectedFilterWickets == 5) {
                chartWickets.setCenterText(listOfFilter.get(selectedFilterWickets).getName() + "\nTotal Wickets " + inningBTotal);
                dataSet = new PieDataSet(teamB, "");
            }

            if (dataSet != null) {
                dataSet.setDrawIcons(false);

                dataSet.setSliceSpace(3f);
                dataSet.setIconsOffset(new MPPointF(0, 40));
                dataSet.setSelectionShift(2f);

                // Colors repeat in order once a pie has more than eight slices.
                dataSet.setColors(mColors);

                dataSet.setValueLinePart1OffsetPercentage(80f);
                dataSet.setValueLinePart1Length(0.2f);
                dataSet.setValueLinePart2Length(0.4f);
                dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);


                PieData data = new PieData(dataSet);
                // Zero decimal places, so wicket counts are drawn as whole numbers.
                data.setValueFormatter(new DefaultValueFormatter(0));
                data.setValueTextSize(12f);
                data.setValueTextColor(getContext().getResources().getColor(R.color.chart_text_color));
                data.setValueTypeface(tfRegular);
                chartWickets.setData(data);
            }


            // undo all highlights
            chartWickets.highlightValues(null);

            chartWickets.invalidate();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Rebuilds the per-over runs bars from graphDataList. Innings 1 rows become team A bars and
     * all other rows team B bars, each at the next zero-based index for that side, carrying a
     * wicket icon and marker text. selectedFilterManhattan 0 shows both, 1 team A, anything else
     * team B.
     */
    public final void setManhattanChartData() {
        try {

            chartManhattan.clear();
            chartManhattan.invalidate();
            chartManhattan.resetTracking();
            MarkerView mv = new WormMarkerView(getContext());
            mv.setChartView(chartManhattan);
            chartManhattan.setMarker(mv);
            ArrayList<BarEntry> teamAManhattan = new ArrayList<>();
            ArrayList<BarEntry> teamBManhattan = new ArrayList<>();

            for (int i = 0; i < graphDataList.size(); i++) {
                MatchGraphData data = graphDataList.get(i);
                if (data.getInning() == 1) {
                    // BarEntry(x, runs, icon, data): the icon comes from getDrawable (null when no
                    // wicket fell) and the data string comes from getWicketInfoManhatan.
                    teamAManhattan.add(new BarEntry(teamAManhattan.size(), data.getRuns(), getDrawable(data), getWicketInfoManhatan(data)));
                } else {
                    teamBManhattan.add(new BarEntry(teamBManhattan.size(), data.getRuns(), getDrawable(data), getWicketInfoManhatan(data)));
                }
            }

            BarDataSet set1;
            BarDataSet set2;
            BarData data = new BarData();

            if (selectedFilterManhattan == 0) {
                if (teamAManhattan.size() > 0) {
                    set1 = new BarDataSet(teamAManhattan, teamA);
                    set1.setDrawValues(false);
                    set1.setColor(mColors[0]);
                    set1.setDrawIcons(true);
                    data.addDataSet(set1);
                }

                if (teamBManhattan.size() > 0) {
                    set2 = new BarDataSet(teamBManhattan, teamB);
                    set2.setDrawValues(false);
                    set2.setColor(mColors[1]);
                    set2.setDrawIcons(true);
                    data.addDataSet(set2);
                }

            } else if (selectedFilterManhattan == 1) {

                if (teamAManhattan.size() > 0) {
                    set1 = new BarDataSet(teamAManhattan, teamA);
                    set1.setColor(mColors[0]);
                    set1.setDrawValues(false);
                    set1.setDrawIcons(true);
                    data.addDataSet(set1);
                }
            } else {
                if (teamBManhattan.size() > 0) {
                    set2 = new BarDataSet(teamBManhattan, teamB);
                    set2.setColor(mColors[1]);
                    set2.setDrawValues(false);
                    set2.setDrawIcons(true);
                    data.addDataSet(set2);
                }
            }

            // The large-value formatter is set on the data even though each set has value drawing
            // turned off.
            data.setValueFormatter(new LargeValueFormatter());
            data.setValueTypeface(tfLight);

            chartManhattan.setData(data);
            // Bar width 0.42 with group space 0.10 and bar space 0.03 gives a group width of 2 ×
            // (0.42 + 0.03) + 0.10 = 1.0, so one over takes exactly one x unit.
            chartManhattan.getBarData().setBarWidth(0.42f);
            chartManhattan.getXAxis().setAxisMinimum(0);
            if (selectedFilterManhattan == 0) {
                if (data.getDataSets().size() > 1) {
                    //group the bars together with a start x-index value of 0 and the space between the bar groups
                    chartManhattan.getXAxis().setAxisMaximum(0f + chartManhattan.getBarData().getGroupWidth(0.10f, 0.03f) * (teamAManhattan.size() > teamBManhattan.size() ? teamAManhattan.size() : teamBManhattan.size()));
                    // Example: 20 overs for team A and 18 for team B give an axis from 0 to 20.
                    // Grouping happens only when both sets exist; a single set keeps its entries
                    // at 0, 1, 2 and so on.
                    chartManhattan.groupBars(0f, 0.10f, 0.03f);
                }
            }
            chartManhattan.invalidate();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Marker text for a Manhattan bar: the commentary of each wicket in the over, one per line,
     * followed by "Score:" with that over's runs, or "Over: n" and the runs when no wicket fell.
     * Example: one wicket in a 9-run over gives its commentary, a newline, then "Score: 9".
     */
    public final String getWicketInfoManhatan(MatchGraphData data) {
        if (data.getWicket() != null && data.getWicket().size() > 0) {
            String wicketInfo = "";
            for (int i = 0; i < data.getWicket().size(); i++) {
                MatchGraphDataWickets wickets = data.getWicket().get(i);

                // The first commentary starts the text and later ones are joined with newlines; an
                // empty first commentary leaves the text empty, so the next one starts it instead.
                if (Utils.isEmptyString(wicketInfo)) {
                    wicketInfo = wickets.getCommentary();
                } else {
                    wicketInfo += "\n" + wickets.getCommentary();
                }
            }


            wicketInfo += "\nScore: " + data.getRuns();


            return wicketInfo;
        } else {
            return "Over: " + data.getOver() + "\nScore: " + data.getRuns();
        }

    }

    /**
     * Marker text for a type-of-runs bar. Example: 14 matching balls give a leading newline
     * followed by "Number of shots: 14".
     */
    public final String getTypeOfRunsInfoManhatan(int i, int runs) {
        return "\nNumber of shots: " + runs;
    }

    /**
     * Rebuilds the cumulative score lines: each over adds a point at the next zero-based index for
     * its side and inning group, and each wicket adds a circle-only point at that index. Innings 1
     * and 2 fill the first-innings series, innings 3 and 4 are split by team id into the *_TEST
     * series, and selectedFilterWorm picks which are drawn.
     */
    public final void setWormChartData() {
        try {

            chartWorm.clear();
            chartWorm.invalidate();
            chartWorm.resetTracking();
            // Uses the cached-activity getContext so the marker view still gets a context after
            // detach.
            Activity activity = getContext();
            MarkerView mv = new WormMarkerView(activity);
            mv.setChartView(chartWorm);
            chartWorm.setMarker(mv);
            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            ArrayList<Entry> teamAWickets = new ArrayList<>();
            ArrayList<Entry> teamAEntries = new ArrayList<>();
            ArrayList<Entry> teamBWickets = new ArrayList<>();
            ArrayList<Entry> teamBEntries = new ArrayList<>();
            ArrayList<Entry> teamAEntries_TEST = new ArrayList<>();
            ArrayList<Entry> teamAWickets_TEST = new ArrayList<>();
            ArrayList<Entry> teamBEntries_TEST = new ArrayList<>();
            ArrayList<Entry> teamBWickets_TEST = new ArrayList<>();

            for (int i = 0; i < graphDataList.size(); i++) {
                MatchGraphData data = graphDataList.get(i);
                if (data.getInning() == 1) {
                    if (data.getWicket() != null && data.getWicket().size() > 0) {
                        for (int j = 0; j < data.getWicket().size(); j++) {
                            // Several wickets in one over are stacked below the line: the first
                            // sits at the over's total and later ones at total minus (j + 2). A
                            // total of 57 with three wickets puts circles at 57, 54 and 53.
                            teamAWickets.add(new Entry(teamAEntries.size(), data.getTotalScore() - (j == 0 ? j : j + 2), getWicketInfo(data)));
                        }
                    }
                    // The wicket points above used the size before this add, so wicket circles
                    // share the over's x value.
                    teamAEntries.add(new Entry(teamAEntries.size(), data.getTotalScore(), getWicketInfo(data)));
                } else if (data.getInning() == 2) {
                    if (data.getWicket() != null && data.getWicket().size() > 0) {
                        for (int j = 0; j < data.getWicket().size(); j++) {
                            teamBWickets.add(new Entry(teamBEntries.size(), data.getTotalScore() - (j == 0 ? j : j + 2), getWicketInfo(data)));
                        }
                    }

                    teamBEntries.add(new Entry(teamBEntries.size(), data.getTotalScore(), getWicketInfo(data)));
                } else if (data.getInning() == 3 && data.getTeamId() == teamIdA) {
                    if (data.getWicket() != null && data.getWicket().size() > 0) {
                        for (int j = 0; j < data.getWicket().size(); j++) {
                            teamAWickets_TEST.add(new Entry(teamAEntries_TEST.size(), data.getTotalScore() - (j == 0 ? j : j + 2), getWicketInfo(data)));
                        }
                    }

                    teamAEntries_TEST.add(new Entry(teamAEntries_TEST.size(), data.getTotalScore(), getWicketInfo(data)));
                } else if (data.getInning() == 3 && data.getTeamId() == teamIdB) {
                    if (data.getWicket() != null && data.getWicket().size() > 0) {
                        for (int j = 0; j < data.getWicket().size(); j++) {
                            teamBWickets_TEST.add(new Entry(teamBEntries_TEST.size(), data.getTotalScore() - (j == 0 ? j : j + 2), getWicketInfo(data)));
                        }
                    }

                    teamBEntries_TEST.add(new Entry(teamBEntries_TEST.size(), data.getTotalScore(), getWicketInfo(data)));
                } else if (data.getInning() == 4 && data.getTeamId() == teamIdA) {
                    if (data.getWicket() != null && data.getWicket().size() > 0) {
                        for (int j = 0; j < data.getWicket().size(); j++) {
                            teamAWickets_TEST.add(new Entry(teamAEntries_TEST.size(), data.getTotalScore() - (j == 0 ? j : j + 2), getWicketInfo(data)));
                        }
                    }

                    teamAEntries_TEST.add(new Entry(teamAEntries_TEST.size(), data.getTotalScore(), getWicketInfo(data)));
                } else if (data.getInning() == 4 && data.getTeamId() == teamIdB) {
                    if (data.getWicket() != null && data.getWicket().size() > 0) {
                        for (int j = 0; j < data.getWicket().size(); j++) {
                            teamBWickets_TEST.add(new Entry(teamBEntries_TEST.size(), data.getTotalScore() - (j == 0 ? j : j + 2), getWicketInfo(data)));
                        }
                    }

                    teamBEntries_TEST.add(new Entry(teamBEntries_TEST.size(), data.getTotalScore(), getWicketInfo(data)));
                }
            }

            // Filter 0 or 3 shows both sides' lines and wicket circles, 1 or 4 team A only, 2 or 5
            // team B only; line sets are added before wicket sets, so lines come first in the
            // legend.
            if (selectedFilterWorm == 0) {
                if (teamAEntries.size() > 0)
                    dataSets.add(getLineDataSet(teamAEntries, teamA, mColors[0]));
                if (teamBEntries.size() > 0)
                    dataSets.add(getLineDataSet(teamBEntries, teamB, mColors[1]));
                if (teamAWickets.size() > 0)
                    dataSets.add(getLineDataSetWicket(teamAWickets, mColors[0]));
                if (teamBWickets.size() > 0)
                    dataSets.add(getLineDataSetWicket(teamBWickets, mColors[1]));
            } else if (selectedFilterWorm == 1) {
                if (teamAEntries.size() > 0)
                    dataSets.add(getLineDataSet(teamAEntries, teamA, mColors[0]));
                if (teamAWickets.size() > 0)
                    dataSets.add(getLineDataSetWicket(teamAWickets, mColors[0]));
            } else if (selectedFilterWorm == 2) {
                if (teamBEntries.size() > 0)
                    dataSets.add(getLineDataSet(teamBEntries, teamB, mColors[1]));
                if (teamBWickets.size() > 0)
                    dataSets.add(getLineDataSetWicket(teamBWickets, mColors[1]));
            } else if (selectedFilterWorm == 3) {
                if (teamAEntries_TEST.size() > 0)
                    dataSets.add(getLineDataSet(teamAEntries_TEST, teamA, mColors[0]));
                if (teamBEntries_TEST.size() > 0)
                    dataSets.add(getLineDataSet(teamBEntries_TEST, teamB, mColors[1]));
                if (teamAWickets_TEST.size() > 0)
                    dataSets.add(getLineDataSetWicket(teamAWickets_TEST, mColors[0]));
                if (teamBWickets_TEST.size() > 0)
                    dataSets.add(getLineDataSetWicket(teamBWickets_TEST, mColors[1]));
            } else if (selectedFilterWorm == 4) {
                if (teamAEntries_TEST.size() > 0)
                    dataSets.add(getLineDataSet(teamAEntries_TEST, teamA, mColors[0]));
                if (teamAWickets_TEST.size() > 0)
                    dataSets.add(getLineDataSetWicket(teamAWickets_TEST, mColors[0]));
            } else if (selectedFilterWorm == 5) {
                if (teamBEntries_TEST.size() > 0)
                    dataSets.add(getLineDataSet(teamBEntries_TEST, teamB, mColors[1]));
                if (teamBWickets_TEST.size() > 0)
                    dataSets.add(getLineDataSetWicket(teamBWickets_TEST, mColors[1]));
            }

            // create a data object with the data sets
            LineData data = new LineData(dataSets);

            // set data
            chartWorm.setData(data);
            chartWorm.invalidate();

        } catch (Exception je) {

        }
    }

    /**
     * Same structure as the worm chart for per-over run rate, but innings 1 is team A and any
     * other inning is team B, with no second-innings split. Filter 0 shows both, 1 team A,
     * anything else team B. Exceptions are swallowed, leaving the chart cleared.
     */
    public final void setRunRateChartData() {
        try {

            chartRunRate.clear();
            chartRunRate.invalidate();
            chartRunRate.resetTracking();
            MarkerView mv = new WormMarkerView(getContext());
            mv.setChartView(chartRunRate);
            chartRunRate.setMarker(mv);
            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            ArrayList<Entry> teamAWickets = new ArrayList<>();
            ArrayList<Entry> teamAEntries = new ArrayList<>();
            ArrayList<Entry> teamBWickets = new ArrayList<>();
            ArrayList<Entry> teamBEntries = new ArrayList<>();

            for (int i = 0; i < graphDataList.size(); i++) {
                MatchGraphData data = graphDataList.get(i);
                if (data.getInning() == 1) {
                    if (data.getWicket() != null && data.getWicket().size() > 0) {
                        for (float j = 0; j < data.getWicket().size(); j++) {
                            // runRate is a string parsed with Float.parseFloat; a value that does
                            // not parse throws and the catch leaves the chart cleared. Extra
                            // wickets in one over sit 0.2 below the rate: 7.5 with two wickets
                            // gives circles at 7.5 and 7.3, and a third would also sit at 7.3.
                            teamAWickets.add(new Entry(teamAEntries.size(), Float.parseFloat(data.getRunRate()) - (j == 0 ? j : .2f),
                                    getWicketInfo(data)));
                        }
                    }
                    // The point uses the size before this add as x, so it lines up with its wicket
                    // circles.
                    teamAEntries.add(new Entry(teamAEntries.size(), Float.parseFloat(data.getRunRate()),
                            getWicketInfo(data)));
                } else {
                    if (data.getWicket() != null && data.getWicket().size() > 0) {
                        for (float j = 0; j < data.getWicket().size(); j++) {
                            teamBWickets.add(new Entry(teamBEntries.size(), Float.parseFloat(data.getRunRate()) - (j == 0 ? j : .2f),
                                    getWicketInfo(data)));
                        }
                    }

                    teamBEntries.add(new Entry(teamBEntries.size(), Float.parseFloat(data.getRunRate()),
                            getWicketInfo(data)));
                }
            }


            if (selectedFilterRunRate == 0) {
                if (teamAEntries.size() > 0)
                    dataSets.add(getLineDataSet(teamAEntries, teamA, mColors[0]));
                if (teamBEntries.size() > 0)
                    dataSets.add(getLineDataSet(teamBEntries, teamB, mColors[1]));
                if (teamAWickets.size() > 0)
                    dataSets.add(getLineDataSetWicket(teamAWickets, mColors[0]));
                if (teamBWickets.size() > 0)
                    dataSets.add(getLineDataSetWicket(teamBWickets, mColors[1]));
            } else if (selectedFilterRunRate == 1) {
                if (teamAEntries.size() > 0)
                    dataSets.add(getLineDataSet(teamAEntries, teamA, mColors[0]));
                if (teamAWickets.size() > 0)
                    dataSets.add(getLineDataSetWicket(teamAWickets, mColors[0]));
            } else {
                if (teamBEntries.size() > 0)
                    dataSets.add(getLineDataSet(teamBEntries, teamB, mColors[1]));
                if (teamBWickets.size() > 0)
                    dataSets.add(getLineDataSetWicket(teamBWickets, mColors[1]));
            }

            // create a data object with the data sets
            LineData data = new LineData(dataSets);

            // set data
            chartRunRate.setData(data);
            chartRunRate.invalidate();

        } catch (Exception je) {

        }
    }

    /**
     * Rebuilds the partnership bars: each partnership is one horizontal stacked bar with player
     * A's runs negated, so it grows left of zero, and player B's runs to the right. Innings 1 and
     * 2 go to the first-innings lists, innings 3 and 4 are split by team id, and
     * selectedFilterPartnership 0 to 3 picks one list.
     */
    public final void setPartnershipChartData() {
        try {

            chartPartnership.clear();
            chartPartnership.invalidate();
            chartPartnership.resetTracking();
            MarkerView mv = new WormMarkerView(getContext());
            mv.setChartView(chartPartnership);
            chartPartnership.setMarker(mv);
            ArrayList<BarEntry> teamAManhattan = new ArrayList<>();
            ArrayList<BarEntry> teamBManhattan = new ArrayList<>();

            ArrayList<MatchGraphPartnership> partnershipArrayListA = new ArrayList<>();
            ArrayList<MatchGraphPartnership> partnershipArrayListB = new ArrayList<>();

            ArrayList<BarEntry> teamAManhattan_TEST = new ArrayList<>();
            ArrayList<BarEntry> teamBManhattan_TEST = new ArrayList<>();

            ArrayList<MatchGraphPartnership> partnershipArrayListA_TEST = new ArrayList<>();
            ArrayList<MatchGraphPartnership> partnershipArrayListB_TEST = new ArrayList<>();

            // Largest single-player contribution across all partnerships, not just the filtered
            // ones, so the axis range stays the same when the filter changes.
            int maxAandB = 0;
            for (int i = 0; i < partnershipGraphDataList.size(); i++) {
                MatchGraphPartnership data = partnershipGraphDataList.get(i);

                if (data.getPlayerRunA() > maxAandB) {
                    maxAandB = data.getPlayerRunA();
                }

                if (data.getPlayerRunB() > maxAandB) {
                    maxAandB = data.getPlayerRunB();
                }

                // Marker text; extras are the total minus both players' runs. Example: a stand of
                // 60 off 40 balls with 25 and 30 shows "Total: 60(40)", "Extras: 5", then each
                // player's runs and balls.
                String extraText = "Total: " + data.getTotalRuns() + "(" + data.getTotalBalls() + ")" +
                        "\nExtras: " + (data.getTotalRuns() - (data.getPlayerRunA() + data.getPlayerRunB())) +
                        "\n" + data.getPlayerNameA() + ": " + data.getPlayerRunA() + "(" + data.getPlayerBallA() + ")" +
                        "\n" + data.getPlayerNameB() + ": " + data.getPlayerRunB() + "(" + data.getPlayerBallB() + ")";
                if (data.getInning() == 1) {
                    partnershipArrayListA.add(data);
                    // Stack values are [-runsA, runsB]: 25 and 30 become -25 and 30, one segment
                    // on each side of zero.
                    teamAManhattan.add(new BarEntry(teamAManhattan.size(), new float[]{data.getPlayerRunA() * -1f, data.getPlayerRunB()}, extraText));
                } else if (data.getInning() == 2) {
                    partnershipArrayListB.add(data);
                    teamBManhattan.add(new BarEntry(teamBManhattan.size(), new float[]{data.getPlayerRunA() * -1f, data.getPlayerRunB()}, extraText));
                } else if (data.getInning() == 3 && data.getTeamId() == teamIdA) {
                    partnershipArrayListA_TEST.add(data);
                    teamAManhattan_TEST.add(new BarEntry(teamAManhattan_TEST.size(), new float[]{data.getPlayerRunA() * -1f, data.getPlayerRunB()}, extraText));
                } else if (data.getInning() == 3 && data.getTeamId() == teamIdB) {
                    partnershipArrayListB_TEST.add(data);
                    teamBManhattan_TEST.add(new BarEntry(teamBManhattan_TEST.size(), new float[]{data.getPlayerRunA() * -1f, data.getPlayerRunB()}, extraText));
                } else if (data.getInning() == 4 && data.getTeamId() == teamIdA) {
                    partnershipArrayListA_TEST.add(data);
                    teamAManhattan_TEST.add(new BarEntry(teamAManhattan_TEST.size(), new float[]{data.getPlayerRunA() * -1f, data.getPlayerRunB()}, extraText));
                } else if (data.getInning() == 4 && data.getTeamId() == teamIdB) {
                    partnershipArrayListB_TEST.add(data);
                    teamBManhattan_TEST.add(new BarEntry(teamBManhattan_TEST.size(), new float[]{data.getPlayerRunA() * -1f, data.getPlayerRunB()}, extraText));
                }
            }

            // Ten runs of padding, symmetric about zero: a top contribution of 45 gives an axis
            // from -55 to 55.
            maxAandB = maxAandB + 10;
            chartPartnership.getAxisRight().setAxisMaximum(maxAandB);
            chartPartnership.getAxisRight().setAxisMinimum(maxAandB * -1);

            BarDataSet set1 = null;
            if (selectedFilterPartnership == 0) {
                if (teamAManhattan.size() > 0) {
                    set1 = new BarDataSet(teamAManhattan, "");
                    set1.setDrawIcons(false);
                    set1.setDrawValues(true);
                    // The formatter receives the partnerships in the same order as the bar
                    // entries, for both the bar values and the right axis.
                    set1.setValueFormatter(new PartnershipFormatter(partnershipArrayListA));
                    chartPartnership.getAxisRight().setValueFormatter(new PartnershipFormatter(partnershipArrayListA));
                    set1.setValueTextSize(12f);
                    set1.setValueTextColor(getContext().getResources().getColor(R.color.chart_text_color));
                    set1.setValueTypeface(tfRegular);

                    set1.setColors(mColorsPartnership);
                }
            } else if (selectedFilterPartnership == 1) {
                if (teamBManhattan.size() > 0) {
                    set1 = new BarDataSet(teamBManhattan, "");
                    set1.setDrawIcons(false);
                    set1.setDrawValues(true);
                    set1.setValueFormatter(new PartnershipFormatter(partnershipArrayListB));
                    chartPartnership.getAxisRight().setValueFormatter(new PartnershipFormatter(partnershipArrayListB));
                    set1.setValueTextSize(12f);
                    set1.setValueTextColor(getContext().getResources().getColor(R.color.chart_text_color));
                    set1.setValueTypeface(tfRegular);

                    set1.setColors(mColorsPartnership);
                }
            } else if (selectedFilterPartnership == 2) {
                if (teamAManhattan_TEST.size() > 0) {
                    set1 = new BarDataSet(teamAManhattan_TEST, "");
                    set1.setDrawIcons(false);
                    set1.setDrawValues(true);
                    set1.setValueFormatter(new PartnershipFormatter(partnershipArrayListA_TEST));
                    chartPartnership.getAxisRight().setValueFormatter(new PartnershipFormatter(partnershipArrayListA_TEST));
                    set1.setValueTextSize(12f);
                    set1.setValueTextColor(getContext().getResources().getColor(R.color.chart_text_color));
                    set1.setValueTypeface(tfRegular);

                    set1.setColors(mColorsPartnership);
                }
            } else if (selectedFilterPartnership == 3) {
                if (teamBManhattan_TEST.size() > 0) {
                    set1 = new BarDataSet(teamBManhattan_TEST, "");
                    set1.setDrawIcons(false);
                    set1.setDrawValues(true);
                    set1.setValueFormatter(new PartnershipFormatter(partnershipArrayListB_TEST));
                    chartPartnership.getAxisRight().setValueFormatter(new PartnershipFormatter(partnershipArrayListB_TEST));
                    set1.setValueTextSize(12f);
                    set1.setValueTextColor(getContext().getResources().getColor(R.color.chart_text_color));
                    set1.setValueTypeface(tfRegular);

                    set1.setColors(mColorsPartnership);
                }
            }

            // The heading shows the selected team entry's name; listOfTeams must already be built
            // by setupTeamsSpinAdapter or this throws into the catch.
            tvPartnershipTeam.setText(listOfTeams.get(selectedFilterPartnership).getName());
            if (set1 != null) {

                // Ties the set to the right axis, whose symmetric range was set above.
                set1.setAxisDependency(YAxis.AxisDependency.RIGHT);
                // Stack labels name the two segments of each bar.
                set1.setStackLabels(new String[]{"Player A", "Player B"});
                BarData data = new BarData(set1);

                chartPartnership.setData(data);
            } else {
                // No partnerships for the chosen side leaves the chart empty.
                chartPartnership.clear();
            }

            chartPartnership.invalidate();

        } catch (Exception je) {
        }
    }

    /**
     * Picks the wicket icon drawn on a Manhattan bar: a team A image for innings 1 and a team B
     * image otherwise, one image per wicket count from 1 to 6. More than six falls back to the
     * one-wicket image, and no wickets returns null so the bar has no icon.
     */
    public final Drawable getDrawable(MatchGraphData data) {
        if (data.getWicket() != null && data.getWicket().size() > 0) {
            if (data.getInning() == 1) {
                switch (data.getWicket().size()) {
                    case 1:
                        return getResources().getDrawable(R.drawable.wicket_a_1);
                    case 2:
                        return getResources().getDrawable(R.drawable.wicket_a_2);
                    case 3:
                        return getResources().getDrawable(R.drawable.wicket_a_3);
                    case 4:
                        return getResources().getDrawable(R.drawable.wicket_a_4);
                    case 5:
                        return getResources().getDrawable(R.drawable.wicket_a_5);
                    case 6:
                        return getResources().getDrawable(R.drawable.wicket_a_6);
                    default:
                        return getResources().getDrawable(R.drawable.wicket_a_1);
                }
            } else {
                switch (data.getWicket().size()) {
                    case 1:
                        return getResources().getDrawable(R.drawable.wicket_b_1);
                    case 2:
                        return getResources().getDrawable(R.drawable.wicket_b_2);
                    case 3:
                        return getResources().getDrawable(R.drawable.wicket_b_3);
                    case 4:
                        return getResources().getDrawable(R.drawable.wicket_b_4);
                    case 5:
                        return getResources().getDrawable(R.drawable.wicket_b_5);
                    case 6:
                        return getResources().getDrawable(R.drawable.wicket_b_6);
                    default:
                        return getResources().getDrawable(R.drawable.wicket_b_1);
                }
            }
        } else {
            return null;
        }
    }

    /**
     * Marker text for worm and run-rate points; same format as getWicketInfoManhatan but shows the
     * cumulative total score instead of the over's runs.
     */
    public final String getWicketInfo(MatchGraphData data) {
        if (data.getWicket() != null && data.getWicket().size() > 0) {
            String wicketInfo = "";
            for (int i = 0; i < data.getWicket().size(); i++) {
                MatchGraphDataWickets wickets = data.getWicket().get(i);

                if (Utils.isEmptyString(wicketInfo)) {
                    wicketInfo = wickets.getCommentary();
                } else {
                    wicketInfo += "\n" + wickets.getCommentary();
                }
            }

            wicketInfo += "\nScore: " + data.getTotalScore();


            return wicketInfo;
        } else {
            return "Over: " + data.getOver() + "\nScore: " + data.getTotalScore();
        }
    }

    /**
     * Wicket series: a transparent zero-width line with circles of radius 4 in the team color, so
     * only dots appear at wicket points.
     */
    public final ILineDataSet getLineDataSetWicket(ArrayList<Entry> wickets, int color) {
        LineDataSet set1 = new LineDataSet(wickets, "");
        set1.setLineWidth(0f);
        set1.setCircleRadius(4f);
        set1.setDrawValues(false);
        set1.setDrawCircles(true);
        set1.setColor(Color.TRANSPARENT);
        set1.setCircleColor(color);
        return set1;
    }

    /**
     * Team line with width 2.5 and no circles or values; the teamA parameter is just the legend
     * label for whichever side is passed.
     */
    public final LineDataSet getLineDataSet(ArrayList<Entry> entries, String teamA, int color) {
        LineDataSet set1 = new LineDataSet(entries, teamA);
        set1.setLineWidth(2.5f);
        set1.setDrawValues(false);
        set1.setDrawCircles(false);
        set1.setColor(color);
        return set1;
    }

    @Override
    public void onRefresh() {

        if (((ScoreBoardActivity) getActivity()).isLivematch) {
            if ((lastRefreshTime > 0 && System.currentTimeMillis() - lastRefreshTime >= 10000)) {
                lastRefreshTime = System.currentTimeMillis();
                getWormGraphData(true);
            } else if (lastRefreshTime == 0) {
                lastRefreshTime = System.currentTimeMillis();
                getWormGraphData(true);
            } else {
                swipeLayout.setRefreshing(false);
            }
        } else {
            swipeLayout.setRefreshing(false);
        }

    }

    /**
     * Starts the data chain as a first load and sets up both ad slots, but only while the fragment
     * is attached; for 100-ball matches the insights card is hidden.
     */
    public void setData() {
        if (getActivity() != null && isAdded()) {
            getWormGraphData(false);
            initAdFirst();
            initAdEnd();

            if (Utils.is100BallsMatch(((ScoreBoardActivity) getActivity()).matchType)) {
                cardViewInsights.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {

            case R.id.spinnerInningsWagon:

                setSpinnerData();

                setWagonWheelData(-1);
                break;


            // Both wagon player spinners redraw with all run types; the player ids used come from
            // the selectedFilterWagon fields, not from these spinners.
            case R.id.spinnerBowlerWagon:
            case R.id.spinnerBatsmenWagon:

                setWagonWheelData(-1);
                break;

            case R.id.spinnerInnings:
                setInningSpinnerData(parent, position);
                break;

            case R.id.spinnerTeamsManhattan:
                setManhattanChartData();
                break;

            case R.id.spinnerPartnership:
                setPartnershipChartData();
                break;

            case R.id.spinnerWickets:
                setWicketsChartData();
                break;

            case R.id.spinnerTeams:
                setWormChartData();
                break;

            case R.id.spinnerRunRate:
                setRunRateChartData();
                break;
        }
    }

    /**
     * Rebuilds the batsman and bowler spinners for the innings chosen (0 both, 1 team A, 2 team
     * B), redraws the spinner-driven type-of-runs chart, and installs listeners that redraw when a
     * player is picked.
     */
    public final void setInningSpinnerData(AdapterView<?> parent, int position) {
        isBat = false;
        isBowl = false;
        // Position 0 is skipped on the first call (count 0), the spinner's initial selection;
        // later calls reset team A's base lists to just the two "All" placeholders.
        if (position == 0 && count > 0) {
            listForTeamABatsmen.clear();
            listForTeamABowler.clear();
            Player p = new Player();
            p.setPlayerName("All Batsmen");
            listForTeamABatsmen.add(p);

            Player p2 = new Player();
            p2.setPlayerName("All Bowlers");
            listForTeamABowler.add(p2);
            TypeOfRunGraphAdapter adapterBatsmen = new TypeOfRunGraphAdapter(getActivity(), R.layout.raw_spinner_item_chart, listForTeamABatsmen);
            TypeOfRunGraphAdapter adapterBowlers = new TypeOfRunGraphAdapter(getActivity(), R.layout.raw_spinner_item_chart, listForTeamABowler);
            spinnerBatsmen.setAdapter(adapterBatsmen);
            bowlerInning.setAdapter(adapterBowlers);
            setTypeOfRunChartData(null, true, true, false, false);
        } else if (position == 1) {
            // The base lists are copied into the spinner lists only the first time, so returning
            // to this position does not duplicate players.
            if (!isAddBatsmen) {
                listForTeamABatsmenForSpinner.addAll(listForTeamABatsmen);
                listForTeamABowlerForSpinner.addAll(listForTeamABowler);
            }

            TypeOfRunGraphAdapter adapterBatsmen = new TypeOfRunGraphAdapter(getActivity(), R.layout.raw_spinner_item_chart, listForTeamABatsmenForSpinner);
            TypeOfRunGraphAdapter adapterBowlers = new TypeOfRunGraphAdapter(getActivity(), R.layout.raw_spinner_item_chart, listForTeamABowlerForSpinner);
            spinnerBatsmen.setAdapter(adapterBatsmen);
            bowlerInning.setAdapter(adapterBowlers);
            setTypeOfRunChartData(null, true, false, false, false);
            isAddBatsmen = true;
        } else if (position == 2) {
            if (!isAddBowler) {
                listForTeamBBatsmenForSpinner.addAll(listForTeamBBatsmen);
                listForTeamBBowlerForSpinner.addAll(listForTeamBBowler);
            }

            TypeOfRunGraphAdapter adapterBatsmen = new TypeOfRunGraphAdapter(getActivity(), R.layout.raw_spinner_item_chart, listForTeamBBatsmenForSpinner);
            TypeOfRunGraphAdapter adapterBowlers = new TypeOfRunGraphAdapter(getActivity(), R.layout.raw_spinner_item_chart, listForTeamBBowlerForSpinner);
            spinnerBatsmen.setAdapter(adapterBatsmen);
            bowlerInning.setAdapter(adapterBowlers);
            setTypeOfRunChartData(null, false, true, false, false);
            isAddBowler = true;
        }
        // Counted after the branches, so the first call, whatever its position, is what lets later
        // position-0 selections through.
        count++;
        // A new adapter triggers one selection callback; isBat starts false, so that first
        // callback only arms the listener and later picks redraw for the chosen player.
        spinnerBatsmen.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (isBat) {
                    Player selectedPlayer = ((Player) parent.getItemAtPosition(position));
                    setTypeOfRunChartData(selectedPlayer, false, false, true, true);
                } else {
                    isBat = true;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Same arming pattern as the batsman listener, using isBowl.
        bowlerInning.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (isBowl) {
                    Player selectedPlayer = ((Player) parent.getItemAtPosition(position));
                    setTypeOfRunChartData(selectedPlayer, false, false, true, true);
                } else {
                    isBowl = true;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    /**
     * Fourth request: parses the wagon-wheel response, shows the card only if at least one ball
     * has position data, builds its spinner and legend, and draws.
     */
    public final void getWagonGraphData(final boolean isRefresh) {
        if (!isRefresh)
            progressBar.setVisibility(View.VISIBLE);

        ApiCallManager.enqueue("get-match-wagon-wheel-data", NorviRex.apiClient.getWagonGraphData(Utils.udid(getContext()), NorviRex.getApp().getAccessToken(), matchId),
                new CallbackAdapter() {
                    @Override
                    public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {

                        progressBar.setVisibility(View.GONE);
                        // Starts the shot-analysis request before handling this response, so it
                        // runs even when this request failed.
                        getMatchShotsAnalysisGraph(isRefresh);

                        if (errorResponse != null) {
                            if (isRefresh) {
                                swipeLayout.setRefreshing(false);
                            }
                            Logger.d("err " + errorResponse);
                        } else {

                            try {

                                Gson gson = new Gson();

                                JSONObject jsonObject = baseResponse.getJsonObject();

                                Logger.d("get-match-wagon-wheel-data" + jsonObject.toString());

                                WagonWheelData wagonWheel = gson.fromJson(jsonObject.toString(), WagonWheelData.class);

                                wagonWheelData = wagonWheel;

                                List<WagonWheelDataItem> wagonItems = wagonWheelData.getWagonWheelData();
                                boolean isWagon = false;
                                for (int i = 0; i < wagonItems.size(); i++) {
                                    WagonWheelDataItem wagonItem = wagonItems.get(i);
                                    // A ball counts as placed when its degrees or percentage is
                                    // not "0" and at least one of them is non-empty. Degrees "0"
                                    // with percentage "35" qualifies; both "0" does not.
                                    if ((!wagonItem.getWagonDegrees().equalsIgnoreCase("0") || !wagonItem.getWagonPercentage().equalsIgnoreCase("0"))
                                            && (!Utils.isEmptyString(wagonItem.getWagonDegrees()) || !Utils.isEmptyString(wagonItem.getWagonPercentage()))) {
                                        isWagon = true;
                                        break;
                                    }
                                }
                                if (isWagon) {
                                    if (isAdded()) {
                                        //showing wagon wheel graph
                                        carWagon.setVisibility(View.VISIBLE);
                                        DisplayMetrics displaymetrics = getResources().getDisplayMetrics();
                                        // Makes the wagon area square by setting its height to the
                                        // screen width in pixels.
                                        layWagonData.getLayoutParams().height = displaymetrics.widthPixels;

                                        //set spinner team data
                                        setTeamSpinnerWagon();

                                        //set legends
                                        setWagonLegends();

                                        if (isRefresh) {
                                            swipeLayout.setRefreshing(false);
                                        }
                                        // Draws at once and again 500 ms later through a handler
                                        // on the main thread.
                                        setWagonWheelData(-1);
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                setWagonWheelData(-1);
                                            }
                                        }, 500);
                                    }
                                } else {
                                    //hiding wagon wheel graph
                                    carWagon.setVisibility(View.GONE);
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();

                                if (isRefresh) {
                                    swipeLayout.setRefreshing(false);
                                }
                            }
                        }
                    }
                });
    }


    /**
     * Fills the legend with one row per entry in the wagon_colors array, a coloured swatch plus an
     * underlined label, and makes each row a filter: the label text, kept as the row's tag,
     * selects the run-type code passed to setWagonWheelData. The two arrays must have the same
     * length and order.
     */
    public final void setWagonLegends() {
        layLagend.removeAllViews();
        layLagend.setVisibility(View.VISIBLE);
        TypedArray color = getResources().obtainTypedArray(R.array.wagon_colors);
        TypedArray legends = getResources().obtainTypedArray(R.array.wagon_legends);
        for (int i = 0; i < color.length(); i++) {
            // Rows are inflated against the legend container without attaching, then added
            // explicitly.
            TableRow mTableRow = (TableRow) getLayoutInflater().inflate(R.layout.table_row_legend, layLagend, false);
            layLagend.addView(mTableRow);
            mTableRow.setTag(legends.getText(i));
            // The first child of the row is the swatch and the second the label, as the row layout
            // must provide.
            LinearLayout test = (LinearLayout) mTableRow.getChildAt(0);
            TextView textView = (TextView) mTableRow.getChildAt(1);
            textView.setPadding(10, 0, 5, 0);
            textView.setPaintFlags(textView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            test.setBackgroundColor(color.getColor(i, 0));
            textView.setText(legends.getText(i));
            textView.setSelected(true);
            mTableRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    String status = view.getTag().toString().trim();

                    // Only these exact labels react; any other label does nothing when tapped.
                    // "2's and 3's" maps to 2, and the codes 4, 6 and 7 follow run values rather
                    // than counting up.
                    switch (status) {
                        case "All":
                            setWagonWheelData(-1);
                            break;
                        case "Dots":
                            setWagonWheelData(0);
                            break;
                        case "Singles":
                            setWagonWheelData(1);
                            break;
                        case "2's and 3's":
                            setWagonWheelData(2);
                            break;
                        case "Fours":
                            setWagonWheelData(4);
                            break;
                        case "Sixes":
                            setWagonWheelData(6);
                            break;
                        case "Out":
                            setWagonWheelData(7);
                            break;
                    }
                }
            });
        }
        // TypedArrays are recycled once read, as the framework requires.
        color.recycle();
        legends.recycle();
    }

    /**
     * Same legend rows as setWagonLegends, built in the shot-analysis legend container and routed
     * to setShotAnalysisData.
     */
    public final void setShotsAnalysisLegends() {
        layShotsAnalysisLegend.removeAllViews();
        layShotsAnalysisLegend.setVisibility(View.VISIBLE);
        TypedArray color = getResources().obtainTypedArray(R.array.wagon_colors);
        TypedArray legends = getResources().obtainTypedArray(R.array.wagon_legends);
        for (int i = 0; i < color.length(); i++) {
            TableRow mTableRow = (TableRow) getLayoutInflater().inflate(R.layout.table_row_legend, layShotsAnalysisLegend, false);
            layShotsAnalysisLegend.addView(mTableRow);
            mTableRow.setTag(legends.getText(i));
            LinearLayout test = (LinearLayout) mTableRow.getChildAt(0);
            TextView textView = (TextView) mTableRow.getChildAt(1);
            textView.setPadding(10, 0, 5, 0);
            textView.setPaintFlags(textView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            test.setBackgroundColor(color.getColor(i, 0));
            textView.setText(legends.getText(i));
            textView.setSelected(true);
            mTableRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    String status = view.getTag().toString().trim();

                    switch (status) {
                        case "All":
                            setShotAnalysisData(-1);
                            break;
                        case "Dots":
                            setShotAnalysisData(0);
                            break;
                        case "Singles":
                            setShotAnalysisData(1);
                            break;
                        case "2's and 3's":
                            setShotAnalysisData(2);
                            break;
                        case "Fours":
                            setShotAnalysisData(4);
                            break;
                        case "Sixes":
                            setShotAnalysisData(6);
                            break;
                        case "Out":
                            setShotAnalysisData(7);
                            break;
                    }


                }
            });
        }
        color.recycle();
        legends.recycle();
    }

    /**
     * Fills the wagon-wheel innings spinner with the same labels and order as listOfFilter,
     * without creating FilterModel entries.
     */
    public final void setTeamSpinnerWagon() {
        ArrayList<String> spinerData = new ArrayList<>();

        if (matchInnings == 1) {
            spinerData.add(getString(R.string.both_teams));
            spinerData.add(teamA);
            spinerData.add(teamB);
        } else {
            spinerData.add(getString(R.string.both_teams) + " 1st innings");
            spinerData.add(teamA + " 1st innings");
            spinerData.add(teamB + " 1st innings");
            spinerData.add(getString(R.string.both_teams) + " 2nd innings");
            spinerData.add(teamA + " 2nd innings");
            spinerData.add(teamB + " 2nd innings");

        }
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(getContext(), R.layout.raw_spinner_item_chart, spinerData);

        spinnerInningWagon.setAdapter(dataAdapter);
    }


    /**
     * Draws the wagon wheel for the current innings and player filters, optionally narrowed to one
     * run type (-1 all, 0 dots, 1 singles, 2 twos and threes, 4 fours, 6 sixes, 7 outs), and shows
     * the matching ball count for a narrowed view. wagonWheelData must be loaded first.
     */
    public final void setWagonWheelData(int filterType) {
        ivGround.setIsShowPercentage(false);
        List<WagonWheelDataItem> filteredData = new ArrayList<>();
        wagonWheelData.getMatchInfo();
        int selectedBatsman = selectedFilterWagonBatId;
        int selectedBowler = selectedFilterWagonBowlId;
        for (int i = 0; i < wagonWheelData.getWagonWheelData().size(); i++) {
            WagonWheelDataItem dataItem = wagonWheelData.getWagonWheelData().get(i);
            boolean isAdd = false;
            // Equivalent to: batsman is -1 or matches, and bowler is -1 or matches.
            if ((selectedBatsman == -1 && selectedBowler == -1) || (selectedBatsman == dataItem.getBatPlayerId() && selectedBowler == dataItem.getBowlPlayerId()) ||
                    (selectedBatsman == dataItem.getBatPlayerId() && selectedBowler == -1) ||
                    (selectedBatsman == -1 && selectedBowler == dataItem.getBowlPlayerId())) {
                isAdd = true;
            }

            if (isAdd) {
                // Innings index: 0 innings 1 and 2, 1 team A in innings 1, 2 team B in innings 2,
                // 3 innings 3 and 4, 4 and 5 those innings for team A or team B.
                if (selectedFilterWagonInning == 0 && (dataItem.getInning() == 1 || dataItem.getInning() == 2)) { //All
                    filteredData.add(dataItem);
                } else if (selectedFilterWagonInning == 1 && dataItem.getInning() == 1 && dataItem.getTeamId() == teamIdA) { //Team A innings 1
                    filteredData.add(dataItem);
                } else if (selectedFilterWagonInning == 2 && dataItem.getInning() == 2 && dataItem.getTeamId() == teamIdB) { //Team B innings 1
                    filteredData.add(dataItem);
                } else if (selectedFilterWagonInning == 3 && (dataItem.getInning() == 3 || dataItem.getInning() == 4)) { //All innings 2
                    filteredData.add(dataItem);
                } else if (selectedFilterWagonInning == 4 && (dataItem.getInning() == 3 || dataItem.getInning() == 4) && dataItem.getTeamId() == teamIdA) { //Team A innings 2
                    filteredData.add(dataItem);
                } else if (selectedFilterWagonInning == 5 && (dataItem.getInning() == 3 || dataItem.getInning() == 4) && dataItem.getTeamId() == teamIdB) { //Team B innings 2
                    filteredData.add(dataItem);
                }
            }
        }

        if (filterType >= 0) {

            List<WagonWheelDataItem> finalDataList = new ArrayList<>();
            for (int i = 0; i < filteredData.size(); i++) {
                WagonWheelDataItem wagonWheelDataItem = filteredData.get(i);

                // Run-type views keep only balls with position data, using the same test as the
                // card-visibility check.
                if ((!wagonWheelDataItem.getWagonDegrees().equalsIgnoreCase("0") || !wagonWheelDataItem.getWagonPercentage().equalsIgnoreCase("0"))
                        && (!Utils.isEmptyString(wagonWheelDataItem.getWagonDegrees()) || !Utils.isEmptyString(wagonWheelDataItem.getWagonPercentage()))) {
                    if (filterType == 7 && wagonWheelDataItem.isOut() == 1) {
                        finalDataList.add(wagonWheelDataItem);
                    } else if (filterType == 0 && wagonWheelDataItem.getRun() == 0 && wagonWheelDataItem.getExtraRun() == 0) {
                        finalDataList.add(wagonWheelDataItem);
                    } else if (filterType == 1 && (wagonWheelDataItem.getRun() == 1 || wagonWheelDataItem.getExtraRun() == 1)) {
                        finalDataList.add(wagonWheelDataItem);
                    } else if (filterType == 4 && (wagonWheelDataItem.getRun() == 4 || wagonWheelDataItem.getExtraRun() == 4) && wagonWheelDataItem.isBoundary() == 1) {
                        finalDataList.add(wagonWheelDataItem);
                    } else if (filterType == 6 && (wagonWheelDataItem.getRun() == 6 || wagonWheelDataItem.getExtraRun() == 6) && wagonWheelDataItem.isBoundary() == 1) {
                        finalDataList.add(wagonWheelDataItem);
                    } else if (filterType == 2 && (wagonWheelDataItem.getRun() > 1 || wagonWheelDataItem.getExtraRun() > 1) && wagonWheelDataItem.isBoundary() == 0) {
                        finalDataList.add(wagonWheelDataItem);
                    }
                }
            }
            ivGround.setDrawDataAll(finalDataList);
            // Example: five fours in the filtered set shows the fours label followed by " : 5".
            tvShotsCount.setText(getRunType(filterType) + " : " + finalDataList.size());
        } else {
            ivGround.setDrawDataAll(filteredData);
            // The unfiltered view clears the count text.
            tvShotsCount.setText("");
        }
    }

    @BindView(R.id.tvShotsAnalysisCount)
    TextView tvShotsAnalysisCount;
    @BindView(R.id.tvShotsAnalysisNote)
    TextView tvShotsAnalysisNote;

    /**
     * Same innings and player filtering as setWagonWheelData, over shotsAnalysisData's shot list,
     * but run-type narrowing looks only at runs and does not require position data; the result
     * feeds the shot grid along with the batsman's hand.
     */
    public final void setShotAnalysisData(int filterType) {
        ivGround.setIsShowPercentage(false);
        List<WagonWheelDataItem> filteredData = new ArrayList<>();
        shotsAnalysisData.getMatchInfo();
        int selectedBatsman = selectedFilterShotAnalysisBatId;
        int selectedBowler = selectedFilterShotAnalysisBowlId;
        // Defaults to right-handed; only a selected batsman id above 0 triggers a lookup in the
        // player data, where "RHB" in any case means right-handed and anything else left.
        boolean isRHB = true;
        for (int i = 0; i < shotsAnalysisData.getShotData().size(); i++) {
            WagonWheelDataItem dataItem = shotsAnalysisData.getShotData().get(i);
            boolean isAdd = false;
            if ((selectedBatsman == -1 && selectedBowler == -1) || (selectedBatsman == dataItem.getBatPlayerId() && selectedBowler == dataItem.getBowlPlayerId()) ||
                    (selectedBatsman == dataItem.getBatPlayerId() && selectedBowler == -1) ||
                    (selectedBatsman == -1 && selectedBowler == dataItem.getBowlPlayerId())) {
                isAdd = true;
            }
            if (selectedBatsman > 0) {
                //get player batting hand
                for (int j = 0; j < shotsAnalysisData.getPlayerData().size(); j++) {
                    PlayerDataItem playerDataItem = shotsAnalysisData.getPlayerData().get(j);
                    if (playerDataItem.getPlayerId() == selectedBatsman) {
                        isRHB = playerDataItem.getBattingHand().equalsIgnoreCase("RHB");
                        break;
                    }
                }
            }

            if (isAdd) {
                if (selectedFilterShotAnalysisInning == 0 && (dataItem.getInning() == 1 || dataItem.getInning() == 2)) { //All
                    filteredData.add(dataItem);
                } else if (selectedFilterShotAnalysisInning == 1 && dataItem.getInning() == 1 && dataItem.getTeamId() == teamIdA) { //Team A innings 1
                    filteredData.add(dataItem);
                } else if (selectedFilterShotAnalysisInning == 2 && dataItem.getInning() == 2 && dataItem.getTeamId() == teamIdB) { //Team B innings 1
                    filteredData.add(dataItem);
                } else if (selectedFilterShotAnalysisInning == 3 && (dataItem.getInning() == 3 || dataItem.getInning() == 4)) { //All innings 2
                    filteredData.add(dataItem);
                } else if (selectedFilterShotAnalysisInning == 4 && (dataItem.getInning() == 3 || dataItem.getInning() == 4) && dataItem.getTeamId() == teamIdA) { //Team A innings 2
                    filteredData.add(dataItem);
                } else if (selectedFilterShotAnalysisInning == 5 && (dataItem.getInning() == 3 || dataItem.getInning() == 4) && dataItem.getTeamId() == teamIdB) { //Team B innings 2
                    filteredData.add(dataItem);
                }
            }
        }

        if (filterType >= 0) {

            List<WagonWheelDataItem> finalDataList = new ArrayList<>();
            for (int i = 0; i < filteredData.size(); i++) {
                WagonWheelDataItem wagonWheelDataItem = filteredData.get(i);

                Logger.d("shot ----- " + wagonWheelDataItem.getRun() + "   " + wagonWheelDataItem.getExtraRun());
                if (filterType == 7 && wagonWheelDataItem.isOut() == 1) {
                    finalDataList.add(wagonWheelDataItem);
                } else if (filterType == 0 && wagonWheelDataItem.getRun() == 0) {
                    finalDataList.add(wagonWheelDataItem);
                } else if (filterType == 1 && wagonWheelDataItem.getRun() == 1) {
                    finalDataList.add(wagonWheelDataItem);
                } else if (filterType == 4 && wagonWheelDataItem.getRun() == 4 && wagonWheelDataItem.isBoundary() == 1) {
                    finalDataList.add(wagonWheelDataItem);
                } else if (filterType == 6 && wagonWheelDataItem.getRun() == 6 && wagonWheelDataItem.isBoundary() == 1) {
                    finalDataList.add(wagonWheelDataItem);
                } else if (filterType == 2 && wagonWheelDataItem.getRun() > 1 && wagonWheelDataItem.isBoundary() == 0) {
                    finalDataList.add(wagonWheelDataItem);
                }
            }


            // Passes the filter code on so the grid can sort and label for that view.
            setShotDataAdapter(finalDataList, isRHB, filterType);
            tvShotsAnalysisCount.setText(getRunType(filterType) + " : " + finalDataList.size());
        } else {

            setShotDataAdapter(filteredData, isRHB, filterType);
            tvShotsAnalysisCount.setText("");
        }
    }

    /**
     * Groups the balls by shot name using shot types looked up by id in the local database,
     * summing runs, balls and wickets per shot, then shows them in a two-column grid sorted for
     * the chosen view. Balls whose shot type id is not found are skipped.
     */
    public final void setShotDataAdapter(List<WagonWheelDataItem> finalDataList, boolean isRHB, int filterType) {
        Map<String, ShotType> shotMap = new HashMap<>();

        for (WagonWheelDataItem data : finalDataList) {
            ShotType shotData = NorviRex.getApp().getDatabase().getShotTypeById(data.getShotTypeId());

            if (shotData != null) {
                ShotType newShot;
                if (shotMap.containsKey(shotData.getShotName())) {
                    newShot = shotMap.get(shotData.getShotName());
                } else {
                    // The first ball of a shot name starts from a second lookup of the shot type,
                    // which is then the object accumulated into.
                    newShot = NorviRex.getApp().getDatabase().getShotTypeById(data.getShotTypeId());
                }

                // Example: three cover drives for 4, 2 and 0, the last one out, give runs 6, balls
                // 3 and wickets 1.
                newShot.setRuns(newShot.getRuns() + data.getRun());
                newShot.setBalls(newShot.getBalls() + 1);

                if (data.isOut() == 1) {
                    newShot.setWickets(newShot.getWickets() + 1);
                }

                shotMap.put(newShot.getShotName(), newShot);
            }

        }

        List<ShotType> newShotList = new ArrayList<>(shotMap.values());


        recyclerViewShotsAnalysis.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        if (newShotList.size() > 0) {
            scrollView(recyclerViewShotsAnalysis);

            // Dots view sorts by balls, outs view by wickets, and any other view by runs, all
            // descending; ties follow the map's iteration order.
            Collections.sort(newShotList, new Comparator<ShotType>() {
                @Override
                public int compare(ShotType o1, ShotType o2) {
                    if (filterType == 0)
                        return Integer.compare(o2.getBalls(), o1.getBalls());
                    else if (filterType == 7)
                        return Integer.compare(o2.getWickets(), o1.getWickets());
                    else
                        return Integer.compare(o2.getRuns(), o1.getRuns());
                }
            });
            ShotTypeSelectionAdapterKt adapterKt = new ShotTypeSelectionAdapterKt(R.layout.raw_shot_type, newShotList, isRHB);
            // Display flags: balls for dots, wickets for outs, runs for every other view.
            adapterKt.setDisplayBalls(filterType == 0);
            adapterKt.setDisplayRuns(filterType != 0 && filterType != 7);
            adapterKt.setDisplayWickets(filterType == 7);
            recyclerViewShotsAnalysis.setAdapter(adapterKt);
            tvNoDataShotsAnalysis.setVisibility(View.GONE);
            recyclerViewShotsAnalysis.setVisibility(View.VISIBLE);

            ivFilterShotsAnalysis.setVisibility(View.VISIBLE);
        } else {
            scrollView(tvNoDataShotsAnalysis);

            tvNoDataShotsAnalysis.setVisibility(View.VISIBLE);
            recyclerViewShotsAnalysis.setVisibility(View.GONE);

            // With no data the filter icon stays visible while any filter is set, so a filter that
            // produced an empty list can still be changed; with no filter it is hidden.
            ivFilterShotsAnalysis.setVisibility(selectedFilterShotAnalysisInning == 0 && selectedFilterShotAnalysisBatId == -1 && selectedFilterShotAnalysisBowlId == -1 ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * After 300 ms, animates the nested scroll view over 400 ms to the given view's top offset;
     * getTop is measured within the view's parent.
     */
    public final void scrollView(final View view) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                ObjectAnimator animAscroll = ViewPropertyObjectAnimator
                        .animate(nested_scroll)
                        .scrollY(view.getTop())
                        .get();
                AnimatorSet set = new AnimatorSet();
                set.play(animAscroll);
                set.setDuration(400);
                set.start();
            }
        }, 300);
    }

    /**
     * Label for a run-type code, matching the codes used by the legend rows; -1 and unknown codes
     * give an empty string.
     */
    public String getRunType(int filterType) {
        switch (filterType) {
            case 0:
                return getString(R.string.zeores);
            case 1:
                return getString(R.string.singles);
            case 2:
                return getString(R.string._2s);
            case 4:
                return getString(R.string.fours_label);
            case 6:
                return getString(R.string.sixes);
            case 7:
                return getString(R.string.outs);
        }
        return "";
    }

    /**
     * Rebuilds the wagon-wheel batsman and bowler player lists from the selected innings: position
     * 0 leaves only "All players" in both, position 1 puts team A's players in the batsman list
     * and the rest in the bowler list, and any other position puts team B's players in the batsman
     * list.
     */
    public final void setSpinnerData() {

        teamAPlayer.clear();
        teamBPlayer.clear();

        PlayerDataItem player = new PlayerDataItem(-1, -1, "All players");
        teamAPlayer.add(player);
        // Both lists hold the same "All players" object, whose ids are -1.
        teamBPlayer.add(player);
        List<PlayerDataItem> playerData = wagonWheelData.getPlayerData();
        if (spinnerInningWagon.getSelectedItemPosition() != 0) {
            for (int i = 0; i < playerData.size(); i++) {
                PlayerDataItem playerItem = playerData.get(i);
                if (spinnerInningWagon.getSelectedItemPosition() == 1) {
                    if (playerItem.getTeamId() == wagonWheelData.getMatchInfo().getTeamAId()) {
                        teamAPlayer.add(playerItem);
                    } else {
                        teamBPlayer.add(playerItem);
                    }
                } else {
                    if (playerItem.getTeamId() == wagonWheelData.getMatchInfo().getTeamBId()) {
                        teamAPlayer.add(playerItem);
                    } else {
                        teamBPlayer.add(playerItem);
                    }
                }
            }
        }
        PlayerSpinAdapter adapterBatsmen = new PlayerSpinAdapter(getContext(), R.layout.raw_spinner_item_chart, teamAPlayer);
        PlayerSpinAdapter adapterBowlers = new PlayerSpinAdapter(getContext(), R.layout.raw_spinner_item_chart, teamBPlayer);
        spinnerBatsmenWagon.setAdapter(adapterBatsmen);
        spinnerBowlerWagon.setAdapter(adapterBowlers);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnViewInsights:
                // Guests go to the login screen with a slide transition and an analytics event;
                // signed-in users open insights in the live or finished-match mode.
                if (NorviRex.getApp().isGuestUser()) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    Utils.activityChangeAnimationSlide(getActivity(), true);
                    try {
                        FirebaseHelper.getInstance(getActivity()).logEvent("yes_guest_mode_button_click");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (((ScoreBoardActivity) getActivity()).isLivematch) {
                    ((ScoreBoardActivity) getActivity()).gotMatchInsights("LIVE_MATCH_INSIGHTS");
                } else {
                    ((ScoreBoardActivity) getActivity()).gotMatchInsights("ANALYSYS_MATCH_INSIGHTS");
                }
                break;
            case R.id.ivInfoShotsAnalysis:
                showToolTip(ivInfoShotsAnalysis, getString(R.string.help_playing_wagon_wheel_data), 0l);
                break;
            case R.id.ivShareManhattan:
                graphName = "Manhattan";
                if (matchOverSummaryJsonObject != null)
                    shareText = matchOverSummaryJsonObject.optString("share_message_manhattan");
                shareGraph(chartManhattan);
                break;
            case R.id.ivSharePartnership:
                graphName = "Partnership";

                if (partnerShipJsonObject != null)
                    shareText = partnerShipJsonObject.optString("share_message");
                shareGraph(chartPartnership);
                break;
            case R.id.ivShareRunRate:
                graphName = "Run Rate";

                if (matchOverSummaryJsonObject != null)
                    shareText = matchOverSummaryJsonObject.optString("share_message_run_rate");
                shareGraph(chartRunRate);
                break;
            case R.id.ivShareWickets:
                graphName = "Wickets";

                if (wicketTypeJsonObject != null)
                    shareText = wicketTypeJsonObject.optString("share_message");
                shareGraph(chartWickets);
                break;
            case R.id.ivShareWorm:
                graphName = "Worm";

                if (matchOverSummaryJsonObject != null)
                    shareText = matchOverSummaryJsonObject.optString("share_message_worm");
                shareGraph(chartWorm);
                break;
            case R.id.ivShareWagonWheel:
                graphName = "Wagon Wheel";
                if (wagonWheelData != null)
                    shareText = wagonWheelData.getShareMessage();
                shareGraph(ivGround);
                break;
            case R.id.ivShareShotsAnalysis:
                // The shot-analysis title includes the current note text in parentheses, so the
                // shared image names the active filter.
                graphName = getString(R.string.shots_analysis) + " (" + tvShotsAnalysisNote.getText().toString() + ")";
                if (shotsAnalysisData != null)
                    shareText = shotsAnalysisData.getShareMessage();
                shareGraph(layShotsAnalysisData);
                break;
            case R.id.ivShareTypeOfRuns:
                graphName = "Type Of Runs";
                if (typeOfRunsGraphData != null)
                    shareText = typeOfRunsGraphData.getShareMessage();
                shareGraph(typeOfRunBarChart);
                break;
        }
    }


    /**
     * Remembers the captured view, then builds and shares its bitmap.
     */
    public void shareGraph(View view) {
        shareView = view;
        shareBitmap(view);
    }


    /**
     * Renders the view at its current size into an ARGB bitmap, frames it with getLogoBitmap and
     * opens the share sheet with the image, shareText and graphName. A view with zero width or
     * height makes createBitmap throw, which is caught and printed, so nothing is shared.
     */
    public final void shareBitmap(View view) {
        try {
            Bitmap chartBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            // Drawing into a canvas captures the view as currently rendered, including chart
            // highlights and markers.
            view.draw(new Canvas(chartBitmap));

            Bitmap bitmap = getLogoBitmap(chartBitmap);
            ShareBottomSheetFragment shareBottomSheetFragment = ShareBottomSheetFragment.newInstance(bitmap);

            Bundle bundle = new Bundle();
            // Bundle keys read by the share sheet: MIME type, dialog title, text, a share flag and
            // analytics content type and name.
            bundle.putString("extra_share_type", "image/*");
            bundle.putString("dialog_title", "Share via");
            bundle.putString("extra_share_text", shareText);
            bundle.putBoolean("extra_is_share", true);
            bundle.putString("extra_share_content_type", "Graphs share");
            bundle.putString("extra_share_content_name", graphName);

            shareBottomSheetFragment.setArguments(bundle);
            // Shown on the activity's fragment manager rather than this fragment's child manager.
            shareBottomSheetFragment.show(getActivity().getSupportFragmentManager(), shareBottomSheetFragment.getTag());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stacks logo, title strip, chart and website strip into one white bitmap as wide as the
     * chart. Example: a 1000 × 600 chart with a 120-pixel logo gives a 910-pixel image, the title
     * at y 130, the chart at 210 and the website strip at 830, leaving 20 pixels below the chart.
     * Returns null if anything throws.
     */
    public final Bitmap getLogoBitmap(Bitmap chartBitmap) {
        try {
            Bitmap bitmapLogo = BitmapFactory.decodeResource(getResources(), R.drawable.norvirex_logo);

            Bitmap bitmapWebsite = Bitmap.createBitmap(chartBitmap.getWidth(), 80, Bitmap.Config.ARGB_8888);
            Bitmap bitmapTitle = Bitmap.createBitmap(chartBitmap.getWidth(), 80, Bitmap.Config.ARGB_8888);
            Canvas canvasWebsite = new Canvas(bitmapWebsite);
            Canvas canvasTitle = new Canvas(bitmapTitle);

            canvasWebsite.drawColor(ContextCompat.getColor(getActivity(), R.color.background_color));
            // Text baseline at y 50 of the 80-pixel strip, centred horizontally by the paint's
            // CENTER alignment.
            canvasWebsite.drawText(getString(R.string.website_link), (canvasWebsite.getWidth() / 2), 50, getPaint(R.color.black_text, 40, getString(R.string.font_sourcesans_pro_regular)));

            canvasTitle.drawColor(ContextCompat.getColor(getActivity(), R.color.background_color));
            canvasTitle.drawText(graphName, (canvasTitle.getWidth() / 2), 50, getPaint(R.color.black_text, 40, getString(R.string.font_sourcesans_pro_semibold)));

            // Height is chart plus logo plus both 80-pixel strips plus 30 pixels of gaps: 10 above
            // the logo and 20 between the chart and the website strip.
            Bitmap resultBitmap = Bitmap.createBitmap(chartBitmap.getWidth(), chartBitmap.getHeight() +
                    bitmapLogo.getHeight() + bitmapTitle.getHeight() + bitmapWebsite.getHeight() + 30, Bitmap.Config.ARGB_8888);

            Canvas canvas = new Canvas(resultBitmap);
            canvas.drawColor(ContextCompat.getColor(getActivity(), R.color.white));
            canvas.drawBitmap(bitmapLogo, chartBitmap.getWidth() / 2 - bitmapLogo.getWidth() / 2, 10, null);
            canvas.drawBitmap(bitmapTitle, 0, bitmapLogo.getHeight() + 10, null);
            canvas.drawBitmap(chartBitmap, 0, bitmapTitle.getHeight() + (bitmapLogo.getHeight() + 10), null);
            canvas.drawBitmap(bitmapWebsite, 0,
                    bitmapTitle.getHeight() + bitmapLogo.getHeight() + chartBitmap.getHeight() + 30, null);

            return resultBitmap;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Builds a centred text paint from a color resource, a size in pixels and an asset font path;
     * the typeface is loaded from assets on each call.
     */
    public Paint getPaint(int textColor, float textSize, String font) {
        Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), font);
        Paint paint = new Paint();
        paint.setColor(ContextCompat.getColor(getActivity(), textColor));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTypeface(typeface);
        paint.setTextSize(textSize);

        return paint;
    }

    @OnClick(R.id.ivInfoWagonWheel)
    public void showInfoWagonWheel(View view) {
        showToolTip(ivInfoWagonWheel, getString(R.string.help_playing_wagon_wheel_data), 0l);
    }

    @OnClick(R.id.ivInfoShotsAnalysis)
    public void showInfoShotsAnalysis(View view) {
        showToolTip(ivInfoShotsAnalysis, getString(R.string.help_shot_analysis_data), 0l);
    }

    @OnClick(R.id.ivInfoTypeOfRuns)
    public void showInfoTypeOfRuns(View view) {
    }

    @OnClick(R.id.ivInfoManhattan)
    public void showInfoManHattan(View view) {
        showToolTip(ivInfoManhattan, getString(R.string.manhattan), 0l);
    }

    @OnClick(R.id.ivInfoWickets)
    public void showInfoWickets(View view) {
    }

    @OnClick(R.id.ivInfoWorm)
    public void showInfoWorm(View view) {
        showToolTip(ivInfoWorm, getString(R.string.manhattan), 0l);
    }

    @OnClick(R.id.ivInfoRunRate)
    public void showInfoRunRate(View view) {
        showToolTip(ivInfoRunRate, getString(R.string.manhattan), 0l);
    }

    @OnClick(R.id.ivInfoPartnership)
    public void showInfoPartnership(View view) {
        showToolTip(ivInfoPartnership, getString(R.string.manhattan), 0l);
    }

    /**
     * Shows a tooltip below anchorView with an arrow and the regular font; touching anywhere
     * closes it and consumes the touch, and timeout is passed through to the close policy. All
     * tooltips here share id 101.
     */
    public void showToolTip(View anchorView, String text, Long timeout) {
        Tooltip.TooltipView tooltip = Tooltip.make(getActivity(),
                new Tooltip.Builder(101)
                        .withStyleId(R.style.ToolTipLayout)
                        .anchor(anchorView, Tooltip.Gravity.BOTTOM)
                        .closePolicy(Tooltip.ClosePolicy.TOUCH_ANYWHERE_CONSUME, timeout)
                        .fitToScreen(true)
                        .text(text)
                        .withOverlay(false)
                        .withCallback((Tooltip.Callback) this)
                        .withArrow(true)
                        .typeface(tfRegular)
                        .build()
        );
        tooltip.show();
    }

    @Override
    public void onTooltipFailed(Tooltip.TooltipView view) {

    }

    @Override
    public void onTooltipShown(Tooltip.TooltipView view) {

    }

    @Override
    public void onTooltipHidden(Tooltip.TooltipView view) {

    }

    @Override
    public void onTooltipClose(Tooltip.TooltipView view, boolean fromUser, boolean containsTouch) {
    }

    /**
     * Opens the filter dialog with the listOfFilter choices and the current selection; this
     * fragment is set as the target, and onApplyFilter handles the same "filterManhattan" string.
     */
    @OnClick(R.id.ivFilterMahattan)
    public void filterManhattan(View view) {
        FragmentManager fm = getActivity().getSupportFragmentManager();

        FilterDialogFragmentKt filterDialogFragmentKt = FilterDialogFragmentKt.Companion.newInstance();
        filterDialogFragmentKt.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        Bundle args = new Bundle();
        args.putString("dialog_title", getString(R.string.manhattan));
        args.putString("filterType", "filterManhattan");
        args.putParcelableArrayList("filter_data", listOfFilter);
        args.putInt("selectedFilter", selectedFilterManhattan);
        filterDialogFragmentKt.setArguments(args);
        filterDialogFragmentKt.setCancelable(true);
        filterDialogFragmentKt.setTargetFragment(this, 0);
        filterDialogFragmentKt.show(fm, "fragment_alert");
    }

    /**
     * Worm filter dialog, same pattern with "filterWorm" and selectedFilterWorm.
     */
    @OnClick(R.id.ivFilterWorm)
    public void filterWorm(View view) {
        FragmentManager fm = getActivity().getSupportFragmentManager();

        FilterDialogFragmentKt filterDialogFragmentKt = FilterDialogFragmentKt.Companion.newInstance();
        filterDialogFragmentKt.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        Bundle args = new Bundle();
        args.putString("dialog_title", getString(R.string.worm));
        args.putString("filterType", "filterWorm");
        args.putParcelableArrayList("filter_data", listOfFilter);
        args.putInt("selectedFilter", selectedFilterWorm);
        filterDialogFragmentKt.setArguments(args);
        filterDialogFragmentKt.setCancelable(true);
        filterDialogFragmentKt.setTargetFragment(this, 0);
        filterDialogFragmentKt.show(fm, "fragment_alert");
    }

    /**
     * Run-rate filter dialog, same pattern with "filterRunRate" and selectedFilterRunRate.
     */
    @OnClick(R.id.ivFilterRunRate)
    public void filterRunRate(View view) {
        FragmentManager fm = getActivity().getSupportFragmentManager();

        FilterDialogFragmentKt filterDialogFragmentKt = FilterDialogFragmentKt.Companion.newInstance();
        filterDialogFragmentKt.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        Bundle args = new Bundle();
        args.putString("dialog_title", getString(R.string.run_rate));
        args.putString("filterType", "filterRunRate");
        args.putParcelableArrayList("filter_data", listOfFilter);
        args.putInt("selectedFilter", selectedFilterRunRate);
        filterDialogFragmentKt.setArguments(args);
        filterDialogFragmentKt.setCancelable(true);
        filterDialogFragmentKt.setTargetFragment(this, 0);
        filterDialogFragmentKt.show(fm, "fragment_alert");
    }

    /**
     * Partnership filter dialog; it gets listOfTeams, so indices match the team-only branches of
     * setPartnershipChartData.
     */
    @OnClick(R.id.ivFilterPartnership)
    public void filterPartnership(View view) {
        FragmentManager fm = getActivity().getSupportFragmentManager();

        FilterDialogFragmentKt filterDialogFragmentKt = FilterDialogFragmentKt.Companion.newInstance();
        filterDialogFragmentKt.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        Bundle args = new Bundle();
        args.putString("dialog_title", getString(R.string.partnership));
        args.putString("filterType", "filterPartnership");
        args.putParcelableArrayList("filter_data", listOfTeams);
        args.putInt("selectedFilter", selectedFilterPartnership);
        filterDialogFragmentKt.setArguments(args);
        filterDialogFragmentKt.setCancelable(true);
        filterDialogFragmentKt.setTargetFragment(this, 0);
        filterDialogFragmentKt.show(fm, "fragment_alert");
    }

    /**
     * Wickets filter dialog, same pattern with "filterWickets" and selectedFilterWickets.
     */
    @OnClick(R.id.ivFilterWickets)
    public void filterWickets(View view) {
        FragmentManager fm = getActivity().getSupportFragmentManager();

        FilterDialogFragmentKt filterDialogFragmentKt = FilterDialogFragmentKt.Companion.newInstance();
        filterDialogFragmentKt.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        Bundle args = new Bundle();
        args.putString("dialog_title", getString(R.string.wickets));
        args.putString("filterType", "filterWickets");
        args.putParcelableArrayList("filter_data", listOfFilter);
        args.putInt("selectedFilter", selectedFilterWickets);
        filterDialogFragmentKt.setArguments(args);
        filterDialogFragmentKt.setCancelable(true);
        filterDialogFragmentKt.setTargetFragment(this, 0);
        filterDialogFragmentKt.show(fm, "fragment_alert");
    }

    /**
     * Opens the spinner filter dialog with the type-of-runs model and the current innings, batsman
     * and bowler filter; onApplyFilter's five-argument overload handles "filterTypeOfRuns".
     */
    @OnClick(R.id.ivFilterTypeOfRuns)
    public void filterTypeOfRuns(View view) {
        FragmentManager fm = getActivity().getSupportFragmentManager();

        SpinnerFilterDialogFragmentKt spinnerFilterDialogFragmentKt = SpinnerFilterDialogFragmentKt.Companion.newInstance();
        spinnerFilterDialogFragmentKt.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        Bundle args = new Bundle();
        args.putString("dialog_title", getString(R.string.type_of_runs));
        args.putString("filterType", "filterTypeOfRuns");
        args.putParcelable("filter_data_list", typeOfRunsGraphData);
        args.putInt("selectedFilter", selectedFilterWickets);
        // putInt replaces a value stored under the same key, so the dialog receives
        // selectedFilterRunsInning as "selectedFilter".
        args.putInt("selectedFilter", selectedFilterRunsInning);
        args.putInt("selectedFilterBatId", selectedFilterRunsBatId);
        args.putInt("selectedFilterBowlId", selectedFilterRunsBowlId);
        spinnerFilterDialogFragmentKt.setArguments(args);
        spinnerFilterDialogFragmentKt.setCancelable(true);
        spinnerFilterDialogFragmentKt.setTargetFragment(this, 0);
        spinnerFilterDialogFragmentKt.show(fm, "fragment_alert");
    }

    /**
     * Wagon-wheel spinner filter dialog, passing wagonWheelData and the three wagon filter fields
     * under "filterWagonWheel".
     */
    @OnClick(R.id.ivFilterWagonWheel)
    public void filterWagonWheel(View view) {
        FragmentManager fm = getActivity().getSupportFragmentManager();

        SpinnerFilterDialogFragmentKt spinnerFilterDialogFragmentKt = SpinnerFilterDialogFragmentKt.Companion.newInstance();
        spinnerFilterDialogFragmentKt.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        Bundle args = new Bundle();
        args.putString("dialog_title", getString(R.string.title_wagon_wheel));
        args.putString("filterType", "filterWagonWheel");
        args.putParcelable("filter_data_list", wagonWheelData);
        args.putInt("selectedFilter", selectedFilterWagonInning);
        args.putInt("selectedFilterBatId", selectedFilterWagonBatId);
        args.putInt("selectedFilterBowlId", selectedFilterWagonBowlId);
        spinnerFilterDialogFragmentKt.setArguments(args);
        spinnerFilterDialogFragmentKt.setCancelable(true);
        spinnerFilterDialogFragmentKt.setTargetFragment(this, 0);
        spinnerFilterDialogFragmentKt.show(fm, "fragment_alert");
    }

    /**
     * Shot-analysis spinner filter dialog, passing shotsAnalysisData and the three shot filter
     * fields under "filterShotAnalysis".
     */
    @OnClick(R.id.ivFilterShotsAnalysis)
    public void filterShotsAnalysis(View view) {
        FragmentManager fm = getActivity().getSupportFragmentManager();

        SpinnerFilterDialogFragmentKt spinnerFilterDialogFragmentKt = SpinnerFilterDialogFragmentKt.Companion.newInstance();
        spinnerFilterDialogFragmentKt.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        Bundle args = new Bundle();
        args.putString("dialog_title", getString(R.string.shots_analysis));
        args.putString("filterType", "filterShotAnalysis");
        args.putParcelable("filter_data_list", shotsAnalysisData);
        args.putInt("selectedFilter", selectedFilterShotAnalysisInning);
        args.putInt("selectedFilterBatId", selectedFilterShotAnalysisBatId);
        args.putInt("selectedFilterBowlId", selectedFilterShotAnalysisBowlId);
        spinnerFilterDialogFragmentKt.setArguments(args);
        spinnerFilterDialogFragmentKt.setCancelable(true);
        spinnerFilterDialogFragmentKt.setTargetFragment(this, 0);
        spinnerFilterDialogFragmentKt.show(fm, "fragment_alert");
    }

    @Override
    public void onApplyFilter(Integer selectedId, String filterType) {
        if (filterType.equalsIgnoreCase("filterManhattan")) {
            selectedFilterManhattan = selectedId;
            setManhattanChartData();

            checkIsFilterApplied(ivFilterMahattan, selectedFilterManhattan);
        } else if (filterType.equalsIgnoreCase("filterWorm")) {
            selectedFilterWorm = selectedId;
            setWormChartData();

            checkIsFilterApplied(ivFilterWorm, selectedFilterWorm);
        } else if (filterType.equalsIgnoreCase("filterRunRate")) {
            selectedFilterRunRate = selectedId;
            setRunRateChartData();

            checkIsFilterApplied(ivFilterRunRate, selectedFilterRunRate);
        } else if (filterType.equalsIgnoreCase("filterPartnership")) {
            selectedFilterPartnership = selectedId;
            setPartnershipChartData();

            checkIsFilterApplied(ivFilterPartnership, selectedFilterPartnership);
        } else if (filterType.equalsIgnoreCase("filterWickets")) {
            selectedFilterWickets = selectedId;
            setWicketsChartData();

            checkIsFilterApplied(ivFilterWickets, selectedFilterWickets);
        }
    }

    /**
     * Index 0, the default entry, tints the icon neutral; any other index tints it orange to mark
     * an active filter.
     */
    public void checkIsFilterApplied(SquaredImageView imageView, int selectedId) {
        if (selectedId == 0) {
            imageView.setColorFilter(ContextCompat.getColor(getActivity(), R.color.sub_title_color), android.graphics.PorterDuff.Mode.SRC_IN);
        } else {
            imageView.setColorFilter(ContextCompat.getColor(getActivity(), R.color.orange), android.graphics.PorterDuff.Mode.SRC_IN);
        }
    }

    @Override
    public void onApplyFilter(Integer selectedId, String selectedBatsmanId, String selectedBowlerId, String filterType, SpannableString note) {
        if (filterType.equalsIgnoreCase("filterWagonWheel")) {
            selectedFilterWagonInning = selectedId;
            selectedFilterWagonBatId = Integer.parseInt(selectedBatsmanId);
            selectedFilterWagonBowlId = Integer.parseInt(selectedBowlerId);

            // -1 also resets any run-type narrowing picked from the legend back to all balls.
            setWagonWheelData(-1);

            if (selectedFilterWagonInning == 0 && selectedFilterWagonBatId == -1 && selectedFilterWagonBowlId == -1) {
                ivFilterWagonWheel.setColorFilter(ContextCompat.getColor(getActivity(), R.color.sub_title_color), android.graphics.PorterDuff.Mode.SRC_IN);
            } else {
                ivFilterWagonWheel.setColorFilter(ContextCompat.getColor(getActivity(), R.color.orange), android.graphics.PorterDuff.Mode.SRC_IN);
            }

            tvWagonWheelNote.setText(note);

            // Side labels follow the note: a left-hander note swaps off and leg, a right-hander
            // note keeps them, and a note naming neither blanks both.
            if (note.toString().contains(getString(R.string.lhb))) {
                tvOff.setText(getString(R.string.leg_side));
                tvLeg.setText(getString(R.string.off));
            } else if (note.toString().contains(getString(R.string.rhb))) {
                tvOff.setText(getString(R.string.off));
                tvLeg.setText(getString(R.string.leg_side));
            } else {
                tvOff.setText("");
                tvLeg.setText("");
            }

        } else if (filterType.equalsIgnoreCase("filterTypeOfRuns")) {
            selectedFilterRunsInning = selectedId;
            selectedFilterRunsBatId = Integer.parseInt(selectedBatsmanId);
            selectedFilterRunsBowlId = Integer.parseInt(selectedBowlerId);
            // Redraws through the filter-field path, not the spinner-driven setTypeOfRunChartData.
            setTypeOfRunsChartData();

            if (selectedFilterRunsInning == 0 && selectedFilterRunsBatId == -1 && selectedFilterRunsBowlId == -1) {
                ivFilterTypeOfRuns.setColorFilter(ContextCompat.getColor(getActivity(), R.color.sub_title_color), android.graphics.PorterDuff.Mode.SRC_IN);
            } else {
                ivFilterTypeOfRuns.setColorFilter(ContextCompat.getColor(getActivity(), R.color.orange), android.graphics.PorterDuff.Mode.SRC_IN);
            }

            tvTypeOfRunsNote.setText(note);

        } else if (filterType.equalsIgnoreCase("filterShotAnalysis")) {
            selectedFilterShotAnalysisInning = selectedId;
            selectedFilterShotAnalysisBatId = Integer.parseInt(selectedBatsmanId);
            selectedFilterShotAnalysisBowlId = Integer.parseInt(selectedBowlerId);

            // -1 clears any run-type narrowing from the legend, like the wagon-wheel branch.
            setShotAnalysisData(-1);

            if (selectedFilterShotAnalysisInning == 0 && selectedFilterShotAnalysisBatId == -1 && selectedFilterShotAnalysisBowlId == -1) {
                ivFilterShotsAnalysis.setColorFilter(ContextCompat.getColor(getActivity(), R.color.sub_title_color), android.graphics.PorterDuff.Mode.SRC_IN);
            } else {
                ivFilterShotsAnalysis.setColorFilter(ContextCompat.getColor(getActivity(), R.color.orange), android.graphics.PorterDuff.Mode.SRC_IN);
            }

            tvShotsAnalysisNote.setText(note);

        }
    }
}
