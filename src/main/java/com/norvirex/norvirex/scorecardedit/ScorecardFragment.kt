/*
 * Shows the scorecard for one innings of one match. onCreateView reads the match id and innings
 * number from the fragment arguments. onViewCreated sets up three lists and then calls
 * getLocalDbData, which loads batting, bowling, fall-of-wicket and extras data from the app
 * database and binds it to the header texts and the lists. Tapping the arrow or the score-name row
 * expands or collapses the detail section with a height animation, flips the arrow and swaps the
 * header colours. The binding exists only between onCreateView and onDestroyView, so every view
 * access goes through a safe call.
 */
package com.norvirex.norvirex.scorecardedit

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.view.animation.Transformation
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.FragmentTeamFullScorecardBinding
import com.norvirex.norvirex.model.InningBattingDetail
import com.norvirex.norvirex.model.InningBowlingDetail
import com.norvirex.norvirex.model.MatchScore
import com.norvirex.norvirex.scorecard.BattingAdapter
import com.norvirex.norvirex.scorecard.BowlingAdapter
import com.norvirex.norvirex.scorecard.ScoreBoardActivity

class ScorecardFragment : Fragment(), View.OnClickListener {
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null whenever the fragment has no
     * view.
     */
    private var binding: FragmentTeamFullScorecardBinding? = null
    var listBattingData = arrayListOf<InningBattingDetail>()
    var listBowlingData = arrayListOf<InningBowlingDetail>()
    var listWicketData = arrayListOf<InningBowlingDetail>()
    var inning = 0
    var matchId = 0
    /**
     * Assigned only in getLocalDbData. Reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var matchScoreBat: MatchScore
    var battingAdapter: BattingAdapter? = null
    var bowlingAdapter: BowlingAdapter? = null
    var wicketAdapter: BowlingAdapter? = null
    /**
     * Inflated once per view creation and reused as the header of every BattingAdapter built in
     * getLocalDbData.
     */
    internal lateinit var headerBatting: View

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = FragmentTeamFullScorecardBinding.inflate(inflater, container, false)
        val view = binding?.root
        // requireArguments throws IllegalStateException when the fragment has no arguments. getInt
        // falls back to 0 when a key is missing.
        inning = requireArguments().getInt("extra_match_innings")
        matchId = requireArguments().getInt("match_id")
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.recycleBatting?.layoutManager = LinearLayoutManager(activity)
        binding?.recycleBowling?.layoutManager = LinearLayoutManager(activity)
        binding?.recycleWkt?.layoutManager = LinearLayoutManager(activity)
        binding?.recycleBatting?.isNestedScrollingEnabled = false
        binding?.recycleBowling?.isNestedScrollingEnabled = false
        binding?.recycleWkt?.isNestedScrollingEnabled = false

        binding?.ivArrow?.setOnClickListener(this)
        binding?.relScoreName?.setOnClickListener(this)

        // Inflated with a null root, so no parent layout params are applied to the header.
        headerBatting = requireActivity().layoutInflater.inflate(R.layout.raw_battin_score_card_header, null)


        binding?.relToBat?.visibility = View.GONE
        binding?.rltExtras?.visibility = View.VISIBLE
        binding?.rltTotal?.visibility = View.GONE
        binding?.imgScoreLand?.visibility = View.GONE

        // Runs last, because it needs the layout managers and headerBatting created above, and
        // matchId and inning set in onCreateView.
        getLocalDbData()
    }

    /**
     * The batting team is taken from the last-bat score row for this innings. The bowling team is
     * whichever of the match's two teams that row does not name.
     */
    fun getLocalDbData() {
        val match = NorviRex.getApp().database.getMatch(matchId)
        matchScoreBat = NorviRex.getApp().database.getMatchScoreLastBat(matchId, inning)
        val batFirst = matchScoreBat
        listBattingData = NorviRex.getApp().database.getInningScore(batFirst.fkTeamId, matchId, inning)

        var teamIdBowling = 0
        // For example, if team A batted, team B's bowling rows are loaded. Any batting team id
        // that is not team A's selects team A.
        teamIdBowling = if (match.fkATeamID == batFirst.fkTeamId) match.fkBTeamID else match.fkATeamID
        listBowlingData = NorviRex.getApp().database.getInningBowling(teamIdBowling, matchId, inning)
        listWicketData = NorviRex.getApp().database.getInningWicket(batFirst.fkTeamId, matchId, inning)

        binding?.txtScoreName?.text = if (match.fkATeamID == batFirst.fkTeamId) match.teamAName else match.teamBName
        // For example, 145 runs for 6 wickets shows as "145/6". The overs played are shown in
        // parentheses in txtTeamRr.
        binding?.txtScore?.text = matchScoreBat.totalRun.toString() + "/" + matchScoreBat.totalWicket.toString()
        binding?.txtTeamRr?.text = "(" + matchScoreBat.oversPlayed.toString() + ")"

        val inningExtraRun = NorviRex.getApp().database.getInningExtraRun(batFirst.fkTeamId, matchId, inning)
        // Index 1 holds the extras total and index 0 its breakdown. A total of "0" shows a fixed
        // all-zero breakdown. Any other total shows the stored breakdown. An empty list leaves
        // txtExtras unchanged.
        if (inningExtraRun.size > 0 && inningExtraRun[1].equals("0", true)) {
            val strExtraRun = "Extras <b>" + inningExtraRun[1] + "</b> (b 0, lb 0, nb 0, wd 0)"
            binding?.txtExtras?.text = Html.fromHtml(strExtraRun)
        } else if (inningExtraRun.size > 0 && !inningExtraRun[1].equals("0")) {
            val strExtraRun = "Extras <b>" + inningExtraRun[1] + "</b> (" + inningExtraRun[0] + ")"
            binding?.txtExtras?.text = Html.fromHtml(strExtraRun)
        }

        // Detaches the shared header view from the previous adapter before it is added to the new
        // one.
        if (battingAdapter != null)
            battingAdapter!!.removeAllHeaderView()

        // The last argument is the host activity's matchType when it is a ScoreBoardActivity, and
        // an empty string otherwise.
        battingAdapter =
                BattingAdapter(R.layout.raw_score,
                        listBattingData,
                        activity,
                        0,
                        false,
                        (if (activity is ScoreBoardActivity) (activity as ScoreBoardActivity).matchType else ""))
        battingAdapter!!.addHeaderView(headerBatting)
        val tvMinutes = headerBatting.findViewById<View>(R.id.tvMinutes) as com.norvirex.android.view.TextView
        val lnrTop = headerBatting.findViewById<View>(R.id.lnr_top) as LinearLayout

        binding?.recycleBatting?.adapter = battingAdapter

        // The same adapter class serves both the bowling and the wicket lists, with a different
        // row layout and flag for each.
        bowlingAdapter = BowlingAdapter(R.layout.raw_bowling, listBowlingData, activity, true)
        binding?.recycleBowling?.adapter = bowlingAdapter

        // The fall-of-wicket block is shown only when there is at least one row; otherwise it is
        // hidden entirely.
        if (listWicketData.size > 0) {
            binding?.lnrWkt?.visibility = View.VISIBLE
            wicketAdapter = BowlingAdapter(R.layout.raw_wicket, listWicketData, activity, false)
            binding?.recycleWkt?.adapter = wicketAdapter

        } else {
            binding?.lnrWkt?.visibility = View.GONE
        }

    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.ivArrow, R.id.relScoreName -> {
                // The current visibility of layExpand decides the direction, so each tap toggles
                // between expanded and collapsed.
                val isVisible = binding?.layExpand?.visibility == View.VISIBLE
                if (isVisible)
                    collapse(binding?.layExpand!!)
                else
                    expand(binding?.layExpand!!)
            }
        }
    }

    /**
     * The view is measured at the parent's exact width with an unspecified height to find its
     * natural height. It then starts at 1 px and grows to that height over 200 ms.
     */
    fun expand(v: View) {
        v.measure(View.MeasureSpec.makeMeasureSpec((v.parent as View).width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        val targetHeight = v.measuredHeight

        v.layoutParams.height = 1
        v.visibility = View.VISIBLE
        val animation = object : Animation() {
            // Returning true marks the animation as one that changes layout bounds, since each
            // frame rewrites the layout height.
            override fun willChangeBounds(): Boolean {
                return true
            }

            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                // For example, with a target of 400 px, the height is 200 px at the halfway point.
                // The last frame switches to WRAP_CONTENT so later content changes still resize
                // the view.
                v.layoutParams.height = if (interpolatedTime == 1f)
                    ViewGroup.LayoutParams.WRAP_CONTENT
                else
                    (targetHeight * interpolatedTime).toInt()

                v.requestLayout()
            }
        }

        animation.duration = 200
        v.startAnimation(animation)

        //* rotate image
        rotateViewAnimation(200, 0, 180)
        darkHeader()
    }

    /**
     * Shrinks from the current measured height. For example, from 400 px the height is 300 px at a
     * quarter of the way through. At the end the view is set to GONE instead of being given height
     * 0.
     */
    fun collapse(v: View) {
        val initialHeight = v.measuredHeight

        val animation = object : Animation() {
            override fun willChangeBounds(): Boolean {
                return true
            }

            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                if (interpolatedTime == 1f) {
                    v.visibility = View.GONE
                } else {
                    val layoutParams = v.layoutParams
                    layoutParams.height = initialHeight - (initialHeight * interpolatedTime).toInt()
                    v.requestLayout()
                }
            }


        }
        // Same 200 ms as the rotation, so the arrow and the section finish together.
        animation.duration = 200
        v.startAnimation(animation)

        //* rotate imageView
        rotateViewAnimation(200, 180, 0)
        liteHeader()
    }

    /**
     * Rotates ivArrow about its own centre. fillAfter keeps the final angle, so the arrow stays
     * flipped after expand (0 to 180) until collapse turns it back (180 to 0).
     */
    fun rotateViewAnimation(duration: Int, fromDegrees: Int, toDegrees: Int) {
        val rotate = RotateAnimation(fromDegrees.toFloat(), toDegrees.toFloat(), Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f)
        rotate.duration = duration.toLong()
        rotate.fillAfter = true
        rotate.interpolator = LinearInterpolator()
        binding?.ivArrow?.startAnimation(rotate)
    }

    /**
     * Expanded style: white text on a dark gray header. liteHeader restores dark text on white.
     * Both use requireActivity and so throw if the fragment is detached.
     */
    fun darkHeader() {
        binding?.txtScoreName?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
        binding?.txtTeamRr?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
        binding?.txtScore?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
        binding?.tvInningName?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
        binding?.relScoreName?.setBackgroundResource(R.color.dark_gray)
    }

    fun liteHeader() {
        binding?.txtScoreName?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.black_text))
        binding?.txtTeamRr?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.gray_text))
        binding?.txtScore?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.black_text))
        binding?.tvInningName?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.black_text))
        binding?.relScoreName?.setBackgroundResource(R.color.white)
    }
}
