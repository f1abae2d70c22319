/*
 * Binds the views of PlayingSquadActivityNew to its fields and wires the skip and done buttons to
 * the activity's click methods. The constructor must run after the activity's layout is inflated,
 * because each lookup is required and fails on a missing id. unbind reverses this: it drops the
 * target, nulls each bound field and removes both click listeners, and it can succeed only once
 * per binding.
 */
package com.norvirex.norvirex.matches;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public class PlayingSquadActivityNew_ViewBinding implements Unbinder {
  public PlayingSquadActivityNew target;

  /**
   * Kept so unbind can detach the click listener the constructor set on this view.
   */
  public View btnSkipPlayingSquadView;
  public View btnDonePlayingSquadView;

  public PlayingSquadActivityNew_ViewBinding(final PlayingSquadActivityNew target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent,
    // and a cast error when the view has another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rvSelectedPlayerInPlayingSquad, "field 'mRecyclerView'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.tvSquadSize = Utils.findRequiredViewAsType(source, R.id.tvSquadSize, "field 'tvSquadSize'", TextView.class);
    target.txtSelectAll = Utils.findRequiredViewAsType(source, R.id.txt_select_all, "field 'txtSelectAll'", TextView.class);
    // The description names both the field and the click method, so a missing view reports both
    // bindings.
    View view = Utils.findRequiredView(source, R.id.btnSkipPlayingSquad, "field 'btnSkipPlayingSquad' and method 'btnSkipPlayingSquad'");
    target.btnSkipPlayingSquad = Utils.castView(view, R.id.btnSkipPlayingSquad, "field 'btnSkipPlayingSquad'", Button.class);
    btnSkipPlayingSquadView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself on the
    // main thread, so a quick double tap does not call skip twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnSkipPlayingSquad(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDonePlayingSquad, "field 'btnDonePlayingSquad' and method 'btnDonePlayingSquad'");
    target.btnDonePlayingSquad = Utils.castView(view, R.id.btnDonePlayingSquad, "field 'btnDonePlayingSquad'", Button.class);
    btnDonePlayingSquadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnDonePlayingSquad(v);
      }
    });
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtToolSearch, "field 'edtSearch'", EditText.class);
    target.ivCross = Utils.findRequiredViewAsType(source, R.id.imgToolCross, "field 'ivCross'", ImageView.class);
    target.btnAddPlayer = Utils.findRequiredViewAsType(source, R.id.btnAddTeam, "field 'btnAddPlayer'", Button.class);
    // Bound as a plain View because no cast is needed.
    target.viewEmpty = Utils.findRequiredView(source, R.id.viewEmpty, "field 'viewEmpty'");
    target.layCenter = Utils.findRequiredViewAsType(source, R.id.layCenter, "field 'layCenter'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.btnAction = Utils.findRequiredViewAsType(source, R.id.btnAction, "field 'btnAction'", Button.class);
  }

  @Override
  public void unbind() {
    PlayingSquadActivityNew target = this.target;
    // A second unbind fails here instead of working on a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what makes any later unbind call hit the check above.
    this.target = null;

    target.mRecyclerView = null;
    target.swipeLayout = null;
    target.tvSquadSize = null;
    target.txtSelectAll = null;
    target.btnSkipPlayingSquad = null;
    target.btnDonePlayingSquad = null;
    target.edtSearch = null;
    target.ivCross = null;
    target.btnAddPlayer = null;
    target.viewEmpty = null;
    target.layCenter = null;
    target.tvTitle = null;
    target.tvDetail = null;
    target.ivImage = null;
    target.btnAction = null;

    // Removing the listeners releases the anonymous classes that capture the activity.
    btnSkipPlayingSquadView.setOnClickListener(null);
    btnSkipPlayingSquadView = null;
    btnDonePlayingSquadView.setOnClickListener(null);
    btnDonePlayingSquadView = null;
  }
}
