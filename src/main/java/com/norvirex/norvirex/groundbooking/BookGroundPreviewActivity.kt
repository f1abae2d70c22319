/*
 * Previews a ground booking before it is sent, then submits it. The ground model, a JSON string of
 * request data and a slot name come in as intent extras. The same JSON string is parsed twice: by
 * org.json to fill the preview rows and by Gson to form the request body. Done asks for
 * confirmation and then calls the bookSlot API. A success alert leads on to the booking view and
 * returns RESULT_OK to the caller.
 */
package com.norvirex.norvirex.groundbooking

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.booking.ViewGroundBookingActivity
import com.norvirex.norvirex.databinding.ActivityBookGroundPreviewBinding
import com.norvirex.norvirex.model.BookGroundModel
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import org.json.JSONObject

class BookGroundPreviewActivity : BaseActivity() {
    var ground: BookGroundModel? = null
    private var slotDetail: String? = null
    /**
     * Raw JSON text from the intent; it is the single source for both the preview fields and the
     * body sent to the server.
     */
    private var requestData: String? = null
    private lateinit var binding: ActivityBookGroundPreviewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomTheme()
        binding = ActivityBookGroundPreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Zero elevation removes the action bar shadow; the up arrow it enables is handled in
        // onOptionsItemSelected.
        if (supportActionBar != null) {
            supportActionBar!!.elevation = 0f
        }
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }

        title = getString(R.string.btn_preview)

        // The ground is only read when the extra is present, otherwise it stays null and the image
        // and name rows get null values.
        if (intent != null && intent.hasExtra("extra_ground_details")) {
            ground = intent.extras?.get("extra_ground_details") as BookGroundModel?
        }
        requestData = intent.extras?.getString("extra_request_data")
        slotDetail = intent.extras?.getString("extra_slot_name")
        setData()

        // Booking starts only when the confirmation's btnAction is clicked; a click on any other
        // view id does nothing here.
        binding.btnDone.setOnClickListener {
            Utils.showAlertNew(
                this, getString(R.string.title_confirtm_book_ground), "",
                getString(R.string.info_book_ground), false,
                3, getString(R.string.btn_yes), getString(R.string.btn_no),
                View.OnClickListener { view ->
                    if (view.id == R.id.btnAction) {
                        bookSlot()
                    }
                },
                false
            )
        }
        binding.btnCancel.setOnClickListener {
            onBackPressed()
        }

    }

    private fun setData() {
        val binding = binding
        // Parsed once for display; optString returns an empty string for a missing key, so absent
        // fields show as blank values rather than failing.
        val requestDataJson = JSONObject(requestData)

        Utils.setImageFromUrl(
            this@BookGroundPreviewActivity,
            ground?.media,
            binding?.ivImage,
            true,
            true,
            -1,
            false,
            null,
            "l",
            "ground_media/"
        )

        binding?.tvGroundName!!.text = ground?.name

        // Each row passes getSpanTextSingle both the full formatted resource string and the bare
        // value placed inside it.
        binding.tvSlotName.text =
            Utils.getSpanTextSingle(
                this,
                getString(R.string.slot_data, slotDetail),
                slotDetail
            )

        binding.tvTeamName.text =
            Utils.getSpanTextSingle(
                this,
                getString(R.string.team_data, requestDataJson.optString("team_name")),
                requestDataJson.optString("team_name")
            )

        binding.tvContactName.text =
            Utils.getSpanTextSingle(
                this,
                getString(R.string.contact_name_data, requestDataJson.optString("contact_name")),
                requestDataJson.optString("contact_name")
            )
        binding.tvContactNumber.text =
            Utils.getSpanTextSingle(
                this,
                getString(R.string.contact_number_data, requestDataJson.optString("mobile")),
                requestDataJson.optString("mobile")
            )

        // optInt gives 0 for a missing or non-numeric key, so the both-teams row shows only when
        // the value is exactly 1.
        if (requestDataJson.optInt("is_full_slot_book") == 1) {
            binding.tvBookForBothTeam.visibility = View.VISIBLE
        } else {
            binding.tvBookForBothTeam.visibility = View.GONE
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        // The up arrow ends the screen, just as back and Cancel do.
        if (id == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Back finishes directly; Cancel calls this method, so both end the preview without a result.
     */
    override fun onBackPressed() {
        finish()
    }

    private fun bookSlot() {
        // The request body is the same text the preview showed, turned into a Gson JsonObject
        // without changes.
        val jsonObject = Gson().fromJson(requestData, JsonObject::class.java)

        Logger.d("bookSlot request $jsonObject")

        // The progress dialog is shown before the call is enqueued and hidden first in the
        // callback, so it clears on both error and success.
        val dialog = Utils.showProgress(this, true)

        // The call is enqueued under the "bookSlot" name with the device id and the stored access
        // token alongside the JSON body.
        ApiCallManager.enqueue(
            "bookSlot",
            NorviRex.apiClient.bookSlot(
                Utils.udid(this),
                NorviRex.getApp().accessToken,
                jsonObject
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {

                    Utils.hideProgress(dialog)
                    // On error, the message is toasted and the screen stays open, so the user can
                    // press Done again.
                    if (err != null) {
                        Logger.d("bookSlot err " + err.message)
                        Utils.showToast(this@BookGroundPreviewActivity, err.message, Toast.LENGTH_LONG, false)
                        return
                    }

                    // Response fields are read with optString, so missing keys become empty text
                    // in the alert; a null response passes nulls instead.
                    val data = response?.jsonObject
                    Logger.d("bookSlot Response $data")

                    Utils.showAlertNew(
                        this@BookGroundPreviewActivity,
                        data?.optString("title"),
                        data?.optString("detail"),
                        data?.optString("info_text"),
                        false,
                        2,
                        getString(R.string.btn_ok),
                        "",
                        View.OnClickListener { view ->
                            if (view.id == R.id.btnAction) {

                                // After OK, the booking view opens with the same ground; RESULT_OK
                                // is then set and this screen finishes so the caller sees that a
                                // booking was made.
                                val intent = Intent(
                                    this@BookGroundPreviewActivity,
                                    ViewGroundBookingActivity::class.java
                                )
                                intent.putExtra("extra_ground_details", ground)
                                startActivity(intent)

                                setResult(RESULT_OK)
                                finish()

                            }
                        },
                        false
                    )
                }
            })
    }

}
