/*
 * Fills list rows for video streams in one of two layouts chosen by isThumb. Thumbnail mode sets
 * the title, a description, a thumbnail image, a coloured status badge and a duration label; the
 * other mode sets only the stream name. The play icon is shown in both modes. A stream with no
 * name is labelled with its one-based row position.
 */
package com.norvirex.norvirex.scorecard;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.StreamDetails;
import com.orhanobut.logger.Logger;

import java.util.List;

public class MatchYoutubeVideAdapter extends BaseQuickAdapter<StreamDetails, BaseViewHolder> {

    public Context context;
    public boolean isThumb;

    /**
     * The screenWidth argument is handed to BaseQuickAdapter as its first constructor argument,
     * which that library uses as the item layout resource id.
     */
    public MatchYoutubeVideAdapter(Context context, List<StreamDetails> playerList, int screenWidth, boolean isThumb) {
        super(screenWidth, playerList);
        this.context = context;
        this.isThumb = isThumb;
    }

    @Override
    public void convert(BaseViewHolder helper, StreamDetails media) {
        // Only looked up in thumbnail mode, where the status branches below use it.
        CardView cardStatus = null;
        if (isThumb) {
            cardStatus = helper.getView(R.id.cardStatus);
            helper.setText(R.id.tvTitle, "");
            // Example: an unnamed stream in the first row (layout position 0) gets video_stream
            // formatted with "1".
            helper.setText(R.id.tvDescription, Utils.isEmptyString(media.getStreamName()) ? context.getString(R.string.video_stream, String.valueOf(helper.getLayoutPosition() + 1)) :
                    media.getStreamName());
            if (!Utils.isEmptyString(media.getStreamingUrl())) {
                // The streaming URL value is formatted into the youtube_thumb_url string resource
                // to build the image address; an empty value falls back to a fixed thumbnail.
                Utils.setImageFromUrl(context, context.getString(R.string.youtube_thumb_url, media.getStreamingUrl()), helper.getView(R.id.imgMedia), true, true, -1, false,
                        null, "", "");
            } else {
                Utils.setImageFromUrl(context, "https://media.norvirex.in/android_resources/fb-live-stream-thumb-01.jpg", helper.getView(R.id.imgMedia), true, true, -1, false,
                        null, "", "");
            }
            Logger.d("media.getStatus() " + media.getStatus());
            // Rows are recycled, so the blinking dot and the badge are reset to hidden before the
            // status decides what to show; here setGone(id, true) shows a view and false hides it.
            helper.getView(R.id.ivDot).clearAnimation();
            helper.setGone(R.id.ivDot, false);
            helper.setGone(R.id.cardStatus, false);
            // Status is matched case-insensitively against three values. Any other status leaves
            // the badge and dot hidden. Only "Live" shows the dot and starts it blinking.
            if (media.getStatus().equalsIgnoreCase("Scheduled")) {
                helper.setGone(R.id.cardStatus, true);
                cardStatus.setCardBackgroundColor(ContextCompat.getColor(context, R.color.orange_light));
                helper.setText(R.id.tvStreamStatus, media.getStatus());
            } else if (media.getStatus().equalsIgnoreCase("Completed")) {
                cardStatus.setCardBackgroundColor(ContextCompat.getColor(context, R.color.match_team_b_bg_color));
                helper.setText(R.id.tvStreamStatus, media.getStatus());
                helper.setGone(R.id.cardStatus, true);
            } else if (media.getStatus().equalsIgnoreCase("Live")) {
                cardStatus.setCardBackgroundColor(ContextCompat.getColor(context, R.color.red_text));
                helper.setText(R.id.tvStreamStatus, media.getStatus());
                helper.setGone(R.id.ivDot, true);
                setAnimation(helper.getView(R.id.ivDot));
                helper.setGone(R.id.cardStatus, true);

            }

            Logger.d("IS VISISBLE " + (cardStatus.getVisibility() == View.VISIBLE));
            // The duration label is shown only when the duration is non-empty.
            helper.setGone(R.id.tvZone, !Utils.isEmptyString(media.getDuration()));
            helper.setText(R.id.tvZone, media.getDuration());

        } else {
            helper.setText(R.id.tvStreamName, Utils.isEmptyString(media.getStreamName()) ? context.getString(R.string.video_stream, String.valueOf(helper.getLayoutPosition() + 1)) :
                    media.getStreamName());

        }

        helper.setGone(R.id.ivPlay, true);


    }

    /**
     * Attaches the blink animation to the view; convert calls clearAnimation on the dot before
     * rebinding, so a recycled row does not keep blinking.
     */
    public final void setAnimation(View viewToAnimate)
    {
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.blink);
            viewToAnimate.setAnimation(animation);

    }
}
