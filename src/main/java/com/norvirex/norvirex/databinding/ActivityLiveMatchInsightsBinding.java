/*
 * Holds one reference to each required view of the activity_live_match_insights layout, so callers
 * reach views through fields instead of repeated id lookups. inflate builds the view tree from the
 * layout resource, optionally attaches it to a parent, and passes the new root to bind. bind
 * resolves each id below that root in a fixed order and stops at the first one it cannot find.
 * When every lookup succeeds, bind passes all the views to the private constructor, which stores
 * them in final fields. Six ids are stored as RawLockInsightCardOverlayBinding objects, built by
 * that class's own bind, rather than as plain views.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.tabs.TabLayout;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.SquaredImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * Typed references to the views of the activity_live_match_insights layout.
 * Instances come from bind, which fills every field or throws.
 */
public final class ActivityLiveMatchInsightsBinding {
  /**
   * Private and reachable only through getRoot. bind fills it by casting the View it was given, so
   * the layout's root element must be a LinearLayout. Otherwise bind fails with
   * ClassCastException, and it does so only after every id lookup has already succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Material TabLayout. Like every public field here it is final, and it is non-null once bind
   * returns, so the reference stays fixed for the life of this binding object.
   */
  @NonNull
  public final TabLayout batsmanAnalysisTabLayout;

  /**
   * Filled from R.id.bowlerAnalysisTabLayout. If the view carrying that id is not a TabLayout or a
   * subclass, bind throws ClassCastException rather than returning a binding.
   */
  @NonNull
  public final TabLayout bowlerAnalysisTabLayout;

  /**
   * Fields are declared in alphabetical order of their ids. The constructor and bind keep that
   * same order, which is also the order in which bind detects a missing view.
   */
  @NonNull
  public final CardView cardBatsmanAnalysis;

  @NonNull
  public final CardView cardBattingOrder;

  @NonNull
  public final CardView cardBowlerAnalysis;

  @NonNull
  public final CardView cardBowlingOrder;

  @NonNull
  public final CardView cardFightingTotal;

  /**
   * androidx CardView. This class only stores the reference and does not change the card's
   * properties.
   */
  @NonNull
  public final CardView cardMatchDetail;

  @NonNull
  public final CardView cardOverComparision;

  @NonNull
  public final CardView cardQuickInsights;

  @NonNull
  public final CardView cardTargetScore;

  /**
   * Found by its own id, like every other card. Lookup does not depend on where the card sits in
   * the layout's nesting, so it may be at any depth below the root.
   */
  @NonNull
  public final CardView cardTop;

  @NonNull
  public final CardView cardTopBowling;

  /**
   * LineChart from the MPAndroidChart library. The element with this id in the layout must be that
   * class or a subclass for the lookup in bind to pass.
   */
  @NonNull
  public final LineChart chartOverComparision;

  /**
   * Typed as the app's com.norvirex.android.view.EditText, not android.widget.EditText, so the
   * view carrying this id must be an instance of that class.
   */
  @NonNull
  public final EditText edtTargetScore;

  /**
   * SquaredImageView from com.norvirex.android.view. Every iv field uses this type except
   * ivSwapBattingOrder.
   */
  @NonNull
  public final SquaredImageView ivFilterFightingTotal;

  @NonNull
  public final SquaredImageView ivInfoBatsmanAnalysis;

  @NonNull
  public final SquaredImageView ivInfoBattingOrder;

  @NonNull
  public final SquaredImageView ivInfoBowlerAnalysis;

  @NonNull
  public final SquaredImageView ivInfoBowlingOrder;

  @NonNull
  public final SquaredImageView ivInfoFightingTotal;

  @NonNull
  public final SquaredImageView ivInfoOverComparision;

  @NonNull
  public final SquaredImageView ivInfoQuickInsights;

  @NonNull
  public final SquaredImageView ivInfoTargetScore;

  /**
   * The two legend fields are separate ids, each looked up independently. Removing either id from
   * the layout makes bind fail even if the other is present.
   */
  @NonNull
  public final SquaredImageView ivOverComparisionLegendTeamA;

  @NonNull
  public final SquaredImageView ivOverComparisionLegendTeamB;

  @NonNull
  public final SquaredImageView ivShareBatsmanAnalysis;

  @NonNull
  public final SquaredImageView ivShareBattingOrder;

  @NonNull
  public final SquaredImageView ivShareBowlerAnalysis;

  @NonNull
  public final SquaredImageView ivShareBowlingOrder;

  @NonNull
  public final SquaredImageView ivShareFightingTotal;

  @NonNull
  public final SquaredImageView ivShareOverComparision;

  @NonNull
  public final SquaredImageView ivShareQuickInsights;

  @NonNull
  public final SquaredImageView ivShareTargetScore;

  /**
   * The only iv field typed as the platform ImageView. Any ImageView subclass in the layout
   * satisfies it, whereas the SquaredImageView fields need that specific class or a subclass.
   */
  @NonNull
  public final ImageView ivSwapBattingOrder;

  @NonNull
  public final SquaredImageView ivVideoBatsmanAnalysis;

  @NonNull
  public final SquaredImageView ivVideoBowlerAnalysis;

  /**
   * Same LinearLayout class as the root but a distinct descendant. The lay and lnr fields name
   * different ids, and bind looks each one up on its own.
   */
  @NonNull
  public final LinearLayout layBatsmanAnalysis;

  @NonNull
  public final LinearLayout layBattingOrder;

  @NonNull
  public final LinearLayout layBowlerAnalysis;

  @NonNull
  public final LinearLayout layBowlingOrder;

  @NonNull
  public final LinearLayout layFightingTotal;

  @NonNull
  public final LinearLayout lnrBatsmanAnalysisData;

  @NonNull
  public final LinearLayout lnrBattingOrderData;

  @NonNull
  public final LinearLayout lnrBowlerAnalysisData;

  @NonNull
  public final LinearLayout lnrBowlingOrderData;

  @NonNull
  public final LinearLayout lnrFightingTotalData;

  @NonNull
  public final LinearLayout lnrOverComparisionData;

  /**
   * androidx NestedScrollView found below the root by id. It is therefore a different object from
   * the LinearLayout that getRoot returns.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * RecyclerView held as a bare reference. Nothing in this class sets an adapter or layout manager
   * on it.
   */
  @NonNull
  public final RecyclerView recycleFightingTotal;

  @NonNull
  public final RecyclerView recycleStatementOverComparision;

  @NonNull
  public final RecyclerView recycleStatementQuickInsights;

  /**
   * One of the four TabLayout fields. Each is found by its own id, so any two of them are always
   * distinct views.
   */
  @NonNull
  public final TabLayout topBowlingTabLayout;

  @NonNull
  public final TabLayout topTabLayout;

  /**
   * Typed as com.norvirex.android.view.TextView, the class that every tv and txt field uses. A
   * plain android.widget.TextView under this id would fail the cast in bind.
   */
  @NonNull
  public final TextView tvBatsmanAnalysisTitle;

  @NonNull
  public final TextView tvBattingOrder;

  @NonNull
  public final TextView tvBowlerAnalysisTitle;

  @NonNull
  public final TextView tvBowlingOrder;

  @NonNull
  public final TextView tvCityDateOver;

  @NonNull
  public final TextView tvFightingTotal;

  @NonNull
  public final TextView tvMatchSummury;

  @NonNull
  public final TextView tvOverComparision;

  @NonNull
  public final TextView tvOverComparisionTeamAName;

  @NonNull
  public final TextView tvOverComparisionTeamBName;

  @NonNull
  public final TextView tvOverComparisionXAxis;

  @NonNull
  public final TextView tvOverComparisionYAxis;

  @NonNull
  public final TextView tvQuickInsightsTitle;

  @NonNull
  public final TextView tvTargetScore;

  @NonNull
  public final TextView tvTargetScoreCRR;

  @NonNull
  public final TextView tvTargetScoreOverPlayed;

  @NonNull
  public final TextView tvTargetScoreOvers;

  @NonNull
  public final TextView tvTargetScoreRRR;

  @NonNull
  public final TextView tvTargetScoreRun;

  @NonNull
  public final TextView tvTeamAName;

  @NonNull
  public final TextView tvTeamAOvers;

  @NonNull
  public final TextView tvTeamAScore;

  @NonNull
  public final TextView tvTeamBName;

  @NonNull
  public final TextView tvTeamBOvers;

  @NonNull
  public final TextView tvTeamBScore;

  @NonNull
  public final TextView tvTournamentName;

  /**
   * The txt fields follow the same rule as the tv fields. Their type is the app's TextView class,
   * and each must be present for bind to succeed.
   */
  @NonNull
  public final TextView txtFielder1;

  @NonNull
  public final TextView txtFielder1Bowling;

  @NonNull
  public final TextView txtFielder2;

  @NonNull
  public final TextView txtFielder2Bowling;

  /**
   * Holds a RawLockInsightCardOverlayBinding, not a View. bind finds the view with this id and
   * hands it to RawLockInsightCardOverlayBinding.bind, so views inside that overlay are reached
   * through this object's fields.
   */
  @NonNull
  public final RawLockInsightCardOverlayBinding viewBatsmanAnalysisLock;

  @NonNull
  public final RawLockInsightCardOverlayBinding viewBattingOrderLock;

  @NonNull
  public final RawLockInsightCardOverlayBinding viewBowlerAnalysisLock;

  @NonNull
  public final RawLockInsightCardOverlayBinding viewBowlingOrderLock;

  @NonNull
  public final RawLockInsightCardOverlayBinding viewFightingTotalLock;

  /**
   * Last of the six overlay fields. Each is built from a different id, so each wraps a different
   * view, because a view carries only one id.
   */
  @NonNull
  public final RawLockInsightCardOverlayBinding viewOverComparisionLock;

  /**
   * androidx.viewpager ViewPager, not ViewPager2. All four pager fields share this class, so the
   * layout must use it for each of their ids.
   */
  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final ViewPager viewPagerBatsmanAnalysis;

  @NonNull
  public final ViewPager viewPagerBowlerAnalysis;

  @NonNull
  public final ViewPager viewPagerBowling;

  /**
   * Private, so instances come only from bind. Parameters are positional and many share a type,
   * which means swapping two same-typed arguments still compiles but silently binds the wrong
   * views.
   */
  private ActivityLiveMatchInsightsBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout batsmanAnalysisTabLayout, @NonNull TabLayout bowlerAnalysisTabLayout,
      @NonNull CardView cardBatsmanAnalysis, @NonNull CardView cardBattingOrder,
      @NonNull CardView cardBowlerAnalysis, @NonNull CardView cardBowlingOrder,
      @NonNull CardView cardFightingTotal, @NonNull CardView cardMatchDetail,
      @NonNull CardView cardOverComparision, @NonNull CardView cardQuickInsights,
      @NonNull CardView cardTargetScore, @NonNull CardView cardTop,
      @NonNull CardView cardTopBowling, @NonNull LineChart chartOverComparision,
      @NonNull EditText edtTargetScore, @NonNull SquaredImageView ivFilterFightingTotal,
      @NonNull SquaredImageView ivInfoBatsmanAnalysis, @NonNull SquaredImageView ivInfoBattingOrder,
      @NonNull SquaredImageView ivInfoBowlerAnalysis, @NonNull SquaredImageView ivInfoBowlingOrder,
      @NonNull SquaredImageView ivInfoFightingTotal,
      @NonNull SquaredImageView ivInfoOverComparision,
      @NonNull SquaredImageView ivInfoQuickInsights, @NonNull SquaredImageView ivInfoTargetScore,
      @NonNull SquaredImageView ivOverComparisionLegendTeamA,
      @NonNull SquaredImageView ivOverComparisionLegendTeamB,
      @NonNull SquaredImageView ivShareBatsmanAnalysis,
      @NonNull SquaredImageView ivShareBattingOrder,
      @NonNull SquaredImageView ivShareBowlerAnalysis,
      @NonNull SquaredImageView ivShareBowlingOrder, @NonNull SquaredImageView ivShareFightingTotal,
      @NonNull SquaredImageView ivShareOverComparision,
      @NonNull SquaredImageView ivShareQuickInsights, @NonNull SquaredImageView ivShareTargetScore,
      @NonNull ImageView ivSwapBattingOrder, @NonNull SquaredImageView ivVideoBatsmanAnalysis,
      @NonNull SquaredImageView ivVideoBowlerAnalysis, @NonNull LinearLayout layBatsmanAnalysis,
      @NonNull LinearLayout layBattingOrder, @NonNull LinearLayout layBowlerAnalysis,
      @NonNull LinearLayout layBowlingOrder, @NonNull LinearLayout layFightingTotal,
      @NonNull LinearLayout lnrBatsmanAnalysisData, @NonNull LinearLayout lnrBattingOrderData,
      @NonNull LinearLayout lnrBowlerAnalysisData, @NonNull LinearLayout lnrBowlingOrderData,
      @NonNull LinearLayout lnrFightingTotalData, @NonNull LinearLayout lnrOverComparisionData,
      @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView recycleFightingTotal,
      @NonNull RecyclerView recycleStatementOverComparision,
      @NonNull RecyclerView recycleStatementQuickInsights, @NonNull TabLayout topBowlingTabLayout,
      @NonNull TabLayout topTabLayout, @NonNull TextView tvBatsmanAnalysisTitle,
      @NonNull TextView tvBattingOrder, @NonNull TextView tvBowlerAnalysisTitle,
      @NonNull TextView tvBowlingOrder, @NonNull TextView tvCityDateOver,
      @NonNull TextView tvFightingTotal, @NonNull TextView tvMatchSummury,
      @NonNull TextView tvOverComparision, @NonNull TextView tvOverComparisionTeamAName,
      @NonNull TextView tvOverComparisionTeamBName, @NonNull TextView tvOverComparisionXAxis,
      @NonNull TextView tvOverComparisionYAxis, @NonNull TextView tvQuickInsightsTitle,
      @NonNull TextView tvTargetScore, @NonNull TextView tvTargetScoreCRR,
      @NonNull TextView tvTargetScoreOverPlayed, @NonNull TextView tvTargetScoreOvers,
      @NonNull TextView tvTargetScoreRRR, @NonNull TextView tvTargetScoreRun,
      @NonNull TextView tvTeamAName, @NonNull TextView tvTeamAOvers, @NonNull TextView tvTeamAScore,
      @NonNull TextView tvTeamBName, @NonNull TextView tvTeamBOvers, @NonNull TextView tvTeamBScore,
      @NonNull TextView tvTournamentName, @NonNull TextView txtFielder1,
      @NonNull TextView txtFielder1Bowling, @NonNull TextView txtFielder2,
      @NonNull TextView txtFielder2Bowling,
      @NonNull RawLockInsightCardOverlayBinding viewBatsmanAnalysisLock,
      @NonNull RawLockInsightCardOverlayBinding viewBattingOrderLock,
      @NonNull RawLockInsightCardOverlayBinding viewBowlerAnalysisLock,
      @NonNull RawLockInsightCardOverlayBinding viewBowlingOrderLock,
      @NonNull RawLockInsightCardOverlayBinding viewFightingTotalLock,
      @NonNull RawLockInsightCardOverlayBinding viewOverComparisionLock,
      @NonNull ViewPager viewPager, @NonNull ViewPager viewPagerBatsmanAnalysis,
      @NonNull ViewPager viewPagerBowlerAnalysis, @NonNull ViewPager viewPagerBowling) {
    // Each argument is copied into its field without any check. bind has already null-checked
    // every view it looked up before calling here.
    this.rootView = rootView;
    this.batsmanAnalysisTabLayout = batsmanAnalysisTabLayout;
    this.bowlerAnalysisTabLayout = bowlerAnalysisTabLayout;
    this.cardBatsmanAnalysis = cardBatsmanAnalysis;
    this.cardBattingOrder = cardBattingOrder;
    this.cardBowlerAnalysis = cardBowlerAnalysis;
    this.cardBowlingOrder = cardBowlingOrder;
    this.cardFightingTotal = cardFightingTotal;
    this.cardMatchDetail = cardMatchDetail;
    this.cardOverComparision = cardOverComparision;
    this.cardQuickInsights = cardQuickInsights;
    this.cardTargetScore = cardTargetScore;
    this.cardTop = cardTop;
    this.cardTopBowling = cardTopBowling;
    this.chartOverComparision = chartOverComparision;
    this.edtTargetScore = edtTargetScore;
    this.ivFilterFightingTotal = ivFilterFightingTotal;
    this.ivInfoBatsmanAnalysis = ivInfoBatsmanAnalysis;
    this.ivInfoBattingOrder = ivInfoBattingOrder;
    this.ivInfoBowlerAnalysis = ivInfoBowlerAnalysis;
    this.ivInfoBowlingOrder = ivInfoBowlingOrder;
    this.ivInfoFightingTotal = ivInfoFightingTotal;
    this.ivInfoOverComparision = ivInfoOverComparision;
    this.ivInfoQuickInsights = ivInfoQuickInsights;
    this.ivInfoTargetScore = ivInfoTargetScore;
    this.ivOverComparisionLegendTeamA = ivOverComparisionLegendTeamA;
    this.ivOverComparisionLegendTeamB = ivOverComparisionLegendTeamB;
    this.ivShareBatsmanAnalysis = ivShareBatsmanAnalysis;
    this.ivShareBattingOrder = ivShareBattingOrder;
    this.ivShareBowlerAnalysis = ivShareBowlerAnalysis;
    this.ivShareBowlingOrder = ivShareBowlingOrder;
    this.ivShareFightingTotal = ivShareFightingTotal;
    this.ivShareOverComparision = ivShareOverComparision;
    this.ivShareQuickInsights = ivShareQuickInsights;
    this.ivShareTargetScore = ivShareTargetScore;
    this.ivSwapBattingOrder = ivSwapBattingOrder;
    this.ivVideoBatsmanAnalysis = ivVideoBatsmanAnalysis;
    this.ivVideoBowlerAnalysis = ivVideoBowlerAnalysis;
    this.layBatsmanAnalysis = layBatsmanAnalysis;
    this.layBattingOrder = layBattingOrder;
    this.layBowlerAnalysis = layBowlerAnalysis;
    this.layBowlingOrder = layBowlingOrder;
    this.layFightingTotal = layFightingTotal;
    this.lnrBatsmanAnalysisData = lnrBatsmanAnalysisData;
    this.lnrBattingOrderData = lnrBattingOrderData;
    this.lnrBowlerAnalysisData = lnrBowlerAnalysisData;
    this.lnrBowlingOrderData = lnrBowlingOrderData;
    this.lnrFightingTotalData = lnrFightingTotalData;
    this.lnrOverComparisionData = lnrOverComparisionData;
    this.nestedScrollView = nestedScrollView;
    this.recycleFightingTotal = recycleFightingTotal;
    this.recycleStatementOverComparision = recycleStatementOverComparision;
    this.recycleStatementQuickInsights = recycleStatementQuickInsights;
    this.topBowlingTabLayout = topBowlingTabLayout;
    this.topTabLayout = topTabLayout;
    this.tvBatsmanAnalysisTitle = tvBatsmanAnalysisTitle;
    this.tvBattingOrder = tvBattingOrder;
    this.tvBowlerAnalysisTitle = tvBowlerAnalysisTitle;
    this.tvBowlingOrder = tvBowlingOrder;
    this.tvCityDateOver = tvCityDateOver;
    this.tvFightingTotal = tvFightingTotal;
    this.tvMatchSummury = tvMatchSummury;
    this.tvOverComparision = tvOverComparision;
    this.tvOverComparisionTeamAName = tvOverComparisionTeamAName;
    this.tvOverComparisionTeamBName = tvOverComparisionTeamBName;
    this.tvOverComparisionXAxis = tvOverComparisionXAxis;
    this.tvOverComparisionYAxis = tvOverComparisionYAxis;
    this.tvQuickInsightsTitle = tvQuickInsightsTitle;
    this.tvTargetScore = tvTargetScore;
    this.tvTargetScoreCRR = tvTargetScoreCRR;
    this.tvTargetScoreOverPlayed = tvTargetScoreOverPlayed;
    this.tvTargetScoreOvers = tvTargetScoreOvers;
    this.tvTargetScoreRRR = tvTargetScoreRRR;
    this.tvTargetScoreRun = tvTargetScoreRun;
    this.tvTeamAName = tvTeamAName;
    this.tvTeamAOvers = tvTeamAOvers;
    this.tvTeamAScore = tvTeamAScore;
    this.tvTeamBName = tvTeamBName;
    this.tvTeamBOvers = tvTeamBOvers;
    this.tvTeamBScore = tvTeamBScore;
    this.tvTournamentName = tvTournamentName;
    this.txtFielder1 = txtFielder1;
    this.txtFielder1Bowling = txtFielder1Bowling;
    this.txtFielder2 = txtFielder2;
    this.txtFielder2Bowling = txtFielder2Bowling;
    this.viewBatsmanAnalysisLock = viewBatsmanAnalysisLock;
    this.viewBattingOrderLock = viewBattingOrderLock;
    this.viewBowlerAnalysisLock = viewBowlerAnalysisLock;
    this.viewBowlingOrderLock = viewBowlingOrderLock;
    this.viewFightingTotalLock = viewFightingTotalLock;
    this.viewOverComparisionLock = viewOverComparisionLock;
    this.viewPager = viewPager;
    this.viewPagerBatsmanAnalysis = viewPagerBatsmanAnalysis;
    this.viewPagerBowlerAnalysis = viewPagerBowlerAnalysis;
    this.viewPagerBowling = viewPagerBowling;
  }

  /**
   * Returns the LinearLayout that bind received, with no lookup. This is the view a caller adds to
   * a window or container.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attaching. Without a parent,
   * LayoutInflater generates no layout params for the root, so the root's layout_ attributes are
   * ignored.
   */
  @NonNull
  public static ActivityLiveMatchInsightsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a non-null parent lets LayoutInflater build the root's layout params from its layout_
   * attributes, even though inflation itself never attaches. When attachToParent is true, parent
   * must be non-null, because it is dereferenced directly below.
   */
  @NonNull
  public static ActivityLiveMatchInsightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here, so inflate returns the layout's own root instead of
    // the parent. bind needs that root to find the ids beneath it.
    View root = inflater.inflate(R.layout.activity_live_match_insights, parent, false);
    if (attachToParent) {
      // Attaching happens before bind runs. If bind then throws for a missing id, the inflated
      // tree is still left inside parent.
      parent.addView(root);
    }
    // Any exception from bind, whether the missing-view NullPointerException or a
    // ClassCastException, reaches the caller unchanged.
    return bind(root);
  }

  /**
   * Builds a binding only when every required id is found beneath rootView. For example, if every
   * view is present except tvTeamAScore, lookups succeed through tvTeamAOvers. The tvTeamAScore
   * lookup then returns null, id still holds R.id.tvTeamAScore, and the method throws with that
   * resource's name. Later ids such as tvTeamBName are never tried.
   */
  @NonNull
  public static ActivityLiveMatchInsightsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which names it in the exception.
    int id;
    // id lives outside the labelled block so its last value survives a break. The block ends in a
    // return, so control reaches the code after it only through one of the breaks.
    missingId: {
      id = R.id.batsmanAnalysisTabLayout;
      // findChildViewById returns null when rootView is not a ViewGroup, so such a root fails on
      // this first id. Otherwise it searches each child subtree in turn but never matches rootView
      // itself.
      TabLayout batsmanAnalysisTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (batsmanAnalysisTabLayout == null) {
        break missingId;
      }

      // Its return type is inferred from the variable being assigned. A view of the wrong class
      // therefore fails here as ClassCastException, not as null.
      id = R.id.bowlerAnalysisTabLayout;
      TabLayout bowlerAnalysisTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (bowlerAnalysisTabLayout == null) {
        break missingId;
      }

      // If two descendants share an id, the search returns the one in the earliest child subtree,
      // and the other is never bound.
      id = R.id.cardBatsmanAnalysis;
      CardView cardBatsmanAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (cardBatsmanAnalysis == null) {
        break missingId;
      }

      id = R.id.cardBattingOrder;
      CardView cardBattingOrder = ViewBindings.findChildViewById(rootView, id);
      if (cardBattingOrder == null) {
        break missingId;
      }

      id = R.id.cardBowlerAnalysis;
      CardView cardBowlerAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (cardBowlerAnalysis == null) {
        break missingId;
      }

      id = R.id.cardBowlingOrder;
      CardView cardBowlingOrder = ViewBindings.findChildViewById(rootView, id);
      if (cardBowlingOrder == null) {
        break missingId;
      }

      id = R.id.cardFightingTotal;
      CardView cardFightingTotal = ViewBindings.findChildViewById(rootView, id);
      if (cardFightingTotal == null) {
        break missingId;
      }

      id = R.id.cardMatchDetail;
      CardView cardMatchDetail = ViewBindings.findChildViewById(rootView, id);
      if (cardMatchDetail == null) {
        break missingId;
      }

      id = R.id.cardOverComparision;
      CardView cardOverComparision = ViewBindings.findChildViewById(rootView, id);
      if (cardOverComparision == null) {
        break missingId;
      }

      id = R.id.cardQuickInsights;
      CardView cardQuickInsights = ViewBindings.findChildViewById(rootView, id);
      if (cardQuickInsights == null) {
        break missingId;
      }

      id = R.id.cardTargetScore;
      CardView cardTargetScore = ViewBindings.findChildViewById(rootView, id);
      if (cardTargetScore == null) {
        break missingId;
      }

      // Like every lookup, this searches from rootView itself rather than from an enclosing card.
      // A view found here may sit at any depth.
      id = R.id.cardTop;
      CardView cardTop = ViewBindings.findChildViewById(rootView, id);
      if (cardTop == null) {
        break missingId;
      }

      id = R.id.cardTopBowling;
      CardView cardTopBowling = ViewBindings.findChildViewById(rootView, id);
      if (cardTopBowling == null) {
        break missingId;
      }

      id = R.id.chartOverComparision;
      LineChart chartOverComparision = ViewBindings.findChildViewById(rootView, id);
      if (chartOverComparision == null) {
        break missingId;
      }

      // The assignment checks the found view against com.norvirex.android.view.EditText. An
      // android.widget.EditText under this id would throw rather than break out.
      id = R.id.edtTargetScore;
      EditText edtTargetScore = ViewBindings.findChildViewById(rootView, id);
      if (edtTargetScore == null) {
        break missingId;
      }

      id = R.id.ivFilterFightingTotal;
      SquaredImageView ivFilterFightingTotal = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterFightingTotal == null) {
        break missingId;
      }

      id = R.id.ivInfoBatsmanAnalysis;
      SquaredImageView ivInfoBatsmanAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoBatsmanAnalysis == null) {
        break missingId;
      }

      id = R.id.ivInfoBattingOrder;
      SquaredImageView ivInfoBattingOrder = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoBattingOrder == null) {
        break missingId;
      }

      id = R.id.ivInfoBowlerAnalysis;
      SquaredImageView ivInfoBowlerAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoBowlerAnalysis == null) {
        break missingId;
      }

      id = R.id.ivInfoBowlingOrder;
      SquaredImageView ivInfoBowlingOrder = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoBowlingOrder == null) {
        break missingId;
      }

      id = R.id.ivInfoFightingTotal;
      SquaredImageView ivInfoFightingTotal = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoFightingTotal == null) {
        break missingId;
      }

      id = R.id.ivInfoOverComparision;
      SquaredImageView ivInfoOverComparision = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoOverComparision == null) {
        break missingId;
      }

      id = R.id.ivInfoQuickInsights;
      SquaredImageView ivInfoQuickInsights = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoQuickInsights == null) {
        break missingId;
      }

      id = R.id.ivInfoTargetScore;
      SquaredImageView ivInfoTargetScore = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoTargetScore == null) {
        break missingId;
      }

      id = R.id.ivOverComparisionLegendTeamA;
      SquaredImageView ivOverComparisionLegendTeamA = ViewBindings.findChildViewById(rootView, id);
      if (ivOverComparisionLegendTeamA == null) {
        break missingId;
      }

      id = R.id.ivOverComparisionLegendTeamB;
      SquaredImageView ivOverComparisionLegendTeamB = ViewBindings.findChildViewById(rootView, id);
      if (ivOverComparisionLegendTeamB == null) {
        break missingId;
      }

      id = R.id.ivShareBatsmanAnalysis;
      SquaredImageView ivShareBatsmanAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (ivShareBatsmanAnalysis == null) {
        break missingId;
      }

      id = R.id.ivShareBattingOrder;
      SquaredImageView ivShareBattingOrder = ViewBindings.findChildViewById(rootView, id);
      if (ivShareBattingOrder == null) {
        break missingId;
      }

      id = R.id.ivShareBowlerAnalysis;
      SquaredImageView ivShareBowlerAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (ivShareBowlerAnalysis == null) {
        break missingId;
      }

      id = R.id.ivShareBowlingOrder;
      SquaredImageView ivShareBowlingOrder = ViewBindings.findChildViewById(rootView, id);
      if (ivShareBowlingOrder == null) {
        break missingId;
      }

      id = R.id.ivShareFightingTotal;
      SquaredImageView ivShareFightingTotal = ViewBindings.findChildViewById(rootView, id);
      if (ivShareFightingTotal == null) {
        break missingId;
      }

      id = R.id.ivShareOverComparision;
      SquaredImageView ivShareOverComparision = ViewBindings.findChildViewById(rootView, id);
      if (ivShareOverComparision == null) {
        break missingId;
      }

      id = R.id.ivShareQuickInsights;
      SquaredImageView ivShareQuickInsights = ViewBindings.findChildViewById(rootView, id);
      if (ivShareQuickInsights == null) {
        break missingId;
      }

      id = R.id.ivShareTargetScore;
      SquaredImageView ivShareTargetScore = ViewBindings.findChildViewById(rootView, id);
      if (ivShareTargetScore == null) {
        break missingId;
      }

      // Declared as ImageView, so this check accepts any ImageView. This is looser than the
      // SquaredImageView checks around it.
      id = R.id.ivSwapBattingOrder;
      ImageView ivSwapBattingOrder = ViewBindings.findChildViewById(rootView, id);
      if (ivSwapBattingOrder == null) {
        break missingId;
      }

      id = R.id.ivVideoBatsmanAnalysis;
      SquaredImageView ivVideoBatsmanAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoBatsmanAnalysis == null) {
        break missingId;
      }

      id = R.id.ivVideoBowlerAnalysis;
      SquaredImageView ivVideoBowlerAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoBowlerAnalysis == null) {
        break missingId;
      }

      id = R.id.layBatsmanAnalysis;
      LinearLayout layBatsmanAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (layBatsmanAnalysis == null) {
        break missingId;
      }

      id = R.id.layBattingOrder;
      LinearLayout layBattingOrder = ViewBindings.findChildViewById(rootView, id);
      if (layBattingOrder == null) {
        break missingId;
      }

      id = R.id.layBowlerAnalysis;
      LinearLayout layBowlerAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (layBowlerAnalysis == null) {
        break missingId;
      }

      id = R.id.layBowlingOrder;
      LinearLayout layBowlingOrder = ViewBindings.findChildViewById(rootView, id);
      if (layBowlingOrder == null) {
        break missingId;
      }

      id = R.id.layFightingTotal;
      LinearLayout layFightingTotal = ViewBindings.findChildViewById(rootView, id);
      if (layFightingTotal == null) {
        break missingId;
      }

      id = R.id.lnrBatsmanAnalysisData;
      LinearLayout lnrBatsmanAnalysisData = ViewBindings.findChildViewById(rootView, id);
      if (lnrBatsmanAnalysisData == null) {
        break missingId;
      }

      id = R.id.lnrBattingOrderData;
      LinearLayout lnrBattingOrderData = ViewBindings.findChildViewById(rootView, id);
      if (lnrBattingOrderData == null) {
        break missingId;
      }

      id = R.id.lnrBowlerAnalysisData;
      LinearLayout lnrBowlerAnalysisData = ViewBindings.findChildViewById(rootView, id);
      if (lnrBowlerAnalysisData == null) {
        break missingId;
      }

      id = R.id.lnrBowlingOrderData;
      LinearLayout lnrBowlingOrderData = ViewBindings.findChildViewById(rootView, id);
      if (lnrBowlingOrderData == null) {
        break missingId;
      }

      id = R.id.lnrFightingTotalData;
      LinearLayout lnrFightingTotalData = ViewBindings.findChildViewById(rootView, id);
      if (lnrFightingTotalData == null) {
        break missingId;
      }

      id = R.id.lnrOverComparisionData;
      LinearLayout lnrOverComparisionData = ViewBindings.findChildViewById(rootView, id);
      if (lnrOverComparisionData == null) {
        break missingId;
      }

      // A failure on this id reports nestedScrollView only after every id before it in the order
      // has been found.
      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.recycleFightingTotal;
      RecyclerView recycleFightingTotal = ViewBindings.findChildViewById(rootView, id);
      if (recycleFightingTotal == null) {
        break missingId;
      }

      id = R.id.recycleStatementOverComparision;
      RecyclerView recycleStatementOverComparision = ViewBindings.findChildViewById(rootView, id);
      if (recycleStatementOverComparision == null) {
        break missingId;
      }

      id = R.id.recycleStatementQuickInsights;
      RecyclerView recycleStatementQuickInsights = ViewBindings.findChildViewById(rootView, id);
      if (recycleStatementQuickInsights == null) {
        break missingId;
      }

      id = R.id.topBowlingTabLayout;
      TabLayout topBowlingTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (topBowlingTabLayout == null) {
        break missingId;
      }

      id = R.id.topTabLayout;
      TabLayout topTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (topTabLayout == null) {
        break missingId;
      }

      id = R.id.tvBatsmanAnalysisTitle;
      TextView tvBatsmanAnalysisTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBatsmanAnalysisTitle == null) {
        break missingId;
      }

      id = R.id.tvBattingOrder;
      TextView tvBattingOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvBattingOrder == null) {
        break missingId;
      }

      id = R.id.tvBowlerAnalysisTitle;
      TextView tvBowlerAnalysisTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBowlerAnalysisTitle == null) {
        break missingId;
      }

      id = R.id.tvBowlingOrder;
      TextView tvBowlingOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvBowlingOrder == null) {
        break missingId;
      }

      id = R.id.tvCityDateOver;
      TextView tvCityDateOver = ViewBindings.findChildViewById(rootView, id);
      if (tvCityDateOver == null) {
        break missingId;
      }

      id = R.id.tvFightingTotal;
      TextView tvFightingTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvFightingTotal == null) {
        break missingId;
      }

      id = R.id.tvMatchSummury;
      TextView tvMatchSummury = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchSummury == null) {
        break missingId;
      }

      id = R.id.tvOverComparision;
      TextView tvOverComparision = ViewBindings.findChildViewById(rootView, id);
      if (tvOverComparision == null) {
        break missingId;
      }

      id = R.id.tvOverComparisionTeamAName;
      TextView tvOverComparisionTeamAName = ViewBindings.findChildViewById(rootView, id);
      if (tvOverComparisionTeamAName == null) {
        break missingId;
      }

      id = R.id.tvOverComparisionTeamBName;
      TextView tvOverComparisionTeamBName = ViewBindings.findChildViewById(rootView, id);
      if (tvOverComparisionTeamBName == null) {
        break missingId;
      }

      id = R.id.tvOverComparisionXAxis;
      TextView tvOverComparisionXAxis = ViewBindings.findChildViewById(rootView, id);
      if (tvOverComparisionXAxis == null) {
        break missingId;
      }

      id = R.id.tvOverComparisionYAxis;
      TextView tvOverComparisionYAxis = ViewBindings.findChildViewById(rootView, id);
      if (tvOverComparisionYAxis == null) {
        break missingId;
      }

      id = R.id.tvQuickInsightsTitle;
      TextView tvQuickInsightsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickInsightsTitle == null) {
        break missingId;
      }

      id = R.id.tvTargetScore;
      TextView tvTargetScore = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetScore == null) {
        break missingId;
      }

      id = R.id.tvTargetScoreCRR;
      TextView tvTargetScoreCRR = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetScoreCRR == null) {
        break missingId;
      }

      id = R.id.tvTargetScoreOverPlayed;
      TextView tvTargetScoreOverPlayed = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetScoreOverPlayed == null) {
        break missingId;
      }

      id = R.id.tvTargetScoreOvers;
      TextView tvTargetScoreOvers = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetScoreOvers == null) {
        break missingId;
      }

      id = R.id.tvTargetScoreRRR;
      TextView tvTargetScoreRRR = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetScoreRRR == null) {
        break missingId;
      }

      id = R.id.tvTargetScoreRun;
      TextView tvTargetScoreRun = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetScoreRun == null) {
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

      id = R.id.tvTournamentName;
      TextView tvTournamentName = ViewBindings.findChildViewById(rootView, id);
      if (tvTournamentName == null) {
        break missingId;
      }

      id = R.id.txtFielder1;
      TextView txtFielder1 = ViewBindings.findChildViewById(rootView, id);
      if (txtFielder1 == null) {
        break missingId;
      }

      id = R.id.txtFielder1Bowling;
      TextView txtFielder1Bowling = ViewBindings.findChildViewById(rootView, id);
      if (txtFielder1Bowling == null) {
        break missingId;
      }

      id = R.id.txtFielder2;
      TextView txtFielder2 = ViewBindings.findChildViewById(rootView, id);
      if (txtFielder2 == null) {
        break missingId;
      }

      id = R.id.txtFielder2Bowling;
      TextView txtFielder2Bowling = ViewBindings.findChildViewById(rootView, id);
      if (txtFielder2Bowling == null) {
        break missingId;
      }

      // The overlay's root is fetched as a plain View and null-checked before it is wrapped. A
      // missing overlay is therefore reported through the same break as any other view.
      id = R.id.viewBatsmanAnalysisLock;
      View viewBatsmanAnalysisLock = ViewBindings.findChildViewById(rootView, id);
      if (viewBatsmanAnalysisLock == null) {
        break missingId;
      }
      // The found view itself is passed to the nested bind, so lookups inside the overlay start
      // from that view. The resulting binding object, not the View, is what reaches the
      // constructor.
      RawLockInsightCardOverlayBinding binding_viewBatsmanAnalysisLock = RawLockInsightCardOverlayBinding.bind(viewBatsmanAnalysisLock);

      id = R.id.viewBattingOrderLock;
      View viewBattingOrderLock = ViewBindings.findChildViewById(rootView, id);
      if (viewBattingOrderLock == null) {
        break missingId;
      }
      RawLockInsightCardOverlayBinding binding_viewBattingOrderLock = RawLockInsightCardOverlayBinding.bind(viewBattingOrderLock);

      id = R.id.viewBowlerAnalysisLock;
      View viewBowlerAnalysisLock = ViewBindings.findChildViewById(rootView, id);
      if (viewBowlerAnalysisLock == null) {
        break missingId;
      }
      RawLockInsightCardOverlayBinding binding_viewBowlerAnalysisLock = RawLockInsightCardOverlayBinding.bind(viewBowlerAnalysisLock);

      id = R.id.viewBowlingOrderLock;
      View viewBowlingOrderLock = ViewBindings.findChildViewById(rootView, id);
      if (viewBowlingOrderLock == null) {
        break missingId;
      }
      RawLockInsightCardOverlayBinding binding_viewBowlingOrderLock = RawLockInsightCardOverlayBinding.bind(viewBowlingOrderLock);

      id = R.id.viewFightingTotalLock;
      View viewFightingTotalLock = ViewBindings.findChildViewById(rootView, id);
      if (viewFightingTotalLock == null) {
        break missingId;
      }
      RawLockInsightCardOverlayBinding binding_viewFightingTotalLock = RawLockInsightCardOverlayBinding.bind(viewFightingTotalLock);

      id = R.id.viewOverComparisionLock;
      View viewOverComparisionLock = ViewBindings.findChildViewById(rootView, id);
      if (viewOverComparisionLock == null) {
        break missingId;
      }
      // Sixth and last overlay. Its nested bind runs only after the five overlays above were found
      // and wrapped.
      RawLockInsightCardOverlayBinding binding_viewOverComparisionLock = RawLockInsightCardOverlayBinding.bind(viewOverComparisionLock);

      // The pager lookups come last in the order, so a missing pager is reported only when every
      // other view exists.
      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.viewPagerBatsmanAnalysis;
      ViewPager viewPagerBatsmanAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerBatsmanAnalysis == null) {
        break missingId;
      }

      id = R.id.viewPagerBowlerAnalysis;
      ViewPager viewPagerBowlerAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerBowlerAnalysis == null) {
        break missingId;
      }

      id = R.id.viewPagerBowling;
      ViewPager viewPagerBowling = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerBowling == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The cast of rootView is the final
      // check, so a root that is not a LinearLayout fails with ClassCastException here instead of
      // the missing-view message.
      return new ActivityLiveMatchInsightsBinding((LinearLayout) rootView, batsmanAnalysisTabLayout,
          bowlerAnalysisTabLayout, cardBatsmanAnalysis, cardBattingOrder, cardBowlerAnalysis,
          cardBowlingOrder, cardFightingTotal, cardMatchDetail, cardOverComparision,
          cardQuickInsights, cardTargetScore, cardTop, cardTopBowling, chartOverComparision,
          edtTargetScore, ivFilterFightingTotal, ivInfoBatsmanAnalysis, ivInfoBattingOrder,
          ivInfoBowlerAnalysis, ivInfoBowlingOrder, ivInfoFightingTotal, ivInfoOverComparision,
          ivInfoQuickInsights, ivInfoTargetScore, ivOverComparisionLegendTeamA,
          ivOverComparisionLegendTeamB, ivShareBatsmanAnalysis, ivShareBattingOrder,
          ivShareBowlerAnalysis, ivShareBowlingOrder, ivShareFightingTotal, ivShareOverComparision,
          ivShareQuickInsights, ivShareTargetScore, ivSwapBattingOrder, ivVideoBatsmanAnalysis,
          ivVideoBowlerAnalysis, layBatsmanAnalysis, layBattingOrder, layBowlerAnalysis,
          layBowlingOrder, layFightingTotal, lnrBatsmanAnalysisData, lnrBattingOrderData,
          lnrBowlerAnalysisData, lnrBowlingOrderData, lnrFightingTotalData, lnrOverComparisionData,
          nestedScrollView, recycleFightingTotal, recycleStatementOverComparision,
          recycleStatementQuickInsights, topBowlingTabLayout, topTabLayout, tvBatsmanAnalysisTitle,
          tvBattingOrder, tvBowlerAnalysisTitle, tvBowlingOrder, tvCityDateOver, tvFightingTotal,
          tvMatchSummury, tvOverComparision, tvOverComparisionTeamAName, tvOverComparisionTeamBName,
          tvOverComparisionXAxis, tvOverComparisionYAxis, tvQuickInsightsTitle, tvTargetScore,
          tvTargetScoreCRR, tvTargetScoreOverPlayed, tvTargetScoreOvers, tvTargetScoreRRR,
          tvTargetScoreRun, tvTeamAName, tvTeamAOvers, tvTeamAScore, tvTeamBName, tvTeamBOvers,
          tvTeamBScore, tvTournamentName, txtFielder1, txtFielder1Bowling, txtFielder2,
          txtFielder2Bowling, binding_viewBatsmanAnalysisLock, binding_viewBattingOrderLock,
          binding_viewBowlerAnalysisLock, binding_viewBowlingOrderLock,
          binding_viewFightingTotalLock, binding_viewOverComparisionLock, viewPager,
          viewPagerBatsmanAnalysis, viewPagerBowlerAnalysis, viewPagerBowling);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // shows the id's name, such as id/cardTop, instead of a raw integer. It throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing view ends up as this one NullPointerException. Its message holds only the
    // first id that was not found, not a list of all missing ids.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
