/*
 * Shows live stream plans as selectable cards with price display and a single highlighted choice.
 * convert decides which price to show and whether the struck-through original price appears.
 * setSingleCheckItem moves the selection: it sets isCheck on every item, records selectionIndex
 * and selectedPlan, and redraws all rows. Callers read selectedPlan after a selection.
 */
package com.norvirex.norvirex.premium

import android.content.Context
import android.graphics.Paint
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.LiveSteamPlan

class LiveStreamPlanAdapterV1(
    val context: Context,
    layoutResId: Int,
    private val mDataArray: MutableList<LiveSteamPlan>,
    private var isFreePlan: Boolean
) : BaseQuickAdapter<LiveSteamPlan, BaseViewHolder>(layoutResId, mDataArray) {
    
    /**
     * Stays null until setSingleCheckItem is first called.
     */
    var selectedPlan : LiveSteamPlan? = null
        private set
    /**
     * -1 matches no adapter position, so no card is highlighted at first.
     */
    var selectionIndex = -1

    override fun convert(helper: BaseViewHolder, item: LiveSteamPlan) {
        helper.setText(R.id.tvPlanName,item.planName)
        helper.setText(R.id.tvSaveText,item.saveText)

        val tvOriginalPrice: TextView = helper.getView<com.norvirex.android.view.TextView>(R.id.tvOriginalPrice)
        tvOriginalPrice.paintFlags = tvOriginalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

        // Example: with currency "$", actual price "10" and offer price "7", the offer branch
        // shows "$10" struck through and "$7" as the price. The fifty-off case shows planPrice
        // against planActualPrice the same way.
        if (item.isEligibleForFiftyOff == 1){

            helper.setGone(R.id.tvOriginalPrice,true)
            helper.setText(R.id.tvOriginalPrice,item.currency + (item.planActualPrice))
            helper.setText(R.id.tvPrice,item.currency +item.planPrice)

        }else{
            if (!Utils.isEmptyString(item.planOfferPrice)){
                helper.setGone(R.id.tvOriginalPrice,true)
                helper.setText(R.id.tvOriginalPrice,item.currency + (item.planActualPrice))
                helper.setText(R.id.tvPrice,item.currency +item.planOfferPrice)
            }else{
                // With no discount, the struck-through price is hidden and planPrice is shown
                // alone.
                helper.setGone(R.id.tvOriginalPrice,false)
                helper.setText(R.id.tvPrice,item.currency +item.planPrice)
            }
        }

        // In this library, setGone shows the view when the flag is true and removes it otherwise,
        // so save text appears only when non-empty.
        helper.setGone(R.id.tvSaveText,!item.saveText.isNullOrEmpty())
        val cardView = helper.getView<CardView>(R.id.cardMain)
        // Highlighting compares the selected index with the row's adapter position, not the item's
        // isCheck field.
        if (selectionIndex == helper.adapterPosition){
            helper.setBackgroundRes(R.id.layMain, R.drawable.go_pro_v3_pro_selected_plan_gradient)
            helper.setGone(R.id.imgSelectedPlan, true)
        }
        else{
            helper.setBackgroundRes(R.id.layMain, R.drawable.go_pro_v3_deselected_plan_gradient)
            helper.setGone(R.id.imgSelectedPlan, false)
        }

        // setVisible uses INVISIBLE, so the popular badge keeps its space on cards that are not
        // recommended.
        helper.setVisible(R.id.cardPopular, item.isRecommended == 1)
    }

    /**
     * pos must be a valid index into data, or data[pos] throws.
     */
    fun setSingleCheckItem(pos:Int){
        for (i in data.indices) {
            if(i==pos){
                data[i].isCheck = 1
            }else {
                data[i].isCheck = 0
            }
        }
        selectionIndex = pos

        selectedPlan = data[pos]

        // A full refresh is needed so that the previously highlighted card is also rebound and
        // loses its highlight.
        notifyDataSetChanged()
    }
}
