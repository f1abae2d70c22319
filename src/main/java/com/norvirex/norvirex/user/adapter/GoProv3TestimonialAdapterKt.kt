/*
 * Binds only the profile photo of each testimonial into a circular image view. A bundled default
 * picture is used when the photo path is empty.
 */
package com.norvirex.norvirex.user.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.android.view.CircleImageView
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.Testimonials

class GoProv3TestimonialAdapterKt(layoutResId: Int, data: ArrayList<Testimonials>) :
    BaseQuickAdapter<Testimonials, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, testimonial: Testimonials) {
        val playerImg: CircleImageView = holder.getView(R.id.imgPlayer)
        // Setting the default explicitly keeps a recycled row from showing the previous
        // testimonial's photo.
        if (Utils.isEmptyString(testimonial.profilePhoto)) {
            playerImg.setImageResource(R.drawable.default_player)
        } else {
            Utils.setImageFromUrl(mContext,testimonial.profilePhoto,playerImg,true,true,-1,false,null,"m","user_profile/")
        }
    }
}
