/*
 * Shows a paged list of grounds with their slots for one chosen day and lets the user book, review
 * or manage those slots. The list request takes its date from the horizontal calendar, its city,
 * slot, price and pitch filters from the filter screen or the time-of-day chips, and its
 * coordinates from stored preferences or a fresh location fix. Each response either builds the
 * adapter, replaces its data on a refresh, or appends the next page, all on the one backing list.
 * Row clicks and the slot listener route to detail, QR, map, story, booking and review screens,
 * and most of these reload the list when they return RESULT_OK. The activity cancels the list call
 * in onStop and repeats it in onStart when a request was still in flight.
 */
package com.norvirex.norvirex.groundbooking

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.format.DateFormat
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.easylocation.LocationBaseV1Activity
import com.norvirex.android.showcase.ShowcaseListener
import com.norvirex.android.showcase.ShowcaseViewBuilder
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.SplashActivity
import com.norvirex.norvirex.addstory.ActivityAddPhotoStatusKt
import com.norvirex.norvirex.addstory.ActivityAddTextStatusKt
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.booking.BookGroundDetailActivity
import com.norvirex.norvirex.booking.LegendsAdapter
import com.norvirex.norvirex.booking.OnSlotBookListener
import com.norvirex.norvirex.booking.SlotsTimeFilterAdapterKt
import com.norvirex.norvirex.databinding.ActivityBookAGroundListBinding
import com.norvirex.norvirex.filter.FilterCommonActivity
import com.norvirex.norvirex.model.AddStorySettingForGround
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.FilterValue
import com.norvirex.norvirex.model.SlotData
import com.norvirex.norvirex.model.SlotPerDayData
import com.norvirex.norvirex.model.StoryHome
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.story.StoryDetailActivityKt
import com.norvirex.norvirex.user.ViewQRActivityKt
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger
import devs.mulham.horizontalcalendar.HorizontalCalendar
import devs.mulham.horizontalcalendar.HorizontalCalendarView
import devs.mulham.horizontalcalendar.utils.HorizontalCalendarListener
import java.util.Calendar
import java.util.Locale
import retrofit2.Call

/**
 * Implements RequestLoadMoreListener so the grounds adapter calls onLoadMoreRequested when the
 * user scrolls to the end of the list.
 */
class BookAGroundListActivityKt : LocationBaseV1Activity(), BaseQuickAdapter.RequestLoadMoreListener {

    lateinit var binding: ActivityBookAGroundListBinding
    /**
     * Stays null until the first successful list response; getBookingAppGroundData uses that null
     * check to tell the first build apart from a refresh or a next page.
     */
    var groundWiseSlotsAdapterKt: GroundWiseSlotsAdapterKt? = null
    /**
     * Request codes that onActivityResult uses to tell a filter result from a booking-screen
     * result.
     */
    private val RC_FILTER: Int = 501
    private val REVIEW_BOOKING: Int = 502
    private var txtViewCount: TextView? = null
    var filterView: View? = null
    var filterValue: FilterValue? = null
    /**
     * The latest list response; its page block supplies the next page number and datetime for
     * onLoadMoreRequested and decides when load-more ends.
     */
    private var baseResponse: BaseResponse? = null
    /**
     * Set true after every list response, success or error; onLoadMoreRequested only asks for
     * another page while it is true.
     */
    private var loadmore = false
    /**
     * True while a list call is pending; onStop copies it into reloadOnStart before cancelling the
     * call.
     */
    private var loadingData = false
    private var reloadOnStart = false
    /**
     * Backing list that the adapter is built on and refreshed with; the response handler clears
     * and refills it in place rather than replacing it.
     */
    private var slotPerDayData = ArrayList<SlotPerDayData>()
    /**
     * Always held as yyyy-MM-dd; it is the day sent to the list API and the date passed to slot,
     * QR and share screens.
     */
    var selectedDate: String = ""
    private var horizontalCalendar: HorizontalCalendar? = null
    private var legendsAdapter: LegendsAdapter? = null
    var slotsTimeFilterAdapterKt: SlotsTimeFilterAdapterKt? = null
        private set
    /**
     * Count shown on the filter menu badge; slot-chip clicks adjust it and a filter-screen result
     * replaces it.
     */
    var filterCount = 1
    /**
     * Comma-separated city ids sent to the API; the first id names the city label and the rest
     * only add to a "+ n" suffix.
     */
    private var cityIds: String? = null
    var slots: String? = null
    private var prices: String? = null
    private var pitchTypes: String? = null
    /**
     * Stays 0.0 until a stored or live location is found; getLocation treats a value not above
     * zero as no location.
     */
    private var currentLatitude = 0.0
    private var currentLongitude = 0.0
    /**
     * -1 means no single-ground restriction; null is sent as -1 too.
     */
    private var groundId: Int? = -1
    /**
     * Cache of the user's teams; the booking sheet opens straight away once it holds data,
     * otherwise getMyTeams fetches it first.
     */
    var myTeams = ArrayList<Team>()
    var contactUsMobile: String? = null
    /**
     * Time-of-day chip models shared with the chip adapter; getFilterIds and updateSlotsFilter
     * read and write their isCheck flags.
     */
    private val listSlots = ArrayList<FilterModel>()
    /**
     * Holds the showcase currently on screen so a new one can hide it first.
     */
    private var showcaseViewBuilder: ShowcaseViewBuilder? = null
    /**
     * Chooses which booking list screen the My Bookings button opens.
     */
    var isGroundOwner: Boolean = false

    // Reloads the ground list when a launched screen returns RESULT_OK
    var intentActivityResultLauncher: ActivityResultLauncher<Intent> = this.registerForActivityResult<Intent, ActivityResult>(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult? ->
        if (result!!.resultCode == RESULT_OK) {
            // A refresh cancels any pending list call and starts again from the first page.
            getBookingAppGroundData(null, null, true)
        }
    }

    /**
     * Applies the theme before inflating so the layout uses it, and runs initData before the click
     * handlers are bound.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomThemeNoActionBar()
        binding = ActivityBookAGroundListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initData()
        bindWidgetEventHandler()
    }

    /**
     * Reads launch extras, sets up adapters and the calendar, then resolves a location, which
     * starts the first list request.
     */
    fun initData() {
        setSupportActionBar(binding.toolbar)
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }
        title = getString(R.string.menu_ground)
        // A present extra with a missing or non-int value falls back to -1, meaning all grounds.
        if (intent.hasExtra("extra_ground_id")) {
            groundId = intent.extras?.getInt("extra_ground_id", -1)
        }
        // City source in priority order: the launch extra, the stored city of a guest, then the
        // signed-in user's city; each one becomes a one-id string.
        cityIds = if (intent.hasExtra("city_id")) {
            intent.extras?.getInt("city_id", -1).toString()
        } else if (NorviRex.getApp().isGuestUser)
            PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getInteger("pref_city_id").toString()
        else
            NorviRex.getApp().currentUser.cityId.toString()
        legendsAdapter = LegendsAdapter(R.layout.raw_legends, getLegendList())
        binding.rvLegends.adapter = legendsAdapter

        slotsTimeFilterAdapterKt = SlotsTimeFilterAdapterKt(R.layout.raw_slots_time_filter, getSlotTimeList())
        binding.rvSlotsTimeFilter.adapter = slotsTimeFilterAdapterKt

        // Assigning replaces the existing paint flags with underline only.
        binding.tvCity.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        // The calendar must come before getLocation, because getLocation can start a list request
        // at once and that request reads selectedDate.
        initCalender()
        // updateCityName also creates filterValue, which the slot-chip handler writes into.
        updateCityName()

        //location
        getLocation()
        // An analytics failure is printed and never stops setup.
        try {
            FirebaseHelper.getInstance(this@BookAGroundListActivityKt).logEvent("visit_book_ground_listing")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Stored coordinates let the list load at once; otherwise the progress bar stays up until
     * onLocationUpdate or onLocationDined starts the load.
     */
    fun getLocation() {
        // Try to get your location.
        currentLatitude = PreferenceUtil.getInstance(this@BookAGroundListActivityKt, AppConstants.APP_PREF).getDouble("key_eco_latitude")
        currentLongitude = PreferenceUtil.getInstance(this@BookAGroundListActivityKt, AppConstants.APP_PREF).getDouble("key_eco_longitude")
        if (currentLatitude > 0.0 && currentLongitude > 0.0) {
            getBookingAppGroundData(null, null, true)
        } else {
            binding.progressBar.visibility = View.VISIBLE
            startLocationUpdates()
        }

        //static data
        getBookingAppStaticData()
    }

    /**
     * Each fix is saved to preferences, so the next visit can skip the location lookup, and then
     * the list reloads from page one.
     */
    override fun onLocationUpdate(latitude: Double, longitude: Double) {
        super.onLocationUpdate(latitude, longitude)
        Logger.d("Found location $latitude $longitude")
        currentLatitude = latitude
        currentLongitude = longitude
        PreferenceUtil.getInstance(this@BookAGroundListActivityKt, AppConstants.APP_PREF).putDouble("key_eco_latitude", latitude)
        PreferenceUtil.getInstance(this@BookAGroundListActivityKt, AppConstants.APP_PREF).putDouble("key_eco_longitude", longitude)

        getBookingAppGroundData(null, null, true)
    }

    /**
     * When location is refused the list still loads, with whatever coordinates are held, 0.0 if
     * none were found.
     */
    override fun onLocationDined() {
        super.onLocationDined()
        getBookingAppGroundData(null, null, true)
    }

    /**
     * Builds the city label from the first id plus a count of the rest; for "4,7,9" it shows the
     * name for city 4 followed by "+ 2".
     */
    fun updateCityName() {
        setFilterValue()
        // With no city ids the label falls back to a generic location string.
        if (cityIds.isNullOrEmpty()) {
            binding.tvCity.text = getString(R.string.location_in_square)
        } else {
            val cityID = cityIds?.split(",")
            // A first id that is not a number is looked up as city 0.
            binding.tvCity.text = "${NorviRex.getApp().database.getCityFromId(cityID?.get(0)?.toIntOrNull() ?: 0)}${
                if ((cityID?.size ?: 0) > 1) "+ ${cityID?.size!! - 1}" else ""
            }"
        }
        // Writes cityIds back so the filter screen opens with the cities now in use.
        filterValue?.cityIds = cityIds
    }

    /**
     * Init calender and add listener
     */
    fun initCalender() {
        val startDate = Calendar.getInstance()
        val endDate = Calendar.getInstance()
        endDate.add(Calendar.MONTH, 2)
        val defaultSelectedDate = Calendar.getInstance()
        if (intent.hasExtra("extra_init_date")) {
            selectedDate = intent.extras?.getString("extra_init_date").toString()
            defaultSelectedDate.time = Utils.getDateFromString(intent.extras?.getString("extra_init_date").toString(), "yyyy-MM-dd")
        }
        // Reformats the chosen day, so selectedDate is yyyy-MM-dd even when no extra was given, in
        // which case it is today.
        selectedDate = DateFormat.format("yyyy-MM-dd", defaultSelectedDate).toString()
        /* end after 2 months from now */
        horizontalCalendar = HorizontalCalendar.Builder(this, findViewById<HorizontalCalendarView>(R.id.calendarView))
            .range(startDate, endDate)
            .datesNumberOnScreen(7)
            .configure()
            .formatTopText("EEE")
            .formatMiddleText("dd")
            .formatBottomText("MMM")
            .showTopText(true)
            .showBottomText(true)
            .showBottomIndicator(false)
            .dateBackground(ContextCompat.getDrawable(this, R.drawable.horizontal_calender_date_bg))
            .selectedDateBackground(ContextCompat.getDrawable(this, R.drawable.horizontal_calender_selected_date_bg))
            .textColor(ContextCompat.getColor(this, R.color.dark_bold_text), Color.WHITE)
            .end()
            .defaultSelectedDate(defaultSelectedDate)
            .build()
        Log.i("Default Date", DateFormat.format("EEE, MMM d, yyyy", defaultSelectedDate).toString())

        // Every date tap reloads the list from the first page for the new day.
        horizontalCalendar?.calendarListener = object : HorizontalCalendarListener() {
            override fun onDateSelected(date: Calendar, position: Int) {
                selectedDate = DateFormat.format("yyyy-MM-dd", date).toString()
                Log.i("onDateSelected", "$selectedDate - Position = $position")
                getBookingAppGroundData(null, null, true)
            }
        }
    }

    /**
     * Fixed legend entries for the legend strip; only the Booked entry starts with its flag set.
     */
    fun getLegendList(): List<FilterModel> {
        val list = ArrayList<FilterModel>()
        list.add(FilterModel("0", "Available", false))
        list.add(FilterModel("1", "Booked", true))
        list.add(FilterModel("3", "Half Booked", false))
        return list
    }

    /**
     * Appends to listSlots and returns that same list, so the chip adapter and the filter helpers
     * share one set of models; the ids "1", "2" and "3" are what the slots string holds.
     */
    fun getSlotTimeList(): List<FilterModel> {
        listSlots.add(FilterModel("1", "Morning", false))
        listSlots.add(FilterModel("2", "Afternoon", false))
        listSlots.add(FilterModel("3", "Evening", false))
        return listSlots
    }

    /**
     * Event and view click handler
     */
    fun bindWidgetEventHandler() {
        // The city label opens the same filter screen as the menu filter item.
        binding.tvCity.setOnClickListener {
            onFilterActivity()
        }

        // Legend taps are only logged.
        binding.rvLegends.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                Logger.d("Position $position")
            }
        })

        // After the adapter handles the tap, the badge count is corrected by removing the old slot
        // selections and letting getFilterIds add back one per checked chip; with slots "1,3", a
        // count of 3 and chip 3 cleared, the count goes 3 → 1 → 2 and slots becomes "1".
        binding.rvSlotsTimeFilter.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                slotsTimeFilterAdapterKt?.onItemClick(position)
                filterCount -= (filterValue?.slots?.split(",")?.size ?: 0)
                filterValue?.slots = getFilterIds(listSlots)
                slots = filterValue?.slots
                // Rebuilding the menu runs onCreateOptionsMenu, which writes the new filterCount
                // to the badge.
                invalidateOptionsMenu()
                getBookingAppGroundData(null, null, true)
            }
        })

        // Handles taps on child views inside a ground row; the row model comes from the adapter's
        // current data at that position.
        binding.recyclerView.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
                super.onItemChildClick(adapter, view, position)
                val adapter = groundWiseSlotsAdapterKt!!
                val slotPerDayData = adapter.data[position] as SlotPerDayData?
                when (view?.id) {
                    R.id.ivInfoGround, R.id.tvGroundName -> {
                        val intent = Intent(this@BookAGroundListActivityKt, BookGroundDetailActivity::class.java)
                        intent.putExtra("groundId", slotPerDayData?.groundId)
                        intent.putExtra("title", slotPerDayData?.name)
                        startActivity(intent)
                    }

                    // The QR screen gets the whole row plus a booking link built from city id,
                    // ground id, the ground name with spaces turned to underscores ("Green Park"
                    // becomes "Green_Park") and the selected day.
                    R.id.ivQRGround -> {
                        val intent = Intent(this@BookAGroundListActivityKt, ViewQRActivityKt::class.java)
                        intent.putExtra("barcodeScanType", "BOOK_A_GROUND")
                        intent.putExtra("extra_all_slot_data", slotPerDayData)
                        intent.putExtra("barcodeScanURL", "https://booking.example/ground-booking/${slotPerDayData?.cityId}/${slotPerDayData?.groundId}/${slotPerDayData?.name?.replace(" ", "_")}/$selectedDate")
                        intent.putExtra("extra_is_share", false)
                        intent.putExtra("barcodeNote", getString(R.string.book_ground_qr_msg))
                        startActivity(intent)
                        overridePendingTransition(R.anim.activity_zoom_in, R.anim.activity_zoom_out)
                    }

                    // Builds a geo URI that centres and pins the ground; latitude 12.5, longitude
                    // 77.1 and name Arena give "geo:12.5,77.1?z=17&q=12.5,77.1(Arena)".
                    R.id.tvDistance -> {
                        try {
                            val geoUri = String.format(
                                Locale.ENGLISH,
                                "geo:%s,%s?z=17&q=%s,%s" + "(" + "${slotPerDayData?.name}" + ")",
                                slotPerDayData?.latitude,
                                slotPerDayData?.longitude,
                                slotPerDayData?.latitude,
                                slotPerDayData?.longitude
                            )

                            val gmmIntentUri = Uri.parse(geoUri)
                            val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                            // Targets the maps app class by name; when it is missing startActivity
                            // throws and the catch only prints the error.
                            mapIntent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity")
                            startActivity(mapIntent)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    // Uses the result launcher so a RESULT_OK from slot management reloads the
                    // list.
                    R.id.tvManageSlot -> {
                        val intent = Intent(this@BookAGroundListActivityKt, ManageSlotForGroundActivityKt::class.java)
                        intent.putExtra("extra_all_slot_data", slotPerDayData)
                        intent.putExtra("extra_init_date", selectedDate)
                        intentActivityResultLauncher.launch(intent)
                        Utils.activityChangeAnimationSlide(this@BookAGroundListActivityKt, true)
                    }

                    R.id.tvAddStatus -> {
                        getAddStoryConfigData(slotPerDayData)
                    }

                    R.id.ivShareSlot -> {
                        bookingShareMessage(slotPerDayData)
                    }

                    // Tomorrow is counted from the current date, not from selectedDate, so the
                    // button always selects the same day whatever day is shown.
                    R.id.tvBookForNextDay -> {
                        val nextDay = Calendar.getInstance().apply {
                            add(Calendar.DATE, 1)
                        }
                        horizontalCalendar?.selectDate(nextDay, true)
                    }

                    // Owner means a signed-in user who created the ground; a ground with a story,
                    // a guest, or a non-owner opens the story viewer, and only an owner of a
                    // ground without a story goes to the add-story flow.
                    R.id.rtlStory, R.id.rtlAddStory -> {
                        val isOwner = slotPerDayData?.createdBy == NorviRex.getApp().currentUser?.userId && !NorviRex.getApp().isGuestUser
                        if (!slotPerDayData?.storyId.isNullOrEmpty() || NorviRex.getApp().isGuestUser || !isOwner) {
                            val groundStory = StoryHome(slotPerDayData?.groundId ?: -1, 30)
                            groundStory.let {
                                val stories = ArrayList<StoryHome>()
                                stories.add(it)
                                val intent = Intent(this@BookAGroundListActivityKt, StoryDetailActivityKt::class.java)
                                intent.putExtra("extra_story", stories)
                                intentActivityResultLauncher.launch(intent)
                            }
                        } else {
                            getAddStoryConfigData(slotPerDayData)
                        }
                    }
                }
            }

            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

            }
        })

        binding.ivInfoSlot.setOnClickListener {
            Utils.showToolTip(this@BookAGroundListActivityKt, binding.ivInfoSlot, getString(R.string.info_text_for_insight_video), null)
        }

        // Prefers a message through the messaging app Utils checks for; without it the dialer
        // opens with the contact number, prefixed by "+".
        binding.btnContactUs.setOnClickListener {
            if (Utils.isWhatsappInstall(this)) {
                Utils.startShareWhatsAppStatus(this, getString(R.string.not_able_to_find_ground_msg, NorviRex.getApp().currentUser.name, binding.tvCity.text.toString()), "+${contactUsMobile}")

            } else {
                try {
                    // ACTION_DIAL only fills in the dialer and places no call; if no app can take
                    // it, the error bar is shown.
                    val dialIntent = Intent(Intent.ACTION_DIAL,
                        Uri.parse("tel:" + "+${contactUsMobile}"))
                    dialIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(dialIntent)
                    // Only the dialer path logs the contact analytics event.
                    try {
                        FirebaseHelper.getInstance(this@BookAGroundListActivityKt).logEvent("book_my_ground_contact_us")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                    showBottomErrorBar(this@BookAGroundListActivityKt, getString(R.string.error_device_not_supported))
                }
            }
        }

        // Both screens return under REVIEW_BOOKING, so a RESULT_OK from either reloads the list.
        binding.btnMyBookings.setOnClickListener {
            if (isGroundOwner) {
                val intent = Intent(this, GroundBookingListActivityKt::class.java)
                startActivityForResult(intent, REVIEW_BOOKING)
                overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
            } else {
                val intent = Intent(this@BookAGroundListActivityKt, MyGroundBookingListActivityKt::class.java)
                startActivityForResult(intent, REVIEW_BOOKING)
                overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
            }
        }
    }

    /**
     * Get booking share message
     * @param slotPerDayData
     */
    fun bookingShareMessage(slotPerDayData: SlotPerDayData?) {
        // Request body holds the row's booking ground id and a one-item slot_dates array with the
        // selected day.
        val requestObject = JsonObject()
        requestObject.addProperty("booking_app_ground_id", slotPerDayData?.bookingAppGroundId)
        val slotDate = JsonArray()
        slotDate.add(selectedDate)
        requestObject.add("slot_dates", slotDate)
        Logger.d("updateSlot request $requestObject")

        // The progress dialog goes to the callback, along with this activity.
        val dialog = Utils.showProgress(this@BookAGroundListActivityKt, true)
        ApiCallManager.enqueue(
            "bookingShareMessage",
            NorviRex.apiClient.bookingShareMessage(Utils.udid(this@BookAGroundListActivityKt),
                NorviRex.getApp().accessToken, requestObject),
            BookingShareMessageCallback(dialog, this@BookAGroundListActivityKt))
    }

    /**
     * Get Add status config data
     * @param slotPerDayData
     */
    fun getAddStoryConfigData(slotPerDayData: SlotPerDayData?) {
        // A row without a ground id sends -1; the callback receives the row so it can act on it
        // once the config arrives.
        val dialog = Utils.showProgress(this@BookAGroundListActivityKt, true)
        ApiCallManager.enqueue(
            "getAddStoryConfigData",
            NorviRex.apiClient.getAddStoryConfigData(Utils.udid(this@BookAGroundListActivityKt),
                NorviRex.getApp().accessToken, slotPerDayData?.groundId ?: -1),
            AddStoryConfigCallback(dialog, this@BookAGroundListActivityKt, slotPerDayData)
        )
    }

    /**
     * Opens the text-story editor with the row and the story config; it returns through the shared
     * launcher, so RESULT_OK reloads the list.
     */
    fun onAddTextStory(slotPerDayData: SlotPerDayData?, addStorySettingForGround: AddStorySettingForGround?) {
        val intent = Intent(this@BookAGroundListActivityKt, ActivityAddTextStatusKt::class.java)
        intent.putExtra("extra_all_slot_data", slotPerDayData)
        intent.putExtra("market_place_setting_data", addStorySettingForGround)
        intentActivityResultLauncher.launch(intent)
        Utils.activityChangeAnimationSlide(this@BookAGroundListActivityKt, true)
    }

    /**
     * Same as onAddTextStory but opens the photo-story editor.
     */
    fun onAddPhotoStory(slotPerDayData: SlotPerDayData?, addStorySettingForGround: AddStorySettingForGround?) {
        val intent = Intent(this@BookAGroundListActivityKt, ActivityAddPhotoStatusKt::class.java)
        intent.putExtra("extra_all_slot_data", slotPerDayData)
        intent.putExtra("market_place_setting_data", addStorySettingForGround)
        intentActivityResultLauncher.launch(intent)
        Utils.activityChangeAnimationSlide(this@BookAGroundListActivityKt, true)
    }

    /**
     * Get booking app static data
     */
    fun getBookingAppStaticData() {
        // The call is built before the dialog is shown; the callback gets both the dialog and this
        // activity.
        val call: Call<JsonObject> = NorviRex.apiClient.getBookingAppStaticData(Utils.udid(this@BookAGroundListActivityKt),
            NorviRex.getApp().accessToken)
        val dialog: Dialog = Utils.showProgress(this@BookAGroundListActivityKt, true)
        ApiCallManager.enqueue("getBookingAppStaticData", call, BookingAppStaticDataCallback(dialog, this@BookAGroundListActivityKt))
    }

    /**
     * page and datetime null ask for the first page; otherwise they come from the previous
     * response's page block, and each page holds up to 10 grounds.
     */
    fun getBookingAppGroundData(page: Long?, datetime: Long?, isRefresh: Boolean) {
        binding.progressBar.visibility = View.VISIBLE
        if (isRefresh)
            // A refresh cancels the pending call under the same tag, so an older response for a
            // previous date or filter cannot arrive after the new one.
            ApiCallManager.cancelCall("getBookingAppGroundData")
        loadingData = true

        ApiCallManager.enqueue(
            "getBookingAppGroundData",
            NorviRex.apiClient.getBookingAppGroundData(Utils.udid(this@BookAGroundListActivityKt),
                NorviRex.getApp().accessToken, selectedDate, groundId ?: -1, cityIds, slots, prices, pitchTypes, currentLatitude, currentLongitude, page, datetime, 10),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    binding.progressBar.visibility = View.GONE
                    // On error a refresh still empties the backing list, and the empty view shows
                    // the server message only when no rows remain.
                    if (err != null) {
                        Logger.d("getBookingAppGroundData $err")
                        loadmore = true
                        loadingData = false
                        if (isRefresh)
                            slotPerDayData.clear()

                        if (slotPerDayData.isEmpty())
                            emptyViewVisibility(true, err.message)
                        return
                    }

                    Logger.d("getBookingAppGroundData  $response")
                    baseResponse = response
                    val jsonArray = response?.jsonArray

                    // This local list shadows the field; the qualified name below always means the
                    // field the adapter shows.
                    var slotPerDayData = ArrayList<SlotPerDayData>()
                    if (jsonArray != null) {
                        val gson = Gson()
                        val listType = object : TypeToken<ArrayList<SlotPerDayData?>?>() {}.type
                        slotPerDayData = gson.fromJson(jsonArray.toString(), listType)
                    }

                    // First response: builds the adapter on the field list, turns on load-more,
                    // and ends load-more at once if the response has no page block.
                    if (groundWiseSlotsAdapterKt == null) {
                        this@BookAGroundListActivityKt.slotPerDayData.clear()
                        this@BookAGroundListActivityKt.slotPerDayData.addAll(slotPerDayData)
                        groundWiseSlotsAdapterKt = GroundWiseSlotsAdapterKt(R.layout.raw_book_a_ground_list_item, this@BookAGroundListActivityKt.slotPerDayData, onSlotBookListener)
                        groundWiseSlotsAdapterKt?.setEnableLoadMore(true)
                        binding.recyclerView.adapter = groundWiseSlotsAdapterKt
                        groundWiseSlotsAdapterKt?.setOnLoadMoreListener(this@BookAGroundListActivityKt, binding.recyclerView)
                        baseResponse?.let {
                            if (!it.hasPage()) {
                                groundWiseSlotsAdapterKt?.loadMoreEnd(true)
                            }
                        }
                    } else if (isRefresh) {
                        groundWiseSlotsAdapterKt?.data?.clear()
                        this@BookAGroundListActivityKt.slotPerDayData.clear()
                        this@BookAGroundListActivityKt.slotPerDayData.addAll(slotPerDayData)
                        groundWiseSlotsAdapterKt?.setNewData(this@BookAGroundListActivityKt.slotPerDayData)
                        groundWiseSlotsAdapterKt?.setEnableLoadMore(true)
                    } else {
                        groundWiseSlotsAdapterKt?.addData(slotPerDayData)
                        groundWiseSlotsAdapterKt?.loadMoreComplete()
                    }
                    loadmore = true
                    loadingData = false
                    baseResponse?.let {
                        if (it.hasPage()) {
                            val nextPage =
                                it.page.nextPage
                            // A nextPage of 0 marks the last page, so the footer is ended and
                            // hidden.
                            if (nextPage == 0L) {
                                groundWiseSlotsAdapterKt?.loadMoreEnd(true)
                                groundWiseSlotsAdapterKt?.loadMoreComplete()
                            }
                        }
                    }
                    // The empty state follows the field list, which matches what the adapter shows
                    // after each branch.
                    emptyViewVisibility(this@BookAGroundListActivityKt.slotPerDayData.isEmpty(), "")
                    invalidateOptionsMenu()
                }
            })
    }

    /**
     * Routes a slot tap by its isSlotBook value and logs every tap; the two onboarding callbacks
     * start the showcase help.
     */
    val onSlotBookListener = object : OnSlotBookListener {
        override fun onSingleSlotBook(slotPerDayData: SlotPerDayData, slotData: SlotData) {
            Logger.d("slotData.isSlotBook ${slotData.isSlotBook}")
            when (slotData.isSlotBook) {
                // Value 0: the signed-in creator of the ground goes to the slot update screen; any
                // other user, guests included, gets the booking sheet.
                0 -> {
                    //Change/update the slot
                    if (!NorviRex.getApp().isGuestUser && slotPerDayData.createdBy == NorviRex.getApp().currentUser.userId) {
                        val intent = Intent(this@BookAGroundListActivityKt, UpdateSlotDetailsActivityKt::class.java)
                        intent.putExtra("extra_all_slot_data", slotPerDayData)
                        intent.putExtra("extra_slot_data", slotData)
                        intent.putExtra("extra_slot_booking_id", slotData.userBookingId)
                        intent.putExtra("extra_init_date", selectedDate)
                        startActivityForResult(intent, REVIEW_BOOKING)
                        overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
                    } else {
                        if (myTeams.isEmpty()) {
                            getMyTeams(slotPerDayData, slotData)
                        } else {
                            val bookGroundSlotDetailsBottomSheetKt = BookGroundSlotDetailsBottomSheetKt.newInstance(slotPerDayData, slotData, selectedDate, myTeams, null)
                            bookGroundSlotDetailsBottomSheetKt.isCancelable = false
                            bookGroundSlotDetailsBottomSheetKt.show(supportFragmentManager, bookGroundSlotDetailsBottomSheetKt.tag)
                        }
                    }

                }
                // Values 1 and 2: only the user who booked the slot or the ground's creator opens
                // the review screen; for anyone else the tap does nothing but log.
                1, 2 -> {
                    //review/update the slot
                    if (slotData.isSlotBookedByLoggedInUser == 1 || (!NorviRex.getApp().isGuestUser && slotPerDayData.createdBy == NorviRex.getApp().currentUser.userId)) {
                        val intent = Intent(this@BookAGroundListActivityKt, ReviewBookGroundDetailsActivity::class.java)
                        intent.putExtra("extra_all_slot_data", slotPerDayData)
                        intent.putExtra("extra_slot_data", slotData)
                        intent.putExtra("extra_slot_booking_id", slotData.userBookingId)
                        intent.putExtra("extra_init_date", selectedDate)
                        startActivityForResult(intent, REVIEW_BOOKING)
                        overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
                    }
                }
                // Value 3: the booker or the creator reviews the booking, and any other user can
                // open the booking sheet like an open slot.
                3 -> {
                    //review/update the slot
                    if (slotData.isSlotBookedByLoggedInUser == 1 || (!NorviRex.getApp().isGuestUser && slotPerDayData.createdBy == NorviRex.getApp().currentUser.userId)) {
                        val intent = Intent(this@BookAGroundListActivityKt, ReviewBookGroundDetailsActivity::class.java)
                        intent.putExtra("extra_all_slot_data", slotPerDayData)
                        intent.putExtra("extra_slot_data", slotData)
                        intent.putExtra("extra_slot_booking_id", slotData.userBookingId)
                        intent.putExtra("extra_init_date", selectedDate)
                        startActivityForResult(intent, REVIEW_BOOKING)
                        overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
                    } else {
                        if (myTeams.isEmpty()) {
                            getMyTeams(slotPerDayData, slotData)
                        } else {
                            val bookGroundSlotDetailsBottomSheetKt = BookGroundSlotDetailsBottomSheetKt.newInstance(slotPerDayData, slotData, selectedDate, myTeams, null)
                            bookGroundSlotDetailsBottomSheetKt.isCancelable = false
                            bookGroundSlotDetailsBottomSheetKt.show(supportFragmentManager, bookGroundSlotDetailsBottomSheetKt.tag)
                        }
                    }
                }
            }

            // log event
            try {
                // user_type is OWNER only for the signed-in creator of the ground; a failure to
                // log is printed and ignored.
                FirebaseHelper.getInstance(this@BookAGroundListActivityKt).logEvent("slot_click",
                    "ground_id", slotPerDayData.groundId.toString(),
                    "slot_time", slotData.slotStartTime,
                    "user_type", if (!NorviRex.getApp().isGuestUser && slotPerDayData.createdBy == NorviRex.getApp().currentUser?.userId) "OWNER" else "USER")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun showBookOnBoarding(view: View) {
            showBookHelp(view)
        }

        override fun showStoryBoarding(view: View) {
            showStoryHelp(view)
        }
    }

    /**
     * Opens the review screen with the booking request as a JSON string extra; it returns under
     * REVIEW_BOOKING, so RESULT_OK reloads the list.
     */
    fun onReviewBooking(slotPerDayData: SlotPerDayData?, slotData: SlotData?, bookingDetails: JsonObject) {
        val intent = Intent(this@BookAGroundListActivityKt, ReviewBookGroundDetailsActivity::class.java)
        intent.putExtra("extra_all_slot_data", slotPerDayData)
        intent.putExtra("extra_slot_data", slotData)
        intent.putExtra("extra_request_data", bookingDetails.toString())
        intent.putExtra("extra_init_date", selectedDate)
        startActivityForResult(intent, REVIEW_BOOKING)
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
    }

    /**
     * Method to get my team data from server and then pass the data to bottom sheet fragment to book slot
     * @param slotData
     */
    fun getMyTeams(slotPerDayData: SlotPerDayData?, slotData: SlotData?) {
        // Asks for up to 100 teams with an empty search string; the callback gets the row and slot
        // so it can open the booking sheet afterwards.
        val dialog = Utils.showProgress(this@BookAGroundListActivityKt, true)
        ApiCallManager.enqueue(
            "my_team",
            NorviRex.apiClient.getMyTeam(Utils.udid(this@BookAGroundListActivityKt), NorviRex.getApp().accessToken, "", null, null, 100),
            MyTeamsCallback(dialog, slotPerDayData, slotData, this@BookAGroundListActivityKt))
    }

    /**
     * Records in preferences that the booking help was shown, then spotlights the given view;
     * changing the guide language hides the showcase and rebuilds it in the new language.
     */
    fun showBookHelp(v: View?) {
        if (v == null) {
            return
        }
        PreferenceUtil.getInstance(this, AppConstants.APP_PREF).putBoolean("pref_key_booking_slot_help", true)
        val guideListener = ShowcaseListener { it1, _ ->
            when (it1) {
                R.id.tvShowCaseLanguage -> {
                    Utils.setAppGuideLanguage(this)
                    showcaseViewBuilder?.hide()
                    showBookHelp(v)
                }
                (v.id) -> {
                    hideShowCase()
                }
            }

        }
        // Hides any showcase already up, so only one is ever on screen.
        showcaseViewBuilder?.hide()
        showcaseViewBuilder = ShowcaseViewBuilder(this, v)
        showcaseViewBuilder?.setShowcaseShape(1)
            ?.setTitle(Utils.getLocaleString(this, R.string.book_title))
            ?.setDescription(Utils.getLocaleString(this, R.string.book_help))
            ?.setLanguage(Utils.getLocaleString(this, R.string.guide_language))
            ?.addClickListenerOnView(R.id.tvShowCaseLanguage, guideListener)
            ?.setHideOnTargetClick(v.id, guideListener)
            ?.hasNextButton(true)
            ?.hasSkipButton(true)
            ?.setShowcaseMargin(Utils.convertDp2Pixels(this, 1))
            ?.show()
    }

    /**
     * Same flow as showBookHelp but for the story badge, with its own preference key, shape and
     * texts.
     */
    fun showStoryHelp(v: View?) {
        if (v == null) {
            return
        }
        PreferenceUtil.getInstance(this, AppConstants.APP_PREF).putBoolean("pref_key_ground_story_help", true)
        val guideListener = ShowcaseListener { it1, _ ->
            when (it1) {
                R.id.tvShowCaseLanguage -> {
                    Utils.setAppGuideLanguage(this)
                    showcaseViewBuilder?.hide()
                    showStoryHelp(v)
                }
                (v.id) -> {
                    hideShowCase()
                }
            }

        }
        showcaseViewBuilder?.hide()
        showcaseViewBuilder = ShowcaseViewBuilder(this, v)
        showcaseViewBuilder?.setShowcaseShape(0)
            ?.setTitle(Utils.getLocaleString(this, R.string.story_published_help_title))
            ?.setDescription(Utils.getLocaleString(this, R.string.story_published_help))
            ?.setLanguage(Utils.getLocaleString(this, R.string.guide_language))
            ?.addClickListenerOnView(R.id.tvShowCaseLanguage, guideListener)
            ?.setHideOnTargetClick(v.id, guideListener)
            ?.hasNextButton(true)
            ?.hasSkipButton(true)
            ?.setShowcaseMargin(Utils.convertDp2Pixels(this, 1))
            ?.show()
    }

    fun hideShowCase() {
        showcaseViewBuilder?.hide()
    }

    /**
     * Toggles between the data layout and the empty view; the empty view shows the image and msg,
     * with title and action button hidden.
     */
    fun emptyViewVisibility(isShow: Boolean, msg: String?) {
        if (!isShow) {
            binding.viewEmpty.root.visibility = View.GONE
            binding.lnrData.visibility = View.VISIBLE
        } else {
            binding.viewEmpty.root.visibility = View.VISIBLE
            binding.lnrData.visibility = View.GONE

            binding.viewEmpty.ivImage.visibility = View.VISIBLE
            binding.viewEmpty.btnAction.visibility = View.GONE
            binding.viewEmpty.tvTitle.visibility = View.GONE

            binding.viewEmpty.ivImage.setImageResource(R.drawable.ic_manage_bookings_blankstate)
            binding.viewEmpty.tvDetail.text = msg
        }
    }

    /**
     * When no other activity is under this one, the splash screen is started so leaving does not
     * close the app; RESULT_OK lets the caller refresh.
     */
    override fun onBackPressed() {

        if (Utils.isLastActivity(this)) {
            val intent = Intent(this, SplashActivity::class.java)
            startActivity(intent)
        }
        setResult(RESULT_OK)
        Utils.finishActivitySlide(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // Home goes through onBackPressed, so the up arrow gets the same splash and result
        // handling as back.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        } else if (item.itemId == R.id.action_info) {
            showInfo()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()
        // Repeats a list request that onStop cut off, once, from the first page.
        if (reloadOnStart) {
            reloadOnStart = false
            getBookingAppGroundData(null, null, true)
        }
    }

    override fun onStop() {
        // Pending list requests are cancelled when the screen stops, so their callbacks do not
        // touch the views after that; onStart asks again.
        reloadOnStart = loadingData
        ApiCallManager.cancelCall("getBookingAppGroundData")
        loadingData = false
        // These tags are cancelled as well when the screen stops.
        ApiCallManager.cancelCall("deleteRange")
        ApiCallManager.cancelCall("updateRange")
        super.onStop()
    }

    /**
     * Filter results replace the whole filter state, and booking-screen results only reload the
     * list.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == RESULT_OK && requestCode == RC_FILTER) {

            filterCount = 0
            filterValue = data?.getParcelableExtra("extra_filter_value")
            // The filter screen's count replaces the one built from chip taps.
            filterCount = data?.extras!!.getInt("extra_filter_count")

            Logger.d("Filter ---- result  $filterValue")
            // Copies the filter fields first, because updateCityName and updateSlotsFilter read
            // the copied cityIds and slots.
            getUpdatedFilters()
            updateCityName()
            updateSlotsFilter()
            invalidateOptionsMenu()
            // A count of 0 means every filter was cleared, so the launch-time ground restriction
            // is dropped as well.
            if (filterCount == 0)
                groundId = -1
            getBookingAppGroundData(null, null, true)
        } else if (resultCode == RESULT_OK && requestCode == REVIEW_BOOKING) {
            getBookingAppGroundData(null, null, true)
        }
    }

    /**
     * Marks each chip whose id is in slots; "1,3" checks Morning and Evening and clears Afternoon,
     * and empty or null slots resets the adapter.
     */
    fun updateSlotsFilter() {
        if (!slots.isNullOrEmpty()) {
            for (i in 0 until listSlots.size) {
                listSlots[i].isCheck = (slots?.split(",")?.contains(listSlots[i].id) == true)
            }
            slotsTimeFilterAdapterKt?.notifyDataSetChanged()
        } else {
            slotsTimeFilterAdapterKt?.reset()
        }
    }

    /**
     * Copies each filter field into the one sent with list requests; a null filterValue sets all
     * four to null.
     */
    fun getUpdatedFilters() {
        cityIds = filterValue?.cityIds
        slots = filterValue?.slots
        prices = filterValue?.prices
        pitchTypes = filterValue?.pitchTypeIds
    }

    /**
     * Runs again after every invalidateOptionsMenu, which is how the badge picks up a changed
     * filterCount.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_search, menu)

        filterView = menu.findItem(R.id.action_filter).actionView
        val mFilterItem = menu.findItem(R.id.action_filter)

        menu.findItem(R.id.action_info).isVisible = true

        menu.findItem(R.id.action_search).isVisible = false
        mFilterItem.isVisible = true
        // The badge is the menu item's action view child; it must exist before updateFilterCount
        // can show anything.
        txtViewCount = filterView?.findViewById<View>(R.id.txtCount) as TextView
        filterView?.setOnClickListener {
            onFilterActivity()
        }
        updateFilterCount(filterCount)
        return true
    }

    /**
     * Makes sure filterValue exists so the filter screen always receives the current selection.
     */
    fun onFilterActivity() {
        setFilterValue()
        val intent = Intent(this, FilterCommonActivity::class.java)
        intent.putExtra("extra_filter_value", filterValue)
        intent.putExtra("filterType", "BOOK_A_GROUND")
        intent.putExtra("activity_title", getString(R.string.filter_ground_by))
        startActivityForResult(intent, RC_FILTER)
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
    }

    fun showInfo() {
        Utils.showAlertNew(this@BookAGroundListActivityKt, getString(R.string.menu_ground), getString(R.string.book_my_ground_info),
            "", true, 4, getString(R.string.btn_ok), "", null, false)
    }

    fun setFilterValue() {
        if (filterValue == null)
            filterValue = FilterValue()
    }

    /**
     * Does nothing before the menu has been built; a count of 0 hides the badge.
     */
    fun updateFilterCount(count: Int) {
        if (txtViewCount != null) {
            runOnUiThread(Runnable {
                if (count == 0) {
                    txtViewCount?.visibility = View.GONE
                } else {
                    txtViewCount?.visibility = View.VISIBLE
                    txtViewCount?.text = count.toString()
                }
            })
        }
    }

    /**
     * Joins the ids of checked models with commas and adds one to filterCount for each; Morning
     * and Evening checked give "1,3" and add 2, and none checked gives null and adds nothing.
     */
    fun getFilterIds(arrayList: ArrayList<FilterModel>?): String? {
        var id: String? = null

        if (arrayList != null && arrayList.size > 0) {
            for (i in 0 until arrayList.size) {
                val model = arrayList[i]
                if (model.isCheck) {
                    filterCount++
                    id = if (Utils.isEmptyString(id)) {
                        model.id
                    } else {
                        id + "," + model.id
                    }
                }
            }
            Logger.d("IDS $id")
        }
        return id
    }

    /**
     * Asks for the next page only when no list call is pending, a response has arrived and the
     * page block has a next page, using that block's page and datetime.
     */
    override fun onLoadMoreRequested() {
        Logger.d("onLoadMoreRequested")
        if (!loadingData && loadmore) {
            baseResponse?.let {
                if (it.hasPage()) {
                    if (it.page.hasNextPage()) {
                        val page = it.page.nextPage
                        getBookingAppGroundData(page, it.page.datetime, false)
                        return
                    }
                }
            }
        }

        // no page found any record, unless a response since then has a next page
        Handler().postDelayed({
            if (loadmore) {
                if (baseResponse?.let { it.hasPage() && it.page.hasNextPage() } == true)
                    groundWiseSlotsAdapterKt?.loadMoreComplete()
                else
                    groundWiseSlotsAdapterKt?.loadMoreEnd(
                        true
                    )
            }
        }, 1500)
    }
}
