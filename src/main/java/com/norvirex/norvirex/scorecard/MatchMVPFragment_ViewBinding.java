/*
 * Connects MatchMVPFragment's annotated view fields to a layout. The constructor looks up each id
 * in the source view and casts it to the field's type, failing when a view is missing. unbind
 * clears those fields and the target, so a second unbind throws.
 */
package com.norvirex.norvirex.scorecard;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public class MatchMVPFragment_ViewBinding implements Unbinder {
  public MatchMVPFragment target;

  @UiThread
  public MatchMVPFragment_ViewBinding(MatchMVPFragment target, View source) {
    this.target = target;

    target.tvMvpError = Utils.findRequiredViewAsType(source, R.id.tvMvpError, "field 'tvMvpError'", TextView.class);
    target.layMvpTitle = Utils.findRequiredViewAsType(source, R.id.layMvpTitle, "field 'layMvpTitle'", LinearLayout.class);
    target.tvMvpCalculation = Utils.findRequiredViewAsType(source, R.id.tvMvpCalculation, "field 'tvMvpCalculation'", TextView.class);
    target.layHeader = Utils.findRequiredViewAsType(source, R.id.layHeader, "field 'layHeader'", LinearLayout.class);
    target.recycleMVPPlayer = Utils.findRequiredViewAsType(source, R.id.recycle_MVPPlayer, "field 'recycleMVPPlayer'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchMVPFragment target = this.target;
    // A cleared target means unbind already ran, so a repeated call fails fast instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMvpError = null;
    target.layMvpTitle = null;
    target.tvMvpCalculation = null;
    target.layHeader = null;
    target.recycleMVPPlayer = null;
  }
}
