package com.norvirex.norvirex.booking

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.model.Media

/**
 * A detail screen's pictures, one page each; bucket is the server folder the pictures are kept in.
 */
class ImagePagerAdapter(private val context: Context?, private val mediaList: List<Media>?) : PagerAdapter() {

    var bucket: String = ""

    override fun getCount(): Int = mediaList?.size ?: 0

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val imageView = ImageView(container.context)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        imageView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        Utils.setImageFromUrl(context, mediaList?.get(position)?.mediaUrl, imageView, false, false, -1, false, null, "", bucket)
        container.addView(imageView)
        return imageView
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
