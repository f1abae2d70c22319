/*
 * Binds the activity_list layout, a RelativeLayout root holding buttons, a banner image, a list,
 * loading indicators, text views and two included sub-layouts. inflate creates the view tree and
 * hands its root to bind. bind looks up each required view in a fixed order and stops at the first
 * one that is missing. The root itself is wrapped directly rather than looked up by ID. The two
 * included sub-layouts are wrapped by their own binding types, and this binding holds those
 * binding objects.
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
import com.facebook.shimmer.ShimmerFrameLayout;

public final class ActivityListBinding {
  /**
   * Set from the view passed to bind, cast to RelativeLayout; lnrMain refers to this same object.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnAddTeam;

  @NonNull
  public final Button btnApply;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final AppCompatImageView ivBanner;

  @NonNull
  public final RelativeLayout layApply;

  @NonNull
  public final LinearLayout layBottom;

  /**
   * Always the same view as rootView, because bind takes it from the root instead of looking up an
   * ID, so it can never be reported as missing.
   */
  @NonNull
  public final RelativeLayout lnrMain;

  @NonNull
  public final LinearLayout lnrViewData;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final TextView tvHeaderTitle;

  @NonNull
  public final TextView tvLastUpdate;

  @NonNull
  public final TextView txtError;

  /**
   * Holds a binding for an included layout rather than a plain view; its child views are reached
   * through this object.
   */
  @NonNull
  public final RawEmptyViewActionBinding viewEmpty;

  @NonNull
  public final RawProPrivilegeBinding viewProPrivilege;

  public ActivityListBinding(@NonNull RelativeLayout rootView, @NonNull Button btnAddTeam,
      @NonNull Button btnApply, @NonNull Button btnCancel, @NonNull AppCompatImageView ivBanner,
      @NonNull RelativeLayout layApply, @NonNull LinearLayout layBottom,
      @NonNull RelativeLayout lnrMain, @NonNull LinearLayout lnrViewData,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvList,
      @NonNull ShimmerFrameLayout shimmerView, @NonNull TextView tvHeaderTitle,
      @NonNull TextView tvLastUpdate, @NonNull TextView txtError,
      @NonNull RawEmptyViewActionBinding viewEmpty,
      @NonNull RawProPrivilegeBinding viewProPrivilege) {
    this.rootView = rootView;
    this.btnAddTeam = btnAddTeam;
    this.btnApply = btnApply;
    this.btnCancel = btnCancel;
    this.ivBanner = ivBanner;
    this.layApply = layApply;
    this.layBottom = layBottom;
    this.lnrMain = lnrMain;
    this.lnrViewData = lnrViewData;
    this.progressBar = progressBar;
    this.rvList = rvList;
    this.shimmerView = shimmerView;
    this.tvHeaderTitle = tvHeaderTitle;
    this.tvLastUpdate = tvLastUpdate;
    this.txtError = txtError;
    this.viewEmpty = viewEmpty;
    this.viewProPrivilege = viewProPrivilege;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the layout root itself; attaching, when
    // requested, is done by addView below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so when a lookup fails and breaks out of this block,
    // id holds that view's ID for the error message.
    missingId: {
      id = R.id.btnAddTeam;
      Button btnAddTeam = ViewBindings.findChildViewById(rootView, id);
      if (btnAddTeam == null) {
        break missingId;
      }

      id = R.id.btnApply;
      Button btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.ivBanner;
      AppCompatImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.layApply;
      RelativeLayout layApply = ViewBindings.findChildViewById(rootView, id);
      if (layApply == null) {
        break missingId;
      }

      id = R.id.layBottom;
      LinearLayout layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      // The root is taken as lnrMain with a cast instead of a lookup, so no ID is checked for it;
      // a root that is not a RelativeLayout fails here with ClassCastException.
      RelativeLayout lnrMain = (RelativeLayout) rootView;

      id = R.id.lnrViewData;
      LinearLayout lnrViewData = ViewBindings.findChildViewById(rootView, id);
      if (lnrViewData == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.shimmerView;
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      id = R.id.tvHeaderTitle;
      TextView tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      id = R.id.tvLastUpdate;
      TextView tvLastUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvLastUpdate == null) {
        break missingId;
      }

      id = R.id.txtError;
      TextView txtError = ViewBindings.findChildViewById(rootView, id);
      if (txtError == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      // The included layout is first found as a plain View, since only its type's bind knows its
      // inner structure.
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always receives a real view; any checks
      // on the included layout's own children happen inside that call.
      RawEmptyViewActionBinding binding_viewEmpty = RawEmptyViewActionBinding.bind(viewEmpty);

      id = R.id.viewProPrivilege;
      View viewProPrivilege = ViewBindings.findChildViewById(rootView, id);
      if (viewProPrivilege == null) {
        break missingId;
      }
      // This is the last lookup, so the included pro-privilege layout must be present along with
      // every view above it before a binding is returned.
      RawProPrivilegeBinding binding_viewProPrivilege = RawProPrivilegeBinding.bind(viewProPrivilege);

      // Reached only when all sixteen lookups succeeded; the root is cast again for rootView, so
      // rootView and lnrMain end up as the same instance.
      return new ActivityListBinding((RelativeLayout) rootView, btnAddTeam, btnApply, btnCancel,
          ivBanner, layApply, layBottom, lnrMain, lnrViewData, progressBar, rvList, shimmerView,
          tvHeaderTitle, tvLastUpdate, txtError, binding_viewEmpty, binding_viewProPrivilege);
    }
    // Uses the first missing view's ID; if txtError is absent but every earlier view is present,
    // the message ends with the resource name for txtError, in the form package:id/name, and the
    // lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
