/*
 * Records a cricket match's coin toss before play: which team won it and whether that team bats or
 * bowls first. The teams and match are either loaded from the local database by the ids in the
 * extras or received as parcelables, and two zeroed MatchScore rows are built for them. The team
 * and bat/bowl handlers write straight into the match's toss, bat-first and field-first ids and
 * into both rows' inning numbers. The play button sends the toss to the server; on success it
 * stores the rows and match locally and opens StartInningsActivity with the match settings the
 * server returned. A separate animated coin flip with sound shows heads or tails but never sets
 * the toss winner.
 */
package com.norvirex.norvirex.matches

import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import com.norvirex.android.text.style.TypefaceSpan
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.view.Rotate3dAnimation
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.MultiLingualBaseActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.GlobalConstant
import com.norvirex.norvirex.api.request.ProgressRequestBody
import com.norvirex.norvirex.api.request.UpdateTossDetailsRequest
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityTossBinding
import com.norvirex.norvirex.model.Match
import com.norvirex.norvirex.model.MatchScore
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.scorecard.PhotoOrVideoUploadManager
import com.orhanobut.logger.Logger
import com.rommansabbir.animationx.Attention
import com.rommansabbir.animationx.animationXAttention
import org.json.JSONException
import org.json.JSONObject
import java.util.Random

class TossActivity : MultiLingualBaseActivity(), ProgressRequestBody.UploadCallbacks {
    lateinit var binding: ActivityTossBinding

    var teamA: Team? = null
    var teamB: Team? = null
    var match: Match? = null
    /**
     * Both rows start with zero totals. onBatSelect and onBowlSelect set inning (1 bats first, 2
     * bats second), and clearSelection sets it back to 0. After the server accepts the toss, each
     * row is replaced by the one the database insert returns.
     */
    var matchScoreTeamA: MatchScore? = null
    var matchScoreTeamB: MatchScore? = null

    /**
     * Holds the coin-flip sound. stopPlaying releases it before each new flip and when the
     * activity is destroyed.
     */
    var mediaPlayer: MediaPlayer? = null
    /**
     * Created in initPicker once match is known. The camera menu item and the activity-result,
     * permission and saved-state callbacks are all forwarded to it.
     */
    var uploadManager: PhotoOrVideoUploadManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomTheme()
        Utils.enableWebDebuging()
        binding = ActivityTossBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // initData calls finish() when a database lookup returns null, so the return below keeps
        // initPicker from reading a null match.
        initData()
        if (isFinishing) return
        initPicker()
        bindWidgetEventHandler()
        // Two seconds after creation the coin wobbles once for 500 ms.
        Handler(Looper.getMainLooper()).postDelayed({
            binding.ivCoin.animationXAttention(Attention.ATTENTION_WOBBLE, 500)
        }, 2000)
    }

    /**
     * Required by ProgressRequestBody.UploadCallbacks; upload progress is not displayed.
     */
    override fun onProgressUpdate(percentage: Int) {

    }

    fun initData() {
        // Every child of the option layout is disabled here, and nothing in this class enables
        // them again.
        for (i in 0 until binding.layoutOptSelection.childCount) {
            binding.layoutOptSelection.getChildAt(i).isEnabled = false
        }
        val extras = intent.extras
        if (extras != null) {
            // With "FromMatches" set, the ids under "team1", "team2" and "match_id" are looked up
            // in the local database, and any miss closes the screen. Otherwise the objects arrive
            // as parcelables under "selected_team_a", "selected_team_b" and "match".
            if (extras.getBoolean("FromMatches", false)) {
                teamA = NorviRex.database.getTeams(extras.getInt("team1"))
                teamB = NorviRex.database.getTeams(extras.getInt("team2"))

                match = NorviRex.database.getMatch(extras.getInt("match_id"))

                if (teamA == null || teamB == null || match == null) {
                    finish()
                    return
                }
            } else {
                teamA = extras.getParcelable("selected_team_a")
                teamB = extras.getParcelable("selected_team_b")
                match = extras.getParcelable("match")
            }

            // A team with a logo URL gets its logo loaded from the "team_logo/" path; a team
            // without one shows a built-in drawable.
            teamA!!.let { team ->
                if (team.teamLogoUrl != null) {
                    Utils.setImageFromUrl(this@TossActivity, team.teamLogoUrl, binding.ivTeamA, true, false, -1, false, null, "m", "team_logo/")
                } else {
                    binding.ivTeamA.setImageResource(R.drawable.about)
                }
                binding.tvSelectedTeamA.text = team.name
            }

            teamB!!.let { team ->
                if (team.teamLogoUrl != null) {
                    Utils.setImageFromUrl(this@TossActivity, team.teamLogoUrl, binding.ivTeamB, true, false, -1, false, null, "m", "team_logo/")
                } else {
                    binding.ivTeamB.setImageResource(R.drawable.about)
                }
                binding.tvSelectedTeamB.text = team.name
            }

            binding.relChildBat.measure(binding.relChildBat.measuredWidth, binding.relChildBat.measuredWidth)

            // Both score rows belong to this match, one per team. Their inning is left for the
            // bat/bowl handlers to assign.
            matchScoreTeamA = MatchScore().apply {
                fkMatchId = match!!.pkMatchId
                fkTeamId = teamA!!.pk_teamID
                oversPlayed = "0"
                totalRun = 0
                totalExtra = 0
                totalWicket = 0
                penaltyRun = 0
                trailBy = 0
                leadBy = 0
                isDeclare = 0
                isForfeited = 0
                isFollowOn = 0
            }
            matchScoreTeamB = MatchScore().apply {
                fkMatchId = match!!.pkMatchId
                fkTeamId = teamB!!.pk_teamID
                oversPlayed = "0"
                totalRun = 0
                totalExtra = 0
                totalWicket = 0
                penaltyRun = 0
                trailBy = 0
                leadBy = 0
                isDeclare = 0
                isForfeited = 0
                isFollowOn = 0
            }
            // This runs after both score rows exist, because the handlers it replays write their
            // inning fields.
            setTossData()
        }

        title = getString(R.string.toss)
        if (supportActionBar != null)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        //impact player rule is turned off for these match types
        if (match?.inning == 2 || Utils.is100BallsMatch(match) || Utils.isPairCricket(match)) {
            // The key ends with the match id, so only this match's impact-player setting is
            // switched off.
            val pref = PreferenceUtil.getInstance(this, AppConstants.APP_PREF)
            pref.putBoolean("pref_key_enable_impact_player_rule-" + match?.pkMatchId, false)
        }
    }

    fun setTossData() {
        // A toss winner id of 0 means no toss is stored yet. Otherwise the matching team click is
        // replayed first. That click runs clearSelection, which zeroes fkBatFirstTeamID and
        // fkFieldFirstTeamID, so the bat/bowl comparisons that follow see those cleared values.
        if (match?.fkTossWonTeamID != 0) {
            if (match?.fkTossWonTeamID == teamA?.pk_teamID) {
                onTeamAClick()
                if (match?.fkBatFirstTeamID == teamA?.pk_teamID) {
                    onBatSelect()
                } else if (match?.fkFieldFirstTeamID == teamA?.pk_teamID) {
                    onBowlSelect()
                }
            } else if (match?.fkTossWonTeamID == teamB?.pk_teamID) {
                onTeamBClick()
                if (match?.fkBatFirstTeamID == teamB?.pk_teamID) {
                    onBatSelect()
                } else if (match?.fkFieldFirstTeamID == teamB?.pk_teamID) {
                    onBowlSelect()
                }
            }
        }
    }

    /**
     * Hides the info item and shows the camera item. The value returned comes from
     * super.onPrepareOptionsMenu.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_info, menu)
        menu.findItem(R.id.action_info).isVisible = false
        menu.findItem(R.id.action_camera).isVisible = true

        return super.onPrepareOptionsMenu(menu)

    }

    /**
     * Camera opens the upload manager's image picker, and home goes through the same leave
     * confirmation as the back key. Both cases then fall through to super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_camera ->
                uploadManager?.selectImage()

            android.R.id.home ->
                onBackPress()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Asks before leaving. Only a click on the view with id btnAction finishes the activity with
     * the slide animation; any other id leaves it open.
     */
    fun onBackPress() {
        val confirmListener = View.OnClickListener {
            if (it.id == R.id.btnAction) {
                finish()
                Utils.finishActivitySlide(this@TossActivity)
            }
        }

        Utils.showAlertNew(
            this@TossActivity, getString(R.string.leve_start_match_title),
            getString(R.string.alert_msg_confirmed_leave_start_match),
            "", true,
            3,
            getString(R.string.yes_i_am_sure), getString(R.string.btn_cancel), confirmListener, false
        )
    }

    /**
     * The system back key is routed to the confirmation dialog, so the screen cannot be left
     * without it.
     */
    override fun onBackPressed() {
        onBackPress()
    }

    fun bindWidgetEventHandler() {
        // The analytics call sits in its own try, so a logging failure cannot stop the toss update
        // that follows.
        binding.btnPlay.setOnClickListener {
            if (isValidate()) {
                try {
                    FirebaseHelper.getInstance(this@TossActivity).logEvent("start_a_match_play_button")
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                updateToassApi()
            }
        }

        binding.btnNeedHelp.setOnClickListener {
            Utils.openInAppBrowser(this@TossActivity, GlobalConstant.START_MATCH_FAQ_URL)
        }

        binding.relTeamB.setOnClickListener { onTeamBClick() }
        binding.relTeamA.setOnClickListener { onTeamAClick() }
        binding.relChildBat.setOnClickListener { onBatSelect() }
        binding.relChildBowl.setOnClickListener { onBowlSelect() }

        // Opens a separate coin-flip screen. No result is read back from it here.
        binding.fabVirtualToss.setOnClickListener {
            startActivity(Intent(this@TossActivity, CoinFlipActivityKt::class.java))
            Utils.activityChangeAnimationSlide(this@TossActivity, true)
        }

        binding.ivCoin.setOnClickListener {
            flipCoin()
        }
    }

    /**
     * Draws 0 (heads) or 1 (tails), stops any earlier sound, plays a new one and spins the coin.
     * The heads or tails title appears 100 ms after the animation's computed length. The
     * setViewVisible calls do nothing, because that method is empty.
     */
    fun flipCoin() {
        try {
            FirebaseHelper.getInstance(this).logEvent("virtual_coin_flip")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        binding.tvTossResult.text = ""
        setViewVisible(false)

        random = Random()
        coinSide = random!!.nextInt(2)
        stopPlaying()
        mediaPlayer = MediaPlayer.create(this@TossActivity, R.raw.coin_flip)
        mediaPlayer?.start()
        //if heads show
        if (coinSide == 0) {
            // isSame is true when the coin currently shows the opposite face. For example, showing
            // tails and drawing heads gives repeatCount 5, an animation of 660 ms, and the title
            // at 760 ms.
            val isSame = curSide == R.drawable.tails
            val duration = animateCoin(isSame)
            curSide = R.drawable.heads
            Handler().postDelayed({
                binding.tvTossTitle.text = getString(R.string.it_s_head)
                setViewVisible(true)
            }, duration + 100)
        } else {
            val isSame = curSide == R.drawable.heads
            val duration = animateCoin(isSame)
            curSide = R.drawable.tails
            Handler().postDelayed({
                binding.tvTossTitle.text = getString(R.string.it_s_tail)
                setViewVisible(true)
            }, duration + 100)
        }
    }

    /**
     * random is recreated on every flip, and coinSide keeps the last draw. curSide is the drawable
     * currently shown and starts at heads; flipCoin updates it after each animation starts.
     */
    var random: Random? = null
    var coinSide: Int = 0
    var curSide: Int = R.drawable.heads

    /**
     * Builds a half-turn rotation between the two face drawables, ordered by the face now shown.
     * Its repeat count depends on isStaySame, and the function returns the total running time so
     * callers can schedule the result text.
     */
    fun animateCoin(isStaySame: Boolean): Long {
        //flip the coin image and return the total animation time
        var rotate3dAnimation: Rotate3dAnimation? = null
        if (curSide == R.drawable.heads) {
            rotate3dAnimation = Rotate3dAnimation(
                binding.ivCoin, R.drawable.tails, R.drawable.heads,
                0f, 180f, 0f, 0f, 0f, 0f
            )
        } else rotate3dAnimation = Rotate3dAnimation(
            binding.ivCoin, R.drawable.heads, R.drawable.tails,
            0f, 180f, 0f, 0f, 0f, 0f
        )
        if (isStaySame)
            rotate3dAnimation.repeatCount = 5
        else
            rotate3dAnimation.repeatCount = 6

        rotate3dAnimation.duration = 110
        rotate3dAnimation.interpolator = LinearInterpolator()
        binding.ivCoin.startAnimation(rotate3dAnimation)
        // repeatCount counts extra runs, so the total is duration × (repeatCount + 1): 5 gives 110
        // × 6 = 660 ms, and 6 gives 770 ms.
        return rotate3dAnimation.duration * (rotate3dAnimation.repeatCount + 1)
    }

    /**
     * Once the player is released, the field is set to null, so further calls do nothing.
     */
    fun stopPlaying() {
        if (mediaPlayer != null) {
            mediaPlayer?.stop()
            mediaPlayer?.release()
            mediaPlayer = null
        }
    }

    /**
     * Checks are made in order: network, then toss winner, then bat-first team, and the first
     * failure shows its message. The field-first id is not checked because the bat/bowl handlers
     * always set it together with the bat-first id.
     */
    fun isValidate(): Boolean {
        if (!Utils.isNetworkAvailable(this@TossActivity)) {
            showBottomErrorBar(this@TossActivity, this@TossActivity.getString(R.string.error_internet))
            return false
        }

        if (match!!.fkTossWonTeamID == 0) {
            showBottomErrorBar(this@TossActivity, this@TossActivity.getString(R.string.select_team_toss_won))
            return false
        }
        if (match!!.fkBatFirstTeamID == 0) {
            showBottomErrorBar(this@TossActivity, this@TossActivity.getString(R.string.select_team_fielf_or_bat))
            return false
        }
        return true
    }

    /**
     * clearSelection runs first, so changing the winner drops any bat/bowl choice already made.
     * Team A's label and row are reset to white, and team B's row is highlighted.
     */
    fun onTeamBClick() {
        clearSelection()
        binding.tvSelectedTeamA.setTextColor(Color.BLACK)
        binding.tvSelectedTeamA.setBackgroundColor(Color.WHITE)
        binding.relTeamA.setBackgroundColor(Color.WHITE)
        binding.relTeamB.setBackgroundColor(ContextCompat.getColor(this@TossActivity, R.color.green_background_color))
        match!!.fkTossWonTeamID = teamB!!.pk_teamID
    }

    fun onTeamAClick() {
        clearSelection()
        binding.tvSelectedTeamB.setTextColor(Color.BLACK)
        binding.tvSelectedTeamB.setBackgroundColor(Color.WHITE)
        binding.relTeamB.setBackgroundColor(Color.WHITE)
        binding.relTeamA.setBackgroundColor(ContextCompat.getColor(this@TossActivity, R.color.green_background_color))
        match!!.fkTossWonTeamID = teamA!!.pk_teamID
    }

    /**
     * Un-highlights both bat and bowl, zeroes the bat-first and field-first ids and sets both
     * innings to 0, meaning undecided.
     */
    fun clearSelection() {
        binding.tvBall.isSelected = false
        binding.relBall.setBackgroundColor(Color.WHITE)
        binding.tvBat.isSelected = false
        binding.relBat.setBackgroundColor(Color.WHITE)
        match!!.fkBatFirstTeamID = 0
        match!!.fkFieldFirstTeamID = 0
        matchScoreTeamA!!.inning = 0
        matchScoreTeamB!!.inning = 0

    }

    /**
     * The toss winner bats. If team A won, A becomes bat-first with inning 1 and B gets inning 2.
     * A nonzero winner id that matches neither team shows an error, but the bat highlight has
     * already been applied.
     */
    fun onBatSelect() {
        if (validate()) {
            binding.tvBat.isSelected = true
            binding.tvBall.isSelected = false
            binding.relBall.setBackgroundColor(Color.WHITE)
            binding.relBat.setBackgroundColor(ContextCompat.getColor(this@TossActivity, R.color.green_background_color))
            if (match!!.fkTossWonTeamID == teamA!!.pk_teamID) {
                match!!.fkBatFirstTeamID = teamA!!.pk_teamID
                match!!.fkFieldFirstTeamID = teamB!!.pk_teamID
                matchScoreTeamA!!.inning = 1
                matchScoreTeamB!!.inning = 2

            } else if (match!!.fkTossWonTeamID == teamB!!.pk_teamID) {
                match!!.fkBatFirstTeamID = teamB!!.pk_teamID
                match!!.fkFieldFirstTeamID = teamA!!.pk_teamID
                matchScoreTeamA!!.inning = 2
                matchScoreTeamB!!.inning = 1
            } else {
                showBottomErrorBar(this@TossActivity, this@TossActivity.getString(R.string.msg_select_toss_won_team))
            }
        }
    }

    /**
     * Mirror of onBatSelect: the winner fields first. If team A won, B bats first, so A gets
     * inning 2 and B gets inning 1.
     */
    fun onBowlSelect() {
        if (validate()) {
            binding.tvBall.isSelected = true
            binding.tvBat.isSelected = false

            binding.relBat.setBackgroundColor(Color.WHITE)
            binding.relBall.setBackgroundColor(ContextCompat.getColor(this@TossActivity, R.color.green_background_color))
            if (match!!.fkTossWonTeamID == teamA!!.pk_teamID) {
                match!!.fkBatFirstTeamID = teamB!!.pk_teamID
                match!!.fkFieldFirstTeamID = teamA!!.pk_teamID
                matchScoreTeamA!!.inning = 2
                matchScoreTeamB!!.inning = 1

            } else if (match!!.fkTossWonTeamID == teamB!!.pk_teamID) {
                match!!.fkBatFirstTeamID = teamA!!.pk_teamID
                match!!.fkFieldFirstTeamID = teamB!!.pk_teamID
                matchScoreTeamA!!.inning = 1
                matchScoreTeamB!!.inning = 2
            } else {
                showBottomErrorBar(this@TossActivity, this@TossActivity.getString(R.string.msg_select_toss_won_team))
            }
        }
    }

    /**
     * Only checks that a toss winner is set; unlike isValidate, it does not check the network. It
     * guards the bat/bowl handlers.
     */
    fun validate(): Boolean {
        if (match!!.fkTossWonTeamID == 0) {
            showBottomErrorBar(this@TossActivity, this@TossActivity.getString(R.string.select_team_toss_won))
            return false
        }
        return true
    }

    /**
     * Cancels the request enqueued under the same "update_toss" tag in updateToassApi.
     */
    override fun onStop() {
        ApiCallManager.cancelCall("update_toss")
        super.onStop()
    }

    override fun onDestroy() {
        // Releases the coin sound player if one is still held.
        stopPlaying()
        super.onDestroy()
    }

    /**
     * The choice is "bat" only when the winner is also the bat-first team. For example, a winner
     * id of 12 with bat-first id 15 sends "field".
     */
    fun updateToassApi() {
        val dialog = Utils.showProgress(this@TossActivity, true)
        var choice = "field"
        if (match!!.fkTossWonTeamID == match!!.fkBatFirstTeamID) {
            choice = "bat"
        }
        val updateTossDetailsRequest = UpdateTossDetailsRequest(match!!.pkMatchId, match!!.fkTossWonTeamID, choice)
        Logger.d("TOSS REQUEST $updateTossDetailsRequest")

        // The request carries this device's id and the app's current access token along with the
        // toss details.
        val call = NorviRex.apiClient.updateTossDetails(Utils.udid(this@TossActivity), NorviRex.getApp().accessToken, updateTossDetailsRequest)

        ApiCallManager.enqueue("update_toss", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                Utils.hideProgress(dialog)
                // On error the progress dialog is already hidden; the server message is shown and
                // the user stays on this screen to retry.
                if (err != null) {
                    Logger.d("err $err")
                    showBottomErrorBar(this@TossActivity, err.message)
                    return
                }

                //read the match settings returned by the server
                var jsonResponse: JSONObject? = null
                var isFiveSevenBallOver = 0
                var isVideoAnalyst = 0
                var isLiveStreamingEnable = 0
                var isLiveMatchEditScore = 0
                var autoBallVideoTime = 0
                var matchSyncBall = 0

                // optInt returns 0 for a missing key, and a parse failure is only logged, so every
                // setting then defaults to 0 and the flow continues.
                try {
                    jsonResponse = JSONObject(response!!.data.toString())
                    matchSyncBall = jsonResponse.optInt("match_score_sync_ball")
                    isFiveSevenBallOver = jsonResponse.optInt("is_five_seven_ball_over")
                    isVideoAnalyst = jsonResponse.optInt("is_video_analyst")
                    isLiveMatchEditScore = jsonResponse.optInt("is_live_match_edit_score")

                    isLiveStreamingEnable = jsonResponse.optInt("is_live_streaming_enable")
                    autoBallVideoTime = jsonResponse.optInt("auto_ball_video_time")
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

                Logger.d("jsonObject $jsonResponse")
                // Existing score records for this match id are removed before the two new rows are
                // inserted.
                NorviRex.database.deleteMatchScoreRecord(match!!.pkMatchId)
                // For pair cricket, a nonzero starting-run value stored for this match becomes the
                // opening totalRun of both teams.
                if (Utils.isPairCricket(match)) {
                    val pref = PreferenceUtil.getInstance(NorviRex.getApp().applicationContext, AppConstants.APP_PREF)
                    val startInningRun = pref.getInteger("kay_start_inning_run-" + match!!.pkMatchId)
                    if (startInningRun != 0) {
                        matchScoreTeamA!!.totalRun = startInningRun
                        matchScoreTeamB!!.totalRun = startInningRun
                    }
                }
                // The local objects are replaced by what the insert returns, so the rows passed on
                // are the stored ones.
                matchScoreTeamA = NorviRex.database.insertMatchScore(matchScoreTeamA)
                matchScoreTeamB = NorviRex.database.insertMatchScore(matchScoreTeamB)
                NorviRex.database.updateMatch(match!!.pkMatchId, match!!.contentValueAll)

                val bundle = Bundle()
                bundle.putParcelable("team_A", teamA)
                bundle.putParcelable("team_B", teamB)
                bundle.putParcelable("match", match)
                // Team A's row always travels as "bat_match_detail" and team B's as
                // "bowl_match_detail", whoever bats first; the inning fields carry the actual
                // order.
                bundle.putParcelable("bat_match_detail", matchScoreTeamA)
                bundle.putParcelable("bowl_match_detail", matchScoreTeamB)
                bundle.putBoolean("FromStartMatch", true)
                bundle.putInt("match_sync_ball", matchSyncBall)
                bundle.putInt("extra_five_seven_ball", isFiveSevenBallOver)
                bundle.putInt("is_live_match_edit_score", isLiveMatchEditScore)
                bundle.putInt("extra_is_video_analyst", isVideoAnalyst)
                bundle.putInt("extra_is_live_streaming", isLiveStreamingEnable)
                bundle.putInt("extra_auto_ball_video_time", autoBallVideoTime)
                val intent = Intent(this@TossActivity, StartInningsActivity::class.java)
                intent.putExtras(bundle)
                startActivity(intent)
                // The activity finishes after starting the innings screen, so back from there does
                // not return to the toss.
                finish()
                Utils.activityChangeAnimationSlide(this@TossActivity, true)
            }
        })
    }

    /**
     * With an action bar present, the whole title gets the Roboto Slab typeface span and is also
     * passed to Utils.findTextViewTitle. Without one, the platform title is used.
     */
    override fun setTitle(title: CharSequence) {
        val mActionBar = supportActionBar
        if (mActionBar != null) {
            val mTitle = SpannableString(title)
            mTitle.setSpan(
                TypefaceSpan(this, getString(R.string.font_roboto_slab_regular)),
                0,
                mTitle.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            supportActionBar?.title = mTitle
            Utils.findTextViewTitle(mTitle.toString(), supportActionBar, this@TossActivity)
        } else {
            super.setTitle(title)
        }
    }

    /**
     * Intentionally empty; flipCoin's show and hide calls have no visible effect.
     */
    fun setViewVisible(visible: Boolean) {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards results so the upload manager can receive images picked through the camera
        // menu.
        uploadManager?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        uploadManager?.onRequestPermissionsResult(requestCode, permissions, grantResults)
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Needs a non-null match for its id, so onCreate calls it only after initData has succeeded.
     */
    fun initPicker() {
        uploadManager = PhotoOrVideoUploadManager(this@TossActivity, match!!.pkMatchId, false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The upload manager's state is saved and restored together with the activity's own state.
        uploadManager?.onSaveInstanceState(outState)

    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        uploadManager?.onRestoreInstanceState(savedInstanceState)

    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    companion object
}
