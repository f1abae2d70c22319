/*
 * Shows a landing screen of paid add-ons. On creation it fetches a two-section JSON payload, fills
 * a player carousel and a tournament carousel with image cards through HeaderImagesPager, and
 * reads a contact section that drives the contact button. Tapping a card routes by its type string
 * to the pro flow in goCricInsightsPro, to live-stream setup, or to the feature detail screen with
 * a feature-type extra. The options menu opens payment details or a share sheet that shareView
 * builds from linkText, which the share item sets just before the call. Back and up both finish
 * with RESULT_OK.
 */
package com.norvirex.norvirex.premium

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.cardview.widget.CardView
import androidx.viewpager.widget.PagerAdapter

import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.util.showBottomWarningBar
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.view.CarouselEffectTransformer
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityPremiumFeatureLandingBinding
import com.norvirex.norvirex.insights.GoProActivityKt
import com.norvirex.norvirex.insights.ProLandingScreenActivityKt
import com.norvirex.norvirex.model.InsightVideos
import com.norvirex.norvirex.model.PremiumFeaturesContactUsSection
import com.google.gson.Gson
import com.orhanobut.logger.Logger

import org.json.JSONObject

class PremiumFeatureLandingActivity : BaseActivity() {
    /**
     * Assigned in onCreate before anything reads it; the API callback later writes the fetched
     * data into its views.
     */
    lateinit var binding :ActivityPremiumFeatureLandingBinding
    /**
     * Parsed from the first section's contact_us_section object. It stays null until a response
     * parses, and also stays null when the response is an error.
     */
    var premiumFeaturesContactUsSection: PremiumFeaturesContactUsSection? = null
    /**
     * The share link. Only the share menu item sets it, right before shareView reads it into the
     * share text.
     */
    var linkText: String?=null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomTheme()

        binding = ActivityPremiumFeatureLandingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        title = getString(R.string.menu_add_ons)
        supportActionBar!!.elevation = 0f
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // Callers that pass this extra as true hide the player section. When the extra is absent
        // the default of false keeps the section visible.
        if (intent.getBooleanExtra("is_tournament_match",false)){
            binding.layPlayer.visibility = View.GONE
        }

        // The request is asynchronous, so the click listener below is attached before any contact
        // data exists.
        getFeatureScreenData()

        binding.btnWhatsAppNow.setOnClickListener {
            // A true result means the helper handled the contact and nothing more is done; false
            // falls through to opening the dialer with the same number.
            if (Utils.startShareWhatsAppStatus(
                    this,
                    premiumFeaturesContactUsSection?.whatsAppContactMessage,
                    premiumFeaturesContactUsSection?.whatsAppContactNumber
                )
            ) {
                return@setOnClickListener
            }

            // WhatsApp not available, fall back to the dialer
            try {
                val callIntent = Intent(
                    Intent.ACTION_DIAL,
                    Uri.parse("tel:" + premiumFeaturesContactUsSection?.whatsAppContactNumber)
                )
                callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(callIntent)
            } catch (e: Exception) {
                // Any failure, for example when no app handles ACTION_DIAL, is logged and reported
                // in an error bar instead of crashing.
                e.printStackTrace()
                val error = getString(R.string.error_device_not_supported)
                showBottomErrorBar(this, error)
            }

        }
        // Wrapped so that a failure while logging the analytics event cannot abort onCreate.
        try {
            FirebaseHelper.getInstance(this).logEvent("premium_landing_page_visit")
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Shows a progress indicator, then requests the screen data with the device id and the access
     * token. The callback hides the progress on every path: on an error response, on a parse
     * exception, and after normal rendering.
     */
    fun getFeatureScreenData() {
        val progress =Utils.showProgress(this, true)
        val call = NorviRex.apiClient.getPremiumFeatureScreenData(
            Utils.udid(this),
            NorviRex.getApp().accessToken
        )
        ApiCallManager.enqueue("getPremiumFeatureLadingScreenData", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, baseResponse: BaseResponse?) {
                // On an error response nothing is rendered, and the views keep their layout
                // defaults.
                if (err != null) {
                    Utils.hideProgress(progress)
                    Logger.d("getPremiumFeatureLadingScreenData err $err")
                    return
                }
                // Expected shape: index 0 is the player section with title, cards and
                // contact_us_section; index 1 is the tournament section with title and cards. If
                // an index is missing, optJSONObject returns null and the next call throws, which
                // the catch below handles.
                val jsonArray = baseResponse!!.jsonArray
                Logger.d("getPremiumFeatureLadingScreenData JSON $jsonArray")
                try {
                    // optString returns an empty string for a missing title, so an absent key
                    // blanks the heading instead of throwing.
                    binding.tvHeaderTitle.text = jsonArray.optJSONObject(0).optString("title")
                    binding.tvBottomTitle.text = jsonArray.optJSONObject(1).optString("title")
                    var headerCards = jsonArray.optJSONObject(0).optJSONArray("cards")
                    var tournamentCards = jsonArray.optJSONObject(1).optJSONArray("cards")
                    // Declared as non-null. If contact_us_section is missing, the null from
                    // optJSONObject fails Kotlin's null check here, and control jumps to the catch
                    // before any carousel is built.
                    val jsonData: JSONObject = jsonArray.optJSONObject(0).optJSONObject("contact_us_section")

                    val gson = Gson()
                    premiumFeaturesContactUsSection = gson.fromJson(
                        jsonData.toString(),
                        PremiumFeaturesContactUsSection::class.java
                    )
                    binding.btnWhatsAppNow.text = premiumFeaturesContactUsSection?.whatsAppButtonText
                    val videosInsightList: MutableList<InsightVideos> = ArrayList()
                    val videosInsightList1: MutableList<InsightVideos> = ArrayList()

                    // Each card needs both "type" and "media". getString throws on a missing key,
                    // which skips the rest of the rendering through the catch.
                    for (i in 0 until headerCards.length()) {
                        val videos = InsightVideos()
                        // The card's type string goes into id. The pager's click handler later
                        // matches it to choose a destination.
                        videos.id = headerCards.getJSONObject(i).getString("type")
                        videos.media = headerCards.getJSONObject(i).getString("media")
                        videosInsightList.add(videos)
                    }

                    val pager = HeaderImagesPager(videosInsightList)
                    binding.viewPageForPlayer.adapter = pager
                    // The page limit equals the card count, so every page stays instantiated and
                    // the ViewPager never removes one. The adapter defines no destroyItem.
                    binding.viewPageForPlayer.offscreenPageLimit = videosInsightList.size
                    // Turning off clipping lets neighbouring pages draw inside the pager's
                    // padding, so the carousel can show the edges of the adjacent cards.
                    binding.viewPageForPlayer.clipToPadding = false
                    binding.viewIndicatorForPlayer.attachToPager(binding.viewPageForPlayer)
                    // The swipe hint appears only when there are at least two cards. For example,
                    // one card sets it to GONE and three cards set it to VISIBLE. The isNotEmpty
                    // check is already implied by size > 1.
                    if (videosInsightList.isNotEmpty() && videosInsightList.size > 1) {
                        binding.animationViewForPlayer.visibility = View.VISIBLE
                    } else {
                        binding.animationViewForPlayer.visibility = View.GONE
                    }
                    // The first argument, false, keeps the normal drawing order of pages while the
                    // carousel transformer runs.
                    binding.viewPageForPlayer.setPageTransformer(
                        false,
                        CarouselEffectTransformer(
                            this@PremiumFeatureLandingActivity,
                            false
                        )
                    )

                    // Parses the second section the same way. This pager keeps its own list, so
                    // the two carousels never share adapter data.
                    for (i in 0 until tournamentCards.length()) {
                        val videos = InsightVideos()
                        videos.id = tournamentCards.getJSONObject(i).getString("type")
                        videos.media = tournamentCards.getJSONObject(i).getString("media")
                        videosInsightList1.add(videos)
                    }
                    val pager1 = HeaderImagesPager(videosInsightList1)
                    binding.viewPageForTournament.adapter = pager1
                    binding.viewPageForTournament.offscreenPageLimit = videosInsightList1.size
                    binding.viewPageForTournament.clipToPadding = false
                    binding.viewIndicatorForTournament.attachToPager(binding.viewPageForTournament)
                    binding.viewPageForTournament.setPageTransformer(
                        false,
                        CarouselEffectTransformer(
                            this@PremiumFeatureLandingActivity,
                            false
                        )
                    )

                } catch (e: Exception) {
                    // Returning here skips the hint animations. Views filled before the failure
                    // keep their new content, and the progress is still hidden.
                    e.printStackTrace()
                    Utils.hideProgress(progress)
                    return
                }
                // Loads the swipe-hint animations only after both carousels were built. A failure
                // here is swallowed so that it cannot stop the progress from being hidden below.
                try {
                    Utils.setLottieAnimation(
                        this@PremiumFeatureLandingActivity, binding.animationViewForPlayer,
                        "https://media.scoreapp.example/android_resources/swipe_hand_right_to_left.json"
                    )
                    Utils.setLottieAnimation(
                        this@PremiumFeatureLandingActivity, binding.animationViewForTournament,
                        "https://media.scoreapp.example/android_resources/swipe_hand_right_to_left.json"
                    )
                } catch (e: Exception) {

                }


                Utils.hideProgress(progress)


            }
        })
    }

    /**
     * Creates one inflated card per list entry. The inflated view is also the key object, and
     * isViewFromObject compares it by identity. The list must be non-null, because getCount and
     * instantiateItem both dereference it with !!.
     */
    inner class HeaderImagesPager(var headerImages: List<InsightVideos>?) : PagerAdapter() {
        override fun getCount(): Int {
            return headerImages!!.size
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view === `object`
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val imageLayout =
                LayoutInflater.from(this@PremiumFeatureLandingActivity).inflate(
                    R.layout.raw_header_video_insight, container, false
                )
            val ivVideos = imageLayout.findViewById<ImageView>(R.id.ivVideos)
            val ivPlay = imageLayout.findViewById<ImageView>(R.id.ivPlay)
            val cardHeader = imageLayout.findViewById<CardView>(R.id.card_header)
            val tvTitle = imageLayout.findViewById<TextView>(R.id.tvTitle)
            val tvDescription = imageLayout.findViewById<TextView>(R.id.tvDescription)
            val rlMain = imageLayout.findViewById<RelativeLayout>(R.id.rlMain)

            val videos = headerImages!![position]
            // The shared layout's title, description and play icon are hidden and its padding is
            // removed, so each card shows only its image.
            tvTitle.visibility = View.GONE
            tvDescription.visibility = View.GONE
            ivPlay.visibility = View.GONE
            rlMain.setPadding(0, 0, 0, 0)
            // The image is loaded only when media is non-empty. Otherwise the ImageView keeps
            // whatever its layout defines.
            if (!Utils.isEmptyString(videos.media)) {
                Utils.setImageFromUrl(
                    this@PremiumFeatureLandingActivity,
                    videos.media,
                    ivVideos,
                    true,
                    true,
                    -1,
                    false,
                    null,
                    "",
                    ""
                )
            }
            // Routes by the card's type. A null or unrecognised type matches no branch, so the tap
            // does nothing.
            cardHeader.setOnClickListener {
                if (videos.id.equals("PRO")) {
                    goCricInsightsPro("SIDE_MENU_GO_PRO", "player")
                } else if (videos.id.equals("LIVE_STREAM")) {
                    // Opens live-stream option selection with fixed extras, tagging the source as
                    // PREMIUM_FEATURES.
                    val intent= Intent(this@PremiumFeatureLandingActivity, LiveStreamingOptionSelectionActivityKt::class.java)
                    intent.putExtra("match_id", -1)
                    intent.putExtra("overs", 0)
                    intent.putExtra("current_inning", 1)
                    intent.putExtra("isFromSource", "PREMIUM_FEATURES")

                    startActivity(intent)
                    Utils.activityChangeAnimationSlide(
                        this@PremiumFeatureLandingActivity,
                        true
                    )
                } else if (videos.id.equals("YOUR_APP")) {
                    // Three card types share PremiumFeatureActivity and differ only in the
                    // PREMIUM_FEATURE_TYPE extra. YOUR_APP maps to WHITE_LABEL_APP, while
                    // SUPER_SPONSOR and POWER_PROMOTE pass their own names.
                    val intent= Intent(this@PremiumFeatureLandingActivity, PremiumFeatureActivity::class.java)
                    intent.putExtra("PREMIUM_FEATURE_TYPE","WHITE_LABEL_APP")
                    startActivity(intent)
                    Utils.activityChangeAnimationSlide(
                        this@PremiumFeatureLandingActivity,
                        true
                    )
                } else if (videos.id.equals("SUPER_SPONSOR")) {
                    val intent= Intent(this@PremiumFeatureLandingActivity, PremiumFeatureActivity::class.java)
                    intent.putExtra("PREMIUM_FEATURE_TYPE","SUPER_SPONSOR")
                    startActivity(intent)
                    Utils.activityChangeAnimationSlide(
                        this@PremiumFeatureLandingActivity,
                        true
                    )
                } else if (videos.id.equals("POWER_PROMOTE")) {
                    val intent= Intent(this@PremiumFeatureLandingActivity, PremiumFeatureActivity::class.java)
                    intent.putExtra("PREMIUM_FEATURE_TYPE","POWER_PROMOTE")
                    startActivity(intent)
                    Utils.activityChangeAnimationSlide(
                        this@PremiumFeatureLandingActivity,
                        true
                    )
                }
            }
            // ViewPager expects instantiateItem to add the page to the container itself. The
            // returned view then becomes the key that isViewFromObject checks.
            container.addView(imageLayout)
            return imageLayout
        }
    }

    /**
     * Guests see a warning and are not navigated. A non-pro user, or a pro user whose trial
     * preference is 1, goes to GoProActivityKt with the tag, the caller type and the user id. Any
     * other pro user opens their own pro landing screen in edit mode. For example, isPro 1 with a
     * preference of 0 leads to ProLandingScreenActivityKt, and isPro 0 leads to GoProActivityKt
     * whatever the preference holds.
     */
    internal fun goCricInsightsPro(tag: String, isCallFrom: String) {
        if (NorviRex.getApp().isGuestUser) {
            val msg = getString(R.string.please_login_msg)
            showBottomWarningBar(this, msg)
            return
        }
        if (NorviRex.getApp().currentUser.isPro == 1) {
            // The trial flag is read from the app preferences, not from the user object.
            val isTrialProUser = PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getInteger("pref_is_trial_pro")
            if (isTrialProUser == 1) {
                val i = Intent(this, GoProActivityKt::class.java)
                i.putExtra("pro_from_tag", tag)
                i.putExtra("isProFromType", isCallFrom)
                i.putExtra("isProFromTypeId", NorviRex.getApp().currentUser.userId)
                startActivity(i)
                Utils.activityChangeAnimationSlide(this, true)
            } else {
                val i = Intent(this, ProLandingScreenActivityKt::class.java)
                i.putExtra("myProfile", true)
                i.putExtra("edit", true)
                i.putExtra("playerId", NorviRex.getApp().currentUser.userId)
                startActivity(i)
                Utils.activityChangeAnimationSlide(this, true)
            }
        } else {
            val i = Intent(this, GoProActivityKt::class.java)
            i.putExtra("pro_from_tag", tag)
            i.putExtra("isProFromType", isCallFrom)
            i.putExtra("isProFromTypeId", NorviRex.getApp().currentUser.userId)
            startActivity(i)
            Utils.activityChangeAnimationSlide(this, true)
        }
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflates the menu that holds the share and payment-details actions handled in
        // onOptionsItemSelected.
        menuInflater.inflate(R.menu.menu_premium_feature, menu)
        menu.findItem(R.id.action_share)

        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * Back and the up button below both set RESULT_OK before finishing, so the caller gets the
     * same result either way.
     */
    override fun onBackPressed() {
        setResult(RESULT_OK)
        finish()

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                setResult(RESULT_OK)

                finish()
                return true

            }

            R.id.action_payment_details -> {
                startActivity(Intent(this@PremiumFeatureLandingActivity, PremiumFeaturePaymentDetailsActivity::class.java))
                Utils.activityChangeAnimationSlide(this@PremiumFeatureLandingActivity, true)
                return true
            }

            R.id.action_share -> {
                // shareView reads linkText, so it must be assigned before that call.
                linkText = "https://scoreapp.example/premium-feature-landing"
                linkText = linkText?.replace(" ", "-")
                shareView()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Formats the share string resource with linkText and appends the app suffix. It then passes
     * the text, type and analytics labels to ShareBottomSheetFragment as its arguments bundle, set
     * before show. Any exception is printed, and then no sheet appears.
     */
    fun shareView(){
        try{
            var template= getString(R.string.share_premium_feature_landing, linkText)
            //adding app name with link
            template += getString(R.string.share_via_app)
            val bottomSheetFragBranchUrl =
                ShareBottomSheetFragment.newInstance(null)
            val mBundle = Bundle()
            mBundle.putString("extra_share_type","text/plain")
            mBundle.putString("dialog_title", "Share via")
            mBundle.putString("extra_share_text", template)
            mBundle.putBoolean("extra_is_share",true)
            mBundle.putString("extra_share_content_type", "All Premium Feature share")
            // Uses the activity title that onCreate set from R.string.menu_add_ons.
            mBundle.putString("extra_share_content_name", title.toString())

            bottomSheetFragBranchUrl.arguments = mBundle
            bottomSheetFragBranchUrl.show(supportFragmentManager, bottomSheetFragBranchUrl.tag)
        }catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }
}
