package com.norvirex.norvirex.insights

import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.android.util.onScrollStateChanged
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.PlayerHighlightVideosActivity
import com.norvirex.norvirex.databinding.ActivityUpcomingMatchInsightsBinding
import com.norvirex.norvirex.insights.adapter.PlayerPreviewAdapterKt
import com.norvirex.norvirex.insights.adapter.UpcomingMatchLast5MatchesAdapterKt
import com.norvirex.norvirex.model.PlayerDataItem
import com.norvirex.norvirex.model.UpcomingMatchAnalyseBattersData
import com.norvirex.norvirex.model.UpcomingMatchLast5MatchData
import com.orhanobut.logger.Logger

/**
 * Screen of insight cards for one upcoming match. It passes itself as the Tooltip.Callback to
 * every tooltip it builds.
 */
class UpcomingMatchInsightsActivityKt : BaseActivity(), InsightsFilter,
    Tooltip.Callback {
    lateinit var binding: ActivityUpcomingMatchInsightsBinding
    var matchId = 0
    var last5MatchesAdapterKt: UpcomingMatchLast5MatchesAdapterKt? = null
    var last5MatchesAdapterKtTeamB: UpcomingMatchLast5MatchesAdapterKt? = null
    var last5MatchesAdapterKtHeadToHead: UpcomingMatchLast5MatchesAdapterKt? = null
    var playerPreviewAdapterKt: PlayerPreviewAdapterKt? = null
    var analyseBattersData: UpcomingMatchAnalyseBattersData? = null
    var analyseBowlerData: UpcomingMatchAnalyseBattersData? = null
    var isCuratedInsights = false

    /**
     * Wires every listener on the screen. The lateinit binding must be assigned before this runs,
     * or the first line throws UninitializedPropertyAccessException.
     */
    fun bindWidgetEventHandler() {
        // The listeners below capture this local copy, so they keep using the binding that exists
        // at call time.
        val binding: ActivityUpcomingMatchInsightsBinding = binding
        // Load each insights card lazily once it scrolls into view
        binding.nestedScrollView.getViewTreeObserver().addOnScrollChangedListener {
            val scrollBounds = Rect()
            binding.nestedScrollView.getHitRect(scrollBounds)
            // The listener fires on every scroll change, not once. Each loader below can be called
            // many times while its card stays in view, so loading only once has to be handled by
            // the loaders themselves.
            if (isViewVisible(binding.lnrTossInsightsData)) {
                getTossInsights()
            }

            if (isViewVisible(binding.lnrAnalyseBattersData)) {
                getAnalyzeBattersList()
            }

            if (isViewVisible(binding.lnrAnalyseBowlersData)) {
                getAnalyzeBowlersList()
            }

            if (isViewVisible(binding.lnrHighestScoresData)) {
                getHighestScores()
            }

            if (isViewVisible(binding.lnrLastFiveMatchesData)) {
                getLastFiveMatchesResult()
            }

            // For the playing XI card, visibility is checked on the radio group rather than on a
            // data container.
            if (isViewVisible(binding.radioGroupLastMatchPlayingXI)) {
                getLastPlayingSquad()
            }
        }
        // When scrolling stops, report a view event for the first visible card title
        binding.nestedScrollView.onScrollStateChanged { scrolling ->
            if (scrolling == false) {
                Logger.d("event----  stop scrolling")
                // Only one event is sent per scroll stop. When several titles are visible, the one
                // earliest in this chain wins, so reordering the branches changes which card gets
                // reported.
                if (isVisible(binding.tvGroundInsightsTitle)) {
                    insightsCardViewEvent(binding.tvGroundInsightsTitle)
                } else if (isVisible(binding.tvTossInsightsTitle)) {
                    insightsCardViewEvent(binding.tvTossInsightsTitle)
                } else if (isVisible(binding.tvAnalyseBattersTitle)) {
                    insightsCardViewEvent(binding.tvAnalyseBattersTitle)
                } else if (isVisible(binding.tvAnalyseBowlersTitle)) {
                    insightsCardViewEvent(binding.tvAnalyseBowlersTitle)
                } else if (isVisible(binding.tvHighestScoresTitle)) {
                    insightsCardViewEvent(binding.tvHighestScoresTitle)
                } else if (isVisible(binding.tvLastFiveMatchesTitle)) {
                    insightsCardViewEvent(binding.tvLastFiveMatchesTitle)
                } else if (isVisible(binding.tvLastMatchPlayingXITitle)) {
                    insightsCardViewEvent(binding.tvLastMatchPlayingXITitle)
                }
            }
        }
        // The date only works as a back action on curated insights. In every other case, tapping
        // it does nothing.
        binding.tvDateTime.setOnClickListener {
            if (isCuratedInsights) {
                finish()
            }
        }
        binding.tvGroundInsightsGroundName.setOnClickListener {
            // Shows the full ground name in a tooltip. With a screen width of 1080 the tooltip
            // width is 1030 and its max width is 980.
            val tooltip = Tooltip.Builder(this)
                .anchor(binding!!.tvGroundInsightsGroundName, 0, 15, false)
                .text(binding.tvGroundInsightsGroundName.text.toString())
                .arrow(true)
                .showCallback(this)
                .wrap(false)
                .width(Utils.getScreenWidth(this) - 50)
                .maxWidth(Utils.getScreenWidth(this) - 100)
                .build()
            tooltip.show()
        }

        // The three last-five-matches tabs are exclusive. Each handler selects its own tab,
        // deselects the other two, and shows only its own list. A new tab would need all three
        // handlers updated.
        binding.lnrLastFiveMatchesResultTeamA.setOnClickListener {
            binding.lnrLastFiveMatchesResultTeamA.isSelected = true
            binding.lnrLastFiveMatchesResultTeamB.isSelected = false
            binding.lnrLastFiveMatchesHeadToHead.isSelected = false

            binding.rvLastFiveMatchesTeamA.visibility = View.VISIBLE
            binding.rvLastFiveMatchesTeamB.visibility = View.GONE
            binding.rvLastFiveMatchesHeadToHead.visibility = View.GONE
        }
        binding.lnrLastFiveMatchesResultTeamB.setOnClickListener {
            binding.lnrLastFiveMatchesResultTeamA.isSelected = false
            binding.lnrLastFiveMatchesResultTeamB.isSelected = true
            binding.lnrLastFiveMatchesHeadToHead.isSelected = false

            binding.rvLastFiveMatchesTeamA.visibility = View.GONE
            binding.rvLastFiveMatchesTeamB.visibility = View.VISIBLE
            binding.rvLastFiveMatchesHeadToHead.visibility = View.GONE
        }
        binding.lnrLastFiveMatchesHeadToHead.setOnClickListener {
            binding.lnrLastFiveMatchesResultTeamA.isSelected = false
            binding.lnrLastFiveMatchesResultTeamB.isSelected = false
            binding.lnrLastFiveMatchesHeadToHead.isSelected = true

            binding.rvLastFiveMatchesTeamA.visibility = View.GONE
            binding.rvLastFiveMatchesTeamB.visibility = View.GONE
            binding.rvLastFiveMatchesHeadToHead.visibility = View.VISIBLE
        }
        // Reads the tapped item from last5MatchesAdapterKt, not from the adapter argument. That
        // field must be the adapter attached to this list, or positions point at the wrong match.
        // Null data or a null match id is still passed to openScoreBoardForMatch.
        binding.rvLastFiveMatchesTeamA.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                if (last5MatchesAdapterKt != null) {
                    val matchData =
                        last5MatchesAdapterKt?.data?.get(position) as UpcomingMatchLast5MatchData?
                    val matchId = matchData?.matchId
                    // This matchId is the tapped past match, not the screen's own matchId field,
                    // which it shadows.
                    openScoreBoardForMatch(matchId)
                }
            }
        })
        // Same as the team A list, but reads from last5MatchesAdapterKtTeamB.
        binding.rvLastFiveMatchesTeamB.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                if (last5MatchesAdapterKtTeamB != null) {
                    val matchData =
                        last5MatchesAdapterKtTeamB?.data?.get(position) as UpcomingMatchLast5MatchData?
                    val matchId = matchData?.matchId
                    openScoreBoardForMatch(matchId)
                }
            }
        })
        // Same as the team A list, but reads from last5MatchesAdapterKtHeadToHead.
        binding.rvLastFiveMatchesHeadToHead.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                if (last5MatchesAdapterKtHeadToHead != null) {
                    val matchData =
                        last5MatchesAdapterKtHeadToHead?.data?.get(position) as UpcomingMatchLast5MatchData?
                    val matchId = matchData?.matchId
                    openScoreBoardForMatch(matchId)
                }
            }
        })
        // Reads the player from playerPreviewAdapterKt, which must be the adapter on this list.
        binding.rvLastMatchPlayingXI.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                if (playerPreviewAdapterKt != null) {
                    val playerData = playerPreviewAdapterKt?.data?.get(position) as PlayerDataItem?
                    val playerId = playerData?.playerId
                    // No mini profile opens when the item or its playerId is null.
                    playerId?.let { Utils.openMiniProfile(this@UpcomingMatchInsightsActivityKt, it.toInt(), null,null) }
                }
            }
        })
        // match_id comes from the tapped highlight, while playerId comes from the batters data as
        // a whole. If analyseBattersData is null, both extras are null.
        binding.rvAnalyseBattersHighlights.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                val intent = Intent(
                    this@UpcomingMatchInsightsActivityKt,
                    PlayerHighlightVideosActivity::class.java
                )
                intent.putExtra("match_id", analyseBattersData?.highlights?.get(position)?.matchId)
                intent.putExtra(
                    "playerId",
                    analyseBattersData?.playerId
                )
                // These keys, including the spelling of extra_from_scource, must match what the
                // receiving activity reads.
                intent.putExtra("extra_from_watch", false)
                intent.putExtra("extra_from_scource", "upcoming_insights")
                startActivity(intent)
            }
        })
        // Mirrors the batters highlights, but uses analyseBowlerData for both ids.
        binding.rvAnalyseBowlersHighlights.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                val intent = Intent(
                    this@UpcomingMatchInsightsActivityKt,
                    PlayerHighlightVideosActivity::class.java
                )
                intent.putExtra("match_id", analyseBowlerData?.highlights?.get(position)?.matchId)
                intent.putExtra(
                    "playerId",
                    analyseBowlerData?.playerId
                )
                intent.putExtra("extra_from_watch", false)
                intent.putExtra("extra_from_scource", "upcoming_insights")
                startActivity(intent)
            }
        })
        binding.imgGroundInsightsLocation.setOnClickListener {
            // The query is the ground name and location text joined by a space. For example,
            // ground "X" and location "Y" give "google.navigation:q=X Y".
            val mapFragment = "google.navigation:q=${binding.tvGroundInsightsGroundName.text} ${binding.tvLocation.text}"
            val gmmIntentUri: Uri =
                Uri.parse(
                    mapFragment
                )
            val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
            // Limits the intent to the Google Maps app. Without the resolveActivity check,
            // startActivity would throw ActivityNotFoundException when the app is missing. In that
            // case a toast is shown instead.
            mapIntent.setPackage("com.google.android.apps.maps")
            if (mapIntent.resolveActivity(packageManager) != null) {
                startActivity(mapIntent)
            } else {
                showToast(this, "Google Maps not Installed!")
            }
        }
        binding.ivInfoGroundInsights.setOnClickListener {
            // Info tooltips are capped at three times the icon width, so a 48 wide icon gives a
            // max width of 144. The width is set to the screen width minus 50.
            val tooltip = Tooltip.Builder(this)
                .anchor(binding.ivInfoGroundInsights, 0, 15, false)
                .text(Constants.INFO_GROUND_INSIGHTS)
                .arrow(true)
                .showCallback(this)
                .maxWidth(binding.ivInfoGroundInsights.width * 3)
                .width(Utils.getScreenWidth(this) - 50)
                .build()
            tooltip.show()

        }

        binding.ivVideoGroundInsights.setOnClickListener {
            Utils.openYouTubeVideo(this, Constants.GREAT_PLAYER_YOUTUBE_LINK)
        }

        // Each share handler captures only its own card as a bitmap.
        binding.ivShareGroundInsights.setOnClickListener {
            showLog(
                Constants.CT,
                "ShareGroundInsights: ${
                    binding.lnrGroundInsightsSuccess.getViewBitmap(
                        true
                    )
                }"
            )
            // If getViewBitmap returns null, nothing is logged to analytics and nothing is shared.
            // The analytics event is logged before the share sheet opens.
            binding.lnrGroundInsightsSuccess.getViewBitmap(true)?.let { it1 ->
                AnalyticsHelper.logEvent("Share Upcoming Insights") {
                    Bundle(
                        ).apply {
                            putParam("match_id", matchId)
                            putParam("user_id", session.loginResponseData?.user?.userId)
                            putParam("match_url", session.upcomingMatchObject?.shortLink)
                            putParam("source", Constants.APP_NAME)
                            // Exactly one card flag is true in each share event, and it names the
                            // card whose bitmap is shared. The other six share handlers follow the
                            // same pattern.
                            putParam("ground_insights", true)
                            putParam("tossInsights", false)
                            putParam("analyse_batters", false)
                            putParam("analyse_bowlers", false)
                            putParam("highest_scores", false)
                            putParam("last_five_matches", false)
                            putParam("last_match_playing_xi", false)
                        }
                }
                Utils.shareImage(
                    this,
                    it1
                )
            }
        }

        binding.ivInfoTossInsights.setOnClickListener {
            val tooltip = Tooltip.Builder(this)
                .anchor(binding.ivInfoTossInsights, 0, 15, false)
                .text(Constants.INFO_TOSS_INSIGHTS)
                .arrow(true)
                .showCallback(this)
                .maxWidth(binding.ivInfoTossInsights.width * 3)
                .width(Utils.getScreenWidth(this) - 50)
                .build()
            tooltip.show()
        }

        binding.ivVideoTossInsights.setOnClickListener {
            Utils.openYouTubeVideo(this, Constants.GREAT_PLAYER_YOUTUBE_LINK)
        }

        binding.ivShareTossInsights.setOnClickListener {
            showLog(
                Constants.CT,
                "ShareTossInsights: ${
                    binding.lnrTossInsightsData.getViewBitmap(
                        true
                    )
                }"
            )
            // Shares only the toss card. tossInsights is the single true flag.
            binding.lnrTossInsightsData.getViewBitmap(true)?.let { it1 ->
                AnalyticsHelper.logEvent("Share Upcoming Insights") {
                    Bundle(
                        ).apply {
                            putParam("match_id", matchId)
                            putParam("user_id", session.loginResponseData?.user?.userId)
                            putParam("match_url", session.upcomingMatchObject?.shortLink)
                            putParam("source", Constants.APP_NAME)
                            putParam("ground_insights", false)
                            putParam("tossInsights", true)
                            putParam("analyse_batters", false)
                            putParam("analyse_bowlers", false)
                            putParam("highest_scores", false)
                            putParam("last_five_matches", false)
                            putParam("last_match_playing_xi", false)
                        }
                }
                Utils.shareImage(this, it1)
            }
        }

        binding.ivInfoAnalyseBatters.setOnClickListener {
            val tooltip = Tooltip.Builder(this)
                .anchor(binding.ivInfoAnalyseBatters, 0, 15, false)
                .text(Constants.INFO_ANALYSE_BATTERS_INSIGHTS)
                .arrow(true)
                .showCallback(this)
                .maxWidth(binding.ivInfoAnalyseBatters.width * 3)
                .width(Utils.getScreenWidth(this) - 50)
                .build()
            tooltip.show()
        }

        binding.ivVideoAnalyseBatters.setOnClickListener {
            Utils.openYouTubeVideo(this, Constants.GREAT_PLAYER_YOUTUBE_LINK)
        }

        binding.ivShareAnalyseBatters.setOnClickListener {
            showLog(
                Constants.CT,
                "ShareAnalyseBattersInsights: ${
                    binding.lnrAnalyseBattersData.getViewBitmap(
                        true
                    )
                }"
            )
            // Shares only the batters card. analyse_batters is the single true flag.
            binding.lnrAnalyseBattersData.getViewBitmap(true)?.let { it1 ->
                AnalyticsHelper.logEvent("Share Upcoming Insights") {
                    Bundle(
                        ).apply {
                            putParam("match_id", matchId)
                            putParam("user_id", session.loginResponseData?.user?.userId)
                            putParam("match_url", session.upcomingMatchObject?.shortLink)
                            putParam("source", Constants.APP_NAME)
                            putParam("ground_insights", false)
                            putParam("tossInsights", false)
                            putParam("analyse_batters", true)
                            putParam("analyse_bowlers", false)
                            putParam("highest_scores", false)
                            putParam("last_five_matches", false)
                            putParam("last_match_playing_xi", false)
                        }
                }
                Utils.shareImage(this, it1)
            }
        }

        binding.ivInfoAnalyseBowlers.setOnClickListener {
            val tooltip = Tooltip.Builder(this)
                .anchor(binding.ivInfoAnalyseBowlers, 0, 15, false)
                .text(Constants.INFO_ANALYSE_BOWLERS_INSIGHTS)
                .arrow(true)
                .showCallback(this)
                .maxWidth(binding.ivInfoAnalyseBowlers.width * 3)
                .width(Utils.getScreenWidth(this) - 50)
                .build()
            tooltip.show()
        }

        binding.ivVideoAnalyseBowlers.setOnClickListener {
            Utils.openYouTubeVideo(this, Constants.GREAT_PLAYER_YOUTUBE_LINK)
        }

        binding.ivShareAnalyseBowlers.setOnClickListener {
            showLog(
                Constants.CT,
                "ShareAnalyseBowlersInsights: ${
                    binding.lnrAnalyseBowlersData.getViewBitmap(
                        true
                    )
                }"
            )
            // Shares only the bowlers card. analyse_bowlers is the single true flag.
            binding.lnrAnalyseBowlersData.getViewBitmap(true)?.let { it1 ->
                AnalyticsHelper.logEvent("Share Upcoming Insights") {
                    Bundle(
                        ).apply {
                            putParam("match_id", matchId)
                            putParam("user_id", session.loginResponseData?.user?.userId)
                            putParam("match_url", session.upcomingMatchObject?.shortLink)
                            putParam("source", Constants.APP_NAME)
                            putParam("ground_insights", false)
                            putParam("tossInsights", false)
                            putParam("analyse_batters", false)
                            putParam("analyse_bowlers", true)
                            putParam("highest_scores", false)
                            putParam("last_five_matches", false)
                            putParam("last_match_playing_xi", false)
                        }
                }
                Utils.shareImage(this, it1)
            }
        }

        binding.ivInfoHighestScores.setOnClickListener {
            val tooltip = Tooltip.Builder(this)
                .anchor(binding.ivInfoHighestScores, 0, 15, false)
                .text(Constants.INFO_HIGHEST_SCORES_INSIGHTS)
                .arrow(true)
                .showCallback(this)
                .maxWidth(binding.ivInfoHighestScores.width * 3)
                .width(Utils.getScreenWidth(this) - 50)
                .build()
            tooltip.show()
        }

        binding.ivVideoHighestScores.setOnClickListener {
            Utils.openYouTubeVideo(this, Constants.GREAT_PLAYER_YOUTUBE_LINK)
        }

        binding.ivShareHighestScores.setOnClickListener {
            showLog(
                Constants.CT,
                "ShareHighestScoresInsights: ${
                    binding.lnrHighestScoresData.getViewBitmap(
                        true
                    )
                }"
            )
            // Shares only the highest scores card. highest_scores is the single true flag.
            binding.lnrHighestScoresData.getViewBitmap(true)?.let { it1 ->
                AnalyticsHelper.logEvent("Share Upcoming Insights") {
                    Bundle(
                        ).apply {
                            putParam("match_id", matchId)
                            putParam("user_id", session.loginResponseData?.user?.userId)
                            putParam("match_url", session.upcomingMatchObject?.shortLink)
                            putParam("source", Constants.APP_NAME)
                            putParam("ground_insights", false)
                            putParam("tossInsights", false)
                            putParam("analyse_batters", false)
                            putParam("analyse_bowlers", false)
                            putParam("highest_scores", true)
                            putParam("last_five_matches", false)
                            putParam("last_match_playing_xi", false)
                        }
                }
                Utils.shareImage(this, it1)
            }
        }

        binding.ivInfoLastFiveMatches.setOnClickListener {
            val tooltip = Tooltip.Builder(this)
                .anchor(binding.ivInfoLastFiveMatches, 0, 15, false)
                .text(Constants.INFO_LAST_FIVE_MATCHES_INSIGHTS)
                .arrow(true)
                .showCallback(this)
                .maxWidth(binding.ivInfoLastFiveMatches.width * 3)
                .width(Utils.getScreenWidth(this) - 50)
                .build()
            tooltip.show()
        }

        binding.ivVideoLastFiveMatches.setOnClickListener {
            Utils.openYouTubeVideo(this, Constants.GREAT_PLAYER_YOUTUBE_LINK)
        }

        binding.ivShareLastFiveMatches.setOnClickListener {
            showLog(
                Constants.CT,
                "ShareLastFiveMatchesInsights: ${
                    binding.lnrLastFiveMatchesData.getViewBitmap(
                        true
                    )
                }"
            )
            // Shares the whole last-five-matches card, whichever tab is selected.
            binding.lnrLastFiveMatchesData.getViewBitmap(true)?.let { it1 ->
                AnalyticsHelper.logEvent("Share Upcoming Insights") {
                    Bundle(
                        ).apply {
                            putParam("match_id", matchId)
                            putParam("user_id", session.loginResponseData?.user?.userId)
                            putParam("match_url", session.upcomingMatchObject?.shortLink)
                            putParam("source", Constants.APP_NAME)
                            putParam("ground_insights", false)
                            putParam("tossInsights", false)
                            putParam("analyse_batters", false)
                            putParam("analyse_bowlers", false)
                            putParam("highest_scores", false)
                            putParam("last_five_matches", true)
                            putParam("last_match_playing_xi", false)
                        }
                }
                Utils.shareImage(this, it1)
            }
        }

        binding.ivInfoLastMatchPlayingXI.setOnClickListener {
            val tooltip = Tooltip.Builder(this)
                .anchor(binding.ivInfoLastMatchPlayingXI, 0, 15, false)
                .text(Constants.INFO_last_match_playing_xi_INSIGHTS)
                .arrow(true)
                .showCallback(this)
                .maxWidth(binding.ivInfoLastMatchPlayingXI.width * 3)
                .width(Utils.getScreenWidth(this) - 50)
                .build()
            tooltip.show()
        }

        binding.ivVideoLastMatchPlayingXI.setOnClickListener {
            Utils.openYouTubeVideo(this, Constants.GREAT_PLAYER_YOUTUBE_LINK)
        }

        binding.ivShareLastMatchPlayingXI.setOnClickListener {
            showLog(
                Constants.CT,
                "ShareLastMatchPlayingXIInsights: ${
                    binding.lnrLastMatchPlayingXIData.getViewBitmap(
                        true
                    )
                }"
            )
            // Shares only the playing XI card. last_match_playing_xi is the single true flag.
            binding.lnrLastMatchPlayingXIData.getViewBitmap(true)?.let { it1 ->
                AnalyticsHelper.logEvent("Share Upcoming Insights") {
                    Bundle(
                        ).apply {
                            putParam("match_id", matchId)
                            putParam("user_id", session.loginResponseData?.user?.userId)
                            putParam("match_url", session.upcomingMatchObject?.shortLink)
                            putParam("source", Constants.APP_NAME)
                            putParam("ground_insights", false)
                            putParam("tossInsights", false)
                            putParam("analyse_batters", false)
                            putParam("analyse_bowlers", false)
                            putParam("highest_scores", false)
                            putParam("last_five_matches", false)
                            putParam("last_match_playing_xi", true)
                        }
                }
                Utils.shareImage(this, it1)
            }
        }
        // Any change of the checked option reloads the squad. The radioGroup and checkedId
        // arguments are not read, so the loader has to work out the selection itself.
        binding.radioGroupLastMatchPlayingXI.setOnCheckedChangeListener { radioGroup, checkedId ->
            getLastPlayingSquad()
        }

        // Any change of the checked option reloads the batters list without passing the selection.
        binding.radioGroupAnalyseBatters.setOnCheckedChangeListener { radioGroup, checkedId ->
            getAnalyzeBattersList()
        }

        // Any change of the checked option reloads the bowlers list without passing the selection.
        binding.radioGroupAnalyseBowlers.setOnCheckedChangeListener { radioGroup, checkedId ->
            getAnalyzeBowlersList()
        }

        // All seven lock overlays share one listener, so tapping unlock on any card behaves the
        // same.
        binding.viewGroundInsightsLock.lnrUnlockPro.setOnClickListener(onLockClickListener)
        binding.viewTossInsightsLock.lnrUnlockPro.setOnClickListener(onLockClickListener)
        binding.viewAnalyseBattersLock.lnrUnlockPro.setOnClickListener(onLockClickListener)
        binding.viewAnalyseBowlersLock.lnrUnlockPro.setOnClickListener(onLockClickListener)
        binding.viewHighestScoresLock.lnrUnlockPro.setOnClickListener(onLockClickListener)
        binding.viewLastFiveMatchesLock.lnrUnlockPro.setOnClickListener(onLockClickListener)
        binding.viewLastMatchPlayingXILock.lnrUnlockPro.setOnClickListener(onLockClickListener)
    }

}
