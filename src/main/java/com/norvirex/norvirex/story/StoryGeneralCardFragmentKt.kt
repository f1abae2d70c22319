/*
 * Shows one story card built from a parcelable passed in the fragment arguments: a banner, a
 * title, a hashtag and footer text. Once the data is bound, it reports a view impression. When the
 * user swipes up on the footer, it reports a click and then routes by the story's redirection type
 * to an app screen, the dialer, a browser or a WhatsApp status share. Tapping share hides the
 * footer, renders the main layout to a bitmap stamped with the hashtag and logo, hands it to the
 * share helper with link text, then shows the footer again. The binding exists only between
 * onCreateView and onDestroyView, so every view access is null-safe. A match redirection first
 * asks the server for the match type before it opens a screen.
 */
package com.norvirex.norvirex.story

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.view.OnSwipeTouchListener
import com.norvirex.norvirex.ContactUsActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.association.AssociationDetailActivity
import com.norvirex.norvirex.booking.BookGroundDetailActivity
import com.norvirex.norvirex.booking.CoachDetailActivity
import com.norvirex.norvirex.booking.CricketShopDetailActivity
import com.norvirex.norvirex.booking.TournamentOrganizersDetailsActivityKt
import com.norvirex.norvirex.chat.ChatUserModulesActivity
import com.norvirex.norvirex.databinding.FragmentStoryGeneralCardBinding
import com.norvirex.norvirex.insights.GoProActivityKt
import com.norvirex.norvirex.insights.LiveMatchInsightsActivityKt
import com.norvirex.norvirex.insights.PastMatchInsightActivityKT
import com.norvirex.norvirex.insights.UpcomingMatchInsightsActivityKt
import com.norvirex.norvirex.leaderboard.DailyTopPerformersActivityKt
import com.norvirex.norvirex.leaderboard.GlobalLeaderBoardActivityKt
import com.norvirex.norvirex.leaderboard.ScorerLeaderBoardActivityKt
import com.norvirex.norvirex.leaderboard.TableToppersActivityKt
import com.norvirex.norvirex.livecontests.LiveContentsLandingActivity
import com.norvirex.norvirex.livecontests.MonthlyScorerContestActivity
import com.norvirex.norvirex.login.PlayerProfileActivity
import com.norvirex.norvirex.marketplace.MarketPlacePostDetailActivity
import com.norvirex.norvirex.scorecard.ScoreBoardActivity
import com.norvirex.norvirex.scorecard.UpcomingMatchInfoActivityKt
import com.norvirex.norvirex.team.TeamDetailProfileActivity
import com.norvirex.norvirex.tournament.TournamentMatchesActivity
import com.norvirex.norvirex.user.UserProfileActivityKt
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

import org.json.JSONException
import org.json.JSONObject

import com.norvirex.norvirex.model.StoryDetailCommon

/**
 * Must be hosted as a child of StoryCommonFragmentKt, because setData casts parentFragment to that
 * type to get the app link URL.
 */
class StoryGeneralCardFragmentKt : Fragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView. Every use goes through ?. so that late
     * callbacks quietly do nothing once the view is gone.
     */
    private var binding: FragmentStoryGeneralCardBinding? = null
    /**
     * Only initViews assigns this, from the "extra_story_detail" argument. If that argument is
     * missing, setData binds nothing, and a swipe still sends a click impression with a null id
     * but matches no redirection branch.
     */
    var generalStory: StoryDetailCommon? = null
        private set
    /**
     * The share click resets this to empty, and shareBitmap starts the generic share only while it
     * is empty. No other line here gives it a value.
     */
    private var packageValue: String? = null
    /**
     * Built in setData as the story's share text followed by the parent fragment's app link. It is
     * sent as the text part of the shared image.
     */
    private var linkText: String? = null

    companion object {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflated with attachToParent false because the fragment manager adds the returned root
        // to the container itself.
        binding = FragmentStoryGeneralCardBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here means delayed work such as the Lottie post, or API callbacks
        // that run after the view is destroyed, find null and touch no stale views.
        binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // initViews loads generalStory and fills the views. The handlers bound next read
        // generalStory only when a click or swipe happens, so they always see the loaded story.
        initViews()
        bindWidgetEventHandler()
    }

    /**
     * Wires two gestures: a tap on the share icon to capture and share the card, and a swipe on
     * the footer to follow the story's redirection.
     */
    fun bindWidgetEventHandler() {
        binding?.viewFooter?.ivShare?.setOnClickListener {
            // Clearing packageValue selects the generic share path in shareBitmap. The footer is
            // hidden before the capture, and shareBitmap shows it again on both its success and
            // failure paths.
            packageValue = ""
            setShareViewVisibility(false)
            shareView()
        }

        // Only an upward swipe does anything; a downward swipe only logs.
        binding?.viewFooter?.root?.setOnTouchListener(
            object : OnSwipeTouchListener(activity) {
                override fun onSwipeTop() {
                    // Analytics runs inside its own try so that a logging failure cannot stop the
                    // click impression or the navigation below.
                    try {
                        FirebaseHelper.getInstance(activity).logEvent("story_seemore","categories","News");
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    // The click impression is sent before any redirection branch runs, so it is
                    // recorded even when the type matches no branch.
                    callImpressionAPI(0, 1)
                    // The earlier branches compare with == and so are case-sensitive: "Website"
                    // would not match "website". The later branches use equals(..., true), so
                    // "ground" and "Ground" both match "GROUND". A null type matches none of the
                    // branches.
                    if (generalStory?.redirectionType == "whatsapp") {
                        Utils.startShareWhatsAppStatus(activity, "", generalStory?.redirectionValue)
                        Utils.activityChangeAnimationBottom(activity, true)
                    } else if(generalStory?.redirectionType == "call") {

                        try {
                            // ACTION_DIAL opens the dialer with the number already filled in and
                            // does not place the call. If no app can handle it, the catch shows
                            // the "device not supported" bar.
                            val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + generalStory?.redirectionValue))
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            startActivity(intent)
                            Utils.activityChangeAnimationBottom(activity, true)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            activity?.let {
                                showBottomErrorBar(
                                    it, getString(R.string.error_device_not_supported)
                                )
                            }
                        }

                    } else if(generalStory?.redirectionType == "website") {
                        // Play Store links go out as a plain ACTION_VIEW intent, so the system
                        // chooses the handler. Every other URL goes through the app's browser
                        // helper.
                        if (generalStory?.redirectionValue?.contains("play.google") == true) {
                            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(generalStory?.redirectionValue)))
                        } else {
                            Utils.openDefaultAppBrowser(activity, generalStory?.redirectionValue)
                        }
                        Utils.activityChangeAnimationBottom(activity, true)
                    }else if(generalStory?.redirectionType == "player") {

                        val intent = Intent(activity, PlayerProfileActivity::class.java)

                        // myProfile is always false for a guest. For a signed-in user it is true
                        // only when redirectionValue parses to the current user's id: "42" with
                        // userId 42 gives true, "43" gives false.
                        intent.putExtra(
                            "myProfile",
                            if (NorviRex.getApp().isGuestUser) false else generalStory?.redirectionValue?.let {
                                it.toInt() == NorviRex.getApp()
                                    .currentUser.userId
                            } == true)

                        // playerId, like the ids in the market post, tournament, organiser,
                        // ground, academy and shop branches, is sent as an Int. These branches
                        // need redirectionValue to be a numeric string, because toInt() throws
                        // otherwise.
                        intent.putExtra("playerId", generalStory?.redirectionValue?.toInt())
                        startActivity(intent)
                        Utils.activityChangeAnimationBottom(activity, true)

                    } else if(generalStory?.redirectionType == "team") {

                        val intent = Intent(activity, TeamDetailProfileActivity::class.java)
                        // Unlike the player id, the team id is put as the raw String, so the
                        // receiving screen must read a String extra.
                        intent.putExtra("teamId", generalStory?.redirectionValue)
                        startActivity(intent)
                        Utils.activityChangeAnimationBottom(activity, true)

                    } else if(generalStory?.redirectionType == "match") {

                        // Navigation is deferred: the match id must be non-null and numeric (!!
                        // and toInt() throw otherwise). getoMatchTypeApi picks the screen once the
                        // server returns the match type, and isInsight false selects the scorecard
                        // and info screens rather than the insight screens.
                        getoMatchTypeApi(generalStory?.redirectionValue?.toInt()!!, false)

                    } else if(generalStory?.redirectionType == "marketpost") {

                        val intent = Intent(activity, MarketPlacePostDetailActivity::class.java)
                        intent.putExtra("market_place_id", generalStory?.redirectionValue?.toInt())
                        startActivity(intent)
                        Utils.activityChangeAnimationBottom(activity, true)

                    }else if(generalStory?.redirectionType == "tournament") {

                        val intent = Intent(activity, TournamentMatchesActivity::class.java)
                        intent.putExtra("tournamentId", generalStory?.redirectionValue?.toInt())
                        startActivity(intent)
                        Utils.activityChangeAnimationBottom(activity, true)

                    }else if(generalStory?.redirectionType == "tournament_organiser") {

                        val intent = Intent(activity, TournamentOrganizersDetailsActivityKt::class.java)
                        intent.putExtra("ecosystemId", generalStory?.redirectionValue?.toInt())
                        startActivity(intent)
                        Utils.activityChangeAnimationBottom(activity, true)

                    }else if(generalStory?.redirectionType == "association" || generalStory?.redirectionType == "club") {

                        // Association and club stories open the same detail screen, with the id
                        // passed as a String.
                        val intent = Intent(activity, AssociationDetailActivity::class.java)
                        intent.putExtra("association_id", generalStory?.redirectionValue)
                        startActivity(intent)
                        Utils.activityChangeAnimationBottom(activity, true)

                    }
                    else if (generalStory?.redirectionType == "contact_us") {
                        val intent = Intent(activity, ContactUsActivity::class.java)
                        // A fixed contact type tells the contact screen that the request came from
                        // a story announcement.
                        intent.putExtra("extra_contact_type", "ANNOUNCEMENT(STORY)")
                        startActivity(intent)
                        Utils.activityChangeAnimationBottom(activity, true)
                    }else if(generalStory?.redirectionType == "go_pro")
                       // The go_pro type delegates to goCricInsightsPro with an empty isCallFrom.
                       // That value is forwarded as-is only on the trial-pro path.
                       goCricInsightsPro("CRICINSIGHT_ANNOUNCEMENT","")
                    else if(generalStory?.redirectionType.equals("GROUND", true)){
                        val intent = Intent(activity, BookGroundDetailActivity::class.java)
                        intent.putExtra("groundId", generalStory?.redirectionValue?.toInt())
                        startActivity(intent)
                        Utils.activityChangeAnimationBottom(activity, true)
                    } else if (generalStory?.redirectionType.equals("ACADEMY", true)) {
                        val intent = Intent(activity, CoachDetailActivity::class.java)
                        intent.putExtra("centerId", generalStory?.redirectionValue?.toInt())
                        startActivity(intent)
                        Utils.activityChangeAnimationBottom(activity, true)
                    } else if (generalStory?.redirectionType.equals("SHOP", true)){
                        // Uses the fragment's context rather than activity to build the intent.
                        // Both refer to the same host while the fragment is attached.
                        val intent = Intent(context, CricketShopDetailActivity::class.java)
                        intent.putExtra("extra_shop_id", generalStory?.redirectionValue?.toInt())
                        startActivity(intent)
                        Utils.activityChangeAnimationBottom(activity, true)
                    } else if (generalStory?.redirectionType.equals("LIVE_CONTESTS", true)) {
                        val intent = Intent(activity, LiveContentsLandingActivity::class.java)
                        startActivity(intent)
                        Utils.activityChangeAnimationBottom(activity, true)
                    } else if (generalStory?.redirectionType.equals("MONTHLY_SCORER_CONTESTS", true)) {
                        val intent = Intent(activity, MonthlyScorerContestActivity::class.java)
                        startActivity(intent)
                        Utils.activityChangeAnimationBottom(activity, true)
                    } else if (generalStory?.redirectionType.equals("SCORER_LEADERBOARD", true)) {
                        val intent = Intent(activity, ScorerLeaderBoardActivityKt::class.java)
                        startActivity(intent)
                        Utils.activityChangeAnimationBottom(activity, true)
                    } else if (generalStory?.redirectionType.equals("CH_LEADER_BOARD", true)) {
                        val intent = Intent(activity, GlobalLeaderBoardActivityKt::class.java)
                        intent.putExtra("isFromSource","STORY")
                        startActivity(intent)
                        Utils.activityChangeAnimationBottom(activity, true)
                    } else if (generalStory?.redirectionType.equals("TABLE_TOPPER", true)) {
                        val intent = Intent(activity, TableToppersActivityKt::class.java)
                        startActivity(intent)
                        Utils.activityChangeAnimationBottom(activity, true)
                    } else if (generalStory?.redirectionType.equals("NORVIREX_DM", true)) {
                        val intent = Intent(activity, ChatUserModulesActivity::class.java)
                        startActivity(intent)
                        Utils.activityChangeAnimationBottom(activity, true)
                    } else if (generalStory?.redirectionType.equals("DAILY_TOP_PERFORMER", true)) {
                        // The daily, weekly and monthly performer branches open the same activity
                        // and differ only in the time-filter string. These three use the slide
                        // transition, while the others use the bottom transition.
                        val intent = Intent(activity, DailyTopPerformersActivityKt::class.java)
                        intent.putExtra("extra_time_filter", getString(R.string.daily))
                        startActivity(intent)
                        Utils.activityChangeAnimationSlide(activity, true)
                    } else if (generalStory?.redirectionType.equals("WEEKLY_TOP_PERFORMER", true)) {
                        val intent = Intent(activity, DailyTopPerformersActivityKt::class.java)
                        intent.putExtra("extra_time_filter", getString(R.string.weekly))
                        startActivity(intent)
                        Utils.activityChangeAnimationSlide(activity, true)
                    } else if (generalStory?.redirectionType.equals("MONTHLY_TOP_PERFORMER", true)) {
                        val intent = Intent(activity, DailyTopPerformersActivityKt::class.java)
                        intent.putExtra("extra_time_filter", getString(R.string.monthly))
                        startActivity(intent)
                        Utils.activityChangeAnimationSlide(activity, true)
                    }
                }

                override fun onSwipeBottom() {
                    // A downward swipe is logged only and does not navigate.
                    Logger.d("onSwipeBottom")
                }
            }
        )
    }

    /**
     * Reads the story argument, shows the swipe hint when the story redirects somewhere, then
     * fills the views through setData.
     */
    fun initViews() {
        // getParcelable returns null when the key is absent. Every later reader of generalStory
        // handles that null.
        generalStory = arguments?.getParcelable("extra_story_detail")
        // The swipe-up hint is shown only when the redirection type is non-empty, because only
        // then does a swipe lead anywhere.
        if (!Utils.isEmptyString(generalStory?.redirectionType)) {
            binding?.viewFooter?.layLottie?.visibility = View.VISIBLE
            binding?.viewFooter?.lottieView?.visibility = View.VISIBLE
            // Handler() binds to the calling thread's looper, the main thread here, and the
            // animation starts after 500 ms. The isAdded check skips it if the fragment was
            // removed in the meantime, and any failure while loading the animation is swallowed.
            Handler().postDelayed({
                if (isAdded) {
                    try {
                        Utils.setLottieAnimation(
                            activity,
                            binding?.viewFooter?.lottieView,
                            "https://media.app.example/android_resources/swipe_up.json"
                        )
                    } catch (e: Exception) {
                    }
                }
            }, 500)
        }
        // Runs whether or not the hint was shown. It does nothing when generalStory is null.
        setData()
    }

    fun setData() {
        // Everything below runs only for a non-null story, so a missing argument leaves the
        // layout's default contents in place.
        generalStory?.let { story ->
            Utils.setImageFromUrl(
                activity,
                story.media,
                binding?.ivBanner,
                false,
                false,
                -1,
                false,
                null,
                "",
                "question/"
            )
            binding?.tvTitle?.text = story.title
            binding?.tvTitle?.visibility = View.VISIBLE
            // hashCode here is the story's own property (no parentheses), not Any.hashCode(). This
            // text is also what getShareBitmap draws onto the shared image.
            binding?.viewFooter?.tvHasTag?.text = story.hashCode
            binding?.viewFooter?.tvSeeMore?.text = story.bottomText
            val shareText = story.shareText
            // The cast throws if the fragment is not a child of StoryCommonFragmentKt.
            linkText = shareText + (parentFragment as StoryCommonFragmentKt).getAppLinkUrl()
            // A view impression is sent each time the view is created, so a fragment whose view is
            // recreated reports another view.
            callImpressionAPI(1, 0)
        }
    }


    /**
     * Flags are sent as 0/1 integers: setData sends (1, 0) for a view and the swipe handler sends
     * (0, 1) for a click. The response body is ignored; only errors are logged, and only while the
     * fragment is still added.
     */
    fun callImpressionAPI(isView: Int, isClick: Int) {
        val param = JsonObject()
        param.addProperty("id", generalStory?.id)
        param.addProperty("is_viewed", isView)
        param.addProperty("is_clicked", isClick)
        Logger.d(param)
        // The request is authenticated with the device udid and the app's access token.
        ApiCallManager.enqueue("setStoryImpression", NorviRex.apiClient.setStoryImpression(Utils.udid(activity), NorviRex.getApp().accessToken, param), object : CallbackAdapter() {
            override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                if (!isAdded) return
                if (error != null) {
                    Logger.d("setStoryImpression err $error")
                }
            }
        })
    }

    fun setShareViewVisibility(isShow: Boolean) {
        // GONE rather than INVISIBLE removes the footer from layout as well as from drawing.
        binding?.viewFooter?.root?.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    fun shareView() {
        shareBitmap()

    }

    /**
     * Captures the card and opens the share chooser when packageValue is empty. The footer is made
     * visible again whether sharing succeeds or throws.
     */
    fun shareBitmap() {
        try {
            if (Utils.isEmptyString(packageValue)) {
                Utils.startShare(activity, getShareBitmap(), "image/*", "Share via", linkText, true, "Story News Card", "")
            }
            setShareViewVisibility(true)
        } catch (e: Exception) {
            e.printStackTrace()
            setShareViewVisibility(true)
        }
    }

    // Renders the card and stamps the hashtag and the logo near its bottom edge
    fun getShareBitmap(): Bitmap? {
        // A failure anywhere in the capture restores the footer and returns null instead of a
        // partial bitmap.
        try {
            // Width and height fall back to 0 when the binding is gone or layMain has not been
            // measured. Bitmap.createBitmap throws IllegalArgumentException for a zero size, which
            // the catch turns into a null result.
            val bitmap = Bitmap.createBitmap(binding?.layMain?.width ?: 0, binding?.layMain?.height ?: 0, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            binding?.layMain?.draw(canvas)
            // The logo is decoded from resources at the device density, so its pixel height, which
            // drives the layout below, varies by screen.
            val secondBitmap = BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo_white)

            // A transparent strip as wide as the card and 50 px tall holds the hashtag.
            val bitmapText: Bitmap = Bitmap.createBitmap(
                canvas.width,
                50,
                Bitmap.Config.ARGB_8888
            );
            val canvasText: Canvas = Canvas(bitmapText);
            val fontName = getString(R.string.font_sourcesans_pro_regular)
            // The paint is centre-aligned, so the x passed to drawText is the text's midpoint
            // rather than its left edge.
            val paint: Paint = getPaint(R.color.white_color, 40f, fontName);

            // On a 1080 px wide strip the hashtag is centred at x = 540, with its baseline at y =
            // 30 inside the 50 px strip.
            canvasText.drawText(
                binding?.viewFooter?.tvHasTag?.text.toString(),
                canvasText.width.div(2).toFloat(),
                30f, paint
            );

            // The strip spans the full width, so x works out to 0. Its top is height − logoHeight
            // − 70: with height 1920 and logoHeight 100, the strip covers rows 1750 to 1800 and
            // the hashtag baseline sits at 1780.
            canvas.drawBitmap(
                bitmapText,
                (bitmap.width / 2 - bitmapText.width / 2).toFloat(),
                (bitmap.height - secondBitmap.height - bitmapText.height - 20).toFloat(),
                null
            )
            // The logo is centred horizontally with its bottom 30 px above the card's bottom: in
            // the same example it covers rows 1790 to 1890, so its top 10 rows share space with
            // the bottom of the text strip.
            canvas.drawBitmap(
                secondBitmap,
                (bitmap.width / 2 - secondBitmap.width / 2).toFloat(),
                (bitmap.height - secondBitmap.height - 30).toFloat(),
                null
            )

            return bitmap

        } catch (e: Exception) {
            e.printStackTrace()
            // Restores the footer here as well, since shareBitmap's success path also shows it
            // after a null bitmap is passed on.
            setShareViewVisibility(true)
        }
        return null
    }

    /**
     * Loads the typeface from assets using the path held in the given string resource, and
     * resolves the color resource against the host activity. requireActivity() throws if the
     * fragment is detached.
     */
    fun getPaint(color: Int, fontSize: Float, typefaceName: String): Paint {
        val tf = Typeface.createFromAsset(activity?.assets, typefaceName)
        val mPaint = Paint()
        mPaint.color = ContextCompat.getColor(requireActivity(), color)
        mPaint.textAlign = Paint.Align.CENTER
        mPaint.typeface = tf
        mPaint.textSize = fontSize
        return mPaint
    }

    /**
     * Asks the server for the match's type, then opens a screen. Type 1 opens live insights or a
     * scoreboard without heroes, type 2 opens upcoming insights or the upcoming match info, and
     * type 3 opens past insights or a scoreboard with heroes. Any other type, an error or a
     * detached fragment leads to no navigation.
     */
    fun getoMatchTypeApi(matchId: Int, isInsight: Boolean) {
        ApiCallManager.enqueue("get_match_type", NorviRex.apiClient.getMatchType(Utils.udid(activity), NorviRex.getApp().accessToken, matchId), object : CallbackAdapter() {
            override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                if (!isAdded) return
                if (error != null) {
                    Logger.d("err $error")
                } else {
                    // The data must be a Gson JsonObject, since the cast throws for any other
                    // shape. It is re-parsed into org.json so that getInt can read "type".
                    val jsonElement = response?.data as JsonObject
                    Logger.d("JSON match Type$jsonElement")
                    try {
                        val jObject = JSONObject(jsonElement.toString())
                        // A missing or non-integer "type" throws JSONException, which is caught
                        // below and only logged.
                        val type = jObject.getInt("type")

                        val user = NorviRex.getApp().currentUser
                        when (type) {
                            1 -> {
                                if (isInsight) {
                                    val intent = Intent(activity, LiveMatchInsightsActivityKt::class.java)
                                    intent.putExtra("match_id", matchId)
                                    intent.putExtra("pro_from_tag", "story")
                                    startActivity(intent)
                                    Utils.activityChangeAnimationBottom(activity, true)
                                } else {
                                    val intent = Intent(activity, ScoreBoardActivity::class.java)
                                    // showHeroes is false for type 1 and true for type 3; that
                                    // flag alone separates the two scoreboard launches.
                                    intent.putExtra("showHeroes", false)
                                    intent.putExtra("fromMatch", true)
                                    intent.putExtra("match_id", matchId)
                                    intent.putExtra("extra_from_notification", true)
                                    startActivity(intent)
                                    Utils.activityChangeAnimationBottom(activity, true)
                                }
                            }
                            2 -> {
                                if (isInsight) {
                                    val intent = Intent(activity, UpcomingMatchInsightsActivityKt::class.java)
                                    intent.putExtra("match_id", matchId)
                                    intent.putExtra("pro_from_tag", "story")
                                    startActivity(intent)
                                    Utils.activityChangeAnimationBottom(activity, true)
                                } else {
                                    val intent = Intent(activity, UpcomingMatchInfoActivityKt::class.java)
                                    // This screen takes the keys "matchId" and
                                    // "from_notification", not the "match_id" and
                                    // "extra_from_notification" used by the scoreboard.
                                    intent.putExtra("matchId", matchId)
                                    intent.putExtra("from_notification", true)
                                    startActivity(intent)
                                    Utils.activityChangeAnimationBottom(activity, true)
                                }
                            }
                            3 -> {
                                if (isInsight) {
                                    val intent = Intent(activity, PastMatchInsightActivityKT::class.java)
                                    intent.putExtra("match_id", matchId)
                                    intent.putExtra("pro_from_tag", "story")
                                    startActivity(intent)
                                    Utils.activityChangeAnimationBottom(activity, true)
                                } else {
                                    val intent = Intent(activity, ScoreBoardActivity::class.java)
                                    intent.putExtra("showHeroes", true)
                                    intent.putExtra("fromMatch", true)
                                    intent.putExtra("match_id", matchId)
                                    intent.putExtra("extra_from_notification", true)
                                    startActivity(intent)
                                    Utils.activityChangeAnimationBottom(activity, true)
                                }
                            }
                        }

                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
        })

    }

    /**
     * Guests get the guest popup. A pro user with the trial flag set to 1 goes to the pro screen
     * with the given tag and type. A pro user without that flag opens their own profile in edit
     * mode. A non-pro user goes to the pro screen typed as "player", with their user id.
     */
    fun goCricInsightsPro(tag: String, isCallFrom: String) {
        if (NorviRex.getApp().isGuestUser) {
            Utils.openGusetUserPopup(activity)
        } else {
            if (NorviRex.getApp().currentUser.isPro == 1) {
                // The trial flag is read from app preferences as an integer and compared with 1.
                val trialProStatus = PreferenceUtil.getInstance(activity, AppConstants.APP_PREF).getInteger("pref_is_trial_pro")
                if (trialProStatus == 1) {
                    val intent = Intent(activity, GoProActivityKt::class.java)
                    intent.putExtra("insights_promo_code", "")
                    intent.putExtra("pro_from_tag", tag)
                    intent.putExtra("isProFromType",isCallFrom)
                    startActivity(intent)
                    Utils.activityChangeAnimationBottom(activity, true)
                } else {
                    val intent = Intent(activity, UserProfileActivityKt::class.java)
                    // This branch sends the fixed value "pro_from_tag" as the tag rather than the
                    // tag argument.
                    intent.putExtra("pro_from_tag", "pro_from_tag")
                    intent.putExtra("myProfile",true)
                    intent.putExtra("edit",true)
                    intent.putExtra("playerId", NorviRex.getApp().currentUser.userId)
                    startActivity(intent)
                    Utils.activityChangeAnimationBottom(activity, true)
                }
            } else {
                val intent = Intent(activity, GoProActivityKt::class.java)
                intent.putExtra("insights_promo_code", "")
                intent.putExtra("pro_from_tag", tag)
                // On the non-pro path the isCallFrom argument is not used; the type is always
                // "player", paired with the current user's id.
                intent.putExtra("isProFromType","player")
                intent.putExtra("isProFromTypeId",NorviRex.getApp().currentUser.userId)
                startActivity(intent)
                Utils.activityChangeAnimationBottom(activity, true)
            }
        }
    }
}
