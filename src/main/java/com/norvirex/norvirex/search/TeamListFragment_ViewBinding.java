/*
 * Connects TeamListFragment's annotated view fields to the views of an inflated layout and
 * disconnects them again. ButterKnife.bind locates this class by the target's class name plus
 * "_ViewBinding" and calls the constructor. The constructor looks up each id in the source view
 * and assigns the view to the matching field. unbind clears the target reference and then every
 * field.
 */
package com.norvirex.norvirex.search;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.textfield.TextInputLayout;

public class TeamListFragment_ViewBinding implements Unbinder {
  public TeamListFragment target;

  public TeamListFragment_ViewBinding(TeamListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view has a
    // different type. The quoted field name is used in that message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tvNote, "field 'tvNote'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
    target.ilCode = Utils.findRequiredViewAsType(source, R.id.ilCode, "field 'ilCode'", TextInputLayout.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
    target.btnVerify = Utils.findRequiredViewAsType(source, R.id.btnVerify, "field 'btnVerify'", Button.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
    target.recyclePlayers = Utils.findRequiredViewAsType(source, R.id.recyclePlayers, "field 'recyclePlayers'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TeamListFragment target = this.target;
    // A second unbind call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvNote = null;
    target.tvDesc = null;
    target.ilCode = null;
    target.etCode = null;
    target.btnVerify = null;
    target.ivClose = null;
    target.recyclePlayers = null;
  }
}
