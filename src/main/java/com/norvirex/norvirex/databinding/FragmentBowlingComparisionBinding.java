/*
 * Collects the views of the fragment_bowling_comparision layout into one holder of typed, final
 * references. A caller either hands inflate a LayoutInflater, which inflates the layout and passes
 * the new root to bind, or calls bind directly on a root it already has. bind looks up every
 * required id beneath that root in a fixed order and stops at the first lookup that returns null,
 * throwing a NullPointerException that names that id. The constructor runs only when every lookup
 * has succeeded. Three of the looked-up views (rawWagonWheelPlayerA, rawWagonWheelPlayerB and
 * viewEmpty) are wrapped in their own binding classes before they are stored. getRoot hands back
 * the scroll view that the whole tree hangs from.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.SquaredImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.android.view.VerticalTextView;
import com.norvirex.norvirex.R;
import com.github.mikephil.charting.charts.BarChart;
import android.widget.RelativeLayout;

/**
 * The class is final and every field is final, so once bind returns, each reference stays fixed
 * for the life of the binding. Nothing here queries the view tree again, so a view that is later
 * removed or replaced in the layout is not reflected in these fields.
 */
public final class FragmentBowlingComparisionBinding {
  /**
   * getRoot returns this reference. When the binding comes from bind, it is the same object as
   * nestedScrollView, because both constructor slots receive the same root cast to
   * NestedScrollView.
   */
  @NonNull
  public final NestedScrollView rootView;

  /**
   * Button resolves through the imports to com.norvirex.android.view.Button, not
   * android.widget.Button. The element with id btnSave must therefore inflate as that class or a
   * subclass, or the typed local in bind fails with ClassCastException.
   */
  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnShare;

  /**
   * Fields from here to viewEmpty are declared in alphabetical order of their ids, and bind looks
   * them up in that same order. That order decides which id the exception names when several are
   * absent at once.
   */
  @NonNull
  public final CardView cardBowlingBadges;

  @NonNull
  public final CardView cardBowlingComparision;

  @NonNull
  public final CardView cardBowlingPosition;

  @NonNull
  public final CardView cardBowlingStats;

  @NonNull
  public final CardView cardCurrentForm;

  @NonNull
  public final CardView cardExtras;

  /**
   * Several sections have matching Player A and Player B views. bind requires both members of each
   * such pair, so a layout that shows only one player's card still has to contain the other
   * player's id.
   */
  @NonNull
  public final CardView cardPlayerACurrentForm;

  @NonNull
  public final CardView cardPlayerBCurrentForm;

  @NonNull
  public final CardView cardTypeOfRuns;

  @NonNull
  public final CardView cardTypeOfWicket;

  @NonNull
  public final CardView cardWagonWheel;

  @NonNull
  public final CardView cardWagonWheelPlayerA;

  @NonNull
  public final CardView cardWagonWheelPlayerB;

  @NonNull
  public final CardView cardWicketsInMatches;

  /**
   * The six BarChart fields are views from the MPAndroidChart library. The binding only locates
   * and holds them; it sets no data, axes or styling on them.
   */
  @NonNull
  public final BarChart chartExtras;

  @NonNull
  public final BarChart chartOverCount;

  @NonNull
  public final BarChart chartTotalRuns;

  @NonNull
  public final BarChart chartTotalWickets;

  @NonNull
  public final BarChart chartTypesOfRuns;

  @NonNull
  public final BarChart chartWicketsInMatches;

  /**
   * SquaredImageView is the project's own class. If the layout declared one of these ids, for
   * example ivShareExtras, as a plain ImageView, findChildViewById would still return it. The
   * assignment to the SquaredImageView local in bind would then throw ClassCastException before
   * the null check, so the missing-view message would not appear.
   */
  @NonNull
  public final SquaredImageView ivArrowOverCount;

  @NonNull
  public final SquaredImageView ivArrowTotalRuns;

  @NonNull
  public final SquaredImageView ivArrowTotalWickets;

  @NonNull
  public final SquaredImageView ivBadgesLegendPlayerA;

  @NonNull
  public final SquaredImageView ivBadgesLegendPlayerB;

  @NonNull
  public final SquaredImageView ivBowlingPositionLegendPlayerA;

  @NonNull
  public final SquaredImageView ivBowlingPositionLegendPlayerB;

  @NonNull
  public final SquaredImageView ivExtrasLegendPlayerA;

  @NonNull
  public final SquaredImageView ivExtrasLegendPlayerB;

  @NonNull
  public final SquaredImageView ivFilterBowlingPosition;

  @NonNull
  public final SquaredImageView ivFilterExtras;

  @NonNull
  public final SquaredImageView ivFilterTypeOfRuns;

  @NonNull
  public final SquaredImageView ivFilterTypeOfWicket;

  @NonNull
  public final SquaredImageView ivFilterWagonWheel;

  /**
   * ivInfo, ivShare and ivVideo each have ten fields whose suffixes match one for one, and
   * ivFilter has five. Adding a section to the layout means adding, for each new id, a field, a
   * constructor parameter, an assignment, a lookup and an argument, each in the matching position.
   */
  @NonNull
  public final SquaredImageView ivInfoBowlingBadges;

  @NonNull
  public final SquaredImageView ivInfoBowlingComparision;

  @NonNull
  public final SquaredImageView ivInfoBowlingPosition;

  @NonNull
  public final SquaredImageView ivInfoBowlingStats;

  @NonNull
  public final SquaredImageView ivInfoCurrentForm;

  @NonNull
  public final SquaredImageView ivInfoExtras;

  @NonNull
  public final SquaredImageView ivInfoTypeOfRuns;

  @NonNull
  public final SquaredImageView ivInfoTypeOfWicket;

  @NonNull
  public final SquaredImageView ivInfoWagonWheel;

  @NonNull
  public final SquaredImageView ivInfoWicketsInMatches;

  @NonNull
  public final SquaredImageView ivShareBowlingBadges;

  @NonNull
  public final SquaredImageView ivShareBowlingComparision;

  @NonNull
  public final SquaredImageView ivShareBowlingPosition;

  @NonNull
  public final SquaredImageView ivShareBowlingStats;

  @NonNull
  public final SquaredImageView ivShareCurrentForm;

  @NonNull
  public final SquaredImageView ivShareExtras;

  @NonNull
  public final SquaredImageView ivShareTypeOfRuns;

  @NonNull
  public final SquaredImageView ivShareTypeOfWicket;

  @NonNull
  public final SquaredImageView ivShareWagonWheel;

  @NonNull
  public final SquaredImageView ivShareWicketsInMatches;

  @NonNull
  public final SquaredImageView ivTypeOfWicketLegendPlayerA;

  @NonNull
  public final SquaredImageView ivTypeOfWicketLegendPlayerB;

  @NonNull
  public final SquaredImageView ivTypesOfRunsLegendPlayerA;

  @NonNull
  public final SquaredImageView ivTypesOfRunsLegendPlayerB;

  @NonNull
  public final SquaredImageView ivVideoBowlingBadges;

  @NonNull
  public final SquaredImageView ivVideoBowlingComparision;

  @NonNull
  public final SquaredImageView ivVideoBowlingPosition;

  @NonNull
  public final SquaredImageView ivVideoBowlingStats;

  @NonNull
  public final SquaredImageView ivVideoCurrentForm;

  @NonNull
  public final SquaredImageView ivVideoExtras;

  @NonNull
  public final SquaredImageView ivVideoTypeOfRuns;

  @NonNull
  public final SquaredImageView ivVideoTypeOfWicket;

  @NonNull
  public final SquaredImageView ivVideoWagonWheel;

  @NonNull
  public final SquaredImageView ivVideoWicketsInMatches;

  @NonNull
  public final SquaredImageView ivWicketsInMatchesLegendPlayerA;

  @NonNull
  public final SquaredImageView ivWicketsInMatchesLegendPlayerB;

  /**
   * The three LinearLayout containers are resolved with findChildViewById like leaf views. That
   * call searches beneath the root, not the root itself, so each of them must be a descendant of
   * the root.
   */
  @NonNull
  public final LinearLayout layBottom;

  @NonNull
  public final LinearLayout lnrBowlingComparision;

  @NonNull
  public final LinearLayout lnrInsightData;

  /**
   * This field is not looked up by id. bind fills it with its argument cast to NestedScrollView,
   * so the root itself must be of that type.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * This is the standard android.widget.ProgressBar rather than one of the project's view classes.
   * Its lookup and null check work the same way as the others.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * This field holds a RawWagonWheelBinding rather than a View. bind finds the view with this id
   * and passes it to RawWagonWheelBinding.bind, so code reaches its children through this nested
   * object. The A and B fields come from different ids, so they wrap different subtrees.
   */
  @NonNull
  public final RawWagonWheelBinding rawWagonWheelPlayerA;

  @NonNull
  public final RawWagonWheelBinding rawWagonWheelPlayerB;

  /**
   * The six RecyclerView fields are handed over exactly as inflated. This class attaches no
   * adapter or layout manager to any of them.
   */
  @NonNull
  public final RecyclerView rvBadges;

  @NonNull
  public final RecyclerView rvBowlingComparision;

  @NonNull
  public final RecyclerView rvBowlingStats;

  @NonNull
  public final RecyclerView rvPlayarALastMatches;

  @NonNull
  public final RecyclerView rvPlayarBLastMatches;

  @NonNull
  public final RecyclerView rvTypeOfWickets;

  /**
   * TextView resolves to com.norvirex.android.view.TextView, not android.widget.TextView. Changing
   * that import would change the type of every one of these fields, constructor parameters and
   * bind locals at once.
   */
  @NonNull
  public final TextView tvBadgesPlayerAName;

  @NonNull
  public final TextView tvBadgesPlayerBName;

  @NonNull
  public final TextView tvBowlingBadges;

  @NonNull
  public final TextView tvBowlingComparision;

  @NonNull
  public final TextView tvBowlingPosition;

  /**
   * This is one of six VerticalTextView fields placed among the TextView ones in id order. If the
   * element for one of these ids were not a VerticalTextView, the typed assignment in bind would
   * throw ClassCastException.
   */
  @NonNull
  public final VerticalTextView tvBowlingPositionOverCount;

  @NonNull
  public final TextView tvBowlingPositionPlayerAName;

  @NonNull
  public final TextView tvBowlingPositionPlayerBName;

  @NonNull
  public final VerticalTextView tvBowlingPositionRuns;

  @NonNull
  public final VerticalTextView tvBowlingPositionWickets;

  @NonNull
  public final TextView tvBowlingPositionXAxis;

  @NonNull
  public final TextView tvBowlingStats;

  @NonNull
  public final TextView tvComparisionPlayerA;

  @NonNull
  public final TextView tvComparisionPlayerB;

  @NonNull
  public final TextView tvCurrentForm;

  @NonNull
  public final TextView tvCurrentFormATotalRun;

  @NonNull
  public final TextView tvCurrentFormBTotalRun;

  @NonNull
  public final TextView tvCurrentFormPlayarAName;

  @NonNull
  public final TextView tvCurrentFormPlayarBName;

  @NonNull
  public final TextView tvExtras;

  @NonNull
  public final TextView tvExtrasPlayerAName;

  @NonNull
  public final TextView tvExtrasPlayerANote;

  @NonNull
  public final TextView tvExtrasPlayerBName;

  @NonNull
  public final TextView tvExtrasPlayerBNote;

  @NonNull
  public final TextView tvExtrasXaxis;

  @NonNull
  public final VerticalTextView tvExtrasYAxis;

  @NonNull
  public final TextView tvStatsPlayerA;

  @NonNull
  public final TextView tvStatsPlayerB;

  @NonNull
  public final TextView tvTypeOfRuns;

  @NonNull
  public final TextView tvTypeOfWicket;

  @NonNull
  public final TextView tvTypeOfWicketPlayerAName;

  @NonNull
  public final TextView tvTypeOfWicketPlayerATotal;

  @NonNull
  public final TextView tvTypeOfWicketPlayerBName;

  @NonNull
  public final TextView tvTypeOfWicketPlayerBTotal;

  @NonNull
  public final TextView tvTypesOfRunsPlayerAName;

  @NonNull
  public final TextView tvTypesOfRunsPlayerANote;

  @NonNull
  public final TextView tvTypesOfRunsPlayerBName;

  @NonNull
  public final TextView tvTypesOfRunsPlayerBNote;

  @NonNull
  public final TextView tvTypesOfRunsXaxis;

  @NonNull
  public final VerticalTextView tvTypesOfRunsYAxis;

  @NonNull
  public final TextView tvWagonWheel;

  @NonNull
  public final TextView tvWagonWheelPlayerA;

  @NonNull
  public final TextView tvWagonWheelPlayerB;

  @NonNull
  public final TextView tvWicketsInMatches;

  @NonNull
  public final TextView tvWicketsInMatchesPlayerAName;

  @NonNull
  public final TextView tvWicketsInMatchesPlayerBName;

  @NonNull
  public final TextView tvWicketsInMatchesXAxis;

  @NonNull
  public final VerticalTextView tvWicketsInMatchesYAxis;

  @NonNull
  public final TextView txtError;

  /**
   * This field is wrapped in RawEmptyViewActionBinding the same way the wagon-wheel fields are
   * wrapped. bind first confirms that a view with id viewEmpty exists, then wraps it.
   */
  @NonNull
  public final RawEmptyViewActionBinding viewEmpty;

  public final RelativeLayout rlStatistics;

  public final RelativeLayout rlLastMatches;

  public final RelativeLayout rlBadges;

  public final RelativeLayout rlTypeOfWickets;

  public final RelativeLayout rlWicketsInMatches;

  public final RelativeLayout rlTypeOfRuns;

  public final RelativeLayout rlExtras;

  public final RelativeLayout rlBowlingPosition;

  public final RelativeLayout rlBowlingComparision;

  /**
   * The constructor stores each argument in the field of the same name without checking it; only
   * bind makes sure the arguments are non-null. Long runs of parameters share a type, so the
   * compiler cannot catch two arguments given in swapped order. For example, a call that exchanged
   * ivShareExtras and ivVideoExtras would compile and wire each field to the other's view. The
   * parameter order must match the argument list in bind exactly.
   */
  public FragmentBowlingComparisionBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnSave, @NonNull Button btnShare, @NonNull CardView cardBowlingBadges,
      @NonNull CardView cardBowlingComparision, @NonNull CardView cardBowlingPosition,
      @NonNull CardView cardBowlingStats, @NonNull CardView cardCurrentForm,
      @NonNull CardView cardExtras, @NonNull CardView cardPlayerACurrentForm,
      @NonNull CardView cardPlayerBCurrentForm, @NonNull CardView cardTypeOfRuns,
      @NonNull CardView cardTypeOfWicket, @NonNull CardView cardWagonWheel,
      @NonNull CardView cardWagonWheelPlayerA, @NonNull CardView cardWagonWheelPlayerB,
      @NonNull CardView cardWicketsInMatches, @NonNull BarChart chartExtras,
      @NonNull BarChart chartOverCount, @NonNull BarChart chartTotalRuns,
      @NonNull BarChart chartTotalWickets, @NonNull BarChart chartTypesOfRuns,
      @NonNull BarChart chartWicketsInMatches, @NonNull SquaredImageView ivArrowOverCount,
      @NonNull SquaredImageView ivArrowTotalRuns, @NonNull SquaredImageView ivArrowTotalWickets,
      @NonNull SquaredImageView ivBadgesLegendPlayerA,
      @NonNull SquaredImageView ivBadgesLegendPlayerB,
      @NonNull SquaredImageView ivBowlingPositionLegendPlayerA,
      @NonNull SquaredImageView ivBowlingPositionLegendPlayerB,
      @NonNull SquaredImageView ivExtrasLegendPlayerA,
      @NonNull SquaredImageView ivExtrasLegendPlayerB,
      @NonNull SquaredImageView ivFilterBowlingPosition, @NonNull SquaredImageView ivFilterExtras,
      @NonNull SquaredImageView ivFilterTypeOfRuns, @NonNull SquaredImageView ivFilterTypeOfWicket,
      @NonNull SquaredImageView ivFilterWagonWheel, @NonNull SquaredImageView ivInfoBowlingBadges,
      @NonNull SquaredImageView ivInfoBowlingComparision,
      @NonNull SquaredImageView ivInfoBowlingPosition,
      @NonNull SquaredImageView ivInfoBowlingStats, @NonNull SquaredImageView ivInfoCurrentForm,
      @NonNull SquaredImageView ivInfoExtras, @NonNull SquaredImageView ivInfoTypeOfRuns,
      @NonNull SquaredImageView ivInfoTypeOfWicket, @NonNull SquaredImageView ivInfoWagonWheel,
      @NonNull SquaredImageView ivInfoWicketsInMatches,
      @NonNull SquaredImageView ivShareBowlingBadges,
      @NonNull SquaredImageView ivShareBowlingComparision,
      @NonNull SquaredImageView ivShareBowlingPosition,
      @NonNull SquaredImageView ivShareBowlingStats, @NonNull SquaredImageView ivShareCurrentForm,
      @NonNull SquaredImageView ivShareExtras, @NonNull SquaredImageView ivShareTypeOfRuns,
      @NonNull SquaredImageView ivShareTypeOfWicket, @NonNull SquaredImageView ivShareWagonWheel,
      @NonNull SquaredImageView ivShareWicketsInMatches,
      @NonNull SquaredImageView ivTypeOfWicketLegendPlayerA,
      @NonNull SquaredImageView ivTypeOfWicketLegendPlayerB,
      @NonNull SquaredImageView ivTypesOfRunsLegendPlayerA,
      @NonNull SquaredImageView ivTypesOfRunsLegendPlayerB,
      @NonNull SquaredImageView ivVideoBowlingBadges,
      @NonNull SquaredImageView ivVideoBowlingComparision,
      @NonNull SquaredImageView ivVideoBowlingPosition,
      @NonNull SquaredImageView ivVideoBowlingStats, @NonNull SquaredImageView ivVideoCurrentForm,
      @NonNull SquaredImageView ivVideoExtras, @NonNull SquaredImageView ivVideoTypeOfRuns,
      @NonNull SquaredImageView ivVideoTypeOfWicket, @NonNull SquaredImageView ivVideoWagonWheel,
      @NonNull SquaredImageView ivVideoWicketsInMatches,
      @NonNull SquaredImageView ivWicketsInMatchesLegendPlayerA,
      @NonNull SquaredImageView ivWicketsInMatchesLegendPlayerB, @NonNull LinearLayout layBottom,
      @NonNull LinearLayout lnrBowlingComparision, @NonNull LinearLayout lnrInsightData,
      @NonNull NestedScrollView nestedScrollView, @NonNull ProgressBar progressBar,
      @NonNull RawWagonWheelBinding rawWagonWheelPlayerA,
      @NonNull RawWagonWheelBinding rawWagonWheelPlayerB, @NonNull RecyclerView rvBadges,
      @NonNull RecyclerView rvBowlingComparision, @NonNull RecyclerView rvBowlingStats,
      @NonNull RecyclerView rvPlayarALastMatches, @NonNull RecyclerView rvPlayarBLastMatches,
      @NonNull RecyclerView rvTypeOfWickets, @NonNull TextView tvBadgesPlayerAName,
      @NonNull TextView tvBadgesPlayerBName, @NonNull TextView tvBowlingBadges,
      @NonNull TextView tvBowlingComparision, @NonNull TextView tvBowlingPosition,
      @NonNull VerticalTextView tvBowlingPositionOverCount,
      @NonNull TextView tvBowlingPositionPlayerAName,
      @NonNull TextView tvBowlingPositionPlayerBName,
      @NonNull VerticalTextView tvBowlingPositionRuns,
      @NonNull VerticalTextView tvBowlingPositionWickets,
      @NonNull TextView tvBowlingPositionXAxis, @NonNull TextView tvBowlingStats,
      @NonNull TextView tvComparisionPlayerA, @NonNull TextView tvComparisionPlayerB,
      @NonNull TextView tvCurrentForm, @NonNull TextView tvCurrentFormATotalRun,
      @NonNull TextView tvCurrentFormBTotalRun, @NonNull TextView tvCurrentFormPlayarAName,
      @NonNull TextView tvCurrentFormPlayarBName, @NonNull TextView tvExtras,
      @NonNull TextView tvExtrasPlayerAName, @NonNull TextView tvExtrasPlayerANote,
      @NonNull TextView tvExtrasPlayerBName, @NonNull TextView tvExtrasPlayerBNote,
      @NonNull TextView tvExtrasXaxis, @NonNull VerticalTextView tvExtrasYAxis,
      @NonNull TextView tvStatsPlayerA, @NonNull TextView tvStatsPlayerB,
      @NonNull TextView tvTypeOfRuns, @NonNull TextView tvTypeOfWicket,
      @NonNull TextView tvTypeOfWicketPlayerAName, @NonNull TextView tvTypeOfWicketPlayerATotal,
      @NonNull TextView tvTypeOfWicketPlayerBName, @NonNull TextView tvTypeOfWicketPlayerBTotal,
      @NonNull TextView tvTypesOfRunsPlayerAName, @NonNull TextView tvTypesOfRunsPlayerANote,
      @NonNull TextView tvTypesOfRunsPlayerBName, @NonNull TextView tvTypesOfRunsPlayerBNote,
      @NonNull TextView tvTypesOfRunsXaxis, @NonNull VerticalTextView tvTypesOfRunsYAxis,
      @NonNull TextView tvWagonWheel, @NonNull TextView tvWagonWheelPlayerA,
      @NonNull TextView tvWagonWheelPlayerB, @NonNull TextView tvWicketsInMatches,
      @NonNull TextView tvWicketsInMatchesPlayerAName,
      @NonNull TextView tvWicketsInMatchesPlayerBName, @NonNull TextView tvWicketsInMatchesXAxis,
      @NonNull VerticalTextView tvWicketsInMatchesYAxis, @NonNull TextView txtError,
      @NonNull RawEmptyViewActionBinding viewEmpty, @NonNull RelativeLayout rlStatistics, @NonNull RelativeLayout rlLastMatches, @NonNull RelativeLayout rlBadges, @NonNull RelativeLayout rlTypeOfWickets, @NonNull RelativeLayout rlWicketsInMatches, @NonNull RelativeLayout rlTypeOfRuns, @NonNull RelativeLayout rlExtras, @NonNull RelativeLayout rlBowlingPosition, @NonNull RelativeLayout rlBowlingComparision) {
    // Each field is final, so Java requires exactly one assignment to each of them in this
    // constructor. Leaving one out, or assigning one twice, fails to compile, which keeps this
    // list in step with the field declarations.
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.btnShare = btnShare;
    this.cardBowlingBadges = cardBowlingBadges;
    this.cardBowlingComparision = cardBowlingComparision;
    this.cardBowlingPosition = cardBowlingPosition;
    this.cardBowlingStats = cardBowlingStats;
    this.cardCurrentForm = cardCurrentForm;
    this.cardExtras = cardExtras;
    this.cardPlayerACurrentForm = cardPlayerACurrentForm;
    this.cardPlayerBCurrentForm = cardPlayerBCurrentForm;
    this.cardTypeOfRuns = cardTypeOfRuns;
    this.cardTypeOfWicket = cardTypeOfWicket;
    this.cardWagonWheel = cardWagonWheel;
    this.cardWagonWheelPlayerA = cardWagonWheelPlayerA;
    this.cardWagonWheelPlayerB = cardWagonWheelPlayerB;
    this.cardWicketsInMatches = cardWicketsInMatches;
    this.chartExtras = chartExtras;
    this.chartOverCount = chartOverCount;
    this.chartTotalRuns = chartTotalRuns;
    this.chartTotalWickets = chartTotalWickets;
    this.chartTypesOfRuns = chartTypesOfRuns;
    this.chartWicketsInMatches = chartWicketsInMatches;
    this.ivArrowOverCount = ivArrowOverCount;
    this.ivArrowTotalRuns = ivArrowTotalRuns;
    this.ivArrowTotalWickets = ivArrowTotalWickets;
    this.ivBadgesLegendPlayerA = ivBadgesLegendPlayerA;
    this.ivBadgesLegendPlayerB = ivBadgesLegendPlayerB;
    this.ivBowlingPositionLegendPlayerA = ivBowlingPositionLegendPlayerA;
    this.ivBowlingPositionLegendPlayerB = ivBowlingPositionLegendPlayerB;
    this.ivExtrasLegendPlayerA = ivExtrasLegendPlayerA;
    this.ivExtrasLegendPlayerB = ivExtrasLegendPlayerB;
    this.ivFilterBowlingPosition = ivFilterBowlingPosition;
    this.ivFilterExtras = ivFilterExtras;
    this.ivFilterTypeOfRuns = ivFilterTypeOfRuns;
    this.ivFilterTypeOfWicket = ivFilterTypeOfWicket;
    this.ivFilterWagonWheel = ivFilterWagonWheel;
    this.ivInfoBowlingBadges = ivInfoBowlingBadges;
    this.ivInfoBowlingComparision = ivInfoBowlingComparision;
    this.ivInfoBowlingPosition = ivInfoBowlingPosition;
    this.ivInfoBowlingStats = ivInfoBowlingStats;
    this.ivInfoCurrentForm = ivInfoCurrentForm;
    this.ivInfoExtras = ivInfoExtras;
    this.ivInfoTypeOfRuns = ivInfoTypeOfRuns;
    this.ivInfoTypeOfWicket = ivInfoTypeOfWicket;
    this.ivInfoWagonWheel = ivInfoWagonWheel;
    this.ivInfoWicketsInMatches = ivInfoWicketsInMatches;
    this.ivShareBowlingBadges = ivShareBowlingBadges;
    this.ivShareBowlingComparision = ivShareBowlingComparision;
    this.ivShareBowlingPosition = ivShareBowlingPosition;
    this.ivShareBowlingStats = ivShareBowlingStats;
    this.ivShareCurrentForm = ivShareCurrentForm;
    this.ivShareExtras = ivShareExtras;
    this.ivShareTypeOfRuns = ivShareTypeOfRuns;
    this.ivShareTypeOfWicket = ivShareTypeOfWicket;
    this.ivShareWagonWheel = ivShareWagonWheel;
    this.ivShareWicketsInMatches = ivShareWicketsInMatches;
    this.ivTypeOfWicketLegendPlayerA = ivTypeOfWicketLegendPlayerA;
    this.ivTypeOfWicketLegendPlayerB = ivTypeOfWicketLegendPlayerB;
    this.ivTypesOfRunsLegendPlayerA = ivTypesOfRunsLegendPlayerA;
    this.ivTypesOfRunsLegendPlayerB = ivTypesOfRunsLegendPlayerB;
    this.ivVideoBowlingBadges = ivVideoBowlingBadges;
    this.ivVideoBowlingComparision = ivVideoBowlingComparision;
    this.ivVideoBowlingPosition = ivVideoBowlingPosition;
    this.ivVideoBowlingStats = ivVideoBowlingStats;
    this.ivVideoCurrentForm = ivVideoCurrentForm;
    this.ivVideoExtras = ivVideoExtras;
    this.ivVideoTypeOfRuns = ivVideoTypeOfRuns;
    this.ivVideoTypeOfWicket = ivVideoTypeOfWicket;
    this.ivVideoWagonWheel = ivVideoWagonWheel;
    this.ivVideoWicketsInMatches = ivVideoWicketsInMatches;
    this.ivWicketsInMatchesLegendPlayerA = ivWicketsInMatchesLegendPlayerA;
    this.ivWicketsInMatchesLegendPlayerB = ivWicketsInMatchesLegendPlayerB;
    this.layBottom = layBottom;
    this.lnrBowlingComparision = lnrBowlingComparision;
    this.lnrInsightData = lnrInsightData;
    // When called from bind, this receives the same cast root that was just stored in rootView, so
    // the two fields are interchangeable.
    this.nestedScrollView = nestedScrollView;
    this.progressBar = progressBar;
    // The nested binding object is stored here, not its root view. The two player fields are
    // assigned from separate bindings.
    this.rawWagonWheelPlayerA = rawWagonWheelPlayerA;
    this.rawWagonWheelPlayerB = rawWagonWheelPlayerB;
    this.rvBadges = rvBadges;
    this.rvBowlingComparision = rvBowlingComparision;
    this.rvBowlingStats = rvBowlingStats;
    this.rvPlayarALastMatches = rvPlayarALastMatches;
    this.rvPlayarBLastMatches = rvPlayarBLastMatches;
    this.rvTypeOfWickets = rvTypeOfWickets;
    this.tvBadgesPlayerAName = tvBadgesPlayerAName;
    this.tvBadgesPlayerBName = tvBadgesPlayerBName;
    this.tvBowlingBadges = tvBowlingBadges;
    this.tvBowlingComparision = tvBowlingComparision;
    this.tvBowlingPosition = tvBowlingPosition;
    this.tvBowlingPositionOverCount = tvBowlingPositionOverCount;
    this.tvBowlingPositionPlayerAName = tvBowlingPositionPlayerAName;
    this.tvBowlingPositionPlayerBName = tvBowlingPositionPlayerBName;
    this.tvBowlingPositionRuns = tvBowlingPositionRuns;
    this.tvBowlingPositionWickets = tvBowlingPositionWickets;
    this.tvBowlingPositionXAxis = tvBowlingPositionXAxis;
    this.tvBowlingStats = tvBowlingStats;
    this.tvComparisionPlayerA = tvComparisionPlayerA;
    this.tvComparisionPlayerB = tvComparisionPlayerB;
    this.tvCurrentForm = tvCurrentForm;
    this.tvCurrentFormATotalRun = tvCurrentFormATotalRun;
    this.tvCurrentFormBTotalRun = tvCurrentFormBTotalRun;
    this.tvCurrentFormPlayarAName = tvCurrentFormPlayarAName;
    this.tvCurrentFormPlayarBName = tvCurrentFormPlayarBName;
    this.tvExtras = tvExtras;
    this.tvExtrasPlayerAName = tvExtrasPlayerAName;
    this.tvExtrasPlayerANote = tvExtrasPlayerANote;
    this.tvExtrasPlayerBName = tvExtrasPlayerBName;
    this.tvExtrasPlayerBNote = tvExtrasPlayerBNote;
    this.tvExtrasXaxis = tvExtrasXaxis;
    this.tvExtrasYAxis = tvExtrasYAxis;
    this.tvStatsPlayerA = tvStatsPlayerA;
    this.tvStatsPlayerB = tvStatsPlayerB;
    this.tvTypeOfRuns = tvTypeOfRuns;
    this.tvTypeOfWicket = tvTypeOfWicket;
    this.tvTypeOfWicketPlayerAName = tvTypeOfWicketPlayerAName;
    this.tvTypeOfWicketPlayerATotal = tvTypeOfWicketPlayerATotal;
    this.tvTypeOfWicketPlayerBName = tvTypeOfWicketPlayerBName;
    this.tvTypeOfWicketPlayerBTotal = tvTypeOfWicketPlayerBTotal;
    this.tvTypesOfRunsPlayerAName = tvTypesOfRunsPlayerAName;
    this.tvTypesOfRunsPlayerANote = tvTypesOfRunsPlayerANote;
    this.tvTypesOfRunsPlayerBName = tvTypesOfRunsPlayerBName;
    this.tvTypesOfRunsPlayerBNote = tvTypesOfRunsPlayerBNote;
    this.tvTypesOfRunsXaxis = tvTypesOfRunsXaxis;
    this.tvTypesOfRunsYAxis = tvTypesOfRunsYAxis;
    this.tvWagonWheel = tvWagonWheel;
    this.tvWagonWheelPlayerA = tvWagonWheelPlayerA;
    this.tvWagonWheelPlayerB = tvWagonWheelPlayerB;
    this.tvWicketsInMatches = tvWicketsInMatches;
    this.tvWicketsInMatchesPlayerAName = tvWicketsInMatchesPlayerAName;
    this.tvWicketsInMatchesPlayerBName = tvWicketsInMatchesPlayerBName;
    this.tvWicketsInMatchesXAxis = tvWicketsInMatchesXAxis;
    this.tvWicketsInMatchesYAxis = tvWicketsInMatchesYAxis;
    this.txtError = txtError;
    this.viewEmpty = viewEmpty;
    // These nine assignments to the RelativeLayout fields follow the same one-to-one pattern as
    // the annotated fields, in their declaration order.
    this.rlStatistics = rlStatistics;
    this.rlLastMatches = rlLastMatches;
    this.rlBadges = rlBadges;
    this.rlTypeOfWickets = rlTypeOfWickets;
    this.rlWicketsInMatches = rlWicketsInMatches;
    this.rlTypeOfRuns = rlTypeOfRuns;
    this.rlExtras = rlExtras;
    this.rlBowlingPosition = rlBowlingPosition;
    this.rlBowlingComparision = rlBowlingComparision;
  }

  /**
   * getRoot returns the root stored at construction. It gives back the same NestedScrollView
   * instance on every call, whether the binding came from inflate or from bind.
   */
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null, because the code calls parent.addView on
   * it directly and a null parent throws NullPointerException there. When attachToParent is false,
   * parent may be null.
   */
  @NonNull
  public static FragmentBowlingComparisionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot set to false returns the layout's own root rather than parent,
    // and bind needs that root. Passing a non-null parent still lets LayoutInflater give the root
    // layout params suited to that parent.
    View root = inflater.inflate(R.layout.fragment_bowling_comparision, parent, false);
    if (attachToParent) {
      // The root is attached to parent before bind runs. If bind then throws for a missing view,
      // the inflated root stays added to parent.
      parent.addView(root);
    }
    // The freshly inflated root goes through the same checks as any root passed to bind directly,
    // so inflate offers no shortcut around the missing-view exception.
    return bind(root);
  }

  /**
   * bind accepts any View, but the root must be a NestedScrollView, or the casts below throw
   * ClassCastException. The first cast runs only after the lookups from btnSave through
   * lnrInsightData have succeeded. A root of the wrong type that also lacks one of those ids
   * therefore reports the missing id instead of the cast failure.
   */
  @NonNull
  public static FragmentBowlingComparisionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every failed check leaves this labeled block through break missingId, which skips the return
    // and lands on the exception code after the block. The block ends in return, so it is never
    // left any other way. The label missingId and the String local of the same name live in
    // separate namespaces, so Java accepts both.
    missingId: {
      // id is assigned here, before the first possible break, which satisfies definite assignment
      // for its use after the block. Each later step overwrites id just before its lookup, so at a
      // break it holds exactly the id that failed.
      id = R.id.btnSave;
      // findChildViewById searches the children of the root and their descendants, and returns
      // null when none carries the id. Its generic result is an unchecked cast, so the real type
      // check happens on assignment to this Button local.
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      // Example: in a layout that lacks only btnShare, this check passes. The next check fails
      // with id equal to R.id.btnShare, and the thrown message names btnShare's resource entry.
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btnShare;
      Button btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      // The fourteen CardView lookups run one after another. A gap anywhere among them stops bind
      // before any chart or image view is looked up.
      id = R.id.cardBowlingBadges;
      CardView cardBowlingBadges = ViewBindings.findChildViewById(rootView, id);
      if (cardBowlingBadges == null) {
        break missingId;
      }

      id = R.id.cardBowlingComparision;
      CardView cardBowlingComparision = ViewBindings.findChildViewById(rootView, id);
      if (cardBowlingComparision == null) {
        break missingId;
      }

      id = R.id.cardBowlingPosition;
      CardView cardBowlingPosition = ViewBindings.findChildViewById(rootView, id);
      if (cardBowlingPosition == null) {
        break missingId;
      }

      id = R.id.cardBowlingStats;
      CardView cardBowlingStats = ViewBindings.findChildViewById(rootView, id);
      if (cardBowlingStats == null) {
        break missingId;
      }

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

      id = R.id.cardPlayerACurrentForm;
      CardView cardPlayerACurrentForm = ViewBindings.findChildViewById(rootView, id);
      if (cardPlayerACurrentForm == null) {
        break missingId;
      }

      id = R.id.cardPlayerBCurrentForm;
      CardView cardPlayerBCurrentForm = ViewBindings.findChildViewById(rootView, id);
      if (cardPlayerBCurrentForm == null) {
        break missingId;
      }

      id = R.id.cardTypeOfRuns;
      CardView cardTypeOfRuns = ViewBindings.findChildViewById(rootView, id);
      if (cardTypeOfRuns == null) {
        break missingId;
      }

      id = R.id.cardTypeOfWicket;
      CardView cardTypeOfWicket = ViewBindings.findChildViewById(rootView, id);
      if (cardTypeOfWicket == null) {
        break missingId;
      }

      id = R.id.cardWagonWheel;
      CardView cardWagonWheel = ViewBindings.findChildViewById(rootView, id);
      if (cardWagonWheel == null) {
        break missingId;
      }

      id = R.id.cardWagonWheelPlayerA;
      CardView cardWagonWheelPlayerA = ViewBindings.findChildViewById(rootView, id);
      if (cardWagonWheelPlayerA == null) {
        break missingId;
      }

      id = R.id.cardWagonWheelPlayerB;
      CardView cardWagonWheelPlayerB = ViewBindings.findChildViewById(rootView, id);
      if (cardWagonWheelPlayerB == null) {
        break missingId;
      }

      id = R.id.cardWicketsInMatches;
      CardView cardWicketsInMatches = ViewBindings.findChildViewById(rootView, id);
      if (cardWicketsInMatches == null) {
        break missingId;
      }

      // The chart lookups follow the cards. If both cardExtras and chartExtras were absent, only
      // cardExtras would be named, because it is checked earlier.
      id = R.id.chartExtras;
      BarChart chartExtras = ViewBindings.findChildViewById(rootView, id);
      if (chartExtras == null) {
        break missingId;
      }

      id = R.id.chartOverCount;
      BarChart chartOverCount = ViewBindings.findChildViewById(rootView, id);
      if (chartOverCount == null) {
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

      id = R.id.chartTypesOfRuns;
      BarChart chartTypesOfRuns = ViewBindings.findChildViewById(rootView, id);
      if (chartTypesOfRuns == null) {
        break missingId;
      }

      id = R.id.chartWicketsInMatches;
      BarChart chartWicketsInMatches = ViewBindings.findChildViewById(rootView, id);
      if (chartWicketsInMatches == null) {
        break missingId;
      }

      // From here through ivWicketsInMatchesLegendPlayerB, every lookup targets a
      // SquaredImageView. This is the longest same-typed run, and the one where a swapped
      // constructor argument is hardest to spot.
      id = R.id.ivArrowOverCount;
      SquaredImageView ivArrowOverCount = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowOverCount == null) {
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

      id = R.id.ivBadgesLegendPlayerA;
      SquaredImageView ivBadgesLegendPlayerA = ViewBindings.findChildViewById(rootView, id);
      if (ivBadgesLegendPlayerA == null) {
        break missingId;
      }

      id = R.id.ivBadgesLegendPlayerB;
      SquaredImageView ivBadgesLegendPlayerB = ViewBindings.findChildViewById(rootView, id);
      if (ivBadgesLegendPlayerB == null) {
        break missingId;
      }

      id = R.id.ivBowlingPositionLegendPlayerA;
      SquaredImageView ivBowlingPositionLegendPlayerA = ViewBindings.findChildViewById(rootView, id);
      if (ivBowlingPositionLegendPlayerA == null) {
        break missingId;
      }

      id = R.id.ivBowlingPositionLegendPlayerB;
      SquaredImageView ivBowlingPositionLegendPlayerB = ViewBindings.findChildViewById(rootView, id);
      if (ivBowlingPositionLegendPlayerB == null) {
        break missingId;
      }

      id = R.id.ivExtrasLegendPlayerA;
      SquaredImageView ivExtrasLegendPlayerA = ViewBindings.findChildViewById(rootView, id);
      if (ivExtrasLegendPlayerA == null) {
        break missingId;
      }

      id = R.id.ivExtrasLegendPlayerB;
      SquaredImageView ivExtrasLegendPlayerB = ViewBindings.findChildViewById(rootView, id);
      if (ivExtrasLegendPlayerB == null) {
        break missingId;
      }

      // Example: with ivFilterExtras and tvExtras both absent, the exception names ivFilterExtras.
      // The tvExtras gap is reported only after the first one is restored, so fixing a layout may
      // take several runs.
      id = R.id.ivFilterBowlingPosition;
      SquaredImageView ivFilterBowlingPosition = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterBowlingPosition == null) {
        break missingId;
      }

      id = R.id.ivFilterExtras;
      SquaredImageView ivFilterExtras = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterExtras == null) {
        break missingId;
      }

      id = R.id.ivFilterTypeOfRuns;
      SquaredImageView ivFilterTypeOfRuns = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterTypeOfRuns == null) {
        break missingId;
      }

      id = R.id.ivFilterTypeOfWicket;
      SquaredImageView ivFilterTypeOfWicket = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterTypeOfWicket == null) {
        break missingId;
      }

      id = R.id.ivFilterWagonWheel;
      SquaredImageView ivFilterWagonWheel = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterWagonWheel == null) {
        break missingId;
      }

      id = R.id.ivInfoBowlingBadges;
      SquaredImageView ivInfoBowlingBadges = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoBowlingBadges == null) {
        break missingId;
      }

      id = R.id.ivInfoBowlingComparision;
      SquaredImageView ivInfoBowlingComparision = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoBowlingComparision == null) {
        break missingId;
      }

      id = R.id.ivInfoBowlingPosition;
      SquaredImageView ivInfoBowlingPosition = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoBowlingPosition == null) {
        break missingId;
      }

      id = R.id.ivInfoBowlingStats;
      SquaredImageView ivInfoBowlingStats = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoBowlingStats == null) {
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

      id = R.id.ivInfoTypeOfRuns;
      SquaredImageView ivInfoTypeOfRuns = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoTypeOfRuns == null) {
        break missingId;
      }

      id = R.id.ivInfoTypeOfWicket;
      SquaredImageView ivInfoTypeOfWicket = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoTypeOfWicket == null) {
        break missingId;
      }

      id = R.id.ivInfoWagonWheel;
      SquaredImageView ivInfoWagonWheel = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoWagonWheel == null) {
        break missingId;
      }

      id = R.id.ivInfoWicketsInMatches;
      SquaredImageView ivInfoWicketsInMatches = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoWicketsInMatches == null) {
        break missingId;
      }

      id = R.id.ivShareBowlingBadges;
      SquaredImageView ivShareBowlingBadges = ViewBindings.findChildViewById(rootView, id);
      if (ivShareBowlingBadges == null) {
        break missingId;
      }

      id = R.id.ivShareBowlingComparision;
      SquaredImageView ivShareBowlingComparision = ViewBindings.findChildViewById(rootView, id);
      if (ivShareBowlingComparision == null) {
        break missingId;
      }

      id = R.id.ivShareBowlingPosition;
      SquaredImageView ivShareBowlingPosition = ViewBindings.findChildViewById(rootView, id);
      if (ivShareBowlingPosition == null) {
        break missingId;
      }

      id = R.id.ivShareBowlingStats;
      SquaredImageView ivShareBowlingStats = ViewBindings.findChildViewById(rootView, id);
      if (ivShareBowlingStats == null) {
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

      id = R.id.ivShareTypeOfRuns;
      SquaredImageView ivShareTypeOfRuns = ViewBindings.findChildViewById(rootView, id);
      if (ivShareTypeOfRuns == null) {
        break missingId;
      }

      id = R.id.ivShareTypeOfWicket;
      SquaredImageView ivShareTypeOfWicket = ViewBindings.findChildViewById(rootView, id);
      if (ivShareTypeOfWicket == null) {
        break missingId;
      }

      id = R.id.ivShareWagonWheel;
      SquaredImageView ivShareWagonWheel = ViewBindings.findChildViewById(rootView, id);
      if (ivShareWagonWheel == null) {
        break missingId;
      }

      id = R.id.ivShareWicketsInMatches;
      SquaredImageView ivShareWicketsInMatches = ViewBindings.findChildViewById(rootView, id);
      if (ivShareWicketsInMatches == null) {
        break missingId;
      }

      id = R.id.ivTypeOfWicketLegendPlayerA;
      SquaredImageView ivTypeOfWicketLegendPlayerA = ViewBindings.findChildViewById(rootView, id);
      if (ivTypeOfWicketLegendPlayerA == null) {
        break missingId;
      }

      id = R.id.ivTypeOfWicketLegendPlayerB;
      SquaredImageView ivTypeOfWicketLegendPlayerB = ViewBindings.findChildViewById(rootView, id);
      if (ivTypeOfWicketLegendPlayerB == null) {
        break missingId;
      }

      id = R.id.ivTypesOfRunsLegendPlayerA;
      SquaredImageView ivTypesOfRunsLegendPlayerA = ViewBindings.findChildViewById(rootView, id);
      if (ivTypesOfRunsLegendPlayerA == null) {
        break missingId;
      }

      id = R.id.ivTypesOfRunsLegendPlayerB;
      SquaredImageView ivTypesOfRunsLegendPlayerB = ViewBindings.findChildViewById(rootView, id);
      if (ivTypesOfRunsLegendPlayerB == null) {
        break missingId;
      }

      // The ivVideo lookups mirror the ivInfo and ivShare runs suffix for suffix. Keeping all
      // three runs in the same suffix order makes a missing counterpart easy to spot.
      id = R.id.ivVideoBowlingBadges;
      SquaredImageView ivVideoBowlingBadges = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoBowlingBadges == null) {
        break missingId;
      }

      id = R.id.ivVideoBowlingComparision;
      SquaredImageView ivVideoBowlingComparision = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoBowlingComparision == null) {
        break missingId;
      }

      id = R.id.ivVideoBowlingPosition;
      SquaredImageView ivVideoBowlingPosition = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoBowlingPosition == null) {
        break missingId;
      }

      id = R.id.ivVideoBowlingStats;
      SquaredImageView ivVideoBowlingStats = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoBowlingStats == null) {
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

      id = R.id.ivVideoTypeOfRuns;
      SquaredImageView ivVideoTypeOfRuns = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoTypeOfRuns == null) {
        break missingId;
      }

      id = R.id.ivVideoTypeOfWicket;
      SquaredImageView ivVideoTypeOfWicket = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoTypeOfWicket == null) {
        break missingId;
      }

      id = R.id.ivVideoWagonWheel;
      SquaredImageView ivVideoWagonWheel = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoWagonWheel == null) {
        break missingId;
      }

      id = R.id.ivVideoWicketsInMatches;
      SquaredImageView ivVideoWicketsInMatches = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoWicketsInMatches == null) {
        break missingId;
      }

      id = R.id.ivWicketsInMatchesLegendPlayerA;
      SquaredImageView ivWicketsInMatchesLegendPlayerA = ViewBindings.findChildViewById(rootView, id);
      if (ivWicketsInMatchesLegendPlayerA == null) {
        break missingId;
      }

      id = R.id.ivWicketsInMatchesLegendPlayerB;
      SquaredImageView ivWicketsInMatchesLegendPlayerB = ViewBindings.findChildViewById(rootView, id);
      if (ivWicketsInMatchesLegendPlayerB == null) {
        break missingId;
      }

      // These three containers are looked up the same way as leaf views; a container and its
      // children are each required separately.
      id = R.id.layBottom;
      LinearLayout layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.lnrBowlingComparision;
      LinearLayout lnrBowlingComparision = ViewBindings.findChildViewById(rootView, id);
      if (lnrBowlingComparision == null) {
        break missingId;
      }

      id = R.id.lnrInsightData;
      LinearLayout lnrInsightData = ViewBindings.findChildViewById(rootView, id);
      if (lnrInsightData == null) {
        break missingId;
      }

      // This step is not a lookup: the root itself becomes nestedScrollView. id is not updated
      // here, so if this cast throws ClassCastException, the missing-view path is bypassed
      // entirely.
      NestedScrollView nestedScrollView = (NestedScrollView) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The view is first fetched as a plain View, because its type is checked only by the nested
      // binding it is handed to.
      id = R.id.rawWagonWheelPlayerA;
      View rawWagonWheelPlayerA = ViewBindings.findChildViewById(rootView, id);
      if (rawWagonWheelPlayerA == null) {
        break missingId;
      }
      // Wrapping happens right after the null check, inside the labeled block. Any exception
      // thrown inside RawWagonWheelBinding.bind propagates directly rather than through break
      // missingId, so it is not reported by the message below.
      RawWagonWheelBinding binding_rawWagonWheelPlayerA = RawWagonWheelBinding.bind(rawWagonWheelPlayerA);

      id = R.id.rawWagonWheelPlayerB;
      View rawWagonWheelPlayerB = ViewBindings.findChildViewById(rootView, id);
      if (rawWagonWheelPlayerB == null) {
        break missingId;
      }
      // The B-side wrapper is built independently from its own view, so the two nested bindings
      // share no references.
      RawWagonWheelBinding binding_rawWagonWheelPlayerB = RawWagonWheelBinding.bind(rawWagonWheelPlayerB);

      // The RecyclerView lookups come after both nested bindings have been built. A missing
      // rvBadges is therefore reported only when both wagon-wheel views were found.
      id = R.id.rvBadges;
      RecyclerView rvBadges = ViewBindings.findChildViewById(rootView, id);
      if (rvBadges == null) {
        break missingId;
      }

      id = R.id.rvBowlingComparision;
      RecyclerView rvBowlingComparision = ViewBindings.findChildViewById(rootView, id);
      if (rvBowlingComparision == null) {
        break missingId;
      }

      id = R.id.rvBowlingStats;
      RecyclerView rvBowlingStats = ViewBindings.findChildViewById(rootView, id);
      if (rvBowlingStats == null) {
        break missingId;
      }

      id = R.id.rvPlayarALastMatches;
      RecyclerView rvPlayarALastMatches = ViewBindings.findChildViewById(rootView, id);
      if (rvPlayarALastMatches == null) {
        break missingId;
      }

      id = R.id.rvPlayarBLastMatches;
      RecyclerView rvPlayarBLastMatches = ViewBindings.findChildViewById(rootView, id);
      if (rvPlayarBLastMatches == null) {
        break missingId;
      }

      id = R.id.rvTypeOfWickets;
      RecyclerView rvTypeOfWickets = ViewBindings.findChildViewById(rootView, id);
      if (rvTypeOfWickets == null) {
        break missingId;
      }

      // The run of TextView lookups begins here. Each local is typed as the project's TextView
      // class.
      id = R.id.tvBadgesPlayerAName;
      TextView tvBadgesPlayerAName = ViewBindings.findChildViewById(rootView, id);
      if (tvBadgesPlayerAName == null) {
        break missingId;
      }

      id = R.id.tvBadgesPlayerBName;
      TextView tvBadgesPlayerBName = ViewBindings.findChildViewById(rootView, id);
      if (tvBadgesPlayerBName == null) {
        break missingId;
      }

      id = R.id.tvBowlingBadges;
      TextView tvBowlingBadges = ViewBindings.findChildViewById(rootView, id);
      if (tvBowlingBadges == null) {
        break missingId;
      }

      id = R.id.tvBowlingComparision;
      TextView tvBowlingComparision = ViewBindings.findChildViewById(rootView, id);
      if (tvBowlingComparision == null) {
        break missingId;
      }

      id = R.id.tvBowlingPosition;
      TextView tvBowlingPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvBowlingPosition == null) {
        break missingId;
      }

      // This local is typed VerticalTextView, although it sits among TextView lookups. The
      // assignment checks the inflated class, so the layout must use VerticalTextView for this id
      // and for the other five typed the same way.
      id = R.id.tvBowlingPositionOverCount;
      VerticalTextView tvBowlingPositionOverCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBowlingPositionOverCount == null) {
        break missingId;
      }

      id = R.id.tvBowlingPositionPlayerAName;
      TextView tvBowlingPositionPlayerAName = ViewBindings.findChildViewById(rootView, id);
      if (tvBowlingPositionPlayerAName == null) {
        break missingId;
      }

      id = R.id.tvBowlingPositionPlayerBName;
      TextView tvBowlingPositionPlayerBName = ViewBindings.findChildViewById(rootView, id);
      if (tvBowlingPositionPlayerBName == null) {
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

      id = R.id.tvBowlingStats;
      TextView tvBowlingStats = ViewBindings.findChildViewById(rootView, id);
      if (tvBowlingStats == null) {
        break missingId;
      }

      id = R.id.tvComparisionPlayerA;
      TextView tvComparisionPlayerA = ViewBindings.findChildViewById(rootView, id);
      if (tvComparisionPlayerA == null) {
        break missingId;
      }

      id = R.id.tvComparisionPlayerB;
      TextView tvComparisionPlayerB = ViewBindings.findChildViewById(rootView, id);
      if (tvComparisionPlayerB == null) {
        break missingId;
      }

      id = R.id.tvCurrentForm;
      TextView tvCurrentForm = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentForm == null) {
        break missingId;
      }

      // The A and B total-run views are looked up before the player-name views, matching their id
      // order. That order decides which one is named when both are missing.
      id = R.id.tvCurrentFormATotalRun;
      TextView tvCurrentFormATotalRun = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentFormATotalRun == null) {
        break missingId;
      }

      id = R.id.tvCurrentFormBTotalRun;
      TextView tvCurrentFormBTotalRun = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentFormBTotalRun == null) {
        break missingId;
      }

      id = R.id.tvCurrentFormPlayarAName;
      TextView tvCurrentFormPlayarAName = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentFormPlayarAName == null) {
        break missingId;
      }

      id = R.id.tvCurrentFormPlayarBName;
      TextView tvCurrentFormPlayarBName = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentFormPlayarBName == null) {
        break missingId;
      }

      id = R.id.tvExtras;
      TextView tvExtras = ViewBindings.findChildViewById(rootView, id);
      if (tvExtras == null) {
        break missingId;
      }

      id = R.id.tvExtrasPlayerAName;
      TextView tvExtrasPlayerAName = ViewBindings.findChildViewById(rootView, id);
      if (tvExtrasPlayerAName == null) {
        break missingId;
      }

      id = R.id.tvExtrasPlayerANote;
      TextView tvExtrasPlayerANote = ViewBindings.findChildViewById(rootView, id);
      if (tvExtrasPlayerANote == null) {
        break missingId;
      }

      id = R.id.tvExtrasPlayerBName;
      TextView tvExtrasPlayerBName = ViewBindings.findChildViewById(rootView, id);
      if (tvExtrasPlayerBName == null) {
        break missingId;
      }

      id = R.id.tvExtrasPlayerBNote;
      TextView tvExtrasPlayerBNote = ViewBindings.findChildViewById(rootView, id);
      if (tvExtrasPlayerBNote == null) {
        break missingId;
      }

      id = R.id.tvExtrasXaxis;
      TextView tvExtrasXaxis = ViewBindings.findChildViewById(rootView, id);
      if (tvExtrasXaxis == null) {
        break missingId;
      }

      id = R.id.tvExtrasYAxis;
      VerticalTextView tvExtrasYAxis = ViewBindings.findChildViewById(rootView, id);
      if (tvExtrasYAxis == null) {
        break missingId;
      }

      id = R.id.tvStatsPlayerA;
      TextView tvStatsPlayerA = ViewBindings.findChildViewById(rootView, id);
      if (tvStatsPlayerA == null) {
        break missingId;
      }

      id = R.id.tvStatsPlayerB;
      TextView tvStatsPlayerB = ViewBindings.findChildViewById(rootView, id);
      if (tvStatsPlayerB == null) {
        break missingId;
      }

      id = R.id.tvTypeOfRuns;
      TextView tvTypeOfRuns = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeOfRuns == null) {
        break missingId;
      }

      id = R.id.tvTypeOfWicket;
      TextView tvTypeOfWicket = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeOfWicket == null) {
        break missingId;
      }

      id = R.id.tvTypeOfWicketPlayerAName;
      TextView tvTypeOfWicketPlayerAName = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeOfWicketPlayerAName == null) {
        break missingId;
      }

      id = R.id.tvTypeOfWicketPlayerATotal;
      TextView tvTypeOfWicketPlayerATotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeOfWicketPlayerATotal == null) {
        break missingId;
      }

      id = R.id.tvTypeOfWicketPlayerBName;
      TextView tvTypeOfWicketPlayerBName = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeOfWicketPlayerBName == null) {
        break missingId;
      }

      id = R.id.tvTypeOfWicketPlayerBTotal;
      TextView tvTypeOfWicketPlayerBTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeOfWicketPlayerBTotal == null) {
        break missingId;
      }

      id = R.id.tvTypesOfRunsPlayerAName;
      TextView tvTypesOfRunsPlayerAName = ViewBindings.findChildViewById(rootView, id);
      if (tvTypesOfRunsPlayerAName == null) {
        break missingId;
      }

      id = R.id.tvTypesOfRunsPlayerANote;
      TextView tvTypesOfRunsPlayerANote = ViewBindings.findChildViewById(rootView, id);
      if (tvTypesOfRunsPlayerANote == null) {
        break missingId;
      }

      id = R.id.tvTypesOfRunsPlayerBName;
      TextView tvTypesOfRunsPlayerBName = ViewBindings.findChildViewById(rootView, id);
      if (tvTypesOfRunsPlayerBName == null) {
        break missingId;
      }

      id = R.id.tvTypesOfRunsPlayerBNote;
      TextView tvTypesOfRunsPlayerBNote = ViewBindings.findChildViewById(rootView, id);
      if (tvTypesOfRunsPlayerBNote == null) {
        break missingId;
      }

      id = R.id.tvTypesOfRunsXaxis;
      TextView tvTypesOfRunsXaxis = ViewBindings.findChildViewById(rootView, id);
      if (tvTypesOfRunsXaxis == null) {
        break missingId;
      }

      id = R.id.tvTypesOfRunsYAxis;
      VerticalTextView tvTypesOfRunsYAxis = ViewBindings.findChildViewById(rootView, id);
      if (tvTypesOfRunsYAxis == null) {
        break missingId;
      }

      id = R.id.tvWagonWheel;
      TextView tvWagonWheel = ViewBindings.findChildViewById(rootView, id);
      if (tvWagonWheel == null) {
        break missingId;
      }

      id = R.id.tvWagonWheelPlayerA;
      TextView tvWagonWheelPlayerA = ViewBindings.findChildViewById(rootView, id);
      if (tvWagonWheelPlayerA == null) {
        break missingId;
      }

      id = R.id.tvWagonWheelPlayerB;
      TextView tvWagonWheelPlayerB = ViewBindings.findChildViewById(rootView, id);
      if (tvWagonWheelPlayerB == null) {
        break missingId;
      }

      id = R.id.tvWicketsInMatches;
      TextView tvWicketsInMatches = ViewBindings.findChildViewById(rootView, id);
      if (tvWicketsInMatches == null) {
        break missingId;
      }

      id = R.id.tvWicketsInMatchesPlayerAName;
      TextView tvWicketsInMatchesPlayerAName = ViewBindings.findChildViewById(rootView, id);
      if (tvWicketsInMatchesPlayerAName == null) {
        break missingId;
      }

      id = R.id.tvWicketsInMatchesPlayerBName;
      TextView tvWicketsInMatchesPlayerBName = ViewBindings.findChildViewById(rootView, id);
      if (tvWicketsInMatchesPlayerBName == null) {
        break missingId;
      }

      id = R.id.tvWicketsInMatchesXAxis;
      TextView tvWicketsInMatchesXAxis = ViewBindings.findChildViewById(rootView, id);
      if (tvWicketsInMatchesXAxis == null) {
        break missingId;
      }

      id = R.id.tvWicketsInMatchesYAxis;
      VerticalTextView tvWicketsInMatchesYAxis = ViewBindings.findChildViewById(rootView, id);
      if (tvWicketsInMatchesYAxis == null) {
        break missingId;
      }

      // txtError is required like every other id, even though it sits near the end of the order. A
      // layout missing only this view fails after all the earlier lookups have already run.
      id = R.id.txtError;
      TextView txtError = ViewBindings.findChildViewById(rootView, id);
      if (txtError == null) {
        break missingId;
      }

      // As with the wagon-wheel views, this view is fetched as a plain View and checked for null
      // before it is wrapped.
      id = R.id.viewEmpty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      // The binding object, not viewEmpty itself, is what the constructor receives for the field
      // of that name.
      RawEmptyViewActionBinding binding_viewEmpty = RawEmptyViewActionBinding.bind(viewEmpty);

      // The RelativeLayout lookups run last, in the order the fields were declared rather than
      // alphabetically. For example, if both rlStatistics and rlBadges are missing, rlStatistics
      // is named because it is checked first.
      id = R.id.rlStatistics;
      RelativeLayout rlStatistics = ViewBindings.findChildViewById(rootView, id);
      if (rlStatistics == null) {
        break missingId;
      }
      id = R.id.rlLastMatches;
      RelativeLayout rlLastMatches = ViewBindings.findChildViewById(rootView, id);
      if (rlLastMatches == null) {
        break missingId;
      }
      id = R.id.rlBadges;
      RelativeLayout rlBadges = ViewBindings.findChildViewById(rootView, id);
      if (rlBadges == null) {
        break missingId;
      }
      id = R.id.rlTypeOfWickets;
      RelativeLayout rlTypeOfWickets = ViewBindings.findChildViewById(rootView, id);
      if (rlTypeOfWickets == null) {
        break missingId;
      }
      id = R.id.rlWicketsInMatches;
      RelativeLayout rlWicketsInMatches = ViewBindings.findChildViewById(rootView, id);
      if (rlWicketsInMatches == null) {
        break missingId;
      }
      id = R.id.rlTypeOfRuns;
      RelativeLayout rlTypeOfRuns = ViewBindings.findChildViewById(rootView, id);
      if (rlTypeOfRuns == null) {
        break missingId;
      }
      id = R.id.rlExtras;
      RelativeLayout rlExtras = ViewBindings.findChildViewById(rootView, id);
      if (rlExtras == null) {
        break missingId;
      }
      id = R.id.rlBowlingPosition;
      RelativeLayout rlBowlingPosition = ViewBindings.findChildViewById(rootView, id);
      if (rlBowlingPosition == null) {
        break missingId;
      }
      // This is the final check. Passing it means every required id was found, so control reaches
      // the return rather than the exception code.
      id = R.id.rlBowlingComparision;
      RelativeLayout rlBowlingComparision = ViewBindings.findChildViewById(rootView, id);
      if (rlBowlingComparision == null) {
        break missingId;
      }

      // The arguments here mirror the constructor's parameter list one for one. The three binding_
      // locals go where the fields expect nested bindings. rootView is cast again, although
      // nestedScrollView already holds the same cast reference.
      return new FragmentBowlingComparisionBinding((NestedScrollView) rootView, btnSave, btnShare,
          cardBowlingBadges, cardBowlingComparision, cardBowlingPosition, cardBowlingStats,
          cardCurrentForm, cardExtras, cardPlayerACurrentForm, cardPlayerBCurrentForm,
          cardTypeOfRuns, cardTypeOfWicket, cardWagonWheel, cardWagonWheelPlayerA,
          cardWagonWheelPlayerB, cardWicketsInMatches, chartExtras, chartOverCount, chartTotalRuns,
          chartTotalWickets, chartTypesOfRuns, chartWicketsInMatches, ivArrowOverCount,
          ivArrowTotalRuns, ivArrowTotalWickets, ivBadgesLegendPlayerA, ivBadgesLegendPlayerB,
          ivBowlingPositionLegendPlayerA, ivBowlingPositionLegendPlayerB, ivExtrasLegendPlayerA,
          ivExtrasLegendPlayerB, ivFilterBowlingPosition, ivFilterExtras, ivFilterTypeOfRuns,
          ivFilterTypeOfWicket, ivFilterWagonWheel, ivInfoBowlingBadges, ivInfoBowlingComparision,
          ivInfoBowlingPosition, ivInfoBowlingStats, ivInfoCurrentForm, ivInfoExtras,
          ivInfoTypeOfRuns, ivInfoTypeOfWicket, ivInfoWagonWheel, ivInfoWicketsInMatches,
          ivShareBowlingBadges, ivShareBowlingComparision, ivShareBowlingPosition,
          ivShareBowlingStats, ivShareCurrentForm, ivShareExtras, ivShareTypeOfRuns,
          ivShareTypeOfWicket, ivShareWagonWheel, ivShareWicketsInMatches,
          ivTypeOfWicketLegendPlayerA, ivTypeOfWicketLegendPlayerB, ivTypesOfRunsLegendPlayerA,
          ivTypesOfRunsLegendPlayerB, ivVideoBowlingBadges, ivVideoBowlingComparision,
          ivVideoBowlingPosition, ivVideoBowlingStats, ivVideoCurrentForm, ivVideoExtras,
          ivVideoTypeOfRuns, ivVideoTypeOfWicket, ivVideoWagonWheel, ivVideoWicketsInMatches,
          ivWicketsInMatchesLegendPlayerA, ivWicketsInMatchesLegendPlayerB, layBottom,
          lnrBowlingComparision, lnrInsightData, nestedScrollView, progressBar,
          binding_rawWagonWheelPlayerA, binding_rawWagonWheelPlayerB, rvBadges, rvBowlingComparision,
          rvBowlingStats, rvPlayarALastMatches, rvPlayarBLastMatches, rvTypeOfWickets,
          tvBadgesPlayerAName, tvBadgesPlayerBName, tvBowlingBadges, tvBowlingComparision,
          tvBowlingPosition, tvBowlingPositionOverCount, tvBowlingPositionPlayerAName,
          tvBowlingPositionPlayerBName, tvBowlingPositionRuns, tvBowlingPositionWickets,
          tvBowlingPositionXAxis, tvBowlingStats, tvComparisionPlayerA, tvComparisionPlayerB,
          tvCurrentForm, tvCurrentFormATotalRun, tvCurrentFormBTotalRun, tvCurrentFormPlayarAName,
          tvCurrentFormPlayarBName, tvExtras, tvExtrasPlayerAName, tvExtrasPlayerANote,
          tvExtrasPlayerBName, tvExtrasPlayerBNote, tvExtrasXaxis, tvExtrasYAxis, tvStatsPlayerA,
          tvStatsPlayerB, tvTypeOfRuns, tvTypeOfWicket, tvTypeOfWicketPlayerAName,
          tvTypeOfWicketPlayerATotal, tvTypeOfWicketPlayerBName, tvTypeOfWicketPlayerBTotal,
          tvTypesOfRunsPlayerAName, tvTypesOfRunsPlayerANote, tvTypesOfRunsPlayerBName,
          tvTypesOfRunsPlayerBNote, tvTypesOfRunsXaxis, tvTypesOfRunsYAxis, tvWagonWheel,
          tvWagonWheelPlayerA, tvWagonWheelPlayerB, tvWicketsInMatches,
          tvWicketsInMatchesPlayerAName, tvWicketsInMatchesPlayerBName, tvWicketsInMatchesXAxis,
          tvWicketsInMatchesYAxis, txtError, binding_viewEmpty, rlStatistics, rlLastMatches, rlBadges, rlTypeOfWickets, rlWicketsInMatches, rlTypeOfRuns, rlExtras, rlBowlingPosition, rlBowlingComparision);
    }
    // This line is reached only through a break. getResourceName turns the numeric id into its
    // full resource name, of the form package:id/entryName, so the message says which view is
    // absent instead of printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, the same type as a plain null dereference. A
    // caller that catches it can tell the two apart only by this message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
