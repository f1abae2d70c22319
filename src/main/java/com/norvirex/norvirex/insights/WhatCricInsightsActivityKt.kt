/*
 * Shows what the paid insights tier offers: it fetches one API payload, parses feature entries and
 * testimonials with Gson, and shows each feature as a full-height page in a RecyclerView that
 * snaps to the top, with a testimonial carousel as the footer. Control runs onCreate → initData →
 * getInsightsWhatYouGetData, and the network callback fills the shared lists and text fields,
 * builds the adapter, then calls setFooterView → getTestimonialView. Child-button clicks either
 * return RESULT_OK and close the screen, or open a sample screen chosen from the feature title.
 * onStop cancels the request by the same tag used to enqueue it.
 */
package com.norvirex.norvirex.insights

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.CircleIndicator
import com.norvirex.android.util.Utils
import com.norvirex.android.view.Button
import com.norvirex.android.view.CarouselEffectTransformer
import com.norvirex.android.view.CircleImageView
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
import com.norvirex.norvirex.databinding.ActivityProWhatCricInsightsBinding
import com.norvirex.norvirex.insights.adapter.ProFeaturesAdapterKt
import com.norvirex.norvirex.insights.player.PlayerInsighsActivity
import com.norvirex.norvirex.insights.team.TeamInsighsActivity
import com.norvirex.norvirex.model.ProWhatYouGetModel
import com.norvirex.norvirex.model.Testimonials
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import com.norvirex.android.view.GravitySnapHelper
import org.json.JSONException
import kotlin.math.roundToInt

class WhatCricInsightsActivityKt : BaseActivity() {
    lateinit var binding: ActivityProWhatCricInsightsBinding
    /**
     * Read from the launching intent; it is passed into the feature adapter and also hides the
     * footer's Go Pro button.
     */
    internal var hideGoPro = false
    internal var proFeaturesAdapterKt:ProFeaturesAdapterKt?=null
    /**
     * Cleared and refilled on each response; the adapter is built only when this ends up
     * non-empty.
     */
    internal val arrayList=ArrayList<ProWhatYouGetModel>()
    internal val testimonials = ArrayList<Testimonials>()
    /**
     * Empty until a response arrives, so the share menu action does nothing before then.
     */
    internal var shareText:String=""
    internal var testimonialTitle:String=""

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProWhatCricInsightsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The `!!` requires a theme that supplies an action bar; without one this throws a
        // NullPointerException.
        supportActionBar!!.elevation = 0f
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // The touch listener in bindWidgetEventHandler goes on the RecyclerView itself, so it
        // works even though the adapter is only set later, when the async response arrives.
        initData() // init data and view
        bindWidgetEventHandler()
    }

    fun initData() {

        hideGoPro = intent.getBooleanExtra("extra_hide_go_pro", false)

        binding.rvList.layoutManager=LinearLayoutManager(this)
        binding.rvList.setPadding(0, 0, 0, 0)
        // Nested scrolling is turned off so the list's own scrolling and snapping decide how pages
        // move.
        ViewCompat.setNestedScrollingEnabled(binding.rvList, false)

        getInsightsWhatYouGetData()
    }

    fun getInsightsWhatYouGetData() {
        // The progress indicator is hidden in the callback on both the error and success paths.
        val progressHUD = Utils.showProgress(this, true)
        // This tag must match the one in onStop's cancelCall, or leaving the screen would not
        // cancel the request.
        ApiCallManager.enqueue(
            "getInsightsWhatYouGetData", NorviRex.apiClient.getInsightsWhatYouGetData(
                Utils.udid(this), NorviRex.getApp().accessToken
            ), object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    Utils.hideProgress(progressHUD)
                    // On error the list stays empty, no adapter is created and no footer is added;
                    // only a log line is written.
                    if (err != null) {
                        Logger.d("getInsightsWhatYouGetData err $err")
                    }
                    else{
                        // Assumes that a null error always comes with a non-null response.
                        val jsonObject = response!!.jsonObject
                        Logger.d("getInsightsWhatYouGetData $jsonObject")
                        try {
                            val gson = Gson()
                            val jsonArray = jsonObject.optJSONArray("what_you_get_data")

                            // Sets the Activity title, which shareFeatures later reads back as the
                            // content type and name.
                            title = jsonObject.optString("title")
                            shareText = jsonObject.optString("share_message")
                            // Clearing first keeps a repeated response from duplicating entries.
                            arrayList.clear()
                            if (jsonArray != null) {
                                for (pos in 0 until jsonArray.length()) {
                                    // Each array element is turned back into a JSON string and
                                    // parsed by Gson into one model.
                                    val userlist = gson.fromJson(
                                        jsonArray[pos].toString(),
                                        ProWhatYouGetModel::class.java
                                    )
                                    arrayList.add(userlist)
                                }
                            }


                            // If a JSONException is thrown in the feature loop above, this part is
                            // skipped, and the testimonials and their title keep their previous
                            // values.
                            testimonials.clear()
                             val jsonArray1 = jsonObject.optJSONArray("testimonials")

                             testimonialTitle = jsonObject.optString("testimonial_title")
                            if (jsonArray1 != null) {
                                for (pos in 0 until jsonArray1.length()) {
                                    val t =
                                        gson.fromJson(
                                            jsonArray1[pos].toString(), Testimonials::class.java
                                        )
                                    testimonials.add(t)
                                }
                            }
                        } catch (ex: JSONException) {
                            ex.printStackTrace()
                        }

                        // With no features, proFeaturesAdapterKt stays null, and setFooterView's
                        // safe call then adds nothing.
                        if(arrayList.size>0){
                            // Each page gets the screen's content height (see getContentHeight),
                            // so one feature fills the visible area.
                            proFeaturesAdapterKt = ProFeaturesAdapterKt(R.layout.raw_pro_intro_features, arrayList,getContentHeight(this@WhatCricInsightsActivityKt),hideGoPro)
                            proFeaturesAdapterKt?.openLoadAnimation(BaseQuickAdapter.ALPHAIN)
                            proFeaturesAdapterKt?.isFirstOnly(false)

                            binding.rvList.adapter = proFeaturesAdapterKt
                            // SnapHelper.attachToRecyclerView throws IllegalStateException when an
                            // OnFlingListener is already set, so a previously attached snap helper
                            // is removed first.
                            binding.rvList.onFlingListener = null // Clears the snap helper issue
                            // TOP gravity snaps each item's top edge to the list's top, giving
                            // page-by-page movement.
                            val snapHelper = GravitySnapHelper(Gravity.TOP, false)
                            snapHelper.attachToRecyclerView(binding.rvList)
                        }

                        // Called even when there are no features; the footer is added only if the
                        // adapter exists.
                        setFooterView()
                    }
                }
            })

    }



    @Suppress("DEPRECATION")
    fun getContentHeight(context: Context): Int {
        val metrics = context.resources.displayMetrics
        val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        var statusBarHeight = 0
        if (resourceId > 0) {
            statusBarHeight = context.resources.getDimensionPixelSize(resourceId)
        }
        val styledAttributes = context.theme.obtainStyledAttributes(
            intArrayOf(
                android.R.attr.actionBarSize
            )
        )
        // getDimension returns pixels as a float, falling back to 0 when the theme does not define
        // actionBarSize; it is rounded to a whole pixel.
        val actionBarHeight = styledAttributes.getDimension(0, 0f).roundToInt()
        // The TypedArray must be recycled after use.
        styledAttributes.recycle()

        return metrics.heightPixels - statusBarHeight - actionBarHeight
    }
    fun getTestimonialView() : View{
        // Inflated without a parent, so it has no layout params until the adapter attaches it as a
        // footer; setFooterView sets the height after that.
        val view: View = LayoutInflater.from(this).inflate(R.layout.raw_testimonials_list, null)
        val tvTestimonialTitle = view.findViewById<TextView>(R.id.tvTestimonialTitle)
        val lnrTestimonial : LinearLayout = view.findViewById(R.id.lnrTestimonial)
        val pagerTestimonial : ViewPager = view.findViewById(R.id.pagerTestimonial)
        val indicatorTestimonial : CircleIndicator = view.findViewById(R.id.indicator)
        val btnGoPro : Button = view.findViewById(R.id.btnGoPro)

        tvTestimonialTitle.text = testimonialTitle

        // With no testimonials, the section is hidden but the view is still returned, and the Go
        // Pro listener is not attached.
        if (testimonials.isNotEmpty()) {
            lnrTestimonial.visibility = View.VISIBLE

            pagerTestimonial.adapter = MyFragmentPagerAdapter(testimonials)
            // The limit equals the page count, so every testimonial page stays instantiated.
            pagerTestimonial.offscreenPageLimit = testimonials.size
            pagerTestimonial.clipToPadding = false

            indicatorTestimonial.setViewPager(pagerTestimonial)

            // The indicator is wired to the pager but then hidden, so it shows no dots.
            indicatorTestimonial.visibility = View.GONE

            // A horizontal padding of 30 density units with clipToPadding off lets the
            // neighbouring cards peek in; at density 3 that is 90 px on each side.
            pagerTestimonial.setPadding((Utils.getScreenDensity(this) * 30).toInt(), 0, (Utils.getScreenDensity(this) * 30).toInt(), 0)
            pagerTestimonial.setPageTransformer(false, CarouselEffectTransformer(this,false))

            if(hideGoPro){
                btnGoPro.visibility = View.GONE
            }

            // Does the same as the per-feature Go Pro button: it returns RESULT_OK and closes the
            // screen.
            btnGoPro.setOnClickListener {
                onClickGoPro()
            }
        } else {
            lnrTestimonial.visibility = View.GONE
        }


        return view
    }

    fun onClickGoPro(){
        // The caller receives RESULT_OK, while back or up finishes without a result, which the
        // caller sees as RESULT_CANCELED.
        setResult(RESULT_OK)
        Utils.finishActivitySlide(this)
    }
    fun setFooterView() {
        // Any exception while building or attaching the footer is only printed, and the list is
        // left without a footer.
        try {
            val testimonialView = getTestimonialView()
            proFeaturesAdapterKt?.addFooterView(testimonialView)

            // The footer holds only the testimonials, made one content-height tall, the same as
            // each feature page, so the top-gravity snap lands on them as a full page.
            testimonialView.layoutParams?.height = getContentHeight(this)


        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
 * view pager adapter
 *
 *
 * constructor : param1 List<Testimonials> : testimonials to show in pager
 */
    inner class MyFragmentPagerAdapter(private var testimonials: List<Testimonials>?) : PagerAdapter() {
        override fun getCount(): Int {
            // This is the same ArrayList the activity clears and refills, so the count follows its
            // current contents.
            return testimonials!!.size
        }

        /**
         * Inflates one card, binds the testimonial at this position, adds the card to the
         * container and returns the card itself as the page key, which isViewFromObject compares
         * by identity.
         */
        override fun instantiateItem(
            container: ViewGroup,
            position: Int
        ): Any {
            val inflater = LayoutInflater.from(this@WhatCricInsightsActivityKt)
            val layout =
                inflater.inflate(R.layout.raw_testimonial_curved, container, false)

            val tvPlayerName: TextView = layout.findViewById<TextView>(R.id.tvPlayerName)
            val tvPlayerDesignation: TextView = layout.findViewById<TextView>(R.id.tvReview)
            val ratingBarPlayer: AppCompatRatingBar = layout.findViewById(R.id.ratingBar)
            val ivPro: ImageView = layout.findViewById(R.id.ivProTag)
            val imgPlayerImage : CircleImageView = layout.findViewById(R.id.imgPlayer)

            val user = testimonials!![position]

            // The pro tag is shown only when isPlayerPro equals exactly 1.
            if (user.isPlayerPro ==1){
                ivPro.visibility = View.VISIBLE
            }
            else{
                ivPro.visibility = View.GONE
            }

            // An empty photo URL falls back to the bundled default player image.
            if (Utils.isEmptyString(user.profilePhoto) ) {
                imgPlayerImage.setImageResource(R.drawable.default_player)
            } else {
                    Utils.setImageFromUrl(this@WhatCricInsightsActivityKt, user.profilePhoto, imgPlayerImage, true, true, -1, false, null, "m", "user_profile/")
            }
            tvPlayerName.text = user.name
            // numStars is set to the rating value, so all stars are filled; a rating of 4 gives 4
            // stars, all filled. A null rating throws here.
            ratingBarPlayer.numStars = (user.ratting!!)

            ratingBarPlayer.rating = (user.ratting!!.toFloat())
            // The review body is HTML and is rendered as styled text.
            tvPlayerDesignation.text = Html.fromHtml(user.bodyContent)

            imgPlayerImage.setOnClickListener{
               Utils.showFullImage(this@WhatCricInsightsActivityKt,user.profilePhoto)
            }
            container.addView(layout)
            return layout
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            // Removes the same view that instantiateItem returned for this page.
            container.removeView(`object` as View)
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view === `object`
        }
    }



    fun bindWidgetEventHandler() {
        binding.rvList.addOnItemTouchListener(object : OnItemClickListener() {
            // Taps on the page body are ignored; only child buttons react.
            public override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
            }

            public override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View?,
                position: Int
            ) {
                super.onItemChildClick(adapter, view, position)
                val proWhatYouGetModel: ProWhatYouGetModel = adapter?.getItem(position) as ProWhatYouGetModel
                // finish() does not end this method, so the analytics event is still logged after
                // closing begins.
                if (view != null && view.id == R.id.btnGoPro) {
                    onClickGoPro()
                    try {
                        FirebaseHelper.getInstance(this@WhatCricInsightsActivityKt).logEvent("go_pro_detailed_page", "screenname", proWhatYouGetModel.title)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                else if(view != null && view.id == R.id.btnSample){
                    // The sample screen is chosen by the first match in the lowercased title, in
                    // the order player, team, match, tournament; "Team Insights" opens team, a
                    // title with both "player" and "team" opens player, and a title with none does
                    // nothing.
                    if(proWhatYouGetModel.title!!.lowercase().contains("player")) {
                        val intent = Intent(this@WhatCricInsightsActivityKt, PlayerInsighsActivity::class.java)
                        intent.putExtra("playerId", proWhatYouGetModel.id)

                        intent.putExtra("pro_from_tag","Sample")
                        intent.putExtra("isSample", true)
                        startActivity(intent)
                        Utils.activityChangeAnimationSlide(this@WhatCricInsightsActivityKt, true)
                    }
                    else if (proWhatYouGetModel.title!!.lowercase().contains("team")){
                        val intent = Intent(this@WhatCricInsightsActivityKt, TeamInsighsActivity::class.java)
                        // The team screen receives the id as a String, while the other screens
                        // receive it unconverted.
                        intent.putExtra("teamId", proWhatYouGetModel.id.toString())

                        intent.putExtra("pro_from_tag","Sample")
                        intent.putExtra("isSample", true)
                        startActivity(intent)
                        Utils.activityChangeAnimationSlide(this@WhatCricInsightsActivityKt, true)
                    }
                    else if (proWhatYouGetModel.title!!.lowercase().contains("match")){
                        val intent = Intent(this@WhatCricInsightsActivityKt, PastMatchInsightActivityKT::class.java)
                        intent.putExtra("match_id", proWhatYouGetModel.id)
                        intent.putExtra("isSample", true)
                        intent.putExtra("pro_from_tag","Sample")
                        startActivity(intent)
                        Utils.activityChangeAnimationSlide(this@WhatCricInsightsActivityKt, true)
                    }
                    else if (proWhatYouGetModel.title!!.lowercase().contains("tournament")){
                        val intent = Intent(this@WhatCricInsightsActivityKt, TournamentInsightsActivityKt::class.java)
                        intent.putExtra("isSample", true)
                        intent.putExtra("tournament_id", proWhatYouGetModel.id)
                        intent.putExtra("title", proWhatYouGetModel.title)
                        intent.putExtra("pro_from_tag","Sample")
                        startActivity(intent)
                        Utils.activityChangeAnimationSlide(this@WhatCricInsightsActivityKt, true)
                    }
                }

            }
        })

    }

    public override fun onStop() {
        // Cancels by tag so a late response does not update the screen after it stops.
        ApiCallManager.cancelCall("getInsightsWhatYouGetData")
        super.onStop()
    }

    override fun onBackPressed() {
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == android.R.id.home) {
            onBackPressed()
            return true
        }
        else if (id==R.id.action_share){
            // The item is reported as handled even when nothing is shared.
            if(!shareText.isNullOrBlank()){
                shareFeatures()
            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    fun shareFeatures(){
        try {
            // The server-provided share message is inserted into a localized string resource.
            val text = (getString(R.string.share_monthly_scorer_contest, shareText))

            val dialogFragment: ShareBottomSheetFragment = ShareBottomSheetFragment.newInstance(null)
            val bundle = Bundle()
            bundle.putString("extra_share_type", "text/plain")
            bundle.putString("dialog_title", "Share via")
            bundle.putString("extra_share_text", text)
            bundle.putBoolean("extra_is_share", true)
            // Reuses the title set from the response for both the content type and the content
            // name.
            bundle.putString("extra_share_content_type", title as String)
            bundle.putString("extra_share_content_name", title as String)
            dialogFragment.arguments = bundle

            dialogFragment.show(
                supportFragmentManager,
                dialogFragment.tag
            )
        }
        catch (e:Exception){
            e.printStackTrace()
        }
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Returns true so the menu is shown; no items are inflated in this method.
        return true
    }
}
