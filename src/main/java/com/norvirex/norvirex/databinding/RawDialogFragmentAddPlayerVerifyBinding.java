/*
 * Wraps the views of the add-player verification dialog layout so callers get typed, non-null
 * references instead of repeated lookups. A caller either goes through inflate, which creates the
 * layout and hands its root to bind, or passes an already inflated root to bind directly. bind
 * resolves sixteen child IDs in a fixed order and wraps the pin-entry subtree in its own
 * RawPinViewBinding. Only then does it build the object, so an instance returned by bind has every
 * field set, and any absent ID stops the process with an exception instead.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.textfield.TextInputLayout;

public final class RawDialogFragmentAddPlayerVerifyBinding {
  /**
   * Root of the inflated layout; bind casts the view it receives to RelativeLayout, so the
   * layout's top element has to be one.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Both OTP fallback buttons, the centered one and the left one, are required; bind fails if
   * either ID is absent from the layout.
   */
  @NonNull
  public final Button btnDontHaveOtpCenter;

  @NonNull
  public final Button btnDontHaveOtpLeft;

  @NonNull
  public final Button btnResendCode;

  @NonNull
  public final Button btnVerify;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final TextInputLayout ilCode;

  @NonNull
  public final TextInputLayout ilEmail;

  @NonNull
  public final CircleImageView imgPlayer;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout linearLayoutGrid;

  /**
   * Holds a nested binding rather than a plain View; bind creates it from the view found under the
   * ID raw_pin_view.
   */
  @NonNull
  public final RawPinViewBinding rawPinView;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvPlayerName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only stores the given references without checking them; bind is the path that ensures every
   * argument was found in the layout.
   */
  public RawDialogFragmentAddPlayerVerifyBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnDontHaveOtpCenter, @NonNull Button btnDontHaveOtpLeft,
      @NonNull Button btnResendCode, @NonNull Button btnVerify, @NonNull EditText etCode,
      @NonNull EditText etEmail, @NonNull TextInputLayout ilCode, @NonNull TextInputLayout ilEmail,
      @NonNull CircleImageView imgPlayer, @NonNull ImageView ivClose,
      @NonNull LinearLayout linearLayoutGrid, @NonNull RawPinViewBinding rawPinView,
      @NonNull TextView tvDesc, @NonNull TextView tvNumber, @NonNull TextView tvPlayerName,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnDontHaveOtpCenter = btnDontHaveOtpCenter;
    this.btnDontHaveOtpLeft = btnDontHaveOtpLeft;
    this.btnResendCode = btnResendCode;
    this.btnVerify = btnVerify;
    this.etCode = etCode;
    this.etEmail = etEmail;
    this.ilCode = ilCode;
    this.ilEmail = ilEmail;
    this.imgPlayer = imgPlayer;
    this.ivClose = ivClose;
    this.linearLayoutGrid = linearLayoutGrid;
    this.rawPinView = rawPinView;
    this.tvDesc = tvDesc;
    this.tvNumber = tvNumber;
    this.tvPlayerName = tvPlayerName;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the verification layout and binds it. The parent is passed to the inflater only to
   * supply layout parameters, and attachToParent decides whether the view is added, so
   * attachToParent true needs a non-null parent.
   */
  @NonNull
  public static RawDialogFragmentAddPlayerVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.raw_dialog_fragment_add_player_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each child from an already inflated root and returns a binding, or throws
   * NullPointerException naming the first absent ID.
   */
  @NonNull
  public static RawDialogFragmentAddPlayerVerifyBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Every lookup failure breaks out of this labelled block, skipping the return, with id still
    // holding the ID that failed. For example, if the layout lacks etCode, the four buttons
    // resolve, id is set to R.id.etCode and the lookup returns null. The remaining eleven IDs are
    // then never checked.
    missingId: {
      id = R.id.btnDontHaveOtpCenter;
      Button btnDontHaveOtpCenter = ViewBindings.findChildViewById(rootView, id);
      if (btnDontHaveOtpCenter == null) {
        break missingId;
      }

      id = R.id.btnDontHaveOtpLeft;
      Button btnDontHaveOtpLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnDontHaveOtpLeft == null) {
        break missingId;
      }

      id = R.id.btnResendCode;
      Button btnResendCode = ViewBindings.findChildViewById(rootView, id);
      if (btnResendCode == null) {
        break missingId;
      }

      id = R.id.btnVerify;
      Button btnVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnVerify == null) {
        break missingId;
      }

      id = R.id.etCode;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.etEmail;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.ilCode;
      TextInputLayout ilCode = ViewBindings.findChildViewById(rootView, id);
      if (ilCode == null) {
        break missingId;
      }

      id = R.id.ilEmail;
      TextInputLayout ilEmail = ViewBindings.findChildViewById(rootView, id);
      if (ilEmail == null) {
        break missingId;
      }

      id = R.id.imgPlayer;
      CircleImageView imgPlayer = ViewBindings.findChildViewById(rootView, id);
      if (imgPlayer == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.linearLayoutGrid;
      LinearLayout linearLayoutGrid = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutGrid == null) {
        break missingId;
      }

      id = R.id.raw_pin_view;
      View rawPinView = ViewBindings.findChildViewById(rootView, id);
      if (rawPinView == null) {
        break missingId;
      }
      // The included pin layout is bound here, before the remaining text views are looked up, so
      // its binding is created even if a later ID turns out to be missing.
      RawPinViewBinding binding_rawPinView = RawPinViewBinding.bind(rawPinView);

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvPlayerName;
      TextView tvPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed; a root that is not a RelativeLayout
      // throws ClassCastException at this point.
      return new RawDialogFragmentAddPlayerVerifyBinding((RelativeLayout) rootView,
          btnDontHaveOtpCenter, btnDontHaveOtpLeft, btnResendCode, btnVerify, etCode, etEmail,
          ilCode, ilEmail, imgPlayer, ivClose, linearLayoutGrid, binding_rawPinView, tvDesc,
          tvNumber, tvPlayerName, tvTitle);
    }
    // Turns the numeric ID into its resource name so the exception message identifies the missing
    // view, as in the etCode case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
