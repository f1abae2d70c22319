/*
 * Gives typed access to the views of the fragment_match_info layout. Either inflate overload
 * builds the tree from that layout and hands its root to bind, and bind can also be called on a
 * tree inflated elsewhere. bind looks up each required child by id in a fixed order, wraps six
 * included sections in their own binding classes, and passes all results to the constructor. The
 * binding keeps only final references set once, so it shares no state beyond the views themselves
 * and stays valid as long as that tree does. If a required child is absent, bind throws rather
 * than return a partly filled object.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * Objects normally come from bind, either directly or through an inflate overload; the public
 * constructor performs no lookup and takes whatever it is given.
 */
public final class FragmentMatchInfoBinding {
  /**
   * Declared RelativeLayout because bind casts the incoming View to that class; getRoot hands back
   * this same reference, so callers get the narrower type without casting.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Button, TextView and CircleImageView here are the com.norvirex.android.view classes per the
   * imports, not android.widget ones, so the layout must put views of those classes, or
   * subclasses, under these ids or bind fails its cast.
   */
  @NonNull
  public final Button btnStartScoring;

  @NonNull
  public final Button btnViewInsights;

  @NonNull
  public final Button btnViewMoreInsights;

  /**
   * CardView is the androidx.cardview class; the view under this id has to be that class or a
   * subclass for the lookup in bind to succeed.
   */
  @NonNull
  public final CardView cardQuickInsights;

  @NonNull
  public final CardView cardViewInsights;

  @NonNull
  public final FrameLayout frmHeadToHead;

  @NonNull
  public final FrameLayout frmShareView;

  @NonNull
  public final FrameLayout fullScreenViewContainer;

  /**
   * Image fields mix AppCompatImageView and plain ImageView. The declared type is what bind casts
   * to, so changing one of these to a narrower type only works if the layout's view for that id is
   * of that class.
   */
  @NonNull
  public final AppCompatImageView imgBallType;

  @NonNull
  public final CircleImageView imgHeadToHeadTeamALogo;

  @NonNull
  public final CircleImageView imgHeadToHeadTeamBLogo;

  @NonNull
  public final CircleImageView imgShareTeamALogo;

  @NonNull
  public final CircleImageView imgShareTeamBLogo;

  @NonNull
  public final CircleImageView imgTeamALogo;

  @NonNull
  public final CircleImageView imgTeamBLogo;

  @NonNull
  public final AppCompatImageView ivGroundInsight;

  @NonNull
  public final ImageView ivHomeTeamA;

  @NonNull
  public final ImageView ivHomeTeamB;

  @NonNull
  public final AppCompatImageView ivTeamAInsights;

  @NonNull
  public final AppCompatImageView ivTeamBInsights;

  @NonNull
  public final ImageView ivTournamentInsight;

  @NonNull
  public final FrameLayout layBanner;

  @NonNull
  public final LinearLayout layBottom;

  @NonNull
  public final LinearLayout layCloseOfPlay;

  /**
   * Held as a nested binding rather than a View: bind finds the view with this id and passes it to
   * RawGoLiveBinding.bind, so the included section's children are reached through this object.
   */
  @NonNull
  public final RawGoLiveBinding layGoLive;

  @NonNull
  public final LinearLayout layInsights;

  /**
   * Same nesting as layGoLive, with RawLiveStreamPlayerBinding built from the view found under
   * this id.
   */
  @NonNull
  public final RawLiveStreamPlayerBinding layLiveStreamView;

  @NonNull
  public final LinearLayout layMatchId;

  @NonNull
  public final LinearLayout layMatchNotes;

  @NonNull
  public final LinearLayout layMatchOfficial;

  /**
   * A LinearLayout found among the descendants like any other child; it is a different object from
   * rootView, which is the RelativeLayout that bind receives.
   */
  @NonNull
  public final LinearLayout layRoot;

  @NonNull
  public final LinearLayout layScorerNotes;

  @NonNull
  public final LinearLayout lnrHeadToHead;

  @NonNull
  public final LinearLayout lnrOvers;

  @NonNull
  public final LinearLayout lnrRound;

  @NonNull
  public final LinearLayout lnrStatment;

  @NonNull
  public final LinearLayout lnrTossDetails;

  @NonNull
  public final LinearLayout lnrTournamentName;

  @NonNull
  public final LinearLayout lnrUnlockPro;

  @NonNull
  public final LinearLayout lnrViewInsights;

  /**
   * Both animation fields use LottieAnimationView from the com.airbnb.lottie library, so the views
   * under these ids must be that class or a subclass.
   */
  @NonNull
  public final LottieAnimationView lottieInsights;

  @NonNull
  public final LottieAnimationView lottieTap;

  /**
   * The androidx.core NestedScrollView, not android.widget.ScrollView; the two are unrelated
   * classes, so swapping one for the other in the layout breaks the cast in bind.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerViewHeadToHead;

  @NonNull
  public final RelativeLayout relError;

  @NonNull
  public final RecyclerView rvCloseOfPlay;

  @NonNull
  public final RecyclerView rvMatchNotes;

  @NonNull
  public final RecyclerView rvMatchOfficials;

  @NonNull
  public final RecyclerView rvScorerNotes;

  /**
   * A platform android.widget.TextSwitcher, unlike the text fields below, which use the package's
   * own TextView class.
   */
  @NonNull
  public final TextSwitcher textSwitchesStatement;

  /**
   * The androidx.appcompat Toolbar; an android.widget.Toolbar under this id would not satisfy the
   * cast in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBallType;

  @NonNull
  public final TextView tvCloseOfPlay;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvGround;

  @NonNull
  public final TextView tvHeadToHeadTeamAName;

  @NonNull
  public final TextView tvHeadToHeadTeamBName;

  @NonNull
  public final TextView tvInsights;

  @NonNull
  public final TextView tvInsightsMessage;

  @NonNull
  public final TextView tvMatchId;

  @NonNull
  public final TextView tvMatchNotes;

  @NonNull
  public final TextView tvMatchRound;

  @NonNull
  public final TextView tvMatchType;

  @NonNull
  public final TextView tvOfficial;

  @NonNull
  public final TextView tvOvers;

  @NonNull
  public final TextView tvScorerNotes;

  @NonNull
  public final TextView tvShareDateTime;

  @NonNull
  public final TextView tvShareGroundCity;

  @NonNull
  public final TextView tvShareMatchTypeOver;

  @NonNull
  public final TextView tvShareTeamAName;

  @NonNull
  public final TextView tvShareTeamBName;

  @NonNull
  public final TextView tvShareTournamentName;

  @NonNull
  public final TextView tvShareVs;

  @NonNull
  public final TextView tvTeamAName;

  @NonNull
  public final TextView tvTeamBName;

  @NonNull
  public final TextView tvTitleHeadToHead;

  @NonNull
  public final TextView tvTossDetails;

  @NonNull
  public final TextView tvTossDetailsTitle;

  @NonNull
  public final TextView tvTotalMatches;

  @NonNull
  public final TextView tvTournamentName;

  @NonNull
  public final TextView tvUnlockQuickInsightsText;

  @NonNull
  public final TextView txtError;

  /**
   * viewAd, viewAdEnd and viewAdMiddle all use RawAdHolderBinding, each built in bind from the
   * view under its own id, so the three refer to three separate views.
   */
  @NonNull
  public final RawAdHolderBinding viewAd;

  @NonNull
  public final RawAdHolderBinding viewAdEnd;

  @NonNull
  public final RawAdHolderBinding viewAdMiddle;

  /**
   * RawAddBannerBinding is a different class from RawAdHolderBinding above, despite the close
   * names; the two cannot be swapped in this field or in bind.
   */
  @NonNull
  public final RawAddBannerBinding viewBanner;

  public FragmentMatchInfoBinding(@NonNull RelativeLayout rootView, @NonNull Button btnStartScoring,
      @NonNull Button btnViewInsights, @NonNull Button btnViewMoreInsights,
      @NonNull CardView cardQuickInsights, @NonNull CardView cardViewInsights,
      @NonNull FrameLayout frmHeadToHead, @NonNull FrameLayout frmShareView,
      @NonNull FrameLayout fullScreenViewContainer, @NonNull AppCompatImageView imgBallType,
      @NonNull CircleImageView imgHeadToHeadTeamALogo,
      @NonNull CircleImageView imgHeadToHeadTeamBLogo, @NonNull CircleImageView imgShareTeamALogo,
      @NonNull CircleImageView imgShareTeamBLogo, @NonNull CircleImageView imgTeamALogo,
      @NonNull CircleImageView imgTeamBLogo, @NonNull AppCompatImageView ivGroundInsight,
      @NonNull ImageView ivHomeTeamA, @NonNull ImageView ivHomeTeamB,
      @NonNull AppCompatImageView ivTeamAInsights, @NonNull AppCompatImageView ivTeamBInsights,
      @NonNull ImageView ivTournamentInsight, @NonNull FrameLayout layBanner,
      @NonNull LinearLayout layBottom, @NonNull LinearLayout layCloseOfPlay,
      @NonNull RawGoLiveBinding layGoLive, @NonNull LinearLayout layInsights,
      @NonNull RawLiveStreamPlayerBinding layLiveStreamView, @NonNull LinearLayout layMatchId,
      @NonNull LinearLayout layMatchNotes, @NonNull LinearLayout layMatchOfficial,
      @NonNull LinearLayout layRoot, @NonNull LinearLayout layScorerNotes,
      @NonNull LinearLayout lnrHeadToHead, @NonNull LinearLayout lnrOvers,
      @NonNull LinearLayout lnrRound, @NonNull LinearLayout lnrStatment,
      @NonNull LinearLayout lnrTossDetails, @NonNull LinearLayout lnrTournamentName,
      @NonNull LinearLayout lnrUnlockPro, @NonNull LinearLayout lnrViewInsights,
      @NonNull LottieAnimationView lottieInsights, @NonNull LottieAnimationView lottieTap,
      @NonNull NestedScrollView nestedScrollView, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerViewHeadToHead, @NonNull RelativeLayout relError,
      @NonNull RecyclerView rvCloseOfPlay, @NonNull RecyclerView rvMatchNotes,
      @NonNull RecyclerView rvMatchOfficials, @NonNull RecyclerView rvScorerNotes,
      @NonNull TextSwitcher textSwitchesStatement, @NonNull Toolbar toolbar,
      @NonNull TextView tvBallType, @NonNull TextView tvCloseOfPlay, @NonNull TextView tvDateTime,
      @NonNull TextView tvGround, @NonNull TextView tvHeadToHeadTeamAName,
      @NonNull TextView tvHeadToHeadTeamBName, @NonNull TextView tvInsights,
      @NonNull TextView tvInsightsMessage, @NonNull TextView tvMatchId,
      @NonNull TextView tvMatchNotes, @NonNull TextView tvMatchRound, @NonNull TextView tvMatchType,
      @NonNull TextView tvOfficial, @NonNull TextView tvOvers, @NonNull TextView tvScorerNotes,
      @NonNull TextView tvShareDateTime, @NonNull TextView tvShareGroundCity,
      @NonNull TextView tvShareMatchTypeOver, @NonNull TextView tvShareTeamAName,
      @NonNull TextView tvShareTeamBName, @NonNull TextView tvShareTournamentName,
      @NonNull TextView tvShareVs, @NonNull TextView tvTeamAName, @NonNull TextView tvTeamBName,
      @NonNull TextView tvTitleHeadToHead, @NonNull TextView tvTossDetails,
      @NonNull TextView tvTossDetailsTitle, @NonNull TextView tvTotalMatches,
      @NonNull TextView tvTournamentName, @NonNull TextView tvUnlockQuickInsightsText,
      @NonNull TextView txtError, @NonNull RawAdHolderBinding viewAd,
      @NonNull RawAdHolderBinding viewAdEnd, @NonNull RawAdHolderBinding viewAdMiddle,
      @NonNull RawAddBannerBinding viewBanner) {
    // Each assignment is independent of the others, so their order has no effect; every field is
    // final, so this constructor is the only place they can be set.
    this.rootView = rootView;
    this.btnStartScoring = btnStartScoring;
    this.btnViewInsights = btnViewInsights;
    this.btnViewMoreInsights = btnViewMoreInsights;
    this.cardQuickInsights = cardQuickInsights;
    this.cardViewInsights = cardViewInsights;
    this.frmHeadToHead = frmHeadToHead;
    this.frmShareView = frmShareView;
    this.fullScreenViewContainer = fullScreenViewContainer;
    this.imgBallType = imgBallType;
    this.imgHeadToHeadTeamALogo = imgHeadToHeadTeamALogo;
    this.imgHeadToHeadTeamBLogo = imgHeadToHeadTeamBLogo;
    this.imgShareTeamALogo = imgShareTeamALogo;
    this.imgShareTeamBLogo = imgShareTeamBLogo;
    this.imgTeamALogo = imgTeamALogo;
    this.imgTeamBLogo = imgTeamBLogo;
    this.ivGroundInsight = ivGroundInsight;
    this.ivHomeTeamA = ivHomeTeamA;
    this.ivHomeTeamB = ivHomeTeamB;
    this.ivTeamAInsights = ivTeamAInsights;
    this.ivTeamBInsights = ivTeamBInsights;
    this.ivTournamentInsight = ivTournamentInsight;
    this.layBanner = layBanner;
    this.layBottom = layBottom;
    this.layCloseOfPlay = layCloseOfPlay;
    // Receives the already-built nested binding, not the raw included View, so no further lookup
    // happens for this section.
    this.layGoLive = layGoLive;
    this.layInsights = layInsights;
    this.layLiveStreamView = layLiveStreamView;
    this.layMatchId = layMatchId;
    this.layMatchNotes = layMatchNotes;
    this.layMatchOfficial = layMatchOfficial;
    this.layRoot = layRoot;
    this.layScorerNotes = layScorerNotes;
    this.lnrHeadToHead = lnrHeadToHead;
    this.lnrOvers = lnrOvers;
    this.lnrRound = lnrRound;
    this.lnrStatment = lnrStatment;
    this.lnrTossDetails = lnrTossDetails;
    this.lnrTournamentName = lnrTournamentName;
    this.lnrUnlockPro = lnrUnlockPro;
    this.lnrViewInsights = lnrViewInsights;
    this.lottieInsights = lottieInsights;
    this.lottieTap = lottieTap;
    this.nestedScrollView = nestedScrollView;
    this.progressBar = progressBar;
    this.recyclerViewHeadToHead = recyclerViewHeadToHead;
    this.relError = relError;
    this.rvCloseOfPlay = rvCloseOfPlay;
    this.rvMatchNotes = rvMatchNotes;
    this.rvMatchOfficials = rvMatchOfficials;
    this.rvScorerNotes = rvScorerNotes;
    this.textSwitchesStatement = textSwitchesStatement;
    this.toolbar = toolbar;
    this.tvBallType = tvBallType;
    this.tvCloseOfPlay = tvCloseOfPlay;
    this.tvDateTime = tvDateTime;
    this.tvGround = tvGround;
    this.tvHeadToHeadTeamAName = tvHeadToHeadTeamAName;
    this.tvHeadToHeadTeamBName = tvHeadToHeadTeamBName;
    this.tvInsights = tvInsights;
    this.tvInsightsMessage = tvInsightsMessage;
    this.tvMatchId = tvMatchId;
    this.tvMatchNotes = tvMatchNotes;
    this.tvMatchRound = tvMatchRound;
    this.tvMatchType = tvMatchType;
    this.tvOfficial = tvOfficial;
    this.tvOvers = tvOvers;
    this.tvScorerNotes = tvScorerNotes;
    this.tvShareDateTime = tvShareDateTime;
    this.tvShareGroundCity = tvShareGroundCity;
    this.tvShareMatchTypeOver = tvShareMatchTypeOver;
    this.tvShareTeamAName = tvShareTeamAName;
    this.tvShareTeamBName = tvShareTeamBName;
    this.tvShareTournamentName = tvShareTournamentName;
    this.tvShareVs = tvShareVs;
    this.tvTeamAName = tvTeamAName;
    this.tvTeamBName = tvTeamBName;
    this.tvTitleHeadToHead = tvTitleHeadToHead;
    this.tvTossDetails = tvTossDetails;
    this.tvTossDetailsTitle = tvTossDetailsTitle;
    this.tvTotalMatches = tvTotalMatches;
    this.tvTournamentName = tvTournamentName;
    this.tvUnlockQuickInsightsText = tvUnlockQuickInsightsText;
    this.txtError = txtError;
    // The three ad holders arrive as separate binding objects and are stored without being
    // compared or merged.
    this.viewAd = viewAd;
    this.viewAdEnd = viewAdEnd;
    this.viewAdMiddle = viewAdMiddle;
    this.viewBanner = viewBanner;
  }

  /**
   * No lookup or cast happens here; it returns the reference stored at construction, already typed
   * RelativeLayout by the cast in bind.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attachment, so the layout's root gets no LayoutParams from a
   * container; LayoutInflater ignores the root's layout_ attributes when inflating without a
   * parent, and the caller must add the root to a container itself.
   */
  @NonNull
  public static FragmentMatchInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates fragment_match_info, optionally adds the result to parent, then binds it. When
   * attachToParent is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static FragmentMatchInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, so inflate returns the layout's
    // own root, not parent; a non-null parent only supplies LayoutParams for that root. With true
    // here, inflate would return parent, and bind would be handed parent instead of the layout
    // root.
    View root = inflater.inflate(R.layout.fragment_match_info, parent, false);
    // Attaching is done by hand after inflation so that the returned root is always the layout's
    // root, whichever flag the caller passed.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching; adding root to parent does not change the subtree below root,
    // so the lookups find the same views either way.
    return bind(root);
  }

  /**
   * Looks up each required child of rootView by id, in the same order as the field declarations,
   * building nested bindings for the included sections, and constructs the binding only if all are
   * found. Otherwise it throws NullPointerException naming the first missing id. rootView must
   * also be a RelativeLayout, checked by the cast at the end.
   */
  @NonNull
  public static FragmentMatchInfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // A labeled block serves as the early exit: each failed check breaks out of it, skipping the
    // return at its end. The only normal way out of the block is that return, so control reaching
    // the code after the block always means a lookup failed.
    missingId: {
      // For example, if btnStartScoring is found but btnViewInsights is not, the break after the
      // second check leaves id equal to R.id.btnViewInsights, and the exception names that view.
      id = R.id.btnStartScoring;
      // findChildViewById is generic, so the cast to Button is applied at this assignment; a view
      // of another class under this id throws ClassCastException here rather than giving null.
      // Only an absent view reaches the null check.
      Button btnStartScoring = ViewBindings.findChildViewById(rootView, id);
      if (btnStartScoring == null) {
        break missingId;
      }

      id = R.id.btnViewInsights;
      Button btnViewInsights = ViewBindings.findChildViewById(rootView, id);
      if (btnViewInsights == null) {
        break missingId;
      }

      id = R.id.btnViewMoreInsights;
      Button btnViewMoreInsights = ViewBindings.findChildViewById(rootView, id);
      if (btnViewMoreInsights == null) {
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

      // The check order decides which id is reported when several are missing: if both
      // frmHeadToHead and txtError are absent, the message names frmHeadToHead because it is
      // checked first. When all views are present, the order does not change the result.
      id = R.id.frmHeadToHead;
      FrameLayout frmHeadToHead = ViewBindings.findChildViewById(rootView, id);
      if (frmHeadToHead == null) {
        break missingId;
      }

      id = R.id.frmShareView;
      FrameLayout frmShareView = ViewBindings.findChildViewById(rootView, id);
      if (frmShareView == null) {
        break missingId;
      }

      id = R.id.fullScreenViewContainer;
      FrameLayout fullScreenViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenViewContainer == null) {
        break missingId;
      }

      id = R.id.imgBallType;
      AppCompatImageView imgBallType = ViewBindings.findChildViewById(rootView, id);
      if (imgBallType == null) {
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

      id = R.id.imgShareTeamALogo;
      CircleImageView imgShareTeamALogo = ViewBindings.findChildViewById(rootView, id);
      if (imgShareTeamALogo == null) {
        break missingId;
      }

      id = R.id.imgShareTeamBLogo;
      CircleImageView imgShareTeamBLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgShareTeamBLogo == null) {
        break missingId;
      }

      id = R.id.imgTeamALogo;
      CircleImageView imgTeamALogo = ViewBindings.findChildViewById(rootView, id);
      if (imgTeamALogo == null) {
        break missingId;
      }

      id = R.id.imgTeamBLogo;
      CircleImageView imgTeamBLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgTeamBLogo == null) {
        break missingId;
      }

      id = R.id.ivGroundInsight;
      AppCompatImageView ivGroundInsight = ViewBindings.findChildViewById(rootView, id);
      if (ivGroundInsight == null) {
        break missingId;
      }

      id = R.id.ivHomeTeamA;
      ImageView ivHomeTeamA = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeTeamA == null) {
        break missingId;
      }

      id = R.id.ivHomeTeamB;
      ImageView ivHomeTeamB = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeTeamB == null) {
        break missingId;
      }

      id = R.id.ivTeamAInsights;
      AppCompatImageView ivTeamAInsights = ViewBindings.findChildViewById(rootView, id);
      if (ivTeamAInsights == null) {
        break missingId;
      }

      id = R.id.ivTeamBInsights;
      AppCompatImageView ivTeamBInsights = ViewBindings.findChildViewById(rootView, id);
      if (ivTeamBInsights == null) {
        break missingId;
      }

      id = R.id.ivTournamentInsight;
      ImageView ivTournamentInsight = ViewBindings.findChildViewById(rootView, id);
      if (ivTournamentInsight == null) {
        break missingId;
      }

      id = R.id.layBanner;
      FrameLayout layBanner = ViewBindings.findChildViewById(rootView, id);
      if (layBanner == null) {
        break missingId;
      }

      id = R.id.layBottom;
      LinearLayout layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.layCloseOfPlay;
      LinearLayout layCloseOfPlay = ViewBindings.findChildViewById(rootView, id);
      if (layCloseOfPlay == null) {
        break missingId;
      }

      id = R.id.layGoLive;
      // Looked up as a plain View because only the included section's own binding needs its
      // contents; the class of this view is not checked here.
      View layGoLive = ViewBindings.findChildViewById(rootView, id);
      if (layGoLive == null) {
        break missingId;
      }
      // Runs only after the null check above, so RawGoLiveBinding.bind is never handed null; the
      // binding it returns, not the View, is what the constructor receives.
      RawGoLiveBinding binding_layGoLive = RawGoLiveBinding.bind(layGoLive);

      id = R.id.layInsights;
      LinearLayout layInsights = ViewBindings.findChildViewById(rootView, id);
      if (layInsights == null) {
        break missingId;
      }

      id = R.id.layLiveStreamView;
      // Same pattern as layGoLive: a plain View lookup followed by the nested binding's own bind.
      View layLiveStreamView = ViewBindings.findChildViewById(rootView, id);
      if (layLiveStreamView == null) {
        break missingId;
      }
      // If this nested bind throws, the exception leaves bind directly, without passing through
      // the missing-id handling after the labeled block.
      RawLiveStreamPlayerBinding binding_layLiveStreamView = RawLiveStreamPlayerBinding.bind(layLiveStreamView);

      id = R.id.layMatchId;
      LinearLayout layMatchId = ViewBindings.findChildViewById(rootView, id);
      if (layMatchId == null) {
        break missingId;
      }

      id = R.id.layMatchNotes;
      LinearLayout layMatchNotes = ViewBindings.findChildViewById(rootView, id);
      if (layMatchNotes == null) {
        break missingId;
      }

      id = R.id.layMatchOfficial;
      LinearLayout layMatchOfficial = ViewBindings.findChildViewById(rootView, id);
      if (layMatchOfficial == null) {
        break missingId;
      }

      // Found among the descendants of rootView; the layout's root is not this LinearLayout but
      // the RelativeLayout that bind casts at the end.
      id = R.id.layRoot;
      LinearLayout layRoot = ViewBindings.findChildViewById(rootView, id);
      if (layRoot == null) {
        break missingId;
      }

      id = R.id.layScorerNotes;
      LinearLayout layScorerNotes = ViewBindings.findChildViewById(rootView, id);
      if (layScorerNotes == null) {
        break missingId;
      }

      id = R.id.lnrHeadToHead;
      LinearLayout lnrHeadToHead = ViewBindings.findChildViewById(rootView, id);
      if (lnrHeadToHead == null) {
        break missingId;
      }

      id = R.id.lnrOvers;
      LinearLayout lnrOvers = ViewBindings.findChildViewById(rootView, id);
      if (lnrOvers == null) {
        break missingId;
      }

      id = R.id.lnrRound;
      LinearLayout lnrRound = ViewBindings.findChildViewById(rootView, id);
      if (lnrRound == null) {
        break missingId;
      }

      id = R.id.lnrStatment;
      LinearLayout lnrStatment = ViewBindings.findChildViewById(rootView, id);
      if (lnrStatment == null) {
        break missingId;
      }

      id = R.id.lnrTossDetails;
      LinearLayout lnrTossDetails = ViewBindings.findChildViewById(rootView, id);
      if (lnrTossDetails == null) {
        break missingId;
      }

      id = R.id.lnrTournamentName;
      LinearLayout lnrTournamentName = ViewBindings.findChildViewById(rootView, id);
      if (lnrTournamentName == null) {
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

      // findChildViewById searches below rootView, so the scroll view may sit at any depth inside
      // the layout, not only as a direct child.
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

      id = R.id.recyclerViewHeadToHead;
      RecyclerView recyclerViewHeadToHead = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewHeadToHead == null) {
        break missingId;
      }

      id = R.id.relError;
      RelativeLayout relError = ViewBindings.findChildViewById(rootView, id);
      if (relError == null) {
        break missingId;
      }

      id = R.id.rvCloseOfPlay;
      RecyclerView rvCloseOfPlay = ViewBindings.findChildViewById(rootView, id);
      if (rvCloseOfPlay == null) {
        break missingId;
      }

      id = R.id.rvMatchNotes;
      RecyclerView rvMatchNotes = ViewBindings.findChildViewById(rootView, id);
      if (rvMatchNotes == null) {
        break missingId;
      }

      id = R.id.rvMatchOfficials;
      RecyclerView rvMatchOfficials = ViewBindings.findChildViewById(rootView, id);
      if (rvMatchOfficials == null) {
        break missingId;
      }

      id = R.id.rvScorerNotes;
      RecyclerView rvScorerNotes = ViewBindings.findChildViewById(rootView, id);
      if (rvScorerNotes == null) {
        break missingId;
      }

      id = R.id.textSwitchesStatement;
      TextSwitcher textSwitchesStatement = ViewBindings.findChildViewById(rootView, id);
      if (textSwitchesStatement == null) {
        break missingId;
      }

      // A view under this id that is not the androidx Toolbar or a subclass throws
      // ClassCastException at this assignment instead of reaching the null check.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // From here the text fields use com.norvirex.android.view.TextView, so a plain
      // android.widget.TextView under these ids fails the cast.
      id = R.id.tvBallType;
      TextView tvBallType = ViewBindings.findChildViewById(rootView, id);
      if (tvBallType == null) {
        break missingId;
      }

      id = R.id.tvCloseOfPlay;
      TextView tvCloseOfPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseOfPlay == null) {
        break missingId;
      }

      id = R.id.tvDateTime;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tvGround;
      TextView tvGround = ViewBindings.findChildViewById(rootView, id);
      if (tvGround == null) {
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

      id = R.id.tvInsights;
      TextView tvInsights = ViewBindings.findChildViewById(rootView, id);
      if (tvInsights == null) {
        break missingId;
      }

      id = R.id.tvInsightsMessage;
      TextView tvInsightsMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvInsightsMessage == null) {
        break missingId;
      }

      id = R.id.tvMatchId;
      TextView tvMatchId = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchId == null) {
        break missingId;
      }

      id = R.id.tvMatchNotes;
      TextView tvMatchNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchNotes == null) {
        break missingId;
      }

      id = R.id.tvMatchRound;
      TextView tvMatchRound = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchRound == null) {
        break missingId;
      }

      id = R.id.tvMatchType;
      TextView tvMatchType = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchType == null) {
        break missingId;
      }

      id = R.id.tvOfficial;
      TextView tvOfficial = ViewBindings.findChildViewById(rootView, id);
      if (tvOfficial == null) {
        break missingId;
      }

      id = R.id.tvOvers;
      TextView tvOvers = ViewBindings.findChildViewById(rootView, id);
      if (tvOvers == null) {
        break missingId;
      }

      id = R.id.tvScorerNotes;
      TextView tvScorerNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvScorerNotes == null) {
        break missingId;
      }

      id = R.id.tvShareDateTime;
      TextView tvShareDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvShareDateTime == null) {
        break missingId;
      }

      id = R.id.tvShareGroundCity;
      TextView tvShareGroundCity = ViewBindings.findChildViewById(rootView, id);
      if (tvShareGroundCity == null) {
        break missingId;
      }

      id = R.id.tvShareMatchTypeOver;
      TextView tvShareMatchTypeOver = ViewBindings.findChildViewById(rootView, id);
      if (tvShareMatchTypeOver == null) {
        break missingId;
      }

      id = R.id.tvShareTeamAName;
      TextView tvShareTeamAName = ViewBindings.findChildViewById(rootView, id);
      if (tvShareTeamAName == null) {
        break missingId;
      }

      id = R.id.tvShareTeamBName;
      TextView tvShareTeamBName = ViewBindings.findChildViewById(rootView, id);
      if (tvShareTeamBName == null) {
        break missingId;
      }

      id = R.id.tvShareTournamentName;
      TextView tvShareTournamentName = ViewBindings.findChildViewById(rootView, id);
      if (tvShareTournamentName == null) {
        break missingId;
      }

      id = R.id.tvShareVs;
      TextView tvShareVs = ViewBindings.findChildViewById(rootView, id);
      if (tvShareVs == null) {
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

      id = R.id.tvTitleHeadToHead;
      TextView tvTitleHeadToHead = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleHeadToHead == null) {
        break missingId;
      }

      id = R.id.tvTossDetails;
      TextView tvTossDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvTossDetails == null) {
        break missingId;
      }

      id = R.id.tvTossDetailsTitle;
      TextView tvTossDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTossDetailsTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalMatches;
      TextView tvTotalMatches = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMatches == null) {
        break missingId;
      }

      id = R.id.tvTournamentName;
      TextView tvTournamentName = ViewBindings.findChildViewById(rootView, id);
      if (tvTournamentName == null) {
        break missingId;
      }

      id = R.id.tvUnlockQuickInsightsText;
      TextView tvUnlockQuickInsightsText = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlockQuickInsightsText == null) {
        break missingId;
      }

      // Last plain lookup; the remaining four ids are included sections that each get a nested
      // binding after their null check.
      id = R.id.txtError;
      TextView txtError = ViewBindings.findChildViewById(rootView, id);
      if (txtError == null) {
        break missingId;
      }

      id = R.id.viewAd;
      View viewAd = ViewBindings.findChildViewById(rootView, id);
      if (viewAd == null) {
        break missingId;
      }
      // Each ad holder gets its own RawAdHolderBinding from its own View, so viewAd, viewAdEnd and
      // viewAdMiddle are bound independently.
      RawAdHolderBinding binding_viewAd = RawAdHolderBinding.bind(viewAd);

      id = R.id.viewAdEnd;
      View viewAdEnd = ViewBindings.findChildViewById(rootView, id);
      if (viewAdEnd == null) {
        break missingId;
      }
      RawAdHolderBinding binding_viewAdEnd = RawAdHolderBinding.bind(viewAdEnd);

      id = R.id.viewAdMiddle;
      View viewAdMiddle = ViewBindings.findChildViewById(rootView, id);
      if (viewAdMiddle == null) {
        break missingId;
      }
      // Like the two before it, this runs only if all earlier lookups succeeded, since any break
      // skips every later statement in the block.
      RawAdHolderBinding binding_viewAdMiddle = RawAdHolderBinding.bind(viewAdMiddle);

      id = R.id.viewBanner;
      View viewBanner = ViewBindings.findChildViewById(rootView, id);
      if (viewBanner == null) {
        break missingId;
      }
      // RawAddBannerBinding, not RawAdHolderBinding, is used for this id, matching the field's
      // declared type.
      RawAddBannerBinding binding_viewBanner = RawAddBannerBinding.bind(viewBanner);

      // Reached only when every lookup above returned non-null. The cast of rootView happens here,
      // after all lookups, so a missing child is reported before a wrong root type; a root that is
      // not a RelativeLayout throws ClassCastException at this point.
      return new FragmentMatchInfoBinding((RelativeLayout) rootView, btnStartScoring,
          btnViewInsights, btnViewMoreInsights, cardQuickInsights, cardViewInsights,
          frmHeadToHead, frmShareView, fullScreenViewContainer, imgBallType,
          imgHeadToHeadTeamALogo, imgHeadToHeadTeamBLogo, imgShareTeamALogo, imgShareTeamBLogo,
          imgTeamALogo, imgTeamBLogo, ivGroundInsight, ivHomeTeamA, ivHomeTeamB, ivTeamAInsights,
          ivTeamBInsights, ivTournamentInsight, layBanner, layBottom, layCloseOfPlay,
          binding_layGoLive, layInsights, binding_layLiveStreamView, layMatchId, layMatchNotes,
          layMatchOfficial, layRoot, layScorerNotes, lnrHeadToHead, lnrOvers, lnrRound, lnrStatment,
          lnrTossDetails, lnrTournamentName, lnrUnlockPro, lnrViewInsights, lottieInsights,
          lottieTap, nestedScrollView, progressBar, recyclerViewHeadToHead, relError, rvCloseOfPlay,
          rvMatchNotes, rvMatchOfficials, rvScorerNotes, textSwitchesStatement, toolbar, tvBallType,
          tvCloseOfPlay, tvDateTime, tvGround, tvHeadToHeadTeamAName, tvHeadToHeadTeamBName,
          tvInsights, tvInsightsMessage, tvMatchId, tvMatchNotes, tvMatchRound, tvMatchType,
          tvOfficial, tvOvers, tvScorerNotes, tvShareDateTime, tvShareGroundCity,
          tvShareMatchTypeOver, tvShareTeamAName, tvShareTeamBName, tvShareTournamentName,
          tvShareVs, tvTeamAName, tvTeamBName, tvTitleHeadToHead, tvTossDetails, tvTossDetailsTitle,
          tvTotalMatches, tvTournamentName, tvUnlockQuickInsightsText, txtError, binding_viewAd,
          binding_viewAdEnd, binding_viewAdMiddle, binding_viewBanner);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, so the message names the view rather than a bare integer; an id with no resource entry
    // would throw Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning, so no partial binding exists; views found before the failure
    // stay in the tree but are not kept anywhere by this class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
