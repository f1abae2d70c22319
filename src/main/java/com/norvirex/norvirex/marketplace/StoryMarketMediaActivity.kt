/*
 * Runs a full-screen, story-style slideshow of one marketplace listing's media and lets the viewer
 * bookmark it, contact its seller or open a fuller view. The listing comes from the launching
 * intent as a MarketPlaceFeed; initData fills the UI from it and starts StoriesProgressView, which
 * then drives paging through the onNext/onPrev/onComplete callbacks into setCurrentImage. Touch
 * handling pauses the progress while a finger is held, and taps on the side areas skip forward or
 * back. Bookmarking, seller profile lookup and impression logging are network calls through
 * ApiCallManager, and bookmark or contact actions also log a Firebase event through
 * marketPlaceEvent.
 */
package com.norvirex.norvirex.marketplace

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager

import androidx.core.app.ShareCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.util.showBottomWarningBar
import com.norvirex.android.util.Utils
import com.norvirex.android.view.PullDownLayout
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.chat.ChatActivity
import com.norvirex.norvirex.databinding.ActivityMarketMediaStoryBinding
import com.norvirex.norvirex.marketplace.model.MarketPlaceFeed
import com.norvirex.norvirex.marketplace.model.SellerOrJobUserInfo
import com.norvirex.norvirex.model.City
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import com.teresaholfeld.stories.StoriesProgressView

import org.json.JSONException
import org.json.JSONObject

import java.util.Locale

/**
 * Acts as its own StoriesProgressView listener, so progress-bar events arrive here as onNext,
 * onPrev and onComplete.
 */
class StoryMarketMediaActivityKt : BaseActivity(), StoriesProgressView.StoriesListener {
    lateinit var binding:ActivityMarketMediaStoryBinding
    /**
     * Created in bindWidgetEventHandler and dereferenced with !! by the next/previous touch
     * listeners, so it must be assigned before those views receive touches.
     */
    var gestureDetector: GestureDetector? = null
    /**
     * Position in marketPlaceMedia of the item on screen; onNext and onPrev move it in step with
     * the progress bar.
     */
    var currentIndex=0
    /**
     * Set once from the intent; the bookmark toggle later changes its isBookmark and
     * isViewSavedCollection fields in place.
     */
    var marketPlaceFeed: MarketPlaceFeed?=null
    /**
     * Press-and-hold on the media pauses the progress and releasing resumes it; returning true for
     * ACTION_DOWN is what makes Android deliver the later ACTION_UP to this listener.
     */
    val onTouchListener= View.OnTouchListener { v, event ->
        Logger.d("event " + event.action)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                binding.storiesView.pause()
                return@OnTouchListener true
            }
            MotionEvent.ACTION_UP -> {
                binding.storiesView.resume()
                return@OnTouchListener true
            }
            else -> return@OnTouchListener false
        }
    }

    /**
     * The binding must be inflated before initData and bindWidgetEventHandler, because both read
     * views from it.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FirebaseHelper.getInstance(this)
        binding=ActivityMarketMediaStoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Keeps the display awake while stories play on their own timer.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        initData()
        bindWidgetEventHandler()
    }

    /**
     * Does nothing beyond reading the extra when no feed was passed, so the progress view is then
     * never started.
     */
    fun initData() {
        if (intent != null && intent.hasExtra("market_place_data")) {
            this.marketPlaceFeed = intent.extras?.get("market_place_data") as MarketPlaceFeed?
        }

        if (marketPlaceFeed != null) {
            // The progress bar gets one segment per media item; if the media list is null, the
            // count is not set.
            marketPlaceFeed?.marketPlaceData?.marketPlaceMedia?.size?.let { binding.storiesView.setStoriesCount(it) }
            // Each item runs 5000 ms before the view advances by itself.
            binding.storiesView.setStoryDuration(5000.toLong())
            binding.storiesView.setStoriesListener(this)
            binding.storiesView.startStories()
            // Shows the first item; currentIndex is still 0 here.
            setCurrentImage(currentIndex)
            binding.ivMedia.setOnTouchListener(onTouchListener)

            updateBookMark()
            // A non-empty label is shown with only its first letter upper case; otherwise the
            // action row is hidden.
            if (!Utils.isEmptyString(marketPlaceFeed?.marketPlaceData?.actionButtonName)){
                binding.tvActionButton.text=marketPlaceFeed?.marketPlaceData?.actionButtonName?.let {
                    camelCase(
                        it
                    )
                }
            }else{
                binding.lnrAction.visibility=View.GONE
            }
            // The feed's own seller name and photo visibility are applied now;
            // getSellerMiniProfile overwrites both when its response arrives, and only that
            // response loads the photo.
            getSellerMiniProfile(marketPlaceFeed?.marketPlaceData?.sellerId)
            binding.tvSellerName.text= marketPlaceFeed?.marketPlaceData?.sellerName
            if (marketPlaceFeed?.marketPlaceData?.profilePhoto.isNullOrEmpty()){
                binding.ivSellerImage.visibility=View.GONE
            }else{
                binding.ivSellerImage.visibility=View.VISIBLE
            }

            // This ownership check runs after the label check above, so the visibility it sets for
            // lnrAction is the one that remains.
            if (NorviRex.getApp().currentUser != null) {
                // A null sellerId on the listing counts as not owned.
                val isOwner = (marketPlaceFeed?.marketPlaceData?.sellerId?.let {
                    NorviRex.getApp().currentUser.sellerId ==it
                } ?: false)

                if (isOwner){
                    binding.lnrBookmark.visibility=View.GONE
                    binding.lnrAction.visibility=View.GONE
                }else {
                    binding.lnrBookmark.visibility=View.VISIBLE
                    binding.lnrAction.visibility=View.VISIBLE
                }
            }else{
                binding.lnrBookmark.visibility=View.VISIBLE
                binding.lnrAction.visibility=View.VISIBLE
            }

        }
    }
    /**
     * Upper-cases the first character and lower-cases the rest with the default locale, e.g. "BUY
     * NOW" gives 'B' + "uy now" = "Buy now"; an empty input returns "".
     */
    fun camelCase(stringToConvert: String): String {
        if (TextUtils.isEmpty(stringToConvert))
            return ""
        return Character.toUpperCase(stringToConvert[0]) + stringToConvert.substring(1).lowercase(Locale.getDefault())
    }
    /**
     * Only an isBookmark of exactly 0 shows the empty icon; 1, any other value, or a null feed
     * shows the filled one.
     */
    fun updateBookMark() {
        if (marketPlaceFeed != null && marketPlaceFeed?.isBookmark == 0) {
            binding.ivBookMark.setImageResource(R.drawable.ic_bookmark_empty_white)
        } else {
            binding.ivBookMark.setImageResource(R.drawable.ic_bookmark_fill)
        }
    }

    /**
     * A missing list, an index out of range or a blank URL shows the placeholder without touching
     * the progress bar; otherwise the bar is paused 500 ms later and resumed 500 ms after Glide
     * delivers the image, so load time does not eat into the item's 5000 ms.
     */
    fun setCurrentImage(index:Int){
        if (marketPlaceFeed?.marketPlaceData?.marketPlaceMedia?.getOrNull(index)?.mediaUrl.isNullOrEmpty()){
            binding.ivMedia.setImageResource(R.drawable.ic_placeholder_player)
        }else{
            // A no-argument Handler posts to the current thread's Looper, here the main thread.
            Handler().postDelayed({
                binding.storiesView.pause()
            }, 500)
            Logger.d("-----set Item for "+index)
            // get(index) cannot go out of range here, because getOrNull above already found a
            // non-empty URL at this index.
            Glide.with(this).load(marketPlaceFeed?.marketPlaceData?.marketPlaceMedia?.get(index)?.mediaUrl)
                .apply(RequestOptions().dontTransform().placeholder(Utils.getRandomColor(this)))
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: com.bumptech.glide.request.target.Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        Logger.d("-----Failed for "+index)
                        // Returning false lets Glide go on with its normal failure handling for
                        // the target.
                        return false
                     }

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: com.bumptech.glide.request.target.Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        Logger.d("-----Ready for "+index)
                        // The drawable is set by hand, and returning false below still lets Glide
                        // set it on ivMedia as well.
                        binding.ivMedia.setImageDrawable(resource)
                        val handler = Handler()
                        handler.postDelayed({
                            binding.storiesView.resume()
                        }, 500)
                        return false
                    }
                })
                .into(binding.ivMedia)

        }




    }

    /**
     * Wires tap areas, the pull-to-dismiss layout and the bookmark, action, info and close
     * buttons.
     */
    fun bindWidgetEventHandler() {
        // bind the gesture detector to the single tap event
        gestureDetector = GestureDetector(this, SingleTapConfirm())

        binding.next.setOnTouchListener(object : View.OnTouchListener{
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                // SimpleOnGestureListener.onDown returns false, so ACTION_DOWN falls through to
                // the pause branch; on the ACTION_UP of a tap, onSingleTapUp makes the detector
                // return true and skip() runs in place of the resume branch.
                return if (gestureDetector!!.onTouchEvent(event)) {
                    binding.storiesView.skip()
                    true
                } else when (event.action) {
                    MotionEvent.ACTION_DOWN -> {

                        binding.storiesView.pause()
                        true
                    }
                    MotionEvent.ACTION_UP -> {

                        binding.storiesView.resume()
                        true
                    }
                    else -> false
                }
            }
        })

        // Same logic as the next area, except that a tap calls reverse() to step back one item.
        binding.previous.setOnTouchListener(object : View.OnTouchListener{
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                return if (gestureDetector!!.onTouchEvent(event)) {
                    binding.storiesView.reverse()
                    true
                } else when (event.action) {
                    MotionEvent.ACTION_DOWN -> {

                        binding.storiesView.pause()
                        true
                    }
                    MotionEvent.ACTION_UP -> {

                        binding.storiesView.resume()
                        true
                    }
                    else -> false
                }
            }
        })

        // Pulling down pauses playback, letting go early resumes it, and a completed pull closes
        // the screen.
        binding.haulerView.setCallback(object : PullDownLayout.Callback {
            override fun onPullStart() {

                if (binding.storiesView != null)
                    binding.storiesView.pause()
            }

            override fun onPull(progress: Float) {

            }

            override fun onPullCancel() {

                if (binding.storiesView != null)   binding.storiesView.resume()
            }

            override fun onPullComplete() {

                finish()
            }
        })

        // Guest users get a login warning; everyone else sends a bookmark toggle for the current
        // feed.
        binding.lnrBookmark.setOnClickListener (View.OnClickListener
        {
            if (NorviRex.getApp().isGuestUser) {
                this.showBottomWarningBar(getString(R.string.please_login_msg))
            } else {
                setMarketPlaceFeedBookMark(marketPlaceFeed, binding.ivBookMark)
            }

        })

        binding.lnrAction.setOnClickListener {
            onActionClick(marketPlaceFeed)
        }

        // Passes this screen's extras unchanged to MarketMultiplePostActivityKt, so it receives
        // the same market_place_data, and then closes this screen.
        binding.lnrInfo.setOnClickListener (View.OnClickListener
        {
            var intent=Intent(this,MarketMultiplePostActivityKt::class.java)
            if (intent!=null && getIntent().extras!=null){
                intent.putExtras(getIntent().extras!!)
            }
            startActivity(intent)
            Utils.activityChangeAnimationSlide(this, true)
            finish()
        })

        // Goes through onBackPressed so the caller still receives RESULT_OK.
        binding.ivClose.setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * The CTA event is logged as soon as the button is tapped, before the user agrees;
     * contactButtonClick runs only on the positive button.
     */
    fun onActionClick(marketPlaceFeed: MarketPlaceFeed?){
        marketPlaceEvent("CTA", marketPlaceFeed)

        val positiveListener = DialogInterface.OnClickListener { dialog, which ->
            when (which) {
                DialogInterface.BUTTON_POSITIVE -> {
                    dialog.dismiss()
                    contactButtonClick(marketPlaceFeed)
                }
                DialogInterface.BUTTON_NEGATIVE -> dialog.dismiss()
            }
        }

        Utils.showAlert(
            this, getString(R.string.important_notes),
            getString(R.string.market_note).replace("*", ""),
            getString(R.string.i_agree), getString(R.string.btn_cancel), positiveListener, false
        )
    }

    /**
     * Dispatches on contactType ignoring case: CALL_ME, WHATSAPP_ME, CHAT, EMAIL_ME and WEBSITE
     * each open a different channel, and any other value opens nothing; the call impression at the
     * end is sent in every case.
     */
    fun contactButtonClick(marketPlaceFeed: MarketPlaceFeed?) {
        if (marketPlaceFeed?.marketPlaceData?.contactType!!.equals("CALL_ME", true)) {
            try {
                // ACTION_DIAL only fills the dialer with country code and mobile joined into one
                // tel: URI; it places no call and needs no call permission.
                val callIntent = Intent(
                    Intent.ACTION_DIAL, Uri.parse(
                        "tel:" + marketPlaceFeed.marketPlaceData?.countryCode + marketPlaceFeed.marketPlaceData?.mobile
                    )
                )
                callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(callIntent)
            } catch (e: Exception) {
                e.printStackTrace()
                this.showBottomErrorBar(getString(R.string.error_device_not_supported))
            }
        } else if (marketPlaceFeed.marketPlaceData?.contactType!!.equals("WHATSAPP_ME", true)) {
            // Guests get a message with only the seller's name; signed-in users also include their
            // own name.
            val text: String = if (NorviRex.getApp().isGuestUser) {
                getString(R.string.market_contact_text_guest, marketPlaceFeed.marketPlaceData?.sellerName)
            } else {
                getString(
                    R.string.market_contact_text, marketPlaceFeed.marketPlaceData?.sellerName,
                    NorviRex.getApp().currentUser?.name
                )
            }
            Utils.startShareWhatsAppStatus(
                this,
                text,
                marketPlaceFeed.marketPlaceData?.countryCode + marketPlaceFeed.marketPlaceData?.mobile
            )
        } else if (marketPlaceFeed.marketPlaceData?.contactType!!.equals("CHAT", true)) {
            val text: String = if (NorviRex.getApp().isGuestUser) {
                getString(R.string.market_contact_text_guest, marketPlaceFeed.marketPlaceData?.sellerName)
            } else {
                getString(
                    R.string.market_contact_text, marketPlaceFeed.marketPlaceData?.sellerName,
                    NorviRex.getApp().currentUser?.name
                )
            }

            var intent = Intent(this, ChatActivity::class.java)
            // Chat is opened with the listing's userId, not its sellerId.
            intent.putExtra("playerId", marketPlaceFeed.marketPlaceData?.userId)
            intent.putExtra("isFromSource", "story")
            intent.putExtra("extra_message", text)
            startActivity(intent)
        } else if (marketPlaceFeed.marketPlaceData?.contactType!!.equals("EMAIL_ME", true)) {
            try {
                // The message/rfc822 type narrows the chooser to email apps; a null address
                // becomes "", and any failure is swallowed.
                ShareCompat.IntentBuilder.from(this)
                    .setType("message/rfc822")
                    .addEmailTo(marketPlaceFeed.marketPlaceData?.email ?: "")
                    .setSubject(marketPlaceFeed.marketPlaceData?.title)
                    .setText(
                        if (NorviRex.getApp().isGuestUser) {
                            getString(
                                R.string.market_contact_text_guest,
                                marketPlaceFeed.marketPlaceData?.sellerName
                            )
                        } else {
                            getString(
                                R.string.market_contact_text, marketPlaceFeed.marketPlaceData?.sellerName,
                                NorviRex.getApp().currentUser?.name
                            )
                        }
                    )
                    .setChooserTitle("Email")
                    .startChooser()
            } catch (e: Exception) {
            }
        } else if (marketPlaceFeed.marketPlaceData?.contactType!!.equals("WEBSITE", true)) {
            // An empty websiteUrl opens nothing.
            if (!Utils.isEmptyString(marketPlaceFeed.marketPlaceData?.websiteUrl)) {
                openDefaultAppBrowser(marketPlaceFeed.marketPlaceData?.websiteUrl)
            }
        }
        // is_called is recorded as 1 for every contact type, including values that matched no
        // branch.
        newsFeedImpressionCall(marketPlaceFeed?.id, "FEED_CALL_YES", marketPlaceFeed)
    }


    /**
     * Turns type into three 0/1 flags by case-insensitive match; "FEED_CALL_YES" gives is_viewed
     * 0, is_clicked 0 and is_called 1, and a null or unknown type gives all zeros.
     */
    fun newsFeedImpressionCall(id: String?, type: String?, item: MarketPlaceFeed? ) {
        val jsonObject = JsonObject()
        jsonObject.addProperty("id", id)
        jsonObject.addProperty("is_viewed", if (type.equals("NEWS_FEED_VIEW", true)) 1 else 0)
        jsonObject.addProperty("is_clicked", if (type.equals("NEWS_FEED_CLICK", true)) 1 else 0)
        jsonObject.addProperty("is_called", if (type.equals("FEED_CALL_YES", true)) 1 else 0)

        Logger.d("request $jsonObject")
        setSponsoredClickNewsfeedApi(jsonObject)
    }

    /**
     * The response is only logged: nothing on screen depends on it, and it is ignored once the
     * activity is finishing.
     */
    fun setSponsoredClickNewsfeedApi(jsonObject: JsonObject) {
        ApiCallManager.enqueue("set-market-place-feed-view-and-click",
            NorviRex.apiClient.setMarketPlaceClickView(Utils.udid(this), NorviRex.getApp().accessToken, jsonObject),
            object : CallbackAdapter() {
                override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                    if (isFinishing) {
                        return
                    }
                    if (errorResponse != null) {
                        Logger.d("err $errorResponse")
                        return
                    }

                    try {
                        Logger.json(baseResponse?.jsonObject.toString())
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * Does not call super; it sets RESULT_OK and finishes directly, and onComplete and the close
     * button both route through here.
     */
    override fun onBackPressed() {

        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onResume() {

        super.onResume()
        // Restarts progress paused by onPause when the screen returns.
        if (binding.storiesView != null)
            binding.storiesView.resume()
    }

    override fun onDestroy() {

        super.onDestroy()
        // Releases the progress view's running animation when the activity goes away.
        if (binding.storiesView != null) binding.storiesView.destroy()
    }

    override fun onPause() {

        super.onPause()
        if (binding.storiesView != null)
            binding.storiesView.pause()
    }

    /**
     * Called by the progress view after the last item, which closes the screen with RESULT_OK.
     */
    override fun onComplete() {

        onBackPressed()
    }

    /**
     * Clamps at 0, so going back from the first item reloads the first item.
     */
    override fun onPrev() {
        --currentIndex
        if (currentIndex < 0) {
            currentIndex = 0
        }
        Logger.d("-----onPrev$currentIndex")
        setCurrentImage(currentIndex)
    }

    /**
     * Wraps to 0 on reaching the list size, e.g. with 3 items index 2 becomes 3 and then 0; with a
     * null media list the comparison never matches.
     */
    override fun onNext() {
        currentIndex++
        if (currentIndex == marketPlaceFeed?.marketPlaceData?.marketPlaceMedia?.size) {
            currentIndex = 0
        }
        Logger.d("-----onNext$currentIndex")
        setCurrentImage(currentIndex)
    }




    /**
     * The request depends on the current state: isBookmark 1 sends "unbookmark" and any other
     * value sends "bookmark". Local state, the icon and the Bookmark event change only after a
     * successful response with a non-null jsonObject, and view is the button that gets the click
     * animation.
     */
    fun setMarketPlaceFeedBookMark(marketPlaceFeed: MarketPlaceFeed?, view: View) {
        Logger.d("is Bookmark " + marketPlaceFeed?.isBookmark)

        ApiCallManager.enqueue("setMarketPlaceFeedLike", NorviRex.apiClient.setMarketPlaceFeedBookMark(
            Utils.udid(this@StoryMarketMediaActivityKt),
            NorviRex.getApp().accessToken,
            marketPlaceFeed?.id,
            if (marketPlaceFeed?.isBookmark == 1) "unbookmark" else "bookmark"
        ), object : CallbackAdapter() {
            override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                if (isFinishing) {
                    return
                }
                if (errorResponse != null) {
                    Logger.d("err $errorResponse")
                    return
                }
                try {
                    val jsonObject = baseResponse!!.jsonObject
                    if (jsonObject != null) {
                        Logger.d("setMarketPlaceFeedLike $jsonObject")
                        Utils.clickViewScalAnimation(this@StoryMarketMediaActivityKt, view)
                        // Flips 1 to 0, and any other value, including 0, to 1.
                        marketPlaceFeed?.isBookmark = if (marketPlaceFeed?.isBookmark == 1) 0 else 1
                        // isViewSavedCollection is kept equal to the new bookmark state.
                        marketPlaceFeed?.isViewSavedCollection = marketPlaceFeed?.isBookmark == 1
                        marketPlaceEvent("Bookmark", marketPlaceFeed)
                        updateBookMark()

                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * A null id returns at once without showing the progress dialog.
     */
    fun getSellerMiniProfile(sellerId: Int?) {
        if (sellerId==null){
            return
        }
        val dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue("getMarketPlaceProfileDetails",
            NorviRex.apiClient.getSellerMiniProfile(Utils.udid(this), NorviRex.getApp().accessToken,sellerId),
            object : CallbackAdapter() {
                // The dialog is hidden on the error path and after parsing; parse exceptions are
                // caught, so that final hideProgress still runs.
                override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse) {
                    if (errorResponse != null) {
                        Utils.hideProgress(dialog)
                        Logger.d("err $errorResponse")
                        return
                    }
                    val jsonObject = baseResponse.data as JsonObject
                    try {
                        Logger.d("getMarketPlaceProfileDetails " + JSONObject(jsonObject.toString()))
                        // The seller name and photo from this response replace the ones taken from
                        // the feed in initData.
                        val playerInfo = Gson().fromJson(jsonObject.toString(), SellerOrJobUserInfo::class.java)
                        binding.tvSellerName.text= playerInfo?.name
                        if (playerInfo?.profilePhoto.isNullOrEmpty()){
                            binding.ivSellerImage.visibility=View.GONE
                        }else{
                            binding.ivSellerImage.visibility=View.VISIBLE

                            // The last argument is chosen by the seller flags: isBrandSeller 1
                            // gives "market_brand_logo/", otherwise isUserProfilePhoto 1 gives
                            // "user_profile/", and otherwise "marketplace_seller/".
                            Utils.setImageFromUrl(
                                this@StoryMarketMediaActivityKt,
                                playerInfo?.profilePhoto,
                                binding.ivSellerImage,
                                false,
                                false,
                                -1,
                                false,
                                null,
                                "s",
                                if (playerInfo?.isBrandSeller==1) "market_brand_logo/" else if(playerInfo?.isUserProfilePhoto==1) "user_profile/" else "marketplace_seller/"
                            )
                        }

                    } catch (e: JSONException) {
                        e.printStackTrace()
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                    Utils.hideProgress(dialog)
                }
            })
    }

    /**
     * The vararg is alternating key and value strings; a null id becomes the text "null" through
     * toString, and any exception is caught so a logging failure never reaches the caller.
     */
    fun marketPlaceEvent(actionType:String,marketPlaceFeed: MarketPlaceFeed?){
        try {
            FirebaseHelper.getInstance(this).logEvent(
                "market_feed_card_action",
                *arrayOf<String?>(
                    "actionType", actionType,
                    "cardId", marketPlaceFeed?.marketPlaceId.toString(),
                    "cardTitle", marketPlaceFeed?.marketPlaceData?.title,
                    "sellerID", marketPlaceFeed?.marketPlaceData?.sellerId.toString(),
                    "locations", getSelectedCities(marketPlaceFeed?.marketPlaceData?.cities),
                )
            )
        }catch (ex:Exception){
            ex.printStackTrace()
        }
    }

    /**
     * Joins city names with commas and no leading separator, e.g. cities A and B give "A,B".
     */
    fun getSelectedCities(selectedCities: MutableList<City>?): String {
        var citieIds=""
        for (i in 0 until selectedCities?.size!!) {

            if (citieIds.isBlank()) citieIds += "${selectedCities[i].cityName}" else citieIds += ",${selectedCities[i].cityName}"
        }
        return citieIds
    }

    /**
     * Returning true from onSingleTapUp is what makes the detector report a tap, which the
     * next/previous listeners turn into skip or reverse.
     */
    inner class SingleTapConfirm : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(event: MotionEvent): Boolean {

            return true
        }
    }
}
