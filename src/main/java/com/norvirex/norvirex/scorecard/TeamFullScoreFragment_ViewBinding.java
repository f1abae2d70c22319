/*
 * Connects a scorecard fragment's view fields to the views of its inflated layout, then releases
 * them. The constructor looks up each view by resource id under the given root and assigns it to
 * the matching field on the fragment. unbind later sets those same fields, and the stored fragment
 * reference, back to null. The constructor must run first; unbind works only once.
 */
package com.norvirex.norvirex.scorecard;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * The fragment side keeps this instance as an Unbinder and calls unbind when its views are torn
 * down.
 */
public class TeamFullScoreFragment_ViewBinding implements Unbinder{
  /**
   * Holds the fragment while bindings are live; unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  public TeamFullScoreFragment target;

  /**
   * source must be a root that contains every id below. ButterKnife's required lookups throw an
   * IllegalStateException if an id is absent or the view has the wrong class. The quoted field
   * string only labels that error message.
   */
  public TeamFullScoreFragment_ViewBinding(TeamFullScoreFragment target, View source) {
    this.target = target;

    // The id names do not always match the field names. Here recycleBatting fills recyclerBatting;
    // renaming either side needs the binding line updated too.
    target.recyclerBatting = Utils.findRequiredViewAsType(source, R.id.recycleBatting, "field 'recyclerBatting'", RecyclerView.class);
    target.recyclerBowling = Utils.findRequiredViewAsType(source, R.id.recycleBowling, "field 'recyclerBowling'", RecyclerView.class);
    target.recyclerWkt = Utils.findRequiredViewAsType(source, R.id.recycleWkt, "field 'recyclerWkt'", RecyclerView.class);
    // TextView here is the app's own com.norvirex.android.view.TextView, so the layout must use
    // that class or a subclass, not a plain android.widget.TextView.
    target.txtTeamName = Utils.findRequiredViewAsType(source, R.id.txtScoreName, "field 'txtTeamName'", TextView.class);
    target.txtExtras = Utils.findRequiredViewAsType(source, R.id.txtExtras, "field 'txtExtras'", TextView.class);
    target.rltExtras = Utils.findRequiredViewAsType(source, R.id.rltExtras, "field 'rltExtras'", RelativeLayout.class);
    target.rltTotal = Utils.findRequiredViewAsType(source, R.id.rltTotal, "field 'rltTotal'", RelativeLayout.class);
    target.txtRunRate = Utils.findRequiredViewAsType(source, R.id.txtRunRate, "field 'txtRunRate'", TextView.class);
    target.txtPenaltyRun = Utils.findRequiredViewAsType(source, R.id.txtPenaltyRun, "field 'txtPenaltyRun'", TextView.class);
    target.txtToBat = Utils.findRequiredViewAsType(source, R.id.txtToBat, "field 'txtToBat'", TextView.class);
    target.txtScore = Utils.findRequiredViewAsType(source, R.id.txtScore, "field 'txtScore'", TextView.class);
    target.tvInningName = Utils.findRequiredViewAsType(source, R.id.tvInningName, "field 'tvInningName'", TextView.class);
    target.txt_team_rr = Utils.findRequiredViewAsType(source, R.id.txtTeamRr, "field 'txt_team_rr'", TextView.class);
    target.tvOversText = Utils.findRequiredViewAsType(source, R.id.tvOversText, "field 'tvOversText'", TextView.class);
    target.tvMaidenText = Utils.findRequiredViewAsType(source, R.id.tvMaidenText, "field 'tvMaidenText'", TextView.class);
    target.tvEconomyText = Utils.findRequiredViewAsType(source, R.id.tvEconomyText, "field 'tvEconomyText'", TextView.class);
    target.lnrWkt = Utils.findRequiredViewAsType(source, R.id.lnrWkt, "field 'lnrWkt'", LinearLayout.class);
    // Bound from R.id.relToBat despite the field name, and the cast is to LinearLayout. That
    // element in the layout must be a LinearLayout or a subclass, or the lookup throws.
    target.lnrToBat = Utils.findRequiredViewAsType(source, R.id.relToBat, "field 'lnrToBat'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // findRequiredView does no cast, so this id may be any View subclass.
    target.viewEmpty = Utils.findRequiredView(source, R.id.viewEmpty, "field 'viewEmpty'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.imgScoreLand = Utils.findRequiredViewAsType(source, R.id.imgScoreLand, "field 'imgScoreLand'", ImageView.class);
    // relTop comes from R.id.relScoreName, the same naming mismatch as above.
    target.relTop = Utils.findRequiredViewAsType(source, R.id.relScoreName, "field 'relTop'", RelativeLayout.class);
    target.layData = Utils.findRequiredViewAsType(source, R.id.layData, "field 'layData'", RelativeLayout.class);
    target.layExpand = Utils.findRequiredViewAsType(source, R.id.layExpand, "field 'layExpand'", RelativeLayout.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.ivArrow, "field 'ivArrow'", ImageView.class);
    target.cardBowl = Utils.findRequiredViewAsType(source, R.id.cardBowl, "field 'cardBowl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Reads the target into a local before clearing the field, so the null check and the field
    // clearing below both use one reference.
    TeamFullScoreFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the view fields. A second unbind then finds null and throws instead of
    // running again.
    this.target = null;

    // This list must cover the same fields the constructor assigns. A binding added there without
    // a line here leaves the fragment holding that view after unbind.
    target.recyclerBatting = null;
    target.recyclerBowling = null;
    target.recyclerWkt = null;
    target.txtTeamName = null;
    target.txtExtras = null;
    target.rltExtras = null;
    target.rltTotal = null;
    target.txtRunRate = null;
    target.txtPenaltyRun = null;
    target.txtToBat = null;
    target.txtScore = null;
    target.tvInningName = null;
    target.txt_team_rr = null;
    target.tvOversText = null;
    target.tvMaidenText = null;
    target.tvEconomyText = null;
    target.lnrWkt = null;
    target.lnrToBat = null;
    target.progressBar = null;
    target.viewEmpty = null;
    target.tvTitle = null;
    target.tvDetail = null;
    target.ivImage = null;
    target.imgScoreLand = null;
    target.relTop = null;
    target.layData = null;
    target.layExpand = null;
    target.ivArrow = null;
    target.cardBowl = null;
  }
}
