package com.norvirex.norvirex.insights.player

import android.content.Intent
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.VideoYouTubePlayerActivity
import com.norvirex.norvirex.databinding.FragmentBattingInsightsBinding
import com.norvirex.norvirex.model.BattingInsightsModel

class BattingInsightsFragment : Fragment(), Tooltip.Callback, View.OnClickListener {
    var binding: FragmentBattingInsightsBinding? = null
    /**
     * Each filter value may hold several ids separated by commas, which setFilters detects by
     * splitting on ",".
     */
    private var ballType: String? = null
    private var matchInning: String? = null
    private var overs: String? = null
    private var teamId: String? = null

    internal var shareView: View? = null
    private var isShareOrSave: Boolean? = null
    private var shareContentType: String? = null
    private var shareText: String? = null
    private var currentFormData: BattingInsightsModel? = null
    private var playingStyleData: BattingInsightsModel? = null


    fun setFilters() {
        // Casting activity throws if the fragment is detached or hosted by another activity type.
        val ballTypeAdapter =
            (activity as PlayerInsighsActivity).ballTypes?.map { it.name.lowercase().replaceFirstChar { char -> char.uppercase() } }
                ?.toMutableList()
        ballTypeAdapter?.add(0, getString(R.string.all_ball_types))
        // Index 0 selects the leading "all" entry, -1 leaves nothing selected when several values are set
        val ballTypeIndex =
            if (ballType.isNullOrBlank()) {
                0
            } else if (ballType!!.split(",").size > 1) {
                -1
            } else {
                ((activity as PlayerInsighsActivity).ballTypes?.indexOfFirst { it.id == ballType } ?: -1) + 1
            }
        // If the view is not bound, setFilters returns here and the ball type list built above
        // goes unused.
        with(binding ?: return) {
            setSpinnerAdapter(spinnerWagonBallType, ballTypeAdapter, ballTypeIndex)

            // Match types get no leading "all" entry, so there is no +1 offset here. Blank,
            // multiple or unknown ids all give -1, and the "?: 0" below only applies when
            // matchTypes is null.
            val matchInningIndex =
                if (matchInning.isNullOrBlank() || matchInning!!.split(",").size > 1) {
                    -1
                } else {
                    (activity as PlayerInsighsActivity).matchTypes?.indexOfFirst { it.id == matchInning }
                        ?.plus(0)
                }
            val matchInningAdapter = (activity as PlayerInsighsActivity).matchTypes?.map { it.name }
                ?.toMutableList()
            setSpinnerAdapter(spinnerWagonMatchType, matchInningAdapter, matchInningIndex ?: 0)
            setSpinnerAdapter(
                spinnerBattingPositionMatchType,
                matchInningAdapter,
                matchInningIndex ?: 0
            )

            setSpinnerAdapter(
                spinnerPerformanceByMatchInningMatchType,
                matchInningAdapter,
                matchInningIndex ?: 0
            )

            // A single id maps to its position plus one because of the "all" entry added at index
            // 0. An unknown id gives -1 + 1 = 0, which falls back to "all". An id at position 2
            // selects spinner index 3.
            val overIndex =
                if (overs.isNullOrBlank()) {
                    0
                } else if (overs!!.split(",").size > 1) {
                    -1
                } else {
                    ((activity as PlayerInsighsActivity).overs?.indexOfFirst { it.id == overs }
                        ?.plus(1))
                }
            val oversAdapter =
                (activity as PlayerInsighsActivity).overs?.map { it.name }?.toMutableList()
            oversAdapter?.add(0, getString(R.string.all_over))
            setSpinnerAdapter(spinnerWagonOvers, oversAdapter, overIndex ?: 0)

            setSpinnerAdapter(spinnerBattingPositionOvers, oversAdapter, overIndex ?: 0)

            setSpinnerAdapter(spinnerPerformanceByMatchInningOvers, oversAdapter, overIndex ?: 0)

            val teamIndex =
                if (teamId.isNullOrBlank()) {
                    0
                } else if (teamId!!.split(",").size > 1) {
                    -1
                } else {
                    var teamIndex = -1
                    // Returning to the breaking label ends the loop at the first matching team.
                    // With no match, teamIndex stays -1 and the +1 below turns it into 0, the "all
                    // teams" entry.
                    run breaking@{
                        (activity as PlayerInsighsActivity).teams?.forEachIndexed { index, model ->
                            if (model.id == teamId) {
                                teamIndex = index
                                return@breaking
                            }
                        }
                    }
                    teamIndex + 1
                }
            val team = (activity as PlayerInsighsActivity).teams?.map { it.name }?.toMutableList()
            team?.add(0, getString(R.string.all_teams))
            setSpinnerAdapter(spinnerTopFivePartnerShipTeams, team, teamIndex)
        }
    }

    private fun bindWidgetEventHandlerOnShareClick(fragment: BattingInsightsFragment, view: View) {
        // False marks a share and true (in the save handler) marks a save; both go through
        // shareView().
        fragment.isShareOrSave = false
        fragment.shareView()
    }

    private fun bindWidgetEventHandlerOnSaveClick(fragment: BattingInsightsFragment, view: View) {
        fragment.isShareOrSave = true
        fragment.shareView()
    }

    private fun bindWidgetEventHandlerOnCurrentFormShareClick(
        viewBinding: FragmentBattingInsightsBinding,
        fragment: BattingInsightsFragment,
        view: View
    ) {
        // While the lock overlay covers the card, share opens the upgrade sheet instead of
        // sharing.
        if (viewBinding.viewCurrentFormLock.root.isVisible) {
            fragment.openBottomSheetForBecomePro()
        } else {
            fragment.isShareOrSave = false
            fragment.setShareViewVisibility(isShow = false)
            fragment.shareView = viewBinding.cardCurrentForm
            fragment.shareText = fragment.currentFormData?.graphConfig?.shareText
            fragment.shareContentType = fragment.currentFormData?.graphConfig?.name
            fragment.addDeepLink()
            fragment.shareView()
        }
    }

    private fun bindWidgetEventHandlerOnCurrentFormInfoClick(
        fragment: BattingInsightsFragment,
        viewBinding: FragmentBattingInsightsBinding,
        view: View
    ) {
        fragment.showToolTip(
            viewBinding.ivInfoCurrentForm,
            fragment.currentFormData?.graphConfig?.helpText,
            0L
        )
        // The info event is logged even when the help text is null.
        fragment.insightsCardActionEvent(viewBinding.tvCurrentForm, "info")
    }

    private fun bindWidgetEventHandlerOnCurrentFormVideoClick(
        fragment: BattingInsightsFragment,
        viewBinding: FragmentBattingInsightsBinding,
        view: View
    ) {
        // A blank help video opens nothing and logs no video event.
        if (!Utils.isEmptyString(fragment.currentFormData?.graphConfig?.helpVideo)) {
            val intent = Intent(fragment.activity, VideoYouTubePlayerActivity::class.java)
            intent.putExtra(
                "extra_video_id",
                fragment.currentFormData?.graphConfig?.helpVideo
            )
            intent.putExtra("video_seek_seconds", 0)
            fragment.startActivity(intent)
            fragment.insightsCardActionEvent(viewBinding.tvCurrentForm, "video")
        }
    }

    private fun bindWidgetEventHandlerOnPlayingStyleShareClick(
        viewBinding: FragmentBattingInsightsBinding,
        fragment: BattingInsightsFragment,
        view: View
    ) {
        // This is the same lock check as for the current-form card, applied to the playing-style
        // card.
        if (viewBinding.viewPlayingStyleLock.root.isVisible) {
            fragment.openBottomSheetForBecomePro()
        } else {
            fragment.isShareOrSave = false
            fragment.setShareViewVisibility(isShow = false)
            fragment.shareView = viewBinding.cardPlayingStyle
            fragment.shareText = fragment.playingStyleData?.graphConfig?.shareText
            fragment.shareContentType = fragment.playingStyleData?.graphConfig?.name
            fragment.addDeepLink()
            fragment.shareView()
        }
    }

    private fun bindWidgetEventHandlerOnPlayingStyleInfoClick(
        fragment: BattingInsightsFragment,
        viewBinding: FragmentBattingInsightsBinding,
        view: View
    ) {
        fragment.showToolTip(
            viewBinding.ivInfoPlayingStyle,
            fragment.playingStyleData?.graphConfig?.helpText,
            0L
        )
        fragment.insightsCardActionEvent(viewBinding.tvPlayingStyle, "info")
    }

    private fun bindWidgetEventHandlerOnPlayingStyleVideoClick(
        fragment: BattingInsightsFragment,
        viewBinding: FragmentBattingInsightsBinding,
        view: View
    ) {
        // A blank help video opens nothing and logs no video event.
        if (!Utils.isEmptyString(fragment.playingStyleData?.graphConfig?.helpVideo)) {
            val intent = Intent(fragment.activity, VideoYouTubePlayerActivity::class.java)
            intent.putExtra(
                "extra_video_id",
                fragment.playingStyleData?.graphConfig?.helpVideo
            )
            intent.putExtra("video_seek_seconds", 0)
            fragment.startActivity(intent)
            fragment.insightsCardActionEvent(viewBinding.tvPlayingStyle, "video")
        }
    }

}
