package com.norvirex.norvirex.insights.player

import android.content.Intent
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.AnalysisFilterPlayer
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.VideoYouTubePlayerActivity
import com.norvirex.norvirex.databinding.FragmentBowlingInsightsBinding
import com.norvirex.norvirex.model.BowlingInsightsModel
import com.norvirex.norvirex.model.GraphConfig
import com.norvirex.norvirex.model.YearByYearStatsModel

/**
 * Bowling insights screen for a player. It receives filter changes from the host and handles
 * tooltip and click callbacks for its cards.
 */
class BowlingInsightsFragment : Fragment(), InsightsFilter, AnalysisFilterPlayer,
    Tooltip.Callback, View.OnClickListener {

    private var binding: FragmentBowlingInsightsBinding? = null
    /**
     * initialize variable for insights
     * */
    private var overs: String? = null
    private var matchInning:String?= null
    // Store overAllStatsData, wagonWheelData,yearByYearData,shotAnalysisData, performanceByMatchInnings value for sharing
    private var overAllStatsData: BowlingInsightsModel? = null
    private var wagonWheelData: BowlingInsightsModel? = null
    private var shotAnalysisData: BowlingInsightsModel? = null
    private var yearByYearStatsModel: YearByYearStatsModel? = null
    internal var shareView: View? = null
    private var shareText: String? = null
    private var shareContentType: String? = null
    private var isShareOrSave: Boolean? = false
    private var performanceByMatchInningsGraphConfig: GraphConfig? = null

    /**
     *  Bind click and check listeners of the insights cards
     * */
    private fun bindWidgetViewController() = with(binding!!) {
        ivShare.setOnClickListener {
            // A visible lock overlay means the card is locked. Tapping share then opens the pro
            // upsell and shares nothing.
            if (viewStatsLock.root.visibility == View.VISIBLE) {
                openBottomSheetForBecomePro()
            } else {
                // shareView() takes no arguments, so the card and text it works on are stored in
                // fields just before it is called. Keep these assignments ahead of addDeepLink()
                // and shareView().
                isShareOrSave=false

                setShareViewVisibility(isShow = false)
                    shareView = cardStats
                shareText = overAllStatsData?.graphConfig?.shareText
                addDeepLink()
                shareView()
            }
        }

        radioGroupBowlingPosition.setOnCheckedChangeListener { _, _ ->
          filterBowlingPosition()
        }
        ivShareWagonWheel.setOnClickListener {
            if (viewWagonWheelLock.root.visibility == View.VISIBLE) {
                openBottomSheetForBecomePro()
            } else {
                isShareOrSave=false
                setShareViewVisibility(isShow = false)
                    shareView = rawWagonWheel.ivGround
                shareText = wagonWheelData?.graphConfig?.shareText
                addDeepLink()
                shareView()
            }
        }
        ivInfoWagonWheel.setOnClickListener {
            showToolTip(ivInfoWagonWheel, wagonWheelData?.graphConfig?.helpText, 0)
            insightsCardActionEvent(tvWagonWheel, "info")
        }
        ivVideoWagonWheel.setOnClickListener {
            // The video screen opens only when the card has a help video id, and it starts from
            // second 0. With no id the tap does nothing and no event is logged.
            if (!Utils.isEmptyString(wagonWheelData?.graphConfig?.helpVideo)) {
                startActivity(
                    Intent(
                        activity,
                        VideoYouTubePlayerActivity::class.java
                    ).apply {
                        putExtra(
                            "extra_video_id",
                            wagonWheelData?.graphConfig?.helpVideo
                        )
                        putExtra("video_seek_seconds", 0)
                    })
                insightsCardActionEvent(tvWagonWheel, "video")
            }
        }

        ivShareStatsYearByYear.setOnClickListener {
            if (viewStatsYearByYearLock.root.visibility == View.VISIBLE){
                openBottomSheetForBecomePro()
            } else {
                isShareOrSave=false
                setShareViewVisibility(isShow = false)
                shareView = cardStatsYearByYear
                shareText = yearByYearStatsModel?.graphConfig?.shareText
                shareContentType = yearByYearStatsModel?.graphConfig?.name
                addDeepLink()
                shareView()
            }
        }

        ivInfoStatsYearByYear.setOnClickListener {
            // Unlike the wagon wheel and shot analysis tooltips, a missing help text is replaced
            // with an empty string here.
            showToolTip(ivInfoStatsYearByYear, yearByYearStatsModel?.graphConfig?.helpText ?: "", 0)
            insightsCardActionEvent(tvStatsYearByYear,"info")
        }

        ivPerformanceByMatchInningShare.setOnClickListener {
            if (viewPerformanceByMatchInningLock.root.visibility == View.VISIBLE){
                openBottomSheetForBecomePro()
            } else {
                isShareOrSave=false
                setShareViewVisibility(isShow = false)
                shareView = cardPerformanceByMatchInning
                shareText = performanceByMatchInningsGraphConfig?.shareText
                shareContentType = performanceByMatchInningsGraphConfig?.name
                addDeepLink()
                shareView()
            }
        }
        ivInfoPerformanceByMatchInning.setOnClickListener {
            showToolTip(ivInfoPerformanceByMatchInning, performanceByMatchInningsGraphConfig?.helpText ?: "", 0)
            insightsCardActionEvent(tvPerformanceByMatchInning, "info")
        }
        ivPerformanceByMatchInningVideo.setOnClickListener {
            if (!Utils.isEmptyString(performanceByMatchInningsGraphConfig?.helpVideo)) {
                startActivity(
                    Intent(
                        activity,
                        VideoYouTubePlayerActivity::class.java
                    ).apply {
                        putExtra(
                            "extra_video_id",
                            performanceByMatchInningsGraphConfig?.helpVideo
                        )
                        putExtra("video_seek_seconds", 0)
                    })
                insightsCardActionEvent(tvPerformanceByMatchInning, "video")
            }
        }
        ivSwitchViewStatsYearByYear.setOnClickListener {
            // Toggles between the year-by-year table and the graph. The icon is set to show the
            // mode a further tap switches to.
            if (hsvStatsYearByYear.visibility == View.VISIBLE) {
                lnrStatsYearByYearGraph.visibility = View.VISIBLE
                hsvStatsYearByYear.visibility = View.GONE
                animationViewStatsYearByYear.visibility = View.GONE
                ivSwitchViewStatsYearByYear.setImageResource(R.drawable.ic_list_view)
            } else {
                lnrStatsYearByYearGraph.visibility = View.GONE
                hsvStatsYearByYear.visibility = View.VISIBLE
                animationViewStatsYearByYear.visibility = View.VISIBLE
                ivSwitchViewStatsYearByYear.setImageResource(R.drawable.ic_insights_gray)
            }
        }

        ivInfoShotAnalysis.setOnClickListener {
            showToolTip(ivInfoShotAnalysis, shotAnalysisData?.graphConfig?.helpText, 0)
            insightsCardActionEvent(tvShotAnalysis, "info")
        }
        ivVideoShotAnalysis.setOnClickListener {
        if (!Utils.isEmptyString(shotAnalysisData?.graphConfig?.helpVideo)) {
            startActivity(
                Intent(
                    activity,
                    VideoYouTubePlayerActivity::class.java
                ).apply {
                    putExtra(
                        "extra_video_id",
                        shotAnalysisData?.graphConfig?.helpVideo
                    )
                        putExtra("video_seek_seconds", 0)
                    })
                insightsCardActionEvent(tvShotAnalysis, "video")
            }
        }

        ivShareShotAnalysis.setOnClickListener {
            if (viewShotAnalysisLock.root.visibility == View.VISIBLE){
                openBottomSheetForBecomePro()
            } else {
                isShareOrSave=false
                setShareViewVisibility(isShow = false)
                shareView = cardShotAnalysis
                shareText = shotAnalysisData?.graphConfig?.shareText
                shareContentType = shotAnalysisData?.graphConfig?.name
                addDeepLink()
                shareView()
            }
        }
        // Reads the checked id from the group. Any other id leaves the shot chart unchanged.
        radioGroupShotAnalysis.setOnCheckedChangeListener { radioGroup, _ ->
            when (radioGroup.checkedRadioButtonId) {
                R.id.radioShotAnalysisRuns -> setShotsData(shotAnalysisData?.shotRunsGraphData)
                R.id.radioShotAnalysisOuts -> setShotsData(shotAnalysisData?.shotOutsGraphData)
            }
        }

        tvShowMore.setOnClickListener {
            // The expand/collapse state is read from the button's own text. Changing the text
            // anywhere else, or making the two strings equal, breaks the toggle.
            if (tvShowMore.text == getString(R.string.show_more)) {
                tvShowMore.text = getString(R.string.show_less)
                Utils.expand(rvShotAnalysisMore)
            } else {
                tvShowMore.text = getString(R.string.show_more)
                Utils.collapse(rvShotAnalysisMore)
                // After collapsing, scroll back to the shot analysis card.
                scrollView(cardShotAnalysis, 700)
            }
        }

    }

    override fun onBowlingPositionFilterApplied() {
        // This callback can arrive while binding is null, and then nothing is done.
        if(binding!=null)
            with(binding!!){
                // Data is refetched only while the bowling position section is shown. A hidden
                // section ignores the filter change.
                if(layBowlingPositionData.isVisible) {
                    // These locals shadow the fields of the same name, so the fields must be read
                    // through this@BowlingInsightsFragment.
                    var matchInning: String? = null
                    var overs: String? = null
                    matchInning =
                        if (spinnerBowlingPositionMatchType.selectedItemPosition < 0)
                            this@BowlingInsightsFragment.matchInning
                        else (activity as PlayerInsighsActivity).matchTypes[spinnerBowlingPositionMatchType.selectedItemPosition]?.id

                    overs =
                        if (spinnerBowlingPositionOvers.selectedItemPosition < 0)
                            this@BowlingInsightsFragment.overs
                        else if (spinnerBowlingPositionOvers.selectedItemPosition == 0) {
                            null
                        } else {
                            (activity as PlayerInsighsActivity).overs[spinnerBowlingPositionOvers.selectedItemPosition - 1]?.id
                        }


                    getBowlingPositionData(matchInning, overs)
                }
            }
    }

}
