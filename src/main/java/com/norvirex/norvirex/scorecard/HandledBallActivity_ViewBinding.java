/*
 * Binds the controls of HandledBallActivity's layout to the activity's fields and later releases
 * them. The bound controls are buttons, a run entry field, checkboxes, radio groups, a scroll view
 * and a recycler view. The constructor resolves and casts each one by ID under the given root, and
 * a missing or mistyped view throws at once. unbind nulls the same set and can run only once per
 * binding.
 */
package com.norvirex.norvirex.scorecard;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.CheckBox;
import com.norvirex.android.view.EditText;
import com.norvirex.norvirex.R;

public class HandledBallActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind clears it and uses it to reject a second call.
   */
  public HandledBallActivity target;

  public HandledBallActivity_ViewBinding(HandledBallActivity target, View source) {
    this.target = target;

    // Several fields bind to IDs with different names: btnWide to btnWideBall, edtRun to etRun,
    // cbCountBall to checkboxCountBall and btnOut to btn_out. Renaming either side must keep this
    // mapping, and the quoted error text names the field, not the ID.
    target.btnWide = Utils.findRequiredViewAsType(source, R.id.btnWideBall, "field 'btnWide'", Button.class);
    target.btnNoBall = Utils.findRequiredViewAsType(source, R.id.btnNoBall, "field 'btnNoBall'", Button.class);
    target.btnBye = Utils.findRequiredViewAsType(source, R.id.btnBye, "field 'btnBye'", Button.class);
    target.btnLegBye = Utils.findRequiredViewAsType(source, R.id.btnLegBye, "field 'btnLegBye'", Button.class);
    target.edtRun = Utils.findRequiredViewAsType(source, R.id.etRun, "field 'edtRun'", EditText.class);
    target.cbIsBoundary = Utils.findRequiredViewAsType(source, R.id.cbIsBoundary, "field 'cbIsBoundary'", CheckBox.class);
    target.cbCountBall = Utils.findRequiredViewAsType(source, R.id.checkboxCountBall, "field 'cbCountBall'", CheckBox.class);
    // viewBatsman1 and viewBatsman2 use findRequiredView without a type argument, so any View
    // class in the layout satisfies them.
    target.viewBatsman1 = Utils.findRequiredView(source, R.id.viewBatsman1, "field 'viewBatsman1'");
    target.viewBatsman2 = Utils.findRequiredView(source, R.id.viewBatsman2, "field 'viewBatsman2'");
    target.layBatAgain = Utils.findRequiredViewAsType(source, R.id.layBatAgain, "field 'layBatAgain'", RelativeLayout.class);
    target.layBottom = Utils.findRequiredViewAsType(source, R.id.layBottom, "field 'layBottom'", LinearLayout.class);
    target.rgBatAgain = Utils.findRequiredViewAsType(source, R.id.rgBatAgain, "field 'rgBatAgain'", RadioGroup.class);
    // rbYes and rbNo are android.widget.RadioButton through the import. cbBye, cbLegBye and
    // cbFromBat below spell out the project's RadioButton in full because the simple name is
    // already taken, so the layout must use matching classes for each.
    target.rbYes = Utils.findRequiredViewAsType(source, R.id.rbYes, "field 'rbYes'", RadioButton.class);
    target.rbNo = Utils.findRequiredViewAsType(source, R.id.rbNo, "field 'rbNo'", RadioButton.class);
    target.btnOut = Utils.findRequiredViewAsType(source, R.id.btn_out, "field 'btnOut'", Button.class);
    // layBye must be a RadioGroup in the layout despite its layout-style name, or this cast fails.
    target.layBye = Utils.findRequiredViewAsType(source, R.id.layBye, "field 'layBye'", RadioGroup.class);
    target.cbBye = Utils.findRequiredViewAsType(source, R.id.cbBye, "field 'cbBye'", com.norvirex.android.view.RadioButton.class);
    target.cbLegBye = Utils.findRequiredViewAsType(source, R.id.cbLegBye, "field 'cbLegBye'", com.norvirex.android.view.RadioButton.class);
    target.cbFromBat = Utils.findRequiredViewAsType(source, R.id.cbFromBat, "field 'cbFromBat'", com.norvirex.android.view.RadioButton.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.recyclerviewRuns = Utils.findRequiredViewAsType(source, R.id.recyclerviewRuns, "field 'recyclerviewRuns'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the nulling below can still
    // reach the activity.
    HandledBallActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Keep this list in step with the constructor, or a view added there stays referenced after
    // unbinding.
    target.btnWide = null;
    target.btnNoBall = null;
    target.btnBye = null;
    target.btnLegBye = null;
    target.edtRun = null;
    target.cbIsBoundary = null;
    target.cbCountBall = null;
    target.viewBatsman1 = null;
    target.viewBatsman2 = null;
    target.layBatAgain = null;
    target.layBottom = null;
    target.rgBatAgain = null;
    target.rbYes = null;
    target.rbNo = null;
    target.btnOut = null;
    target.layBye = null;
    target.cbBye = null;
    target.cbLegBye = null;
    target.cbFromBat = null;
    target.scrollView = null;
    target.recyclerviewRuns = null;
  }
}
