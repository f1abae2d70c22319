/*
 * Wraps the activity_review_book_ground_details layout so callers reach each of its views through
 * a typed final field instead of repeated findViewById calls. The two inflate methods build the
 * view tree from the layout resource and hand its root to bind. bind looks up every required child
 * by id and stops at the first one that is absent; otherwise it passes all found views to the
 * constructor in a fixed order. The constructor only stores references, so a binding made by bind
 * holds non-null views for its whole life, and getRoot exposes the ScrollView at the top of that
 * tree. A layout that lacks any listed id, or whose root is not a ScrollView, makes bind throw
 * rather than return a partly filled binding.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.CheckBox;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.SquaredImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * Immutable holder: every field is final and set once in the constructor, so pointing a field at a
 * different view means building a new binding over a new tree, while the views themselves can
 * still be changed through their own methods.
 */
public final class ActivityReviewBookGroundDetailsBinding {
  /**
   * Top of the inflated tree; bind casts its argument to ScrollView before storing it here, so the
   * layout's root element must be a ScrollView or a subclass, or bind fails with
   * ClassCastException after all child lookups have already passed.
   */
  @NonNull
  public final ScrollView rootView;

  /**
   * Button here, and TextView, CheckBox, CircleImageView and SquaredImageView below, come from
   * com.norvirex.android.view, not android.widget. The element carrying each id in the layout must
   * be an instance of exactly these field types, because bind assigns the generic lookup result
   * straight into a variable of that type, and a mismatch throws ClassCastException at that point.
   */
  @NonNull
  public final Button btnApproveTeamA;

  @NonNull
  public final Button btnApproveTeamB;

  @NonNull
  public final Button btnCancelSlotTeamA;

  @NonNull
  public final Button btnCancelSlotTeamB;

  @NonNull
  public final Button btnEditTeamA;

  @NonNull
  public final Button btnEditTeamB;

  @NonNull
  public final Button btnPayDueAmount;

  @NonNull
  public final Button btnPayFullAmount;

  @NonNull
  public final Button btnPayTokenAmount;

  @NonNull
  public final Button btnRejectTeamA;

  @NonNull
  public final Button btnRejectTeamB;

  @NonNull
  public final Button btnShowMoreGrounds;

  @NonNull
  public final Button btnUpdateSlot;

  /**
   * Declared with the androidx CardView, so the layout element with id cardSlotStatus must be that
   * class or a subclass, not another card implementation.
   */
  @NonNull
  public final CardView cardSlotStatus;

  /**
   * Holds a reference to the checkbox view only; its checked state lives in the view and is not
   * mirrored into any field here, so readers must query the view each time.
   */
  @NonNull
  public final CheckBox cbBookFullSlot;

  @NonNull
  public final CircleImageView imgBookedByPhotoTeamA;

  @NonNull
  public final CircleImageView imgBookedByPhotoTeamB;

  /**
   * Typed as AppCompatImageView. If the layout declares these as plain ImageView, the lookup only
   * yields an AppCompatImageView when the inflater applies AppCompat's substitution; otherwise the
   * assignment in bind throws ClassCastException, so the inflater passed to inflate matters here.
   */
  @NonNull
  public final AppCompatImageView imgTeamACardSeparator;

  @NonNull
  public final AppCompatImageView imgTeamBCardSeparator;

  @NonNull
  public final CircleImageView imgTeamLogoTeamA;

  @NonNull
  public final CircleImageView imgTeamLogoTeamB;

  /**
   * The two iv fields have different classes, SquaredImageView and AppCompatImageView; the layout
   * must keep each class on its own id, and changing one in XML needs the matching change to the
   * field, constructor parameter and bind local.
   */
  @NonNull
  public final SquaredImageView ivInfoBookFullSlot;

  @NonNull
  public final AppCompatImageView ivInfoToken;

  /**
   * The LinearLayout and RelativeLayout fields are containers. Since bind searches the whole tree
   * below the root, a container and the views nested inside it are both bound, so hiding a
   * container also hides children that still have their own fields here.
   */
  @NonNull
  public final LinearLayout lnrBookFullSlot;

  @NonNull
  public final LinearLayout lnrBookedByDetailsTeamA;

  @NonNull
  public final LinearLayout lnrBookedByDetailsTeamB;

  @NonNull
  public final LinearLayout lnrBookingStatusTeamA;

  @NonNull
  public final LinearLayout lnrBookingStatusTeamB;

  @NonNull
  public final LinearLayout lnrCancelOrEditTeamA;

  @NonNull
  public final LinearLayout lnrCancelOrEditTeamB;

  @NonNull
  public final LinearLayout lnrContactDetails;

  @NonNull
  public final LinearLayout lnrGroundOwnerRequestActionTeamA;

  @NonNull
  public final LinearLayout lnrGroundOwnerRequestActionTeamB;

  @NonNull
  public final LinearLayout lnrMainContent;

  @NonNull
  public final LinearLayout lnrPaidAmount;

  @NonNull
  public final LinearLayout lnrPayBookingAmount;

  @NonNull
  public final LinearLayout lnrPayDueAmount;

  @NonNull
  public final LinearLayout lnrTerms;

  @NonNull
  public final LinearLayout lnrUpdateSlot;

  /**
   * rtlBookedBy carries no team suffix while its neighbour is rtlBookedByTeamB; field names mirror
   * the layout ids exactly, so renaming either here without the matching XML id breaks the R.id
   * reference in bind.
   */
  @NonNull
  public final RelativeLayout rtlBookedBy;

  @NonNull
  public final RelativeLayout rtlBookedByTeamB;

  @NonNull
  public final RelativeLayout rtlTeamA;

  @NonNull
  public final RelativeLayout rtlTeamB;

  /**
   * Amount texts come as title and value pairs, such as tvPaidAmountTitle and tvPaidAmount, and
   * team texts as A/B pairs. Each is bound independently, so bind fails on whichever one is absent
   * even if its partner exists.
   */
  @NonNull
  public final TextView tvBookedByNameTeamA;

  @NonNull
  public final TextView tvBookedByNameTeamB;

  @NonNull
  public final TextView tvBookedByTitleTeamA;

  @NonNull
  public final TextView tvBookedByTitleTeamB;

  @NonNull
  public final TextView tvBookingStatusMessage;

  @NonNull
  public final TextView tvBookingStatusTeamA;

  @NonNull
  public final TextView tvBookingStatusTeamB;

  @NonNull
  public final TextView tvContactDetails;

  @NonNull
  public final TextView tvDueAmount;

  @NonNull
  public final TextView tvDueAmountTitle;

  @NonNull
  public final TextView tvEditContactDetails;

  @NonNull
  public final TextView tvFees;

  @NonNull
  public final TextView tvGroundName;

  @NonNull
  public final TextView tvNoDetailsMessageTeamA;

  @NonNull
  public final TextView tvNoDetailsMessageTeamB;

  @NonNull
  public final TextView tvPaidAmount;

  @NonNull
  public final TextView tvPaidAmountTitle;

  @NonNull
  public final TextView tvPlayingTeamTeamA;

  @NonNull
  public final TextView tvPlayingTeamTeamB;

  @NonNull
  public final TextView tvReceivedAmountTeamA;

  @NonNull
  public final TextView tvReceivedAmountTeamB;

  @NonNull
  public final TextView tvRefundNote;

  @NonNull
  public final TextView tvSlotDetails;

  @NonNull
  public final TextView tvSlotStatus;

  @NonNull
  public final TextView tvTeamNameTeamA;

  @NonNull
  public final TextView tvTeamNameTeamB;

  @NonNull
  public final TextView tvTermsAndConditions;

  @NonNull
  public final TextView tvTermsTitle;

  @NonNull
  public final TextView tvTitleTeamFee;

  @NonNull
  public final TextView tvTokenAmount;

  public ActivityReviewBookGroundDetailsBinding(@NonNull ScrollView rootView,
      @NonNull Button btnApproveTeamA, @NonNull Button btnApproveTeamB,
      @NonNull Button btnCancelSlotTeamA, @NonNull Button btnCancelSlotTeamB,
      @NonNull Button btnEditTeamA, @NonNull Button btnEditTeamB, @NonNull Button btnPayDueAmount,
      @NonNull Button btnPayFullAmount, @NonNull Button btnPayTokenAmount,
      @NonNull Button btnRejectTeamA, @NonNull Button btnRejectTeamB,
      @NonNull Button btnShowMoreGrounds, @NonNull Button btnUpdateSlot,
      @NonNull CardView cardSlotStatus, @NonNull CheckBox cbBookFullSlot,
      @NonNull CircleImageView imgBookedByPhotoTeamA, @NonNull CircleImageView imgBookedByPhotoTeamB,
      @NonNull AppCompatImageView imgTeamACardSeparator,
      @NonNull AppCompatImageView imgTeamBCardSeparator,
      @NonNull CircleImageView imgTeamLogoTeamA, @NonNull CircleImageView imgTeamLogoTeamB,
      @NonNull SquaredImageView ivInfoBookFullSlot, @NonNull AppCompatImageView ivInfoToken,
      @NonNull LinearLayout lnrBookFullSlot, @NonNull LinearLayout lnrBookedByDetailsTeamA,
      @NonNull LinearLayout lnrBookedByDetailsTeamB, @NonNull LinearLayout lnrBookingStatusTeamA,
      @NonNull LinearLayout lnrBookingStatusTeamB, @NonNull LinearLayout lnrCancelOrEditTeamA,
      @NonNull LinearLayout lnrCancelOrEditTeamB, @NonNull LinearLayout lnrContactDetails,
      @NonNull LinearLayout lnrGroundOwnerRequestActionTeamA,
      @NonNull LinearLayout lnrGroundOwnerRequestActionTeamB, @NonNull LinearLayout lnrMainContent,
      @NonNull LinearLayout lnrPaidAmount, @NonNull LinearLayout lnrPayBookingAmount,
      @NonNull LinearLayout lnrPayDueAmount, @NonNull LinearLayout lnrTerms,
      @NonNull LinearLayout lnrUpdateSlot, @NonNull RelativeLayout rtlBookedBy,
      @NonNull RelativeLayout rtlBookedByTeamB, @NonNull RelativeLayout rtlTeamA,
      @NonNull RelativeLayout rtlTeamB, @NonNull TextView tvBookedByNameTeamA,
      @NonNull TextView tvBookedByNameTeamB, @NonNull TextView tvBookedByTitleTeamA,
      @NonNull TextView tvBookedByTitleTeamB, @NonNull TextView tvBookingStatusMessage,
      @NonNull TextView tvBookingStatusTeamA, @NonNull TextView tvBookingStatusTeamB,
      @NonNull TextView tvContactDetails, @NonNull TextView tvDueAmount,
      @NonNull TextView tvDueAmountTitle, @NonNull TextView tvEditContactDetails,
      @NonNull TextView tvFees, @NonNull TextView tvGroundName,
      @NonNull TextView tvNoDetailsMessageTeamA, @NonNull TextView tvNoDetailsMessageTeamB,
      @NonNull TextView tvPaidAmount, @NonNull TextView tvPaidAmountTitle,
      @NonNull TextView tvPlayingTeamTeamA, @NonNull TextView tvPlayingTeamTeamB,
      @NonNull TextView tvReceivedAmountTeamA, @NonNull TextView tvReceivedAmountTeamB,
      @NonNull TextView tvRefundNote, @NonNull TextView tvSlotDetails,
      @NonNull TextView tvSlotStatus, @NonNull TextView tvTeamNameTeamA,
      @NonNull TextView tvTeamNameTeamB, @NonNull TextView tvTermsAndConditions,
      @NonNull TextView tvTermsTitle, @NonNull TextView tvTitleTeamFee,
      @NonNull TextView tvTokenAmount) {
    // Plain field copies in declaration order; no view is touched, no listener set and no state
    // read here, so building a binding has no side effect on the UI.
    this.rootView = rootView;
    this.btnApproveTeamA = btnApproveTeamA;
    this.btnApproveTeamB = btnApproveTeamB;
    this.btnCancelSlotTeamA = btnCancelSlotTeamA;
    this.btnCancelSlotTeamB = btnCancelSlotTeamB;
    this.btnEditTeamA = btnEditTeamA;
    this.btnEditTeamB = btnEditTeamB;
    this.btnPayDueAmount = btnPayDueAmount;
    this.btnPayFullAmount = btnPayFullAmount;
    this.btnPayTokenAmount = btnPayTokenAmount;
    this.btnRejectTeamA = btnRejectTeamA;
    this.btnRejectTeamB = btnRejectTeamB;
    this.btnShowMoreGrounds = btnShowMoreGrounds;
    this.btnUpdateSlot = btnUpdateSlot;
    this.cardSlotStatus = cardSlotStatus;
    this.cbBookFullSlot = cbBookFullSlot;
    this.imgBookedByPhotoTeamA = imgBookedByPhotoTeamA;
    this.imgBookedByPhotoTeamB = imgBookedByPhotoTeamB;
    this.imgTeamACardSeparator = imgTeamACardSeparator;
    this.imgTeamBCardSeparator = imgTeamBCardSeparator;
    this.imgTeamLogoTeamA = imgTeamLogoTeamA;
    this.imgTeamLogoTeamB = imgTeamLogoTeamB;
    this.ivInfoBookFullSlot = ivInfoBookFullSlot;
    this.ivInfoToken = ivInfoToken;
    this.lnrBookFullSlot = lnrBookFullSlot;
    this.lnrBookedByDetailsTeamA = lnrBookedByDetailsTeamA;
    this.lnrBookedByDetailsTeamB = lnrBookedByDetailsTeamB;
    this.lnrBookingStatusTeamA = lnrBookingStatusTeamA;
    this.lnrBookingStatusTeamB = lnrBookingStatusTeamB;
    this.lnrCancelOrEditTeamA = lnrCancelOrEditTeamA;
    this.lnrCancelOrEditTeamB = lnrCancelOrEditTeamB;
    this.lnrContactDetails = lnrContactDetails;
    this.lnrGroundOwnerRequestActionTeamA = lnrGroundOwnerRequestActionTeamA;
    this.lnrGroundOwnerRequestActionTeamB = lnrGroundOwnerRequestActionTeamB;
    this.lnrMainContent = lnrMainContent;
    this.lnrPaidAmount = lnrPaidAmount;
    this.lnrPayBookingAmount = lnrPayBookingAmount;
    this.lnrPayDueAmount = lnrPayDueAmount;
    this.lnrTerms = lnrTerms;
    this.lnrUpdateSlot = lnrUpdateSlot;
    this.rtlBookedBy = rtlBookedBy;
    this.rtlBookedByTeamB = rtlBookedByTeamB;
    this.rtlTeamA = rtlTeamA;
    this.rtlTeamB = rtlTeamB;
    this.tvBookedByNameTeamA = tvBookedByNameTeamA;
    this.tvBookedByNameTeamB = tvBookedByNameTeamB;
    this.tvBookedByTitleTeamA = tvBookedByTitleTeamA;
    this.tvBookedByTitleTeamB = tvBookedByTitleTeamB;
    this.tvBookingStatusMessage = tvBookingStatusMessage;
    this.tvBookingStatusTeamA = tvBookingStatusTeamA;
    this.tvBookingStatusTeamB = tvBookingStatusTeamB;
    this.tvContactDetails = tvContactDetails;
    this.tvDueAmount = tvDueAmount;
    this.tvDueAmountTitle = tvDueAmountTitle;
    this.tvEditContactDetails = tvEditContactDetails;
    this.tvFees = tvFees;
    this.tvGroundName = tvGroundName;
    this.tvNoDetailsMessageTeamA = tvNoDetailsMessageTeamA;
    this.tvNoDetailsMessageTeamB = tvNoDetailsMessageTeamB;
    this.tvPaidAmount = tvPaidAmount;
    this.tvPaidAmountTitle = tvPaidAmountTitle;
    this.tvPlayingTeamTeamA = tvPlayingTeamTeamA;
    this.tvPlayingTeamTeamB = tvPlayingTeamTeamB;
    this.tvReceivedAmountTeamA = tvReceivedAmountTeamA;
    this.tvReceivedAmountTeamB = tvReceivedAmountTeamB;
    this.tvRefundNote = tvRefundNote;
    this.tvSlotDetails = tvSlotDetails;
    this.tvSlotStatus = tvSlotStatus;
    this.tvTeamNameTeamA = tvTeamNameTeamA;
    this.tvTeamNameTeamB = tvTeamNameTeamB;
    this.tvTermsAndConditions = tvTermsAndConditions;
    this.tvTermsTitle = tvTermsTitle;
    this.tvTitleTeamFee = tvTitleTeamFee;
    this.tvTokenAmount = tvTokenAmount;
  }

  /**
   * Returns the same ScrollView given to the constructor, typed as ScrollView rather than View, so
   * callers get scrolling methods such as smoothScrollTo without a cast; repeated calls return the
   * same instance.
   */
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Convenience overload for a standalone tree. With no parent, LayoutInflater generates no layout
   * params for the root, so layout_width and layout_height on the XML root are ignored until the
   * view is added somewhere that assigns them.
   */
  @NonNull
  public static ActivityReviewBookGroundDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing false with a null parent is required, because the three-argument overload calls
    // addView on the parent whenever attachToParent is true.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent, the addView
   * call below throws NullPointerException after inflation has already happened.
   */
  @NonNull
  public static ActivityReviewBookGroundDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when the caller wants attachment. With true,
    // LayoutInflater would return the parent instead of the new root, and bind would then cast the
    // parent to ScrollView and search the wrong tree. The parent is still passed so it can supply
    // matching layout params for the root.
    View root = inflater.inflate(R.layout.activity_review_book_ground_details, parent, false);
    // Attachment is done by hand after inflation, so the view that reaches bind is always the
    // layout's own root. For example, inflate(inflater, container, true) adds the ScrollView to
    // container and still returns a binding whose getRoot is that ScrollView, not container.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so on a missing id the tree has already been added to parent when
    // the exception propagates; a caller that catches it must remove the view itself if parent has
    // to stay unchanged.
    return bind(root);
  }

  /**
   * Works on any tree inflated elsewhere, as long as it has the same ids and view classes as this
   * layout. Lookups start from rootView's children, so the root itself is never matched by id; its
   * type is checked only by the ScrollView cast at the end. Each lookup walks the tree again, so
   * keep one binding per tree rather than rebinding.
   */
  @NonNull
  public static ActivityReviewBookGroundDetailsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // A labeled block rather than a loop: break missingId skips past the return to the error path
    // below, carrying the failed id in the shared local id. Control cannot fall off the end of the
    // block normally, because its last statement returns.
    missingId: {
      // id is assigned before each lookup so that, at any break, it holds the id of the view just
      // searched for; moving this assignment after the lookup would report the previous view's id
      // instead.
      id = R.id.btnApproveTeamA;
      // findChildViewById is generic in its return type, so the target class comes from this local
      // variable; a view found with the right id but of another class fails with
      // ClassCastException here, not with the missing-id error.
      Button btnApproveTeamA = ViewBindings.findChildViewById(rootView, id);
      // Only null counts as missing. For example, if both team A approve and reject buttons are
      // absent, the first break happens here and the message names btnApproveTeamA alone, since
      // later lookups never run.
      if (btnApproveTeamA == null) {
        break missingId;
      }

      id = R.id.btnApproveTeamB;
      Button btnApproveTeamB = ViewBindings.findChildViewById(rootView, id);
      if (btnApproveTeamB == null) {
        break missingId;
      }

      id = R.id.btnCancelSlotTeamA;
      Button btnCancelSlotTeamA = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelSlotTeamA == null) {
        break missingId;
      }

      id = R.id.btnCancelSlotTeamB;
      Button btnCancelSlotTeamB = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelSlotTeamB == null) {
        break missingId;
      }

      id = R.id.btnEditTeamA;
      Button btnEditTeamA = ViewBindings.findChildViewById(rootView, id);
      if (btnEditTeamA == null) {
        break missingId;
      }

      id = R.id.btnEditTeamB;
      Button btnEditTeamB = ViewBindings.findChildViewById(rootView, id);
      if (btnEditTeamB == null) {
        break missingId;
      }

      id = R.id.btnPayDueAmount;
      Button btnPayDueAmount = ViewBindings.findChildViewById(rootView, id);
      if (btnPayDueAmount == null) {
        break missingId;
      }

      id = R.id.btnPayFullAmount;
      Button btnPayFullAmount = ViewBindings.findChildViewById(rootView, id);
      if (btnPayFullAmount == null) {
        break missingId;
      }

      id = R.id.btnPayTokenAmount;
      Button btnPayTokenAmount = ViewBindings.findChildViewById(rootView, id);
      if (btnPayTokenAmount == null) {
        break missingId;
      }

      id = R.id.btnRejectTeamA;
      Button btnRejectTeamA = ViewBindings.findChildViewById(rootView, id);
      if (btnRejectTeamA == null) {
        break missingId;
      }

      id = R.id.btnRejectTeamB;
      Button btnRejectTeamB = ViewBindings.findChildViewById(rootView, id);
      if (btnRejectTeamB == null) {
        break missingId;
      }

      id = R.id.btnShowMoreGrounds;
      Button btnShowMoreGrounds = ViewBindings.findChildViewById(rootView, id);
      if (btnShowMoreGrounds == null) {
        break missingId;
      }

      id = R.id.btnUpdateSlot;
      Button btnUpdateSlot = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateSlot == null) {
        break missingId;
      }

      // These checks follow the alphabetical order of the ids and the constructor's parameters;
      // the order decides which id is reported when several are missing, and has no other effect
      // because each lookup is independent.
      id = R.id.cardSlotStatus;
      CardView cardSlotStatus = ViewBindings.findChildViewById(rootView, id);
      if (cardSlotStatus == null) {
        break missingId;
      }

      id = R.id.cbBookFullSlot;
      CheckBox cbBookFullSlot = ViewBindings.findChildViewById(rootView, id);
      if (cbBookFullSlot == null) {
        break missingId;
      }

      id = R.id.imgBookedByPhotoTeamA;
      CircleImageView imgBookedByPhotoTeamA = ViewBindings.findChildViewById(rootView, id);
      if (imgBookedByPhotoTeamA == null) {
        break missingId;
      }

      id = R.id.imgBookedByPhotoTeamB;
      CircleImageView imgBookedByPhotoTeamB = ViewBindings.findChildViewById(rootView, id);
      if (imgBookedByPhotoTeamB == null) {
        break missingId;
      }

      id = R.id.imgTeamACardSeparator;
      AppCompatImageView imgTeamACardSeparator = ViewBindings.findChildViewById(rootView, id);
      if (imgTeamACardSeparator == null) {
        break missingId;
      }

      id = R.id.imgTeamBCardSeparator;
      AppCompatImageView imgTeamBCardSeparator = ViewBindings.findChildViewById(rootView, id);
      if (imgTeamBCardSeparator == null) {
        break missingId;
      }

      id = R.id.imgTeamLogoTeamA;
      CircleImageView imgTeamLogoTeamA = ViewBindings.findChildViewById(rootView, id);
      if (imgTeamLogoTeamA == null) {
        break missingId;
      }

      id = R.id.imgTeamLogoTeamB;
      CircleImageView imgTeamLogoTeamB = ViewBindings.findChildViewById(rootView, id);
      if (imgTeamLogoTeamB == null) {
        break missingId;
      }

      id = R.id.ivInfoBookFullSlot;
      SquaredImageView ivInfoBookFullSlot = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoBookFullSlot == null) {
        break missingId;
      }

      id = R.id.ivInfoToken;
      AppCompatImageView ivInfoToken = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoToken == null) {
        break missingId;
      }

      id = R.id.lnrBookFullSlot;
      LinearLayout lnrBookFullSlot = ViewBindings.findChildViewById(rootView, id);
      if (lnrBookFullSlot == null) {
        break missingId;
      }

      id = R.id.lnrBookedByDetailsTeamA;
      LinearLayout lnrBookedByDetailsTeamA = ViewBindings.findChildViewById(rootView, id);
      if (lnrBookedByDetailsTeamA == null) {
        break missingId;
      }

      id = R.id.lnrBookedByDetailsTeamB;
      LinearLayout lnrBookedByDetailsTeamB = ViewBindings.findChildViewById(rootView, id);
      if (lnrBookedByDetailsTeamB == null) {
        break missingId;
      }

      id = R.id.lnrBookingStatusTeamA;
      LinearLayout lnrBookingStatusTeamA = ViewBindings.findChildViewById(rootView, id);
      if (lnrBookingStatusTeamA == null) {
        break missingId;
      }

      id = R.id.lnrBookingStatusTeamB;
      LinearLayout lnrBookingStatusTeamB = ViewBindings.findChildViewById(rootView, id);
      if (lnrBookingStatusTeamB == null) {
        break missingId;
      }

      id = R.id.lnrCancelOrEditTeamA;
      LinearLayout lnrCancelOrEditTeamA = ViewBindings.findChildViewById(rootView, id);
      if (lnrCancelOrEditTeamA == null) {
        break missingId;
      }

      id = R.id.lnrCancelOrEditTeamB;
      LinearLayout lnrCancelOrEditTeamB = ViewBindings.findChildViewById(rootView, id);
      if (lnrCancelOrEditTeamB == null) {
        break missingId;
      }

      id = R.id.lnrContactDetails;
      LinearLayout lnrContactDetails = ViewBindings.findChildViewById(rootView, id);
      if (lnrContactDetails == null) {
        break missingId;
      }

      id = R.id.lnrGroundOwnerRequestActionTeamA;
      LinearLayout lnrGroundOwnerRequestActionTeamA = ViewBindings.findChildViewById(rootView, id);
      if (lnrGroundOwnerRequestActionTeamA == null) {
        break missingId;
      }

      id = R.id.lnrGroundOwnerRequestActionTeamB;
      LinearLayout lnrGroundOwnerRequestActionTeamB = ViewBindings.findChildViewById(rootView, id);
      if (lnrGroundOwnerRequestActionTeamB == null) {
        break missingId;
      }

      id = R.id.lnrMainContent;
      LinearLayout lnrMainContent = ViewBindings.findChildViewById(rootView, id);
      if (lnrMainContent == null) {
        break missingId;
      }

      id = R.id.lnrPaidAmount;
      LinearLayout lnrPaidAmount = ViewBindings.findChildViewById(rootView, id);
      if (lnrPaidAmount == null) {
        break missingId;
      }

      id = R.id.lnrPayBookingAmount;
      LinearLayout lnrPayBookingAmount = ViewBindings.findChildViewById(rootView, id);
      if (lnrPayBookingAmount == null) {
        break missingId;
      }

      id = R.id.lnrPayDueAmount;
      LinearLayout lnrPayDueAmount = ViewBindings.findChildViewById(rootView, id);
      if (lnrPayDueAmount == null) {
        break missingId;
      }

      id = R.id.lnrTerms;
      LinearLayout lnrTerms = ViewBindings.findChildViewById(rootView, id);
      if (lnrTerms == null) {
        break missingId;
      }

      id = R.id.lnrUpdateSlot;
      LinearLayout lnrUpdateSlot = ViewBindings.findChildViewById(rootView, id);
      if (lnrUpdateSlot == null) {
        break missingId;
      }

      id = R.id.rtlBookedBy;
      RelativeLayout rtlBookedBy = ViewBindings.findChildViewById(rootView, id);
      if (rtlBookedBy == null) {
        break missingId;
      }

      id = R.id.rtlBookedByTeamB;
      RelativeLayout rtlBookedByTeamB = ViewBindings.findChildViewById(rootView, id);
      if (rtlBookedByTeamB == null) {
        break missingId;
      }

      id = R.id.rtlTeamA;
      RelativeLayout rtlTeamA = ViewBindings.findChildViewById(rootView, id);
      if (rtlTeamA == null) {
        break missingId;
      }

      id = R.id.rtlTeamB;
      RelativeLayout rtlTeamB = ViewBindings.findChildViewById(rootView, id);
      if (rtlTeamB == null) {
        break missingId;
      }

      id = R.id.tvBookedByNameTeamA;
      TextView tvBookedByNameTeamA = ViewBindings.findChildViewById(rootView, id);
      if (tvBookedByNameTeamA == null) {
        break missingId;
      }

      id = R.id.tvBookedByNameTeamB;
      TextView tvBookedByNameTeamB = ViewBindings.findChildViewById(rootView, id);
      if (tvBookedByNameTeamB == null) {
        break missingId;
      }

      id = R.id.tvBookedByTitleTeamA;
      TextView tvBookedByTitleTeamA = ViewBindings.findChildViewById(rootView, id);
      if (tvBookedByTitleTeamA == null) {
        break missingId;
      }

      id = R.id.tvBookedByTitleTeamB;
      TextView tvBookedByTitleTeamB = ViewBindings.findChildViewById(rootView, id);
      if (tvBookedByTitleTeamB == null) {
        break missingId;
      }

      id = R.id.tvBookingStatusMessage;
      TextView tvBookingStatusMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvBookingStatusMessage == null) {
        break missingId;
      }

      id = R.id.tvBookingStatusTeamA;
      TextView tvBookingStatusTeamA = ViewBindings.findChildViewById(rootView, id);
      if (tvBookingStatusTeamA == null) {
        break missingId;
      }

      id = R.id.tvBookingStatusTeamB;
      TextView tvBookingStatusTeamB = ViewBindings.findChildViewById(rootView, id);
      if (tvBookingStatusTeamB == null) {
        break missingId;
      }

      id = R.id.tvContactDetails;
      TextView tvContactDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvContactDetails == null) {
        break missingId;
      }

      id = R.id.tvDueAmount;
      TextView tvDueAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvDueAmount == null) {
        break missingId;
      }

      id = R.id.tvDueAmountTitle;
      TextView tvDueAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDueAmountTitle == null) {
        break missingId;
      }

      id = R.id.tvEditContactDetails;
      TextView tvEditContactDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvEditContactDetails == null) {
        break missingId;
      }

      id = R.id.tvFees;
      TextView tvFees = ViewBindings.findChildViewById(rootView, id);
      if (tvFees == null) {
        break missingId;
      }

      id = R.id.tvGroundName;
      TextView tvGroundName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroundName == null) {
        break missingId;
      }

      id = R.id.tvNoDetailsMessageTeamA;
      TextView tvNoDetailsMessageTeamA = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDetailsMessageTeamA == null) {
        break missingId;
      }

      id = R.id.tvNoDetailsMessageTeamB;
      TextView tvNoDetailsMessageTeamB = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDetailsMessageTeamB == null) {
        break missingId;
      }

      id = R.id.tvPaidAmount;
      TextView tvPaidAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPaidAmount == null) {
        break missingId;
      }

      id = R.id.tvPaidAmountTitle;
      TextView tvPaidAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPaidAmountTitle == null) {
        break missingId;
      }

      id = R.id.tvPlayingTeamTeamA;
      TextView tvPlayingTeamTeamA = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayingTeamTeamA == null) {
        break missingId;
      }

      id = R.id.tvPlayingTeamTeamB;
      TextView tvPlayingTeamTeamB = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayingTeamTeamB == null) {
        break missingId;
      }

      id = R.id.tvReceivedAmountTeamA;
      TextView tvReceivedAmountTeamA = ViewBindings.findChildViewById(rootView, id);
      if (tvReceivedAmountTeamA == null) {
        break missingId;
      }

      id = R.id.tvReceivedAmountTeamB;
      TextView tvReceivedAmountTeamB = ViewBindings.findChildViewById(rootView, id);
      if (tvReceivedAmountTeamB == null) {
        break missingId;
      }

      id = R.id.tvRefundNote;
      TextView tvRefundNote = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundNote == null) {
        break missingId;
      }

      id = R.id.tvSlotDetails;
      TextView tvSlotDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvSlotDetails == null) {
        break missingId;
      }

      id = R.id.tvSlotStatus;
      TextView tvSlotStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSlotStatus == null) {
        break missingId;
      }

      id = R.id.tvTeamNameTeamA;
      TextView tvTeamNameTeamA = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamNameTeamA == null) {
        break missingId;
      }

      id = R.id.tvTeamNameTeamB;
      TextView tvTeamNameTeamB = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamNameTeamB == null) {
        break missingId;
      }

      id = R.id.tvTermsAndConditions;
      TextView tvTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsAndConditions == null) {
        break missingId;
      }

      id = R.id.tvTermsTitle;
      TextView tvTermsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleTeamFee;
      TextView tvTitleTeamFee = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTeamFee == null) {
        break missingId;
      }

      // Last lookup; when it succeeds control falls through to the constructor call, so adding a
      // new required view means adding a lookup here, a field and parameter in the same position,
      // and an argument in the call below.
      id = R.id.tvTokenAmount;
      TextView tvTokenAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTokenAmount == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null, which is what makes the @NonNull
      // fields hold for a binding from bind. The ScrollView cast is the final check, and arguments
      // follow the constructor's parameter order exactly.
      return new ActivityReviewBookGroundDetailsBinding((ScrollView) rootView, btnApproveTeamA,
          btnApproveTeamB, btnCancelSlotTeamA, btnCancelSlotTeamB, btnEditTeamA, btnEditTeamB,
          btnPayDueAmount, btnPayFullAmount, btnPayTokenAmount, btnRejectTeamA, btnRejectTeamB,
          btnShowMoreGrounds, btnUpdateSlot, cardSlotStatus, cbBookFullSlot, imgBookedByPhotoTeamA,
          imgBookedByPhotoTeamB, imgTeamACardSeparator, imgTeamBCardSeparator, imgTeamLogoTeamA,
          imgTeamLogoTeamB, ivInfoBookFullSlot, ivInfoToken, lnrBookFullSlot,
          lnrBookedByDetailsTeamA, lnrBookedByDetailsTeamB, lnrBookingStatusTeamA,
          lnrBookingStatusTeamB, lnrCancelOrEditTeamA, lnrCancelOrEditTeamB, lnrContactDetails,
          lnrGroundOwnerRequestActionTeamA, lnrGroundOwnerRequestActionTeamB, lnrMainContent,
          lnrPaidAmount, lnrPayBookingAmount, lnrPayDueAmount, lnrTerms, lnrUpdateSlot,
          rtlBookedBy, rtlBookedByTeamB, rtlTeamA, rtlTeamB, tvBookedByNameTeamA,
          tvBookedByNameTeamB, tvBookedByTitleTeamA, tvBookedByTitleTeamB, tvBookingStatusMessage,
          tvBookingStatusTeamA, tvBookingStatusTeamB, tvContactDetails, tvDueAmount,
          tvDueAmountTitle, tvEditContactDetails, tvFees, tvGroundName, tvNoDetailsMessageTeamA,
          tvNoDetailsMessageTeamB, tvPaidAmount, tvPaidAmountTitle, tvPlayingTeamTeamA,
          tvPlayingTeamTeamB, tvReceivedAmountTeamA, tvReceivedAmountTeamB, tvRefundNote,
          tvSlotDetails, tvSlotStatus, tvTeamNameTeamA, tvTeamNameTeamB, tvTermsAndConditions,
          tvTermsTitle, tvTitleTeamFee, tvTokenAmount);
    }
    // Only reached through a break, so id is the first required id not found. getResourceName
    // turns it into the full package:type/entry name; for example, a missing tvTokenAmount gives a
    // name ending in :id/tvTokenAmount, which is readable in a crash log, unlike the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a caller that catches only other exception types will not
    // intercept it; no partial binding is ever returned, so the caller gets either every field set
    // or nothing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
