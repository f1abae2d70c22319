/*
 * Connects views from an inflated layout to fields of a StartInningsActivity and routes clicks on
 * its forfeit and start buttons to the activity's methods of the same names. The constructor finds
 * each required view under the root and fails on a missing id or wrong type. It keeps the two
 * button views in its own fields so that unbind() can remove their listeners. unbind() then nulls
 * the activity's fields and may run only once.
 */
package com.norvirex.norvirex.matches;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvirex.android.view.Button;
import com.norvirex.norvirex.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class StartInningsActivity_ViewBinding implements Unbinder {
  public StartInningsActivity target;

  /**
   * Forfeit button view, kept only so unbind() can remove its click listener.
   */
  public View view7f0a0192;

  /**
   * Start-innings button view, kept for the same reason.
   */
  public View view7f0a022d;

  public StartInningsActivity_ViewBinding(final StartInningsActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each button that needs both a field and a listener.
    View view;
    target.fabCamera = Utils.findRequiredViewAsType(source, R.id.fabCamera, "field 'fabCamera'", FloatingActionButton.class);
    target.tvBowlingTeam = Utils.findRequiredViewAsType(source, R.id.tvBowlingTeam, "field 'tvBowlingTeam'", TextView.class);
    target.tvBatingTeam = Utils.findRequiredViewAsType(source, R.id.tvBattingTeam, "field 'tvBatingTeam'", TextView.class);
    target.tvScorerTitle = Utils.findRequiredViewAsType(source, R.id.tvScorerTitle, "field 'tvScorerTitle'", TextView.class);
    // These four are bound as plain View, so no type check is done.
    target.viewBatsman1 = Utils.findRequiredView(source, R.id.viewBatsman1, "field 'viewBatsman1'");
    target.viewBatsman2 = Utils.findRequiredView(source, R.id.viewBatsman2, "field 'viewBatsman2'");
    target.viewFielder1 = Utils.findRequiredView(source, R.id.viewFielder1, "field 'viewFielder1'");
    target.viewScorer = Utils.findRequiredView(source, R.id.viewScorer, "field 'viewScorer'");
    // The message names both field and method, because a missing id would break both.
    view = Utils.findRequiredView(source, R.id.btnForfeit, "field 'btnForfeit' and method 'btnForfeit'");
    // Checks the type of the view already found instead of looking it up again.
    target.btnForfeit = Utils.castView(view, R.id.btnForfeit, "field 'btnForfeit'", Button.class);
    view7f0a0192 = view;
    // The listener captures target, so it keeps the activity reachable until unbind() detaches it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Passes the clicked view to the activity's handler.
        target.btnForfeit(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnStartInnings, "field 'btnStartInnings' and method 'btnStartInnings'");
    target.btnStartInnings = Utils.castView(view, R.id.btnStartInnings, "field 'btnStartInnings'", Button.class);
    view7f0a022d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.btnStartInnings(clickedView);
      }
    });
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tvInfo, "field 'tvInfo'", TextView.class);
    target.layScorer = Utils.findRequiredViewAsType(source, R.id.layScorer, "field 'layScorer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    StartInningsActivity target = this.target;
    // A second call throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fabCamera = null;
    target.tvBowlingTeam = null;
    target.tvBatingTeam = null;
    target.tvScorerTitle = null;
    target.viewBatsman1 = null;
    target.viewBatsman2 = null;
    target.viewFielder1 = null;
    target.viewScorer = null;
    target.btnForfeit = null;
    target.btnStartInnings = null;
    target.tvInfo = null;
    target.layScorer = null;

    // Removing the listeners drops their hold on the activity, not just the field references.
    view7f0a0192.setOnClickListener(null);
    view7f0a0192 = null;
    view7f0a022d.setOnClickListener(null);
    view7f0a022d = null;
  }
}
