/*
 * Wires SuggestedPlayerActivity's @BindView fields for ButterKnife. The constructor looks up each
 * id in the source view, casts it where a type is given, and stores it in the matching field.
 * unbind clears the stored activity and sets every one of those fields back to null.
 */
package com.norvirex.norvirex.newsfeed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public class SuggestedPlayerActivity_ViewBinding implements Unbinder {
  public SuggestedPlayerActivity target;

  public SuggestedPlayerActivity_ViewBinding(SuggestedPlayerActivity target, View source) {
    this.target = target;

    // findRequiredView fails when the id is missing from the layout, and the quoted field name
    // identifies it in the error. viewEmpty is a plain View, so no typed cast is needed.
    target.viewEmpty = Utils.findRequiredView(source, R.id.layoutEmptyView, "field 'viewEmpty'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.layoutNoInternet = Utils.findRequiredViewAsType(source, R.id.layoutNoInternet, "field 'layoutNoInternet'", LinearLayout.class);
    // The field recyclePlayers is bound to the layout id recycleNotification.
    target.recyclePlayers = Utils.findRequiredViewAsType(source, R.id.recycleNotification, "field 'recyclePlayers'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.btnFindFriends = Utils.findRequiredViewAsType(source, R.id.btnFindFriends, "field 'btnFindFriends'", Button.class);
  }

  @Override
  public void unbind() {
    SuggestedPlayerActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call before the fields are
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewEmpty = null;
    target.tvTitle = null;
    target.tvDetail = null;
    target.ivImage = null;
    target.layoutNoInternet = null;
    target.recyclePlayers = null;
    target.progressBar = null;
    target.btnFindFriends = null;
  }
}
