/*
 * Holds typed references to the views of the activity_how_to_use_score_ticker layout, one field
 * per required child plus the root. inflate builds the tree from that resource and passes its root
 * to bind. bind looks up each required ID in order and throws on the first one missing, so a
 * returned binding has every field set. The included payment status section is wrapped in its own
 * RawPaymentStatusBinding, built by that class's bind from the child view found here, and exposed
 * as a nested binding rather than a plain view.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.RadioButton;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * Fields are final and set once, so an instance stays tied to the tree it was bound from.
 */
public final class ActivityHowToUseScoreTickerBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnEmbedShare;

  @NonNull
  public final Button btnStartStreaming;

  @NonNull
  public final EditText edtYoutubeLink;

  @NonNull
  public final LinearLayout layBottom;

  /**
   * Nested binding for an included section; its inner views are reached through this object's
   * fields, not through this class.
   */
  @NonNull
  public final RawPaymentStatusBinding layoutPaymentStatus;

  @NonNull
  public final RadioButton rbFacebook;

  @NonNull
  public final RadioButton rbYoutube;

  @NonNull
  public final RadioGroup rgYoutubeFb;

  /**
   * Same object as rootView; bind sets it by casting the root instead of searching for an ID.
   */
  @NonNull
  public final RelativeLayout rtlPlans;

  @NonNull
  public final TextView tvAddYouTubeLinkDescription;

  @NonNull
  public final TextView tvAddYouTubeLinkNote;

  @NonNull
  public final TextView tvAdminDescription;

  @NonNull
  public final TextView tvAdminLink;

  @NonNull
  public final TextView tvEmbedCopy;

  @NonNull
  public final TextView tvEmbedDescription;

  @NonNull
  public final TextView tvEmbedLink;

  public ActivityHowToUseScoreTickerBinding(@NonNull RelativeLayout rootView, @NonNull Button btnAdd,
      @NonNull Button btnCancel, @NonNull Button btnEmbedShare, @NonNull Button btnStartStreaming,
      @NonNull EditText edtYoutubeLink, @NonNull LinearLayout layBottom,
      @NonNull RawPaymentStatusBinding layoutPaymentStatus, @NonNull RadioButton rbFacebook,
      @NonNull RadioButton rbYoutube, @NonNull RadioGroup rgYoutubeFb,
      @NonNull RelativeLayout rtlPlans, @NonNull TextView tvAddYouTubeLinkDescription,
      @NonNull TextView tvAddYouTubeLinkNote, @NonNull TextView tvAdminDescription,
      @NonNull TextView tvAdminLink, @NonNull TextView tvEmbedCopy,
      @NonNull TextView tvEmbedDescription, @NonNull TextView tvEmbedLink) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnCancel = btnCancel;
    this.btnEmbedShare = btnEmbedShare;
    this.btnStartStreaming = btnStartStreaming;
    this.edtYoutubeLink = edtYoutubeLink;
    this.layBottom = layBottom;
    this.layoutPaymentStatus = layoutPaymentStatus;
    this.rbFacebook = rbFacebook;
    this.rbYoutube = rbYoutube;
    this.rgYoutubeFb = rgYoutubeFb;
    this.rtlPlans = rtlPlans;
    this.tvAddYouTubeLinkDescription = tvAddYouTubeLinkDescription;
    this.tvAddYouTubeLinkNote = tvAddYouTubeLinkNote;
    this.tvAdminDescription = tvAdminDescription;
    this.tvAdminLink = tvAdminLink;
    this.tvEmbedCopy = tvEmbedCopy;
    this.tvEmbedDescription = tvEmbedDescription;
    this.tvEmbedLink = tvEmbedLink;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHowToUseScoreTickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached for the caller to place.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so the parent only lends layout parameters, then adds the view
   * itself when asked. bind therefore receives this layout's RelativeLayout root instead of the
   * parent. attachToParent true needs a non-null parent, because addView is called on it.
   */
  @NonNull
  public static ActivityHowToUseScoreTickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_how_to_use_score_ticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run in declaration order and stop at the first null, and id then still holds that
   * view's ID for the exception. For example, a layout lacking rbYoutube passes btnAdd through
   * rbFacebook and reports rbYoutube by its resource name.
   */
  @NonNull
  public static ActivityHowToUseScoreTickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      id = R.id.btnEmbedShare;
      Button btnEmbedShare = ViewBindings.findChildViewById(rootView, id);
      if (btnEmbedShare == null) {
        break missingId;
      }

      id = R.id.btnStartStreaming;
      Button btnStartStreaming = ViewBindings.findChildViewById(rootView, id);
      if (btnStartStreaming == null) {
        break missingId;
      }

      id = R.id.edtYoutubeLink;
      EditText edtYoutubeLink = ViewBindings.findChildViewById(rootView, id);
      if (edtYoutubeLink == null) {
        break missingId;
      }

      id = R.id.layBottom;
      LinearLayout layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.layoutPaymentStatus;
      // Found as a plain View because only its presence is checked here; its inner views are
      // resolved next by RawPaymentStatusBinding.bind, and any exception thrown inside that call
      // propagates out of this bind.
      View layoutPaymentStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaymentStatus == null) {
        break missingId;
      }
      RawPaymentStatusBinding binding_layoutPaymentStatus = RawPaymentStatusBinding.bind(layoutPaymentStatus);

      id = R.id.rbFacebook;
      RadioButton rbFacebook = ViewBindings.findChildViewById(rootView, id);
      if (rbFacebook == null) {
        break missingId;
      }

      id = R.id.rbYoutube;
      RadioButton rbYoutube = ViewBindings.findChildViewById(rootView, id);
      if (rbYoutube == null) {
        break missingId;
      }

      id = R.id.rgYoutubeFb;
      RadioGroup rgYoutubeFb = ViewBindings.findChildViewById(rootView, id);
      if (rgYoutubeFb == null) {
        break missingId;
      }

      // Taking the root by cast records no ID, so a root that is not a RelativeLayout ends here
      // with a ClassCastException rather than the missing-view message.
      RelativeLayout rtlPlans = (RelativeLayout) rootView;

      id = R.id.tvAddYouTubeLinkDescription;
      TextView tvAddYouTubeLinkDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvAddYouTubeLinkDescription == null) {
        break missingId;
      }

      id = R.id.tvAddYouTubeLinkNote;
      TextView tvAddYouTubeLinkNote = ViewBindings.findChildViewById(rootView, id);
      if (tvAddYouTubeLinkNote == null) {
        break missingId;
      }

      id = R.id.tvAdminDescription;
      TextView tvAdminDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvAdminDescription == null) {
        break missingId;
      }

      id = R.id.tvAdminLink;
      TextView tvAdminLink = ViewBindings.findChildViewById(rootView, id);
      if (tvAdminLink == null) {
        break missingId;
      }

      id = R.id.tvEmbedCopy;
      TextView tvEmbedCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvEmbedCopy == null) {
        break missingId;
      }

      id = R.id.tvEmbedDescription;
      TextView tvEmbedDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvEmbedDescription == null) {
        break missingId;
      }

      id = R.id.tvEmbedLink;
      TextView tvEmbedLink = ViewBindings.findChildViewById(rootView, id);
      if (tvEmbedLink == null) {
        break missingId;
      }

      return new ActivityHowToUseScoreTickerBinding((RelativeLayout) rootView, btnAdd, btnCancel,
          btnEmbedShare, btnStartStreaming, edtYoutubeLink, layBottom, binding_layoutPaymentStatus,
          rbFacebook, rbYoutube, rgYoutubeFb, rtlPlans, tvAddYouTubeLinkDescription,
          tvAddYouTubeLinkNote, tvAdminDescription, tvAdminLink, tvEmbedCopy, tvEmbedDescription,
          tvEmbedLink);
    }
    // Reached only through a break; getResourceName converts the last ID written into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
