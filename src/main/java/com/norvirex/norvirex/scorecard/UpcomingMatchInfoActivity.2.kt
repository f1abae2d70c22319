package com.norvirex.norvirex.scorecard

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment
import com.norvirex.android.util.Utils
import com.norvirex.android.util.isLiveStreamingForYourAppEnable
import com.norvirex.android.view.Button
import com.norvirex.android.view.CheckBox
import com.norvirex.android.view.EditText
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.MultiLingualBaseActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ReviewListener
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.request.CheckUserTokenRequest
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.FragmentMatchInfoBinding
import com.norvirex.norvirex.matches.MatchDelayDialogFragment
import com.norvirex.norvirex.matches.ResumeLiveScore
import com.norvirex.norvirex.tournament.MapRoundsGroupsActivityKt
import com.norvirex.norvirex.tournament.TournamentMatchesActivity
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import org.json.JSONObject

class UpcomingMatchInfoActivityKt : MultiLingualBaseActivity(), ResumeLiveScore, ReviewListener,
    View.OnClickListener {
    private var teamA: String? = null
    private var teamB: String? = null
    var upcomingMatchSharMessage: String? = null
    private var teamALogo: String? = null
    private var teamBLogo: String? = null

    lateinit var binding: FragmentMatchInfoBinding

    val RQ_MAP_ROUNDS = 0
    private var isUpdateMatchRounds = false
    private var isUserDeleteMatch = false
    private var isEnableTournamentStreaming: Boolean = false
    private var matchInnings: Int = 0
    var matchId: Int = 0
    var tournamentId: Int = 0

    /**
     * Checks whether the user may upload media for this match
     */
    fun checkUserCanUploadMedia() {
        val checkUserTokenRequest = CheckUserTokenRequest(matchId.toString(), 0)
        ApiCallManager.enqueue(
            "check_media_button", NorviRex.apiClient.checkUserCanUloadMedia(
                Utils.udid(this@UpcomingMatchInfoActivityKt), NorviRex.getApp().accessToken,
                checkUserTokenRequest
            ), object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (err != null) {
                        isShowPhotoOption = false
                    } else {
                        // The payload is parsed only for the log line. A body that is not a JSON
                        // object throws before the flag is set.
                        val jsonObject = JSONObject(response!!.data.toString())
                        Logger.d("check_media_button $jsonObject")
                        isShowPhotoOption = true
                        // The menu is built before this response arrives. Rebuilding it lets
                        // onCreateOptionsMenu pick up the new camera flag. The error path leaves
                        // the flag false and does not rebuild.
                        invalidateOptionsMenu()
                    }
                }
            })
    }

    /**
     * Read by onCreateOptionsMenu and set only from the response in checkUserCanUploadMedia.
     */
    var isShowPhotoOption = false
    private var roundId: Int = 0
    var matchType: Int = 0
    private var isBonusPointEnable: Boolean = false
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_upcoming, menu)

        val tournament = menu.findItem(R.id.action_tournament)
        val miDelete = menu.findItem(R.id.action_delete)
        val miWalkover = menu.findItem(R.id.action_walkover)
        val miAbandon = menu.findItem(R.id.action_abandon)
        val miAddRounds = menu.findItem(R.id.action_add_rounds)
        val btnShare = menu.findItem(R.id.action_share)
        val btnStream = menu.findItem(R.id.action_stream)
        val btnCamera = menu.findItem(R.id.action_camera)
        val btnBonusPoints = menu.findItem(R.id.action_bonus_point)
        val btnDelay = menu.findItem(R.id.action_delay)
        val btnStumps = menu.findItem(R.id.action_stumps)

        // Items that depend on btnStartScoring visibility reflect it only as of the last menu
        // build. A change to that button needs invalidateOptionsMenu to show up here.
        btnCamera.isVisible = isShowPhotoOption
        // The share item is hidden only when matchType is 3.
        btnShare.isVisible = matchType != 3
        btnStream.isVisible = isEnableTournamentStreaming && isLiveStreamingForYourAppEnable(this)
        val isAllowUserToAddScoreMatch = "1"
        if (isAllowUserToAddScoreMatch.equals("0", ignoreCase = true)) {
            miDelete.isVisible = isUserDeleteMatch
            miWalkover.isVisible = binding.btnStartScoring.visibility.equals(View.VISIBLE)
            miAbandon.isVisible = binding.btnStartScoring.visibility.equals(View.VISIBLE)
            btnStumps.isVisible = binding.btnStartScoring.visibility.equals(View.VISIBLE) && matchInnings == 2
            btnDelay.isVisible = binding.btnStartScoring.visibility.equals(View.VISIBLE)
            btnBonusPoints.isVisible = isBonusPointEnable
            btnStream.isVisible = true
            if (tournamentId > 0) {
                miAddRounds.isVisible = isUpdateMatchRounds
            } else {
                miAddRounds.isVisible = false
            }
        } else if (isAllowUserToAddScoreMatch.equals("1", ignoreCase = true)) {
            if (NorviRex.getApp().yourAppConfig != null) {
                // isHavingScoring may be null, so it is compared to 1 only after the null check.
                // Any other value hides just the tournament item, and the rest keep their
                // menu-resource defaults.
                val hasScoring: Int? = NorviRex.getApp().yourAppConfig.isHavingScoring
                if (hasScoring != null && hasScoring == 1) {
                    miDelete.isVisible = isUserDeleteMatch
                    miWalkover.isVisible = binding.btnStartScoring.visibility.equals(View.VISIBLE)
                    miAbandon.isVisible = binding.btnStartScoring.visibility.equals(View.VISIBLE)
                    btnBonusPoints.isVisible = isBonusPointEnable
                    // Stumps is offered only while scoring can start and the match has exactly two
                    // innings.
                    btnStumps.isVisible = binding.btnStartScoring.visibility.equals(View.VISIBLE) && matchInnings == 2
                    btnDelay.isVisible = binding.btnStartScoring.visibility.equals(View.VISIBLE)
                } else {
                    tournament.isVisible = false
                }
            } else {
                tournament.isVisible = false

            }
        } else {
            tournament.isVisible = false
        }

        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()

            R.id.action_tournament -> {
                val i = Intent(this, TournamentMatchesActivity::class.java)
                i.putExtra("match_id", matchId)
                i.putExtra("tournamentId", tournamentId)
                startActivity(i)
                Utils.activityChangeAnimationSlide(this, true)
            }

            R.id.action_share -> {
                binding.frmShareView.visibility = View.VISIBLE
                // The share view was just made visible, so it has no size until the next layout
                // pass. The 700 ms delay lets it be measured before the snapshot.
                // Bitmap.createBitmap throws on a zero width or height, and getBitmap then returns
                // null.
                Handler(Looper.getMainLooper()).postDelayed({
                    try {
                        val shareDialog = ShareBottomSheetFragment.newInstance(
                            getBitmap(binding.frmShareView)
                        )
                        val bundle = Bundle()
                        bundle.putString("extra_share_type", "text/plain")
                        bundle.putString("dialog_title", "Share via")
                        bundle.putString("extra_share_text", upcomingMatchSharMessage)
                        bundle.putBoolean("extra_is_share", true)
                        bundle.putString("extra_share_content_type", "upcoming")
                        bundle.putString("extra_share_content_name", "upcoming")
                        shareDialog.arguments = bundle
                        shareDialog.show(supportFragmentManager, shareDialog.tag)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        binding.frmShareView.visibility = View.GONE
                    }
                }, 700)

            }

            R.id.action_delete -> {
                // Only the btnAction button deletes. Any other button in the alert closes it
                // without an action.
                val onClickListener = View.OnClickListener { v ->
                    when (v.id) {
                        R.id.btnAction -> {
                            deleteMatch()
                        }

                        else -> {}
                    }
                }

                Utils.showAlertNew(
                    this@UpcomingMatchInfoActivityKt,
                    getString(R.string.delete_match_title),
                    getString(R.string.alert_msg_confirmed_delete_live_match),
                    "",
                    true,
                    1,
                    getString(R.string.btn_delete),
                    getString(R.string.btn_cancel),
                    onClickListener,
                    false
                )
            }

            R.id.action_abandon -> {
                abandonDialog()
            }

            R.id.action_walkover -> {
                walkoverDialog()
            }

            R.id.action_add_rounds -> {
                val intent =
                    Intent(this@UpcomingMatchInfoActivityKt, MapRoundsGroupsActivityKt::class.java)
                intent.putExtra("tournament_id", tournamentId)
                intent.putExtra("matchId", matchId)
                intent.putExtra("tournament_round_id", roundId)
                // The result comes back under RQ_MAP_ROUNDS (0) through onActivityResult.
                startActivityForResult(intent, RQ_MAP_ROUNDS)
            }

            R.id.action_stream -> {
                startLiveStream()
            }

            R.id.action_bonus_point -> {
                showBonusPointOptions()
            }

            R.id.action_camera -> {
                selectImage()
            }
            R.id.action_delay -> {
                delayDialog()
            }

            R.id.action_stumps -> {
                val message = resources.getString(R.string.opt_event_stumps)
                // The second argument is passed as an empty string for the stumps event.
                setMatchPauseInning(message, "")
            }
        }
        // Every item, handled or not, still goes to the superclass, which makes the return value.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Get bitmap
     */
    fun getBitmap(view: View?): Bitmap? {
        // Any failure while drawing, such as a view with no size, returns null rather than
        // throwing.
        try {
            var bitmap: Bitmap? = null
            if (view != null) {
                // ARGB_8888 keeps the view's transparency. The white background is filled in later
                // by getLogoBitmap.
                bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                view.draw(canvas)
            }
            return getLogoBitmap(bitmap)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Adds the app logo above and the website link below the given bitmap
     */
    fun getLogoBitmap(bmp: Bitmap?): Bitmap? {
        // A null snapshot still has to hide the share view, because the finally block below is
        // never reached on this path.
        if (bmp == null) {
            binding.frmShareView.visibility = View.GONE
            return null
        }
        var result: Bitmap? = null
        try {
            val bitmap = BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo)
            val bitmapLink =
                Bitmap.createBitmap(bmp.width, 80, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmapLink)
            val weblinkText = getString(R.string.website_link)
            val tf = getString(R.string.font_sourcesans_pro_regular)
            val paint =
                getPaint(R.color.black, 40F, tf)
            // The paint aligns text to CENTER, so x is the midpoint of the strip rather than the
            // left edge. The baseline sits 30 px below the top of the strip.
            canvas.drawText(weblinkText, (canvas.width / 2).toFloat(), 30F, paint)
            // The canvas is the snapshot height plus the logo height plus the 80 px link strip
            // plus 10 px. For example, a 100 px logo and a 600 px snapshot give 790 px. The logo
            // is drawn at y=10, the snapshot at y=120, the link strip at y=735 and its text
            // baseline at y=765.
            result = Bitmap.createBitmap(
                bmp.width, bmp.height + bitmap.height + bitmapLink.height + 10,
                Bitmap.Config.ARGB_8888
            )
            val canvasResult = Canvas(result)
            // The combined image starts white, so the gaps around the logo and the link text are
            // not transparent.
            canvasResult.drawColor(ContextCompat.getColor(this, R.color.white))
            // The logo is centred horizontally over the snapshot, 10 px from the top.
            canvasResult.drawBitmap(bitmap, (bmp.width / 2 - bitmap.width / 2).toFloat(), 10f, null)
            // The snapshot starts 10 px below the bottom of the logo.
            canvasResult.drawBitmap(bmp, 0f, bitmap.height.toFloat() + 20, null)
            canvasResult.drawBitmap(
                bitmapLink, 0f,
                (bitmap.height + bmp.height + 35).toFloat(), null
            )
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        } finally {
            // Runs on every path, including success, so the share view is shown only while the
            // snapshot is taken.
            binding.frmShareView.visibility = View.GONE
        }
        return result
    }

    /**
     * Get paint
     */
    fun getPaint(color: Int, fontSize: Float, typefaceName: String): Paint {
        // typefaceName is an asset path. createFromAsset throws if it is missing, and
        // getLogoBitmap then returns null.
        val customFont = Typeface.createFromAsset(assets, typefaceName)
        val paint = Paint()
        // color is a resource id, not an ARGB value, so it is resolved here against this context.
        paint.color = ContextCompat.getColor(this, color)
        paint.textAlign = Paint.Align.CENTER
        paint.typeface = customFont
        paint.textSize = fontSize
        return paint
    }

    fun delayDialog() {
        val ft = supportFragmentManager
        val newFragment = MatchDelayDialogFragment.newInstance()
        newFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
        newFragment.show(ft, "fragment_alert")
    }

    /**
     * Show bonus point options
     */
    fun showBonusPointOptions() {
        val progressDialog = Utils.showProgress(this@UpcomingMatchInfoActivityKt, true)
        ApiCallManager.enqueue(
            "get_match_teams_points",
            NorviRex.apiClient.getMatchTeamsPointsDetail(
                Utils.udid(
                    this@UpcomingMatchInfoActivityKt
                ), NorviRex.getApp().accessToken, matchId
            ),
            showBonusPointOptionsCallback(progressDialog, this@UpcomingMatchInfoActivityKt)
        )
    }

    /**
     * Submit bonus point data
     */
    fun submitBonusPointData(jsonObj: JSONObject) {
        Logger.d(jsonObj)
        // The request body is a Gson JsonObject, so the org.json object is converted through its
        // string form.
        val gsonObject =
            Gson().fromJson(jsonObj.toString(), JsonObject::class.java)
        val progressDialog = Utils.showProgress(this@UpcomingMatchInfoActivityKt, true)
        ApiCallManager.enqueue(
            "submit_bonus_point_match",
            NorviRex.apiClient.submitBonusPoint(
                Utils.udid(
                    this@UpcomingMatchInfoActivityKt
                ), NorviRex.getApp().accessToken, gsonObject
            ),
            submitBonusPointDataCallback(progressDialog, this@UpcomingMatchInfoActivityKt)
        )
    }

    fun walkoverDialog() {
        val builder = AlertDialog.Builder(this, R.style.CustomAlertDialogStyle)
        val inflater = this.layoutInflater
        // This layout is shared with the end-match dialog. The reason field and the drawn checkbox
        // are hidden, and the checkbox is unchecked so no drawn state goes along with a walkover.
        val view: View = inflater.inflate(R.layout.raw_dialog_end_match, null)
        builder.setView(view)
        val dialog = builder.create()
        dialog.setCancelable(true)
        val tvTitle = view.findViewById<com.norvirex.android.view.TextView>(R.id.tvTitle)
        val edtReason = view.findViewById<EditText>(R.id.edtReason)
        val cbMatchDrawn = view.findViewById<CheckBox>(R.id.cbMatchDrawn)
        edtReason.visibility = View.GONE
        cbMatchDrawn.isChecked = false
        cbMatchDrawn.visibility = View.GONE
        tvTitle.text = getString(R.string.title_select_won_team)
        val viewTeam1: View = view.findViewById(R.id.viewBatsman1)
        val viewTeam2: View = view.findViewById(R.id.viewBatsman2)
        // The walkover_result string marks "no team chosen yet". A tap replaces it with "1" for
        // teamA or "2" for teamB.
        var selectItem = getString(R.string.walkover_result)

        // Selecting a team shows a check icon and a blue name. The other team gets its logo
        // reloaded and a black name, so switching teams undoes the earlier selection.
        viewTeam1.setOnClickListener {
            val imgPlayer: ImageView = viewTeam1.findViewById(R.id.imgPlayer)
            imgPlayer.setImageDrawable(
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.ic_check_white, null
                )
            )
            viewTeam1.findViewById<TextView>(R.id.tvPlayerName).setTextColor(getColor(R.color.blue))

            val imgPlayerDeselect: ImageView = viewTeam2.findViewById(R.id.imgPlayer)
            Utils.setImageFromUrl(
                this@UpcomingMatchInfoActivityKt,
                teamBLogo,
                imgPlayerDeselect,
                false,
                false,
                -1,
                false,
                null,
                "m",
                "team_logo/"
            )
            viewTeam2.findViewById<com.norvirex.android.view.TextView>(R.id.tvPlayerName).setTextColor(
                getColor(R.color.black))

            selectItem = "1"
        }

        viewTeam2.setOnClickListener {
            val imgPlayer: ImageView = viewTeam2.findViewById(R.id.imgPlayer)
            imgPlayer.setImageDrawable(
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.ic_check_white, null
                )
            )
            viewTeam2.findViewById<TextView>(R.id.tvPlayerName).setTextColor(getColor(R.color.blue))

            val imgPlayerDeselect: ImageView = viewTeam1.findViewById(R.id.imgPlayer)
            Utils.setImageFromUrl(
                this@UpcomingMatchInfoActivityKt,
                teamALogo,
                imgPlayerDeselect,
                false,
                false,
                -1,
                false,
                null,
                "m",
                "team_logo/"
            )
            viewTeam1.findViewById<com.norvirex.android.view.TextView>(R.id.tvPlayerName).setTextColor(
                getColor(R.color.black))

            selectItem = "2"
        }

        val imgPlayer1: ImageView = viewTeam1.findViewById(R.id.imgPlayer)
        val imgPlayer2: ImageView = viewTeam2.findViewById(R.id.imgPlayer)
        val tvPlayerName1 = viewTeam1.findViewById<com.norvirex.android.view.TextView>(R.id.tvPlayerName)
        val tvPlayerName2 = viewTeam2.findViewById<com.norvirex.android.view.TextView>(R.id.tvPlayerName)

        tvPlayerName1.text = teamA
        tvPlayerName2.text = teamB

        Utils.setImageFromUrl(
            this@UpcomingMatchInfoActivityKt,
            teamALogo,
            imgPlayer1,
            false,
            false,
            -1,
            false,
            null, "m", "team_logo/"
        )

        Utils.setImageFromUrl(
            this@UpcomingMatchInfoActivityKt,
            teamBLogo,
            imgPlayer2,
            false,
            false,
            -1,
            false,
            null, "m", "team_logo/"
        )

        val btnNegative = view.findViewById<Button>(R.id.btnNegative)
        btnNegative.visibility = View.VISIBLE
        btnNegative.setOnClickListener {
            dialog.dismiss()
        }
        val btnPositive = view.findViewById<Button>(R.id.btnPositive)
        btnPositive.setOnClickListener {
            // The dialog closes only once a team has been chosen. Otherwise a toast asks for a
            // choice and the dialog stays open.
            if (selectItem != getString(R.string.walkover_result)) {
                dialog.dismiss()
                // teamA and teamB must be non-null by now, or the !! throws.
                walkoverMatch(if (selectItem == "1") teamA!! else teamB!!)

            } else {
                Utils.showToast(this, getString(R.string.alert_select_team))
            }

        }

        dialog.show()

    }

}
