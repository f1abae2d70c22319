/*
 * Wraps the views of the academy registration layout in one object whose final fields give typed
 * access to each of them. inflate builds the layout from its resource and hands the root to bind.
 * bind looks up every required child by id in a fixed order, fails on the first absent one, and
 * passes the results to the constructor. The included guest-user section is wrapped in its own
 * nested binding. The scroll view at the root is exposed both as rootView and as
 * tournamentScrollView, and no field changes after construction.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.AutoCompleteTextView;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.CheckBox;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.RichEditor;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityAcademyRegistrationBinding {
  /**
   * Root of the inflated tree and the value getRoot returns; bind sets it to the same object as
   * tournamentScrollView.
   */
  public final NestedScrollView rootView;

  public final AutoCompleteTextView atCity;

  public final Button btnSave;

  public final Button btnSaveCancel;

  public final CheckBox cbConcreteWicket;

  public final CheckBox cbOther;

  public final CheckBox cbPhysicalTraining;

  public final CheckBox cbPlayingKit;

  public final CheckBox cbTurfWicket;

  public final RichEditor edtAboutAcademy;

  public final EditText edtOtherFacilities;

  public final EditText etAcademyAddress;

  public final EditText etAcademyFees;

  public final EditText etAcademyName;

  public final EditText etAcademyNumber;

  public final EditText etContactName;

  public final TextInputLayout ilAcademyAddress;

  public final TextInputLayout ilAcademyFees;

  public final TextInputLayout ilAcademyName;

  public final TextInputLayout ilAcademyNumber;

  public final TextInputLayout ilCity;

  public final TextInputLayout ilContactName;

  public final LinearLayout layCoaches;

  public final LinearLayout layPhotos;

  /**
   * Holds the binding built from the included guest-user view rather than that view itself, so its
   * children are reached through that nested object.
   */
  public final RawGuestUserBinding layoutGuestUser;

  public final LinearLayout lnrAboutUs;

  public final RecyclerView recycleAcademyFees;

  public final RecyclerView recycleAcademyPhoto;

  public final RecyclerView recycleCoaches;

  /**
   * Not filled by a child lookup: bind casts the root into it, so it always refers to the same
   * NestedScrollView as rootView.
   */
  public final NestedScrollView tournamentScrollView;

  public final TextView tvAddCoach;

  public final TextView tvAddPhoto;

  /**
   * Stores each reference exactly as passed, with no null or type checks. Several parameters share
   * a type (six EditText, six TextInputLayout, five CheckBox), so a swapped pair in the call from
   * bind would still compile. Adding or removing a view means changing the field, this signature
   * and that call together.
   */
  public ActivityAcademyRegistrationBinding(NestedScrollView rootView,
      @NonNull AutoCompleteTextView atCity, @NonNull Button btnSave, @NonNull Button btnSaveCancel,
      @NonNull CheckBox cbConcreteWicket, @NonNull CheckBox cbOther,
      @NonNull CheckBox cbPhysicalTraining, @NonNull CheckBox cbPlayingKit,
      @NonNull CheckBox cbTurfWicket, @NonNull RichEditor edtAboutAcademy,
      @NonNull EditText edtOtherFacilities, @NonNull EditText etAcademyAddress,
      @NonNull EditText etAcademyFees, @NonNull EditText etAcademyName,
      @NonNull EditText etAcademyNumber, @NonNull EditText etContactName,
      @NonNull TextInputLayout ilAcademyAddress, @NonNull TextInputLayout ilAcademyFees,
      @NonNull TextInputLayout ilAcademyName, @NonNull TextInputLayout ilAcademyNumber,
      @NonNull TextInputLayout ilCity, @NonNull TextInputLayout ilContactName,
      @NonNull LinearLayout layCoaches, @NonNull LinearLayout layPhotos,
      @NonNull RawGuestUserBinding layoutGuestUser, @NonNull LinearLayout lnrAboutUs,
      @NonNull RecyclerView recycleAcademyFees, @NonNull RecyclerView recycleAcademyPhoto,
      @NonNull RecyclerView recycleCoaches, @NonNull NestedScrollView tournamentScrollView,
      @NonNull TextView tvAddCoach, @NonNull TextView tvAddPhoto) {
    this.rootView = rootView;
    this.atCity = atCity;
    this.btnSave = btnSave;
    this.btnSaveCancel = btnSaveCancel;
    this.cbConcreteWicket = cbConcreteWicket;
    this.cbOther = cbOther;
    this.cbPhysicalTraining = cbPhysicalTraining;
    this.cbPlayingKit = cbPlayingKit;
    this.cbTurfWicket = cbTurfWicket;
    this.edtAboutAcademy = edtAboutAcademy;
    this.edtOtherFacilities = edtOtherFacilities;
    this.etAcademyAddress = etAcademyAddress;
    this.etAcademyFees = etAcademyFees;
    this.etAcademyName = etAcademyName;
    this.etAcademyNumber = etAcademyNumber;
    this.etContactName = etContactName;
    this.ilAcademyAddress = ilAcademyAddress;
    this.ilAcademyFees = ilAcademyFees;
    this.ilAcademyName = ilAcademyName;
    this.ilAcademyNumber = ilAcademyNumber;
    this.ilCity = ilCity;
    this.ilContactName = ilContactName;
    this.layCoaches = layCoaches;
    this.layPhotos = layPhotos;
    this.layoutGuestUser = layoutGuestUser;
    this.lnrAboutUs = lnrAboutUs;
    this.recycleAcademyFees = recycleAcademyFees;
    this.recycleAcademyPhoto = recycleAcademyPhoto;
    this.recycleCoaches = recycleCoaches;
    this.tournamentScrollView = tournamentScrollView;
    this.tvAddCoach = tvAddCoach;
    this.tvAddPhoto = tvAddPhoto;
  }

  /**
   * Returns the root captured at construction, the top of the tree that every other field lives
   * inside.
   */
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAcademyRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout parameters are not generated from any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAcademyRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, so the inflater returns this layout's root rather than
    // the parent. Passing parent still lets the root's layout parameters be generated from it, and
    // attaching is then done by hand below.
    View root = inflater.inflate(R.layout.activity_academy_registration, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if a required view is missing the exception is thrown even
    // though the root is already inside the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAcademyRegistrationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which names it in the exception.
    int id;
    // id is reassigned before each lookup, so the first absent view in this order is the one
    // reported. For example, if atCity is found but btnSave is not, the break leaves id equal to
    // R.id.btnSave and the later lookups never run.
    missingId: {
      id = R.id.atCity;
      // A null result is the only failure checked here. The generic return is cast to the declared
      // type at this assignment, so a view of the wrong type throws ClassCastException instead of
      // reaching the missing-view message.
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

      id = R.id.cbConcreteWicket;
      CheckBox cbConcreteWicket = ViewBindings.findChildViewById(rootView, id);
      if (cbConcreteWicket == null) {
        break missingId;
      }

      id = R.id.cbOther;
      CheckBox cbOther = ViewBindings.findChildViewById(rootView, id);
      if (cbOther == null) {
        break missingId;
      }

      id = R.id.cbPhysicalTraining;
      CheckBox cbPhysicalTraining = ViewBindings.findChildViewById(rootView, id);
      if (cbPhysicalTraining == null) {
        break missingId;
      }

      id = R.id.cbPlayingKit;
      CheckBox cbPlayingKit = ViewBindings.findChildViewById(rootView, id);
      if (cbPlayingKit == null) {
        break missingId;
      }

      id = R.id.cbTurfWicket;
      CheckBox cbTurfWicket = ViewBindings.findChildViewById(rootView, id);
      if (cbTurfWicket == null) {
        break missingId;
      }

      id = R.id.edtAboutAcademy;
      RichEditor edtAboutAcademy = ViewBindings.findChildViewById(rootView, id);
      if (edtAboutAcademy == null) {
        break missingId;
      }

      id = R.id.edtOtherFacilities;
      EditText edtOtherFacilities = ViewBindings.findChildViewById(rootView, id);
      if (edtOtherFacilities == null) {
        break missingId;
      }

      id = R.id.etAcademyAddress;
      EditText etAcademyAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAcademyAddress == null) {
        break missingId;
      }

      id = R.id.etAcademyFees;
      EditText etAcademyFees = ViewBindings.findChildViewById(rootView, id);
      if (etAcademyFees == null) {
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

      id = R.id.etContactName;
      EditText etContactName = ViewBindings.findChildViewById(rootView, id);
      if (etContactName == null) {
        break missingId;
      }

      id = R.id.ilAcademyAddress;
      TextInputLayout ilAcademyAddress = ViewBindings.findChildViewById(rootView, id);
      if (ilAcademyAddress == null) {
        break missingId;
      }

      id = R.id.ilAcademyFees;
      TextInputLayout ilAcademyFees = ViewBindings.findChildViewById(rootView, id);
      if (ilAcademyFees == null) {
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

      id = R.id.layCoaches;
      LinearLayout layCoaches = ViewBindings.findChildViewById(rootView, id);
      if (layCoaches == null) {
        break missingId;
      }

      id = R.id.layPhotos;
      LinearLayout layPhotos = ViewBindings.findChildViewById(rootView, id);
      if (layPhotos == null) {
        break missingId;
      }

      id = R.id.layoutGuestUser;
      // Looked up as a plain View because it is an included layout, and the null check comes
      // before the nested bind so that call never receives null.
      View layoutGuestUser = ViewBindings.findChildViewById(rootView, id);
      if (layoutGuestUser == null) {
        break missingId;
      }
      // Wraps the included layout in its own binding object, which is what the constructor stores
      // for layoutGuestUser.
      RawGuestUserBinding binding_layoutGuestUser = RawGuestUserBinding.bind(layoutGuestUser);

      id = R.id.lnrAboutUs;
      LinearLayout lnrAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (lnrAboutUs == null) {
        break missingId;
      }

      id = R.id.recycleAcademyFees;
      RecyclerView recycleAcademyFees = ViewBindings.findChildViewById(rootView, id);
      if (recycleAcademyFees == null) {
        break missingId;
      }

      id = R.id.recycleAcademyPhoto;
      RecyclerView recycleAcademyPhoto = ViewBindings.findChildViewById(rootView, id);
      if (recycleAcademyPhoto == null) {
        break missingId;
      }

      id = R.id.recycleCoaches;
      RecyclerView recycleCoaches = ViewBindings.findChildViewById(rootView, id);
      if (recycleCoaches == null) {
        break missingId;
      }

      // No lookup and no change to id: the root itself fills this role. The cast throws
      // ClassCastException if the layout's root is not a NestedScrollView.
      NestedScrollView tournamentScrollView = (NestedScrollView) rootView;

      id = R.id.tvAddCoach;
      TextView tvAddCoach = ViewBindings.findChildViewById(rootView, id);
      if (tvAddCoach == null) {
        break missingId;
      }

      id = R.id.tvAddPhoto;
      TextView tvAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvAddPhoto == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again for the rootView
      // argument, so both root-based arguments are the same object.
      return new ActivityAcademyRegistrationBinding((NestedScrollView) rootView, atCity, btnSave,
          btnSaveCancel, cbConcreteWicket, cbOther, cbPhysicalTraining, cbPlayingKit, cbTurfWicket,
          edtAboutAcademy, edtOtherFacilities, etAcademyAddress, etAcademyFees, etAcademyName,
          etAcademyNumber, etContactName, ilAcademyAddress, ilAcademyFees, ilAcademyName,
          ilAcademyNumber, ilCity, ilContactName, layCoaches, layPhotos, binding_layoutGuestUser,
          lnrAboutUs, recycleAcademyFees, recycleAcademyPhoto, recycleCoaches,
          tournamentScrollView, tvAddCoach, tvAddPhoto);
    }
    // Reached only through a break, while id still holds the identifier of the missing view;
    // getResourceName turns that int into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull promise on bind, so callers never
    // receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
