/*
 * Binds an editable list of new players, or of scorers when isAddScorer is set, to rows holding
 * name and phone or email fields, a photo and buttons. Text watchers are attached once per view
 * holder in onCreateDefViewHolder, and they write the typed name and phone straight back into the
 * Player at that holder's current position, so the data list holds what the user typed. convert
 * refreshes each row: isAddInBulk, and after it whether the player has a mobile, decides which
 * contact field is shown and whether it can be edited. Clicks on the photo and on the add and
 * close buttons are registered as child clicks for the host to handle.
 */
package com.norvirex.norvirex.matches

import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.ViewGroup
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.android.view.EditText
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.Country
import com.norvirex.norvirex.model.Player
import com.google.android.material.textfield.TextInputLayout

/**
 * This is for quick adapter
 * @see [BaseQuickAdapter]
 */
/**
 * Constructor to receive list of players
 *
 * @param layoutId [layoutId]
 * @param itemPlayer [itemPlayer]
 */
class AddNewPlayerAdapter(layoutId: Int, itemPlayer: List<Player>, val isAddScorer: Boolean) :
    BaseQuickAdapter<Player, BaseViewHolder>(layoutId, itemPlayer) {

    private var country: Country? = null
    /**
     * Read only in convert, so rows already bound keep their old layout until they are bound
     * again.
     */
    var isAddInBulk: Boolean = false

    /**
     * Overridden so each holder gets its watchers once; adding them in convert would stack another
     * watcher every time a recycled row is rebound.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val baseViewHolder = super.onCreateDefViewHolder(parent, viewType)
        val etPlayerName = baseViewHolder.getView<EditText>(R.id.etPlayerName)
        val etPhoneNumber = baseViewHolder.getView<EditText>(R.id.etPhoneNumber)

        etPlayerName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence,
                start: Int,
                before: Int,
                count: Int,
            ) {
                // Looks up the holder's position at typing time, not at creation, because the
                // holder is reused for different players; convert's own setText also fires this
                // and writes the same name back.
                data[baseViewHolder.adapterPosition].name = etPlayerName.text.toString()
            }

            override fun afterTextChanged(editable: Editable) {
            }
        })

        etPhoneNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence,
                start: Int,
                before: Int,
                count: Int,
            ) {
                // Also fires when convert fills in the number, even into a disabled field, which
                // simply stores the same number again.
                data[baseViewHolder.adapterPosition].mobile = etPhoneNumber.text.toString()
            }

            override fun afterTextChanged(editable: Editable) {
            }
        })

        // Phone-only countries: limit the number length and use a numeric keyboard
        val fArray = arrayOfNulls<InputFilter>(1)
        if (this.country != null && this.country?.isEmailLoginEnabled == 0) {
            fArray[0] = this.country?.let { InputFilter.LengthFilter(it.mobileMaxLength) }
            etPhoneNumber.filters = fArray
            etPhoneNumber.inputType = InputType.TYPE_CLASS_NUMBER
        }

        return baseViewHolder
    }

    override fun convert(helper: BaseViewHolder, item: Player) {
        //set data to fields
        helper.setText(R.id.tvCountryCodePicker, item.countryCode)
        helper.setText(R.id.etPlayerName, item.name)
        // These settings are reapplied on every bind because a recycled row keeps whatever a
        // previous player's branch left on it.
        helper.setGone(R.id.lnrPlayerProfile, false)
        helper.setGone(R.id.btnAdd, false)

        //if added in bulk, keep the phone number editable; otherwise show it read-only
        when {
            isAddInBulk -> {
                helper.setEnabled(R.id.etPhoneNumber, true)
                helper.setText(R.id.etPhoneNumber, item.mobile)
                helper.setGone(R.id.ilPhoneNumber, true)
                helper.setGone(R.id.ilEmailAddress, false)
                helper.setGone(R.id.tvCountryCodePicker, true)
            }

            !Utils.isEmptyString(item.mobile) -> {
                helper.setText(R.id.etPhoneNumber, item.mobile)
                // Only the bulk branch enables this field again, which matters when a row that was
                // disabled here is recycled for bulk entry.
                helper.setEnabled(R.id.etPhoneNumber, false)
                helper.setGone(R.id.ilPhoneNumber, true)
                helper.setGone(R.id.ilEmailAddress, false)
                helper.setGone(R.id.tvCountryCodePicker, true)
            }

            else -> {
                helper.setText(R.id.etEmailAddress, item.email)
                helper.setEnabled(R.id.etEmailAddress, false)
                helper.setGone(R.id.ilPhoneNumber, false)
                helper.setGone(R.id.ilEmailAddress, true)
                helper.setGone(R.id.tvCountryCodePicker, false)
            }
        }

        // Without a chosen image the default drawable is set, which also replaces a photo left
        // behind by a recycled row.
        if (item.imageUri != null) {
            Utils.setImageFromUri(
                mContext,
                item.imageUri,
                helper.getView<ImageView>(R.id.imgVPlayerProfilePicture),
                true,
                true,
            )
        } else {
            helper.setImageResource(R.id.imgVPlayerProfilePicture, R.drawable.default_player)
        }
        val etName = helper.getView<TextInputLayout>(R.id.ilName)

        // Clears the name error on every bind so that an error from the previously bound player
        // does not carry over.
        etName.error = ""
        // These ids reach the host's item child click listener along with the row's position; the
        // adapter handles none of the clicks itself.
        helper.addOnClickListener(R.id.imgVPlayerProfilePicture)
        helper.addOnClickListener(R.id.btnAdd)
        helper.addOnClickListener(R.id.btnClose)

        val btnAdd = helper.getView<TextView>(R.id.btnAdd)

        // Only the photo caption, the name hint and the button label differ between scorer and
        // player modes; the fields and their rules stay the same.
        if (isAddScorer) {
            helper.setText(R.id.tvAddTeamLogoText, mContext.getString(R.string.player_scorer_photo))
            etName.hint = mContext.getString(R.string.scorer_name)
            btnAdd.text = mContext.getString(R.string.btn_add_as_new_scorer)
        } else {
            helper.setText(R.id.tvAddTeamLogoText, mContext.getString(R.string.player_photo))
            etName.hint = mContext.getString(R.string.player_name)
            btnAdd.text = mContext.getString(R.string.btn_add_as_new_player)
        }
    }
}
