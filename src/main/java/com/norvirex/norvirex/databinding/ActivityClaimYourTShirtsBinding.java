/*
 * Binds the views of the T-shirt claim screen's layout to typed, final fields so calling code
 * never searches by id itself. Either inflate method builds the view tree from
 * R.layout.activity_claim_your_t_shirts and hands its root to bind. bind looks up each required
 * descendant by id, in a fixed order, and passes them all to the constructor. Two included layouts
 * are not kept as plain views; each is wrapped in its own binding class. If any lookup finds
 * nothing, no instance is created and bind throws a NullPointerException naming the first id that
 * was absent.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.norvirex.android.view.AutoCompleteTextView;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.RadioButton;
import com.norvirex.android.view.TextView;
import com.norvirex.android.viewindicator.ScrollingPagerIndicator;
import com.norvirex.norvirex.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Instances come from bind, directly or through inflate. Every field is final and set once in the
 * constructor, so a binding keeps pointing at the same view objects for its whole life. To reach a
 * different view tree, build a new binding.
 */
public final class ActivityClaimYourTShirtsBinding {
  /**
   * bind casts the view it is given to this type, so the layout's root element must be a
   * RelativeLayout. Any other root fails with a ClassCastException, not the missing-view error.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AutoCompleteTextView atCity;

  @NonNull
  public final AutoCompleteTextView atState;

  @NonNull
  public final Button btnEdit;

  @NonNull
  public final Button btnPreview;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText edtAlternateMobile;

  @NonNull
  public final EditText edtAreaOrColony;

  @NonNull
  public final EditText edtFirstName;

  @NonNull
  public final EditText edtFlatApartment;

  @NonNull
  public final EditText edtLandmark;

  @NonNull
  public final EditText edtLastName;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final EditText edtNumber;

  @NonNull
  public final EditText edtPinCode;

  @NonNull
  public final TextInputLayout ilAlternateMobile;

  @NonNull
  public final TextInputLayout ilAreaOrColony;

  @NonNull
  public final TextInputLayout ilCity;

  @NonNull
  public final TextInputLayout ilFirstName;

  @NonNull
  public final TextInputLayout ilFlatApartment;

  @NonNull
  public final TextInputLayout ilLandmark;

  @NonNull
  public final TextInputLayout ilLastName;

  @NonNull
  public final TextInputLayout ilName;

  @NonNull
  public final TextInputLayout ilNumber;

  @NonNull
  public final TextInputLayout ilPinCode;

  @NonNull
  public final TextInputLayout ilState;

  /**
   * The type comes from the app's own viewindicator package, not from the platform. Like every
   * other lookup, bind only checks that it is present.
   */
  @NonNull
  public final ScrollingPagerIndicator indicator;

  @NonNull
  public final AppCompatImageView ivPreviewImage;

  @NonNull
  public final LinearLayout layActionButtons;

  @NonNull
  public final LinearLayout layoutLocation;

  /**
   * Holds a nested binding rather than a view. It wraps whatever view bind found under
   * R.id.layoutNoInternet, so reaching that layout's children goes through this object.
   */
  @NonNull
  public final RawNoInternetConnectionBinding layoutNoInternet;

  /**
   * Also a nested binding, built the same way from the view found under R.id.layoutSuccess.
   */
  @NonNull
  public final RawClaimTshirtMessageBinding layoutSuccess;

  @NonNull
  public final LinearLayout lnrTShirtDetails;

  @NonNull
  public final LinearLayout lnrTShirtPreview;

  @NonNull
  public final ViewPager pagerImages;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The two sleeve buttons and their group are separate fields, each found by its own id lookup.
   * Holding the group does not require going through it to reach a button.
   */
  @NonNull
  public final RadioButton radioFullSleeve;

  @NonNull
  public final RadioGroup radioGroupSleeve;

  @NonNull
  public final RadioButton radioHalfSleeve;

  @NonNull
  public final FrameLayout rltTop;

  @NonNull
  public final RecyclerView rvSize;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameCharacterLimit;

  @NonNull
  public final TextView tvNameInsideImage;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvNumberCharacterLimit;

  @NonNull
  public final TextView tvNumberInsideImage;

  @NonNull
  public final TextView tvSelectedSize;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvSizeChart;

  public ActivityClaimYourTShirtsBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoCompleteTextView atCity, @NonNull AutoCompleteTextView atState,
      @NonNull Button btnEdit, @NonNull Button btnPreview, @NonNull Button btnSubmit,
      @NonNull EditText edtAlternateMobile, @NonNull EditText edtAreaOrColony,
      @NonNull EditText edtFirstName, @NonNull EditText edtFlatApartment,
      @NonNull EditText edtLandmark, @NonNull EditText edtLastName, @NonNull EditText edtName,
      @NonNull EditText edtNumber, @NonNull EditText edtPinCode,
      @NonNull TextInputLayout ilAlternateMobile, @NonNull TextInputLayout ilAreaOrColony,
      @NonNull TextInputLayout ilCity, @NonNull TextInputLayout ilFirstName,
      @NonNull TextInputLayout ilFlatApartment, @NonNull TextInputLayout ilLandmark,
      @NonNull TextInputLayout ilLastName, @NonNull TextInputLayout ilName,
      @NonNull TextInputLayout ilNumber, @NonNull TextInputLayout ilPinCode,
      @NonNull TextInputLayout ilState, @NonNull ScrollingPagerIndicator indicator,
      @NonNull AppCompatImageView ivPreviewImage, @NonNull LinearLayout layActionButtons,
      @NonNull LinearLayout layoutLocation, @NonNull RawNoInternetConnectionBinding layoutNoInternet,
      @NonNull RawClaimTshirtMessageBinding layoutSuccess, @NonNull LinearLayout lnrTShirtDetails,
      @NonNull LinearLayout lnrTShirtPreview, @NonNull ViewPager pagerImages,
      @NonNull ProgressBar progressBar, @NonNull RadioButton radioFullSleeve,
      @NonNull RadioGroup radioGroupSleeve, @NonNull RadioButton radioHalfSleeve,
      @NonNull FrameLayout rltTop, @NonNull RecyclerView rvSize, @NonNull ScrollView scrollView,
      @NonNull Toolbar toolbar, @NonNull TextView tvAddress, @NonNull TextView tvName,
      @NonNull TextView tvNameCharacterLimit, @NonNull TextView tvNameInsideImage,
      @NonNull TextView tvNote, @NonNull TextView tvNumber, @NonNull TextView tvNumberCharacterLimit,
      @NonNull TextView tvNumberInsideImage, @NonNull TextView tvSelectedSize,
      @NonNull TextView tvSize, @NonNull TextView tvSizeChart) {
    // Each parameter maps to the field of the same name. Argument order must match the call in
    // bind exactly, because several neighbouring parameters share a type, and a swap would still
    // compile.
    this.rootView = rootView;
    this.atCity = atCity;
    this.atState = atState;
    this.btnEdit = btnEdit;
    this.btnPreview = btnPreview;
    this.btnSubmit = btnSubmit;
    this.edtAlternateMobile = edtAlternateMobile;
    this.edtAreaOrColony = edtAreaOrColony;
    this.edtFirstName = edtFirstName;
    this.edtFlatApartment = edtFlatApartment;
    this.edtLandmark = edtLandmark;
    this.edtLastName = edtLastName;
    this.edtName = edtName;
    this.edtNumber = edtNumber;
    this.edtPinCode = edtPinCode;
    this.ilAlternateMobile = ilAlternateMobile;
    this.ilAreaOrColony = ilAreaOrColony;
    this.ilCity = ilCity;
    this.ilFirstName = ilFirstName;
    this.ilFlatApartment = ilFlatApartment;
    this.ilLandmark = ilLandmark;
    this.ilLastName = ilLastName;
    this.ilName = ilName;
    this.ilNumber = ilNumber;
    this.ilPinCode = ilPinCode;
    this.ilState = ilState;
    this.indicator = indicator;
    this.ivPreviewImage = ivPreviewImage;
    this.layActionButtons = layActionButtons;
    this.layoutLocation = layoutLocation;
    this.layoutNoInternet = layoutNoInternet;
    this.layoutSuccess = layoutSuccess;
    this.lnrTShirtDetails = lnrTShirtDetails;
    this.lnrTShirtPreview = lnrTShirtPreview;
    this.pagerImages = pagerImages;
    this.progressBar = progressBar;
    this.radioFullSleeve = radioFullSleeve;
    this.radioGroupSleeve = radioGroupSleeve;
    this.radioHalfSleeve = radioHalfSleeve;
    this.rltTop = rltTop;
    this.rvSize = rvSize;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.tvAddress = tvAddress;
    this.tvName = tvName;
    this.tvNameCharacterLimit = tvNameCharacterLimit;
    this.tvNameInsideImage = tvNameInsideImage;
    this.tvNote = tvNote;
    this.tvNumber = tvNumber;
    this.tvNumberCharacterLimit = tvNumberCharacterLimit;
    this.tvNumberInsideImage = tvNumberInsideImage;
    this.tvSelectedSize = tvSelectedSize;
    this.tvSize = tvSize;
    this.tvSizeChart = tvSizeChart;
  }

  /**
   * Returns the same RelativeLayout on every call. This is the view to give to whatever hosts the
   * screen.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent. With no parent, LayoutInflater cannot build LayoutParams from the layout_*
   * attributes on the layout's root element, so those attributes have no effect on the returned
   * root.
   */
  @NonNull
  public static ActivityClaimYourTShirtsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent lets the inflater build LayoutParams suited to that parent even when the view
   * is not attached.
   */
  @NonNull
  public static ActivityClaimYourTShirtsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, LayoutInflater returns the parent rather than
    // the layout's own root, and bind needs the layout root to cast and search. Attaching is done
    // by hand below instead.
    View root = inflater.inflate(R.layout.activity_claim_your_t_shirts, parent, false);
    // When attachToParent is true, parent must not be null; otherwise addView is called on null
    // and throws before any binding is made.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a binding exists only for a tree that is already in
    // place.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the required ids, including one inflated elsewhere. The
   * view itself becomes rootView, so it must be the RelativeLayout described above.
   */
  @NonNull
  public static ActivityClaimYourTShirtsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. When a lookup fails and control jumps to the throw,
    // this variable tells it which view was absent.
    int id;
    // Each failed check breaks out of this labelled block, skipping the return and reaching the
    // throw. Only the first missing id in this order is reported. For example, if atCity is found
    // but atState is not, the block exits with id equal to R.id.atState, and later views such as
    // btnEdit are never looked up.
    missingId: {
      id = R.id.atCity;
      // findChildViewById returns a generic view type, and the assignment casts it to the declared
      // type. If a view of some other class carries this id, the result is a ClassCastException
      // here, not the missing-view message.
      AutoCompleteTextView atCity = ViewBindings.findChildViewById(rootView, id);
      if (atCity == null) {
        break missingId;
      }

      id = R.id.atState;
      AutoCompleteTextView atState = ViewBindings.findChildViewById(rootView, id);
      if (atState == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      Button btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btnPreview;
      Button btnPreview = ViewBindings.findChildViewById(rootView, id);
      if (btnPreview == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edtAlternateMobile;
      EditText edtAlternateMobile = ViewBindings.findChildViewById(rootView, id);
      if (edtAlternateMobile == null) {
        break missingId;
      }

      id = R.id.edtAreaOrColony;
      EditText edtAreaOrColony = ViewBindings.findChildViewById(rootView, id);
      if (edtAreaOrColony == null) {
        break missingId;
      }

      id = R.id.edtFirstName;
      EditText edtFirstName = ViewBindings.findChildViewById(rootView, id);
      if (edtFirstName == null) {
        break missingId;
      }

      id = R.id.edtFlatApartment;
      EditText edtFlatApartment = ViewBindings.findChildViewById(rootView, id);
      if (edtFlatApartment == null) {
        break missingId;
      }

      id = R.id.edtLandmark;
      EditText edtLandmark = ViewBindings.findChildViewById(rootView, id);
      if (edtLandmark == null) {
        break missingId;
      }

      id = R.id.edtLastName;
      EditText edtLastName = ViewBindings.findChildViewById(rootView, id);
      if (edtLastName == null) {
        break missingId;
      }

      id = R.id.edtName;
      EditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.edtNumber;
      EditText edtNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtNumber == null) {
        break missingId;
      }

      id = R.id.edtPinCode;
      EditText edtPinCode = ViewBindings.findChildViewById(rootView, id);
      if (edtPinCode == null) {
        break missingId;
      }

      id = R.id.ilAlternateMobile;
      TextInputLayout ilAlternateMobile = ViewBindings.findChildViewById(rootView, id);
      if (ilAlternateMobile == null) {
        break missingId;
      }

      id = R.id.ilAreaOrColony;
      TextInputLayout ilAreaOrColony = ViewBindings.findChildViewById(rootView, id);
      if (ilAreaOrColony == null) {
        break missingId;
      }

      id = R.id.ilCity;
      TextInputLayout ilCity = ViewBindings.findChildViewById(rootView, id);
      if (ilCity == null) {
        break missingId;
      }

      id = R.id.ilFirstName;
      TextInputLayout ilFirstName = ViewBindings.findChildViewById(rootView, id);
      if (ilFirstName == null) {
        break missingId;
      }

      id = R.id.ilFlatApartment;
      TextInputLayout ilFlatApartment = ViewBindings.findChildViewById(rootView, id);
      if (ilFlatApartment == null) {
        break missingId;
      }

      id = R.id.ilLandmark;
      TextInputLayout ilLandmark = ViewBindings.findChildViewById(rootView, id);
      if (ilLandmark == null) {
        break missingId;
      }

      id = R.id.ilLastName;
      TextInputLayout ilLastName = ViewBindings.findChildViewById(rootView, id);
      if (ilLastName == null) {
        break missingId;
      }

      id = R.id.ilName;
      TextInputLayout ilName = ViewBindings.findChildViewById(rootView, id);
      if (ilName == null) {
        break missingId;
      }

      id = R.id.ilNumber;
      TextInputLayout ilNumber = ViewBindings.findChildViewById(rootView, id);
      if (ilNumber == null) {
        break missingId;
      }

      id = R.id.ilPinCode;
      TextInputLayout ilPinCode = ViewBindings.findChildViewById(rootView, id);
      if (ilPinCode == null) {
        break missingId;
      }

      id = R.id.ilState;
      TextInputLayout ilState = ViewBindings.findChildViewById(rootView, id);
      if (ilState == null) {
        break missingId;
      }

      id = R.id.indicator;
      ScrollingPagerIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.ivPreviewImage;
      AppCompatImageView ivPreviewImage = ViewBindings.findChildViewById(rootView, id);
      if (ivPreviewImage == null) {
        break missingId;
      }

      id = R.id.layActionButtons;
      LinearLayout layActionButtons = ViewBindings.findChildViewById(rootView, id);
      if (layActionButtons == null) {
        break missingId;
      }

      id = R.id.layoutLocation;
      LinearLayout layoutLocation = ViewBindings.findChildViewById(rootView, id);
      if (layoutLocation == null) {
        break missingId;
      }

      id = R.id.layoutNoInternet;
      // Looked up as a plain View because this class does not know the included layout's inner
      // structure. That knowledge belongs to the nested binding class that receives this view.
      View layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups run. Any failure inside
      // RawNoInternetConnectionBinding.bind therefore surfaces before views such as layoutSuccess
      // or toolbar are checked.
      RawNoInternetConnectionBinding binding_layoutNoInternet = RawNoInternetConnectionBinding.bind(layoutNoInternet);

      id = R.id.layoutSuccess;
      View layoutSuccess = ViewBindings.findChildViewById(rootView, id);
      if (layoutSuccess == null) {
        break missingId;
      }
      // Same pattern for the success message layout. Only the wrapper, not the raw View, is stored
      // in the field.
      RawClaimTshirtMessageBinding binding_layoutSuccess = RawClaimTshirtMessageBinding.bind(layoutSuccess);

      id = R.id.lnrTShirtDetails;
      LinearLayout lnrTShirtDetails = ViewBindings.findChildViewById(rootView, id);
      if (lnrTShirtDetails == null) {
        break missingId;
      }

      id = R.id.lnrTShirtPreview;
      LinearLayout lnrTShirtPreview = ViewBindings.findChildViewById(rootView, id);
      if (lnrTShirtPreview == null) {
        break missingId;
      }

      id = R.id.pagerImages;
      ViewPager pagerImages = ViewBindings.findChildViewById(rootView, id);
      if (pagerImages == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.radioFullSleeve;
      RadioButton radioFullSleeve = ViewBindings.findChildViewById(rootView, id);
      if (radioFullSleeve == null) {
        break missingId;
      }

      id = R.id.radioGroupSleeve;
      // The group is checked between its two buttons purely by lookup order. A layout missing both
      // the group and radioHalfSleeve reports radioGroupSleeve, since that lookup comes first.
      RadioGroup radioGroupSleeve = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupSleeve == null) {
        break missingId;
      }

      id = R.id.radioHalfSleeve;
      RadioButton radioHalfSleeve = ViewBindings.findChildViewById(rootView, id);
      if (radioHalfSleeve == null) {
        break missingId;
      }

      id = R.id.rltTop;
      FrameLayout rltTop = ViewBindings.findChildViewById(rootView, id);
      if (rltTop == null) {
        break missingId;
      }

      id = R.id.rvSize;
      // Only the RecyclerView itself is bound here. Its adapter and layout manager are not set by
      // this class and must be attached by the code that uses the binding.
      RecyclerView rvSize = ViewBindings.findChildViewById(rootView, id);
      if (rvSize == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNameCharacterLimit;
      TextView tvNameCharacterLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvNameCharacterLimit == null) {
        break missingId;
      }

      id = R.id.tvNameInsideImage;
      TextView tvNameInsideImage = ViewBindings.findChildViewById(rootView, id);
      if (tvNameInsideImage == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvNumberCharacterLimit;
      TextView tvNumberCharacterLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberCharacterLimit == null) {
        break missingId;
      }

      id = R.id.tvNumberInsideImage;
      TextView tvNumberInsideImage = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberInsideImage == null) {
        break missingId;
      }

      id = R.id.tvSelectedSize;
      TextView tvSelectedSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedSize == null) {
        break missingId;
      }

      id = R.id.tvSize;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tvSizeChart;
      // Last lookup in the chain. Reaching the return below means every earlier check found its
      // view.
      TextView tvSizeChart = ViewBindings.findChildViewById(rootView, id);
      if (tvSizeChart == null) {
        break missingId;
      }

      // All lookups succeeded, so every argument is non-null. The two included layouts are passed
      // as their bindings, not as the raw views found above.
      return new ActivityClaimYourTShirtsBinding((RelativeLayout) rootView, atCity, atState,
          btnEdit, btnPreview, btnSubmit, edtAlternateMobile, edtAreaOrColony, edtFirstName,
          edtFlatApartment, edtLandmark, edtLastName, edtName, edtNumber, edtPinCode,
          ilAlternateMobile, ilAreaOrColony, ilCity, ilFirstName, ilFlatApartment, ilLandmark,
          ilLastName, ilName, ilNumber, ilPinCode, ilState, indicator, ivPreviewImage,
          layActionButtons, layoutLocation, binding_layoutNoInternet, binding_layoutSuccess,
          lnrTShirtDetails, lnrTShirtPreview, pagerImages, progressBar, radioFullSleeve,
          radioGroupSleeve, radioHalfSleeve, rltTop, rvSize, scrollView, toolbar, tvAddress, tvName,
          tvNameCharacterLimit, tvNameInsideImage, tvNote, tvNumber, tvNumberCharacterLimit,
          tvNumberInsideImage, tvSelectedSize, tvSize, tvSizeChart);
    }
    // Runs only after a break, with id still holding the failed lookup's value. getResourceName
    // turns the numeric id into its readable package:type/entry name for the message. Because id
    // always comes from R here, the name is expected to resolve.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported as a NullPointerException carrying the readable name. Callers
    // that want to recover from a mismatched layout must catch that exception type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
