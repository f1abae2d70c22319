/*
 * Looks up the views of a MatchesMyMatchesFragment layout, stores them in the fragment's fields
 * and routes ivImage clicks to blackStatClicked; unbind clears all of it. Several field names
 * differ from their layout ids: vHide gets layoutGuestUser, txt_error gets txtError, and the
 * m-prefixed fields get viewEmpty, tvTitle, tvDetail and ivImage. After unbind, target is null and
 * a second unbind throws.
 */
package com.norvirex.norvirex;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;

public class MatchesMyMatchesFragment_ViewBinding implements Unbinder {
  public MatchesMyMatchesFragment target;

  /**
   * Keeps the ivImage view reachable after target.mIvImage is nulled, so its click listener can
   * still be removed.
   */
  public View view7f0a0857;

  public MatchesMyMatchesFragment_ViewBinding(final MatchesMyMatchesFragment target,
      View source) {
    this.target = target;

    // A missing id or mismatched view type throws here; the quoted string only labels the field in
    // that error message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rvMatches, "field 'recyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.txt_error = Utils.findRequiredViewAsType(source, R.id.txtError, "field 'txt_error'", TextView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btnLogin, "field 'btnLogin'", Button.class);
    target.vHide = Utils.findRequiredView(source, R.id.layoutGuestUser, "field 'vHide'");
    target.mViewEmpty = Utils.findRequiredView(source, R.id.viewEmpty, "field 'viewEmpty'");
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.mTvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
    // The description names both field and handler because this single lookup feeds the mIvImage
    // cast and the click wiring.
    View view = Utils.findRequiredView(source, R.id.ivImage, "field 'ivImage' and method 'blackStatClicked'");
    target.mIvImage = Utils.castView(view, R.id.ivImage, "field 'ivImage'", ImageView.class);
    view7f0a0857 = view;
    // Debounced so rapid repeated taps on the image run blackStatClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.blackStatClicked();
      }
    });
    target.btnAction = Utils.findRequiredViewAsType(source, R.id.btnAction, "field 'btnAction'", Button.class);
    target.btnActionSecondary = Utils.findRequiredViewAsType(source, R.id.btnActionSecondary, "field 'btnActionSecondary'", Button.class);
    target.tvLinkButton = Utils.findRequiredViewAsType(source, R.id.tvLinkButton, "field 'tvLinkButton'", TextView.class);
    target.layRoot = Utils.findRequiredViewAsType(source, R.id.layRoot, "field 'layRoot'", RelativeLayout.class);
    target.layContainer = Utils.findRequiredViewAsType(source, R.id.layContainer, "field 'layContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MatchesMyMatchesFragment target = this.target;
    // Stops a second unbind, which would otherwise null fields with no target to hold them.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.progressBar = null;
    target.txt_error = null;
    target.mSwipeRefreshLayout = null;
    target.btnLogin = null;
    target.vHide = null;
    target.mViewEmpty = null;
    target.mTvTitle = null;
    target.mTvDetail = null;
    target.mIvImage = null;
    target.btnAction = null;
    target.btnActionSecondary = null;
    target.tvLinkButton = null;
    target.layRoot = null;
    target.layContainer = null;

    // Detaches the listener so the view no longer references the fragment through the anonymous
    // listener.
    view7f0a0857.setOnClickListener(null);
    view7f0a0857 = null;
  }
}
