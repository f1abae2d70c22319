/*
 * Inflates the fragment_match_bowling_insights layout and resolves a fixed set of child ids into
 * public final fields, plus nine lock-overlay sub-bindings. The ids follow nine section suffixes,
 * BallWiseBoundaryPercentage, BestBatsman, BoundariesInOver, CaptaincyGrid, ExtraGiven, FaceOff,
 * GameChangingOvers, PhasesOfPlay and TypeOfWickets. Each section has a card, a lay container,
 * info, share and video icons and a lock overlay, and most also have a filter icon, a data
 * container and a title, with Team A and Team B copies for head-to-head parts. Both inflate
 * overloads end in bind, which looks the ids up one at a time inside a labelled block and builds
 * each overlay binding right after finding its host view. bind calls the private constructor only
 * when nothing was missing.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.RadioButton;
import com.norvirex.android.view.SquaredImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * Typed references to the views of the fragment_match_bowling_insights layout.
 * Instances come from bind, which fills every field or throws.
 */
public final class FragmentMatchBowlingInsightsBinding {
  /**
   * Private and read through getRoot. bind casts the view it was given to LinearLayout only after
   * all child lookups and overlay bindings succeeded, so a root of another class fails last, with
   * ClassCastException, not with the missing-view message.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the first of thirteen CardView fields. Nine of them carry the section suffixes shared
   * by the lay, info, share, video and lock fields, and the other four form the TeamA/TeamB pairs
   * for best batsman and captaincy grid. Each field holds the object that sits in the hierarchy,
   * so a change made through it shows on screen directly.
   */
  @NonNull
  public final CardView cardBallWiseBoundaryPercentage;

  @NonNull
  public final CardView cardBestBatsman;

  @NonNull
  public final CardView cardBoundariesInOver;

  @NonNull
  public final CardView cardCaptaincyGrid;

  @NonNull
  public final CardView cardExtraGiven;

  @NonNull
  public final CardView cardFaceOff;

  @NonNull
  public final CardView cardGameChangingOvers;

  @NonNull
  public final CardView cardPhasesOfPlay;

  /**
   * This card and cardTeamBBestBatsman are looked up separately, and both are required. A layout
   * that drops one team's card makes bind throw, even if a screen only ever shows one of them.
   */
  @NonNull
  public final CardView cardTeamABestBatsman;

  /**
   * This card pairs with cardTeamBCaptaincyGrid, and also with the TeamA recycler, legend, title,
   * captain name and batsmen container fields declared further down. All of these must exist in
   * the layout for bind to succeed.
   */
  @NonNull
  public final CardView cardTeamACaptaincyGrid;

  @NonNull
  public final CardView cardTeamBBestBatsman;

  @NonNull
  public final CardView cardTeamBCaptaincyGrid;

  @NonNull
  public final CardView cardTypeOfWickets;

  /**
   * This is an MPAndroidChart BarChart. The axis captions tvExtraRunGivenXaxis and
   * tvExtraRunGivenYaxis are separate text views in the layout, so setting them does not touch the
   * chart's own axis labels.
   */
  @NonNull
  public final BarChart chartExtraRunGiven;

  /**
   * There is one PieChart per team, with chartTypeOfWicketsTeamB. The legend list
   * recycleTypeOfWicketLegend is a separate RecyclerView, so this class ties neither chart to it.
   */
  @NonNull
  public final PieChart chartTypeOfWicketsTeamA;

  @NonNull
  public final PieChart chartTypeOfWicketsTeamB;

  /**
   * This RecyclerView is separate from recycleViewGameChangingOvers, and both are required.
   * Nothing here sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView gameChangingOverInningARecycler;

  /**
   * This field uses the project's CircleImageView type and pairs with imgHeadToHeadTeamBLogo. The
   * lookup in bind casts to this class, so the layout must declare that class, or a subclass of
   * it, under this id.
   */
  @NonNull
  public final CircleImageView imgHeadToHeadTeamALogo;

  @NonNull
  public final CircleImageView imgHeadToHeadTeamBLogo;

  /**
   * This field and ivExtraGivenB are typed as android.widget.ImageView, unlike the
   * SquaredImageView icons around them. The lookup accepts any ImageView subclass under these ids.
   */
  @NonNull
  public final ImageView ivExtraGivenA;

  @NonNull
  public final ImageView ivExtraGivenB;

  /**
   * These are the filter icons. There are seven, one each for best batsman, boundaries in over,
   * extra given, face off, game changing overs, phases of play and type of wickets. No filter
   * field exists for the ball-wise boundary percentage or captaincy grid sections.
   */
  @NonNull
  public final SquaredImageView ivFilterBestBatsman;

  @NonNull
  public final SquaredImageView ivFilterBoundariesInOver;

  @NonNull
  public final SquaredImageView ivFilterExtraGiven;

  @NonNull
  public final SquaredImageView ivFilterFaceOff;

  @NonNull
  public final SquaredImageView ivFilterGameChangingOvers;

  @NonNull
  public final SquaredImageView ivFilterPhasesOfPlay;

  @NonNull
  public final SquaredImageView ivFilterTypeOfWickets;

  /**
   * These are the info icons. There are nine, one for each section suffix, and they are declared
   * in the same order as the share, video, lay and lock groups that follow.
   */
  @NonNull
  public final SquaredImageView ivInfoBallWiseBoundaryPercentage;

  @NonNull
  public final SquaredImageView ivInfoBestBatsman;

  @NonNull
  public final SquaredImageView ivInfoBoundariesInOver;

  @NonNull
  public final SquaredImageView ivInfoCaptaincyGrid;

  @NonNull
  public final SquaredImageView ivInfoExtraGiven;

  @NonNull
  public final SquaredImageView ivInfoFaceOff;

  @NonNull
  public final SquaredImageView ivInfoGameChangingOvers;

  @NonNull
  public final SquaredImageView ivInfoPhasesOfPlay;

  @NonNull
  public final SquaredImageView ivInfoTypeOfWickets;

  /**
   * These are the share icons. There are nine, in the same section order as the info icons, and
   * each must be found for bind to return.
   */
  @NonNull
  public final SquaredImageView ivShareBallWiseBoundaryPercentage;

  @NonNull
  public final SquaredImageView ivShareBestBatsman;

  @NonNull
  public final SquaredImageView ivShareBoundariesInOver;

  @NonNull
  public final SquaredImageView ivShareCaptaincyGrid;

  @NonNull
  public final SquaredImageView ivShareExtraGiven;

  @NonNull
  public final SquaredImageView ivShareFaceOff;

  @NonNull
  public final SquaredImageView ivShareGameChangingOvers;

  @NonNull
  public final SquaredImageView ivSharePhasesOfPlay;

  @NonNull
  public final SquaredImageView ivShareTypeOfWickets;

  /**
   * These are the video icons. There are nine, one per section, and they are the last of the
   * SquaredImageView fields. Their lookups run after the share icons in bind.
   */
  @NonNull
  public final SquaredImageView ivVideoBallWiseBoundaryPercentage;

  @NonNull
  public final SquaredImageView ivVideoBestBatsman;

  @NonNull
  public final SquaredImageView ivVideoBoundariesInOver;

  @NonNull
  public final SquaredImageView ivVideoCaptaincyGrid;

  @NonNull
  public final SquaredImageView ivVideoExtraGiven;

  @NonNull
  public final SquaredImageView ivVideoFaceOff;

  @NonNull
  public final SquaredImageView ivVideoGameChangingOvers;

  @NonNull
  public final SquaredImageView ivVideoPhasesOfPlay;

  @NonNull
  public final SquaredImageView ivVideoTypeOfWickets;

  /**
   * These are the nine lay containers, one per section suffix. They are typed as LinearLayout, so
   * the layout must use LinearLayout, or a subclass, under each of these ids.
   */
  @NonNull
  public final LinearLayout layBallWiseBoundaryPercentage;

  @NonNull
  public final LinearLayout layBestBatsman;

  @NonNull
  public final LinearLayout layBoundariesInOver;

  @NonNull
  public final LinearLayout layCaptaincyGrid;

  @NonNull
  public final LinearLayout layExtraGiven;

  @NonNull
  public final LinearLayout layFaceOff;

  @NonNull
  public final LinearLayout layGameChangingOvers;

  @NonNull
  public final LinearLayout layPhasesOfPlay;

  @NonNull
  public final LinearLayout layTypeOfWickets;

  /**
   * These are the lnr containers. There are six section data containers (best batsman, captaincy
   * grid, extra given, face off, game changing overs, phases of play), followed by the TeamA and
   * TeamB captaincy grid batsmen containers. No data container exists for the boundary or type of
   * wickets sections.
   */
  @NonNull
  public final LinearLayout lnrBestBatsmanData;

  @NonNull
  public final LinearLayout lnrCaptaincyGridData;

  @NonNull
  public final LinearLayout lnrExtraGivenData;

  @NonNull
  public final LinearLayout lnrFaceOffData;

  @NonNull
  public final LinearLayout lnrGameChangingOversData;

  @NonNull
  public final LinearLayout lnrPhasesOfPlayData;

  @NonNull
  public final LinearLayout lnrTeamACaptaincyGridBatsmen;

  @NonNull
  public final LinearLayout lnrTeamBCaptaincyGridBatsmen;

  /**
   * This is an androidx NestedScrollView found as a child under this id. It is not the root: the
   * root is the LinearLayout held in rootView. Views nested inside it are still found by the other
   * lookups, since the search goes down the whole subtree.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * These use the project's RadioButton type. The binding stores each button and each RadioGroup
   * separately and does not link them, so which buttons share a group comes only from how the
   * layout nests them.
   */
  @NonNull
  public final RadioButton radioFaceOffTeamA;

  @NonNull
  public final RadioButton radioFaceOffTeamB;

  @NonNull
  public final RadioButton radioGameChangingOversTeamA;

  @NonNull
  public final RadioButton radioGameChangingOversTeamB;

  /**
   * These are plain android.widget.RadioGroup fields, one for face off and one for game changing
   * overs, each paired with a TeamA and TeamB button above.
   */
  @NonNull
  public final RadioGroup radioGroupFaceOff;

  @NonNull
  public final RadioGroup radioGroupGameChangingOvers;

  /**
   * This is the first of the RecyclerView fields. The binding sets no adapter and no layout
   * manager on any of them. A RecyclerView left without a layout manager skips layout, so the
   * caller has to supply both before items appear.
   */
  @NonNull
  public final RecyclerView recycleBestBatters;

  @NonNull
  public final RecyclerView recycleStatementBestBowler;

  @NonNull
  public final RecyclerView recycleStatementExtraGiven;

  @NonNull
  public final RecyclerView recycleStatementPhasesOfPlay;

  /**
   * recycleTeamA and recycleTeamB are looked up as a pair but declared apart, in name order. The
   * Team A and Team B fields for other parts are likewise spread out rather than grouped.
   */
  @NonNull
  public final RecyclerView recycleTeamA;

  @NonNull
  public final RecyclerView recycleTeamABallWiseBoundaryPercentage;

  @NonNull
  public final RecyclerView recycleTeamACaptaincyGrid;

  @NonNull
  public final RecyclerView recycleTeamACaptaincyGridLegend;

  @NonNull
  public final RecyclerView recycleTeamB;

  @NonNull
  public final RecyclerView recycleTeamBBallWiseBoundaryPercentage;

  @NonNull
  public final RecyclerView recycleTeamBBestBatsman;

  @NonNull
  public final RecyclerView recycleTeamBCaptaincyGrid;

  @NonNull
  public final RecyclerView recycleTeamBCaptaincyGridLegend;

  @NonNull
  public final RecyclerView recycleTypeOfWicketLegend;

  @NonNull
  public final RecyclerView recycleViewGameChangingOvers;

  @NonNull
  public final RecyclerView recycleViewPhasesOfPlayWon;

  @NonNull
  public final RecyclerView recyclerViewFaceOffPlayers;

  @NonNull
  public final RecyclerView recyclerViewPhases;

  @NonNull
  public final RecyclerView rvPerformanceAgainstBowler;

  /**
   * This is the first of the text fields, which use the project's TextView type and not
   * android.widget.TextView. The lookups in bind cast to that class.
   */
  @NonNull
  public final TextView tvBestBatsmanTitle;

  @NonNull
  public final TextView tvBoundariesInOverTitle;

  @NonNull
  public final TextView tvCaptaincyGridTitle;

  @NonNull
  public final TextView tvExtraGivenA;

  @NonNull
  public final TextView tvExtraGivenB;

  @NonNull
  public final TextView tvExtraGivenTitle;

  /**
   * This and tvExtraRunGivenYaxis are standalone text views, separate from chartExtraRunGiven.
   * They have to be kept in line with that chart by whoever fills them.
   */
  @NonNull
  public final TextView tvExtraRunGivenXaxis;

  @NonNull
  public final TextView tvExtraRunGivenYaxis;

  @NonNull
  public final TextView tvFaceOffTitle;

  @NonNull
  public final TextView tvGameChangingOversTitle;

  @NonNull
  public final TextView tvHeadToHeadTeamAName;

  @NonNull
  public final TextView tvHeadToHeadTeamBName;

  @NonNull
  public final TextView tvMatchSummary;

  /**
   * This pairs with tvNoDataTeamBBoundari. Both are required, and nothing in this class switches
   * between them and the boundary recyclers.
   */
  @NonNull
  public final TextView tvNoDataTeamABoundari;

  @NonNull
  public final TextView tvNoDataTeamBBoundari;

  @NonNull
  public final TextView tvPhasesOfPlayTitle;

  @NonNull
  public final TextView tvPhasesOfPlayWonTitle;

  @NonNull
  public final TextView tvTeamABestBatsmanTitle;

  /**
   * The lookup in bind uses R.id.tvTeamABoudariesInOverTitle, spelled exactly like the field. The
   * layout id must keep that spelling, or this class no longer compiles against R. The same holds
   * for the Team B field.
   */
  @NonNull
  public final TextView tvTeamABoudariesInOverTitle;

  @NonNull
  public final TextView tvTeamACaptainName;

  @NonNull
  public final TextView tvTeamACaptaincyGridTitle;

  /**
   * The team name, overs and score fields come in Team A and Team B triples. Each text view is
   * found on its own, so a layout missing just one of the six makes bind throw.
   */
  @NonNull
  public final TextView tvTeamAName;

  @NonNull
  public final TextView tvTeamAOvers;

  @NonNull
  public final TextView tvTeamAScore;

  @NonNull
  public final TextView tvTeamBBestBatsmanTitle;

  @NonNull
  public final TextView tvTeamBBoudariesInOverTitle;

  @NonNull
  public final TextView tvTeamBCaptainName;

  @NonNull
  public final TextView tvTeamBCaptaincyGridTitle;

  @NonNull
  public final TextView tvTeamBName;

  @NonNull
  public final TextView tvTeamBOvers;

  @NonNull
  public final TextView tvTeamBScore;

  @NonNull
  public final TextView tvTypeOfWicketsTitle;

  /**
   * These are lock overlays held as bindings rather than views. There are nine, one per section
   * suffix. Each is built by RawLockInsightCardOverlayBinding.bind from the view found under its
   * id, so the overlay's inner views are reached through the nested object.
   */
  @NonNull
  public final RawLockInsightCardOverlayBinding viewBallWiseBoundaryPercentageLock;

  @NonNull
  public final RawLockInsightCardOverlayBinding viewBestBatsmanLock;

  @NonNull
  public final RawLockInsightCardOverlayBinding viewBoundariesInOverLock;

  @NonNull
  public final RawLockInsightCardOverlayBinding viewCaptaincyGridLock;

  @NonNull
  public final RawLockInsightCardOverlayBinding viewExtraGivenLock;

  @NonNull
  public final RawLockInsightCardOverlayBinding viewFaceOffLock;

  @NonNull
  public final RawLockInsightCardOverlayBinding viewGameChangingOversLock;

  @NonNull
  public final RawLockInsightCardOverlayBinding viewPhasesOfPlayLock;

  @NonNull
  public final RawLockInsightCardOverlayBinding viewTypeOfWicketsLock;

  private FragmentMatchBowlingInsightsBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardBallWiseBoundaryPercentage, @NonNull CardView cardBestBatsman,
      @NonNull CardView cardBoundariesInOver, @NonNull CardView cardCaptaincyGrid,
      @NonNull CardView cardExtraGiven, @NonNull CardView cardFaceOff,
      @NonNull CardView cardGameChangingOvers, @NonNull CardView cardPhasesOfPlay,
      @NonNull CardView cardTeamABestBatsman, @NonNull CardView cardTeamACaptaincyGrid,
      @NonNull CardView cardTeamBBestBatsman, @NonNull CardView cardTeamBCaptaincyGrid,
      @NonNull CardView cardTypeOfWickets, @NonNull BarChart chartExtraRunGiven,
      @NonNull PieChart chartTypeOfWicketsTeamA, @NonNull PieChart chartTypeOfWicketsTeamB,
      @NonNull RecyclerView gameChangingOverInningARecycler,
      @NonNull CircleImageView imgHeadToHeadTeamALogo,
      @NonNull CircleImageView imgHeadToHeadTeamBLogo, @NonNull ImageView ivExtraGivenA,
      @NonNull ImageView ivExtraGivenB, @NonNull SquaredImageView ivFilterBestBatsman,
      @NonNull SquaredImageView ivFilterBoundariesInOver,
      @NonNull SquaredImageView ivFilterExtraGiven, @NonNull SquaredImageView ivFilterFaceOff,
      @NonNull SquaredImageView ivFilterGameChangingOvers,
      @NonNull SquaredImageView ivFilterPhasesOfPlay,
      @NonNull SquaredImageView ivFilterTypeOfWickets,
      @NonNull SquaredImageView ivInfoBallWiseBoundaryPercentage,
      @NonNull SquaredImageView ivInfoBestBatsman, @NonNull SquaredImageView ivInfoBoundariesInOver,
      @NonNull SquaredImageView ivInfoCaptaincyGrid, @NonNull SquaredImageView ivInfoExtraGiven,
      @NonNull SquaredImageView ivInfoFaceOff, @NonNull SquaredImageView ivInfoGameChangingOvers,
      @NonNull SquaredImageView ivInfoPhasesOfPlay, @NonNull SquaredImageView ivInfoTypeOfWickets,
      @NonNull SquaredImageView ivShareBallWiseBoundaryPercentage,
      @NonNull SquaredImageView ivShareBestBatsman,
      @NonNull SquaredImageView ivShareBoundariesInOver,
      @NonNull SquaredImageView ivShareCaptaincyGrid, @NonNull SquaredImageView ivShareExtraGiven,
      @NonNull SquaredImageView ivShareFaceOff, @NonNull SquaredImageView ivShareGameChangingOvers,
      @NonNull SquaredImageView ivSharePhasesOfPlay, @NonNull SquaredImageView ivShareTypeOfWickets,
      @NonNull SquaredImageView ivVideoBallWiseBoundaryPercentage,
      @NonNull SquaredImageView ivVideoBestBatsman,
      @NonNull SquaredImageView ivVideoBoundariesInOver,
      @NonNull SquaredImageView ivVideoCaptaincyGrid, @NonNull SquaredImageView ivVideoExtraGiven,
      @NonNull SquaredImageView ivVideoFaceOff, @NonNull SquaredImageView ivVideoGameChangingOvers,
      @NonNull SquaredImageView ivVideoPhasesOfPlay, @NonNull SquaredImageView ivVideoTypeOfWickets,
      @NonNull LinearLayout layBallWiseBoundaryPercentage, @NonNull LinearLayout layBestBatsman,
      @NonNull LinearLayout layBoundariesInOver, @NonNull LinearLayout layCaptaincyGrid,
      @NonNull LinearLayout layExtraGiven, @NonNull LinearLayout layFaceOff,
      @NonNull LinearLayout layGameChangingOvers, @NonNull LinearLayout layPhasesOfPlay,
      @NonNull LinearLayout layTypeOfWickets, @NonNull LinearLayout lnrBestBatsmanData,
      @NonNull LinearLayout lnrCaptaincyGridData, @NonNull LinearLayout lnrExtraGivenData,
      @NonNull LinearLayout lnrFaceOffData, @NonNull LinearLayout lnrGameChangingOversData,
      @NonNull LinearLayout lnrPhasesOfPlayData, @NonNull LinearLayout lnrTeamACaptaincyGridBatsmen,
      @NonNull LinearLayout lnrTeamBCaptaincyGridBatsmen,
      @NonNull NestedScrollView nestedScrollView, @NonNull RadioButton radioFaceOffTeamA,
      @NonNull RadioButton radioFaceOffTeamB, @NonNull RadioButton radioGameChangingOversTeamA,
      @NonNull RadioButton radioGameChangingOversTeamB, @NonNull RadioGroup radioGroupFaceOff,
      @NonNull RadioGroup radioGroupGameChangingOvers, @NonNull RecyclerView recycleBestBatters,
      @NonNull RecyclerView recycleStatementBestBowler,
      @NonNull RecyclerView recycleStatementExtraGiven,
      @NonNull RecyclerView recycleStatementPhasesOfPlay, @NonNull RecyclerView recycleTeamA,
      @NonNull RecyclerView recycleTeamABallWiseBoundaryPercentage,
      @NonNull RecyclerView recycleTeamACaptaincyGrid,
      @NonNull RecyclerView recycleTeamACaptaincyGridLegend, @NonNull RecyclerView recycleTeamB,
      @NonNull RecyclerView recycleTeamBBallWiseBoundaryPercentage,
      @NonNull RecyclerView recycleTeamBBestBatsman,
      @NonNull RecyclerView recycleTeamBCaptaincyGrid,
      @NonNull RecyclerView recycleTeamBCaptaincyGridLegend,
      @NonNull RecyclerView recycleTypeOfWicketLegend,
      @NonNull RecyclerView recycleViewGameChangingOvers,
      @NonNull RecyclerView recycleViewPhasesOfPlayWon,
      @NonNull RecyclerView recyclerViewFaceOffPlayers, @NonNull RecyclerView recyclerViewPhases,
      @NonNull RecyclerView rvPerformanceAgainstBowler, @NonNull TextView tvBestBatsmanTitle,
      @NonNull TextView tvBoundariesInOverTitle, @NonNull TextView tvCaptaincyGridTitle,
      @NonNull TextView tvExtraGivenA, @NonNull TextView tvExtraGivenB,
      @NonNull TextView tvExtraGivenTitle, @NonNull TextView tvExtraRunGivenXaxis,
      @NonNull TextView tvExtraRunGivenYaxis, @NonNull TextView tvFaceOffTitle,
      @NonNull TextView tvGameChangingOversTitle, @NonNull TextView tvHeadToHeadTeamAName,
      @NonNull TextView tvHeadToHeadTeamBName, @NonNull TextView tvMatchSummary,
      @NonNull TextView tvNoDataTeamABoundari, @NonNull TextView tvNoDataTeamBBoundari,
      @NonNull TextView tvPhasesOfPlayTitle, @NonNull TextView tvPhasesOfPlayWonTitle,
      @NonNull TextView tvTeamABestBatsmanTitle, @NonNull TextView tvTeamABoudariesInOverTitle,
      @NonNull TextView tvTeamACaptainName, @NonNull TextView tvTeamACaptaincyGridTitle,
      @NonNull TextView tvTeamAName, @NonNull TextView tvTeamAOvers, @NonNull TextView tvTeamAScore,
      @NonNull TextView tvTeamBBestBatsmanTitle, @NonNull TextView tvTeamBBoudariesInOverTitle,
      @NonNull TextView tvTeamBCaptainName, @NonNull TextView tvTeamBCaptaincyGridTitle,
      @NonNull TextView tvTeamBName, @NonNull TextView tvTeamBOvers, @NonNull TextView tvTeamBScore,
      @NonNull TextView tvTypeOfWicketsTitle,
      @NonNull RawLockInsightCardOverlayBinding viewBallWiseBoundaryPercentageLock,
      @NonNull RawLockInsightCardOverlayBinding viewBestBatsmanLock,
      @NonNull RawLockInsightCardOverlayBinding viewBoundariesInOverLock,
      @NonNull RawLockInsightCardOverlayBinding viewCaptaincyGridLock,
      @NonNull RawLockInsightCardOverlayBinding viewExtraGivenLock,
      @NonNull RawLockInsightCardOverlayBinding viewFaceOffLock,
      @NonNull RawLockInsightCardOverlayBinding viewGameChangingOversLock,
      @NonNull RawLockInsightCardOverlayBinding viewPhasesOfPlayLock,
      @NonNull RawLockInsightCardOverlayBinding viewTypeOfWicketsLock) {
    // The assignments copy references only and run in declaration order. With no logic between
    // them, their order does not matter; the final fields are fixed once the constructor returns.
    this.rootView = rootView;
    this.cardBallWiseBoundaryPercentage = cardBallWiseBoundaryPercentage;
    this.cardBestBatsman = cardBestBatsman;
    this.cardBoundariesInOver = cardBoundariesInOver;
    this.cardCaptaincyGrid = cardCaptaincyGrid;
    this.cardExtraGiven = cardExtraGiven;
    this.cardFaceOff = cardFaceOff;
    this.cardGameChangingOvers = cardGameChangingOvers;
    this.cardPhasesOfPlay = cardPhasesOfPlay;
    this.cardTeamABestBatsman = cardTeamABestBatsman;
    this.cardTeamACaptaincyGrid = cardTeamACaptaincyGrid;
    this.cardTeamBBestBatsman = cardTeamBBestBatsman;
    this.cardTeamBCaptaincyGrid = cardTeamBCaptaincyGrid;
    this.cardTypeOfWickets = cardTypeOfWickets;
    this.chartExtraRunGiven = chartExtraRunGiven;
    this.chartTypeOfWicketsTeamA = chartTypeOfWicketsTeamA;
    this.chartTypeOfWicketsTeamB = chartTypeOfWicketsTeamB;
    this.gameChangingOverInningARecycler = gameChangingOverInningARecycler;
    this.imgHeadToHeadTeamALogo = imgHeadToHeadTeamALogo;
    this.imgHeadToHeadTeamBLogo = imgHeadToHeadTeamBLogo;
    this.ivExtraGivenA = ivExtraGivenA;
    this.ivExtraGivenB = ivExtraGivenB;
    this.ivFilterBestBatsman = ivFilterBestBatsman;
    this.ivFilterBoundariesInOver = ivFilterBoundariesInOver;
    this.ivFilterExtraGiven = ivFilterExtraGiven;
    this.ivFilterFaceOff = ivFilterFaceOff;
    this.ivFilterGameChangingOvers = ivFilterGameChangingOvers;
    this.ivFilterPhasesOfPlay = ivFilterPhasesOfPlay;
    this.ivFilterTypeOfWickets = ivFilterTypeOfWickets;
    this.ivInfoBallWiseBoundaryPercentage = ivInfoBallWiseBoundaryPercentage;
    this.ivInfoBestBatsman = ivInfoBestBatsman;
    this.ivInfoBoundariesInOver = ivInfoBoundariesInOver;
    this.ivInfoCaptaincyGrid = ivInfoCaptaincyGrid;
    this.ivInfoExtraGiven = ivInfoExtraGiven;
    this.ivInfoFaceOff = ivInfoFaceOff;
    this.ivInfoGameChangingOvers = ivInfoGameChangingOvers;
    this.ivInfoPhasesOfPlay = ivInfoPhasesOfPlay;
    this.ivInfoTypeOfWickets = ivInfoTypeOfWickets;
    this.ivShareBallWiseBoundaryPercentage = ivShareBallWiseBoundaryPercentage;
    this.ivShareBestBatsman = ivShareBestBatsman;
    this.ivShareBoundariesInOver = ivShareBoundariesInOver;
    this.ivShareCaptaincyGrid = ivShareCaptaincyGrid;
    this.ivShareExtraGiven = ivShareExtraGiven;
    this.ivShareFaceOff = ivShareFaceOff;
    this.ivShareGameChangingOvers = ivShareGameChangingOvers;
    this.ivSharePhasesOfPlay = ivSharePhasesOfPlay;
    this.ivShareTypeOfWickets = ivShareTypeOfWickets;
    this.ivVideoBallWiseBoundaryPercentage = ivVideoBallWiseBoundaryPercentage;
    this.ivVideoBestBatsman = ivVideoBestBatsman;
    this.ivVideoBoundariesInOver = ivVideoBoundariesInOver;
    this.ivVideoCaptaincyGrid = ivVideoCaptaincyGrid;
    this.ivVideoExtraGiven = ivVideoExtraGiven;
    this.ivVideoFaceOff = ivVideoFaceOff;
    this.ivVideoGameChangingOvers = ivVideoGameChangingOvers;
    this.ivVideoPhasesOfPlay = ivVideoPhasesOfPlay;
    this.ivVideoTypeOfWickets = ivVideoTypeOfWickets;
    this.layBallWiseBoundaryPercentage = layBallWiseBoundaryPercentage;
    this.layBestBatsman = layBestBatsman;
    this.layBoundariesInOver = layBoundariesInOver;
    this.layCaptaincyGrid = layCaptaincyGrid;
    this.layExtraGiven = layExtraGiven;
    this.layFaceOff = layFaceOff;
    this.layGameChangingOvers = layGameChangingOvers;
    this.layPhasesOfPlay = layPhasesOfPlay;
    this.layTypeOfWickets = layTypeOfWickets;
    this.lnrBestBatsmanData = lnrBestBatsmanData;
    this.lnrCaptaincyGridData = lnrCaptaincyGridData;
    this.lnrExtraGivenData = lnrExtraGivenData;
    this.lnrFaceOffData = lnrFaceOffData;
    this.lnrGameChangingOversData = lnrGameChangingOversData;
    this.lnrPhasesOfPlayData = lnrPhasesOfPlayData;
    this.lnrTeamACaptaincyGridBatsmen = lnrTeamACaptaincyGridBatsmen;
    this.lnrTeamBCaptaincyGridBatsmen = lnrTeamBCaptaincyGridBatsmen;
    this.nestedScrollView = nestedScrollView;
    this.radioFaceOffTeamA = radioFaceOffTeamA;
    this.radioFaceOffTeamB = radioFaceOffTeamB;
    this.radioGameChangingOversTeamA = radioGameChangingOversTeamA;
    this.radioGameChangingOversTeamB = radioGameChangingOversTeamB;
    this.radioGroupFaceOff = radioGroupFaceOff;
    this.radioGroupGameChangingOvers = radioGroupGameChangingOvers;
    this.recycleBestBatters = recycleBestBatters;
    this.recycleStatementBestBowler = recycleStatementBestBowler;
    this.recycleStatementExtraGiven = recycleStatementExtraGiven;
    this.recycleStatementPhasesOfPlay = recycleStatementPhasesOfPlay;
    this.recycleTeamA = recycleTeamA;
    this.recycleTeamABallWiseBoundaryPercentage = recycleTeamABallWiseBoundaryPercentage;
    this.recycleTeamACaptaincyGrid = recycleTeamACaptaincyGrid;
    this.recycleTeamACaptaincyGridLegend = recycleTeamACaptaincyGridLegend;
    this.recycleTeamB = recycleTeamB;
    this.recycleTeamBBallWiseBoundaryPercentage = recycleTeamBBallWiseBoundaryPercentage;
    this.recycleTeamBBestBatsman = recycleTeamBBestBatsman;
    this.recycleTeamBCaptaincyGrid = recycleTeamBCaptaincyGrid;
    this.recycleTeamBCaptaincyGridLegend = recycleTeamBCaptaincyGridLegend;
    this.recycleTypeOfWicketLegend = recycleTypeOfWicketLegend;
    this.recycleViewGameChangingOvers = recycleViewGameChangingOvers;
    this.recycleViewPhasesOfPlayWon = recycleViewPhasesOfPlayWon;
    this.recyclerViewFaceOffPlayers = recyclerViewFaceOffPlayers;
    this.recyclerViewPhases = recyclerViewPhases;
    this.rvPerformanceAgainstBowler = rvPerformanceAgainstBowler;
    this.tvBestBatsmanTitle = tvBestBatsmanTitle;
    this.tvBoundariesInOverTitle = tvBoundariesInOverTitle;
    this.tvCaptaincyGridTitle = tvCaptaincyGridTitle;
    this.tvExtraGivenA = tvExtraGivenA;
    this.tvExtraGivenB = tvExtraGivenB;
    this.tvExtraGivenTitle = tvExtraGivenTitle;
    this.tvExtraRunGivenXaxis = tvExtraRunGivenXaxis;
    this.tvExtraRunGivenYaxis = tvExtraRunGivenYaxis;
    this.tvFaceOffTitle = tvFaceOffTitle;
    this.tvGameChangingOversTitle = tvGameChangingOversTitle;
    this.tvHeadToHeadTeamAName = tvHeadToHeadTeamAName;
    this.tvHeadToHeadTeamBName = tvHeadToHeadTeamBName;
    this.tvMatchSummary = tvMatchSummary;
    this.tvNoDataTeamABoundari = tvNoDataTeamABoundari;
    this.tvNoDataTeamBBoundari = tvNoDataTeamBBoundari;
    this.tvPhasesOfPlayTitle = tvPhasesOfPlayTitle;
    this.tvPhasesOfPlayWonTitle = tvPhasesOfPlayWonTitle;
    this.tvTeamABestBatsmanTitle = tvTeamABestBatsmanTitle;
    this.tvTeamABoudariesInOverTitle = tvTeamABoudariesInOverTitle;
    this.tvTeamACaptainName = tvTeamACaptainName;
    this.tvTeamACaptaincyGridTitle = tvTeamACaptaincyGridTitle;
    this.tvTeamAName = tvTeamAName;
    this.tvTeamAOvers = tvTeamAOvers;
    this.tvTeamAScore = tvTeamAScore;
    this.tvTeamBBestBatsmanTitle = tvTeamBBestBatsmanTitle;
    this.tvTeamBBoudariesInOverTitle = tvTeamBBoudariesInOverTitle;
    this.tvTeamBCaptainName = tvTeamBCaptainName;
    this.tvTeamBCaptaincyGridTitle = tvTeamBCaptaincyGridTitle;
    this.tvTeamBName = tvTeamBName;
    this.tvTeamBOvers = tvTeamBOvers;
    this.tvTeamBScore = tvTeamBScore;
    this.tvTypeOfWicketsTitle = tvTypeOfWicketsTitle;
    this.viewBallWiseBoundaryPercentageLock = viewBallWiseBoundaryPercentageLock;
    this.viewBestBatsmanLock = viewBestBatsmanLock;
    this.viewBoundariesInOverLock = viewBoundariesInOverLock;
    this.viewCaptaincyGridLock = viewCaptaincyGridLock;
    this.viewExtraGivenLock = viewExtraGivenLock;
    this.viewFaceOffLock = viewFaceOffLock;
    this.viewGameChangingOversLock = viewGameChangingOversLock;
    this.viewPhasesOfPlayLock = viewPhasesOfPlayLock;
    this.viewTypeOfWicketsLock = viewTypeOfWicketsLock;
  }

  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that was passed to bind, so getRoot().getParent() is the
    // container the caller or inflate(…, true) added it to, if any.
    return rootView;
  }

  @NonNull
  public static FragmentMatchBowlingInsightsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false. The inflater then has no container to
    // build the root's layout parameters from, and nothing is attached until the caller adds
    // getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMatchBowlingInsightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater for layout parameters, but attaching is turned off. This
    // makes the returned view the layout's own root, which bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.fragment_match_bowling_insights, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      // Because this runs before bind, a later missing-view exception leaves the root already
      // added to the parent.
      parent.addView(root);
    }
    // The binding is built from the inflated root alone. Lookups search under root, so views
    // elsewhere in the parent are never matched.
    return bind(root);
  }

  @NonNull
  public static FragmentMatchBowlingInsightsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which names it in the exception.
    int id;
    // The label and the String missingId declared after the block live in separate Java
    // namespaces, so they share a name without a clash. Every break in the block targets this
    // label and skips to the exception code.
    missingId: {
      // id is set before every lookup, so when a break happens it names the failing view. For
      // example, if the first two cards exist and cardBoundariesInOver does not, id equals
      // R.id.cardBoundariesInOver and the remaining lookups never run.
      id = R.id.cardBallWiseBoundaryPercentage;
      // findChildViewById is generic. Assigning it to CardView adds a cast, so a view of another
      // class under this id raises ClassCastException here instead of taking the break.
      CardView cardBallWiseBoundaryPercentage = ViewBindings.findChildViewById(rootView, id);
      if (cardBallWiseBoundaryPercentage == null) {
        break missingId;
      }

      id = R.id.cardBestBatsman;
      CardView cardBestBatsman = ViewBindings.findChildViewById(rootView, id);
      if (cardBestBatsman == null) {
        break missingId;
      }

      id = R.id.cardBoundariesInOver;
      CardView cardBoundariesInOver = ViewBindings.findChildViewById(rootView, id);
      if (cardBoundariesInOver == null) {
        break missingId;
      }

      id = R.id.cardCaptaincyGrid;
      CardView cardCaptaincyGrid = ViewBindings.findChildViewById(rootView, id);
      if (cardCaptaincyGrid == null) {
        break missingId;
      }

      id = R.id.cardExtraGiven;
      CardView cardExtraGiven = ViewBindings.findChildViewById(rootView, id);
      if (cardExtraGiven == null) {
        break missingId;
      }

      id = R.id.cardFaceOff;
      CardView cardFaceOff = ViewBindings.findChildViewById(rootView, id);
      if (cardFaceOff == null) {
        break missingId;
      }

      id = R.id.cardGameChangingOvers;
      CardView cardGameChangingOvers = ViewBindings.findChildViewById(rootView, id);
      if (cardGameChangingOvers == null) {
        break missingId;
      }

      id = R.id.cardPhasesOfPlay;
      CardView cardPhasesOfPlay = ViewBindings.findChildViewById(rootView, id);
      if (cardPhasesOfPlay == null) {
        break missingId;
      }

      id = R.id.cardTeamABestBatsman;
      CardView cardTeamABestBatsman = ViewBindings.findChildViewById(rootView, id);
      if (cardTeamABestBatsman == null) {
        break missingId;
      }

      id = R.id.cardTeamACaptaincyGrid;
      CardView cardTeamACaptaincyGrid = ViewBindings.findChildViewById(rootView, id);
      if (cardTeamACaptaincyGrid == null) {
        break missingId;
      }

      id = R.id.cardTeamBBestBatsman;
      CardView cardTeamBBestBatsman = ViewBindings.findChildViewById(rootView, id);
      if (cardTeamBBestBatsman == null) {
        break missingId;
      }

      id = R.id.cardTeamBCaptaincyGrid;
      CardView cardTeamBCaptaincyGrid = ViewBindings.findChildViewById(rootView, id);
      if (cardTeamBCaptaincyGrid == null) {
        break missingId;
      }

      id = R.id.cardTypeOfWickets;
      CardView cardTypeOfWickets = ViewBindings.findChildViewById(rootView, id);
      if (cardTypeOfWickets == null) {
        break missingId;
      }

      // This is a type check as well as a presence check. If the layout held a PieChart under
      // chartExtraRunGiven, the cast to BarChart would throw here rather than reaching the
      // missing-view path.
      id = R.id.chartExtraRunGiven;
      BarChart chartExtraRunGiven = ViewBindings.findChildViewById(rootView, id);
      if (chartExtraRunGiven == null) {
        break missingId;
      }

      id = R.id.chartTypeOfWicketsTeamA;
      PieChart chartTypeOfWicketsTeamA = ViewBindings.findChildViewById(rootView, id);
      if (chartTypeOfWicketsTeamA == null) {
        break missingId;
      }

      id = R.id.chartTypeOfWicketsTeamB;
      PieChart chartTypeOfWicketsTeamB = ViewBindings.findChildViewById(rootView, id);
      if (chartTypeOfWicketsTeamB == null) {
        break missingId;
      }

      // This lookup is independent of recycleViewGameChangingOvers further down. Both ids must be
      // present, and each failure reports its own name.
      id = R.id.gameChangingOverInningARecycler;
      RecyclerView gameChangingOverInningARecycler = ViewBindings.findChildViewById(rootView, id);
      if (gameChangingOverInningARecycler == null) {
        break missingId;
      }

      id = R.id.imgHeadToHeadTeamALogo;
      CircleImageView imgHeadToHeadTeamALogo = ViewBindings.findChildViewById(rootView, id);
      if (imgHeadToHeadTeamALogo == null) {
        break missingId;
      }

      id = R.id.imgHeadToHeadTeamBLogo;
      CircleImageView imgHeadToHeadTeamBLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgHeadToHeadTeamBLogo == null) {
        break missingId;
      }

      id = R.id.ivExtraGivenA;
      // Declared as ImageView, so any ImageView subclass under this id passes. This lookup is
      // looser than the SquaredImageView ones that follow.
      ImageView ivExtraGivenA = ViewBindings.findChildViewById(rootView, id);
      if (ivExtraGivenA == null) {
        break missingId;
      }

      id = R.id.ivExtraGivenB;
      ImageView ivExtraGivenB = ViewBindings.findChildViewById(rootView, id);
      if (ivExtraGivenB == null) {
        break missingId;
      }

      id = R.id.ivFilterBestBatsman;
      // The filter icon lookups run in the order of the field declarations, so with several icons
      // missing, only the first, here ivFilterBestBatsman, is reported.
      SquaredImageView ivFilterBestBatsman = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterBestBatsman == null) {
        break missingId;
      }

      id = R.id.ivFilterBoundariesInOver;
      SquaredImageView ivFilterBoundariesInOver = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterBoundariesInOver == null) {
        break missingId;
      }

      id = R.id.ivFilterExtraGiven;
      SquaredImageView ivFilterExtraGiven = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterExtraGiven == null) {
        break missingId;
      }

      id = R.id.ivFilterFaceOff;
      SquaredImageView ivFilterFaceOff = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterFaceOff == null) {
        break missingId;
      }

      id = R.id.ivFilterGameChangingOvers;
      SquaredImageView ivFilterGameChangingOvers = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterGameChangingOvers == null) {
        break missingId;
      }

      id = R.id.ivFilterPhasesOfPlay;
      SquaredImageView ivFilterPhasesOfPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterPhasesOfPlay == null) {
        break missingId;
      }

      id = R.id.ivFilterTypeOfWickets;
      SquaredImageView ivFilterTypeOfWickets = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterTypeOfWickets == null) {
        break missingId;
      }

      // The info, share and video lookups repeat one pattern for the nine sections. Only the first
      // missing one in this sequence determines the exception text.
      id = R.id.ivInfoBallWiseBoundaryPercentage;
      SquaredImageView ivInfoBallWiseBoundaryPercentage = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoBallWiseBoundaryPercentage == null) {
        break missingId;
      }

      id = R.id.ivInfoBestBatsman;
      SquaredImageView ivInfoBestBatsman = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoBestBatsman == null) {
        break missingId;
      }

      id = R.id.ivInfoBoundariesInOver;
      SquaredImageView ivInfoBoundariesInOver = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoBoundariesInOver == null) {
        break missingId;
      }

      id = R.id.ivInfoCaptaincyGrid;
      SquaredImageView ivInfoCaptaincyGrid = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoCaptaincyGrid == null) {
        break missingId;
      }

      id = R.id.ivInfoExtraGiven;
      SquaredImageView ivInfoExtraGiven = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoExtraGiven == null) {
        break missingId;
      }

      id = R.id.ivInfoFaceOff;
      SquaredImageView ivInfoFaceOff = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoFaceOff == null) {
        break missingId;
      }

      id = R.id.ivInfoGameChangingOvers;
      SquaredImageView ivInfoGameChangingOvers = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoGameChangingOvers == null) {
        break missingId;
      }

      id = R.id.ivInfoPhasesOfPlay;
      SquaredImageView ivInfoPhasesOfPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoPhasesOfPlay == null) {
        break missingId;
      }

      id = R.id.ivInfoTypeOfWickets;
      SquaredImageView ivInfoTypeOfWickets = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoTypeOfWickets == null) {
        break missingId;
      }

      // Share icons are looked up after all info icons. If a section lost both its info and share
      // icons, the message names the info icon.
      id = R.id.ivShareBallWiseBoundaryPercentage;
      SquaredImageView ivShareBallWiseBoundaryPercentage = ViewBindings.findChildViewById(rootView, id);
      if (ivShareBallWiseBoundaryPercentage == null) {
        break missingId;
      }

      id = R.id.ivShareBestBatsman;
      SquaredImageView ivShareBestBatsman = ViewBindings.findChildViewById(rootView, id);
      if (ivShareBestBatsman == null) {
        break missingId;
      }

      id = R.id.ivShareBoundariesInOver;
      SquaredImageView ivShareBoundariesInOver = ViewBindings.findChildViewById(rootView, id);
      if (ivShareBoundariesInOver == null) {
        break missingId;
      }

      id = R.id.ivShareCaptaincyGrid;
      SquaredImageView ivShareCaptaincyGrid = ViewBindings.findChildViewById(rootView, id);
      if (ivShareCaptaincyGrid == null) {
        break missingId;
      }

      id = R.id.ivShareExtraGiven;
      SquaredImageView ivShareExtraGiven = ViewBindings.findChildViewById(rootView, id);
      if (ivShareExtraGiven == null) {
        break missingId;
      }

      id = R.id.ivShareFaceOff;
      SquaredImageView ivShareFaceOff = ViewBindings.findChildViewById(rootView, id);
      if (ivShareFaceOff == null) {
        break missingId;
      }

      id = R.id.ivShareGameChangingOvers;
      SquaredImageView ivShareGameChangingOvers = ViewBindings.findChildViewById(rootView, id);
      if (ivShareGameChangingOvers == null) {
        break missingId;
      }

      id = R.id.ivSharePhasesOfPlay;
      SquaredImageView ivSharePhasesOfPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivSharePhasesOfPlay == null) {
        break missingId;
      }

      id = R.id.ivShareTypeOfWickets;
      SquaredImageView ivShareTypeOfWickets = ViewBindings.findChildViewById(rootView, id);
      if (ivShareTypeOfWickets == null) {
        break missingId;
      }

      // Video icons come last among the SquaredImageView lookups. A missing video icon is reported
      // only if every earlier card, chart, image and icon was found.
      id = R.id.ivVideoBallWiseBoundaryPercentage;
      SquaredImageView ivVideoBallWiseBoundaryPercentage = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoBallWiseBoundaryPercentage == null) {
        break missingId;
      }

      id = R.id.ivVideoBestBatsman;
      SquaredImageView ivVideoBestBatsman = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoBestBatsman == null) {
        break missingId;
      }

      id = R.id.ivVideoBoundariesInOver;
      SquaredImageView ivVideoBoundariesInOver = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoBoundariesInOver == null) {
        break missingId;
      }

      id = R.id.ivVideoCaptaincyGrid;
      SquaredImageView ivVideoCaptaincyGrid = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCaptaincyGrid == null) {
        break missingId;
      }

      id = R.id.ivVideoExtraGiven;
      SquaredImageView ivVideoExtraGiven = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoExtraGiven == null) {
        break missingId;
      }

      id = R.id.ivVideoFaceOff;
      SquaredImageView ivVideoFaceOff = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoFaceOff == null) {
        break missingId;
      }

      id = R.id.ivVideoGameChangingOvers;
      SquaredImageView ivVideoGameChangingOvers = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoGameChangingOvers == null) {
        break missingId;
      }

      id = R.id.ivVideoPhasesOfPlay;
      SquaredImageView ivVideoPhasesOfPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoPhasesOfPlay == null) {
        break missingId;
      }

      id = R.id.ivVideoTypeOfWickets;
      SquaredImageView ivVideoTypeOfWickets = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoTypeOfWickets == null) {
        break missingId;
      }

      // The lay containers are cast to LinearLayout. A layout that switched one of them to another
      // ViewGroup class would throw ClassCastException here.
      id = R.id.layBallWiseBoundaryPercentage;
      LinearLayout layBallWiseBoundaryPercentage = ViewBindings.findChildViewById(rootView, id);
      if (layBallWiseBoundaryPercentage == null) {
        break missingId;
      }

      id = R.id.layBestBatsman;
      LinearLayout layBestBatsman = ViewBindings.findChildViewById(rootView, id);
      if (layBestBatsman == null) {
        break missingId;
      }

      id = R.id.layBoundariesInOver;
      LinearLayout layBoundariesInOver = ViewBindings.findChildViewById(rootView, id);
      if (layBoundariesInOver == null) {
        break missingId;
      }

      id = R.id.layCaptaincyGrid;
      LinearLayout layCaptaincyGrid = ViewBindings.findChildViewById(rootView, id);
      if (layCaptaincyGrid == null) {
        break missingId;
      }

      id = R.id.layExtraGiven;
      LinearLayout layExtraGiven = ViewBindings.findChildViewById(rootView, id);
      if (layExtraGiven == null) {
        break missingId;
      }

      id = R.id.layFaceOff;
      LinearLayout layFaceOff = ViewBindings.findChildViewById(rootView, id);
      if (layFaceOff == null) {
        break missingId;
      }

      id = R.id.layGameChangingOvers;
      LinearLayout layGameChangingOvers = ViewBindings.findChildViewById(rootView, id);
      if (layGameChangingOvers == null) {
        break missingId;
      }

      id = R.id.layPhasesOfPlay;
      LinearLayout layPhasesOfPlay = ViewBindings.findChildViewById(rootView, id);
      if (layPhasesOfPlay == null) {
        break missingId;
      }

      id = R.id.layTypeOfWickets;
      LinearLayout layTypeOfWickets = ViewBindings.findChildViewById(rootView, id);
      if (layTypeOfWickets == null) {
        break missingId;
      }

      // The data containers follow. The TeamA and TeamB captaincy grid batsmen containers are
      // looked up last in this run, after the six section containers.
      id = R.id.lnrBestBatsmanData;
      LinearLayout lnrBestBatsmanData = ViewBindings.findChildViewById(rootView, id);
      if (lnrBestBatsmanData == null) {
        break missingId;
      }

      id = R.id.lnrCaptaincyGridData;
      LinearLayout lnrCaptaincyGridData = ViewBindings.findChildViewById(rootView, id);
      if (lnrCaptaincyGridData == null) {
        break missingId;
      }

      id = R.id.lnrExtraGivenData;
      LinearLayout lnrExtraGivenData = ViewBindings.findChildViewById(rootView, id);
      if (lnrExtraGivenData == null) {
        break missingId;
      }

      id = R.id.lnrFaceOffData;
      LinearLayout lnrFaceOffData = ViewBindings.findChildViewById(rootView, id);
      if (lnrFaceOffData == null) {
        break missingId;
      }

      id = R.id.lnrGameChangingOversData;
      LinearLayout lnrGameChangingOversData = ViewBindings.findChildViewById(rootView, id);
      if (lnrGameChangingOversData == null) {
        break missingId;
      }

      id = R.id.lnrPhasesOfPlayData;
      LinearLayout lnrPhasesOfPlayData = ViewBindings.findChildViewById(rootView, id);
      if (lnrPhasesOfPlayData == null) {
        break missingId;
      }

      id = R.id.lnrTeamACaptaincyGridBatsmen;
      LinearLayout lnrTeamACaptaincyGridBatsmen = ViewBindings.findChildViewById(rootView, id);
      if (lnrTeamACaptaincyGridBatsmen == null) {
        break missingId;
      }

      id = R.id.lnrTeamBCaptaincyGridBatsmen;
      LinearLayout lnrTeamBCaptaincyGridBatsmen = ViewBindings.findChildViewById(rootView, id);
      if (lnrTeamBCaptaincyGridBatsmen == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      // The search from rootView reaches views at any depth, including those inside this scroll
      // view. The order here is that of the field names, not of the hierarchy.
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.radioFaceOffTeamA;
      // Buttons are found before the RadioGroups that hold them, which works because each lookup
      // searches the full subtree of rootView on its own.
      RadioButton radioFaceOffTeamA = ViewBindings.findChildViewById(rootView, id);
      if (radioFaceOffTeamA == null) {
        break missingId;
      }

      id = R.id.radioFaceOffTeamB;
      RadioButton radioFaceOffTeamB = ViewBindings.findChildViewById(rootView, id);
      if (radioFaceOffTeamB == null) {
        break missingId;
      }

      id = R.id.radioGameChangingOversTeamA;
      RadioButton radioGameChangingOversTeamA = ViewBindings.findChildViewById(rootView, id);
      if (radioGameChangingOversTeamA == null) {
        break missingId;
      }

      id = R.id.radioGameChangingOversTeamB;
      RadioButton radioGameChangingOversTeamB = ViewBindings.findChildViewById(rootView, id);
      if (radioGameChangingOversTeamB == null) {
        break missingId;
      }

      id = R.id.radioGroupFaceOff;
      RadioGroup radioGroupFaceOff = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupFaceOff == null) {
        break missingId;
      }

      id = R.id.radioGroupGameChangingOvers;
      RadioGroup radioGroupGameChangingOvers = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupGameChangingOvers == null) {
        break missingId;
      }

      id = R.id.recycleBestBatters;
      // RecyclerView lookups only check presence and type. Adapters, layout managers and item
      // decorations are all left for the caller.
      RecyclerView recycleBestBatters = ViewBindings.findChildViewById(rootView, id);
      if (recycleBestBatters == null) {
        break missingId;
      }

      id = R.id.recycleStatementBestBowler;
      RecyclerView recycleStatementBestBowler = ViewBindings.findChildViewById(rootView, id);
      if (recycleStatementBestBowler == null) {
        break missingId;
      }

      id = R.id.recycleStatementExtraGiven;
      RecyclerView recycleStatementExtraGiven = ViewBindings.findChildViewById(rootView, id);
      if (recycleStatementExtraGiven == null) {
        break missingId;
      }

      id = R.id.recycleStatementPhasesOfPlay;
      RecyclerView recycleStatementPhasesOfPlay = ViewBindings.findChildViewById(rootView, id);
      if (recycleStatementPhasesOfPlay == null) {
        break missingId;
      }

      id = R.id.recycleTeamA;
      // recycleTeamA and recycleTeamB are checked at separate points, with the Team A ball-wise,
      // captaincy grid and legend recyclers in between.
      RecyclerView recycleTeamA = ViewBindings.findChildViewById(rootView, id);
      if (recycleTeamA == null) {
        break missingId;
      }

      id = R.id.recycleTeamABallWiseBoundaryPercentage;
      RecyclerView recycleTeamABallWiseBoundaryPercentage = ViewBindings.findChildViewById(rootView, id);
      if (recycleTeamABallWiseBoundaryPercentage == null) {
        break missingId;
      }

      id = R.id.recycleTeamACaptaincyGrid;
      RecyclerView recycleTeamACaptaincyGrid = ViewBindings.findChildViewById(rootView, id);
      if (recycleTeamACaptaincyGrid == null) {
        break missingId;
      }

      id = R.id.recycleTeamACaptaincyGridLegend;
      RecyclerView recycleTeamACaptaincyGridLegend = ViewBindings.findChildViewById(rootView, id);
      if (recycleTeamACaptaincyGridLegend == null) {
        break missingId;
      }

      id = R.id.recycleTeamB;
      RecyclerView recycleTeamB = ViewBindings.findChildViewById(rootView, id);
      if (recycleTeamB == null) {
        break missingId;
      }

      id = R.id.recycleTeamBBallWiseBoundaryPercentage;
      RecyclerView recycleTeamBBallWiseBoundaryPercentage = ViewBindings.findChildViewById(rootView, id);
      if (recycleTeamBBallWiseBoundaryPercentage == null) {
        break missingId;
      }

      id = R.id.recycleTeamBBestBatsman;
      RecyclerView recycleTeamBBestBatsman = ViewBindings.findChildViewById(rootView, id);
      if (recycleTeamBBestBatsman == null) {
        break missingId;
      }

      id = R.id.recycleTeamBCaptaincyGrid;
      RecyclerView recycleTeamBCaptaincyGrid = ViewBindings.findChildViewById(rootView, id);
      if (recycleTeamBCaptaincyGrid == null) {
        break missingId;
      }

      id = R.id.recycleTeamBCaptaincyGridLegend;
      RecyclerView recycleTeamBCaptaincyGridLegend = ViewBindings.findChildViewById(rootView, id);
      if (recycleTeamBCaptaincyGridLegend == null) {
        break missingId;
      }

      id = R.id.recycleTypeOfWicketLegend;
      RecyclerView recycleTypeOfWicketLegend = ViewBindings.findChildViewById(rootView, id);
      if (recycleTypeOfWicketLegend == null) {
        break missingId;
      }

      id = R.id.recycleViewGameChangingOvers;
      RecyclerView recycleViewGameChangingOvers = ViewBindings.findChildViewById(rootView, id);
      if (recycleViewGameChangingOvers == null) {
        break missingId;
      }

      id = R.id.recycleViewPhasesOfPlayWon;
      RecyclerView recycleViewPhasesOfPlayWon = ViewBindings.findChildViewById(rootView, id);
      if (recycleViewPhasesOfPlayWon == null) {
        break missingId;
      }

      id = R.id.recyclerViewFaceOffPlayers;
      RecyclerView recyclerViewFaceOffPlayers = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFaceOffPlayers == null) {
        break missingId;
      }

      id = R.id.recyclerViewPhases;
      RecyclerView recyclerViewPhases = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPhases == null) {
        break missingId;
      }

      id = R.id.rvPerformanceAgainstBowler;
      RecyclerView rvPerformanceAgainstBowler = ViewBindings.findChildViewById(rootView, id);
      if (rvPerformanceAgainstBowler == null) {
        break missingId;
      }

      id = R.id.tvBestBatsmanTitle;
      // Text lookups cast to the project's TextView class. A plain android.widget.TextView left in
      // the layout under one of these ids would fail the cast.
      TextView tvBestBatsmanTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBestBatsmanTitle == null) {
        break missingId;
      }

      id = R.id.tvBoundariesInOverTitle;
      TextView tvBoundariesInOverTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBoundariesInOverTitle == null) {
        break missingId;
      }

      id = R.id.tvCaptaincyGridTitle;
      TextView tvCaptaincyGridTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCaptaincyGridTitle == null) {
        break missingId;
      }

      id = R.id.tvExtraGivenA;
      TextView tvExtraGivenA = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraGivenA == null) {
        break missingId;
      }

      id = R.id.tvExtraGivenB;
      TextView tvExtraGivenB = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraGivenB == null) {
        break missingId;
      }

      id = R.id.tvExtraGivenTitle;
      TextView tvExtraGivenTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraGivenTitle == null) {
        break missingId;
      }

      id = R.id.tvExtraRunGivenXaxis;
      TextView tvExtraRunGivenXaxis = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraRunGivenXaxis == null) {
        break missingId;
      }

      id = R.id.tvExtraRunGivenYaxis;
      TextView tvExtraRunGivenYaxis = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraRunGivenYaxis == null) {
        break missingId;
      }

      id = R.id.tvFaceOffTitle;
      TextView tvFaceOffTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFaceOffTitle == null) {
        break missingId;
      }

      id = R.id.tvGameChangingOversTitle;
      TextView tvGameChangingOversTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGameChangingOversTitle == null) {
        break missingId;
      }

      id = R.id.tvHeadToHeadTeamAName;
      TextView tvHeadToHeadTeamAName = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadToHeadTeamAName == null) {
        break missingId;
      }

      id = R.id.tvHeadToHeadTeamBName;
      TextView tvHeadToHeadTeamBName = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadToHeadTeamBName == null) {
        break missingId;
      }

      id = R.id.tvMatchSummary;
      TextView tvMatchSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchSummary == null) {
        break missingId;
      }

      id = R.id.tvNoDataTeamABoundari;
      // The odd spelling is part of the resource id itself. The lookup and the field both depend
      // on R.id.tvNoDataTeamABoundari existing under exactly this name.
      TextView tvNoDataTeamABoundari = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataTeamABoundari == null) {
        break missingId;
      }

      id = R.id.tvNoDataTeamBBoundari;
      TextView tvNoDataTeamBBoundari = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataTeamBBoundari == null) {
        break missingId;
      }

      id = R.id.tvPhasesOfPlayTitle;
      TextView tvPhasesOfPlayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPhasesOfPlayTitle == null) {
        break missingId;
      }

      id = R.id.tvPhasesOfPlayWonTitle;
      TextView tvPhasesOfPlayWonTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPhasesOfPlayWonTitle == null) {
        break missingId;
      }

      id = R.id.tvTeamABestBatsmanTitle;
      TextView tvTeamABestBatsmanTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamABestBatsmanTitle == null) {
        break missingId;
      }

      id = R.id.tvTeamABoudariesInOverTitle;
      // Same rule as for the field: this line compiles only while the layout declares
      // tvTeamABoudariesInOverTitle with this exact spelling.
      TextView tvTeamABoudariesInOverTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamABoudariesInOverTitle == null) {
        break missingId;
      }

      id = R.id.tvTeamACaptainName;
      TextView tvTeamACaptainName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamACaptainName == null) {
        break missingId;
      }

      id = R.id.tvTeamACaptaincyGridTitle;
      TextView tvTeamACaptaincyGridTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamACaptaincyGridTitle == null) {
        break missingId;
      }

      id = R.id.tvTeamAName;
      TextView tvTeamAName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamAName == null) {
        break missingId;
      }

      id = R.id.tvTeamAOvers;
      TextView tvTeamAOvers = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamAOvers == null) {
        break missingId;
      }

      id = R.id.tvTeamAScore;
      TextView tvTeamAScore = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamAScore == null) {
        break missingId;
      }

      id = R.id.tvTeamBBestBatsmanTitle;
      TextView tvTeamBBestBatsmanTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamBBestBatsmanTitle == null) {
        break missingId;
      }

      id = R.id.tvTeamBBoudariesInOverTitle;
      TextView tvTeamBBoudariesInOverTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamBBoudariesInOverTitle == null) {
        break missingId;
      }

      id = R.id.tvTeamBCaptainName;
      TextView tvTeamBCaptainName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamBCaptainName == null) {
        break missingId;
      }

      id = R.id.tvTeamBCaptaincyGridTitle;
      TextView tvTeamBCaptaincyGridTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamBCaptaincyGridTitle == null) {
        break missingId;
      }

      id = R.id.tvTeamBName;
      TextView tvTeamBName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamBName == null) {
        break missingId;
      }

      id = R.id.tvTeamBOvers;
      TextView tvTeamBOvers = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamBOvers == null) {
        break missingId;
      }

      id = R.id.tvTeamBScore;
      TextView tvTeamBScore = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamBScore == null) {
        break missingId;
      }

      id = R.id.tvTypeOfWicketsTitle;
      // This is the last plain lookup. After it, each remaining id is an overlay whose host view
      // is found and then handed to the nested binding.
      TextView tvTypeOfWicketsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeOfWicketsTitle == null) {
        break missingId;
      }

      id = R.id.viewBallWiseBoundaryPercentageLock;
      // Looked up as a plain View, since only the overlay's root is needed here. The nested bind
      // below resolves the overlay's own children.
      View viewBallWiseBoundaryPercentageLock = ViewBindings.findChildViewById(rootView, id);
      if (viewBallWiseBoundaryPercentageLock == null) {
        break missingId;
      }
      // The nested bind runs at once, before the next overlay is looked up. If it throws, that
      // exception leaves this method and the later overlays are never bound.
      RawLockInsightCardOverlayBinding binding_viewBallWiseBoundaryPercentageLock = RawLockInsightCardOverlayBinding.bind(viewBallWiseBoundaryPercentageLock);

      id = R.id.viewBestBatsmanLock;
      // This follows the same pattern as the first overlay: find the host view, break with its id
      // if absent, then bind it. Each overlay gets its own RawLockInsightCardOverlayBinding
      // instance.
      View viewBestBatsmanLock = ViewBindings.findChildViewById(rootView, id);
      if (viewBestBatsmanLock == null) {
        break missingId;
      }
      RawLockInsightCardOverlayBinding binding_viewBestBatsmanLock = RawLockInsightCardOverlayBinding.bind(viewBestBatsmanLock);

      id = R.id.viewBoundariesInOverLock;
      View viewBoundariesInOverLock = ViewBindings.findChildViewById(rootView, id);
      if (viewBoundariesInOverLock == null) {
        break missingId;
      }
      RawLockInsightCardOverlayBinding binding_viewBoundariesInOverLock = RawLockInsightCardOverlayBinding.bind(viewBoundariesInOverLock);

      id = R.id.viewCaptaincyGridLock;
      View viewCaptaincyGridLock = ViewBindings.findChildViewById(rootView, id);
      if (viewCaptaincyGridLock == null) {
        break missingId;
      }
      RawLockInsightCardOverlayBinding binding_viewCaptaincyGridLock = RawLockInsightCardOverlayBinding.bind(viewCaptaincyGridLock);

      id = R.id.viewExtraGivenLock;
      View viewExtraGivenLock = ViewBindings.findChildViewById(rootView, id);
      if (viewExtraGivenLock == null) {
        break missingId;
      }
      RawLockInsightCardOverlayBinding binding_viewExtraGivenLock = RawLockInsightCardOverlayBinding.bind(viewExtraGivenLock);

      // This is the face off overlay. A failure here leaves id at R.id.viewFaceOffLock, and the
      // game changing overs, phases of play and type of wickets overlays are not looked up.
      id = R.id.viewFaceOffLock;
      View viewFaceOffLock = ViewBindings.findChildViewById(rootView, id);
      if (viewFaceOffLock == null) {
        break missingId;
      }
      RawLockInsightCardOverlayBinding binding_viewFaceOffLock = RawLockInsightCardOverlayBinding.bind(viewFaceOffLock);

      id = R.id.viewGameChangingOversLock;
      View viewGameChangingOversLock = ViewBindings.findChildViewById(rootView, id);
      if (viewGameChangingOversLock == null) {
        break missingId;
      }
      RawLockInsightCardOverlayBinding binding_viewGameChangingOversLock = RawLockInsightCardOverlayBinding.bind(viewGameChangingOversLock);

      id = R.id.viewPhasesOfPlayLock;
      View viewPhasesOfPlayLock = ViewBindings.findChildViewById(rootView, id);
      if (viewPhasesOfPlayLock == null) {
        break missingId;
      }
      RawLockInsightCardOverlayBinding binding_viewPhasesOfPlayLock = RawLockInsightCardOverlayBinding.bind(viewPhasesOfPlayLock);

      id = R.id.viewTypeOfWicketsLock;
      // This is the last lookup in the block. Once it passes and its overlay is bound, every field
      // value is ready for the constructor.
      View viewTypeOfWicketsLock = ViewBindings.findChildViewById(rootView, id);
      if (viewTypeOfWicketsLock == null) {
        break missingId;
      }
      // This is the last nested bind. After it, the only step left that can throw is the
      // LinearLayout cast in the return statement.
      RawLockInsightCardOverlayBinding binding_viewTypeOfWicketsLock = RawLockInsightCardOverlayBinding.bind(viewTypeOfWicketsLock);

      // Reached only when nothing was missing. The arguments follow the constructor's parameter
      // order, and the root cast is checked here.
      return new FragmentMatchBowlingInsightsBinding((LinearLayout) rootView,
          cardBallWiseBoundaryPercentage, cardBestBatsman, cardBoundariesInOver, cardCaptaincyGrid,
          cardExtraGiven, cardFaceOff, cardGameChangingOvers, cardPhasesOfPlay,
          cardTeamABestBatsman, cardTeamACaptaincyGrid, cardTeamBBestBatsman,
          cardTeamBCaptaincyGrid, cardTypeOfWickets, chartExtraRunGiven, chartTypeOfWicketsTeamA,
          chartTypeOfWicketsTeamB, gameChangingOverInningARecycler, imgHeadToHeadTeamALogo,
          imgHeadToHeadTeamBLogo, ivExtraGivenA, ivExtraGivenB, ivFilterBestBatsman,
          ivFilterBoundariesInOver, ivFilterExtraGiven, ivFilterFaceOff, ivFilterGameChangingOvers,
          ivFilterPhasesOfPlay, ivFilterTypeOfWickets, ivInfoBallWiseBoundaryPercentage,
          ivInfoBestBatsman, ivInfoBoundariesInOver, ivInfoCaptaincyGrid, ivInfoExtraGiven,
          ivInfoFaceOff, ivInfoGameChangingOvers, ivInfoPhasesOfPlay, ivInfoTypeOfWickets,
          ivShareBallWiseBoundaryPercentage, ivShareBestBatsman, ivShareBoundariesInOver,
          ivShareCaptaincyGrid, ivShareExtraGiven, ivShareFaceOff, ivShareGameChangingOvers,
          ivSharePhasesOfPlay, ivShareTypeOfWickets, ivVideoBallWiseBoundaryPercentage,
          ivVideoBestBatsman, ivVideoBoundariesInOver, ivVideoCaptaincyGrid, ivVideoExtraGiven,
          ivVideoFaceOff, ivVideoGameChangingOvers, ivVideoPhasesOfPlay, ivVideoTypeOfWickets,
          layBallWiseBoundaryPercentage, layBestBatsman, layBoundariesInOver, layCaptaincyGrid,
          layExtraGiven, layFaceOff, layGameChangingOvers, layPhasesOfPlay, layTypeOfWickets,
          lnrBestBatsmanData, lnrCaptaincyGridData, lnrExtraGivenData, lnrFaceOffData,
          lnrGameChangingOversData, lnrPhasesOfPlayData, lnrTeamACaptaincyGridBatsmen,
          lnrTeamBCaptaincyGridBatsmen, nestedScrollView, radioFaceOffTeamA, radioFaceOffTeamB,
          radioGameChangingOversTeamA, radioGameChangingOversTeamB, radioGroupFaceOff,
          radioGroupGameChangingOvers, recycleBestBatters, recycleStatementBestBowler,
          recycleStatementExtraGiven, recycleStatementPhasesOfPlay, recycleTeamA,
          recycleTeamABallWiseBoundaryPercentage, recycleTeamACaptaincyGrid,
          recycleTeamACaptaincyGridLegend, recycleTeamB, recycleTeamBBallWiseBoundaryPercentage,
          recycleTeamBBestBatsman, recycleTeamBCaptaincyGrid, recycleTeamBCaptaincyGridLegend,
          recycleTypeOfWicketLegend, recycleViewGameChangingOvers, recycleViewPhasesOfPlayWon,
          recyclerViewFaceOffPlayers, recyclerViewPhases, rvPerformanceAgainstBowler,
          tvBestBatsmanTitle, tvBoundariesInOverTitle, tvCaptaincyGridTitle, tvExtraGivenA,
          tvExtraGivenB, tvExtraGivenTitle, tvExtraRunGivenXaxis, tvExtraRunGivenYaxis,
          tvFaceOffTitle, tvGameChangingOversTitle, tvHeadToHeadTeamAName, tvHeadToHeadTeamBName,
          tvMatchSummary, tvNoDataTeamABoundari, tvNoDataTeamBBoundari, tvPhasesOfPlayTitle,
          tvPhasesOfPlayWonTitle, tvTeamABestBatsmanTitle, tvTeamABoudariesInOverTitle,
          tvTeamACaptainName, tvTeamACaptaincyGridTitle, tvTeamAName, tvTeamAOvers, tvTeamAScore,
          tvTeamBBestBatsmanTitle, tvTeamBBoudariesInOverTitle, tvTeamBCaptainName,
          tvTeamBCaptaincyGridTitle, tvTeamBName, tvTeamBOvers, tvTeamBScore, tvTypeOfWicketsTitle,
          binding_viewBallWiseBoundaryPercentageLock, binding_viewBestBatsmanLock,
          binding_viewBoundariesInOverLock, binding_viewCaptaincyGridLock,
          binding_viewExtraGivenLock, binding_viewFaceOffLock, binding_viewGameChangingOversLock,
          binding_viewPhasesOfPlayLock, binding_viewTypeOfWicketsLock);
    }
    // Reached only through a break from the block. getResourceName turns the failing int id into
    // its package:type/entry form, for example a name ending in id/cardFaceOff.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException whose message names the missing view. It is thrown
    // after any attaching done by inflate, and no binding object is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
