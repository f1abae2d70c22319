/*
 * Binds the activity_out_how layout, a ScrollView root whose descendants include sixteen
 * ImageViews and one TextView, to typed final fields so callers reach each child without lookups.
 * inflate creates the tree and passes its root to bind. bind finds each child by id in field
 * order, stops at the first absent one and throws with its resource name; when all are present, it
 * hands them to the constructor.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class ActivityOutHowBinding {
  /**
   * The ScrollView root, cast from the view given to bind; getRoot returns it, and every other
   * field is a view found below it.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final ImageView btnAbsent;

  @NonNull
  public final ImageView btnBowled;

  @NonNull
  public final ImageView btnCaught;

  @NonNull
  public final ImageView btnCaughtAndBowled;

  @NonNull
  public final ImageView btnCaughtBehind;

  @NonNull
  public final ImageView btnHitTheBallTwice;

  @NonNull
  public final ImageView btnHitWicket;

  @NonNull
  public final ImageView btnLBW;

  @NonNull
  public final ImageView btnMankad;

  @NonNull
  public final ImageView btnObstrTheField;

  @NonNull
  public final ImageView btnOther;

  @NonNull
  public final ImageView btnRetiredHurt;

  @NonNull
  public final ImageView btnRetiredOut;

  @NonNull
  public final ImageView btnRunOut;

  @NonNull
  public final ImageView btnStumped;

  @NonNull
  public final ImageView btnTimedOut;

  @NonNull
  public final TextView tvRetiredHurt;

  /**
   * Assigns each reference without checking it; only bind ensures that none is null.
   */
  public ActivityOutHowBinding(@NonNull ScrollView rootView, @NonNull ImageView btnAbsent,
      @NonNull ImageView btnBowled, @NonNull ImageView btnCaught,
      @NonNull ImageView btnCaughtAndBowled, @NonNull ImageView btnCaughtBehind,
      @NonNull ImageView btnHitTheBallTwice, @NonNull ImageView btnHitWicket,
      @NonNull ImageView btnLBW, @NonNull ImageView btnMankad,
      @NonNull ImageView btnObstrTheField, @NonNull ImageView btnOther,
      @NonNull ImageView btnRetiredHurt, @NonNull ImageView btnRetiredOut,
      @NonNull ImageView btnRunOut, @NonNull ImageView btnStumped, @NonNull ImageView btnTimedOut,
      @NonNull TextView tvRetiredHurt) {
    this.rootView = rootView;
    this.btnAbsent = btnAbsent;
    this.btnBowled = btnBowled;
    this.btnCaught = btnCaught;
    this.btnCaughtAndBowled = btnCaughtAndBowled;
    this.btnCaughtBehind = btnCaughtBehind;
    this.btnHitTheBallTwice = btnHitTheBallTwice;
    this.btnHitWicket = btnHitWicket;
    this.btnLBW = btnLBW;
    this.btnMankad = btnMankad;
    this.btnObstrTheField = btnObstrTheField;
    this.btnOther = btnOther;
    this.btnRetiredHurt = btnRetiredHurt;
    this.btnRetiredOut = btnRetiredOut;
    this.btnRunOut = btnRunOut;
    this.btnStumped = btnStumped;
    this.btnTimedOut = btnTimedOut;
    this.tvRetiredHurt = tvRetiredHurt;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the XML root's layout_ attributes are not turned into layout params, and the
   * root comes back unattached.
   */
  @NonNull
  public static ActivityOutHowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOutHowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only to generate layout params. attachToRoot stays false so that inflate
    // returns the root itself, which bind needs. The root is added by hand below, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_out_how, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup stores its id before searching, so a break leaves id naming the first absent
   * child. For example, if btnAbsent is found but btnBowled is missing, the message names
   * btnBowled and the fifteen later lookups never run. A root that is not a ScrollView passes the
   * lookups but fails the final cast with ClassCastException.
   */
  @NonNull
  public static ActivityOutHowBinding bind(@NonNull View rootView) {
    int id;
    // Any missing child leaves this block with the offending id for the error below.
    missingId: {
      id = R.id.btnAbsent;
      ImageView btnAbsent = ViewBindings.findChildViewById(rootView, id);
      if (btnAbsent == null) {
        break missingId;
      }

      id = R.id.btnBowled;
      ImageView btnBowled = ViewBindings.findChildViewById(rootView, id);
      if (btnBowled == null) {
        break missingId;
      }

      id = R.id.btnCaught;
      ImageView btnCaught = ViewBindings.findChildViewById(rootView, id);
      if (btnCaught == null) {
        break missingId;
      }

      id = R.id.btnCaughtAndBowled;
      ImageView btnCaughtAndBowled = ViewBindings.findChildViewById(rootView, id);
      if (btnCaughtAndBowled == null) {
        break missingId;
      }

      id = R.id.btnCaughtBehind;
      ImageView btnCaughtBehind = ViewBindings.findChildViewById(rootView, id);
      if (btnCaughtBehind == null) {
        break missingId;
      }

      id = R.id.btnHitTheBallTwice;
      ImageView btnHitTheBallTwice = ViewBindings.findChildViewById(rootView, id);
      if (btnHitTheBallTwice == null) {
        break missingId;
      }

      id = R.id.btnHitWicket;
      ImageView btnHitWicket = ViewBindings.findChildViewById(rootView, id);
      if (btnHitWicket == null) {
        break missingId;
      }

      id = R.id.btnLBW;
      ImageView btnLBW = ViewBindings.findChildViewById(rootView, id);
      if (btnLBW == null) {
        break missingId;
      }

      id = R.id.btnMankad;
      ImageView btnMankad = ViewBindings.findChildViewById(rootView, id);
      if (btnMankad == null) {
        break missingId;
      }

      id = R.id.btnObstrTheField;
      ImageView btnObstrTheField = ViewBindings.findChildViewById(rootView, id);
      if (btnObstrTheField == null) {
        break missingId;
      }

      id = R.id.btnOther;
      ImageView btnOther = ViewBindings.findChildViewById(rootView, id);
      if (btnOther == null) {
        break missingId;
      }

      id = R.id.btnRetiredHurt;
      ImageView btnRetiredHurt = ViewBindings.findChildViewById(rootView, id);
      if (btnRetiredHurt == null) {
        break missingId;
      }

      id = R.id.btnRetiredOut;
      ImageView btnRetiredOut = ViewBindings.findChildViewById(rootView, id);
      if (btnRetiredOut == null) {
        break missingId;
      }

      id = R.id.btnRunOut;
      ImageView btnRunOut = ViewBindings.findChildViewById(rootView, id);
      if (btnRunOut == null) {
        break missingId;
      }

      id = R.id.btnStumped;
      ImageView btnStumped = ViewBindings.findChildViewById(rootView, id);
      if (btnStumped == null) {
        break missingId;
      }

      id = R.id.btnTimedOut;
      ImageView btnTimedOut = ViewBindings.findChildViewById(rootView, id);
      if (btnTimedOut == null) {
        break missingId;
      }

      // The one child bound as a TextView rather than an ImageView, and the last in the lookup
      // order.
      id = R.id.tvRetiredHurt;
      TextView tvRetiredHurt = ViewBindings.findChildViewById(rootView, id);
      if (tvRetiredHurt == null) {
        break missingId;
      }

      // Reached only after all seventeen children were found.
      return new ActivityOutHowBinding((ScrollView) rootView, btnAbsent, btnBowled, btnCaught,
          btnCaughtAndBowled, btnCaughtBehind, btnHitTheBallTwice, btnHitWicket, btnLBW, btnMankad,
          btnObstrTheField, btnOther, btnRetiredHurt, btnRetiredOut, btnRunOut, btnStumped,
          btnTimedOut, tvRetiredHurt);
    }
    // getResourceName yields package:type/entry, so in the example above the message ends in
    // id/btnBowled, matching the id in the layout XML.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
