/*
 * Keeps direct references to the views of the activity_update_slot_details layout, so callers can
 * use them without their own id lookups. There are two ways to get a binding: inflate builds the
 * layout and hands the new root to bind, or bind works on a root view that already exists. bind
 * looks up each child by id in a fixed order and builds the object only if all of them are found.
 * Otherwise it throws an exception naming the first id it could not find. Every field is final, so
 * the references stay fixed once the constructor returns.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.chivorn.smartmaterialspinner.SmartMaterialSpinner;
import com.norvirex.android.view.AutoCompleteTextView;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.RadioButton;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds references only and creates no views itself. Each public field points at the very view
 * object found under the root, so changing a field's view changes what is on screen.
 */
public final class ActivityUpdateSlotDetailsBinding {
  /**
   * This is the view returned by getRoot. bind casts whatever root it receives to LinearLayout, so
   * a layout whose root is another type fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final Button btnGoBack;

  @NonNull
  public final CardView cardSlotStatus;

  @NonNull
  public final CardView cardTeamATab;

  @NonNull
  public final CardView cardTeamBTab;

  /**
   * Declared and looked up as RadioButton, the same type as rbLeather, rbOther and rbTennis.
   */
  @NonNull
  public final RadioButton cbBookFullSlot;

  @NonNull
  public final RadioButton cbBookHalfSlot;

  /**
   * The Team A and Team B fields come in pairs with the same type, for example
   * etAmountReceivedTeamA and etAmountReceivedTeamB. Each et field also has an il field with the
   * same suffix, so a change to one team's set normally needs the matching change to the other.
   */
  @NonNull
  public final AutoCompleteTextView etAmountReceivedTeamA;

  @NonNull
  public final AutoCompleteTextView etAmountReceivedTeamB;

  @NonNull
  public final AutoCompleteTextView etContactNameTeamA;

  @NonNull
  public final AutoCompleteTextView etContactNameTeamB;

  @NonNull
  public final AutoCompleteTextView etContactNumberTeamA;

  @NonNull
  public final AutoCompleteTextView etContactNumberTeamB;

  /**
   * These TextInputLayout references are separate from the et fields with the same suffix; each
   * pair is looked up on its own by its own id.
   */
  @NonNull
  public final TextInputLayout ilAmountReceivedTeamA;

  @NonNull
  public final TextInputLayout ilAmountReceivedTeamB;

  @NonNull
  public final TextInputLayout ilContactNameTeamA;

  @NonNull
  public final TextInputLayout ilContactNameTeamB;

  @NonNull
  public final TextInputLayout ilContactNumberTeamA;

  @NonNull
  public final TextInputLayout ilContactNumberTeamB;

  @NonNull
  public final LinearLayout lnrBallType;

  @NonNull
  public final LinearLayout lnrBookingDetails;

  @NonNull
  public final LinearLayout lnrBottom;

  @NonNull
  public final LinearLayout lnrTab;

  @NonNull
  public final LinearLayout lnrTeamADetails;

  @NonNull
  public final LinearLayout lnrTeamBDetails;

  @NonNull
  public final RadioGroup radioGroupBallType;

  @NonNull
  public final RadioGroup radioGroupSlotStatus;

  @NonNull
  public final RadioButton rbLeather;

  @NonNull
  public final RadioButton rbOther;

  @NonNull
  public final RadioButton rbTennis;

  /**
   * There is one SmartMaterialSpinner from the com.chivorn library per team, held as its concrete
   * type rather than as a plain View.
   */
  @NonNull
  public final SmartMaterialSpinner spinnerPaymentModeTeamA;

  @NonNull
  public final SmartMaterialSpinner spinnerPaymentModeTeamB;

  @NonNull
  public final TextView tvGroundName;

  @NonNull
  public final TextView tvSlotDetails;

  @NonNull
  public final TextView tvSlotStatus;

  @NonNull
  public final TextView tvTeamATabTitle;

  @NonNull
  public final TextView tvTeamBTabTitle;

  public ActivityUpdateSlotDetailsBinding(@NonNull LinearLayout rootView, @NonNull Button btnDone,
      @NonNull Button btnGoBack, @NonNull CardView cardSlotStatus, @NonNull CardView cardTeamATab,
      @NonNull CardView cardTeamBTab, @NonNull RadioButton cbBookFullSlot,
      @NonNull RadioButton cbBookHalfSlot, @NonNull AutoCompleteTextView etAmountReceivedTeamA,
      @NonNull AutoCompleteTextView etAmountReceivedTeamB,
      @NonNull AutoCompleteTextView etContactNameTeamA,
      @NonNull AutoCompleteTextView etContactNameTeamB,
      @NonNull AutoCompleteTextView etContactNumberTeamA,
      @NonNull AutoCompleteTextView etContactNumberTeamB,
      @NonNull TextInputLayout ilAmountReceivedTeamA, @NonNull TextInputLayout ilAmountReceivedTeamB,
      @NonNull TextInputLayout ilContactNameTeamA, @NonNull TextInputLayout ilContactNameTeamB,
      @NonNull TextInputLayout ilContactNumberTeamA,
      @NonNull TextInputLayout ilContactNumberTeamB, @NonNull LinearLayout lnrBallType,
      @NonNull LinearLayout lnrBookingDetails, @NonNull LinearLayout lnrBottom,
      @NonNull LinearLayout lnrTab, @NonNull LinearLayout lnrTeamADetails,
      @NonNull LinearLayout lnrTeamBDetails, @NonNull RadioGroup radioGroupBallType,
      @NonNull RadioGroup radioGroupSlotStatus, @NonNull RadioButton rbLeather,
      @NonNull RadioButton rbOther, @NonNull RadioButton rbTennis,
      @NonNull SmartMaterialSpinner spinnerPaymentModeTeamA,
      @NonNull SmartMaterialSpinner spinnerPaymentModeTeamB, @NonNull TextView tvGroundName,
      @NonNull TextView tvSlotDetails, @NonNull TextView tvSlotStatus,
      @NonNull TextView tvTeamATabTitle, @NonNull TextView tvTeamBTabTitle) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.btnGoBack = btnGoBack;
    this.cardSlotStatus = cardSlotStatus;
    this.cardTeamATab = cardTeamATab;
    this.cardTeamBTab = cardTeamBTab;
    this.cbBookFullSlot = cbBookFullSlot;
    this.cbBookHalfSlot = cbBookHalfSlot;
    this.etAmountReceivedTeamA = etAmountReceivedTeamA;
    this.etAmountReceivedTeamB = etAmountReceivedTeamB;
    this.etContactNameTeamA = etContactNameTeamA;
    this.etContactNameTeamB = etContactNameTeamB;
    this.etContactNumberTeamA = etContactNumberTeamA;
    this.etContactNumberTeamB = etContactNumberTeamB;
    this.ilAmountReceivedTeamA = ilAmountReceivedTeamA;
    this.ilAmountReceivedTeamB = ilAmountReceivedTeamB;
    this.ilContactNameTeamA = ilContactNameTeamA;
    this.ilContactNameTeamB = ilContactNameTeamB;
    this.ilContactNumberTeamA = ilContactNumberTeamA;
    this.ilContactNumberTeamB = ilContactNumberTeamB;
    this.lnrBallType = lnrBallType;
    this.lnrBookingDetails = lnrBookingDetails;
    this.lnrBottom = lnrBottom;
    this.lnrTab = lnrTab;
    this.lnrTeamADetails = lnrTeamADetails;
    this.lnrTeamBDetails = lnrTeamBDetails;
    this.radioGroupBallType = radioGroupBallType;
    this.radioGroupSlotStatus = radioGroupSlotStatus;
    this.rbLeather = rbLeather;
    this.rbOther = rbOther;
    this.rbTennis = rbTennis;
    this.spinnerPaymentModeTeamA = spinnerPaymentModeTeamA;
    this.spinnerPaymentModeTeamB = spinnerPaymentModeTeamB;
    this.tvGroundName = tvGroundName;
    this.tvSlotDetails = tvSlotDetails;
    this.tvSlotStatus = tvSlotStatus;
    this.tvTeamATabTitle = tvTeamATabTitle;
    this.tvTeamBTabTitle = tvTeamBTabTitle;
  }

  /**
   * Returns the same LinearLayout reference that was passed to the constructor.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attaching. LayoutInflater then ignores the root element's layout_
   * attributes, and the caller must attach the returned root itself.
   */
  @NonNull
  public static ActivityUpdateSlotDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateSlotDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. parent is still
    // passed so the root gets layout parameters that parent creates, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.activity_update_slot_details, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs only after any attaching. If a view is missing, the root has already been added to
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Searches rootView with ViewBindings.findChildViewById, which looks among its descendants and
   * not at rootView itself.
   */
  @NonNull
  public static ActivityUpdateSlotDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the first missing view can be named in the error.
    int id;
    // A null lookup breaks out of this labelled block. That skips the return and falls through to
    // the throw below, with id still holding the id that failed.
    missingId: {
      // The lookup order decides which view the error names. For example, if btnDone is found but
      // btnGoBack is not, id was last set to R.id.btnGoBack, so the message names btnGoBack even
      // when later views are missing too.
      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btnGoBack;
      Button btnGoBack = ViewBindings.findChildViewById(rootView, id);
      if (btnGoBack == null) {
        break missingId;
      }

      id = R.id.cardSlotStatus;
      CardView cardSlotStatus = ViewBindings.findChildViewById(rootView, id);
      if (cardSlotStatus == null) {
        break missingId;
      }

      id = R.id.cardTeamATab;
      CardView cardTeamATab = ViewBindings.findChildViewById(rootView, id);
      if (cardTeamATab == null) {
        break missingId;
      }

      id = R.id.cardTeamBTab;
      CardView cardTeamBTab = ViewBindings.findChildViewById(rootView, id);
      if (cardTeamBTab == null) {
        break missingId;
      }

      // Looked up as RadioButton. If the layout holds a different class under this id, the generic
      // return type makes the assignment fail with ClassCastException here.
      id = R.id.cbBookFullSlot;
      RadioButton cbBookFullSlot = ViewBindings.findChildViewById(rootView, id);
      if (cbBookFullSlot == null) {
        break missingId;
      }

      id = R.id.cbBookHalfSlot;
      RadioButton cbBookHalfSlot = ViewBindings.findChildViewById(rootView, id);
      if (cbBookHalfSlot == null) {
        break missingId;
      }

      id = R.id.etAmountReceivedTeamA;
      AutoCompleteTextView etAmountReceivedTeamA = ViewBindings.findChildViewById(rootView, id);
      if (etAmountReceivedTeamA == null) {
        break missingId;
      }

      id = R.id.etAmountReceivedTeamB;
      AutoCompleteTextView etAmountReceivedTeamB = ViewBindings.findChildViewById(rootView, id);
      if (etAmountReceivedTeamB == null) {
        break missingId;
      }

      id = R.id.etContactNameTeamA;
      AutoCompleteTextView etContactNameTeamA = ViewBindings.findChildViewById(rootView, id);
      if (etContactNameTeamA == null) {
        break missingId;
      }

      id = R.id.etContactNameTeamB;
      AutoCompleteTextView etContactNameTeamB = ViewBindings.findChildViewById(rootView, id);
      if (etContactNameTeamB == null) {
        break missingId;
      }

      id = R.id.etContactNumberTeamA;
      AutoCompleteTextView etContactNumberTeamA = ViewBindings.findChildViewById(rootView, id);
      if (etContactNumberTeamA == null) {
        break missingId;
      }

      id = R.id.etContactNumberTeamB;
      AutoCompleteTextView etContactNumberTeamB = ViewBindings.findChildViewById(rootView, id);
      if (etContactNumberTeamB == null) {
        break missingId;
      }

      id = R.id.ilAmountReceivedTeamA;
      TextInputLayout ilAmountReceivedTeamA = ViewBindings.findChildViewById(rootView, id);
      if (ilAmountReceivedTeamA == null) {
        break missingId;
      }

      id = R.id.ilAmountReceivedTeamB;
      TextInputLayout ilAmountReceivedTeamB = ViewBindings.findChildViewById(rootView, id);
      if (ilAmountReceivedTeamB == null) {
        break missingId;
      }

      id = R.id.ilContactNameTeamA;
      TextInputLayout ilContactNameTeamA = ViewBindings.findChildViewById(rootView, id);
      if (ilContactNameTeamA == null) {
        break missingId;
      }

      id = R.id.ilContactNameTeamB;
      TextInputLayout ilContactNameTeamB = ViewBindings.findChildViewById(rootView, id);
      if (ilContactNameTeamB == null) {
        break missingId;
      }

      id = R.id.ilContactNumberTeamA;
      TextInputLayout ilContactNumberTeamA = ViewBindings.findChildViewById(rootView, id);
      if (ilContactNumberTeamA == null) {
        break missingId;
      }

      id = R.id.ilContactNumberTeamB;
      TextInputLayout ilContactNumberTeamB = ViewBindings.findChildViewById(rootView, id);
      if (ilContactNumberTeamB == null) {
        break missingId;
      }

      id = R.id.lnrBallType;
      LinearLayout lnrBallType = ViewBindings.findChildViewById(rootView, id);
      if (lnrBallType == null) {
        break missingId;
      }

      id = R.id.lnrBookingDetails;
      LinearLayout lnrBookingDetails = ViewBindings.findChildViewById(rootView, id);
      if (lnrBookingDetails == null) {
        break missingId;
      }

      id = R.id.lnrBottom;
      LinearLayout lnrBottom = ViewBindings.findChildViewById(rootView, id);
      if (lnrBottom == null) {
        break missingId;
      }

      id = R.id.lnrTab;
      LinearLayout lnrTab = ViewBindings.findChildViewById(rootView, id);
      if (lnrTab == null) {
        break missingId;
      }

      id = R.id.lnrTeamADetails;
      LinearLayout lnrTeamADetails = ViewBindings.findChildViewById(rootView, id);
      if (lnrTeamADetails == null) {
        break missingId;
      }

      id = R.id.lnrTeamBDetails;
      LinearLayout lnrTeamBDetails = ViewBindings.findChildViewById(rootView, id);
      if (lnrTeamBDetails == null) {
        break missingId;
      }

      id = R.id.radioGroupBallType;
      RadioGroup radioGroupBallType = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupBallType == null) {
        break missingId;
      }

      id = R.id.radioGroupSlotStatus;
      RadioGroup radioGroupSlotStatus = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupSlotStatus == null) {
        break missingId;
      }

      id = R.id.rbLeather;
      RadioButton rbLeather = ViewBindings.findChildViewById(rootView, id);
      if (rbLeather == null) {
        break missingId;
      }

      id = R.id.rbOther;
      RadioButton rbOther = ViewBindings.findChildViewById(rootView, id);
      if (rbOther == null) {
        break missingId;
      }

      id = R.id.rbTennis;
      RadioButton rbTennis = ViewBindings.findChildViewById(rootView, id);
      if (rbTennis == null) {
        break missingId;
      }

      // Like each lookup here, a view that exists but has a different class than declared fails
      // with ClassCastException, not with the missing-view error below.
      id = R.id.spinnerPaymentModeTeamA;
      SmartMaterialSpinner spinnerPaymentModeTeamA = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPaymentModeTeamA == null) {
        break missingId;
      }

      id = R.id.spinnerPaymentModeTeamB;
      SmartMaterialSpinner spinnerPaymentModeTeamB = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPaymentModeTeamB == null) {
        break missingId;
      }

      id = R.id.tvGroundName;
      TextView tvGroundName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroundName == null) {
        break missingId;
      }

      id = R.id.tvSlotDetails;
      TextView tvSlotDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvSlotDetails == null) {
        break missingId;
      }

      id = R.id.tvSlotStatus;
      TextView tvSlotStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSlotStatus == null) {
        break missingId;
      }

      id = R.id.tvTeamATabTitle;
      TextView tvTeamATabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamATabTitle == null) {
        break missingId;
      }

      id = R.id.tvTeamBTabTitle;
      TextView tvTeamBTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamBTabTitle == null) {
        break missingId;
      }

      // Reached only after every lookup in the block returned non-null. The root is cast only at
      // this point, so a root that is not a LinearLayout fails here and not during the lookups.
      return new ActivityUpdateSlotDetailsBinding((LinearLayout) rootView, btnDone, btnGoBack,
          cardSlotStatus, cardTeamATab, cardTeamBTab, cbBookFullSlot, cbBookHalfSlot,
          etAmountReceivedTeamA, etAmountReceivedTeamB, etContactNameTeamA, etContactNameTeamB,
          etContactNumberTeamA, etContactNumberTeamB, ilAmountReceivedTeamA,
          ilAmountReceivedTeamB, ilContactNameTeamA, ilContactNameTeamB, ilContactNumberTeamA,
          ilContactNumberTeamB, lnrBallType, lnrBookingDetails, lnrBottom, lnrTab, lnrTeamADetails,
          lnrTeamBDetails, radioGroupBallType, radioGroupSlotStatus, rbLeather, rbOther, rbTennis,
          spinnerPaymentModeTeamA, spinnerPaymentModeTeamB, tvGroundName, tvSlotDetails, tvSlotStatus,
          tvTeamATabTitle, tvTeamBTabTitle);
    }
    // getResourceName turns the int id back into a name of the form package:type/entry for the
    // message. It throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view shows up as NullPointerException, so code that wants to handle a layout
    // mismatch has to catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
