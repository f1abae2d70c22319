/*
 * Gives typed access to the views of the fragment_add_player_via_nationalid layout: edit texts,
 * input wrappers, radio buttons and groups, an image and text views. Either inflate overload ends
 * in bind, which resolves each required child by id in a fixed order. bind builds the binding only
 * when all of them are present; otherwise it throws with the name of the first missing id.
 * Instances share no state: each binding refers to the one view tree it was bound to, and its
 * fields never change after construction.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.RadioButton;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentAddPlayerViaNationalidBinding {
  /**
   * Top-level view of the layout. bind casts the view it receives, so the layout must start with a
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final EditText edtCountryCode;

  @NonNull
  public final EditText edtMobileNumber;

  @NonNull
  public final EditText edtUniqueId;

  @NonNull
  public final EditText etAssociationId;

  @NonNull
  public final EditText etNationalId;

  @NonNull
  public final EditText etSchoolId;

  @NonNull
  public final EditText etSearchName;

  /**
   * A Material TextInputLayout, whereas the edit texts use the project's own EditText type. Like
   * the til fields it is looked up by its own id, and the binding does not record which edit text
   * sits inside it.
   */
  @NonNull
  public final TextInputLayout ilName;

  /**
   * CircleImageView comes from the project's view package, so the view at this id must be that
   * class or a subclass for the cast in bind to succeed.
   */
  @NonNull
  public final CircleImageView imgVPlayerProfilePicture;

  @NonNull
  public final LinearLayout layoutAddNewplayer;

  @NonNull
  public final LinearLayout layoutNationalId;

  @NonNull
  public final LinearLayout llNumber;

  @NonNull
  public final LinearLayout llUniqueId;

  /**
   * The five radio buttons and two radio groups are stored as independent fields. The binding does
   * not record which group holds which button; that nesting exists only in the layout.
   */
  @NonNull
  public final RadioButton rbAssociationId;

  @NonNull
  public final RadioButton rbMobile;

  @NonNull
  public final RadioButton rbNationalId;

  @NonNull
  public final RadioButton rbPlayerId;

  @NonNull
  public final RadioButton rbSchoolId;

  @NonNull
  public final RadioGroup rgAddViaId;

  @NonNull
  public final RadioGroup rgAddViaUniqueId;

  @NonNull
  public final TextInputLayout tilAssociationId;

  @NonNull
  public final TextInputLayout tilMobile;

  @NonNull
  public final TextInputLayout tilNationalId;

  @NonNull
  public final TextInputLayout tilSchoolId;

  @NonNull
  public final TextInputLayout tilUniqueId;

  @NonNull
  public final TextView tvAddPlayerTitle;

  @NonNull
  public final TextView tvAddTeamLogoText;

  /**
   * A TextView despite the word Button in its name, so bind looks it up and casts it as a
   * TextView.
   */
  @NonNull
  public final TextView tvCircleOverlayButton;

  @NonNull
  public final TextView tvWeWillSendSms;

  /**
   * Takes the views already resolved by bind and stores them unchanged. It performs no null checks
   * of its own, so direct callers must supply every view.
   */
  public FragmentAddPlayerViaNationalidBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAdd, @NonNull EditText edtCountryCode, @NonNull EditText edtMobileNumber,
      @NonNull EditText edtUniqueId, @NonNull EditText etAssociationId,
      @NonNull EditText etNationalId, @NonNull EditText etSchoolId, @NonNull EditText etSearchName,
      @NonNull TextInputLayout ilName, @NonNull CircleImageView imgVPlayerProfilePicture,
      @NonNull LinearLayout layoutAddNewplayer, @NonNull LinearLayout layoutNationalId,
      @NonNull LinearLayout llNumber, @NonNull LinearLayout llUniqueId,
      @NonNull RadioButton rbAssociationId, @NonNull RadioButton rbMobile,
      @NonNull RadioButton rbNationalId, @NonNull RadioButton rbPlayerId,
      @NonNull RadioButton rbSchoolId, @NonNull RadioGroup rgAddViaId,
      @NonNull RadioGroup rgAddViaUniqueId, @NonNull TextInputLayout tilAssociationId,
      @NonNull TextInputLayout tilMobile, @NonNull TextInputLayout tilNationalId,
      @NonNull TextInputLayout tilSchoolId, @NonNull TextInputLayout tilUniqueId,
      @NonNull TextView tvAddPlayerTitle, @NonNull TextView tvAddTeamLogoText,
      @NonNull TextView tvCircleOverlayButton, @NonNull TextView tvWeWillSendSms) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.edtCountryCode = edtCountryCode;
    this.edtMobileNumber = edtMobileNumber;
    this.edtUniqueId = edtUniqueId;
    this.etAssociationId = etAssociationId;
    this.etNationalId = etNationalId;
    this.etSchoolId = etSchoolId;
    this.etSearchName = etSearchName;
    this.ilName = ilName;
    this.imgVPlayerProfilePicture = imgVPlayerProfilePicture;
    this.layoutAddNewplayer = layoutAddNewplayer;
    this.layoutNationalId = layoutNationalId;
    this.llNumber = llNumber;
    this.llUniqueId = llUniqueId;
    this.rbAssociationId = rbAssociationId;
    this.rbMobile = rbMobile;
    this.rbNationalId = rbNationalId;
    this.rbPlayerId = rbPlayerId;
    this.rbSchoolId = rbSchoolId;
    this.rgAddViaId = rgAddViaId;
    this.rgAddViaUniqueId = rgAddViaUniqueId;
    this.tilAssociationId = tilAssociationId;
    this.tilMobile = tilMobile;
    this.tilNationalId = tilNationalId;
    this.tilSchoolId = tilSchoolId;
    this.tilUniqueId = tilUniqueId;
    this.tvAddPlayerTitle = tvAddPlayerTitle;
    this.tvAddTeamLogoText = tvAddTeamLogoText;
    this.tvCircleOverlayButton = tvCircleOverlayButton;
    this.tvWeWillSendSms = tvWeWillSendSms;
  }

  /**
   * Returns the root LinearLayout; all other fields are descendants of it found by bind.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a standalone tree: no parent is given, so the root is never attached, and its
   * layout attributes are not resolved against a parent.
   */
  @NonNull
  public static FragmentAddPlayerViaNationalidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and then calls addView itself when attachToParent is true. That
   * path needs a non-null parent; passing true with a null parent throws a NullPointerException at
   * addView.
   */
  @NonNull
  public static FragmentAddPlayerViaNationalidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_add_player_via_nationalid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attachment, so if a view is missing the exception is thrown while root
    // is already a child of parent.
    return bind(root);
  }

  @NonNull
  public static FragmentAddPlayerViaNationalidBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. It is set before each search, so after a break it
    // identifies the view that failed.
    int id;
    // Every break in this labelled block skips the return and falls through to the throw below.
    // Reaching the return therefore proves all lookups returned non-null.
    missingId: {
      id = R.id.btnAdd;
      // findChildViewById walks the descendants of rootView and returns null for an id it cannot
      // find. The result is cast to the declared type at assignment, so a view of the wrong class
      // throws ClassCastException rather than taking the break.
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.edtCountryCode;
      EditText edtCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (edtCountryCode == null) {
        break missingId;
      }

      id = R.id.edtMobileNumber;
      EditText edtMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtMobileNumber == null) {
        break missingId;
      }

      id = R.id.edtUniqueId;
      EditText edtUniqueId = ViewBindings.findChildViewById(rootView, id);
      if (edtUniqueId == null) {
        break missingId;
      }

      id = R.id.etAssociationId;
      EditText etAssociationId = ViewBindings.findChildViewById(rootView, id);
      if (etAssociationId == null) {
        break missingId;
      }

      id = R.id.etNationalId;
      EditText etNationalId = ViewBindings.findChildViewById(rootView, id);
      if (etNationalId == null) {
        break missingId;
      }

      id = R.id.etSchoolId;
      EditText etSchoolId = ViewBindings.findChildViewById(rootView, id);
      if (etSchoolId == null) {
        break missingId;
      }

      id = R.id.etSearchName;
      EditText etSearchName = ViewBindings.findChildViewById(rootView, id);
      if (etSearchName == null) {
        break missingId;
      }

      id = R.id.ilName;
      TextInputLayout ilName = ViewBindings.findChildViewById(rootView, id);
      if (ilName == null) {
        break missingId;
      }

      id = R.id.imgVPlayerProfilePicture;
      CircleImageView imgVPlayerProfilePicture = ViewBindings.findChildViewById(rootView, id);
      if (imgVPlayerProfilePicture == null) {
        break missingId;
      }

      id = R.id.layoutAddNewplayer;
      LinearLayout layoutAddNewplayer = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddNewplayer == null) {
        break missingId;
      }

      id = R.id.layoutNationalId;
      LinearLayout layoutNationalId = ViewBindings.findChildViewById(rootView, id);
      if (layoutNationalId == null) {
        break missingId;
      }

      id = R.id.llNumber;
      LinearLayout llNumber = ViewBindings.findChildViewById(rootView, id);
      if (llNumber == null) {
        break missingId;
      }

      id = R.id.llUniqueId;
      LinearLayout llUniqueId = ViewBindings.findChildViewById(rootView, id);
      if (llUniqueId == null) {
        break missingId;
      }

      id = R.id.rbAssociationId;
      RadioButton rbAssociationId = ViewBindings.findChildViewById(rootView, id);
      if (rbAssociationId == null) {
        break missingId;
      }

      id = R.id.rbMobile;
      RadioButton rbMobile = ViewBindings.findChildViewById(rootView, id);
      if (rbMobile == null) {
        break missingId;
      }

      id = R.id.rbNationalId;
      RadioButton rbNationalId = ViewBindings.findChildViewById(rootView, id);
      if (rbNationalId == null) {
        break missingId;
      }

      id = R.id.rbPlayerId;
      RadioButton rbPlayerId = ViewBindings.findChildViewById(rootView, id);
      if (rbPlayerId == null) {
        break missingId;
      }

      id = R.id.rbSchoolId;
      RadioButton rbSchoolId = ViewBindings.findChildViewById(rootView, id);
      if (rbSchoolId == null) {
        break missingId;
      }

      // The radio groups are looked up after the buttons. If both a button and a group were
      // missing, only the button would be named in the error.
      id = R.id.rgAddViaId;
      RadioGroup rgAddViaId = ViewBindings.findChildViewById(rootView, id);
      if (rgAddViaId == null) {
        break missingId;
      }

      id = R.id.rgAddViaUniqueId;
      RadioGroup rgAddViaUniqueId = ViewBindings.findChildViewById(rootView, id);
      if (rgAddViaUniqueId == null) {
        break missingId;
      }

      id = R.id.tilAssociationId;
      TextInputLayout tilAssociationId = ViewBindings.findChildViewById(rootView, id);
      if (tilAssociationId == null) {
        break missingId;
      }

      id = R.id.tilMobile;
      TextInputLayout tilMobile = ViewBindings.findChildViewById(rootView, id);
      if (tilMobile == null) {
        break missingId;
      }

      id = R.id.tilNationalId;
      TextInputLayout tilNationalId = ViewBindings.findChildViewById(rootView, id);
      if (tilNationalId == null) {
        break missingId;
      }

      id = R.id.tilSchoolId;
      TextInputLayout tilSchoolId = ViewBindings.findChildViewById(rootView, id);
      if (tilSchoolId == null) {
        break missingId;
      }

      id = R.id.tilUniqueId;
      TextInputLayout tilUniqueId = ViewBindings.findChildViewById(rootView, id);
      if (tilUniqueId == null) {
        break missingId;
      }

      id = R.id.tvAddPlayerTitle;
      TextView tvAddPlayerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddPlayerTitle == null) {
        break missingId;
      }

      id = R.id.tvAddTeamLogoText;
      TextView tvAddTeamLogoText = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTeamLogoText == null) {
        break missingId;
      }

      id = R.id.tvCircleOverlayButton;
      TextView tvCircleOverlayButton = ViewBindings.findChildViewById(rootView, id);
      if (tvCircleOverlayButton == null) {
        break missingId;
      }

      id = R.id.tvWeWillSendSms;
      TextView tvWeWillSendSms = ViewBindings.findChildViewById(rootView, id);
      if (tvWeWillSendSms == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout is the last check; a root of another class fails here
      // with ClassCastException after all children were found.
      return new FragmentAddPlayerViaNationalidBinding((LinearLayout) rootView, btnAdd,
          edtCountryCode, edtMobileNumber, edtUniqueId, etAssociationId, etNationalId, etSchoolId,
          etSearchName, ilName, imgVPlayerProfilePicture, layoutAddNewplayer, layoutNationalId,
          llNumber, llUniqueId, rbAssociationId, rbMobile, rbNationalId, rbPlayerId, rbSchoolId,
          rgAddViaId, rgAddViaUniqueId, tilAssociationId, tilMobile, tilNationalId, tilSchoolId,
          tilUniqueId, tvAddPlayerTitle, tvAddTeamLogoText, tvCircleOverlayButton, tvWeWillSendSms);
    }
    // getResourceName turns the numeric id into its full resource name. For example, if tilMobile
    // were absent, the lookups through tilAssociationId would pass, id would become
    // R.id.tilMobile, and the message would end with id/tilMobile.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
