/*
 * Exposes the views of the activity_mobile_verification layout as typed final fields, so callers
 * avoid repeated id lookups. A caller either calls inflate, which inflates the layout and passes
 * its root to bind, or calls bind on a root it already has. bind finds each of the 26 required
 * children by id and wraps the two included layouts in their own binding objects. It builds the
 * instance only after all of them are found; otherwise it throws and never returns a partial
 * binding. The root must be a LinearLayout, because bind casts it to one.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityMobileVerificationBinding {
  /**
   * The view handed to bind, cast to LinearLayout; getRoot returns this same reference as the view
   * to display or attach.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnDone;

  /**
   * Declared as a TextView rather than a Button, so the element under btnResend must be a TextView
   * of this class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView btnResend;

  @NonNull
  public final Button btnSkip;

  @NonNull
  public final Button btnVerifyOtp;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final ImageView gifImageView;

  @NonNull
  public final TextInputLayout ilCode;

  @NonNull
  public final TextInputLayout ilPhoneNumber;

  @NonNull
  public final CardView imgDivider;

  @NonNull
  public final LinearLayout layBottom;

  @NonNull
  public final LinearLayout layDone;

  /**
   * A nested binding for an included layout rather than a view. bind builds it from the child
   * found under layoutNoInternet, and that layout's inner views are reached through this object.
   */
  @NonNull
  public final RawNoInternetConnectionBinding layoutNoInternet;

  @NonNull
  public final LinearLayout layoutPhoneNumber;

  @NonNull
  public final LinearLayout layoutSignUp;

  @NonNull
  public final LinearLayout layoutVerification;

  /**
   * Also a nested binding, built by RawSignupBinding.bind from the child found under rawSignUp.
   */
  @NonNull
  public final RawSignupBinding rawSignUp;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvActivationCode;

  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvForgotPinMsg;

  @NonNull
  public final TextView tvLinkAccountTilet;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvSmsAcknoledge;

  @NonNull
  public final TextView tvTimer;

  /**
   * Stores every reference as given, with no checks. The NonNull annotations are not enforced at
   * run time, so code that calls this constructor directly must supply each view itself and can
   * mix views from different trees.
   */
  public ActivityMobileVerificationBinding(@NonNull LinearLayout rootView, @NonNull Button btnDone,
      @NonNull TextView btnResend, @NonNull Button btnSkip, @NonNull Button btnVerifyOtp,
      @NonNull EditText etCode, @NonNull EditText etPhoneNumber, @NonNull ImageView gifImageView,
      @NonNull TextInputLayout ilCode, @NonNull TextInputLayout ilPhoneNumber,
      @NonNull CardView imgDivider, @NonNull LinearLayout layBottom, @NonNull LinearLayout layDone,
      @NonNull RawNoInternetConnectionBinding layoutNoInternet,
      @NonNull LinearLayout layoutPhoneNumber, @NonNull LinearLayout layoutSignUp,
      @NonNull LinearLayout layoutVerification, @NonNull RawSignupBinding rawSignUp,
      @NonNull ScrollView scrollView, @NonNull TextView tvActivationCode,
      @NonNull TextView tvCountryCode, @NonNull TextView tvError, @NonNull TextView tvForgotPinMsg,
      @NonNull TextView tvLinkAccountTilet, @NonNull TextView tvPhoneNumber,
      @NonNull TextView tvSmsAcknoledge, @NonNull TextView tvTimer) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.btnResend = btnResend;
    this.btnSkip = btnSkip;
    this.btnVerifyOtp = btnVerifyOtp;
    this.etCode = etCode;
    this.etPhoneNumber = etPhoneNumber;
    this.gifImageView = gifImageView;
    this.ilCode = ilCode;
    this.ilPhoneNumber = ilPhoneNumber;
    this.imgDivider = imgDivider;
    this.layBottom = layBottom;
    this.layDone = layDone;
    this.layoutNoInternet = layoutNoInternet;
    this.layoutPhoneNumber = layoutPhoneNumber;
    this.layoutSignUp = layoutSignUp;
    this.layoutVerification = layoutVerification;
    this.rawSignUp = rawSignUp;
    this.scrollView = scrollView;
    this.tvActivationCode = tvActivationCode;
    this.tvCountryCode = tvCountryCode;
    this.tvError = tvError;
    this.tvForgotPinMsg = tvForgotPinMsg;
    this.tvLinkAccountTilet = tvLinkAccountTilet;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvSmsAcknoledge = tvSmsAcknoledge;
    this.tvTimer = tvTimer;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no container type to build
   * layout params from; the caller attaches the returned root later.
   */
  @NonNull
  public static ActivityMobileVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMobileVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params that match the parent's
    // type, while the next lines decide whether to attach.
    View root = inflater.inflate(R.layout.activity_mobile_verification, parent, false);
    // When attachToParent is true, parent must not be null or addView throws. The root is attached
    // before bind runs, so if bind then throws, the view stays in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree holds these ids, including one inflated elsewhere. rootView
   * itself must be a LinearLayout.
   */
  @NonNull
  public static ActivityMobileVerificationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported after the block.
    int id;
    // A break leaves id holding the lookup that just failed, and later lookups never run. With
    // btnDone and tvTimer both absent, only btnDone is named in the error.
    missingId: {
      id = R.id.btnDone;
      // findChildViewById returns null when no descendant has the id. The result is cast to Button
      // on assignment, so a view of another class under this id throws ClassCastException instead
      // of taking the missing-id path.
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btnResend;
      TextView btnResend = ViewBindings.findChildViewById(rootView, id);
      if (btnResend == null) {
        break missingId;
      }

      id = R.id.btnSkip;
      Button btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.btnVerifyOtp;
      Button btnVerifyOtp = ViewBindings.findChildViewById(rootView, id);
      if (btnVerifyOtp == null) {
        break missingId;
      }

      id = R.id.etCode;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.etPhoneNumber;
      EditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.gifImageView;
      ImageView gifImageView = ViewBindings.findChildViewById(rootView, id);
      if (gifImageView == null) {
        break missingId;
      }

      id = R.id.ilCode;
      TextInputLayout ilCode = ViewBindings.findChildViewById(rootView, id);
      if (ilCode == null) {
        break missingId;
      }

      id = R.id.ilPhoneNumber;
      TextInputLayout ilPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (ilPhoneNumber == null) {
        break missingId;
      }

      id = R.id.imgDivider;
      CardView imgDivider = ViewBindings.findChildViewById(rootView, id);
      if (imgDivider == null) {
        break missingId;
      }

      id = R.id.layBottom;
      LinearLayout layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.layDone;
      LinearLayout layDone = ViewBindings.findChildViewById(rootView, id);
      if (layDone == null) {
        break missingId;
      }

      id = R.id.layoutNoInternet;
      // Kept as a plain View, because the included layout's contents are resolved by its own
      // binding on the next step.
      View layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
        break missingId;
      }
      // Runs straight after the lookup, so any exception from the nested bind propagates from
      // here, before the ids that follow are checked.
      RawNoInternetConnectionBinding binding_layoutNoInternet = RawNoInternetConnectionBinding.bind(layoutNoInternet);

      id = R.id.layoutPhoneNumber;
      LinearLayout layoutPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhoneNumber == null) {
        break missingId;
      }

      id = R.id.layoutSignUp;
      LinearLayout layoutSignUp = ViewBindings.findChildViewById(rootView, id);
      if (layoutSignUp == null) {
        break missingId;
      }

      id = R.id.layoutVerification;
      LinearLayout layoutVerification = ViewBindings.findChildViewById(rootView, id);
      if (layoutVerification == null) {
        break missingId;
      }

      id = R.id.rawSignUp;
      View rawSignUp = ViewBindings.findChildViewById(rootView, id);
      if (rawSignUp == null) {
        break missingId;
      }
      // Same pattern as layoutNoInternet: any exception from the nested bind escapes ahead of the
      // scrollView and TextView checks.
      RawSignupBinding binding_rawSignUp = RawSignupBinding.bind(rawSignUp);

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvActivationCode;
      TextView tvActivationCode = ViewBindings.findChildViewById(rootView, id);
      if (tvActivationCode == null) {
        break missingId;
      }

      id = R.id.tvCountryCode;
      TextView tvCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryCode == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvForgotPinMsg;
      TextView tvForgotPinMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPinMsg == null) {
        break missingId;
      }

      id = R.id.tvLinkAccountTilet;
      TextView tvLinkAccountTilet = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkAccountTilet == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumber;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tvSmsAcknoledge;
      TextView tvSmsAcknoledge = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsAcknoledge == null) {
        break missingId;
      }

      id = R.id.tvTimer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      // Reached only when all 26 lookups succeeded. The cast of the root happens here last, so a
      // root of the wrong class is reported only when every child exists.
      return new ActivityMobileVerificationBinding((LinearLayout) rootView, btnDone, btnResend,
          btnSkip, btnVerifyOtp, etCode, etPhoneNumber, gifImageView, ilCode, ilPhoneNumber,
          imgDivider, layBottom, layDone, binding_layoutNoInternet, layoutPhoneNumber, layoutSignUp,
          layoutVerification, binding_rawSignUp, scrollView, tvActivationCode, tvCountryCode,
          tvError, tvForgotPinMsg, tvLinkAccountTilet, tvPhoneNumber, tvSmsAcknoledge, tvTimer);
    }
    // Converts the numeric id into its package:type/entry resource name for the message. The local
    // may reuse the label's name because Java keeps labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is signalled as a NullPointerException, so a handler for any other exception
    // type will not catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
