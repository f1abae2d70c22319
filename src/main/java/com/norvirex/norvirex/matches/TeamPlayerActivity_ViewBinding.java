/*
 * Wires TeamPlayerActivity to its layout. Plain views are looked up by id and cast into fields.
 * btnDone, btnAllOut and btnAddPlayer also get click listeners that call the activity method of
 * the same name. Those three views are kept in this binding's own fields so unbind can detach
 * their listeners after clearing the activity's fields. unbind is allowed once; a second call
 * throws.
 */
package com.norvirex.norvirex.matches;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.norvirex.R;

public class TeamPlayerActivity_ViewBinding implements Unbinder {
  public TeamPlayerActivity target;

  /**
   * Held only so unbind can remove the listeners, because the activity's button fields are nulled
   * before that happens.
   */
  public View btnDoneView;
  public View btnAllOutView;
  public View btnAddPlayerView;

  public TeamPlayerActivity_ViewBinding(TeamPlayerActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rvSelectedPlayer, "field 'mRecyclerView'", RecyclerView.class);
    target.recyclerViewImpactPlayer = Utils.findRequiredViewAsType(source, R.id.recyclerViewImpactPlayer, "field 'recyclerViewImpactPlayer'", RecyclerView.class);
    target.layImpactPlayer = Utils.findRequiredViewAsType(source, R.id.layImpactPlayer, "field 'layImpactPlayer'", LinearLayout.class);
    target.tvSelectBowlerForOver = Utils.findRequiredViewAsType(source, R.id.tvSelectBowlerForOver, "field 'tvSelectBowlerForOver'", TextView.class);
    // Reused for each clickable view: found once, cast into the field, remembered here, then given
    // its listener.
    View view;
    // The description names both the field and the method, so a missing-view error points at both.
    view = Utils.findRequiredView(source, R.id.btnDone, "field 'btnDone' and method 'btnDone'");
    target.btnDone = Utils.castView(view, R.id.btnDone, "field 'btnDone'", Button.class);
    btnDoneView = view;
    // Butter Knife's debouncing listener filters out rapid repeated taps before forwarding to the
    // activity's btnDone method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnDone(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAllOut, "field 'btnAllOut' and method 'btnAllOut'");
    target.btnAllOut = Utils.castView(view, R.id.btnAllOut, "field 'btnAllOut'", Button.class);
    btnAllOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnAllOut(p0);
      }
    });
    target.viewSearch = Utils.findRequiredViewAsType(source, R.id.viewSearch, "field 'viewSearch'", CardView.class);
    // The ids edtToolSearch and imgToolCross differ from the field names edSearch and ivCross.
    target.edSearch = Utils.findRequiredViewAsType(source, R.id.edtToolSearch, "field 'edSearch'", EditText.class);
    target.ivCross = Utils.findRequiredViewAsType(source, R.id.imgToolCross, "field 'ivCross'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btnAddPlayer, "field 'btnAddPlayer' and method 'btnAddPlayer'");
    target.btnAddPlayer = Utils.castView(view, R.id.btnAddPlayer, "field 'btnAddPlayer'", Button.class);
    btnAddPlayerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnAddPlayer(p0);
      }
    });
    target.layTop = Utils.findRequiredViewAsType(source, R.id.layTop, "field 'layTop'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TeamPlayerActivity target = this.target;
    // target doubles as the guard that lets unbind run only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.recyclerViewImpactPlayer = null;
    target.layImpactPlayer = null;
    target.tvSelectBowlerForOver = null;
    target.btnDone = null;
    target.btnAllOut = null;
    target.viewSearch = null;
    target.edSearch = null;
    target.ivCross = null;
    target.btnAddPlayer = null;
    target.layTop = null;

    // Detaching the listeners stops later taps on these views from calling into the activity after
    // it has been unbound.
    btnDoneView.setOnClickListener(null);
    btnDoneView = null;
    btnAllOutView.setOnClickListener(null);
    btnAllOutView = null;
    btnAddPlayerView.setOnClickListener(null);
    btnAddPlayerView = null;
  }
}
