/*
 * Gives typed access to the views of the fragment_story_match_summary_card layout. These are
 * logos, names, scores and overs for team A and team B, plus tournament, round, ground, result and
 * team-name text, a few containers and a footer. inflate builds the layout and passes its root to
 * bind. bind looks up eighteen required views in a fixed order, wraps the footer in a
 * RawStoryFooterBinding and builds the binding, or throws a NullPointerException naming the first
 * ID it cannot find. All fields are final, so a binding keeps referring to the views of the tree
 * it was built from.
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
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class FragmentStoryMatchSummaryCardBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Team A and team B fields come in matching sets of logo, name, score and overs, so code filling
   * one side can mirror the other.
   */
  @NonNull
  public final CircleImageView civTeamALogo;

  @NonNull
  public final CircleImageView civTeamBLogo;

  @NonNull
  public final CardView cvOpponent;

  @NonNull
  public final ImageView ivSaperator;

  @NonNull
  public final LinearLayout layMain;

  @NonNull
  public final LinearLayout layTop;

  @NonNull
  public final TextView tvGroundName;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvRoundName;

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
  public final TextView tvTeamName;

  @NonNull
  public final TextView tvTournamentName;

  /**
   * Nested binding over the footer; its views are reached through it rather than through this
   * class.
   */
  @NonNull
  public final RawStoryFooterBinding viewFooter;

  /**
   * The constructor stores the references without checking them; bind is the path that ensures
   * every argument was found under the same root.
   */
  public FragmentStoryMatchSummaryCardBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView civTeamALogo, @NonNull CircleImageView civTeamBLogo,
      @NonNull CardView cvOpponent, @NonNull ImageView ivSaperator, @NonNull LinearLayout layMain,
      @NonNull LinearLayout layTop, @NonNull TextView tvGroundName, @NonNull TextView tvResult,
      @NonNull TextView tvRoundName, @NonNull TextView tvTeamAName, @NonNull TextView tvTeamAOvers,
      @NonNull TextView tvTeamAScore, @NonNull TextView tvTeamBName, @NonNull TextView tvTeamBOvers,
      @NonNull TextView tvTeamBScore, @NonNull TextView tvTeamName,
      @NonNull TextView tvTournamentName, @NonNull RawStoryFooterBinding viewFooter) {
    this.rootView = rootView;
    this.civTeamALogo = civTeamALogo;
    this.civTeamBLogo = civTeamBLogo;
    this.cvOpponent = cvOpponent;
    this.ivSaperator = ivSaperator;
    this.layMain = layMain;
    this.layTop = layTop;
    this.tvGroundName = tvGroundName;
    this.tvResult = tvResult;
    this.tvRoundName = tvRoundName;
    this.tvTeamAName = tvTeamAName;
    this.tvTeamAOvers = tvTeamAOvers;
    this.tvTeamAScore = tvTeamAScore;
    this.tvTeamBName = tvTeamBName;
    this.tvTeamBOvers = tvTeamBOvers;
    this.tvTeamBScore = tvTeamBScore;
    this.tvTeamName = tvTeamName;
    this.tvTournamentName = tvTournamentName;
    this.viewFooter = viewFooter;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoryMatchSummaryCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent, if any, only supplies layout params for the root; the
    // addView below attaches it when the caller asks.
    View root = inflater.inflate(R.layout.fragment_story_match_summary_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoryMatchSummaryCardBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; after a break it still names the missing view for
    // the message built below.
    int id;
    missingId: {
      id = R.id.civTeamALogo;
      CircleImageView civTeamALogo = ViewBindings.findChildViewById(rootView, id);
      if (civTeamALogo == null) {
        break missingId;
      }

      id = R.id.civTeamBLogo;
      CircleImageView civTeamBLogo = ViewBindings.findChildViewById(rootView, id);
      if (civTeamBLogo == null) {
        break missingId;
      }

      id = R.id.cvOpponent;
      // The result type comes from the variable, so a view with this ID that is not a CardView
      // fails with ClassCastException rather than at the null check.
      CardView cvOpponent = ViewBindings.findChildViewById(rootView, id);
      if (cvOpponent == null) {
        break missingId;
      }

      id = R.id.ivSaperator;
      ImageView ivSaperator = ViewBindings.findChildViewById(rootView, id);
      if (ivSaperator == null) {
        break missingId;
      }

      id = R.id.layMain;
      LinearLayout layMain = ViewBindings.findChildViewById(rootView, id);
      if (layMain == null) {
        break missingId;
      }

      id = R.id.layTop;
      LinearLayout layTop = ViewBindings.findChildViewById(rootView, id);
      if (layTop == null) {
        break missingId;
      }

      id = R.id.tvGroundName;
      TextView tvGroundName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroundName == null) {
        break missingId;
      }

      // Example: with tvResult missing from the layout, the seven lookups before it succeed, id is
      // R.id.tvResult when the break fires, and the message reports that name.
      id = R.id.tvResult;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tvRoundName;
      TextView tvRoundName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoundName == null) {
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

      id = R.id.tvTeamName;
      TextView tvTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamName == null) {
        break missingId;
      }

      id = R.id.tvTournamentName;
      TextView tvTournamentName = ViewBindings.findChildViewById(rootView, id);
      if (tvTournamentName == null) {
        break missingId;
      }

      id = R.id.viewFooter;
      View viewFooter = ViewBindings.findChildViewById(rootView, id);
      if (viewFooter == null) {
        break missingId;
      }
      // The footer is the only included section here and is bound last, after every plain view was
      // found.
      RawStoryFooterBinding binding_viewFooter = RawStoryFooterBinding.bind(viewFooter);

      // Argument order must match the constructor's parameter order; many arguments share the
      // TextView type, so a swap would compile but bind the wrong views.
      return new FragmentStoryMatchSummaryCardBinding((LinearLayout) rootView, civTeamALogo,
          civTeamBLogo, cvOpponent, ivSaperator, layMain, layTop, tvGroundName, tvResult,
          tvRoundName, tvTeamAName, tvTeamAOvers, tvTeamAScore, tvTeamBName, tvTeamBOvers,
          tvTeamBScore, tvTeamName, tvTournamentName, binding_viewFooter);
    }
    // getResourceName converts the int ID into its resource name, so the failure names the view
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
