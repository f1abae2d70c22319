/*
 * Shows a marketplace seller's profile to a buyer. It reads a seller id from the launching intent,
 * fetches the profile over the network and fills in the name, location, join date, photo and a
 * short list of active posts. onCreate runs initData before the request so that sellerId is
 * already set. The response handler parses the data into marketPlaceProfileModel, which setMyPost
 * and the "see all" click then read. setTitleSpan builds titleSpan, which the app-bar offset
 * listener shows only when the header is collapsed. A camera permission result leads to launch,
 * and onStop cancels pending calls by their tags.
 */
package com.norvirex.norvirex.marketplace

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.view.MenuItem
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.text.style.TypefaceSpan
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivitySellerProfileForBuyerBinding
import com.norvirex.norvirex.marketplace.adapter.PostAdapter
import com.norvirex.norvirex.marketplace.model.MarketPlaceProfileModel
import com.norvirex.norvirex.marketplace.model.Post
import com.norvirex.squarecamera.stickercamera.app.camera.CameraManager
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

import org.json.JSONException
import org.json.JSONObject

class SellerProfileForBuyerActivityKt : BaseActivity() {

    /**
     * Request code that onRequestPermissionsResult matches before handling the camera grant.
     */
    val REQUEST_CAMERA_PERMISSION = 1
    /**
     * Once set to true, this flag is never reset in this class, so later permission results still
     * call launch.
     */
    var cameraGranted = false
    var postAdapter: PostAdapter? = null
    /**
     * Stays 0 when the intent has no "seller_id" extra. It becomes -1 only when the extra is
     * reported but the extras bundle is null.
     */
    var sellerId: Int = 0
    var marketPlaceProfileModel: MarketPlaceProfileModel? = null
    var titleSpan: SpannableString? = null
    lateinit var binding: ActivitySellerProfileForBuyerBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySellerProfileForBuyerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must run before either request path, because the request sends sellerId and the response
        // handler uses the toolbar set here.
        initData()
        if (!Utils.isNetworkAvailable(this)) {
            // When offline, the request is deferred to the no-internet view's retry callback
            // instead of being sent now.
            loadNoInternetConnectionView(R.id.layoutNoInternet, R.id.container) {
                getSellerProfileForBuyerApi()
            }
        } else {
            getSellerProfileForBuyerApi()
        }

        // Turning off nested scrolling makes the list move with its parent layout instead of
        // scrolling on its own.
        binding.rvMyPost.isNestedScrollingEnabled = false
        bindWidgetEventHandler()
    }

    fun initData() {
        setSupportActionBar(binding.toolbar)
        // Hidden here, and nothing in this class makes it visible again.
        binding.btnStartSelling.visibility = View.GONE
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.elevation = 0f
        if (intent != null && intent.hasExtra("seller_id")) {
            val bundle = intent.extras
            sellerId = bundle?.getInt("seller_id") ?: -1
        }
        // This is the same single-space title that the offset listener restores whenever the
        // header is not collapsed.
        binding.collapsingToolbar.title = " "
        // An analytics failure is only printed, so it cannot stop screen setup.
        try {
            FirebaseHelper.getInstance(this)
                .logEvent(
                    "buyer_visit_seller_profile",
                    "sellerId",
                    sellerId.toString()
                )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun bindWidgetEventHandler() {
        binding.rvMyPost.addOnItemTouchListener(object : OnItemClickListener() {

            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                // The cast allows null, and in that case a null "market_place_id" extra is sent.
                val post = postAdapter!!.data[position] as Post?
                val intent = Intent(
                    this@SellerProfileForBuyerActivityKt,
                    MarketPlacePostDetailActivity::class.java
                )
                intent.putExtra("market_place_id", post?.marketPlaceId)
                startActivity(intent)
                Utils.activityChangeAnimationSlide(this@SellerProfileForBuyerActivityKt, true)
            }

            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                super.onItemChildClick(adapter, view, position)

            }
        })

        binding.tvMyPostSeeAll.setOnClickListener {
            val intent = Intent(this, ActivityPostListKt::class.java)
            intent.putExtra("extra_list_type", "BUYER")
            // Takes the id from the loaded model rather than the sellerId field, so it is null
            // before the profile response arrives.
            intent.putExtra("seller_id", marketPlaceProfileModel?.sellerId)
            startActivity(intent)
            overridePendingTransition(R.anim.activity_start_in, R.anim.activity_start_out)
        }
    }

    fun getSellerProfileForBuyerApi() {
        // The dialog is hidden on both outcomes: the error branch hides it before returning, and
        // the success path hides it after parsing.
        val dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue("getMarketPlaceProfileDetails", NorviRex.apiClient.getSellerProfileForBuyerDetails(
            Utils.udid(this),
            NorviRex.getApp().accessToken,
            sellerId
        ), object :
            CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                // Returning early here also skips setTitleCollapse, so after a failed request the
                // collapsed title listener is never attached.
                if (err != null) {
                    Utils.hideProgress(dialog)
                    Logger.d("err $err")
                    showBottomErrorBar(this@SellerProfileForBuyerActivityKt, err.message)
                    return
                } else {
                    val response1 = response!!.data as JsonObject
                    try {
                        // JSONObject is built only for the log line. If it throws a JSONException,
                        // the model is not updated and the views keep their old values.
                        Logger.d("getMarketPlaceProfileDetails ${JSONObject(response1.toString())}")
                        val gson = Gson()
                        marketPlaceProfileModel =
                            gson.fromJson(
                                response1.toString(),
                                MarketPlaceProfileModel::class.java
                            )

                        marketPlaceProfileModel?.let {
                            title = it.name
                            binding.tvName.text = it.name
                            binding.tvLocation.text = it.cityName
                            // Reformats the server timestamp from the pattern
                            // yyyy-MM-dd'T'HH:mm:ss into dd-MMM-yyyy. What happens on a
                            // non-matching input depends on Utils.changeDateformate.
                            binding.tvSinceDate.text = "Since " + Utils.changeDateformate(
                                it.createdDate,
                                "yyyy-MM-dd'T'HH:mm:ss",
                                "dd-MMM-yyyy"
                            )

                            // A null name leaves the collapsed title empty.
                            setTitleSpan(it.name ?: "")

                            // An empty photo value shows the local placeholder instead of loading
                            // from a URL.
                            if (Utils.isEmptyString(it.profilePhoto)) {
                                binding.imgPlayer.setImageResource(R.drawable.ic_placeholder_player)
                            } else {
                                Utils.setImageFromUrl(
                                    this@SellerProfileForBuyerActivityKt, it.profilePhoto,
                                    binding.imgPlayer,
                                    false,
                                    false,
                                    -1,
                                    false,
                                    null,
                                    "m",
                                    "user_profile/"
                                )
                            }

                            // When sellerSetting exists but its header title is null, the
                            // active_post string is used. When sellerSetting itself is null, the
                            // header keeps its layout text.
                            marketPlaceProfileModel?.sellerSetting?.let {sellerSetting->
                                binding.tvMyPostTitle.text = marketPlaceProfileModel?.sellerSetting?.myActiveHeaderTitle
                                    ?: getString(R.string.active_post)
                            }
                            // Runs only when parsing produced a non-null model. Any exception it
                            // throws is caught by the handlers below.
                            setMyPost()
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // Also runs when parsing failed, so the dialog never stays open on the success
                // path. Each successful response registers the offset listener.
                Utils.hideProgress(dialog)
                setTitleCollapse()
            }
        })
    }


    fun setMyPost() {
        // Any exception here propagates to the caller's catch. A null or empty list shows
        // lnrNoPost instead of the recycler.
        if (marketPlaceProfileModel?.myPost.isNullOrEmpty()) {
            binding.rvMyPost.visibility = View.GONE
            binding.lnrNoPost.visibility = View.VISIBLE
        } else {
            // The first call creates the adapter and shows the list. Any later call appends the
            // new posts to the adapter's existing data instead of replacing them.
            if (postAdapter == null) {
                binding.rvMyPost.layoutManager = LinearLayoutManager(this)
                postAdapter =
                    PostAdapter(
                        R.layout.raw_post,
                        marketPlaceProfileModel?.myPost!!,
                        "BUYER",
                        true
                    )
                binding.rvMyPost.adapter = postAdapter
                binding.rvMyPost.visibility = View.VISIBLE
                binding.lnrNoPost.visibility = View.GONE
            } else {
                postAdapter?.addData(marketPlaceProfileModel?.myPost!!)
            }

            // "See all" appears only when the adapter holds exactly 3 posts. For example, 2 or 4
            // posts hide it.
            if (postAdapter?.data?.size == 3) {
                binding.tvMyPostSeeAll.visibility = View.VISIBLE
            } else {
                binding.tvMyPostSeeAll.visibility = View.GONE
            }

        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        // The home arrow closes the screen, but the item is still passed to super afterwards.
        if (id == android.R.id.home) {
            Utils.hideSoftKeyboard(this)
            finish()
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
    }

    fun setTitleCollapse() {
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val insetWidth = appBarLayout.totalScrollRange
            // verticalOffset is 0 when the header is fully expanded and reaches -totalScrollRange
            // when it is fully collapsed. For example, with a range of 500 and a toolbar height of
            // 150, the styled title appears once the offset is at or below -350.
            if (verticalOffset <= (-insetWidth + binding.toolbar.height)) {
                binding.collapsingToolbar.title = titleSpan
                // The typeface is loaded from assets again on every offset change that satisfies
                // the collapsed condition.
                val tf = Typeface.createFromAsset(
                    assets,
                    getString(R.string.font_roboto_slab_regular)
                )
                binding.collapsingToolbar.setCollapsedTitleTypeface(tf)
            } else {
                binding.collapsingToolbar.title = " "
            }
        })
    }

    fun setTitleSpan(title: String) {
        // The listener reads titleSpan each time it fires, so a later call here changes the
        // collapsed title without registering a new listener.
        titleSpan = SpannableString(title)
        val tf = TypefaceSpan(this, getString(R.string.font_roboto_slab_regular))
        // The span covers the whole string; for an empty name it has zero length.
        titleSpan?.setSpan(tf, 0, titleSpan!!.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    fun launch() {
        val captureSharedPref =
            PreferenceUtil.getInstance(this, AppConstants.CAMERA_PREF)

        // Clears the previously stored capture path before the camera opens.
        captureSharedPref!!.putString(AppConstants.KEY_PROFILE_IMAGE_PATH, "")

        CameraManager.getInst().openCamera(this)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {

        if (requestCode == REQUEST_CAMERA_PERMISSION) {

            // Permissions and results are paired by index, and only the CAMERA entry with a
            // granted result sets the flag.
            if (grantResults.isNotEmpty()) {
                for (i in permissions.indices) {
                    if (permissions[i] == Manifest.permission.CAMERA && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        Logger.e("msg", "CAMERA granted")
                        cameraGranted = true
                    }
                }
            }

            // The check uses the stored flag, so a grant from an earlier result also opens the
            // camera here.
            if (cameraGranted) {
                launch()
            }

        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onStop() {
        // Calls are cancelled by the same tags given to ApiCallManager.enqueue.
        // "getMarketPlaceProfileDetails" matches the profile request sent above.
        ApiCallManager.cancelCall("upload_media")
        ApiCallManager.cancelCall("removeMarketPlacePost")
        ApiCallManager.cancelCall("getMarketPlaceProfileDetails")
        super.onStop()
    }
}
