/*
 * Binds nine views of CaughtOutActivity from a source view and wires the first fielder view to the
 * activity's viewFielder1 method. The click goes through DebouncingOnClickListener, so rapid
 * repeated taps are collapsed into a single call. viewFielder1Ref keeps the wired view so unbind
 * can remove its listener after the activity's fields are cleared, and a second unbind throws.
 */
package com.norvirex.norvirex.scorecard;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public class CaughtOutActivity_ViewBinding implements Unbinder {
  public CaughtOutActivity target;

  /**
   * Held apart from target.viewFielder1 because unbind nulls the activity's field before it
   * detaches the listener.
   */
  public View viewFielder1Ref;

  public CaughtOutActivity_ViewBinding(final CaughtOutActivity target, View source) {
    this.target = target;

    target.chkForOutBall = Utils.findRequiredViewAsType(source, R.id.checkboxForOut, "field 'chkForOutBall'", CheckBox.class);
    target.fielderLayout = Utils.findRequiredViewAsType(source, R.id.layoutFielder, "field 'fielderLayout'", RelativeLayout.class);
    target.tvFielderTitle = Utils.findRequiredViewAsType(source, R.id.tvFielderTitle, "field 'tvFielderTitle'", TextView.class);
    // Looked up as plain Views, with no type check.
    target.viewBatsman1 = Utils.findRequiredView(source, R.id.viewBatsman1, "field 'viewBatsman1'");
    target.viewBatsman2 = Utils.findRequiredView(source, R.id.viewBatsman2, "field 'viewBatsman2'");
    // The description names both the field and the method, so an error for a missing view reports
    // that both depend on it.
    View view = Utils.findRequiredView(source, R.id.viewFielder1, "field 'viewFielder1' and method 'viewFielder1'");
    target.viewFielder1 = view;
    viewFielder1Ref = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.viewFielder1(clickedView);
      }
    });
    target.recyclePlayer = Utils.findRequiredViewAsType(source, R.id.recycle_player, "field 'recyclePlayer'", RecyclerView.class);
    target.btnOut = Utils.findRequiredViewAsType(source, R.id.btn_out, "field 'btnOut'", Button.class);
    target.tvNoteForWK = Utils.findRequiredViewAsType(source, R.id.tvNoteForWK, "field 'tvNoteForWK'", TextView.class);
  }

  @Override
  public void unbind() {
    CaughtOutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chkForOutBall = null;
    target.fielderLayout = null;
    target.tvFielderTitle = null;
    target.viewBatsman1 = null;
    target.viewBatsman2 = null;
    target.viewFielder1 = null;
    target.recyclePlayer = null;
    target.btnOut = null;
    target.tvNoteForWK = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    viewFielder1Ref.setOnClickListener(null);
    viewFielder1Ref = null;
  }
}
