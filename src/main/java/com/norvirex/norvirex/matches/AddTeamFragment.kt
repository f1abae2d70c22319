/*
 * Collects a new team's name, city, optional logo and optional captain contact, creates the team
 * on the server, and sends the user to the next screen. Pressing add runs validate and then opens
 * SimilarTeamsActivity. When that screen returns without a chosen team, onActivityResult calls
 * addTeamApiCall, which posts the team, stores it in the local TeamMaster table, and then uploads
 * the logo, adds the current user as a player, or calls changeActivity. initCompo fills
 * tournamentId, cityId, countryCode and the phone length limits from the host intent and the
 * current user before any request is built. Every launched screen answers in onActivityResult
 * under a companion request code, and the static selectedTeam carries the chosen team from one
 * step to the next.
 */
package com.norvirex.norvirex.matches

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
import android.provider.BaseColumns
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.FilterQueryProvider
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.cursoradapter.widget.SimpleCursorAdapter
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.aminography.primedatepicker.utils.visible
import com.norvirex.android.util.AESUtils
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.util.showBottomSuccessBar
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.MetaDataIntentJobService
import com.norvirex.norvirex.OnPhotoSelect
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.request.AddPlayerToTeamRequest
import com.norvirex.norvirex.api.request.CheckUserCreateMatchRequest
import com.norvirex.norvirex.api.request.ProgressRequestBody
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.database.NorviRexContract
import com.norvirex.norvirex.databinding.FragmentAddTeamBinding
import com.norvirex.norvirex.model.Country
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.model.TeamPlayerMapping
import com.norvirex.norvirex.model.User
import com.norvirex.norvirex.team.AddPlayerViaContactsActivityKt
import com.norvirex.norvirex.team.SimilarTeamsActivity
import com.norvirex.norvirex.tournament.SelectTournamentGalleryKt
import com.norvirex.imagefileselector.ImageCropper
import com.norvirex.imagefileselector.ImageFileSelector
import com.deepakkumardk.kontactpickerlib.model.MyContacts
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import java.util.Calendar
import java.util.TimeZone

class AddTeamFragmentKt : Fragment(), View.OnClickListener, OnPhotoSelect {
    /**
     * Set in onCreateView and cleared in onDestroyView, so code that runs after the view is gone
     * must use the null-safe calls; the !! uses in validate and clearData need the view to still
     * exist.
     */
    var binding: FragmentAddTeamBinding? = null
    /**
     * Comes from the host intent's tournament_id extra, or from MyMatchTeamSelection when the host
     * is that activity. It stays 0 otherwise and is still sent in the add request and in forwarded
     * intents.
     */
    private var tournamentId: Int = 0
    /**
     * When true, a created or chosen team ends the host activity with RESULT_OK instead of leading
     * on to the squad screen.
     */
    private var isAddTeamsInTournament = false
    private var tournamentName: String? = null
    private var teamId: Int = 0
    /**
     * Filled from the user, preferences or intent in initCompo and from a dropdown pick, but
     * addTeamApiCall looks it up again from the city text, where 0 means no matching city.
     */
    private var cityId = 0
    /**
     * True when the host intent has the MainActivity flag; changeActivity then opens
     * TeamProfileActivity, and a RESULT_MATCH result finishes the host.
     */
    private var callerActivity = false
    /**
     * Both belong to the metadata sync that setAdapterForCityTown starts when no cities are
     * stored; a non-null receiver means the sync broadcast is still awaited.
     */
    private var progressDialog: ProgressDialog? = null
    private var receiver: SyncReceiver? = null
    /**
     * Path of the cropped or app-gallery logo; when it is non-empty and isLogoUpdated is set, a
     * created team goes through uploadTeamProfilePick instead of the local insert here.
     */
    private var logoImagePath: String? = null
    private var mImageFileSelector: ImageFileSelector? = null
    private var mImageCropper: ImageCropper? = null
    private var mCurrentSelectFile: File? = null
    private var isLogoUpdated = true
    /**
     * Progress dialog for the add_team call; only this class can replace it.
     */
    var dialog: Dialog? = null
        private set
    /**
     * Team that addPlayersToTeam and updateList attach players to; both read it with !!, so it
     * must be set before either runs.
     */
    internal var mTeam: Team? = null
    private var countryCode: String? = null
    private var country: Country? = null
    private var countryId = 1
    /**
     * Captain number length limits. They are 10 and 10 by default and are replaced in initCompo by
     * the country's mobile limits when that country has email login turned off.
     */
    internal var maxLength = 10
        private set
    internal var minLength = 10
        private set

    fun addTeamApiCall() {
        binding?.ilName?.error = null
        val db = NorviRex.getApp().database
        // A city picked from the dropdown is replaced here by a lookup on the typed text, so
        // editing the text after a pick changes what is sent.
        cityId = db.getCityIdFromCity(binding?.atCityTown?.text.toString())


        // An unknown city name stops the call before a request or progress dialog exists, with
        // only an error bar shown.
        if (cityId == 0) {
            if (activity != null) {
                showBottomErrorBar(requireActivity(), getString(R.string.city_no_available))
            }
            return
        }
        val jsonObjectRequest = JsonObject()
        jsonObjectRequest.addProperty("city_id", cityId)
        jsonObjectRequest.addProperty("name", binding?.etSearchName?.text.toString().trim())
        jsonObjectRequest.addProperty("tournament_id", tournamentId)
        jsonObjectRequest.addProperty("captain_country_code", countryCode)
        jsonObjectRequest.addProperty("captain_name", binding?.etCaptainName?.text.toString().trim())
        jsonObjectRequest.addProperty("captain_mobile", binding?.etCaptainPhoneNumber?.text.toString().trim())
        // The checkbox is sent as 1 or 0; it stays hidden until findPlayer shows it.
        if (binding?.cbLetCaptainAddPlayer?.isChecked == true) {
            jsonObjectRequest.addProperty("captain_can_add_players", 1)
        } else {
            jsonObjectRequest.addProperty("captain_can_add_players", 0)
        }

        // The field dialog is reused while it is still showing, and created again otherwise.
        // uploadTeamProfilePick uses its own separate dialog.
        if (dialog?.isShowing != true) {
            dialog = Utils.showProgress(activity, true)
        }

        ApiCallManager.enqueue("add_team", NorviRex.apiClient.addTeam(Utils.udid(activity),
            NorviRex.getApp().accessToken, jsonObjectRequest), object : CallbackAdapter() {
            override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                // The reply can arrive after the fragment is detached; returning here keeps
                // getString and binding from being used without a host.
                if (!isAdded) return
                Utils.hideProgress(dialog)
                // Any error is shown as a duplicate-name message on the name field, not the
                // server's own text. The same stripped teamName fills every placeholder of that
                // string.
                if (errorResponse != null) {
                    Logger.d("err $errorResponse")
                    try {
                        val teamName = teamName
                        binding?.ilName?.error = getString(R.string.team_name_already_exist, teamName, teamName, teamName, teamName, teamName)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    return
                }
                Logger.d("SearchActivity", "response: $baseResponse")
                val jsonTeam = baseResponse?.jsonObject
                Logger.d("JSON $jsonTeam")
                // A reply without a jsonObject leaves the form as it was, with the progress dialog
                // hidden.
                if (jsonTeam != null) {
                    try {
                        val team = Team(jsonTeam)
                        team.fk_createdBy = NorviRex.getApp().currentUser.userId
                        // When there is a new logo, the upload step receives the team, and the
                        // local insert and navigation below do not run here.
                        if (!TextUtils.isEmpty(logoImagePath) && isLogoUpdated) {
                            uploadTeamProfilePick(team)
                        } else {
                            // The team is stored locally before any navigation, so the screens
                            // opened next can read it from the database.
                            NorviRex.getApp().database.insert(NorviRexContract.TeamMaster.TABLE, arrayOf(team.contentValue))
                            if (activity != null) {
                                // Add myself goes through addPlayersToTeam with only the current
                                // user, and that flow calls changeActivity once the mapping is
                                // stored. mTeam is set first because addPlayersToTeam reads it.
                                if (binding?.cbAddMySelf?.isChecked!!) {
                                    mTeam = team
                                    val arrayListTemp = arrayListOf(Player(NorviRex.getApp().currentUser.userId, NorviRex.getApp().currentUser.name))
                                    addPlayersToTeam(arrayListTemp)
                                } else {
                                    changeActivity(team)
                                }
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
     * Checks the name, the name format and the city in that order, putting the error and focus on
     * the first field that fails. The captain name is required only when validateCaptainNumber
     * accepts the number, so an empty or out-of-range number passes without a captain name.
     * Without a view it returns true and checks nothing.
     */
    fun validate(): Boolean {
        if (binding == null) return true
        if (TextUtils.isEmpty(binding?.etSearchName?.text.toString().trim())) {
            binding!!.ilName.error = getString(R.string.error_please_enter_name)
            binding!!.etSearchName.requestFocus()
            return false
        }

        if (!Utils.isNameValid(binding?.etSearchName?.text.toString().trim())) {
            binding!!.ilName.error = getString(R.string.error_please_valid_name)
            binding!!.etSearchName.requestFocus()
            return false
        }

        if (TextUtils.isEmpty(binding?.atCityTown?.text.toString().trim())) {
            binding!!.ilLocation.error = getString(R.string.error_please_enter_location)
            binding!!.atCityTown.requestFocus()
            return false
        }

        if (validateCaptainNumber()) {
            if (TextUtils.isEmpty(binding?.etCaptainName?.text.toString().trim())) {
                binding!!.ilCaptainName.error = getString(R.string.err_team_captain_name_msg)
                binding!!.etCaptainName.requestFocus()
                return false
            }
            return true
        } else {
            return true
        }
    }

    /**
     * This method is used to validate the captain's phone number
     */
    fun validateCaptainNumber(): Boolean {
        // Accepts only when Utils.isValidMobileNumber passes and the trimmed length lies between
        // minLength and maxLength. With the default 10 and 10, exactly ten characters pass, so a
        // 9-digit number returns false.
        if (Utils.isValidMobileNumber(binding?.etCaptainPhoneNumber?.text.toString())) {
            if (binding?.etCaptainPhoneNumber?.text.toString().trim().length > maxLength) {
                return false
            }
            if (binding?.etCaptainPhoneNumber?.text.toString().trim().length < minLength) {
                return false
            }
            return true
        }
        return false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        binding = FragmentAddTeamBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * Async callbacks that finish after this point see a null binding, so their view updates do
     * nothing.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Fields and listeners are set up before the image picker and cropper. The DONE action on the
     * city field only hides the keyboard and reports the action as handled.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initCompo()
        initPicker()
        binding?.atCityTown?.setOnEditorActionListener { textView, i, _ ->

            if (i == EditorInfo.IME_ACTION_DONE) {
                Utils.hideSoftKeyboard(requireActivity())
                true
            } else false
        }
    }

    /**
     * Fills the name field from outside this class and puts the cursor at the end; it does nothing
     * when the name is null or the fragment is detached.
     */
    fun onAddTeamClick(teamName: String?) {
        if (teamName == null || !isAdded) return
        binding?.apply {
            etSearchName.setText(teamName)
            etSearchName.requestFocus()
            etSearchName.setSelection(etSearchName.text!!.length)
            Utils.hideKeyboard(activity, etSearchName)
        }
    }

    /**
     * Links the selector to the cropper: a picked file is cropped to an 800 by 800 square with
     * scaling, and a successful crop becomes the logo. Both objects keep their pending state
     * through onSaveInstanceState and onViewStateRestored, and they get their results from the
     * else branch of onActivityResult.
     */
    fun initPicker() {
        mImageFileSelector = ImageFileSelector(activity)
        mImageFileSelector!!.setCallback(object : ImageFileSelector.Callback {
            override fun onSuccess(file: String?) {
                if (!TextUtils.isEmpty(file) && activity != null) {
                    mCurrentSelectFile = File(file)
                    Logger.e("mCurrentSelectFile ", "- $mCurrentSelectFile")
                    mImageCropper?.setOutPut(800, 800)
                    mImageCropper?.setOutPutAspect(1, 1)
                    mImageCropper?.setScale(true)
                    mImageCropper?.cropImage(mCurrentSelectFile)
                } else if (activity != null) {
                    showBottomErrorBar(requireActivity(), "select image file error")
                }
            }

            override fun onError() {
                if (activity != null) {
                    showBottomErrorBar(requireActivity(), "select image file error")
                }
            }
        })

        mImageCropper = ImageCropper(this@AddTeamFragmentKt)
        // mCurrentSelectFile is cleared on every result. A success with an empty uri shows the
        // placeholder and keeps the earlier logoImagePath. Results other than success and the two
        // handled errors are ignored.
        mImageCropper!!.setCallback { result, error, output, outputUri ->
            mCurrentSelectFile = null
            if (result == ImageCropper.CropperResult.success) {
                if (outputUri == null || Utils.isEmptyString(outputUri.toString())) {
                    binding?.imgVTeamProfilePicture?.setBackgroundResource(R.drawable.ic_placeholder_player)
                } else {
                    logoImagePath = outputUri.path
                    isLogoUpdated = true
                    Logger.e("logoImagePath", "= $logoImagePath")
                    binding?.imgVTeamProfilePicture?.visibility = View.VISIBLE
                    binding?.tvCircleOverlayButton?.text = getString(R.string.btn_edit)
                    Utils.setImageFromUri(activity, outputUri, binding?.imgVTeamProfilePicture, true, true)
                }
            } else if (result == ImageCropper.CropperResult.error_illegal_input_file) {
                activity?.let { showBottomErrorBar(it, "input file error") }
            } else if (result == ImageCropper.CropperResult.error_illegal_out_file) {
                activity?.let { showBottomErrorBar(it, "output file error") }
            }
        }
    }

    /**
     * onPause drops the receiver, so a sync broadcast sent while paused is not received. If its
     * dialog is still showing, the dialog is closed and the adapter is built again, which starts a
     * new sync if cities are still missing.
     */
    override fun onResume() {
        super.onResume()
        if (receiver == null && progressDialog?.isShowing == true) {
            progressDialog?.dismiss()
            setAdapterForCityTown()
        }
    }

    /**
     * Copies the host intent extras and current user values into the fields used by the requests,
     * then sets up the city dropdown, the captain phone limits and the listeners. Order matters
     * here: cityId must be known before setTournamentCity fills the city text, and maxLength must
     * come from the country before the length filter is built.
     */
    fun initCompo() {

        binding?.cbAddMySelf?.visibility = View.GONE
        if (requireActivity().intent != null && requireActivity().intent.hasExtra("teamId"))
            teamId = requireActivity().intent.extras!!.getInt("teamId")


        // An explicit tournament_id extra wins over the value held by MyMatchTeamSelection.
        if (requireActivity().intent != null && requireActivity().intent.hasExtra("tournament_id")) {
            tournamentId = requireActivity().intent.extras!!.getInt("tournament_id")
        } else if (activity is MyMatchTeamSelection) {
            tournamentId = (activity as MyMatchTeamSelection).tournamentId
        }

        if (requireActivity().intent != null && requireActivity().intent.hasExtra("is_tournament_match"))
            isAddTeamsInTournament = requireActivity().intent.extras!!.getBoolean("is_tournament_match")

        if (requireActivity().intent != null && requireActivity().intent.hasExtra("extra_tournament_name"))
            tournamentName = requireActivity().intent.extras!!.getString("extra_tournament_name")


        // Without a current user the fixed +91 code is used. The code is sent as
        // captain_country_code, used in the player lookup, and removed from picked contact
        // numbers.
        countryCode = if (NorviRex.getApp().currentUser != null){
            NorviRex.getApp().currentUser.countryCode
        } else {
            "+91"
        }
        binding?.tvCaptainCountryCode?.setText(countryCode)

        binding?.imgVTeamProfilePicture?.setOnClickListener(this)

        callerActivity = requireActivity().intent.getBooleanExtra("MainActivity", false)
        if (callerActivity) {
            requireActivity().title = getString(R.string.create_your_team)
        }

        binding?.btnAdd?.setOnClickListener(this)
        binding?.btnCancel?.setOnClickListener(this)
        binding?.btnInviteViaLink?.setOnClickListener(this)

        //get city


        cityId = if (NorviRex.getApp().isGuestUser) {
            // Guests use the city saved in preferences; signed-in users use their profile city.
            PreferenceUtil.getInstance(activity, AppConstants.APP_PREF).getInteger("pref_city_id")
        } else {
            NorviRex.getApp().currentUser.cityId
        }
        // A city_id extra overrides both the guest preference and the profile city.
        if (requireActivity().intent.hasExtra("city_id"))
            cityId = requireActivity().intent.extras!!.getInt("city_id")


        // Without a current user, country id 1 is used to look up the phone limits.
        countryId = if (NorviRex.getApp().currentUser != null) {
            NorviRex.getApp().currentUser.countryId
        } else {
            1
        }

        country = NorviRex.getApp().database.getCountryFromId(countryId)
        binding?.tvCaptainCountryCode?.setText(countryCode)

        // The country limits apply only when email login is off for that country. The LengthFilter
        // refuses input past maxLength (with a maximum of 10, an eleventh digit is refused), and
        // the field switches to number input.
        if (country != null) {
            if (country?.isEmailLoginEnabled == 0) {
                maxLength = country!!.mobileMaxLength
                minLength = country!!.mobileMinLength
                val FilterArray = arrayOfNulls<InputFilter>(1)
                FilterArray[0] = InputFilter.LengthFilter(maxLength)
                binding?.etCaptainPhoneNumber?.setFilters(FilterArray)
                binding?.etCaptainPhoneNumber?.inputType = InputType.TYPE_CLASS_NUMBER
            }
        }



        // The stored city name is filled in before the adapter is attached, so the field starts
        // with the known city.
        setTournamentCity()
        setAdapterForCityTown()

        binding?.cbAddMySelf?.setText(Utils.getLocaleString(activity, R.string.add_myself))
        binding?.tvAddTeamLogoText?.setText(Utils.getLocaleString(activity, R.string.team_photo))
        binding?.ilName?.hint = Utils.getLocaleString(activity, R.string.hint_team_name)
        binding?.ilLocation?.hint = Utils.getLocaleString(activity, R.string.hint_city_or_town)

        // The contact picker's result is handled by selectFromContact, which fills both captain
        // fields.
        binding?.ivPickFromContact?.setOnClickListener {
            Logger.d("On ck=lick")
            val intent = Intent(activity, AddPlayerViaContactsActivityKt::class.java)
            intent.putExtra("extra_select_contact", true)
            selectFromContact.launch(intent)
        }

        // Only the hint changes here: the captain name is marked required when the number passes
        // the same checks as validateCaptainNumber, and optional otherwise.
        this.binding?.etCaptainPhoneNumber?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                if (Utils.isValidMobileNumber(binding?.etCaptainPhoneNumber?.text.toString()) && binding?.etCaptainPhoneNumber?.text.toString().trim().length <= maxLength && binding?.etCaptainPhoneNumber?.text.toString().trim().length >= minLength) {
                    binding?.ilCaptainName?.hint = getString(R.string.hint_team_captain_name)
                } else {
                    binding?.ilCaptainName?.hint = getString(R.string.hint_team_captain_name_optional)
                }
            }
        })

        // The next action on the number field and focus moving to the captain name both look up a
        // player by that number to prefill the name, and each one sends its own request.
        binding?.etCaptainPhoneNumber?.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                return if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    findPlayer(binding?.etCaptainPhoneNumber?.text.toString())
                    true
                } else false
            }
        })
        binding?.etCaptainName?.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            Logger.d("hasFocus $hasFocus")
            if (hasFocus) {
                findPlayer(binding?.etCaptainPhoneNumber?.text.toString())
            }
        }
    }

    /**
     * Looks up a profile by number or email together with the current countryCode. The checkbox
     * that lets the captain add players is shown on any reply for users whose country id is 1,
     * before the error check. An error only moves focus to the captain name; a found player's name
     * replaces the typed one, with the cursor at the end.
     */
    fun findPlayer(mobileEmail: String) {
        ApiCallManager.enqueue("getPlayerProfileByMobile", NorviRex.apiClient.getPlayerProfileByMobileOrEmail(Utils.udid(activity),
            NorviRex.getApp().accessToken, countryCode, mobileEmail), object : CallbackAdapter() {
            override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                if(NorviRex.getApp().getCurrentUser().countryId == 1){
                    binding?.cbLetCaptainAddPlayer?.visible()
                }
                if (errorResponse != null) {
                    binding?.etCaptainName?.requestFocus()
                    return
                }

                val player = baseResponse?.jsonObject
                Logger.d("getPlayerProfileByMobile JSON $player")


                try {
                    if (player != null) {
                        val playerObj = Player(player, true)
                        binding?.etCaptainName?.setText(playerObj.name)
                    }
                    binding?.etCaptainName?.requestFocus()
                    binding?.etCaptainName?.setSelection(binding?.etCaptainName?.length() ?: 0)

                } catch (e: JSONException) {
                    e.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Writes the name for cityId into the city field; an empty name, as for an unknown id, leaves
     * the field unchanged.
     */
    fun setTournamentCity() {
        val myCity = NorviRex.getApp().database.getCityFromId(cityId)
        if (!Utils.isEmptyString(myCity)) {
            binding?.atCityTown?.setText(myCity)
        }
    }

    /**
     * With no stored cities, it resets sync_date_time to 0, starts MetaDataIntentJobService, shows
     * a progress dialog that cannot be cancelled, and waits for the intent_action_metadata_sync
     * local broadcast; SyncReceiver then calls this method again. With cities present, it attaches
     * a cursor adapter that suggests cities from the second typed character and runs a new keyword
     * query on each change.
     */
    fun setAdapterForCityTown() {
        val cursor: Cursor? = NorviRex.database.allCitiesCursor
        if (cursor == null || cursor.count == 0) {
            cursor?.close()
            val pref = PreferenceUtil.getInstance(activity, AppConstants.APP_PREF)
            pref.putLong("sync_date_time", 0)
            val mServiceIntent = Intent(requireActivity(), MetaDataIntentJobService::class.java)
            MetaDataIntentJobService.enqueueWork(requireActivity(), mServiceIntent)
            progressDialog = Utils.showProgress(activity, getString(R.string.loadin_meta_data), false)
            // A receiver is registered only when none is already waiting.
            if (receiver == null) {
                receiver = SyncReceiver()
                LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(receiver!!, IntentFilter("intent_action_metadata_sync"))
            }
        } else {

            binding?.atCityTown?.threshold = 2
            val cityAdapter = SimpleCursorAdapter(activity, android.R.layout.simple_list_item_1, cursor, arrayOf("cityName"), intArrayOf(android.R.id.text1))
            // Choosing a suggestion writes the city name column into the field instead of the
            // default text of the cursor row.
            cityAdapter.setCursorToStringConverter { cursor -> cursor.getString(cursor.getColumnIndexOrThrow(NorviRexContract.CityMaster.C_CITYNAME)) }

            cityAdapter.filterQueryProvider = FilterQueryProvider { constraint ->
                Logger.d("Query has ----$constraint")
                NorviRex.database.getCitiesCursorByKeyword(constraint.toString(), -1)
            }

            binding?.atCityTown?.setAdapter(cityAdapter)


            //autocompletetextview listener to get the city id
            binding?.atCityTown?.onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
                Utils.hideSoftKeyboard(activity)
                val cursor = cityAdapter.getItem(position) as Cursor?
                if (cursor != null) {
                    cursor.moveToFirst()
                    cityId = cursor.getInt(cursor.getColumnIndex(BaseColumns._ID))
                }
            }
        }
    }

    /**
     * onResume uses the null receiver set here to detect a sync that was still pending when the
     * fragment paused.
     */
    override fun onPause() {
        super.onPause()
        if (receiver != null) {
            LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(receiver!!)
            receiver = null
        }
    }

    /**
     * Only when the name ends with XI, 11 or Eleven (any case) does it remove every occurrence of
     * all three from the whole name. For example, Eagles 11 becomes Eagles with its trailing space
     * kept. Within this class it is used only for the duplicate-name error.
     */
    val teamName: String
        get() {
            val teamName = binding?.etSearchName?.text.toString()
            return if (teamName.endsWith("XI", true) || teamName.endsWith("11", true) || teamName.endsWith("Eleven", true)) {
                teamName.replace("XI", "", true).replace("11", "", true).replace("Eleven", "", true)
            } else {
                teamName
            }
        }

    /**
     * Sends the logo file as a multipart part tagged with the team's pk_teamID, with the current
     * user's access token or none for guests. It uses its own progress dialog, which is passed to
     * UploadTeamProfilePickCallback together with this fragment and the team.
     */
    fun uploadTeamProfilePick(team: Team) {
        val part = ProgressRequestBody.createMultipartBodyPart(File(logoImagePath), null)

        val dialog = Utils.showProgress(activity, true)
        ApiCallManager.enqueue("upload_media", NorviRex.apiClient.uploadMedia(Utils.udid(activity), if (!NorviRex.getApp().isGuestUser)
            NorviRex.getApp().currentUser.accessToken else null, null, team.pk_teamID, null, null, null,
            null, null, null, null, null,
            null, null, part), UploadTeamProfilePickCallback(dialog, this, team))
    }

    /**
     * Chooses where a created team goes. In a tournament, the host finishes with RESULT_OK and no
     * team extra. From MainActivity, the form is cleared, TeamProfileActivity opens for
     * RQ_ADD_PLAYERS, and onBackPressed is called on the host. Otherwise the team becomes
     * selectedTeam and an alert asks whether to add players, which leads to
     * PlayingSquadActivityNew or back to the caller with the team as Selected Team.
     */
    fun changeActivity(team: Team) {
        if (!isAdded) return

        if (isAddTeamsInTournament) {
            val result = Intent()
            activity?.setResult(Activity.RESULT_OK, result)
            activity?.finish()
        } else if (callerActivity) {
            val intent = Intent(activity, TeamProfileActivity::class.java)
            clearData()
            mTeam = team

            intent.apply {
                putExtra("team_name", team)
                putExtra("new_team_added", true)
                putExtra("player_ids", "")
            }
            startActivityForResult(intent, RQ_ADD_PLAYERS)
            activity?.onBackPressed()
        } else {
            selectedTeam = team
            Utils.showAlertNew(activity, team.name, getString(R.string.add_players_in_team), "", false, 3, getString(R.string.btn_yes), getString(R.string.btn_no), { view ->
                if (view.id == R.id.btnAction) {
                    val i = Intent(activity, PlayingSquadActivityNew::class.java)
                    i.putExtra("selected_team_name", selectedTeam)
                    i.putExtra("tournament_id", tournamentId)
                    i.putExtra("extra_added_players", true)
                    startActivityForResult(i, RC_PLAYING_SQUAD)
                } else if (view.id == R.id.btnCancel) {
                    val returnIntent = Intent()
                    returnIntent.putExtra("Selected Team", selectedTeam)
                    activity?.setResult(Activity.RESULT_OK, returnIntent)
                    activity?.finish()
                }
            }, false)
        }
    }

    /**
     * Only RESULT_OK results are handled; cancelled results of any code, image picker ones
     * included, are dropped. Each case is one step of the flow, and codes with no case go to the
     * image selector and cropper.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // From a MainActivity start the host simply finishes. Otherwise the returned
                // team_name parcel opens the squad screen; when the result has no extras, the
                // earlier mTeam is used.
                RESULT_MATCH -> {
                    if (callerActivity) {
                        activity?.finish()
                    } else {
                        val extra = data!!.extras
                        if (extra != null)
                            mTeam = extra.getParcelable("team_name")
                        selectedTeam = mTeam

                        if (selectedTeam == null) return

                        val i = Intent(activity, PlayingSquadActivityNew::class.java)
                        i.putExtra("selected_team_name", selectedTeam)
                        i.putExtra("tournament_id", tournamentId)
                        startActivityForResult(i, RC_PLAYING_SQUAD)
                    }
                }
                // Here Selected Team is a list and only its first team is used. When the host
                // intent carried a teamId, the team is checked with checkTeamAdmin instead of
                // opening the squad screen directly.
                REQ_ADD_TEAM_SCAN_CODE -> {
                    if (data == null || !data.hasExtra("Selected Team")) {
                        return
                    }
                    if (isAddTeamsInTournament && activity != null) {
                        activity?.setResult(Activity.RESULT_OK, data)
                        activity?.finish()
                    } else {

                        val team = data.extras!!.getParcelableArrayList<Team>("Selected Team")

                        if (team?.size != null && team.size > 0) {
                            selectedTeam = team[0]

                            if (selectedTeam == null) return

                            if (teamId != 0) {
                                checkTeamAdmin(teamId, selectedTeam!!.pk_teamID, tournamentId)
                            } else {
                                val i = Intent(activity, PlayingSquadActivityNew::class.java)
                                i.putExtra("selected_team_name", selectedTeam)
                                i.putExtra("tournament_id", tournamentId)
                                i.putExtra("from_search", true)
                                startActivityForResult(i, RC_PLAYING_SQUAD)
                                Utils.activityChangeAnimationSlide(activity, true)
                            }
                        }
                    }
                }
                // A returned team is handled like a similar-team choice. Otherwise any returned
                // search text goes back into the name field, and the add and cancel buttons that
                // btnCancel hid are shown again.
                REQ_SEARCH -> {
                    if (resultCode == Activity.RESULT_OK) {
                        if (data != null && data.hasExtra("Selected Team")) {
                            if (isAddTeamsInTournament && activity != null) {
                                activity?.setResult(Activity.RESULT_OK, data)
                                activity?.finish()
                            } else {
                                val i = Intent(activity, PlayingSquadActivityNew::class.java)
                                selectedTeam = data.extras!!.getParcelable("Selected Team")
                                i.putExtra("selected_team_name", selectedTeam)
                                i.putExtra("tournament_id", tournamentId)
                                i.putExtra("from_search", true)
                                startActivityForResult(i, RC_PLAYING_SQUAD)
                            }
                        } else {
                            if (data != null && data.hasExtra("search")) {
                                val searchName = data.extras?.getString("search")
                                binding?.etSearchName?.apply {
                                    setText(searchName)
                                    requestFocus()
                                    setSelection(binding?.etSearchName?.text?.length ?: 0)
                                }
                                Utils.showKeyboard(activity, binding?.etSearchName)
                            }
                            binding?.btnAdd?.visibility = View.VISIBLE
                            binding?.btnCancel?.visibility = View.VISIBLE
                        }
                    }
                }
                // The host is backed out first, and then any returned player_list is added to
                // mTeam, which changeActivity set before launching the screen.
                RQ_ADD_PLAYERS -> {
                    if (activity != null) {
                        requireActivity().onBackPressed()
                    }

                    if (data != null && data.hasExtra("player_list")) {
                        val list = data.getParcelableArrayListExtra<Player>("player_list")
                        addPlayersToTeam(list!!)
                    }
                }
                // The squad result goes back to the host's caller with selectedTeam attached as
                // Selected Team; the host finishes even when no data came back.
                RC_PLAYING_SQUAD -> {
                    if (data != null) {
                        data.putExtra("Selected Team", selectedTeam)
                        activity?.setResult(Activity.RESULT_OK, data)
                    }

                    activity?.finish()
                }
                // A logo chosen from the app gallery arrives as a path under
                // KEY_PROFILE_IMAGE_PATH and is uploaded after creation just like a cropped one.
                REQUEST_SELECT_SERVER -> {
                    if (data!!.hasExtra(AppConstants.KEY_PROFILE_IMAGE_PATH)) {
                        isLogoUpdated = true
                    }
                    logoImagePath = data.extras!!.getString(AppConstants.KEY_PROFILE_IMAGE_PATH)
                    binding?.tvCircleOverlayButton?.text = getString(R.string.btn_edit)
                    Utils.setImageFromUrl(activity, "", binding?.imgVTeamProfilePicture, true, true, -1, true, File(logoImagePath), "", "")
                }
                // A result without a chosen team means the user kept the new team; within this
                // class, addTeamApiCall runs only from here.
                REQ_SELECT_SIMILAR_TEAM -> {
                    if (resultCode == Activity.RESULT_OK) {
                        if (data != null && data.hasExtra("Selected Team")) {
                            if (isAddTeamsInTournament && activity != null) {
                                activity?.setResult(Activity.RESULT_OK, data)
                                activity?.finish()
                            } else {
                                val i = Intent(activity, PlayingSquadActivityNew::class.java)
                                selectedTeam = data.extras!!.getParcelable("Selected Team")
                                i.putExtra("selected_team_name", selectedTeam)
                                i.putExtra("tournament_id", tournamentId)
                                i.putExtra("from_search", true)
                                startActivityForResult(i, RC_PLAYING_SQUAD)
                            }
                        } else {
                            addTeamApiCall()
                        }
                    }
                }

                else -> {
                    mImageFileSelector?.onActivityResult(requestCode, resultCode, data)
                    mImageCropper?.onActivityResult(requestCode, resultCode, data)
                }
            }
        }


    }

    /**
     * Asks the server whether this user may create a match with the chosen team, sending the host
     * teamId, the team's pk_teamID and tournamentId. The dialog and the next step are handled by
     * CheckTeamAdminCallback.
     */
    fun checkTeamAdmin(teamId: Int, teamPkId: Int, tournamentId: Int) {
        val progressDialog = Utils.showProgress(activity, true)
        val checkUserCreateMatchRequest = CheckUserCreateMatchRequest(teamId, teamPkId, tournamentId)

        ApiCallManager.enqueue("check_user_create_match", NorviRex.apiClient.checkUserCreateMatch(
            Utils.udid(activity), NorviRex.getApp().accessToken, checkUserCreateMatchRequest),
            CheckTeamAdminCallback(progressDialog, this, tournamentId))
    }

    /**
     * The picker and the cropper store their pending request state in the fragment's bundle and
     * read it back once the view state is restored.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mImageFileSelector?.onSaveInstanceState(outState)
        mImageCropper?.onSaveInstanceState(outState)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        mImageFileSelector?.onRestoreInstanceState(savedInstanceState)
        mImageCropper?.onRestoreInstanceState(savedInstanceState)
    }

    /**
     * One granted result for REQUEST_CAMERA starts the photo capture, and a denial shows an error.
     * Every other code goes to the image selector's own permission handling.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_CAMERA) {
            if (grantResults.size == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                takePicture()
            } else {
                activity?.let { showBottomErrorBar(it, "You need to grant camera permission to use camera") }
            }
        } else {
            mImageFileSelector?.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * Cancels by the same tags passed to enqueue, so the add, upload, player-mapping and
     * admin-check requests stop when the screen stops, even partway through the add chain.
     */
    override fun onStop() {
        ApiCallManager.cancelCall("add_player_to_team")
        ApiCallManager.cancelCall("add_team")
        ApiCallManager.cancelCall("upload_media")
        ApiCallManager.cancelCall("get-tournaments-by-scorer")
        ApiCallManager.cancelCall("check_user_create_match")
        super.onStop()
    }

    /**
     * Sends the players' pkPlayerId values for mTeam. On error with Add myself checked, it still
     * moves on through changeActivity before showing the server message. On success it builds the
     * list of players to map from the not_added_players and already_added_players arrays and
     * passes it to updateList for local storage.
     */
    fun addPlayersToTeam(playerArrayList: ArrayList<Player>) {

        val playerIds = JsonArray()
        for (i in playerArrayList.indices) {
            playerIds.add(playerArrayList[i].pkPlayerId)
        }

        Logger.d("PLAYER IDS $playerIds")
        val addPlayerToTeamRequest = AddPlayerToTeamRequest(playerIds, mTeam!!.pk_teamID.toString())

        ApiCallManager.enqueue("add_player_to_team", NorviRex.apiClient.addPlayerToTeam(Utils.udid(activity),
            NorviRex.getApp().accessToken, addPlayerToTeamRequest), object : CallbackAdapter() {
            override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                if (!isAdded) return
                if (errorResponse != null) {
                    Logger.d("err $errorResponse")

                    if (binding?.cbAddMySelf?.isChecked!!) {
                        changeActivity(mTeam!!)
                    }

                    if (activity != null) {
                        showBottomErrorBar(requireActivity(), errorResponse.message)
                    }
                    return
                }

                val data = baseResponse!!.data
                val jsonResponse = data as JsonObject
                Logger.d("JSON $jsonResponse")

                try {

                    val response = JSONObject(jsonResponse.toString())
                    if (activity != null) {
                        showBottomSuccessBar(requireActivity(), "", response.optString("message"))
                    }

                    val jsonArray = response.optJSONArray("not_added_players") ?: JSONArray()
                    val jsonArrayAlready = response.optJSONArray("already_added_players") ?: JSONArray()

                    // Despite its name, this list collects the players whose mappings updateList
                    // stores.
                    val playerIsNotAdded = ArrayList<Player>()


                    // First pass: every player not listed in not_added_players is kept.
                    for (i in playerArrayList.indices) {
                        var isContains = false
                        for (notAdded in 0 until jsonArray.length()) {
                            if (jsonArray.optInt(notAdded) == playerArrayList[i].pkPlayerId) {
                                isContains = true
                                break
                            }
                        }

                        if (!isContains) {
                            playerIsNotAdded.add(playerArrayList[i])
                        }
                    }


                    // Second pass: players listed as already added are kept too, without
                    // duplicates. For example, players 5, 7 and 9 with not_added_players [7] and
                    // already_added_players [7, 9] give 5 and 9 from the first pass; 7 is added
                    // here, and 9 is skipped because it is already in the list.
                    if (jsonArrayAlready.length() > 0)
                        for (i in playerArrayList.indices) {
                            var isContains = false

                            for (notAdded in 0 until jsonArrayAlready.length()) {
                                if (jsonArrayAlready.optInt(notAdded) == playerArrayList[i].pkPlayerId) {
                                    isContains = true
                                    break
                                }
                            }
                            if (isContains && !playerIsNotAdded.contains(playerArrayList[i])) {
                                playerIsNotAdded.add(playerArrayList[i])
                            }
                        }

                    updateList(playerIsNotAdded)

                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Builds one TeamPlayerMapping row per player for mTeam, with isum set to 1 only for the
     * current user's own entry, plus the player's skill, and inserts all rows in one call. With
     * Add myself checked, it then moves on through changeActivity.
     */
    fun updateList(playerArrayList: ArrayList<Player>) {
        val valuess = Array(playerArrayList.size) {
            val isum: Int
            val currentUser: User = NorviRex.getApp().currentUser!!
            isum = if (currentUser.userId == playerArrayList[it].pkPlayerId) {
                1
            } else {
                0
            }
            TeamPlayerMapping(mTeam!!.pk_teamID, playerArrayList[it].pkPlayerId, isum, playerArrayList[it].playerSkill).contentValue
        }
        NorviRex.getApp().database.insert(NorviRexContract.TeamPlayerMapping.TABLE, valuess)

        if (binding?.cbAddMySelf?.isChecked!!) {
            changeActivity(mTeam!!)
        }
    }

    /**
     * Empties the city and name fields; changeActivity calls it before opening
     * TeamProfileActivity.
     */
    fun clearData() {
        binding!!.atCityTown.setText("")
        binding!!.etSearchName.setText("")
    }

    /**
     * setAdapterForCityTown registers it for the metadata-sync broadcast. It closes the loading
     * dialog and builds the adapter again, which starts another sync if cities are still missing,
     * and it does nothing when the fragment is detached.
     */
    inner class SyncReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {

            if (isAdded) {
                progressDialog?.dismiss()

                setAdapterForCityTown()
            }
        }
    }

    /**
     * Camera capture first checks the permission; the video and multi-photo options do nothing in
     * this class.
     */
    override fun onCameraClick() {
        checkCameraPermission()
    }

    override fun onVideoClick() {

    }

    override fun onMultiPhotoClick() {

    }

    /**
     * The selector's output size is set to 1000 by 1000 before the cropper's 800 by 800 square
     * crop runs.
     */
    override fun onGalleryClick() {
        mImageFileSelector!!.setOutPutImageSize(1000, 1000)
        mImageFileSelector!!.selectImage(this)
    }

    /**
     * Shows a two-option dialog. The first row, labelled as a device upload, runs onGalleryClick.
     * The second row opens SelectTournamentGalleryKt for a team logo, which answers under
     * REQUEST_SELECT_SERVER.
     */
    fun selectImage(title: String) {
        val dialog = Dialog(requireActivity())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_select_image)
        val txtTitle = dialog.findViewById<TextView>(R.id.txt_title)
        val txtCamera = dialog.findViewById<TextView>(R.id.tvCamera)
        val imgPhoto = dialog.findViewById<ImageView>(R.id.imgPhoto)
        imgPhoto.setImageResource(R.drawable.upload_icon)
        val txtGallery = dialog.findViewById<TextView>(R.id.tvGallery)
        txtCamera.text = getString(R.string.upload_from_your_device)
        txtGallery.text = getString(R.string.select_from_our_gallery)
        txtTitle.text = title
        val relCamera = dialog.findViewById<RelativeLayout>(R.id.rel_camera)
        val layVideo = dialog.findViewById<LinearLayout>(R.id.layVideo)

        relCamera.setOnClickListener {
            dialog.dismiss()
            onGalleryClick()
        }

        dialog.findViewById<RelativeLayout>(R.id.rel_gallery).setOnClickListener {
            dialog.dismiss()
            val intent = Intent(activity, SelectTournamentGalleryKt::class.java)
            intent.putExtra("galleryType", "logo")
            intent.putExtra("galleryFor", "team")
            startActivityForResult(intent, REQUEST_SELECT_SERVER)
        }
        dialog.show()

    }

    internal fun takePicture() {
        mImageFileSelector!!.setOutPutImageSize(1000, 1000)
        mImageFileSelector!!.takePhoto(this)
    }

    /**
     * An explanation dialog comes first, and only its action button sends the system request; the
     * answer returns to onRequestPermissionsResult under REQUEST_CAMERA.
     */
    fun requestCameraPermission() {
        val clickListener = View.OnClickListener { view ->
            if (view.id == R.id.btnAction) {
                requestPermissions(arrayOf(Manifest.permission.CAMERA), REQUEST_CAMERA)
            }
        }
        Utils.showNewPermission(activity, R.drawable.camera_graphic, getString(R.string.permission_title), getString(R.string.camera_permission_msg), getString(R.string.im_ok), getString(R.string.not_now), clickListener, false)
    }

    internal fun checkCameraPermission() {
        if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestCameraPermission()
        } else {
            takePicture()
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            // A failed encryption is only logged and leaves the string empty. The share sheet gets
            // the plain text type, the title and tournamentName as the content name through its
            // arguments bundle.
            R.id.btnInviteViaLink -> {

                var encyptedStr = ""
                try {

                    encyptedStr = AESUtils.encrypt(tournamentId.toString())
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                val timeStamp = Calendar.getInstance(TimeZone.getTimeZone("GMT"))
                Logger.d("encypt str $encyptedStr")
                Logger.d("timeStamp str " + timeStamp.time.time)
                Logger.d("encypt str $encyptedStr")
                val shareFragment = ShareBottomSheetFragment.newInstance(null)
                val bundle = Bundle()
                bundle.putString("extra_share_type", "text/plain")
                bundle.putString("dialog_title", "Share via")
                bundle.putBoolean("extra_is_share", true)
                bundle.putString("extra_share_content_type", "Team Invitation")
                bundle.putString("extra_share_content_name", tournamentName)
                shareFragment.arguments = bundle
                shareFragment.show(requireActivity().supportFragmentManager, shareFragment.tag)
            }

            R.id.btnAdd -> {
                if (!validate())
                    return
                Logger.d(callerActivity)
                // The host is marked as having a team added before the similar-teams check, so the
                // flag is set even if the user then picks an existing team.
                if (activity is MyMatchTeamSelection) {
                    (activity as MyMatchTeamSelection).isTeamAdded = true
                }
                // Teams like the new one are offered first; REQ_SELECT_SIMILAR_TEAM adds the team
                // when none is picked.
                val similarTeams = Intent(activity, SimilarTeamsActivity::class.java)
                similarTeams.putExtra("team_name", binding?.etSearchName?.text.toString().trim())
                // The city id is looked up from the typed text, so a city typed without a match
                // gives 0 here.
                similarTeams.putExtra("city_id", NorviRex.getApp().database.getCityIdFromCity(binding?.atCityTown?.text.toString()))
                similarTeams.putExtra("is_tournament_match", isAddTeamsInTournament)
                similarTeams.putExtra("teamId", teamId)
                similarTeams.putExtra("tournament_id", tournamentId)
                startActivityForResult(similarTeams, REQ_SELECT_SIMILAR_TEAM)
            }
            // Hides both buttons; a REQ_SEARCH result without a team shows them again.
            R.id.btnCancel -> {
                binding?.btnCancel?.visibility = View.GONE
                binding?.btnAdd?.visibility = View.GONE
            }
            R.id.imgVTeamProfilePicture -> {
                val title = getString(R.string.add_team_logo)
                selectImage(title)
            }
        }
    }

    /**
     * Fills the captain name and number from the picked contact. Every occurrence of the displayed
     * country code is removed from the number, so +911234567890 with +91 shown becomes 1234567890,
     * and the number's watcher then updates the captain hint.
     */
    private val selectFromContact = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result?.resultCode == Activity.RESULT_OK) {
            var myContacts: MyContacts
            val data = result.data
            if (data != null && data.hasExtra("Selected Contact")) {
                myContacts = data.extras?.get("Selected Contact") as MyContacts
                binding?.etCaptainName?.setText(myContacts.contactName)
                binding?.etCaptainPhoneNumber?.setText(myContacts.contactNumber?.replace(binding?.tvCaptainCountryCode?.text.toString(), ""))
            }

        }
    }

    companion object {
        const val RESULT_MATCH = 1001
        const val REQ_SEARCH = 4
        const val RQ_ADD_PLAYERS = 10
        const val REQUEST_CAMERA = 23
        const val RC_PLAYING_SQUAD = 12
        const val REQ_ADD_TEAM_SCAN_CODE = 15
        const val REQ_SELECT_SIMILAR_TEAM = 16
        const val REQUEST_SELECT_SERVER = 3
        /**
         * Static, so it outlives this fragment and is shared by every instance. It carries the
         * chosen team from the step that picks it to the squad result and to the caller.
         */
        @JvmField
        var selectedTeam: Team? = null
    }
}
