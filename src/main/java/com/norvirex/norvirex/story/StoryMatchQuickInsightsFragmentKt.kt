/*
 * Shows one story card listing a match's quick insights or its officials, built from a JSON string
 * passed in the fragment arguments, with a footer for sharing, saving and swiping up to the
 * scorecard. onViewCreated runs initViews, which reads the arguments and fills either an insights
 * list or an officials grid, and then wires the footer handlers. The parent fragment must be a
 * StoryMatchResultFragmentKt, because the code casts to it for the save flag, the share message
 * and saveUnsaveStory. Sharing hides the footer, renders the main layout into a bitmap with the
 * hashtag text and logo drawn on it, and then shows the footer again.
 */
package com.norvirex.norvirex.story

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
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
import androidx.recyclerview.widget.LinearLayoutManager

import com.norvirex.android.util.Utils
import com.norvirex.android.view.OnSwipeTouchListener
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.FragmentStoryMatchQuickInsghitsCardBinding
import com.norvirex.norvirex.insights.adapter.QuickInsightsStatementAdapterKt
import com.norvirex.norvirex.model.MatchOfficials
import com.norvirex.norvirex.scorecard.ScoreBoardActivity
import com.orhanobut.logger.Logger

import java.util.ArrayList

import org.json.JSONObject

class StoryMatchQuickInsightsFragmentKt : Fragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; every access uses ?., so calls made
     * outside that span do nothing instead of crashing.
     */
    private var binding: FragmentStoryMatchQuickInsghitsCardBinding? = null

    /**
     * Read from the "match_id" argument and passed on to the scorecard screen when the footer is
     * swiped up.
     */
    private var matchId = 0
    /**
     * Set in initViews; setInsightsData and setOfficialsDataData use !! on it, so they must run
     * after initViews.
     */
    private var jsonData: JSONObject? = null
    /**
     * Reset to empty on each share click; shareBitmap only starts the share when
     * Utils.isEmptyString accepts this value.
     */
    private var packageValue: String? = null
    /**
     * Share message copied from the parent fragment just before sharing.
     */
    private var linkText: String? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentStoryMatchQuickInsghitsCardBinding.inflate(inflater,container,false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * initViews must run before the handlers are bound, because it sets matchId and jsonData,
     * which the handlers use.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        bindWidgetEventHandler()
    }

    fun initViews() {
        matchId = requireArguments().getInt("match_id")
        // requireArguments throws if no arguments were set, and the JSONObject constructor throws
        // on a missing or malformed "filter_data_list" string.
        jsonData = JSONObject(requireArguments().getString("filter_data_list"))
        binding?.tvTitle?.text = jsonData!!.optString("title")

        val isOfficial = requireArguments().getBoolean("extra_is_official", false)
        binding?.viewFooter?.tvHasTag?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.dark_bold_text))
        binding?.viewFooter?.tvSeeMore?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.dark_bold_text))
        binding?.viewFooter?.tvViews?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.dark_bold_text))
        binding?.viewFooter?.tvViews?.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_views_dark, 0, 0)
        binding?.viewFooter?.ivAppIcon?.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.dark_bold_text))
        binding?.viewFooter?.ivShare?.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.dark_bold_text))
        binding?.viewFooter?.ivHart?.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.dark_bold_text))
        // The heart button shows only when the parent's isStorySaveEnable equals 1; the cast
        // throws if the parent is not a StoryMatchResultFragmentKt.
        binding?.viewFooter?.ivHart?.visibility = if ((parentFragment as StoryMatchResultFragmentKt).isStorySaveEnable == 1) View.VISIBLE else View.GONE
        binding?.viewFooter?.layLottie?.visibility = View.VISIBLE
        // The animation loads 200 ms later; the isAdded check skips it if the fragment has been
        // detached, and any load error is swallowed.
        Handler().postDelayed({
            if (isAdded) {
                try {
                    Utils.setLottieAnimation(
                        activity,
                        binding?.viewFooter?.lottieView,
                        "https://media.example/android_resources/swipe_up_dark.json"
                    )
                } catch (ignored: Exception) {
                }
            }
        }, 200)
        binding?.tvUnlockQuickInsightsText?.text = Utils.getSpanTextSingle(
            activity,
            "${getString(R.string.unlock_quick_tips_msg)}",
            getString(R.string.unlock_quick_tips_title),
            ContextCompat.getColor(requireActivity(), R.color.yellow_text),
            1f
        )
        // The "extra_is_official" flag picks the layout: true gives a two-column officials grid,
        // and false gives a background image plus the insights list.
        if (isOfficial) {
            setOfficialsDataData()
        } else {
            Utils.setImageFromUrl(
                activity,
                "https://media.example/android_resources/insights_story_bg.png",
                binding?.ivBackground,
                true,
                true,
                -1,
                false,
                null,
                "",
                ""
            )
            setInsightsData()
        }
    }

    fun bindWidgetEventHandler() {
        binding?.viewFooter?.ivShare?.setOnClickListener {
            packageValue = ""
            linkText =
                (this@StoryMatchQuickInsightsFragmentKt.parentFragment as StoryMatchResultFragmentKt).shareMessage
            // The footer is hidden before capture so it does not appear in the shared image;
            // shareBitmap makes it visible again on both success and failure.
            setShareViewVisibility(false)
            shareView()
        }
        binding?.viewFooter?.ivHart?.setOnClickListener {
            try {
                FirebaseHelper.getInstance(activity).logEvent("story_highlights", "categories", "Your Match")
            } catch (e: Exception) {
                e.printStackTrace()
            }
            (parentFragment as StoryMatchResultFragmentKt).saveUnsaveStory()

        }
        // Only a swipe up on the footer acts: it logs an event and opens ScoreBoardActivity with
        // the match id and both flags set to true.
        binding?.viewFooter?.root?.setOnTouchListener(object : OnSwipeTouchListener(activity) {
            override fun onSwipeTop() {
                try {
                    FirebaseHelper.getInstance(activity).logEvent("story_seemore", "categories", "Your Match")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                Logger.d("onSwipeTop")

                var intent = Intent(activity, ScoreBoardActivity::class.java)
                intent.putExtra("match_id", matchId)
                intent.putExtra("showHeroes", true)
                intent.putExtra("fromMatch", true)
                startActivity(intent)
                Utils.activityChangeAnimationBottom(activity, true)
            }

            override fun onSwipeBottom() {
                Logger.d("onSwipeBottom")
            }
        })
    }
    /**
     * Updates the footer from the parent's save state; the view count is hidden when totalViews is
     * zero or negative, although its text is still set, for example to "0".
     */
    fun setSaveState(isStorySave: Int, hasCode: String?, bottomText: String?, totalViews: Int) {
        binding?.viewFooter?.tvSeeMore?.text = bottomText
        binding?.viewFooter?.tvHasTag?.text = hasCode
        binding?.viewFooter?.ivHart?.setImageResource(if (isStorySave == 1) R.drawable.ic_filled_hart_white else R.drawable.ic_hart_white)
        binding?.viewFooter?.tvViews?.visibility = if (totalViews > 0) View.VISIBLE else View.GONE
        binding?.viewFooter?.tvViews?.text = totalViews.toString()
    }
    fun setInsightsData() {
        // Each entry of the "data" array becomes one line of text in the vertical list.
        val jsonArray = jsonData!!.optJSONArray("data")

        val insightsList = ArrayList<String>()

        for (i in 0 until jsonArray.length()) {
            insightsList.add(jsonArray.getString(i))
        }

        binding?.recyclerViewInsights?.visibility = View.VISIBLE
        binding?.recyclerViewInsights?.isNestedScrollingEnabled = false
        binding?.recyclerViewInsights?.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)

        val quickInsightsStatementAdapter = QuickInsightsStatementAdapterKt(R.layout.raw_match_quick_insights, insightsList)
        binding?.recyclerViewInsights?.adapter = quickInsightsStatementAdapter
        // The upgrade panel shows for guests or when isPro is exactly 0; any other isPro value
        // hides it.
        if (NorviRex.getApp().isGuestUser || NorviRex.getApp().currentUser.isPro == 0) {
            binding?.lnrUnlockPro?.visibility = View.VISIBLE
        } else {
            binding?.lnrUnlockPro?.visibility = View.GONE
        }
    }
    fun setOfficialsDataData() {
        val jsonArray = jsonData!!.optJSONArray("data")

        val officialList = ArrayList<MatchOfficials>()

        for (i in 0 until jsonArray.length()) {
            // Each entry of "data" must be a JSON object here, since getJSONObject throws
            // otherwise.
            officialList.add(MatchOfficials(jsonArray.getJSONObject(i)))
        }

        binding?.recyclerViewInsights?.visibility = View.VISIBLE
        binding?.recyclerViewInsights?.layoutManager = GridLayoutManager(activity, 2)

        val matchOfficialListAdapter = StoryMatchOfficialAdapterKt(requireActivity(), officialList)
        binding?.recyclerViewInsights?.adapter = matchOfficialListAdapter
    }
    fun setShareViewVisibility(isShow: Boolean) {
        binding?.viewFooter?.root?.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    fun shareView() {
        shareBitmap()
    }

    /**
     * Passes the rendered card and linkText to Utils.startShare and then restores the footer; an
     * exception is printed, and the footer is still restored.
     */
    fun shareBitmap() {
        try {

            // Share Intent
            if (Utils.isEmptyString(packageValue)) {
                Utils.startShare(
                    activity,
                    getShareBitmap(),
                    "image/*",
                    "Share via",
                    linkText, true,"Story Match Quick Insights",""
                )

            }
            setShareViewVisibility(true)
        } catch (e: Exception) {
            e.printStackTrace()
            setShareViewVisibility(true)
        }
    }

    /**
     * Draws layMain at its current size; if the layout has not been measured, a zero width or
     * height makes createBitmap throw, which is caught and gives null.
     */
    fun getShareBitmap(): Bitmap? {
        try {
            val returnedBitmap =
                Bitmap.createBitmap(
                    binding?.layMain?.width ?: 0,
                    binding?.layMain?.height ?: 0,
                    Bitmap.Config.ARGB_8888
                )
            val canvas = Canvas(returnedBitmap)
            binding?.layMain?.draw(canvas)

            val bmpRound =
                BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo)

            // A 50 px tall strip as wide as the card; the hashtag is drawn at x = width/2 with its
            // baseline at y = 30, and the paint's CENTER alignment centres it there.
            val bmpText =
                Bitmap.createBitmap(canvas.width, 50, Bitmap.Config.ARGB_8888)
            val canvasText = Canvas(bmpText)
            var font = getString(R.string.font_sourcesans_pro_regular)
            var paint = getPaint(R.color.black_text, 40.toFloat(), font)
            canvasText.drawText(
                binding?.viewFooter?.tvHasTag?.text.toString(),
                (canvasText.width / 2).toFloat(),
                30f,
                paint
            )


            // Both overlays are centred horizontally and placed from the bottom edge. On a 1920 px
            // tall card with a 100 px logo, the text strip starts at 1920 − 100 − 50 − 20 = 1750
            // and the logo starts at 1920 − 100 − 30 = 1790.
            canvas.drawBitmap(
                bmpText,
                ((returnedBitmap.width / 2) - ((bmpText.width / 2))).toFloat(),
                ((returnedBitmap.height - (bmpRound.height)) - bmpText.height - 20).toFloat(),
                null
            )

            canvas.drawBitmap(
                bmpRound,
                ((returnedBitmap.width / 2) - ((bmpRound.width / 2))).toFloat(),
                ((returnedBitmap.height - (bmpRound.height)) - 30).toFloat(),
                null
            )
            return returnedBitmap
        } catch (e: Exception) {
            e.printStackTrace()
            setShareViewVisibility(true)
        }
        return null
    }

    /**
     * Loads the typeface from the asset path on every call, resolves the colour resource and uses
     * CENTER alignment, so the x passed to drawText is the midpoint of the text; an asset that
     * cannot be loaded throws, and getShareBitmap catches it.
     */
    fun getPaint(color: Int, fontSize: Float, typefaceName: String): Paint {
        val typeface = Typeface.createFromAsset(activity?.assets, typefaceName)
        val txtPaint = Paint()
        txtPaint.color = ContextCompat.getColor(requireActivity(), color)
        txtPaint.textAlign = Paint.Align.CENTER
        txtPaint.typeface = typeface
        txtPaint.textSize = fontSize
        return txtPaint
    }

    companion object
}
