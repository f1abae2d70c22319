/*
 * Holds final references to the NestedScrollView root and thirteen child views of the
 * raw_empty_view_action layout. Callers inflate that layout themselves and pass its root to bind.
 * bind finds each child by id in field order and builds the binding through the constructor. Any
 * missing id aborts the whole bind with an exception naming that id, so a binding returned by bind
 * never has a null field.
 */
package com.norvirex.norvirex.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class RawEmptyViewActionBinding {
  /**
   * getRoot returns this field; it is typed as NestedScrollView, which bind's cast requires of the
   * passed root.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final Button btnAction;

  @NonNull
  public final Button btnActionSecondary;

  @NonNull
  public final Button btnActionTwo;

  @NonNull
  public final AppCompatImageView imgFacebook;

  @NonNull
  public final AppCompatImageView imgInsta;

  @NonNull
  public final AppCompatImageView imgTwitter;

  @NonNull
  public final AppCompatImageView ivImage;

  /**
   * Typed as LinearLayout; a view with id lnrShareApp of another class makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout lnrShareApp;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvLinkButton;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleTwo;

  /**
   * Arguments are stored unchecked; only bind ensures they came from a successful lookup.
   */
  public RawEmptyViewActionBinding(@NonNull NestedScrollView rootView, @NonNull Button btnAction,
      @NonNull Button btnActionSecondary, @NonNull Button btnActionTwo,
      @NonNull AppCompatImageView imgFacebook, @NonNull AppCompatImageView imgInsta,
      @NonNull AppCompatImageView imgTwitter, @NonNull AppCompatImageView ivImage,
      @NonNull LinearLayout lnrShareApp, @NonNull TextView tvDetail,
      @NonNull TextView tvLinkButton, @NonNull TextView tvNote, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleTwo) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.btnActionSecondary = btnActionSecondary;
    this.btnActionTwo = btnActionTwo;
    this.imgFacebook = imgFacebook;
    this.imgInsta = imgInsta;
    this.imgTwitter = imgTwitter;
    this.ivImage = ivImage;
    this.lnrShareApp = lnrShareApp;
    this.tvDetail = tvDetail;
    this.tvLinkButton = tvLinkButton;
    this.tvNote = tvNote;
    this.tvTitle = tvTitle;
    this.tvTitleTwo = tvTitleTwo;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static RawEmptyViewActionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each break jumps past the return to the error path, with id naming the lookup that failed;
    // no later lookups run.
    missingId: {
      id = R.id.btnAction;
      // findChildViewById returns null for an id not present beneath rootView, which triggers the
      // break.
      Button btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.btnActionSecondary;
      Button btnActionSecondary = ViewBindings.findChildViewById(rootView, id);
      if (btnActionSecondary == null) {
        break missingId;
      }

      id = R.id.btnActionTwo;
      Button btnActionTwo = ViewBindings.findChildViewById(rootView, id);
      if (btnActionTwo == null) {
        break missingId;
      }

      // The three image lookups follow the button lookups, so a missing button is reported ahead
      // of any missing image.
      id = R.id.imgFacebook;
      AppCompatImageView imgFacebook = ViewBindings.findChildViewById(rootView, id);
      if (imgFacebook == null) {
        break missingId;
      }

      id = R.id.imgInsta;
      AppCompatImageView imgInsta = ViewBindings.findChildViewById(rootView, id);
      if (imgInsta == null) {
        break missingId;
      }

      id = R.id.imgTwitter;
      AppCompatImageView imgTwitter = ViewBindings.findChildViewById(rootView, id);
      if (imgTwitter == null) {
        break missingId;
      }

      id = R.id.ivImage;
      AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.lnrShareApp;
      LinearLayout lnrShareApp = ViewBindings.findChildViewById(rootView, id);
      if (lnrShareApp == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tvLinkButton;
      TextView tvLinkButton = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkButton == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Final lookup; if tvTitleTwo alone is absent, the exception names tvTitleTwo after twelve
      // successful lookups.
      id = R.id.tvTitleTwo;
      TextView tvTitleTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTwo == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the cast fails if the root passed in is
      // not a NestedScrollView.
      return new RawEmptyViewActionBinding((NestedScrollView) rootView, btnAction, btnActionSecondary,
          btnActionTwo, imgFacebook, imgInsta, imgTwitter, ivImage, lnrShareApp, tvDetail,
          tvLinkButton, tvNote, tvTitle, tvTitleTwo);
    }
    // Resolves the id to a readable name of the form package:id/entry so the message identifies
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown, not a resource exception, so callers must catch that type
    // to handle a mismatched layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
