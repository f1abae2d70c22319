/*
 * Connects a LeanBackActivity's view fields to the views with matching ids inside a root view, and
 * later disconnects them. ButterKnife.bind finds this class by its target's name plus the
 * _ViewBinding suffix and calls the constructor, which assigns every field in turn; unbind then
 * sets the same fields and the stored target to null. The layout holding all these ids must
 * already be inflated under the source view before binding, and unbind may run only once per
 * binding.
 */
package com.norvirex.norvirex.scorecard;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.android.view.GifView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

import nl.dionsegijn.konfetti.KonfettiView;

public class LeanBackActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  public LeanBackActivity target;

  /**
   * Each lookup uses findRequiredViewAsType, which throws an IllegalStateException if the id is
   * absent under source or the view has another type, naming the quoted field in the message, so
   * one missing view stops the binding partway with earlier fields already set.
   */
  public LeanBackActivity_ViewBinding(LeanBackActivity target, View source) {
    this.target = target;

    // The lookups do not depend on each other, so their order only decides which missing view is
    // reported first.
    target.mSwipeRefreshLayout =
        Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'",
            SwipeRefreshLayout.class);
    target.txtTeamA = Utils.findRequiredViewAsType(source, R.id.txt_teamA, "field 'txtTeamA'",
        TextView.class);
    target.txtTeamB = Utils.findRequiredViewAsType(source, R.id.txt_teamB, "field 'txtTeamB'",
        TextView.class);
    target.txtTeamAScore = Utils.findRequiredViewAsType(source, R.id.txt_teamA_score,
        "field 'txtTeamAScore'", TextView.class);
    target.txtTeamBScore = Utils.findRequiredViewAsType(source, R.id.txt_teamB_score,
        "field 'txtTeamBScore'", TextView.class);
    target.txtNeedRun = Utils.findRequiredViewAsType(source, R.id.txt_need_run, "field 'txtNeedRun'",
        TextView.class);
    target.lnrBat = Utils.findRequiredViewAsType(source, R.id.lnr_bat, "field 'lnrBat'",
        LinearLayout.class);
    target.lnrBowl = Utils.findRequiredViewAsType(source, R.id.lnr_bowl, "field 'lnrBowl'",
        LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'",
        ProgressBar.class);
    // This field is named txt_error but bound to R.id.txtError; the two are spelled differently,
    // so search by the id when editing the layout.
    target.txt_error = Utils.findRequiredViewAsType(source, R.id.txtError, "field 'txt_error'",
        TextView.class);
    target.txt_over = Utils.findRequiredViewAsType(source, R.id.txt_over, "field 'txt_over'",
        TextView.class);
    target.txtRecentOver = Utils.findRequiredViewAsType(source, R.id.txt_recent_over, "field 'txtRecentOver'",
        TextView.class);
    target.txtGround = Utils.findRequiredViewAsType(source, R.id.txt_ground, "field 'txtGround'",
        TextView.class);
    target.relError = Utils.findRequiredViewAsType(source, R.id.rel_error, "field 'relError'",
        RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recent_over, "field 'recyclerView'",
        RecyclerView.class);
    target.lnrLeanBackMode = Utils.findRequiredViewAsType(source, R.id.lnrLeanBackMode, "field 'lnrLeanBackMode'",
        LinearLayout.class);
    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'",
        TextView.class);
    target.switchTheme = Utils.findRequiredViewAsType(source, R.id.switch_theme, "field 'switchTheme'",
        SwitchCompat.class);
    target.layAnimation = Utils.findRequiredViewAsType(source, R.id.layAnimation, "field 'layAnimation'",
        FrameLayout.class);
    target.viewKonfetti = Utils.findRequiredViewAsType(source, R.id.viewKonfetti, "field 'viewKonfetti'",
        KonfettiView.class);
    target.gifImageView = Utils.findRequiredViewAsType(source, R.id.gifImageView, "field 'gifImageView'",
        GifView.class);
    target.animateImageView = Utils.findRequiredViewAsType(source, R.id.animateImageView, "field 'animateImageView'",
        ImageView.class);
  }

  @Override
  public void unbind() {
    LeanBackActivity target = this.target;
    // Reading the target into a local first lets the guard reject a repeated unbind before
    // anything else is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views; the list mirrors the
    // constructor's assignments one for one, so a field added there needs a matching line here.
    target.mSwipeRefreshLayout = null;
    target.txtTeamA = null;
    target.txtTeamB = null;
    target.txtTeamAScore = null;
    target.txtTeamBScore = null;
    target.txtNeedRun = null;
    target.lnrBat = null;
    target.lnrBowl = null;
    target.progressBar = null;
    target.txt_error = null;
    target.txt_over = null;
    target.txtRecentOver = null;
    target.txtGround = null;
    target.relError = null;
    target.recyclerView = null;
    target.lnrLeanBackMode = null;
    target.txt_title = null;
    target.switchTheme = null;
    target.layAnimation = null;
    target.viewKonfetti = null;
    target.gifImageView = null;
    target.animateImageView = null;
  }
}
