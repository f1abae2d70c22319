/*
 * Wraps the views of the activity_ground_booking_list layout, including two nested layouts that
 * get binding objects of their own. inflate builds the view tree and hands its root to bind. bind
 * casts the root, looks up six views by id and passes two of them to
 * RawNoInternetConnectionBinding.bind and RawEmptyViewActionBinding.bind. It throws on the first
 * id it cannot find. The root RelativeLayout fills two fields, rootView and drawerLayout.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.chivorn.smartmaterialspinner.SmartMaterialSpinner;
import com.norvirex.norvirex.R;

public final class ActivityGroundBookingListBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * No id lookup fills this field; bind passes the same root object that goes into rootView.
   */
  @NonNull
  public final RelativeLayout drawerLayout;

  @NonNull
  public final RelativeLayout layMain;

  /**
   * Built by handing the view found under R.id.layoutNoInternet to
   * RawNoInternetConnectionBinding.bind.
   */
  @NonNull
  public final RawNoInternetConnectionBinding layoutNoInternet;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartMaterialSpinner spinnerFilter;

  /**
   * Built the same way from the view found under R.id.viewEmpty.
   */
  @NonNull
  public final RawEmptyViewActionBinding viewEmpty;

  public ActivityGroundBookingListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout drawerLayout, @NonNull RelativeLayout layMain,
      @NonNull RawNoInternetConnectionBinding layoutNoInternet, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull SmartMaterialSpinner spinnerFilter,
      @NonNull RawEmptyViewActionBinding viewEmpty) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.layMain = layMain;
    this.layoutNoInternet = layoutNoInternet;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.spinnerFilter = spinnerFilter;
    this.viewEmpty = viewEmpty;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroundBookingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroundBookingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so only the check below can add the root to parent.
    View root = inflater.inflate(R.layout.activity_ground_booking_list, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroundBookingListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The cast comes before any lookup, so a root that is not a RelativeLayout fails with
    // ClassCastException before any missing id is reported.
    missingId: {
      // The root layout also serves as the drawer layout.
      final RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.layMain;
      RelativeLayout layMain = ViewBindings.findChildViewById(rootView, id);
      if (layMain == null) {
        break missingId;
      }

      id = R.id.layoutNoInternet;
      // Kept as a plain View because it is only passed on to the nested binding, not stored.
      View layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
        break missingId;
      }
      // The nested binding is built right away, before the later ids are checked.
      RawNoInternetConnectionBinding binding_layoutNoInternet = RawNoInternetConnectionBinding.bind(layoutNoInternet);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.spinnerFilter;
      SmartMaterialSpinner spinnerFilter = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFilter == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      RawEmptyViewActionBinding binding_viewEmpty = RawEmptyViewActionBinding.bind(viewEmpty);

      // root fills both the rootView and drawerLayout parameters; the two nested bindings go in
      // place of their raw views.
      return new ActivityGroundBookingListBinding(root, root, layMain, binding_layoutNoInternet,
          progressBar, recyclerView, spinnerFilter, binding_viewEmpty);
    }
    // Reached only through a break, so id names the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
