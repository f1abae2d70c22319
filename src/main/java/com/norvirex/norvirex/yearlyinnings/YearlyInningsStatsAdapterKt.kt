/*
 * Binds title/value stats into cells sized as a share of the screen width and fades each cell in.
 * The width depends on type and is recomputed on every bind. Because type is a var, changing it
 * affects only rows bound afterward. The fade is posted to the item view, so it runs after the
 * current bind returns.
 */
package com.norvirex.norvirex.yearlyinnings

import android.animation.Animator
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.TitleValueModel
import com.rommansabbir.animationx.animationXFade

class YearlyInningsStatsAdapterKt(
    layoutResId: Int,
    val itemPlayer: List<TitleValueModel>,
    var type: String?
) : BaseQuickAdapter<TitleValueModel, BaseViewHolder>(layoutResId, itemPlayer) {

    public override fun convert(helper: BaseViewHolder, item: TitleValueModel) {

        val displayMetrics = mContext.resources.displayMetrics
        // The cast throws ClassCastException unless the item layout's parent supplies margin
        // layout params.
        val lp: ViewGroup.MarginLayoutParams =
            helper.itemView.layoutParams as ViewGroup.MarginLayoutParams

        // Item width as a share of the screen width
        if (type.equals("fielding")) {
            // Integer math truncates; on a 1080 px wide screen this gives 432 px, and the 28%
            // branch gives 302 px (302.4 truncated).
            lp.width = displayMetrics.widthPixels * 40 / 100
        } else {
            lp.width = displayMetrics.widthPixels * 28 / 100
        }
        helper.itemView.layoutParams = lp
        helper.setText(R.id.tvTitle, item.title)
        helper.setText(R.id.tvValue, item.value)

        // This runs on every bind, so recycled rows fade in again when they scroll back into view.
        helper.itemView.post {
            val v: View = helper.getView(R.id.lnrMain)
            // Fades lnrMain in over 1000 ms; the listener is needed by the call but all its
            // callbacks are empty.
            v.animationXFade(
                "FADE_IN",
                1000L,
                object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                    }

                    override fun onAnimationEnd(animation: Animator) {
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }
                }
            )
        }

    }
}
