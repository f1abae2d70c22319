/*
 * Settles an expense passed in the intent extra "expenseData". initControl fills the header with
 * the selected split users, defaults the paid-on date to today and fetches the settlement payment
 * methods into a chip group. Chip selection stores the chosen method id; validateBanner requires
 * it before getRequest builds the JSON body that settleExpense posts. On success the activity
 * returns RESULT_OK and finishes, and onDestroy cancels both network calls using the same tags
 * they were enqueued with.
 */
package com.norvirex.norvirex.team

import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.text.Spannable
import android.text.SpannableString
import android.view.Menu
import android.view.MenuItem
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.res.ResourcesCompat
import com.norvirex.android.chipcloud.ChipListener
import com.norvirex.android.util.DateTimePicker
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.view.EditText
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivitySettleExpenseBinding
import com.norvirex.norvirex.model.ExpenseModel
import com.norvirex.norvirex.model.ExpensePerUserModel
import com.norvirex.norvirex.model.SettlePaymentMethodModel
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger
import java.util.Date
import org.json.JSONException

/**
 * Also receives the date picker's callbacks; only the date callback does anything.
 */
class SettleExpenseActivityKt : BaseActivity(), DateTimePicker.DateTimePickerListener {
    lateinit var binding: ActivitySettleExpenseBinding
    var expenseModel: ExpenseModel? = null
    /**
     * Null until a chip is picked and "" after a deselect; validateBanner rejects both.
     */
    var selectedPaymentMethodId: String? = null
    /**
     * Chip indices map straight into this list, because the chips are built from it in
     * getSettlePaymentMethods.
     */
    var paymentMethods: ArrayList<SettlePaymentMethodModel> = arrayListOf()

    /**
     * Registered as a field so it exists before the activity starts; on RESULT_OK it passes the
     * result back to this screen's caller and closes.
     */
    val addExpenseResult: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            val data = result.data
            Logger.d("addExpenseResult success")
            setResult(RESULT_OK)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before inflation so the inflated views resolve attributes against the custom theme.
        setCustomTheme()
        binding = ActivitySettleExpenseBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        initControl()
        bindWidgetEventHandler()
    }

    fun bindWidgetEventHandler() {
        binding.btnNext.setOnClickListener {
            if (validateBanner()) {
                settleExpense(getRequest())
            }
        }
        // Both focus and click open the picker: the first tap on the field delivers focus, and
        // later taps on the already focused field deliver clicks.
        binding.edtPaidOn.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                Utils.hideKeyboard(this, v)
                setDate(binding.edtPaidOn)
            }
        }
        binding.edtPaidOn.setOnClickListener { v ->
            Utils.hideKeyboard(this, v)
            setDate(binding.edtPaidOn)
        }

        binding.chipPaymentMethod.setChipListener(object : ChipListener {
            override fun chipSelected(index: Int) {
                // The chosen method's numeric id is stored as a string and sent as
                // payment_method_type_id.
                selectedPaymentMethodId = paymentMethods[index].paymentMethodId.toString()
            }

            override fun chipDeselected(index: Int) {
                selectedPaymentMethodId = ""
            }

            override fun chipMaximumLimitExceed() {

            }
        })
    }

    fun setDate(txtDate: EditText) {
        // Parses the field with the same pattern that initControl and onDatePicked write, so the
        // picker opens on the date currently shown.
        val oldDate = Utils.getDateFromString(txtDate.text.toString(), "EEE, dd-MM-yyyy")
        val dateTimePicker = DateTimePicker(this)
        dateTimePicker.showDatePicker(this, "EEE, dd-MM-yyyy", 0, Date().time, oldDate.time)

    }

    /**
     * Only the payment method is checked; the note may be empty and the date always has a value.
     */
    fun validateBanner(): Boolean {
        if (selectedPaymentMethodId.isNullOrEmpty()) {
            showBottomErrorBar(this, getString(R.string.please_select_paid_by))
            return false
        }
        return true
    }

    fun getRequest(): JsonObject {
        val jsonObject = JsonObject()
        // Sends 0 when no expense was passed in.
        jsonObject.addProperty("expense_id", if (expenseModel == null) 0 else expenseModel?.expenseId)
        jsonObject.addProperty("is_settle_up", 1)
        jsonObject.addProperty("note", binding.edtNote.text.toString())
        jsonObject.addProperty(
            "paid_on_date",
            Utils.changeDateformate(binding.edtPaidOn.text.toString(), "EEE, dd-MM-yyyy", "yyyy-MM-dd")
        )
        jsonObject.addProperty("payment_method_type_id", selectedPaymentMethodId)
        var expenseMappingId = ""
        // Joins the mapping ids of selected users with commas; for example, selected ids 12 and 15
        // give "12,15". The !! throws when no expense was passed, so settling needs the intent
        // extra.
        for (userData: ExpensePerUserModel in expenseModel?.splitUsers!!) {
            if (userData.isSelected) {
                expenseMappingId = if (expenseMappingId.isEmpty()) {
                    userData.expensePlayerMappingId.toString()
                } else {
                    expenseMappingId + "," + userData.expensePlayerMappingId
                }
            }
        }
        jsonObject.addProperty("expense_player_mapping_id", expenseMappingId)
        try {
            // Analytics is wrapped in its own try so that a logging failure cannot stop the
            // request from being built.
            FirebaseHelper.getInstance(this).logEvent("settle_payment_final", "payment_method", selectedPaymentMethodId)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return jsonObject
    }


    fun settleExpense(jsonObject: JsonObject) {
        Logger.d("settleExpense request $jsonObject")
        // The dialog is hidden at the start of the callback, so it closes on both the error and
        // the success path.
        val progressDialog = Utils.showProgress(this, true)
        val call = NorviRex.apiClient.settleExpense(Utils.udid(this), NorviRex.getApp().accessToken, jsonObject)
        ApiCallManager.enqueue("settleExpense", call, object : CallbackAdapter() {
            override fun onApiResponse(error: ErrorResponse?, responseData: BaseResponse?) {
                Utils.hideProgress(progressDialog)
                if (error != null) {
                    Logger.d("settleExpense err $error")
                    // Errors keep the screen open so the user can retry with the same selections.
                    showBottomErrorBar(this@SettleExpenseActivityKt, error.message)
                    return
                }
                val jsonObj = responseData?.jsonObject
                Logger.d("settleExpense response $jsonObj")
                try {
                    setResult(RESULT_OK)
                    finish()
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

    override fun onDateTimePicked(dateTime: String?) {

    }

    override fun onDatePicked(date: String?) {
        // Stores the picker's formatted string as is; getRequest and setDate later parse it with
        // "EEE, dd-MM-yyyy".
        binding.edtPaidOn.setText(date)
    }

    override fun onTimePicked(time: String?) {

    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Applies the slide exit transition after the default back handling has finished the
        // activity.
        Utils.finishActivitySlide(this)
    }

    fun initControl() {
        if (intent != null && intent.hasExtra("expenseData")) {
            val bundle = intent.extras!!
            // The title is built from expenseTitle and then styled by the setTitle override below.
            expenseModel = bundle.get("expenseData") as ExpenseModel?
            title = getString(R.string.settle) + " " + expenseModel?.expenseTitle
            var splitNames = ""
            // Builds a comma-and-space list of the selected users; users named A and B give "A,
            // B".
            for (userData: ExpensePerUserModel in expenseModel?.splitUsers!!) {
                if (userData.isSelected) {
                    splitNames = if (splitNames.isEmpty()) {
                        userData.splitUserName.toString()
                    } else {
                        "$splitNames, " + userData.splitUserName
                    }
                }
            }
            // The joined names are passed both inside the sentence and as a separate argument.
            binding.tvNote.text = Utils.getSpanTextSingle(this, "Settle for $splitNames", splitNames)
        }
        // TYPE_NULL keeps the soft keyboard from editing the field, so the date can only come from
        // the picker.
        binding.edtPaidOn.inputType = InputType.TYPE_NULL
        getSettlePaymentMethods()
        // Defaults to today's date in the display format that getRequest later converts.
        binding.edtPaidOn.setText(Utils.getCurrentDateByFormat("EEE, dd-MM-yyyy"))
    }

    fun getSettlePaymentMethods() {
        var dialog = Utils.showProgress(this, true)
        val call = NorviRex.apiClient.getSettlePaymentMethods(
            Utils.udid(this), NorviRex.getApp().accessToken
        )
        ApiCallManager.enqueue("getSettlePaymentMethods", call, object : CallbackAdapter() {
            override fun onApiResponse(error: ErrorResponse?, responseData: BaseResponse?) {
                // On error nothing is shown and no chips are added, so validateBanner cannot pass.
                Utils.hideProgress(dialog)
                if (error != null) {
                    Logger.d("getSettlePaymentMethods err $error")
                    return
                }
                val jsonArray = responseData?.jsonArray
                Logger.d("getSettlePaymentMethods JSON $jsonArray")
                try {
                    // The list is cleared first; a null or empty array leaves it empty and adds no
                    // chips, keeping it in step with the chip indices.
                    paymentMethods.clear()
                    val gson = Gson()
                    val listType = object : TypeToken<ArrayList<SettlePaymentMethodModel>>() {}.type
                    if (jsonArray != null) {
                        if (jsonArray.length() > 0) {
                            paymentMethods =
                                gson.fromJson(jsonArray.toString(), listType)
                            binding.chipPaymentMethod.addSettlePaymentChips(paymentMethods)
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

    override fun onDestroy() {
        // Tags must match the names given to ApiCallManager.enqueue, or a callback could touch
        // views after destruction.
        ApiCallManager.cancelCall("getSettlePaymentMethods")
        ApiCallManager.cancelCall("settleExpense")
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The home arrow uses the same slide exit as back; super is still called afterwards.
            android.R.id.home -> {
                Utils.finishActivitySlide(this)
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun setTitle(title: CharSequence?) {
        if (supportActionBar != null) {
            // Spans the Roboto Slab font over the whole title; when there is no action bar, the
            // plain title is set instead.
            val s = SpannableString(title)
            s.setSpan(
                ResourcesCompat.getFont(
                    applicationContext,
                    R.font.roboto_slab_regular
                ), 0, s.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            supportActionBar!!.title = s
            // Passes the styled title text and the action bar to Utils.findTextViewTitle.
            Utils.findTextViewTitle(s.toString(), supportActionBar, this)
        } else {
            super.setTitle(title)
        }
    }
}
