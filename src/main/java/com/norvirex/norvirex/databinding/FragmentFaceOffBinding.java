/*
 * Binds the fragment_face_off layout to typed fields, covering buttons, images, layouts, text
 * views, a pager and one nested binding for an included overlay. inflate builds the tree and hands
 * its root to bind. bind checks twenty-one children by id in a fixed order and stops at the first
 * absent one. On success, bind wraps the overlay view in its own binding and passes everything to
 * the constructor. Callers reach the top NestedScrollView through getRoot and the overlay's inner
 * views through viewSelectPlayerLock.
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

import com.norvirex.android.view.Button;
import com.norvirex.android.view.SquaredImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.android.view.WrapContentViewPager;
import com.norvirex.norvirex.R;

public final class FragmentFaceOffBinding {
  /**
   * Top of the tree; bind casts the view it is given to NestedScrollView, so another root type
   * fails with ClassCastException.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final CardView cardTop;

  @NonNull
  public final SquaredImageView imgPlayer;

  @NonNull
  public final SquaredImageView imgSelectPlayer;

  @NonNull
  public final AppCompatImageView ivDivider;

  @NonNull
  public final LinearLayout layBottom;

  @NonNull
  public final LinearLayout lnrInsightData;

  @NonNull
  public final LinearLayout lnrSelectPlayer;

  @NonNull
  public final LinearLayout rltFaceOff;

  @NonNull
  public final LinearLayout topCard;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvPlayerName;

  @NonNull
  public final TextView tvSelectPlayerName;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtFielder1;

  @NonNull
  public final TextView txtFielder2;

  @NonNull
  public final TextView txtFielding;

  @NonNull
  public final WrapContentViewPager viewPager;

  /**
   * A nested binding object rather than a plain view, so the overlay's own children are reached
   * through it.
   */
  @NonNull
  public final RawLockInsightCardOverlayBinding viewSelectPlayerLock;

  public FragmentFaceOffBinding(@NonNull NestedScrollView rootView, @NonNull Button btnSave,
      @NonNull Button btnShare, @NonNull CardView cardTop, @NonNull SquaredImageView imgPlayer,
      @NonNull SquaredImageView imgSelectPlayer, @NonNull AppCompatImageView ivDivider,
      @NonNull LinearLayout layBottom, @NonNull LinearLayout lnrInsightData,
      @NonNull LinearLayout lnrSelectPlayer, @NonNull LinearLayout rltFaceOff,
      @NonNull LinearLayout topCard, @NonNull TextView tvDescription,
      @NonNull TextView tvPlayerName, @NonNull TextView tvSelectPlayerName,
      @NonNull TextView tvShare, @NonNull TextView tvTitle, @NonNull TextView txtFielder1,
      @NonNull TextView txtFielder2, @NonNull TextView txtFielding,
      @NonNull WrapContentViewPager viewPager,
      @NonNull RawLockInsightCardOverlayBinding viewSelectPlayerLock) {
    // Assigns every reference as passed, without checks; bind is the path that guarantees all of
    // them exist.
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.btnShare = btnShare;
    this.cardTop = cardTop;
    this.imgPlayer = imgPlayer;
    this.imgSelectPlayer = imgSelectPlayer;
    this.ivDivider = ivDivider;
    this.layBottom = layBottom;
    this.lnrInsightData = lnrInsightData;
    this.lnrSelectPlayer = lnrSelectPlayer;
    this.rltFaceOff = rltFaceOff;
    this.topCard = topCard;
    this.tvDescription = tvDescription;
    this.tvPlayerName = tvPlayerName;
    this.tvSelectPlayerName = tvSelectPlayerName;
    this.tvShare = tvShare;
    this.tvTitle = tvTitle;
    this.txtFielder1 = txtFielder1;
    this.txtFielder2 = txtFielder2;
    this.txtFielding = txtFielding;
    this.viewPager = viewPager;
    this.viewSelectPlayerLock = viewSelectPlayerLock;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFaceOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, which is
    // what bind must receive; parent still supplies layout parameters, and it is attached by hand
    // below when requested.
    View root = inflater.inflate(R.layout.fragment_face_off, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFaceOffBinding bind(@NonNull View rootView) {
    // Set before every lookup, so after a break it holds the id of the first child that was not
    // found.
    int id;
    missingId: {
      id = R.id.btnSave;
      // findChildViewById searches the descendants of rootView, not rootView itself; the lookups
      // run in this order, so any later missing view goes unreported until the earlier ones exist.
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btnShare;
      Button btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.cardTop;
      CardView cardTop = ViewBindings.findChildViewById(rootView, id);
      if (cardTop == null) {
        break missingId;
      }

      id = R.id.imgPlayer;
      SquaredImageView imgPlayer = ViewBindings.findChildViewById(rootView, id);
      if (imgPlayer == null) {
        break missingId;
      }

      id = R.id.imgSelectPlayer;
      SquaredImageView imgSelectPlayer = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectPlayer == null) {
        break missingId;
      }

      id = R.id.ivDivider;
      AppCompatImageView ivDivider = ViewBindings.findChildViewById(rootView, id);
      if (ivDivider == null) {
        break missingId;
      }

      id = R.id.layBottom;
      LinearLayout layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.lnrInsightData;
      LinearLayout lnrInsightData = ViewBindings.findChildViewById(rootView, id);
      if (lnrInsightData == null) {
        break missingId;
      }

      id = R.id.lnrSelectPlayer;
      LinearLayout lnrSelectPlayer = ViewBindings.findChildViewById(rootView, id);
      if (lnrSelectPlayer == null) {
        break missingId;
      }

      id = R.id.rltFaceOff;
      LinearLayout rltFaceOff = ViewBindings.findChildViewById(rootView, id);
      if (rltFaceOff == null) {
        break missingId;
      }

      id = R.id.topCard;
      LinearLayout topCard = ViewBindings.findChildViewById(rootView, id);
      if (topCard == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvPlayerName;
      TextView tvPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerName == null) {
        break missingId;
      }

      id = R.id.tvSelectPlayerName;
      TextView tvSelectPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectPlayerName == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.txtFielder1;
      TextView txtFielder1 = ViewBindings.findChildViewById(rootView, id);
      if (txtFielder1 == null) {
        break missingId;
      }

      id = R.id.txtFielder2;
      TextView txtFielder2 = ViewBindings.findChildViewById(rootView, id);
      if (txtFielder2 == null) {
        break missingId;
      }

      id = R.id.txtFielding;
      TextView txtFielding = ViewBindings.findChildViewById(rootView, id);
      if (txtFielding == null) {
        break missingId;
      }

      id = R.id.viewPager;
      WrapContentViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.viewSelectPlayerLock;
      // Only presence is checked here, so this is a plain View; its typed children come from the
      // nested binding below.
      View viewSelectPlayerLock = ViewBindings.findChildViewById(rootView, id);
      if (viewSelectPlayerLock == null) {
        break missingId;
      }
      // The overlay's bind does its own child checks; any exception it throws propagates unchanged
      // out of this method rather than through the missing-id path.
      RawLockInsightCardOverlayBinding binding_viewSelectPlayerLock = RawLockInsightCardOverlayBinding.bind(viewSelectPlayerLock);

      // Reached only after all twenty-one lookups succeeded and the overlay binding was built.
      return new FragmentFaceOffBinding((NestedScrollView) rootView, btnSave, btnShare, cardTop,
          imgPlayer, imgSelectPlayer, ivDivider, layBottom, lnrInsightData, lnrSelectPlayer,
          rltFaceOff, topCard, tvDescription, tvPlayerName, tvSelectPlayerName, tvShare, tvTitle,
          txtFielder1, txtFielder2, txtFielding, viewPager, binding_viewSelectPlayerLock);
    }
    // For example, if imgPlayer, the fourth lookup, is absent, the block breaks with id =
    // R.id.imgPlayer, the remaining seventeen lookups are skipped, and the message ends in
    // package:id/imgPlayer form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
