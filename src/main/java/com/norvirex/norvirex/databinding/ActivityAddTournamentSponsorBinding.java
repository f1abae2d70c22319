/*
 * Holds direct references to the thirty required child views of the tournament sponsor layout,
 * plus its LinearLayout root, so screen code can use them without repeated ID lookups. Control
 * runs from either inflate overload into bind, which checks the children one by one in a fixed
 * order. bind calls the constructor only after every lookup has found a view. If any lookup comes
 * back null, bind stops there and throws with the resource name of the view it was seeking. All
 * fields are final and set once in the constructor, so a binding never changes which views it
 * refers to.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.AutoCompleteTextView;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.SquaredImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.github.gzuliyujiang.colorpicker.BrightnessGradientView;
import com.github.gzuliyujiang.colorpicker.ColorGradientView;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityAddTournamentSponsorBinding {
  /**
   * The root passed to bind, cast to LinearLayout. getRoot returns exactly this reference.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BrightnessGradientView brightnessGradientView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final Button btnCancel;

  /**
   * Declared and looked up as a TextView, so bind needs the view under this ID to be that type or
   * a subclass of it.
   */
  @NonNull
  public final TextView btnClose;

  @NonNull
  public final CardView cardBannerImage;

  @NonNull
  public final CardView cardColorPicker;

  @NonNull
  public final ColorGradientView colorGradientView;

  @NonNull
  public final AutoCompleteTextView etCategory;

  @NonNull
  public final EditText etTagLine;

  @NonNull
  public final EditText etWebsite;

  /**
   * Each of the three TextInputLayout fields is its own required lookup in bind, separate from the
   * EditText fields. The layout must therefore carry both sets of IDs.
   */
  @NonNull
  public final TextInputLayout ilCategory;

  @NonNull
  public final TextInputLayout ilTagLine;

  @NonNull
  public final TextInputLayout ilWebsite;

  @NonNull
  public final SquaredImageView ivSponsorLogo;

  @NonNull
  public final LinearLayout lnrBannerImage;

  @NonNull
  public final RelativeLayout rtlBannerPreview;

  @NonNull
  public final RelativeLayout rtlColorPicker;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatSpinner spinnerSponsorCategory;

  @NonNull
  public final TextView tvAddPhoto;

  @NonNull
  public final TextView tvBackgroundColor;

  @NonNull
  public final TextView tvColorPickerTitle;

  @NonNull
  public final TextView tvPreview;

  @NonNull
  public final TextView tvSponsorBannerTitle;

  @NonNull
  public final TextView tvSponsorCategory;

  /**
   * Typed as SquaredImageView, so the view under this ID must be that type for bind to succeed.
   */
  @NonNull
  public final SquaredImageView tvSponsorLogoForBanner;

  @NonNull
  public final TextView tvSponsorPromotionNote;

  @NonNull
  public final TextView tvSponsorTagLine;

  @NonNull
  public final TextView tvTextColor;

  @NonNull
  public final TextView tvWebSiteNote;

  /**
   * Takes every view ready-made and only assigns it, with the arguments in the same order as the
   * fields. The constructor performs no null or type checks; bind does those before calling it.
   */
  public ActivityAddTournamentSponsorBinding(@NonNull LinearLayout rootView,
      @NonNull BrightnessGradientView brightnessGradientView, @NonNull Button btnAdd,
      @NonNull Button btnCancel, @NonNull TextView btnClose, @NonNull CardView cardBannerImage,
      @NonNull CardView cardColorPicker, @NonNull ColorGradientView colorGradientView,
      @NonNull AutoCompleteTextView etCategory, @NonNull EditText etTagLine,
      @NonNull EditText etWebsite, @NonNull TextInputLayout ilCategory,
      @NonNull TextInputLayout ilTagLine, @NonNull TextInputLayout ilWebsite,
      @NonNull SquaredImageView ivSponsorLogo, @NonNull LinearLayout lnrBannerImage,
      @NonNull RelativeLayout rtlBannerPreview, @NonNull RelativeLayout rtlColorPicker,
      @NonNull NestedScrollView scrollView, @NonNull AppCompatSpinner spinnerSponsorCategory,
      @NonNull TextView tvAddPhoto, @NonNull TextView tvBackgroundColor,
      @NonNull TextView tvColorPickerTitle, @NonNull TextView tvPreview,
      @NonNull TextView tvSponsorBannerTitle, @NonNull TextView tvSponsorCategory,
      @NonNull SquaredImageView tvSponsorLogoForBanner,
      @NonNull TextView tvSponsorPromotionNote, @NonNull TextView tvSponsorTagLine,
      @NonNull TextView tvTextColor, @NonNull TextView tvWebSiteNote) {
    this.rootView = rootView;
    this.brightnessGradientView = brightnessGradientView;
    this.btnAdd = btnAdd;
    this.btnCancel = btnCancel;
    this.btnClose = btnClose;
    this.cardBannerImage = cardBannerImage;
    this.cardColorPicker = cardColorPicker;
    this.colorGradientView = colorGradientView;
    this.etCategory = etCategory;
    this.etTagLine = etTagLine;
    this.etWebsite = etWebsite;
    this.ilCategory = ilCategory;
    this.ilTagLine = ilTagLine;
    this.ilWebsite = ilWebsite;
    this.ivSponsorLogo = ivSponsorLogo;
    this.lnrBannerImage = lnrBannerImage;
    this.rtlBannerPreview = rtlBannerPreview;
    this.rtlColorPicker = rtlColorPicker;
    this.scrollView = scrollView;
    this.spinnerSponsorCategory = spinnerSponsorCategory;
    this.tvAddPhoto = tvAddPhoto;
    this.tvBackgroundColor = tvBackgroundColor;
    this.tvColorPickerTitle = tvColorPickerTitle;
    this.tvPreview = tvPreview;
    this.tvSponsorBannerTitle = tvSponsorBannerTitle;
    this.tvSponsorCategory = tvSponsorCategory;
    this.tvSponsorLogoForBanner = tvSponsorLogoForBanner;
    this.tvSponsorPromotionNote = tvSponsorPromotionNote;
    this.tvSponsorTagLine = tvSponsorTagLine;
    this.tvTextColor = tvTextColor;
    this.tvWebSiteNote = tvWebSiteNote;
  }

  /**
   * Returns the root found by bind, not the parent given to inflate. This holds even when
   * attachToParent was true.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddTournamentSponsorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so no parent is available to build layout
    // parameters for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddTournamentSponsorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for building the root's layout parameters. Attaching through the
    // inflater would make it return the parent, and bind would then search the wrong tree, so
    // attachment stays false here.
    View root = inflater.inflate(R.layout.activity_add_tournament_sponsor, parent, false);
    // Attaching is done by hand after inflation. A null parent combined with attachToParent true
    // throws a NullPointerException at the addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    // The binding is built from the layout's own root whether or not it was attached, so the same
    // checks apply in both cases.
    return bind(root);
  }

  /**
   * Accepts any view as the root but needs it to be a LinearLayout containing all thirty IDs. Each
   * view is searched for among the root's descendants, not matched against the root itself.
   */
  @NonNull
  public static ActivityAddTournamentSponsorBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Each lookup writes its ID into id before searching, so a break leaves id naming the view
    // that was not found. With the order fixed, a missing etTagLine leaves id as R.id.etTagLine,
    // and none of the twenty-one later lookups run.
    missingId: {
      id = R.id.brightnessGradientView;
      BrightnessGradientView brightnessGradientView = ViewBindings.findChildViewById(rootView, id);
      if (brightnessGradientView == null) {
        break missingId;
      }

      id = R.id.btnAdd;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnClose;
      // The lookup's result is cast to the declared local type. A view of some other type under
      // this ID therefore throws ClassCastException here instead of taking the missing-ID path.
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.cardBannerImage;
      CardView cardBannerImage = ViewBindings.findChildViewById(rootView, id);
      if (cardBannerImage == null) {
        break missingId;
      }

      id = R.id.cardColorPicker;
      CardView cardColorPicker = ViewBindings.findChildViewById(rootView, id);
      if (cardColorPicker == null) {
        break missingId;
      }

      id = R.id.colorGradientView;
      ColorGradientView colorGradientView = ViewBindings.findChildViewById(rootView, id);
      if (colorGradientView == null) {
        break missingId;
      }

      id = R.id.etCategory;
      AutoCompleteTextView etCategory = ViewBindings.findChildViewById(rootView, id);
      if (etCategory == null) {
        break missingId;
      }

      id = R.id.etTagLine;
      EditText etTagLine = ViewBindings.findChildViewById(rootView, id);
      if (etTagLine == null) {
        break missingId;
      }

      id = R.id.etWebsite;
      EditText etWebsite = ViewBindings.findChildViewById(rootView, id);
      if (etWebsite == null) {
        break missingId;
      }

      id = R.id.ilCategory;
      TextInputLayout ilCategory = ViewBindings.findChildViewById(rootView, id);
      if (ilCategory == null) {
        break missingId;
      }

      id = R.id.ilTagLine;
      TextInputLayout ilTagLine = ViewBindings.findChildViewById(rootView, id);
      if (ilTagLine == null) {
        break missingId;
      }

      id = R.id.ilWebsite;
      TextInputLayout ilWebsite = ViewBindings.findChildViewById(rootView, id);
      if (ilWebsite == null) {
        break missingId;
      }

      id = R.id.ivSponsorLogo;
      SquaredImageView ivSponsorLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivSponsorLogo == null) {
        break missingId;
      }

      id = R.id.lnrBannerImage;
      LinearLayout lnrBannerImage = ViewBindings.findChildViewById(rootView, id);
      if (lnrBannerImage == null) {
        break missingId;
      }

      id = R.id.rtlBannerPreview;
      RelativeLayout rtlBannerPreview = ViewBindings.findChildViewById(rootView, id);
      if (rtlBannerPreview == null) {
        break missingId;
      }

      id = R.id.rtlColorPicker;
      RelativeLayout rtlColorPicker = ViewBindings.findChildViewById(rootView, id);
      if (rtlColorPicker == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.spinnerSponsorCategory;
      AppCompatSpinner spinnerSponsorCategory = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSponsorCategory == null) {
        break missingId;
      }

      id = R.id.tvAddPhoto;
      TextView tvAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvAddPhoto == null) {
        break missingId;
      }

      id = R.id.tvBackgroundColor;
      TextView tvBackgroundColor = ViewBindings.findChildViewById(rootView, id);
      if (tvBackgroundColor == null) {
        break missingId;
      }

      id = R.id.tvColorPickerTitle;
      TextView tvColorPickerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvColorPickerTitle == null) {
        break missingId;
      }

      id = R.id.tvPreview;
      TextView tvPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvPreview == null) {
        break missingId;
      }

      id = R.id.tvSponsorBannerTitle;
      TextView tvSponsorBannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSponsorBannerTitle == null) {
        break missingId;
      }

      id = R.id.tvSponsorCategory;
      TextView tvSponsorCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvSponsorCategory == null) {
        break missingId;
      }

      id = R.id.tvSponsorLogoForBanner;
      // Same typing rule as btnClose: a view under this ID that is not a SquaredImageView fails
      // the cast at this assignment.
      SquaredImageView tvSponsorLogoForBanner = ViewBindings.findChildViewById(rootView, id);
      if (tvSponsorLogoForBanner == null) {
        break missingId;
      }

      id = R.id.tvSponsorPromotionNote;
      TextView tvSponsorPromotionNote = ViewBindings.findChildViewById(rootView, id);
      if (tvSponsorPromotionNote == null) {
        break missingId;
      }

      id = R.id.tvSponsorTagLine;
      TextView tvSponsorTagLine = ViewBindings.findChildViewById(rootView, id);
      if (tvSponsorTagLine == null) {
        break missingId;
      }

      id = R.id.tvTextColor;
      TextView tvTextColor = ViewBindings.findChildViewById(rootView, id);
      if (tvTextColor == null) {
        break missingId;
      }

      id = R.id.tvWebSiteNote;
      TextView tvWebSiteNote = ViewBindings.findChildViewById(rootView, id);
      if (tvWebSiteNote == null) {
        break missingId;
      }

      // Reached only after all thirty lookups return views. The cast to LinearLayout runs last, so
      // a root of another type fails only after every child lookup has already succeeded.
      return new ActivityAddTournamentSponsorBinding((LinearLayout) rootView,
          brightnessGradientView, btnAdd, btnCancel, btnClose, cardBannerImage, cardColorPicker,
          colorGradientView, etCategory, etTagLine, etWebsite, ilCategory, ilTagLine, ilWebsite,
          ivSponsorLogo, lnrBannerImage, rtlBannerPreview, rtlColorPicker, scrollView,
          spinnerSponsorCategory, tvAddPhoto, tvBackgroundColor, tvColorPickerTitle, tvPreview,
          tvSponsorBannerTitle, tvSponsorCategory, tvSponsorLogoForBanner, tvSponsorPromotionNote,
          tvSponsorTagLine, tvTextColor, tvWebSiteNote);
    }
    // Converts the ID left in id into its resource name for the message. The thrown
    // NullPointerException carries that text and does not come from dereferencing a null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
