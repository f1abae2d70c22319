/*
 * Holds typed references to the views of the activity_add_commentator layout. It follows the same
 * inflate, bind and construct path as the other bindings. inflate creates the tree, optionally
 * adds it to a parent and hands the root to bind. bind looks up eighteen views in a fixed order
 * and throws on the first absent one, so a returned binding always has every field filled. Besides
 * the name, phone, photo and button fields, it also binds a city autocomplete field with its input
 * layout and four plain edit fields.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.AutoCompleteTextView;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityAddCommentatorBinding {
  /**
   * The root LinearLayout, returned unchanged by getRoot; every other field was found below it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AutoCompleteTextView atCity;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final Button btnSaveAndAdd;

  @NonNull
  public final EditText edtDay;

  @NonNull
  public final EditText edtExp;

  @NonNull
  public final EditText edtMatches;

  @NonNull
  public final EditText edtMonths;

  @NonNull
  public final EditText edtPlayerName;

  @NonNull
  public final EditText etPhoneNumber;

  /**
   * ilCity and atCity are looked up separately, so the layout must give both ids even if one
   * contains the other.
   */
  @NonNull
  public final TextInputLayout ilCity;

  @NonNull
  public final TextInputLayout ilPhoneNumber;

  @NonNull
  public final CircleImageView imgVPlayerProfilePicture;

  @NonNull
  public final TextInputLayout inputPlayerName;

  @NonNull
  public final LinearLayout layoutAddNewplayer;

  @NonNull
  public final LinearLayout layoutPhoneNumber;

  @NonNull
  public final LinearLayout relPlayer;

  @NonNull
  public final TextView tvAddPhoto;

  @NonNull
  public final TextView tvCountryCode;

  /**
   * Only assigns the arguments to the final fields, so the references never change after
   * construction and no check is made here.
   */
  public ActivityAddCommentatorBinding(@NonNull LinearLayout rootView,
      @NonNull AutoCompleteTextView atCity, @NonNull Button btnDone, @NonNull Button btnSaveAndAdd,
      @NonNull EditText edtDay, @NonNull EditText edtExp, @NonNull EditText edtMatches,
      @NonNull EditText edtMonths, @NonNull EditText edtPlayerName, @NonNull EditText etPhoneNumber,
      @NonNull TextInputLayout ilCity, @NonNull TextInputLayout ilPhoneNumber,
      @NonNull CircleImageView imgVPlayerProfilePicture, @NonNull TextInputLayout inputPlayerName,
      @NonNull LinearLayout layoutAddNewplayer, @NonNull LinearLayout layoutPhoneNumber,
      @NonNull LinearLayout relPlayer, @NonNull TextView tvAddPhoto,
      @NonNull TextView tvCountryCode) {
    this.rootView = rootView;
    this.atCity = atCity;
    this.btnDone = btnDone;
    this.btnSaveAndAdd = btnSaveAndAdd;
    this.edtDay = edtDay;
    this.edtExp = edtExp;
    this.edtMatches = edtMatches;
    this.edtMonths = edtMonths;
    this.edtPlayerName = edtPlayerName;
    this.etPhoneNumber = etPhoneNumber;
    this.ilCity = ilCity;
    this.ilPhoneNumber = ilPhoneNumber;
    this.imgVPlayerProfilePicture = imgVPlayerProfilePicture;
    this.inputPlayerName = inputPlayerName;
    this.layoutAddNewplayer = layoutAddNewplayer;
    this.layoutPhoneNumber = layoutPhoneNumber;
    this.relPlayer = relPlayer;
    this.tvAddPhoto = tvAddPhoto;
    this.tvCountryCode = tvCountryCode;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddCommentatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with no parent and no attach, which leaves positioning the returned root entirely
    // to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddCommentatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while telling the inflater not to attach lets the root pick up layout
    // parameters for that parent without being added yet.
    View root = inflater.inflate(R.layout.activity_add_commentator, parent, false);
    // A true flag with a null parent fails here, since addView is invoked on parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a layout missing a required view is already
    // attached when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivityAddCommentatorBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // The block is left early on the first null lookup, with id still set to that view's id, so
    // only one missing view is ever reported.
    missingId: {
      // atCity is checked first, so if it is missing together with any other view, the exception
      // names atCity.
      id = R.id.atCity;
      AutoCompleteTextView atCity = ViewBindings.findChildViewById(rootView, id);
      if (atCity == null) {
        break missingId;
      }

      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btnSaveAndAdd;
      Button btnSaveAndAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveAndAdd == null) {
        break missingId;
      }

      // The four edit fields edtDay, edtExp, edtMatches and edtMonths are each required: if any
      // one is absent, binding fails even when the rest of the form is present.
      id = R.id.edtDay;
      EditText edtDay = ViewBindings.findChildViewById(rootView, id);
      if (edtDay == null) {
        break missingId;
      }

      id = R.id.edtExp;
      EditText edtExp = ViewBindings.findChildViewById(rootView, id);
      if (edtExp == null) {
        break missingId;
      }

      id = R.id.edtMatches;
      EditText edtMatches = ViewBindings.findChildViewById(rootView, id);
      if (edtMatches == null) {
        break missingId;
      }

      id = R.id.edtMonths;
      EditText edtMonths = ViewBindings.findChildViewById(rootView, id);
      if (edtMonths == null) {
        break missingId;
      }

      id = R.id.edtPlayerName;
      EditText edtPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (edtPlayerName == null) {
        break missingId;
      }

      id = R.id.etPhoneNumber;
      EditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.ilCity;
      TextInputLayout ilCity = ViewBindings.findChildViewById(rootView, id);
      if (ilCity == null) {
        break missingId;
      }

      id = R.id.ilPhoneNumber;
      TextInputLayout ilPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (ilPhoneNumber == null) {
        break missingId;
      }

      id = R.id.imgVPlayerProfilePicture;
      CircleImageView imgVPlayerProfilePicture = ViewBindings.findChildViewById(rootView, id);
      if (imgVPlayerProfilePicture == null) {
        break missingId;
      }

      id = R.id.inputPlayerName;
      TextInputLayout inputPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (inputPlayerName == null) {
        break missingId;
      }

      id = R.id.layoutAddNewplayer;
      LinearLayout layoutAddNewplayer = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddNewplayer == null) {
        break missingId;
      }

      id = R.id.layoutPhoneNumber;
      LinearLayout layoutPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhoneNumber == null) {
        break missingId;
      }

      // The layout id rel_player is kept in the field relPlayer.
      id = R.id.rel_player;
      LinearLayout relPlayer = ViewBindings.findChildViewById(rootView, id);
      if (relPlayer == null) {
        break missingId;
      }

      id = R.id.tvAddPhoto;
      TextView tvAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvAddPhoto == null) {
        break missingId;
      }

      id = R.id.tvCountryCode;
      TextView tvCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryCode == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeeded. The cast assumes the root view is a
      // LinearLayout and throws ClassCastException if it is not.
      return new ActivityAddCommentatorBinding((LinearLayout) rootView, atCity, btnDone,
          btnSaveAndAdd, edtDay, edtExp, edtMatches, edtMonths, edtPlayerName, etPhoneNumber, ilCity,
          ilPhoneNumber, imgVPlayerProfilePicture, inputPlayerName, layoutAddNewplayer,
          layoutPhoneNumber, relPlayer, tvAddPhoto, tvCountryCode);
    }
    // The numeric id is turned into its package:id/name resource name, so the NullPointerException
    // text identifies the missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
