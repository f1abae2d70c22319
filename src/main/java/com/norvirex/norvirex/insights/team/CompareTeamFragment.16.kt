package com.norvirex.norvirex.insights.team

import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.android.view.BlurDrawable
import com.norvirex.android.view.SquaredImageView
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.FragmentTeamCompareBinding
import com.norvirex.norvirex.databinding.RawLockInsightCardOverlayBinding
import com.norvirex.norvirex.model.BowlingCompareTypesOfRuns
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.model.TypeOfRunsGraphModel
import com.norvirex.squarecamera.stickercamera.app.camera.util.UIUtils

class CompareTeamFragment : Fragment(), InsightsFilter, Tooltip.Callback {
    var binding: FragmentTeamCompareBinding? = null

    var tfRegular: Typeface? = null

    var teamId: String? = null
    var infoView: SquaredImageView? = null
    var teamTypesOfRunsGiven: BowlingCompareTypesOfRuns? = null
    var typesOfRunsGivenAllTeamA: TypeOfRunsGraphModel? = null
    var typesOfRunsGivenAllTeamB: TypeOfRunsGraphModel? = null

    var teamTypesOfRunsScored: BowlingCompareTypesOfRuns? = null
    var typesOfRunsScoredAllTeamA: TypeOfRunsGraphModel? = null
    var typesOfRunsScoredAllTeamB: TypeOfRunsGraphModel? = null

    var typesOfWicketsFilterTypes: ArrayList<FilterModel>? = null
    var typesOfRunsBatsmanType: String? = null
    var handler: Handler? = null

    val FILTER_TYPES_OF_RUNS_SCORED = "types_of_runs_scored"
    var selectedFilterTypesOfRunsScored: Int? = null

    val FILTER_TYPES_OF_RUNS_GIVEN = "types_of_runs_given"
    var selectedFilterTypesOfRunsGiven: Int? = null

    var teamA: Team? = null
    var teamB: Team? = null

    fun getPaint(color: Int, fontSize: Float, typefaceName: String): Paint {
        // typefaceName is an asset path, and a new Typeface is loaded from assets on every call.
        val typeface = Typeface.createFromAsset(requireActivity().assets, typefaceName)
        val paint = Paint()
        // color is a color resource id, not a color int.
        paint.color = ContextCompat.getColor(requireActivity(), color)
        paint.textAlign = Paint.Align.CENTER
        paint.typeface = typeface
        paint.textSize = fontSize
        return paint
    }

    fun showToolTip(view: View, msg: String?, autoHideDuration: Long) {
        // Only info icons are tracked, so their icon can be swapped while the tooltip is shown.
        if (view is SquaredImageView)
            infoView = view

        if (msg.isNullOrEmpty())
            return
        val tooltip = Tooltip.make(
            requireActivity(),
            Tooltip.Builder(101)
                .withStyleId(R.style.ToolTipLayout)
                .anchor(view, Tooltip.Gravity.BOTTOM)
                .closePolicy(Tooltip.ClosePolicy.TOUCH_ANYWHERE_CONSUME, autoHideDuration)
                .fitToScreen(true)
                .text(msg)
                .withOverlay(false)
                .withCallback(this)
                .withArrow(true)
                .typeface(tfRegular)
                .build()
        )
        tooltip.show()
    }

    override fun onTooltipClose(tooltip: Tooltip.TooltipView?, fromUser: Boolean, containsTouch: Boolean) {

    }

    override fun onTooltipFailed(view: Tooltip.TooltipView?) {

    }

    override fun onTooltipHidden(view: Tooltip.TooltipView?) {
        infoView?.let {
            it.setImageResource(R.drawable.help_gray_18)
            // Cleared so a later tooltip anchored to a non-icon view does not reset this icon.
            infoView = null
        }
    }

    override fun onTooltipShown(view: Tooltip.TooltipView?) {
        // Green marks the icon whose tooltip is open; onTooltipHidden restores gray.
        infoView?.setImageResource(R.drawable.ic_help_green_18)
    }

    fun checkIsFilterApplied(imageView: SquaredImageView, selectedFilter: Int?) {
        // Filter 0 is the default (all batsmen) and keeps the icon white; any other id, including
        // null, marks it orange.
        if (selectedFilter == 0) {
            imageView.setColorFilter(
                ContextCompat.getColor(requireActivity(), R.color.white),
                PorterDuff.Mode.SRC_IN
            )
        } else {
            imageView.setColorFilter(
                ContextCompat.getColor(requireActivity(), R.color.orange),
                PorterDuff.Mode.SRC_IN
            )
        }
    }


    override fun onApplyFilter(id: Int?, type: String?) {
        // Types are matched case-insensitively; any other type is ignored.
        if (type.equals(FILTER_TYPES_OF_RUNS_SCORED, true)) {
            binding?.ivFilterTypesOfRunsScored?.let {
                checkIsFilterApplied(
                    it,
                    id
                )
            }
            // The id must be stored before filtering, because filterTypesOfRunsScored reads this
            // field rather than a parameter.
            selectedFilterTypesOfRunsScored = id
            filterTypesOfRunsScored()
        } else if (type.equals(FILTER_TYPES_OF_RUNS_GIVEN, true)) {
            binding?.ivFilterTypesOfRunsGiven?.let {
                checkIsFilterApplied(
                    it,
                    id
                )
            }
            // Stored first for the same reason: filterTypesOfRunsGiven reads this field.
            selectedFilterTypesOfRunsGiven = id
            filterTypesOfRunsGiven()
        }
    }

    fun filterTypesOfRunsScored() {
        // 0 = all batsmen, 1 = left-hand batsmen, 2 = right-hand batsmen
        when (selectedFilterTypesOfRunsScored) {
            0 -> {
                typesOfRunsScoredAllTeamA = teamTypesOfRunsScored!!.teamA!!.all
                typesOfRunsScoredAllTeamB = teamTypesOfRunsScored!!.teamB!!.all
            }

            1 -> {
                typesOfRunsScoredAllTeamA = teamTypesOfRunsScored!!.teamA!!.lhb
                typesOfRunsScoredAllTeamB = teamTypesOfRunsScored!!.teamB!!.lhb
            }

            2 -> {
                typesOfRunsScoredAllTeamA = teamTypesOfRunsScored!!.teamA!!.rhb
                typesOfRunsScoredAllTeamB = teamTypesOfRunsScored!!.teamB!!.rhb
            }

            else -> {
                typesOfRunsScoredAllTeamA = teamTypesOfRunsScored!!.teamA!!.all
                typesOfRunsScoredAllTeamB = teamTypesOfRunsScored!!.teamB!!.all
            }
        }
        // The label is looked up by the raw filter id, so the id must be non-null and a valid
        // index into typesOfWicketsFilterTypes, even when the else branch falls back to the
        // all-batsmen data.
        typesOfRunsBatsmanType = typesOfWicketsFilterTypes!!.get(selectedFilterTypesOfRunsScored!!).name

        setTypesOfRunsData(
            binding?.chartTypesOfRunsScored, binding?.tvTypesOfRunsScoredTeamAName,
            binding?.tvTypesOfRunsScoredTeamBName, typesOfRunsScoredAllTeamA,
            typesOfRunsScoredAllTeamB, true, true, teamTypesOfRunsScored!!.graphConfig
        )
    }

    fun filterTypesOfRunsGiven() {
        // 0 = all batsmen, 1 = left-hand batsmen, 2 = right-hand batsmen
        when (selectedFilterTypesOfRunsGiven) {
            0 -> {
                typesOfRunsGivenAllTeamA = teamTypesOfRunsGiven!!.teamA!!.all
                typesOfRunsGivenAllTeamB = teamTypesOfRunsGiven!!.teamB!!.all
            }

            1 -> {
                typesOfRunsGivenAllTeamA = teamTypesOfRunsGiven!!.teamA!!.lhb
                typesOfRunsGivenAllTeamB = teamTypesOfRunsGiven!!.teamB!!.lhb
            }

            2 -> {
                typesOfRunsGivenAllTeamA = teamTypesOfRunsGiven!!.teamA!!.rhb
                typesOfRunsGivenAllTeamB = teamTypesOfRunsGiven!!.teamB!!.rhb
            }

            else -> {
                typesOfRunsGivenAllTeamA = teamTypesOfRunsGiven!!.teamA!!.all
                typesOfRunsGivenAllTeamB = teamTypesOfRunsGiven!!.teamB!!.all
            }
        }
        typesOfRunsBatsmanType = typesOfWicketsFilterTypes!!.get(selectedFilterTypesOfRunsGiven!!).name
        setTypesOfRunsData(
            binding?.chartTypesOfRunsGiven, binding?.tvTypesOfRunsGivenTeamAName,
            binding?.tvTypesOfRunsGivenTeamBName, typesOfRunsGivenAllTeamA,
            typesOfRunsGivenAllTeamB, true, true,
            teamTypesOfRunsGiven!!.graphConfig
        )
    }

    fun isVisible(view: View?): Boolean {
        if (view == null)
            return false
        // isShown is false if this view or any ancestor is not visible.
        if (!view.isShown)
            return false
        val actualPosition = Rect()
        view.getGlobalVisibleRect(actualPosition)
        val screen = Rect(0, 0, UIUtils.getScreenWidth(), UIUtils.getScreenHeight())
        // intersect returns false when the view's visible rect does not overlap the screen bounds
        // at all.
        return actualPosition.intersect(screen)
    }

    fun insightsCardLoadEvent(textView: TextView) {
        try {
            if (handler == null)
                // Created lazily on the main looper and reused, so removeCallbacksAndMessages can
                // cancel earlier posts.
                handler = Handler(Looper.getMainLooper())
            // Clears every pending card event on this handler, so when cards are requested within
            // 5 seconds of each other only the last one is logged.
            handler?.removeCallbacksAndMessages(null)
            handler?.postDelayed({
                // The fragment may have been detached during the 5-second delay, and activity is
                // needed for the log call.
                if (!isAdded)
                    return@postDelayed
                // The event is logged only if the card is still on screen when the delay ends.
                if (isVisible(textView)) {
                    try {
                        FirebaseHelper.getInstance(activity).logEvent(
                            "team_insights_compare_card_view",
                            "cardName", textView.text.toString(),
                            "teamId", teamId
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }, 5000)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    fun setFireBaseCardActionEvent(cardName: String?, action: String?) {
        // Analytics failures are caught and printed so they never interrupt the UI.
        try {
            FirebaseHelper.getInstance(activity).logEvent(
                "team_compare_card_action",
                "cardName", cardName,
                "teamId", teamId,
                "actionType", action
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setLockView(bgView: View, overlayView: RawLockInsightCardOverlayBinding?) {
        // Only a signed-in user with isPro == 1 returns early; guests and all other users get the
        // blurred overlay.
        if (NorviRex.getApp().isGuestUser == false) {
            if (NorviRex.getApp().currentUser.isPro == 1)
                return
        }
        val blurDrawable = BlurDrawable(bgView, 30)
        // The blur is built from bgView, so the card behind shows through the overlay.
        overlayView?.root?.background = blurDrawable
        overlayView?.run {
            Utils.animateVisible(root)
        }
    }

}
