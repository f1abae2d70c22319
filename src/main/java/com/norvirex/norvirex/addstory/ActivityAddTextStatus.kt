/*
 * Screen for composing a text-only story: the user types a caption or picks a preset chip, cycles
 * through background colours, and publishes. initData reads the slot data and the story settings
 * from the intent extras, fills the chips and applies the first colour, then
 * bindWidgetEventHandler wires every control. colorIndex is shared by the colour button and
 * setBgColor, and the colour sent to the server is read back from the circle view rather than from
 * the list. Publishing posts a JSON body through ApiCallManager under the tag "bmgStoryWithText",
 * which onStop cancels; on success the screen returns RESULT_OK and finishes.
 */
package com.norvirex.norvirex.addstory

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem

import androidx.core.content.ContextCompat

import com.aminography.primedatepicker.utils.gone
import com.aminography.primedatepicker.utils.visible
import com.norvirex.android.chipcloud.ChipListener
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityAddTextStoryBinding
import com.norvirex.norvirex.model.AddStorySettingForGround
import com.norvirex.norvirex.model.SlotPerDayData
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import com.rommansabbir.animationx.animationXAttention

class ActivityAddTextStatusKt : BaseActivity() {
    /**
     * Assigned in onCreate before initData and bindWidgetEventHandler run, since both dereference
     * it.
     */
    lateinit var binding: ActivityAddTextStoryBinding
    var addStorySettingForGround: AddStorySettingForGround? = null
    private var colorIndex = 0
    /**
     * Only its bookingAppGroundId is used, as the ground id in the publish request; without the
     * extra it stays null.
     */
    private var slotPerDayData: SlotPerDayData? = null

    fun initData() {
        setSupportActionBar(binding.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.update_status)

        if (intent.hasExtra("extra_all_slot_data")) {
            slotPerDayData = intent.extras?.get("extra_all_slot_data") as SlotPerDayData?
        }

        // Chips and the first colour are set up only when settings are passed; otherwise the chip
        // cloud and background keep their layout defaults.
        if (intent.hasExtra("market_place_setting_data")) {
            addStorySettingForGround =
                intent.extras?.get("market_place_setting_data") as AddStorySettingForGround?
            binding.chipCloud.addChips(addStorySettingForGround?.defaultCaptionList?.toTypedArray())
            setBgColor(colorIndex)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddTextStoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initData()
        bindWidgetEventHandler()
    }

    /**
     * index is used directly as a list position, so callers must keep it below the list size; the
     * click handler wraps it. The colour is applied only when the list is non-empty and the entry
     * passes Utils.isValidHex, otherwise the previous colour stays. The circle gets the same
     * colour because bmgStoryWithText reads it from there.
     */
    fun setBgColor(index: Int) {
        if (!addStorySettingForGround?.colorCodeList.isNullOrEmpty()) {
            if (Utils.isValidHex(addStorySettingForGround?.colorCodeList?.get(index))) {
                binding.rtlBg.setBackgroundColor(Color.parseColor(addStorySettingForGround?.colorCodeList?.get(index)))
                binding.imgChangeColor.setCircleBackgroundColor(Color.parseColor(addStorySettingForGround?.colorCodeList?.get(index)))
            }
        }
    }

    fun bindWidgetEventHandler() {
        // Cycle to the next background colour, wrapping around at the end of the list
        binding.imgChangeColor.setOnClickListener {
            // With three colours the index goes 0, 1, 2; the next click makes it 3, which equals
            // the size, so it resets to 0.
            colorIndex++
            val isLastIndex =
                addStorySettingForGround != null && addStorySettingForGround!!.colorCodeList != null && colorIndex == addStorySettingForGround!!.colorCodeList!!.size
            if (isLastIndex) {
                colorIndex = 0
            }
            setBgColor(colorIndex)
        }

        binding.edtCaption.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Preset chips are hidden once anything is typed and shown again when the caption
                // is cleared.
                if ((binding.edtCaption.text?.length ?: 0) > 0) {
                    binding.chipCloud.gone()
                } else {
                    binding.chipCloud.visible()
                }
                // Shows the current length against the configured limit, e.g. "12 / 150".
                binding.tvDescriptionCharacterLimit.text = binding.edtCaption.text?.length.toString() + " / " + addStorySettingForGround?.captionLimit

                // The warning fires only when the length equals the limit exactly; without
                // settings it is false.
                val isLatMaxLimit = addStorySettingForGround?.let {
                    binding.edtCaption.text!!.length == it.captionLimit
                } ?: run {
                    false
                }
                if (isLatMaxLimit) {
                    binding.tvDescriptionCharacterLimit.setTextColor(ContextCompat.getColor(this@ActivityAddTextStatusKt, R.color.yellow))
                    binding.tvDescriptionCharacterLimit.animationXAttention("ATTENTION_SHAKE", 500L, null)
                } else {
                    binding.tvDescriptionCharacterLimit.setTextColor(ContextCompat.getColor(this@ActivityAddTextStatusKt, R.color.white))
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        binding.chipCloud.setChipListener(object : ChipListener {
            override fun chipSelected(index: Int) {

                // Replaces the whole caption with the preset at the same index, which fires
                // afterTextChanged and so hides the chips; the cursor is then moved to the end.
                binding.edtCaption.setText(addStorySettingForGround?.defaultCaptionList?.get(index))
                binding.edtCaption.text?.let { binding.edtCaption.setSelection(it.length) }
            }

            override fun chipDeselected(index: Int) {
            }

            override fun chipMaximumLimitExceed() {
            }
        })

        binding.btnCancel.setOnClickListener {
            onBackPressed()
        }

        binding.btnPublish.setOnClickListener {
            // An empty caption sends no request and only shows the error bar.
            if (binding.edtCaption.text == null || binding.edtCaption.text!!.isEmpty()) {
                showBottomErrorBar(getString(R.string.share_ground_updates))
            } else {
                bmgStoryWithText()
            }
        }
    }

    /**
     * Hides the keyboard, builds the request body and enqueues the publish call.
     */
    fun bmgStoryWithText() {
        Utils.hideKeyboard(this, binding.edtCaption)
        val jsonObject = JsonObject()
        jsonObject.addProperty("booking_app_ground_id", slotPerDayData?.bookingAppGroundId)
        jsonObject.addProperty("story_text", binding.edtCaption.text.toString())
        // The circle colour is an ARGB int; for an opaque colour Integer.toHexString gives eight
        // digits, e.g. 0xFFFF0000 becomes "#ffff0000".
        jsonObject.addProperty("back_ground_color", "#" + Integer.toHexString(binding.imgChangeColor.getCircleBackgroundColor()))
        Logger.d(jsonObject)
        // The tag links this call to the cancelCall in onStop.
        ApiCallManager.enqueue(
            "bmgStoryWithText",
            NorviRex.apiClient.bmgStoryWithText(Utils.udid(this), NorviRex.getApp().accessToken, jsonObject),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (err != null) {
                        // On error the screen stays open and shows it, so the user can retry.
                        Logger.d("err $err")
                        showBottomErrorBar(err.message)
                    } else {
                        // The toast appears only when the response carries a JSON body; the result
                        // is set and the screen finishes either way.
                        val responseJson = response?.jsonObject
                        if (responseJson != null) {
                            Utils.showToast(
                                this@ActivityAddTextStatusKt,
                                responseJson.optString("message"),
                                2,
                                true
                            )
                        }
                        setResult(RESULT_OK)
                        finish()
                    }
                }
            })

    }

    override fun onStop() {
        super.onStop()
        // Cancels the request enqueued under the same tag whenever the activity stops.
        ApiCallManager.cancelCall("bmgStoryWithText")
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow goes through onBackPressed so it gets the same slide-out transition.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }


    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after super has begun finishing the activity.
        Utils.finishActivitySlide(this)
    }
}
