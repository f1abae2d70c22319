/*
 * Binds learn-more sections. Each row sets its title and two button labels, sends clicks on both
 * buttons to the adapter's item-child click listener and styles itself by position. It then fills
 * its nested RecyclerView with a new snap helper and a new StatementAdapter over that section's
 * cards. The inner adapter widens every card to 90% of the screen width and shows a swipe hint
 * only for sections with several cards.
 */
package com.norvirex.norvirex.insights.adapter

import android.content.Context
import android.text.Html

import androidx.cardview.widget.CardView
import androidx.core.view.GravityCompat
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.android.view.GravitySnapHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.Card
import com.norvirex.norvirex.model.ProLearnMoreData

/**
 * Outer list of learn-more sections, where each row hosts a horizontal list of its cards.
 * StatementAdapter reads context when it is created.
 */
class LearnMoreABTestingAdapter(var context: Context, layoutResId: Int, data: List<ProLearnMoreData>) :
    BaseQuickAdapter<ProLearnMoreData, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: ProLearnMoreData) {
        helper.setText(R.id.tvTitle, item.title)
        helper.setText(R.id.btnSample, item.secondaryButtonText)
        helper.setText(R.id.btnGoPro, item.primaryButtonText)
        helper.addOnClickListener(R.id.btnSample)
        helper.addOnClickListener(R.id.btnGoPro)
        // Position 0 and every other even position get the white root with the gallery-corner
        // button. Odd positions, such as 3 (3 % 2 == 1), get the old background colour with the
        // white-corner button.
        if (helper.layoutPosition == 0) {
            helper.setBackgroundRes(R.id.layRoot, R.color.white)
            helper.setBackgroundRes(R.id.btnSample, R.drawable.ripple_btn_from_gallary_corner)
        } else {
            if ((helper.layoutPosition % 2) == 0) {
                helper.setBackgroundRes(R.id.layRoot, R.color.white)
                helper.setBackgroundRes(R.id.btnSample, R.drawable.ripple_btn_from_gallary_corner)

            } else {
                helper.setBackgroundRes(R.id.btnSample, R.drawable.ripple_btn_corner_white)
                helper.setBackgroundRes(R.id.layRoot, R.color.background_color_old)

            }
        }

        val recyclerView = helper.getView<RecyclerView>(R.id.recyclerView)
        // Row views are recycled, so this RecyclerView may still carry the fling listener from a
        // snap helper attached in an earlier bind. It is cleared before the new helper is
        // attached.
        recyclerView.onFlingListener = null
        val gravitySnapHelper = GravitySnapHelper(GravityCompat.START,false)
        gravitySnapHelper.attachToRecyclerView(recyclerView)
        val statementAdapter = StatementAdapter(R.layout.raw_learnmore_child_ab_testing,item.cards)
        recyclerView.adapter = statementAdapter
    }

    inner class StatementAdapter(layoutResId: Int, data: List<Card>) :
        BaseQuickAdapter<Card, BaseViewHolder>(layoutResId, data) {

        /**
         * Computed once per StatementAdapter with integer arithmetic: a 1080 px wide screen gives
         * (1080 * 90) / 100 = 972 px.
         */
        var width = (context.resources.displayMetrics.widthPixels * 90) / 100

        override fun convert(helper: BaseViewHolder, item: Card?) {
            val cardView = helper.getView<CardView>(R.id.cardView)
            val cardViewParams = cardView.layoutParams
            cardViewParams.width = width
            helper.setText(R.id.tvStatement, Html.fromHtml(item?.title))
            helper.setText(R.id.tvNote, Html.fromHtml(item?.description))

            val animationView = helper.getView<LottieAnimationView>(R.id.animationView)
            // Here data is this inner adapter's card list, so the hint shows only when there are
            // at least two cards.
            helper.setGone(R.id.animationView, data.size > 1)
            // Exceptions from loading the animation are ignored, so the card texts set above stay
            // in place.
            try {
                Utils.setLottieAnimation(
                    context, animationView,
                    "https://media.sports.example/android_resources/swipe_hand_right_to_left.json"
                )
            } catch (e: Exception) {
            }
        }
    }
}
