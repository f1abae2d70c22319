/*
 * Holds typed references to the views of the activity_shop_registration layout that the screen
 * works with: a city picker, text fields and their input layouts, a rich text editor, a photo list
 * and two buttons. Callers get an instance from inflate, which inflates the layout and hands its
 * root to bind, or they call bind on a root they already have. bind looks up each child by id in a
 * fixed order. It either builds the binding from all of them or throws, naming the first id it
 * could not find. All fields are final and set once in the constructor.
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
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.RichEditor;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityShopRegistrationBinding {
  /**
   * Outermost view of the layout and the value getRoot returns; bind casts the view it receives to
   * NestedScrollView, so any other root type fails there.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final AutoCompleteTextView atCity;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnSaveCancel;

  /**
   * Uses the project's own RichEditor view rather than an EditText, so its text is read and
   * written through that class's API.
   */
  @NonNull
  public final RichEditor edtAboutAcademy;

  @NonNull
  public final EditText etAcademyAddress;

  @NonNull
  public final EditText etAcademyName;

  @NonNull
  public final EditText etAcademyNumber;

  @NonNull
  public final EditText etAcademyNumber2;

  @NonNull
  public final EditText etContactName;

  @NonNull
  public final EditText etShopLandLine;

  @NonNull
  public final EditText etShopStd;

  /**
   * Each TextInputLayout is found by its own id, separately from the EditText fields, and bind
   * fails if either one is absent.
   */
  @NonNull
  public final TextInputLayout ilAcademyAddress;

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
  public final TextInputLayout ilShopLandline;

  @NonNull
  public final TextInputLayout ilShopStd;

  @NonNull
  public final LinearLayout layPhotos;

  @NonNull
  public final LinearLayout lnrAboutUs;

  @NonNull
  public final RecyclerView recycleAcademyPhoto;

  /**
   * Refers to the same object as rootView, because bind takes it by casting the root rather than
   * by an id lookup.
   */
  @NonNull
  public final NestedScrollView tournamentScrollView;

  @NonNull
  public final TextView tvAddPhoto;

  /**
   * Only assigns the arguments and checks nothing, so a caller other than bind must pass views
   * that belong to one inflated tree.
   */
  public ActivityShopRegistrationBinding(@NonNull NestedScrollView rootView,
      @NonNull AutoCompleteTextView atCity, @NonNull Button btnSave,
      @NonNull Button btnSaveCancel, @NonNull RichEditor edtAboutAcademy,
      @NonNull EditText etAcademyAddress, @NonNull EditText etAcademyName,
      @NonNull EditText etAcademyNumber, @NonNull EditText etAcademyNumber2,
      @NonNull EditText etContactName, @NonNull EditText etShopLandLine,
      @NonNull EditText etShopStd, @NonNull TextInputLayout ilAcademyAddress,
      @NonNull TextInputLayout ilAcademyName, @NonNull TextInputLayout ilAcademyNumber,
      @NonNull TextInputLayout ilAcademyNumber2, @NonNull TextInputLayout ilCity,
      @NonNull TextInputLayout ilContactName, @NonNull TextInputLayout ilShopLandline,
      @NonNull TextInputLayout ilShopStd, @NonNull LinearLayout layPhotos,
      @NonNull LinearLayout lnrAboutUs, @NonNull RecyclerView recycleAcademyPhoto,
      @NonNull NestedScrollView tournamentScrollView, @NonNull TextView tvAddPhoto) {
    this.rootView = rootView;
    this.atCity = atCity;
    this.btnSave = btnSave;
    this.btnSaveCancel = btnSaveCancel;
    this.edtAboutAcademy = edtAboutAcademy;
    this.etAcademyAddress = etAcademyAddress;
    this.etAcademyName = etAcademyName;
    this.etAcademyNumber = etAcademyNumber;
    this.etAcademyNumber2 = etAcademyNumber2;
    this.etContactName = etContactName;
    this.etShopLandLine = etShopLandLine;
    this.etShopStd = etShopStd;
    this.ilAcademyAddress = ilAcademyAddress;
    this.ilAcademyName = ilAcademyName;
    this.ilAcademyNumber = ilAcademyNumber;
    this.ilAcademyNumber2 = ilAcademyNumber2;
    this.ilCity = ilCity;
    this.ilContactName = ilContactName;
    this.ilShopLandline = ilShopLandline;
    this.ilShopStd = ilShopStd;
    this.layPhotos = layPhotos;
    this.lnrAboutUs = lnrAboutUs;
    this.recycleAcademyPhoto = recycleAcademyPhoto;
    this.tournamentScrollView = tournamentScrollView;
    this.tvAddPhoto = tvAddPhoto;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attaches nothing, so the root gets no layout params from a
   * container.
   */
  @NonNull
  public static ActivityShopRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params fit that container; attachToRoot is
    // always false, so any attaching happens through the explicit addView below.
    View root = inflater.inflate(R.layout.activity_shop_registration, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in bind, so the same lookups and failure rules apply whether or not
    // the root was attached.
    return bind(root);
  }

  @NonNull
  public static ActivityShopRegistrationBinding bind(@NonNull View rootView) {
    // Set before every lookup, so after a break it holds the id of the first view that was not
    // found.
    int id;
    // Any failed lookup breaks out of this labelled block to the error path, while success returns
    // from inside it, so the code after the block runs only on failure.
    missingId: {
      id = R.id.atCity;
      // findChildViewById searches the views beneath rootView and returns null when none has the
      // id; a view of another type under this id ends in a ClassCastException instead.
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

      id = R.id.etShopLandLine;
      EditText etShopLandLine = ViewBindings.findChildViewById(rootView, id);
      if (etShopLandLine == null) {
        break missingId;
      }

      id = R.id.etShopStd;
      EditText etShopStd = ViewBindings.findChildViewById(rootView, id);
      if (etShopStd == null) {
        break missingId;
      }

      id = R.id.ilAcademyAddress;
      TextInputLayout ilAcademyAddress = ViewBindings.findChildViewById(rootView, id);
      if (ilAcademyAddress == null) {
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

      id = R.id.ilShopLandline;
      TextInputLayout ilShopLandline = ViewBindings.findChildViewById(rootView, id);
      if (ilShopLandline == null) {
        break missingId;
      }

      id = R.id.ilShopStd;
      TextInputLayout ilShopStd = ViewBindings.findChildViewById(rootView, id);
      if (ilShopStd == null) {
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

      // Takes the root itself, so there is no id lookup and no null check here; the cast throws
      // ClassCastException if the root is another view type.
      NestedScrollView tournamentScrollView = (NestedScrollView) rootView;

      // Looked up after the root cast, so with a wrong root type the ClassCastException comes
      // before this lookup runs.
      id = R.id.tvAddPhoto;
      TextView tvAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvAddPhoto == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; the root appears here twice, once cast as
      // rootView and once as tournamentScrollView.
      return new ActivityShopRegistrationBinding((NestedScrollView) rootView, atCity, btnSave,
          btnSaveCancel, edtAboutAcademy, etAcademyAddress, etAcademyName, etAcademyNumber,
          etAcademyNumber2, etContactName, etShopLandLine, etShopStd, ilAcademyAddress,
          ilAcademyName, ilAcademyNumber, ilAcademyNumber2, ilCity, ilContactName, ilShopLandline,
          ilShopStd, layPhotos, lnrAboutUs, recycleAcademyPhoto, tournamentScrollView, tvAddPhoto);
    }
    // getResourceName turns the recorded id into its full package:type/name form; for example, a
    // failed etShopStd lookup yields a name ending in id/etShopStd.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a layout that lacks a required view fail when it is bound, instead of
    // leaving a null in a field marked NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
