/*
 * Shows one category's videos as a vertical list and opens the player activity for the tapped
 * video. setData can run before or after the view exists: it builds the adapter once, and
 * onViewCreated attaches whichever adapter is present. The binding lives only between onCreateView
 * and onDestroyView.
 */
package com.norvirex.norvirex.insights

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.norvirex.R
import com.norvirex.norvirex.VideoYouTubePlayerActivity
import com.norvirex.norvirex.databinding.FragmentMatchesBinding
import com.norvirex.norvirex.insights.adapter.InsightsHelpVideoAdapter
import com.norvirex.norvirex.model.YoutubeVideoModel

class InsightsHelpVideosFragmentKt : Fragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; every access uses ?. so calls outside
     * that window do nothing.
     */
    private var binding: FragmentMatchesBinding? = null
    var insightsHelpVideoAdapter: InsightsHelpVideoAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMatchesBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.rvMatches?.setLayoutManager(LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false))
        binding?.rvMatches?.setBackgroundResource(R.color.background_color_old)
        // Attaches whatever adapter setData has already built. If there is none yet this is null,
        // and setData attaches the adapter when it runs.
        binding?.rvMatches?.adapter = insightsHelpVideoAdapter
        bindWidgetEventHandler()
    }

    /* Bind listener and events  */
    fun bindWidgetEventHandler() {
        binding?.rvMatches?.addOnItemTouchListener(
            object : OnItemClickListener() {
                override fun onSimpleItemClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {
                    // The tapped row's position indexes into the adapter's data to get the video
                    // id, and playback is asked to start at second 0.
                    val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
                    intent.putExtra(
                        "extra_video_id",
                        insightsHelpVideoAdapter!!.data.get(position).videoId
                    )
                    intent.putExtra("video_seek_seconds", 0)
                    startActivity(intent)
                }
            }
        )
    }

    /**
     * Builds the adapter only on the first call; later calls, even with a different list, leave it
     * unchanged. It is attached at once if the view exists, otherwise onViewCreated attaches it.
     */
    fun setData(playerInsightsVideos: List<YoutubeVideoModel>) {
        if (insightsHelpVideoAdapter == null) {
            insightsHelpVideoAdapter = InsightsHelpVideoAdapter(
                R.layout.raw_insights_help_video,
                requireActivity(),
                playerInsightsVideos
            )
            binding?.rvMatches?.adapter = insightsHelpVideoAdapter
        }
    }
}
