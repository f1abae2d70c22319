/*
 * Inflates the tournament settings layout and holds typed references to its root LinearLayout and
 * to each child view listed as a field, so callers skip repeated findViewById lookups. Both
 * inflate overloads create the view tree and then pass its root to bind. bind looks up each child
 * by ID, stops at the first one that is absent and throws; otherwise it hands every view to the
 * constructor. The resulting object is immutable, and its fields point into the one tree it was
 * bound to, so a newly inflated tree needs a new bind call.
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
 * Plain holder whose only behaviour is the lookups in bind; it registers no listeners and changes
 * no view state, so reading or writing view values is left to whoever holds the instance.
 */
public final class ActivityTournamentSettingsBinding {
  /**
   * Returned by getRoot; bind stores the very view it was given, cast to LinearLayout, so this is
   * that object and not a copy.
   */
  public final LinearLayout rootView;

  /**
   * When built through bind, this and every view field below is non-null, because bind throws
   * before construction if any lookup returns null.
   */
  public final Button btnDone;

  public final Button btnReset;

  public final CheckBox cbRuleA;

  public final CheckBox cbRuleB;

  public final CheckBox cbRuleC;

  public final CheckBox cbRuleD;

  public final EditText edtStartInningRun;

  public final ImageView ivNoBallMinus;

  public final ImageView ivNoBallPlus;

  public final ImageView ivPenalisedWicketMinus;

  public final ImageView ivPenalisedWicketPlus;

  public final ImageView ivRunGainMinus;

  public final ImageView ivRunGainPlus;

  public final ImageView ivRunLoosMinus;

  public final ImageView ivRunLoosPlus;

  public final ImageView ivWideBallMinus;

  public final ImageView ivWideBallPlus;

  public final LinearLayout layIgnoreOvers;

  public final LinearLayout layImpactPlayer;

  public final LinearLayout layLastBatterRule;

  public final LinearLayout layNBruns;

  public final LinearLayout layPairCricket;

  public final LinearLayout layWDruns;

  public final LinearLayout layWagonWheel;

  public final Switch switchBonusRunsEnable;

  public final Switch switchImpactPlayer;

  public final Switch switchLastBatterRule;

  public final Switch switchNoBall;

  public final Switch switchSamePairAllowInSameInning;

  public final Switch switchShotSelection;

  public final Switch switchStrikeChangeWicket;

  public final Switch switchWagon123;

  public final Switch switchWagonDotBall;

  public final Switch switchWideBall;

  public final TextView tvNoBallRuns;

  public final TextView tvPenalisedWicket;

  public final TextView tvRunGain;

  public final TextView tvRunLoos;

  public final TextView tvSelectedOvers;

  public final TextView tvWideBallRuns;

  /**
   * Stores each reference as given, with no null or type checks; bind, the caller in this file,
   * has already verified every view exists.
   */
  public ActivityTournamentSettingsBinding(LinearLayout rootView, Button btnDone, Button btnReset,
      CheckBox cbRuleA, CheckBox cbRuleB, CheckBox cbRuleC, CheckBox cbRuleD,
      EditText edtStartInningRun, ImageView ivNoBallMinus, ImageView ivNoBallPlus,
      ImageView ivPenalisedWicketMinus, ImageView ivPenalisedWicketPlus, ImageView ivRunGainMinus,
      ImageView ivRunGainPlus, ImageView ivRunLoosMinus, ImageView ivRunLoosPlus,
      ImageView ivWideBallMinus, ImageView ivWideBallPlus, LinearLayout layIgnoreOvers,
      LinearLayout layImpactPlayer, LinearLayout layLastBatterRule, LinearLayout layNBruns,
      LinearLayout layPairCricket, LinearLayout layWDruns, LinearLayout layWagonWheel,
      Switch switchBonusRunsEnable, Switch switchImpactPlayer, Switch switchLastBatterRule,
      Switch switchNoBall, Switch switchSamePairAllowInSameInning, Switch switchShotSelection,
      Switch switchStrikeChangeWicket, Switch switchWagon123, Switch switchWagonDotBall,
      Switch switchWideBall, TextView tvNoBallRuns, TextView tvPenalisedWicket, TextView tvRunGain,
      TextView tvRunLoos, TextView tvSelectedOvers, TextView tvWideBallRuns) {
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
    this.layWagonWheel = layWagonWheel;
    this.switchBonusRunsEnable = switchBonusRunsEnable;
    this.switchImpactPlayer = switchImpactPlayer;
    this.switchLastBatterRule = switchLastBatterRule;
    this.switchNoBall = switchNoBall;
    this.switchSamePairAllowInSameInning = switchSamePairAllowInSameInning;
    this.switchShotSelection = switchShotSelection;
    this.switchStrikeChangeWicket = switchStrikeChangeWicket;
    this.switchWagon123 = switchWagon123;
    this.switchWagonDotBall = switchWagonDotBall;
    this.switchWideBall = switchWideBall;
    this.tvNoBallRuns = tvNoBallRuns;
    this.tvPenalisedWicket = tvPenalisedWicket;
    this.tvRunGain = tvRunGain;
    this.tvRunLoos = tvRunLoos;
    this.tvSelectedOvers = tvSelectedOvers;
    this.tvWideBallRuns = tvWideBallRuns;
  }

  /**
   * Returns the root stored at construction: the view created by an inflate overload, or the view
   * handed directly to bind.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and without attaching, so the root gets no layout params from a
   * container and its own layout attributes have no parent to apply to.
   */
  @NonNull
  public static ActivityTournamentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because a true flag leads to
   * parent.addView.
   */
  @NonNull
  public static ActivityTournamentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when the caller asks to attach, because inflating with true
    // would return parent instead of the layout root, and bind needs the layout's own root. parent
    // is still passed so that its LayoutParams type is used for the root's layout attributes.
    View root = inflater.inflate(R.layout.activity_tournament_settings, parent, false);
    // Attaching happens only after inflation, through addView, and the root keeps the layout
    // params built from parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing child view shows up here as the NullPointerException from bind; if attachToParent
    // was true, the root has already been added to parent by then.
    return bind(root);
  }

  /**
   * Accepts any inflated instance of this layout, not only one from inflate. Every child ID must
   * be found under rootView, and rootView must be a LinearLayout or the cast at construction
   * throws ClassCastException.
   */
  @NonNull
  public static ActivityTournamentSettingsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID whose lookup
    // just failed, which the code after the block turns into a name.
    int id;
    // Labeled block used as a single exit: each failed lookup breaks out to the shared error path,
    // while full success returns from inside and never reaches it. The label and the later String
    // local share a name without conflict, since Java keeps labels in a separate namespace.
    missingId: {
      // id is assigned before each lookup; if a lookup were moved ahead of its assignment, the
      // error would report the previous view's ID.
      id = R.id.btnDone;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when nothing matches. Its generic return is checked against the declared type at this
      // assignment, so a view of another class under this ID throws ClassCastException instead of
      // breaking out.
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      // Checks run in declaration order and stop at the first failure: if btnDone is present but
      // btnReset and cbRuleA are both missing, id stays R.id.btnReset and only btnReset is
      // reported.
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

      // Only the view reference is captured; bind never reads or validates the text in this field.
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

      // The LinearLayout containers are required just like the leaf views, so removing one from
      // the layout makes bind fail even if no code touches that field.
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

      id = R.id.layWagonWheel;
      LinearLayout layWagonWheel = ViewBindings.findChildViewById(rootView, id);
      if (layWagonWheel == null) {
        break missingId;
      }

      // bind reads no checked state from any switch; it only records the reference.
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

      id = R.id.switchStrikeChangeWicket;
      Switch switchStrikeChangeWicket = ViewBindings.findChildViewById(rootView, id);
      if (switchStrikeChangeWicket == null) {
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

      id = R.id.switchWideBall;
      Switch switchWideBall = ViewBindings.findChildViewById(rootView, id);
      if (switchWideBall == null) {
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

      // Last required lookup; passing this check means every child view was found.
      id = R.id.tvWideBallRuns;
      TextView tvWideBallRuns = ViewBindings.findChildViewById(rootView, id);
      if (tvWideBallRuns == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a non-LinearLayout root with every ID
      // present still fails, with ClassCastException rather than the missing-ID message. Arguments
      // must follow the constructor's parameter order exactly; many neighbours share a type, so a
      // swap would compile and silently bind the wrong views.
      return new ActivityTournamentSettingsBinding((LinearLayout) rootView, btnDone, btnReset,
          cbRuleA, cbRuleB, cbRuleC, cbRuleD, edtStartInningRun, ivNoBallMinus, ivNoBallPlus,
          ivPenalisedWicketMinus, ivPenalisedWicketPlus, ivRunGainMinus, ivRunGainPlus,
          ivRunLoosMinus, ivRunLoosPlus, ivWideBallMinus, ivWideBallPlus, layIgnoreOvers,
          layImpactPlayer, layLastBatterRule, layNBruns, layPairCricket, layWDruns, layWagonWheel,
          switchBonusRunsEnable, switchImpactPlayer, switchLastBatterRule, switchNoBall,
          switchSamePairAllowInSameInning, switchShotSelection, switchStrikeChangeWicket,
          switchWagon123, switchWagonDotBall, switchWideBall, tvNoBallRuns, tvPenalisedWicket,
          tvRunGain, tvRunLoos, tvSelectedOvers, tvWideBallRuns);
    }
    // Reached only through a break. getResourceName turns the numeric ID into package:type/entry
    // form, for example a name ending in id/btnReset. It throws Resources.NotFoundException itself
    // if rootView's resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown type is NullPointerException even though nothing was dereferenced, so code that
    // wants to detect an incomplete layout must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
