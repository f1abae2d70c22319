/*
 * Renders one story card listing players, from a JSON string and a StoryHome passed in the
 * arguments. onViewCreated calls initViews, which first tints the footer dark, then calls setData.
 * setData fills the title, date/city line, player list, background colour, badge and ball graphic,
 * and ends with setRedTheme, which turns the footer, title and description white. The footer
 * handles three actions: a swipe up opens the leaderboard activity, the heart is passed to the
 * parent StoryCommonFragmentKt, and share hides the footer, draws layMain into a bitmap with the
 * hashtag and a logo stamped at the bottom, then shows the footer again.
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
import com.norvirex.norvirex.databinding.FragmentStoryCenturyFiftyFiferCardBinding
import com.norvirex.norvirex.leaderboard.CenturyFiftyFiferLeaderBoardActivityKt
import com.norvirex.norvirex.model.MVPPLayerModel
import com.norvirex.norvirex.model.StoryHome
import com.google.gson.Gson
import com.orhanobut.logger.Logger

import org.json.JSONException
import org.json.JSONObject

class StoryCenturyFiftyFiferOfTheDayFragmentKt : Fragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView; every use goes through ?. so view calls
     * after destruction do nothing, though requireActivity calls beside them can still throw.
     */
    private var binding: FragmentStoryCenturyFiftyFiferCardBinding? = null
    /**
     * Read from the "extra_story" argument; it sets the adapter's typeCode 25 flag and is
     * forwarded to the leaderboard activity.
     */
    var storyHome: StoryHome? = null
        private set
    /**
     * Parsed once in initViews; setData dereferences it with !!, so it must be set before setData
     * runs.
     */
    var jsonObject: JSONObject? = null
        private set
    /**
     * Holds the raw "over" value; the swipe handler sends only its first space-separated token.
     */
    private var over: String? = ""
    /**
     * Expected in "dd MMM yyyy" form, because the swipe handler converts it from that pattern to
     * "yyyy-MM-dd".
     */
    private var date: String = ""
    /**
     * Built in setData from share_text followed by the parent's app link URL, and passed as the
     * share text.
     */
    private var linkText: String? = null
    /**
     * Cleared before each share; shareBitmap starts the share chooser only while this is empty.
     */
    private var packageValue: String? = null
    /**
     * True only when ball_type is exactly "TENNIS". It picks the ball graphic, the logo and
     * hashtag colour in the shared image, and the leaderboard position extra.
     */
    private var isTenisBall = false

    companion object {}


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root itself.
        binding = FragmentStoryCenturyFiftyFiferCardBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // initViews reads the arguments and fills the views; bindWidgetEventHandler only registers
        // listeners, which read jsonObject when they fire.
        initViews()
        bindWidgetEventHandler()
    }

    fun initViews() {
        // requireArguments throws when no bundle was set, and a value that is not a JSON object
        // makes the JSONObject constructor throw.
        val obj = requireArguments().getString("filter_data_list")
        jsonObject = JSONObject(obj)
        storyHome = arguments?.getParcelable("extra_story")

        // These dark colours and the dark views icon are replaced by white ones when setData ends
        // with setRedTheme.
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
        // The no-argument Handler uses the current thread's looper. After 500 ms it loads the
        // swipe-up animation only if the fragment is still added, and any failure is printed.
        Handler().postDelayed({
            if (isAdded) {
                try {
                    Utils.setLottieAnimation(
                        activity, binding?.viewFooter?.lottieView,
                        "https://media.storyapp.example/android_resources/swipe_up.json"
                    )
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        }, 500)

        setData()
    }

    fun bindWidgetEventHandler() {
        // The footer is hidden before the bitmap is captured, and shareBitmap makes it visible
        // again on both success and failure.
        binding?.viewFooter?.ivShare?.setOnClickListener {
            packageValue = ""
            setShareViewVisibility(false)
            shareView()
        }

        // Swipe detection covers only the footer root. A swipe up logs an analytics event, then
        // opens the leaderboard.
        binding?.viewFooter?.root?.setOnTouchListener(object :
            OnSwipeTouchListener(activity) {
            override fun onSwipeTop() {
                try {
                    FirebaseHelper.getInstance(activity).logEvent(
                        "story_seemore", *arrayOf(
                            "categories",
                            jsonObject?.optString("title")
                        )
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                Logger.d("onSwipeTop")
                val intent =
                    Intent(activity, CenturyFiftyFiferLeaderBoardActivityKt::class.java)
                intent.putExtra(
                    "extra_init_date",
                    Utils.changeDateformate(date, "dd MMM yyyy", "yyyy-MM-dd")
                )
                // For example, "20 overs" sends "20". Because optString never returns null, an
                // empty value sends an empty string.
                intent.putExtra("overs", over?.split(" ")?.get(0))
                // Non-tennis cards send position 1 and tennis cards send 0.
                intent.putExtra("position", if (!isTenisBall) 1 else 0)
                intent.putExtra("extra_story", storyHome)
                startActivity(intent)

                Utils.activityChangeAnimationBottom(activity, true)
            }

            override fun onSwipeBottom() {
                Logger.d("onSwipeBottom")
            }
        })

        // Logs a highlights event, then asks the parent to save or unsave the story; the cast
        // throws if the parent is not a StoryCommonFragmentKt.
        binding?.viewFooter?.ivHart?.setOnClickListener {
            try {
                FirebaseHelper.getInstance(activity).logEvent(
                    "story_highlights", *arrayOf(
                        "categories",
                        jsonObject?.optString("title")
                    )
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
            (parentFragment as StoryCommonFragmentKt).saveUnsaveStory()
        }
    }

    /**
     * getJSONObject can throw JSONException on a non-object element. The "list" key must hold an
     * array, because optJSONArray returns null and arr.length() is called on it without a check.
     */
    @Throws(JSONException::class)
    fun setData() {
        // optString returns an empty string for a missing key, so absent text fields show blank
        // rather than failing.
        binding?.tvTitle?.text = jsonObject!!.optString("title")
        linkText =
            jsonObject!!.optString("share_text") + (parentFragment as StoryCommonFragmentKt).getAppLinkUrl()
        binding?.viewFooter?.tvHasTag?.text = jsonObject!!.optString("hash_code")
        binding?.viewFooter?.tvSeeMore?.text = jsonObject!!.optString("bottom_text")
        // optInt defaults to 0, so the heart shows only when is_story_save_enable is exactly 1;
        // is_story_save picks the filled or outline icon the same way.
        binding?.viewFooter?.ivHart?.visibility =
            if (jsonObject!!.optInt("is_story_save_enable") == 1) View.VISIBLE else View.GONE
        binding?.viewFooter?.ivHart?.setImageResource(if (jsonObject!!.optInt("is_story_save") == 1) R.drawable.ic_filled_hart_white else R.drawable.ic_hart_white)

        // The views counter is hidden when total_views is missing or empty.
        binding?.viewFooter?.tvViews?.visibility =
            if (jsonObject!!.optString("total_views").isNullOrEmpty()) View.GONE else View.VISIBLE
        binding?.viewFooter?.tvViews?.text = jsonObject!!.optString("total_views")
        date = jsonObject!!.optString("date")
        over = jsonObject!!.optString("over")
        binding?.tvDesc?.text = date + " | " + jsonObject!!.optString("city_name")
        // The comparison is case-sensitive, so "tennis" counts as leather.
        isTenisBall = jsonObject!!.optString("ball_type") == "TENNIS"
        val arr = jsonObject!!.optJSONArray("list")
        val mList: MutableList<MVPPLayerModel> = ArrayList()
        // Loop through the array elements
        val size = arr.length()
        val gson = Gson()
        // Each element is turned back into a string and parsed by Gson into an MVPPLayerModel,
        // keeping the array's order.
        for (i in 0 until size) {
            val jsonObject = arr.getJSONObject(i)
            val obj = gson.fromJson(jsonObject.toString(), MVPPLayerModel::class.java)
            mList.add(obj)
        }
        Logger.d("Ball type " + jsonObject!!.optString("ball_type"))
        Logger.d("Is tennis ball $isTenisBall")

        binding?.recyclerViewPlayers?.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        // The third argument is true only when a StoryHome is present and its typeCode is 25.
        val mAdapter = StoryCenturyFiftyFiferAdapterKt(
            R.layout.raw_story_century_fifty_fifer, mList,
            storyHome != null && storyHome?.typeCode == 25
        )
        binding?.recyclerViewPlayers?.adapter = mAdapter
        // Color.parseColor throws on a missing or malformed colour. layMain gets the same colour
        // because it is the view captured into the shared image.
        binding?.layRoot?.setBackgroundColor(Color.parseColor(jsonObject!!.optString("color")))
        binding?.layMain?.setBackgroundColor(Color.parseColor(jsonObject!!.optString("color")))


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

        // Tennis cards load the tennis ball graphic and all others the leather one, with empty
        // trailing loader arguments, unlike the badge call.
        if (isTenisBall)
            Utils.setImageFromUrl(
                activity,
                "https://media.storyapp.example/android_resources/tennis_ball_graphic.png",
                binding?.ivBall,
                false,
                false,
                -1,
                false,
                null,
                "",
                ""
            )
        else
            Utils.setImageFromUrl(
                activity,
                "https://media.storyapp.example/android_resources/leather_ball_graphic.png",
                binding?.ivBall,
                false,
                false,
                -1,
                false,
                null,
                "",
                ""
            )

        // Runs last, so the white footer theme replaces the dark tint set earlier in initViews.
        setRedTheme()

        //Item Click Listener
        binding?.recyclerViewPlayers?.addOnItemTouchListener(object : OnItemClickListener() {
            // Logs a click event and opens the mini profile for the tapped player, converting
            // playerId with toInt.
            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                val item = adapter.data[position] as MVPPLayerModel
                try {
                    FirebaseHelper.getInstance(activity).logEvent(
                        "news_feed_story_user_clicked", *arrayOf(
                            "categories",
                            jsonObject?.optString("title")
                        )
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                Utils.openMiniProfile(
                    (requireActivity() as AppCompatActivity),
                    item.playerId.toInt(),
                    null, null
                )
            }
        })
    }

    /**
     * Tints every footer text and icon, the lottie view, the title and the description white, and
     * switches to the light views drawable.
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

        // This is a second delayed load of the same animation; unlike the first one, failures here
        // are swallowed without logging.
        Handler().postDelayed({
            if (isAdded) {
                try {
                    Utils.setLottieAnimation(
                        activity, binding?.viewFooter?.lottieView,
                        "https://media.storyapp.example/android_resources/swipe_up.json"
                    )
                } catch (e: java.lang.Exception) {
                }
            }
        }, 500)

        binding?.tvTitle?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
        binding?.tvDesc?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
    }


    /**
     * GONE rather than INVISIBLE, so the footer also gives up its layout space while hidden.
     */
    fun setShareViewVisibility(isShow: Boolean) {
        binding?.viewFooter?.root?.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    fun shareView() {
        shareBitmap()
    }

    /**
     * The chooser opens only when packageValue is empty, sending the captured bitmap, linkText and
     * the title; the footer is restored in both paths.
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
        } catch (e: Exception) {
            e.printStackTrace()
            setShareViewVisibility(true)
        }
    }

    /**
     * Draws layMain at its current size. If layMain has no width or height, for instance before
     * layout or after binding is cleared, createBitmap throws; the catch then restores the footer
     * and returns null.
     */
    fun getShareBitmap(): Bitmap? {
        try {
            val bitmap =
                Bitmap.createBitmap(
                    binding?.layMain?.width ?: 0,
                    binding?.layMain?.height ?: 0,
                    Bitmap.Config.ARGB_8888
                )
            val canvas = Canvas(bitmap)
            binding?.layMain?.draw(canvas)

            // Non-tennis cards use the white logo and tennis cards use the regular logo.
            val logo: Bitmap = BitmapFactory.decodeResource(
                this.resources,
                if (!isTenisBall) R.drawable.norvirex_logo_white else R.drawable.norvirex_logo
            )

            // A strip as wide as the capture and 50 px high holds the hashtag. For a 1080×1920
            // capture and a 100 px logo, the strip is drawn at y = 1920−100−50−20 = 1750 and the
            // logo at y = 1920−100−30 = 1790, both centred horizontally.
            var b =
                Bitmap.createBitmap(
                    canvas.width,
                    50,
                    Bitmap.Config.ARGB_8888
                )
            val c = Canvas(b)
            // The hashtag is white on non-tennis cards and dark on tennis cards, drawn at 40 px
            // with its baseline 30 px down and centred at x = width/2.
            val tvHash = getPaint(
                if (!isTenisBall) R.color.white else R.color.black_text,
                40f,
                getString(R.string.font_sourcesans_pro_regular)
            )
            c.drawText(
                binding?.viewFooter?.tvHasTag?.text.toString(),
                (c.width / 2).toFloat(),
                30f,
                tvHash
            )
            canvas.drawBitmap(
                b,
                (bitmap.width / 2 - b.width / 2).toFloat(),
                (bitmap.height - logo.height - b.height - 20).toFloat(),
                null
            )

            canvas.drawBitmap(
                logo,
                (bitmap.width / 2 - logo.width / 2).toFloat(),
                (bitmap.height - logo.height - 30).toFloat(),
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
     * Loads the typeface from assets by the path given, so a missing asset makes createFromAsset
     * throw. CENTER alignment makes the x passed to drawText the midpoint of the text.
     */
    fun getPaint(color: Int, fontSize: Float, typefaceName: String): Paint {
        val tf = Typeface.createFromAsset(activity?.assets, typefaceName)

        val paint = Paint()
        paint.color = ContextCompat.getColor(requireActivity(), color)
        paint.textAlign = Paint.Align.CENTER
        paint.typeface = tf
        paint.textSize = fontSize

        return paint
    }
}
