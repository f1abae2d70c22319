/*
 * Looks up each view field of TournamentNewsFragment in the inflated layout by id, and clears
 * those fields again on unbind. ButterKnife.bind in onCreateView creates this binding for the
 * fragment.
 */
package com.norvirex.norvirex.tournament;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public class TournamentNewsFragment_ViewBinding implements Unbinder {
  public TournamentNewsFragment target;

  public TournamentNewsFragment_ViewBinding(TournamentNewsFragment target, View source) {
    this.target = target;

    // findRequiredView throws when the id is missing from the layout, and findRequiredViewAsType
    // also casts to the field's type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rvTournamentNews, "field 'recyclerView'", RecyclerView.class);
    target.viewEmpty = Utils.findRequiredView(source, R.id.viewEmpty, "field 'viewEmpty'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.btnAction = Utils.findRequiredViewAsType(source, R.id.btnAction, "field 'btnAction'", Button.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    TournamentNewsFragment target = this.target;
    // A second unbind throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.viewEmpty = null;
    target.tvTitle = null;
    target.tvDetail = null;
    target.ivImage = null;
    target.btnAction = null;
    target.progressBar = null;
  }
}
