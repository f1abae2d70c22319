/*
 * Gives typed access to the views of the activity_pro_club_post_details layout, so callers read
 * fields instead of calling findViewById. Both inflate overloads build the layout and pass its
 * root to bind. bind looks up each required child by ID and wraps the two included layouts in
 * their own binding objects. It then hands everything to the constructor, and it throws a
 * NullPointerException naming the first ID it cannot find. getRoot returns the RelativeLayout
 * root, which the caller attaches or shows itself.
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
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class ActivityProClubPostDetailsBinding {
  /**
   * Root of the layout, also returned by getRoot; bind fills it by casting the view it receives,
   * so the layout's top element must be a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final EditText edtComment;

  @NonNull
  public final AppCompatImageView imgAddComment;

  @NonNull
  public final AppCompatImageView imgBg;

  @NonNull
  public final AppCompatImageView imgLastDivider;

  @NonNull
  public final CircleImageView ivDot;

  @NonNull
  public final LinearLayout layReplay;

  /**
   * Holds a binding object for an included layout rather than a View; bind builds it with
   * RawEmptyViewBinding.bind from the view found under R.id.layoutEmptyView.
   */
  @NonNull
  public final RawEmptyViewBinding layoutEmptyView;

  /**
   * Binding for the second included layout, built the same way from the view found under
   * R.id.layoutNoInternet.
   */
  @NonNull
  public final RawNoInternetConnectionBinding layoutNoInternet;

  @NonNull
  public final LinearLayout lnrAddComment;

  @NonNull
  public final LinearLayout mainContent;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclePlayer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewAutoComment;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvLimit;

  @NonNull
  public final TextView tvReplyTo;

  public ActivityProClubPostDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText edtComment, @NonNull AppCompatImageView imgAddComment,
      @NonNull AppCompatImageView imgBg, @NonNull AppCompatImageView imgLastDivider,
      @NonNull CircleImageView ivDot, @NonNull LinearLayout layReplay,
      @NonNull RawEmptyViewBinding layoutEmptyView,
      @NonNull RawNoInternetConnectionBinding layoutNoInternet,
      @NonNull LinearLayout lnrAddComment, @NonNull LinearLayout mainContent,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclePlayer,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerViewAutoComment,
      @NonNull Toolbar toolbar, @NonNull TextView tvCancel, @NonNull TextView tvLimit,
      @NonNull TextView tvReplyTo) {
    this.rootView = rootView;
    this.edtComment = edtComment;
    this.imgAddComment = imgAddComment;
    this.imgBg = imgBg;
    this.imgLastDivider = imgLastDivider;
    this.ivDot = ivDot;
    this.layReplay = layReplay;
    this.layoutEmptyView = layoutEmptyView;
    this.layoutNoInternet = layoutNoInternet;
    this.lnrAddComment = lnrAddComment;
    this.mainContent = mainContent;
    this.progressBar = progressBar;
    this.recyclePlayer = recyclePlayer;
    this.recyclerView = recyclerView;
    this.recyclerViewAutoComment = recyclerViewAutoComment;
    this.toolbar = toolbar;
    this.tvCancel = tvCancel;
    this.tvLimit = tvLimit;
    this.tvReplyTo = tvReplyTo;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProClubPostDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProClubPostDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root get LayoutParams from parent without being attached;
    // with true, inflate would return parent instead of the root, and bind would then search the
    // wrong view.
    View root = inflater.inflate(R.layout.activity_pro_club_post_details, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProClubPostDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block to the error code below, so execution
    // reaches the constructor call only when every lookup succeeds.
    missingId: {
      // id is set before each lookup, so after a break it still holds the ID that was not found;
      // this order must be kept for the error message to name the right view.
      id = R.id.edtComment;
      EditText edtComment = ViewBindings.findChildViewById(rootView, id);
      if (edtComment == null) {
        break missingId;
      }

      id = R.id.imgAddComment;
      AppCompatImageView imgAddComment = ViewBindings.findChildViewById(rootView, id);
      if (imgAddComment == null) {
        break missingId;
      }

      id = R.id.imgBg;
      AppCompatImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.imgLastDivider;
      AppCompatImageView imgLastDivider = ViewBindings.findChildViewById(rootView, id);
      if (imgLastDivider == null) {
        break missingId;
      }

      id = R.id.ivDot;
      CircleImageView ivDot = ViewBindings.findChildViewById(rootView, id);
      if (ivDot == null) {
        break missingId;
      }

      id = R.id.layReplay;
      LinearLayout layReplay = ViewBindings.findChildViewById(rootView, id);
      if (layReplay == null) {
        break missingId;
      }

      id = R.id.layoutEmptyView;
      // The included layout is fetched as a plain View because its children are bound separately
      // by its own binding class.
      View layoutEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyView == null) {
        break missingId;
      }
      // Any failure inside RawEmptyViewBinding.bind propagates from there instead of producing the
      // message below.
      RawEmptyViewBinding binding_layoutEmptyView = RawEmptyViewBinding.bind(layoutEmptyView);

      id = R.id.layoutNoInternet;
      View layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
        break missingId;
      }
      RawNoInternetConnectionBinding binding_layoutNoInternet = RawNoInternetConnectionBinding.bind(layoutNoInternet);

      id = R.id.lnrAddComment;
      LinearLayout lnrAddComment = ViewBindings.findChildViewById(rootView, id);
      if (lnrAddComment == null) {
        break missingId;
      }

      id = R.id.mainContent;
      LinearLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclePlayer;
      RecyclerView recyclePlayer = ViewBindings.findChildViewById(rootView, id);
      if (recyclePlayer == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerViewAutoComment;
      RecyclerView recyclerViewAutoComment = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAutoComment == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvLimit;
      TextView tvLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvLimit == null) {
        break missingId;
      }

      id = R.id.tvReplyTo;
      TextView tvReplyTo = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyTo == null) {
        break missingId;
      }

      // The cast happens only after every child has been found, so a root that is not a
      // RelativeLayout gives a ClassCastException, not the missing-view error.
      return new ActivityProClubPostDetailsBinding((RelativeLayout) rootView, edtComment,
          imgAddComment, imgBg, imgLastDivider, ivDot, layReplay, binding_layoutEmptyView,
          binding_layoutNoInternet, lnrAddComment, mainContent, progressBar, recyclePlayer,
          recyclerView, recyclerViewAutoComment, toolbar, tvCancel, tvLimit, tvReplyTo);
    }
    // For example, if the lookups reach R.id.tvLimit and it is absent, id still holds that value
    // and the message ends with a name of the form package:id/tvLimit; views after it are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
