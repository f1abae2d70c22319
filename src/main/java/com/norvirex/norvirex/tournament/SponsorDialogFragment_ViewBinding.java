/*
 * Binds the sponsor dialog's pager, arrows and visit button to its fields, and the arrows and
 * close button to its click methods. The arrows are looked up once and serve as both field and
 * click target, while the close button has only a handler and the visit button only a field.
 * unbind() clears the fields and removes the listeners it set.
 */
package com.norvirex.norvirex.tournament;

import android.view.View;
import android.widget.ImageButton;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvirex.android.view.Button;
import com.norvirex.norvirex.R;

public class SponsorDialogFragment_ViewBinding implements Unbinder {
  public SponsorDialogFragment target;

  public View ivLeftView;

  public View ivRightView;

  /**
   * The close button has no field on the fragment, so this reference exists only to remove its
   * listener in unbind().
   */
  public View btnCloseView;

  public SponsorDialogFragment_ViewBinding(final SponsorDialogFragment target, View source) {
    this.target = target;

    target.viewPagerBadge = Utils.findRequiredViewAsType(source, R.id.viewPagerBadge, "field 'viewPagerBadge'", ViewPager.class);
    View view;
    // One lookup serves both the ivLeft field and the ivLeft click method, which is why the
    // description names both.
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'ivLeft'");
    // castView checks that the found view is an ImageButton, and fails with the field description
    // if it is not.
    target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageButton.class);
    ivLeftView = view;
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
    // Bound as a field only. Its click listener is set by the fragment itself in onCreateView.
    target.btnVisitSite = Utils.findRequiredViewAsType(source, R.id.btnVisitSite, "field 'btnVisitSite'", Button.class);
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
    SponsorDialogFragment target = this.target;
    // Throws on a second call, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPagerBadge = null;
    target.ivLeft = null;
    target.ivRight = null;
    target.btnVisitSite = null;

    // Detaching the listeners stops debounced clicks from reaching the fragment after its view is
    // gone.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
  }
}
