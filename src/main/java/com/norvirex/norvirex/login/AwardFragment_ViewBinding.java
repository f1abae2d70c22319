/*
 * Fills AwardFragment's view fields from the inflated fragment layout and clears them on unbind. A
 * missing view or a wrong type makes the constructor throw an error naming the field, and a second
 * unbind() throws because the target is already released.
 */
package com.norvirex.norvirex.login;

import android.view.View;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.tabs.TabLayout;

public class AwardFragment_ViewBinding implements Unbinder {
  public AwardFragment target;

  public AwardFragment_ViewBinding(AwardFragment target, View source) {
    this.target = target;

    target.txt_error = Utils.findRequiredViewAsType(source, R.id.txtError, "field 'txt_error'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.cardTop = Utils.findRequiredViewAsType(source, R.id.cardTop, "field 'cardTop'", CardView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.leaderPager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    AwardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Releasing the target first is what makes any later unbind() fail the guard above; the
    // fragment then sees null view fields until it binds again.
    this.target = null;

    target.txt_error = null;
    target.progressBar = null;
    target.cardTop = null;
    target.viewPager = null;
    target.tabLayout = null;
  }
}
