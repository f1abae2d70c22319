/*
 * Connects ScreenCaptureShareFragment to its layout when ButterKnife.bind is called from
 * onCreateView. The constructor looks up the image and layout views and stores them in the
 * fragment's fields. It also attaches click listeners that forward to onWhatsAppClick and
 * onMoreClick. unbind reverses this and can run only once.
 */
package com.norvirex.norvirex;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ScreenCaptureShareFragment_ViewBinding implements Unbinder {
  public ScreenCaptureShareFragment target;

  public View cardWhatsAppView;

  public View cardMoreView;

  @UiThread
  public ScreenCaptureShareFragment_ViewBinding(final ScreenCaptureShareFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws if the view is missing or has another type, naming the field from the given string in
    // the message.
    target.layMain = Utils.findRequiredViewAsType(source, R.id.layMain, "field 'layMain'", LinearLayout.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cardWhatsApp, "method 'onWhatsAppClick'");
    cardWhatsAppView = view;
    // The debouncing listener drops a repeated click that arrives before the first one has been
    // handled. This keeps a quick double tap from starting two shares.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWhatsAppClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.cardMore, "method 'onMoreClick'");
    cardMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreClick();
      }
    });
  }

  @Override
  public void unbind() {
    ScreenCaptureShareFragment target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layMain = null;
    target.ivImage = null;

    // Removing the listeners stops the card views from keeping a reference to the fragment after
    // unbinding.
    cardWhatsAppView.setOnClickListener(null);
    cardWhatsAppView = null;
    cardMoreView.setOnClickListener(null);
    cardMoreView = null;
  }
}
