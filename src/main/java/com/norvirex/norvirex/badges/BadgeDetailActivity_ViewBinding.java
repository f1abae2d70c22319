/*
 * Binds the views of a badge detail screen onto fields of a BadgeDetailActivity, sends clicks on
 * six of them to its handler methods, and undoes all of this in unbind. The constructor looks up
 * each view by id in the source view and casts it to the field's type, and the description string
 * names the field for any failure. Each view that gets a click listener is also kept in a field of
 * this object, so that unbind can detach the listener later. unbind may run only once: it uses the
 * target field as its marker and throws on a second call.
 */
package com.norvirex.norvirex.badges;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

import nl.dionsegijn.konfetti.KonfettiView;

public class BadgeDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already gone.
   */
  public BadgeDetailActivity target;

  /**
   * Keeps the btnViewAll view so unbind can remove its listener; each of the other view fields
   * does the same for one clickable view.
   */
  public View view7f0a024e;

  public View view7f0a0b91;

  public View view7f0a0223;

  public View view7f0a026f;

  public View view7f0a08ca;

  public View view7f0a0924;

  public BadgeDetailActivity_ViewBinding(final BadgeDetailActivity target, View source) {
    this.target = target;

    View view;
    target.viewEmpty = Utils.findRequiredView(source, R.id.layoutEmptyView, "field 'viewEmpty'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    // The description names both the field and the handler method, so a missing-view error points
    // at both bindings.
    view = Utils.findRequiredView(source, R.id.btnViewAll, "field 'btnViewAll' and method 'btnViewAll'");
    target.btnViewAll = Utils.castView(view, R.id.btnViewAll, "field 'btnViewAll'", Button.class);
    view7f0a024e = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before calling doClick, which
    // forwards the view to the target's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnViewAll(v);
      }
    });
    // layViewAll calls the same btnViewAll handler as the button, so tapping the layout or the
    // button acts the same way.
    view = Utils.findRequiredView(source, R.id.layViewAll, "field 'layViewAll' and method 'btnViewAll'");
    target.layViewAll = Utils.castView(view, R.id.layViewAll, "field 'layViewAll'", RelativeLayout.class);
    view7f0a0b91 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnViewAll(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnShare, "field 'btnShare' and method 'btnShare'");
    target.btnShare = Utils.castView(view, R.id.btnShare, "field 'btnShare'", Button.class);
    view7f0a0223 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnShare(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'btnBack'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageButton.class);
    view7f0a026f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnBack(v);
      }
    });
    // tvAward and ivAward are only looked up and get no click handling, so unbind only nulls them.
    target.tvAward = Utils.findRequiredViewAsType(source, R.id.tvAward, "field 'tvAward'", TextView.class);
    target.ivAward = Utils.findRequiredViewAsType(source, R.id.ivAward, "field 'ivAward'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'ivLeft'");
    target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageButton.class);
    view7f0a08ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ivLeft(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivRight, "field 'ivRight' and method 'ivRight'");
    target.ivRight = Utils.castView(view, R.id.ivRight, "field 'ivRight'", ImageButton.class);
    view7f0a0924 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ivRight(v);
      }
    });
    target.viewPagerBadge = Utils.findRequiredViewAsType(source, R.id.viewPagerBadge, "field 'viewPagerBadge'", ViewPager.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.viewKonfetti = Utils.findRequiredViewAsType(source, R.id.viewKonfetti, "field 'viewKonfetti'", KonfettiView.class);
    target.layMain = Utils.findRequiredViewAsType(source, R.id.layMain, "field 'layMain'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    BadgeDetailActivity target = this.target;
    // A second unbind fails here rather than acting on an activity that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The marker is cleared before the fields are nulled, so any later call is caught by the check
    // above.
    this.target = null;

    target.viewEmpty = null;
    target.tvTitle = null;
    target.tvDetail = null;
    target.ivImage = null;
    target.btnViewAll = null;
    target.layViewAll = null;
    target.btnShare = null;
    target.btnBack = null;
    target.tvAward = null;
    target.ivAward = null;
    target.ivLeft = null;
    target.ivRight = null;
    target.viewPagerBadge = null;
    target.progressBar = null;
    target.viewKonfetti = null;
    target.layMain = null;

    // The kept views still hold their listeners, which refer to the activity, so each listener is
    // removed before its reference is dropped.
    view7f0a024e.setOnClickListener(null);
    view7f0a024e = null;
    view7f0a0b91.setOnClickListener(null);
    view7f0a0b91 = null;
    view7f0a0223.setOnClickListener(null);
    view7f0a0223 = null;
    view7f0a026f.setOnClickListener(null);
    view7f0a026f = null;
    view7f0a08ca.setOnClickListener(null);
    view7f0a08ca = null;
    view7f0a0924.setOnClickListener(null);
    view7f0a0924 = null;
  }
}
