/*
 * Gives typed access to the fragment_login_with_guest layout under a LinearLayout root: a city
 * AutoCompleteTextView, a button, a back image, a flag image, an inner country layout with its
 * name text, and an included error view wrapped in RawErrorBinding. Both inflate overloads end in
 * bind. bind resolves the seven ids in a fixed order, wraps the included view, and builds the
 * binding only if nothing is missing.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.AutoCompleteTextView;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * Typed references to the views of the fragment_login_with_guest layout.
 * Instances come from bind, which fills every field or throws.
 */
public final class FragmentLoginWithGuestBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoCompleteTextView acCityName;

  @NonNull
  public final Button btnLatsPlay;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivFlag;

  /**
   * This is a LinearLayout found below the root by the layCountry id. It is a separate view from
   * rootView, even though both have the same type.
   */
  @NonNull
  public final LinearLayout layCountry;

  @NonNull
  public final TextView tvCountryName;

  /**
   * This field holds the nested binding built from the child with id viewError, not that raw View.
   */
  @NonNull
  public final RawErrorBinding viewError;

  private FragmentLoginWithGuestBinding(@NonNull LinearLayout rootView,
      @NonNull AutoCompleteTextView acCityName, @NonNull Button btnLatsPlay,
      @NonNull AppCompatImageView ivBack, @NonNull ImageView ivFlag,
      @NonNull LinearLayout layCountry, @NonNull TextView tvCountryName,
      @NonNull RawErrorBinding viewError) {
    this.rootView = rootView;
    this.acCityName = acCityName;
    this.btnLatsPlay = btnLatsPlay;
    this.ivBack = ivBack;
    this.ivFlag = ivFlag;
    this.layCountry = layCountry;
    this.tvCountryName = tvCountryName;
    this.viewError = viewError;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginWithGuestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginWithGuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated without attaching, so the returned root is the layout's own. When
    // attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.fragment_login_with_guest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginWithGuestBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which names it in the exception.
    int id;
    missingId: {
      // Seven lookups run in this order: acCityName, btnLatsPlay, ivBack, ivFlag, layCountry,
      // tvCountryName, viewError. Suppose ivFlag is absent: the first three succeed, the break
      // happens with id at R.id.ivFlag, and the remaining lookups are skipped.
      id = R.id.acCityName;
      AutoCompleteTextView acCityName = ViewBindings.findChildViewById(rootView, id);
      if (acCityName == null) {
        break missingId;
      }

      id = R.id.btnLatsPlay;
      Button btnLatsPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnLatsPlay == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivFlag;
      ImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivFlag == null) {
        break missingId;
      }

      id = R.id.layCountry;
      LinearLayout layCountry = ViewBindings.findChildViewById(rootView, id);
      if (layCountry == null) {
        break missingId;
      }

      id = R.id.tvCountryName;
      TextView tvCountryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryName == null) {
        break missingId;
      }

      id = R.id.viewError;
      View viewError = ViewBindings.findChildViewById(rootView, id);
      if (viewError == null) {
        break missingId;
      }
      // The nested bind runs only after viewError is known to exist. An exception thrown inside
      // RawErrorBinding.bind escapes bind as is, not as the missing-view message.
      RawErrorBinding binding_viewError = RawErrorBinding.bind(viewError);

      // Every lookup has succeeded by this point. The only remaining failure is the LinearLayout
      // cast of rootView, which throws ClassCastException.
      return new FragmentLoginWithGuestBinding((LinearLayout) rootView, acCityName, btnLatsPlay,
          ivBack, ivFlag, layCountry, tvCountryName, binding_viewError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
