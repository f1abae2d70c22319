/*
 * Holds typed, final references to the views of one inflated hierarchy whose root is a
 * NestedScrollView, so callers read fields instead of repeating findViewById. Control enters
 * through inflate, which inflates R.layout.fragment_team_insights and passes the root to bind, or
 * through bind directly with a root that already exists. bind resolves every ID in a fixed order,
 * wraps some included children in their own binding classes, and passes all results to the
 * constructor, which only stores them. If any lookup returns null, bind stops at once and throws a
 * NullPointerException that names the first missing ID. A returned instance therefore has every
 * field set to a non-null view or binding.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.SquaredImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.android.view.VerticalTextView;
import com.norvirex.norvirex.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;

/**
 * Each field is final and set only by the constructor, so an instance can't be pointed at another
 * hierarchy; binding a new hierarchy means calling inflate or bind again for a new instance. The
 * annotation turns off every warning category for the whole class, including the unchecked generic
 * results of the ViewBindings lookups in bind.
 */
@SuppressWarnings("all")
public final class FragmentTeamInsightsBinding {
  /**
   * bind fills this by casting the view it was given, so it is the same object handed to bind or
   * produced by inflate. getRoot returns it, and nestedScrollView holds the same reference.
   */
  @NonNull
  public final NestedScrollView rootView;

  /**
   * This is the first ID bind looks up. If the layout lacks it, no later lookup runs and the error
   * names this ID. Like each card field, it must resolve to a CardView or a subclass, or the typed
   * assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final CardView cardCurrentForm;

  /**
   * Looked up right after cardCurrentForm. bind fetches fields in declaration order, so when
   * several IDs are missing, reordering the lookups changes which ID the error reports.
   */
  @NonNull
  public final CardView cardExtras;

  /**
   * Fetched third among the card fields. bind requires a view with this ID below the root and
   * checks nothing else about it, such as visibility or position.
   */
  @NonNull
  public final CardView cardPlayerOfTheMatch;

  @NonNull
  public final CardView cardStats;

  @NonNull
  public final CardView cardTeamCombination;

  /**
   * bind reads R.id.cardTeamOverAllInsighs with this exact spelling. Renaming the ID in the layout
   * means changing that reference in bind too, or the class no longer compiles.
   */
  @NonNull
  public final CardView cardTeamOverAllInsighs;

  @NonNull
  public final CardView cardTeamRunsGiven;

  @NonNull
  public final CardView cardTeamRunsScored;

  @NonNull
  public final CardView cardTopBatsman;

  @NonNull
  public final CardView cardTopBowler;

  @NonNull
  public final CardView cardTossInsights;

  @NonNull
  public final CardView cardTotalBoundaries;

  @NonNull
  public final CardView cardTypeOfRunsGiven;

  /**
   * This is the last of the card fields; chartExtras is looked up right after it. Its type is
   * CardView like the others, so swapping it with any other card argument in the constructor call
   * still compiles but crosses the fields.
   */
  @NonNull
  public final CardView cardTypesOfRunsScored;

  /**
   * This is a PieChart from the MPAndroidChart library. The view under R.id.chartExtras must be
   * that class or a subclass. No data, styling or listeners are applied here; the chart is stored
   * as inflated.
   */
  @NonNull
  public final PieChart chartExtras;

  /**
   * This is a plain platform TableLayout. Nothing in this class ties it to chartExtras, so any
   * pairing of a chart with its legend is up to the code that fills them.
   */
  @NonNull
  public final TableLayout chartExtrasLegend;

  /**
   * This is a BarChart from the same charting library. bind only finds and stores it; axis setup
   * and entries are left to callers.
   */
  @NonNull
  public final BarChart chartRunsGiven;

  /**
   * This is a separate TableLayout, found by its own ID right after chartRunsGiven. Like the other
   * legend fields, it has no link in this class to the chart it sits beside.
   */
  @NonNull
  public final TableLayout chartRunsGivenLegend;

  @NonNull
  public final BarChart chartRunsScored;

  @NonNull
  public final TableLayout chartRunsScoredLegend;

  /**
   * This BarChart has no legend field in this binding, unlike chartRunsGiven and chartRunsScored.
   * Code that fills a legend for it must find that view some other way.
   */
  @NonNull
  public final BarChart chartTypesOfRunsGiven;

  /**
   * This is the last chart lookup. The SquaredImageView fields follow in bind, starting with
   * ivArrowRunsGiven.
   */
  @NonNull
  public final BarChart chartTypesOfRunsScored;

  /**
   * SquaredImageView is the project's own class from com.norvirex.android.view, not a platform
   * ImageView. A plain ImageView under any of these IDs fails the typed lookup in bind.
   */
  @NonNull
  public final SquaredImageView ivArrowRunsGiven;

  @NonNull
  public final SquaredImageView ivArrowRunsScored;

  /**
   * This is the first of the filter icons. Only the extras and the two types-of-runs sections have
   * one, so not every section has a matching filter field.
   */
  @NonNull
  public final SquaredImageView ivFilterExtra;

  @NonNull
  public final SquaredImageView ivFilterTypeOfRunsGiven;

  @NonNull
  public final SquaredImageView ivFilterTypeOfRunsScored;

  /**
   * The info, share and video icon sets are not parallel. ivShareStat and ivVideoStat have no
   * ivInfoStat, and ivInfoTotalBoundaries and ivShareTotalBoundaries have no
   * ivVideoTotalBoundaries. Code that maps one set onto another by name can't assume every section
   * has all three.
   */
  @NonNull
  public final SquaredImageView ivInfoCurrentForm;

  @NonNull
  public final SquaredImageView ivInfoExtras;

  @NonNull
  public final SquaredImageView ivInfoManOfTheMatch;

  @NonNull
  public final SquaredImageView ivInfoTeamCombination;

  @NonNull
  public final SquaredImageView ivInfoTeamOverAllInsights;

  @NonNull
  public final SquaredImageView ivInfoTeamRunsGiven;

  @NonNull
  public final SquaredImageView ivInfoTeamRunsScored;

  @NonNull
  public final SquaredImageView ivInfoTop3Batsmen;

  @NonNull
  public final SquaredImageView ivInfoTop3Bowler;

  @NonNull
  public final SquaredImageView ivInfoTossInsights;

  @NonNull
  public final SquaredImageView ivInfoTotalBoundaries;

  @NonNull
  public final SquaredImageView ivInfoTypeOfRunsGiven;

  @NonNull
  public final SquaredImageView ivInfoTypeOfRunsScored;

  /**
   * This is the only SquaredImageView outside the arrow, filter, info, share and video sets. bind
   * looks it up between ivInfoTypeOfRunsScored and ivShareCurrentForm.
   */
  @NonNull
  public final SquaredImageView ivPlayer;

  /**
   * This is the first share icon. The share set includes ivShareStat, which has no info
   * counterpart.
   */
  @NonNull
  public final SquaredImageView ivShareCurrentForm;

  @NonNull
  public final SquaredImageView ivShareExtras;

  @NonNull
  public final SquaredImageView ivShareManOfTheMatch;

  /**
   * This share icon has a matching ivVideoStat but no info icon for the same section.
   */
  @NonNull
  public final SquaredImageView ivShareStat;

  @NonNull
  public final SquaredImageView ivShareTeamCombination;

  @NonNull
  public final SquaredImageView ivShareTeamOverAllInsights;

  @NonNull
  public final SquaredImageView ivShareTeamRunsGiven;

  @NonNull
  public final SquaredImageView ivShareTeamRunsScored;

  @NonNull
  public final SquaredImageView ivShareTop3Batsmen;

  @NonNull
  public final SquaredImageView ivShareTop3Bowler;

  @NonNull
  public final SquaredImageView ivShareTossInsights;

  @NonNull
  public final SquaredImageView ivShareTotalBoundaries;

  @NonNull
  public final SquaredImageView ivShareTypeOfRunsGiven;

  @NonNull
  public final SquaredImageView ivShareTypeOfRunsScored;

  /**
   * This is the first video icon. The video set has no icon for total boundaries, unlike the info
   * and share sets.
   */
  @NonNull
  public final SquaredImageView ivVideoCurrentForm;

  @NonNull
  public final SquaredImageView ivVideoExtras;

  @NonNull
  public final SquaredImageView ivVideoManOfTheMatch;

  @NonNull
  public final SquaredImageView ivVideoStat;

  @NonNull
  public final SquaredImageView ivVideoTeamCombination;

  @NonNull
  public final SquaredImageView ivVideoTeamOverAllInsights;

  @NonNull
  public final SquaredImageView ivVideoTeamRunsGiven;

  @NonNull
  public final SquaredImageView ivVideoTeamRunsScored;

  @NonNull
  public final SquaredImageView ivVideoTop3Batsmen;

  @NonNull
  public final SquaredImageView ivVideoTop3Bowler;

  @NonNull
  public final SquaredImageView ivVideoTossInsights;

  @NonNull
  public final SquaredImageView ivVideoTypeOfRunsGiven;

  /**
   * This is the last SquaredImageView that bind fetches. The LinearLayout lookups follow it.
   */
  @NonNull
  public final SquaredImageView ivVideoTypeOfRunsScored;

  /**
   * This is the first of the LinearLayout fields. Each one must resolve to a LinearLayout or a
   * subclass; another ViewGroup type under the same ID fails the typed lookup.
   */
  @NonNull
  public final LinearLayout lnrCurrentFormData;

  @NonNull
  public final LinearLayout lnrExtrasData;

  /**
   * This LinearLayout has no matching card or lock overlay field with the same section name. It is
   * looked up between lnrExtrasData and lnrInsightData.
   */
  @NonNull
  public final LinearLayout lnrExtrasNote;

  /**
   * This container has no section-specific card, lock or icon fields with a matching name. It is
   * fetched after the extras containers.
   */
  @NonNull
  public final LinearLayout lnrInsightData;

  @NonNull
  public final LinearLayout lnrPlayerOfTheMatchData;

  @NonNull
  public final LinearLayout lnrStatsData;

  @NonNull
  public final LinearLayout lnrTeamCombinationData;

  @NonNull
  public final LinearLayout lnrTeamOverAllInsightsData;

  @NonNull
  public final LinearLayout lnrTeamRunsGivenData;

  @NonNull
  public final LinearLayout lnrTeamRunsScoredData;

  @NonNull
  public final LinearLayout lnrTopBatsmanData;

  @NonNull
  public final LinearLayout lnrTopBowlerData;

  @NonNull
  public final LinearLayout lnrTossInsightsData;

  @NonNull
  public final LinearLayout lnrTotalBoundariesData;

  @NonNull
  public final LinearLayout lnrTypesOfRunsGivenData;

  @NonNull
  public final LinearLayout lnrTypesOfRunsScoredData;

  /**
   * Holds the same reference as rootView. bind casts the root instead of searching its children,
   * so this field can't point at a scroll view nested below the root.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Holds the wrapper returned by RawDividerInsightsBinding.bind, not the raw View found under
   * R.id.rawExtrasDivider. Callers work with the included layout through that separate binding
   * class.
   */
  @NonNull
  public final RawDividerInsightsBinding rawExtrasDivider;

  /**
   * This is the first RecyclerView. bind sets no adapter or layout manager on any of them; each
   * list stays empty until callers attach both.
   */
  @NonNull
  public final RecyclerView rvExtrasStatement;

  @NonNull
  public final RecyclerView rvLastMatches;

  @NonNull
  public final RecyclerView rvPlayerOfTheMatch;

  /**
   * The field takes the name of R.id.rvStates exactly as spelled in bind. Renaming one side alone
   * breaks the link between field and layout.
   */
  @NonNull
  public final RecyclerView rvStates;

  @NonNull
  public final RecyclerView rvTeamCombination;

  @NonNull
  public final RecyclerView rvTeamOverAllInsights;

  @NonNull
  public final RecyclerView rvTopBatsman;

  @NonNull
  public final RecyclerView rvTopBowler;

  /**
   * This is the last RecyclerView. The custom TextView lookups begin right after it in bind.
   */
  @NonNull
  public final RecyclerView rvTotalBoundaries;

  /**
   * TextView in this file is com.norvirex.android.view.TextView from the import, not
   * android.widget.TextView. A platform TextView under one of these IDs fails the typed lookup in
   * bind.
   */
  @NonNull
  public final TextView tvCurrentForm;

  /**
   * Resolved right after tvCurrentForm, and it must be the same custom TextView class as that
   * field.
   */
  @NonNull
  public final TextView tvCurrentFormViewAll;

  @NonNull
  public final TextView tvDateGround;

  @NonNull
  public final TextView tvExtras;

  @NonNull
  public final TextView tvExtrasTotalRuns;

  @NonNull
  public final TextView tvLost;

  @NonNull
  public final TextView tvLostBallFirst;

  @NonNull
  public final TextView tvLostBatFirst;

  @NonNull
  public final TextView tvLostMatches;

  @NonNull
  public final TextView tvLostPerc;

  @NonNull
  public final TextView tvLostToss;

  @NonNull
  public final TextView tvManOfTheMatch;

  @NonNull
  public final TextView tvPlayerName;

  @NonNull
  public final TextView tvStats;

  @NonNull
  public final TextView tvTeam;

  @NonNull
  public final TextView tvTeamCombination;

  @NonNull
  public final TextView tvTeamOverAllInsights;

  /**
   * Each of the four chart-titled sections pairs a TextView for the X axis with a VerticalTextView
   * for the Y axis. The two axis labels need different classes in the layout.
   */
  @NonNull
  public final TextView tvTeamRunsGiven;

  @NonNull
  public final TextView tvTeamRunsGivenXAxis;

  /**
   * This must be a VerticalTextView from com.norvirex.android.view. A TextView here, even the
   * project's own, fails the typed lookup, because the field type differs from the X-axis label
   * beside it.
   */
  @NonNull
  public final VerticalTextView tvTeamRunsGivenYAxis;

  @NonNull
  public final TextView tvTeamRunsScored;

  @NonNull
  public final TextView tvTeamRunsScoredXAxis;

  @NonNull
  public final VerticalTextView tvTeamRunsScoredYAxis;

  /**
   * The field and bind both use R.id.tvTop3Bastmen with this spelling, while the matching icons
   * are spelled ivInfoTop3Batsmen and ivShareTop3Batsmen. Searching for one spelling won't find
   * the other.
   */
  @NonNull
  public final TextView tvTop3Bastmen;

  @NonNull
  public final TextView tvTop3Bowler;

  /**
   * This and tvTossInsightsTitle are separate IDs, so they are always two different views, even
   * though both are the same TextView class.
   */
  @NonNull
  public final TextView tvTossInsights;

  @NonNull
  public final TextView tvTossInsightsTitle;

  @NonNull
  public final TextView tvTotalBoundaries;

  @NonNull
  public final TextView tvTypesOfRunsGiven;

  @NonNull
  public final TextView tvTypesOfRunsGivenXAxis;

  @NonNull
  public final VerticalTextView tvTypesOfRunsGivenYAxis;

  @NonNull
  public final TextView tvTypesOfRunsScored;

  @NonNull
  public final TextView tvTypesOfRunsScoredXAxis;

  /**
   * This is the last VerticalTextView. The remaining text fields through tvWonToss are plain
   * project TextViews again.
   */
  @NonNull
  public final VerticalTextView tvTypesOfRunsScoredYAxis;

  @NonNull
  public final TextView tvWonBallFirst;

  @NonNull
  public final TextView tvWonBatFirst;

  @NonNull
  public final TextView tvWonMatches;

  @NonNull
  public final TextView tvWonPerc;

  @NonNull
  public final TextView tvWonToss;

  /**
   * Holds the wrapper from RawLockInsightCardOverlayBinding.bind applied to the view under
   * R.id.viewCurrentFormLock. The same binding class is used for every lock field, each bound to
   * its own distinct view.
   */
  @NonNull
  public final RawLockInsightCardOverlayBinding viewCurrentFormLock;

  /**
   * This uses RawEmptyViewActionBinding, a different class from the lock overlays. bind wraps the
   * view under R.id.viewEmpty in it, between the current-form and extras locks.
   */
  @NonNull
  public final RawEmptyViewActionBinding viewEmpty;

  /**
   * This is a separate overlay instance. Changing its views has no effect on the other lock
   * bindings, because each wraps a different view found by its own ID.
   */
  @NonNull
  public final RawLockInsightCardOverlayBinding viewExtrasLock;

  @NonNull
  public final RawLockInsightCardOverlayBinding viewPlayerOfTheMatchLock;

  @NonNull
  public final RawLockInsightCardOverlayBinding viewStatsLock;

  @NonNull
  public final RawLockInsightCardOverlayBinding viewTeamCombinationLock;

  @NonNull
  public final RawLockInsightCardOverlayBinding viewTeamOverAllInsightsLock;

  @NonNull
  public final RawLockInsightCardOverlayBinding viewTeamRunsGivenLock;

  @NonNull
  public final RawLockInsightCardOverlayBinding viewTeamRunsScoredLock;

  @NonNull
  public final RawLockInsightCardOverlayBinding viewTopBatsmanLock;

  @NonNull
  public final RawLockInsightCardOverlayBinding viewTopBowlerLock;

  @NonNull
  public final RawLockInsightCardOverlayBinding viewTossInsightsLock;

  @NonNull
  public final RawLockInsightCardOverlayBinding viewTotalBoundariesLock;

  @NonNull
  public final RawLockInsightCardOverlayBinding viewTypesOfRunsGivenLock;

  /**
   * This is the last of the lock overlay bindings. bind then fetches the trailing group of views
   * that begins with tvReferral.
   */
  @NonNull
  public final RawLockInsightCardOverlayBinding viewTypesOfRunsScoredLock;

  public final TextView tvReferral;

  /**
   * Looked up right after tvReferral. It must resolve to a LinearLayout, like the lnr fields.
   */
  public final LinearLayout calendarIconContainer;

  /**
   * bind reads R.id.currentFormCard, a different ID from R.id.cardCurrentForm. A view has only one
   * ID, so this and cardCurrentForm are always two different CardViews.
   */
  public final CardView currentFormCard;

  /**
   * This is distinct from cardTossInsights for the same reason as currentFormCard: it has a
   * separate ID, so it is a separate view.
   */
  public final CardView tossInsightsCard;

  public final CardView teamCombinationCard;

  /**
   * This is a different view from cardTeamOverAllInsighs. The names differ in spelling and prefix,
   * so a search by one name misses the other.
   */
  public final CardView cvTeamOverAllInsights;

  /**
   * Its name has no counterpart among the card fields above. bind resolves it by
   * R.id.cvRunBoundaries, between cvTeamOverAllInsights and cvStats.
   */
  public final CardView cvRunBoundaries;

  public final CardView cvStats;

  public final CardView cvTopBatsmen;

  public final CardView cvTopBowler;

  /**
   * This is a separate view from cardPlayerOfTheMatch. Both IDs must exist in the layout for bind
   * to succeed.
   */
  public final CardView playerOfTheMatchCard;

  public final CardView cvTeamRunsGiven;

  public final CardView cvTeamRunsScored;

  public final CardView cvTeamTypeOfRunsGiven;

  public final CardView cvTeamTypeOfRunsScored;

  /**
   * This is the last ID bind looks up. If only this one is missing, every earlier lookup,
   * including the nested binds of included layouts, has already run before the error is thrown.
   */
  public final CardView cvTeamExtras;

  /**
   * Stores each argument in the field of the same name and does nothing else: no checks, lookups
   * or listeners. Many parameters share a type, so swapping two CardView or SquaredImageView
   * arguments at the call in bind still compiles but points fields at the wrong views. The
   * argument order there must match this list exactly.
   */
  public FragmentTeamInsightsBinding(@NonNull NestedScrollView rootView,
      @NonNull CardView cardCurrentForm, @NonNull CardView cardExtras,
      @NonNull CardView cardPlayerOfTheMatch, @NonNull CardView cardStats,
      @NonNull CardView cardTeamCombination, @NonNull CardView cardTeamOverAllInsighs,
      @NonNull CardView cardTeamRunsGiven, @NonNull CardView cardTeamRunsScored,
      @NonNull CardView cardTopBatsman, @NonNull CardView cardTopBowler,
      @NonNull CardView cardTossInsights, @NonNull CardView cardTotalBoundaries,
      @NonNull CardView cardTypeOfRunsGiven, @NonNull CardView cardTypesOfRunsScored,
      @NonNull PieChart chartExtras, @NonNull TableLayout chartExtrasLegend,
      @NonNull BarChart chartRunsGiven, @NonNull TableLayout chartRunsGivenLegend,
      @NonNull BarChart chartRunsScored, @NonNull TableLayout chartRunsScoredLegend,
      @NonNull BarChart chartTypesOfRunsGiven, @NonNull BarChart chartTypesOfRunsScored,
      @NonNull SquaredImageView ivArrowRunsGiven, @NonNull SquaredImageView ivArrowRunsScored,
      @NonNull SquaredImageView ivFilterExtra, @NonNull SquaredImageView ivFilterTypeOfRunsGiven,
      @NonNull SquaredImageView ivFilterTypeOfRunsScored,
      @NonNull SquaredImageView ivInfoCurrentForm, @NonNull SquaredImageView ivInfoExtras,
      @NonNull SquaredImageView ivInfoManOfTheMatch,
      @NonNull SquaredImageView ivInfoTeamCombination,
      @NonNull SquaredImageView ivInfoTeamOverAllInsights,
      @NonNull SquaredImageView ivInfoTeamRunsGiven, @NonNull SquaredImageView ivInfoTeamRunsScored,
      @NonNull SquaredImageView ivInfoTop3Batsmen, @NonNull SquaredImageView ivInfoTop3Bowler,
      @NonNull SquaredImageView ivInfoTossInsights, @NonNull SquaredImageView ivInfoTotalBoundaries,
      @NonNull SquaredImageView ivInfoTypeOfRunsGiven,
      @NonNull SquaredImageView ivInfoTypeOfRunsScored, @NonNull SquaredImageView ivPlayer,
      @NonNull SquaredImageView ivShareCurrentForm, @NonNull SquaredImageView ivShareExtras,
      @NonNull SquaredImageView ivShareManOfTheMatch, @NonNull SquaredImageView ivShareStat,
      @NonNull SquaredImageView ivShareTeamCombination,
      @NonNull SquaredImageView ivShareTeamOverAllInsights,
      @NonNull SquaredImageView ivShareTeamRunsGiven, @NonNull SquaredImageView ivShareTeamRunsScored,
      @NonNull SquaredImageView ivShareTop3Batsmen, @NonNull SquaredImageView ivShareTop3Bowler,
      @NonNull SquaredImageView ivShareTossInsights, @NonNull SquaredImageView ivShareTotalBoundaries,
      @NonNull SquaredImageView ivShareTypeOfRunsGiven,
      @NonNull SquaredImageView ivShareTypeOfRunsScored,
      @NonNull SquaredImageView ivVideoCurrentForm, @NonNull SquaredImageView ivVideoExtras,
      @NonNull SquaredImageView ivVideoManOfTheMatch, @NonNull SquaredImageView ivVideoStat,
      @NonNull SquaredImageView ivVideoTeamCombination,
      @NonNull SquaredImageView ivVideoTeamOverAllInsights,
      @NonNull SquaredImageView ivVideoTeamRunsGiven, @NonNull SquaredImageView ivVideoTeamRunsScored,
      @NonNull SquaredImageView ivVideoTop3Batsmen, @NonNull SquaredImageView ivVideoTop3Bowler,
      @NonNull SquaredImageView ivVideoTossInsights,
      @NonNull SquaredImageView ivVideoTypeOfRunsGiven,
      @NonNull SquaredImageView ivVideoTypeOfRunsScored,
      @NonNull LinearLayout lnrCurrentFormData, @NonNull LinearLayout lnrExtrasData,
      @NonNull LinearLayout lnrExtrasNote, @NonNull LinearLayout lnrInsightData,
      @NonNull LinearLayout lnrPlayerOfTheMatchData, @NonNull LinearLayout lnrStatsData,
      @NonNull LinearLayout lnrTeamCombinationData,
      @NonNull LinearLayout lnrTeamOverAllInsightsData, @NonNull LinearLayout lnrTeamRunsGivenData,
      @NonNull LinearLayout lnrTeamRunsScoredData, @NonNull LinearLayout lnrTopBatsmanData,
      @NonNull LinearLayout lnrTopBowlerData, @NonNull LinearLayout lnrTossInsightsData,
      @NonNull LinearLayout lnrTotalBoundariesData, @NonNull LinearLayout lnrTypesOfRunsGivenData,
      @NonNull LinearLayout lnrTypesOfRunsScoredData, @NonNull NestedScrollView nestedScrollView,
      @NonNull RawDividerInsightsBinding rawExtrasDivider,
      @NonNull RecyclerView rvExtrasStatement, @NonNull RecyclerView rvLastMatches,
      @NonNull RecyclerView rvPlayerOfTheMatch, @NonNull RecyclerView rvStates,
      @NonNull RecyclerView rvTeamCombination, @NonNull RecyclerView rvTeamOverAllInsights,
      @NonNull RecyclerView rvTopBatsman, @NonNull RecyclerView rvTopBowler,
      @NonNull RecyclerView rvTotalBoundaries, @NonNull TextView tvCurrentForm,
      @NonNull TextView tvCurrentFormViewAll, @NonNull TextView tvDateGround,
      @NonNull TextView tvExtras, @NonNull TextView tvExtrasTotalRuns, @NonNull TextView tvLost,
      @NonNull TextView tvLostBallFirst, @NonNull TextView tvLostBatFirst,
      @NonNull TextView tvLostMatches, @NonNull TextView tvLostPerc, @NonNull TextView tvLostToss,
      @NonNull TextView tvManOfTheMatch, @NonNull TextView tvPlayerName, @NonNull TextView tvStats,
      @NonNull TextView tvTeam, @NonNull TextView tvTeamCombination,
      @NonNull TextView tvTeamOverAllInsights, @NonNull TextView tvTeamRunsGiven,
      @NonNull TextView tvTeamRunsGivenXAxis, @NonNull VerticalTextView tvTeamRunsGivenYAxis,
      @NonNull TextView tvTeamRunsScored, @NonNull TextView tvTeamRunsScoredXAxis,
      @NonNull VerticalTextView tvTeamRunsScoredYAxis, @NonNull TextView tvTop3Bastmen,
      @NonNull TextView tvTop3Bowler, @NonNull TextView tvTossInsights,
      @NonNull TextView tvTossInsightsTitle, @NonNull TextView tvTotalBoundaries,
      @NonNull TextView tvTypesOfRunsGiven, @NonNull TextView tvTypesOfRunsGivenXAxis,
      @NonNull VerticalTextView tvTypesOfRunsGivenYAxis, @NonNull TextView tvTypesOfRunsScored,
      @NonNull TextView tvTypesOfRunsScoredXAxis,
      @NonNull VerticalTextView tvTypesOfRunsScoredYAxis, @NonNull TextView tvWonBallFirst,
      @NonNull TextView tvWonBatFirst, @NonNull TextView tvWonMatches, @NonNull TextView tvWonPerc,
      @NonNull TextView tvWonToss, @NonNull RawLockInsightCardOverlayBinding viewCurrentFormLock,
      @NonNull RawEmptyViewActionBinding viewEmpty,
      @NonNull RawLockInsightCardOverlayBinding viewExtrasLock,
      @NonNull RawLockInsightCardOverlayBinding viewPlayerOfTheMatchLock,
      @NonNull RawLockInsightCardOverlayBinding viewStatsLock,
      @NonNull RawLockInsightCardOverlayBinding viewTeamCombinationLock,
      @NonNull RawLockInsightCardOverlayBinding viewTeamOverAllInsightsLock,
      @NonNull RawLockInsightCardOverlayBinding viewTeamRunsGivenLock,
      @NonNull RawLockInsightCardOverlayBinding viewTeamRunsScoredLock,
      @NonNull RawLockInsightCardOverlayBinding viewTopBatsmanLock,
      @NonNull RawLockInsightCardOverlayBinding viewTopBowlerLock,
      @NonNull RawLockInsightCardOverlayBinding viewTossInsightsLock,
      @NonNull RawLockInsightCardOverlayBinding viewTotalBoundariesLock,
      @NonNull RawLockInsightCardOverlayBinding viewTypesOfRunsGivenLock,
      @NonNull RawLockInsightCardOverlayBinding viewTypesOfRunsScoredLock, @NonNull TextView tvReferral, @NonNull LinearLayout calendarIconContainer, @NonNull CardView currentFormCard, @NonNull CardView tossInsightsCard, @NonNull CardView teamCombinationCard, @NonNull CardView cvTeamOverAllInsights, @NonNull CardView cvRunBoundaries, @NonNull CardView cvStats, @NonNull CardView cvTopBatsmen, @NonNull CardView cvTopBowler, @NonNull CardView playerOfTheMatchCard, @NonNull CardView cvTeamRunsGiven, @NonNull CardView cvTeamRunsScored, @NonNull CardView cvTeamTypeOfRunsGiven, @NonNull CardView cvTeamTypeOfRunsScored, @NonNull CardView cvTeamExtras) {
    // Assignments follow parameter order one for one. Adding a field means adding a parameter, an
    // assignment here, and a lookup and argument in bind, or the field stays unset and fails to
    // compile as final.
    this.rootView = rootView;
    this.cardCurrentForm = cardCurrentForm;
    this.cardExtras = cardExtras;
    this.cardPlayerOfTheMatch = cardPlayerOfTheMatch;
    this.cardStats = cardStats;
    this.cardTeamCombination = cardTeamCombination;
    this.cardTeamOverAllInsighs = cardTeamOverAllInsighs;
    this.cardTeamRunsGiven = cardTeamRunsGiven;
    this.cardTeamRunsScored = cardTeamRunsScored;
    this.cardTopBatsman = cardTopBatsman;
    this.cardTopBowler = cardTopBowler;
    this.cardTossInsights = cardTossInsights;
    this.cardTotalBoundaries = cardTotalBoundaries;
    this.cardTypeOfRunsGiven = cardTypeOfRunsGiven;
    this.cardTypesOfRunsScored = cardTypesOfRunsScored;
    this.chartExtras = chartExtras;
    this.chartExtrasLegend = chartExtrasLegend;
    this.chartRunsGiven = chartRunsGiven;
    this.chartRunsGivenLegend = chartRunsGivenLegend;
    this.chartRunsScored = chartRunsScored;
    this.chartRunsScoredLegend = chartRunsScoredLegend;
    this.chartTypesOfRunsGiven = chartTypesOfRunsGiven;
    this.chartTypesOfRunsScored = chartTypesOfRunsScored;
    this.ivArrowRunsGiven = ivArrowRunsGiven;
    this.ivArrowRunsScored = ivArrowRunsScored;
    this.ivFilterExtra = ivFilterExtra;
    this.ivFilterTypeOfRunsGiven = ivFilterTypeOfRunsGiven;
    this.ivFilterTypeOfRunsScored = ivFilterTypeOfRunsScored;
    this.ivInfoCurrentForm = ivInfoCurrentForm;
    this.ivInfoExtras = ivInfoExtras;
    this.ivInfoManOfTheMatch = ivInfoManOfTheMatch;
    this.ivInfoTeamCombination = ivInfoTeamCombination;
    this.ivInfoTeamOverAllInsights = ivInfoTeamOverAllInsights;
    this.ivInfoTeamRunsGiven = ivInfoTeamRunsGiven;
    this.ivInfoTeamRunsScored = ivInfoTeamRunsScored;
    this.ivInfoTop3Batsmen = ivInfoTop3Batsmen;
    this.ivInfoTop3Bowler = ivInfoTop3Bowler;
    this.ivInfoTossInsights = ivInfoTossInsights;
    this.ivInfoTotalBoundaries = ivInfoTotalBoundaries;
    this.ivInfoTypeOfRunsGiven = ivInfoTypeOfRunsGiven;
    this.ivInfoTypeOfRunsScored = ivInfoTypeOfRunsScored;
    this.ivPlayer = ivPlayer;
    this.ivShareCurrentForm = ivShareCurrentForm;
    this.ivShareExtras = ivShareExtras;
    this.ivShareManOfTheMatch = ivShareManOfTheMatch;
    this.ivShareStat = ivShareStat;
    this.ivShareTeamCombination = ivShareTeamCombination;
    this.ivShareTeamOverAllInsights = ivShareTeamOverAllInsights;
    this.ivShareTeamRunsGiven = ivShareTeamRunsGiven;
    this.ivShareTeamRunsScored = ivShareTeamRunsScored;
    this.ivShareTop3Batsmen = ivShareTop3Batsmen;
    this.ivShareTop3Bowler = ivShareTop3Bowler;
    this.ivShareTossInsights = ivShareTossInsights;
    this.ivShareTotalBoundaries = ivShareTotalBoundaries;
    this.ivShareTypeOfRunsGiven = ivShareTypeOfRunsGiven;
    this.ivShareTypeOfRunsScored = ivShareTypeOfRunsScored;
    this.ivVideoCurrentForm = ivVideoCurrentForm;
    this.ivVideoExtras = ivVideoExtras;
    this.ivVideoManOfTheMatch = ivVideoManOfTheMatch;
    this.ivVideoStat = ivVideoStat;
    this.ivVideoTeamCombination = ivVideoTeamCombination;
    this.ivVideoTeamOverAllInsights = ivVideoTeamOverAllInsights;
    this.ivVideoTeamRunsGiven = ivVideoTeamRunsGiven;
    this.ivVideoTeamRunsScored = ivVideoTeamRunsScored;
    this.ivVideoTop3Batsmen = ivVideoTop3Batsmen;
    this.ivVideoTop3Bowler = ivVideoTop3Bowler;
    this.ivVideoTossInsights = ivVideoTossInsights;
    this.ivVideoTypeOfRunsGiven = ivVideoTypeOfRunsGiven;
    this.ivVideoTypeOfRunsScored = ivVideoTypeOfRunsScored;
    this.lnrCurrentFormData = lnrCurrentFormData;
    this.lnrExtrasData = lnrExtrasData;
    this.lnrExtrasNote = lnrExtrasNote;
    this.lnrInsightData = lnrInsightData;
    this.lnrPlayerOfTheMatchData = lnrPlayerOfTheMatchData;
    this.lnrStatsData = lnrStatsData;
    this.lnrTeamCombinationData = lnrTeamCombinationData;
    this.lnrTeamOverAllInsightsData = lnrTeamOverAllInsightsData;
    this.lnrTeamRunsGivenData = lnrTeamRunsGivenData;
    this.lnrTeamRunsScoredData = lnrTeamRunsScoredData;
    this.lnrTopBatsmanData = lnrTopBatsmanData;
    this.lnrTopBowlerData = lnrTopBowlerData;
    this.lnrTossInsightsData = lnrTossInsightsData;
    this.lnrTotalBoundariesData = lnrTotalBoundariesData;
    this.lnrTypesOfRunsGivenData = lnrTypesOfRunsGivenData;
    this.lnrTypesOfRunsScoredData = lnrTypesOfRunsScoredData;
    // This receives the same reference as rootView, because bind passes its cast root for both
    // parameters.
    this.nestedScrollView = nestedScrollView;
    // This stores the nested binding object and not a View. Any change to the included divider
    // layout is handled by that binding class.
    this.rawExtrasDivider = rawExtrasDivider;
    this.rvExtrasStatement = rvExtrasStatement;
    this.rvLastMatches = rvLastMatches;
    this.rvPlayerOfTheMatch = rvPlayerOfTheMatch;
    this.rvStates = rvStates;
    this.rvTeamCombination = rvTeamCombination;
    this.rvTeamOverAllInsights = rvTeamOverAllInsights;
    this.rvTopBatsman = rvTopBatsman;
    this.rvTopBowler = rvTopBowler;
    this.rvTotalBoundaries = rvTotalBoundaries;
    this.tvCurrentForm = tvCurrentForm;
    this.tvCurrentFormViewAll = tvCurrentFormViewAll;
    this.tvDateGround = tvDateGround;
    this.tvExtras = tvExtras;
    this.tvExtrasTotalRuns = tvExtrasTotalRuns;
    this.tvLost = tvLost;
    this.tvLostBallFirst = tvLostBallFirst;
    this.tvLostBatFirst = tvLostBatFirst;
    this.tvLostMatches = tvLostMatches;
    this.tvLostPerc = tvLostPerc;
    this.tvLostToss = tvLostToss;
    this.tvManOfTheMatch = tvManOfTheMatch;
    this.tvPlayerName = tvPlayerName;
    this.tvStats = tvStats;
    this.tvTeam = tvTeam;
    this.tvTeamCombination = tvTeamCombination;
    this.tvTeamOverAllInsights = tvTeamOverAllInsights;
    this.tvTeamRunsGiven = tvTeamRunsGiven;
    this.tvTeamRunsGivenXAxis = tvTeamRunsGivenXAxis;
    this.tvTeamRunsGivenYAxis = tvTeamRunsGivenYAxis;
    this.tvTeamRunsScored = tvTeamRunsScored;
    this.tvTeamRunsScoredXAxis = tvTeamRunsScoredXAxis;
    this.tvTeamRunsScoredYAxis = tvTeamRunsScoredYAxis;
    this.tvTop3Bastmen = tvTop3Bastmen;
    this.tvTop3Bowler = tvTop3Bowler;
    this.tvTossInsights = tvTossInsights;
    this.tvTossInsightsTitle = tvTossInsightsTitle;
    this.tvTotalBoundaries = tvTotalBoundaries;
    this.tvTypesOfRunsGiven = tvTypesOfRunsGiven;
    this.tvTypesOfRunsGivenXAxis = tvTypesOfRunsGivenXAxis;
    this.tvTypesOfRunsGivenYAxis = tvTypesOfRunsGivenYAxis;
    this.tvTypesOfRunsScored = tvTypesOfRunsScored;
    this.tvTypesOfRunsScoredXAxis = tvTypesOfRunsScoredXAxis;
    this.tvTypesOfRunsScoredYAxis = tvTypesOfRunsScoredYAxis;
    this.tvWonBallFirst = tvWonBallFirst;
    this.tvWonBatFirst = tvWonBatFirst;
    this.tvWonMatches = tvWonMatches;
    this.tvWonPerc = tvWonPerc;
    this.tvWonToss = tvWonToss;
    // Each lock parameter is a separate RawLockInsightCardOverlayBinding instance, so assigning
    // them in a different order would silently swap overlays between sections.
    this.viewCurrentFormLock = viewCurrentFormLock;
    this.viewEmpty = viewEmpty;
    this.viewExtrasLock = viewExtrasLock;
    this.viewPlayerOfTheMatchLock = viewPlayerOfTheMatchLock;
    this.viewStatsLock = viewStatsLock;
    this.viewTeamCombinationLock = viewTeamCombinationLock;
    this.viewTeamOverAllInsightsLock = viewTeamOverAllInsightsLock;
    this.viewTeamRunsGivenLock = viewTeamRunsGivenLock;
    this.viewTeamRunsScoredLock = viewTeamRunsScoredLock;
    this.viewTopBatsmanLock = viewTopBatsmanLock;
    this.viewTopBowlerLock = viewTopBowlerLock;
    this.viewTossInsightsLock = viewTossInsightsLock;
    this.viewTotalBoundariesLock = viewTotalBoundariesLock;
    this.viewTypesOfRunsGivenLock = viewTypesOfRunsGivenLock;
    this.viewTypesOfRunsScoredLock = viewTypesOfRunsScoredLock;
    // This is the first of the trailing assignments whose fields lack @NonNull. The values are
    // still non-null, because bind checked each one.
    this.tvReferral = tvReferral;
    this.calendarIconContainer = calendarIconContainer;
    this.currentFormCard = currentFormCard;
    this.tossInsightsCard = tossInsightsCard;
    this.teamCombinationCard = teamCombinationCard;
    this.cvTeamOverAllInsights = cvTeamOverAllInsights;
    this.cvRunBoundaries = cvRunBoundaries;
    this.cvStats = cvStats;
    this.cvTopBatsmen = cvTopBatsmen;
    this.cvTopBowler = cvTopBowler;
    this.playerOfTheMatchCard = playerOfTheMatchCard;
    this.cvTeamRunsGiven = cvTeamRunsGiven;
    this.cvTeamRunsScored = cvTeamRunsScored;
    this.cvTeamTypeOfRunsGiven = cvTeamTypeOfRunsGiven;
    this.cvTeamTypeOfRunsScored = cvTeamTypeOfRunsScored;
    this.cvTeamExtras = cvTeamExtras;
  }

  /**
   * Returns the hierarchy's root, the same object as nestedScrollView. For an instance from
   * inflate with attachToParent true, this root has already been added to the parent.
   */
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout, optionally attaches it, and delegates every view lookup to bind. The
   * returned binding therefore follows the same missing-ID rule as bind. When attachToParent is
   * true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static FragmentTeamInsightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build the root's layout params
    // from parent without adding it. root is then the layout's own top view, not parent, which
    // bind needs for its NestedScrollView cast.
    View root = inflater.inflate(R.layout.fragment_team_insights, parent, false);
    // Attachment happens after inflation, so a root attached here is added as the last child of
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind gets the inflated root, not parent. Its typed lookups and cast act on the layout's own
    // tree, whether or not it was attached.
    return bind(root);
  }

  /**
   * Finds each required view below rootView, in a fixed order, using
   * ViewBindings.findChildViewById. It wraps included layouts in their own binding classes and
   * builds one instance from the results. rootView must be a NestedScrollView. Otherwise the cast
   * partway through throws ClassCastException, which is not turned into the missing-view message.
   */
  @NonNull
  public static FragmentTeamInsightsBinding bind(@NonNull View rootView) {
    // Before each lookup, id is set to the ID about to be tried. After a break it still holds the
    // ID that failed, and the code below the block reports it.
    int id;
    // This labeled block is the single exit for failures. Each null check breaks to the code after
    // the block, while success leaves through the return at its end. The label and the later local
    // String share a name, but Java keeps labels in a separate namespace.
    missingId: {
      // Example trace: if the layout lacked only R.id.cardStats, the first three card lookups
      // succeed, id is set to R.id.cardStats, the lookup returns null, and the break leaves the
      // block with id still holding that ID.
      id = R.id.cardCurrentForm;
      // findChildViewById returns its result as whatever View type the variable declares. A view
      // of another class under this ID throws a ClassCastException at this assignment, instead of
      // yielding null.
      CardView cardCurrentForm = ViewBindings.findChildViewById(rootView, id);
      // Every lookup has the same guard. A null result skips all later lookups and the
      // constructor, so no instance is ever built with a missing view.
      if (cardCurrentForm == null) {
        break missingId;
      }

      id = R.id.cardExtras;
      CardView cardExtras = ViewBindings.findChildViewById(rootView, id);
      if (cardExtras == null) {
        break missingId;
      }

      id = R.id.cardPlayerOfTheMatch;
      CardView cardPlayerOfTheMatch = ViewBindings.findChildViewById(rootView, id);
      if (cardPlayerOfTheMatch == null) {
        break missingId;
      }

      id = R.id.cardStats;
      CardView cardStats = ViewBindings.findChildViewById(rootView, id);
      if (cardStats == null) {
        break missingId;
      }

      id = R.id.cardTeamCombination;
      CardView cardTeamCombination = ViewBindings.findChildViewById(rootView, id);
      if (cardTeamCombination == null) {
        break missingId;
      }

      id = R.id.cardTeamOverAllInsighs;
      CardView cardTeamOverAllInsighs = ViewBindings.findChildViewById(rootView, id);
      if (cardTeamOverAllInsighs == null) {
        break missingId;
      }

      id = R.id.cardTeamRunsGiven;
      CardView cardTeamRunsGiven = ViewBindings.findChildViewById(rootView, id);
      if (cardTeamRunsGiven == null) {
        break missingId;
      }

      id = R.id.cardTeamRunsScored;
      CardView cardTeamRunsScored = ViewBindings.findChildViewById(rootView, id);
      if (cardTeamRunsScored == null) {
        break missingId;
      }

      id = R.id.cardTopBatsman;
      CardView cardTopBatsman = ViewBindings.findChildViewById(rootView, id);
      if (cardTopBatsman == null) {
        break missingId;
      }

      id = R.id.cardTopBowler;
      CardView cardTopBowler = ViewBindings.findChildViewById(rootView, id);
      if (cardTopBowler == null) {
        break missingId;
      }

      id = R.id.cardTossInsights;
      CardView cardTossInsights = ViewBindings.findChildViewById(rootView, id);
      if (cardTossInsights == null) {
        break missingId;
      }

      id = R.id.cardTotalBoundaries;
      CardView cardTotalBoundaries = ViewBindings.findChildViewById(rootView, id);
      if (cardTotalBoundaries == null) {
        break missingId;
      }

      id = R.id.cardTypeOfRunsGiven;
      CardView cardTypeOfRunsGiven = ViewBindings.findChildViewById(rootView, id);
      if (cardTypeOfRunsGiven == null) {
        break missingId;
      }

      id = R.id.cardTypesOfRunsScored;
      CardView cardTypesOfRunsScored = ViewBindings.findChildViewById(rootView, id);
      if (cardTypesOfRunsScored == null) {
        break missingId;
      }

      // The charting views are resolved after all card lookups. A PieChart ID that points at a
      // BarChart, or the reverse, fails the typed assignment.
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

      id = R.id.chartRunsGiven;
      BarChart chartRunsGiven = ViewBindings.findChildViewById(rootView, id);
      if (chartRunsGiven == null) {
        break missingId;
      }

      id = R.id.chartRunsGivenLegend;
      TableLayout chartRunsGivenLegend = ViewBindings.findChildViewById(rootView, id);
      if (chartRunsGivenLegend == null) {
        break missingId;
      }

      id = R.id.chartRunsScored;
      BarChart chartRunsScored = ViewBindings.findChildViewById(rootView, id);
      if (chartRunsScored == null) {
        break missingId;
      }

      id = R.id.chartRunsScoredLegend;
      TableLayout chartRunsScoredLegend = ViewBindings.findChildViewById(rootView, id);
      if (chartRunsScoredLegend == null) {
        break missingId;
      }

      id = R.id.chartTypesOfRunsGiven;
      BarChart chartTypesOfRunsGiven = ViewBindings.findChildViewById(rootView, id);
      if (chartTypesOfRunsGiven == null) {
        break missingId;
      }

      id = R.id.chartTypesOfRunsScored;
      BarChart chartTypesOfRunsScored = ViewBindings.findChildViewById(rootView, id);
      if (chartTypesOfRunsScored == null) {
        break missingId;
      }

      // The SquaredImageView lookups run in declaration order: arrows, filters, info icons,
      // ivPlayer, share icons, then video icons.
      id = R.id.ivArrowRunsGiven;
      SquaredImageView ivArrowRunsGiven = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRunsGiven == null) {
        break missingId;
      }

      id = R.id.ivArrowRunsScored;
      SquaredImageView ivArrowRunsScored = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRunsScored == null) {
        break missingId;
      }

      id = R.id.ivFilterExtra;
      SquaredImageView ivFilterExtra = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterExtra == null) {
        break missingId;
      }

      id = R.id.ivFilterTypeOfRunsGiven;
      SquaredImageView ivFilterTypeOfRunsGiven = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterTypeOfRunsGiven == null) {
        break missingId;
      }

      id = R.id.ivFilterTypeOfRunsScored;
      SquaredImageView ivFilterTypeOfRunsScored = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterTypeOfRunsScored == null) {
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

      id = R.id.ivInfoManOfTheMatch;
      SquaredImageView ivInfoManOfTheMatch = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoManOfTheMatch == null) {
        break missingId;
      }

      id = R.id.ivInfoTeamCombination;
      SquaredImageView ivInfoTeamCombination = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoTeamCombination == null) {
        break missingId;
      }

      id = R.id.ivInfoTeamOverAllInsights;
      SquaredImageView ivInfoTeamOverAllInsights = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoTeamOverAllInsights == null) {
        break missingId;
      }

      id = R.id.ivInfoTeamRunsGiven;
      SquaredImageView ivInfoTeamRunsGiven = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoTeamRunsGiven == null) {
        break missingId;
      }

      id = R.id.ivInfoTeamRunsScored;
      SquaredImageView ivInfoTeamRunsScored = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoTeamRunsScored == null) {
        break missingId;
      }

      id = R.id.ivInfoTop3Batsmen;
      SquaredImageView ivInfoTop3Batsmen = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoTop3Batsmen == null) {
        break missingId;
      }

      id = R.id.ivInfoTop3Bowler;
      SquaredImageView ivInfoTop3Bowler = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoTop3Bowler == null) {
        break missingId;
      }

      id = R.id.ivInfoTossInsights;
      SquaredImageView ivInfoTossInsights = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoTossInsights == null) {
        break missingId;
      }

      id = R.id.ivInfoTotalBoundaries;
      SquaredImageView ivInfoTotalBoundaries = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoTotalBoundaries == null) {
        break missingId;
      }

      id = R.id.ivInfoTypeOfRunsGiven;
      SquaredImageView ivInfoTypeOfRunsGiven = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoTypeOfRunsGiven == null) {
        break missingId;
      }

      id = R.id.ivInfoTypeOfRunsScored;
      SquaredImageView ivInfoTypeOfRunsScored = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoTypeOfRunsScored == null) {
        break missingId;
      }

      // ivPlayer is found between the info and share runs, matching its place in the field and
      // parameter lists.
      id = R.id.ivPlayer;
      SquaredImageView ivPlayer = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayer == null) {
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

      id = R.id.ivShareManOfTheMatch;
      SquaredImageView ivShareManOfTheMatch = ViewBindings.findChildViewById(rootView, id);
      if (ivShareManOfTheMatch == null) {
        break missingId;
      }

      id = R.id.ivShareStat;
      SquaredImageView ivShareStat = ViewBindings.findChildViewById(rootView, id);
      if (ivShareStat == null) {
        break missingId;
      }

      id = R.id.ivShareTeamCombination;
      SquaredImageView ivShareTeamCombination = ViewBindings.findChildViewById(rootView, id);
      if (ivShareTeamCombination == null) {
        break missingId;
      }

      id = R.id.ivShareTeamOverAllInsights;
      SquaredImageView ivShareTeamOverAllInsights = ViewBindings.findChildViewById(rootView, id);
      if (ivShareTeamOverAllInsights == null) {
        break missingId;
      }

      id = R.id.ivShareTeamRunsGiven;
      SquaredImageView ivShareTeamRunsGiven = ViewBindings.findChildViewById(rootView, id);
      if (ivShareTeamRunsGiven == null) {
        break missingId;
      }

      id = R.id.ivShareTeamRunsScored;
      SquaredImageView ivShareTeamRunsScored = ViewBindings.findChildViewById(rootView, id);
      if (ivShareTeamRunsScored == null) {
        break missingId;
      }

      id = R.id.ivShareTop3Batsmen;
      SquaredImageView ivShareTop3Batsmen = ViewBindings.findChildViewById(rootView, id);
      if (ivShareTop3Batsmen == null) {
        break missingId;
      }

      id = R.id.ivShareTop3Bowler;
      SquaredImageView ivShareTop3Bowler = ViewBindings.findChildViewById(rootView, id);
      if (ivShareTop3Bowler == null) {
        break missingId;
      }

      id = R.id.ivShareTossInsights;
      SquaredImageView ivShareTossInsights = ViewBindings.findChildViewById(rootView, id);
      if (ivShareTossInsights == null) {
        break missingId;
      }

      id = R.id.ivShareTotalBoundaries;
      SquaredImageView ivShareTotalBoundaries = ViewBindings.findChildViewById(rootView, id);
      if (ivShareTotalBoundaries == null) {
        break missingId;
      }

      id = R.id.ivShareTypeOfRunsGiven;
      SquaredImageView ivShareTypeOfRunsGiven = ViewBindings.findChildViewById(rootView, id);
      if (ivShareTypeOfRunsGiven == null) {
        break missingId;
      }

      id = R.id.ivShareTypeOfRunsScored;
      SquaredImageView ivShareTypeOfRunsScored = ViewBindings.findChildViewById(rootView, id);
      if (ivShareTypeOfRunsScored == null) {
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

      id = R.id.ivVideoManOfTheMatch;
      SquaredImageView ivVideoManOfTheMatch = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoManOfTheMatch == null) {
        break missingId;
      }

      id = R.id.ivVideoStat;
      SquaredImageView ivVideoStat = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoStat == null) {
        break missingId;
      }

      id = R.id.ivVideoTeamCombination;
      SquaredImageView ivVideoTeamCombination = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoTeamCombination == null) {
        break missingId;
      }

      id = R.id.ivVideoTeamOverAllInsights;
      SquaredImageView ivVideoTeamOverAllInsights = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoTeamOverAllInsights == null) {
        break missingId;
      }

      id = R.id.ivVideoTeamRunsGiven;
      SquaredImageView ivVideoTeamRunsGiven = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoTeamRunsGiven == null) {
        break missingId;
      }

      id = R.id.ivVideoTeamRunsScored;
      SquaredImageView ivVideoTeamRunsScored = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoTeamRunsScored == null) {
        break missingId;
      }

      id = R.id.ivVideoTop3Batsmen;
      SquaredImageView ivVideoTop3Batsmen = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoTop3Batsmen == null) {
        break missingId;
      }

      id = R.id.ivVideoTop3Bowler;
      SquaredImageView ivVideoTop3Bowler = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoTop3Bowler == null) {
        break missingId;
      }

      id = R.id.ivVideoTossInsights;
      SquaredImageView ivVideoTossInsights = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoTossInsights == null) {
        break missingId;
      }

      id = R.id.ivVideoTypeOfRunsGiven;
      SquaredImageView ivVideoTypeOfRunsGiven = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoTypeOfRunsGiven == null) {
        break missingId;
      }

      id = R.id.ivVideoTypeOfRunsScored;
      SquaredImageView ivVideoTypeOfRunsScored = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoTypeOfRunsScored == null) {
        break missingId;
      }

      // The LinearLayout containers are fetched after all icon lookups and before the root cast
      // below.
      id = R.id.lnrCurrentFormData;
      LinearLayout lnrCurrentFormData = ViewBindings.findChildViewById(rootView, id);
      if (lnrCurrentFormData == null) {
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

      id = R.id.lnrInsightData;
      LinearLayout lnrInsightData = ViewBindings.findChildViewById(rootView, id);
      if (lnrInsightData == null) {
        break missingId;
      }

      id = R.id.lnrPlayerOfTheMatchData;
      LinearLayout lnrPlayerOfTheMatchData = ViewBindings.findChildViewById(rootView, id);
      if (lnrPlayerOfTheMatchData == null) {
        break missingId;
      }

      id = R.id.lnrStatsData;
      LinearLayout lnrStatsData = ViewBindings.findChildViewById(rootView, id);
      if (lnrStatsData == null) {
        break missingId;
      }

      id = R.id.lnrTeamCombinationData;
      LinearLayout lnrTeamCombinationData = ViewBindings.findChildViewById(rootView, id);
      if (lnrTeamCombinationData == null) {
        break missingId;
      }

      id = R.id.lnrTeamOverAllInsightsData;
      LinearLayout lnrTeamOverAllInsightsData = ViewBindings.findChildViewById(rootView, id);
      if (lnrTeamOverAllInsightsData == null) {
        break missingId;
      }

      id = R.id.lnrTeamRunsGivenData;
      LinearLayout lnrTeamRunsGivenData = ViewBindings.findChildViewById(rootView, id);
      if (lnrTeamRunsGivenData == null) {
        break missingId;
      }

      id = R.id.lnrTeamRunsScoredData;
      LinearLayout lnrTeamRunsScoredData = ViewBindings.findChildViewById(rootView, id);
      if (lnrTeamRunsScoredData == null) {
        break missingId;
      }

      id = R.id.lnrTopBatsmanData;
      LinearLayout lnrTopBatsmanData = ViewBindings.findChildViewById(rootView, id);
      if (lnrTopBatsmanData == null) {
        break missingId;
      }

      id = R.id.lnrTopBowlerData;
      LinearLayout lnrTopBowlerData = ViewBindings.findChildViewById(rootView, id);
      if (lnrTopBowlerData == null) {
        break missingId;
      }

      id = R.id.lnrTossInsightsData;
      LinearLayout lnrTossInsightsData = ViewBindings.findChildViewById(rootView, id);
      if (lnrTossInsightsData == null) {
        break missingId;
      }

      id = R.id.lnrTotalBoundariesData;
      LinearLayout lnrTotalBoundariesData = ViewBindings.findChildViewById(rootView, id);
      if (lnrTotalBoundariesData == null) {
        break missingId;
      }

      id = R.id.lnrTypesOfRunsGivenData;
      LinearLayout lnrTypesOfRunsGivenData = ViewBindings.findChildViewById(rootView, id);
      if (lnrTypesOfRunsGivenData == null) {
        break missingId;
      }

      id = R.id.lnrTypesOfRunsScoredData;
      LinearLayout lnrTypesOfRunsScoredData = ViewBindings.findChildViewById(rootView, id);
      if (lnrTypesOfRunsScoredData == null) {
        break missingId;
      }

      // This is not a lookup, so it can't trigger the missing-ID path. If the root is some other
      // ViewGroup, the ClassCastException is thrown here, after all earlier lookups have already
      // succeeded.
      NestedScrollView nestedScrollView = (NestedScrollView) rootView;

      // Included layouts are found by the ID on their include element's root, then wrapped. The
      // variable is a plain View, so any view type under this ID passes the lookup.
      id = R.id.rawExtrasDivider;
      View rawExtrasDivider = ViewBindings.findChildViewById(rootView, id);
      if (rawExtrasDivider == null) {
        break missingId;
      }
      // The wrapper built from the found view is what reaches the constructor. Any requirements
      // that RawDividerInsightsBinding.bind has of its own apply at this point, before the
      // remaining lookups run.
      RawDividerInsightsBinding binding_rawExtrasDivider = RawDividerInsightsBinding.bind(rawExtrasDivider);

      // The RecyclerView lookups come next. They are plain typed lookups with no nested binding.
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

      id = R.id.rvPlayerOfTheMatch;
      RecyclerView rvPlayerOfTheMatch = ViewBindings.findChildViewById(rootView, id);
      if (rvPlayerOfTheMatch == null) {
        break missingId;
      }

      id = R.id.rvStates;
      RecyclerView rvStates = ViewBindings.findChildViewById(rootView, id);
      if (rvStates == null) {
        break missingId;
      }

      id = R.id.rvTeamCombination;
      RecyclerView rvTeamCombination = ViewBindings.findChildViewById(rootView, id);
      if (rvTeamCombination == null) {
        break missingId;
      }

      id = R.id.rvTeamOverAllInsights;
      RecyclerView rvTeamOverAllInsights = ViewBindings.findChildViewById(rootView, id);
      if (rvTeamOverAllInsights == null) {
        break missingId;
      }

      id = R.id.rvTopBatsman;
      RecyclerView rvTopBatsman = ViewBindings.findChildViewById(rootView, id);
      if (rvTopBatsman == null) {
        break missingId;
      }

      id = R.id.rvTopBowler;
      RecyclerView rvTopBowler = ViewBindings.findChildViewById(rootView, id);
      if (rvTopBowler == null) {
        break missingId;
      }

      id = R.id.rvTotalBoundaries;
      RecyclerView rvTotalBoundaries = ViewBindings.findChildViewById(rootView, id);
      if (rvTotalBoundaries == null) {
        break missingId;
      }

      // The custom TextView lookups start here. Each must find the com.norvirex.android.view
      // TextView or a subclass, as noted on the tvCurrentForm field.
      id = R.id.tvCurrentForm;
      TextView tvCurrentForm = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentForm == null) {
        break missingId;
      }

      id = R.id.tvCurrentFormViewAll;
      TextView tvCurrentFormViewAll = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentFormViewAll == null) {
        break missingId;
      }

      id = R.id.tvDateGround;
      TextView tvDateGround = ViewBindings.findChildViewById(rootView, id);
      if (tvDateGround == null) {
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

      id = R.id.tvLost;
      TextView tvLost = ViewBindings.findChildViewById(rootView, id);
      if (tvLost == null) {
        break missingId;
      }

      id = R.id.tvLostBallFirst;
      TextView tvLostBallFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvLostBallFirst == null) {
        break missingId;
      }

      id = R.id.tvLostBatFirst;
      TextView tvLostBatFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvLostBatFirst == null) {
        break missingId;
      }

      id = R.id.tvLostMatches;
      TextView tvLostMatches = ViewBindings.findChildViewById(rootView, id);
      if (tvLostMatches == null) {
        break missingId;
      }

      id = R.id.tvLostPerc;
      TextView tvLostPerc = ViewBindings.findChildViewById(rootView, id);
      if (tvLostPerc == null) {
        break missingId;
      }

      id = R.id.tvLostToss;
      TextView tvLostToss = ViewBindings.findChildViewById(rootView, id);
      if (tvLostToss == null) {
        break missingId;
      }

      id = R.id.tvManOfTheMatch;
      TextView tvManOfTheMatch = ViewBindings.findChildViewById(rootView, id);
      if (tvManOfTheMatch == null) {
        break missingId;
      }

      id = R.id.tvPlayerName;
      TextView tvPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerName == null) {
        break missingId;
      }

      id = R.id.tvStats;
      TextView tvStats = ViewBindings.findChildViewById(rootView, id);
      if (tvStats == null) {
        break missingId;
      }

      id = R.id.tvTeam;
      TextView tvTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvTeam == null) {
        break missingId;
      }

      id = R.id.tvTeamCombination;
      TextView tvTeamCombination = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamCombination == null) {
        break missingId;
      }

      id = R.id.tvTeamOverAllInsights;
      TextView tvTeamOverAllInsights = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamOverAllInsights == null) {
        break missingId;
      }

      id = R.id.tvTeamRunsGiven;
      TextView tvTeamRunsGiven = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamRunsGiven == null) {
        break missingId;
      }

      id = R.id.tvTeamRunsGivenXAxis;
      TextView tvTeamRunsGivenXAxis = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamRunsGivenXAxis == null) {
        break missingId;
      }

      // This is one of four lookups typed as VerticalTextView. Each sits right after its X-axis
      // TextView, so a layout that uses one class for both labels fails at this point.
      id = R.id.tvTeamRunsGivenYAxis;
      VerticalTextView tvTeamRunsGivenYAxis = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamRunsGivenYAxis == null) {
        break missingId;
      }

      id = R.id.tvTeamRunsScored;
      TextView tvTeamRunsScored = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamRunsScored == null) {
        break missingId;
      }

      id = R.id.tvTeamRunsScoredXAxis;
      TextView tvTeamRunsScoredXAxis = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamRunsScoredXAxis == null) {
        break missingId;
      }

      id = R.id.tvTeamRunsScoredYAxis;
      VerticalTextView tvTeamRunsScoredYAxis = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamRunsScoredYAxis == null) {
        break missingId;
      }

      id = R.id.tvTop3Bastmen;
      TextView tvTop3Bastmen = ViewBindings.findChildViewById(rootView, id);
      if (tvTop3Bastmen == null) {
        break missingId;
      }

      id = R.id.tvTop3Bowler;
      TextView tvTop3Bowler = ViewBindings.findChildViewById(rootView, id);
      if (tvTop3Bowler == null) {
        break missingId;
      }

      id = R.id.tvTossInsights;
      TextView tvTossInsights = ViewBindings.findChildViewById(rootView, id);
      if (tvTossInsights == null) {
        break missingId;
      }

      id = R.id.tvTossInsightsTitle;
      TextView tvTossInsightsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTossInsightsTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalBoundaries;
      TextView tvTotalBoundaries = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalBoundaries == null) {
        break missingId;
      }

      id = R.id.tvTypesOfRunsGiven;
      TextView tvTypesOfRunsGiven = ViewBindings.findChildViewById(rootView, id);
      if (tvTypesOfRunsGiven == null) {
        break missingId;
      }

      id = R.id.tvTypesOfRunsGivenXAxis;
      TextView tvTypesOfRunsGivenXAxis = ViewBindings.findChildViewById(rootView, id);
      if (tvTypesOfRunsGivenXAxis == null) {
        break missingId;
      }

      id = R.id.tvTypesOfRunsGivenYAxis;
      VerticalTextView tvTypesOfRunsGivenYAxis = ViewBindings.findChildViewById(rootView, id);
      if (tvTypesOfRunsGivenYAxis == null) {
        break missingId;
      }

      id = R.id.tvTypesOfRunsScored;
      TextView tvTypesOfRunsScored = ViewBindings.findChildViewById(rootView, id);
      if (tvTypesOfRunsScored == null) {
        break missingId;
      }

      id = R.id.tvTypesOfRunsScoredXAxis;
      TextView tvTypesOfRunsScoredXAxis = ViewBindings.findChildViewById(rootView, id);
      if (tvTypesOfRunsScoredXAxis == null) {
        break missingId;
      }

      id = R.id.tvTypesOfRunsScoredYAxis;
      VerticalTextView tvTypesOfRunsScoredYAxis = ViewBindings.findChildViewById(rootView, id);
      if (tvTypesOfRunsScoredYAxis == null) {
        break missingId;
      }

      id = R.id.tvWonBallFirst;
      TextView tvWonBallFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvWonBallFirst == null) {
        break missingId;
      }

      id = R.id.tvWonBatFirst;
      TextView tvWonBatFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvWonBatFirst == null) {
        break missingId;
      }

      id = R.id.tvWonMatches;
      TextView tvWonMatches = ViewBindings.findChildViewById(rootView, id);
      if (tvWonMatches == null) {
        break missingId;
      }

      id = R.id.tvWonPerc;
      TextView tvWonPerc = ViewBindings.findChildViewById(rootView, id);
      if (tvWonPerc == null) {
        break missingId;
      }

      id = R.id.tvWonToss;
      TextView tvWonToss = ViewBindings.findChildViewById(rootView, id);
      if (tvWonToss == null) {
        break missingId;
      }

      // Lock overlays are resolved as plain Views and then wrapped, one pair of steps per overlay.
      // The current-form overlay comes first.
      id = R.id.viewCurrentFormLock;
      View viewCurrentFormLock = ViewBindings.findChildViewById(rootView, id);
      if (viewCurrentFormLock == null) {
        break missingId;
      }
      // Every lock overlay is wrapped through the same static bind of
      // RawLockInsightCardOverlayBinding. Each call receives its own view, giving an independent
      // wrapper.
      RawLockInsightCardOverlayBinding binding_viewCurrentFormLock = RawLockInsightCardOverlayBinding.bind(viewCurrentFormLock);

      // The empty-state view sits between the current-form and extras lock lookups, so a missing
      // R.id.viewEmpty stops bind before any later lock is found.
      id = R.id.viewEmpty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      // This uses a different binding class from the lock overlays, so the layout under
      // R.id.viewEmpty must be the one that RawEmptyViewActionBinding expects.
      RawEmptyViewActionBinding binding_viewEmpty = RawEmptyViewActionBinding.bind(viewEmpty);

      id = R.id.viewExtrasLock;
      View viewExtrasLock = ViewBindings.findChildViewById(rootView, id);
      if (viewExtrasLock == null) {
        break missingId;
      }
      RawLockInsightCardOverlayBinding binding_viewExtrasLock = RawLockInsightCardOverlayBinding.bind(viewExtrasLock);

      id = R.id.viewPlayerOfTheMatchLock;
      View viewPlayerOfTheMatchLock = ViewBindings.findChildViewById(rootView, id);
      if (viewPlayerOfTheMatchLock == null) {
        break missingId;
      }
      RawLockInsightCardOverlayBinding binding_viewPlayerOfTheMatchLock = RawLockInsightCardOverlayBinding.bind(viewPlayerOfTheMatchLock);

      id = R.id.viewStatsLock;
      View viewStatsLock = ViewBindings.findChildViewById(rootView, id);
      if (viewStatsLock == null) {
        break missingId;
      }
      RawLockInsightCardOverlayBinding binding_viewStatsLock = RawLockInsightCardOverlayBinding.bind(viewStatsLock);

      id = R.id.viewTeamCombinationLock;
      View viewTeamCombinationLock = ViewBindings.findChildViewById(rootView, id);
      if (viewTeamCombinationLock == null) {
        break missingId;
      }
      RawLockInsightCardOverlayBinding binding_viewTeamCombinationLock = RawLockInsightCardOverlayBinding.bind(viewTeamCombinationLock);

      id = R.id.viewTeamOverAllInsightsLock;
      View viewTeamOverAllInsightsLock = ViewBindings.findChildViewById(rootView, id);
      if (viewTeamOverAllInsightsLock == null) {
        break missingId;
      }
      RawLockInsightCardOverlayBinding binding_viewTeamOverAllInsightsLock = RawLockInsightCardOverlayBinding.bind(viewTeamOverAllInsightsLock);

      id = R.id.viewTeamRunsGivenLock;
      View viewTeamRunsGivenLock = ViewBindings.findChildViewById(rootView, id);
      if (viewTeamRunsGivenLock == null) {
        break missingId;
      }
      RawLockInsightCardOverlayBinding binding_viewTeamRunsGivenLock = RawLockInsightCardOverlayBinding.bind(viewTeamRunsGivenLock);

      id = R.id.viewTeamRunsScoredLock;
      View viewTeamRunsScoredLock = ViewBindings.findChildViewById(rootView, id);
      if (viewTeamRunsScoredLock == null) {
        break missingId;
      }
      RawLockInsightCardOverlayBinding binding_viewTeamRunsScoredLock = RawLockInsightCardOverlayBinding.bind(viewTeamRunsScoredLock);

      id = R.id.viewTopBatsmanLock;
      View viewTopBatsmanLock = ViewBindings.findChildViewById(rootView, id);
      if (viewTopBatsmanLock == null) {
        break missingId;
      }
      RawLockInsightCardOverlayBinding binding_viewTopBatsmanLock = RawLockInsightCardOverlayBinding.bind(viewTopBatsmanLock);

      id = R.id.viewTopBowlerLock;
      View viewTopBowlerLock = ViewBindings.findChildViewById(rootView, id);
      if (viewTopBowlerLock == null) {
        break missingId;
      }
      RawLockInsightCardOverlayBinding binding_viewTopBowlerLock = RawLockInsightCardOverlayBinding.bind(viewTopBowlerLock);

      id = R.id.viewTossInsightsLock;
      View viewTossInsightsLock = ViewBindings.findChildViewById(rootView, id);
      if (viewTossInsightsLock == null) {
        break missingId;
      }
      RawLockInsightCardOverlayBinding binding_viewTossInsightsLock = RawLockInsightCardOverlayBinding.bind(viewTossInsightsLock);

      id = R.id.viewTotalBoundariesLock;
      View viewTotalBoundariesLock = ViewBindings.findChildViewById(rootView, id);
      if (viewTotalBoundariesLock == null) {
        break missingId;
      }
      RawLockInsightCardOverlayBinding binding_viewTotalBoundariesLock = RawLockInsightCardOverlayBinding.bind(viewTotalBoundariesLock);

      id = R.id.viewTypesOfRunsGivenLock;
      View viewTypesOfRunsGivenLock = ViewBindings.findChildViewById(rootView, id);
      if (viewTypesOfRunsGivenLock == null) {
        break missingId;
      }
      RawLockInsightCardOverlayBinding binding_viewTypesOfRunsGivenLock = RawLockInsightCardOverlayBinding.bind(viewTypesOfRunsGivenLock);

      // This is the last lock overlay. After its wrapper is built, bind continues with the
      // trailing views that begin with tvReferral.
      id = R.id.viewTypesOfRunsScoredLock;
      View viewTypesOfRunsScoredLock = ViewBindings.findChildViewById(rootView, id);
      if (viewTypesOfRunsScoredLock == null) {
        break missingId;
      }
      RawLockInsightCardOverlayBinding binding_viewTypesOfRunsScoredLock = RawLockInsightCardOverlayBinding.bind(viewTypesOfRunsScoredLock);

      // The trailing lookups follow the same null-check pattern as the rest but have no blank line
      // between them. They feed the fields declared without @NonNull.
      id = R.id.tvReferral;
      TextView tvReferral = ViewBindings.findChildViewById(rootView, id);
      if (tvReferral == null) {
        break missingId;
      }
      id = R.id.calendarIconContainer;
      LinearLayout calendarIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (calendarIconContainer == null) {
        break missingId;
      }
      // R.id.currentFormCard is looked up separately from R.id.cardCurrentForm, which was fetched
      // first. The layout must contain both IDs.
      id = R.id.currentFormCard;
      CardView currentFormCard = ViewBindings.findChildViewById(rootView, id);
      if (currentFormCard == null) {
        break missingId;
      }
      id = R.id.tossInsightsCard;
      CardView tossInsightsCard = ViewBindings.findChildViewById(rootView, id);
      if (tossInsightsCard == null) {
        break missingId;
      }
      id = R.id.teamCombinationCard;
      CardView teamCombinationCard = ViewBindings.findChildViewById(rootView, id);
      if (teamCombinationCard == null) {
        break missingId;
      }
      id = R.id.cvTeamOverAllInsights;
      CardView cvTeamOverAllInsights = ViewBindings.findChildViewById(rootView, id);
      if (cvTeamOverAllInsights == null) {
        break missingId;
      }
      id = R.id.cvRunBoundaries;
      CardView cvRunBoundaries = ViewBindings.findChildViewById(rootView, id);
      if (cvRunBoundaries == null) {
        break missingId;
      }
      id = R.id.cvStats;
      CardView cvStats = ViewBindings.findChildViewById(rootView, id);
      if (cvStats == null) {
        break missingId;
      }
      id = R.id.cvTopBatsmen;
      CardView cvTopBatsmen = ViewBindings.findChildViewById(rootView, id);
      if (cvTopBatsmen == null) {
        break missingId;
      }
      id = R.id.cvTopBowler;
      CardView cvTopBowler = ViewBindings.findChildViewById(rootView, id);
      if (cvTopBowler == null) {
        break missingId;
      }
      id = R.id.playerOfTheMatchCard;
      CardView playerOfTheMatchCard = ViewBindings.findChildViewById(rootView, id);
      if (playerOfTheMatchCard == null) {
        break missingId;
      }
      id = R.id.cvTeamRunsGiven;
      CardView cvTeamRunsGiven = ViewBindings.findChildViewById(rootView, id);
      if (cvTeamRunsGiven == null) {
        break missingId;
      }
      id = R.id.cvTeamRunsScored;
      CardView cvTeamRunsScored = ViewBindings.findChildViewById(rootView, id);
      if (cvTeamRunsScored == null) {
        break missingId;
      }
      id = R.id.cvTeamTypeOfRunsGiven;
      CardView cvTeamTypeOfRunsGiven = ViewBindings.findChildViewById(rootView, id);
      if (cvTeamTypeOfRunsGiven == null) {
        break missingId;
      }
      id = R.id.cvTeamTypeOfRunsScored;
      CardView cvTeamTypeOfRunsScored = ViewBindings.findChildViewById(rootView, id);
      if (cvTeamTypeOfRunsScored == null) {
        break missingId;
      }
      // This is the last lookup. Reaching the return below means every required ID resolved to a
      // view of the declared type.
      id = R.id.cvTeamExtras;
      CardView cvTeamExtras = ViewBindings.findChildViewById(rootView, id);
      if (cvTeamExtras == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter and, through nestedScrollView, passed a
      // second time, so both fields hold one object. Wrapped bindings, not their raw Views, fill
      // the binding-typed parameters.
      return new FragmentTeamInsightsBinding((NestedScrollView) rootView, cardCurrentForm,
          cardExtras, cardPlayerOfTheMatch, cardStats, cardTeamCombination, cardTeamOverAllInsighs,
          cardTeamRunsGiven, cardTeamRunsScored, cardTopBatsman, cardTopBowler, cardTossInsights,
          cardTotalBoundaries, cardTypeOfRunsGiven, cardTypesOfRunsScored, chartExtras,
          chartExtrasLegend, chartRunsGiven, chartRunsGivenLegend, chartRunsScored,
          chartRunsScoredLegend, chartTypesOfRunsGiven, chartTypesOfRunsScored, ivArrowRunsGiven,
          ivArrowRunsScored, ivFilterExtra, ivFilterTypeOfRunsGiven, ivFilterTypeOfRunsScored,
          ivInfoCurrentForm, ivInfoExtras, ivInfoManOfTheMatch, ivInfoTeamCombination,
          ivInfoTeamOverAllInsights, ivInfoTeamRunsGiven, ivInfoTeamRunsScored, ivInfoTop3Batsmen,
          ivInfoTop3Bowler, ivInfoTossInsights, ivInfoTotalBoundaries, ivInfoTypeOfRunsGiven,
          ivInfoTypeOfRunsScored, ivPlayer, ivShareCurrentForm, ivShareExtras, ivShareManOfTheMatch,
          ivShareStat, ivShareTeamCombination, ivShareTeamOverAllInsights, ivShareTeamRunsGiven,
          ivShareTeamRunsScored, ivShareTop3Batsmen, ivShareTop3Bowler, ivShareTossInsights,
          ivShareTotalBoundaries, ivShareTypeOfRunsGiven, ivShareTypeOfRunsScored, ivVideoCurrentForm,
          ivVideoExtras, ivVideoManOfTheMatch, ivVideoStat, ivVideoTeamCombination,
          ivVideoTeamOverAllInsights, ivVideoTeamRunsGiven, ivVideoTeamRunsScored, ivVideoTop3Batsmen,
          ivVideoTop3Bowler, ivVideoTossInsights, ivVideoTypeOfRunsGiven, ivVideoTypeOfRunsScored,
          lnrCurrentFormData, lnrExtrasData, lnrExtrasNote, lnrInsightData, lnrPlayerOfTheMatchData,
          lnrStatsData, lnrTeamCombinationData, lnrTeamOverAllInsightsData, lnrTeamRunsGivenData,
          lnrTeamRunsScoredData, lnrTopBatsmanData, lnrTopBowlerData, lnrTossInsightsData,
          lnrTotalBoundariesData, lnrTypesOfRunsGivenData, lnrTypesOfRunsScoredData, nestedScrollView,
          binding_rawExtrasDivider, rvExtrasStatement, rvLastMatches, rvPlayerOfTheMatch, rvStates,
          rvTeamCombination, rvTeamOverAllInsights, rvTopBatsman, rvTopBowler, rvTotalBoundaries,
          tvCurrentForm, tvCurrentFormViewAll, tvDateGround, tvExtras, tvExtrasTotalRuns, tvLost,
          tvLostBallFirst, tvLostBatFirst, tvLostMatches, tvLostPerc, tvLostToss, tvManOfTheMatch,
          tvPlayerName, tvStats, tvTeam, tvTeamCombination, tvTeamOverAllInsights, tvTeamRunsGiven,
          tvTeamRunsGivenXAxis, tvTeamRunsGivenYAxis, tvTeamRunsScored, tvTeamRunsScoredXAxis,
          tvTeamRunsScoredYAxis, tvTop3Bastmen, tvTop3Bowler, tvTossInsights, tvTossInsightsTitle,
          tvTotalBoundaries, tvTypesOfRunsGiven, tvTypesOfRunsGivenXAxis, tvTypesOfRunsGivenYAxis,
          tvTypesOfRunsScored, tvTypesOfRunsScoredXAxis, tvTypesOfRunsScoredYAxis, tvWonBallFirst,
          tvWonBatFirst, tvWonMatches, tvWonPerc, tvWonToss, binding_viewCurrentFormLock,
          binding_viewEmpty, binding_viewExtrasLock, binding_viewPlayerOfTheMatchLock,
          binding_viewStatsLock, binding_viewTeamCombinationLock, binding_viewTeamOverAllInsightsLock,
          binding_viewTeamRunsGivenLock, binding_viewTeamRunsScoredLock, binding_viewTopBatsmanLock,
          binding_viewTopBowlerLock, binding_viewTossInsightsLock, binding_viewTotalBoundariesLock,
          binding_viewTypesOfRunsGivenLock, binding_viewTypesOfRunsScoredLock, tvReferral, calendarIconContainer, currentFormCard, tossInsightsCard, teamCombinationCard, cvTeamOverAllInsights, cvRunBoundaries, cvStats, cvTopBatsmen, cvTopBowler, playerOfTheMatchCard, cvTeamRunsGiven, cvTeamRunsScored, cvTeamTypeOfRunsGiven, cvTeamTypeOfRunsScored, cvTeamExtras);
    }
    // This runs only after a break, with id set to the ID that failed. getResourceName returns the
    // full name in package:type/entry form, so a missing cardStats yields a name ending in
    // id/cardStats.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that resource name. It is thrown as a
    // NullPointerException, so callers catching other exception types won't intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
