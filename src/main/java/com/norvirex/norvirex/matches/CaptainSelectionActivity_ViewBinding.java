/*
 * Connects CaptainSelectionActivity's view fields to the inflated layout by id and routes
 * Done-button clicks to its btnDonePlayingSquad method. unbind clears those fields and the click
 * listener, and a second unbind throws.
 */
package com.norvirex.norvirex.matches;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvirex.android.view.Button;
import com.norvirex.norvirex.R;
import com.google.android.material.tabs.TabLayout;

public class CaptainSelectionActivity_ViewBinding implements Unbinder {
  public CaptainSelectionActivity target;

  /**
   * Kept separately so unbind can still detach the click listener after the target's own button
   * field is cleared.
   */
  public View btnDonePlayingSquadView;

  public CaptainSelectionActivity_ViewBinding(final CaptainSelectionActivity target, View source) {
    this.target = target;

    View view;
    // Throws with the quoted field description if the id is missing from the layout or has another
    // type.
    target.recyclerCaptain = Utils.findRequiredViewAsType(source, R.id.recyclerCaptain, "field 'recyclerCaptain'", RecyclerView.class);
    target.recyclerWicketKeeper = Utils.findRequiredViewAsType(source, R.id.recyclerWicketKeeper, "field 'recyclerWicketKeeper'", RecyclerView.class);
    target.recyclerSubstitute = Utils.findRequiredViewAsType(source, R.id.recyclerSubstitute, "field 'recyclerSubstitute'", RecyclerView.class);
    target.laySubstitute = Utils.findRequiredViewAsType(source, R.id.laySubstitute, "field 'laySubstitute'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnDonePlayingSquad, "field 'btnDonePlayingSquad' and method 'btnDonePlayingSquad'");
    target.btnDonePlayingSquad = Utils.castView(view, R.id.btnDonePlayingSquad, "field 'btnDonePlayingSquad'", Button.class);
    btnDonePlayingSquadView = view;
    // The debouncing listener ignores repeated clicks in quick succession, so one tap finishes the
    // activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.btnDonePlayingSquad(clickedView);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    CaptainSelectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind hits the exception above.
    this.target = null;

    target.recyclerCaptain = null;
    target.recyclerWicketKeeper = null;
    target.recyclerSubstitute = null;
    target.laySubstitute = null;
    target.btnDonePlayingSquad = null;
    target.viewPager = null;
    target.tabLayout = null;

    btnDonePlayingSquadView.setOnClickListener(null);
    btnDonePlayingSquadView = null;
  }
}
