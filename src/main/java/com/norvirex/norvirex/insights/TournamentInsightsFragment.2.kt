package com.norvirex.norvirex.insights

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.VideoYouTubePlayerActivity
import com.norvirex.norvirex.databinding.FragmentTournamentInsigtsBinding
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.PerformanceAgainstBowlingTypeModel
import com.norvirex.norvirex.model.TournamentInsights

/**
 * Shows the tournament insight cards. Tooltip callbacks and filter results arrive through
 * Tooltip.Callback and InsightsFilter.
 */
class TournamentInsightsFragmentKt : Fragment(), Tooltip.Callback, InsightsFilter {

    private val FILTER_TYPE_OF_WICKETS: String
    var tournamentInsights: TournamentInsights? = null
    var isUserPro: Boolean = false
    private var shareView: View? = null
    private var shareContentType: String? = null
    private var shareText: String? = null

    private var typeOfRunsFilterTypes: ArrayList<FilterModel>? = null
    private var selectedFilterTypesOfWickets: Int? = null

    private var performanceAgainstBowlingTypeModel: PerformanceAgainstBowlingTypeModel? = null

    // Click handlers for the insight cards (info, share, video and filter actions)
    companion object {
        
        private fun onHighlightsInfoClick(
            fragment: TournamentInsightsFragmentKt,
            binding: FragmentTournamentInsigtsBinding,
            view: View
        ) {
            // Each !! throws a NullPointerException if the insights, the highlights card or its
            // graphConfig is still null, so this handler assumes the data has loaded. The
            // analytics call below uses safe calls and logs a null name instead.
            fragment.showToolTip(
                binding.ivInfoHighlights,
                fragment.tournamentInsights!!.highlights!!.graphConfig!!.helpText,
                0
            )
            fragment.setFireBaseCardActionEvent(
                fragment.tournamentInsights?.highlights?.graphConfig?.name,
                "info"
            )
        }

        private fun onHighlightsShareClick(
            fragment: TournamentInsightsFragmentKt,
            binding: FragmentTournamentInsigtsBinding,
            view: View
        ) {
            // Non-pro users get the upgrade sheet and return here, so the share view and share
            // fields are left unchanged.
            if (!fragment.isUserPro) {
                fragment.openBottomSheetForBecomePro()
                return
            }
            // Keep the share text and content type assignments ahead of addDeepLink() and
            // shareView(), which are called after them for this card.
            fragment.setShareViewVisibility(false)
            fragment.setShareView(binding.cardHighlights)
            fragment.shareText = fragment.tournamentInsights!!.highlights!!.graphConfig!!.shareText
            fragment.shareContentType =
                fragment.tournamentInsights!!.highlights!!.graphConfig!!.name
            fragment.addDeepLink()
            fragment.shareView()
        }
        
        private fun onScoreOnGroundVideoClick(
            fragment: TournamentInsightsFragmentKt,
            view: View
        ) {
            // The video player opens only when helpVideo is non-empty. Otherwise the tap does
            // nothing and no video event is logged.
            if (!Utils.isEmptyString(fragment.tournamentInsights!!.scoreOnGround!!.graphConfig!!.helpVideo)) {
                val intent = Intent(fragment.activity, VideoYouTubePlayerActivity::class.java)
                intent.putExtra(
                    "extra_video_id",
                    fragment.tournamentInsights!!.scoreOnGround!!.graphConfig!!.helpVideo
                )
                // Playback always starts at the beginning of the help video.
                intent.putExtra("video_seek_seconds", 0)
                fragment.startActivity(intent)

                fragment.setFireBaseCardActionEvent(
                    fragment.tournamentInsights?.highlights?.graphConfig?.name,
                    "video"
                )
            }
        }

        
        private fun onTypesOfWicketsInfoClick(
            fragment: TournamentInsightsFragmentKt,
            binding: FragmentTournamentInsigtsBinding,
            view: View
        ) {
            fragment.showToolTip(
                binding.ivInfoTypeOfWickets,
                fragment.tournamentInsights!!.typesOfWickets!!.graphConfig!!.helpText,
                0
            )
            fragment.setFireBaseCardActionEvent(
                fragment.tournamentInsights?.typesOfWickets?.graphConfig?.name,
                "info"
            )
        }

        private fun onTypesOfWicketsShareClick(
            fragment: TournamentInsightsFragmentKt,
            binding: FragmentTournamentInsigtsBinding,
            view: View
        ) {
            if (!fragment.isUserPro) {
                fragment.openBottomSheetForBecomePro()
                return
            }
            fragment.setShareViewVisibility(false)
            fragment.setShareView(binding.cardTypeOfWickets)
            fragment.shareText =
                fragment.tournamentInsights!!.typesOfWickets!!.graphConfig!!.shareText
            fragment.shareContentType =
                fragment.tournamentInsights!!.typesOfWickets!!.graphConfig!!.name
            fragment.addDeepLink()
            fragment.shareView()
        }
        
        private fun onTypesOfWicketsVideoClick(
            fragment: TournamentInsightsFragmentKt,
            view: View
        ) {
            if (!Utils.isEmptyString(fragment.tournamentInsights!!.scoreOnGround!!.graphConfig!!.helpVideo)) {
                val intent = Intent(fragment.activity, VideoYouTubePlayerActivity::class.java)
                intent.putExtra(
                    "extra_video_id",
                    fragment.tournamentInsights!!.scoreOnGround!!.graphConfig!!.helpVideo
                )
                intent.putExtra("video_seek_seconds", 0)
                fragment.startActivity(intent)

                fragment.setFireBaseCardActionEvent(
                    fragment.tournamentInsights?.typesOfWickets?.graphConfig?.name,
                    "video"
                )
            }
        }

        
        private fun onPaceVsSpinInfoClick(
            fragment: TournamentInsightsFragmentKt,
            binding: FragmentTournamentInsigtsBinding,
            view: View
        ) {
            // Unlike the other cards, this one uses safe calls and falls back to an empty string,
            // so a missing model shows an empty tooltip rather than throwing.
            fragment.showToolTip(
                binding.ivInfoTypeOfWicketsPaceVsSpin,
                fragment.performanceAgainstBowlingTypeModel?.graphConfig?.helpText ?: "",
                0
            )

            fragment.setFireBaseCardActionEvent(
                fragment.performanceAgainstBowlingTypeModel?.graphConfig?.name,
                "info"
            )
        }

        private fun onPaceVsSpinShareClick(
            fragment: TournamentInsightsFragmentKt,
            binding: FragmentTournamentInsigtsBinding,
            view: View
        ) {
            if (!fragment.isUserPro) {
                fragment.openBottomSheetForBecomePro()
                return
            }
            fragment.setShareViewVisibility(false)
            fragment.setShareView(binding.cardTypeOfWicketsPaceVsSpin)
            fragment.shareText = fragment.performanceAgainstBowlingTypeModel?.graphConfig?.shareText
            fragment.shareContentType = fragment.performanceAgainstBowlingTypeModel?.graphConfig?.name
            fragment.addDeepLink()
            fragment.shareView()
        }

        
        private fun onPaceVsSpinVideoClick(
            fragment: TournamentInsightsFragmentKt,
            view: View
        ) {
            if (!Utils.isEmptyString(fragment.tournamentInsights!!.scoreOnGround!!.graphConfig!!.helpVideo)) {
                val intent = Intent(fragment.activity, VideoYouTubePlayerActivity::class.java)
                intent.putExtra(
                    "extra_video_id",
                    fragment.tournamentInsights!!.scoreOnGround!!.graphConfig!!.helpVideo
                )
                intent.putExtra("video_seek_seconds", 0)
                fragment.startActivity(intent)

                fragment.setFireBaseCardActionEvent(
                    fragment.tournamentInsights?.typesOfWickets?.graphConfig?.name,
                    "video"
                )
            }
        }

        
        private fun onTypesOfWicketsFilterClick(
            fragment: TournamentInsightsFragmentKt,
            view: View
        ) {
            // Filtering is pro-only. Non-pro users see the upgrade sheet and the dialog is never
            // created.
            if (!fragment.isUserPro) {
                fragment.openBottomSheetForBecomePro()
                return
            }
            // The filter options are rebuilt before being packed into the bundle, so the dialog
            // receives the current list.
            fragment.setTypeOfRunsFilterTypes()

            // Create and show the dialog.
            val newFragment = FilterDialogFragmentKt.newInstance()
            // Theme 0 keeps the default dialog theme while dropping the title bar.
            newFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
            val bundle = Bundle()
            bundle.putString("dialog_title", fragment.getString(R.string.type_of_wicket));
            bundle.putString("filterType", fragment.FILTER_TYPE_OF_WICKETS);
            bundle.putParcelableArrayList("filter_data", fragment.typeOfRunsFilterTypes);
            // The !! throws if no wicket filter has been selected yet, so
            // selectedFilterTypesOfWickets must hold a value before this dialog is opened.
            bundle.putInt("selectedFilter", fragment.selectedFilterTypesOfWickets!!)
            bundle.putString(
                "filterExtraNote",
                fragment.getString(R.string.info_msg_for_lhb_rhb)
            )
            newFragment.arguments = bundle
            // The dialog can be dismissed with back or an outside tap without choosing a filter.
            newFragment.isCancelable = true
            // Showing it on childFragmentManager ties the dialog to this fragment's lifecycle
            // rather than the activity's.
            newFragment.show(fragment.childFragmentManager, "fragment_alert")

            fragment.setFireBaseCardActionEvent(
                fragment.tournamentInsights?.typesOfWickets?.graphConfig?.name,
                "filter"
            )
        }
        
        private fun onLastMatchesInfoClick(
            fragment: TournamentInsightsFragmentKt,
            binding: FragmentTournamentInsigtsBinding,
            view: View
        ) {
            fragment.showToolTip(
                binding.ivInfoLastMatches,
                fragment.tournamentInsights!!.lastMatches!!.graphConfig!!.helpText,
                0
            )
            fragment.setFireBaseCardActionEvent(
                fragment.tournamentInsights?.lastMatches?.graphConfig?.name,
                "info"
            )
        }
    }
}
