package com.norvirex.norvirex.scorecard

import android.app.Dialog
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.os.RemoteException
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.norvirex.android.util.Utils
import com.norvirex.android.util.isShowAssociationDataLockedDialog
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.view.Button
import com.norvirex.android.view.EditText
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.MultiLingualBaseActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ReviewListener
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.request.CheckUserTokenRequest
import com.norvirex.norvirex.api.request.SetMatchEndRequest
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.FragmentMatchInfoBinding
import com.norvirex.norvirex.matches.ResumeLiveScore
import com.norvirex.norvirex.model.QuickInsightsStatementModel
import com.norvirex.streaming.service.IAudioPlayerService
import com.norvirex.streaming.service.ServiceIntentBuilder
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger

import java.util.ArrayList

import org.json.JSONException
import org.json.JSONObject

// This file shows part of the UpcomingMatchInfoActivityKt class: its dialogs, team selection,
// match end and delete calls, the audio service connection and the loading of match info.
// Members used here that are declared in other parts:
// fun setStatements(statements: ArrayList<String>)
// var audioPlayerService: IAudioPlayerService?
// fun checkUserCanUploadMedia()
// fun setInsightsStatement()
// fun checkUserCanStartMatchRequest()
// fun getMatchSetting(tounamentId: Int)
// fun setInfoDetails(jsonObject: JSONObject)
// fun initAd()
class UpcomingMatchInfoActivityKt : MultiLingualBaseActivity(), ResumeLiveScore, ReviewListener,
    View.OnClickListener {
    var matchId = 0
    var tournamentId = 0
    lateinit var binding:FragmentMatchInfoBinding
    fun abandonDialog() {
        val builder = AlertDialog.Builder(this,R.style.CustomAlertDialogStyle)
        // Get the layout inflater
        val inflater = this.layoutInflater
        val view = inflater.inflate(R.layout.raw_dialog_abandon_match, null)
        builder.setView(view)
        val dialog = builder.create()
        dialog.setCancelable(true)

        val title = view.findViewById<TextView>(R.id.tvTitle)
        val desc = view.findViewById<TextView>(R.id.tvDesc)
        val edtReason = view.findViewById<EditText>(R.id.edtReason)

        title.text = getString(R.string.mnu_abandon)
        desc.text = getString(R.string.msg_match_abandon)
        val btnNegative = view.findViewById<Button>(R.id.btnNegative)
        btnNegative.visibility = View.VISIBLE

        btnNegative.setOnClickListener { dialog.dismiss() }

        view.findViewById<Button>(R.id.btnPositive).setOnClickListener {
            // A reason is required; when it is empty the dialog stays open and the message is
            // shown again as a toast.
            if (!Utils.isEmptyString(edtReason.text.toString())) {
                dialog.dismiss()
                // The reason goes in the winBy slot, and no winning team is sent for an abandoned
                // match.
                setMatchEnd("Abandoned", edtReason.text.toString(), null)
            } else {
                Utils.showToast(this, getString(R.string.msg_match_abandon), 1, false)
            }
        }
        dialog.show()
    }

    fun setMatchEnd(result: String, winBy: String, wonTeamId: String?) {
        val dialog = Utils.showProgress(this, true)

        // wonTeamId is null for abandoned matches and the chosen team id, as text, for walkovers.
        val request = SetMatchEndRequest(matchId.toString(), result, winBy, wonTeamId)

        ApiCallManager.enqueue(
            "set_match_end",
            NorviRex.apiClient.setMatchEnd(
                Utils.udid(this), NorviRex.getApp().accessToken,
                request
            ), SetMatchEndCallback(dialog, this)
        )
    }

    var wonTeamId = 0

    var teamAId = 0
    var teamBId = 0
    var teamA: String? = null
    var teamB: String? = null
    var matchDate: String? = null
    var matchTitle: String? = null
    var overs: String? = null
    var tournamentName: String? = null


    // Click handlers of the walkover dialog
    private fun onTeamAWalkoverSelected(viewTeam1: View, viewTeam2: View, it: View?) {
        // wonTeamId and the card highlight change together, and the other card is reset, so only
        // one team ever appears chosen.
        wonTeamId = teamAId
        selectTeamView(viewTeam1)
        deselectTeamView(viewTeam2)
    }

    private fun onTeamBWalkoverSelected(viewTeam2: View, viewTeam1: View, it: View?) {
        wonTeamId = teamBId
        selectTeamView(viewTeam2)
        deselectTeamView(viewTeam1)
    }

    fun selectTeamView(v: View) {
        // Callers must pass the team CardView; any other view type throws ClassCastException.
        // Elevation 10 here versus 4 in deselectTeamView marks the chosen card.
        val teamAView = v as CardView
        teamAView.setCardBackgroundColor(ContextCompat.getColor(this, R.color.green_background_color))
        v.findViewById<View>(R.id.imgSelected).visibility = View.VISIBLE
        v.findViewById<View>(R.id.cvSelectedBackground).visibility = View.VISIBLE
        teamAView.setCardElevation(10.0f)
    }

    fun deselectTeamView(v: View) {
        val teamNView = v as CardView
        teamNView.setCardBackgroundColor(ContextCompat.getColor(this, android.R.color.white))
        v.findViewById<View>(R.id.imgSelected).visibility = View.GONE
        v.findViewById<View>(R.id.cvSelectedBackground).visibility = View.GONE
        teamNView.setCardElevation(4.0f)
    }

    private fun onWalkoverDismissClick(dialog: AlertDialog, it: View?) {
        dialog.dismiss()
    }

    private fun onWalkoverConfirmClick(
        dialog: AlertDialog,
        wonBy: String,
        it: View?
    ) {
        // wonTeamId 0 means no team card has been tapped yet, so the match is only ended once a
        // winner is chosen.
        if (wonTeamId != 0) {
            dialog.dismiss()
            setMatchEnd("Resulted", wonBy, wonTeamId.toString())
        } else {
            Utils.showToast(this, getString(R.string.select_win_team), 1, false)
        }
    }

    var uploadManager: PhotoOrVideoUploadManager? = null

    fun selectImage() {
        // The upload manager is created on first use and reused for later picks.
        if (uploadManager != null) {
            uploadManager!!.selectImage()
        } else {
            uploadManager = PhotoOrVideoUploadManager(this, matchId, false)
            uploadManager!!.selectImage()
        }
    }


    fun connectToService() {

        val audioConnection = object : ServiceConnection {
            override fun onServiceConnected(className: ComponentName, service: IBinder) {
                // Calls through this interface cross processes and can throw RemoteException,
                // which is caught below.
                audioPlayerService = IAudioPlayerService.Stub.asInterface(service)
                try {

                    val user = NorviRex.getApp().currentUser

                    Logger.d(
                        "youtube id " + matchId + ", " + user.userId + ", " + user.name + ", " +
                                getString(R.string.match_streaming_title, matchTitle, matchDate + " " + overs, tournamentName)
                    )

                    Logger.d(
                        "youtube id " + audioPlayerService!!.getTrackTitle(
                            matchId, user.userId.toLong(), user.name, user.accessToken,
                            getString(R.string.match_streaming_title, matchTitle, matchDate + " " + overs, tournamentName),
                            getString(R.string.match_streaming_desc, title, tournamentName), Utils.udid(this@UpcomingMatchInfoActivityKt)
                        )
                    )
                } catch (e: RemoteException) {
                    e.printStackTrace()
                }

            }

            override fun onServiceDisconnected(arg0: ComponentName) {
                // Cleared so later code does not call into a service that has gone away.
                audioPlayerService = null
            }
        }

        // BIND_AUTO_CREATE starts the service if it is not running; false means the bind failed
        // and onServiceConnected will not be called, so the user is told.
        val connected = bindService(
            ServiceIntentBuilder.buildAudioPlayerBindIntent(),
            audioConnection, Context.BIND_AUTO_CREATE
        )
        if (!connected) {
            showBottomErrorBar(this, getString(R.string.something_wrong))
        }
        Logger.d("Connection initiated: $connected")
    }


    fun deleteMatch() {
        val dialog = Utils.showProgress(this, true)
        // The match id is sent as a string alongside the numeric tournament id.
        val request = CheckUserTokenRequest("" + matchId, tournamentId)
        ApiCallManager.enqueue(
            "delete_match",
            NorviRex.apiClient.deleteMatch(
                Utils.udid(this), NorviRex.getApp().accessToken,
                request
            ), DeleteMatchCallback(dialog, this)
        )
    }

    fun showEmptyStat(isShow: Boolean, message: String) {

        // The error state hides the progress bar and shows the message; leaving it only swaps the
        // scroll view back and does not touch the progress bar or error text.
        if (isShow) {
            binding.nestedScrollView.visibility = View.GONE
            binding.relError.visibility = View.VISIBLE
            binding.progressBar.visibility = View.GONE
            binding.txtError.visibility = View.VISIBLE
            binding.txtError.text = message
        } else {
            binding.nestedScrollView.visibility = View.VISIBLE
            binding.relError.visibility = View.GONE
        }
    }

    fun openTeamsActivity(position: Int) {
        val intent = Intent(this, MatchTeamPlayerActivity::class.java)
        intent.putExtra("match_id", matchId)
        intent.putExtra("team_A", teamA)
        intent.putExtra("team_B", teamB)
        intent.putExtra("position", position)
        startActivity(intent)
    }


    internal var dialog: Dialog? = null
    fun getUpcomingMatchInfo() {
        // Kept in a field so the callback hides this same progress dialog.
        dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue(
            "getUpcomingMatchInfo",
            NorviRex.apiClient.getUpcomingMatchInfo(
                Utils.udid(this),
                NorviRex.getApp().accessToken, matchId
            ), object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, jsonResponse: BaseResponse?) {
                    if (error != null) {
                        Logger.d("err " + error)
                        // For an association-locked error the progress dialog is not hidden here
                        // and the empty state is not shown; only the locked message is raised.
                        if (isShowAssociationDataLockedDialog(this@UpcomingMatchInfoActivityKt, error)) {
                            Utils.showAssociationDataLocked(this@UpcomingMatchInfoActivityKt, error, true)
                        } else {
                            showEmptyStat(true, error.message)
                            Utils.hideProgress(dialog)
                        }
                        return
                    }

                    val response = jsonResponse!!.data as JsonObject
                    Logger.d("getUpcomingMatchInfo $response")
                    var type = 0
                    try {
                        val info = JSONObject(response.toString())
                        setInfoDetails(info)
                        // type stays 0 when the key is missing or parsing throws, and only type 2
                        // leads to checkUserCanStartMatchRequest below.
                        type = info.optInt("type")
                        val gson = Gson()
                        val recentSearchType = object : TypeToken<ArrayList<String>>() {}.type
                        // insight_statements is optional; when it is absent setStatements is not
                        // called from here and earlier statements remain.
                        val statementArray = info.optJSONArray("insight_statements")
                        if (statementArray != null) {
                            val statements: ArrayList<String> = gson.fromJson(statementArray.toString(), recentSearchType)
                            setStatements(statements)
                        }

                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }


                    Utils.hideProgress(dialog)
                    // Without a current user only the ad is set up; signed-in users get the media
                    // check and the match settings.
                    if (NorviRex.getApp().currentUser != null) {
                        checkUserCanUploadMedia()

                        if ("1".equals("1", ignoreCase = true)
                            && NorviRex.getApp().yourAppConfig != null && NorviRex.getApp().yourAppConfig.isHavingScoring == 1
                        ) {
                            getMatchSetting(tournamentId)
                            if (type == 2)
                                checkUserCanStartMatchRequest()
                        } else {
                            getMatchSetting(tournamentId)
                            if (type == 2)
                                checkUserCanStartMatchRequest()
                        }
                    } else {
                        initAd()
                    }

                    // Non-guest pro users fetch quick insights, whose callback calls
                    // setInsightsStatement itself; everyone else shows insights right away from
                    // the statements already set.
                    if (!NorviRex.getApp().isGuestUser && NorviRex.getApp().currentUser.isPro == 1)
                        getUpcomingMatchQuickInsights()
                    else setInsightsStatement()
                    invalidateOptionsMenu()
                }
            })
    }

    fun getUpcomingMatchQuickInsights() {


        ApiCallManager.enqueue(
            "getUpcomingMatchQuickInsights",
            NorviRex.apiClient.getUpcomingMatchQuickInsights(
                Utils.udid(this),
                NorviRex.getApp().accessToken, matchId
            ), object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, jsonResponse: BaseResponse?) {
                    if (error != null) {
                        Logger.d("err " + error)
                        // On error the quick insights card is hidden, but setInsightsStatement
                        // still runs with whatever statements are already set.
                        binding.cardQuickInsights.visibility = View.GONE
                        setInsightsStatement()
                        return
                    }
                    val gson = Gson()
                    val response = jsonResponse?.data as JsonObject
                    Logger.d("getUpcomingMatchQuickInsights $response")
                    val statements = gson.fromJson<QuickInsightsStatementModel>(response.toString(), QuickInsightsStatementModel::class.java)

                    setStatements(statements?.statements)
                    setInsightsStatement()

                }
            })
    }
}
