/*
 * Finds each view of the standings screen in the inflated layout and assigns it to the matching
 * fragment field, covering the bonus-point section, the net run rate calculation controls, the
 * insights card and the ad container. Only btnAction gets a click handler here, and it calls
 * addTeams. Other controls such as btnNRRCalculate and switchBonusPoint are bound as fields only,
 * so their behaviour has to be wired by the fragment itself. The fields are usable from the end of
 * the constructor until unbind, which may run only once.
 */
package com.norvirex.norvirex.tournament;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.Switch;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public class StandingsFragment_ViewBinding implements Unbinder {
  public StandingsFragment target;

  /**
   * Keeps the btnAction view so unbind can still remove its listener after the fragment field has
   * been cleared.
   */
  public View view7f0a0130;

  /**
   * Every lookup is required: a missing id or a wrong view type throws at bind time, naming the
   * field from the quoted description, so a layout without tvNote fails here rather than on first
   * use.
   */
  public StandingsFragment_ViewBinding(final StandingsFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rvStandings, "field 'recyclerView'", RecyclerView.class);
    target.tvNrrCalculation = Utils.findRequiredViewAsType(source, R.id.tvNrrCalculation, "field 'tvNrrCalculation'", TextView.class);
    target.layNrrKink = Utils.findRequiredViewAsType(source, R.id.layNrrKink, "field 'layNrrKink'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.viewEmpty = Utils.findRequiredView(source, R.id.viewEmpty, "field 'viewEmpty'");
    target.rtlData = Utils.findRequiredViewAsType(source, R.id.rtlData, "field 'rtlData'", RelativeLayout.class);
    target.layBonus = Utils.findRequiredViewAsType(source, R.id.layBonus, "field 'layBonus'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tvNote, "field 'tvNote'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    // The description names both the field and the addTeams method, so a lookup failure points at
    // both; the plain View is then cast, kept and given the listener.
    view = Utils.findRequiredView(source, R.id.btnAction, "field 'btnAction' and method 'addTeams'");
    target.btnAction = Utils.castView(view, R.id.btnAction, "field 'btnAction'", Button.class);
    view7f0a0130 = view;
    // The debouncing listener filters out rapid repeat taps, so a double tap calls addTeams once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addTeams();
      }
    });
    // The lookups do not depend on each other, so the order after btnAction carries no meaning.
    target.tvBonusHeader = Utils.findRequiredViewAsType(source, R.id.tvBonusHeader, "field 'tvBonusHeader'", TextView.class);
    target.lnrBonusDetails = Utils.findRequiredViewAsType(source, R.id.lnrBonusDetails, "field 'lnrBonusDetails'", LinearLayout.class);
    target.tvBonusDetail = Utils.findRequiredViewAsType(source, R.id.tvBonusDetail, "field 'tvBonusDetail'", TextView.class);
    target.tvShowMore = Utils.findRequiredViewAsType(source, R.id.tvShowMore, "field 'tvShowMore'", TextView.class);
    target.switchBonusPoint = Utils.findRequiredViewAsType(source, R.id.switchBonusPoint, "field 'switchBonusPoint'", Switch.class);
    target.btnNRRCalculate = Utils.findRequiredViewAsType(source, R.id.btnNRRCalculate, "field 'btnNRRCalculate'", Button.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.layContainer = Utils.findRequiredViewAsType(source, R.id.layContainer, "field 'layContainer'", FrameLayout.class);
    target.cardCuratedInsights = Utils.findRequiredViewAsType(source, R.id.cardCuratedInsights, "field 'cardCuratedInsights'", CardView.class);
    target.lottieInsights = Utils.findRequiredViewAsType(source, R.id.lottieInsights, "field 'lottieInsights'", LottieAnimationView.class);
    target.tvInsightsMessage = Utils.findRequiredViewAsType(source, R.id.tvInsightsMessage, "field 'tvInsightsMessage'", TextView.class);
    target.btnCheckInsights = Utils.findRequiredViewAsType(source, R.id.btnCheckInsights, "field 'btnCheckInsights'", TextView.class);
    target.viewAd = Utils.findRequiredView(source, R.id.viewAd, "field 'viewAd'");
  }

  @Override
  public void unbind() {
    StandingsFragment target = this.target;
    // Reading and clearing target first makes a second unbind throw instead of silently running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is set back to null, so the fragment no longer holds references into this
    // view hierarchy.
    target.recyclerView = null;
    target.tvNrrCalculation = null;
    target.layNrrKink = null;
    target.progressBar = null;
    target.viewEmpty = null;
    target.rtlData = null;
    target.layBonus = null;
    target.tvTitle = null;
    target.tvDetail = null;
    target.tvNote = null;
    target.ivImage = null;
    target.btnAction = null;
    target.tvBonusHeader = null;
    target.lnrBonusDetails = null;
    target.tvBonusDetail = null;
    target.tvShowMore = null;
    target.switchBonusPoint = null;
    target.btnNRRCalculate = null;
    target.nestedScrollView = null;
    target.layContainer = null;
    target.cardCuratedInsights = null;
    target.lottieInsights = null;
    target.tvInsightsMessage = null;
    target.btnCheckInsights = null;
    target.viewAd = null;

    // Removing the listener drops the anonymous listener's captured reference to the fragment from
    // a view that may outlive the binding.
    view7f0a0130.setOnClickListener(null);
    view7f0a0130 = null;
  }
}
