/*
 * Binds the add-text-story layout to one object with a final field for each of its nine required
 * children, so callers use the views directly instead of looking each one up. Both inflate
 * overloads inflate the layout and pass the root to bind. bind finds every child by ID and then
 * either builds the binding through the constructor or throws when a child is absent.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.chipcloud.ChipCloud;
import com.norvirex.android.view.AutoFitEditText;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class ActivityAddTextStoryBinding {
  /**
   * The layout's root. bind casts it to LinearLayout, and getRoot returns this same reference.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnPublish;

  @NonNull
  public final ChipCloud chipCloud;

  @NonNull
  public final AutoFitEditText edtCaption;

  @NonNull
  public final CircleImageView imgChangeColor;

  @NonNull
  public final LinearLayout layBottom;

  @NonNull
  public final RelativeLayout rtlBg;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDescriptionCharacterLimit;

  /**
   * Only assigns the views it is given and checks nothing itself. The null checks happen in bind
   * before this is called.
   */
  public ActivityAddTextStoryBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnPublish, @NonNull ChipCloud chipCloud,
      @NonNull AutoFitEditText edtCaption, @NonNull CircleImageView imgChangeColor,
      @NonNull LinearLayout layBottom, @NonNull RelativeLayout rtlBg, @NonNull Toolbar toolbar,
      @NonNull TextView tvDescriptionCharacterLimit) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnPublish = btnPublish;
    this.chipCloud = chipCloud;
    this.edtCaption = edtCaption;
    this.imgChangeColor = imgChangeColor;
    this.layBottom = layBottom;
    this.rtlBg = rtlBg;
    this.toolbar = toolbar;
    this.tvDescriptionCharacterLimit = tvDescriptionCharacterLimit;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddTextStoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so no parent is available to build layout
    // parameters for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddTextStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // Attachment is always false here and is done separately below, so bind receives the layout's
    // own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_add_text_story, parent, false);
    // A null parent with attachToParent true fails at this addView call with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddTextStoryBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this block while id still holds the ID it searched for. For
    // example, if btnCancel is found but btnPublish is not, id ends as R.id.btnPublish and the
    // remaining seven lookups never run.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnPublish;
      Button btnPublish = ViewBindings.findChildViewById(rootView, id);
      if (btnPublish == null) {
        break missingId;
      }

      id = R.id.chipCloud;
      ChipCloud chipCloud = ViewBindings.findChildViewById(rootView, id);
      if (chipCloud == null) {
        break missingId;
      }

      id = R.id.edtCaption;
      AutoFitEditText edtCaption = ViewBindings.findChildViewById(rootView, id);
      if (edtCaption == null) {
        break missingId;
      }

      id = R.id.imgChangeColor;
      CircleImageView imgChangeColor = ViewBindings.findChildViewById(rootView, id);
      if (imgChangeColor == null) {
        break missingId;
      }

      id = R.id.layBottom;
      LinearLayout layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.rtlBg;
      RelativeLayout rtlBg = ViewBindings.findChildViewById(rootView, id);
      if (rtlBg == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvDescriptionCharacterLimit;
      TextView tvDescriptionCharacterLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionCharacterLimit == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The cast throws ClassCastException if the root
      // passed in is not a LinearLayout.
      return new ActivityAddTextStoryBinding((LinearLayout) rootView, btnCancel, btnPublish,
          chipCloud, edtCaption, imgChangeColor, layBottom, rtlBg, toolbar,
          tvDescriptionCharacterLimit);
    }
    // Turns the integer ID into its resource name, so the exception text says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
