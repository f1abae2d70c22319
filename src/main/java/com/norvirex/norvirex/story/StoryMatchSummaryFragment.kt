/*
 * Shows one match-summary card inside a story. It reads the match JSON passed in the arguments and
 * fills in the header, team logos, the title and result, and each team's innings scores.
 * onViewCreated calls initViews, which loads jsonObj and then calls setData, before
 * bindWidgetEventHandler wires the footer. The share button draws the card into a bitmap, adds the
 * hashtag and the app logo, and hands it to Utils.startShare. The save (heart) button, its
 * visibility flag and the share message all come from the parent fragment, which must be a
 * StoryMatchResultFragmentKt; the parent also pushes the save state back through setSaveState.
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
import com.norvirex.android.util.Utils
import com.norvirex.android.view.OnSwipeTouchListener
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.FragmentStoryMatchSummaryCardBinding
import com.norvirex.norvirex.model.MatchInning
import com.norvirex.norvirex.scorecard.ScoreBoardActivity
import com.orhanobut.logger.Logger
import org.json.JSONObject

class StoryMatchSummaryFragmentKt : Fragment() {
    /**
     * Non-null only between onCreateView and onDestroyView, so every view access goes through safe
     * calls and quietly does nothing outside that window.
     */
    var binding: FragmentStoryMatchSummaryCardBinding? = null
    var matchId: Int = 0
    /**
     * Holds the "data" object from the arguments; setData dereferences it with !!, so initViews
     * must set it before setData runs.
     */
    var jsonObj: JSONObject? = null
    /**
     * Share text and target, both set by the share click just before shareView; an empty
     * packageValue is what lets shareBitmap start the generic share.
     */
    var linkText: String? = null
    var packageValue: String? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentStoryMatchSummaryCardBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references once the view is gone; the delayed Lottie task checks isAdded
        // before it uses them.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        bindWidgetEventHandler()
    }

    fun initViews() {
        // requireArguments throws if the fragment was created without arguments, and the
        // JSONObject constructor throws on a missing or malformed "filter_data_list" string.
        matchId = requireArguments().getInt("match_id")
        val jsonString = requireArguments().getString("filter_data_list")
        val json = JSONObject(jsonString)
        jsonObj = json.optJSONObject("data")


        // All footer text and icons use the dark_bold_text color, and the views count gets the
        // dark variant of its icon.
        binding?.viewFooter?.tvHasTag?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.dark_bold_text))
        binding?.viewFooter?.tvSeeMore?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.dark_bold_text))
        binding?.viewFooter?.tvViews?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.dark_bold_text))
        binding?.viewFooter?.tvViews?.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_views_dark, 0, 0);
        binding?.viewFooter?.ivAppIcon?.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.dark_bold_text))
        binding?.viewFooter?.ivShare?.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.dark_bold_text))
        binding?.viewFooter?.ivHart?.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.dark_bold_text))

        // The heart shows only when the parent's isStorySaveEnable is exactly 1; the cast throws
        // ClassCastException if another fragment hosts this one.
        binding?.viewFooter?.ivHart?.visibility = if ((parentFragment as StoryMatchResultFragmentKt).isStorySaveEnable == 1) View.VISIBLE else View.GONE


        binding?.viewFooter?.layLottie?.visibility = View.VISIBLE
        // Loads the swipe-up animation 200 ms later on the main looper. isAdded skips it if the
        // fragment was detached in the meantime, and any exception is swallowed so the card still
        // shows.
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

        setData()
    }

    fun bindWidgetEventHandler() {
        // The footer is hidden while the bitmap is captured; shareBitmap shows it again on both
        // its success and failure paths.
        binding?.viewFooter?.ivShare?.setOnClickListener {
            packageValue = ""
            linkText = (parentFragment as StoryMatchResultFragmentKt).shareMessage
            setShareViewVisibility(false)
            shareView()
        }

        binding?.viewFooter?.ivHart?.setOnClickListener {
            try {
                // An analytics failure is caught here so that saveUnsaveStory still runs.
                FirebaseHelper.getInstance(activity).logEvent("story_highlights", "categories", "Your Match")
            } catch (e: Exception) {
                e.printStackTrace()
            }
            (parentFragment as StoryMatchResultFragmentKt).saveUnsaveStory()
        }

        binding?.viewFooter?.root?.setOnTouchListener(object : OnSwipeTouchListener(activity) {
            override fun onSwipeTop() {
                try {
                    FirebaseHelper.getInstance(activity).logEvent("story_seemore", "categories", "Your Match")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                Logger.d("onSwipeTop")
                // Opens the scoreboard for the same match, passing showHeroes and fromMatch as
                // true, then plays the bottom transition animation.
                val intent = Intent(activity, ScoreBoardActivity::class.java)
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
     * Called from the parent to refresh the footer. The filled heart shows only when isStorySave
     * is 1, and the view count is hidden when totalViews is 0 or less.
     */
    fun setSaveState(isStorySave: Int, hasCode: String?, bottomText: String?, totalViews: Int) {
        binding?.viewFooter?.tvSeeMore?.text = bottomText
        binding?.viewFooter?.tvHasTag?.text = hasCode
        binding?.viewFooter?.ivHart?.setImageResource(if (isStorySave == 1) R.drawable.ic_filled_hart_white else R.drawable.ic_hart_white)
        binding?.viewFooter?.tvViews?.visibility = if (totalViews > 0) View.VISIBLE else View.GONE
        binding?.viewFooter?.tvViews?.text = totalViews.toString()
    }

    fun setData() {
        binding?.tvRoundName?.text = jsonObj!!.optString("tournament_round_name")
        binding?.tvTournamentName?.text = jsonObj!!.optString("tournament_name")
        val matchType = jsonObj!!.optString("match_type")

        // Builds "ground, city | date | length". The start time is reformatted from
        // yyyy-MM-dd'T'HH:mm:ss to dd-MMM-yy. With overs "20" the line ends "| 20 Ov.", while a
        // 100-ball match ends with the hundred_ball_match string instead.
        var groundData =
            jsonObj!!.optString("ground_name") + ", " + jsonObj!!.optString("city_name") + " | " + Utils.changeDateformate(
                jsonObj!!.optString("start_datetime"),
                "yyyy-MM-dd'T'HH:mm:ss",
                "dd-MMM-yy"
            ) + " | "
        groundData += if (Utils.is100BallsMatch(matchType)) getString(R.string.hundred_ball_match) else jsonObj!!.optString(
            "overs"
        ) + " Ov."
        binding?.tvGroundName?.text = groundData

        val teamAJson = jsonObj!!.optJSONObject("team_a")
        val teamBJson = jsonObj!!.optJSONObject("team_b")
        val teamAName = teamAJson.optString("name")
        val teamBName = teamBJson.optString("name")
        val matchTitle = "$teamAName vs $teamBName"


        Utils.setImageFromUrl(
            activity,
            teamAJson.optString("logo"),
            binding?.civTeamALogo,
            true,
            true,
            -1,
            false,
            null,
            "m",
            "team_logo/"
        )

        Utils.setImageFromUrl(
            activity,
            teamBJson.optString("logo"),
            binding?.civTeamBLogo,
            true,
            true,
            -1,
            false,
            null,
            "m",
            "team_logo/"
        )



        // The winning team's name is the single entry given to Utils.getSpanText, together with
        // both the "A vs B" title and the summary text.
        var list = ArrayList<String>()
        list.add(jsonObj!!.optString("winning_team"))

        binding?.tvTeamName?.text = Utils.getSpanText(activity, matchTitle, list)
        binding?.tvResult?.text = Utils.getSpanText(activity, jsonObj!!.optJSONObject("match_summary").optString("summary"), list)

        var teamAInnings: ArrayList<MatchInning> = arrayListOf()
        var teamBInnings: ArrayList<MatchInning> = arrayListOf()

        val teamAInningsArray = teamAJson.optJSONArray("innings")
        val teamBInningsArray = teamBJson.optJSONArray("innings")

        // Each innings object becomes a MatchInning tagged with its team's name, in array order.
        if (teamAInningsArray?.length()!! > 0) {
            for (i in 0 until (teamAInningsArray.length())) {
                val inningObj = teamAInningsArray.getJSONObject(i)
                teamAInnings.add(MatchInning(inningObj, teamAName))
            }
        }


        if (teamBInningsArray?.length()!! > 0) {
            for (i in 0 until (teamBInningsArray.length())) {
                val inningObj = teamBInningsArray.getJSONObject(i)
                teamBInnings.add(MatchInning(inningObj, teamBName))
            }
        }

        binding?.tvTeamAName?.text = teamAName
        binding?.tvTeamBName?.text = teamBName

        // The first innings sets the score and later ones are appended, so innings "250/10" then
        // "120/3" read "250/10 & 120/3". A later innings gets the all_out prefix in front of its
        // score when isAllOut is 1, but the first innings' all_out prefix goes onto the overs
        // line. That overs line is written only when match_inning is 1, using ballSummary for
        // 100-ball matches and overSummary otherwise.
        for (i in teamAInnings.indices) {
            if (i == 0) {
                binding?.tvTeamAScore?.text = teamAInnings[i].scoreSummary
                if (jsonObj!!.optInt("match_inning") == 1) {
                    binding?.tvTeamAOvers?.text = (if (teamAInnings[i].isAllOut == 1) getString(R.string.all_out) else "") + (if (Utils.is100BallsMatch(matchType)) teamAInnings[i].ballSummary else teamAInnings[i].overSummary)
                }
            } else
                binding?.tvTeamAScore?.append(" & " + (if (teamAInnings[i].isAllOut == 1) getString(R.string.all_out) else "") + teamAInnings[i].scoreSummary)

        }

        // Same rules as team A, applied to team B's views.
        for (i in teamBInnings.indices) {
            if (i == 0) {
                binding?.tvTeamBScore?.text = teamBInnings[i].scoreSummary
                if (jsonObj!!.optInt("match_inning") == 1) {
                    binding?.tvTeamBOvers?.text = (if (teamBInnings[i].isAllOut == 1) getString(R.string.all_out) else "") + (if (Utils.is100BallsMatch(matchType)) teamBInnings[i].ballSummary else teamBInnings[i].overSummary)
                }
            } else
                binding?.tvTeamBScore?.append(" & " + (if (teamBInnings[i].isAllOut == 1) getString(R.string.all_out) else "") + teamBInnings[i].scoreSummary)

        }

    }

    fun setShareViewVisibility(isShow: Boolean) {
        binding?.viewFooter?.root?.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    fun shareView() {
        shareBitmap();
    }

    fun shareBitmap() {
        try {
            // Starts the share only when packageValue is empty; the footer is shown again either
            // way.
            if (Utils.isEmptyString(packageValue))
                Utils.startShare(
                    activity,
                    getShareBitmap(),
                    "image/*",
                    "Share via",
                    linkText,
                    true,
                    "Story Match Summary Card",
                    ""
                )
            setShareViewVisibility(true)
        } catch (e: Exception) {
            e.printStackTrace()
            setShareViewVisibility(true);
        }
    }

    // Renders the card with the hashtag text and the app logo drawn near the bottom
    fun getShareBitmap(): Bitmap? {
        // A view not yet laid out gives width or height 0, which makes createBitmap throw; the
        // catch then re-shows the footer and null is returned.
        try {
            val width = binding?.layMain?.width ?: 0
            val height = binding?.layMain?.height ?: 0
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val c = Canvas(bitmap)
            binding?.layMain?.draw(c)

            val b = BitmapFactory.decodeResource(
                resources, R.drawable.norvirex_logo
            )

            // A strip 50 px tall and as wide as the card; the hashtag is drawn centred at half its
            // width with its baseline at y = 30.
            val b2 = Bitmap.createBitmap(c.width, 50, Bitmap.Config.ARGB_8888)
            val c2 = Canvas(b2)

            val paint = getPaint(
                R.color.black_text,
                40f,
                getString(R.string.font_sourcesans_pro_regular)
            )

            c2.drawText(
                "" + binding?.viewFooter?.tvHasTag?.text,
                (c2.width / 2).toFloat(),
                30f,
                paint
            )

            // The strip spans the full width, so its x is 0, and its top sits at height −
            // logoHeight − 70. For a 1000 px card and a 100 px logo, the strip starts at 830 and
            // the logo, placed at height − logoHeight − 30, starts at 870, both horizontally
            // centred.
            c.drawBitmap(
                b2,
                (bitmap.width / 2 - b2.width / 2).toFloat(),
                (bitmap.height - b.height - b2.height - 20).toFloat(),
                null
            )


            c.drawBitmap(
                b,
                (bitmap.width / 2 - b.width / 2).toFloat(),
                (bitmap.height - b.height - 30).toFloat(),
                null
            )
            return bitmap
        } catch (e: Exception) {
            e.printStackTrace()
            setShareViewVisibility(true);
        }
        return null
    }

    /**
     * Builds a centre-aligned Paint whose colour comes from a colour resource and whose typeface
     * is loaded from the asset path given by typefaceName; a missing asset throws, and
     * getShareBitmap catches it.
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

    companion object {
    }
}
