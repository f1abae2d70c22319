package com.norvirex.norvirex.insights.player

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.VideoYouTubePlayerActivity
import com.norvirex.norvirex.databinding.FragmentBattingComparisonBinding
import com.norvirex.norvirex.insights.FilterDialogFragmentKt
import com.norvirex.norvirex.model.BallWiseBoundaryMatchModel
import com.norvirex.norvirex.model.BattingComparison
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.PlayerInsights
import java.util.ArrayList

/**
 * Compares the batting insights of two players, shown in cards that have share, video, info and
 * filter actions.
 */
class BattingComparisonFragmentKt : Fragment(), InsightsFilter, Tooltip.Callback {
    private val FILTER_WAGON_WHEEL: String = "inning"
    private var battingComparison: BattingComparison? = null
    private var playerId: Int? = 0
    private var playerADetails: PlayerInsights? = null
    private var secondPlayerName: String? = null
    private var shareText: String? = null
    private var shareContentType: String? = null
    internal var shareView: View? = null
    private var ballWiseBoundaryMatchData: BallWiseBoundaryMatchModel? = null
    private var selectedFilterWagonInning = 0
    private var isWagonWheelShare = false
    private var battingPositionFilterTypes: ArrayList<FilterModel>? = null
    private var isShareOrSave: Boolean? = null


    /**
     * Click handlers get the fragment and its binding as parameters. Being in the companion, they
     * can read and write the fragment's private fields directly.
     */
    companion object {
        fun onOutBetweenPlayerANameClick(
            binding: FragmentBattingComparisonBinding,
            battingComparisonFragment: BattingComparisonFragmentKt,
            view: View,
        ) {
            // The label's paint flags double as the toggle state: exactly 0 means not underlined,
            // so this click underlines it and shows both series. Any other flag value, including
            // ones set elsewhere, takes the else branch.
            if (binding.tvOutBetweenBallsPlayerAName.paintFlags == 0) {
                battingComparisonFragment.setOutBetweenData(
                    binding.chartOutBetweenBalls,
                    binding.ivArrowOutBetweenBalls,
                    battingComparisonFragment.battingComparison!!.outBetweenBallsGraphData!!.data,
                    true,
                    true,
                    R.string.out_between_balls_marker
                )
                binding.tvOutBetweenBallsPlayerAName.paintFlags = Paint.UNDERLINE_TEXT_FLAG
            } else {
                // Hides player A's series and always keeps player B's shown, whatever B's label
                // currently shows.
                battingComparisonFragment.setOutBetweenData(
                    binding.chartOutBetweenBalls,
                    binding.ivArrowOutBetweenBalls,
                    battingComparisonFragment.battingComparison!!.outBetweenBallsGraphData!!.data,
                    false,
                    true,
                    R.string.out_between_balls_marker
                )
                binding.tvOutBetweenBallsPlayerAName.paintFlags = 0
            }
        }

        fun onOutBetweenPlayerBNameClick(
            binding: FragmentBattingComparisonBinding,
            battingComparisonFragment: BattingComparisonFragmentKt,
            view: View,
        ) {
            if (binding.tvOutBetweenBallsPlayerBName.paintFlags == 0) {
                battingComparisonFragment.setOutBetweenData(
                    binding.chartOutBetweenBalls,
                    binding.ivArrowOutBetweenBalls,
                    battingComparisonFragment.battingComparison!!.outBetweenBallsGraphData!!.data,
                    true,
                    true,
                    R.string.out_between_balls_marker
                )
                binding.tvOutBetweenBallsPlayerBName.paintFlags = Paint.UNDERLINE_TEXT_FLAG
            } else {
                // Hides player B's series and always keeps player A's shown, whatever A's label
                // currently shows.
                battingComparisonFragment.setOutBetweenData(
                    binding.chartOutBetweenBalls,
                    binding.ivArrowOutBetweenBalls,
                    battingComparisonFragment.battingComparison!!.outBetweenBallsGraphData!!.data,
                    true,
                    false,
                    R.string.out_between_balls_marker
                )
                binding.tvOutBetweenBallsPlayerBName.paintFlags = 0
            }
        }

        fun onWagonWheelShareClick(
            battingComparisonFragment: BattingComparisonFragmentKt,
            binding: FragmentBattingComparisonBinding,
            view: View,
        ) {
            battingComparisonFragment.isShareOrSave = false
            // Marks this share as a wagon wheel share. The batsmen-vs-bowling share never sets or
            // clears this flag.
            battingComparisonFragment.isWagonWheelShare = true
            battingComparisonFragment.setShareViewVisibility(false)
            // Only player A's wagon wheel ground view is shared, even though the text names both
            // players.
            battingComparisonFragment.shareView = binding.rawWagonWheelPlayerA.ivGround
            battingComparisonFragment.shareText = battingComparisonFragment.getString(
                R.string.share_batting_wagon_wheel,
                battingComparisonFragment.playerADetails!!.name + " and " + battingComparisonFragment.secondPlayerName
            )
            // Share text and view are assigned before addDeepLink() and shareView() run.
            battingComparisonFragment.addDeepLink()

            battingComparisonFragment.shareView()
        }

        fun onWagonWheelVideoClick(
            battingComparisonFragment: BattingComparisonFragmentKt,
            binding: FragmentBattingComparisonBinding,
            view: View,
        ) {
            // The video opens only when a help video id exists. Each !! throws if the comparison,
            // its statistics or its graph config is still null.
            if (!Utils.isEmptyString(battingComparisonFragment.battingComparison!!.statistics!!.graphConfig!!.helpVideo)) {
                val intent = Intent(battingComparisonFragment.activity, VideoYouTubePlayerActivity::class.java)
                intent.putExtra(
                    "extra_video_id",
                    battingComparisonFragment.battingComparison!!.statistics!!.graphConfig!!.helpVideo
                )
                intent.putExtra("video_seek_seconds", 0)
                battingComparisonFragment.startActivity(intent)
                // The analytics event is logged only when a video actually opens.
                battingComparisonFragment.insightsCardActionEvent(binding.tvWagonWheel, "video")
            }
        }

        fun onWagonWheelInfoClick(
            battingComparisonFragment: BattingComparisonFragmentKt,
            binding: FragmentBattingComparisonBinding,
            view: View,
        ) {
            // Guests always get the "other player" help text, because there is no current user id
            // to compare.
            if (NorviRex.getApp().isGuestUser) {
                battingComparisonFragment.showToolTip(
                    binding.ivInfoWagonWheel,
                    battingComparisonFragment.getString(
                        R.string.help_playing_style_other,
                        (battingComparisonFragment.activity as PlayerInsighsActivity).playerInsights.name,
                        (battingComparisonFragment.activity as PlayerInsighsActivity).playerInsights.name
                    ), 0
                )
            } else {
                // playerId is Int?, so a null id never matches and the "other" text is shown.
                if (NorviRex.getApp().currentUser.userId == battingComparisonFragment.playerId) {
                    battingComparisonFragment.showToolTip(
                        binding.ivInfoWagonWheel,
                        battingComparisonFragment.getString(R.string.help_playing_style_self),
                        0
                    )
                } else {
                    battingComparisonFragment.showToolTip(
                        binding.ivInfoWagonWheel,
                        battingComparisonFragment.getString(
                            R.string.help_playing_style_other,
                            (battingComparisonFragment.activity as PlayerInsighsActivity).playerInsights.name,
                            (battingComparisonFragment.activity as PlayerInsighsActivity).playerInsights.name
                        ), 0
                    )
                }
            }

            battingComparisonFragment.insightsCardActionEvent(binding.tvWagonWheel, "info")
        }

        fun onWagonWheelFilterClick(
            battingComparisonFragment: BattingComparisonFragmentKt,
            binding: FragmentBattingComparisonBinding,
            view: View,
        ) {
            // The filter options are rebuilt before each dialog opens, so the list passed below is
            // current.
            battingComparisonFragment.setBattingPositionFilterTypes()
            val filterDialog = FilterDialogFragmentKt.newInstance()
            filterDialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
            val args = Bundle().apply {
                putString(
                    "dialog_title",
                    battingComparisonFragment.getString(R.string.title_wagon_wheel)
                )
                putString(
                    "filterType",
                    battingComparisonFragment.FILTER_WAGON_WHEEL
                )
                putParcelableArrayList(
                    "filter_data",
                    battingComparisonFragment.battingPositionFilterTypes as ArrayList<out Parcelable>
                )
                // Preselects the inning filter chosen last time. It defaults to 0.
                putInt(
                    "selectedFilter",
                    battingComparisonFragment.selectedFilterWagonInning
                )
            }
            filterDialog.arguments = args
            filterDialog.isCancelable = true
            // Shown on the child fragment manager, so the dialog is tied to this fragment rather
            // than the activity.
            filterDialog.show(
                battingComparisonFragment.childFragmentManager,
                "fragment_alert"
            )
            battingComparisonFragment.insightsCardActionEvent(binding.tvWagonWheel, "filter")
        }

        fun onBatsmenVsBowlingInfoClick(
            battingComparisonFragment: BattingComparisonFragmentKt,
            binding: FragmentBattingComparisonBinding,
            view: View,
        ) {
            // A missing graph config or help text shows an empty tooltip instead of throwing.
            battingComparisonFragment.showToolTip(
                binding.ivInfoBatsmenVsBowling,
                battingComparisonFragment.ballWiseBoundaryMatchData?.graphConfig?.helpText
                    ?: "", 0
            )
            battingComparisonFragment.insightsCardActionEvent(
                binding.tvBatsmenVsBowlingTitle,
                "info"
            )
        }

        fun onBatsmenVsBowlingShareClick(
            battingComparisonFragment: BattingComparisonFragmentKt,
            binding: FragmentBattingComparisonBinding,
            view: View,
        ) {
            battingComparisonFragment.isShareOrSave = false
            battingComparisonFragment.setShareViewVisibility(false)
            battingComparisonFragment.shareView = binding.cardBatsmenVsBowling
            // Unlike the wagon wheel share, the text here comes straight from the graph config and
            // may be null.
            battingComparisonFragment.shareText =
                battingComparisonFragment.ballWiseBoundaryMatchData?.graphConfig?.helpText
            // Only this share sets the content type. The wagon wheel share leaves whatever value
            // was stored before.
            battingComparisonFragment.shareContentType =
                battingComparisonFragment.ballWiseBoundaryMatchData?.graphConfig?.name
            battingComparisonFragment.addDeepLink()
            battingComparisonFragment.shareView()
        }

        fun onBatsmenVsBowlingVideoClick(
            battingComparisonFragment: BattingComparisonFragmentKt,
            binding: FragmentBattingComparisonBinding,
            view: View,
        ) {
            // The video id is read from the comparison's statistics graph config, the same source
            // the wagon wheel card uses, not from ballWiseBoundaryMatchData.
            if (!Utils.isEmptyString(battingComparisonFragment.battingComparison!!.statistics!!.graphConfig!!.helpVideo)) {
                val intent = Intent(battingComparisonFragment.activity, VideoYouTubePlayerActivity::class.java)
                intent.putExtra(
                    "extra_video_id",
                    battingComparisonFragment.battingComparison!!.statistics!!.graphConfig!!.helpVideo
                )
                intent.putExtra("video_seek_seconds", 0)
                battingComparisonFragment.startActivity(intent)
                battingComparisonFragment.insightsCardActionEvent(
                    binding.tvBatsmenVsBowlingTitle,
                    "video"
                )
            }
        }
    }
}
