/*
 * Gives typed, non-null access to the views of the activity_match_settings layout through final
 * public fields. A caller either uses one of the two inflate overloads or calls bind on a tree
 * inflated elsewhere. The inflate overloads build the tree from R.layout.activity_match_settings,
 * optionally add it to a parent, and pass its root on to bind. bind looks up each id in turn and
 * reaches the private constructor only after all of them resolve, so a half-filled object is never
 * created. The first absent id instead ends in a NullPointerException that names it, and after
 * construction the fields never change.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.CheckBox;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.Switch;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * Typed references to the views of the activity_match_settings layout.
 * Instances come from bind, which fills every field or throws.
 */
public final class ActivityMatchSettingsBinding {
  /**
   * Kept private and reached only through getRoot. It is typed LinearLayout because bind casts its
   * argument to that class before calling the constructor.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set once in the constructor and final afterwards, like every public field here. bind reaches
   * the constructor only after confirming R.id.btnDone exists, so this field and those below never
   * hold null on a built object.
   */
  @NonNull
  public final Button btnDone;

  @NonNull
  public final Button btnReset;

  /**
   * cbRuleA to cbRuleD are four independent lookups with four ids. Removing any one of them from
   * the layout makes bind throw instead of leaving that field empty.
   */
  @NonNull
  public final CheckBox cbRuleA;

  @NonNull
  public final CheckBox cbRuleB;

  @NonNull
  public final CheckBox cbRuleC;

  @NonNull
  public final CheckBox cbRuleD;

  /**
   * Typed as the EditText from com.norvirex.android.view rather than android.widget. The view
   * under this id must be an instance of that class, or bind fails with ClassCastException at the
   * lookup.
   */
  @NonNull
  public final EditText edtStartInningRun;

  /**
   * The ten ImageView fields form five Minus/Plus pairs, and each half has its own id and its own
   * null check. A layout with only one half of a pair still fails bind.
   */
  @NonNull
  public final ImageView ivNoBallMinus;

  @NonNull
  public final ImageView ivNoBallPlus;

  @NonNull
  public final ImageView ivPenalisedWicketMinus;

  @NonNull
  public final ImageView ivPenalisedWicketPlus;

  @NonNull
  public final ImageView ivRunGainMinus;

  @NonNull
  public final ImageView ivRunGainPlus;

  @NonNull
  public final ImageView ivRunLoosMinus;

  @NonNull
  public final ImageView ivRunLoosPlus;

  @NonNull
  public final ImageView ivWideBallMinus;

  @NonNull
  public final ImageView ivWideBallPlus;

  /**
   * The seven lay fields are separate LinearLayouts found beneath the root by id. They are
   * distinct from rootView even though they share its type.
   */
  @NonNull
  public final LinearLayout layIgnoreOvers;

  @NonNull
  public final LinearLayout layImpactPlayer;

  @NonNull
  public final LinearLayout layLastBatterRule;

  @NonNull
  public final LinearLayout layNBruns;

  @NonNull
  public final LinearLayout layPairCricket;

  @NonNull
  public final LinearLayout layWDruns;

  @NonNull
  public final LinearLayout layWWSettings;

  /**
   * The ten Switch fields use the Switch from com.norvirex.android.view, not
   * android.widget.Switch, and the lookup in bind casts to that class.
   */
  @NonNull
  public final Switch switchBonusRunsEnable;

  @NonNull
  public final Switch switchImpactPlayer;

  @NonNull
  public final Switch switchLastBatterRule;

  @NonNull
  public final Switch switchNoBall;

  @NonNull
  public final Switch switchSamePairAllowInSameInning;

  @NonNull
  public final Switch switchShotSelection;

  @NonNull
  public final Switch switchWagon123;

  @NonNull
  public final Switch switchWagonDotBall;

  @NonNull
  public final Switch switchWagonForAll;

  @NonNull
  public final Switch switchWideBall;

  /**
   * The eight TextView fields, from tvConnectToBluetoothBoard to tvWideBallRuns, are also the last
   * eight lookups in bind. One of them is reported missing only when every earlier view was found.
   */
  @NonNull
  public final TextView tvConnectToBluetoothBoard;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvNoBallRuns;

  @NonNull
  public final TextView tvPenalisedWicket;

  @NonNull
  public final TextView tvRunGain;

  @NonNull
  public final TextView tvRunLoos;

  @NonNull
  public final TextView tvSelectedOvers;

  @NonNull
  public final TextView tvWideBallRuns;

  /**
   * Private, so objects are built only by bind, either directly or through inflate. Many
   * neighbouring parameters share a type, so the argument list in bind must follow this order
   * exactly; swapping two ImageView arguments would still compile but would wire each field to the
   * other view.
   */
  private ActivityMatchSettingsBinding(@NonNull LinearLayout rootView, @NonNull Button btnDone,
      @NonNull Button btnReset, @NonNull CheckBox cbRuleA, @NonNull CheckBox cbRuleB,
      @NonNull CheckBox cbRuleC, @NonNull CheckBox cbRuleD, @NonNull EditText edtStartInningRun,
      @NonNull ImageView ivNoBallMinus, @NonNull ImageView ivNoBallPlus,
      @NonNull ImageView ivPenalisedWicketMinus, @NonNull ImageView ivPenalisedWicketPlus,
      @NonNull ImageView ivRunGainMinus, @NonNull ImageView ivRunGainPlus,
      @NonNull ImageView ivRunLoosMinus, @NonNull ImageView ivRunLoosPlus,
      @NonNull ImageView ivWideBallMinus, @NonNull ImageView ivWideBallPlus,
      @NonNull LinearLayout layIgnoreOvers, @NonNull LinearLayout layImpactPlayer,
      @NonNull LinearLayout layLastBatterRule, @NonNull LinearLayout layNBruns,
      @NonNull LinearLayout layPairCricket, @NonNull LinearLayout layWDruns,
      @NonNull LinearLayout layWWSettings, @NonNull Switch switchBonusRunsEnable,
      @NonNull Switch switchImpactPlayer, @NonNull Switch switchLastBatterRule,
      @NonNull Switch switchNoBall, @NonNull Switch switchSamePairAllowInSameInning,
      @NonNull Switch switchShotSelection, @NonNull Switch switchWagon123,
      @NonNull Switch switchWagonDotBall, @NonNull Switch switchWagonForAll,
      @NonNull Switch switchWideBall, @NonNull TextView tvConnectToBluetoothBoard,
      @NonNull TextView tvDeviceName, @NonNull TextView tvNoBallRuns,
      @NonNull TextView tvPenalisedWicket, @NonNull TextView tvRunGain, @NonNull TextView tvRunLoos,
      @NonNull TextView tvSelectedOvers, @NonNull TextView tvWideBallRuns) {
    // These assignments carry no null checks of their own. The non-null promise of the annotations
    // rests on bind having tested every lookup before calling here.
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.btnReset = btnReset;
    this.cbRuleA = cbRuleA;
    this.cbRuleB = cbRuleB;
    this.cbRuleC = cbRuleC;
    this.cbRuleD = cbRuleD;
    this.edtStartInningRun = edtStartInningRun;
    this.ivNoBallMinus = ivNoBallMinus;
    this.ivNoBallPlus = ivNoBallPlus;
    this.ivPenalisedWicketMinus = ivPenalisedWicketMinus;
    this.ivPenalisedWicketPlus = ivPenalisedWicketPlus;
    this.ivRunGainMinus = ivRunGainMinus;
    this.ivRunGainPlus = ivRunGainPlus;
    this.ivRunLoosMinus = ivRunLoosMinus;
    this.ivRunLoosPlus = ivRunLoosPlus;
    this.ivWideBallMinus = ivWideBallMinus;
    this.ivWideBallPlus = ivWideBallPlus;
    this.layIgnoreOvers = layIgnoreOvers;
    this.layImpactPlayer = layImpactPlayer;
    this.layLastBatterRule = layLastBatterRule;
    this.layNBruns = layNBruns;
    this.layPairCricket = layPairCricket;
    this.layWDruns = layWDruns;
    this.layWWSettings = layWWSettings;
    this.switchBonusRunsEnable = switchBonusRunsEnable;
    this.switchImpactPlayer = switchImpactPlayer;
    this.switchLastBatterRule = switchLastBatterRule;
    this.switchNoBall = switchNoBall;
    this.switchSamePairAllowInSameInning = switchSamePairAllowInSameInning;
    this.switchShotSelection = switchShotSelection;
    this.switchWagon123 = switchWagon123;
    this.switchWagonDotBall = switchWagonDotBall;
    this.switchWagonForAll = switchWagonForAll;
    this.switchWideBall = switchWideBall;
    this.tvConnectToBluetoothBoard = tvConnectToBluetoothBoard;
    this.tvDeviceName = tvDeviceName;
    this.tvNoBallRuns = tvNoBallRuns;
    this.tvPenalisedWicket = tvPenalisedWicket;
    this.tvRunGain = tvRunGain;
    this.tvRunLoos = tvRunLoos;
    this.tvSelectedOvers = tvSelectedOvers;
    this.tvWideBallRuns = tvWideBallRuns;
  }

  /**
   * Returns the field itself, the same object bind received, without any new lookup.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, the inflated root gets no layout
   * parameters from a container and is not attached anywhere.
   */
  @NonNull
  public static ActivityMatchSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMatchSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that the inflater returns the layout's own root instead of
    // parent, which is what bind needs. Passing parent still lets the inflater build layout
    // parameters for that root from it.
    View root = inflater.inflate(R.layout.activity_match_settings, parent, false);
    // Attachment is done here by hand instead. parent must be non-null in this branch, or addView
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if it throws for a missing view, the inflated tree is already in
    // parent.
    return bind(root);
  }

  /**
   * Accepts any tree, not only one from inflate, but rootView must be a LinearLayout. The cast in
   * the final constructor call throws ClassCastException otherwise, and that cast runs only after
   * every lookup has succeeded.
   */
  @NonNull
  public static ActivityMatchSettingsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which names it in the exception.
    int id;
    // id is set before each lookup so that, on a break, it still holds the id that failed. Lookups
    // follow field-declaration order, which is alphabetical by id, and stop at the first absent
    // one; if btnDone and tvDeviceName are both missing, only btnDone is named.
    missingId: {
      id = R.id.btnDone;
      // findChildViewById takes its return type from the variable it is assigned to. A view that
      // exists under this id but has an unrelated class therefore throws ClassCastException here
      // rather than taking the missing-view path.
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btnReset;
      Button btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.cbRuleA;
      CheckBox cbRuleA = ViewBindings.findChildViewById(rootView, id);
      if (cbRuleA == null) {
        break missingId;
      }

      id = R.id.cbRuleB;
      CheckBox cbRuleB = ViewBindings.findChildViewById(rootView, id);
      if (cbRuleB == null) {
        break missingId;
      }

      id = R.id.cbRuleC;
      CheckBox cbRuleC = ViewBindings.findChildViewById(rootView, id);
      if (cbRuleC == null) {
        break missingId;
      }

      id = R.id.cbRuleD;
      CheckBox cbRuleD = ViewBindings.findChildViewById(rootView, id);
      if (cbRuleD == null) {
        break missingId;
      }

      id = R.id.edtStartInningRun;
      EditText edtStartInningRun = ViewBindings.findChildViewById(rootView, id);
      if (edtStartInningRun == null) {
        break missingId;
      }

      id = R.id.ivNoBallMinus;
      ImageView ivNoBallMinus = ViewBindings.findChildViewById(rootView, id);
      if (ivNoBallMinus == null) {
        break missingId;
      }

      id = R.id.ivNoBallPlus;
      ImageView ivNoBallPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivNoBallPlus == null) {
        break missingId;
      }

      id = R.id.ivPenalisedWicketMinus;
      ImageView ivPenalisedWicketMinus = ViewBindings.findChildViewById(rootView, id);
      if (ivPenalisedWicketMinus == null) {
        break missingId;
      }

      id = R.id.ivPenalisedWicketPlus;
      ImageView ivPenalisedWicketPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivPenalisedWicketPlus == null) {
        break missingId;
      }

      id = R.id.ivRunGainMinus;
      ImageView ivRunGainMinus = ViewBindings.findChildViewById(rootView, id);
      if (ivRunGainMinus == null) {
        break missingId;
      }

      id = R.id.ivRunGainPlus;
      ImageView ivRunGainPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivRunGainPlus == null) {
        break missingId;
      }

      id = R.id.ivRunLoosMinus;
      ImageView ivRunLoosMinus = ViewBindings.findChildViewById(rootView, id);
      if (ivRunLoosMinus == null) {
        break missingId;
      }

      id = R.id.ivRunLoosPlus;
      ImageView ivRunLoosPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivRunLoosPlus == null) {
        break missingId;
      }

      id = R.id.ivWideBallMinus;
      ImageView ivWideBallMinus = ViewBindings.findChildViewById(rootView, id);
      if (ivWideBallMinus == null) {
        break missingId;
      }

      id = R.id.ivWideBallPlus;
      ImageView ivWideBallPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivWideBallPlus == null) {
        break missingId;
      }

      id = R.id.layIgnoreOvers;
      LinearLayout layIgnoreOvers = ViewBindings.findChildViewById(rootView, id);
      if (layIgnoreOvers == null) {
        break missingId;
      }

      id = R.id.layImpactPlayer;
      LinearLayout layImpactPlayer = ViewBindings.findChildViewById(rootView, id);
      if (layImpactPlayer == null) {
        break missingId;
      }

      id = R.id.layLastBatterRule;
      LinearLayout layLastBatterRule = ViewBindings.findChildViewById(rootView, id);
      if (layLastBatterRule == null) {
        break missingId;
      }

      id = R.id.layNBruns;
      LinearLayout layNBruns = ViewBindings.findChildViewById(rootView, id);
      if (layNBruns == null) {
        break missingId;
      }

      id = R.id.layPairCricket;
      LinearLayout layPairCricket = ViewBindings.findChildViewById(rootView, id);
      if (layPairCricket == null) {
        break missingId;
      }

      id = R.id.layWDruns;
      LinearLayout layWDruns = ViewBindings.findChildViewById(rootView, id);
      if (layWDruns == null) {
        break missingId;
      }

      id = R.id.layWWSettings;
      LinearLayout layWWSettings = ViewBindings.findChildViewById(rootView, id);
      if (layWWSettings == null) {
        break missingId;
      }

      id = R.id.switchBonusRunsEnable;
      Switch switchBonusRunsEnable = ViewBindings.findChildViewById(rootView, id);
      if (switchBonusRunsEnable == null) {
        break missingId;
      }

      id = R.id.switchImpactPlayer;
      Switch switchImpactPlayer = ViewBindings.findChildViewById(rootView, id);
      if (switchImpactPlayer == null) {
        break missingId;
      }

      id = R.id.switchLastBatterRule;
      Switch switchLastBatterRule = ViewBindings.findChildViewById(rootView, id);
      if (switchLastBatterRule == null) {
        break missingId;
      }

      id = R.id.switchNoBall;
      Switch switchNoBall = ViewBindings.findChildViewById(rootView, id);
      if (switchNoBall == null) {
        break missingId;
      }

      id = R.id.switchSamePairAllowInSameInning;
      Switch switchSamePairAllowInSameInning = ViewBindings.findChildViewById(rootView, id);
      if (switchSamePairAllowInSameInning == null) {
        break missingId;
      }

      id = R.id.switchShotSelection;
      Switch switchShotSelection = ViewBindings.findChildViewById(rootView, id);
      if (switchShotSelection == null) {
        break missingId;
      }

      id = R.id.switchWagon123;
      Switch switchWagon123 = ViewBindings.findChildViewById(rootView, id);
      if (switchWagon123 == null) {
        break missingId;
      }

      id = R.id.switchWagonDotBall;
      Switch switchWagonDotBall = ViewBindings.findChildViewById(rootView, id);
      if (switchWagonDotBall == null) {
        break missingId;
      }

      id = R.id.switchWagonForAll;
      Switch switchWagonForAll = ViewBindings.findChildViewById(rootView, id);
      if (switchWagonForAll == null) {
        break missingId;
      }

      id = R.id.switchWideBall;
      Switch switchWideBall = ViewBindings.findChildViewById(rootView, id);
      if (switchWideBall == null) {
        break missingId;
      }

      id = R.id.tvConnectToBluetoothBoard;
      TextView tvConnectToBluetoothBoard = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectToBluetoothBoard == null) {
        break missingId;
      }

      id = R.id.tvDeviceName;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tvNoBallRuns;
      TextView tvNoBallRuns = ViewBindings.findChildViewById(rootView, id);
      if (tvNoBallRuns == null) {
        break missingId;
      }

      id = R.id.tvPenalisedWicket;
      TextView tvPenalisedWicket = ViewBindings.findChildViewById(rootView, id);
      if (tvPenalisedWicket == null) {
        break missingId;
      }

      id = R.id.tvRunGain;
      TextView tvRunGain = ViewBindings.findChildViewById(rootView, id);
      if (tvRunGain == null) {
        break missingId;
      }

      id = R.id.tvRunLoos;
      TextView tvRunLoos = ViewBindings.findChildViewById(rootView, id);
      if (tvRunLoos == null) {
        break missingId;
      }

      id = R.id.tvSelectedOvers;
      TextView tvSelectedOvers = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedOvers == null) {
        break missingId;
      }

      id = R.id.tvWideBallRuns;
      TextView tvWideBallRuns = ViewBindings.findChildViewById(rootView, id);
      if (tvWideBallRuns == null) {
        break missingId;
      }

      // Reached only when no lookup broke out, and the views found are passed in the constructor's
      // parameter order. On any earlier break, the views already found are simply dropped.
      return new ActivityMatchSettingsBinding((LinearLayout) rootView, btnDone, btnReset, cbRuleA,
          cbRuleB, cbRuleC, cbRuleD, edtStartInningRun, ivNoBallMinus, ivNoBallPlus,
          ivPenalisedWicketMinus, ivPenalisedWicketPlus, ivRunGainMinus, ivRunGainPlus,
          ivRunLoosMinus, ivRunLoosPlus, ivWideBallMinus, ivWideBallPlus, layIgnoreOvers,
          layImpactPlayer, layLastBatterRule, layNBruns, layPairCricket, layWDruns, layWWSettings,
          switchBonusRunsEnable, switchImpactPlayer, switchLastBatterRule, switchNoBall,
          switchSamePairAllowInSameInning, switchShotSelection, switchWagon123, switchWagonDotBall,
          switchWagonForAll, switchWideBall, tvConnectToBluetoothBoard, tvDeviceName, tvNoBallRuns,
          tvPenalisedWicket, tvRunGain, tvRunLoos, tvSelectedOvers, tvWideBallRuns);
    }
    // Reached only through a break, with id holding the first missing view. getResourceName gives
    // the full package:type/entry form, so a missing btnDone yields a name ending in :id/btnDone.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing view leads to this one NullPointerException. Its message is the fixed prefix
    // followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
