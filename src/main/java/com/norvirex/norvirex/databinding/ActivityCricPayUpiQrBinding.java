/*
 * Binds the activity_cric_pay_upi_qr layout, whose root is a ScrollView, into final fields for its
 * eleven required children: two buttons, a PullDownLayout, two SquaredImageViews, two
 * LinearLayouts and four text views. Both inflate overloads inflate the layout and pass its root
 * to bind. bind looks up each child by id in a fixed order and throws with the resource name of
 * the first one missing, so a returned binding never holds a null view.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.PullDownLayout;
import com.norvirex.android.view.SquaredImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class ActivityCricPayUpiQrBinding {
  /**
   * bind casts the given view to ScrollView; a layout whose root has another class fails there
   * with a ClassCastException.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final Button btnDownload;

  @NonNull
  public final Button btnShareQr;

  /**
   * Found by id like every other field, so this view must sit below the root rather than be the
   * root itself.
   */
  @NonNull
  public final PullDownLayout haulerView;

  @NonNull
  public final SquaredImageView ivFullScreenClose;

  @NonNull
  public final SquaredImageView ivQrCode;

  @NonNull
  public final LinearLayout lnrOrPart;

  @NonNull
  public final LinearLayout lnrScanView;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvScanTagMessage;

  @NonNull
  public final TextView tvUPI;

  public ActivityCricPayUpiQrBinding(@NonNull ScrollView rootView, @NonNull Button btnDownload,
      @NonNull Button btnShareQr, @NonNull PullDownLayout haulerView,
      @NonNull SquaredImageView ivFullScreenClose, @NonNull SquaredImageView ivQrCode,
      @NonNull LinearLayout lnrOrPart, @NonNull LinearLayout lnrScanView, @NonNull TextView tvCopy,
      @NonNull TextView tvName, @NonNull TextView tvScanTagMessage, @NonNull TextView tvUPI) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.btnShareQr = btnShareQr;
    this.haulerView = haulerView;
    this.ivFullScreenClose = ivFullScreenClose;
    this.ivQrCode = ivQrCode;
    this.lnrOrPart = lnrOrPart;
    this.lnrScanView = lnrScanView;
    this.tvCopy = tvCopy;
    this.tvName = tvName;
    this.tvScanTagMessage = tvScanTagMessage;
    this.tvUPI = tvUPI;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCricPayUpiQrBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent there is no container for the inflater to build the root's layout params
    // from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCricPayUpiQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root itself; parent is passed only
    // so the root's layout params are built against it.
    View root = inflater.inflate(R.layout.activity_cric_pay_upi_qr, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCricPayUpiQrBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id to id first; on a null lookup the break leaves id pointing at that
    // view, so the error names only the first one missing in this order.
    missingId: {
      id = R.id.btnDownload;
      Button btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.btnShareQr;
      Button btnShareQr = ViewBindings.findChildViewById(rootView, id);
      if (btnShareQr == null) {
        break missingId;
      }

      id = R.id.haulerView;
      // The generic lookup is cast to the declared type on assignment, so a view with this id but
      // a different class fails here with a ClassCastException.
      PullDownLayout haulerView = ViewBindings.findChildViewById(rootView, id);
      if (haulerView == null) {
        break missingId;
      }

      id = R.id.ivFullScreenClose;
      SquaredImageView ivFullScreenClose = ViewBindings.findChildViewById(rootView, id);
      if (ivFullScreenClose == null) {
        break missingId;
      }

      id = R.id.ivQrCode;
      SquaredImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.lnrOrPart;
      LinearLayout lnrOrPart = ViewBindings.findChildViewById(rootView, id);
      if (lnrOrPart == null) {
        break missingId;
      }

      id = R.id.lnrScanView;
      LinearLayout lnrScanView = ViewBindings.findChildViewById(rootView, id);
      if (lnrScanView == null) {
        break missingId;
      }

      id = R.id.tvCopy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvScanTagMessage;
      TextView tvScanTagMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvScanTagMessage == null) {
        break missingId;
      }

      id = R.id.tvUPI;
      TextView tvUPI = ViewBindings.findChildViewById(rootView, id);
      if (tvUPI == null) {
        break missingId;
      }

      // Reached only after all eleven lookups returned a view.
      return new ActivityCricPayUpiQrBinding((ScrollView) rootView, btnDownload, btnShareQr,
          haulerView, ivFullScreenClose, ivQrCode, lnrOrPart, lnrScanView, tvCopy, tvName,
          tvScanTagMessage, tvUPI);
    }
    // Converts the numeric id to its package:id/name form so the thrown message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
