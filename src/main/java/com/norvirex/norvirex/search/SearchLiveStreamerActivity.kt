/*
 * Lets the user find a live streamer by phone number or e-mail and hands one back to the calling
 * screen as an activity result. onCreate reads the user's country to set mobile length limits and
 * then wires the buttons. Find validates the field and calls a search endpoint, whose JSON array
 * is parsed into playerList. playerList is shared with AddLiveStreamerAdapter, which is created on
 * the first result and after that is only notified, so every change must mutate that same list.
 * Add All returns the first entry together with the extras the activity was started with.
 */
package com.norvirex.norvirex.search

import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.content.Intent
import android.view.MenuItem
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.MultiLingualBaseActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.GlobalConstant
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivitySearchLiveStreamerBinding
import com.norvirex.norvirex.model.Country
import com.norvirex.norvirex.model.MatchOfficials
import com.norvirex.norvirex.tournament.AssociationMainActivity
import com.google.gson.JsonArray
import com.orhanobut.logger.Logger
import org.json.JSONException

class SearchLiveStreamerActivity : MultiLingualBaseActivity() {
    lateinit var binding: ActivitySearchLiveStreamerBinding

    /**
     * Both lengths default to 10 until initData replaces them with the limits of the user's
     * country.
     */
    var minLength: Int = 10
    var maxLength: Int = 10
    var countryId: Int = 1
    var countryCode = ""
    /**
     * The one list that the adapter displays; it is cleared and refilled on each search and shrunk
     * by the Remove action.
     */
    val playerList = arrayListOf<MatchOfficials>()
    /**
     * Null until the first successful search, which is also how addPlayerToList knows whether the
     * list view has been set up.
     */
    var addPlayerAdapter: AddLiveStreamerAdapter? = null
    var country: Country? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomTheme()

        binding = ActivitySearchLiveStreamerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        supportActionBar!!.elevation = 0f
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.add_live_streamer)

        initData()
        bindWidgetEventHandler()
    }

    /**
     * Without a signed-in user, the code falls back to "+91" and country id 1, and that id is then
     * used for the database lookup.
     */
    fun initData() {
        countryCode = if (NorviRex.getApp().currentUser != null) {
            NorviRex.getApp().currentUser.countryCode
        } else {
            "+91"
        }

        countryId = if (NorviRex.getApp().currentUser != null) {
            NorviRex.getApp().currentUser.countryId
        } else {
            1
        }

        // The !! calls below require the database to return a country for this id, otherwise
        // initData throws.
        country = NorviRex.getApp().database.getCountryFromId(countryId)
        maxLength = country!!.mobileMaxLength
        minLength = country!!.mobileMinLength

        InputFilter.LengthFilter(maxLength)
        // Plain text input is used so that the one field can take either digits or an e-mail
        // address.
        binding.edtNumber.inputType = InputType.TYPE_CLASS_TEXT
        binding.edtNumber.hint = getString(R.string.add_via_phone_number_or_email)
    }

    /**
     * Searches with the trimmed field text, so "  98765 " is sent as "98765" with type "mobile".
     */
    fun getPlayerProfileByMobile() {
        val progressDialog = Utils.showProgress(this, true)
        val mobileNumber = binding.edtNumber.text.toString().trim { it <= ' ' }
        // Digits-only input is searched as a mobile number, anything else as an e-mail
        val type   : String = if(TextUtils.isDigitsOnly(mobileNumber))"mobile" else "email"
        // The association endpoint, which also passes ASSOCIATION_ID, is used only when
        // AssociationMainActivity.isAssociationMatchOfficial is set, and the other arguments are
        // the same for both calls.
        ApiCallManager.enqueue("getPlayerProfileByMobile", if (AssociationMainActivity.isAssociationMatchOfficial)
            NorviRex.apiClient.searchAssociationMatchOfficials(
                Utils.udid(this),NorviRex.getApp().accessToken,
                GlobalConstant.ASSOCIATION_ID, 5,type,mobileNumber, null, null, 12)
        else
            NorviRex.apiClient.searchMatchOfficials(
                Utils.udid(this),NorviRex.getApp().accessToken,
                5,type,mobileNumber,null,null,12), object : CallbackAdapter() {
            // The progress dialog is hidden first, so it closes on both the error path and the
            // success path.
            override fun onApiResponse(error: ErrorResponse?, apiResponse: BaseResponse?) {
                Utils.hideProgress(progressDialog)
                error?.let {
                    val message = error.getMessage()
                    showBottomErrorBar(this@SearchLiveStreamerActivity, message)
                    return
                }

                // A successful response must carry a Gson JsonArray as its data, otherwise the
                // cast throws before the try block starts.
                val json = (apiResponse!!.getData() as JsonArray)

                Logger.d("JSON $json")
                try {
                    // Clearing first means each search replaces the earlier results instead of
                    // adding to them.
                    playerList.clear()
                    // The Gson array is turned into an org.json array through its string form,
                    // because the MatchOfficials constructor takes an org.json object.
                    val jsonResponse = org.json.JSONArray(json.toString())
                    for (i in 0 until jsonResponse.length()) {
                        val profile = jsonResponse.getJSONObject(i)

                        val matchOfficials = MatchOfficials(profile)
                        playerList.add(matchOfficials)
                    }

                    addPlayerToList()
                } catch (e: JSONException) {
                    e.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
            }
        }
        // Up navigation also passes through to the base class after finish has been called.
        return super.onOptionsItemSelected(item)
    }

    fun bindWidgetEventHandler() {
        binding.rvPlayerList.addOnItemTouchListener(object :
            OnItemClickListener() {
            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {

            }

            // Only taps on the Remove view inside a row have any effect, and the position is used
            // to remove the same index from playerList.
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View?,
                position: Int
            ) {
                super.onItemChildClick(adapter, view, position)
                if (view != null && view.id == R.id.tvRemove) {
                    if (addPlayerAdapter != null) {
                        // The entry is removed from the shared list before notifyItemRemoved is
                        // called, so the adapter's count and the list agree when the row animates
                        // out.
                        playerList.removeAt(position)
                        binding.btnAddAll.visibility = View.GONE
                        addPlayerAdapter?.notifyItemRemoved(position)
                    }
                }
            }
        })

        binding.btnFind.setOnClickListener {
            if (validateMobile()) {
                getPlayerProfileByMobile()
            }
        }

        // With results present, only playerList[0] is returned under "selected_official", so one
        // streamer is chosen even when the search found several.
        binding.btnAddAll.setOnClickListener {
            if (playerList.size > 0) {
                val intent = Intent()
                // The !! requires this activity to have been started with extras, which are copied
                // into the result.
                intent.putExtras(this.intent.extras!!)
                intent.putExtra("selected_official", playerList[0])
                setResult(RESULT_OK, intent)
                finish()
            } else {
                val msg = getString(R.string.error_select_live_streamer)
                showBottomErrorBar((this), msg)
            }
        }
    }

    /**
     * Returns false and shows the error bar when Utils.isEmpty reports false for the field, and
     * true otherwise. The keyboard is hidden in both cases.
     */
    fun validateMobile(): Boolean {
        Utils.hideKeyboard(this, binding.edtNumber)
        if (!Utils.isEmpty(binding.edtNumber)) {
            val msg = getString(R.string.error_enter_full_phone_number_email)
            showBottomErrorBar((this), msg)
            return false
        }
        return true
    }

    fun addPlayerToList() {
        // The first result creates the adapter on playerList and shows the list view, and later
        // results reuse it.
        if (addPlayerAdapter == null) {
            addPlayerAdapter =
                AddLiveStreamerAdapter(
                    R.layout.raw_add_player_list_item,
                    playerList
                )
            binding.rvPlayerList.visibility = View.VISIBLE
            binding.rvPlayerList.adapter = addPlayerAdapter
        } else {
            if (addPlayerAdapter != null)
                addPlayerAdapter?.notifyDataSetChanged()
        }

        binding.edtNumber.setText("")
        binding.btnAddAll.visibility = View.VISIBLE
    }
}
