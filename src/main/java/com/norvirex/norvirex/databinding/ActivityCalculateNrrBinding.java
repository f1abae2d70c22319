/*
 * Wraps the inflated activity_calculate_nrr layout, rooted at a NestedScrollView, in an object
 * with one final field for each of its eighteen looked-up views: text inputs, their two
 * TextInputLayouts, two radio buttons, two spinners, a RecyclerView, two containers, title texts
 * and a button. inflate creates the view tree and hands it to bind. bind resolves every field by
 * ID in a fixed order and either returns a populated instance or throws, naming the first ID it
 * could not find. Nothing here sets listeners, adapters or text; callers configure the views
 * through the fields after binding.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.AutoCompleteTextView;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.RadioButton;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityCalculateNrrBinding {
  /**
   * The same view that bind received, cast to NestedScrollView; getRoot returns it unchanged.
   */
  @NonNull
  public final NestedScrollView rootView;

  /**
   * Button, EditText, RadioButton, TextView and AutoCompleteTextView here are the
   * com.norvirex.android.view types, not the framework ones. The layout must declare those
   * classes, or the matching lookup in bind throws ClassCastException on assignment.
   */
  @NonNull
  public final Button btnGenerateNRR;

  @NonNull
  public final EditText edtOvers;

  @NonNull
  public final EditText edtRuns;

  @NonNull
  public final AutoCompleteTextView etTeamName;

  @NonNull
  public final EditText etTournamentName;

  /**
   * ilTeamName and etTeamName are found by separate lookups, as are ilTournamentName and
   * etTournamentName. bind checks only that each exists under the root, not that an input sits
   * inside its TextInputLayout.
   */
  @NonNull
  public final TextInputLayout ilTeamName;

  @NonNull
  public final TextInputLayout ilTournamentName;

  @NonNull
  public final LinearLayout layDetail;

  @NonNull
  public final LinearLayout layRunCont;

  /**
   * Only the existence of the two radio buttons is checked. bind neither groups them nor sets
   * which one is checked.
   */
  @NonNull
  public final RadioButton rbBatFirst;

  @NonNull
  public final RadioButton rbBowlFirst;

  /**
   * bind only finds this RecyclerView. No adapter or layout manager is attached here, so callers
   * must set both before it can show any items.
   */
  @NonNull
  public final RecyclerView recyclePoints;

  /**
   * Both spinners come back with whatever entries the layout gives them; bind attaches no adapter
   * and selects nothing.
   */
  @NonNull
  public final AppCompatSpinner spinPosition;

  @NonNull
  public final AppCompatSpinner spinTeamNameB;

  @NonNull
  public final TextView tvOtherTeamSelectionTitle;

  @NonNull
  public final TextView tvPositionTitle;

  @NonNull
  public final TextView tvSelectionMatchOvers;

  @NonNull
  public final TextView tvTargetTitle;

  public ActivityCalculateNrrBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnGenerateNRR, @NonNull EditText edtOvers, @NonNull EditText edtRuns,
      @NonNull AutoCompleteTextView etTeamName, @NonNull EditText etTournamentName,
      @NonNull TextInputLayout ilTeamName, @NonNull TextInputLayout ilTournamentName,
      @NonNull LinearLayout layDetail, @NonNull LinearLayout layRunCont,
      @NonNull RadioButton rbBatFirst, @NonNull RadioButton rbBowlFirst,
      @NonNull RecyclerView recyclePoints, @NonNull AppCompatSpinner spinPosition,
      @NonNull AppCompatSpinner spinTeamNameB, @NonNull TextView tvOtherTeamSelectionTitle,
      @NonNull TextView tvPositionTitle, @NonNull TextView tvSelectionMatchOvers,
      @NonNull TextView tvTargetTitle) {
    this.rootView = rootView;
    this.btnGenerateNRR = btnGenerateNRR;
    this.edtOvers = edtOvers;
    this.edtRuns = edtRuns;
    this.etTeamName = etTeamName;
    this.etTournamentName = etTournamentName;
    this.ilTeamName = ilTeamName;
    this.ilTournamentName = ilTournamentName;
    this.layDetail = layDetail;
    this.layRunCont = layRunCont;
    this.rbBatFirst = rbBatFirst;
    this.rbBowlFirst = rbBowlFirst;
    this.recyclePoints = recyclePoints;
    this.spinPosition = spinPosition;
    this.spinTeamNameB = spinTeamNameB;
    this.tvOtherTeamSelectionTitle = tvOtherTeamSelectionTitle;
    this.tvPositionTitle = tvPositionTitle;
    this.tvSelectionMatchOvers = tvSelectionMatchOvers;
    this.tvTargetTitle = tvTargetTitle;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCalculateNrrBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment. The root's own layout params from the XML then have no
    // parent to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalculateNrrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the NestedScrollView itself rather
    // than parent. Attachment, when requested, is done separately below.
    View root = inflater.inflate(R.layout.activity_calculate_nrr, parent, false);
    // Requesting attachment with a null parent throws NullPointerException from addView before any
    // lookup happens.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCalculateNrrBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Every failed lookup breaks here with id left on the failing ID, so the code after the block
    // knows which view was missing.
    missingId: {
      id = R.id.btnGenerateNRR;
      Button btnGenerateNRR = ViewBindings.findChildViewById(rootView, id);
      if (btnGenerateNRR == null) {
        break missingId;
      }

      id = R.id.edtOvers;
      EditText edtOvers = ViewBindings.findChildViewById(rootView, id);
      if (edtOvers == null) {
        break missingId;
      }

      id = R.id.edtRuns;
      EditText edtRuns = ViewBindings.findChildViewById(rootView, id);
      if (edtRuns == null) {
        break missingId;
      }

      id = R.id.etTeamName;
      AutoCompleteTextView etTeamName = ViewBindings.findChildViewById(rootView, id);
      if (etTeamName == null) {
        break missingId;
      }

      id = R.id.etTournamentName;
      EditText etTournamentName = ViewBindings.findChildViewById(rootView, id);
      if (etTournamentName == null) {
        break missingId;
      }

      id = R.id.ilTeamName;
      TextInputLayout ilTeamName = ViewBindings.findChildViewById(rootView, id);
      if (ilTeamName == null) {
        break missingId;
      }

      id = R.id.ilTournamentName;
      TextInputLayout ilTournamentName = ViewBindings.findChildViewById(rootView, id);
      if (ilTournamentName == null) {
        break missingId;
      }

      id = R.id.layDetail;
      LinearLayout layDetail = ViewBindings.findChildViewById(rootView, id);
      if (layDetail == null) {
        break missingId;
      }

      id = R.id.layRunCont;
      LinearLayout layRunCont = ViewBindings.findChildViewById(rootView, id);
      if (layRunCont == null) {
        break missingId;
      }

      id = R.id.rbBatFirst;
      RadioButton rbBatFirst = ViewBindings.findChildViewById(rootView, id);
      if (rbBatFirst == null) {
        break missingId;
      }

      id = R.id.rbBowlFirst;
      RadioButton rbBowlFirst = ViewBindings.findChildViewById(rootView, id);
      if (rbBowlFirst == null) {
        break missingId;
      }

      // Lookups run in field order. If recyclePoints is absent, the twelve views before it have
      // already been found, and the six after it are never searched for.
      id = R.id.recyclePoints;
      RecyclerView recyclePoints = ViewBindings.findChildViewById(rootView, id);
      if (recyclePoints == null) {
        break missingId;
      }

      id = R.id.spinPosition;
      AppCompatSpinner spinPosition = ViewBindings.findChildViewById(rootView, id);
      if (spinPosition == null) {
        break missingId;
      }

      id = R.id.spinTeamNameB;
      AppCompatSpinner spinTeamNameB = ViewBindings.findChildViewById(rootView, id);
      if (spinTeamNameB == null) {
        break missingId;
      }

      id = R.id.tvOtherTeamSelectionTitle;
      TextView tvOtherTeamSelectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherTeamSelectionTitle == null) {
        break missingId;
      }

      id = R.id.tvPositionTitle;
      TextView tvPositionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPositionTitle == null) {
        break missingId;
      }

      id = R.id.tvSelectionMatchOvers;
      TextView tvSelectionMatchOvers = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectionMatchOvers == null) {
        break missingId;
      }

      id = R.id.tvTargetTitle;
      TextView tvTargetTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetTitle == null) {
        break missingId;
      }

      // Succeeds only when the root passed to bind is a NestedScrollView; otherwise this cast
      // throws ClassCastException even though all eighteen children were found.
      return new ActivityCalculateNrrBinding((NestedScrollView) rootView, btnGenerateNRR, edtOvers,
          edtRuns, etTeamName, etTournamentName, ilTeamName, ilTournamentName, layDetail,
          layRunCont, rbBatFirst, rbBowlFirst, recyclePoints, spinPosition, spinTeamNameB,
          tvOtherTeamSelectionTitle, tvPositionTitle, tvSelectionMatchOvers, tvTargetTitle);
    }
    // Example: with edtRuns and tvTargetTitle both absent, the loop of checks stops at edtRuns.
    // The message reads as the prefix followed by a name of the form package:id/edtRuns.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown rather than returning null, so callers of bind and inflate
    // never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
