/*
 * Feeds a ViewPager one image page per entry of mediaList, and uses the page view itself as the
 * key that isViewFromObject and destroyItem match. Each page loads its picture from the media URL
 * and registers Zoomy on it. A single tap either opens a slideshow dialog at the tapped index or
 * goes to the optional listener. A double tap goes only to that listener.
 */
package com.norvirex.norvirex.proclub.adapter

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewpager.widget.PagerAdapter
import com.ablanco.zoomy.Zoomy
import com.norvirex.android.util.DoubleClickListener
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.Media
import com.norvirex.norvirex.scorecard.SlideshowDialogFragment

class ProClubFeedMediaPagerAdapter(var context: Context, var mediaList: java.util.ArrayList<Media>, var hasDetailedView: Boolean, var adapterItemDoubleTapListener: DoubleClickListener?) : PagerAdapter() {
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val item = mediaList[position]
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.raw_media_pro_club_feed, container, false)

        val imageViewPreview: AppCompatImageView = view.findViewById(R.id.mImageView)

        // With an empty URL, scaling and loading are skipped and a bundled drawable is shown
        // instead.
        if (Utils.isEmptyString(item.mediaUrl))
            imageViewPreview.setImageResource(R.drawable.about)
        else {
            // Portrait media is fitted whole with CENTER_INSIDE. Any other orientation value, in
            // any letter case, fills the frame with CENTER_CROP.
            imageViewPreview.scaleType = if (item.orientation.equals("portrait", ignoreCase = true)) ImageView.ScaleType.CENTER_INSIDE else ImageView.ScaleType.CENTER_CROP
            Utils.setImageFromUrl(context, item.mediaUrl, imageViewPreview, true, false, -1, false, null, "", "")
        }

        // context must be an Activity here or this cast throws ClassCastException, and the
        // slideshow branch also needs an AppCompatActivity.
        Zoomy.Builder(context as Activity).target(imageViewPreview)
            .tapListener {

                if (hasDetailedView) {

                    // The dialog gets the whole list plus the position captured from this call, so
                    // it can start on the tapped item.
                    val b = Bundle()
                    b.putParcelableArrayList("images", mediaList)
                    b.putInt("position", position)

                    val newFragment = SlideshowDialogFragment.newInstance()
                    newFragment.arguments = b
                    newFragment.show((context as AppCompatActivity).supportFragmentManager, "slideshow")
                } else {
                    adapterItemDoubleTapListener?.onSingleClickEvent(imageViewPreview)
                }

            }
            .doubleTapListener {
                adapterItemDoubleTapListener?.onDoubleClickEvent(imageViewPreview)
            }
            .register()


        // The page was inflated with attachToRoot false, so it is attached here, as the pager
        // expects instantiateItem to do.
        container.addView(view)

        return view
    }

    override fun getCount(): Int {
        return mediaList.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

}
