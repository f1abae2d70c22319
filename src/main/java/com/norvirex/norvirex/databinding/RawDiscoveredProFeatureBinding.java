/*
 * Binds the raw_discovered_pro_feature layout, whose root is a ScrollView. Only bind is offered,
 * so callers inflate the view tree themselves and pass its root. bind then collects eight child
 * views by id into final fields, or throws on the first one that is missing.
 */
package com.norvirex.norvirex.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class RawDiscoveredProFeatureBinding {
  /**
   * Root typed as ScrollView; bind casts to it, so the view passed in must be the layout's
   * ScrollView root, not a child of it.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final Button btnGoPro;

  @NonNull
  public final Button btnWatchAd;

  @NonNull
  public final CardView cardMain;

  @NonNull
  public final AppCompatImageView imgProTag;

  @NonNull
  public final TextView tvDiscoveredProMessage;

  @NonNull
  public final TextView tvHeaderTextOne;

  @NonNull
  public final TextView tvHeaderTextTwo;

  @NonNull
  public final TextView tvLangChange;

  /**
   * No checks run here; bind is the path that guarantees each argument was found.
   */
  public RawDiscoveredProFeatureBinding(@NonNull ScrollView rootView, @NonNull Button btnGoPro,
      @NonNull Button btnWatchAd, @NonNull CardView cardMain, @NonNull AppCompatImageView imgProTag,
      @NonNull TextView tvDiscoveredProMessage, @NonNull TextView tvHeaderTextOne,
      @NonNull TextView tvHeaderTextTwo, @NonNull TextView tvLangChange) {
    this.rootView = rootView;
    this.btnGoPro = btnGoPro;
    this.btnWatchAd = btnWatchAd;
    this.cardMain = cardMain;
    this.imgProTag = imgProTag;
    this.tvDiscoveredProMessage = tvDiscoveredProMessage;
    this.tvHeaderTextOne = tvHeaderTextOne;
    this.tvHeaderTextTwo = tvHeaderTextTwo;
    this.tvLangChange = tvLangChange;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static RawDiscoveredProFeatureBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Control leaves this block either by the return at its end or by a break, and only a break
    // reaches the throw below.
    missingId: {
      id = R.id.btnGoPro;
      // A null result means no view below rootView has this id; a view of a different class with
      // this id fails the assignment cast.
      Button btnGoPro = ViewBindings.findChildViewById(rootView, id);
      if (btnGoPro == null) {
        break missingId;
      }

      id = R.id.btnWatchAd;
      Button btnWatchAd = ViewBindings.findChildViewById(rootView, id);
      if (btnWatchAd == null) {
        break missingId;
      }

      id = R.id.cardMain;
      CardView cardMain = ViewBindings.findChildViewById(rootView, id);
      if (cardMain == null) {
        break missingId;
      }

      id = R.id.imgProTag;
      AppCompatImageView imgProTag = ViewBindings.findChildViewById(rootView, id);
      if (imgProTag == null) {
        break missingId;
      }

      id = R.id.tvDiscoveredProMessage;
      TextView tvDiscoveredProMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscoveredProMessage == null) {
        break missingId;
      }

      id = R.id.tvHeaderTextOne;
      TextView tvHeaderTextOne = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTextOne == null) {
        break missingId;
      }

      id = R.id.tvHeaderTextTwo;
      TextView tvHeaderTextTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTextTwo == null) {
        break missingId;
      }

      id = R.id.tvLangChange;
      // Last lookup: reaching the return means all eight ids resolved.
      TextView tvLangChange = ViewBindings.findChildViewById(rootView, id);
      if (tvLangChange == null) {
        break missingId;
      }

      return new RawDiscoveredProFeatureBinding((ScrollView) rootView, btnGoPro, btnWatchAd,
          cardMain, imgProTag, tvDiscoveredProMessage, tvHeaderTextOne, tvHeaderTextTwo,
          tvLangChange);
    }
    // Only one name is reported per failure, that of the first missing id in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
