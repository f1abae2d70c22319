/*
 * Connects ShareBottomSheetFragment to its layout when ButterKnife.bind runs in onCreateView. The
 * constructor stores the layout and progress bar in the fragment's fields. It also attaches
 * debouncing click listeners to five cards, each of which calls the handler with the matching
 * name. unbind clears the fields and listeners, and it throws on a second call.
 */
package com.norvirex.norvirex;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ShareBottomSheetFragment_ViewBinding implements Unbinder {
  public ShareBottomSheetFragment target;

  public View cardWhatsAppView;

  public View cardFacebookView;

  public View cardInstagramView;

  public View cardTwitterView;

  public View cardMoreView;

  @UiThread
  public ShareBottomSheetFragment_ViewBinding(final ShareBottomSheetFragment target, View source) {
    this.target = target;

    View view;
    // Both lookups throw if the view is missing from the layout or has another type. The quoted
    // string names the field in that message.
    target.layMain = Utils.findRequiredViewAsType(source, R.id.layMain, "field 'layMain'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.cardWhatsApp, "method 'onWhatsAppClick'");
    cardWhatsAppView = view;
    // Each listener ignores a repeated click that arrives before the first one is handled, so one
    // tap starts at most one share.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWhatsAppClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.cardFacebook, "method 'onFacebookClick'");
    cardFacebookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFacebookClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.cardInstagram, "method 'onInstagramClick'");
    cardInstagramView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInstagramClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.cardTwitter, "method 'onTwitterClick'");
    cardTwitterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTwitterClick();
      }
    });
    // This is the same onMoreClick that onCreateView calls directly. Here it runs only when the
    // card is tapped.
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
    ShareBottomSheetFragment target = this.target;
    // target is cleared first, so a second unbind call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layMain = null;
    target.progressBar = null;

    // Each listener is removed before its reference is dropped, so the card views no longer keep
    // the fragment reachable.
    cardWhatsAppView.setOnClickListener(null);
    cardWhatsAppView = null;
    cardFacebookView.setOnClickListener(null);
    cardFacebookView = null;
    cardInstagramView.setOnClickListener(null);
    cardInstagramView = null;
    cardTwitterView.setOnClickListener(null);
    cardTwitterView = null;
    cardMoreView.setOnClickListener(null);
    cardMoreView = null;
  }
}
