/*
 * Binds the leaderboard fragment's views by looking each one up by id in the given root view and
 * writing it into the matching field of the fragment. The constructor fills every field, and
 * unbind() later clears the same fields, so the fragment must not use them after unbind(). The two
 * calls must come in that order, and unbind() may run only once per instance.
 */
package com.norvirex.norvirex.tournament;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.norvirex.android.observablescrollview.ObservableRecyclerView;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * Holds the fragment between binding and unbinding. A null target marks the bindings as already
 * cleared.
 */
public class LeaderBoardListFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and reset to null in unbind(), which is how a second unbind() call is
   * detected.
   */
  public LeaderBoardListFragment target;

  /**
   * Each lookup is required: if the layout under source lacks an id, or the view has the wrong
   * type, ButterKnife fails with an error that names the field in the quoted description. A layout
   * change that removes any of these ids therefore breaks binding at runtime, not at build time.
   */
  public LeaderBoardListFragment_ViewBinding(LeaderBoardListFragment target, View source) {
    this.target = target;

    // The field name and the layout id differ here: recyclerBatsmen is bound to
    // R.id.rvLeaderBoard, so renaming either side needs this line changed too.
    target.recyclerBatsmen = Utils.findRequiredViewAsType(source, R.id.rvLeaderBoard, "field 'recyclerBatsmen'", ObservableRecyclerView.class);
    target.tvMvpCalculation = Utils.findRequiredViewAsType(source, R.id.tvMvpCalculation, "field 'tvMvpCalculation'", TextView.class);
    // Bound as a plain View with no type check, so any widget type in the layout is accepted for
    // this field, as it is for viewLock and viewProPrivilege.
    target.viewEmpty = Utils.findRequiredView(source, R.id.viewEmpty, "field 'viewEmpty'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.spinnerFilter = Utils.findRequiredViewAsType(source, R.id.spinnerFilter, "field 'spinnerFilter'", Spinner.class);
    target.spinnerFilterTeam = Utils.findRequiredViewAsType(source, R.id.spinnerFilterTeam, "field 'spinnerFilterTeam'", Spinner.class);
    target.spinnerFilterTournament = Utils.findRequiredViewAsType(source, R.id.spinnerFilterTournament, "field 'spinnerFilterTournament'", Spinner.class);
    target.spinnerBattingBowlingTypeFilter = Utils.findRequiredViewAsType(source, R.id.spinnerBattingBowlingTypeFilter, "field 'spinnerBattingBowlingTypeFilter'", Spinner.class);
    target.lnrFilter = Utils.findRequiredViewAsType(source, R.id.lnrFilter, "field 'lnrFilter'", LinearLayout.class);
    target.viewLock = Utils.findRequiredView(source, R.id.viewLock, "field 'viewLock'");
    target.tvLockMessage = Utils.findRequiredViewAsType(source, R.id.tvLockMessage, "field 'tvLockMessage'", TextView.class);
    // The lock action is typed as the app's own Button class, so the layout must use that class
    // for this id, not a stock Android button.
    target.tvLockAction = Utils.findRequiredViewAsType(source, R.id.tvLockAction, "field 'tvLockAction'", Button.class);
    target.lnrUnlockPro = Utils.findRequiredViewAsType(source, R.id.lnrUnlockPro, "field 'lnrUnlockPro'", LinearLayout.class);
    target.viewProPrivilege = Utils.findRequiredView(source, R.id.viewProPrivilege, "field 'viewProPrivilege'");
    target.lottieProPrivilege = Utils.findRequiredViewAsType(source, R.id.lottieProPrivilege, "field 'lottieProPrivilege'", LottieAnimationView.class);
    target.lottieShimmer = Utils.findRequiredViewAsType(source, R.id.lottieShimmer, "field 'lottieShimmer'", LottieAnimationView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local first so the field can be nulled before the fragment's fields are cleared.
    LeaderBoardListFragment target = this.target;
    // A second unbind() finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the fragment stop holding its destroyed view tree, while the
    // fragment object itself can live on.
    target.recyclerBatsmen = null;
    target.tvMvpCalculation = null;
    target.viewEmpty = null;
    target.tvTitle = null;
    target.tvDetail = null;
    target.ivImage = null;
    target.progressBar = null;
    target.spinnerFilter = null;
    target.spinnerFilterTeam = null;
    target.spinnerFilterTournament = null;
    target.spinnerBattingBowlingTypeFilter = null;
    target.lnrFilter = null;
    target.viewLock = null;
    target.tvLockMessage = null;
    target.tvLockAction = null;
    target.lnrUnlockPro = null;
    target.viewProPrivilege = null;
    target.lottieProPrivilege = null;
    target.lottieShimmer = null;
  }
}
