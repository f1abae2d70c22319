/*
 * Builds one ViewPager page per ProChildABTesting item, inflating a layout and filling it
 * according to the item's itemType. Type 1 shows only the HTML title in tvTitleTwo and hides the
 * media card. Type 2 shows the title, description, image and an optional footer note.
 * instantiateItem adds the inflated view to the container and returns it as the page key, which
 * isViewFromObject matches by identity and destroyItem removes.
 */
package com.norvirex.norvirex.premium

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.viewpager.widget.PagerAdapter
import com.norvirex.android.util.Utils
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.ProChildABTesting

class LiveStreamWhatYouGetAdapterKt(var liveHelpVideo: List<ProChildABTesting>?, var context: Context,
                                  var isYoutube: Boolean):PagerAdapter()  {

    override fun getCount():Int {
      // The list must be non-null whenever the pager asks for a count, since !! throws otherwise.
      return liveHelpVideo!!.size
    }

    override fun isViewFromObject(view:View, obj:Any):Boolean {
       return view === obj
    }

    override fun instantiateItem(container:ViewGroup, position:Int): Any {
       val inflater = LayoutInflater.from(context)
       val `layout` = inflater.inflate(R.layout.raw_live_stream_get_section_item_media, container, false)!!
       val tvTitle=`layout`.findViewById<TextView>(R.id.tvTitle)
       val tvTitleTwo=`layout`.findViewById<TextView>(R.id.tvTitleTwo)
       val tvDescription=`layout`.findViewById<TextView>(R.id.tvDescription)
       val imgMedia=`layout`.findViewById<ImageView>(R.id.imgMedia)
       val cardMedia=`layout`.findViewById<CardView>(R.id.cardMedia)
       val tvFooterNote=`layout`.findViewById<TextView>(R.id.tvFooterNote)
       val liveHelpItem=liveHelpVideo?.get(position)
       val layoutParams: ViewGroup.LayoutParams
       // For example, a 1080-pixel-wide screen gives 1080*50/100 = 540 pixels, and missing display
       // metrics give 0.
       layoutParams = `layout`.layoutParams
       // Each page takes half of the screen width
       layoutParams.width = (context.resources.displayMetrics?.widthPixels?.times(50) ?: 0) / 100

       // A null item or any other itemType leaves the inflated layout's default contents and
       // visibility unchanged.
       when (liveHelpItem?.itemType) {
           1 ->{
               tvTitleTwo.text=Html.fromHtml(liveHelpItem.title)
               // INVISIBLE keeps the card's space in the layout, unlike GONE.
               cardMedia.visibility=View.INVISIBLE
               tvTitleTwo.visibility=View.VISIBLE
           }
           2 -> {
               cardMedia.visibility=View.VISIBLE
               tvTitleTwo.visibility=View.GONE
               tvTitle.text=Html.fromHtml(liveHelpItem.title)
               tvDescription.text=Html.fromHtml(liveHelpItem.description)
               if (liveHelpItem.media!=null){
                   Utils.setImageFromUrl(context,liveHelpItem.media,imgMedia,false,false,-1,false,null
                           ,"","")
               }
               else{
                   // Items without a media URL get the bundled placeholder image.
                   imgMedia.setImageResource(R.drawable.ic_placeholder_player)
               }
               // Both null and empty footer notes hide the footer view.
               if (liveHelpItem.footerNote.isNullOrEmpty()){
                   tvFooterNote.visibility=View.GONE
               }
               else{
                   tvFooterNote.visibility=View.VISIBLE
                   tvFooterNote.text=Html.fromHtml(liveHelpItem.footerNote)
               }
           }
       }
       container.addView(`layout`)
       return `layout`
    }



    override fun destroyItem(container:ViewGroup, position:Int, `object`:Any) {
        container.removeView(`object` as View)
    }
    /**
     * The fraction is relative to the pager's width, so a value below 1 leaves part of the next
     * page visible. Type 1 pages use 0.65, and all other types use 0.9.
     */
    override fun getPageWidth(position: Int): Float {
        val liveHelpItem=liveHelpVideo?.get(position)
        return when (liveHelpItem?.itemType) {
           1 -> 0.65f
            2 -> 0.9f
            else -> {0.9f}
        }
    }
}
