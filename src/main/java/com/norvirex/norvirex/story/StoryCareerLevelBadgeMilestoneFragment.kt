/*
 * Shows one career-milestone badge story card built from a JSON object passed in the fragment
 * arguments, and lets the viewer share it as an image, save it, or swipe up to a player profile.
 * onViewCreated runs initViews, which parses the arguments, styles the footer and calls setData.
 * setData fills the views, stores the date, badge type, player id and share link in fields, and
 * then calls setRedTheme to repaint the footer white. The click and swipe handlers read those
 * fields when an event fires. Sharing hides the footer, renders layMain into a bitmap with the
 * hashtag and logo drawn on, passes it to Utils.startShare, and then shows the footer again.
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
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.norvirex.android.util.Utils
import com.norvirex.android.view.OnSwipeTouchListener
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.FragmentStoryCareerLevelBadgeMilestoneBinding
import com.norvirex.norvirex.login.PlayerProfileActivity
import com.norvirex.norvirex.model.StoryHome
import com.orhanobut.logger.Logger
import nl.dionsegijn.konfetti.models.Shape
import nl.dionsegijn.konfetti.models.Size
import org.json.JSONObject

/**
 * The heart click handler casts parentFragment to StoryCommonFragmentKt, so this fragment has to
 * sit inside one; its state is kept in public mutable fields that setData fills.
 */
class StoryCareerLevelBadgeMilestoneFragmentKt : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView, so the safe calls below do nothing
     * once the view is gone.
     */
    var binding: FragmentStoryCareerLevelBadgeMilestoneBinding? = null
    var jsonObject: JSONObject? = null
    var position: Int? = 0
    var date: String = ""
    /**
     * The share click sets this to an empty string, and shareBitmap starts the share only when
     * Utils.isEmptyString reports it empty.
     */
    var packageValue: String? = null
    /**
     * The share_text with every "/position" replaced by the pager position, e.g. "a/position/b" at
     * position 3 becomes "a/3/b".
     */
    var linkText: String? = null
    var storyHome: StoryHome? = null
    /**
     * Both ids stay -1 until setData runs; after that a missing key gives 0, because optInt
     * returns 0.
     */
    var gamificationId: Int? = -1
    var playerId: Int? = -1
    var badgeType: String? = null
    var matchType: String? = null

    companion object {}
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentStoryCareerLevelBadgeMilestoneBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment from holding the destroyed view hierarchy.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initViews must run first so that jsonObject and the player id are set before any handler
        // can fire.
        initViews()
        bindWidgetEventHandler()
    }

    fun initViews() {
        // requireArguments throws when there are no arguments, and a missing or malformed
        // "filter_data_list" makes the JSONObject constructor throw; nothing here catches either.
        jsonObject = JSONObject(requireArguments().getString("filter_data_list"))
        storyHome = arguments?.getParcelable("extra_story")
        // getInt returns 0 when "position" is absent, so a missing position is treated as the
        // first card.
        position = arguments?.getInt("position")

        // These dark footer colors are replaced with white by setRedTheme, which setData calls at
        // its end.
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

        binding?.viewFooter?.ivAppIcon?.imageTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                requireActivity(),
                R.color.dark_bold_text
            )
        )
        binding?.viewFooter?.ivShare?.imageTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                requireActivity(),
                R.color.dark_bold_text
            )
        )
        binding?.viewFooter?.ivHart?.imageTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                requireActivity(),
                R.color.dark_bold_text
            )
        )
        binding?.viewFooter?.layLottie?.visibility = View.VISIBLE
        // Loads the swipe-up Lottie after 500 ms on the main looper; the isAdded check skips it if
        // the fragment has been detached by then.
        Handler().postDelayed({
            try {
                if (isAdded) {
                    Utils.setLottieAnimation(
                        activity,
                        binding?.viewFooter?.lottieView,
                        "https://media.sports-app.example/android_resources/swipe_up.json"
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }, 500)

        setData()
    }

    fun bindWidgetEventHandler() {
        binding?.viewFooter?.ivShare?.setOnClickListener {
            packageValue = ""
            // Hides the footer first so that it is left out of the captured bitmap; shareBitmap
            // makes it visible again.
            setShareViewVisibility(false)
            shareView()
        }

        binding?.viewFooter?.root?.setOnTouchListener(object :
            OnSwipeTouchListener(activity) {
            override fun onSwipeTop() {
                // The profile opens with myProfile true only for a signed-in user whose id equals
                // playerId; guests always get false.
                val intent = Intent(activity, PlayerProfileActivity::class.java)
                if (!NorviRex.getApp().isGuestUser()) {
                    if (playerId == NorviRex.getApp().currentUser.userId)
                        intent.putExtra("myProfile", true)
                    else
                        intent.putExtra("myProfile", false)
                } else {
                    intent.putExtra("myProfile", false)
                }
                intent.putExtra("playerId", playerId)
                startActivity(intent)
                // Plays the bottom-entry transition for the activity that was just started.
                Utils.activityChangeAnimationBottom(activity, true)
            }

            override fun onSwipeBottom() {
                Logger.d("onSwipeBottom")
            }
        })

        binding?.viewFooter?.ivHart?.setOnClickListener {
            try {
                // A failure while logging the analytics event is caught, so the save toggle below
                // still runs.
                FirebaseHelper.getInstance(activity).logEvent(
                    "story_highlights", *arrayOf(
                        "categories", jsonObject?.optString("badge_name")
                    )
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
            (parentFragment as StoryCommonFragmentKt).saveUnsaveStory()
        }
    }

    /**
     * The confetti burst plays only for position 0; any other position leaves the view as it is.
     */
    fun setSaveState(position: Int, isStorySave: Int) {
        if (position == 0)
            binding?.viewKonfetti!!.visibility = View.VISIBLE
        Handler().postDelayed({
            if (isAdded && position == 0) {
                try {
                    // The burst starts from the view's centre, e.g. a 1080×1920 view bursts from
                    // (540, 960); width and height are read after the 100 ms delay.
                    val xPos = binding?.viewKonfetti!!.width.div(2)
                    val yPos = binding?.viewKonfetti!!.height.div(2)
                    // Emits 1500 particles at once in every direction from 0 to 359 degrees, each
                    // living 2000 ms and fading out.
                    binding?.viewKonfetti!!.build()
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
                        .setPosition(xPos.toFloat(), yPos.toFloat())
                        .burst(1500);
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }, 100)
    }

    fun setData() {
        // Assumes initViews has already parsed jsonObject; optString returns an empty string for a
        // missing key, so absent fields show blank text.
        binding?.tvTitle?.text = jsonObject!!.optString("badge_name")
        val sharePosition = jsonObject!!.optString("share_text")
        linkText = sharePosition.replace("/position", "/" + position)

        binding?.viewFooter?.tvHasTag?.text = jsonObject!!.optString("hash_code")
        binding?.viewFooter?.tvSeeMore?.text = jsonObject!!.optString("bottom_text")
        // The heart shows only when is_story_save_enable is 1, and it is drawn filled only when
        // is_story_save is 1.
        binding?.viewFooter?.ivHart?.visibility =
            if (jsonObject!!.optInt("is_story_save_enable") == 1) View.VISIBLE else View.GONE
        binding?.viewFooter?.ivHart?.setImageResource(
            if (jsonObject!!.optInt("is_story_save") == 1) R.drawable.ic_filled_hart_white else R.drawable.ic_hart_white
        )

        // optString never returns null, so this hides the view count exactly when total_views is
        // missing or empty.
        binding?.viewFooter?.tvViews?.visibility =
            if (jsonObject!!.optString("total_views")
                    .isNullOrEmpty()
            ) View.GONE else View.VISIBLE
        binding?.viewFooter?.tvViews?.text =
            jsonObject!!.optString("total_views")
                .toString()

        date = jsonObject!!.optString("date")
        badgeType = jsonObject!!.optString("badge_type")
        matchType = jsonObject!!.optString("match_type")
        binding?.tvPlayerName?.text = jsonObject!!.optString("name")
        binding?.tvRunsWickets?.text = jsonObject!!.optString("sub_title_value")
        binding?.tvRunsWicketsLabel?.text = jsonObject!!.optString("sub_title_text")

        binding?.tvStats1?.text = jsonObject!!.optString("label_1_value")
        binding?.tvStats1label?.text = jsonObject!!.optString("label_1_text")
        binding?.tvStats2?.text = jsonObject!!.optString("label_2_value")
        binding?.tvStats2label?.text = jsonObject!!.optString("label_2_text")
        binding?.tvStats3?.text = jsonObject!!.optString("label_3_value")
        binding?.tvStats3label?.text = jsonObject!!.optString("label_3_text")

        val badgeDescription = jsonObject!!.optString("badge_description")
        // Both ids are read with optInt, so a missing key gives 0 rather than an exception.
        gamificationId = jsonObject!!.optInt("gamification_id")
        playerId = jsonObject!!.optInt("player_id")


        val cityName = jsonObject!!.optString("city_name")
        // The description line is date plus city, falling back to the country when the city is
        // empty, e.g. date "D", city "" and country "C" give "D | C".
        if (cityName.isNullOrEmpty()) {
            binding?.tvDesc?.text = date + " | " + jsonObject!!.optString("country_name")
        } else {
            binding?.tvDesc?.text = date + " | " + jsonObject!!.optString("city_name")
        }

        // Color.parseColor throws IllegalArgumentException on a missing or invalid "color" (an
        // empty string included), and nothing here catches it.
        binding?.layMain?.setBackgroundColor(Color.parseColor(jsonObject!!.optString("color")))

        // The badge icon and the player photo load through Utils.setImageFromUrl with the same
        // options; only the folder argument differs.
        Utils.setImageFromUrl(
            activity,
            jsonObject!!.optString("icon"),
            binding?.ivBadge,
            false,
            false,
            -1,
            false,
            null,
            "m",
            "gamification_icon/"
        )

        Utils.setImageFromUrl(
            activity,
            jsonObject!!.optString("profile_photo"),
            binding?.ivPlayerPhoto,
            false,
            false,
            -1,
            false,
            null,
            "m",
            "user_profile/"
        )

        // The match ignores case, so "Bowling" gets the ball icon and red strip, and any other
        // value, empty included, gets the batsman icon and green strip.
        if (badgeType.equals("bowling", true)) {
            binding?.ivBall?.setImageResource(R.drawable.other_ball_stats)
            binding?.layStrip?.setBackgroundResource(R.drawable.ic_strip_red)
        } else {
            binding?.ivBall?.setImageResource(R.drawable.ic_squad_batsman)
            binding?.layStrip?.setBackgroundResource(R.drawable.ic_strip_green)
        }

        // The badge and the header show the same tooltip, anchored on ivBadge, using the
        // description captured when setData ran; no tooltip appears when it is empty.
        binding?.ivBadge?.setOnClickListener {
            if (!badgeDescription.isNullOrEmpty()) {
                Utils.showToolTipDarkBg(
                    requireActivity(),
                    binding?.ivBadge,
                    badgeDescription,
                    null
                )
            }
        }

        binding?.layHeader?.setOnClickListener {
            if (!badgeDescription.isNullOrEmpty()) {
                Utils.showToolTipDarkBg(
                    requireActivity(),
                    binding?.ivBadge,
                    badgeDescription,
                    null
                )
            }
        }

        // Must come last so that its white styling replaces the dark colors set in initViews.
        setRedTheme()
    }

    /**
     * Tints the footer text, icons and Lottie view white, then schedules the Lottie load again
     * after 500 ms; any error from that load is swallowed.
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

        binding?.viewFooter?.ivAppIcon?.imageTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                requireActivity(),
                R.color.white
            )
        )
        binding?.viewFooter?.ivShare?.imageTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                requireActivity(),
                R.color.white
            )
        )
        binding?.viewFooter?.ivHart?.imageTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                requireActivity(),
                R.color.white
            )
        )
        binding?.viewFooter?.lottieView?.imageTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                requireActivity(),
                R.color.white
            )
        )
        Handler().postDelayed({
            try {
                if (isAdded)
                    Utils.setLottieAnimation(
                        activity,
                        binding?.viewFooter?.lottieView,
                        "https://media.sports-app.example/android_resources/swipe_up.json"
                    )
            } catch (e: Exception) {
            }
        }, 500)

        binding?.tvTitle?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
        binding?.tvDesc?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
    }

    fun setShareViewVisibility(isShow: Boolean) {
        // GONE removes the footer from layout, so it takes up no space in a bitmap captured while
        // hidden.
        binding?.viewFooter?.root?.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    fun shareView() {
        shareBitmap()
    }

    /**
     * The footer is made visible again whether the share starts or throws, so it is never left
     * hidden after a share click.
     */
    fun shareBitmap() {
        try {
            if (Utils.isEmptyString(packageValue))
                Utils.startShare(
                    activity,
                    getShareBitmap(),
                    "image/*",
                    "Share via",
                    linkText,
                    true,
                    jsonObject?.optString("badge_name"),
                    jsonObject?.optString("badge_name")
                )
            setShareViewVisibility(true)
        } catch (e: Exception) {
            e.printStackTrace()
            setShareViewVisibility(true)
        }
    }

    /**
     * Captures layMain at its laid-out size; a zero width or height makes createBitmap throw, and
     * the catch then returns null after restoring the footer.
     */
    fun getShareBitmap(): Bitmap? {
        try {
            val bitmap = Bitmap.createBitmap(
                binding?.layMain?.width ?: 0, (binding?.layMain?.height ?: 0),
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            binding?.layMain?.draw(canvas)

            val watermark: Bitmap =
                BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo_white)

            // Hashtag line and logo are drawn centered at the bottom of the captured layout
            var tempBitmap = Bitmap.createBitmap(canvas.width, 50, Bitmap.Config.ARGB_8888)
            // A full-width strip 50 px high holds the hashtag; Paint.Align.CENTER makes x =
            // width/2 the text's centre, with the baseline at y = 30.
            var tempCanvas = Canvas(tempBitmap)
            tempCanvas.drawText(
                binding?.viewFooter?.tvHasTag?.text.toString(),
                (tempCanvas.width / 2).toFloat(),
                30f,
                getPaint(R.color.white, 40f, getString(R.string.font_sourcesans_pro_regular))
            )
            // Places the strip 20 px above the logo, e.g. a 1600 px capture with a 100 px logo
            // puts it at y = 1600 − 100 − 50 − 20 = 1430; x works out to 0 because the strip is
            // full width.
            canvas.drawBitmap(
                tempBitmap,
                ((bitmap.width / 2) - (tempBitmap.width / 2)).toFloat(),
                (bitmap.height - watermark.height - tempBitmap.height - 20).toFloat(),
                null
            )

            // The logo is centred horizontally and sits 30 px above the bottom edge, e.g. y = 1600
            // − 100 − 30 = 1470.
            canvas.drawBitmap(
                watermark,
                ((bitmap.width / 2) - (watermark.width / 2)).toFloat(),
                (bitmap.height - watermark.height - 30).toFloat(),
                null
            )
            return bitmap
        } catch (e: Exception) {
            e.printStackTrace()
            setShareViewVisibility(true)

        }
        return null
    }

    fun getPaint(color: Int, fontSize: Float, typefaceName: String): Paint {
        // Loads the typeface from the asset path stored in the string resource; a missing asset
        // throws, which getShareBitmap's catch handles.
        val type = Typeface.createFromAsset(activity?.assets, typefaceName)
        val title = Paint()
        title.color = ContextCompat.getColor(requireActivity(), color)
        title.textAlign = Paint.Align.CENTER
        title.typeface = type
        title.textSize = fontSize
        return title
    }
}
