/*
 * Holds typed references to the views of the add_slot_dialog layout, whose top view is a CardView,
 * including an EditText for a price and several text views for times, errors and notes. inflate
 * creates that tree and hands it to bind. bind resolves eleven child ids one after another and
 * either returns an instance holding them all or throws with the resource name of the first absent
 * one. Callers read and update the views through the fields and show getRoot.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * The twelve fields are final and set only by the constructor, so one instance always refers to
 * the same view tree.
 */
public final class AddSlotDialogBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final Button btnNegative;

  @NonNull
  public final Button btnPositive;

  @NonNull
  public final EditText edtPrice;

  @NonNull
  public final LinearLayout layDetail;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvLangChange;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Assigns the arguments unchanged; nothing here checks for null, so instances built outside bind
   * carry only the guarantees their caller gives.
   */
  public AddSlotDialogBinding(@NonNull CardView rootView, @NonNull Button btnNegative,
      @NonNull Button btnPositive, @NonNull EditText edtPrice, @NonNull LinearLayout layDetail,
      @NonNull TextView tvEndTime, @NonNull TextView tvError, @NonNull TextView tvLangChange,
      @NonNull TextView tvMsg, @NonNull TextView tvNote, @NonNull TextView tvStartTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.edtPrice = edtPrice;
    this.layDetail = layDetail;
    this.tvEndTime = tvEndTime;
    this.tvError = tvError;
    this.tvLangChange = tvLangChange;
    this.tvMsg = tvMsg;
    this.tvNote = tvNote;
    this.tvStartTime = tvStartTime;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AddSlotDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching, and the optional addView below does the
    // attaching, so the returned root is the inflated CardView, not parent.
    View root = inflater.inflate(R.layout.add_slot_dialog, parent, false);
    // Here parent must not be null, because addView is called on it with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddSlotDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // For a layout without tvError, the five lookups from btnNegative through tvEndTime succeed
    // and the sixth breaks with id set to R.id.tvError.
    missingId: {
      id = R.id.btnNegative;
      Button btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      Button btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.edtPrice;
      EditText edtPrice = ViewBindings.findChildViewById(rootView, id);
      if (edtPrice == null) {
        break missingId;
      }

      id = R.id.layDetail;
      LinearLayout layDetail = ViewBindings.findChildViewById(rootView, id);
      if (layDetail == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvLangChange;
      TextView tvLangChange = ViewBindings.findChildViewById(rootView, id);
      if (tvLangChange == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to CardView comes last, so it only fails after every child has been found, and
      // then as a ClassCastException.
      return new AddSlotDialogBinding((CardView) rootView, btnNegative, btnPositive, edtPrice,
          layDetail, tvEndTime, tvError, tvLangChange, tvMsg, tvNote, tvStartTime, tvTitle);
    }
    // getResourceName gives the package:type/entry name of the id, so the tvError case produces a
    // message ending in id/tvError.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
