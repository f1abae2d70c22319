package com.norvirex.norvirex.insights

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.VideoYouTubePlayerActivity
import com.norvirex.norvirex.databinding.FragmentMatchBowlingInsightsBinding
import com.norvirex.norvirex.model.BallWiseBoundaryMatchModel
import com.norvirex.norvirex.model.BestBatsmanInInningModel
import com.norvirex.norvirex.model.BoundariesInOverModel
import com.norvirex.norvirex.model.CaptaincyGridModel
import com.norvirex.norvirex.model.ExtraRunGivenModel
import com.norvirex.norvirex.model.GameChangingOversModel
import com.norvirex.norvirex.model.PhasesOfPlayModel
import com.norvirex.norvirex.model.TopThreeBatsman
import com.norvirex.norvirex.model.TypeOfWicketsModel

/**
 * Bowling insight cards for a past match. Each card has share, info, filter and video icons routed
 * through onClick, and locked cards open the "become pro" sheet instead.
 */
class MatchBowlingInsightFragment : Fragment(), View.OnClickListener, InsightsFilter,
    Tooltip.Callback {
    /**
     * Null once the view is gone, and onClick then does nothing because it runs inside
     * binding?.apply.
     */
    private var binding: FragmentMatchBowlingInsightsBinding? = null

    /**
     * extraRunGivenModel and typeOfWicketsModel are lateinit; the models below are nullable and
     * read with ?. or !!.
     */
    lateinit var extraRunGivenModel: ExtraRunGivenModel
    lateinit var typeOfWicketsModel: TypeOfWicketsModel
    var phasesOfPlayModel: PhasesOfPlayModel? = null
    private var bestBowlerInInningModel: BestBatsmanInInningModel? = null
    var boundariesInOverModel: BoundariesInOverModel? = null
    var ballWiseBoundaryMatchData: BallWiseBoundaryMatchModel? = null
    var captaincyGridModel: CaptaincyGridModel? = null
    var gameChangingOversModel: GameChangingOversModel? = null
    private var faceOffPlayersData: TopThreeBatsman? = null

    /**
     * These stay null until a position is stored. The filter cases unwrap them with !!, so each
     * must be set before its filter icon is tapped.
     */
    private var selectedPosExtraGiven: Int? = null
    private var selectedPosTypeOfWicket: Int? = null
    private var selectedPosPhaseOfPlay: Int? = null
    private var selectedPosBestBowler: Int? = null
    private var selectedPosBoundariesInOver: Int? = null
    private var selectedPosGameChangingOver: Int? = null
    private var selectedPosFaceOff: Int? = null

    private var shareText: String? = null
    private var shareContentType: String? = null

    /**
     * These keys are passed to openFilterDialog and must be assigned before any phase of play,
     * game changing overs or face-off filter tap.
     */
    private lateinit var FILTER_FACE_OFF: String
    private lateinit var FILTER_GAME_CHANGING_OVER: String
    private lateinit var FILTER_PHASE_OF_PLAY: String

    // Handles the filter, info, share and video actions of the bowling insight cards.
    // Locked cards open the "become pro" sheet instead.
    override fun onClick(v: View?) {
        binding?.apply {
            // v!! requires a non-null view and throws on null. Ids not listed below fall through
            // with no action, as do filter taps on the ball-wise boundary and captaincy grid
            // cards, which have no filter case here.
            when (v!!.id) {
                R.id.ivFilterPhasesOfPlay -> {
                    // Any visible lock overlay sends the tap to the "become pro" sheet. INVISIBLE
                    // or GONE lets the filter open. The cast requires the host activity to be
                    // PastMatchInsightActivityKT, or it throws ClassCastException.
                    if (viewPhasesOfPlayLock.root.visibility == View.VISIBLE) {
                        (activity as PastMatchInsightActivityKT).openBottomSheetForBecomePro()
                    } else {
                        // The selected position must be set before this tap; the !! throws if it
                        // is still null. FILTER_PHASE_OF_PLAY is lateinit and must be assigned by
                        // then too.
                        openFilterDialog(FILTER_PHASE_OF_PLAY, selectedPosPhaseOfPlay!!)
                        setFireBaseCardActionEvent(phasesOfPlayModel?.graphConfig?.name, "filter")
                    }
                }

                R.id.ivSharePhasesOfPlay -> {
                    // setShareView runs first. shareText and shareContentType are then set from
                    // this card's graphConfig right before commonShareMethod, so the fields hold
                    // this card's values. Both are null if the model or graphConfig is missing.
                    setShareView(cardPhasesOfPlay)
                    shareText = phasesOfPlayModel?.graphConfig?.shareText
                    shareContentType = phasesOfPlayModel?.graphConfig?.name
                    commonShareMethod()
                }

                R.id.ivInfoPhasesOfPlay -> {
                    // The tooltip shows only when helpText is non-null, but the info event below
                    // is logged either way, possibly with a null name.
                    phasesOfPlayModel?.graphConfig?.helpText?.let {
                        showToolTip(ivInfoPhasesOfPlay, it, 0L)
                    }
                    setFireBaseCardActionEvent(phasesOfPlayModel?.graphConfig?.name, "info")
                }

                R.id.ivVideoPhasesOfPlay -> {
                    // graphConfig!! throws if the model or its graphConfig is null. The video
                    // opens and the event is logged only for a non-empty helpVideo.
                    if (!Utils.isEmptyString(phasesOfPlayModel?.graphConfig!!.helpVideo)) {
                        val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
                        intent.putExtra("extra_video_id", phasesOfPlayModel?.graphConfig!!.helpVideo)
                        // A seek of 0 starts the help video from the beginning.
                        intent.putExtra("video_seek_seconds", 0)
                        startActivity(intent)
                        setFireBaseCardActionEvent(
                            phasesOfPlayModel?.graphConfig?.name,
                            "video"
                        )
                    }
                }

                // Unlike the info case, share and video read typeOfWicketsModel directly, so they
                // require it to be assigned before the card can be tapped.
                R.id.ivShareTypeOfWickets -> {
                    if (viewTypeOfWicketsLock.root.visibility == View.VISIBLE) {
                        (activity as PastMatchInsightActivityKT).openBottomSheetForBecomePro()
                    } else {
                        setShareView(cardTypeOfWickets)
                        shareText = typeOfWicketsModel.graphConfig.shareText
                        shareContentType = typeOfWicketsModel.graphConfig.name
                        commonShareMethod()
                    }
                }

                R.id.ivInfoTypeOfWickets -> {
                    // typeOfWicketsModel is lateinit, so reading it before assignment throws
                    // UninitializedPropertyAccessException. This guard makes an early info tap do
                    // nothing.
                    if (::typeOfWicketsModel.isInitialized) {
                        showToolTip(binding!!.ivInfoTypeOfWickets, typeOfWicketsModel.graphConfig.helpText, 0L)
                        setFireBaseCardActionEvent(typeOfWicketsModel.graphConfig.name, "info")
                    }
                }

                R.id.ivFilterTypeOfWickets -> {
                    if (viewTypeOfWicketsLock.root.visibility == View.VISIBLE) {
                        (activity as PastMatchInsightActivityKT).openBottomSheetForBecomePro()
                    } else {
                        // Type of wickets, extra runs, best batsman and boundaries in over pass
                        // fixed keys "1", "0", "2" and "3". The other cards pass the lateinit
                        // FILTER_* keys.
                        openFilterDialog("1", selectedPosTypeOfWicket!!)
                        setFireBaseCardActionEvent(typeOfWicketsModel?.graphConfig?.name, "filter")
                    }
                }

                R.id.ivVideoTypeOfWickets -> {
                    if (!Utils.isEmptyString(typeOfWicketsModel.graphConfig.helpVideo)) {
                        val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
                        intent.putExtra("extra_video_id", typeOfWicketsModel.graphConfig.helpVideo)
                        intent.putExtra("video_seek_seconds", 0)
                        startActivity(intent)
                        setFireBaseCardActionEvent(typeOfWicketsModel.graphConfig?.name, "video")
                    }
                }

                // The share, filter and video cases for extra runs also read the lateinit
                // extraRunGivenModel without the isInitialized check, so the model must be loaded
                // first.
                R.id.ivShareExtraGiven -> {
                    if (viewExtraGivenLock.root.visibility == View.VISIBLE) {
                        (activity as PastMatchInsightActivityKT).openBottomSheetForBecomePro()
                    } else {
                        setShareView(cardExtraGiven)
                        shareText = extraRunGivenModel.graphConfig.shareText
                        shareContentType = extraRunGivenModel.graphConfig.name
                        commonShareMethod()
                    }
                }

                R.id.ivInfoExtraGiven -> {
                    if (::extraRunGivenModel.isInitialized) {
                        showToolTip(binding!!.ivInfoExtraGiven, extraRunGivenModel.graphConfig.helpText, 0L)
                        setFireBaseCardActionEvent(extraRunGivenModel.graphConfig.name, "info")
                    }
                }

                R.id.ivFilterExtraGiven -> {
                    if (viewExtraGivenLock.root.visibility == View.VISIBLE) {
                        (activity as PastMatchInsightActivityKT).openBottomSheetForBecomePro()
                    } else {
                        openFilterDialog("0", selectedPosExtraGiven!!)
                        setFireBaseCardActionEvent(extraRunGivenModel?.graphConfig?.name, "filter")
                    }
                }

                R.id.ivVideoExtraGiven -> {
                    if (!Utils.isEmptyString(extraRunGivenModel.graphConfig.helpVideo)) {
                        val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
                        intent.putExtra("extra_video_id", extraRunGivenModel.graphConfig.helpVideo)
                        intent.putExtra("video_seek_seconds", 0)
                        startActivity(intent)
                        setFireBaseCardActionEvent(extraRunGivenModel?.graphConfig?.name, "video")
                    }
                }

                R.id.ivShareBestBatsman -> {
                    if (viewBestBatsmanLock.root.visibility == View.VISIBLE) {
                        (activity as PastMatchInsightActivityKT).openBottomSheetForBecomePro()
                    } else {
                        setShareView(cardBestBatsman)
                        // Both share fields go through getBestBowlerInInningModel()!!, so this
                        // needs a non-null model. This card has no video case.
                        shareText = getBestBowlerInInningModel()!!.graphConfig.shareText
                        shareContentType = getBestBowlerInInningModel()!!.graphConfig.name
                        commonShareMethod()
                    }
                }

                R.id.ivInfoBestBatsman -> {
                    // The tooltip and event are skipped until the model is set, so an early tap
                    // does nothing.
                    if (bestBowlerInInningModel != null) {
                        showToolTip(binding!!.ivInfoBestBatsman, getBestBowlerInInningModel()!!.graphConfig.helpText, 0L)
                        setFireBaseCardActionEvent(getBestBowlerInInningModel()!!.graphConfig.name, "info")
                    }
                }

                R.id.ivFilterBestBatsman -> {
                    if (viewBestBatsmanLock.root.visibility == View.VISIBLE) {
                        (activity as PastMatchInsightActivityKT).openBottomSheetForBecomePro()
                    } else {
                        openFilterDialog("2", selectedPosBestBowler!!)
                        setFireBaseCardActionEvent(getBestBowlerInInningModel()?.graphConfig?.name, "filter")
                    }
                }

                R.id.ivShareBoundariesInOver -> {
                    if (viewBoundariesInOverLock.root.visibility == View.VISIBLE) {
                        (activity as PastMatchInsightActivityKT).openBottomSheetForBecomePro()
                    } else {
                        setShareView(cardBoundariesInOver)
                        shareText = getBoundariesInOverModel()!!.graphConfig.shareText
                        shareContentType = getBoundariesInOverModel()!!.graphConfig.name
                        commonShareMethod()
                    }
                }

                R.id.ivInfoBoundariesInOver -> {
                    // Same guard as the best batsman info: nothing happens until the boundaries
                    // model is set.
                    if (boundariesInOverModel != null) {
                        showToolTip(binding!!.ivInfoBoundariesInOver, getBoundariesInOverModel()!!.graphConfig.helpText, 0L)
                        setFireBaseCardActionEvent(getBoundariesInOverModel()!!.graphConfig.name, "info")
                    }
                }

                R.id.ivFilterBoundariesInOver -> {
                    if (viewBoundariesInOverLock.root.visibility == View.VISIBLE) {
                        (activity as PastMatchInsightActivityKT).openBottomSheetForBecomePro()
                    } else {
                        openFilterDialog("3", selectedPosBoundariesInOver!!)
                        setFireBaseCardActionEvent(getBoundariesInOverModel()?.graphConfig?.name, "filter")
                    }
                }

                R.id.ivVideoBoundariesInOver -> {
                    // getBoundariesInOverModel()!! requires the model to be set before the video
                    // icon is tapped.
                    if (!Utils.isEmptyString(getBoundariesInOverModel()!!.graphConfig.helpVideo)) {
                        val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
                        intent.putExtra("extra_video_id", getBoundariesInOverModel()!!.graphConfig.helpVideo)
                        intent.putExtra("video_seek_seconds", 0)
                        startActivity(intent)
                        setFireBaseCardActionEvent(getBoundariesInOverModel()?.graphConfig?.name, "video")
                    }
                }

                R.id.ivShareBallWiseBoundaryPercentage -> {
                    if (viewBallWiseBoundaryPercentageLock.root.visibility == View.VISIBLE) {
                        (activity as PastMatchInsightActivityKT).openBottomSheetForBecomePro()
                    } else {
                        setShareView(cardBallWiseBoundaryPercentage)
                        shareText = ballWiseBoundaryMatchData?.graphConfig?.shareText
                        shareContentType = ballWiseBoundaryMatchData?.graphConfig?.name
                        commonShareMethod()
                    }
                }

                R.id.ivInfoBallWiseBoundaryPercentage -> {
                    // This falls back to "" instead of skipping, so a tooltip is shown even before
                    // data arrives. The name logged may be null.
                    showToolTip(ivInfoBallWiseBoundaryPercentage, ballWiseBoundaryMatchData?.graphConfig?.helpText ?: "", 0L)
                    setFireBaseCardActionEvent(ballWiseBoundaryMatchData?.graphConfig?.name, "info")
                }

                R.id.ivVideoBallWiseBoundaryPercentage -> {
                    if (!Utils.isEmptyString(ballWiseBoundaryMatchData?.graphConfig!!.helpVideo)) {
                        val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
                        intent.putExtra("extra_video_id", ballWiseBoundaryMatchData?.graphConfig!!.helpVideo)
                        intent.putExtra("video_seek_seconds", 0)
                        startActivity(intent)
                        setFireBaseCardActionEvent(ballWiseBoundaryMatchData?.graphConfig?.name, "video")
                    }
                }

                R.id.ivShareCaptaincyGrid -> {
                    if (viewCaptaincyGridLock.root.visibility == View.VISIBLE) {
                        (activity as PastMatchInsightActivityKT).openBottomSheetForBecomePro()
                    } else {
                        setShareView(cardCaptaincyGrid)
                        shareText = captaincyGridModel?.graphConfig?.shareText
                        shareContentType = captaincyGridModel?.graphConfig?.name
                        commonShareMethod()
                    }
                }

                R.id.ivInfoCaptaincyGrid -> {
                    // Same "" fallback as the ball-wise info case; the tooltip always shows.
                    showToolTip(ivInfoCaptaincyGrid, captaincyGridModel?.graphConfig?.helpText ?: "", 0L)
                    setFireBaseCardActionEvent(captaincyGridModel?.graphConfig?.name, "info")
                }

                R.id.ivVideoCaptaincyGrid -> {
                    if (!Utils.isEmptyString(captaincyGridModel?.graphConfig!!.helpVideo)) {
                        val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
                        intent.putExtra("extra_video_id", captaincyGridModel?.graphConfig!!.helpVideo)
                        intent.putExtra("video_seek_seconds", 0)
                        startActivity(intent)
                        setFireBaseCardActionEvent(captaincyGridModel?.graphConfig?.name, "video")
                    }
                }

                R.id.ivShareGameChangingOvers -> {
                    if (viewGameChangingOversLock.root.visibility == View.VISIBLE) {
                        (activity as PastMatchInsightActivityKT).openBottomSheetForBecomePro()
                    } else {
                        setShareView(cardGameChangingOvers)
                        shareText = gameChangingOversModel?.graphConfig?.shareText
                        shareContentType = gameChangingOversModel?.graphConfig?.name
                        commonShareMethod()
                    }
                }

                R.id.ivInfoGameChangingOvers -> {
                    showToolTip(ivInfoGameChangingOvers, gameChangingOversModel?.graphConfig?.helpText ?: "", 0L)
                    setFireBaseCardActionEvent(gameChangingOversModel?.graphConfig?.name, "info")
                }

                R.id.ivFilterGameChangingOvers -> {
                    if (viewGameChangingOversLock.root.visibility == View.VISIBLE) {
                        (activity as PastMatchInsightActivityKT).openBottomSheetForBecomePro()
                    } else {
                        // Requires selectedPosGameChangingOver to be set and
                        // FILTER_GAME_CHANGING_OVER to be assigned before the tap.
                        openFilterDialog(FILTER_GAME_CHANGING_OVER, selectedPosGameChangingOver!!)
                        setFireBaseCardActionEvent(gameChangingOversModel?.graphConfig?.name, "filter")
                    }
                }

                R.id.ivVideoGameChangingOvers -> {
                    if (!Utils.isEmptyString(gameChangingOversModel?.graphConfig!!.helpVideo)) {
                        val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
                        intent.putExtra("extra_video_id", gameChangingOversModel?.graphConfig!!.helpVideo)
                        intent.putExtra("video_seek_seconds", 0)
                        startActivity(intent)
                        setFireBaseCardActionEvent(gameChangingOversModel?.graphConfig?.name, "video")
                    }
                }

                R.id.ivShareFaceOff -> {
                    if (viewFaceOffLock.root.visibility == View.VISIBLE) {
                        (activity as PastMatchInsightActivityKT).openBottomSheetForBecomePro()
                    } else {
                        setShareView(cardFaceOff)
                        shareText = faceOffPlayersData?.graphConfig?.shareText
                        shareContentType = faceOffPlayersData?.graphConfig?.name
                        commonShareMethod()
                    }
                }

                R.id.ivInfoFaceOff -> {
                    showToolTip(ivInfoFaceOff, faceOffPlayersData?.graphConfig?.helpText ?: "", 0L)
                    setFireBaseCardActionEvent(faceOffPlayersData?.graphConfig?.name, "info")
                }

                R.id.ivFilterFaceOff -> {
                    if (viewFaceOffLock.root.visibility == View.VISIBLE) {
                        (activity as PastMatchInsightActivityKT).openBottomSheetForBecomePro()
                    } else {
                        // Requires selectedPosFaceOff to be set and FILTER_FACE_OFF to be assigned
                        // before the tap.
                        openFilterDialog(FILTER_FACE_OFF, selectedPosFaceOff!!)
                        setFireBaseCardActionEvent(faceOffPlayersData?.graphConfig?.name, "filter")
                    }
                }

                R.id.ivVideoFaceOff -> {
                    if (!Utils.isEmptyString(faceOffPlayersData?.graphConfig!!.helpVideo)) {
                        val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
                        intent.putExtra("extra_video_id", faceOffPlayersData?.graphConfig!!.helpVideo)
                        intent.putExtra("video_seek_seconds", 0)
                        startActivity(intent)
                        setFireBaseCardActionEvent(faceOffPlayersData?.graphConfig?.name, "video")
                    }
                }
            }
        }
    }

}
