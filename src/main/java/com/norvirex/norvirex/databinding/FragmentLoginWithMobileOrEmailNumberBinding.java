/*
 * Gives typed access to the fragment_login_with_mobile_or_email_number layout under a LinearLayout
 * root: two buttons, email and mobile text fields, back and flag images, an inner mobile layout,
 * country-code and title texts, and an included error view wrapped in RawErrorBinding. Both
 * inflate overloads create the tree and pass it to bind. bind checks all ten ids in a fixed order,
 * wraps the included view, and returns a binding only when every view is present.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * Typed references to the views of the fragment_login_with_mobile_or_email_number layout.
 * Instances come from bind, which fills every field or throws.
 */
public final class FragmentLoginWithMobileOrEmailNumberBinding {
  /**
   * rootView is private and reachable only through getRoot. The public fields give the child
   * views.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLatsPlay;

  @NonNull
  public final Button btnPinLogin;

  @NonNull
  public final EditText edtEmail;

  @NonNull
  public final EditText edtMobileNumber;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivFlag;

  /**
   * This is a LinearLayout found below the root by its own id. It is distinct from rootView.
   */
  @NonNull
  public final LinearLayout layMobile;

  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final TextView tvTitle;

  /**
   * This field holds the nested binding for the included view with id viewError, not that raw
   * View.
   */
  @NonNull
  public final RawErrorBinding viewError;

  private FragmentLoginWithMobileOrEmailNumberBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnLatsPlay, @NonNull Button btnPinLogin, @NonNull EditText edtEmail,
      @NonNull EditText edtMobileNumber, @NonNull AppCompatImageView ivBack,
      @NonNull ImageView ivFlag, @NonNull LinearLayout layMobile, @NonNull TextView tvCountryCode,
      @NonNull TextView tvTitle, @NonNull RawErrorBinding viewError) {
    this.rootView = rootView;
    this.btnLatsPlay = btnLatsPlay;
    this.btnPinLogin = btnPinLogin;
    this.edtEmail = edtEmail;
    this.edtMobileNumber = edtMobileNumber;
    this.ivBack = ivBack;
    this.ivFlag = ivFlag;
    this.layMobile = layMobile;
    this.tvCountryCode = tvCountryCode;
    this.tvTitle = tvTitle;
    this.viewError = viewError;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginWithMobileOrEmailNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginWithMobileOrEmailNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, shapes the layout params only. Attachment happens afterwards through
    // addView, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_login_with_mobile_or_email_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginWithMobileOrEmailNumberBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which names it in the exception.
    int id;
    missingId: {
      // Ten lookups run in this order: btnLatsPlay, btnPinLogin, edtEmail, edtMobileNumber,
      // ivBack, ivFlag, layMobile, tvCountryCode, tvTitle, viewError. For example, if edtEmail and
      // tvTitle are both absent, the loop stops at edtEmail, and only edtEmail is named.
      id = R.id.btnLatsPlay;
      Button btnLatsPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnLatsPlay == null) {
        break missingId;
      }

      id = R.id.btnPinLogin;
      Button btnPinLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnPinLogin == null) {
        break missingId;
      }

      id = R.id.edtEmail;
      EditText edtEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.edtMobileNumber;
      EditText edtMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtMobileNumber == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivFlag;
      ImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivFlag == null) {
        break missingId;
      }

      id = R.id.layMobile;
      LinearLayout layMobile = ViewBindings.findChildViewById(rootView, id);
      if (layMobile == null) {
        break missingId;
      }

      id = R.id.tvCountryCode;
      TextView tvCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryCode == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewError;
      View viewError = ViewBindings.findChildViewById(rootView, id);
      if (viewError == null) {
        break missingId;
      }
      // The nested binding is created only after the null check on viewError. Failures inside
      // RawErrorBinding.bind propagate from that call.
      RawErrorBinding binding_viewError = RawErrorBinding.bind(viewError);

      // All ten views are known to exist here. A root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new FragmentLoginWithMobileOrEmailNumberBinding((LinearLayout) rootView, btnLatsPlay,
          btnPinLogin, edtEmail, edtMobileNumber, ivBack, ivFlag, layMobile, tvCountryCode, tvTitle,
          binding_viewError);
    }
    // id holds the first id that was not found. getResourceName expands it to package:type/entry
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
