package com.norvirex.norvirex.notification;

import android.graphics.Typeface;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.NotificationModel;
import com.norvirex.norvirex.model.NotificationSection;
import com.orhanobut.logger.Logger;

import java.util.List;

/**
 * Sectioned notification list. Header rows are bound by convertHead and item rows by convert, with
 * each item's NotificationModel in item.t.
 */
public class NotificationAdapter extends BaseSectionQuickAdapter<NotificationSection, BaseViewHolder> {

    /**
     * @param layoutResId      The layout resource id of each item.
     * @param sectionHeadResId The section head layout id for each item
     * @param data             The initial items
     */
    public NotificationAdapter(int layoutResId, int sectionHeadResId, List<NotificationSection> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    public void convertHead(BaseViewHolder helper, NotificationSection item) {
        helper.setText(R.id.txtSponsors, item.header);
    }

    @Override
    public void convert(BaseViewHolder helper, final NotificationSection item) {
        NotificationModel notification = item.t;
        helper.setText(R.id.tvMag, notification.getNotificationMsg().trim());
        helper.setText(R.id.tvAgo, notification.getAgo());
        String msg = item.t.getNotificationMsg().trim();
        String linkText = notification.getLinkText();
        TextView tvMsg = helper.getView(R.id.tvMag);

        String time = item.t.getTime();

        // A null type skips the quiz and poll prefixes. The prefix is added before link
        // highlighting, so the highlight index accounts for it.
        if (item.t.getType() != null) {
            boolean isPoll = false;
            boolean isQuiz = false;
            if (item.t.getType().equalsIgnoreCase("ADMIN_NEWSFEED") && item.t.getLinkText().equalsIgnoreCase("quiz")) {
                isQuiz = true;
            }
            if (item.t.getType().equalsIgnoreCase("ADMIN_NEWSFEED") && item.t.getLinkText().equalsIgnoreCase("poll")) {
                isPoll = true;
            }

            if (isQuiz) {
                msg = mContext.getString(R.string.quiz_title) + " " + msg;
            } else if (isPoll) {
                msg = mContext.getString(R.string.poll_title) + " " + msg;
            }
        }

        // Replaces the "((time))" placeholder after reformatting the time from
        // yyyy-MM-dd'T'HH:mm:ss to "dd MMM, hh:mm a".
        if (!Utils.isEmptyString(time) && msg.contains("((time))")) {
            time = Utils.changeDateformate(time, "yyyy-MM-dd'T'HH:mm:ss", "dd MMM, hh:mm a");
            Logger.d("TIME " + time);
            msg = msg.replace("((time))", time);
        }

        // Only the first occurrence of linkText is highlighted. Spans and HTML rendering exclude
        // each other: a message without its link text is parsed as HTML, and the time is never
        // bolded.
        if (!Utils.isEmptyString(linkText) && msg.contains(linkText)) {
            int index = msg.indexOf(linkText);
            Spannable wordtoSpan = new SpannableString(msg);
            wordtoSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.green_background_color)), index, index + linkText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            wordtoSpan.setSpan(new StyleSpan(Typeface.BOLD), index, index + linkText.length(), 0);
            // time here is the formatted value only if the placeholder was replaced. Otherwise it
            // is the raw string.
            if (!Utils.isEmptyString(time) && msg.contains(time)) {
                index = msg.indexOf(time);
                wordtoSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.black_text)), index, index + time.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                wordtoSpan.setSpan(new StyleSpan(Typeface.BOLD), index, index + time.length(), 0);
            }
            tvMsg.setText(wordtoSpan, TextView.BufferType.SPANNABLE);
            // Needed for any clickable spans in the text to receive taps.
            tvMsg.setMovementMethod(LinkMovementMethod.getInstance());
        } else
            tvMsg.setText(Html.fromHtml(msg));

        ImageView imgPlayer = helper.getView(R.id.imgPlayer);
        if (Utils.isEmptyString(item.t.getPhoto()))
            Utils.setImageFromUrl(mContext, "", imgPlayer, true, true, R.drawable.default_player, false, null, "", "");
        else
            Utils.setImageFromUrl(mContext, item.t.getPhoto(), imgPlayer, true, true, -1, false, null, "", "");

        helper.addOnClickListener(R.id.imgPlayer);
        imgPlayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Player-like types open a mini profile. This requires a numeric id and an
                // AppCompatActivity as the adapter context. Other types show the photo full
                // screen.
                if (isPlayerType(item.t.getType())) {
                    Utils.openMiniProfile((AppCompatActivity) mContext, Integer.parseInt(item.t.getId()), null, null);
                } else {
                    Utils.showFullImage(mContext, item.t.getPhoto());
                }
            }
        });
        CardView cardView = helper.getView(R.id.card_view);
        // Unread ground booking types get status colours. All other unread rows share one colour,
        // and read rows are white.
        if (item.t.getStatus().equalsIgnoreCase("UNREAD")) {
            if (item.t.getType().equalsIgnoreCase("GROUND_OWNER_REQUEST")) {
                cardView.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.color_fdecd0));
            } else if (item.t.getType().equalsIgnoreCase("GROUND_SLOT_CONFIRM") || item.t.getType().equalsIgnoreCase("GROUND_PENDING_PAYMENT_RECEIVED")) {
                cardView.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.light_green));
            } else if (item.t.getType().equalsIgnoreCase("GROUND_SLOT_REJECT") || item.t.getType().equalsIgnoreCase("GROUND_SLOT_CANCEL_OWNER") || item.t.getType().equalsIgnoreCase("GROUND_SLOT_CANCEL_USER")) {
                cardView.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.light_red_academy));
            } else {
                cardView.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.unread_notification));
            }
        } else {
            cardView.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        }


    }

    public final boolean isPlayerType(String type) {
        return type.equalsIgnoreCase("PLAYER") || type.equalsIgnoreCase("cricket_profile") || type.equalsIgnoreCase("MY_STATS") || type.equalsIgnoreCase("MY_AWARDS");
    }


    /**
     * Positions at or beyond the list size are ignored. notifyItemRemoved keeps the removal
     * animated without rebinding the whole list.
     */
    public void removeItem(int position) {
        if (getData().size() > position) {
            getData().remove(position);
            notifyItemRemoved(position);
        }
    }
}
