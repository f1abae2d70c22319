/*
 * Shows a list of popular players loaded from the server and lets the user follow or unfollow each
 * one before moving on to the news feed or, via back, the association screen. onCreate calls
 * initPageContol, which reads the intent extras, wires the buttons and row clicks, and then starts
 * getPopularPlayers. That load fills the shared players list and creates playerAdapter.
 * followUnfollowPlayer later reads both the list and the adapter by row position. onStop cancels
 * both kinds of request and hides the progress dialog. onRestart reloads the list only when a load
 * was still unanswered at that point.
 */
package com.norvirex.norvirex.user

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomSuccessBar
import com.norvirex.android.util.showBottomWarningBar
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.request.PlayerIdRequest
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivitySuggestedPlayersFollowBinding
import com.norvirex.norvirex.login.PopularPlayerAdapter
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.newsfeed.NewsFeedActivity
import com.norvirex.norvirex.tournament.AssociationMainActivity
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import retrofit2.Call

class SuggestedPlayerToFollowActivityKt : BaseActivity() {
    lateinit var binding: ActivitySuggestedPlayersFollowBinding
    lateinit var playerAdapter: PopularPlayerAdapter
    /**
     * Read from the "cityId" extra (0 when absent) and passed unchanged to whichever screen this
     * one opens next.
     */
    var cityId = 0
        private set
    /**
     * Replaced in initPageContol by the "new_user" extra, which defaults to true there, so this
     * false only holds before that call.
     */
    var isNewUser = false
        private set
    /**
     * The same list instance is handed to PopularPlayerAdapter, so a row position from the click
     * listener indexes straight into it.
     */
    val players = ArrayList<Player>()
    // The dialog of a player list request not yet answered; onStop hides it and onRestart asks again.
    private var playersDialog: Dialog? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomTheme()
        binding = ActivitySuggestedPlayersFollowBinding.inflate(layoutInflater)
        setContentView(binding.root)
        FirebaseHelper.getInstance(this@SuggestedPlayerToFollowActivityKt)
        title = getString(R.string.title_follow_cricketer)

        supportActionBar!!.elevation = 0f

        initPageContol()

        // The event is wrapped in a try because currentUser!! throws when no user is set; any
        // exception is only printed and the screen still opens.
        try {
            FirebaseHelper.getInstance(this).logEvent("follow_cricketer_screen_visit",
                "item_name", NorviRex.getApp().currentUser!!.name,
                "item_id", NorviRex.getApp().currentUser!!.userId.toString() + "")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Back does not return to the previous screen. It starts the association screen in a cleared
     * task and carries isNewUser and cityId forward.
     */
    override fun onBackPressed() {
        val intent = Intent(this@SuggestedPlayerToFollowActivityKt, AssociationMainActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        intent.putExtra("new_user", isNewUser)
        intent.putExtra("cityId", cityId)
        startActivity(intent)
        finish()
    }

    fun initPageContol() {
        isNewUser = intent.getBooleanExtra("new_user", true)
        cityId = intent.getIntExtra("cityId", 0)
        binding.layoutBottom.visibility = View.VISIBLE
        binding.btnSkip.visibility = View.GONE
        binding.tvNote.visibility = View.VISIBLE
        binding.tvNote.text = getText(R.string.populare_player_follow_help)
        // Next opens the news feed with NEW_TASK and CLEAR_TASK, so this screen cannot be returned
        // to from there.
        binding.btnNext.setOnClickListener {
            val intent = Intent(this@SuggestedPlayerToFollowActivityKt, NewsFeedActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.putExtra("new_user", isNewUser)
            intent.putExtra("cityId", cityId)
            startActivity(intent)
            finish()
        }

        val mLayoutMenuManagerView = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.recycleNews.layoutManager = mLayoutMenuManagerView
        binding.recycleNews.isNestedScrollingEnabled = false
        binding.recycleNews.addOnItemTouchListener(object : OnItemClickListener() {
            // Child clicks are the only clicks handled. The position is used as an index into
            // players, which matches the adapter's rows.
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                super.onItemChildClick(adapter, view, position)

                val player = players[position]
                if (view!!.id == R.id.btnFollow) {
                    // Guests only see a warning and no request is sent.
                    if (NorviRex.getApp().isGuestUser) {
                        showBottomWarningBar(this@SuggestedPlayerToFollowActivityKt, getString(R.string.please_login_msg))
                        return
                    }

                    // isFollow == 1 means already followed, so unfollowing asks for confirmation
                    // first. Any other value follows at once without a dialog.
                    if (player.isFollow == 1) {
                        val listener = DialogInterface.OnClickListener { dialog, which ->
                            when (which) {
                                DialogInterface.BUTTON_NEGATIVE -> dialog.dismiss()
                                DialogInterface.BUTTON_POSITIVE -> {
                                    dialog.dismiss()
                                    followUnfollowPlayer(player, position)
                                }
                            }
                        }

                        Utils.showAlert(this@SuggestedPlayerToFollowActivityKt,
                            getString(R.string.following),
                            getString(R.string.alert_msg_unfollow, player.name),
                            getString(R.string.unfollow),
                            getString(R.string.btn_cancel), listener, true)
                    } else {
                        followUnfollowPlayer(player, position)
                    }
                } else if (view.id == R.id.imgPlayerLogo) {
                    Utils.showFullImage(this@SuggestedPlayerToFollowActivityKt, player.photo)
                }
            }

            // Taps on a row outside its child views do nothing.
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {}
        })
        getPopularPlayers()
    }

    fun getPopularPlayers() {
        // The dialog is kept both locally and in playersDialog. The response clears the field, so
        // a non-null field means the load has not answered yet.
        val dialog: Dialog? = Utils.showProgress(this@SuggestedPlayerToFollowActivityKt, true)
        playersDialog = dialog
        val callPlayers = NorviRex.apiClient.getPopularCricketers(Utils.udid(this),
            NorviRex.getApp().accessToken)
        ApiCallManager.enqueue("get_popular_cricketers", callPlayers, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, responsePlayer: BaseResponse?) {
                playersDialog = null
                Utils.hideProgress(dialog)
                // On a failed load the user is sent to the association screen. If starting that
                // screen throws, the news feed is opened instead.
                if (err != null) {
                    try {
                        Logger.d("err $err")
                        val intent = Intent(this@SuggestedPlayerToFollowActivityKt, AssociationMainActivity::class.java)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        intent.putExtra("new_user", isNewUser)
                        intent.putExtra("cityId", cityId)
                        startActivity(intent)
                        finish()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        val intent = Intent(this@SuggestedPlayerToFollowActivityKt, NewsFeedActivity::class.java)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        intent.putExtra("new_user", isNewUser)
                        intent.putExtra("cityId", cityId)
                        startActivity(intent)
                        finish()
                    }
                    return
                }

                val jsonArray = responsePlayer?.jsonArray
                Logger.d("get_popular_cricketers$jsonArray")
                // Clearing first means a reload triggered from onRestart replaces the rows rather
                // than appending duplicates.
                players.clear()
                // With no array the list stays empty and no adapter is set, so there are no rows
                // to click.
                if (jsonArray != null) {
                    val len = jsonArray.length()
                    for (i in 0 until len) {
                        val player = Player(jsonArray.getJSONObject(i), true)
                        players.add(player)
                    }
                    // A new adapter is built on each successful load, replacing any earlier one.
                    playerAdapter = PopularPlayerAdapter(R.layout.raw_popular_player_to_follow, players, this@SuggestedPlayerToFollowActivityKt)
                    binding.recycleNews.adapter = playerAdapter
                }
            }
        })
    }

    fun followUnfollowPlayer(player: Player?, position: Int) {
        if (player == null) {
            return
        }
        // The request sends pkPlayerId as a string, while the analytics event below logs
        // player.id.
        val request = PlayerIdRequest(player.pkPlayerId.toString())
        val callPlayer: Call<JsonObject>
        // Only isFollow == 0 calls the follow endpoint and logs the event. Any other value calls
        // unfollow. For example, isFollow 1 sends unFollowPlayer.
        callPlayer = if (player.isFollow == 0) {
            //call follow api
            try {
                FirebaseHelper.getInstance(this).logEvent(
                    "Follow_Cricketers",
                    "destination",
                    "player",
                    "destinationId",
                    "" + player.id
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
            NorviRex.apiClient.followPlayer(Utils.udid(this), NorviRex.getApp().accessToken, request)
        } else {
            //call un follow api
            NorviRex.apiClient.unFollowPlayer(Utils.udid(this), NorviRex.getApp().accessToken, request)
        }
        // Every follow and unfollow shares the "follow-player" tag, which onStop uses to cancel
        // whichever is pending.
        ApiCallManager.enqueue("follow-player", callPlayer, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                if (err != null) {
                    Logger.d("err $err")
                    return
                }

                // The payload is only logged. Its cast and the !! assume a successful response
                // always carries a JsonObject.
                val jsonObjectPlayer = response!!.data as JsonObject
                Logger.d("jsonObject $jsonObjectPlayer")
                // The local state flips only after the server accepts the request: 1 becomes 0 and
                // any other value becomes 1. For example, after following from 0 it is 1, so the
                // success bar below is shown.
                player.isFollow = if (player.isFollow == 1) 0 else 1
                // The same Player object is written back at its position and that one row is
                // redrawn to show the new button state.
                playerAdapter.setData(position, player)
                playerAdapter.notifyItemChanged(position)
                if (player.isFollow == 1) {
                    showBottomSuccessBar(this@SuggestedPlayerToFollowActivityKt, "", getString(R.string.follow_player_msg))

                    // After a follow, the notification prompt is shown only when
                    // Utils.isNotificationNudge allows it for this context.
                    if (Utils.isNotificationNudge(this@SuggestedPlayerToFollowActivityKt)) {
                        showNotificationEnableNudge(player.name!!)
                    }
                }
            }
        })
    }

    fun showNotificationEnableNudge(playerName: String) {
        // "Not now" stores the current time under key_last_notification_dialog_nudge_time. "Sure"
        // opens the notification settings screen.
        val listener = View.OnClickListener { v: View ->
            val settingsIntent = Intent()
            when (v.id) {
                R.id.btnNegative -> {
                    val pref = PreferenceUtil.getInstance(this, AppConstants.APP_PREF)
                    pref.putLong("key_last_notification_dialog_nudge_time",
                        System.currentTimeMillis())
                }
                R.id.btnPositive -> {
                    Utils.startNotiSettingsScreen(this)
                }
            }
        }

        Utils.ShowPermissionAlertCustom(this,
            R.drawable.ic_notification_nudge,
            getString(R.string.get_notified),
            getString(R.string.notification_nudge_msg_follow_player, playerName),
            getString(R.string.sure),
            getString(R.string.not_now),
            listener)
    }

    /**
     * The dialog is hidden but playersDialog is left set. If the load was still pending, onRestart
     * sees the non-null field and starts it again.
     */
    override fun onStop() {
        ApiCallManager.cancelCall("follow-player")
        Utils.hideProgress(playersDialog)
        ApiCallManager.cancelCall("get_popular_cricketers")
        super.onStop()
    }

    override fun onRestart() {
        super.onRestart()
        // A load that finished before the stop has already set the field to null, so nothing is
        // fetched again.
        if (playersDialog != null) getPopularPlayers()
    }
}
