/*
 * Binds the fifteen named children of the add_impact_player_bottom_sheet_dialog layout, whose root
 * is a NestedScrollView, to final fields. There is only a three-argument inflate, so every caller
 * picks a parent and chooses whether to attach; it then delegates to bind. bind resolves each id
 * in field order and stops at the first one that is absent, throwing a NullPointerException with
 * that view's resource name. Otherwise it builds the binding around the cast root, and the object
 * afterwards just holds those references.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.SquaredImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class AddImpactPlayerBottomSheetDialogBinding {
  /**
   * Set from the view given to bind. The cast to NestedScrollView there throws ClassCastException
   * if the layout's top element is another class.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final AppCompatImageView imgDivider;

  @NonNull
  public final SquaredImageView imgNewScorer;

  @NonNull
  public final SquaredImageView imgOldScorer;

  @NonNull
  public final LinearLayout layBadgeDetail;

  @NonNull
  public final LinearLayout layBottom;

  @NonNull
  public final LinearLayout lnrBothPlayer;

  /**
   * newScorer and oldScorer are CardViews, distinct from the SquaredImageViews imgNewScorer and
   * imgOldScorer; each of the four has its own id.
   */
  @NonNull
  public final CardView newScorer;

  @NonNull
  public final CardView oldScorer;

  @NonNull
  public final LottieAnimationView rightArrow;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvNewScorerName;

  @NonNull
  public final TextView tvOldScorerName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Copies each argument into its field without checking it, so every non-null guarantee comes
   * from whoever supplies the views, normally bind.
   */
  public AddImpactPlayerBottomSheetDialogBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnCancel, @NonNull Button btnDone, @NonNull AppCompatImageView imgDivider,
      @NonNull SquaredImageView imgNewScorer, @NonNull SquaredImageView imgOldScorer,
      @NonNull LinearLayout layBadgeDetail, @NonNull LinearLayout layBottom,
      @NonNull LinearLayout lnrBothPlayer, @NonNull CardView newScorer, @NonNull CardView oldScorer,
      @NonNull LottieAnimationView rightArrow, @NonNull TextView tvDesc,
      @NonNull TextView tvNewScorerName, @NonNull TextView tvOldScorerName,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDone = btnDone;
    this.imgDivider = imgDivider;
    this.imgNewScorer = imgNewScorer;
    this.imgOldScorer = imgOldScorer;
    this.layBadgeDetail = layBadgeDetail;
    this.layBottom = layBottom;
    this.lnrBothPlayer = lnrBothPlayer;
    this.newScorer = newScorer;
    this.oldScorer = oldScorer;
    this.rightArrow = rightArrow;
    this.tvDesc = tvDesc;
    this.tvNewScorerName = tvNewScorerName;
    this.tvOldScorerName = tvOldScorerName;
    this.tvTitle = tvTitle;
  }

  /**
   * Always returns the root passed to the constructor, never a new view.
   */
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must not be null, since parent.addView is called directly.
   * With a null parent and false, the tree is returned detached.
   */
  @NonNull
  public static AddImpactPlayerBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to work out layout parameters for the root; attaching is left
    // to the explicit addView below.
    View root = inflater.inflate(R.layout.add_impact_player_bottom_sheet_dialog, parent, false);
    // The root is added before bind runs, so a missing child still leaves it inside parent when
    // the exception propagates.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddImpactPlayerBottomSheetDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Leaving this block by break skips the constructor and reaches the throw. id keeps the value
    // of the lookup that failed, which is why it is reassigned before every lookup.
    missingId: {
      // Only the first absent view is reported. If btnCancel were present but both imgDivider and
      // tvTitle were missing, the message would name imgDivider and tvTitle would never be looked
      // up.
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.imgDivider;
      AppCompatImageView imgDivider = ViewBindings.findChildViewById(rootView, id);
      if (imgDivider == null) {
        break missingId;
      }

      id = R.id.imgNewScorer;
      SquaredImageView imgNewScorer = ViewBindings.findChildViewById(rootView, id);
      if (imgNewScorer == null) {
        break missingId;
      }

      id = R.id.imgOldScorer;
      SquaredImageView imgOldScorer = ViewBindings.findChildViewById(rootView, id);
      if (imgOldScorer == null) {
        break missingId;
      }

      id = R.id.layBadgeDetail;
      LinearLayout layBadgeDetail = ViewBindings.findChildViewById(rootView, id);
      if (layBadgeDetail == null) {
        break missingId;
      }

      id = R.id.layBottom;
      LinearLayout layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.lnrBothPlayer;
      LinearLayout lnrBothPlayer = ViewBindings.findChildViewById(rootView, id);
      if (lnrBothPlayer == null) {
        break missingId;
      }

      id = R.id.newScorer;
      CardView newScorer = ViewBindings.findChildViewById(rootView, id);
      if (newScorer == null) {
        break missingId;
      }

      id = R.id.oldScorer;
      CardView oldScorer = ViewBindings.findChildViewById(rootView, id);
      if (oldScorer == null) {
        break missingId;
      }

      id = R.id.rightArrow;
      LottieAnimationView rightArrow = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvNewScorerName;
      TextView tvNewScorerName = ViewBindings.findChildViewById(rootView, id);
      if (tvNewScorerName == null) {
        break missingId;
      }

      id = R.id.tvOldScorerName;
      TextView tvOldScorerName = ViewBindings.findChildViewById(rootView, id);
      if (tvOldScorerName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only after all fifteen lookups returned non-null views.
      return new AddImpactPlayerBottomSheetDialogBinding((NestedScrollView) rootView, btnCancel,
          btnDone, imgDivider, imgNewScorer, imgOldScorer, layBadgeDetail, layBottom, lnrBothPlayer,
          newScorer, oldScorer, rightArrow, tvDesc, tvNewScorerName, tvOldScorerName, tvTitle);
    }
    // Converts the failing id into its resource name so the message shows which view is missing,
    // not a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
