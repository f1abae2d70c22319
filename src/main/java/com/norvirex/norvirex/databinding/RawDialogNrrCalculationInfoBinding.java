/*
 * Gives typed access to the views of the raw_dialog_nrr_calculation_info layout under a
 * RelativeLayout root. Callers either use inflate, which builds the layout from the resource and
 * then calls bind, or call bind on a tree they already hold. bind checks fourteen required child
 * ids one by one and builds the binding only when all of them are found. Otherwise it reports the
 * first missing id by name. The binding holds references and does not change any view.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * All fields are final, so a binding's references are fixed for as long as it lives.
 */
public final class RawDialogNrrCalculationInfoBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final RelativeLayout layBadgeDetail;

  @NonNull
  public final LinearLayout layContent;

  @NonNull
  public final LinearLayout llBottomData;

  @NonNull
  public final TextView tvBattingBowlingValue;

  @NonNull
  public final TextView tvDivisionDivider1;

  @NonNull
  public final TextView tvDivisionDivider2;

  @NonNull
  public final TextView tvFormula;

  @NonNull
  public final TextView tvMinus;

  @NonNull
  public final TextView tvMinus1;

  @NonNull
  public final TextView tvNrrTitle;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as a plain View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View viewDivider;

  /**
   * Assigns its arguments as given; bind is the path that checks them for null.
   */
  public RawDialogNrrCalculationInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnClose, @NonNull RelativeLayout layBadgeDetail,
      @NonNull LinearLayout layContent, @NonNull LinearLayout llBottomData,
      @NonNull TextView tvBattingBowlingValue, @NonNull TextView tvDivisionDivider1,
      @NonNull TextView tvDivisionDivider2, @NonNull TextView tvFormula, @NonNull TextView tvMinus,
      @NonNull TextView tvMinus1, @NonNull TextView tvNrrTitle, @NonNull TextView tvResult,
      @NonNull TextView tvTitle, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.layBadgeDetail = layBadgeDetail;
    this.layContent = layContent;
    this.llBottomData = llBottomData;
    this.tvBattingBowlingValue = tvBattingBowlingValue;
    this.tvDivisionDivider1 = tvDivisionDivider1;
    this.tvDivisionDivider2 = tvDivisionDivider2;
    this.tvFormula = tvFormula;
    this.tvMinus = tvMinus;
    this.tvMinus1 = tvMinus1;
    this.tvNrrTitle = tvNrrTitle;
    this.tvResult = tvResult;
    this.tvTitle = tvTitle;
    this.viewDivider = viewDivider;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawDialogNrrCalculationInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout's RelativeLayout root instead
    // of parent; attaching, if it is wanted, is done by hand below.
    View root = inflater.inflate(R.layout.raw_dialog_nrr_calculation_info, parent, false);
    // parent must be non-null on this branch, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view passed in must be a RelativeLayout root; if it is not, the cast at the end throws
   * ClassCastException after all lookups succeed.
   */
  @NonNull
  public static RawDialogNrrCalculationInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, reported below.
    int id;
    // Setting id before each search means a break leaves id pointing at the first view, in this
    // order, that was not found.
    missingId: {
      id = R.id.btnClose;
      // Any ImageButton subclass with this id satisfies the lookup; a view of an unrelated class
      // throws ClassCastException on assignment.
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.layBadgeDetail;
      RelativeLayout layBadgeDetail = ViewBindings.findChildViewById(rootView, id);
      if (layBadgeDetail == null) {
        break missingId;
      }

      id = R.id.layContent;
      LinearLayout layContent = ViewBindings.findChildViewById(rootView, id);
      if (layContent == null) {
        break missingId;
      }

      id = R.id.llBottomData;
      LinearLayout llBottomData = ViewBindings.findChildViewById(rootView, id);
      if (llBottomData == null) {
        break missingId;
      }

      id = R.id.tvBattingBowlingValue;
      TextView tvBattingBowlingValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBattingBowlingValue == null) {
        break missingId;
      }

      id = R.id.tvDivisionDivider1;
      TextView tvDivisionDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDivisionDivider1 == null) {
        break missingId;
      }

      id = R.id.tvDivisionDivider2;
      TextView tvDivisionDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDivisionDivider2 == null) {
        break missingId;
      }

      id = R.id.tvFormula;
      TextView tvFormula = ViewBindings.findChildViewById(rootView, id);
      if (tvFormula == null) {
        break missingId;
      }

      id = R.id.tvMinus;
      TextView tvMinus = ViewBindings.findChildViewById(rootView, id);
      if (tvMinus == null) {
        break missingId;
      }

      id = R.id.tvMinus1;
      TextView tvMinus1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMinus1 == null) {
        break missingId;
      }

      id = R.id.tvNrrTitle;
      TextView tvNrrTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNrrTitle == null) {
        break missingId;
      }

      id = R.id.tvResult;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      // Because the declared type is View, this lookup can fail only when the id is absent.
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only after all fourteen views were found; the arguments follow the constructor's
      // parameter order.
      return new RawDialogNrrCalculationInfoBinding((RelativeLayout) rootView, btnClose,
          layBadgeDetail, layContent, llBottomData, tvBattingBowlingValue, tvDivisionDivider1,
          tvDivisionDivider2, tvFormula, tvMinus, tvMinus1, tvNrrTitle, tvResult, tvTitle,
          viewDivider);
    }
    // getResourceName produces the full package:type/entry name of the failing id for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
