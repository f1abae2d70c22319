/*
 * Fills a match-info tab from one match JSON object: teams, tournament and round, format, date,
 * toss, ground, officials, match notes, scorer notes and close-of-play rows. After onCreateView
 * and onViewCreated, the tab shows its error state and wires up the click handlers; the host must
 * then call setInfoDetails to reveal and fill the content. setInfoDetails stores ids and names in
 * fields that the click handlers, the insight launchers and the officials refetch read later, so a
 * click before data arrive uses the defaults. Officials come either from the JSON or from an API
 * request whose callback refills the same shared list. The host activity is cast to
 * ScoreBoardActivity in several places, and review dialogs report back through ReviewListener.
 */
package com.norvirex.norvirex.scorecard

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.android.util.checkAllowToDisplayAds
import com.norvirex.android.util.resolveColorAttr
import com.norvirex.android.util.showBottomWarningBar
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ReviewListener
import com.norvirex.norvirex.ads.AdsManager
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.booking.ServicesProfileActivity
import com.norvirex.norvirex.databinding.FragmentMatchInfoBinding
import com.norvirex.norvirex.insights.DevicesFragment
import com.norvirex.norvirex.insights.GroundInsightsActivityKt
import com.norvirex.norvirex.insights.TournamentInsightsActivityKt
import com.norvirex.norvirex.insights.team.TeamInsighsActivity
import com.norvirex.norvirex.model.CloseOfPlayModel
import com.norvirex.norvirex.model.MatchNotesModel
import com.norvirex.norvirex.model.MatchOfficials
import com.norvirex.norvirex.onboarding.LoginActivity
import com.norvirex.norvirex.tournament.TournamentMatchesActivity
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.orhanobut.logger.Logger

import java.util.ArrayList

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Tab fragment that renders match details and routes header clicks through its own onClick,
 * dispatching by view id.
 */
class MatchInfoFragmentKt : Fragment(), ReviewListener, View.OnClickListener {
    /**
     * Non-null only between onCreateView and onDestroyView; every view write goes through
     * binding?., so calls outside that window leave the views alone.
     */
    var binding: FragmentMatchInfoBinding? = null
    /**
     * Built only by setMatchOfficials, so it stays null until officials arrive; both item click
     * handlers return early while it is null.
     */
    var matchOfficialAdapterKt: MatchOfficialsAdapter? = null
    /**
     * Team ids are read from team_a/team_b in setInfoDetails and used for insight launches and for
     * titling merged match notes.
     */
    var teamAId = 0
    var teamBId = 0
    /**
     * Assigned only when the payload has a tournament name; every tournament click is gated on a
     * value above 0.
     */
    var tournamentId = 0
    /**
     * One list instance that both the JSON path and the API callback clear and refill;
     * setMatchOfficials passes this same instance to a new adapter.
     */
    val matchOfficials = ArrayList<MatchOfficials>()
    /**
     * Stays -1 until setInfoDetails; after that optInt gives 0 when match_id is absent, and
     * getMatchOfficials skips only negative ids.
     */
    var matchId = -1
    /**
     * The ground-insight click needs a value above 0, so it does nothing before data arrive or
     * when ground_id is missing.
     */
    var groundId = -1
    /**
     * Team and ground names are passed as extras to the team and insight screens.
     */
    var teamA=""
    var groundName=""
    var teamB=""
    var tournamentName=""

    /**
     * attachToRoot is false because the fragment manager adds the returned root to the container
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentMatchInfoBinding.inflate(inflater,container,false)
        return binding?.root
    }

    /**
     * Drops the binding so this fragment holds no views after they are destroyed; later binding?.
     * calls then do nothing.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let {
            // Nested scrolling is turned off on all four lists so they scroll together with the
            // enclosing nestedScrollView.
            it.rvMatchOfficials.layoutManager = LinearLayoutManager(activity)
            it.rvMatchOfficials.isNestedScrollingEnabled = false

            it.rvCloseOfPlay.layoutManager = LinearLayoutManager(activity)
            it.rvCloseOfPlay.isNestedScrollingEnabled = false

            it.rvMatchNotes.layoutManager = LinearLayoutManager(activity)
            it.rvMatchNotes.isNestedScrollingEnabled = false

            it.rvScorerNotes.layoutManager = LinearLayoutManager(activity)
            it.rvScorerNotes.isNestedScrollingEnabled = false

            // All ten header views share this fragment as listener; onClick tells them apart by
            // id.
            it.imgTeamALogo.setOnClickListener(this)
            it.tvTeamAName.setOnClickListener(this)
            it.ivTeamAInsights.setOnClickListener(this)
            it.imgTeamBLogo.setOnClickListener(this)
            it.tvTeamBName.setOnClickListener(this)
            it.ivTeamBInsights.setOnClickListener(this)
            it.ivTournamentInsight.setOnClickListener(this)
            it.ivGroundInsight.setOnClickListener(this)
            it.tvGround.setOnClickListener(this)
            it.tvTournamentName.setOnClickListener(this)

            // The insights block appears only when the config exists and reports the
            // pro-and-insights feature, and the user is not a guest and has isPro == 1; every
            // other case hides it. setInfoDetails may hide it again for 100-ball or pair-cricket
            // matches.
            if (NorviRex.getApp().yourAppConfig != null && NorviRex.getApp().yourAppConfig.isProAndInsightsFeature()) {
                if (!NorviRex.getApp().isGuestUser && NorviRex.getApp().currentUser.isPro == 1) {
                    it.layInsights.visibility = View.VISIBLE
                    it.tvInsights.visibility = View.VISIBLE
                } else {
                    it.layInsights.visibility = View.GONE
                    it.tvInsights.visibility = View.GONE
                }
            } else {
                it.layInsights.visibility = View.GONE
                it.tvInsights.visibility = View.GONE
            }

            // The error panel stays up until setInfoDetails calls showEmptyStat(false), so a tab
            // that never gets data reads "something wrong".
            showEmptyStat(true)
            bindWidgetEventHandler()
        }
    }

    /**
     * Hides the middle ad container first and asks AdsManager to fill it only when ads are
     * allowed. It runs on every setInfoDetails call, so each refresh builds a new manager and
     * requests the banner again.
     */
    fun initAd() {
        binding?.let {
            it.viewAdMiddle.lnrAdView.visibility = View.GONE
            if (checkAllowToDisplayAds()) {
                val adsManager = AdsManager(requireActivity())
                val banner =
                    NorviRex.database.getAdPlacementConfig("match_info_tab_below_info")

                adsManager.showBannerAds(
                    requireActivity(), it.viewAdMiddle.root, banner, null
                )
            }
        }
    }

    /**
     * Same flow as initAd, for the end-of-page slot with its own placement key.
     */
    fun initAdEnd() {
        binding?.let {
            it.viewAdEnd.lnrAdView.visibility = View.GONE
            if (checkAllowToDisplayAds()) {
                val adsManager = AdsManager(requireActivity())
                val banner = NorviRex.database.getAdPlacementConfig("match_info_tab_end")
                adsManager.showBannerAds(
                    requireActivity(), it.viewAdEnd.root, banner, null
                )
            }
        }
    }

    /**
     * Sets the insights prompt text and icon for guest, live or finished matches, adds the
     * button's click action and adds the officials list's touch listener. It is called from
     * onViewCreated, once per view.
     */
    fun bindWidgetEventHandler() {
        binding?.let {
            if (NorviRex.getApp().isGuestUser) {
                it.tvInsightsMessage.text = getString(R.string.guest_info_match_title)
                it.btnViewInsights.text = getString(R.string.lets_start)
                it.btnViewInsights.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)

            } else {
                // The `as` cast throws ClassCastException if the host is not ScoreBoardActivity.
                if ((activity as ScoreBoardActivity).isLivematch) {
                    it.tvInsightsMessage.text = getString(R.string.nalyse_in_depth_with)
                } else {
                    it.tvInsightsMessage.text = getString(R.string.what_went_right_wrong)
                }
                it.btnViewInsights.text = getString(R.string.view_insights)
                it.btnViewInsights.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.insight_icon, 0, 0, 0
                )
            }

            // Guests are sent to login. Other users get the host's insights screen, keyed
            // LIVE_MATCH_INSIGHTS or ANALYSYS_MATCH_INSIGHTS by the host's live flag.
            it.btnViewInsights.setOnClickListener {
                if (NorviRex.getApp().isGuestUser) { //guest user
                    startActivity(Intent(activity, LoginActivity::class.java))
                    Utils.activityChangeAnimationSlide(activity, true)

                    // The login screen has already started, so an analytics failure here is only
                    // printed.
                    try {
                        FirebaseHelper.getInstance(activity).logEvent("lets_start_button_click")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                } else {
                    if (activity != null) {
                        if ((activity as ScoreBoardActivity).isLivematch) {
                            (activity as ScoreBoardActivity).gotMatchInsights("LIVE_MATCH_INSIGHTS")
                        } else {
                            (activity as ScoreBoardActivity).gotMatchInsights("ANALYSYS_MATCH_INSIGHTS")
                        }
                    }
                }

            }

            // Tapping an official's row opens that official's service profile; tapping the rate
            // view inside a row opens the review dialog.
            it.rvMatchOfficials.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(
                    adapter: BaseQuickAdapter<*, *>?, view: View, position: Int
                ) {
                    // Guards against a missing adapter, an empty list, a negative position or a
                    // detached fragment before indexing the data.
                    if (matchOfficialAdapterKt == null || matchOfficialAdapterKt!!.data.size <= 0 || position < 0 || activity == null) {
                        return
                    }
                    Logger.d((matchOfficialAdapterKt!!.data as ArrayList<MatchOfficials>)[position].matchServiceId)
                    // A row opens ServicesProfileActivity only for a non-zero serviceId. For
                    // example, serviceId 42 passes 42 as "ecosystemId", while 0 falls to the else
                    // branch.
                    if (!Utils.isEmptyString((matchOfficialAdapterKt!!.data as ArrayList<MatchOfficials>)[position].serviceId.toString()) && (matchOfficialAdapterKt!!.data as ArrayList<MatchOfficials>)[position].serviceId != 0) {
                        val servicesIntent = Intent(activity, ServicesProfileActivity::class.java)
                        servicesIntent.putExtra("ecosystemId", (matchOfficialAdapterKt?.data as ArrayList<MatchOfficials>)[position].serviceId)
                        startActivity(servicesIntent)
                    } else {
                        // always false: the no-profile alert is switched off
                        if ("1".equals("0", ignoreCase = true)) {
                            val listener = DialogInterface.OnClickListener { di, i ->
                                if (i == DialogInterface.BUTTON_POSITIVE) {
                                    di.dismiss()
                                }
                            }
                            // matchServiceId 6 selects the referee wording of the message; any
                            // other value uses the general one with the name filled in twice.
                            if ((matchOfficialAdapterKt?.data as ArrayList<MatchOfficials>)[position].matchServiceId == 6) {
                                Utils.showAlert(
                                    activity!!,
                                    getString(R.string.match_officials),
                                    getString(
                                        R.string.msg_no_service_profile_referee,
                                        (matchOfficialAdapterKt?.data as ArrayList<MatchOfficials>)[position].name
                                    ),
                                    "OK", "",
                                    listener,
                                    true
                                )
                            } else {
                                Utils.showAlert(
                                    activity!!,
                                    getString(R.string.match_officials),
                                    getString(
                                        R.string.msg_no_service_profile,
                                        (matchOfficialAdapterKt?.data as ArrayList<MatchOfficials>)[position].name,
                                        (matchOfficialAdapterKt?.data as ArrayList<MatchOfficials>)[position].name
                                    ),
                                    "OK", "",
                                    listener,
                                    true
                                )
                            }
                        }
                    }
                }

                // Only the tvRate child view reacts; other child clicks run the superclass
                // handling and then do nothing more.
                override fun onItemChildClick(
                    adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int
                ) {
                    super.onItemChildClick(adapter, view, position)
                    if (matchOfficialAdapterKt == null || matchOfficialAdapterKt!!.data.size <= 0 || position < 0) {
                        return
                    }
                    if (view != null && view.id == R.id.tvRate) {
                        if (!NorviRex.getApp().isGuestUser) {
                            // Signed-in users get a review dialog seeded with the row's official,
                            // a title, the match id and an edit flag.
                            val officials = matchOfficialAdapterKt!!.data[position] as MatchOfficials?
                            val writeReview =
                                WriteReviewFromScorecardFragment.newInstance("")
                            val args = Bundle()
                            args.putParcelable("extra_popup_data", officials)
                            args.putString("dialog_title", getString(R.string.rate_and_review))
                            args.putInt("match_id", matchId)
                            // Edit mode depends on an existing rating. For example, userRatingId
                            // 12 gives true, while null or 0 gives false, meaning a new review.
                            args.putBoolean("is_tournament_edit", (officials?.userRatingId ?: 0) > 0)
                            writeReview.arguments = args
                            // The dialog can't be dismissed by back or an outside tap, so it
                            // closes only through its own controls.
                            writeReview.isCancelable = false
                            // With the target set to this fragment, the dialog can reach this
                            // ReviewListener, whose onSuccessfulReview refetches the officials.
                            writeReview.setTargetFragment(this@MatchInfoFragmentKt, 0)
                            writeReview.show(activity!!.supportFragmentManager, "fragment_alert")
                        } else {
                            activity?.let { activity ->

                                val msg = resources.getString(R.string.please_login_msg)
                                // Guests only see a bottom warning bar asking them to log in.
                                showBottomWarningBar(activity, msg)
                                // Because let is inline, this return ends onItemChildClick itself.
                                return
                            }

                        }
                    }
                }
            })
        }
    }

    /**
     * Guests get the login warning. Pro users with a valid device open ground insights, pro users
     * without one get the device dialog, and non-pro users open the same screen. The device dialog
     * here uses childFragmentManager, while the team and tournament paths use the activity's
     * manager.
     */
    fun goToGroundInsights() {
        if (NorviRex.getApp().isGuestUser) {
            val activityOrNull = activity
            val msg = getString(R.string.please_login_msg)
            showBottomWarningBar(activityOrNull, msg)
        } else {
            val user = NorviRex.getApp().currentUser

            if (user.isPro == 1) {
                if (user.isValidDevice == 1) {
                    val intent = Intent(activity, GroundInsightsActivityKt::class.java)
                    intent.putExtra("extra_ground_id", groundId)
                    intent.putExtra("extra_ground_name", groundName)
                    intent.putExtra("pro_from_tag", MatchInfoFragmentKt::class.java.simpleName)
                    startActivity(intent)
                    Utils.activityChangeAnimationSlide(activity, true)
                } else {// not a valid device
                    val fragmentManager = childFragmentManager
                    val devicesFragment =
                        DevicesFragment.newInstance()
                    devicesFragment.setStyle(
                        DialogFragment.STYLE_NO_TITLE, 0
                    )
                    devicesFragment.isCancelable = true
                    devicesFragment.show(fragmentManager, "fragment_alert")
                }
            } else {
                val intent = Intent(activity, GroundInsightsActivityKt::class.java)
                intent.putExtra("extra_ground_id", groundId)
                intent.putExtra("extra_ground_name", groundName)
                intent.putExtra("pro_from_tag", MatchInfoFragmentKt::class.java.simpleName)
                startActivity(intent)
                Utils.activityChangeAnimationSlide(activity, true)
            }
        }
    }
    /**
     * show Error view
     *
     * @param isShow
     */
    fun showEmptyStat(isShow: Boolean) {
        binding?.let {
            // True hides the content and progress bar and shows the fixed something_wrong text.
            // False shows the content and hides relError, leaving progressBar and txtError as they
            // were.
            if (isShow) {
                it.nestedScrollView.visibility = View.GONE
                it.relError.visibility = View.VISIBLE
                it.progressBar.visibility = View.GONE
                it.txtError.visibility = View.VISIBLE
                it.txtError.text = getString(R.string.something_wrong)
            } else {
                it.nestedScrollView.visibility = View.VISIBLE
                it.relError.visibility = View.GONE
            }
        }
    }

    /**
     * Position 0 stands for team A and 1 for team B, as onClick passes. requireActivity throws if
     * the fragment is detached.
     */
    fun openTeamsActivity(position: Int) {
        val i = Intent(activity, MatchTeamPlayerActivity::class.java)
        i.putExtra("match_id", matchId)
        i.putExtra("team_A", teamA)
        i.putExtra("team_B", teamB)
        i.putExtra("position", position)
        requireActivity().startActivity(i)
    }

    /**
     * Entry point for match data. It loads both ad slots, reveals the content, then parses the
     * fields in order. When isMQTT is false and type is 1, officials are fetched from the API
     * instead of read from the payload.
     */
    fun setInfoDetails(jsonObject: JSONObject, isMQTT: Boolean) {
        initAd()
        initAdEnd()
        showEmptyStat(false)
        matchId = jsonObject.optInt("match_id")
        // Both team objects are used directly on the next lines, so the payload must contain
        // team_a and team_b.
        val teamAJson = jsonObject.optJSONObject("team_a")
        val teamBJson = jsonObject.optJSONObject("team_b")
        teamA=teamAJson.optString("name")
        teamB=teamBJson.optString("name")
        teamAId=teamAJson.optInt("id")
        teamBId=teamBJson.optInt("id")

        binding?.let {
            // An empty logo URL shows the placeholder image; otherwise the image loads from the
            // URL.
            if (Utils.isEmptyString(teamAJson.optString("logo"))) {
                it.imgTeamALogo.setImageResource(R.drawable.ic_placeholder_player)
            } else {
                Utils.setImageFromUrl(
                    activity,
                    teamAJson.optString("logo"),
                    it.imgTeamALogo,
                    true,
                    true,
                    -1,
                    false,
                    null,
                    "s",
                    "team_logo/"
                )
            }
            it.tvTeamAName.text = teamAJson.optString("name")

            // This only turns the home icon on and never hides it, so otherwise it keeps its
            // layout or earlier visibility.
            if (teamAJson.optInt("is_home_team") == 1) {
                it.ivHomeTeamA.visibility = View.VISIBLE
            }

            if (Utils.isEmptyString(teamBJson.optString("logo"))) {
                it.imgTeamBLogo.setImageResource(R.drawable.ic_placeholder_player)
            } else {
                Utils.setImageFromUrl(
                    activity,
                    teamBJson.optString("logo"),
                    it.imgTeamBLogo,
                    true,
                    true,
                    -1,
                    false,
                    null,
                    "s",
                    "team_logo/"
                )
            }
            it.tvTeamBName.text = teamBJson.optString("name")

            if (teamBJson.optInt("is_home_team") == 1) {
                it.ivHomeTeamB.visibility = View.VISIBLE
            }

            // For a tournament match, the round label is "-" when the round is empty; otherwise "
            // Final" is built and then trimmed to "Final". Individual matches hide the round row
            // instead.
            val tournamentRound = jsonObject.optString("tournament_round_name")
                .trim()
            tournamentName = jsonObject.optString("tournament_name").trim()

            if (!Utils.isEmptyString(tournamentName)) {
                var round = "-"
                if (!Utils.isEmptyString(tournamentRound)) {
                    round = " $tournamentRound"
                }
                it.tvMatchRound.text = round.trim()
                it.tvTournamentName.text = tournamentName
                Utils.setTypeFace(
                    activity,
                    it.tvTournamentName,
                    getString(R.string.font_sourcesans_pro_semibold)
                )
                it.tvTournamentName.setTextColor(requireContext().resolveColorAttr(R.attr.colorAccent))
                // Only a tournament match updates tournamentId; an individual match keeps the
                // earlier value, 0 at first.
                tournamentId = jsonObject.optInt("tournament_id")
            } else {
                it.tvTournamentName.text = getString(R.string.individual_match)
                it.lnrRound.visibility = View.GONE
            }
            val matchInning = jsonObject.optInt("match_inning")
            val isSuperOver = jsonObject.optInt("is_super_over")

            // Two innings without a super over shows the two-innings label and hides overs. For
            // example, match_inning 2 with is_super_over 1 goes to the else branch and shows the
            // overs and match_type.
            if (matchInning == 2 && isSuperOver == 0) {
                it.tvMatchType.text = getString(R.string.two_inning)
                it.lnrOvers.visibility = View.GONE
            } else {
                it.tvOvers.text = jsonObject.optString("overs")
                it.tvMatchType.text =
                    jsonObject.optString("match_type").trim()
            }
            // 100-ball and pair-cricket matches hide the insights block; 100-ball matches also
            // hide the overs row.
            if (Utils.is100BallsMatch(jsonObject.optString("match_type")) || Utils.isPairCricket(
                    jsonObject.optString("match_type")
                )
            ) {
                it.layInsights.visibility = View.GONE
                it.tvInsights.visibility = View.GONE
                if (Utils.is100BallsMatch(jsonObject.optString("match_type"))) {
                    it.lnrOvers.visibility = View.GONE
                }
            }
            // A non-empty category name replaces whatever type label was set above, the
            // two-innings label included.
            if (jsonObject.optString("match_category_name").isNotEmpty()) {
                it.tvMatchType.text =
                    jsonObject.optString("match_category_name").trim()
            }
            // Reformats start_datetime from the server pattern to the display pattern given here.
            it.tvDateTime.text = Utils.changeDateformate(
                jsonObject.optString("start_datetime"),
                "yyyy-MM-dd'T'HH:mm:ss",
                "dd-MMM-yy hh:mm aa"
            )

            // The case-sensitive replace removes every "Toss:" and trims, so "Toss: X won" becomes
            // "X won".
            it.tvTossDetails.text =
                jsonObject.optString("toss_details")
                    .replace("Toss:", "", false).trim()

            groundId = jsonObject.optInt("ground_id")
            groundName = jsonObject.optString("ground_name")
            // The comma is always added, so an empty city still yields "Ground, ".
            it.tvGround.text = jsonObject.optString("ground_name")
                .toString() + ", " + jsonObject.optString("city_name")
            it.tvGround.setTextColor(requireContext().resolveColorAttr(R.attr.colorAccent))
            Utils.setTypeFace(activity, it.tvGround, getString(R.string.font_sourcesans_pro_semibold))
            it.tvBallType.text = jsonObject.optString("ball_type")
            // When officials are read from the payload, a missing or empty match_official array
            // leaves the earlier list and adapter untouched.
            if (jsonObject.optInt("type") == 1 && !isMQTT) {
                getMatchOfficials(jsonObject.optInt("match_id"))
            } else {
                val matchOfficialJsonArray =
                    jsonObject.optJSONArray("match_official")

                if (matchOfficialJsonArray != null && matchOfficialJsonArray.length() > 0) {
                    this.matchOfficials.clear()
                    for (i in 0 until matchOfficialJsonArray.length()) {
                        val matchOfficials = MatchOfficials(matchOfficialJsonArray.optJSONObject(i))
                        this.matchOfficials.add(matchOfficials)
                    }
                    setMatchOfficials()
                }
            }

            val matchNotesList = arrayListOf<MatchNotesModel>()
            val matchNoteJsonArray = jsonObject.optJSONArray("match_notes")
            // A missing match_notes array gives zero iterations through the ?: 0 fallback.
            for (i in 0 until (matchNoteJsonArray?.length() ?: 0)) {
                val matchNoteJsonObject = matchNoteJsonArray.optJSONObject(i)
                matchNotesList.add(
                    MatchNotesModel(
                        matchNoteJsonObject
                    )
                )
            }
            // Merges notes into one entry per team when match_inning is 1, titled with the team
            // name, or per day when it is 2, titled "Day N". Texts are joined with "<br/> <hr>".
            // For example, with match_inning 1, notes A:"x", B:"y", A:"z" become A "x<br/> <hr>z"
            // and B "y". For other match_inning values nothing is ever added, so the list stays
            // empty.
            val mergedList = arrayListOf<MatchNotesModel>()
            for (i in 0 until matchNotesList.size) {
                val matchNotesModel = matchNotesList[i]
                var matchFound = false
                var dayFound = false
                if (mergedList.size != 0) {
                    for (j in 0 until mergedList.size) {
                        val notes = mergedList[j]
                        // The first note for a key is changed in place and absorbs later notes
                        // with the same key. Any teamId other than teamAId is titled with team B's
                        // name.
                        if (jsonObject.optInt("match_inning") == 1 && notes.teamId == matchNotesModel.teamId) {
                            notes.matchNoteTitle = if (notes.teamId == teamAId) teamA else teamB
                            notes.matchNote =
                                "${notes.matchNote}<br/> <hr>${matchNotesModel.matchNote}"
                            mergedList[j] = notes
                            matchFound = true
                            break
                        } else if (jsonObject.optInt("match_inning") != 1 && notes.day == matchNotesModel.day) {
                            notes.matchNoteTitle = "Day ${notes.day}"
                            notes.matchNote =
                                "${notes.matchNote}<br/> <hr>${matchNotesModel.matchNote}"
                            mergedList[j] = notes
                            dayFound = true
                            break
                        }
                    }

                    // No entry yet for this team, so this note starts one.
                    if (!matchFound && jsonObject.optInt("match_inning") == 1) {
                        matchNotesModel.matchNoteTitle =
                            if (matchNotesModel.teamId == teamAId) teamA else teamB
                        mergedList.add(matchNotesModel)
                    }

                    // No entry yet for this day, so this note starts one.
                    if (!dayFound && jsonObject.optInt("match_inning") == 2) {
                        matchNotesModel.matchNoteTitle = "Day ${matchNotesModel.day}"
                        mergedList.add(matchNotesModel)
                    }

                } else {
                    if (jsonObject.optInt("match_inning") == 1) {
                        matchNotesModel.matchNoteTitle =
                            if (matchNotesModel.teamId == teamAId) teamA else teamB
                        mergedList.add(matchNotesModel)
                    }

                    if (jsonObject.optInt("match_inning") == 2) {
                        matchNotesModel.matchNoteTitle = "Day ${matchNotesModel.day}"
                        mergedList.add(matchNotesModel)
                    }
                }
            }
            // Now, 'mergedList' contains the merged MatchNotesModel objects based on teamId and day

            setMatchNotes(mergedList)
            // Scorer notes are shown one row per entry with no merging; a missing array gives an
            // empty list, which hides the section.
            val scorerNotesList = arrayListOf<MatchNotesModel>()
            val scorerNoteJsonArray = jsonObject.optJSONArray("scorer_notes")
            if (scorerNoteJsonArray != null) {
                for (i in 0 until scorerNoteJsonArray.length()) {
                    val scorerNoteJsonObject = scorerNoteJsonArray.optJSONObject(i)
                    scorerNotesList.add(
                        MatchNotesModel(
                            scorerNoteJsonObject
                        )
                    )
                }
            }
            setScorerNotes(scorerNotesList)

            // A null array is passed through, and setCloseOfPlay then hides the section.
            setCloseOfPlay(jsonObject.optJSONArray("match_close_of_play"))

            // always false: the match id row is switched off
            if ("1".equals("0", ignoreCase = true)) {
                it.layMatchId.visibility = View.VISIBLE
                it.tvMatchId.text = jsonObject.optInt("match_id").toString()
            }

            // The per-header insight icons appear only when isHavingInsights is 1 and the user is
            // a non-guest pro; the tournament icon also needs tournamentId above 0. Nothing here
            // hides them.
            if (NorviRex.getApp().yourAppConfig != null) {
                val appConfigIsHavingInsights = NorviRex.getApp().yourAppConfig.isHavingInsights
                if (appConfigIsHavingInsights != null && appConfigIsHavingInsights == 1 && !NorviRex.getApp().isGuestUser && NorviRex.getApp().currentUser.isPro == 1) {
                    it.ivTeamAInsights.visibility = View.VISIBLE
                    it.ivTeamBInsights.visibility = View.VISIBLE
                    if (tournamentId > 0) {
                        it.ivTournamentInsight.visibility = View.VISIBLE
                    }
                    it.ivGroundInsight.visibility = View.VISIBLE
                }
            }
        }

    }

    /**
     * Cancels the officials request that is still in flight under the "create_official" tag when
     * the fragment stops.
     */
    override fun onStop() {
        ApiCallManager.cancelCall("create_official")
        super.onStop()
    }

    /**
     * Skips only negative ids, so 0 is still sent. The result arrives on the callback and refills
     * matchOfficials.
     */
    fun getMatchOfficials(matchId: Int) {

        if (matchId < 0) {
            return
        }
        val call = NorviRex.apiClient.getMatchOfficial(

            Utils.udid(activity),
            NorviRex.getApp().accessToken, matchId
        )
        ApiCallManager.enqueue("create_official",
            call,
            object : CallbackAdapter() {
                override fun onApiResponse(
                    err: ErrorResponse?, response: BaseResponse?
                ) {
                    // The callback may land after detach; isAdded stops any view work in that
                    // case.
                    if (!isAdded) {
                        return
                    }
                    if (err != null) {
                        Logger.d("err $err")
                        return
                    }
                    // The data are cast to a Gson JsonArray and then re-parsed as an org.json
                    // JSONArray, because MatchOfficials is built from a JSONObject.
                    val element: JsonElement = response!!.data as JsonArray
                    Logger.d("JSON $element")
                    try {
                        // The list is cleared even when the new result is empty; setMatchOfficials
                        // is then skipped, so the section's visibility stays as it was.
                        matchOfficials.clear()
                        val matchOfficialJsonArray = JSONArray(element.toString())

                        if (matchOfficialJsonArray.length() > 0) {
                            for (i in 0 until matchOfficialJsonArray.length()) {
                                val matchOfficials =
                                    MatchOfficials(matchOfficialJsonArray.optJSONObject(i))
                                this@MatchInfoFragmentKt.matchOfficials.add(matchOfficials)
                            }
                            setMatchOfficials()
                        }

                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * Builds one CloseOfPlayModel per array item; a JSONException keeps the rows parsed before it.
     * An empty result hides the section, otherwise a new adapter is set.
     */
    fun setCloseOfPlay(matchCloseOfPlayJsonArray: JSONArray?) {
        val closeOfPlayList = arrayListOf<CloseOfPlayModel>()
        if (matchCloseOfPlayJsonArray != null) {
            try {
                for (i in 0 until matchCloseOfPlayJsonArray.length()) {
                    val matchNoteJsonObject = matchCloseOfPlayJsonArray.optJSONObject(i)
                    closeOfPlayList.add(
                        CloseOfPlayModel(
                            matchNoteJsonObject
                        )
                    )
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        if (closeOfPlayList.size > 0) {
            binding?.layCloseOfPlay?.visibility = View.VISIBLE
            val adapter = CloseOfPlayAdapter(R.layout.raw_match_notes, closeOfPlayList, activity)
            binding?.rvCloseOfPlay?.adapter = adapter
        } else {
            binding?.layCloseOfPlay?.visibility = View.GONE
        }

    }

    /**
     * Shows the section with a fresh adapter when there are notes, otherwise hides it.
     */
    fun setMatchNotes(matchNotesList: ArrayList<MatchNotesModel>) {
        if (matchNotesList.size > 0) {
            binding?.layMatchNotes?.visibility = View.VISIBLE
            val adapter = MatchNotesAdapter(R.layout.raw_match_notes, matchNotesList, activity)
            binding?.rvMatchNotes?.adapter = adapter
        } else {
            binding?.layMatchNotes?.visibility = View.GONE
        }
    }

    /**
     * Same show-or-hide rule as setMatchNotes, with the scorer-notes adapter.
     */
    fun setScorerNotes(matchNotesList: ArrayList<MatchNotesModel>) {
        if (matchNotesList.size > 0) {
            binding?.layScorerNotes?.visibility = View.VISIBLE
            val adapter = ScorerNotesAdapter(R.layout.raw_match_notes, matchNotesList, activity)
            binding?.rvScorerNotes?.adapter = adapter
        } else {
            binding?.layScorerNotes?.visibility = View.GONE
        }
    }

    /**
     * Builds a new adapter each call and copies the host's rating permission into it, so the host
     * must be ScoreBoardActivity.
     */
    fun setMatchOfficials() {
        if (matchOfficials.size > 0) {
            binding?.layMatchOfficial?.visibility = View.VISIBLE
            matchOfficialAdapterKt =
                MatchOfficialsAdapter(R.layout.raw_match_official, matchOfficials, activity)
            matchOfficialAdapterKt?.isPlayerCanRateMatch =
                (activity as ScoreBoardActivity).isPlayerCanRateMatch
            binding?.rvMatchOfficials?.adapter = matchOfficialAdapterKt
        } else {
            binding?.layMatchOfficial?.visibility = View.GONE
        }
    }

    /**
     * Refreshes only the rating permission on the existing adapter and redraws it; does nothing
     * before the adapter exists.
     */
    fun updateMatchOfficialRatingRights() {
        if (matchOfficialAdapterKt != null && isAdded && activity != null) {
            matchOfficialAdapterKt?.isPlayerCanRateMatch =
                (activity as ScoreBoardActivity).isPlayerCanRateMatch
            matchOfficialAdapterKt?.notifyDataSetChanged()
        }
    }

    /**
     * Called by the review dialog through the target fragment: refetches officials to show the new
     * rating, then asks the host to update its rating option.
     */
    override fun onSuccessfulReview() {
        if (isAdded && activity != null) {
            updateMatchOfficial()
            (activity as ScoreBoardActivity).updateRatingOption()
        }
    }

    override fun onSuccessfulReply() {
    }

    /**
     * setPadding zeroes the left, top and right padding and applies 58 dp, converted to pixels, at
     * the bottom.
     */
    fun updateBottomPadding() {
        if (isAdded) {
            if (binding?.nestedScrollView != null) binding?.nestedScrollView?.setPadding(
                0,
                0,
                0,
                Utils.convertDp2Pixels(activity, 58)
            )
        }
    }

    /**
     * Refetches officials for the stored matchId; getMatchOfficials ignores it while matchId is
     * still -1.
     */
    fun updateMatchOfficial() {
        if (isAdded) {
            getMatchOfficials(matchId)

        }
    }

    /**
     * Dispatches by view id; a null view gives a null id that matches no branch. The tournament
     * and ground targets need positive ids.
     */
    override fun onClick(view: View?) {
        val id = view?.id
        if (id == R.id.imgTeamALogo || id == R.id.tvTeamAName) {
            openTeamsActivity(0)
        } else if (id == R.id.imgTeamBLogo || id == R.id.tvTeamBName) {
            openTeamsActivity(1)
        } else if (id == R.id.ivTeamAInsights) {
            openTeamInsights(teamAId)
        } else if (id == R.id.ivTeamBInsights) {
            openTeamInsights(teamBId)
        } else if (id == R.id.tvTournamentName) {
            if (tournamentId > 0) {
                val intent = Intent(activity, TournamentMatchesActivity::class.java)
                intent.putExtra("match_id", matchId)
                intent.putExtra("tournamentId", tournamentId)
                startActivity(intent)
                Utils.activityChangeAnimationSlide(activity, true)
            }
        } else if (id == R.id.ivTournamentInsight) { //tournament insights
            if (tournamentId > 0) {
                openTournamentInsights()
            }
        } else if (id == R.id.tvGround) {
        } else if (id == R.id.ivGroundInsight) { //ground insights
            if (groundId > 0) {
                goToGroundInsights()
            }
        }
    }

    /**
     * Same gating as the ground path: guests get a warning, pro users without a valid device get
     * the device dialog on the activity's manager, and everyone else opens the screen. The team id
     * is passed as a String.
     */
    fun openTeamInsights(teamId: Int) {
        if (NorviRex.getApp().isGuestUser) {
            val requireActivity = requireActivity()
            val msg = getString(R.string.please_login_msg)
            showBottomWarningBar(requireActivity, msg)
        } else {
            val user = NorviRex.getApp().currentUser
            if (user.isPro == 1) {
                if (user.isValidDevice == 1) {
                    val intent = Intent(requireActivity(), TeamInsighsActivity::class.java)
                    intent.putExtra("pro_from_tag", "match_info_tab")
                    intent.putExtra("teamId", teamId.toString())
                    startActivity(intent)
                } else {// not a valid device
                    val fragmentManager =
                        requireActivity().supportFragmentManager
                    val devicesFragment =
                        DevicesFragment.newInstance()
                    devicesFragment.setStyle(
                        DialogFragment.STYLE_NO_TITLE, 0
                    )
                    devicesFragment.isCancelable = true
                    devicesFragment.show(fragmentManager, "fragment_alert")
                }
            } else {
                val intent =
                    Intent(requireActivity(), TeamInsighsActivity::class.java)
                intent.putExtra("pro_from_tag", "match_info_tab")
                intent.putExtra("teamId", teamId.toString())
                startActivity(intent)
            }
        }
    }

    /**
     * Follows the same guest, pro and device checks as openTeamInsights, passing tournamentId as
     * an Int and tournamentName as the title.
     */
    fun openTournamentInsights() {
        if (NorviRex.getApp().isGuestUser) {
            val requireActivity = requireActivity()
            val msg = getString(R.string.please_login_msg)
            showBottomWarningBar(requireActivity, msg)
        } else {
            val user = NorviRex.getApp().currentUser
            if (user.isPro == 1) {
                if (user.isValidDevice == 1) {
                    val intent = Intent(requireActivity(), TournamentInsightsActivityKt::class.java)
                    intent.putExtra("tournament_id", tournamentId)
                    intent.putExtra("title", tournamentName)
                    intent.putExtra(
                        "pro_from_tag", "match_info_tab"
                    )
                    startActivity(intent)
                } else {// not a valid device
                    val fragmentManager =
                        requireActivity().supportFragmentManager
                    val devicesFragment =
                        DevicesFragment.newInstance()
                    devicesFragment.setStyle(
                        DialogFragment.STYLE_NO_TITLE, 0
                    )
                    devicesFragment.isCancelable = true
                    devicesFragment.show(fragmentManager, "fragment_alert")
                }
            } else {
                val intent = Intent(requireActivity(), TournamentInsightsActivityKt::class.java)
                intent.putExtra("tournament_id", tournamentId)
                intent.putExtra("title", tournamentName)
                intent.putExtra("pro_from_tag", "match_info_tab")
                startActivity(intent)
            }
        }
    }

}
