/*
 * Binds each TitleValueModel to an award row: text and value fill two text views, and the image
 * either loads from its URL or falls back to a placeholder.
 */
package com.norvirex.norvirex.yearlyinnings

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.TitleValueModel

class YearlyInningsAwardsAdapterKt(
    layoutResId: Int,
    val itemPlayer: List<TitleValueModel>,
    val height: Int
) : BaseQuickAdapter<TitleValueModel, BaseViewHolder>(layoutResId, itemPlayer) {

    public override fun convert(helper: BaseViewHolder, item: TitleValueModel) {
        helper.setText(R.id.tvAwardName, item.text)
        helper.setText(R.id.tvAwardCount, item.value)

        // When Utils.isEmptyString reports the image empty, the local placeholder drawable is set
        // and no URL load starts.
        if (Utils.isEmptyString(item.image)) {
            helper.setImageResource(R.id.ivAward, R.drawable.ic_placeholder_player)

        } else {
            Utils.setImageFromUrl(mContext,item.image,helper.getView(R.id.ivAward),true,true,-1,false,null,"m","gamification_icon/")
        }

    }
}
