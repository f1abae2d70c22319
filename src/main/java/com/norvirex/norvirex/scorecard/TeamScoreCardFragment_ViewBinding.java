/*
 * Attaches the views of a TeamScoreCardFragment layout to that fragment's fields, and later
 * detaches them. The constructor looks up each id under the given source view and stores the typed
 * view in the matching field of the target. unbind nulls those same fields and the stored target.
 * The two steps are paired: construct once after the layout exists, and call unbind once when the
 * views are discarded, because a second unbind fails.
 */
package com.norvirex.norvirex.scorecard;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * Implements ButterKnife's Unbinder, so the owner can keep this object and release every binding
 * later through unbind.
 */
public class TeamScoreCardFragment_ViewBinding implements Unbinder {
  /**
   * This is the binding's only link back to the fragment. A non-null value means the views are
   * currently bound.
   */
  public TeamScoreCardFragment target;

  public TeamScoreCardFragment_ViewBinding(TeamScoreCardFragment target, View source) {
    this.target = target;

    // Each lookup goes through ButterKnife's Utils, which throws IllegalStateException naming the
    // quoted field when the id is absent from source. A layout missing any of these ids therefore
    // fails here, not later through a null field.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // viewEmpty and viewAd use findRequiredView and are kept as plain View, so no cast is applied
    // and any widget with that id is accepted.
    target.viewEmpty = Utils.findRequiredView(source, R.id.viewEmpty, "field 'viewEmpty'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.btnKnowMore = Utils.findRequiredViewAsType(source, R.id.btnKnowMore, "field 'btnKnowMore'", Button.class);
    target.recyclerSponsors = Utils.findRequiredViewAsType(source, R.id.recyclerSponsors, "field 'recyclerSponsors'", RecyclerView.class);
    target.txtSponsorName = Utils.findRequiredViewAsType(source, R.id.txtSponsorName, "field 'txtSponsorName'", TextView.class);
    target.layThankFull = Utils.findRequiredViewAsType(source, R.id.layThankFull, "field 'layThankFull'", RelativeLayout.class);
    target.btnViewInsights = Utils.findRequiredViewAsType(source, R.id.btnViewInsights, "field 'btnViewInsights'", Button.class);
    target.lnrUnlockPro = Utils.findRequiredViewAsType(source, R.id.lnrUnlockPro, "field 'lnrUnlockPro'", LinearLayout.class);
    target.lnrInsights = Utils.findRequiredViewAsType(source, R.id.lnrInsights, "field 'lnrInsights'", FrameLayout.class);
    target.cardQuickInsights = Utils.findRequiredViewAsType(source, R.id.cardQuickInsights, "field 'cardQuickInsights'", CardView.class);
    target.lnrViewInsights = Utils.findRequiredViewAsType(source, R.id.lnrViewInsights, "field 'lnrViewInsights'", LinearLayout.class);
    target.cardViewInsights = Utils.findRequiredViewAsType(source, R.id.cardViewInsights, "field 'cardViewInsights'", CardView.class);
    target.lottieInsights = Utils.findRequiredViewAsType(source, R.id.lottieInsights, "field 'lottieInsights'", LottieAnimationView.class);
    target.lottieTap = Utils.findRequiredViewAsType(source, R.id.lottieTap, "field 'lottieTap'", LottieAnimationView.class);
    target.lottieUnlockTap = Utils.findRequiredViewAsType(source, R.id.lottieUnlockTap, "field 'lottieUnlockTap'", LottieAnimationView.class);
    target.textSwitchesStatement = Utils.findRequiredViewAsType(source, R.id.textSwitchesStatement, "field 'textSwitchesStatement'", TextSwitcher.class);
    target.viewAd = Utils.findRequiredView(source, R.id.viewAd, "field 'viewAd'");
  }

  @Override
  public void unbind() {
    TeamScoreCardFragment target = this.target;
    // A null target means unbind has already run, so a second call throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored target is cleared before the fields are reset, so any later unbind call hits the
    // check above.
    this.target = null;

    // Nulling every field stops the fragment from holding these views after its hierarchy is gone.
    // Code that reads them after unbind sees null.
    target.mSwipeRefreshLayout = null;
    target.progressBar = null;
    target.viewEmpty = null;
    target.tvTitle = null;
    target.tvDetail = null;
    target.ivImage = null;
    target.scrollView = null;
    target.btnKnowMore = null;
    target.recyclerSponsors = null;
    target.txtSponsorName = null;
    target.layThankFull = null;
    target.btnViewInsights = null;
    target.lnrUnlockPro = null;
    target.lnrInsights = null;
    target.cardQuickInsights = null;
    target.lnrViewInsights = null;
    target.cardViewInsights = null;
    target.lottieInsights = null;
    target.lottieTap = null;
    target.lottieUnlockTap = null;
    target.textSwitchesStatement = null;
    target.viewAd = null;
  }
}
