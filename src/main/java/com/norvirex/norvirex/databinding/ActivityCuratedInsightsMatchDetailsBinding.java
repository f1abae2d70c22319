/*
 * Holds typed references to the views of the activity_curated_insights_match_details layout so
 * callers can reach them without repeated lookups. inflate builds the view tree from that layout,
 * optionally adds it to a parent, and hands it to bind. bind finds each view by id beneath the
 * root and passes them all to the constructor. A binding is produced only when all twenty-three
 * child views are found and the root is a LinearLayout; otherwise bind throws before any binding
 * exists. Every field is final, so one binding stays tied to one inflated tree.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.RadioButton;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityCuratedInsightsMatchDetailsBinding {
  /**
   * Root of the inflated layout, cast from the View given to bind; getRoot returns it as the top
   * of the tree that callers attach or display.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnChangeTeamA;

  @NonNull
  public final Button btnChangeTeamB;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnSaveForLater;

  /**
   * The EditText fields and the TextInputLayout fields below are separate references, each looked
   * up by its own id in bind, so neither is derived from the other.
   */
  @NonNull
  public final EditText edtCityTown;

  @NonNull
  public final EditText edtGround;

  @NonNull
  public final EditText etOvers;

  @NonNull
  public final TextInputLayout ilCityOrTown;

  @NonNull
  public final TextInputLayout ilGrounds;

  @NonNull
  public final TextInputLayout ilOvers;

  @NonNull
  public final CircleImageView imgTeamA;

  @NonNull
  public final CircleImageView imgTeamB;

  @NonNull
  public final LinearLayout layoutButtonSaveOrNext;

  @NonNull
  public final LinearLayout layoutMatchData;

  @NonNull
  public final LinearLayout lnrBallType;

  @NonNull
  public final LinearLayout lnrTeamA;

  @NonNull
  public final LinearLayout lnrTeamB;

  /**
   * The three radio buttons are bound one by one, and this class does nothing to link their
   * checked states.
   */
  @NonNull
  public final RadioButton rbLeather;

  @NonNull
  public final RadioButton rbOther;

  @NonNull
  public final RadioButton rbTennis;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvTeamAName;

  @NonNull
  public final TextView tvTeamBName;

  /**
   * Stores the views exactly as given without checking them; bind is the path that guarantees none
   * is null, so calling this directly skips that check.
   */
  public ActivityCuratedInsightsMatchDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnChangeTeamA, @NonNull Button btnChangeTeamB, @NonNull Button btnNext,
      @NonNull Button btnSaveForLater, @NonNull EditText edtCityTown, @NonNull EditText edtGround,
      @NonNull EditText etOvers, @NonNull TextInputLayout ilCityOrTown,
      @NonNull TextInputLayout ilGrounds, @NonNull TextInputLayout ilOvers,
      @NonNull CircleImageView imgTeamA, @NonNull CircleImageView imgTeamB,
      @NonNull LinearLayout layoutButtonSaveOrNext, @NonNull LinearLayout layoutMatchData,
      @NonNull LinearLayout lnrBallType, @NonNull LinearLayout lnrTeamA,
      @NonNull LinearLayout lnrTeamB, @NonNull RadioButton rbLeather, @NonNull RadioButton rbOther,
      @NonNull RadioButton rbTennis, @NonNull NestedScrollView scrollView,
      @NonNull TextView tvTeamAName, @NonNull TextView tvTeamBName) {
    this.rootView = rootView;
    this.btnChangeTeamA = btnChangeTeamA;
    this.btnChangeTeamB = btnChangeTeamB;
    this.btnNext = btnNext;
    this.btnSaveForLater = btnSaveForLater;
    this.edtCityTown = edtCityTown;
    this.edtGround = edtGround;
    this.etOvers = etOvers;
    this.ilCityOrTown = ilCityOrTown;
    this.ilGrounds = ilGrounds;
    this.ilOvers = ilOvers;
    this.imgTeamA = imgTeamA;
    this.imgTeamB = imgTeamB;
    this.layoutButtonSaveOrNext = layoutButtonSaveOrNext;
    this.layoutMatchData = layoutMatchData;
    this.lnrBallType = lnrBallType;
    this.lnrTeamA = lnrTeamA;
    this.lnrTeamB = lnrTeamB;
    this.rbLeather = rbLeather;
    this.rbOther = rbOther;
    this.rbTennis = rbTennis;
    this.scrollView = scrollView;
    this.tvTeamAName = tvTeamAName;
    this.tvTeamBName = tvTeamBName;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCuratedInsightsMatchDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached for the caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCuratedInsightsMatchDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true, because the parent is
    // passed only so the root's layout params are generated for it. Adding the root separately
    // keeps the inflated layout root, not the parent, as the view handed to bind.
    View root = inflater.inflate(R.layout.activity_curated_insights_match_details, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call fails with a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated tree of this layout. The root must be a LinearLayout, or the
   * cast at the end throws ClassCastException, and that cast happens only after every lookup has
   * succeeded.
   */
  @NonNull
  public static ActivityCuratedInsightsMatchDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is reassigned before every lookup so that, when a break leaves the block, it still holds
    // the id that failed. The lookups run in field order, so if both btnChangeTeamA and btnNext
    // are missing, only btnChangeTeamA is reported.
    missingId: {
      id = R.id.btnChangeTeamA;
      // findChildViewById searches the views beneath rootView and returns null when none has the
      // id, which the check below turns into a break.
      Button btnChangeTeamA = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeTeamA == null) {
        break missingId;
      }

      id = R.id.btnChangeTeamB;
      Button btnChangeTeamB = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeTeamB == null) {
        break missingId;
      }

      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnSaveForLater;
      Button btnSaveForLater = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveForLater == null) {
        break missingId;
      }

      id = R.id.edtCityTown;
      EditText edtCityTown = ViewBindings.findChildViewById(rootView, id);
      if (edtCityTown == null) {
        break missingId;
      }

      id = R.id.edtGround;
      EditText edtGround = ViewBindings.findChildViewById(rootView, id);
      if (edtGround == null) {
        break missingId;
      }

      id = R.id.etOvers;
      EditText etOvers = ViewBindings.findChildViewById(rootView, id);
      if (etOvers == null) {
        break missingId;
      }

      id = R.id.ilCityOrTown;
      TextInputLayout ilCityOrTown = ViewBindings.findChildViewById(rootView, id);
      if (ilCityOrTown == null) {
        break missingId;
      }

      id = R.id.ilGrounds;
      TextInputLayout ilGrounds = ViewBindings.findChildViewById(rootView, id);
      if (ilGrounds == null) {
        break missingId;
      }

      id = R.id.ilOvers;
      TextInputLayout ilOvers = ViewBindings.findChildViewById(rootView, id);
      if (ilOvers == null) {
        break missingId;
      }

      id = R.id.imgTeamA;
      CircleImageView imgTeamA = ViewBindings.findChildViewById(rootView, id);
      if (imgTeamA == null) {
        break missingId;
      }

      id = R.id.imgTeamB;
      CircleImageView imgTeamB = ViewBindings.findChildViewById(rootView, id);
      if (imgTeamB == null) {
        break missingId;
      }

      id = R.id.layoutButtonSaveOrNext;
      LinearLayout layoutButtonSaveOrNext = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtonSaveOrNext == null) {
        break missingId;
      }

      id = R.id.layoutMatchData;
      LinearLayout layoutMatchData = ViewBindings.findChildViewById(rootView, id);
      if (layoutMatchData == null) {
        break missingId;
      }

      id = R.id.lnrBallType;
      LinearLayout lnrBallType = ViewBindings.findChildViewById(rootView, id);
      if (lnrBallType == null) {
        break missingId;
      }

      id = R.id.lnrTeamA;
      LinearLayout lnrTeamA = ViewBindings.findChildViewById(rootView, id);
      if (lnrTeamA == null) {
        break missingId;
      }

      id = R.id.lnrTeamB;
      LinearLayout lnrTeamB = ViewBindings.findChildViewById(rootView, id);
      if (lnrTeamB == null) {
        break missingId;
      }

      id = R.id.rbLeather;
      RadioButton rbLeather = ViewBindings.findChildViewById(rootView, id);
      if (rbLeather == null) {
        break missingId;
      }

      id = R.id.rbOther;
      RadioButton rbOther = ViewBindings.findChildViewById(rootView, id);
      if (rbOther == null) {
        break missingId;
      }

      id = R.id.rbTennis;
      RadioButton rbTennis = ViewBindings.findChildViewById(rootView, id);
      if (rbTennis == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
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

      // Reached only when all 23 lookups returned non-null, which is what lets every field carry
      // @NonNull.
      return new ActivityCuratedInsightsMatchDetailsBinding((LinearLayout) rootView,
          btnChangeTeamA, btnChangeTeamB, btnNext, btnSaveForLater, edtCityTown, edtGround, etOvers,
          ilCityOrTown, ilGrounds, ilOvers, imgTeamA, imgTeamB, layoutButtonSaveOrNext,
          layoutMatchData, lnrBallType, lnrTeamA, lnrTeamB, rbLeather, rbOther, rbTennis,
          scrollView, tvTeamAName, tvTeamBName);
    }
    // getResourceName turns the numeric id into its full name, such as
    // com.norvirex.norvirex:id/btnNext, so the message names the view rather than showing an
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException so that a layout lacking a required view fails at bind time
    // instead of later, when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
