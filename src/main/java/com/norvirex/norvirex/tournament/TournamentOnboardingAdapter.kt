/*
 * Binds each role choice to a row by placing its title in the text view; this adapter keeps no
 * click handling or selection state.
 */
package com.norvirex.norvirex.tournament

import android.app.Activity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.ChooseYourRole

class TournamentOnboardingAdapterKt(
  layout: Int,
  data: List<ChooseYourRole>,
  mContext: Activity
) :
  BaseQuickAdapter<ChooseYourRole, BaseViewHolder>(layout, data) {

  override fun convert(holder: BaseViewHolder, chooseYourRole: ChooseYourRole?) {
    holder.setText(R.id.tvRoleData, chooseYourRole?.title)
  }
}
