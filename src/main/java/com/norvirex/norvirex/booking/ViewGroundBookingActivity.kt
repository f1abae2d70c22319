/*
 * Shows the bookings made at one ground, fetched from the server, and lets the user cancel pending
 * ones, call the ground's contact or move on to more slots. onCreate takes the ground from the
 * intent extra, wires the buttons and the list's child-click handler, then calls getBookingData,
 * which fills listData, contactNumbr and the note text and builds the adapter. A cancel tap in a
 * row opens a yes/no dialog whose yes button runs cancelBooking, and a successful response removes
 * that row through the adapter. Back and home navigation both finish the screen, opening
 * SplashActivity first when Utils.isLastActivity reports true.
 */
package com.norvirex.norvirex.booking

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.SplashActivity
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityEditMatchScorecardNotificationBinding
import com.norvirex.norvirex.model.BookGroundModel
import com.norvirex.norvirex.model.ViewBookingModel
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import org.json.JSONException
import org.json.JSONObject

class ViewGroundBookingActivity : BaseActivity() {
    lateinit var binding: ActivityEditMatchScorecardNotificationBinding
    /**
     * Ground whose bookings are shown; it stays null when the intent lacks the extra, and the
     * fetch then sends ground id 0.
     */
    var ground: BookGroundModel? = null
    /**
     * Bookings parsed from the server, appended on each successful fetch, given to the adapter and
     * read again to find the booking id on cancel.
     */
    val listData = ArrayList<ViewBookingModel>()
    /**
     * Created only after a fetch returns at least one booking, so it stays null otherwise.
     */
    var adapter: ViewGroundBookingAdapter? = null
    /**
     * Number used by the call button; null until getBookingData succeeds, then set from the
     * response's contact_numer key.
     */
    var contactNumbr: String? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomTheme()
        binding = ActivityEditMatchScorecardNotificationBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        supportActionBar!!.elevation = 0f
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        if (intent != null && intent.hasExtra("extra_ground_details")) {
            ground = intent.extras?.get("extra_ground_details") as BookGroundModel?
        }
        title = ground?.name
        binding.recycleChanges.layoutManager = LinearLayoutManager(this)
        binding.recycleChanges.isNestedScrollingEnabled = false
        binding.layMain.setBackgroundResource(R.color.white)
        binding.btnCancel.visibility = View.VISIBLE
        binding.btnCancel.text = getString(R.string.call_to_confirm)
        binding.btnDone.text = getString(R.string.view_more_slot)
        // Until the fetch succeeds contactNumbr is still null, so a tap before then passes null to
        // Utils.startCallIntent.
        binding.btnCancel.setOnClickListener {
            Utils.startCallIntent(this@ViewGroundBookingActivity, contactNumbr)
        }
        // Tapping the note text behaves the same as the call button.
        binding.tvNote.setOnClickListener {
            binding.btnCancel.callOnClick()
        }
        // Hands the same ground on to GroundRangeListActivityKt and finishes this screen.
        binding.btnDone.setOnClickListener {
            val i = Intent(this@ViewGroundBookingActivity, GroundRangeListActivityKt::class.java)
            i.putExtra("extra_ground_details", ground)
            startActivity(i)
            finish()
        }


        binding.recycleChanges.addOnItemTouchListener(object :
            OnItemClickListener() {
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View?,
                position: Int
            ) {
                super.onItemChildClick(adapter, view, position)
                if (view != null) {
                    when (view.id) {
                        // Only rows with status flag 0 register tvCancel as a child-click view in
                        // the adapter, so this branch is reached only for those bookings.
                        R.id.tvCancel -> {
                            Utils.showAlertNew(
                                this@ViewGroundBookingActivity,
                                getString(R.string.title_cancel_booking),
                                getString(R.string.msg_cancel_booking),
                                "",
                                false,
                                3,
                                getString(R.string.btn_yes),
                                getString(R.string.btn_no),
                                { view ->
                                    if (view.id == R.id.btnAction) {
                                        // Position is the one captured when the row was tapped,
                                        // and it both picks the booking id from listData and tells
                                        // the adapter which row to remove.
                                        cancelBooking(
                                            listData[position].userBookingId!!,
                                            position
                                        )
                                    }
                                },
                                false
                            )
                        }
                    }
                }
            }

            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {}
        })
        getBookingData()
    }

    /**
     * Asks the server to cancel one booking, sending the device id and access token. On error a
     * bottom bar shows the message and the list is left as it is; on success the row at position
     * is removed.
     */
    fun cancelBooking(userBookingId: Int, position: Int) {
        val pd = Utils.showProgress(this@ViewGroundBookingActivity, true)
        ApiCallManager.enqueue("cancel_booking_data",
            NorviRex.apiClient.cancelBooking(
                Utils.udid(this@ViewGroundBookingActivity),
                NorviRex.getApp().accessToken,
                userBookingId
            ),
            object : CallbackAdapter() {

                override fun onApiResponse(
                    error: ErrorResponse?,
                    response: BaseResponse?
                ) {
                    // The progress dialog is hidden before either outcome is handled, so it never
                    // stays up after a reply.
                    Utils.hideProgress(pd)
                    if (error != null) {
                        Logger.d("err $error")
                        showBottomErrorBar(this@ViewGroundBookingActivity, error.message)
                        return
                    }
                    // The success body is cast to a JsonObject and only logged; removing the row
                    // does not depend on its content.
                    val mainObject = response!!.data as JsonObject
                    Logger.d("cancel_booking_data $mainObject")
                    try {
                        adapter?.removeItem(position)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * Loads the ground's bookings and contact details. Each element of the bookings array is
     * parsed by Gson into a ViewBookingModel and appended to listData, after which a new adapter
     * over listData is attached to the list.
     */
    fun getBookingData() {
        val pd = Utils.showProgress(this@ViewGroundBookingActivity, true)
        ApiCallManager.enqueue("get_view_booking_data",
            NorviRex.apiClient.getGroundBooking(
                Utils.udid(this@ViewGroundBookingActivity),
                NorviRex.getApp().accessToken,
                ground?.bookingAppGroundId ?: 0
            ),
            object : CallbackAdapter() {

                override fun onApiResponse(
                    error: ErrorResponse?,
                    response: BaseResponse?
                ) {
                    Utils.hideProgress(pd)
                    if (error != null) {
                        Logger.d("err $error")
                        showBottomErrorBar(this@ViewGroundBookingActivity, error.message)
                        return
                    }
                    val mainObject = response!!.data as JsonObject
                    Logger.d("get_view_booking_data $mainObject")
                    try {
                        // Converting to org.json lets optString and optJSONArray be used, which
                        // give an empty string or null for missing keys instead of throwing.
                        val data = JSONObject(mainObject.toString())
                        // The note text is built from two response strings and the win_team color
                        // before the bookings are checked, so it is filled even when there are no
                        // bookings.
                        binding.tvNote.text = Utils.getSpanTextSingle(
                            this@ViewGroundBookingActivity,
                            data.optString("contact_title_text"),
                            data.optString("title_highlight_text"),
                            ContextCompat.getColor(
                                this@ViewGroundBookingActivity,
                                R.color.win_team
                            ), 1f
                        )
                        contactNumbr = data.optString("contact_numer")
                        val jsonArray = data.optJSONArray("bookings")
                        // With a missing or empty bookings array, for example "bookings": [], no
                        // adapter is set and the list stays blank while the note and contact
                        // number are still filled.
                        if (jsonArray != null && jsonArray.length() > 0) {
                            val gson = Gson()
                            jsonArray.apply {
                                for (i in 0 until length()) {
                                    val data = gson.fromJson(
                                        jsonArray.getJSONObject(i).toString(),
                                        ViewBookingModel::class.java
                                    )
                                    listData.add(data)
                                }
                            }
                            adapter = ViewGroundBookingAdapter(
                                this@ViewGroundBookingActivity,
                                R.layout.raw_ground_booking_request,
                                listData
                            )
                            binding.recycleChanges.adapter = adapter
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            // When Utils.isLastActivity reports true, SplashActivity is started before this screen
            // finishes, so another screen is opened first.
            if (Utils.isLastActivity(this)) {
                val intent = Intent(this, SplashActivity::class.java)
                startActivity(intent)
            }
            finish()
        }

        // The home case still falls through to the default handling after finish().
        return super.onOptionsItemSelected(item)
    }

    /**
     * Applies the same rule as the home button in place of the default back behaviour.
     */
    override fun onBackPressed() {
        if (Utils.isLastActivity(this)) {
            val intent = Intent(this, SplashActivity::class.java)
            startActivity(intent)
        }
        finish()
    }
}
