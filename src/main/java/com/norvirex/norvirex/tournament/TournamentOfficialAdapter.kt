/*
 * Renders officials as cards, each with a name, a profile photo or a default drawable, and a
 * delete button. The host sets creatorId and loginUserId before binding, and the delete button is
 * shown only when they match. With hasAddDeleteOption the first card becomes an add tile with no
 * delete button. The highlight follows selectedPos, which the host changes and then refreshes.
 */
package com.norvirex.norvirex.tournament

import android.app.Activity
import android.view.View
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.MatchOfficials

class TournamentOfficialAdapterKt(
  layout: Int,
  data: List<MatchOfficials>,
  mContext: Activity,
  private val hasAddDeleteOption: Boolean
) : BaseQuickAdapter<MatchOfficials, BaseViewHolder>(layout, data) {

  /**
   * Compared in convert; the delete button is visible only when this equals loginUserId.
   */
  internal var creatorId: String = ""
  internal var loginUserId: String = ""

  override fun convert(holder: BaseViewHolder, scorer: MatchOfficials?) {
    holder.setText(R.id.tvTeamName, scorer!!.name)
    holder.setGone(R.id.ivProTag, false)

    // A blank photo path falls back to a bundled drawable instead of a network load.
    if (scorer.profilePhoto.isNotBlank()) {
      val img = holder.getView<SquaredImageView>(R.id.imgTeamLogoTeamA)
      Utils.setImageFromUrl(
        mContext,
        scorer.profilePhoto,
        img,
        true,
        true,
        -1,
        false,
        null,
        "m",
        "services_media/"
      )
    } else {
      holder.setImageResource(R.id.imgTeamLogoTeamA, R.drawable.about)
    }

    holder.addOnClickListener(R.id.btnDelete)
    // In this library setGone with true shows the view, so only the creator sees the delete
    // button.
    if(loginUserId == creatorId) {
      holder.setGone(R.id.btnDelete, true)
    }else{
      holder.setGone(R.id.btnDelete, false)
    }

    if (hasAddDeleteOption) {
      // Position 0 is the add tile: its image is replaced by the add icon, and its delete button
      // is hidden whatever the creator check decided.
      if (holder.layoutPosition == 0) {
        holder.setImageResource(R.id.imgTeamLogoTeamA, R.drawable.add_icon_square)
        holder.setGone(R.id.btnDelete, false)
      } else {
        holder.addOnClickListener(R.id.btnDelete)
      }

    }

    //to select particular team
    if (selectedPos == holder.layoutPosition) {
      selectTeamView(holder)
    } else {
      deselectTeamView(holder)
    }
  }

  /**
   * Position of the highlighted card, -1 for none; this adapter never changes it itself, so the
   * host sets it and refreshes.
   */
  var selectedPos = -1

  /**
   * Same selected style as the gallery cards: a green background, the check mark and overlay, and
   * elevation 10.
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


}
