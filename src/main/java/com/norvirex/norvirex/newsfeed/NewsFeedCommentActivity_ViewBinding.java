/*
 * Binds the views of the news feed comment screen to a NewsFeedCommentActivity and releases them
 * on unbind. The constructor assigns each required view, found by id in the source, to a field of
 * the activity. It attaches no click listeners and keeps no views of its own, so unbind() only has
 * to null the activity's fields.
 */
package com.norvirex.norvirex.newsfeed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public class NewsFeedCommentActivity_ViewBinding implements Unbinder {
  public NewsFeedCommentActivity target;

  /**
   * Any missing id or mismatched view class makes the lookup throw an IllegalStateException that
   * quotes the field description, and that aborts the binding.
   */
  public NewsFeedCommentActivity_ViewBinding(NewsFeedCommentActivity target, View source) {
    this.target = target;

    // viewEmpty is bound from the layoutEmptyView id as a plain View, with no class check.
    target.viewEmpty = Utils.findRequiredView(source, R.id.layoutEmptyView, "field 'viewEmpty'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.layoutNoInternet = Utils.findRequiredViewAsType(source, R.id.layoutNoInternet, "field 'layoutNoInternet'", LinearLayout.class);
    // The recycleFeed field is filled from the recycleNotification id. The field name and the id
    // differ, so the lookup is what must follow a layout rename.
    target.recycleFeed = Utils.findRequiredViewAsType(source, R.id.recycleNotification, "field 'recycleFeed'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.edtChat = Utils.findRequiredViewAsType(source, R.id.edtChat, "field 'edtChat'", EditText.class);
    target.tvLimit = Utils.findRequiredViewAsType(source, R.id.tvLimit, "field 'tvLimit'", TextView.class);
    target.layChat = Utils.findRequiredViewAsType(source, R.id.layChat, "field 'layChat'", LinearLayout.class);
    target.ivSend = Utils.findRequiredViewAsType(source, R.id.ivSend, "field 'ivSend'", ImageView.class);
    target.tvReceiveNotification = Utils.findRequiredViewAsType(source, R.id.tvReceiveNotification, "field 'tvReceiveNotification'", TextView.class);
    target.layReplay = Utils.findRequiredViewAsType(source, R.id.layReplay, "field 'layReplay'", LinearLayout.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    target.tvReplyTo = Utils.findRequiredViewAsType(source, R.id.tvReplyTo, "field 'tvReplyTo'", TextView.class);
    target.recyclerViewAutoComment = Utils.findRequiredViewAsType(source, R.id.recyclerViewAutoComment, "field 'recyclerViewAutoComment'", RecyclerView.class);
    target.recyclePlayer = Utils.findRequiredViewAsType(source, R.id.recyclePlayer, "field 'recyclePlayer'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NewsFeedCommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 18 fields set by the constructor are nulled; with no listeners attached, nothing else
    // needs undoing.
    target.viewEmpty = null;
    target.tvTitle = null;
    target.tvDetail = null;
    target.ivImage = null;
    target.layoutNoInternet = null;
    target.recycleFeed = null;
    target.swipeLayout = null;
    target.progressBar = null;
    target.edtChat = null;
    target.tvLimit = null;
    target.layChat = null;
    target.ivSend = null;
    target.tvReceiveNotification = null;
    target.layReplay = null;
    target.tvCancel = null;
    target.tvReplyTo = null;
    target.recyclerViewAutoComment = null;
    target.recyclePlayer = null;
  }
}
