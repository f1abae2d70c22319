/*
 * Lets the user register a new player for a team by name and an identifier, with an optional
 * cropped profile photo. onViewCreated picks one of two input layouts from the build's application
 * id. The same id check in validate and createPlayerApiCall decides which fields are checked and
 * sent. Tapping add runs validate, then createPlayerApiCall, whose CreatePlayerCallback stores the
 * player and then calls uploadPlayerProfilePic or changeActivity; changeActivity hands the player
 * back to the host activity and finishes it. Photo picking goes from selectImage to the camera or
 * gallery handlers, through ImageFileSelector into ImageCropper, whose callback sets imagePath.
 * The binding, team and imagePath fields are shared across these steps.
 */
package com.norvirex.norvirex.matches

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView

import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment

import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.BuildConfig
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.OnPhotoSelect
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.GlobalConstant
import com.norvirex.norvirex.api.request.CreatePlayerViaNationalIdRequestKt
import com.norvirex.norvirex.api.request.ProgressRequestBody
import com.norvirex.norvirex.databinding.FragmentAddPlayerViaNationalidBinding
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.model.Team
import com.norvirex.imagefileselector.ImageCropper
import com.norvirex.imagefileselector.ImageFileSelector
import com.orhanobut.logger.Logger

import java.io.File

class AddPlayerViaNationalIDFragment : Fragment(), AdapterView.OnItemSelectedListener,
    View.OnClickListener,
    ProgressRequestBody.UploadCallbacks, OnPhotoSelect {
    /**
     * Set in onCreateView and cleared in onDestroyView, so every ?. access below does nothing once
     * the view is gone.
     */
    var binding: FragmentAddPlayerViaNationalidBinding? = null
    /**
     * Read from the host activity's "team_name" extra; its pk_teamID goes into the create request
     * and into the team mapping stored by CreatePlayerCallback.
     */
    var team: Team? = null
    /**
     * Set only by the cropper callback after a successful crop and cleared when the picture is
     * tapped; CreatePlayerCallback uploads a photo only when this is non-null.
     */
    var imagePath: String? = null
    var mImageFileSelector: ImageFileSelector? = null
    var mImageCropper: ImageCropper? = null
    /**
     * Holds the picked file between the selector's success callback and the crop; the crop
     * callback resets it to null.
     */
    var mCurrentSelectFile: File? = null
    var registrationId: String = ""
    /**
     * Request code matched in onActivityResult for a player chosen from search.
     */
    val REQ_SEARCH = 4

    /**
     * Request code used when asking for the camera permission.
     */
    val REQUEST_CAMERA = 23

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentAddPlayerViaNationalidBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so dropping the binding lets the old view hierarchy
        // be released.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {

            // Inside binding.apply the receiver is the binding, so the fragment has to be named
            // explicitly as the click listener.
            btnAdd.setOnClickListener(this@AddPlayerViaNationalIDFragment)
            imgVPlayerProfilePicture.setOnClickListener(this@AddPlayerViaNationalIDFragment)
            team = requireActivity().intent.getParcelableExtra<Team>("team_name")
            // Creates the selector and cropper here, before any click or activity result can reach
            // them.
            initPicker()
            // With this application id the screen uses the mobile or unique-id inputs; any other
            // id uses the configurable school, national and association id inputs.
            if (BuildConfig.APPLICATION_ID.equals("com.norvirex.ttcc", ignoreCase = true)) {
                layoutNationalId.visibility = View.GONE
                llUniqueId.visibility = View.VISIBLE
                tvWeWillSendSms.text = getString(R.string.inform_add_player_twenty)
                // Prefills the country code from the signed-in user; createPlayerApiCall builds
                // the mobile id from the user's country code, not from this field.
                edtCountryCode.setText(NorviRex.getApp().currentUser.countryCode)
                rgAddViaUniqueId.setOnCheckedChangeListener { group, _ ->
                    when {
                        group.checkedRadioButtonId == rbMobile.id -> {
                            // Expands the number row only when it is hidden, so picking the
                            // already shown option does not run the expand again.
                            if (llNumber.isGone) {
                                if (tilUniqueId.isVisible) {
                                    Utils.collapse(tilUniqueId)
                                }
                                Utils.expand(llNumber)
                            }
                        }
                        group.checkedRadioButtonId == rbPlayerId.id -> {
                            Utils.collapse(llNumber)
                            Utils.expand(tilUniqueId)
                        }
                    }
                }
            } else {

                layoutNationalId.visibility = View.VISIBLE
                llUniqueId.visibility = View.GONE
                // The message lists the enabled id types joined by "/", as built by
                // getSelectedIdText.
                tvWeWillSendSms.text =
                    getString(
                        R.string.inform_player_while_add_srilanka,
                        getString(R.string.app_name),
                        getSelectedIdText()
                    )
                // Only the field of the checked radio is left visible; validate relies on this,
                // because it checks a field only when that field is visible.
                rgAddViaId.setOnCheckedChangeListener { group, _ ->
                    when {
                        group.checkedRadioButtonId == rbSchoolId.id -> {
                            if (tilSchoolId.isGone) {
                                if (tilNationalId.isVisible) {
                                    Utils.collapse(tilNationalId)
                                }
                                if (tilAssociationId.isVisible) {
                                    Utils.collapse(tilAssociationId)
                                }
                                Utils.expand(tilSchoolId)
                                registrationId = etSchoolId.text.toString().trim()
                            }
                        }
                        group.checkedRadioButtonId == rbNationalId.id -> {
                            if (tilSchoolId.isVisible) {
                                Utils.collapse(tilSchoolId)
                            }
                            if (tilAssociationId.isVisible) {
                                Utils.collapse(tilAssociationId)
                            }
                            Utils.expand(tilNationalId)
                        }
                        group.checkedRadioButtonId == rbAssociationId.id -> {
                            if (tilNationalId.isVisible) {
                                Utils.collapse(tilNationalId)
                            }
                            if (tilSchoolId.isVisible) {
                                Utils.collapse(tilSchoolId)
                            }
                            Utils.expand(tilAssociationId)
                        }
                    }
                }
                // Without an app config the radios keep their layout defaults and no default
                // selection is made here.
                if (NorviRex.getApp().yourAppConfig != null) {
                    binding?.rbSchoolId?.visibility =
                        when {
                            // Each radio is shown only when its config flag equals 1; any other
                            // value hides it.
                            NorviRex.getApp().yourAppConfig?.isSchoolId == 1 -> View.VISIBLE
                            else -> View.GONE
                        }
                    binding?.rbNationalId?.visibility =
                        when {
                            NorviRex.getApp().yourAppConfig?.isNationalid == 1 -> View.VISIBLE
                            else -> View.GONE
                        }
                    binding?.rbAssociationId?.visibility =
                        when {
                            NorviRex.getApp().yourAppConfig?.isAssociationId == 1 -> View.VISIBLE
                            else -> View.GONE
                        }

                    // Config titles label the radios and fill the hint and error texts for their
                    // fields.
                    binding?.rbSchoolId?.text = NorviRex.getApp().yourAppConfig?.schoolIdTitleText
                    binding?.rbNationalId?.text =
                        NorviRex.getApp().yourAppConfig?.nationalIdTitleText
                    binding?.rbAssociationId?.text =
                        NorviRex.getApp().yourAppConfig?.associationIdTitleText
                    binding?.tilSchoolId?.hint = getString(
                        R.string.hint_enter_player_id,
                        NorviRex.getApp().yourAppConfig?.schoolIdTitleText
                    )
                    binding?.tilNationalId?.hint = getString(
                        R.string.hint_enter_player_id,
                        NorviRex.getApp().yourAppConfig?.nationalIdTitleText
                    )
                    binding?.tilAssociationId?.hint = getString(
                        R.string.hint_enter_player_id,
                        NorviRex.getApp().yourAppConfig?.associationIdTitleText
                    )
                    // Checks the first visible radio in the order school, national, association.
                    // For example, with school hidden and national shown, national is checked.
                    // Because the radios are in rgAddViaId, checking one also runs the listener
                    // above, which expands its field. If all three are hidden, none is checked.
                    binding?.rbSchoolId?.isChecked = binding?.rbSchoolId?.isVisible == true
                    binding?.rbNationalId?.isChecked =
                        binding?.rbSchoolId?.isGone == true && binding?.rbNationalId?.isVisible == true
                    binding?.rbAssociationId?.isChecked =
                        binding?.rbSchoolId?.isGone == true && binding?.rbNationalId?.isGone == true && binding?.rbAssociationId?.isVisible == true
                }
            }
        }

    }

    /**
     * Builds the create request for the current layout and enqueues it. The last two integers are
     * the mobile flag and a second flag. In the unique-id layout exactly one of them is 1. In the
     * other layout the mobile flag is 0 and the second flag follows the association radio.
     */
    fun createPlayerApiCall() {
        val mainValue: String =
            NorviRex.getApp().currentUser.countryCode.substring(1) + "-" + binding?.edtMobileNumber?.text
        Logger.d("Main Value$mainValue")
        val request: CreatePlayerViaNationalIdRequestKt

        if (BuildConfig.APPLICATION_ID.equals("com.norvirex.ttcc", ignoreCase = true)) {
            // For a mobile number the id becomes the country code without its first character, a
            // dash, and the trimmed number. For example, "+1" and "5550100" give "1-5550100".
            val idValue = if (isMobileNumber()) {
                NorviRex.getApp().currentUser.countryCode.substring(1) + "-" + binding?.edtMobileNumber?.text.toString()
                    .trim()
            } else {
                binding?.edtUniqueId?.text.toString().trim()
            }
            request = CreatePlayerViaNationalIdRequestKt(
                idValue,
                binding?.etSearchName!!.text!!.toString().trim(),
                GlobalConstant.ASSOCIATION_ID,
                0,
                0,
                team!!.pk_teamID,
                if (isMobileNumber()) 1 else 0,
                if (!isMobileNumber()) 1 else 0
            )
        } else {
            // The id comes from whichever of the three fields belongs to the checked radio, and
            // each type flag is 1 only for that radio.
            val registrationId = getRegistrationID()
            request = CreatePlayerViaNationalIdRequestKt(
                registrationId,
                binding?.etSearchName?.text.toString(),
                GlobalConstant.ASSOCIATION_ID,
                if (binding?.rbSchoolId?.isChecked!!) 1 else 0,
                if (binding?.rbNationalId?.isChecked!!) 1 else 0,
                team?.pk_teamID ?: 0,
                0,
                if (binding?.rbAssociationId?.isChecked!!) 1 else 0
            )
        }
        // The dialog shown here is hidden by CreatePlayerCallback when any response or error
        // arrives.
        val dialog = Utils.showProgress(activity, true)
        // onStop cancels this call by the "add_player_registration" tag.
        ApiCallManager.enqueue(
            "add_player_registration", NorviRex.apiClient.createPlayerViaNationalId(
                Utils.udid(
                    activity
                ), NorviRex.getApp().accessToken, request
            ),
            CreatePlayerCallback(dialog, this)
        )
    }

    /**
     * Validate new player detail fields before create a new palyer
     */
    fun validate(): Boolean {
        // Clears every error first, so only the first failing field shows an error and gets focus.
        // Checks run in order: empty name, invalid name, then the fields of the current layout.
        binding?.apply {

            ilName.error = null
            tilMobile?.error = null
            tilUniqueId?.error = null
            tilSchoolId.error = null
            tilNationalId.error = null
            tilAssociationId.error = null
            if (etSearchName.text.toString().isEmpty()) {
                ilName.error = getString(R.string.error_please_enter_name)
                etSearchName.requestFocus()
                return false
            } else if (!Utils.isNameValid(etSearchName.text!!.toString().trim())) {
                ilName.error = getString(R.string.error_please_valid_name)
                etSearchName.requestFocus()
                return false
            } else if (BuildConfig.APPLICATION_ID.equals("com.norvirex.ttcc", ignoreCase = true)) {
                if (binding?.llNumber?.isVisible == true && edtMobileNumber.text.toString().isEmpty()
                ) {
                    tilMobile?.error = getString(R.string.error_enter_unique_id)
                    edtMobileNumber.requestFocus()
                    return false
                } else if (binding?.tilUniqueId?.isVisible == true && edtUniqueId.text.toString()
                        .isEmpty()
                ) {
                    tilUniqueId?.error = getString(R.string.error_enter_unique_id)
                    edtUniqueId.requestFocus()
                    return false
                }

                return true
            } else if (tilNationalId.isVisible && etNationalId.text.toString().isEmpty()
            ) {
                tilNationalId.error = getString(
                    R.string.error_enter_player_id,
                    binding?.rbNationalId?.text.toString()
                )
                etNationalId.requestFocus()
                return false
            } else if (tilSchoolId.isVisible && etSchoolId.text.toString().isEmpty()
            ) {
                tilSchoolId.error = getString(
                    R.string.error_enter_player_id,
                    binding?.rbSchoolId?.text.toString()
                )
                etSchoolId.requestFocus()
                return false
            } else if (tilAssociationId.isVisible && etAssociationId.text.toString().isEmpty()
            ) {
                tilAssociationId.error = getString(
                    R.string.error_enter_player_id,
                    binding?.rbAssociationId?.text.toString()
                )
                etAssociationId.requestFocus()
                return false
            }
            return true
        }
        // Reached only when binding is null.
        return true

    }

    /**
     * Joins the titles of the enabled id types with "/" in the order school, national,
     * association. For example, with school disabled and national and association titled "A" and
     * "B", it gives "A/B". Returns an empty string when there is no config or no type is enabled.
     */
    fun getSelectedIdText(): String {
        var st = ""
        if (NorviRex.getApp().yourAppConfig != null) {
            if (NorviRex.getApp().yourAppConfig?.isSchoolId == 1) st += "" + NorviRex.getApp().yourAppConfig?.schoolIdTitleText
            if (NorviRex.getApp().yourAppConfig?.isNationalid == 1) {
                st += "${if (st.isBlank()) "" else "/"}${
                    NorviRex.getApp().yourAppConfig?.nationalIdTitleText
                }"
            }
            if (NorviRex.getApp().yourAppConfig?.isAssociationId == 1) {
                st += "${if (st.isBlank()) "" else "/"}${
                    NorviRex.getApp().yourAppConfig?.associationIdTitleText
                }"
            }
        }

        return st
    }

    /**
     * select image handler
     */
    fun initPicker() {
        //to select photo
        mImageFileSelector = ImageFileSelector(activity)

        // On a successful pick, the selector passes the file to the cropper, which makes an 800 by
        // 800 square. The crop result then arrives in the cropper callback set below.
        mImageFileSelector!!.setCallback(object : ImageFileSelector.Callback {
            override fun onSuccess(file: String) {
                if (!TextUtils.isEmpty(file)) {
                    mCurrentSelectFile = File(file)
                    Logger.e("mCurrentSelectFile ", "- $mCurrentSelectFile")
                    // mImageCropper is assigned later in this method, but this callback runs only
                    // after a pick, by which time it is set.
                    mImageCropper!!.setOutPut(800, 800)
                    mImageCropper!!.setOutPutAspect(1, 1)
                    mImageCropper!!.setScale(true)
                    mImageCropper!!.cropImage(mCurrentSelectFile)
                } else {
                    activity.showBottomErrorBar("select image file error")
                }
            }

            override fun onError() {
                activity.showBottomErrorBar("select image file error")
            }
        })

        mImageCropper = ImageCropper(this)
        // On success with a non-empty uri, the uri's path becomes imagePath and the image is
        // shown. The two error results only show a message, and imagePath is left unchanged.
        mImageCropper!!.setCallback { result, inputFile, outputFile, uri ->
            mCurrentSelectFile = null
            if (result == ImageCropper.CropperResult.success) {
                if (uri != null && !Utils.isEmptyString(uri.toString())) {
                    imagePath = uri.path
                    Logger.e("imagePath", "= $imagePath")
                    binding?.imgVPlayerProfilePicture!!.visibility = View.VISIBLE
                    Utils.setImageFromUri(
                        activity,
                        uri,
                        binding?.imgVPlayerProfilePicture,
                        true,
                        true
                    )
                } else {
                    // A successful crop without a usable uri shows the placeholder and does not
                    // set imagePath.
                    binding?.imgVPlayerProfilePicture!!.setBackgroundResource(R.drawable.ic_placeholder_player)
                }
            } else if (result == ImageCropper.CropperResult.error_illegal_input_file) {
                activity.showBottomErrorBar("input file error")
            } else if (result == ImageCropper.CropperResult.error_illegal_out_file) {
                activity.showBottomErrorBar("output file error")
            }
        }
    }

    override fun onMultiPhotoClick() {
    }

    override fun onClick(v: View) {
        // Ignores clicks while the fragment is not attached, since validate and the handlers need
        // its resources and activity.
        if (!isAdded) {
            return
        }
        when (v.id) {

            //create a new player
            R.id.btnAdd -> {
                if (!validate())
                    return

                Utils.hideKeyboard(activity, v)
                createPlayerApiCall()
            }
            R.id.imgVPlayerProfilePicture -> {
                // Clears the previous photo before a new pick, so a cancelled pick leaves nothing
                // to upload.
                imagePath = null
                selectImage()
            }
        }
    }

    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {

    }

    override fun onNothingSelected(parent: AdapterView<*>) {

    }

    override fun onProgressUpdate(percentage: Int) {

    }

    /**
     * Called from the chooser that selectImage opens; the camera needs a permission check first,
     * the gallery does not.
     */
    override fun onCameraClick() {
        checkCameraPermission()
    }

    override fun onGalleryClick() {
        // Asks the selector for a 1000 by 1000 image, which the cropper then reduces to 800 by
        // 800.
        mImageFileSelector!!.setOutPutImageSize(1000, 1000)
        mImageFileSelector!!.selectImage(this)
    }

    override fun onVideoClick() {

    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the camera request code is handled here; any other code is passed to the selector,
        // which may have made its own permission request.
        if (requestCode == REQUEST_CAMERA) {
            when {
                // Counts as granted only when exactly one result came back and it is a grant.
                grantResults.size == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED -> {
                    takePicture()
                }
                else -> {
                    activity.showBottomErrorBar("You need to grant camera permission to use camera")
                }
            }
        } else {
            mImageFileSelector!!.onRequestPermissionsResult(
                requestCode,
                permissions,
                grantResults
            )
        }
    }

    /**
     * Select [Image] from  [Gallery] or camera
     */
    fun selectImage() {
        Utils.selectImage(activity, this, false, getString(R.string.title_select_photo))
    }

    /**
     * Check for CAMERA permission, if permission granted then camera is open
     * if permission is denied then dialog to ask to user for give camera permission is open
     */
    internal fun checkCameraPermission() {
        if (ContextCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            //If permission is denied then request permission
            requestCameraPermission()
        } else {
            takePicture()
        }
    }

    /**
     * Request CAMERA permission
     */
    fun requestCameraPermission() {
        // Only the dialog's btnAction button starts the system permission request; other clicks do
        // nothing here.
        val listener = View.OnClickListener { view ->
            when (view.id) {
                R.id.btnAction -> {
                    //start to request permission
                    requestPermissions(arrayOf(Manifest.permission.CAMERA), REQUEST_CAMERA)
                }
            }
        }
        Utils.showNewPermission(
            activity,
            R.drawable.camera_graphic,
            getString(R.string.permission_title),
            getString(R.string.camera_permission_msg),
            getString(R.string.im_ok), getString(R.string.not_now),
            listener, false
        )

    }

    internal fun takePicture() {
        mImageFileSelector!!.setOutPutImageSize(1000, 1000)
        mImageFileSelector!!.takePhoto(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Results other than RESULT_OK are ignored.
        if (resultCode == Activity.RESULT_OK) {
            // If a player was picked in search, the same intent is returned with "from_search"
            // added and the host activity finishes.
            if (requestCode == REQ_SEARCH) {
                if (data!!.hasExtra("Selected Player")) {
                    val b: Bundle = data.extras!!
                    val player = b.getParcelable<Player>("Selected Player")
                    binding?.btnAdd?.visibility = View.GONE
                    binding?.layoutAddNewplayer?.visibility = View.GONE
                    binding?.btnAdd?.text = getString(R.string.btn_title_add)
                    if (null != player) {
                        data.putExtra("from_search", true)
                        requireActivity().setResult(Activity.RESULT_OK, data)
                        requireActivity().finish()
                    }
                }
            } else {
                Logger.e("call ", "on ac")
                // Every other result goes to both the selector and the cropper. If the selector is
                // missing, the picker is created again and this result is not handled.
                if (mImageFileSelector != null) {
                    mImageFileSelector!!.onActivityResult(requestCode, resultCode, data)
                    mImageCropper!!.onActivityResult(requestCode, resultCode, data)
                } else {
                    initPicker()
                }
            }


        }
    }

    /**
     * Called by CreatePlayerCallback after the player is created, and only when imagePath is set.
     * The cropped file is sent as a multipart part with the new player's id, and the token is left
     * out for guest users. onStop cancels the call by its "upload_media" tag, and
     * UploadPlayerProfilePicCallback finishes the flow.
     */
    fun uploadPlayerProfilePic(player: Player) {
        val filePart = ProgressRequestBody.createMultipartBodyPart(File(imagePath!!), null)
        val dialog = Utils.showProgress(activity, true)

        ApiCallManager.enqueue(
            "upload_media", NorviRex.apiClient.uploadMedia(
                Utils.udid(
                    activity
                ),
                if (NorviRex.getApp().isGuestUser) null else NorviRex.getApp().accessToken,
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
                filePart
            ), UploadPlayerProfilePicCallback(dialog, this, player)
        )
    }

    /**
     * Hands the player back in the "Selected Player" extra with RESULT_OK and finishes the host
     * activity; check adds the "from_search" flag. Returns early when the fragment has no
     * activity, since callbacks can arrive after it detaches.
     */
    fun changeActivity(player: Player?, check: Boolean) {
        if (activity == null) return
        val intent = Intent()
        intent.putExtra("Selected Player", player)
        if (check)
            intent.putExtra("from_search", true)
        requireActivity().setResult(Activity.RESULT_OK, intent)
        requireActivity().finish()
    }

    /**
     * Copies any "search" extra into the name field, puts the cursor at the end, brings up the
     * keyboard and shows the add button.
     */
    fun onAddNewItemClick(data: Intent?) {
        if (data != null && data.hasExtra("search")) {
            binding?.etSearchName?.setText(data.extras!!.getString("search"))
        }
        binding?.etSearchName?.requestFocus()
        binding?.etSearchName?.setSelection(binding?.etSearchName?.text.toString().length)
        Utils.hideKeyboard(activity, binding?.etSearchName)
        Utils.showKeyboard(activity, binding?.etSearchName)
        Logger.d("name ${binding?.etSearchName?.text!!}")
        binding?.btnAdd?.visibility = View.VISIBLE
    }

    /**
     * Reads the field that belongs to the checked id radio; when no radio is checked the result is
     * an empty string.
     */
    fun getRegistrationID(): String {
        val id = when (binding?.rgAddViaId?.checkedRadioButtonId) {
            R.id.rbSchoolId -> {
                binding?.etSchoolId?.text
            }
            R.id.rbNationalId -> {
                binding?.etNationalId?.text
            }
            R.id.rbAssociationId -> {
                binding?.etAssociationId?.text
            }
            else -> ""
        }
        return id.toString()
    }

    /**
     * False when the player-id radio is checked, when nothing is checked, or when the binding is
     * null.
     */
    fun isMobileNumber(): Boolean {
        return binding?.rgAddViaUniqueId?.checkedRadioButtonId == R.id.rbMobile
    }

    /**
     * Cancels both calls by the tags they were enqueued under, so leaving the screen drops any
     * pending create or upload.
     */
    override fun onStop() {
        ApiCallManager.cancelCall("upload_media")
        ApiCallManager.cancelCall("add_player_registration")

        super.onStop()
    }
}
