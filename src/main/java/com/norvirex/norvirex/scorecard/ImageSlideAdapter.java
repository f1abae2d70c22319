/*
 * Shows a list of Media items as swipeable ViewPager pages, each with a zoomable image, caption
 * text and an optional play button that opens video playback. instantiateItem inflates a page when
 * it is needed, adds it to the container and returns the page View itself as its key.
 * isViewFromObject matches pages to keys by identity, and destroyItem removes them. The adapter
 * holds the caller's list by reference, and updateData adds to that same list.
 */
package com.norvirex.norvirex.scorecard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.VideoStreamingActivity;
import com.norvirex.norvirex.model.Media;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;

public class ImageSlideAdapter extends PagerAdapter {
    public Context context;
    public ArrayList<Media> photoList;

    public ImageSlideAdapter(Context context, ArrayList<Media> photos) {
        this.context = context;
        photoList = photos;
    }

    @Override
    public int getCount() {
        return photoList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }

    @Override
    public View instantiateItem(ViewGroup container, int position) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View itemView = inflater.inflate(R.layout.preview_image, container,
                false);
        PhotoView imgDisplay = itemView.findViewById(R.id.iv_preview_image);
        ImageView imgPlay = itemView.findViewById(R.id.ivPlay);
        ProgressBar progressBar = itemView.findViewById(R.id.progress);
        TextView tvTitle = (com.norvirex.android.view.TextView) itemView.findViewById(R.id.tvTitle);
        TextView tvDescription = (com.norvirex.android.view.TextView) itemView.findViewById(R.id.tvDescription);
        // Items with a team A are treated as match media. The title shows the uploader and the
        // upload timestamp reformatted to "dd MMM, yyyy", and the description reads "A vs B".
        if (!Utils.isEmptyString(photoList.get(position).getTeamA())) {
            tvTitle.setText("By " + photoList.get(position).getUploadedBy() + " on " + Utils.changeDateformate(photoList.get(position).getUploadedDate(), "yyyy-MM-dd'T'HH:mm:ss", "dd MMM, yyyy"));
            tvDescription.setText(photoList.get(position).getTeamA() + " vs " + photoList.get(position).getTeamB());
        } else {
            // Otherwise only sponsor items get a description, and the title keeps whatever the
            // layout inflated.
            if (photoList.get(position).isSponsor()) {
                tvDescription.setText(photoList.get(position).getDescription());
            }
        }
        // The play button shows only for video entries (isPhoto 0) that have a non-empty video
        // URL.
        imgPlay.setVisibility(photoList.get(position).getIsPhoto() == 0 && !Utils.isEmptyString(photoList.get(position).getVideoUrl()) ? View.VISIBLE : View.GONE);
        // A null media URL falls back to a bundled drawable instead of a network load.
        if (photoList.get(position).getMediaUrl() == null) {
            imgDisplay.setImageResource(R.drawable.about);
        } else {
            Utils.setImageFromUrl(context, photoList.get(position).getMediaUrl(), imgDisplay, true, false, -1, false, null, "", "match_media/");
        }
        imgPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is read from the list again at click time, not when the page was built.
                if (photoList.get(position).getIsPhoto() == 0) {
                    Intent intent = new Intent(context, VideoStreamingActivity.class);
                    intent.putExtra("extra_video_url", photoList.get(position).getVideoUrl());
                    context.startActivity(intent);
                    // The cast needs the adapter to be built with an Activity context, or it
                    // throws ClassCastException.
                    Utils.activityChangeAnimationSlide((Activity) context, true);
                }
            }
        });
        container.addView(itemView);
        return itemView;
    }

    /**
     * Adds the new items to the existing list rather than replacing it. Any exception is logged
     * and swallowed, so a failure leaves the list as it was at the point of failure.
     */
    public void updateData(ArrayList<Media> photos) {
        try {
            Logger.d("photoList " + photoList.size());
            notifyDataSetChanged();
            photoList.addAll(photos);
            // Notifying after addAll lets the ViewPager pick up the larger count.
            notifyDataSetChanged();
            Logger.d("photoList >> " + photoList.size());
        } catch (Exception exception) {
            Logger.e(exception, "updateData failed");
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the View returned by instantiateItem, so the cast holds.
        container.removeView((View) object);
    }
}
