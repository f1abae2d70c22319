/*
 * Gives typed, final references to the views of the activity_add_umpire layout, so callers reach
 * the umpire form's text fields, buttons and photo views without their own id lookups. Both
 * inflate overloads end in bind, and a caller holding an already inflated root can call bind
 * directly. bind looks up eighteen child views under the root in a fixed order and passes them,
 * with the root, to the constructor. If any lookup comes back empty it throws instead of returning
 * a half-filled object.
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

public final class ActivityAddUmpireBinding {
  /**
   * Root of the layout. bind casts whatever view it is given to LinearLayout, so the layout's top
   * element has to be a LinearLayout.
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
   * Only stores its arguments and checks nothing itself. The non-null promise on every field rests
   * on the checks in bind, so calling this directly with nulls breaks that promise.
   */
  public ActivityAddUmpireBinding(@NonNull LinearLayout rootView,
      @NonNull AutoCompleteTextView atCity, @NonNull Button btnDone, @NonNull Button btnSaveAndAdd,
      @NonNull EditText edtDay, @NonNull EditText edtExp, @NonNull EditText edtMatches,
      @NonNull EditText edtMonths, @NonNull EditText edtPlayerName,
      @NonNull EditText etPhoneNumber, @NonNull TextInputLayout ilCity,
      @NonNull TextInputLayout ilPhoneNumber, @NonNull CircleImageView imgVPlayerProfilePicture,
      @NonNull TextInputLayout inputPlayerName, @NonNull LinearLayout layoutAddNewplayer,
      @NonNull LinearLayout layoutPhoneNumber, @NonNull LinearLayout relPlayer,
      @NonNull TextView tvAddPhoto, @NonNull TextView tvCountryCode) {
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
  public static ActivityAddUmpireBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and stays
    // detached until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddUmpireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater use it only to build the root's
    // layout params. Attaching by hand afterwards keeps root pointing at the layout's own top
    // view; with attachToRoot true, inflate would return the parent instead.
    View root = inflater.inflate(R.layout.activity_add_umpire, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and parent must then be non-null or this call
      // throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddUmpireBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    // The labeled block sends every failed lookup to the one error path after it. id is reassigned
    // before each lookup, so after a break it still holds the id that was not found.
    missingId: {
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

      // The layout id rel_player is exposed under the camel-case field name relPlayer.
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

      // Reached only after all eighteen lookups succeeded. The cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ActivityAddUmpireBinding((LinearLayout) rootView, atCity, btnDone, btnSaveAndAdd,
          edtDay, edtExp, edtMatches, edtMonths, edtPlayerName, etPhoneNumber, ilCity, ilPhoneNumber,
          imgVPlayerProfilePicture, inputPlayerName, layoutAddNewplayer, layoutPhoneNumber, relPlayer,
          tvAddPhoto, tvCountryCode);
    }
    // Turns the numeric id into its full resource name of the form package:id/entry, such as one
    // ending in id/edtDay, so the message is readable. The label and this local can both be called
    // missingId because Java keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first gap in lookup order is reported: with both edtDay and edtExp absent, the
    // message names edtDay, and edtExp surfaces only after that is fixed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
