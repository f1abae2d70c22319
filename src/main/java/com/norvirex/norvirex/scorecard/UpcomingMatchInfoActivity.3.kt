package com.norvirex.norvirex.scorecard

import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.norvirex.android.util.Utils
import com.norvirex.android.util.checkAllowProFeature
import com.norvirex.android.util.resolveColorAttr
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.MultiLingualBaseActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ReviewListener
import com.norvirex.norvirex.databinding.FragmentMatchInfoBinding
import com.norvirex.norvirex.matches.ResumeLiveScore
import com.norvirex.norvirex.model.MatchOfficials
import com.norvirex.norvirex.model.StreamDetails
import com.norvirex.norvirex.tournament.TournamentListDetailsActivity
import com.google.gson.Gson
import org.json.JSONException
import org.json.JSONObject

class UpcomingMatchInfoActivityKt : MultiLingualBaseActivity(), ResumeLiveScore,
    ReviewListener, View.OnClickListener {

    private var gson: Gson? = null

    private lateinit var teamA: String
    private lateinit var teamB: String
    private lateinit var teamALogo: String
    private lateinit var teamBLogo: String

    private var transactionId = 0
    private var liveStreamingPurchasedPlanInning = 0

    private var matchId: Int = 0
    private var tournamentId: Int = 0
    private var groundId: Int = 0
    private var teamAId: Int = 0
    private var teamBId: Int = 0
    private var videoAnalyst: Int = 0
    private var roundId: Int = 0
    private var matchType: Int = 0
    private var matchInnings: Int = 0

    private lateinit var upcomingMatchSharMessage: String
    private var streamList = ArrayList<StreamDetails>()
    private lateinit var binding: FragmentMatchInfoBinding
    private lateinit var matchDateOriginal: String
    private lateinit var matchDate: String
    private lateinit var matchTitle: String

    private lateinit var overs: String
    private var isEnableTournamentStreaming = false
    private var isStreamingPaidByUser = false
    private var isAdBanner = false
    private lateinit var bitlyLink: String
    private lateinit var tournamentName: String
    private lateinit var tournamentRoundName: String
    private lateinit var groundName: String
    private var hasPlayer: Boolean = false

    private val matchOfficials = ArrayList<MatchOfficials>()

    private var isVideoAnalyst = false

    @Throws(JSONException::class)
    fun setInfoDetails(jsonObject: JSONObject) {
        showEmptyStat(false, "")
        // optInt returns 0 for a missing or non-numeric key, so each of these flags is false
        // unless the payload sends exactly 1.
        isEnableTournamentStreaming =
            jsonObject.optInt("is_enable_tournament_streaming") == 1
        isStreamingPaidByUser =
            jsonObject.optInt("is_streaming_paid_by_user") == 1
        transactionId = jsonObject.optInt("streaming_paid_transaction_id")

        liveStreamingPurchasedPlanInning =
            jsonObject.optInt("live_streaming_purchased_plan_inning")

        upcomingMatchSharMessage = jsonObject.optString("share_message")

        videoAnalyst = jsonObject.optInt("is_video_analyst")
        // Any positive value counts as a video analyst, not only 1.
        isVideoAnalyst = videoAnalyst > 0

        gson = Gson()
        // streaming details
        val arraySteam = jsonObject.optJSONArray("streaming_details")
        // The list is cleared only when a non-empty array arrives, so an absent or empty
        // "streaming_details" leaves earlier entries in place.
        if (null != arraySteam && arraySteam.length() > 0) {
            streamList.clear()
            for (i in 0 until arraySteam.length()) {
                streamList.add(
                    gson!!.fromJson(
                        arraySteam.getJSONObject(i).toString(),
                        StreamDetails::class.java
                    )
                )
            }
        }

        matchInnings = jsonObject.optInt("match_inning")
        matchId = jsonObject.optInt("match_id")

        // Runs after the streaming flags, streamList, matchInnings and matchId have all been
        // assigned from this payload.
        setLivestreamLayoutVisibility()

        //check insight enable or not
        if (jsonObject.optInt("type") == 2)
            if ("1".equals("0", true) || (null != NorviRex.getApp().yourAppConfig && null != NorviRex.getApp().yourAppConfig.isHavingInsights() && NorviRex.getApp().yourAppConfig.isHavingInsights() == 1 && !NorviRex.getApp().isGuestUser && NorviRex.getApp().currentUser.isPro == 1)
            ) {
                binding.layInsights.visibility = View.VISIBLE
                binding.tvInsights.visibility = View.VISIBLE
            } else {
                binding.layInsights.visibility = View.GONE
                binding.tvInsights.visibility = View.GONE
            }
        else {
            binding.layInsights.visibility = View.GONE
            binding.tvInsights.visibility = View.GONE
        }

        tournamentId = jsonObject.optInt("tournament_id")
        groundId = jsonObject.optInt("ground_id")
        val teamAObject = jsonObject.optJSONObject("team_a")
        val teamBObject = jsonObject.optJSONObject("team_b")

        // Head-to-head stats are requested only when the pro feature is allowed for this screen.
        if (checkAllowProFeature(this)) {
            getTeamHeadToHeadStats(
                teamAObject.optInt("id"),
                teamBObject.optInt("id")
            )
        }

        teamA = teamAObject.optString("name")
        teamB = teamBObject.optString("name")
        teamALogo = teamAObject.optString("logo")
        teamBLogo = teamBObject.optString("logo")
        // The activity title and matchTitle share one string, for example "Lions vs Tigers".
        title = "$teamA vs $teamB"
        matchTitle = "$teamA vs $teamB"
        teamAId = teamAObject.optInt("id")
        teamBId = teamBObject.optInt("id")
        roundId = jsonObject.optInt("tournament_round_id")
        hasPlayer = jsonObject.optInt("has_player") == 1

        // An empty logo URL shows the placeholder on both the on-screen view and the share card.
        if (!Utils.isEmptyString(teamALogo)) {
            Utils.setImageFromUrl(
                this,
                teamALogo,
                binding.imgTeamALogo,
                true,
                true,
                -1,
                false,
                null,
                "s",
                "team_logo/"
            )
            Utils.setImageFromUrl(
                this,
                teamALogo,
                binding.imgShareTeamALogo,
                true,
                true,
                -1,
                false,
                null,
                "s",
                "team_logo/"
            )

        } else {
            binding.imgTeamALogo.setImageResource(R.drawable.ic_placeholder_player)
            binding.imgShareTeamALogo.setImageResource(R.drawable.ic_placeholder_player)
        }

        binding.tvTeamAName.text = teamAObject.optString("name")
        if (teamAObject.optInt("is_home_team") == 1)
            binding.ivHomeTeamA.visibility = View.VISIBLE
        binding.tvShareTeamAName.text = teamAObject.optString("name")

        if (!Utils.isEmptyString(teamBLogo)) {
            Utils.setImageFromUrl(
                this,
                teamBLogo,
                binding.imgTeamBLogo,
                true,
                true,
                -1,
                false,
                null,
                "s",
                "team_logo/"
            )
            Utils.setImageFromUrl(
                this,
                teamBLogo,
                binding.imgShareTeamBLogo,
                true,
                true,
                -1,
                false,
                null,
                "s",
                "team_logo/"
            )
        } else {
            binding.imgTeamBLogo.setImageResource(R.drawable.ic_placeholder_player)
            binding.imgShareTeamBLogo.setImageResource(R.drawable.ic_placeholder_player)
        }

        binding.tvTeamBName.text = teamBObject.optString("name")
        if (teamBObject.optInt("is_home_team") == 1)
            binding.ivHomeTeamB.visibility = View.VISIBLE
        binding.tvShareTeamBName.text = teamBObject.optString("name")
        tournamentRoundName = jsonObject.optString("tournament_round_name")

        if (!Utils.isEmptyString(jsonObject.optString("tournament_name"))) {
            // Shows "-" when there is no round name; otherwise the name with a leading space.
            var currentRound = "-"
            if (!Utils.isEmptyString(tournamentRoundName))
                currentRound = " $tournamentRoundName"
            binding.tvMatchRound.text = currentRound
            binding.tvTournamentName.text = jsonObject.optString("tournament_name")
            binding.tvShareTournamentName.text =
                jsonObject.optString("tournament_name")

            Utils.setTypeFace(
                this, binding.tvTournamentName,
                getString(R.string.font_sourcesans_pro_semibold)
            )
            binding.tvTournamentName.setTextColor(
                this.resolveColorAttr(
                    R.attr.colorAccent
                )
            )

            // This local copy shadows the field and is the value the click listener captures.
            val tournamentId = jsonObject.optInt("tournament_id")

            binding.tvTournamentName.setOnClickListener {
                val intent = Intent(this, TournamentListDetailsActivity::class.java)
                intent.putExtra("tournament_id", tournamentId)
                startActivity(intent)

            }
        } else {
            binding.tvTournamentName.text = getString(R.string.individual_match)
            binding.tvShareTournamentName.text = getString(R.string.individual_match)
            binding.lnrRound.visibility = View.GONE
        }

        // Read back from the view so it also holds the individual-match label when there is no
        // tournament name.
        tournamentName = binding.tvTournamentName.text.toString()
        matchType = jsonObject.optInt("type")

        // Only a value of 1 counts as a single-innings match with an overs count; every other
        // value is shown as a two-innings match with the overs row hidden.
        if(matchInnings==1) {
            overs = jsonObject.optString("overs") + " overs"
            binding.tvOvers.text = jsonObject.optString("overs")
            binding.tvMatchType.text = jsonObject.optString("match_type")
        }else {
            overs = getString(R.string.two_inning)
            binding.tvMatchType.text = getString(R.string.two_inning)
            binding.tvShareMatchTypeOver.text = getString(R.string.two_inning)
            binding.lnrOvers.visibility = View.GONE
        }

        matchDateOriginal = jsonObject.optString("start_datetime")
        matchDate = Utils.changeDateformate(
            jsonObject.optString("start_datetime"),
            "yyyy-MM-dd'T'HH:mm:ss",
            "dd-MMM-yy hh:mm aa"
        )

        binding.tvDateTime.text = matchDate


        binding.tvShareDateTime.text = Utils.changeDateformate(
            jsonObject.optString("start_datetime"),
            "yyyy-MM-dd'T'HH:mm:ss",
            "EEEE  |  dd MMMM yyyy | hh:mm aa"
        )

        // This must run before the share text below is built, because that text checks whether the
        // overs row is still visible. Pair cricket keeps the overs row; only 100-ball matches hide
        // it.
        if (Utils.is100BallsMatch(jsonObject.optString("match_type")) || Utils.isPairCricket(jsonObject.optString("match_type"))) {
            binding.layInsights.visibility = View.GONE
            binding.tvInsights.visibility = View.GONE

            if (Utils.is100BallsMatch(jsonObject.optString("match_type")))
                binding.lnrOvers.visibility = View.GONE
        }

        // With match_type "Limited Overs" and overs "20", this gives "Limited Overs, 20 overs".
        // When the overs row is hidden, only the match type is shown.
        binding.tvShareMatchTypeOver.text =
            jsonObject.optString("match_type") + if (binding.lnrOvers.visibility == View.VISIBLE) ", $overs" else ""

        // The category name replaces the match-type text set above, but the share card keeps the
        // raw match_type.
        if (jsonObject.optString("match_category_name").isNotEmpty())
            binding.tvMatchType.text =
                jsonObject.optString("match_category_name").trim()

        // A non-empty "win_by" means the match already has a result, so the toss row is relabelled
        // and reused to show it.
        if (!Utils.isEmptyString(jsonObject.optString("win_by"))) {
            binding.tvTossDetails.text = jsonObject.optString("win_by").trim()
            binding.tvTossDetailsTitle.text = getString(R.string.result)
        } else
            binding.lnrTossDetails.visibility = View.GONE


        binding.tvGround.text = jsonObject.optString("ground_name") + ", " +
                jsonObject.optString("city_name")

        binding.tvShareGroundCity.text = jsonObject.optString("ground_name") + ", " +
                jsonObject.optString("city_name")

        binding.tvBallType.text = jsonObject.optString("ball_type")

        when (jsonObject.optString("ball_type")) {
            "LEATHER" ->
                binding.imgBallType.setImageResource(R.drawable.leather_ball_stats)
            "TENNIS" ->
                binding.imgBallType.setImageResource(R.drawable.tennis_ball_stats)

            "OTHER" ->
                binding.imgBallType.setImageResource(R.drawable.other_ball_stats)
        }
        // For type 1 the officials are fetched by match id. Otherwise they come from the payload
        // and are appended to the existing list before being shown.
        if (jsonObject.optInt("type") == 1) {
            getMatchOfficials(jsonObject.optInt("match_id"))
        } else {
            val matchOfficialArray = jsonObject.optJSONArray("match_official")
            if (null != matchOfficialArray && matchOfficialArray.length() > 0) {
                for (i in 0 until matchOfficialArray.length()) {
                    val matchOfficials = MatchOfficials(matchOfficialArray.optJSONObject(i))
                    matchOfficials.let { matchOfficials -> this.matchOfficials.add(matchOfficials) }
                }
                setMatchOfficials()
            }
        }


        val tournamentCategory = jsonObject.optString("tournament_category")
        // Only a PREMIUM tournament with a positive id gets its own sponsor list and sets
        // isAdBanner. All other matches, including those with no tournament, get default banners
        // by tournament id and city.
        if (!TextUtils.isEmpty(tournamentCategory) && tournamentId > 0 && tournamentCategory.equals("PREMIUM", true)) {
            isAdBanner = true
            getTournamentAddSponsorsList(tournamentId)
        } else
            getDefaultBannerAds(tournamentId, jsonObject.optInt("city_id"))

        bitlyLink = jsonObject.optString("tiny_share_url")
        groundName = jsonObject.optString("ground_name")

        if ("1".equals("0", true)) {
            binding.layMatchId.visibility = View.VISIBLE
            binding.tvMatchId.text = matchId.toString()
        }

        displaySettingHelp()

        // Unlike the insights section above, these icons ignore match type and depend only on the
        // user and the app config. The tournament icon also needs a positive tournamentId.
        if (null != NorviRex.getApp().yourAppConfig && null != NorviRex.getApp().yourAppConfig.isHavingInsights() && NorviRex.getApp().yourAppConfig.isHavingInsights() == 1 && !NorviRex.getApp().isGuestUser && NorviRex.getApp().currentUser.isPro == 1) {
            binding.ivTeamAInsights.visibility = View.VISIBLE
            binding.ivTeamBInsights.visibility = View.VISIBLE

            if (tournamentId > 0)
                binding.ivTournamentInsight.visibility = View.VISIBLE
            binding.ivGroundInsight.visibility = View.VISIBLE
        }
    }

}
