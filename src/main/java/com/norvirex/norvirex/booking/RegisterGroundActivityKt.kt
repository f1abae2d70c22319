package com.norvirex.norvirex.booking

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter
import android.widget.CheckBox
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityGroundRegistrationBinding
import com.norvirex.norvirex.model.City
import com.norvirex.norvirex.model.Media
import com.norvirex.norvirex.scorecard.MediaAdapter
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

/**
 * Registers a ground, or edits one ("extra_ground_id", with "extra_is_active"). The form holds
 * the ground's name, address, city, contacts, fees, boundary lengths, type, pitch types and
 * facilities; an existing ground is filled in by GroundDetailCallback. Saving goes to the
 * add-ground call; a new ground then goes on to its photos (CreateGroundCallback), an edited one
 * closes.
 */
class RegisterGroundActivityKt : BaseActivity() {

    /**
     * One choice of the pitch type and facility lists.
     */
    class GroundOption(var id: Int = 0, var text: String? = null, private var image: String? = null, var check: Boolean = false) {
        fun getImage(): String? = image
    }

    class GroundOptionAdapter(data: MutableList<GroundOption>) :
        BaseQuickAdapter<GroundOption, BaseViewHolder>(R.layout.raw_filter, data) {
        override fun convert(holder: BaseViewHolder, item: GroundOption) {
            holder.setText(R.id.tvName, item.text)
            val check = holder.getView<CheckBox>(R.id.cbFilterCheck)
            check?.isClickable = false
            check?.isChecked = item.check
        }
    }

    lateinit var binding: ActivityGroundRegistrationBinding
    val RQ_ADD_PHOTOS = 9

    var groundId: Int? = 0
    var isActive = 0
    var placeId: String? = ""
    var cityId = 0
    var latitude = 0.0
    var longitude = 0.0
    var cities = ArrayList<City>()
    var academyMedia = ArrayList<Media>()
    var facilitiesData = ArrayList<GroundOption>()
    var pitchTypes = ArrayList<GroundOption>()
    lateinit var mediaAdapter: MediaAdapter
    lateinit var facilitiesAdapter: GroundOptionAdapter
    lateinit var pitchTypeAdapter: GroundOptionAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomTheme()
        binding = ActivityGroundRegistrationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.register_ground_ecosystem, "")

        groundId = intent.getIntExtra("extra_ground_id", 0)
        // Callers pass the active flag as an Int or a Boolean.
        isActive = if (intent.extras?.get("extra_is_active") is Boolean) {
            if (intent.getBooleanExtra("extra_is_active", false)) 1 else 0
        } else {
            intent.getIntExtra("extra_is_active", 0)
        }

        binding.spinGroundType.adapter = ArrayAdapter(
            this, R.layout.raw_spinner_item, resources.getStringArray(R.array.ground_type)
        )
        setCityAdapter()

        mediaAdapter = MediaAdapter(R.layout.raw_media, academyMedia)
        mediaAdapter.bucket = "coaching_center/"
        binding.recycleAcademyPhoto.layoutManager = GridLayoutManager(this, 2)
        binding.recycleAcademyPhoto.isNestedScrollingEnabled = false
        binding.recycleAcademyPhoto.adapter = mediaAdapter
        binding.layPhotos.visibility = View.GONE

        facilitiesAdapter = GroundOptionAdapter(facilitiesData)
        pitchTypeAdapter = GroundOptionAdapter(pitchTypes)
        initOptionList(binding.recyclerViewFacilities, facilitiesAdapter, facilitiesData)
        initOptionList(binding.recyclerViewPitchType, pitchTypeAdapter, pitchTypes)
        getGroundOptions()

        binding.tvAddPhoto.setOnClickListener {
            val intent = Intent(this, ServicesImagesActivityKt::class.java)
            intent.putExtra("extra_academy_id", groundId)
            intent.putExtra("extra_place_id", placeId)
            intent.putExtra("city_id", cityId)
            intent.putExtra("extra_type_ID", 3)
            startActivityForResult(intent, RQ_ADD_PHOTOS)
        }
        binding.btnSave.setOnClickListener {
            if (validate()) {
                saveGround()
            }
        }
        binding.btnSaveCancel.setOnClickListener {
            finish()
        }
        binding.edtAboutAcademy.setPadding(10, 8, 10, 10)
        binding.edtAboutAcademy.setEditorHeight(100)

        if ((groundId ?: 0) > 0) {
            binding.btnSaveCancel.text = getString(R.string.save_for_later)
        }
    }

    private fun initOptionList(recyclerView: androidx.recyclerview.widget.RecyclerView, adapter: GroundOptionAdapter, data: ArrayList<GroundOption>) {
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.adapter = adapter
        recyclerView.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                data[position].check = !data[position].check
                adapter.notifyItemChanged(position)
            }
        })
    }

    /**
     * The pitch types and facilities a ground can list, as the ground filter gives them.
     */
    private fun getGroundOptions() {
        ApiCallManager.enqueue(
            "get_ground_options",
            NorviRex.apiClient.getBookingAppGroundFilterData(Utils.udid(this), NorviRex.getApp().accessToken),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (isFinishing) {
                        return
                    }
                    if (err != null) {
                        Logger.d("getBookingAppGroundFilterData err $err")
                    } else {
                        val jsonObject = response?.jsonObject
                        fillOptions(pitchTypes, jsonObject?.optJSONArray("pitch_types"))
                        fillOptions(facilitiesData, jsonObject?.optJSONArray("facilities"))
                    }
                    pitchTypeAdapter.notifyDataSetChanged()
                    facilitiesAdapter.notifyDataSetChanged()
                    binding.tvAvailablePitchTitle.visibility = if (pitchTypes.isEmpty()) View.GONE else View.VISIBLE
                    binding.tvFacilitiesTitle.visibility = if (facilitiesData.isEmpty()) View.GONE else View.VISIBLE
                    // An edited ground is read once the lists are there, so its choices can be checked.
                    if ((groundId ?: 0) > 0) {
                        getGroundDetail()
                    }
                }
            })
    }

    private fun fillOptions(list: ArrayList<GroundOption>, array: org.json.JSONArray?) {
        list.clear()
        if (array == null) {
            return
        }
        for (i in 0 until array.length()) {
            val item = array.optJSONObject(i) ?: continue
            val id = item.optInt("id", -1)
            if (id >= 0) {
                list.add(GroundOption(id, item.optString("text"), item.optString("image"), false))
            }
        }
    }

    private fun getGroundDetail() {
        val dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue(
            "get_ground_detail",
            NorviRex.apiClient.getGroundDetail(Utils.udid(this), NorviRex.getApp().accessToken, groundId ?: 0, 0.0, 0.0, isActive),
            GroundDetailCallback(dialog, this)
        )
    }

    private fun setCityAdapter() {
        cities = NorviRex.getApp().database.cities
        val names = Array(cities.size) { cities[it].cityName }
        val adapter = ArrayAdapter(this, R.layout.raw_autocomplete_city_item, names)
        binding.atCity.threshold = 2
        binding.atCity.setAdapter(adapter)
        binding.atCity.setOnItemClickListener { _, _, position, _ ->
            for (city in cities) {
                if (adapter.getItem(position).equals(city.cityName, ignoreCase = true)) {
                    cityId = city.pkCityId
                    break
                }
            }
        }
    }

    private fun validate(): Boolean {
        if (TextUtils.isEmpty(binding.etAcademyName.text.toString().trim())) {
            binding.ilAcademyName.error = getString(R.string.error_please_enter_name)
            binding.etAcademyName.requestFocus()
            return false
        }
        if (TextUtils.isEmpty(binding.etAcademyAddress.text.toString().trim())) {
            binding.ilAcademyAddress.error = getString(R.string.error_please_enter_location)
            binding.etAcademyAddress.requestFocus()
            return false
        }
        if (TextUtils.isEmpty(binding.atCity.text.toString().trim()) || cityId == 0) {
            binding.ilCity.error = getString(R.string.error_Please_enter_city_town)
            binding.atCity.requestFocus()
            return false
        }
        if (TextUtils.isEmpty(binding.etContactName.text.toString().trim())) {
            binding.ilContactName.error = getString(R.string.error_please_enter_contact_person)
            binding.etContactName.requestFocus()
            return false
        }
        if (!Utils.isValidMobileNumber(binding.etAcademyNumber.text.toString())) {
            binding.ilAcademyNumber.error = getString(R.string.error_please_enter_phone_number)
            binding.etAcademyNumber.requestFocus()
            return false
        }
        return true
    }

    private fun checkedIds(list: ArrayList<GroundOption>): JsonArray {
        val ids = JsonArray()
        list.filter { it.check }.forEach { ids.add(it.id) }
        return ids
    }

    /**
     * The same fields GroundDetailCallback reads back; the ground id only when editing.
     */
    private fun saveGround() {
        val params = JsonObject()
        if ((groundId ?: 0) > 0) {
            params.addProperty("ground_id", groundId)
        }
        params.addProperty("name", binding.etAcademyName.text.toString().trim())
        params.addProperty("address", binding.etAcademyAddress.text.toString().trim())
        params.addProperty("place_id", placeId)
        params.addProperty("city_id", cityId)
        params.addProperty("ground_type", binding.spinGroundType.selectedItem?.toString())
        params.addProperty("primary_mobile", binding.etAcademyNumber.text.toString().trim())
        params.addProperty("secondary_mobile", binding.etAcademyNumber2.text.toString().trim())
        params.addProperty("contact_person_name", binding.etContactName.text.toString().trim())
        params.addProperty("email", binding.etAcademyEmail.text.toString().trim())
        params.addProperty("other_facilities", binding.edtAboutAcademy.html)
        params.addProperty("min_fees", binding.etMinFees.text.toString().trim())
        params.addProperty("max_fees", binding.etMaxFees.text.toString().trim())
        params.addProperty("shortest_boundary_length", binding.etShortestLength.text.toString().trim())
        params.addProperty("longest_boundary_length", binding.etLongestLength.text.toString().trim())
        params.addProperty("latitude", latitude)
        params.addProperty("longitude", longitude)
        params.add("facilities", checkedIds(facilitiesData))
        params.add("pitch_types", checkedIds(pitchTypes))

        val dialog = Utils.showProgress(this, getString(R.string.creating_academy), false)
        val call = NorviRex.apiClient.addUpdateGround(Utils.udid(this), NorviRex.getApp().accessToken, params)
        if ((groundId ?: 0) > 0) {
            ApiCallManager.enqueue("add_update_ground", call, object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    Utils.hideProgress(dialog)
                    if (err != null) {
                        showBottomErrorBar(err.message)
                        return
                    }
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            })
        } else {
            ApiCallManager.enqueue("add_update_ground", call, CreateGroundCallback(dialog, this))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == RQ_ADD_PHOTOS && resultCode == Activity.RESULT_OK) {
            finish()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            Utils.hideSoftKeyboard(this)
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
