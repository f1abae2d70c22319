/*
 * Shows a list of media as swipeable image pages, inflating one page per position with zoom and
 * tap handling. The constructor fixes how many pages are shown. instantiateItem loads each image,
 * and when items are hidden it dims the last page and shows a +N badge. Taps go either to a
 * slideshow dialog or to the FeedItemListener set through setClickListenr. The context must be an
 * Activity, and an AppCompatActivity in detail mode, because it is cast to both.
 */
package com.norvirex.norvirex.newsfeed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;

import com.ablanco.zoomy.TapListener;
import com.ablanco.zoomy.Zoomy;
import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.FeedItemListener;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.MainNewsFeed;
import com.norvirex.norvirex.model.Media;
import com.norvirex.norvirex.scorecard.SlideshowDialogFragment;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class NewsFeedPagerAdapter extends PagerAdapter {
    public LayoutInflater mLayoutInflater;
    public int mTotal;
    /**
     * The number of pages reported by getCount, fixed in the constructor.
     */
    public int mDisplay = 5;
    public Context context;
    public final int width;
    public boolean hasDetailedView;
    public FeedItemListener feedItemListener;
    public MainNewsFeed item;
    public int layoutPosition;
    public List<Media> itemsAll;
    /**
     * Holds the page inflated most recently; each instantiateItem call replaces it.
     */
    public View rowView;

    public NewsFeedPagerAdapter(Context context, List<Media> items, boolean detailView) {
        this.context = context;
        hasDetailedView = detailView;
        this.itemsAll = items;
        mTotal = this.itemsAll.size();
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        width = context.getResources().getDisplayMetrics().widthPixels;
        // Only detail mode caps the pager at five pages. Eight items in detail mode give mDisplay
        // 5 and mTotal 8. Outside detail mode mDisplay equals the item count, so the +N badge
        // never shows there.
        if (hasDetailedView && this.itemsAll.size() > 5) {
            mDisplay = 5;
        } else {
            mDisplay = this.itemsAll.size();
        }
    }

    @Override
    public int getCount() {
        return mDisplay;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        final Media media = itemsAll.get(position);
        rowView = mLayoutInflater.inflate(R.layout.raw_media_news_feed, container, false);

        final RelativeLayout rlImages = rowView.findViewById(R.id.rlImages);
        final ImageView mImageView = rowView.findViewById(R.id.mImageView);
        final ImageView ivPlay = rowView.findViewById(R.id.ivPlay);
        final TextView tvCount = rowView.findViewById(R.id.tvCount);

        if (Utils.isEmptyString(media.getMediaUrl())) {
            mImageView.setImageResource(R.drawable.about);
        } else {
            // Portrait media is fitted whole inside the view; any other orientation is cropped to
            // fill it.
            mImageView.setScaleType(media.getOrientation().equalsIgnoreCase("portrait") ? ImageView.ScaleType.CENTER_INSIDE : ImageView.ScaleType.CENTER_CROP);
            if (hasDetailedView) {
                Utils.setImageFromUrl(context, media.getMediaUrl(), mImageView, true, false, -1, false, null, "", "match_media/");

            } else {
                Utils.setImageFromUrl(context, media.getMediaUrl(), mImageView, true, false, -1, false, null, "", "newsfeed_content/");
            }
        }
        // The image height is set to the screen width in pixels.
        mImageView.getLayoutParams().height = width;
        new Zoomy.Builder((Activity) context)
                .target(mImageView)
                .tapListener(new TapListener() {
                    @Override
                    public void onTap(View view) {
                        // Detail mode opens the slideshow with the whole list, not just the
                        // displayed pages, starting at the tapped position; itemsAll must be an
                        // ArrayList of Parcelable media for the cast.
                        if (hasDetailedView) {
                            Bundle bundle = new Bundle();
                            bundle.putParcelableArrayList("images", (ArrayList<? extends Parcelable>) itemsAll);
                            bundle.putInt("position", position);

                            SlideshowDialogFragment newFragment = SlideshowDialogFragment.newInstance();
                            newFragment.setArguments(bundle);
                            newFragment.show(((AppCompatActivity) context).getSupportFragmentManager(), "slideshow");
                        } else {
                            // Outside detail mode, a tap only logs unless setClickListenr was
                            // called first.
                            if (feedItemListener != null) {
                                feedItemListener.onItemClick(rlImages, item, layoutPosition);
                                Logger.d("feedItemListener is Note Null");
                            } else {
                                Logger.d("feedItemListener is Null");
                            }
                        }
                    }
                })
                .register();

        // The badge text is set on every page but made visible only on the last displayed one.
        // With 8 items and 5 pages it reads +3 on page index 4, whose image is drawn at alpha 72
        // out of 255.
        tvCount.setText("+" + (mTotal - mDisplay));

        if (mTotal > mDisplay) {
            if (position == mDisplay - 1) {
                tvCount.setVisibility(View.VISIBLE);
                mImageView.setAlpha(72);
            } else {
                tvCount.setVisibility(View.INVISIBLE);
                mImageView.setAlpha(255);
            }

        } else {
            mImageView.setAlpha(255);
            tvCount.setVisibility(View.INVISIBLE);
        }

        // The play icon appears for every media item whose isPhoto flag is not 1.
        ivPlay.setVisibility(media.getIsPhoto() == 1 ? View.GONE : View.VISIBLE);

        container.addView(rowView);

        return rowView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the page view that instantiateItem added and returned as its key.
        container.removeView((View) object);
    }

    /**
     * Supplies the listener, feed item and row position used on tap outside detail mode. Calling
     * it after pages exist still works, because the tap handler reads these fields at tap time.
     */
    public void setClickListenr(FeedItemListener listener, MainNewsFeed item, int layoutPosition) {
        feedItemListener = listener;
        this.item = item;
        this.layoutPosition = layoutPosition;
    }
}
