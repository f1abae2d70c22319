/*
 * Binds the views of the live-stream provider form layout to typed, final fields so callers can
 * reach each widget without their own lookups. Callers either inflate the layout through inflate,
 * which then calls bind, or hand an already inflated view to bind directly. bind resolves each
 * required id in a fixed order, builds a nested RawGuestUserBinding for the guest-user include,
 * and passes everything to the constructor. If any id is absent, bind throws a
 * NullPointerException that names the first missing id, and no binding is returned.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.AutoCompleteTextView;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.RichEditor;
import com.norvirex.norvirex.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Instances are normally built by bind, which checks that each view exists before calling the
 * constructor; fields are final, so a binding never points at a different view after creation.
 */
public final class ActivityAddLiveStreamProviderBinding {
  /**
   * Top view of the inflated layout and the value of getRoot; bind casts the same object into
   * tournamentScrollView, so both fields refer to one view.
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
  public final EditText edtDay;

  @NonNull
  public final EditText edtMatches;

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
  public final ImageView imgVProfileEmpty;

  @NonNull
  public final ImageView imgVProfilePicture;

  @NonNull
  public final RelativeLayout layGalleryIcon;

  @NonNull
  public final RelativeLayout layGalleryIconCover;

  /**
   * Holds a binding object for an included layout rather than a view, so its widgets are reached
   * through this field's own members.
   */
  @NonNull
  public final RawGuestUserBinding layoutGuestUser;

  @NonNull
  public final LinearLayout llCover;

  @NonNull
  public final LinearLayout lnrAboutUs;

  @NonNull
  public final RelativeLayout rlLogo;

  /**
   * Not a separate child: bind fills it with the root view itself, so it exists only to give the
   * root a second, id-like name.
   */
  @NonNull
  public final NestedScrollView tournamentScrollView;

  /**
   * Stores each argument as given with no checks of its own; the non-null guarantee comes from
   * bind, which stops before this call if any lookup fails.
   */
  public ActivityAddLiveStreamProviderBinding(@NonNull NestedScrollView rootView,
      @NonNull AutoCompleteTextView atCity, @NonNull Button btnSave, @NonNull RichEditor edtAbout,
      @NonNull EditText edtDay, @NonNull EditText edtMatches, @NonNull EditText etAddress,
      @NonNull EditText etCompanyName, @NonNull EditText etContactPersonName,
      @NonNull EditText etFacebookLink, @NonNull EditText etProviderNumber,
      @NonNull EditText etYoutubeLink, @NonNull TextInputLayout ilAddress,
      @NonNull TextInputLayout ilCity, @NonNull TextInputLayout ilCompanyName,
      @NonNull TextInputLayout ilContactPersonName, @NonNull TextInputLayout ilFacebookLink,
      @NonNull TextInputLayout ilProviderNumber, @NonNull TextInputLayout ilYoutubeLink,
      @NonNull CircleImageView imgCircleIcon, @NonNull ImageView imgVProfileEmpty,
      @NonNull ImageView imgVProfilePicture, @NonNull RelativeLayout layGalleryIcon,
      @NonNull RelativeLayout layGalleryIconCover, @NonNull RawGuestUserBinding layoutGuestUser,
      @NonNull LinearLayout llCover, @NonNull LinearLayout lnrAboutUs,
      @NonNull RelativeLayout rlLogo, @NonNull NestedScrollView tournamentScrollView) {
    this.rootView = rootView;
    this.atCity = atCity;
    this.btnSave = btnSave;
    this.edtAbout = edtAbout;
    this.edtDay = edtDay;
    this.edtMatches = edtMatches;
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
    this.imgVProfileEmpty = imgVProfileEmpty;
    this.imgVProfilePicture = imgVProfilePicture;
    this.layGalleryIcon = layGalleryIcon;
    this.layGalleryIconCover = layGalleryIconCover;
    this.layoutGuestUser = layoutGuestUser;
    this.llCover = llCover;
    this.lnrAboutUs = lnrAboutUs;
    this.rlLogo = rlLogo;
    this.tournamentScrollView = tournamentScrollView;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddLiveStreamProviderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the layout gets no parent to take layout parameters from and
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddLiveStreamProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so inflate returns the layout's own
    // root rather than parent; parent is used only to build layout parameters.
    View root = inflater.inflate(R.layout.activity_add_live_stream_provider, parent, false);
    // When attachToParent is true, parent must be non-null or addView fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated root goes through the same checks as a caller-supplied view.
    return bind(root);
  }

  @NonNull
  public static ActivityAddLiveStreamProviderBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Each break leaves this block and skips the constructor call, falling through to the error at
    // the end of the method.
    missingId: {
      id = R.id.atCity;
      // findChildViewById returns null when no view under rootView carries this id, which aborts
      // all later lookups.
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

      id = R.id.edtDay;
      EditText edtDay = ViewBindings.findChildViewById(rootView, id);
      if (edtDay == null) {
        break missingId;
      }

      id = R.id.edtMatches;
      EditText edtMatches = ViewBindings.findChildViewById(rootView, id);
      if (edtMatches == null) {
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

      id = R.id.imgVProfileEmpty;
      ImageView imgVProfileEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imgVProfileEmpty == null) {
        break missingId;
      }

      id = R.id.imgVProfilePicture;
      ImageView imgVProfilePicture = ViewBindings.findChildViewById(rootView, id);
      if (imgVProfilePicture == null) {
        break missingId;
      }

      id = R.id.layGalleryIcon;
      RelativeLayout layGalleryIcon = ViewBindings.findChildViewById(rootView, id);
      if (layGalleryIcon == null) {
        break missingId;
      }

      id = R.id.layGalleryIconCover;
      RelativeLayout layGalleryIconCover = ViewBindings.findChildViewById(rootView, id);
      if (layGalleryIconCover == null) {
        break missingId;
      }

      id = R.id.layoutGuestUser;
      // Fetched as a plain View because its children are bound separately by
      // RawGuestUserBinding.bind on the next step.
      View layoutGuestUser = ViewBindings.findChildViewById(rootView, id);
      if (layoutGuestUser == null) {
        break missingId;
      }
      // The nested binding does its own lookups inside the included view, so missing views there
      // are handled by that class's bind, not by this block.
      RawGuestUserBinding binding_layoutGuestUser = RawGuestUserBinding.bind(layoutGuestUser);

      id = R.id.llCover;
      LinearLayout llCover = ViewBindings.findChildViewById(rootView, id);
      if (llCover == null) {
        break missingId;
      }

      id = R.id.lnrAboutUs;
      LinearLayout lnrAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (lnrAboutUs == null) {
        break missingId;
      }

      id = R.id.rlLogo;
      RelativeLayout rlLogo = ViewBindings.findChildViewById(rootView, id);
      if (rlLogo == null) {
        break missingId;
      }

      // Casting assumes the layout's root is a NestedScrollView; any other root type raises a
      // ClassCastException here instead of the missing-id error.
      NestedScrollView tournamentScrollView = (NestedScrollView) rootView;

      return new ActivityAddLiveStreamProviderBinding((NestedScrollView) rootView, atCity, btnSave,
          edtAbout, edtDay, edtMatches, etAddress, etCompanyName, etContactPersonName,
          etFacebookLink, etProviderNumber, etYoutubeLink, ilAddress, ilCity, ilCompanyName,
          ilContactPersonName, ilFacebookLink, ilProviderNumber, ilYoutubeLink, imgCircleIcon,
          imgVProfileEmpty, imgVProfilePicture, layGalleryIcon, layGalleryIconCover,
          binding_layoutGuestUser, llCover, lnrAboutUs, rlLogo, tournamentScrollView);
    }
    // getResourceName turns the numeric id into its package:type/entry form; for example, if
    // btnSave is missing, id still equals R.id.btnSave and the message ends with id/btnSave.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a layout that lacks a required view; the message names only the first missing id
    // because the lookups stop at the first failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
