/*
 * Collects an academy's name, address, city, contact person, phone number, fee rows, facilities
 * and rich-text description, then sends them to the server as a create request or an update
 * request. The academyId extra picks the mode. Above zero, the existing detail is loaded and saves
 * become updates. At zero, the coach and photo sections are hidden, one fee row is seeded and
 * saves become creates. The address field opens Places autocomplete once location permission is
 * held; the chosen Place fills the address, city and phone and supplies coordinates and an id for
 * the request. City suggestions come from the local database, or from a metadata sync that
 * SyncReceiver waits for. validate() must pass before either API call; it also refreshes
 * academyFees from the fee adapter, which getAcademyPrice then serialises.
 */
package com.norvirex.norvirex.booking

import android.Manifest
import android.app.Activity
import android.app.ProgressDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.os.Bundle
import android.text.InputFilter
import android.text.TextUtils
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SnapHelper
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.util.Utils.activityChangeAnimationSlide
import com.norvirex.android.util.Utils.hideSoftKeyboard
import com.norvirex.android.util.Utils.isEmptyString
import com.norvirex.android.util.Utils.isNameValid
import com.norvirex.android.util.Utils.isValidMobileNumber
import com.norvirex.android.util.Utils.showProgress
import com.norvirex.android.util.Utils.udid
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.view.GravitySnapHelper
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.MetaDataIntentJobService
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.databinding.ActivityAcademyRegistrationBinding
import com.norvirex.norvirex.model.AcademyFeesModel
import com.norvirex.norvirex.model.AcademyRegistrationRequest
import com.norvirex.norvirex.model.City
import com.norvirex.norvirex.model.Media
import com.norvirex.norvirex.model.TeamPlayers
import com.norvirex.norvirex.scorecard.MediaAdapter
import com.norvirex.norvirex.tournament.TextEditorActivity
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.RectangularBounds
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import com.orhanobut.logger.Logger
import java.io.IOException
import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject

/**
 * Form state is kept in fields because pickers, child screens and adapters fill it at different
 * times, while the request builders read all of it at save time.
 */
class RegisterAcademyActivityKt : BaseActivity() {
    lateinit var binding: ActivityAcademyRegistrationBinding
    /**
     * Request code for the description editor, matched in onActivityResult.
     */
    private val REQUEST_TEXT_EDITOR = 5

    private var selectedPlace: Place? = null
    /**
     * Code for the autocomplete result. PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION is also 1, but
     * that value arrives in onRequestPermissionsResult, so the two never meet.
     */
    private val PLACE_PICKER_REQUEST = 1
    /**
     * 0 means a new academy; any positive value switches the screen to edit mode and is sent with
     * update requests.
     */
    var academyId = 0
    var academyMedia = ArrayList<Media>()
    var academyCoaches = ArrayList<TeamPlayers>()
    var academyFees = ArrayList<AcademyFeesModel>()
    lateinit var mediaAdapter: MediaAdapter
    lateinit var coachHorozontalAdapter: CoachHorozontalAdapter
    lateinit var academyFeesAdapter: AcademyFeesAdapter
    /**
     * Phone length bounds default to 10 and 10 and are replaced by the country's values in
     * onCreate; the input filter uses maxLength and validate checks both bounds.
     */
    private var maxLength = 10
    private var minLength = 10
    /**
     * Rebuilt by getFacilities just before each request.
     */
    private var facilities = ""
    /**
     * 0 means no known city is selected, and validate rejects it. It is set by picking a city
     * suggestion or by getCityName after a place pick.
     */
    var cityId = 0
    /**
     * Both the coach screen and the photo screen return under this code, and an OK result from
     * either finishes this activity.
     */
    val RQ_ADD_COACH = 9
    /**
     * Read from the intent only in edit mode and forwarded to the child screens; isActive is also
     * sent with the detail request.
     */
    var isPublished:Int=0
    var isActive:Int=0

    internal lateinit var cities: ArrayList<City>
    private var progressDialog: ProgressDialog? = null
    private var receiver: SyncReceiver? = null
    private var gravity = Gravity.START
    var latitude = 0.0
    var longitude = 0.0


    /**
     * The binding must be inflated and set before any view is touched. academyId is read before
     * the mode branch because it decides which sections show.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomTheme()
        binding = ActivityAcademyRegistrationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setElevation(0F)
        title = getString(R.string.title_register_academy)

        // A missing extra gives 0, which means create mode.
        academyId = intent.getIntExtra("extra_academy_id", 0)

        // Places is initialised once per process, so this is guarded to avoid initialising it
        // again when the screen is reopened.
        if (!Places.isInitialized()) {
            Places.initialize(applicationContext, "YOUR_PLACES_API_KEY")
        }
        // The client must exist before getLocationPermission runs at the end of onCreate, because
        // getDeviceLocation dereferences it with !!.
        mFusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this)
        if (academyId > 0) {
            isActive=intent.getIntExtra("extra_is_active",0)
            isPublished=intent.getIntExtra("extra_is_published",0)
            binding.btnSaveCancel.text = getString(R.string.save_for_later)
            // Runs asynchronously; its callback fills the form from the server response.
            getAcademyDetail()
        }else{
            // Coaches and photos are added on separate screens that need an academy id, so a new
            // academy hides both sections.
            binding.layCoaches.visibility=View.GONE
            binding.layPhotos.visibility=View.GONE
        }

        // Country 1 is used when nobody is signed in, and the same fallback is used in
        // startPlacePicker.
        var myCountryID = 1

        if (NorviRex.getApp().currentUser != null) {
            val user = NorviRex.getApp().currentUser
            myCountryID = user.countryId
        }

        // If the country has no stored row, the phone bounds stay at 10 and 10.
        val objCountry = NorviRex.getApp().database.getMobileMaxLengthBaseOnCountry(myCountryID)
        if (objCountry != null) {
            maxLength = objCountry.mobileMaxLength
            minLength = objCountry.mobileMinLength
        }
        // The filter stops typing past maxLength; validate still enforces minLength, for example 7
        // digits against a minimum of 10.
        binding.etAcademyNumber.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))

        // The picker opens only while the address is empty, so a filled address can be edited by
        // hand. When permission is missing, the request uses code 1, which
        // onRequestPermissionsResult answers by fetching the device location, not by opening the
        // picker, so the user has to tap again after granting.
        binding.etAcademyAddress.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                if (isEmptyString(binding.etAcademyAddress.text.toString())) {
                    if (ContextCompat.checkSelfPermission(
                            this,
                            Manifest.permission.ACCESS_FINE_LOCATION
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        startPlacePicker()
                    } else {
                        ActivityCompat.requestPermissions(
                            this,
                            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
                            1
                        )
                    }
                }
            }
        }
        // The click listener covers a tap on a field that already has focus, since the focus
        // listener fires only when focus changes.
        binding.etAcademyAddress.setOnClickListener{
            if (isEmptyString(binding.etAcademyAddress.text.toString())) {
                if (ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    startPlacePicker()
                } else {
                    ActivityCompat.requestPermissions(
                        this,
                        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
                        1
                    )
                }
            }
        }

        // Either fills the city dropdown now or starts a metadata sync and waits for it.
        setAdapterForCityTown()


        // Nested scrolling is turned off so the three lists scroll together with the outer scroll
        // view.
        binding.recycleAcademyPhoto.isNestedScrollingEnabled = false
        binding.recycleCoaches.isNestedScrollingEnabled = false
        binding.recycleAcademyFees.isNestedScrollingEnabled = false
        mediaAdapter = MediaAdapter(R.layout.raw_media, academyMedia)
        coachHorozontalAdapter =
            CoachHorozontalAdapter(this, R.layout.raw_horizontal_coach, academyCoaches, true)

        // A new academy starts with one fee row built from the values 500 and 1. validate rejects
        // an empty fee list or a first row with zero months or price.
        if (academyId==0){
            academyFees.add(
                AcademyFeesModel(
                    500,
                    1,
                )
            )
        }

        academyFeesAdapter = AcademyFeesAdapter(this, academyFees)
        mediaAdapter.bucket = "coaching_center/"
        // Photos are shown in a two-column grid.
        val layoutManager1 = GridLayoutManager(this, 2)
        binding.recycleAcademyPhoto.layoutManager = layoutManager1

        val layoutManager2 = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.recycleCoaches.layoutManager = layoutManager2
        // SnapHelper.attachToRecyclerView throws if the RecyclerView already has a fling listener,
        // so any existing one is cleared first.
        binding.recycleCoaches.onFlingListener = null

        val snapHelper: SnapHelper = GravitySnapHelper(gravity, false)
        snapHelper.attachToRecyclerView(binding.recycleCoaches)

        val layoutManager3 = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.recycleAcademyFees.layoutManager = layoutManager3

        binding.recycleAcademyPhoto.adapter = mediaAdapter
        binding.recycleCoaches.adapter = coachHorozontalAdapter
        binding.recycleAcademyFees.adapter = academyFeesAdapter

        // Only the delete icon acts, removing that item from the adapter; plain item taps do
        // nothing. The coach list below follows the same pattern.
        binding.recycleAcademyPhoto.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onItemChildClick(
                adapter: com.chad.library.adapter.base.BaseQuickAdapter<*, *>, view: android.view.View, position: Int
            ) {
                super.onItemChildClick(adapter, view, position)

                when (view.id) {
                    R.id.ivDelete -> mediaAdapter.removeItem(position)
                }
            }

            override fun onSimpleItemClick(
                adapter: com.chad.library.adapter.base.BaseQuickAdapter<*, *>, view: android.view.View, position: Int
            ) {
            }
        })


        binding.recycleCoaches.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onItemChildClick(
                adapter: com.chad.library.adapter.base.BaseQuickAdapter<*, *>, view: android.view.View, position: Int
            ) {
                super.onItemChildClick(adapter, view, position)

                when (view.id) {
                    R.id.ivDelete -> coachHorozontalAdapter.removeItem(position)
                }
            }

            override fun onSimpleItemClick(
                adapter: com.chad.library.adapter.base.BaseQuickAdapter<*, *>, view: android.view.View, position: Int
            ) {
            }
        })


        // Opens the coach screen with the academy, place and city ids and the publish and active
        // flags. A successful result closes this screen.
        binding.tvAddCoach.setOnClickListener {
            val intent = Intent(this, CoachesActivityKt::class.java)
            intent.putExtra(
                "extra_academy_id",
                academyId
            )
            intent.putExtra("extra_place_id", placeId)
            intent.putExtra("city_id", cityId)
            intent.putExtra("extra_is_published", isPublished)
            intent.putExtra("extra_is_active", isActive)
            startActivityForResult(intent, RQ_ADD_COACH)
        }

        // The photo screen sends type 1 and reuses RQ_ADD_COACH, so its OK result also finishes
        // this activity.
        binding.tvAddPhoto.setOnClickListener {
            val intent = Intent(this, ServicesImagesActivityKt::class.java)
            intent.putExtra(
                "extra_academy_id",
                academyId
            )
            intent.putExtra("extra_place_id", placeId)
            intent.putExtra("city_id", cityId)
            intent.putExtra("extra_type_ID",1)
            intent.putExtra("extra_is_published", isPublished)
            startActivityForResult(intent, RQ_ADD_COACH)
        }

        // isNext true is passed to the create or update callback. The analytics event is logged
        // whether or not validation passes, and logging failures are only printed.
        binding.btnSave.setOnClickListener {

            if (validate()) {
                if (academyId > 0) {
                    updateAcademyApi(true)
                } else {
                    createAcademyApi(true)
                }
            }
            try {
                FirebaseHelper.getInstance(this).logEvent("ecosystem_register_next_click", "tabName", "ACADEMY")
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
        // If validation fails, this button closes the screen without saving; otherwise it saves
        // with isNext false. Its label becomes "save for later" in edit mode or after a place is
        // picked.
        binding.btnSaveCancel.setOnClickListener {
            if (validate()) {
                if (academyId > 0) {
                    updateAcademyApi(false)
                } else {
                    createAcademyApi(false)
                }
            }else{
                finish()
            }
            try {
                FirebaseHelper.getInstance(this).logEvent("ecosystem_register_cancel_click", "tabName", "ACADEMY")
            }catch (e:Exception){
                e.printStackTrace()
            }
        }

        // Typing in place is disabled; any decoration change opens the full editor, whose HTML
        // comes back under REQUEST_TEXT_EDITOR.
        binding.edtAboutAcademy?.setPadding(10,8,10,10)
        binding.edtAboutAcademy?.setPlaceholder(getString(R.string.academy_about))
        binding.edtAboutAcademy?.setEditorHeight(100)
        binding.edtAboutAcademy?.setInputEnabled(false)
        binding.edtAboutAcademy?.setOnDecorationChangeListener { text, types ->
            Logger.e("onStateChangeListener ")
            openEditor()
        }
        // Asked for at startup so that a last known location may be ready to bias autocomplete
        // later.
        getLocationPermission()

    }

    /**
     * If permission is already granted, the location is fetched at once. Otherwise only fine
     * location is requested, under the code that onRequestPermissionsResult turns into
     * getDeviceLocation.
     */
    fun getLocationPermission() {
        if (ContextCompat.checkSelfPermission(
                applicationContext,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            getDeviceLocation()
        } else {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION
            )
        }

    }

    /**
     * mLastKnownLocation is set only inside the success listener, so a picker opened before the
     * task finishes, or after a null last location, gets no location bias. Any exception thrown
     * while asking, such as a missing permission, is only logged.
     */
    fun getDeviceLocation() {
        /*
         * Get the most recent location of the device, which may be null in rare
         * cases when a location is not available.
         */
        try {
            val locationResult = mFusedLocationProviderClient!!.lastLocation
            // The listener is tied to this activity, so the Tasks API drops it when the activity
            // stops.
            locationResult.addOnSuccessListener(this@RegisterAcademyActivityKt) { task ->
                if (task != null) {
                    mLastKnownLocation = task
                    Logger.d("Latitude: " + mLastKnownLocation?.latitude)
                    Logger.d("Longitude: " + mLastKnownLocation?.longitude)
                } else {
                    Logger.d("Current location is null. Using defaults.")
                }
            }

        } catch (e: Exception) {
            Logger.e("Exception: %s" + e.message)
        }

    }

    /**
     * Only the first grant result is checked, and that entry is ACCESS_FINE_LOCATION for both
     * request sites, since each lists it first.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: kotlin.Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION) {
            if (grantResults.size > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED
            ) {
                getDeviceLocation()
            }
        }
    }

    /**
     * Permission is checked again because this is also reachable from places that do not check it.
     * Results are limited to the user's country and return id, address, name, coordinates and
     * phone.
     */
    fun startPlacePicker() {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {

            // Set place fields
            val placeFields: List<Place.Field> = listOf(
                Place.Field.ID,
                Place.Field.ADDRESS,
                Place.Field.NAME,
                Place.Field.LAT_LNG,
                Place.Field.PHONE_NUMBER
            )

            // With no signed-in user, country 1 is used, as in onCreate.
            val user = NorviRex.getApp().currentUser
            val countryCode =
                NorviRex.getApp().database.getCountryShortName(user?.countryId ?: 1)
            val defultBound = RectangularBounds.newInstance(
                LatLng(20.5937, 78.9629),
                LatLng(20.5937, 78.9629)
            )

            // The bias is a zero-size rectangle at the last known location; it stays null, meaning
            // no bias, when no location is known yet.
            var bound: RectangularBounds? = null
            if (mLastKnownLocation != null) {
                bound = RectangularBounds.newInstance(
                    LatLng(mLastKnownLocation!!.latitude, mLastKnownLocation!!.longitude),
                    LatLng(mLastKnownLocation!!.latitude, mLastKnownLocation!!.longitude)
                )
            }

            // Start the autocomplete intent.
            val intent = Autocomplete.IntentBuilder(
                AutocompleteActivityMode.FULLSCREEN,
                placeFields
            )
                .setCountry(countryCode)
                .setTypesFilter(emptyList())
                .setLocationBias(bound)
                .build(this)
            // The picked Place is handled in onActivityResult under PLACE_PICKER_REQUEST; a cancel
            // or error opens the manual address dialog.
            startActivityForResult(intent, PLACE_PICKER_REQUEST)
        } else {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
                1
            )
        }
    }

    /**
     * Created in onCreate and read with !! in getDeviceLocation.
     */
    private var mFusedLocationProviderClient: FusedLocationProviderClient? = null
    /**
     * Null until the first successful last-location lookup.
     */
    private var mLastKnownLocation: Location? = null

    private val PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION = 1

    /**
     * Starts empty and becomes the picked Place's id; it is forwarded to the child screens and
     * sent by createAcademyApi when no Place is held.
     */
    var placeId: String? = ""


    /**
     * The editor receives the current HTML and a title string and returns the edited HTML under
     * REQUEST_TEXT_EDITOR.
     */
    private fun openEditor() {
        val intent = Intent(this, TextEditorActivity::class.java)
        intent.putExtra(
            "extra_editor_text",
            binding.edtAboutAcademy?.html
        )
        intent.putExtra(
            "activity_title",
            getString(R.string.describe_your_tournament)
        )
        startActivityForResult(intent, REQUEST_TEXT_EDITOR)
        activityChangeAnimationSlide(this, true)
    }

    /**
     * Coordinates are sent as 0.0 and 0.0, along with isActive. The progress dialog is handed to
     * the callback, which fills the form from the response.
     */
    private fun getAcademyDetail() {
        val dialog = showProgress(this, getString(R.string.creating_tournament), false)
        ApiCallManager.enqueue("get_coach_detail", NorviRex.apiClient.getCoachingDetail(udid(this), NorviRex.getApp().getAccessToken(), academyId,0.0,0.0,isActive), GetAcademyDetailCallback(dialog, this))
    }


    /**
     * Posted so the scroll runs after the pending focus change and layout; it scrolls the outer
     * view to the field's bottom edge.
     */
    private fun focusOnView(editView: View) {
        binding.tournamentScrollView.post {
            binding.tournamentScrollView.scrollTo(0, editView.bottom)
        }
    }

    /**
     * With no cached cities, the sync timestamp is reset to 0 so the job does a full metadata
     * load, a blocking dialog is shown and a receiver is registered once. The method then returns
     * without an adapter, and SyncReceiver or onResume calls it again. With cities, the names
     * array keeps the same order as cities.
     */
    private fun setAdapterForCityTown() {
        cities = NorviRex.getApp().database.cities
        if (cities.size == 0) {
            val prefs = PreferenceUtil.getInstance(
                this@RegisterAcademyActivityKt,
                AppConstants.APP_PREF
            )
            prefs.putLong("sync_date_time", 0L)
            MetaDataIntentJobService.enqueueWork(this, Intent(this, MetaDataIntentJobService::class.java))
            progressDialog = showProgress(this, getString(R.string.loadin_meta_data), false)
            if (receiver == null) {
                receiver = SyncReceiver()
                val filter = IntentFilter("intent_action_metadata_sync")
                LocalBroadcastManager.getInstance(this).registerReceiver(receiver!!, filter)
            }
            return
        }

        val supportedLanguage: Array<String> =
            Array(cities.size) { "" }
        for (i in supportedLanguage.indices) {
            supportedLanguage[i] = cities[i].cityName
        }
        val adapter = ArrayAdapter(this, R.layout.raw_autocomplete_city_item, supportedLanguage)
        // Suggestions appear after two typed characters.
        binding.atCity.threshold = 2
        binding.atCity.setAdapter(adapter)
        // The chosen name is mapped back to an id by a case-insensitive match, and the first match
        // wins. Typing a name without choosing a suggestion leaves cityId unchanged, which
        // validate then rejects while it is 0.
        binding.atCity.setOnItemClickListener { _, _, position, _ ->
            for (city in cities) {
                if (adapter.getItem(position)!!.equals(city.cityName, ignoreCase = true)) {
                    cityId = city.pkCityId
                    break
                }
            }
        }

    }


    /**
     * The receiver is dropped while paused, but the progress dialog stays up; onResume uses that
     * pair to tell that a sync is still pending.
     */
    override fun onPause() {
        super.onPause()
        if (receiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver!!)
            receiver = null
        }
    }

    /**
     * Still waiting on a sync: if the cities arrived while the screen was paused, the dialog
     * closes and the dropdown is built; otherwise the receiver is registered again.
     */
    override fun onResume() {
        super.onResume()
        if (progressDialog?.isShowing == true && receiver == null) {
            if (NorviRex.getApp().database.cities.size > 0) {
                progressDialog?.dismiss()
                setAdapterForCityTown()
            } else {
                receiver = SyncReceiver()
                LocalBroadcastManager.getInstance(this).registerReceiver(receiver!!, IntentFilter("intent_action_metadata_sync"))
            }
        }
    }

    /**
     * Reacts to any broadcast with the metadata action. If the cities are still empty,
     * setAdapterForCityTown starts another sync and shows a new dialog.
     */
    private inner class SyncReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (!isFinishing) {
                progressDialog?.dismiss()
                setAdapterForCityTown()
            }
        }
    }


    /**
     * Checks run in a fixed order, and the first failure shows its error and returns false.
     * academyFees is refreshed from the adapter first, so edits typed into the fee rows are both
     * checked and sent.
     */
    private fun validate(): Boolean {
        academyFees = academyFeesAdapter.updatedList

        if (TextUtils.isEmpty(binding.etAcademyName.text.toString().trim { it <= ' ' })) {
            binding.ilAcademyName.error = (getString(R.string.error_please_enter_name))
            binding.etAcademyName.requestFocus()
            focusOnView(binding.etAcademyName)
            return false
        }

        if (!isNameValid(binding.etAcademyName.text.toString().trim { it <= ' ' })) {
            binding.ilAcademyName.error = (getString(R.string.error_please_valid_name))
            binding.etAcademyName.requestFocus()
            focusOnView(binding.etAcademyName)
            return false
        }

        if (TextUtils.isEmpty(binding.etAcademyAddress.text.toString().trim { it <= ' ' })) {
            binding.ilAcademyAddress.error = (getString(R.string.error_please_enter_location))
            binding.etAcademyAddress.requestFocus()
            focusOnView(binding.etAcademyAddress)
            return false
        }

        if (TextUtils.isEmpty(binding.atCity.text.toString().trim { it <= ' ' })) {
            binding.ilCity.error = (getString(R.string.error_Please_enter_city_town))
            binding.atCity.requestFocus()
            focusOnView(binding.atCity)
            return false
        }

        // cityId is still 0 when a city name was typed but never matched, or when geocoding gave
        // no locality.
        if (cityId == 0) {
            showBottomErrorBar(this,getString(R.string.error_Please_enter_valid_city_town))
            return false
        }

        if (TextUtils.isEmpty(binding.etContactName.text.toString().trim { it <= ' ' })) {
            binding.ilContactName.error = (getString(R.string.error_please_enter_contact_person))
            binding.etContactName.requestFocus()
            return false
        }

        // The format is checked first and the length second; with minLength 10, a 9-digit number
        // fails the second check.
        if (!isValidMobileNumber(binding.etAcademyNumber.text.toString())) {
            binding.ilAcademyNumber.error = (getString(R.string.error_please_enter_phone_number))
            binding.etAcademyNumber.requestFocus()
            return false
        }

        if (binding.etAcademyNumber.text.toString().trim { it <= ' ' }.length > maxLength || binding.etAcademyNumber.text.toString().trim { it <= ' ' }.length < minLength) {
            binding.ilAcademyNumber.error = (getString(R.string.error_please_enter_phone_number))
            binding.etAcademyNumber.requestFocus()
            return false
        }

        if (academyFees.size == 0) {
            showBottomErrorBar(this,getString(R.string.error_please_enter_academy_fee))
            return false
        }

        // Only the first fee row is checked for a zero price or month count.
        if (academyFees.size>0 && (academyFees[0].months==0 || academyFees[0].price==0)) {
            showBottomErrorBar(this,getString(R.string.error_please_enter_academy_fee))
            return false
        }

        return true
    }

    /**
     * With a picked Place, its coordinates, id and rating are sent. Without one, the coordinates
     * are empty, placeId is sent as it stands and the rating is "0". The fee text field is sent
     * alongside the JSON price list from getAcademyPrice.
     */
    private fun createAcademyApi(isNext: Boolean) {
        facilities = getFacilities()
        val coachingPrice = getAcademyPrice()
        val academyName = binding.etAcademyName.text.toString()
        val fee = binding.etAcademyFees.text.toString()
        val address = binding.etAcademyAddress.text.toString()
        val number = binding.etAcademyNumber.text.toString()
        val contactName = binding.etContactName.text.toString()
        val about = binding.edtAboutAcademy.html

        var params: AcademyRegistrationRequest? = null
        if (selectedPlace != null) {
            val latitude = selectedPlace?.latLng?.latitude.toString()
            val longitude = selectedPlace?.latLng?.longitude.toString()
            params = AcademyRegistrationRequest(academyName, fee, coachingPrice, address, number, contactName, about, facilities, latitude, longitude, selectedPlace!!.id, selectedPlace!!.rating.toString(),cityId)
        } else {
            params = AcademyRegistrationRequest(academyName, fee, coachingPrice, address, number, contactName, about, facilities, "", "", placeId, "0",cityId)
        }
        val dialog = showProgress(this, getString(R.string.creating_academy), false)
        // isNext is handed to the callback, which handles the server response.
        ApiCallManager.enqueue("create_tournament_registration", NorviRex.apiClient.academyRegistration(udid(this), NorviRex.getApp().getAccessToken(), params), CreateAcademyApiCallback(dialog, this,isNext))
    }

    /**
     * Builds the same fields as createAcademyApi plus academyId.
     */
    private fun updateAcademyApi(isNext: Boolean) {
        facilities = getFacilities()
        val academyPrice = getAcademyPrice()
        val academyName = binding.etAcademyName.text.toString()
        val fee = binding.etAcademyFees.text.toString()
        val address = binding.etAcademyAddress.text.toString()
        val number = binding.etAcademyNumber.text.toString()
        val contactName = binding.etContactName.text.toString()
        val about = binding.edtAboutAcademy.html
        var params: AcademyRegistrationRequest? = null;
        if (selectedPlace != null) {
            val latitude = selectedPlace?.latLng?.latitude.toString()
            val longitude = selectedPlace?.latLng?.longitude.toString()
            params = AcademyRegistrationRequest(
                academyName, fee, academyPrice, address, number, contactName, about, facilities, latitude, longitude, selectedPlace!!.id, selectedPlace!!.rating.toString(),cityId,academyId
            )
        } else {
            // Without a newly picked place, the update sends empty coordinates, an empty place id
            // and an empty rating.
            params = AcademyRegistrationRequest(
                academyName, fee, academyPrice, address, number, contactName, about, facilities, "", "", "", "",cityId,academyId
            )
        }
        val dialog = showProgress(this, getString(R.string.updating_academy), false)
        ApiCallManager.enqueue("create_tournament_registration", NorviRex.apiClient.updateAcademyDetail(udid(this), NorviRex.getApp().getAccessToken(), params), UpdateAcademyApiCallback(dialog, this,isNext))
    }

    /**
     * Each fee row becomes one JSON object. For example, rows (500 price, 1 month) and (1200
     * price, 3 months) give [{"price":500,"months":1},{"price":1200,"months":3}], and an empty
     * list gives [].
     */
    private fun getAcademyPrice(): String {
        val jsonArray = JSONArray()

        for (i in 0 until academyFees.size) {
            val jsonObject = JSONObject()
            jsonObject.put("price", academyFees[i].price)
            jsonObject.put("months", academyFees[i].months)
            jsonArray.put(jsonObject)
        }
        return jsonArray.toString()
    }

    /**
     * Builds a comma-separated list of checkbox labels in a fixed order, adding a comma only when
     * something is already present. The "other" text is added whenever it is non-empty, whether or
     * not its checkbox is ticked. With the first and fourth boxes ticked and other text "Nets",
     * the result is first label, fourth label, Nets joined by commas.
     */
    private fun getFacilities(): String {
        val facilities = StringBuilder()
        if (binding.cbPhysicalTraining.isChecked) {
            facilities.append(binding.cbPhysicalTraining.text.toString())
        }

        if (binding.cbTurfWicket.isChecked) {
            if (!isEmptyString(facilities.toString())) {
                facilities.append(",")
            }

            facilities.append(binding.cbTurfWicket.text.toString())
        }

        if (binding.cbConcreteWicket.isChecked) {
            if (!isEmptyString(facilities.toString())) {
                facilities.append(",")
            }

            facilities.append(binding.cbConcreteWicket.text.toString())
        }

        if (binding.cbPlayingKit.isChecked) {
            if (!isEmptyString(facilities.toString())) {
                facilities.append(",")
            }
            facilities.append(binding.cbPlayingKit.text.toString())
        }

        if (binding.cbOther.isChecked && !isEmptyString(binding.edtOtherFacilities.text.toString())) {
            if (!isEmptyString(facilities.toString())) {
                facilities.append(",")
            }
            facilities.append(binding.edtOtherFacilities.text.toString())
        } else if (!isEmptyString(binding.edtOtherFacilities.text.toString())) {
            if (!isEmptyString(facilities.toString())) {
                facilities.append(",")
            }
            facilities.append(binding.edtOtherFacilities.text.toString())
        }

        return facilities.toString()
    }

    /**
     * OK results are dispatched by request code. A non-OK result from the place picker, such as a
     * cancel, opens a non-cancelable dialog for typing the address, and setAddressData writes that
     * address into the field.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == PLACE_PICKER_REQUEST && data != null) {
                binding.btnSaveCancel.text = getString(R.string.save_for_later)
                selectedPlace = Autocomplete.getPlaceFromIntent(data)
                Logger.d(selectedPlace?.address)
                Logger.d(selectedPlace?.latLng)

                binding.etAcademyAddress.setText(selectedPlace?.address)
                // getCityName also updates cityId when the geocoded locality has a matching city
                // in the database.
                binding.atCity.setText(getCityName(selectedPlace?.latLng))

                // A null phone number becomes an empty string before it is cleaned.
                val contactName = selectedPlace?.phoneNumber ?: ""
                // The Place's phone number is cleaned and stripped of its country code before it
                // fills the number field.
                val number = setContactNumber(contactName)

                binding.etAcademyNumber.setText(number)

                placeId = selectedPlace?.id
                Logger.d("place id $placeId")

                val academyAddress = selectedPlace?.address ?: ""

                // Fallback for places without an address: reverse-geocode the coordinates and use
                // the first address line, with 0.0 substituted for missing coordinates.
                if (isEmptyString(academyAddress)) {
                    try {
                        val geocoder = Geocoder(this)
                        val addresses: MutableList<Address>? = geocoder.getFromLocation(selectedPlace?.latLng?.latitude ?: 0.0, selectedPlace?.latLng?.longitude ?: 0.0, 1)

                        if (addresses!!.isNotEmpty()) {
                            val address = addresses[0].getAddressLine(0) // Full address string
                            val city = addresses[0].getAddressLine(1)

                            binding.etAcademyAddress.setText(address)
                        }

                    } catch (exception: IOException) {
                        exception.printStackTrace()
                    }
                }
            }
            else if (requestCode == RQ_ADD_COACH) {
                finish()
            }
            else if (requestCode == REQUEST_TEXT_EDITOR && data != null) {
                // The editor's HTML replaces the description only when the extra is present.
                if (data.hasExtra("extra_editor_text")) {
                    binding.edtAboutAcademy.html = data.extras?.getString("extra_editor_text", "")
                }
            }


        } else if (requestCode == PLACE_PICKER_REQUEST) {
            val addressDialog = AddressDialogFragment.newInstance("")
            addressDialog.isCancelable = false
            addressDialog.show(supportFragmentManager, "fragment_alert")
        }
    }

    /**
     * Public entry used to write a manually entered address into the field.
     */
    fun setAddressData(address: String) {
        binding.etAcademyAddress.setText(address)
    }

    /**
     * Spaces, hyphens and parentheses are removed before the country code is stripped; for example
     * "(022) 555-0100" becomes "0225550100" before Utils.getMobileNumberByRemovingCountryCode
     * runs.
     */
    private fun setContactNumber(num: String): String {
        var number: String = num
        val ignoringText = " "
        number = number.replace(ignoringText, "")
        number = number.replace("-", "")
        number = number.replace("(", "")
        number = number.replace(")", "")
        return Utils.getMobileNumberByRemovingCountryCode(number)
    }

    /**
     * Takes the locality of the first geocoder result. cityId keeps its previous value when the
     * locality is empty, and any exception, including a null coordinate, gives "".
     */
    private fun getCityName(coord: LatLng?): String {

        try {

            val geocoder = Geocoder(this, Locale.getDefault())

            val address = geocoder.getFromLocation(coord!!.latitude, coord.longitude, 1)

            if (address!!.isNotEmpty()) {
                if (address[0] != null) {
                    val city = address[0].locality

                    if (!Utils.isEmptyString(city)) {
                        cityId = NorviRex.getApp().database.getCityIdFromCity(city)
                    }

                    return city
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

        return ""

    }

    /**
     * The Up button hides the keyboard before finishing.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                hideSoftKeyboard(this)
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }

}
