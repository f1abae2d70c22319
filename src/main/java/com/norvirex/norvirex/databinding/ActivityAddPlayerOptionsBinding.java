/*
 * Wraps the views of the activity_add_player_options layout in one object, with a public final
 * field for each view. Both inflate overloads create the layout from
 * R.layout.activity_add_player_options and pass its root to bind. bind looks up fourteen child IDs
 * in a fixed order, turns the searchView include into an IncludeToolbarSearchBinding, and hands
 * everything to the constructor. A caller that already holds an inflated view can call bind
 * directly. Fields are assigned once and never change afterwards.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class ActivityAddPlayerOptionsBinding {
  /**
   * Layout root. bind casts the view it receives to ScrollView, so a root of any other type fails
   * with ClassCastException.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final AppCompatImageView imgCopy;

  @NonNull
  public final LinearLayout lnrAddFromContact;

  @NonNull
  public final LinearLayout lnrAddViaPhoneNumber;

  @NonNull
  public final LinearLayout lnrAddViaQrCode;

  @NonNull
  public final LinearLayout lnrMessageView;

  @NonNull
  public final LinearLayout lnrShare;

  @NonNull
  public final LinearLayout lnrShareWhatsApp;

  @NonNull
  public final LinearLayout rltSharePinTitle;

  @NonNull
  public final RelativeLayout rtlSharePin;

  /**
   * Not a View: this is the binding that IncludeToolbarSearchBinding.bind built from the view
   * found under R.id.searchView.
   */
  @NonNull
  public final IncludeToolbarSearchBinding searchView;

  @NonNull
  public final TextView tvAddViewPhoneNumber;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvSharePin;

  @NonNull
  public final TextView tvSharePinNote;

  public ActivityAddPlayerOptionsBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatImageView imgCopy, @NonNull LinearLayout lnrAddFromContact,
      @NonNull LinearLayout lnrAddViaPhoneNumber, @NonNull LinearLayout lnrAddViaQrCode,
      @NonNull LinearLayout lnrMessageView, @NonNull LinearLayout lnrShare,
      @NonNull LinearLayout lnrShareWhatsApp, @NonNull LinearLayout rltSharePinTitle,
      @NonNull RelativeLayout rtlSharePin, @NonNull IncludeToolbarSearchBinding searchView,
      @NonNull TextView tvAddViewPhoneNumber, @NonNull TextView tvMsg, @NonNull TextView tvSharePin,
      @NonNull TextView tvSharePinNote) {
    this.rootView = rootView;
    this.imgCopy = imgCopy;
    this.lnrAddFromContact = lnrAddFromContact;
    this.lnrAddViaPhoneNumber = lnrAddViaPhoneNumber;
    this.lnrAddViaQrCode = lnrAddViaQrCode;
    this.lnrMessageView = lnrMessageView;
    this.lnrShare = lnrShare;
    this.lnrShareWhatsApp = lnrShareWhatsApp;
    this.rltSharePinTitle = rltSharePinTitle;
    this.rtlSharePin = rtlSharePin;
    this.searchView = searchView;
    this.tvAddViewPhoneNumber = tvAddViewPhoneNumber;
    this.tvMsg = tvMsg;
    this.tvSharePin = tvSharePin;
    this.tvSharePinNote = tvSharePinNote;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root is left detached and gets no LayoutParams
   * from a container.
   */
  @NonNull
  public static ActivityAddPlayerOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddPlayerOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that LayoutInflater returns the layout root itself for bind,
    // while a non-null parent still shapes its LayoutParams.
    View root = inflater.inflate(R.layout.activity_add_player_options, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first absent ID. For example, if imgCopy resolves but
   * nothing carries R.id.lnrAddFromContact, the block exits with id equal to that ID and the
   * message ends in its resource name.
   */
  @NonNull
  public static ActivityAddPlayerOptionsBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its ID.
    int id;
    // Each break jumps past the return with id still holding the failed ID, so only a full set of
    // views reaches the constructor.
    missingId: {
      id = R.id.imgCopy;
      AppCompatImageView imgCopy = ViewBindings.findChildViewById(rootView, id);
      if (imgCopy == null) {
        break missingId;
      }

      id = R.id.lnrAddFromContact;
      LinearLayout lnrAddFromContact = ViewBindings.findChildViewById(rootView, id);
      if (lnrAddFromContact == null) {
        break missingId;
      }

      id = R.id.lnrAddViaPhoneNumber;
      LinearLayout lnrAddViaPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (lnrAddViaPhoneNumber == null) {
        break missingId;
      }

      id = R.id.lnrAddViaQrCode;
      LinearLayout lnrAddViaQrCode = ViewBindings.findChildViewById(rootView, id);
      if (lnrAddViaQrCode == null) {
        break missingId;
      }

      id = R.id.lnrMessageView;
      LinearLayout lnrMessageView = ViewBindings.findChildViewById(rootView, id);
      if (lnrMessageView == null) {
        break missingId;
      }

      id = R.id.lnrShare;
      LinearLayout lnrShare = ViewBindings.findChildViewById(rootView, id);
      if (lnrShare == null) {
        break missingId;
      }

      id = R.id.lnrShareWhatsApp;
      LinearLayout lnrShareWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (lnrShareWhatsApp == null) {
        break missingId;
      }

      id = R.id.rltSharePinTitle;
      LinearLayout rltSharePinTitle = ViewBindings.findChildViewById(rootView, id);
      if (rltSharePinTitle == null) {
        break missingId;
      }

      id = R.id.rtlSharePin;
      RelativeLayout rtlSharePin = ViewBindings.findChildViewById(rootView, id);
      if (rtlSharePin == null) {
        break missingId;
      }

      id = R.id.searchView;
      View searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }
      // The include is bound as soon as its root is found, so any exception from
      // IncludeToolbarSearchBinding.bind propagates before tvAddViewPhoneNumber and the later IDs
      // are looked up.
      IncludeToolbarSearchBinding binding_searchView = IncludeToolbarSearchBinding.bind(searchView);

      id = R.id.tvAddViewPhoneNumber;
      TextView tvAddViewPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAddViewPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvSharePin;
      TextView tvSharePin = ViewBindings.findChildViewById(rootView, id);
      if (tvSharePin == null) {
        break missingId;
      }

      id = R.id.tvSharePinNote;
      TextView tvSharePinNote = ViewBindings.findChildViewById(rootView, id);
      if (tvSharePinNote == null) {
        break missingId;
      }

      return new ActivityAddPlayerOptionsBinding((ScrollView) rootView, imgCopy, lnrAddFromContact,
          lnrAddViaPhoneNumber, lnrAddViaQrCode, lnrMessageView, lnrShare, lnrShareWhatsApp,
          rltSharePinTitle, rtlSharePin, binding_searchView, tvAddViewPhoneNumber, tvMsg, tvSharePin,
          tvSharePinNote);
    }
    // getResourceName turns the integer ID into its package-qualified name, giving a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
