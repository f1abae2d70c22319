/*
 * Connects a MatchNotesDialogFragment to its inflated layout. The constructor looks up every
 * required view by id, stores each one in the matching fragment field, and routes clicks on the
 * four option tiles to the fragment's handlers of the same name. unbind reverses this by nulling
 * the fragment's fields and detaching the tile listeners. It may run only once per binding.
 */
package com.norvirex.norvirex.scorecard;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public class MatchNotesDialogFragment_ViewBinding implements Unbinder {
  /**
   * unbind clears this, and a null value marks the binding as already released.
   */
  public MatchNotesDialogFragment target;

  /**
   * Separate references to the tile views, kept so unbind can still remove their click listeners
   * after the fragment's fields have been nulled.
   */
  public View viewNewBallView;
  public View viewOldBallView;
  public View viewLatHourView;
  public View viewOtherView;

  public MatchNotesDialogFragment_ViewBinding(final MatchNotesDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description when the id is absent or the view
    // has another type, so the layout must contain every one of these ids.
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btnOk, "field 'btnOk'", Button.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'btnCancel'", Button.class);
    target.radioGroupOldBall = Utils.findRequiredViewAsType(source, R.id.radioGroupOldBall, "field 'radioGroupOldBall'", RadioGroup.class);
    target.rbNewBallChange = Utils.findRequiredViewAsType(source, R.id.rbNewBallChange, "field 'rbNewBallChange'", RadioButton.class);
    target.rbOldBallChange = Utils.findRequiredViewAsType(source, R.id.rbOldBallChange, "field 'rbOldBallChange'", RadioButton.class);
    target.rbLastHour = Utils.findRequiredViewAsType(source, R.id.rbLastHour, "field 'rbLastHour'", RadioButton.class);
    target.rbOther = Utils.findRequiredViewAsType(source, R.id.rbOther, "field 'rbOther'", RadioButton.class);
    target.rbLostBall = Utils.findRequiredViewAsType(source, R.id.rbLostBall, "field 'rbLostBall'", RadioButton.class);
    target.rbDShaped = Utils.findRequiredViewAsType(source, R.id.rbDShaped, "field 'rbDShaped'", RadioButton.class);
    target.rbDamagedCondition = Utils.findRequiredViewAsType(source, R.id.rbDamagedCondition, "field 'rbDamagedCondition'", RadioButton.class);
    target.rbWetCondition = Utils.findRequiredViewAsType(source, R.id.rbWetCondition, "field 'rbWetCondition'", RadioButton.class);
    target.tvMatchDialogTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvMatchDialogTitle'", TextView.class);
    target.edtMatchNote = Utils.findRequiredViewAsType(source, R.id.edtMatchNote, "field 'edtMatchNote'", EditText.class);
    view = Utils.findRequiredView(source, R.id.viewNewBall, "field 'viewNewBall' and method 'viewNewBall'");
    target.viewNewBall = view;
    viewNewBallView = view;
    // DebouncingOnClickListener ignores clicks that come in quick succession, so a double tap runs
    // the tile handler once. p0 is the tapped tile, which the handler casts to CardView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewNewBall(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewOldBall, "field 'viewOldBall' and method 'viewOldBall'");
    target.viewOldBall = view;
    viewOldBallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOldBall(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewLatHour, "field 'viewLatHour' and method 'viewLatHour'");
    target.viewLatHour = view;
    viewLatHourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewLatHour(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewOther, "field 'viewOther' and method 'viewOther'");
    target.viewOther = view;
    viewOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOther(p0);
      }
    });
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tvHint, "field 'tvHint'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", HorizontalScrollView.class);
  }

  @Override
  public void unbind() {
    // Reading and clearing the field before anything else makes a second call throw instead of
    // nulling the fields again.
    MatchNotesDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnOk = null;
    target.btnCancel = null;
    target.radioGroupOldBall = null;
    target.rbNewBallChange = null;
    target.rbOldBallChange = null;
    target.rbLastHour = null;
    target.rbOther = null;
    target.rbLostBall = null;
    target.rbDShaped = null;
    target.rbDamagedCondition = null;
    target.rbWetCondition = null;
    target.tvMatchDialogTitle = null;
    target.edtMatchNote = null;
    target.viewNewBall = null;
    target.viewOldBall = null;
    target.viewLatHour = null;
    target.viewOther = null;
    target.tvHint = null;
    target.scrollView = null;

    // Detaching the listeners releases the anonymous click classes, which hold the fragment as
    // target.
    viewNewBallView.setOnClickListener(null);
    viewNewBallView = null;
    viewOldBallView.setOnClickListener(null);
    viewOldBallView = null;
    viewLatHourView.setOnClickListener(null);
    viewLatHourView = null;
    viewOtherView.setOnClickListener(null);
    viewOtherView = null;
  }
}
