/*
 * Binds one inflated layout whose root is a NestedScrollView, keeping final references to its
 * sixteen required child views. inflate produces the tree and passes it to bind, which looks up
 * each child by ID in declaration order and constructs the binding only if none is missing. An
 * instance built by bind therefore holds sixteen non-null views, and getRoot returns the scroll
 * view that was bound. A missing child raises a NullPointerException naming the first ID not
 * found.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * Fields are public and final, so callers read the views directly and cannot swap them after
 * construction.
 */
public final class DeleteReasonBottomSheetDialogBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final EditText etComments;

  @NonNull
  public final AppCompatImageView imgDivider;

  @NonNull
  public final LinearLayout layBadgeDetail;

  @NonNull
  public final LinearLayout layBottom;

  @NonNull
  public final LinearLayout layContent;

  @NonNull
  public final LinearLayout lnrContact;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvFilters;

  @NonNull
  public final TextView tvContactFooterNote;

  @NonNull
  public final TextView tvContactNumber;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvInfoMsg;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor does no checking of its own; bind is what ensures each argument was found.
   */
  public DeleteReasonBottomSheetDialogBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnCancel, @NonNull Button btnDone, @NonNull EditText etComments,
      @NonNull AppCompatImageView imgDivider, @NonNull LinearLayout layBadgeDetail,
      @NonNull LinearLayout layBottom, @NonNull LinearLayout layContent,
      @NonNull LinearLayout lnrContact, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvFilters, @NonNull TextView tvContactFooterNote,
      @NonNull TextView tvContactNumber, @NonNull TextView tvDesc, @NonNull TextView tvInfo,
      @NonNull TextView tvInfoMsg, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDone = btnDone;
    this.etComments = etComments;
    this.imgDivider = imgDivider;
    this.layBadgeDetail = layBadgeDetail;
    this.layBottom = layBottom;
    this.layContent = layContent;
    this.lnrContact = lnrContact;
    this.progressBar = progressBar;
    this.rvFilters = rvFilters;
    this.tvContactFooterNote = tvContactFooterNote;
    this.tvContactNumber = tvContactNumber;
    this.tvDesc = tvDesc;
    this.tvInfo = tvInfo;
    this.tvInfoMsg = tvInfoMsg;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * A non-null parent is required when attachToParent is true, as addView is called on it.
   */
  @NonNull
  public static DeleteReasonBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes this call return the new NestedScrollView itself,
    // which is what bind needs; a parent, if passed, only shapes its layout params.
    View root = inflater.inflate(R.layout.delete_reason_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a NestedScrollView or the cast at construction throws ClassCastException.
   * Since ViewBindings.findChildViewById searches the root's children and a NestedScrollView hosts
   * one direct child, every lookup goes through that child's subtree.
   */
  @NonNull
  public static DeleteReasonBottomSheetDialogBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break skips construction; control falls to the error path with id
    // still set to the failed lookup.
    missingId: {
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

      id = R.id.etComments;
      EditText etComments = ViewBindings.findChildViewById(rootView, id);
      if (etComments == null) {
        break missingId;
      }

      id = R.id.imgDivider;
      AppCompatImageView imgDivider = ViewBindings.findChildViewById(rootView, id);
      if (imgDivider == null) {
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

      id = R.id.layContent;
      LinearLayout layContent = ViewBindings.findChildViewById(rootView, id);
      if (layContent == null) {
        break missingId;
      }

      id = R.id.lnrContact;
      LinearLayout lnrContact = ViewBindings.findChildViewById(rootView, id);
      if (lnrContact == null) {
        break missingId;
      }

      // progressBar, like every other view here, is required; a layout that omits it fails binding
      // even if the caller never uses it.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The RecyclerView is found by ID only; no adapter or layout manager is set on it here.
      id = R.id.rvFilters;
      RecyclerView rvFilters = ViewBindings.findChildViewById(rootView, id);
      if (rvFilters == null) {
        break missingId;
      }

      id = R.id.tvContactFooterNote;
      TextView tvContactFooterNote = ViewBindings.findChildViewById(rootView, id);
      if (tvContactFooterNote == null) {
        break missingId;
      }

      id = R.id.tvContactNumber;
      TextView tvContactNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvContactNumber == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvInfoMsg;
      TextView tvInfoMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoMsg == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All sixteen lookups succeeded to get here, so each argument is non-null.
      return new DeleteReasonBottomSheetDialogBinding((NestedScrollView) rootView, btnCancel,
          btnDone, etComments, imgDivider, layBadgeDetail, layBottom, layContent, lnrContact,
          progressBar, rvFilters, tvContactFooterNote, tvContactNumber, tvDesc, tvInfo, tvInfoMsg,
          tvTitle);
    }
    // Only the first missing view is named: if layContent and tvTitle were both absent, id would
    // be R.id.layContent, the seventh lookup, and the message would end with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
