/*
 * ButterKnife binding for MyTeamsFragment. It fills twenty-one view fields from the source view
 * and sets them back to null on unbind. Here the buttons are android.widget.Button, unlike the
 * project Button type used in the player binding, while text and edit fields use the project's own
 * views. A lookup throws an exception naming the field when its id is missing, so the fragment's
 * layout must contain every id listed.
 */
package com.norvirex.norvirex.matches;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public class MyTeamsFragment_ViewBinding implements Unbinder {
  public MyTeamsFragment target;

  public MyTeamsFragment_ViewBinding(MyTeamsFragment target, View source) {
    this.target = target;

    target.layoutTeamData = Utils.findRequiredViewAsType(source, R.id.layoutTeamData, "field 'layoutTeamData'", RelativeLayout.class);
    target.btnDone = Utils.findRequiredViewAsType(source, R.id.btnDone, "field 'btnDone'", Button.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tvError, "field 'tvError'", TextView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    // Field names and ids differ: mRecyclerView is read from rvTeams and mRecyclerViewSearch from
    // rvTeamsSearch.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rvTeams, "field 'mRecyclerView'", RecyclerView.class);
    target.mRecyclerViewSearch = Utils.findRequiredViewAsType(source, R.id.rvTeamsSearch, "field 'mRecyclerViewSearch'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // viewSearch, viewEmpty and layoutGuestUser use the untyped findRequiredView, so their fields
    // receive a plain View without a cast check.
    target.viewSearch = Utils.findRequiredView(source, R.id.viewSearch, "field 'viewSearch'");
    // edtSearch and ivCross are read from edtToolSearch and imgToolCross, whose names differ from
    // the fields.
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtToolSearch, "field 'edtSearch'", EditText.class);
    target.ivCross = Utils.findRequiredViewAsType(source, R.id.imgToolCross, "field 'ivCross'", ImageView.class);
    target.viewEmpty = Utils.findRequiredView(source, R.id.viewEmpty, "field 'viewEmpty'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.btnAction = Utils.findRequiredViewAsType(source, R.id.btnAction, "field 'btnAction'", Button.class);
    target.tvLinkButton = Utils.findRequiredViewAsType(source, R.id.tvLinkButton, "field 'tvLinkButton'", TextView.class);
    target.btnActionSecondary = Utils.findRequiredViewAsType(source, R.id.btnActionSecondary, "field 'btnActionSecondary'", Button.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btnLogin, "field 'btnLogin'", Button.class);
    target.layoutGuestUser = Utils.findRequiredView(source, R.id.layoutGuestUser, "field 'layoutGuestUser'");
    target.layContainer = Utils.findRequiredViewAsType(source, R.id.layContainer, "field 'layContainer'", FrameLayout.class);
    target.btnAddTeam = Utils.findRequiredViewAsType(source, R.id.btnAddTeam, "field 'btnAddTeam'", Button.class);
  }

  /**
   * Mirrors the constructor field by field. Adding a binding means adding its line in both places,
   * or the fragment keeps a view reference after unbind. A second call throws because target is
   * already null.
   */
  @Override
  public void unbind() {
    MyTeamsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTeamData = null;
    target.btnDone = null;
    target.tvError = null;
    target.swipeLayout = null;
    target.mRecyclerView = null;
    target.mRecyclerViewSearch = null;
    target.progressBar = null;
    target.viewSearch = null;
    target.edtSearch = null;
    target.ivCross = null;
    target.viewEmpty = null;
    target.tvTitle = null;
    target.tvDetail = null;
    target.ivImage = null;
    target.btnAction = null;
    target.tvLinkButton = null;
    target.btnActionSecondary = null;
    target.btnLogin = null;
    target.layoutGuestUser = null;
    target.layContainer = null;
    target.btnAddTeam = null;
  }
}
