/*
 * Backs a list where each row collects one player as a name plus a phone number or, when the
 * country allows it, an email. Each view holder is wired once: text watchers copy every edit into
 * the matching Player in mData, and the keyboard's done action either asks the listener for a new
 * row (name field) or looks the player up by number or email (phone field). A successful lookup
 * fills the row from the server and then asks for the next row. The country must be assigned
 * before holders are created, because input type and length limits are fixed when each holder is
 * built.
 */
package com.norvirex.norvirex.matches

import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.android.view.EditText
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.Country
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.team.OnAddPlayerListener
import com.google.android.material.textfield.TextInputLayout
import com.orhanobut.logger.Logger

import org.json.JSONException

class AddNewPlayerAdapterV1(
    layoutResId: Int,
    itemPlayer: List<Player>,
    val isAddScorer: Boolean
) : BaseQuickAdapter<Player, BaseViewHolder>(layoutResId, itemPlayer) {
    /**
     * Receives requests for another row; while null, addNewRaw does nothing.
     */
    private var listner: OnAddPlayerListener? = null
    /**
     * Read both when holders are created and on every bind. isEmailLoginEnabled 0 means a number
     * only and 1 means a number or an email. Changing it later does not reconfigure holders that
     * already exist.
     */
    var country: Country? = null

    fun setListner(listner: OnAddPlayerListener?) {
        this.listner = listner
    }

    /**
     * Listeners are attached here once per holder, not in convert, so they read layoutPosition
     * when the event fires to find the row the holder shows at that moment.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder {
        val viewHolder: BaseViewHolder = super.onCreateDefViewHolder(parent, viewType)
        val etPlayerName: EditText = viewHolder.getView(R.id.etPlayerName)
        val etPhoneNumber: EditText = viewHolder.getView(R.id.etPhoneNumber)
        etPlayerName.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    addNewRaw()
                    return true
                }
                return false
            }
        })
        etPhoneNumber.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // A blank field skips the lookup but still consumes the done action.
                    if (!Utils.isEmptyString(etPhoneNumber.text.toString())) {
                        findPlayer(
                            etPhoneNumber.text.toString(),
                            viewHolder.layoutPosition,
                            viewHolder
                        )
                    }
                    return true
                }
                return false
            }
        })
        etPlayerName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // This also runs when convert calls setText on the field, which writes the bound
                // name back into the same Player.
                mData[viewHolder.layoutPosition].name = etPlayerName.text.toString()
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        etPhoneNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (country != null && country!!.isEmailLoginEnabled == 0) {
                    mData[viewHolder.layoutPosition].mobile = etPhoneNumber.text.toString()
                } else {
                    if (Utils.isStringNumber(etPhoneNumber.text.toString())) {
                        mData[viewHolder.layoutPosition].mobile = etPhoneNumber.text.toString()
                        mData[viewHolder.layoutPosition].email = ""
                    } else {
                        mData[viewHolder.layoutPosition].mobile = ""
                        mData[viewHolder.layoutPosition].email = etPhoneNumber.text.toString()
                    }
                }

                Logger.d("Email " + mData[viewHolder.layoutPosition].email + " Mobile " + mData[viewHolder.layoutPosition].mobile)
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        // If the country is null or isEmailLoginEnabled is neither 0 nor 1, neither branch runs
        // and the field keeps the filters and input type from the layout.
        var filters: Array<InputFilter?> = arrayOfNulls(1)
        Logger.d("country?.mobileMaxLength asdasd  " + country?.mobileMaxLength)
        Logger.d("country?.isEmailLoginEnabled  " + country?.isEmailLoginEnabled)
        if (country != null && country!!.isEmailLoginEnabled == 0) {
            filters[0] =
                if (country != null) InputFilter.LengthFilter(country!!.mobileMaxLength) else null
            etPhoneNumber.filters = filters
            etPhoneNumber.inputType = InputType.TYPE_CLASS_NUMBER
        } else if (country != null && country!!.isEmailLoginEnabled == 1) {
            // Allows up to 40 characters of free text, enough for an email or a number.
            filters[0] = InputFilter.LengthFilter(40)
            etPhoneNumber.filters = filters
            etPhoneNumber.inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        }
        return viewHolder
    }

    fun requestFocus(view: EditText?) {
        view?.requestFocus()
    }

    fun addNewRaw() {
        listner?.addNewRecord()
    }

    /**
     * Runs on every bind of a recycled holder, so every view whose state depends on the player is
     * set again here.
     */
    override fun convert(holder: BaseViewHolder, player: Player) {
        holder.setText(R.id.tvCountryCodePicker, player.countryCode)
        holder.setText(R.id.etPlayerName, player.name)
        holder.setText(R.id.tvPlayerName, player.name)
        holder.setText(R.id.tvCity, player.cityName)
        holder.setEnabled(R.id.etPhoneNumber, true)
        // In this adapter library, a true second argument makes the view visible and false sets it
        // to GONE.
        holder.setGone(R.id.ilPhoneNumber, true)
        if (player.photo != null) {
            Utils.setImageFromUrl(
                mContext,
                player.photo,
                holder.getView(R.id.imgPlayerLogo),
                false,
                false,
                -1,
                false,
                null,
                "m",
                "user_profile/"
            )
        } else {
            holder.setImageResource(R.id.imgPlayerLogo, R.drawable.ic_placeholder_player)
        }
        if (country != null && country!!.isEmailLoginEnabled == 0) {
            Logger.d("Mobile  " + player.mobile)
            var isAhow = false
            if (!Utils.isEmptyString(player.mobile)) {
                // With a mobileMaxLength of 10, "9876543210" shows the name field and close
                // button, while 9 digits keeps them hidden.
                isAhow = country != null && player.mobile?.length == country!!.mobileMaxLength
            }
            Logger.d("isAhow $isAhow")
            holder.setGone(R.id.ilName, isAhow)
            holder.setGone(R.id.btnClose, isAhow)
            // In number-only mode the country code label is always shown.
            holder.setText(R.id.etPhoneNumber, player.mobile)
            holder.setGone(R.id.tvCountryCodePicker, true)
        } else {
            Logger.d("Email  " + player.email)
            Logger.d("Mobile  " + player.mobile)
            holder.getView<TextInputLayout>(R.id.ilPhoneNumber).setHint(R.string.add_phone_numner_or_email)
            // Any non-empty mobile counts as complete here, with no length check.
            if (!Utils.isEmptyString(player.mobile)) {
                holder.setGone(R.id.ilName, true)
                holder.setGone(R.id.btnClose, true)
                holder.setText(R.id.etPhoneNumber, player.mobile)
                holder.setGone(R.id.tvCountryCodePicker, true)
            } else {
                // Only a well-formed email reveals the name field and close button. In this branch
                // the country code label is hidden.
                val isAhow = !Utils.isEmptyString(player.email) && Utils.isEmailValid(player.email)
                Logger.d("isAhow $isAhow")
                holder.setGone(R.id.ilName, isAhow)
                holder.setGone(R.id.btnClose, isAhow)
                holder.setText(R.id.etPhoneNumber, player.email)
                holder.setGone(R.id.tvCountryCodePicker, false)
            }

        }
        // A positive pkPlayerId marks a player found on the server, so the existing-player layout
        // is shown in place of the new-player one.
        holder.setGone(R.id.layExistingPlayer, player.pkPlayerId > 0)
        holder.setGone(R.id.layNewPlayer, player.pkPlayerId <= 0)
        // Clears any validation error left over from the player this holder showed before.
        holder.getView<TextInputLayout>(R.id.ilName).error = ""
        // Taps on these views are delivered through the adapter's child-click listener and are not
        // handled in this class.
        holder.addOnClickListener(R.id.btnClose)
        holder.addOnClickListener(R.id.tvRemove)
    }

    /**
     * The row index is captured when the request is sent, and the response writes to that same
     * index even if rows have moved while it was in flight.
     */
    fun findPlayer(mobile: String, pos: Int, holder: BaseViewHolder) {
        ApiCallManager.enqueue(
            "getPlayerProfileByMobile",
            NorviRex.apiClient.getPlayerProfileByMobileOrEmail(
                Utils.udid(mContext),
                NorviRex.getApp().accessToken, country?.countryCode, mobile
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    // On failure the row is rebound and focus moves to the name field so the user
                    // can type the name by hand.
                    if (err != null) {
                        Logger.d("getPlayerProfileByMobile err $err")
                        notifyItemChanged(pos)
                        requestFocus(holder.getView(R.id.etPlayerName))
                        return
                    }
                    val jsonObject = response?.jsonObject
                    Logger.d("getPlayerProfileByMobile JSON $jsonObject")
                    if (jsonObject != null) {
                        try {
                            // If parsing throws, the exception is only printed: the row stays as
                            // typed and no new row is requested.
                            val player = Player(jsonObject, true)
                            // Copies only the server's identity, name, email, photo and city; the
                            // mobile typed by the user is kept.
                            mData[pos].pkPlayerId = player.pkPlayerId
                            mData[pos].name = player.name
                            mData[pos].email = player.email
                            mData[pos].photo = player.photo
                            mData[pos].cityName = player.cityName
                            notifyItemChanged(pos)
                            // Requested only after a successful lookup, so the user moves straight
                            // on to the next row.
                            addNewRaw()
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            })
    }

}
