/*
 * Lets the user pick one category and some of its subcategories for a marketplace post, then
 * passes that choice to the image-choosing screen. On a new post it loads the form data
 * (categories and settings) from the API straight away. In edit mode it first fetches the existing
 * post, fills planId from it if still unknown, then loads the form data and preselects the post's
 * saved choices. Next runs validate, which reads selection state from the adapter's data, and
 * opens the next screen for a result that is handed back unchanged. Pending calls are cancelled in
 * onStop by the same tags they were queued with.
 */
package com.norvirex.norvirex.marketplace

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.norvirex.android.flashbar.Flashbar
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.util.showBottomWarningBar
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.request.AddMarketPlaceDateRequestKt
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityChooseCategoryBinding
import com.norvirex.norvirex.marketplace.adapter.CategoryAdapterKt
import com.norvirex.norvirex.marketplace.model.CategoryData
import com.norvirex.norvirex.marketplace.model.MarketPlaceDetailsData
import com.norvirex.norvirex.marketplace.model.MarketPlaceFormData
import com.norvirex.norvirex.marketplace.model.SubCategoryData
import com.norvirex.norvirex.tournament.AssociationMainActivity
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.orhanobut.logger.Logger
import org.json.JSONException
import java.util.Locale

/**
 * Receives chip callbacks from CategoryAdapterKt; only the limit-exceeded callback does work here,
 * while selection itself is read from the adapter's data in validate.
 */
class ActivityChooseCategoryKt : BaseActivity(), CategoryAdapterKt.ChipSelectListener {
    lateinit var binding: ActivityChooseCategoryBinding
    var categoryAdapterKt: CategoryAdapterKt? = null
    var dialog: Dialog? = null
    /**
     * Null until the form-data response is parsed; it holds the category list the adapter shows
     * and the selection-limit setting.
     */
    var marketPlaceFormData: MarketPlaceFormData? = null
    /**
     * Set only in edit mode by getPostDetail; its marketPlaceId goes into the form-data request,
     * with -1 sent when it is null.
     */
    var marketPlaceDetails: MarketPlaceDetailsData? = null
    /**
     * Request code for the image-choosing screen; an OK result with this code is returned to the
     * caller and this screen finishes.
     */
    private val REQUEST_ADD_UPDATE_POST = 3
    private val REQUEST_PAYMENT_POST = 4
    var selectList: List<LocalMedia>? = ArrayList()
    /**
     * Recomputed on every validate call; -1 and an empty string mean nothing is selected.
     */
    var categoryId = -1
    var subCategoryId: String = ""
    var marketPlaceId = 0
    /**
     * -1 means no plan is known yet; in edit mode getPostDetail replaces it with the post's own
     * plan.
     */
    var planId: Int? = -1
    var isEditMode: Boolean? = false
    var isShowUpgrade: Boolean? = false
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChooseCategoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.title_choose_category)
        // initControl needs binding to be set first, because it configures rvCategory before any
        // data request starts.
        initControl()
        bindWidgetEventHandler()
        // Analytics failures are caught so they cannot stop the screen from opening.
        try {
            FirebaseHelper.getInstance(this).logEvent("market_add_post_choose_category")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun bindWidgetEventHandler() {

        binding.btnNext.setOnClickListener {
            // validate also stores categoryId and subCategoryId, which the request below reads.
            if (validate()) {

                val addPostRequestKt = AddMarketPlaceDateRequestKt()
                addPostRequestKt.categoryId = categoryId
                addPostRequestKt.subCategoryId = subCategoryId
                addPostRequestKt.planId = planId

                val intent = Intent(this, ActivityChooseImageKt::class.java)
                intent.putExtra("add_post_request", addPostRequestKt)
                // validate passes only once the adapter exists, and the adapter is created only
                // after marketPlaceFormData is parsed, so these values are present here.
                intent.putExtra("market_place_setting_data", marketPlaceFormData?.settingData)
                intent.putExtra("seller_info", marketPlaceFormData?.sellerOrJobUserInfo)
                intent.putExtra("is_upgrade_plan", isShowUpgrade)

                // Only in edit mode are the existing post data and the edit flag forwarded.
                if (isEditMode!!) {
                    intent.putExtra("market_place_data", marketPlaceDetails)
                    intent.putExtra("is_tournament_edit", isEditMode!!)
                }

                try {
                    FirebaseHelper.getInstance(this).logEvent("market_add_post_choose_category_next_click", "categorySelected", "$categoryId : $subCategoryId")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // The result comes back through onActivityResult under REQUEST_ADD_UPDATE_POST.
                startActivityForResult(intent, REQUEST_ADD_UPDATE_POST)
                Utils.activityChangeAnimationSlide(this, true)
            } else {
                showBottomErrorBar(this, "", getString(R.string.categories_minimum_selection_limit))
            }

        }

        binding.btnCancel.setOnClickListener {
            try {
                FirebaseHelper.getInstance(this).logEvent("market_add_post_cancel", "cancelledFrom", ActivityChooseCategoryKt::class.java.simpleName)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Cancel reuses the back-navigation logic, including the last-activity check.
            onBackPressed()
        }
    }


    /**
     * After super.onBackPressed, if this was the last activity in the task,
     * AssociationMainActivity is started in a new cleared task so the user lands there instead of
     * leaving the app.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        if (Utils.isLastActivity(this)) {
            val intent = Intent(this, AssociationMainActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
            Utils.activityChangeAnimationSlide(this, true)
        }
        Utils.finishActivitySlide(this)
    }

    /**
     * Resets both IDs and scans the adapter data for the first selected category, joining its
     * selected subcategory IDs with commas. Example: category 5 is selected with subcategories 11
     * and 13 selected and 12 not, giving categoryId 5, subCategoryId "11,13" and true. With no
     * adapter, or with no subcategory selected, the result is false.
     */
    fun validate(): Boolean {
        subCategoryId = ""
        categoryId = -1
        categoryAdapterKt?.let { adapter ->
            for (i in adapter.data.indices) {
                val category = adapter.data[i] as CategoryData
                if (category.isSelected!!) {
                    categoryId = category.categoryMasterId!!
                    for (j in category.subCategoryData!!.indices) {
                        val subCategory = category.subCategoryData!![j]
                        if (subCategory.isSelected!!) {
                            subCategoryId = if (subCategoryId.isBlank()) {
                                "${subCategory.subCategoryMasterId}"
                            } else {
                                "$subCategoryId,${subCategory.subCategoryMasterId}"
                            }
                        }
                    }
                    // Only the first selected category counts; any later selected category is
                    // ignored.
                    break
                }
            }
        }

        // Both a positive category ID and at least one subcategory are required.
        if (categoryId > 0 && subCategoryId.isNotEmpty()) {
            return true
        }
        return false
    }

    fun getMarketPlaceFormData() {
        // The progress dialog is hidden on both the error path and the success path of the
        // callback.
        dialog = Utils.showProgress(this, true)

        // This tag must match the cancelCall in onStop.
        ApiCallManager.enqueue("getMarketPlaceFormData",
                NorviRex.apiClient.getMarketPlaceFormData(Utils.udid(this), NorviRex.getApp().accessToken, planId
                        ?: -1, marketPlaceDetails?.marketPlaceData?.marketPlaceId ?: -1),
                object : CallbackAdapter() {
                    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                        if (err != null) {
                            Utils.hideProgress(dialog)
                            Logger.d("err $err")
                            showBottomErrorBar(this@ActivityChooseCategoryKt, err.message!!)
                            return
                        }
                        Utils.hideProgress(dialog)
                        // The response data is parsed with Gson into MarketPlaceFormData by
                        // round-tripping through its JSON string.
                        val jsonObject = response?.data as JsonObject
                        Logger.d("getMarketPlaceFormData $jsonObject")
                        val gson = Gson()
                        marketPlaceFormData = gson.fromJson(jsonObject.toString(), MarketPlaceFormData::class.java)

                        if (marketPlaceFormData != null) {
                            if (!marketPlaceFormData?.categoryData.isNullOrEmpty()) {
                                // When the setting is missing, 3 is used as the limit; the same
                                // fallback is passed to the adapter and used in
                                // chipMaximumLimitExceed, so the label, the adapter and the
                                // warning agree.
                                binding.tvCategoryLimit.text = getString(R.string.categories_selection_limit, marketPlaceFormData?.settingData?.categoryselectionlimit?.toString()
                                        ?: "3")
                                categoryAdapterKt = CategoryAdapterKt(this@ActivityChooseCategoryKt, R.layout.raw_post_category, marketPlaceFormData?.categoryData!!, marketPlaceFormData?.settingData?.categoryselectionlimit
                                        ?: 3)
                                binding.rvCategory.adapter = categoryAdapterKt
                            }
                        }
                        // Preselection runs only after the adapter has been built from the fresh
                        // category list.
                        if (isEditMode!!) {
                            updateSelection()
                        }
                    }
                })
    }

    /**
     * Chooses the warning by plan. With planId 2, only the limit message is shown. Otherwise, if
     * isShowUpgrade is true, an Upgrade / Not now bar is shown. In every other case only the limit
     * message is shown.
     */
    override fun chipMaximumLimitExceed() {
        val listener = object : Flashbar.OnActionTapListener {
            override fun onActionTapped(bar: Flashbar) {
                try {
                    FirebaseHelper.getInstance(this@ActivityChooseCategoryKt).logEvent("upgrade_market_plan", "field", "Category")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Upgrade finishes this screen with RESULT_OK, is_upgrade_plan true and the post
                // ID, leaving the caller to handle the upgrade.
                val intent = Intent()
                intent.putExtra("is_upgrade_plan", true)
                intent.putExtra("market_place_id", marketPlaceId)
                setResult(RESULT_OK, intent)
                finish()
            }
        }
        val dismissListener = object : Flashbar.OnActionTapListener {
            override fun onActionTapped(bar: Flashbar) {
                bar.dismiss()
            }
        }
        val maxCategoryLimit: String = marketPlaceFormData?.settingData?.categoryselectionlimit?.toString() ?: "3"
        if (planId == 2) {
            showBottomWarningBar(this, getString(R.string.categories_selection_limit, maxCategoryLimit))
        } else if (isShowUpgrade!!) {
            showBottomWarningBar(this, "", getString(R.string.categories_selection_limit_plan_upgrade, maxCategoryLimit), getString(R.string.upgrade).toString().uppercase(Locale.getDefault()), listener, getString(R.string.not_now).toString().uppercase(Locale.getDefault()), dismissListener)
        } else {
            showBottomWarningBar(this, getString(R.string.categories_selection_limit, maxCategoryLimit))
        }
    }

    /**
     * Edit-mode entry point. After the post is parsed, it calls getMarketPlaceFormData, so the
     * form request already carries the post's plan and ID.
     */
    fun getPostDetail() {
        dialog = Utils.showProgress(this, true)

        ApiCallManager.enqueue("getMarketPlacePostDetails",
                NorviRex.apiClient.getMarketPlacePostDetails(Utils.udid(this), NorviRex.getApp().accessToken, marketPlaceId),
                object : CallbackAdapter() {
                    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                        if (err != null) {
                            Utils.hideProgress(dialog)
                            showBottomErrorBar(this@ActivityChooseCategoryKt, err.message!!)
                            return
                        }
                        Logger.d("getMarketPlacePostDetails $response")
                        val jsonObject = response!!.jsonObject
                        Utils.hideProgress(dialog)
                        try {
                            if (jsonObject != null) {
                                val gson = Gson()
                                marketPlaceDetails = gson.fromJson(jsonObject.toString(), MarketPlaceDetailsData::class.java)
                                // Example: opened without extra_plan_id, planId is still -1 and is
                                // replaced by the post's plan; opened with extra_plan_id 3, it
                                // stays 3.
                                planId?.let {
                                    if (it == -1) planId = marketPlaceDetails?.marketPlaceData?.planId
                                }
                                getMarketPlaceFormData()
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                })
    }


    /**
     * Restores a saved selection. Example: details with categoryId "5" and subCategoryId "11,13"
     * mark category 5 and its subcategories 11 and 13 as selected. The list is null when either
     * saved value is blank.
     */
    fun updateSelection() {

        val marketPlaceSelectedCategory: List<String>? = marketPlaceDetails?.categoryId?.let { categoryId ->
            if (categoryId.isNotBlank() && !marketPlaceDetails?.subCategoryId.isNullOrBlank())
                marketPlaceDetails?.subCategoryId?.split(",")
            else null
        }

        marketPlaceFormData?.categoryData!!.let { categoryList ->
            for (i in categoryList.indices) {
                // IDs are compared as strings because the post details store them as strings.
                if (categoryList[i].categoryMasterId.toString() == marketPlaceDetails!!.categoryId!!) {
                    categoryList[i].isSelected = true

                    categoryList[i].subCategoryData!!.let {
                        for (j in it.indices) {
                            if (marketPlaceSelectedCategory!!.contains(it[j].subCategoryMasterId.toString())) {
                                it[j].isSelected = true
                            }
                        }
                    }
                }
            }
        }
        // Redraws the list so the restored selection shows.
        categoryAdapterKt?.notifyDataSetChanged()

    }

    /**
     * Reads the launch extras, keeping the field defaults for any that are absent, then starts the
     * first request.
     */
    fun initControl() {
        binding.rvCategory.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        if (intent != null && intent.hasExtra("market_place_id")) {
            marketPlaceId = intent?.extras?.getInt("market_place_id", 0) ?: 0
        }
        if (intent != null && intent.hasExtra("is_tournament_edit")) {
            isEditMode = intent?.extras?.getBoolean("is_tournament_edit")
        }

        if (intent != null && intent.hasExtra("is_upgrade_plan")) {
            isShowUpgrade = intent?.extras?.getBoolean("is_upgrade_plan", false)
        }

        if (intent != null && intent.hasExtra("extra_plan_id")) {
            planId = intent?.extras?.getInt("extra_plan_id")
        }

        // Edit mode starts with the post details, which then chain into the form data; a new post
        // loads the form data directly.
        if (isEditMode!!) {
            getPostDetail()
        } else {
            getMarketPlaceFormData()
        }

    }

    /**
     * Cancels both requests by the tags used in enqueue.
     */
    public override fun onStop() {
        super.onStop()
        ApiCallManager.cancelCall("getMarketPlaceFormData")
        ApiCallManager.cancelCall("getMarketPlacePostDetails")
    }

    public override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * The home button finishes with the slide animation and still returns the superclass result.
     */
    public override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> Utils.finishActivitySlide(this)
        }
        return super.onOptionsItemSelected(item)
    }


    /**
     * Sets the action bar title with a Roboto Slab font span over the whole text; without an
     * action bar it falls back to the default. onCreate reaches this through the title property.
     */
    override fun setTitle(title: CharSequence) {
        if (supportActionBar != null) {
            val s = SpannableString(title)
            s.setSpan(ResourcesCompat.getFont(applicationContext, R.font.roboto_slab_regular), 0, s.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            supportActionBar!!.title = s
            Utils.findTextViewTitle(s.toString(), supportActionBar, this)
        } else
            super.setTitle(title)
    }

    /**
     * Acts only on OK results. Request code 188 takes the picture selector result and opens
     * ActivityAddPostDetailsKt with the current IDs and no planId. REQUEST_ADD_UPDATE_POST
     * forwards the returned data and finishes.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            // PictureSelector choose request
            if (requestCode == 188) {
                // 图片选择结果回调
                selectList = PictureSelector.obtainMultipleResult(data)
                for (media in selectList!!) {
                    Log.i("图片-----》", media.path)
                }

                val addPostRequestKt = AddMarketPlaceDateRequestKt()
                addPostRequestKt.categoryId = categoryId
                addPostRequestKt.subCategoryId = subCategoryId
                val intent = Intent(this, ActivityAddPostDetailsKt::class.java)
                intent.putExtra("add_post_request", addPostRequestKt)
                intent.putExtra("market_place_setting_data", marketPlaceFormData)
                startActivity(intent)
                Utils.activityChangeAnimationSlide(this, true)
            } else if (requestCode == REQUEST_ADD_UPDATE_POST) {
                setResult(RESULT_OK, data)
                finish()
            }
        }
    }

    /**
     * Left empty because validate reads selection state from the adapter's data, not from these
     * callbacks.
     */
    override fun onChipSelect(subCategory: SubCategoryData) {

    }

    override fun onChipDeselected(subCategory: SubCategoryData) {

    }
}
