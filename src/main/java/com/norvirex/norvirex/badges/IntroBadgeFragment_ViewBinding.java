/*
 * Connects IntroBadgeFragment's annotated fields and click methods to views in the given layout.
 * The constructor finds each required view, assigns the fields and sets the click listeners, and
 * unbind reverses all of it. Each click goes through DebouncingOnClickListener, which drops a
 * rapid repeat click.
 */
package com.norvirex.norvirex.badges;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public class IntroBadgeFragment_ViewBinding implements Unbinder {
  public IntroBadgeFragment target;

  public View btnAllBadgesView;

  public View imgBadgeView;

  public View btnCloseView;

  public IntroBadgeFragment_ViewBinding(final IntroBadgeFragment target, View source) {
    this.target = target;

    View view;
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
    // findRequiredView throws when the id is missing from the layout, and its message names the
    // field and method that needed it.
    view = Utils.findRequiredView(source, R.id.btnAllBadges, "field 'btnAllBadges' and method 'btnAllBadges'");
    target.btnAllBadges = Utils.castView(view, R.id.btnAllBadges, "field 'btnAllBadges'", Button.class);
    btnAllBadgesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnAllBadges(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBadge, "field 'imgBadge' and method 'ivLastBadge'");
    target.imgBadge = Utils.castView(view, R.id.imgBadge, "field 'imgBadge'", ImageView.class);
    imgBadgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivLastBadge(p0);
      }
    });
    // btnClose has no field, only a click handler, so the binding keeps just its view for unbind.
    view = Utils.findRequiredView(source, R.id.btnClose, "method 'btnBack'");
    btnCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnBack(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IntroBadgeFragment target = this.target;
    // unbind may run only once, because a second call finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDetail = null;
    target.btnAllBadges = null;
    target.imgBadge = null;

    // Listeners are cleared so that the views no longer call into the fragment.
    btnAllBadgesView.setOnClickListener(null);
    btnAllBadgesView = null;
    imgBadgeView.setOnClickListener(null);
    imgBadgeView = null;
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
  }
}
