/*
 * Collects the first step of a team expense (amount, title, date, payer, optional UPI ID and
 * description), hands it to SplitExpensesActivityKt, and relays that screen's OK result back to
 * its own caller before finishing. onCreate runs initControl first, which reads edit data and
 * teamId, sets the default date and requests the team's players, then initPicker and
 * bindWidgetEventHandler. The Next button depends on validateBanner, which reads isValidVpa. That
 * flag is cleared on every UPI edit and set only by the Razorpay validation callback. Spinner
 * positions map to playerList with an offset of one. A photo selection and cropping path with a
 * camera permission flow stores the cropped image path in covorImagePath.
 */
package com.norvirex.norvirex.team

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.InputType
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.norvirex.android.util.DateTimePicker
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.view.EditText
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.OnPhotoSelect
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.GlobalConstant
import com.norvirex.norvirex.databinding.ActivityAddTeamExpenseBinding
import com.norvirex.norvirex.model.ExpenseModel
import com.norvirex.norvirex.model.TeamPlayers
import com.norvirex.imagefileselector.ImageCropper
import com.norvirex.imagefileselector.ImageFileSelector
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import com.razorpay.Razorpay
import com.razorpay.ValidateVpaCallback
import java.io.File
import java.util.Date
import org.json.JSONObject
import retrofit2.Call

class AddTeamExpenseActivityKt : BaseActivity(), OnPhotoSelect, DateTimePicker.DateTimePickerListener {
    lateinit var razorpay: Razorpay
    /**
     * Stays false until validateVpaCallback reports success, and is reset on every edit of the UPI
     * field, so a stale positive result never covers changed text.
     */
    private var isValidVpa = false
    private var expenseModel: ExpenseModel? = null
    /**
     * Set when the selector returns a file and cleared in the cropper callback whatever the crop
     * result.
     */
    private var mCurrentSelectFile: File? = null
    private var isEditMode = false
    lateinit var binding: ActivityAddTeamExpenseBinding
    private var mImageFileSelector: ImageFileSelector? = null
    private var mImageCropper: ImageCropper? = null
    private var cameraGranted = false
    private val REQUEST_CAMERA_PERMISSION = 1
    /**
     * Holds the path of the last successful crop; a failed crop leaves the previous value in
     * place.
     */
    var covorImagePath = ""
    var teamId = 0
    /**
     * Spinner position p corresponds to playerList[p - 1]; position 0 is treated as no payer
     * chosen.
     */
    var playerList = ArrayList<TeamPlayers>()
    /**
     * Request code whose OK result onActivityResult passes straight to this screen's caller.
     */
    private val REQUEST_ADD_UPDATE_POST = 3
    /**
     * Name of the payer chosen at Next, kept across recreation through onSaveInstanceState and
     * used as the fallback in addExpenseResult.
     */
    private var paidByName: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Null on a first launch; restored only when the activity is being recreated.
        paidByName = savedInstanceState?.getString("paidByName")
        setCustomTheme()
        binding = ActivityAddTeamExpenseBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.create_expense)
        // initControl must run first because it creates razorpay, which the UPI watcher uses, and
        // reads teamId before getTeamPlayer sends it.
        initControl()
        initPicker()
        bindWidgetEventHandler()
    }

    /**
     * Clears the old field errors, then checks amount, title, date, payer and UPI ID in that
     * order. It stops at the first failure, so only one error is shown and focus moves to that
     * field.
     */
    fun validateBanner(): Boolean {
        Utils.hideSoftKeyboard(this)
        binding.ilAmount.error = null
        binding.ilTitle.error = null
        binding.ilDate.error = null
        val bannerAmount: String = binding.edtAmount.getText().toString().trim()
        if (bannerAmount.isEmpty()) {
            showBottomErrorBar(this, getString(R.string.please_enter_amount))
            binding.ilAmount.error = getString(R.string.please_enter_amount)
            binding.edtAmount.requestFocus()
            return false
        }

        val bannerTitle: String = binding.edtTitle.getText().toString().trim()
        if (bannerTitle.isEmpty()) {
            showBottomErrorBar(this, getString(R.string.enter_title))
            binding.ilTitle.error = getString(R.string.enter_title)
            binding.edtTitle.requestFocus()
            return false
        }
        val bannerDate: String = binding.edtDate.getText().toString().trim()
        if (bannerDate.isEmpty()) {
            showBottomErrorBar(this, getString(R.string.please_select_date))
            binding.ilDate.error = getString(R.string.please_select_date)
            binding.edtDate.requestFocus()
            return false
        }

        // Position 0 is not a player, so anything at or below it counts as unselected.
        if (binding.spinPaidBy.selectedItemPosition <= 0) {
            showBottomErrorBar(this, getString(R.string.please_select_paid_by))
            return false
        }

        val inputVPA: String = binding.edtVPA.getText().toString().trim()
        // An empty UPI ID is accepted; a non-empty one passes only after the asynchronous check
        // has set isValidVpa.
        if (inputVPA.isNotEmpty() && !isValidVpa) {
            showBottomErrorBar(this, getString(R.string.enter_valid_upi))
            return false
        }
        return true
    }


    /**
     * Wires the image flow: the selector hands a file path to the cropper, and the cropper's
     * callback stores the result path.
     */
    fun initPicker() {
        mImageFileSelector = ImageFileSelector(this)
        mImageFileSelector?.setCallback(object : ImageFileSelector.Callback {
            override fun onSuccess(file: String) {
                if (!TextUtils.isEmpty(file)) {
                    mCurrentSelectFile = File(file)
                    // Crops to an 800 by 800 output with a 1:1 aspect ratio.
                    mImageCropper?.setOutPut(800, 800)
                    mImageCropper?.setOutPutAspect(1, 1)
                    mImageCropper?.setScale(true)
                    mImageCropper?.cropBannerImageRact(mCurrentSelectFile)
                } else {
                    showBottomErrorBar(this@AddTeamExpenseActivityKt, "select image file error")
                }
            }

            override fun onError() {
                showBottomErrorBar(
                    this@AddTeamExpenseActivityKt,
                    getString(R.string.error_select_file)
                )
            }
        })

        mImageCropper = ImageCropper(this)
        mImageCropper!!.setCallback(ImageCropper.Callback { result, file, file1, uri ->
            mCurrentSelectFile = null
            if (result == ImageCropper.CropperResult.success) {
                if (uri != null && !Utils.isEmptyString(uri.toString())) {
                    // Set only on success with a non-empty uri.
                    covorImagePath = uri.path
                }
            } else if (result == ImageCropper.CropperResult.error_illegal_input_file) {
                showBottomErrorBar(this@AddTeamExpenseActivityKt, "input file error")
            } else if (result == ImageCropper.CropperResult.error_illegal_out_file) {
                showBottomErrorBar(this@AddTeamExpenseActivityKt, "output file error")
            }
        })
    }

    fun bindWidgetEventHandler() {
        // On Next, every field plus the chosen payer and the full player list go to the split
        // screen as extras.
        binding.btnNext.setOnClickListener {
            if (validateBanner()) {
                val intent = Intent(this, SplitExpensesActivityKt::class.java)
                intent.putExtra("teamId", teamId)
                // Only emptiness is checked before this conversion.
                intent.putExtra("amount", binding.edtAmount.text.toString().toDouble())
                intent.putExtra("extraDescription", binding.edtDescription.text.toString())
                intent.putExtra("extraTitle", binding.edtTitle.text.toString())
                intent.putExtra("extraVPA", binding.edtVPA.text.toString())
                intent.putExtra("extra_init_date", binding.edtDate.text.toString())
                // Spinner position to list index, e.g. position 3 selects playerList[2]; the same
                // mapping is used for the name below.
                intent.putExtra("paidById", playerList[binding.spinPaidBy.selectedItemPosition - 1].playerId)
                intent.putExtra("paidByName", playerList[binding.spinPaidBy.selectedItemPosition - 1].name)
                // Stored so the name survives recreation and can stand in when addExpenseResult
                // cannot read it from the spinner.
                paidByName = playerList[binding.spinPaidBy.selectedItemPosition - 1].name
                intent.putExtra("extra_player", playerList)
                if (isEditMode) {
                    // In edit mode the split screen also receives the original expense.
                    intent.putExtra("expenseData", expenseModel)
                }
                // The outcome comes back through addExpenseResult rather than onActivityResult.
                addExpenseResult.launch(intent)
                Utils.activityChangeAnimationSlide(this, true)
                // Analytics errors are caught so they never stop the navigation that has already
                // started.
                try {
                    FirebaseHelper.getInstance(this@AddTeamExpenseActivityKt)
                        .logEvent("create_expense_step_1")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        binding.spinPaidBy.onItemSelectedListener = PaidBySelectedListener()

        // The date field opens the picker on both focus and click, because initControl sets its
        // input type to TYPE_NULL and it takes no typed text.
        binding.edtDate.setOnFocusChangeListener(object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View, hasFocus: Boolean) {
                if (hasFocus) {
                    Utils.hideKeyboard(this@AddTeamExpenseActivityKt, v)
                    setDate(binding.edtDate)
                }
            }
        })
        binding.edtDate.setOnClickListener {
            Utils.hideKeyboard(this@AddTeamExpenseActivityKt, it)
            setDate(binding.edtDate)
        }

        binding.edtVPA.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
                // Every edit shows the progress indicator and drops any earlier validation result.
                binding.progressBarVPA.visibility = View.VISIBLE
                isValidVpa = false
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                if (Utils.isEmpty(binding.edtVPA)) {
                    if (Utils.validateUPI(binding.edtVPA.text.toString())) {
                        // Validate the UPI id after a short delay
                        val handler = Handler()
                        // Each qualifying edit posts its own check; after 1500 ms it sends
                        // whatever the field holds at that moment to Razorpay.
                        handler.postDelayed({
                            razorpay.isValidVpa(binding.edtVPA.text.toString(), validateVpaCallback)
                        }, 1500)
                    }
                } else {
                    // Hides the verification indicators.
                    binding.imgVerifyVPA.visibility = View.GONE
                    binding.progressBarVPA.visibility = View.GONE
                }
            }


        })
    }

    /**
     * Receives Razorpay's UPI check result. isValidVpa is reset first, so only a response whose
     * success flag is true turns it back on, showing the tick and the returned customer_name.
     * Responses with an error key or without a true success hide the tick, progress bar and name.
     */
    val validateVpaCallback: ValidateVpaCallback = object : ValidateVpaCallback {
        override fun onResponse(vpaValidateResponse: JSONObject?) {
            isValidVpa = false
            Logger.d("vap response --- $vpaValidateResponse")
            if (vpaValidateResponse != null) {
                if (vpaValidateResponse.has("error")) {
                    binding.imgVerifyVPA.visibility = View.GONE
                    binding.progressBarVPA.visibility = View.GONE
                    binding.tvVpaCustomerName.visibility = View.GONE
                } else if (vpaValidateResponse.has("success") && vpaValidateResponse.optBoolean(
                        "success"
                    )
                ) {
                    binding.imgVerifyVPA.visibility = View.VISIBLE
                    binding.progressBarVPA.visibility = View.GONE
                    binding.imgVerifyVPA.setImageResource(R.drawable.tick_active)
                    binding.tvVpaCustomerName.text =
                        vpaValidateResponse.optString("customer_name")
                    binding.tvVpaCustomerName.visibility = View.VISIBLE
                    isValidVpa = true
                } else {
                    binding.imgVerifyVPA.visibility = View.GONE
                    binding.progressBarVPA.visibility = View.GONE
                    binding.tvVpaCustomerName.visibility = View.GONE
                }
            }
        }

        override fun onFailure() {}
    }

    /**
     * Opens the picker seeded with the field's current yyyy-MM-dd value; the chosen date returns
     * through onDatePicked.
     */
    fun setDate(txtDate: EditText) {
        val dateFromString =
            Utils.getDateFromString(txtDate.text.toString(), "yyyy-MM-dd")
        val dtpClass = DateTimePicker(this@AddTeamExpenseActivityKt)
        dtpClass.showDatePicker(
            this@AddTeamExpenseActivityKt,
            "yyyy-MM-dd",
            0,
            Date().time, dateFromString.time
        )
    }

    /**
     * Writes the picked date into the field that validateBanner and the Next button read.
     */
    override fun onDatePicked(date: String?) {
        binding.edtDate.setText(date)
    }

    override fun onTimePicked(time: String?) {
        //nothing
    }

    override fun onDateTimePicked(dateTime: String?) {
        //nothing
    }

    /**
     * Plays the slide exit animation and logs the back event with this screen's class name;
     * logging errors are caught.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        Utils.finishActivitySlide(this)

        try {
            FirebaseHelper.getInstance(this@AddTeamExpenseActivityKt)
                .logEvent("cricpay_back", "screenname", localClassName)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Fills the form from expenseModel, converting expenseDate from the "yyyy-MM-dd'T'HH:mm:ss"
     * form to the "yyyy-MM-dd" form the picker and Next button use.
     */
    fun updateSelection() {
        binding.edtAmount.setText(expenseModel?.totalExpense.toString())
        binding.edtTitle.setText(expenseModel?.expenseTitle.toString())
        binding.edtDescription.setText(expenseModel?.description.toString())
        binding.edtVPA.setText(expenseModel?.payerUpiId.toString())
        binding.edtDate.setText(
            Utils.changeDateformate(
                expenseModel?.expenseDate,
                "yyyy-MM-dd'T'HH:mm:ss",
                "yyyy-MM-dd"
            )
        )
    }

    fun initControl() {
        razorpay = Razorpay(this, getString(R.string.razopay_key_id))

        // The presence of an expenseData extra alone switches the screen to edit mode and the
        // update title.
        if (intent != null && intent.hasExtra("expenseData")) {
            val bundle = intent.extras
            expenseModel = bundle?.getParcelable<ExpenseModel>("expenseData")
            isEditMode = true
            title = getString(R.string.update_expense)
        }

        if (intent != null && intent.hasExtra("teamId")) {
            teamId = intent.extras!!.getInt("teamId")
        }

        // TYPE_NULL keeps the keyboard from entering text, so dates arrive only through the
        // picker; the field starts at today's date.
        binding.edtDate.inputType = InputType.TYPE_NULL
        binding.edtDate.setText(Utils.getCurrentDateByFormat("yyyy-MM-dd"))

        // The amount hint includes the current user's currency from the app database.
        binding.ilAmount.hint = getString(
            R.string.amount_star,
            NorviRex.getApp().database.currentUserCurrency
        )

        // Needs teamId from the intent above, since the request is built from it.
        getTeamPlayer()
    }

    fun getTeamPlayer() {
        // The progress dialog is passed to the callback together with this activity.
        val progressDialog = Utils.showProgress(this, true)

        val call: Call<JsonObject>
        // Chooses between the national-ID player endpoint and the regular team player endpoint;
        // both send teamId as a string.
        if (Utils.isAddPlayerViaNationalId()) {
            call = NorviRex.apiClient.getTeamPlayerOfNationalId(
                Utils.udid(this),
                NorviRex.getApp().accessToken,
                GlobalConstant.ASSOCIATION_ID,
                teamId.toString(), 100
            )
        } else {
            call = NorviRex.apiClient.getTeamPlayer(
                Utils.udid(this), NorviRex.getApp().accessToken,
                teamId.toString(), 0, 100
            )
        }
        // The tag lets onDestroy cancel this request while it is in flight.
        ApiCallManager.enqueue("get_team_player", call, GetTeamPlayerCallback(progressDialog, this))
    }

    override fun onStop() {
        super.onStop()
        ApiCallManager.cancelCall("getMarketPlaceBrandAdDetails")
    }

    /**
     * Cancels the get_team_player request tagged in getTeamPlayer if it is still running.
     */
    override fun onDestroy() {
        super.onDestroy()
        ApiCallManager.cancelCall("get_team_player")
    }

    /**
     * Pairs with the read in onCreate so the chosen payer name survives recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("paidByName", paidByName)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            Utils.finishActivitySlide(this)
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Every title set through this activity, including the create and update titles, is drawn in
     * the roboto_slab_regular font when an action bar exists; otherwise the default title handling
     * is used.
     */
    override fun setTitle(title: CharSequence?) {
        if (supportActionBar != null) {
            val s = SpannableString(title)
            s.setSpan(
                ResourcesCompat.getFont(
                    applicationContext,
                    R.font.roboto_slab_regular
                ), 0, s.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            supportActionBar!!.title = s
            Utils.findTextViewTitle(s.toString(), supportActionBar, this)
        } else {
            super.setTitle(title)
        }
    }

    /**
     * Camera requests are handled here. The permissions and grantResults arrays are read in
     * parallel, and any CAMERA grant sets cameraGranted and opens the camera. Every other request
     * code goes to the image selector.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String?>, grantResults: IntArray
    ) {

        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            if (grantResults.isNotEmpty()) {
                //Check for Permissions
                val len = permissions.size
                for (i in 0 until len) {
                    val permission = permissions[i]
                    if (permission == Manifest.permission.CAMERA && grantResults[i] == PackageManager.PERMISSION_GRANTED) {

                        Logger.e("msg", "CAMERA granted")
                        cameraGranted = true
                    }
                }
            }
            // Once set, cameraGranted stays true for the activity's lifetime, since nothing in
            // this class sets it back to false.
            if (cameraGranted) {
                takePicture()
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
            mImageFileSelector?.onRequestPermissionsResult(
                requestCode,
                permissions,
                grantResults
            )
        }
    }

    /**
     * Returns true when the camera is already allowed. Otherwise it shows a custom explanation
     * dialog and returns false, and the system request is made only if the positive button is
     * tapped; the answer arrives in onRequestPermissionsResult.
     */
    fun checkAndRequestPermissions(): Boolean {
        // This local shadows the field, so the field is written through this.cameraGranted below.
        val cameraGranted =
            ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
        val listPermissionsNeeded: MutableList<String> = ArrayList()
        if (cameraGranted != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CAMERA)
        } else {
            this.cameraGranted = true
        }
        if (listPermissionsNeeded.isNotEmpty()) {
            Utils.ShowPermissionAlertCustom(
                this, R.drawable.camera_graphic,
                getString(R.string.permission_title), getString(R.string.camera_permission_msg),
                getString(R.string.im_ok), getString(R.string.not_now),
                { v ->
                    if (v.id == R.id.btnPositive) {
                        requestPermissions(listPermissionsNeeded.toTypedArray(), REQUEST_CAMERA_PERMISSION)
                    }
                })
            return false
        }
        return true
    }

    /**
     * Opens the camera directly when allowed; otherwise the permission flow opens it later after a
     * grant.
     */
    internal fun checkCameraPermission() {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            checkAndRequestPermissions()
        } else {
            takePicture()
        }
    }

    internal fun takePicture() {
        // The 1000 by 1000 output size is set before each capture, the same as for gallery picks.
        mImageFileSelector?.setOutPutImageSize(1000, 1000)
        mImageFileSelector?.takePhoto(this)
    }

    override fun onCameraClick() {
        checkCameraPermission()
    }

    override fun onGalleryClick() {
        mImageFileSelector?.setOutPutImageSize(1000, 1000)
        mImageFileSelector?.selectImage(this)
    }

    override fun onVideoClick() {

    }

    /**
     * Lets the selector and cropper recover their pending state after the activity is recreated.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        mImageFileSelector?.onRestoreInstanceState(savedInstanceState)
        mImageCropper?.onRestoreInstanceState(savedInstanceState)
    }

    /**
     * Only OK results are handled. The split request code is relayed to the caller, and every
     * other code goes to both the selector and the cropper.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_ADD_UPDATE_POST) {
                setResult(RESULT_OK, data)
                finish()
            } else {
                mImageFileSelector?.onActivityResult(requestCode, resultCode, data)
                mImageCropper?.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun onMultiPhotoClick() {

    }

    /**
     * Registered as a field initializer, so registration happens while the activity is being
     * constructed, before it starts, as the Activity Result API requires.
     */
    private val addExpenseResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                val data: Intent? = it.data
                Logger.d("addExpenseResult success")
                // The split screen's result gets the payer name from this screen's spinner before
                // it is passed back to this screen's caller. This uses the same position - 1
                // mapping as the Next button, or the name kept from Next if the list is not loaded.
                data?.putExtra("paidByName", playerList.getOrNull(binding.spinPaidBy.selectedItemPosition - 1)?.name ?: paidByName)
                // Passes the split screen's data back up and closes this step. A non-OK result
                // leaves the screen open with its fields intact.
                setResult(RESULT_OK, data)
                finish()
            }
        }
}
