/*
 * Binds buyer contact options, each with a radio button, a title, an icon and detail inputs that
 * depend on the option's key. Listeners are attached once per view holder when it is created. They
 * write spinner choices and typed text back into the item at the holder's current position, and
 * later binds in convert read that stored state back. uncheckOtherType keeps a single option
 * selected, and convert shows an option's details only while it is selected.
 */
package com.norvirex.norvirex.marketplace.adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.spinner.MaterialSpinner
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.marketplace.model.BuyerContactTypeData
import com.orhanobut.logger.Logger

class BuyerContactsAdapterKt(layoutResId: Int, data: List<BuyerContactTypeData>) :
    BaseQuickAdapter<BuyerContactTypeData, BaseViewHolder>(layoutResId, data) {

    /**
     * The listeners look up the item by adapterPosition when they fire, not when they are created,
     * so a recycled holder writes to the item it currently shows.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val viewHolder = super.onCreateDefViewHolder(parent, viewType)

        viewHolder.getView<MaterialSpinner>(R.id.spinnerActionButton)
            .setOnItemSelectedListener<Any> { view, position, id, item ->
                data[viewHolder.adapterPosition].selectedActionIndex = position
                // Rebinding the row runs convert again, which for a WEBSITE item puts the chosen
                // action's text into tvActionButton.
                notifyItemChanged(viewHolder.adapterPosition)
            }

        // All three fields write into the same selectionData, so the stored value is whichever
        // field last changed for that item.
        storeTypedText(viewHolder, R.id.etWebsite)
        storeTypedText(viewHolder, R.id.etPhoneNumber)
        storeTypedText(viewHolder, R.id.etEmail)
        return viewHolder
    }

    private fun storeTypedText(viewHolder: BaseViewHolder, viewId: Int) {
        val field = viewHolder.getView<TextView>(viewId)
        field.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Every keystroke is stored on the item, so the typed text survives recycling. The
            // setText in convert also fires this and stores the shown value.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                data[viewHolder.adapterPosition].selectionData = field.text.toString()
            }
        })
    }

    /**
     * Makes the options act as one radio group: the given index is marked selected and every other
     * item is cleared. A full refresh then redraws each row's radio and detail visibility. The
     * index must lie within data.
     */
    fun uncheckOtherType(adapterPosition: Int) {

        data[adapterPosition].isSelected = true
        for (x in data.indices) {
            if (x != adapterPosition) {
                data[x].isSelected = false
            }

        }
        notifyDataSetChanged()
    }

    /**
     * The item and its isSelected must be non-null, or the !! calls throw.
     */
    override fun convert(holder: BaseViewHolder, buyerContactTypeData: BuyerContactTypeData?) {

        holder.setText(R.id.tvContactType, buyerContactTypeData!!.title)
        holder.setChecked(R.id.radioContactType, buyerContactTypeData.isSelected!!)
        holder.setEnabled(R.id.etCountryCode, false)

        holder.addOnClickListener(R.id.tvContactType)
        holder.addOnClickListener(R.id.radioContactType)

        val spinner = holder.getView<MaterialSpinner>(R.id.spinnerActionButton)

        Logger.d("Key " + buyerContactTypeData.key + " Is Selected " + buyerContactTypeData.isSelected!!)
        // Each branch uses setGone to show its details only while the option is selected and to
        // hide the inputs of the other kinds. A key that matches no branch leaves visibility as
        // the recycled view had it.
        when (buyerContactTypeData.key) {
            "CALL_ME", "WHATSAPP_ME" -> {
                holder.setGone(R.id.lnrDetails, buyerContactTypeData.isSelected!!)
                holder.setGone(R.id.layoutPhoneNumber, buyerContactTypeData.isSelected!!)
                holder.setGone(R.id.ilEmail, false)
                holder.setGone(R.id.lnrWebsite, false)
                holder.setGone(R.id.tvInfoText, false)

                val user = NorviRex.getApp().currentUser
                if (user != null) {
                    // With a signed-in user and no stored country code, the user's own code is
                    // shown. The phone field shows the user's mobile number if nothing has been
                    // typed yet, or the typed text otherwise. countryCode must be non-null here.
                    if (buyerContactTypeData.countryCode!!.isEmpty()) {
                        holder.setText(R.id.etCountryCode, user.countryCode)
                        holder.setText(
                            R.id.etPhoneNumber,
                            if (buyerContactTypeData.selectionData.isNullOrBlank()) user.mobile else buyerContactTypeData.selectionData
                        )
                    } else {
                        holder.setText(R.id.etCountryCode, buyerContactTypeData.countryCode)
                        holder.setText(R.id.etPhoneNumber, buyerContactTypeData.selectionData)
                    }
                } else {
                    holder.setText(R.id.etCountryCode, buyerContactTypeData.countryCode)
                    holder.setText(R.id.etPhoneNumber, buyerContactTypeData.selectionData)
                }
            }
            "WEBSITE" -> {
                holder.setGone(R.id.lnrDetails, buyerContactTypeData.isSelected!!)
                holder.setGone(R.id.lnrWebsite, buyerContactTypeData.isSelected!!)
                holder.setGone(R.id.layoutPhoneNumber, false)
                holder.setGone(R.id.tvInfoText, false)
                holder.setGone(R.id.ilEmail, false)

                spinner.setItems(buyerContactTypeData.actionButtons!!)
                // The index is applied only when it fits the list: with three action buttons,
                // indexes 0 to 2 set the spinner and the label, while 3 leaves both as they were.
                if (buyerContactTypeData.selectedActionIndex!! < buyerContactTypeData.actionButtons!!.size) {
                    spinner.setSelectedIndex(buyerContactTypeData.selectedActionIndex!!)
                    holder.setText(
                        R.id.tvActionButton,
                        buyerContactTypeData.actionButtons!![buyerContactTypeData.selectedActionIndex!!]
                    )
                }
                holder.setText(R.id.etWebsite, buyerContactTypeData.selectionData)
            }
            "EMAIL_ME" -> {
                holder.setGone(R.id.lnrDetails, buyerContactTypeData.isSelected!!)
                holder.setGone(R.id.ilEmail, buyerContactTypeData.isSelected!!)
                holder.setGone(R.id.layoutPhoneNumber, false)
                holder.setGone(R.id.lnrWebsite, false)
                holder.setGone(R.id.tvInfoText, false)

                holder.setText(R.id.etEmail,buyerContactTypeData.selectionData )
            }
            "CHAT" -> {
                // Chat never shows the details block; only the info text follows the selection.
                holder.setGone(R.id.lnrDetails, false)
                holder.setGone(R.id.tvInfoText, buyerContactTypeData.isSelected!!)
            }
        }

        // Without a photo, the icon view is left untouched.
        if (!buyerContactTypeData.photo.isNullOrEmpty()) {
            Utils.setImageFromUrl(
                mContext,
                buyerContactTypeData.photo,
                holder.getView<View>(R.id.imgIcon) as AppCompatImageView,
                true,
                true,
                -1,
                false,
                null,
                "",
                ""
            )
        }
    }
}
