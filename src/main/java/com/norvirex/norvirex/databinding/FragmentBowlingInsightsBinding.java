/*
 * Connects the views of one inflated fragment layout to typed final fields, so callers reach each
 * child view without their own id lookups. inflate expands the layout without attaching it,
 * optionally adds the result to a parent, and hands the root to bind. bind looks up every required
 * id beneath that root in a fixed order and wraps each included sub-layout in its own binding
 * object. It then passes all results to the constructor, which only stores the references. If any
 * lookup comes back null, bind stops at that id and throws a NullPointerException naming it, so it
 * never returns a partly filled binding.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.chivorn.smartmaterialspinner.SmartMaterialSpinner;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.RadioButton;
import com.norvirex.android.view.SquaredImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.android.view.VerticalTextView;
import com.norvirex.norvirex.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.charts.LineChart;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding class for the layout `fragment_bowling_insights.xml`.
 */
public final class FragmentBowlingInsightsBinding {
  /**
   * Top of the bound tree, returned by getRoot. bind fills this by casting the view it was given,
   * and fills nestedScrollView with that same cast, so both fields hold one object. A change made
   * through either field, such as a scroll position, is visible through the other.
   */
  @NonNull
  public final NestedScrollView rootView;

  /**
   * Lottie animation view. Like every field in this class it is final and set once in the
   * constructor, so a binding never swaps one view for another. To show different content, callers
   * change the view's own state rather than reassigning anything here.
   */
  @NonNull
  public final LottieAnimationView animationViewPerformanceByMatchInning;

  /**
   * Second of the two LottieAnimationView fields. bind looks it up right after the first, and it
   * is found by its own id, so the two can be changed independently in the layout as long as both
   * ids stay present.
   */
  @NonNull
  public final LottieAnimationView animationViewStatsYearByYear;

  /**
   * Typed as the project's own Button class from com.norvirex.android.view, not
   * android.widget.Button. The layout element with this id must be that class or a subclass, or
   * the typed assignment in bind fails with a ClassCastException instead of the usual missing-view
   * error.
   */
  @NonNull
  public final Button btnSave;

  /**
   * Same project Button type as btnSave. The two are separate ids, so removing either from the
   * layout makes bind throw even if the other is still there.
   */
  @NonNull
  public final Button btnShare;

  /**
   * First of the twelve CardView fields declared together here; a thirteenth, crInsightBowling,
   * sits among the later fields. The binding holds these containers only as references; it never
   * changes their visibility or content.
   */
  @NonNull
  public final CardView cardBowlingPosition;

  @NonNull
  public final CardView cardCurrentForm;

  @NonNull
  public final CardView cardExtras;

  @NonNull
  public final CardView cardPerformanceByMatchInning;

  @NonNull
  public final CardView cardPositionWiseWickets;

  @NonNull
  public final CardView cardShotAnalysis;

  @NonNull
  public final CardView cardStats;

  @NonNull
  public final CardView cardStatsYearByYear;

  @NonNull
  public final CardView cardTypeOfRuns;

  @NonNull
  public final CardView cardTypesOfWickets;

  @NonNull
  public final CardView cardWagonWheel;

  @NonNull
  public final CardView cardWicketsInInnings;

  /**
   * Pie chart from the MPAndroidChart library. The TableLayout chartExtrasLegend below is a
   * separate view with its own id, and nothing in this class connects the chart to that table, so
   * any legend rows must be added by whoever uses the binding.
   */
  @NonNull
  public final PieChart chartExtras;

  /**
   * Plain TableLayout, not a chart type. Because it is an independent view, renaming its id in the
   * layout only breaks this lookup and leaves chartExtras unaffected.
   */
  @NonNull
  public final TableLayout chartExtrasLegend;

  /**
   * First of the BarChart fields from MPAndroidChart. This block has seven, and
   * chartBowlingStatsYearByYearBar further down is an eighth. bind checks each one's id
   * separately, so a layout may not drop any of them.
   */
  @NonNull
  public final BarChart chartOverCount;

  @NonNull
  public final BarChart chartPositionWiseWickets;

  @NonNull
  public final BarChart chartStatsYearByYearGraph;

  @NonNull
  public final BarChart chartTotalRuns;

  @NonNull
  public final BarChart chartTotalWickets;

  @NonNull
  public final BarChart chartTypeOfRuns;

  /**
   * Second PieChart field, paired by name with the TableLayout legend just below. As with
   * chartExtras, the binding leaves the chart and its legend unlinked.
   */
  @NonNull
  public final PieChart chartTypesOfWickets;

  @NonNull
  public final TableLayout chartTypesOfWicketsLegend;

  @NonNull
  public final BarChart chartWicketsInInnings;

  /**
   * Holds a nested binding object rather than a View. bind finds the included layout's root by
   * this id and passes it to RawInsightsNoChartDataBinding.bind. Views inside the include are then
   * reached through that object's fields instead of being looked up from this root.
   */
  @NonNull
  public final RawInsightsNoChartDataBinding emptyViewPerformanceByMatchInning;

  /**
   * Second RawInsightsNoChartDataBinding field. It is built from its own include id, so it and
   * emptyViewPerformanceByMatchInning never share inner view references even though they use the
   * same binding class.
   */
  @NonNull
  public final RawInsightsNoChartDataBinding emptyViewShotAnalysis;

  /**
   * Horizontal scroll container found by id like the plain views. The binding stores the reference
   * only and does not set or read its scroll offset.
   */
  @NonNull
  public final HorizontalScrollView hsvPerformanceByMatchInning;

  @NonNull
  public final HorizontalScrollView hsvStatsYearByYear;

  /**
   * First of the SquaredImageView fields, a project view type from com.norvirex.android.view. Most
   * of the image fields that follow share this type; ivSwitchViewStatsYearByYear is the one
   * AppCompatImageView among them.
   */
  @NonNull
  public final SquaredImageView ivArrowOverCount;

  @NonNull
  public final SquaredImageView ivArrowPositionWiseWickets;

  @NonNull
  public final SquaredImageView ivArrowTotalRuns;

  @NonNull
  public final SquaredImageView ivArrowTotalWickets;

  /**
   * The ivInfo fields are declared in alphabetical order by suffix. bind looks them up in the same
   * order, so when two are missing, the error names whichever comes first alphabetically.
   */
  @NonNull
  public final SquaredImageView ivInfoBowlingPosition;

  @NonNull
  public final SquaredImageView ivInfoCurrentForm;

  @NonNull
  public final SquaredImageView ivInfoExtras;

  @NonNull
  public final SquaredImageView ivInfoPerformanceByMatchInning;

  @NonNull
  public final SquaredImageView ivInfoPositionWiseWickets;

  @NonNull
  public final SquaredImageView ivInfoShotAnalysis;

  @NonNull
  public final SquaredImageView ivInfoStatsYearByYear;

  @NonNull
  public final SquaredImageView ivInfoTypeOfRuns;

  @NonNull
  public final SquaredImageView ivInfoTypesOfWickets;

  @NonNull
  public final SquaredImageView ivInfoWagonWheel;

  @NonNull
  public final SquaredImageView ivInfoWicketsInInnings;

  /**
   * ivShare fields, one per card name plus ivShareStat. Each has its own id, and the lookup in
   * bind fails separately for each, so removing a card's share icon from the layout makes bind
   * throw.
   */
  @NonNull
  public final SquaredImageView ivShareBowlingPosition;

  @NonNull
  public final SquaredImageView ivShareCurrentForm;

  @NonNull
  public final SquaredImageView ivShareExtras;

  @NonNull
  public final SquaredImageView ivSharePerformanceByMatchInning;

  @NonNull
  public final SquaredImageView ivSharePositionWiseWickets;

  @NonNull
  public final SquaredImageView ivShareShotAnalysis;

  @NonNull
  public final SquaredImageView ivShareStat;

  @NonNull
  public final SquaredImageView ivShareStatsYearByYear;

  @NonNull
  public final SquaredImageView ivShareTypeOfRuns;

  @NonNull
  public final SquaredImageView ivShareTypesOfWickets;

  @NonNull
  public final SquaredImageView ivShareWagonWheel;

  @NonNull
  public final SquaredImageView ivShareWicketsInInnings;

  /**
   * The only image field typed AppCompatImageView rather than SquaredImageView. Changing the
   * layout element to SquaredImageView would not break this lookup only if SquaredImageView
   * extends AppCompatImageView, which cannot be confirmed here, so keep the layout class in step
   * with this type.
   */
  @NonNull
  public final AppCompatImageView ivSwitchViewStatsYearByYear;

  /**
   * ivVideo fields mirror the ivShare set, including a Stat entry. They are looked up after
   * ivSwitchViewStatsYearByYear because bind works through names in sorted order.
   */
  @NonNull
  public final SquaredImageView ivVideoBowlingPosition;

  @NonNull
  public final SquaredImageView ivVideoCurrentForm;

  @NonNull
  public final SquaredImageView ivVideoExtras;

  @NonNull
  public final SquaredImageView ivVideoPerformanceByMatchInning;

  @NonNull
  public final SquaredImageView ivVideoPositionWiseWickets;

  @NonNull
  public final SquaredImageView ivVideoShotAnalysis;

  @NonNull
  public final SquaredImageView ivVideoStat;

  @NonNull
  public final SquaredImageView ivVideoStatsYearByYear;

  @NonNull
  public final SquaredImageView ivVideoTypeOfRuns;

  @NonNull
  public final SquaredImageView ivVideoTypesOfWickets;

  @NonNull
  public final SquaredImageView ivVideoWagonWheel;

  @NonNull
  public final SquaredImageView ivVideoWicketsInInnings;

  /**
   * First of the LinearLayout fields. The lay and lnr prefixes sort into two runs, and bind
   * follows that sorted order, which fixes which id is reported first when several are absent.
   */
  @NonNull
  public final LinearLayout layBottom;

  @NonNull
  public final LinearLayout layBowlingPositionData;

  @NonNull
  public final LinearLayout layCurrentFormData;

  @NonNull
  public final LinearLayout layExtrasData;

  @NonNull
  public final LinearLayout layPositionWiseWicketData;

  /**
   * layStatsData and lnrStats are separate ids of the same type. The binding stores both without
   * any parent–child assumption, so moving one inside the other in the layout does not affect
   * binding.
   */
  @NonNull
  public final LinearLayout layStatsData;

  @NonNull
  public final LinearLayout layStatsYearByYearData;

  @NonNull
  public final LinearLayout layTypeOfRunsData;

  @NonNull
  public final LinearLayout layTypesOfWicketsData;

  @NonNull
  public final LinearLayout layWagonWheelData;

  @NonNull
  public final LinearLayout layWicketsInInningsData;

  @NonNull
  public final LinearLayout lnrBowlingPosition;

  @NonNull
  public final LinearLayout lnrExtras;

  @NonNull
  public final LinearLayout lnrInsightData;

  @NonNull
  public final LinearLayout lnrPerformanceByMatchInning;

  @NonNull
  public final LinearLayout lnrPerformanceByMatchInningData;

  @NonNull
  public final LinearLayout lnrPositionWiseWickets;

  @NonNull
  public final LinearLayout lnrPositionWiseWicketsNote;

  @NonNull
  public final LinearLayout lnrShotAnalysis;

  @NonNull
  public final LinearLayout lnrShotAnalysisData;

  @NonNull
  public final LinearLayout lnrStats;

  @NonNull
  public final LinearLayout lnrStatsYearByYear;

  @NonNull
  public final LinearLayout lnrStatsYearByYearGraph;

  @NonNull
  public final LinearLayout lnrTypeOfRuns;

  @NonNull
  public final LinearLayout lnrTypeOfRunsNote;

  @NonNull
  public final LinearLayout lnrTypesOfWickets;

  @NonNull
  public final LinearLayout lnrTypesOfWicketsNote;

  @NonNull
  public final LinearLayout lnrWicketsInInnings;

  /**
   * Refers to the same object as rootView: bind casts the root once for this field and again for
   * rootView. It is not found by id lookup, because the search used for every other field never
   * matches the root view itself.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Single ProgressBar, found like any other child view. The binding never shows or hides it.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * Typed as the project's RadioButton class, not android.widget.RadioButton, so the layout must
   * use that class for this id.
   */
  @NonNull
  public final RadioButton radioBowlingPositionAll;

  @NonNull
  public final RadioButton radioBowlingPositionSlotWise;

  /**
   * RadioGroup is the android.widget type. The binding does not register a checked-change
   * listener, so selecting a button in this group does nothing until a caller adds one.
   */
  @NonNull
  public final RadioGroup radioGroupBowlingPosition;

  @NonNull
  public final RadioGroup radioGroupShotAnalysis;

  @NonNull
  public final RadioButton radioShotAnalysisOuts;

  @NonNull
  public final RadioButton radioShotAnalysisRuns;

  /**
   * First of ten RawDividerInsightsBinding fields. Each wraps one included divider layout, bound
   * through RawDividerInsightsBinding.bind on the view found by its own id.
   */
  @NonNull
  public final RawDividerInsightsBinding rawBowlingPositionDivider;

  @NonNull
  public final RawDividerInsightsBinding rawCurrentFormDivider;

  @NonNull
  public final RawDividerInsightsBinding rawExtrasDivider;

  @NonNull
  public final RawDividerInsightsBinding rawPositionWiseWicketsDivider;

  @NonNull
  public final RawDividerInsightsBinding rawStatsYearByYearDivider;

  /**
   * rawTypeOfRunsDivider and rawTypesOfRunsDivider below are two different ids, each bound
   * separately. Editing or removing one in the layout has no effect on the other's lookup.
   */
  @NonNull
  public final RawDividerInsightsBinding rawTypeOfRunsDivider;

  @NonNull
  public final RawDividerInsightsBinding rawTypesOfRunsDivider;

  @NonNull
  public final RawDividerInsightsBinding rawTypesOfWicketsDivider;

  /**
   * The one RawWagonWheelBinding field. Like the other nested bindings, its inner views come from
   * RawWagonWheelBinding.bind rather than from lookups in this class.
   */
  @NonNull
  public final RawWagonWheelBinding rawWagonWheel;

  @NonNull
  public final RawDividerInsightsBinding rawWagonWheelDivider;

  @NonNull
  public final RawDividerInsightsBinding rawWicketsInInningsDivider;

  /**
   * First of the RecyclerView fields. The binding attaches no adapter or layout manager, so these
   * lists stay empty until a caller sets them up.
   */
  @NonNull
  public final RecyclerView rvBowlingPositionStatement;

  @NonNull
  public final RecyclerView rvCurrentFormStatement;

  @NonNull
  public final RecyclerView rvExtrasStatement;

  @NonNull
  public final RecyclerView rvLastMatches;

  @NonNull
  public final RecyclerView rvPerformanceByMatchInning;

  @NonNull
  public final RecyclerView rvPositionWiseWicketsStatement;

  @NonNull
  public final RecyclerView rvShotAnalysis;

  @NonNull
  public final RecyclerView rvShotAnalysisMore;

  /**
   * rvStates and rvStatsYearByYear are distinct ids despite similar names. bind looks up rvStates
   * first because of the sorted lookup order.
   */
  @NonNull
  public final RecyclerView rvStates;

  @NonNull
  public final RecyclerView rvStatsYearByYear;

  @NonNull
  public final RecyclerView rvStatsYearByYearGraphStatement;

  @NonNull
  public final RecyclerView rvStatsYearByYearStatement;

  @NonNull
  public final RecyclerView rvTypeOfRunsStatement;

  @NonNull
  public final RecyclerView rvTypesOfWicketsStatement;

  @NonNull
  public final RecyclerView rvWagonWheelStatement;

  @NonNull
  public final RecyclerView rvWicketsInInningsStatement;

  /**
   * First of the spinner fields, typed SmartMaterialSpinner from the com.chivorn library. The
   * binding neither fills their items nor listens for selections.
   */
  @NonNull
  public final SmartMaterialSpinner spinnerBowlingPositionInnings;

  @NonNull
  public final SmartMaterialSpinner spinnerBowlingPositionMatchType;

  @NonNull
  public final SmartMaterialSpinner spinnerBowlingPositionOvers;

  @NonNull
  public final SmartMaterialSpinner spinnerExtrasBattingHand;

  @NonNull
  public final SmartMaterialSpinner spinnerPerformanceByMatchInningMatchType;

  @NonNull
  public final SmartMaterialSpinner spinnerPerformanceByMatchInningOvers;

  @NonNull
  public final SmartMaterialSpinner spinnerPerformanceByMatchInningPitchType;

  @NonNull
  public final SmartMaterialSpinner spinnerPositionWiseWicketsInnings;

  @NonNull
  public final SmartMaterialSpinner spinnerStatsYearByYearGraph;

  @NonNull
  public final SmartMaterialSpinner spinnerTypeOfRunsInnings;

  @NonNull
  public final SmartMaterialSpinner spinnerTypesOfWicketsBattingHand;

  @NonNull
  public final SmartMaterialSpinner spinnerWagonBallType;

  @NonNull
  public final SmartMaterialSpinner spinnerWagonBattingHand;

  @NonNull
  public final SmartMaterialSpinner spinnerWagonMatchType;

  @NonNull
  public final SmartMaterialSpinner spinnerWagonOvers;

  @NonNull
  public final SmartMaterialSpinner spinnerWicketsInInnings;

  /**
   * Typed as the project's TextView class from com.norvirex.android.view. Every TextView field in
   * this class uses that type, so plain android.widget.TextView elements in the layout would fail
   * the typed assignment in bind.
   */
  @NonNull
  public final TextView tvBowlingPosition;

  /**
   * VerticalTextView, a separate project view type. bind assigns this id to a VerticalTextView
   * variable, so the layout element must be that class or a subclass.
   */
  @NonNull
  public final VerticalTextView tvBowlingPositionOverCount;

  @NonNull
  public final VerticalTextView tvBowlingPositionRuns;

  @NonNull
  public final VerticalTextView tvBowlingPositionWickets;

  @NonNull
  public final TextView tvBowlingPositionXAxis;

  /**
   * The fifteen tvColumn fields run in alphabetical order of their spelled-out numbers, so Eight
   * comes before One and Two comes last. Find a given column by name, not by its position in the
   * declarations or in the constructor's parameter list.
   */
  @NonNull
  public final TextView tvColumnEight;

  @NonNull
  public final TextView tvColumnEleven;

  @NonNull
  public final TextView tvColumnFifteen;

  @NonNull
  public final TextView tvColumnFive;

  @NonNull
  public final TextView tvColumnFour;

  @NonNull
  public final TextView tvColumnFourteen;

  @NonNull
  public final TextView tvColumnNine;

  @NonNull
  public final TextView tvColumnOne;

  @NonNull
  public final TextView tvColumnSeven;

  @NonNull
  public final TextView tvColumnSix;

  @NonNull
  public final TextView tvColumnTen;

  @NonNull
  public final TextView tvColumnThirteen;

  @NonNull
  public final TextView tvColumnThree;

  @NonNull
  public final TextView tvColumnTwelve;

  @NonNull
  public final TextView tvColumnTwo;

  @NonNull
  public final TextView tvCurrentForm;

  @NonNull
  public final TextView tvCurrentFormInnings;

  @NonNull
  public final TextView tvCurrentFormViewAll;

  @NonNull
  public final TextView tvExtras;

  @NonNull
  public final TextView tvPerformanceByMatchInning;

  @NonNull
  public final TextView tvPositionWiseWickets;

  /**
   * tvPositionWiseWicketsCount is a separate TextView from the heading tvPositionWiseWickets. Both
   * must exist in the layout for bind to succeed.
   */
  @NonNull
  public final TextView tvPositionWiseWicketsCount;

  @NonNull
  public final TextView tvPositionWiseWicketsXAxis;

  @NonNull
  public final VerticalTextView tvPositionWiseWicketsYAxis;

  @NonNull
  public final TextView tvShotAnalysis;

  @NonNull
  public final TextView tvShotAnalysisInfo;

  @NonNull
  public final TextView tvShowMore;

  @NonNull
  public final TextView tvStats;

  @NonNull
  public final TextView tvStatsYearByYear;

  @NonNull
  public final TextView tvStatsYearByYearGraphXAxis;

  @NonNull
  public final VerticalTextView tvStatsYearByYearGraphYAxis;

  @NonNull
  public final TextView tvTypeOfRuns;

  @NonNull
  public final TextView tvTypeOfRunsTotalRuns;

  @NonNull
  public final TextView tvTypeOfRunsXAxis;

  @NonNull
  public final VerticalTextView tvTypeOfRunsYAxis;

  @NonNull
  public final TextView tvTypesOfWickets;

  @NonNull
  public final TextView tvTypesOfWicketsTotalWickets;

  @NonNull
  public final TextView tvWagonWheel;

  @NonNull
  public final TextView tvWicketsInInnings;

  /**
   * Unlike the other XAxis fields, this one is a VerticalTextView, and its YAxis partner below is
   * a plain TextView. bind declares the same types, so the layout elements for these two ids must
   * use those classes to avoid a ClassCastException.
   */
  @NonNull
  public final VerticalTextView tvWicketsInInningsXAxis;

  @NonNull
  public final TextView tvWicketsInInningsYAxis;

  /**
   * Error text view. The binding does not set its text or visibility.
   */
  @NonNull
  public final TextView txtError;

  /**
   * First of twelve RawLockInsightCardOverlayBinding fields, each built by
   * RawLockInsightCardOverlayBinding.bind on the overlay view found by its id. Each overlay is
   * bound independently, so they share no inner views.
   */
  @NonNull
  public final RawLockInsightCardOverlayBinding viewBowlingPositionLock;

  @NonNull
  public final RawLockInsightCardOverlayBinding viewCurrentFormLock;

  /**
   * Nested binding of type RawEmptyViewActionBinding, the only field of that type. bind looks it
   * up between viewCurrentFormLock and viewExtrasLock, following the sorted order of the ids.
   */
  @NonNull
  public final RawEmptyViewActionBinding viewEmpty;

  @NonNull
  public final RawLockInsightCardOverlayBinding viewExtrasLock;

  @NonNull
  public final RawLockInsightCardOverlayBinding viewPerformanceByMatchInningLock;

  /**
   * Its id is viewPositionWiseWicketLock, singular, while the card and chart ids use
   * PositionWiseWickets. The singular spelling is what bind looks up, so the layout id must match
   * it.
   */
  @NonNull
  public final RawLockInsightCardOverlayBinding viewPositionWiseWicketLock;

  @NonNull
  public final RawLockInsightCardOverlayBinding viewShotAnalysisLock;

  @NonNull
  public final RawLockInsightCardOverlayBinding viewStatsLock;

  @NonNull
  public final RawLockInsightCardOverlayBinding viewStatsYearByYearLock;

  @NonNull
  public final RawLockInsightCardOverlayBinding viewTypeOfRunsLock;

  @NonNull
  public final RawLockInsightCardOverlayBinding viewTypesOfWicketsLock;

  @NonNull
  public final RawLockInsightCardOverlayBinding viewWagonWheelLock;

  @NonNull
  public final RawLockInsightCardOverlayBinding viewWicketsInInningsLock;

  public final LinearLayout chartLnr;

  /**
   * The only LineChart field. It sits beside chartBowlingStatsYearByYearBar, a BarChart, and both
   * are bound independently by their own ids.
   */
  public final LineChart chartBowlingStatsYearByYear;

  public final BarChart chartBowlingStatsYearByYearBar;

  /**
   * Plain LinearLayout fields; the binding holds them only as references.
   */
  public final LinearLayout markerViewBowlingStatsYearYear;

  public final LinearLayout markerViewBowlingStatsYearYearBar;

  /**
   * TextView found by its own id, separate from the X and Y axis labels of the same graph.
   */
  public final TextView tvStatsYearByYearGraphMaxY;

  /**
   * Separate from radioShotAnalysisRuns above: different id, separate lookup. Both must exist in
   * the layout, and they are distinct view objects.
   */
  public final RadioButton radioBtnShotAnalysisRuns;

  public final RadioButton radioBtnShotAnalysisPct;

  public final SquaredImageView ivInfoInsightBowling;

  /**
   * Thirteenth CardView, declared apart from the other twelve. It is bound by the same
   * null-checked lookup.
   */
  public final CardView crInsightBowling;

  /**
   * First of the ConstraintLayout fields. clCurrentForm uses a lowercase l while the others start
   * with cL. Resource ids are case-sensitive, so each spelling must match the layout exactly.
   */
  public final ConstraintLayout clCurrentForm;

  public final ConstraintLayout cLNoteBowlingPosition;

  public final ConstraintLayout cLFielders;

  public final ConstraintLayout cLTypeOfRuns;

  public final ConstraintLayout cLExtras;

  public final ConstraintLayout cLWicketsInInnings;

  public final ConstraintLayout cLPositionWiseWickets;

  /**
   * SquaredImageView declared after the main ivInfo run, so bind looks it up near the end, after
   * every ConstraintLayout it follows in declaration order.
   */
  public final SquaredImageView ivInfoRuns;

  public final ConstraintLayout cLRuns;

  public final ConstraintLayout cLStats;

  public final ConstraintLayout cLPerformanceByMatchInning;

  /**
   * LinearLayout found by id; independent of rawWagonWheel and layWagonWheelData despite the
   * shared name fragment.
   */
  public final LinearLayout wagonLnr;

  public final LinearLayout llSwipeToNext;

  public final TextView tvCurrentFormReports;

  /**
   * Same project Button type as btnSave and btnShare. It is the last id bind checks, so it is
   * reported as missing only when every earlier lookup succeeded.
   */
  public final Button btnScrollToTop;

  /**
   * Only stores each argument in its field, with no checks. Arguments are positional, and many
   * neighbouring parameters share a type, so swapping two in the call at the end of bind would
   * compile and silently bind the wrong views. Any new field needs a parameter here, an assignment
   * below, a lookup in bind, and an argument in the matching position.
   */
  public FragmentBowlingInsightsBinding(@NonNull NestedScrollView rootView,
      @NonNull LottieAnimationView animationViewPerformanceByMatchInning,
      @NonNull LottieAnimationView animationViewStatsYearByYear, @NonNull Button btnSave,
      @NonNull Button btnShare, @NonNull CardView cardBowlingPosition,
      @NonNull CardView cardCurrentForm, @NonNull CardView cardExtras,
      @NonNull CardView cardPerformanceByMatchInning, @NonNull CardView cardPositionWiseWickets,
      @NonNull CardView cardShotAnalysis, @NonNull CardView cardStats,
      @NonNull CardView cardStatsYearByYear, @NonNull CardView cardTypeOfRuns,
      @NonNull CardView cardTypesOfWickets, @NonNull CardView cardWagonWheel,
      @NonNull CardView cardWicketsInInnings, @NonNull PieChart chartExtras,
      @NonNull TableLayout chartExtrasLegend, @NonNull BarChart chartOverCount,
      @NonNull BarChart chartPositionWiseWickets, @NonNull BarChart chartStatsYearByYearGraph,
      @NonNull BarChart chartTotalRuns, @NonNull BarChart chartTotalWickets,
      @NonNull BarChart chartTypeOfRuns, @NonNull PieChart chartTypesOfWickets,
      @NonNull TableLayout chartTypesOfWicketsLegend, @NonNull BarChart chartWicketsInInnings,
      @NonNull RawInsightsNoChartDataBinding emptyViewPerformanceByMatchInning,
      @NonNull RawInsightsNoChartDataBinding emptyViewShotAnalysis,
      @NonNull HorizontalScrollView hsvPerformanceByMatchInning,
      @NonNull HorizontalScrollView hsvStatsYearByYear,
      @NonNull SquaredImageView ivArrowOverCount,
      @NonNull SquaredImageView ivArrowPositionWiseWickets,
      @NonNull SquaredImageView ivArrowTotalRuns, @NonNull SquaredImageView ivArrowTotalWickets,
      @NonNull SquaredImageView ivInfoBowlingPosition,
      @NonNull SquaredImageView ivInfoCurrentForm, @NonNull SquaredImageView ivInfoExtras,
      @NonNull SquaredImageView ivInfoPerformanceByMatchInning,
      @NonNull SquaredImageView ivInfoPositionWiseWickets,
      @NonNull SquaredImageView ivInfoShotAnalysis,
      @NonNull SquaredImageView ivInfoStatsYearByYear,
      @NonNull SquaredImageView ivInfoTypeOfRuns,
      @NonNull SquaredImageView ivInfoTypesOfWickets, @NonNull SquaredImageView ivInfoWagonWheel,
      @NonNull SquaredImageView ivInfoWicketsInInnings,
      @NonNull SquaredImageView ivShareBowlingPosition,
      @NonNull SquaredImageView ivShareCurrentForm, @NonNull SquaredImageView ivShareExtras,
      @NonNull SquaredImageView ivSharePerformanceByMatchInning,
      @NonNull SquaredImageView ivSharePositionWiseWickets,
      @NonNull SquaredImageView ivShareShotAnalysis, @NonNull SquaredImageView ivShareStat,
      @NonNull SquaredImageView ivShareStatsYearByYear,
      @NonNull SquaredImageView ivShareTypeOfRuns,
      @NonNull SquaredImageView ivShareTypesOfWickets,
      @NonNull SquaredImageView ivShareWagonWheel,
      @NonNull SquaredImageView ivShareWicketsInInnings,
      @NonNull AppCompatImageView ivSwitchViewStatsYearByYear,
      @NonNull SquaredImageView ivVideoBowlingPosition,
      @NonNull SquaredImageView ivVideoCurrentForm, @NonNull SquaredImageView ivVideoExtras,
      @NonNull SquaredImageView ivVideoPerformanceByMatchInning,
      @NonNull SquaredImageView ivVideoPositionWiseWickets,
      @NonNull SquaredImageView ivVideoShotAnalysis, @NonNull SquaredImageView ivVideoStat,
      @NonNull SquaredImageView ivVideoStatsYearByYear,
      @NonNull SquaredImageView ivVideoTypeOfRuns,
      @NonNull SquaredImageView ivVideoTypesOfWickets,
      @NonNull SquaredImageView ivVideoWagonWheel,
      @NonNull SquaredImageView ivVideoWicketsInInnings, @NonNull LinearLayout layBottom,
      @NonNull LinearLayout layBowlingPositionData, @NonNull LinearLayout layCurrentFormData,
      @NonNull LinearLayout layExtrasData, @NonNull LinearLayout layPositionWiseWicketData,
      @NonNull LinearLayout layStatsData, @NonNull LinearLayout layStatsYearByYearData,
      @NonNull LinearLayout layTypeOfRunsData, @NonNull LinearLayout layTypesOfWicketsData,
      @NonNull LinearLayout layWagonWheelData, @NonNull LinearLayout layWicketsInInningsData,
      @NonNull LinearLayout lnrBowlingPosition, @NonNull LinearLayout lnrExtras,
      @NonNull LinearLayout lnrInsightData, @NonNull LinearLayout lnrPerformanceByMatchInning,
      @NonNull LinearLayout lnrPerformanceByMatchInningData,
      @NonNull LinearLayout lnrPositionWiseWickets,
      @NonNull LinearLayout lnrPositionWiseWicketsNote, @NonNull LinearLayout lnrShotAnalysis,
      @NonNull LinearLayout lnrShotAnalysisData, @NonNull LinearLayout lnrStats,
      @NonNull LinearLayout lnrStatsYearByYear, @NonNull LinearLayout lnrStatsYearByYearGraph,
      @NonNull LinearLayout lnrTypeOfRuns, @NonNull LinearLayout lnrTypeOfRunsNote,
      @NonNull LinearLayout lnrTypesOfWickets, @NonNull LinearLayout lnrTypesOfWicketsNote,
      @NonNull LinearLayout lnrWicketsInInnings, @NonNull NestedScrollView nestedScrollView,
      @NonNull ProgressBar progressBar, @NonNull RadioButton radioBowlingPositionAll,
      @NonNull RadioButton radioBowlingPositionSlotWise,
      @NonNull RadioGroup radioGroupBowlingPosition, @NonNull RadioGroup radioGroupShotAnalysis,
      @NonNull RadioButton radioShotAnalysisOuts, @NonNull RadioButton radioShotAnalysisRuns,
      @NonNull RawDividerInsightsBinding rawBowlingPositionDivider,
      @NonNull RawDividerInsightsBinding rawCurrentFormDivider,
      @NonNull RawDividerInsightsBinding rawExtrasDivider,
      @NonNull RawDividerInsightsBinding rawPositionWiseWicketsDivider,
      @NonNull RawDividerInsightsBinding rawStatsYearByYearDivider,
      @NonNull RawDividerInsightsBinding rawTypeOfRunsDivider,
      @NonNull RawDividerInsightsBinding rawTypesOfRunsDivider,
      @NonNull RawDividerInsightsBinding rawTypesOfWicketsDivider,
      @NonNull RawWagonWheelBinding rawWagonWheel,
      @NonNull RawDividerInsightsBinding rawWagonWheelDivider,
      @NonNull RawDividerInsightsBinding rawWicketsInInningsDivider,
      @NonNull RecyclerView rvBowlingPositionStatement,
      @NonNull RecyclerView rvCurrentFormStatement, @NonNull RecyclerView rvExtrasStatement,
      @NonNull RecyclerView rvLastMatches, @NonNull RecyclerView rvPerformanceByMatchInning,
      @NonNull RecyclerView rvPositionWiseWicketsStatement,
      @NonNull RecyclerView rvShotAnalysis, @NonNull RecyclerView rvShotAnalysisMore,
      @NonNull RecyclerView rvStates, @NonNull RecyclerView rvStatsYearByYear,
      @NonNull RecyclerView rvStatsYearByYearGraphStatement,
      @NonNull RecyclerView rvStatsYearByYearStatement,
      @NonNull RecyclerView rvTypeOfRunsStatement, @NonNull RecyclerView rvTypesOfWicketsStatement,
      @NonNull RecyclerView rvWagonWheelStatement,
      @NonNull RecyclerView rvWicketsInInningsStatement,
      @NonNull SmartMaterialSpinner spinnerBowlingPositionInnings,
      @NonNull SmartMaterialSpinner spinnerBowlingPositionMatchType,
      @NonNull SmartMaterialSpinner spinnerBowlingPositionOvers,
      @NonNull SmartMaterialSpinner spinnerExtrasBattingHand,
      @NonNull SmartMaterialSpinner spinnerPerformanceByMatchInningMatchType,
      @NonNull SmartMaterialSpinner spinnerPerformanceByMatchInningOvers,
      @NonNull SmartMaterialSpinner spinnerPerformanceByMatchInningPitchType,
      @NonNull SmartMaterialSpinner spinnerPositionWiseWicketsInnings,
      @NonNull SmartMaterialSpinner spinnerStatsYearByYearGraph,
      @NonNull SmartMaterialSpinner spinnerTypeOfRunsInnings,
      @NonNull SmartMaterialSpinner spinnerTypesOfWicketsBattingHand,
      @NonNull SmartMaterialSpinner spinnerWagonBallType,
      @NonNull SmartMaterialSpinner spinnerWagonBattingHand,
      @NonNull SmartMaterialSpinner spinnerWagonMatchType,
      @NonNull SmartMaterialSpinner spinnerWagonOvers,
      @NonNull SmartMaterialSpinner spinnerWicketsInInnings, @NonNull TextView tvBowlingPosition,
      @NonNull VerticalTextView tvBowlingPositionOverCount,
      @NonNull VerticalTextView tvBowlingPositionRuns,
      @NonNull VerticalTextView tvBowlingPositionWickets,
      @NonNull TextView tvBowlingPositionXAxis, @NonNull TextView tvColumnEight,
      @NonNull TextView tvColumnEleven, @NonNull TextView tvColumnFifteen,
      @NonNull TextView tvColumnFive, @NonNull TextView tvColumnFour,
      @NonNull TextView tvColumnFourteen, @NonNull TextView tvColumnNine,
      @NonNull TextView tvColumnOne, @NonNull TextView tvColumnSeven,
      @NonNull TextView tvColumnSix, @NonNull TextView tvColumnTen,
      @NonNull TextView tvColumnThirteen, @NonNull TextView tvColumnThree,
      @NonNull TextView tvColumnTwelve, @NonNull TextView tvColumnTwo,
      @NonNull TextView tvCurrentForm, @NonNull TextView tvCurrentFormInnings,
      @NonNull TextView tvCurrentFormViewAll, @NonNull TextView tvExtras,
      @NonNull TextView tvPerformanceByMatchInning, @NonNull TextView tvPositionWiseWickets,
      @NonNull TextView tvPositionWiseWicketsCount, @NonNull TextView tvPositionWiseWicketsXAxis,
      @NonNull VerticalTextView tvPositionWiseWicketsYAxis, @NonNull TextView tvShotAnalysis,
      @NonNull TextView tvShotAnalysisInfo, @NonNull TextView tvShowMore,
      @NonNull TextView tvStats, @NonNull TextView tvStatsYearByYear,
      @NonNull TextView tvStatsYearByYearGraphXAxis,
      @NonNull VerticalTextView tvStatsYearByYearGraphYAxis, @NonNull TextView tvTypeOfRuns,
      @NonNull TextView tvTypeOfRunsTotalRuns, @NonNull TextView tvTypeOfRunsXAxis,
      @NonNull VerticalTextView tvTypeOfRunsYAxis, @NonNull TextView tvTypesOfWickets,
      @NonNull TextView tvTypesOfWicketsTotalWickets, @NonNull TextView tvWagonWheel,
      @NonNull TextView tvWicketsInInnings, @NonNull VerticalTextView tvWicketsInInningsXAxis,
      @NonNull TextView tvWicketsInInningsYAxis, @NonNull TextView txtError,
      @NonNull RawLockInsightCardOverlayBinding viewBowlingPositionLock,
      @NonNull RawLockInsightCardOverlayBinding viewCurrentFormLock,
      @NonNull RawEmptyViewActionBinding viewEmpty,
      @NonNull RawLockInsightCardOverlayBinding viewExtrasLock,
      @NonNull RawLockInsightCardOverlayBinding viewPerformanceByMatchInningLock,
      @NonNull RawLockInsightCardOverlayBinding viewPositionWiseWicketLock,
      @NonNull RawLockInsightCardOverlayBinding viewShotAnalysisLock,
      @NonNull RawLockInsightCardOverlayBinding viewStatsLock,
      @NonNull RawLockInsightCardOverlayBinding viewStatsYearByYearLock,
      @NonNull RawLockInsightCardOverlayBinding viewTypeOfRunsLock,
      @NonNull RawLockInsightCardOverlayBinding viewTypesOfWicketsLock,
      @NonNull RawLockInsightCardOverlayBinding viewWagonWheelLock,
      @NonNull RawLockInsightCardOverlayBinding viewWicketsInInningsLock, @NonNull LinearLayout chartLnr, @NonNull LineChart chartBowlingStatsYearByYear, @NonNull BarChart chartBowlingStatsYearByYearBar, @NonNull LinearLayout markerViewBowlingStatsYearYear, @NonNull LinearLayout markerViewBowlingStatsYearYearBar, @NonNull TextView tvStatsYearByYearGraphMaxY, @NonNull RadioButton radioBtnShotAnalysisRuns, @NonNull RadioButton radioBtnShotAnalysisPct, @NonNull SquaredImageView ivInfoInsightBowling, @NonNull CardView crInsightBowling, @NonNull ConstraintLayout clCurrentForm, @NonNull ConstraintLayout cLNoteBowlingPosition, @NonNull ConstraintLayout cLFielders, @NonNull ConstraintLayout cLTypeOfRuns, @NonNull ConstraintLayout cLExtras, @NonNull ConstraintLayout cLWicketsInInnings, @NonNull ConstraintLayout cLPositionWiseWickets, @NonNull SquaredImageView ivInfoRuns, @NonNull ConstraintLayout cLRuns, @NonNull ConstraintLayout cLStats, @NonNull ConstraintLayout cLPerformanceByMatchInning, @NonNull LinearLayout wagonLnr, @NonNull LinearLayout llSwipeToNext, @NonNull TextView tvCurrentFormReports, @NonNull Button btnScrollToTop) {
    // Only assignments follow. No view is measured, changed or given a listener, so building the
    // binding has no visible effect on the UI.
    this.rootView = rootView;
    this.animationViewPerformanceByMatchInning = animationViewPerformanceByMatchInning;
    this.animationViewStatsYearByYear = animationViewStatsYearByYear;
    this.btnSave = btnSave;
    this.btnShare = btnShare;
    this.cardBowlingPosition = cardBowlingPosition;
    this.cardCurrentForm = cardCurrentForm;
    this.cardExtras = cardExtras;
    this.cardPerformanceByMatchInning = cardPerformanceByMatchInning;
    this.cardPositionWiseWickets = cardPositionWiseWickets;
    this.cardShotAnalysis = cardShotAnalysis;
    this.cardStats = cardStats;
    this.cardStatsYearByYear = cardStatsYearByYear;
    this.cardTypeOfRuns = cardTypeOfRuns;
    this.cardTypesOfWickets = cardTypesOfWickets;
    this.cardWagonWheel = cardWagonWheel;
    this.cardWicketsInInnings = cardWicketsInInnings;
    this.chartExtras = chartExtras;
    this.chartExtrasLegend = chartExtrasLegend;
    this.chartOverCount = chartOverCount;
    this.chartPositionWiseWickets = chartPositionWiseWickets;
    this.chartStatsYearByYearGraph = chartStatsYearByYearGraph;
    this.chartTotalRuns = chartTotalRuns;
    this.chartTotalWickets = chartTotalWickets;
    this.chartTypeOfRuns = chartTypeOfRuns;
    this.chartTypesOfWickets = chartTypesOfWickets;
    this.chartTypesOfWicketsLegend = chartTypesOfWicketsLegend;
    this.chartWicketsInInnings = chartWicketsInInnings;
    this.emptyViewPerformanceByMatchInning = emptyViewPerformanceByMatchInning;
    this.emptyViewShotAnalysis = emptyViewShotAnalysis;
    this.hsvPerformanceByMatchInning = hsvPerformanceByMatchInning;
    this.hsvStatsYearByYear = hsvStatsYearByYear;
    this.ivArrowOverCount = ivArrowOverCount;
    this.ivArrowPositionWiseWickets = ivArrowPositionWiseWickets;
    this.ivArrowTotalRuns = ivArrowTotalRuns;
    this.ivArrowTotalWickets = ivArrowTotalWickets;
    this.ivInfoBowlingPosition = ivInfoBowlingPosition;
    this.ivInfoCurrentForm = ivInfoCurrentForm;
    this.ivInfoExtras = ivInfoExtras;
    this.ivInfoPerformanceByMatchInning = ivInfoPerformanceByMatchInning;
    this.ivInfoPositionWiseWickets = ivInfoPositionWiseWickets;
    this.ivInfoShotAnalysis = ivInfoShotAnalysis;
    this.ivInfoStatsYearByYear = ivInfoStatsYearByYear;
    this.ivInfoTypeOfRuns = ivInfoTypeOfRuns;
    this.ivInfoTypesOfWickets = ivInfoTypesOfWickets;
    this.ivInfoWagonWheel = ivInfoWagonWheel;
    this.ivInfoWicketsInInnings = ivInfoWicketsInInnings;
    this.ivShareBowlingPosition = ivShareBowlingPosition;
    this.ivShareCurrentForm = ivShareCurrentForm;
    this.ivShareExtras = ivShareExtras;
    this.ivSharePerformanceByMatchInning = ivSharePerformanceByMatchInning;
    this.ivSharePositionWiseWickets = ivSharePositionWiseWickets;
    this.ivShareShotAnalysis = ivShareShotAnalysis;
    this.ivShareStat = ivShareStat;
    this.ivShareStatsYearByYear = ivShareStatsYearByYear;
    this.ivShareTypeOfRuns = ivShareTypeOfRuns;
    this.ivShareTypesOfWickets = ivShareTypesOfWickets;
    this.ivShareWagonWheel = ivShareWagonWheel;
    this.ivShareWicketsInInnings = ivShareWicketsInInnings;
    this.ivSwitchViewStatsYearByYear = ivSwitchViewStatsYearByYear;
    this.ivVideoBowlingPosition = ivVideoBowlingPosition;
    this.ivVideoCurrentForm = ivVideoCurrentForm;
    this.ivVideoExtras = ivVideoExtras;
    this.ivVideoPerformanceByMatchInning = ivVideoPerformanceByMatchInning;
    this.ivVideoPositionWiseWickets = ivVideoPositionWiseWickets;
    this.ivVideoShotAnalysis = ivVideoShotAnalysis;
    this.ivVideoStat = ivVideoStat;
    this.ivVideoStatsYearByYear = ivVideoStatsYearByYear;
    this.ivVideoTypeOfRuns = ivVideoTypeOfRuns;
    this.ivVideoTypesOfWickets = ivVideoTypesOfWickets;
    this.ivVideoWagonWheel = ivVideoWagonWheel;
    this.ivVideoWicketsInInnings = ivVideoWicketsInInnings;
    this.layBottom = layBottom;
    this.layBowlingPositionData = layBowlingPositionData;
    this.layCurrentFormData = layCurrentFormData;
    this.layExtrasData = layExtrasData;
    this.layPositionWiseWicketData = layPositionWiseWicketData;
    this.layStatsData = layStatsData;
    this.layStatsYearByYearData = layStatsYearByYearData;
    this.layTypeOfRunsData = layTypeOfRunsData;
    this.layTypesOfWicketsData = layTypesOfWicketsData;
    this.layWagonWheelData = layWagonWheelData;
    this.layWicketsInInningsData = layWicketsInInningsData;
    this.lnrBowlingPosition = lnrBowlingPosition;
    this.lnrExtras = lnrExtras;
    this.lnrInsightData = lnrInsightData;
    this.lnrPerformanceByMatchInning = lnrPerformanceByMatchInning;
    this.lnrPerformanceByMatchInningData = lnrPerformanceByMatchInningData;
    this.lnrPositionWiseWickets = lnrPositionWiseWickets;
    this.lnrPositionWiseWicketsNote = lnrPositionWiseWicketsNote;
    this.lnrShotAnalysis = lnrShotAnalysis;
    this.lnrShotAnalysisData = lnrShotAnalysisData;
    this.lnrStats = lnrStats;
    this.lnrStatsYearByYear = lnrStatsYearByYear;
    this.lnrStatsYearByYearGraph = lnrStatsYearByYearGraph;
    this.lnrTypeOfRuns = lnrTypeOfRuns;
    this.lnrTypeOfRunsNote = lnrTypeOfRunsNote;
    this.lnrTypesOfWickets = lnrTypesOfWickets;
    this.lnrTypesOfWicketsNote = lnrTypesOfWicketsNote;
    this.lnrWicketsInInnings = lnrWicketsInInnings;
    // Receives the same object as rootView, because bind passes both the cast root and
    // nestedScrollView, which were derived from one view.
    this.nestedScrollView = nestedScrollView;
    this.progressBar = progressBar;
    this.radioBowlingPositionAll = radioBowlingPositionAll;
    this.radioBowlingPositionSlotWise = radioBowlingPositionSlotWise;
    this.radioGroupBowlingPosition = radioGroupBowlingPosition;
    this.radioGroupShotAnalysis = radioGroupShotAnalysis;
    this.radioShotAnalysisOuts = radioShotAnalysisOuts;
    this.radioShotAnalysisRuns = radioShotAnalysisRuns;
    this.rawBowlingPositionDivider = rawBowlingPositionDivider;
    this.rawCurrentFormDivider = rawCurrentFormDivider;
    this.rawExtrasDivider = rawExtrasDivider;
    this.rawPositionWiseWicketsDivider = rawPositionWiseWicketsDivider;
    this.rawStatsYearByYearDivider = rawStatsYearByYearDivider;
    this.rawTypeOfRunsDivider = rawTypeOfRunsDivider;
    this.rawTypesOfRunsDivider = rawTypesOfRunsDivider;
    this.rawTypesOfWicketsDivider = rawTypesOfWicketsDivider;
    // Stores the nested wagon-wheel binding itself, not a View. Callers reach its inner views
    // through this object.
    this.rawWagonWheel = rawWagonWheel;
    this.rawWagonWheelDivider = rawWagonWheelDivider;
    this.rawWicketsInInningsDivider = rawWicketsInInningsDivider;
    this.rvBowlingPositionStatement = rvBowlingPositionStatement;
    this.rvCurrentFormStatement = rvCurrentFormStatement;
    this.rvExtrasStatement = rvExtrasStatement;
    this.rvLastMatches = rvLastMatches;
    this.rvPerformanceByMatchInning = rvPerformanceByMatchInning;
    this.rvPositionWiseWicketsStatement = rvPositionWiseWicketsStatement;
    this.rvShotAnalysis = rvShotAnalysis;
    this.rvShotAnalysisMore = rvShotAnalysisMore;
    this.rvStates = rvStates;
    this.rvStatsYearByYear = rvStatsYearByYear;
    this.rvStatsYearByYearGraphStatement = rvStatsYearByYearGraphStatement;
    this.rvStatsYearByYearStatement = rvStatsYearByYearStatement;
    this.rvTypeOfRunsStatement = rvTypeOfRunsStatement;
    this.rvTypesOfWicketsStatement = rvTypesOfWicketsStatement;
    this.rvWagonWheelStatement = rvWagonWheelStatement;
    this.rvWicketsInInningsStatement = rvWicketsInInningsStatement;
    this.spinnerBowlingPositionInnings = spinnerBowlingPositionInnings;
    this.spinnerBowlingPositionMatchType = spinnerBowlingPositionMatchType;
    this.spinnerBowlingPositionOvers = spinnerBowlingPositionOvers;
    this.spinnerExtrasBattingHand = spinnerExtrasBattingHand;
    this.spinnerPerformanceByMatchInningMatchType = spinnerPerformanceByMatchInningMatchType;
    this.spinnerPerformanceByMatchInningOvers = spinnerPerformanceByMatchInningOvers;
    this.spinnerPerformanceByMatchInningPitchType = spinnerPerformanceByMatchInningPitchType;
    this.spinnerPositionWiseWicketsInnings = spinnerPositionWiseWicketsInnings;
    this.spinnerStatsYearByYearGraph = spinnerStatsYearByYearGraph;
    this.spinnerTypeOfRunsInnings = spinnerTypeOfRunsInnings;
    this.spinnerTypesOfWicketsBattingHand = spinnerTypesOfWicketsBattingHand;
    this.spinnerWagonBallType = spinnerWagonBallType;
    this.spinnerWagonBattingHand = spinnerWagonBattingHand;
    this.spinnerWagonMatchType = spinnerWagonMatchType;
    this.spinnerWagonOvers = spinnerWagonOvers;
    this.spinnerWicketsInInnings = spinnerWicketsInInnings;
    this.tvBowlingPosition = tvBowlingPosition;
    this.tvBowlingPositionOverCount = tvBowlingPositionOverCount;
    this.tvBowlingPositionRuns = tvBowlingPositionRuns;
    this.tvBowlingPositionWickets = tvBowlingPositionWickets;
    this.tvBowlingPositionXAxis = tvBowlingPositionXAxis;
    this.tvColumnEight = tvColumnEight;
    this.tvColumnEleven = tvColumnEleven;
    this.tvColumnFifteen = tvColumnFifteen;
    this.tvColumnFive = tvColumnFive;
    this.tvColumnFour = tvColumnFour;
    this.tvColumnFourteen = tvColumnFourteen;
    this.tvColumnNine = tvColumnNine;
    this.tvColumnOne = tvColumnOne;
    this.tvColumnSeven = tvColumnSeven;
    this.tvColumnSix = tvColumnSix;
    this.tvColumnTen = tvColumnTen;
    this.tvColumnThirteen = tvColumnThirteen;
    this.tvColumnThree = tvColumnThree;
    this.tvColumnTwelve = tvColumnTwelve;
    this.tvColumnTwo = tvColumnTwo;
    this.tvCurrentForm = tvCurrentForm;
    this.tvCurrentFormInnings = tvCurrentFormInnings;
    this.tvCurrentFormViewAll = tvCurrentFormViewAll;
    this.tvExtras = tvExtras;
    this.tvPerformanceByMatchInning = tvPerformanceByMatchInning;
    this.tvPositionWiseWickets = tvPositionWiseWickets;
    this.tvPositionWiseWicketsCount = tvPositionWiseWicketsCount;
    this.tvPositionWiseWicketsXAxis = tvPositionWiseWicketsXAxis;
    this.tvPositionWiseWicketsYAxis = tvPositionWiseWicketsYAxis;
    this.tvShotAnalysis = tvShotAnalysis;
    this.tvShotAnalysisInfo = tvShotAnalysisInfo;
    this.tvShowMore = tvShowMore;
    this.tvStats = tvStats;
    this.tvStatsYearByYear = tvStatsYearByYear;
    this.tvStatsYearByYearGraphXAxis = tvStatsYearByYearGraphXAxis;
    this.tvStatsYearByYearGraphYAxis = tvStatsYearByYearGraphYAxis;
    this.tvTypeOfRuns = tvTypeOfRuns;
    this.tvTypeOfRunsTotalRuns = tvTypeOfRunsTotalRuns;
    this.tvTypeOfRunsXAxis = tvTypeOfRunsXAxis;
    this.tvTypeOfRunsYAxis = tvTypeOfRunsYAxis;
    this.tvTypesOfWickets = tvTypesOfWickets;
    this.tvTypesOfWicketsTotalWickets = tvTypesOfWicketsTotalWickets;
    this.tvWagonWheel = tvWagonWheel;
    this.tvWicketsInInnings = tvWicketsInInnings;
    this.tvWicketsInInningsXAxis = tvWicketsInInningsXAxis;
    this.tvWicketsInInningsYAxis = tvWicketsInInningsYAxis;
    this.txtError = txtError;
    this.viewBowlingPositionLock = viewBowlingPositionLock;
    this.viewCurrentFormLock = viewCurrentFormLock;
    // The empty-state binding is stored like the lock overlays, even though it has a different
    // binding type.
    this.viewEmpty = viewEmpty;
    this.viewExtrasLock = viewExtrasLock;
    this.viewPerformanceByMatchInningLock = viewPerformanceByMatchInningLock;
    this.viewPositionWiseWicketLock = viewPositionWiseWicketLock;
    this.viewShotAnalysisLock = viewShotAnalysisLock;
    this.viewStatsLock = viewStatsLock;
    this.viewStatsYearByYearLock = viewStatsYearByYearLock;
    this.viewTypeOfRunsLock = viewTypeOfRunsLock;
    this.viewTypesOfWicketsLock = viewTypesOfWicketsLock;
    this.viewWagonWheelLock = viewWagonWheelLock;
    this.viewWicketsInInningsLock = viewWicketsInInningsLock;
    // Start of the assignments for the later fields, in the same order as their parameters and as
    // the arguments bind passes.
    this.chartLnr = chartLnr;
    this.chartBowlingStatsYearByYear = chartBowlingStatsYearByYear;
    this.chartBowlingStatsYearByYearBar = chartBowlingStatsYearByYearBar;
    this.markerViewBowlingStatsYearYear = markerViewBowlingStatsYearYear;
    this.markerViewBowlingStatsYearYearBar = markerViewBowlingStatsYearYearBar;
    this.tvStatsYearByYearGraphMaxY = tvStatsYearByYearGraphMaxY;
    this.radioBtnShotAnalysisRuns = radioBtnShotAnalysisRuns;
    this.radioBtnShotAnalysisPct = radioBtnShotAnalysisPct;
    this.ivInfoInsightBowling = ivInfoInsightBowling;
    this.crInsightBowling = crInsightBowling;
    this.clCurrentForm = clCurrentForm;
    this.cLNoteBowlingPosition = cLNoteBowlingPosition;
    this.cLFielders = cLFielders;
    this.cLTypeOfRuns = cLTypeOfRuns;
    this.cLExtras = cLExtras;
    this.cLWicketsInInnings = cLWicketsInInnings;
    this.cLPositionWiseWickets = cLPositionWiseWickets;
    this.ivInfoRuns = ivInfoRuns;
    this.cLRuns = cLRuns;
    this.cLStats = cLStats;
    this.cLPerformanceByMatchInning = cLPerformanceByMatchInning;
    this.wagonLnr = wagonLnr;
    this.llSwipeToNext = llSwipeToNext;
    this.tvCurrentFormReports = tvCurrentFormReports;
    // Last assignment. It matches the last lookup in bind and the last argument of the constructor
    // call.
    this.btnScrollToTop = btnScrollToTop;
  }

  /**
   * Returns the stored rootView, the same object as nestedScrollView. Callers usually hand this to
   * a fragment or activity as its content view.
   */
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Builds the layout and the binding together. When attachToParent is true, parent must be
   * non-null, because parent.addView is called on it directly.
   */
  @NonNull
  public static FragmentBowlingInsightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the layout's own root and not the
    // parent, which bind needs. The parent is still used to create layout params for the root.
    View root = inflater.inflate(R.layout.fragment_bowling_insights, parent, false);
    // Attaching here, after inflation, gives the same tree as inflating with attach set to true,
    // while keeping the root as the value passed to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing view makes bind throw, so inflate either returns a complete binding or throws;
    // it never returns null.
    return bind(root);
  }

  /**
   * Accepts a root view that is already inflated, from inflate or elsewhere. rootView must be a
   * NestedScrollView, since it is cast to one before the first few lookups have finished. Each
   * required id must resolve to a descendant of the matching type.
   */
  @NonNull
  public static FragmentBowlingInsightsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the code after the block can read the id whose lookup
    // failed and put its name in the error.
    int id;
    // Labeled block used as a jump target. Each null check breaks out of it to the throw at the
    // end, and the block otherwise ends in a return. For example, if the layout lacked cardExtras,
    // the lookups through cardCurrentForm would succeed, cardExtras would return null, id would
    // still hold R.id.cardExtras, and the error would name that id without checking anything after
    // it.
    missingId: {
      // Each step sets id before looking up, so id always names the current lookup at the moment
      // of any break.
      id = R.id.animationViewPerformanceByMatchInning;
      // ViewBindings.findChildViewById searches only beneath the root's children, never the root
      // itself. Its return type is generic, so the type check happens at this assignment: a view
      // of another class with this id throws ClassCastException rather than reaching the null
      // check.
      LottieAnimationView animationViewPerformanceByMatchInning = ViewBindings.findChildViewById(rootView, id);
      if (animationViewPerformanceByMatchInning == null) {
        break missingId;
      }

      id = R.id.animationViewStatsYearByYear;
      LottieAnimationView animationViewStatsYearByYear = ViewBindings.findChildViewById(rootView, id);
      if (animationViewStatsYearByYear == null) {
        break missingId;
      }

      // Button here resolves to the imported project class, so the assignment checks against
      // com.norvirex.android.view.Button.
      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btnShare;
      Button btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.cardBowlingPosition;
      CardView cardBowlingPosition = ViewBindings.findChildViewById(rootView, id);
      if (cardBowlingPosition == null) {
        break missingId;
      }

      id = R.id.cardCurrentForm;
      CardView cardCurrentForm = ViewBindings.findChildViewById(rootView, id);
      if (cardCurrentForm == null) {
        break missingId;
      }

      // Plain CardView lookup. If it fails, every lookup after it is skipped, so only the first
      // missing id is ever reported.
      id = R.id.cardExtras;
      CardView cardExtras = ViewBindings.findChildViewById(rootView, id);
      if (cardExtras == null) {
        break missingId;
      }

      id = R.id.cardPerformanceByMatchInning;
      CardView cardPerformanceByMatchInning = ViewBindings.findChildViewById(rootView, id);
      if (cardPerformanceByMatchInning == null) {
        break missingId;
      }

      id = R.id.cardPositionWiseWickets;
      CardView cardPositionWiseWickets = ViewBindings.findChildViewById(rootView, id);
      if (cardPositionWiseWickets == null) {
        break missingId;
      }

      id = R.id.cardShotAnalysis;
      CardView cardShotAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (cardShotAnalysis == null) {
        break missingId;
      }

      id = R.id.cardStats;
      CardView cardStats = ViewBindings.findChildViewById(rootView, id);
      if (cardStats == null) {
        break missingId;
      }

      id = R.id.cardStatsYearByYear;
      CardView cardStatsYearByYear = ViewBindings.findChildViewById(rootView, id);
      if (cardStatsYearByYear == null) {
        break missingId;
      }

      id = R.id.cardTypeOfRuns;
      CardView cardTypeOfRuns = ViewBindings.findChildViewById(rootView, id);
      if (cardTypeOfRuns == null) {
        break missingId;
      }

      id = R.id.cardTypesOfWickets;
      CardView cardTypesOfWickets = ViewBindings.findChildViewById(rootView, id);
      if (cardTypesOfWickets == null) {
        break missingId;
      }

      id = R.id.cardWagonWheel;
      CardView cardWagonWheel = ViewBindings.findChildViewById(rootView, id);
      if (cardWagonWheel == null) {
        break missingId;
      }

      id = R.id.cardWicketsInInnings;
      CardView cardWicketsInInnings = ViewBindings.findChildViewById(rootView, id);
      if (cardWicketsInInnings == null) {
        break missingId;
      }

      // The PieChart lookup works the same way as the others, and the MPAndroidChart type is
      // checked at the assignment.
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

      id = R.id.chartOverCount;
      BarChart chartOverCount = ViewBindings.findChildViewById(rootView, id);
      if (chartOverCount == null) {
        break missingId;
      }

      id = R.id.chartPositionWiseWickets;
      BarChart chartPositionWiseWickets = ViewBindings.findChildViewById(rootView, id);
      if (chartPositionWiseWickets == null) {
        break missingId;
      }

      id = R.id.chartStatsYearByYearGraph;
      BarChart chartStatsYearByYearGraph = ViewBindings.findChildViewById(rootView, id);
      if (chartStatsYearByYearGraph == null) {
        break missingId;
      }

      id = R.id.chartTotalRuns;
      BarChart chartTotalRuns = ViewBindings.findChildViewById(rootView, id);
      if (chartTotalRuns == null) {
        break missingId;
      }

      id = R.id.chartTotalWickets;
      BarChart chartTotalWickets = ViewBindings.findChildViewById(rootView, id);
      if (chartTotalWickets == null) {
        break missingId;
      }

      id = R.id.chartTypeOfRuns;
      BarChart chartTypeOfRuns = ViewBindings.findChildViewById(rootView, id);
      if (chartTypeOfRuns == null) {
        break missingId;
      }

      id = R.id.chartTypesOfWickets;
      PieChart chartTypesOfWickets = ViewBindings.findChildViewById(rootView, id);
      if (chartTypesOfWickets == null) {
        break missingId;
      }

      id = R.id.chartTypesOfWicketsLegend;
      TableLayout chartTypesOfWicketsLegend = ViewBindings.findChildViewById(rootView, id);
      if (chartTypesOfWicketsLegend == null) {
        break missingId;
      }

      id = R.id.chartWicketsInInnings;
      BarChart chartWicketsInInnings = ViewBindings.findChildViewById(rootView, id);
      if (chartWicketsInInnings == null) {
        break missingId;
      }

      // Included layouts are looked up as plain View first, because the nested binding's bind
      // method accepts a View and checks its own children.
      id = R.id.emptyViewPerformanceByMatchInning;
      View emptyViewPerformanceByMatchInning = ViewBindings.findChildViewById(rootView, id);
      // Declared before the null check but assigned only after it, so the nested binding is built
      // only once the included root is known to exist.
      RawInsightsNoChartDataBinding binding_emptyViewPerformanceByMatchInning;
      if (emptyViewPerformanceByMatchInning == null) {
        break missingId;
      }
      // Any exception from this nested bind passes straight out of this method, since nothing here
      // catches it. The remaining ids are then never checked, and the error comes from the nested
      // binding rather than from the throw at the end.
      binding_emptyViewPerformanceByMatchInning = RawInsightsNoChartDataBinding.bind(emptyViewPerformanceByMatchInning);

      // Second use of RawInsightsNoChartDataBinding. Its lookup uses its own id, so the two empty
      // views are bound to different subtrees.
      id = R.id.emptyViewShotAnalysis;
      View emptyViewShotAnalysis = ViewBindings.findChildViewById(rootView, id);
      RawInsightsNoChartDataBinding binding_emptyViewShotAnalysis;
      if (emptyViewShotAnalysis == null) {
        break missingId;
      }
      binding_emptyViewShotAnalysis = RawInsightsNoChartDataBinding.bind(emptyViewShotAnalysis);

      // The HorizontalScrollView type comes from android.widget; a layout element of another
      // scroll class under this id fails the assignment.
      id = R.id.hsvPerformanceByMatchInning;
      HorizontalScrollView hsvPerformanceByMatchInning = ViewBindings.findChildViewById(rootView, id);
      if (hsvPerformanceByMatchInning == null) {
        break missingId;
      }

      id = R.id.hsvStatsYearByYear;
      HorizontalScrollView hsvStatsYearByYear = ViewBindings.findChildViewById(rootView, id);
      if (hsvStatsYearByYear == null) {
        break missingId;
      }

      // First SquaredImageView lookup. The long run of image lookups that follows keeps the same
      // fixed order as the field declarations.
      id = R.id.ivArrowOverCount;
      SquaredImageView ivArrowOverCount = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowOverCount == null) {
        break missingId;
      }

      id = R.id.ivArrowPositionWiseWickets;
      SquaredImageView ivArrowPositionWiseWickets = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowPositionWiseWickets == null) {
        break missingId;
      }

      id = R.id.ivArrowTotalRuns;
      SquaredImageView ivArrowTotalRuns = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowTotalRuns == null) {
        break missingId;
      }

      id = R.id.ivArrowTotalWickets;
      SquaredImageView ivArrowTotalWickets = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowTotalWickets == null) {
        break missingId;
      }

      id = R.id.ivInfoBowlingPosition;
      SquaredImageView ivInfoBowlingPosition = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoBowlingPosition == null) {
        break missingId;
      }

      id = R.id.ivInfoCurrentForm;
      SquaredImageView ivInfoCurrentForm = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoCurrentForm == null) {
        break missingId;
      }

      id = R.id.ivInfoExtras;
      SquaredImageView ivInfoExtras = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoExtras == null) {
        break missingId;
      }

      id = R.id.ivInfoPerformanceByMatchInning;
      SquaredImageView ivInfoPerformanceByMatchInning = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoPerformanceByMatchInning == null) {
        break missingId;
      }

      id = R.id.ivInfoPositionWiseWickets;
      SquaredImageView ivInfoPositionWiseWickets = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoPositionWiseWickets == null) {
        break missingId;
      }

      id = R.id.ivInfoShotAnalysis;
      SquaredImageView ivInfoShotAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoShotAnalysis == null) {
        break missingId;
      }

      id = R.id.ivInfoStatsYearByYear;
      SquaredImageView ivInfoStatsYearByYear = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoStatsYearByYear == null) {
        break missingId;
      }

      id = R.id.ivInfoTypeOfRuns;
      SquaredImageView ivInfoTypeOfRuns = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoTypeOfRuns == null) {
        break missingId;
      }

      id = R.id.ivInfoTypesOfWickets;
      SquaredImageView ivInfoTypesOfWickets = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoTypesOfWickets == null) {
        break missingId;
      }

      id = R.id.ivInfoWagonWheel;
      SquaredImageView ivInfoWagonWheel = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoWagonWheel == null) {
        break missingId;
      }

      id = R.id.ivInfoWicketsInInnings;
      SquaredImageView ivInfoWicketsInInnings = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoWicketsInInnings == null) {
        break missingId;
      }

      // Start of the ivShare lookups. If any image id is renamed in the layout, the error names
      // the old id as written in R.id here.
      id = R.id.ivShareBowlingPosition;
      SquaredImageView ivShareBowlingPosition = ViewBindings.findChildViewById(rootView, id);
      if (ivShareBowlingPosition == null) {
        break missingId;
      }

      id = R.id.ivShareCurrentForm;
      SquaredImageView ivShareCurrentForm = ViewBindings.findChildViewById(rootView, id);
      if (ivShareCurrentForm == null) {
        break missingId;
      }

      id = R.id.ivShareExtras;
      SquaredImageView ivShareExtras = ViewBindings.findChildViewById(rootView, id);
      if (ivShareExtras == null) {
        break missingId;
      }

      id = R.id.ivSharePerformanceByMatchInning;
      SquaredImageView ivSharePerformanceByMatchInning = ViewBindings.findChildViewById(rootView, id);
      if (ivSharePerformanceByMatchInning == null) {
        break missingId;
      }

      id = R.id.ivSharePositionWiseWickets;
      SquaredImageView ivSharePositionWiseWickets = ViewBindings.findChildViewById(rootView, id);
      if (ivSharePositionWiseWickets == null) {
        break missingId;
      }

      id = R.id.ivShareShotAnalysis;
      SquaredImageView ivShareShotAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (ivShareShotAnalysis == null) {
        break missingId;
      }

      id = R.id.ivShareStat;
      SquaredImageView ivShareStat = ViewBindings.findChildViewById(rootView, id);
      if (ivShareStat == null) {
        break missingId;
      }

      id = R.id.ivShareStatsYearByYear;
      SquaredImageView ivShareStatsYearByYear = ViewBindings.findChildViewById(rootView, id);
      if (ivShareStatsYearByYear == null) {
        break missingId;
      }

      id = R.id.ivShareTypeOfRuns;
      SquaredImageView ivShareTypeOfRuns = ViewBindings.findChildViewById(rootView, id);
      if (ivShareTypeOfRuns == null) {
        break missingId;
      }

      id = R.id.ivShareTypesOfWickets;
      SquaredImageView ivShareTypesOfWickets = ViewBindings.findChildViewById(rootView, id);
      if (ivShareTypesOfWickets == null) {
        break missingId;
      }

      id = R.id.ivShareWagonWheel;
      SquaredImageView ivShareWagonWheel = ViewBindings.findChildViewById(rootView, id);
      if (ivShareWagonWheel == null) {
        break missingId;
      }

      id = R.id.ivShareWicketsInInnings;
      SquaredImageView ivShareWicketsInInnings = ViewBindings.findChildViewById(rootView, id);
      if (ivShareWicketsInInnings == null) {
        break missingId;
      }

      // The declared type is AppCompatImageView, so any view of that class or a subclass satisfies
      // this lookup.
      id = R.id.ivSwitchViewStatsYearByYear;
      AppCompatImageView ivSwitchViewStatsYearByYear = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchViewStatsYearByYear == null) {
        break missingId;
      }

      id = R.id.ivVideoBowlingPosition;
      SquaredImageView ivVideoBowlingPosition = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoBowlingPosition == null) {
        break missingId;
      }

      id = R.id.ivVideoCurrentForm;
      SquaredImageView ivVideoCurrentForm = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCurrentForm == null) {
        break missingId;
      }

      id = R.id.ivVideoExtras;
      SquaredImageView ivVideoExtras = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoExtras == null) {
        break missingId;
      }

      id = R.id.ivVideoPerformanceByMatchInning;
      SquaredImageView ivVideoPerformanceByMatchInning = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoPerformanceByMatchInning == null) {
        break missingId;
      }

      id = R.id.ivVideoPositionWiseWickets;
      SquaredImageView ivVideoPositionWiseWickets = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoPositionWiseWickets == null) {
        break missingId;
      }

      id = R.id.ivVideoShotAnalysis;
      SquaredImageView ivVideoShotAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoShotAnalysis == null) {
        break missingId;
      }

      id = R.id.ivVideoStat;
      SquaredImageView ivVideoStat = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoStat == null) {
        break missingId;
      }

      id = R.id.ivVideoStatsYearByYear;
      SquaredImageView ivVideoStatsYearByYear = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoStatsYearByYear == null) {
        break missingId;
      }

      id = R.id.ivVideoTypeOfRuns;
      SquaredImageView ivVideoTypeOfRuns = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoTypeOfRuns == null) {
        break missingId;
      }

      id = R.id.ivVideoTypesOfWickets;
      SquaredImageView ivVideoTypesOfWickets = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoTypesOfWickets == null) {
        break missingId;
      }

      id = R.id.ivVideoWagonWheel;
      SquaredImageView ivVideoWagonWheel = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoWagonWheel == null) {
        break missingId;
      }

      id = R.id.ivVideoWicketsInInnings;
      SquaredImageView ivVideoWicketsInInnings = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoWicketsInInnings == null) {
        break missingId;
      }

      // Start of the LinearLayout lookups; a layout view under one of these ids must be a
      // LinearLayout or a subclass.
      id = R.id.layBottom;
      LinearLayout layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.layBowlingPositionData;
      LinearLayout layBowlingPositionData = ViewBindings.findChildViewById(rootView, id);
      if (layBowlingPositionData == null) {
        break missingId;
      }

      id = R.id.layCurrentFormData;
      LinearLayout layCurrentFormData = ViewBindings.findChildViewById(rootView, id);
      if (layCurrentFormData == null) {
        break missingId;
      }

      id = R.id.layExtrasData;
      LinearLayout layExtrasData = ViewBindings.findChildViewById(rootView, id);
      if (layExtrasData == null) {
        break missingId;
      }

      id = R.id.layPositionWiseWicketData;
      LinearLayout layPositionWiseWicketData = ViewBindings.findChildViewById(rootView, id);
      if (layPositionWiseWicketData == null) {
        break missingId;
      }

      id = R.id.layStatsData;
      LinearLayout layStatsData = ViewBindings.findChildViewById(rootView, id);
      if (layStatsData == null) {
        break missingId;
      }

      id = R.id.layStatsYearByYearData;
      LinearLayout layStatsYearByYearData = ViewBindings.findChildViewById(rootView, id);
      if (layStatsYearByYearData == null) {
        break missingId;
      }

      id = R.id.layTypeOfRunsData;
      LinearLayout layTypeOfRunsData = ViewBindings.findChildViewById(rootView, id);
      if (layTypeOfRunsData == null) {
        break missingId;
      }

      id = R.id.layTypesOfWicketsData;
      LinearLayout layTypesOfWicketsData = ViewBindings.findChildViewById(rootView, id);
      if (layTypesOfWicketsData == null) {
        break missingId;
      }

      id = R.id.layWagonWheelData;
      LinearLayout layWagonWheelData = ViewBindings.findChildViewById(rootView, id);
      if (layWagonWheelData == null) {
        break missingId;
      }

      id = R.id.layWicketsInInningsData;
      LinearLayout layWicketsInInningsData = ViewBindings.findChildViewById(rootView, id);
      if (layWicketsInInningsData == null) {
        break missingId;
      }

      id = R.id.lnrBowlingPosition;
      LinearLayout lnrBowlingPosition = ViewBindings.findChildViewById(rootView, id);
      if (lnrBowlingPosition == null) {
        break missingId;
      }

      id = R.id.lnrExtras;
      LinearLayout lnrExtras = ViewBindings.findChildViewById(rootView, id);
      if (lnrExtras == null) {
        break missingId;
      }

      id = R.id.lnrInsightData;
      LinearLayout lnrInsightData = ViewBindings.findChildViewById(rootView, id);
      if (lnrInsightData == null) {
        break missingId;
      }

      id = R.id.lnrPerformanceByMatchInning;
      LinearLayout lnrPerformanceByMatchInning = ViewBindings.findChildViewById(rootView, id);
      if (lnrPerformanceByMatchInning == null) {
        break missingId;
      }

      id = R.id.lnrPerformanceByMatchInningData;
      LinearLayout lnrPerformanceByMatchInningData = ViewBindings.findChildViewById(rootView, id);
      if (lnrPerformanceByMatchInningData == null) {
        break missingId;
      }

      id = R.id.lnrPositionWiseWickets;
      LinearLayout lnrPositionWiseWickets = ViewBindings.findChildViewById(rootView, id);
      if (lnrPositionWiseWickets == null) {
        break missingId;
      }

      // Note row lookups use the same null check; a note removed from the layout makes bind throw
      // even if its section is hidden at run time.
      id = R.id.lnrPositionWiseWicketsNote;
      LinearLayout lnrPositionWiseWicketsNote = ViewBindings.findChildViewById(rootView, id);
      if (lnrPositionWiseWicketsNote == null) {
        break missingId;
      }

      id = R.id.lnrShotAnalysis;
      LinearLayout lnrShotAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (lnrShotAnalysis == null) {
        break missingId;
      }

      id = R.id.lnrShotAnalysisData;
      LinearLayout lnrShotAnalysisData = ViewBindings.findChildViewById(rootView, id);
      if (lnrShotAnalysisData == null) {
        break missingId;
      }

      id = R.id.lnrStats;
      LinearLayout lnrStats = ViewBindings.findChildViewById(rootView, id);
      if (lnrStats == null) {
        break missingId;
      }

      id = R.id.lnrStatsYearByYear;
      LinearLayout lnrStatsYearByYear = ViewBindings.findChildViewById(rootView, id);
      if (lnrStatsYearByYear == null) {
        break missingId;
      }

      id = R.id.lnrStatsYearByYearGraph;
      LinearLayout lnrStatsYearByYearGraph = ViewBindings.findChildViewById(rootView, id);
      if (lnrStatsYearByYearGraph == null) {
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

      id = R.id.lnrTypesOfWickets;
      LinearLayout lnrTypesOfWickets = ViewBindings.findChildViewById(rootView, id);
      if (lnrTypesOfWickets == null) {
        break missingId;
      }

      id = R.id.lnrTypesOfWicketsNote;
      LinearLayout lnrTypesOfWicketsNote = ViewBindings.findChildViewById(rootView, id);
      if (lnrTypesOfWicketsNote == null) {
        break missingId;
      }

      id = R.id.lnrWicketsInInnings;
      LinearLayout lnrWicketsInInnings = ViewBindings.findChildViewById(rootView, id);
      if (lnrWicketsInInnings == null) {
        break missingId;
      }

      // The root is not searched for; it is cast directly, and a root of another type throws
      // ClassCastException here. This happens after the earlier lookups, so the error seen depends
      // on whether an earlier id is missing.
      NestedScrollView nestedScrollView = (NestedScrollView) rootView;

      // Lookups resume after the cast with id set again, so an error message never names the root.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.radioBowlingPositionAll;
      RadioButton radioBowlingPositionAll = ViewBindings.findChildViewById(rootView, id);
      if (radioBowlingPositionAll == null) {
        break missingId;
      }

      id = R.id.radioBowlingPositionSlotWise;
      RadioButton radioBowlingPositionSlotWise = ViewBindings.findChildViewById(rootView, id);
      if (radioBowlingPositionSlotWise == null) {
        break missingId;
      }

      id = R.id.radioGroupBowlingPosition;
      RadioGroup radioGroupBowlingPosition = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupBowlingPosition == null) {
        break missingId;
      }

      id = R.id.radioGroupShotAnalysis;
      RadioGroup radioGroupShotAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupShotAnalysis == null) {
        break missingId;
      }

      id = R.id.radioShotAnalysisOuts;
      RadioButton radioShotAnalysisOuts = ViewBindings.findChildViewById(rootView, id);
      if (radioShotAnalysisOuts == null) {
        break missingId;
      }

      id = R.id.radioShotAnalysisRuns;
      RadioButton radioShotAnalysisRuns = ViewBindings.findChildViewById(rootView, id);
      if (radioShotAnalysisRuns == null) {
        break missingId;
      }

      // Start of the divider includes. Each one repeats the pattern of a View lookup, a null
      // check, then a nested bind.
      id = R.id.rawBowlingPositionDivider;
      View rawBowlingPositionDivider = ViewBindings.findChildViewById(rootView, id);
      RawDividerInsightsBinding binding_rawBowlingPositionDivider;
      if (rawBowlingPositionDivider == null) {
        break missingId;
      }
      binding_rawBowlingPositionDivider = RawDividerInsightsBinding.bind(rawBowlingPositionDivider);

      id = R.id.rawCurrentFormDivider;
      View rawCurrentFormDivider = ViewBindings.findChildViewById(rootView, id);
      RawDividerInsightsBinding binding_rawCurrentFormDivider;
      if (rawCurrentFormDivider == null) {
        break missingId;
      }
      binding_rawCurrentFormDivider = RawDividerInsightsBinding.bind(rawCurrentFormDivider);

      id = R.id.rawExtrasDivider;
      View rawExtrasDivider = ViewBindings.findChildViewById(rootView, id);
      RawDividerInsightsBinding binding_rawExtrasDivider;
      if (rawExtrasDivider == null) {
        break missingId;
      }
      binding_rawExtrasDivider = RawDividerInsightsBinding.bind(rawExtrasDivider);

      id = R.id.rawPositionWiseWicketsDivider;
      View rawPositionWiseWicketsDivider = ViewBindings.findChildViewById(rootView, id);
      RawDividerInsightsBinding binding_rawPositionWiseWicketsDivider;
      if (rawPositionWiseWicketsDivider == null) {
        break missingId;
      }
      binding_rawPositionWiseWicketsDivider = RawDividerInsightsBinding.bind(rawPositionWiseWicketsDivider);

      id = R.id.rawStatsYearByYearDivider;
      View rawStatsYearByYearDivider = ViewBindings.findChildViewById(rootView, id);
      RawDividerInsightsBinding binding_rawStatsYearByYearDivider;
      if (rawStatsYearByYearDivider == null) {
        break missingId;
      }
      binding_rawStatsYearByYearDivider = RawDividerInsightsBinding.bind(rawStatsYearByYearDivider);

      id = R.id.rawTypeOfRunsDivider;
      View rawTypeOfRunsDivider = ViewBindings.findChildViewById(rootView, id);
      RawDividerInsightsBinding binding_rawTypeOfRunsDivider;
      if (rawTypeOfRunsDivider == null) {
        break missingId;
      }
      binding_rawTypeOfRunsDivider = RawDividerInsightsBinding.bind(rawTypeOfRunsDivider);

      // The rawTypesOfRunsDivider id is checked separately from rawTypeOfRunsDivider just above;
      // both must exist.
      id = R.id.rawTypesOfRunsDivider;
      View rawTypesOfRunsDivider = ViewBindings.findChildViewById(rootView, id);
      RawDividerInsightsBinding binding_rawTypesOfRunsDivider;
      if (rawTypesOfRunsDivider == null) {
        break missingId;
      }
      binding_rawTypesOfRunsDivider = RawDividerInsightsBinding.bind(rawTypesOfRunsDivider);

      id = R.id.rawTypesOfWicketsDivider;
      View rawTypesOfWicketsDivider = ViewBindings.findChildViewById(rootView, id);
      RawDividerInsightsBinding binding_rawTypesOfWicketsDivider;
      if (rawTypesOfWicketsDivider == null) {
        break missingId;
      }
      binding_rawTypesOfWicketsDivider = RawDividerInsightsBinding.bind(rawTypesOfWicketsDivider);

      // The only RawWagonWheelBinding lookup. It sits between divider lookups only because of
      // sorted naming.
      id = R.id.rawWagonWheel;
      View rawWagonWheel = ViewBindings.findChildViewById(rootView, id);
      RawWagonWheelBinding binding_rawWagonWheel;
      if (rawWagonWheel == null) {
        break missingId;
      }
      // Inner wagon-wheel views are resolved by RawWagonWheelBinding.bind against this subtree,
      // not against rootView.
      binding_rawWagonWheel = RawWagonWheelBinding.bind(rawWagonWheel);

      id = R.id.rawWagonWheelDivider;
      View rawWagonWheelDivider = ViewBindings.findChildViewById(rootView, id);
      RawDividerInsightsBinding binding_rawWagonWheelDivider;
      if (rawWagonWheelDivider == null) {
        break missingId;
      }
      binding_rawWagonWheelDivider = RawDividerInsightsBinding.bind(rawWagonWheelDivider);

      id = R.id.rawWicketsInInningsDivider;
      View rawWicketsInInningsDivider = ViewBindings.findChildViewById(rootView, id);
      RawDividerInsightsBinding binding_rawWicketsInInningsDivider;
      if (rawWicketsInInningsDivider == null) {
        break missingId;
      }
      binding_rawWicketsInInningsDivider = RawDividerInsightsBinding.bind(rawWicketsInInningsDivider);

      // Start of the RecyclerView lookups. They are found the same way as the other views; no
      // adapter is involved at this stage.
      id = R.id.rvBowlingPositionStatement;
      RecyclerView rvBowlingPositionStatement = ViewBindings.findChildViewById(rootView, id);
      if (rvBowlingPositionStatement == null) {
        break missingId;
      }

      id = R.id.rvCurrentFormStatement;
      RecyclerView rvCurrentFormStatement = ViewBindings.findChildViewById(rootView, id);
      if (rvCurrentFormStatement == null) {
        break missingId;
      }

      id = R.id.rvExtrasStatement;
      RecyclerView rvExtrasStatement = ViewBindings.findChildViewById(rootView, id);
      if (rvExtrasStatement == null) {
        break missingId;
      }

      id = R.id.rvLastMatches;
      RecyclerView rvLastMatches = ViewBindings.findChildViewById(rootView, id);
      if (rvLastMatches == null) {
        break missingId;
      }

      id = R.id.rvPerformanceByMatchInning;
      RecyclerView rvPerformanceByMatchInning = ViewBindings.findChildViewById(rootView, id);
      if (rvPerformanceByMatchInning == null) {
        break missingId;
      }

      id = R.id.rvPositionWiseWicketsStatement;
      RecyclerView rvPositionWiseWicketsStatement = ViewBindings.findChildViewById(rootView, id);
      if (rvPositionWiseWicketsStatement == null) {
        break missingId;
      }

      id = R.id.rvShotAnalysis;
      RecyclerView rvShotAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (rvShotAnalysis == null) {
        break missingId;
      }

      id = R.id.rvShotAnalysisMore;
      RecyclerView rvShotAnalysisMore = ViewBindings.findChildViewById(rootView, id);
      if (rvShotAnalysisMore == null) {
        break missingId;
      }

      id = R.id.rvStates;
      RecyclerView rvStates = ViewBindings.findChildViewById(rootView, id);
      if (rvStates == null) {
        break missingId;
      }

      id = R.id.rvStatsYearByYear;
      RecyclerView rvStatsYearByYear = ViewBindings.findChildViewById(rootView, id);
      if (rvStatsYearByYear == null) {
        break missingId;
      }

      id = R.id.rvStatsYearByYearGraphStatement;
      RecyclerView rvStatsYearByYearGraphStatement = ViewBindings.findChildViewById(rootView, id);
      if (rvStatsYearByYearGraphStatement == null) {
        break missingId;
      }

      id = R.id.rvStatsYearByYearStatement;
      RecyclerView rvStatsYearByYearStatement = ViewBindings.findChildViewById(rootView, id);
      if (rvStatsYearByYearStatement == null) {
        break missingId;
      }

      id = R.id.rvTypeOfRunsStatement;
      RecyclerView rvTypeOfRunsStatement = ViewBindings.findChildViewById(rootView, id);
      if (rvTypeOfRunsStatement == null) {
        break missingId;
      }

      id = R.id.rvTypesOfWicketsStatement;
      RecyclerView rvTypesOfWicketsStatement = ViewBindings.findChildViewById(rootView, id);
      if (rvTypesOfWicketsStatement == null) {
        break missingId;
      }

      id = R.id.rvWagonWheelStatement;
      RecyclerView rvWagonWheelStatement = ViewBindings.findChildViewById(rootView, id);
      if (rvWagonWheelStatement == null) {
        break missingId;
      }

      id = R.id.rvWicketsInInningsStatement;
      RecyclerView rvWicketsInInningsStatement = ViewBindings.findChildViewById(rootView, id);
      if (rvWicketsInInningsStatement == null) {
        break missingId;
      }

      // Start of the spinner lookups, typed SmartMaterialSpinner. A layout element of another
      // spinner class under this id fails the assignment.
      id = R.id.spinnerBowlingPositionInnings;
      SmartMaterialSpinner spinnerBowlingPositionInnings = ViewBindings.findChildViewById(rootView, id);
      if (spinnerBowlingPositionInnings == null) {
        break missingId;
      }

      id = R.id.spinnerBowlingPositionMatchType;
      SmartMaterialSpinner spinnerBowlingPositionMatchType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerBowlingPositionMatchType == null) {
        break missingId;
      }

      id = R.id.spinnerBowlingPositionOvers;
      SmartMaterialSpinner spinnerBowlingPositionOvers = ViewBindings.findChildViewById(rootView, id);
      if (spinnerBowlingPositionOvers == null) {
        break missingId;
      }

      id = R.id.spinnerExtrasBattingHand;
      SmartMaterialSpinner spinnerExtrasBattingHand = ViewBindings.findChildViewById(rootView, id);
      if (spinnerExtrasBattingHand == null) {
        break missingId;
      }

      id = R.id.spinnerPerformanceByMatchInningMatchType;
      SmartMaterialSpinner spinnerPerformanceByMatchInningMatchType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPerformanceByMatchInningMatchType == null) {
        break missingId;
      }

      id = R.id.spinnerPerformanceByMatchInningOvers;
      SmartMaterialSpinner spinnerPerformanceByMatchInningOvers = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPerformanceByMatchInningOvers == null) {
        break missingId;
      }

      id = R.id.spinnerPerformanceByMatchInningPitchType;
      SmartMaterialSpinner spinnerPerformanceByMatchInningPitchType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPerformanceByMatchInningPitchType == null) {
        break missingId;
      }

      id = R.id.spinnerPositionWiseWicketsInnings;
      SmartMaterialSpinner spinnerPositionWiseWicketsInnings = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPositionWiseWicketsInnings == null) {
        break missingId;
      }

      id = R.id.spinnerStatsYearByYearGraph;
      SmartMaterialSpinner spinnerStatsYearByYearGraph = ViewBindings.findChildViewById(rootView, id);
      if (spinnerStatsYearByYearGraph == null) {
        break missingId;
      }

      id = R.id.spinnerTypeOfRunsInnings;
      SmartMaterialSpinner spinnerTypeOfRunsInnings = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTypeOfRunsInnings == null) {
        break missingId;
      }

      id = R.id.spinnerTypesOfWicketsBattingHand;
      SmartMaterialSpinner spinnerTypesOfWicketsBattingHand = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTypesOfWicketsBattingHand == null) {
        break missingId;
      }

      id = R.id.spinnerWagonBallType;
      SmartMaterialSpinner spinnerWagonBallType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerWagonBallType == null) {
        break missingId;
      }

      id = R.id.spinnerWagonBattingHand;
      SmartMaterialSpinner spinnerWagonBattingHand = ViewBindings.findChildViewById(rootView, id);
      if (spinnerWagonBattingHand == null) {
        break missingId;
      }

      id = R.id.spinnerWagonMatchType;
      SmartMaterialSpinner spinnerWagonMatchType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerWagonMatchType == null) {
        break missingId;
      }

      id = R.id.spinnerWagonOvers;
      SmartMaterialSpinner spinnerWagonOvers = ViewBindings.findChildViewById(rootView, id);
      if (spinnerWagonOvers == null) {
        break missingId;
      }

      id = R.id.spinnerWicketsInInnings;
      SmartMaterialSpinner spinnerWicketsInInnings = ViewBindings.findChildViewById(rootView, id);
      if (spinnerWicketsInInnings == null) {
        break missingId;
      }

      // Start of the TextView lookups, typed as the project TextView class.
      id = R.id.tvBowlingPosition;
      TextView tvBowlingPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvBowlingPosition == null) {
        break missingId;
      }

      // The first VerticalTextView lookup. This class and TextView interleave here in sorted order
      // of the ids, not grouped by type.
      id = R.id.tvBowlingPositionOverCount;
      VerticalTextView tvBowlingPositionOverCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBowlingPositionOverCount == null) {
        break missingId;
      }

      id = R.id.tvBowlingPositionRuns;
      VerticalTextView tvBowlingPositionRuns = ViewBindings.findChildViewById(rootView, id);
      if (tvBowlingPositionRuns == null) {
        break missingId;
      }

      id = R.id.tvBowlingPositionWickets;
      VerticalTextView tvBowlingPositionWickets = ViewBindings.findChildViewById(rootView, id);
      if (tvBowlingPositionWickets == null) {
        break missingId;
      }

      id = R.id.tvBowlingPositionXAxis;
      TextView tvBowlingPositionXAxis = ViewBindings.findChildViewById(rootView, id);
      if (tvBowlingPositionXAxis == null) {
        break missingId;
      }

      // tvColumn lookups follow the alphabetical order of the spelled-out numbers, the same order
      // as the fields.
      id = R.id.tvColumnEight;
      TextView tvColumnEight = ViewBindings.findChildViewById(rootView, id);
      if (tvColumnEight == null) {
        break missingId;
      }

      id = R.id.tvColumnEleven;
      TextView tvColumnEleven = ViewBindings.findChildViewById(rootView, id);
      if (tvColumnEleven == null) {
        break missingId;
      }

      id = R.id.tvColumnFifteen;
      TextView tvColumnFifteen = ViewBindings.findChildViewById(rootView, id);
      if (tvColumnFifteen == null) {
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

      id = R.id.tvColumnFourteen;
      TextView tvColumnFourteen = ViewBindings.findChildViewById(rootView, id);
      if (tvColumnFourteen == null) {
        break missingId;
      }

      id = R.id.tvColumnNine;
      TextView tvColumnNine = ViewBindings.findChildViewById(rootView, id);
      if (tvColumnNine == null) {
        break missingId;
      }

      id = R.id.tvColumnOne;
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

      id = R.id.tvColumnTen;
      TextView tvColumnTen = ViewBindings.findChildViewById(rootView, id);
      if (tvColumnTen == null) {
        break missingId;
      }

      id = R.id.tvColumnThirteen;
      TextView tvColumnThirteen = ViewBindings.findChildViewById(rootView, id);
      if (tvColumnThirteen == null) {
        break missingId;
      }

      id = R.id.tvColumnThree;
      TextView tvColumnThree = ViewBindings.findChildViewById(rootView, id);
      if (tvColumnThree == null) {
        break missingId;
      }

      id = R.id.tvColumnTwelve;
      TextView tvColumnTwelve = ViewBindings.findChildViewById(rootView, id);
      if (tvColumnTwelve == null) {
        break missingId;
      }

      id = R.id.tvColumnTwo;
      TextView tvColumnTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvColumnTwo == null) {
        break missingId;
      }

      id = R.id.tvCurrentForm;
      TextView tvCurrentForm = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentForm == null) {
        break missingId;
      }

      id = R.id.tvCurrentFormInnings;
      TextView tvCurrentFormInnings = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentFormInnings == null) {
        break missingId;
      }

      id = R.id.tvCurrentFormViewAll;
      TextView tvCurrentFormViewAll = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentFormViewAll == null) {
        break missingId;
      }

      id = R.id.tvExtras;
      TextView tvExtras = ViewBindings.findChildViewById(rootView, id);
      if (tvExtras == null) {
        break missingId;
      }

      id = R.id.tvPerformanceByMatchInning;
      TextView tvPerformanceByMatchInning = ViewBindings.findChildViewById(rootView, id);
      if (tvPerformanceByMatchInning == null) {
        break missingId;
      }

      id = R.id.tvPositionWiseWickets;
      TextView tvPositionWiseWickets = ViewBindings.findChildViewById(rootView, id);
      if (tvPositionWiseWickets == null) {
        break missingId;
      }

      id = R.id.tvPositionWiseWicketsCount;
      TextView tvPositionWiseWicketsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPositionWiseWicketsCount == null) {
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

      id = R.id.tvShotAnalysis;
      TextView tvShotAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (tvShotAnalysis == null) {
        break missingId;
      }

      id = R.id.tvShotAnalysisInfo;
      TextView tvShotAnalysisInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvShotAnalysisInfo == null) {
        break missingId;
      }

      id = R.id.tvShowMore;
      TextView tvShowMore = ViewBindings.findChildViewById(rootView, id);
      if (tvShowMore == null) {
        break missingId;
      }

      id = R.id.tvStats;
      TextView tvStats = ViewBindings.findChildViewById(rootView, id);
      if (tvStats == null) {
        break missingId;
      }

      id = R.id.tvStatsYearByYear;
      TextView tvStatsYearByYear = ViewBindings.findChildViewById(rootView, id);
      if (tvStatsYearByYear == null) {
        break missingId;
      }

      id = R.id.tvStatsYearByYearGraphXAxis;
      TextView tvStatsYearByYearGraphXAxis = ViewBindings.findChildViewById(rootView, id);
      if (tvStatsYearByYearGraphXAxis == null) {
        break missingId;
      }

      id = R.id.tvStatsYearByYearGraphYAxis;
      VerticalTextView tvStatsYearByYearGraphYAxis = ViewBindings.findChildViewById(rootView, id);
      if (tvStatsYearByYearGraphYAxis == null) {
        break missingId;
      }

      id = R.id.tvTypeOfRuns;
      TextView tvTypeOfRuns = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeOfRuns == null) {
        break missingId;
      }

      id = R.id.tvTypeOfRunsTotalRuns;
      TextView tvTypeOfRunsTotalRuns = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeOfRunsTotalRuns == null) {
        break missingId;
      }

      id = R.id.tvTypeOfRunsXAxis;
      TextView tvTypeOfRunsXAxis = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeOfRunsXAxis == null) {
        break missingId;
      }

      id = R.id.tvTypeOfRunsYAxis;
      VerticalTextView tvTypeOfRunsYAxis = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeOfRunsYAxis == null) {
        break missingId;
      }

      id = R.id.tvTypesOfWickets;
      TextView tvTypesOfWickets = ViewBindings.findChildViewById(rootView, id);
      if (tvTypesOfWickets == null) {
        break missingId;
      }

      id = R.id.tvTypesOfWicketsTotalWickets;
      TextView tvTypesOfWicketsTotalWickets = ViewBindings.findChildViewById(rootView, id);
      if (tvTypesOfWicketsTotalWickets == null) {
        break missingId;
      }

      id = R.id.tvWagonWheel;
      TextView tvWagonWheel = ViewBindings.findChildViewById(rootView, id);
      if (tvWagonWheel == null) {
        break missingId;
      }

      id = R.id.tvWicketsInInnings;
      TextView tvWicketsInInnings = ViewBindings.findChildViewById(rootView, id);
      if (tvWicketsInInnings == null) {
        break missingId;
      }

      // Declared VerticalTextView, matching the field, even though the other XAxis lookups use
      // TextView.
      id = R.id.tvWicketsInInningsXAxis;
      VerticalTextView tvWicketsInInningsXAxis = ViewBindings.findChildViewById(rootView, id);
      if (tvWicketsInInningsXAxis == null) {
        break missingId;
      }

      // Declared TextView, matching its field; the layout element for this id must be that class.
      id = R.id.tvWicketsInInningsYAxis;
      TextView tvWicketsInInningsYAxis = ViewBindings.findChildViewById(rootView, id);
      if (tvWicketsInInningsYAxis == null) {
        break missingId;
      }

      // Last plain view lookup before the lock overlays.
      id = R.id.txtError;
      TextView txtError = ViewBindings.findChildViewById(rootView, id);
      if (txtError == null) {
        break missingId;
      }

      // Start of the lock overlays, each wrapped through RawLockInsightCardOverlayBinding.bind
      // after its null check.
      id = R.id.viewBowlingPositionLock;
      View viewBowlingPositionLock = ViewBindings.findChildViewById(rootView, id);
      RawLockInsightCardOverlayBinding binding_viewBowlingPositionLock;
      if (viewBowlingPositionLock == null) {
        break missingId;
      }
      binding_viewBowlingPositionLock = RawLockInsightCardOverlayBinding.bind(viewBowlingPositionLock);

      id = R.id.viewCurrentFormLock;
      View viewCurrentFormLock = ViewBindings.findChildViewById(rootView, id);
      RawLockInsightCardOverlayBinding binding_viewCurrentFormLock;
      if (viewCurrentFormLock == null) {
        break missingId;
      }
      binding_viewCurrentFormLock = RawLockInsightCardOverlayBinding.bind(viewCurrentFormLock);

      // The empty-view include uses RawEmptyViewActionBinding.bind, the only call to that binding
      // class here.
      id = R.id.viewEmpty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      RawEmptyViewActionBinding binding_viewEmpty;
      if (viewEmpty == null) {
        break missingId;
      }
      binding_viewEmpty = RawEmptyViewActionBinding.bind(viewEmpty);

      id = R.id.viewExtrasLock;
      View viewExtrasLock = ViewBindings.findChildViewById(rootView, id);
      RawLockInsightCardOverlayBinding binding_viewExtrasLock;
      if (viewExtrasLock == null) {
        break missingId;
      }
      binding_viewExtrasLock = RawLockInsightCardOverlayBinding.bind(viewExtrasLock);

      id = R.id.viewPerformanceByMatchInningLock;
      View viewPerformanceByMatchInningLock = ViewBindings.findChildViewById(rootView, id);
      RawLockInsightCardOverlayBinding binding_viewPerformanceByMatchInningLock;
      if (viewPerformanceByMatchInningLock == null) {
        break missingId;
      }
      binding_viewPerformanceByMatchInningLock = RawLockInsightCardOverlayBinding.bind(viewPerformanceByMatchInningLock);

      // Uses the singular id viewPositionWiseWicketLock, the same spelling as its field.
      id = R.id.viewPositionWiseWicketLock;
      View viewPositionWiseWicketLock = ViewBindings.findChildViewById(rootView, id);
      RawLockInsightCardOverlayBinding binding_viewPositionWiseWicketLock;
      if (viewPositionWiseWicketLock == null) {
        break missingId;
      }
      binding_viewPositionWiseWicketLock = RawLockInsightCardOverlayBinding.bind(viewPositionWiseWicketLock);

      id = R.id.viewShotAnalysisLock;
      View viewShotAnalysisLock = ViewBindings.findChildViewById(rootView, id);
      RawLockInsightCardOverlayBinding binding_viewShotAnalysisLock;
      if (viewShotAnalysisLock == null) {
        break missingId;
      }
      binding_viewShotAnalysisLock = RawLockInsightCardOverlayBinding.bind(viewShotAnalysisLock);

      id = R.id.viewStatsLock;
      View viewStatsLock = ViewBindings.findChildViewById(rootView, id);
      RawLockInsightCardOverlayBinding binding_viewStatsLock;
      if (viewStatsLock == null) {
        break missingId;
      }
      binding_viewStatsLock = RawLockInsightCardOverlayBinding.bind(viewStatsLock);

      id = R.id.viewStatsYearByYearLock;
      View viewStatsYearByYearLock = ViewBindings.findChildViewById(rootView, id);
      RawLockInsightCardOverlayBinding binding_viewStatsYearByYearLock;
      if (viewStatsYearByYearLock == null) {
        break missingId;
      }
      binding_viewStatsYearByYearLock = RawLockInsightCardOverlayBinding.bind(viewStatsYearByYearLock);

      id = R.id.viewTypeOfRunsLock;
      View viewTypeOfRunsLock = ViewBindings.findChildViewById(rootView, id);
      RawLockInsightCardOverlayBinding binding_viewTypeOfRunsLock;
      if (viewTypeOfRunsLock == null) {
        break missingId;
      }
      binding_viewTypeOfRunsLock = RawLockInsightCardOverlayBinding.bind(viewTypeOfRunsLock);

      id = R.id.viewTypesOfWicketsLock;
      View viewTypesOfWicketsLock = ViewBindings.findChildViewById(rootView, id);
      RawLockInsightCardOverlayBinding binding_viewTypesOfWicketsLock;
      if (viewTypesOfWicketsLock == null) {
        break missingId;
      }
      binding_viewTypesOfWicketsLock = RawLockInsightCardOverlayBinding.bind(viewTypesOfWicketsLock);

      id = R.id.viewWagonWheelLock;
      View viewWagonWheelLock = ViewBindings.findChildViewById(rootView, id);
      RawLockInsightCardOverlayBinding binding_viewWagonWheelLock;
      if (viewWagonWheelLock == null) {
        break missingId;
      }
      binding_viewWagonWheelLock = RawLockInsightCardOverlayBinding.bind(viewWagonWheelLock);

      id = R.id.viewWicketsInInningsLock;
      View viewWicketsInInningsLock = ViewBindings.findChildViewById(rootView, id);
      RawLockInsightCardOverlayBinding binding_viewWicketsInInningsLock;
      if (viewWicketsInInningsLock == null) {
        break missingId;
      }
      binding_viewWicketsInInningsLock = RawLockInsightCardOverlayBinding.bind(viewWicketsInInningsLock);

      // From here the lookups follow the later fields' declaration order, not alphabetical order,
      // but each is checked the same way.
      id = R.id.chartLnr;
      LinearLayout chartLnr = ViewBindings.findChildViewById(rootView, id);
      if (chartLnr == null) {
        break missingId;
      }
      // The only LineChart lookup. A BarChart placed under this id would fail the assignment.
      id = R.id.chartBowlingStatsYearByYear;
      LineChart chartBowlingStatsYearByYear = ViewBindings.findChildViewById(rootView, id);
      if (chartBowlingStatsYearByYear == null) {
        break missingId;
      }
      id = R.id.chartBowlingStatsYearByYearBar;
      BarChart chartBowlingStatsYearByYearBar = ViewBindings.findChildViewById(rootView, id);
      if (chartBowlingStatsYearByYearBar == null) {
        break missingId;
      }
      id = R.id.markerViewBowlingStatsYearYear;
      LinearLayout markerViewBowlingStatsYearYear = ViewBindings.findChildViewById(rootView, id);
      if (markerViewBowlingStatsYearYear == null) {
        break missingId;
      }
      id = R.id.markerViewBowlingStatsYearYearBar;
      LinearLayout markerViewBowlingStatsYearYearBar = ViewBindings.findChildViewById(rootView, id);
      if (markerViewBowlingStatsYearYearBar == null) {
        break missingId;
      }
      id = R.id.tvStatsYearByYearGraphMaxY;
      TextView tvStatsYearByYearGraphMaxY = ViewBindings.findChildViewById(rootView, id);
      if (tvStatsYearByYearGraphMaxY == null) {
        break missingId;
      }
      // radioBtnShotAnalysisRuns is a different id from radioShotAnalysisRuns, looked up much
      // earlier. Both must exist.
      id = R.id.radioBtnShotAnalysisRuns;
      RadioButton radioBtnShotAnalysisRuns = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnShotAnalysisRuns == null) {
        break missingId;
      }
      id = R.id.radioBtnShotAnalysisPct;
      RadioButton radioBtnShotAnalysisPct = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnShotAnalysisPct == null) {
        break missingId;
      }
      id = R.id.ivInfoInsightBowling;
      SquaredImageView ivInfoInsightBowling = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoInsightBowling == null) {
        break missingId;
      }
      id = R.id.crInsightBowling;
      CardView crInsightBowling = ViewBindings.findChildViewById(rootView, id);
      if (crInsightBowling == null) {
        break missingId;
      }
      // clCurrentForm, with a lowercase l, must match the layout id exactly; R.id names are
      // case-sensitive.
      id = R.id.clCurrentForm;
      ConstraintLayout clCurrentForm = ViewBindings.findChildViewById(rootView, id);
      if (clCurrentForm == null) {
        break missingId;
      }
      // The cL lookups each check their own id, so any missing ConstraintLayout among them makes
      // bind throw.
      id = R.id.cLNoteBowlingPosition;
      ConstraintLayout cLNoteBowlingPosition = ViewBindings.findChildViewById(rootView, id);
      if (cLNoteBowlingPosition == null) {
        break missingId;
      }
      id = R.id.cLFielders;
      ConstraintLayout cLFielders = ViewBindings.findChildViewById(rootView, id);
      if (cLFielders == null) {
        break missingId;
      }
      id = R.id.cLTypeOfRuns;
      ConstraintLayout cLTypeOfRuns = ViewBindings.findChildViewById(rootView, id);
      if (cLTypeOfRuns == null) {
        break missingId;
      }
      id = R.id.cLExtras;
      ConstraintLayout cLExtras = ViewBindings.findChildViewById(rootView, id);
      if (cLExtras == null) {
        break missingId;
      }
      id = R.id.cLWicketsInInnings;
      ConstraintLayout cLWicketsInInnings = ViewBindings.findChildViewById(rootView, id);
      if (cLWicketsInInnings == null) {
        break missingId;
      }
      id = R.id.cLPositionWiseWickets;
      ConstraintLayout cLPositionWiseWickets = ViewBindings.findChildViewById(rootView, id);
      if (cLPositionWiseWickets == null) {
        break missingId;
      }
      id = R.id.ivInfoRuns;
      SquaredImageView ivInfoRuns = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoRuns == null) {
        break missingId;
      }
      id = R.id.cLRuns;
      ConstraintLayout cLRuns = ViewBindings.findChildViewById(rootView, id);
      if (cLRuns == null) {
        break missingId;
      }
      id = R.id.cLStats;
      ConstraintLayout cLStats = ViewBindings.findChildViewById(rootView, id);
      if (cLStats == null) {
        break missingId;
      }
      id = R.id.cLPerformanceByMatchInning;
      ConstraintLayout cLPerformanceByMatchInning = ViewBindings.findChildViewById(rootView, id);
      if (cLPerformanceByMatchInning == null) {
        break missingId;
      }
      // LinearLayout lookup, independent of the rawWagonWheel include.
      id = R.id.wagonLnr;
      LinearLayout wagonLnr = ViewBindings.findChildViewById(rootView, id);
      if (wagonLnr == null) {
        break missingId;
      }

      id = R.id.llSwipeToNext;
      LinearLayout llSwipeToNext = ViewBindings.findChildViewById(rootView, id);
      if (llSwipeToNext == null) {
        break missingId;
      }
      id = R.id.tvCurrentFormReports;
      TextView tvCurrentFormReports = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentFormReports == null) {
        break missingId;
      }
      // Last lookup. Reaching the return below means every required view was found.
      id = R.id.btnScrollToTop;
      Button btnScrollToTop = ViewBindings.findChildViewById(rootView, id);
      if (btnScrollToTop == null) {
        break missingId;
      }
      // The argument order must match the constructor's parameter order exactly. The cast root
      // goes first as rootView, and nestedScrollView later carries the same object. Nested
      // bindings are passed through their binding_ variables, not their raw Views.
      return new FragmentBowlingInsightsBinding((NestedScrollView) rootView,
          animationViewPerformanceByMatchInning, animationViewStatsYearByYear, btnSave, btnShare,
          cardBowlingPosition, cardCurrentForm, cardExtras, cardPerformanceByMatchInning,
          cardPositionWiseWickets, cardShotAnalysis, cardStats, cardStatsYearByYear, cardTypeOfRuns,
          cardTypesOfWickets, cardWagonWheel, cardWicketsInInnings, chartExtras, chartExtrasLegend,
          chartOverCount, chartPositionWiseWickets, chartStatsYearByYearGraph, chartTotalRuns,
          chartTotalWickets, chartTypeOfRuns, chartTypesOfWickets, chartTypesOfWicketsLegend,
          chartWicketsInInnings, binding_emptyViewPerformanceByMatchInning,
          binding_emptyViewShotAnalysis, hsvPerformanceByMatchInning, hsvStatsYearByYear,
          ivArrowOverCount, ivArrowPositionWiseWickets, ivArrowTotalRuns, ivArrowTotalWickets,
          ivInfoBowlingPosition, ivInfoCurrentForm, ivInfoExtras, ivInfoPerformanceByMatchInning,
          ivInfoPositionWiseWickets, ivInfoShotAnalysis, ivInfoStatsYearByYear, ivInfoTypeOfRuns,
          ivInfoTypesOfWickets, ivInfoWagonWheel, ivInfoWicketsInInnings, ivShareBowlingPosition,
          ivShareCurrentForm, ivShareExtras, ivSharePerformanceByMatchInning,
          ivSharePositionWiseWickets, ivShareShotAnalysis, ivShareStat, ivShareStatsYearByYear,
          ivShareTypeOfRuns, ivShareTypesOfWickets, ivShareWagonWheel, ivShareWicketsInInnings,
          ivSwitchViewStatsYearByYear, ivVideoBowlingPosition, ivVideoCurrentForm, ivVideoExtras,
          ivVideoPerformanceByMatchInning, ivVideoPositionWiseWickets, ivVideoShotAnalysis,
          ivVideoStat, ivVideoStatsYearByYear, ivVideoTypeOfRuns, ivVideoTypesOfWickets,
          ivVideoWagonWheel, ivVideoWicketsInInnings, layBottom, layBowlingPositionData,
          layCurrentFormData, layExtrasData, layPositionWiseWicketData, layStatsData,
          layStatsYearByYearData, layTypeOfRunsData, layTypesOfWicketsData, layWagonWheelData,
          layWicketsInInningsData, lnrBowlingPosition, lnrExtras, lnrInsightData,
          lnrPerformanceByMatchInning, lnrPerformanceByMatchInningData, lnrPositionWiseWickets,
          lnrPositionWiseWicketsNote, lnrShotAnalysis, lnrShotAnalysisData, lnrStats,
          lnrStatsYearByYear, lnrStatsYearByYearGraph, lnrTypeOfRuns, lnrTypeOfRunsNote,
          lnrTypesOfWickets, lnrTypesOfWicketsNote, lnrWicketsInInnings, nestedScrollView,
          progressBar, radioBowlingPositionAll, radioBowlingPositionSlotWise,
          radioGroupBowlingPosition, radioGroupShotAnalysis, radioShotAnalysisOuts,
          radioShotAnalysisRuns, binding_rawBowlingPositionDivider,
          binding_rawCurrentFormDivider, binding_rawExtrasDivider,
          binding_rawPositionWiseWicketsDivider, binding_rawStatsYearByYearDivider,
          binding_rawTypeOfRunsDivider, binding_rawTypesOfRunsDivider,
          binding_rawTypesOfWicketsDivider, binding_rawWagonWheel,
          binding_rawWagonWheelDivider, binding_rawWicketsInInningsDivider,
          rvBowlingPositionStatement, rvCurrentFormStatement, rvExtrasStatement, rvLastMatches,
          rvPerformanceByMatchInning, rvPositionWiseWicketsStatement, rvShotAnalysis,
          rvShotAnalysisMore, rvStates, rvStatsYearByYear, rvStatsYearByYearGraphStatement,
          rvStatsYearByYearStatement, rvTypeOfRunsStatement, rvTypesOfWicketsStatement,
          rvWagonWheelStatement, rvWicketsInInningsStatement, spinnerBowlingPositionInnings,
          spinnerBowlingPositionMatchType, spinnerBowlingPositionOvers, spinnerExtrasBattingHand,
          spinnerPerformanceByMatchInningMatchType, spinnerPerformanceByMatchInningOvers,
          spinnerPerformanceByMatchInningPitchType, spinnerPositionWiseWicketsInnings,
          spinnerStatsYearByYearGraph, spinnerTypeOfRunsInnings, spinnerTypesOfWicketsBattingHand,
          spinnerWagonBallType, spinnerWagonBattingHand, spinnerWagonMatchType, spinnerWagonOvers,
          spinnerWicketsInInnings, tvBowlingPosition, tvBowlingPositionOverCount,
          tvBowlingPositionRuns, tvBowlingPositionWickets, tvBowlingPositionXAxis, tvColumnEight,
          tvColumnEleven, tvColumnFifteen, tvColumnFive, tvColumnFour, tvColumnFourteen,
          tvColumnNine, tvColumnOne, tvColumnSeven, tvColumnSix, tvColumnTen, tvColumnThirteen,
          tvColumnThree, tvColumnTwelve, tvColumnTwo, tvCurrentForm, tvCurrentFormInnings,
          tvCurrentFormViewAll, tvExtras, tvPerformanceByMatchInning, tvPositionWiseWickets,
          tvPositionWiseWicketsCount, tvPositionWiseWicketsXAxis, tvPositionWiseWicketsYAxis,
          tvShotAnalysis, tvShotAnalysisInfo, tvShowMore, tvStats, tvStatsYearByYear,
          tvStatsYearByYearGraphXAxis, tvStatsYearByYearGraphYAxis, tvTypeOfRuns,
          tvTypeOfRunsTotalRuns, tvTypeOfRunsXAxis, tvTypeOfRunsYAxis, tvTypesOfWickets,
          tvTypesOfWicketsTotalWickets, tvWagonWheel, tvWicketsInInnings, tvWicketsInInningsXAxis,
          tvWicketsInInningsYAxis, txtError, binding_viewBowlingPositionLock,
          binding_viewCurrentFormLock, binding_viewEmpty, binding_viewExtrasLock,
          binding_viewPerformanceByMatchInningLock, binding_viewPositionWiseWicketLock,
          binding_viewShotAnalysisLock, binding_viewStatsLock, binding_viewStatsYearByYearLock,
          binding_viewTypeOfRunsLock, binding_viewTypesOfWicketsLock,
          binding_viewWagonWheelLock, binding_viewWicketsInInningsLock, chartLnr, chartBowlingStatsYearByYear, chartBowlingStatsYearByYearBar, markerViewBowlingStatsYearYear, markerViewBowlingStatsYearYearBar, tvStatsYearByYearGraphMaxY, radioBtnShotAnalysisRuns, radioBtnShotAnalysisPct, ivInfoInsightBowling, crInsightBowling, clCurrentForm, cLNoteBowlingPosition, cLFielders, cLTypeOfRuns, cLExtras, cLWicketsInInnings, cLPositionWiseWickets, ivInfoRuns, cLRuns, cLStats, cLPerformanceByMatchInning, wagonLnr, llSwipeToNext, tvCurrentFormReports, btnScrollToTop);
    }
    // Reached only by a break, so id holds the failed lookup's resource id. getResourceName
    // returns the full name in package:type/entry form; for example, a failed btnSave lookup
    // produces a name ending in id/btnSave.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying the resolved name. Callers of bind or inflate see
    // this exception instead of receiving a binding, so a layout must contain every id looked up
    // above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
