/*
 * Exposes the activity_multi_language_whitelabel layout as typed fields: a LinearLayout root
 * holding two buttons, a LinearLayout named layBottom and a RecyclerView. inflate inflates the
 * layout and hands the root to bind. bind resolves all four children by id or throws, naming the
 * first one missing.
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

import com.norvirex.android.view.Button;
import com.norvirex.norvirex.R;

public final class ActivityMultiLanguageWhitelabelBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnApplyFilter;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final LinearLayout layBottom;

  /**
   * Only the RecyclerView found under rvLanguege is exposed; its adapter and layout manager are
   * not set here.
   */
  @NonNull
  public final RecyclerView rvLanguege;

  public ActivityMultiLanguageWhitelabelBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnApplyFilter, @NonNull Button btnCancel, @NonNull LinearLayout layBottom,
      @NonNull RecyclerView rvLanguege) {
    this.rootView = rootView;
    this.btnApplyFilter = btnApplyFilter;
    this.btnCancel = btnCancel;
    this.layBottom = layBottom;
    this.rvLanguege = rvLanguege;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMultiLanguageWhitelabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMultiLanguageWhitelabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with false so layout params match the parent while attachment stays
    // explicit; attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_multi_language_whitelabel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMultiLanguageWhitelabelBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported after the block.
    int id;
    // Checks run btnApplyFilter, btnCancel, layBottom, then rvLanguege; with btnCancel and
    // rvLanguege both absent, the error names btnCancel.
    missingId: {
      id = R.id.btnApplyFilter;
      Button btnApplyFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyFilter == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.layBottom;
      LinearLayout layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.rvLanguege;
      RecyclerView rvLanguege = ViewBindings.findChildViewById(rootView, id);
      if (rvLanguege == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after the lookups
      // succeed.
      return new ActivityMultiLanguageWhitelabelBinding((LinearLayout) rootView, btnApplyFilter,
          btnCancel, layBottom, rvLanguege);
    }
    // The failing id is turned into its resource name for the exception message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
