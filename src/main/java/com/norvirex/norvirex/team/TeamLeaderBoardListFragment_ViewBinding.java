/*
 * Fills the view fields of TeamLeaderBoardListFragment from a given root view and clears them in
 * unbind. The constructor resolves sixteen views by id. Any missing or wrongly typed view throws
 * IllegalStateException naming the field, so the layout must contain them all. unbind nulls target
 * before clearing the fields, so a second call throws, and the fragment must not read these fields
 * afterwards.
 */
package com.norvirex.norvirex.team;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.norvirex.android.observablescrollview.ObservableRecyclerView;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

@UiThread
public class TeamLeaderBoardListFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are set. Its null state after unbind is how a repeated unbind is
     * detected.
     */
    public TeamLeaderBoardListFragment target;

    @UiThread
    public TeamLeaderBoardListFragment_ViewBinding(TeamLeaderBoardListFragment target, View source) {
        this.target = target;

        // recyclerBatsmen is bound from rvLeaderBoard, so the field and id names differ, and the
        // view must be an ObservableRecyclerView.
        target.recyclerBatsmen = Utils.findRequiredViewAsType(source, R.id.rvLeaderBoard, "field 'recyclerBatsmen'", ObservableRecyclerView.class);
        // viewEmpty, viewLock and viewProPrivilege are looked up with no type check, so any view
        // class with those ids is accepted.
        target.viewEmpty = Utils.findRequiredView(source, R.id.viewEmpty, "field 'viewEmpty'");
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.spinnerFilter = Utils.findRequiredViewAsType(source, R.id.spinnerFilter, "field 'spinnerFilter'", Spinner.class);
        target.spinnerFilterTeam = Utils.findRequiredViewAsType(source, R.id.spinnerFilterTeam, "field 'spinnerFilterTeam'", Spinner.class);
        target.lnrFilter = Utils.findRequiredViewAsType(source, R.id.lnrFilter, "field 'lnrFilter'", LinearLayout.class);
        target.viewLock = Utils.findRequiredView(source, R.id.viewLock, "field 'viewLock'");
        target.tvLockMessage = Utils.findRequiredViewAsType(source, R.id.tvLockMessage, "field 'tvLockMessage'", TextView.class);
        // Must be the library Button type rather than its TextView; another class with this id
        // makes the cast throw.
        target.tvLockAction = Utils.findRequiredViewAsType(source, R.id.tvLockAction, "field 'tvLockAction'", Button.class);
        target.lnrUnlockPro = Utils.findRequiredViewAsType(source, R.id.lnrUnlockPro, "field 'lnrUnlockPro'", LinearLayout.class);
        target.viewProPrivilege = Utils.findRequiredView(source, R.id.viewProPrivilege, "field 'viewProPrivilege'");
        target.lottieProPrivilege = Utils.findRequiredViewAsType(source, R.id.lottieProPrivilege, "field 'lottieProPrivilege'", LottieAnimationView.class);
        target.lottieShimmer = Utils.findRequiredViewAsType(source, R.id.lottieShimmer, "field 'lottieShimmer'", LottieAnimationView.class);
    }

    @Override
    public void unbind() {
        // Copied to a local so the fragment's fields can still be cleared after the reference is
        // dropped.
        TeamLeaderBoardListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every field releases the destroyed view hierarchy even if the fragment instance
        // is kept.
        target.recyclerBatsmen = null;
        target.viewEmpty = null;
        target.tvTitle = null;
        target.tvDetail = null;
        target.ivImage = null;
        target.progressBar = null;
        target.spinnerFilter = null;
        target.spinnerFilterTeam = null;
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
