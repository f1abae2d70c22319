/*
 * Shows the device's contacts in a searchable list and either hands one picked contact back to the
 * caller or collects several and adds them to a team in one bulk request. The flow runs onCreate,
 * initData, requestContactPermission, loadContacts, then setAdapter once the picker's callback
 * delivers the contacts. Typing filters the full contactsList into the adapter, and each tap
 * updates the adapter's selectedContacts. That selection is shared state: the click handler,
 * getRequest and the analytics call in addPlayersToTeam all read it. The add button starts the
 * bulk call, and a successful response is returned to the caller as the activity result before
 * finishing.
 */
package com.norvirex.norvirex.team

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.SplashActivity
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityAddPlayerViaContactsBinding
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.model.Team
import com.deepakkumardk.kontactpickerlib.KontactPicker
import com.deepakkumardk.kontactpickerlib.model.MyContacts
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import org.json.JSONException
import org.json.JSONObject

class AddPlayerViaContactsActivityKt : BaseActivity() {

    private lateinit var binding: ActivityAddPlayerViaContactsBinding

    /**
     * Stays null until contacts have loaded and setAdapter runs, which is why the handlers use
     * safe calls; setAdapter builds a new instance on every load, so a reload starts from a fresh
     * adapter.
     */
    var contactsAdapterKt: ContactsAdapterKtV1? = null
        private set
    /**
     * The full, unfiltered contact list, replaced on each load; filter searches it and an empty
     * search box puts it back into the adapter.
     */
    private var contactsList: List<MyContacts> = ArrayList()
    private var team: Team? = null
    /**
     * Set from the "extra_select_contact" boolean extra; when true, a tap returns that single
     * contact instead of adding it to the selection.
     */
    private var isSelectContact = false

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomTheme()
        binding = ActivityAddPlayerViaContactsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // String.replace swaps every occurrence, so all periods are removed from the title;
        // initData may later replace this title in select mode.
        title = getString(R.string.add_player_from_contacts_or_link).replace(".", "")
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // initialize view and method
        initData()
        bindWidgetEventHandler()
    }

    fun bindWidgetEventHandler() {

        binding.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

            }

            override fun beforeTextChanged(charSequence: CharSequence,
                                           i: Int,
                                           i1: Int,
                                           i2: Int) {

            }

            // Every edit, including clearing the field with the cross button, re-filters the list
            // through updateAdapter.
            override fun afterTextChanged(editable: Editable) {
                updateAdapter()
            }
        })


        binding.recyclerViewContacts.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                var selectedText = ""
                // getItem reads the adapter's current data, which may be a filtered list, so
                // position refers to the row as shown.
                val player = contactsAdapterKt?.getItem(position) as MyContacts?
                if (Utils.isNameValid(player?.contactName)) {
                    // Single contact selection mode: return the picked contact to the caller
                    if (isSelectContact) {
                        val returnIntent = Intent()
                        // The caller reads the chosen contact under the "Selected Contact" key,
                        // paired with RESULT_OK.
                        returnIntent.putExtra(
                            "Selected Contact", contactsAdapterKt?.data?.get(position)?.let {
                                it
                            }
                        )
                        setResult(Activity.RESULT_OK, returnIntent)
                        finish()
                    } else {
                        // With 16 contacts selected, tapping an unselected one shows the maximum
                        // error, while tapping one already marked selected still reaches
                        // onContactSelect; below 16, any tap goes through.
                        if ((contactsAdapterKt?.selectedContacts?.size
                               ?: 0) < 16 || player!!.isSelected
                        ) {
                            contactsAdapterKt?.onContactSelect(position)
                            if (!contactsAdapterKt?.selectedContacts.isNullOrEmpty()) {

                                // Builds a comma-joined list of names with no leading comma, e.g.
                                // "Ann" then "Ann,Bob".
                                contactsAdapterKt!!.selectedContacts.forEach {

                                    selectedText = StringBuilder(selectedText).append(if (selectedText.isBlank()) it.contactName
                                    else ",${it.contactName}").toString()
                                }

                                binding.tvSelectedContact.text = selectedText
                                binding.tvSelectedContact.visibility = View.VISIBLE

                            } else {
                                binding.tvSelectedContact.visibility = View.GONE
                            }

                            // The add button is shown only while something is selected, so
                            // addPlayersToTeam and getRequest run only once an adapter exists.
                            binding.btnAddPlayer.visibility =
                                if (contactsAdapterKt?.selectedContacts.isNullOrEmpty()) View.GONE else View.VISIBLE
                        } else {
                            showBottomErrorBar(
                                "",
                                getString(R.string.add_player_via_contact_maximum_err)
                            )
                            return
                        }
                    }
                } else {
                    showBottomErrorBar("", getString(R.string.error_please_valid_name))
                }
            }
        })

        binding.btnAddPlayer.setOnClickListener {
            addPlayersToTeam()
        }

        // setText("") triggers afterTextChanged, which restores the full list and hides this cross
        // icon before the keyboard is hidden.
        binding.imgCross.setOnClickListener {
            binding.edtSearch.setText("")
            if (Utils.isEmptyString(binding.edtSearch.text.toString())) {
                Utils.hideKeyboard(this, binding.edtSearch)
            }
        }

    }

    /**
     * Does nothing before the adapter exists; setAdapter itself always installs the full list,
     * whatever text is in the search box.
     */
    fun updateAdapter() {
        if (contactsAdapterKt != null) {
            if (binding.edtSearch.text.toString().isNotEmpty()) {
                val filtered = filter(binding.edtSearch.text.toString())

                contactsAdapterKt?.setNewData(filtered)
                binding.imgCross.visibility = View.VISIBLE
            } else {
                contactsAdapterKt?.setNewData(contactsList)
                binding.imgCross.visibility = View.GONE
            }
        }
    }

    /**
     * The name is matched case-insensitively and the number is matched against the lowercased
     * query as written; e.g. "Jo" becomes "jo" and matches "John", and "98" matches a number
     * containing "98". A contact whose name and number are both null never matches.
     */
    fun filter(searchStr: String): ArrayList<MyContacts> {
        val searchString = searchStr.lowercase()
        val arrayList = ArrayList<MyContacts>()
        for (myContacts in contactsList) {
            if (myContacts.contactName?.lowercase()?.contains(searchString) != true
                && myContacts.contactNumber?.contains(searchString) != true
            ) continue
            arrayList.add(myContacts)
        }
        return arrayList
    }

    /**
     * When offline, the no-internet view is shown with requestContactPermission passed as its
     * callback; when online, loading starts at once.
     */
    fun initData() {
        if (!Utils.isNetworkAvailable(this)) {

            loadNoInternetConnectionView(R.id.layoutNoInternet, R.id.mainLayout) {
                requestContactPermission()
            }
        } else {
            binding.layoutNoInternet.root.visibility = View.GONE
            requestContactPermission()
        }
        binding.edtSearch.hint = getString(R.string.quick_search)
        // get data from intent
        team = intent.getParcelableExtra<Team>("team_name")
        binding.btnAddPlayer.visibility = View.GONE
        if (intent.hasExtra("extra_select_contact")) {
            isSelectContact = intent.getBooleanExtra("extra_select_contact", false)
            // Runs after onCreate has set its title, so in select mode this title is the one that
            // stays.
            title = getString(R.string.select_from_contacts_or_link)
        }
    }

    /**
     * The request code 102 must match the literal checked in onRequestPermissionsResult. When
     * permission is already held, contacts load straight away; otherwise loading resumes from the
     * permission result.
     */
    fun requestContactPermission() {
        val REQUEST_CONTACT_PERMISSION_CODE = 102
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_CONTACTS
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            loadContacts()
        } else {
            requestPermissions(
                arrayOf(Manifest.permission.READ_CONTACTS), REQUEST_CONTACT_PERMISSION_CODE
            )
        }
    }

    /**
     * The progress bar stays up until the picker's callback stores the contacts and calls
     * setAdapter, which hides it.
     */
    fun loadContacts() {
        binding.progressBar.visibility = View.VISIBLE
        KontactPicker.getAllKontactsWithUri(this) { contactsList ->
            this.contactsList = contactsList
            setAdapter()
        }
    }

    /**
     * True shows the blank state, whose refresh button reruns the permission check and load; false
     * restores the main layout.
     */
    fun emptyViewVisibility(viewVisibility: Boolean) {
        // Passing false hides the empty view and shows mainLayout again.
        if (!viewVisibility) {
            binding.viewEmpty.root.visibility = View.GONE
            binding.mainLayout.visibility = View.VISIBLE
        } else {
            binding.viewEmpty.root.visibility = View.VISIBLE
            binding.mainLayout.visibility = View.GONE
            binding.viewEmpty.tvDetail.visibility = View.VISIBLE
            binding.viewEmpty.ivImage.setImageResource(R.drawable.contacts_blankstate)
            binding.viewEmpty.tvTitle.setText(R.string.contact_empty_msg)
            binding.viewEmpty.tvTitle.setTextColor(ContextCompat.getColor(this, R.color.dark_bold_text))
            binding.viewEmpty.tvTitle.setTextSize(20f)
            binding.viewEmpty.tvDetail.visibility = View.GONE
            binding.viewEmpty.btnAction.visibility = View.VISIBLE
            binding.viewEmpty.btnAction.text = getString(R.string.menu_refresh)
            binding.viewEmpty.btnAction.setOnClickListener {
                requestContactPermission()
            }
        }
    }

    /**
     * Chooses between the list and the blank state based on whether the loaded list is empty.
     */
    fun setAdapter() {
        binding.progressBar.visibility = View.GONE
        Logger.d("loadContacts --- ended")
        Logger.d("set adapter -- ")
        if (contactsList.isNotEmpty()) {
            emptyViewVisibility(false)
            contactsAdapterKt = ContactsAdapterKtV1(R.layout.raw_contacts, contactsList)

            binding.recyclerViewContacts.adapter = contactsAdapterKt
            binding.searchBar.visibility = View.VISIBLE
        } else {
            emptyViewVisibility(true)
        }
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Up navigation follows the same path as the back button.
            android.R.id.home -> {
               onBackButton()
                return true
            }

            // The refresh action reruns the permission check and, when granted, reloads the
            // contacts.
            R.id.action_update -> {
                requestContactPermission()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Every pause writes false to the "is_required_send_notification" preference.
     */
    override fun onPause() {
        super.onPause()

        Logger.e("Service Stopped")
        val mPrefs = PreferenceUtil.getInstance(this, AppConstants.APP_PREF)
        mPrefs!!.putBoolean("is_required_send_notification", false)
    }

    /**
     * When Utils.isLastActivity reports true, SplashActivity is started before this one finishes.
     * The result carries no data, so a caller can tell it apart from a bulk-add result by the
     * missing "is_from_contact" extra.
     */
    fun onBackButton() {
        try {
            Utils.hideSoftKeyboard(this)
            if (Utils.isLastActivity(this)) {
                startActivity(Intent(this, SplashActivity::class.java))
            }

            setResult(Activity.RESULT_OK)
            Utils.finishActivitySlide(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Add Player API for bulk players
     */
    fun addPlayersToTeam() {
        // The request is built from the current selection before the progress dialog is shown.
        val jsonObject = getRequest()
        Logger.d("PLAYER IDS $jsonObject")
        val pDialog = Utils.showProgress(this, true)
        val addPlayerToTeamCall =
            NorviRex.apiClient.addPlayerToTeamBulk(
                Utils.udid(this),
                NorviRex.getApp().accessToken,
                jsonObject
            )
        ApiCallManager.enqueue("add_player_to_team", addPlayerToTeamCall, object : CallbackAdapter() {
            override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {
                Utils.hideProgress(pDialog)
                // On an error the message is shown and the activity stays open, keeping the
                // selection so the user can try again.
                if (error != null) {
                    Logger.d("err $error")
                    showBottomErrorBar(error.message)
                    return
                } else {
                    // The Gson object is re-parsed as an org.json JSONObject to use its opt*
                    // readers; if that parse fails, the method returns and the activity stays
                    // open.
                    val json = baseResponse!!.data as JsonObject
                    Logger.d("JSON $json")
                    val jsonObject: JSONObject
                    try {
                        jsonObject = JSONObject(json.toString())
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        return
                    }
                    // optString yields an empty string when the count is missing.
                    val newlyCreatedCount = jsonObject.optString("newly_created_player_count")
                    try {
                        // Analytics errors are caught so they never stop the result from being
                        // returned. The count is the selection size, sent as a string.
                        FirebaseHelper.getInstance(this@AddPlayerViaContactsActivityKt).logEvent(
                            "added_player_in_team",
                            *arrayOf(
                                "source", getString(R.string.add_from_contacts),
                                "count", contactsAdapterKt?.selectedContacts?.size.toString(),
                                "newPlayerCount", newlyCreatedCount,
                                "teamId", team?.pk_teamID.toString()
                            )
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    try {

                        // optJSONArray returns null when a key is missing, so the checks below
                        // leave addedPlayers empty rather than failing.
                        val addedPLayerArray = jsonObject.optJSONArray("added_players")
                        val notAddedPLayerArray = jsonObject.optJSONArray("not_added_players")
                        val alreadyAddedPlayerArray =
                            jsonObject.optJSONArray("already_added_players")

                        val addedPlayers = ArrayList<Player>()
                        if (addedPLayerArray != null && addedPLayerArray.length() > 0) {
                            for (i in 0 until addedPLayerArray.length()) {
                                addedPlayers.add(Player(addedPLayerArray.optJSONObject(i)))
                            }
                        }

                        // The caller receives the "is_from_contact" flag, the players that were
                        // added, and the server's message.
                        val returnIntent = Intent()
                        returnIntent.putExtra("is_from_contact", true)
                        returnIntent.putExtra("extra_added_players", addedPlayers)
                        returnIntent.putExtra(
                            "extra_message",
                            jsonObject.optString("message")
                        )
                        setResult(Activity.RESULT_OK, returnIntent)
                        finish()
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                }
            }
        })
    }

    /**
     * Builds the bulk body in selection order, e.g.
     * {"team_id":12,"players":[{"mobile":"555","name":"Ann"}]}; it needs the adapter to exist.
     */
    fun getRequest(): JsonObject {
        val jsonObject = JsonObject()
        jsonObject.addProperty("team_id", team?.pk_teamID)
        val jsonArray = JsonArray()
        for (i in 0 until contactsAdapterKt!!.selectedContacts.size) {
            val jsonObj = JsonObject()
            jsonObj.addProperty("mobile", contactsAdapterKt!!.selectedContacts[i].contactNumber)
            jsonObj.addProperty("name", contactsAdapterKt!!.selectedContacts[i].contactName)
            jsonArray.add(jsonObj)
        }
        jsonObject.add("players", jsonArray)
        return jsonObject
    }

    override fun onBackPressed() {
        Utils.hideSoftKeyboard(this)
        onBackButton()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Permission is checked again rather than read from grantResults, and a denial only shows
        // an error.
        if (requestCode == 102) {
            if (ContextCompat.checkSelfPermission(
                    this@AddPlayerViaContactsActivityKt,
                    Manifest.permission.READ_CONTACTS
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                loadContacts()
            } else {
                showBottomErrorBar(getString(R.string.permission_not_granted))
            }
        }
    }

    /**
     * Only delegates to the base class.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }
}
