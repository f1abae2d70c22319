/*
 * Binds AssociationActivity's view fields by id from a root view and clears them again on unbind.
 * Each lookup is required, so a missing id or a wrong view type fails at bind time with a message
 * naming the field. unbind can run once: it drops the target reference before nulling the fields
 * and throws if called again.
 */
package com.norvirex.norvirex.association;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.norvirex.R;
import com.google.android.material.tabs.TabLayout;

public class AssociationActivity_ViewBinding implements Unbinder {
  public AssociationActivity target;

  public AssociationActivity_ViewBinding(AssociationActivity target, View source) {
    this.target = target;

    target.mainRel = Utils.findRequiredViewAsType(source, R.id.mainLayoutForTab, "field 'mainRel'", RelativeLayout.class);
    target.btnRetry = Utils.findRequiredViewAsType(source, R.id.btnRetry, "field 'btnRetry'", Button.class);
    // vHide is bound as a plain View, so any view type is accepted for that id.
    target.vHide = Utils.findRequiredView(source, R.id.layoutNoInternet, "field 'vHide'");
    target.pagerAssociation = Utils.findRequiredViewAsType(source, R.id.pagerNews, "field 'pagerAssociation'", ViewPager.class);
    target.tabLayoutAssociation = Utils.findRequiredViewAsType(source, R.id.tabLayoutTournament, "field 'tabLayoutAssociation'", TabLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    AssociationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainRel = null;
    target.btnRetry = null;
    target.vHide = null;
    target.pagerAssociation = null;
    target.tabLayoutAssociation = null;
    target.toolbar = null;
  }
}
