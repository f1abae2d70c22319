/*
 * Holds a direct reference to each view of the fragment_batting_insights layout, whose root is a
 * NestedScrollView, so callers reach charts, lists, spinners, cards and overlays without their own
 * lookups. Control enters through inflate, which inflates the layout and hands its root to bind,
 * or through bind directly with a root that is already inflated. bind looks each id up below the
 * root in a fixed order, wraps included sub-layouts in their own binding classes, and passes
 * everything by position to the constructor, which only stores the references. If any id is
 * absent, bind stops at that id and throws a NullPointerException naming it, so an instance built
 * by bind holds no null view field.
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
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;

/**
 * Every field is final and is set once by the constructor, so the references cannot be swapped
 * later; a different view tree needs a new instance from bind or inflate rather than an update of
 * this one.
 */
public final class FragmentBattingInsightsBinding {
  /**
   * This is the exact object passed to bind, after a cast; getRoot returns it, and
   * nestedScrollView holds the same object, so the two fields are interchangeable and never point
   * at different views.
   */
  @NonNull
  public final NestedScrollView rootView;

  /**
   * Both Lottie animation views are required by bind like every other field, so a layout variant
   * that drops either one fails at bind time even if the animation is never played.
   */
  @NonNull
  public final LottieAnimationView animationViewPerformanceByMatchInning;

  @NonNull
  public final LottieAnimationView animationViewStatsYearByYear;

  /**
   * Button, RadioButton and TextView here are the com.norvirex.android.view classes, not the
   * android.widget ones. Changing the imports changes the field types and the casts made during
   * lookup.
   */
  @NonNull
  public final Button btnSave;

  /**
   * Same com.norvirex Button class as btnSave; bind assigns the generic lookup straight to this
   * type, so a layout entry of any other class under this id throws ClassCastException inside bind
   * rather than the missing-view exception.
   */
  @NonNull
  public final Button btnShare;

  /**
   * The card fields are separate containers looked up one by one; hiding or showing a section
   * through its card does not touch the matching lock overlay, share icon or list, which each have
   * their own fields.
   */
  @NonNull
  public final CardView cardBattingPosition;

  /**
   * Despite the card prefix this is a LinearLayout, not a CardView; bind casts the lookup to
   * LinearLayout, so a layout that turns this entry into a CardView fails that cast, and
   * CardView-only setters cannot be called on this field.
   */
  @NonNull
  public final LinearLayout cardCurrentForm;

  @NonNull
  public final CardView cardOutType;

  /**
   * cardPerformanceAgainst and cardPerformanceAgainstBowlingType are two different cards; the same
   * short and long pair recurs in the ivInfo, ivShare, ivVideo, lay, lnr, rv and tv fields, so a
   * text search for the shorter name also hits the longer one.
   */
  @NonNull
  public final CardView cardPerformanceAgainst;

  @NonNull
  public final CardView cardPerformanceAgainstBowlingType;

  @NonNull
  public final CardView cardPerformanceByMatchInning;

  @NonNull
  public final CardView cardPlayingStyle;

  @NonNull
  public final CardView cardShotAnalysis;

  /**
   * The Stats group has a card, an ivShareStat and an ivVideoStat icon and a viewStatsLock
   * overlay, but no ivInfo icon and no divider binding, so code that walks sections by these
   * prefixes must allow for the gaps.
   */
  @NonNull
  public final CardView cardStats;

  @NonNull
  public final CardView cardStatsYearByYear;

  @NonNull
  public final CardView cardTopFivePartnerShip;

  @NonNull
  public final CardView cardTypesOfRuns;

  /**
   * Several fields carry the WagonWheel or Wagon name: this card, the rawWagonWheel nested
   * binding, its divider, four spinners, two text views, a statement list and a lock overlay; each
   * is a separate reference, and none is reached through another.
   */
  @NonNull
  public final CardView cardWagonWheel;

  /**
   * The only PieChart among the fields; bind requires the separate chartOutTypeLegend table as
   * well, so both must stay in the layout together.
   */
  @NonNull
  public final PieChart chartOutType;

  /**
   * A TableLayout, not a chart class, even though its name starts with chart; bind casts it to
   * TableLayout, so replacing it with another container type in the layout breaks that cast.
   */
  @NonNull
  public final TableLayout chartOutTypeLegend;

  /**
   * The only LineChart among the fields; the other chart-named fields are a PieChart, a
   * TableLayout and five BarCharts, so code written against LineChart cannot be reused for them
   * without changes.
   */
  @NonNull
  public final LineChart chartPlayingStyle;

  /**
   * This BarChart sits next to spinnerStatsYearByYearGraph, the lnrStatsYearByYearGraph container
   * and two separate axis label views; those labels are ordinary text views, so changing the
   * chart's own axis settings does not update them.
   */
  @NonNull
  public final BarChart chartStatsYearByYearGraph;

  /**
   * chartStrikeRate, chartTotalMatches and chartTotalRuns are three separate BarChart objects, so
   * each carries its own data, axis and styling state, and a change made on one is not mirrored on
   * the others.
   */
  @NonNull
  public final BarChart chartStrikeRate;

  @NonNull
  public final BarChart chartTotalMatches;

  @NonNull
  public final BarChart chartTotalRuns;

  /**
   * The axis captions for this chart live in tvTypesOfRunsXAxis and tvTypesOfRunsYAxis, which are
   * independent views; renaming what the chart shows means updating those fields too.
   */
  @NonNull
  public final BarChart chartTypesOfRuns;

  /**
   * Holds a nested binding, not a View: bind found a plain View under this id and passed it to
   * RawInsightsNoChartDataBinding.bind, so the included layout's own fields are reached through
   * this object.
   */
  @NonNull
  public final RawInsightsNoChartDataBinding emptyViewPerformanceByMatchInning;

  @NonNull
  public final RawInsightsNoChartDataBinding emptyViewShotAnalysis;

  /**
   * The three emptyView fields share one binding class while each wraps a different included
   * instance, so a change to that binding class affects all three at once.
   */
  @NonNull
  public final RawInsightsNoChartDataBinding emptyViewTopFivePartnerShip;

  /**
   * A HorizontalScrollView rather than a list; its scroll offset belongs to this view and is
   * separate from the offset of any RecyclerView in the same section.
   */
  @NonNull
  public final HorizontalScrollView hsvPerformanceByMatchInning;

  @NonNull
  public final HorizontalScrollView hsvStatsYearByYear;

  /**
   * The ivInfo, ivShare and ivVideo groups are all SquaredImageView, so click handling can be
   * shared through that type; ivInfo has twelve fields while ivShare and ivVideo have thirteen
   * each, the extra one being the Stat entry.
   */
  @NonNull
  public final SquaredImageView ivInfoBattingPosition;

  @NonNull
  public final SquaredImageView ivInfoCurrentForm;

  @NonNull
  public final SquaredImageView ivInfoOutType;

  @NonNull
  public final SquaredImageView ivInfoPerformanceAgainst;

  @NonNull
  public final SquaredImageView ivInfoPerformanceAgainstBowlingType;

  @NonNull
  public final SquaredImageView ivInfoPerformanceByMatchInning;

  @NonNull
  public final SquaredImageView ivInfoPlayingStyle;

  @NonNull
  public final SquaredImageView ivInfoShotAnalysis;

  @NonNull
  public final SquaredImageView ivInfoStatsYearByYear;

  @NonNull
  public final SquaredImageView ivInfoTopFivePartnerShip;

  @NonNull
  public final SquaredImageView ivInfoTypesOfRuns;

  @NonNull
  public final SquaredImageView ivInfoWagonWheel;

  /**
   * Thirteen share icons, one more than the info icons because ivShareStat has no ivInfo
   * counterpart; a loop that pairs share and info icons by index would drift by one from the Stat
   * entry onwards.
   */
  @NonNull
  public final SquaredImageView ivShareBattingPosition;

  @NonNull
  public final SquaredImageView ivShareCurrentForm;

  @NonNull
  public final SquaredImageView ivShareOutType;

  @NonNull
  public final SquaredImageView ivSharePerformanceAgainst;

  @NonNull
  public final SquaredImageView ivSharePerformanceAgainstBowlingType;

  @NonNull
  public final SquaredImageView ivSharePerformanceByMatchInning;

  @NonNull
  public final SquaredImageView ivSharePlayingStyle;

  @NonNull
  public final SquaredImageView ivShareShotAnalysis;

  /**
   * ivShareStat and ivVideoStat pair with cardStats and viewStatsLock; there is no ivInfoStat
   * field, so code that expects all three icons for every section must skip this one.
   */
  @NonNull
  public final SquaredImageView ivShareStat;

  @NonNull
  public final SquaredImageView ivShareStatsYearByYear;

  @NonNull
  public final SquaredImageView ivShareTopFivePartnerShip;

  @NonNull
  public final SquaredImageView ivShareTypesOfRuns;

  @NonNull
  public final SquaredImageView ivShareWagonWheel;

  /**
   * The only AppCompatImageView; it is not a SquaredImageView, so handling written for the ivInfo,
   * ivShare and ivVideo groups does not cover it.
   */
  @NonNull
  public final AppCompatImageView ivSwitchViewStatsYearByYear;

  /**
   * Video icons mirror the share icons one for one, including ivVideoStat, so the thirteen ivShare
   * and thirteen ivVideo fields can be paired by section name.
   */
  @NonNull
  public final SquaredImageView ivVideoBattingPosition;

  @NonNull
  public final SquaredImageView ivVideoCurrentForm;

  @NonNull
  public final SquaredImageView ivVideoOutType;

  @NonNull
  public final SquaredImageView ivVideoPerformanceAgainst;

  @NonNull
  public final SquaredImageView ivVideoPerformanceAgainstBowlingType;

  @NonNull
  public final SquaredImageView ivVideoPerformanceByMatchInning;

  @NonNull
  public final SquaredImageView ivVideoPlayingStyle;

  @NonNull
  public final SquaredImageView ivVideoShotAnalysis;

  @NonNull
  public final SquaredImageView ivVideoStat;

  @NonNull
  public final SquaredImageView ivVideoStatsYearByYear;

  @NonNull
  public final SquaredImageView ivVideoTopFivePartnerShip;

  @NonNull
  public final SquaredImageView ivVideoTypesOfRuns;

  @NonNull
  public final SquaredImageView ivVideoWagonWheel;

  /**
   * Every lay and lnr field is a LinearLayout; the type tells nothing about which one holds data
   * and which one wraps a whole section, so go by the layout rather than the prefix.
   */
  @NonNull
  public final LinearLayout layBattingPositionData;

  @NonNull
  public final LinearLayout layBottom;

  @NonNull
  public final LinearLayout layCurrentFormData;

  @NonNull
  public final LinearLayout layOutTypeData;

  @NonNull
  public final LinearLayout layPerformanceAgainstBowlingTypeData;

  @NonNull
  public final LinearLayout layPerformanceAgainstData;

  @NonNull
  public final LinearLayout layPlayingStyleData;

  @NonNull
  public final LinearLayout layStatsData;

  @NonNull
  public final LinearLayout layStatsPerformanceByMatchInningData;

  @NonNull
  public final LinearLayout layStatsYearByYearData;

  /**
   * layTopFivePartnerShip, lnrTopFivePartnerShip, cardTopFivePartnerShip, tvTopFivePartnerShip,
   * rvTopFivePartnerShip and viewTopFivePartnerShip are six different views; the last one is a
   * lock overlay binding, not a LinearLayout.
   */
  @NonNull
  public final LinearLayout layTopFivePartnerShip;

  @NonNull
  public final LinearLayout layTypesOfRunData;

  @NonNull
  public final LinearLayout layWagonWheelData;

  /**
   * lnr containers sit alongside the lay containers for most sections; both kinds are required by
   * bind, so removing either from the layout makes bind throw with that id.
   */
  @NonNull
  public final LinearLayout lnrBattingPosition;

  /**
   * lnrInsightData has no section suffix, unlike most lnr fields; it is a single container, and
   * toggling it affects everything inside it in the layout, not one section.
   */
  @NonNull
  public final LinearLayout lnrInsightData;

  @NonNull
  public final LinearLayout lnrOutType;

  /**
   * A separate LinearLayout next to lnrOutType; hiding lnrOutType only hides this note if the note
   * is nested inside it in the layout, which this class does not enforce.
   */
  @NonNull
  public final LinearLayout lnrOutTypeNote;

  @NonNull
  public final LinearLayout lnrPerformanceAgainst;

  @NonNull
  public final LinearLayout lnrPerformanceAgainstBowlingType;

  @NonNull
  public final LinearLayout lnrPerformanceByMatchInning;

  @NonNull
  public final LinearLayout lnrPlayingStyle;

  @NonNull
  public final LinearLayout lnrShotAnalysis;

  /**
   * The shot analysis section names its data container lnrShotAnalysisData, while the other
   * sections use a lay prefix with a Data suffix, so searching for a lay field for this section
   * finds nothing.
   */
  @NonNull
  public final LinearLayout lnrShotAnalysisData;

  @NonNull
  public final LinearLayout lnrStats;

  @NonNull
  public final LinearLayout lnrStatsYearByYear;

  /**
   * Holds the year by year graph area; the chart, spinner and axis labels for that graph are
   * separate fields and must be reached directly, not through this container.
   */
  @NonNull
  public final LinearLayout lnrStatsYearByYearGraph;

  @NonNull
  public final LinearLayout lnrTopFivePartnerShip;

  @NonNull
  public final LinearLayout lnrTypesOfRuns;

  @NonNull
  public final LinearLayout lnrWagonWheel;

  /**
   * Not filled by a child lookup: bind casts the root itself into this field, so it is the same
   * object as rootView and is not the inner nsScrollViewComparison.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * A plain android.widget.ProgressBar, not one of the com.norvirex view classes used for text and
   * buttons here.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * The group and its two buttons are looked up separately, so bind requires all three ids even
   * though the buttons may sit inside the group.
   */
  @NonNull
  public final RadioGroup radioGroupShotAnalysis;

  /**
   * These two RadioButton fields are the com.norvirex class; a layout entry of the platform
   * RadioButton under these ids fails the cast in bind.
   */
  @NonNull
  public final RadioButton radioShotAnalysisOuts;

  @NonNull
  public final RadioButton radioShotAnalysisRuns;

  /**
   * Eight divider fields share RawDividerInsightsBinding, each wrapping its own included instance;
   * sections named PerformanceAgainst, PerformanceAgainstBowlingType, ShotAnalysis, Stats and
   * TopFivePartnerShip have no divider field.
   */
  @NonNull
  public final RawDividerInsightsBinding rawBattingPositionDivider;

  @NonNull
  public final RawDividerInsightsBinding rawCurrentFormDivider;

  @NonNull
  public final RawDividerInsightsBinding rawOutTypeDivider;

  @NonNull
  public final RawDividerInsightsBinding rawPerformanceByMatchInningDivider;

  @NonNull
  public final RawDividerInsightsBinding rawPlayingStyleDivider;

  @NonNull
  public final RawDividerInsightsBinding rawStatsYearByYearDivider;

  @NonNull
  public final RawDividerInsightsBinding rawTypesOfRunsDivider;

  /**
   * The only RawWagonWheelBinding; it sits between two divider bindings in the constructor's
   * parameter list, so its position there matters when that call is edited.
   */
  @NonNull
  public final RawWagonWheelBinding rawWagonWheel;

  @NonNull
  public final RawDividerInsightsBinding rawWagonWheelDivider;

  /**
   * Each RecyclerView is its own list; a RecyclerView shows no items until it has both a layout
   * manager and an adapter, so each needs its own setup.
   */
  @NonNull
  public final RecyclerView rvBattingPositionStatement;

  @NonNull
  public final RecyclerView rvCurrentFormStatement;

  /**
   * rvLastMatches has no Statement suffix and no matching card field, so its setup cannot be
   * derived from the section pattern the other lists follow.
   */
  @NonNull
  public final RecyclerView rvLastMatches;

  @NonNull
  public final RecyclerView rvOutTypeStatement;

  @NonNull
  public final RecyclerView rvPerformanceAgainst;

  @NonNull
  public final RecyclerView rvPerformanceAgainstBowlingType;

  @NonNull
  public final RecyclerView rvPerformanceByMatchInning;

  @NonNull
  public final RecyclerView rvPerformanceByMatchInningStatement;

  @NonNull
  public final RecyclerView rvPlayingStyleStatement;

  /**
   * rvShotAnalysis and rvShotAnalysisMore are two lists, with tvShowMore and tvShowLess as
   * separate text views; moving items between the lists is the caller's job, not this class's.
   */
  @NonNull
  public final RecyclerView rvShotAnalysis;

  @NonNull
  public final RecyclerView rvShotAnalysisMore;

  @NonNull
  public final RecyclerView rvStates;

  @NonNull
  public final RecyclerView rvStatsYearByYear;

  @NonNull
  public final RecyclerView rvStatsYearByYearStatement;

  @NonNull
  public final RecyclerView rvTopFivePartnerShip;

  @NonNull
  public final RecyclerView rvTypesOfRunsStatement;

  @NonNull
  public final RecyclerView rvWagonWheelStatement;

  /**
   * Fourteen SmartMaterialSpinner fields, each holding its own selection state; reading one
   * spinner's selection tells nothing about another, even within the same section.
   */
  @NonNull
  public final SmartMaterialSpinner spinnerBattingPositionInnings;

  @NonNull
  public final SmartMaterialSpinner spinnerBattingPositionMatchType;

  @NonNull
  public final SmartMaterialSpinner spinnerBattingPositionOvers;

  @NonNull
  public final SmartMaterialSpinner spinnerOutTypeBowlingType;

  @NonNull
  public final SmartMaterialSpinner spinnerPerformanceByMatchInningMatchType;

  @NonNull
  public final SmartMaterialSpinner spinnerPerformanceByMatchInningOvers;

  @NonNull
  public final SmartMaterialSpinner spinnerPlayingStyleInnings;

  @NonNull
  public final SmartMaterialSpinner spinnerStatsYearByYearGraph;

  @NonNull
  public final SmartMaterialSpinner spinnerTopFivePartnerShipTeams;

  @NonNull
  public final SmartMaterialSpinner spinnerTypesOfRunsBowlingType;

  /**
   * The wagon wheel section has four spinners, more than any other section; filter logic for it
   * must read all four, as none of them is linked to the others by this class.
   */
  @NonNull
  public final SmartMaterialSpinner spinnerWagonBallType;

  @NonNull
  public final SmartMaterialSpinner spinnerWagonBowlingType;

  @NonNull
  public final SmartMaterialSpinner spinnerWagonMatchType;

  @NonNull
  public final SmartMaterialSpinner spinnerWagonOvers;

  /**
   * The tv fields use the com.norvirex TextView, not the platform one, so a platform TextView
   * under any of these ids fails the cast in bind.
   */
  @NonNull
  public final TextView tvBattingPosition;

  /**
   * VerticalTextView is a distinct class from the TextView fields; the three batting position
   * labels carry the same Matches, Runs and StrikeRate words as the three bar charts nearby, but
   * nothing here ties a label to a chart.
   */
  @NonNull
  public final VerticalTextView tvBattingPositionMatches;

  @NonNull
  public final VerticalTextView tvBattingPositionRuns;

  @NonNull
  public final VerticalTextView tvBattingPositionStrikeRate;

  @NonNull
  public final TextView tvBattingPositionXAxis;

  /**
   * The seven column headers are declared and passed in alphabetical order (Five, Four, One,
   * Seven, Six, Three, Two), not numeric order; all share one type, so passing them as One to
   * Seven would compile and bind the wrong headers.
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

  @NonNull
  public final TextView tvCurrentForm;

  @NonNull
  public final TextView tvCurrentFormInnings;

  @NonNull
  public final TextView tvCurrentFormViewAll;

  @NonNull
  public final TextView tvOutType;

  @NonNull
  public final TextView tvOutTypeTotalOuts;

  @NonNull
  public final TextView tvPerformanceAgainst;

  @NonNull
  public final TextView tvPerformanceAgainstBowlingType;

  /**
   * The AvgSortBy and SrSortBy text views pair by name with the Avg and Sr popup containers and
   * the higher and lower lists further down; each is a separate field, and no link between them is
   * kept here.
   */
  @NonNull
  public final TextView tvPerformanceAgainstBowlingTypeAvgSortBy;

  @NonNull
  public final TextView tvPerformanceAgainstBowlingTypeSrSortBy;

  @NonNull
  public final TextView tvPerformanceByMatchInning;

  @NonNull
  public final TextView tvPlayingStyle;

  @NonNull
  public final TextView tvPlayingStyleXAxis;

  @NonNull
  public final VerticalTextView tvPlayingStyleYAxis;

  @NonNull
  public final TextView tvShotAnalysis;

  @NonNull
  public final TextView tvShotAnalysisInfo;

  /**
   * tvShowMore and tvShowLess are two separate views, with tvShowLess declared near the end; their
   * visibility is not coupled by this class.
   */
  @NonNull
  public final TextView tvShowMore;

  @NonNull
  public final TextView tvStats;

  @NonNull
  public final TextView tvStatsYearByYear;

  @NonNull
  public final TextView tvStatsYearByYearAvgSortBy;

  @NonNull
  public final TextView tvStatsYearByYearGraphXAxis;

  @NonNull
  public final VerticalTextView tvStatsYearByYearGraphYAxis;

  @NonNull
  public final TextView tvStatsYearByYearSrSortBy;

  @NonNull
  public final TextView tvTopFivePartnerShip;

  @NonNull
  public final TextView tvTypesOfRuns;

  @NonNull
  public final TextView tvTypesOfRunsXAxis;

  @NonNull
  public final VerticalTextView tvTypesOfRunsYAxis;

  /**
   * tvWagonInfo and tvWagonWheel are both plain com.norvirex text views in the wagon wheel group
   * and are not part of the rawWagonWheel nested binding.
   */
  @NonNull
  public final TextView tvWagonInfo;

  @NonNull
  public final TextView tvWagonWheel;

  /**
   * Uses a txt prefix instead of tv but has the same com.norvirex TextView type as the tv fields.
   */
  @NonNull
  public final TextView txtError;

  /**
   * Thirteen lock overlay fields share RawLockInsightCardOverlayBinding, each wrapping a different
   * included instance; changing that binding class changes all of them.
   */
  @NonNull
  public final RawLockInsightCardOverlayBinding viewBattingPositionLock;

  @NonNull
  public final RawLockInsightCardOverlayBinding viewCurrentFormLock;

  /**
   * viewEmpty is a RawEmptyViewActionBinding, not a lock overlay, even though it is listed among
   * them; in the constructor it comes between viewCurrentFormLock and viewOutTypeLock.
   */
  @NonNull
  public final RawEmptyViewActionBinding viewEmpty;

  @NonNull
  public final RawLockInsightCardOverlayBinding viewOutTypeLock;

  /**
   * Named with Bowl rather than BowlingType, unlike the other fields of this section, so searching
   * for PerformanceAgainstBowlingType does not find this overlay.
   */
  @NonNull
  public final RawLockInsightCardOverlayBinding viewPerformanceAgainstBowlLock;

  @NonNull
  public final RawLockInsightCardOverlayBinding viewPerformanceAgainstLock;

  @NonNull
  public final RawLockInsightCardOverlayBinding viewPerformanceByMatchInningLock;

  @NonNull
  public final RawLockInsightCardOverlayBinding viewPlayingStyleLock;

  @NonNull
  public final RawLockInsightCardOverlayBinding viewShotAnalysisLock;

  @NonNull
  public final RawLockInsightCardOverlayBinding viewStatsLock;

  @NonNull
  public final RawLockInsightCardOverlayBinding viewStatsYearByYearLock;

  /**
   * A lock overlay binding even though its name lacks the Lock suffix that the other overlay
   * fields carry.
   */
  @NonNull
  public final RawLockInsightCardOverlayBinding viewTopFivePartnerShip;

  @NonNull
  public final RawLockInsightCardOverlayBinding viewTypesOfRunLock;

  @NonNull
  public final RawLockInsightCardOverlayBinding viewWagonWheelLock;

  public final TextView tvChartDescription;

  /**
   * Another SquaredImageView, so it also fits handling typed to that class, but it belongs to none
   * of the ivInfo, ivShare or ivVideo groups.
   */
  public final SquaredImageView ivArrow;

  public final TextView tvViewInsights;

  public final TextView tvQuickStats;

  /**
   * An inner NestedScrollView found by id below the root; it is a different object from rootView
   * and nestedScrollView, so scrolling one does not scroll the other.
   */
  public final NestedScrollView nsScrollViewComparison;

  public final LinearLayout lnrFilter;

  /**
   * Four popup containers, two per sort type for two sections; each is required by bind, so a
   * layout that creates them lazily elsewhere would make bind throw.
   */
  public final LinearLayout lnrPerformanceAgainstBowlingTypeAvgPopup;

  public final LinearLayout lnrPerformanceAgainstBowlingTypeSrPopup;

  public final LinearLayout lnrStatsYearByYearAvgPopup;

  public final LinearLayout lnrStatsYearByYearSrPopup;

  /**
   * Higher and lower lists come in Average and Sr pairs; these four serve the PerformanceAgainst
   * names and the next four serve StatsYearByYear, each needing its own adapter.
   */
  public final RecyclerView rvPerformanceAgainstHigherAverage;

  public final RecyclerView rvPerformanceAgainstLowerAverage;

  public final RecyclerView rvPerformanceAgainstHigherSr;

  public final RecyclerView rvPerformanceAgainstLowerSr;

  /**
   * Same four-way split as the PerformanceAgainst lists above; keep the constructor order Higher
   * Average, Lower Average, Higher Sr, Lower Sr, since all eight share one type.
   */
  public final RecyclerView rvStatsYearByYearHigherAverage;

  public final RecyclerView rvStatsYearByYearLowerAverage;

  public final RecyclerView rvStatsYearByYearHigherSr;

  public final RecyclerView rvStatsYearByYearLowerSr;

  /**
   * A separate view from tvShotAnalysis and tvShotAnalysisInfo; setting text on one does not
   * change the others.
   */
  public final TextView tvShotAnalysisTitle;

  /**
   * Typed as the platform android.widget.ImageView, written with its full name because that class
   * is not imported; ivCurve uses the same type.
   */
  public final android.widget.ImageView ivPitchImage;

  public final android.widget.ImageView ivCurve;

  /**
   * A com.norvirex ShotAnalysisGraphView, written with its full name since it is not imported;
   * bind casts the lookup to this class.
   */
  public final com.norvirex.android.view.ShotAnalysisGraphView cvShotAnalysisGraph;

  /**
   * Paired by name with tvShowMore but declared near the end, so it sits far from tvShowMore in
   * the constructor's parameter list.
   */
  public final TextView tvShowLess;

  /**
   * The last parameter of the constructor and the last lookup in bind; a new field added after it
   * must be appended in both places in matching position.
   */
  public final TextView tvDates;

  public FragmentBattingInsightsBinding(@NonNull NestedScrollView rootView,
      @NonNull LottieAnimationView animationViewPerformanceByMatchInning,
      @NonNull LottieAnimationView animationViewStatsYearByYear, @NonNull Button btnSave,
      @NonNull Button btnShare, @NonNull CardView cardBattingPosition,
      @NonNull LinearLayout cardCurrentForm, @NonNull CardView cardOutType,
      @NonNull CardView cardPerformanceAgainst,
      @NonNull CardView cardPerformanceAgainstBowlingType,
      @NonNull CardView cardPerformanceByMatchInning, @NonNull CardView cardPlayingStyle,
      @NonNull CardView cardShotAnalysis, @NonNull CardView cardStats,
      @NonNull CardView cardStatsYearByYear, @NonNull CardView cardTopFivePartnerShip,
      @NonNull CardView cardTypesOfRuns, @NonNull CardView cardWagonWheel,
      @NonNull PieChart chartOutType, @NonNull TableLayout chartOutTypeLegend,
      @NonNull LineChart chartPlayingStyle, @NonNull BarChart chartStatsYearByYearGraph,
      @NonNull BarChart chartStrikeRate, @NonNull BarChart chartTotalMatches,
      @NonNull BarChart chartTotalRuns, @NonNull BarChart chartTypesOfRuns,
      @NonNull RawInsightsNoChartDataBinding emptyViewPerformanceByMatchInning,
      @NonNull RawInsightsNoChartDataBinding emptyViewShotAnalysis,
      @NonNull RawInsightsNoChartDataBinding emptyViewTopFivePartnerShip,
      @NonNull HorizontalScrollView hsvPerformanceByMatchInning,
      @NonNull HorizontalScrollView hsvStatsYearByYear,
      @NonNull SquaredImageView ivInfoBattingPosition, @NonNull SquaredImageView ivInfoCurrentForm,
      @NonNull SquaredImageView ivInfoOutType,
      @NonNull SquaredImageView ivInfoPerformanceAgainst,
      @NonNull SquaredImageView ivInfoPerformanceAgainstBowlingType,
      @NonNull SquaredImageView ivInfoPerformanceByMatchInning,
      @NonNull SquaredImageView ivInfoPlayingStyle,
      @NonNull SquaredImageView ivInfoShotAnalysis,
      @NonNull SquaredImageView ivInfoStatsYearByYear,
      @NonNull SquaredImageView ivInfoTopFivePartnerShip,
      @NonNull SquaredImageView ivInfoTypesOfRuns,
      @NonNull SquaredImageView ivInfoWagonWheel,
      @NonNull SquaredImageView ivShareBattingPosition,
      @NonNull SquaredImageView ivShareCurrentForm, @NonNull SquaredImageView ivShareOutType,
      @NonNull SquaredImageView ivSharePerformanceAgainst,
      @NonNull SquaredImageView ivSharePerformanceAgainstBowlingType,
      @NonNull SquaredImageView ivSharePerformanceByMatchInning,
      @NonNull SquaredImageView ivSharePlayingStyle, @NonNull SquaredImageView ivShareShotAnalysis,
      @NonNull SquaredImageView ivShareStat, @NonNull SquaredImageView ivShareStatsYearByYear,
      @NonNull SquaredImageView ivShareTopFivePartnerShip,
      @NonNull SquaredImageView ivShareTypesOfRuns, @NonNull SquaredImageView ivShareWagonWheel,
      @NonNull AppCompatImageView ivSwitchViewStatsYearByYear,
      @NonNull SquaredImageView ivVideoBattingPosition,
      @NonNull SquaredImageView ivVideoCurrentForm, @NonNull SquaredImageView ivVideoOutType,
      @NonNull SquaredImageView ivVideoPerformanceAgainst,
      @NonNull SquaredImageView ivVideoPerformanceAgainstBowlingType,
      @NonNull SquaredImageView ivVideoPerformanceByMatchInning,
      @NonNull SquaredImageView ivVideoPlayingStyle,
      @NonNull SquaredImageView ivVideoShotAnalysis, @NonNull SquaredImageView ivVideoStat,
      @NonNull SquaredImageView ivVideoStatsYearByYear,
      @NonNull SquaredImageView ivVideoTopFivePartnerShip,
      @NonNull SquaredImageView ivVideoTypesOfRuns, @NonNull SquaredImageView ivVideoWagonWheel,
      @NonNull LinearLayout layBattingPositionData, @NonNull LinearLayout layBottom,
      @NonNull LinearLayout layCurrentFormData, @NonNull LinearLayout layOutTypeData,
      @NonNull LinearLayout layPerformanceAgainstBowlingTypeData,
      @NonNull LinearLayout layPerformanceAgainstData, @NonNull LinearLayout layPlayingStyleData,
      @NonNull LinearLayout layStatsData,
      @NonNull LinearLayout layStatsPerformanceByMatchInningData,
      @NonNull LinearLayout layStatsYearByYearData, @NonNull LinearLayout layTopFivePartnerShip,
      @NonNull LinearLayout layTypesOfRunData, @NonNull LinearLayout layWagonWheelData,
      @NonNull LinearLayout lnrBattingPosition, @NonNull LinearLayout lnrInsightData,
      @NonNull LinearLayout lnrOutType, @NonNull LinearLayout lnrOutTypeNote,
      @NonNull LinearLayout lnrPerformanceAgainst,
      @NonNull LinearLayout lnrPerformanceAgainstBowlingType,
      @NonNull LinearLayout lnrPerformanceByMatchInning,
      @NonNull LinearLayout lnrPlayingStyle, @NonNull LinearLayout lnrShotAnalysis,
      @NonNull LinearLayout lnrShotAnalysisData, @NonNull LinearLayout lnrStats,
      @NonNull LinearLayout lnrStatsYearByYear, @NonNull LinearLayout lnrStatsYearByYearGraph,
      @NonNull LinearLayout lnrTopFivePartnerShip, @NonNull LinearLayout lnrTypesOfRuns,
      @NonNull LinearLayout lnrWagonWheel, @NonNull NestedScrollView nestedScrollView,
      @NonNull ProgressBar progressBar, @NonNull RadioGroup radioGroupShotAnalysis,
      @NonNull RadioButton radioShotAnalysisOuts, @NonNull RadioButton radioShotAnalysisRuns,
      @NonNull RawDividerInsightsBinding rawBattingPositionDivider,
      @NonNull RawDividerInsightsBinding rawCurrentFormDivider,
      @NonNull RawDividerInsightsBinding rawOutTypeDivider,
      @NonNull RawDividerInsightsBinding rawPerformanceByMatchInningDivider,
      @NonNull RawDividerInsightsBinding rawPlayingStyleDivider,
      @NonNull RawDividerInsightsBinding rawStatsYearByYearDivider,
      @NonNull RawDividerInsightsBinding rawTypesOfRunsDivider,
      @NonNull RawWagonWheelBinding rawWagonWheel,
      @NonNull RawDividerInsightsBinding rawWagonWheelDivider,
      @NonNull RecyclerView rvBattingPositionStatement,
      @NonNull RecyclerView rvCurrentFormStatement, @NonNull RecyclerView rvLastMatches,
      @NonNull RecyclerView rvOutTypeStatement, @NonNull RecyclerView rvPerformanceAgainst,
      @NonNull RecyclerView rvPerformanceAgainstBowlingType,
      @NonNull RecyclerView rvPerformanceByMatchInning,
      @NonNull RecyclerView rvPerformanceByMatchInningStatement,
      @NonNull RecyclerView rvPlayingStyleStatement, @NonNull RecyclerView rvShotAnalysis,
      @NonNull RecyclerView rvShotAnalysisMore, @NonNull RecyclerView rvStates,
      @NonNull RecyclerView rvStatsYearByYear, @NonNull RecyclerView rvStatsYearByYearStatement,
      @NonNull RecyclerView rvTopFivePartnerShip, @NonNull RecyclerView rvTypesOfRunsStatement,
      @NonNull RecyclerView rvWagonWheelStatement,
      @NonNull SmartMaterialSpinner spinnerBattingPositionInnings,
      @NonNull SmartMaterialSpinner spinnerBattingPositionMatchType,
      @NonNull SmartMaterialSpinner spinnerBattingPositionOvers,
      @NonNull SmartMaterialSpinner spinnerOutTypeBowlingType,
      @NonNull SmartMaterialSpinner spinnerPerformanceByMatchInningMatchType,
      @NonNull SmartMaterialSpinner spinnerPerformanceByMatchInningOvers,
      @NonNull SmartMaterialSpinner spinnerPlayingStyleInnings,
      @NonNull SmartMaterialSpinner spinnerStatsYearByYearGraph,
      @NonNull SmartMaterialSpinner spinnerTopFivePartnerShipTeams,
      @NonNull SmartMaterialSpinner spinnerTypesOfRunsBowlingType,
      @NonNull SmartMaterialSpinner spinnerWagonBallType,
      @NonNull SmartMaterialSpinner spinnerWagonBowlingType,
      @NonNull SmartMaterialSpinner spinnerWagonMatchType,
      @NonNull SmartMaterialSpinner spinnerWagonOvers, @NonNull TextView tvBattingPosition,
      @NonNull VerticalTextView tvBattingPositionMatches,
      @NonNull VerticalTextView tvBattingPositionRuns,
      @NonNull VerticalTextView tvBattingPositionStrikeRate,
      @NonNull TextView tvBattingPositionXAxis, @NonNull TextView tvColumnFive,
      @NonNull TextView tvColumnFour, @NonNull TextView tvColumnOne,
      @NonNull TextView tvColumnSeven, @NonNull TextView tvColumnSix,
      @NonNull TextView tvColumnThree, @NonNull TextView tvColumnTwo,
      @NonNull TextView tvCurrentForm, @NonNull TextView tvCurrentFormInnings,
      @NonNull TextView tvCurrentFormViewAll, @NonNull TextView tvOutType,
      @NonNull TextView tvOutTypeTotalOuts, @NonNull TextView tvPerformanceAgainst,
      @NonNull TextView tvPerformanceAgainstBowlingType,
      @NonNull TextView tvPerformanceAgainstBowlingTypeAvgSortBy,
      @NonNull TextView tvPerformanceAgainstBowlingTypeSrSortBy,
      @NonNull TextView tvPerformanceByMatchInning, @NonNull TextView tvPlayingStyle,
      @NonNull TextView tvPlayingStyleXAxis, @NonNull VerticalTextView tvPlayingStyleYAxis,
      @NonNull TextView tvShotAnalysis, @NonNull TextView tvShotAnalysisInfo,
      @NonNull TextView tvShowMore, @NonNull TextView tvStats,
      @NonNull TextView tvStatsYearByYear, @NonNull TextView tvStatsYearByYearAvgSortBy,
      @NonNull TextView tvStatsYearByYearGraphXAxis,
      @NonNull VerticalTextView tvStatsYearByYearGraphYAxis,
      @NonNull TextView tvStatsYearByYearSrSortBy, @NonNull TextView tvTopFivePartnerShip,
      @NonNull TextView tvTypesOfRuns, @NonNull TextView tvTypesOfRunsXAxis,
      @NonNull VerticalTextView tvTypesOfRunsYAxis, @NonNull TextView tvWagonInfo,
      @NonNull TextView tvWagonWheel, @NonNull TextView txtError,
      @NonNull RawLockInsightCardOverlayBinding viewBattingPositionLock,
      @NonNull RawLockInsightCardOverlayBinding viewCurrentFormLock,
      @NonNull RawEmptyViewActionBinding viewEmpty,
      @NonNull RawLockInsightCardOverlayBinding viewOutTypeLock,
      @NonNull RawLockInsightCardOverlayBinding viewPerformanceAgainstBowlLock,
      @NonNull RawLockInsightCardOverlayBinding viewPerformanceAgainstLock,
      @NonNull RawLockInsightCardOverlayBinding viewPerformanceByMatchInningLock,
      @NonNull RawLockInsightCardOverlayBinding viewPlayingStyleLock,
      @NonNull RawLockInsightCardOverlayBinding viewShotAnalysisLock,
      @NonNull RawLockInsightCardOverlayBinding viewStatsLock,
      @NonNull RawLockInsightCardOverlayBinding viewStatsYearByYearLock,
      @NonNull RawLockInsightCardOverlayBinding viewTopFivePartnerShip,
      @NonNull RawLockInsightCardOverlayBinding viewTypesOfRunLock,
      @NonNull RawLockInsightCardOverlayBinding viewWagonWheelLock, @NonNull TextView tvChartDescription, @NonNull SquaredImageView ivArrow, @NonNull TextView tvViewInsights, @NonNull TextView tvQuickStats, @NonNull NestedScrollView nsScrollViewComparison, @NonNull LinearLayout lnrFilter, @NonNull LinearLayout lnrPerformanceAgainstBowlingTypeAvgPopup, @NonNull LinearLayout lnrPerformanceAgainstBowlingTypeSrPopup, @NonNull LinearLayout lnrStatsYearByYearAvgPopup, @NonNull LinearLayout lnrStatsYearByYearSrPopup, @NonNull RecyclerView rvPerformanceAgainstHigherAverage, @NonNull RecyclerView rvPerformanceAgainstLowerAverage, @NonNull RecyclerView rvPerformanceAgainstHigherSr, @NonNull RecyclerView rvPerformanceAgainstLowerSr, @NonNull RecyclerView rvStatsYearByYearHigherAverage, @NonNull RecyclerView rvStatsYearByYearLowerAverage, @NonNull RecyclerView rvStatsYearByYearHigherSr, @NonNull RecyclerView rvStatsYearByYearLowerSr, @NonNull TextView tvShotAnalysisTitle, @NonNull android.widget.ImageView ivPitchImage, @NonNull android.widget.ImageView ivCurve, @NonNull com.norvirex.android.view.ShotAnalysisGraphView cvShotAnalysisGraph, @NonNull TextView tvShowLess, @NonNull TextView tvDates) {
    // Each final field must be assigned exactly once here; a new field needs a parameter, an
    // assignment and a matching argument in bind, or compilation fails because the field would
    // stay unassigned.
    this.rootView = rootView;
    this.animationViewPerformanceByMatchInning = animationViewPerformanceByMatchInning;
    this.animationViewStatsYearByYear = animationViewStatsYearByYear;
    this.btnSave = btnSave;
    this.btnShare = btnShare;
    this.cardBattingPosition = cardBattingPosition;
    this.cardCurrentForm = cardCurrentForm;
    this.cardOutType = cardOutType;
    this.cardPerformanceAgainst = cardPerformanceAgainst;
    this.cardPerformanceAgainstBowlingType = cardPerformanceAgainstBowlingType;
    this.cardPerformanceByMatchInning = cardPerformanceByMatchInning;
    this.cardPlayingStyle = cardPlayingStyle;
    this.cardShotAnalysis = cardShotAnalysis;
    this.cardStats = cardStats;
    this.cardStatsYearByYear = cardStatsYearByYear;
    this.cardTopFivePartnerShip = cardTopFivePartnerShip;
    this.cardTypesOfRuns = cardTypesOfRuns;
    this.cardWagonWheel = cardWagonWheel;
    this.chartOutType = chartOutType;
    this.chartOutTypeLegend = chartOutTypeLegend;
    this.chartPlayingStyle = chartPlayingStyle;
    this.chartStatsYearByYearGraph = chartStatsYearByYearGraph;
    this.chartStrikeRate = chartStrikeRate;
    this.chartTotalMatches = chartTotalMatches;
    this.chartTotalRuns = chartTotalRuns;
    this.chartTypesOfRuns = chartTypesOfRuns;
    this.emptyViewPerformanceByMatchInning = emptyViewPerformanceByMatchInning;
    this.emptyViewShotAnalysis = emptyViewShotAnalysis;
    this.emptyViewTopFivePartnerShip = emptyViewTopFivePartnerShip;
    this.hsvPerformanceByMatchInning = hsvPerformanceByMatchInning;
    this.hsvStatsYearByYear = hsvStatsYearByYear;
    this.ivInfoBattingPosition = ivInfoBattingPosition;
    this.ivInfoCurrentForm = ivInfoCurrentForm;
    this.ivInfoOutType = ivInfoOutType;
    this.ivInfoPerformanceAgainst = ivInfoPerformanceAgainst;
    this.ivInfoPerformanceAgainstBowlingType = ivInfoPerformanceAgainstBowlingType;
    this.ivInfoPerformanceByMatchInning = ivInfoPerformanceByMatchInning;
    this.ivInfoPlayingStyle = ivInfoPlayingStyle;
    this.ivInfoShotAnalysis = ivInfoShotAnalysis;
    this.ivInfoStatsYearByYear = ivInfoStatsYearByYear;
    this.ivInfoTopFivePartnerShip = ivInfoTopFivePartnerShip;
    this.ivInfoTypesOfRuns = ivInfoTypesOfRuns;
    this.ivInfoWagonWheel = ivInfoWagonWheel;
    this.ivShareBattingPosition = ivShareBattingPosition;
    this.ivShareCurrentForm = ivShareCurrentForm;
    this.ivShareOutType = ivShareOutType;
    this.ivSharePerformanceAgainst = ivSharePerformanceAgainst;
    this.ivSharePerformanceAgainstBowlingType = ivSharePerformanceAgainstBowlingType;
    this.ivSharePerformanceByMatchInning = ivSharePerformanceByMatchInning;
    this.ivSharePlayingStyle = ivSharePlayingStyle;
    this.ivShareShotAnalysis = ivShareShotAnalysis;
    this.ivShareStat = ivShareStat;
    this.ivShareStatsYearByYear = ivShareStatsYearByYear;
    this.ivShareTopFivePartnerShip = ivShareTopFivePartnerShip;
    this.ivShareTypesOfRuns = ivShareTypesOfRuns;
    this.ivShareWagonWheel = ivShareWagonWheel;
    this.ivSwitchViewStatsYearByYear = ivSwitchViewStatsYearByYear;
    this.ivVideoBattingPosition = ivVideoBattingPosition;
    this.ivVideoCurrentForm = ivVideoCurrentForm;
    this.ivVideoOutType = ivVideoOutType;
    this.ivVideoPerformanceAgainst = ivVideoPerformanceAgainst;
    this.ivVideoPerformanceAgainstBowlingType = ivVideoPerformanceAgainstBowlingType;
    this.ivVideoPerformanceByMatchInning = ivVideoPerformanceByMatchInning;
    this.ivVideoPlayingStyle = ivVideoPlayingStyle;
    this.ivVideoShotAnalysis = ivVideoShotAnalysis;
    this.ivVideoStat = ivVideoStat;
    this.ivVideoStatsYearByYear = ivVideoStatsYearByYear;
    this.ivVideoTopFivePartnerShip = ivVideoTopFivePartnerShip;
    this.ivVideoTypesOfRuns = ivVideoTypesOfRuns;
    this.ivVideoWagonWheel = ivVideoWagonWheel;
    this.layBattingPositionData = layBattingPositionData;
    this.layBottom = layBottom;
    this.layCurrentFormData = layCurrentFormData;
    this.layOutTypeData = layOutTypeData;
    this.layPerformanceAgainstBowlingTypeData = layPerformanceAgainstBowlingTypeData;
    this.layPerformanceAgainstData = layPerformanceAgainstData;
    this.layPlayingStyleData = layPlayingStyleData;
    this.layStatsData = layStatsData;
    this.layStatsPerformanceByMatchInningData = layStatsPerformanceByMatchInningData;
    this.layStatsYearByYearData = layStatsYearByYearData;
    this.layTopFivePartnerShip = layTopFivePartnerShip;
    this.layTypesOfRunData = layTypesOfRunData;
    this.layWagonWheelData = layWagonWheelData;
    this.lnrBattingPosition = lnrBattingPosition;
    this.lnrInsightData = lnrInsightData;
    this.lnrOutType = lnrOutType;
    this.lnrOutTypeNote = lnrOutTypeNote;
    this.lnrPerformanceAgainst = lnrPerformanceAgainst;
    this.lnrPerformanceAgainstBowlingType = lnrPerformanceAgainstBowlingType;
    this.lnrPerformanceByMatchInning = lnrPerformanceByMatchInning;
    this.lnrPlayingStyle = lnrPlayingStyle;
    this.lnrShotAnalysis = lnrShotAnalysis;
    this.lnrShotAnalysisData = lnrShotAnalysisData;
    this.lnrStats = lnrStats;
    this.lnrStatsYearByYear = lnrStatsYearByYear;
    this.lnrStatsYearByYearGraph = lnrStatsYearByYearGraph;
    this.lnrTopFivePartnerShip = lnrTopFivePartnerShip;
    this.lnrTypesOfRuns = lnrTypesOfRuns;
    this.lnrWagonWheel = lnrWagonWheel;
    // Receives the same object as rootView, because bind passes its cast of the root for both
    // arguments.
    this.nestedScrollView = nestedScrollView;
    this.progressBar = progressBar;
    this.radioGroupShotAnalysis = radioGroupShotAnalysis;
    this.radioShotAnalysisOuts = radioShotAnalysisOuts;
    this.radioShotAnalysisRuns = radioShotAnalysisRuns;
    this.rawBattingPositionDivider = rawBattingPositionDivider;
    this.rawCurrentFormDivider = rawCurrentFormDivider;
    this.rawOutTypeDivider = rawOutTypeDivider;
    this.rawPerformanceByMatchInningDivider = rawPerformanceByMatchInningDivider;
    this.rawPlayingStyleDivider = rawPlayingStyleDivider;
    this.rawStatsYearByYearDivider = rawStatsYearByYearDivider;
    this.rawTypesOfRunsDivider = rawTypesOfRunsDivider;
    this.rawWagonWheel = rawWagonWheel;
    this.rawWagonWheelDivider = rawWagonWheelDivider;
    this.rvBattingPositionStatement = rvBattingPositionStatement;
    this.rvCurrentFormStatement = rvCurrentFormStatement;
    this.rvLastMatches = rvLastMatches;
    this.rvOutTypeStatement = rvOutTypeStatement;
    this.rvPerformanceAgainst = rvPerformanceAgainst;
    this.rvPerformanceAgainstBowlingType = rvPerformanceAgainstBowlingType;
    this.rvPerformanceByMatchInning = rvPerformanceByMatchInning;
    this.rvPerformanceByMatchInningStatement = rvPerformanceByMatchInningStatement;
    this.rvPlayingStyleStatement = rvPlayingStyleStatement;
    this.rvShotAnalysis = rvShotAnalysis;
    this.rvShotAnalysisMore = rvShotAnalysisMore;
    this.rvStates = rvStates;
    this.rvStatsYearByYear = rvStatsYearByYear;
    this.rvStatsYearByYearStatement = rvStatsYearByYearStatement;
    this.rvTopFivePartnerShip = rvTopFivePartnerShip;
    this.rvTypesOfRunsStatement = rvTypesOfRunsStatement;
    this.rvWagonWheelStatement = rvWagonWheelStatement;
    this.spinnerBattingPositionInnings = spinnerBattingPositionInnings;
    this.spinnerBattingPositionMatchType = spinnerBattingPositionMatchType;
    this.spinnerBattingPositionOvers = spinnerBattingPositionOvers;
    this.spinnerOutTypeBowlingType = spinnerOutTypeBowlingType;
    this.spinnerPerformanceByMatchInningMatchType = spinnerPerformanceByMatchInningMatchType;
    this.spinnerPerformanceByMatchInningOvers = spinnerPerformanceByMatchInningOvers;
    this.spinnerPlayingStyleInnings = spinnerPlayingStyleInnings;
    this.spinnerStatsYearByYearGraph = spinnerStatsYearByYearGraph;
    this.spinnerTopFivePartnerShipTeams = spinnerTopFivePartnerShipTeams;
    this.spinnerTypesOfRunsBowlingType = spinnerTypesOfRunsBowlingType;
    this.spinnerWagonBallType = spinnerWagonBallType;
    this.spinnerWagonBowlingType = spinnerWagonBowlingType;
    this.spinnerWagonMatchType = spinnerWagonMatchType;
    this.spinnerWagonOvers = spinnerWagonOvers;
    this.tvBattingPosition = tvBattingPosition;
    this.tvBattingPositionMatches = tvBattingPositionMatches;
    this.tvBattingPositionRuns = tvBattingPositionRuns;
    this.tvBattingPositionStrikeRate = tvBattingPositionStrikeRate;
    this.tvBattingPositionXAxis = tvBattingPositionXAxis;
    this.tvColumnFive = tvColumnFive;
    this.tvColumnFour = tvColumnFour;
    this.tvColumnOne = tvColumnOne;
    this.tvColumnSeven = tvColumnSeven;
    this.tvColumnSix = tvColumnSix;
    this.tvColumnThree = tvColumnThree;
    this.tvColumnTwo = tvColumnTwo;
    this.tvCurrentForm = tvCurrentForm;
    this.tvCurrentFormInnings = tvCurrentFormInnings;
    this.tvCurrentFormViewAll = tvCurrentFormViewAll;
    this.tvOutType = tvOutType;
    this.tvOutTypeTotalOuts = tvOutTypeTotalOuts;
    this.tvPerformanceAgainst = tvPerformanceAgainst;
    this.tvPerformanceAgainstBowlingType = tvPerformanceAgainstBowlingType;
    this.tvPerformanceAgainstBowlingTypeAvgSortBy = tvPerformanceAgainstBowlingTypeAvgSortBy;
    this.tvPerformanceAgainstBowlingTypeSrSortBy = tvPerformanceAgainstBowlingTypeSrSortBy;
    this.tvPerformanceByMatchInning = tvPerformanceByMatchInning;
    this.tvPlayingStyle = tvPlayingStyle;
    this.tvPlayingStyleXAxis = tvPlayingStyleXAxis;
    this.tvPlayingStyleYAxis = tvPlayingStyleYAxis;
    this.tvShotAnalysis = tvShotAnalysis;
    this.tvShotAnalysisInfo = tvShotAnalysisInfo;
    this.tvShowMore = tvShowMore;
    this.tvStats = tvStats;
    this.tvStatsYearByYear = tvStatsYearByYear;
    this.tvStatsYearByYearAvgSortBy = tvStatsYearByYearAvgSortBy;
    this.tvStatsYearByYearGraphXAxis = tvStatsYearByYearGraphXAxis;
    this.tvStatsYearByYearGraphYAxis = tvStatsYearByYearGraphYAxis;
    this.tvStatsYearByYearSrSortBy = tvStatsYearByYearSrSortBy;
    this.tvTopFivePartnerShip = tvTopFivePartnerShip;
    this.tvTypesOfRuns = tvTypesOfRuns;
    this.tvTypesOfRunsXAxis = tvTypesOfRunsXAxis;
    this.tvTypesOfRunsYAxis = tvTypesOfRunsYAxis;
    this.tvWagonInfo = tvWagonInfo;
    this.tvWagonWheel = tvWagonWheel;
    this.txtError = txtError;
    this.viewBattingPositionLock = viewBattingPositionLock;
    this.viewCurrentFormLock = viewCurrentFormLock;
    // viewEmpty is assigned among the lock overlays in the same slot the parameter list gives it,
    // not next to other empty-state fields.
    this.viewEmpty = viewEmpty;
    this.viewOutTypeLock = viewOutTypeLock;
    this.viewPerformanceAgainstBowlLock = viewPerformanceAgainstBowlLock;
    this.viewPerformanceAgainstLock = viewPerformanceAgainstLock;
    this.viewPerformanceByMatchInningLock = viewPerformanceByMatchInningLock;
    this.viewPlayingStyleLock = viewPlayingStyleLock;
    this.viewShotAnalysisLock = viewShotAnalysisLock;
    this.viewStatsLock = viewStatsLock;
    this.viewStatsYearByYearLock = viewStatsYearByYearLock;
    this.viewTopFivePartnerShip = viewTopFivePartnerShip;
    this.viewTypesOfRunLock = viewTypesOfRunLock;
    this.viewWagonWheelLock = viewWagonWheelLock;
    // The appended group follows the same order as its parameters and its lookups in bind; all
    // three lists must change together.
    this.tvChartDescription = tvChartDescription;
    this.ivArrow = ivArrow;
    this.tvViewInsights = tvViewInsights;
    this.tvQuickStats = tvQuickStats;
    this.nsScrollViewComparison = nsScrollViewComparison;
    this.lnrFilter = lnrFilter;
    this.lnrPerformanceAgainstBowlingTypeAvgPopup = lnrPerformanceAgainstBowlingTypeAvgPopup;
    this.lnrPerformanceAgainstBowlingTypeSrPopup = lnrPerformanceAgainstBowlingTypeSrPopup;
    this.lnrStatsYearByYearAvgPopup = lnrStatsYearByYearAvgPopup;
    this.lnrStatsYearByYearSrPopup = lnrStatsYearByYearSrPopup;
    this.rvPerformanceAgainstHigherAverage = rvPerformanceAgainstHigherAverage;
    this.rvPerformanceAgainstLowerAverage = rvPerformanceAgainstLowerAverage;
    this.rvPerformanceAgainstHigherSr = rvPerformanceAgainstHigherSr;
    this.rvPerformanceAgainstLowerSr = rvPerformanceAgainstLowerSr;
    this.rvStatsYearByYearHigherAverage = rvStatsYearByYearHigherAverage;
    this.rvStatsYearByYearLowerAverage = rvStatsYearByYearLowerAverage;
    this.rvStatsYearByYearHigherSr = rvStatsYearByYearHigherSr;
    this.rvStatsYearByYearLowerSr = rvStatsYearByYearLowerSr;
    this.tvShotAnalysisTitle = tvShotAnalysisTitle;
    this.ivPitchImage = ivPitchImage;
    this.ivCurve = ivCurve;
    this.cvShotAnalysisGraph = cvShotAnalysisGraph;
    this.tvShowLess = tvShowLess;
    this.tvDates = tvDates;
  }

  /**
   * Returns the stored root rather than looking anything up, so it is cheap and returns the same
   * object on every call.
   */
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout and binds it in one step; when attachToParent is true, parent must be
   * non-null, because the root is added with parent.addView.
   */
  @NonNull
  public static FragmentBattingInsightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root, which bind
    // casts to NestedScrollView; with true, inflate would return the parent instead. A non-null
    // parent still supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.fragment_batting_insights, parent, false);
    // Attaching is done by hand after inflation so the root variable stays the layout root
    // whichever flag the caller passed.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws for a missing id, the root has already been added to parent when
    // attachToParent was true and stays there.
    return bind(root);
  }

  /**
   * rootView must be a NestedScrollView whose descendants carry every required id. A root of
   * another view type fails the cast partway through with ClassCastException; a missing id fails
   * with NullPointerException naming the first id absent in lookup order.
   */
  @NonNull
  public static FragmentBattingInsightsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one aborts with its id.
    int id;
    // Leaving the labeled block by break skips the return, so reaching the code after the block
    // means a lookup returned null; the only normal exit is the return at the block's end.
    missingId: {
      // id is set before the lookup so that after a break it still holds the id that failed;
      // assigning it afterwards would report the previous id instead.
      id = R.id.animationViewPerformanceByMatchInning;
      // ViewBindings.findChildViewById searches the root's children and their descendants, never
      // the root itself, and returns null when rootView is not a ViewGroup; in that case this
      // first lookup fails and the exception names this id.
      LottieAnimationView animationViewPerformanceByMatchInning = ViewBindings.findChildViewById(rootView, id);
      if (animationViewPerformanceByMatchInning == null) {
        break missingId;
      }

      id = R.id.animationViewStatsYearByYear;
      LottieAnimationView animationViewStatsYearByYear = ViewBindings.findChildViewById(rootView, id);
      if (animationViewStatsYearByYear == null) {
        break missingId;
      }

      // The lookup is generic, so the cast to the com.norvirex Button happens at this assignment;
      // a differently typed view under btnSave throws ClassCastException here, before the null
      // check runs.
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

      id = R.id.cardBattingPosition;
      CardView cardBattingPosition = ViewBindings.findChildViewById(rootView, id);
      if (cardBattingPosition == null) {
        break missingId;
      }

      // Assigned to LinearLayout, matching the field type; if the layout made this entry a
      // CardView, this assignment would throw ClassCastException.
      id = R.id.cardCurrentForm;
      LinearLayout cardCurrentForm = ViewBindings.findChildViewById(rootView, id);
      if (cardCurrentForm == null) {
        break missingId;
      }

      id = R.id.cardOutType;
      CardView cardOutType = ViewBindings.findChildViewById(rootView, id);
      if (cardOutType == null) {
        break missingId;
      }

      id = R.id.cardPerformanceAgainst;
      CardView cardPerformanceAgainst = ViewBindings.findChildViewById(rootView, id);
      if (cardPerformanceAgainst == null) {
        break missingId;
      }

      id = R.id.cardPerformanceAgainstBowlingType;
      CardView cardPerformanceAgainstBowlingType = ViewBindings.findChildViewById(rootView, id);
      if (cardPerformanceAgainstBowlingType == null) {
        break missingId;
      }

      id = R.id.cardPerformanceByMatchInning;
      CardView cardPerformanceByMatchInning = ViewBindings.findChildViewById(rootView, id);
      if (cardPerformanceByMatchInning == null) {
        break missingId;
      }

      id = R.id.cardPlayingStyle;
      CardView cardPlayingStyle = ViewBindings.findChildViewById(rootView, id);
      if (cardPlayingStyle == null) {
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

      id = R.id.cardTopFivePartnerShip;
      CardView cardTopFivePartnerShip = ViewBindings.findChildViewById(rootView, id);
      if (cardTopFivePartnerShip == null) {
        break missingId;
      }

      id = R.id.cardTypesOfRuns;
      CardView cardTypesOfRuns = ViewBindings.findChildViewById(rootView, id);
      if (cardTypesOfRuns == null) {
        break missingId;
      }

      id = R.id.cardWagonWheel;
      CardView cardWagonWheel = ViewBindings.findChildViewById(rootView, id);
      if (cardWagonWheel == null) {
        break missingId;
      }

      // Cast to PieChart at assignment; the chart and its legend table are checked separately, so
      // the exception names whichever of the two is missing first.
      id = R.id.chartOutType;
      PieChart chartOutType = ViewBindings.findChildViewById(rootView, id);
      if (chartOutType == null) {
        break missingId;
      }

      // The legend is fetched as a TableLayout; a null result breaks out before the type of any
      // later view is checked.
      id = R.id.chartOutTypeLegend;
      TableLayout chartOutTypeLegend = ViewBindings.findChildViewById(rootView, id);
      if (chartOutTypeLegend == null) {
        break missingId;
      }

      id = R.id.chartPlayingStyle;
      LineChart chartPlayingStyle = ViewBindings.findChildViewById(rootView, id);
      if (chartPlayingStyle == null) {
        break missingId;
      }

      id = R.id.chartStatsYearByYearGraph;
      BarChart chartStatsYearByYearGraph = ViewBindings.findChildViewById(rootView, id);
      if (chartStatsYearByYearGraph == null) {
        break missingId;
      }

      id = R.id.chartStrikeRate;
      BarChart chartStrikeRate = ViewBindings.findChildViewById(rootView, id);
      if (chartStrikeRate == null) {
        break missingId;
      }

      id = R.id.chartTotalMatches;
      BarChart chartTotalMatches = ViewBindings.findChildViewById(rootView, id);
      if (chartTotalMatches == null) {
        break missingId;
      }

      id = R.id.chartTotalRuns;
      BarChart chartTotalRuns = ViewBindings.findChildViewById(rootView, id);
      if (chartTotalRuns == null) {
        break missingId;
      }

      id = R.id.chartTypesOfRuns;
      BarChart chartTypesOfRuns = ViewBindings.findChildViewById(rootView, id);
      if (chartTypesOfRuns == null) {
        break missingId;
      }

      // Fetched as a plain View because its typed fields come from the included layout's own
      // binding, built on the next step.
      id = R.id.emptyViewPerformanceByMatchInning;
      View emptyViewPerformanceByMatchInning = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewPerformanceByMatchInning == null) {
        break missingId;
      }
      // Builds the nested binding from the included view; the binding_ prefix keeps this local
      // apart from the View local of the same name, and it is this binding, not the View, that
      // goes to the constructor.
      RawInsightsNoChartDataBinding binding_emptyViewPerformanceByMatchInning = RawInsightsNoChartDataBinding.bind(emptyViewPerformanceByMatchInning);

      // Same pattern as the previous included view: a null check on the View first, then a nested
      // bind, so a missing include is reported under its own id.
      id = R.id.emptyViewShotAnalysis;
      View emptyViewShotAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewShotAnalysis == null) {
        break missingId;
      }
      RawInsightsNoChartDataBinding binding_emptyViewShotAnalysis = RawInsightsNoChartDataBinding.bind(emptyViewShotAnalysis);

      id = R.id.emptyViewTopFivePartnerShip;
      View emptyViewTopFivePartnerShip = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewTopFivePartnerShip == null) {
        break missingId;
      }
      RawInsightsNoChartDataBinding binding_emptyViewTopFivePartnerShip = RawInsightsNoChartDataBinding.bind(emptyViewTopFivePartnerShip);

      // A plain HorizontalScrollView lookup; the platform class accepts its subclasses, so a
      // subclass in the layout still passes this cast.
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

      // The info icons are looked up in the same alphabetical order as the fields; with several
      // icons missing, only the first one in this order appears in the exception.
      id = R.id.ivInfoBattingPosition;
      SquaredImageView ivInfoBattingPosition = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoBattingPosition == null) {
        break missingId;
      }

      id = R.id.ivInfoCurrentForm;
      SquaredImageView ivInfoCurrentForm = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoCurrentForm == null) {
        break missingId;
      }

      id = R.id.ivInfoOutType;
      SquaredImageView ivInfoOutType = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoOutType == null) {
        break missingId;
      }

      id = R.id.ivInfoPerformanceAgainst;
      SquaredImageView ivInfoPerformanceAgainst = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoPerformanceAgainst == null) {
        break missingId;
      }

      id = R.id.ivInfoPerformanceAgainstBowlingType;
      SquaredImageView ivInfoPerformanceAgainstBowlingType = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoPerformanceAgainstBowlingType == null) {
        break missingId;
      }

      id = R.id.ivInfoPerformanceByMatchInning;
      SquaredImageView ivInfoPerformanceByMatchInning = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoPerformanceByMatchInning == null) {
        break missingId;
      }

      id = R.id.ivInfoPlayingStyle;
      SquaredImageView ivInfoPlayingStyle = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoPlayingStyle == null) {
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

      id = R.id.ivInfoTopFivePartnerShip;
      SquaredImageView ivInfoTopFivePartnerShip = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoTopFivePartnerShip == null) {
        break missingId;
      }

      id = R.id.ivInfoTypesOfRuns;
      SquaredImageView ivInfoTypesOfRuns = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoTypesOfRuns == null) {
        break missingId;
      }

      id = R.id.ivInfoWagonWheel;
      SquaredImageView ivInfoWagonWheel = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoWagonWheel == null) {
        break missingId;
      }

      // Share icons follow the info icons in lookup order, so a layout missing both an info icon
      // and a share icon reports the info icon.
      id = R.id.ivShareBattingPosition;
      SquaredImageView ivShareBattingPosition = ViewBindings.findChildViewById(rootView, id);
      if (ivShareBattingPosition == null) {
        break missingId;
      }

      id = R.id.ivShareCurrentForm;
      SquaredImageView ivShareCurrentForm = ViewBindings.findChildViewById(rootView, id);
      if (ivShareCurrentForm == null) {
        break missingId;
      }

      id = R.id.ivShareOutType;
      SquaredImageView ivShareOutType = ViewBindings.findChildViewById(rootView, id);
      if (ivShareOutType == null) {
        break missingId;
      }

      id = R.id.ivSharePerformanceAgainst;
      SquaredImageView ivSharePerformanceAgainst = ViewBindings.findChildViewById(rootView, id);
      if (ivSharePerformanceAgainst == null) {
        break missingId;
      }

      id = R.id.ivSharePerformanceAgainstBowlingType;
      SquaredImageView ivSharePerformanceAgainstBowlingType = ViewBindings.findChildViewById(rootView, id);
      if (ivSharePerformanceAgainstBowlingType == null) {
        break missingId;
      }

      id = R.id.ivSharePerformanceByMatchInning;
      SquaredImageView ivSharePerformanceByMatchInning = ViewBindings.findChildViewById(rootView, id);
      if (ivSharePerformanceByMatchInning == null) {
        break missingId;
      }

      id = R.id.ivSharePlayingStyle;
      SquaredImageView ivSharePlayingStyle = ViewBindings.findChildViewById(rootView, id);
      if (ivSharePlayingStyle == null) {
        break missingId;
      }

      id = R.id.ivShareShotAnalysis;
      SquaredImageView ivShareShotAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (ivShareShotAnalysis == null) {
        break missingId;
      }

      // ivShareStat is looked up between ShotAnalysis and StatsYearByYear, in alphabetical order,
      // which also fixes its slot in the constructor call.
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

      id = R.id.ivShareTopFivePartnerShip;
      SquaredImageView ivShareTopFivePartnerShip = ViewBindings.findChildViewById(rootView, id);
      if (ivShareTopFivePartnerShip == null) {
        break missingId;
      }

      id = R.id.ivShareTypesOfRuns;
      SquaredImageView ivShareTypesOfRuns = ViewBindings.findChildViewById(rootView, id);
      if (ivShareTypesOfRuns == null) {
        break missingId;
      }

      id = R.id.ivShareWagonWheel;
      SquaredImageView ivShareWagonWheel = ViewBindings.findChildViewById(rootView, id);
      if (ivShareWagonWheel == null) {
        break missingId;
      }

      // The only lookup cast to AppCompatImageView; a SquaredImageView under this id passes only
      // if it extends AppCompatImageView, which this code does not show.
      id = R.id.ivSwitchViewStatsYearByYear;
      AppCompatImageView ivSwitchViewStatsYearByYear = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchViewStatsYearByYear == null) {
        break missingId;
      }

      // Video icons come after ivSwitchViewStatsYearByYear in lookup order, so a missing switch
      // icon is reported before any missing video icon.
      id = R.id.ivVideoBattingPosition;
      SquaredImageView ivVideoBattingPosition = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoBattingPosition == null) {
        break missingId;
      }

      id = R.id.ivVideoCurrentForm;
      SquaredImageView ivVideoCurrentForm = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCurrentForm == null) {
        break missingId;
      }

      id = R.id.ivVideoOutType;
      SquaredImageView ivVideoOutType = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoOutType == null) {
        break missingId;
      }

      id = R.id.ivVideoPerformanceAgainst;
      SquaredImageView ivVideoPerformanceAgainst = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoPerformanceAgainst == null) {
        break missingId;
      }

      id = R.id.ivVideoPerformanceAgainstBowlingType;
      SquaredImageView ivVideoPerformanceAgainstBowlingType = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoPerformanceAgainstBowlingType == null) {
        break missingId;
      }

      id = R.id.ivVideoPerformanceByMatchInning;
      SquaredImageView ivVideoPerformanceByMatchInning = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoPerformanceByMatchInning == null) {
        break missingId;
      }

      id = R.id.ivVideoPlayingStyle;
      SquaredImageView ivVideoPlayingStyle = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoPlayingStyle == null) {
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

      id = R.id.ivVideoTopFivePartnerShip;
      SquaredImageView ivVideoTopFivePartnerShip = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoTopFivePartnerShip == null) {
        break missingId;
      }

      id = R.id.ivVideoTypesOfRuns;
      SquaredImageView ivVideoTypesOfRuns = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoTypesOfRuns == null) {
        break missingId;
      }

      id = R.id.ivVideoWagonWheel;
      SquaredImageView ivVideoWagonWheel = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoWagonWheel == null) {
        break missingId;
      }

      // Each lay container is checked on its own; a missing layBattingPositionData is reported
      // before any lnr container, since the lay lookups run first.
      id = R.id.layBattingPositionData;
      LinearLayout layBattingPositionData = ViewBindings.findChildViewById(rootView, id);
      if (layBattingPositionData == null) {
        break missingId;
      }

      id = R.id.layBottom;
      LinearLayout layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.layCurrentFormData;
      LinearLayout layCurrentFormData = ViewBindings.findChildViewById(rootView, id);
      if (layCurrentFormData == null) {
        break missingId;
      }

      id = R.id.layOutTypeData;
      LinearLayout layOutTypeData = ViewBindings.findChildViewById(rootView, id);
      if (layOutTypeData == null) {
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

      id = R.id.layStatsData;
      LinearLayout layStatsData = ViewBindings.findChildViewById(rootView, id);
      if (layStatsData == null) {
        break missingId;
      }

      id = R.id.layStatsPerformanceByMatchInningData;
      LinearLayout layStatsPerformanceByMatchInningData = ViewBindings.findChildViewById(rootView, id);
      if (layStatsPerformanceByMatchInningData == null) {
        break missingId;
      }

      id = R.id.layStatsYearByYearData;
      LinearLayout layStatsYearByYearData = ViewBindings.findChildViewById(rootView, id);
      if (layStatsYearByYearData == null) {
        break missingId;
      }

      id = R.id.layTopFivePartnerShip;
      LinearLayout layTopFivePartnerShip = ViewBindings.findChildViewById(rootView, id);
      if (layTopFivePartnerShip == null) {
        break missingId;
      }

      id = R.id.layTypesOfRunData;
      LinearLayout layTypesOfRunData = ViewBindings.findChildViewById(rootView, id);
      if (layTypesOfRunData == null) {
        break missingId;
      }

      id = R.id.layWagonWheelData;
      LinearLayout layWagonWheelData = ViewBindings.findChildViewById(rootView, id);
      if (layWagonWheelData == null) {
        break missingId;
      }

      // lnr lookups follow, again alphabetically, which is why lnrOutTypeNote is checked right
      // after lnrOutType.
      id = R.id.lnrBattingPosition;
      LinearLayout lnrBattingPosition = ViewBindings.findChildViewById(rootView, id);
      if (lnrBattingPosition == null) {
        break missingId;
      }

      id = R.id.lnrInsightData;
      LinearLayout lnrInsightData = ViewBindings.findChildViewById(rootView, id);
      if (lnrInsightData == null) {
        break missingId;
      }

      id = R.id.lnrOutType;
      LinearLayout lnrOutType = ViewBindings.findChildViewById(rootView, id);
      if (lnrOutType == null) {
        break missingId;
      }

      id = R.id.lnrOutTypeNote;
      LinearLayout lnrOutTypeNote = ViewBindings.findChildViewById(rootView, id);
      if (lnrOutTypeNote == null) {
        break missingId;
      }

      id = R.id.lnrPerformanceAgainst;
      LinearLayout lnrPerformanceAgainst = ViewBindings.findChildViewById(rootView, id);
      if (lnrPerformanceAgainst == null) {
        break missingId;
      }

      id = R.id.lnrPerformanceAgainstBowlingType;
      LinearLayout lnrPerformanceAgainstBowlingType = ViewBindings.findChildViewById(rootView, id);
      if (lnrPerformanceAgainstBowlingType == null) {
        break missingId;
      }

      id = R.id.lnrPerformanceByMatchInning;
      LinearLayout lnrPerformanceByMatchInning = ViewBindings.findChildViewById(rootView, id);
      if (lnrPerformanceByMatchInning == null) {
        break missingId;
      }

      id = R.id.lnrPlayingStyle;
      LinearLayout lnrPlayingStyle = ViewBindings.findChildViewById(rootView, id);
      if (lnrPlayingStyle == null) {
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

      id = R.id.lnrTopFivePartnerShip;
      LinearLayout lnrTopFivePartnerShip = ViewBindings.findChildViewById(rootView, id);
      if (lnrTopFivePartnerShip == null) {
        break missingId;
      }

      id = R.id.lnrTypesOfRuns;
      LinearLayout lnrTypesOfRuns = ViewBindings.findChildViewById(rootView, id);
      if (lnrTypesOfRuns == null) {
        break missingId;
      }

      id = R.id.lnrWagonWheel;
      LinearLayout lnrWagonWheel = ViewBindings.findChildViewById(rootView, id);
      if (lnrWagonWheel == null) {
        break missingId;
      }

      // The root cannot be found by findChildViewById, which skips the root, so it is cast
      // directly; there is no null check because rootView is non-null by contract. A
      // non-scroll-view root passes all earlier lookups, then fails here with ClassCastException.
      NestedScrollView nestedScrollView = (NestedScrollView) rootView;

      // Resumes child lookups after the root cast; this order also fixes where nestedScrollView
      // appears among the constructor arguments.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.radioGroupShotAnalysis;
      RadioGroup radioGroupShotAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupShotAnalysis == null) {
        break missingId;
      }

      // Both radio buttons are checked separately from radioGroupShotAnalysis, so a group present
      // without one of its buttons still fails, naming that button's id.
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

      // Divider includes are found as plain Views and wrapped one at a time; a failure inside a
      // nested bind surfaces from that call, not from the check here.
      id = R.id.rawBattingPositionDivider;
      View rawBattingPositionDivider = ViewBindings.findChildViewById(rootView, id);
      if (rawBattingPositionDivider == null) {
        break missingId;
      }
      // Each divider gets its own RawDividerInsightsBinding instance; sharing one instance across
      // fields would point them all at a single divider.
      RawDividerInsightsBinding binding_rawBattingPositionDivider = RawDividerInsightsBinding.bind(rawBattingPositionDivider);

      id = R.id.rawCurrentFormDivider;
      View rawCurrentFormDivider = ViewBindings.findChildViewById(rootView, id);
      if (rawCurrentFormDivider == null) {
        break missingId;
      }
      RawDividerInsightsBinding binding_rawCurrentFormDivider = RawDividerInsightsBinding.bind(rawCurrentFormDivider);

      id = R.id.rawOutTypeDivider;
      View rawOutTypeDivider = ViewBindings.findChildViewById(rootView, id);
      if (rawOutTypeDivider == null) {
        break missingId;
      }
      RawDividerInsightsBinding binding_rawOutTypeDivider = RawDividerInsightsBinding.bind(rawOutTypeDivider);

      id = R.id.rawPerformanceByMatchInningDivider;
      View rawPerformanceByMatchInningDivider = ViewBindings.findChildViewById(rootView, id);
      if (rawPerformanceByMatchInningDivider == null) {
        break missingId;
      }
      RawDividerInsightsBinding binding_rawPerformanceByMatchInningDivider = RawDividerInsightsBinding.bind(rawPerformanceByMatchInningDivider);

      id = R.id.rawPlayingStyleDivider;
      View rawPlayingStyleDivider = ViewBindings.findChildViewById(rootView, id);
      if (rawPlayingStyleDivider == null) {
        break missingId;
      }
      RawDividerInsightsBinding binding_rawPlayingStyleDivider = RawDividerInsightsBinding.bind(rawPlayingStyleDivider);

      id = R.id.rawStatsYearByYearDivider;
      View rawStatsYearByYearDivider = ViewBindings.findChildViewById(rootView, id);
      if (rawStatsYearByYearDivider == null) {
        break missingId;
      }
      RawDividerInsightsBinding binding_rawStatsYearByYearDivider = RawDividerInsightsBinding.bind(rawStatsYearByYearDivider);

      id = R.id.rawTypesOfRunsDivider;
      View rawTypesOfRunsDivider = ViewBindings.findChildViewById(rootView, id);
      if (rawTypesOfRunsDivider == null) {
        break missingId;
      }
      RawDividerInsightsBinding binding_rawTypesOfRunsDivider = RawDividerInsightsBinding.bind(rawTypesOfRunsDivider);

      // rawWagonWheel is looked up between two dividers because of alphabetical order, and it gets
      // a RawWagonWheelBinding rather than a divider binding.
      id = R.id.rawWagonWheel;
      View rawWagonWheel = ViewBindings.findChildViewById(rootView, id);
      if (rawWagonWheel == null) {
        break missingId;
      }
      // The nested wagon wheel binding goes to the constructor in place of the View found above;
      // passing the View itself would not compile against the binding-typed parameter.
      RawWagonWheelBinding binding_rawWagonWheel = RawWagonWheelBinding.bind(rawWagonWheel);

      id = R.id.rawWagonWheelDivider;
      View rawWagonWheelDivider = ViewBindings.findChildViewById(rootView, id);
      if (rawWagonWheelDivider == null) {
        break missingId;
      }
      RawDividerInsightsBinding binding_rawWagonWheelDivider = RawDividerInsightsBinding.bind(rawWagonWheelDivider);

      // Statement lists are looked up by exact id; sharing one id between two lists in the layout
      // would make both lookups return the first match in the tree.
      id = R.id.rvBattingPositionStatement;
      RecyclerView rvBattingPositionStatement = ViewBindings.findChildViewById(rootView, id);
      if (rvBattingPositionStatement == null) {
        break missingId;
      }

      id = R.id.rvCurrentFormStatement;
      RecyclerView rvCurrentFormStatement = ViewBindings.findChildViewById(rootView, id);
      if (rvCurrentFormStatement == null) {
        break missingId;
      }

      id = R.id.rvLastMatches;
      RecyclerView rvLastMatches = ViewBindings.findChildViewById(rootView, id);
      if (rvLastMatches == null) {
        break missingId;
      }

      id = R.id.rvOutTypeStatement;
      RecyclerView rvOutTypeStatement = ViewBindings.findChildViewById(rootView, id);
      if (rvOutTypeStatement == null) {
        break missingId;
      }

      id = R.id.rvPerformanceAgainst;
      RecyclerView rvPerformanceAgainst = ViewBindings.findChildViewById(rootView, id);
      if (rvPerformanceAgainst == null) {
        break missingId;
      }

      id = R.id.rvPerformanceAgainstBowlingType;
      RecyclerView rvPerformanceAgainstBowlingType = ViewBindings.findChildViewById(rootView, id);
      if (rvPerformanceAgainstBowlingType == null) {
        break missingId;
      }

      id = R.id.rvPerformanceByMatchInning;
      RecyclerView rvPerformanceByMatchInning = ViewBindings.findChildViewById(rootView, id);
      if (rvPerformanceByMatchInning == null) {
        break missingId;
      }

      id = R.id.rvPerformanceByMatchInningStatement;
      RecyclerView rvPerformanceByMatchInningStatement = ViewBindings.findChildViewById(rootView, id);
      if (rvPerformanceByMatchInningStatement == null) {
        break missingId;
      }

      id = R.id.rvPlayingStyleStatement;
      RecyclerView rvPlayingStyleStatement = ViewBindings.findChildViewById(rootView, id);
      if (rvPlayingStyleStatement == null) {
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

      id = R.id.rvStatsYearByYearStatement;
      RecyclerView rvStatsYearByYearStatement = ViewBindings.findChildViewById(rootView, id);
      if (rvStatsYearByYearStatement == null) {
        break missingId;
      }

      id = R.id.rvTopFivePartnerShip;
      RecyclerView rvTopFivePartnerShip = ViewBindings.findChildViewById(rootView, id);
      if (rvTopFivePartnerShip == null) {
        break missingId;
      }

      id = R.id.rvTypesOfRunsStatement;
      RecyclerView rvTypesOfRunsStatement = ViewBindings.findChildViewById(rootView, id);
      if (rvTypesOfRunsStatement == null) {
        break missingId;
      }

      id = R.id.rvWagonWheelStatement;
      RecyclerView rvWagonWheelStatement = ViewBindings.findChildViewById(rootView, id);
      if (rvWagonWheelStatement == null) {
        break missingId;
      }

      // Spinners are cast to SmartMaterialSpinner at assignment; a platform Spinner under any of
      // these ids throws ClassCastException here.
      id = R.id.spinnerBattingPositionInnings;
      SmartMaterialSpinner spinnerBattingPositionInnings = ViewBindings.findChildViewById(rootView, id);
      if (spinnerBattingPositionInnings == null) {
        break missingId;
      }

      id = R.id.spinnerBattingPositionMatchType;
      SmartMaterialSpinner spinnerBattingPositionMatchType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerBattingPositionMatchType == null) {
        break missingId;
      }

      id = R.id.spinnerBattingPositionOvers;
      SmartMaterialSpinner spinnerBattingPositionOvers = ViewBindings.findChildViewById(rootView, id);
      if (spinnerBattingPositionOvers == null) {
        break missingId;
      }

      id = R.id.spinnerOutTypeBowlingType;
      SmartMaterialSpinner spinnerOutTypeBowlingType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerOutTypeBowlingType == null) {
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

      id = R.id.spinnerPlayingStyleInnings;
      SmartMaterialSpinner spinnerPlayingStyleInnings = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPlayingStyleInnings == null) {
        break missingId;
      }

      id = R.id.spinnerStatsYearByYearGraph;
      SmartMaterialSpinner spinnerStatsYearByYearGraph = ViewBindings.findChildViewById(rootView, id);
      if (spinnerStatsYearByYearGraph == null) {
        break missingId;
      }

      id = R.id.spinnerTopFivePartnerShipTeams;
      SmartMaterialSpinner spinnerTopFivePartnerShipTeams = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTopFivePartnerShipTeams == null) {
        break missingId;
      }

      id = R.id.spinnerTypesOfRunsBowlingType;
      SmartMaterialSpinner spinnerTypesOfRunsBowlingType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTypesOfRunsBowlingType == null) {
        break missingId;
      }

      id = R.id.spinnerWagonBallType;
      SmartMaterialSpinner spinnerWagonBallType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerWagonBallType == null) {
        break missingId;
      }

      id = R.id.spinnerWagonBowlingType;
      SmartMaterialSpinner spinnerWagonBowlingType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerWagonBowlingType == null) {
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

      // Text lookups begin here; since they are cast to the com.norvirex TextView, the platform
      // TextView under any of these ids fails at assignment.
      id = R.id.tvBattingPosition;
      TextView tvBattingPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvBattingPosition == null) {
        break missingId;
      }

      // VerticalTextView lookups are mixed in among TextView ones by alphabetical order, so the
      // type changes from one lookup to the next and must match each id exactly.
      id = R.id.tvBattingPositionMatches;
      VerticalTextView tvBattingPositionMatches = ViewBindings.findChildViewById(rootView, id);
      if (tvBattingPositionMatches == null) {
        break missingId;
      }

      id = R.id.tvBattingPositionRuns;
      VerticalTextView tvBattingPositionRuns = ViewBindings.findChildViewById(rootView, id);
      if (tvBattingPositionRuns == null) {
        break missingId;
      }

      id = R.id.tvBattingPositionStrikeRate;
      VerticalTextView tvBattingPositionStrikeRate = ViewBindings.findChildViewById(rootView, id);
      if (tvBattingPositionStrikeRate == null) {
        break missingId;
      }

      id = R.id.tvBattingPositionXAxis;
      TextView tvBattingPositionXAxis = ViewBindings.findChildViewById(rootView, id);
      if (tvBattingPositionXAxis == null) {
        break missingId;
      }

      // Column headers are looked up Five, Four, One, Seven, Six, Three, Two; a layout missing
      // both tvColumnOne and tvColumnFive reports tvColumnFive, which comes first in this order.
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

      // Three current form text views follow; tvCurrentFormViewAll is checked last of the three,
      // so it is named only when the other two exist.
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

      id = R.id.tvOutType;
      TextView tvOutType = ViewBindings.findChildViewById(rootView, id);
      if (tvOutType == null) {
        break missingId;
      }

      id = R.id.tvOutTypeTotalOuts;
      TextView tvOutTypeTotalOuts = ViewBindings.findChildViewById(rootView, id);
      if (tvOutTypeTotalOuts == null) {
        break missingId;
      }

      id = R.id.tvPerformanceAgainst;
      TextView tvPerformanceAgainst = ViewBindings.findChildViewById(rootView, id);
      if (tvPerformanceAgainst == null) {
        break missingId;
      }

      id = R.id.tvPerformanceAgainstBowlingType;
      TextView tvPerformanceAgainstBowlingType = ViewBindings.findChildViewById(rootView, id);
      if (tvPerformanceAgainstBowlingType == null) {
        break missingId;
      }

      // The two SortBy labels are checked before the popups they pair with by name, which are
      // looked up much later in the appended group.
      id = R.id.tvPerformanceAgainstBowlingTypeAvgSortBy;
      TextView tvPerformanceAgainstBowlingTypeAvgSortBy = ViewBindings.findChildViewById(rootView, id);
      if (tvPerformanceAgainstBowlingTypeAvgSortBy == null) {
        break missingId;
      }

      id = R.id.tvPerformanceAgainstBowlingTypeSrSortBy;
      TextView tvPerformanceAgainstBowlingTypeSrSortBy = ViewBindings.findChildViewById(rootView, id);
      if (tvPerformanceAgainstBowlingTypeSrSortBy == null) {
        break missingId;
      }

      id = R.id.tvPerformanceByMatchInning;
      TextView tvPerformanceByMatchInning = ViewBindings.findChildViewById(rootView, id);
      if (tvPerformanceByMatchInning == null) {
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

      // tvShowMore is checked here, while tvShowLess is checked near the very end, so their
      // absence is reported at very different points.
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

      id = R.id.tvStatsYearByYearAvgSortBy;
      TextView tvStatsYearByYearAvgSortBy = ViewBindings.findChildViewById(rootView, id);
      if (tvStatsYearByYearAvgSortBy == null) {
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

      id = R.id.tvStatsYearByYearSrSortBy;
      TextView tvStatsYearByYearSrSortBy = ViewBindings.findChildViewById(rootView, id);
      if (tvStatsYearByYearSrSortBy == null) {
        break missingId;
      }

      id = R.id.tvTopFivePartnerShip;
      TextView tvTopFivePartnerShip = ViewBindings.findChildViewById(rootView, id);
      if (tvTopFivePartnerShip == null) {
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

      id = R.id.tvWagonInfo;
      TextView tvWagonInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvWagonInfo == null) {
        break missingId;
      }

      id = R.id.tvWagonWheel;
      TextView tvWagonWheel = ViewBindings.findChildViewById(rootView, id);
      if (tvWagonWheel == null) {
        break missingId;
      }

      // txtError is the last plain text lookup before the nested overlay bindings start.
      id = R.id.txtError;
      TextView txtError = ViewBindings.findChildViewById(rootView, id);
      if (txtError == null) {
        break missingId;
      }

      // Lock overlays are found as Views and then wrapped, just like the dividers; a missing
      // overlay is named by its own id.
      id = R.id.viewBattingPositionLock;
      View viewBattingPositionLock = ViewBindings.findChildViewById(rootView, id);
      if (viewBattingPositionLock == null) {
        break missingId;
      }
      // One RawLockInsightCardOverlayBinding per overlay; each binding reaches only the subtree of
      // the view it was given.
      RawLockInsightCardOverlayBinding binding_viewBattingPositionLock = RawLockInsightCardOverlayBinding.bind(viewBattingPositionLock);

      id = R.id.viewCurrentFormLock;
      View viewCurrentFormLock = ViewBindings.findChildViewById(rootView, id);
      if (viewCurrentFormLock == null) {
        break missingId;
      }
      RawLockInsightCardOverlayBinding binding_viewCurrentFormLock = RawLockInsightCardOverlayBinding.bind(viewCurrentFormLock);

      // viewEmpty is looked up here in alphabetical order, between two lock overlays, and wrapped
      // in RawEmptyViewActionBinding rather than the overlay binding.
      id = R.id.viewEmpty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      // Passed to the constructor in the same slot between the current form and out type overlays.
      RawEmptyViewActionBinding binding_viewEmpty = RawEmptyViewActionBinding.bind(viewEmpty);

      id = R.id.viewOutTypeLock;
      View viewOutTypeLock = ViewBindings.findChildViewById(rootView, id);
      if (viewOutTypeLock == null) {
        break missingId;
      }
      RawLockInsightCardOverlayBinding binding_viewOutTypeLock = RawLockInsightCardOverlayBinding.bind(viewOutTypeLock);

      // The Bowl overlay is checked before viewPerformanceAgainstLock because Bowl sorts before
      // Lock after the shared prefix.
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
      RawLockInsightCardOverlayBinding binding_viewPerformanceAgainstLock = RawLockInsightCardOverlayBinding.bind(viewPerformanceAgainstLock);

      id = R.id.viewPerformanceByMatchInningLock;
      View viewPerformanceByMatchInningLock = ViewBindings.findChildViewById(rootView, id);
      if (viewPerformanceByMatchInningLock == null) {
        break missingId;
      }
      RawLockInsightCardOverlayBinding binding_viewPerformanceByMatchInningLock = RawLockInsightCardOverlayBinding.bind(viewPerformanceByMatchInningLock);

      id = R.id.viewPlayingStyleLock;
      View viewPlayingStyleLock = ViewBindings.findChildViewById(rootView, id);
      if (viewPlayingStyleLock == null) {
        break missingId;
      }
      RawLockInsightCardOverlayBinding binding_viewPlayingStyleLock = RawLockInsightCardOverlayBinding.bind(viewPlayingStyleLock);

      id = R.id.viewShotAnalysisLock;
      View viewShotAnalysisLock = ViewBindings.findChildViewById(rootView, id);
      if (viewShotAnalysisLock == null) {
        break missingId;
      }
      RawLockInsightCardOverlayBinding binding_viewShotAnalysisLock = RawLockInsightCardOverlayBinding.bind(viewShotAnalysisLock);

      id = R.id.viewStatsLock;
      View viewStatsLock = ViewBindings.findChildViewById(rootView, id);
      if (viewStatsLock == null) {
        break missingId;
      }
      RawLockInsightCardOverlayBinding binding_viewStatsLock = RawLockInsightCardOverlayBinding.bind(viewStatsLock);

      id = R.id.viewStatsYearByYearLock;
      View viewStatsYearByYearLock = ViewBindings.findChildViewById(rootView, id);
      if (viewStatsYearByYearLock == null) {
        break missingId;
      }
      RawLockInsightCardOverlayBinding binding_viewStatsYearByYearLock = RawLockInsightCardOverlayBinding.bind(viewStatsYearByYearLock);

      // Wrapped as a lock overlay like its neighbours, despite the name lacking Lock.
      id = R.id.viewTopFivePartnerShip;
      View viewTopFivePartnerShip = ViewBindings.findChildViewById(rootView, id);
      if (viewTopFivePartnerShip == null) {
        break missingId;
      }
      RawLockInsightCardOverlayBinding binding_viewTopFivePartnerShip = RawLockInsightCardOverlayBinding.bind(viewTopFivePartnerShip);

      id = R.id.viewTypesOfRunLock;
      View viewTypesOfRunLock = ViewBindings.findChildViewById(rootView, id);
      if (viewTypesOfRunLock == null) {
        break missingId;
      }
      RawLockInsightCardOverlayBinding binding_viewTypesOfRunLock = RawLockInsightCardOverlayBinding.bind(viewTypesOfRunLock);

      id = R.id.viewWagonWheelLock;
      View viewWagonWheelLock = ViewBindings.findChildViewById(rootView, id);
      if (viewWagonWheelLock == null) {
        break missingId;
      }
      RawLockInsightCardOverlayBinding binding_viewWagonWheelLock = RawLockInsightCardOverlayBinding.bind(viewWagonWheelLock);

      // The appended lookups keep the same break-on-null rule as the rest; tvChartDescription
      // missing is reported only if every earlier id was found.
      id = R.id.tvChartDescription;
      TextView tvChartDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvChartDescription == null) {
        break missingId;
      }
      // Another SquaredImageView cast; the generic lookup infers the type from this declaration,
      // so changing the field type requires changing this line too.
      id = R.id.ivArrow;
      SquaredImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }
      id = R.id.tvViewInsights;
      TextView tvViewInsights = ViewBindings.findChildViewById(rootView, id);
      if (tvViewInsights == null) {
        break missingId;
      }
      id = R.id.tvQuickStats;
      TextView tvQuickStats = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickStats == null) {
        break missingId;
      }
      // Found as a child of the root, so this is a second scroll view nested inside the root, not
      // the root itself.
      id = R.id.nsScrollViewComparison;
      NestedScrollView nsScrollViewComparison = ViewBindings.findChildViewById(rootView, id);
      if (nsScrollViewComparison == null) {
        break missingId;
      }
      id = R.id.lnrFilter;
      LinearLayout lnrFilter = ViewBindings.findChildViewById(rootView, id);
      if (lnrFilter == null) {
        break missingId;
      }
      // The four popup containers are required; a layout that builds a popup at run time instead
      // of declaring it under this id makes bind throw here.
      id = R.id.lnrPerformanceAgainstBowlingTypeAvgPopup;
      LinearLayout lnrPerformanceAgainstBowlingTypeAvgPopup = ViewBindings.findChildViewById(rootView, id);
      if (lnrPerformanceAgainstBowlingTypeAvgPopup == null) {
        break missingId;
      }
      id = R.id.lnrPerformanceAgainstBowlingTypeSrPopup;
      LinearLayout lnrPerformanceAgainstBowlingTypeSrPopup = ViewBindings.findChildViewById(rootView, id);
      if (lnrPerformanceAgainstBowlingTypeSrPopup == null) {
        break missingId;
      }
      id = R.id.lnrStatsYearByYearAvgPopup;
      LinearLayout lnrStatsYearByYearAvgPopup = ViewBindings.findChildViewById(rootView, id);
      if (lnrStatsYearByYearAvgPopup == null) {
        break missingId;
      }
      id = R.id.lnrStatsYearByYearSrPopup;
      LinearLayout lnrStatsYearByYearSrPopup = ViewBindings.findChildViewById(rootView, id);
      if (lnrStatsYearByYearSrPopup == null) {
        break missingId;
      }
      // Eight higher and lower lists follow in the same order as the constructor parameters; their
      // shared type means an order slip here and in the call compiles unnoticed.
      id = R.id.rvPerformanceAgainstHigherAverage;
      RecyclerView rvPerformanceAgainstHigherAverage = ViewBindings.findChildViewById(rootView, id);
      if (rvPerformanceAgainstHigherAverage == null) {
        break missingId;
      }
      id = R.id.rvPerformanceAgainstLowerAverage;
      RecyclerView rvPerformanceAgainstLowerAverage = ViewBindings.findChildViewById(rootView, id);
      if (rvPerformanceAgainstLowerAverage == null) {
        break missingId;
      }
      id = R.id.rvPerformanceAgainstHigherSr;
      RecyclerView rvPerformanceAgainstHigherSr = ViewBindings.findChildViewById(rootView, id);
      if (rvPerformanceAgainstHigherSr == null) {
        break missingId;
      }
      id = R.id.rvPerformanceAgainstLowerSr;
      RecyclerView rvPerformanceAgainstLowerSr = ViewBindings.findChildViewById(rootView, id);
      if (rvPerformanceAgainstLowerSr == null) {
        break missingId;
      }
      // The StatsYearByYear lists repeat the Average then Sr, Higher then Lower pattern of the
      // PerformanceAgainst lists above.
      id = R.id.rvStatsYearByYearHigherAverage;
      RecyclerView rvStatsYearByYearHigherAverage = ViewBindings.findChildViewById(rootView, id);
      if (rvStatsYearByYearHigherAverage == null) {
        break missingId;
      }
      id = R.id.rvStatsYearByYearLowerAverage;
      RecyclerView rvStatsYearByYearLowerAverage = ViewBindings.findChildViewById(rootView, id);
      if (rvStatsYearByYearLowerAverage == null) {
        break missingId;
      }
      id = R.id.rvStatsYearByYearHigherSr;
      RecyclerView rvStatsYearByYearHigherSr = ViewBindings.findChildViewById(rootView, id);
      if (rvStatsYearByYearHigherSr == null) {
        break missingId;
      }
      id = R.id.rvStatsYearByYearLowerSr;
      RecyclerView rvStatsYearByYearLowerSr = ViewBindings.findChildViewById(rootView, id);
      if (rvStatsYearByYearLowerSr == null) {
        break missingId;
      }
      id = R.id.tvShotAnalysisTitle;
      TextView tvShotAnalysisTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShotAnalysisTitle == null) {
        break missingId;
      }
      // Cast to the platform ImageView; subclasses of it in the layout also pass.
      id = R.id.ivPitchImage;
      android.widget.ImageView ivPitchImage = ViewBindings.findChildViewById(rootView, id);
      if (ivPitchImage == null) {
        break missingId;
      }
      id = R.id.ivCurve;
      android.widget.ImageView ivCurve = ViewBindings.findChildViewById(rootView, id);
      if (ivCurve == null) {
        break missingId;
      }
      // Cast to ShotAnalysisGraphView; a plain View under this id throws ClassCastException at
      // assignment.
      id = R.id.cvShotAnalysisGraph;
      com.norvirex.android.view.ShotAnalysisGraphView cvShotAnalysisGraph = ViewBindings.findChildViewById(rootView, id);
      if (cvShotAnalysisGraph == null) {
        break missingId;
      }
      // Checked second to last; a missing tvShowLess is reported only when all earlier ids exist.
      id = R.id.tvShowLess;
      TextView tvShowLess = ViewBindings.findChildViewById(rootView, id);
      if (tvShowLess == null) {
        break missingId;
      }
      // The final lookup; passing this check means every required id was found and only the root
      // cast in the return remains.
      id = R.id.tvDates;
      TextView tvDates = ViewBindings.findChildViewById(rootView, id);
      if (tvDates == null) {
        break missingId;
      }
      // Casts rootView again for the first argument, giving the same object as nestedScrollView;
      // arguments follow the constructor's order, with binding_ locals in place of the raw
      // included Views.
      return new FragmentBattingInsightsBinding((NestedScrollView) rootView,
          animationViewPerformanceByMatchInning, animationViewStatsYearByYear, btnSave, btnShare,
          cardBattingPosition, cardCurrentForm, cardOutType, cardPerformanceAgainst,
          cardPerformanceAgainstBowlingType, cardPerformanceByMatchInning, cardPlayingStyle,
          cardShotAnalysis, cardStats, cardStatsYearByYear, cardTopFivePartnerShip, cardTypesOfRuns,
          cardWagonWheel, chartOutType, chartOutTypeLegend, chartPlayingStyle,
          chartStatsYearByYearGraph, chartStrikeRate, chartTotalMatches, chartTotalRuns,
          chartTypesOfRuns, binding_emptyViewPerformanceByMatchInning, binding_emptyViewShotAnalysis,
          binding_emptyViewTopFivePartnerShip, hsvPerformanceByMatchInning, hsvStatsYearByYear,
          ivInfoBattingPosition, ivInfoCurrentForm, ivInfoOutType, ivInfoPerformanceAgainst,
          ivInfoPerformanceAgainstBowlingType, ivInfoPerformanceByMatchInning, ivInfoPlayingStyle,
          ivInfoShotAnalysis, ivInfoStatsYearByYear, ivInfoTopFivePartnerShip, ivInfoTypesOfRuns,
          ivInfoWagonWheel, ivShareBattingPosition, ivShareCurrentForm, ivShareOutType,
          ivSharePerformanceAgainst, ivSharePerformanceAgainstBowlingType,
          ivSharePerformanceByMatchInning, ivSharePlayingStyle, ivShareShotAnalysis, ivShareStat,
          ivShareStatsYearByYear, ivShareTopFivePartnerShip, ivShareTypesOfRuns, ivShareWagonWheel,
          ivSwitchViewStatsYearByYear, ivVideoBattingPosition, ivVideoCurrentForm, ivVideoOutType,
          ivVideoPerformanceAgainst, ivVideoPerformanceAgainstBowlingType,
          ivVideoPerformanceByMatchInning, ivVideoPlayingStyle, ivVideoShotAnalysis, ivVideoStat,
          ivVideoStatsYearByYear, ivVideoTopFivePartnerShip, ivVideoTypesOfRuns, ivVideoWagonWheel,
          layBattingPositionData, layBottom, layCurrentFormData, layOutTypeData,
          layPerformanceAgainstBowlingTypeData, layPerformanceAgainstData, layPlayingStyleData,
          layStatsData, layStatsPerformanceByMatchInningData, layStatsYearByYearData,
          layTopFivePartnerShip, layTypesOfRunData, layWagonWheelData, lnrBattingPosition,
          lnrInsightData, lnrOutType, lnrOutTypeNote, lnrPerformanceAgainst,
          lnrPerformanceAgainstBowlingType, lnrPerformanceByMatchInning, lnrPlayingStyle,
          lnrShotAnalysis, lnrShotAnalysisData, lnrStats, lnrStatsYearByYear,
          lnrStatsYearByYearGraph, lnrTopFivePartnerShip, lnrTypesOfRuns, lnrWagonWheel,
          nestedScrollView, progressBar, radioGroupShotAnalysis, radioShotAnalysisOuts,
          radioShotAnalysisRuns, binding_rawBattingPositionDivider, binding_rawCurrentFormDivider,
          binding_rawOutTypeDivider, binding_rawPerformanceByMatchInningDivider,
          binding_rawPlayingStyleDivider, binding_rawStatsYearByYearDivider,
          binding_rawTypesOfRunsDivider, binding_rawWagonWheel, binding_rawWagonWheelDivider,
          rvBattingPositionStatement, rvCurrentFormStatement, rvLastMatches, rvOutTypeStatement,
          rvPerformanceAgainst, rvPerformanceAgainstBowlingType, rvPerformanceByMatchInning,
          rvPerformanceByMatchInningStatement, rvPlayingStyleStatement, rvShotAnalysis,
          rvShotAnalysisMore, rvStates, rvStatsYearByYear, rvStatsYearByYearStatement,
          rvTopFivePartnerShip, rvTypesOfRunsStatement, rvWagonWheelStatement,
          spinnerBattingPositionInnings, spinnerBattingPositionMatchType,
          spinnerBattingPositionOvers, spinnerOutTypeBowlingType,
          spinnerPerformanceByMatchInningMatchType, spinnerPerformanceByMatchInningOvers,
          spinnerPlayingStyleInnings, spinnerStatsYearByYearGraph, spinnerTopFivePartnerShipTeams,
          spinnerTypesOfRunsBowlingType, spinnerWagonBallType, spinnerWagonBowlingType,
          spinnerWagonMatchType, spinnerWagonOvers, tvBattingPosition, tvBattingPositionMatches,
          tvBattingPositionRuns, tvBattingPositionStrikeRate, tvBattingPositionXAxis, tvColumnFive,
          tvColumnFour, tvColumnOne, tvColumnSeven, tvColumnSix, tvColumnThree, tvColumnTwo,
          tvCurrentForm, tvCurrentFormInnings, tvCurrentFormViewAll, tvOutType, tvOutTypeTotalOuts,
          tvPerformanceAgainst, tvPerformanceAgainstBowlingType,
          tvPerformanceAgainstBowlingTypeAvgSortBy, tvPerformanceAgainstBowlingTypeSrSortBy,
          tvPerformanceByMatchInning, tvPlayingStyle, tvPlayingStyleXAxis, tvPlayingStyleYAxis,
          tvShotAnalysis, tvShotAnalysisInfo, tvShowMore, tvStats, tvStatsYearByYear,
          tvStatsYearByYearAvgSortBy, tvStatsYearByYearGraphXAxis, tvStatsYearByYearGraphYAxis,
          tvStatsYearByYearSrSortBy, tvTopFivePartnerShip, tvTypesOfRuns, tvTypesOfRunsXAxis,
          tvTypesOfRunsYAxis, tvWagonInfo, tvWagonWheel, txtError,
          binding_viewBattingPositionLock, binding_viewCurrentFormLock, binding_viewEmpty,
          binding_viewOutTypeLock, binding_viewPerformanceAgainstBowlLock,
          binding_viewPerformanceAgainstLock, binding_viewPerformanceByMatchInningLock,
          binding_viewPlayingStyleLock, binding_viewShotAnalysisLock, binding_viewStatsLock,
          binding_viewStatsYearByYearLock, binding_viewTopFivePartnerShip,
          binding_viewTypesOfRunLock, binding_viewWagonWheelLock, tvChartDescription, ivArrow, tvViewInsights, tvQuickStats, nsScrollViewComparison, lnrFilter, lnrPerformanceAgainstBowlingTypeAvgPopup, lnrPerformanceAgainstBowlingTypeSrPopup, lnrStatsYearByYearAvgPopup, lnrStatsYearByYearSrPopup, rvPerformanceAgainstHigherAverage, rvPerformanceAgainstLowerAverage, rvPerformanceAgainstHigherSr, rvPerformanceAgainstLowerSr, rvStatsYearByYearHigherAverage, rvStatsYearByYearLowerAverage, rvStatsYearByYearHigherSr, rvStatsYearByYearLowerSr, tvShotAnalysisTitle, ivPitchImage, ivCurve, cvShotAnalysisGraph, tvShowLess, tvDates);
    }
    // Reached only by a break, with id still holding the failing lookup; getResourceName turns it
    // into a package:type/entry name, for example one ending in id/btnShare when btnShare was the
    // first id absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers catching only other exception types will not
    // catch a layout missing a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
