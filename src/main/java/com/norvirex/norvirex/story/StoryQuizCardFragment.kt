/*
 * Shows one quiz card inside a story pager and lets the user either open the full quiz or share
 * the card as an image. `initViews` loads a `StoryDetailCommon` from the arguments and fills the
 * banner, texts and footer, and it must run before `bindWidgetEventHandler` because the swipe
 * handler dereferences `cricQuiz`. Sharing hides the footer, draws `layMain` into a bitmap with
 * the hashtag and logo stamped near the bottom, and hands it to `Utils.startShare` with
 * `linkText`. It then shows the footer again.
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
import com.norvirex.norvirex.databinding.FragmentStoryQuizCardBinding
import com.norvirex.norvirex.quiz.QuizActivity
import com.orhanobut.logger.Logger
import com.norvirex.norvirex.model.StoryDetailCommon

class StoryQuizCardFragmentKt : Fragment() {
    /**
     * Non-null only between `onCreateView` and `onDestroyView`, so every access uses `?.` and does
     * nothing once the view is gone.
     */
    private var binding: FragmentStoryQuizCardBinding? = null
    var cricQuiz: StoryDetailCommon? = null
        private set
    private var linkText: String? = null
    /**
     * `shareBitmap` launches the share only while this is empty, and the share click always resets
     * it to "".
     */
    private var packageValue: String? = ""

    companion object {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentStoryQuizCardBinding.inflate(inflater, container, false)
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
        binding?.viewFooter?.ivShare?.setOnClickListener {
            packageValue = ""
            // The footer stays hidden until `shareBitmap` restores it, on success or on any
            // exception.
            setShareViewVisibility(false)
            shareView()
        }

        binding?.viewFooter?.root?.setOnTouchListener(object : OnSwipeTouchListener(activity) {
            override fun onSwipeTop() {
                // A failure while logging the analytics event is caught so it cannot stop the
                // navigation below.
                try {
                    FirebaseHelper.getInstance(activity).logEvent(
                        "story_seemore",
                        "categories",
                        "Quiz"
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                val intent = Intent(activity, QuizActivity::class.java)
                // `cricQuiz!!` throws if the arguments held no "extra_story_detail", so a swipe on
                // such a card crashes.
                intent.putExtra("extra_quiz_id", cricQuiz!!.typeId)
                intent.putExtra("activity_title", cricQuiz!!.title)
                intent.putExtra("extra_news_feed_id", "")
                startActivity(intent)
                Utils.activityChangeAnimationBottom(activity, true)
            }

            override fun onSwipeBottom() {
                Logger.d("onSwipeBottom")
            }
        })


    }

    fun setData() {

        // Without story detail the views keep their layout defaults and `linkText` stays null, so
        // the share carries no text.
        if (cricQuiz != null) {
            Utils.setImageFromUrl(
                activity,
                cricQuiz!!.media,
                binding?.ivBanner,
                false,
                false,
                -1,
                false,
                null,
                "",
                "question/"
            )

            binding?.tvQuizTitle?.text = cricQuiz!!.title
            binding?.tvQuizDesc?.text = cricQuiz!!.description
            binding?.viewFooter?.tvHasTag?.text = cricQuiz!!.hashCode
            binding?.viewFooter?.tvSeeMore?.text = cricQuiz!!.bottomText
            val shareText = cricQuiz!!.shareText
            // The cast throws unless the parent fragment is a `StoryCommonFragmentKt`. The app
            // link is appended directly after the share text.
            linkText = shareText + (parentFragment as StoryCommonFragmentKt).getAppLinkUrl()
        }
    }

    fun initViews() {
        cricQuiz = arguments?.getParcelable("extra_story_detail")
        Utils.setImageFromUrl(
            activity,
            "https://media.storyapp.example/android_resources/quiz_story_bg.png",
            binding?.ivQuizBgImage,
            true,
            true,
            -1,
            false,
            null,
            "",
            ""
        )

        binding?.viewFooter?.layLottie?.visibility = View.VISIBLE
        // Runs on the creating thread's looper after 500 ms. `isAdded` skips the animation if the
        // fragment was detached meanwhile, and any loading error is swallowed.
        Handler().postDelayed({
            if (isAdded) {
                try {
                    Utils.setLottieAnimation(
                        activity,
                        binding?.viewFooter?.lottieView,
                        "https://media.storyapp.example/android_resources/swipe_up.json"
                    )

                } catch (e: Exception) {

                }

            }

        }, 500)

        // Runs after `cricQuiz` is read above, because it depends on it.
        setData()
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
                Utils.startShare(
                    activity,
                    getShareBitmap(),
                    "image/*",
                    "Share via",
                    linkText,
                    true,
                    "Story Quiz Card",
                    ""
                )
            }
            // Restores the footer hidden by the share click once the share intent has been
            // started.
            setShareViewVisibility(true)

        } catch (e: Exception) {
            e.printStackTrace()
            setShareViewVisibility(true)
        }
    }


    // Renders the card and stamps the hashtag and logo near its bottom edge
    fun getShareBitmap(): Bitmap? {
        // If `layMain` has not been laid out, its width or height is 0 and `createBitmap` throws.
        // The catch then shows the footer and returns null.
        val bm: Bitmap?
        bm = try {
            val b = Bitmap.createBitmap(
                binding?.layMain?.width ?: 0,
                binding?.layMain?.height ?: 0,
                Bitmap.Config.ARGB_8888
            )

            val canvas = Canvas(b)
            binding?.layMain?.draw(canvas)

            val source = BitmapFactory.decodeResource(
                resources,
                R.drawable.norvirex_logo_white
            )

            // A 50 px tall strip as wide as the card holds the centred hashtag.
            val bitmapText = Bitmap.createBitmap(
                canvas.width,
                50,
                Bitmap.Config.ARGB_8888
            )

            val canvasText = Canvas(bitmapText)
            var fonts = getString(R.string.font_sourcesans_pro_regular)
            var paint = getPaint(R.color.white_color, 40f, fonts)
            // With center alignment, x is the strip's midpoint and 30 is the text baseline inside
            // the 50 px strip.
            canvasText.drawText(
                binding?.viewFooter?.tvHasTag?.text.toString(),
                (canvasText.width / 2).toFloat(),
                30f,
                paint
            )

            // For example, with a 1080x1920 card and a 200x100 logo, the full-width strip is drawn
            // at x=0, y=1920-(100+50)-20=1750. It spans y 1750–1800, just above the logo placed
            // next.
            canvas.drawBitmap(
                bitmapText,
                (b.width / 2 - bitmapText.width / 2).toFloat(),
                (b.height - (source.height + bitmapText.height) - 20).toFloat(),
                null
            )

            // Continuing the example, the logo lands at x=540-100=440, y=1920-100-30=1790. It
            // overlaps the strip's last 10 px and ends 30 px above the bottom edge.
            canvas.drawBitmap(
                source,
                (b.width / 2 - source.width / 2).toFloat(),
                (b.height - source.height - 30).toFloat(),
                null
            )

            b
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            setShareViewVisibility(true)
            null
        }
        return bm
    }

    fun getPaint(color: Int, fontSize: Float, typefaceName: String): Paint {
        // `typefaceName` is an asset path read from a string resource. `color` is a resource id
        // resolved below, and `requireActivity` throws if the fragment is detached.
        val font = Typeface.createFromAsset(activity?.assets, typefaceName)
        val p = Paint()
        p.color = ContextCompat.getColor(requireActivity(), color)
        p.textAlign = Paint.Align.CENTER
        p.typeface = font
        p.textSize = fontSize
        return p
    }
}
