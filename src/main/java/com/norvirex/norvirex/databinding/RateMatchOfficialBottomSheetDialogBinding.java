/*
 * Gives typed access to the rate_match_official_bottom_sheet_dialog views, eight child views that
 * range from a rating bar and a list to a nested LinearLayout. inflate turns the layout into a
 * tree detached from any parent and hands the root to bind. bind resolves each view by id in a
 * fixed order and builds the binding only if all eight are found. The object is immutable, and its
 * fields stay valid as long as the tree from that one call is in use.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * Typed references to the views of the rate_match_official_bottom_sheet_dialog layout.
 * Instances come from bind, which fills every field or throws.
 */
public final class RateMatchOfficialBottomSheetDialogBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText edtComment;

  @NonNull
  public final AppCompatImageView ivImage;

  /**
   * Unlike rootView, this LinearLayout is a child found by id, so it is a separate view from the
   * one getRoot returns.
   */
  @NonNull
  public final LinearLayout lnrGround;

  @NonNull
  public final AppCompatRatingBar ratingBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvHeaderTitle;

  @NonNull
  public final TextView tvName;

  private RateMatchOfficialBottomSheetDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSubmit, @NonNull EditText edtComment, @NonNull AppCompatImageView ivImage,
      @NonNull LinearLayout lnrGround, @NonNull AppCompatRatingBar ratingBar,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvHeaderTitle,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.edtComment = edtComment;
    this.ivImage = ivImage;
    this.lnrGround = lnrGround;
    this.ratingBar = ratingBar;
    this.recyclerView = recyclerView;
    this.tvHeaderTitle = tvHeaderTitle;
    this.tvName = tvName;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RateMatchOfficialBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the root gets no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RateMatchOfficialBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rate_match_official_bottom_sheet_dialog, parent, false);
    // Attaching through addView after inflation gives the same tree as inflating attached, but
    // bind still receives the layout's own root rather than the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RateMatchOfficialBottomSheetDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which names it in the exception.
    int id;
    // Each lookup overwrites id before it searches, so at a break id is exactly the view that was
    // not found. With all eight present the block returns, and the throw below is not reached.
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edtComment;
      EditText edtComment = ViewBindings.findChildViewById(rootView, id);
      if (edtComment == null) {
        break missingId;
      }

      id = R.id.ivImage;
      AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.lnrGround;
      // A LinearLayout with this id must sit below the root; the search looks among rootView's
      // children, so the root itself does not count.
      LinearLayout lnrGround = ViewBindings.findChildViewById(rootView, id);
      if (lnrGround == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      AppCompatRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvHeaderTitle;
      TextView tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new RateMatchOfficialBottomSheetDialogBinding((LinearLayout) rootView, btnSubmit,
          edtComment, ivImage, lnrGround, ratingBar, recyclerView, tvHeaderTitle, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as a NullPointerException that carries the resource name, e.g. a missing rating bar
    // gives a message ending in id/ratingBar.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
