/*
 * Gives typed access to the views of the activity_payment_details layout, whose root is a
 * NestedScrollView. Both inflate overloads end in bind, which finds twelve descendant views by id
 * in declared order and constructs the instance only when all of them are present. If one is
 * absent, bind converts the last id it tried into a resource name and throws. Once built, the
 * references are final.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.SquaredImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class ActivityPaymentDetailsBinding {
  /**
   * A NestedScrollView holds one direct child, so the other fields sit deeper in the tree and are
   * reached by a descendant search, not as its direct children.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final SquaredImageView ivCopy;

  @NonNull
  public final SquaredImageView ivQrCode;

  @NonNull
  public final SquaredImageView ivSaveScanTag;

  @NonNull
  public final SquaredImageView ivShareNEFT;

  @NonNull
  public final SquaredImageView ivShareScanTag;

  @NonNull
  public final LinearLayout lnrFullPaymentDetails;

  @NonNull
  public final RecyclerView recyclerNEFT;

  @NonNull
  public final RelativeLayout rtlBankDetails;

  @NonNull
  public final RelativeLayout rtlScanTag;

  @NonNull
  public final TextView tvNEFTDesc;

  @NonNull
  public final TextView tvNEFTTitle;

  @NonNull
  public final TextView tvPaytmTitle;

  /**
   * Assigns each argument unchanged with no null checks; bind is the path that guarantees every
   * argument was found.
   */
  public ActivityPaymentDetailsBinding(@NonNull NestedScrollView rootView,
      @NonNull SquaredImageView ivCopy, @NonNull SquaredImageView ivQrCode,
      @NonNull SquaredImageView ivSaveScanTag, @NonNull SquaredImageView ivShareNEFT,
      @NonNull SquaredImageView ivShareScanTag, @NonNull LinearLayout lnrFullPaymentDetails,
      @NonNull RecyclerView recyclerNEFT, @NonNull RelativeLayout rtlBankDetails,
      @NonNull RelativeLayout rtlScanTag, @NonNull TextView tvNEFTDesc,
      @NonNull TextView tvNEFTTitle, @NonNull TextView tvPaytmTitle) {
    this.rootView = rootView;
    this.ivCopy = ivCopy;
    this.ivQrCode = ivQrCode;
    this.ivSaveScanTag = ivSaveScanTag;
    this.ivShareNEFT = ivShareNEFT;
    this.ivShareScanTag = ivShareScanTag;
    this.lnrFullPaymentDetails = lnrFullPaymentDetails;
    this.recyclerNEFT = recyclerNEFT;
    this.rtlBankDetails = rtlBankDetails;
    this.rtlScanTag = rtlScanTag;
    this.tvNEFTDesc = tvNEFTDesc;
    this.tvNEFTTitle = tvNEFTTitle;
    this.tvPaytmTitle = tvPaytmTitle;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root has no container layout params and stays detached until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the returned view is this layout's root rather
    // than parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_payment_details, parent, false);
    if (attachToParent) {
      // parent must not be null here, since addView is called on it whenever attachToParent is
      // true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentDetailsBinding bind(@NonNull View rootView) {
    // Kept outside the labelled block so its last value, the id that failed, is still available
    // for the error message.
    int id;
    // The lookups run in field order and the first null breaks out, so later views are never
    // searched; e.g. a missing rtlBankDetails leaves id at R.id.rtlBankDetails and skips
    // rtlScanTag and the three text views.
    missingId: {
      id = R.id.ivCopy;
      // Returns null when no descendant of rootView has this id; a view of another class under the
      // same id fails the cast at this assignment.
      SquaredImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.ivQrCode;
      SquaredImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.ivSaveScanTag;
      SquaredImageView ivSaveScanTag = ViewBindings.findChildViewById(rootView, id);
      if (ivSaveScanTag == null) {
        break missingId;
      }

      id = R.id.ivShareNEFT;
      SquaredImageView ivShareNEFT = ViewBindings.findChildViewById(rootView, id);
      if (ivShareNEFT == null) {
        break missingId;
      }

      id = R.id.ivShareScanTag;
      SquaredImageView ivShareScanTag = ViewBindings.findChildViewById(rootView, id);
      if (ivShareScanTag == null) {
        break missingId;
      }

      id = R.id.lnrFullPaymentDetails;
      LinearLayout lnrFullPaymentDetails = ViewBindings.findChildViewById(rootView, id);
      if (lnrFullPaymentDetails == null) {
        break missingId;
      }

      id = R.id.recyclerNEFT;
      RecyclerView recyclerNEFT = ViewBindings.findChildViewById(rootView, id);
      if (recyclerNEFT == null) {
        break missingId;
      }

      id = R.id.rtlBankDetails;
      RelativeLayout rtlBankDetails = ViewBindings.findChildViewById(rootView, id);
      if (rtlBankDetails == null) {
        break missingId;
      }

      id = R.id.rtlScanTag;
      RelativeLayout rtlScanTag = ViewBindings.findChildViewById(rootView, id);
      if (rtlScanTag == null) {
        break missingId;
      }

      id = R.id.tvNEFTDesc;
      TextView tvNEFTDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvNEFTDesc == null) {
        break missingId;
      }

      id = R.id.tvNEFTTitle;
      TextView tvNEFTTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNEFTTitle == null) {
        break missingId;
      }

      id = R.id.tvPaytmTitle;
      TextView tvPaytmTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPaytmTitle == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the cast throws ClassCastException if the
      // given root is not a NestedScrollView.
      return new ActivityPaymentDetailsBinding((NestedScrollView) rootView, ivCopy, ivQrCode,
          ivSaveScanTag, ivShareNEFT, ivShareScanTag, lnrFullPaymentDetails, recyclerNEFT,
          rtlBankDetails, rtlScanTag, tvNEFTDesc, tvNEFTTitle, tvPaytmTitle);
    }
    // getResourceName yields a name in the form package:id/entry, so the message identifies the
    // missing view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view surfaces as a NullPointerException whose message carries that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
