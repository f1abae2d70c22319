/*
 * Binds the activity_add_team_in_tournament_options layout, whose root is a ScrollView, and nests
 * a second binding for the view under the viewSearch id. inflate creates the tree and passes its
 * root to bind. bind looks up each required child by id in order and throws a NullPointerException
 * with the resource name of the first one absent. The viewSearch view is found as a plain View and
 * handed to IncludeToolbarSearchBinding.bind, and that nested binding, not the View, is stored in
 * the viewSearch field.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * Final, with only public final fields; callers read views through these fields instead of calling
 * findViewById.
 */
public final class ActivityAddTeamInTournamentOptionsBinding {
  /**
   * Typed as ScrollView to match the cast in bind; getRoot returns this object.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final Button btnMoreOption;

  @NonNull
  public final AppCompatImageView imgDivider;

  @NonNull
  public final AppCompatImageView imgSharePin;

  @NonNull
  public final LinearLayout lnrAddFromMyTeams;

  @NonNull
  public final LinearLayout lnrAddNewTeams;

  @NonNull
  public final LinearLayout lnrAddViaQrCode;

  @NonNull
  public final LinearLayout lnrMessageView;

  @NonNull
  public final LinearLayout lnrShareWhatsApp;

  @NonNull
  public final RelativeLayout rltSharePinTitle;

  @NonNull
  public final RelativeLayout rtlSharePin;

  @NonNull
  public final SwitchCompat switchSharePin;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvPin;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvSharePin;

  @NonNull
  public final TextView tvSharePinNote;

  @NonNull
  public final TextView tvSwitchStatus;

  /**
   * Holds the binding built from the viewSearch view, not the view itself.
   */
  @NonNull
  public final IncludeToolbarSearchBinding viewSearch;

  /**
   * Stores each argument unchecked. The nested viewSearch binding must already be built, as bind
   * does before calling here.
   */
  public ActivityAddTeamInTournamentOptionsBinding(@NonNull ScrollView rootView,
      @NonNull Button btnMoreOption, @NonNull AppCompatImageView imgDivider,
      @NonNull AppCompatImageView imgSharePin, @NonNull LinearLayout lnrAddFromMyTeams,
      @NonNull LinearLayout lnrAddNewTeams, @NonNull LinearLayout lnrAddViaQrCode,
      @NonNull LinearLayout lnrMessageView, @NonNull LinearLayout lnrShareWhatsApp,
      @NonNull RelativeLayout rltSharePinTitle, @NonNull RelativeLayout rtlSharePin,
      @NonNull SwitchCompat switchSharePin, @NonNull TextView tvMsg, @NonNull TextView tvPin,
      @NonNull TextView tvShare, @NonNull TextView tvSharePin, @NonNull TextView tvSharePinNote,
      @NonNull TextView tvSwitchStatus, @NonNull IncludeToolbarSearchBinding viewSearch) {
    this.rootView = rootView;
    this.btnMoreOption = btnMoreOption;
    this.imgDivider = imgDivider;
    this.imgSharePin = imgSharePin;
    this.lnrAddFromMyTeams = lnrAddFromMyTeams;
    this.lnrAddNewTeams = lnrAddNewTeams;
    this.lnrAddViaQrCode = lnrAddViaQrCode;
    this.lnrMessageView = lnrMessageView;
    this.lnrShareWhatsApp = lnrShareWhatsApp;
    this.rltSharePinTitle = rltSharePinTitle;
    this.rtlSharePin = rtlSharePin;
    this.switchSharePin = switchSharePin;
    this.tvMsg = tvMsg;
    this.tvPin = tvPin;
    this.tvShare = tvShare;
    this.tvSharePin = tvSharePin;
    this.tvSharePinNote = tvSharePinNote;
    this.tvSwitchStatus = tvSwitchStatus;
    this.viewSearch = viewSearch;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddTeamInTournamentOptionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Single-argument form: no parent, so there are no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddTeamInTournamentOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's root. With true, inflate would return
    // parent, and bind would search beneath parent instead.
    View root = inflater.inflate(R.layout.activity_add_team_in_tournament_options, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    // Called after any attach, so if bind throws, the root stays added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAddTeamInTournamentOptionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each id is assigned before its lookup, so it still names the failed view when a break
      // occurs.
      id = R.id.btnMoreOption;
      Button btnMoreOption = ViewBindings.findChildViewById(rootView, id);
      if (btnMoreOption == null) {
        break missingId;
      }

      id = R.id.imgDivider;
      AppCompatImageView imgDivider = ViewBindings.findChildViewById(rootView, id);
      if (imgDivider == null) {
        break missingId;
      }

      id = R.id.imgSharePin;
      AppCompatImageView imgSharePin = ViewBindings.findChildViewById(rootView, id);
      if (imgSharePin == null) {
        break missingId;
      }

      id = R.id.lnrAddFromMyTeams;
      LinearLayout lnrAddFromMyTeams = ViewBindings.findChildViewById(rootView, id);
      if (lnrAddFromMyTeams == null) {
        break missingId;
      }

      id = R.id.lnrAddNewTeams;
      LinearLayout lnrAddNewTeams = ViewBindings.findChildViewById(rootView, id);
      if (lnrAddNewTeams == null) {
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

      id = R.id.lnrShareWhatsApp;
      LinearLayout lnrShareWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (lnrShareWhatsApp == null) {
        break missingId;
      }

      id = R.id.rltSharePinTitle;
      RelativeLayout rltSharePinTitle = ViewBindings.findChildViewById(rootView, id);
      if (rltSharePinTitle == null) {
        break missingId;
      }

      id = R.id.rtlSharePin;
      RelativeLayout rtlSharePin = ViewBindings.findChildViewById(rootView, id);
      if (rtlSharePin == null) {
        break missingId;
      }

      id = R.id.switchSharePin;
      // The generic result is cast to SwitchCompat on assignment; a view of another type under
      // this id throws ClassCastException.
      SwitchCompat switchSharePin = ViewBindings.findChildViewById(rootView, id);
      if (switchSharePin == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvPin;
      TextView tvPin = ViewBindings.findChildViewById(rootView, id);
      if (tvPin == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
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

      id = R.id.tvSwitchStatus;
      TextView tvSwitchStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchStatus == null) {
        break missingId;
      }

      id = R.id.viewSearch;
      // Looked up as a plain View. Only its presence is checked here; typed access comes from the
      // nested binding built next.
      View viewSearch = ViewBindings.findChildViewById(rootView, id);
      if (viewSearch == null) {
        break missingId;
      }
      // Runs after the null check, so the nested bind always receives a non-null view. Any
      // exception from that call is not caught here and propagates to the caller.
      IncludeToolbarSearchBinding binding_viewSearch = IncludeToolbarSearchBinding.bind(viewSearch);

      // Reached only after every lookup and the nested bind succeed. The ScrollView cast throws
      // ClassCastException if the root is a different type.
      return new ActivityAddTeamInTournamentOptionsBinding((ScrollView) rootView, btnMoreOption,
          imgDivider, imgSharePin, lnrAddFromMyTeams, lnrAddNewTeams, lnrAddViaQrCode, lnrMessageView,
          lnrShareWhatsApp, rltSharePinTitle, rtlSharePin, switchSharePin, tvMsg, tvPin, tvShare,
          tvSharePin, tvSharePinNote, tvSwitchStatus, binding_viewSearch);
    }
    // Only reached after a break. getResourceName converts the id into its text name, so if
    // lnrAddNewTeams and tvPin are both absent, the message names lnrAddNewTeams, the earlier
    // check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
