package com.norvirex.norvirex.insights

import android.content.Intent
import android.view.View
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.VideoYouTubePlayerActivity
import com.norvirex.norvirex.databinding.FragmentMatchBattingInsightsBinding
import com.norvirex.norvirex.model.BestBatsmanInInningModel
import com.norvirex.norvirex.model.BestPartnershipModel
import com.norvirex.norvirex.model.GameChangingOversModel
import com.norvirex.norvirex.model.HighestRunInOverModel
import com.norvirex.norvirex.model.MaidenOverInInningModel
import com.norvirex.norvirex.model.PhasesOfPlayModel
import com.norvirex.norvirex.model.RunComparisionModel
import com.norvirex.norvirex.model.TopThreeBatsman

/**
 * Batting insight cards for a past match. One click handler serves the filter, info, share and
 * video icons of every card. Filter results arrive through InsightsFilter, and tooltip dismissals
 * are logged through Tooltip.Callback.
 */
class MatchBattingInsightFragment : Fragment(), View.OnClickListener, InsightsFilter,
    NestedScrollView.OnScrollChangeListener, Tooltip.Callback {

    /**
     * Each card's data is null until it is loaded. The info branches check the field before
     * calling the matching getter.
     */
    private var runComparisionModel: RunComparisionModel? = null
    private var highestRunInOverModel: HighestRunInOverModel? = null
    private var gameChangingOversModel: GameChangingOversModel? = null
    private var phasesOfPlayModel: PhasesOfPlayModel? = null
    private var faceOffPlayersData: TopThreeBatsman? = null
    private var maidenOverInInningModel: MaidenOverInInningModel? = null
    private var bestBatsmanInInningModel: BestBatsmanInInningModel? = null
    private var bestPartnershipModel: BestPartnershipModel? = null
    /**
     * Filter type codes shared with InsightFilterFragment and onFilterChange. The other cards pass
     * their codes "0", "1", "3" and "5" as literals.
     */
    private val FILTER_FACE_OFF = "4a"
    private val FILTER_PHASE_OF_PLAY = "4b"
    private val FILTER_GAME_CHANGING_OVER = "2"
    private val FILTER_TOP_BATTERS = "6"

    /**
     * The last filter position picked for each card; they start as null. onClick unwraps the
     * matching value with !!, so each one must be assigned before its filter icon can be tapped.
     */
    private var selectedPosRunComparison: Int? = null
    private var selectedPosHighestRunOver: Int? = null
    private var selectedPosGameChangingOver: Int? = null
    private var selectedPosPhaseOfPlay: Int? = null
    private var selectedPosFaceOff: Int? = null
    private var selectedPosMaidenOver: Int? = null
    private var selectedPosBestBatsman: Int? = null
    private var selectedPosBestPartnership: Int? = null

    /**
     * Text and content type of the card being shared. They are set just before commonShareMethod,
     * and afterwards they keep the last shared card's values.
     */
    private var shareText: String? = null
    private var shareContentType: String? = null

    private var binding: FragmentMatchBattingInsightsBinding? = null

    // ================== CLICK HANDLERS ==================

    override fun onClick(v: View?) {
        // After the view is gone, binding is null and clicks are ignored.
        val binding = this.binding ?: return
        when (v!!.id) {
            R.id.ivFilterRunComparision -> {
                // A visible lock overlay means the card is gated. The pro bottom sheet opens
                // instead, and the return skips both the filter dialog and the analytics event.
                // The cast requires the host activity to be PastMatchInsightActivityKT, and any
                // other host throws ClassCastException.
                if (binding.viewRunComparisionLock.root.isVisible) {
                    (activity as PastMatchInsightActivityKT).openBottomSheetForBecomePro()
                    return
                }
                // Type "0" must match the "0" branch of onFilterChange, or the chosen position is
                // never stored.
                openFilterDialog("0", selectedPosRunComparison!!)
                // The event is logged after the dialog opens. The card name may be null if the
                // model has not loaded.
                setFireBaseCardActionEvent(getRunComparisionModel()?.graphConfig?.name, "filter")
            }

            R.id.ivFilterHighestRunOver -> {
                if (binding.viewHighestRunOverLock.root.isVisible) {
                    (activity as PastMatchInsightActivityKT).openBottomSheetForBecomePro()
                    return
                }
                openFilterDialog("1", selectedPosHighestRunOver!!)
                setFireBaseCardActionEvent(getHighestRunInOverModel()?.graphConfig?.name, "filter")
            }

            R.id.ivFilterGameChangingOvers -> {
                if (binding.viewGameChangingOversLock.root.isVisible) {
                    (activity as PastMatchInsightActivityKT).openBottomSheetForBecomePro()
                    return
                }
                // Game changing overs uses a filter code that opens through setFaceOffInterface.
                openFilterDialog(FILTER_GAME_CHANGING_OVER, selectedPosGameChangingOver!!)
                setFireBaseCardActionEvent(gameChangingOversModel?.graphConfig?.name, "filter")
            }

            R.id.ivFilterPhasesOfPlay -> {
                if (binding.viewPhasesOfPlayLock.root.isVisible) {
                    (activity as PastMatchInsightActivityKT).openBottomSheetForBecomePro()
                    return
                }
                openFilterDialog(FILTER_PHASE_OF_PLAY, selectedPosPhaseOfPlay!!)
                setFireBaseCardActionEvent(phasesOfPlayModel?.graphConfig?.name, "filter")
            }

            R.id.ivFilterFaceOff -> {
                if (binding.viewFaceOffLock.root.isVisible) {
                    (activity as PastMatchInsightActivityKT).openBottomSheetForBecomePro()
                    return
                }
                openFilterDialog(FILTER_FACE_OFF, selectedPosFaceOff!!)
                setFireBaseCardActionEvent(faceOffPlayersData?.graphConfig?.name, "filter")
            }

            R.id.ivFilterMaidenOver -> {
                if (binding.viewMaidenOverLock.root.isVisible) {
                    (activity as PastMatchInsightActivityKT).openBottomSheetForBecomePro()
                    return
                }
                openFilterDialog("3", selectedPosMaidenOver!!)
                setFireBaseCardActionEvent(getMaidenOverInInningModel()?.graphConfig?.name, "filter")
            }

            R.id.ivFilterBestBatsman -> {
                if (binding.viewBestBatsmanLock.root.isVisible) {
                    (activity as PastMatchInsightActivityKT).openBottomSheetForBecomePro()
                    return
                }
                // Top batters uses code "6", which onFilterChange stores in
                // selectedPosBestBatsman.
                openFilterDialog(FILTER_TOP_BATTERS, selectedPosBestBatsman!!)
                setFireBaseCardActionEvent(getBestBatsmanInInningModel()?.graphConfig?.name, "filter")
            }

            R.id.ivFilterBestPartnership -> {
                if (binding.viewBestPartnershipLock.root.isVisible) {
                    (activity as PastMatchInsightActivityKT).openBottomSheetForBecomePro()
                    return
                }
                openFilterDialog("5", selectedPosBestPartnership!!)
                setFireBaseCardActionEvent(getBestPartnershipModel()?.graphConfig?.name, "filter")
            }

            R.id.ivInfoRunComparision -> {
                if (runComparisionModel != null) {
                    // The tooltip is anchored to the info icon. onTipDismissed matches that icon's
                    // id to log "info_close".
                    showToolTip(binding.ivInfoRunComparision, getRunComparisionModel().graphConfig.helpText, 0L)
                    setFireBaseCardActionEvent(getRunComparisionModel()?.graphConfig?.name, "info")
                }
            }

            R.id.ivShareRunComparision -> {
                if (binding.viewRunComparisionLock.root.isVisible) {
                    (activity as PastMatchInsightActivityKT).openBottomSheetForBecomePro()
                    return
                }
                // The card view is handed over first, then the text and type are filled in, then
                // sharing starts.
                setShareView(binding.cardRunComparision)
                shareText = getRunComparisionModel().graphConfig.shareText
                shareContentType = getRunComparisionModel().graphConfig.name
                commonShareMethod()
                setFireBaseCardActionEvent(getRunComparisionModel()?.graphConfig?.name, "share")
            }

            R.id.ivInfoHighestRunOver -> {
                if (highestRunInOverModel != null) {
                    showToolTip(binding.ivInfoHighestRunOver, getHighestRunInOverModel().graphConfig.helpText, 0L)
                    setFireBaseCardActionEvent(getHighestRunInOverModel()?.graphConfig?.name, "info")
                }
            }

            R.id.ivShareHighestRunOver -> {
                if (binding.viewHighestRunOverLock.root.isVisible) {
                    (activity as PastMatchInsightActivityKT).openBottomSheetForBecomePro()
                    return
                }
                setShareView(binding.cardHighestRunOver)
                shareText = getHighestRunInOverModel().graphConfig.shareText
                shareContentType = getHighestRunInOverModel().graphConfig.name
                commonShareMethod()
                setFireBaseCardActionEvent(getHighestRunInOverModel()?.graphConfig?.name, "share")
            }

            R.id.ivInfoGameChangingOvers -> {
                // The tooltip is shown even when the model is null, with empty text. The matching
                // info_close is logged only when help text exists.
                showToolTip(binding.ivInfoGameChangingOvers, gameChangingOversModel?.graphConfig?.helpText, 0L)
                setFireBaseCardActionEvent(gameChangingOversModel?.graphConfig?.name, "info")
            }

            R.id.ivShareGameChangingOvers -> {
                if (binding.viewGameChangingOversLock.root.isVisible) {
                    (activity as PastMatchInsightActivityKT).openBottomSheetForBecomePro()
                    return
                }
                setShareView(binding.cardGameChangingOvers)
                shareText = gameChangingOversModel?.graphConfig?.shareText
                shareContentType = gameChangingOversModel?.graphConfig?.name
                commonShareMethod()
                setFireBaseCardActionEvent(gameChangingOversModel?.graphConfig?.name, "share")
            }

            R.id.ivInfoPhasesOfPlay -> {
                // The tooltip appears only when help text exists, but the info event is logged
                // either way.
                phasesOfPlayModel?.graphConfig?.helpText?.let {
                    showToolTip(binding.ivInfoPhasesOfPlay, it, 0L)
                }
                setFireBaseCardActionEvent(phasesOfPlayModel?.graphConfig?.name, "info")
            }

            R.id.ivSharePhasesOfPlay -> {
                setShareView(binding.cardPhasesOfPlay)
                shareText = phasesOfPlayModel?.graphConfig?.shareText
                shareContentType = phasesOfPlayModel?.graphConfig?.name
                commonShareMethod()
                setFireBaseCardActionEvent(phasesOfPlayModel?.graphConfig?.name, "share")
            }

            R.id.ivInfoFaceOff -> {
                showToolTip(binding.ivInfoFaceOff, faceOffPlayersData?.graphConfig?.helpText, 0L)
                setFireBaseCardActionEvent(faceOffPlayersData?.graphConfig?.name, "info")
            }

            R.id.ivShareFaceOff -> {
                if (binding.viewFaceOffLock.root.isVisible) {
                    (activity as PastMatchInsightActivityKT).openBottomSheetForBecomePro()
                    return
                }
                setShareView(binding.cardFaceOff)
                shareText = faceOffPlayersData?.graphConfig?.shareText
                shareContentType = faceOffPlayersData?.graphConfig?.name
                commonShareMethod()
                setFireBaseCardActionEvent(faceOffPlayersData?.graphConfig?.name, "share")
            }

            R.id.ivInfoMaidenOver -> {
                if (maidenOverInInningModel != null) {
                    showToolTip(binding.ivInfoMaidenOver, getMaidenOverInInningModel().graphConfig.helpText, 0L)
                    setFireBaseCardActionEvent(getMaidenOverInInningModel()?.graphConfig?.name, "info")
                }
            }

            R.id.ivShareMaidenOver -> {
                if (binding.viewMaidenOverLock.root.isVisible) {
                    (activity as PastMatchInsightActivityKT).openBottomSheetForBecomePro()
                    return
                }
                setShareView(binding.cardMaidenOver)
                shareText = getMaidenOverInInningModel().graphConfig.shareText
                shareContentType = getMaidenOverInInningModel().graphConfig.name
                commonShareMethod()
                setFireBaseCardActionEvent(getMaidenOverInInningModel()?.graphConfig?.name, "share")
            }

            R.id.ivInfoBestBatsman -> {
                if (bestBatsmanInInningModel != null) {
                    showToolTip(binding.ivInfoBestBatsman, getBestBatsmanInInningModel().graphConfig.helpText, 0L)
                    setFireBaseCardActionEvent(getBestBatsmanInInningModel()?.graphConfig?.name, "info")
                }
            }

            R.id.ivShareBestBatsman -> {
                if (binding.viewBestBatsmanLock.root.isVisible) {
                    (activity as PastMatchInsightActivityKT).openBottomSheetForBecomePro()
                    return
                }
                setShareView(binding.cardBestBatsman)
                shareText = getBestBatsmanInInningModel().graphConfig.shareText
                shareContentType = getBestBatsmanInInningModel().graphConfig.name
                commonShareMethod()
                setFireBaseCardActionEvent(getBestBatsmanInInningModel()?.graphConfig?.name, "share")
            }

            R.id.ivInfoBestPartnership -> {
                if (bestPartnershipModel != null) {
                    showToolTip(binding.ivInfoBestPartnership, getBestPartnershipModel().graphConfig.helpText, 0L)
                    setFireBaseCardActionEvent(getBestPartnershipModel()?.graphConfig?.name, "info")
                }
            }

            // Unlike the other share branches, this one does nothing when bestPartnershipModel is
            // null.
            R.id.ivShareBestPartnership -> {
                if (binding.viewBestPartnershipLock.root.isVisible) {
                    (activity as PastMatchInsightActivityKT).openBottomSheetForBecomePro()
                } else if (bestPartnershipModel != null) {
                    setShareView(binding.cardBestPartnership)
                    shareText = getBestPartnershipModel().graphConfig.shareText
                    shareContentType = getBestPartnershipModel().graphConfig.name
                    commonShareMethod()
                    setFireBaseCardActionEvent(getBestPartnershipModel()?.graphConfig?.name, "share")
                }
            }

            R.id.ivVideoRunComparision -> {
                // graphConfig is unwrapped with !!, so it must be non-null whenever this icon is
                // tapped. The video opens only when helpVideo is non-empty.
                if (!Utils.isEmptyString(getRunComparisionModel().graphConfig!!.helpVideo)) {
                    val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
                    intent.putExtra("extra_video_id", getRunComparisionModel().graphConfig!!.helpVideo)
                    // A seek of 0 starts the video from the beginning.
                    intent.putExtra("video_seek_seconds", 0)
                    startActivity(intent)
                    setFireBaseCardActionEvent(getRunComparisionModel()?.graphConfig?.name, "video")
                }
            }

            R.id.ivVideoHighestRunOver -> {
                if (!Utils.isEmptyString(getHighestRunInOverModel().graphConfig!!.helpVideo)) {
                    val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
                    intent.putExtra("extra_video_id", getHighestRunInOverModel().graphConfig!!.helpVideo)
                    intent.putExtra("video_seek_seconds", 0)
                    startActivity(intent)
                    setFireBaseCardActionEvent(getHighestRunInOverModel()?.graphConfig?.name, "video")
                }
            }

            R.id.ivVideoGameChangingOvers -> {
                // Safe calls here, so a missing model or config reaches Utils.isEmptyString as
                // null.
                if (!Utils.isEmptyString(gameChangingOversModel?.graphConfig?.helpVideo)) {
                    val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
                    intent.putExtra("extra_video_id", gameChangingOversModel?.graphConfig?.helpVideo)
                    intent.putExtra("video_seek_seconds", 0)
                    startActivity(intent)
                    setFireBaseCardActionEvent(gameChangingOversModel?.graphConfig?.name, "video")
                }
            }

            R.id.ivVideoFaceOff -> {
                if (!Utils.isEmptyString(faceOffPlayersData?.graphConfig?.helpVideo)) {
                    val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
                    intent.putExtra("extra_video_id", faceOffPlayersData?.graphConfig?.helpVideo)
                    intent.putExtra("video_seek_seconds", 0)
                    startActivity(intent)
                    setFireBaseCardActionEvent(faceOffPlayersData?.graphConfig?.name, "video")
                }
            }

            R.id.ivVideoBestBatsman -> {
                if (!Utils.isEmptyString(getBestBatsmanInInningModel().graphConfig!!.helpVideo)) {
                    val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
                    intent.putExtra("extra_video_id", getBestBatsmanInInningModel().graphConfig!!.helpVideo)
                    intent.putExtra("video_seek_seconds", 0)
                    startActivity(intent)
                    setFireBaseCardActionEvent(getBestBatsmanInInningModel()?.graphConfig?.name, "video")
                }
            }

            R.id.ivVideoBestPartnership -> {
                if (!Utils.isEmptyString(getBestPartnershipModel().graphConfig!!.helpVideo)) {
                    val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
                    intent.putExtra("extra_video_id", getBestPartnershipModel().graphConfig!!.helpVideo)
                    intent.putExtra("video_seek_seconds", 0)
                    startActivity(intent)
                    setFireBaseCardActionEvent(getBestPartnershipModel()?.graphConfig?.name, "video")
                }
            }
        }
    }

    // ================== FILTERS ==================

    override fun onFilterChange(position: Int, type: String) {
        // Only stores the position, so the next openFilterDialog for that card preselects it. The
        // keys match the type codes passed to openFilterDialog, and an unknown type is ignored.
        when (type) {
            "0" -> {
                selectedPosRunComparison = position
            }

            "1" -> {
                selectedPosHighestRunOver = position
            }

            "2" -> {
                selectedPosGameChangingOver = position
            }

            "3" -> {
                selectedPosMaidenOver = position
            }

            "4a" -> {
                selectedPosFaceOff = position
            }

            "4b" -> {
                selectedPosPhaseOfPlay = position
            }

            "5" -> {
                selectedPosBestPartnership = position
            }

            "6" -> {
                selectedPosBestBatsman = position
            }
        }
    }

    /**
     * Opens the filter screen for one card. Types "4a", "4b", "2" and "6" register this fragment
     * through setFaceOffInterface and all other types through setInsightsFilter. Either way the
     * chosen position comes back through onFilterChange with the same type code, so the codes here
     * and in onFilterChange must stay in step.
     */
    fun openFilterDialog(type: String, selectedPos: Int) {
        val insightFilterFragment = InsightFilterFragment()
        insightFilterFragment.setType(type)
        if (type == FILTER_FACE_OFF) {
            insightFilterFragment.setFaceOffInterface(this)
            insightFilterFragment.setSelectionPosition(selectedPos)
        } else if (type == FILTER_PHASE_OF_PLAY) {
            insightFilterFragment.setFaceOffInterface(this)
            insightFilterFragment.setSelectionPosition(selectedPos)
        } else if (type == FILTER_GAME_CHANGING_OVER) {
            insightFilterFragment.setFaceOffInterface(this)
            insightFilterFragment.setSelectionPosition(selectedPos)
        } else if (type == FILTER_TOP_BATTERS) {
            insightFilterFragment.setFaceOffInterface(this)
            insightFilterFragment.setSelectionPosition(selectedPos)
        } else {
            insightFilterFragment.setInsightsFilter(this)
            insightFilterFragment.setSelectionPosition(selectedPos)
        }
        val transaction = (requireActivity() as PastMatchInsightActivityKT).supportFragmentManager.beginTransaction()
        // Replacing R.id.container and adding to the back stack under the same tag means Back pops
        // the filter screen and returns to the cards.
        transaction.replace(R.id.container, insightFilterFragment, "INSIGHTS_FILTER")
            .addToBackStack("INSIGHTS_FILTER")
        // commitAllowingStateLoss does not throw if the activity has already saved its state. The
        // trade-off is that the transaction can be lost if the activity is later restored.
        transaction.commitAllowingStateLoss()
    }

    // ================== TOOLTIP ==================

    fun showToolTip(view: View, msg: String?, autoHideDuration: Long = 0) {
        // All callers pass 0, which means a showDuration of 0 and no activate delay. A positive
        // value gives a fixed 6500 ms showDuration and delays activation by that many
        // milliseconds. A null message is shown as an empty string.
        Tooltip.Builder(requireActivity())
            .anchor(view, 0, 0, false)
            .text(msg ?: "")
            .styleId(R.style.ToolTipAltStyle)
            .fadeDuration(0)
            .showDuration(if (autoHideDuration > 0) 6500 else 0)
            .maxWidth(resources.getDimension(R.dimen.margin_xxxxhuge).toInt())
            .floatingAnimation(Tooltip.AnimationBuilder.GROW)
            .activateDelay(autoHideDuration)
            .withArrow(true)
            .callback(this)
            .withOverlay(true)
            .build()
            .show()
    }

    /**
     * Required by Tooltip.Callback; showing a tip needs no action here.
     */
    override fun onShowTip() {}

    override fun onTipDismissed(view: View?, anchorViewId: Int, fromUser: Boolean) {
        // The callback can arrive after the activity has been torn down, so nothing is logged
        // then. requireActivity itself throws if the fragment is no longer attached.
        if (requireActivity().isDestroyed) return
        // Each branch logs info_close only when that card's model, or its help text, is present.
        // These are close to the checks onClick uses before logging "info".
        when (view?.id) {
            R.id.ivInfoRunComparision -> {
                if (runComparisionModel != null)
                    setFireBaseCardActionEvent(getRunComparisionModel()?.graphConfig?.name, "info_close")
            }
            R.id.ivInfoHighestRunOver -> {
                if (highestRunInOverModel != null)
                    setFireBaseCardActionEvent(getHighestRunInOverModel()?.graphConfig?.name, "info_close")
            }
            R.id.ivInfoGameChangingOvers -> {
                if (gameChangingOversModel?.graphConfig?.helpText != null)
                    setFireBaseCardActionEvent(gameChangingOversModel?.graphConfig?.name, "info_close")
            }
            R.id.ivInfoPhasesOfPlay -> {
                if (phasesOfPlayModel?.graphConfig?.helpText != null)
                    setFireBaseCardActionEvent(phasesOfPlayModel?.graphConfig?.name, "info_close")
            }
            R.id.ivInfoFaceOff -> {
                if (faceOffPlayersData?.graphConfig?.helpText != null)
                    setFireBaseCardActionEvent(faceOffPlayersData?.graphConfig?.name, "info_close")
            }
            R.id.ivInfoMaidenOver -> {
                if (maidenOverInInningModel != null)
                    setFireBaseCardActionEvent(getMaidenOverInInningModel()?.graphConfig?.name, "info_close")
            }
            R.id.ivInfoBestBatsman -> {
                if (bestBatsmanInInningModel != null)
                    setFireBaseCardActionEvent(getBestBatsmanInInningModel()?.graphConfig?.name, "info_close")
            }
            R.id.ivInfoBestPartnership -> {
                if (bestPartnershipModel != null)
                    setFireBaseCardActionEvent(getBestPartnershipModel()?.graphConfig?.name, "info_close")
            }
        }
    }
}
