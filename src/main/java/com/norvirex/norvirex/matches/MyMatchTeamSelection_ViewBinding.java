/*
 * ButterKnife binding for MyMatchTeamSelection: it finds the create-team button and the
 * no-internet layout by id in the source view and stores them in the activity's fields.
 */
package com.norvirex.norvirex.matches;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.android.view.Button;
import com.norvirex.norvirex.R;

public class MyMatchTeamSelection_ViewBinding implements Unbinder {
  public MyMatchTeamSelection target;

  public MyMatchTeamSelection_ViewBinding(MyMatchTeamSelection target, View source) {
    this.target = target;

    target.btnCreateTeam = Utils.findRequiredViewAsType(source, R.id.btnCreateTeam, "field 'btnCreateTeam'", Button.class);
    target.layoutNoInternet = Utils.findRequiredViewAsType(source, R.id.layoutNoInternet, "field 'layoutNoInternet'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyMatchTeamSelection target = this.target;
    // The target is cleared before its fields, so a second unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnCreateTeam = null;
    target.layoutNoInternet = null;
  }
}
