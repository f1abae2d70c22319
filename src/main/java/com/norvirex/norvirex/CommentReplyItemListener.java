package com.norvirex.norvirex;

import android.view.View;

import com.norvirex.norvirex.model.NewsfeedComment;

/**
 * Receives taps on the views of a comment's reply rows: the comment, the row of the comment in its
 * list and the position of the reply.
 */
public interface CommentReplyItemListener {
    void onItemChildClick(View view, NewsfeedComment comment, int parentPosition, int position);

    void onItemChildLongClick(View view, NewsfeedComment comment, int parentPosition, int position);
}
