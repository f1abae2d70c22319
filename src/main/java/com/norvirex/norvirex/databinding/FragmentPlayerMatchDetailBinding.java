/*
 * Ties the views of the fragment_player_match_detail layout to typed, final fields, so calling
 * code can reach each widget without its own findViewById calls. inflate builds the view tree from
 * that layout and passes its root to bind. bind looks up every required ID under the root in a
 * fixed order, wraps the included divider and lock-overlay layouts in their own binding classes,
 * and passes everything to the constructor. If any ID is absent, bind stops at the first miss and
 * throws a NullPointerException naming that ID, so a binding returned by bind has every field
 * filled in. The object holds no other state: each field is set once by the constructor and never
 * reassigned.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.RadioButton;
import com.norvirex.android.view.SquaredImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.android.view.VerticalTextView;
import com.norvirex.android.view.WagonWheelImageView;
import com.norvirex.norvirex.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import android.widget.Spinner;

public final class FragmentPlayerMatchDetailBinding {
    /**
     * Root of the inflated layout, typed as LinearLayout because bind casts the root to that type.
     * When built by bind, this is the same object as lnrMainData and the value getRoot returns.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * A LinearLayout despite its btn prefix, because the lookup in bind assigns it to a
     * LinearLayout. If the layout gives this ID a view of an incompatible class, binding fails
     * with a ClassCastException rather than a null result.
     */
    @NonNull
    public final LinearLayout btnViewInsights;

    /**
     * Uses the project's own Button class from com.norvirex.android.view, not
     * android.widget.Button. The view under R.id.btnViewProfile must be that class or a subclass,
     * or the assignment in bind fails.
     */
    @NonNull
    public final Button btnViewProfile;

    /**
     * First of nine CardView fields, one for each name that recurs across the card, info, share,
     * video and lock-overlay fields: head to head, ManHattan, the three performance-against names,
     * playing style, position-wise wickets, type of runs and wagon wheel. Fields that share a name
     * can be traced together through bind and the constructor.
     */
    @NonNull
    public final CardView cardHeadToHead;

    /**
     * Its name is shared by chartManHattan, ivArrowManHattan, ivFilterManHattan,
     * rawManHattanDivider, rvManHattanStatement, the ManHattan axis labels and viewManHattanLock.
     * Renaming the section means renaming all of these, both in the layout IDs and in bind.
     */
    @NonNull
    public final CardView cardManHattan;

    /**
     * The three performance-against cards each have a matching RecyclerView (rvPerformanceAgainst,
     * rvPerformanceAgainstBatsmen, rvPerformanceAgainstBowlingType) and no chart field, unlike the
     * four names that do have a chart.
     */
    @NonNull
    public final CardView cardPerformanceAgainst;

    @NonNull
    public final CardView cardPerformanceAgainstBatsmen;

    /**
     * The lock overlay that shares this card's name is the field viewPerformanceAgainstBowlLock,
     * which uses Bowl rather than BowlingType, so a search for the full name will not find it.
     */
    @NonNull
    public final CardView cardPerformanceAgainstBowlingType;

    /**
     * The only card whose chart is a LineChart (chartPlayingStyle); the other three charts are
     * BarChart. Code that handles all four charts together has to go through a type that both
     * MPAndroidChart classes extend.
     */
    @NonNull
    public final CardView cardPlayingStyle;

    /**
     * The position-wise wickets names have a chart, an arrow icon and a divider, but no filter
     * icon, unlike ManHattan, which has all four.
     */
    @NonNull
    public final CardView cardPositionWiseWickets;

    /**
     * The type-of-runs names have a filter icon and a note container but no arrow icon. The chart
     * field uses the plural form, chartTypesOfRuns, while most of the others use TypeOfRuns.
     */
    @NonNull
    public final CardView cardTypeOfRuns;

    /**
     * The wagon wheel names have no chart; their drawing surface is ivGround, a
     * WagonWheelImageView, with layWagonData and layWagonWheelData as containers.
     */
    @NonNull
    public final CardView cardWagonWheel;

    /**
     * One of three BarChart fields from MPAndroidChart. bind assigns the view under
     * R.id.chartManHattan directly to BarChart, so the layout must declare that class or a
     * subclass.
     */
    @NonNull
    public final BarChart chartManHattan;

    /**
     * The only LineChart here. Changing it to a bar chart in the layout means changing this field
     * type, the constructor parameter and the local variable in bind together.
     */
    @NonNull
    public final LineChart chartPlayingStyle;

    /**
     * A BarChart like chartManHattan and chartTypesOfRuns; all three are bound by the same pattern
     * of lookup, null check and assignment.
     */
    @NonNull
    public final BarChart chartPositionWiseWickets;

    /**
     * The field name uses TypesOfRuns, and so does its R.id in bind. Keep the two spellings
     * matched, because bind looks up R.id.chartTypesOfRuns exactly.
     */
    @NonNull
    public final BarChart chartTypesOfRuns;

    /**
     * A NestedScrollView despite its name. bind looks it up by R.id.focusAwareView and assigns it
     * as NestedScrollView, so the layout must use that class or a subclass.
     */
    @NonNull
    public final NestedScrollView focusAwareView;

    /**
     * A CircleImageView from the project's view package. It is found by R.id.imgPlayer like the
     * other children, not taken from the root.
     */
    @NonNull
    public final CircleImageView imgPlayer;

    /**
     * Arrow icons exist for only two names, ManHattan and position-wise wickets. Like the filter,
     * info, share and video icons, they are SquaredImageView.
     */
    @NonNull
    public final SquaredImageView ivArrowManHattan;

    @NonNull
    public final SquaredImageView ivArrowPositionWiseWickets;

    /**
     * First of four filter icons, for ManHattan, playing style, type of runs and wagon wheel.
     * Position-wise wickets, head to head and the performance-against names have none.
     */
    @NonNull
    public final SquaredImageView ivFilterManHattan;

    @NonNull
    public final SquaredImageView ivFilterPlayingStyle;

    @NonNull
    public final SquaredImageView ivFilterTypeOfRuns;

    @NonNull
    public final SquaredImageView ivFilterWagonWheel;

    /**
     * The only WagonWheelImageView. The icons around it are SquaredImageView, so in bind this
     * lookup is assigned to its own type and would fail with a ClassCastException if the layout
     * used a plain image view.
     */
    @NonNull
    public final WagonWheelImageView ivGround;

    /**
     * Start of three parallel sets of nine icons (info, share, video). Each set lists the names in
     * the same order: head to head, ManHattan, performance against, against batsmen, against
     * bowling type, playing style, position-wise wickets, type of runs, wagon wheel. bind and the
     * constructor keep that order too.
     */
    @NonNull
    public final SquaredImageView ivInfoHeadToHead;

    @NonNull
    public final SquaredImageView ivInfoManHattan;

    @NonNull
    public final SquaredImageView ivInfoPerformanceAgainst;

    @NonNull
    public final SquaredImageView ivInfoPerformanceAgainstBatsmen;

    @NonNull
    public final SquaredImageView ivInfoPerformanceAgainstBowlingType;

    @NonNull
    public final SquaredImageView ivInfoPlayingStyle;

    @NonNull
    public final SquaredImageView ivInfoPositionWiseWickets;

    @NonNull
    public final SquaredImageView ivInfoTypeOfRuns;

    @NonNull
    public final SquaredImageView ivInfoWagonWheel;

    /**
     * The share icons repeat the nine-name order of the info icons. All are SquaredImageView, so a
     * wrong ID here still compiles and binds the wrong icon.
     */
    @NonNull
    public final SquaredImageView ivShareHeadToHead;

    @NonNull
    public final SquaredImageView ivShareManHattan;

    @NonNull
    public final SquaredImageView ivSharePerformanceAgainst;

    @NonNull
    public final SquaredImageView ivSharePerformanceAgainstBatsmen;

    @NonNull
    public final SquaredImageView ivSharePerformanceAgainstBowlingType;

    @NonNull
    public final SquaredImageView ivSharePlayingStyle;

    @NonNull
    public final SquaredImageView ivSharePositionWiseWickets;

    @NonNull
    public final SquaredImageView ivShareTypeOfRuns;

    @NonNull
    public final SquaredImageView ivShareWagonWheel;

    /**
     * The video icons close the three icon sets, again in the same nine-name order. In bind they
     * are the last SquaredImageView lookups before the layout containers.
     */
    @NonNull
    public final SquaredImageView ivVideoHeadToHead;

    @NonNull
    public final SquaredImageView ivVideoManHattan;

    @NonNull
    public final SquaredImageView ivVideoPerformanceAgainst;

    @NonNull
    public final SquaredImageView ivVideoPerformanceAgainstBatsmen;

    @NonNull
    public final SquaredImageView ivVideoPerformanceAgainstBowlingType;

    @NonNull
    public final SquaredImageView ivVideoPlayingStyle;

    @NonNull
    public final SquaredImageView ivVideoPositionWiseWickets;

    @NonNull
    public final SquaredImageView ivVideoTypeOfRuns;

    @NonNull
    public final SquaredImageView ivVideoWagonWheel;

    /**
     * Start of the lay containers. Three of them, layHeadToHeadData, layWagonData and
     * layWagonWheelData, are RelativeLayout and the rest are LinearLayout. Changing a container's
     * class in the layout requires changing its field, parameter and local type as well.
     */
    @NonNull
    public final LinearLayout layBottomCenter;

    @NonNull
    public final LinearLayout layBottomStats;

    @NonNull
    public final LinearLayout layBottomWagon;

    @NonNull
    public final LinearLayout layCenter;

    /**
     * layEmptyView and tvMsgEmpty are separate fields. Both are required, so a layout that drops
     * either one fails bind even if the data views are all present.
     */
    @NonNull
    public final LinearLayout layEmptyView;

    /**
     * A RelativeLayout, unlike the other per-section data containers, which are LinearLayout
     * except for the two wagon containers.
     */
    @NonNull
    public final RelativeLayout layHeadToHeadData;

    /**
     * A per-section data container: bind requires one for each of the nine names
     * (layHeadToHeadData, layManHattanData, the three performance-against ones,
     * layPlayingStyleData, layPositionWiseWicketData, layTypeOfRunsData, layWagonWheelData).
     */
    @NonNull
    public final LinearLayout layManHattanData;

    @NonNull
    public final LinearLayout layPerformanceAgainstBatsmenData;

    @NonNull
    public final LinearLayout layPerformanceAgainstBowlingTypeData;

    @NonNull
    public final LinearLayout layPerformanceAgainstData;

    @NonNull
    public final LinearLayout layPlayingStyleData;

    /**
     * Uses the singular Wicket, while the card, chart, icon and divider fields for the same name
     * use Wickets. The R.id in bind follows this field's spelling.
     */
    @NonNull
    public final LinearLayout layPositionWiseWicketData;

    @NonNull
    public final LinearLayout layTop;

    @NonNull
    public final LinearLayout layTopCenter;

    @NonNull
    public final LinearLayout layTypeOfRunsData;

    /**
     * layWagonData and layWagonWheelData are two distinct RelativeLayout fields bound from two
     * different IDs. They are not aliases of one view.
     */
    @NonNull
    public final RelativeLayout layWagonData;

    @NonNull
    public final RelativeLayout layWagonWheelData;

    /**
     * A LinearLayout with an ll prefix, where the other LinearLayout fields use lay or lnr. Its
     * lookup follows the same rules as the rest.
     */
    @NonNull
    public final LinearLayout llInfo;

    /**
     * First of the lnr containers. Nine of them carry section names, and lnrMainData,
     * lnrPlayerInfo and two Note containers complete the group.
     */
    @NonNull
    public final LinearLayout lnrHeadToHead;

    /**
     * Not found by ID. bind fills it with the root view itself, so it is the same object as
     * rootView and the value of getRoot().
     */
    @NonNull
    public final LinearLayout lnrMainData;

    @NonNull
    public final LinearLayout lnrManHattan;

    /**
     * Only ManHattan and type of runs have lnr...Note containers; the wagon wheel note is a
     * TextView, tvWagonWheelNote, instead.
     */
    @NonNull
    public final LinearLayout lnrManHattanNote;

    @NonNull
    public final LinearLayout lnrPerformanceAgainst;

    @NonNull
    public final LinearLayout lnrPerformanceAgainstBatsmen;

    @NonNull
    public final LinearLayout lnrPerformanceAgainstBowlingType;

    /**
     * A required container like the others, looked up between lnrPerformanceAgainstBowlingType and
     * lnrPositionWiseWickets in bind's alphabetical sequence.
     */
    @NonNull
    public final LinearLayout lnrPlayerInfo;

    @NonNull
    public final LinearLayout lnrPositionWiseWickets;

    @NonNull
    public final LinearLayout lnrTypeOfRuns;

    @NonNull
    public final LinearLayout lnrTypeOfRunsNote;

    @NonNull
    public final LinearLayout lnrWagonWheel;

    /**
     * Holds the binding of an included divider layout, not a View. bind finds the included view by
     * ID and wraps it with RawDividerInsightsBinding.bind. The four dividers carry the same names
     * as the four charts.
     */
    @NonNull
    public final RawDividerInsightsBinding rawManHattanDivider;

    /**
     * Built from the view under R.id.rawPlayingStyleDivider. Code reaches the divider's contents
     * through this binding object rather than through a raw View field.
     */
    @NonNull
    public final RawDividerInsightsBinding rawPlayingStyleDivider;

    @NonNull
    public final RawDividerInsightsBinding rawPositionWiseWicketsDivider;

    /**
     * The last of the four divider bindings. In the constructor these four come right after the
     * lnr containers and before the radio buttons.
     */
    @NonNull
    public final RawDividerInsightsBinding rawTypeOfRunsDivider;

    /**
     * First of three project RadioButton fields (rbAll, rbOffSide, rbOnSide), from
     * com.norvirex.android.view rather than android.widget. The layout must use that class for the
     * assignments in bind to succeed.
     */
    @NonNull
    public final RadioButton rbAll;

    @NonNull
    public final RadioButton rbOffSide;

    @NonNull
    public final RadioButton rbOnSide;

    /**
     * First of eleven RecyclerView fields. Four use a recycle prefix (Bottom, HeadToHead, Legend,
     * Top) and seven use an rv prefix. All are androidx RecyclerView.
     */
    @NonNull
    public final RecyclerView recycleBottom;

    @NonNull
    public final RecyclerView recycleHeadToHead;

    /**
     * Bound from R.id.recycleLegend. Like every RecyclerView here, it arrives without an adapter
     * or layout manager, because bind only locates views.
     */
    @NonNull
    public final RecyclerView recycleLegend;

    @NonNull
    public final RecyclerView recycleTop;

    /**
     * Comes from android.widget, while the radio buttons are the project's own class. bind assigns
     * it separately from the buttons, so the binding itself does not tie them together.
     */
    @NonNull
    public final RadioGroup rgSide;

    /**
     * First of four rv...Statement lists, which match the four charted names: ManHattan, playing
     * style, position-wise wickets and type of runs.
     */
    @NonNull
    public final RecyclerView rvManHattanStatement;

    /**
     * The performance-against lists have no Statement suffix; their names match the cards exactly,
     * which makes each pairing easy to find.
     */
    @NonNull
    public final RecyclerView rvPerformanceAgainst;

    @NonNull
    public final RecyclerView rvPerformanceAgainstBatsmen;

    @NonNull
    public final RecyclerView rvPerformanceAgainstBowlingType;

    @NonNull
    public final RecyclerView rvPlayingStyleStatement;

    @NonNull
    public final RecyclerView rvPositionWiseWicketsStatement;

    @NonNull
    public final RecyclerView rvTypeOfRunsStatement;

    @NonNull
    public final TextView tvBallSummary;

    /**
     * The seven column headers are declared in alphabetical order (Five, Four, One, Seven, Six,
     * Three, Two), not in numeric order. The constructor and bind follow the same alphabetical
     * order, so place a new column by its name.
     */
    @NonNull
    public final TextView tvColumnFive;

    @NonNull
    public final TextView tvColumnFour;

    @NonNull
    public final TextView tvColumnOne;

    @NonNull
    public final TextView tvColumnSeven;

    @NonNull
    public final TextView tvColumnSix;

    @NonNull
    public final TextView tvColumnThree;

    @NonNull
    public final TextView tvColumnTwo;

    /**
     * The labels from tvCover to tvThirdMan are all plain project TextView fields. Each needs its
     * own ID present in the layout; none is optional.
     */
    @NonNull
    public final TextView tvCover;

    @NonNull
    public final TextView tvFineLag;

    @NonNull
    public final TextView tvHeadToHead;

    @NonNull
    public final TextView tvLeg;

    @NonNull
    public final TextView tvLongOff;

    @NonNull
    public final TextView tvLongOn;

    @NonNull
    public final TextView tvManHattan;

    /**
     * An extra text field that only the ManHattan names have, next to the title tvManHattan and
     * the two axis labels.
     */
    @NonNull
    public final TextView tvManHattanCount;

    /**
     * Each charted name has an X-axis label (a TextView) and a Y-axis label (a VerticalTextView).
     * That gives four pairs, for ManHattan, playing style, position-wise wickets and types of
     * runs.
     */
    @NonNull
    public final TextView tvManHattanXAxis;

    /**
     * A VerticalTextView, not a TextView. bind assigns it to that type, so swapping the class in
     * the layout for a plain text view would fail the cast during binding.
     */
    @NonNull
    public final VerticalTextView tvManHattanYAxis;

    @NonNull
    public final TextView tvMidWicket;

    /**
     * Paired by name with layEmptyView. Both are looked up unconditionally, so the empty-state
     * views must exist even when data is shown.
     */
    @NonNull
    public final TextView tvMsgEmpty;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvOff;

    @NonNull
    public final TextView tvPerformanceAgainst;

    @NonNull
    public final TextView tvPerformanceAgainstBatsmen;

    @NonNull
    public final TextView tvPerformanceAgainstBowlingType;

    @NonNull
    public final TextView tvPlayingStyle;

    /**
     * The playing-style axis labels follow the same X/Y pattern as the three bar charts, although
     * the chart they sit beside is a LineChart.
     */
    @NonNull
    public final TextView tvPlayingStyleXAxis;

    @NonNull
    public final VerticalTextView tvPlayingStyleYAxis;

    @NonNull
    public final TextView tvPoint;

    @NonNull
    public final TextView tvPositionWiseWickets;

    @NonNull
    public final TextView tvPositionWiseWicketsXAxis;

    /**
     * The third VerticalTextView. The four Y-axis labels are the only fields of that class, and
     * each is bound in bind the same way as a TextView.
     */
    @NonNull
    public final VerticalTextView tvPositionWiseWicketsYAxis;

    @NonNull
    public final TextView tvRun;

    /**
     * tvRunsAll, tvRunsLHB and tvRunsRHB are three separate required TextView fields, bound in
     * that order from their own IDs.
     */
    @NonNull
    public final TextView tvRunsAll;

    @NonNull
    public final TextView tvRunsLHB;

    @NonNull
    public final TextView tvRunsRHB;

    @NonNull
    public final TextView tvSquareLeg;

    @NonNull
    public final TextView tvThirdMan;

    /**
     * A text field only the type-of-runs names have, besides tvTypesOfRuns and its two axis
     * labels. Note the TypeOfRuns spelling here against TypesOfRuns on the next fields.
     */
    @NonNull
    public final TextView tvTypeOfRunsTotalRuns;

    @NonNull
    public final TextView tvTypesOfRuns;

    @NonNull
    public final TextView tvTypesOfRunsXAxis;

    @NonNull
    public final VerticalTextView tvTypesOfRunsYAxis;

    /**
     * Bound from R.id.tvWWRun. It is a separate field from tvRun, with a separate required ID.
     */
    @NonNull
    public final TextView tvWWRun;

    @NonNull
    public final TextView tvWagonWheel;

    @NonNull
    public final TextView tvWagonWheelNote;

    /**
     * First of nine lock-overlay bindings, one per section name, in the same order as the cards
     * except that ...BatsmenLock and ...BowlLock come before viewPerformanceAgainstLock. Each
     * holds a RawLockInsightCardOverlayBinding built in bind from an included view.
     */
    @NonNull
    public final RawLockInsightCardOverlayBinding viewHeadToHeadLock;

    @NonNull
    public final RawLockInsightCardOverlayBinding viewManHattanLock;

    @NonNull
    public final RawLockInsightCardOverlayBinding viewPerformanceAgainstBatsmenLock;

    @NonNull
    public final RawLockInsightCardOverlayBinding viewPerformanceAgainstBowlLock;

    /**
     * Declared after the Batsmen and Bowl overlays because the names are in alphabetical order.
     * The constructor and bind follow that same order, which differs from the card order.
     */
    @NonNull
    public final RawLockInsightCardOverlayBinding viewPerformanceAgainstLock;

    @NonNull
    public final RawLockInsightCardOverlayBinding viewPlayingStyleLock;

    @NonNull
    public final RawLockInsightCardOverlayBinding viewPositionWiseWicketLock;

    @NonNull
    public final RawLockInsightCardOverlayBinding viewTypeOfRunsLock;

    @NonNull
    public final RawLockInsightCardOverlayBinding viewWagonWheelLock;

    public final Spinner spinnerAllRounder;

    /**
     * A project TextView bound from R.id.tvPlayer. It is separate from tvName, and both IDs are
     * required.
     */
    public final TextView tvPlayer;

    /**
     * rbBatting, rbBowling and rbAllrounder are project RadioButton fields looked up after every
     * lock overlay. A layout missing one of them fails only once every earlier ID has been found.
     */
    public final RadioButton rbBatting;

    public final RadioButton rbBowling;

    public final RadioButton rbAllrounder;

    /**
     * Stores each argument in the field of the same name and does nothing else: no null checks, no
     * lookups, no listeners. The parameters follow the field declaration order, with the five
     * un-annotated fields last.
     */
    public FragmentPlayerMatchDetailBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnViewInsights,
            @NonNull Button btnViewProfile, @NonNull CardView cardHeadToHead, @NonNull CardView cardManHattan,
            @NonNull CardView cardPerformanceAgainst, @NonNull CardView cardPerformanceAgainstBatsmen,
            @NonNull CardView cardPerformanceAgainstBowlingType, @NonNull CardView cardPlayingStyle,
            @NonNull CardView cardPositionWiseWickets, @NonNull CardView cardTypeOfRuns,
            @NonNull CardView cardWagonWheel, @NonNull BarChart chartManHattan,
            @NonNull LineChart chartPlayingStyle, @NonNull BarChart chartPositionWiseWickets,
            @NonNull BarChart chartTypesOfRuns, @NonNull NestedScrollView focusAwareView,
            @NonNull CircleImageView imgPlayer, @NonNull SquaredImageView ivArrowManHattan,
            @NonNull SquaredImageView ivArrowPositionWiseWickets,
            @NonNull SquaredImageView ivFilterManHattan,
            @NonNull SquaredImageView ivFilterPlayingStyle,
            @NonNull SquaredImageView ivFilterTypeOfRuns,
            @NonNull SquaredImageView ivFilterWagonWheel, @NonNull WagonWheelImageView ivGround,
            @NonNull SquaredImageView ivInfoHeadToHead, @NonNull SquaredImageView ivInfoManHattan,
            @NonNull SquaredImageView ivInfoPerformanceAgainst,
            @NonNull SquaredImageView ivInfoPerformanceAgainstBatsmen,
            @NonNull SquaredImageView ivInfoPerformanceAgainstBowlingType,
            @NonNull SquaredImageView ivInfoPlayingStyle,
            @NonNull SquaredImageView ivInfoPositionWiseWickets,
            @NonNull SquaredImageView ivInfoTypeOfRuns, @NonNull SquaredImageView ivInfoWagonWheel,
            @NonNull SquaredImageView ivShareHeadToHead, @NonNull SquaredImageView ivShareManHattan,
            @NonNull SquaredImageView ivSharePerformanceAgainst,
            @NonNull SquaredImageView ivSharePerformanceAgainstBatsmen,
            @NonNull SquaredImageView ivSharePerformanceAgainstBowlingType,
            @NonNull SquaredImageView ivSharePlayingStyle,
            @NonNull SquaredImageView ivSharePositionWiseWickets,
            @NonNull SquaredImageView ivShareTypeOfRuns, @NonNull SquaredImageView ivShareWagonWheel,
            @NonNull SquaredImageView ivVideoHeadToHead, @NonNull SquaredImageView ivVideoManHattan,
            @NonNull SquaredImageView ivVideoPerformanceAgainst,
            @NonNull SquaredImageView ivVideoPerformanceAgainstBatsmen,
            @NonNull SquaredImageView ivVideoPerformanceAgainstBowlingType,
            @NonNull SquaredImageView ivVideoPlayingStyle,
            @NonNull SquaredImageView ivVideoPositionWiseWickets,
            @NonNull SquaredImageView ivVideoTypeOfRuns, @NonNull SquaredImageView ivVideoWagonWheel,
            @NonNull LinearLayout layBottomCenter, @NonNull LinearLayout layBottomStats,
            @NonNull LinearLayout layBottomWagon, @NonNull LinearLayout layCenter,
            @NonNull LinearLayout layEmptyView, @NonNull RelativeLayout layHeadToHeadData,
            @NonNull LinearLayout layManHattanData,
            @NonNull LinearLayout layPerformanceAgainstBatsmenData,
            @NonNull LinearLayout layPerformanceAgainstBowlingTypeData,
            @NonNull LinearLayout layPerformanceAgainstData, @NonNull LinearLayout layPlayingStyleData,
            @NonNull LinearLayout layPositionWiseWicketData, @NonNull LinearLayout layTop,
            @NonNull LinearLayout layTopCenter, @NonNull LinearLayout layTypeOfRunsData,
            @NonNull RelativeLayout layWagonData, @NonNull RelativeLayout layWagonWheelData,
            @NonNull LinearLayout llInfo, @NonNull LinearLayout lnrHeadToHead,
            @NonNull LinearLayout lnrMainData, @NonNull LinearLayout lnrManHattan,
            @NonNull LinearLayout lnrManHattanNote, @NonNull LinearLayout lnrPerformanceAgainst,
            @NonNull LinearLayout lnrPerformanceAgainstBatsmen,
            @NonNull LinearLayout lnrPerformanceAgainstBowlingType,
            @NonNull LinearLayout lnrPlayerInfo, @NonNull LinearLayout lnrPositionWiseWickets,
            @NonNull LinearLayout lnrTypeOfRuns, @NonNull LinearLayout lnrTypeOfRunsNote,
            @NonNull LinearLayout lnrWagonWheel,
            @NonNull RawDividerInsightsBinding rawManHattanDivider,
            @NonNull RawDividerInsightsBinding rawPlayingStyleDivider,
            @NonNull RawDividerInsightsBinding rawPositionWiseWicketsDivider,
            @NonNull RawDividerInsightsBinding rawTypeOfRunsDivider, @NonNull RadioButton rbAll,
            @NonNull RadioButton rbOffSide, @NonNull RadioButton rbOnSide,
            @NonNull RecyclerView recycleBottom, @NonNull RecyclerView recycleHeadToHead,
            @NonNull RecyclerView recycleLegend, @NonNull RecyclerView recycleTop,
            @NonNull RadioGroup rgSide, @NonNull RecyclerView rvManHattanStatement,
            @NonNull RecyclerView rvPerformanceAgainst,
            @NonNull RecyclerView rvPerformanceAgainstBatsmen,
            @NonNull RecyclerView rvPerformanceAgainstBowlingType,
            @NonNull RecyclerView rvPlayingStyleStatement,
            @NonNull RecyclerView rvPositionWiseWicketsStatement,
            @NonNull RecyclerView rvTypeOfRunsStatement, @NonNull TextView tvBallSummary,
            @NonNull TextView tvColumnFive, @NonNull TextView tvColumnFour,
            @NonNull TextView tvColumnOne, @NonNull TextView tvColumnSeven,
            @NonNull TextView tvColumnSix, @NonNull TextView tvColumnThree,
            @NonNull TextView tvColumnTwo, @NonNull TextView tvCover,
            @NonNull TextView tvFineLag, @NonNull TextView tvHeadToHead,
            @NonNull TextView tvLeg, @NonNull TextView tvLongOff, @NonNull TextView tvLongOn,
            @NonNull TextView tvManHattan, @NonNull TextView tvManHattanCount,
            @NonNull TextView tvManHattanXAxis, @NonNull VerticalTextView tvManHattanYAxis,
            @NonNull TextView tvMidWicket, @NonNull TextView tvMsgEmpty,
            @NonNull TextView tvName, @NonNull TextView tvOff,
            @NonNull TextView tvPerformanceAgainst,
            @NonNull TextView tvPerformanceAgainstBatsmen,
            @NonNull TextView tvPerformanceAgainstBowlingType, @NonNull TextView tvPlayingStyle,
            @NonNull TextView tvPlayingStyleXAxis, @NonNull VerticalTextView tvPlayingStyleYAxis,
            @NonNull TextView tvPoint, @NonNull TextView tvPositionWiseWickets,
            @NonNull TextView tvPositionWiseWicketsXAxis,
            @NonNull VerticalTextView tvPositionWiseWicketsYAxis, @NonNull TextView tvRun,
            @NonNull TextView tvRunsAll, @NonNull TextView tvRunsLHB, @NonNull TextView tvRunsRHB,
            @NonNull TextView tvSquareLeg, @NonNull TextView tvThirdMan,
            @NonNull TextView tvTypeOfRunsTotalRuns, @NonNull TextView tvTypesOfRuns,
            @NonNull TextView tvTypesOfRunsXAxis, @NonNull VerticalTextView tvTypesOfRunsYAxis,
            @NonNull TextView tvWWRun, @NonNull TextView tvWagonWheel,
            @NonNull TextView tvWagonWheelNote,
            @NonNull RawLockInsightCardOverlayBinding viewHeadToHeadLock,
            @NonNull RawLockInsightCardOverlayBinding viewManHattanLock,
            @NonNull RawLockInsightCardOverlayBinding viewPerformanceAgainstBatsmenLock,
            @NonNull RawLockInsightCardOverlayBinding viewPerformanceAgainstBowlLock,
            @NonNull RawLockInsightCardOverlayBinding viewPerformanceAgainstLock,
            @NonNull RawLockInsightCardOverlayBinding viewPlayingStyleLock,
            @NonNull RawLockInsightCardOverlayBinding viewPositionWiseWicketLock,
            @NonNull RawLockInsightCardOverlayBinding viewTypeOfRunsLock,
            @NonNull RawLockInsightCardOverlayBinding viewWagonWheelLock, @NonNull Spinner spinnerAllRounder, @NonNull TextView tvPlayer, @NonNull RadioButton rbBatting, @NonNull RadioButton rbBowling, @NonNull RadioButton rbAllrounder) {
        // Each assignment stores a reference: the binding and the live view tree share the same
        // view objects, so a change made through a field is a change to the displayed view.
        this.rootView = rootView;
        this.btnViewInsights = btnViewInsights;
        this.btnViewProfile = btnViewProfile;
        this.cardHeadToHead = cardHeadToHead;
        this.cardManHattan = cardManHattan;
        this.cardPerformanceAgainst = cardPerformanceAgainst;
        this.cardPerformanceAgainstBatsmen = cardPerformanceAgainstBatsmen;
        this.cardPerformanceAgainstBowlingType = cardPerformanceAgainstBowlingType;
        this.cardPlayingStyle = cardPlayingStyle;
        this.cardPositionWiseWickets = cardPositionWiseWickets;
        this.cardTypeOfRuns = cardTypeOfRuns;
        this.cardWagonWheel = cardWagonWheel;
        this.chartManHattan = chartManHattan;
        this.chartPlayingStyle = chartPlayingStyle;
        this.chartPositionWiseWickets = chartPositionWiseWickets;
        this.chartTypesOfRuns = chartTypesOfRuns;
        // Only the reference to the scroll container is stored here; scrolling, focus and other
        // view state stay with the view itself.
        this.focusAwareView = focusAwareView;
        this.imgPlayer = imgPlayer;
        this.ivArrowManHattan = ivArrowManHattan;
        this.ivArrowPositionWiseWickets = ivArrowPositionWiseWickets;
        this.ivFilterManHattan = ivFilterManHattan;
        this.ivFilterPlayingStyle = ivFilterPlayingStyle;
        this.ivFilterTypeOfRuns = ivFilterTypeOfRuns;
        this.ivFilterWagonWheel = ivFilterWagonWheel;
        this.ivGround = ivGround;
        this.ivInfoHeadToHead = ivInfoHeadToHead;
        this.ivInfoManHattan = ivInfoManHattan;
        this.ivInfoPerformanceAgainst = ivInfoPerformanceAgainst;
        this.ivInfoPerformanceAgainstBatsmen = ivInfoPerformanceAgainstBatsmen;
        this.ivInfoPerformanceAgainstBowlingType = ivInfoPerformanceAgainstBowlingType;
        this.ivInfoPlayingStyle = ivInfoPlayingStyle;
        this.ivInfoPositionWiseWickets = ivInfoPositionWiseWickets;
        this.ivInfoTypeOfRuns = ivInfoTypeOfRuns;
        this.ivInfoWagonWheel = ivInfoWagonWheel;
        this.ivShareHeadToHead = ivShareHeadToHead;
        this.ivShareManHattan = ivShareManHattan;
        this.ivSharePerformanceAgainst = ivSharePerformanceAgainst;
        this.ivSharePerformanceAgainstBatsmen = ivSharePerformanceAgainstBatsmen;
        this.ivSharePerformanceAgainstBowlingType = ivSharePerformanceAgainstBowlingType;
        this.ivSharePlayingStyle = ivSharePlayingStyle;
        this.ivSharePositionWiseWickets = ivSharePositionWiseWickets;
        this.ivShareTypeOfRuns = ivShareTypeOfRuns;
        this.ivShareWagonWheel = ivShareWagonWheel;
        this.ivVideoHeadToHead = ivVideoHeadToHead;
        this.ivVideoManHattan = ivVideoManHattan;
        this.ivVideoPerformanceAgainst = ivVideoPerformanceAgainst;
        this.ivVideoPerformanceAgainstBatsmen = ivVideoPerformanceAgainstBatsmen;
        this.ivVideoPerformanceAgainstBowlingType = ivVideoPerformanceAgainstBowlingType;
        this.ivVideoPlayingStyle = ivVideoPlayingStyle;
        this.ivVideoPositionWiseWickets = ivVideoPositionWiseWickets;
        this.ivVideoTypeOfRuns = ivVideoTypeOfRuns;
        this.ivVideoWagonWheel = ivVideoWagonWheel;
        this.layBottomCenter = layBottomCenter;
        this.layBottomStats = layBottomStats;
        this.layBottomWagon = layBottomWagon;
        this.layCenter = layCenter;
        this.layEmptyView = layEmptyView;
        this.layHeadToHeadData = layHeadToHeadData;
        this.layManHattanData = layManHattanData;
        this.layPerformanceAgainstBatsmenData = layPerformanceAgainstBatsmenData;
        this.layPerformanceAgainstBowlingTypeData = layPerformanceAgainstBowlingTypeData;
        this.layPerformanceAgainstData = layPerformanceAgainstData;
        this.layPlayingStyleData = layPlayingStyleData;
        this.layPositionWiseWicketData = layPositionWiseWicketData;
        this.layTop = layTop;
        this.layTopCenter = layTopCenter;
        this.layTypeOfRunsData = layTypeOfRunsData;
        this.layWagonData = layWagonData;
        this.layWagonWheelData = layWagonWheelData;
        this.llInfo = llInfo;
        this.lnrHeadToHead = lnrHeadToHead;
        // lnrMainData receives the same object as rootView when called from bind, because bind
        // passes the cast root into both slots.
        this.lnrMainData = lnrMainData;
        this.lnrManHattan = lnrManHattan;
        this.lnrManHattanNote = lnrManHattanNote;
        this.lnrPerformanceAgainst = lnrPerformanceAgainst;
        this.lnrPerformanceAgainstBatsmen = lnrPerformanceAgainstBatsmen;
        this.lnrPerformanceAgainstBowlingType = lnrPerformanceAgainstBowlingType;
        this.lnrPlayerInfo = lnrPlayerInfo;
        this.lnrPositionWiseWickets = lnrPositionWiseWickets;
        this.lnrTypeOfRuns = lnrTypeOfRuns;
        this.lnrTypeOfRunsNote = lnrTypeOfRunsNote;
        this.lnrWagonWheel = lnrWagonWheel;
        // The four divider slots take binding objects, not Views; bind has already run
        // RawDividerInsightsBinding.bind on each included view before this call.
        this.rawManHattanDivider = rawManHattanDivider;
        this.rawPlayingStyleDivider = rawPlayingStyleDivider;
        this.rawPositionWiseWicketsDivider = rawPositionWiseWicketsDivider;
        this.rawTypeOfRunsDivider = rawTypeOfRunsDivider;
        this.rbAll = rbAll;
        this.rbOffSide = rbOffSide;
        this.rbOnSide = rbOnSide;
        this.recycleBottom = recycleBottom;
        this.recycleHeadToHead = recycleHeadToHead;
        this.recycleLegend = recycleLegend;
        this.recycleTop = recycleTop;
        this.rgSide = rgSide;
        this.rvManHattanStatement = rvManHattanStatement;
        this.rvPerformanceAgainst = rvPerformanceAgainst;
        this.rvPerformanceAgainstBatsmen = rvPerformanceAgainstBatsmen;
        this.rvPerformanceAgainstBowlingType = rvPerformanceAgainstBowlingType;
        this.rvPlayingStyleStatement = rvPlayingStyleStatement;
        this.rvPositionWiseWicketsStatement = rvPositionWiseWicketsStatement;
        this.rvTypeOfRunsStatement = rvTypeOfRunsStatement;
        this.tvBallSummary = tvBallSummary;
        this.tvColumnFive = tvColumnFive;
        this.tvColumnFour = tvColumnFour;
        this.tvColumnOne = tvColumnOne;
        this.tvColumnSeven = tvColumnSeven;
        this.tvColumnSix = tvColumnSix;
        this.tvColumnThree = tvColumnThree;
        this.tvColumnTwo = tvColumnTwo;
        this.tvCover = tvCover;
        this.tvFineLag = tvFineLag;
        this.tvHeadToHead = tvHeadToHead;
        this.tvLeg = tvLeg;
        this.tvLongOff = tvLongOff;
        this.tvLongOn = tvLongOn;
        this.tvManHattan = tvManHattan;
        this.tvManHattanCount = tvManHattanCount;
        this.tvManHattanXAxis = tvManHattanXAxis;
        this.tvManHattanYAxis = tvManHattanYAxis;
        this.tvMidWicket = tvMidWicket;
        this.tvMsgEmpty = tvMsgEmpty;
        this.tvName = tvName;
        this.tvOff = tvOff;
        this.tvPerformanceAgainst = tvPerformanceAgainst;
        this.tvPerformanceAgainstBatsmen = tvPerformanceAgainstBatsmen;
        this.tvPerformanceAgainstBowlingType = tvPerformanceAgainstBowlingType;
        this.tvPlayingStyle = tvPlayingStyle;
        this.tvPlayingStyleXAxis = tvPlayingStyleXAxis;
        this.tvPlayingStyleYAxis = tvPlayingStyleYAxis;
        this.tvPoint = tvPoint;
        this.tvPositionWiseWickets = tvPositionWiseWickets;
        this.tvPositionWiseWicketsXAxis = tvPositionWiseWicketsXAxis;
        this.tvPositionWiseWicketsYAxis = tvPositionWiseWicketsYAxis;
        this.tvRun = tvRun;
        this.tvRunsAll = tvRunsAll;
        this.tvRunsLHB = tvRunsLHB;
        this.tvRunsRHB = tvRunsRHB;
        this.tvSquareLeg = tvSquareLeg;
        this.tvThirdMan = tvThirdMan;
        this.tvTypeOfRunsTotalRuns = tvTypeOfRunsTotalRuns;
        this.tvTypesOfRuns = tvTypesOfRuns;
        this.tvTypesOfRunsXAxis = tvTypesOfRunsXAxis;
        this.tvTypesOfRunsYAxis = tvTypesOfRunsYAxis;
        this.tvWWRun = tvWWRun;
        this.tvWagonWheel = tvWagonWheel;
        this.tvWagonWheelNote = tvWagonWheelNote;
        // The nine overlay slots likewise take RawLockInsightCardOverlayBinding objects, each
        // built in bind from its own included view.
        this.viewHeadToHeadLock = viewHeadToHeadLock;
        this.viewManHattanLock = viewManHattanLock;
        this.viewPerformanceAgainstBatsmenLock = viewPerformanceAgainstBatsmenLock;
        this.viewPerformanceAgainstBowlLock = viewPerformanceAgainstBowlLock;
        this.viewPerformanceAgainstLock = viewPerformanceAgainstLock;
        this.viewPlayingStyleLock = viewPlayingStyleLock;
        this.viewPositionWiseWicketLock = viewPositionWiseWicketLock;
        this.viewTypeOfRunsLock = viewTypeOfRunsLock;
        this.viewWagonWheelLock = viewWagonWheelLock;
        // The last five assignments match the trailing parameters; adding a view here means adding
        // a field, a parameter, an assignment, a lookup in bind and an argument in the same
        // position.
        this.spinnerAllRounder = spinnerAllRounder;
        this.tvPlayer = tvPlayer;
        this.rbBatting = rbBatting;
        this.rbBowling = rbBowling;
        this.rbAllrounder = rbAllrounder;
    }

    /**
     * Returns the stored root with no lookup; repeated calls return the same LinearLayout that
     * bind cast and stored.
     */
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates fragment_player_match_detail and binds it. parent may be null only when
     * attachToParent is false; with attachToParent true, addView is called on parent, so a null
     * parent throws a NullPointerException before bind runs.
     */
    @NonNull
    public static FragmentPlayerMatchDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes parent but attachToRoot false. The parent is used to build layout params for the
        // root, and the inflater returns the inflated root itself rather than the parent, which is
        // the view bind expects. Attaching is done by hand below.
        View root = inflater.inflate(R.layout.fragment_player_match_detail, parent, false);
        // The view is attached before bind runs; if a required ID is then missing, bind throws
        // while the root is already inside parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // Returns the result of bind unchanged, so a missing view shows up here as the
        // NullPointerException thrown by bind.
        return bind(root);
    }

    /**
     * Looks up each required view under rootView in a fixed sequence and builds the binding.
     * rootView must be a LinearLayout holding every ID listed below. The first absent ID stops the
     * method with a NullPointerException naming it, and no later IDs are checked.
     */
    @NonNull
    public static FragmentPlayerMatchDetailBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress. It is written before each search so that, after
        // a break, it still names the view that was not found.
        int id;
        // A labeled block used as a jump target. Each failed lookup breaks out of it, skipping the
        // constructor call and landing on the error code after the block. Success returns from
        // inside, so the code after the block runs only on a miss.
        missingId: {
            id = R.id.btnViewInsights;
            // findChildViewById searches below rootView for the ID and returns null when nothing
            // matches. Its generic return type lets the result be assigned straight to
            // LinearLayout, so a view of an incompatible class under this ID throws
            // ClassCastException instead of producing null.
            LinearLayout btnViewInsights = ViewBindings.findChildViewById(rootView, id);
            // A miss ends all further lookups; id still equals R.id.btnViewInsights, which the
            // code after the block turns into the error message.
            if (btnViewInsights == null) {
                break missingId;
            }

            id = R.id.btnViewProfile;
            // Assigned to the project Button class. If the layout declares a different button
            // class under this ID, the failure is a ClassCastException, not the missing-view
            // exception.
            Button btnViewProfile = ViewBindings.findChildViewById(rootView, id);
            if (btnViewProfile == null) {
                break missingId;
            }

            id = R.id.cardHeadToHead;
            // The nine card lookups run in alphabetical order by name. For example, if only
            // cardPlayingStyle is absent, the error names cardPlayingStyle after the six cards
            // before it have been found.
            CardView cardHeadToHead = ViewBindings.findChildViewById(rootView, id);
            if (cardHeadToHead == null) {
                break missingId;
            }

            id = R.id.cardManHattan;
            CardView cardManHattan = ViewBindings.findChildViewById(rootView, id);
            if (cardManHattan == null) {
                break missingId;
            }

            id = R.id.cardPerformanceAgainst;
            CardView cardPerformanceAgainst = ViewBindings.findChildViewById(rootView, id);
            if (cardPerformanceAgainst == null) {
                break missingId;
            }

            id = R.id.cardPerformanceAgainstBatsmen;
            CardView cardPerformanceAgainstBatsmen = ViewBindings.findChildViewById(rootView, id);
            if (cardPerformanceAgainstBatsmen == null) {
                break missingId;
            }

            id = R.id.cardPerformanceAgainstBowlingType;
            CardView cardPerformanceAgainstBowlingType = ViewBindings.findChildViewById(rootView, id);
            if (cardPerformanceAgainstBowlingType == null) {
                break missingId;
            }

            id = R.id.cardPlayingStyle;
            CardView cardPlayingStyle = ViewBindings.findChildViewById(rootView, id);
            if (cardPlayingStyle == null) {
                break missingId;
            }

            id = R.id.cardPositionWiseWickets;
            CardView cardPositionWiseWickets = ViewBindings.findChildViewById(rootView, id);
            if (cardPositionWiseWickets == null) {
                break missingId;
            }

            id = R.id.cardTypeOfRuns;
            CardView cardTypeOfRuns = ViewBindings.findChildViewById(rootView, id);
            if (cardTypeOfRuns == null) {
                break missingId;
            }

            id = R.id.cardWagonWheel;
            CardView cardWagonWheel = ViewBindings.findChildViewById(rootView, id);
            if (cardWagonWheel == null) {
                break missingId;
            }

            id = R.id.chartManHattan;
            // The three BarChart lookups and the LineChart lookup differ only in the local type.
            // The type has to match the class the layout declares under each ID.
            BarChart chartManHattan = ViewBindings.findChildViewById(rootView, id);
            if (chartManHattan == null) {
                break missingId;
            }

            id = R.id.chartPlayingStyle;
            // Assigned as LineChart, not BarChart like the charts around it. Changing this chart's
            // class in the layout means changing this local, the constructor parameter and the
            // field.
            LineChart chartPlayingStyle = ViewBindings.findChildViewById(rootView, id);
            if (chartPlayingStyle == null) {
                break missingId;
            }

            id = R.id.chartPositionWiseWickets;
            BarChart chartPositionWiseWickets = ViewBindings.findChildViewById(rootView, id);
            if (chartPositionWiseWickets == null) {
                break missingId;
            }

            id = R.id.chartTypesOfRuns;
            BarChart chartTypesOfRuns = ViewBindings.findChildViewById(rootView, id);
            if (chartTypesOfRuns == null) {
                break missingId;
            }

            id = R.id.focusAwareView;
            // Assigned as NestedScrollView. Each type check happens at the assignment, so a
            // mismatch surfaces here, during binding, rather than when the field is first used.
            NestedScrollView focusAwareView = ViewBindings.findChildViewById(rootView, id);
            if (focusAwareView == null) {
                break missingId;
            }

            id = R.id.imgPlayer;
            // imgPlayer is found among the children like every other view; only lnrMainData comes
            // from the root itself.
            CircleImageView imgPlayer = ViewBindings.findChildViewById(rootView, id);
            if (imgPlayer == null) {
                break missingId;
            }

            id = R.id.ivArrowManHattan;
            SquaredImageView ivArrowManHattan = ViewBindings.findChildViewById(rootView, id);
            if (ivArrowManHattan == null) {
                break missingId;
            }

            id = R.id.ivArrowPositionWiseWickets;
            SquaredImageView ivArrowPositionWiseWickets = ViewBindings.findChildViewById(rootView, id);
            if (ivArrowPositionWiseWickets == null) {
                break missingId;
            }

            id = R.id.ivFilterManHattan;
            SquaredImageView ivFilterManHattan = ViewBindings.findChildViewById(rootView, id);
            if (ivFilterManHattan == null) {
                break missingId;
            }

            id = R.id.ivFilterPlayingStyle;
            SquaredImageView ivFilterPlayingStyle = ViewBindings.findChildViewById(rootView, id);
            if (ivFilterPlayingStyle == null) {
                break missingId;
            }

            id = R.id.ivFilterTypeOfRuns;
            SquaredImageView ivFilterTypeOfRuns = ViewBindings.findChildViewById(rootView, id);
            if (ivFilterTypeOfRuns == null) {
                break missingId;
            }

            id = R.id.ivFilterWagonWheel;
            SquaredImageView ivFilterWagonWheel = ViewBindings.findChildViewById(rootView, id);
            if (ivFilterWagonWheel == null) {
                break missingId;
            }

            id = R.id.ivGround;
            // The only lookup typed as WagonWheelImageView. It sits in alphabetical order between
            // the filter icons and the info icons.
            WagonWheelImageView ivGround = ViewBindings.findChildViewById(rootView, id);
            if (ivGround == null) {
                break missingId;
            }

            id = R.id.ivInfoHeadToHead;
            // The info, share and video icons follow, 27 SquaredImageView lookups in three runs of
            // nine. A misspelled ID among them still compiles, because each one shares the same
            // type.
            SquaredImageView ivInfoHeadToHead = ViewBindings.findChildViewById(rootView, id);
            if (ivInfoHeadToHead == null) {
                break missingId;
            }

            id = R.id.ivInfoManHattan;
            SquaredImageView ivInfoManHattan = ViewBindings.findChildViewById(rootView, id);
            if (ivInfoManHattan == null) {
                break missingId;
            }

            id = R.id.ivInfoPerformanceAgainst;
            SquaredImageView ivInfoPerformanceAgainst = ViewBindings.findChildViewById(rootView, id);
            if (ivInfoPerformanceAgainst == null) {
                break missingId;
            }

            id = R.id.ivInfoPerformanceAgainstBatsmen;
            SquaredImageView ivInfoPerformanceAgainstBatsmen = ViewBindings.findChildViewById(rootView, id);
            if (ivInfoPerformanceAgainstBatsmen == null) {
                break missingId;
            }

            id = R.id.ivInfoPerformanceAgainstBowlingType;
            SquaredImageView ivInfoPerformanceAgainstBowlingType = ViewBindings.findChildViewById(rootView, id);
            if (ivInfoPerformanceAgainstBowlingType == null) {
                break missingId;
            }

            id = R.id.ivInfoPlayingStyle;
            SquaredImageView ivInfoPlayingStyle = ViewBindings.findChildViewById(rootView, id);
            if (ivInfoPlayingStyle == null) {
                break missingId;
            }

            id = R.id.ivInfoPositionWiseWickets;
            SquaredImageView ivInfoPositionWiseWickets = ViewBindings.findChildViewById(rootView, id);
            if (ivInfoPositionWiseWickets == null) {
                break missingId;
            }

            id = R.id.ivInfoTypeOfRuns;
            SquaredImageView ivInfoTypeOfRuns = ViewBindings.findChildViewById(rootView, id);
            if (ivInfoTypeOfRuns == null) {
                break missingId;
            }

            id = R.id.ivInfoWagonWheel;
            SquaredImageView ivInfoWagonWheel = ViewBindings.findChildViewById(rootView, id);
            if (ivInfoWagonWheel == null) {
                break missingId;
            }

            id = R.id.ivShareHeadToHead;
            SquaredImageView ivShareHeadToHead = ViewBindings.findChildViewById(rootView, id);
            if (ivShareHeadToHead == null) {
                break missingId;
            }

            id = R.id.ivShareManHattan;
            SquaredImageView ivShareManHattan = ViewBindings.findChildViewById(rootView, id);
            if (ivShareManHattan == null) {
                break missingId;
            }

            id = R.id.ivSharePerformanceAgainst;
            SquaredImageView ivSharePerformanceAgainst = ViewBindings.findChildViewById(rootView, id);
            if (ivSharePerformanceAgainst == null) {
                break missingId;
            }

            id = R.id.ivSharePerformanceAgainstBatsmen;
            SquaredImageView ivSharePerformanceAgainstBatsmen = ViewBindings.findChildViewById(rootView, id);
            if (ivSharePerformanceAgainstBatsmen == null) {
                break missingId;
            }

            id = R.id.ivSharePerformanceAgainstBowlingType;
            SquaredImageView ivSharePerformanceAgainstBowlingType = ViewBindings.findChildViewById(rootView, id);
            if (ivSharePerformanceAgainstBowlingType == null) {
                break missingId;
            }

            id = R.id.ivSharePlayingStyle;
            SquaredImageView ivSharePlayingStyle = ViewBindings.findChildViewById(rootView, id);
            if (ivSharePlayingStyle == null) {
                break missingId;
            }

            id = R.id.ivSharePositionWiseWickets;
            SquaredImageView ivSharePositionWiseWickets = ViewBindings.findChildViewById(rootView, id);
            if (ivSharePositionWiseWickets == null) {
                break missingId;
            }

            id = R.id.ivShareTypeOfRuns;
            SquaredImageView ivShareTypeOfRuns = ViewBindings.findChildViewById(rootView, id);
            if (ivShareTypeOfRuns == null) {
                break missingId;
            }

            id = R.id.ivShareWagonWheel;
            SquaredImageView ivShareWagonWheel = ViewBindings.findChildViewById(rootView, id);
            if (ivShareWagonWheel == null) {
                break missingId;
            }

            id = R.id.ivVideoHeadToHead;
            SquaredImageView ivVideoHeadToHead = ViewBindings.findChildViewById(rootView, id);
            if (ivVideoHeadToHead == null) {
                break missingId;
            }

            id = R.id.ivVideoManHattan;
            SquaredImageView ivVideoManHattan = ViewBindings.findChildViewById(rootView, id);
            if (ivVideoManHattan == null) {
                break missingId;
            }

            id = R.id.ivVideoPerformanceAgainst;
            SquaredImageView ivVideoPerformanceAgainst = ViewBindings.findChildViewById(rootView, id);
            if (ivVideoPerformanceAgainst == null) {
                break missingId;
            }

            id = R.id.ivVideoPerformanceAgainstBatsmen;
            SquaredImageView ivVideoPerformanceAgainstBatsmen = ViewBindings.findChildViewById(rootView, id);
            if (ivVideoPerformanceAgainstBatsmen == null) {
                break missingId;
            }

            id = R.id.ivVideoPerformanceAgainstBowlingType;
            SquaredImageView ivVideoPerformanceAgainstBowlingType = ViewBindings.findChildViewById(rootView, id);
            if (ivVideoPerformanceAgainstBowlingType == null) {
                break missingId;
            }

            id = R.id.ivVideoPlayingStyle;
            SquaredImageView ivVideoPlayingStyle = ViewBindings.findChildViewById(rootView, id);
            if (ivVideoPlayingStyle == null) {
                break missingId;
            }

            id = R.id.ivVideoPositionWiseWickets;
            SquaredImageView ivVideoPositionWiseWickets = ViewBindings.findChildViewById(rootView, id);
            if (ivVideoPositionWiseWickets == null) {
                break missingId;
            }

            id = R.id.ivVideoTypeOfRuns;
            SquaredImageView ivVideoTypeOfRuns = ViewBindings.findChildViewById(rootView, id);
            if (ivVideoTypeOfRuns == null) {
                break missingId;
            }

            id = R.id.ivVideoWagonWheel;
            SquaredImageView ivVideoWagonWheel = ViewBindings.findChildViewById(rootView, id);
            if (ivVideoWagonWheel == null) {
                break missingId;
            }

            id = R.id.layBottomCenter;
            // The container lookups begin here; each keeps the class its field declares,
            // LinearLayout or RelativeLayout.
            LinearLayout layBottomCenter = ViewBindings.findChildViewById(rootView, id);
            if (layBottomCenter == null) {
                break missingId;
            }

            id = R.id.layBottomStats;
            LinearLayout layBottomStats = ViewBindings.findChildViewById(rootView, id);
            if (layBottomStats == null) {
                break missingId;
            }

            id = R.id.layBottomWagon;
            LinearLayout layBottomWagon = ViewBindings.findChildViewById(rootView, id);
            if (layBottomWagon == null) {
                break missingId;
            }

            id = R.id.layCenter;
            LinearLayout layCenter = ViewBindings.findChildViewById(rootView, id);
            if (layCenter == null) {
                break missingId;
            }

            id = R.id.layEmptyView;
            LinearLayout layEmptyView = ViewBindings.findChildViewById(rootView, id);
            if (layEmptyView == null) {
                break missingId;
            }

            id = R.id.layHeadToHeadData;
            // Assigned as RelativeLayout. If the layout changes this container to a LinearLayout,
            // the assignment fails with ClassCastException.
            RelativeLayout layHeadToHeadData = ViewBindings.findChildViewById(rootView, id);
            if (layHeadToHeadData == null) {
                break missingId;
            }

            id = R.id.layManHattanData;
            LinearLayout layManHattanData = ViewBindings.findChildViewById(rootView, id);
            if (layManHattanData == null) {
                break missingId;
            }

            id = R.id.layPerformanceAgainstBatsmenData;
            LinearLayout layPerformanceAgainstBatsmenData = ViewBindings.findChildViewById(rootView, id);
            if (layPerformanceAgainstBatsmenData == null) {
                break missingId;
            }

            id = R.id.layPerformanceAgainstBowlingTypeData;
            LinearLayout layPerformanceAgainstBowlingTypeData = ViewBindings.findChildViewById(rootView, id);
            if (layPerformanceAgainstBowlingTypeData == null) {
                break missingId;
            }

            id = R.id.layPerformanceAgainstData;
            LinearLayout layPerformanceAgainstData = ViewBindings.findChildViewById(rootView, id);
            if (layPerformanceAgainstData == null) {
                break missingId;
            }

            id = R.id.layPlayingStyleData;
            LinearLayout layPlayingStyleData = ViewBindings.findChildViewById(rootView, id);
            if (layPlayingStyleData == null) {
                break missingId;
            }

            id = R.id.layPositionWiseWicketData;
            LinearLayout layPositionWiseWicketData = ViewBindings.findChildViewById(rootView, id);
            if (layPositionWiseWicketData == null) {
                break missingId;
            }

            id = R.id.layTop;
            LinearLayout layTop = ViewBindings.findChildViewById(rootView, id);
            if (layTop == null) {
                break missingId;
            }

            id = R.id.layTopCenter;
            LinearLayout layTopCenter = ViewBindings.findChildViewById(rootView, id);
            if (layTopCenter == null) {
                break missingId;
            }

            id = R.id.layTypeOfRunsData;
            LinearLayout layTypeOfRunsData = ViewBindings.findChildViewById(rootView, id);
            if (layTypeOfRunsData == null) {
                break missingId;
            }

            id = R.id.layWagonData;
            // layWagonData and layWagonWheelData are two lookups with two IDs; both must be
            // present for binding to continue.
            RelativeLayout layWagonData = ViewBindings.findChildViewById(rootView, id);
            if (layWagonData == null) {
                break missingId;
            }

            id = R.id.layWagonWheelData;
            RelativeLayout layWagonWheelData = ViewBindings.findChildViewById(rootView, id);
            if (layWagonWheelData == null) {
                break missingId;
            }

            id = R.id.llInfo;
            LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
            if (llInfo == null) {
                break missingId;
            }

            id = R.id.lnrHeadToHead;
            LinearLayout lnrHeadToHead = ViewBindings.findChildViewById(rootView, id);
            if (lnrHeadToHead == null) {
                break missingId;
            }

            // The root is not reachable through findChildViewById, which searches only below it,
            // so the lnrMainData slot is filled by casting rootView. The cast throws
            // ClassCastException if the root is not a LinearLayout; no null check is needed,
            // because rootView is the argument itself.
            LinearLayout lnrMainData = (LinearLayout) rootView;

            // Lookups continue against rootView after the cast above, not against lnrMainData. Both
            // refer to the same object, so the search scope is the same.
            id = R.id.lnrManHattan;
            // No break can come from the cast line above, so the lookups pick up right where the
            // container sequence left off.
            LinearLayout lnrManHattan = ViewBindings.findChildViewById(rootView, id);
            if (lnrManHattan == null) {
                break missingId;
            }

            id = R.id.lnrManHattanNote;
            LinearLayout lnrManHattanNote = ViewBindings.findChildViewById(rootView, id);
            if (lnrManHattanNote == null) {
                break missingId;
            }

            id = R.id.lnrPerformanceAgainst;
            LinearLayout lnrPerformanceAgainst = ViewBindings.findChildViewById(rootView, id);
            if (lnrPerformanceAgainst == null) {
                break missingId;
            }

            id = R.id.lnrPerformanceAgainstBatsmen;
            LinearLayout lnrPerformanceAgainstBatsmen = ViewBindings.findChildViewById(rootView, id);
            if (lnrPerformanceAgainstBatsmen == null) {
                break missingId;
            }

            id = R.id.lnrPerformanceAgainstBowlingType;
            LinearLayout lnrPerformanceAgainstBowlingType = ViewBindings.findChildViewById(rootView, id);
            if (lnrPerformanceAgainstBowlingType == null) {
                break missingId;
            }

            id = R.id.lnrPlayerInfo;
            LinearLayout lnrPlayerInfo = ViewBindings.findChildViewById(rootView, id);
            if (lnrPlayerInfo == null) {
                break missingId;
            }

            id = R.id.lnrPositionWiseWickets;
            LinearLayout lnrPositionWiseWickets = ViewBindings.findChildViewById(rootView, id);
            if (lnrPositionWiseWickets == null) {
                break missingId;
            }

            id = R.id.lnrTypeOfRuns;
            LinearLayout lnrTypeOfRuns = ViewBindings.findChildViewById(rootView, id);
            if (lnrTypeOfRuns == null) {
                break missingId;
            }

            id = R.id.lnrTypeOfRunsNote;
            LinearLayout lnrTypeOfRunsNote = ViewBindings.findChildViewById(rootView, id);
            if (lnrTypeOfRunsNote == null) {
                break missingId;
            }

            id = R.id.lnrWagonWheel;
            LinearLayout lnrWagonWheel = ViewBindings.findChildViewById(rootView, id);
            if (lnrWagonWheel == null) {
                break missingId;
            }

            id = R.id.rawManHattanDivider;
            // Found as a plain View, because only the included layout's root is needed. That View
            // is then passed to RawDividerInsightsBinding.bind, and the local itself never reaches
            // the constructor.
            View rawManHattanDivider = ViewBindings.findChildViewById(rootView, id);
            if (rawManHattanDivider == null) {
                break missingId;
            }
            // Wraps the found divider in its own binding. The resulting object, not the View,
            // fills the rawManHattanDivider slot of the constructor.
            RawDividerInsightsBinding binding_rawManHattanDivider = RawDividerInsightsBinding.bind(rawManHattanDivider);

            id = R.id.rawPlayingStyleDivider;
            View rawPlayingStyleDivider = ViewBindings.findChildViewById(rootView, id);
            if (rawPlayingStyleDivider == null) {
                break missingId;
            }
            // Same two steps as the ManHattan divider: a null check on the included view, then
            // wrapping it, so a missing include is reported under this divider's ID.
            RawDividerInsightsBinding binding_rawPlayingStyleDivider = RawDividerInsightsBinding.bind(rawPlayingStyleDivider);

            id = R.id.rawPositionWiseWicketsDivider;
            View rawPositionWiseWicketsDivider = ViewBindings.findChildViewById(rootView, id);
            if (rawPositionWiseWicketsDivider == null) {
                break missingId;
            }
            RawDividerInsightsBinding binding_rawPositionWiseWicketsDivider = RawDividerInsightsBinding.bind(rawPositionWiseWicketsDivider);

            id = R.id.rawTypeOfRunsDivider;
            View rawTypeOfRunsDivider = ViewBindings.findChildViewById(rootView, id);
            if (rawTypeOfRunsDivider == null) {
                break missingId;
            }
            // Last of the four divider wrappers. Each runs only after its own include has been
            // found, so none is ever given null.
            RawDividerInsightsBinding binding_rawTypeOfRunsDivider = RawDividerInsightsBinding.bind(rawTypeOfRunsDivider);

            id = R.id.rbAll;
            // Typed as the project RadioButton. The three side buttons are looked up one at a
            // time, and the RadioGroup after them is looked up separately.
            RadioButton rbAll = ViewBindings.findChildViewById(rootView, id);
            if (rbAll == null) {
                break missingId;
            }

            id = R.id.rbOffSide;
            RadioButton rbOffSide = ViewBindings.findChildViewById(rootView, id);
            if (rbOffSide == null) {
                break missingId;
            }

            id = R.id.rbOnSide;
            RadioButton rbOnSide = ViewBindings.findChildViewById(rootView, id);
            if (rbOnSide == null) {
                break missingId;
            }

            id = R.id.recycleBottom;
            // The eleven RecyclerView lookups run next, recycle... before rv... in alphabetical
            // order. Nothing here sets adapters; that is left to whoever uses the binding.
            RecyclerView recycleBottom = ViewBindings.findChildViewById(rootView, id);
            if (recycleBottom == null) {
                break missingId;
            }

            id = R.id.recycleHeadToHead;
            RecyclerView recycleHeadToHead = ViewBindings.findChildViewById(rootView, id);
            if (recycleHeadToHead == null) {
                break missingId;
            }

            id = R.id.recycleLegend;
            RecyclerView recycleLegend = ViewBindings.findChildViewById(rootView, id);
            if (recycleLegend == null) {
                break missingId;
            }

            id = R.id.recycleTop;
            RecyclerView recycleTop = ViewBindings.findChildViewById(rootView, id);
            if (recycleTop == null) {
                break missingId;
            }

            id = R.id.rgSide;
            // Typed as android.widget.RadioGroup. Unlike the buttons, this class comes from the
            // platform.
            RadioGroup rgSide = ViewBindings.findChildViewById(rootView, id);
            if (rgSide == null) {
                break missingId;
            }

            id = R.id.rvManHattanStatement;
            RecyclerView rvManHattanStatement = ViewBindings.findChildViewById(rootView, id);
            if (rvManHattanStatement == null) {
                break missingId;
            }

            id = R.id.rvPerformanceAgainst;
            RecyclerView rvPerformanceAgainst = ViewBindings.findChildViewById(rootView, id);
            if (rvPerformanceAgainst == null) {
                break missingId;
            }

            id = R.id.rvPerformanceAgainstBatsmen;
            RecyclerView rvPerformanceAgainstBatsmen = ViewBindings.findChildViewById(rootView, id);
            if (rvPerformanceAgainstBatsmen == null) {
                break missingId;
            }

            id = R.id.rvPerformanceAgainstBowlingType;
            RecyclerView rvPerformanceAgainstBowlingType = ViewBindings.findChildViewById(rootView, id);
            if (rvPerformanceAgainstBowlingType == null) {
                break missingId;
            }

            id = R.id.rvPlayingStyleStatement;
            RecyclerView rvPlayingStyleStatement = ViewBindings.findChildViewById(rootView, id);
            if (rvPlayingStyleStatement == null) {
                break missingId;
            }

            id = R.id.rvPositionWiseWicketsStatement;
            RecyclerView rvPositionWiseWicketsStatement = ViewBindings.findChildViewById(rootView, id);
            if (rvPositionWiseWicketsStatement == null) {
                break missingId;
            }

            id = R.id.rvTypeOfRunsStatement;
            RecyclerView rvTypeOfRunsStatement = ViewBindings.findChildViewById(rootView, id);
            if (rvTypeOfRunsStatement == null) {
                break missingId;
            }

            id = R.id.tvBallSummary;
            // The TextView lookups run from tvBallSummary to tvWagonWheelNote in alphabetical
            // order, with the four VerticalTextView axis labels mixed in at their alphabetical
            // positions.
            TextView tvBallSummary = ViewBindings.findChildViewById(rootView, id);
            if (tvBallSummary == null) {
                break missingId;
            }

            id = R.id.tvColumnFive;
            TextView tvColumnFive = ViewBindings.findChildViewById(rootView, id);
            if (tvColumnFive == null) {
                break missingId;
            }

            id = R.id.tvColumnFour;
            TextView tvColumnFour = ViewBindings.findChildViewById(rootView, id);
            if (tvColumnFour == null) {
                break missingId;
            }

            id = R.id.tvColumnOne;
            // tvColumnOne is searched after tvColumnFive and tvColumnFour, because the lookups
            // sort the names as text. A missing tvColumnOne is therefore reported only when Five
            // and Four are present.
            TextView tvColumnOne = ViewBindings.findChildViewById(rootView, id);
            if (tvColumnOne == null) {
                break missingId;
            }

            id = R.id.tvColumnSeven;
            TextView tvColumnSeven = ViewBindings.findChildViewById(rootView, id);
            if (tvColumnSeven == null) {
                break missingId;
            }

            id = R.id.tvColumnSix;
            TextView tvColumnSix = ViewBindings.findChildViewById(rootView, id);
            if (tvColumnSix == null) {
                break missingId;
            }

            id = R.id.tvColumnThree;
            TextView tvColumnThree = ViewBindings.findChildViewById(rootView, id);
            if (tvColumnThree == null) {
                break missingId;
            }

            id = R.id.tvColumnTwo;
            TextView tvColumnTwo = ViewBindings.findChildViewById(rootView, id);
            if (tvColumnTwo == null) {
                break missingId;
            }

            id = R.id.tvCover;
            TextView tvCover = ViewBindings.findChildViewById(rootView, id);
            if (tvCover == null) {
                break missingId;
            }

            id = R.id.tvFineLag;
            TextView tvFineLag = ViewBindings.findChildViewById(rootView, id);
            if (tvFineLag == null) {
                break missingId;
            }

            id = R.id.tvHeadToHead;
            TextView tvHeadToHead = ViewBindings.findChildViewById(rootView, id);
            if (tvHeadToHead == null) {
                break missingId;
            }

            id = R.id.tvLeg;
            TextView tvLeg = ViewBindings.findChildViewById(rootView, id);
            if (tvLeg == null) {
                break missingId;
            }

            id = R.id.tvLongOff;
            TextView tvLongOff = ViewBindings.findChildViewById(rootView, id);
            if (tvLongOff == null) {
                break missingId;
            }

            id = R.id.tvLongOn;
            TextView tvLongOn = ViewBindings.findChildViewById(rootView, id);
            if (tvLongOn == null) {
                break missingId;
            }

            id = R.id.tvManHattan;
            TextView tvManHattan = ViewBindings.findChildViewById(rootView, id);
            if (tvManHattan == null) {
                break missingId;
            }

            id = R.id.tvManHattanCount;
            TextView tvManHattanCount = ViewBindings.findChildViewById(rootView, id);
            if (tvManHattanCount == null) {
                break missingId;
            }

            id = R.id.tvManHattanXAxis;
            TextView tvManHattanXAxis = ViewBindings.findChildViewById(rootView, id);
            if (tvManHattanXAxis == null) {
                break missingId;
            }

            id = R.id.tvManHattanYAxis;
            // Assigned as VerticalTextView, the first of four such lookups. A plain TextView under
            // this ID in the layout would fail the cast.
            VerticalTextView tvManHattanYAxis = ViewBindings.findChildViewById(rootView, id);
            if (tvManHattanYAxis == null) {
                break missingId;
            }

            id = R.id.tvMidWicket;
            TextView tvMidWicket = ViewBindings.findChildViewById(rootView, id);
            if (tvMidWicket == null) {
                break missingId;
            }

            id = R.id.tvMsgEmpty;
            TextView tvMsgEmpty = ViewBindings.findChildViewById(rootView, id);
            if (tvMsgEmpty == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvOff;
            TextView tvOff = ViewBindings.findChildViewById(rootView, id);
            if (tvOff == null) {
                break missingId;
            }

            id = R.id.tvPerformanceAgainst;
            TextView tvPerformanceAgainst = ViewBindings.findChildViewById(rootView, id);
            if (tvPerformanceAgainst == null) {
                break missingId;
            }

            id = R.id.tvPerformanceAgainstBatsmen;
            TextView tvPerformanceAgainstBatsmen = ViewBindings.findChildViewById(rootView, id);
            if (tvPerformanceAgainstBatsmen == null) {
                break missingId;
            }

            id = R.id.tvPerformanceAgainstBowlingType;
            TextView tvPerformanceAgainstBowlingType = ViewBindings.findChildViewById(rootView, id);
            if (tvPerformanceAgainstBowlingType == null) {
                break missingId;
            }

            id = R.id.tvPlayingStyle;
            TextView tvPlayingStyle = ViewBindings.findChildViewById(rootView, id);
            if (tvPlayingStyle == null) {
                break missingId;
            }

            id = R.id.tvPlayingStyleXAxis;
            TextView tvPlayingStyleXAxis = ViewBindings.findChildViewById(rootView, id);
            if (tvPlayingStyleXAxis == null) {
                break missingId;
            }

            id = R.id.tvPlayingStyleYAxis;
            VerticalTextView tvPlayingStyleYAxis = ViewBindings.findChildViewById(rootView, id);
            if (tvPlayingStyleYAxis == null) {
                break missingId;
            }

            id = R.id.tvPoint;
            TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
            if (tvPoint == null) {
                break missingId;
            }

            id = R.id.tvPositionWiseWickets;
            TextView tvPositionWiseWickets = ViewBindings.findChildViewById(rootView, id);
            if (tvPositionWiseWickets == null) {
                break missingId;
            }

            id = R.id.tvPositionWiseWicketsXAxis;
            TextView tvPositionWiseWicketsXAxis = ViewBindings.findChildViewById(rootView, id);
            if (tvPositionWiseWicketsXAxis == null) {
                break missingId;
            }

            id = R.id.tvPositionWiseWicketsYAxis;
            VerticalTextView tvPositionWiseWicketsYAxis = ViewBindings.findChildViewById(rootView, id);
            if (tvPositionWiseWicketsYAxis == null) {
                break missingId;
            }

            id = R.id.tvRun;
            TextView tvRun = ViewBindings.findChildViewById(rootView, id);
            if (tvRun == null) {
                break missingId;
            }

            id = R.id.tvRunsAll;
            TextView tvRunsAll = ViewBindings.findChildViewById(rootView, id);
            if (tvRunsAll == null) {
                break missingId;
            }

            id = R.id.tvRunsLHB;
            TextView tvRunsLHB = ViewBindings.findChildViewById(rootView, id);
            if (tvRunsLHB == null) {
                break missingId;
            }

            id = R.id.tvRunsRHB;
            TextView tvRunsRHB = ViewBindings.findChildViewById(rootView, id);
            if (tvRunsRHB == null) {
                break missingId;
            }

            id = R.id.tvSquareLeg;
            TextView tvSquareLeg = ViewBindings.findChildViewById(rootView, id);
            if (tvSquareLeg == null) {
                break missingId;
            }

            id = R.id.tvThirdMan;
            TextView tvThirdMan = ViewBindings.findChildViewById(rootView, id);
            if (tvThirdMan == null) {
                break missingId;
            }

            id = R.id.tvTypeOfRunsTotalRuns;
            TextView tvTypeOfRunsTotalRuns = ViewBindings.findChildViewById(rootView, id);
            if (tvTypeOfRunsTotalRuns == null) {
                break missingId;
            }

            id = R.id.tvTypesOfRuns;
            TextView tvTypesOfRuns = ViewBindings.findChildViewById(rootView, id);
            if (tvTypesOfRuns == null) {
                break missingId;
            }

            id = R.id.tvTypesOfRunsXAxis;
            TextView tvTypesOfRunsXAxis = ViewBindings.findChildViewById(rootView, id);
            if (tvTypesOfRunsXAxis == null) {
                break missingId;
            }

            id = R.id.tvTypesOfRunsYAxis;
            VerticalTextView tvTypesOfRunsYAxis = ViewBindings.findChildViewById(rootView, id);
            if (tvTypesOfRunsYAxis == null) {
                break missingId;
            }

            id = R.id.tvWWRun;
            TextView tvWWRun = ViewBindings.findChildViewById(rootView, id);
            if (tvWWRun == null) {
                break missingId;
            }

            id = R.id.tvWagonWheel;
            TextView tvWagonWheel = ViewBindings.findChildViewById(rootView, id);
            if (tvWagonWheel == null) {
                break missingId;
            }

            id = R.id.tvWagonWheelNote;
            TextView tvWagonWheelNote = ViewBindings.findChildViewById(rootView, id);
            if (tvWagonWheelNote == null) {
                break missingId;
            }

            id = R.id.viewHeadToHeadLock;
            // Found as a plain View, then wrapped below. The overlay lookups use the same find,
            // check and wrap steps as the dividers.
            View viewHeadToHeadLock = ViewBindings.findChildViewById(rootView, id);
            if (viewHeadToHeadLock == null) {
                break missingId;
            }
            // The binding produced here replaces the View in the constructor call. The raw overlay
            // View is kept only in this local.
            RawLockInsightCardOverlayBinding binding_viewHeadToHeadLock = RawLockInsightCardOverlayBinding.bind(viewHeadToHeadLock);

            id = R.id.viewManHattanLock;
            View viewManHattanLock = ViewBindings.findChildViewById(rootView, id);
            if (viewManHattanLock == null) {
                break missingId;
            }
            RawLockInsightCardOverlayBinding binding_viewManHattanLock = RawLockInsightCardOverlayBinding.bind(viewManHattanLock);

            id = R.id.viewPerformanceAgainstBatsmenLock;
            View viewPerformanceAgainstBatsmenLock = ViewBindings.findChildViewById(rootView, id);
            if (viewPerformanceAgainstBatsmenLock == null) {
                break missingId;
            }
            RawLockInsightCardOverlayBinding binding_viewPerformanceAgainstBatsmenLock = RawLockInsightCardOverlayBinding.bind(viewPerformanceAgainstBatsmenLock);

            id = R.id.viewPerformanceAgainstBowlLock;
            View viewPerformanceAgainstBowlLock = ViewBindings.findChildViewById(rootView, id);
            if (viewPerformanceAgainstBowlLock == null) {
                break missingId;
            }
            RawLockInsightCardOverlayBinding binding_viewPerformanceAgainstBowlLock = RawLockInsightCardOverlayBinding.bind(viewPerformanceAgainstBowlLock);

            id = R.id.viewPerformanceAgainstLock;
            View viewPerformanceAgainstLock = ViewBindings.findChildViewById(rootView, id);
            if (viewPerformanceAgainstLock == null) {
                break missingId;
            }
            // viewPerformanceAgainstLock is wrapped after the Batsmen and Bowl overlays, following
            // the alphabetical order of the names.
            RawLockInsightCardOverlayBinding binding_viewPerformanceAgainstLock = RawLockInsightCardOverlayBinding.bind(viewPerformanceAgainstLock);

            id = R.id.viewPlayingStyleLock;
            View viewPlayingStyleLock = ViewBindings.findChildViewById(rootView, id);
            if (viewPlayingStyleLock == null) {
                break missingId;
            }
            RawLockInsightCardOverlayBinding binding_viewPlayingStyleLock = RawLockInsightCardOverlayBinding.bind(viewPlayingStyleLock);

            id = R.id.viewPositionWiseWicketLock;
            View viewPositionWiseWicketLock = ViewBindings.findChildViewById(rootView, id);
            if (viewPositionWiseWicketLock == null) {
                break missingId;
            }
            RawLockInsightCardOverlayBinding binding_viewPositionWiseWicketLock = RawLockInsightCardOverlayBinding.bind(viewPositionWiseWicketLock);

            id = R.id.viewTypeOfRunsLock;
            View viewTypeOfRunsLock = ViewBindings.findChildViewById(rootView, id);
            if (viewTypeOfRunsLock == null) {
                break missingId;
            }
            RawLockInsightCardOverlayBinding binding_viewTypeOfRunsLock = RawLockInsightCardOverlayBinding.bind(viewTypeOfRunsLock);

            id = R.id.viewWagonWheelLock;
            View viewWagonWheelLock = ViewBindings.findChildViewById(rootView, id);
            if (viewWagonWheelLock == null) {
                break missingId;
            }
            // Last overlay wrapper. After it, only the five views without @NonNull fields remain
            // to be found.
            RawLockInsightCardOverlayBinding binding_viewWagonWheelLock = RawLockInsightCardOverlayBinding.bind(viewWagonWheelLock);

            // Arguments are matched by position and many share a type, so swapping two of the same
            // type still compiles but binds the wrong view. This order must match the
            // constructor's parameter list exactly. lnrMainData, the root, fills its own slot, and the
            // nested bindings are passed in place of the included views they were built from.
            id = R.id.spinnerAllRounder;
            Spinner spinnerAllRounder = ViewBindings.findChildViewById(rootView, id);
            if (spinnerAllRounder == null) {
              break missingId;
            }
            // tvPlayer is checked near the end of the chain, so its ID appears in the error only
            // when every earlier view, including all nine overlays, was found.
            id = R.id.tvPlayer;
            TextView tvPlayer = ViewBindings.findChildViewById(rootView, id);
            if (tvPlayer == null) {
              break missingId;
            }
            id = R.id.rbBatting;
            // Typed as the project RadioButton. rbBatting, rbBowling and rbAllrounder are each
            // checked separately, so any one of them missing stops binding.
            RadioButton rbBatting = ViewBindings.findChildViewById(rootView, id);
            if (rbBatting == null) {
              break missingId;
            }
            id = R.id.rbBowling;
            RadioButton rbBowling = ViewBindings.findChildViewById(rootView, id);
            if (rbBowling == null) {
              break missingId;
            }
            id = R.id.rbAllrounder;
            RadioButton rbAllrounder = ViewBindings.findChildViewById(rootView, id);
            if (rbAllrounder == null) {
              break missingId;
            }

            // Reached only when every lookup succeeded; the return leaves the method, so the error
            // code below the block is skipped. The root is cast to LinearLayout again for the
            // rootView slot, and the earlier cast has already shown that this succeeds.
            return new FragmentPlayerMatchDetailBinding((LinearLayout) rootView, btnViewInsights, btnViewProfile,
                    cardHeadToHead, cardManHattan, cardPerformanceAgainst, cardPerformanceAgainstBatsmen,
                    cardPerformanceAgainstBowlingType, cardPlayingStyle, cardPositionWiseWickets, cardTypeOfRuns,
                    cardWagonWheel, chartManHattan, chartPlayingStyle, chartPositionWiseWickets, chartTypesOfRuns,
                    focusAwareView, imgPlayer, ivArrowManHattan, ivArrowPositionWiseWickets, ivFilterManHattan,
                    ivFilterPlayingStyle, ivFilterTypeOfRuns, ivFilterWagonWheel, ivGround, ivInfoHeadToHead,
                    ivInfoManHattan, ivInfoPerformanceAgainst, ivInfoPerformanceAgainstBatsmen,
                    ivInfoPerformanceAgainstBowlingType, ivInfoPlayingStyle, ivInfoPositionWiseWickets,
                    ivInfoTypeOfRuns, ivInfoWagonWheel, ivShareHeadToHead, ivShareManHattan, ivSharePerformanceAgainst,
                    ivSharePerformanceAgainstBatsmen, ivSharePerformanceAgainstBowlingType, ivSharePlayingStyle,
                    ivSharePositionWiseWickets, ivShareTypeOfRuns, ivShareWagonWheel, ivVideoHeadToHead,
                    ivVideoManHattan, ivVideoPerformanceAgainst, ivVideoPerformanceAgainstBatsmen,
                    ivVideoPerformanceAgainstBowlingType, ivVideoPlayingStyle, ivVideoPositionWiseWickets,
                    ivVideoTypeOfRuns, ivVideoWagonWheel, layBottomCenter, layBottomStats, layBottomWagon, layCenter,
                    layEmptyView, layHeadToHeadData, layManHattanData, layPerformanceAgainstBatsmenData,
                    layPerformanceAgainstBowlingTypeData, layPerformanceAgainstData, layPlayingStyleData,
                    layPositionWiseWicketData, layTop, layTopCenter, layTypeOfRunsData, layWagonData,
                    layWagonWheelData, llInfo, lnrHeadToHead, lnrMainData, lnrManHattan, lnrManHattanNote,
                    lnrPerformanceAgainst, lnrPerformanceAgainstBatsmen, lnrPerformanceAgainstBowlingType,
                    lnrPlayerInfo, lnrPositionWiseWickets, lnrTypeOfRuns, lnrTypeOfRunsNote, lnrWagonWheel,
                    binding_rawManHattanDivider, binding_rawPlayingStyleDivider, binding_rawPositionWiseWicketsDivider,
                    binding_rawTypeOfRunsDivider, rbAll, rbOffSide, rbOnSide, recycleBottom, recycleHeadToHead,
                    recycleLegend, recycleTop, rgSide, rvManHattanStatement, rvPerformanceAgainst,
                    rvPerformanceAgainstBatsmen, rvPerformanceAgainstBowlingType, rvPlayingStyleStatement,
                    rvPositionWiseWicketsStatement, rvTypeOfRunsStatement, tvBallSummary, tvColumnFive, tvColumnFour,
                    tvColumnOne, tvColumnSeven, tvColumnSix, tvColumnThree, tvColumnTwo, tvCover, tvFineLag,
                    tvHeadToHead, tvLeg, tvLongOff, tvLongOn, tvManHattan, tvManHattanCount, tvManHattanXAxis,
                    tvManHattanYAxis, tvMidWicket, tvMsgEmpty, tvName, tvOff, tvPerformanceAgainst,
                    tvPerformanceAgainstBatsmen, tvPerformanceAgainstBowlingType, tvPlayingStyle, tvPlayingStyleXAxis,
                    tvPlayingStyleYAxis, tvPoint, tvPositionWiseWickets, tvPositionWiseWicketsXAxis,
                    tvPositionWiseWicketsYAxis, tvRun, tvRunsAll, tvRunsLHB, tvRunsRHB, tvSquareLeg, tvThirdMan,
                    tvTypeOfRunsTotalRuns, tvTypesOfRuns, tvTypesOfRunsXAxis, tvTypesOfRunsYAxis, tvWWRun,
                    tvWagonWheel, tvWagonWheelNote, binding_viewHeadToHeadLock, binding_viewManHattanLock,
                    binding_viewPerformanceAgainstBatsmenLock, binding_viewPerformanceAgainstBowlLock,
                    binding_viewPerformanceAgainstLock, binding_viewPlayingStyleLock,
                    binding_viewPositionWiseWicketLock, binding_viewTypeOfRunsLock, binding_viewWagonWheelLock, spinnerAllRounder, tvPlayer, rbBatting, rbBowling, rbAllrounder);
        }
        // Runs only after a break out of the labeled block. getResourceName turns the numeric ID
        // into a readable name in package:type/entry form, for example one ending in id/tvName
        // when that view is the first one absent.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is always reported as a NullPointerException with the resource name
        // appended, for example "Missing required view with ID: ...:id/tvName". Callers that want
        // to recover from an incomplete layout must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
