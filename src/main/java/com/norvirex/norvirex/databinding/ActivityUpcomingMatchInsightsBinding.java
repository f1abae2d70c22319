/*
 * Gives typed access to the views of the activity_upcoming_match_insights layout, including seven
 * nested bindings for overlay subtrees. The two inflate overloads create the tree from
 * R.layout.activity_upcoming_match_insights, optionally add it to a parent, and pass the root to
 * bind; bind can also take a tree inflated elsewhere. bind resolves each id in field-declaration
 * order, and for the seven lock ids it wraps the found view with
 * RawLockInsightCardOverlayBinding.bind before moving on. Only when every step succeeds does it
 * call the private constructor, which copies everything into final fields. The first id that
 * cannot be found ends in a NullPointerException naming it.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.RadioButton;
import com.norvirex.android.view.SquaredImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * Typed references to the views of the activity_upcoming_match_insights layout.
 * Instances come from bind, which fills every field or throws.
 */
public final class ActivityUpcomingMatchInsightsBinding {
  /**
   * Private and exposed only through getRoot. It is typed LinearLayout because bind casts its
   * argument to that class, and every other field refers to a view found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The ten CardView fields cover seven sections, each of which also has its own title, progress
   * bar and lock overlay. The remaining three are cardAnalyseBattersHighlights,
   * cardAnalyseBowlersHighlights and cardMatchDetail, which have no lock overlay field of their
   * own.
   */
  @NonNull
  public final CardView cardAnalyseBatters;

  @NonNull
  public final CardView cardAnalyseBattersHighlights;

  @NonNull
  public final CardView cardAnalyseBowlers;

  @NonNull
  public final CardView cardAnalyseBowlersHighlights;

  @NonNull
  public final CardView cardGroundInsights;

  @NonNull
  public final CardView cardHighestScores;

  @NonNull
  public final CardView cardLastFiveMatches;

  @NonNull
  public final CardView cardLastMatchPlayingXI;

  /**
   * cardMatchDetail shares no suffix with any other field, yet bind treats it like every card: its
   * absence stops binding.
   */
  @NonNull
  public final CardView cardMatchDetail;

  @NonNull
  public final CardView cardTossInsights;

  /**
   * These are plain android.widget.ImageView fields. The three arrow fields share the suffixes
   * HeadToHead, TeamA and TeamB with lnr and rv fields declared further down.
   */
  @NonNull
  public final ImageView imgGroundInsightsLocation;

  @NonNull
  public final ImageView imgLastFiveMatchesArrowHeadToHead;

  @NonNull
  public final ImageView imgLastFiveMatchesArrowTeamA;

  @NonNull
  public final ImageView imgLastFiveMatchesArrowTeamB;

  /**
   * Both team logos use CircleImageView from com.norvirex.android.view, a different class from the
   * ImageView fields above.
   */
  @NonNull
  public final CircleImageView imgTeamALogo;

  @NonNull
  public final CircleImageView imgTeamBLogo;

  /**
   * The SquaredImageView fields come in three sets of seven, Info, Share and Video. Each set has
   * one field per section suffix: AnalyseBatters, AnalyseBowlers, GroundInsights, HighestScores,
   * LastFiveMatches, LastMatchPlayingXI and TossInsights.
   */
  @NonNull
  public final SquaredImageView ivInfoAnalyseBatters;

  @NonNull
  public final SquaredImageView ivInfoAnalyseBowlers;

  @NonNull
  public final SquaredImageView ivInfoGroundInsights;

  @NonNull
  public final SquaredImageView ivInfoHighestScores;

  @NonNull
  public final SquaredImageView ivInfoLastFiveMatches;

  @NonNull
  public final SquaredImageView ivInfoLastMatchPlayingXI;

  @NonNull
  public final SquaredImageView ivInfoTossInsights;

  /**
   * Share icons repeat the section order of the Info set. Binding an extra section icon takes a
   * field, a constructor parameter, an assignment and a lookup, kept in matching positions.
   */
  @NonNull
  public final SquaredImageView ivShareAnalyseBatters;

  @NonNull
  public final SquaredImageView ivShareAnalyseBowlers;

  @NonNull
  public final SquaredImageView ivShareGroundInsights;

  @NonNull
  public final SquaredImageView ivShareHighestScores;

  @NonNull
  public final SquaredImageView ivShareLastFiveMatches;

  @NonNull
  public final SquaredImageView ivShareLastMatchPlayingXI;

  @NonNull
  public final SquaredImageView ivShareTossInsights;

  /**
   * Video icons complete the third set of seven, and each has its own null check. A layout that
   * keeps only the Info and Share icons for a section fails bind at that section's Video id.
   */
  @NonNull
  public final SquaredImageView ivVideoAnalyseBatters;

  @NonNull
  public final SquaredImageView ivVideoAnalyseBowlers;

  @NonNull
  public final SquaredImageView ivVideoGroundInsights;

  @NonNull
  public final SquaredImageView ivVideoHighestScores;

  @NonNull
  public final SquaredImageView ivVideoLastFiveMatches;

  @NonNull
  public final SquaredImageView ivVideoLastMatchPlayingXI;

  @NonNull
  public final SquaredImageView ivVideoTossInsights;

  /**
   * The thirteen lnr LinearLayouts are containers found by id under the root. They are distinct
   * from rootView despite sharing its class.
   */
  @NonNull
  public final LinearLayout lnrAnalyseBattersData;

  /**
   * The batters and bowlers sections each bind two containers, Data and SubData, as separate
   * fields. Both ids must exist in the layout.
   */
  @NonNull
  public final LinearLayout lnrAnalyseBattersSubData;

  @NonNull
  public final LinearLayout lnrAnalyseBowlersData;

  @NonNull
  public final LinearLayout lnrAnalyseBowlersSubData;

  @NonNull
  public final LinearLayout lnrGroundInsightsData;

  /**
   * lnrGroundInsightsSuccess is required like the ground section's Data container; each of the two
   * has its own lookup and check.
   */
  @NonNull
  public final LinearLayout lnrGroundInsightsSuccess;

  @NonNull
  public final LinearLayout lnrHighestScoresData;

  @NonNull
  public final LinearLayout lnrLastFiveMatchesData;

  /**
   * The LastFiveMatches section binds four containers: Data, HeadToHead, ResultTeamA and
   * ResultTeamB. The last three share their endings with rv fields declared further down.
   */
  @NonNull
  public final LinearLayout lnrLastFiveMatchesHeadToHead;

  @NonNull
  public final LinearLayout lnrLastFiveMatchesResultTeamA;

  @NonNull
  public final LinearLayout lnrLastFiveMatchesResultTeamB;

  @NonNull
  public final LinearLayout lnrLastMatchPlayingXIData;

  @NonNull
  public final LinearLayout lnrTossInsightsData;

  /**
   * nestedScrollView uses the androidx NestedScrollView class. A framework ScrollView under this
   * id would not pass the lookup's cast.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * There are eleven ProgressBar fields: the unsuffixed progressBar, one per section suffix, and
   * three more for OnThisGround, TeamA and TeamB.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBarAnalyseBatters;

  @NonNull
  public final ProgressBar progressBarAnalyseBowlers;

  @NonNull
  public final ProgressBar progressBarGroundInsights;

  @NonNull
  public final ProgressBar progressBarHighestScores;

  @NonNull
  public final ProgressBar progressBarLastFiveMatches;

  @NonNull
  public final ProgressBar progressBarLastMatchPlayingXI;

  /**
   * progressBarOnThisGround, progressBarTeamA and progressBarTeamB share their qualifiers with the
   * tvTossInsights OnThisGround, TeamA and TeamB text fields declared later. Nothing in this class
   * links them; each is an independent lookup.
   */
  @NonNull
  public final ProgressBar progressBarOnThisGround;

  @NonNull
  public final ProgressBar progressBarTeamA;

  @NonNull
  public final ProgressBar progressBarTeamB;

  @NonNull
  public final ProgressBar progressBarTossInsights;

  /**
   * The RadioButton fields use com.norvirex.android.view.RadioButton, while the RadioGroup fields
   * use android.widget.RadioGroup. Each id must resolve to its own declared type.
   */
  @NonNull
  public final RadioButton radioAnalyseBattersTeamA;

  @NonNull
  public final RadioButton radioAnalyseBattersTeamB;

  @NonNull
  public final RadioButton radioAnalyseBowlersTeamA;

  @NonNull
  public final RadioButton radioAnalyseBowlersTeamB;

  /**
   * There are three RadioGroup fields, one each for AnalyseBatters, AnalyseBowlers and
   * LastMatchPlayingXI, and each is matched by a TeamA/TeamB pair of RadioButton fields. The
   * buttons are bound directly by id from the root, not by walking the group's children.
   */
  @NonNull
  public final RadioGroup radioGroupAnalyseBatters;

  @NonNull
  public final RadioGroup radioGroupAnalyseBowlers;

  @NonNull
  public final RadioGroup radioGroupLastMatchPlayingXI;

  @NonNull
  public final RadioButton radioLastMatchPlayingXITeamA;

  @NonNull
  public final RadioButton radioLastMatchPlayingXITeamB;

  /**
   * There are eleven RecyclerView fields: two use the long recyclerView prefix and nine the short
   * rv prefix. Both kinds are looked up exactly the same way.
   */
  @NonNull
  public final RecyclerView recyclerViewAnalyseBattersPlayers;

  @NonNull
  public final RecyclerView recyclerViewAnalyseBowlersPlayers;

  @NonNull
  public final RecyclerView rvAnalyseBattersHighlights;

  @NonNull
  public final RecyclerView rvAnalyseBowlersHighlights;

  @NonNull
  public final RecyclerView rvGroundInsightsStatement;

  @NonNull
  public final RecyclerView rvLastFiveMatchesHeadToHead;

  @NonNull
  public final RecyclerView rvLastFiveMatchesResultTeamA;

  @NonNull
  public final RecyclerView rvLastFiveMatchesResultTeamB;

  @NonNull
  public final RecyclerView rvLastFiveMatchesTeamA;

  @NonNull
  public final RecyclerView rvLastFiveMatchesTeamB;

  @NonNull
  public final RecyclerView rvLastMatchPlayingXI;

  /**
   * The AnalyseBatters text fields run from tvAnalyseBattersBatterName to
   * tvAnalyseBattersWeakAgainst, eleven in all, and each is a separate required lookup.
   */
  @NonNull
  public final TextView tvAnalyseBattersBatterName;

  @NonNull
  public final TextView tvAnalyseBattersBatterStyle;

  @NonNull
  public final TextView tvAnalyseBattersBestBowlingOption;

  @NonNull
  public final TextView tvAnalyseBattersLastMatchesData;

  @NonNull
  public final TextView tvAnalyseBattersLastMatchesTitle;

  /**
   * tvAnalyseBattersNoData and tvAnalyseBowlersNoData are separate ids, each required in its own
   * right. They share a section prefix with lnrAnalyseBattersData and lnrAnalyseBowlersData
   * respectively.
   */
  @NonNull
  public final TextView tvAnalyseBattersNoData;

  @NonNull
  public final TextView tvAnalyseBattersProductiveShot;

  @NonNull
  public final TextView tvAnalyseBattersSrAgaigntPace;

  @NonNull
  public final TextView tvAnalyseBattersSrAgainstSpin;

  @NonNull
  public final TextView tvAnalyseBattersTitle;

  @NonNull
  public final TextView tvAnalyseBattersWeakAgainst;

  /**
   * There are ten AnalyseBowlers text fields. tvAnalyseBowlersBatterName and
   * tvAnalyseBowlersBatterStyle end like two of the batters fields but are separate ids, so each
   * section's copy must exist on its own.
   */
  @NonNull
  public final TextView tvAnalyseBowlersBatterName;

  @NonNull
  public final TextView tvAnalyseBowlersBatterStyle;

  @NonNull
  public final TextView tvAnalyseBowlersConcedesMostRuns;

  @NonNull
  public final TextView tvAnalyseBowlersGoodOptionVs;

  @NonNull
  public final TextView tvAnalyseBowlersLastMatchesData;

  @NonNull
  public final TextView tvAnalyseBowlersLastMatchesTitle;

  @NonNull
  public final TextView tvAnalyseBowlersMostEffective;

  @NonNull
  public final TextView tvAnalyseBowlersNoData;

  @NonNull
  public final TextView tvAnalyseBowlersStrongAgainst;

  @NonNull
  public final TextView tvAnalyseBowlersTitle;

  /**
   * tvDateTime, tvLocation and the two team name fields carry no section prefix, yet they are as
   * mandatory as any section view.
   */
  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvFiveMatchesHeadToHeadCount;

  /**
   * There are eight GroundInsights text fields. They are bound alongside
   * imgGroundInsightsLocation, lnrGroundInsightsData, lnrGroundInsightsSuccess and
   * rvGroundInsightsStatement declared earlier.
   */
  @NonNull
  public final TextView tvGroundInsightsBestSuitedFor;

  @NonNull
  public final TextView tvGroundInsightsFirstInningAvgScore;

  @NonNull
  public final TextView tvGroundInsightsGroundName;

  @NonNull
  public final TextView tvGroundInsightsHighestScoreChased;

  @NonNull
  public final TextView tvGroundInsightsOverAll;

  @NonNull
  public final TextView tvGroundInsightsPacePer;

  @NonNull
  public final TextView tvGroundInsightsSpinPer;

  @NonNull
  public final TextView tvGroundInsightsTitle;

  /**
   * There are nine HighestScores text fields: four per team with matching endings (FirstInning,
   * GroundName, Name and ScoreChased) and one title. The TeamA and TeamB copies are separate ids.
   */
  @NonNull
  public final TextView tvHighestScoresTeamAFirstInning;

  @NonNull
  public final TextView tvHighestScoresTeamAGroundName;

  @NonNull
  public final TextView tvHighestScoresTeamAName;

  @NonNull
  public final TextView tvHighestScoresTeamAScoreChased;

  @NonNull
  public final TextView tvHighestScoresTeamBFirstInning;

  @NonNull
  public final TextView tvHighestScoresTeamBGroundName;

  @NonNull
  public final TextView tvHighestScoresTeamBName;

  @NonNull
  public final TextView tvHighestScoresTeamBScoreChased;

  @NonNull
  public final TextView tvHighestScoresTitle;

  /**
   * There are five LastFiveMatches text fields, and the HeadToHead team names are ids distinct
   * from the plain TeamA/TeamB names. tvFiveMatchesHeadToHeadCount, declared earlier without the
   * Last prefix, is bound separately.
   */
  @NonNull
  public final TextView tvLastFiveMatchesHeadToHeadTeamAName;

  @NonNull
  public final TextView tvLastFiveMatchesHeadToHeadTeamBName;

  @NonNull
  public final TextView tvLastFiveMatchesTeamAName;

  @NonNull
  public final TextView tvLastFiveMatchesTeamBName;

  @NonNull
  public final TextView tvLastFiveMatchesTitle;

  @NonNull
  public final TextView tvLastMatchPlayingXITitle;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvTeamAName;

  @NonNull
  public final TextView tvTeamBName;

  /**
   * There are ten toss text fields: BatFirst, BowlFirst and Title for each of OnThisGround, TeamA
   * and TeamB, plus the section title tvTossInsightsTitle.
   */
  @NonNull
  public final TextView tvTossInsightsOnThisGroundBatFirst;

  @NonNull
  public final TextView tvTossInsightsOnThisGroundBowlFirst;

  @NonNull
  public final TextView tvTossInsightsOnThisGroundTitle;

  @NonNull
  public final TextView tvTossInsightsTeamABatFirst;

  @NonNull
  public final TextView tvTossInsightsTeamABowlFirst;

  @NonNull
  public final TextView tvTossInsightsTeamATitle;

  @NonNull
  public final TextView tvTossInsightsTeamBBatFirst;

  @NonNull
  public final TextView tvTossInsightsTeamBBowlFirst;

  @NonNull
  public final TextView tvTossInsightsTeamBTitle;

  @NonNull
  public final TextView tvTossInsightsTitle;

  /**
   * The seven lock fields hold bindings, not views, one per section suffix. Each wraps the subtree
   * found under its id, and although all use the same RawLockInsightCardOverlayBinding class, each
   * carries references into its own overlay only.
   */
  @NonNull
  public final RawLockInsightCardOverlayBinding viewAnalyseBattersLock;

  @NonNull
  public final RawLockInsightCardOverlayBinding viewAnalyseBowlersLock;

  @NonNull
  public final RawLockInsightCardOverlayBinding viewGroundInsightsLock;

  @NonNull
  public final RawLockInsightCardOverlayBinding viewHighestScoresLock;

  @NonNull
  public final RawLockInsightCardOverlayBinding viewLastFiveMatchesLock;

  @NonNull
  public final RawLockInsightCardOverlayBinding viewLastMatchPlayingXILock;

  @NonNull
  public final RawLockInsightCardOverlayBinding viewTossInsightsLock;

  /**
   * Private, so the only way to obtain an instance is bind or the inflate overloads that call it.
   * With dozens of parameters sharing a type, the call in bind must keep this exact order;
   * swapping two TextView arguments compiles but silently crosses the two fields.
   */
  private ActivityUpcomingMatchInsightsBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardAnalyseBatters, @NonNull CardView cardAnalyseBattersHighlights,
      @NonNull CardView cardAnalyseBowlers, @NonNull CardView cardAnalyseBowlersHighlights,
      @NonNull CardView cardGroundInsights, @NonNull CardView cardHighestScores,
      @NonNull CardView cardLastFiveMatches, @NonNull CardView cardLastMatchPlayingXI,
      @NonNull CardView cardMatchDetail, @NonNull CardView cardTossInsights,
      @NonNull ImageView imgGroundInsightsLocation,
      @NonNull ImageView imgLastFiveMatchesArrowHeadToHead,
      @NonNull ImageView imgLastFiveMatchesArrowTeamA,
      @NonNull ImageView imgLastFiveMatchesArrowTeamB, @NonNull CircleImageView imgTeamALogo,
      @NonNull CircleImageView imgTeamBLogo, @NonNull SquaredImageView ivInfoAnalyseBatters,
      @NonNull SquaredImageView ivInfoAnalyseBowlers,
      @NonNull SquaredImageView ivInfoGroundInsights, @NonNull SquaredImageView ivInfoHighestScores,
      @NonNull SquaredImageView ivInfoLastFiveMatches,
      @NonNull SquaredImageView ivInfoLastMatchPlayingXI,
      @NonNull SquaredImageView ivInfoTossInsights, @NonNull SquaredImageView ivShareAnalyseBatters,
      @NonNull SquaredImageView ivShareAnalyseBowlers,
      @NonNull SquaredImageView ivShareGroundInsights,
      @NonNull SquaredImageView ivShareHighestScores,
      @NonNull SquaredImageView ivShareLastFiveMatches,
      @NonNull SquaredImageView ivShareLastMatchPlayingXI,
      @NonNull SquaredImageView ivShareTossInsights,
      @NonNull SquaredImageView ivVideoAnalyseBatters,
      @NonNull SquaredImageView ivVideoAnalyseBowlers,
      @NonNull SquaredImageView ivVideoGroundInsights,
      @NonNull SquaredImageView ivVideoHighestScores,
      @NonNull SquaredImageView ivVideoLastFiveMatches,
      @NonNull SquaredImageView ivVideoLastMatchPlayingXI,
      @NonNull SquaredImageView ivVideoTossInsights, @NonNull LinearLayout lnrAnalyseBattersData,
      @NonNull LinearLayout lnrAnalyseBattersSubData, @NonNull LinearLayout lnrAnalyseBowlersData,
      @NonNull LinearLayout lnrAnalyseBowlersSubData, @NonNull LinearLayout lnrGroundInsightsData,
      @NonNull LinearLayout lnrGroundInsightsSuccess, @NonNull LinearLayout lnrHighestScoresData,
      @NonNull LinearLayout lnrLastFiveMatchesData,
      @NonNull LinearLayout lnrLastFiveMatchesHeadToHead,
      @NonNull LinearLayout lnrLastFiveMatchesResultTeamA,
      @NonNull LinearLayout lnrLastFiveMatchesResultTeamB,
      @NonNull LinearLayout lnrLastMatchPlayingXIData, @NonNull LinearLayout lnrTossInsightsData,
      @NonNull NestedScrollView nestedScrollView, @NonNull ProgressBar progressBar,
      @NonNull ProgressBar progressBarAnalyseBatters,
      @NonNull ProgressBar progressBarAnalyseBowlers,
      @NonNull ProgressBar progressBarGroundInsights, @NonNull ProgressBar progressBarHighestScores,
      @NonNull ProgressBar progressBarLastFiveMatches,
      @NonNull ProgressBar progressBarLastMatchPlayingXI,
      @NonNull ProgressBar progressBarOnThisGround, @NonNull ProgressBar progressBarTeamA,
      @NonNull ProgressBar progressBarTeamB, @NonNull ProgressBar progressBarTossInsights,
      @NonNull RadioButton radioAnalyseBattersTeamA, @NonNull RadioButton radioAnalyseBattersTeamB,
      @NonNull RadioButton radioAnalyseBowlersTeamA, @NonNull RadioButton radioAnalyseBowlersTeamB,
      @NonNull RadioGroup radioGroupAnalyseBatters, @NonNull RadioGroup radioGroupAnalyseBowlers,
      @NonNull RadioGroup radioGroupLastMatchPlayingXI,
      @NonNull RadioButton radioLastMatchPlayingXITeamA,
      @NonNull RadioButton radioLastMatchPlayingXITeamB,
      @NonNull RecyclerView recyclerViewAnalyseBattersPlayers,
      @NonNull RecyclerView recyclerViewAnalyseBowlersPlayers,
      @NonNull RecyclerView rvAnalyseBattersHighlights,
      @NonNull RecyclerView rvAnalyseBowlersHighlights,
      @NonNull RecyclerView rvGroundInsightsStatement,
      @NonNull RecyclerView rvLastFiveMatchesHeadToHead,
      @NonNull RecyclerView rvLastFiveMatchesResultTeamA,
      @NonNull RecyclerView rvLastFiveMatchesResultTeamB,
      @NonNull RecyclerView rvLastFiveMatchesTeamA, @NonNull RecyclerView rvLastFiveMatchesTeamB,
      @NonNull RecyclerView rvLastMatchPlayingXI, @NonNull TextView tvAnalyseBattersBatterName,
      @NonNull TextView tvAnalyseBattersBatterStyle,
      @NonNull TextView tvAnalyseBattersBestBowlingOption,
      @NonNull TextView tvAnalyseBattersLastMatchesData,
      @NonNull TextView tvAnalyseBattersLastMatchesTitle, @NonNull TextView tvAnalyseBattersNoData,
      @NonNull TextView tvAnalyseBattersProductiveShot,
      @NonNull TextView tvAnalyseBattersSrAgaigntPace,
      @NonNull TextView tvAnalyseBattersSrAgainstSpin, @NonNull TextView tvAnalyseBattersTitle,
      @NonNull TextView tvAnalyseBattersWeakAgainst, @NonNull TextView tvAnalyseBowlersBatterName,
      @NonNull TextView tvAnalyseBowlersBatterStyle,
      @NonNull TextView tvAnalyseBowlersConcedesMostRuns,
      @NonNull TextView tvAnalyseBowlersGoodOptionVs,
      @NonNull TextView tvAnalyseBowlersLastMatchesData,
      @NonNull TextView tvAnalyseBowlersLastMatchesTitle,
      @NonNull TextView tvAnalyseBowlersMostEffective, @NonNull TextView tvAnalyseBowlersNoData,
      @NonNull TextView tvAnalyseBowlersStrongAgainst, @NonNull TextView tvAnalyseBowlersTitle,
      @NonNull TextView tvDateTime, @NonNull TextView tvFiveMatchesHeadToHeadCount,
      @NonNull TextView tvGroundInsightsBestSuitedFor,
      @NonNull TextView tvGroundInsightsFirstInningAvgScore,
      @NonNull TextView tvGroundInsightsGroundName,
      @NonNull TextView tvGroundInsightsHighestScoreChased,
      @NonNull TextView tvGroundInsightsOverAll, @NonNull TextView tvGroundInsightsPacePer,
      @NonNull TextView tvGroundInsightsSpinPer, @NonNull TextView tvGroundInsightsTitle,
      @NonNull TextView tvHighestScoresTeamAFirstInning,
      @NonNull TextView tvHighestScoresTeamAGroundName, @NonNull TextView tvHighestScoresTeamAName,
      @NonNull TextView tvHighestScoresTeamAScoreChased,
      @NonNull TextView tvHighestScoresTeamBFirstInning,
      @NonNull TextView tvHighestScoresTeamBGroundName, @NonNull TextView tvHighestScoresTeamBName,
      @NonNull TextView tvHighestScoresTeamBScoreChased, @NonNull TextView tvHighestScoresTitle,
      @NonNull TextView tvLastFiveMatchesHeadToHeadTeamAName,
      @NonNull TextView tvLastFiveMatchesHeadToHeadTeamBName,
      @NonNull TextView tvLastFiveMatchesTeamAName, @NonNull TextView tvLastFiveMatchesTeamBName,
      @NonNull TextView tvLastFiveMatchesTitle, @NonNull TextView tvLastMatchPlayingXITitle,
      @NonNull TextView tvLocation, @NonNull TextView tvTeamAName, @NonNull TextView tvTeamBName,
      @NonNull TextView tvTossInsightsOnThisGroundBatFirst,
      @NonNull TextView tvTossInsightsOnThisGroundBowlFirst,
      @NonNull TextView tvTossInsightsOnThisGroundTitle,
      @NonNull TextView tvTossInsightsTeamABatFirst, @NonNull TextView tvTossInsightsTeamABowlFirst,
      @NonNull TextView tvTossInsightsTeamATitle, @NonNull TextView tvTossInsightsTeamBBatFirst,
      @NonNull TextView tvTossInsightsTeamBBowlFirst, @NonNull TextView tvTossInsightsTeamBTitle,
      @NonNull TextView tvTossInsightsTitle,
      @NonNull RawLockInsightCardOverlayBinding viewAnalyseBattersLock,
      @NonNull RawLockInsightCardOverlayBinding viewAnalyseBowlersLock,
      @NonNull RawLockInsightCardOverlayBinding viewGroundInsightsLock,
      @NonNull RawLockInsightCardOverlayBinding viewHighestScoresLock,
      @NonNull RawLockInsightCardOverlayBinding viewLastFiveMatchesLock,
      @NonNull RawLockInsightCardOverlayBinding viewLastMatchPlayingXILock,
      @NonNull RawLockInsightCardOverlayBinding viewTossInsightsLock) {
    // No null checks are made here. The non-null annotations hold only because bind tested each
    // lookup first.
    this.rootView = rootView;
    this.cardAnalyseBatters = cardAnalyseBatters;
    this.cardAnalyseBattersHighlights = cardAnalyseBattersHighlights;
    this.cardAnalyseBowlers = cardAnalyseBowlers;
    this.cardAnalyseBowlersHighlights = cardAnalyseBowlersHighlights;
    this.cardGroundInsights = cardGroundInsights;
    this.cardHighestScores = cardHighestScores;
    this.cardLastFiveMatches = cardLastFiveMatches;
    this.cardLastMatchPlayingXI = cardLastMatchPlayingXI;
    this.cardMatchDetail = cardMatchDetail;
    this.cardTossInsights = cardTossInsights;
    this.imgGroundInsightsLocation = imgGroundInsightsLocation;
    this.imgLastFiveMatchesArrowHeadToHead = imgLastFiveMatchesArrowHeadToHead;
    this.imgLastFiveMatchesArrowTeamA = imgLastFiveMatchesArrowTeamA;
    this.imgLastFiveMatchesArrowTeamB = imgLastFiveMatchesArrowTeamB;
    this.imgTeamALogo = imgTeamALogo;
    this.imgTeamBLogo = imgTeamBLogo;
    this.ivInfoAnalyseBatters = ivInfoAnalyseBatters;
    this.ivInfoAnalyseBowlers = ivInfoAnalyseBowlers;
    this.ivInfoGroundInsights = ivInfoGroundInsights;
    this.ivInfoHighestScores = ivInfoHighestScores;
    this.ivInfoLastFiveMatches = ivInfoLastFiveMatches;
    this.ivInfoLastMatchPlayingXI = ivInfoLastMatchPlayingXI;
    this.ivInfoTossInsights = ivInfoTossInsights;
    this.ivShareAnalyseBatters = ivShareAnalyseBatters;
    this.ivShareAnalyseBowlers = ivShareAnalyseBowlers;
    this.ivShareGroundInsights = ivShareGroundInsights;
    this.ivShareHighestScores = ivShareHighestScores;
    this.ivShareLastFiveMatches = ivShareLastFiveMatches;
    this.ivShareLastMatchPlayingXI = ivShareLastMatchPlayingXI;
    this.ivShareTossInsights = ivShareTossInsights;
    this.ivVideoAnalyseBatters = ivVideoAnalyseBatters;
    this.ivVideoAnalyseBowlers = ivVideoAnalyseBowlers;
    this.ivVideoGroundInsights = ivVideoGroundInsights;
    this.ivVideoHighestScores = ivVideoHighestScores;
    this.ivVideoLastFiveMatches = ivVideoLastFiveMatches;
    this.ivVideoLastMatchPlayingXI = ivVideoLastMatchPlayingXI;
    this.ivVideoTossInsights = ivVideoTossInsights;
    this.lnrAnalyseBattersData = lnrAnalyseBattersData;
    this.lnrAnalyseBattersSubData = lnrAnalyseBattersSubData;
    this.lnrAnalyseBowlersData = lnrAnalyseBowlersData;
    this.lnrAnalyseBowlersSubData = lnrAnalyseBowlersSubData;
    this.lnrGroundInsightsData = lnrGroundInsightsData;
    this.lnrGroundInsightsSuccess = lnrGroundInsightsSuccess;
    this.lnrHighestScoresData = lnrHighestScoresData;
    this.lnrLastFiveMatchesData = lnrLastFiveMatchesData;
    this.lnrLastFiveMatchesHeadToHead = lnrLastFiveMatchesHeadToHead;
    this.lnrLastFiveMatchesResultTeamA = lnrLastFiveMatchesResultTeamA;
    this.lnrLastFiveMatchesResultTeamB = lnrLastFiveMatchesResultTeamB;
    this.lnrLastMatchPlayingXIData = lnrLastMatchPlayingXIData;
    this.lnrTossInsightsData = lnrTossInsightsData;
    this.nestedScrollView = nestedScrollView;
    this.progressBar = progressBar;
    this.progressBarAnalyseBatters = progressBarAnalyseBatters;
    this.progressBarAnalyseBowlers = progressBarAnalyseBowlers;
    this.progressBarGroundInsights = progressBarGroundInsights;
    this.progressBarHighestScores = progressBarHighestScores;
    this.progressBarLastFiveMatches = progressBarLastFiveMatches;
    this.progressBarLastMatchPlayingXI = progressBarLastMatchPlayingXI;
    this.progressBarOnThisGround = progressBarOnThisGround;
    this.progressBarTeamA = progressBarTeamA;
    this.progressBarTeamB = progressBarTeamB;
    this.progressBarTossInsights = progressBarTossInsights;
    this.radioAnalyseBattersTeamA = radioAnalyseBattersTeamA;
    this.radioAnalyseBattersTeamB = radioAnalyseBattersTeamB;
    this.radioAnalyseBowlersTeamA = radioAnalyseBowlersTeamA;
    this.radioAnalyseBowlersTeamB = radioAnalyseBowlersTeamB;
    this.radioGroupAnalyseBatters = radioGroupAnalyseBatters;
    this.radioGroupAnalyseBowlers = radioGroupAnalyseBowlers;
    this.radioGroupLastMatchPlayingXI = radioGroupLastMatchPlayingXI;
    this.radioLastMatchPlayingXITeamA = radioLastMatchPlayingXITeamA;
    this.radioLastMatchPlayingXITeamB = radioLastMatchPlayingXITeamB;
    this.recyclerViewAnalyseBattersPlayers = recyclerViewAnalyseBattersPlayers;
    this.recyclerViewAnalyseBowlersPlayers = recyclerViewAnalyseBowlersPlayers;
    this.rvAnalyseBattersHighlights = rvAnalyseBattersHighlights;
    this.rvAnalyseBowlersHighlights = rvAnalyseBowlersHighlights;
    this.rvGroundInsightsStatement = rvGroundInsightsStatement;
    this.rvLastFiveMatchesHeadToHead = rvLastFiveMatchesHeadToHead;
    this.rvLastFiveMatchesResultTeamA = rvLastFiveMatchesResultTeamA;
    this.rvLastFiveMatchesResultTeamB = rvLastFiveMatchesResultTeamB;
    this.rvLastFiveMatchesTeamA = rvLastFiveMatchesTeamA;
    this.rvLastFiveMatchesTeamB = rvLastFiveMatchesTeamB;
    this.rvLastMatchPlayingXI = rvLastMatchPlayingXI;
    this.tvAnalyseBattersBatterName = tvAnalyseBattersBatterName;
    this.tvAnalyseBattersBatterStyle = tvAnalyseBattersBatterStyle;
    this.tvAnalyseBattersBestBowlingOption = tvAnalyseBattersBestBowlingOption;
    this.tvAnalyseBattersLastMatchesData = tvAnalyseBattersLastMatchesData;
    this.tvAnalyseBattersLastMatchesTitle = tvAnalyseBattersLastMatchesTitle;
    this.tvAnalyseBattersNoData = tvAnalyseBattersNoData;
    this.tvAnalyseBattersProductiveShot = tvAnalyseBattersProductiveShot;
    this.tvAnalyseBattersSrAgaigntPace = tvAnalyseBattersSrAgaigntPace;
    this.tvAnalyseBattersSrAgainstSpin = tvAnalyseBattersSrAgainstSpin;
    this.tvAnalyseBattersTitle = tvAnalyseBattersTitle;
    this.tvAnalyseBattersWeakAgainst = tvAnalyseBattersWeakAgainst;
    this.tvAnalyseBowlersBatterName = tvAnalyseBowlersBatterName;
    this.tvAnalyseBowlersBatterStyle = tvAnalyseBowlersBatterStyle;
    this.tvAnalyseBowlersConcedesMostRuns = tvAnalyseBowlersConcedesMostRuns;
    this.tvAnalyseBowlersGoodOptionVs = tvAnalyseBowlersGoodOptionVs;
    this.tvAnalyseBowlersLastMatchesData = tvAnalyseBowlersLastMatchesData;
    this.tvAnalyseBowlersLastMatchesTitle = tvAnalyseBowlersLastMatchesTitle;
    this.tvAnalyseBowlersMostEffective = tvAnalyseBowlersMostEffective;
    this.tvAnalyseBowlersNoData = tvAnalyseBowlersNoData;
    this.tvAnalyseBowlersStrongAgainst = tvAnalyseBowlersStrongAgainst;
    this.tvAnalyseBowlersTitle = tvAnalyseBowlersTitle;
    this.tvDateTime = tvDateTime;
    this.tvFiveMatchesHeadToHeadCount = tvFiveMatchesHeadToHeadCount;
    this.tvGroundInsightsBestSuitedFor = tvGroundInsightsBestSuitedFor;
    this.tvGroundInsightsFirstInningAvgScore = tvGroundInsightsFirstInningAvgScore;
    this.tvGroundInsightsGroundName = tvGroundInsightsGroundName;
    this.tvGroundInsightsHighestScoreChased = tvGroundInsightsHighestScoreChased;
    this.tvGroundInsightsOverAll = tvGroundInsightsOverAll;
    this.tvGroundInsightsPacePer = tvGroundInsightsPacePer;
    this.tvGroundInsightsSpinPer = tvGroundInsightsSpinPer;
    this.tvGroundInsightsTitle = tvGroundInsightsTitle;
    this.tvHighestScoresTeamAFirstInning = tvHighestScoresTeamAFirstInning;
    this.tvHighestScoresTeamAGroundName = tvHighestScoresTeamAGroundName;
    this.tvHighestScoresTeamAName = tvHighestScoresTeamAName;
    this.tvHighestScoresTeamAScoreChased = tvHighestScoresTeamAScoreChased;
    this.tvHighestScoresTeamBFirstInning = tvHighestScoresTeamBFirstInning;
    this.tvHighestScoresTeamBGroundName = tvHighestScoresTeamBGroundName;
    this.tvHighestScoresTeamBName = tvHighestScoresTeamBName;
    this.tvHighestScoresTeamBScoreChased = tvHighestScoresTeamBScoreChased;
    this.tvHighestScoresTitle = tvHighestScoresTitle;
    this.tvLastFiveMatchesHeadToHeadTeamAName = tvLastFiveMatchesHeadToHeadTeamAName;
    this.tvLastFiveMatchesHeadToHeadTeamBName = tvLastFiveMatchesHeadToHeadTeamBName;
    this.tvLastFiveMatchesTeamAName = tvLastFiveMatchesTeamAName;
    this.tvLastFiveMatchesTeamBName = tvLastFiveMatchesTeamBName;
    this.tvLastFiveMatchesTitle = tvLastFiveMatchesTitle;
    this.tvLastMatchPlayingXITitle = tvLastMatchPlayingXITitle;
    this.tvLocation = tvLocation;
    this.tvTeamAName = tvTeamAName;
    this.tvTeamBName = tvTeamBName;
    this.tvTossInsightsOnThisGroundBatFirst = tvTossInsightsOnThisGroundBatFirst;
    this.tvTossInsightsOnThisGroundBowlFirst = tvTossInsightsOnThisGroundBowlFirst;
    this.tvTossInsightsOnThisGroundTitle = tvTossInsightsOnThisGroundTitle;
    this.tvTossInsightsTeamABatFirst = tvTossInsightsTeamABatFirst;
    this.tvTossInsightsTeamABowlFirst = tvTossInsightsTeamABowlFirst;
    this.tvTossInsightsTeamATitle = tvTossInsightsTeamATitle;
    this.tvTossInsightsTeamBBatFirst = tvTossInsightsTeamBBatFirst;
    this.tvTossInsightsTeamBBowlFirst = tvTossInsightsTeamBBowlFirst;
    this.tvTossInsightsTeamBTitle = tvTossInsightsTeamBTitle;
    this.tvTossInsightsTitle = tvTossInsightsTitle;
    // The lock fields receive the nested binding objects created in bind, not the raw overlay
    // views found by id.
    this.viewAnalyseBattersLock = viewAnalyseBattersLock;
    this.viewAnalyseBowlersLock = viewAnalyseBowlersLock;
    this.viewGroundInsightsLock = viewGroundInsightsLock;
    this.viewHighestScoresLock = viewHighestScoresLock;
    this.viewLastFiveMatchesLock = viewLastFiveMatchesLock;
    this.viewLastMatchPlayingXILock = viewLastMatchPlayingXILock;
    this.viewTossInsightsLock = viewTossInsightsLock;
  }

  /**
   * Returns the field as stored, the same object bind was given, with no lookup.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false). With no parent, the inflated root is left
   * detached and gets no layout parameters from a container.
   */
  @NonNull
  public static ActivityUpcomingMatchInsightsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Builds the tree from R.layout.activity_upcoming_match_insights and returns its binding. parent
   * may be null only when attachToParent is false.
   */
  @NonNull
  public static ActivityUpcomingMatchInsightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so that the inflater returns the layout
    // root rather than parent. Giving it parent still lets it generate layout parameters for that
    // root.
    View root = inflater.inflate(R.layout.activity_upcoming_match_insights, parent, false);
    // Attachment is done here instead and requires a non-null parent. Passing null with
    // attachToParent true fails at addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment, so a missing view throws only after the tree has been added to
    // parent.
    return bind(root);
  }

  /**
   * Works on any tree whose root is a LinearLayout, not only one from inflate. The cast in the
   * constructor call is the last step, so a root of another class passes every lookup and then
   * throws ClassCastException.
   */
  @NonNull
  public static ActivityUpcomingMatchInsightsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which names it in the exception.
    int id;
    // id is overwritten before each lookup, so at a break it names the view that was absent.
    // Lookups follow field-declaration order, which is alphabetical by id, and stop at the first
    // miss. If cardMatchDetail and tvLocation are both absent, only cardMatchDetail is reported;
    // adding it back then lets the next run report tvLocation.
    missingId: {
      id = R.id.cardAnalyseBatters;
      // findChildViewById infers CardView from the variable. A view under this id of an unrelated
      // class therefore throws ClassCastException here, outside the missing-view path.
      CardView cardAnalyseBatters = ViewBindings.findChildViewById(rootView, id);
      if (cardAnalyseBatters == null) {
        break missingId;
      }

      id = R.id.cardAnalyseBattersHighlights;
      CardView cardAnalyseBattersHighlights = ViewBindings.findChildViewById(rootView, id);
      if (cardAnalyseBattersHighlights == null) {
        break missingId;
      }

      id = R.id.cardAnalyseBowlers;
      CardView cardAnalyseBowlers = ViewBindings.findChildViewById(rootView, id);
      if (cardAnalyseBowlers == null) {
        break missingId;
      }

      id = R.id.cardAnalyseBowlersHighlights;
      CardView cardAnalyseBowlersHighlights = ViewBindings.findChildViewById(rootView, id);
      if (cardAnalyseBowlersHighlights == null) {
        break missingId;
      }

      id = R.id.cardGroundInsights;
      CardView cardGroundInsights = ViewBindings.findChildViewById(rootView, id);
      if (cardGroundInsights == null) {
        break missingId;
      }

      id = R.id.cardHighestScores;
      CardView cardHighestScores = ViewBindings.findChildViewById(rootView, id);
      if (cardHighestScores == null) {
        break missingId;
      }

      id = R.id.cardLastFiveMatches;
      CardView cardLastFiveMatches = ViewBindings.findChildViewById(rootView, id);
      if (cardLastFiveMatches == null) {
        break missingId;
      }

      id = R.id.cardLastMatchPlayingXI;
      CardView cardLastMatchPlayingXI = ViewBindings.findChildViewById(rootView, id);
      if (cardLastMatchPlayingXI == null) {
        break missingId;
      }

      // cardMatchDetail, like the two Highlights cards, has no matching icon, progress bar or lock
      // field, yet its lookup is just as mandatory.
      id = R.id.cardMatchDetail;
      CardView cardMatchDetail = ViewBindings.findChildViewById(rootView, id);
      if (cardMatchDetail == null) {
        break missingId;
      }

      id = R.id.cardTossInsights;
      CardView cardTossInsights = ViewBindings.findChildViewById(rootView, id);
      if (cardTossInsights == null) {
        break missingId;
      }

      id = R.id.imgGroundInsightsLocation;
      ImageView imgGroundInsightsLocation = ViewBindings.findChildViewById(rootView, id);
      if (imgGroundInsightsLocation == null) {
        break missingId;
      }

      id = R.id.imgLastFiveMatchesArrowHeadToHead;
      ImageView imgLastFiveMatchesArrowHeadToHead = ViewBindings.findChildViewById(rootView, id);
      if (imgLastFiveMatchesArrowHeadToHead == null) {
        break missingId;
      }

      id = R.id.imgLastFiveMatchesArrowTeamA;
      ImageView imgLastFiveMatchesArrowTeamA = ViewBindings.findChildViewById(rootView, id);
      if (imgLastFiveMatchesArrowTeamA == null) {
        break missingId;
      }

      id = R.id.imgLastFiveMatchesArrowTeamB;
      ImageView imgLastFiveMatchesArrowTeamB = ViewBindings.findChildViewById(rootView, id);
      if (imgLastFiveMatchesArrowTeamB == null) {
        break missingId;
      }

      id = R.id.imgTeamALogo;
      // CircleImageView is the inferred lookup type here. A plain ImageView under
      // R.id.imgTeamALogo therefore fails with ClassCastException rather than the missing-view
      // exception.
      CircleImageView imgTeamALogo = ViewBindings.findChildViewById(rootView, id);
      if (imgTeamALogo == null) {
        break missingId;
      }

      id = R.id.imgTeamBLogo;
      CircleImageView imgTeamBLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgTeamBLogo == null) {
        break missingId;
      }

      id = R.id.ivInfoAnalyseBatters;
      // This is the first of the twenty-one SquaredImageView lookups. They run Info, then Share,
      // then Video, and within each set through the seven section suffixes alphabetically.
      SquaredImageView ivInfoAnalyseBatters = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoAnalyseBatters == null) {
        break missingId;
      }

      id = R.id.ivInfoAnalyseBowlers;
      SquaredImageView ivInfoAnalyseBowlers = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoAnalyseBowlers == null) {
        break missingId;
      }

      id = R.id.ivInfoGroundInsights;
      SquaredImageView ivInfoGroundInsights = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoGroundInsights == null) {
        break missingId;
      }

      id = R.id.ivInfoHighestScores;
      SquaredImageView ivInfoHighestScores = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoHighestScores == null) {
        break missingId;
      }

      id = R.id.ivInfoLastFiveMatches;
      SquaredImageView ivInfoLastFiveMatches = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoLastFiveMatches == null) {
        break missingId;
      }

      id = R.id.ivInfoLastMatchPlayingXI;
      SquaredImageView ivInfoLastMatchPlayingXI = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoLastMatchPlayingXI == null) {
        break missingId;
      }

      id = R.id.ivInfoTossInsights;
      SquaredImageView ivInfoTossInsights = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoTossInsights == null) {
        break missingId;
      }

      id = R.id.ivShareAnalyseBatters;
      SquaredImageView ivShareAnalyseBatters = ViewBindings.findChildViewById(rootView, id);
      if (ivShareAnalyseBatters == null) {
        break missingId;
      }

      id = R.id.ivShareAnalyseBowlers;
      SquaredImageView ivShareAnalyseBowlers = ViewBindings.findChildViewById(rootView, id);
      if (ivShareAnalyseBowlers == null) {
        break missingId;
      }

      id = R.id.ivShareGroundInsights;
      SquaredImageView ivShareGroundInsights = ViewBindings.findChildViewById(rootView, id);
      if (ivShareGroundInsights == null) {
        break missingId;
      }

      id = R.id.ivShareHighestScores;
      SquaredImageView ivShareHighestScores = ViewBindings.findChildViewById(rootView, id);
      if (ivShareHighestScores == null) {
        break missingId;
      }

      id = R.id.ivShareLastFiveMatches;
      SquaredImageView ivShareLastFiveMatches = ViewBindings.findChildViewById(rootView, id);
      if (ivShareLastFiveMatches == null) {
        break missingId;
      }

      id = R.id.ivShareLastMatchPlayingXI;
      SquaredImageView ivShareLastMatchPlayingXI = ViewBindings.findChildViewById(rootView, id);
      if (ivShareLastMatchPlayingXI == null) {
        break missingId;
      }

      id = R.id.ivShareTossInsights;
      SquaredImageView ivShareTossInsights = ViewBindings.findChildViewById(rootView, id);
      if (ivShareTossInsights == null) {
        break missingId;
      }

      id = R.id.ivVideoAnalyseBatters;
      SquaredImageView ivVideoAnalyseBatters = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoAnalyseBatters == null) {
        break missingId;
      }

      id = R.id.ivVideoAnalyseBowlers;
      SquaredImageView ivVideoAnalyseBowlers = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoAnalyseBowlers == null) {
        break missingId;
      }

      id = R.id.ivVideoGroundInsights;
      SquaredImageView ivVideoGroundInsights = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoGroundInsights == null) {
        break missingId;
      }

      id = R.id.ivVideoHighestScores;
      SquaredImageView ivVideoHighestScores = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoHighestScores == null) {
        break missingId;
      }

      id = R.id.ivVideoLastFiveMatches;
      SquaredImageView ivVideoLastFiveMatches = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoLastFiveMatches == null) {
        break missingId;
      }

      id = R.id.ivVideoLastMatchPlayingXI;
      SquaredImageView ivVideoLastMatchPlayingXI = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoLastMatchPlayingXI == null) {
        break missingId;
      }

      id = R.id.ivVideoTossInsights;
      SquaredImageView ivVideoTossInsights = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoTossInsights == null) {
        break missingId;
      }

      id = R.id.lnrAnalyseBattersData;
      // LinearLayout lookups begin here. These are views found by id under rootView, unrelated to
      // the rootView field, which is set through the cast at the end.
      LinearLayout lnrAnalyseBattersData = ViewBindings.findChildViewById(rootView, id);
      if (lnrAnalyseBattersData == null) {
        break missingId;
      }

      id = R.id.lnrAnalyseBattersSubData;
      LinearLayout lnrAnalyseBattersSubData = ViewBindings.findChildViewById(rootView, id);
      if (lnrAnalyseBattersSubData == null) {
        break missingId;
      }

      id = R.id.lnrAnalyseBowlersData;
      LinearLayout lnrAnalyseBowlersData = ViewBindings.findChildViewById(rootView, id);
      if (lnrAnalyseBowlersData == null) {
        break missingId;
      }

      id = R.id.lnrAnalyseBowlersSubData;
      LinearLayout lnrAnalyseBowlersSubData = ViewBindings.findChildViewById(rootView, id);
      if (lnrAnalyseBowlersSubData == null) {
        break missingId;
      }

      id = R.id.lnrGroundInsightsData;
      LinearLayout lnrGroundInsightsData = ViewBindings.findChildViewById(rootView, id);
      if (lnrGroundInsightsData == null) {
        break missingId;
      }

      id = R.id.lnrGroundInsightsSuccess;
      // lnrGroundInsightsSuccess falls between lnrGroundInsightsData and lnrHighestScoresData in
      // the lookup order purely alphabetically, and it is required like every other container.
      LinearLayout lnrGroundInsightsSuccess = ViewBindings.findChildViewById(rootView, id);
      if (lnrGroundInsightsSuccess == null) {
        break missingId;
      }

      id = R.id.lnrHighestScoresData;
      LinearLayout lnrHighestScoresData = ViewBindings.findChildViewById(rootView, id);
      if (lnrHighestScoresData == null) {
        break missingId;
      }

      id = R.id.lnrLastFiveMatchesData;
      LinearLayout lnrLastFiveMatchesData = ViewBindings.findChildViewById(rootView, id);
      if (lnrLastFiveMatchesData == null) {
        break missingId;
      }

      id = R.id.lnrLastFiveMatchesHeadToHead;
      LinearLayout lnrLastFiveMatchesHeadToHead = ViewBindings.findChildViewById(rootView, id);
      if (lnrLastFiveMatchesHeadToHead == null) {
        break missingId;
      }

      id = R.id.lnrLastFiveMatchesResultTeamA;
      LinearLayout lnrLastFiveMatchesResultTeamA = ViewBindings.findChildViewById(rootView, id);
      if (lnrLastFiveMatchesResultTeamA == null) {
        break missingId;
      }

      id = R.id.lnrLastFiveMatchesResultTeamB;
      LinearLayout lnrLastFiveMatchesResultTeamB = ViewBindings.findChildViewById(rootView, id);
      if (lnrLastFiveMatchesResultTeamB == null) {
        break missingId;
      }

      id = R.id.lnrLastMatchPlayingXIData;
      LinearLayout lnrLastMatchPlayingXIData = ViewBindings.findChildViewById(rootView, id);
      if (lnrLastMatchPlayingXIData == null) {
        break missingId;
      }

      id = R.id.lnrTossInsightsData;
      LinearLayout lnrTossInsightsData = ViewBindings.findChildViewById(rootView, id);
      if (lnrTossInsightsData == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      // The inferred type is the androidx NestedScrollView, so a framework ScrollView under this
      // id would fail the cast.
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // The unsuffixed progressBar is the first of the eleven ProgressBar lookups. By the same
      // alphabetical rule, a missing progressBar is named before any section bar.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressBarAnalyseBatters;
      ProgressBar progressBarAnalyseBatters = ViewBindings.findChildViewById(rootView, id);
      if (progressBarAnalyseBatters == null) {
        break missingId;
      }

      id = R.id.progressBarAnalyseBowlers;
      ProgressBar progressBarAnalyseBowlers = ViewBindings.findChildViewById(rootView, id);
      if (progressBarAnalyseBowlers == null) {
        break missingId;
      }

      id = R.id.progressBarGroundInsights;
      ProgressBar progressBarGroundInsights = ViewBindings.findChildViewById(rootView, id);
      if (progressBarGroundInsights == null) {
        break missingId;
      }

      id = R.id.progressBarHighestScores;
      ProgressBar progressBarHighestScores = ViewBindings.findChildViewById(rootView, id);
      if (progressBarHighestScores == null) {
        break missingId;
      }

      id = R.id.progressBarLastFiveMatches;
      ProgressBar progressBarLastFiveMatches = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLastFiveMatches == null) {
        break missingId;
      }

      id = R.id.progressBarLastMatchPlayingXI;
      ProgressBar progressBarLastMatchPlayingXI = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLastMatchPlayingXI == null) {
        break missingId;
      }

      id = R.id.progressBarOnThisGround;
      ProgressBar progressBarOnThisGround = ViewBindings.findChildViewById(rootView, id);
      if (progressBarOnThisGround == null) {
        break missingId;
      }

      id = R.id.progressBarTeamA;
      ProgressBar progressBarTeamA = ViewBindings.findChildViewById(rootView, id);
      if (progressBarTeamA == null) {
        break missingId;
      }

      id = R.id.progressBarTeamB;
      ProgressBar progressBarTeamB = ViewBindings.findChildViewById(rootView, id);
      if (progressBarTeamB == null) {
        break missingId;
      }

      id = R.id.progressBarTossInsights;
      ProgressBar progressBarTossInsights = ViewBindings.findChildViewById(rootView, id);
      if (progressBarTossInsights == null) {
        break missingId;
      }

      id = R.id.radioAnalyseBattersTeamA;
      // This lookup casts to com.norvirex.android.view.RadioButton. The groups looked up just
      // after are resolved independently, so a button is found whether or not its group is.
      RadioButton radioAnalyseBattersTeamA = ViewBindings.findChildViewById(rootView, id);
      if (radioAnalyseBattersTeamA == null) {
        break missingId;
      }

      id = R.id.radioAnalyseBattersTeamB;
      RadioButton radioAnalyseBattersTeamB = ViewBindings.findChildViewById(rootView, id);
      if (radioAnalyseBattersTeamB == null) {
        break missingId;
      }

      id = R.id.radioAnalyseBowlersTeamA;
      RadioButton radioAnalyseBowlersTeamA = ViewBindings.findChildViewById(rootView, id);
      if (radioAnalyseBowlersTeamA == null) {
        break missingId;
      }

      id = R.id.radioAnalyseBowlersTeamB;
      RadioButton radioAnalyseBowlersTeamB = ViewBindings.findChildViewById(rootView, id);
      if (radioAnalyseBowlersTeamB == null) {
        break missingId;
      }

      id = R.id.radioGroupAnalyseBatters;
      RadioGroup radioGroupAnalyseBatters = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupAnalyseBatters == null) {
        break missingId;
      }

      id = R.id.radioGroupAnalyseBowlers;
      RadioGroup radioGroupAnalyseBowlers = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupAnalyseBowlers == null) {
        break missingId;
      }

      id = R.id.radioGroupLastMatchPlayingXI;
      RadioGroup radioGroupLastMatchPlayingXI = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupLastMatchPlayingXI == null) {
        break missingId;
      }

      id = R.id.radioLastMatchPlayingXITeamA;
      // The LastMatchPlayingXI buttons come after radioGroupLastMatchPlayingXI because G sorts
      // before L, so a missing group is reported before either of its buttons. For AnalyseBatters
      // the reverse holds: A sorts before G, so the buttons are checked first.
      RadioButton radioLastMatchPlayingXITeamA = ViewBindings.findChildViewById(rootView, id);
      if (radioLastMatchPlayingXITeamA == null) {
        break missingId;
      }

      id = R.id.radioLastMatchPlayingXITeamB;
      RadioButton radioLastMatchPlayingXITeamB = ViewBindings.findChildViewById(rootView, id);
      if (radioLastMatchPlayingXITeamB == null) {
        break missingId;
      }

      id = R.id.recyclerViewAnalyseBattersPlayers;
      // RecyclerView lookups only locate the views. No adapter is set anywhere in this class.
      RecyclerView recyclerViewAnalyseBattersPlayers = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAnalyseBattersPlayers == null) {
        break missingId;
      }

      id = R.id.recyclerViewAnalyseBowlersPlayers;
      RecyclerView recyclerViewAnalyseBowlersPlayers = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAnalyseBowlersPlayers == null) {
        break missingId;
      }

      id = R.id.rvAnalyseBattersHighlights;
      // Highlight lists are bound here, while their cards were bound at the start of bind. A
      // layout lacking one of these lists fails only when this point is reached, after all earlier
      // views were found.
      RecyclerView rvAnalyseBattersHighlights = ViewBindings.findChildViewById(rootView, id);
      if (rvAnalyseBattersHighlights == null) {
        break missingId;
      }

      id = R.id.rvAnalyseBowlersHighlights;
      RecyclerView rvAnalyseBowlersHighlights = ViewBindings.findChildViewById(rootView, id);
      if (rvAnalyseBowlersHighlights == null) {
        break missingId;
      }

      id = R.id.rvGroundInsightsStatement;
      RecyclerView rvGroundInsightsStatement = ViewBindings.findChildViewById(rootView, id);
      if (rvGroundInsightsStatement == null) {
        break missingId;
      }

      id = R.id.rvLastFiveMatchesHeadToHead;
      RecyclerView rvLastFiveMatchesHeadToHead = ViewBindings.findChildViewById(rootView, id);
      if (rvLastFiveMatchesHeadToHead == null) {
        break missingId;
      }

      id = R.id.rvLastFiveMatchesResultTeamA;
      RecyclerView rvLastFiveMatchesResultTeamA = ViewBindings.findChildViewById(rootView, id);
      if (rvLastFiveMatchesResultTeamA == null) {
        break missingId;
      }

      id = R.id.rvLastFiveMatchesResultTeamB;
      RecyclerView rvLastFiveMatchesResultTeamB = ViewBindings.findChildViewById(rootView, id);
      if (rvLastFiveMatchesResultTeamB == null) {
        break missingId;
      }

      id = R.id.rvLastFiveMatchesTeamA;
      RecyclerView rvLastFiveMatchesTeamA = ViewBindings.findChildViewById(rootView, id);
      if (rvLastFiveMatchesTeamA == null) {
        break missingId;
      }

      id = R.id.rvLastFiveMatchesTeamB;
      RecyclerView rvLastFiveMatchesTeamB = ViewBindings.findChildViewById(rootView, id);
      if (rvLastFiveMatchesTeamB == null) {
        break missingId;
      }

      id = R.id.rvLastMatchPlayingXI;
      RecyclerView rvLastMatchPlayingXI = ViewBindings.findChildViewById(rootView, id);
      if (rvLastMatchPlayingXI == null) {
        break missingId;
      }

      id = R.id.tvAnalyseBattersBatterName;
      // This is the first of the text lookups. With fifty-nine TextView ids, it is the longest run
      // in bind, and their alphabetical order decides which one is named when several are absent.
      TextView tvAnalyseBattersBatterName = ViewBindings.findChildViewById(rootView, id);
      if (tvAnalyseBattersBatterName == null) {
        break missingId;
      }

      id = R.id.tvAnalyseBattersBatterStyle;
      TextView tvAnalyseBattersBatterStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvAnalyseBattersBatterStyle == null) {
        break missingId;
      }

      id = R.id.tvAnalyseBattersBestBowlingOption;
      TextView tvAnalyseBattersBestBowlingOption = ViewBindings.findChildViewById(rootView, id);
      if (tvAnalyseBattersBestBowlingOption == null) {
        break missingId;
      }

      id = R.id.tvAnalyseBattersLastMatchesData;
      TextView tvAnalyseBattersLastMatchesData = ViewBindings.findChildViewById(rootView, id);
      if (tvAnalyseBattersLastMatchesData == null) {
        break missingId;
      }

      id = R.id.tvAnalyseBattersLastMatchesTitle;
      TextView tvAnalyseBattersLastMatchesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAnalyseBattersLastMatchesTitle == null) {
        break missingId;
      }

      id = R.id.tvAnalyseBattersNoData;
      TextView tvAnalyseBattersNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvAnalyseBattersNoData == null) {
        break missingId;
      }

      id = R.id.tvAnalyseBattersProductiveShot;
      TextView tvAnalyseBattersProductiveShot = ViewBindings.findChildViewById(rootView, id);
      if (tvAnalyseBattersProductiveShot == null) {
        break missingId;
      }

      id = R.id.tvAnalyseBattersSrAgaigntPace;
      TextView tvAnalyseBattersSrAgaigntPace = ViewBindings.findChildViewById(rootView, id);
      if (tvAnalyseBattersSrAgaigntPace == null) {
        break missingId;
      }

      id = R.id.tvAnalyseBattersSrAgainstSpin;
      TextView tvAnalyseBattersSrAgainstSpin = ViewBindings.findChildViewById(rootView, id);
      if (tvAnalyseBattersSrAgainstSpin == null) {
        break missingId;
      }

      id = R.id.tvAnalyseBattersTitle;
      TextView tvAnalyseBattersTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAnalyseBattersTitle == null) {
        break missingId;
      }

      id = R.id.tvAnalyseBattersWeakAgainst;
      TextView tvAnalyseBattersWeakAgainst = ViewBindings.findChildViewById(rootView, id);
      if (tvAnalyseBattersWeakAgainst == null) {
        break missingId;
      }

      id = R.id.tvAnalyseBowlersBatterName;
      TextView tvAnalyseBowlersBatterName = ViewBindings.findChildViewById(rootView, id);
      if (tvAnalyseBowlersBatterName == null) {
        break missingId;
      }

      id = R.id.tvAnalyseBowlersBatterStyle;
      TextView tvAnalyseBowlersBatterStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvAnalyseBowlersBatterStyle == null) {
        break missingId;
      }

      id = R.id.tvAnalyseBowlersConcedesMostRuns;
      TextView tvAnalyseBowlersConcedesMostRuns = ViewBindings.findChildViewById(rootView, id);
      if (tvAnalyseBowlersConcedesMostRuns == null) {
        break missingId;
      }

      id = R.id.tvAnalyseBowlersGoodOptionVs;
      TextView tvAnalyseBowlersGoodOptionVs = ViewBindings.findChildViewById(rootView, id);
      if (tvAnalyseBowlersGoodOptionVs == null) {
        break missingId;
      }

      id = R.id.tvAnalyseBowlersLastMatchesData;
      TextView tvAnalyseBowlersLastMatchesData = ViewBindings.findChildViewById(rootView, id);
      if (tvAnalyseBowlersLastMatchesData == null) {
        break missingId;
      }

      id = R.id.tvAnalyseBowlersLastMatchesTitle;
      TextView tvAnalyseBowlersLastMatchesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAnalyseBowlersLastMatchesTitle == null) {
        break missingId;
      }

      id = R.id.tvAnalyseBowlersMostEffective;
      TextView tvAnalyseBowlersMostEffective = ViewBindings.findChildViewById(rootView, id);
      if (tvAnalyseBowlersMostEffective == null) {
        break missingId;
      }

      id = R.id.tvAnalyseBowlersNoData;
      TextView tvAnalyseBowlersNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvAnalyseBowlersNoData == null) {
        break missingId;
      }

      id = R.id.tvAnalyseBowlersStrongAgainst;
      TextView tvAnalyseBowlersStrongAgainst = ViewBindings.findChildViewById(rootView, id);
      if (tvAnalyseBowlersStrongAgainst == null) {
        break missingId;
      }

      id = R.id.tvAnalyseBowlersTitle;
      TextView tvAnalyseBowlersTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAnalyseBowlersTitle == null) {
        break missingId;
      }

      id = R.id.tvDateTime;
      // tvDateTime falls between the bowler texts and tvFiveMatchesHeadToHeadCount only because of
      // alphabetical order. Reordering the lookups changes which id is reported first, but not
      // what gets bound.
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tvFiveMatchesHeadToHeadCount;
      TextView tvFiveMatchesHeadToHeadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFiveMatchesHeadToHeadCount == null) {
        break missingId;
      }

      id = R.id.tvGroundInsightsBestSuitedFor;
      TextView tvGroundInsightsBestSuitedFor = ViewBindings.findChildViewById(rootView, id);
      if (tvGroundInsightsBestSuitedFor == null) {
        break missingId;
      }

      id = R.id.tvGroundInsightsFirstInningAvgScore;
      TextView tvGroundInsightsFirstInningAvgScore = ViewBindings.findChildViewById(rootView, id);
      if (tvGroundInsightsFirstInningAvgScore == null) {
        break missingId;
      }

      id = R.id.tvGroundInsightsGroundName;
      TextView tvGroundInsightsGroundName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroundInsightsGroundName == null) {
        break missingId;
      }

      id = R.id.tvGroundInsightsHighestScoreChased;
      TextView tvGroundInsightsHighestScoreChased = ViewBindings.findChildViewById(rootView, id);
      if (tvGroundInsightsHighestScoreChased == null) {
        break missingId;
      }

      id = R.id.tvGroundInsightsOverAll;
      TextView tvGroundInsightsOverAll = ViewBindings.findChildViewById(rootView, id);
      if (tvGroundInsightsOverAll == null) {
        break missingId;
      }

      id = R.id.tvGroundInsightsPacePer;
      TextView tvGroundInsightsPacePer = ViewBindings.findChildViewById(rootView, id);
      if (tvGroundInsightsPacePer == null) {
        break missingId;
      }

      id = R.id.tvGroundInsightsSpinPer;
      TextView tvGroundInsightsSpinPer = ViewBindings.findChildViewById(rootView, id);
      if (tvGroundInsightsSpinPer == null) {
        break missingId;
      }

      id = R.id.tvGroundInsightsTitle;
      TextView tvGroundInsightsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGroundInsightsTitle == null) {
        break missingId;
      }

      id = R.id.tvHighestScoresTeamAFirstInning;
      TextView tvHighestScoresTeamAFirstInning = ViewBindings.findChildViewById(rootView, id);
      if (tvHighestScoresTeamAFirstInning == null) {
        break missingId;
      }

      id = R.id.tvHighestScoresTeamAGroundName;
      TextView tvHighestScoresTeamAGroundName = ViewBindings.findChildViewById(rootView, id);
      if (tvHighestScoresTeamAGroundName == null) {
        break missingId;
      }

      id = R.id.tvHighestScoresTeamAName;
      TextView tvHighestScoresTeamAName = ViewBindings.findChildViewById(rootView, id);
      if (tvHighestScoresTeamAName == null) {
        break missingId;
      }

      id = R.id.tvHighestScoresTeamAScoreChased;
      TextView tvHighestScoresTeamAScoreChased = ViewBindings.findChildViewById(rootView, id);
      if (tvHighestScoresTeamAScoreChased == null) {
        break missingId;
      }

      id = R.id.tvHighestScoresTeamBFirstInning;
      TextView tvHighestScoresTeamBFirstInning = ViewBindings.findChildViewById(rootView, id);
      if (tvHighestScoresTeamBFirstInning == null) {
        break missingId;
      }

      id = R.id.tvHighestScoresTeamBGroundName;
      TextView tvHighestScoresTeamBGroundName = ViewBindings.findChildViewById(rootView, id);
      if (tvHighestScoresTeamBGroundName == null) {
        break missingId;
      }

      id = R.id.tvHighestScoresTeamBName;
      TextView tvHighestScoresTeamBName = ViewBindings.findChildViewById(rootView, id);
      if (tvHighestScoresTeamBName == null) {
        break missingId;
      }

      id = R.id.tvHighestScoresTeamBScoreChased;
      TextView tvHighestScoresTeamBScoreChased = ViewBindings.findChildViewById(rootView, id);
      if (tvHighestScoresTeamBScoreChased == null) {
        break missingId;
      }

      id = R.id.tvHighestScoresTitle;
      TextView tvHighestScoresTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHighestScoresTitle == null) {
        break missingId;
      }

      id = R.id.tvLastFiveMatchesHeadToHeadTeamAName;
      // The head-to-head team name fields precede the plain team name fields because HeadToHead
      // sorts before TeamAName.
      TextView tvLastFiveMatchesHeadToHeadTeamAName = ViewBindings.findChildViewById(rootView, id);
      if (tvLastFiveMatchesHeadToHeadTeamAName == null) {
        break missingId;
      }

      id = R.id.tvLastFiveMatchesHeadToHeadTeamBName;
      TextView tvLastFiveMatchesHeadToHeadTeamBName = ViewBindings.findChildViewById(rootView, id);
      if (tvLastFiveMatchesHeadToHeadTeamBName == null) {
        break missingId;
      }

      id = R.id.tvLastFiveMatchesTeamAName;
      TextView tvLastFiveMatchesTeamAName = ViewBindings.findChildViewById(rootView, id);
      if (tvLastFiveMatchesTeamAName == null) {
        break missingId;
      }

      id = R.id.tvLastFiveMatchesTeamBName;
      TextView tvLastFiveMatchesTeamBName = ViewBindings.findChildViewById(rootView, id);
      if (tvLastFiveMatchesTeamBName == null) {
        break missingId;
      }

      id = R.id.tvLastFiveMatchesTitle;
      TextView tvLastFiveMatchesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLastFiveMatchesTitle == null) {
        break missingId;
      }

      id = R.id.tvLastMatchPlayingXITitle;
      TextView tvLastMatchPlayingXITitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLastMatchPlayingXITitle == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      // tvLocation is a separate id from imgGroundInsightsLocation despite the shared word; the
      // two have two lookups.
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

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

      id = R.id.tvTossInsightsOnThisGroundBatFirst;
      // Toss lookups start with the OnThisGround trio, then TeamA and TeamB, and finally
      // tvTossInsightsTitle, since O sorts before T and Team sorts before Title.
      TextView tvTossInsightsOnThisGroundBatFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvTossInsightsOnThisGroundBatFirst == null) {
        break missingId;
      }

      id = R.id.tvTossInsightsOnThisGroundBowlFirst;
      TextView tvTossInsightsOnThisGroundBowlFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvTossInsightsOnThisGroundBowlFirst == null) {
        break missingId;
      }

      id = R.id.tvTossInsightsOnThisGroundTitle;
      TextView tvTossInsightsOnThisGroundTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTossInsightsOnThisGroundTitle == null) {
        break missingId;
      }

      id = R.id.tvTossInsightsTeamABatFirst;
      TextView tvTossInsightsTeamABatFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvTossInsightsTeamABatFirst == null) {
        break missingId;
      }

      id = R.id.tvTossInsightsTeamABowlFirst;
      TextView tvTossInsightsTeamABowlFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvTossInsightsTeamABowlFirst == null) {
        break missingId;
      }

      id = R.id.tvTossInsightsTeamATitle;
      TextView tvTossInsightsTeamATitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTossInsightsTeamATitle == null) {
        break missingId;
      }

      id = R.id.tvTossInsightsTeamBBatFirst;
      TextView tvTossInsightsTeamBBatFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvTossInsightsTeamBBatFirst == null) {
        break missingId;
      }

      id = R.id.tvTossInsightsTeamBBowlFirst;
      TextView tvTossInsightsTeamBBowlFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvTossInsightsTeamBBowlFirst == null) {
        break missingId;
      }

      id = R.id.tvTossInsightsTeamBTitle;
      TextView tvTossInsightsTeamBTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTossInsightsTeamBTitle == null) {
        break missingId;
      }

      id = R.id.tvTossInsightsTitle;
      // This is the last of the plain view lookups; after it, only the seven overlay subtrees
      // remain.
      TextView tvTossInsightsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTossInsightsTitle == null) {
        break missingId;
      }

      // Lock views are fetched as plain View, so any class is accepted under this id. The typing
      // is left to RawLockInsightCardOverlayBinding.bind, which receives this view as its root.
      id = R.id.viewAnalyseBattersLock;
      View viewAnalyseBattersLock = ViewBindings.findChildViewById(rootView, id);
      if (viewAnalyseBattersLock == null) {
        break missingId;
      }
      // The nested bind runs outside any null check of this method. Whatever it throws leaves bind
      // directly, without the Missing required view message and before the remaining lock ids are
      // looked up.
      RawLockInsightCardOverlayBinding binding_viewAnalyseBattersLock = RawLockInsightCardOverlayBinding.bind(viewAnalyseBattersLock);

      id = R.id.viewAnalyseBowlersLock;
      View viewAnalyseBowlersLock = ViewBindings.findChildViewById(rootView, id);
      if (viewAnalyseBowlersLock == null) {
        break missingId;
      }
      // Each overlay gets its own binding object built from its own subtree. All seven use the
      // same class but share no references.
      RawLockInsightCardOverlayBinding binding_viewAnalyseBowlersLock = RawLockInsightCardOverlayBinding.bind(viewAnalyseBowlersLock);

      id = R.id.viewGroundInsightsLock;
      View viewGroundInsightsLock = ViewBindings.findChildViewById(rootView, id);
      if (viewGroundInsightsLock == null) {
        break missingId;
      }
      // The ground section follows the same pattern: find, check, then wrap. The wrap step happens
      // only after the null check, so the nested bind is never handed a null root from this code.
      RawLockInsightCardOverlayBinding binding_viewGroundInsightsLock = RawLockInsightCardOverlayBinding.bind(viewGroundInsightsLock);

      id = R.id.viewHighestScoresLock;
      View viewHighestScoresLock = ViewBindings.findChildViewById(rootView, id);
      if (viewHighestScoresLock == null) {
        break missingId;
      }
      // id still holds R.id.viewHighestScoresLock during the nested bind, but id is read only
      // after a break. A failure inside the nested bind is therefore not labelled with it.
      RawLockInsightCardOverlayBinding binding_viewHighestScoresLock = RawLockInsightCardOverlayBinding.bind(viewHighestScoresLock);

      id = R.id.viewLastFiveMatchesLock;
      View viewLastFiveMatchesLock = ViewBindings.findChildViewById(rootView, id);
      if (viewLastFiveMatchesLock == null) {
        break missingId;
      }
      // If a later lock id is missing, the bindings already made for earlier overlays are
      // discarded along with the other locals.
      RawLockInsightCardOverlayBinding binding_viewLastFiveMatchesLock = RawLockInsightCardOverlayBinding.bind(viewLastFiveMatchesLock);

      id = R.id.viewLastMatchPlayingXILock;
      View viewLastMatchPlayingXILock = ViewBindings.findChildViewById(rootView, id);
      if (viewLastMatchPlayingXILock == null) {
        break missingId;
      }
      // The LastMatchPlayingXI overlay is wrapped the same way. Its binding goes to the
      // constructor as the sixth of the seven lock arguments.
      RawLockInsightCardOverlayBinding binding_viewLastMatchPlayingXILock = RawLockInsightCardOverlayBinding.bind(viewLastMatchPlayingXILock);

      id = R.id.viewTossInsightsLock;
      View viewTossInsightsLock = ViewBindings.findChildViewById(rootView, id);
      if (viewTossInsightsLock == null) {
        break missingId;
      }
      // This is the final nested bind; once it returns, every local the constructor needs is set
      // and non-null.
      RawLockInsightCardOverlayBinding binding_viewTossInsightsLock = RawLockInsightCardOverlayBinding.bind(viewTossInsightsLock);

      // Reached only when no lookup broke out. The lock arguments are the binding_ locals, not the
      // found View objects, matching the RawLockInsightCardOverlayBinding parameters at the end of
      // the constructor.
      return new ActivityUpcomingMatchInsightsBinding((LinearLayout) rootView, cardAnalyseBatters,
          cardAnalyseBattersHighlights, cardAnalyseBowlers, cardAnalyseBowlersHighlights,
          cardGroundInsights, cardHighestScores, cardLastFiveMatches, cardLastMatchPlayingXI,
          cardMatchDetail, cardTossInsights, imgGroundInsightsLocation,
          imgLastFiveMatchesArrowHeadToHead, imgLastFiveMatchesArrowTeamA,
          imgLastFiveMatchesArrowTeamB, imgTeamALogo, imgTeamBLogo, ivInfoAnalyseBatters,
          ivInfoAnalyseBowlers, ivInfoGroundInsights, ivInfoHighestScores, ivInfoLastFiveMatches,
          ivInfoLastMatchPlayingXI, ivInfoTossInsights, ivShareAnalyseBatters,
          ivShareAnalyseBowlers, ivShareGroundInsights, ivShareHighestScores,
          ivShareLastFiveMatches, ivShareLastMatchPlayingXI, ivShareTossInsights,
          ivVideoAnalyseBatters, ivVideoAnalyseBowlers, ivVideoGroundInsights, ivVideoHighestScores,
          ivVideoLastFiveMatches, ivVideoLastMatchPlayingXI, ivVideoTossInsights,
          lnrAnalyseBattersData, lnrAnalyseBattersSubData, lnrAnalyseBowlersData,
          lnrAnalyseBowlersSubData, lnrGroundInsightsData, lnrGroundInsightsSuccess,
          lnrHighestScoresData, lnrLastFiveMatchesData, lnrLastFiveMatchesHeadToHead,
          lnrLastFiveMatchesResultTeamA, lnrLastFiveMatchesResultTeamB, lnrLastMatchPlayingXIData,
          lnrTossInsightsData, nestedScrollView, progressBar, progressBarAnalyseBatters,
          progressBarAnalyseBowlers, progressBarGroundInsights, progressBarHighestScores,
          progressBarLastFiveMatches, progressBarLastMatchPlayingXI, progressBarOnThisGround,
          progressBarTeamA, progressBarTeamB, progressBarTossInsights, radioAnalyseBattersTeamA,
          radioAnalyseBattersTeamB, radioAnalyseBowlersTeamA, radioAnalyseBowlersTeamB,
          radioGroupAnalyseBatters, radioGroupAnalyseBowlers, radioGroupLastMatchPlayingXI,
          radioLastMatchPlayingXITeamA, radioLastMatchPlayingXITeamB,
          recyclerViewAnalyseBattersPlayers, recyclerViewAnalyseBowlersPlayers,
          rvAnalyseBattersHighlights, rvAnalyseBowlersHighlights, rvGroundInsightsStatement,
          rvLastFiveMatchesHeadToHead, rvLastFiveMatchesResultTeamA, rvLastFiveMatchesResultTeamB,
          rvLastFiveMatchesTeamA, rvLastFiveMatchesTeamB, rvLastMatchPlayingXI,
          tvAnalyseBattersBatterName, tvAnalyseBattersBatterStyle,
          tvAnalyseBattersBestBowlingOption, tvAnalyseBattersLastMatchesData,
          tvAnalyseBattersLastMatchesTitle, tvAnalyseBattersNoData, tvAnalyseBattersProductiveShot,
          tvAnalyseBattersSrAgaigntPace, tvAnalyseBattersSrAgainstSpin, tvAnalyseBattersTitle,
          tvAnalyseBattersWeakAgainst, tvAnalyseBowlersBatterName, tvAnalyseBowlersBatterStyle,
          tvAnalyseBowlersConcedesMostRuns, tvAnalyseBowlersGoodOptionVs,
          tvAnalyseBowlersLastMatchesData, tvAnalyseBowlersLastMatchesTitle,
          tvAnalyseBowlersMostEffective, tvAnalyseBowlersNoData, tvAnalyseBowlersStrongAgainst,
          tvAnalyseBowlersTitle, tvDateTime, tvFiveMatchesHeadToHeadCount,
          tvGroundInsightsBestSuitedFor, tvGroundInsightsFirstInningAvgScore,
          tvGroundInsightsGroundName, tvGroundInsightsHighestScoreChased, tvGroundInsightsOverAll,
          tvGroundInsightsPacePer, tvGroundInsightsSpinPer, tvGroundInsightsTitle,
          tvHighestScoresTeamAFirstInning, tvHighestScoresTeamAGroundName, tvHighestScoresTeamAName,
          tvHighestScoresTeamAScoreChased, tvHighestScoresTeamBFirstInning,
          tvHighestScoresTeamBGroundName, tvHighestScoresTeamBName, tvHighestScoresTeamBScoreChased,
          tvHighestScoresTitle, tvLastFiveMatchesHeadToHeadTeamAName,
          tvLastFiveMatchesHeadToHeadTeamBName, tvLastFiveMatchesTeamAName,
          tvLastFiveMatchesTeamBName, tvLastFiveMatchesTitle, tvLastMatchPlayingXITitle, tvLocation,
          tvTeamAName, tvTeamBName, tvTossInsightsOnThisGroundBatFirst,
          tvTossInsightsOnThisGroundBowlFirst, tvTossInsightsOnThisGroundTitle,
          tvTossInsightsTeamABatFirst, tvTossInsightsTeamABowlFirst, tvTossInsightsTeamATitle,
          tvTossInsightsTeamBBatFirst, tvTossInsightsTeamBBowlFirst, tvTossInsightsTeamBTitle,
          tvTossInsightsTitle, binding_viewAnalyseBattersLock, binding_viewAnalyseBowlersLock,
          binding_viewGroundInsightsLock, binding_viewHighestScoresLock,
          binding_viewLastFiveMatchesLock, binding_viewLastMatchPlayingXILock,
          binding_viewTossInsightsLock);
    }
    // Reached only through a break, with id holding the first absent view. getResourceName gives
    // package:type/entry, so a missing tvLocation yields a name ending in :id/tvLocation.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing view, from the first card to the last lock overlay, is reported through this
    // single NullPointerException. Its message is a fixed prefix followed by that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
