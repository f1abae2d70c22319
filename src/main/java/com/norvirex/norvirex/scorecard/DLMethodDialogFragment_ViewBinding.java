/*
 * Connects a dialog fragment to its layout. The constructor finds each required view by id and
 * writes it into the fragment's fields. For four of those views it also installs click listeners
 * that forward to same-named methods on the fragment. The binder keeps its own references to those
 * four views, so unbind can detach their listeners after the fragment's fields have been nulled.
 * Binding must finish before the fragment reads any field, and unbind refuses to run twice.
 */
package com.norvirex.norvirex.scorecard;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.CheckBox;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.RadioButton;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public class DLMethodDialogFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses the null value to detect a second call.
   */
  public DLMethodDialogFragment target;

  /**
   * Held so unbind can remove this view's click listener after the fragment's own field has been
   * cleared.
   */
  public View viewTeam1;

  public View viewTeam2;

  public View viewContinue;

  public View viewEnd;

  /**
   * target is final because the anonymous click listeners capture it directly instead of reading
   * this.target.
   */
  public DLMethodDialogFragment_ViewBinding(final DLMethodDialogFragment target, View source) {
    this.target = target;

    // Reused for each of the four clickable views, so one lookup result is stored in the fragment,
    // stored in this binder and given a listener.
    View view;
    // Each lookup throws if the id is missing from source or the view is not of the requested
    // class. Fields are assigned in this order, so a failure leaves earlier fields set and later
    // ones null.
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btnOk, "field 'btnOk'", Button.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'btnCancel'", Button.class);
    target.rgDLSOptions = Utils.findRequiredViewAsType(source, R.id.rgDLSOptions, "field 'rgDLSOptions'", RadioGroup.class);
    target.rbDLS = Utils.findRequiredViewAsType(source, R.id.rbDLS, "field 'rbDLS'", RadioButton.class);
    target.rbVJDOther = Utils.findRequiredViewAsType(source, R.id.rbVJDOther, "field 'rbVJDOther'", RadioButton.class);
    target.tvInfoMsgCont = Utils.findRequiredViewAsType(source, R.id.tvInfoMsgCont, "field 'tvInfoMsgCont'", TextView.class);
    target.tvInfoMsgEnd = Utils.findRequiredViewAsType(source, R.id.tvInfoMsgEnd, "field 'tvInfoMsgEnd'", TextView.class);
    target.layRunCont = Utils.findRequiredViewAsType(source, R.id.layRunCont, "field 'layRunCont'", LinearLayout.class);
    target.layContinueMain = Utils.findRequiredViewAsType(source, R.id.layContinueMain, "field 'layContinueMain'", LinearLayout.class);
    target.edtRunsCont = Utils.findRequiredViewAsType(source, R.id.edtRunsCont, "field 'edtRunsCont'", EditText.class);
    target.edtRunsEnd = Utils.findRequiredViewAsType(source, R.id.edtRunsEnd, "field 'edtRunsEnd'", EditText.class);
    target.edtOversCont = Utils.findRequiredViewAsType(source, R.id.edtOversCont, "field 'edtOversCont'", EditText.class);
    target.edtOversEnd = Utils.findRequiredViewAsType(source, R.id.edtOversEnd, "field 'edtOversEnd'", EditText.class);
    target.layEndSecond = Utils.findRequiredViewAsType(source, R.id.layEndSecond, "field 'layEndSecond'", LinearLayout.class);
    target.layEndFirst = Utils.findRequiredViewAsType(source, R.id.layEndFirst, "field 'layEndFirst'", LinearLayout.class);
    target.layEndMain = Utils.findRequiredViewAsType(source, R.id.layEndMain, "field 'layEndMain'", LinearLayout.class);
    target.layTeams = Utils.findRequiredViewAsType(source, R.id.layTeams, "field 'layTeams'", LinearLayout.class);
    target.layWinRun = Utils.findRequiredViewAsType(source, R.id.layWinRun, "field 'layWinRun'", LinearLayout.class);
    target.cbTie = Utils.findRequiredViewAsType(source, R.id.cbTie, "field 'cbTie'", CheckBox.class);
    // findRequiredView returns a plain View with no type check. The description names both the
    // field and the method, so an error message points at either binding.
    view = Utils.findRequiredView(source, R.id.viewTeam1, "field 'viewTeam1' and method 'viewTeam1'");
    target.viewTeam1 = view;
    viewTeam1 = view;
    // The debouncing listener drops a repeat click that arrives before it re-enables itself, so a
    // rapid double tap reaches viewTeam1 on the fragment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.viewTeam1(clickedView);
      }
    });
    // Same pattern as viewTeam1: the fragment field, the binder field and a forwarding listener
    // all refer to one view.
    view = Utils.findRequiredView(source, R.id.viewTeam2, "field 'viewTeam2' and method 'viewTeam2'");
    target.viewTeam2 = view;
    viewTeam2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.viewTeam2(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewContinue, "field 'viewContinue' and method 'viewContinue'");
    target.viewContinue = view;
    viewContinue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.viewContinue(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewEnd, "field 'viewEnd' and method 'viewEnd'");
    target.viewEnd = view;
    viewEnd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.viewEnd(clickedView);
      }
    });
    target.edtRunsWin = Utils.findRequiredViewAsType(source, R.id.edtRunsWin, "field 'edtRunsWin'", EditText.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.layVJD = Utils.findRequiredViewAsType(source, R.id.layVJD, "field 'layVJD'", LinearLayout.class);
    target.layDLS = Utils.findRequiredViewAsType(source, R.id.layDLS, "field 'layDLS'", LinearLayout.class);
    target.edtOversLost = Utils.findRequiredViewAsType(source, R.id.edtOversLost, "field 'edtOversLost'", EditText.class);
    target.btnCalculateTarget = Utils.findRequiredViewAsType(source, R.id.btnCalculateTarget, "field 'btnCalculateTarget'", Button.class);
    target.tvRevisedTarget = Utils.findRequiredViewAsType(source, R.id.tvRevisedTarget, "field 'tvRevisedTarget'", TextView.class);
    target.tvDlsInfoMsg = Utils.findRequiredViewAsType(source, R.id.tvDlsInfoMsg, "field 'tvDlsInfoMsg'", TextView.class);
    target.tvDlsInfoMsg2 = Utils.findRequiredViewAsType(source, R.id.tvDlsInfoMsg2, "field 'tvDlsInfoMsg2'", TextView.class);
    target.tvVjdInfoMsg2 = Utils.findRequiredViewAsType(source, R.id.tvVjdInfoMsg2, "field 'tvVjdInfoMsg2'", TextView.class);
  }

  @Override
  public void unbind() {
    DLMethodDialogFragment target = this.target;
    // A second unbind throws instead of silently doing nothing, because the first call set
    // this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fragment fields, so the binder drops its reference to the fragment while
    // the local copy is still used below.
    this.target = null;

    target.btnOk = null;
    target.btnCancel = null;
    target.rgDLSOptions = null;
    target.rbDLS = null;
    target.rbVJDOther = null;
    target.tvInfoMsgCont = null;
    target.tvInfoMsgEnd = null;
    target.layRunCont = null;
    target.layContinueMain = null;
    target.edtRunsCont = null;
    target.edtRunsEnd = null;
    target.edtOversCont = null;
    target.edtOversEnd = null;
    target.layEndSecond = null;
    target.layEndFirst = null;
    target.layEndMain = null;
    target.layTeams = null;
    target.layWinRun = null;
    target.cbTie = null;
    target.viewTeam1 = null;
    target.viewTeam2 = null;
    target.viewContinue = null;
    target.viewEnd = null;
    target.edtRunsWin = null;
    target.tvTitle = null;
    target.layVJD = null;
    target.layDLS = null;
    target.edtOversLost = null;
    target.btnCalculateTarget = null;
    target.tvRevisedTarget = null;
    target.tvDlsInfoMsg = null;
    target.tvDlsInfoMsg2 = null;
    target.tvVjdInfoMsg2 = null;

    // Listeners are detached through the binder's own references because the fragment's matching
    // fields were nulled just above. This also releases the anonymous listeners, which hold the
    // fragment.
    viewTeam1.setOnClickListener(null);
    viewTeam1 = null;
    viewTeam2.setOnClickListener(null);
    viewTeam2 = null;
    viewContinue.setOnClickListener(null);
    viewContinue = null;
    viewEnd.setOnClickListener(null);
    viewEnd = null;
  }
}
