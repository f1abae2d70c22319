/*
 * Gives typed access to the views of the activity_add_photos_status layout, which is rooted at a
 * RelativeLayout. inflate builds the layout and passes its root to bind. bind finds eight children
 * by id in a fixed order, wraps the one with id layoutNoInternet in a
 * RawNoInternetConnectionBinding, and reuses the root as drawerLayout before calling the
 * constructor.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.norvirex.R;

public final class ActivityAddPhotosStatusBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final CardView cardCaption;

  /**
   * Always the same object as rootView; bind sets it from the root instead of looking it up by id.
   */
  @NonNull
  public final RelativeLayout drawerLayout;

  @NonNull
  public final CircleImageView imgAddIcon;

  @NonNull
  public final LinearLayout layBottom;

  /**
   * A nested binding built from the view under id layoutNoInternet, not the view itself.
   */
  @NonNull
  public final RawNoInternetConnectionBinding layoutNoInternet;

  @NonNull
  public final RecyclerView recyclerViewImages;

  @NonNull
  public final ViewPager viewPagerImages;

  public ActivityAddPhotosStatusBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnNext, @NonNull CardView cardCaption,
      @NonNull RelativeLayout drawerLayout, @NonNull CircleImageView imgAddIcon,
      @NonNull LinearLayout layBottom, @NonNull RawNoInternetConnectionBinding layoutNoInternet,
      @NonNull RecyclerView recyclerViewImages, @NonNull ViewPager viewPagerImages) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnNext = btnNext;
    this.cardCaption = cardCaption;
    this.drawerLayout = drawerLayout;
    this.imgAddIcon = imgAddIcon;
    this.layBottom = layBottom;
    this.layoutNoInternet = layoutNoInternet;
    this.recyclerViewImages = recyclerViewImages;
    this.viewPagerImages = viewPagerImages;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddPhotosStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddPhotosStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching, when requested, is done by addView
    // afterwards, and a null parent with attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.activity_add_photos_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddPhotosStatusBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so after a break it names the first view not found.
    int id;
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.cardCaption;
      CardView cardCaption = ViewBindings.findChildViewById(rootView, id);
      if (cardCaption == null) {
        break missingId;
      }

      // This cast changes no id; if btnCancel, btnNext and cardCaption were found, a root that is
      // not a RelativeLayout throws ClassCastException here, before imgAddIcon is searched.
      RelativeLayout drawerLayout = (RelativeLayout) rootView;

      id = R.id.imgAddIcon;
      CircleImageView imgAddIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgAddIcon == null) {
        break missingId;
      }

      id = R.id.layBottom;
      LinearLayout layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.layoutNoInternet;
      View layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
        break missingId;
      }
      // Reached only when the included view was found, so RawNoInternetConnectionBinding.bind
      // always receives a found view.
      RawNoInternetConnectionBinding binding_layoutNoInternet = RawNoInternetConnectionBinding.bind(layoutNoInternet);

      id = R.id.recyclerViewImages;
      RecyclerView recyclerViewImages = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewImages == null) {
        break missingId;
      }

      id = R.id.viewPagerImages;
      ViewPager viewPagerImages = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerImages == null) {
        break missingId;
      }

      // Runs only when all eight lookups succeeded; rootView and drawerLayout passed here are one
      // object.
      return new ActivityAddPhotosStatusBinding((RelativeLayout) rootView, btnCancel, btnNext,
          cardCaption, drawerLayout, imgAddIcon, layBottom, binding_layoutNoInternet,
          recyclerViewImages, viewPagerImages);
    }
    // Converts the failing id into its package:id/entry name, for example one ending in id/btnNext
    // if only btnNext is absent, and throws with it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
