/*
 * Binds the views of the activity_match_streaming_video_link_with_match layout to typed final
 * fields, so callers reach them without their own lookups. Either inflate overload builds the view
 * tree and hands its root to bind. bind finds each required child by id, wraps the included
 * payment-status view in its own binding, and passes everything to the constructor. A lookup that
 * comes back null stops the work with a NullPointerException that names the id, so a binding
 * returned by bind has no null field.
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
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.RadioButton;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class ActivityMatchStreamingVideoLinkWithMatchBinding {
  /**
   * Root of the inflated layout, cast to RelativeLayout in bind; getRoot returns it, and rtlPlans
   * refers to the same object.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final EditText edtYoutubeLink;

  @NonNull
  public final CircleImageView ivTeamALogo;

  @NonNull
  public final CircleImageView ivTeamBLogo;

  @NonNull
  public final LinearLayout layBottom;

  /**
   * A nested binding for the included payment-status layout rather than a plain view; that
   * layout's children are reached through its fields.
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
   * Not a separate child: bind fills it with the root view itself, so when built by bind it and
   * rootView are one RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rtlPlans;

  @NonNull
  public final TextView tvAddYouTubeLinkDescription;

  @NonNull
  public final TextView tvAddYouTubeLinkNote;

  @NonNull
  public final TextView tvMatchId;

  @NonNull
  public final TextView tvTeamAName;

  @NonNull
  public final TextView tvTeamBName;

  /**
   * Stores each reference as given, with no null or type checks; only bind verifies that every
   * argument was actually found.
   */
  public ActivityMatchStreamingVideoLinkWithMatchBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAdd, @NonNull Button btnCancel, @NonNull EditText edtYoutubeLink,
      @NonNull CircleImageView ivTeamALogo, @NonNull CircleImageView ivTeamBLogo,
      @NonNull LinearLayout layBottom, @NonNull RawPaymentStatusBinding layoutPaymentStatus,
      @NonNull RadioButton rbFacebook, @NonNull RadioButton rbYoutube,
      @NonNull RadioGroup rgYoutubeFb, @NonNull RelativeLayout rtlPlans,
      @NonNull TextView tvAddYouTubeLinkDescription, @NonNull TextView tvAddYouTubeLinkNote,
      @NonNull TextView tvMatchId, @NonNull TextView tvTeamAName, @NonNull TextView tvTeamBName) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnCancel = btnCancel;
    this.edtYoutubeLink = edtYoutubeLink;
    this.ivTeamALogo = ivTeamALogo;
    this.ivTeamBLogo = ivTeamBLogo;
    this.layBottom = layBottom;
    this.layoutPaymentStatus = layoutPaymentStatus;
    this.rbFacebook = rbFacebook;
    this.rbYoutube = rbYoutube;
    this.rgYoutubeFb = rgYoutubeFb;
    this.rtlPlans = rtlPlans;
    this.tvAddYouTubeLinkDescription = tvAddYouTubeLinkDescription;
    this.tvAddYouTubeLinkNote = tvAddYouTubeLinkNote;
    this.tvMatchId = tvMatchId;
    this.tvTeamAName = tvTeamAName;
    this.tvTeamBName = tvTeamBName;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as passing a null parent and false, so the root is created without a parent and gets no
   * layout params from one.
   */
  @NonNull
  public static ActivityMatchStreamingVideoLinkWithMatchBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMatchStreamingVideoLinkWithMatchBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the inflater returns the layout's own root rather than the parent, which
    // bind needs; the parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_match_streaming_video_link_with_match, parent, false);
    // Attaching is done here instead, so attachToParent true with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMatchStreamingVideoLinkWithMatchBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block.
    int id;
    // The labelled block never ends normally: success returns from inside it, so the code after it
    // runs only after a break, with id still holding the id that was not found.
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

      id = R.id.edtYoutubeLink;
      EditText edtYoutubeLink = ViewBindings.findChildViewById(rootView, id);
      if (edtYoutubeLink == null) {
        break missingId;
      }

      id = R.id.ivTeamALogo;
      CircleImageView ivTeamALogo = ViewBindings.findChildViewById(rootView, id);
      if (ivTeamALogo == null) {
        break missingId;
      }

      id = R.id.ivTeamBLogo;
      CircleImageView ivTeamBLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivTeamBLogo == null) {
        break missingId;
      }

      id = R.id.layBottom;
      LinearLayout layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.layoutPaymentStatus;
      View layoutPaymentStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaymentStatus == null) {
        break missingId;
      }
      // The included layout is found as a plain View and bound only after its null check, so
      // RawPaymentStatusBinding.bind never receives null.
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

      // No lookup and no break here; the root is cast and reused, and a root that is not a
      // RelativeLayout throws ClassCastException.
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

      id = R.id.tvMatchId;
      TextView tvMatchId = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchId == null) {
        break missingId;
      }

      id = R.id.tvTeamAName;
      TextView tvTeamAName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamAName == null) {
        break missingId;
      }

      id = R.id.tvTeamBName;
      TextView tvTeamBName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamBName == null) {
        break missingId;
      }

      return new ActivityMatchStreamingVideoLinkWithMatchBinding((RelativeLayout) rootView, btnAdd,
          btnCancel, edtYoutubeLink, ivTeamALogo, ivTeamBLogo, layBottom,
          binding_layoutPaymentStatus, rbFacebook, rbYoutube, rgYoutubeFb, rtlPlans,
          tvAddYouTubeLinkDescription, tvAddYouTubeLinkNote, tvMatchId, tvTeamAName, tvTeamBName);
    }
    // getResourceName turns the numeric id into its full name; for example, if btnAdd is found but
    // btnCancel is not, the message ends with R.id.btnCancel's name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
