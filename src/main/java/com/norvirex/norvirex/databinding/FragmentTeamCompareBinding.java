/*
 * Gives typed, non-null references to the children of the fragment_team_compare layout, so calling
 * code needs no findViewById calls of its own. A caller either uses inflate, which builds the
 * layout and hands the new root to bind, or calls bind directly with a root that was already
 * inflated. bind looks up each required child by its R.id under that root and wraps some children
 * in their own binding types. It stops at the first id that finds nothing by throwing a
 * NullPointerException that names that id. On success, every result goes in one fixed positional
 * order into the constructor, which stores each one in a public final field; the object keeps no
 * other state.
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
 * Immutable holder: each field is public and final and is set once by the constructor, so a caller
 * reads any view straight off the object. Instances normally come from bind, either directly or
 * through inflate. The constructor performs no checks of its own, so building one by hand skips
 * the id lookups and type casts that bind relies on to guarantee each field matches the layout.
 */
public final class FragmentTeamCompareBinding {

  /**
   * Root of the bound tree and the value getRoot returns. bind passes the same object it was
   * given, cast to NestedScrollView, so this is the same reference as the nestedScrollView field
   * further down.
   */
  public final NestedScrollView rootView;

  /**
   * CardView fields, one per card id in the layout. Each holds the first descendant under the
   * root's children whose id matches. If the layout ever held two views with the same id, only the
   * first one found in child order is reachable through this object.
   */
  public final CardView cardAvgRunGiven;

  /**
   * Set from R.id.cardAvgRunScored. Like every field here it is non-null once bind returns,
   * because bind throws rather than construct an object with a missing view.
   */
  public final CardView cardAvgRunScored;

  public final CardView cardCurrentForm;

  public final CardView cardExtras;

  /**
   * cardExtrasTeamA and cardExtrasTeamB come from two independent lookups. A layout that keeps one
   * and drops the other fails bind as a whole, so a binding object never carries only half of such
   * a pair.
   */
  public final CardView cardExtrasTeamA;

  public final CardView cardExtrasTeamB;

  /**
   * Set from R.id.cardFaceOff. Cards that live under different parent layouts are still found by
   * the same recursive search from the root's children, so nesting depth in the layout does not
   * change how this field is filled.
   */
  public final CardView cardFaceOff;

  public final CardView cardHighestPartnership;

  public final CardView cardOverAllInsights;

  public final CardView cardStats;

  public final CardView cardTeamACurrentForm;

  public final CardView cardTeamAHighestPartnership;

  public final CardView cardTeamATopBatsman;

  public final CardView cardTeamATopBowler;

  /**
   * Paired with cardTeamACurrentForm; the A and B variants are different views under different
   * ids, so changing one has no effect on the other.
   */
  public final CardView cardTeamBCurrentForm;

  public final CardView cardTeamBHighestPartnership;

  public final CardView cardTeamBTopBatsman;

  public final CardView cardTeamBTopBowler;

  public final CardView cardTopBatsman;

  public final CardView cardTopBowler;

  /**
   * Set from R.id.cardToss. The toss-insight cards for each side are separate fields below it,
   * each required on its own by bind.
   */
  public final CardView cardToss;

  public final CardView cardTossInsightsTeamA;

  public final CardView cardTossInsightsTeamB;

  public final CardView cardTypesOfRunsGiven;

  public final CardView cardTypesOfRunsScored;

  /**
   * The chart fields use two chart types from the MPAndroidChart library: BarChart for the avg-run
   * and types-of-runs ids, and PieChart for the two extras ids. The class written in the layout
   * must be the declared type or a subclass, because a mismatch fails in bind with a
   * ClassCastException, not with the missing-view message.
   */
  public final BarChart chartAvgRunGiven;

  public final BarChart chartAvgRunScored;

  /**
   * PieChart for the cardExtrasTeamA side. This class only hands out the reference; chart data,
   * colours and legend handling must be set up by the caller.
   */
  public final PieChart chartExtrasTeamA;

  /**
   * A plain TableLayout, separate from the PieChart it sits beside in the field list. Any rows it
   * shows are whatever the layout or the caller puts in it, since nothing here adds or reads rows.
   */
  public final TableLayout chartExtrasTeamALegend;

  public final PieChart chartExtrasTeamB;

  public final TableLayout chartExtrasTeamBLegend;

  /**
   * BarChart fields for the types-of-runs ids. Their declared type is shared with the avg-run
   * charts, so the same chart-setup code can take any of these four fields.
   */
  public final BarChart chartTypesOfRunsGiven;

  public final BarChart chartTypesOfRunsScored;

  /**
   * SquaredImageView is the project's own class, imported from com.norvirex.android.view. Every
   * image-like field in this class uses it, so a layout that puts a plain ImageView under any of
   * these ids fails the cast inside bind.
   */
  public final SquaredImageView imgTeamA;

  public final SquaredImageView imgTeamB;

  /**
   * ivArrow* images exist only for the avg-run and types-of-runs sections, the same four sections
   * that have charts. Each one is a separate required view.
   */
  public final SquaredImageView ivArrowAvgRunGiven;

  public final SquaredImageView ivArrowAvgRunScored;

  public final SquaredImageView ivArrowTypesOfRunsGiven;

  public final SquaredImageView ivArrowTypesOfRunsScored;

  /**
   * Legend images, one per team for each of the four chart sections. Each comes from its own id,
   * so colouring one legend image does not colour its counterpart.
   */
  public final SquaredImageView ivAvgRunGivenLegendTeamA;

  public final SquaredImageView ivAvgRunGivenLegendTeamB;

  public final SquaredImageView ivAvgRunScoredLegendTeamA;

  public final SquaredImageView ivAvgRunScoredLegendTeamB;

  /**
   * ivFilter* images exist only for the two types-of-runs sections. Like the rest, both are
   * required by bind even if the caller never touches them.
   */
  public final SquaredImageView ivFilterTypesOfRunsGiven;

  public final SquaredImageView ivFilterTypesOfRunsScored;

  /**
   * ivInfo* images, one per section id, all looked up in alphabetical order in bind. A missing one
   * aborts bind with the message naming that exact ivInfo id.
   */
  public final SquaredImageView ivInfoAvgRunGiven;

  public final SquaredImageView ivInfoAvgRunScored;

  public final SquaredImageView ivInfoCurrentForm;

  public final SquaredImageView ivInfoExtras;

  public final SquaredImageView ivInfoFaceOff;

  public final SquaredImageView ivInfoHighestPartnership;

  public final SquaredImageView ivInfoOverAllInsights;

  public final SquaredImageView ivInfoStats;

  public final SquaredImageView ivInfoTopBatsman;

  public final SquaredImageView ivInfoTopBowler;

  public final SquaredImageView ivInfoToss;

  public final SquaredImageView ivInfoTypesOfRunsGiven;

  public final SquaredImageView ivInfoTypesOfRunsScored;

  /**
   * ivShare* images mirror the ivInfo* set section by section. They are separate from tvShare,
   * which is a text field declared further down.
   */
  public final SquaredImageView ivShareAvgRunGiven;

  public final SquaredImageView ivShareAvgRunScored;

  public final SquaredImageView ivShareCurrentForm;

  public final SquaredImageView ivShareExtras;

  public final SquaredImageView ivShareFaceOff;

  public final SquaredImageView ivShareHighestPartnership;

  public final SquaredImageView ivShareOverAllInsights;

  public final SquaredImageView ivShareStats;

  public final SquaredImageView ivShareTopBatsman;

  public final SquaredImageView ivShareTopBowler;

  public final SquaredImageView ivShareToss;

  public final SquaredImageView ivShareTypesOfRunsGiven;

  public final SquaredImageView ivShareTypesOfRunsScored;

  /**
   * Legend images for the types-of-runs charts, named after the section first and the team second.
   * This is the reverse of cardTeamA*, which names the team first, and it decides where each field
   * falls in the alphabetical order.
   */
  public final SquaredImageView ivTypesOfRunsGivenLegendTeamA;

  public final SquaredImageView ivTypesOfRunsGivenLegendTeamB;

  public final SquaredImageView ivTypesOfRunsScoredLegendTeamA;

  public final SquaredImageView ivTypesOfRunsScoredLegendTeamB;

  /**
   * LinearLayout fields. Note the plural in lnrAvgRunsGiven against the singular in
   * lnrAvgRunScored; bind looks each one up under its own exact id, so neither name can be changed
   * without changing the layout id as well.
   */
  public final LinearLayout lnrAvgRunScored;

  public final LinearLayout lnrAvgRunsGiven;

  public final LinearLayout lnrCurrentForm;

  public final LinearLayout lnrExtras;

  /**
   * lnrExtrasTeamANote and lnrExtrasTeamBNote are containers, while the types-of-runs sections use
   * TextView note fields instead. Code that hides or fills a note has to use the type matching its
   * section.
   */
  public final LinearLayout lnrExtrasTeamANote;

  public final LinearLayout lnrExtrasTeamBNote;

  public final LinearLayout lnrFaceOff;

  /**
   * Set from R.id.lnrHeader and required like every other child. bind does not check visibility,
   * so a header that is GONE in the layout still binds.
   */
  public final LinearLayout lnrHeader;

  public final LinearLayout lnrHighestPartnership;

  public final LinearLayout lnrInsightData;

  public final LinearLayout lnrOverAllInsights;

  /**
   * Set from R.id.lnrSelectTeamB. It is a LinearLayout, so only layout-level operations such as
   * visibility and click handling are available through this field without a cast.
   */
  public final LinearLayout lnrSelectTeamB;

  public final LinearLayout lnrStats;

  public final LinearLayout lnrTopBatsman;

  public final LinearLayout lnrTopBowler;

  public final LinearLayout lnrToss;

  public final LinearLayout lnrTypesOfRunsGiven;

  public final LinearLayout lnrTypesOfRunsScored;

  /**
   * Not found by id lookup: bind fills it with the root itself, so it is the same object as
   * rootView. Scrolling through either reference acts on one view.
   */
  public final NestedScrollView nestedScrollView;

  /**
   * These fields hold RawDividerInsightsBinding objects, not views. bind finds each slot as a
   * plain View and passes it to RawDividerInsightsBinding.bind, so a caller reaches the inner
   * views through the nested binding.
   */
  public final RawDividerInsightsBinding rawCurrentFormTeamADivider;

  public final RawDividerInsightsBinding rawCurrentFormTeamBDivider;

  public final RawDividerInsightsBinding rawExtrasTeamADivider;

  public final RawDividerInsightsBinding rawExtrasTeamBDivider;

  /**
   * The face-off section has a single divider binding, while most others have one per team. Each
   * slot is still bound separately, so every divider id must exist in the layout.
   */
  public final RawDividerInsightsBinding rawFaceOffDivider;

  public final RawDividerInsightsBinding rawTossInsightsTeamADivider;

  public final RawDividerInsightsBinding rawTossInsightsTeamBDivider;

  public final RawDividerInsightsBinding rawTypesOfRunsGivenTeamADivider;

  public final RawDividerInsightsBinding rawTypesOfRunsGivenTeamBDivider;

  public final RawDividerInsightsBinding rawTypesOfRunsScoredTeamADivider;

  public final RawDividerInsightsBinding rawTypesOfRunsScoredTeamBDivider;

  /**
   * RecyclerView fields. This class sets no adapter or layout manager on them, so each list shows
   * nothing until the caller attaches one; a layout manager may also come from the layout XML.
   */
  public final RecyclerView rvCurrentFormTeamAStatement;

  public final RecyclerView rvCurrentFormTeamBStatement;

  public final RecyclerView rvExtrasTeamAStatement;

  public final RecyclerView rvExtrasTeamBStatement;

  /**
   * rvFaceOff and rvFaceOffStatement are two separate lists. Neither is derived from the other, so
   * each needs its own adapter.
   */
  public final RecyclerView rvFaceOff;

  public final RecyclerView rvFaceOffStatement;

  public final RecyclerView rvOverAllInsights;

  public final RecyclerView rvStats;

  public final RecyclerView rvTeamAHighestPartnership;

  /**
   * rvTeamALastMatches and rvTeamBLastMatches are independent lists under two ids. Both are
   * required, so a layout that shows only one side must still contain the other.
   */
  public final RecyclerView rvTeamALastMatches;

  public final RecyclerView rvTeamATopBatsman;

  public final RecyclerView rvTeamATopBowler;

  public final RecyclerView rvTeamBHighestPartnership;

  public final RecyclerView rvTeamBLastMatches;

  public final RecyclerView rvTeamBTopBatsman;

  public final RecyclerView rvTeamBTopBowler;

  /**
   * The *Statement lists come per team for the toss, extras, current-form and types-of-runs
   * sections, plus one unsided rvFaceOffStatement. All are required by bind.
   */
  public final RecyclerView rvTossInsightsTeamAStatement;

  public final RecyclerView rvTossInsightsTeamBStatement;

  public final RecyclerView rvTypesOfRunsGivenTeamAStatement;

  public final RecyclerView rvTypesOfRunsGivenTeamBStatement;

  public final RecyclerView rvTypesOfRunsScoredTeamAStatement;

  public final RecyclerView rvTypesOfRunsScoredTeamBStatement;

  /**
   * TextView here is com.norvirex.android.view.TextView, imported in place of
   * android.widget.TextView. Code that reads these fields gets that class, and the layout must use
   * it or a subclass under each of these ids.
   */
  public final TextView tvAvgRunGiven;

  public final TextView tvAvgRunGivenTeamAName;

  public final TextView tvAvgRunGivenTeamBName;

  /**
   * X-axis label for the avg-run-given chart, typed as the project TextView. The matching Y-axis
   * label on the next field has a different type.
   */
  public final TextView tvAvgRunGivenXaxis;

  /**
   * Y-axis labels are VerticalTextView, while the matching X-axis labels use the project TextView.
   * Moving an id from one kind of label to the other in the layout also means changing the field
   * type, or bind fails its cast.
   */
  public final VerticalTextView tvAvgRunGivenYAxis;

  public final TextView tvAvgRunScored;

  public final TextView tvAvgRunScoredTeamAName;

  public final TextView tvAvgRunScoredTeamBName;

  public final TextView tvAvgRunScoredXaxis;

  /**
   * Y-axis label for the avg-run-scored chart. It is typed the same way as tvAvgRunGivenYAxis, so
   * helper code written for one axis label accepts the other.
   */
  public final VerticalTextView tvAvgRunScoredYAxis;

  public final TextView tvCurrentForm;

  public final TextView tvCurrentFormTeamAName;

  /**
   * Run-total text fields exist for each team under current form, extras, top batsman and top
   * bowler. Each is a separate view, and setting one team's total leaves the other untouched.
   */
  public final TextView tvCurrentFormTeamATotalRun;

  public final TextView tvCurrentFormTeamBName;

  public final TextView tvCurrentFormTeamBTotalRun;

  /**
   * Set from R.id.tvDescription. tvDescription and tvTitle are standalone text views, not tied to
   * a team A or team B pair.
   */
  public final TextView tvDescription;

  public final TextView tvExtras;

  public final TextView tvExtrasTeamAName;

  /**
   * tvExtrasTeamATotalRun and tvExtrasTeamATotalRuns are two different ids and two different
   * views. Both must exist in the layout, and writing text to one does not change the other.
   */
  public final TextView tvExtrasTeamATotalRun;

  public final TextView tvExtrasTeamATotalRuns;

  public final TextView tvExtrasTeamBName;

  public final TextView tvExtrasTeamBTotalRun;

  /**
   * Team B counterpart of tvExtrasTeamATotalRuns. Together with tvExtrasTeamBTotalRun, the B side
   * has the same two run views as the A side.
   */
  public final TextView tvExtrasTeamBTotalRuns;

  public final TextView tvFaceOff;

  public final TextView tvFaceOffTeamA;

  public final TextView tvFaceOffTeamB;

  public final TextView tvHighestPartnership;

  public final TextView tvHighestPartnershipTeamAName;

  public final TextView tvHighestPartnershipTeamBName;

  /**
   * The tvLost* and tvWon* fields come in A/B pairs, from tvLostBallFirstTeamA down to
   * tvWonTossTeamB. Each one is looked up on its own, so the pairs impose no rule that the two
   * values relate.
   */
  public final TextView tvLostBallFirstTeamA;

  public final TextView tvLostBallFirstTeamB;

  public final TextView tvLostBatFirstTeamA;

  public final TextView tvLostBatFirstTeamB;

  public final TextView tvLostMatchesTeamA;

  public final TextView tvLostMatchesTeamB;

  /**
   * Percentage text fields for each team. This class stores only the view, so any formatting or
   * rounding of the shown percentage belongs to the caller.
   */
  public final TextView tvLostPercTeamA;

  public final TextView tvLostPercTeamB;

  public final TextView tvLostTeamA;

  public final TextView tvLostTeamB;

  public final TextView tvLostTossTeamA;

  public final TextView tvLostTossTeamB;

  public final TextView tvOverAllInsights;

  public final TextView tvOverAllInsightsTeamA;

  public final TextView tvOverAllInsightsTeamB;

  /**
   * tvShare is a text view, unlike the per-section ivShare* images. bind requires it just as
   * strictly.
   */
  public final TextView tvShare;

  public final TextView tvStats;

  public final TextView tvStatsTeamA;

  public final TextView tvStatsTeamB;

  /**
   * Team name views for the header, separate from the per-section *TeamAName fields. Showing a
   * team name in every section means writing each of those fields.
   */
  public final TextView tvTeamAName;

  public final TextView tvTeamBName;

  /**
   * Set from R.id.tvTitle. It is one of the few text fields with no team suffix.
   */
  public final TextView tvTitle;

  public final TextView tvTopBatsman;

  public final TextView tvTopBatsmanTeamAName;

  public final TextView tvTopBatsmanTeamATotalRun;

  public final TextView tvTopBatsmanTeamBName;

  public final TextView tvTopBatsmanTeamBTotalRun;

  public final TextView tvTopBowler;

  public final TextView tvTopBowlerTeamAName;

  public final TextView tvTopBowlerTeamATotalRun;

  public final TextView tvTopBowlerTeamBName;

  public final TextView tvTopBowlerTeamBTotalRun;

  public final TextView tvToss;

  public final TextView tvTossInsightsTeamAName;

  public final TextView tvTossInsightsTeamBName;

  public final TextView tvTypesOfRunsGiven;

  public final TextView tvTypesOfRunsGivenTeamAName;

  /**
   * Only the team A side has a note TextView in the types-of-runs sections; no
   * tvTypesOfRunsGivenTeamBNote field exists. Code that treats the sides symmetrically must allow
   * for that.
   */
  public final TextView tvTypesOfRunsGivenTeamANote;

  public final TextView tvTypesOfRunsGivenTeamBName;

  public final TextView tvTypesOfRunsGivenXaxis;

  public final VerticalTextView tvTypesOfRunsGivenYAxis;

  public final TextView tvTypesOfRunsScored;

  public final TextView tvTypesOfRunsScoredTeamAName;

  public final TextView tvTypesOfRunsScoredTeamANote;

  public final TextView tvTypesOfRunsScoredTeamBName;

  public final TextView tvTypesOfRunsScoredXaxis;

  /**
   * Y-axis label for the types-of-runs-scored chart; the four chart sections each have one such
   * VerticalTextView.
   */
  public final VerticalTextView tvTypesOfRunsScoredYAxis;

  public final TextView tvWonBallFirstTeamA;

  public final TextView tvWonBallFirstTeamB;

  public final TextView tvWonBatFirstTeamA;

  public final TextView tvWonBatFirstTeamB;

  public final TextView tvWonMatchesTeamA;

  public final TextView tvWonMatchesTeamB;

  /**
   * Win percentage for team A, paired with tvLostPercTeamA. The two views are independent, so
   * nothing here keeps their values summing to anything.
   */
  public final TextView tvWonPercTeamA;

  public final TextView tvWonPercTeamB;

  public final TextView tvWonTossTeamA;

  public final TextView tvWonTossTeamB;

  /**
   * Nested binding for the viewEmpty slot, built by RawEmptyViewActionBinding.bind. The field
   * exposes that binding, so the slot's root view is not available here as a plain View field.
   */
  public final RawEmptyViewActionBinding viewEmpty;

  /**
   * Nested binding for the viewSelectTeamLock slot, built with
   * RawLockInsightCardOverlayBinding.bind. It is a different binding type from viewEmpty, so the
   * two cannot stand in for each other.
   */
  public final RawLockInsightCardOverlayBinding viewSelectTeamLock;

  /**
   * Stores each argument in its matching field and does nothing else. The parameters are
   * positional, and many share a type, with 25 CardView parameters in a row for instance, so
   * swapping two arguments compiles without warning and puts the wrong view in a field. bind
   * passes them in the same order as the fields are declared.
   */
  public FragmentTeamCompareBinding(@NonNull NestedScrollView rootView,
      @NonNull CardView cardAvgRunGiven, @NonNull CardView cardAvgRunScored,
      @NonNull CardView cardCurrentForm, @NonNull CardView cardExtras,
      @NonNull CardView cardExtrasTeamA, @NonNull CardView cardExtrasTeamB,
      @NonNull CardView cardFaceOff, @NonNull CardView cardHighestPartnership,
      @NonNull CardView cardOverAllInsights, @NonNull CardView cardStats,
      @NonNull CardView cardTeamACurrentForm, @NonNull CardView cardTeamAHighestPartnership,
      @NonNull CardView cardTeamATopBatsman, @NonNull CardView cardTeamATopBowler,
      @NonNull CardView cardTeamBCurrentForm, @NonNull CardView cardTeamBHighestPartnership,
      @NonNull CardView cardTeamBTopBatsman, @NonNull CardView cardTeamBTopBowler,
      @NonNull CardView cardTopBatsman, @NonNull CardView cardTopBowler, @NonNull CardView cardToss,
      @NonNull CardView cardTossInsightsTeamA, @NonNull CardView cardTossInsightsTeamB,
      @NonNull CardView cardTypesOfRunsGiven, @NonNull CardView cardTypesOfRunsScored,
      @NonNull BarChart chartAvgRunGiven, @NonNull BarChart chartAvgRunScored,
      @NonNull PieChart chartExtrasTeamA, @NonNull TableLayout chartExtrasTeamALegend,
      @NonNull PieChart chartExtrasTeamB, @NonNull TableLayout chartExtrasTeamBLegend,
      @NonNull BarChart chartTypesOfRunsGiven, @NonNull BarChart chartTypesOfRunsScored,
      @NonNull SquaredImageView imgTeamA, @NonNull SquaredImageView imgTeamB,
      @NonNull SquaredImageView ivArrowAvgRunGiven, @NonNull SquaredImageView ivArrowAvgRunScored,
      @NonNull SquaredImageView ivArrowTypesOfRunsGiven,
      @NonNull SquaredImageView ivArrowTypesOfRunsScored,
      @NonNull SquaredImageView ivAvgRunGivenLegendTeamA,
      @NonNull SquaredImageView ivAvgRunGivenLegendTeamB,
      @NonNull SquaredImageView ivAvgRunScoredLegendTeamA,
      @NonNull SquaredImageView ivAvgRunScoredLegendTeamB,
      @NonNull SquaredImageView ivFilterTypesOfRunsGiven,
      @NonNull SquaredImageView ivFilterTypesOfRunsScored,
      @NonNull SquaredImageView ivInfoAvgRunGiven, @NonNull SquaredImageView ivInfoAvgRunScored,
      @NonNull SquaredImageView ivInfoCurrentForm, @NonNull SquaredImageView ivInfoExtras,
      @NonNull SquaredImageView ivInfoFaceOff, @NonNull SquaredImageView ivInfoHighestPartnership,
      @NonNull SquaredImageView ivInfoOverAllInsights, @NonNull SquaredImageView ivInfoStats,
      @NonNull SquaredImageView ivInfoTopBatsman, @NonNull SquaredImageView ivInfoTopBowler,
      @NonNull SquaredImageView ivInfoToss, @NonNull SquaredImageView ivInfoTypesOfRunsGiven,
      @NonNull SquaredImageView ivInfoTypesOfRunsScored,
      @NonNull SquaredImageView ivShareAvgRunGiven, @NonNull SquaredImageView ivShareAvgRunScored,
      @NonNull SquaredImageView ivShareCurrentForm, @NonNull SquaredImageView ivShareExtras,
      @NonNull SquaredImageView ivShareFaceOff, @NonNull SquaredImageView ivShareHighestPartnership,
      @NonNull SquaredImageView ivShareOverAllInsights, @NonNull SquaredImageView ivShareStats,
      @NonNull SquaredImageView ivShareTopBatsman, @NonNull SquaredImageView ivShareTopBowler,
      @NonNull SquaredImageView ivShareToss, @NonNull SquaredImageView ivShareTypesOfRunsGiven,
      @NonNull SquaredImageView ivShareTypesOfRunsScored,
      @NonNull SquaredImageView ivTypesOfRunsGivenLegendTeamA,
      @NonNull SquaredImageView ivTypesOfRunsGivenLegendTeamB,
      @NonNull SquaredImageView ivTypesOfRunsScoredLegendTeamA,
      @NonNull SquaredImageView ivTypesOfRunsScoredLegendTeamB,
      @NonNull LinearLayout lnrAvgRunScored, @NonNull LinearLayout lnrAvgRunsGiven,
      @NonNull LinearLayout lnrCurrentForm, @NonNull LinearLayout lnrExtras,
      @NonNull LinearLayout lnrExtrasTeamANote, @NonNull LinearLayout lnrExtrasTeamBNote,
      @NonNull LinearLayout lnrFaceOff, @NonNull LinearLayout lnrHeader,
      @NonNull LinearLayout lnrHighestPartnership, @NonNull LinearLayout lnrInsightData,
      @NonNull LinearLayout lnrOverAllInsights, @NonNull LinearLayout lnrSelectTeamB,
      @NonNull LinearLayout lnrStats, @NonNull LinearLayout lnrTopBatsman,
      @NonNull LinearLayout lnrTopBowler, @NonNull LinearLayout lnrToss,
      @NonNull LinearLayout lnrTypesOfRunsGiven, @NonNull LinearLayout lnrTypesOfRunsScored,
      @NonNull NestedScrollView nestedScrollView,
      @NonNull RawDividerInsightsBinding rawCurrentFormTeamADivider,
      @NonNull RawDividerInsightsBinding rawCurrentFormTeamBDivider,
      @NonNull RawDividerInsightsBinding rawExtrasTeamADivider,
      @NonNull RawDividerInsightsBinding rawExtrasTeamBDivider,
      @NonNull RawDividerInsightsBinding rawFaceOffDivider,
      @NonNull RawDividerInsightsBinding rawTossInsightsTeamADivider,
      @NonNull RawDividerInsightsBinding rawTossInsightsTeamBDivider,
      @NonNull RawDividerInsightsBinding rawTypesOfRunsGivenTeamADivider,
      @NonNull RawDividerInsightsBinding rawTypesOfRunsGivenTeamBDivider,
      @NonNull RawDividerInsightsBinding rawTypesOfRunsScoredTeamADivider,
      @NonNull RawDividerInsightsBinding rawTypesOfRunsScoredTeamBDivider,
      @NonNull RecyclerView rvCurrentFormTeamAStatement,
      @NonNull RecyclerView rvCurrentFormTeamBStatement,
      @NonNull RecyclerView rvExtrasTeamAStatement, @NonNull RecyclerView rvExtrasTeamBStatement,
      @NonNull RecyclerView rvFaceOff, @NonNull RecyclerView rvFaceOffStatement,
      @NonNull RecyclerView rvOverAllInsights, @NonNull RecyclerView rvStats,
      @NonNull RecyclerView rvTeamAHighestPartnership, @NonNull RecyclerView rvTeamALastMatches,
      @NonNull RecyclerView rvTeamATopBatsman, @NonNull RecyclerView rvTeamATopBowler,
      @NonNull RecyclerView rvTeamBHighestPartnership, @NonNull RecyclerView rvTeamBLastMatches,
      @NonNull RecyclerView rvTeamBTopBatsman, @NonNull RecyclerView rvTeamBTopBowler,
      @NonNull RecyclerView rvTossInsightsTeamAStatement,
      @NonNull RecyclerView rvTossInsightsTeamBStatement,
      @NonNull RecyclerView rvTypesOfRunsGivenTeamAStatement,
      @NonNull RecyclerView rvTypesOfRunsGivenTeamBStatement,
      @NonNull RecyclerView rvTypesOfRunsScoredTeamAStatement,
      @NonNull RecyclerView rvTypesOfRunsScoredTeamBStatement, @NonNull TextView tvAvgRunGiven,
      @NonNull TextView tvAvgRunGivenTeamAName, @NonNull TextView tvAvgRunGivenTeamBName,
      @NonNull TextView tvAvgRunGivenXaxis, @NonNull VerticalTextView tvAvgRunGivenYAxis,
      @NonNull TextView tvAvgRunScored, @NonNull TextView tvAvgRunScoredTeamAName,
      @NonNull TextView tvAvgRunScoredTeamBName, @NonNull TextView tvAvgRunScoredXaxis,
      @NonNull VerticalTextView tvAvgRunScoredYAxis, @NonNull TextView tvCurrentForm,
      @NonNull TextView tvCurrentFormTeamAName, @NonNull TextView tvCurrentFormTeamATotalRun,
      @NonNull TextView tvCurrentFormTeamBName, @NonNull TextView tvCurrentFormTeamBTotalRun,
      @NonNull TextView tvDescription, @NonNull TextView tvExtras,
      @NonNull TextView tvExtrasTeamAName, @NonNull TextView tvExtrasTeamATotalRun,
      @NonNull TextView tvExtrasTeamATotalRuns, @NonNull TextView tvExtrasTeamBName,
      @NonNull TextView tvExtrasTeamBTotalRun, @NonNull TextView tvExtrasTeamBTotalRuns,
      @NonNull TextView tvFaceOff, @NonNull TextView tvFaceOffTeamA,
      @NonNull TextView tvFaceOffTeamB, @NonNull TextView tvHighestPartnership,
      @NonNull TextView tvHighestPartnershipTeamAName,
      @NonNull TextView tvHighestPartnershipTeamBName, @NonNull TextView tvLostBallFirstTeamA,
      @NonNull TextView tvLostBallFirstTeamB, @NonNull TextView tvLostBatFirstTeamA,
      @NonNull TextView tvLostBatFirstTeamB, @NonNull TextView tvLostMatchesTeamA,
      @NonNull TextView tvLostMatchesTeamB, @NonNull TextView tvLostPercTeamA,
      @NonNull TextView tvLostPercTeamB, @NonNull TextView tvLostTeamA,
      @NonNull TextView tvLostTeamB, @NonNull TextView tvLostTossTeamA,
      @NonNull TextView tvLostTossTeamB, @NonNull TextView tvOverAllInsights,
      @NonNull TextView tvOverAllInsightsTeamA, @NonNull TextView tvOverAllInsightsTeamB,
      @NonNull TextView tvShare, @NonNull TextView tvStats, @NonNull TextView tvStatsTeamA,
      @NonNull TextView tvStatsTeamB, @NonNull TextView tvTeamAName, @NonNull TextView tvTeamBName,
      @NonNull TextView tvTitle, @NonNull TextView tvTopBatsman,
      @NonNull TextView tvTopBatsmanTeamAName, @NonNull TextView tvTopBatsmanTeamATotalRun,
      @NonNull TextView tvTopBatsmanTeamBName, @NonNull TextView tvTopBatsmanTeamBTotalRun,
      @NonNull TextView tvTopBowler, @NonNull TextView tvTopBowlerTeamAName,
      @NonNull TextView tvTopBowlerTeamATotalRun, @NonNull TextView tvTopBowlerTeamBName,
      @NonNull TextView tvTopBowlerTeamBTotalRun, @NonNull TextView tvToss,
      @NonNull TextView tvTossInsightsTeamAName, @NonNull TextView tvTossInsightsTeamBName,
      @NonNull TextView tvTypesOfRunsGiven, @NonNull TextView tvTypesOfRunsGivenTeamAName,
      @NonNull TextView tvTypesOfRunsGivenTeamANote, @NonNull TextView tvTypesOfRunsGivenTeamBName,
      @NonNull TextView tvTypesOfRunsGivenXaxis, @NonNull VerticalTextView tvTypesOfRunsGivenYAxis,
      @NonNull TextView tvTypesOfRunsScored, @NonNull TextView tvTypesOfRunsScoredTeamAName,
      @NonNull TextView tvTypesOfRunsScoredTeamANote, @NonNull TextView tvTypesOfRunsScoredTeamBName,
      @NonNull TextView tvTypesOfRunsScoredXaxis, @NonNull VerticalTextView tvTypesOfRunsScoredYAxis,
      @NonNull TextView tvWonBallFirstTeamA, @NonNull TextView tvWonBallFirstTeamB,
      @NonNull TextView tvWonBatFirstTeamA, @NonNull TextView tvWonBatFirstTeamB,
      @NonNull TextView tvWonMatchesTeamA, @NonNull TextView tvWonMatchesTeamB,
      @NonNull TextView tvWonPercTeamA, @NonNull TextView tvWonPercTeamB,
      @NonNull TextView tvWonTossTeamA, @NonNull TextView tvWonTossTeamB,
      @NonNull RawEmptyViewActionBinding viewEmpty,
      @NonNull RawLockInsightCardOverlayBinding viewSelectTeamLock) {
    // Assignments run in declaration order. Because each field is final, each must be assigned
    // exactly once in this constructor, or the class would not compile.
    this.rootView = rootView;
    this.cardAvgRunGiven = cardAvgRunGiven;
    this.cardAvgRunScored = cardAvgRunScored;
    this.cardCurrentForm = cardCurrentForm;
    this.cardExtras = cardExtras;
    this.cardExtrasTeamA = cardExtrasTeamA;
    this.cardExtrasTeamB = cardExtrasTeamB;
    this.cardFaceOff = cardFaceOff;
    this.cardHighestPartnership = cardHighestPartnership;
    this.cardOverAllInsights = cardOverAllInsights;
    this.cardStats = cardStats;
    this.cardTeamACurrentForm = cardTeamACurrentForm;
    this.cardTeamAHighestPartnership = cardTeamAHighestPartnership;
    this.cardTeamATopBatsman = cardTeamATopBatsman;
    this.cardTeamATopBowler = cardTeamATopBowler;
    this.cardTeamBCurrentForm = cardTeamBCurrentForm;
    this.cardTeamBHighestPartnership = cardTeamBHighestPartnership;
    this.cardTeamBTopBatsman = cardTeamBTopBatsman;
    this.cardTeamBTopBowler = cardTeamBTopBowler;
    this.cardTopBatsman = cardTopBatsman;
    this.cardTopBowler = cardTopBowler;
    this.cardToss = cardToss;
    this.cardTossInsightsTeamA = cardTossInsightsTeamA;
    this.cardTossInsightsTeamB = cardTossInsightsTeamB;
    this.cardTypesOfRunsGiven = cardTypesOfRunsGiven;
    this.cardTypesOfRunsScored = cardTypesOfRunsScored;
    // Chart references are stored as given; no chart setup or styling happens here, so charts keep
    // whatever state the layout gave them.
    this.chartAvgRunGiven = chartAvgRunGiven;
    this.chartAvgRunScored = chartAvgRunScored;
    this.chartExtrasTeamA = chartExtrasTeamA;
    this.chartExtrasTeamALegend = chartExtrasTeamALegend;
    this.chartExtrasTeamB = chartExtrasTeamB;
    this.chartExtrasTeamBLegend = chartExtrasTeamBLegend;
    this.chartTypesOfRunsGiven = chartTypesOfRunsGiven;
    this.chartTypesOfRunsScored = chartTypesOfRunsScored;
    // The image fields are assigned without checks. @NonNull only documents the rule and is not
    // enforced at run time in this code, so a direct caller passing null gets a null field.
    this.imgTeamA = imgTeamA;
    this.imgTeamB = imgTeamB;
    this.ivArrowAvgRunGiven = ivArrowAvgRunGiven;
    this.ivArrowAvgRunScored = ivArrowAvgRunScored;
    this.ivArrowTypesOfRunsGiven = ivArrowTypesOfRunsGiven;
    this.ivArrowTypesOfRunsScored = ivArrowTypesOfRunsScored;
    this.ivAvgRunGivenLegendTeamA = ivAvgRunGivenLegendTeamA;
    this.ivAvgRunGivenLegendTeamB = ivAvgRunGivenLegendTeamB;
    this.ivAvgRunScoredLegendTeamA = ivAvgRunScoredLegendTeamA;
    this.ivAvgRunScoredLegendTeamB = ivAvgRunScoredLegendTeamB;
    this.ivFilterTypesOfRunsGiven = ivFilterTypesOfRunsGiven;
    this.ivFilterTypesOfRunsScored = ivFilterTypesOfRunsScored;
    this.ivInfoAvgRunGiven = ivInfoAvgRunGiven;
    this.ivInfoAvgRunScored = ivInfoAvgRunScored;
    this.ivInfoCurrentForm = ivInfoCurrentForm;
    this.ivInfoExtras = ivInfoExtras;
    this.ivInfoFaceOff = ivInfoFaceOff;
    this.ivInfoHighestPartnership = ivInfoHighestPartnership;
    this.ivInfoOverAllInsights = ivInfoOverAllInsights;
    this.ivInfoStats = ivInfoStats;
    this.ivInfoTopBatsman = ivInfoTopBatsman;
    this.ivInfoTopBowler = ivInfoTopBowler;
    this.ivInfoToss = ivInfoToss;
    this.ivInfoTypesOfRunsGiven = ivInfoTypesOfRunsGiven;
    this.ivInfoTypesOfRunsScored = ivInfoTypesOfRunsScored;
    this.ivShareAvgRunGiven = ivShareAvgRunGiven;
    this.ivShareAvgRunScored = ivShareAvgRunScored;
    this.ivShareCurrentForm = ivShareCurrentForm;
    this.ivShareExtras = ivShareExtras;
    this.ivShareFaceOff = ivShareFaceOff;
    this.ivShareHighestPartnership = ivShareHighestPartnership;
    this.ivShareOverAllInsights = ivShareOverAllInsights;
    this.ivShareStats = ivShareStats;
    this.ivShareTopBatsman = ivShareTopBatsman;
    this.ivShareTopBowler = ivShareTopBowler;
    this.ivShareToss = ivShareToss;
    this.ivShareTypesOfRunsGiven = ivShareTypesOfRunsGiven;
    this.ivShareTypesOfRunsScored = ivShareTypesOfRunsScored;
    this.ivTypesOfRunsGivenLegendTeamA = ivTypesOfRunsGivenLegendTeamA;
    this.ivTypesOfRunsGivenLegendTeamB = ivTypesOfRunsGivenLegendTeamB;
    this.ivTypesOfRunsScoredLegendTeamA = ivTypesOfRunsScoredLegendTeamA;
    this.ivTypesOfRunsScoredLegendTeamB = ivTypesOfRunsScoredLegendTeamB;
    // LinearLayout assignments follow alphabetical order, matching both the field list and the
    // argument list in bind.
    this.lnrAvgRunScored = lnrAvgRunScored;
    this.lnrAvgRunsGiven = lnrAvgRunsGiven;
    this.lnrCurrentForm = lnrCurrentForm;
    this.lnrExtras = lnrExtras;
    this.lnrExtrasTeamANote = lnrExtrasTeamANote;
    this.lnrExtrasTeamBNote = lnrExtrasTeamBNote;
    this.lnrFaceOff = lnrFaceOff;
    this.lnrHeader = lnrHeader;
    this.lnrHighestPartnership = lnrHighestPartnership;
    this.lnrInsightData = lnrInsightData;
    this.lnrOverAllInsights = lnrOverAllInsights;
    this.lnrSelectTeamB = lnrSelectTeamB;
    this.lnrStats = lnrStats;
    this.lnrTopBatsman = lnrTopBatsman;
    this.lnrTopBowler = lnrTopBowler;
    this.lnrToss = lnrToss;
    this.lnrTypesOfRunsGiven = lnrTypesOfRunsGiven;
    this.lnrTypesOfRunsScored = lnrTypesOfRunsScored;
    // Receives the same reference as rootView when called from bind, because bind passes the cast
    // root for both parameters.
    this.nestedScrollView = nestedScrollView;
    // The divider fields store binding objects passed in from bind, where each was created right
    // after its slot view was found.
    this.rawCurrentFormTeamADivider = rawCurrentFormTeamADivider;
    this.rawCurrentFormTeamBDivider = rawCurrentFormTeamBDivider;
    this.rawExtrasTeamADivider = rawExtrasTeamADivider;
    this.rawExtrasTeamBDivider = rawExtrasTeamBDivider;
    this.rawFaceOffDivider = rawFaceOffDivider;
    this.rawTossInsightsTeamADivider = rawTossInsightsTeamADivider;
    this.rawTossInsightsTeamBDivider = rawTossInsightsTeamBDivider;
    this.rawTypesOfRunsGivenTeamADivider = rawTypesOfRunsGivenTeamADivider;
    this.rawTypesOfRunsGivenTeamBDivider = rawTypesOfRunsGivenTeamBDivider;
    this.rawTypesOfRunsScoredTeamADivider = rawTypesOfRunsScoredTeamADivider;
    this.rawTypesOfRunsScoredTeamBDivider = rawTypesOfRunsScoredTeamBDivider;
    // RecyclerView references are stored untouched, so any adapter state already set on them
    // before construction remains.
    this.rvCurrentFormTeamAStatement = rvCurrentFormTeamAStatement;
    this.rvCurrentFormTeamBStatement = rvCurrentFormTeamBStatement;
    this.rvExtrasTeamAStatement = rvExtrasTeamAStatement;
    this.rvExtrasTeamBStatement = rvExtrasTeamBStatement;
    this.rvFaceOff = rvFaceOff;
    this.rvFaceOffStatement = rvFaceOffStatement;
    this.rvOverAllInsights = rvOverAllInsights;
    this.rvStats = rvStats;
    this.rvTeamAHighestPartnership = rvTeamAHighestPartnership;
    this.rvTeamALastMatches = rvTeamALastMatches;
    this.rvTeamATopBatsman = rvTeamATopBatsman;
    this.rvTeamATopBowler = rvTeamATopBowler;
    this.rvTeamBHighestPartnership = rvTeamBHighestPartnership;
    this.rvTeamBLastMatches = rvTeamBLastMatches;
    this.rvTeamBTopBatsman = rvTeamBTopBatsman;
    this.rvTeamBTopBowler = rvTeamBTopBowler;
    this.rvTossInsightsTeamAStatement = rvTossInsightsTeamAStatement;
    this.rvTossInsightsTeamBStatement = rvTossInsightsTeamBStatement;
    this.rvTypesOfRunsGivenTeamAStatement = rvTypesOfRunsGivenTeamAStatement;
    this.rvTypesOfRunsGivenTeamBStatement = rvTypesOfRunsGivenTeamBStatement;
    this.rvTypesOfRunsScoredTeamAStatement = rvTypesOfRunsScoredTeamAStatement;
    this.rvTypesOfRunsScoredTeamBStatement = rvTypesOfRunsScoredTeamBStatement;
    // Text views are assigned in alphabetical order, from tvAvgRunGiven through tvWonTossTeamB,
    // the same order bind uses when it finds them.
    this.tvAvgRunGiven = tvAvgRunGiven;
    this.tvAvgRunGivenTeamAName = tvAvgRunGivenTeamAName;
    this.tvAvgRunGivenTeamBName = tvAvgRunGivenTeamBName;
    this.tvAvgRunGivenXaxis = tvAvgRunGivenXaxis;
    this.tvAvgRunGivenYAxis = tvAvgRunGivenYAxis;
    this.tvAvgRunScored = tvAvgRunScored;
    this.tvAvgRunScoredTeamAName = tvAvgRunScoredTeamAName;
    this.tvAvgRunScoredTeamBName = tvAvgRunScoredTeamBName;
    this.tvAvgRunScoredXaxis = tvAvgRunScoredXaxis;
    this.tvAvgRunScoredYAxis = tvAvgRunScoredYAxis;
    this.tvCurrentForm = tvCurrentForm;
    this.tvCurrentFormTeamAName = tvCurrentFormTeamAName;
    this.tvCurrentFormTeamATotalRun = tvCurrentFormTeamATotalRun;
    this.tvCurrentFormTeamBName = tvCurrentFormTeamBName;
    this.tvCurrentFormTeamBTotalRun = tvCurrentFormTeamBTotalRun;
    this.tvDescription = tvDescription;
    this.tvExtras = tvExtras;
    this.tvExtrasTeamAName = tvExtrasTeamAName;
    this.tvExtrasTeamATotalRun = tvExtrasTeamATotalRun;
    this.tvExtrasTeamATotalRuns = tvExtrasTeamATotalRuns;
    this.tvExtrasTeamBName = tvExtrasTeamBName;
    this.tvExtrasTeamBTotalRun = tvExtrasTeamBTotalRun;
    this.tvExtrasTeamBTotalRuns = tvExtrasTeamBTotalRuns;
    this.tvFaceOff = tvFaceOff;
    this.tvFaceOffTeamA = tvFaceOffTeamA;
    this.tvFaceOffTeamB = tvFaceOffTeamB;
    this.tvHighestPartnership = tvHighestPartnership;
    this.tvHighestPartnershipTeamAName = tvHighestPartnershipTeamAName;
    this.tvHighestPartnershipTeamBName = tvHighestPartnershipTeamBName;
    this.tvLostBallFirstTeamA = tvLostBallFirstTeamA;
    this.tvLostBallFirstTeamB = tvLostBallFirstTeamB;
    this.tvLostBatFirstTeamA = tvLostBatFirstTeamA;
    this.tvLostBatFirstTeamB = tvLostBatFirstTeamB;
    this.tvLostMatchesTeamA = tvLostMatchesTeamA;
    this.tvLostMatchesTeamB = tvLostMatchesTeamB;
    this.tvLostPercTeamA = tvLostPercTeamA;
    this.tvLostPercTeamB = tvLostPercTeamB;
    this.tvLostTeamA = tvLostTeamA;
    this.tvLostTeamB = tvLostTeamB;
    this.tvLostTossTeamA = tvLostTossTeamA;
    this.tvLostTossTeamB = tvLostTossTeamB;
    this.tvOverAllInsights = tvOverAllInsights;
    this.tvOverAllInsightsTeamA = tvOverAllInsightsTeamA;
    this.tvOverAllInsightsTeamB = tvOverAllInsightsTeamB;
    this.tvShare = tvShare;
    this.tvStats = tvStats;
    this.tvStatsTeamA = tvStatsTeamA;
    this.tvStatsTeamB = tvStatsTeamB;
    this.tvTeamAName = tvTeamAName;
    this.tvTeamBName = tvTeamBName;
    this.tvTitle = tvTitle;
    this.tvTopBatsman = tvTopBatsman;
    this.tvTopBatsmanTeamAName = tvTopBatsmanTeamAName;
    this.tvTopBatsmanTeamATotalRun = tvTopBatsmanTeamATotalRun;
    this.tvTopBatsmanTeamBName = tvTopBatsmanTeamBName;
    this.tvTopBatsmanTeamBTotalRun = tvTopBatsmanTeamBTotalRun;
    this.tvTopBowler = tvTopBowler;
    this.tvTopBowlerTeamAName = tvTopBowlerTeamAName;
    this.tvTopBowlerTeamATotalRun = tvTopBowlerTeamATotalRun;
    this.tvTopBowlerTeamBName = tvTopBowlerTeamBName;
    this.tvTopBowlerTeamBTotalRun = tvTopBowlerTeamBTotalRun;
    this.tvToss = tvToss;
    this.tvTossInsightsTeamAName = tvTossInsightsTeamAName;
    this.tvTossInsightsTeamBName = tvTossInsightsTeamBName;
    this.tvTypesOfRunsGiven = tvTypesOfRunsGiven;
    this.tvTypesOfRunsGivenTeamAName = tvTypesOfRunsGivenTeamAName;
    this.tvTypesOfRunsGivenTeamANote = tvTypesOfRunsGivenTeamANote;
    this.tvTypesOfRunsGivenTeamBName = tvTypesOfRunsGivenTeamBName;
    this.tvTypesOfRunsGivenXaxis = tvTypesOfRunsGivenXaxis;
    this.tvTypesOfRunsGivenYAxis = tvTypesOfRunsGivenYAxis;
    this.tvTypesOfRunsScored = tvTypesOfRunsScored;
    this.tvTypesOfRunsScoredTeamAName = tvTypesOfRunsScoredTeamAName;
    this.tvTypesOfRunsScoredTeamANote = tvTypesOfRunsScoredTeamANote;
    this.tvTypesOfRunsScoredTeamBName = tvTypesOfRunsScoredTeamBName;
    this.tvTypesOfRunsScoredXaxis = tvTypesOfRunsScoredXaxis;
    this.tvTypesOfRunsScoredYAxis = tvTypesOfRunsScoredYAxis;
    this.tvWonBallFirstTeamA = tvWonBallFirstTeamA;
    this.tvWonBallFirstTeamB = tvWonBallFirstTeamB;
    this.tvWonBatFirstTeamA = tvWonBatFirstTeamA;
    this.tvWonBatFirstTeamB = tvWonBatFirstTeamB;
    this.tvWonMatchesTeamA = tvWonMatchesTeamA;
    this.tvWonMatchesTeamB = tvWonMatchesTeamB;
    this.tvWonPercTeamA = tvWonPercTeamA;
    this.tvWonPercTeamB = tvWonPercTeamB;
    this.tvWonTossTeamA = tvWonTossTeamA;
    this.tvWonTossTeamB = tvWonTossTeamB;
    // Stores the nested binding for viewEmpty; the two nested overlay-style bindings are the last
    // two assignments, matching their position at the end of the argument list.
    this.viewEmpty = viewEmpty;
    this.viewSelectTeamLock = viewSelectTeamLock;
  }

  /**
   * Returns the root stored at construction, the same object that was handed to bind. Repeated
   * calls give the same instance and create nothing.
   */
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Builds a new view tree from R.layout.fragment_team_compare and binds it. parent may be null
   * only when attachToParent is false; with attachToParent true, it is used directly by addView.
   */
  @NonNull
  public static FragmentTeamCompareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent; with true, root would be parent and bind would search the wrong tree. parent is
    // still passed, so the inflater can build layout params that suit it.
    View root = inflater.inflate(R.layout.fragment_team_compare, parent, false);
    // Attaching is done here by hand rather than by the inflater, so the added root keeps the
    // layout params the inflater generated from parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach. If a required child is missing, the exception leaves inflate
    // while the root, when attachToParent was true, is already a child of parent.
    return bind(root);
  }

  /**
   * Accepts a root inflated from fragment_team_compare elsewhere, for example by a framework that
   * inflates first and binds later. Lookups run in a fixed order, and the result is either a fully
   * populated binding or an exception; there is no partial result.
   */
  @NonNull
  public static FragmentTeamCompareBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one missing breaks out with its id.
    int id;
    // Labeled block: any break missingId jumps to the code after the block, with id still holding
    // the id of the lookup that failed. The String variable named missingId after the block is
    // separate, because labels and variables live in different Java namespaces.
    missingId: {
      // id is set before each lookup, so it always names the lookup in progress. Example: if this
      // first lookup finds nothing, id equals R.id.cardAvgRunGiven at the break, and the message
      // names cardAvgRunGiven.
      id = R.id.cardAvgRunGiven;
      // findChildViewById searches only below the root's direct children: it calls findViewById on
      // each child in order and returns the first hit. If rootView is not a ViewGroup, it returns
      // null, so bind fails right here on cardAvgRunGiven.
      CardView cardAvgRunGiven = ViewBindings.findChildViewById(rootView, id);
      // A null check is the only test. Visibility, size and attachment state are not considered,
      // so a view that is GONE or INVISIBLE still binds.
      if (cardAvgRunGiven == null) {
        break missingId;
      }

      // Each lookup is checked before the next id is set. That ordering keeps id pointing at the
      // missing view rather than at the one after it.
      id = R.id.cardAvgRunScored;
      CardView cardAvgRunScored = ViewBindings.findChildViewById(rootView, id);
      if (cardAvgRunScored == null) {
        break missingId;
      }

      // Set from R.id.cardCurrentForm. If two descendants shared this id, the first one found
      // under the earliest child in order would be used and the other ignored.
      id = R.id.cardCurrentForm;
      CardView cardCurrentForm = ViewBindings.findChildViewById(rootView, id);
      if (cardCurrentForm == null) {
        break missingId;
      }

      id = R.id.cardExtras;
      CardView cardExtras = ViewBindings.findChildViewById(rootView, id);
      if (cardExtras == null) {
        break missingId;
      }

      // cardExtrasTeamA and cardExtrasTeamB are two separate steps. A layout missing only
      // cardExtrasTeamB passes this step and fails at the next, with the message naming
      // cardExtrasTeamB.
      id = R.id.cardExtrasTeamA;
      CardView cardExtrasTeamA = ViewBindings.findChildViewById(rootView, id);
      if (cardExtrasTeamA == null) {
        break missingId;
      }

      id = R.id.cardExtrasTeamB;
      CardView cardExtrasTeamB = ViewBindings.findChildViewById(rootView, id);
      if (cardExtrasTeamB == null) {
        break missingId;
      }

      id = R.id.cardFaceOff;
      CardView cardFaceOff = ViewBindings.findChildViewById(rootView, id);
      if (cardFaceOff == null) {
        break missingId;
      }

      id = R.id.cardHighestPartnership;
      CardView cardHighestPartnership = ViewBindings.findChildViewById(rootView, id);
      if (cardHighestPartnership == null) {
        break missingId;
      }

      // cardOverAllInsights is checked before cardStats purely because of alphabetical order; the
      // order matters only in deciding which missing id gets reported first.
      id = R.id.cardOverAllInsights;
      CardView cardOverAllInsights = ViewBindings.findChildViewById(rootView, id);
      if (cardOverAllInsights == null) {
        break missingId;
      }

      id = R.id.cardStats;
      CardView cardStats = ViewBindings.findChildViewById(rootView, id);
      if (cardStats == null) {
        break missingId;
      }

      id = R.id.cardTeamACurrentForm;
      CardView cardTeamACurrentForm = ViewBindings.findChildViewById(rootView, id);
      if (cardTeamACurrentForm == null) {
        break missingId;
      }

      id = R.id.cardTeamAHighestPartnership;
      CardView cardTeamAHighestPartnership = ViewBindings.findChildViewById(rootView, id);
      if (cardTeamAHighestPartnership == null) {
        break missingId;
      }

      id = R.id.cardTeamATopBatsman;
      CardView cardTeamATopBatsman = ViewBindings.findChildViewById(rootView, id);
      if (cardTeamATopBatsman == null) {
        break missingId;
      }

      id = R.id.cardTeamATopBowler;
      CardView cardTeamATopBowler = ViewBindings.findChildViewById(rootView, id);
      if (cardTeamATopBowler == null) {
        break missingId;
      }

      id = R.id.cardTeamBCurrentForm;
      CardView cardTeamBCurrentForm = ViewBindings.findChildViewById(rootView, id);
      if (cardTeamBCurrentForm == null) {
        break missingId;
      }

      id = R.id.cardTeamBHighestPartnership;
      CardView cardTeamBHighestPartnership = ViewBindings.findChildViewById(rootView, id);
      if (cardTeamBHighestPartnership == null) {
        break missingId;
      }

      id = R.id.cardTeamBTopBatsman;
      CardView cardTeamBTopBatsman = ViewBindings.findChildViewById(rootView, id);
      if (cardTeamBTopBatsman == null) {
        break missingId;
      }

      id = R.id.cardTeamBTopBowler;
      CardView cardTeamBTopBowler = ViewBindings.findChildViewById(rootView, id);
      if (cardTeamBTopBowler == null) {
        break missingId;
      }

      // Set from R.id.cardTopBatsman. It is looked up after the team cards, so a missing team card
      // is reported before a missing cardTopBatsman.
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

      // The toss cards come last among the cards, apart from the types-of-runs pair. Each of the
      // three toss ids, cardToss and the two per-team cards, is required separately.
      id = R.id.cardToss;
      CardView cardToss = ViewBindings.findChildViewById(rootView, id);
      if (cardToss == null) {
        break missingId;
      }

      id = R.id.cardTossInsightsTeamA;
      CardView cardTossInsightsTeamA = ViewBindings.findChildViewById(rootView, id);
      if (cardTossInsightsTeamA == null) {
        break missingId;
      }

      id = R.id.cardTossInsightsTeamB;
      CardView cardTossInsightsTeamB = ViewBindings.findChildViewById(rootView, id);
      if (cardTossInsightsTeamB == null) {
        break missingId;
      }

      id = R.id.cardTypesOfRunsGiven;
      CardView cardTypesOfRunsGiven = ViewBindings.findChildViewById(rootView, id);
      if (cardTypesOfRunsGiven == null) {
        break missingId;
      }

      // Last CardView lookup. Once it passes, every one of the 25 card fields has a non-null value
      // waiting for the constructor.
      id = R.id.cardTypesOfRunsScored;
      CardView cardTypesOfRunsScored = ViewBindings.findChildViewById(rootView, id);
      if (cardTypesOfRunsScored == null) {
        break missingId;
      }

      // The inferred type here is BarChart. The cast added by the compiler runs before the null
      // check, so a view of another class under this id throws ClassCastException instead of the
      // missing-view NullPointerException, while a null result passes the cast and reaches the
      // check.
      id = R.id.chartAvgRunGiven;
      BarChart chartAvgRunGiven = ViewBindings.findChildViewById(rootView, id);
      if (chartAvgRunGiven == null) {
        break missingId;
      }

      id = R.id.chartAvgRunScored;
      BarChart chartAvgRunScored = ViewBindings.findChildViewById(rootView, id);
      if (chartAvgRunScored == null) {
        break missingId;
      }

      // The target type switches to PieChart for the extras charts. A BarChart placed under this
      // id in the layout would fail the cast here.
      id = R.id.chartExtrasTeamA;
      PieChart chartExtrasTeamA = ViewBindings.findChildViewById(rootView, id);
      if (chartExtrasTeamA == null) {
        break missingId;
      }

      // The legend is found as a TableLayout. Any TableLayout subclass would also pass the cast,
      // while a plain LinearLayout would not.
      id = R.id.chartExtrasTeamALegend;
      TableLayout chartExtrasTeamALegend = ViewBindings.findChildViewById(rootView, id);
      if (chartExtrasTeamALegend == null) {
        break missingId;
      }

      id = R.id.chartExtrasTeamB;
      PieChart chartExtrasTeamB = ViewBindings.findChildViewById(rootView, id);
      if (chartExtrasTeamB == null) {
        break missingId;
      }

      id = R.id.chartExtrasTeamBLegend;
      TableLayout chartExtrasTeamBLegend = ViewBindings.findChildViewById(rootView, id);
      if (chartExtrasTeamBLegend == null) {
        break missingId;
      }

      // Back to BarChart for the types-of-runs charts. Each chart lookup stands alone, so one
      // chart type in the layout cannot satisfy another chart's id.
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

      // First SquaredImageView lookup. From here through ivTypesOfRunsScoredLegendTeamB, each
      // image must be a SquaredImageView or a subclass.
      id = R.id.imgTeamA;
      SquaredImageView imgTeamA = ViewBindings.findChildViewById(rootView, id);
      if (imgTeamA == null) {
        break missingId;
      }

      id = R.id.imgTeamB;
      SquaredImageView imgTeamB = ViewBindings.findChildViewById(rootView, id);
      if (imgTeamB == null) {
        break missingId;
      }

      // The ivArrow* lookups run in alphabetical order: AvgRunGiven, AvgRunScored,
      // TypesOfRunsGiven, TypesOfRunsScored. With none of them present, the error names
      // ivArrowAvgRunGiven.
      id = R.id.ivArrowAvgRunGiven;
      SquaredImageView ivArrowAvgRunGiven = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowAvgRunGiven == null) {
        break missingId;
      }

      id = R.id.ivArrowAvgRunScored;
      SquaredImageView ivArrowAvgRunScored = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowAvgRunScored == null) {
        break missingId;
      }

      id = R.id.ivArrowTypesOfRunsGiven;
      SquaredImageView ivArrowTypesOfRunsGiven = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowTypesOfRunsGiven == null) {
        break missingId;
      }

      id = R.id.ivArrowTypesOfRunsScored;
      SquaredImageView ivArrowTypesOfRunsScored = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowTypesOfRunsScored == null) {
        break missingId;
      }

      // The legend images for avg-run charts are checked before the filter and info images,
      // following alphabetical order rather than the order they may appear on screen.
      id = R.id.ivAvgRunGivenLegendTeamA;
      SquaredImageView ivAvgRunGivenLegendTeamA = ViewBindings.findChildViewById(rootView, id);
      if (ivAvgRunGivenLegendTeamA == null) {
        break missingId;
      }

      id = R.id.ivAvgRunGivenLegendTeamB;
      SquaredImageView ivAvgRunGivenLegendTeamB = ViewBindings.findChildViewById(rootView, id);
      if (ivAvgRunGivenLegendTeamB == null) {
        break missingId;
      }

      id = R.id.ivAvgRunScoredLegendTeamA;
      SquaredImageView ivAvgRunScoredLegendTeamA = ViewBindings.findChildViewById(rootView, id);
      if (ivAvgRunScoredLegendTeamA == null) {
        break missingId;
      }

      id = R.id.ivAvgRunScoredLegendTeamB;
      SquaredImageView ivAvgRunScoredLegendTeamB = ViewBindings.findChildViewById(rootView, id);
      if (ivAvgRunScoredLegendTeamB == null) {
        break missingId;
      }

      // Only two filter images are required; both types-of-runs sections must keep them in the
      // layout even if they are hidden.
      id = R.id.ivFilterTypesOfRunsGiven;
      SquaredImageView ivFilterTypesOfRunsGiven = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterTypesOfRunsGiven == null) {
        break missingId;
      }

      id = R.id.ivFilterTypesOfRunsScored;
      SquaredImageView ivFilterTypesOfRunsScored = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterTypesOfRunsScored == null) {
        break missingId;
      }

      // The ivInfo* run of lookups covers every section id in alphabetical order, from AvgRunGiven
      // to TypesOfRunsScored. A missing ivInfoToss is reported only after every ivInfo id before
      // it alphabetically has been found.
      id = R.id.ivInfoAvgRunGiven;
      SquaredImageView ivInfoAvgRunGiven = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoAvgRunGiven == null) {
        break missingId;
      }

      id = R.id.ivInfoAvgRunScored;
      SquaredImageView ivInfoAvgRunScored = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoAvgRunScored == null) {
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

      id = R.id.ivInfoFaceOff;
      SquaredImageView ivInfoFaceOff = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoFaceOff == null) {
        break missingId;
      }

      id = R.id.ivInfoHighestPartnership;
      SquaredImageView ivInfoHighestPartnership = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoHighestPartnership == null) {
        break missingId;
      }

      // Set from R.id.ivInfoOverAllInsights. Upper-case letters inside the id still sort it before
      // ivInfoStats in the field order used here.
      id = R.id.ivInfoOverAllInsights;
      SquaredImageView ivInfoOverAllInsights = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoOverAllInsights == null) {
        break missingId;
      }

      id = R.id.ivInfoStats;
      SquaredImageView ivInfoStats = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoStats == null) {
        break missingId;
      }

      id = R.id.ivInfoTopBatsman;
      SquaredImageView ivInfoTopBatsman = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoTopBatsman == null) {
        break missingId;
      }

      id = R.id.ivInfoTopBowler;
      SquaredImageView ivInfoTopBowler = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoTopBowler == null) {
        break missingId;
      }

      id = R.id.ivInfoToss;
      SquaredImageView ivInfoToss = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoToss == null) {
        break missingId;
      }

      id = R.id.ivInfoTypesOfRunsGiven;
      SquaredImageView ivInfoTypesOfRunsGiven = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoTypesOfRunsGiven == null) {
        break missingId;
      }

      id = R.id.ivInfoTypesOfRunsScored;
      SquaredImageView ivInfoTypesOfRunsScored = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoTypesOfRunsScored == null) {
        break missingId;
      }

      // The ivShare* lookups repeat the ivInfo* sequence for the share images, so the two sets
      // must stay in step: a section id present in one set but not the other fails bind.
      id = R.id.ivShareAvgRunGiven;
      SquaredImageView ivShareAvgRunGiven = ViewBindings.findChildViewById(rootView, id);
      if (ivShareAvgRunGiven == null) {
        break missingId;
      }

      id = R.id.ivShareAvgRunScored;
      SquaredImageView ivShareAvgRunScored = ViewBindings.findChildViewById(rootView, id);
      if (ivShareAvgRunScored == null) {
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

      id = R.id.ivShareFaceOff;
      SquaredImageView ivShareFaceOff = ViewBindings.findChildViewById(rootView, id);
      if (ivShareFaceOff == null) {
        break missingId;
      }

      id = R.id.ivShareHighestPartnership;
      SquaredImageView ivShareHighestPartnership = ViewBindings.findChildViewById(rootView, id);
      if (ivShareHighestPartnership == null) {
        break missingId;
      }

      id = R.id.ivShareOverAllInsights;
      SquaredImageView ivShareOverAllInsights = ViewBindings.findChildViewById(rootView, id);
      if (ivShareOverAllInsights == null) {
        break missingId;
      }

      id = R.id.ivShareStats;
      SquaredImageView ivShareStats = ViewBindings.findChildViewById(rootView, id);
      if (ivShareStats == null) {
        break missingId;
      }

      id = R.id.ivShareTopBatsman;
      SquaredImageView ivShareTopBatsman = ViewBindings.findChildViewById(rootView, id);
      if (ivShareTopBatsman == null) {
        break missingId;
      }

      id = R.id.ivShareTopBowler;
      SquaredImageView ivShareTopBowler = ViewBindings.findChildViewById(rootView, id);
      if (ivShareTopBowler == null) {
        break missingId;
      }

      // Set from R.id.ivShareToss. Like the other share images, it is found by id only; no click
      // listener is attached here.
      id = R.id.ivShareToss;
      SquaredImageView ivShareToss = ViewBindings.findChildViewById(rootView, id);
      if (ivShareToss == null) {
        break missingId;
      }

      id = R.id.ivShareTypesOfRunsGiven;
      SquaredImageView ivShareTypesOfRunsGiven = ViewBindings.findChildViewById(rootView, id);
      if (ivShareTypesOfRunsGiven == null) {
        break missingId;
      }

      id = R.id.ivShareTypesOfRunsScored;
      SquaredImageView ivShareTypesOfRunsScored = ViewBindings.findChildViewById(rootView, id);
      if (ivShareTypesOfRunsScored == null) {
        break missingId;
      }

      // The types-of-runs legend images are checked last among the SquaredImageView lookups,
      // because their ids begin ivTypes and sort after ivShare.
      id = R.id.ivTypesOfRunsGivenLegendTeamA;
      SquaredImageView ivTypesOfRunsGivenLegendTeamA = ViewBindings.findChildViewById(rootView, id);
      if (ivTypesOfRunsGivenLegendTeamA == null) {
        break missingId;
      }

      id = R.id.ivTypesOfRunsGivenLegendTeamB;
      SquaredImageView ivTypesOfRunsGivenLegendTeamB = ViewBindings.findChildViewById(rootView, id);
      if (ivTypesOfRunsGivenLegendTeamB == null) {
        break missingId;
      }

      id = R.id.ivTypesOfRunsScoredLegendTeamA;
      SquaredImageView ivTypesOfRunsScoredLegendTeamA = ViewBindings.findChildViewById(rootView, id);
      if (ivTypesOfRunsScoredLegendTeamA == null) {
        break missingId;
      }

      id = R.id.ivTypesOfRunsScoredLegendTeamB;
      SquaredImageView ivTypesOfRunsScoredLegendTeamB = ViewBindings.findChildViewById(rootView, id);
      if (ivTypesOfRunsScoredLegendTeamB == null) {
        break missingId;
      }

      // LinearLayout lookups begin. The cast inserted here requires a LinearLayout or a subclass
      // under each lnr* id.
      id = R.id.lnrAvgRunScored;
      LinearLayout lnrAvgRunScored = ViewBindings.findChildViewById(rootView, id);
      if (lnrAvgRunScored == null) {
        break missingId;
      }

      // Set from R.id.lnrAvgRunsGiven, with the plural Runs. A layout id spelled lnrAvgRunGiven
      // would not match, and bind would fail with this exact id in the message.
      id = R.id.lnrAvgRunsGiven;
      LinearLayout lnrAvgRunsGiven = ViewBindings.findChildViewById(rootView, id);
      if (lnrAvgRunsGiven == null) {
        break missingId;
      }

      id = R.id.lnrCurrentForm;
      LinearLayout lnrCurrentForm = ViewBindings.findChildViewById(rootView, id);
      if (lnrCurrentForm == null) {
        break missingId;
      }

      id = R.id.lnrExtras;
      LinearLayout lnrExtras = ViewBindings.findChildViewById(rootView, id);
      if (lnrExtras == null) {
        break missingId;
      }

      // The extras note containers for each team are separate required lookups. Hiding a note at
      // run time is fine, but removing it from the layout breaks bind.
      id = R.id.lnrExtrasTeamANote;
      LinearLayout lnrExtrasTeamANote = ViewBindings.findChildViewById(rootView, id);
      if (lnrExtrasTeamANote == null) {
        break missingId;
      }

      id = R.id.lnrExtrasTeamBNote;
      LinearLayout lnrExtrasTeamBNote = ViewBindings.findChildViewById(rootView, id);
      if (lnrExtrasTeamBNote == null) {
        break missingId;
      }

      id = R.id.lnrFaceOff;
      LinearLayout lnrFaceOff = ViewBindings.findChildViewById(rootView, id);
      if (lnrFaceOff == null) {
        break missingId;
      }

      id = R.id.lnrHeader;
      LinearLayout lnrHeader = ViewBindings.findChildViewById(rootView, id);
      if (lnrHeader == null) {
        break missingId;
      }

      id = R.id.lnrHighestPartnership;
      LinearLayout lnrHighestPartnership = ViewBindings.findChildViewById(rootView, id);
      if (lnrHighestPartnership == null) {
        break missingId;
      }

      // Set from R.id.lnrInsightData. It is fetched the same way as every other container, so
      // nothing here ties its visibility to the other sections.
      id = R.id.lnrInsightData;
      LinearLayout lnrInsightData = ViewBindings.findChildViewById(rootView, id);
      if (lnrInsightData == null) {
        break missingId;
      }

      id = R.id.lnrOverAllInsights;
      LinearLayout lnrOverAllInsights = ViewBindings.findChildViewById(rootView, id);
      if (lnrOverAllInsights == null) {
        break missingId;
      }

      // Set from R.id.lnrSelectTeamB; it is found under the root's children like the rest and must
      // sit somewhere inside the same tree.
      id = R.id.lnrSelectTeamB;
      LinearLayout lnrSelectTeamB = ViewBindings.findChildViewById(rootView, id);
      if (lnrSelectTeamB == null) {
        break missingId;
      }

      id = R.id.lnrStats;
      LinearLayout lnrStats = ViewBindings.findChildViewById(rootView, id);
      if (lnrStats == null) {
        break missingId;
      }

      id = R.id.lnrTopBatsman;
      LinearLayout lnrTopBatsman = ViewBindings.findChildViewById(rootView, id);
      if (lnrTopBatsman == null) {
        break missingId;
      }

      id = R.id.lnrTopBowler;
      LinearLayout lnrTopBowler = ViewBindings.findChildViewById(rootView, id);
      if (lnrTopBowler == null) {
        break missingId;
      }

      id = R.id.lnrToss;
      LinearLayout lnrToss = ViewBindings.findChildViewById(rootView, id);
      if (lnrToss == null) {
        break missingId;
      }

      id = R.id.lnrTypesOfRunsGiven;
      LinearLayout lnrTypesOfRunsGiven = ViewBindings.findChildViewById(rootView, id);
      if (lnrTypesOfRunsGiven == null) {
        break missingId;
      }

      // Last LinearLayout lookup. Once it passes, the only remaining steps are the root cast, the
      // nested bindings, the lists and the text views.
      id = R.id.lnrTypesOfRunsScored;
      LinearLayout lnrTypesOfRunsScored = ViewBindings.findChildViewById(rootView, id);
      if (lnrTypesOfRunsScored == null) {
        break missingId;
      }

      // No lookup here: the root itself fills this slot, because findChildViewById searches only
      // the root's children and never returns the root. The cast throws ClassCastException if bind
      // receives a root of another class, which can only be seen once all earlier lookups have
      // succeeded.
      NestedScrollView nestedScrollView = (NestedScrollView) rootView;

      // Divider slots are found as plain View, so no cast can fail on this lookup; only the null
      // check applies.
      id = R.id.rawCurrentFormTeamADivider;
      View rawCurrentFormTeamADivider = ViewBindings.findChildViewById(rootView, id);
      if (rawCurrentFormTeamADivider == null) {
        break missingId;
      }
      // The slot is wrapped right after its null check. An exception thrown inside
      // RawDividerInsightsBinding.bind propagates straight out of this bind, skipping the
      // missing-id message below.
      RawDividerInsightsBinding binding_rawCurrentFormTeamADivider = RawDividerInsightsBinding.bind(rawCurrentFormTeamADivider);

      // Second divider slot, checked and wrapped the same way. Each wrap must follow its own null
      // check, since passing null to the nested bind is never tried here.
      id = R.id.rawCurrentFormTeamBDivider;
      View rawCurrentFormTeamBDivider = ViewBindings.findChildViewById(rootView, id);
      if (rawCurrentFormTeamBDivider == null) {
        break missingId;
      }
      RawDividerInsightsBinding binding_rawCurrentFormTeamBDivider = RawDividerInsightsBinding.bind(rawCurrentFormTeamBDivider);

      id = R.id.rawExtrasTeamADivider;
      View rawExtrasTeamADivider = ViewBindings.findChildViewById(rootView, id);
      if (rawExtrasTeamADivider == null) {
        break missingId;
      }
      RawDividerInsightsBinding binding_rawExtrasTeamADivider = RawDividerInsightsBinding.bind(rawExtrasTeamADivider);

      id = R.id.rawExtrasTeamBDivider;
      View rawExtrasTeamBDivider = ViewBindings.findChildViewById(rootView, id);
      if (rawExtrasTeamBDivider == null) {
        break missingId;
      }
      RawDividerInsightsBinding binding_rawExtrasTeamBDivider = RawDividerInsightsBinding.bind(rawExtrasTeamBDivider);

      // The face-off divider is the only divider with no team suffix; it is still required and
      // wrapped like the per-team dividers.
      id = R.id.rawFaceOffDivider;
      View rawFaceOffDivider = ViewBindings.findChildViewById(rootView, id);
      if (rawFaceOffDivider == null) {
        break missingId;
      }
      RawDividerInsightsBinding binding_rawFaceOffDivider = RawDividerInsightsBinding.bind(rawFaceOffDivider);

      id = R.id.rawTossInsightsTeamADivider;
      View rawTossInsightsTeamADivider = ViewBindings.findChildViewById(rootView, id);
      if (rawTossInsightsTeamADivider == null) {
        break missingId;
      }
      RawDividerInsightsBinding binding_rawTossInsightsTeamADivider = RawDividerInsightsBinding.bind(rawTossInsightsTeamADivider);

      id = R.id.rawTossInsightsTeamBDivider;
      View rawTossInsightsTeamBDivider = ViewBindings.findChildViewById(rootView, id);
      if (rawTossInsightsTeamBDivider == null) {
        break missingId;
      }
      RawDividerInsightsBinding binding_rawTossInsightsTeamBDivider = RawDividerInsightsBinding.bind(rawTossInsightsTeamBDivider);

      // The types-of-runs dividers come per team and per section, four in all, each wrapped in its
      // own RawDividerInsightsBinding.
      id = R.id.rawTypesOfRunsGivenTeamADivider;
      View rawTypesOfRunsGivenTeamADivider = ViewBindings.findChildViewById(rootView, id);
      if (rawTypesOfRunsGivenTeamADivider == null) {
        break missingId;
      }
      RawDividerInsightsBinding binding_rawTypesOfRunsGivenTeamADivider = RawDividerInsightsBinding.bind(rawTypesOfRunsGivenTeamADivider);

      id = R.id.rawTypesOfRunsGivenTeamBDivider;
      View rawTypesOfRunsGivenTeamBDivider = ViewBindings.findChildViewById(rootView, id);
      if (rawTypesOfRunsGivenTeamBDivider == null) {
        break missingId;
      }
      RawDividerInsightsBinding binding_rawTypesOfRunsGivenTeamBDivider = RawDividerInsightsBinding.bind(rawTypesOfRunsGivenTeamBDivider);

      id = R.id.rawTypesOfRunsScoredTeamADivider;
      View rawTypesOfRunsScoredTeamADivider = ViewBindings.findChildViewById(rootView, id);
      if (rawTypesOfRunsScoredTeamADivider == null) {
        break missingId;
      }
      RawDividerInsightsBinding binding_rawTypesOfRunsScoredTeamADivider = RawDividerInsightsBinding.bind(rawTypesOfRunsScoredTeamADivider);

      id = R.id.rawTypesOfRunsScoredTeamBDivider;
      View rawTypesOfRunsScoredTeamBDivider = ViewBindings.findChildViewById(rootView, id);
      if (rawTypesOfRunsScoredTeamBDivider == null) {
        break missingId;
      }
      // Last divider wrap. After this step, all the divider arguments for the constructor exist as
      // binding objects rather than views.
      RawDividerInsightsBinding binding_rawTypesOfRunsScoredTeamBDivider = RawDividerInsightsBinding.bind(rawTypesOfRunsScoredTeamBDivider);

      // RecyclerView lookups begin. Only the view is fetched; adapters and layout managers are
      // left to the caller or to attributes in the layout XML.
      id = R.id.rvCurrentFormTeamAStatement;
      RecyclerView rvCurrentFormTeamAStatement = ViewBindings.findChildViewById(rootView, id);
      if (rvCurrentFormTeamAStatement == null) {
        break missingId;
      }

      id = R.id.rvCurrentFormTeamBStatement;
      RecyclerView rvCurrentFormTeamBStatement = ViewBindings.findChildViewById(rootView, id);
      if (rvCurrentFormTeamBStatement == null) {
        break missingId;
      }

      id = R.id.rvExtrasTeamAStatement;
      RecyclerView rvExtrasTeamAStatement = ViewBindings.findChildViewById(rootView, id);
      if (rvExtrasTeamAStatement == null) {
        break missingId;
      }

      id = R.id.rvExtrasTeamBStatement;
      RecyclerView rvExtrasTeamBStatement = ViewBindings.findChildViewById(rootView, id);
      if (rvExtrasTeamBStatement == null) {
        break missingId;
      }

      // rvFaceOff and rvFaceOffStatement are fetched as two separate lookups, so one list's id
      // cannot stand in for the other's.
      id = R.id.rvFaceOff;
      RecyclerView rvFaceOff = ViewBindings.findChildViewById(rootView, id);
      if (rvFaceOff == null) {
        break missingId;
      }

      id = R.id.rvFaceOffStatement;
      RecyclerView rvFaceOffStatement = ViewBindings.findChildViewById(rootView, id);
      if (rvFaceOffStatement == null) {
        break missingId;
      }

      id = R.id.rvOverAllInsights;
      RecyclerView rvOverAllInsights = ViewBindings.findChildViewById(rootView, id);
      if (rvOverAllInsights == null) {
        break missingId;
      }

      id = R.id.rvStats;
      RecyclerView rvStats = ViewBindings.findChildViewById(rootView, id);
      if (rvStats == null) {
        break missingId;
      }

      id = R.id.rvTeamAHighestPartnership;
      RecyclerView rvTeamAHighestPartnership = ViewBindings.findChildViewById(rootView, id);
      if (rvTeamAHighestPartnership == null) {
        break missingId;
      }

      // Set from R.id.rvTeamALastMatches. Its B counterpart is looked up later, after the other
      // team A lists, because TeamA sorts before TeamB.
      id = R.id.rvTeamALastMatches;
      RecyclerView rvTeamALastMatches = ViewBindings.findChildViewById(rootView, id);
      if (rvTeamALastMatches == null) {
        break missingId;
      }

      id = R.id.rvTeamATopBatsman;
      RecyclerView rvTeamATopBatsman = ViewBindings.findChildViewById(rootView, id);
      if (rvTeamATopBatsman == null) {
        break missingId;
      }

      id = R.id.rvTeamATopBowler;
      RecyclerView rvTeamATopBowler = ViewBindings.findChildViewById(rootView, id);
      if (rvTeamATopBowler == null) {
        break missingId;
      }

      id = R.id.rvTeamBHighestPartnership;
      RecyclerView rvTeamBHighestPartnership = ViewBindings.findChildViewById(rootView, id);
      if (rvTeamBHighestPartnership == null) {
        break missingId;
      }

      id = R.id.rvTeamBLastMatches;
      RecyclerView rvTeamBLastMatches = ViewBindings.findChildViewById(rootView, id);
      if (rvTeamBLastMatches == null) {
        break missingId;
      }

      id = R.id.rvTeamBTopBatsman;
      RecyclerView rvTeamBTopBatsman = ViewBindings.findChildViewById(rootView, id);
      if (rvTeamBTopBatsman == null) {
        break missingId;
      }

      id = R.id.rvTeamBTopBowler;
      RecyclerView rvTeamBTopBowler = ViewBindings.findChildViewById(rootView, id);
      if (rvTeamBTopBowler == null) {
        break missingId;
      }

      // The toss and types-of-runs statement lists are looked up last among the lists; any of them
      // missing aborts bind with that list's id.
      id = R.id.rvTossInsightsTeamAStatement;
      RecyclerView rvTossInsightsTeamAStatement = ViewBindings.findChildViewById(rootView, id);
      if (rvTossInsightsTeamAStatement == null) {
        break missingId;
      }

      id = R.id.rvTossInsightsTeamBStatement;
      RecyclerView rvTossInsightsTeamBStatement = ViewBindings.findChildViewById(rootView, id);
      if (rvTossInsightsTeamBStatement == null) {
        break missingId;
      }

      id = R.id.rvTypesOfRunsGivenTeamAStatement;
      RecyclerView rvTypesOfRunsGivenTeamAStatement = ViewBindings.findChildViewById(rootView, id);
      if (rvTypesOfRunsGivenTeamAStatement == null) {
        break missingId;
      }

      id = R.id.rvTypesOfRunsGivenTeamBStatement;
      RecyclerView rvTypesOfRunsGivenTeamBStatement = ViewBindings.findChildViewById(rootView, id);
      if (rvTypesOfRunsGivenTeamBStatement == null) {
        break missingId;
      }

      id = R.id.rvTypesOfRunsScoredTeamAStatement;
      RecyclerView rvTypesOfRunsScoredTeamAStatement = ViewBindings.findChildViewById(rootView, id);
      if (rvTypesOfRunsScoredTeamAStatement == null) {
        break missingId;
      }

      id = R.id.rvTypesOfRunsScoredTeamBStatement;
      RecyclerView rvTypesOfRunsScoredTeamBStatement = ViewBindings.findChildViewById(rootView, id);
      if (rvTypesOfRunsScoredTeamBStatement == null) {
        break missingId;
      }

      // Text view lookups begin. The target type is the imported project TextView, so an
      // android.widget.TextView in the layout under this id would fail the cast.
      id = R.id.tvAvgRunGiven;
      TextView tvAvgRunGiven = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgRunGiven == null) {
        break missingId;
      }

      id = R.id.tvAvgRunGivenTeamAName;
      TextView tvAvgRunGivenTeamAName = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgRunGivenTeamAName == null) {
        break missingId;
      }

      id = R.id.tvAvgRunGivenTeamBName;
      TextView tvAvgRunGivenTeamBName = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgRunGivenTeamBName == null) {
        break missingId;
      }

      // X-axis label lookup, using the project TextView type. The next lookup uses
      // VerticalTextView, so the two axis labels cannot share a class in the layout.
      id = R.id.tvAvgRunGivenXaxis;
      TextView tvAvgRunGivenXaxis = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgRunGivenXaxis == null) {
        break missingId;
      }

      // The target type here is VerticalTextView. A layout that uses the project TextView for this
      // id throws ClassCastException at this line, before the null check is reached.
      id = R.id.tvAvgRunGivenYAxis;
      VerticalTextView tvAvgRunGivenYAxis = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgRunGivenYAxis == null) {
        break missingId;
      }

      id = R.id.tvAvgRunScored;
      TextView tvAvgRunScored = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgRunScored == null) {
        break missingId;
      }

      id = R.id.tvAvgRunScoredTeamAName;
      TextView tvAvgRunScoredTeamAName = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgRunScoredTeamAName == null) {
        break missingId;
      }

      id = R.id.tvAvgRunScoredTeamBName;
      TextView tvAvgRunScoredTeamBName = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgRunScoredTeamBName == null) {
        break missingId;
      }

      id = R.id.tvAvgRunScoredXaxis;
      TextView tvAvgRunScoredXaxis = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgRunScoredXaxis == null) {
        break missingId;
      }

      id = R.id.tvAvgRunScoredYAxis;
      VerticalTextView tvAvgRunScoredYAxis = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgRunScoredYAxis == null) {
        break missingId;
      }

      id = R.id.tvCurrentForm;
      TextView tvCurrentForm = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentForm == null) {
        break missingId;
      }

      id = R.id.tvCurrentFormTeamAName;
      TextView tvCurrentFormTeamAName = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentFormTeamAName == null) {
        break missingId;
      }

      // Run-total views per team are looked up in between the name views, following alphabetical
      // order: Name sorts before TotalRun for each team.
      id = R.id.tvCurrentFormTeamATotalRun;
      TextView tvCurrentFormTeamATotalRun = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentFormTeamATotalRun == null) {
        break missingId;
      }

      id = R.id.tvCurrentFormTeamBName;
      TextView tvCurrentFormTeamBName = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentFormTeamBName == null) {
        break missingId;
      }

      id = R.id.tvCurrentFormTeamBTotalRun;
      TextView tvCurrentFormTeamBTotalRun = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentFormTeamBTotalRun == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvExtras;
      TextView tvExtras = ViewBindings.findChildViewById(rootView, id);
      if (tvExtras == null) {
        break missingId;
      }

      id = R.id.tvExtrasTeamAName;
      TextView tvExtrasTeamAName = ViewBindings.findChildViewById(rootView, id);
      if (tvExtrasTeamAName == null) {
        break missingId;
      }

      // tvExtrasTeamATotalRun is looked up before tvExtrasTeamATotalRuns. They are distinct ids,
      // so a layout with only one of them fails on the other.
      id = R.id.tvExtrasTeamATotalRun;
      TextView tvExtrasTeamATotalRun = ViewBindings.findChildViewById(rootView, id);
      if (tvExtrasTeamATotalRun == null) {
        break missingId;
      }

      // Second of the two extras total views for team A. Its failure reports
      // tvExtrasTeamATotalRuns, with the trailing s, which tells the two apart in the message.
      id = R.id.tvExtrasTeamATotalRuns;
      TextView tvExtrasTeamATotalRuns = ViewBindings.findChildViewById(rootView, id);
      if (tvExtrasTeamATotalRuns == null) {
        break missingId;
      }

      id = R.id.tvExtrasTeamBName;
      TextView tvExtrasTeamBName = ViewBindings.findChildViewById(rootView, id);
      if (tvExtrasTeamBName == null) {
        break missingId;
      }

      id = R.id.tvExtrasTeamBTotalRun;
      TextView tvExtrasTeamBTotalRun = ViewBindings.findChildViewById(rootView, id);
      if (tvExtrasTeamBTotalRun == null) {
        break missingId;
      }

      id = R.id.tvExtrasTeamBTotalRuns;
      TextView tvExtrasTeamBTotalRuns = ViewBindings.findChildViewById(rootView, id);
      if (tvExtrasTeamBTotalRuns == null) {
        break missingId;
      }

      id = R.id.tvFaceOff;
      TextView tvFaceOff = ViewBindings.findChildViewById(rootView, id);
      if (tvFaceOff == null) {
        break missingId;
      }

      id = R.id.tvFaceOffTeamA;
      TextView tvFaceOffTeamA = ViewBindings.findChildViewById(rootView, id);
      if (tvFaceOffTeamA == null) {
        break missingId;
      }

      id = R.id.tvFaceOffTeamB;
      TextView tvFaceOffTeamB = ViewBindings.findChildViewById(rootView, id);
      if (tvFaceOffTeamB == null) {
        break missingId;
      }

      id = R.id.tvHighestPartnership;
      TextView tvHighestPartnership = ViewBindings.findChildViewById(rootView, id);
      if (tvHighestPartnership == null) {
        break missingId;
      }

      id = R.id.tvHighestPartnershipTeamAName;
      TextView tvHighestPartnershipTeamAName = ViewBindings.findChildViewById(rootView, id);
      if (tvHighestPartnershipTeamAName == null) {
        break missingId;
      }

      id = R.id.tvHighestPartnershipTeamBName;
      TextView tvHighestPartnershipTeamBName = ViewBindings.findChildViewById(rootView, id);
      if (tvHighestPartnershipTeamBName == null) {
        break missingId;
      }

      // The tvLost* lookups run in alphabetical order: BallFirst, BatFirst, Matches, Perc, plain
      // Team, Toss. Each id has an A step and then a B step.
      id = R.id.tvLostBallFirstTeamA;
      TextView tvLostBallFirstTeamA = ViewBindings.findChildViewById(rootView, id);
      if (tvLostBallFirstTeamA == null) {
        break missingId;
      }

      id = R.id.tvLostBallFirstTeamB;
      TextView tvLostBallFirstTeamB = ViewBindings.findChildViewById(rootView, id);
      if (tvLostBallFirstTeamB == null) {
        break missingId;
      }

      id = R.id.tvLostBatFirstTeamA;
      TextView tvLostBatFirstTeamA = ViewBindings.findChildViewById(rootView, id);
      if (tvLostBatFirstTeamA == null) {
        break missingId;
      }

      id = R.id.tvLostBatFirstTeamB;
      TextView tvLostBatFirstTeamB = ViewBindings.findChildViewById(rootView, id);
      if (tvLostBatFirstTeamB == null) {
        break missingId;
      }

      id = R.id.tvLostMatchesTeamA;
      TextView tvLostMatchesTeamA = ViewBindings.findChildViewById(rootView, id);
      if (tvLostMatchesTeamA == null) {
        break missingId;
      }

      id = R.id.tvLostMatchesTeamB;
      TextView tvLostMatchesTeamB = ViewBindings.findChildViewById(rootView, id);
      if (tvLostMatchesTeamB == null) {
        break missingId;
      }

      id = R.id.tvLostPercTeamA;
      TextView tvLostPercTeamA = ViewBindings.findChildViewById(rootView, id);
      if (tvLostPercTeamA == null) {
        break missingId;
      }

      id = R.id.tvLostPercTeamB;
      TextView tvLostPercTeamB = ViewBindings.findChildViewById(rootView, id);
      if (tvLostPercTeamB == null) {
        break missingId;
      }

      // Set from R.id.tvLostTeamA, which has no extra qualifier between Lost and Team. It sorts
      // after tvLostPercTeamA and is required like its longer-named neighbours.
      id = R.id.tvLostTeamA;
      TextView tvLostTeamA = ViewBindings.findChildViewById(rootView, id);
      if (tvLostTeamA == null) {
        break missingId;
      }

      id = R.id.tvLostTeamB;
      TextView tvLostTeamB = ViewBindings.findChildViewById(rootView, id);
      if (tvLostTeamB == null) {
        break missingId;
      }

      id = R.id.tvLostTossTeamA;
      TextView tvLostTossTeamA = ViewBindings.findChildViewById(rootView, id);
      if (tvLostTossTeamA == null) {
        break missingId;
      }

      id = R.id.tvLostTossTeamB;
      TextView tvLostTossTeamB = ViewBindings.findChildViewById(rootView, id);
      if (tvLostTossTeamB == null) {
        break missingId;
      }

      id = R.id.tvOverAllInsights;
      TextView tvOverAllInsights = ViewBindings.findChildViewById(rootView, id);
      if (tvOverAllInsights == null) {
        break missingId;
      }

      id = R.id.tvOverAllInsightsTeamA;
      TextView tvOverAllInsightsTeamA = ViewBindings.findChildViewById(rootView, id);
      if (tvOverAllInsightsTeamA == null) {
        break missingId;
      }

      id = R.id.tvOverAllInsightsTeamB;
      TextView tvOverAllInsightsTeamB = ViewBindings.findChildViewById(rootView, id);
      if (tvOverAllInsightsTeamB == null) {
        break missingId;
      }

      // tvShare is a text view lookup, independent of the ivShare* images found earlier; both
      // kinds are required.
      id = R.id.tvShare;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tvStats;
      TextView tvStats = ViewBindings.findChildViewById(rootView, id);
      if (tvStats == null) {
        break missingId;
      }

      id = R.id.tvStatsTeamA;
      TextView tvStatsTeamA = ViewBindings.findChildViewById(rootView, id);
      if (tvStatsTeamA == null) {
        break missingId;
      }

      id = R.id.tvStatsTeamB;
      TextView tvStatsTeamB = ViewBindings.findChildViewById(rootView, id);
      if (tvStatsTeamB == null) {
        break missingId;
      }

      // Header team-name lookups. These ids are separate from the per-section *TeamAName and
      // *TeamBName views, so each name view needs its own value from the caller.
      id = R.id.tvTeamAName;
      TextView tvTeamAName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamAName == null) {
        break missingId;
      }

      id = R.id.tvTeamBName;
      TextView tvTeamBName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamBName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTopBatsman;
      TextView tvTopBatsman = ViewBindings.findChildViewById(rootView, id);
      if (tvTopBatsman == null) {
        break missingId;
      }

      id = R.id.tvTopBatsmanTeamAName;
      TextView tvTopBatsmanTeamAName = ViewBindings.findChildViewById(rootView, id);
      if (tvTopBatsmanTeamAName == null) {
        break missingId;
      }

      // Total-run views for the top-batsman section are looked up per team, right after each
      // team's name view.
      id = R.id.tvTopBatsmanTeamATotalRun;
      TextView tvTopBatsmanTeamATotalRun = ViewBindings.findChildViewById(rootView, id);
      if (tvTopBatsmanTeamATotalRun == null) {
        break missingId;
      }

      id = R.id.tvTopBatsmanTeamBName;
      TextView tvTopBatsmanTeamBName = ViewBindings.findChildViewById(rootView, id);
      if (tvTopBatsmanTeamBName == null) {
        break missingId;
      }

      id = R.id.tvTopBatsmanTeamBTotalRun;
      TextView tvTopBatsmanTeamBTotalRun = ViewBindings.findChildViewById(rootView, id);
      if (tvTopBatsmanTeamBTotalRun == null) {
        break missingId;
      }

      id = R.id.tvTopBowler;
      TextView tvTopBowler = ViewBindings.findChildViewById(rootView, id);
      if (tvTopBowler == null) {
        break missingId;
      }

      id = R.id.tvTopBowlerTeamAName;
      TextView tvTopBowlerTeamAName = ViewBindings.findChildViewById(rootView, id);
      if (tvTopBowlerTeamAName == null) {
        break missingId;
      }

      // Set from R.id.tvTopBowlerTeamATotalRun; it uses the same TotalRun suffix as the batsman
      // section but is a different view.
      id = R.id.tvTopBowlerTeamATotalRun;
      TextView tvTopBowlerTeamATotalRun = ViewBindings.findChildViewById(rootView, id);
      if (tvTopBowlerTeamATotalRun == null) {
        break missingId;
      }

      id = R.id.tvTopBowlerTeamBName;
      TextView tvTopBowlerTeamBName = ViewBindings.findChildViewById(rootView, id);
      if (tvTopBowlerTeamBName == null) {
        break missingId;
      }

      id = R.id.tvTopBowlerTeamBTotalRun;
      TextView tvTopBowlerTeamBTotalRun = ViewBindings.findChildViewById(rootView, id);
      if (tvTopBowlerTeamBTotalRun == null) {
        break missingId;
      }

      id = R.id.tvToss;
      TextView tvToss = ViewBindings.findChildViewById(rootView, id);
      if (tvToss == null) {
        break missingId;
      }

      id = R.id.tvTossInsightsTeamAName;
      TextView tvTossInsightsTeamAName = ViewBindings.findChildViewById(rootView, id);
      if (tvTossInsightsTeamAName == null) {
        break missingId;
      }

      id = R.id.tvTossInsightsTeamBName;
      TextView tvTossInsightsTeamBName = ViewBindings.findChildViewById(rootView, id);
      if (tvTossInsightsTeamBName == null) {
        break missingId;
      }

      id = R.id.tvTypesOfRunsGiven;
      TextView tvTypesOfRunsGiven = ViewBindings.findChildViewById(rootView, id);
      if (tvTypesOfRunsGiven == null) {
        break missingId;
      }

      id = R.id.tvTypesOfRunsGivenTeamAName;
      TextView tvTypesOfRunsGivenTeamAName = ViewBindings.findChildViewById(rootView, id);
      if (tvTypesOfRunsGivenTeamAName == null) {
        break missingId;
      }

      // Note view lookup for team A in the types-of-runs-given section. There is no team B note
      // lookup in this section, so only this one can fail here.
      id = R.id.tvTypesOfRunsGivenTeamANote;
      TextView tvTypesOfRunsGivenTeamANote = ViewBindings.findChildViewById(rootView, id);
      if (tvTypesOfRunsGivenTeamANote == null) {
        break missingId;
      }

      id = R.id.tvTypesOfRunsGivenTeamBName;
      TextView tvTypesOfRunsGivenTeamBName = ViewBindings.findChildViewById(rootView, id);
      if (tvTypesOfRunsGivenTeamBName == null) {
        break missingId;
      }

      id = R.id.tvTypesOfRunsGivenXaxis;
      TextView tvTypesOfRunsGivenXaxis = ViewBindings.findChildViewById(rootView, id);
      if (tvTypesOfRunsGivenXaxis == null) {
        break missingId;
      }

      // Second VerticalTextView lookup among the text views; the same cast-before-null-check order
      // as tvAvgRunGivenYAxis applies.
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

      id = R.id.tvTypesOfRunsScoredTeamAName;
      TextView tvTypesOfRunsScoredTeamAName = ViewBindings.findChildViewById(rootView, id);
      if (tvTypesOfRunsScoredTeamAName == null) {
        break missingId;
      }

      id = R.id.tvTypesOfRunsScoredTeamANote;
      TextView tvTypesOfRunsScoredTeamANote = ViewBindings.findChildViewById(rootView, id);
      if (tvTypesOfRunsScoredTeamANote == null) {
        break missingId;
      }

      id = R.id.tvTypesOfRunsScoredTeamBName;
      TextView tvTypesOfRunsScoredTeamBName = ViewBindings.findChildViewById(rootView, id);
      if (tvTypesOfRunsScoredTeamBName == null) {
        break missingId;
      }

      id = R.id.tvTypesOfRunsScoredXaxis;
      TextView tvTypesOfRunsScoredXaxis = ViewBindings.findChildViewById(rootView, id);
      if (tvTypesOfRunsScoredXaxis == null) {
        break missingId;
      }

      // Last VerticalTextView lookup. All four Y-axis ids require that class in the layout.
      id = R.id.tvTypesOfRunsScoredYAxis;
      VerticalTextView tvTypesOfRunsScoredYAxis = ViewBindings.findChildViewById(rootView, id);
      if (tvTypesOfRunsScoredYAxis == null) {
        break missingId;
      }

      // The tvWon* lookups mirror the tvLost* ones, but there is no plain tvWonTeamA or tvWonTeamB
      // id, so the Won set has one pair fewer.
      id = R.id.tvWonBallFirstTeamA;
      TextView tvWonBallFirstTeamA = ViewBindings.findChildViewById(rootView, id);
      if (tvWonBallFirstTeamA == null) {
        break missingId;
      }

      id = R.id.tvWonBallFirstTeamB;
      TextView tvWonBallFirstTeamB = ViewBindings.findChildViewById(rootView, id);
      if (tvWonBallFirstTeamB == null) {
        break missingId;
      }

      id = R.id.tvWonBatFirstTeamA;
      TextView tvWonBatFirstTeamA = ViewBindings.findChildViewById(rootView, id);
      if (tvWonBatFirstTeamA == null) {
        break missingId;
      }

      id = R.id.tvWonBatFirstTeamB;
      TextView tvWonBatFirstTeamB = ViewBindings.findChildViewById(rootView, id);
      if (tvWonBatFirstTeamB == null) {
        break missingId;
      }

      id = R.id.tvWonMatchesTeamA;
      TextView tvWonMatchesTeamA = ViewBindings.findChildViewById(rootView, id);
      if (tvWonMatchesTeamA == null) {
        break missingId;
      }

      id = R.id.tvWonMatchesTeamB;
      TextView tvWonMatchesTeamB = ViewBindings.findChildViewById(rootView, id);
      if (tvWonMatchesTeamB == null) {
        break missingId;
      }

      id = R.id.tvWonPercTeamA;
      TextView tvWonPercTeamA = ViewBindings.findChildViewById(rootView, id);
      if (tvWonPercTeamA == null) {
        break missingId;
      }

      id = R.id.tvWonPercTeamB;
      TextView tvWonPercTeamB = ViewBindings.findChildViewById(rootView, id);
      if (tvWonPercTeamB == null) {
        break missingId;
      }

      // Set from R.id.tvWonTossTeamA. It is the second-to-last text lookup; only tvWonTossTeamB
      // remains after it among the text views.
      id = R.id.tvWonTossTeamA;
      TextView tvWonTossTeamA = ViewBindings.findChildViewById(rootView, id);
      if (tvWonTossTeamA == null) {
        break missingId;
      }

      id = R.id.tvWonTossTeamB;
      TextView tvWonTossTeamB = ViewBindings.findChildViewById(rootView, id);
      if (tvWonTossTeamB == null) {
        break missingId;
      }

      // The viewEmpty slot is found as a plain View and then wrapped, like the divider slots. It
      // is checked after all text views because its id sorts after them.
      id = R.id.viewEmpty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      // The wrap runs only after the null check. Any exception from RawEmptyViewActionBinding.bind
      // leaves this method directly, without the missing-id message.
      RawEmptyViewActionBinding binding_viewEmpty = RawEmptyViewActionBinding.bind(viewEmpty);

      // Final lookup of the whole method. If it fails, id equals R.id.viewSelectTeamLock at the
      // break, and the message names viewSelectTeamLock.
      id = R.id.viewSelectTeamLock;
      View viewSelectTeamLock = ViewBindings.findChildViewById(rootView, id);
      if (viewSelectTeamLock == null) {
        break missingId;
      }
      // Uses RawLockInsightCardOverlayBinding, a different nested type from the empty-view slot.
      // The field keeps this binding, not the View found above.
      RawLockInsightCardOverlayBinding binding_viewSelectTeamLock = RawLockInsightCardOverlayBinding.bind(viewSelectTeamLock);

      // Reached only when every lookup has succeeded. Arguments follow the constructor's parameter
      // order exactly. rootView is cast again here and also passed as nestedScrollView, so both
      // fields hold one object. Wrapped slots pass the binding_* objects, not the raw views found
      // above.
      return new FragmentTeamCompareBinding((NestedScrollView) rootView, cardAvgRunGiven,
          cardAvgRunScored, cardCurrentForm, cardExtras, cardExtrasTeamA, cardExtrasTeamB,
          cardFaceOff, cardHighestPartnership, cardOverAllInsights, cardStats, cardTeamACurrentForm,
          cardTeamAHighestPartnership, cardTeamATopBatsman, cardTeamATopBowler, cardTeamBCurrentForm,
          cardTeamBHighestPartnership, cardTeamBTopBatsman, cardTeamBTopBowler, cardTopBatsman,
          cardTopBowler, cardToss, cardTossInsightsTeamA, cardTossInsightsTeamB,
          cardTypesOfRunsGiven, cardTypesOfRunsScored, chartAvgRunGiven, chartAvgRunScored,
          chartExtrasTeamA, chartExtrasTeamALegend, chartExtrasTeamB, chartExtrasTeamBLegend,
          chartTypesOfRunsGiven, chartTypesOfRunsScored, imgTeamA, imgTeamB, ivArrowAvgRunGiven,
          ivArrowAvgRunScored, ivArrowTypesOfRunsGiven, ivArrowTypesOfRunsScored,
          ivAvgRunGivenLegendTeamA, ivAvgRunGivenLegendTeamB, ivAvgRunScoredLegendTeamA,
          ivAvgRunScoredLegendTeamB, ivFilterTypesOfRunsGiven, ivFilterTypesOfRunsScored,
          ivInfoAvgRunGiven, ivInfoAvgRunScored, ivInfoCurrentForm, ivInfoExtras, ivInfoFaceOff,
          ivInfoHighestPartnership, ivInfoOverAllInsights, ivInfoStats, ivInfoTopBatsman,
          ivInfoTopBowler, ivInfoToss, ivInfoTypesOfRunsGiven, ivInfoTypesOfRunsScored,
          ivShareAvgRunGiven, ivShareAvgRunScored, ivShareCurrentForm, ivShareExtras, ivShareFaceOff,
          ivShareHighestPartnership, ivShareOverAllInsights, ivShareStats, ivShareTopBatsman,
          ivShareTopBowler, ivShareToss, ivShareTypesOfRunsGiven, ivShareTypesOfRunsScored,
          ivTypesOfRunsGivenLegendTeamA, ivTypesOfRunsGivenLegendTeamB,
          ivTypesOfRunsScoredLegendTeamA, ivTypesOfRunsScoredLegendTeamB, lnrAvgRunScored,
          lnrAvgRunsGiven, lnrCurrentForm, lnrExtras, lnrExtrasTeamANote, lnrExtrasTeamBNote,
          lnrFaceOff, lnrHeader, lnrHighestPartnership, lnrInsightData, lnrOverAllInsights,
          lnrSelectTeamB, lnrStats, lnrTopBatsman, lnrTopBowler, lnrToss, lnrTypesOfRunsGiven,
          lnrTypesOfRunsScored, nestedScrollView, binding_rawCurrentFormTeamADivider,
          binding_rawCurrentFormTeamBDivider, binding_rawExtrasTeamADivider,
          binding_rawExtrasTeamBDivider, binding_rawFaceOffDivider, binding_rawTossInsightsTeamADivider,
          binding_rawTossInsightsTeamBDivider, binding_rawTypesOfRunsGivenTeamADivider,
          binding_rawTypesOfRunsGivenTeamBDivider, binding_rawTypesOfRunsScoredTeamADivider,
          binding_rawTypesOfRunsScoredTeamBDivider, rvCurrentFormTeamAStatement,
          rvCurrentFormTeamBStatement, rvExtrasTeamAStatement, rvExtrasTeamBStatement, rvFaceOff,
          rvFaceOffStatement, rvOverAllInsights, rvStats, rvTeamAHighestPartnership,
          rvTeamALastMatches, rvTeamATopBatsman, rvTeamATopBowler, rvTeamBHighestPartnership,
          rvTeamBLastMatches, rvTeamBTopBatsman, rvTeamBTopBowler, rvTossInsightsTeamAStatement,
          rvTossInsightsTeamBStatement, rvTypesOfRunsGivenTeamAStatement,
          rvTypesOfRunsGivenTeamBStatement, rvTypesOfRunsScoredTeamAStatement,
          rvTypesOfRunsScoredTeamBStatement, tvAvgRunGiven, tvAvgRunGivenTeamAName,
          tvAvgRunGivenTeamBName, tvAvgRunGivenXaxis, tvAvgRunGivenYAxis, tvAvgRunScored,
          tvAvgRunScoredTeamAName, tvAvgRunScoredTeamBName, tvAvgRunScoredXaxis, tvAvgRunScoredYAxis,
          tvCurrentForm, tvCurrentFormTeamAName, tvCurrentFormTeamATotalRun, tvCurrentFormTeamBName,
          tvCurrentFormTeamBTotalRun, tvDescription, tvExtras, tvExtrasTeamAName,
          tvExtrasTeamATotalRun, tvExtrasTeamATotalRuns, tvExtrasTeamBName, tvExtrasTeamBTotalRun,
          tvExtrasTeamBTotalRuns, tvFaceOff, tvFaceOffTeamA, tvFaceOffTeamB, tvHighestPartnership,
          tvHighestPartnershipTeamAName, tvHighestPartnershipTeamBName, tvLostBallFirstTeamA,
          tvLostBallFirstTeamB, tvLostBatFirstTeamA, tvLostBatFirstTeamB, tvLostMatchesTeamA,
          tvLostMatchesTeamB, tvLostPercTeamA, tvLostPercTeamB, tvLostTeamA, tvLostTeamB,
          tvLostTossTeamA, tvLostTossTeamB, tvOverAllInsights, tvOverAllInsightsTeamA,
          tvOverAllInsightsTeamB, tvShare, tvStats, tvStatsTeamA, tvStatsTeamB, tvTeamAName,
          tvTeamBName, tvTitle, tvTopBatsman, tvTopBatsmanTeamAName, tvTopBatsmanTeamATotalRun,
          tvTopBatsmanTeamBName, tvTopBatsmanTeamBTotalRun, tvTopBowler, tvTopBowlerTeamAName,
          tvTopBowlerTeamATotalRun, tvTopBowlerTeamBName, tvTopBowlerTeamBTotalRun, tvToss,
          tvTossInsightsTeamAName, tvTossInsightsTeamBName, tvTypesOfRunsGiven,
          tvTypesOfRunsGivenTeamAName, tvTypesOfRunsGivenTeamANote, tvTypesOfRunsGivenTeamBName,
          tvTypesOfRunsGivenXaxis, tvTypesOfRunsGivenYAxis, tvTypesOfRunsScored,
          tvTypesOfRunsScoredTeamAName, tvTypesOfRunsScoredTeamANote, tvTypesOfRunsScoredTeamBName,
          tvTypesOfRunsScoredXaxis, tvTypesOfRunsScoredYAxis, tvWonBallFirstTeamA, tvWonBallFirstTeamB,
          tvWonBatFirstTeamA, tvWonBatFirstTeamB, tvWonMatchesTeamA, tvWonMatchesTeamB,
          tvWonPercTeamA, tvWonPercTeamB, tvWonTossTeamA, tvWonTossTeamB, binding_viewEmpty,
          binding_viewSelectTeamLock);
    }
    // Runs only after a break, since a successful bind returns inside the block. getResourceName
    // turns the numeric id into its full resource name, of the form package:id/entry. If
    // cardAvgRunScored was missing, for example, the name ends in id/cardAvgRunScored.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so a caller never sees a binding
    // with an empty field. The message is the fixed prefix followed by the resource name from the
    // previous step.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
