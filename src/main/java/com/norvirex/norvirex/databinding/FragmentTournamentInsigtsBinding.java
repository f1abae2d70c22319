/*
 * Holds typed references to the views of the tournament insights screen, so callers reach each
 * view through a member instead of repeating id lookups. inflate builds the tree from
 * R.layout.fragment_tournament_insigts, optionally attaches it to a parent, and passes the root to
 * bind. bind resolves each id in alphabetical member order and wraps the included row layouts in
 * their own binding types. It then either calls the constructor once with every reference or
 * throws on the first id it cannot find. The constructor only stores what it is given, and getRoot
 * exposes the scroll view at the top of the tree.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TableLayout;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.SquaredImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.github.mikephil.charting.charts.PieChart;

/**
 * All members are public final and set once, so an instance points at the same view objects for
 * its whole life. To cover a newly inflated tree, get a new instance from inflate or bind. The
 * class only holds references and never removes, detaches or releases a view.
 */
public final class FragmentTournamentInsigtsBinding {
    /**
     * Top of the tree as bind received it. bind casts its argument to NestedScrollView, so a
     * layout whose root is another type fails with ClassCastException. When the instance is built
     * by bind, focusAwareView refers to this same object.
     */
    public final NestedScrollView rootView;

    /**
     * When the instance comes from bind, this and every other member is non-null, because bind
     * throws before reaching the constructor if any lookup returns null. Button here is
     * com.norvirex.android.view.Button, not android.widget.Button, so the layout element must be
     * that class or a subclass.
     */
    public final Button btnSave;

    /**
     * Looked up second, right after btnSave. Lookups follow alphabetical member order, and that
     * order decides which id the error names when several are absent.
     */
    public final Button btnShare;

    /**
     * Each card name used here (Extras, Highlights, LastMatches, ScoreOnGround, SpinVsPace, Stats,
     * TeamAnalysis, TotalBoundaries, TypeOfWickets, TypeOfWicketsPaceVsSpin, WinningCount) recurs
     * further down in a share icon, a video icon and a lock overlay member.
     */
    public final CardView cardExtras;

    public final CardView cardHighlights;

    public final CardView cardLastMatches;

    public final CardView cardScoreOnGround;

    public final CardView cardSpinVsPace;

    public final CardView cardStats;

    /**
     * TeamAnalysis is the one card name with no ivInfo member, so code that walks all card names
     * cannot assume an info icon for each of them.
     */
    public final CardView cardTeamAnalysis;

    public final CardView cardTotalBoundaries;

    public final CardView cardTypeOfWickets;

    /**
     * A separate id and a separate CardView from cardTypeOfWickets, with its own share, video,
     * info and lock members.
     */
    public final CardView cardTypeOfWicketsPaceVsSpin;

    public final CardView cardWinningCount;

    /**
     * PieChart from the MPAndroidChart library. bind only locates it and sets no data or styling,
     * so anything drawn in it is supplied by callers.
     */
    public final PieChart chartExtras;

    /**
     * The legend is a separate TableLayout found by its own id, not part of the chart. Extras,
     * TypeOfWickets and WinningCount are the only three names that have both a PieChart and such a
     * legend.
     */
    public final TableLayout chartExtrasLegend;

    public final PieChart chartTypeOfWickets;

    public final TableLayout chartTypeOfWicketsLegend;

    public final PieChart chartWinningCount;

    public final TableLayout chartWinningCountLegend;

    /**
     * Not found by id. bind fills it by casting rootView, so it is the same object as rootView and
     * a reference comparison between the two is true. Either member reaches the scroll view.
     */
    public final NestedScrollView focusAwareView;

    /**
     * Spelled ivFilterExtra, without the trailing s the other Extras members use. bind resolves it
     * as R.id.ivFilterExtra, so the layout id must match this exact spelling. Only this and
     * ivFilterTypeOfWickets exist as filter icons.
     */
    public final SquaredImageView ivFilterExtra;

    public final SquaredImageView ivFilterTypeOfWickets;

    /**
     * Every icon member is SquaredImageView from com.norvirex.android.view. A plain ImageView
     * carrying one of these ids in the layout fails the assignment inside bind with
     * ClassCastException.
     */
    public final SquaredImageView ivInfoExtras;

    public final SquaredImageView ivInfoHighlights;

    public final SquaredImageView ivInfoLastMatches;

    public final SquaredImageView ivInfoScoreOnGround;

    public final SquaredImageView ivInfoSpinVsPace;

    public final SquaredImageView ivInfoStats;

    public final SquaredImageView ivInfoTotalBoundaries;

    public final SquaredImageView ivInfoTypeOfWickets;

    public final SquaredImageView ivInfoTypeOfWicketsPaceVsSpin;

    public final SquaredImageView ivInfoWinningCount;

    /**
     * Share icons cover every card name, TeamAnalysis included, unlike the info icons above.
     */
    public final SquaredImageView ivShareExtras;

    public final SquaredImageView ivShareHighlights;

    public final SquaredImageView ivShareLastMatches;

    public final SquaredImageView ivShareScoreOnGround;

    public final SquaredImageView ivShareSpinVsPace;

    public final SquaredImageView ivShareStats;

    public final SquaredImageView ivShareTeamAnalysis;

    public final SquaredImageView ivShareTotalBoundaries;

    public final SquaredImageView ivShareTypeOfWickets;

    public final SquaredImageView ivShareTypeOfWicketsPaceVsSpin;

    public final SquaredImageView ivShareWinningCount;

    /**
     * Video icons likewise cover every card name, one per card, and each is found as
     * SquaredImageView.
     */
    public final SquaredImageView ivVideoExtras;

    public final SquaredImageView ivVideoHighlights;

    public final SquaredImageView ivVideoLastMatches;

    public final SquaredImageView ivVideoScoreOnGround;

    public final SquaredImageView ivVideoSpinVsPace;

    public final SquaredImageView ivVideoStats;

    public final SquaredImageView ivVideoTeamAnalysis;

    public final SquaredImageView ivVideoTotalBoundaries;

    public final SquaredImageView ivVideoTypeOfWickets;

    public final SquaredImageView ivVideoTypeOfWicketsPaceVsSpin;

    public final SquaredImageView ivVideoWinningCount;

    /**
     * Found like the others by a search below the root. Holding it here says nothing about whether
     * it is a direct child of the scroll view or nested deeper.
     */
    public final LinearLayout layBottom;

    public final LinearLayout lnrExtrasData;

    /**
     * Note containers exist only for Extras, TypeOfWickets and WinningCount. These are the same
     * three names that have a pie chart, a legend and a total label (tvExtrasTotalRuns,
     * tvTypeOfWicketsTotalWickets, tvWinningCountTotalMatches).
     */
    public final LinearLayout lnrExtrasNote;

    public final LinearLayout lnrHighlightsData;

    /**
     * Shares its name with no card, chart or lock member.
     */
    public final LinearLayout lnrInsightData;

    public final LinearLayout lnrLastMatchesData;

    /**
     * lnrScoreOnGround and lnrScoreOnGroundData are separate ids. Stats, TeamAnalysis and
     * TypeOfWicketsPaceVsSpin likewise each have a plain LinearLayout and a Data one, while the
     * other names have no plain one.
     */
    public final LinearLayout lnrScoreOnGround;

    public final LinearLayout lnrScoreOnGroundData;

    public final LinearLayout lnrSpinVsPaceData;

    public final LinearLayout lnrStats;

    public final LinearLayout lnrStatsData;

    public final LinearLayout lnrTeamAnalysis;

    public final LinearLayout lnrTeamAnalysisData;

    public final LinearLayout lnrTotalBoundariesData;

    public final LinearLayout lnrTypeOfWicketsData;

    public final LinearLayout lnrTypeOfWicketsNote;

    public final LinearLayout lnrTypeOfWicketsPaceVsSpin;

    public final LinearLayout lnrTypeOfWicketsPaceVsSpinData;

    public final LinearLayout lnrWinningCountData;

    public final LinearLayout lnrWinningCountNote;

    /**
     * android.widget.ProgressBar. bind leaves its visibility and progress as the layout declares
     * them.
     */
    public final ProgressBar progressBar;

    /**
     * Holds a RawDividerInsightsBinding, not a raw View. bind finds the included view by id and
     * passes it to RawDividerInsightsBinding.bind, so the divider's contents are reached through
     * that object's members. Both divider members use this one binding type, each wrapping a
     * different view.
     */
    public final RawDividerInsightsBinding rawBoundariesDivider;

    public final RawDividerInsightsBinding rawExtrasDivider;

    /**
     * bind attaches no adapter to any of these RecyclerViews, and a RecyclerView shows no items
     * until an adapter is set. Each list therefore stays empty until callers provide one.
     */
    public final RecyclerView rvBoundariesStatement;

    public final RecyclerView rvExtrasStatement;

    public final RecyclerView rvHighlights;

    public final RecyclerView rvLastMatches;

    public final RecyclerView rvScoreOnGround;

    public final RecyclerView rvSpinVsPace;

    public final RecyclerView rvStats;

    public final RecyclerView rvTeamAnalysis;

    public final RecyclerView rvTotalBoundaries;

    public final RecyclerView rvTypeOfWicketsPaceVsSpin;

    /**
     * TextView here is com.norvirex.android.view.TextView, not android.widget.TextView. bind
     * assigns each looked-up view to this type, so a layout element of another class under one of
     * these ids throws ClassCastException inside bind.
     */
    public final TextView tvDate;

    public final TextView tvExtras;

    public final TextView tvExtrasTotalRuns;

    public final TextView tvHighlights;

    public final TextView tvLastMatches;

    /**
     * tvDate, tvMatch, tvOvers, tvResult and tvTossWonBy share no name with any card. Every other
     * tv member echoes a card name.
     */
    public final TextView tvMatch;

    public final TextView tvOvers;

    public final TextView tvResult;

    public final TextView tvScoreOnGround;

    public final TextView tvSpinVsPace;

    public final TextView tvStats;

    public final TextView tvTeamAnalysis;

    public final TextView tvTossWonBy;

    public final TextView tvTotalBoundaries;

    public final TextView tvTypeOfWickets;

    public final TextView tvTypeOfWicketsPaceVsSpin;

    public final TextView tvTypeOfWicketsTotalWickets;

    public final TextView tvWinningCount;

    public final TextView tvWinningCountTotalMatches;

    /**
     * Uses the txt prefix while the other labels use tv. It sorts after them, so it is the last
     * label bind looks up.
     */
    public final TextView txtError;

    /**
     * Wraps the included empty-state view in RawEmptyViewActionBinding, built in bind from the
     * view found under R.id.viewEmpty.
     */
    public final RawEmptyViewActionBinding viewEmpty;

    /**
     * One lock overlay per card name. All eleven share the type, but each is a separate
     * RawLockInsightCardOverlayBinding instance over its own view.
     */
    public final RawLockInsightCardOverlayBinding viewExtrasLock;

    public final RawLockInsightCardOverlayBinding viewHighlightsLock;

    public final RawLockInsightCardOverlayBinding viewLastMatchesLock;

    public final RawLockInsightCardOverlayBinding viewScoreOnGroundLock;

    public final RawLockInsightCardOverlayBinding viewSpinVsPaceLock;

    public final RawLockInsightCardOverlayBinding viewStatsLock;

    public final RawLockInsightCardOverlayBinding viewTeamAnalysisLock;

    public final RawLockInsightCardOverlayBinding viewTotalBoundariesLock;

    public final RawLockInsightCardOverlayBinding viewTypeOfWicketsLock;

    public final RawLockInsightCardOverlayBinding viewTypeOfWicketsPaceVsSpinLock;

    public final RawLockInsightCardOverlayBinding viewWinningCountLock;

    /**
     * Stores each argument as-is, with no lookups and no null or type checks; the non-null rule
     * comes from bind. The parameter order must stay identical to bind's call. Many neighbouring
     * parameters share a type, so a swapped pair would still compile and point members at the
     * wrong views.
     */
    public FragmentTournamentInsigtsBinding(NestedScrollView rootView, Button btnSave,
            Button btnShare, CardView cardExtras, CardView cardHighlights,
            CardView cardLastMatches, CardView cardScoreOnGround, CardView cardSpinVsPace,
            CardView cardStats, CardView cardTeamAnalysis, CardView cardTotalBoundaries,
            CardView cardTypeOfWickets, CardView cardTypeOfWicketsPaceVsSpin,
            CardView cardWinningCount, PieChart chartExtras, TableLayout chartExtrasLegend,
            PieChart chartTypeOfWickets, TableLayout chartTypeOfWicketsLegend,
            PieChart chartWinningCount, TableLayout chartWinningCountLegend,
            NestedScrollView focusAwareView, SquaredImageView ivFilterExtra,
            SquaredImageView ivFilterTypeOfWickets, SquaredImageView ivInfoExtras,
            SquaredImageView ivInfoHighlights, SquaredImageView ivInfoLastMatches,
            SquaredImageView ivInfoScoreOnGround, SquaredImageView ivInfoSpinVsPace,
            SquaredImageView ivInfoStats, SquaredImageView ivInfoTotalBoundaries,
            SquaredImageView ivInfoTypeOfWickets, SquaredImageView ivInfoTypeOfWicketsPaceVsSpin,
            SquaredImageView ivInfoWinningCount, SquaredImageView ivShareExtras,
            SquaredImageView ivShareHighlights, SquaredImageView ivShareLastMatches,
            SquaredImageView ivShareScoreOnGround, SquaredImageView ivShareSpinVsPace,
            SquaredImageView ivShareStats, SquaredImageView ivShareTeamAnalysis,
            SquaredImageView ivShareTotalBoundaries, SquaredImageView ivShareTypeOfWickets,
            SquaredImageView ivShareTypeOfWicketsPaceVsSpin, SquaredImageView ivShareWinningCount,
            SquaredImageView ivVideoExtras, SquaredImageView ivVideoHighlights,
            SquaredImageView ivVideoLastMatches, SquaredImageView ivVideoScoreOnGround,
            SquaredImageView ivVideoSpinVsPace, SquaredImageView ivVideoStats,
            SquaredImageView ivVideoTeamAnalysis, SquaredImageView ivVideoTotalBoundaries,
            SquaredImageView ivVideoTypeOfWickets, SquaredImageView ivVideoTypeOfWicketsPaceVsSpin,
            SquaredImageView ivVideoWinningCount, LinearLayout layBottom, LinearLayout lnrExtrasData,
            LinearLayout lnrExtrasNote, LinearLayout lnrHighlightsData,
            LinearLayout lnrInsightData, LinearLayout lnrLastMatchesData,
            LinearLayout lnrScoreOnGround, LinearLayout lnrScoreOnGroundData,
            LinearLayout lnrSpinVsPaceData, LinearLayout lnrStats, LinearLayout lnrStatsData,
            LinearLayout lnrTeamAnalysis, LinearLayout lnrTeamAnalysisData,
            LinearLayout lnrTotalBoundariesData, LinearLayout lnrTypeOfWicketsData,
            LinearLayout lnrTypeOfWicketsNote, LinearLayout lnrTypeOfWicketsPaceVsSpin,
            LinearLayout lnrTypeOfWicketsPaceVsSpinData, LinearLayout lnrWinningCountData,
            LinearLayout lnrWinningCountNote, ProgressBar progressBar,
            RawDividerInsightsBinding rawBoundariesDivider,
            RawDividerInsightsBinding rawExtrasDivider, RecyclerView rvBoundariesStatement,
            RecyclerView rvExtrasStatement, RecyclerView rvHighlights, RecyclerView rvLastMatches,
            RecyclerView rvScoreOnGround, RecyclerView rvSpinVsPace, RecyclerView rvStats,
            RecyclerView rvTeamAnalysis, RecyclerView rvTotalBoundaries,
            RecyclerView rvTypeOfWicketsPaceVsSpin, TextView tvDate, TextView tvExtras,
            TextView tvExtrasTotalRuns, TextView tvHighlights, TextView tvLastMatches,
            TextView tvMatch, TextView tvOvers, TextView tvResult, TextView tvScoreOnGround,
            TextView tvSpinVsPace, TextView tvStats, TextView tvTeamAnalysis, TextView tvTossWonBy,
            TextView tvTotalBoundaries, TextView tvTypeOfWickets,
            TextView tvTypeOfWicketsPaceVsSpin, TextView tvTypeOfWicketsTotalWickets,
            TextView tvWinningCount, TextView tvWinningCountTotalMatches, TextView txtError,
            RawEmptyViewActionBinding viewEmpty, RawLockInsightCardOverlayBinding viewExtrasLock,
            RawLockInsightCardOverlayBinding viewHighlightsLock,
            RawLockInsightCardOverlayBinding viewLastMatchesLock,
            RawLockInsightCardOverlayBinding viewScoreOnGroundLock,
            RawLockInsightCardOverlayBinding viewSpinVsPaceLock,
            RawLockInsightCardOverlayBinding viewStatsLock,
            RawLockInsightCardOverlayBinding viewTeamAnalysisLock,
            RawLockInsightCardOverlayBinding viewTotalBoundariesLock,
            RawLockInsightCardOverlayBinding viewTypeOfWicketsLock,
            RawLockInsightCardOverlayBinding viewTypeOfWicketsPaceVsSpinLock,
            RawLockInsightCardOverlayBinding viewWinningCountLock) {
        // Assignments map parameters one-to-one. None reads another member, so their order
        // relative to each other carries no meaning.
        this.rootView = rootView;
        this.btnSave = btnSave;
        this.btnShare = btnShare;
        this.cardExtras = cardExtras;
        this.cardHighlights = cardHighlights;
        this.cardLastMatches = cardLastMatches;
        this.cardScoreOnGround = cardScoreOnGround;
        this.cardSpinVsPace = cardSpinVsPace;
        this.cardStats = cardStats;
        this.cardTeamAnalysis = cardTeamAnalysis;
        this.cardTotalBoundaries = cardTotalBoundaries;
        this.cardTypeOfWickets = cardTypeOfWickets;
        this.cardTypeOfWicketsPaceVsSpin = cardTypeOfWicketsPaceVsSpin;
        this.cardWinningCount = cardWinningCount;
        this.chartExtras = chartExtras;
        this.chartExtrasLegend = chartExtrasLegend;
        this.chartTypeOfWickets = chartTypeOfWickets;
        this.chartTypeOfWicketsLegend = chartTypeOfWicketsLegend;
        this.chartWinningCount = chartWinningCount;
        this.chartWinningCountLegend = chartWinningCountLegend;
        // When called from bind, this receives the same object as rootView, the scroll view
        // itself.
        this.focusAwareView = focusAwareView;
        this.ivFilterExtra = ivFilterExtra;
        this.ivFilterTypeOfWickets = ivFilterTypeOfWickets;
        this.ivInfoExtras = ivInfoExtras;
        this.ivInfoHighlights = ivInfoHighlights;
        this.ivInfoLastMatches = ivInfoLastMatches;
        this.ivInfoScoreOnGround = ivInfoScoreOnGround;
        this.ivInfoSpinVsPace = ivInfoSpinVsPace;
        this.ivInfoStats = ivInfoStats;
        this.ivInfoTotalBoundaries = ivInfoTotalBoundaries;
        this.ivInfoTypeOfWickets = ivInfoTypeOfWickets;
        this.ivInfoTypeOfWicketsPaceVsSpin = ivInfoTypeOfWicketsPaceVsSpin;
        this.ivInfoWinningCount = ivInfoWinningCount;
        this.ivShareExtras = ivShareExtras;
        this.ivShareHighlights = ivShareHighlights;
        this.ivShareLastMatches = ivShareLastMatches;
        this.ivShareScoreOnGround = ivShareScoreOnGround;
        this.ivShareSpinVsPace = ivShareSpinVsPace;
        this.ivShareStats = ivShareStats;
        this.ivShareTeamAnalysis = ivShareTeamAnalysis;
        this.ivShareTotalBoundaries = ivShareTotalBoundaries;
        this.ivShareTypeOfWickets = ivShareTypeOfWickets;
        this.ivShareTypeOfWicketsPaceVsSpin = ivShareTypeOfWicketsPaceVsSpin;
        this.ivShareWinningCount = ivShareWinningCount;
        this.ivVideoExtras = ivVideoExtras;
        this.ivVideoHighlights = ivVideoHighlights;
        this.ivVideoLastMatches = ivVideoLastMatches;
        this.ivVideoScoreOnGround = ivVideoScoreOnGround;
        this.ivVideoSpinVsPace = ivVideoSpinVsPace;
        this.ivVideoStats = ivVideoStats;
        this.ivVideoTeamAnalysis = ivVideoTeamAnalysis;
        this.ivVideoTotalBoundaries = ivVideoTotalBoundaries;
        this.ivVideoTypeOfWickets = ivVideoTypeOfWickets;
        this.ivVideoTypeOfWicketsPaceVsSpin = ivVideoTypeOfWicketsPaceVsSpin;
        this.ivVideoWinningCount = ivVideoWinningCount;
        this.layBottom = layBottom;
        this.lnrExtrasData = lnrExtrasData;
        this.lnrExtrasNote = lnrExtrasNote;
        this.lnrHighlightsData = lnrHighlightsData;
        this.lnrInsightData = lnrInsightData;
        this.lnrLastMatchesData = lnrLastMatchesData;
        this.lnrScoreOnGround = lnrScoreOnGround;
        this.lnrScoreOnGroundData = lnrScoreOnGroundData;
        this.lnrSpinVsPaceData = lnrSpinVsPaceData;
        this.lnrStats = lnrStats;
        this.lnrStatsData = lnrStatsData;
        this.lnrTeamAnalysis = lnrTeamAnalysis;
        this.lnrTeamAnalysisData = lnrTeamAnalysisData;
        this.lnrTotalBoundariesData = lnrTotalBoundariesData;
        this.lnrTypeOfWicketsData = lnrTypeOfWicketsData;
        this.lnrTypeOfWicketsNote = lnrTypeOfWicketsNote;
        this.lnrTypeOfWicketsPaceVsSpin = lnrTypeOfWicketsPaceVsSpin;
        this.lnrTypeOfWicketsPaceVsSpinData = lnrTypeOfWicketsPaceVsSpinData;
        this.lnrWinningCountData = lnrWinningCountData;
        this.lnrWinningCountNote = lnrWinningCountNote;
        this.progressBar = progressBar;
        // These store the nested binding objects, not the included views. bind builds them before
        // calling the constructor.
        this.rawBoundariesDivider = rawBoundariesDivider;
        this.rawExtrasDivider = rawExtrasDivider;
        this.rvBoundariesStatement = rvBoundariesStatement;
        this.rvExtrasStatement = rvExtrasStatement;
        this.rvHighlights = rvHighlights;
        this.rvLastMatches = rvLastMatches;
        this.rvScoreOnGround = rvScoreOnGround;
        this.rvSpinVsPace = rvSpinVsPace;
        this.rvStats = rvStats;
        this.rvTeamAnalysis = rvTeamAnalysis;
        this.rvTotalBoundaries = rvTotalBoundaries;
        this.rvTypeOfWicketsPaceVsSpin = rvTypeOfWicketsPaceVsSpin;
        this.tvDate = tvDate;
        this.tvExtras = tvExtras;
        this.tvExtrasTotalRuns = tvExtrasTotalRuns;
        this.tvHighlights = tvHighlights;
        this.tvLastMatches = tvLastMatches;
        this.tvMatch = tvMatch;
        this.tvOvers = tvOvers;
        this.tvResult = tvResult;
        this.tvScoreOnGround = tvScoreOnGround;
        this.tvSpinVsPace = tvSpinVsPace;
        this.tvStats = tvStats;
        this.tvTeamAnalysis = tvTeamAnalysis;
        this.tvTossWonBy = tvTossWonBy;
        this.tvTotalBoundaries = tvTotalBoundaries;
        this.tvTypeOfWickets = tvTypeOfWickets;
        this.tvTypeOfWicketsPaceVsSpin = tvTypeOfWicketsPaceVsSpin;
        this.tvTypeOfWicketsTotalWickets = tvTypeOfWicketsTotalWickets;
        this.tvWinningCount = tvWinningCount;
        this.tvWinningCountTotalMatches = tvWinningCountTotalMatches;
        this.txtError = txtError;
        this.viewEmpty = viewEmpty;
        this.viewExtrasLock = viewExtrasLock;
        this.viewHighlightsLock = viewHighlightsLock;
        this.viewLastMatchesLock = viewLastMatchesLock;
        this.viewScoreOnGroundLock = viewScoreOnGroundLock;
        this.viewSpinVsPaceLock = viewSpinVsPaceLock;
        this.viewStatsLock = viewStatsLock;
        this.viewTeamAnalysisLock = viewTeamAnalysisLock;
        this.viewTotalBoundariesLock = viewTotalBoundariesLock;
        this.viewTypeOfWicketsLock = viewTypeOfWicketsLock;
        this.viewTypeOfWicketsPaceVsSpinLock = viewTypeOfWicketsPaceVsSpinLock;
        this.viewWinningCountLock = viewWinningCountLock;
    }

    /**
     * Returns the rootView passed to the constructor. Through bind or inflate, that is the object
     * bind received; after inflate with attachToParent true, it is already a child of parent.
     */
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates the layout and binds it in one call. parent may be null only when attachToParent is
     * false.
     */
    public static FragmentTournamentInsigtsBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here even when attaching, so LayoutInflater uses parent only to
        // build layout params for the new root and returns the root itself. Passing true would
        // return parent instead, and bind would then search the wrong tree.
        View root = inflater.inflate(R.layout.fragment_tournament_insigts, parent, false);
        if (attachToParent) {
            // Attaching by hand after inflation keeps root as the value passed to bind. On this
            // path parent must be non-null, or addView is called on null and throws
            // NullPointerException.
            parent.addView(root);
        }
        // bind runs after the optional attach, so if an id is absent the exception is thrown with
        // root already added to parent.
        return bind(root);
    }

    /**
     * Accepts any View, but it must be a NestedScrollView containing every id below. Otherwise an
     * exception is thrown and no binding is returned.
     */
    public static FragmentTournamentInsigtsBinding bind(View rootView) {
        // Each lookup records its id first, so a missing view can be reported by resource name.
        int id;
        // Labeled block used as a forward jump. A failed lookup breaks out to the error code after
        // the block, while full success returns from inside it, so the code after the block runs
        // only on failure.
        missingId: {
            // findChildViewById is generic, so its result is cast to the declared variable type at
            // this assignment. A view with this id but the wrong class throws ClassCastException
            // here instead of being reported as missing.
            id = R.id.btnSave;
            Button btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            // Lookups run in member order, not layout order, so rearranging views in the XML does
            // not change which absent id is reported first.
            id = R.id.btnShare;
            Button btnShare = ViewBindings.findChildViewById(rootView, id);
            if (btnShare == null) {
                break missingId;
            }

            // A view found here may be a CardView or any subclass; the assignment accepts both.
            id = R.id.cardExtras;
            CardView cardExtras = ViewBindings.findChildViewById(rootView, id);
            if (cardExtras == null) {
                break missingId;
            }

            id = R.id.cardHighlights;
            CardView cardHighlights = ViewBindings.findChildViewById(rootView, id);
            if (cardHighlights == null) {
                break missingId;
            }

            id = R.id.cardLastMatches;
            CardView cardLastMatches = ViewBindings.findChildViewById(rootView, id);
            if (cardLastMatches == null) {
                break missingId;
            }

            id = R.id.cardScoreOnGround;
            CardView cardScoreOnGround = ViewBindings.findChildViewById(rootView, id);
            if (cardScoreOnGround == null) {
                break missingId;
            }

            id = R.id.cardSpinVsPace;
            CardView cardSpinVsPace = ViewBindings.findChildViewById(rootView, id);
            if (cardSpinVsPace == null) {
                break missingId;
            }

            id = R.id.cardStats;
            CardView cardStats = ViewBindings.findChildViewById(rootView, id);
            if (cardStats == null) {
                break missingId;
            }

            id = R.id.cardTeamAnalysis;
            CardView cardTeamAnalysis = ViewBindings.findChildViewById(rootView, id);
            if (cardTeamAnalysis == null) {
                break missingId;
            }

            id = R.id.cardTotalBoundaries;
            CardView cardTotalBoundaries = ViewBindings.findChildViewById(rootView, id);
            if (cardTotalBoundaries == null) {
                break missingId;
            }

            id = R.id.cardTypeOfWickets;
            CardView cardTypeOfWickets = ViewBindings.findChildViewById(rootView, id);
            if (cardTypeOfWickets == null) {
                break missingId;
            }

            id = R.id.cardTypeOfWicketsPaceVsSpin;
            CardView cardTypeOfWicketsPaceVsSpin = ViewBindings.findChildViewById(rootView, id);
            if (cardTypeOfWicketsPaceVsSpin == null) {
                break missingId;
            }

            id = R.id.cardWinningCount;
            CardView cardWinningCount = ViewBindings.findChildViewById(rootView, id);
            if (cardWinningCount == null) {
                break missingId;
            }

            // The view with id chartExtras must be a PieChart or a subclass. Another chart class
            // from the same library fails the implicit cast with ClassCastException.
            id = R.id.chartExtras;
            PieChart chartExtras = ViewBindings.findChildViewById(rootView, id);
            if (chartExtras == null) {
                break missingId;
            }

            id = R.id.chartExtrasLegend;
            TableLayout chartExtrasLegend = ViewBindings.findChildViewById(rootView, id);
            if (chartExtrasLegend == null) {
                break missingId;
            }

            id = R.id.chartTypeOfWickets;
            PieChart chartTypeOfWickets = ViewBindings.findChildViewById(rootView, id);
            if (chartTypeOfWickets == null) {
                break missingId;
            }

            id = R.id.chartTypeOfWicketsLegend;
            TableLayout chartTypeOfWicketsLegend = ViewBindings.findChildViewById(rootView, id);
            if (chartTypeOfWicketsLegend == null) {
                break missingId;
            }

            id = R.id.chartWinningCount;
            PieChart chartWinningCount = ViewBindings.findChildViewById(rootView, id);
            if (chartWinningCount == null) {
                break missingId;
            }

            id = R.id.chartWinningCountLegend;
            TableLayout chartWinningCountLegend = ViewBindings.findChildViewById(rootView, id);
            if (chartWinningCountLegend == null) {
                break missingId;
            }

            // This is the root itself, not a child, and the cast runs only after the nineteen
            // lookups above. A root of another type therefore goes through those lookups first.
            // For example, a FrameLayout root that also lacks btnSave produces the missing-view
            // NullPointerException, not a ClassCastException.
            NestedScrollView focusAwareView = (NestedScrollView) rootView;

            // Lookups resume against rootView after the cast. Unlike every looked-up member,
            // focusAwareView has no null check, since it comes from a cast rather than a search.
            id = R.id.ivFilterExtra;
            SquaredImageView ivFilterExtra = ViewBindings.findChildViewById(rootView, id);
            if (ivFilterExtra == null) {
                break missingId;
            }

            id = R.id.ivFilterTypeOfWickets;
            SquaredImageView ivFilterTypeOfWickets = ViewBindings.findChildViewById(rootView, id);
            if (ivFilterTypeOfWickets == null) {
                break missingId;
            }

            id = R.id.ivInfoExtras;
            SquaredImageView ivInfoExtras = ViewBindings.findChildViewById(rootView, id);
            if (ivInfoExtras == null) {
                break missingId;
            }

            id = R.id.ivInfoHighlights;
            SquaredImageView ivInfoHighlights = ViewBindings.findChildViewById(rootView, id);
            if (ivInfoHighlights == null) {
                break missingId;
            }

            id = R.id.ivInfoLastMatches;
            SquaredImageView ivInfoLastMatches = ViewBindings.findChildViewById(rootView, id);
            if (ivInfoLastMatches == null) {
                break missingId;
            }

            id = R.id.ivInfoScoreOnGround;
            SquaredImageView ivInfoScoreOnGround = ViewBindings.findChildViewById(rootView, id);
            if (ivInfoScoreOnGround == null) {
                break missingId;
            }

            id = R.id.ivInfoSpinVsPace;
            SquaredImageView ivInfoSpinVsPace = ViewBindings.findChildViewById(rootView, id);
            if (ivInfoSpinVsPace == null) {
                break missingId;
            }

            id = R.id.ivInfoStats;
            SquaredImageView ivInfoStats = ViewBindings.findChildViewById(rootView, id);
            if (ivInfoStats == null) {
                break missingId;
            }

            id = R.id.ivInfoTotalBoundaries;
            SquaredImageView ivInfoTotalBoundaries = ViewBindings.findChildViewById(rootView, id);
            if (ivInfoTotalBoundaries == null) {
                break missingId;
            }

            id = R.id.ivInfoTypeOfWickets;
            SquaredImageView ivInfoTypeOfWickets = ViewBindings.findChildViewById(rootView, id);
            if (ivInfoTypeOfWickets == null) {
                break missingId;
            }

            id = R.id.ivInfoTypeOfWicketsPaceVsSpin;
            SquaredImageView ivInfoTypeOfWicketsPaceVsSpin = ViewBindings.findChildViewById(rootView, id);
            if (ivInfoTypeOfWicketsPaceVsSpin == null) {
                break missingId;
            }

            id = R.id.ivInfoWinningCount;
            SquaredImageView ivInfoWinningCount = ViewBindings.findChildViewById(rootView, id);
            if (ivInfoWinningCount == null) {
                break missingId;
            }

            // Share icons are all required. If any one of them is absent, bind fails even though
            // the matching card was found earlier.
            id = R.id.ivShareExtras;
            SquaredImageView ivShareExtras = ViewBindings.findChildViewById(rootView, id);
            if (ivShareExtras == null) {
                break missingId;
            }

            id = R.id.ivShareHighlights;
            SquaredImageView ivShareHighlights = ViewBindings.findChildViewById(rootView, id);
            if (ivShareHighlights == null) {
                break missingId;
            }

            id = R.id.ivShareLastMatches;
            SquaredImageView ivShareLastMatches = ViewBindings.findChildViewById(rootView, id);
            if (ivShareLastMatches == null) {
                break missingId;
            }

            id = R.id.ivShareScoreOnGround;
            SquaredImageView ivShareScoreOnGround = ViewBindings.findChildViewById(rootView, id);
            if (ivShareScoreOnGround == null) {
                break missingId;
            }

            id = R.id.ivShareSpinVsPace;
            SquaredImageView ivShareSpinVsPace = ViewBindings.findChildViewById(rootView, id);
            if (ivShareSpinVsPace == null) {
                break missingId;
            }

            id = R.id.ivShareStats;
            SquaredImageView ivShareStats = ViewBindings.findChildViewById(rootView, id);
            if (ivShareStats == null) {
                break missingId;
            }

            id = R.id.ivShareTeamAnalysis;
            SquaredImageView ivShareTeamAnalysis = ViewBindings.findChildViewById(rootView, id);
            if (ivShareTeamAnalysis == null) {
                break missingId;
            }

            id = R.id.ivShareTotalBoundaries;
            SquaredImageView ivShareTotalBoundaries = ViewBindings.findChildViewById(rootView, id);
            if (ivShareTotalBoundaries == null) {
                break missingId;
            }

            id = R.id.ivShareTypeOfWickets;
            SquaredImageView ivShareTypeOfWickets = ViewBindings.findChildViewById(rootView, id);
            if (ivShareTypeOfWickets == null) {
                break missingId;
            }

            id = R.id.ivShareTypeOfWicketsPaceVsSpin;
            SquaredImageView ivShareTypeOfWicketsPaceVsSpin = ViewBindings.findChildViewById(rootView, id);
            if (ivShareTypeOfWicketsPaceVsSpin == null) {
                break missingId;
            }

            id = R.id.ivShareWinningCount;
            SquaredImageView ivShareWinningCount = ViewBindings.findChildViewById(rootView, id);
            if (ivShareWinningCount == null) {
                break missingId;
            }

            // Video icons follow the same rule: each is required, and the first absent one in
            // alphabetical order is the one named in the error.
            id = R.id.ivVideoExtras;
            SquaredImageView ivVideoExtras = ViewBindings.findChildViewById(rootView, id);
            if (ivVideoExtras == null) {
                break missingId;
            }

            id = R.id.ivVideoHighlights;
            SquaredImageView ivVideoHighlights = ViewBindings.findChildViewById(rootView, id);
            if (ivVideoHighlights == null) {
                break missingId;
            }

            id = R.id.ivVideoLastMatches;
            SquaredImageView ivVideoLastMatches = ViewBindings.findChildViewById(rootView, id);
            if (ivVideoLastMatches == null) {
                break missingId;
            }

            id = R.id.ivVideoScoreOnGround;
            SquaredImageView ivVideoScoreOnGround = ViewBindings.findChildViewById(rootView, id);
            if (ivVideoScoreOnGround == null) {
                break missingId;
            }

            id = R.id.ivVideoSpinVsPace;
            SquaredImageView ivVideoSpinVsPace = ViewBindings.findChildViewById(rootView, id);
            if (ivVideoSpinVsPace == null) {
                break missingId;
            }

            id = R.id.ivVideoStats;
            SquaredImageView ivVideoStats = ViewBindings.findChildViewById(rootView, id);
            if (ivVideoStats == null) {
                break missingId;
            }

            id = R.id.ivVideoTeamAnalysis;
            SquaredImageView ivVideoTeamAnalysis = ViewBindings.findChildViewById(rootView, id);
            if (ivVideoTeamAnalysis == null) {
                break missingId;
            }

            id = R.id.ivVideoTotalBoundaries;
            SquaredImageView ivVideoTotalBoundaries = ViewBindings.findChildViewById(rootView, id);
            if (ivVideoTotalBoundaries == null) {
                break missingId;
            }

            id = R.id.ivVideoTypeOfWickets;
            SquaredImageView ivVideoTypeOfWickets = ViewBindings.findChildViewById(rootView, id);
            if (ivVideoTypeOfWickets == null) {
                break missingId;
            }

            id = R.id.ivVideoTypeOfWicketsPaceVsSpin;
            SquaredImageView ivVideoTypeOfWicketsPaceVsSpin = ViewBindings.findChildViewById(rootView, id);
            if (ivVideoTypeOfWicketsPaceVsSpin == null) {
                break missingId;
            }

            id = R.id.ivVideoWinningCount;
            SquaredImageView ivVideoWinningCount = ViewBindings.findChildViewById(rootView, id);
            if (ivVideoWinningCount == null) {
                break missingId;
            }

            // layBottom sorts between the icons and the lnr containers, so it is checked after
            // every SquaredImageView.
            id = R.id.layBottom;
            LinearLayout layBottom = ViewBindings.findChildViewById(rootView, id);
            if (layBottom == null) {
                break missingId;
            }

            id = R.id.lnrExtrasData;
            LinearLayout lnrExtrasData = ViewBindings.findChildViewById(rootView, id);
            if (lnrExtrasData == null) {
                break missingId;
            }

            id = R.id.lnrExtrasNote;
            LinearLayout lnrExtrasNote = ViewBindings.findChildViewById(rootView, id);
            if (lnrExtrasNote == null) {
                break missingId;
            }

            id = R.id.lnrHighlightsData;
            LinearLayout lnrHighlightsData = ViewBindings.findChildViewById(rootView, id);
            if (lnrHighlightsData == null) {
                break missingId;
            }

            // Checked like every other container; not being tied to a card gives it no special
            // handling.
            id = R.id.lnrInsightData;
            LinearLayout lnrInsightData = ViewBindings.findChildViewById(rootView, id);
            if (lnrInsightData == null) {
                break missingId;
            }

            id = R.id.lnrLastMatchesData;
            LinearLayout lnrLastMatchesData = ViewBindings.findChildViewById(rootView, id);
            if (lnrLastMatchesData == null) {
                break missingId;
            }

            id = R.id.lnrScoreOnGround;
            LinearLayout lnrScoreOnGround = ViewBindings.findChildViewById(rootView, id);
            if (lnrScoreOnGround == null) {
                break missingId;
            }

            id = R.id.lnrScoreOnGroundData;
            LinearLayout lnrScoreOnGroundData = ViewBindings.findChildViewById(rootView, id);
            if (lnrScoreOnGroundData == null) {
                break missingId;
            }

            id = R.id.lnrSpinVsPaceData;
            LinearLayout lnrSpinVsPaceData = ViewBindings.findChildViewById(rootView, id);
            if (lnrSpinVsPaceData == null) {
                break missingId;
            }

            id = R.id.lnrStats;
            LinearLayout lnrStats = ViewBindings.findChildViewById(rootView, id);
            if (lnrStats == null) {
                break missingId;
            }

            id = R.id.lnrStatsData;
            LinearLayout lnrStatsData = ViewBindings.findChildViewById(rootView, id);
            if (lnrStatsData == null) {
                break missingId;
            }

            id = R.id.lnrTeamAnalysis;
            LinearLayout lnrTeamAnalysis = ViewBindings.findChildViewById(rootView, id);
            if (lnrTeamAnalysis == null) {
                break missingId;
            }

            id = R.id.lnrTeamAnalysisData;
            LinearLayout lnrTeamAnalysisData = ViewBindings.findChildViewById(rootView, id);
            if (lnrTeamAnalysisData == null) {
                break missingId;
            }

            id = R.id.lnrTotalBoundariesData;
            LinearLayout lnrTotalBoundariesData = ViewBindings.findChildViewById(rootView, id);
            if (lnrTotalBoundariesData == null) {
                break missingId;
            }

            id = R.id.lnrTypeOfWicketsData;
            LinearLayout lnrTypeOfWicketsData = ViewBindings.findChildViewById(rootView, id);
            if (lnrTypeOfWicketsData == null) {
                break missingId;
            }

            id = R.id.lnrTypeOfWicketsNote;
            LinearLayout lnrTypeOfWicketsNote = ViewBindings.findChildViewById(rootView, id);
            if (lnrTypeOfWicketsNote == null) {
                break missingId;
            }

            id = R.id.lnrTypeOfWicketsPaceVsSpin;
            LinearLayout lnrTypeOfWicketsPaceVsSpin = ViewBindings.findChildViewById(rootView, id);
            if (lnrTypeOfWicketsPaceVsSpin == null) {
                break missingId;
            }

            id = R.id.lnrTypeOfWicketsPaceVsSpinData;
            LinearLayout lnrTypeOfWicketsPaceVsSpinData = ViewBindings.findChildViewById(rootView, id);
            if (lnrTypeOfWicketsPaceVsSpinData == null) {
                break missingId;
            }

            id = R.id.lnrWinningCountData;
            LinearLayout lnrWinningCountData = ViewBindings.findChildViewById(rootView, id);
            if (lnrWinningCountData == null) {
                break missingId;
            }

            id = R.id.lnrWinningCountNote;
            LinearLayout lnrWinningCountNote = ViewBindings.findChildViewById(rootView, id);
            if (lnrWinningCountNote == null) {
                break missingId;
            }

            // Found as android.widget.ProgressBar. A progress view of a different class under this
            // id fails the cast here.
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // Included layouts are first found as plain Views and null-checked like any other id.
            // Only a non-null view is handed to the nested binding's bind.
            id = R.id.rawBoundariesDivider;
            View rawBoundariesDivider = ViewBindings.findChildViewById(rootView, id);
            if (rawBoundariesDivider == null) {
                break missingId;
            }
            // The nested binding is built at once, so any exception it throws leaves this method
            // before later ids are examined.
            RawDividerInsightsBinding binding_rawBoundariesDivider = RawDividerInsightsBinding.bind(rawBoundariesDivider);

            // The second divider uses the same binding type, producing a separate instance over a
            // different view.
            id = R.id.rawExtrasDivider;
            View rawExtrasDivider = ViewBindings.findChildViewById(rootView, id);
            if (rawExtrasDivider == null) {
                break missingId;
            }
            RawDividerInsightsBinding binding_rawExtrasDivider = RawDividerInsightsBinding.bind(rawExtrasDivider);

            // All RecyclerView lookups come after the two dividers, so a failure in a divider's
            // nested bind stops the method before any list is checked.
            id = R.id.rvBoundariesStatement;
            RecyclerView rvBoundariesStatement = ViewBindings.findChildViewById(rootView, id);
            if (rvBoundariesStatement == null) {
                break missingId;
            }

            id = R.id.rvExtrasStatement;
            RecyclerView rvExtrasStatement = ViewBindings.findChildViewById(rootView, id);
            if (rvExtrasStatement == null) {
                break missingId;
            }

            id = R.id.rvHighlights;
            RecyclerView rvHighlights = ViewBindings.findChildViewById(rootView, id);
            if (rvHighlights == null) {
                break missingId;
            }

            id = R.id.rvLastMatches;
            RecyclerView rvLastMatches = ViewBindings.findChildViewById(rootView, id);
            if (rvLastMatches == null) {
                break missingId;
            }

            id = R.id.rvScoreOnGround;
            RecyclerView rvScoreOnGround = ViewBindings.findChildViewById(rootView, id);
            if (rvScoreOnGround == null) {
                break missingId;
            }

            id = R.id.rvSpinVsPace;
            RecyclerView rvSpinVsPace = ViewBindings.findChildViewById(rootView, id);
            if (rvSpinVsPace == null) {
                break missingId;
            }

            id = R.id.rvStats;
            RecyclerView rvStats = ViewBindings.findChildViewById(rootView, id);
            if (rvStats == null) {
                break missingId;
            }

            id = R.id.rvTeamAnalysis;
            RecyclerView rvTeamAnalysis = ViewBindings.findChildViewById(rootView, id);
            if (rvTeamAnalysis == null) {
                break missingId;
            }

            id = R.id.rvTotalBoundaries;
            RecyclerView rvTotalBoundaries = ViewBindings.findChildViewById(rootView, id);
            if (rvTotalBoundaries == null) {
                break missingId;
            }

            id = R.id.rvTypeOfWicketsPaceVsSpin;
            RecyclerView rvTypeOfWicketsPaceVsSpin = ViewBindings.findChildViewById(rootView, id);
            if (rvTypeOfWicketsPaceVsSpin == null) {
                break missingId;
            }

            // From here on, lookups are assigned to com.norvirex.android.view.TextView, the type
            // imported at the top, not the framework class.
            id = R.id.tvDate;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tvExtras;
            TextView tvExtras = ViewBindings.findChildViewById(rootView, id);
            if (tvExtras == null) {
                break missingId;
            }

            id = R.id.tvExtrasTotalRuns;
            TextView tvExtrasTotalRuns = ViewBindings.findChildViewById(rootView, id);
            if (tvExtrasTotalRuns == null) {
                break missingId;
            }

            id = R.id.tvHighlights;
            TextView tvHighlights = ViewBindings.findChildViewById(rootView, id);
            if (tvHighlights == null) {
                break missingId;
            }

            id = R.id.tvLastMatches;
            TextView tvLastMatches = ViewBindings.findChildViewById(rootView, id);
            if (tvLastMatches == null) {
                break missingId;
            }

            id = R.id.tvMatch;
            TextView tvMatch = ViewBindings.findChildViewById(rootView, id);
            if (tvMatch == null) {
                break missingId;
            }

            id = R.id.tvOvers;
            TextView tvOvers = ViewBindings.findChildViewById(rootView, id);
            if (tvOvers == null) {
                break missingId;
            }

            id = R.id.tvResult;
            TextView tvResult = ViewBindings.findChildViewById(rootView, id);
            if (tvResult == null) {
                break missingId;
            }

            id = R.id.tvScoreOnGround;
            TextView tvScoreOnGround = ViewBindings.findChildViewById(rootView, id);
            if (tvScoreOnGround == null) {
                break missingId;
            }

            id = R.id.tvSpinVsPace;
            TextView tvSpinVsPace = ViewBindings.findChildViewById(rootView, id);
            if (tvSpinVsPace == null) {
                break missingId;
            }

            id = R.id.tvStats;
            TextView tvStats = ViewBindings.findChildViewById(rootView, id);
            if (tvStats == null) {
                break missingId;
            }

            id = R.id.tvTeamAnalysis;
            TextView tvTeamAnalysis = ViewBindings.findChildViewById(rootView, id);
            if (tvTeamAnalysis == null) {
                break missingId;
            }

            id = R.id.tvTossWonBy;
            TextView tvTossWonBy = ViewBindings.findChildViewById(rootView, id);
            if (tvTossWonBy == null) {
                break missingId;
            }

            id = R.id.tvTotalBoundaries;
            TextView tvTotalBoundaries = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalBoundaries == null) {
                break missingId;
            }

            id = R.id.tvTypeOfWickets;
            TextView tvTypeOfWickets = ViewBindings.findChildViewById(rootView, id);
            if (tvTypeOfWickets == null) {
                break missingId;
            }

            id = R.id.tvTypeOfWicketsPaceVsSpin;
            TextView tvTypeOfWicketsPaceVsSpin = ViewBindings.findChildViewById(rootView, id);
            if (tvTypeOfWicketsPaceVsSpin == null) {
                break missingId;
            }

            id = R.id.tvTypeOfWicketsTotalWickets;
            TextView tvTypeOfWicketsTotalWickets = ViewBindings.findChildViewById(rootView, id);
            if (tvTypeOfWicketsTotalWickets == null) {
                break missingId;
            }

            id = R.id.tvWinningCount;
            TextView tvWinningCount = ViewBindings.findChildViewById(rootView, id);
            if (tvWinningCount == null) {
                break missingId;
            }

            id = R.id.tvWinningCountTotalMatches;
            TextView tvWinningCountTotalMatches = ViewBindings.findChildViewById(rootView, id);
            if (tvWinningCountTotalMatches == null) {
                break missingId;
            }

            // txtError sorts after every tv member, so it is the last label checked before the
            // included views.
            id = R.id.txtError;
            TextView txtError = ViewBindings.findChildViewById(rootView, id);
            if (txtError == null) {
                break missingId;
            }

            // viewEmpty is checked as a plain View and then wrapped, like the dividers.
            id = R.id.viewEmpty;
            View viewEmpty = ViewBindings.findChildViewById(rootView, id);
            if (viewEmpty == null) {
                break missingId;
            }
            // The constructor receives binding_viewEmpty; the raw viewEmpty local is not stored in
            // any member.
            RawEmptyViewActionBinding binding_viewEmpty = RawEmptyViewActionBinding.bind(viewEmpty);

            // The lock overlays follow. Each is found, null-checked and wrapped in its own
            // RawLockInsightCardOverlayBinding in turn.
            id = R.id.viewExtrasLock;
            View viewExtrasLock = ViewBindings.findChildViewById(rootView, id);
            if (viewExtrasLock == null) {
                break missingId;
            }
            RawLockInsightCardOverlayBinding binding_viewExtrasLock = RawLockInsightCardOverlayBinding.bind(viewExtrasLock);

            id = R.id.viewHighlightsLock;
            View viewHighlightsLock = ViewBindings.findChildViewById(rootView, id);
            if (viewHighlightsLock == null) {
                break missingId;
            }
            RawLockInsightCardOverlayBinding binding_viewHighlightsLock = RawLockInsightCardOverlayBinding.bind(viewHighlightsLock);

            id = R.id.viewLastMatchesLock;
            View viewLastMatchesLock = ViewBindings.findChildViewById(rootView, id);
            if (viewLastMatchesLock == null) {
                break missingId;
            }
            RawLockInsightCardOverlayBinding binding_viewLastMatchesLock = RawLockInsightCardOverlayBinding.bind(viewLastMatchesLock);

            id = R.id.viewScoreOnGroundLock;
            View viewScoreOnGroundLock = ViewBindings.findChildViewById(rootView, id);
            if (viewScoreOnGroundLock == null) {
                break missingId;
            }
            RawLockInsightCardOverlayBinding binding_viewScoreOnGroundLock = RawLockInsightCardOverlayBinding.bind(viewScoreOnGroundLock);

            id = R.id.viewSpinVsPaceLock;
            View viewSpinVsPaceLock = ViewBindings.findChildViewById(rootView, id);
            if (viewSpinVsPaceLock == null) {
                break missingId;
            }
            RawLockInsightCardOverlayBinding binding_viewSpinVsPaceLock = RawLockInsightCardOverlayBinding.bind(viewSpinVsPaceLock);

            id = R.id.viewStatsLock;
            View viewStatsLock = ViewBindings.findChildViewById(rootView, id);
            if (viewStatsLock == null) {
                break missingId;
            }
            RawLockInsightCardOverlayBinding binding_viewStatsLock = RawLockInsightCardOverlayBinding.bind(viewStatsLock);

            id = R.id.viewTeamAnalysisLock;
            View viewTeamAnalysisLock = ViewBindings.findChildViewById(rootView, id);
            if (viewTeamAnalysisLock == null) {
                break missingId;
            }
            RawLockInsightCardOverlayBinding binding_viewTeamAnalysisLock = RawLockInsightCardOverlayBinding.bind(viewTeamAnalysisLock);

            id = R.id.viewTotalBoundariesLock;
            View viewTotalBoundariesLock = ViewBindings.findChildViewById(rootView, id);
            if (viewTotalBoundariesLock == null) {
                break missingId;
            }
            RawLockInsightCardOverlayBinding binding_viewTotalBoundariesLock = RawLockInsightCardOverlayBinding.bind(viewTotalBoundariesLock);

            id = R.id.viewTypeOfWicketsLock;
            View viewTypeOfWicketsLock = ViewBindings.findChildViewById(rootView, id);
            if (viewTypeOfWicketsLock == null) {
                break missingId;
            }
            RawLockInsightCardOverlayBinding binding_viewTypeOfWicketsLock = RawLockInsightCardOverlayBinding.bind(viewTypeOfWicketsLock);

            id = R.id.viewTypeOfWicketsPaceVsSpinLock;
            View viewTypeOfWicketsPaceVsSpinLock = ViewBindings.findChildViewById(rootView, id);
            if (viewTypeOfWicketsPaceVsSpinLock == null) {
                break missingId;
            }
            RawLockInsightCardOverlayBinding binding_viewTypeOfWicketsPaceVsSpinLock = RawLockInsightCardOverlayBinding.bind(viewTypeOfWicketsPaceVsSpinLock);

            // Last lookup. If only this id is absent, every earlier lookup and nested bind has
            // already run before the exception is thrown.
            id = R.id.viewWinningCountLock;
            View viewWinningCountLock = ViewBindings.findChildViewById(rootView, id);
            if (viewWinningCountLock == null) {
                break missingId;
            }
            RawLockInsightCardOverlayBinding binding_viewWinningCountLock = RawLockInsightCardOverlayBinding.bind(viewWinningCountLock);

            // Reached only when every lookup succeeded. rootView is cast again for the first
            // parameter, focusAwareView passes the same object a second time, and the binding_
            // locals take the place of the raw included views.
            return new FragmentTournamentInsigtsBinding((NestedScrollView) rootView, btnSave,
                    btnShare, cardExtras, cardHighlights, cardLastMatches, cardScoreOnGround,
                    cardSpinVsPace, cardStats, cardTeamAnalysis, cardTotalBoundaries,
                    cardTypeOfWickets, cardTypeOfWicketsPaceVsSpin, cardWinningCount, chartExtras,
                    chartExtrasLegend, chartTypeOfWickets, chartTypeOfWicketsLegend, chartWinningCount,
                    chartWinningCountLegend, focusAwareView, ivFilterExtra, ivFilterTypeOfWickets,
                    ivInfoExtras, ivInfoHighlights, ivInfoLastMatches, ivInfoScoreOnGround,
                    ivInfoSpinVsPace, ivInfoStats, ivInfoTotalBoundaries, ivInfoTypeOfWickets,
                    ivInfoTypeOfWicketsPaceVsSpin, ivInfoWinningCount, ivShareExtras, ivShareHighlights,
                    ivShareLastMatches, ivShareScoreOnGround, ivShareSpinVsPace, ivShareStats,
                    ivShareTeamAnalysis, ivShareTotalBoundaries, ivShareTypeOfWickets,
                    ivShareTypeOfWicketsPaceVsSpin, ivShareWinningCount, ivVideoExtras, ivVideoHighlights,
                    ivVideoLastMatches, ivVideoScoreOnGround, ivVideoSpinVsPace, ivVideoStats,
                    ivVideoTeamAnalysis, ivVideoTotalBoundaries, ivVideoTypeOfWickets,
                    ivVideoTypeOfWicketsPaceVsSpin, ivVideoWinningCount, layBottom, lnrExtrasData,
                    lnrExtrasNote, lnrHighlightsData, lnrInsightData, lnrLastMatchesData,
                    lnrScoreOnGround, lnrScoreOnGroundData, lnrSpinVsPaceData, lnrStats,
                    lnrStatsData, lnrTeamAnalysis, lnrTeamAnalysisData, lnrTotalBoundariesData,
                    lnrTypeOfWicketsData, lnrTypeOfWicketsNote, lnrTypeOfWicketsPaceVsSpin,
                    lnrTypeOfWicketsPaceVsSpinData, lnrWinningCountData, lnrWinningCountNote,
                    progressBar, binding_rawBoundariesDivider, binding_rawExtrasDivider,
                    rvBoundariesStatement, rvExtrasStatement, rvHighlights, rvLastMatches,
                    rvScoreOnGround, rvSpinVsPace, rvStats, rvTeamAnalysis, rvTotalBoundaries,
                    rvTypeOfWicketsPaceVsSpin, tvDate, tvExtras, tvExtrasTotalRuns, tvHighlights,
                    tvLastMatches, tvMatch, tvOvers, tvResult, tvScoreOnGround, tvSpinVsPace,
                    tvStats, tvTeamAnalysis, tvTossWonBy, tvTotalBoundaries, tvTypeOfWickets,
                    tvTypeOfWicketsPaceVsSpin, tvTypeOfWicketsTotalWickets, tvWinningCount,
                    tvWinningCountTotalMatches, txtError, binding_viewEmpty, binding_viewExtrasLock,
                    binding_viewHighlightsLock, binding_viewLastMatchesLock,
                    binding_viewScoreOnGroundLock, binding_viewSpinVsPaceLock, binding_viewStatsLock,
                    binding_viewTeamAnalysisLock, binding_viewTotalBoundariesLock,
                    binding_viewTypeOfWicketsLock, binding_viewTypeOfWicketsPaceVsSpinLock,
                    binding_viewWinningCountLock);
        }
        // Reached only through a break, with id still holding the value from the failed lookup.
        // getResourceName gives the package:type/entry form, so an absent cardStats yields a name
        // ending in id/cardStats.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers never receive a partly filled binding.
        // When several ids are absent, only the first in lookup order is named; for example, the
        // message names cardStats rather than tvDate when both are missing.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
