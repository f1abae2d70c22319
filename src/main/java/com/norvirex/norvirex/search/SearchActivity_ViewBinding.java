/*
 * Connects the search activity's view fields to the views of its layout. The constructor looks up
 * each id in the source view and assigns the view to the target's field. unbind later sets all
 * those fields back to null, so the activity stops holding its views. The constructor must run
 * before the fields are used, and unbind may run only once.
 */
package com.norvirex.norvirex.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.norvirex.R;

/**
 * Fills the search picker's view fields from its layout and clears them again on unbind.
 */
public class SearchActivity_ViewBinding implements Unbinder {
  public SearchActivity target;

  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is missing or the view has
    // another type, so a mismatched layout fails at binding time.
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtToolSearch, "field 'edtSearch'", EditText.class);
    target.ivback = Utils.findRequiredViewAsType(source, R.id.imgToolBack, "field 'ivback'", ImageView.class);
    target.ivCross = Utils.findRequiredViewAsType(source, R.id.imgToolCross, "field 'ivCross'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list_search, "field 'recyclerView'", RecyclerView.class);
    target.recyclerViewMyNetwork = Utils.findRequiredViewAsType(source, R.id.recyclerViewMyNetwork, "field 'recyclerViewMyNetwork'", RecyclerView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    // Ids and field names do not line up one to one: txt_empty fills tvAddNew, while the id
    // tvAddNew fills tvAddNewNoData.
    target.tvAddNew = Utils.findRequiredViewAsType(source, R.id.txt_empty, "field 'tvAddNew'", TextView.class);
    target.tvAddNewNoData = Utils.findRequiredViewAsType(source, R.id.tvAddNew, "field 'tvAddNewNoData'", TextView.class);
    target.layNoData = Utils.findRequiredViewAsType(source, R.id.layNoData, "field 'layNoData'", RelativeLayout.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.txt_no_data, "field 'tvNodata'", TextView.class);
    target.dialogProgressBar = Utils.findRequiredViewAsType(source, R.id.dialogProgressBar, "field 'dialogProgressBar'", ProgressBar.class);
    // cardView is taken as a plain View, with no type check.
    target.cardView = Utils.findRequiredView(source, R.id.card, "field 'cardView'");
    target.layTabBar = Utils.findRequiredViewAsType(source, R.id.layTabBar, "field 'layTabBar'", LinearLayout.class);
    target.btnDone = Utils.findRequiredViewAsType(source, R.id.btnDone, "field 'btnDone'", Button.class);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first releases the activity from this object as well as from its fields.
    this.target = null;

    target.edtSearch = null;
    target.ivback = null;
    target.ivCross = null;
    target.recyclerView = null;
    target.recyclerViewMyNetwork = null;
    target.viewPager = null;
    target.tabLayout = null;
    target.tvAddNew = null;
    target.tvAddNewNoData = null;
    target.layNoData = null;
    target.tvNodata = null;
    target.dialogProgressBar = null;
    target.cardView = null;
    target.layTabBar = null;
    target.btnDone = null;
  }
}
