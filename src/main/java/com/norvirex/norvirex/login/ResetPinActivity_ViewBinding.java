/*
 * Wires ResetPinActivity's view fields to its layout and routes taps on the back icon to the
 * activity's ivBack method; unbind reverses both steps. The back icon's view is kept in its own
 * field so its listener can be removed during unbind.
 */
package com.norvirex.norvirex.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvirex.android.view.Button;
import com.norvirex.norvirex.R;

public class ResetPinActivity_ViewBinding implements Unbinder {
  public ResetPinActivity target;

  public View view7f0a07c9;

  public ResetPinActivity_ViewBinding(final ResetPinActivity target, View source) {
    this.target = target;

    View view;
    target.btnDone = Utils.findRequiredViewAsType(source, R.id.btnDone, "field 'btnDone'", Button.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'btnCancel'", Button.class);
    target.btnShowPin = Utils.findRequiredViewAsType(source, R.id.btnShowPin, "field 'btnShowPin'", Button.class);
    target.btnForgot = Utils.findRequiredViewAsType(source, R.id.btnForgot, "field 'btnForgot'", Button.class);
    target.layoutNoInternet = Utils.findRequiredViewAsType(source, R.id.layoutNoInternet, "field 'layoutNoInternet'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'ivBack'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    // Kept apart from target.ivBack because unbind nulls that field before it detaches the
    // listener.
    view7f0a07c9 = view;
    // DebouncingOnClickListener drops taps that arrive too soon after a previous one, so a quick
    // double tap calls ivBack only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ivBack(v);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
  }

  @Override
  public void unbind() {
    ResetPinActivity target = this.target;
    // Calling unbind twice throws, since target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnDone = null;
    target.btnCancel = null;
    target.btnShowPin = null;
    target.btnForgot = null;
    target.layoutNoInternet = null;
    target.ivBack = null;
    target.scrollView = null;

    // Removing the listener stops the view from keeping the activity reachable through the
    // anonymous listener.
    view7f0a07c9.setOnClickListener(null);
    view7f0a07c9 = null;
  }
}
