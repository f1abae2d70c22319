/*
 * Gives typed access to the views of the activity_video_player layout: a RelativeLayout root and
 * its descendant image views, layouts, lists, text views and a YouTubePlayerView. Both inflate
 * overloads create the view tree and pass its root to bind. bind looks up each id in a fixed order
 * inside one labeled block and builds the binding only when every lookup succeeds. The first id
 * that finds nothing breaks out of the block, and that id's resource name is reported in a
 * NullPointerException. The constructor only stores the references it receives, so any instance
 * built through bind holds views from one tree, with layMain and rootView the same object.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.SquaredImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public final class ActivityVideoPlayerBinding {
  /**
   * Holds the view handed to bind, cast to RelativeLayout. It is the same object as layMain,
   * because bind uses the root itself for both, and getRoot returns it.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * This Button is com.norvirex.android.view.Button, not android.widget.Button. The lookup in
   * bind casts to this type, so the layout must declare this class for the id.
   */
  @NonNull
  public final Button btnSubscribe;

  /**
   * Found by bind below the root under R.id.imgBatsmanScorePlayerProfile. The lookup result is
   * cast to AppCompatImageView when it is assigned. If a view of an unrelated class carries this
   * id, bind ends with a ClassCastException rather than the missing-id NullPointerException.
   */
  @NonNull
  public final AppCompatImageView imgBatsmanScorePlayerProfile;

  /**
   * This and the other imgClose fields are separate views with their own ids, and bind checks them
   * one after another in declaration order. Removing any one of them from the layout makes bind
   * throw, and the message names that id.
   */
  @NonNull
  public final AppCompatImageView imgCloseBatsmanCareer;

  @NonNull
  public final AppCompatImageView imgCloseBatsmanScore;

  @NonNull
  public final AppCompatImageView imgCloseBowlingScorecard;

  @NonNull
  public final AppCompatImageView imgCloseMatchPreview;

  @NonNull
  public final AppCompatImageView imgCloseMatchSummary;

  @NonNull
  public final AppCompatImageView imgClosePartnership;

  @NonNull
  public final AppCompatImageView imgClosePlayingXI;

  @NonNull
  public final AppCompatImageView imgCloseScorecard;

  /**
   * A separate lookup from imgBatsmanScorePlayerProfile, so the two fields never refer to the same
   * view unless the layout gives one view both roles, which one id cannot do.
   */
  @NonNull
  public final AppCompatImageView imgPlayerProfile;

  /**
   * Typed as the imported SquaredImageView, so the layout must declare that class, or a subclass
   * of it, for R.id.ivBannerView; otherwise the cast in bind fails.
   */
  @NonNull
  public final SquaredImageView ivBannerView;

  /**
   * Uses the imported CircleImageView, as does ivMatchPreviewTeamBLogo. The element for each id in
   * the layout must be that class or a subclass of it for bind to succeed.
   */
  @NonNull
  public final CircleImageView ivMatchPreviewTeamALogo;

  @NonNull
  public final CircleImageView ivMatchPreviewTeamBLogo;

  /**
   * These iv fields are plain AppCompatImageView references. Any view whose class extends
   * AppCompatImageView satisfies the cast in bind.
   */
  @NonNull
  public final AppCompatImageView ivScoreCard;

  @NonNull
  public final AppCompatImageView ivSettings;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final AppCompatImageView ivSwitch;

  @NonNull
  public final AppCompatImageView ivYoutube;

  /**
   * The lay fields typed RelativeLayout must be RelativeLayout instances in the layout; a
   * LinearLayout under one of these ids fails the cast in bind, and the reverse holds for the
   * LinearLayout fields.
   */
  @NonNull
  public final RelativeLayout layBatsmanCareer;

  @NonNull
  public final RelativeLayout layBatsmanScore;

  @NonNull
  public final RelativeLayout layBowlingScorecard;

  /**
   * Typed LinearLayout, unlike most lay fields, so changing this element in the layout to another
   * container needs the field, the constructor parameter and the bind local changed together.
   */
  @NonNull
  public final LinearLayout layDummy;

  /**
   * Not looked up by id in bind; it receives the root view itself, so it is the same object as
   * rootView and getRoot().
   */
  @NonNull
  public final RelativeLayout layMain;

  @NonNull
  public final RelativeLayout layMatchPreview;

  @NonNull
  public final RelativeLayout layMatchSummary;

  @NonNull
  public final LinearLayout layMatchSummaryTeamA;

  @NonNull
  public final LinearLayout layMatchSummaryTeamB;

  @NonNull
  public final RelativeLayout layOverlay;

  @NonNull
  public final RelativeLayout layOverlayOptions;

  @NonNull
  public final RelativeLayout layPartnership;

  @NonNull
  public final RelativeLayout layPlayingXI;

  @NonNull
  public final RelativeLayout layScorecard;

  /**
   * Another LinearLayout field; its lookup in bind sits after layScorecard and before the
   * RecyclerView lookups.
   */
  @NonNull
  public final LinearLayout lnrWatchOnYoutube;

  /**
   * The binding only finds the RecyclerView fields; it sets no adapter or layout manager on them,
   * and a RecyclerView shows no items until both are set by the caller.
   */
  @NonNull
  public final RecyclerView recyclerBatsmen;

  @NonNull
  public final RecyclerView recyclerBowlers;

  @NonNull
  public final RecyclerView recyclerFallOfWickets;

  @NonNull
  public final RecyclerView recyclerNextBatsman;

  @NonNull
  public final RecyclerView recyclerPartnership;

  @NonNull
  public final RecyclerView recyclerViewOverlayOptions;

  @NonNull
  public final RecyclerView recyclerViewPlayingXITeamA;

  @NonNull
  public final RecyclerView recyclerViewPlayingXITeamB;

  /**
   * These four rvMatchSummary lists are looked up after the recycler fields in bind, so a missing
   * one is reported only when every earlier id was found.
   */
  @NonNull
  public final RecyclerView rvMatchSummaryTeamABatting;

  @NonNull
  public final RecyclerView rvMatchSummaryTeamABowling;

  @NonNull
  public final RecyclerView rvMatchSummaryTeamBBatting;

  @NonNull
  public final RecyclerView rvMatchSummaryTeamBBowling;

  /**
   * Every TextView field uses the imported com.norvirex.android.view.TextView, not the platform
   * class. A layout entry for one of these ids that declares another class fails the cast in bind.
   */
  @NonNull
  public final TextView tvActionButton;

  /**
   * The TextView fields are bound from their ids in alphabetical order in bind, so the Label
   * fields are checked before the Player fields of the same group.
   */
  @NonNull
  public final TextView tvBatsmanCareerLabelAverage;

  @NonNull
  public final TextView tvBatsmanCareerLabelFifties;

  @NonNull
  public final TextView tvBatsmanCareerLabelHighestRuns;

  @NonNull
  public final TextView tvBatsmanCareerLabelHundreds;

  @NonNull
  public final TextView tvBatsmanCareerLabelRuns;

  @NonNull
  public final TextView tvBatsmanCareerLabelStrikeRate;

  @NonNull
  public final TextView tvBatsmanCareerPlayerAverage;

  @NonNull
  public final TextView tvBatsmanCareerPlayerFifties;

  @NonNull
  public final TextView tvBatsmanCareerPlayerHighestRuns;

  @NonNull
  public final TextView tvBatsmanCareerPlayerHundreds;

  @NonNull
  public final TextView tvBatsmanCareerPlayerInnings;

  @NonNull
  public final TextView tvBatsmanCareerPlayerMatches;

  @NonNull
  public final TextView tvBatsmanCareerPlayerName;

  @NonNull
  public final TextView tvBatsmanCareerPlayerRole;

  @NonNull
  public final TextView tvBatsmanCareerPlayerRuns;

  @NonNull
  public final TextView tvBatsmanCareerPlayerStrikeRate;

  /**
   * This group of tvBatsmanScore fields is looked up right after the tvBatsmanCareer group; each
   * is a distinct view with its own id.
   */
  @NonNull
  public final TextView tvBatsmanScorePlayerBalls;

  @NonNull
  public final TextView tvBatsmanScorePlayerFours;

  @NonNull
  public final TextView tvBatsmanScorePlayerName;

  @NonNull
  public final TextView tvBatsmanScorePlayerRuns;

  @NonNull
  public final TextView tvBatsmanScorePlayerScore;

  @NonNull
  public final TextView tvBatsmanScorePlayerSix;

  @NonNull
  public final TextView tvBatsmanScorePlayerStrikeRate;

  /**
   * The text views from tvBattingScoreCardOversText down to tvTitleNextBatsman are looked up in
   * bind in the same order as they are declared here, which decides which id a failing bind
   * reports first.
   */
  @NonNull
  public final TextView tvBattingScoreCardOversText;

  @NonNull
  public final TextView tvBowlingOversText;

  @NonNull
  public final TextView tvExtras;

  @NonNull
  public final TextView tvExtrasBowling;

  @NonNull
  public final TextView tvExtrasPartnership;

  @NonNull
  public final TextView tvInning;

  @NonNull
  public final TextView tvInningBowling;

  @NonNull
  public final TextView tvInningPartnership;

  @NonNull
  public final TextView tvMatchPreviewGroundAndCity;

  @NonNull
  public final TextView tvMatchPreviewOvers;

  @NonNull
  public final TextView tvMatchPreviewTeamAName;

  @NonNull
  public final TextView tvMatchPreviewTeamBName;

  @NonNull
  public final TextView tvMatchPreviewTournamentName;

  @NonNull
  public final TextView tvMatchSummaryTeamAName;

  @NonNull
  public final TextView tvMatchSummaryTeamAOver;

  @NonNull
  public final TextView tvMatchSummaryTeamAScore;

  @NonNull
  public final TextView tvMatchSummaryTeamBName;

  @NonNull
  public final TextView tvMatchSummaryTeamBOver;

  @NonNull
  public final TextView tvMatchSummaryTeamBScore;

  @NonNull
  public final TextView tvMatchSummaryTournamentName;

  @NonNull
  public final TextView tvMatchSummaryWonBy;

  @NonNull
  public final TextView tvOvers;

  @NonNull
  public final TextView tvOversBowling;

  @NonNull
  public final TextView tvOversPartnership;

  @NonNull
  public final TextView tvOversPartnershipText;

  @NonNull
  public final TextView tvPlayingXITeamAName;

  @NonNull
  public final TextView tvPlayingXITeamBName;

  @NonNull
  public final TextView tvPlayingXITournamentName;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvScoreBowling;

  @NonNull
  public final TextView tvScorePartnership;

  @NonNull
  public final TextView tvTeamName;

  @NonNull
  public final TextView tvTeamNameBowling;

  @NonNull
  public final TextView tvTeamNamePartnership;

  @NonNull
  public final TextView tvTitleNextBatsman;

  /**
   * The YouTubePlayerView is the last id checked in bind, so reaching its lookup means every
   * earlier view was found; if it is missing, the message names R.id.youTubePlayerView.
   */
  @NonNull
  public final YouTubePlayerView youTubePlayerView;

  /**
   * Stores every reference as given, with no lookup and no checks. The NonNull annotations are not
   * enforced at run time, so a direct caller could pass null. Many parameters share a type, so
   * passing two TextViews in the wrong order still compiles but binds each field to the other's
   * view. bind passes its arguments in the same order as this parameter list.
   */
  public ActivityVideoPlayerBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSubscribe,
      @NonNull AppCompatImageView imgBatsmanScorePlayerProfile,
      @NonNull AppCompatImageView imgCloseBatsmanCareer,
      @NonNull AppCompatImageView imgCloseBatsmanScore,
      @NonNull AppCompatImageView imgCloseBowlingScorecard,
      @NonNull AppCompatImageView imgCloseMatchPreview,
      @NonNull AppCompatImageView imgCloseMatchSummary,
      @NonNull AppCompatImageView imgClosePartnership,
      @NonNull AppCompatImageView imgClosePlayingXI,
      @NonNull AppCompatImageView imgCloseScorecard, @NonNull AppCompatImageView imgPlayerProfile,
      @NonNull SquaredImageView ivBannerView, @NonNull CircleImageView ivMatchPreviewTeamALogo,
      @NonNull CircleImageView ivMatchPreviewTeamBLogo, @NonNull AppCompatImageView ivScoreCard,
      @NonNull AppCompatImageView ivSettings, @NonNull AppCompatImageView ivShare,
      @NonNull AppCompatImageView ivSwitch, @NonNull AppCompatImageView ivYoutube,
      @NonNull RelativeLayout layBatsmanCareer, @NonNull RelativeLayout layBatsmanScore,
      @NonNull RelativeLayout layBowlingScorecard, @NonNull LinearLayout layDummy,
      @NonNull RelativeLayout layMain, @NonNull RelativeLayout layMatchPreview,
      @NonNull RelativeLayout layMatchSummary, @NonNull LinearLayout layMatchSummaryTeamA,
      @NonNull LinearLayout layMatchSummaryTeamB, @NonNull RelativeLayout layOverlay,
      @NonNull RelativeLayout layOverlayOptions, @NonNull RelativeLayout layPartnership,
      @NonNull RelativeLayout layPlayingXI, @NonNull RelativeLayout layScorecard,
      @NonNull LinearLayout lnrWatchOnYoutube, @NonNull RecyclerView recyclerBatsmen,
      @NonNull RecyclerView recyclerBowlers, @NonNull RecyclerView recyclerFallOfWickets,
      @NonNull RecyclerView recyclerNextBatsman, @NonNull RecyclerView recyclerPartnership,
      @NonNull RecyclerView recyclerViewOverlayOptions,
      @NonNull RecyclerView recyclerViewPlayingXITeamA,
      @NonNull RecyclerView recyclerViewPlayingXITeamB,
      @NonNull RecyclerView rvMatchSummaryTeamABatting,
      @NonNull RecyclerView rvMatchSummaryTeamABowling,
      @NonNull RecyclerView rvMatchSummaryTeamBBatting,
      @NonNull RecyclerView rvMatchSummaryTeamBBowling, @NonNull TextView tvActionButton,
      @NonNull TextView tvBatsmanCareerLabelAverage, @NonNull TextView tvBatsmanCareerLabelFifties,
      @NonNull TextView tvBatsmanCareerLabelHighestRuns,
      @NonNull TextView tvBatsmanCareerLabelHundreds, @NonNull TextView tvBatsmanCareerLabelRuns,
      @NonNull TextView tvBatsmanCareerLabelStrikeRate,
      @NonNull TextView tvBatsmanCareerPlayerAverage,
      @NonNull TextView tvBatsmanCareerPlayerFifties,
      @NonNull TextView tvBatsmanCareerPlayerHighestRuns,
      @NonNull TextView tvBatsmanCareerPlayerHundreds,
      @NonNull TextView tvBatsmanCareerPlayerInnings,
      @NonNull TextView tvBatsmanCareerPlayerMatches, @NonNull TextView tvBatsmanCareerPlayerName,
      @NonNull TextView tvBatsmanCareerPlayerRole, @NonNull TextView tvBatsmanCareerPlayerRuns,
      @NonNull TextView tvBatsmanCareerPlayerStrikeRate,
      @NonNull TextView tvBatsmanScorePlayerBalls, @NonNull TextView tvBatsmanScorePlayerFours,
      @NonNull TextView tvBatsmanScorePlayerName, @NonNull TextView tvBatsmanScorePlayerRuns,
      @NonNull TextView tvBatsmanScorePlayerScore, @NonNull TextView tvBatsmanScorePlayerSix,
      @NonNull TextView tvBatsmanScorePlayerStrikeRate,
      @NonNull TextView tvBattingScoreCardOversText, @NonNull TextView tvBowlingOversText,
      @NonNull TextView tvExtras, @NonNull TextView tvExtrasBowling,
      @NonNull TextView tvExtrasPartnership, @NonNull TextView tvInning,
      @NonNull TextView tvInningBowling, @NonNull TextView tvInningPartnership,
      @NonNull TextView tvMatchPreviewGroundAndCity, @NonNull TextView tvMatchPreviewOvers,
      @NonNull TextView tvMatchPreviewTeamAName, @NonNull TextView tvMatchPreviewTeamBName,
      @NonNull TextView tvMatchPreviewTournamentName, @NonNull TextView tvMatchSummaryTeamAName,
      @NonNull TextView tvMatchSummaryTeamAOver, @NonNull TextView tvMatchSummaryTeamAScore,
      @NonNull TextView tvMatchSummaryTeamBName, @NonNull TextView tvMatchSummaryTeamBOver,
      @NonNull TextView tvMatchSummaryTeamBScore, @NonNull TextView tvMatchSummaryTournamentName,
      @NonNull TextView tvMatchSummaryWonBy, @NonNull TextView tvOvers,
      @NonNull TextView tvOversBowling, @NonNull TextView tvOversPartnership,
      @NonNull TextView tvOversPartnershipText, @NonNull TextView tvPlayingXITeamAName,
      @NonNull TextView tvPlayingXITeamBName, @NonNull TextView tvPlayingXITournamentName,
      @NonNull TextView tvScore, @NonNull TextView tvScoreBowling, @NonNull TextView tvScorePartnership,
      @NonNull TextView tvTeamName, @NonNull TextView tvTeamNameBowling,
      @NonNull TextView tvTeamNamePartnership, @NonNull TextView tvTitleNextBatsman,
      @NonNull YouTubePlayerView youTubePlayerView) {
    // rootView and layMain receive the same object when the constructor is called from bind, so a
    // change that makes them differ must be made in bind as well.
    this.rootView = rootView;
    this.btnSubscribe = btnSubscribe;
    this.imgBatsmanScorePlayerProfile = imgBatsmanScorePlayerProfile;
    this.imgCloseBatsmanCareer = imgCloseBatsmanCareer;
    this.imgCloseBatsmanScore = imgCloseBatsmanScore;
    this.imgCloseBowlingScorecard = imgCloseBowlingScorecard;
    this.imgCloseMatchPreview = imgCloseMatchPreview;
    this.imgCloseMatchSummary = imgCloseMatchSummary;
    this.imgClosePartnership = imgClosePartnership;
    this.imgClosePlayingXI = imgClosePlayingXI;
    this.imgCloseScorecard = imgCloseScorecard;
    this.imgPlayerProfile = imgPlayerProfile;
    this.ivBannerView = ivBannerView;
    this.ivMatchPreviewTeamALogo = ivMatchPreviewTeamALogo;
    this.ivMatchPreviewTeamBLogo = ivMatchPreviewTeamBLogo;
    this.ivScoreCard = ivScoreCard;
    this.ivSettings = ivSettings;
    this.ivShare = ivShare;
    this.ivSwitch = ivSwitch;
    this.ivYoutube = ivYoutube;
    this.layBatsmanCareer = layBatsmanCareer;
    this.layBatsmanScore = layBatsmanScore;
    this.layBowlingScorecard = layBowlingScorecard;
    this.layDummy = layDummy;
    // Assigned from the layMain parameter, which bind fills with the root cast to RelativeLayout
    // rather than a looked-up child.
    this.layMain = layMain;
    this.layMatchPreview = layMatchPreview;
    this.layMatchSummary = layMatchSummary;
    this.layMatchSummaryTeamA = layMatchSummaryTeamA;
    this.layMatchSummaryTeamB = layMatchSummaryTeamB;
    this.layOverlay = layOverlay;
    this.layOverlayOptions = layOverlayOptions;
    this.layPartnership = layPartnership;
    this.layPlayingXI = layPlayingXI;
    this.layScorecard = layScorecard;
    this.lnrWatchOnYoutube = lnrWatchOnYoutube;
    this.recyclerBatsmen = recyclerBatsmen;
    this.recyclerBowlers = recyclerBowlers;
    this.recyclerFallOfWickets = recyclerFallOfWickets;
    this.recyclerNextBatsman = recyclerNextBatsman;
    this.recyclerPartnership = recyclerPartnership;
    this.recyclerViewOverlayOptions = recyclerViewOverlayOptions;
    this.recyclerViewPlayingXITeamA = recyclerViewPlayingXITeamA;
    this.recyclerViewPlayingXITeamB = recyclerViewPlayingXITeamB;
    this.rvMatchSummaryTeamABatting = rvMatchSummaryTeamABatting;
    this.rvMatchSummaryTeamABowling = rvMatchSummaryTeamABowling;
    this.rvMatchSummaryTeamBBatting = rvMatchSummaryTeamBBatting;
    this.rvMatchSummaryTeamBBowling = rvMatchSummaryTeamBBowling;
    // The TextView fields from here on are assigned in declaration order, matching the parameter
    // list and the argument list in bind.
    this.tvActionButton = tvActionButton;
    this.tvBatsmanCareerLabelAverage = tvBatsmanCareerLabelAverage;
    this.tvBatsmanCareerLabelFifties = tvBatsmanCareerLabelFifties;
    this.tvBatsmanCareerLabelHighestRuns = tvBatsmanCareerLabelHighestRuns;
    this.tvBatsmanCareerLabelHundreds = tvBatsmanCareerLabelHundreds;
    this.tvBatsmanCareerLabelRuns = tvBatsmanCareerLabelRuns;
    this.tvBatsmanCareerLabelStrikeRate = tvBatsmanCareerLabelStrikeRate;
    this.tvBatsmanCareerPlayerAverage = tvBatsmanCareerPlayerAverage;
    this.tvBatsmanCareerPlayerFifties = tvBatsmanCareerPlayerFifties;
    this.tvBatsmanCareerPlayerHighestRuns = tvBatsmanCareerPlayerHighestRuns;
    this.tvBatsmanCareerPlayerHundreds = tvBatsmanCareerPlayerHundreds;
    this.tvBatsmanCareerPlayerInnings = tvBatsmanCareerPlayerInnings;
    this.tvBatsmanCareerPlayerMatches = tvBatsmanCareerPlayerMatches;
    this.tvBatsmanCareerPlayerName = tvBatsmanCareerPlayerName;
    this.tvBatsmanCareerPlayerRole = tvBatsmanCareerPlayerRole;
    this.tvBatsmanCareerPlayerRuns = tvBatsmanCareerPlayerRuns;
    this.tvBatsmanCareerPlayerStrikeRate = tvBatsmanCareerPlayerStrikeRate;
    this.tvBatsmanScorePlayerBalls = tvBatsmanScorePlayerBalls;
    this.tvBatsmanScorePlayerFours = tvBatsmanScorePlayerFours;
    this.tvBatsmanScorePlayerName = tvBatsmanScorePlayerName;
    this.tvBatsmanScorePlayerRuns = tvBatsmanScorePlayerRuns;
    this.tvBatsmanScorePlayerScore = tvBatsmanScorePlayerScore;
    this.tvBatsmanScorePlayerSix = tvBatsmanScorePlayerSix;
    this.tvBatsmanScorePlayerStrikeRate = tvBatsmanScorePlayerStrikeRate;
    this.tvBattingScoreCardOversText = tvBattingScoreCardOversText;
    this.tvBowlingOversText = tvBowlingOversText;
    this.tvExtras = tvExtras;
    this.tvExtrasBowling = tvExtrasBowling;
    this.tvExtrasPartnership = tvExtrasPartnership;
    this.tvInning = tvInning;
    this.tvInningBowling = tvInningBowling;
    this.tvInningPartnership = tvInningPartnership;
    this.tvMatchPreviewGroundAndCity = tvMatchPreviewGroundAndCity;
    this.tvMatchPreviewOvers = tvMatchPreviewOvers;
    this.tvMatchPreviewTeamAName = tvMatchPreviewTeamAName;
    this.tvMatchPreviewTeamBName = tvMatchPreviewTeamBName;
    this.tvMatchPreviewTournamentName = tvMatchPreviewTournamentName;
    this.tvMatchSummaryTeamAName = tvMatchSummaryTeamAName;
    this.tvMatchSummaryTeamAOver = tvMatchSummaryTeamAOver;
    this.tvMatchSummaryTeamAScore = tvMatchSummaryTeamAScore;
    this.tvMatchSummaryTeamBName = tvMatchSummaryTeamBName;
    this.tvMatchSummaryTeamBOver = tvMatchSummaryTeamBOver;
    this.tvMatchSummaryTeamBScore = tvMatchSummaryTeamBScore;
    this.tvMatchSummaryTournamentName = tvMatchSummaryTournamentName;
    this.tvMatchSummaryWonBy = tvMatchSummaryWonBy;
    this.tvOvers = tvOvers;
    this.tvOversBowling = tvOversBowling;
    this.tvOversPartnership = tvOversPartnership;
    this.tvOversPartnershipText = tvOversPartnershipText;
    this.tvPlayingXITeamAName = tvPlayingXITeamAName;
    this.tvPlayingXITeamBName = tvPlayingXITeamBName;
    this.tvPlayingXITournamentName = tvPlayingXITournamentName;
    this.tvScore = tvScore;
    this.tvScoreBowling = tvScoreBowling;
    this.tvScorePartnership = tvScorePartnership;
    this.tvTeamName = tvTeamName;
    this.tvTeamNameBowling = tvTeamNameBowling;
    this.tvTeamNamePartnership = tvTeamNamePartnership;
    this.tvTitleNextBatsman = tvTitleNextBatsman;
    // Last assignment. The object has no further setup, so all its fields are final and fixed once
    // this constructor returns.
    this.youTubePlayerView = youTubePlayerView;
  }

  /**
   * Returns the stored root as a RelativeLayout, so callers need no cast; it is the same object as
   * layMain.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching. With a null parent the inflater builds no layout
    // params for the root, so the root's layout width and height take effect only once the caller
    // adds it to a parent.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates activity_video_player and binds it. When attachToParent is true, parent must be
   * non-null, because the root is added to it before binding.
   */
  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, even when the caller asks to attach. With true the inflater would
    // return the parent instead of the layout root, and bind needs the root. A non-null parent is
    // still used to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_video_player, parent, false);
    // Attaching happens before bind, so if a view is missing the root has already been added to
    // parent when the exception is thrown.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root returned by inflate goes straight to bind. A binding built here can fail only
    // through bind's missing-id or cast errors.
    return bind(root);
  }

  /**
   * Looks up each required view under rootView and builds the binding. A missing id throws a
   * NullPointerException naming the id, and a view of the wrong class throws a ClassCastException.
   * The root itself must be a RelativeLayout, because it is cast for layMain and for rootView.
   */
  @NonNull
  public static ActivityVideoPlayerBinding bind(@NonNull View rootView) {
    // Set to each id just before its lookup. After a break it still holds the id whose lookup
    // returned null, and the code after the labeled block reads it for the error message.
    int id;
    // A labeled block rather than a loop: each failed lookup breaks out of it, skipping the
    // constructor call at its end and falling through to the error path. The label shares its name
    // with the String declared after the block; Java keeps labels and variables in separate
    // namespaces.
    missingId: {
      // The lookup order starts here and follows field order. If rootView is not a ViewGroup,
      // findChildViewById returns null for it, so this first id is the one reported.
      id = R.id.btnSubscribe;
      // findChildViewById searches the children of rootView and their subtrees, not rootView
      // itself. If two views share an id, the first match found in that search is bound.
      Button btnSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribe == null) {
        break missingId;
      }

      // Example: if btnSubscribe is found but this lookup returns null, id equals
      // R.id.imgBatsmanScorePlayerProfile at the break, and the exception message names that
      // resource.
      id = R.id.imgBatsmanScorePlayerProfile;
      AppCompatImageView imgBatsmanScorePlayerProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgBatsmanScorePlayerProfile == null) {
        break missingId;
      }

      id = R.id.imgCloseBatsmanCareer;
      AppCompatImageView imgCloseBatsmanCareer = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseBatsmanCareer == null) {
        break missingId;
      }

      id = R.id.imgCloseBatsmanScore;
      AppCompatImageView imgCloseBatsmanScore = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseBatsmanScore == null) {
        break missingId;
      }

      id = R.id.imgCloseBowlingScorecard;
      AppCompatImageView imgCloseBowlingScorecard = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseBowlingScorecard == null) {
        break missingId;
      }

      id = R.id.imgCloseMatchPreview;
      AppCompatImageView imgCloseMatchPreview = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseMatchPreview == null) {
        break missingId;
      }

      id = R.id.imgCloseMatchSummary;
      AppCompatImageView imgCloseMatchSummary = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseMatchSummary == null) {
        break missingId;
      }

      id = R.id.imgClosePartnership;
      AppCompatImageView imgClosePartnership = ViewBindings.findChildViewById(rootView, id);
      if (imgClosePartnership == null) {
        break missingId;
      }

      id = R.id.imgClosePlayingXI;
      AppCompatImageView imgClosePlayingXI = ViewBindings.findChildViewById(rootView, id);
      if (imgClosePlayingXI == null) {
        break missingId;
      }

      id = R.id.imgCloseScorecard;
      AppCompatImageView imgCloseScorecard = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseScorecard == null) {
        break missingId;
      }

      id = R.id.imgPlayerProfile;
      AppCompatImageView imgPlayerProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgPlayerProfile == null) {
        break missingId;
      }

      // The inferred generic type makes this assignment cast to SquaredImageView, so a plain
      // ImageView with this id in the layout fails here with ClassCastException.
      id = R.id.ivBannerView;
      SquaredImageView ivBannerView = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerView == null) {
        break missingId;
      }

      // Same cast rule as ivBannerView, for the imported CircleImageView. This and the next lookup
      // fail in the same way if the layout declares another image class for their ids.
      id = R.id.ivMatchPreviewTeamALogo;
      CircleImageView ivMatchPreviewTeamALogo = ViewBindings.findChildViewById(rootView, id);
      if (ivMatchPreviewTeamALogo == null) {
        break missingId;
      }

      id = R.id.ivMatchPreviewTeamBLogo;
      CircleImageView ivMatchPreviewTeamBLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivMatchPreviewTeamBLogo == null) {
        break missingId;
      }

      id = R.id.ivScoreCard;
      AppCompatImageView ivScoreCard = ViewBindings.findChildViewById(rootView, id);
      if (ivScoreCard == null) {
        break missingId;
      }

      id = R.id.ivSettings;
      AppCompatImageView ivSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivSettings == null) {
        break missingId;
      }

      id = R.id.ivShare;
      AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ivSwitch;
      AppCompatImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.ivYoutube;
      AppCompatImageView ivYoutube = ViewBindings.findChildViewById(rootView, id);
      if (ivYoutube == null) {
        break missingId;
      }

      id = R.id.layBatsmanCareer;
      RelativeLayout layBatsmanCareer = ViewBindings.findChildViewById(rootView, id);
      if (layBatsmanCareer == null) {
        break missingId;
      }

      id = R.id.layBatsmanScore;
      RelativeLayout layBatsmanScore = ViewBindings.findChildViewById(rootView, id);
      if (layBatsmanScore == null) {
        break missingId;
      }

      id = R.id.layBowlingScorecard;
      RelativeLayout layBowlingScorecard = ViewBindings.findChildViewById(rootView, id);
      if (layBowlingScorecard == null) {
        break missingId;
      }

      // The last lookup before layMain. A missing layDummy is reported before the root is cast, so
      // the cast below runs only after every earlier view was found.
      id = R.id.layDummy;
      LinearLayout layDummy = ViewBindings.findChildViewById(rootView, id);
      if (layDummy == null) {
        break missingId;
      }

      // Takes the root itself instead of searching, since findChildViewById never returns the
      // root. If the layout root is not a RelativeLayout, this cast throws ClassCastException
      // instead of the missing-id error. No id is set here, so id still holds R.id.layDummy.
      RelativeLayout layMain = (RelativeLayout) rootView;

      // Lookups resume in field order after layMain; the root cast above does not change id, so
      // the next assignment is the one a failure here reports.
      id = R.id.layMatchPreview;
      RelativeLayout layMatchPreview = ViewBindings.findChildViewById(rootView, id);
      if (layMatchPreview == null) {
        break missingId;
      }

      id = R.id.layMatchSummary;
      RelativeLayout layMatchSummary = ViewBindings.findChildViewById(rootView, id);
      if (layMatchSummary == null) {
        break missingId;
      }

      id = R.id.layMatchSummaryTeamA;
      LinearLayout layMatchSummaryTeamA = ViewBindings.findChildViewById(rootView, id);
      if (layMatchSummaryTeamA == null) {
        break missingId;
      }

      id = R.id.layMatchSummaryTeamB;
      LinearLayout layMatchSummaryTeamB = ViewBindings.findChildViewById(rootView, id);
      if (layMatchSummaryTeamB == null) {
        break missingId;
      }

      id = R.id.layOverlay;
      RelativeLayout layOverlay = ViewBindings.findChildViewById(rootView, id);
      if (layOverlay == null) {
        break missingId;
      }

      id = R.id.layOverlayOptions;
      RelativeLayout layOverlayOptions = ViewBindings.findChildViewById(rootView, id);
      if (layOverlayOptions == null) {
        break missingId;
      }

      id = R.id.layPartnership;
      RelativeLayout layPartnership = ViewBindings.findChildViewById(rootView, id);
      if (layPartnership == null) {
        break missingId;
      }

      id = R.id.layPlayingXI;
      RelativeLayout layPlayingXI = ViewBindings.findChildViewById(rootView, id);
      if (layPlayingXI == null) {
        break missingId;
      }

      id = R.id.layScorecard;
      RelativeLayout layScorecard = ViewBindings.findChildViewById(rootView, id);
      if (layScorecard == null) {
        break missingId;
      }

      // A LinearLayout lookup placed among the RelativeLayout ones; its cast requires a
      // LinearLayout or a subclass of it under this id.
      id = R.id.lnrWatchOnYoutube;
      LinearLayout lnrWatchOnYoutube = ViewBindings.findChildViewById(rootView, id);
      if (lnrWatchOnYoutube == null) {
        break missingId;
      }

      // The RecyclerView lookups start here. Each needs a RecyclerView or a subclass of it under
      // its id.
      id = R.id.recyclerBatsmen;
      RecyclerView recyclerBatsmen = ViewBindings.findChildViewById(rootView, id);
      if (recyclerBatsmen == null) {
        break missingId;
      }

      id = R.id.recyclerBowlers;
      RecyclerView recyclerBowlers = ViewBindings.findChildViewById(rootView, id);
      if (recyclerBowlers == null) {
        break missingId;
      }

      id = R.id.recyclerFallOfWickets;
      RecyclerView recyclerFallOfWickets = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFallOfWickets == null) {
        break missingId;
      }

      id = R.id.recyclerNextBatsman;
      RecyclerView recyclerNextBatsman = ViewBindings.findChildViewById(rootView, id);
      if (recyclerNextBatsman == null) {
        break missingId;
      }

      id = R.id.recyclerPartnership;
      RecyclerView recyclerPartnership = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPartnership == null) {
        break missingId;
      }

      id = R.id.recyclerViewOverlayOptions;
      RecyclerView recyclerViewOverlayOptions = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewOverlayOptions == null) {
        break missingId;
      }

      id = R.id.recyclerViewPlayingXITeamA;
      RecyclerView recyclerViewPlayingXITeamA = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPlayingXITeamA == null) {
        break missingId;
      }

      id = R.id.recyclerViewPlayingXITeamB;
      RecyclerView recyclerViewPlayingXITeamB = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPlayingXITeamB == null) {
        break missingId;
      }

      id = R.id.rvMatchSummaryTeamABatting;
      RecyclerView rvMatchSummaryTeamABatting = ViewBindings.findChildViewById(rootView, id);
      if (rvMatchSummaryTeamABatting == null) {
        break missingId;
      }

      id = R.id.rvMatchSummaryTeamABowling;
      RecyclerView rvMatchSummaryTeamABowling = ViewBindings.findChildViewById(rootView, id);
      if (rvMatchSummaryTeamABowling == null) {
        break missingId;
      }

      id = R.id.rvMatchSummaryTeamBBatting;
      RecyclerView rvMatchSummaryTeamBBatting = ViewBindings.findChildViewById(rootView, id);
      if (rvMatchSummaryTeamBBatting == null) {
        break missingId;
      }

      id = R.id.rvMatchSummaryTeamBBowling;
      RecyclerView rvMatchSummaryTeamBBowling = ViewBindings.findChildViewById(rootView, id);
      if (rvMatchSummaryTeamBBowling == null) {
        break missingId;
      }

      // From here every TextView local is the imported custom class, so each matching element in
      // the layout must declare that class.
      id = R.id.tvActionButton;
      TextView tvActionButton = ViewBindings.findChildViewById(rootView, id);
      if (tvActionButton == null) {
        break missingId;
      }

      id = R.id.tvBatsmanCareerLabelAverage;
      TextView tvBatsmanCareerLabelAverage = ViewBindings.findChildViewById(rootView, id);
      if (tvBatsmanCareerLabelAverage == null) {
        break missingId;
      }

      id = R.id.tvBatsmanCareerLabelFifties;
      TextView tvBatsmanCareerLabelFifties = ViewBindings.findChildViewById(rootView, id);
      if (tvBatsmanCareerLabelFifties == null) {
        break missingId;
      }

      id = R.id.tvBatsmanCareerLabelHighestRuns;
      TextView tvBatsmanCareerLabelHighestRuns = ViewBindings.findChildViewById(rootView, id);
      if (tvBatsmanCareerLabelHighestRuns == null) {
        break missingId;
      }

      id = R.id.tvBatsmanCareerLabelHundreds;
      TextView tvBatsmanCareerLabelHundreds = ViewBindings.findChildViewById(rootView, id);
      if (tvBatsmanCareerLabelHundreds == null) {
        break missingId;
      }

      id = R.id.tvBatsmanCareerLabelRuns;
      TextView tvBatsmanCareerLabelRuns = ViewBindings.findChildViewById(rootView, id);
      if (tvBatsmanCareerLabelRuns == null) {
        break missingId;
      }

      id = R.id.tvBatsmanCareerLabelStrikeRate;
      TextView tvBatsmanCareerLabelStrikeRate = ViewBindings.findChildViewById(rootView, id);
      if (tvBatsmanCareerLabelStrikeRate == null) {
        break missingId;
      }

      id = R.id.tvBatsmanCareerPlayerAverage;
      TextView tvBatsmanCareerPlayerAverage = ViewBindings.findChildViewById(rootView, id);
      if (tvBatsmanCareerPlayerAverage == null) {
        break missingId;
      }

      id = R.id.tvBatsmanCareerPlayerFifties;
      TextView tvBatsmanCareerPlayerFifties = ViewBindings.findChildViewById(rootView, id);
      if (tvBatsmanCareerPlayerFifties == null) {
        break missingId;
      }

      id = R.id.tvBatsmanCareerPlayerHighestRuns;
      TextView tvBatsmanCareerPlayerHighestRuns = ViewBindings.findChildViewById(rootView, id);
      if (tvBatsmanCareerPlayerHighestRuns == null) {
        break missingId;
      }

      id = R.id.tvBatsmanCareerPlayerHundreds;
      TextView tvBatsmanCareerPlayerHundreds = ViewBindings.findChildViewById(rootView, id);
      if (tvBatsmanCareerPlayerHundreds == null) {
        break missingId;
      }

      id = R.id.tvBatsmanCareerPlayerInnings;
      TextView tvBatsmanCareerPlayerInnings = ViewBindings.findChildViewById(rootView, id);
      if (tvBatsmanCareerPlayerInnings == null) {
        break missingId;
      }

      id = R.id.tvBatsmanCareerPlayerMatches;
      TextView tvBatsmanCareerPlayerMatches = ViewBindings.findChildViewById(rootView, id);
      if (tvBatsmanCareerPlayerMatches == null) {
        break missingId;
      }

      id = R.id.tvBatsmanCareerPlayerName;
      TextView tvBatsmanCareerPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (tvBatsmanCareerPlayerName == null) {
        break missingId;
      }

      id = R.id.tvBatsmanCareerPlayerRole;
      TextView tvBatsmanCareerPlayerRole = ViewBindings.findChildViewById(rootView, id);
      if (tvBatsmanCareerPlayerRole == null) {
        break missingId;
      }

      id = R.id.tvBatsmanCareerPlayerRuns;
      TextView tvBatsmanCareerPlayerRuns = ViewBindings.findChildViewById(rootView, id);
      if (tvBatsmanCareerPlayerRuns == null) {
        break missingId;
      }

      id = R.id.tvBatsmanCareerPlayerStrikeRate;
      TextView tvBatsmanCareerPlayerStrikeRate = ViewBindings.findChildViewById(rootView, id);
      if (tvBatsmanCareerPlayerStrikeRate == null) {
        break missingId;
      }

      id = R.id.tvBatsmanScorePlayerBalls;
      TextView tvBatsmanScorePlayerBalls = ViewBindings.findChildViewById(rootView, id);
      if (tvBatsmanScorePlayerBalls == null) {
        break missingId;
      }

      id = R.id.tvBatsmanScorePlayerFours;
      TextView tvBatsmanScorePlayerFours = ViewBindings.findChildViewById(rootView, id);
      if (tvBatsmanScorePlayerFours == null) {
        break missingId;
      }

      id = R.id.tvBatsmanScorePlayerName;
      TextView tvBatsmanScorePlayerName = ViewBindings.findChildViewById(rootView, id);
      if (tvBatsmanScorePlayerName == null) {
        break missingId;
      }

      id = R.id.tvBatsmanScorePlayerRuns;
      TextView tvBatsmanScorePlayerRuns = ViewBindings.findChildViewById(rootView, id);
      if (tvBatsmanScorePlayerRuns == null) {
        break missingId;
      }

      id = R.id.tvBatsmanScorePlayerScore;
      TextView tvBatsmanScorePlayerScore = ViewBindings.findChildViewById(rootView, id);
      if (tvBatsmanScorePlayerScore == null) {
        break missingId;
      }

      id = R.id.tvBatsmanScorePlayerSix;
      TextView tvBatsmanScorePlayerSix = ViewBindings.findChildViewById(rootView, id);
      if (tvBatsmanScorePlayerSix == null) {
        break missingId;
      }

      id = R.id.tvBatsmanScorePlayerStrikeRate;
      TextView tvBatsmanScorePlayerStrikeRate = ViewBindings.findChildViewById(rootView, id);
      if (tvBatsmanScorePlayerStrikeRate == null) {
        break missingId;
      }

      id = R.id.tvBattingScoreCardOversText;
      TextView tvBattingScoreCardOversText = ViewBindings.findChildViewById(rootView, id);
      if (tvBattingScoreCardOversText == null) {
        break missingId;
      }

      id = R.id.tvBowlingOversText;
      TextView tvBowlingOversText = ViewBindings.findChildViewById(rootView, id);
      if (tvBowlingOversText == null) {
        break missingId;
      }

      id = R.id.tvExtras;
      TextView tvExtras = ViewBindings.findChildViewById(rootView, id);
      if (tvExtras == null) {
        break missingId;
      }

      id = R.id.tvExtrasBowling;
      TextView tvExtrasBowling = ViewBindings.findChildViewById(rootView, id);
      if (tvExtrasBowling == null) {
        break missingId;
      }

      id = R.id.tvExtrasPartnership;
      TextView tvExtrasPartnership = ViewBindings.findChildViewById(rootView, id);
      if (tvExtrasPartnership == null) {
        break missingId;
      }

      id = R.id.tvInning;
      TextView tvInning = ViewBindings.findChildViewById(rootView, id);
      if (tvInning == null) {
        break missingId;
      }

      id = R.id.tvInningBowling;
      TextView tvInningBowling = ViewBindings.findChildViewById(rootView, id);
      if (tvInningBowling == null) {
        break missingId;
      }

      id = R.id.tvInningPartnership;
      TextView tvInningPartnership = ViewBindings.findChildViewById(rootView, id);
      if (tvInningPartnership == null) {
        break missingId;
      }

      id = R.id.tvMatchPreviewGroundAndCity;
      TextView tvMatchPreviewGroundAndCity = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchPreviewGroundAndCity == null) {
        break missingId;
      }

      id = R.id.tvMatchPreviewOvers;
      TextView tvMatchPreviewOvers = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchPreviewOvers == null) {
        break missingId;
      }

      id = R.id.tvMatchPreviewTeamAName;
      TextView tvMatchPreviewTeamAName = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchPreviewTeamAName == null) {
        break missingId;
      }

      id = R.id.tvMatchPreviewTeamBName;
      TextView tvMatchPreviewTeamBName = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchPreviewTeamBName == null) {
        break missingId;
      }

      id = R.id.tvMatchPreviewTournamentName;
      TextView tvMatchPreviewTournamentName = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchPreviewTournamentName == null) {
        break missingId;
      }

      id = R.id.tvMatchSummaryTeamAName;
      TextView tvMatchSummaryTeamAName = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchSummaryTeamAName == null) {
        break missingId;
      }

      id = R.id.tvMatchSummaryTeamAOver;
      TextView tvMatchSummaryTeamAOver = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchSummaryTeamAOver == null) {
        break missingId;
      }

      id = R.id.tvMatchSummaryTeamAScore;
      TextView tvMatchSummaryTeamAScore = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchSummaryTeamAScore == null) {
        break missingId;
      }

      id = R.id.tvMatchSummaryTeamBName;
      TextView tvMatchSummaryTeamBName = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchSummaryTeamBName == null) {
        break missingId;
      }

      id = R.id.tvMatchSummaryTeamBOver;
      TextView tvMatchSummaryTeamBOver = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchSummaryTeamBOver == null) {
        break missingId;
      }

      id = R.id.tvMatchSummaryTeamBScore;
      TextView tvMatchSummaryTeamBScore = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchSummaryTeamBScore == null) {
        break missingId;
      }

      id = R.id.tvMatchSummaryTournamentName;
      TextView tvMatchSummaryTournamentName = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchSummaryTournamentName == null) {
        break missingId;
      }

      id = R.id.tvMatchSummaryWonBy;
      TextView tvMatchSummaryWonBy = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchSummaryWonBy == null) {
        break missingId;
      }

      id = R.id.tvOvers;
      TextView tvOvers = ViewBindings.findChildViewById(rootView, id);
      if (tvOvers == null) {
        break missingId;
      }

      id = R.id.tvOversBowling;
      TextView tvOversBowling = ViewBindings.findChildViewById(rootView, id);
      if (tvOversBowling == null) {
        break missingId;
      }

      id = R.id.tvOversPartnership;
      TextView tvOversPartnership = ViewBindings.findChildViewById(rootView, id);
      if (tvOversPartnership == null) {
        break missingId;
      }

      id = R.id.tvOversPartnershipText;
      TextView tvOversPartnershipText = ViewBindings.findChildViewById(rootView, id);
      if (tvOversPartnershipText == null) {
        break missingId;
      }

      id = R.id.tvPlayingXITeamAName;
      TextView tvPlayingXITeamAName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayingXITeamAName == null) {
        break missingId;
      }

      id = R.id.tvPlayingXITeamBName;
      TextView tvPlayingXITeamBName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayingXITeamBName == null) {
        break missingId;
      }

      id = R.id.tvPlayingXITournamentName;
      TextView tvPlayingXITournamentName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayingXITournamentName == null) {
        break missingId;
      }

      id = R.id.tvScore;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tvScoreBowling;
      TextView tvScoreBowling = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreBowling == null) {
        break missingId;
      }

      id = R.id.tvScorePartnership;
      TextView tvScorePartnership = ViewBindings.findChildViewById(rootView, id);
      if (tvScorePartnership == null) {
        break missingId;
      }

      id = R.id.tvTeamName;
      TextView tvTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamName == null) {
        break missingId;
      }

      id = R.id.tvTeamNameBowling;
      TextView tvTeamNameBowling = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamNameBowling == null) {
        break missingId;
      }

      id = R.id.tvTeamNamePartnership;
      TextView tvTeamNamePartnership = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamNamePartnership == null) {
        break missingId;
      }

      id = R.id.tvTitleNextBatsman;
      TextView tvTitleNextBatsman = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleNextBatsman == null) {
        break missingId;
      }

      // The final lookup. If it succeeds, no break has happened, so control reaches the return and
      // the error path below is never run.
      id = R.id.youTubePlayerView;
      YouTubePlayerView youTubePlayerView = ViewBindings.findChildViewById(rootView, id);
      if (youTubePlayerView == null) {
        break missingId;
      }

      // Passes the checked locals in the same order as the constructor's parameters. rootView is
      // cast again here, and that cast cannot fail, because layMain already passed the same cast.
      return new ActivityVideoPlayerBinding((RelativeLayout) rootView, btnSubscribe,
          imgBatsmanScorePlayerProfile, imgCloseBatsmanCareer, imgCloseBatsmanScore,
          imgCloseBowlingScorecard, imgCloseMatchPreview, imgCloseMatchSummary,
          imgClosePartnership, imgClosePlayingXI, imgCloseScorecard, imgPlayerProfile, ivBannerView,
          ivMatchPreviewTeamALogo, ivMatchPreviewTeamBLogo, ivScoreCard, ivSettings, ivShare,
          ivSwitch, ivYoutube, layBatsmanCareer, layBatsmanScore, layBowlingScorecard, layDummy,
          layMain, layMatchPreview, layMatchSummary, layMatchSummaryTeamA, layMatchSummaryTeamB,
          layOverlay, layOverlayOptions, layPartnership, layPlayingXI, layScorecard,
          lnrWatchOnYoutube, recyclerBatsmen, recyclerBowlers, recyclerFallOfWickets,
          recyclerNextBatsman, recyclerPartnership, recyclerViewOverlayOptions,
          recyclerViewPlayingXITeamA, recyclerViewPlayingXITeamB, rvMatchSummaryTeamABatting,
          rvMatchSummaryTeamABowling, rvMatchSummaryTeamBBatting, rvMatchSummaryTeamBBowling,
          tvActionButton, tvBatsmanCareerLabelAverage, tvBatsmanCareerLabelFifties,
          tvBatsmanCareerLabelHighestRuns, tvBatsmanCareerLabelHundreds, tvBatsmanCareerLabelRuns,
          tvBatsmanCareerLabelStrikeRate, tvBatsmanCareerPlayerAverage, tvBatsmanCareerPlayerFifties,
          tvBatsmanCareerPlayerHighestRuns, tvBatsmanCareerPlayerHundreds,
          tvBatsmanCareerPlayerInnings, tvBatsmanCareerPlayerMatches, tvBatsmanCareerPlayerName,
          tvBatsmanCareerPlayerRole, tvBatsmanCareerPlayerRuns, tvBatsmanCareerPlayerStrikeRate,
          tvBatsmanScorePlayerBalls, tvBatsmanScorePlayerFours, tvBatsmanScorePlayerName,
          tvBatsmanScorePlayerRuns, tvBatsmanScorePlayerScore, tvBatsmanScorePlayerSix,
          tvBatsmanScorePlayerStrikeRate, tvBattingScoreCardOversText, tvBowlingOversText, tvExtras,
          tvExtrasBowling, tvExtrasPartnership, tvInning, tvInningBowling, tvInningPartnership,
          tvMatchPreviewGroundAndCity, tvMatchPreviewOvers, tvMatchPreviewTeamAName,
          tvMatchPreviewTeamBName, tvMatchPreviewTournamentName, tvMatchSummaryTeamAName,
          tvMatchSummaryTeamAOver, tvMatchSummaryTeamAScore, tvMatchSummaryTeamBName,
          tvMatchSummaryTeamBOver, tvMatchSummaryTeamBScore, tvMatchSummaryTournamentName,
          tvMatchSummaryWonBy, tvOvers, tvOversBowling, tvOversPartnership, tvOversPartnershipText,
          tvPlayingXITeamAName, tvPlayingXITeamBName, tvPlayingXITournamentName, tvScore,
          tvScoreBowling, tvScorePartnership, tvTeamName, tvTeamNameBowling, tvTeamNamePartnership,
          tvTitleNextBatsman, youTubePlayerView);
    }
    // Reached only by a break out of the labeled block. getResourceName turns the numeric id into
    // its package:type/entry name, so the message shows the id's name, such as one ending in
    // id/tvScore, rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though nothing was dereferenced. Callers that catch
    // missing views must catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
