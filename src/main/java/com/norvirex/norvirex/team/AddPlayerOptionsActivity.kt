/*
 * Presents the ways to add players to the team passed in under "team_name", and returns the
 * outcome to the caller. initData reads the team, the player count and the user's country, then
 * builds the invite link that the share, copy and QR options all reuse. bindWidgetEventHandler
 * wires each option to a child screen or a share action and logs analytics events along the way.
 * Child screens report back through onActivityResult, which either forwards their result intent
 * unchanged and finishes, or, for a picked contact, sends a one-player bulk request and returns
 * the players the server added. Pressing back may first fetch and show reasons for not adding
 * players, gated by a stored preference flag.
 */
package com.norvirex.norvirex.team

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair
import androidx.fragment.app.DialogFragment
import com.norvirex.android.util.AESUtils
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.util.showBottomSuccessBar
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.MultiLingualBaseActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityAddPlayerOptionsBinding
import com.norvirex.norvirex.model.Country
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.model.ReasonForNotAddingTeam
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.search.SearchActivity
import com.norvirex.norvirex.tournament.ReasonNotAddingPlayerBottomSheetFragmentKt
import com.norvirex.norvirex.user.ViewQRActivityKt
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import java.util.Calendar
import java.util.TimeZone
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Holds per-screen state that initData fills once. Each request code below pairs a launched screen
 * with its branch in onActivityResult.
 */
class AddPlayerOptionsActivityKt : MultiLingualBaseActivity() {

    lateinit var binding: ActivityAddPlayerOptionsBinding

    var country: Country? = null
    /**
     * Player count from the caller's extra_player_count, defaulting to 0. onBackPressed compares
     * it against 2.
     */
    var playerCount: Int = 0
    var team: Team? = null
    /**
     * Invite URL built in initData. The QR, WhatsApp, generic share and copy actions all read it,
     * so it must be set before any of them fire.
     */
    var inviteLink: String = ""
    /**
     * Request codes tell onActivityResult which launched screen a result belongs to, so each must
     * stay distinct from the others.
     */
    val REQ_ADD_VIA_PHONE_NUMBER = 1
    val REQ_ADD_FROM_CONTACT = 3
    val REQ_ADD_BULK = 6
    val REQ_SEARCH = 4
    val REQ_ADD_PLAYER_SCAN_CODE = 5
    /**
     * Used both to start the contacts picker in getContact and to select the contact branch in
     * onActivityResult.
     */
    val RQ_PIC_CONTACT = 15
    /**
     * Matched in onRequestPermissionsResult, where a grant is what opens the contact picker.
     */
    val PERMISSION_REQUEST_CONTACT = 12
    /**
     * Fallbacks that initData keeps when no user is signed in. Otherwise both values come from the
     * current user.
     */
    var countryId: Int = 1
    var countryCode: String = ""
    var source: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomTheme()
        binding = ActivityAddPlayerOptionsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // initData runs before the handlers are bound, so team and inviteLink are ready before any
        // click can read them.
        initData()
        bindWidgetEventHandler()
    }

    /**
     * Attaches a handler to each add option. Every launch that expects a result passes its request
     * code, so onActivityResult can route what comes back.
     */
    fun bindWidgetEventHandler() {
        // Focusing the search box is treated as a tap, so gaining focus opens the search screen
        // instead of allowing typing here.
        binding.searchView.edtToolSearch.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.searchView.edtToolSearch.callOnClick()
            }
        }

        binding.searchView.edtToolSearch.setOnClickListener {
            val intent = Intent(this, SearchActivity::class.java)
            intent.putExtra("extra_search_type", "player")
            intent.putExtra("hasAddOption", true)
            intent.putExtra("isAddScorer", false)
            // Passes change_playing_squad on to search only when the caller supplied it, which
            // keeps its absence distinct from false.
            if (getIntent() != null && getIntent().hasExtra("change_playing_squad")) {
                intent.putExtra(
                    "change_playing_squad",
                    getIntent().getBooleanExtra("change_playing_squad", false)
                )
            }
            // If building the shared-element animation throws, the search screen is not started at
            // all. The click is still logged, because the logging call sits outside the try.
            try {
                binding.searchView.edtToolSearch.transitionName = getString(R.string.activity_text_trans)
                val pair = Pair<View, String>(
                    binding.searchView.edtToolSearch,
                    binding.searchView.edtToolSearch.transitionName
                )
                val activityOptions =
                    ActivityOptionsCompat.makeSceneTransitionAnimation(
                        this, pair
                    )
                startActivityForResult(intent, REQ_SEARCH, activityOptions.toBundle())
            } catch (e: Exception) {
                e.printStackTrace()
            }
            logAddPlayerOptionClickEvent("searchPlayer")
        }

        // This row opens the bulk add screen under REQ_ADD_BULK. onActivityResult forwards
        // whatever that screen returns.
        binding.lnrAddViaPhoneNumber.setOnClickListener {
            val intent = Intent(this, AddPlayerInTeamBulkActivityKt::class.java)
            intent.putExtra("team_name", team)
            startActivityForResult(intent, REQ_ADD_BULK)
            Utils.activityChangeAnimationSlide(this, true)
            logAddPlayerOptionClickEvent(getString(R.string.add_via_phone_number))
        }

        // Contacts-based add. Its result is also forwarded untouched and closes this screen.
        binding.lnrAddFromContact.setOnClickListener {
            val intent = Intent(this, AddPlayerViaContactsActivityKt::class.java)
            intent.putExtra("team_name", team)
            startActivityForResult(intent, REQ_ADD_FROM_CONTACT)
            Utils.activityChangeAnimationSlide(this, true)
            logAddPlayerOptionClickEvent(getString(R.string.add_from_contacts))
        }

        // Started without a request code, so nothing comes back from the QR screen. It only shows
        // inviteLink with a note naming the team.
        binding.lnrAddViaQrCode.setOnClickListener {
            val intent = Intent(this, ViewQRActivityKt::class.java)
            intent.putExtra("barcodeScanType", "TEAM_INVITE_LINK")
            intent.putExtra("Selected Team", team)
            intent.putExtra("barcodeScanURL", inviteLink)
            intent.putExtra(
                "barcodeNote",
                getString(R.string.invite_player_by_qr_code_msg, team?.name)
            )
            startActivity(intent)
            overridePendingTransition(R.anim.activity_zoom_in, R.anim.activity_zoom_out)
        }

        // Both share paths send the same message built from the team name and inviteLink, and log
        // the same share event keyed by team id.
        binding.lnrShareWhatsApp.setOnClickListener {
            val msg =
                getString(R.string.invite_in_team_msg, team?.name, inviteLink)
            Utils.startShareOnWhatsApp(this, null, msg)

            // Firebase analytics
            try {
                FirebaseHelper.getInstance(this).logEvent(
                    "share_invite_player_link",
                    *arrayOf("teamId", team?.pk_teamID.toString())
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        binding.lnrShare.setOnClickListener {
            val msg =
                getString(R.string.invite_in_team_msg, team?.name, inviteLink)
            // Opens a generic text/plain chooser rather than targeting one app.
            Utils.startShare(
                this, null, "text/plain", "Share via", msg, true,
                "Team Invitation", team?.name
            )

            // Firebase analytics
            try {
                FirebaseHelper.getInstance(this).logEvent(
                    "share_invite_player_link",
                    *arrayOf("teamId", team?.pk_teamID.toString())
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Copies inviteLink as plain text. Any failure is swallowed without feedback.
        binding.imgCopy.setOnClickListener {
            try {
                val clipboard: ClipboardManager =
                    getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("Copied", inviteLink)
                clipboard.setPrimaryClip(clip)
                showBottomSuccessBar(this, "", "Copied")
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Logs which add option was tapped. The arguments alternate key then value, so the pairs must
     * stay in that order.
     */
    fun logAddPlayerOptionClickEvent(source: String) {
        try {
            // When team is null, teamId is logged as the text null, because Kotlin's toString on a
            // null reference returns that string.
            FirebaseHelper.getInstance(this).logEvent(
                "add_player_in_team_click", *arrayOf(
                    "source",
                    source,
                    "teamId",
                    team?.pk_teamID.toString()
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Reads the launch extras and the current user's country, sets the labels, and builds the
     * invite link. It must run before any click handler uses team or inviteLink.
     */
    fun initData() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // team stays null when the extra is missing. The share, logging and label paths use safe
        // calls on it, but getReasonForNotAddingTeam asserts that it is non-null.
        team = intent.getParcelableExtra("team_name")
        title = getString(R.string.add_player_to_squad, team?.name)
        binding.searchView.edtToolSearch.hint =
            Utils.getLocaleString(this, R.string.search_or_add_from_network)
        countryCode =
            if (NorviRex.getApp().currentUser != null) NorviRex.getApp().currentUser.countryCode else "+91"
        countryId =
            if (NorviRex.getApp().currentUser != null) NorviRex.getApp().currentUser.countryId else 1
        // country is null when the lookup finds nothing. The label check below then falls through
        // to the phone-or-email text.
        country = NorviRex.getApp().database.getCountryFromId(countryId)
        playerCount = intent.extras?.getInt("extra_player_count") ?: 0
        if (intent.hasExtra("isFromSource")) {
            source = intent.extras?.getString("isFromSource")
        }
        // Only an exact 0 picks the phone-only label. Any other value, or a null country, shows
        // the phone-or-email label.
        if (country?.isEmailLoginEnabled == 0) {
            binding.tvAddViewPhoneNumber.text = getString(R.string.add_via_phone_number)
        } else {
            binding.tvAddViewPhoneNumber.text =
                getString(R.string.add_via_phone_number_or_email)
        }

        // If encryption throws, the id segment stays empty and the link is still built.
        var encryptedTeamId = ""
        try {
            encryptedTeamId = AESUtils.encrypt("${team?.pk_teamID}")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The last path segment is the current time in epoch milliseconds; the GMT zone does not
        // change that value. Each creation of this screen therefore yields a different link for
        // the same team.
        inviteLink =
            "https://app.example/invite-team/" + encryptedTeamId + "/" + Calendar.getInstance(
                TimeZone.getTimeZone("GMT")
            ).time.time

        try {
            FirebaseHelper.getInstance(this)
                .logEvent("add_player_in_team_visit", "source", source)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Reuses the video help menu, hiding its help item and showing search. The search item
     * triggers the same click handler as the search box.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.menu_video_help, menu)
        menu.findItem(R.id.action_video_help).isVisible = false
        menu.findItem(R.id.action_search).isVisible = true
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Up navigation goes through onBackPressed, so the reasons prompt applies to the up
            // button too.
            android.R.id.home -> onBackPressed()
            R.id.action_multilang -> Utils.openMultiLanguagePopup(this)
            R.id.action_search -> binding.searchView.edtToolSearch.callOnClick()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Example: with playerCount 2 and the flag still true, back triggers the reasons request and
     * the screen stays open. With 3, or once the flag is false, back exits normally. An error
     * response leaves the flag set, so the next back press asks again.
     */
    override fun onBackPressed() {
        // Show reason for not adding team, when user have less than or equal to 2 players only and not seen it before
        if (playerCount <= 2 && PreferenceUtil.getInstance(this@AddPlayerOptionsActivityKt, AppConstants.APP_PREF).getBoolean("pref_key_show_reason_for_add_player",true)) {
            getReasonForNotAddingTeam()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Fetches reasons for the team and shows them in a bottom sheet. It never finishes the
     * activity, so the user must press back again to leave.
     */
    fun getReasonForNotAddingTeam() {
        val dialog = Utils.showProgress(this@AddPlayerOptionsActivityKt, true)
        // Requires team to be non-null, since the assertion throws before the request is built.
        val call = NorviRex.apiClient.getReasonForNotAddingPlayerInTeam(
            Utils.udid(this), NorviRex.getApp().accessToken,
            team?.pk_teamID!!
        )
        ApiCallManager.enqueue("getReasonForNotAddingTeamInTournament", call,
            object : CallbackAdapter() {
                override fun onApiResponse(
                    err: ErrorResponse?,
                    response : BaseResponse?
                ) {
                    // The progress dialog is hidden first, so both the error and success paths
                    // clear it.
                    Utils.hideProgress(dialog)
                    if (err != null) {
                        Logger.d("getReasonForNotAddingTeamInTournament err $err")
                        showBottomErrorBar(
                            this@AddPlayerOptionsActivityKt,
                            err.message
                        )
                    } else {
                        try {
                            // The flag is cleared before parsing, so a response that fails to
                            // parse still suppresses the prompt on later back presses.
                            PreferenceUtil.getInstance(this@AddPlayerOptionsActivityKt, AppConstants.APP_PREF)
                                .putBoolean("pref_key_show_reason_for_add_player", false)
                            // When err is null, response is asserted to be non-null here.
                            val data: JSONObject =
                                JSONObject(response!!.data.toString())
                            Logger.d("getReasonForNotAddingTeamInTournament " + data)
                            val reasonForNotAddingTeam =
                                Gson().fromJson(
                                    data.toString(),
                                    ReasonForNotAddingTeam::class.java
                                )
                            if (reasonForNotAddingTeam != null) {
                                val reasonCount: Int? =
                                    reasonForNotAddingTeam.reasons?.size
                                // The sheet appears only when at least one reason comes back. A
                                // missing reasons list counts as none.
                                if ((reasonCount ?: 0) > 0) {
                                    val fragment: ReasonNotAddingPlayerBottomSheetFragmentKt =
                                        ReasonNotAddingPlayerBottomSheetFragmentKt.newInstance(reasonForNotAddingTeam, team?.pk_teamID!!)
                                    fragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
                                    fragment.isCancelable = true
                                    fragment.show(
                                        supportFragmentManager,
                                        "fragment_alert"
                                    )
                                }

                            }

                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                }

            })
    }

    /**
     * Only RESULT_OK with a non-null intent is handled. Cancels and empty results leave this
     * screen open.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (data == null) {
                return
            }
            if (requestCode == REQ_SEARCH) {
                // A chosen player is forwarded to the caller. A plain query instead opens the
                // phone number screen prefilled with that text.
                if (data.hasExtra("Selected Player")) {
                    getPlayerDataFromIntent(data)
                    try {
                        FirebaseHelper.getInstance(this).logEvent(
                            "added_player_in_team",
                            *arrayOf(
                                "source",
                                "searchPlayer",
                                "count",
                                "1",
                                "teamId",
                                team?.pk_teamID.toString()
                            )
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else if (data.hasExtra("search")) {
                    // Here from_search carries the query string, whereas the player branches put a
                    // boolean under the same key.
                    val intent = Intent(this, AddPlayerViaPhoneNumberActivityKt::class.java)
                    intent.putExtra("team_name", team)
                    intent.putExtra(
                        "from_search",
                        data.extras?.getString("search")
                    )
                    startActivityForResult(intent, REQ_ADD_VIA_PHONE_NUMBER)
                    Utils.activityChangeAnimationSlide(this, true)
                }
            } else if (requestCode == REQ_ADD_VIA_PHONE_NUMBER) {
                // These three branches pass the child's result intent straight to the caller and
                // close this screen.
                setResult(Activity.RESULT_OK, data)
                finish()
            } else if (requestCode == REQ_ADD_BULK) {
                setResult(Activity.RESULT_OK, data)
                finish()
            } else if (requestCode == REQ_ADD_FROM_CONTACT) {
                setResult(Activity.RESULT_OK, data)
                finish()
            } else if (requestCode == REQ_ADD_PLAYER_SCAN_CODE) {
                // Mirrors getPlayerDataFromIntent: a non-null player is forwarded with from_search
                // true. The event is logged after finish, which only schedules the close.
                if (data.hasExtra("Selected Player")) {
                    val selectedPlayer = data.extras!!.getParcelable<Player>("Selected Player")
                    if (selectedPlayer != null) {
                        data.putExtra("from_search", true)
                        setResult(Activity.RESULT_OK, data)
                        finish()
                        try {
                            FirebaseHelper.getInstance(this).logEvent(
                                "added_player_in_team",
                                *arrayOf(
                                    "source",
                                    getString(R.string.add_via_qr_code),
                                    "count",
                                    "1",
                                    "teamId",
                                    team?.pk_teamID.toString()
                                )
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }
                }
            } else if (requestCode == RQ_PIC_CONTACT) {
                // USER WANT TO PICK A CONTACT
                val contactData: Uri? = data.data
                var phoneNo = ""
                Logger.d("Uri $contactData")
                val projection = arrayOf(
                    ContactsContract.CommonDataKinds.Phone.NUMBER,
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone._ID
                )
                var c: Cursor? = null
                if (contactData != null) {
                    // Reads the picked URI with a projection of number, name and id, and uses only
                    // the first row.
                    c = this.contentResolver?.query(contactData, projection, null, null, null)
                }
                // If the query returned null or an empty cursor, nothing is sent and the screen
                // stays open.
                if (c != null && c.count > 0) {
                    c.moveToFirst()
                    val name = c.getString(c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME))
                    phoneNo = c.getString(c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                    // Example: (555) 123-4567 becomes 5551234567. A leading plus sign and any
                    // other characters are kept.
                    phoneNo = phoneNo.replace(" ", "")
                    phoneNo = phoneNo.replace("-", "")
                    phoneNo = phoneNo.replace("(", "")
                    phoneNo = phoneNo.replace(")", "")
                    addPlayersToTeam(getSingleContactRequest(name, phoneNo))
                    try {
                        FirebaseHelper.getInstance(this)
                            .logEvent("add_player_in_team_by_contact")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }


                }
                // Closing after the branch covers both the used cursor and the empty one.
                c?.close()
            }
        }
    }

    /**
     * Clears the search box and makes it unfocusable, so the focus listener cannot relaunch
     * search. It then forwards the result only when a player is present.
     */
    fun getPlayerDataFromIntent(data: Intent?) {
        if (data != null && data.hasExtra("Selected Player")) {
            val selectedPlayer = data.extras?.getParcelable<Player>("Selected Player")
            binding.searchView.edtToolSearch.setText("")
            binding.searchView.edtToolSearch.isFocusable = false
            if (selectedPlayer != null) {
                data.putExtra("from_search", true)
                setResult(Activity.RESULT_OK, data)
                finish()
            }
        }
    }

    /**
     * Opens the system picker limited to phone entries, and its result arrives under
     * RQ_PIC_CONTACT. Called from onRequestPermissionsResult once the contacts permission is
     * granted.
     */
    fun getContact() {
        try {
            val uri: Uri = Uri.parse("content://contacts")
            val intent: Intent = Intent(Intent.ACTION_PICK, uri)
            intent.type = ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE
            startActivityForResult(intent, RQ_PIC_CONTACT)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Sends the body to the bulk add endpoint. On success it returns the newly added players to
     * the caller and finishes.
     */
    fun addPlayersToTeam(request: JsonObject?) {
        Logger.d("PLAYER IDS $request")
        val dialog = Utils.showProgress(this, true)
        val call = NorviRex.apiClient.addPlayerToTeamBulk(
            Utils.udid(this), NorviRex.getApp().accessToken,
            request
        )
        ApiCallManager.enqueue("add_player_to_team", call, object : CallbackAdapter() {
            override fun onApiResponse(
                err: ErrorResponse?,
                response : BaseResponse?
            ) {
                Utils.hideProgress(dialog)
                if (err != null) {
                    Logger.d("err $err")
                    showBottomErrorBar(
                        this@AddPlayerOptionsActivityKt,
                        err.message
                    )
                } else {
                    // On success, data is cast to a Gson JsonObject and then reparsed with
                    // org.json to read the arrays.
                    val data = response!!.data as JsonObject
                    Logger.d("JSON $data")
                    try {
                        val jsonObject = JSONObject(data.toString())
                        val arrAddedPlayer: JSONArray? =
                            jsonObject.optJSONArray("added_players")
                        val arrNotAddedPlayer: JSONArray? =
                            jsonObject.optJSONArray("not_added_players")
                        val arrAlreadyAddedPlayer: JSONArray? =
                            jsonObject.optJSONArray("already_added_players")
                        val players = ArrayList<Player>()
                        // Only added_players become Player objects. A missing or empty array
                        // yields an empty list, which is still returned.
                        if (arrAddedPlayer != null && arrAddedPlayer.length() > 0) {
                            for (index: Int in 0 until arrAddedPlayer.length()) {
                                players.add(Player(arrAddedPlayer.optJSONObject(index)))
                            }
                        }
                        // The result carries is_from_contact true, the added players and the
                        // server's message, in place of any child screen's intent.
                        val intent = Intent()
                        intent.putExtra("is_from_contact", true)
                        intent.putExtra("extra_added_players", players)
                        intent.putExtra("extra_message", jsonObject.optString("message"))
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
        })

    }

    /**
     * Builds a one-contact bulk body: team_id plus a players array holding one object, for example
     * {team_id, players:[{mobile:"5551234567", name:"..."}]}.
     */
    fun getSingleContactRequest(
        playerName: String,
        phoneNo: String
    ): JsonObject {
        val jsonObject = JsonObject()
        // A null team makes Gson store a JSON null for team_id.
        jsonObject.addProperty("team_id", team?.pk_teamID)

        val jsonArray = JsonArray()
        val jsonObjectPlayerDetail = JsonObject()
        jsonObjectPlayerDetail.addProperty("mobile", phoneNo)
        jsonObjectPlayerDetail.addProperty("name", playerName)
        jsonArray.add(jsonObjectPlayerDetail)
        jsonObject.add("players", jsonArray)
        return jsonObject
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Check if int array have the permission
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == PERMISSION_REQUEST_CONTACT) {
            // An empty grantResults array, as when the request is interrupted, counts as a denial
            // and shows the error bar.
            if (grantResults.size != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getContact()
            } else {
                showBottomErrorBar(
                    this@AddPlayerOptionsActivityKt,
                    "You need to grant contacts permission to pick contacts"
                )
            }
        }
    }
}
