/*
 * Holds typed references to the views of the activity_add_other_service_provider layout, whose
 * root is a NestedScrollView. inflate builds the layout and hands its root to bind, and bind can
 * also be called on a root inflated elsewhere. bind finds twenty-two child views by id in a fixed
 * order. It turns the one with id layoutGuestUser into a nested RawGuestUserBinding and reuses the
 * root itself as tournamentScrollView. Only then does it call the constructor, which keeps each
 * reference in a final field. A missing child ends binding with an exception naming its id.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.AutoCompleteTextView;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.RichEditor;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityAddOtherServiceProviderBinding {
  /**
   * The same object as tournamentScrollView: bind passes the root, cast to NestedScrollView, for
   * both.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final AutoCompleteTextView atCity;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final RichEditor edtAbout;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etCompanyName;

  @NonNull
  public final EditText etContactPersonName;

  @NonNull
  public final EditText etFacebookLink;

  @NonNull
  public final EditText etProviderNumber;

  @NonNull
  public final EditText etYoutubeLink;

  @NonNull
  public final TextInputLayout ilAddress;

  @NonNull
  public final TextInputLayout ilCity;

  @NonNull
  public final TextInputLayout ilCompanyName;

  @NonNull
  public final TextInputLayout ilContactPersonName;

  @NonNull
  public final TextInputLayout ilFacebookLink;

  @NonNull
  public final TextInputLayout ilProviderNumber;

  @NonNull
  public final TextInputLayout ilYoutubeLink;

  @NonNull
  public final CircleImageView imgCircleIcon;

  @NonNull
  public final RelativeLayout layGalleryIcon;

  /**
   * Holds a binding for an included layout rather than a view; it is built by
   * RawGuestUserBinding.bind from the view found under id layoutGuestUser.
   */
  @NonNull
  public final RawGuestUserBinding layoutGuestUser;

  @NonNull
  public final LinearLayout lnrAboutUs;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Not looked up by id; bind sets it to the root view itself, so it always equals rootView.
   */
  @NonNull
  public final NestedScrollView tournamentScrollView;

  @NonNull
  public final TextView tvAddPhoto;

  /**
   * Only assigns the arguments; no lookup or consistency check happens here, so callers that skip
   * bind must supply views from one tree themselves.
   */
  public ActivityAddOtherServiceProviderBinding(@NonNull NestedScrollView rootView,
      @NonNull AutoCompleteTextView atCity, @NonNull Button btnSave, @NonNull RichEditor edtAbout,
      @NonNull EditText etAddress, @NonNull EditText etCompanyName,
      @NonNull EditText etContactPersonName, @NonNull EditText etFacebookLink,
      @NonNull EditText etProviderNumber, @NonNull EditText etYoutubeLink,
      @NonNull TextInputLayout ilAddress, @NonNull TextInputLayout ilCity,
      @NonNull TextInputLayout ilCompanyName, @NonNull TextInputLayout ilContactPersonName,
      @NonNull TextInputLayout ilFacebookLink, @NonNull TextInputLayout ilProviderNumber,
      @NonNull TextInputLayout ilYoutubeLink, @NonNull CircleImageView imgCircleIcon,
      @NonNull RelativeLayout layGalleryIcon, @NonNull RawGuestUserBinding layoutGuestUser,
      @NonNull LinearLayout lnrAboutUs, @NonNull RecyclerView recyclerView,
      @NonNull NestedScrollView tournamentScrollView, @NonNull TextView tvAddPhoto) {
    this.rootView = rootView;
    this.atCity = atCity;
    this.btnSave = btnSave;
    this.edtAbout = edtAbout;
    this.etAddress = etAddress;
    this.etCompanyName = etCompanyName;
    this.etContactPersonName = etContactPersonName;
    this.etFacebookLink = etFacebookLink;
    this.etProviderNumber = etProviderNumber;
    this.etYoutubeLink = etYoutubeLink;
    this.ilAddress = ilAddress;
    this.ilCity = ilCity;
    this.ilCompanyName = ilCompanyName;
    this.ilContactPersonName = ilContactPersonName;
    this.ilFacebookLink = ilFacebookLink;
    this.ilProviderNumber = ilProviderNumber;
    this.ilYoutubeLink = ilYoutubeLink;
    this.imgCircleIcon = imgCircleIcon;
    this.layGalleryIcon = layGalleryIcon;
    this.layoutGuestUser = layoutGuestUser;
    this.lnrAboutUs = lnrAboutUs;
    this.recyclerView = recyclerView;
    this.tournamentScrollView = tournamentScrollView;
    this.tvAddPhoto = tvAddPhoto;
  }

  /**
   * Returns the same NestedScrollView that bind received, which is also the object held in
   * tournamentScrollView.
   */
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddOtherServiceProviderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no parent-derived layout params and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddOtherServiceProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the attach flag is fixed at false, and attaching
    // happens below with addView.
    View root = inflater.inflate(R.layout.activity_add_other_service_provider, parent, false);
    // attachToParent true with a null parent makes the addView call throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Called after any addView, so a bind failure leaves the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAddOtherServiceProviderBinding bind(@NonNull View rootView) {
    // Always set to the id being searched for, so after a break it identifies the missing view.
    int id;
    // Every failed lookup breaks to the throw after this block; success ends in the return inside
    // it, so the throw is reached only by a break.
    missingId: {
      id = R.id.atCity;
      // The generic result is cast to the declared type on assignment; a view of another class
      // under this id throws ClassCastException rather than a missing-id error.
      AutoCompleteTextView atCity = ViewBindings.findChildViewById(rootView, id);
      if (atCity == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.edtAbout;
      RichEditor edtAbout = ViewBindings.findChildViewById(rootView, id);
      if (edtAbout == null) {
        break missingId;
      }

      id = R.id.etAddress;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.etCompanyName;
      EditText etCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (etCompanyName == null) {
        break missingId;
      }

      id = R.id.etContactPersonName;
      EditText etContactPersonName = ViewBindings.findChildViewById(rootView, id);
      if (etContactPersonName == null) {
        break missingId;
      }

      id = R.id.etFacebookLink;
      EditText etFacebookLink = ViewBindings.findChildViewById(rootView, id);
      if (etFacebookLink == null) {
        break missingId;
      }

      id = R.id.etProviderNumber;
      EditText etProviderNumber = ViewBindings.findChildViewById(rootView, id);
      if (etProviderNumber == null) {
        break missingId;
      }

      id = R.id.etYoutubeLink;
      EditText etYoutubeLink = ViewBindings.findChildViewById(rootView, id);
      if (etYoutubeLink == null) {
        break missingId;
      }

      id = R.id.ilAddress;
      TextInputLayout ilAddress = ViewBindings.findChildViewById(rootView, id);
      if (ilAddress == null) {
        break missingId;
      }

      id = R.id.ilCity;
      TextInputLayout ilCity = ViewBindings.findChildViewById(rootView, id);
      if (ilCity == null) {
        break missingId;
      }

      id = R.id.ilCompanyName;
      TextInputLayout ilCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (ilCompanyName == null) {
        break missingId;
      }

      id = R.id.ilContactPersonName;
      TextInputLayout ilContactPersonName = ViewBindings.findChildViewById(rootView, id);
      if (ilContactPersonName == null) {
        break missingId;
      }

      id = R.id.ilFacebookLink;
      TextInputLayout ilFacebookLink = ViewBindings.findChildViewById(rootView, id);
      if (ilFacebookLink == null) {
        break missingId;
      }

      id = R.id.ilProviderNumber;
      TextInputLayout ilProviderNumber = ViewBindings.findChildViewById(rootView, id);
      if (ilProviderNumber == null) {
        break missingId;
      }

      id = R.id.ilYoutubeLink;
      TextInputLayout ilYoutubeLink = ViewBindings.findChildViewById(rootView, id);
      if (ilYoutubeLink == null) {
        break missingId;
      }

      id = R.id.imgCircleIcon;
      CircleImageView imgCircleIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgCircleIcon == null) {
        break missingId;
      }

      id = R.id.layGalleryIcon;
      RelativeLayout layGalleryIcon = ViewBindings.findChildViewById(rootView, id);
      if (layGalleryIcon == null) {
        break missingId;
      }

      id = R.id.layoutGuestUser;
      // Kept as a plain View because only the binding built from it is stored, not the view
      // itself.
      View layoutGuestUser = ViewBindings.findChildViewById(rootView, id);
      if (layoutGuestUser == null) {
        break missingId;
      }
      // Runs only after the null check above, so RawGuestUserBinding.bind always receives a view
      // that was found; the constructor gets this binding, not the view.
      RawGuestUserBinding binding_layoutGuestUser = RawGuestUserBinding.bind(layoutGuestUser);

      id = R.id.lnrAboutUs;
      LinearLayout lnrAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (lnrAboutUs == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // This cast does not touch id and sits between lookups, so if the earlier lookups succeed, a
      // root that is not a NestedScrollView throws ClassCastException here, before tvAddPhoto is
      // searched and without a missing-id message.
      NestedScrollView tournamentScrollView = (NestedScrollView) rootView;

      // The last lookup; if it fails, id stays R.id.tvAddPhoto and the exception names tvAddPhoto.
      id = R.id.tvAddPhoto;
      TextView tvAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvAddPhoto == null) {
        break missingId;
      }

      // rootView is cast again and passed next to tournamentScrollView, so both fields refer to
      // one NestedScrollView.
      return new ActivityAddOtherServiceProviderBinding((NestedScrollView) rootView, atCity, btnSave,
          edtAbout, etAddress, etCompanyName, etContactPersonName, etFacebookLink, etProviderNumber,
          etYoutubeLink, ilAddress, ilCity, ilCompanyName, ilContactPersonName, ilFacebookLink,
          ilProviderNumber, ilYoutubeLink, imgCircleIcon, layGalleryIcon,
          binding_layoutGuestUser, lnrAboutUs, recyclerView, tournamentScrollView, tvAddPhoto);
    }
    // getResourceName converts the int id into a package:id/entry name for the message, such as
    // one ending in id/tvAddPhoto.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown only through a break, so each absent view is reported at bind time by name rather
    // than surfacing later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
