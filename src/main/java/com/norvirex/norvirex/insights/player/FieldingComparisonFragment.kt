/*
 * Shows a fielding comparison between two players. A host calls setData with both players and the
 * filter values. That call stores them and sends one request, whose JSON reply is parsed into a
 * FieldingComparison and spread over three cards: match counts, out types and badges. Each card
 * has info, share and video buttons. Share hides the icons, captures the card into a bitmap framed
 * by a logo, a names band and a footer, and opens a share sheet. When scrolling stops, a delayed
 * analytics event is scheduled for whichever card title is on screen.
 */
package com.norvirex.norvirex.insights.player

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.android.util.isAllowToShareInsightsWithImage
import com.norvirex.android.util.onScrollStateChanged
import com.norvirex.android.view.SquaredImageView
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.VideoYouTubePlayerActivity
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.FragmentFieldingComparisionBinding
import com.norvirex.norvirex.insights.adapter.BadgesCompareAdapter
import com.norvirex.norvirex.insights.adapter.OutTypeCompareAdapter
import com.norvirex.norvirex.model.FieldingComparison
import com.norvirex.norvirex.model.GraphConfig
import com.norvirex.norvirex.model.OutTypeGraph
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.model.PlayerInsights
import com.norvirex.squarecamera.stickercamera.app.camera.util.UIUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

class FieldingComparisonFragment : Fragment(), Tooltip.Callback {
    /**
     * Loaded once in initControls and passed to every tooltip; stays null until the view has been
     * created.
     */
    private var tfRegular: Typeface? = null
    /**
     * Set only by setData; the share, legend and deep-link code dereference both players with !!,
     * so they need setData to have run first.
     */
    private var playerADetails: PlayerInsights? = null
    private var playerBDetails: Player? = null
    private var isShareOrSave: Boolean? = false
    /**
     * The card whose pixels getShareBitmap captures; each share click assigns it just before
     * calling shareView.
     */
    internal lateinit var shareView: View
    /**
     * Filter values are copied from setData and sent unchanged with every request, including
     * retries from the empty view.
     */
    private var teamId: String? = null
    private var tournamentId: String? = null
    private var ballType: String? = null
    private var matchInning: String? = null
    private var overs: String? = null
    private var year: String? = null
    private var groundId: String? = null
    private var opponentTeamId: String? = null
    private var otherFilterIds: String? = null
    private var pitchType: String? = null
    /**
     * Created lazily on the main looper and shared, so each new card-load event cancels the one
     * still pending.
     */
    private var handler: Handler? = null
    /**
     * Rebuilt on each share click from the card's help text, then extended by addDeepLink.
     */
    private var shareText: String? = null
    private var secondPlayerName: String? = null
    /**
     * Player A's id, used for the request, the deep link and the isMyInsights analytics flag.
     */
    private var playerId: Int? = 0

    /**
     * Name of the card being shared; passed to the share sheet and to the share analytics event.
     */
    private var shareContentType: String? = null
    /**
     * Non-null only between onCreateView and onDestroyView; view code reaches it through binding?.
     * and skips its work while it is null.
     */
    private var binding: FragmentFieldingComparisionBinding? = null
    internal var gson: Gson? = null
    /**
     * Replaced on every successful response; the card click handlers always read the latest one.
     */
    internal var fieldingComparison: FieldingComparison? = null
    /**
     * The info icon whose tooltip is open; showToolTip sets it, onTooltipShown tints it green, and
     * onTooltipHidden resets and clears it.
     */
    private var infoView: SquaredImageView? = null
    /**
     * Kept as a field so the scroll listener can refresh the out-type list after it is bound.
     */
    private var typeOfWicketCompareAdapter: OutTypeCompareAdapter? = null

    internal var badgesAdapter: BadgesCompareAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = FragmentFieldingComparisionBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding means later handler or network callbacks that use binding?. find
        // null and leave the views alone.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initControls()
        bindWidgetEventHandler()
    }

    private fun initControls() {
        binding?.apply {
            // The data container stays hidden until a successful response calls
            // emptyViewVisibility(false).
            lnrInsightData.visibility = View.GONE
            // Needs an attached activity, because the font is read from its assets.
            tfRegular = Typeface.createFromAsset(requireActivity().assets, getString(R.string.font_sourcesans_pro_regular))
            rvTypeOfWickets.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            // With nested scrolling off, the outer NestedScrollView does all the scrolling and the
            // list lays out at full height.
            rvTypeOfWickets.isNestedScrollingEnabled = false

            // Badges scroll sideways, unlike the vertical out-type list.
            rvBadges.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            rvBadges.isNestedScrollingEnabled = false
        }
    }

    private fun bindWidgetEventHandler() {
        binding?.apply {
            // Retry resends the request with the same two players and filters; playerId and
            // playerBDetails are read with !!, so setData must have run.
            viewEmpty.btnAction.setOnClickListener {
                seFieldingStates(playerId!!, playerBDetails!!.pkPlayerId)
            }

            // The callback passes false when scrolling stops. Titles are checked in card order, so
            // one stop logs at most one card: the first title found on screen.
            this.nestedScrollView.onScrollStateChanged {
                if (!it) {// stop
                    Logger.d("event----  stop scrolling")
                    if (tvMatches.isVisible())
                        insightsCardLoadEvent(tvMatches)
                    else if (tvTypeOfWicket.isVisible())
                        insightsCardLoadEvent(tvTypeOfWicket)
                    else if (tvBowlingBadges.isVisible())
                        insightsCardLoadEvent(tvBowlingBadges)
                }
            }
            // Fires on every scroll change. isViewVisible returns true at most once per setData,
            // so the adapter is refreshed once, when the list first becomes fully visible.
            this.nestedScrollView.viewTreeObserver.addOnScrollChangedListener {
                val scrollBounds = Rect()
                this.nestedScrollView.getHitRect(scrollBounds)
                if (rvTypeOfWickets.isViewVisible())
                    typeOfWicketCompareAdapter?.notifyDataSetChanged()

            }

            // The tooltip uses an autoHideDuration of 0 and closes on touch; the click is then
            // logged as an "info" action.
            ivInfoMatches.setOnClickListener {
                showToolTip(ivInfoMatches, fieldingComparison!!.matches!!.graphConfig!!.helpText, 0)
                insightsCardActionEvent(tvMatches, "info")
            }
            // The icons are hidden first so they are absent from the snapshot. The card and its
            // help text and name are chosen, the deep link is appended, and then the image is
            // built and shared.
            ivShareMatches.setOnClickListener {
                isShareOrSave = false
                setShareViewVisibility(false)
                shareView = cardMatches
                shareText = fieldingComparison!!.matches!!.graphConfig!!.helpText
                shareContentType = fieldingComparison!!.matches!!.graphConfig!!.name
                addDeepLink()
                shareView()
            }
            // The player opens only when a help video id is present and starts at 0 seconds; empty
            // ids do nothing and log nothing.
            ivVideoMatches.setOnClickListener {
                if (!Utils.isEmptyString(fieldingComparison!!.matches!!.graphConfig!!.helpVideo)) {
                    val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
                    intent.putExtra(
                        "extra_video_id",
                        fieldingComparison!!.matches!!.graphConfig!!.helpVideo
                    )
                    intent.putExtra("video_seek_seconds", 0)
                    startActivity(intent)
                    insightsCardActionEvent(tvMatches, "video")
                }

            }

            // Same info flow as the matches card, reading the badges config.
            ivInfoBowlingBadges.setOnClickListener {
                showToolTip(ivInfoBowlingBadges, fieldingComparison!!.badgesData!!.graphConfig!!.helpText, 0)
                insightsCardActionEvent(tvBowlingBadges, "info")
            }
            // Same share sequence as the matches card, capturing the badges card.
            ivShareBowlingBadges.setOnClickListener {
                isShareOrSave = false
                setShareViewVisibility(false)
                shareView = cardBowlingBadges
                shareText = fieldingComparison!!.badgesData!!.graphConfig!!.helpText
                shareContentType = fieldingComparison!!.badgesData!!.graphConfig!!.name
                addDeepLink()
                shareView()
            }
            // Same video rule: the player opens only for a non-empty help video id.
            ivVideoBowlingBadges.setOnClickListener {
                if (!Utils.isEmptyString(fieldingComparison!!.badgesData!!.graphConfig!!.helpVideo)) {
                    val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
                    intent.putExtra("extra_video_id", fieldingComparison!!.badgesData!!.graphConfig!!.helpVideo)
                    intent.putExtra("video_seek_seconds", 0)
                    startActivity(intent)
                    insightsCardActionEvent(tvBowlingBadges, "video")
                }

            }

            // Same info flow, reading the out-type config.
            ivInfoTypeOfWicket.setOnClickListener {
                showToolTip(ivInfoTypeOfWicket, fieldingComparison!!.outTypeGraphData!!.graphConfig!!.helpText, 0)
                insightsCardActionEvent(tvTypeOfWicket, "info")
            }
            // Same share sequence, capturing the out-type card.
            ivShareTypeOfWicket.setOnClickListener {
                isShareOrSave = false
                setShareViewVisibility(false)
                shareView = cardTypeOfWicket
                shareText = fieldingComparison!!.outTypeGraphData!!.graphConfig!!.helpText
                shareContentType = fieldingComparison!!.outTypeGraphData!!.graphConfig!!.name
                addDeepLink()
                shareView()
            }
            // Same video rule for the out-type card.
            ivVideoTypeOfWicket.setOnClickListener {
                if (!Utils.isEmptyString(fieldingComparison!!.outTypeGraphData!!.graphConfig!!.helpVideo)) {
                    val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
                    intent.putExtra(
                        "extra_video_id",
                        fieldingComparison!!.outTypeGraphData!!.graphConfig!!.helpVideo
                    )
                    intent.putExtra("video_seek_seconds", 0)
                    startActivity(intent)
                    insightsCardActionEvent(tvTypeOfWicket, "video")
                }
            }
        }
    }

    /**
     * Toggles the info and share icons on all three cards together and leaves the video icons
     * untouched. It is called with false before capture and with true once sharing finishes or
     * fails.
     */
    private fun setShareViewVisibility(isShow: Boolean) {
        binding?.apply {
            if (isShow) {
                ivInfoMatches.visibility = View.VISIBLE
                ivShareMatches.visibility = View.VISIBLE

                ivInfoTypeOfWicket.visibility = View.VISIBLE
                ivShareTypeOfWicket.visibility = View.VISIBLE

                ivInfoBowlingBadges.visibility = View.VISIBLE
                ivShareBowlingBadges.visibility = View.VISIBLE
            } else {
                ivInfoMatches.visibility = View.GONE
                ivShareMatches.visibility = View.GONE

                ivInfoTypeOfWicket.visibility = View.GONE
                ivShareTypeOfWicket.visibility = View.GONE

                ivInfoBowlingBadges.visibility = View.GONE
                ivShareBowlingBadges.visibility = View.GONE
            }
        }
    }

    /**
     * True only when the tag is 1 and the whole height of the view is on screen. The tag is then
     * reset to 0, so later calls return false until invalidateView sets it again. For a 600px view
     * with 400px showing it returns false; with all 600px showing it returns true once. A non-null
     * tag must be an Int for the cast.
     */
    private fun View?.isViewVisible(): Boolean {
        this?.let {
            val rect = Rect()
            if (this.getLocalVisibleRect(rect) && this.tag != null) {
                if (this.tag as Int == 1 && rect.height() >= this.height) {
                    this.tag = 0
                    this.visibility = View.VISIBLE
                    return true
                }
            }
        }
        return false
    }

    private fun addDeepLink() {
        // Each share click resets shareText first, so the player names are appended only once per
        // share.
        shareText = "$shareText - ${playerADetails!!.name} vs $secondPlayerName"
        // The link path is playerId, a slash and the hosting activity's player name with spaces
        // turned into hyphens ("A B" becomes "A-B"), followed by "#compare". The host must be a
        // PlayerInsighsActivity for the cast.
        shareText = "$shareText ${getString(
            R.string.deep_link_common,
            "https://sports-app.example/player-insight/$playerId".plus("/") + (activity as PlayerInsighsActivity).playerInsights.name.replace(" ", "-")
        )}#compare"

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

    }

    /**
     * Entry point from the host. It stores the filters and both players, starts the fetch, fills
     * the matches name labels and arms the one-time list refresh. playerA, playerB and
     * playerB.name must be non-null because of the !! reads.
     */
    fun setData(
        playerA: PlayerInsights?, playerB: Player?,
        teamId: String?, tournamentId: String?, ballType: String?, matchInning: String?,
        overs: String?, year: String?, groundId: String?, opponentTeamId: String?, otherFilter: String?,
        pitchType: String?
    ) {
        Logger.e("setData", "call")

        this.teamId = teamId
        this.tournamentId = tournamentId
        this.ballType = ballType
        this.matchInning = matchInning
        this.overs = overs
        this.year = year
        this.groundId = groundId
        this.opponentTeamId = opponentTeamId
        otherFilterIds = otherFilter
        this.pitchType = pitchType

        playerADetails = playerA
        playerBDetails = playerB
        playerId = playerA!!.playerId
        secondPlayerName = playerB!!.name!!
        // The reply arrives asynchronously, so setting the labels after this call does not race
        // with the response handling.
        seFieldingStates(playerId!!, playerB.pkPlayerId)
        binding?.tvMatchesPlayerAName?.text = playerADetails!!.name
        binding?.tvMatchesPlayerBName?.text = playerBDetails!!.name
        // Arms the refresh; see isViewVisible.
        invalidateView()

    }

    private fun invalidateView() {
        // Tag 1 lets the scroll listener's isViewVisible return true once more for the out-type
        // list.
        binding?.rvTypeOfWickets?.tag = 1
    }

    /**
     * Cancels the in-flight fetch when the fragment is destroyed; nothing sends it again on return,
     * so a stop lets it finish.
     */
    override fun onDestroy() {
        super.onDestroy()
        ApiCallManager.cancelCall("get_player_compare_fielding_insights")
    }

    /**
     * The request is tagged "get_player_compare_fielding_insights" so that onDestroy can cancel it by
     * the same tag. The progress dialog is hidden on both the success and the error path.
     */
    private fun seFieldingStates(playerId: Int, secondPlayerId: Int) {
        // The dialog is captured by the callback so that either outcome can close it.
        val dialog = Utils.showProgress(activity, true)
        ApiCallManager.enqueue("get_player_compare_fielding_insights", NorviRex.apiClient.getPlayerFieldingComparison(
            Utils.udid(activity),
            NorviRex.getApp().accessToken, playerId, secondPlayerId, teamId, tournamentId, ballType, matchInning,
            overs, year, groundId, opponentTeamId, otherFilterIds, pitchType
        ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    // If the fragment is detached, only the dialog is closed and the views are
                    // left alone.
                    if (!isAdded) {
                        Utils.hideProgress(dialog)
                        return
                    }
                    // The inline progress bar is hidden before the outcome is checked, so it
                    // disappears on both success and error.
                    binding?.progressBar!!.visibility = View.GONE
                    System.gc()
                    if (err == null) {
                        gson = Gson()
                        // The data is cast to a JsonObject, turned back into a string and parsed
                        // by Gson into FieldingComparison; matches, outTypeGraphData and
                        // badgesData are then read with !!.
                        val getDataObject: JsonObject = response!!.data as JsonObject
                        Logger.d("get_player_compare_fielding_insights $getDataObject")
                        fieldingComparison = gson!!.fromJson(getDataObject.toString(), FieldingComparison::class.java)

                        binding?.apply {
                            // The matches card shows only when its data is present. Color index 0
                            // goes to player A and index 1 to player B, with the fixed hex
                            // fallback used when the color list is null.
                            if (fieldingComparison!!.matches!!.data != null) {
                                tvMatches.text = fieldingComparison!!.matches!!.graphConfig!!.name
                                tvMatchesPlayerAMaches.text = fieldingComparison!!.matches!!.data!!.playerACount!!.toString()
                                tvMatchesPlayerBMaches.text = fieldingComparison!!.matches!!.data!!.playerBCount!!.toString()

                                cardPlayerAMatches.setCardBackgroundColor(
                                    Color.parseColor(
                                        fieldingComparison!!.matches!!.graphConfig!!.color?.get(0)
                                            ?: "#AD2112"
                                    )
                                )
                                cardPlayerBMatches.setCardBackgroundColor(
                                    Color.parseColor(
                                        fieldingComparison!!.matches!!.graphConfig!!.color?.get(1)
                                            ?: "#AD2112"
                                    )
                                )
                                cardMatches.visibility = View.VISIBLE
                                // The card-load event is scheduled for the matches card as soon as
                                // it is shown, without waiting for a scroll.
                                insightsCardLoadEvent(tvMatches)

                            } else
                                cardMatches.visibility = View.GONE

                            // outTypeGraphData.data is read with !!; the helper hides the card
                            // when that list is empty.
                            setTypesOfWicketsData(fieldingComparison!!.outTypeGraphData!!.data!!)

                            // The badges card needs a non-null, non-empty list, which is copied
                            // into a mutable list for the adapter.
                            if (fieldingComparison!!.badgesData!!.data != null && fieldingComparison!!.badgesData!!.data!!.isNotEmpty()) {
                                badgesAdapter = BadgesCompareAdapter(
                                    R.layout.raw_compare_badge,
                                    fieldingComparison!!.badgesData!!.data!!.toMutableList(),
                                    activity!!,
                                    true
                                )
                                badgesAdapter!!.graphConfig = fieldingComparison!!.badgesData!!.graphConfig
                                rvBadges.adapter = badgesAdapter
                                tvBowlingBadges.text = fieldingComparison!!.badgesData!!.graphConfig!!.name
                                cardBowlingBadges.visibility = View.VISIBLE
                                setPlayerLegend(
                                    tvBadgesPlayerAName,
                                    tvBadgesPlayerBName,
                                    ivBadgesLegendPlayerA,
                                    ivBadgesLegendPlayerB,
                                    fieldingComparison!!.badgesData!!.graphConfig!!
                                )

                            } else cardBowlingBadges.visibility = View.GONE
                        }
                        Utils.hideProgress(dialog)

                        // On success the data container is shown and the empty view hidden; the
                        // message argument is ignored on this path.
                        emptyViewVisibility(false, "")
                    } else {
                        Utils.hideProgress(dialog)
                        Logger.d("err $err")
                        // On error the empty view shows the server message with a retry button;
                        // err.message must be non-null.
                        emptyViewVisibility(true, err.message!!)
                    }
                }
            })
    }

    /**
     * For a non-empty list it builds the fielding out-type adapter, gives it the graph config and
     * the largest single count, shows the card and colors the legend. A null or empty list hides
     * the card.
     */
    private fun setTypesOfWicketsData(data: List<OutTypeGraph>?) {
        binding?.apply {
            if (data != null && data.isNotEmpty()) {
                typeOfWicketCompareAdapter =
                    OutTypeCompareAdapter(R.layout.raw_out_type_compare, data, false)
                typeOfWicketCompareAdapter!!.graphConfig = fieldingComparison!!.outTypeGraphData!!.graphConfig
                typeOfWicketCompareAdapter!!.maximum = getMaximumCount(data)

                typeOfWicketCompareAdapter?.isFielding = true
                rvTypeOfWickets.adapter = typeOfWicketCompareAdapter
                tvTypeOfWicket.text = fieldingComparison!!.outTypeGraphData!!.graphConfig!!.name
                cardTypeOfWicket.visibility = View.VISIBLE

                setPlayerLegend(
                    tvTypeOfWicketPlayerAName, tvTypeOfWicketPlayerBName,
                    ivTypeOfWicketLegendPlayerA, ivTypeOfWicketLegendPlayerB,
                    fieldingComparison!!.outTypeGraphData!!.graphConfig!!
                )
            } else
                cardTypeOfWicket.visibility = View.GONE
        }
    }

    /**
     * Player A always takes color index 0 and player B index 1, matching the match-count card;
     * each falls back to the same hex when colors are missing.
     */
    private fun setPlayerLegend(
        tvPlayerAName: TextView?, tvPlayerBName: TextView?,
        ivLegendPlayerA: SquaredImageView?, ivLegendPlayerB: SquaredImageView?, graphConfig: GraphConfig
    ) {
        tvPlayerAName!!.text = playerADetails!!.name
        tvPlayerBName!!.text = playerBDetails!!.name
        ivLegendPlayerA!!.setBackgroundColor(Color.parseColor(graphConfig.color?.get(0) ?: "#AD2112"))
        ivLegendPlayerB!!.setBackgroundColor(Color.parseColor(graphConfig.color?.get(1) ?: "#AD2112"))
    }

    /**
     * Also writes both players' totals into the card labels. For rows (A=3, B=1) and (A=2, B=5),
     * the totals are 5 and 6 and the returned maximum is 5, the largest single row value. An empty
     * list gives 0 for everything.
     */
    private fun getMaximumCount(data: List<OutTypeGraph>): Float {
        var maximum = 0f
        var totalCountA = 0
        var totalCountB = 0
        for (i in data.indices) {
            totalCountA += data[i].totalCountPlayerA
            totalCountB += data[i].totalCountPlayerB
            if (data[i].totalCountPlayerA > maximum)
                maximum = data[i].totalCountPlayerA.toFloat()

            if (data[i].totalCountPlayerB > maximum)
                maximum = data[i].totalCountPlayerB.toFloat()
        }
        binding?.tvTypeOfWicketPlayerATotal?.text = "Total: $totalCountA"
        binding?.tvTypeOfWicketPlayerBTotal?.text = "Total: $totalCountB"
        return maximum
    }

    /**
     * Public toggle between the data container and the empty state; the message and retry button
     * apply only when shown.
     */
    fun emptyViewVisibility(isShow: Boolean, msg: String) {
        binding?.apply {
            if (!isShow) {
                viewEmpty.root.visibility = View.GONE
                lnrInsightData.visibility = View.VISIBLE
            } else {
                viewEmpty.root.visibility = View.VISIBLE
                viewEmpty.ivImage.visibility = View.VISIBLE
                viewEmpty.ivImage.setImageResource(R.drawable.player_stats_blank_state)
                viewEmpty.tvTitle.text = msg
                viewEmpty.btnAction.text = getText(R.string.try_again)
                viewEmpty.btnAction.visibility = View.VISIBLE
                viewEmpty.tvDetail.visibility = View.GONE
                lnrInsightData.visibility = View.GONE
            }
        }
    }

    fun shareView() {
        shareBitmap()
    }

    /**
     * The bitmap may be null when image sharing is not allowed or capture failed, and the sheet
     * still opens with the text. The analytics call has its own try, so its failure cannot skip
     * restoring the icons; both outer paths restore them.
     */
    private fun shareBitmap() {
        try {
            val share = ShareBottomSheetFragment.newInstance(getShareBitmap())
            val pack = Bundle()
            pack.putString("extra_share_type", "image/*")
            pack.putString("dialog_title", "Share via")
            pack.putString("extra_share_text", shareText)
            pack.putBoolean("extra_is_share", true)
            pack.putString("extra_share_content_type", "Player Compare Insights")
            pack.putString("extra_share_content_name", shareContentType)

            share.arguments = pack
            share.show(requireActivity().supportFragmentManager, share.tag)
            try {
                FirebaseHelper.getInstance(activity).logEvent(
                    "player_insights_compare_card_action",
                    "type",
                    "fielding",
                    "cardname",
                    shareContentType,
                    "actiontype",
                    "share"
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
            setShareViewVisibility(true)
        } catch (e: Exception) {
            e.printStackTrace()
            setShareViewVisibility(true)
        }
    }

    /**
     * Stacks four layers into one image: the logo at y=10, the 120px names band at logo height +
     * 25, the card at band + logo + 10, and the 80px footer at band + logo + card + 25. With a
     * 60px logo and a 500px card, these land at 10, 85, 190 and 705. The final height is the sum
     * of all four heights.
     */
    private fun getShareBitmap(): Bitmap? {
        return if (isAllowToShareInsightsWithImage()) {
            try {
                val bm =
                    Bitmap.createBitmap(shareView.width, shareView.height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bm)
                val bitmap = BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo_white)
                shareView.draw(canvas)
                // The footer draws the website text centered at baseline 30; getPaint sets center
                // alignment, so x is the midpoint.
                val bitmapBelow = Bitmap.createBitmap(canvas.width, 80, Bitmap.Config.ARGB_8888)

                val canvasBelow = Canvas(bitmapBelow)
                var paint = getPaint(R.color.white, 40f, getString(R.string.font_sourcesans_pro_regular))
                canvasBelow.drawText(getString(R.string.website_link), (canvasBelow.width / 2).toFloat(), 30f, paint)

                // The names band is filled dark gray, with "A vs B" centered at baseline 70.
                val bitmapPlayerName = Bitmap.createBitmap(canvas.width, 120, Bitmap.Config.ARGB_8888)
                val canvasPlayerName = Canvas(bitmapPlayerName)
                canvasPlayerName.drawColor(ContextCompat.getColor(requireActivity(), R.color.dark_gray))
                // The text size copies the matches title, falling back to 10f when the binding is
                // gone.
                paint = getPaint(R.color.white, binding?.tvMatches?.textSize ?: 10f, getString(R.string.font_sourcesans_pro_semibold))
                canvasPlayerName.drawText(
                    "${playerADetails!!.name} vs $secondPlayerName", (canvasBelow.width / 2).toFloat(), 70f, paint
                )

                val finalBitmap = Bitmap.createBitmap(
                    bm.width, bitmapPlayerName.height + bm.height + bitmap.height + bitmapBelow.height, Bitmap.Config.ARGB_8888
                )
                val canvasFinal = Canvas(finalBitmap)
                canvasFinal.drawColor(ContextCompat.getColor(requireActivity(), R.color.dark_bold_text))
                canvasFinal.drawBitmap(bitmap, (bm.width / 2 - bitmap.width / 2).toFloat(), 10f, null)
                canvasFinal.drawBitmap(bitmapPlayerName, 0f, (bitmap.height + 25).toFloat(), null)
                canvasFinal.drawBitmap(bm, 0f, (bitmapPlayerName.height + bitmap.height + 10).toFloat(), null)
                canvasFinal.drawBitmap(
                    bitmapBelow, 0f, (bitmapPlayerName.height + bitmap.height + bm.height + 25).toFloat(), null
                )

                finalBitmap
            } catch (e: Exception) {
                e.printStackTrace()
                // Capture errors restore the icons and return null, so sharing goes ahead without
                // an image.
                setShareViewVisibility(true)
                null
            }
        } else {
            null
        }
    }

    /**
     * Builds a new typeface from assets on every call; the returned paint centers text
     * horizontally on the given x.
     */
    fun getPaint(color: Int, fontSize: Float, typefaceName: String): Paint {
        val typeFace = Typeface.createFromAsset(requireActivity().assets, typefaceName)
        val paint = Paint()
        paint.color = ContextCompat.getColor(requireActivity(), color)
        paint.textAlign = Paint.Align.CENTER
        paint.typeface = typeFace
        paint.textSize = fontSize
        return paint
    }

    /**
     * The icon is remembered only when it is a SquaredImageView. A null or empty message shows
     * nothing, although infoView is still set. Every tooltip uses id 101.
     */
    fun showToolTip(view: View, msg: String?, autoHideDuration: Long) {
        if (view is SquaredImageView)
            infoView = view
        msg?.let {
            if (msg.isNotEmpty()) {
                Tooltip.make(
                    requireActivity(),
                    Tooltip.Builder(101).withStyleId(R.style.ToolTipLayout).anchor(view, Tooltip.Gravity.BOTTOM)
                        .closePolicy(Tooltip.ClosePolicy.TOUCH_ANYWHERE_CONSUME, autoHideDuration).fitToScreen(true)
                        .text(msg).withOverlay(false).withCallback(this@FieldingComparisonFragment).withArrow(true)
                        .typeface(tfRegular).build()
                ).show()
            }
        }
    }

    override fun onTooltipHidden(view: Tooltip.TooltipView?) {
        //show hidden icon
        infoView?.let {
            it.setImageResource(R.drawable.help_gray_18)
            infoView = null
        }
    }

    override fun onTooltipFailed(view: Tooltip.TooltipView?) {
    }

    override fun onTooltipShown(view: Tooltip.TooltipView?) {
        // Tints the remembered icon green while its tooltip is on screen.
        infoView?.let {
            it.setImageResource(R.drawable.ic_help_green_18)
        }
    }

    override fun onTooltipClose(tooltip: Tooltip.TooltipView?, fromUser: Boolean, containsTouch: Boolean) {
    }

    /**
     * True when the view is shown and its global visible rect overlaps the screen at all, so a
     * partly visible title counts; intersect also shrinks actualPosition in place.
     */
    private fun View?.isVisible(): Boolean {
        if (this == null) {
            return false
        }
        if (!this.isShown) {
            return false
        }
        val actualPosition = Rect()
        this.getGlobalVisibleRect(actualPosition)
        val screen = Rect(0, 0, UIUtils.getScreenWidth(), UIUtils.getScreenHeight())
        return actualPosition.intersect(screen)
    }

    /**
     * Debounces views: each call clears every pending post on the shared handler and schedules a
     * new check 5000 ms later. The event is logged only if the fragment is still added and the
     * title is still on screen. isMyInsights is "1" only when playerId equals the current user's
     * id.
     */
    private fun insightsCardLoadEvent(textView: TextView) {
        try {
            if (handler == null)
                handler = Handler(Looper.getMainLooper())
            handler?.removeCallbacksAndMessages(null)
            handler?.postDelayed({
                if (!isAdded)
                    return@postDelayed
                if (textView.isVisible()) {
                    try {
                        FirebaseHelper.getInstance(activity)
                            .logEvent(
                                "player_insights_compare_card_view", "type", "fielding", "cardname", textView.text.toString(),
                                "playerid", playerId.toString(), "isMyInsights",
                                if (playerId != NorviRex.getApp().currentUser.userId) "0" else "1"
                            )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }, 5000)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Logs immediately, without the visibility check or delay used for view events; any logging
     * error is printed and swallowed.
     */
    private fun insightsCardActionEvent(textView: TextView, actionType: String) {
        try {
            FirebaseHelper.getInstance(activity).logEvent(
                "player_insights_compare_card_action", "type", "fielding", "cardname", textView.text.toString(),
                "actiontype", actionType
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
