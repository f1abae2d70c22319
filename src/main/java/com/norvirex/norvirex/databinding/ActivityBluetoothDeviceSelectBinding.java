/*
 * Binds the device selection layout, which exposes one list, and keeps it with its LinearLayout
 * root. inflate builds the layout, optionally adds it to a parent, and then calls bind. bind
 * throws a NullPointerException naming the list's id if the list is missing.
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

import com.norvirex.norvirex.R;

public final class ActivityBluetoothDeviceSelectBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewDevice;

  /**
   * Stores both views unchecked; bind verifies the list exists before calling this.
   */
  public ActivityBluetoothDeviceSelectBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewDevice) {
    this.rootView = rootView;
    this.recyclerViewDevice = recyclerViewDevice;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBluetoothDeviceSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBluetoothDeviceSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root, not the parent, so bind receives the right
    // view.
    View root = inflater.inflate(R.layout.activity_bluetooth_device_select, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBluetoothDeviceSelectBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing, it is reported by its id.
    int id;
    missingId: {
      id = R.id.recyclerViewDevice;
      // The search covers only views under rootView, so a root that is not a ViewGroup finds
      // nothing and fails here.
      RecyclerView recyclerViewDevice = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDevice == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityBluetoothDeviceSelectBinding((LinearLayout) rootView,
          recyclerViewDevice);
    }
    // getResourceName turns the integer id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
