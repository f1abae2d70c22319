/*
 * Keeps typed references to the views of the activity_add_coach layout so callers do not repeat id
 * lookups. The two-argument inflate builds the view tree from that layout, adds it to a parent if
 * asked, and passes the root to bind. The one-argument inflate forwards to it with no parent. bind
 * finds each required view below the root and either calls the constructor or throws with the
 * first id it could not find. getRoot returns the top LinearLayout that holds everything else.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityAddCoachBinding {
  /**
   * The top LinearLayout of the inflated tree; each other field refers to a view that bind found
   * beneath it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final Button btnSaveAndAdd;

  @NonNull
  public final EditText edtAboutCoach;

  @NonNull
  public final EditText edtPlayerName;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final TextInputLayout ilPhoneNumber;

  @NonNull
  public final CircleImageView imgVPlayerProfilePicture;

  @NonNull
  public final TextInputLayout inputPlayerName;

  @NonNull
  public final LinearLayout layoutAddNewplayer;

  @NonNull
  public final LinearLayout layoutPhoneNumber;

  @NonNull
  public final LinearLayout relPlayer;

  @NonNull
  public final TextView tvAddPhoto;

  @NonNull
  public final TextView tvCountryCode;

  /**
   * Stores each reference as given, without checking anything, so a binding built here rather than
   * through bind is only as complete as its arguments.
   */
  public ActivityAddCoachBinding(@NonNull LinearLayout rootView, @NonNull Button btnDone,
      @NonNull Button btnSaveAndAdd, @NonNull EditText edtAboutCoach,
      @NonNull EditText edtPlayerName, @NonNull EditText etPhoneNumber,
      @NonNull TextInputLayout ilPhoneNumber, @NonNull CircleImageView imgVPlayerProfilePicture,
      @NonNull TextInputLayout inputPlayerName, @NonNull LinearLayout layoutAddNewplayer,
      @NonNull LinearLayout layoutPhoneNumber, @NonNull LinearLayout relPlayer,
      @NonNull TextView tvAddPhoto, @NonNull TextView tvCountryCode) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.btnSaveAndAdd = btnSaveAndAdd;
    this.edtAboutCoach = edtAboutCoach;
    this.edtPlayerName = edtPlayerName;
    this.etPhoneNumber = etPhoneNumber;
    this.ilPhoneNumber = ilPhoneNumber;
    this.imgVPlayerProfilePicture = imgVPlayerProfilePicture;
    this.inputPlayerName = inputPlayerName;
    this.layoutAddNewplayer = layoutAddNewplayer;
    this.layoutPhoneNumber = layoutPhoneNumber;
    this.relPlayer = relPlayer;
    this.tvAddPhoto = tvAddPhoto;
    this.tvCountryCode = tvCountryCode;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, layout attributes on the root are not resolved against any container, and
   * the caller must place the returned root itself.
   */
  @NonNull
  public static ActivityAddCoachBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityAddCoachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, and parent only supplies fitting layout parameters.
    // Attaching is left to the addView call below, so the root is added at most once.
    View root = inflater.inflate(R.layout.activity_add_coach, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a view is missing the exception is thrown while the
    // root already sits in parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAddCoachBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in the order below, and id holds the one being tried. When several views are
    // absent, the message names the first: with btnDone and btnSaveAndAdd present but
    // edtAboutCoach and tvCountryCode missing, it reports edtAboutCoach.
    missingId: {
      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btnSaveAndAdd;
      Button btnSaveAndAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveAndAdd == null) {
        break missingId;
      }

      id = R.id.edtAboutCoach;
      EditText edtAboutCoach = ViewBindings.findChildViewById(rootView, id);
      if (edtAboutCoach == null) {
        break missingId;
      }

      id = R.id.edtPlayerName;
      EditText edtPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (edtPlayerName == null) {
        break missingId;
      }

      id = R.id.etPhoneNumber;
      EditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.ilPhoneNumber;
      TextInputLayout ilPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (ilPhoneNumber == null) {
        break missingId;
      }

      id = R.id.imgVPlayerProfilePicture;
      CircleImageView imgVPlayerProfilePicture = ViewBindings.findChildViewById(rootView, id);
      if (imgVPlayerProfilePicture == null) {
        break missingId;
      }

      id = R.id.inputPlayerName;
      TextInputLayout inputPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (inputPlayerName == null) {
        break missingId;
      }

      id = R.id.layoutAddNewplayer;
      LinearLayout layoutAddNewplayer = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddNewplayer == null) {
        break missingId;
      }

      id = R.id.layoutPhoneNumber;
      LinearLayout layoutPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhoneNumber == null) {
        break missingId;
      }

      // The layout id rel_player is stored in the field relPlayer.
      id = R.id.rel_player;
      LinearLayout relPlayer = ViewBindings.findChildViewById(rootView, id);
      if (relPlayer == null) {
        break missingId;
      }

      id = R.id.tvAddPhoto;
      TextView tvAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvAddPhoto == null) {
        break missingId;
      }

      id = R.id.tvCountryCode;
      TextView tvCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryCode == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The cast requires rootView itself to be
      // a LinearLayout and throws ClassCastException otherwise.
      return new ActivityAddCoachBinding((LinearLayout) rootView, btnDone, btnSaveAndAdd,
          edtAboutCoach, edtPlayerName, etPhoneNumber, ilPhoneNumber, imgVPlayerProfilePicture,
          inputPlayerName, layoutAddNewplayer, layoutPhoneNumber, relPlayer, tvAddPhoto,
          tvCountryCode);
    }
    // getResourceName gives the id in its package:id/name form, so the message names the view
    // rather than showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
