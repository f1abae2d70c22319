/*
 * Holds typed references to the views of the activity_ground_registration layout, so callers reach
 * each view through a field instead of looking it up again. inflate builds the view tree from that
 * layout resource and hands its root to bind. bind searches the tree for each required child ID in
 * a fixed order and passes the results to the constructor; callers can also call bind directly on
 * a tree they inflated themselves. If any lookup comes back empty, bind stops at that ID and
 * throws, so a returned binding has every field filled. getRoot returns the top view, which is the
 * one to place on screen.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.AutoCompleteTextView;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.RichEditor;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Apart from final view references set once in the constructor, the class keeps no state, so an
 * instance stays tied to the one view tree it was bound to and must be built again if the layout
 * is inflated again.
 */
public final class ActivityGroundRegistrationBinding {
  /**
   * Top of the bound tree; bind casts the passed view to NestedScrollView, so the layout's
   * outermost element must be of that type.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final AutoCompleteTextView atCity;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnSaveCancel;

  @NonNull
  public final RichEditor edtAboutAcademy;

  @NonNull
  public final EditText etAcademyAddress;

  @NonNull
  public final EditText etAcademyEmail;

  @NonNull
  public final EditText etAcademyName;

  @NonNull
  public final EditText etAcademyNumber;

  @NonNull
  public final EditText etAcademyNumber2;

  @NonNull
  public final EditText etContactName;

  @NonNull
  public final EditText etLongestLength;

  @NonNull
  public final EditText etMaxFees;

  @NonNull
  public final EditText etMinFees;

  @NonNull
  public final EditText etShortestLength;

  @NonNull
  public final TextInputLayout ilAcademyAddress;

  @NonNull
  public final TextInputLayout ilAcademyEmail;

  @NonNull
  public final TextInputLayout ilAcademyName;

  @NonNull
  public final TextInputLayout ilAcademyNumber;

  @NonNull
  public final TextInputLayout ilAcademyNumber2;

  @NonNull
  public final TextInputLayout ilCity;

  @NonNull
  public final TextInputLayout ilContactName;

  @NonNull
  public final LinearLayout layPhotos;

  @NonNull
  public final LinearLayout lnrAboutUs;

  @NonNull
  public final RecyclerView recycleAcademyPhoto;

  @NonNull
  public final RecyclerView recyclerViewFacilities;

  @NonNull
  public final RecyclerView recyclerViewPitchType;

  @NonNull
  public final Spinner spinGroundType;

  /**
   * Refers to the very same object as rootView, since bind fills it by casting the root rather
   * than by an ID lookup.
   */
  @NonNull
  public final NestedScrollView tournamentScrollView;

  @NonNull
  public final TextView tvAddPhoto;

  @NonNull
  public final TextView tvAvailablePitchTitle;

  @NonNull
  public final TextView tvFacilitiesTitle;

  @NonNull
  public final TextView tvFeesTitle;

  /**
   * Stores each argument unchanged; bind is the path that checks they are all non-null and come
   * from the same tree, and calling this constructor directly skips that check.
   */
  public ActivityGroundRegistrationBinding(@NonNull NestedScrollView rootView,
      @NonNull AutoCompleteTextView atCity, @NonNull Button btnSave, @NonNull Button btnSaveCancel,
      @NonNull RichEditor edtAboutAcademy, @NonNull EditText etAcademyAddress,
      @NonNull EditText etAcademyEmail, @NonNull EditText etAcademyName,
      @NonNull EditText etAcademyNumber, @NonNull EditText etAcademyNumber2,
      @NonNull EditText etContactName, @NonNull EditText etLongestLength,
      @NonNull EditText etMaxFees, @NonNull EditText etMinFees,
      @NonNull EditText etShortestLength, @NonNull TextInputLayout ilAcademyAddress,
      @NonNull TextInputLayout ilAcademyEmail, @NonNull TextInputLayout ilAcademyName,
      @NonNull TextInputLayout ilAcademyNumber, @NonNull TextInputLayout ilAcademyNumber2,
      @NonNull TextInputLayout ilCity, @NonNull TextInputLayout ilContactName,
      @NonNull LinearLayout layPhotos, @NonNull LinearLayout lnrAboutUs,
      @NonNull RecyclerView recycleAcademyPhoto, @NonNull RecyclerView recyclerViewFacilities,
      @NonNull RecyclerView recyclerViewPitchType, @NonNull Spinner spinGroundType,
      @NonNull NestedScrollView tournamentScrollView, @NonNull TextView tvAddPhoto,
      @NonNull TextView tvAvailablePitchTitle, @NonNull TextView tvFacilitiesTitle,
      @NonNull TextView tvFeesTitle) {
    this.rootView = rootView;
    this.atCity = atCity;
    this.btnSave = btnSave;
    this.btnSaveCancel = btnSaveCancel;
    this.edtAboutAcademy = edtAboutAcademy;
    this.etAcademyAddress = etAcademyAddress;
    this.etAcademyEmail = etAcademyEmail;
    this.etAcademyName = etAcademyName;
    this.etAcademyNumber = etAcademyNumber;
    this.etAcademyNumber2 = etAcademyNumber2;
    this.etContactName = etContactName;
    this.etLongestLength = etLongestLength;
    this.etMaxFees = etMaxFees;
    this.etMinFees = etMinFees;
    this.etShortestLength = etShortestLength;
    this.ilAcademyAddress = ilAcademyAddress;
    this.ilAcademyEmail = ilAcademyEmail;
    this.ilAcademyName = ilAcademyName;
    this.ilAcademyNumber = ilAcademyNumber;
    this.ilAcademyNumber2 = ilAcademyNumber2;
    this.ilCity = ilCity;
    this.ilContactName = ilContactName;
    this.layPhotos = layPhotos;
    this.lnrAboutUs = lnrAboutUs;
    this.recycleAcademyPhoto = recycleAcademyPhoto;
    this.recyclerViewFacilities = recyclerViewFacilities;
    this.recyclerViewPitchType = recyclerViewPitchType;
    this.spinGroundType = spinGroundType;
    this.tournamentScrollView = tournamentScrollView;
    this.tvAddPhoto = tvAddPhoto;
    this.tvAvailablePitchTitle = tvAvailablePitchTitle;
    this.tvFacilitiesTitle = tvFacilitiesTitle;
    this.tvFeesTitle = tvFeesTitle;
  }

  @NonNull
  public NestedScrollView getRoot() {
    // Returns the same NestedScrollView on every call; nothing is inflated or looked up here.
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is left
   * detached for the caller to place.
   */
  @NonNull
  public static ActivityGroundRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and then adds the view itself. This lets the parent
   * supply layout parameters while bind still receives the layout's own root, because with
   * attachToRoot true LayoutInflater would return the parent instead. When attachToParent is true
   * the parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static ActivityGroundRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ground_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup writes its ID into id before searching, so when a lookup fails and the labeled
   * block is left early, id still names the missing view. For example, if etMinFees is absent, the
   * checks for atCity through etMaxFees pass, the block breaks at etMinFees, and the exception
   * message carries that view's resource name. Only the first missing view in this order is
   * reported.
   */
  @NonNull
  public static ActivityGroundRegistrationBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break is the only route to the exception below; if the block runs to
    // its end, it returns a binding from inside.
    missingId: {
      id = R.id.atCity;
      // findChildViewById yields null rather than throwing when no view under the root has the ID,
      // and that null is what turns into break missingId. The result is assigned to the declared
      // field type, so a view of another class under this ID fails with a ClassCastException
      // instead.
      AutoCompleteTextView atCity = ViewBindings.findChildViewById(rootView, id);
      if (atCity == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btnSaveCancel;
      Button btnSaveCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveCancel == null) {
        break missingId;
      }

      id = R.id.edtAboutAcademy;
      RichEditor edtAboutAcademy = ViewBindings.findChildViewById(rootView, id);
      if (edtAboutAcademy == null) {
        break missingId;
      }

      id = R.id.etAcademyAddress;
      EditText etAcademyAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAcademyAddress == null) {
        break missingId;
      }

      id = R.id.etAcademyEmail;
      EditText etAcademyEmail = ViewBindings.findChildViewById(rootView, id);
      if (etAcademyEmail == null) {
        break missingId;
      }

      id = R.id.etAcademyName;
      EditText etAcademyName = ViewBindings.findChildViewById(rootView, id);
      if (etAcademyName == null) {
        break missingId;
      }

      id = R.id.etAcademyNumber;
      EditText etAcademyNumber = ViewBindings.findChildViewById(rootView, id);
      if (etAcademyNumber == null) {
        break missingId;
      }

      id = R.id.etAcademyNumber2;
      EditText etAcademyNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (etAcademyNumber2 == null) {
        break missingId;
      }

      id = R.id.etContactName;
      EditText etContactName = ViewBindings.findChildViewById(rootView, id);
      if (etContactName == null) {
        break missingId;
      }

      id = R.id.etLongestLength;
      EditText etLongestLength = ViewBindings.findChildViewById(rootView, id);
      if (etLongestLength == null) {
        break missingId;
      }

      id = R.id.etMaxFees;
      EditText etMaxFees = ViewBindings.findChildViewById(rootView, id);
      if (etMaxFees == null) {
        break missingId;
      }

      id = R.id.etMinFees;
      EditText etMinFees = ViewBindings.findChildViewById(rootView, id);
      if (etMinFees == null) {
        break missingId;
      }

      id = R.id.etShortestLength;
      EditText etShortestLength = ViewBindings.findChildViewById(rootView, id);
      if (etShortestLength == null) {
        break missingId;
      }

      id = R.id.ilAcademyAddress;
      TextInputLayout ilAcademyAddress = ViewBindings.findChildViewById(rootView, id);
      if (ilAcademyAddress == null) {
        break missingId;
      }

      id = R.id.ilAcademyEmail;
      TextInputLayout ilAcademyEmail = ViewBindings.findChildViewById(rootView, id);
      if (ilAcademyEmail == null) {
        break missingId;
      }

      id = R.id.ilAcademyName;
      TextInputLayout ilAcademyName = ViewBindings.findChildViewById(rootView, id);
      if (ilAcademyName == null) {
        break missingId;
      }

      id = R.id.ilAcademyNumber;
      TextInputLayout ilAcademyNumber = ViewBindings.findChildViewById(rootView, id);
      if (ilAcademyNumber == null) {
        break missingId;
      }

      id = R.id.ilAcademyNumber2;
      TextInputLayout ilAcademyNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (ilAcademyNumber2 == null) {
        break missingId;
      }

      id = R.id.ilCity;
      TextInputLayout ilCity = ViewBindings.findChildViewById(rootView, id);
      if (ilCity == null) {
        break missingId;
      }

      id = R.id.ilContactName;
      TextInputLayout ilContactName = ViewBindings.findChildViewById(rootView, id);
      if (ilContactName == null) {
        break missingId;
      }

      id = R.id.layPhotos;
      LinearLayout layPhotos = ViewBindings.findChildViewById(rootView, id);
      if (layPhotos == null) {
        break missingId;
      }

      id = R.id.lnrAboutUs;
      LinearLayout lnrAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (lnrAboutUs == null) {
        break missingId;
      }

      id = R.id.recycleAcademyPhoto;
      RecyclerView recycleAcademyPhoto = ViewBindings.findChildViewById(rootView, id);
      if (recycleAcademyPhoto == null) {
        break missingId;
      }

      id = R.id.recyclerViewFacilities;
      RecyclerView recyclerViewFacilities = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFacilities == null) {
        break missingId;
      }

      id = R.id.recyclerViewPitchType;
      RecyclerView recyclerViewPitchType = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPitchType == null) {
        break missingId;
      }

      id = R.id.spinGroundType;
      Spinner spinGroundType = ViewBindings.findChildViewById(rootView, id);
      if (spinGroundType == null) {
        break missingId;
      }

      // The root itself is taken as this view without a search, so no ID is recorded for it. A
      // root of another type fails here with a ClassCastException rather than the missing-view
      // message, and the lookups after it are never reached.
      NestedScrollView tournamentScrollView = (NestedScrollView) rootView;

      id = R.id.tvAddPhoto;
      TextView tvAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvAddPhoto == null) {
        break missingId;
      }

      id = R.id.tvAvailablePitchTitle;
      TextView tvAvailablePitchTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailablePitchTitle == null) {
        break missingId;
      }

      id = R.id.tvFacilitiesTitle;
      TextView tvFacilitiesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFacilitiesTitle == null) {
        break missingId;
      }

      id = R.id.tvFeesTitle;
      TextView tvFeesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFeesTitle == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field; it is the same object already held
      // in tournamentScrollView.
      return new ActivityGroundRegistrationBinding((NestedScrollView) rootView, atCity, btnSave,
          btnSaveCancel, edtAboutAcademy, etAcademyAddress, etAcademyEmail, etAcademyName,
          etAcademyNumber, etAcademyNumber2, etContactName, etLongestLength, etMaxFees, etMinFees,
          etShortestLength, ilAcademyAddress, ilAcademyEmail, ilAcademyName, ilAcademyNumber,
          ilAcademyNumber2, ilCity, ilContactName, layPhotos, lnrAboutUs, recycleAcademyPhoto,
          recyclerViewFacilities, recyclerViewPitchType, spinGroundType, tournamentScrollView,
          tvAddPhoto, tvAvailablePitchTitle, tvFacilitiesTitle, tvFeesTitle);
    }
    // getResourceName turns the last saved integer ID into its full package:type/entry name for
    // the message; it throws Resources.NotFoundException itself if the ID has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
