/*
 * Creates one or more new teams for a tournament and hands the created teams back to the calling
 * screen. onCreate reads intent extras and the current user into fields, then sets up the city
 * autocomplete, the image selector and cropper, and the button and field handlers. Each add runs
 * validate, then addTeamApiCall, then AddTeamApiCallback, which either uploads the picked logo
 * first through UploadTeamProfilePickCallback or goes straight to updateTeamsList. updateTeamsList
 * appends to teamDataSet and then either clears the form for another team or finishes with the
 * whole list under "Selected Team". Rows already in the list can be edited in another screen or
 * removed from the tournament. The city list comes from the local database; when it is empty, a
 * metadata sync is enqueued and SyncReceiver rebuilds the adapter once the sync broadcast arrives.
 */
package com.norvirex.norvirex.tournament

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.app.ProgressDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.database.Cursor
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.inputmethod.EditorInfo
import android.widget.FilterQueryProvider
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.cursoradapter.widget.SimpleCursorAdapter
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.aminography.primedatepicker.utils.visible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.AESUtils
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.MetaDataIntentJobService
import com.norvirex.norvirex.MultiLingualBaseActivity
import com.norvirex.norvirex.OnPhotoSelect
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.request.ProgressRequestBody
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.database.NorviRexContract
import com.norvirex.norvirex.databinding.ActivityAddOneOrMoreNewTeamBinding
import com.norvirex.norvirex.login.EditTeamProfileActivity
import com.norvirex.norvirex.model.Country
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.search.SearchTeamAdapter
import com.norvirex.norvirex.team.AddPlayerViaContactsActivityKt
import com.norvirex.imagefileselector.ImageCropper
import com.norvirex.imagefileselector.ImageFileSelector
import com.deepakkumardk.kontactpickerlib.model.MyContacts
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

import java.io.File
import java.util.Calendar
import java.util.TimeZone

import org.json.JSONException

import retrofit2.Call

/**
 * Implements OnPhotoSelect so the photo-source callbacks arrive here; onCameraClick and
 * onGalleryClick start a capture or a pick, while the multi-photo and video callbacks do nothing.
 */
class AddOneOrMoreNewTeamsInTournamentActivityKt : MultiLingualBaseActivity(), OnPhotoSelect {
    lateinit var binding: ActivityAddOneOrMoreNewTeamBinding

    /**
     * Starts from the user's or the stored city and can be replaced by an intent extra or an
     * autocomplete pick, but addTeamApiCall resolves it again from the typed city text, so the
     * text in the field decides the city that is sent.
     */
    private var cityId: Int = 0
    var tournamentId: Int = 0
    /**
     * Set by whichever button starts the add; updateTeamsList reads it to choose between resetting
     * the form and finishing the screen.
     */
    private var isAddMore: Boolean = false
    var isFromSearch: Boolean = false
        private set
    var isLogoUpdated: Boolean = true
    /**
     * Routes the system permission result in onRequestPermissionsResult; REQUEST_SELECT_SERVER
     * below marks the result of the logo gallery screen in onActivityResult.
     */
    private val REQUEST_CAMERA = 23
    private val REQUEST_SELECT_SERVER = 3
    /**
     * Null or empty means no logo was chosen; AddTeamApiCallback tests it with Utils.isEmptyString
     * to decide whether to upload, and updateTeamsList sets it back to "" after each add-more.
     */
    var logoImagePath: String? = null
    private var mCurrentSelectFile: File? = null
    private var progressDialog: ProgressDialog? = null
    private var mImageCropper: ImageCropper? = null
    private var receiver: SyncReceiver? = null
    private var mImageFileSelector: ImageFileSelector? = null
    /**
     * Created lazily on the first add-more and handed teamDataSet itself, so every change to the
     * list must be followed by a notify call on this adapter.
     */
    internal var teamAdapter: SearchTeamAdapter? = null
    internal var teamDataSet: ArrayList<Team> = ArrayList()
    /**
     * Row index recorded when an edit or delete icon is tapped; editTeamResult writes the edited
     * team back at this index.
     */
    var editDeletePosition = -1
    /**
     * Digit-count bounds for the captain phone; both stay at 10 unless the country record supplies
     * its own values in initData.
     */
    internal var maxLength = 10
    internal  var minLength = 10
    private var countryId = 1
    var countryCode = ""
    private var country: Country? = null

    /**
     * The binding is inflated and set before initData, because initData writes into its views
     * straight away.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomTheme()

        binding = ActivityAddOneOrMoreNewTeamBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initData()
        initPicker()
        bindWidgetEventHandler()
    }

    fun initData() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.add_one_or_more_teams)
        // Guest users have no usable currentUser here, so their city comes from the stored
        // "pref_city_id" preference instead.
        cityId = if (!NorviRex.getApp().isGuestUser) NorviRex.getApp().currentUser.cityId else PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getInteger("pref_city_id")

        // An explicit city passed by the caller overrides the user's own city.
        if (intent.hasExtra("city_id"))
            cityId = intent.extras!!.getInt("city_id")

        if (intent.hasExtra("tournament_id"))
            tournamentId = intent.extras!!.getInt("tournament_id")

        // The caller's search text is prefilled as the team name.
        if (intent.hasExtra("from_search")) {
            binding.etTeamName.setText(intent.extras?.getString("from_search"))
            isFromSearch = true
        }
        // Without a signed-in user, the country code and id fall back to fixed defaults.
        countryCode = if (NorviRex.getApp().currentUser != null)
            NorviRex.getApp().currentUser.countryCode
        else "+91"

        countryId = if (NorviRex.getApp().currentUser != null)
            NorviRex.getApp().currentUser.countryId
        else 1

        country = NorviRex.getApp().database.getCountryFromId(countryId)
        binding.tvCaptainCountryCode.text = countryCode
        // Length bounds and numeric input are applied only when the country's isEmailLoginEnabled
        // is 0; otherwise the 10/10 defaults stay and the input type is left as it is.
        country?.let {
            if (it.isEmailLoginEnabled == 0) {
                maxLength = it.mobileMaxLength
                minLength = it.mobileMinLength
                binding.etCaptainPhoneNumber.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
                binding.etCaptainPhoneNumber.inputType = InputType.TYPE_CLASS_NUMBER
            }
        }

        // Runs after the extras are read, so the city shown matches the final cityId.
        setTournamentCity()
        // May start a metadata sync and return early when no cities are stored locally.
        setAdapterForCityTown()
        binding.etTeamName.requestFocus()
        binding.layAddMore.visible()
        binding.btnAddOneMore.visible()
        Utils.highlightViewScalAnimation(this, binding.layAddMore)
    }

    /**
     * Looks up an existing player by the captain mobile and, when one is found, fills in the
     * captain name. It is called on the keyboard "next" action and whenever the captain name field
     * gains focus, so one entry can trigger two lookups.
     */
    fun findPlayer(mobile: String) {
        ApiCallManager.enqueue("getPlayerProfileByMobile",
            NorviRex.apiClient.getPlayerProfileByMobileOrEmail(Utils.udid(this), NorviRex.getApp().accessToken, country?.countryCode, mobile),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    // The captain-may-add-players checkbox is shown only when the user's countryId
                    // is 1, and this happens before the error check, so it appears even when the
                    // lookup fails.
                    if (NorviRex.getApp().currentUser?.countryId == 1) {
                        binding.cbLetCaptainAddPlayer.visible()
                    }
                    // On an error, focus just moves to the captain name and whatever the user
                    // typed is kept.
                    if (err != null) {
                        binding.etCaptainName.requestFocus()
                        return
                    }
                    val jsonObject = response?.jsonObject
                    Logger.d("getPlayerProfileByMobile JSON $jsonObject")
                    try {
                        // With no profile in the response, the name is left as it was, but focus
                        // and the cursor still move to the end of the field.
                        if (jsonObject != null) {
                            val player = Player(jsonObject, true)
                            binding.etCaptainName.setText(player.name)
                        }
                        binding.etCaptainName.requestFocus()
                        binding.etCaptainName.setSelection(binding.etCaptainName.length())
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    fun bindWidgetEventHandler() {
        // Errors are shown for the first failed check, and isAddMore makes updateTeamsList clear
        // the form for the next team instead of finishing.
        binding.btnAddOneMore.setOnClickListener {
            isAddMore = true
            try {
                // A failure in analytics logging is swallowed so that it never blocks adding the
                // team.
                FirebaseHelper.getInstance(this).logEvent("add_one_more_team")
            } catch (e: Exception) {
            }
            if (validate(true)) {
                addTeamApiCall()
            }
        }

        // The whole "add more" row simply forwards its click to the button.
        binding.layAddMore.setOnClickListener {
            binding.btnAddOneMore.callOnClick()
        }

        binding.btnDone.setOnClickListener {
            isAddMore = false
            Logger.d("validate --- ${teamDataSet.isEmpty()} ${binding.etTeamName.text.toString().isNotEmpty()}")
            // With an empty list, the form must fully validate and show its errors. With teams
            // already added and a name typed, the same applies. With teams added and the name left
            // blank, validate(false) fails silently at the empty-name check, and the next branch
            // returns the list without another API call.
            if (validate(if (teamDataSet.isEmpty()) true else binding.etTeamName.text.toString().isNotEmpty())) {
                addTeamApiCall()
            } else if (!teamDataSet.isEmpty() && binding.etTeamName.text.toString().isEmpty()) {
                val intent = Intent()
                intent.putExtra("Selected Team", teamDataSet)
                setResult(Activity.RESULT_OK, intent)
                finish()
                try {
                    // Logged only on the early-return path; teams added through updateTeamsList
                    // finish without this event.
                    FirebaseHelper.getInstance(this).logEvent("added_team_in_tournament",
                        "source",
                        getString(R.string.add_new_team),
                        "count",
                        teamDataSet.size.toString(),
                        "tournamentId",
                        tournamentId.toString()
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        binding.flAddLogo.setOnClickListener {
            selectImage(getString(R.string.add_team_logo))
        }

        // Handles taps on a row's child views: the edit icon opens EditTeamProfileActivity with
        // the team, and the delete icon removes the team from the tournament. Plain row taps do
        // nothing.
        binding.recyclerView.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                super.onItemChildClick(adapter, view, position)
                val team = (adapter?.data?.get(position) as Team?)
                team?.let {
                    editDeletePosition = position
                    if (view!!.id == R.id.ivEdit) {
                        val intent = Intent(this@AddOneOrMoreNewTeamsInTournamentActivityKt, EditTeamProfileActivity::class.java)
                        intent.putExtra("team_name", it)
                        editTeamResult.launch(intent)
                    } else if (view.id == R.id.ivDelete)
                        deleteTeamFromTournament(it.pk_teamID, position)
                }
            }

            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
            }
        })

        binding.ivPickFromContact.setOnClickListener {
            val intent = Intent(this, AddPlayerViaContactsActivityKt::class.java)
            intent.putExtra("extra_select_contact", true)
            selectFromContact.launch(intent)
        }

        // Switches the captain name hint between required and optional using the same rule as
        // validateCaptainNumber. For example, with bounds 10/10, a 9-digit entry shows the
        // optional hint and a 10-digit valid entry shows the required one.
        binding.etCaptainPhoneNumber.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (Utils.isValidMobileNumber(binding.etCaptainPhoneNumber.text.toString()) && binding.etCaptainPhoneNumber.text.toString().trim().length <= maxLength && binding.etCaptainPhoneNumber.text.toString().trim().length >= minLength) {
                    binding.ilCaptainName.hint = getString(R.string.hint_team_captain_name)
                } else {
                    binding.ilCaptainName.hint = getString(R.string.hint_team_captain_name_optional)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        // Returning true consumes the "next" action, so focus does not move by itself; the
        // lookup's response handler moves focus to the captain name instead.
        binding.etCaptainPhoneNumber.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                findPlayer(binding.etCaptainPhoneNumber.text.toString())
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        // Any focus gain on the captain name repeats the lookup for the current phone text, even
        // when the phone field is empty.
        binding.etCaptainName.setOnFocusChangeListener { view, hasFocus ->

            Logger.d("hasFocus $hasFocus")
            if(hasFocus) {
                findPlayer(binding.etCaptainPhoneNumber.text.toString())
            }
        }
    }

    /**
     * Removes the team from the tournament first. Only after that succeeds is the row dropped from
     * the list and the team itself deleted through deleteTeam. The progress dialog is hidden on
     * both the error path and the success path.
     */
    fun deleteTeamFromTournament(teamId: Int, position: Int) {
        val call: Call<JsonObject> = NorviRex.apiClient.removeTeamFromTournament(Utils.udid(this), NorviRex.getApp().accessToken, tournamentId, teamId)
        val dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue("deleteTeamFromTournament", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                err?.let {
                    Logger.d("err $it")
                    showBottomErrorBar(this@AddOneOrMoreNewTeamsInTournamentActivityKt, it.message)
                    Utils.hideProgress(dialog)
                    return
                }

                // The list is changed only when the adapter exists; rows can only be tapped after
                // updateTeamsList has created it.
                teamAdapter?.also {
                    teamDataSet.removeAt(position)
                    it.notifyItemRemoved(position)
                }

                // After the last row is removed, the empty list is hidden.
                if (teamDataSet.size == 0) {
                    teamDataSet.clear()
                    binding.recyclerView.visibility = View.GONE
                }

                // Fire-and-forget: DeleteTeamCallback ignores the result, so a failed delete is
                // not reported.
                deleteTeam(teamId)
                Utils.hideProgress(dialog)
            }
        })
    }

    fun deleteTeam(temaId: Int) {
        ApiCallManager.enqueue("delete_team",
            NorviRex.apiClient.deleteTeam(Utils.udid(this), NorviRex.getApp().accessToken, temaId),
            DeleteTeamCallback()
        )
    }

    /**
     * Registered in a property initializer so that registration happens while the activity is
     * being constructed, which the Activity Result API requires. On RESULT_OK with a "team_name"
     * extra, the returned Team replaces the entry at editDeletePosition.
     */
    val editTeamResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                it.data?.run {
                    if(hasExtra("team_name")) {
                        val team = it.data?.extras?.get("team_name")  as Team
                        teamDataSet[editDeletePosition] = team
                        teamAdapter?.notifyDataSetChanged()
                    }
                }
            }
        }

    /**
     * Fills the captain fields from a picked contact. Every occurrence of the displayed country
     * code is removed from the number, not only a leading one, and setting the text fires the
     * phone TextWatcher, which updates the name hint.
     */
    private val selectFromContact =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                it.data?.run {
                    if(hasExtra("Selected Contact")) {
                        val contat = it.data?.extras?.get("Selected Contact") as MyContacts
                        binding.etCaptainName.setText(contat.contactName)
                        binding.etCaptainPhoneNumber.setText(contat.contactNumber?.replace(binding.tvCaptainCountryCode.text.toString(), "", false))
                    }
                }
            }
        }

    /**
     * Called once per created team, after the logo upload when there is one. The add-more path
     * resets the form and shows or refreshes the list; the done path ends the screen, sometimes
     * after an invite prompt.
     */
    fun updateTeamsList(team: Team) {
        teamDataSet.add(team)

        // The team name, captain fields and logo are cleared so that the next team starts blank;
        // the city field is kept, so consecutive teams default to the same city.
        if (isAddMore) {
            binding.etTeamName.setText("")
            binding.etCaptainName.setText("")
            binding.etCaptainPhoneNumber.setText("")
            logoImagePath = ""
            binding.imgVTeamProfilePicture.setImageResource(R.drawable.default_team_logo)

            binding.recyclerView.visible()
            if (teamAdapter == null) {
                teamAdapter = SearchTeamAdapter(R.layout.raw_team_search, teamDataSet, this@AddOneOrMoreNewTeamsInTournamentActivityKt, true).also {
                    it.isShowEdit = true
                    binding.recyclerView.adapter = it
                }
            } else {
                teamAdapter?.notifyDataSetChanged()
            }

            // validate hid the keyboard, so it is reopened on the team name after 400 ms, once the
            // form has been reset.
            Handler().postDelayed({
                Utils.openKeyBoard(binding.etTeamName, this);
            }, 400)
        } else {
            // The invite prompt appears only when this team is the only one in the list and a
            // captain name was entered. Both buttons return the list; "yes" first shares an invite
            // message to countryCode plus the typed number.
            if (teamDataSet.size == 1 && binding.etCaptainName.text != null && binding.etCaptainName.text?.isNotEmpty()!!) {
                val listener = View.OnClickListener {
                    when (it.id) {
                        R.id.btnNegative -> {
                            val intent = Intent()
                            intent.putExtra("Selected Team", teamDataSet)
                            setResult(Activity.RESULT_OK, intent)
                            finish()
                        }
                        R.id.btnPositive -> {
                            val inviteLink = getTeamInviteLink(team)
                            val msg = getString(R.string.invite_captain_to_add_player_in_team_msg, binding.etCaptainName.text.toString(), inviteLink)
                            Utils.startShareWhatsAppStatus(this, msg, countryCode + binding.etCaptainPhoneNumber.text)

                            val intent = Intent()
                            intent.putExtra("Selected Team", teamDataSet)
                            setResult(Activity.RESULT_OK, intent)
                            finish()
                        }
                    }

                }
                Utils.showConfirmAlertCustom(
                    this, getString(R.string.btn_invite_player),
                    getString(R.string.add_team_invite_captain_to_add_player_msg, binding.etCaptainName.text.toString(), binding.etTeamName.text.toString()),
                    getString(R.string.btn_yes), getString(R.string.btn_no), false,
                    listener, true
                )
            } else {
                // Any other done case returns the accumulated list at once.
                val intent = Intent()
                intent.putExtra("Selected Team", teamDataSet)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }

    /**
     * Builds the invite link from the team id encrypted with AESUtils and the current epoch
     * milliseconds. If encryption throws, that path segment is empty but the link is still
     * returned.
     */
    fun getTeamInviteLink(team: Team): String {
        var encrypted = ""
        try {
            encrypted = AESUtils.encrypt(team.pk_teamID.toString())!!
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Epoch milliseconds do not depend on the time zone, so using GMT here does not change the
        // timestamp value.
        val cal = Calendar.getInstance(TimeZone.getTimeZone("GMT"))
        val timeStamp = cal.time.time.toString()
        return "https://sportsapp.example/invite-team/$encrypted/$timeStamp"
    }

    /**
     * Sends one team to the server. The city is resolved from the field text, and a result of 0
     * means no match, which stops the request with an error bar. Text fields are trimmed, and the
     * checkbox is sent as 1 or 0. The progress dialog is handed to AddTeamApiCallback, which hides
     * it.
     */
    fun addTeamApiCall() {
        binding.ilTeamName.error = null
        cityId = NorviRex.getApp().database.getCityIdFromCity(binding.atCityTown.text.toString())
        if (cityId == 0) {
            showBottomErrorBar(this, getString(R.string.city_no_available))
            return
        }
        val jsonObject = JsonObject()
        jsonObject.addProperty("city_id", cityId)
        jsonObject.addProperty("name", binding.etTeamName.text.toString().trim { it <= ' ' })
        jsonObject.addProperty("tournament_id", tournamentId)
        jsonObject.addProperty("captain_country_code", countryCode)
        jsonObject.addProperty("captain_name", binding.etCaptainName.text.toString().trim { it <= ' ' })
        jsonObject.addProperty("captain_mobile", binding.etCaptainPhoneNumber.text.toString().trim { it <= ' ' })
        jsonObject.addProperty("captain_can_add_players", if(binding.cbLetCaptainAddPlayer.isChecked) 1 else 0)
        Logger.d("addTeam request $jsonObject")
        val dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue("add_team",
            NorviRex.apiClient.addTeam(Utils.udid(this), NorviRex.getApp().accessToken, jsonObject),
            AddTeamApiCallback(dialog, this)
        )
    }

    /**
     * Returns false at the first failing check: name present, name valid, location present, then
     * captain name. Errors and focus changes happen only when isShowError is true, but the
     * keyboard is hidden on every call. The captain name is required only when the phone passes
     * validateCaptainNumber; for example, with bounds 10/10, a 5-digit phone leaves the captain
     * name optional.
     */
    fun validate(isShowError: Boolean): Boolean {
        Utils.hideSoftKeyboard(this)
        val teamName = binding.etTeamName.text.toString().trim { it <= ' ' }

        if (TextUtils.isEmpty(teamName)) {
            if (isShowError) {
                showBottomErrorBar(this, getString(R.string.error_please_enter_name))
                binding.etTeamName.requestFocus()
            }
            return false
        } else if (!Utils.isNameValid(teamName)) {
            if (isShowError) {
                showBottomErrorBar(this, getString(R.string.error_please_valid_name))
                binding.etTeamName.requestFocus()
            }
            return false
        }

        val loc = binding.atCityTown.text.toString().trim { it <= ' ' }
        if (TextUtils.isEmpty(loc)) {
            if (isShowError) {
                showBottomErrorBar(this, getString(R.string.error_please_enter_location))
                binding.atCityTown.requestFocus()
            }
            return false
        }

        if (validateCaptainNumber()) {
            val captainName = binding.etCaptainName.text.toString().trim { it <= ' ' }
            if (TextUtils.isEmpty(captainName)) {
                if (isShowError) {
                    showBottomErrorBar(this, getString(R.string.err_team_captain_name_msg))
                    binding.etCaptainName.requestFocus()
                }
                return false
            }
        }

        return true
    }

    /**
     * Applies Utils.isValidMobileNumber to the raw text, then checks that the trimmed length lies
     * within minLength..maxLength inclusive. With bounds 10/10, only exactly 10 characters pass.
     */
    fun validateCaptainNumber(): Boolean {
        return if (Utils.isValidMobileNumber(binding.etCaptainPhoneNumber.text.toString())) {
            val mobileNumber = binding.etCaptainPhoneNumber.text.toString().trim { it <= ' ' }

            if (mobileNumber.length <= maxLength && mobileNumber.length >= minLength) {
                true
            } else false
        } else false
    }

    /**
     * Uploads the file at logoImagePath as a multipart body tied to the new team's id. Guests send
     * a null access token. The dialog goes to UploadTeamProfilePickCallback, which hides it.
     */
    fun uploadTeamProfilePick(team: Team) {
        val fileBody = ProgressRequestBody.createMultipartBodyPart(File(logoImagePath), null)
        val dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue("upload_media",
            NorviRex.apiClient.uploadMedia(Utils.udid(this), if (!NorviRex.getApp().isGuestUser) NorviRex.getApp().currentUser.accessToken else null,
                null, team.pk_teamID, null, null,
                null, null, null, null, null, null,
                null, null, fileBody),
            UploadTeamProfilePickCallback(dialog, this, team)
        )
    }

    /**
     * Chains picking and cropping: a file chosen by the selector is cropped to a square 800×800
     * output, and the cropped uri's path becomes logoImagePath. The cropper is created after the
     * selector callback is set, but that callback runs only later, by which time mImageCropper is
     * assigned.
     */
    fun initPicker() {
        mImageFileSelector = ImageFileSelector(this)
        mImageFileSelector?.setCallback(object : ImageFileSelector.Callback {
            override fun onSuccess(file: String) {
                if (!TextUtils.isEmpty(file)) {
                    mCurrentSelectFile = File(file)
                    Logger.e("mCurrentSelectFile ", "- $mCurrentSelectFile")
                    mImageCropper?.setOutPut(800, 800)
                    mImageCropper?.setOutPutAspect(1, 1)
                    mImageCropper?.setScale(true)
                    mImageCropper?.cropImage(mCurrentSelectFile)
                } else {
                    showBottomErrorBar(this@AddOneOrMoreNewTeamsInTournamentActivityKt, "select image file error")
                }
            }

            override fun onError() {
                showBottomErrorBar(this@AddOneOrMoreNewTeamsInTournamentActivityKt, "select image file error")
            }
        })

        mImageCropper = ImageCropper(this)
        mImageCropper?.setCallback(ImageCropper.Callback { result, inputFile, outputFile, uri ->
            mCurrentSelectFile = null
            if (result == ImageCropper.CropperResult.success) {
                if (uri != null && !Utils.isEmptyString(uri.toString())) {
                    logoImagePath = uri.path
                    isLogoUpdated = true
                    Logger.e("logoImagePath", "= $logoImagePath")
                    binding.imgVTeamProfilePicture.visibility = View.VISIBLE

                    binding.tvCircleOverlayButton.text = getString(R.string.btn_edit)
                    Utils.setImageFromUri(this, uri, binding.imgVTeamProfilePicture, true, true)
                } else {
                    // A successful crop with no uri shows a placeholder and leaves logoImagePath
                    // unchanged.
                    binding.imgVTeamProfilePicture.setBackgroundResource(R.drawable.ic_placeholder_player)
                }
            } else if (result == ImageCropper.CropperResult.error_illegal_input_file) {
                showBottomErrorBar(this, "input file error")
            } else if (result == ImageCropper.CropperResult.error_illegal_out_file) {
                showBottomErrorBar(this, "output file error")
            }
        })
    }

    /**
     * Shows the name stored for cityId; nothing is written when the database returns an empty
     * name.
     */
    fun setTournamentCity() {
        val cityName = NorviRex.getApp().database.getCityFromId(cityId)
        if (!Utils.isEmptyString(cityName)) {
            binding.atCityTown.setText(cityName)
        }
    }

    /**
     * With no cities stored, the saved sync time is reset to 0, the metadata job is enqueued, and
     * a non-cancelable progress dialog is shown. SyncReceiver then calls this method again, and if
     * the table is still empty, the whole cycle repeats.
     */
    fun setAdapterForCityTown() {
        val cursor = NorviRex.database.allCitiesCursor
        if (cursor == null || cursor.count == 0) {
            cursor?.close()
            PreferenceUtil.getInstance(this, AppConstants.APP_PREF).putLong("sync_date_time", 0)
            MetaDataIntentJobService.enqueueWork(this, Intent(this, MetaDataIntentJobService::class.java))
            progressDialog = Utils.showProgress(this, getString(R.string.loadin_meta_data), false)
            // Only one receiver is registered at a time. onDestroy unregisters it and nulls it.
            if (receiver == null) {
                receiver = SyncReceiver()
                val localBroadcastManager = LocalBroadcastManager.getInstance(this)
                localBroadcastManager.registerReceiver(receiver!!, IntentFilter("intent_action_metadata_sync"))
            }
            return
        }

        // Suggestions start appearing after two typed characters.
        binding.atCityTown.threshold = 2
        val adapter = SimpleCursorAdapter(this, android.R.layout.simple_list_item_1, cursor, arrayOf("cityName"), intArrayOf(android.R.id.text1))

        // Makes a picked suggestion write the city name, not a row description, into the field.
        adapter.setCursorToStringConverter { cursor -> cursor.getString(cursor.getColumnIndexOrThrow(NorviRexContract.CityMaster.C_CITYNAME)) }
        // Each typed constraint runs a fresh database keyword query that backs the suggestions.
        adapter.filterQueryProvider = FilterQueryProvider { constraint ->
            Logger.d("Query has ----$constraint")
            NorviRex.database.getCitiesCursorByKeyword(constraint.toString(), -1)
        }

        binding.atCityTown.setAdapter(adapter)
        // Sets cityId from the picked row's "_id", though addTeamApiCall resolves the id again
        // from the text at submit.
        binding.atCityTown.setOnItemClickListener { _, _, position, _ ->
            Utils.hideSoftKeyboard(this)
            val c = adapter.getItem(position) as Cursor?
            if (c != null) {
                c.moveToFirst()
                cityId = c.getInt(c.getColumnIndex("_id"))
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        val localBroadcastManager = LocalBroadcastManager.getInstance(this)
        if (receiver != null) {
            localBroadcastManager.unregisterReceiver(receiver!!)
            receiver = null
        }
    }

    /**
     * Besides the default back handling, the keyboard is hidden and the slide exit transition is
     * applied.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        Utils.hideSoftKeyboard(this)
        Utils.finishActivitySlide(this)
    }

    /**
     * The toolbar up arrow behaves exactly like the back button.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home)
            onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    /**
     * Saves the selector's and cropper's state so that a capture or crop still in progress
     * survives recreation of the activity.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mImageFileSelector?.onSaveInstanceState(outState)
        mImageCropper?.onSaveInstanceState(outState)
    }

    /**
     * The camera request is handled here: a single granted result starts the capture, and anything
     * else shows an error. All other request codes are passed to the image selector.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_CAMERA) {
            if (grantResults.size == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                takePicture()
            } else {
                showBottomErrorBar(this, "You need to grant camera permission to use camera")
            }
        } else {
            mImageFileSelector?.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onCameraClick() {
        checkCameraPermission()
    }

    /**
     * Requests a picked image scaled to 1000×1000 before the system picker opens.
     */
    override fun onGalleryClick() {
        mImageFileSelector?.setOutPutImageSize(1000, 1000)
        mImageFileSelector?.selectImage(this)
    }

    override fun onMultiPhotoClick() {

    }

    override fun onVideoClick() {

    }

    /**
     * The photo-source dialog: the row with the camera id is relabeled as device upload and opens
     * the device picker, while the gallery row opens SelectTournamentGalleryKt for team logos,
     * whose result arrives under REQUEST_SELECT_SERVER.
     */
    fun selectImage(title: String) {
        val dialogSelectImage = Dialog(this)
        dialogSelectImage.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogSelectImage.setContentView(R.layout.dialog_select_image)

        val textTitle = dialogSelectImage.findViewById(R.id.txt_title) as TextView
        val textCamera = dialogSelectImage.findViewById(R.id.tvCamera) as TextView
        val imgPhoto = dialogSelectImage.findViewById(R.id.imgPhoto) as ImageView
        imgPhoto.setImageResource(R.drawable.upload_icon)
        val textGallery = dialogSelectImage.findViewById(R.id.tvGallery) as TextView
        textCamera.text = getString(R.string.upload_from_your_device)
        textGallery.text = getString(R.string.select_from_our_gallery)
        textTitle.text = title

        val rlCamera = dialogSelectImage.findViewById(R.id.rel_camera) as RelativeLayout
        val layVideo = dialogSelectImage.findViewById(R.id.layVideo) as LinearLayout

        rlCamera.setOnClickListener {
            dialogSelectImage.dismiss()
            onGalleryClick()
        }
        (dialogSelectImage.findViewById(R.id.rel_gallery) as RelativeLayout).setOnClickListener {
            dialogSelectImage.dismiss()
            val intent = Intent(this, SelectTournamentGalleryKt::class.java)
            intent.putExtra("galleryType", "logo")
            intent.putExtra("galleryFor", "team")
            startActivityForResult(intent, REQUEST_SELECT_SERVER)
        }

        dialogSelectImage.show()
    }

    /**
     * Only reached after the camera permission is granted.
     */
    internal fun takePicture() {
        mImageFileSelector!!.setOutPutImageSize(1000, 1000)
        mImageFileSelector!!.takePhoto(this)
    }

    /**
     * Shows an explanation dialog first; the system permission request is made only when its
     * action button is tapped.
     */
    fun requestCameraPermission() {
        val clickListener = View.OnClickListener { view ->
            when (view.id) {
                R.id.btnAction -> ActivityCompat.requestPermissions(this, arrayOf<String>(Manifest.permission.CAMERA), REQUEST_CAMERA)
            }
        }
        Utils.showNewPermission(this, R.drawable.camera_graphic, getString(R.string.permission_title),
            getString(R.string.camera_permission_msg),
            getString(R.string.im_ok), getString(R.string.not_now), clickListener, false)
    }

    internal fun checkCameraPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestCameraPermission()
        } else {
            takePicture()
        }
    }

    /**
     * Only RESULT_OK is handled. A result from the logo gallery sets logoImagePath directly and
     * shows the image, skipping the cropper. Every other code is forwarded to both the selector
     * and the cropper.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_SELECT_SERVER) {
                if (data!!.hasExtra(AppConstants.KEY_PROFILE_IMAGE_PATH)) {
                    isLogoUpdated = true
                }
                logoImagePath = data.extras!!.getString(AppConstants.KEY_PROFILE_IMAGE_PATH)

                binding.tvCircleOverlayButton.text = getString(R.string.btn_edit)

                Utils.setImageFromUrl(this, "", binding.imgVTeamProfilePicture, true, true, -1, true, File(logoImagePath), "", "")
            } else {
                mImageFileSelector?.onActivityResult(requestCode, resultCode, data)
                mImageCropper?.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    /**
     * An inner class so that it can reach progressDialog and rebuild the city adapter after the
     * metadata sync broadcast.
     */
    inner class SyncReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            progressDialog?.dismiss()
            setAdapterForCityTown()
        }
    }

    // region API callback
    private class AddTeamApiCallback(private val dialog: Dialog, private val activity: AddOneOrMoreNewTeamsInTournamentActivityKt) : CallbackAdapter() {
        /**
         * The progress dialog is hidden first. On an error the message is shown and the list is
         * left unchanged; otherwise the response's "team" object is parsed into the new Team.
         */
        override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
            Utils.hideProgress(dialog)
            err?.let {
                showBottomErrorBar(activity, it.message)
                return
            }

            val newTeam = Team(response?.jsonObject?.getJSONObject("team"))
            // The logo is uploaded only when one was picked
            if (Utils.isEmptyString(activity.logoImagePath)) {
                activity.updateTeamsList(newTeam)
            } else {
                activity.uploadTeamProfilePick(newTeam)
            }
        }
    }

    /**
     * The created team is added to the list whether or not the logo upload succeeds, so a failed
     * upload only adds an error bar and never loses the team.
     */
    private class UploadTeamProfilePickCallback(private val dialog: Dialog, private val activity: AddOneOrMoreNewTeamsInTournamentActivityKt, private val newTeam: Team) : CallbackAdapter() {
        override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
            Utils.hideProgress(dialog)
            err?.let {
                activity.updateTeamsList(newTeam)
                showBottomErrorBar(activity, it.message)
                return
            }
            activity.updateTeamsList(newTeam)
        }
    }

    /**
     * Ignores both success and error for the team delete.
     */
    private class DeleteTeamCallback : CallbackAdapter() {
        override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {

        }
    }
}
