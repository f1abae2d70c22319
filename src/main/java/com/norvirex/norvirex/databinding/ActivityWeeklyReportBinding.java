/*
 * Binds the activity_weekly_report layout, exposing a recycler, a header TextView and a nested
 * binding for the viewEmpty element. bind finds the two plain views by id below the root, then
 * finds the viewEmpty view and passes it to RawEmptyViewActionBinding.bind for the views inside
 * it. Both holders exist only when all three ids are found.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class ActivityWeeklyReportBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvWeeklyReport;

  @NonNull
  public final TextView tvHeaderTitle;

  /**
   * Holds the binding built from the view with id viewEmpty, so callers reach the included views
   * through it rather than through a plain View reference.
   */
  @NonNull
  public final RawEmptyViewActionBinding viewEmpty;

  public ActivityWeeklyReportBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvWeeklyReport, @NonNull TextView tvHeaderTitle,
      @NonNull RawEmptyViewActionBinding viewEmpty) {
    this.rootView = rootView;
    this.rvWeeklyReport = rvWeeklyReport;
    this.tvHeaderTitle = tvHeaderTitle;
    this.viewEmpty = viewEmpty;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeeklyReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeeklyReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_weekly_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeeklyReportBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.rvWeeklyReport;
      RecyclerView rvWeeklyReport = ViewBindings.findChildViewById(rootView, id);
      if (rvWeeklyReport == null) {
        break missingId;
      }

      id = R.id.tvHeaderTitle;
      TextView tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      // Looked up as a plain View because only its presence is checked here; typed access comes
      // from the nested binding.
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      // Runs after the null check, so the nested bind never receives null; any exception it throws
      // leaves this method as is, since nothing here catches it.
      RawEmptyViewActionBinding binding_viewEmpty = RawEmptyViewActionBinding.bind(viewEmpty);

      return new ActivityWeeklyReportBinding((LinearLayout) rootView, rvWeeklyReport, tvHeaderTitle,
          binding_viewEmpty);
    }
    // id still holds the first lookup that returned null, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
