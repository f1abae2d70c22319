/*
 * Holds typed references to the views of the activity_schedule_match_auto layout, whose root is a
 * LinearLayout. The inflate overloads inflate that layout and hand the root to bind, which looks
 * up each required view under it in a fixed order and passes all of them to the constructor at
 * once. Every field is a plain view, and none is a nested binding object. A missing view makes
 * bind throw a NullPointerException naming the first id not found, so bind returns a binding only
 * when every lookup succeeded.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.chipcloud.ChipCloud;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.RadioButton;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputLayout;

/**
 * All fields are final and set once by the constructor; the class keeps no other state and does no
 * view logic such as listeners or adapters.
 */
public final class ActivityScheduleMatchAutoBinding {
  /**
   * Root of the inflated layout; bind casts the passed view to LinearLayout only after every child
   * lookup succeeds, so a root of another type fails there with a ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

  /**
   * ChipCloud comes from the com.norvirex.android.chipcloud package, while chipGroupGround below
   * is a Material ChipGroup, so the chip fields are driven through two different APIs.
   */
  @NonNull
  public final ChipCloud chipCloud;

  @NonNull
  public final ChipCloud chipCloudMatchType;

  @NonNull
  public final ChipGroup chipGroupGround;

  /**
   * The EditText fields use the com.norvirex.android.view class, not android.widget.EditText, so
   * code that stores or passes them needs that type.
   */
  @NonNull
  public final EditText edtBreakTime;

  @NonNull
  public final EditText edtCityTown;

  @NonNull
  public final EditText edtMatchDuration;

  @NonNull
  public final EditText edtTeams;

  @NonNull
  public final EditText etOvers;

  @NonNull
  public final EditText etOversLimit;

  @NonNull
  public final EditText etOversPair;

  /**
   * The il fields, like tlStartDate and tlStartTime, are Material TextInputLayout views found by
   * their own lookups, separate from the EditText lookups, so each one is required in the layout
   * on its own.
   */
  @NonNull
  public final TextInputLayout ilBreakTime;

  @NonNull
  public final TextInputLayout ilCityOrTown;

  @NonNull
  public final TextInputLayout ilMatchDuration;

  @NonNull
  public final TextInputLayout ilOvers;

  @NonNull
  public final TextInputLayout ilOversLimit;

  @NonNull
  public final TextInputLayout ilOversPair;

  @NonNull
  public final TextInputLayout ilTeams;

  @NonNull
  public final LinearLayout layDuration;

  @NonNull
  public final LinearLayout layMatchGround;

  @NonNull
  public final LinearLayout layOvers;

  @NonNull
  public final LinearLayout lnrGrounds;

  @NonNull
  public final RelativeLayout lnrMatchType;

  /**
   * The three RadioButton fields are only found here; bind sets no checked state and groups
   * nothing.
   */
  @NonNull
  public final RadioButton rbLeather;

  @NonNull
  public final RadioButton rbOther;

  @NonNull
  public final RadioButton rbTennis;

  /**
   * Both Spinner fields are standard android.widget views, and bind sets no adapter on them.
   */
  @NonNull
  public final Spinner spinDailyMatch;

  @NonNull
  public final Spinner spinTimeTeamPlay;

  @NonNull
  public final TextInputLayout tlStartDate;

  @NonNull
  public final TextInputLayout tlStartTime;

  /**
   * Found as a child of the root like the other containers, never taken as the root itself.
   */
  @NonNull
  public final NestedScrollView tournamentScrollView;

  @NonNull
  public final TextView tvGroundLabel;

  @NonNull
  public final TextView tvMatchType;

  /**
   * Although the names start with tv, tvStartDate and tvStartTime are typed as EditText, so their
   * text is read and set through the EditText API.
   */
  @NonNull
  public final EditText tvStartDate;

  @NonNull
  public final EditText tvStartTime;

  /**
   * Parameters follow the field order and bind passes them by position; because many share a type,
   * swapping two arguments such as etOvers and etOversLimit would still compile and silently bind
   * the wrong views.
   */
  public ActivityScheduleMatchAutoBinding(@NonNull LinearLayout rootView, @NonNull Button btnNext,
      @NonNull ChipCloud chipCloud, @NonNull ChipCloud chipCloudMatchType,
      @NonNull ChipGroup chipGroupGround, @NonNull EditText edtBreakTime,
      @NonNull EditText edtCityTown, @NonNull EditText edtMatchDuration, @NonNull EditText edtTeams,
      @NonNull EditText etOvers, @NonNull EditText etOversLimit, @NonNull EditText etOversPair,
      @NonNull TextInputLayout ilBreakTime, @NonNull TextInputLayout ilCityOrTown,
      @NonNull TextInputLayout ilMatchDuration, @NonNull TextInputLayout ilOvers,
      @NonNull TextInputLayout ilOversLimit, @NonNull TextInputLayout ilOversPair,
      @NonNull TextInputLayout ilTeams, @NonNull LinearLayout layDuration,
      @NonNull LinearLayout layMatchGround, @NonNull LinearLayout layOvers,
      @NonNull LinearLayout lnrGrounds, @NonNull RelativeLayout lnrMatchType,
      @NonNull RadioButton rbLeather, @NonNull RadioButton rbOther, @NonNull RadioButton rbTennis,
      @NonNull Spinner spinDailyMatch, @NonNull Spinner spinTimeTeamPlay,
      @NonNull TextInputLayout tlStartDate, @NonNull TextInputLayout tlStartTime,
      @NonNull NestedScrollView tournamentScrollView, @NonNull TextView tvGroundLabel,
      @NonNull TextView tvMatchType, @NonNull EditText tvStartDate, @NonNull EditText tvStartTime) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.chipCloud = chipCloud;
    this.chipCloudMatchType = chipCloudMatchType;
    this.chipGroupGround = chipGroupGround;
    this.edtBreakTime = edtBreakTime;
    this.edtCityTown = edtCityTown;
    this.edtMatchDuration = edtMatchDuration;
    this.edtTeams = edtTeams;
    this.etOvers = etOvers;
    this.etOversLimit = etOversLimit;
    this.etOversPair = etOversPair;
    this.ilBreakTime = ilBreakTime;
    this.ilCityOrTown = ilCityOrTown;
    this.ilMatchDuration = ilMatchDuration;
    this.ilOvers = ilOvers;
    this.ilOversLimit = ilOversLimit;
    this.ilOversPair = ilOversPair;
    this.ilTeams = ilTeams;
    this.layDuration = layDuration;
    this.layMatchGround = layMatchGround;
    this.layOvers = layOvers;
    this.lnrGrounds = lnrGrounds;
    this.lnrMatchType = lnrMatchType;
    this.rbLeather = rbLeather;
    this.rbOther = rbOther;
    this.rbTennis = rbTennis;
    this.spinDailyMatch = spinDailyMatch;
    this.spinTimeTeamPlay = spinTimeTeamPlay;
    this.tlStartDate = tlStartDate;
    this.tlStartTime = tlStartTime;
    this.tournamentScrollView = tournamentScrollView;
    this.tvGroundLabel = tvGroundLabel;
    this.tvMatchType = tvMatchType;
    this.tvStartDate = tvStartDate;
    this.tvStartTime = tvStartTime;
  }

  /**
   * Returns the root with its concrete LinearLayout type, the same object on every call.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout parameters from a
   * parent until someone adds it.
   */
  @NonNull
  public static ActivityScheduleMatchAutoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it;
   * a null parent then throws a NullPointerException after inflation.
   */
  @NonNull
  public static ActivityScheduleMatchAutoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout parameters for the root, while attaching
    // stays under the attachToParent check below.
    View root = inflater.inflate(R.layout.activity_schedule_match_auto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScheduleMatchAutoBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first failure; for a root with no children at
      // all, this first lookup of btnNext already returns null, so the error names btnNext and not
      // any later view.
      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.chipCloud;
      ChipCloud chipCloud = ViewBindings.findChildViewById(rootView, id);
      if (chipCloud == null) {
        break missingId;
      }

      id = R.id.chipCloudMatchType;
      ChipCloud chipCloudMatchType = ViewBindings.findChildViewById(rootView, id);
      if (chipCloudMatchType == null) {
        break missingId;
      }

      id = R.id.chipGroupGround;
      ChipGroup chipGroupGround = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupGround == null) {
        break missingId;
      }

      id = R.id.edtBreakTime;
      EditText edtBreakTime = ViewBindings.findChildViewById(rootView, id);
      if (edtBreakTime == null) {
        break missingId;
      }

      id = R.id.edtCityTown;
      EditText edtCityTown = ViewBindings.findChildViewById(rootView, id);
      if (edtCityTown == null) {
        break missingId;
      }

      id = R.id.edtMatchDuration;
      EditText edtMatchDuration = ViewBindings.findChildViewById(rootView, id);
      if (edtMatchDuration == null) {
        break missingId;
      }

      id = R.id.edtTeams;
      EditText edtTeams = ViewBindings.findChildViewById(rootView, id);
      if (edtTeams == null) {
        break missingId;
      }

      id = R.id.etOvers;
      EditText etOvers = ViewBindings.findChildViewById(rootView, id);
      if (etOvers == null) {
        break missingId;
      }

      id = R.id.etOversLimit;
      EditText etOversLimit = ViewBindings.findChildViewById(rootView, id);
      if (etOversLimit == null) {
        break missingId;
      }

      id = R.id.etOversPair;
      EditText etOversPair = ViewBindings.findChildViewById(rootView, id);
      if (etOversPair == null) {
        break missingId;
      }

      id = R.id.ilBreakTime;
      TextInputLayout ilBreakTime = ViewBindings.findChildViewById(rootView, id);
      if (ilBreakTime == null) {
        break missingId;
      }

      id = R.id.ilCityOrTown;
      TextInputLayout ilCityOrTown = ViewBindings.findChildViewById(rootView, id);
      if (ilCityOrTown == null) {
        break missingId;
      }

      id = R.id.ilMatchDuration;
      TextInputLayout ilMatchDuration = ViewBindings.findChildViewById(rootView, id);
      if (ilMatchDuration == null) {
        break missingId;
      }

      id = R.id.ilOvers;
      TextInputLayout ilOvers = ViewBindings.findChildViewById(rootView, id);
      if (ilOvers == null) {
        break missingId;
      }

      id = R.id.ilOversLimit;
      TextInputLayout ilOversLimit = ViewBindings.findChildViewById(rootView, id);
      if (ilOversLimit == null) {
        break missingId;
      }

      id = R.id.ilOversPair;
      TextInputLayout ilOversPair = ViewBindings.findChildViewById(rootView, id);
      if (ilOversPair == null) {
        break missingId;
      }

      id = R.id.ilTeams;
      TextInputLayout ilTeams = ViewBindings.findChildViewById(rootView, id);
      if (ilTeams == null) {
        break missingId;
      }

      // Lookups are grouped by view type rather than by screen position, so the reported id
      // reflects this order, not where a view sits in the layout.
      id = R.id.layDuration;
      LinearLayout layDuration = ViewBindings.findChildViewById(rootView, id);
      if (layDuration == null) {
        break missingId;
      }

      id = R.id.layMatchGround;
      LinearLayout layMatchGround = ViewBindings.findChildViewById(rootView, id);
      if (layMatchGround == null) {
        break missingId;
      }

      id = R.id.layOvers;
      LinearLayout layOvers = ViewBindings.findChildViewById(rootView, id);
      if (layOvers == null) {
        break missingId;
      }

      id = R.id.lnrGrounds;
      LinearLayout lnrGrounds = ViewBindings.findChildViewById(rootView, id);
      if (lnrGrounds == null) {
        break missingId;
      }

      id = R.id.lnrMatchType;
      RelativeLayout lnrMatchType = ViewBindings.findChildViewById(rootView, id);
      if (lnrMatchType == null) {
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

      id = R.id.spinDailyMatch;
      Spinner spinDailyMatch = ViewBindings.findChildViewById(rootView, id);
      if (spinDailyMatch == null) {
        break missingId;
      }

      id = R.id.spinTimeTeamPlay;
      Spinner spinTimeTeamPlay = ViewBindings.findChildViewById(rootView, id);
      if (spinTimeTeamPlay == null) {
        break missingId;
      }

      id = R.id.tlStartDate;
      TextInputLayout tlStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tlStartDate == null) {
        break missingId;
      }

      id = R.id.tlStartTime;
      TextInputLayout tlStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tlStartTime == null) {
        break missingId;
      }

      // If both edtTeams and the scroll view are missing, id holds R.id.edtTeams when the block is
      // left, because that lookup comes first.
      id = R.id.tournamentScrollView;
      NestedScrollView tournamentScrollView = ViewBindings.findChildViewById(rootView, id);
      if (tournamentScrollView == null) {
        break missingId;
      }

      id = R.id.tvGroundLabel;
      TextView tvGroundLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvGroundLabel == null) {
        break missingId;
      }

      id = R.id.tvMatchType;
      TextView tvMatchType = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchType == null) {
        break missingId;
      }

      id = R.id.tvStartDate;
      EditText tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      EditText tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      // Reached only after all 35 lookups have succeeded; the root is cast here, after the child
      // checks.
      return new ActivityScheduleMatchAutoBinding((LinearLayout) rootView, btnNext, chipCloud,
          chipCloudMatchType, chipGroupGround, edtBreakTime, edtCityTown, edtMatchDuration,
          edtTeams, etOvers, etOversLimit, etOversPair, ilBreakTime, ilCityOrTown, ilMatchDuration,
          ilOvers, ilOversLimit, ilOversPair, ilTeams, layDuration, layMatchGround, layOvers,
          lnrGrounds, lnrMatchType, rbLeather, rbOther, rbTennis, spinDailyMatch, spinTimeTeamPlay,
          tlStartDate, tlStartTime, tournamentScrollView, tvGroundLabel, tvMatchType, tvStartDate,
          tvStartTime);
    }
    // Resolves the numeric id to its package:type/entry name for the message, so a missing
    // tvStartTime gives a name ending in id/tvStartTime.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though no null was dereferenced, so a caller that
    // catches only other exception types will not intercept a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
