/*
 * Wires the invite-count dialog's text views and its close and done buttons to the fragment, and
 * undoes that wiring on unbind. Each button click is routed through a debouncing listener to the
 * matching fragment method.
 */
package com.norvirex.norvirex.tournament;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public class InviteeCountFragment_ViewBinding implements Unbinder {
  public InviteeCountFragment target;

  /**
   * Kept so unbind can remove the click listener from the close button; the next field does the
   * same for the done button.
   */
  public View view7f0a016e;

  public View view7f0a017b;

  public InviteeCountFragment_ViewBinding(final InviteeCountFragment target, View source) {
    this.target = target;

    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tvInfo, "field 'tvInfo'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnClose, "method 'btnClose'");
    view7f0a016e = view;
    // The debouncing listener ignores rapid repeat clicks, so one tap calls btnClose once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.btnClose(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDone, "method 'btnDone'");
    view7f0a017b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.btnDone(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    InviteeCountFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDetail = null;
    target.tvCount = null;
    target.tvTitle = null;
    target.tvInfo = null;

    // Listeners are detached before the references are dropped so the buttons stop calling into
    // the released fragment.
    view7f0a016e.setOnClickListener(null);
    view7f0a016e = null;
    view7f0a017b.setOnClickListener(null);
    view7f0a017b = null;
  }
}
