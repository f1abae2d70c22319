/*
 * Binds a list of ball-by-ball commentary entries to highlight video rows in a RecyclerView. Each
 * bind decides whether the row shows a download icon, and whether it shows a blurred lock overlay
 * or a thumbnail. It then fills in the over-and-ball number, a coloured outcome label and the
 * commentary text. Row holders pass taps on the player area, unlock panel and download icon to one
 * child-click listener, along with the bound position. The current user's id is read once at
 * construction and compared with each entry's player ids.
 */
package com.norvirex.norvirex.shots;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.CommentaryModel;
import com.norvirex.norvirex.shots.widget.component.PrepareView;

import java.util.List;

public class VideoRecyclerViewAdapter extends RecyclerView.Adapter<VideoRecyclerViewAdapter.VideoHolder> {
    public List<CommentaryModel> videos;
    public boolean isShowLockView;
    /**
     * Read by each VideoHolder when it is constructed, so it must be set before the first holders
     * are created.
     */
    public OnItemChildClickListener mOnItemChildClickListener;
    public OnItemClickListener mOnItemClickListener;
    /**
     * Fixed at construction, so a later sign-in or sign-out is not seen by this adapter instance.
     */
    public int userPlayerId;

    public VideoRecyclerViewAdapter(List<CommentaryModel> videos,boolean isShowLockView) {
        this.videos = videos;
        this.isShowLockView = isShowLockView;
        // Guests get id 0, which the player match checks below skip.
        userPlayerId = NorviRex.getApp().isGuestUser() ? 0 : NorviRex.getApp().getCurrentUser().getUserId();
    }

    @Override
    public VideoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.raw_match_highlight_video_player, parent, false);
        return new VideoHolder(view);
    }

    @Override public void onBindViewHolder(final VideoHolder holder, int position) {

        CommentaryModel video = videos.get(position);
        // The download icon shows when the signed-in user is the entry's player, dismissed player
        // or bowler, or when the entry's yearly-streamer flag is 1. For example, user 42 with
        // bowlerId 42 sees it.
        if ((userPlayerId != 0 && (userPlayerId == video.getPlayerId() || userPlayerId == video.getDismissPlayerId() || userPlayerId == video.getBowlerId()))
                || video.getIsMatchActiveYearlyStreamer()==1) {
            holder.ivDownload.setVisibility(View.VISIBLE);
        } else {
            holder.ivDownload.setVisibility(View.GONE);
        }

        // Locked rows get the blur overlay and never load a thumbnail. Unlocked rows hide the
        // overlay explicitly, because a recycled holder may still show it from an earlier locked
        // bind.
        if (isShowLockView && video.getIsMatchActiveYearlyStreamer() == 0) {
            holder.lnrUnlockPro.setBackgroundResource(R.color.black_40_opacity);
            setLockView(holder.mPrepareView, holder.viewLock);
        } else {
            holder.viewLock.setVisibility(View.GONE);
            // With no thumbnail URL, Glide is given the video URL itself as the image source for
            // the thumbnail view.
            if (Utils.isEmptyString(video.getThumbUrl())) {
                RequestOptions requestOptions = new RequestOptions();
                requestOptions.isMemoryCacheable();
                Glide.with(holder.mThumb.getContext()).setDefaultRequestOptions(requestOptions).load(video.getVideoUrl()).into(holder.mThumb);
            } else {
                Utils.setImageFromUrl(holder.mThumb.getContext(), video.getThumbUrl(), holder.mThumb, true, true, -1, false, null, "l", "video_thumbnail/");
            }
        }


        // Stored so that click callbacks report the position this holder was last bound to.
        holder.mPosition = position;
        // Shows the ball through getBall, so "12.0" appears as "11.6".
        holder.tvBall.setText(getBall(video.getBall()));
        holder.tvOutDetail.setText(video.getHowOut());
        holder.tvOutDetail.setVisibility(Utils.isEmptyString(video.getHowOut()) ? View.GONE : View.VISIBLE);

        // The label follows a priority order: wicket, then boundary, then extra, then plain runs.
        // A wicket with no dismissal code falls back to "W".
        if (video.getIsOut() == 1) {
            holder.tvBallLabel.setText(Utils.isEmptyString(video.getDismissTypeCode()) ? "W" : video.getDismissTypeCode());

            holder.tvBallLabel.setTextColor(holder.tvBallLabel.getContext().getResources().getColor(R.color.start_match_bg_overlay_color));
            holder.tvBallLabel.setBackgroundResource(R.drawable.commentary_wicket_background);
        } else if (video.getIsBoundry() == 1) {
            // A boundary counts as a four when either the run or the extra run equals 4, and any
            // other boundary is styled as a six. The number shown is the run if positive,
            // otherwise the extra run; run 0 with extraRun 4 shows "4".
            if (video.getRun() == 4 || video.getExtraRun() == 4) {
                holder.tvBallLabel.setText("" + (video.getRun() > 0 ? video.getRun() : video.getExtraRun()));

                holder.tvBallLabel.setTextColor(holder.tvBallLabel.getContext().getResources().getColor(R.color.ball_four));
                holder.tvBallLabel.setBackgroundResource(R.drawable.commentary_four_background);
            } else {
                holder.tvBallLabel.setText("" + (video.getRun() > 0 ? video.getRun() : video.getExtraRun()));

                holder.tvBallLabel.setTextColor(holder.tvBallLabel.getContext().getResources().getColor(R.color.ball_six));
                holder.tvBallLabel.setBackgroundResource(R.drawable.commentary_six_background);
            }
        } else {
            // A non-empty extra type code replaces the run count as the label text.
            if (!Utils.isEmptyString(video.getExtraTypeCode())) {
                holder.tvBallLabel.setText(video.getExtraTypeCode());
                holder.tvBallLabel.setTextColor(holder.tvBallLabel.getContext().getResources().getColor(R.color.ball_wide_no));
                holder.tvBallLabel.setBackgroundResource(R.drawable.commentary_extra_background);
            } else {
                holder.tvBallLabel.setText("" + (video.getRun() > 0 ? video.getRun() : video.getExtraRun()));

                holder.tvBallLabel.setTextColor(holder.tvBallLabel.getContext().getResources().getColor(R.color.gray_text));
                holder.tvBallLabel.setBackgroundResource(R.drawable.commentary_run_background);
            }

        }

        // Wickets and boundaries put the commentary in the extra detail view and blank the main
        // one, and other balls do the reverse. Both views are always set so recycled rows keep no
        // stale text.
        if (video.getIsOut() == 1 || video.getIsBoundry() == 1) {
            video.getCommentry().split(",");
            holder.tvBallDetail.setText("");
            holder.tvBallDetailExtra.setText(video.getCommentry());
        } else {
            // Commentary containing "#" is passed through Utils.getMultiSpanHasText to build
            // spanned text instead of plain text.
            if (video.getCommentry().contains("#")) {
                holder.tvBallDetail.setText(Utils.getMultiSpanHasText(holder.tvBallDetail.getContext(), video.getCommentry()));
            } else {
                holder.tvBallDetail.setText(video.getCommentry());
            }
            holder.tvBallDetailExtra.setText("");
        }


    }

    @Override public int getItemCount() {
        // videos must be non-null, because its size is read directly here.
        return videos.size();
    }

    /**
     * An inner non-static class, so each holder can read the adapter's current
     * mOnItemChildClickListener.
     */
    public class VideoHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public FrameLayout mPlayerContainer;
        public ImageView mThumb;
        public ImageView ivDownload;
        public PrepareView mPrepareView;
        public int mPosition;
        public TextView tvBall, tvOutDetail, tvBallLabel, tvBallDetail, tvBallDetailExtra;
        public View viewLock;
        public LinearLayout lnrUnlockPro;

        public VideoHolder(View itemView) {
            super(itemView);
            mPlayerContainer = itemView.findViewById(R.id.player_container);
            mPrepareView = itemView.findViewById(R.id.prepare_view);
            tvBall = itemView.findViewById(R.id.tvBall);
            tvOutDetail = itemView.findViewById(R.id.tvOutDetail);
            tvBallLabel = itemView.findViewById(R.id.tvBallLabel);
            tvBallDetail = itemView.findViewById(R.id.tvBallDetail);
            tvBallDetailExtra = itemView.findViewById(R.id.tvBallDetailExtra);
            mThumb = mPrepareView.findViewById(R.id.thumb);
            viewLock = itemView.findViewById(R.id.viewPlayingStyleLock);
            lnrUnlockPro = itemView.findViewById(R.id.lnrUnlockPro);
            ivDownload = itemView.findViewById(R.id.ivDownload);
            // Click handlers are attached only if a listener already exists when the holder is
            // built. Holders created before setOnItemChildClickListener never report taps.
            if (mOnItemChildClickListener != null) {
                mPlayerContainer.setOnClickListener(this);
                lnrUnlockPro.setOnClickListener(this);
                ivDownload.setOnClickListener(this);
            }
            // Tagging the item view with its holder lets code that has only the view get back to
            // the holder through getTag.
            itemView.setTag(this);
        }

        /**
         * All three handled view ids send the same callback with the stored position. The listener
         * tells them apart by the view's id, and taps on any other view are ignored.
         */
        @Override public void onClick(View view) {
            if (view.getId() == R.id.player_container) {
                if (mOnItemChildClickListener != null) {
                    mOnItemChildClickListener.onItemChildClick(view, mPosition);
                }
            } else if (view.getId() == R.id.lnrUnlockPro) {
                if (mOnItemChildClickListener != null) {
                    mOnItemChildClickListener.onItemChildClick(view, mPosition);
                }
            } else if (view.getId() == R.id.ivDownload) {
                if (mOnItemChildClickListener != null) {
                    mOnItemChildClickListener.onItemChildClick(view, mPosition);
                }
            }
        }
    }

    // A ball written as "x.0" is shown as the last ball of the previous over ("x-1.6")
    public final String getBall(String ball) {
        // The dot is escaped because split takes a regular expression. Input with no dot, such as
        // "7", yields one element and is returned unchanged.
        String[] balls = ball.split("\\.");

        if (balls.length > 1 && balls[1].equalsIgnoreCase("0")) {
            // The over part must parse as an integer. "12.0" becomes "11.6", while "12.3" falls
            // through unchanged.
            return (Integer.parseInt(balls[0]) - 1) + ".6";
        } else {
            return ball;
        }
    }

    public final void setLockView(View prepareView, View viewLock) {

        // Only viewLock is changed here: it gets the blur drawable and is faded in through
        // Utils.animateVisible.
        viewLock.setBackgroundResource(R.drawable.blur_img);
        Utils.animateVisible(viewLock);
    }

    public void setOnItemChildClickListener(OnItemChildClickListener onItemChildClickListener) {
        this.mOnItemChildClickListener = onItemChildClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
