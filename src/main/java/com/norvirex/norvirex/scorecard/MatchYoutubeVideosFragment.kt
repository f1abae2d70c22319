/*
 * Lists one group of match video streams and opens a player for the one the user taps. The stream
 * list comes from the fragment's arguments, while the match id, tournament id and live flag come
 * from the host activity's intent. A tap sends the chosen stream's details, the whole group and
 * those ids on to the player screen. The binding exists only between onCreateView and
 * onDestroyView.
 */
package com.norvirex.norvirex.scorecard

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.norvirex.R
import com.norvirex.norvirex.VideoYouTubePlayerActivity
import com.norvirex.norvirex.databinding.FragmentAllRepresentativeBinding
import com.norvirex.norvirex.model.StreamDetails

class MatchYoutubeVideosFragment : Fragment() {
    /**
     * Nullable because onDestroyView clears it. The safe calls below then skip the view instead of
     * using one that has been destroyed.
     */
    var binding: FragmentAllRepresentativeBinding? = null
    var youtubeVideAdapter: MatchYoutubeVideAdapter? = null

    var tournamentId = 0
    var matchId = 0
    var isLive = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            FragmentAllRepresentativeBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the destroyed view hierarchy be garbage collected while the
        // fragment instance itself stays alive.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.rvRepresentatives?.layoutManager =
            LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false)

        // requireArguments throws if the fragment was created without arguments. The activity
        // passes each group under this key.
        val videosIds =
            requireArguments().getParcelableArrayList<StreamDetails>("extra_video_ids")
        // Unlike the activity, these reads fall back to 0 and false instead of throwing when the
        // extras are missing.
        matchId = requireActivity().intent.extras?.getInt("match_id") ?: 0
        tournamentId = requireActivity().intent.extras?.getInt("tournament_id") ?: 0
        isLive = requireActivity().intent.extras?.getBoolean("extra_is_live") ?: false

        youtubeVideAdapter =
            MatchYoutubeVideAdapter(
                getActivity(), videosIds,
              R.layout.fragment_dashboard_media_item,
                true
            )
        binding?.rvRepresentatives?.adapter = youtubeVideAdapter
        binding?.rvRepresentatives?.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(
                baseQuickAdapter: BaseQuickAdapter<*, *>?,
                view: View,
                position: Int
            ) {
                // Guards against a null adapter, an empty list and a negative position, such as a
                // tap that does not resolve to any row.
                if (baseQuickAdapter != null && baseQuickAdapter.data.size > 0 && position >= 0) {
                    val intent =
                        Intent(getActivity(), VideoYouTubePlayerActivity::class.java)
                    // Each value is read by casting the adapter item, which relies on the adapter
                    // holding StreamDetails objects. The stream start time is sent as the seek
                    // offset.
                    intent.putExtra(
                        "extra_video_id",
                        (baseQuickAdapter.data[position] as StreamDetails).streamingUrl
                    )
                    intent.putExtra(
                        "extra_facebook_video_url",
                        (baseQuickAdapter.data[position] as StreamDetails).facebookUrl
                    )
                    intent.putExtra(
                        "extra_video_status",
                        (baseQuickAdapter.data[position] as StreamDetails).status
                    )
                    intent.putExtra(
                        "video_seek_seconds",
                        (baseQuickAdapter.data[position] as StreamDetails).streamStartTime
                    )
                    // The whole group is passed along, not just the tapped stream, together with
                    // the ids this fragment read earlier.
                    intent.putExtra("extra_video_ids", videosIds)
                    intent.putExtra("match_id", matchId)
                    intent.putExtra("tournament_id", tournamentId)
                    intent.putExtra("extra_is_live", isLive)
                    startActivity(intent)
                    // Zero resource ids turn off the enter and exit animations for this
                    // transition. getActivity()!! throws if the fragment is no longer attached.
                    getActivity()!!.overridePendingTransition(0, 0)
                }
            }
        })
    }
}
