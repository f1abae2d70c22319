/*
 * Connects sixteen image views from an OutHowActivity's layout to its fields and releases them
 * again. The constructor needs the inflated root view. unbind then drops every reference so the
 * activity no longer holds its views, and it may be called only once per binding.
 */
package com.norvirex.norvirex.scorecard;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.norvirex.R;

public class OutHowActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; that null is how a repeated unbind is detected.
   */
  public OutHowActivity target;

  /**
   * Each lookup finds the view by ID under source and casts it to ImageView. It throws, with the
   * quoted field name in the message, if the ID is missing or the view has another type, so a
   * layout lacking any of these IDs fails here.
   */
  public OutHowActivity_ViewBinding(OutHowActivity target, View source) {
    this.target = target;

    target.btnBowled = Utils.findRequiredViewAsType(source, R.id.btnBowled, "field 'btnBowled'", ImageView.class);
    target.btnCaught = Utils.findRequiredViewAsType(source, R.id.btnCaught, "field 'btnCaught'", ImageView.class);
    target.btnCaughtBehind = Utils.findRequiredViewAsType(source, R.id.btnCaughtBehind, "field 'btnCaughtBehind'", ImageView.class);
    target.btnCaughtAndBowled = Utils.findRequiredViewAsType(source, R.id.btnCaughtAndBowled, "field 'btnCaughtAndBowled'", ImageView.class);
    target.btnStumped = Utils.findRequiredViewAsType(source, R.id.btnStumped, "field 'btnStumped'", ImageView.class);
    target.btnRunOut = Utils.findRequiredViewAsType(source, R.id.btnRunOut, "field 'btnRunOut'", ImageView.class);
    target.btnLBW = Utils.findRequiredViewAsType(source, R.id.btnLBW, "field 'btnLBW'", ImageView.class);
    target.btnHitWicket = Utils.findRequiredViewAsType(source, R.id.btnHitWicket, "field 'btnHitWicket'", ImageView.class);
    target.btnHitTheBallTwice = Utils.findRequiredViewAsType(source, R.id.btnHitTheBallTwice, "field 'btnHitTheBallTwice'", ImageView.class);
    target.btnObstrTheField = Utils.findRequiredViewAsType(source, R.id.btnObstrTheField, "field 'btnObstrTheField'", ImageView.class);
    target.btnTimedOut = Utils.findRequiredViewAsType(source, R.id.btnTimedOut, "field 'btnTimedOut'", ImageView.class);
    target.btnRetiredHurt = Utils.findRequiredViewAsType(source, R.id.btnRetiredHurt, "field 'btnRetiredHurt'", ImageView.class);
    target.btnRetiredOut = Utils.findRequiredViewAsType(source, R.id.btnRetiredOut, "field 'btnRetiredOut'", ImageView.class);
    target.btnMankad = Utils.findRequiredViewAsType(source, R.id.btnMankad, "field 'btnMankad'", ImageView.class);
    target.btnOther = Utils.findRequiredViewAsType(source, R.id.btnOther, "field 'btnOther'", ImageView.class);
    target.btnAbsent = Utils.findRequiredViewAsType(source, R.id.btnAbsent, "field 'btnAbsent'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field first makes a second call see null and throw
    // IllegalStateException.
    OutHowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is cleared here. A field added there needs a matching line
    // here, or the activity keeps that view after unbinding.
    target.btnBowled = null;
    target.btnCaught = null;
    target.btnCaughtBehind = null;
    target.btnCaughtAndBowled = null;
    target.btnStumped = null;
    target.btnRunOut = null;
    target.btnLBW = null;
    target.btnHitWicket = null;
    target.btnHitTheBallTwice = null;
    target.btnObstrTheField = null;
    target.btnTimedOut = null;
    target.btnRetiredHurt = null;
    target.btnRetiredOut = null;
    target.btnMankad = null;
    target.btnOther = null;
    target.btnAbsent = null;
  }
}
