/*
 * Binds a TournamentMatchesFragment's views and wires four click targets to its addMatch,
 * scheduleMatch and shareMatchSchedule methods. The constructor finds each view by ID under a root
 * view, stores typed views in the fragment, and keeps its own reference to every clickable view.
 * unbind nulls the fragment's fields, then detaches each listener through those saved references.
 * It may be called once.
 */
package com.norvirex.norvirex.tournament;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public class TournamentMatchesFragment_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind, which treats null as already cleared.
   */
  public TournamentMatchesFragment target;

  /**
   * The clickable views are held here, not only in the fragment, so unbind can still reach them
   * after the fragment's fields are nulled.
   */
  public View btnActionView;

  public View btnActionSecondaryView;

  public View btnShareView;

  public View btnAddTeamView;

  /**
   * target is final because the anonymous click listeners capture it.
   */
  public TournamentMatchesFragment_ViewBinding(final TournamentMatchesFragment target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rvMatches, "field 'recyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.viewEmpty = Utils.findRequiredView(source, R.id.viewEmpty, "field 'viewEmpty'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    // The message names both the field and the method, so a missing ID points at both uses of the
    // view.
    view = Utils.findRequiredView(source, R.id.btnAction, "field 'btnAction' and method 'addMatch'");
    // The type is checked separately from the lookup because the same untyped view is needed to
    // attach the listener.
    target.btnAction = Utils.castView(view, R.id.btnAction, "field 'btnAction'", Button.class);
    btnActionView = view;
    // ButterKnife's debouncing listener drops further clicks that arrive before it re-enables
    // itself on the main thread, so a fast double tap runs addMatch once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addMatch();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnActionSecondary, "field 'btnActionSecondary' and method 'scheduleMatch'");
    target.btnActionSecondary = Utils.castView(view, R.id.btnActionSecondary, "field 'btnActionSecondary'", Button.class);
    btnActionSecondaryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scheduleMatch();
      }
    });
    target.lnrBottomNudge = Utils.findRequiredViewAsType(source, R.id.lnrBottomNudge, "field 'lnrBottomNudge'", LinearLayout.class);
    target.cardTop = Utils.findRequiredViewAsType(source, R.id.cardTop, "field 'cardTop'", CardView.class);
    view = Utils.findRequiredView(source, R.id.btnShare, "field 'btnShare' and method 'shareMatchSchedule'");
    target.btnShare = Utils.castView(view, R.id.btnShare, "field 'btnShare'", TextView.class);
    btnShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareMatchSchedule();
      }
    });
    target.layContainer = Utils.findRequiredViewAsType(source, R.id.layContainer, "field 'layContainer'", FrameLayout.class);
    // btnAddTeam has no field on the fragment; it only gets a listener, and it calls the same
    // addMatch as btnAction.
    view = Utils.findRequiredView(source, R.id.btnAddTeam, "method 'addMatch'");
    btnAddTeamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addMatch();
      }
    });
  }

  @Override
  public void unbind() {
    TournamentMatchesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.progressBar = null;
    target.viewEmpty = null;
    target.tvTitle = null;
    target.tvDetail = null;
    target.ivImage = null;
    target.btnAction = null;
    target.btnActionSecondary = null;
    target.lnrBottomNudge = null;
    target.cardTop = null;
    target.btnShare = null;
    target.layContainer = null;

    // Each listener captures the fragment, so it is cleared to stop the view from keeping the
    // fragment reachable. btnAddTeam can only be reached through this saved reference.
    btnActionView.setOnClickListener(null);
    btnActionView = null;
    btnActionSecondaryView.setOnClickListener(null);
    btnActionSecondaryView = null;
    btnShareView.setOnClickListener(null);
    btnShareView = null;
    btnAddTeamView.setOnClickListener(null);
    btnAddTeamView = null;
  }
}
