/*
 * Receives clicks and long clicks on a child view of a comment reply, with the comment and two
 * positions.
 */
package com.norvirex.norvirex.proclub;

import android.view.View;

import com.norvirex.norvirex.proclub.model.ProClubComment;

public interface ProClubCommentReplyItemListener {
    void onItemChildClick(View view, ProClubComment comment, int position, int childPosition);

    void onItemChildLongClick(View view, ProClubComment comment, int position, int childPosition);
}
