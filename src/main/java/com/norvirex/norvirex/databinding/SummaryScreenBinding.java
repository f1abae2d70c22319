/*
 * Binds the summary_screen layout to typed, final references so the rest of the app can reach each
 * widget without its own lookups. There are two ways in: inflate builds the view tree from the
 * layout and hands it to bind, while bind alone attaches to a tree that already exists. bind looks
 * up every required child by id in a fixed order and stops at the first one it can't find,
 * throwing an exception that names that id. Three included sub-layouts are wrapped in their own
 * binding classes, which gives a nested binding for each. The finished object only holds
 * references and keeps no other state.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.SquaredImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * Final holder whose fields are set once in the constructor and never reassigned, so a binding
 * always describes the tree it was built from; inflate a fresh tree and call bind again to get a
 * new one.
 */
public final class SummaryScreenBinding {
  /**
   * Top of the inflated tree; getRoot returns it. It is the same object as swipeLayout, because
   * bind casts the root to fill both.
   */
  @NonNull
  public final SwipeRefreshLayout rootView;

  /**
   * Declared as the project's own TextView type, not a button class. Whatever element carries this
   * id in the layout must be that type or a subclass, or the assignment in bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final TextView btnFullCommentary;

  @NonNull
  public final TextView btnInfo;

  /**
   * Button here is the project's com.norvirex.android.view.Button, not android.widget.Button, so
   * swapping imports changes which class the layout must use for this id.
   */
  @NonNull
  public final Button btnRateHere;

  @NonNull
  public final Button btnViewInsights;

  @NonNull
  public final CardView cardBestPerform;

  /**
   * Typed as LinearLayout even though its name starts with card. The declared type, not the name,
   * is what the layout element must match.
   */
  @NonNull
  public final LinearLayout cardCommentary;

  @NonNull
  public final CardView cardPlayerOfMatch;

  @NonNull
  public final CardView cardQuickInsights;

  @NonNull
  public final CardView cardViewInsights;

  @NonNull
  public final CardView cvMatchStatus;

  @NonNull
  public final AppCompatImageView imgLeanBackMode;

  @NonNull
  public final AppCompatImageView imgMiddleAdBanner;

  /**
   * Filled from the layout id img_teamA, so a search for the field name won't find the layout
   * entry.
   */
  @NonNull
  public final CircleImageView imgTeamA;

  @NonNull
  public final CircleImageView imgTeamB;

  @NonNull
  public final AppCompatImageView ivAdView;

  @NonNull
  public final AppCompatImageView ivCloseMiddleAdView;

  @NonNull
  public final AppCompatImageView ivCloseStreamView;

  /**
   * A Button, not an image view, despite the iv prefix. Code that treats it as an ImageView will
   * not compile against this field.
   */
  @NonNull
  public final Button ivPlay;

  @NonNull
  public final SquaredImageView ivPlayer;

  @NonNull
  public final AppCompatImageView ivRRDivider;

  @NonNull
  public final Button ivStartStream;

  /**
   * A CardView, even though the lay prefix is used elsewhere for LinearLayout and RelativeLayout
   * fields. Each field's type follows its own layout element.
   */
  @NonNull
  public final CardView layAdMiddleAd;

  @NonNull
  public final LinearLayout layBatBowl;

  @NonNull
  public final LinearLayout layHighlights;

  @NonNull
  public final LinearLayout layLiveViews;

  @NonNull
  public final LinearLayout layMatchDetail;

  @NonNull
  public final LinearLayout layPOM;

  @NonNull
  public final RelativeLayout layStreaming;

  @NonNull
  public final LinearLayout layViews;

  @NonNull
  public final LinearLayout linearLayoutGrid;

  /**
   * A FrameLayout despite the lnr prefix that other fields use for LinearLayout.
   */
  @NonNull
  public final FrameLayout lnrInsights;

  @NonNull
  public final LinearLayout lnrRROrProjectedScore;

  @NonNull
  public final LinearLayout lnrRateHere;

  @NonNull
  public final LinearLayout lnrRunRate;

  @NonNull
  public final LinearLayout lnrShareView;

  @NonNull
  public final LinearLayout lnrStatment;

  @NonNull
  public final RelativeLayout lnrTeamAHdr;

  @NonNull
  public final RelativeLayout lnrTeamBHdr;

  @NonNull
  public final LinearLayout lnrUnlockPro;

  @NonNull
  public final LinearLayout lnrViewInsights;

  /**
   * One of three Lottie animation views. Each one needs its own id in the layout, because bind
   * requires all three.
   */
  @NonNull
  public final LottieAnimationView lottieInsights;

  @NonNull
  public final LottieAnimationView lottieTap;

  @NonNull
  public final LottieAnimationView lottieUnlockTap;

  /**
   * The scroll container is a child of the root refresh layout, so bind finds it by lookup and
   * does not cast the root for it.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recycleCommentary;

  @NonNull
  public final RecyclerView recyclerSponsorsSummary;

  @NonNull
  public final RecyclerView recyclerViewBatsman;

  @NonNull
  public final RecyclerView recyclerViewBatsmanLive;

  @NonNull
  public final RecyclerView recyclerViewBowler;

  @NonNull
  public final RecyclerView recyclerViewBowlerLive;

  @NonNull
  public final RecyclerView recyclerViewHighlight;

  @NonNull
  public final RelativeLayout relError;

  @NonNull
  public final RelativeLayout rltTeamBDetails;

  /**
   * Refers to the same object as rootView. bind fills it by casting the root, so refresh listeners
   * set here and calls on getRoot act on one widget.
   */
  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  /**
   * A TextSwitcher, which shows one of its child views at a time, so text changes go through the
   * switcher and not a plain TextView call.
   */
  @NonNull
  public final TextSwitcher textSwitchesStatement;

  @NonNull
  public final TextView tvBestPerformance;

  @NonNull
  public final TextView tvCurrentPartnership;

  @NonNull
  public final TextView tvCurrentPartnershipTitle;

  @NonNull
  public final TextView tvCurrentRunRate;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvInsightsDescMessage;

  @NonNull
  public final TextView tvInsightsMessage;

  @NonNull
  public final TextView tvLast5OverRR;

  @NonNull
  public final TextView tvLiveViews;

  @NonNull
  public final TextView tvMatchType;

  @NonNull
  public final TextView tvMiddleAdTimer;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvPowerPlay;

  @NonNull
  public final TextView tvRPO;

  @NonNull
  public final TextView tvRROrProjectedScore;

  @NonNull
  public final TextView tvRROrProjectedScoreText;

  @NonNull
  public final TextView tvRateMessage;

  @NonNull
  public final TextView tvTarget;

  @NonNull
  public final TextView tvTargetTitle;

  @NonNull
  public final TextView tvTeamAName;

  @NonNull
  public final TextView tvTeamAOver;

  @NonNull
  public final TextView tvTeamAOver2;

  @NonNull
  public final TextView tvTeamAScore;

  @NonNull
  public final TextView tvTeamAScore2;

  @NonNull
  public final TextView tvTeamBName;

  @NonNull
  public final TextView tvTeamBOver;

  @NonNull
  public final TextView tvTeamBOver2;

  @NonNull
  public final TextView tvTeamBScore;

  @NonNull
  public final TextView tvTeamBScore2;

  @NonNull
  public final TextView tvTeamInning;

  @NonNull
  public final TextView tvTeamNameOfPlayer;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTossDetail;

  @NonNull
  public final TextView tvTotalViews;

  @NonNull
  public final TextView tvViewAll;

  @NonNull
  public final TextView tvViewInningInsights;

  @NonNull
  public final TextView txtComtry;

  @NonNull
  public final TextView txtError;

  @NonNull
  public final TextView txtLastWkt;

  @NonNull
  public final TextView txtLastWktTitle;

  @NonNull
  public final TextView txtPtnr;

  @NonNull
  public final TextView txtPtnrTitle;

  @NonNull
  public final TextView txtRecentOver;

  @NonNull
  public final TextView txtRunRate;

  @NonNull
  public final TextView txtSponsorName;

  @NonNull
  public final TextView txtTeamA;

  @NonNull
  public final TextView txtTeamARr;

  @NonNull
  public final TextView txtTeamAScore;

  @NonNull
  public final TextView txtTeamB;

  @NonNull
  public final TextView txtTeamBRr;

  @NonNull
  public final TextView txtTeamBScore;

  @NonNull
  public final TextView txtTournament;

  @NonNull
  public final TextView txtWinBy;

  /**
   * Binding for an included sub-layout, not a raw view. Its inner widgets are reached through this
   * object's own fields.
   */
  @NonNull
  public final RawAdHolderBinding viewAdBottom;

  /**
   * Nested binding for another included sub-layout, built in bind from the view with id
   * viewBowlingHeader.
   */
  @NonNull
  public final RawBowlingHeaderBinding viewBowlingHeader;

  /**
   * Nested binding for a third include, built in bind from the view with id
   * viewBowlingHeaderBestBowler.
   */
  @NonNull
  public final RawBowlingHeaderBestBowlerBinding viewBowlingHeaderBestBowler;

  /**
   * Stores every reference it is given and checks none of them. The NonNull annotations are lint
   * hints with no runtime check, so only bind makes sure each view was actually found before this
   * runs.
   */
  public SummaryScreenBinding(@NonNull SwipeRefreshLayout rootView, @NonNull TextView btnFullCommentary,
      @NonNull TextView btnInfo, @NonNull Button btnRateHere, @NonNull Button btnViewInsights,
      @NonNull CardView cardBestPerform, @NonNull LinearLayout cardCommentary,
      @NonNull CardView cardPlayerOfMatch, @NonNull CardView cardQuickInsights,
      @NonNull CardView cardViewInsights, @NonNull CardView cvMatchStatus,
      @NonNull AppCompatImageView imgLeanBackMode, @NonNull AppCompatImageView imgMiddleAdBanner,
      @NonNull CircleImageView imgTeamA, @NonNull CircleImageView imgTeamB,
      @NonNull AppCompatImageView ivAdView, @NonNull AppCompatImageView ivCloseMiddleAdView,
      @NonNull AppCompatImageView ivCloseStreamView, @NonNull Button ivPlay,
      @NonNull SquaredImageView ivPlayer, @NonNull AppCompatImageView ivRRDivider,
      @NonNull Button ivStartStream, @NonNull CardView layAdMiddleAd,
      @NonNull LinearLayout layBatBowl, @NonNull LinearLayout layHighlights,
      @NonNull LinearLayout layLiveViews, @NonNull LinearLayout layMatchDetail,
      @NonNull LinearLayout layPOM, @NonNull RelativeLayout layStreaming,
      @NonNull LinearLayout layViews, @NonNull LinearLayout linearLayoutGrid,
      @NonNull FrameLayout lnrInsights, @NonNull LinearLayout lnrRROrProjectedScore,
      @NonNull LinearLayout lnrRateHere, @NonNull LinearLayout lnrRunRate,
      @NonNull LinearLayout lnrShareView, @NonNull LinearLayout lnrStatment,
      @NonNull RelativeLayout lnrTeamAHdr, @NonNull RelativeLayout lnrTeamBHdr,
      @NonNull LinearLayout lnrUnlockPro, @NonNull LinearLayout lnrViewInsights,
      @NonNull LottieAnimationView lottieInsights, @NonNull LottieAnimationView lottieTap,
      @NonNull LottieAnimationView lottieUnlockTap, @NonNull NestedScrollView nestedScrollView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recycleCommentary,
      @NonNull RecyclerView recyclerSponsorsSummary, @NonNull RecyclerView recyclerViewBatsman,
      @NonNull RecyclerView recyclerViewBatsmanLive, @NonNull RecyclerView recyclerViewBowler,
      @NonNull RecyclerView recyclerViewBowlerLive, @NonNull RecyclerView recyclerViewHighlight,
      @NonNull RelativeLayout relError, @NonNull RelativeLayout rltTeamBDetails,
      @NonNull SwipeRefreshLayout swipeLayout, @NonNull TextSwitcher textSwitchesStatement,
      @NonNull TextView tvBestPerformance, @NonNull TextView tvCurrentPartnership,
      @NonNull TextView tvCurrentPartnershipTitle, @NonNull TextView tvCurrentRunRate,
      @NonNull TextView tvDetail, @NonNull TextView tvInfo,
      @NonNull TextView tvInsightsDescMessage, @NonNull TextView tvInsightsMessage,
      @NonNull TextView tvLast5OverRR, @NonNull TextView tvLiveViews, @NonNull TextView tvMatchType,
      @NonNull TextView tvMiddleAdTimer, @NonNull TextView tvMore, @NonNull TextView tvPowerPlay,
      @NonNull TextView tvRPO, @NonNull TextView tvRROrProjectedScore,
      @NonNull TextView tvRROrProjectedScoreText, @NonNull TextView tvRateMessage,
      @NonNull TextView tvTarget, @NonNull TextView tvTargetTitle, @NonNull TextView tvTeamAName,
      @NonNull TextView tvTeamAOver, @NonNull TextView tvTeamAOver2,
      @NonNull TextView tvTeamAScore, @NonNull TextView tvTeamAScore2,
      @NonNull TextView tvTeamBName, @NonNull TextView tvTeamBOver, @NonNull TextView tvTeamBOver2,
      @NonNull TextView tvTeamBScore, @NonNull TextView tvTeamBScore2,
      @NonNull TextView tvTeamInning, @NonNull TextView tvTeamNameOfPlayer,
      @NonNull TextView tvTitle, @NonNull TextView tvTossDetail, @NonNull TextView tvTotalViews,
      @NonNull TextView tvViewAll, @NonNull TextView tvViewInningInsights,
      @NonNull TextView txtComtry, @NonNull TextView txtError, @NonNull TextView txtLastWkt,
      @NonNull TextView txtLastWktTitle, @NonNull TextView txtPtnr, @NonNull TextView txtPtnrTitle,
      @NonNull TextView txtRecentOver, @NonNull TextView txtRunRate,
      @NonNull TextView txtSponsorName, @NonNull TextView txtTeamA, @NonNull TextView txtTeamARr,
      @NonNull TextView txtTeamAScore, @NonNull TextView txtTeamB, @NonNull TextView txtTeamBRr,
      @NonNull TextView txtTeamBScore, @NonNull TextView txtTournament, @NonNull TextView txtWinBy,
      @NonNull RawAdHolderBinding viewAdBottom, @NonNull RawBowlingHeaderBinding viewBowlingHeader,
      @NonNull RawBowlingHeaderBestBowlerBinding viewBowlingHeaderBestBowler) {
    // Plain assignments to final fields. Their order carries no meaning, since none reads another.
    this.rootView = rootView;
    this.btnFullCommentary = btnFullCommentary;
    this.btnInfo = btnInfo;
    this.btnRateHere = btnRateHere;
    this.btnViewInsights = btnViewInsights;
    this.cardBestPerform = cardBestPerform;
    this.cardCommentary = cardCommentary;
    this.cardPlayerOfMatch = cardPlayerOfMatch;
    this.cardQuickInsights = cardQuickInsights;
    this.cardViewInsights = cardViewInsights;
    this.cvMatchStatus = cvMatchStatus;
    this.imgLeanBackMode = imgLeanBackMode;
    this.imgMiddleAdBanner = imgMiddleAdBanner;
    this.imgTeamA = imgTeamA;
    this.imgTeamB = imgTeamB;
    this.ivAdView = ivAdView;
    this.ivCloseMiddleAdView = ivCloseMiddleAdView;
    this.ivCloseStreamView = ivCloseStreamView;
    this.ivPlay = ivPlay;
    this.ivPlayer = ivPlayer;
    this.ivRRDivider = ivRRDivider;
    this.ivStartStream = ivStartStream;
    this.layAdMiddleAd = layAdMiddleAd;
    this.layBatBowl = layBatBowl;
    this.layHighlights = layHighlights;
    this.layLiveViews = layLiveViews;
    this.layMatchDetail = layMatchDetail;
    this.layPOM = layPOM;
    this.layStreaming = layStreaming;
    this.layViews = layViews;
    this.linearLayoutGrid = linearLayoutGrid;
    this.lnrInsights = lnrInsights;
    this.lnrRROrProjectedScore = lnrRROrProjectedScore;
    this.lnrRateHere = lnrRateHere;
    this.lnrRunRate = lnrRunRate;
    this.lnrShareView = lnrShareView;
    this.lnrStatment = lnrStatment;
    this.lnrTeamAHdr = lnrTeamAHdr;
    this.lnrTeamBHdr = lnrTeamBHdr;
    this.lnrUnlockPro = lnrUnlockPro;
    this.lnrViewInsights = lnrViewInsights;
    this.lottieInsights = lottieInsights;
    this.lottieTap = lottieTap;
    this.lottieUnlockTap = lottieUnlockTap;
    this.nestedScrollView = nestedScrollView;
    this.progressBar = progressBar;
    this.recycleCommentary = recycleCommentary;
    this.recyclerSponsorsSummary = recyclerSponsorsSummary;
    this.recyclerViewBatsman = recyclerViewBatsman;
    this.recyclerViewBatsmanLive = recyclerViewBatsmanLive;
    this.recyclerViewBowler = recyclerViewBowler;
    this.recyclerViewBowlerLive = recyclerViewBowlerLive;
    this.recyclerViewHighlight = recyclerViewHighlight;
    this.relError = relError;
    this.rltTeamBDetails = rltTeamBDetails;
    this.swipeLayout = swipeLayout;
    this.textSwitchesStatement = textSwitchesStatement;
    this.tvBestPerformance = tvBestPerformance;
    this.tvCurrentPartnership = tvCurrentPartnership;
    this.tvCurrentPartnershipTitle = tvCurrentPartnershipTitle;
    this.tvCurrentRunRate = tvCurrentRunRate;
    this.tvDetail = tvDetail;
    this.tvInfo = tvInfo;
    this.tvInsightsDescMessage = tvInsightsDescMessage;
    this.tvInsightsMessage = tvInsightsMessage;
    this.tvLast5OverRR = tvLast5OverRR;
    this.tvLiveViews = tvLiveViews;
    this.tvMatchType = tvMatchType;
    this.tvMiddleAdTimer = tvMiddleAdTimer;
    this.tvMore = tvMore;
    this.tvPowerPlay = tvPowerPlay;
    this.tvRPO = tvRPO;
    this.tvRROrProjectedScore = tvRROrProjectedScore;
    this.tvRROrProjectedScoreText = tvRROrProjectedScoreText;
    this.tvRateMessage = tvRateMessage;
    this.tvTarget = tvTarget;
    this.tvTargetTitle = tvTargetTitle;
    this.tvTeamAName = tvTeamAName;
    this.tvTeamAOver = tvTeamAOver;
    this.tvTeamAOver2 = tvTeamAOver2;
    this.tvTeamAScore = tvTeamAScore;
    this.tvTeamAScore2 = tvTeamAScore2;
    this.tvTeamBName = tvTeamBName;
    this.tvTeamBOver = tvTeamBOver;
    this.tvTeamBOver2 = tvTeamBOver2;
    this.tvTeamBScore = tvTeamBScore;
    this.tvTeamBScore2 = tvTeamBScore2;
    this.tvTeamInning = tvTeamInning;
    this.tvTeamNameOfPlayer = tvTeamNameOfPlayer;
    this.tvTitle = tvTitle;
    this.tvTossDetail = tvTossDetail;
    this.tvTotalViews = tvTotalViews;
    this.tvViewAll = tvViewAll;
    this.tvViewInningInsights = tvViewInningInsights;
    this.txtComtry = txtComtry;
    this.txtError = txtError;
    this.txtLastWkt = txtLastWkt;
    this.txtLastWktTitle = txtLastWktTitle;
    this.txtPtnr = txtPtnr;
    this.txtPtnrTitle = txtPtnrTitle;
    this.txtRecentOver = txtRecentOver;
    this.txtRunRate = txtRunRate;
    this.txtSponsorName = txtSponsorName;
    this.txtTeamA = txtTeamA;
    this.txtTeamARr = txtTeamARr;
    this.txtTeamAScore = txtTeamAScore;
    this.txtTeamB = txtTeamB;
    this.txtTeamBRr = txtTeamBRr;
    this.txtTeamBScore = txtTeamBScore;
    this.txtTournament = txtTournament;
    this.txtWinBy = txtWinBy;
    this.viewAdBottom = viewAdBottom;
    this.viewBowlingHeader = viewBowlingHeader;
    // Last of the three nested bindings. Like the other two, it was built from its include's root
    // before the constructor ran.
    this.viewBowlingHeaderBestBowler = viewBowlingHeaderBestBowler;
  }

  /**
   * Returns the root refresh layout, the view that callers add to a window or return from a
   * fragment.
   */
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates summary_screen and binds it. When attachToParent is true, parent must be non-null,
   * because it is used directly to add the new root.
   */
  @NonNull
  public static SummaryScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params from the
    // parent without attaching. Attaching is then done by hand below, so bind always receives the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.summary_screen, parent, false);
    // Only true adds the root to parent. With false the caller owns placing it, for example
    // returning it from onCreateView.
    if (attachToParent) {
      parent.addView(root);
    }
    // The new tree goes through the same lookup path as an existing tree, so a layout missing any
    // required id fails here too.
    return bind(root);
  }

  /**
   * Takes the root of an already-inflated summary_screen tree. It finds each required child in a
   * fixed order, builds the three nested bindings, and returns the filled object; on the first
   * absent id it throws instead.
   */
  @NonNull
  public static SummaryScreenBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    // Labelled block: each failed lookup leaves it with break, skipping the return. The label
    // shares its name with the String local declared after the block, which Java allows because
    // labels and variables live in separate namespaces.
    missingId: {
      // id is written before each lookup so it still holds the id being searched for when a break
      // happens. If it were assigned after the lookup, the error would name the previous view.
      id = R.id.btnFullCommentary;
      // findChildViewById searches the views under rootView and returns null when the id is
      // absent. The generic result is cast to the local's type on assignment, so a type mismatch
      // throws ClassCastException here and not the missing-view error. With duplicate ids, the
      // first match in the search is the one kept.
      TextView btnFullCommentary = ViewBindings.findChildViewById(rootView, id);
      if (btnFullCommentary == null) {
        // Breaking here skips every later lookup. Only the first missing id in this fixed order is
        // reported, even if several are absent.
        break missingId;
      }

      id = R.id.btnInfo;
      TextView btnInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnInfo == null) {
        break missingId;
      }

      id = R.id.btnRateHere;
      Button btnRateHere = ViewBindings.findChildViewById(rootView, id);
      if (btnRateHere == null) {
        break missingId;
      }

      id = R.id.btnViewInsights;
      Button btnViewInsights = ViewBindings.findChildViewById(rootView, id);
      if (btnViewInsights == null) {
        break missingId;
      }

      id = R.id.cardBestPerform;
      CardView cardBestPerform = ViewBindings.findChildViewById(rootView, id);
      if (cardBestPerform == null) {
        break missingId;
      }

      id = R.id.cardCommentary;
      LinearLayout cardCommentary = ViewBindings.findChildViewById(rootView, id);
      if (cardCommentary == null) {
        break missingId;
      }

      id = R.id.cardPlayerOfMatch;
      CardView cardPlayerOfMatch = ViewBindings.findChildViewById(rootView, id);
      if (cardPlayerOfMatch == null) {
        break missingId;
      }

      id = R.id.cardQuickInsights;
      CardView cardQuickInsights = ViewBindings.findChildViewById(rootView, id);
      if (cardQuickInsights == null) {
        break missingId;
      }

      id = R.id.cardViewInsights;
      CardView cardViewInsights = ViewBindings.findChildViewById(rootView, id);
      if (cardViewInsights == null) {
        break missingId;
      }

      id = R.id.cvMatchStatus;
      CardView cvMatchStatus = ViewBindings.findChildViewById(rootView, id);
      if (cvMatchStatus == null) {
        break missingId;
      }

      id = R.id.imgLeanBackMode;
      AppCompatImageView imgLeanBackMode = ViewBindings.findChildViewById(rootView, id);
      if (imgLeanBackMode == null) {
        break missingId;
      }

      id = R.id.imgMiddleAdBanner;
      AppCompatImageView imgMiddleAdBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgMiddleAdBanner == null) {
        break missingId;
      }

      // Layout id img_teamA maps to the field imgTeamA, so renaming either side needs the other
      // updated to match.
      id = R.id.img_teamA;
      CircleImageView imgTeamA = ViewBindings.findChildViewById(rootView, id);
      if (imgTeamA == null) {
        break missingId;
      }

      id = R.id.img_teamB;
      CircleImageView imgTeamB = ViewBindings.findChildViewById(rootView, id);
      if (imgTeamB == null) {
        break missingId;
      }

      id = R.id.ivAdView;
      AppCompatImageView ivAdView = ViewBindings.findChildViewById(rootView, id);
      if (ivAdView == null) {
        break missingId;
      }

      id = R.id.ivCloseMiddleAdView;
      AppCompatImageView ivCloseMiddleAdView = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseMiddleAdView == null) {
        break missingId;
      }

      id = R.id.ivCloseStreamView;
      AppCompatImageView ivCloseStreamView = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseStreamView == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      Button ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ivPlayer;
      SquaredImageView ivPlayer = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayer == null) {
        break missingId;
      }

      id = R.id.ivRRDivider;
      AppCompatImageView ivRRDivider = ViewBindings.findChildViewById(rootView, id);
      if (ivRRDivider == null) {
        break missingId;
      }

      id = R.id.ivStartStream;
      Button ivStartStream = ViewBindings.findChildViewById(rootView, id);
      if (ivStartStream == null) {
        break missingId;
      }

      // Found and cast like the others; if the layout element with this id were not a CardView,
      // the cast would fail at this assignment.
      id = R.id.layAdMiddleAd;
      CardView layAdMiddleAd = ViewBindings.findChildViewById(rootView, id);
      if (layAdMiddleAd == null) {
        break missingId;
      }

      id = R.id.layBatBowl;
      LinearLayout layBatBowl = ViewBindings.findChildViewById(rootView, id);
      if (layBatBowl == null) {
        break missingId;
      }

      id = R.id.layHighlights;
      LinearLayout layHighlights = ViewBindings.findChildViewById(rootView, id);
      if (layHighlights == null) {
        break missingId;
      }

      id = R.id.layLiveViews;
      LinearLayout layLiveViews = ViewBindings.findChildViewById(rootView, id);
      if (layLiveViews == null) {
        break missingId;
      }

      id = R.id.layMatchDetail;
      LinearLayout layMatchDetail = ViewBindings.findChildViewById(rootView, id);
      if (layMatchDetail == null) {
        break missingId;
      }

      id = R.id.layPOM;
      LinearLayout layPOM = ViewBindings.findChildViewById(rootView, id);
      if (layPOM == null) {
        break missingId;
      }

      id = R.id.layStreaming;
      RelativeLayout layStreaming = ViewBindings.findChildViewById(rootView, id);
      if (layStreaming == null) {
        break missingId;
      }

      id = R.id.layViews;
      LinearLayout layViews = ViewBindings.findChildViewById(rootView, id);
      if (layViews == null) {
        break missingId;
      }

      id = R.id.linearLayoutGrid;
      LinearLayout linearLayoutGrid = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutGrid == null) {
        break missingId;
      }

      // The lookup ignores the field's lnr prefix. Only the id and the FrameLayout type have to
      // match the layout.
      id = R.id.lnrInsights;
      FrameLayout lnrInsights = ViewBindings.findChildViewById(rootView, id);
      if (lnrInsights == null) {
        break missingId;
      }

      id = R.id.lnrRROrProjectedScore;
      LinearLayout lnrRROrProjectedScore = ViewBindings.findChildViewById(rootView, id);
      if (lnrRROrProjectedScore == null) {
        break missingId;
      }

      id = R.id.lnrRateHere;
      LinearLayout lnrRateHere = ViewBindings.findChildViewById(rootView, id);
      if (lnrRateHere == null) {
        break missingId;
      }

      id = R.id.lnrRunRate;
      LinearLayout lnrRunRate = ViewBindings.findChildViewById(rootView, id);
      if (lnrRunRate == null) {
        break missingId;
      }

      id = R.id.lnrShareView;
      LinearLayout lnrShareView = ViewBindings.findChildViewById(rootView, id);
      if (lnrShareView == null) {
        break missingId;
      }

      id = R.id.lnrStatment;
      LinearLayout lnrStatment = ViewBindings.findChildViewById(rootView, id);
      if (lnrStatment == null) {
        break missingId;
      }

      // The snake-case id lnr_teamA_hdr fills lnrTeamAHdr, and lnr_teamB_hdr below fills
      // lnrTeamBHdr.
      id = R.id.lnr_teamA_hdr;
      RelativeLayout lnrTeamAHdr = ViewBindings.findChildViewById(rootView, id);
      if (lnrTeamAHdr == null) {
        break missingId;
      }

      id = R.id.lnr_teamB_hdr;
      RelativeLayout lnrTeamBHdr = ViewBindings.findChildViewById(rootView, id);
      if (lnrTeamBHdr == null) {
        break missingId;
      }

      id = R.id.lnrUnlockPro;
      LinearLayout lnrUnlockPro = ViewBindings.findChildViewById(rootView, id);
      if (lnrUnlockPro == null) {
        break missingId;
      }

      id = R.id.lnrViewInsights;
      LinearLayout lnrViewInsights = ViewBindings.findChildViewById(rootView, id);
      if (lnrViewInsights == null) {
        break missingId;
      }

      // Each of the three Lottie views is checked one after another, so a layout without
      // lottieInsights is reported before lottieTap or lottieUnlockTap are even looked up.
      id = R.id.lottieInsights;
      LottieAnimationView lottieInsights = ViewBindings.findChildViewById(rootView, id);
      if (lottieInsights == null) {
        break missingId;
      }

      id = R.id.lottieTap;
      LottieAnimationView lottieTap = ViewBindings.findChildViewById(rootView, id);
      if (lottieTap == null) {
        break missingId;
      }

      id = R.id.lottieUnlockTap;
      LottieAnimationView lottieUnlockTap = ViewBindings.findChildViewById(rootView, id);
      if (lottieUnlockTap == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Id recycle_commentary fills the field recycleCommentary. The other RecyclerView ids below
      // match their field names.
      id = R.id.recycle_commentary;
      RecyclerView recycleCommentary = ViewBindings.findChildViewById(rootView, id);
      if (recycleCommentary == null) {
        break missingId;
      }

      id = R.id.recyclerSponsorsSummary;
      RecyclerView recyclerSponsorsSummary = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSponsorsSummary == null) {
        break missingId;
      }

      id = R.id.recyclerViewBatsman;
      RecyclerView recyclerViewBatsman = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBatsman == null) {
        break missingId;
      }

      id = R.id.recyclerViewBatsmanLive;
      RecyclerView recyclerViewBatsmanLive = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBatsmanLive == null) {
        break missingId;
      }

      id = R.id.recyclerViewBowler;
      RecyclerView recyclerViewBowler = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBowler == null) {
        break missingId;
      }

      id = R.id.recyclerViewBowlerLive;
      RecyclerView recyclerViewBowlerLive = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBowlerLive == null) {
        break missingId;
      }

      id = R.id.recyclerViewHighlight;
      RecyclerView recyclerViewHighlight = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewHighlight == null) {
        break missingId;
      }

      // Id rel_error fills relError, the container that the error text view txtError is looked up
      // next to.
      id = R.id.rel_error;
      RelativeLayout relError = ViewBindings.findChildViewById(rootView, id);
      if (relError == null) {
        break missingId;
      }

      id = R.id.rltTeamBDetails;
      RelativeLayout rltTeamBDetails = ViewBindings.findChildViewById(rootView, id);
      if (rltTeamBDetails == null) {
        break missingId;
      }

      // The root is taken by cast and not by lookup, since the child search only covers views
      // under rootView. If the root is not a SwipeRefreshLayout, this throws ClassCastException
      // before the later lookups run.
      SwipeRefreshLayout swipeLayout = (SwipeRefreshLayout) rootView;

      // Lookups carry on after the cast. A missing id from here on is still reported through the
      // same break.
      id = R.id.textSwitchesStatement;
      TextSwitcher textSwitchesStatement = ViewBindings.findChildViewById(rootView, id);
      if (textSwitchesStatement == null) {
        break missingId;
      }

      id = R.id.tvBestPerformance;
      TextView tvBestPerformance = ViewBindings.findChildViewById(rootView, id);
      if (tvBestPerformance == null) {
        break missingId;
      }

      id = R.id.tvCurrentPartnership;
      TextView tvCurrentPartnership = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPartnership == null) {
        break missingId;
      }

      id = R.id.tvCurrentPartnershipTitle;
      TextView tvCurrentPartnershipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPartnershipTitle == null) {
        break missingId;
      }

      id = R.id.tvCurrentRunRate;
      TextView tvCurrentRunRate = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentRunRate == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvInsightsDescMessage;
      TextView tvInsightsDescMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvInsightsDescMessage == null) {
        break missingId;
      }

      id = R.id.tvInsightsMessage;
      TextView tvInsightsMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvInsightsMessage == null) {
        break missingId;
      }

      id = R.id.tvLast5OverRR;
      TextView tvLast5OverRR = ViewBindings.findChildViewById(rootView, id);
      if (tvLast5OverRR == null) {
        break missingId;
      }

      id = R.id.tvLiveViews;
      TextView tvLiveViews = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveViews == null) {
        break missingId;
      }

      id = R.id.tvMatchType;
      TextView tvMatchType = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchType == null) {
        break missingId;
      }

      id = R.id.tvMiddleAdTimer;
      TextView tvMiddleAdTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvMiddleAdTimer == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tvPowerPlay;
      TextView tvPowerPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerPlay == null) {
        break missingId;
      }

      id = R.id.tvRPO;
      TextView tvRPO = ViewBindings.findChildViewById(rootView, id);
      if (tvRPO == null) {
        break missingId;
      }

      id = R.id.tvRROrProjectedScore;
      TextView tvRROrProjectedScore = ViewBindings.findChildViewById(rootView, id);
      if (tvRROrProjectedScore == null) {
        break missingId;
      }

      id = R.id.tvRROrProjectedScoreText;
      TextView tvRROrProjectedScoreText = ViewBindings.findChildViewById(rootView, id);
      if (tvRROrProjectedScoreText == null) {
        break missingId;
      }

      id = R.id.tvRateMessage;
      TextView tvRateMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvRateMessage == null) {
        break missingId;
      }

      id = R.id.tvTarget;
      TextView tvTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvTarget == null) {
        break missingId;
      }

      id = R.id.tvTargetTitle;
      TextView tvTargetTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetTitle == null) {
        break missingId;
      }

      id = R.id.tvTeamAName;
      TextView tvTeamAName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamAName == null) {
        break missingId;
      }

      id = R.id.tvTeamAOver;
      TextView tvTeamAOver = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamAOver == null) {
        break missingId;
      }

      // tvTeamAOver2 and tvTeamAScore2 below have ids of their own, distinct from tvTeamAOver and
      // tvTeamAScore. All four must be present.
      id = R.id.tvTeamAOver2;
      TextView tvTeamAOver2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamAOver2 == null) {
        break missingId;
      }

      id = R.id.tvTeamAScore;
      TextView tvTeamAScore = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamAScore == null) {
        break missingId;
      }

      id = R.id.tvTeamAScore2;
      TextView tvTeamAScore2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamAScore2 == null) {
        break missingId;
      }

      id = R.id.tvTeamBName;
      TextView tvTeamBName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamBName == null) {
        break missingId;
      }

      id = R.id.tvTeamBOver;
      TextView tvTeamBOver = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamBOver == null) {
        break missingId;
      }

      id = R.id.tvTeamBOver2;
      TextView tvTeamBOver2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamBOver2 == null) {
        break missingId;
      }

      id = R.id.tvTeamBScore;
      TextView tvTeamBScore = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamBScore == null) {
        break missingId;
      }

      id = R.id.tvTeamBScore2;
      TextView tvTeamBScore2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamBScore2 == null) {
        break missingId;
      }

      id = R.id.tvTeamInning;
      TextView tvTeamInning = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamInning == null) {
        break missingId;
      }

      id = R.id.tvTeamNameOfPlayer;
      TextView tvTeamNameOfPlayer = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamNameOfPlayer == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTossDetail;
      TextView tvTossDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvTossDetail == null) {
        break missingId;
      }

      id = R.id.tvTotalViews;
      TextView tvTotalViews = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalViews == null) {
        break missingId;
      }

      id = R.id.tvViewAll;
      TextView tvViewAll = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAll == null) {
        break missingId;
      }

      id = R.id.tvViewInningInsights;
      TextView tvViewInningInsights = ViewBindings.findChildViewById(rootView, id);
      if (tvViewInningInsights == null) {
        break missingId;
      }

      id = R.id.txtComtry;
      TextView txtComtry = ViewBindings.findChildViewById(rootView, id);
      if (txtComtry == null) {
        break missingId;
      }

      id = R.id.txtError;
      TextView txtError = ViewBindings.findChildViewById(rootView, id);
      if (txtError == null) {
        break missingId;
      }

      // From here several ids are snake case, such as txt_last_wkt for txtLastWkt and txt_ptnr for
      // txtPtnr. Search the layout by these ids, not by field names.
      id = R.id.txt_last_wkt;
      TextView txtLastWkt = ViewBindings.findChildViewById(rootView, id);
      if (txtLastWkt == null) {
        break missingId;
      }

      id = R.id.txt_last_wkt_title;
      TextView txtLastWktTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtLastWktTitle == null) {
        break missingId;
      }

      id = R.id.txt_ptnr;
      TextView txtPtnr = ViewBindings.findChildViewById(rootView, id);
      if (txtPtnr == null) {
        break missingId;
      }

      id = R.id.txt_ptnr_title;
      TextView txtPtnrTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtPtnrTitle == null) {
        break missingId;
      }

      id = R.id.txt_recent_over;
      TextView txtRecentOver = ViewBindings.findChildViewById(rootView, id);
      if (txtRecentOver == null) {
        break missingId;
      }

      id = R.id.txtRunRate;
      TextView txtRunRate = ViewBindings.findChildViewById(rootView, id);
      if (txtRunRate == null) {
        break missingId;
      }

      id = R.id.txtSponsorName;
      TextView txtSponsorName = ViewBindings.findChildViewById(rootView, id);
      if (txtSponsorName == null) {
        break missingId;
      }

      // txt_teamA, txt_teamA_rr and txt_teamA_score fill txtTeamA, txtTeamARr and txtTeamAScore;
      // the teamB ids follow the same pattern.
      id = R.id.txt_teamA;
      TextView txtTeamA = ViewBindings.findChildViewById(rootView, id);
      if (txtTeamA == null) {
        break missingId;
      }

      id = R.id.txt_teamA_rr;
      TextView txtTeamARr = ViewBindings.findChildViewById(rootView, id);
      if (txtTeamARr == null) {
        break missingId;
      }

      id = R.id.txt_teamA_score;
      TextView txtTeamAScore = ViewBindings.findChildViewById(rootView, id);
      if (txtTeamAScore == null) {
        break missingId;
      }

      id = R.id.txt_teamB;
      TextView txtTeamB = ViewBindings.findChildViewById(rootView, id);
      if (txtTeamB == null) {
        break missingId;
      }

      id = R.id.txt_teamB_rr;
      TextView txtTeamBRr = ViewBindings.findChildViewById(rootView, id);
      if (txtTeamBRr == null) {
        break missingId;
      }

      id = R.id.txt_teamB_score;
      TextView txtTeamBScore = ViewBindings.findChildViewById(rootView, id);
      if (txtTeamBScore == null) {
        break missingId;
      }

      id = R.id.txt_tournament;
      TextView txtTournament = ViewBindings.findChildViewById(rootView, id);
      if (txtTournament == null) {
        break missingId;
      }

      id = R.id.txtWinBy;
      TextView txtWinBy = ViewBindings.findChildViewById(rootView, id);
      if (txtWinBy == null) {
        break missingId;
      }

      // An include is first found as a plain View by its include id, so the missing-id check
      // covers the include itself before its inner views are bound.
      id = R.id.viewAdBottom;
      View viewAdBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewAdBottom == null) {
        break missingId;
      }
      // Binding the include right away means any exception from the nested bind propagates from
      // here, before the next include is looked up.
      RawAdHolderBinding binding_viewAdBottom = RawAdHolderBinding.bind(viewAdBottom);

      id = R.id.viewBowlingHeader;
      View viewBowlingHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewBowlingHeader == null) {
        break missingId;
      }
      // Same two steps for the second include: find its root view, then wrap it in its own binding
      // type.
      RawBowlingHeaderBinding binding_viewBowlingHeader = RawBowlingHeaderBinding.bind(viewBowlingHeader);

      id = R.id.viewBowlingHeaderBestBowler;
      View viewBowlingHeaderBestBowler = ViewBindings.findChildViewById(rootView, id);
      if (viewBowlingHeaderBestBowler == null) {
        break missingId;
      }
      // The third include. After this, every required view and nested binding exists, so the
      // constructor below gets no null arguments.
      RawBowlingHeaderBestBowlerBinding binding_viewBowlingHeaderBestBowler = RawBowlingHeaderBestBowlerBinding.bind(viewBowlingHeaderBestBowler);

      // The root is cast again here for the rootView argument, and swipeLayout is passed as well,
      // so both fields hold the same object.
      return new SummaryScreenBinding((SwipeRefreshLayout) rootView, btnFullCommentary, btnInfo,
          btnRateHere, btnViewInsights, cardBestPerform, cardCommentary, cardPlayerOfMatch,
          cardQuickInsights, cardViewInsights, cvMatchStatus, imgLeanBackMode, imgMiddleAdBanner,
          imgTeamA, imgTeamB, ivAdView, ivCloseMiddleAdView, ivCloseStreamView, ivPlay, ivPlayer,
          ivRRDivider, ivStartStream, layAdMiddleAd, layBatBowl, layHighlights, layLiveViews,
          layMatchDetail, layPOM, layStreaming, layViews, linearLayoutGrid, lnrInsights,
          lnrRROrProjectedScore, lnrRateHere, lnrRunRate, lnrShareView, lnrStatment, lnrTeamAHdr,
          lnrTeamBHdr, lnrUnlockPro, lnrViewInsights, lottieInsights, lottieTap, lottieUnlockTap,
          nestedScrollView, progressBar, recycleCommentary, recyclerSponsorsSummary,
          recyclerViewBatsman, recyclerViewBatsmanLive, recyclerViewBowler, recyclerViewBowlerLive,
          recyclerViewHighlight, relError, rltTeamBDetails, swipeLayout, textSwitchesStatement,
          tvBestPerformance, tvCurrentPartnership, tvCurrentPartnershipTitle, tvCurrentRunRate,
          tvDetail, tvInfo, tvInsightsDescMessage, tvInsightsMessage, tvLast5OverRR, tvLiveViews,
          tvMatchType, tvMiddleAdTimer, tvMore, tvPowerPlay, tvRPO, tvRROrProjectedScore,
          tvRROrProjectedScoreText, tvRateMessage, tvTarget, tvTargetTitle, tvTeamAName, tvTeamAOver,
          tvTeamAOver2, tvTeamAScore, tvTeamAScore2, tvTeamBName, tvTeamBOver, tvTeamBOver2,
          tvTeamBScore, tvTeamBScore2, tvTeamInning, tvTeamNameOfPlayer, tvTitle, tvTossDetail,
          tvTotalViews, tvViewAll, tvViewInningInsights, txtComtry, txtError, txtLastWkt,
          txtLastWktTitle, txtPtnr, txtPtnrTitle, txtRecentOver, txtRunRate, txtSponsorName,
          txtTeamA, txtTeamARr, txtTeamAScore, txtTeamB, txtTeamBRr, txtTeamBScore, txtTournament,
          txtWinBy, binding_viewAdBottom, binding_viewBowlingHeader, binding_viewBowlingHeaderBestBowler);
    }
    // Reached only through a break, since success returns inside the block. getResourceName turns
    // the numeric id into a package:type/entry string; a missing img_teamA gives a message ending
    // in id/img_teamA.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is a NullPointerException carrying the id name, not a null return. Callers that want
    // to recover must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
