/*
 * Binds MatchServicesData rows for rating match officials, each with an optional header, a name, a
 * photo, a star rating and a comment box, and writes the user's input back into the same data
 * list. convert fills the views from one item. onCreateDefViewHolder attaches the rating and text
 * listeners once per view holder. At event time these look up the item by adapterPosition, so a
 * recycled holder always writes to the item it currently shows. A rating below one star is raised
 * to one.
 */
package com.norvirex.norvirex.scorecard

import android.text.Editable
import android.text.TextWatcher
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RatingBar
import androidx.appcompat.widget.AppCompatRatingBar
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.android.view.EditText
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.MatchServicesData

class RateMatchOfficialAdapterKt(layoutResId: Int, data: MutableList<MatchServicesData>)
    : BaseQuickAdapter<MatchServicesData, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, data: MatchServicesData) {
        holder.setGone(R.id.tvHeaderTitle, !data.headerTitle.isNullOrEmpty())
        holder.setText(R.id.tvHeaderTitle, data.headerTitle)
        holder.setText(R.id.tvName, data.name)
        holder.setText(R.id.edtComment, data.comment)
        val imgMatchServices = holder.getView<ImageView>(R.id.ivImage)
        // Items without a profile photo get the placeholder drawable instead of a URL load.
        if (Utils.isEmptyString(data.profilePhoto)) {
            imgMatchServices.setImageResource(R.drawable.ic_placeholder_player)
        } else {
            Utils.setImageFromUrl(mContext, data.profilePhoto, imgMatchServices, true, true, -1, false, null, "m", "services_media/")
        }
        val ratting = holder.getView<AppCompatRatingBar>(R.id.ratingBar)
        // Each item must carry a non-null rating here, because the !! throws otherwise.
        ratting.rating = data.rating!!
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val viewHolder = super.onCreateDefViewHolder(parent, viewType)
        val ratting = viewHolder.getView<AppCompatRatingBar>(R.id.ratingBar)
        val edtComment = viewHolder.getView<EditText>(R.id.edtComment)
        // The listeners are attached here instead of in convert, so rebinding a recycled holder
        // does not stack another TextWatcher on the comment field.
        ratting.onRatingBarChangeListener =
            RatingBar.OnRatingBarChangeListener { ratingBar, rating, fromUser ->
                // A rating below one star is not allowed
                if (ratingBar.rating < 1F) {
                    // Setting the rating here calls this listener again with 1. For example, a
                    // drag to 0.5 ends with 1.0 stored in the item.
                    ratingBar.rating = 1F
                }
                data[viewHolder.adapterPosition].rating = ratingBar.rating
            }

        edtComment.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // Copies the whole field text into the item on every change, so the list always
                // holds the latest comment.
                data[viewHolder.adapterPosition].comment = edtComment.text.toString()
            }

            override fun afterTextChanged(p0: Editable?) {
            }
        })

        return viewHolder
    }
}
