/*
 * Shows one story page with a badge leaderboard, built from a JSON string passed in the fragment
 * arguments under "filter_data_list". onViewCreated runs initViews, which styles the footer,
 * schedules the swipe-up animation and then calls setData. setData fills the title, the
 * description, the player list, the background colour and the icons, and finally calls
 * setRedTheme, which turns the text and icons white. In the footer, a share tap builds a bitmap of
 * layMain and opens the share sheet, the heart tap goes to the parent StoryCommonFragmentKt, and a
 * swipe up opens BadgesLeaderBoardActivityKt. The delayed handlers check isAdded before they touch
 * the binding.
 */
package com.norvirex.norvirex.story

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.android.view.OnSwipeTouchListener
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.FragmentStoryBadgeLeaderbordBinding
import com.norvirex.norvirex.leaderboard.BadgesLeaderBoardActivityKt
import com.norvirex.norvirex.model.BadgeLeaderboard
import com.norvirex.norvirex.model.StoryHome
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger

import java.util.ArrayList

import nl.dionsegijn.konfetti.models.Shape
import nl.dionsegijn.konfetti.models.Size

import org.json.JSONObject

/**
 * Must be hosted as a child of StoryCommonFragmentKt, because setData and the heart tap cast
 * parentFragment to that type, and the cast throws under any other parent.
 */
class StoryBadgeLeaderboardFragmentKt : Fragment() {
    /**
     * Every share tap sets this to empty, and shareBitmap calls Utils.startShare only when
     * Utils.isEmptyString(packageValue) is true.
     */
    private var packageValue: String? = null
    /**
     * Parsed in initViews and read by every display value and every analytics title; outside code
     * can read it but only this class can set it.
     */
    var jsonObject: JSONObject? = null
        private set
    private var storyHome: StoryHome? = null
    private var binding: FragmentStoryBadgeLeaderbordBinding? = null
    /**
     * Starts at -1 but is overwritten in setData by optInt("id"), which gives 0 when the key is
     * missing or not numeric, so a story without an id sends 0, not -1.
     */
    private var gamificationId: Int? = -1
    /**
     * Holds share_text followed at once by the parent's app link, with no separator, and is used
     * as the share message.
     */
    private var linkText: String? = null
    private var date = ""
    /**
     * Read in setData; "bowling", in any case, selects the ball icon, and the value is also passed
     * to the leaderboard screen on swipe up.
     */
    private var badgeType: String? = null
    private var matchType: String? = null

    companion object {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentStoryBadgeLeaderbordBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view tree after the view is destroyed; later calls that use ?. on binding
        // then do nothing.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        bindWidgetEventHandler()
    }

    fun initViews() {
        // requireArguments throws when the fragment has no arguments, and the JSONObject
        // constructor throws on a missing or malformed string.
        jsonObject = JSONObject(requireArguments().getString("filter_data_list"))
        storyHome = arguments?.getParcelable("extra_story")
        // These dark colours and drawables are replaced by setRedTheme before initViews returns,
        // because setData calls it at the end.
        binding?.viewFooter?.tvHasTag?.setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.dark_bold_text
            )
        )
        binding?.viewFooter?.tvSeeMore?.setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.dark_bold_text
            )
        )
        binding?.viewFooter?.tvViews?.setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.dark_bold_text
            )
        )
        binding?.viewFooter?.tvViews?.setCompoundDrawablesWithIntrinsicBounds(
            0,
            R.drawable.ic_views_dark,
            0,
            0
        )
        binding?.viewFooter?.ivAppIcon?.imageTintList =
            ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.dark_bold_text))
        binding?.viewFooter?.ivShare?.imageTintList =
            ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.dark_bold_text))
        binding?.viewFooter?.ivHart?.imageTintList =
            ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.dark_bold_text))
        // The animation container is shown first so the animation set 500 ms later is visible.
        binding?.viewFooter?.layLottie?.visibility = View.VISIBLE
        // The no-argument Handler posts to the current thread's looper; the isAdded check skips
        // the work if the fragment was detached during the 500 ms, and load errors are only
        // printed.
        Handler().postDelayed({
            if (isAdded) {
                try {
                    Utils.setLottieAnimation(
                        activity,
                        binding?.viewFooter?.lottieView,
                        "https://media.norvirex.in/android_resources/swipe_up.json"
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }, 500)
        // Runs last, after the views are styled, because setData fills these same views and ends
        // by applying the white theme.
        setData()
    }

    fun bindWidgetEventHandler() {

        // Hides the footer while the share bitmap is built; shareBitmap shows it again on success
        // and on failure.
        binding?.viewFooter?.ivShare?.setOnClickListener {
            packageValue = ""
            setShareViewVisibility(false)
            shareView()
        }

        // Only swipes that start on the footer root reach this listener.
        binding?.viewFooter?.root?.setOnTouchListener(object : OnSwipeTouchListener(activity) {

            override fun onSwipeTop() {

                // show leaderboard screen
                try {
                    // Analytics errors are caught so that the navigation below always runs.
                    FirebaseHelper.getInstance(activity)
                        .logEvent(
                            "story_seemore",
                            *arrayOf("categories", jsonObject?.optString("title"))
                        )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                Logger.d("onSwipeTop")

                // gamificationId, matchType and badgeType hold the values setData read; it runs in
                // onViewCreated, before any touch can arrive.
                val intent = Intent(activity, BadgesLeaderBoardActivityKt::class.java)
                intent.putExtra("gamification_id", gamificationId)
                intent.putExtra("extra_match_format_selected", matchType)
                intent.putExtra("extra_bedge_type_selected", badgeType)
                intent.putExtra("extra_from_scource", "Badge Story")
                startActivity(intent)
                Utils.activityChangeAnimationBottom(activity, true)
            }

            override fun onSwipeBottom() {
                Logger.d("onSwipeBottom")
            }
        })

        // The tap is logged, then the save toggle is handed to the parent; this fragment sets the
        // heart icon only once, in setData, from is_story_save.
        binding?.viewFooter?.ivHart?.setOnClickListener {
            try {
                FirebaseHelper.getInstance(activity)
                    .logEvent(
                        "story_highlights",
                        *arrayOf("categories", jsonObject?.optString("title"))
                    )
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }

            (parentFragment as StoryCommonFragmentKt).saveUnsaveStory()
        }

    }

    /**
     * Only position 0 produces confetti, and other positions do nothing. The view is made visible
     * first, and 100 ms later the burst is centred on half its size; for example, a 1080x1920 view
     * bursts 1500 particles from (540, 960), each living 2000 ms.
     */
    fun setSaveState(position: Int, isStorySave: Int) {

        if (position == 0)
            binding?.viewKonfetti!!.visibility = View.VISIBLE
        Handler().postDelayed({
            if (isAdded && position == 0) {
                try {
                    val x = binding?.viewKonfetti!!.width / 2
                    val y = binding?.viewKonfetti!!.height / 2

                    binding?.viewKonfetti!!
                        .build()
                        .addColors(
                            Color.parseColor("#f99f0d"),
                            Color.parseColor("#5acab2"),
                            Color.parseColor("#ad2112")
                        )
                        .setDirection(0.0, 359.0)
                        .setSpeed(3f, 10f)
                        .setFadeOutEnabled(true)
                        .setTimeToLive(2000L)
                        .addShapes(Shape.RECT, Shape.CIRCLE)
                        .addSizes(Size(12, 5f))
                        .setPosition(x.toFloat(), y.toFloat())
                        .burst(1500)

                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        }, 100)
    }

    fun setData() {

        // initViews sets jsonObject before it calls setData, so the !! holds on this path.
        binding?.tvTitle?.text = jsonObject!!.optString("title")
        val shareText = jsonObject!!.optString("share_text")
        linkText = shareText + (parentFragment as StoryCommonFragmentKt).getAppLinkUrl()
        binding?.viewFooter?.tvHasTag?.text = jsonObject?.optString("hash_code")
        binding?.viewFooter?.tvSeeMore?.text = jsonObject?.optString("bottom_text")
        // The heart shows only when is_story_save_enable is exactly 1; a missing key gives optInt
        // 0 and hides it.
        binding?.viewFooter?.ivHart?.visibility =
            if (jsonObject?.optInt("is_story_save_enable") == 1) View.VISIBLE else View.GONE
        binding?.viewFooter?.ivHart?.setImageResource(if (jsonObject?.optInt("is_story_save") == 1) R.drawable.ic_filled_hart_white else R.drawable.ic_hart_white)

        // optString returns "" for a missing key, so the view count is hidden then, though its
        // text is still set.
        val totalViews = jsonObject?.optString("total_views")
        binding?.viewFooter?.tvViews?.visibility =
            if (!totalViews.isNullOrEmpty()) View.VISIBLE else View.GONE
        binding?.viewFooter?.tvViews?.text =
            jsonObject?.optString("total_views").toString()

        // optString never returns null, so these !! only guard the nullable receiver.
        date = jsonObject?.optString("date")!!
        badgeType = jsonObject?.optString("badge_type")!!
        matchType = jsonObject?.optString("match_type")!!
        val badgeDesc = jsonObject?.optString("badge_description")
        gamificationId = jsonObject?.optInt("id")!!
        val stateName = jsonObject?.optString("state_name")!!
        // An empty state_name falls back to the country; for example, an empty state and the
        // country "India" give "<date> | India".
        binding?.tvDesc?.text = if (stateName.isEmpty())
            "$date | ${jsonObject?.optString("country_name")}"
        else
            "$date | ${jsonObject?.optString("state_name")}"
        // The array is turned back into JSON text and parsed by Gson; the TypeToken keeps the
        // BadgeLeaderboard element type despite generic erasure.
        val array = jsonObject?.optJSONArray("list")
        var list = arrayListOf<BadgeLeaderboard>()
        val gson = Gson()
        val listType = object : TypeToken<ArrayList<BadgeLeaderboard>>() {}.type
        list = gson.fromJson(array.toString(), listType) as ArrayList<BadgeLeaderboard>
        binding?.recyclerViewPlayers?.layoutManager = LinearLayoutManager(
            activity,
            LinearLayoutManager.VERTICAL,
            false
        )
        val adapter = StoryBadgeLeaderboardAdapterKt(R.layout.raw_story_badge_leadeboard, list)
        binding?.recyclerViewPlayers?.adapter = adapter
        // Color.parseColor accepts #RRGGBB or #AARRGGBB and throws IllegalArgumentException on an
        // empty or unknown value. layMain gets the colour too, so the shared bitmap has a
        // background.
        binding?.layRoot?.setBackgroundColor(Color.parseColor(jsonObject?.optString("color")))
        binding?.layMain?.setBackgroundColor(Color.parseColor(jsonObject?.optString("color")))
        val gamificationIcon = jsonObject?.optString("icon")
        Utils.setImageFromUrl(
            activity,
            gamificationIcon,
            binding?.ivBadge,
            false,
            false,
            -1,
            false,
            null,
            "m",
            "gamification_icon/"
        )
        // The third argument makes the comparison ignore case, so "Bowling" and "BOWLING" also
        // match.
        if (badgeType.equals("bowling", true)) {
            binding?.ivBall?.setImageResource(R.drawable.other_ball_stats)
        } else {
            binding?.ivBall?.setImageResource(R.drawable.ic_squad_batsman)
        }

        // Both the badge and the header show the same tooltip, anchored on the badge, and neither
        // shows one when badge_description is empty.
        binding?.ivBadge?.setOnClickListener {
            if (!badgeDesc.isNullOrEmpty())
                Utils.showToolTipDarkBg(requireActivity(), binding?.ivBadge, badgeDesc, null)
        }
        binding?.layHeader?.setOnClickListener {
            if (!badgeDesc.isNullOrEmpty())
                Utils.showToolTipDarkBg(requireActivity(), binding?.ivBadge, badgeDesc, null)
        }

        // Replaces the dark footer styling from initViews with white text and tints.
        setRedTheme()
        binding?.recyclerViewPlayers?.addOnItemTouchListener(object :
            OnItemClickListener() {
            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                // position indexes the adapter's own data list, and the !! on playerId throws when
                // a row has no player id.
                val model = adapter.data[position] as BadgeLeaderboard
                try {
                    FirebaseHelper.getInstance(activity)
                        .logEvent(
                            "news_feed_story_user_clicked",
                            *arrayOf("categories", jsonObject?.optString("title"))
                        )
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
                Utils.openMiniProfile(
                    requireActivity() as AppCompatActivity,
                    model.playerId!!,
                    null,
                    null
                )
            }
        })
    }


    /**
     * Sets white text and tints on the footer, the title and the description, and also tints the
     * animation view, which initViews leaves alone.
     */
    fun setRedTheme() {

        binding?.viewFooter?.tvHasTag?.setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.white
            )
        )
        binding?.viewFooter?.tvSeeMore?.setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.white
            )
        )
        binding?.viewFooter?.tvViews?.setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.white
            )
        )
        binding?.viewFooter?.tvViews?.setCompoundDrawablesWithIntrinsicBounds(
            0,
            R.drawable.ic_views,
            0,
            0
        )
        binding?.viewFooter?.ivAppIcon?.imageTintList =
            ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.white))
        binding?.viewFooter?.ivShare?.imageTintList =
            ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.white))
        binding?.viewFooter?.ivHart?.imageTintList =
            ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.white))
        binding?.viewFooter?.lottieView?.imageTintList =
            ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.white))

        // Schedules the same swipe-up animation again after 500 ms; errors here are dropped
        // without a log.
        Handler().postDelayed({
            if (isAdded) {
                try {
                    Utils.setLottieAnimation(
                        activity,
                        binding?.viewFooter?.lottieView,
                        "https://media.norvirex.in/android_resources/swipe_up.json"
                    )
                } catch (e: Exception) {
                }
            }
        }, 500)

        binding?.tvTitle?.setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.white
            )
        )
        binding?.tvDesc?.setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.white
            )
        )
    }

    fun setShareViewVisibility(isShow: Boolean) {
        // GONE also removes the footer from layout, not just from view.
        binding?.viewFooter?.root?.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    fun shareView() {
        shareBitmap()
    }

    /**
     * The footer is shown again on both the success path and the exception path, undoing the hide
     * done by the share tap.
     */
    fun shareBitmap() {
        try {
            if (Utils.isEmptyString(packageValue)) {
                Utils.startShare(
                    activity,
                    getShareBitmap(),
                    "image/*",
                    "Share via",
                    linkText,
                    true,
                    jsonObject?.optString("title"),
                    jsonObject?.optString("title")
                )
            }
            setShareViewVisibility(true)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            setShareViewVisibility(true)
        }
    }

    /**
     * Returns a snapshot of layMain with the hashtag and the logo drawn over its bottom, or null
     * on failure. With no binding the size is 0x0, so createBitmap throws, the exception is caught
     * and null is returned.
     */
    fun getShareBitmap(): Bitmap? {
        try {

            val width = binding?.layMain?.width ?: 0
            val height = binding?.layMain?.height ?: 0
            val bitmap = Bitmap.createBitmap(
                width,
                height,
                Bitmap.Config.ARGB_8888
            ) // Drawing Initial bitmap on this.

            val image = Canvas(bitmap)

            // Draws the current view tree at its laid-out size into the bitmap, so layMain must
            // have been measured before sharing.
            binding?.layMain?.draw(image)

            //icon
            val mIcon = BitmapFactory.decodeResource(
                resources,
                R.drawable.norvirex_logo_white
            )

            // hashtag text strip
            val ws1 = Bitmap.createBitmap(
                image.width,
                50,
                Bitmap.Config.ARGB_8888
            )
            // The strip is 50 px tall and as wide as the image; with centre alignment, x is the
            // strip's midpoint and the text baseline sits at y=30.
            val ws1Can = Canvas(ws1)
            var pt: Paint = this.getPaint(
                R.color.white,
                40f,
                getString(R.string.font_sourcesans_pro_regular)
            )
            ws1Can.drawText(
                binding?.viewFooter?.tvHasTag?.text.toString(),
                (ws1Can.width / 2).toFloat(),
                30f,
                pt
            )
            // The strip's top is the image height minus the logo height, 50 and 20. For a 1600 px
            // image and a 100 px logo, the strip covers 1430 to 1480 and the logo, placed below,
            // covers 1470 to 1570, so the two overlap by 10 px.
            image.drawBitmap(
                ws1,
                (bitmap.width / 2 - ws1.width / 2).toFloat(),
                (bitmap.height - mIcon.height - ws1.height - 20).toFloat(),
                null
            )

            // draw logo to bitmap
            image.drawBitmap(
                mIcon,
                (bitmap.width / 2 - mIcon.width / 2).toFloat(),
                (bitmap.height - mIcon.height - 30).toFloat(),
                null
            )
            return bitmap
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            setShareViewVisibility(true)
        }

        return null
    }

    /**
     * Loads the typeface from the asset path it is given on every call, turns the colour resource
     * id into a colour, and sets centre alignment so drawText's x is the text's midpoint.
     */
    fun getPaint(
        color: Int, typeFaceFontSize: Float, typeFacename: String
    ): Paint {
        val tf = Typeface.createFromAsset(activity?.assets, typeFacename)
        val pt = Paint()
        pt.color = ContextCompat.getColor(requireActivity(), color)
        pt.textAlign = Paint.Align.CENTER
        pt.typeface = tf
        pt.textSize = typeFaceFontSize
        return pt
    }

}
