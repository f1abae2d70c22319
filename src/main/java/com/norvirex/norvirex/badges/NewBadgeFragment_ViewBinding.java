/*
 * Finds NewBadgeFragment's views in the given source view and stores the pager and both arrow
 * buttons in the fragment. It then attaches debouncing click listeners that forward to the
 * fragment's handler methods. The five View fields keep the clicked views so their listeners can
 * be removed later. unbind undoes all of this and may run only once.
 */
package com.norvirex.norvirex.badges;

import android.view.View;
import android.widget.ImageButton;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvirex.norvirex.R;

/**
 * Binds NewBadgeFragment's pager and arrows and its arrow, close, view-all and share handlers from
 * raw_dialog_new_badge, as Butter Knife's compiler would, and clears them on unbind.
 */
public class NewBadgeFragment_ViewBinding implements Unbinder {
  public NewBadgeFragment target;

  public View ivLeftView;

  public View ivRightView;

  public View btnCloseView;

  public View btnViewAllView;

  public View btnShareView;

  /**
   * findRequiredView throws when an id is missing from the layout, so binding fails at once
   * instead of leaving a null field; each description string names the field or method in that
   * error.
   */
  public NewBadgeFragment_ViewBinding(final NewBadgeFragment target, View source) {
    this.target = target;

    View view;
    target.viewPagerBadge = Utils.findRequiredViewAsType(source, R.id.viewPagerBadge, "field 'viewPagerBadge'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'ivLeft'");
    target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageButton.class);
    ivLeftView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been posted
    // through, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivLeft(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivRight, "field 'ivRight' and method 'ivRight'");
    target.ivRight = Utils.castView(view, R.id.ivRight, "field 'ivRight'", ImageButton.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivRight(p0);
      }
    });
    // btnClose is bound only for its click, with no field holding it, and it calls btnBack.
    view = Utils.findRequiredView(source, R.id.btnClose, "method 'btnBack'");
    btnCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnBack(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnViewAll, "method 'btnViewAll'");
    btnViewAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnViewAll(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnShare, "method 'btnShare'");
    btnShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnShare(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewBadgeFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPagerBadge = null;
    target.ivLeft = null;
    target.ivRight = null;

    // Listeners are removed from the stored views so those views no longer reach the fragment
    // after unbind.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
    btnViewAllView.setOnClickListener(null);
    btnViewAllView = null;
    btnShareView.setOnClickListener(null);
    btnShareView = null;
  }
}
