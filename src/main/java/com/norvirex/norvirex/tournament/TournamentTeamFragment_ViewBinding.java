/*
 * Fills the view fields of TournamentTeamFragment from its inflated layout by id and wires
 * btnAction to the fragment's addTeams method; unbind clears all of them. The binding keeps
 * btnAction's view in view7f0a0130 because it is the only view given a listener, and unbind has to
 * remove that listener as well as null the fields. Bindings run in order and stop at the first
 * missing id, since each required lookup throws.
 */
package com.norvirex.norvirex.tournament;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class TournamentTeamFragment_ViewBinding implements Unbinder {
  public TournamentTeamFragment target;

  /**
   * Holds the btnAction view from construction until unbind, so the click listener can be removed
   * without the fragment's field.
   */
  public View view7f0a0130;

  public TournamentTeamFragment_ViewBinding(final TournamentTeamFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is not in the layout; edSearch and ivCross are bound from ids
    // whose names differ from the fields (edt_search, imgToolCross).
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rvTournamentTeams, "field 'recyclerView'", RecyclerView.class);
    target.viewEmpty = Utils.findRequiredView(source, R.id.viewEmpty, "field 'viewEmpty'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.btnDone = Utils.findRequiredViewAsType(source, R.id.btnDone, "field 'btnDone'", Button.class);
    target.viewSharePin = Utils.findRequiredView(source, R.id.viewSharePin, "field 'viewSharePin'");
    target.tvSwitchStatus = Utils.findRequiredViewAsType(source, R.id.tvSwitchStatus, "field 'tvSwitchStatus'", TextView.class);
    target.switchSharePin = Utils.findRequiredViewAsType(source, R.id.switchSharePin, "field 'switchSharePin'", SwitchCompat.class);
    target.tvSharePinMsg = Utils.findRequiredViewAsType(source, R.id.tvSharePinMsg, "field 'tvSharePinMsg'", TextView.class);
    target.tvSharePinNote = Utils.findRequiredViewAsType(source, R.id.tvSharePinNote, "field 'tvSharePinNote'", TextView.class);
    target.tvSharePin = Utils.findRequiredViewAsType(source, R.id.tvSharePin, "field 'tvSharePin'", TextView.class);
    target.btnSharePin = Utils.findRequiredViewAsType(source, R.id.btnSharePin, "field 'btnSharePin'", Button.class);
    target.lnrMessageView = Utils.findRequiredViewAsType(source, R.id.lnrMessageView, "field 'lnrMessageView'", LinearLayout.class);
    // Looked up once as a plain View so the same instance can be both cast into the btnAction
    // field and given the click listener.
    view = Utils.findRequiredView(source, R.id.btnAction, "field 'btnAction' and method 'addTeams'");
    target.btnAction = Utils.castView(view, R.id.btnAction, "field 'btnAction'", Button.class);
    view7f0a0130 = view;
    // The debouncing listener filters rapid repeated taps so addTeams is not run twice by one
    // double tap. It calls the fragment captured here, not this.target, so it still reaches the
    // fragment while the binding is live.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.addTeams();
      }
    });
    target.lnrBottomNudge = Utils.findRequiredViewAsType(source, R.id.lnrBottomNudge, "field 'lnrBottomNudge'", LinearLayout.class);
    target.viewSearch = Utils.findRequiredViewAsType(source, R.id.viewSearch, "field 'viewSearch'", CardView.class);
    target.lnrTop = Utils.findRequiredViewAsType(source, R.id.lnrTop, "field 'lnrTop'", LinearLayout.class);
    target.edSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edSearch'", EditText.class);
    target.ivCross = Utils.findRequiredViewAsType(source, R.id.imgToolCross, "field 'ivCross'", ImageView.class);
    target.layContainer = Utils.findRequiredViewAsType(source, R.id.layContainer, "field 'layContainer'", FrameLayout.class);
    target.tvTeamCount = Utils.findRequiredViewAsType(source, R.id.tvTeamCount, "field 'tvTeamCount'", TextView.class);
    target.tvBottomNudgeMessage = Utils.findRequiredViewAsType(source, R.id.tvBottomNudgeMessage, "field 'tvBottomNudgeMessage'", TextView.class);
    target.fabText = Utils.findRequiredViewAsType(source, R.id.fabText, "field 'fabText'", TextView.class);
    target.fabAddTeam = Utils.findRequiredViewAsType(source, R.id.fabAddTeam, "field 'fabAddTeam'", FloatingActionButton.class);
    target.layFabContainer = Utils.findRequiredViewAsType(source, R.id.layFabContainer, "field 'layFabContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TournamentTeamFragment target = this.target;
    // Calling unbind a second time throws, because the target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.viewEmpty = null;
    target.tvTitle = null;
    target.tvDetail = null;
    target.ivImage = null;
    target.progressBar = null;
    target.btnDone = null;
    target.viewSharePin = null;
    target.tvSwitchStatus = null;
    target.switchSharePin = null;
    target.tvSharePinMsg = null;
    target.tvSharePinNote = null;
    target.tvSharePin = null;
    target.btnSharePin = null;
    target.lnrMessageView = null;
    target.btnAction = null;
    target.lnrBottomNudge = null;
    target.viewSearch = null;
    target.lnrTop = null;
    target.edSearch = null;
    target.ivCross = null;
    target.layContainer = null;
    target.tvTeamCount = null;
    target.tvBottomNudgeMessage = null;
    target.fabText = null;
    target.fabAddTeam = null;
    target.layFabContainer = null;

    // Removing the listener drops its reference to the fragment, so a view that outlives the
    // binding no longer calls addTeams.
    view7f0a0130.setOnClickListener(null);
    view7f0a0130 = null;
  }
}
