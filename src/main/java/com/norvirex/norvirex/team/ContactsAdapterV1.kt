/*
 * Lists device contacts with a checkbox per row and keeps selectedContacts in step with each
 * contact's isSelected flag.
 */
package com.norvirex.norvirex.team

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.deepakkumardk.kontactpickerlib.model.MyContacts

class ContactsAdapterKtV1(listItemLayout: Int, val itemPlayer: List<MyContacts>) :

    BaseQuickAdapter<MyContacts, BaseViewHolder>(listItemLayout, itemPlayer) {

    /**
     * Contacts in the order they were ticked; unticking removes them by equality.
     */
    var selectedContacts = ArrayList<MyContacts>()

    public override fun convert(helper: BaseViewHolder, player: MyContacts) {
        helper.setText(R.id.tvName, player.contactName)
        helper.setText(R.id.tvMobileNumber, player.contactNumber)
        if (player.isSelected)
            helper.setChecked(R.id.cbFilterCheck, true)
        else
            helper.setChecked(R.id.cbFilterCheck, false)
    }

    /**
     * Flips the flag at pos, adds or removes the contact to match, then redraws only that row; pos
     * must be a valid index into data.
     */
    fun onContactSelect(pos: Int) {
        val contact = data[pos]
        data[pos].isSelected = !data[pos].isSelected
        if (!data[pos].isSelected) {
            selectedContacts.remove(contact)
        } else {
            selectedContacts.add(contact)
        }

        notifyItemChanged(pos)
    }
}
