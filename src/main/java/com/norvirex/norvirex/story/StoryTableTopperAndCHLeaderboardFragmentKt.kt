/*
 * Renders one story card that ranks a team or a player. The card is filled from a JSON string and
 * a StoryHome passed in the fragment arguments. The user can swipe up to open a full leaderboard
 * or share the card as an image. onViewCreated runs initViews, which parses the arguments, styles
 * the footer and calls setData; setData fills the views, stores the filter values that the swipe
 * handler later sends as intent extras, and ends with setRedTheme. The parent fragment must be a
 * StoryCommonFragmentKt, because saving and the share link are handed to it.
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
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.FragmentStoryTableTopperChLeaderboardCardBinding
import com.norvirex.norvirex.leaderboard.GlobalLeaderBoardActivityKt
import com.norvirex.norvirex.leaderboard.TableToppersActivityKt
import com.norvirex.norvirex.model.StoryHome
import com.orhanobut.logger.Logger

import org.json.JSONObject

class StoryTableTopperAndCHLeaderboardFragmentKt : Fragment() {

    /**
     * Valid only between onCreateView and onDestroyView; every access uses ?., so calls made after
     * the view is destroyed do nothing.
     */
    private var binding: FragmentStoryTableTopperChLeaderboardCardBinding? = null
    /**
     * Parsed card data read by setData and shareBitmap; optString gives an empty string and optInt
     * gives 0 for absent keys, so missing fields show blank instead of throwing.
     */
    private var jsonObject: JSONObject? = null
    var storyHome: StoryHome? = null
        private set
    /**
     * Text sent with the shared image: the JSON share_text followed by the parent's app link,
     * built in setData.
     */
    private var linkText: String? = null
    private var over: String = ""
    private var overSlot: String = ""
    private var date: String = ""
    private var year: String = ""
    private var month: String = ""
    /**
     * Together with year, month, overSlot and field, copied from the JSON in setData and forwarded
     * as extras on swipe-up; they keep their defaults until setData has run.
     */
    private var cityId: Int = 0
    private var field: String = ""
    /**
     * Set by the share button before each share; shareBitmap only starts the chooser when
     * Utils.isEmptyString reports it empty.
     */
    private var packageValue: String? = null
    /**
     * True only when ball_type equals TENNIS exactly (case-sensitive); it becomes position 1 in
     * the extras, otherwise 0, and it picks the ball graphic.
     */
    private var isTenisBall: Boolean = false


    companion object {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root itself.
        binding = FragmentStoryTableTopperChLeaderboardCardBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the destroyed view hierarchy; delayed posts that run later find null views
        // through the ?. chains.
        binding = null
    }

    /**
     * initViews runs before the listeners are bound, so the JSON and filter fields are loaded
     * before any swipe or click can read them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        bindWidgetEventHandler()
    }

    fun initViews() {
        // The argument must hold a JSON object string; the JSONObject constructor throws
        // JSONException on invalid input, and nothing here catches it.
        jsonObject = JSONObject(arguments?.getString("filter_data_list"))
        storyHome = arguments?.getParcelable("extra_story")
        // Dark footer colours; setData ends by calling setRedTheme, which replaces them with
        // white.
        binding?.viewFooter?.tvHasTag?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.dark_bold_text))
        binding?.viewFooter?.tvSeeMore?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.dark_bold_text))
        binding?.viewFooter?.tvViews?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.dark_bold_text))
        binding?.viewFooter?.tvViews?.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_views_dark, 0, 0)
        binding?.viewFooter?.ivAppIcon?.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.dark_bold_text))
        binding?.viewFooter?.ivShare?.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.dark_bold_text))
        binding?.viewFooter?.ivHart?.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.dark_bold_text))
        binding?.viewFooter?.layLottie?.visibility = View.VISIBLE
        // A no-argument Handler uses the current (main) thread's looper; after 500 ms it loads the
        // swipe-up animation, only if the fragment is still added, and prints any error rather
        // than throwing.
        Handler().postDelayed({
            if (isAdded) {
                try {
                    Utils.setLottieAnimation(activity, binding?.viewFooter?.lottieView, "https://media.example/android_resources/swipe_up.json")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }, 500)
        setData()
    }

    fun bindWidgetEventHandler() {
        binding?.viewFooter?.ivShare?.setOnClickListener {
            // Hides the footer before shareView captures the card; shareBitmap makes it visible
            // again.
            packageValue = ""
            setShareViewVisibility(false)
            shareView()
        }

        binding?.viewFooter?.root?.setOnTouchListener(object : OnSwipeTouchListener(activity) {
            override fun onSwipeTop() {
                try {
                    // Analytics errors are caught so the navigation below still runs.
                    FirebaseHelper.getInstance(activity).logEvent(
                        "story_seemore",
                        "categories",
                        "table topper and ch leaderboard"
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                Logger.d("onSwipeTop isTenisBall $isTenisBall")
                // Type code 27 opens the global leaderboard and passes the rank type shown on the
                // card; any other code opens table toppers with the month. Example: ball_type
                // TENNIS and city_id 5 send position 1 and city_id 5.
                if (storyHome?.typeCode == 27) {
                    val intent = Intent(activity, GlobalLeaderBoardActivityKt::class.java)
                    intent.putExtra("isFromSource", "story")
                    intent.putExtra("year", year)
                    intent.putExtra("overSlot", overSlot)
                    intent.putExtra("position", (if (isTenisBall) 1 else 0))
                    intent.putExtra("city_id", cityId)
                    intent.putExtra("extra_field", field)
                    intent.putExtra("extra_rank_of", binding?.tvRankType?.text.toString())
                    startActivity(intent)
                    Utils.activityChangeAnimationBottom(activity, true)
                } else {
                    val intent = Intent(activity, TableToppersActivityKt::class.java)
                    intent.putExtra("year", year)
                    intent.putExtra("extra_months", month)
                    intent.putExtra("overSlot", overSlot)
                    intent.putExtra("position", (if (isTenisBall) 1 else 0))
                    intent.putExtra("city_id", cityId)
                    intent.putExtra("extra_field", field)
                    intent.putExtra("isFromSource", "story")
                    startActivity(intent)
                    Utils.activityChangeAnimationBottom(activity, true)
                }
            }

            override fun onSwipeBottom() {
                Logger.d("onSwipeBottom")
            }
        })

        binding?.viewFooter?.ivHart?.setOnClickListener {
            (parentFragment as StoryCommonFragmentKt).saveUnsaveStory()
        }
    }

    /**
     * A value of 1 shows the filled heart; any other value shows the outline.
     */
    fun setSaveState(isStorySave: Int) {
        binding?.viewFooter?.ivHart?.setImageResource(if (isStorySave == 1) R.drawable.ic_filled_hart_white else R.drawable.ic_hart_white)
    }

    fun setData() {
        binding?.tvTitle?.text = jsonObject?.optString("title")
        // Requires the parent to be StoryCommonFragmentKt; the app link is appended directly after
        // share_text with no separator.
        linkText = jsonObject?.optString("share_text") + (parentFragment as StoryCommonFragmentKt).getAppLinkUrl()

        binding?.viewFooter?.tvHasTag?.text = jsonObject?.optString("hash_code")
        binding?.viewFooter?.tvSeeMore?.text = jsonObject?.optString("bottom_text")
        // The save button appears only when is_story_save_enable is 1.
        binding?.viewFooter?.ivHart?.visibility =
            if (jsonObject?.optInt("is_story_save_enable") == 1) View.VISIBLE else View.GONE

        binding?.viewFooter?.ivHart?.setImageResource(if (jsonObject?.optInt("is_story_save") == 1) R.drawable.ic_filled_hart_white else R.drawable.ic_hart_white)

        // The views counter is hidden when total_views is absent or empty.
        binding?.viewFooter?.tvViews?.visibility =
            if (jsonObject?.optString("total_views").isNullOrEmpty()) View.GONE else View.VISIBLE
        binding?.viewFooter?.tvViews?.text = jsonObject?.optString("total_views").toString()
        date = jsonObject?.optString("date").toString()
        year = jsonObject?.optString("year").toString()
        over = jsonObject?.optString("over").toString()
        overSlot = jsonObject?.optString("over_slot").toString()
        // A missing city_id yields 0 from optInt.
        cityId = jsonObject?.optInt("city_id") ?: 0
        month = jsonObject?.optString("month_text").toString()
        field = jsonObject?.optString("field").toString()
        isTenisBall = jsonObject?.optString("ball_type") == "TENNIS"

        binding?.tvRank?.text = jsonObject?.optString("rank")
        binding?.tvRankType?.text = jsonObject?.optString("rank_text")
        binding?.tvLeftValue?.text = jsonObject?.optString("left_value")
        binding?.tvLeftText?.text = jsonObject?.optString("left_text")
        binding?.tvRightValue?.text = jsonObject?.optString("right_value")
        binding?.tvRightText?.text = jsonObject?.optString("right_text")
        // badge_icon is appended to a fixed base path to form the full image URL.
        Utils.setImageFromUrl(
            activity,
            "https://media.example/android_resources/" + jsonObject?.optString("badge_icon"),
            binding?.ivBadge,
            false,
            false,
            -1,
            false,
            null,
            "",
            ""
        )

        // Type code 26 builds a team card (logo, team name, since date, verified tag); any other
        // code builds a player card. Example description for a team: month_text March, year 2023,
        // city_name Pune gives "March, 2023 | Pune".
        if (storyHome?.typeCode == 26) {
            Utils.setImageFromUrl(
                requireContext(),
                jsonObject?.optString("team_logo"),
                binding?.ivLogo,
                true,
                true,
                -1,
                false,
                null,
                "m",
                "team_logo/"
            )
            binding?.tvName?.text = jsonObject?.optString("team_name")
            binding?.tvSinceDate?.text = jsonObject?.optString("since_date")
            binding?.tvDesc?.text =
                "${jsonObject?.optString("month_text")}, $year | ${jsonObject?.optString("city_name")}"

            // The verified drawable is only added when the flag is 1; nothing clears it otherwise.
            if (jsonObject?.optInt("is_verified") == 1)
                binding?.tvName?.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_verified_tag, 0)

        } else {
            Utils.setImageFromUrl(
                requireContext(),
                jsonObject?.optString("profile_photo"),
                binding?.ivLogo,
                true,
                true,
                -1,
                false,
                null,
                "m",
                "user_profile/"
            )
            binding?.tvName?.text = jsonObject?.optString("name")
            binding?.tvSinceDate?.text = jsonObject?.optString("player_role")
            // The player description joins data_text and city_name with " | ".
            binding?.tvDesc?.text = jsonObject?.optString("data_text") + " | " + jsonObject?.optString("city_name")

            if (jsonObject?.optInt("is_player_pro") == 1)
                binding?.tvName?.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_svg_pro, 0)
        }
        Logger.d("Ball type ${jsonObject?.optString("ball_type")}")
        Logger.d("Is tennis ball $isTenisBall")

        // Runs only when the key is present; Color.parseColor accepts forms such as #RRGGBB or
        // #AARRGGBB and throws IllegalArgumentException otherwise, which is not caught here.
        if (jsonObject?.has("color") == true) {
            binding?.layRoot?.setBackgroundColor(Color.parseColor(jsonObject?.optString("color")))
        }

        // Loads the icon key into the same badge view that the badge_icon call above also targets,
        // passing the gamification_icon/ folder argument.
        Utils.setImageFromUrl(activity, jsonObject?.optString("icon"), binding?.ivBadge, false, false, -1, false, null, "m", "gamification_icon/")
        // The ball graphic follows isTenisBall: the tennis image when true, the leather image
        // otherwise.
        if (isTenisBall)
            Utils.setImageFromUrl(activity, "https://media.example/android_resources/tennis_ball_graphic.png", binding?.ivBall, false, false, -1, false, null, "", "")
        else
            Utils.setImageFromUrl(activity, "https://media.example/android_resources/leather_ball_graphic.png", binding?.ivBall, false, false, -1, false, null, "", "")


        // Runs last, so its white text and icons override the dark colours set in initViews.
        setRedTheme()
    }

    /**
     * Switches the footer and the title and description to white, swaps in the light views icon,
     * and schedules another delayed load of the swipe-up animation.
     */
    fun setRedTheme() {
        binding?.viewFooter?.tvHasTag?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
        binding?.viewFooter?.tvSeeMore?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
        binding?.viewFooter?.tvViews?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
        binding?.viewFooter?.tvViews?.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_views, 0, 0)

        binding?.viewFooter?.ivAppIcon?.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.white))
        binding?.viewFooter?.ivShare?.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.white))
        binding?.viewFooter?.ivHart?.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.white))
        binding?.viewFooter?.lottieView?.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.white))

        Handler().postDelayed({
            if (isAdded) {
                try {
                    Utils.setLottieAnimation(activity, binding?.viewFooter?.lottieView, "https://media.example/android_resources/swipe_up.json")
                } catch (e: Exception) {
                }
            }
        }, 500)

        binding?.tvTitle?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
        binding?.tvDesc?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
    }

    fun setShareViewVisibility(isShow: Boolean) {
        // Toggles the whole footer; hiding keeps it out of the shared capture.
        binding?.viewFooter?.root?.visibility = if (isShow) View.VISIBLE else View.GONE
        binding?.viewFooter?.root?.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    fun shareView() {
        shareBitmap()
    }

    fun shareBitmap() {
        try {
            // The footer is shown again both after the chooser starts and in the catch block, so a
            // failed share never leaves it hidden.
            if (Utils.isEmptyString(packageValue)) {
                Utils.startShare(activity, getShareBitmap(), "image/*", "Share via", linkText, true, jsonObject?.optString("title"), jsonObject?.optString("title"))
            }
            setShareViewVisibility(true)
        } catch (e: Exception) {
            e.printStackTrace()
            setShareViewVisibility(true)
        }
    }

    fun getShareBitmap(): Bitmap? {
        try {
            // The bitmap takes its size from layMain but its content from layRoot; a zero width or
            // height makes createBitmap throw IllegalArgumentException, which the catch turns into
            // a null result.
            val bitmap = Bitmap.createBitmap(binding?.layMain?.width ?: 0, binding?.layMain?.height ?: 0, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            binding?.layRoot?.draw(canvas)

            var bitmapLogo = BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo_white)

            // A 50 px strip as wide as the card; the hashtag is drawn centred at x = width/2 with
            // its baseline at y = 30.
            var bitmapName = Bitmap.createBitmap(canvas.width, 50, Bitmap.Config.ARGB_8888)
            var canvasName = Canvas(bitmapName)

            var txtPaint = getPaint(R.color.white, 40f, getString(R.string.font_sourcesans_pro_regular))
            canvasName.drawText("${binding?.viewFooter?.tvHasTag?.text}", (canvasName.width / 2).toFloat(), 30f, txtPaint)

            // Both overlays are centred horizontally. Example: for a 1920 px tall card and a 120
            // px logo, the strip's top is at 1920 − 120 − 50 − 20 = 1730 and the logo's top is at
            // 1920 − 120 − 30 = 1770.
            canvas.drawBitmap(bitmapName, (bitmap.width / 2 - bitmapName.width / 2).toFloat(), (bitmap.height - bitmapLogo.height - bitmapName.height - 20).toFloat(), null)

            canvas.drawBitmap(bitmapLogo, (bitmap.width / 2 - bitmapLogo.width / 2).toFloat(), (bitmap.height - bitmapLogo.height - 30).toFloat(), null)


            return bitmap


        } catch (e: Exception) {
            // The footer is restored and the caller receives null, which is still passed on to
            // Utils.startShare.
            e.printStackTrace()
            setShareViewVisibility(true)
        }
        return null
    }

    fun getPaint(color: Int, fontSize: Float, typefaceName: String): Paint {
        // typefaceName is an asset path taken from a string resource; createFromAsset throws if
        // the font is missing, and getShareBitmap's catch handles that.
        val fontFamily = Typeface.createFromAsset(activity?.assets, typefaceName)
        val txtPaint = Paint()
        txtPaint.color = ContextCompat.getColor(requireActivity(), color)
        // Centre alignment makes the x passed to drawText the midpoint of the text, which is how
        // the hashtag is centred in its strip.
        txtPaint.textAlign = Paint.Align.CENTER
        txtPaint.typeface = fontFamily
        txtPaint.textSize = fontSize
        return txtPaint
    }

}
