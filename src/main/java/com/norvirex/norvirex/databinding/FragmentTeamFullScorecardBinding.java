/*
 * Wraps the inflated fragment_team_full_scorecard layout in an object with a typed, non-null field
 * for each of its views, so callers use fields instead of repeated id lookups. inflate creates the
 * view tree, adds it to a parent only when asked, and hands it to bind. bind finds every required
 * child by id, turns the included empty-state view into a RawEmptyViewBinding, and passes all
 * results to the constructor. The LinearLayout root is also exposed as swipeLayout. Any missing
 * view ends binding with a NullPointerException naming its id, so bind never returns a partly
 * filled binding.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * Immutable holder: every field is final and set once by the constructor, and all are non-null
 * when the object is built through bind.
 */
public final class FragmentTeamFullScorecardBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout cardBowl;

  @NonNull
  public final LinearLayout cardTop;

  @NonNull
  public final AppCompatImageView divider;

  @NonNull
  public final AppCompatImageView imgScoreLand;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatImageView ivRaw;

  @NonNull
  public final RelativeLayout layData;

  @NonNull
  public final RelativeLayout layExpand;

  @NonNull
  public final LinearLayout lnrBall;

  @NonNull
  public final LinearLayout lnrBowlingHeader;

  @NonNull
  public final LinearLayout lnrWkt;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recycleBatting;

  @NonNull
  public final RecyclerView recycleBowling;

  @NonNull
  public final RecyclerView recycleWkt;

  @NonNull
  public final RelativeLayout relScoreName;

  @NonNull
  public final LinearLayout relToBat;

  @NonNull
  public final RelativeLayout rltExtras;

  @NonNull
  public final RelativeLayout rltTotal;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this is the same object as
   * rootView.
   */
  @NonNull
  public final LinearLayout swipeLayout;

  @NonNull
  public final TextView tvEconomyText;

  @NonNull
  public final TextView tvInningName;

  @NonNull
  public final TextView tvMaidenText;

  @NonNull
  public final TextView tvOversText;

  @NonNull
  public final TextView txtError;

  @NonNull
  public final TextView txtExtras;

  @NonNull
  public final TextView txtPenaltyRun;

  @NonNull
  public final TextView txtRunRate;

  @NonNull
  public final TextView txtScore;

  @NonNull
  public final TextView txtScoreName;

  @NonNull
  public final TextView txtTeamRr;

  @NonNull
  public final TextView txtToBat;

  /**
   * A nested binding for the included empty-state layout rather than a View; its views are reached
   * through this object, which was built by RawEmptyViewBinding.bind while this binding was made.
   */
  @NonNull
  public final RawEmptyViewBinding viewEmpty;

  /**
   * Parameters are positional and many share a type, such as the twelve TextViews, so swapping two
   * of them still compiles but wires fields to the wrong views; bind passes them in field order.
   */
  public FragmentTeamFullScorecardBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cardBowl, @NonNull LinearLayout cardTop,
      @NonNull AppCompatImageView divider, @NonNull AppCompatImageView imgScoreLand,
      @NonNull AppCompatImageView ivArrow, @NonNull AppCompatImageView ivRaw,
      @NonNull RelativeLayout layData, @NonNull RelativeLayout layExpand,
      @NonNull LinearLayout lnrBall, @NonNull LinearLayout lnrBowlingHeader,
      @NonNull LinearLayout lnrWkt, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recycleBatting, @NonNull RecyclerView recycleBowling,
      @NonNull RecyclerView recycleWkt, @NonNull RelativeLayout relScoreName,
      @NonNull LinearLayout relToBat, @NonNull RelativeLayout rltExtras,
      @NonNull RelativeLayout rltTotal, @NonNull LinearLayout swipeLayout,
      @NonNull TextView tvEconomyText, @NonNull TextView tvInningName,
      @NonNull TextView tvMaidenText, @NonNull TextView tvOversText, @NonNull TextView txtError,
      @NonNull TextView txtExtras, @NonNull TextView txtPenaltyRun, @NonNull TextView txtRunRate,
      @NonNull TextView txtScore, @NonNull TextView txtScoreName, @NonNull TextView txtTeamRr,
      @NonNull TextView txtToBat, @NonNull RawEmptyViewBinding viewEmpty) {
    this.rootView = rootView;
    this.cardBowl = cardBowl;
    this.cardTop = cardTop;
    this.divider = divider;
    this.imgScoreLand = imgScoreLand;
    this.ivArrow = ivArrow;
    this.ivRaw = ivRaw;
    this.layData = layData;
    this.layExpand = layExpand;
    this.lnrBall = lnrBall;
    this.lnrBowlingHeader = lnrBowlingHeader;
    this.lnrWkt = lnrWkt;
    this.progressBar = progressBar;
    this.recycleBatting = recycleBatting;
    this.recycleBowling = recycleBowling;
    this.recycleWkt = recycleWkt;
    this.relScoreName = relScoreName;
    this.relToBat = relToBat;
    this.rltExtras = rltExtras;
    this.rltTotal = rltTotal;
    this.swipeLayout = swipeLayout;
    this.tvEconomyText = tvEconomyText;
    this.tvInningName = tvInningName;
    this.tvMaidenText = tvMaidenText;
    this.tvOversText = tvOversText;
    this.txtError = txtError;
    this.txtExtras = txtExtras;
    this.txtPenaltyRun = txtPenaltyRun;
    this.txtRunRate = txtRunRate;
    this.txtScore = txtScore;
    this.txtScoreName = txtScoreName;
    this.txtTeamRr = txtTeamRr;
    this.txtToBat = txtToBat;
    this.viewEmpty = viewEmpty;
  }

  /**
   * Returns the same root view that bind received, the top of the bound view tree.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeamFullScorecardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater build layout parameters from the parent
    // without adding the view yet.
    View root = inflater.inflate(R.layout.fragment_team_full_scorecard, parent, false);
    // The view is added only on request; with attachToParent true, parent must be non-null because
    // addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any addView, so if a view is missing the exception is thrown after the
    // root has already been added to the parent.
    return bind(root);
  }

  /**
   * Accepts any view whose tree matches the layout; each lookup's result type is inferred from the
   * local variable it is assigned to, so a view of the wrong class under an id fails with
   * ClassCastException rather than being reported as missing.
   */
  @NonNull
  public static FragmentTeamFullScorecardBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // The labeled block lets every failed lookup jump past the return to the shared error path; id
    // always holds the id of the lookup tried last. For example, if txtError and txtScore were
    // both absent, txtError is checked first and is the one named.
    missingId: {
      id = R.id.cardBowl;
      LinearLayout cardBowl = ViewBindings.findChildViewById(rootView, id);
      if (cardBowl == null) {
        break missingId;
      }

      id = R.id.cardTop;
      LinearLayout cardTop = ViewBindings.findChildViewById(rootView, id);
      if (cardTop == null) {
        break missingId;
      }

      id = R.id.divider;
      AppCompatImageView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.imgScoreLand;
      AppCompatImageView imgScoreLand = ViewBindings.findChildViewById(rootView, id);
      if (imgScoreLand == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivRaw;
      AppCompatImageView ivRaw = ViewBindings.findChildViewById(rootView, id);
      if (ivRaw == null) {
        break missingId;
      }

      id = R.id.layData;
      RelativeLayout layData = ViewBindings.findChildViewById(rootView, id);
      if (layData == null) {
        break missingId;
      }

      id = R.id.layExpand;
      RelativeLayout layExpand = ViewBindings.findChildViewById(rootView, id);
      if (layExpand == null) {
        break missingId;
      }

      id = R.id.lnrBall;
      LinearLayout lnrBall = ViewBindings.findChildViewById(rootView, id);
      if (lnrBall == null) {
        break missingId;
      }

      id = R.id.lnrBowlingHeader;
      LinearLayout lnrBowlingHeader = ViewBindings.findChildViewById(rootView, id);
      if (lnrBowlingHeader == null) {
        break missingId;
      }

      id = R.id.lnrWkt;
      LinearLayout lnrWkt = ViewBindings.findChildViewById(rootView, id);
      if (lnrWkt == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycleBatting;
      RecyclerView recycleBatting = ViewBindings.findChildViewById(rootView, id);
      if (recycleBatting == null) {
        break missingId;
      }

      id = R.id.recycleBowling;
      RecyclerView recycleBowling = ViewBindings.findChildViewById(rootView, id);
      if (recycleBowling == null) {
        break missingId;
      }

      id = R.id.recycleWkt;
      RecyclerView recycleWkt = ViewBindings.findChildViewById(rootView, id);
      if (recycleWkt == null) {
        break missingId;
      }

      id = R.id.relScoreName;
      RelativeLayout relScoreName = ViewBindings.findChildViewById(rootView, id);
      if (relScoreName == null) {
        break missingId;
      }

      id = R.id.relToBat;
      LinearLayout relToBat = ViewBindings.findChildViewById(rootView, id);
      if (relToBat == null) {
        break missingId;
      }

      id = R.id.rltExtras;
      RelativeLayout rltExtras = ViewBindings.findChildViewById(rootView, id);
      if (rltExtras == null) {
        break missingId;
      }

      id = R.id.rltTotal;
      RelativeLayout rltTotal = ViewBindings.findChildViewById(rootView, id);
      if (rltTotal == null) {
        break missingId;
      }

      // A cast, not a lookup: the root itself serves as swipeLayout, so no id check applies, and a
      // root that is not a LinearLayout throws ClassCastException here.
      LinearLayout swipeLayout = (LinearLayout) rootView;

      id = R.id.tvEconomyText;
      TextView tvEconomyText = ViewBindings.findChildViewById(rootView, id);
      if (tvEconomyText == null) {
        break missingId;
      }

      id = R.id.tvInningName;
      TextView tvInningName = ViewBindings.findChildViewById(rootView, id);
      if (tvInningName == null) {
        break missingId;
      }

      id = R.id.tvMaidenText;
      TextView tvMaidenText = ViewBindings.findChildViewById(rootView, id);
      if (tvMaidenText == null) {
        break missingId;
      }

      id = R.id.tvOversText;
      TextView tvOversText = ViewBindings.findChildViewById(rootView, id);
      if (tvOversText == null) {
        break missingId;
      }

      id = R.id.txtError;
      TextView txtError = ViewBindings.findChildViewById(rootView, id);
      if (txtError == null) {
        break missingId;
      }

      id = R.id.txtExtras;
      TextView txtExtras = ViewBindings.findChildViewById(rootView, id);
      if (txtExtras == null) {
        break missingId;
      }

      id = R.id.txtPenaltyRun;
      TextView txtPenaltyRun = ViewBindings.findChildViewById(rootView, id);
      if (txtPenaltyRun == null) {
        break missingId;
      }

      id = R.id.txtRunRate;
      TextView txtRunRate = ViewBindings.findChildViewById(rootView, id);
      if (txtRunRate == null) {
        break missingId;
      }

      id = R.id.txtScore;
      TextView txtScore = ViewBindings.findChildViewById(rootView, id);
      if (txtScore == null) {
        break missingId;
      }

      id = R.id.txtScoreName;
      TextView txtScoreName = ViewBindings.findChildViewById(rootView, id);
      if (txtScoreName == null) {
        break missingId;
      }

      id = R.id.txtTeamRr;
      TextView txtTeamRr = ViewBindings.findChildViewById(rootView, id);
      if (txtTeamRr == null) {
        break missingId;
      }

      id = R.id.txtToBat;
      TextView txtToBat = ViewBindings.findChildViewById(rootView, id);
      if (txtToBat == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      // The found view is handed to RawEmptyViewBinding.bind to build the nested binding stored in
      // viewEmpty; any exception from that call leaves this method as well.
      RawEmptyViewBinding binding_viewEmpty = RawEmptyViewBinding.bind(viewEmpty);

      // Reached only when every lookup succeeded; the root is cast again for rootView, and the
      // arguments follow the constructor's parameter order.
      return new FragmentTeamFullScorecardBinding((LinearLayout) rootView, cardBowl, cardTop,
          divider, imgScoreLand, ivArrow, ivRaw, layData, layExpand, lnrBall, lnrBowlingHeader,
          lnrWkt, progressBar, recycleBatting, recycleBowling, recycleWkt, relScoreName, relToBat,
          rltExtras, rltTotal, swipeLayout, tvEconomyText, tvInningName, tvMaidenText, tvOversText,
          txtError, txtExtras, txtPenaltyRun, txtRunRate, txtScore, txtScoreName, txtTeamRr,
          txtToBat, binding_viewEmpty);
    }
    // Converts the numeric id into its resource name, in the package:type/entry form, so the
    // message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers are not forced to catch it; it signals a view
    // tree that does not match this binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
