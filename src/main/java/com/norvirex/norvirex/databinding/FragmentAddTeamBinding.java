/*
 * Wraps the add-team layout, a scroll view holding text fields, check boxes, buttons and images,
 * as a set of typed, non-null view references. Callers get an instance from inflate, which builds
 * the layout and then delegates to bind, or they call bind directly on a view they already have.
 * bind resolves twenty-two child views by id in a fixed order and hands them, with the root, to
 * the constructor. It fails fast with a NullPointerException naming the first id it cannot find.
 * Fields are final and set once, so a binding always refers to the view tree it was built from.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.AutoCompleteTextView;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.CheckBox;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentAddTeamBinding {
  /**
   * Root of the inflated layout. bind casts the passed view to ScrollView, so the layout's top
   * element must be a ScrollView or binding fails with a ClassCastException.
   */
  @NonNull
  public final ScrollView rootView;

  /**
   * Each field from here on holds the child found under the R.id of the same name, and bind never
   * leaves one null.
   */
  @NonNull
  public final AutoCompleteTextView atCityTown;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnInviteViaLink;

  @NonNull
  public final CardView cardAddTeam;

  @NonNull
  public final CheckBox cbAddMySelf;

  @NonNull
  public final CheckBox cbLetCaptainAddPlayer;

  @NonNull
  public final EditText etCaptainName;

  @NonNull
  public final EditText etCaptainPhoneNumber;

  @NonNull
  public final EditText etSearchName;

  @NonNull
  public final TextInputLayout ilCaptainName;

  @NonNull
  public final TextInputLayout ilCaptainPhoneNumber;

  @NonNull
  public final TextInputLayout ilLocation;

  @NonNull
  public final TextInputLayout ilName;

  @NonNull
  public final CircleImageView imgVTeamProfilePicture;

  @NonNull
  public final AppCompatImageView ivPickFromContact;

  @NonNull
  public final RelativeLayout layoutPhoneNumber;

  @NonNull
  public final LinearLayout llInviteLink;

  @NonNull
  public final TextView tvAddTeamLogoText;

  @NonNull
  public final TextView tvCaptainCountryCode;

  @NonNull
  public final TextView tvCircleOverlayButton;

  @NonNull
  public final TextView tvMsg;

  /**
   * Stores the given references without checking or looking anything up. bind is the path that
   * guarantees each argument was really found under its id, so direct callers must keep that
   * guarantee themselves.
   */
  public FragmentAddTeamBinding(@NonNull ScrollView rootView,
      @NonNull AutoCompleteTextView atCityTown, @NonNull Button btnAdd, @NonNull Button btnCancel,
      @NonNull Button btnInviteViaLink, @NonNull CardView cardAddTeam,
      @NonNull CheckBox cbAddMySelf, @NonNull CheckBox cbLetCaptainAddPlayer,
      @NonNull EditText etCaptainName, @NonNull EditText etCaptainPhoneNumber,
      @NonNull EditText etSearchName, @NonNull TextInputLayout ilCaptainName,
      @NonNull TextInputLayout ilCaptainPhoneNumber, @NonNull TextInputLayout ilLocation,
      @NonNull TextInputLayout ilName, @NonNull CircleImageView imgVTeamProfilePicture,
      @NonNull AppCompatImageView ivPickFromContact, @NonNull RelativeLayout layoutPhoneNumber,
      @NonNull LinearLayout llInviteLink, @NonNull TextView tvAddTeamLogoText,
      @NonNull TextView tvCaptainCountryCode, @NonNull TextView tvCircleOverlayButton,
      @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.atCityTown = atCityTown;
    this.btnAdd = btnAdd;
    this.btnCancel = btnCancel;
    this.btnInviteViaLink = btnInviteViaLink;
    this.cardAddTeam = cardAddTeam;
    this.cbAddMySelf = cbAddMySelf;
    this.cbLetCaptainAddPlayer = cbLetCaptainAddPlayer;
    this.etCaptainName = etCaptainName;
    this.etCaptainPhoneNumber = etCaptainPhoneNumber;
    this.etSearchName = etSearchName;
    this.ilCaptainName = ilCaptainName;
    this.ilCaptainPhoneNumber = ilCaptainPhoneNumber;
    this.ilLocation = ilLocation;
    this.ilName = ilName;
    this.imgVTeamProfilePicture = imgVTeamProfilePicture;
    this.ivPickFromContact = ivPickFromContact;
    this.layoutPhoneNumber = layoutPhoneNumber;
    this.llInviteLink = llInviteLink;
    this.tvAddTeamLogoText = tvAddTeamLogoText;
    this.tvCaptainCountryCode = tvCaptainCountryCode;
    this.tvCircleOverlayButton = tvCircleOverlayButton;
    this.tvMsg = tvMsg;
  }

  /**
   * Returns the same ScrollView given at construction, typed narrowly so callers need no cast.
   */
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates R.layout.fragment_add_team and binds it. parent may be null only when attachToParent
   * is false, because the attach step calls parent.addView.
   */
  @NonNull
  public static FragmentAddTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from the parent
    // while still returning the inflated root itself. With true, inflate would return parent
    // instead, which bind could not use as the layout root.
    View root = inflater.inflate(R.layout.fragment_add_team, parent, false);
    // Attaching by hand after inflation has the same effect as inflating with attachment, but root
    // keeps pointing at the layout's own top view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the top view of this layout. Children are searched for beneath it, and it is
   * cast to ScrollView only after every child is found.
   */
  @NonNull
  public static FragmentAddTeamBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // The labelled block turns each failed lookup into a jump to the error path below. A full pass
    // returns from inside the block, so the code after it runs only on a miss.
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the id that failed.
      // For example, if btnCancel and tvMsg were both absent, the third step breaks with id =
      // R.id.btnCancel and tvMsg is never checked.
      id = R.id.atCityTown;
      AutoCompleteTextView atCityTown = ViewBindings.findChildViewById(rootView, id);
      if (atCityTown == null) {
        break missingId;
      }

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

      id = R.id.btnInviteViaLink;
      Button btnInviteViaLink = ViewBindings.findChildViewById(rootView, id);
      if (btnInviteViaLink == null) {
        break missingId;
      }

      id = R.id.cardAddTeam;
      CardView cardAddTeam = ViewBindings.findChildViewById(rootView, id);
      if (cardAddTeam == null) {
        break missingId;
      }

      id = R.id.cbAddMySelf;
      CheckBox cbAddMySelf = ViewBindings.findChildViewById(rootView, id);
      if (cbAddMySelf == null) {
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

      id = R.id.etSearchName;
      EditText etSearchName = ViewBindings.findChildViewById(rootView, id);
      if (etSearchName == null) {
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

      id = R.id.ilName;
      TextInputLayout ilName = ViewBindings.findChildViewById(rootView, id);
      if (ilName == null) {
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

      id = R.id.layoutPhoneNumber;
      RelativeLayout layoutPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhoneNumber == null) {
        break missingId;
      }

      id = R.id.llInviteLink;
      LinearLayout llInviteLink = ViewBindings.findChildViewById(rootView, id);
      if (llInviteLink == null) {
        break missingId;
      }

      id = R.id.tvAddTeamLogoText;
      TextView tvAddTeamLogoText = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTeamLogoText == null) {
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

      id = R.id.tvMsg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      // All twenty-two children were found. This cast is the last check: a root of another type
      // throws a ClassCastException rather than the missing-view error.
      return new FragmentAddTeamBinding((ScrollView) rootView, atCityTown, btnAdd, btnCancel,
          btnInviteViaLink, cardAddTeam, cbAddMySelf, cbLetCaptainAddPlayer, etCaptainName,
          etCaptainPhoneNumber, etSearchName, ilCaptainName, ilCaptainPhoneNumber, ilLocation,
          ilName, imgVTeamProfilePicture, ivPickFromContact, layoutPhoneNumber, llInviteLink,
          tvAddTeamLogoText, tvCaptainCountryCode, tvCircleOverlayButton, tvMsg);
    }
    // Turns the failing int id into its full resource name, in package:id/entry form, so the
    // message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // The mismatch between layout and fields surfaces here, at binding time, rather than on the
    // first use of a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
