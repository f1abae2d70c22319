/*
 * Wires the views of a MediaFragment's layout into its fields and later clears them. The
 * constructor looks up each view by ID under the given root and stores it on the target. unbind
 * nulls the same fields and can run only once.
 */
package com.norvirex.norvirex.scorecard;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public class MediaFragment_ViewBinding implements Unbinder {
  public MediaFragment target;

  /**
   * Each lookup throws if the ID is not found under source or the view is not of the requested
   * type, and the quoted field name appears in that error message. layoutNoMedia and viewEmpty are
   * stored as plain Views, so no type check applies to them.
   */
  public MediaFragment_ViewBinding(MediaFragment target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.layoutNoMedia = Utils.findRequiredView(source, R.id.layout_no_media, "field 'layoutNoMedia'");
    target.viewEmpty = Utils.findRequiredView(source, R.id.viewEmpty, "field 'viewEmpty'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.btnAction = Utils.findRequiredViewAsType(source, R.id.btnAction, "field 'btnAction'", Button.class);
    target.btnTakePhoto = Utils.findRequiredViewAsType(source, R.id.btnTakePhoto, "field 'btnTakePhoto'", Button.class);
  }

  @Override
  public void unbind() {
    MediaFragment target = this.target;
    // A second call finds target already null and throws here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.mSwipeRefreshLayout = null;
    target.layoutNoMedia = null;
    target.viewEmpty = null;
    target.tvTitle = null;
    target.tvDetail = null;
    target.ivImage = null;
    target.btnAction = null;
    target.btnTakePhoto = null;
  }
}
