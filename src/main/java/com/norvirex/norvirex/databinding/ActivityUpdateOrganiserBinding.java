/*
 * Inflates the organiser update layout, whose root is a NestedScrollView, and gives typed
 * references to its text fields, input wrappers, checkbox, image and buttons. Both inflate
 * overloads lead into bind. bind looks up each child ID in declaration order and throws, naming
 * the first ID that is absent; otherwise it builds an immutable holder of all the views.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.CheckBox;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.MultiAutoCompleteTextView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityUpdateOrganiserBinding {
  /**
   * bind's final cast requires this type at the root; the LinearLayout relPlayer is a child found
   * by ID, not the root.
   */
  public final NestedScrollView rootView;

  public final MultiAutoCompleteTextView atCity;

  public final Button btnCancel;

  public final Button btnUpdate;

  public final CheckBox cbContact;

  public final EditText edtAboutCoach;

  public final EditText etName;

  public final EditText etPhoneNumber;

  /**
   * The TextInputLayout wrappers are bound separately from the EditText and
   * MultiAutoCompleteTextView fields, so a wrapper and the field inside it are reached through
   * different references.
   */
  public final TextInputLayout ilCity;

  public final TextInputLayout ilPhoneNumber;

  public final CircleImageView imgVPlayerProfilePicture;

  public final TextInputLayout inputPlayerName;

  public final LinearLayout relPlayer;

  public final TextView tvAddPhoto;

  public final TextView tvContact;

  public ActivityUpdateOrganiserBinding(NestedScrollView rootView,
      MultiAutoCompleteTextView atCity, Button btnCancel, Button btnUpdate, CheckBox cbContact,
      EditText edtAboutCoach, EditText etName, EditText etPhoneNumber, TextInputLayout ilCity,
      TextInputLayout ilPhoneNumber, CircleImageView imgVPlayerProfilePicture,
      TextInputLayout inputPlayerName, LinearLayout relPlayer, TextView tvAddPhoto,
      TextView tvContact) {
    this.rootView = rootView;
    this.atCity = atCity;
    this.btnCancel = btnCancel;
    this.btnUpdate = btnUpdate;
    this.cbContact = cbContact;
    this.edtAboutCoach = edtAboutCoach;
    this.etName = etName;
    this.etPhoneNumber = etPhoneNumber;
    this.ilCity = ilCity;
    this.ilPhoneNumber = ilPhoneNumber;
    this.imgVPlayerProfilePicture = imgVPlayerProfilePicture;
    this.inputPlayerName = inputPlayerName;
    this.relPlayer = relPlayer;
    this.tvAddPhoto = tvAddPhoto;
    this.tvContact = tvContact;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateOrganiserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateOrganiserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout root, not parent, comes back for binding; a true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_update_organiser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateOrganiserBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is stored in id before its lookup, so a break leaves the failing ID there for the
    // message built after the block.
    missingId: {
      id = R.id.atCity;
      MultiAutoCompleteTextView atCity = ViewBindings.findChildViewById(rootView, id);
      if (atCity == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnUpdate;
      Button btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.cbContact;
      CheckBox cbContact = ViewBindings.findChildViewById(rootView, id);
      if (cbContact == null) {
        break missingId;
      }

      id = R.id.edtAboutCoach;
      EditText edtAboutCoach = ViewBindings.findChildViewById(rootView, id);
      if (edtAboutCoach == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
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

      // Uses R.id.rel_player, the only underscored ID in this file, while the field is named
      // relPlayer, so layout searches must use the underscored form.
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

      id = R.id.tvContact;
      TextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      // The cast to NestedScrollView happens after all lookups, so a wrong root type with every
      // child present raises ClassCastException, not the missing-ID exception. The three EditText
      // arguments sit side by side with the same type, so swapping them would compile and bind the
      // wrong fields.
      return new ActivityUpdateOrganiserBinding((NestedScrollView) rootView, atCity, btnCancel,
          btnUpdate, cbContact, edtAboutCoach, etName, etPhoneNumber, ilCity, ilPhoneNumber,
          imgVPlayerProfilePicture, inputPlayerName, relPlayer, tvAddPhoto, tvContact);
    }
    // For example, if every view before tvContact exists and tvContact is missing, id is
    // R.id.tvContact and the message ends with its name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
