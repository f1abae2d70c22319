/*
 * Shows one page of a match story as a grid: badges in two columns or media moments in three,
 * chosen by the "my_badges" argument and built from the "data" array of the "filter_data_list"
 * JSON argument. It expects its parent fragment to be a StoryMatchResultFragmentKt, which supplies
 * the save flag and the share message and receives save toggles. Sharing hides the footer, renders
 * layMain into a bitmap with the hashtag and a logo stamped near the bottom, passes it to
 * Utils.startShare, then shows the footer again. Swiping up on the footer opens ScoreBoardActivity
 * for the same match, and setSaveState refreshes the footer's labels, heart and view count.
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
import androidx.recyclerview.widget.GridLayoutManager
import com.norvirex.android.util.Utils
import com.norvirex.android.view.OnSwipeTouchListener
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.FragmentStoryMatchBadgesCardBinding
import com.norvirex.norvirex.model.Gamification
import com.norvirex.norvirex.model.Media
import com.norvirex.norvirex.scorecard.MediaAdapter
import com.norvirex.norvirex.scorecard.ScoreBoardActivity
import com.orhanobut.logger.Logger
import org.json.JSONException
import org.json.JSONObject

class StoryMatchBadgesFragmentKt : Fragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; every use goes through safe calls, so
     * calls made outside that window do nothing.
     */
    private var binding: FragmentStoryMatchBadgesCardBinding? = null
    /**
     * Set from the parent's shareMessage on each share tap and passed to Utils.startShare as the
     * text.
     */
    private var linkText: String? = null
    /**
     * Reset to an empty string on each share tap; shareBitmap only starts the share when this is
     * empty.
     */
    private var packageValue: String? = null
    private var jsonObj: JSONObject? = null
    private var arrayList = arrayListOf<Gamification>()
    var matchId: Int = 0
        private set
    private var arrayListMedia = arrayListOf<Media>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentStoryMatchBadgesCardBinding.inflate(inflater, container, false)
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

    /**
     * Needs the arguments "match_id", "filter_data_list" and "my_badges"; requireArguments throws
     * if no arguments were set, and the parent cast throws if the parent is not a
     * StoryMatchResultFragmentKt.
     */
    fun initViews() {
        matchId = requireArguments().getInt("match_id")
        // Throws JSONException if the argument is not a valid JSON object, so this must run before
        // setBadgesData or setMomentsData dereference jsonObj.
        jsonObj = JSONObject(requireArguments().getString("filter_data_list"))
        binding?.tvTitle?.text = jsonObj?.optString("title")
        binding?.viewFooter?.ivHart?.visibility =
            if ((parentFragment as StoryMatchResultFragmentKt).isStorySaveEnable == 1) View.VISIBLE else View.GONE
        binding?.viewFooter?.layLottie?.visibility = View.VISIBLE
        // Loads the swipe-up animation 200 ms later; isAdded skips it if the fragment was detached
        // in the meantime, and load errors are swallowed.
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
        }, 200)
        if (requireArguments().getBoolean("my_badges")) {
            setBadgesData()
        } else {
            setMomentsData()
        }

    }

    fun bindWidgetEventHandler() {

        // The footer is hidden before sharing, and shareBitmap makes it visible again on both
        // success and failure.
        binding?.viewFooter?.ivShare?.setOnClickListener {
            packageValue = ""
            val message = (parentFragment as StoryMatchResultFragmentKt).shareMessage
            linkText = message
            setShareViewVisibility(false)
            shareView()
        }
        // A failed analytics call is only printed, so the save toggle in the parent still runs.
        binding?.viewFooter?.ivHart?.setOnClickListener {
            try {
                FirebaseHelper.getInstance(activity)
                    .logEvent(
                        "story_highlights",
                        "categories",
                        "Your Match"
                    )
            } catch (e: Exception) {
                e.printStackTrace()
            }
            (parentFragment as StoryMatchResultFragmentKt).saveUnsaveStory()
        }

        binding?.viewFooter?.root?.setOnTouchListener(object :
            OnSwipeTouchListener(activity) {
            override fun onSwipeTop() {
                try {
                    FirebaseHelper.getInstance(activity)
                        .logEvent(
                            "story_seemore",
                            "categories",
                            "Your Match"
                        )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                Logger.d("onSwipeTop")
                // The match id and the two flags tell ScoreBoardActivity which match to open and
                // how to show it.
                val intent =
                    Intent(activity, ScoreBoardActivity::class.java)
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
     * An isStorySave of 1 shows the filled heart and any other value the outline; totalViews of 0
     * or less hides the count, while 5 shows "5".
     */
    fun setSaveState(
        isStorySave: Int,
        hasCode: String?,
        bottomText: String?,
        totalViews: Int
    ) {
        binding?.viewFooter?.tvSeeMore?.text = bottomText
        binding?.viewFooter?.tvHasTag?.text = hasCode
        binding?.viewFooter?.ivHart?.setImageResource(
            if (isStorySave == 1) R.drawable.ic_filled_hart_white else R.drawable.ic_hart_white
        )
        binding?.viewFooter?.tvViews?.visibility =
            if (totalViews > 0) View.VISIBLE else View.GONE
        binding?.viewFooter?.tvViews?.text = totalViews.toString()
    }

    @Throws(JSONException::class)
    fun setBadgesData() {
        // Expects "data" to be an array of objects; getJSONObject throws JSONException for an
        // element that is not an object.
        val jsonArray = jsonObj!!.optJSONArray("data")
        // Cleared first so repeated calls do not duplicate badges.
        arrayList.clear()

        for (i in 0 until jsonArray.length()) {
            val obj = jsonArray.getJSONObject(i)
            val gamification = Gamification(obj)
            arrayList.add(gamification)
        }
        binding?.recyclerViewBadges?.layoutManager = GridLayoutManager(activity, 2)
        // Only badge mode sets the grey background; moment mode leaves the layout's own.
        binding?.layMain?.setBackgroundResource(R.drawable.grey_bg)

        val adapter = StoryMatchBadgesAdapterKt(requireActivity(), arrayList)
        binding?.recyclerViewBadges?.adapter = adapter
    }

    @Throws(JSONException::class)
    fun setMomentsData() {
        val jsonArray = jsonObj!!.optJSONArray("data")
        // Clears the list first so that repeated calls do not duplicate media.
        arrayListMedia.clear()
        for (i in 0 until jsonArray.length()) {
            val obj = jsonArray.getJSONObject(i)
            val media = Media(obj)
            arrayListMedia.add(media)
        }
        // Moments use three columns against two for badges, sharing the same RecyclerView.
        binding?.recyclerViewBadges?.layoutManager = GridLayoutManager(activity, 3)

        val adapter = MediaAdapter(R.layout.raw_media, arrayListMedia)
        binding?.recyclerViewBadges?.adapter = adapter
    }

    fun setShareViewVisibility(isShow: Boolean) {
        binding?.viewFooter?.root?.visibility =
            if (isShow) View.VISIBLE else View.GONE
    }

    fun shareView() {
        shareBitmap()
    }

    /**
     * Shares only when packageValue is empty; getShareBitmap may hand over null if the capture
     * failed.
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
                    "Story Match Badges",
                    ""
                )
            }
            setShareViewVisibility(true)
        } catch (e: Exception) {
            e.printStackTrace()
            setShareViewVisibility(true)
        }
    }

    /**
     * This method is used to get screen shot bitmap.
     */
    fun getShareBitmap(): Bitmap? {
        try {
            // createBitmap throws when layMain has no width or height yet, for example before
            // layout; the catch below then returns null.
            val b = Bitmap.createBitmap(
                binding?.layMain?.width ?: 0,
                binding?.layMain?.height ?: 0,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(b)
            binding?.layMain?.draw(canvas)
            val bottomMark = BitmapFactory.decodeResource(
                resources,
                com.norvirex.norvirex.R.drawable.norvirex_logo_white
            )
            // A strip as wide as the capture and 50 px tall; with center alignment the hashtag is
            // centred at half the width with its baseline at y = 30.
            val text = Bitmap.createBitmap(canvas.width, 50, Bitmap.Config.ARGB_8888)
            val c = Canvas(text)
            val textPaint = getPaint(
                com.norvirex.norvirex.R.color.white,
                40F,
                this.getString(com.norvirex.norvirex.R.string.font_sourcesans_pro_regular)
            )
            c.drawText(
                binding?.viewFooter?.tvHasTag?.text.toString(),
                (c.width / 2).toFloat(),
                30F,
                textPaint
            )

            // With a 1000 px tall capture and a 100 px logo, the text strip spans y = 830 to 880
            // and the logo starts at y = 870, both centred horizontally.
            canvas.drawBitmap(
                text,
                (b.width / 2 - text.width / 2).toFloat(),
                (b.height - bottomMark.height - text.height - 20).toFloat(),
                null
            )

            canvas.drawBitmap(
                bottomMark,
                (b.width / 2 - bottomMark.width / 2).toFloat(),
                (b.height - bottomMark.height - 30).toFloat(),
                null
            )

            return b
        } catch (e: Exception) {
            e.printStackTrace()
            setShareViewVisibility(true)
        }

        return null
    }

    /**
     * color is a resource id resolved via ContextCompat, and typefaceName is an asset path; a
     * missing asset throws, which getShareBitmap catches.
     */
    fun getPaint(color: Int, fontSize: Float, typefaceName: String): Paint {
        val typeface = Typeface.createFromAsset(activity?.assets, typefaceName)
        val paint = Paint()
        paint.color = ContextCompat.getColor(requireActivity(), color)
        paint.textAlign = Paint.Align.CENTER
        paint.typeface = typeface
        paint.textSize = fontSize
        return paint
    }

    companion object
}
