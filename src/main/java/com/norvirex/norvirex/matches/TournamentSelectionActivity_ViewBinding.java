/*
 * Binds the tournament selection screen's views onto the activity's fields and later releases
 * them. The constructor looks up each view by id inside the given root view and assigns it to the
 * matching field of the target. unbind clears the stored target, sets every bound field back to
 * null, and may be called only once per binding.
 */
package com.norvirex.norvirex.matches;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public class TournamentSelectionActivity_ViewBinding implements Unbinder {
  /**
   * Set only between construction and the first unbind and null afterwards, which is how a
   * repeated unbind is detected.
   */
  public TournamentSelectionActivity target;

  public TournamentSelectionActivity_ViewBinding(TournamentSelectionActivity target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of the wrong type fails here, and the
    // quoted field name is what the failure message reports.
    target.cardTournament = Utils.findRequiredViewAsType(source, R.id.cardTournament, "field 'cardTournament'", CardView.class);
    target.cardIndividual = Utils.findRequiredViewAsType(source, R.id.cardIndividual, "field 'cardIndividual'", CardView.class);
    target.recyclerViewTournament = Utils.findRequiredViewAsType(source, R.id.recycle_tournament, "field 'recyclerViewTournament'", RecyclerView.class);
    target.relTour = Utils.findRequiredViewAsType(source, R.id.rel_tour, "field 'relTour'", RelativeLayout.class);
    target.txt_tournament_error = Utils.findRequiredViewAsType(source, R.id.txt_tournament_error, "field 'txt_tournament_error'", TextView.class);
    target.btn_next = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btn_next'", Button.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'btnCancel'", Button.class);
  }

  @Override
  public void unbind() {
    TournamentSelectionActivity target = this.target;
    // A second unbind fails fast instead of silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardTournament = null;
    target.cardIndividual = null;
    target.recyclerViewTournament = null;
    target.relTour = null;
    target.txt_tournament_error = null;
    target.btn_next = null;
    target.btnCancel = null;
  }
}
