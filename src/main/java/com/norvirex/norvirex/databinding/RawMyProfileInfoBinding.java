/*
 * Binds a form layout rooted at a NestedScrollView, giving typed fields for its editable inputs
 * and their TextInputLayout wrappers, three RadioButtons, three AppCompatSpinners, several
 * RelativeLayout rows, a CircleImageView and a Button. Callers either call inflate, which creates
 * the view tree and then delegates to bind, or pass an existing tree straight to bind. bind checks
 * thirty-one child ids in a fixed order and throws on the first one that is absent, so a returned
 * instance has no null field. nestedScrollView is taken from the root by cast rather than by
 * lookup, so it and rootView are the same object.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.RadioButton;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.textfield.TextInputLayout;

public final class RawMyProfileInfoBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final Button btnUpdate;

  @NonNull
  public final EditText edtEmail;

  /**
   * The only input held as a plain AutoCompleteTextView; the other editable fields use the
   * project's EditText type.
   */
  @NonNull
  public final AutoCompleteTextView edtLocation;

  @NonNull
  public final EditText edtMobile;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final EditText edtPin;

  @NonNull
  public final EditText edtWebsite;

  @NonNull
  public final TextInputLayout ilEmail;

  @NonNull
  public final TextInputLayout ilMobile;

  @NonNull
  public final TextInputLayout ilPin;

  @NonNull
  public final TextInputLayout ilWebsite;

  @NonNull
  public final CircleImageView imgVPlayerProfilePicture;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final LinearLayout lnrPlayerInfo;

  /**
   * Not a separate child view: bind assigns the root here, so this field always refers to the same
   * object as rootView.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RadioButton radioFemale;

  @NonNull
  public final RadioButton radioMale;

  @NonNull
  public final RadioButton radioNotToSay;

  @NonNull
  public final RelativeLayout rltProfilePhoto;

  @NonNull
  public final RelativeLayout rtlDOB;

  @NonNull
  public final RelativeLayout rtlEmail;

  @NonNull
  public final RelativeLayout rtlMobile;

  @NonNull
  public final RelativeLayout rtlPin;

  @NonNull
  public final AppCompatSpinner spinBatingStyle;

  @NonNull
  public final AppCompatSpinner spinBowlingStyle;

  @NonNull
  public final AppCompatSpinner spinPlayingRole;

  @NonNull
  public final TextInputLayout tilDOB;

  @NonNull
  public final TextView tvAddPhoto;

  @NonNull
  public final TextView tvChangeEmail;

  @NonNull
  public final TextView tvChangeMobile;

  @NonNull
  public final TextView tvChangePin;

  /**
   * Held as EditText rather than TextView, so the lookup result must be an EditText; a view of
   * another class under this id throws ClassCastException in bind.
   */
  @NonNull
  public final EditText tvDOB;

  /**
   * Assigns the thirty-three views as given, with no checks; to match what bind produces, pass the
   * root for both rootView and nestedScrollView.
   */
  public RawMyProfileInfoBinding(@NonNull NestedScrollView rootView, @NonNull Button btnUpdate,
      @NonNull EditText edtEmail, @NonNull AutoCompleteTextView edtLocation,
      @NonNull EditText edtMobile, @NonNull EditText edtName, @NonNull EditText edtPin,
      @NonNull EditText edtWebsite, @NonNull TextInputLayout ilEmail,
      @NonNull TextInputLayout ilMobile, @NonNull TextInputLayout ilPin,
      @NonNull TextInputLayout ilWebsite, @NonNull CircleImageView imgVPlayerProfilePicture,
      @NonNull ImageView ivClear, @NonNull LinearLayout lnrPlayerInfo,
      @NonNull NestedScrollView nestedScrollView, @NonNull RadioButton radioFemale,
      @NonNull RadioButton radioMale, @NonNull RadioButton radioNotToSay,
      @NonNull RelativeLayout rltProfilePhoto, @NonNull RelativeLayout rtlDOB,
      @NonNull RelativeLayout rtlEmail, @NonNull RelativeLayout rtlMobile,
      @NonNull RelativeLayout rtlPin, @NonNull AppCompatSpinner spinBatingStyle,
      @NonNull AppCompatSpinner spinBowlingStyle, @NonNull AppCompatSpinner spinPlayingRole,
      @NonNull TextInputLayout tilDOB, @NonNull TextView tvAddPhoto,
      @NonNull TextView tvChangeEmail, @NonNull TextView tvChangeMobile,
      @NonNull TextView tvChangePin, @NonNull EditText tvDOB) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.edtEmail = edtEmail;
    this.edtLocation = edtLocation;
    this.edtMobile = edtMobile;
    this.edtName = edtName;
    this.edtPin = edtPin;
    this.edtWebsite = edtWebsite;
    this.ilEmail = ilEmail;
    this.ilMobile = ilMobile;
    this.ilPin = ilPin;
    this.ilWebsite = ilWebsite;
    this.imgVPlayerProfilePicture = imgVPlayerProfilePicture;
    this.ivClear = ivClear;
    this.lnrPlayerInfo = lnrPlayerInfo;
    this.nestedScrollView = nestedScrollView;
    this.radioFemale = radioFemale;
    this.radioMale = radioMale;
    this.radioNotToSay = radioNotToSay;
    this.rltProfilePhoto = rltProfilePhoto;
    this.rtlDOB = rtlDOB;
    this.rtlEmail = rtlEmail;
    this.rtlMobile = rtlMobile;
    this.rtlPin = rtlPin;
    this.spinBatingStyle = spinBatingStyle;
    this.spinBowlingStyle = spinBowlingStyle;
    this.spinPlayingRole = spinPlayingRole;
    this.tilDOB = tilDOB;
    this.tvAddPhoto = tvAddPhoto;
    this.tvChangeEmail = tvChangeEmail;
    this.tvChangeMobile = tvChangeMobile;
    this.tvChangePin = tvChangePin;
    this.tvDOB = tvDOB;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static RawMyProfileInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout attributes produce no LayoutParams until the
    // view is later added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawMyProfileInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here so that inflate returns the layout's own root, not the
    // parent; the parent, when given, is still used to build the root's LayoutParams.
    View root = inflater.inflate(R.layout.raw_my_profile_info, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the layout root itself, which its NestedScrollView casts depend on.
    return bind(root);
  }

  @NonNull
  public static RawMyProfileInfoBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Lookups run in the listed order, and the first null leaves id pointing at that view. For
    // example, if btnUpdate and edtEmail are found but edtLocation is not, the exception names
    // edtLocation and the remaining twenty-eight ids are never searched.
    missingId: {
      id = R.id.btnUpdate;
      Button btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.edtEmail;
      EditText edtEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.edtLocation;
      AutoCompleteTextView edtLocation = ViewBindings.findChildViewById(rootView, id);
      if (edtLocation == null) {
        break missingId;
      }

      id = R.id.edtMobile;
      EditText edtMobile = ViewBindings.findChildViewById(rootView, id);
      if (edtMobile == null) {
        break missingId;
      }

      id = R.id.edtName;
      EditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.edtPin;
      EditText edtPin = ViewBindings.findChildViewById(rootView, id);
      if (edtPin == null) {
        break missingId;
      }

      id = R.id.edtWebsite;
      EditText edtWebsite = ViewBindings.findChildViewById(rootView, id);
      if (edtWebsite == null) {
        break missingId;
      }

      id = R.id.ilEmail;
      TextInputLayout ilEmail = ViewBindings.findChildViewById(rootView, id);
      if (ilEmail == null) {
        break missingId;
      }

      id = R.id.ilMobile;
      TextInputLayout ilMobile = ViewBindings.findChildViewById(rootView, id);
      if (ilMobile == null) {
        break missingId;
      }

      id = R.id.ilPin;
      TextInputLayout ilPin = ViewBindings.findChildViewById(rootView, id);
      if (ilPin == null) {
        break missingId;
      }

      id = R.id.ilWebsite;
      TextInputLayout ilWebsite = ViewBindings.findChildViewById(rootView, id);
      if (ilWebsite == null) {
        break missingId;
      }

      id = R.id.imgVPlayerProfilePicture;
      CircleImageView imgVPlayerProfilePicture = ViewBindings.findChildViewById(rootView, id);
      if (imgVPlayerProfilePicture == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.lnrPlayerInfo;
      LinearLayout lnrPlayerInfo = ViewBindings.findChildViewById(rootView, id);
      if (lnrPlayerInfo == null) {
        break missingId;
      }

      // The root is taken by cast because the child search only covers views beneath the root. A
      // root of another type therefore throws ClassCastException here, before the radio button
      // lookups run.
      NestedScrollView nestedScrollView = (NestedScrollView) rootView;

      id = R.id.radioFemale;
      RadioButton radioFemale = ViewBindings.findChildViewById(rootView, id);
      if (radioFemale == null) {
        break missingId;
      }

      id = R.id.radioMale;
      RadioButton radioMale = ViewBindings.findChildViewById(rootView, id);
      if (radioMale == null) {
        break missingId;
      }

      id = R.id.radioNotToSay;
      RadioButton radioNotToSay = ViewBindings.findChildViewById(rootView, id);
      if (radioNotToSay == null) {
        break missingId;
      }

      id = R.id.rltProfilePhoto;
      RelativeLayout rltProfilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (rltProfilePhoto == null) {
        break missingId;
      }

      id = R.id.rtlDOB;
      RelativeLayout rtlDOB = ViewBindings.findChildViewById(rootView, id);
      if (rtlDOB == null) {
        break missingId;
      }

      id = R.id.rtlEmail;
      RelativeLayout rtlEmail = ViewBindings.findChildViewById(rootView, id);
      if (rtlEmail == null) {
        break missingId;
      }

      id = R.id.rtlMobile;
      RelativeLayout rtlMobile = ViewBindings.findChildViewById(rootView, id);
      if (rtlMobile == null) {
        break missingId;
      }

      id = R.id.rtlPin;
      RelativeLayout rtlPin = ViewBindings.findChildViewById(rootView, id);
      if (rtlPin == null) {
        break missingId;
      }

      id = R.id.spinBatingStyle;
      AppCompatSpinner spinBatingStyle = ViewBindings.findChildViewById(rootView, id);
      if (spinBatingStyle == null) {
        break missingId;
      }

      id = R.id.spinBowlingStyle;
      AppCompatSpinner spinBowlingStyle = ViewBindings.findChildViewById(rootView, id);
      if (spinBowlingStyle == null) {
        break missingId;
      }

      id = R.id.spinPlayingRole;
      AppCompatSpinner spinPlayingRole = ViewBindings.findChildViewById(rootView, id);
      if (spinPlayingRole == null) {
        break missingId;
      }

      id = R.id.tilDOB;
      TextInputLayout tilDOB = ViewBindings.findChildViewById(rootView, id);
      if (tilDOB == null) {
        break missingId;
      }

      id = R.id.tvAddPhoto;
      TextView tvAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvAddPhoto == null) {
        break missingId;
      }

      id = R.id.tvChangeEmail;
      TextView tvChangeEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeEmail == null) {
        break missingId;
      }

      id = R.id.tvChangeMobile;
      TextView tvChangeMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeMobile == null) {
        break missingId;
      }

      id = R.id.tvChangePin;
      TextView tvChangePin = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePin == null) {
        break missingId;
      }

      id = R.id.tvDOB;
      EditText tvDOB = ViewBindings.findChildViewById(rootView, id);
      if (tvDOB == null) {
        break missingId;
      }

      // The root is cast again for rootView; both casts give the same object, so rootView and
      // nestedScrollView are identical in every instance bind returns.
      return new RawMyProfileInfoBinding((NestedScrollView) rootView, btnUpdate, edtEmail,
          edtLocation, edtMobile, edtName, edtPin, edtWebsite, ilEmail, ilMobile, ilPin, ilWebsite,
          imgVPlayerProfilePicture, ivClear, lnrPlayerInfo, nestedScrollView, radioFemale,
          radioMale, radioNotToSay, rltProfilePhoto, rtlDOB, rtlEmail, rtlMobile, rtlPin,
          spinBatingStyle, spinBowlingStyle, spinPlayingRole, tilDOB, tvAddPhoto, tvChangeEmail,
          tvChangeMobile, tvChangePin, tvDOB);
    }
    // Reached only by a break out of the labelled block; id holds the first missing view, and
    // getResourceName gives its readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
