/*
 * Lets the user edit an existing team player's name, registration identifier and profile photo,
 * then saves the change to the server and to the local database. onCreate inflates the binding and
 * calls initConmpo, which reads the player and team from the launching intent and picks one of two
 * forms by application ID: a mobile-number or unique-ID form, or a school, national and
 * association ID form whose options come from the app config. Tapping the button runs validate and
 * then updatePlayerApiCall. On success the returned player is written to the user and team-mapping
 * tables, and if imagePath holds a cropped photo, uploadPlayerProfilePic runs before backIntent
 * returns the player. Photo picking flows from ImageFileSelector to ImageCropper to imagePath;
 * initPicker creates both helpers in onCreate, so later lifecycle callbacks can reach them with
 * !!.
 */
package com.norvirex.norvirex.login

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.view.MenuItem
import android.view.View

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import butterknife.ButterKnife

import com.norvirex.android.text.style.TypefaceSpan
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.BuildConfig
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.OnPhotoSelect
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ScreenCaptureActivity
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.GlobalConstant
import com.norvirex.norvirex.api.request.ProgressRequestBody
import com.norvirex.norvirex.api.request.UpdatePlayerViaNationalIdRequest
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.database.NorviRexContract
import com.norvirex.norvirex.databinding.FragmentAddPlayerViaNationalidBinding
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.model.TeamPlayerMapping
import com.norvirex.norvirex.model.TeamPlayers
import com.norvirex.imagefileselector.ImageCropper
import com.norvirex.imagefileselector.ImageFileSelector
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

import java.io.File

import org.json.JSONException
import org.json.JSONObject

class EditPlayerProfileViaNationalIdActivity : ScreenCaptureActivity(), View.OnClickListener,
    OnPhotoSelect {

    /**
     * Assigned in onCreate before any other method touches a view, so every later access can rely
     * on it.
     */
    lateinit var binding: FragmentAddPlayerViaNationalidBinding
    /**
     * Read from the "Selected Player" extra; backIntent sends this same object back as the result,
     * while the Player parsed from the server response is only written to the database.
     */
    internal var player: TeamPlayers? = null
    internal var mTeam: Team? = null
    /**
     * Assigned only inside the update success callback; reading it before a successful update
     * throws UninitializedPropertyAccessException.
     */
    internal lateinit var playerNameOld: String
    /**
     * Set from the player in initConmpo and again when the school ID option is chosen; the request
     * itself takes its value from getRegistrationID.
     */
    var registrationId = ""
    /**
     * Path of the cropped photo waiting to be uploaded; null means no new photo, so
     * updatePlayerApiCall finishes without calling uploadPlayerProfilePic.
     */
    var imagePath: String? = null
    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult.
     */
    val REQUEST_CAMERA = 23
    var mImageFileSelector: ImageFileSelector? = null
    /**
     * Source image handed to the cropper; cleared as soon as the cropper reports any result.
     */
    var mCurrentSelectFile: File? = null
    var mImageCropper: ImageCropper? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentAddPlayerViaNationalidBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Assigning title goes through the overridden setTitle below, which applies the custom
        // typeface span.
        title = getString(R.string.edit_player_profile)
        ButterKnife.bind(this)
        initConmpo()
        initPicker()
    }

    /**
     * Called once from onCreate. It wires click listeners, shows the current photo, builds
     * whichever ID form this build uses, applies app-config labels and prefills the fields from
     * the player. The launching intent must carry "Selected Player", or the player!! calls throw.
     */
    fun initConmpo() {
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        binding.tvAddPlayerTitle.visibility = View.GONE
        binding.btnAdd.text = getString(R.string.title_update)
        // pk_teamID of this team is sent in the update request and used for the team-player
        // mapping row.
        mTeam = intent.getParcelableExtra("team_name")

        player = intent.getParcelableExtra("Selected Player")
        Logger.d("Player Name:${player?.userRegistrationId}")

        binding.btnAdd.setOnClickListener(this)
        binding.imgVPlayerProfilePicture.setOnClickListener(this)
        // The stored photo is loaded only when the player has one; otherwise the image view keeps
        // its layout default.
        if (!Utils.isEmptyString(player!!.profilePhoto)) {
            Utils.setImageFromUrl(
                this,
                player!!.profilePhoto,
                binding.imgVPlayerProfilePicture,
                true,
                true,
                -1,
                false,
                null,
                "m",
                "user_profile/"
            )
        }

        // Case-insensitive comparison, so the unique-ID form is used only when the build's
        // application ID is com.norvirex.ttcc; every other build gets the school, national and
        // association ID form.
        if (BuildConfig.APPLICATION_ID.equals("com.norvirex.ttcc", true)) {
            binding.layoutNationalId.visibility = View.GONE
            binding.llUniqueId.visibility = View.VISIBLE
            binding.tvWeWillSendSms.text = getString(R.string.inform_add_player_twenty)
            // Prefilled from the current user; updatePlayerApiCall drops its first character, so
            // "+91" becomes "91" in the sent ID.
            binding.edtCountryCode.setText(NorviRex.getApp().currentUser.countryCode)

            // A player with mobileId 1 can only keep a mobile ID: the unique-ID option is hidden
            // and the number is read-only. For "91-9876543210" the field shows "9876543210"; a
            // registrationId without a dash makes split(...)[1] throw IndexOutOfBoundsException.
            if (player?.mobileId == 1) {
                binding.rbPlayerId.visibility = View.GONE
                Utils.expand(binding.llNumber)
                Utils.collapse(binding.tilUniqueId)
                binding.rbMobile.isChecked = true
                binding.edtMobileNumber.isEnabled = false
                // Registration id is stored as "<country code>-<number>"
                binding.edtMobileNumber.setText(player!!.registrationId.split("-")[1])
            } else {
                // Any other mobileId hides the mobile option, so the player keeps a unique ID,
                // shown in full.
                binding.rbMobile.visibility = View.GONE
                Utils.expand(binding.tilUniqueId)
                Utils.collapse(binding.llNumber)
                binding.rbPlayerId.visibility = View.VISIBLE
                binding.rbPlayerId.isChecked = true
                binding.edtUniqueId.setText(player!!.registrationId)
            }

            // Switches between the number and unique-ID inputs. The visibility checks keep the
            // number row from being expanded again when it is already showing.
            binding.rgAddViaUniqueId.setOnCheckedChangeListener { group, _ ->
                when (group.checkedRadioButtonId) {
                    binding.rbMobile.id -> {
                        if (binding.llNumber.visibility == View.GONE) {
                            if (binding.tilUniqueId.visibility == View.VISIBLE) {
                                Utils.collapse(binding.tilUniqueId)
                            }
                            Utils.expand(binding.llNumber)
                        }
                    }

                    binding.rbPlayerId.id -> {
                        Utils.collapse(binding.llNumber)
                        Utils.expand(binding.tilUniqueId)
                    }
                }
            }
        } else {
            binding.layoutNationalId.visibility = View.VISIBLE
            binding.llUniqueId.visibility = View.GONE
            // The SMS notice is filled with the app name and the slash-joined ID titles from
            // getSelectedIdText.
            binding.tvWeWillSendSms.text =
                getString(R.string.inform_player_while_add_srilanka, getString(R.string.app_name), getSelectedIdText())
            // Each branch leaves exactly one of the three ID inputs expanded, collapsing whichever
            // others are visible.
            binding.rgAddViaId.setOnCheckedChangeListener { group, _ ->
                when (group.checkedRadioButtonId) {
                    binding.rbNationalId.id -> {
                        if (binding.tilSchoolId.visibility == View.VISIBLE) {
                            Utils.collapse(binding.tilSchoolId)
                        }
                        if (binding.tilAssociationId.visibility == View.VISIBLE) {
                            Utils.collapse(binding.tilAssociationId)
                        }
                        Utils.expand(binding.tilNationalId)
                    }

                    binding.rbSchoolId.id -> {
                        if (binding.tilSchoolId.visibility == View.GONE) {
                            if (binding.tilNationalId.visibility == View.VISIBLE) {
                                Utils.collapse(binding.tilNationalId)
                            }
                            if (binding.tilAssociationId.visibility == View.VISIBLE) {
                                Utils.collapse(binding.tilAssociationId)
                            }
                            Utils.expand(binding.tilSchoolId)
                            // Captures the school ID field as soon as that option is chosen.
                            registrationId = binding.etSchoolId.text.toString().trim()
                        }
                    }

                    binding.rbAssociationId.id -> {
                        if (binding.tilNationalId.visibility == View.VISIBLE) {
                            Utils.collapse(binding.tilNationalId)
                        }
                        if (binding.tilSchoolId.visibility == View.VISIBLE) {
                            Utils.collapse(binding.tilSchoolId)
                        }
                        Utils.expand(binding.tilAssociationId)
                    }
                }

            }
        }
        // When no config is loaded, the three radios keep their layout defaults for visibility,
        // text and hints.
        if (NorviRex.getApp().yourAppConfig != null) {
            // Each option is shown only when its flag is exactly 1; a null or any other value
            // hides it.
            binding.rbSchoolId.visibility =
                if (NorviRex.getApp().yourAppConfig.isSchoolId != null && NorviRex.getApp().yourAppConfig.isSchoolId == 1) View.VISIBLE else View.GONE
            binding.rbNationalId.visibility =
                if (NorviRex.getApp().yourAppConfig.isNationalid != null && NorviRex.getApp().yourAppConfig.isNationalid == 1) View.VISIBLE else View.GONE
            binding.rbAssociationId.visibility =
                if (NorviRex.getApp().yourAppConfig.isAssociationId != null && NorviRex.getApp().yourAppConfig.isAssociationId == 1) View.VISIBLE else View.GONE
            binding.rbSchoolId.text = NorviRex.getApp().yourAppConfig.schoolIdTitleText
            binding.rbNationalId.text = NorviRex.getApp().yourAppConfig.nationalIdTitleText
            binding.rbAssociationId.text = NorviRex.getApp().yourAppConfig.associationIdTitleText

            // The hint template is filled with each option's configured title, so hints and radio
            // labels stay in step.
            binding.tilSchoolId.hint = getString(
                R.string.hint_enter_player_id,
                NorviRex.getApp().yourAppConfig.schoolIdTitleText
            )
            binding.tilNationalId.hint = getString(
                R.string.hint_enter_player_id,
                NorviRex.getApp().yourAppConfig.nationalIdTitleText
            )
            binding.tilAssociationId.hint = getString(
                R.string.hint_enter_player_id,
                NorviRex.getApp().yourAppConfig.associationIdTitleText
            )
        }
        // Prefills the name and copies the current registration ID into all three ID fields, so
        // whichever option is chosen starts with the existing value.
        if (player != null) {
            binding.etSearchName.setText(player!!.name)
            registrationId = player!!.registrationId

            if (!Utils.isEmptyString(registrationId)) {
                // Checking a radio in a RadioGroup unchecks the others and fires the group
                // listener, which expands the matching field; if several flags are 1, association
                // wins over national, and national wins over school.
                binding.rbSchoolId.isChecked = player?.schoolId == 1
                binding.rbNationalId.isChecked = player?.nationalId == 1
                binding.rbAssociationId.isChecked = player?.associationId == 1
                binding.etSchoolId.setText(player!!.registrationId)
                binding.etNationalId.setText(player!!.registrationId)
                binding.etAssociationId.setText(player!!.registrationId)
            }

        }
    }

    /**
     * Builds the update request for the active form and sends it. In the unique-ID form the ID is
     * "<country code without first char>-<trimmed number>", for example "+91" and "98765" give
     * "91-98765", or the trimmed unique ID; the last two flags are 1 and 0 for mobile and reversed
     * otherwise. In the other form the ID comes from getRegistrationID, each option flag comes
     * from its radio, and missing player or team values fall back to 0.
     */
    fun updatePlayerApiCall() {
        val countryCode = NorviRex.getApp().currentUser.countryCode
        val request =
            if (BuildConfig.APPLICATION_ID.equals("com.norvirex.ttcc", true)) {
                UpdatePlayerViaNationalIdRequest(
                    player!!.userRegistrationId,
                    player!!.playerId,
                    if (isMobileNumber()) "${countryCode.substring(1)}" + "-" + binding.edtMobileNumber.text.toString()
                        .trim() else binding.edtUniqueId.text.toString().trim(),
                    binding.etSearchName.text!!.toString().trim(),
                    GlobalConstant.ASSOCIATION_ID,
                    0,
                    0,
                    mTeam!!.pk_teamID,
                    if (isMobileNumber()) 1 else 0,
                    if (!isMobileNumber()) 1 else 0
                )
            } else {
                UpdatePlayerViaNationalIdRequest(
                    player?.userRegistrationId ?: 0L,
                    player?.playerId ?: 0,
                    getRegistrationID(),
                    binding.etSearchName.text.toString(),
                    GlobalConstant.ASSOCIATION_ID,
                    if (binding.rbSchoolId.isChecked) 1 else 0,
                    if (binding.rbNationalId.isChecked) 1 else 0,
                    mTeam?.pk_teamID ?: 0,
                    0,
                    if (binding.rbAssociationId.isChecked) 1 else 0
                )
            }

        // The dialog stays up until the callback hides it; the tag used here is also what onStop
        // cancels.
        val dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue(
            "edit_player_registration",
            NorviRex.apiClient.updatePlayerVianationalId(
                Utils.udid(this@EditPlayerProfileViaNationalIdActivity),
                NorviRex.getApp().accessToken,
                request
            ),
            object : CallbackAdapter() {
                // On an error the message is shown and the screen stays open for another try.
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    Utils.hideProgress(dialog)
                    if (err != null) {
                        Logger.d("err $err")
                        showBottomErrorBar(err.message)
                        return
                    }


                    // The data must be a Gson JsonObject or the cast throws; it is reparsed
                    // through its string form as an org.json object for the Player constructor.
                    val jsonObject = response!!.data as JsonObject
                    Logger.d("JSON $jsonObject")

                    try {
                        val json = JSONObject(jsonObject.toString())
                        // Here player still means the TeamPlayers field; the next local
                        // declaration shadows it, so every later player in this block is the
                        // parsed Player.
                        playerNameOld = player!!.name
                        Logger.e("Data Of Player" + player!!.playerId)
                        val player = Player(json, true)

                        // Writes the updated player into the user table, then writes its link to
                        // this team; the mapping's third value is 1 only when the edited player is
                        // the signed-in user.
                        NorviRex.getApp().database.insert(
                            NorviRexContract.UserMaster.TABLE,
                            arrayOf(player.contentValue)
                        )
                        val teamPlayerMapping = TeamPlayerMapping(
                            mTeam!!.pk_teamID,
                            player.pkPlayerId,
                            if (NorviRex.getApp().currentUser!!.userId == player.pkPlayerId) 1 else 0,
                            player.playerSkill
                        )
                        NorviRex.getApp().database.insert(
                            NorviRexContract.TeamPlayerMapping.TABLE,
                            arrayOf(teamPlayerMapping.contentValue)
                        )

                        // With a new photo, success handling moves to uploadPlayerProfilePic;
                        // otherwise the toast and result are given here.
                        if (imagePath != null) {
                            uploadPlayerProfilePic(player)
                        } else {
                            Utils.showToast(
                                this@EditPlayerProfileViaNationalIdActivity,
                                "Player profile successfully updated.",
                                2,
                                false
                            )
                            backIntent()
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                }
            })
    }

    /**
     * Checks run in order and stop at the first failure, which sets an error on its input layout,
     * focuses the field and returns false. Only the ID inputs that are currently VISIBLE are
     * checked, so collapsed fields never block saving.
     */
    fun validate(): Boolean {
        if (binding.etSearchName.text.toString().isEmpty()) {
            binding.ilName.error = getString(R.string.error_please_enter_name)
            binding.etSearchName.requestFocus()
            return false
        } else {
            // An empty name is caught first; otherwise the trimmed name must pass
            // Utils.isNameValid.
            if (!Utils.isNameValid(binding.etSearchName.text!!.toString().trim())) {
                binding.ilName.error = getString(R.string.error_please_valid_name)
                binding.etSearchName.requestFocus()
                return false
            }
        }
        if (BuildConfig.APPLICATION_ID.equals("com.norvirex.ttcc", true)) {
            if (binding.llNumber.visibility == View.VISIBLE && binding.edtMobileNumber.text.toString()
                    .isEmpty()
            ) {
                binding.tilMobile.error = getString(R.string.error_enter_unique_id)
                binding.edtMobileNumber.requestFocus()
                return false
            }
            if (binding.tilUniqueId.visibility == View.VISIBLE && binding.edtUniqueId.text.toString()
                    .isEmpty()
            ) {
                binding.tilUniqueId.error = getString(R.string.error_enter_unique_id)
                binding.edtUniqueId.requestFocus()
                return false
            }
        } else {
            if (binding.tilNationalId.visibility == View.VISIBLE && binding.etNationalId.text.toString()
                    .isEmpty()
            ) {
                binding.tilNationalId.error = getString(R.string.error_enter_player_id)
                binding.etNationalId.requestFocus()
                return false
            }
            if (binding.tilSchoolId.visibility == View.VISIBLE && binding.etSchoolId.text.toString()
                    .isEmpty()
            ) {
                binding.tilSchoolId.error = getString(R.string.error_enter_school_id)
                binding.etSchoolId.requestFocus()
                return false
            }
            if (binding.tilAssociationId.visibility == View.VISIBLE && binding.etAssociationId.text.toString()
                    .isEmpty()
            ) {
                binding.tilAssociationId.error = getString(R.string.error_enter_player_id)
                binding.etAssociationId.requestFocus()
                return false
            }
        }
        return true
    }

    /**
     * Joins the titles of the enabled ID options with "/" in the order school, national,
     * association. For example, with school and association enabled it gives "<school
     * title>/<association title>"; it returns an empty string when the config is null or no flag
     * is 1.
     */
    fun getSelectedIdText(): String {
        var value = ""
        if (NorviRex.getApp().yourAppConfig != null) {
            value =
                if (NorviRex.getApp().yourAppConfig.isSchoolId != null && NorviRex.getApp().yourAppConfig.isSchoolId == 1) "${NorviRex.getApp().yourAppConfig.schoolIdTitleText}" else ""
            value =
                if (NorviRex.getApp().yourAppConfig.isNationalid != null && NorviRex.getApp().yourAppConfig.isNationalid == 1) "$value${if (value.isBlank()) "" else "/"}" + NorviRex.getApp().yourAppConfig.nationalIdTitleText else value
            value =
                if (NorviRex.getApp().yourAppConfig.isAssociationId != null && NorviRex.getApp().yourAppConfig.isAssociationId == 1) "$value${if (value.isBlank()) "" else "/"}" + NorviRex.getApp().yourAppConfig.associationIdTitleText else value
        }
        return value
    }

    /**
     * Creates the selector and cropper and links them: a selected file goes to the cropper, and a
     * successful crop sets imagePath and previews it. Both are created here so the lifecycle
     * forwards later in this class find them non-null.
     */
    fun initPicker() {
        mImageFileSelector = ImageFileSelector(this)
        mImageFileSelector!!.setCallback(object : ImageFileSelector.Callback {
            override fun onSuccess(file: String) {
                if (!Utils.isEmptyString(file)) {
                    mCurrentSelectFile = File(file)
                    Logger.e("mCurrentSelectFile ", "- ${mCurrentSelectFile!!}")
                    // The selector delivers images up to 1000x1000, and the cropper then makes a
                    // square 800x800 output.
                    mImageCropper!!.setOutPut(800, 800)
                    mImageCropper!!.setOutPutAspect(1, 1)
                    mImageCropper!!.setScale(true)
                    mImageCropper!!.cropImage(mCurrentSelectFile)
                } else {
                    showBottomErrorBar("select image file error")
                }
            }

            override fun onError() {
                showBottomErrorBar("select image file error")
            }
        })

        mImageCropper = ImageCropper(this)
        // Clears the source file, then handles the crop result. A success with a non-empty uri
        // sets imagePath; a success without one shows the placeholder and leaves imagePath null.
        // The two error results show a message, and any other result is ignored.
        mImageCropper!!.setCallback { result, _, _, uri ->
            mCurrentSelectFile = null

            if (result == ImageCropper.CropperResult.success) {
                if (uri != null && !Utils.isEmptyString(uri.toString())) {
                    imagePath = uri.path
                    Logger.e("imagePath", "= ${imagePath!!}")
                    binding.imgVPlayerProfilePicture.visibility = View.VISIBLE
                    Utils.setImageFromUri(
                        this,
                        uri,
                        binding.imgVPlayerProfilePicture,
                        true,
                        true
                    )
                } else {
                    binding.imgVPlayerProfilePicture.setBackgroundResource(R.drawable.ic_placeholder_player)
                }
            } else if (result == ImageCropper.CropperResult.error_illegal_input_file) {
                showBottomErrorBar("input file error")
            } else if (result == ImageCropper.CropperResult.error_illegal_out_file) {
                showBottomErrorBar("output file error")
            }
        }
    }

    /**
     * Up navigation hides the keyboard and finishes without saving; the item still goes on to the
     * superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                Utils.hideSoftKeyboard(this)

                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Wraps the whole title in a TypefaceSpan using the configured font name; without an action
     * bar the platform title is set instead.
     */
    override fun setTitle(title: CharSequence) {
        if (supportActionBar != null) {
            val s = SpannableString(title)
            s.setSpan(TypefaceSpan(this, getString(R.string.font_roboto_slab_regular)), 0, s.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            supportActionBar!!.title = s
            Utils.findTextViewTitle(s.toString(), supportActionBar, this)
        } else {
            super.setTitle(title)
        }
    }

    /**
     * Save only calls the API after validate passes. Tapping the photo clears imagePath first, so
     * a cancelled or failed pick leaves no stale photo to upload.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.btnAdd -> if (validate()) updatePlayerApiCall()
            R.id.imgVPlayerProfilePicture -> {
                imagePath = null
                selectImage()
            }
        }
    }

    /**
     * Passes this activity both as the context and as the OnPhotoSelect listener that receives the
     * user's choice.
     */
    fun selectImage() {
        Utils.selectImage(this, this, false, getString(R.string.title_select_photo))
    }

    /**
     * With camera permission already granted the photo is taken at once; otherwise the custom
     * prompt is shown first.
     */
    internal fun checkCameraPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
            != PackageManager.PERMISSION_GRANTED
        ) {
            requestCameraPermission()
        } else {
            takePicture()
        }
    }

    override fun onCameraClick() {
        checkCameraPermission()
    }

    override fun onGalleryClick() {
        mImageFileSelector!!.setOutPutImageSize(1000, 1000)
        mImageFileSelector!!.selectImage(this@EditPlayerProfileViaNationalIdActivity)
    }

    override fun onVideoClick() {}

    override fun onMultiPhotoClick() {

    }

    /**
     * Only a click on the view with id btnAction starts the system permission request with
     * REQUEST_CAMERA; any other click does nothing here.
     */
    fun requestCameraPermission() {
        val listener = View.OnClickListener { v ->
            if (v.id == R.id.btnAction) {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.CAMERA),
                    REQUEST_CAMERA
                )
            }
        }
        Utils.showNewPermission(
            this,
            R.drawable.camera_graphic,
            getString(R.string.permission_title),
            getString(R.string.camera_permission_msg),
            getString(R.string.im_ok),
            getString(R.string.not_now),
            listener,
            false
        )
    }

    /**
     * Returns RESULT_OK with the player under the same "Selected Player" key used to launch this
     * screen, then closes it.
     */
    fun backIntent() {
        val returnIntent = Intent()
        returnIntent.putExtra("Selected Player", player)
        setResult(RESULT_OK, returnIntent)
        finish()
    }

    /**
     * The selector is reconfigured to 1000x1000 before each capture, as in the gallery path.
     */
    internal fun takePicture() {
        mImageFileSelector!!.setOutPutImageSize(1000, 1000)
        mImageFileSelector!!.takePhoto(this)
    }

    /**
     * Camera requests are handled here: anything other than exactly one granted result counts as a
     * denial. Every other request code is forwarded to the image selector.
     */
    public override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == REQUEST_CAMERA) {
            if (grantResults.size != 1 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                showBottomErrorBar("You need to grant camera permission to use camera")
            } else {
                takePicture()
            }
            return
        }
        mImageFileSelector!!.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }


    /**
     * Hides the keyboard before the default back handling closes the screen.
     */
    override fun onBackPressed() {
        Utils.hideSoftKeyboard(this)

        super.onBackPressed()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    /**
     * The selector and cropper save their own state so a pick or crop still in progress survives
     * activity recreation; onRestoreInstanceState reads it back in the same order.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mImageFileSelector!!.onSaveInstanceState(outState)
        mImageCropper!!.onSaveInstanceState(outState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        mImageFileSelector!!.onRestoreInstanceState(savedInstanceState)
        mImageCropper!!.onRestoreInstanceState(savedInstanceState)
    }

    /**
     * Only RESULT_OK results reach the selector and cropper; cancelled results are dropped.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            mImageFileSelector!!.onActivityResult(requestCode, resultCode, data)
            mImageCropper!!.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Reads the input that matches the checked option; it returns an empty string when no option
     * is checked.
     */
    fun getRegistrationID(): String {
        var value = ""
        when (binding.rgAddViaId.checkedRadioButtonId) {
            R.id.rbSchoolId -> value = binding.etSchoolId.text.toString()
            R.id.rbNationalId -> value = binding.etNationalId.text.toString()
            R.id.rbAssociationId -> value = binding.etAssociationId.text.toString()
        }
        return value
    }

    /**
     * Uploads the cropped file at imagePath as a multipart part for this player, sending no token
     * for a guest user. On success the returned url becomes the photo, and the user row is updated
     * where the key matches, for example "<C_PK_USERID>=='57'" for player 57. The toast and
     * backIntent follow. On an error the player update is already saved, but the screen stays
     * open.
     */
    fun uploadPlayerProfilePic(player: Player) {
        val partFileProfilePicture = ProgressRequestBody.createMultipartBodyPart(
            File(imagePath),
            null
        )
        val dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue(
            "upload_media",
            NorviRex.apiClient.uploadMedia(
                Utils.udid(this),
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
                partFileProfilePicture
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    Utils.hideProgress(dialog)
                    if (err != null) {
                        Logger.d("err $err")
                        showBottomErrorBar(err.message)
                        return
                    }

                    val jsonObject = response!!.data as JsonObject
                    Logger.d("JSON $jsonObject")

                    try {
                        val json = JSONObject(jsonObject.toString())
                        player.setPhoto(json.optString("url"))
                        NorviRex.getApp().database.update(
                            NorviRexContract.UserMaster.TABLE,
                            player.contentValue,
                            NorviRexContract.UserMaster.C_PK_USERID + "=='" + player.pkPlayerId + "'",
                            null
                        )

                        Utils.showToast(
                            this@EditPlayerProfileViaNationalIdActivity,
                            "Player profile successfully updated.",
                            2,
                            false
                        )

                        backIntent()
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }

            })
    }

    /**
     * Used only by the unique-ID form; true when its mobile option is the checked one.
     */
    fun isMobileNumber() =
        binding.rgAddViaUniqueId.checkedRadioButtonId == binding.rbMobile.id

    /**
     * Cancels any in-flight update or upload by the same tags used when they were enqueued.
     */
    override fun onStop() {
        ApiCallManager.cancelCall("edit_player_registration")
        ApiCallManager.cancelCall("upload_media")
        super.onStop()
    }
}
