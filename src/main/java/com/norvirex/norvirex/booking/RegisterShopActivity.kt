/*
 * Collects a shop's registration details, sends them to the backend to create a new shop or update
 * an existing one, and then hands off to ServicesImagesActivityKt to manage photos. onCreate reads
 * a shop id from the launching intent: above zero, it loads the saved shop through getShopDetail
 * and pre-fills the form; otherwise it hides the photo section. The address field launches Places
 * autocomplete once location permission is granted, and the picked place fills the address, the
 * city (through Geocoder) and the mobile number. The city dropdown is built from the local
 * database, and when that table is empty a metadata sync is started and SyncReceiver rebuilds the
 * dropdown once it finishes. Save runs validate, then createShopApi or updateShopApi. These share
 * cityId, placeId, selectedPlace and shopId, so whichever step last writes those fields decides
 * what is sent.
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
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.MetaDataIntentJobService
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityShopRegistrationBinding
import com.norvirex.norvirex.model.City
import com.norvirex.norvirex.model.Media
import com.norvirex.norvirex.model.ShopRegistrationRequest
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
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import java.io.IOException
import java.util.Arrays
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject

/**
 * The screen's state lives in mutable fields that lifecycle callbacks, view listeners and
 * asynchronous API callbacks all read and write on the main thread.
 */
class RegisterShopActivityKt : BaseActivity() {

    /**
     * Set only by a successful autocomplete result; when non-null, its coordinates and id go into
     * the create or update request instead of empty strings or the stored placeId.
     */
    var selectedPlace: Place? = null
    /**
     * Filled by setAdapterForCityTown and read by the dropdown click handler, so it must not be
     * touched before that method has run.
     */
    internal lateinit var cities: ArrayList<City>
    /**
     * Zero means no known city, and validate rejects it. It is set by a dropdown selection, by
     * getCityName after a place is picked, or from city_id in the shop detail response.
     */
    private var cityId = 0
    /**
     * Holds only the metadata-sync progress dialog; it is dismissed by SyncReceiver or, if the
     * broadcast was missed while paused, by onResume.
     */
    private var progressDialog: ProgressDialog? = null
    /**
     * Non-null exactly while registered with LocalBroadcastManager; onPause unregisters it and
     * resets it to null, which onResume uses as its signal.
     */
    var receiver: SyncReceiver? = null
    private val REQUEST_TEXT_EDITOR = 5
    /**
     * Has the same value as PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION, but the two codes arrive in
     * different callbacks (onActivityResult versus onRequestPermissionsResult), so they never
     * collide.
     */
    private val PLACE_PICKER_REQUEST = 1
    /**
     * The same list instance is handed to mediaAdapter, so getShopDetail appends to it directly
     * and then only needs to notify the adapter.
     */
    private var academyMedia = ArrayList<Media>()
    /**
     * Both limits default to 10 digits and are replaced in onCreate by the per-country values from
     * the database; maxLength caps typing and validate enforces both.
     */
    var maxLength = 10
    var minLength = 10
    /**
     * A RESULT_OK coming back for this code finishes this screen, because the photo screen is the
     * last step of the flow.
     */
    private val RQ_ADD_PHOTOS = 9
    private lateinit var mediaAdapter: MediaAdapter
    var gravity = Gravity.LEFT or Gravity.START
    var shopId = 0
    /**
     * Starts empty; taken from the shop detail response or from a picked place, passed to the
     * photo screen, and used by updateShopApi when no new place was picked.
     */
    private var placeId: String? = ""
    var latitude = 0.0
    var longitude = 0.0
    var isPublish = 0
    /**
     * Read from the intent only in edit mode and forwarded to the shop detail request.
     */
    var isActive = 0
    val PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION = 1
    /**
     * Used only to bias autocomplete results; it stays null if permission is denied or no fix is
     * cached.
     */
    private var mLastKnownLocation: Location? = null
    private var mFusedLocationProviderClient: FusedLocationProviderClient? = null
    lateinit var binding: ActivityShopRegistrationBinding

    override fun onCreate(b: Bundle?) {
        super.onCreate(b)
        setCustomTheme()
        binding = ActivityShopRegistrationBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.elevation = 0f
        title = getString(R.string.title_register_shop)
        // A shopId above zero switches the whole screen into edit mode: detail loading, the update
        // call on save, and a different label on the cancel button.
        shopId = intent.getIntExtra("extra_shop_id", 0)

        // Autocomplete intents require Places to be initialised, and the guard avoids initialising
        // it again when the activity is recreated.
        if (!Places.isInitialized()) {
            Places.initialize(applicationContext, "YOUR_PLACES_API_KEY")
        }
        // Construct a FusedLocationProviderClient.
        mFusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this)

        if (shopId > 0) {
            isActive = intent.getIntExtra("extra_is_active", 0)
            isPublish = intent.getIntExtra("extra_is_published", 0)
            binding.btnSaveCancel.text = getString(R.string.save_for_later)
            getShopDetail()
        } else {
            // A new shop has no id yet, so photos can only be added after the shop has been
            // created.
            binding.layPhotos.visibility = View.GONE
        }

        // Falls back to country 1 when nobody is logged in, so the mobile-length lookup always has
        // an id to query.
        var countryId = 1
        if (NorviRex.getApp().currentUser != null) {
            val user = NorviRex.getApp().currentUser
            countryId = user.countryId
        }
        val mobileMaxLength = countryId.let { NorviRex.getApp().database.getMobileMaxLengthBaseOnCountry(it) }
        if (mobileMaxLength != null) {
            maxLength = mobileMaxLength.mobileMaxLength
            minLength = mobileMaxLength.mobileMinLength
        }
        // Setting filters replaces the whole filter array on each field. With a country limit of
        // 10, for example, an 11th typed digit is dropped in both mobile fields and the landline
        // field.
        binding.etAcademyNumber.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
        binding.etAcademyNumber2.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
        binding.etShopLandLine.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))



        // Focusing the empty address field opens the picker directly; once the field holds text,
        // focusing it does nothing, so the user can edit the text by hand. The permission request
        // uses code 1, so a grant only fetches the device location and the user has to focus or
        // tap again to open the picker.
        binding.etAcademyAddress.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                if (Utils.isEmptyString(binding.etAcademyAddress.text.toString())) {
                    if (ContextCompat
                            .checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED
                    ) {
                        startPlacePicker()
                    } else {
                        ActivityCompat.requestPermissions(this, arrayOf<String>(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
                            1
                        )
                    }
                }
            }
        }

        // Handles a tap on a field that already has focus, where the focus listener would not fire
        // again.
        binding.etAcademyAddress.setOnClickListener {
            if (Utils.isEmptyString(binding.etAcademyAddress.text.toString())) {
                if (ContextCompat
                        .checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED
                ) {
                    startPlacePicker()
                } else {
                    ActivityCompat.requestPermissions(this, arrayOf<String>(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
                        1
                    )
                }
            }
        }
        // Either binds the city dropdown immediately or starts the metadata sync that binds it
        // later.
        setAdapterForCityTown()

        binding.recycleAcademyPhoto.isNestedScrollingEnabled = false
        mediaAdapter = MediaAdapter(R.layout.raw_media, academyMedia)
        // A storage path prefix given to the adapter for the shop's media.
        mediaAdapter.bucket = "shop/"

        val manager = GridLayoutManager(this, 2)
        binding.recycleAcademyPhoto.layoutManager = manager
        binding.recycleAcademyPhoto.adapter = mediaAdapter
        // Plain item taps are ignored; only a tap on the delete icon inside an item removes that
        // media entry through the adapter.
        binding.recycleAcademyPhoto.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            }

            public override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                super.onItemChildClick(adapter, view, position)
                if (view.id == R.id.ivDelete) {
                    mediaAdapter.removeItem(position)
                }
            }
        })

        binding.tvAddPhoto.setOnClickListener {
            // Sends the same extras that the save paths send, with type 2, and waits on
            // RQ_ADD_PHOTOS so a successful return closes this screen.
            val intentYoutube = Intent(this@RegisterShopActivityKt, ServicesImagesActivityKt::class.java)
            intentYoutube.putExtra("extra_academy_id", shopId)
            intentYoutube.putExtra("extra_place_id", placeId)
            intentYoutube.putExtra("city_id", cityId)
            intentYoutube.putExtra("extra_type_ID", 2)
            startActivityForResult(intentYoutube, RQ_ADD_PHOTOS)
        }


        // The analytics event is logged on every tap, whether or not validation passes, and any
        // exception from logging is caught so it cannot break the click.
        binding.btnSave.setOnClickListener {
            if (validate()) {
                if (shopId > 0) {
                    updateShopApi(true)
                } else {
                    createShopApi(true)
                }
            }
            try {
                FirebaseHelper.getInstance(this).logEvent("ecosystem_register_next_click", "tabName", "SHOP")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        binding.btnSaveCancel.setOnClickListener {
            // finish only schedules teardown, so the analytics call below still runs.
            finish()
            try {
                FirebaseHelper.getInstance(this).logEvent("ecosystem_register_cancel_click", "tabName", "SHOP")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        binding.edtAboutAcademy?.setPadding(10, 8, 10, 10)
        binding.edtAboutAcademy?.setPlaceholder(getString(R.string.shop_about))
        binding.edtAboutAcademy?.setEditorHeight(100)
        // Direct typing is disabled; any decoration change opens the full-screen editor, and its
        // HTML comes back through REQUEST_TEXT_EDITOR in onActivityResult.
        binding.edtAboutAcademy?.setInputEnabled(false)
        binding.edtAboutAcademy?.setOnDecorationChangeListener { html, states ->
            Logger.e("onStateChangeListener ")
            openEditor()
        }

        // Runs at startup so a last known location is likely to be ready before the user opens the
        // picker.
        getLocationPermission()
    }

    private fun getLocationPermission() {
        /*
     * Request location permission, so that we can get the location of the
     * device. The result of the permission request is handled by a callback,
     * onRequestPermissionsResult.
     */
        if (ContextCompat.checkSelfPermission(
                this.applicationContext,
                android.Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            getDeviceLocation()
        } else {
            ActivityCompat.requestPermissions(
                this,
                arrayOf<String>(android.Manifest.permission.ACCESS_FINE_LOCATION),
                PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION
            )
        }
    }

    private fun getDeviceLocation() {
        /*
         * Get the best and most recent location of the device, which may be null in rare
         * cases when a location is not available.
         */
        try {
            // The non-null assertion throws if the client was never created; the catch below logs
            // that along with any other failure.
            val locationResult = mFusedLocationProviderClient!!.lastLocation
            // Registering with the activity ties the listener to its lifecycle. A null fix leaves
            // mLastKnownLocation unchanged, so the picker is simply not biased.
            locationResult.addOnSuccessListener(this) { location ->
                if (location != null) {
                    mLastKnownLocation = location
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

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The address listeners also request code 1, so a fine-location grant from either path
        // fetches the device location; neither path reopens the picker after a grant.
        if (requestCode == PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION) {
            if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getDeviceLocation()
            }
        }
    }

    /**
     * Repeats the permission check because it can be reached from listeners that are registered
     * only once. When permission is missing, it requests it instead of opening the picker.
     */
    private fun startPlacePicker() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

            // Set the fields to specify which types of place data to return.
            val fields: List<Place.Field> =
                Arrays.asList(Place.Field.ID, Place.Field.ADDRESS, Place.Field.NAME, Place.Field.LAT_LNG, Place.Field.PHONE_NUMBER)
            val currentUser = NorviRex.getApp().currentUser
            // Expects a logged-in user, because currentUser is dereferenced here. The user's
            // country short name then restricts the suggestions to that country.
            val countryCode = NorviRex.getApp().database.getCountryShortName(currentUser.countryId)
            val bounds = RectangularBounds.newInstance(LatLng(20.5937, 78.9629), LatLng(20.5937, 78.9629))
            var locationBias: RectangularBounds? = null
            if (mLastKnownLocation != null) {
                val currentlocation = LatLng(mLastKnownLocation!!.latitude, mLastKnownLocation!!.longitude)
                // Both corners are the same point, so the bias is a zero-area rectangle at the
                // device's last location; without a location, the bias is null.
                locationBias = RectangularBounds.newInstance(
                        currentlocation,
                        currentlocation)
            }
            val intent = Autocomplete.IntentBuilder(
                    AutocompleteActivityMode.FULLSCREEN, fields).setCountry(countryCode).setTypesFilter(emptyList()).setLocationBias(locationBias).build(this)
            startActivityForResult(intent, PLACE_PICKER_REQUEST)
        } else {
            ActivityCompat.requestPermissions(this, arrayOf<String>(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
                1)
        }
    }

    /**
     * Sends the current HTML so the editor opens with the existing description; the edited text
     * comes back through onActivityResult.
     */
    private fun openEditor() {
        val i = Intent(this, TextEditorActivity::class.java)
        i.putExtra("extra_editor_text", binding.edtAboutAcademy?.html)
        i.putExtra("activity_title", getString(R.string.describe_your_tournament))
        startActivityForResult(i, REQUEST_TEXT_EDITOR)
        Utils.activityChangeAnimationSlide(this, true)
    }

    private fun getShopDetail() {
        // The progress dialog cannot be cancelled and is dismissed first in the callback, whatever
        // the outcome; errors are only logged.
        val progressDailog = Utils.showProgress(this, getString(R.string.creating_tournament), false)
        ApiCallManager.enqueue("get_shop_detail", NorviRex.apiClient.getCricketShopDetail(Utils.udid(this), NorviRex.getApp().accessToken, shopId, 0.0, 0.0, isActive),
            object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, data: BaseResponse?) {
                    progressDailog.dismiss()
                    if (error != null) {
                        Logger.d("getShopDetail $error")
                    } else {
                        Logger.d("getShopDetail $data")
                        val obj = data!!.data as JsonObject
                        try {
                            // Turns the Gson object into an org.json object through its string
                            // form, so the opt getters can supply "" or 0 for missing keys instead
                            // of throwing.
                            val jsonObj = JSONObject(obj.toString())

                            try {

                                binding.etAcademyAddress.setText(jsonObj.optString("address"))
                                val stName = jsonObj.optString("shop_name")
                                placeId = jsonObj.optString("place_id")

                                binding.etAcademyName.setText(stName)
                                setTitle(stName)
                                binding.etShopStd.setText(jsonObj.optString("pin_code"))
                                binding.etShopLandLine.setText(jsonObj.optString("land_line_no"))
                                binding.etAcademyNumber.setText(jsonObj.optString("primary_mobile"))
                                binding.etAcademyNumber2.setText(jsonObj.optString("secondary_mobile"))
                                binding.etContactName.setText(jsonObj.optString("contact_person_name"))
                                binding.edtAboutAcademy.setHtml(jsonObj.optString("description"))

                                // A missing city_id reads as 0, which validate treats as no city,
                                // so the user must choose one again.
                                cityId = jsonObj.optInt("city_id")
                                binding.atCity.setText(jsonObj.optString("city_name"))

                                // Coordinates are read only when present; optDouble on a missing
                                // key would otherwise give NaN.
                                if (!Utils.isEmptyString(jsonObj.optString("latitude")))
                                    latitude = jsonObj.optDouble("latitude")

                                if (!Utils.isEmptyString(jsonObj.optString("longitude")))
                                    longitude = jsonObj.optDouble("longitude")


                                // getJSONArray throws when "media" is absent. The inner catch then
                                // stops parsing, but the text fields set above keep their values.
                                val jsonMediaArray = jsonObj.getJSONArray("media")
                                if (jsonMediaArray != null) {
                                    for (j in 0 until jsonMediaArray.length()) {
                                        val mobj = jsonMediaArray.getJSONObject(j)
                                        val mediaURL = mobj.optString("media")
                                        // Entries whose URL contains "default" are skipped, so
                                        // they never appear as removable photos.
                                        if (!mediaURL.contains("default")) {
                                            val m = Media(mobj.optInt("media_id"),
                                                mobj.optString("media_type"), mediaURL, mobj.optString("uploaded_by"), "",
                                                mobj.optString("orientation"))
                                            m.isPhoto = 1
                                            academyMedia.add(m)
                                        }
                                    }
                                }
                                // The photo section is shown only when at least one media item
                                // survived the filter.
                                if (academyMedia.size > 0) {
                                    binding.layPhotos.visibility = View.VISIBLE
                                    binding.recycleAcademyPhoto.visibility = View.VISIBLE
                                    mediaAdapter.notifyDataSetChanged()

                                } else {
                                    binding.layPhotos.visibility = View.GONE
                                }
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                }
            })
    }

    private fun focusOnView(editView: View) {
        // Posting waits for the pending layout pass, so the view's bottom coordinate is up to date
        // when the scroll view moves to it.
        binding.tournamentScrollView.post { binding.tournamentScrollView.scrollTo(0, editView.bottom) }
    }

    /**
     * Called from onCreate, from SyncReceiver and from onResume. An empty city table starts a sync
     * and waits; otherwise the dropdown is bound.
     */
    private fun setAdapterForCityTown() {
        cities = NorviRex.getApp().database.cities

        val cityArray = arrayOfNulls<String>(cities.size)

        for (index in cities.indices)
            cityArray[index] = cities[index].cityName

        if (cities.size == 0) {
            val mSyncPreference = PreferenceUtil.getInstance(this, AppConstants.APP_PREF)
            // Resetting the stored sync time to 0 makes the metadata job treat its data as stale
            // and fetch everything again.
            mSyncPreference.putLong("sync_date_time", 0)

            val mServiceIntent = Intent(this, MetaDataIntentJobService::class.java)
            MetaDataIntentJobService.enqueueWork(this, mServiceIntent)

            this.progressDialog = Utils.showProgress(this, getString(R.string.loadin_meta_data), false)

            // Guarded so that repeated calls while the sync is pending register only one receiver.
            if (receiver == null) {
                receiver = SyncReceiver()

                val mIntentFilter = IntentFilter("intent_action_metadata_sync")
                LocalBroadcastManager.getInstance(this).registerReceiver(receiver!!, mIntentFilter)
            }
        } else {
            val adapter = ArrayAdapter(
                this, R.layout.raw_autocomplete_city_item, cityArray
            )

            // Suggestions appear after two typed characters.
            binding.atCity.threshold = 2
            binding.atCity.setAdapter(adapter)
            // Text typed without choosing a suggestion leaves cityId unchanged. A choice is
            // matched case-insensitively against every city, and the first city with that name
            // wins.
            binding.atCity.onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
                for (city in cities) {
                    // The position refers to the filtered suggestion list, so the name is read
                    // from the adapter rather than from the cities list.
                    val selectedItem = adapter.getItem(position)
                    if (selectedItem!!.equals(city.cityName, true)) {
                        cityId = city.pkCityId
                        break
                    }
                }
            }
        }
    }

    /**
     * Unregistering here means a sync broadcast sent while the screen is paused is lost; onResume
     * makes up for it.
     */
    override fun onPause() {
        super.onPause()

        if (receiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver!!)
            receiver = null
        }
    }

    override fun onResume() {
        super.onResume()
        // A dialog still showing with no receiver means the broadcast may have been missed, so the
        // city list is rebuilt. If the table is still empty, this starts another sync and
        // registers a new receiver.
        if (progressDialog?.isShowing == true && receiver == null) {
            progressDialog?.dismiss()
            setAdapterForCityTown()
        }
    }


    /**
     * Stays registered after it fires, and the rebuild it triggers does not register a second
     * receiver because the field is still set.
     */
    inner class SyncReceiver : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            // Skips UI work when the broadcast arrives while the activity is being torn down.
            if (!isFinishing) {
                if (progressDialog != null)
                    progressDialog?.dismiss()
                setAdapterForCityTown()
            }
        }
    }


    /**
     * Checks run in a fixed order and stop at the first failure, which sets an error and moves
     * focus there. Example: name and address are filled and "Pune" is typed but never chosen from
     * the list, so cityId stays 0 and only the bottom bar appears. The landline, second mobile and
     * description are never checked.
     */
    private fun validate(): Boolean {
        if (TextUtils.isEmpty(binding.etAcademyName.text.toString().trim())) {
            binding.ilAcademyName.error = getString(R.string.error_please_enter_name)
            binding.etAcademyName.requestFocus()
            focusOnView(binding.etAcademyName)
            return false
        } else if (!Utils.isNameValid(binding.etAcademyName.text.toString().trim())) {
            binding.ilAcademyName.error = getString(R.string.error_please_valid_name)
            binding.etAcademyName.requestFocus()
            focusOnView(binding.etAcademyName)
            return false
        } else if (TextUtils.isEmpty(binding.etAcademyAddress.text.toString().trim())) {
            binding.ilAcademyAddress.error = getString(R.string.error_please_enter_location)
            binding.etAcademyAddress.requestFocus()
            focusOnView(binding.etAcademyAddress)
            return false
        } else if (TextUtils.isEmpty(binding.atCity.text.toString().trim())) {
            binding.ilCity.error = getString(R.string.error_Please_enter_city_town)
            binding.atCity.requestFocus()
            focusOnView(binding.atCity)
            return false
        } else if (cityId == 0) {
            this.showBottomErrorBar(getString(R.string.error_Please_enter_valid_city_town))
            return false
        } else if (TextUtils.isEmpty(binding.etContactName.text.toString().trim())) {
            binding.ilContactName.error = getString(R.string.error_please_enter_contact_person)
            // From here on, failures set focus but do not scroll the view into sight.
            binding.etContactName.requestFocus()
            return false
        } else if (!Utils.isValidMobileNumber(binding.etAcademyNumber.text.toString())) {
            binding.ilAcademyNumber.error = getString(R.string.error_please_enter_phone_number)
            binding.etAcademyNumber.requestFocus()
            return false
        } else if (!(binding.etAcademyNumber.text.toString().trim().length <= maxLength && binding.etAcademyNumber.text.toString().trim().length >= minLength)) {
            binding.ilAcademyNumber.error = getString(R.string.error_please_enter_phone_number)
            binding.etAcademyNumber.requestFocus()
            return false
        }

        return true
    }

    /**
     * Both request variants send the same form text. With a picked place, its coordinates and id
     * are sent; otherwise the coordinates and place id are empty strings.
     */
    private fun createShopApi(isNextClick: Boolean) {
        var request: ShopRegistrationRequest? = null
        if (selectedPlace != null) {

            request = ShopRegistrationRequest(
                    binding.etAcademyName.text.toString(),
                    binding.etAcademyAddress.text.toString(),
                    selectedPlace!!.latLng?.latitude.toString(),
                    selectedPlace!!.latLng?.longitude.toString(),
                    cityId,
                    NorviRex.getApp().currentUser.countryCode,
                    binding.etAcademyNumber.text.toString(),
                    binding.etShopLandLine.text.toString(),
                    binding.etShopStd.text.toString(),
                    binding.etContactName.text.toString(),
                    binding.etAcademyNumber2.text.toString(),
                    binding.edtAboutAcademy.html,
                    selectedPlace!!.id)
        } else {

            request = ShopRegistrationRequest(
                    binding.etAcademyName.text.toString(),
                    binding.etAcademyAddress.text.toString(),
                    "",
                    "",
                    cityId,
                    NorviRex.getApp().currentUser.countryCode,
                    binding.etAcademyNumber.text.toString(),
                    binding.etShopLandLine.text.toString(),
                    binding.etShopStd.text.toString(),
                    binding.etContactName.text.toString(),
                    binding.etAcademyNumber2.text.toString(),
                    binding.edtAboutAcademy.html,
                    "")
        }
        val dialog = Utils.showProgress(this, getString(R.string.creating_shop), false)

        ApiCallManager.enqueue("create_shop_registration", NorviRex.apiClient.shopRegistration(Utils.udid(this), NorviRex.getApp().accessToken, request),
            object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, data: BaseResponse?) {
                    Utils.hideProgress(dialog)
                    if (error != null) {
                        this@RegisterShopActivityKt.showBottomErrorBar(error.message)

                    } else {
                        val json = data!!.jsonObject
                        Logger.d("Response$json")
                        // The new id is stored before the photo screen is opened, because that
                        // screen needs it to attach media to this shop.
                        shopId = json.optInt("shop_id")

                        try {
                            val intentYoutube = Intent(this@RegisterShopActivityKt, ServicesImagesActivityKt::class.java)
                            intentYoutube.putExtra("extra_academy_id", shopId)
                            intentYoutube.putExtra("extra_place_id", placeId)
                            intentYoutube.putExtra("city_id", cityId)
                            intentYoutube.putExtra("extra_type_ID", 2)
                            startActivityForResult(intentYoutube, RQ_ADD_PHOTOS)
                            // This screen closes as soon as the photo screen is launched, so the
                            // result for RQ_ADD_PHOTOS is not needed to close it.
                            finish()

                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }


                }
            })
    }

    /**
     * Mirrors createShopApi but also sends shopId. Without a newly picked place, it sends the
     * placeId loaded from the shop detail, so the stored place is kept.
     */
    private fun updateShopApi(isNextClick: Boolean) {
        var updateShopRegistrationRequest: ShopRegistrationRequest? = null
        if (selectedPlace != null) {

            updateShopRegistrationRequest = ShopRegistrationRequest(
                    binding.etAcademyName.text.toString(),
                    binding.etAcademyAddress.text.toString(),
                    selectedPlace!!.latLng?.latitude.toString(),
                    selectedPlace!!.latLng?.longitude.toString(),
                    cityId,
                    NorviRex.getApp().currentUser.countryCode,
                    binding.etAcademyNumber.text.toString(),
                    binding.etShopLandLine.text.toString(),
                    binding.etShopStd.text.toString(),
                    binding.etContactName.text.toString(),
                    binding.etAcademyNumber2.text.toString(),
                    binding.edtAboutAcademy.html,
                    selectedPlace!!.id, shopId)
        } else {

            updateShopRegistrationRequest = ShopRegistrationRequest(
                    binding.etAcademyName.text.toString(),
                    binding.etAcademyAddress.text.toString(),
                    "",
                    "",
                    cityId,
                    NorviRex.getApp().currentUser.countryCode,
                    binding.etAcademyNumber.text.toString(),
                    binding.etShopLandLine.text.toString(),
                    binding.etShopStd.text.toString(),
                    binding.etContactName.text.toString(),
                    binding.etAcademyNumber2.text.toString(),
                    binding.edtAboutAcademy.html,
                    placeId, shopId)
        }
        val dialog = Utils.showProgress(this, getString(R.string.updating_shop), false)

        ApiCallManager.enqueue("create_tournament_registration", NorviRex.apiClient.updateShopDetail(Utils.udid(this), NorviRex.getApp().accessToken, updateShopRegistrationRequest),
            object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, data: BaseResponse?) {
                    Utils.hideProgress(dialog)
                    if (error != null) {
                        this@RegisterShopActivityKt.showBottomErrorBar(error.message)

                    } else {
                        val json = data!!.jsonObject
                        Logger.d("Response$json")

                        // Shows the server's own message, which will be empty if the response has
                        // none.
                        Utils.showToast(this@RegisterShopActivityKt, json.optString("message"), 2, false)
                        try {
                            val intentYoutube = Intent(this@RegisterShopActivityKt, ServicesImagesActivityKt::class.java)
                            intentYoutube.putExtra("extra_academy_id", shopId)
                            intentYoutube.putExtra("extra_place_id", placeId)
                            intentYoutube.putExtra("city_id", cityId)
                            intentYoutube.putExtra("extra_type_ID", 2)
                            // Unlike the create path, this does not finish; the screen closes only
                            // when the photo screen returns RESULT_OK.
                            startActivityForResult(intentYoutube, RQ_ADD_PHOTOS)

                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }


                }
            })
    }

    /**
     * Results are routed by request code. Non-OK results from the photo and editor screens are
     * ignored, while any non-OK picker result opens the manual address dialog.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == PLACE_PICKER_REQUEST && data != null) {
                selectedPlace = Autocomplete.getPlaceFromIntent(data)
                Logger.d(selectedPlace?.address)
                binding.etAcademyAddress.setText(selectedPlace?.address)
                Logger.d("lat long " + selectedPlace?.latLng)
                // getCityName also sets cityId when the locality matches a database city, so a
                // picked place can satisfy validate without any dropdown selection.
                val cityName = getCityName(selectedPlace?.latLng)
                binding.atCity.setText(cityName)
                val num: String = selectedPlace?.phoneNumber ?: ""
                // The picked place's phone number overwrites the mobile field. Example: "+91
                // 98765-43210" loses its spaces and hyphen before Utils strips the country code; a
                // place with no number clears the field.
                binding.etAcademyNumber.setText(if (num.isEmpty()) "" else setContactNumber(num))
                placeId = selectedPlace?.id
            } else if (requestCode == RQ_ADD_PHOTOS) {
                finish()
            } else if (requestCode == REQUEST_TEXT_EDITOR) {
                if (data != null) {
                    if (data.hasExtra("extra_editor_text")) {
                        binding.edtAboutAcademy.html = data.extras?.getString("extra_editor_text", "") ?: ""
                    }
                }
            }
        } else if (requestCode == PLACE_PICKER_REQUEST) {
            // Shown after a cancel or an error from autocomplete, and it cannot be dismissed by
            // tapping outside it.
            val alertDialog = AddressDialogFragment.newInstance("")
            alertDialog.isCancelable = false
            alertDialog.show(supportFragmentManager, "fragment_alert")
        }
    }

    /**
     * Public so that the address can be written from outside this class.
     */
    fun setAddressData(address: String) {
        binding.etAcademyAddress.setText(address)
    }

    private fun setContactNumber(num: String): String {
        // Removes spaces, hyphens and parentheses. For example, "(022) 555-1234" becomes
        // "0225551234" before the country code is removed.
        val stCode = num.replace(" ", "").replace("-", "").replace("(", "").replace(")", "")
        return Utils.getMobileNumberByRemovingCountryCode(stCode)
    }

    /**
     * Takes the first Geocoder match and returns its locality, or "" when the lookup fails with
     * IOException or finds nothing. It expects a non-null position, because the assertion on lat
     * throws otherwise.
     */
    private fun getCityName(lat: LatLng?): String? {
        var state: String? = ""
        val gcd = Geocoder(this, Locale.getDefault())
        val addresses = try {
            gcd.getFromLocation(lat!!.latitude, lat!!.longitude, 1) as List<Address>?
        } catch (e: IOException) {
            null
        }
        if (addresses != null && addresses.isNotEmpty()) {
            if (addresses[0] != null) {
                state = addresses[0].locality
                // cityId changes only when a locality was found; otherwise the previous city id is
                // kept even though the city text is replaced.
                if (!Utils.isEmptyString(state))
                    cityId = NorviRex.getApp().database.getCityIdFromCity(state)
            }
        }
        return state
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The keyboard is hidden before finishing; the superclass result is still returned
                // for every item, including home.
                Utils.hideSoftKeyboard(this)
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
