/*
 * Binds each TypeValueModel to a list row by setting the row's imgReaction image to the small
 * drawable that getReactionSmallResource returns for the model's type as a string.
 */
package com.norvirex.norvirex.proclub.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.proclub.getReactionSmallResource
import com.norvirex.norvirex.proclub.model.TypeValueModel

class ReactionsAdapterKt(layoutResId: Int, data: ArrayList<TypeValueModel>) : BaseQuickAdapter<TypeValueModel, BaseViewHolder>(layoutResId, data) {
    private var data: ArrayList<TypeValueModel> = data
    override fun convert(helper: BaseViewHolder, proClubPostModel: TypeValueModel) {
        helper.setImageResource(R.id.imgReaction, getReactionSmallResource(proClubPostModel.type.toString()))
    }
}
