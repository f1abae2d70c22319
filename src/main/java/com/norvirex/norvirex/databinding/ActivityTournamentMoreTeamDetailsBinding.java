/*
 * Inflates the activity_tournament_more_team_details layout, or wraps a view already holding it,
 * and exposes its views as typed public final fields. Both inflate overloads end in bind. bind
 * looks up each required view by id beneath the root and stops at the first one absent, throwing a
 * NullPointerException that names it. Only when every lookup succeeds does it call the
 * constructor, which just stores the references. The root must be a RelativeLayout, because it is
 * cast for both rootView and lnrPopup, so those two fields hold the same object.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.norvirex.android.chipcloud.ChipCloud;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.CheckBox;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.RichEditor;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds nothing but view references set once in the constructor; no method here reads or changes
 * the views themselves.
 */
public final class ActivityTournamentMoreTeamDetailsBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final Button btnSkip;

  @NonNull
  public final CheckBox cbMoreOfficials;

  @NonNull
  public final CheckBox cbMoreTeams;

  @NonNull
  public final ChipCloud chipCloudMatchesOn;

  @NonNull
  public final ChipCloud chipCloudWinningPrice;

  @NonNull
  public final RichEditor edtAboutTournament;

  @NonNull
  public final EditText etArea;

  @NonNull
  public final EditText etTeamCount;

  @NonNull
  public final TextInputLayout ilArea;

  @NonNull
  public final TextInputLayout ilTeamCount;

  @NonNull
  public final LinearLayout layBottom;

  @NonNull
  public final LinearLayout layComplete;

  @NonNull
  public final RelativeLayout layDetail;

  @NonNull
  public final LinearLayout lnrAboutUs;

  @NonNull
  public final LinearLayout lnrMoreInformation;

  /**
   * Same object as rootView, not a separate child: bind fills it by casting the root instead of
   * finding it by id.
   */
  @NonNull
  public final RelativeLayout lnrPopup;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvMoreTeamsNote;

  @NonNull
  public final TextView tvTitle;

  public ActivityTournamentMoreTeamDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnContinue, @NonNull Button btnSkip, @NonNull CheckBox cbMoreOfficials,
      @NonNull CheckBox cbMoreTeams, @NonNull ChipCloud chipCloudMatchesOn,
      @NonNull ChipCloud chipCloudWinningPrice, @NonNull RichEditor edtAboutTournament,
      @NonNull EditText etArea, @NonNull EditText etTeamCount, @NonNull TextInputLayout ilArea,
      @NonNull TextInputLayout ilTeamCount, @NonNull LinearLayout layBottom,
      @NonNull LinearLayout layComplete, @NonNull RelativeLayout layDetail,
      @NonNull LinearLayout lnrAboutUs, @NonNull LinearLayout lnrMoreInformation,
      @NonNull RelativeLayout lnrPopup, @NonNull LottieAnimationView lottieView,
      @NonNull NestedScrollView nestedScrollView, @NonNull TextView tvDescription,
      @NonNull TextView tvMoreTeamsNote, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnSkip = btnSkip;
    this.cbMoreOfficials = cbMoreOfficials;
    this.cbMoreTeams = cbMoreTeams;
    this.chipCloudMatchesOn = chipCloudMatchesOn;
    this.chipCloudWinningPrice = chipCloudWinningPrice;
    this.edtAboutTournament = edtAboutTournament;
    this.etArea = etArea;
    this.etTeamCount = etTeamCount;
    this.ilArea = ilArea;
    this.ilTeamCount = ilTeamCount;
    this.layBottom = layBottom;
    this.layComplete = layComplete;
    this.layDetail = layDetail;
    this.lnrAboutUs = lnrAboutUs;
    this.lnrMoreInformation = lnrMoreInformation;
    this.lnrPopup = lnrPopup;
    this.lottieView = lottieView;
    this.nestedScrollView = nestedScrollView;
    this.tvDescription = tvDescription;
    this.tvMoreTeamsNote = tvMoreTeamsNote;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the outermost view of the layout, which is the view inflate created or the one handed
   * to bind.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is neither attached nor given layout params from a
   * parent.
   */
  @NonNull
  public static ActivityTournamentMoreTeamDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, since addView is called on it.
   */
  @NonNull
  public static ActivityTournamentMoreTeamDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false, so the inflater only uses a non-null parent to build layout
    // params; attaching, if asked, is done by addView below, and bind then runs on the same root
    // in both cases.
    View root = inflater.inflate(R.layout.activity_tournament_more_team_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view already holding this layout. Lookups run in field order and the first
   * missing id ends the search, so with both btnContinue and tvTitle absent only btnContinue is
   * reported.
   */
  @NonNull
  public static ActivityTournamentMoreTeamDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Each break leaves this labeled block with id still holding the view just looked up; reaching
    // the return inside means every lookup succeeded, so the code after the block runs only on
    // failure.
    missingId: {
      id = R.id.btnContinue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btnSkip;
      Button btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.cbMoreOfficials;
      CheckBox cbMoreOfficials = ViewBindings.findChildViewById(rootView, id);
      if (cbMoreOfficials == null) {
        break missingId;
      }

      id = R.id.cbMoreTeams;
      CheckBox cbMoreTeams = ViewBindings.findChildViewById(rootView, id);
      if (cbMoreTeams == null) {
        break missingId;
      }

      id = R.id.chipCloudMatchesOn;
      ChipCloud chipCloudMatchesOn = ViewBindings.findChildViewById(rootView, id);
      if (chipCloudMatchesOn == null) {
        break missingId;
      }

      id = R.id.chipCloudWinningPrice;
      ChipCloud chipCloudWinningPrice = ViewBindings.findChildViewById(rootView, id);
      if (chipCloudWinningPrice == null) {
        break missingId;
      }

      id = R.id.edtAboutTournament;
      RichEditor edtAboutTournament = ViewBindings.findChildViewById(rootView, id);
      if (edtAboutTournament == null) {
        break missingId;
      }

      id = R.id.etArea;
      EditText etArea = ViewBindings.findChildViewById(rootView, id);
      if (etArea == null) {
        break missingId;
      }

      id = R.id.etTeamCount;
      EditText etTeamCount = ViewBindings.findChildViewById(rootView, id);
      if (etTeamCount == null) {
        break missingId;
      }

      id = R.id.ilArea;
      TextInputLayout ilArea = ViewBindings.findChildViewById(rootView, id);
      if (ilArea == null) {
        break missingId;
      }

      id = R.id.ilTeamCount;
      TextInputLayout ilTeamCount = ViewBindings.findChildViewById(rootView, id);
      if (ilTeamCount == null) {
        break missingId;
      }

      id = R.id.layBottom;
      LinearLayout layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.layComplete;
      LinearLayout layComplete = ViewBindings.findChildViewById(rootView, id);
      if (layComplete == null) {
        break missingId;
      }

      id = R.id.layDetail;
      RelativeLayout layDetail = ViewBindings.findChildViewById(rootView, id);
      if (layDetail == null) {
        break missingId;
      }

      id = R.id.lnrAboutUs;
      LinearLayout lnrAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (lnrAboutUs == null) {
        break missingId;
      }

      id = R.id.lnrMoreInformation;
      LinearLayout lnrMoreInformation = ViewBindings.findChildViewById(rootView, id);
      if (lnrMoreInformation == null) {
        break missingId;
      }

      // Not looked up, so there is no id to record and no null check; a root that is not a
      // RelativeLayout fails here with ClassCastException rather than the missing-view exception.
      RelativeLayout lnrPopup = (RelativeLayout) rootView;

      id = R.id.lottieView;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvMoreTeamsNote;
      TextView tvMoreTeamsNote = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreTeamsNote == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast again for rootView, so rootView and lnrPopup end up as one object.
      return new ActivityTournamentMoreTeamDetailsBinding((RelativeLayout) rootView, btnContinue,
          btnSkip, cbMoreOfficials, cbMoreTeams, chipCloudMatchesOn, chipCloudWinningPrice,
          edtAboutTournament, etArea, etTeamCount, ilArea, ilTeamCount, layBottom, layComplete,
          layDetail, lnrAboutUs, lnrMoreInformation, lnrPopup, lottieView, nestedScrollView,
          tvDescription, tvMoreTeamsNote, tvTitle);
    }
    // Turns the numeric id into its resource name, for example
    // "com.norvirex.norvirex:id/tvTitle", so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers of bind and of both inflate overloads need no throws clause, and a
    // layout without one of these ids fails as soon as it is bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
