/*
 * Wires the scorecard activity's view fields to the widgets of an inflated layout and later
 * detaches them, following the ButterKnife Unbinder contract. The constructor takes the activity
 * and a root view, looks up each widget by resource id under that root, checks its class and
 * stores it in the matching activity field. unbind reverses this by nulling the same fields and
 * dropping its own reference to the activity. The constructor needs the layout holding these ids
 * to be in place. unbind may then run only once, and a second call fails.
 */
package com.norvirex.norvirex.scorecard;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.android.util.CircleIndicator;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.RadioButton;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.navigation.NavigationView;

/**
 * Holds no state beyond the target reference, so one instance serves a single bind-and-unbind
 * cycle for one activity.
 */
public class MatchScoreCardActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses its null state as the marker that bindings
   * were already cleared.
   */
  public MatchScoreCardActivity target;

  /**
   * The source view is the root searched for ids. If an id is absent, or the view found is not of
   * the requested class, the ButterKnife lookup throws. The activity then keeps only the fields
   * assigned before the failing line.
   */
  public MatchScoreCardActivity_ViewBinding(MatchScoreCardActivity target, View source) {
    // Stored before any lookup so unbind can later reach the activity whose fields it must clear.
    this.target = target;

    // Each call passes a field description that is used only in the error text when the view is
    // missing or has the wrong type, so the message names the activity field rather than the id.
    target.layBowler = Utils.findRequiredViewAsType(source, R.id.layBowler, "field 'layBowler'", RelativeLayout.class);
    target.layPlayerA = Utils.findRequiredViewAsType(source, R.id.layPlayerA, "field 'layPlayerA'", RelativeLayout.class);
    target.layPlayerB = Utils.findRequiredViewAsType(source, R.id.layPlayerB, "field 'layPlayerB'", RelativeLayout.class);
    // The scoring keys are looked up as the project's own TextView class. The layout elements for
    // these ids must therefore be that class or a subclass of it, and a plain framework TextView
    // would fail the type check.
    target.btnUndo = Utils.findRequiredViewAsType(source, R.id.btnUndo, "field 'btnUndo'", TextView.class);
    target.btnZero = Utils.findRequiredViewAsType(source, R.id.btnZero, "field 'btnZero'", TextView.class);
    target.btnOne = Utils.findRequiredViewAsType(source, R.id.btnOne, "field 'btnOne'", TextView.class);
    target.btnTwo = Utils.findRequiredViewAsType(source, R.id.btnTwo, "field 'btnTwo'", TextView.class);
    target.btnThree = Utils.findRequiredViewAsType(source, R.id.btnThree, "field 'btnThree'", TextView.class);
    target.layFour = Utils.findRequiredViewAsType(source, R.id.layFour, "field 'layFour'", LinearLayout.class);
    target.btnFour = Utils.findRequiredViewAsType(source, R.id.btnFour, "field 'btnFour'", TextView.class);
    target.laySix = Utils.findRequiredViewAsType(source, R.id.laySix, "field 'laySix'", LinearLayout.class);
    target.btnSix = Utils.findRequiredViewAsType(source, R.id.btnSix, "field 'btnSix'", TextView.class);
    target.btnFiveOrSeven = Utils.findRequiredViewAsType(source, R.id.btnFiveOrSeven, "field 'btnFiveOrSeven'", TextView.class);
    target.btnOut = Utils.findRequiredViewAsType(source, R.id.btnOut, "field 'btnOut'", TextView.class);
    target.btnWide = Utils.findRequiredViewAsType(source, R.id.btnWide, "field 'btnWide'", TextView.class);
    target.btnNoBall = Utils.findRequiredViewAsType(source, R.id.btnNoBall, "field 'btnNoBall'", TextView.class);
    target.btnBYE = Utils.findRequiredViewAsType(source, R.id.btnBYE, "field 'btnBYE'", TextView.class);
    target.btnLB = Utils.findRequiredViewAsType(source, R.id.btnLB, "field 'btnLB'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.layScoring = Utils.findRequiredViewAsType(source, R.id.layScoring, "field 'layScoring'", LinearLayout.class);
    // The striker and non-striker markers are bound as the project's CircleImageView type and
    // follow the same class-check rule.
    target.btnHighlightStriker = Utils.findRequiredViewAsType(source, R.id.btnHighlightStriker, "field 'btnHighlightStriker'", CircleImageView.class);
    target.btnHighlightNonStriker = Utils.findRequiredViewAsType(source, R.id.btnHighlightNonStriker, "field 'btnHighlightNonStriker'", CircleImageView.class);
    target.tvRunStatics = Utils.findRequiredViewAsType(source, R.id.tvRunStatics, "field 'tvRunStatics'", TextView.class);
    target.tvTarget = Utils.findRequiredViewAsType(source, R.id.tvTarget, "field 'tvTarget'", TextView.class);
    target.tvAtThisTime = Utils.findRequiredViewAsType(source, R.id.tvAtThisTime, "field 'tvAtThisTime'", TextView.class);
    target.tvOverStatics = Utils.findRequiredViewAsType(source, R.id.tvOverStatics, "field 'tvOverStatics'", TextView.class);
    target.progressBarSync = Utils.findRequiredViewAsType(source, R.id.progressBarSync, "field 'progressBarSync'", ProgressBar.class);
    // The field name and the id differ here, since the drawer field is filled from
    // drawer_layout_match_settings. Renaming the layout id means editing this line, not the field.
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout_match_settings, "field 'drawer'", DrawerLayout.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigationView, "field 'navigationView'", NavigationView.class);
    target.btnQuickAction = Utils.findRequiredViewAsType(source, R.id.btnQuickAction, "field 'btnQuickAction'", TextView.class);
    target.tvStrikerName = Utils.findRequiredViewAsType(source, R.id.tvStrikerName, "field 'tvStrikerName'", TextView.class);
    target.tvNonStrikerName = Utils.findRequiredViewAsType(source, R.id.tvNonStrikerName, "field 'tvNonStrikerName'", TextView.class);
    target.tvStrikerRunAndBall = Utils.findRequiredViewAsType(source, R.id.tvStrikerRunAndBall, "field 'tvStrikerRunAndBall'", TextView.class);
    target.tvNonStrikerRunAndBall = Utils.findRequiredViewAsType(source, R.id.tvNonStrikerRunAndBall, "field 'tvNonStrikerRunAndBall'", TextView.class);
    target.tvBowlerName = Utils.findRequiredViewAsType(source, R.id.tvBowlerName, "field 'tvBowlerName'", TextView.class);
    target.tvBowlerStat = Utils.findRequiredViewAsType(source, R.id.tvBowlerStat, "field 'tvBowlerStat'", TextView.class);
    // Bound as a RecyclerView, as is recyclerViewSideMenu further down. Both are found under the
    // same source root.
    target.lvItems = Utils.findRequiredViewAsType(source, R.id.lvItems, "field 'lvItems'", RecyclerView.class);
    target.ivLowBattery = Utils.findRequiredViewAsType(source, R.id.ivLowBattery, "field 'ivLowBattery'", ImageView.class);
    target.btnShare = Utils.findRequiredViewAsType(source, R.id.btnShare, "field 'btnShare'", ImageButton.class);
    // btnSetting is filled from the id btn_setting. As with the drawer and lnrBotom, the id and
    // the field name differ, and only the id has to match the layout.
    target.btnSetting = Utils.findRequiredViewAsType(source, R.id.btn_setting, "field 'btnSetting'", ImageButton.class);
    // The radio group and its three buttons are bound separately. The buttons use the project
    // RadioButton class, so they must be instances of it for the casts to pass.
    target.rgBowlingSide = Utils.findRequiredViewAsType(source, R.id.rgBowlingSide, "field 'rgBowlingSide'", RadioGroup.class);
    target.rbOverWicket = Utils.findRequiredViewAsType(source, R.id.rbOverWicket, "field 'rbOverWicket'", RadioButton.class);
    target.rbBetweenWicket = Utils.findRequiredViewAsType(source, R.id.rbBetweenWicket, "field 'rbBetweenWicket'", RadioButton.class);
    target.rbRoundWicket = Utils.findRequiredViewAsType(source, R.id.rbRoundWicket, "field 'rbRoundWicket'", RadioButton.class);
    // The two end-over buttons use the project Button class. Each id is looked up on its own, so
    // both must exist in the layout for binding to succeed.
    target.btnEndOverInning = Utils.findRequiredViewAsType(source, R.id.btnEndOverInning, "field 'btnEndOverInning'", Button.class);
    target.btnEndOverInning1 = Utils.findRequiredViewAsType(source, R.id.btnEndOverInning1, "field 'btnEndOverInning1'", Button.class);
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.imgBg, "field 'imgBg'", ImageView.class);
    // Another case where the id, lnr_botom, is not the field name, so a layout rename touches this
    // line only.
    target.lnrBotom = Utils.findRequiredViewAsType(source, R.id.lnr_botom, "field 'lnrBotom'", LinearLayout.class);
    target.btnLiveStream = Utils.findRequiredViewAsType(source, R.id.btnLiveStream, "field 'btnLiveStream'", ImageButton.class);
    target.tvPowerPlay = Utils.findRequiredViewAsType(source, R.id.tvPowerPlay, "field 'tvPowerPlay'", TextView.class);
    target.laySigns = Utils.findRequiredViewAsType(source, R.id.laySigns, "field 'laySigns'", LinearLayout.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
    target.tvShowHideVideos = Utils.findRequiredViewAsType(source, R.id.tvShowHideVideos, "field 'tvShowHideVideos'", TextView.class);
    target.lnrShowHelpVideos = Utils.findRequiredViewAsType(source, R.id.lnrShowHelpVideos, "field 'lnrShowHelpVideos'", LinearLayout.class);
    target.lnrHelpVideos = Utils.findRequiredViewAsType(source, R.id.lnrHelpVideos, "field 'lnrHelpVideos'", LinearLayout.class);
    target.tvCall = Utils.findRequiredViewAsType(source, R.id.tvCall, "field 'tvCall'", TextView.class);
    target.ivNext = Utils.findRequiredViewAsType(source, R.id.ivNext, "field 'ivNext'", ImageView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tv_help_line = Utils.findRequiredViewAsType(source, R.id.tv_help_line, "field 'tv_help_line'", TextView.class);
    // The indicator and the pager are bound as separate fields, and nothing in this binding
    // connects them to each other.
    target.indicatorVideos = Utils.findRequiredViewAsType(source, R.id.indicatorVideos, "field 'indicatorVideos'", CircleIndicator.class);
    target.pagerVideos = Utils.findRequiredViewAsType(source, R.id.pagerVideos, "field 'pagerVideos'", ViewPager.class);
    target.recyclerViewSideMenu = Utils.findRequiredViewAsType(source, R.id.recyclerViewSideMenu, "field 'recyclerViewSideMenu'", RecyclerView.class);
  }

  /**
   * Releases the view references once the activity no longer needs them. After it returns, every
   * field the constructor set reads null, so activity code that uses them afterwards must allow
   * for that.
   */
  @Override
  public void unbind() {
    // Copied into a local so the shared field can be cleared while the assignments below still
    // have an activity to write to.
    MatchScoreCardActivity target = this.target;
    // A second unbind finds the null left by the first one and throws IllegalStateException
    // instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so from here on this object keeps no reference to the
    // activity.
    this.target = null;

    // Nulls the same sixty-two fields the constructor assigned, in the same order. A field added
    // to the constructor needs a matching line here, or the activity will keep that view after
    // unbinding.
    target.layBowler = null;
    target.layPlayerA = null;
    target.layPlayerB = null;
    target.btnUndo = null;
    target.btnZero = null;
    target.btnOne = null;
    target.btnTwo = null;
    target.btnThree = null;
    target.layFour = null;
    target.btnFour = null;
    target.laySix = null;
    target.btnSix = null;
    target.btnFiveOrSeven = null;
    target.btnOut = null;
    target.btnWide = null;
    target.btnNoBall = null;
    target.btnBYE = null;
    target.btnLB = null;
    target.tvTitle = null;
    target.layScoring = null;
    target.btnHighlightStriker = null;
    target.btnHighlightNonStriker = null;
    target.tvRunStatics = null;
    target.tvTarget = null;
    target.tvAtThisTime = null;
    target.tvOverStatics = null;
    target.progressBarSync = null;
    target.drawer = null;
    target.navigationView = null;
    target.btnQuickAction = null;
    target.tvStrikerName = null;
    target.tvNonStrikerName = null;
    target.tvStrikerRunAndBall = null;
    target.tvNonStrikerRunAndBall = null;
    target.tvBowlerName = null;
    target.tvBowlerStat = null;
    target.lvItems = null;
    target.ivLowBattery = null;
    target.btnShare = null;
    target.btnSetting = null;
    target.rgBowlingSide = null;
    target.rbOverWicket = null;
    target.rbBetweenWicket = null;
    target.rbRoundWicket = null;
    target.btnEndOverInning = null;
    target.btnEndOverInning1 = null;
    target.imgBg = null;
    target.lnrBotom = null;
    target.btnLiveStream = null;
    target.tvPowerPlay = null;
    target.laySigns = null;
    target.ivClose = null;
    target.tvShowHideVideos = null;
    target.lnrShowHelpVideos = null;
    target.lnrHelpVideos = null;
    target.tvCall = null;
    target.ivNext = null;
    target.ivBack = null;
    target.tv_help_line = null;
    target.indicatorVideos = null;
    target.pagerVideos = null;
    // Last of the cleared fields. The views themselves are left untouched, and only the activity's
    // references to them are dropped.
    target.recyclerViewSideMenu = null;
  }
}
