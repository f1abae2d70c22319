/*
 * Edits one dismissal ball (an OverBall passed in the launching intent) and returns the changed
 * ball as the activity result. setBallData draws the screen from the ball's fields plus database
 * lookups for the dismiss type, bowler and fielders. It runs once in onCreate and again after
 * every child result. Clicks start child screens (out type, bowler, either fielder, wagon wheel)
 * under separate request codes, and onActivityResult writes the picked value into the ball before
 * redrawing. Typed runs reach the ball on every edit, but the no-ball run-source checkboxes only
 * change the extra type when Done is pressed.
 */
package com.norvirex.norvirex.scorecardedit

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.util.showBottomWarningBar
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.ActivityEditBallOutBinding
import com.norvirex.norvirex.model.DismissType
import com.norvirex.norvirex.model.OverBall
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.model.PlayerDetail
import com.norvirex.norvirex.scorecard.WagonWheelActivityKt
import java.util.ArrayList

class EditBallOutActivity : BaseActivity(), View.OnClickListener {


    /**
     * Request codes that onActivityResult uses to tell the child screens apart, so they must stay
     * distinct.
     */
    private val RQUEST_SELECT_OUT_TYPE: Int = 1
    private val RQUEST_CHANGE_BOWLER: Int = 2
    private val RQUEST_CHANGE_FIELDER_1: Int = 3
    private val RQUEST_CHANGE_FIELDER_2: Int = 4
    private val RQUEST_WAGON_RESULT: Int = 5

    /**
     * Inflated first thing in onCreate, before setBallData or any listener touches a view.
     */
    private lateinit var binding: ActivityEditBallOutBinding
    /**
     * Taken from the intent and sent back unchanged in the Done result (with parentPosition), and
     * also forwarded to the player and wagon screens.
     */
    private var position: Int = 0
    private var matchId: Int = 0
    /**
     * Readable from outside but replaced only here. The instance is mutated in place by clicks and
     * child results, then returned whole on Done. Most paths dereference it with !!, so a launch
     * without the extra fails.
     */
    var ball: OverBall? = null
        private set
    /**
     * Reloaded by every setBallData call from ball.dismissTypeId, and dereferenced with !!, so
     * that id must resolve to a database row.
     */
    private var outType: DismissType? = null
    /**
     * Cached players matching the ball's ids. Done is blocked while the fielder card is visible
     * and neither fielder is set.
     */
    private var bowler: Player? = null
    private var fielder1: Player? = null
    private var fielder2: Player? = null
    private var parentPosition: Int = 0
    /**
     * Gates the runs field, the run-source checkboxes and the wagon wheel. Non-scorers see these
     * values but cannot change them.
     */
    var isScorer: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditBallOutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // getInt already returns 0 for an absent key; the elvis only covers a missing extras
        // bundle.
        matchId = intent?.extras?.getInt("match_id") ?: 0
        position = intent?.extras?.getInt("position") ?: 0
        parentPosition = intent?.extras?.getInt("extra_parent_position") ?: 0
        ball = intent?.extras?.getParcelable("extra_ball_statistics")
        isScorer = intent?.extras?.getBoolean("is_edit_score") ?: false


        // Assumes the activity theme provides an action bar.
        supportActionBar!!.elevation = 0f
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.title_edit_ball)

        // Runs before the TextWatcher is attached, so its setText on edtRun here does not call
        // putTypedRuns. Later calls from onActivityResult do.
        setBallData()

        binding.tvChangeOutType.setOnClickListener(this)
        binding.cardFielder1.setOnClickListener(this)
        binding.cardFielder2.setOnClickListener(this)
        binding.cardBowler.setOnClickListener(this)
        binding.btnDone.setOnClickListener(this)
        binding.ivWagonWheel.setOnClickListener(this)

        binding.edtRun.isEnabled = isScorer
        binding.cbFromBat.isEnabled = isScorer
        binding.cbBye.isEnabled = isScorer
        binding.cbLegBye.isEnabled = isScorer

        // Each edit is written into the ball at once through putTypedRuns, so leaving by Back
        // still leaves the shared ball instance changed.
        binding.edtRun.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {

                // Clearing the field leaves the ball's runs unchanged but hides and unticks the
                // run-source checkboxes.
                if (!Utils.isEmptyString(binding.edtRun.text.toString())) {

                    val runs = binding.edtRun.text.toString().toInt()
                    putTypedRuns(runs)
                    // With zero runs there is no run source to choose, so every checkbox is
                    // cleared.
                    if (runs == 0) {
                        binding.cbIsBoundary.visibility = View.GONE
                        binding.layBye.visibility = View.GONE
                        binding.cbBye.isChecked = false
                        binding.cbLegBye.isChecked = false
                        binding.cbFromBat.isChecked = false
                    } else {
                        binding.cbIsBoundary.visibility = View.GONE
                        // The run-source choice applies only to a no-ball with runs. This matches
                        // the rule setBallData applies.
                        if (isNoBall()) {
                            binding.layBye.visibility = View.VISIBLE
                        } else {
                            binding.layBye.visibility = View.GONE
                        }
                        // Typing 3 clears the boundary flag; typing 4 or 6 leaves it as it was.
                        if (runs != 4 && runs != 6)
                            ball?.isBoundry = 0
                    }
                } else {
                    binding.cbIsBoundary.visibility = View.GONE
                    binding.layBye.visibility = View.GONE
                    binding.cbBye.isChecked = false
                    binding.cbLegBye.isChecked = false
                    binding.cbFromBat.isChecked = false
                }
            }
        })

        // This runs after the watcher is attached. It maps ids 6/11 and 7/12 the same way as
        // setBallData.
        if(isNoBall() && (ball?.run ?: 0 > 0 || ball?.extraRun ?: 0 > 0)){
            when(ball?.extraTypeId){
                6, 11 -> binding.cbLegBye.isChecked = true
                7, 12 -> binding.cbBye.isChecked = true
                else -> binding.cbFromBat.isChecked = true
            }
        }



    }

    /**
     * Must be safe to repeat, because it is called after every child result. Each view's
     * visibility is set from the current ball rather than from earlier state.
     */
    fun setBallData() {
        binding.tvBall.text = ball!!.ball
        val names = ArrayList<String>()
        ball?.bowlerName?.let { names.add(it) }
        ball?.batsmanName?.let { names.add(it) }

        // The bowler and batsman names that are present are passed as the parts to highlight
        // inside the formatted detail string.
        binding.tvBallDetail.text = Utils.getSpanText(
            this,
            getString(R.string.ball_detail, ball?.bowlerName, ball?.batsmanName),
            names
        )

        outType = ball?.dismissTypeId?.let { NorviRex.getApp().database.getDismissType(it) }
        binding.tvOutType.text = outType!!.type
        binding.tvOutTypeName.text = outType!!.type

        bowler = ball?.bowlerPlayerID?.let { NorviRex.getApp().database.getPlayerFromID(it) }
        binding.tvBowlerName.text = bowler?.name

        // A player without a photo URL gets the placeholder drawable instead of a network load.
        if (bowler?.photo == null)
            binding.ivBowler.setImageResource(R.drawable.ic_placeholder_player)
        else
            Utils.setImageFromUrl(
                this@EditBallOutActivity,
                bowler?.photo,
                binding.ivBowler,
                true,
                true,
                -1,
                false,
                null,
                "m",
                "user_profile/"
            )

        // A dap1Player of null or 0 means no first fielder is recorded.
        if ((ball?.dap1Player ?: 0) > 0) {
            fielder1 = NorviRex.getApp().database.getPlayerFromID(ball?.dap1Player ?: 0)
            binding.tvFielder1.text = fielder1?.name
            if (fielder1?.photo == null)
                binding.ivFielder1.setImageResource(R.drawable.ic_placeholder_player)
            else
                Utils.setImageFromUrl(
                    this@EditBallOutActivity,
                    fielder1?.photo,
                    binding.ivFielder1,
                    true,
                    true,
                    -1,
                    false,
                    null,
                    "m",
                    "user_profile/"
                )

        } else {
            // Once any card has been tapped, isEdit keeps the fielder card in the state
            // onActivityResult set, instead of hiding it here.
            if (!(ball?.isEdit ?: false))
                binding.layFielder.visibility = View.GONE
        }

        if ((ball?.dap2Player ?: 0) > 0) {
            binding.layFielder2.visibility = View.VISIBLE
            fielder2 = NorviRex.getApp().database.getPlayerFromID(ball?.dap2Player ?: 0)
            binding.tvFielder2.text = fielder2?.name
            if (fielder2?.photo == null)
                binding.ivFielder2.setImageResource(R.drawable.ic_placeholder_player)
            else
                Utils.setImageFromUrl(
                    this@EditBallOutActivity,
                    fielder2?.photo,
                    binding.ivFielder2,
                    true,
                    true,
                    -1,
                    false,
                    null,
                    "m",
                    "user_profile/"
                )
        } else {
            // With no second fielder, the card still shows for dismiss type 6 so one can be
            // picked.
            if (ball?.dismissTypeId == 6) {
                binding.layFielder2.visibility = View.VISIBLE
            } else {
                binding.layFielder2.visibility = View.GONE
            }
        }

        // The runs editor appears only for dismiss types 6 and 18; for all others it is hidden.
        if (ball?.dismissTypeId == 6 || ball?.dismissTypeId == 18) {
            binding.layRuns.visibility = View.VISIBLE
            // This mirrors putTypedRuns. Extra types 0, 2 and 10 keep runs in run, and any other
            // type keeps them in extraRun. For example, extra type 7 with extraRun 2 shows "2".
            if (ball?.extraTypeId == 0 || ball?.extraTypeId == 2 || ball?.extraTypeId == 10) {
                // When the TextWatcher is attached, this setText calls putTypedRuns with the value
                // just read, which writes it back and zeroes the other field.
                binding.edtRun.setText(ball?.run.toString())
            } else
                binding.edtRun.setText(ball?.extraRun.toString())

            // The checkbox row shows only for a no-ball that has runs. Ids 6/11 tick leg bye, 7/12
            // tick bye, and any other id ticks from-bat.
            if(isNoBall()){
                if(ball?.run ?: 0 > 0 || ball?.extraRun ?: 0 > 0){
                    binding.layBye.visibility = View.VISIBLE
                    when(ball?.extraTypeId){
                        6, 11 -> binding.cbLegBye.isChecked = true
                        7, 12 -> binding.cbBye.isChecked = true
                        else -> binding.cbFromBat.isChecked = true
                    }
                }else
                    binding.layBye.visibility = View.GONE
            }else
                binding.layBye.visibility = View.GONE

        } else
            binding.layRuns.visibility = View.GONE

    }

    /**
     * True for extra types 2, 6, 7, 10, 11 and 12. A null id counts as 0 and gives false. The set
     * covers every id getExtraTypeIdForNoBall can return, so the check still holds after Done
     * rewrites the type.
     */
    fun isNoBall(): Boolean {
        if ((ball?.extraTypeId ?: 0) == 2 ||
            (ball?.extraTypeId ?: 0) == 6 ||
            (ball?.extraTypeId ?: 0) == 7 ||
            (ball?.extraTypeId ?: 0) == 10 ||
            (ball?.extraTypeId ?: 0) == 11 ||
            (ball?.extraTypeId ?: 0) == 12
        ) {
            return true
        } else {
            return false
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        when (item.itemId) {
            android.R.id.home -> {
                // The home button closes the screen with no result; the event still goes on to the
                // superclass.
                finish()
            }
            else -> {
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onClick(v: View) {
        when (v.id) {

            R.id.tvChangeOutType -> {
                // Out types 12, 13, 15, 20 and 21 cannot be changed, and only a warning is shown.
                // A null ball maps to -1, which passes this check.
                if (isSpecialOutTye(ball?.dismissTypeId ?: -1)) {
                    showBottomWarningBar(
                        this@EditBallOutActivity,
                        getString(R.string.out_type_change_not_apply)
                    )
                } else {
                    // isEdit is set before the child screen starts, so setBallData will not hide
                    // the fielder card when the result comes back.
                    ball?.isEdit = true
                    val intent = Intent(this@EditBallOutActivity, SelectOutTypeActivity::class.java)
                    intent.putExtra("out_type", ball!!.dismissTypeId)
                    intent.putExtra("extra_type_ID", ball!!.extraTypeId)
                    intent.putExtra("ball_type", ball!!.ballType)
                    // The picker receives the total. For example, run 0 and extraRun 2 pass 2.
                    intent.putExtra(
                        "run",
                        (ball?.run ?: 0) + (ball?.extraRun ?: 0)
                    )
                    startActivityForResult(intent, RQUEST_SELECT_OUT_TYPE)
                }
            }

            R.id.cardBowler -> {
                ball?.isEdit = true
                // Requires bowler to have been loaded by setBallData.
                val bundle = PlayerDetail(bowler!!.name, bowler!!.pkPlayerId)
                val intent = Intent(this@EditBallOutActivity, ChangesPlayerActivityKt::class.java)
                intent.putExtra("extra_player", bundle)
                intent.putExtra("teamId", ball!!.oppositeTeamId)
                intent.putExtra("match_id", matchId)
                intent.putExtra("extra_is_bowler_change", true)
                intent.putExtra("position", position)
                startActivityForResult(intent, RQUEST_CHANGE_BOWLER)
            }

            R.id.cardFielder1 -> {
                ball?.isEdit = true
                // With no fielder yet, an empty PlayerDetail with id 0 is sent as the current
                // choice.
                var bundle: PlayerDetail? = null
                if (fielder1 != null)
                    bundle = PlayerDetail(fielder1!!.name, fielder1!!.pkPlayerId)
                else
                    bundle = PlayerDetail("", 0)
                val intent = Intent(this@EditBallOutActivity, ChangesPlayerActivityKt::class.java)
                intent.putExtra("extra_player", bundle)
                intent.putExtra("teamId", ball!!.oppositeTeamId)
                intent.putExtra("match_id", matchId)
                intent.putExtra("extra_is_bowler_change", false)
                intent.putExtra("extra_fielder_change", true)
                intent.putExtra("position", position)
                startActivityForResult(intent, RQUEST_CHANGE_FIELDER_1)
            }

            R.id.cardFielder2 -> {
                ball?.isEdit = true
                // Same flow as the first fielder, but the result lands under its own request code
                // and sets dap2Player.
                var bundle: PlayerDetail? = null
                if (fielder2 != null)
                    bundle = PlayerDetail(fielder2!!.name, fielder2!!.pkPlayerId)
                else
                    bundle = PlayerDetail("", 0)
                val intent = Intent(this@EditBallOutActivity, ChangesPlayerActivityKt::class.java)
                intent.putExtra("extra_player", bundle)
                intent.putExtra("teamId", ball!!.oppositeTeamId)
                intent.putExtra("match_id", matchId)
                intent.putExtra("extra_is_bowler_change", false)
                intent.putExtra("extra_fielder_change", true)
                intent.putExtra("position", position)
                startActivityForResult(intent, RQUEST_CHANGE_FIELDER_2)
            }

            R.id.ivWagonWheel -> {
                if (isScorer) {
                    var bundle: PlayerDetail? = null
                    // dcPlayerId must be non-null. A positive id is sent as the current player
                    // along with its stored name; otherwise an empty placeholder is sent.
                    if (ball!!.dcPlayerId!! > 0)
                        bundle = PlayerDetail(
                            NorviRex.getApp().database.getPlayerName(ball!!.dcPlayerId!!),
                            ball!!.dcPlayerId!!
                        )
                    else
                        bundle = PlayerDetail("", 0)
                    val intent = Intent(this@EditBallOutActivity, WagonWheelActivityKt::class.java)
                    intent.putExtra("match_id", matchId)
                    intent.putExtra("striker", NorviRex.getApp().database.getPlayerFromID(ball!!.sbPlayerID!!))
                    // A positive extraRun takes priority. For example, run 0 and extraRun 3 send
                    // "3", while run 4 and extraRun 0 send "4".
                    intent.putExtra("extra_wagon_run", if((ball?.extraRun ?: 0) > 0) (ball?.extraRun ?: 0).toString() else (ball?.run ?: 0).toString())
                    // isBoundry is read as a flag, where 1 means boundary.
                    intent.putExtra("wagon_is_boundary", (ball?.isBoundry ?: 0) == 1)
                    intent.putExtra("extra_ball_statistics", ball)
                    intent.putExtra("extra_player", bundle)
                    intent.putExtra("teamId", ball!!.oppositeTeamId)
                    intent.putExtra("extra_is_bowler_change", false)
                    intent.putExtra("extra_fielder_change", true)
                    intent.putExtra("position", position)
                    startActivityForResult(intent, RQUEST_WAGON_RESULT)
                } else {
                    showBottomErrorBar(this@EditBallOutActivity, getString(R.string.error_edit_rights))
                }
            }



            R.id.btnDone -> {
                // A fielder is needed only while the fielder card is visible, and either fielder
                // is enough.
                if(binding.layFielder.visibility == View.VISIBLE){
                    if(fielder1 == null && fielder2 == null){
                        showBottomWarningBar(this@EditBallOutActivity, getString(R.string.please_select_fielde))
                        return
                    }
                }
                // For dismiss types 6 and 18, a no-ball's extra type is rebuilt here from the
                // checkboxes. A change of run source therefore reaches the ball only when Done is
                // pressed, and the typed runs move with it: run for 2 and 10, extraRun otherwise.
                if(ball?.dismissTypeId == 6 || ball?.dismissTypeId == 18) {
                    if (isNoBall()) {
                        // Both helpers read only the checkboxes and isCountBall, so their order
                        // does not matter. putTypedRuns below must run after the id is rewritten,
                        // because it routes by the new id. For example, 3 typed on id 2 moves from
                        // run to extraRun when bye makes the id 7.
                        ball?.extraTypeCode = getExtraTypeCodeForNoBall(ball!!)
                        ball?.extraTypeId = getExtraTypeIdForNoBall(ball!!)
                        if (!Utils.isEmptyString(binding.edtRun.text.toString())) {
                            putTypedRuns(binding.edtRun.text.toString().toInt())
                        }
                    }
                }
                // The result carries the edited ball plus both positions, so the caller can put it
                // back where it came from.
                val intent = Intent()
                intent.putExtra("extra_ball_statistics", ball)
                intent.putExtra("position", position)
                intent.putExtra("extra_parent_position", parentPosition)
                setResult(RESULT_OK, intent)
                finish()
            }
        }
    }

    /**
     * Bye wins if both checkboxes are ticked. isCountBall 1 selects the "-L" variant of each code.
     */
    fun getExtraTypeCodeForNoBall(ball: OverBall) : String{
        return if(binding.cbBye.isChecked)
            if(ball.isCountBall == 1) "NB-B-L" else "NB-B"
        else if(binding.cbLegBye.isChecked)
            if(ball.isCountBall == 1) "NB-LB-L" else "NB-LB"
        else
            if(ball.isCountBall == 1) "NB-L" else "NB"
    }

    /**
     * Only one of run and extraRun is ever set from the runs field; the other is zeroed. A ball with
     * an extra type other than 2 or 10 puts the typed runs into extraRun, e.g. 3 typed on extra
     * type 6 gives extraRun 3 and run 0.
     */
    private fun putTypedRuns(runs: Int) {
        if ((ball?.extraTypeId ?: 0) > 0 && ball?.extraTypeId != 2 && ball?.extraTypeId != 10) {
            ball?.extraRun = runs
            ball?.run = 0
        } else {
            ball?.run = runs
            ball?.extraRun = 0
        }
    }

    /**
     * Parallel to the code builder: bye gives 7 or 12, leg bye gives 6 or 11, and the default
     * gives 2 or 10, with the second value in each pair used when isCountBall is 1. These are the
     * same pairs the checkbox restore maps back.
     */
    fun getExtraTypeIdForNoBall(ball: OverBall) : Int{
        return if(binding.cbBye.isChecked)
            if(ball.isCountBall == 1) 12 else 7
        else if(binding.cbLegBye.isChecked)
            if(ball.isCountBall == 1) 11 else 6
        else
            if(ball.isCountBall == 1) 10 else 2
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled child screens change nothing here, although isEdit was already set by the
        // click.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == RQUEST_SELECT_OUT_TYPE) {
                ball?.dismissTypeId = data.extras?.getInt("extra_dismiss_type_id") ?: 0
                // Dismiss types 2, 3, 6 and 10 keep the fielder card. Only type 6 keeps a second
                // fielder.
                if (ball?.dismissTypeId != null && ((ball?.dismissTypeId == 2 || ball?.dismissTypeId == 3 || ball?.dismissTypeId == 6 || ball?.dismissTypeId == 10))) {
                    binding.layFielder.visibility = View.VISIBLE

                    if(ball?.dismissTypeId != 6)
                        ball?.dap2Player = 0
                } else {
                    // For every other type, both fielder ids and the cached players are cleared,
                    // so Done's fielder check is not triggered.
                    ball?.dap1Player = 0
                    ball?.dap2Player = 0
                    fielder1 = null
                    fielder2 = null
                    binding.layFielder.visibility = View.GONE
                }

                // Redraws with the new out type, which may show or hide the runs editor;
                // setBallData then reloads outType.
                setBallData()
            } else if (requestCode == RQUEST_CHANGE_BOWLER) {
                // A missing player leaves the ball unchanged, but the screen is still redrawn.
                val player = data.extras?.getParcelable<Player>("Selected Player")
                if (player != null) {
                    ball?.bowlerPlayerID = player.pkPlayerId
                    ball?.bowlerName = player.name
                }
                setBallData()
            } else if (requestCode == RQUEST_CHANGE_FIELDER_1) {
                val player = data.extras?.getParcelable<Player>("Selected Player")
                if (player != null) {
                    // Only the id is stored; setBallData looks up the name and photo from it.
                    ball?.dap1Player = player.pkPlayerId
                }
                setBallData()
            } else if (requestCode == RQUEST_CHANGE_FIELDER_2) {
                val player = data.extras?.getParcelable<Player>("Selected Player")
                if (player != null)
                    ball?.dap2Player =player.pkPlayerId
                setBallData()
            }else if(requestCode == RQUEST_WAGON_RESULT){
                // getDouble returns 0.0 for an absent key, so angle is null only when the extras
                // bundle itself is missing.
                val angle = data.extras?.getDouble("extra_wagon_angle")
                val percentage = data.extras?.getDouble("extra_wagon_percentage")
                val playerId = data.extras?.getInt("playerId")
                // Field is split into 45-degree sectors, numbered from 1 and capped at 8
                val wagonPart = if (angle!! > 0) ((angle / 45) + 1).toInt() else 0
                // Degrees and percentage are stored truncated to whole numbers.
                ball?.wagonDegrees = angle.toInt()
                ball?.wagonPercentage = percentage?.toInt() ?: 0
                ball?.wagonPart = if (wagonPart <= 8) wagonPart else 8
                // getInt yields 0 for an absent key, so whenever extras exist this sets
                // dcPlayerId, possibly to 0.
                if(playerId != null)
                    ball?.dcPlayerId = playerId
            }
        }
    }

    /**
     * The dismiss types whose out type cannot be changed from this screen.
     */
    fun isSpecialOutTye(dismissType: Int): Boolean {
        return dismissType == 12
                || dismissType == 13
                || dismissType == 15
                || dismissType == 20
                || dismissType == 21
    }

}
