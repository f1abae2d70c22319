/*
 * Runs the location step of creating or editing a marketplace post: it reads the post request,
 * setting data, edit flags and media list from intent extras and lets the user pick cities from an
 * autocomplete fed by the local city database. If that database is empty, it starts a metadata
 * sync and waits for a local broadcast before building the autocomplete. Each picked city, and in
 * edit mode the post's existing cities, is resolved through a server call whose returned City
 * objects are added to selectedLocations and shown in a RecyclerView. Next forwards the request
 * with comma-joined city IDs to ActivityBuyersContactKt. Cancel or the plan-upgrade action instead
 * saves the post through the add or update API, then uploads local media one item at a time before
 * finishing with a result.
 */
package com.norvirex.norvirex.marketplace

import android.app.Activity
import android.app.Dialog
import android.app.ProgressDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableString
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter

import androidx.core.content.res.ResourcesCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.flashbar.Flashbar
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.util.showBottomWarningBar
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.MetaDataIntentJobService
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.request.AddMarketPlaceDateRequestKt
import com.norvirex.norvirex.api.request.ProgressRequestBody
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityChooseCategoryBinding
import com.norvirex.norvirex.marketplace.adapter.PostLocationsAdapterKt
import com.norvirex.norvirex.marketplace.model.MarketPlaceDetailsData
import com.norvirex.norvirex.marketplace.model.SettingData
import com.norvirex.norvirex.model.City
import com.norvirex.norvirex.model.Media
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

import java.io.File
import java.util.ArrayList

import org.json.JSONArray
import org.json.JSONException

import retrofit2.Call

class ActivityChooseLocationKt : BaseActivity() {
    /**
     * Request code for the buyers-contact screen; onActivityResult finishes this screen too when
     * that screen returns RESULT_OK with this code.
     */
    private val REQUEST_ADD_UPDATE_POST = 3
    lateinit var binding: ActivityChooseCategoryBinding
    var cityAdapter: ArrayAdapter<String>? = null
    /**
     * Full city list from the local database; autocomplete picks are mapped back to a City by
     * comparing names, not by index.
     */
    var cities: ArrayList<City>? = arrayListOf()
    /**
     * Cities chosen so far; getActiveUserOfCity appends to it, and validate, getSelectedCityIds
     * and getSelectedCities read it.
     */
    var selectedLocations: ArrayList<City>? = arrayListOf()
    var locationAdapter: PostLocationsAdapterKt? = null
    /**
     * Blocking dialog shown only while waiting for the metadata sync; separate from dialog, which
     * covers network calls.
     */
    var progressDialog: ProgressDialog? = null
    /**
     * Progress dialog shared by the city lookup, save and media-upload calls; each callback hides
     * it through Utils.hideProgress.
     */
    var dialog: Dialog? = null
        private set
    var isEditMode: Boolean? = false
    /**
     * Non-null only while registered: onPause unregisters it and sets it back to null, so the null
     * check doubles as an "is registered" flag.
     */
    private var receiver: SyncReceiver? = null
    /**
     * Media still waiting to be processed; checkIsUploadMedia consumes it from the front, so it
     * shrinks as uploads succeed.
     */
    var mediaList: ArrayList<Media>? = arrayListOf()
    var isShowUpgrade: Boolean? = false
    /**
     * Set only by the upgrade action in the limit warning; checkIsUploadMedia then returns
     * is_upgrade_plan and the post ID instead of showing a toast.
     */
    var isPlanUpgrade: Boolean = false

    private var settingData: SettingData? = null
    /**
     * Request carried between screens and mutated here: cityIds, isDraft, isPublish and, in edit
     * mode, marketPlaceId are written before it is sent or forwarded.
     */
    var addMarketPlaceDateRequestKt: AddMarketPlaceDateRequestKt? = null
        private set
    private var marketPlaceDetails: MarketPlaceDetailsData? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before initControl and bindWidgetEventHandler, because both touch
        // its views.
        binding = ActivityChooseCategoryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // Assigning title goes through the overridden setTitle below, which styles the action bar
        // title.
        title = getString(R.string.title_choose_location)
        initControl()
        bindWidgetEventHandler()
    }

    fun initControl() {
        if (intent != null && intent.hasExtra("market_place_setting_data")) {
            settingData = intent.extras?.get("market_place_setting_data") as SettingData?
        }
        if (intent != null && intent.hasExtra("add_post_request")) {
            addMarketPlaceDateRequestKt =
                intent.extras?.get("add_post_request") as AddMarketPlaceDateRequestKt?
        }
        if (intent != null && intent.hasExtra("is_upgrade_plan")) {
            isShowUpgrade = intent.extras?.getBoolean("is_upgrade_plan", false)
        }
        val mLayoutManagerTag = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.rvCategory.layoutManager = mLayoutManagerTag
        binding.ilCity.visibility = View.VISIBLE
        binding.tvTitle.text = getString(R.string.choose_location_header)
        // Falls back to "3" in the message when the settings give no citySelectionLimit, matching
        // the numeric fallback of 3 used by the click handler.
        settingData?.let {
            binding.tvCategoryLimit.text = (getString(
                R.string.choose_location_limit_msg,
                it.citySelectionLimit ?: "3"
            ))
        }
        // The autocomplete adapter is built before edit data is read; the edit preload below fills
        // the selected list through the network, not through this adapter.
        setAdapterForCityTown()
        if (intent != null && intent.hasExtra("market_place_data")) {
            marketPlaceDetails =
                intent.extras?.get("market_place_data") as MarketPlaceDetailsData?
        }
        if (intent != null && intent.hasExtra("is_tournament_edit")) {
            isEditMode =
                intent.extras?.getBoolean("is_tournament_edit")
        }
        // In edit mode the post's existing cities are preloaded by sending their comma-joined IDs
        // to the same lookup used for single picks.
        if (isEditMode!! && marketPlaceDetails != null && marketPlaceDetails?.cities!!.isNotEmpty()) {
            val cityIds = getCityIds()
            getActiveUserOfCity(cityIds)
        }
        if (intent != null && intent.hasExtra("image_list")) {
            // Only this mediaList copy is drained by the upload chain; the Next button re-reads
            // image_list from the intent instead.
            mediaList = intent.extras?.get("image_list") as ArrayList<Media>?
        }
    }

    /**
     * With an empty city table, it resets sync_date_time to 0, enqueues MetaDataIntentJobService,
     * shows a non-cancelable progress dialog and listens for the sync broadcast, whose receiver
     * calls this method again. Otherwise it builds the name adapter, and suggestions appear after
     * two typed characters because of threshold 2.
     */
    fun setAdapterForCityTown() {
        cities = NorviRex.getApp().database.cities
        if (cities!!.size == 0) {
            var preference = PreferenceUtil.getInstance(this, AppConstants.APP_PREF)
            preference.putLong("sync_date_time", 0)

            MetaDataIntentJobService.enqueueWork(
                this,
                Intent(this, MetaDataIntentJobService::class.java)
            )
            progressDialog = Utils.showProgress(this, getString(R.string.loadin_meta_data), false)
            // Skips registering when a receiver is already active, so a second pass from
            // SyncReceiver with a still-empty table does not register twice.
            if (receiver == null) {
                registerSyncReceiver()
            }
        } else {
            cityAdapter = ArrayAdapter<String>(
                this,
                R.layout.raw_autocomplete_city_item,
                cities!!.map { it.cityName }.toTypedArray()
            )
            binding.atCity.threshold = 2
            binding.atCity.setAdapter(cityAdapter)
        }
    }

    /**
     * Only broadcasts with action intent_action_metadata_sync sent through LocalBroadcastManager
     * reach this receiver; system-wide broadcasts do not.
     */
    private fun registerSyncReceiver() {
        receiver = SyncReceiver()
        var intentFilter = IntentFilter("intent_action_metadata_sync")
        val localBroadcastManager = LocalBroadcastManager.getInstance(this)
        localBroadcastManager.registerReceiver(receiver!!, intentFilter)
    }

    override fun onPause() {
        super.onPause()
        if (receiver != null) {
            val localBroadcastManager = LocalBroadcastManager.getInstance(this)
            localBroadcastManager.unregisterReceiver(receiver!!)
            receiver = null
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs only when the sync dialog is still up and the receiver was removed in onPause.
        // If the table is still empty, the app listens again. If the sync finished while paused,
        // the broadcast was missed, so it dismisses the dialog and builds the adapter directly.
        if (progressDialog != null && progressDialog!!.isShowing && receiver == null) {
            if (NorviRex.getApp().database.cities.size == 0) {
                registerSyncReceiver()
            } else {
                progressDialog?.dismiss()
                setAdapterForCityTown()
            }
        }
    }

    /**
     * Joins the IDs of the post's existing cities with commas, for example IDs 5, 9 and 12 give
     * "5,9,12"; with no details or an empty list it returns "", which getActiveUserOfCity treats
     * as nothing to load.
     */
    fun getCityIds(): String {
        var cityIds = ""
        if (marketPlaceDetails?.cities != null && marketPlaceDetails?.cities!!.isNotEmpty()) {
            for (i in 0 until marketPlaceDetails?.cities!!.size) {
                if (cityIds.isNullOrBlank()) {
                    cityIds = marketPlaceDetails?.cities!![i].pkCityId.toString()
                } else {
                    cityIds += "," + marketPlaceDetails?.cities!![i].pkCityId.toString()
                }
            }
        }
        return cityIds
    }

    fun bindWidgetEventHandler() {
        binding.btnNext.setOnClickListener {
            // validate passes only with at least one selected location; otherwise the
            // minimum-selection error bar is shown.
            if (validate()) {
                try {
                    FirebaseHelper.getInstance(this)
                        .logEvent("market_add_post_location_next_click", "locations", getSelectedCities())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // The city IDs are written into the request before it is put into the intent, so
                // the next screen receives the current selection.
                addMarketPlaceDateRequestKt!!.cityIds = getSelectedCityIds()
                Intent(this, ActivityBuyersContactKt::class.java).also {
                    it.putExtra("add_post_request", addMarketPlaceDateRequestKt)
                    it.putExtra("market_place_setting_data", settingData)
                    it.putParcelableArrayListExtra(
                        "image_list",
                        intent.extras?.get("image_list") as ArrayList<Parcelable>?
                    )
                    it.putExtra("seller_info", intent.extras?.get("seller_info") as Parcelable?)
                    // Edit data is forwarded only in edit mode, so the next screen sees the same
                    // edit state this one received.
                    if (isEditMode!!) {
                        it.putExtra("market_place_data", marketPlaceDetails)
                        it.putExtra("is_tournament_edit", isEditMode!!)
                    }
                    // The result of the next screen is handled in onActivityResult, which closes
                    // this screen as well.
                    startActivityForResult(it, REQUEST_ADD_UPDATE_POST)
                    Utils.activityChangeAnimationSlide(this, true)
                }
            } else {
                this.showBottomErrorBar(
                    "",
                    getString(R.string.city_minimum_selection_limit)
                )
            }
        }

        binding.btnCancel.setOnClickListener {
            onCancelPressed()
        }

        // The position indexes the adapter's current filtered list, so getItem(position) returns
        // the tapped name. Under the limit, the first City with that name, compared ignoring case,
        // is checked for duplicates and then resolved by ID on the server. At or over the limit, a
        // warning bar is shown instead.
        binding.atCity!!.onItemClickListener =
            AdapterView.OnItemClickListener { adapterView, v, position, id ->
                if ((selectedLocations!!.size) < ((settingData?.citySelectionLimit ?: 3))) {
                    for (city in cities!!) {
                        if (cityAdapter!!.getItem(position)!!
                                .equals(city.cityName, ignoreCase = true)
                        ) {
                            // Duplicate detection relies on City's equality; a repeat pick shows
                            // an error and stops before any network call.
                            if (selectedLocations!!.contains(city)) {
                                this.showBottomErrorBar(
                                    "",
                                    getString(R.string.already_city_added, city.cityName)
                                )
                                Utils.hideSoftKeyboard(this)
                                return@OnItemClickListener
                            }
                            getActiveUserOfCity(city.pkCityId.toString())
                            // Stops at the first matching name, so cities sharing a name never
                            // trigger more than one lookup per tap.
                            break
                        }
                    }
                } else {
                    val negativeAction =
                        Flashbar.OnActionTapListener { bar -> bar.dismiss() }

                    // Marks the upgrade path and saves the post at once through addPostToDraft, so
                    // the result intent carries is_upgrade_plan and the post ID.
                    val positiveAction = Flashbar.OnActionTapListener { bar ->
                        isPlanUpgrade = true
                        try {
                            FirebaseHelper.getInstance(this)
                                .logEvent("upgrade_market_plan", "field", "Location")
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        addPostToDraft()
                    }
                    Utils.hideSoftKeyboard(this)
                    // The upgrade prompt appears only when the request's planId is not 2 and the
                    // caller passed is_upgrade_plan true; otherwise only the plain limit message
                    // is shown.
                    if (addMarketPlaceDateRequestKt?.planId != 2 && isShowUpgrade!!) {
                        this.showBottomWarningBar("", getString(
                                R.string.choose_location_limit_msg_upgrade_plan,
                                settingData?.citySelectionLimit ?: "3"
                            ),
                            getString(R.string.upgrade).uppercase(),
                            positiveAction, getString(
                                R.string.not_now
                            ).uppercase(), negativeAction
                        )
                    } else {
                        this.showBottomWarningBar("", getString(
                                R.string.choose_location_limit_msg,
                                settingData?.citySelectionLimit ?: "3"
                            )
                        )
                    }
                }
            }

        // Plain item taps are ignored; only child clicks on imgDeleteLocation act, opening the
        // remove confirmation for that row.
        binding.rvCategory.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {

            }

            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                super.onItemChildClick(adapter, view, position)
                when (view.id) {
                    R.id.imgDeleteLocation -> {
                        val cityName = (locationAdapter!!.data[position]).cityName
                        showRemoveConfirmation(position, cityName)
                    }
                }
            }
        })
    }

    /**
     * Joins selected city IDs with commas in selection order, for example IDs 4 and 7 give "4,7";
     * an empty selection gives "".
     */
    fun getSelectedCityIds(): String {
        var selectedCities = ""
        for (i in 0 until selectedLocations!!.size) {
            if (selectedCities.isNullOrBlank()) {
                selectedCities += selectedLocations!![i].pkCityId.toString()
            } else {
                selectedCities += "," + selectedLocations!![i].pkCityId
            }
        }
        return selectedCities
    }

    /**
     * Same joining as getSelectedCityIds but with city names; the result is used only as an
     * analytics event parameter.
     */
    fun getSelectedCities(): String {
        var selectedCities = ""
        for (i in 0 until selectedLocations!!.size) {
            if (selectedCities.isNullOrBlank()) {
                selectedCities += selectedLocations!![i].cityName.toString()
            } else {
                selectedCities += "," + selectedLocations!![i].cityName
            }
        }
        return selectedCities
    }

    fun showRemoveConfirmation(position: Int, cityName: String) {
        // Removal happens only when btnAction is tapped. The position is the one captured when the
        // dialog opened.
        val positiveButtonClick = View.OnClickListener { v ->
            when (v.id) {
                R.id.btnAction -> {
                    // remove the city from the selected list
                    locationAdapter!!.let {
                        it.data.removeAt(position)
                        // Animates the single removal while rows remain, and does a full refresh
                        // once the list becomes empty.
                        if (it.data.size > 0) {
                            it.notifyItemRemoved(position)
                        } else {
                            it.notifyDataSetChanged()
                        }
                    }
                }
            }
        }

        Utils.showAlertNew(
            this@ActivityChooseLocationKt, getString(R.string.remove),
            getString(R.string.remove_city_confirmation, cityName), "", true, 1,
            getString(R.string.btn_remove), getString(R.string.btn_cancel),
            positiveButtonClick, false
        )
    }

    /**
     * Back leaves with a slide animation and no save prompt; only the cancel button goes through
     * the draft confirmation.
     */
    override fun onBackPressed() {
        Utils.finishActivitySlide(this)
    }

    fun onCancelPressed() {
        try {
            FirebaseHelper.getInstance(this)
                .logEvent("market_add_post_cancel", "cancelledFrom", ActivityChooseLocationKt::class.java.simpleName)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        showDraftConfirmation()
    }

    /**
     * For an active post in edit mode, it asks to save changes and keeps the post's existing
     * isDraft and isPublish values. For every other case (new post, inactive post or missing
     * data), it offers save as draft with isDraft 1 and isPublish 0. The dialog's cancel button
     * (discard) finishes with RESULT_OK and no data.
     */
    fun showDraftConfirmation() {
        val positiveButtonClick = View.OnClickListener { v ->
            when (v.id) {
                R.id.btnAction -> {
                    var isCheck = false
                    if (isEditMode!!) {
                        if (marketPlaceDetails?.marketPlaceData != null) {
                            if (marketPlaceDetails?.marketPlaceData!!.isActive == 1) {
                                addMarketPlaceDateRequestKt!!.isDraft =
                                    marketPlaceDetails?.marketPlaceData!!.isDraft
                                addMarketPlaceDateRequestKt!!.isPublish =
                                    marketPlaceDetails?.marketPlaceData!!.isPublish
                                isCheck = true
                            }
                        }
                    }
                    // isCheck stays false for new posts, inactive posts or missing post data, so
                    // all of those are saved as drafts.
                    if (!isCheck) {
                        addMarketPlaceDateRequestKt!!.isDraft = 1
                        addMarketPlaceDateRequestKt!!.isPublish = 0
                    }
                    addMarketPlace()
                    try {
                        FirebaseHelper.getInstance(this).logEvent("market_add_post_save_as_draft")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                R.id.btnCancel -> {
                    setResult(RESULT_OK)
                    Utils.finishActivitySlide(this)
                }
            }
        }

        // Mirrors the check inside the click handler: the dialog text and the flags applied on
        // confirm are chosen by the same active-post test.
        if (isEditMode!!) {
            if (marketPlaceDetails?.marketPlaceData != null) {
                if (marketPlaceDetails?.marketPlaceData!!.isActive == 1) {
                    Utils.showAlertNew(
                        this,
                        getString(R.string.save_changes),
                        getString(R.string.active_post_changes_apply),
                        "",
                        true,
                        3,
                        getString(R.string.yes_i_am_sure),
                        getString(R.string.btn_cancel),
                        positiveButtonClick,
                        false
                    )

                    return
                }
            }
        }
        Utils.showAlertNew(
            this,
            getString(R.string.save_as_draft_title),
            getString(R.string.draft_post_msg),
            "",
            true,
            3,
            getString(R.string.btn_save_draft),
            getString(R.string.btn_discard),
            positiveButtonClick,
            false
        )
    }

    /**
     * Applies the same flag rules as showDraftConfirmation without a dialog; an active edited post
     * keeps its own draft and publish state, and anything else becomes a draft.
     */
    fun addPostToDraft() {
        if (isEditMode!!) {
            if (marketPlaceDetails?.marketPlaceData != null) {
                if (marketPlaceDetails?.marketPlaceData!!.isActive == 1) {
                    addMarketPlaceDateRequestKt!!.isDraft =
                        marketPlaceDetails?.marketPlaceData!!.isDraft
                    addMarketPlaceDateRequestKt!!.isPublish =
                        marketPlaceDetails?.marketPlaceData!!.isPublish
                    addMarketPlace()
                    return
                }
            }
        }
        addMarketPlaceDateRequestKt!!.isDraft = 1
        addMarketPlaceDateRequestKt!!.isPublish = 0
        addMarketPlace()
    }

    fun validate(): Boolean {
        var isValid = true

        if (selectedLocations == null || selectedLocations!!.isEmpty()) {
            isValid = false
        }
        return isValid
    }

    /**
     * Returns early for null or blank IDs, so an edit post without cities makes no call. The
     * server response is read as a JsonArray of city objects. Each is built into a City and
     * appended only if not already selected. The list adapter is created on the first result and
     * refreshed after that. The autocomplete text is then cleared for the next pick.
     */
    fun getActiveUserOfCity(cityIds: String?) {
        if (cityIds == null || cityIds.isNullOrBlank()) {
            return
        }

        dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue(
            "getCityWithActiveUsers", NorviRex.apiClient.getCityWithActiveUsers(
                Utils.udid(this),
                NorviRex.getApp().accessToken, cityIds
            ),
            object : CallbackAdapter() {

                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (err != null) {
                        Utils.hideProgress(dialog)
                        Logger.d("err $err")
                        this@ActivityChooseLocationKt.showBottomErrorBar(err.message)
                        return
                    }
                    Utils.hideProgress(dialog)
                    val jsonArray = response!!.data as JsonArray
                    Logger.d("getCityWithActiveUsers $jsonArray")

                    try {
                        // The Gson array is re-parsed as an org.json JSONArray because City is
                        // built from a JSONObject; a parse failure is only printed, leaving the
                        // selection unchanged.
                        val converJSonArray = JSONArray(jsonArray.toString())
                        for (i in 0 until converJSonArray.length()) {
                            val selectedCity = City(converJSonArray.optJSONObject(i))
                            if (!selectedLocations!!.contains(selectedCity)) {
                                selectedLocations!!.add(selectedCity)
                            }
                        }

                        // The adapter is created lazily on the first successful lookup, so before
                        // any city is loaded the RecyclerView has no adapter.
                        if (locationAdapter == null) {
                            locationAdapter =
                                PostLocationsAdapterKt(R.layout.raw_post_selected_location, selectedLocations!!)
                            binding.rvCategory.adapter = locationAdapter
                        } else {
                            locationAdapter?.notifyDataSetChanged()
                        }
                        binding.atCity.setText("")
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * Does nothing when no request was passed in. cityIds is refreshed from the current selection,
     * then the update endpoint is used in edit mode, after copying the existing post ID into the
     * request, and the add endpoint otherwise. On success, the post ID feeds the media upload
     * chain.
     */
    fun addMarketPlace() {
        addMarketPlaceDateRequestKt?.let {
            it.cityIds = getSelectedCityIds()

            dialog = Utils.showProgress(this, true)
            var call: Call<JsonObject>? = null
            if (isEditMode!!) {
                if (isEditMode!!) {
                    marketPlaceDetails?.marketPlaceData?.let { data ->
                        it.marketPlaceId = data.marketPlaceId
                    }
                }
                call = NorviRex.apiClient.updateMarketPlacePost(
                    Utils.udid(this), NorviRex.getApp().accessToken,
                    it
                )
            } else {
                call = NorviRex.apiClient.addMarketPlacePost(
                    Utils.udid(this), NorviRex.getApp().accessToken,
                    it
                )
            }
            ApiCallManager.enqueue("getAddMarketPlacePost", call, object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (err != null) {
                        Utils.hideProgress(dialog)
                        Logger.d("addMarketPlacePost err $err")
                        this@ActivityChooseLocationKt.showBottomErrorBar(err.message)
                        return
                    }
                    Utils.hideProgress(dialog)

                    try {
                        val responseJson = response!!.jsonObject
                        // Edit mode reuses the ID copied into the request above; a new post reads
                        // market_place_id from the response, and optInt gives 0 if it is absent.
                        var marketPlaceId = if (isEditMode!!)
                            addMarketPlaceDateRequestKt!!.marketPlaceId!!
                        else
                            responseJson.optInt("market_place_id")
                        checkIsUploadMedia(marketPlaceId)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            })
        }
    }

    /**
     * Processes mediaList recursively from its head. An empty list hides progress, builds the
     * result intent, and finishes. A head with a null URL or a URL containing "http" is dropped
     * without uploading. Any other head is uploaded as a local file, and the success callback
     * removes it and recurses. Example: [remote, localA, localB] skips remote, uploads localA,
     * then localB, then finishes. A null list only hides progress and does not finish.
     */
    fun checkIsUploadMedia(marketPlaceId: Int) {
        if ((mediaList != null && mediaList!!.size == 0)) {
            Utils.hideProgress(dialog)
            val i = Intent()
            if (isPlanUpgrade) {
                i.putExtra("is_upgrade_plan", true)
                i.putExtra("market_place_id", marketPlaceId)
            } else {
                // Outside the upgrade path, drafts report is_ad_draft and set the IS_POST_DRAFT
                // user property, while non-draft saves only show the modified message.
                if (addMarketPlaceDateRequestKt?.isDraft == 1) {
                    Utils.showToast(this, getString(R.string.post_draft_msg), 2, false)
                    i.putExtra("is_ad_draft", true)
                    FirebaseHelper.getInstance(this).setUserProperty("IS_POST_DRAFT", "1")
                } else
                    Utils.showToast(this, getString(R.string.post_modified_msg), 2, false)
            }

            setResult(RESULT_OK, i)
            finish()
            return
        }

        if (mediaList != null && mediaList!!.size > 0) {
            val imageUrl = mediaList!![0].mediaUrl
            if (imageUrl == null || imageUrl.contains("http")) {
                mediaList!!.removeAt(0)
                checkIsUploadMedia(marketPlaceId)
            } else {
                uploadPostMedia(imageUrl, marketPlaceId)
            }
        } else {
            Utils.hideProgress(dialog)
        }
    }

    /**
     * Builds a multipart part from the local path and re-shows the progress dialog if a previous
     * callback hid it. An access token is sent only for non-guest users, and the post ID is passed
     * in its fixed argument slot. On error the chain stops with an error bar and the remaining
     * media stays in mediaList.
     */
    fun uploadPostMedia(imagePath: String, marketPlaceId: Int) {
        val file = File(imagePath)
        var requestFile = ProgressRequestBody.createMultipartBodyPart(file, null)

        if (dialog != null) {
            if (!dialog!!.isShowing)
                dialog = Utils.showProgress(this, true)
        }
        ApiCallManager.enqueue(
            "upload_media",
            NorviRex.apiClient.uploadMedia(
                Utils.udid(this),
                if (!NorviRex.getApp().isGuestUser) NorviRex.getApp().currentUser.accessToken else null,
                null, null, null, null,
                null, null, null, null, null,
                marketPlaceId, null, null, requestFile
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (err != null) {
                        Utils.hideProgress(dialog)
                        Logger.d("err $err")
                        this@ActivityChooseLocationKt.showBottomErrorBar(
                            err.message
                        )
                        return
                    }
                    val jsonObject = response!!.data as JsonObject
                    Logger.d("JSON $jsonObject")
                    val responseJson = response.jsonObject
                    // The head is removed only after a successful upload, so the recursive call
                    // moves on to the next item rather than retrying this one.
                    if (mediaList!!.size > 0)
                        mediaList!!.removeAt(0)
                    checkIsUploadMedia(marketPlaceId)
                }
            })
    }

    /**
     * Cancels the three tagged calls when the screen stops, so leaving in the middle of a lookup,
     * save or upload stops their callbacks; the tags must match those passed to
     * ApiCallManager.enqueue.
     */
    override fun onStop() {
        super.onStop()
        ApiCallManager.cancelCall("upload_media")
        ApiCallManager.cancelCall("getAddMarketPlacePost")
        ApiCallManager.cancelCall("getCityWithActiveUsers")
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun setTitle(title: CharSequence) {
        if (supportActionBar != null) {
            // Create a SpannableString from the input title
            val titleS = SpannableString(title)

            // Set the font family of the title
            val typeface = ResourcesCompat.getFont(applicationContext, R.font.roboto_slab_regular)
            titleS.setSpan(typeface, 0, titleS.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            // Set the title to the SpannableString
            supportActionBar!!.title = titleS

            Utils.findTextViewTitle(titleS.toString(), supportActionBar, this@ActivityChooseLocationKt)
        } else {

            // If there is no support action bar, call the super implementation
            super.setTitle(title)

        }
    }

    /**
     * Forwards the next screen's successful result and data unchanged and finishes, so the whole
     * chain of post screens closes together.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_ADD_UPDATE_POST) {
                setResult(Activity.RESULT_OK, data)
                finish()
            }
        }
    }

    /**
     * Receives the metadata sync broadcast. Unless the activity is finishing, it dismisses the
     * loading dialog and retries setAdapterForCityTown, which either builds the autocomplete or,
     * if the table is still empty, enqueues the sync again and shows a new dialog without
     * registering a second receiver.
     */
    inner class SyncReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (!isFinishing) {
                if (progressDialog != null) {
                    progressDialog?.dismiss()
                }
                setAdapterForCityTown()

            }
        }
    }
}
