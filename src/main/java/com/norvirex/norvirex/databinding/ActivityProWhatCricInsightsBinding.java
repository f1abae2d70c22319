/*
 * Gives typed access to the views of the activity_pro_what_cric_insights layout, with a
 * RelativeLayout root. The inflate overloads build the layout and call bind, which checks ten
 * required child IDs in a fixed order. Each matching view is stored in a final field, and the view
 * at R.id.viewEmpty is wrapped in a RawEmptyViewActionBinding. If any lookup returns null, bind
 * throws a NullPointerException naming that ID.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class ActivityProWhatCricInsightsBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnPrimaryAction;

  @NonNull
  public final LinearLayout layBottom;

  @NonNull
  public final LinearLayout lnrViewData;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvHeaderTitle;

  @NonNull
  public final TextView tvLastUpdate;

  @NonNull
  public final TextView txtError;

  /**
   * Holds a binding for an included layout, not the included View itself; bind creates it from the
   * view found under R.id.viewEmpty.
   */
  @NonNull
  public final RawEmptyViewActionBinding viewEmpty;

  public ActivityProWhatCricInsightsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnPrimaryAction, @NonNull LinearLayout layBottom,
      @NonNull LinearLayout lnrViewData, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvList, @NonNull TextView tvHeaderTitle, @NonNull TextView tvLastUpdate,
      @NonNull TextView txtError, @NonNull RawEmptyViewActionBinding viewEmpty) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnPrimaryAction = btnPrimaryAction;
    this.layBottom = layBottom;
    this.lnrViewData = lnrViewData;
    this.progressBar = progressBar;
    this.rvList = rvList;
    this.tvHeaderTitle = tvHeaderTitle;
    this.tvLastUpdate = tvLastUpdate;
    this.txtError = txtError;
    this.viewEmpty = viewEmpty;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProWhatCricInsightsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attaching; the caller places
    // getRoot() in the hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProWhatCricInsightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only to build LayoutParams for the root; attaching happens separately so that
    // the value passed to bind is the root itself and not parent.
    View root = inflater.inflate(R.layout.activity_pro_what_cric_insights, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProWhatCricInsightsBinding bind(@NonNull View rootView) {
    int id;
    // A null result from any lookup leaves this labelled block early, skipping the constructor and
    // falling through to the throw.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnPrimaryAction;
      Button btnPrimaryAction = ViewBindings.findChildViewById(rootView, id);
      if (btnPrimaryAction == null) {
        break missingId;
      }

      id = R.id.layBottom;
      LinearLayout layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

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
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      // The nested bind runs only after the view is confirmed present; exceptions it raises come
      // from that class, not from the message below.
      RawEmptyViewActionBinding binding_viewEmpty = RawEmptyViewActionBinding.bind(viewEmpty);

      // The root is cast to RelativeLayout here, after all lookups, so binding a different root
      // type fails with ClassCastException.
      return new ActivityProWhatCricInsightsBinding((RelativeLayout) rootView, btnCancel,
          btnPrimaryAction, layBottom, lnrViewData, progressBar, rvList, tvHeaderTitle,
          tvLastUpdate, txtError, binding_viewEmpty);
    }
    // id holds the last ID tried, which is the missing one; e.g. a missing R.id.rvList yields a
    // name ending in id/rvList, and later IDs are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
