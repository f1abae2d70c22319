package com.norvirex.norvirex;

/**
 * Told when a review or a reply to one has been posted.
 */
public interface ReviewListener {
    void onSuccessfulReview();

    void onSuccessfulReply();
}
