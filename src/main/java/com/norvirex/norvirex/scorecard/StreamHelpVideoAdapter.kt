/*
 * Supplies a ViewPager with one page per help video. Each page shows a thumbnail chosen from the
 * item's media or its video id. Tapping the thumbnail opens the YouTube player activity for
 * YouTube items, or for any item when the adapter's isYoutube flag is set. Each page view is
 * returned as its own key, and isViewFromObject and destroyItem rely on that.
 */
package com.norvirex.norvirex.scorecard

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.viewpager.widget.PagerAdapter

import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.VideoYouTubePlayerActivity
import com.norvirex.norvirex.model.InsightVideos

/**
 * liveHelpVideo must be non-null whenever the pager asks for pages, because getCount and
 * instantiateItem dereference it with !!.
 */
class StreamHelpVideoAdapter(var liveHelpVideo: MutableList<InsightVideos>?, var context: Context, private var isYoutube: Boolean) : PagerAdapter() {

    override fun getCount(): Int {
        return liveHelpVideo!!.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(context)
        val view: View = inflater.inflate(R.layout.raw_help_video_tournament, container, false)
        val ivVideo: ImageView = view.findViewById(R.id.ivVideos) as ImageView
        val youTubePlayIcon = view.findViewById(R.id.ivPlayIcon) as ImageView

        val mInsightVideos = liveHelpVideo!![position]
        // The play icon is hidden on every page, whether the item is a YouTube video or not.
        youTubePlayIcon.visibility = View.GONE
        // A non-YouTube item uses media, or an empty URL with the default_player drawable when
        // media is empty. A YouTube item (isYoutubeLink == 1) uses media, or the youtube_thumb_url
        // string formatted with the video id when media is empty.
        if (mInsightVideos.isYoutubeLink != 1) {
            if (Utils.isEmptyString(mInsightVideos.media))
                Utils.setImageFromUrl(context, "", ivVideo, true, true, R.drawable.default_player, false, null, "", "")
            else
                Utils.setImageFromUrl(context, mInsightVideos.media, ivVideo, true, true, -1, false, null, "", "")
        } else {
            if (Utils.isEmptyString(mInsightVideos.media)) {
                Utils.setImageFromUrl(context, context.getString(R.string.youtube_thumb_url, mInsightVideos.id), ivVideo, false, false, -1, false, null, "", "")
            } else
                Utils.setImageFromUrl(context, mInsightVideos.media, ivVideo, false, false, -1, false, null, "", "")
        }

        ivVideo.setOnClickListener {
            // The adapter-wide isYoutube flag also opens the player for items not marked as
            // YouTube. When neither is set, the tap does nothing. The seek time is passed as a
            // string.
            if (mInsightVideos.isYoutubeLink == 1 || isYoutube) {
                val intent = Intent(context, VideoYouTubePlayerActivity::class.java)
                intent.putExtra("extra_video_id", mInsightVideos.id)
                intent.putExtra("video_seek_seconds", mInsightVideos.time.toString())
                context.startActivity(intent)
            }
        }

        // The view added to the container is also returned as the page key. isViewFromObject
        // compares against it by identity, and destroyItem removes that same view.
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as View)
    }

    override fun isViewFromObject(view: View, item: Any) = view === item
}
