package com.norvirex.norvirex.lookingfor

import android.app.ProgressDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.widget.ArrayAdapter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.DateTimePicker
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.view.AutoCompleteTextView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.MetaDataIntentJobService
import com.norvirex.norvirex.MultiLingualBaseActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.ActivityLookingForPostBinding
import com.norvirex.norvirex.lookingfor.model.LookingForTypeData
import com.norvirex.norvirex.model.City
import com.norvirex.norvirex.model.Ground
import com.orhanobut.logger.Logger

class LookingForPostActivity : MultiLingualBaseActivity(), DateTimePicker.DateTimePickerListener {
    /**
     * Receives the metadata sync broadcast and rebinds the city view
     */
    inner class SyncReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {

            // Views and the dialog are not touched once the activity is finishing.
            if (!isFinishing) {
                if (progressDialog != null) {
                    progressDialog?.dismiss()
                }
                // If the city table is still empty after the sync, this enqueues another sync and
                // shows a new progress dialog.
                bindWhereView()
            }
        }
    }

    /**
     * This method is used to bind the city where
     */
    fun bindWhereView() {
        binding!!.layWhere.visibility = View.VISIBLE
        binding!!.ilWhere.hint = postType!!.whereLabelText
        binding!!.tvCityLimit.visibility = View.GONE
        binding!!.tvCityLimit.text = getString(R.string.choose_location_limit_msg, maxCities.toString())
        val city = NorviRex.getApp().database.cities
        cities = city
        if (cities != null && cities!!.size == 0) {
            val pref = PreferenceUtil.getInstance(this@LookingForPostActivity, AppConstants.APP_PREF)!!
            // The saved metadata sync time is zeroed before the sync service is enqueued.
            pref.putLong("sync_date_time", 0L)
            val metaDataIntent = Intent(this@LookingForPostActivity, MetaDataIntentJobService::class.java)
            MetaDataIntentJobService.enqueueWork(this@LookingForPostActivity, metaDataIntent)
            progressDialog = Utils.showProgress(this@LookingForPostActivity, getString(R.string.loadin_meta_data), false)
            // Registers only once per bind cycle. onPause unregisters the receiver and nulls it,
            // so a later bind can register again.
            if (receiver == null) {
                receiver = SyncReceiver()
                LocalBroadcastManager.getInstance(this@LookingForPostActivity).registerReceiver(receiver!!, IntentFilter("intent_action_metadata_sync"))
            }
        } else {
            Logger.d("city size " + cities!!.size)
            val name = arrayOfNulls<String>(cities!!.size)
            for (i in cities!!.indices) {
                name[i] = cities!![i].cityName
            }
            cityAdapter = ArrayAdapter(this@LookingForPostActivity, R.layout.raw_autocomplete_city_item, name)
            // A threshold of 0, plus the focus and click listeners, opens the full list without
            // any typing.
            binding!!.atWhere.threshold = 0
            binding!!.atWhere.setAdapter(cityAdapter)
            binding!!.atWhere.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus -> (view as AutoCompleteTextView).showDropDown() }
            binding!!.atWhere.setOnClickListener { view -> (view as AutoCompleteTextView).showDropDown() }
            var whereCity: City? = null
            if (isEdit) {
                var whereCityList = ""
                // Each city is matched at most once, because the break leaves the inner loop.
                // Names are joined in the order of the cities list, not the saved order. For
                // example, saved values ["5","2"] with city 2 listed before city 5 give "<city 2>,
                // <city 5>", and whereCity ends as city 5, the last match.
                for (i in cities!!.indices) {
                    for (j in postType!!.whereSelectedSalue!!.indices) {
                        if (cities!![i].pkCityId == postType!!.whereSelectedSalue!![j].toInt()) {
                            whereCity = cities!![i]
                            whereCityList = if (Utils.isEmptyString(whereCityList)) {
                                cities!![i].cityName
                            } else {
                                "$whereCityList, ${cities!![i].cityName}"
                            }
                            break
                        }
                    }
                }

                if (!Utils.isEmptyString(whereCityList)) binding!!.atWhere.setText(whereCityList)

                // Ground data is synced only for type ids 3, 6, 7, 8 and 9. It uses the last
                // matched city.
                if (whereCity != null && (postType!!.typeId == 3 || postType!!.typeId == 6 || postType!!.typeId == 7 || postType!!.typeId == 8 || postType!!.typeId == 9)) {
                    val pref = PreferenceUtil.getInstance(this@LookingForPostActivity, AppConstants.APP_PREF)!!
                    // Passes the saved ground sync time, or 0 when none was stored.
                    syncGroundData(null, null, pref.getLong("sync_ground_date_time", 0), whereCity!!)
                }
            } else {
                // A new post defaults to the current user's city. Nothing is prefilled when that
                // city is not in the local table.
                val currentCity = NorviRex.getApp().database.getCityFromCityId(NorviRex.getApp().currentUser.getCityId())
                if (currentCity != null) {
                    Logger.d("city id " + currentCity.cityName)
                    binding!!.atWhere.setText(currentCity.cityName)
                    if (postType!!.typeId == 3 || postType!!.typeId == 6 || postType!!.typeId == 7 || postType!!.typeId == 8 || postType!!.typeId == 9) {
                        val pref = PreferenceUtil.getInstance(this@LookingForPostActivity, AppConstants.APP_PREF)!!
                        syncGroundData(null, null, pref.getLong("sync_ground_date_time", 0), currentCity)
                    }
                }
            }
        }
    }

    lateinit var binding: ActivityLookingForPostBinding
    var isEdit = false
    var postType: LookingForTypeData? = null
    var progressDialog: ProgressDialog? = null
    var cities: ArrayList<City>? = ArrayList()
    var maxCities = 1
    var receiver: SyncReceiver? = null
    var cityAdapter: ArrayAdapter<String?>? = null
    var groundAdapter: ArrayAdapter<String?>? = null
    var grounds: ArrayList<Ground>? = ArrayList()

    /**
     * This method is used to bind ground list
     * @param city is the selected city
     */
    fun bindGroundView(city: City?) {
        if (city != null) {
            binding!!.ilGround.visibility = View.VISIBLE
            binding!!.ilGround.hint = postType!!.groundLabelText
            grounds = NorviRex.getApp().database.getGrounds(city.pkCityId)
            Logger.d("grounds size " + grounds!!.size)
            val name = arrayOfNulls<String>(grounds!!.size)
            for (i in grounds!!.indices) {
                name[i] = grounds!![i].groundName
            }
            groundAdapter = ArrayAdapter(this@LookingForPostActivity, R.layout.raw_autocomplete_city_item, name)
            binding!!.atGround.threshold = 0
            binding!!.atGround.setAdapter(groundAdapter)
            binding!!.atGround.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus -> (view as AutoCompleteTextView).showDropDown() }
            binding!!.atGround.setOnClickListener { view -> (view as AutoCompleteTextView).showDropDown() }
            if (isEdit) {
                // Only the first saved ground is restored. Ids of 0 or below leave the field
                // empty.
                if (postType!!.groundSelectedValue!!.isNotEmpty()) {
                    if (postType!!.groundSelectedValue!![0].toInt() > 0) {
                        binding!!.atGround.text = NorviRex.getApp().database.getGroundFromId(postType!!.groundSelectedValue!![0].toInt())
                    }
                }
            }
        }
    }

    /**
     * The receiver is removed on pause, so a sync broadcast sent while paused is not received
     * here.
     */
    override fun onPause() {
        super.onPause()
        if (receiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver!!)
            receiver = null
        }
    }

}
