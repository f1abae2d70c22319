/*
 * Keeps direct references to the views of the activity_view_scan_tag layout, whose root is a
 * ScrollView. inflate builds that layout and passes the new root to bind, and bind can also be
 * called on an existing root. bind looks up each child by id in a fixed order and builds the
 * binding only if every view is found. Otherwise it throws an exception naming the first missing
 * id. All fields are final and fixed once built.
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
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.PullDownLayout;
import com.norvirex.android.view.SquaredImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * Holds references only; each field points at the very view found under the root, not at a copy.
 */
public final class ActivityViewScanTagBinding {
  /**
   * bind casts its argument to ScrollView, so a layout with any other root type fails with
   * ClassCastException.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final Button btnScanATag;

  @NonNull
  public final Button btnShareQr;

  /**
   * Held as the custom PullDownLayout type, so its own methods can be called without a cast.
   */
  @NonNull
  public final PullDownLayout haulerView;

  @NonNull
  public final CircleImageView imgPlayer;

  @NonNull
  public final SquaredImageView ivFullScreenClose;

  /**
   * Unlike the SquaredImageView fields next to it, this one is typed as AppCompatImageView, and
   * the lookup in bind expects exactly that type.
   */
  @NonNull
  public final AppCompatImageView ivProTag;

  @NonNull
  public final SquaredImageView ivQrCode;

  @NonNull
  public final SquaredImageView ivSaveScanTag;

  @NonNull
  public final SquaredImageView ivShareScanTag;

  @NonNull
  public final LinearLayout lnrScanView;

  @NonNull
  public final RelativeLayout rlUserImage;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvScanTagMessage;

  @NonNull
  public final TextView tvScanTagMobile;

  @NonNull
  public final TextView tvScanTagNote;

  @NonNull
  public final TextView tvScanTagTitle;

  /**
   * Stores each argument unchecked; only bind ensures that none of them is null.
   */
  public ActivityViewScanTagBinding(@NonNull ScrollView rootView, @NonNull Button btnScanATag,
      @NonNull Button btnShareQr, @NonNull PullDownLayout haulerView,
      @NonNull CircleImageView imgPlayer, @NonNull SquaredImageView ivFullScreenClose,
      @NonNull AppCompatImageView ivProTag, @NonNull SquaredImageView ivQrCode,
      @NonNull SquaredImageView ivSaveScanTag, @NonNull SquaredImageView ivShareScanTag,
      @NonNull LinearLayout lnrScanView, @NonNull RelativeLayout rlUserImage, @NonNull TextView tvId,
      @NonNull TextView tvScanTagMessage, @NonNull TextView tvScanTagMobile,
      @NonNull TextView tvScanTagNote, @NonNull TextView tvScanTagTitle) {
    this.rootView = rootView;
    this.btnScanATag = btnScanATag;
    this.btnShareQr = btnShareQr;
    this.haulerView = haulerView;
    this.imgPlayer = imgPlayer;
    this.ivFullScreenClose = ivFullScreenClose;
    this.ivProTag = ivProTag;
    this.ivQrCode = ivQrCode;
    this.ivSaveScanTag = ivSaveScanTag;
    this.ivShareScanTag = ivShareScanTag;
    this.lnrScanView = lnrScanView;
    this.rlUserImage = rlUserImage;
    this.tvId = tvId;
    this.tvScanTagMessage = tvScanTagMessage;
    this.tvScanTagMobile = tvScanTagMobile;
    this.tvScanTagNote = tvScanTagNote;
    this.tvScanTagTitle = tvScanTagTitle;
  }

  /**
   * Returns the same ScrollView reference that was passed to the constructor.
   */
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout_ attributes are ignored and the caller must attach the
   * returned root itself.
   */
  @NonNull
  public static ActivityViewScanTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewScanTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation. parent only supplies layout parameters, and attaching
    // happens below.
    View root = inflater.inflate(R.layout.activity_view_scan_tag, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run after attaching, so a missing view throws with the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityViewScanTagBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the first missing view can be named in the error.
    int id;
    // A null lookup leaves this block with id still set to the failing lookup and goes on to the
    // throw below.
    missingId: {
      // Order decides what the error names. For example, if btnScanATag is missing, the message
      // names it even when btnShareQr is missing too.
      id = R.id.btnScanATag;
      Button btnScanATag = ViewBindings.findChildViewById(rootView, id);
      if (btnScanATag == null) {
        break missingId;
      }

      id = R.id.btnShareQr;
      Button btnShareQr = ViewBindings.findChildViewById(rootView, id);
      if (btnShareQr == null) {
        break missingId;
      }

      id = R.id.haulerView;
      PullDownLayout haulerView = ViewBindings.findChildViewById(rootView, id);
      if (haulerView == null) {
        break missingId;
      }

      id = R.id.imgPlayer;
      CircleImageView imgPlayer = ViewBindings.findChildViewById(rootView, id);
      if (imgPlayer == null) {
        break missingId;
      }

      id = R.id.ivFullScreenClose;
      SquaredImageView ivFullScreenClose = ViewBindings.findChildViewById(rootView, id);
      if (ivFullScreenClose == null) {
        break missingId;
      }

      id = R.id.ivProTag;
      AppCompatImageView ivProTag = ViewBindings.findChildViewById(rootView, id);
      if (ivProTag == null) {
        break missingId;
      }

      id = R.id.ivQrCode;
      SquaredImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.ivSaveScanTag;
      SquaredImageView ivSaveScanTag = ViewBindings.findChildViewById(rootView, id);
      if (ivSaveScanTag == null) {
        break missingId;
      }

      id = R.id.ivShareScanTag;
      SquaredImageView ivShareScanTag = ViewBindings.findChildViewById(rootView, id);
      if (ivShareScanTag == null) {
        break missingId;
      }

      id = R.id.lnrScanView;
      LinearLayout lnrScanView = ViewBindings.findChildViewById(rootView, id);
      if (lnrScanView == null) {
        break missingId;
      }

      id = R.id.rlUserImage;
      RelativeLayout rlUserImage = ViewBindings.findChildViewById(rootView, id);
      if (rlUserImage == null) {
        break missingId;
      }

      id = R.id.tvId;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tvScanTagMessage;
      TextView tvScanTagMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvScanTagMessage == null) {
        break missingId;
      }

      id = R.id.tvScanTagMobile;
      TextView tvScanTagMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvScanTagMobile == null) {
        break missingId;
      }

      id = R.id.tvScanTagNote;
      TextView tvScanTagNote = ViewBindings.findChildViewById(rootView, id);
      if (tvScanTagNote == null) {
        break missingId;
      }

      id = R.id.tvScanTagTitle;
      TextView tvScanTagTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvScanTagTitle == null) {
        break missingId;
      }

      // Reached only when every lookup found its view, and only here is the root cast to
      // ScrollView.
      return new ActivityViewScanTagBinding((ScrollView) rootView, btnScanATag, btnShareQr,
          haulerView, imgPlayer, ivFullScreenClose, ivProTag, ivQrCode, ivSaveScanTag,
          ivShareScanTag, lnrScanView, rlUserImage, tvId, tvScanTagMessage, tvScanTagMobile,
          tvScanTagNote, tvScanTagTitle);
    }
    // getResourceName turns the id back into package:type/entry for the message, and the failure
    // is thrown as NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
