/*
 * Looks up SelectPlayerActivity's views by id into its fields and wires two clicks: Done calls
 * playerSelected, and the cross in the search bar calls clearText. The two clicked views are also
 * kept in this binding's own fields, so unbind can remove their listeners after it has cleared the
 * activity's fields. The binding must be built after the layout is set, and unbind may run only
 * once.
 */
package com.norvirex.norvirex.insights;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * Binds SelectPlayerActivity's view fields and its Done and clear-search handlers from
 * fragment_select_player, as Butter Knife's compiler would, and clears them on unbind.
 */
public class SelectPlayerActivity_ViewBinding implements Unbinder {
  public SelectPlayerActivity target;

  /**
   * Kept so unbind can remove the Done listener even though target.btnDone is set to null first.
   */
  public View btnDoneView;

  /**
   * Plays the same role for the clear-search cross.
   */
  public View imgToolCrossView;

  public SelectPlayerActivity_ViewBinding(final SelectPlayerActivity target, View source) {
    this.target = target;

    // Reused for the two views that need both a field and a click listener.
    View view;
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rvTeams, "field 'mRecyclerView'", RecyclerView.class);
    target.layoutTeamData = Utils.findRequiredViewAsType(source, R.id.layoutTeamData, "field 'layoutTeamData'", RelativeLayout.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card, "field 'cardView'", CardView.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtToolSearch, "field 'edtSearch'", EditText.class);
    // findRequiredView throws IllegalStateException with this description when the id is missing.
    // castView then throws if the view is not a Button.
    view = Utils.findRequiredView(source, R.id.btnDone, "field 'btnDone' and method 'playerSelected'");
    target.btnDone = Utils.castView(view, R.id.btnDone, "field 'btnDone'", Button.class);
    btnDoneView = view;
    // DebouncingOnClickListener drops a second click that arrives before its posted reset runs, so
    // a quick double tap calls playerSelected only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playerSelected();
      }
    });
    target.ivback = Utils.findRequiredViewAsType(source, R.id.imgToolBack, "field 'ivback'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.imgToolCross, "field 'ivCross' and method 'clearText'");
    target.ivCross = Utils.castView(view, R.id.imgToolCross, "field 'ivCross'", ImageView.class);
    imgToolCrossView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearText();
      }
    });
    // laySearch, viewEmpty and lnrDivider are bound as plain View, so any view class in the layout
    // fits them.
    target.laySearch = Utils.findRequiredView(source, R.id.laySearch, "field 'laySearch'");
    target.viewEmpty = Utils.findRequiredView(source, R.id.viewEmpty, "field 'viewEmpty'");
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
    target.btnAction = Utils.findRequiredViewAsType(source, R.id.btnAction, "field 'btnAction'", Button.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tvNote, "field 'tvNote'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.lnrDivider = Utils.findRequiredView(source, R.id.lnrDivider, "field 'lnrDivider'");
    target.tvSelectTeamNote = Utils.findRequiredViewAsType(source, R.id.tvSelectTeamNote, "field 'tvSelectTeamNote'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectPlayerActivity target = this.target;
    // Setting this.target to null first makes a second unbind throw here instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeLayout = null;
    target.mRecyclerView = null;
    target.layoutTeamData = null;
    target.cardView = null;
    target.edtSearch = null;
    target.btnDone = null;
    target.ivback = null;
    target.ivCross = null;
    target.laySearch = null;
    target.viewEmpty = null;
    target.ivImage = null;
    target.tvTitle = null;
    target.tvDetail = null;
    target.btnAction = null;
    target.tvNote = null;
    target.progressBar = null;
    target.lnrDivider = null;
    target.tvSelectTeamNote = null;

    // Both kept views are non-null here, because the constructor either set both or threw before
    // the binding existed. Removing the listeners drops the activity references held by the
    // anonymous listener classes.
    btnDoneView.setOnClickListener(null);
    btnDoneView = null;
    imgToolCrossView.setOnClickListener(null);
    imgToolCrossView = null;
  }
}
