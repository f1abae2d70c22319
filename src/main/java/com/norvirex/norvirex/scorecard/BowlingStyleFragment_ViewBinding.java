/*
 * Binds BowlingStyleFragment's title, description, OK, cancel and grid views by id from the given
 * source view, which here is the dialog's inflated root, and clears them on unbind. A missing id
 * or a wrong view type fails at binding time, and a second unbind throws.
 */
package com.norvirex.norvirex.scorecard;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public class BowlingStyleFragment_ViewBinding implements Unbinder {
  public BowlingStyleFragment target;

  public BowlingStyleFragment_ViewBinding(BowlingStyleFragment target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btnOk, "field 'btnOk'", Button.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'btnCancel'", Button.class);
    target.recycleBowlingStyle = Utils.findRequiredViewAsType(source, R.id.recycle_bowling_style, "field 'recycleBowlingStyle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BowlingStyleFragment target = this.target;
    // Because target is nulled before the fields are cleared, any later unbind is detected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDesc = null;
    target.btnOk = null;
    target.btnCancel = null;
    target.recycleBowlingStyle = null;
  }
}
