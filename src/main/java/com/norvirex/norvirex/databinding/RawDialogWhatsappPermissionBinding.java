/*
 * Binds the raw_dialog_whatsapp_permission layout. inflate creates the view tree, optionally adds
 * it to a parent, and delegates to bind, which finds eight child views by id and stores them with
 * the RelativeLayout root in final fields. Lookup stops at the first missing id, which is then
 * reported by resource name in a NullPointerException.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class RawDialogWhatsappPermissionBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnNegative;

  @NonNull
  public final Button btnPositive;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivCenter;

  /**
   * Typed as RelativeLayout, so a different container with id layCenter in the layout makes bind
   * fail on the cast.
   */
  @NonNull
  public final RelativeLayout layCenter;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvTitle;

  public RawDialogWhatsappPermissionBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnNegative, @NonNull Button btnPositive, @NonNull ImageView ivBackground,
      @NonNull ImageView ivCenter, @NonNull RelativeLayout layCenter, @NonNull TextView tvDetail,
      @NonNull TextView tvInfo, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.ivBackground = ivBackground;
    this.ivCenter = ivCenter;
    this.layCenter = layCenter;
    this.tvDetail = tvDetail;
    this.tvInfo = tvInfo;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawDialogWhatsappPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so the inflated view, not parent, is returned; parent still supplies
    // layout params, and the add happens below only on request.
    View root = inflater.inflate(R.layout.raw_dialog_whatsapp_permission, parent, false);
    if (attachToParent) {
      // parent may be null only when attachToParent is false; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawDialogWhatsappPermissionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Breaking out of the label skips the return, leaving id at the first absent view for the
    // message after the block.
    missingId: {
      id = R.id.btnNegative;
      Button btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      Button btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.ivBackground;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.ivCenter;
      ImageView ivCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivCenter == null) {
        break missingId;
      }

      id = R.id.layCenter;
      // Like every lookup, this searches beneath rootView and yields null when the id is not
      // found, which routes control to the error path.
      RelativeLayout layCenter = ViewBindings.findChildViewById(rootView, id);
      if (layCenter == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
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

      // Reached only when all eight lookups succeed; the root must be a RelativeLayout or the cast
      // throws.
      return new RawDialogWhatsappPermissionBinding((RelativeLayout) rootView, btnNegative,
          btnPositive, ivBackground, ivCenter, layCenter, tvDetail, tvInfo, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, of the form package:id/tvInfo when that view is
    // the one absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
