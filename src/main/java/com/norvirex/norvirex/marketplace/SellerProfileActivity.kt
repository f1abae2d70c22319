/*
 * Shows the signed-in user's marketplace seller profile and lets them manage their own posts,
 * saved posts, brand ad banners and profile photo. onCreate reads the user id, requests the
 * profile (or shows a retry view when offline), wires the click handlers and builds the image
 * picker. The profile response goes to MarketPlaceProfileApiCallback, which is given this
 * activity, and the set* methods turn marketPlaceProfileModel and savedPostDataSet into
 * RecyclerView adapters that are created once and refreshed later. Screens opened for a result
 * report back through onActivityResult, where the request code picks between refetching the
 * profile, refetching saved posts, or handing the result to the image selector and cropper. Each
 * call enqueued through ApiCallManager here carries a string tag, and onStop cancels all six tags.
 */
package com.norvirex.norvirex.marketplace

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.view.MenuItem
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.text.style.TypefaceSpan
import com.norvirex.android.util.checkMarketCountryEnable
import com.norvirex.android.util.checkSellerPayment
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.util.showBottomSuccessBar
import com.norvirex.android.util.showBottomWarningBar
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.OnPhotoSelect
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.request.ProgressRequestBody
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityMarketPlaceProfileBinding
import com.norvirex.norvirex.insights.DevicesFragment
import com.norvirex.norvirex.insights.GoProActivityKt
import com.norvirex.norvirex.insights.InsightsHistoryActivityKt
import com.norvirex.norvirex.insights.player.PlayerInsighsActivity
import com.norvirex.norvirex.marketplace.adapter.BrandAdsAdapter
import com.norvirex.norvirex.marketplace.adapter.PostAdapter
import com.norvirex.norvirex.marketplace.model.MarketBrandAdModel
import com.norvirex.norvirex.marketplace.model.MarketPlaceProfileModel
import com.norvirex.norvirex.marketplace.model.Post
import com.norvirex.imagefileselector.ImageCropper
import com.norvirex.imagefileselector.ImageFileSelector
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import java.io.File
import java.util.ArrayList
import okhttp3.MultipartBody
import org.json.JSONArray

/**
 * Also implements OnPhotoSelect, so Utils.selectImage can call back into onCameraClick,
 * onGalleryClick, onMultiPhotoClick and onVideoClick once the user picks a photo source.
 */
class SellerProfileActivityKt : BaseActivity(), OnPhotoSelect {
    lateinit var binding: ActivityMarketPlaceProfileBinding
    /**
     * Profile shown on screen; replaced when the edit screen returns an updated copy, and read by
     * most click handlers for sellerId and marketPlaceBrandId, so those handlers pass null ids
     * until it is set.
     */
    var marketPlaceProfileModel: MarketPlaceProfileModel? = null
    /**
     * Request codes tell apart which launched screen or permission prompt is answering;
     * onActivityResult and onRequestPermissionsResult branch on them.
     */
    val REQUEST_CAMERA_PERMISSION = 2
    val REQUEST_UPDATE_PROFILE = 1
    var postAdapter: PostAdapter? = null
    var savedPostAdapter: PostAdapter? = null
    /**
     * Stays 0 when there is no current user, and is sent as-is to the profile API.
     */
    private var userId = 0
    val REQUEST_POST_DETAILS = 3
    val REQUEST_ADD_UPDATE_AD = 6
    val REQUEST_SAVED_POST_DETAILS = 5
    val REQUEST_PAYMENT_POST = 4
    /**
     * Progress dialog shared by getSavedPost, copyMarketPost, deletePost and deleteAd; each
     * response hides whatever dialog the field holds at that moment, so a later call overwrites
     * the reference of an earlier one still running.
     */
    internal var dialog: Dialog? = null
    /**
     * Styled toolbar title built by setTitleSpan and shown by setTitleCollapse only while the app
     * bar is collapsed.
     */
    var titleSpan: SpannableString? = null
    /**
     * Once set to true it is never reset in this file, so a later permission result with this code
     * launches the chooser again.
     */
    var cameraGranted: Boolean = false
    val REQUEST_CAMERA = 23
    var brandAdsAdapter: BrandAdsAdapter? = null
    /**
     * Filled from the "pro_from_tag" extra, or left empty when the extra is absent or holds null.
     */
    var tagForEvent = ""
    /**
     * Backing list for the saved-post adapter; getSavedPost clears and refills it before every
     * redraw.
     */
    internal val savedPostDataSet: ArrayList<Post> = ArrayList()

    /**
     * To check all permission
     *
     * @return true if permission granted else false
     */
    fun checkAndRequestPermissions(): Boolean {
        // Returns true only when the camera permission is already granted; otherwise it starts the
        // system request with REQUEST_CAMERA_PERMISSION and returns false, and the answer arrives
        // in onRequestPermissionsResult, which calls launch on success.
        val permissionCamera = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
        val listPermissionsNeeded = ArrayList<String>()
        if (permissionCamera != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CAMERA)
        } else {
            cameraGranted = true
        }

        if (listPermissionsNeeded.isNotEmpty()) {
            this.requestPermissions(listPermissionsNeeded.toTypedArray(), REQUEST_CAMERA_PERMISSION)
            return false
        }

        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMarketPlaceProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Runs before the profile request because it sets userId, which getMarketPlaceProfileApi
        // sends.
        initData()
        if (!Utils.isNetworkAvailable(this)) {
            // Offline: the no-internet view is shown in place of the scroll view, and the lambda
            // retries the same profile request.
            loadNoInternetConnectionView(R.id.layoutNoInternet, R.id.nestedScrollView) {
                getMarketPlaceProfileApi()
            }
        } else {
            getMarketPlaceProfileApi()

        }

        // Nested scrolling is turned off so the lists scroll with the outer scroll view rather
        // than on their own.
        binding.rvMyPost.isNestedScrollingEnabled = false
        binding.rvMyAdBannerPost.isNestedScrollingEnabled = false
        bindWidgetEventHandler()
        // Must run in onCreate: onSaveInstanceState, onRestoreInstanceState, onActivityResult and
        // the photo callbacks dereference mImageFileSelector and mImageCropper with !!.
        initPicker()

    }

    fun initData() {
        setSupportActionBar(binding.toolbar)
        // The up arrow is handled in onOptionsItemSelected, which finishes the activity.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.elevation = 0f
        if (NorviRex.getApp().currentUser != null) {
            userId = NorviRex.getApp().currentUser.userId
        }

        // A single space rather than an empty title keeps the expanded toolbar blank;
        // setTitleCollapse swaps in titleSpan on collapse and puts the space back on expand.
        binding.collapsingToolbar.title = " "

        if (intent.hasExtra("pro_from_tag"))
            tagForEvent = intent.extras?.getString("pro_from_tag") ?: ""

    }

    override fun onMultiPhotoClick() {
    }

    override fun onVideoClick() {
    }



    /**
     * Wires every button and list on the screen; several handlers launch screens for a result so
     * onActivityResult can refresh the matching section afterwards.
     */
    fun bindWidgetEventHandler() {
        binding.tvLocation.setCompoundDrawablesRelativeWithIntrinsicBounds(Utils.setVectorForPreLollipop(R.drawable.ic_location_16, this), null, null, null)
        // Both the edit link and the complete-profile link open the same editor with the current
        // model; the editor's result replaces marketPlaceProfileModel under
        // REQUEST_UPDATE_PROFILE.
        binding.tvEditProfile.setOnClickListener {
            val intent = Intent(this, EditSellerProfileActivityKt::class.java)
            intent.putExtra("seller_info", marketPlaceProfileModel)
            startActivityForResult(intent, REQUEST_UPDATE_PROFILE)
            overridePendingTransition(R.anim.activity_start_in, R.anim.activity_start_out)
        }

        binding.tvCompletedProfile.setOnClickListener {
            val intent = Intent(this, EditSellerProfileActivityKt::class.java)
            intent.putExtra("seller_info", marketPlaceProfileModel)
            startActivityForResult(intent, REQUEST_UPDATE_PROFILE)
            overridePendingTransition(R.anim.activity_start_in, R.anim.activity_start_out)
        }

        binding.btnStartSelling.setOnClickListener {
            // Start selling passes true and become seller passes false as isPostOrPlan;
            // SellerProfileMarketplaceCallback receives the same flag along with this activity.
            checkMarketplaceCountryEnable(true)

        }

        binding.rvMyPost.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // Drafts (isDraft == 1) and inactive posts (isActive == 0) reopen in the edit flow
                // through onPostEdit; any other post, a null one included, opens its detail
                // screen.
                val post = postAdapter!!.data[position] as Post?
                if (post?.isDraft == 1 || (post != null && post.isActive == 0))
                    onPostEdit(post?.marketPlaceId)
                else {
                    val intent = Intent(this@SellerProfileActivityKt, MarketPlacePostDetailActivity::class.java)
                    intent.putExtra("market_place_id", post?.marketPlaceId)
                    startActivityForResult(intent, REQUEST_POST_DETAILS)
                    Utils.activityChangeAnimationSlide(this@SellerProfileActivityKt, true)
                }
            }

            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                super.onItemChildClick(adapter, view, position)
                // 3 dots menu of the post
                when (view!!.id) {
                    R.id.imgMenu -> {
                        val post = postAdapter!!.data[position] as Post?
                        showPopupMenu(view, post, position, true)
                    }
                }
            }

        })

        // Saved posts always open the detail screen and use REQUEST_POST_DETAILS, so returning OK
        // from them refetches the whole profile rather than only the saved list.
        binding.rvMySavedPost.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val post = savedPostAdapter!!.data[position] as Post?
                val intent = Intent(this@SellerProfileActivityKt, MarketPlacePostDetailActivity::class.java)
                intent.putExtra("market_place_id", post?.marketPlaceId)
                startActivityForResult(intent, REQUEST_POST_DETAILS)
                Utils.activityChangeAnimationSlide(this@SellerProfileActivityKt, true)
            }

            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                super.onItemChildClick(adapter, view, position)
                // 3 dots menu of the saved post
                when (view!!.id) {
                    R.id.imgMenu -> {
                        val post = savedPostAdapter!!.data[position] as Post?
                        showPopupMenu(view, post, position, false)
                    }
                }
            }

        })


        binding.tvMyPostSeeAll.setOnClickListener {
            val intent = Intent(this, ActivityPostListKt::class.java)
            // "SELLER" lists this seller's posts; the result comes back under REQUEST_POST_DETAILS
            // and refetches the profile.
            intent.putExtra("extra_list_type", "SELLER")
            intent.putExtra("seller_id", marketPlaceProfileModel?.sellerId)
            startActivityForResult(intent, REQUEST_POST_DETAILS)
            overridePendingTransition(R.anim.activity_start_in, R.anim.activity_start_out)
        }

        binding.tvSavedPostSeeAll.setOnClickListener {
            val intent = Intent(this, ActivityPostListKt::class.java)
            // "SAVED_POST" lists saved posts; its result code REQUEST_SAVED_POST_DETAILS makes
            // onActivityResult reload only the saved list through getSavedPost.
            intent.putExtra("extra_list_type", "SAVED_POST")
            intent.putExtra("seller_id", marketPlaceProfileModel?.sellerId)
            startActivityForResult(intent, REQUEST_SAVED_POST_DETAILS)
            overridePendingTransition(R.anim.activity_start_in, R.anim.activity_start_out)
        }

        binding.btnBecomeSeller.setOnClickListener {
            checkMarketplaceCountryEnable(false)
        }

        binding.btnMyInsights.setOnClickListener {
            val player = NorviRex.getApp().currentUser

            // Insights open only for a current user whose isValidDevice is 1; any other case shows
            // the devices dialog instead.
            if (player != null && player.isValidDevice == 1) {
                val intent = Intent(this, PlayerInsighsActivity::class.java)
                intent.putExtra("playerId", player.userId)
                startActivity(intent)
                Utils.activityChangeAnimationSlide(this, true)
            } else {
                // Skips showing the dialog while the activity is finishing, when committing a
                // fragment transaction can throw.
                if (!isFinishing) {
                    val fragment = DevicesFragment.newInstance()
                    fragment.apply {
                        setStyle(DialogFragment.STYLE_NO_TITLE, 0)
                        isCancelable = true
                    }
                    fragment.show(supportFragmentManager, "fragment_alert")
                }
            }
        }

        binding.btnHistory.setOnClickListener {
            startActivity(Intent(this, InsightsHistoryActivityKt::class.java))
            Utils.activityChangeAnimationSlide(this, true)
        }

        binding.ivCamera.setOnClickListener {
            // The photo can only be changed once the profile has a seller id above 0; imagePath is
            // cleared first so a path left from an earlier pick is not uploaded. Path:
            // requestForCameraPermission, launch, the source chooser, then onCameraClick or
            // onGalleryClick.
            if (marketPlaceProfileModel?.sellerId != null && marketPlaceProfileModel?.sellerId!! > 0) {
                imagePath = null
                requestForCameraPermission()
            }
        }

        binding.imgPlayer.setOnClickListener {
            if (marketPlaceProfileModel?.sellerId != null && marketPlaceProfileModel?.sellerId!! > 0) {
                imagePath = null
                requestForCameraPermission()
            }
        }

        binding.btnRenew.setOnClickListener {
            startActivity(Intent(this, GoProActivityKt::class.java))
            Utils.activityChangeAnimationSlide(this, true)
        }

        // Html.fromHtml renders markup held in the string resource as styled text.
        binding.tvWeeklyReport.text = Html.fromHtml(getString(R.string.title_weekly_report))
        binding.tvWeeklyReport.setOnClickListener {
            startActivity(Intent(this, WeeklyReportActivityKt::class.java))
            Utils.activityChangeAnimationSlide(this, true)
        }

        binding.btnAdBanner.setOnClickListener {
            val intent = Intent(this, PostBrandAdBannerActivityKt::class.java)
            intent.putExtra("market_place_brand_id", marketPlaceProfileModel?.marketPlaceBrandId)
            startActivityForResult(intent, REQUEST_ADD_UPDATE_AD)
            Utils.activityChangeAnimationSlide(this, true)
        }

        binding.tvMyAdBannerAdd.setOnClickListener {
            // The add link reuses the banner button's handler, so both open the ad editor the same
            // way with no ad id.
            binding.btnAdBanner.callOnClick()
        }

        binding.rvMyAdBannerPost.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // Tapping an ad opens it in the ad editor in edit mode with its id; a null entry
                // does nothing.
                val ad = brandAdsAdapter?.data?.get(position) as MarketBrandAdModel?
                ad?.let {
                    val intent = Intent(this@SellerProfileActivityKt, PostBrandAdBannerActivityKt::class.java)
                    intent.putExtra("market_place_brand_id", marketPlaceProfileModel?.marketPlaceBrandId)
                    intent.putExtra("market_place_brand_ad_id", it.marketBrandAdId)
                    intent.putExtra("is_tournament_edit", true)
                    startActivityForResult(intent, REQUEST_ADD_UPDATE_AD)
                    Utils.activityChangeAnimationSlide(this@SellerProfileActivityKt, true)
                }
            }

            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                super.onItemChildClick(adapter, view, position)
                // 3 dots menu of the ad
                when (view!!.id) {
                    R.id.imgMenu -> {
                        val ad = brandAdsAdapter?.data?.get(position) as MarketBrandAdModel?
                        showAdPopupMenu(view, ad, position)
                    }
                }
            }
        })
    }

    /**
     * Asks the server through checkSellerPayment whether editing needs payment, then opens either
     * the plan chooser or the category chooser. Both use REQUEST_POST_DETAILS, so an OK result
     * refetches the profile.
     */
    fun onPostEdit(marketPlaceId: Int?) {
        this.checkSellerPayment(marketPlaceProfileModel?.sellerId, marketPlaceId, object : OnCallBackResponse {
            override fun doOnSuccess(response: Any?) {
                val data = (response as BaseResponse).jsonObject
                // optInt yields 0 for a missing key, so a missing or non-positive plan_id becomes
                // -1; for example plan_id 7 stays 7 and plan_id 0 becomes -1.
                val planId = if (data.optInt("plan_id") > 0) data.optInt("plan_id") else -1

                // With is_payment_flag true the plan chooser opens in select mode and also gets
                // the seller id; otherwise editing goes straight to category choice.
                if (data.optBoolean("is_payment_flag")) {
                    val intent = Intent(this@SellerProfileActivityKt, ActivityChooseMarketPlacePlan::class.java)
                    intent.putExtra("market_place_id", marketPlaceId)
                    intent.putExtra("is_plan_select_mode", true)
                    intent.putExtra("is_tournament_edit", true)
                    intent.putExtra("extra_plan_id", planId)
                    intent.putExtra("seller_id", marketPlaceProfileModel?.sellerId)
                    startActivityForResult(intent, REQUEST_POST_DETAILS)
                    Utils.activityChangeAnimationSlide(this@SellerProfileActivityKt, true)
                } else {
                    val intent = Intent(this@SellerProfileActivityKt, ActivityChooseCategoryKt::class.java)
                    intent.putExtra("market_place_id", marketPlaceId)
                    intent.putExtra("is_tournament_edit", true)
                    intent.putExtra("extra_plan_id", planId)
                    startActivityForResult(intent, REQUEST_POST_DETAILS)
                    Utils.activityChangeAnimationSlide(this@SellerProfileActivityKt, true)
                }
            }

            // A failed payment check does nothing here, so the tap has no visible effect.
            override fun doOnError(err: Any?) {

            }

        })

    }

    fun checkMarketplaceCountryEnable(isPostOrPlan: Boolean) {
        // The flag goes both to the extension and to the callback object, which finishes the flow
        // with this activity.
        this.checkMarketCountryEnable(SellerProfileMarketplaceCallback(isPostOrPlan, this), isPostOrPlan)
    }

    fun getMarketPlaceProfileApi() {
        // The progress dialog is local and passed to MarketPlaceProfileApiCallback; the tag lets
        // onStop cancel the call.
        val dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue("getMarketPlaceProfileDetails", NorviRex.apiClient.getMarketPlaceProfileDetails(Utils.udid(this), NorviRex.getApp().accessToken, userId, NorviRex.getApp().database.currentUserCountryId),
                MarketPlaceProfileApiCallback(dialog, this))
    }

    /**
     * Reloads saved posts into savedPostDataSet and redraws them, showing a progress dialog for
     * the duration of the call.
     */
    fun getSavedPost() {
        val req = NorviRex.apiClient.getSavedPost(Utils.udid(this), NorviRex.getApp().accessToken)
        dialog = Utils.showProgress(this, true)

        ApiCallManager.enqueue("getSavedPost", req, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                // The list is cleared before the error check, so on error setSavedPost shows the
                // empty state rather than stale posts.
                savedPostDataSet.clear()
                if (err != null) {
                    Logger.d("err $err")
                    setSavedPost()
                    Utils.hideProgress(dialog)
                    return
                }

                var data: JSONArray? = null

                Logger.d("getSavedPost ${response!!.data}")

                try {
                    data = response.jsonArray
                    if (data != null && data.length() > 0) {
                        val gson = Gson()
                        // Each array element is mapped to Post with Gson; an empty or missing
                        // array leaves the list empty, which setSavedPost renders as the
                        // no-saved-post view.
                        for (i in 0 until data.length()) {
                            val post: Post = gson.fromJson(data.optJSONObject(i).toString(), Post::class.java)
                            savedPostDataSet.add(post)
                        }
                    }
                    setSavedPost()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                Utils.hideProgress(dialog)
            }
        })
    }

    /**
     * Renders marketPlaceProfileModel.myPost, creating the adapter and layout manager on first use
     * and replacing its data on later calls.
     */
    fun setMyPost() {
        if (marketPlaceProfileModel != null && !marketPlaceProfileModel?.myPost?.isNullOrEmpty()!!) {
            // Post is available
            if (postAdapter == null) {
                binding.rvMyPost.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
                postAdapter = PostAdapter(R.layout.raw_post, marketPlaceProfileModel!!.myPost!!, "SELLER", true)
                binding.rvMyPost.adapter = postAdapter
                binding.rvMyPost.visibility = View.VISIBLE
                binding.tvMyPostSeeAll.visibility = View.VISIBLE
                binding.lnrNoPost.visibility = View.GONE
            } else {
                binding.rvMyPost.visibility = View.VISIBLE
                binding.lnrNoPost.visibility = View.GONE
                postAdapter?.setNewData(marketPlaceProfileModel!!.myPost!!)
            }
            // See All shows only when the adapter holds exactly three items: 2 posts hide it, 3
            // show it, 4 hide it. This overrides the VISIBLE set in the first-time branch.
            if (postAdapter?.data != null && postAdapter?.data?.size == 3)
                binding.tvMyPostSeeAll.visibility = View.VISIBLE
            else
                binding.tvMyPostSeeAll.visibility = View.GONE
        } else {
            // when user has no post
            binding.rvMyPost.visibility = View.GONE
            binding.tvMyPostSeeAll.visibility = View.GONE
            binding.lnrNoPost.visibility = View.VISIBLE
        }
    }

    /**
     * Same pattern as setMyPost for brand ads; an empty or missing list shows the no-banner
     * layout.
     */
    fun setBrandAd() {
        if (!marketPlaceProfileModel?.brandAds.isNullOrEmpty()) {
            // Ad is available
            if (brandAdsAdapter == null) {
                binding.rvMyAdBannerPost.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
                brandAdsAdapter = BrandAdsAdapter(R.layout.raw_brand_ad_item, marketPlaceProfileModel!!.brandAds!!)
                binding.rvMyAdBannerPost.adapter = brandAdsAdapter
                binding.rvMyAdBannerPost.visibility = View.VISIBLE
                binding.lnrNoAdBanner.visibility = View.GONE
            } else {
                binding.rvMyAdBannerPost.visibility = View.VISIBLE
                binding.lnrNoAdBanner.visibility = View.GONE
                brandAdsAdapter?.setNewData(marketPlaceProfileModel!!.brandAds!!)
            }

            // The add link follows the seller setting, shown only when isDisplayAdBannerAddButton
            // is 1, and is hidden whenever there are no ads.
            binding.tvMyAdBannerAdd.visibility = if (marketPlaceProfileModel?.sellerSetting?.isDisplayAdBannerAddButton == 1) View.VISIBLE else View.GONE
        } else {
            // when user has no ad
            binding.rvMyAdBannerPost.visibility = View.GONE
            binding.tvMyAdBannerAdd.visibility = View.GONE
            binding.lnrNoAdBanner.visibility = View.VISIBLE
        }
    }

    /**
     * Draws savedPostDataSet with the same adapter reuse and exactly-three See All rule as
     * setMyPost.
     */
    fun setSavedPost() {
        if (savedPostDataSet.isNotEmpty()) {
            if (savedPostAdapter == null) {
                binding.rvMySavedPost.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
                savedPostAdapter = PostAdapter(R.layout.raw_post, savedPostDataSet, "SELLER", true)
                binding.rvMySavedPost.adapter = savedPostAdapter
                binding.rvMySavedPost.visibility = View.VISIBLE
                binding.lnrNoSavedPost.visibility = View.GONE
            } else {
                binding.rvMySavedPost.visibility = View.VISIBLE
                binding.lnrNoSavedPost.visibility = View.GONE
                savedPostAdapter?.setNewData(savedPostDataSet)
            }
            if (savedPostAdapter?.data != null && savedPostAdapter?.data?.size == 3) {
                binding.tvSavedPostSeeAll.visibility = View.VISIBLE
            } else {
                binding.tvSavedPostSeeAll.visibility = View.GONE

            }
        } else {
            binding.rvMySavedPost.visibility = View.GONE
            binding.tvSavedPostSeeAll.visibility = View.GONE
            binding.lnrNoSavedPost.visibility = View.VISIBLE
        }
    }

    /**
     * Builds the ad overflow menu from the post menu resource, turning on edit and delete; view
     * must be non-null, and a null ad returns before anything is shown.
     */
    fun showAdPopupMenu(view: View?, marketBrandAdModel: MarketBrandAdModel?, position: Int) {
        val menu = androidx.appcompat.widget.PopupMenu(this, view!!)
        if (marketBrandAdModel == null)
            return

        // Delete goes through a confirmation dialog; edit opens the ad editor for this ad, like a
        // row tap.
        menu.menuInflater.inflate(R.menu.draft_post_menu, menu.menu)
        menu.menu.findItem(R.id.action_edit).isVisible = true
        menu.menu.findItem(R.id.action_delete).isVisible = true
        menu.setOnMenuItemClickListener(object : androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener {
            override fun onMenuItemClick(item: MenuItem): Boolean {
                when (item.itemId) {
                    R.id.action_delete -> {
                        showAdRemoveConfirmation(marketBrandAdModel, position)
                    }
                    R.id.action_edit -> {
                        val intent = Intent(this@SellerProfileActivityKt, PostBrandAdBannerActivityKt::class.java)
                        intent.putExtra("market_place_brand_id", marketPlaceProfileModel?.marketPlaceBrandId)
                        intent.putExtra("market_place_brand_ad_id", marketBrandAdModel.marketBrandAdId)
                        intent.putExtra("is_tournament_edit", true)
                        startActivityForResult(intent, REQUEST_ADD_UPDATE_AD)
                        Utils.activityChangeAnimationSlide(this@SellerProfileActivityKt, true)
                    }
                }
                return true
            }
        })
        menu.show()
    }

    /**
     * Builds the overflow menu for own posts (isMyPost true) or saved posts, turning on only the
     * items that fit the post's state, then dispatches the chosen item.
     */
    fun showPopupMenu(view: View?, post: Post?, position: Int, isMyPost: Boolean) {
        val menu = androidx.appcompat.widget.PopupMenu(this, view!!)
        if (post == null)
            return

        menu.menuInflater.inflate(R.menu.draft_post_menu, menu.menu)

        if (isMyPost) {
            // The branches are checked in order, so the first match wins: a post that is both a
            // draft and unavailable shows only resume, and copy is offered for unavailable posts
            // only when they are neither drafts nor inactive.
            when {
                post.isDraft == 1 -> {
                    menu.menu.findItem(R.id.action_resume).isVisible = true
                }

                post.isActive == 0 -> {
                    menu.menu.findItem(R.id.action_resume).isVisible = true
                }

                post.isAvailable == 0 -> {
                    menu.menu.findItem(R.id.action_copy).isVisible = true
                }

                else -> {
                    menu.menu.findItem(R.id.action_share).isVisible = true
                    menu.menu.findItem(R.id.action_edit).isVisible = true
                    menu.menu.findItem(R.id.action_copy).isVisible = true
                }
            }

        } else {
            // Saved posts get unsave and share, and delete is explicitly hidden.
            menu.menu.findItem(R.id.action_unsave_post).isVisible = true
            menu.menu.findItem(R.id.action_share).isVisible = true
            menu.menu.findItem(R.id.action_delete).isVisible = false
        }
        menu.setOnMenuItemClickListener(object : androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener {
            override fun onMenuItemClick(item: MenuItem): Boolean {
                when (item.itemId) {

                    // Resume and edit both go through the payment check in onPostEdit.
                    R.id.action_resume, R.id.action_edit -> {
                        onPostEdit(post.marketPlaceId)
                    }

                    R.id.action_delete -> {
                        showRemoveConfirmation(post, position)
                    }

                    R.id.action_share -> {
                        // The share link is built from the post id and the URI-encoded title,
                        // stored in fields that openShareIntent reads.
                        linkText = "https://www.sports-app.example/market-place/${post.marketPlaceId}/${Uri.encode(post.title)}"
                        postTitle = post.title
                        sharePost()
                    }

                    R.id.action_copy -> {
                        // A missing marketPlaceId is passed on as -1.
                        showCopyConfirmation(post.marketPlaceId ?: -1)
                    }

                    R.id.action_unsave_post -> {
                        // Guests get a login warning instead of the unbookmark call.
                        if (NorviRex.getApp().isGuestUser) {
                            val msg = getString(R.string.please_login_msg)
                            this@SellerProfileActivityKt.showBottomWarningBar(msg)
                        } else {
                            setMarketPlaceFeedBookMark(post, position, view)
                        }
                    }
                }
                return true
            }
        })

        menu.show()
    }

    /**
     * Set by the share menu item just before sharePost; openShareIntent reads both fields.
     */
    var linkText = ""
    var postTitle: String? = ""
    fun sharePost() {
        openShareIntent()
    }

    fun openShareIntent() {
        // When linkText is empty the same message is formatted with an empty link, so only the
        // link part differs between the branches.
        val text: String = if (!Utils.isEmptyString(linkText))
            getString(R.string.share_market_place_post, postTitle, linkText)
        else
            getString(R.string.share_market_place_post, postTitle, "")

        // The share sheet is shown 50 ms later on the thread's looper rather than inside the menu
        // click.
        Handler().postDelayed({
            val fragment = ShareBottomSheetFragment.newInstance(null)
            val bundle = Bundle()
            bundle.putString("extra_share_type", "image/*")
            bundle.putString("dialog_title", "Share via")
            bundle.putString("extra_share_text", text)
            bundle.putBoolean("extra_is_share", true)
            bundle.putString("extra_share_content_type", getString(R.string.market_place))
            val name = getString(R.string.market_place)
            bundle.putString("extra_share_content_name", name)

            fragment.arguments = bundle
            fragment.show(supportFragmentManager, fragment.tag)
        }, 50)

    }

    /**
     * @param marketPlaceId
     * @desc show confirmation dialog to copy post
     */
    fun showCopyConfirmation(marketPlaceId: Int) {
        // Only the confirm button (btnAction) starts the copy; any other button closes the dialog
        // without action.
        val listener = View.OnClickListener { v ->
            if (v.id == R.id.btnAction) {
                copyMarketPost(marketPlaceId)
            }
        }
        Utils.showAlertNew(this, getString(R.string.copy_post),
                getString(R.string.copy_post_msg), "", true, 3, getString(R.string.yes_i_am_sure), getString(R.string.btn_cancel), listener, false)
    }

    /**
     * @param marketPlaceId
     * @desc call api to copy the post and open the copy for editing
     */
    fun copyMarketPost(marketPlaceId: Int) {
        val req = NorviRex.apiClient.copyMarketPost(Utils.udid(this), NorviRex.getApp().accessToken, marketPlaceId)
        dialog = Utils.showProgress(this, true)

        // On success the server returns the id of the new copy, which is sent through onPostEdit
        // so the copy opens in the edit flow; optInt returns 0 when the id is missing.
        ApiCallManager.enqueue("copyMarketPost", req, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, baseResponse: BaseResponse?) {
                if (err != null) {
                    Logger.d("err $err")
                    this@SellerProfileActivityKt.showBottomErrorBar(err.message)
                    Utils.hideProgress(dialog)
                    return
                }
                Logger.d("copyMarketPost $baseResponse")
                val mainObject = baseResponse!!.jsonObject
                if (mainObject != null) {
                    val id = mainObject.optInt("market_place_id")
                    onPostEdit(id)
                }
                Utils.hideProgress(dialog)
            }
        })
    }

    /**
     * To make un-book mark for saved post
     */
    fun setMarketPlaceFeedBookMark(post: Post?, position: Int, view: View) {

        // Sends the post's id field (not marketPlaceId) as text with the "unbookmark" action; the
        // tag is the one onStop cancels.
        val req = NorviRex.apiClient.setMarketPlaceFeedBookMark(Utils.udid(this),
                NorviRex.getApp().accessToken, "${post?.id}", "unbookmark")

        ApiCallManager.enqueue("setMarketPlaceFeedLike", req, SellerProfileFeedBookMarkCallback(position, this, view))
    }

    /**
     * @desc show confirmation dialog to delete post
     * @param post - [Post]
     * @param position - [Int] - adapter position
     */
    fun showRemoveConfirmation(post: Post?, position: Int) {
        val listener = View.OnClickListener { v ->
            if (v.id == R.id.btnAction) {
                deletePost(post, position)
            }
        }
        // Active posts (isActive == 1) get their own delete warning text; others use the general
        // message.
        Utils.showAlertNew(this, getString(R.string.delete),
                getString(if (post?.isActive == 1) R.string.delete_active_post_msg else R.string.delete_post_msg), "", true, 1, getString(R.string.btn_delete), getString(R.string.btn_cancel), listener, false)


    }

    /**
     * Deletes the post on the server, then removes it at the adapter position captured when the
     * menu opened; a null post does nothing, and a null marketPlaceId throws.
     */
    fun deletePost(post: Post?, position: Int) {
        if (post == null)
            return

        val req = NorviRex.apiClient.removeMarketPlacePost(Utils.udid(this), NorviRex.getApp().accessToken, post.marketPlaceId!!)
        dialog = Utils.showProgress(this, true)

        ApiCallManager.enqueue("removeMarketPlacePost", req, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                if (err != null) {
                    Logger.d("err $err")
                    this@SellerProfileActivityKt.showBottomErrorBar(err.message)
                    Utils.hideProgress(dialog)
                    return
                }

                Logger.d("removeMarketPlacePost ${response!!.data}")

                postAdapter?.data?.removeAt(position)
                // With items left only the removed row animates out; when the last one goes the
                // whole list is invalidated, and the profile is refetched so setMyPost can show
                // the no-post view. Example: one post left, delete, size becomes 0, full refresh.
                if (postAdapter?.data?.size!! > 0) {
                    postAdapter?.notifyItemRemoved(position)
                } else {
                    postAdapter?.notifyDataSetChanged()
                }

                if (postAdapter?.data?.size == 0) {
                    getMarketPlaceProfileApi()
                }
                val data = response.jsonObject
                val msg = data.optString("message")
                this@SellerProfileActivityKt.showBottomSuccessBar("", msg)
                Utils.hideProgress(dialog)
            }
        })
    }

    /**
     * @desc show confirmation dialog to delete ad
     * @param post - [MarketBrandAdModel]
     * @param position - [Int] - adapter position
     */
    fun showAdRemoveConfirmation(post: MarketBrandAdModel?, position: Int) {
        val listener = View.OnClickListener { v ->
            if (v.id == R.id.btnAction) {
                deleteAd(post, position)
            }
        }
        Utils.showAlertNew(this, getString(R.string.delete),
                getString(R.string.delete_post_msg), "", true, 1, getString(R.string.btn_delete), getString(R.string.btn_cancel), listener, false)


    }

    fun deleteAd(marketBrandAdModel: MarketBrandAdModel?, position: Int) {
        if (marketBrandAdModel == null)
            return

        // A null ad id is sent as 0.
        val req = NorviRex.apiClient.removeMarketPlaceBrandAd(Utils.udid(this), NorviRex.getApp().accessToken, marketBrandAdModel.marketBrandAdId ?: 0)
        dialog = Utils.showProgress(this, true)

        // Reuses the post-delete tag, so onStop's single cancel for that tag covers both post and
        // ad deletions.
        ApiCallManager.enqueue("removeMarketPlacePost", req, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                if (err != null) {
                    Logger.d("err $err")
                    this@SellerProfileActivityKt.showBottomErrorBar(err.message)
                    Utils.hideProgress(dialog)
                    return
                }

                Logger.d("removeMarketPlacePost ${response?.data}")

                // Removes the ad at the captured position, as in deletePost, but here the profile
                // is always refetched afterwards, not only when the list becomes empty.
                brandAdsAdapter?.data?.removeAt(position)

                val size : Int = brandAdsAdapter?.data?.size ?: 0
                if (size > 0) {
                    brandAdsAdapter?.notifyItemRemoved(position)
                } else {
                    brandAdsAdapter?.notifyDataSetChanged()
                }

                getMarketPlaceProfileApi()
                val data = response?.jsonObject
                val msg = data?.optString("message")
                // The success bar appears only when a message was read from the response object.
                if (msg != null) {
                    this@SellerProfileActivityKt.showBottomSuccessBar("", msg)
                }
                Utils.hideProgress(dialog)
            }
        })
    }


    /**
     * @param item
     * @desc handle on item click event
     * */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar up arrow hides the keyboard and finishes; the item still passes to super
            // afterwards.
            android.R.id.home -> {
                Utils.hideSoftKeyboard(this)
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Shows titleSpan only when the app bar has scrolled to within one toolbar height of full
     * collapse. Example: totalScrollRange 600 and toolbar height 150 give the title at offsets of
     * -450 or lower and a blank title above.
     */
    fun setTitleCollapse() {
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, offset ->

            val scrollRange: Int = appBarLayout.totalScrollRange
            if (offset <= -scrollRange + binding.toolbar.height) {
                binding.collapsingToolbar.title = titleSpan
                // The collapsed title typeface is rebuilt from the font asset named in resources
                // on every collapsed offset change.
                val type = Typeface.createFromAsset(this@SellerProfileActivityKt.assets, getString(R.string.font_roboto_slab_regular))
                binding.collapsingToolbar.setCollapsedTitleTypeface(type)
            } else {
                binding.collapsingToolbar.title = " "
            }
        })
    }

    fun setTitleSpan(title: String) {
        // One span covering the whole string sets the font for the entire title.
        titleSpan = SpannableString(title)
        titleSpan?.setSpan(TypefaceSpan(this, getString(R.string.font_roboto_slab_regular)), 0, titleSpan!!.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    override fun onResume() {
        super.onResume()

        checkIsProPurchase()
    }

    /**
     * Called on every resume and has an empty body, so resuming has no effect here.
     */
    fun checkIsProPurchase() {
    }


    /**
     * Local path of the cropped photo; set by the cropper callback and read by
     * uploadPlayerProfilePic.
     */
    var imagePath: String? = null
    fun uploadPlayerProfilePic() {
        // Uploads the file at imagePath as multipart media tagged with the seller id; guests send
        // a null access token. SellerProfilePicUploadCallback receives the dialog and this
        // activity.
        val part: MultipartBody.Part? = ProgressRequestBody.createMultipartBodyPart(File(imagePath), null)
        val dialog = Utils.showProgress(this, true)
        val req = NorviRex.apiClient.uploadMedia(Utils.udid(this), (if(NorviRex.getApp().isGuestUser) null else NorviRex.getApp().currentUser!!.accessToken),
                null, null, null, null, null, null, null,
                null, null, null, marketPlaceProfileModel?.sellerId, null, part)

        ApiCallManager.enqueue("upload_media", req, SellerProfilePicUploadCallback(dialog, this))

    }

    /**
     * Sets up the two-stage pick: ImageFileSelector returns a file path, which is then cropped to
     * a square by ImageCropper, whose result starts the upload.
     */
    fun initPicker() {
        mImageFileSelector = ImageFileSelector(this)
        mImageFileSelector!!.setCallback(object : ImageFileSelector.Callback {
            override fun onSuccess(file: String) {
                if (!Utils.isEmptyString(file)) {
                    mCurrentSelectFile = File(file)
                    Logger.e("mCurrentSelectFile ", "- $mCurrentSelectFile")

                    // The chosen image is cropped to an 800 by 800 output at a 1:1 aspect ratio
                    // with scaling on, after the selector has limited it to 1000 by 1000.
                    mImageCropper!!.setOutPut(800, 800)
                    mImageCropper!!.setOutPutAspect(1, 1);
                    mImageCropper!!.setScale(true);
                    mImageCropper!!.cropImage(mCurrentSelectFile)
                } else {
                    this@SellerProfileActivityKt.showBottomErrorBar("select image file error")
                }

            }

            override fun onError() {
                this@SellerProfileActivityKt.showBottomErrorBar("select image file error")
            }
        })

        mImageCropper = ImageCropper(this)
        // On success with a non-empty uri its path is stored, uploaded, and shown on the avatar
        // right away; illegal input or output files show an error, and any other result only
        // clears mCurrentSelectFile.
        mImageCropper!!.setCallback { result, inputFile, outputFile, uri ->
            mCurrentSelectFile = null
            if (result == ImageCropper.CropperResult.success) {
                if (uri != null && !Utils.isEmptyString(uri.toString())) {
                    imagePath = uri.path
                    uploadPlayerProfilePic()
                    Utils.setImageFromUri(this, uri, binding.imgPlayer, true, true)
                }
            } else if (result == ImageCropper.CropperResult.error_illegal_input_file) {
                this.showBottomErrorBar("input file error")
            } else if (result == ImageCropper.CropperResult.error_illegal_out_file) {
                this.showBottomErrorBar("output file error")
            }
        }
    }

    /**
     * Opens the photo source chooser at once if the camera is already granted; otherwise waits for
     * onRequestPermissionsResult.
     */
    fun requestForCameraPermission() {
        if (checkAndRequestPermissions()) {
            launch()
        }
    }

    fun launch() {
        // Passes this activity as the OnPhotoSelect listener, so the chooser's choice comes back
        // to onCameraClick or onGalleryClick.
        Utils.selectImage(this, this, false,getString(R.string.title_select_photo))
    }

    /**
     * The camera option goes through its own permission check before taking a photo.
     */
    override fun onCameraClick() {
        checkCameraPermission()
    }
    override fun onGalleryClick() {
        // Limits the selected image to 1000 by 1000 before the picker opens.
        mImageFileSelector!!.setOutPutImageSize(1000, 1000)
        mImageFileSelector!!.selectImage(this)
    }
    /**
     * @desc call takePicture function of image selector class to open camera and selecting image
     */
    internal fun takePicture() {
        mImageFileSelector!!.setOutPutImageSize(1000, 1000)
        mImageFileSelector!!.takePhoto(this)
    }

    /**
     * @desc show dialog to request camera runtime permission
     */
    fun requestCameraPermission() {
        val listener = View.OnClickListener { v ->
            if (v.id == R.id.btnAction) {
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), REQUEST_CAMERA)
            }
        }
        Utils.showNewPermission(this, R.drawable.camera_graphic, getString(R.string.permission_title),
            getString(R.string.camera_permission_msg), getString(R.string.im_ok), getString(R.string.not_now), listener, false)
    }

    /**
     * @desc check permission status for camera permission
     */
    internal fun checkCameraPermission() {
        // Granted: take the photo at once; otherwise show the explanation dialog.
        val status = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
        if (status != PackageManager.PERMISSION_GRANTED) {
            requestCameraPermission()
        } else {
            takePicture()
        }
    }

    /**
     * Created in initPicker and used with !! afterwards, so any access before onCreate finishes
     * would throw.
     */
    var mImageFileSelector: ImageFileSelector? = null
    var mImageCropper: ImageCropper? = null

    /**
     * File picked for cropping; cleared again when the crop result arrives.
     */
    var mCurrentSelectFile: File? = null
    /**
     * The selector and cropper store their pending state in the bundle so a pick or crop survives
     * activity recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mImageFileSelector!!.onSaveInstanceState(outState);
        mImageCropper!!.onSaveInstanceState(outState)


    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        mImageFileSelector!!.onRestoreInstanceState(savedInstanceState);
        mImageCropper!!.onRestoreInstanceState(savedInstanceState)

    }


    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The chooser's request code is handled here; any other code, including REQUEST_CAMERA,
        // goes to the selector.
        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            if (grantResults.isNotEmpty()) {
                // Camera counts as granted when any entry pairs CAMERA with a granted result,
                // whatever order the permissions came back in.
                val isPermission = permissions.indices.any { grantResults[it] == PackageManager.PERMISSION_GRANTED && permissions[it] == Manifest.permission.CAMERA }
                if (isPermission) {
                    Logger.e("msg", "CAMERA granted")
                    cameraGranted = true
                }

            }

            // A denial leaves cameraGranted as it was, so the chooser opens only if the camera was
            // granted now or earlier.
            if (cameraGranted) {
                launch()
            }
        } else {
            mImageFileSelector!!.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * Copies marketPlaceProfileModel into the header views; the model must be non-null and its
     * name must be non-null, since both are dereferenced with !!.
     */
    fun updateSellerData() {
        val data = marketPlaceProfileModel!!
        title = data.name
        binding.tvPlayerName.text = data.name
        binding.tvLocation.text = data.cityName
        binding.tvMobileNumber.text = data.mobile
        var email = data.email
        // Empty email or website shows a dash instead of blank text.
        email = if (Utils.isEmptyString(email))
            "-"
        else
            data.email

        binding.tvEmail.text = email
        var website = data.website
        website = if (Utils.isEmptyString(website))
            "-"
        else
            data.website
        binding.tvWebsite.text = website
        setTitleSpan(data.name!!)

        // No photo shows the placeholder; otherwise the URL is loaded from the folder chosen by
        // isUserProfilePhoto, where 1 means the user profile folder and any other value the seller
        // folder.
        if (Utils.isEmptyString(marketPlaceProfileModel?.profilePhoto)) {
            binding.imgPlayer.setImageResource(R.drawable.ic_placeholder_player)
        } else {
            val url: String? = marketPlaceProfileModel!!.profilePhoto
            val img = binding.imgPlayer
            val folderPath = if (marketPlaceProfileModel?.isUserProfilePhoto == 1) "user_profile/" else "marketplace_seller/"
            Utils.setImageFromUrl(this, url, img, false, false, -1, false, null, "m", folderPath)
        }
    }

    override fun onStop() {
        // Cancels every tag this activity enqueues, so responses are not delivered after the
        // screen stops.
        ApiCallManager.cancelCall("upload_media")
        ApiCallManager.cancelCall("removeMarketPlacePost")
        ApiCallManager.cancelCall("getMarketPlaceProfileDetails")
        ApiCallManager.cancelCall("getSavedPost")
        ApiCallManager.cancelCall("setMarketPlaceFeedLike")
        ApiCallManager.cancelCall("copyMarketPost")

        super.onStop()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Results are handled only for RESULT_OK; for example a cancelled crop or pick is never
        // forwarded to the selector or cropper.
        if (resultCode == Activity.RESULT_OK &&
                requestCode == REQUEST_UPDATE_PROFILE) {
            if (data != null && data.hasExtra("seller_info")) {
                // The editor returns the updated profile under the same extra name it was given,
                // and it replaces the current model before the header is redrawn.
                marketPlaceProfileModel = data.extras?.get("seller_info") as MarketPlaceProfileModel?
                if (marketPlaceProfileModel != null) {
                    updateSellerData()
                }
            }
        } else if (resultCode == Activity.RESULT_OK &&
                (requestCode == REQUEST_POST_DETAILS || requestCode == REQUEST_PAYMENT_POST)) {
            // Post detail and payment results refetch the profile.
            getMarketPlaceProfileApi()

            if (data != null && data.hasExtra("hasAddOption") && data.extras?.getBoolean("hasAddOption") == true)
                // When the returning screen asks for another post (hasAddOption), the
                // start-selling tap is repeated after 100 ms.
                Handler().postDelayed({ binding.btnStartSelling.callOnClick() }, 100)

            if (data != null && data.hasExtra("is_market_place") && data.extras?.getBoolean("is_market_place") == true) {
                // When the result carries is_market_place true, it is passed on unchanged to this
                // activity's caller and the screen closes.
                setResult(Activity.RESULT_OK, data)
                finish()
            }
        } else if (resultCode == Activity.RESULT_OK &&
                requestCode == REQUEST_SAVED_POST_DETAILS) {
            getSavedPost()
        } else if (resultCode == Activity.RESULT_OK &&
                requestCode == REQUEST_ADD_UPDATE_AD) {
            getMarketPlaceProfileApi()
        } else if (resultCode == Activity.RESULT_OK) {
            // Any other OK result is treated as an image pick or crop and handed to both the
            // selector and the cropper.
            mImageFileSelector!!.onActivityResult(requestCode, resultCode, data);
            mImageCropper!!.onActivityResult(requestCode, resultCode, data)
        }
    }
}
