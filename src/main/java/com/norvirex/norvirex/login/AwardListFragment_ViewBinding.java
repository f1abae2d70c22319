/*
 * Looks up each view of the award list layout by id and stores it in the matching
 * AwardListFragment field when binding. unbind clears those fields and releases the fragment, and
 * a second unbind call throws.
 */
package com.norvirex.norvirex.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public class AwardListFragment_ViewBinding implements Unbinder {
  public AwardListFragment target;

  public AwardListFragment_ViewBinding(AwardListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if an id is missing from the inflated layout or has a different
    // view class, and the field name string is used in that error.
    target.recyclerAward = Utils.findRequiredViewAsType(source, R.id.rvTeams, "field 'recyclerAward'", RecyclerView.class);
    target.txt_error = Utils.findRequiredViewAsType(source, R.id.txtError, "field 'txt_error'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.viewEmpty = Utils.findRequiredView(source, R.id.viewEmpty, "field 'viewEmpty'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rtlMainContainer, "field 'rlMain'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AwardListFragment target = this.target;
    // target is nulled after the first unbind, so this check is what makes a repeated unbind an
    // error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from keeping the destroyed view hierarchy alive.
    target.recyclerAward = null;
    target.txt_error = null;
    target.progressBar = null;
    target.viewEmpty = null;
    target.tvTitle = null;
    target.tvDetail = null;
    target.ivImage = null;
    target.rlMain = null;
  }
}
