/*
 * Shows one poll story card. It reads a StoryDetailCommon from the fragment arguments, loads a
 * background and a banner image, fills in the question and footer texts, and starts a swipe-up
 * hint animation. Swiping up on the footer opens PollActivity for the poll's typeId. Tapping share
 * hides the footer, draws the main layout with a hashtag strip and logo into a bitmap, and passes
 * it with linkText to Utils.startShare. Views are reached through the binding, which exists only
 * between onCreateView and onDestroyView, so the fragment must sit inside a StoryCommonFragmentKt
 * parent.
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
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.norvirex.android.util.Utils
import com.norvirex.android.view.OnSwipeTouchListener
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.FragmentStoryPollCardBinding
import com.norvirex.norvirex.quiz.PollActivity
import com.orhanobut.logger.Logger
import com.norvirex.norvirex.model.StoryDetailCommon

class StoryPollCardFragmentKt : Fragment() {

    companion object

    /**
     * Cleared in onDestroyView so no views are held after the view is destroyed, which is why
     * every access uses safe calls.
     */
    private var binding: FragmentStoryPollCardBinding? = null
    /**
     * Readable from outside but set only in initViews, from the "extra_story_detail" argument, and
     * null if that argument is absent.
     */
    var detailCommon: StoryDetailCommon? = null
        private set
    private var linkText: String? = null
    /**
     * The share click sets this to an empty string, and shareBitmap only opens the share sheet
     * while it is empty.
     */
    private var packageValue: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentStoryPollCardBinding.inflate(inflater, container, false)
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

    fun initViews() {
        detailCommon = arguments?.getParcelable<StoryDetailCommon>("extra_story_detail")
        Utils.setImageFromUrl(
            activity, "https://media.app.example/android_resources/poll_story_bg.png", binding?.ivPollBgImage,
            true, true, -1, false, null, "", ""
        )

        binding?.viewFooter?.layLottie?.visibility = View.VISIBLE
        // Start the swipe-up hint animation shortly after the view is shown
        Handler().postDelayed({
            // The runnable fires 500 ms later, when the fragment may already be detached, and any
            // failure while loading the animation is ignored.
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
        setData()
    }

    fun bindWidgetEventHandler() {
        binding?.viewFooter?.ivShare?.setOnClickListener {
            packageValue = ""
            // The footer stays hidden while the share bitmap is built, and shareBitmap shows it
            // again whether sharing works or throws.
            setShareViewVisibility(false)
            shareView()
        }

        binding?.viewFooter?.root?.setOnTouchListener(object : OnSwipeTouchListener(activity) {
            override fun onSwipeTop() {
                try {
                    FirebaseHelper.getInstance(activity).logEvent("story_seemore", "categories", "Poll")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                val intent = Intent(activity, PollActivity::class.java)
                // Throws a NullPointerException if the arguments carried no story detail.
                intent.putExtra("extra_poll_id", detailCommon!!.typeId)
                startActivity(intent)
                Utils.activityChangeAnimationBottom(activity, true)
            }

            override fun onSwipeBottom() {
                Logger.d("onSwipeBottom")
            }
        })
    }

    fun setData() {
        if (detailCommon != null) {
            Utils.setImageFromUrl(
                activity, detailCommon!!.media, binding?.ivBanner, false, false, -1, false, null, "", "question/"
            )
            binding?.tvPollitle?.text = detailCommon!!.description

            binding?.viewFooter?.tvHasTag?.text = detailCommon!!.hashCode
            binding?.viewFooter?.tvSeeMore?.text = detailCommon!!.bottomText

            // The share text and the app link are joined with no separator. The cast fails unless
            // the parent is a StoryCommonFragmentKt.
            linkText =
                detailCommon!!.shareText + (parentFragment as StoryCommonFragmentKt).getAppLinkUrl()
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
            if (Utils.isEmptyString(packageValue)) {
                Utils.startShare(activity, getShareBitmap(), "image/*", "Share via", linkText, true, "Story Poll Card", "")
            }
            setShareViewVisibility(true)
        } catch (e: Exception) {
            e.printStackTrace()
            setShareViewVisibility(true)
        }
    }

    fun getShareBitmap(): Bitmap? {
        try {
            // If layMain has not been laid out, its size is 0 and createBitmap throws, so the
            // catch below returns null.
            val bitmap =
                Bitmap.createBitmap(binding?.layMain?.width ?: 0, binding?.layMain?.height ?: 0, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            binding?.layMain?.draw(canvas)
            val bitmapLogo = BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo_white)

            // A full-width strip 50 px tall. Because the paint is centred, text drawn at x =
            // width/2 with its baseline at y = 30 sits in the middle of the strip.
            val bitmapTag = Bitmap.createBitmap(canvas.width, 50, Bitmap.Config.ARGB_8888)
            val canvasTag = Canvas(bitmapTag)

            val pRed = getPaint(
                R.color.white_color,
                40f,
                getString(R.string.font_sourcesans_pro_regular)
            )
            canvasTag.drawText(binding?.viewFooter?.tvHasTag?.text.toString(), (canvasTag.width / 2).toFloat(), 30f, pRed)
            // Example: for a 1080x1920 capture and a 200x100 logo, the strip spans x from 0 to
            // 1080 and y from 1750 to 1800 (1920-100-50-20), and the logo spans x from 440 to 640
            // and y from 1790 to 1890 (1920-100-30).
            canvas.drawBitmap(
                bitmapTag, (bitmap.width / 2 - bitmapTag.width / 2).toFloat(),
                bitmap.height - bitmapLogo.height - bitmapTag.height - 20f, null
            )

            canvas.drawBitmap(
                bitmapLogo,
                (bitmap.width / 2 - bitmapLogo.width / 2).toFloat(),
                bitmap.height - bitmapLogo.height - 30f,
                null
            )

            return bitmap
        } catch (e: Exception) {
            e.printStackTrace()
            setShareViewVisibility(true)
            return null
        }
    }

    /**
     * color is a color resource id, resolved with ContextCompat. typefaceName is an asset path,
     * and a new Typeface is loaded from it on each call.
     */
    fun getPaint(color: Int, fontSize: Float, typefaceName: String): Paint {
        val typeFace = Typeface.createFromAsset(
            activity?.assets,
            typefaceName
        )
        val pRed = Paint()
        pRed.color = ContextCompat.getColor(requireActivity(), color)
        pRed.textAlign = Paint.Align.CENTER
        pRed.typeface = typeFace
        pRed.textSize = fontSize
        return pRed
    }
}
