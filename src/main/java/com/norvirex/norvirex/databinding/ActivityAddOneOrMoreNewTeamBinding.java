/*
 * Holds direct, typed references to the views of the activity_add_one_or_more_new_team layout, so
 * callers read fields instead of looking views up by id. A caller either inflates the layout
 * through one of the inflate methods, which end in bind, or passes an already inflated root
 * straight to bind. bind looks up twenty child views by id in a fixed order. Only when every
 * lookup succeeds does it call the constructor, which stores each reference in a final field. If
 * any view is absent, binding stops with an exception naming the first missing id.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.AutoCompleteTextView;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.CheckBox;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.SquaredFrameLayout;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * A bound instance points into one view tree; since every field is final, binding a different tree
 * means calling bind or inflate again and using the new instance.
 */
public final class ActivityAddOneOrMoreNewTeamBinding {
  /**
   * The root of the bound tree; bind casts the view it receives to LinearLayout, so the layout's
   * root must be one.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AutoCompleteTextView atCityTown;

  @NonNull
  public final Button btnAddOneMore;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final CardView cardAddTeam;

  @NonNull
  public final CheckBox cbLetCaptainAddPlayer;

  @NonNull
  public final EditText etCaptainName;

  @NonNull
  public final EditText etCaptainPhoneNumber;

  @NonNull
  public final EditText etTeamName;

  @NonNull
  public final SquaredFrameLayout flAddLogo;

  @NonNull
  public final TextInputLayout ilCaptainName;

  @NonNull
  public final TextInputLayout ilCaptainPhoneNumber;

  @NonNull
  public final TextInputLayout ilLocation;

  @NonNull
  public final TextInputLayout ilTeamName;

  @NonNull
  public final CircleImageView imgVTeamProfilePicture;

  @NonNull
  public final AppCompatImageView ivPickFromContact;

  @NonNull
  public final RelativeLayout layAddMore;

  @NonNull
  public final RelativeLayout layoutPhoneNumber;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCaptainCountryCode;

  @NonNull
  public final TextView tvCircleOverlayButton;

  /**
   * Only stores the arguments: the constructor does no lookups and no checks of its own, so views
   * from mismatched trees are not detected here and non-null is promised by annotation only.
   */
  public ActivityAddOneOrMoreNewTeamBinding(@NonNull LinearLayout rootView,
      @NonNull AutoCompleteTextView atCityTown, @NonNull Button btnAddOneMore,
      @NonNull Button btnDone, @NonNull CardView cardAddTeam,
      @NonNull CheckBox cbLetCaptainAddPlayer, @NonNull EditText etCaptainName,
      @NonNull EditText etCaptainPhoneNumber, @NonNull EditText etTeamName,
      @NonNull SquaredFrameLayout flAddLogo, @NonNull TextInputLayout ilCaptainName,
      @NonNull TextInputLayout ilCaptainPhoneNumber, @NonNull TextInputLayout ilLocation,
      @NonNull TextInputLayout ilTeamName, @NonNull CircleImageView imgVTeamProfilePicture,
      @NonNull AppCompatImageView ivPickFromContact, @NonNull RelativeLayout layAddMore,
      @NonNull RelativeLayout layoutPhoneNumber, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvCaptainCountryCode, @NonNull TextView tvCircleOverlayButton) {
    this.rootView = rootView;
    this.atCityTown = atCityTown;
    this.btnAddOneMore = btnAddOneMore;
    this.btnDone = btnDone;
    this.cardAddTeam = cardAddTeam;
    this.cbLetCaptainAddPlayer = cbLetCaptainAddPlayer;
    this.etCaptainName = etCaptainName;
    this.etCaptainPhoneNumber = etCaptainPhoneNumber;
    this.etTeamName = etTeamName;
    this.flAddLogo = flAddLogo;
    this.ilCaptainName = ilCaptainName;
    this.ilCaptainPhoneNumber = ilCaptainPhoneNumber;
    this.ilLocation = ilLocation;
    this.ilTeamName = ilTeamName;
    this.imgVTeamProfilePicture = imgVTeamProfilePicture;
    this.ivPickFromContact = ivPickFromContact;
    this.layAddMore = layAddMore;
    this.layoutPhoneNumber = layoutPhoneNumber;
    this.recyclerView = recyclerView;
    this.tvCaptainCountryCode = tvCaptainCountryCode;
    this.tvCircleOverlayButton = tvCircleOverlayButton;
  }

  /**
   * Returns the same object that was handed to bind as rootView.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no parent from which to build layout params for the root,
   * and nothing is attached.
   */
  @NonNull
  public static ActivityAddOneOrMoreNewTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddOneOrMoreNewTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build the root's layout params, but the attach flag
    // is always false; attaching is done separately by addView, so bind sees the same root either
    // way.
    View root = inflater.inflate(R.layout.activity_add_one_or_more_new_team, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAddOneOrMoreNewTeamBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after a break it names exactly the view
    // that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below, skipping the
    // constructor; the block otherwise ends in a return, so the throw is reached only through a
    // break.
    missingId: {
      id = R.id.atCityTown;
      // findChildViewById searches below rootView, and its generic result is cast to the declared
      // type at assignment, so a view with this id but of another class throws ClassCastException
      // instead of breaking.
      AutoCompleteTextView atCityTown = ViewBindings.findChildViewById(rootView, id);
      if (atCityTown == null) {
        break missingId;
      }

      // Lookups run in this order and only the first missing one is reported: if btnAddOneMore and
      // btnDone were both absent, the break here leaves id as R.id.btnAddOneMore and btnDone is
      // never searched.
      id = R.id.btnAddOneMore;
      Button btnAddOneMore = ViewBindings.findChildViewById(rootView, id);
      if (btnAddOneMore == null) {
        break missingId;
      }

      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.cardAddTeam;
      CardView cardAddTeam = ViewBindings.findChildViewById(rootView, id);
      if (cardAddTeam == null) {
        break missingId;
      }

      id = R.id.cbLetCaptainAddPlayer;
      CheckBox cbLetCaptainAddPlayer = ViewBindings.findChildViewById(rootView, id);
      if (cbLetCaptainAddPlayer == null) {
        break missingId;
      }

      id = R.id.etCaptainName;
      EditText etCaptainName = ViewBindings.findChildViewById(rootView, id);
      if (etCaptainName == null) {
        break missingId;
      }

      id = R.id.etCaptainPhoneNumber;
      EditText etCaptainPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etCaptainPhoneNumber == null) {
        break missingId;
      }

      id = R.id.etTeamName;
      EditText etTeamName = ViewBindings.findChildViewById(rootView, id);
      if (etTeamName == null) {
        break missingId;
      }

      id = R.id.flAddLogo;
      SquaredFrameLayout flAddLogo = ViewBindings.findChildViewById(rootView, id);
      if (flAddLogo == null) {
        break missingId;
      }

      id = R.id.ilCaptainName;
      TextInputLayout ilCaptainName = ViewBindings.findChildViewById(rootView, id);
      if (ilCaptainName == null) {
        break missingId;
      }

      id = R.id.ilCaptainPhoneNumber;
      TextInputLayout ilCaptainPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (ilCaptainPhoneNumber == null) {
        break missingId;
      }

      id = R.id.ilLocation;
      TextInputLayout ilLocation = ViewBindings.findChildViewById(rootView, id);
      if (ilLocation == null) {
        break missingId;
      }

      id = R.id.ilTeamName;
      TextInputLayout ilTeamName = ViewBindings.findChildViewById(rootView, id);
      if (ilTeamName == null) {
        break missingId;
      }

      id = R.id.imgVTeamProfilePicture;
      CircleImageView imgVTeamProfilePicture = ViewBindings.findChildViewById(rootView, id);
      if (imgVTeamProfilePicture == null) {
        break missingId;
      }

      id = R.id.ivPickFromContact;
      AppCompatImageView ivPickFromContact = ViewBindings.findChildViewById(rootView, id);
      if (ivPickFromContact == null) {
        break missingId;
      }

      id = R.id.layAddMore;
      RelativeLayout layAddMore = ViewBindings.findChildViewById(rootView, id);
      if (layAddMore == null) {
        break missingId;
      }

      id = R.id.layoutPhoneNumber;
      RelativeLayout layoutPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhoneNumber == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvCaptainCountryCode;
      TextView tvCaptainCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCaptainCountryCode == null) {
        break missingId;
      }

      id = R.id.tvCircleOverlayButton;
      TextView tvCircleOverlayButton = ViewBindings.findChildViewById(rootView, id);
      if (tvCircleOverlayButton == null) {
        break missingId;
      }

      // Reached only after all twenty lookups found a view; the cast requires the given root to be
      // a LinearLayout, otherwise ClassCastException is thrown here.
      return new ActivityAddOneOrMoreNewTeamBinding((LinearLayout) rootView, atCityTown,
          btnAddOneMore, btnDone, cardAddTeam, cbLetCaptainAddPlayer, etCaptainName,
          etCaptainPhoneNumber, etTeamName, flAddLogo, ilCaptainName, ilCaptainPhoneNumber,
          ilLocation, ilTeamName, imgVTeamProfilePicture, ivPickFromContact, layAddMore,
          layoutPhoneNumber, recyclerView, tvCaptainCountryCode, tvCircleOverlayButton);
    }
    // getResourceName turns the int id into a readable package:id/entry name; with btnDone
    // missing, for example, the name ends in id/btnDone.
    String missingId = rootView.getResources().getResourceName(id);
    // A removed or renamed view therefore fails at bind time with its name in the message, rather
    // than later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
