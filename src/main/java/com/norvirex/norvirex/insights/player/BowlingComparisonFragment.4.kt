package com.norvirex.norvirex.insights.player

import android.content.Intent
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
import com.norvirex.norvirex.databinding.FragmentBowlingComparisionBinding
import com.norvirex.norvirex.insights.FilterDialogFragmentKt
import com.norvirex.norvirex.model.BowlingComparison
import com.norvirex.norvirex.model.ExtraGraphModel
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.PlayerInsights

/**
 * Screen that compares two players' bowling. Its click handlers live in the companion object,
 * which can still read and write this class's private fields through the fragment passed in.
 */
class BowlingComparisonFragment : Fragment(), InsightsFilter, Tooltip.Callback {

    private var bowlingComparison: BowlingComparison? = null
    private var secondPlayerName: String? = null

    /**
     * Lateinit, so opening the bowling position filter before this is assigned throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var FILTER_BOWLING_POSITION: String
    private var selectedFilterBowlingPosition: Int? = null
    private var bowlingPositionFilterTypes: ArrayList<FilterModel>? = null
    private var typesOfWicketsFilterTypes: ArrayList<FilterModel>? = null
    private var shareText: String? = null
    /**
     * Whichever card or image the last share handler chose. It must be assigned before shareView()
     * runs.
     */
    internal lateinit var shareView: View
    private var isWagonWheelShare: Boolean = false
    private var shareContentType: String? = null
    /**
     * Lateinit like FILTER_BOWLING_POSITION; it is read when the extras filter dialog opens.
     */
    private lateinit var FILTER_EXTRAS: String
    private var selectedFilterExtras: Int? = null
    private var extrasAllPlayerA: ExtraGraphModel? = null
    private var extrasAllPlayerB: ExtraGraphModel? = null
    private var playerADetails: PlayerInsights? = null
    private var playerId: Int? = null
    private var isShareOrSave: Boolean? = false

    // Click handlers for the extras, bowling position and wagon wheel cards.
    companion object {

        /**
         * Every handler here expects bowlingComparison and the graph data below it to be loaded.
         * Each !! throws NullPointerException if any link in the chain is null.
         */
        fun onExtrasShareClick(
            fragment: BowlingComparisonFragment,
            binding: FragmentBowlingComparisionBinding,
            view: View
        ) {
            // Share state is reset and the share-only views are hidden before the target card is
            // chosen and shared.
            fragment.isShareOrSave = false
            fragment.setShareViewVisibility(false)
            fragment.shareView = binding.cardExtras
            fragment.shareText = fragment.bowlingComparison!!.extrasGraphData!!.graphConfig!!.helpText
            fragment.shareContentType =
                fragment.bowlingComparison!!.extrasGraphData!!.graphConfig!!.name
            fragment.addDeepLink()
            fragment.shareView()
        }

        fun onExtrasVideoClick(
            fragment: BowlingComparisonFragment,
            binding: FragmentBowlingComparisionBinding,
            view: View
        ) {
            if (!Utils.isEmptyString(fragment.bowlingComparison!!.statistics!!.graphConfig!!.helpVideo)) {
                val intent = Intent(fragment.activity, VideoYouTubePlayerActivity::class.java)
                intent.putExtra(
                    "extra_video_id",
                    fragment.bowlingComparison!!.statistics!!.graphConfig!!.helpVideo
                )
                // Zero makes the help video play from the start.
                intent.putExtra("video_seek_seconds", 0)
                fragment.startActivity(intent)
                fragment.insightsCardActionEvent(binding.tvExtras, "video")
            }
        }

        fun onExtrasFilterClick(
            fragment: BowlingComparisonFragment,
            binding: FragmentBowlingComparisionBinding,
            view: View
        ) {
            // This must leave typesOfWicketsFilterTypes non-null, because the cast below throws on
            // null.
            fragment.setTypeOfWicketFilterTypes()
            val dialog = FilterDialogFragmentKt.newInstance()
            dialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
            val bundle = Bundle()
            bundle.putString(
                "dialog_title",
                fragment.getString(R.string.extras)
            )
            bundle.putString("filterType", fragment.FILTER_EXTRAS)
            bundle.putParcelableArrayList("filter_data", fragment.typesOfWicketsFilterTypes as ArrayList<out Parcelable>)
            // A null selection throws here, so an extras filter index must be set before this
            // dialog can open.
            bundle.putInt("selectedFilter", fragment.selectedFilterExtras!!)
            dialog.arguments = bundle
            dialog.isCancelable = true
            // The dialog is shown on the child fragment manager, which ties it to this fragment
            // rather than to the activity.
            dialog.show(
                fragment.childFragmentManager,
                "fragment_alert"
            )
            fragment.insightsCardActionEvent(binding.tvExtras, "filter")
        }

        fun onPlayerAExtrasToggle(
            fragment: BowlingComparisonFragment,
            binding: FragmentBowlingComparisionBinding,
            view: View
        ) {
            // Tapping player A's name passes true for A only when that label has no paint flags,
            // so each tap flips A. Player B is always passed true.
            fragment.setExtrasData(
                fragment.extrasAllPlayerA,
                fragment.extrasAllPlayerB,
                binding.tvExtrasPlayerAName.paintFlags == 0,
                true
            )
        }

        fun onPlayerBExtrasToggle(
            fragment: BowlingComparisonFragment,
            binding: FragmentBowlingComparisionBinding,
            view: View
        ) {
            // This mirrors the player A toggle: B flips on its label's paint flags, and A is
            // always passed true.
            fragment.setExtrasData(
                fragment.extrasAllPlayerA,
                fragment.extrasAllPlayerB,
                true,
                binding.tvExtrasPlayerBName.paintFlags == 0
            )
        }


        fun onBowlingPositionInfoClick(
            fragment: BowlingComparisonFragment,
            binding: FragmentBowlingComparisionBinding,
            view: View
        ) {
            fragment.showToolTip(
                binding.ivInfoBowlingPosition,
                fragment.bowlingComparison!!.bowlingPositionGraphData!!.graphConfig!!.helpText, 0
            )
            fragment.insightsCardActionEvent(binding.tvBowlingPosition, "info")
        }

        fun onBowlingPositionShareClick(
            fragment: BowlingComparisonFragment,
            binding: FragmentBowlingComparisionBinding,
            view: View
        ) {
            fragment.isShareOrSave = false
            fragment.setShareViewVisibility(false)
            fragment.shareView = binding.cardBowlingPosition
            fragment.shareText = fragment.bowlingComparison!!.bowlingPositionGraphData!!.graphConfig!!.helpText
            fragment.shareContentType = fragment.bowlingComparison!!.bowlingPositionGraphData!!.graphConfig!!.name
            fragment.addDeepLink()
            fragment.shareView()
        }

        fun onBowlingPositionVideoClick(
            fragment: BowlingComparisonFragment,
            binding: FragmentBowlingComparisionBinding,
            view: View
        ) {
            if (!Utils.isEmptyString(fragment.bowlingComparison!!.statistics!!.graphConfig!!.helpVideo)) {
                val intent = Intent(fragment.activity, VideoYouTubePlayerActivity::class.java)
                intent.putExtra(
                    "extra_video_id",
                    fragment.bowlingComparison!!.statistics!!.graphConfig!!.helpVideo
                )
                intent.putExtra("video_seek_seconds", 0)
                fragment.startActivity(intent)
                fragment.insightsCardActionEvent(binding.tvBowlingPosition, "video")
            }
        }

        fun onPlayerABowlingPositionToggle(
            fragment: BowlingComparisonFragment,
            binding: FragmentBowlingComparisionBinding,
            view: View
        ) {
            // The tapped player flips on its name label's paint flags, and the other player is
            // always passed true.
            fragment.setBowlingPositionData(
                binding.tvBowlingPositionPlayerAName.paintFlags == 0,
                true
            )
        }

        fun onPlayerBBowlingPositionToggle(
            fragment: BowlingComparisonFragment,
            binding: FragmentBowlingComparisionBinding,
            view: View
        ) {
            fragment.setBowlingPositionData(
                true,
                binding.tvBowlingPositionPlayerBName.paintFlags == 0
            )
        }

        fun onBowlingPositionFilterClick(
            fragment: BowlingComparisonFragment,
            binding: FragmentBowlingComparisionBinding,
            view: View
        ) {
            // This must fill bowlingPositionFilterTypes before the non-null cast below.
            fragment.setBowlingPositionFilterTypes()
            val dialog = FilterDialogFragmentKt.newInstance()
            dialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
            val bundle = Bundle()
            bundle.putString(
                "dialog_title",
                fragment.getString(R.string.bowling_position)
            )
            bundle.putString("filterType", fragment.FILTER_BOWLING_POSITION)
            bundle.putParcelableArrayList(
                "filter_data",
                fragment.bowlingPositionFilterTypes as ArrayList<out Parcelable>
            )
            // This throws if no bowling position filter has been selected yet.
            bundle.putInt("selectedFilter", fragment.selectedFilterBowlingPosition!!)
            dialog.arguments = bundle
            dialog.isCancelable = true
            dialog.show(fragment.childFragmentManager, "fragment_alert")
            fragment.insightsCardActionEvent(binding.tvBowlingPosition, "filter")
        }

        fun onWagonWheelShareClick(
            fragment: BowlingComparisonFragment,
            binding: FragmentBowlingComparisionBinding,
            view: View
        ) {
            fragment.isShareOrSave = false
            // This flag is set here and in no other share handler shown.
            fragment.isWagonWheelShare = true
            fragment.setShareViewVisibility(false)
            // Only player A's ground image is captured, even though the share text names both
            // players.
            fragment.shareView = binding.rawWagonWheelPlayerA.ivGround
            fragment.shareText =
                fragment.getString(
                    R.string.share_bowling_wagon_wheel,
                    fragment.playerADetails!!.name + " and " + fragment.secondPlayerName
                )
            fragment.shareContentType = fragment.getString(R.string.title_wagon_wheel)
            fragment.addDeepLink()
            fragment.shareView()
        }

        fun onWagonWheelVideoClick(
            fragment: BowlingComparisonFragment,
            binding: FragmentBowlingComparisionBinding,
            view: View
        ) {
            if (!Utils.isEmptyString(fragment.bowlingComparison!!.statistics!!.graphConfig!!.helpVideo)) {
                val intent = Intent(fragment.activity, VideoYouTubePlayerActivity::class.java)
                intent.putExtra(
                    "extra_video_id",
                    fragment.bowlingComparison!!.statistics!!.graphConfig!!.helpVideo
                )
                intent.putExtra("video_seek_seconds", 0)
                fragment.startActivity(intent)
                fragment.insightsCardActionEvent(binding.tvWagonWheel, "video")
            }
        }

        fun onWagonWheelInfoClick(
            fragment: BowlingComparisonFragment,
            binding: FragmentBowlingComparisionBinding,
            view: View
        ) {

            // Guest users always get the tooltip about another player's playing style.
            if (NorviRex.getApp().isGuestUser) {
                fragment.showToolTip(
                    binding.ivInfoWagonWheel,
                    fragment.getString(
                        R.string.help_playing_style_other,
                        (fragment.activity as PlayerInsighsActivity).playerInsights.name,
                        (fragment.activity as PlayerInsighsActivity).playerInsights.name
                    ), 0
                )
            } else {
                val userId = NorviRex.getApp().currentUser.userId.toInt()
                // The self tooltip is shown only when playerId is set and equals the signed-in
                // user's id. A null playerId counts as another player.
                if (fragment.playerId == null || userId != fragment.playerId) {
                    fragment.showToolTip(
                        binding.ivInfoWagonWheel,
                        fragment.getString(
                            R.string.help_playing_style_other,
                            (fragment.activity as PlayerInsighsActivity).playerInsights.name,
                            (fragment.activity as PlayerInsighsActivity).playerInsights.name
                        ), 0
                    )
                } else {
                    fragment.showToolTip(
                        binding.ivInfoWagonWheel,
                        fragment.getString(R.string.help_playing_style_self), 0
                    )
                }
            }

            fragment.insightsCardActionEvent(binding.tvWagonWheel, "info")
        }


    }
}
