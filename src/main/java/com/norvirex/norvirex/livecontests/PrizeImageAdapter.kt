/*
 * Binds each prize image URL into a card whose width is fixed at 65% of the screen width before
 * the image is loaded from that URL.
 */
package com.norvirex.norvirex.livecontests

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import android.view.View

class PrizeImageAdapter(layoutResId: Int, var context: Context, data: List<String>) : BaseQuickAdapter<String, BaseViewHolder>(layoutResId, data){
    /**
     * Integer math multiplies first, so a 1080 px wide screen gives 1080 * 65 / 100 = 702 px.
     */
    val width = context.resources.displayMetrics.widthPixels*65/100
    override fun convert(helper: BaseViewHolder, string: String) {
        val card = helper.getView<View>(R.id.cardView)
        // The cast requires the card's parent to supply margin layout params.
        val params = card.layoutParams as ViewGroup.MarginLayoutParams
        params.width = width
        card.requestLayout()
        val ivThumbnail = helper.getView<ImageView>(R.id.ivThumbnail)
        Utils.setImageFromUrl(context,string,ivThumbnail,true,true,-1,false,null,"","")

    }
}
