package com.norvirex.android.util

import android.view.View
import com.norvirex.norvirex.proclub.model.ProClubPostModel

/**
 * Told of taps on a post of the pro club feed: a single or double tap on its media, and the
 * post being seen.
 */
interface ProClubAdapterItemClickListener {
    fun onSingleClickEvent(view: View, position: Int)

    fun onDoubleClickEvent(view: View, position: Int)

    fun onPostView(position: Int, proClubPostModel: ProClubPostModel)
}
