/*
 * Wires the premium fragment's three banner images to their fields, and its three cards to the
 * fragment's click methods. The constructor looks up each view by id and attaches a debouncing
 * click listener that forwards to cardPower, cardSuper or cardWhite. The card views are kept in
 * fields so that unbind() can detach their listeners along with clearing the fragment's fields.
 */
package com.norvirex.norvirex.tournament;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvirex.norvirex.R;

public class PremiumFragment_ViewBinding implements Unbinder {
  public PremiumFragment target;

  /**
   * Kept only so unbind() can remove the click listener set on this card.
   */
  public View cardPowerView;

  public View cardSuperView;

  public View cardWhiteView;

  public PremiumFragment_ViewBinding(final PremiumFragment target, View source) {
    this.target = target;

    target.imgPower = Utils.findRequiredViewAsType(source, R.id.imgPower, "field 'imgPower'", ImageView.class);
    target.imgSuper = Utils.findRequiredViewAsType(source, R.id.imgSuper, "field 'imgSuper'", ImageView.class);
    target.imgWhite = Utils.findRequiredViewAsType(source, R.id.imgWhite, "field 'imgWhite'", ImageView.class);
    View view;
    // The description "method 'cardPower'" shows in the error if the layout has no cardPower id.
    view = Utils.findRequiredView(source, R.id.cardPower, "method 'cardPower'");
    cardPowerView = view;
    // ButterKnife's debouncing listener drops further clicks that arrive before the first one has
    // been handled, so a double tap opens the feature screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cardPower(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardSuper, "method 'cardSuper'");
    cardSuperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cardSuper(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardWhite, "method 'cardWhite'");
    cardWhiteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cardWhite(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PremiumFragment target = this.target;
    // A second call throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPower = null;
    target.imgSuper = null;
    target.imgWhite = null;

    // Removing the listener stops a late tap from calling into a fragment whose view is gone.
    cardPowerView.setOnClickListener(null);
    cardPowerView = null;
    cardSuperView.setOnClickListener(null);
    cardSuperView = null;
    cardWhiteView.setOnClickListener(null);
    cardWhiteView = null;
  }
}
