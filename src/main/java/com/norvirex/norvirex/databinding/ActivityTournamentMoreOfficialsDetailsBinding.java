/*
 * Holds typed references to the views of the more-officials details layout: action buttons, a
 * checkbox, three chip clouds, the mobile input and two recycler lists. Both inflate overloads end
 * in bind, which looks up each required child by id in a fixed order. bind then either builds the
 * instance or throws, naming the first id it cannot find. The root RelativeLayout is exposed
 * twice, as rootView and as lnrPopup.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.chipcloud.ChipCloud;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.CheckBox;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Every field is final and non-null once bind returns, so binding a different view tree needs a
 * new instance.
 */
public final class ActivityTournamentMoreOfficialsDetailsBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final Button btnSkip;

  @NonNull
  public final CheckBox cbSameRange;

  @NonNull
  public final ChipCloud chipCloudContacts;

  @NonNull
  public final ChipCloud chipCloudDays;

  @NonNull
  public final ChipCloud chipCloudMatches;

  @NonNull
  public final EditText edtMobile;

  @NonNull
  public final TextInputLayout ilMobile;

  @NonNull
  public final LinearLayout layBottom;

  @NonNull
  public final RelativeLayout layDetail;

  @NonNull
  public final LinearLayout lnrMoreInformation;

  /**
   * Same object as rootView, taken by casting the root rather than by an id lookup.
   */
  @NonNull
  public final RelativeLayout lnrPopup;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recyclerBudget;

  @NonNull
  public final RecyclerView recyclerViewOfficialType;

  @NonNull
  public final TextView tvNote;

  /**
   * Performs no checks; bind is the only caller shown and passes only views whose lookups
   * succeeded.
   */
  public ActivityTournamentMoreOfficialsDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnContinue, @NonNull Button btnSkip, @NonNull CheckBox cbSameRange,
      @NonNull ChipCloud chipCloudContacts, @NonNull ChipCloud chipCloudDays,
      @NonNull ChipCloud chipCloudMatches, @NonNull EditText edtMobile,
      @NonNull TextInputLayout ilMobile, @NonNull LinearLayout layBottom,
      @NonNull RelativeLayout layDetail, @NonNull LinearLayout lnrMoreInformation,
      @NonNull RelativeLayout lnrPopup, @NonNull NestedScrollView nestedScrollView,
      @NonNull RecyclerView recyclerBudget, @NonNull RecyclerView recyclerViewOfficialType,
      @NonNull TextView tvNote) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnSkip = btnSkip;
    this.cbSameRange = cbSameRange;
    this.chipCloudContacts = chipCloudContacts;
    this.chipCloudDays = chipCloudDays;
    this.chipCloudMatches = chipCloudMatches;
    this.edtMobile = edtMobile;
    this.ilMobile = ilMobile;
    this.layBottom = layBottom;
    this.layDetail = layDetail;
    this.lnrMoreInformation = lnrMoreInformation;
    this.lnrPopup = lnrPopup;
    this.nestedScrollView = nestedScrollView;
    this.recyclerBudget = recyclerBudget;
    this.recyclerViewOfficialType = recyclerViewOfficialType;
    this.tvNote = tvNote;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the root's layout attributes have no parent to be resolved
   * against, and nothing is attached.
   */
  @NonNull
  public static ActivityTournamentMoreOfficialsDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTournamentMoreOfficialsDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here so inflate returns the layout root rather than
    // parent, which is the view bind expects.
    View root = inflater.inflate(R.layout.activity_tournament_more_officials_details, parent, false);
    // Never true on the one-argument path, but a direct caller passing true with a null parent
    // gets a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of lookups decides which id is reported when several are absent; rootView must be a
   * RelativeLayout or the casts throw ClassCastException.
   */
  @NonNull
  public static ActivityTournamentMoreOfficialsDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A break from this labeled block jumps to the error path below, with id left at the value of
    // the lookup that failed.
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

      id = R.id.cbSameRange;
      CheckBox cbSameRange = ViewBindings.findChildViewById(rootView, id);
      if (cbSameRange == null) {
        break missingId;
      }

      id = R.id.chipCloudContacts;
      ChipCloud chipCloudContacts = ViewBindings.findChildViewById(rootView, id);
      if (chipCloudContacts == null) {
        break missingId;
      }

      id = R.id.chipCloudDays;
      ChipCloud chipCloudDays = ViewBindings.findChildViewById(rootView, id);
      if (chipCloudDays == null) {
        break missingId;
      }

      id = R.id.chipCloudMatches;
      ChipCloud chipCloudMatches = ViewBindings.findChildViewById(rootView, id);
      if (chipCloudMatches == null) {
        break missingId;
      }

      id = R.id.edtMobile;
      EditText edtMobile = ViewBindings.findChildViewById(rootView, id);
      if (edtMobile == null) {
        break missingId;
      }

      id = R.id.ilMobile;
      TextInputLayout ilMobile = ViewBindings.findChildViewById(rootView, id);
      if (ilMobile == null) {
        break missingId;
      }

      id = R.id.layBottom;
      LinearLayout layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.layDetail;
      RelativeLayout layDetail = ViewBindings.findChildViewById(rootView, id);
      if (layDetail == null) {
        break missingId;
      }

      id = R.id.lnrMoreInformation;
      LinearLayout lnrMoreInformation = ViewBindings.findChildViewById(rootView, id);
      if (lnrMoreInformation == null) {
        break missingId;
      }

      // No id is assigned before this step, because the root cannot be missing; a failure here
      // would be a ClassCastException, not the missing-view error.
      RelativeLayout lnrPopup = (RelativeLayout) rootView;

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.recyclerBudget;
      RecyclerView recyclerBudget = ViewBindings.findChildViewById(rootView, id);
      if (recyclerBudget == null) {
        break missingId;
      }

      id = R.id.recyclerViewOfficialType;
      RecyclerView recyclerViewOfficialType = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewOfficialType == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      // The root is cast a second time for rootView, so rootView and lnrPopup hold the same
      // reference.
      return new ActivityTournamentMoreOfficialsDetailsBinding((RelativeLayout) rootView,
          btnContinue, btnSkip, cbSameRange, chipCloudContacts, chipCloudDays, chipCloudMatches,
          edtMobile, ilMobile, layBottom, layDetail, lnrMoreInformation, lnrPopup, nestedScrollView,
          recyclerBudget, recyclerViewOfficialType, tvNote);
    }
    // Example: if only recyclerBudget is absent, the twelve lookups before it succeed, id equals
    // R.id.recyclerBudget, and the message ends with id/recyclerBudget.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives an instance with a null field, despite the
    // @NonNull declarations.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
