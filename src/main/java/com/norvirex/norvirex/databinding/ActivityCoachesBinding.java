/*
 * Binds the activity_coaches layout into one object of final, typed view references, so callers
 * reach the coach list, buttons, progress bar and empty-state section without their own id
 * lookups. Both inflate overloads turn the layout into a view tree and hand its root to bind. bind
 * looks up each required child by id in a fixed order and throws with the resource name of the
 * first one it cannot find. The empty-state section is wrapped in its own RawEmptyViewBinding, so
 * its children are reached through viewEmpty rather than as fields here.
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

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class ActivityCoachesBinding {
  /**
   * Top of the inflated tree; bind casts the view it is given to RelativeLayout, so a root of any
   * other class fails there with a ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView btnContact;

  @NonNull
  public final AppCompatImageView btnFloatingAction;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnSaveCancel;

  @NonNull
  public final LinearLayout layBottom;

  @NonNull
  public final RelativeLayout layFooter;

  @NonNull
  public final LinearLayout lnrBtm;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvCoaches;

  @NonNull
  public final TextView txtTourTitle;

  /**
   * A nested binding rather than a View, because the included empty-state section is bound
   * separately through RawEmptyViewBinding.bind.
   */
  @NonNull
  public final RawEmptyViewBinding viewEmpty;

  public ActivityCoachesBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnContact,
      @NonNull AppCompatImageView btnFloatingAction, @NonNull Button btnSave,
      @NonNull Button btnSaveCancel, @NonNull LinearLayout layBottom,
      @NonNull RelativeLayout layFooter, @NonNull LinearLayout lnrBtm, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvCoaches, @NonNull TextView txtTourTitle,
      @NonNull RawEmptyViewBinding viewEmpty) {
    this.rootView = rootView;
    this.btnContact = btnContact;
    this.btnFloatingAction = btnFloatingAction;
    this.btnSave = btnSave;
    this.btnSaveCancel = btnSaveCancel;
    this.layBottom = layBottom;
    this.layFooter = layFooter;
    this.lnrBtm = lnrBtm;
    this.progressBar = progressBar;
    this.rvCoaches = rvCoaches;
    this.txtTourTitle = txtTourTitle;
    this.viewEmpty = viewEmpty;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoachesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoachesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the call returns the layout's own root rather than
    // parent; passing parent still lets the inflater build matching layout params, and attaching
    // is done by hand below.
    View root = inflater.inflate(R.layout.activity_coaches, parent, false);
    if (attachToParent) {
      // Passing attachToParent true with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoachesBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching; a null result breaks out of this labelled
    // block with id still holding that id, so only the first missing view in this order is
    // reported.
    missingId: {
      id = R.id.btnContact;
      TextView btnContact = ViewBindings.findChildViewById(rootView, id);
      if (btnContact == null) {
        break missingId;
      }

      id = R.id.btnFloatingAction;
      // The lookup is generic, so the found view is cast to the declared type on assignment; a
      // view with this id but another class fails here with a ClassCastException.
      AppCompatImageView btnFloatingAction = ViewBindings.findChildViewById(rootView, id);
      if (btnFloatingAction == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btnSaveCancel;
      Button btnSaveCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveCancel == null) {
        break missingId;
      }

      id = R.id.layBottom;
      LinearLayout layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.layFooter;
      RelativeLayout layFooter = ViewBindings.findChildViewById(rootView, id);
      if (layFooter == null) {
        break missingId;
      }

      id = R.id.lnrBtm;
      LinearLayout lnrBtm = ViewBindings.findChildViewById(rootView, id);
      if (lnrBtm == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvCoaches;
      RecyclerView rvCoaches = ViewBindings.findChildViewById(rootView, id);
      if (rvCoaches == null) {
        break missingId;
      }

      id = R.id.txtTourTitle;
      TextView txtTourTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTourTitle == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      // The included section's own children are bound before the outer object exists, so a problem
      // inside it surfaces from this call.
      RawEmptyViewBinding binding_viewEmpty = RawEmptyViewBinding.bind(viewEmpty);

      // Reached only when all eleven lookups returned a view.
      return new ActivityCoachesBinding((RelativeLayout) rootView, btnContact, btnFloatingAction,
          btnSave, btnSaveCancel, layBottom, layFooter, lnrBtm, progressBar, rvCoaches,
          txtTourTitle, binding_viewEmpty);
    }
    // Turns the numeric id into its package:id/name form so the message names the missing view
    // instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
