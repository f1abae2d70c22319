/*
 * Wraps the inflated activity_ch_cam_streaming_controller_v1 layout, rooted at a LinearLayout, in
 * an object with final fields for two buttons, two text inputs, a spinner and a log text view.
 * inflate creates the view tree and hands its root to bind. bind looks up the six children in a
 * fixed order and returns a populated instance, or throws naming the first one missing.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class ActivityChCamStreamingControllerV1Binding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnScanWifi;

  @NonNull
  public final Button btnSend;

  /**
   * bind does not set input types, text or listeners on either input; any masking or validation is
   * up to the caller.
   */
  @NonNull
  public final EditText edtPassword;

  @NonNull
  public final EditText edtSSID;

  /**
   * Returned with no adapter attached; the spinner's entries are left to the caller.
   */
  @NonNull
  public final AppCompatSpinner spinSSIDs;

  @NonNull
  public final TextView tvLogView;

  public ActivityChCamStreamingControllerV1Binding(@NonNull LinearLayout rootView,
      @NonNull Button btnScanWifi, @NonNull Button btnSend, @NonNull EditText edtPassword,
      @NonNull EditText edtSSID, @NonNull AppCompatSpinner spinSSIDs, @NonNull TextView tvLogView) {
    this.rootView = rootView;
    this.btnScanWifi = btnScanWifi;
    this.btnSend = btnSend;
    this.edtPassword = edtPassword;
    this.edtSSID = edtSSID;
    this.spinSSIDs = spinSSIDs;
    this.tvLogView = tvLogView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChCamStreamingControllerV1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChCamStreamingControllerV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's own root, which bind casts to
    // LinearLayout. Attachment is handled separately below.
    View root = inflater.inflate(R.layout.activity_ch_cam_streaming_controller_v1, parent, false);
    // A true flag with a null parent throws NullPointerException from addView before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChCamStreamingControllerV1Binding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each null lookup breaks here with id still naming the missing view. Example: if edtSSID is
    // absent, btnScanWifi, btnSend and edtPassword were found, and spinSSIDs and tvLogView are
    // never looked up.
    missingId: {
      id = R.id.btnScanWifi;
      Button btnScanWifi = ViewBindings.findChildViewById(rootView, id);
      if (btnScanWifi == null) {
        break missingId;
      }

      id = R.id.btnSend;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.edtPassword;
      EditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.edtSSID;
      EditText edtSSID = ViewBindings.findChildViewById(rootView, id);
      if (edtSSID == null) {
        break missingId;
      }

      id = R.id.spinSSIDs;
      AppCompatSpinner spinSSIDs = ViewBindings.findChildViewById(rootView, id);
      if (spinSSIDs == null) {
        break missingId;
      }

      id = R.id.tvLogView;
      TextView tvLogView = ViewBindings.findChildViewById(rootView, id);
      if (tvLogView == null) {
        break missingId;
      }

      // The cast requires the root handed to bind to be a LinearLayout, or ClassCastException is
      // thrown after all six lookups succeed.
      return new ActivityChCamStreamingControllerV1Binding((LinearLayout) rootView, btnScanWifi,
          btnSend, edtPassword, edtSSID, spinSSIDs, tvLogView);
    }
    // getResourceName turns the failing ID into a name of the form package:id/entry, so the
    // exception names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
