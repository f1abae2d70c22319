/*
 * Lets the user find players by mobile number or email, typed or picked from contacts, and collect
 * them before handing them back to the host activity. A lookup that returns a profile puts it in
 * the selected list; a lookup that fails with one particular error code puts an editable
 * new-player row in a second list. Each new row then goes through an exist check, a create call
 * (player or scorer, chosen by an intent flag) and an optional profile-photo upload, and only then
 * moves into the selected list. The country code, country id and length limits are shared state:
 * the lookup reads them, and a picked contact switches them for a moment. selectedPosition and
 * imagePath are also shared, linking a row to the image picker and the create and upload
 * callbacks, so one row should be in flight at a time.
 */
package com.norvirex.norvirex.matches

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.view.EditText
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.OnPhotoSelect
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.request.CheckPlayerExistRequest
import com.norvirex.norvirex.api.request.CreatePlayerRequest
import com.norvirex.norvirex.api.request.CreateUserRequest
import com.norvirex.norvirex.api.request.ProgressRequestBody
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.FragmentAddPlayerBinding
import com.norvirex.norvirex.model.Country
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.team.AddPlayerViaPhoneNumberActivityKt
import com.norvirex.norvirex.user.BarcodeScannerActivityKt
import com.norvirex.imagefileselector.ImageCropper
import com.norvirex.imagefileselector.ImageFileSelector
import com.google.android.material.textfield.TextInputLayout
import com.orhanobut.logger.Logger
import java.io.File
import org.json.JSONException

/**
 * Hosts the add-player screen; the tooltip, spinner-selection and upload-progress callbacks it
 * implements are left empty, and OnPhotoSelect routes camera and gallery choices into the image
 * picker.
 */
class AddPlayerFragment : Fragment(), AdapterView.OnItemSelectedListener, View.OnClickListener,
    ProgressRequestBody.UploadCallbacks, OnPhotoSelect,Tooltip.Callback{
    /**
     * Found or created players, backing addPlayerAdapter; on "add all" the whole list is returned
     * to the host as "player_list".
     */
    private val mSelectedPlayers: ArrayList<Player> = ArrayList()
    private var team: Team? = null
    internal var addPlayerAdapter: AddPlayerAdapter? = null
        private set
    /**
     * Numbers or emails with no profile yet, backing addNewPlayerAdapter; an index here is the
     * same as the adapter position of the row.
     */
    private val newPlayersList: ArrayList<Player> = ArrayList()
    internal var addNewPlayerAdapter: AddNewPlayerAdapter? = null
        private set
    /**
     * Read from the "isAddScorer" intent extra; picks createUser over createPlayer, changes the
     * notes and button texts, and hides "add one more".
     */
    private var isAddScorer = false
    /**
     * Image path of the row being submitted; a non-empty value after the create call makes it
     * upload a profile photo before the player moves to the selected list.
     */
    private var imagePath: String? = ""
    /**
     * Both limits start at 10 and are replaced by the user's country limits in initData only when
     * that country has email login disabled.
     */
    private var maxLength = 10
    private var minLength = 10
    private var countryId = 1
    private var countryCode = ""
    /**
     * Name from the "from_search" extra, put as the name of a row made from an unfound lookup and
     * added to the input hint as " of <name>".
     */
    private var defaultSearchKey: String? = ""
    /**
     * Row index shared by the crop callback and the create and upload callbacks; -1 until a row's
     * picture or add button is touched.
     */
    private var selectedPosition = -1
    private var countryNameArray: ArrayList<String>? = ArrayList()
    private var countries: ArrayList<Country>? = ArrayList()
    private lateinit var tfRegular: Typeface
    private var cityId = 0
    private var country: Country? = null
    private var mImageFileSelector: ImageFileSelector? = null
    private var mImageCropper: ImageCropper? = null
    private var mCurrentSelectFile: File? = null
    /**
     * Cleared in onDestroyView, which is why every view access goes through binding?.
     */
    private var binding: FragmentAddPlayerBinding? = null
    /**
     * Looks up the typed text under the country code and id copied here, so a later change to the
     * fields cannot alter a lookup already sent.
     */
    private fun getPlayerProfileByMobile() {
        val dialog = Utils.showProgress(activity, true)
        // The lookup's country, a picked contact's own or the user's, stays with its new-player row.
        val code = countryCode
        val id = countryId
        ApiCallManager.enqueue(
            "getPlayerProfileByMobile",
            NorviRex.apiClient.getPlayerProfileByMobileOrEmail(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                code,
                binding?.edtNumber?.text.toString().trim()
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    Utils.hideProgress(dialog)
                    // The reply can arrive after the fragment is detached, and getString would
                    // then throw, so nothing further runs.
                    if (!isAdded) {
                        return
                    }
                    // Puts back the plain hint without the " of <name>" suffix and turns the find
                    // button into "add more" after the first lookup.
                    binding?.edtNumber?.hint = getString(if (country?.isEmailLoginEnabled == 0) R.string.valid_mobile_number_phone else R.string.valid_mobile_number)
                    binding?.btnFind?.text = getString(R.string.add_more)
                    if (err != null) {
                        Logger.d("getPlayerProfileByMobile err $err")
                        // Only this error code makes a new-player row; any other error is just
                        // shown to the user.
                        if (err.code == 19051) {
                            val player = Player()
                            if (!defaultSearchKey.isNullOrBlank()) {
                                player.name = defaultSearchKey
                            }
                            // All-digit input is kept as a mobile, anything else (for example one
                            // with '@') as an email.
                            if (TextUtils.isDigitsOnly(binding?.edtNumber?.text.toString())) {
                                player.mobile = binding?.edtNumber?.text.toString()
                            } else {
                                player.email = binding?.edtNumber?.text.toString()
                            }
                            // The row keeps the country captured at enqueue time, which is what a
                            // picked contact's country reaches the create request through.
                            player.countryCode = code
                            player.countryId = id
                            addNewPlayerToList(player)
                        } else {
                            showBottomErrorBar(activity, err.message)
                        }
                        // Cleared on every error reply so that only the first unfound lookup gets
                        // the preset name.
                        defaultSearchKey = ""
                        return
                    }
                    // A profile in the reply joins the selected list; a body that fails to parse
                    // is only printed and nothing is added.
                    val jsonObject = response?.jsonObject
                    Logger.d("getPlayerProfileByMobile JSON $jsonObject")
                    jsonObject?.let {
                        try {
                            val player = Player(jsonObject, true)
                            addPlayerToList(player)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            })
    }

    /**
     * Only RESULT_OK results are handled; cancelled picks, scans and crops are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (Activity.RESULT_OK == resultCode) {
            when (requestCode) {
                // A scanned player is not added here: the scanner's intent is flagged with
                // from_search and passed on as this activity's result, which then finishes.
                REQ_ADD_PLAYER_SCAN_CODE -> {
                    if (data != null && data.hasExtra("Selected Player")) {
                        val player = data.extras?.getParcelable<Player>("Selected Player")
                        if (player != null) {
                            data.putExtra("from_search", true)
                            activity?.setResult(Activity.RESULT_OK, data)
                            activity?.finish()
                        }
                    }
                }

                // A picked phone entry is cleaned, checked against the country list and then sent
                // through the normal find flow.
                RQ_PIC_CONTACT -> {
                    //the uri refers to the picked phone entry
                    val uri: Uri? = data?.data

                    Logger.d("Uri $uri")
                    //columns for the phone number, the display name and the id
                    val projection = arrayOf(
                        ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.Contacts.DISPLAY_NAME,
                        ContactsContract.Contacts.Photo._ID
                    )

                    //the name of the person
                    var contactName: String? = ""

                    //this gives us a cursor to point to a contact.
                    val cursor: Cursor? = uri?.let { activity?.contentResolver?.query(it, projection, null, null, null) }

                    // A null or empty cursor (no uri or nothing found) skips straight to close.
                    if (cursor != null && cursor.count > 0) {
                        //move to the picked contact
                        cursor.moveToFirst()

                        //now assign the digits to the String -yes it might include the + sign it could even b +63
                        var phone = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)).trim()

                        // Drops formatting so the prefix match works, e.g. "+91 (98) 765-43210"
                        // becomes "+919876543210".
                        phone = phone.replace(" ", "")
                            .replace("-", "")
                            .replace("(", "")
                            .replace(")", "")
                        // A number whose known country prefix leaves a remainder of the wrong
                        // length is rejected with a message; numbers with no known prefix pass.
                        if (validateNumberFromContact(phone)) {
                            // This call also sets countryCode, countryId, maxLength and minLength
                            // from the matched country, for this contact's lookup only: the user's
                            // own are set back after it, for numbers typed later.
                            val userCode = countryCode
                            val userId = countryId
                            val userMaxLength = maxLength
                            val userMinLength = minLength
                            phone = getMobileNumberAndCountryCode(phone)

                            //get the name from where we were pointing at
                            contactName = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME))
                                .trim()

                            // The id is read only for logging.
                            val contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.Photo._ID))

                            Logger.d("contactId $contactId")
                            // This fills the field and clicks find at once, so validateMobile
                            // checks the contact country's lengths and the lookup copies its code
                            // and id before the values are set back below.
                            onAddFromContacts(contactName, phone)
                            countryCode = userCode
                            countryId = userId
                            maxLength = userMaxLength
                            minLength = userMinLength
                        } else {
                            val errorMessage = getString(R.string.error_phone_number_not_valid)
                            showBottomErrorBar(activity, errorMessage)
                        }
                    }
                    cursor?.close()
                }
                else -> {
                    // Any other request code belongs to the image selector or cropper; if the
                    // selector was lost it is rebuilt, but this result is not passed on.
                    Logger.e("call ", "on ac")
                    if (mImageFileSelector != null) {
                        mImageFileSelector?.onActivityResult(requestCode, resultCode, data)
                        mImageCropper?.onActivityResult(requestCode, resultCode, data)
                    } else {
                        initPicker()
                    }
                }
            }
        }
    }

    /**
     * Checks the name field inside the rendered row at position: empty or not accepted by
     * Utils.isNameValid sets the error on its layout, focuses it and returns false. With no
     * adapter yet it returns true.
     */
    private fun validate(position: Int): Boolean {
        Utils.hideSoftKeyboard(activity)
        if (addNewPlayerAdapter != null) {
            val etPlayerName = addNewPlayerAdapter?.getViewByPosition(binding?.rvNewPlayerList, position, R.id.etPlayerName) as EditText?
            val tilPlayerName = addNewPlayerAdapter?.getViewByPosition(binding?.rvNewPlayerList, position, R.id.ilName) as TextInputLayout?

            if (TextUtils.isEmpty(etPlayerName?.text.toString().trim())) {
                tilPlayerName?.error = getString(R.string.error_please_enter_name)
                etPlayerName?.requestFocus()
                return false
            } else if (!Utils.isNameValid(etPlayerName?.text.toString().trim())) {
                tilPlayerName?.error = getString(R.string.error_please_valid_name)
                etPlayerName?.requestFocus()
                return false
            }
        }
        return true
    }

    /**
     * An empty field shows the phone-only or phone-or-email message based on the country. For a
     * phone-only country the trimmed length must lie within [minLength, maxLength]: with 10 and 10
     * only exactly 10 characters pass. With email login or no country, any non-empty text passes.
     */
    private fun validateMobile(): Boolean {

        Utils.hideKeyboard(activity, binding?.edtNumber)
        if (Utils.isEmptyString(binding?.edtNumber?.text.toString())) {
            country?.let {
                if (it.isEmailLoginEnabled == 0) {
                    showBottomErrorBar(activity, getString(R.string.search_add_player_validation))
                    return false
                }
            }
            showBottomErrorBar(activity, getString(R.string.search_add_player_emeil_validation))
            return false
        }

        country?.let {
            if (it.isEmailLoginEnabled == 0) {
                if (binding?.edtNumber?.text.toString().trim().length <= maxLength && binding?.edtNumber?.text.toString().trim().length >= minLength) {
                    return true
                } else {
                    binding?.edtNumber?.requestFocus()
                    showBottomErrorBar(activity, getString(R.string.error_please_enter_valid__phone_number))
                    return false
                }
            }
        }
        return true
    }

    /**
     * The first country in list order whose code starts the number decides: "+919876543210"
     * against "+91" with limits 10 and 10 leaves ten digits and returns true, and eleven would
     * return false. With no prefix match it returns true.
     */
    private fun validateNumberFromContact(number: String): Boolean {
        // Countries are loaded from the local database when the list is still empty, since this
        // can run from onActivityResult.
        if (countries.isNullOrEmpty()) {
            countries = NorviRex.getApp().database.countries
        }
        countries!!.forEachIndexed { _, country ->
            val code = country.countryCode
            if (number.startsWith(code)) {
                val mobile = number.replace(code, "").trim()
                return if (mobile.length <= country.mobileMaxLength && mobile.length >= country.mobileMinLength) {
                    true
                } else false
            }
        }
        return true
    }

    /**
     * Builds the view binding; the root becomes the fragment view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        binding = FragmentAddPlayerBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Data and texts are set first, then the picker so it exists before any photo choice, then the
     * listeners that call into both.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        initPicker()
        bindWidgetEventHandler()
    }

    /**
     * Falls back to "+91" and id 1 when no user is signed in; the country for the id is then
     * loaded from the local database and decides phone-only or phone-or-email input.
     */
    private fun initData() {
        countryCode = if (NorviRex.getApp().currentUser != null)
            NorviRex.getApp().currentUser.countryCode
        else
            "+91"
        countryId = if (NorviRex.getApp().currentUser != null)
            NorviRex.getApp().currentUser.countryId
        else
            1
        country = NorviRex.getApp().database.getCountryFromId(countryId)
        // Texts below differ between adding players and adding scorers, each with a phone or email
        // version.
        isAddScorer = activity?.intent?.extras?.getBoolean("isAddScorer", false) ?: false
        tfRegular = Typeface.createFromAsset(requireActivity().assets, getString(R.string.font_sourcesans_pro_regular))

        if (!isAddScorer) {
            binding?.tvAddContactNote?.text = Utils.getLocaleString(activity, R.string.add_player_from_contacts_or_link)
            if (country?.isEmailLoginEnabled == 0) {
                binding?.tvNoteOne?.text = getString(R.string.add_more_player_note_phone)
                binding?.tvNoteTwo?.text = getString(R.string.add_more_player_note_phone)
            } else {
                binding?.tvNoteOne?.text = getString(R.string.add_more_player_note_email)
                binding?.tvNoteTwo?.text = getString(R.string.add_more_player_note_email)
            }
            // A non-blank search key arriving from the search screen turns the find button text
            // into "add".
            defaultSearchKey = activity?.intent?.extras?.getString("from_search", "")
            team = this.activity?.intent?.getParcelableExtra("team_name")
            binding?.btnFind?.text = Utils.getLocaleString(activity, R.string.find)

            if (!defaultSearchKey.isNullOrBlank()) {
                binding?.btnFind?.text = getString(R.string.btn_title_add)
            }
        } else {
            binding?.tvAddContactNote?.text = Utils.getLocaleString(activity, R.string.add_scorer_from_contacts)
            // The scorer's city comes from the intent, defaulting to 0, which createScorerApiCall
            // later replaces with the user's city.
            cityId = activity?.intent?.getIntExtra("city_id", 0) ?: 0
            if (country?.isEmailLoginEnabled == 0) {
                binding?.tvNoteOne?.text = Utils.getLocaleString(activity, R.string.add_scorer_note_phone)
                binding?.tvNoteTwo?.text = getString(R.string.add_more_scorer_note_phone)
            } else {
                binding?.tvNoteOne?.text = Utils.getLocaleString(activity, R.string.add_scorer_note_email)
                binding?.tvNoteTwo?.text = getString(R.string.add_more_scorer_note_email)
            }
            binding?.tvWeWillSendSms?.text = getString(R.string.sms_msg)
            binding?.btnFind?.text = Utils.getLocaleString(activity, R.string.find)
        }
        // The hint gets " of <name>" when a search key is present, showing whose number is wanted.
        if (country?.isEmailLoginEnabled == 0) {
            binding?.edtNumber?.hint = Utils.getLocaleString(activity, R.string.valid_mobile_number_phone) + (if (!defaultSearchKey.isNullOrBlank()) " of $defaultSearchKey" else "")
        } else {
            binding?.edtNumber?.hint = Utils.getLocaleString(activity, R.string.valid_mobile_number) + (if (!defaultSearchKey.isNullOrBlank()) " of $defaultSearchKey" else "")
        }

        //create country list
        countries = NorviRex.getApp().database.countries

        countryNameArray = ArrayList()
        countries!!.forEachIndexed { _, country ->
            countryNameArray?.add(country.countryName)
            var id = country.pk_CountryId
        }
        //dymanic set length and input type according country
        if (country?.isEmailLoginEnabled == 0) {
            //set only digit acept
            maxLength = country!!.mobileMaxLength
            minLength = country!!.mobileMinLength
            val filterArray = arrayOfNulls<InputFilter>(1)
            filterArray[0] = InputFilter.LengthFilter(maxLength)
            binding?.edtNumber?.filters = filterArray
            binding?.edtNumber?.inputType = InputType.TYPE_CLASS_NUMBER
        } else {
            //accept both mobile and email
            binding?.edtNumber?.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        }

        // Each list gets its own layout manager because a RecyclerView cannot share one.
        val layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding?.rvPlayerList?.layoutManager = layoutManager
        val layoutManagerNew = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding?.rvNewPlayerList?.layoutManager = layoutManagerNew
        // Both list containers stay hidden until the first player or new row is added.
        binding?.lnrPlayerListView?.visibility = View.GONE
        binding?.lnrBottom?.visibility = View.GONE

        // Inside the phone-number screen the contacts option and the "or" divider are hidden.
        if (activity is AddPlayerViaPhoneNumberActivityKt) {
            binding?.lnrAddFromContacts?.visibility = View.GONE
            binding?.lnrOr?.visibility = View.GONE
        }
        // Focus and keyboard go straight to the input so the user can type at once.
        binding?.edtNumber?.requestFocus()
        Utils.showKeyboard(activity, binding?.edtNumber)
    }

    /**
     * Wires clicks, the keyboard search action and row child clicks; these call validation, the
     * lookup and the new-row submit flow.
     */
    private fun bindWidgetEventHandler() {
        binding?.apply {


            txtWhyPhone.setOnClickListener(this@AddPlayerFragment)
            btnAddFromContact.setOnClickListener(this@AddPlayerFragment)

            // Also reached from onAddFromContacts through callOnClick.
            btnFind.setOnClickListener {
                if (validateMobile()) {
                    getPlayerProfileByMobile()
                }
            }

            edtNumber.setOnEditorActionListener(object : TextView.OnEditorActionListener {
                override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                    // Only the search action is consumed; any other action returns false so the
                    // default handling runs.
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        if (validateMobile()) {
                            getPlayerProfileByMobile()
                        }
                        return true
                    }
                    return false

                }
            })
            // Removal here only touches mSelectedPlayers, whose index matches the adapter
            // position.
            rvPlayerList.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                    super.onItemChildClick(adapter, view, position)
                    if (view?.id == R.id.tvRemove) {
                        if (addPlayerAdapter == null) {
                            return
                        }
                        mSelectedPlayers.removeAt(position)
                        // When both lists become empty the containers are hidden instead of
                        // animating the removal.
                        if (mSelectedPlayers.size == 0 && newPlayersList.size == 0) {
                            lnrPlayerListView.visibility = View.GONE
                            lnrBottom.visibility = View.GONE
                        } else {
                            addPlayerAdapter?.notifyItemRemoved(position)
                        }
                        setAddButtonText()
                        // The empty view shows only when neither list has an item.
                        lnrEmptyView.visibility = if (mSelectedPlayers.isEmpty() && newPlayersList.isEmpty()) View.VISIBLE else View.GONE
                    }
                }

                override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

                }
            })
            // Each new-row button acts on the row at position: close drops it, add submits it, and
            // the picture opens the photo choice.
            rvNewPlayerList.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                    super.onItemChildClick(adapter, view, position)
                    if (view?.id == R.id.btnClose) {
                        removeAddPlayerView(position)
                    } else if (view?.id == R.id.btnAdd) {
                        if (validate(position))
                            addNewPlayerFromList(position)
                    } else if (view?.id == R.id.imgVPlayerProfilePicture) {
                        // The typed name is copied into the row model before notifyDataSetChanged
                        // rebinds the rows, so the text is not lost.
                        val etPlayerName = addNewPlayerAdapter?.getViewByPosition(rvNewPlayerList, position, R.id.etPlayerName) as EditText
                        //reset path before a new image is selected
                        imagePath = null

                        // The choice dialog works asynchronously, so selectedPosition is set
                        // before the crop callback needs it.
                        selectImage()

                        selectedPosition = position
                        newPlayersList[selectedPosition].name = etPlayerName.text.toString()
                        addNewPlayerAdapter?.notifyDataSetChanged()
                    }
                }

                override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

                }
            })

            // Without pending new rows the selected players are returned and an analytics event is
            // logged; its failure is only printed.
            btnAddAll.setOnClickListener {
                if (newPlayersList.isEmpty()) { // if there are no new players
                    val intent = Intent()
                    intent.putParcelableArrayListExtra("player_list", mSelectedPlayers)
                    activity?.setResult(Activity.RESULT_OK, intent)
                    activity?.finish()
                    try {
                        FirebaseHelper.getInstance(activity)
                            .logEvent(
                                "added_player_in_team",
                                "source",
                                getString(R.string.add_via_phone_number),
                                "count",
                                mSelectedPlayers.size.toString(),
                                "teamId",
                                team?.pk_teamID.toString()
                            )
                    } catch (e: Exception) {
                        e.printStackTrace();
                    }
                } else { //if any new player is added from phone number
                    // With pending rows only row 0 is submitted, so each tap adds one new player.
                    scrollView.smoothScrollTo(0, rvNewPlayerList.top);
                    addNewPlayerAdapter?.getViewByPosition(rvNewPlayerList, 0, R.id.btnAdd)
                    addNewPlayerFromList(0)
                }
            }
            // Sends the user back to the input for another number.
            btnAddOneMore.setOnClickListener {
                edtNumber.requestFocus()
                scrollView.smoothScrollTo(0, scrollView.top);
                Utils.showKeyboard(activity, edtNumber)
            }
        }

    }

    /**
     * Submits one new row: it validates the name, takes the row's image path, then starts the
     * exist-create-upload chain.
     */
    private fun addNewPlayerFromList(position: Int) {
        if (validate(position)) {
            val etPlayerName = addNewPlayerAdapter?.getViewByPosition(binding?.rvNewPlayerList, position, R.id.etPlayerName) as EditText

            selectedPosition = position
            // The cropped image uri's path becomes the file read by uploadPlayerProfilePic.
            if (newPlayersList[position].imageUri != null && !Utils.isEmptyString(newPlayersList[position].imageUri.toString())) {
                imagePath = newPlayersList[position].imageUri.path
            } else {
                imagePath = ""
            }

            // The name is read now and passed along, since the field is cleared at once below
            // while the request is still in flight.
            checkPlayerExistApiCall(
                newPlayersList[position].countryCode,
                newPlayersList[position].mobile,
                newPlayersList[position].email,
                etPlayerName.text.toString()
            )
            etPlayerName.setText("")
        }
    }

    /**
     * Guards against the initial -1 position and a detached fragment before touching the list.
     */
    private fun removeAddPlayerView(position: Int) {
        if (position < 0 || !isAdded)
            return
        if (addNewPlayerAdapter != null) {
            newPlayersList.removeAt(position)
            if (newPlayersList.size == 0) {
                // When the last new row goes, its list is hidden instead of animating the removal.
                binding?.rvNewPlayerList?.visibility = View.GONE
            } else {
                addNewPlayerAdapter?.notifyItemRemoved(position)
            }
        }
        binding?.lnrEmptyView?.visibility = if (mSelectedPlayers.isEmpty() && newPlayersList.isEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * Only selected players are counted: zero or one gives the singular text, two or more the
     * plural.
     */
    private fun setAddButtonText() {
        if (isAddScorer) {
            if (mSelectedPlayers.size < 2)
                binding?.btnAddAll?.text = getString(R.string.add_scorer_title)
            else
                binding?.btnAddAll?.text = getString(R.string.add_scorers_title)
        } else {
            if (mSelectedPlayers.size < 2)
                binding?.btnAddAll?.text = getString(R.string.add_in_team)
            else
                binding?.btnAddAll?.text = getString(R.string.add_them_in_team)
        }
    }

    /**
     * The selector hands a chosen file to the cropper; the cropper then writes the crop uri into
     * the row at selectedPosition.
     */
    private fun initPicker() {
        mImageFileSelector = ImageFileSelector(activity)
        mImageFileSelector?.setCallback(object : ImageFileSelector.Callback {
            override fun onSuccess(file: String) {
                if (!Utils.isEmptyString(file)) {
                    mCurrentSelectFile = File(file)
                    Logger.e("mCurrentSelectFile ", "- $mCurrentSelectFile")
                    // Crops to a square 800 by 800 output, scaling smaller images up.
                    mImageCropper?.setOutPut(800, 800)
                    mImageCropper?.setOutPutAspect(1, 1)
                    //enable scale up
                    mImageCropper?.setScale(true)
                    mImageCropper?.cropImage(mCurrentSelectFile)
                } else {
                    showBottomErrorBar(activity, "select image file error")
                }
            }

            override fun onError() {
                showBottomErrorBar(activity, "select image file error")
            }
        })
        // The cropper is built after the selector's callback, which reads mImageCropper only once
        // a file has been chosen.
        mImageCropper = ImageCropper(this)
        mImageCropper?.setCallback { result, _, _, uri ->
            mCurrentSelectFile = null
            if (result === ImageCropper.CropperResult.success) {
                if (uri != null && !Utils.isEmptyString(uri.toString())) {
                    // The uri is stored only when the list is non-empty and selectedPosition is
                    // below its size.
                    if (selectedPosition < newPlayersList.size && newPlayersList.size > 0) {
                        newPlayersList[selectedPosition].imageUri = uri
                        addNewPlayerAdapter?.notifyDataSetChanged()
                    }

                }
            } else if (result === ImageCropper.CropperResult.error_illegal_input_file) {
                showBottomErrorBar(activity, "input file error")
            } else if (result === ImageCropper.CropperResult.error_illegal_out_file) {
                showBottomErrorBar(activity, "output file error")
            }
        }
    }

    /**
     * Shows an alert explaining why a phone number is asked for; the positive button just closes
     * it.
     */
    private fun showWhyPhoneAlert() {
        val listener = DialogInterface.OnClickListener { dialogI, which ->
            if (which == DialogInterface.BUTTON_POSITIVE)
                dialogI.dismiss()
        }

        Utils.showAlert(
            activity, "Why phone number?",
            getString(R.string.why_need_user_number), "OK", "", listener, true
        )
    }



    /**
     * Tooltip events need no handling on this screen.
     */
    override fun onTooltipFailed(view: Tooltip.TooltipView?) {

    }

    override fun onTooltipShown(view: Tooltip.TooltipView?) {

    }

    override fun onTooltipHidden(view: Tooltip.TooltipView?) {

    }

    override fun onTooltipClose(view: Tooltip.TooltipView?, fromUser: Boolean, containsTouch: Boolean) {

    }

    /**
     * Removes a known country code prefix and then one leading zero. It also switches countryCode,
     * countryId and the length limits to the matched country. For example, "+919876543210" with a
     * "+91" entry gives "9876543210", and "09876543210" with no matching code gives "9876543210".
     * Only the first matching country in list order is used.
     */
    fun getMobileNumberAndCountryCode(number: String): String {
        // For example "+447700900123" matching a "+44" entry switches countryCode to "+44" and the
        // length limits to that entry's.
        var mobile = number
        if (countries.isNullOrEmpty()) {
            countries = NorviRex.getApp().database.countries
        }
        for (country in countries!!) {
            val code: String = country.countryCode
            if (mobile.startsWith(code)) {
                mobile = mobile.replace(code, "")
                countryCode = code
                countryId = country.pk_CountryId

                maxLength = country.mobileMaxLength
                minLength = country.mobileMinLength
                break

            }
        }
        // After any code is removed, one leading zero is dropped as well.
        if (mobile.startsWith("0"))
            mobile = mobile.substring(1)
        return mobile
    }

    /**
     * The selector and cropper keep their pending file state in the bundle so a pick survives the
     * activity being recreated.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (mImageFileSelector != null) {
            mImageFileSelector?.onSaveInstanceState(outState)
            mImageCropper?.onSaveInstanceState(outState)
        }
    }

    /**
     * Rebuilds the picker when it is missing, then restores the cropper from the same bundle.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if (mImageFileSelector != null) {
            mImageFileSelector?.onRestoreInstanceState(savedInstanceState)
        } else {
            initPicker()
        }
        mImageCropper?.onRestoreInstanceState(savedInstanceState)
    }

    /**
     * Camera needs exactly one granted result, contacts only a first granted one; any other
     * request code goes to the image selector.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>,
                                            grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_CAMERA) {
            if (grantResults.size == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                takePicture()
            } else {
                showBottomErrorBar(activity, "You need to grant camera permission to use camera")
            }
        } else if (requestCode == PERMISSION_REQUEST_CONTACT) {
            if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getContact()
            } else {
                showBottomErrorBar(activity, "You need to grant contacts permission to pick contacts")
            }
        } else {
            if (mImageFileSelector != null) {
                mImageFileSelector?.onRequestPermissionsResult(requestCode, permissions,
                    grantResults)
            }
        }
    }

    /**
     * Creates a player for the current team from the row at selectedPosition, then uploads the
     * picture or moves the row straight to the selected list.
     */
    private fun createPlayerApiCall(countryCode: String, mobile: String?, name: String, email: String?) {
        val request = CreatePlayerRequest(countryCode, newPlayersList[selectedPosition].countryId.toString(), mobile, name, team?.pk_teamID.toString(), email)
        Logger.d("create_player request $request")
        val dialog = Utils.showProgress(activity, true)
        ApiCallManager.enqueue("create_player", NorviRex.apiClient.createPlayer(Utils.udid(activity), NorviRex.getApp().accessToken, request), object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                Utils.hideProgress(dialog)
                if (!isAdded) {
                    return
                }
                if (err != null) {
                    Logger.d("create_player err $err")
                    showBottomErrorBar(activity, err.message)
                    return
                }
                // A reply with no JSON body ends silently.
                val jsonObject = response?.jsonObject ?: return
                Logger.d("create_player JSON $jsonObject")
                try {
                    val player = Player(jsonObject, true)
                    if (!Utils.isEmptyString(imagePath)) {
                        uploadPlayerProfilePic(player)
                    } else {
                        addPlayerToList(player)
                        removeAddPlayerView(selectedPosition)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Same flow as createPlayerApiCall but creates a user in a city, using the current user's city
     * when none came from the intent.
     */
    private fun createScorerApiCall(countryCode: String, mobile: String?, name: String, email: String?) {
        if (cityId <= 0) {
            cityId = NorviRex.getApp().currentUser.cityId
        }
        val request = CreateUserRequest(countryCode, newPlayersList[selectedPosition].countryId.toString(), mobile, name, cityId.toString(), email)
        Logger.d("request $request")
        val dialog = Utils.showProgress(activity, true)
        ApiCallManager.enqueue("create_user", NorviRex.apiClient.createUser(Utils.udid(activity), NorviRex.getApp().accessToken, request), object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                Utils.hideProgress(dialog)
                if (!isAdded) {
                    return
                }
                if (err != null) {
                    Logger.d("create_user err $err")
                    showBottomErrorBar(activity, err.message)
                    return
                }
                val jsonObject = response?.jsonObject ?: return
                Logger.d("create_user JSON $jsonObject")
                try {
                    val player = Player(jsonObject, true)
                    if (!Utils.isEmptyString(imagePath)) {
                        uploadPlayerProfilePic(player)
                    } else {
                        addPlayerToList(player)
                        removeAddPlayerView(selectedPosition)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Appends a new row without checking for an equal one, shows both containers and builds the
     * adapter on first use over the same list.
     */
    private fun addNewPlayerToList(player: Player?) {
        if (player == null) {
            return
        }
        newPlayersList.add(player)
        val binding = this.binding
        if (binding != null) {
            binding.rvNewPlayerList.visibility = View.VISIBLE
            binding.lnrPlayerListView.visibility = View.VISIBLE
            binding.lnrBottom.visibility = View.VISIBLE

            if (isAddScorer) {
                binding.btnAddOneMore.visibility = View.GONE
            }
            if (addNewPlayerAdapter == null) {
                addNewPlayerAdapter = AddNewPlayerAdapter(R.layout.raw_add_new_player_list_item, newPlayersList, isAddScorer)
                binding.rvNewPlayerList.adapter = addNewPlayerAdapter
            } else {
                addNewPlayerAdapter?.notifyDataSetChanged()
            }
            // The input is cleared for the next number.
            binding.edtNumber.setText("")

            setAddButtonText()
            binding.lnrEmptyView.visibility = if (mSelectedPlayers.isEmpty() && newPlayersList.isEmpty()) View.VISIBLE else View.GONE
        }

    }

    /**
     * Adds a player unless an equal one is already there, building the adapter on first use over
     * mSelectedPlayers.
     */
    private fun addPlayerToList(player: Player?) {
        if (player == null || activity == null) {
            return
        }
        // Equality comes from Player, so a repeated lookup of the same profile does not list it
        // twice.
        if (!mSelectedPlayers.contains(player))
            mSelectedPlayers.add(player)

        val binding = this.binding
        if (binding != null) {
            binding.lnrPlayerListView.visibility = View.VISIBLE
            binding.lnrBottom.visibility = View.VISIBLE
            if (isAddScorer) {
                binding.btnAddOneMore.visibility = View.GONE
            }
            if (addPlayerAdapter == null) {
                addPlayerAdapter = AddPlayerAdapter(R.layout.raw_add_player_list_item, mSelectedPlayers)
                binding.rvPlayerList.visibility = View.VISIBLE
                binding.rvPlayerList.adapter = addPlayerAdapter
            } else {
                addPlayerAdapter?.notifyDataSetChanged()
            }
            binding.edtNumber.setText("")

            setAddButtonText()
            binding.lnrEmptyView.visibility = if (mSelectedPlayers.isEmpty() && newPlayersList.isEmpty()) View.VISIBLE else View.GONE
        }

    }


    /**
     * Any reply without an error leads on to the create call; the body is only logged, and the
     * create request carries this call's values.
     */
    private fun checkPlayerExistApiCall(countryCode: String, mobile: String?, email: String?, name: String) {
        val request = CheckPlayerExistRequest(countryCode, mobile, email, name)
        val dialog = Utils.showProgress(activity, true)
        ApiCallManager.enqueue("check_player_exist",
            NorviRex.apiClient.checkPlayerExist(Utils.udid(activity), NorviRex.getApp().accessToken, request),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    Utils.hideProgress(dialog)
                    if (!isAdded) {
                        return
                    }
                    if (err != null) {
                        Logger.d("check_player_exist err $err")
                        showBottomErrorBar(activity, err.message)
                        return
                    }
                    Logger.d("check_player_exist JSON ${response?.jsonObject}")
                    if (isAddScorer) {
                        createScorerApiCall(countryCode, mobile, name, email)
                    } else {
                        createPlayerApiCall(countryCode, mobile, name, email)
                    }
                }
            })
    }


    /**
     * The submit chain's calls are cancelled by tag when the fragment stops; their callbacks also
     * check isAdded.
     */
    override fun onStop() {
        ApiCallManager.cancelCall("upload_media")
        ApiCallManager.cancelCall("check_player_exist")
        ApiCallManager.cancelCall("create_player")
        ApiCallManager.cancelCall("create_user")
        super.onStop()
    }

    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {

    }

    override fun onNothingSelected(parent: AdapterView<*>) {

    }

    override fun onProgressUpdate(percentage: Int) {

    }

    /**
     * Uploads imagePath as a multipart file for the player's id; guest users send no access token.
     */
    private fun uploadPlayerProfilePic(player: Player) {
        val fileBody = ProgressRequestBody.createMultipartBodyPart(File(imagePath), null)
        val dialog = Utils.showProgress(activity, true)
        ApiCallManager.enqueue(
            "upload_media",
            NorviRex.apiClient.uploadMedia(
                Utils.udid(activity),
                if (!NorviRex.getApp().isGuestUser) NorviRex.getApp().accessToken else null,
                player.pkPlayerId,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                fileBody
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    Utils.hideProgress(dialog)
                    if (!isAdded) {
                        return
                    }
                    // An upload error is shown, but the player already exists, so it still joins
                    // the selected list and its row is removed.
                    if (err != null) {
                        Logger.d("upload_media err $err")
                        showBottomErrorBar(activity, err.message)
                    }
                    addPlayerToList(player)
                    removeAddPlayerView(selectedPosition)
                }
            }
        )
    }

    /**
     * Only moves focus to the input; the intent is not read.
     */
    fun onAddNewItemClick(data: Intent?) {
        binding?.edtNumber?.requestFocus()
    }

    /**
     * Puts the number in the field and clicks find, so the find listener's validation and lookup
     * run right away.
     */
    fun onAddFromContacts(name: String, number: String) {
        if (!Utils.isEmptyString(name)) {

        }

        binding?.edtNumber?.setText(number)
        binding?.btnFind?.visibility = View.VISIBLE
        binding?.btnFind?.callOnClick()

    }

    override fun onMultiPhotoClick() {

    }

    override fun onVideoClick() {

    }

    /**
     * The camera asks for permission first and shoots once it is granted.
     */
    override fun onCameraClick() {
        checkCameraPermission()
    }

    /**
     * Gallery and camera images are limited to 1000 by 1000 before cropping.
     */
    override fun onGalleryClick() {
        mImageFileSelector?.setOutPutImageSize(1000, 1000)
        mImageFileSelector?.selectImage(this)
    }

    /**
     * Opens the photo source dialog, which calls back through OnPhotoSelect.
     */
    private fun selectImage() {
        Utils.selectImage(activity, this, false, getString(R.string.title_select_photo))
    }

    internal fun takePicture() {
        mImageFileSelector?.setOutPutImageSize(1000, 1000)
        mImageFileSelector?.takePhoto(this)
    }

    private fun requestCameraPermission() {
        val listener = View.OnClickListener { v ->
            if (v.getId() == R.id.btnAction) {
                requestPermissions(arrayOf<String>(Manifest.permission.CAMERA),
                    REQUEST_CAMERA)
            }
        }

        Utils.showNewPermission(activity, R.drawable.camera_graphic, getString(R.string.permission_title), getString(R.string.camera_permission_msg),
            getString(R.string.im_ok), getString(R.string.not_now), listener, false)
    }

    /**
     * Takes the photo at once when granted; otherwise shows the explanation dialog, whose button
     * asks for the permission.
     */
    internal fun checkCameraPermission() {
        if (ContextCompat
                .checkSelfPermission(requireActivity(), Manifest.permission.CAMERA) !=
            PackageManager.PERMISSION_GRANTED
        ) {
            requestCameraPermission()
        } else {
            takePicture()
        }
    }

    /**
     * Dispatches by view id; clicks after detach are ignored.
     */
    override fun onClick(v: View) {
        if (!isAdded) {
            return
        }
        when (v.id) {
            R.id.txt_why_phone -> {
                showWhyPhoneAlert()
            }
            R.id.btnAddFromContact -> {
                askForContactPermission()
            }
            R.id.btnScanCode -> {
                val intent = Intent(activity, BarcodeScannerActivityKt::class.java)
                intent.putExtra("barcodeScanType", "addPlayer")
                if (activity?.intent != null) {
                    // The team from the host intent is passed to the scanner when present.
                    if (requireActivity().intent.hasExtra("team_name")) {
                        team = requireActivity().intent.getParcelableExtra("team_name")
                        intent.putExtra("team_name", team)
                    }
                }
                startActivityForResult(intent, REQ_ADD_PLAYER_SCAN_CODE)
                activity?.overridePendingTransition(R.anim.activity_start_in, R.anim.activity_start_out)
            }


        }
    }

    /**
     * Without the permission an explanation dialog comes first, and the system request is made
     * only from its action button while still attached.
     */
    private fun askForContactPermission() {
        if (ContextCompat
                .checkSelfPermission(requireActivity(), Manifest.permission.READ_CONTACTS)
            != PackageManager.PERMISSION_GRANTED
        ) {
            val listener = View.OnClickListener { v ->
                if (v.getId() == R.id.btnAction) {
                    if (!isAdded)
                        return@OnClickListener
                    requestPermissions(
                        arrayOf<String>(Manifest.permission.READ_CONTACTS),
                        PERMISSION_REQUEST_CONTACT
                    )

                }
            }

            Utils.showNewPermission(
                activity, R.drawable.contact_graphic,
                getString(R.string.permission_title), getString(R.string.contact_permission_msg),
                getString(R.string.im_ok), getString(R.string.not_now), listener, false
            )
        } else {
            getContact()
        }
    }

    /**
     * Restricting the type to phone entries makes the returned uri point to a row with a NUMBER
     * column; failure to start the picker is only printed.
     */
    private fun getContact() {
        try {
            val uri = Uri.parse("content://contacts")
            val pickContacts = Intent(Intent.ACTION_PICK, uri)
            pickContacts.type = ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE

            //this line starts up the result activity and tells it to report back.
            startActivityForResult(pickContacts, RQ_PIC_CONTACT)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Request codes read by onActivityResult and onRequestPermissionsResult; each must differ from
     * the others and from the image selector's.
     */
    companion object {
        const val RQ_PIC_CONTACT = 15

        const val REQ_ADD_PLAYER_SCAN_CODE = 5
        const val REQUEST_CAMERA = 23
        const val PERMISSION_REQUEST_CONTACT = 12
    }
}
