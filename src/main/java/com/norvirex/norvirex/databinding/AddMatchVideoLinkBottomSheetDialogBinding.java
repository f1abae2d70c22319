/*
 * Binds the ten required children of the add_match_video_link_bottom_sheet_dialog layout, whose
 * root is a RelativeLayout, to final fields. inflate builds the tree, optionally adds it to a
 * parent, and hands it to bind. bind resolves each id in field order and throws a
 * NullPointerException naming the first one that is absent. Otherwise it casts the root and
 * constructs the binding.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.RadioButton;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class AddMatchVideoLinkBottomSheetDialogBinding {
  /**
   * Comes from the view given to bind and is cast to RelativeLayout there; a different top-level
   * class fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final EditText edtYoutubeLink;

  @NonNull
  public final AppCompatImageView imgDivider;

  @NonNull
  public final LinearLayout layBadgeDetail;

  /**
   * rbFacebook, rbYoutube and rgYoutubeFb are each required under their own id. The buttons are
   * looked up before the group, so when all three are missing, rbFacebook is reported.
   */
  @NonNull
  public final RadioButton rbFacebook;

  @NonNull
  public final RadioButton rbYoutube;

  @NonNull
  public final RadioGroup rgYoutubeFb;

  @NonNull
  public final TextView tvAddYouTubeLinkDescription;

  @NonNull
  public final TextView tvAddYouTubeLinkNote;

  @NonNull
  public final TextView tvTitle;

  /**
   * Assigns arguments to fields as given, with no checks, so non-null views must be supplied by
   * the caller.
   */
  public AddMatchVideoLinkBottomSheetDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnDone, @NonNull EditText edtYoutubeLink,
      @NonNull AppCompatImageView imgDivider, @NonNull LinearLayout layBadgeDetail,
      @NonNull RadioButton rbFacebook, @NonNull RadioButton rbYoutube,
      @NonNull RadioGroup rgYoutubeFb, @NonNull TextView tvAddYouTubeLinkDescription,
      @NonNull TextView tvAddYouTubeLinkNote, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.edtYoutubeLink = edtYoutubeLink;
    this.imgDivider = imgDivider;
    this.layBadgeDetail = layBadgeDetail;
    this.rbFacebook = rbFacebook;
    this.rbYoutube = rbYoutube;
    this.rgYoutubeFb = rgYoutubeFb;
    this.tvAddYouTubeLinkDescription = tvAddYouTubeLinkDescription;
    this.tvAddYouTubeLinkNote = tvAddYouTubeLinkNote;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is called on it directly.
   */
  @NonNull
  public static AddMatchVideoLinkBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while not attaching lets the inflater derive the root's layout parameters from
    // it.
    View root = inflater.inflate(R.layout.add_match_video_link_bottom_sheet_dialog, parent, false);
    // The view is added to parent before bind runs, so it stays attached even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddMatchVideoLinkBottomSheetDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // A failed lookup breaks out of this block, past the constructor call, with id still set to
    // the view that was not found.
    missingId: {
      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.edtYoutubeLink;
      EditText edtYoutubeLink = ViewBindings.findChildViewById(rootView, id);
      if (edtYoutubeLink == null) {
        break missingId;
      }

      // Names like imgDivider and layBadgeDetail also appear in other bindings. The lookup
      // searches only under this rootView, so those other layouts do not affect it.
      id = R.id.imgDivider;
      AppCompatImageView imgDivider = ViewBindings.findChildViewById(rootView, id);
      if (imgDivider == null) {
        break missingId;
      }

      id = R.id.layBadgeDetail;
      LinearLayout layBadgeDetail = ViewBindings.findChildViewById(rootView, id);
      if (layBadgeDetail == null) {
        break missingId;
      }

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

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded.
      return new AddMatchVideoLinkBottomSheetDialogBinding((RelativeLayout) rootView, btnDone,
          edtYoutubeLink, imgDivider, layBadgeDetail, rbFacebook, rbYoutube, rgYoutubeFb,
          tvAddYouTubeLinkDescription, tvAddYouTubeLinkNote, tvTitle);
    }
    // The id is turned into its resource name for the message, for example the name of tvTitle if
    // that was the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
