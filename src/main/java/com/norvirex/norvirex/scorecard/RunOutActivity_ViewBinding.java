/*
 * Wires the run-out screen's views into a RunOutActivity: the constructor looks up each required
 * view in source by id and stores it in the activity's matching field. It also attaches debounced
 * click handlers to the two fielder views, which forward to the activity's viewFielder1 and
 * viewFielder2 methods. unbind reverses this by nulling every field and detaching both listeners,
 * and it may run only once per binding.
 */
package com.norvirex.norvirex.scorecard;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.CheckBox;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.RadioButton;
import com.norvirex.norvirex.R;

public class RunOutActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, which clears it so that a repeated call can
   * be detected.
   */
  public RunOutActivity target;

  /**
   * Kept so unbind can detach the click listener set on the viewFielder1 view.
   */
  public View view7f0a1be0;

  /**
   * Same role for the viewFielder2 view.
   */
  public View view7f0a1be1;

  public RunOutActivity_ViewBinding(final RunOutActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the quoted field when the id is absent from
    // source or the view is not of the given class, so the layout must contain every one of these
    // views.
    target.btnWide = Utils.findRequiredViewAsType(source, R.id.btnWideBall, "field 'btnWide'", Button.class);
    target.btnNoBall = Utils.findRequiredViewAsType(source, R.id.btnNoBall, "field 'btnNoBall'", Button.class);
    target.btnBye = Utils.findRequiredViewAsType(source, R.id.btnBye, "field 'btnBye'", Button.class);
    target.btnLegBye = Utils.findRequiredViewAsType(source, R.id.btnLegBye, "field 'btnLegBye'", Button.class);
    target.btnOut = Utils.findRequiredViewAsType(source, R.id.btn_out, "field 'btnOut'", Button.class);
    target.edtRun = Utils.findRequiredViewAsType(source, R.id.etRun, "field 'edtRun'", EditText.class);
    target.layBye = Utils.findRequiredViewAsType(source, R.id.layBye, "field 'layBye'", RadioGroup.class);
    target.cbBye = Utils.findRequiredViewAsType(source, R.id.cbBye, "field 'cbBye'", RadioButton.class);
    target.cbLegBye = Utils.findRequiredViewAsType(source, R.id.cbLegBye, "field 'cbLegBye'", RadioButton.class);
    target.cbFromBat = Utils.findRequiredViewAsType(source, R.id.cbFromBat, "field 'cbFromBat'", RadioButton.class);
    target.recyclerviewRuns = Utils.findRequiredViewAsType(source, R.id.recyclerviewRuns, "field 'recyclerviewRuns'", RecyclerView.class);
    target.viewBatsman1 = Utils.findRequiredView(source, R.id.viewBatsman1, "field 'viewBatsman1'");
    target.viewBatsman2 = Utils.findRequiredView(source, R.id.viewBatsman2, "field 'viewBatsman2'");
    // The description names both the field and the method, so a missing view reports both bindings
    // it would break.
    view = Utils.findRequiredView(source, R.id.viewFielder1, "field 'viewFielder1' and method 'viewFielder1'");
    target.viewFielder1 = view;
    view7f0a1be0 = view;
    // The anonymous listener captures target, so while it is attached the view keeps the activity
    // reachable. DebouncingOnClickListener drops a click that arrives before its re-enable is
    // posted, so a fast double tap calls viewFielder1 once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewFielder1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewFielder2, "field 'viewFielder2' and method 'viewFielder2'");
    target.viewFielder2 = view;
    view7f0a1be1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewFielder2(p0);
      }
    });
    target.cbDirectHit = Utils.findRequiredViewAsType(source, R.id.cbDirectHit, "field 'cbDirectHit'", CheckBox.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
  }

  @Override
  public void unbind() {
    RunOutActivity target = this.target;
    // A second unbind fails here instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnWide = null;
    target.btnNoBall = null;
    target.btnBye = null;
    target.btnLegBye = null;
    target.btnOut = null;
    target.edtRun = null;
    target.layBye = null;
    target.cbBye = null;
    target.cbLegBye = null;
    target.cbFromBat = null;
    target.recyclerviewRuns = null;
    target.viewBatsman1 = null;
    target.viewBatsman2 = null;
    target.viewFielder1 = null;
    target.viewFielder2 = null;
    target.cbDirectHit = null;
    target.scrollView = null;

    // Detaching the listeners removes the views' link to the activity through the captured target,
    // and nulling the fields means the binding holds no views either.
    view7f0a1be0.setOnClickListener(null);
    view7f0a1be0 = null;
    view7f0a1be1.setOnClickListener(null);
    view7f0a1be1 = null;
  }
}
