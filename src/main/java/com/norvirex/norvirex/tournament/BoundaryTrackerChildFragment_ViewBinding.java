/*
 * Connects BoundaryTrackerChildFragment's annotated fields to the views of an inflated layout and
 * releases them later. ButterKnife.bind(this, rootView) in the fragment creates this binding. The
 * constructor looks up each id in the source view and writes the result into the matching field,
 * and unbind sets the fields back to null. unbind works only once, because the first call drops
 * the target reference.
 */
package com.norvirex.norvirex.tournament;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public class BoundaryTrackerChildFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields this binding fills; set to null by unbind, which is how a second
   * unbind is detected.
   */
  public BoundaryTrackerChildFragment target;

  @UiThread
  public BoundaryTrackerChildFragment_ViewBinding(BoundaryTrackerChildFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is missing from the layout or
    // the view is not of the given class, so a layout edit that drops or retypes one of these ids
    // fails here at bind time.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // Fields declared as plain View skip the type check and only need the id to exist in the
    // layout.
    target.viewEmpty = Utils.findRequiredView(source, R.id.viewEmpty, "field 'viewEmpty'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.tv6sDigit1 = Utils.findRequiredViewAsType(source, R.id.tv6sDigit1, "field 'tv6sDigit1'", TextView.class);
    target.tv6sDigit2 = Utils.findRequiredViewAsType(source, R.id.tv6sDigit2, "field 'tv6sDigit2'", TextView.class);
    target.tv6sDigit3 = Utils.findRequiredViewAsType(source, R.id.tv6sDigit3, "field 'tv6sDigit3'", TextView.class);
    target.tv6sDigit4 = Utils.findRequiredViewAsType(source, R.id.tv6sDigit4, "field 'tv6sDigit4'", TextView.class);
    target.tv6sDigit5 = Utils.findRequiredViewAsType(source, R.id.tv6sDigit5, "field 'tv6sDigit5'", TextView.class);
    target.laySix = Utils.findRequiredViewAsType(source, R.id.laySix, "field 'laySix'", LinearLayout.class);
    target.layLastSix = Utils.findRequiredViewAsType(source, R.id.layLastSix, "field 'layLastSix'", LinearLayout.class);
    target.ivPlayerSix = Utils.findRequiredViewAsType(source, R.id.ivPlayerSix, "field 'ivPlayerSix'", CircleImageView.class);
    target.tvPlayerNameSix = Utils.findRequiredViewAsType(source, R.id.tvPlayerNameSix, "field 'tvPlayerNameSix'", TextView.class);
    target.tvTeamNameSix = Utils.findRequiredViewAsType(source, R.id.tvTeamNameSix, "field 'tvTeamNameSix'", TextView.class);
    target.recycle_6s = Utils.findRequiredViewAsType(source, R.id.recycle_6s, "field 'recycle_6s'", RecyclerView.class);
    target.recycle_teams = Utils.findRequiredViewAsType(source, R.id.recycle_teams, "field 'recycle_teams'", RecyclerView.class);
    target.layData = Utils.findRequiredViewAsType(source, R.id.layData, "field 'layData'", LinearLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.llMainSix = Utils.findRequiredViewAsType(source, R.id.llMainSix, "field 'llMainSix'", LinearLayout.class);
    // The view with this id must be a TextView in the layout, matching the field's declared type.
    target.ll6Leaderboard = Utils.findRequiredViewAsType(source, R.id.ll6Leaderboard, "field 'll6Leaderboard'", TextView.class);
    target.llTeam = Utils.findRequiredViewAsType(source, R.id.llTeam, "field 'llTeam'", LinearLayout.class);
    target.llSixCount = Utils.findRequiredViewAsType(source, R.id.llSixCount, "field 'llSixCount'", LinearLayout.class);
    target.viewLock = Utils.findRequiredView(source, R.id.viewLock, "field 'viewLock'");
    target.tvLockMessage = Utils.findRequiredViewAsType(source, R.id.tvLockMessage, "field 'tvLockMessage'", TextView.class);
    target.tvLockAction = Utils.findRequiredViewAsType(source, R.id.tvLockAction, "field 'tvLockAction'", Button.class);
    target.lnrUnlockPro = Utils.findRequiredViewAsType(source, R.id.lnrUnlockPro, "field 'lnrUnlockPro'", LinearLayout.class);
    target.viewProPrivilege = Utils.findRequiredView(source, R.id.viewProPrivilege, "field 'viewProPrivilege'");
    target.lottieProPrivilege = Utils.findRequiredViewAsType(source, R.id.lottieProPrivilege, "field 'lottieProPrivilege'", LottieAnimationView.class);
    target.lottieShimmer = Utils.findRequiredViewAsType(source, R.id.lottieShimmer, "field 'lottieShimmer'", LottieAnimationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local lets the field be cleared at once while the view fields are still reached
    // through the local.
    BoundaryTrackerChildFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this first makes any later unbind hit the exception above.
    this.target = null;

    // Each view field is set to null, so the fragment no longer holds the old view hierarchy, and
    // any code that reads these fields afterwards gets null.
    target.progressBar = null;
    target.viewEmpty = null;
    target.tvTitle = null;
    target.tvDetail = null;
    target.ivImage = null;
    target.tv6sDigit1 = null;
    target.tv6sDigit2 = null;
    target.tv6sDigit3 = null;
    target.tv6sDigit4 = null;
    target.tv6sDigit5 = null;
    target.laySix = null;
    target.layLastSix = null;
    target.ivPlayerSix = null;
    target.tvPlayerNameSix = null;
    target.tvTeamNameSix = null;
    target.recycle_6s = null;
    target.recycle_teams = null;
    target.layData = null;
    target.nestedScrollView = null;
    target.llMainSix = null;
    target.ll6Leaderboard = null;
    target.llTeam = null;
    target.llSixCount = null;
    target.viewLock = null;
    target.tvLockMessage = null;
    target.tvLockAction = null;
    target.lnrUnlockPro = null;
    target.viewProPrivilege = null;
    target.lottieProPrivilege = null;
    target.lottieShimmer = null;
  }
}
