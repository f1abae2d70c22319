/*
 * Wraps the views of the activity_add_player_via_link layout in one object, with a public final
 * field for each view. The inflate overloads create it from R.layout.activity_add_player_via_link
 * and pass the root to bind, which requires six children in a fixed order and has no nested
 * includes.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class ActivityAddPlayerViaLinkBinding {
  /**
   * Layout root. bind casts its argument to RelativeLayout, so any other root type throws
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnMoreOption;

  @NonNull
  public final AppCompatImageView imgCopy;

  @NonNull
  public final LinearLayout lnrShareWhatsApp;

  @NonNull
  public final TextView tvLink;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTitle;

  public ActivityAddPlayerViaLinkBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnMoreOption, @NonNull AppCompatImageView imgCopy,
      @NonNull LinearLayout lnrShareWhatsApp, @NonNull TextView tvLink, @NonNull TextView tvShare,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnMoreOption = btnMoreOption;
    this.imgCopy = imgCopy;
    this.lnrShareWhatsApp = lnrShareWhatsApp;
    this.tvLink = tvLink;
    this.tvShare = tvShare;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, leaving the root detached and without container LayoutParams.
   */
  @NonNull
  public static ActivityAddPlayerViaLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddPlayerViaLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; attaching, if requested,
    // happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_add_player_via_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding only when all six children resolve; otherwise throws NullPointerException
   * naming the first absent one, checked in the order btnMoreOption, imgCopy, lnrShareWhatsApp,
   * tvLink, tvShare, tvTitle.
   */
  @NonNull
  public static ActivityAddPlayerViaLinkBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its ID.
    int id;
    // For example, if btnMoreOption and imgCopy resolve but R.id.lnrShareWhatsApp does not, the
    // break exits with id equal to that ID, and the later three lookups never run.
    missingId: {
      id = R.id.btnMoreOption;
      Button btnMoreOption = ViewBindings.findChildViewById(rootView, id);
      if (btnMoreOption == null) {
        break missingId;
      }

      id = R.id.imgCopy;
      AppCompatImageView imgCopy = ViewBindings.findChildViewById(rootView, id);
      if (imgCopy == null) {
        break missingId;
      }

      id = R.id.lnrShareWhatsApp;
      LinearLayout lnrShareWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (lnrShareWhatsApp == null) {
        break missingId;
      }

      id = R.id.tvLink;
      TextView tvLink = ViewBindings.findChildViewById(rootView, id);
      if (tvLink == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityAddPlayerViaLinkBinding((RelativeLayout) rootView, btnMoreOption, imgCopy,
          lnrShareWhatsApp, tvLink, tvShare, tvTitle);
    }
    // Converts the failed integer ID to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
