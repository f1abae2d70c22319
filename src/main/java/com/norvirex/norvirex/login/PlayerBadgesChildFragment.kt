/*
 * Shows a player's badges in two groups, limited-over and test-match, as rows of a vertical list,
 * each row holding its own horizontal badge list. setData stores the filter values and, after 400
 * ms, clears the list and calls getPlayerBadges. That method queues a request for playerId and
 * statType; its callback parses the "limited" and "unlimited" arrays, labels the first row of each
 * group and builds a new adapter over badgesList. Badge taps open a detail screen and log an
 * event, and dragging any inner list plays a sound through one shared MediaPlayer. binding is null
 * outside the view's lifetime, so every UI step goes through it with safe calls.
 */
package com.norvirex.norvirex.login

import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils

import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.FragmentPlayerMatchesBinding
import com.norvirex.norvirex.model.PlayerBadgeData
import com.norvirex.norvirex.model.PlayerBadgesModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger

class PlayerBadgesChildFragmentKt : Fragment() {

    /**
     * Private and never set to true here, so emptyViewVisibility always takes the team-member-card
     * image branch.
     */
    private var isTeamsAroundYou = false
    /**
     * Reset to false at the start of each request and set to true once a response, success or
     * error, is handled; while false, getPlayerBadges shows the progress bar.
     */
    private var loadmore = false
    /**
     * True from the moment a request is queued until its response has been handled.
     */
    private var loadingData = false
    private var playerId = 0
    private var tournamentId: String? = null
    private var ballType: String? = null
    /**
     * Holds the last successful response; error responses leave it unchanged.
     */
    private var baseResponse: BaseResponse? = null
    private var teamId: String? = null
    /**
     * At most one player exists at a time, because stopPlaying releases the old one before a new
     * one is created.
     */
    private var mediaPlayer: MediaPlayer? = null
    private var matchInning: String? = null
    private var overs: String? = null
    private var year: String? = null
    private var filterCount = 0
    private var tournamentCategory: String? = null
    /**
     * The adapter is given this same list instance, so appending here changes what it shows;
     * responses only append, and setData is what clears it before a reload.
     */
    private val badgesList = ArrayList<PlayerBadgesModel>()
    private var matchCategoryIds: String? = null
    private var badgesMainAdapter: PlayerBadgesMainAdapter? = null
    /**
     * Read from the arguments on every access rather than cached.
     */
    val statType: String? get() = arguments?.getString("stat_type") ?: "batting"
    /**
     * Null before onCreateView and after onDestroyView.
     */
    private var binding: FragmentPlayerMatchesBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentPlayerMatchesBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view; clearing the binding means late callbacks find null
        // and skip their UI work instead of touching destroyed views.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindWidgetEventHandler()
    }

    fun bindWidgetEventHandler() {
        binding?.rvMatches?.layoutManager = LinearLayoutManager(activity)

        binding?.rvMatches?.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                if (adapter != null && adapter.data.size > 0 && position >= 0 && activity != null) {
                }
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the native player when the fragment goes away, even if a sound is still
        // playing.
        stopPlaying()
    }

    /**
     * Stops, releases and nulls the player, so a second call does nothing.
     */
    fun stopPlaying() {
        if (mediaPlayer != null) {
            if (mediaPlayer != null)
                mediaPlayer!!.stop()

            if (mediaPlayer != null)
                mediaPlayer!!.release()
            mediaPlayer = null
        }
    }

    override fun onStop() {
        ApiCallManager.cancelCall("get_teams")
        super.onStop()
    }

    /**
     * Handed to the adapter, which calls it with the tapped view, the row's group and the tapped
     * badge.
     */
    val onBadgeClickListener = object : OnBadgeClickListener {

        override fun onBadgeClick(view: View, badgesModel: PlayerBadgesModel, playerBadgeData: PlayerBadgeData) {
            val intent = Intent(activity, BadgeDetailActivityV1Kt::class.java)
            intent.putExtra("gamification_id", playerBadgeData.gamificationId)
            intent.putExtra("playerId", playerId)
            view.transitionName = getString(R.string.activity_text_trans)
            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity!!, Pair.create(view, view.transitionName))
            startActivity(intent)
            Utils.activityChangeAnimationSlide(activity, true)
            // The detail screen has already been started, so an exception from logging is printed
            // and does not affect navigation.
            try {
                FirebaseHelper.getInstance(activity).logEvent("badge_click", "badgeName", playerBadgeData.badgeName)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * A single instance is attached to every inner badge list through the adapter, so all rows
     * share one sound player.
     */
    val onScrollChangeListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            Logger.d("OnScroll--- onScrolled")
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            Logger.d("OnScroll--- onScrolled $newState")
            // Play a click sound when the user starts dragging a badge list
            if (newState == 1) {
                // Releases any sound still playing before starting a new one, so repeated drags
                // never stack players.
                stopPlaying()
                // MediaPlayer.create returns null when it cannot prepare the sound, hence the safe
                // call on start.
                mediaPlayer = MediaPlayer.create(activity, R.raw.breaker_switch)
                mediaPlayer?.start()
            }
        }
    }

    fun getPlayerBadges(page: Long?, datetime: Long?) {

        // Resources and the activity are needed below, so a detached fragment makes no request.
        if (!isAdded) {
            return
        }

        if (!loadmore)
            binding?.progressBar?.visibility = View.VISIBLE
        loadmore = false
        loadingData = true
        binding?.txtError?.visibility = View.GONE

        ApiCallManager.enqueue("getPlayerBadges",
                NorviRex.apiClient.getPlayerBadges(Utils.udid(activity), NorviRex.getApp().getAccessToken(), playerId, statType), object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                // The fragment may have been detached while the request was pending, and getString
                // would throw once it is no longer attached.
                if (!isAdded) {
                    return
                }

                binding?.progressBar?.visibility = View.GONE
                binding?.rvMatches?.visibility = View.VISIBLE

                // On error, rows that are already shown are kept; only when nothing is loaded does
                // the empty view show the error message and the list get hidden.
                if (err != null) {
                    loadmore = true
                    loadingData = false
                    Logger.d("getPlayerBadges err $err")
                    if (badgesMainAdapter != null) {
                        badgesMainAdapter!!.loadMoreFail()
                    }
                    if (badgesList.size > 0) {
                        return
                    }
                    emptyViewVisibility(true, err.message)
                    binding?.rvMatches?.visibility = View.GONE
                    return
                }
                baseResponse = response
                val gson = Gson()
                val jsonObject = response?.jsonObject

                Logger.d("getPlayerBadges $jsonObject")

                val type = object : TypeToken<ArrayList<PlayerBadgesModel>>() {}.type

                // A missing key makes optJSONArray return null, its toString gives "null", and
                // Gson turns that into null, so the elvis falls back to an empty list.
                val limitedOvers = gson.fromJson<List<PlayerBadgesModel>>(jsonObject?.optJSONArray("limited").toString(), type) ?: emptyList()
                val testMatch = gson.fromJson<List<PlayerBadgesModel>>(jsonObject?.optJSONArray("unlimited").toString(), type) ?: emptyList()

                // Only the first row of each group carries a title, so one header appears above
                // each group; for 3 limited and 2 unlimited rows, titles land on indices 0 and 3.
                if (limitedOvers.isNotEmpty()) {
                    limitedOvers[0].cardTitle = "LIMITED OVER BADGES"
                }
                if (testMatch.isNotEmpty()) {
                    testMatch[0].cardTitle = "TEST MATCH BADGES"
                }
                badgesList.addAll(limitedOvers)
                badgesList.addAll(testMatch)
                // A new adapter is built over the same list on every successful response,
                // replacing the previous one.
                badgesMainAdapter = PlayerBadgesMainAdapter(R.layout.raw_player_badges_main_item, badgesList, onBadgeClickListener, onScrollChangeListener)
                binding?.rvMatches?.adapter = badgesMainAdapter
                // Both notifies the new adapter and plays the entry animation.
                runLayoutAnimation()
                loadmore = true
                // Reached when both arrays were empty or absent and nothing was loaded before.
                if (badgesList.size == 0) {
                    emptyViewVisibility(true, getString(R.string.no_data))
                    binding?.viewSearch?.visibility = View.GONE
                }
                loadingData = false
            }
        })
    }

    /**
     * Returns null without doing anything when there is no view; otherwise it notifies the adapter
     * before scheduling the animation, so the rows animate in from the bottom.
     */
    fun runLayoutAnimation(): androidx.recyclerview.widget.RecyclerView? {
        val context: Context = binding?.rvMatches?.context ?: return null
        binding?.rvMatches?.layoutAnimation = AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_from_bottom)
        binding?.rvMatches?.adapter?.notifyDataSetChanged()
        binding?.rvMatches?.scheduleLayoutAnimation()
        return binding?.rvMatches
    }

    /**
     * Hiding only hides the container; showing also sets the image, the title text and hides the
     * detail line.
     */
    fun emptyViewVisibility(isVisible: Boolean, message: String) {
        val binding = this.binding ?: return
        if (isVisible.not()) {
            binding.viewEmpty.root.visibility = View.GONE
        } else {
            binding.viewEmpty.root.visibility = View.VISIBLE
            binding.viewEmpty.ivImage.visibility = View.VISIBLE
            if (isTeamsAroundYou) {
                binding.viewEmpty.ivImage.setImageResource(R.drawable.arrange_teams_blank_state)
                binding.viewEmpty.lnrShareApp.visibility = View.VISIBLE
            } else
                binding.viewEmpty.ivImage.setImageResource(R.drawable.team_member_card_empty)

            binding.viewEmpty.tvTitle.text = message
            binding.viewEmpty.tvDetail.visibility = View.GONE
        }
    }

    /**
     * Stores the filter values and shows the progress bar right away, while the actual reload
     * waits 400 ms.
     */
    fun setData(player_id: Int, text: String?, tournamentId1: String?, ballType1: String?, matchInning1: String?, overs1: String?, year1: String?, filterCount1: Int, tournamentCategory1: String?, matchCategoryIds1: String?) {
        playerId = player_id
        teamId = text
        tournamentId = tournamentId1
        ballType = ballType1
        matchInning = matchInning1
        overs = overs1
        year = year1
        filterCount = filterCount1
        tournamentCategory = tournamentCategory1
        matchCategoryIds = matchCategoryIds1
        binding?.progressBar?.visibility = View.VISIBLE

        // The posted task is not cancelled, but getPlayerBadges returns early when the fragment is
        // no longer added and emptyViewVisibility returns when binding is null; the list is
        // cleared first because responses append to it.
        Handler().postDelayed({
            emptyViewVisibility(false, "")
            badgesList.clear()
            getPlayerBadges(null, null)
        }, 400)
    }

    companion object {
        /**
         * statType selects which badge set is requested. It is kept in the arguments, so a page
         * the system recreates asks for the same set. When not set, it stays "batting".
         */
        fun newInstance(stat_type: String?) =
                PlayerBadgesChildFragmentKt().apply {
                    arguments = Bundle().apply { putString("stat_type", stat_type) }
                }
    }

}
