/*
 * Shows one news story as a card inside a story viewer and lets the user share it as an image or
 * swipe up to the full article. On view creation, initViews reads the StoryDetailCommon from the
 * arguments, queues a swipe-up hint animation and fills the views through setData. setData also
 * builds the share caption, so the parent fragment must be a StoryCommonFragmentKt. Sharing hides
 * the footer, renders layMain into a bitmap with a hashtag strip and logo drawn near its bottom,
 * hands it to Utils.startShare and then shows the footer again.
 */
package com.norvirex.norvirex.story

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.norvirex.android.util.Utils
import com.norvirex.android.view.OnSwipeTouchListener
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.NewsDetailActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.FragmentStoryNewsCardBinding
import com.orhanobut.logger.Logger
import com.norvirex.norvirex.model.StoryDetailCommon

class StoryNewsCardFragmentKt : Fragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; every use goes through safe calls, so
     * calls made after the view is destroyed do nothing.
     */
    var binding: FragmentStoryNewsCardBinding? = null
    var newsStory: StoryDetailCommon? = null
        private set
    /**
     * Share caption: the story's share text, a space, then the parent fragment's app link URL.
     */
    private var linkText: String? = null
    /**
     * The share click resets this to empty, and shareBitmap starts the share only while it is
     * empty.
     */
    private var packageValue: String? = null

    companion object {
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = FragmentStoryNewsCardBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        bindWidgetEventHandler()
    }

    fun bindWidgetEventHandler() {
        // The footer is hidden before capture so it is not drawn into the shared image;
        // shareBitmap shows it again on success and on failure.
        binding?.viewFooter?.ivShare?.setOnClickListener {
            packageValue = ""
            setShareViewVisibility(false)
            shareView()
        }

        // Swipe-up relies on newsStory having been set by initViews, since typeId is read with a
        // non-null assertion.
        binding?.viewFooter?.root?.setOnTouchListener(object : OnSwipeTouchListener(activity) {
            override fun onSwipeTop() {
                // An analytics failure is caught so it cannot stop the navigation below.
                try {
                    FirebaseHelper.getInstance(activity).logEvent("story_seemore", "categories", "News")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                val intent = Intent(activity, NewsDetailActivity::class.java)
                intent.putExtra("newsId", newsStory!!.typeId)
                startActivity(intent)

                Utils.activityChangeAnimationBottom(activity, true)
            }

            override fun onSwipeBottom() {
                Logger.d("onSwipeBottom")
            }

        })
    }


    fun initViews() {
        // May be null; setData then leaves every view untouched.
        newsStory = arguments?.getParcelable<StoryDetailCommon>("extra_story_detail")
        binding?.viewFooter?.layLottie?.visibility = View.VISIBLE
        binding?.viewFooter?.lottieView?.visibility = View.VISIBLE
        // The animation loads after 500 ms; the isAdded check skips it if the fragment was
        // detached meanwhile, and load errors are swallowed.
        Handler().postDelayed({
            if (isAdded) {
                try {
                    Utils.setLottieAnimation(activity, binding?.viewFooter?.lottieView, "https://media.example/android_resources/swipe_up.json")
                } catch (e: java.lang.Exception) {
                }
            }
        }, 500)
        setData()
    }

    fun setData() {
        if (newsStory != null) {
            Utils.setImageFromUrl(activity, newsStory!!.media, binding?.ivBanner, false, false, -1, false, null, "", "question/")
            binding?.tvNewsTitle?.text = newsStory!!.title
            binding?.tvNewsTitle?.text = newsStory!!.title
            // Reparses the timestamp from the yyyy-MM-dd'T'HH:mm:ss pattern into day, full month
            // name and year, then appends a comma and the city name.
            binding?.tvNewsDate?.text = Utils.changeDateformate(newsStory!!.dateTime, "yyyy-MM-dd'T'HH:mm:ss", "dd MMMM, yyyy") + ", " + newsStory!!.cityName
            binding?.tvNewsDesc?.text = Html.fromHtml(newsStory!!.description)
            binding?.viewFooter?.tvHasTag?.text = newsStory!!.hashCode
            binding?.viewFooter?.tvSeeMore?.text = newsStory!!.bottomText
            linkText = newsStory!!.shareText
            // The cast throws ClassCastException if this fragment is hosted by any other parent.
            linkText = linkText + " " + (parentFragment as StoryCommonFragmentKt).getAppLinkUrl()
        }
    }

    fun setShareViewVisibility(isShow: Boolean) {
        binding?.viewFooter?.root?.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    fun shareView() {
        shareBitmap()
    }

    fun shareBitmap() {
        try {
            // With a non-empty packageValue no share starts; only the footer is restored.
            if (Utils.isEmptyString(packageValue)) {
                Utils.startShare(activity, getShareBitmap(), "image/*", "Share via", linkText, true, "Story News Card", "")
            }
            setShareViewVisibility(true)
        } catch (e: Exception) {
            e.printStackTrace()
            setShareViewVisibility(true)
        }
    }

    fun getShareBitmap(): Bitmap? {
        try {
            // The card is captured at its current laid-out size; a zero width or height makes
            // createBitmap throw, which ends in the catch below.
            var bitmap = Bitmap.createBitmap(binding?.layMain?.width ?: 0, binding?.layMain?.height
                    ?: 0, Bitmap.Config.ARGB_8888)

            val canvas = Canvas(bitmap)
            binding?.layMain?.draw(canvas)

            val oldBitmap = bitmap
            val overlay = BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo_white)
            // The strip is a separate bitmap, 50 px high and as wide as the card.
            bitmap = Bitmap.createBitmap(canvas.width, 50, Bitmap.Config.ARGB_8888)

            // Hashtag strip drawn above the logo at the bottom of the card
            val siteCanvas = Canvas(bitmap)
            val paint = getPaint(R.color.white_color, 40f, getString(R.string.font_sourcesans_pro_regular))
            // With centred alignment, the hashtag sits at the strip's horizontal middle on a
            // baseline 30 px from its top.
            siteCanvas.drawText("${binding?.viewFooter?.tvHasTag?.text}", (siteCanvas.width / 2).toFloat(), 30f, paint)

            // For a 1080x1920 card and a 100 px logo, the strip lands at x 0, y 1920-100-50-20 =
            // 1750.
            canvas.drawBitmap(bitmap, (oldBitmap.width / 2 - (bitmap.width / 2)).toFloat(), (oldBitmap.height - overlay!!.height - bitmap.height - 20).toFloat(), null)
            // With the same numbers, the logo's top is at 1920-100-30 = 1790, so it overlaps the
            // strip's last 10 px.
            canvas.drawBitmap(overlay, (oldBitmap.width / 2 - (overlay.width / 2)).toFloat(), (oldBitmap.height - overlay.height - 30).toFloat(), null)

            // The returned bitmap is the card capture with the strip and logo composited onto it.
            return oldBitmap
        } catch (e: Exception) {
            e.printStackTrace()
            // On failure the footer is shown again and null is returned to the share call.
            setShareViewVisibility(true)
        }
        return null
    }

    fun getPaint(color: Int, fontSize: Float, typefaceName: String): Paint {
        // typefaceName is an asset path, and the font is loaded anew on every call.
        val typeface = Typeface.createFromAsset(activity?.assets, typefaceName)
        val paint = Paint()
        paint.color = ContextCompat.getColor(requireActivity(), color)
        paint.textAlign = Paint.Align.CENTER
        paint.typeface = typeface
        paint.textSize = fontSize
        return paint
    }
}
