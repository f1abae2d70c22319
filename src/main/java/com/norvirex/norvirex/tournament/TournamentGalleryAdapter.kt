/*
 * Shows gallery items as cards, loading each item's image from its url and highlighting the card
 * at selectedPos. A tap goes through onRoundClick, which flips that item's isSelected flag, stores
 * its position in selectedPos and redraws the whole list. On that redraw convert repaints every
 * card in either the selected or the plain style.
 */
package com.norvirex.norvirex.tournament

import android.app.Activity
import android.view.View
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.GalleryModelKt

class TournamentGalleryAdapterKt(
  layout: Int,
  data: List<GalleryModelKt>,
  mContext: Activity,
  private val hasMultipleSelection: Boolean
) :
  BaseQuickAdapter<GalleryModelKt, BaseViewHolder>(layout, data) {

  var selectedRounds = ArrayList<Boolean>()
  internal var imageSize: String = ""

  override fun convert(holder: BaseViewHolder, galleryModel: GalleryModelKt?) {
    // Until a card is tapped selectedPos is -1, so this block is skipped and cards keep the style
    // from their layout.
    if (selectedPos >= 0) {
      if (selectedPos == holder.layoutPosition) {
        selectTeamView(holder)
      } else {
        deselectTeamView(holder)
      }
    }
    Utils.setImageFromUrl(
      mContext,
      galleryModel!!.url,
      holder.getView<ImageView>(R.id.image),
      true,
      true,
      -1,
      false,
      null,
      "",
      "default/"
    )
  }

  /**
   * Selected style: green card background, check mark and overlay shown, and a higher elevation of
   * 10.
   */
  fun selectTeamView(holder: BaseViewHolder) {
    (holder.itemView as CardView).setCardBackgroundColor(
      ContextCompat.getColor(
        mContext,
        R.color.green_background_color
      )
    )
    holder.getView<View>(R.id.imgSelected).visibility = View.VISIBLE
    holder.getView<View>(R.id.cvSelectedBackground).visibility = View.VISIBLE
    (holder.itemView as CardView).cardElevation = 10f
  }

  /**
   * Sets the same four properties as selectTeamView back to plain, so a recycled card never keeps
   * a highlight.
   */
  fun deselectTeamView(holder: BaseViewHolder) {
    (holder.itemView as CardView).setCardBackgroundColor(
      ContextCompat.getColor(
        mContext,
        R.color.raw_background
      )
    )
    holder.getView<View>(R.id.imgSelected).visibility = View.GONE
    holder.getView<View>(R.id.cvSelectedBackground).visibility = View.GONE
    (holder.itemView as CardView).cardElevation = 4f
  }

  /**
   * Adapter position of the last tapped card; -1 means none yet.
   */
  var selectedPos = -1

  /**
   * Tapping position 3 twice sets isSelected to true and then false, but selectedPos is 3 both
   * times, so the highlight follows selectedPos, not isSelected.
   */
  fun onRoundClick(position: Int, round: GalleryModelKt) {
    if (data[position].isSelected) {
      data[position].isSelected = false
    } else {
      data[position].isSelected = true
    }
    selectedPos = position
    // A full refresh is needed so that the card highlighted before is repainted plain as well.
    notifyDataSetChanged()
  }
}
