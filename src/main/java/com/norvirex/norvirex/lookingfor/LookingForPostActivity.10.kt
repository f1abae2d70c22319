package com.norvirex.norvirex.lookingfor

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.app.ProgressDialog
import android.content.BroadcastReceiver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.text.InputType
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.DateTimePicker
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.MultiLingualBaseActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.database.NorviRexContract.GroundMaster
import com.norvirex.norvirex.databinding.ActivityLookingForPostBinding
import com.norvirex.norvirex.model.City
import com.norvirex.norvirex.model.Ground
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.RectangularBounds
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import com.orhanobut.logger.Logger
import java.util.Arrays
import org.json.JSONException

class LookingForPostActivity : MultiLingualBaseActivity(), DateTimePicker.DateTimePickerListener {
    lateinit var binding: ActivityLookingForPostBinding
    var isEdit : Boolean = false
    var progressDialog: ProgressDialog? = null
    val PLACE_PICKER_REQUEST = 0
    var dateValue: String? = null
    var dialog: Dialog? = null

    //LOCATION
    val PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION = 0
    var mFusedLocationProviderClient: FusedLocationProviderClient? = null
    var mLastKnownLocation: Location? = null



    /**
     * This method is to bind ground type view
     */
    fun bindGroundTypeView() {
        binding.layGroundType.visibility = View.VISIBLE
        binding.tvGroundTypeLabel.text = getPostType().groundTypeLabelText
        if(isEdit){
            // The match against the checkbox labels ignores case. A value that matches neither
            // label leaves both unchecked.
            binding.cbOpenGround.isChecked = getPostType().groundTypeSelectedValue.equals(binding.cbOpenGround.text.toString(),true)
            binding.cbBoxCricket.isChecked = getPostType().groundTypeSelectedValue.equals(binding.cbBoxCricket.text.toString(),true)
        }
    }

    /**
     * This method is to bind which2 type view
     */
    fun bindWhich2TypeView() {
        binding.layWhich2Type.visibility = View.VISIBLE
        binding.tvWhich2TypeLabel.text = getPostType().which2LabelText
        binding.edtPostDescription.hint = getPostType().commentLabelText
        // TYPE_NULL keeps the soft keyboard from opening on this field.
        binding.etDateOrTimeForWhich2.inputType = InputType.TYPE_NULL

        // The listener is attached before the edit state is restored, so checking a radio below
        // also sets whether the date field is shown.
        binding.radioGroupWhich2.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.radioLongTerm) {
                binding.ilWhenForWhich2.visibility = View.GONE
            } else {
                binding.ilWhenForWhich2.visibility = View.VISIBLE
                binding.ilWhenForWhich2.hint = getPostType().whenLabelText
            }
        }
        if(isEdit){
            // This comparison is exact, unlike the ground type match above.
            binding.radioLongTerm.isChecked = getPostType().which2SelectedValue==binding.radioLongTerm.text
            binding.radioSpecificDate.isChecked = getPostType().which2SelectedValue==binding.radioSpecificDate.text
            binding.etDateOrTimeForWhich2.setText(getPostType().whenSelectedSalue)
            dateValue = getPostType().whenSelectedSalue
        }
    }

    /**
     * This method is to sync the city's ground data from server into local database
     */
    fun syncGroundData(page: Long?, datetime: Long?, serverDatetime: Long?, city: City?) {
        // The dialog is created only when none exists, so later page requests reuse the first one.
        // A failure to show it is ignored and the sync still runs.
        if (progressDialog == null && !isFinishing) {
            try {
                progressDialog = Utils.showProgress(
                    this@LookingForPostActivity,
                    getString(R.string.loadin_ground_data),
                    false
                )
            } catch (e: Exception) {

            }
        }

        ApiCallManager.enqueue(
            "get_metadata",
            NorviRex.apiClient.getGround(Utils.udid(this@LookingForPostActivity), city!!.pkCityId, page, datetime, null, 5000), object :
                CallbackAdapter() {

                override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                    // On an error the progress is hidden and the ground view is still bound for
                    // the city, so the screen is not left waiting.
                    if (error != null) {
                        Utils.hideProgress(progressDialog)
                        Logger.d(error.message)

                        bindGroundView(city)
                        return
                    }
                    Logger.d("Cities", "response: " + response!!)

                    try {
                        val data = response.jsonArray

                        // A missing or empty array skips the insert, but paging is still checked
                        // below.
                        if (data != null && data.length() > 0) {
                            // One slot per ground, filled in order. For example, 3 grounds give 3
                            // ContentValues, inserted in a single call through the spread
                            // operator.
                            var valu = arrayOfNulls<ContentValues>(data.length())
                            for (i in 0 until data.length()) {
                                val ground = Ground(data.getJSONObject(i))
                                valu[i] = ground.getContentValue()
                            }
                            NorviRex.getApp().getDatabase().insert(GroundMaster.TABLE, *valu)
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    // Each page triggers the next request with that page's datetime, while
                    // serverDatetime passes through unchanged. Only the last page hides the
                    // progress, stores the sync time and binds the view.
                    if (response.hasPage() && response.getPage().hasNextPage()) {
                        syncGroundData(
                            response.getPage().getNextPage(),
                            response.getPage().getDatetime(),
                            serverDatetime,
                            city
                        )
                    } else {
                        Utils.hideProgress(progressDialog)
                        PreferenceUtil.getInstance(
                            this@LookingForPostActivity,
                            AppConstants.APP_PREF
                        )!!.putLong("sync_ground_date_time", response.getPage().getServerdatetime())
                        bindGroundView(city)
                    }
                }
            })
    }

    override fun onBackPressed() {
        // On the options list, or when editing, back closes the screen. Otherwise it returns from
        // the form to the options list.
        if (binding.recycleLookingOptions.visibility == View.VISIBLE ||isEdit) {
            super.onBackPressed()
        } else {
            binding.recycleLookingOptions.visibility = View.VISIBLE
            setTitle(getString(R.string.title_looking_for))
            binding.layMain.visibility=View.GONE
        }
    }

    /**
     * This method is to get the current location of device
     * */
    fun getDeviceLocation() {
        /**
         * Get the best and most recent location of the device, which may be null in rare
         * cases when a location is not available.
         */
        try {
            // lastLocation can complete with null, and then the picker is not opened.
            val locationResult = mFusedLocationProviderClient!!.lastLocation
            locationResult.addOnSuccessListener(this) { location ->
                if (location != null) {
                    mLastKnownLocation = location
                    Logger.d("Latitude: ${mLastKnownLocation?.latitude}")
                    Logger.d("Longitude: ${mLastKnownLocation?.longitude}")
                    // The picker opens only after a non-null location has arrived.
                    startPlacePicker()
                } else {
                    Logger.d("Current location is null. Using defaults.")
                }
            }
        } catch (e: Exception) {
            Logger.e("Exception: %s" + e.message)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION) {
            // grantResults is empty when the request is cancelled. Only the first result is
            // checked.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getDeviceLocation()
            }
        }
    }

    /**
     * This method is for to open place picker
     */
    fun startPlacePicker() {
        // With fine location granted, the autocomplete screen opens. Otherwise both fine and
        // coarse location are requested.
        if (ContextCompat.checkSelfPermission(
                this@LookingForPostActivity,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // Only these fields are filled in the returned Place. The address is read in
            // onActivityResult.
            val fieldsList = Arrays.asList(Place.Field.ID, Place.Field.ADDRESS, Place.Field.NAME, Place.Field.LAT_LNG, Place.Field.PHONE_NUMBER)
            val user = NorviRex.getApp().currentUser
            //Limit results to the user's country
            val shortName = NorviRex.getApp().database.getCountryShortName(user.countryId)
            // Construct a RectangularBounds object.
            RectangularBounds.newInstance(
                LatLng(20.5937,  78.9629),
                LatLng(20.5937, 78.9629) )
            //Bounds around the user's last known location
            if(mLastKnownLocation!=null)
                RectangularBounds.newInstance(
                    LatLng(
                        mLastKnownLocation!!.altitude,
                        mLastKnownLocation!!.longitude
                    ),
                    LatLng(
                        mLastKnownLocation!!.altitude,
                        mLastKnownLocation!!.longitude
                    )
                )
// Start the autocomplete intent.
            val intent = Autocomplete.IntentBuilder(
                AutocompleteActivityMode.FULLSCREEN, fieldsList
            ).setCountry(shortName).setTypesFilter(emptyList())
                .build(this)

            // The chosen place comes back to onActivityResult under PLACE_PICKER_REQUEST.
            startActivityForResult(intent, PLACE_PICKER_REQUEST)

        } else {
            ActivityCompat.requestPermissions(
                this@LookingForPostActivity,
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ),
                1
            )

        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results, other request codes and a null intent are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == PLACE_PICKER_REQUEST && data != null) {

            val place = Autocomplete.getPlaceFromIntent(data)
            Logger.d("Place --- $place")

            try {
                if (!place.address.isNullOrEmpty()) {
                    // Only the first comma-separated part is kept. For example, "Main Street,
                    // Springfield, State" gives "Main Street".
                    val area = place.address?.split(",")
                    binding.etAreaOrColony.text = area?.get(0) ?: ""
                    // Focus is cleared after the text is set programmatically.
                    binding.etAreaOrColony.clearFocus()
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    inner class SyncReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A finishing activity ignores the broadcast, so no views are touched.
            if (!isFinishing) {
                if (progressDialog != null)
                    progressDialog?.dismiss()

                // The where view is bound again once the sync broadcast arrives.
                bindWhereView()
            }
        }
    }

    fun onWhere2ViewFocusChange(view: View, b: Boolean) {

    }

    override fun onTimePicked(time: String) {

    }


}
