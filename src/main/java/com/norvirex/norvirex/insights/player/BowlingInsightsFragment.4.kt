package com.norvirex.norvirex.insights.player

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.AnalysisFilterPlayer
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.VideoYouTubePlayerActivity
import com.norvirex.norvirex.databinding.FragmentBowlingInsightsBinding
import com.norvirex.norvirex.model.BowlingInsightsModel
import java.util.Locale

class BowlingInsightsFragment : Fragment(), InsightsFilter, AnalysisFilterPlayer, Tooltip.Callback, View.OnClickListener {

    private var overs: String? = null
    private var matchInning: String? = null
    private var ballType: String? = null
    private var pitchTypeIds: String? = null
    private var battingPositionWiseWickets: BowlingInsightsModel? = null
    private var typesOfRunsData: BowlingInsightsModel? = null
    private var extrasData: BowlingInsightsModel? = null
    private var bowlingPositionData: BowlingInsightsModel? = null
    var binding: FragmentBowlingInsightsBinding? = null

    fun setFilters() {
        // Throws ClassCastException if this fragment is attached to any other activity.
        val activity: PlayerInsighsActivity = activity as PlayerInsighsActivity
        var defaultPitch: Int? = 0
        var defaultBallType: Int? = 0
        var defaultMatchType: Int? = -1
        var defaultOvers: Int? = 0
        var list = activity.ballTypes?.map {
            // Locale.ROOT keeps the casing the same on every device locale, so "FAST" always
            // becomes "Fast".
            it.name.lowercase(Locale.ROOT).replaceFirstChar { firstChar -> firstChar.uppercase(Locale.ROOT) }
        }?.toMutableList()
        list?.add(0, getString(R.string.all_ball_types))
        // Index 0 is the "all" entry, so a matching filter id sits one position further down
        if (!ballType.isNullOrBlank()) {
            val arrayList = ballType!!.split(",")
            // A comma means several ids are selected, so -1 is passed, not a single position; "3,"
            // also splits into two parts and counts as several.
            defaultBallType = if (arrayList.size > 1) {
                -1
            } else {
                // indexOfFirst compares the whole filter string to one id, so this only matches
                // when exactly one id is set.
                activity.ballTypes?.indexOfFirst { it.id == this.ballType }?.plus(1)
            }
        }
        // The default positions are worked out first, but no spinner is touched until the view
        // binding exists.
        val binding = binding ?: return
        val sp = binding.spinnerWagonBallType
        setSpinnerAdapter(sp, list, defaultBallType ?: 0)
        // Match types have no "all" entry, so the index is used as is
        if (!matchInning.isNullOrBlank()) {
            val arrayList = matchInning!!.split(",")
            defaultMatchType = if (arrayList.size > 1) {
                -1
            } else {
                // Without the +1 shift, an id with no match stays -1, the same value used for
                // several selected ids.
                activity.matchTypes?.indexOfFirst { it.id == this.matchInning }
            }
        }
        list = activity.matchTypes?.map { it.name }?.toMutableList()
        var sp2 = binding.spinnerBowlingPositionMatchType
        // The same match-type list and default position are shared by all three match-type
        // spinners.
        setSpinnerAdapter(sp2, list, defaultMatchType ?: 0)
        sp2 = binding.spinnerPerformanceByMatchInningMatchType
        setSpinnerAdapter(sp2, list, defaultMatchType ?: 0)
        sp2 = binding.spinnerWagonMatchType
        setSpinnerAdapter(sp2, list, defaultMatchType ?: 0)

        if (!overs.isNullOrBlank()) {
            val arrayList = overs!!.split(",")
            defaultOvers = if (arrayList.size > 1) {
                -1
            } else {
                // No match gives indexOfFirst -1, which plus(1) turns into 0, the "all" entry; a
                // lone id found at index 2 selects position 3.
                activity.overs?.indexOfFirst { it.id == this.overs }?.plus(1)
            }
        }
        list = activity.overs?.map { it.name }?.toMutableList()
        // The "all" entry goes in at index 0 after the defaults are computed, matching their +1
        // shift.
        list?.add(0, getString(R.string.all_over))
        sp2 = binding.spinnerBowlingPositionOvers
        setSpinnerAdapter(sp2, list, defaultOvers ?: 0)
        sp2 = binding.spinnerPerformanceByMatchInningOvers
        setSpinnerAdapter(sp2, list, defaultOvers ?: 0)
        sp2 = binding.spinnerWagonOvers
        setSpinnerAdapter(sp2, list, defaultOvers ?: 0)

        if (!pitchTypeIds.isNullOrBlank()) {
            val arrayList = pitchTypeIds!!.split(",")
            defaultPitch = if (arrayList.size > 1) {
                -1
            } else {
                activity.pitchTypes?.indexOfFirst { it.id == this.pitchTypeIds }?.plus(1)
            }
        }

        list = activity.pitchTypes?.map {
            it.name.lowercase(Locale.ROOT).replaceFirstChar { firstChar -> firstChar.uppercase(Locale.ROOT) }
        }?.toMutableList()
        list?.add(0, getString(R.string.all_pitches))
        sp2 = binding.spinnerPerformanceByMatchInningPitchType
        setSpinnerAdapter(sp2, list, defaultPitch ?: 0)
    }

    fun onBowlingPositionHelpClick(
        selfFragment: BowlingInsightsFragment,
        binding: FragmentBowlingInsightsBinding,
        view: View?
    ) {
        val selfVideoUrl: String? = bowlingPositionData?.graphConfig?.helpVideo
        // With no help video configured, the click does nothing and no event is logged.
        if (!Utils.isEmptyString(selfVideoUrl)) {
            val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
            intent.putExtra("extra_video_id", selfVideoUrl)
            // A seek of 0 starts the video from the beginning.
            intent.putExtra("video_seek_seconds", 0)
            startActivity(intent)

            // The card event is logged only after the player has been launched.
            insightsCardActionEvent(binding.tvBowlingPosition, "video")
        }
    }

    fun onPositionWiseWicketsHelpClick(
        selfFragment: BowlingInsightsFragment,
        binding: FragmentBowlingInsightsBinding,
        view: View?
    ) {
        val selfVideoUrl: String? = battingPositionWiseWickets?.graphConfig?.helpVideo
        if (!Utils.isEmptyString(selfVideoUrl)) {
            val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
            intent.putExtra("extra_video_id", selfVideoUrl)
            intent.putExtra("video_seek_seconds", 0)
            startActivity(intent)

            insightsCardActionEvent(binding.tvPositionWiseWickets, "video")
        }
    }

    fun onWicketsInInningsHelpClick(
        selfFragment: BowlingInsightsFragment,
        binding: FragmentBowlingInsightsBinding,
        view: View?
    ) {
        val selfVideoUrl: String? = battingPositionWiseWickets?.graphConfig?.helpVideo
        if (!Utils.isEmptyString(selfVideoUrl)) {
            val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
            intent.putExtra("extra_video_id", selfVideoUrl)
            intent.putExtra("video_seek_seconds", 0)
            startActivity(intent)

            insightsCardActionEvent(binding.tvWicketsInInnings, "video")
        }
    }

    fun onTypeOfRunsHelpClick(
        selfFragment: BowlingInsightsFragment,
        binding: FragmentBowlingInsightsBinding,
        view: View?
    ) {
        val selfVideoUrl: String? = typesOfRunsData?.graphConfig?.helpVideo
        if (!Utils.isEmptyString(selfVideoUrl)) {
            val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
            intent.putExtra("extra_video_id", selfVideoUrl)
            intent.putExtra("video_seek_seconds", 0)
            startActivity(intent)

            insightsCardActionEvent(binding.tvTypeOfRuns, "video")
        }
    }

    fun onExtrasHelpClick(
        selfFragment: BowlingInsightsFragment,
        binding: FragmentBowlingInsightsBinding,
        view: View?
    ) {
        val selfVideoUrl: String? = extrasData?.graphConfig?.helpVideo
        if (!Utils.isEmptyString(selfVideoUrl)) {
            val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
            intent.putExtra("extra_video_id", selfVideoUrl)
            intent.putExtra("video_seek_seconds", 0)
            startActivity(intent)

            insightsCardActionEvent(binding.tvExtras, "video")
        }
    }

}
