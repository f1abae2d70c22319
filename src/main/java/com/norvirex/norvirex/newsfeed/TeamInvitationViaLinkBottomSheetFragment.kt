/*
 * Shows a bottom sheet for a team reached through an invitation link, and joins the current user
 * to that team. After the view is created, the team and its players are fetched from the server.
 * The response fills the team, captain, player list and isAlreadyJoined fields, which
 * setAdapterData then renders. If the user is not among the players, setAdapterData clicks the
 * join button itself, so the join request starts without a tap. A successful join sets
 * isAlreadyJoined and fetches the team again, and once joined the same button opens the team
 * profile instead.
 */
package com.norvirex.norvirex.newsfeed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.TeamInvitaionBottomSheetDialogBinding
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.search.PlayerSelectionAdapter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import org.json.JSONException

class TeamInvitationViaLinkBottomSheetFragmentKt : BottomSheetDialogFragment() {

    companion object

    /**
     * Set in onCreateView and cleared in onDestroyView, so every access goes through ?. and does
     * nothing once the view is gone.
     */
    private var binding: TeamInvitaionBottomSheetDialogBinding? = null
    private var playerList = java.util.ArrayList<Player>()
    private var selectionAdapter: PlayerSelectionAdapter? = null
    var team: Team? = null
    private var captain: Player? = null
    /**
     * Decides what the join button does: false sends the join request, true opens the team
     * profile. It only turns from false to true, either when the fetched players include the
     * current user or after a successful join.
     */
    var isAlreadyJoined = false
    /**
     * Both this and timeStamp are read from the fragment arguments. They keep their defaults (0
     * and null) when no arguments were passed, and Bundle getters return 0 for a missing key.
     */
    private var teamId = 0
    private var timeStamp: Long? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, which is why it sits in onCreate
        // rather than in a later callback.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = TeamInvitaionBottomSheetDialogBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindWidgetEventHandler()
    }

    fun bindWidgetEventHandler() {

        // The arguments must be read before getTeamPlayer below, because that request uses teamId
        // and addPlayersToTeam later sends timeStamp as link_datetime.
        if (arguments != null) {
            teamId = requireArguments().getInt("teamId")
            timeStamp = requireArguments().getLong("extra_time_stamp")
        }

        binding?.run {
            recycleMembers.layoutManager =
                LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        }

        binding?.btnJoinTeam?.setOnClickListener {

            if (isAlreadyJoined) {
                if (activity != null && activity is NewsFeedActivity) {
                    (activity as NewsFeedActivity).gotoTeamProfileScreen(team)
                    dialog?.dismiss()
                }
            } else {
                addPlayersToTeam()
            }
        }

        //get team player
        getTeamPlayer()
    }

    fun getTeamPlayer() {
        val progressDialog = Utils.showProgress(activity, true)
        val call = NorviRex.apiClient.getTeamWithPlayer(
            Utils.udid(activity),
            NorviRex.getApp().accessToken,
            teamId.toString(),
            100
        )

        // The callback returns early once the fragment is no longer added, so no field or view is
        // touched after it leaves its activity.
        ApiCallManager.enqueue("get_team_player", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                if (!isAdded) {
                    return
                }
                Utils.hideProgress(progressDialog)
                if (err != null) {
                    Logger.d("" + "err $err")
                    return
                }

                // The whole JSON object goes to Team, and its players array is then walked on its
                // own to pick out the captain and the current user.
                val jsonResponse = response!!.jsonObject
                Logger.d("" + "JSON $jsonResponse")
                try {
                    team = Team(jsonResponse)

                    // get captain details
                    val players = jsonResponse.optJSONArray("players")
                    playerList = ArrayList()
                    val pkId = NorviRex.getApp().currentUser.userId

                    // Example: with two players where the second has is_captain 1 and a pkPlayerId
                    // equal to the current userId, captain becomes the second player and
                    // isAlreadyJoined becomes true. If several entries have is_captain 1, the last
                    // one wins.
                    for (i in 0 until players.length()) {
                        val playerObj = players.getJSONObject(i)
                        val player = Player(playerObj, false)
                        val isCaptain = playerObj.optInt("is_captain")
                        if (isCaptain == 1) {
                            captain = player
                        }

                        // The guard keeps a match found earlier in the list from being overwritten
                        // by later players that do not match.
                        if (!isAlreadyJoined) {
                            isAlreadyJoined = pkId == player.pkPlayerId
                        }
                        playerList.add(player)
                    }
                    setAdapterData()
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

    fun setAdapterData() {
        if (!isAdded) {
            return
        }

        binding?.run {

            if (captain != null) {
                tvCaptainName.text = getString(R.string.team_captain_name, captain?.name)
            } else {
                tvCaptainName.text = ""
            }
            tvTeamName.text = team?.name
            Utils.setImageFromUrl(context, team?.teamLogoUrl, imgTeam, true, true, -1, false, null, "m", "team_logo/")


            // An empty list hides the member strip and creates no adapter, so selectionAdapter
            // stays null in that case.
            if (playerList.size > 0) {
                binding?.tvMemberTitle?.text = getString(R.string.already_team_member)
                binding?.btnJoinTeam?.text = getString(R.string.btn_go_to_team)
                // set player list data
                selectionAdapter = PlayerSelectionAdapter(
                    activity,
                    R.layout.raw_invite_team_player,
                    playerList,
                    false
                )
                recycleMembers.adapter = selectionAdapter
            } else {
                binding?.tvMemberTitle?.text = getString(R.string.no_team_member)
                recycleMembers.visibility = View.GONE
            }

            // This programmatic click joins a user who is not yet in the team as soon as the data
            // is shown. After a successful join the flag is true, so the refetch renders without
            // clicking again and the join does not repeat.
            if (!isAlreadyJoined) {
                binding?.btnJoinTeam?.callOnClick()
            }
        }
    }

    fun addPlayersToTeam() {

        // The join request body holds only the link timestamp and the team id, e.g.
        // {"link_datetime": timeStamp, "team_id": 42}.
        val alUsers = JsonObject()
        alUsers.addProperty("link_datetime", timeStamp)
        alUsers.addProperty("team_id", teamId)

        Logger.d("Add player in team request $alUsers")
        val progressDialog = Utils.showProgress(activity, true)
        val call = NorviRex.apiClient.joinToTeam(
            Utils.udid(activity),
            NorviRex.getApp().accessToken, alUsers
        )

        ApiCallManager.enqueue("add_player_to_team", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {

                Utils.hideProgress(progressDialog)

                // On any error the message is shown on the activity and the sheet closes, so a
                // failed join never reaches the analytics or the refetch below.
                if (err != null) {
                    Logger.d("" + "err $err")
                    activity.showBottomErrorBar(err.message)
                    dialog?.dismiss()
                    return
                }

                val jsonResponse = response!!.data as JsonObject
                Logger.d("" + "JSON $jsonResponse")
                try {
                    // Returning here when the host is missing or is not NewsFeedActivity also
                    // skips the analytics events and the refresh, which leaves isAlreadyJoined
                    // false.
                    if (activity == null) {
                        return
                    }
                    if (activity !is NewsFeedActivity) {
                        return
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

                try {
                    // Each analytics call has its own try block, so a failure in one still lets
                    // the next event and the refetch run.
                    FirebaseHelper.getInstance(activity).logEvent("join_team_via_link")
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                try {
                    FirebaseHelper.getInstance(activity).logEvent(
                        "added_player_in_team",
                        *arrayOf(
                            "source", getString(R.string.add_via_team_link),
                            "count", "1",
                            "teamId", team?.pk_teamID.toString()
                        )
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                try {
                    // This must be set before getTeamPlayer so that the refreshed render turns the
                    // button into navigation instead of clicking it again.
                    isAlreadyJoined = true
                    getTeamPlayer()
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Commits with commitAllowingStateLoss, so showing the sheet after the host has saved its
     * state does not throw, at the cost that the transaction can be lost on state restore.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        val ft = manager.beginTransaction()
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
    }
}
