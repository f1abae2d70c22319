/*
 * Declares the video analysis screen, which has request codes for team selection and video start,
 * lists for the chosen players and video entries, and a createVideo method that takes a video
 * name.
 */
package com.norvirex.norvirex.videoanalysis

import android.os.Bundle
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.model.VideoAnalysisModelKt

class VideoAnalysisActivity : BaseActivity() {

    private val REQUEST_STORAGE_PERMISSION = 1

    /**
     * These two request codes differ from each other (1 and 2), so results from team selection and
     * video start can be told apart.
     */
    private val RQ_SELECT_TEAMS = 1
    private val RQ_START_VIDEO = 2

    private var selectedPlayers: ArrayList<Player> = ArrayList()
    private var videoDataset: ArrayList<VideoAnalysisModelKt> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    fun createVideo(videoName: String) {
    }
}
