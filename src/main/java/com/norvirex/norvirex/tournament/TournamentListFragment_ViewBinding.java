/*
 * ButterKnife binding for the list fragment. ButterKnife.bind runs the constructor, which looks up
 * each of the seven views by id in the inflated root and assigns it to the fragment field, failing
 * when a required view is absent or not of the expected type. unbind clears target first, then
 * nulls every field so the fragment no longer holds the views; a second call throws.
 */
package com.norvirex.norvirex.tournament;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public class TournamentListFragment_ViewBinding implements Unbinder {
  public TournamentListFragment target;

  @UiThread
  public TournamentListFragment_ViewBinding(TournamentListFragment target, View source) {
    this.target = target;

    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycle_tournament, "field 'mRecycleView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.txt_error = Utils.findRequiredViewAsType(source, R.id.txtError, "field 'txt_error'", TextView.class);
    target.mainRel = Utils.findRequiredViewAsType(source, R.id.mainLayoutForTab, "field 'mainRel'", RelativeLayout.class);
    target.btnRetry = Utils.findRequiredViewAsType(source, R.id.btnRetry, "field 'btnRetry'", Button.class);
    // Looked up as a plain View with no type check, because the field is declared as View.
    target.vHide = Utils.findRequiredView(source, R.id.layoutNoInternet, "field 'vHide'");
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // Reading target into a local and nulling the field before clearing the views makes a repeated
    // unbind fail fast at the check.
    TournamentListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
    target.progressBar = null;
    target.txt_error = null;
    target.mainRel = null;
    target.btnRetry = null;
    target.vHide = null;
    target.mSwipeRefreshLayout = null;
  }
}
