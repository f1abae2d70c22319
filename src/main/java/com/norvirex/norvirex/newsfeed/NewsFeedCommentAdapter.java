/*
 * Binds newsfeed comments into rows and, for top-level comments, nests a second instance of the
 * same adapter to show each comment's replies. The isReplay flag picks the mode. For top-level
 * holders, onCreateDefViewHolder sets up a vertical reply list, and convert then gives that list a
 * fresh reply-mode adapter over item.getComments(). Child clicks inside reply rows go to the
 * context's CommentReplyItemListener, together with the parent row's layout position and the
 * reply's own position, so the listener can find both the comment and the reply.
 */
package com.norvirex.norvirex.newsfeed;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.CommentReplyItemListener;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.NewsfeedComment;
import com.orhanobut.logger.Logger;

import java.util.List;

public class NewsFeedCommentAdapter extends BaseQuickAdapter<NewsfeedComment, BaseViewHolder> {

    public Context context;
    /**
     * While true, which is the default, convert shows layReplay and imgMenu on every row; setGone
     * with false would remove them instead.
     */
    public boolean isShowReReplay =true;
    /**
     * True for the nested reply adapter. In that mode it skips the reply-list setup in
     * onCreateDefViewHolder and the reply-count, previous-reply and nested-list branches in
     * convert.
     */
    public boolean isReplay;

    /**
     * Set from the context only when the context implements CommentReplyItemListener; otherwise it
     * stays null and child clicks on reply rows are ignored.
     */
    public CommentReplyItemListener listener;

    public NewsFeedCommentAdapter(Context context, int layoutResId, List<NewsfeedComment> data, boolean isReplay) {
        super(layoutResId, data);
        this.context = context;
        this.isReplay = isReplay;
        if (context instanceof CommentReplyItemListener)
            listener = (CommentReplyItemListener) context;
    }

    @Override
    public BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder mBaseViewHolder = super.onCreateDefViewHolder(parent, viewType);
        // Reply-mode holders return here and never touch recyclerReply, so only top-level rows
        // host a nested list.
        if (isReplay)
            return mBaseViewHolder;
        RecyclerView recyclerReply = mBaseViewHolder.getView(R.id.recyclerReply);
        recyclerReply.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        // With no item animator, changes in the nested reply list are applied without animation.
        recyclerReply.setItemAnimator(null);

        // The touch listener is attached once per holder. Because it captures mBaseViewHolder,
        // getLayoutPosition() is read at click time and gives the parent row's current position
        // even after the holder is reused.
        recyclerReply.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                // Passes the reply from the nested adapter's data, the parent row's position and
                // the reply's position. For example, tapping the second reply under the fourth
                // comment gives 3 and 1.
                if (listener != null)
                    listener.onItemChildClick(view, (NewsfeedComment) adapter.getData().get(position), mBaseViewHolder.getLayoutPosition(), position);
            }

            @Override
            public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildLongClick(adapter, view, position);
                if (listener != null)
                    listener.onItemChildLongClick(view, (NewsfeedComment) adapter.getData().get(position), mBaseViewHolder.getLayoutPosition(), position);
            }
        });

        return mBaseViewHolder;
    }

    @Override
    public void convert(BaseViewHolder helper, final NewsfeedComment item) {
        helper.setText(R.id.tvUserName, item.getName());
        TextView tvComment = helper.getView(R.id.tvComment);

        Logger.d("Comment text " + item.getComment() + "  adapter tags " + item.getTaggedUsers());
        tvComment.setText(item.getComment());
        // LinkMovementMethod makes links and clickable spans inside the comment text respond to
        // taps; the tagged users are stored as the view's tag.
        tvComment.setMovementMethod(LinkMovementMethod.getInstance());
        tvComment.setTag(item.getTaggedUsers());

        helper.setText(R.id.tvAgo, item.getTimeAgo());

        // Registering these ids lets BaseQuickAdapter report taps on them as item child clicks;
        // tvLike gets both a click and a long-click.
        helper.addOnClickListener(R.id.tvUserName);
        helper.addOnClickListener(R.id.ivProfile);
        helper.addOnClickListener(R.id.imgMenu);
        helper.addOnClickListener(R.id.tvLike);
        helper.addOnClickListener(R.id.tvReply);
        helper.addOnClickListener(R.id.layLikes);
        helper.addOnLongClickListener(R.id.tvLike);

        helper.setGone(R.id.layReplay, isShowReReplay);
        helper.setGone(R.id.imgMenu, isShowReReplay);

        TextView tvLike = helper.getView(R.id.tvLike);
        Utils.setImageFromUrl(mContext, item.getProfilePhoto(), (ImageView) helper.getView(R.id.ivProfile), true, true, -1, false, null, "s", "user_profile/");
        Utils.getReactionResource(mContext, item, tvLike);
        if (!isReplay) {
            helper.addOnClickListener(R.id.tvPreviousReply);
            // The dot separator is shown only when the comment has both replies and reactions.
            if (item.getTotalReply() > 0) {
                if (item.getTotalReaction() > 0) {
                    helper.setGone(R.id.ivDot, true);
                } else {
                    helper.setGone(R.id.ivDot, false);
                }
                // A count of exactly one uses the singular string resource, and any higher count
                // uses the plural one; both receive the count as text.
                if (item.getTotalReply() == 1) {
                    helper.setText(R.id.tvTotalReply, mContext.getString(R.string.replay, String.valueOf(item.getTotalReply())));
                } else {
                    helper.setText(R.id.tvTotalReply, mContext.getString(R.string.replies, String.valueOf(item.getTotalReply())));
                }

            } else {
                helper.setGone(R.id.ivDot, false);
                helper.setText(R.id.tvTotalReply, "");
            }
            // The older-replies link appears only when a reply page exists, reports a next page,
            // and that page number is above zero.
            if (item.getReplayPage() != null && item.getReplayPage().hasNextPage() && (item.getReplayPage().getNextPage() > 0)) {
                helper.setGone(R.id.tvPreviousReply, true);
            } else {
                helper.setGone(R.id.tvPreviousReply, false);
            }
            if (item.getComments().size() > 0) {
                helper.setGone(R.id.recyclerReply, true);
                // A new reply-mode adapter is built on each bind that has replies, so the nested
                // list shows the current item's getComments().
                NewsFeedCommentAdapter commentAdapter = new NewsFeedCommentAdapter(context, R.layout.raw_news_feed_comment_reply
                        , item.getComments(), true);
                RecyclerView recyclerReply = helper.getView(R.id.recyclerReply);
                recyclerReply.setAdapter(commentAdapter);
                Logger.d("comment.getReplayPosition() " + item.getReplayPosition());
                Logger.d("comment.getReplayPosition() " + item.getReplayPosition());
            } else {
                // With no loaded replies, the nested list is hidden.
                helper.setGone(R.id.recyclerReply, false);

            }

        }


        // With more than one reaction, the two top icons are requested. A zero entry means no icon
        // for that slot, so the other icon moves into ivLike1 and ivLike2 is hidden; for example,
        // {0, X} shows only X in ivLike1.
        if ((item.getTotalReaction() > 0)) {
            if (item.getTotalReaction() > 1) {
                helper.setGone(R.id.ivLike1, true);
                helper.setGone(R.id.ivLike2, true);
                //get top reaction
                int[] ivResource = Utils.getMyReactionIcon(item, 2);
                if (ivResource[0] == 0) {
                    helper.setGone(R.id.ivLike2, false);
                    helper.setImageResource(R.id.ivLike1, ivResource[1]);
                } else if (ivResource[1] == 0) {
                    helper.setGone(R.id.ivLike2, false);
                    helper.setImageResource(R.id.ivLike1, ivResource[0]);
                } else {
                    helper.setImageResource(R.id.ivLike1, ivResource[0]);
                    helper.setImageResource(R.id.ivLike2, ivResource[1]);
                }
            } else {
                // A single reaction uses only the first icon slot.
                helper.setGone(R.id.ivLike1, true);
                helper.setGone(R.id.ivLike2, false);

                //get top reaction
                int[] ivResource = Utils.getMyReactionIcon(item, 1);
                helper.setImageResource(R.id.ivLike1, ivResource[0]);
            }
            helper.setText(R.id.tvTotalLikes, String.valueOf(item.getTotalReaction()));
        } else {
            // With no reactions, the count is empty and both icon slots are removed.
            helper.setText(R.id.tvTotalLikes, "");
            helper.setGone(R.id.ivLike1, false);
            helper.setGone(R.id.ivLike2, false);
        }
    }

}
