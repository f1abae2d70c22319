/*
 * Shows one story card of daily top performers, built from a JSON string passed in the fragment
 * arguments under "filter_data_list". onViewCreated runs initViews, which applies dark footer
 * styling and then calls setData to fill the title, footer texts, a three-column player grid and
 * the background colour, then switches to an orange or red theme depending on whether ball_type
 * equals "TENNIS". The parent fragment must be a StoryCommonFragmentKt, which supplies the app
 * link appended to the share text and handles save toggling. Sharing hides the footer, draws
 * layMain into a bitmap with the hashtag and logo painted over its bottom, hands it to
 * Utils.startShare, then shows the footer again. Swiping up on the footer opens
 * DailyTopPerformersActivityKt with the card's date, overs and ball position.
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
import androidx.recyclerview.widget.GridLayoutManager

import com.norvirex.android.util.Utils
import com.norvirex.android.view.OnSwipeTouchListener
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.FragmentStoryTopPerformersCardBinding
import com.norvirex.norvirex.leaderboard.DailyTopPerformersActivityKt
import com.norvirex.norvirex.model.MVPPLayerModel
import com.norvirex.norvirex.newsfeed.NewsFeedTopPerformersAdapter
import com.google.gson.Gson
import com.orhanobut.logger.Logger

import org.json.JSONObject

class StoryTopPerformersFragmentKt : Fragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; every access goes through ?. so calls
     * made while no view exists do nothing.
     */
    var binding: FragmentStoryTopPerformersCardBinding? = null
    /**
     * Reset to "" on every share tap; shareBitmap opens the share chooser only when
     * Utils.isEmptyString reports it empty.
     */
    var packageValue: String? = null
    var jsonObject: JSONObject? = null
    /**
     * share_text from the JSON followed by the parent's app link URL, built in setData and passed
     * as the share text.
     */
    var linkText: String? = null
    /**
     * Raw JSON strings: date is read as "dd MMM yyyy" on swipe-up, and only the first
     * space-separated token of over is forwarded.
     */
    var over: String? = ""
    var date: String? = ""
    /**
     * True only when ball_type equals "TENNIS" exactly (case-sensitive); it selects theme, ball
     * image, logo, paint colour and the position extra.
     */
    var isTenisBall = false;


    companion object {

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentStoryTopPerformersCardBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Data is parsed and shown before any handler is attached, so handlers always see a filled
        // jsonObject, date and over.
        initViews()
        bindWidgetEventHandler()
    }


    fun initViews() {
        // requireArguments throws IllegalStateException when no arguments were set, and the
        // JSONObject constructor throws JSONException if the string is not a JSON object.
        jsonObject = JSONObject(requireArguments().getString("filter_data_list"))
        // Dark defaults matching setOrangeTheme; setData overwrites them with the chosen theme a
        // few lines later.
        binding?.viewFooter?.tvHasTag?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.dark_bold_text))
        binding?.viewFooter?.tvSeeMore?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.dark_bold_text))
        binding?.viewFooter?.tvViews?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.dark_bold_text))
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
        // The 500 ms delay plus the isAdded check skips loading if the fragment was detached
        // meanwhile; exceptions are swallowed, leaving the animation empty. The theme method
        // called from setData posts its own load with the same delay, queued after this one.
        Handler().postDelayed({
            if (isAdded)
                try {
                    Utils.setLottieAnimation(
                        activity,
                        binding?.viewFooter?.lottieView,
                        "https://media.sportsapp.example/android_resources/swipe_up.json"
                    )
                } catch (e: Exception) {

                }
        }, 500)
        setData()
    }


    fun bindWidgetEventHandler() {
        // Hides the footer while the share is prepared; shareBitmap shows it again on both its
        // success and failure paths.
        binding?.viewFooter?.ivShare?.setOnClickListener {
            packageValue = ""
            setShareViewVisibility(false)
            shareView()
        }
        binding?.viewFooter?.root?.setOnTouchListener(object : OnSwipeTouchListener(activity) {
            // The analytics call is wrapped so a logging failure only prints and never blocks
            // opening the leaderboard.
            override fun onSwipeTop() {
                try {
                    FirebaseHelper.getInstance(activity)
                        .logEvent("story_seemore", "categories", "Badge leaderboard")
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
                Logger.d("onSwipeTop")
                val intent = Intent(activity, DailyTopPerformersActivityKt::class.java)
                // Utils.changeDateformate turns the card's "dd MMM yyyy" date into "yyyy-MM-dd"
                // for the leaderboard screen.
                intent.putExtra(
                    "extra_init_date",
                    Utils.changeDateformate(date, "dd MMM yyyy", "yyyy-MM-dd")
                )
                // For example "20 Overs" sends "20"; an empty over splits to [""] and sends an
                // empty string.
                intent.putExtra("overs", over?.split(" ")?.get(0))
                // Leather-ball cards send position 1, tennis-ball cards send 0.
                intent.putExtra("position", if (!isTenisBall) 1 else 0)
                startActivity(intent)
                Utils.activityChangeAnimationBottom(activity, true)
            }

            override fun onSwipeBottom() {
                Logger.d("onSwipeBottom")

            }
        })

        binding?.viewFooter?.ivHart?.setOnClickListener {
            try {
                FirebaseHelper.getInstance(activity)
                    .logEvent("story_highlights", "categories", "Badge leaderboard")
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            (parentFragment as StoryCommonFragmentKt).saveUnsaveStory()
        }
    }

    /**
     * Called from outside; only 1 shows the filled heart, any other value shows the outline.
     */
    fun setSaveState(isStorySave: Int) {
        binding?.viewFooter?.ivHart?.setImageResource(if (isStorySave == 1) R.drawable.ic_filled_hart_white else R.drawable.ic_hart_white)
    }

    fun setData() {

        // optString returns "" for a missing key, so absent text fields show blank rather than
        // throwing.
        binding?.tvTitle?.text = jsonObject!!.optString("title")

        linkText = jsonObject!!.optString("share_text") + (parentFragment as StoryCommonFragmentKt).getAppLinkUrl()
        binding?.viewFooter?.tvHasTag?.text = jsonObject!!.optString("hash_code")
        binding?.viewFooter?.tvSeeMore?.text = jsonObject!!.optString("bottom_text")

        // The heart is visible only when is_story_save_enable is 1; any other or missing value
        // hides it.
        binding?.viewFooter?.ivHart?.visibility = if (jsonObject!!.optInt("is_story_save_enable")== 1){ View.VISIBLE}else{ View.GONE }
        binding?.viewFooter?.ivHart?.setImageResource(if (jsonObject!!.optInt("is_story_save") == 1) R.drawable.ic_filled_hart_white else R.drawable.ic_hart_white)
        // The view counter is removed from layout when total_views is missing or empty.
        binding?.viewFooter?.tvViews?.visibility = if (jsonObject!!.optString("total_views").isNotEmpty()){ View.VISIBLE }else{ View.GONE }
        binding?.viewFooter?.tvViews?.text = jsonObject!!.optString("total_views").toString()

        date = jsonObject!!.optString("date")
        over = jsonObject!!.optString("over")
        // Joins the three values with " | ", e.g. date, city name and "20 Overs".
        binding?.tvDesc?.text = "$date | ${jsonObject!!.optString("city_name")} | $over"

        isTenisBall = jsonObject!!.optString("ball_type") == "TENNIS"
        // Each dtp_list element is converted to MVPPLayerModel by serialising it back to a string
        // and parsing that with Gson.
        val jsonArray = jsonObject!!.optJSONArray("dtp_list")
        val listMVPPLayerModel: MutableList<MVPPLayerModel> = ArrayList()
        val gson = Gson()
        for (i in 0 until jsonArray.length()) {
            val jo = jsonArray.getJSONObject(i)
            listMVPPLayerModel.add(gson.fromJson(jo.toString(), MVPPLayerModel::class.java))
        }

        Logger.d("Ball type " + jsonObject!!.optString("ball_type"))
        Logger.d("Is tennis ball $isTenisBall")

        // Three players per row.
        binding?.recyclerViewPlayers?.layoutManager = GridLayoutManager(activity, 3)
        val adapter = NewsFeedTopPerformersAdapter(R.layout.raw_news_feed_daily_top_performers,activity, listMVPPLayerModel)
        binding?.recyclerViewPlayers?.adapter = adapter
        // The same colour goes on layRoot and layMain so the bitmap drawn from layMain carries the
        // card background; Color.parseColor expects forms such as "#RRGGBB" or "#AARRGGBB".
        binding?.layRoot?.setBackgroundColor(Color.parseColor(jsonObject!!.optString("color")))
        binding?.layMain?.setBackgroundColor(Color.parseColor(jsonObject!!.optString("color")))

        // Tennis cards get the tennis ball image and dark orange-theme text; all others get the
        // leather ball image and white red-theme text.
        if (isTenisBall) {
            Utils.setImageFromUrl(
                activity,
                "https://media.sportsapp.example/android_resources/tennis_ball_graphic.png",
                binding?.ivBall,
                false,
                false,
                -1,
                false,
                null,
                "",
                ""
            )
            setOrangeTheme()
        } else {
            Utils.setImageFromUrl(
                activity,
                "https://media.sportsapp.example/android_resources/leather_ball_graphic.png",
                binding?.ivBall,
                false,
                false,
                -1,
                false,
                null,
                "",
                ""
            )
            setRedTheme()
        }
    }

    /**
     * Dark text and tints for the lighter card; unlike initViews it also tints lottieView and
     * recolours the title and description.
     */
    fun setOrangeTheme() {
        binding?.viewFooter?.tvHasTag?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.dark_bold_text))
        binding?.viewFooter?.tvSeeMore?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.dark_bold_text))
        binding?.viewFooter?.tvViews?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.dark_bold_text))
        binding?.viewFooter?.tvViews?.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_views_dark, 0, 0)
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
        binding?.viewFooter?.lottieView?.imageTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                requireActivity(),
                R.color.dark_bold_text
            )
        )
        binding?.tvTitle?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.dark_bold_text))
        binding?.tvDesc?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.dark_bold_text))
        // Queues the dark swipe animation, which replaces the light one initViews queued earlier
        // with the same delay.
        Handler().postDelayed({
            if (isAdded)
                try {
                    Utils.setLottieAnimation(
                        activity, binding?.viewFooter?.lottieView,
                        "https://media.sportsapp.example/android_resources/swipe_up_dark.json"
                    )
                } catch (e: Exception) {

                }
        }, 500)
    }

    /**
     * Same widgets as setOrangeTheme in white, with the light swipe animation and the light views
     * icon.
     */
    fun setRedTheme() {
        binding?.viewFooter?.tvHasTag?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
        binding?.viewFooter?.tvSeeMore?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
        binding?.viewFooter?.tvViews?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
        binding?.viewFooter?.tvViews?.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_views, 0, 0)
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
        // Posted before the title colours are set, yet it runs 500 ms later, after them.
        Handler().postDelayed({
            if (isAdded)
                try {
                    Utils.setLottieAnimation(
                        activity, binding?.viewFooter?.lottieView,
                        "https://media.sportsapp.example/android_resources/swipe_up.json"
                    )
                } catch (e: Exception) {

                }
        }, 500)

        binding?.tvTitle?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
        binding?.tvDesc?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
    }


    /**
     * GONE also removes the footer from layout, not just from sight.
     */
    fun setShareViewVisibility(isShow: Boolean) {
        binding?.viewFooter?.root?.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    fun shareView() {
        shareBitmap()
    }

    /**
     * The footer is restored whether the chooser opened, nothing was shared, or an exception was
     * caught; getShareBitmap may return null after its own failure.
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
                        "Story Daily Top Performer",
                        ""
                )
            }
            setShareViewVisibility(true)
        } catch (e: Exception) {
            e.printStackTrace()
            setShareViewVisibility(true)
        }
    }

    // Snapshot of the card with the hashtag line and app logo drawn near the bottom
    fun getShareBitmap(): Bitmap? {
        // createBitmap throws when width or height is 0, as when layMain is not yet laid out or
        // binding is null; the catch then restores the footer and returns null.
        return try {
            val shareBitmap = Bitmap.createBitmap(
                    binding?.layMain?.width ?: 0,
                    binding?.layMain?.height ?: 0,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(shareBitmap)
            binding?.layMain?.draw(canvas)

            // White logo on leather-ball cards, dark logo on tennis cards, matching the theme text
            // colour.
            val logoBitmap: Bitmap = BitmapFactory.decodeResource(
                resources, if (!isTenisBall){R.drawable.norvirex_logo_white}else{R.drawable.norvirex_logo}
            )
            // A 50 px strip as wide as the card; centred alignment with x at half its width
            // centres the hashtag, baseline at y 30.
            val footerBitmap = Bitmap.createBitmap(canvas.width, 50, Bitmap.Config.ARGB_8888)
            val canvasFooter = Canvas(footerBitmap)

                val paint = getPaint(if (!isTenisBall){R.color.white}else{R.color.black_text}, 40F, getString(R.string.font_sourcesans_pro_regular))
            canvasFooter.drawText(
                    binding?.viewFooter?.tvHasTag?.text.toString(),
                (canvasFooter.width / 2).toFloat(),
                30F, paint
            )

            // Strip and card have equal width, so x is 0. With card height 1000, logo height 100
            // and strip 50, the strip top is 830 and the logo top is 870, ending 30 px above the
            // bottom.
            canvas.drawBitmap(
                footerBitmap,
                (shareBitmap.width / 2 - footerBitmap.width / 2).toFloat(),
                (shareBitmap.height - logoBitmap.height - footerBitmap.height - 20).toFloat(),
                null
            )
            canvas.drawBitmap(
                logoBitmap,
                (shareBitmap.width / 2 - logoBitmap.width / 2).toFloat(),
                (shareBitmap.height - logoBitmap.height - 30).toFloat(),
                null
            )
            shareBitmap
        } catch (e: Exception) {
            e.printStackTrace()
            setShareViewVisibility(true)
            null
        }
    }

    /**
     * color is a resource id resolved through ContextCompat, and typefaceName is an asset path;
     * createFromAsset throws if the font asset is absent, which getShareBitmap catches.
     */
    fun getPaint(color: Int, fontSize: Float, typefaceName: String): Paint {
        val myTypeface =
                Typeface.createFromAsset(activity?.assets, typefaceName)
        val paint = Paint()
        paint.color = ContextCompat.getColor(requireActivity(), color)
        paint.textAlign = Paint.Align.CENTER
        paint.typeface = myTypeface
        paint.textSize = fontSize
        return paint
    }

    /**
     * Dropping the binding releases view references once the view is gone; later calls become
     * no-ops through the ?. chains.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
