/*
 * Connects EndInningDialogFragment's fields to the views in its inflated layout and routes clicks
 * on the four option cards to the matching handler methods. The constructor looks up each view by
 * id and fails with the quoted field description if a view is missing or has the wrong type. The
 * four view fields keep the cards so unbind can detach their listeners. unbind clears everything
 * once, and a second call throws.
 */
package com.norvirex.norvirex.scorecard;

import android.view.View;
import android.widget.HorizontalScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public class EndInningDialogFragment_ViewBinding implements Unbinder {
  public EndInningDialogFragment target;

  /**
   * Keeps the all-out card so unbind can remove its listener. The next three fields do the same
   * for the declare, penalty and other cards.
   */
  public View view7f0a1bb1;

  public View view7f0a1bdb;

  public View view7f0a1c12;

  public View view7f0a1c02;

  public EndInningDialogFragment_ViewBinding(final EndInningDialogFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup is required, so a layout without btnOk fails here, naming 'btnOk', rather than
    // later with a null field.
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btnOk, "field 'btnOk'", Button.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'btnCancel'", Button.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvInfoMsg = Utils.findRequiredViewAsType(source, R.id.tvInfoMsg, "field 'tvInfoMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.viewAllOut, "field 'viewAllOut' and method 'viewAllOut'");
    target.viewAllOut = view;
    view7f0a1bb1 = view;
    // Filters rapid repeated clicks, then forwards one tap to the fragment's handler along with
    // the clicked card view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewAllOut(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewEndDec, "field 'viewEndDec' and method 'viewEndDec'");
    target.viewEndDec = view;
    view7f0a1bdb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewEndDec(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewPenalty, "field 'viewPenalty' and method 'viewPenalty'");
    target.viewPenalty = view;
    view7f0a1c12 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewPenalty(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewOther, "field 'viewOther' and method 'viewOther'");
    target.viewOther = view;
    view7f0a1c02 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOther(p0);
      }
    });
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tvHint, "field 'tvHint'", TextView.class);
    target.edtReason = Utils.findRequiredViewAsType(source, R.id.edtReason, "field 'edtReason'", EditText.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", HorizontalScrollView.class);
  }

  @Override
  public void unbind() {
    EndInningDialogFragment target = this.target;
    // target is cleared first, so a repeated unbind hits this check instead of touching fields
    // that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnOk = null;
    target.btnCancel = null;
    target.tvTitle = null;
    target.tvInfoMsg = null;
    target.viewAllOut = null;
    target.viewEndDec = null;
    target.viewPenalty = null;
    target.viewOther = null;
    target.tvHint = null;
    target.edtReason = null;
    target.scrollView = null;

    // Removing the listeners drops their captured reference to the fragment, so the card views no
    // longer keep it reachable.
    view7f0a1bb1.setOnClickListener(null);
    view7f0a1bb1 = null;
    view7f0a1bdb.setOnClickListener(null);
    view7f0a1bdb = null;
    view7f0a1c12.setOnClickListener(null);
    view7f0a1c12 = null;
    view7f0a1c02.setOnClickListener(null);
    view7f0a1c02 = null;
  }
}
