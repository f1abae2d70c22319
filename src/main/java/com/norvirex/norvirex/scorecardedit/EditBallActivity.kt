/*
 * Lets the user edit one recorded delivery (an OverBall) and returns the edited ball as the
 * activity result, together with the list positions it was launched with. onCreate reads the ball
 * from the launching intent and fills the screen through setBallData and setExtraButtonSelected. A
 * single onClick handler then drives the extra-type buttons, the striker swap, the bowler picker
 * and the wagon-wheel screen. The run field's TextWatcher and btnCommonClick keep run, extraRun
 * and isBoundry in step with the current extraTypeId. Bowler and wagon-wheel choices come back
 * through onActivityResult, and btnDone settles the no-ball type before sending the ball back.
 */
package com.norvirex.norvirex.scorecardedit

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.ActivityEditBallBinding
import com.norvirex.norvirex.model.OverBall
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.model.PlayerDetail
import com.norvirex.norvirex.scorecard.WagonWheelActivityKt

import java.util.ArrayList

class EditBallActivity : BaseActivity(), View.OnClickListener {

    lateinit var ball: OverBall
    lateinit var binding: ActivityEditBallBinding
    lateinit var bowler: Player
    lateinit var striker: Player
    lateinit var nonStriker: Player
    /**
     * Holds the ball's extra type as it was when the screen opened. Nothing below reassigns it, so
     * isExtraBall and setExtraButtonSelected always judge the original type, not the one the user
     * has picked since.
     */
    private var mainExtraTypeId = 0
    /**
     * Request codes that onActivityResult uses to tell the bowler-picker result from the
     * wagon-wheel result.
     */
    private val RQUEST_CHANGE_BOWLER = 2
    private val RQUEST_WAGON_RESULT = 3
    private var matchId = 0
    /**
     * position and parentPosition are never changed here; btnDone echoes them back so the caller
     * can find the ball it passed in.
     */
    private var position = 0
    private var parentPosition = 0
    /**
     * Lets the first viewBatsman1 click, which onCreate makes itself, only highlight the card
     * without touching the batsmen on the ball.
     */
    private var isFirst = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditBallBinding.inflate(layoutInflater)
        setContentView(binding.root)

        matchId = intent?.extras?.getInt("match_id") ?: 0
        position = intent?.extras?.getInt("position") ?: 0
        parentPosition = intent?.extras?.getInt("extra_parent_position") ?: 0
        // The ball extra is required. If it is missing, the !! throws before the screen is built.
        ball = intent?.extras?.getParcelable("extra_ball_statistics")!!

        supportActionBar!!.elevation = 0f
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.title_edit_ball)

        // Captured before setBallData and before any listener can change ball.extraTypeId.
        mainExtraTypeId = ball.extraTypeId
        // setBallData fills edtRun before the TextWatcher is attached further down, so loading the
        // initial run value does not pass through the watcher's run/extraRun routing.
        setBallData()
        setExtraButtonSelected()
        binding.viewBatsman1.root.setOnClickListener(this)
        binding.viewBatsman2.root.setOnClickListener(this)
        binding.cardBowler.setOnClickListener(this)
        binding.btnDone.setOnClickListener(this)
        binding.btnWideBall.setOnClickListener(this)
        binding.btnNoBall.setOnClickListener(this)
        binding.btnBye.setOnClickListener(this)
        binding.btnLegBye.setOnClickListener(this)
        binding.ivWagonWheel.setOnClickListener(this)
        // Runs onClick for viewBatsman1 while isFirst is still true. The striker card is
        // highlighted and ball.isEdit is set, but no batsman IDs are rewritten.
        binding.viewBatsman1.root.callOnClick()
        // Only copies the checkbox state into the ball. Whether the box is visible is decided by
        // the run watcher and setBallData.
        binding.cbIsBoundary.setOnCheckedChangeListener { _, b ->
            ball.isBoundry = if (b) 1 else 0
        }

        binding.edtRun.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            // Routes the typed value by the current extraTypeId: any extra puts it in extraRun and
            // zeroes run, and a normal ball does the reverse. For example, typing 4 on a leg bye
            // (3) gives extraRun=4, run=0 and shows the boundary box. A plain no-ball (2 or 10)
            // also lands in extraRun here, which is why btnDone moves it back to run.
            override fun afterTextChanged(s: Editable) {
                if (!Utils.isEmptyString(binding.edtRun.text.toString())) {
                    val runs = binding.edtRun.text.toString().toInt()
                    if (ball.extraTypeId > 0) {
                        ball.extraRun = runs
                        ball.run = 0
                    } else {
                        ball.run = runs
                        ball.extraRun = 0
                    }
                    if (runs != 0) {
                        // A no-ball with runs shows the group that says where the runs came from
                        // (bat, bye or leg bye).
                        if (ball.extraTypeId == 2 || ball.extraTypeId == 6 || ball.extraTypeId == 7 || ball.extraTypeId == 10 || ball.extraTypeId == 11 || ball.extraTypeId == 12)
                            binding.layBye.visibility = View.VISIBLE
                        // Only 4 or 6 can be a boundary. Any other non-zero value clears the flag
                        // and hides the box.
                        if (runs == 4 || runs == 6)
                            binding.cbIsBoundary.visibility = View.VISIBLE
                        else {
                            ball.isBoundry = 0
                            binding.cbIsBoundary.visibility = View.GONE
                            binding.cbIsBoundary.isChecked = false
                        }
                    } else {
                        binding.cbIsBoundary.visibility = View.GONE
                        binding.cbIsBoundary.isChecked = false
                        ball.isBoundry = 0
                        binding.layBye.visibility = View.GONE
                        binding.cbBye.isChecked = false
                        binding.cbLegBye.isChecked = false
                        binding.cbFromBat.isChecked = false
                    }
                } else {
                    ball.isBoundry = 0
                    binding.cbIsBoundary.visibility = View.GONE
                    binding.cbIsBoundary.isChecked = false
                    binding.layBye.visibility = View.GONE
                    binding.cbBye.isChecked = false
                    binding.cbLegBye.isChecked = false
                    binding.cbFromBat.isChecked = false
                }
            }

        })
    }

    /**
     * Highlights the button for the ball's original type. For a no-ball that had runs, it also
     * opens the run-source group and checks the box that matches the type: 6/11 leg bye, 7/12 bye,
     * 2/10 from the bat. These are the same pairs getExtraTypeIdForNoBall produces.
     */
    private fun setExtraButtonSelected() {
        when (mainExtraTypeId) {
            1, 9 -> {
                binding.btnWideBall.isSelected = true
                binding.btnWideBall.setBackgroundResource(R.color.win_team)
            }
            2, 6, 7, 10, 11, 12 -> {
                binding.btnNoBall.isSelected = true
                binding.btnNoBall.setBackgroundResource(R.color.win_team)

                if (ball.run > 0 || ball.extraRun > 0) {
                    binding.layBye.visibility = View.VISIBLE
                    when (mainExtraTypeId) {
                        6, 11 -> {
                            binding.cbLegBye.isChecked = true
                        }
                        7, 12 -> {
                            binding.cbBye.isChecked = true
                        }
                        else -> {
                            binding.cbFromBat.isChecked = true
                        }
                    }
                }
            }
            3 -> {
                binding.btnLegBye.isSelected = true
                binding.btnLegBye.setBackgroundResource(R.color.win_team)
            }
            4 -> {
                binding.btnBye.isSelected = true
                binding.btnBye.setBackgroundResource(R.color.win_team)
            }
        }
    }

    /**
     * Draws the ball number, bowler and batsmen, and the run value. It runs at startup and again
     * after a bowler change. On that second call the TextWatcher is attached, so the setText on
     * edtRun also runs the watcher's routing.
     */
    private fun setBallData() {
        binding.tvBall.text = ball.ball
        // Names that are null are not added, so the span helper only receives names that exist.
        val clickableString: ArrayList<String> = ArrayList()
        ball.bowlerName?.let { clickableString.add(it) }
        ball.batsmanName?.let { clickableString.add(it) }

        binding.tvBallDetail.text =
            Utils.getSpanText(this, getString(R.string.ball_detail, ball.bowlerName, ball.batsmanName), clickableString)

        // For a normal ball (0) and a no-ball off the bat (2, 10) the runs live in run, unless the
        // run field has since moved them to extraRun. Every other extra keeps them in extraRun.
        if (ball.extraTypeId == 0 || ((ball.extraTypeId == 2 || ball.extraTypeId == 10) && ball.extraRun == 0)) {
            binding.tvRun.text = "${ball.run} Runs"
            binding.edtRun.setText(ball.run.toString())
        } else {
            binding.tvRun.text = "${ball.extraRun} Runs"
            binding.edtRun.setText(ball.extraRun.toString())
        }


        // The boundary box starts visible only when the stored ball was already a boundary. Later,
        // the run watcher controls it.
        if (ball.isBoundry == 1) {
            binding.cbIsBoundary.visibility = View.VISIBLE
            binding.cbIsBoundary.isChecked = true
        } else {
            binding.cbIsBoundary.visibility = View.GONE
            binding.cbIsBoundary.isChecked = false
        }

        // Decided from the original type: a ball opened as a wide or no-ball can only switch
        // between wide and no-ball, and any other ball only between bye and leg bye. The hidden
        // buttons are never shown again on this screen.
        if (isExtraBall()) {
            binding.btnBye.visibility = View.GONE
            binding.btnLegBye.visibility = View.GONE
        } else {
            binding.btnWideBall.visibility = View.GONE
            binding.btnNoBall.visibility = View.GONE
        }

        // The bowler, striker and non-striker IDs must be non-null, and each is loaded fresh from
        // the database. These Player objects are what the batsman cards and the bowler picker
        // later read.
        bowler = NorviRex.getApp().database.getPlayerFromID(ball.bowlerPlayerID!!)
        binding.tvBowlerName.text = bowler.name
        if (bowler.photo == null) {
            binding.ivBowler.setImageResource(R.drawable.ic_placeholder_player)
        } else {
            Utils.setImageFromUrl(this, bowler.photo, binding.ivBowler, true, true, -1, false, null, "m", "user_profile/")
        }

        striker = NorviRex.getApp().database.getPlayerFromID(ball.sbPlayerID!!)
        binding.viewBatsman1.tvPlayerName.text = striker.name
        if (striker.photo == null) {
            binding.viewBatsman1.imgPlayer.setImageResource(R.drawable.ic_placeholder_player)
        } else {
            Utils.setImageFromUrl(this, striker.photo, binding.viewBatsman1.imgPlayer, true, true, -1, false, null, "m", "user_profile/")
        }

        nonStriker = NorviRex.getApp().database.getPlayerFromID(ball.nsbPlayerID!!)
        binding.viewBatsman2.tvPlayerName.text = nonStriker.name
        if (nonStriker.photo == null) {
            binding.viewBatsman2.imgPlayer.setImageResource(R.drawable.ic_placeholder_player)
        } else {
            Utils.setImageFromUrl(
                this,
                nonStriker.photo,
                binding.viewBatsman2.imgPlayer,
                true,
                true,
                -1,
                false,
                null,
                "m",
                "user_profile/"
            )
        }

    }

    /**
     * v must be a CardView, because the batsman card roots are passed here. Selected cards get the
     * green background, the check marks and a higher elevation.
     */
    private fun selectTeamView(v: View) {
        (v as CardView).setCardBackgroundColor(ContextCompat.getColor(this, R.color.green_background_color))
        v.findViewById<View>(R.id.imgSelected).visibility = View.VISIBLE
        v.findViewById<View>(R.id.cvSelectedBackground).visibility = View.VISIBLE
        v.setCardElevation(10f)
    }

    /**
     * Reverses selectTeamView: white background, check marks hidden, and elevation back to 4.
     */
    private fun deselectTeamView(v: View) {
        (v as CardView).setCardBackgroundColor(ContextCompat.getColor(this, android.R.color.white))
        v.findViewById<View>(R.id.imgSelected).visibility = View.GONE
        v.findViewById<View>(R.id.cvSelectedBackground).visibility = View.GONE
        v.setCardElevation(4f)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Finishes without setResult, so the caller receives RESULT_CANCELED and none of
                // the edits are returned.
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnWideBall, R.id.btnNoBall, R.id.btnBye, R.id.btnLegBye -> {
                btnCommonClick(v)
            }

            R.id.btnDone -> {
                // A bye or leg bye must carry runs. Saving is blocked and the focus moves to the
                // run field until extraRun is non-zero.
                if ((ball.extraTypeId == 3 || ball.extraTypeId == 4) && ball.extraRun == 0) {
                    showBottomErrorBar(this, this.getString(R.string.bye_run_non_zero))
                    binding.edtRun.requestFocus()
                    binding.edtRun.isFocusable = true
                } else {
                    // For a no-ball, the code and ID are worked out again from the run-source
                    // checkboxes at save time, because ticking those boxes does not update the
                    // ball. Example: a counted no-ball (isCountBall=1) with leg bye ticked and 2
                    // typed becomes NB-LB-L, id 11, extraRun=2, run=0.
                    if (ball.extraTypeId == 2 || ball.extraTypeId == 6 || ball.extraTypeId == 7 || ball.extraTypeId == 10 || ball.extraTypeId == 11 || ball.extraTypeId == 12) {
                        ball.extraTypeCode = getExtraTypeCodeForNoBall(ball)
                        ball.extraTypeId = getExtraTypeIdForNoBall(ball)

                        if (!Utils.isEmptyString(binding.edtRun.text.toString())) {
                            val runs = binding.edtRun.text.toString().toInt()
                            if (ball.extraTypeId == 2 || ball.extraTypeId == 10) {
                                ball.extraRun = 0
                                ball.run = runs
                            } else {
                                ball.extraRun = runs
                                ball.run = 0
                            }
                            // Below 4 runs a ball cannot be a boundary, so a flag left over from
                            // an earlier value is cleared.
                            if (runs < 4)
                                ball.isBoundry = 0
                        }
                    }
                    // The result carries the whole edited ball under the same key it arrived with,
                    // plus the unchanged positions.
                    ball.isEdit = true
                    val intent = Intent()
                    intent.putExtra("extra_ball_statistics", ball)
                    intent.putExtra("position", position)
                    intent.putExtra("extra_parent_position", parentPosition)
                    setResult(Activity.RESULT_OK, intent)

                    finish()
                }
            }

            // After the first click, this writes back the original orientation from striker and
            // nonStriker. Those fields are never swapped, so this undoes any swap made by
            // viewBatsman2.
            R.id.viewBatsman1 -> {
                ball.isEdit = true
                selectTeamView(binding.viewBatsman1.root)
                deselectTeamView(binding.viewBatsman2.root)

                // The initial programmatic click only highlights the striker without swapping
                if (!isFirst) {
                    ball.sbPlayerID = striker.pkPlayerId
                    ball.nsbPlayerID = nonStriker.pkPlayerId
                    ball.batsmanName = striker.name
                    ball.batsmanBName = nonStriker.name
                }
                isFirst = false
            }

            // Marks the non-striker as on strike. Clicking viewBatsman1 afterwards restores the
            // original order.
            R.id.viewBatsman2 -> {
                ball.isEdit = true
                selectTeamView(binding.viewBatsman2.root)
                deselectTeamView(binding.viewBatsman1.root)
                changeStriker()
            }

            // Opens the player picker with the current bowler and the ball's opposite team. The
            // chosen player comes back under RQUEST_CHANGE_BOWLER.
            R.id.cardBowler -> {
                ball.isEdit = true
                val p = PlayerDetail(bowler.name, bowler.pkPlayerId)
                val intent = Intent(this, ChangesPlayerActivityKt::class.java)
                intent.putExtra("extra_player", p)
                intent.putExtra("teamId", ball.oppositeTeamId)
                intent.putExtra("match_id", matchId)
                intent.putExtra("extra_is_bowler_change", true)
                intent.putExtra("position", position)
                startActivityForResult(intent, RQUEST_CHANGE_BOWLER)
            }

            R.id.ivWagonWheel -> {
                // dcPlayerId must be non-null. When positive, the name is looked up so the wagon
                // screen can show the current fielder; otherwise it gets an empty player with ID
                // 0.
                val p: PlayerDetail = if (ball.dcPlayerId!! > 0)
                    PlayerDetail(NorviRex.getApp().database.getPlayerName(ball.dcPlayerId!!), ball.dcPlayerId!!)
                else PlayerDetail("", 0)

                val intent = Intent(this, WagonWheelActivityKt::class.java)
                intent.putExtra("match_id", matchId)
                intent.putExtra("striker", striker)
                // The run shown on the wagon wheel is extraRun when it is positive, otherwise run.
                intent.putExtra("extra_wagon_run", if (ball.extraRun > 0) ball.extraRun.toString() else ball.run.toString())
                intent.putExtra("wagon_is_boundary", ball.isBoundry == 1)
                intent.putExtra("extra_ball_statistics", ball)
                intent.putExtra("extra_player", p)
                intent.putExtra("teamId", ball.oppositeTeamId)
                intent.putExtra("extra_is_bowler_change", false)
                intent.putExtra("extra_fielder_change", true)
                startActivityForResult(intent, RQUEST_WAGON_RESULT)
            }
        }

    }

    /**
     * Clears every button's selected flag and the no-ball run-source choice before applying the
     * tapped type. The other buttons' backgrounds are reset only in the branches that select a
     * type.
     */
    private fun btnCommonClick(v: View) {
        binding.btnWideBall.isSelected = false
        binding.btnNoBall.isSelected = false
        binding.btnBye.isSelected = false
        binding.btnLegBye.isSelected = false

        binding.layBye.visibility = View.GONE
        binding.layBye.clearCheck()
        binding.cbBye.isChecked = false
        binding.cbLegBye.isChecked = false
        binding.cbFromBat.isChecked = false

        when (v.id) {
            R.id.btnWideBall -> {
                // Tapping Wide again on a wide turns it back into a normal ball: type 0, empty
                // code, no extra-type runs, and the typed runs moved to run.
                if (isWideBall(ball.extraTypeId) && !isExtraBall()) {
                    binding.btnWideBall.setBackgroundResource(R.drawable.score_out_selector)
                    ball.extraTypeRun = 0
                    ball.extraTypeId = 0
                    ball.extraTypeCode = ""
                    if (!Utils.isEmptyString(binding.edtRun.text.toString())) {
                        val runs = binding.edtRun.text.toString().toInt()
                        ball.run = runs
                        ball.extraRun = 0
                    }
                    return
                }

                binding.btnWideBall.isSelected = true

                // The wide counts as a legal ball (WD-L) only when the ball is counted and this
                // match's preference allows it. The ID is then looked up in the database by that
                // code, and the wide's own runs come from the per-match preference.
                if (ball.isCountBall == 1 && PreferenceUtil.getInstance(NorviRex.getApp().applicationContext, AppConstants.APP_PREF)
                        .getBoolean("pref_wide_ball_legal_ball-$matchId", false)
                ) {
                    ball.extraTypeCode = "WD-L"
                } else {
                    ball.extraTypeCode = "WD"
                }
                ball.extraTypeId = NorviRex.database.getExtraTypeId(ball.extraTypeCode)
                ball.extraTypeRun = PreferenceUtil.getInstance(NorviRex.getApp().applicationContext, AppConstants.APP_PREF)
                    .getInteger("pref_wide_ball_runs-$matchId")

                // On a wide, the typed runs go to extraRun.
                if (!Utils.isEmptyString(binding.edtRun.text.toString())) {
                    val runs = binding.edtRun.text.toString().toInt()
                    ball.extraRun = runs
                    ball.run = 0
                }

                binding.btnWideBall.setBackgroundResource(R.color.win_team)
                binding.btnNoBall.setBackgroundResource(R.drawable.score_out_selector)
                binding.btnBye.setBackgroundResource(R.drawable.score_out_selector)
                binding.btnLegBye.setBackgroundResource(R.drawable.score_out_selector)

            }
            R.id.btnNoBall -> {
                // Tapping No Ball again on a no-ball turns it back into a normal ball, with the
                // typed runs moved to run.
                if (isNoBall(ball.extraTypeId) && !isExtraBall()) {
                    binding.btnNoBall.setBackgroundResource(R.drawable.score_out_selector)
                    ball.extraTypeRun = 0
                    ball.extraTypeId = 0
                    ball.extraTypeCode = ""
                    if (!Utils.isEmptyString(binding.edtRun.text.toString())) {
                        val runs = binding.edtRun.text.toString().toInt()
                        ball.run = runs
                        ball.extraRun = 0
                    }
                    return
                }
                // With runs typed, the run-source group opens with "from bat" ticked. Because the
                // other boxes were cleared above, the code worked out next is always NB or NB-L
                // (id 2 or 10).
                if (!Utils.isEmptyString(binding.edtRun.text.toString())) {
                    val runs = binding.edtRun.text.toString().toInt()
                    if(runs > 0){
                        binding.layBye.visibility = View.VISIBLE
                        binding.cbFromBat.isChecked = true
                    }
                }
                binding.btnNoBall.isSelected = true
                // The no-ball's own runs come from the per-match preference.
                ball.extraTypeRun = PreferenceUtil.getInstance(NorviRex.getApp().applicationContext, AppConstants.APP_PREF)
                    .getInteger("pref_no_ball_runs-$matchId")

                ball.extraTypeCode = getExtraTypeCodeForNoBall(ball)
                ball.extraTypeId = getExtraTypeIdForNoBall(ball)

                if (!Utils.isEmptyString(binding.edtRun.text.toString())) {
                    val runs = binding.edtRun.text.toString().toInt()
                    // Runs off the bat on a no-ball are batsman runs. Example: a counted no-ball
                    // with 4 typed becomes id 10, run=4, extraRun=0.
                    if (ball.extraTypeId == 2 || ball.extraTypeId == 10) {
                        ball.extraRun = 0
                        ball.run = runs
                    } else {
                        ball.extraRun = runs
                        ball.run = 0
                    }
                }

                binding.btnWideBall.setBackgroundResource(R.drawable.score_out_selector)
                binding.btnNoBall.setBackgroundResource(R.color.win_team)
                binding.btnBye.setBackgroundResource(R.drawable.score_out_selector)
                binding.btnLegBye.setBackgroundResource(R.drawable.score_out_selector)

            }
            R.id.btnBye -> {
                // Tapping Bye again on a bye (4) turns it back into a normal ball, with the typed
                // runs moved to run.
                if (ball.extraTypeId == 4) {
                    binding.btnBye.setBackgroundResource(R.drawable.score_out_selector)
                    ball.extraTypeRun = 0
                    ball.extraTypeId = 0
                    ball.extraTypeCode = ""
                    if (!Utils.isEmptyString(binding.edtRun.text.toString())) {
                        val runs = binding.edtRun.text.toString().toInt()
                        ball.run = runs
                        ball.extraRun = 0
                    }
                    return
                }

                // A bye has a fixed code and ID and no extra-type runs. All typed runs count as
                // extras.
                binding.btnBye.isSelected = true
                ball.extraTypeCode = "B"
                ball.extraTypeId = 4
                ball.extraTypeRun = 0
                if (!Utils.isEmptyString(binding.edtRun.text.toString())) {
                    val runs = binding.edtRun.text.toString().toInt()
                    ball.extraRun = runs
                    ball.run = 0
                }
                binding.btnWideBall.setBackgroundResource(R.drawable.score_out_selector)
                binding.btnNoBall.setBackgroundResource(R.drawable.score_out_selector)
                binding.btnBye.setBackgroundResource(R.color.win_team)
                binding.btnLegBye.setBackgroundResource(R.drawable.score_out_selector)

            }
            R.id.btnLegBye -> {
                // Tapping Leg Bye again on a leg bye (3) turns it back into a normal ball, with
                // the typed runs moved to run.
                if (ball.extraTypeId == 3) {
                    binding.btnLegBye.setBackgroundResource(R.drawable.score_out_selector)
                    ball.extraTypeRun = 0
                    ball.extraTypeId = 0
                    ball.extraTypeCode = ""
                    if (!Utils.isEmptyString(binding.edtRun.text.toString())) {
                        val runs = binding.edtRun.text.toString().toInt()
                        ball.run = runs
                        ball.extraRun = 0
                    }
                    return
                }
                // Same as the bye branch, but with leg-bye code LB and ID 3.
                binding.btnLegBye.isSelected = true
                ball.extraTypeCode = "LB"
                ball.extraTypeId = 3
                ball.extraTypeRun = 0
                if (!Utils.isEmptyString(binding.edtRun.text.toString())) {
                    val runs = binding.edtRun.text.toString().toInt()
                    ball.extraRun = runs
                    ball.run = 0
                }

                binding.btnWideBall.setBackgroundResource(R.drawable.score_out_selector)
                binding.btnNoBall.setBackgroundResource(R.drawable.score_out_selector)
                binding.btnBye.setBackgroundResource(R.drawable.score_out_selector)
                binding.btnLegBye.setBackgroundResource(R.color.win_team)
            }
        }

    }

    /**
     * Bye is checked first, then leg bye, then the plain no-ball case. A counted ball
     * (isCountBall==1) gets the -L form of each code. This must stay in step with
     * getExtraTypeIdForNoBall: NB-B-L/12, NB-B/7, NB-LB-L/11, NB-LB/6, NB-L/10, NB/2.
     */
    private fun getExtraTypeCodeForNoBall(ball: OverBall): String {
        var extraTypeCode: String
        when {
            binding.cbBye.isChecked -> {
                if (ball.isCountBall == 1) {
                    extraTypeCode = "NB-B-L"
                } else {
                    extraTypeCode = "NB-B"
                }
            }

            binding.cbLegBye.isChecked -> {
                extraTypeCode = if (ball.isCountBall == 1) {
                    "NB-LB-L"
                } else {
                    "NB-LB"
                }
            }

            else -> {
                extraTypeCode = if (ball.isCountBall == 1) {
                    "NB-L"
                } else {
                    "NB"
                }
            }

        }
        return extraTypeCode
    }

    /**
     * Uses the same checkbox order and isCountBall test as getExtraTypeCodeForNoBall, so the ID
     * and code written by btnDone and btnCommonClick always match.
     */
    private fun getExtraTypeIdForNoBall(ball: OverBall): Int {
        var extraTypeId: Int
        extraTypeId = when {
            binding.cbBye.isChecked -> {
                if (ball.isCountBall == 1) {
                    12
                } else {
                    7
                }
            }
            binding.cbLegBye.isChecked -> {
                extraTypeId = if (ball.isCountBall == 1) {
                    11
                } else {
                    6
                }
                extraTypeId
            }
            else -> {
                extraTypeId = if (ball.isCountBall == 1) {
                    10
                } else {
                    2
                }
                extraTypeId
            }
        }

        return extraTypeId
    }

    /**
     * True exactly when the original type is one of the wide IDs (1, 9) or no-ball IDs (2, 6, 7,
     * 10, 11, 12). This is the same set that isWideBall or isNoBall accept.
     */
    private fun isExtraBall(): Boolean {
        return mainExtraTypeId == 1 || mainExtraTypeId == 2 || mainExtraTypeId == 6
                || mainExtraTypeId == 7 || mainExtraTypeId == 9 || mainExtraTypeId == 10 || mainExtraTypeId == 11
                || mainExtraTypeId == 12
    }

    /**
     * Reads the striker and nonStriker fields, which are never swapped, so repeated calls leave
     * the ball in the same swapped state instead of toggling it.
     */
    private fun changeStriker() {
        ball.sbPlayerID = nonStriker.pkPlayerId
        ball.nsbPlayerID = striker.pkPlayerId
        ball.batsmanName = nonStriker.name
        ball.batsmanBName = striker.name
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or empty results are ignored, so the ball keeps its earlier bowler and wagon
        // data.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == RQUEST_CHANGE_BOWLER) {
                val selectedPlayer: Player? = data.extras?.getParcelable("Selected Player")
                if (selectedPlayer != null) {
                    // The ID and name are only replaced when a player came back. setBallData then
                    // reloads the bowler from the database and redraws the screen.
                    ball.bowlerPlayerID = selectedPlayer.pkPlayerId
                    ball.bowlerName = selectedPlayer.name
                }
                setBallData()
            } else if (requestCode == RQUEST_WAGON_RESULT) {
                val wagonAngle = data.extras?.getDouble("extra_wagon_angle") ?: 0.0
                val wagonPercentage = data.extras?.getDouble("extra_wagon_percentage") ?: 0.0
                // A missing playerId becomes 0, which the wagon-wheel click later treats as having
                // no fielder.
                val dcPlayerId = data.extras?.getInt("playerId") ?: 0
                val runSavedPlayerId = data.getIntExtra("rs_playerId", 0)
                val runSaved = data.getIntExtra("runs_saved", 0)
                val runMissedPlayerId = data.getIntExtra("rm_playerId", 0)
                val runMissed = data.getIntExtra("runs_missed", 0)
                // Field is split into 45-degree sectors numbered 1..8
                var wagonPart = 0
                // Angles are split into 45-degree sectors by truncating angle/45 + 1. For example,
                // 100 degrees gives 2.22 + 1 = 3.22, so sector 3. An angle of 0 or less leaves 0.
                if (wagonAngle > 0) {
                    wagonPart = (wagonAngle / 45 + 1).toInt()
                }

                // 360 degrees would give sector 9, so the result is capped at 8.
                if (wagonPart > 8) {
                    wagonPart = 8
                }

                // Percentage and degrees are stored as truncated whole numbers; 47.9 becomes 47.
                ball.wagonPercentage = wagonPercentage.toInt()
                ball.wagonDegrees = wagonAngle.toInt()
                ball.wagonPart = wagonPart
                ball.dcPlayerId = dcPlayerId
                ball.fkRSPlayerID = runSavedPlayerId
                ball.fkRMPlayerID = runMissedPlayerId
                ball.savedRuns = runSaved
                ball.missedRuns = runMissed
            }
        }
    }

    /**
     * The six no-ball IDs, which are the same set that getExtraTypeIdForNoBall can return.
     */
    private fun isNoBall(extraTypeId: Int): Boolean {
        return extraTypeId == 2 || extraTypeId == 6 || extraTypeId == 7 || extraTypeId == 10 || extraTypeId == 11 || extraTypeId == 12
    }

    /**
     * The two wide IDs that setExtraButtonSelected highlights as a wide.
     */
    private fun isWideBall(extraTypeId: Int): Boolean {
        return extraTypeId == 1 || extraTypeId == 9
    }
}
