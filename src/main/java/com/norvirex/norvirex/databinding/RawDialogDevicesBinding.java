/*
 * Gives typed, final references to the views of the raw_dialog_devices layout. inflate builds that
 * layout and hands its root to bind; a caller can also call bind on a tree it already inflated.
 * bind looks up each of the ten child views by ID and constructs the binding only if all of them
 * exist, and throws otherwise. getRoot returns the root that bind received.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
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

public final class RawDialogDevicesBinding {
  /**
   * bind casts the given view to RelativeLayout, so a layout whose root has another type fails
   * with ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final Button btnFollow;

  @NonNull
  public final Button btnViewProfile;

  /**
   * This field is a RelativeLayout found by ID under the root; it is a separate view from
   * rootView, which is also a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout layBadgeDetail;

  @NonNull
  public final LinearLayout layBottom;

  @NonNull
  public final LinearLayout layContent;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvDevices;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only assigns fields. The argument order must match the call in bind: several parameters share
   * a type, so a swap would compile but bind the wrong views.
   */
  public RawDialogDevicesBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton btnClose,
      @NonNull Button btnFollow, @NonNull Button btnViewProfile,
      @NonNull RelativeLayout layBadgeDetail, @NonNull LinearLayout layBottom,
      @NonNull LinearLayout layContent, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvDevices, @NonNull TextView tvInfo, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnFollow = btnFollow;
    this.btnViewProfile = btnViewProfile;
    this.layBadgeDetail = layBadgeDetail;
    this.layBottom = layBottom;
    this.layContent = layContent;
    this.progressBar = progressBar;
    this.rvDevices = rvDevices;
    this.tvInfo = tvInfo;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawDialogDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the layout's own root comes back, then adds it by hand; parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.raw_dialog_devices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawDialogDevicesBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one ends in an exception naming its ID.
    int id;
    // A failed lookup breaks out of this block with id still set to its ID, so the throw below
    // names the first missing view in lookup order.
    missingId: {
      id = R.id.btnClose;
      // If the view with this ID is not an ImageButton, the unchecked generic cast fails here with
      // ClassCastException rather than reaching the missing-ID path.
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnFollow;
      Button btnFollow = ViewBindings.findChildViewById(rootView, id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.btnViewProfile;
      Button btnViewProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnViewProfile == null) {
        break missingId;
      }

      id = R.id.layBadgeDetail;
      RelativeLayout layBadgeDetail = ViewBindings.findChildViewById(rootView, id);
      if (layBadgeDetail == null) {
        break missingId;
      }

      id = R.id.layBottom;
      LinearLayout layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.layContent;
      LinearLayout layContent = ViewBindings.findChildViewById(rootView, id);
      if (layContent == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvDevices;
      RecyclerView rvDevices = ViewBindings.findChildViewById(rootView, id);
      if (rvDevices == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null.
      return new RawDialogDevicesBinding((RelativeLayout) rootView, btnClose, btnFollow,
          btnViewProfile, layBadgeDetail, layBottom, layContent, progressBar, rvDevices, tvInfo,
          tvTitle);
    }
    // The resource name comes in package:id/entry form; for example, a missing rvDevices gives a
    // message ending in id/rvDevices.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
