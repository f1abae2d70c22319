/*
 * Lets the user pick a new dismissal type for a delivery being edited, and hands the chosen id
 * back to the screen that launched it. onCreate reads four values from the launching intent: the
 * current dismissal id, the runs, a ball-type string and an extra-type id. Each button click maps
 * to a numeric dismissal id. onClick then tests the current id, the extras and the runs against a
 * fixed chain of rules built from the isNoBall, isWideBall and isOutTypeGroup* helpers. If a rule
 * matches, a warning bar appears and the screen stays open; otherwise the new id is returned under
 * "extra_dismiss_type_id" with RESULT_OK.
 */
package com.norvirex.norvirex.scorecardedit

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import com.norvirex.android.util.showBottomWarningBar
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.ActivityOutHowBinding

class SelectOutTypeActivity : BaseActivity(), View.OnClickListener {

    /**
     * Dismissal id already recorded for the delivery. onClick compares it against fixed ids to
     * choose which rule applies.
     */
    var outType: Int = 0
    lateinit var binding: ActivityOutHowBinding
    /**
     * Runs on the delivery; the only use is the "run > 0" test in one rule.
     */
    var run : Int = 0
    /**
     * Only ever compared against "dot_ball"; it defaults to an empty string when the intent lacks
     * it.
     */
    var ballType : String = ""
    /**
     * Extra id that isNoBall and isWideBall classify; the default 0 counts as neither.
     */
    var extraType : Int = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOutHowBinding.inflate(layoutInflater)
        setContentView(binding.root)

        supportActionBar!!.setElevation(0f)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.title_change_out_type)

        // The elvis fallback covers a missing Bundle, and Bundle.getInt already returns 0 for a
        // missing key, so any absent value ends up as 0 or "".
        outType = intent.extras?.getInt("out_type") ?: 0
        run = intent.extras?.getInt("run") ?: 0
        ballType = intent.extras?.getString("ball_type") ?: ""
        extraType = intent.extras?.getInt("extra_type_ID") ?: 0


        // All sixteen buttons share this activity as their listener, and onClick tells them apart
        // by view id.
        binding.btnBowled.setOnClickListener(this)
        binding.btnCaught.setOnClickListener(this)
        binding.btnCaughtBehind.setOnClickListener(this)
        binding.btnCaughtAndBowled.setOnClickListener(this)
        binding.btnStumped.setOnClickListener(this)
        binding.btnRunOut.setOnClickListener(this)
        binding.btnLBW.setOnClickListener(this)
        binding.btnHitWicket.setOnClickListener(this)
        binding.btnHitTheBallTwice.setOnClickListener(this)
        binding.btnObstrTheField.setOnClickListener(this)
        binding.btnTimedOut.setOnClickListener(this)
        binding.btnRetiredHurt.setOnClickListener(this)
        binding.btnRetiredOut.setOnClickListener(this)
        binding.btnMankad.setOnClickListener(this)
        binding.btnOther.setOnClickListener(this)
        binding.btnAbsent.setOnClickListener(this)


        // Retired hurt is hidden
        binding.btnRetiredHurt.visibility = View.GONE
        binding.tvRetiredHurt.visibility = View.GONE

    }
    /**
     * The Up arrow finishes without calling setResult, so the caller sees RESULT_CANCELED and
     * keeps the old dismissal.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Maps the clicked button to a dismissal id, checks the rules, then either warns or returns
     * the id. The ids skip 7 and 16–19, so no button produces those values.
     */
    override fun onClick(v : View?) {
        // Stays 0 if the clicked view is none of the listed buttons. Retired Hurt still maps to 13
        // even though its button is hidden.
        var id = 0
        when (v!!.id) {
            R.id.btnBowled -> {
                id = 1
            }
            R.id.btnCaught -> {
                id = 2
            }
            R.id.btnStumped -> {
                id = 3
            }
            R.id.btnCaughtAndBowled -> {
                id = 4
            }
            R.id.btnLBW -> {
                id = 5
            }
            R.id.btnRunOut -> {
                id = 6
            }
            R.id.btnHitWicket -> {
                id = 8
            }
            R.id.btnHitTheBallTwice -> {
                id = 9
            }
            R.id.btnCaughtBehind -> {
                id = 10
            }
            R.id.btnObstrTheField -> {
                id = 11
            }
            R.id.btnTimedOut -> {
                id = 12
            }
            R.id.btnRetiredHurt -> {
                id = 13
            }
            R.id.btnRetiredOut -> {
                id = 14
            }
            R.id.btnOther -> {
                id = 15
            }
            R.id.btnMankad -> {
                id = 20
            }
            R.id.btnAbsent -> {
                id = 21
            }
        }

        // Both records are fetched before any rule runs, because their type values fill the two
        // placeholders of the warning message (selected type first, then the previous one).
        val previousDismiss = NorviRex.getApp().database.getDismissType(outType)
        val prevType = previousDismiss.type
        val selectedDismiss = NorviRex.getApp().database.getDismissType(id)
        val selectedType = selectedDismiss.type

        // Rules are tested top to bottom and the first match wins; every match shows the same
        // message and keeps the activity open. Example: outType 2 with Timed Out (12) matches
        // here. outType 2 on a wide (extraType 1) with Bowled (1) fails this rule, since 1 is not
        // in group A, and is caught by the next rule.
        if((outType == 1 || outType == 2 || outType == 3 || outType == 4 || outType == 5 || outType == 6 || outType == 8 || outType == 9 || outType == 10 || outType == 11)
            && isOutTypeGroupA(id)){
            var couldNotApply = getString(R.string.this_out_type_will_not_apply, selectedType, prevType)
            showBottomWarningBar(this, couldNotApply)
        }else if((outType == 2 ||outType == 8)
                    && isWideBall() && isOutTypeGroupB(id)){
            var couldNotApply = getString(R.string.this_out_type_will_not_apply, selectedType, prevType)
            showBottomWarningBar(this, couldNotApply)
        }else if((outType == 6 || outType == 18 || outType == 13 || outType == 14)
                    && run > 0 && isOutTypeGroupC(id)){
            var couldNotApply = getString(R.string.this_out_type_will_not_apply, selectedType, prevType)
            showBottomWarningBar(this, couldNotApply)
        }else if((outType == 6 || outType == 18 || outType == 13)
                    && isWideBall() && isOutTypeGroupB(id)){
            var couldNotApply = getString(R.string.this_out_type_will_not_apply, selectedType, prevType)
            showBottomWarningBar(this, couldNotApply)
        } else if((outType == 6 || outType == 18 || outType == 13)
                && isNoBall() && isOutTypeGroupD(id)){
            var couldNotApply = getString(R.string.this_out_type_will_not_apply, selectedType, prevType)
            showBottomWarningBar(this, couldNotApply)
        } else if((outType == 14 || outType == 11)
                && isWideBall() && isOutTypeGroupB(id)){
            var couldNotApply = getString(R.string.this_out_type_will_not_apply, selectedType, prevType)
            showBottomWarningBar(this, couldNotApply)
        } else if((outType == 14 || outType == 11)
                && isNoBall() && isOutTypeGroupE(id)){
            var couldNotApply = getString(R.string.this_out_type_will_not_apply, selectedType, prevType)
            showBottomWarningBar(this, couldNotApply)
        } else if(outType == 9 && isNoBall() && isOutTypeGroupD(id)){
            var couldNotApply = getString(R.string.this_out_type_will_not_apply, selectedType, prevType)
            showBottomWarningBar(this, couldNotApply)
        } else if((outType == 13 || outType == 14) && ballType.equals("dot_ball") && isOutTypeGroupF(id)){
            var couldNotApply = getString(R.string.this_out_type_will_not_apply, selectedType, prevType)
            showBottomWarningBar(this, couldNotApply)
        } else if((outType == 3 || outType == 8)
            && isWideBall() && isOutTypeGroupB(id)){
            var couldNotApply = getString(R.string.this_out_type_will_not_apply, selectedType, prevType)
            showBottomWarningBar(this, couldNotApply)
        }
        else {
            // The only path that sets a result; the caller reads the new id from
            // "extra_dismiss_type_id".
            val intent =
                Intent()
            intent.putExtra("extra_dismiss_type_id", id)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    /**
     * Returns true only for extra ids 2, 6, 7, 10, 11 and 12; every other value, including 0,
     * gives false.
     */
    fun isNoBall(): Boolean {
        // No Ball
        if ((extraType == 2) || (extraType == 6)
            || (extraType == 7) || (extraType == 10)
            || (extraType == 11) || (extraType == 12)
        ) {

            return true



        }
        return false
    }

    /**
     * Only 1 and 9 count as wide. These ids don't overlap the no-ball set, so a delivery is never
     * treated as both.
     */
    fun isWideBall(): Boolean {
        // wide ball
        if ((extraType == 1) || (extraType == 9)) {

            return true



        }
        return false
    }

    /**
     * These four ids also appear in groups B through E; group F contains all of them except 15.
     */
    fun isOutTypeGroupA(outTypeId : Int): Boolean {
        //Timed Out,Other,Mankad,Absent
        if (outTypeId == 12 || outTypeId == 15 || outTypeId == 20 || outTypeId == 21) {
            return true
        }
        return false

    }

    /**
     * Group B is group C minus Stumped (3) and Hit Wicket (8).
     */
    fun isOutTypeGroupB(outTypeId : Int): Boolean {
        // Bowled,Caught,Caught & Bowled,LBW,Hit the Ball Twice,Caught Behind,Timed Out,Other,Mankad,Absent
        if (outTypeId == 1 || outTypeId == 2 || outTypeId == 4 || outTypeId == 5
            || outTypeId == 9 || outTypeId == 10 || outTypeId == 12
            || outTypeId == 15 || outTypeId == 20 || outTypeId == 21) {
            return true
        }
        return false

    }

    /**
     * Group C is the widest list. It is used only for deliveries where runs were scored.
     */
    fun isOutTypeGroupC(outTypeId : Int): Boolean {
        //Bowled,Caught,Stumped,Caught & Bowled,LBW,Timed Out,Other,Mankad,Absent,Hit Wicket,Hit the Ball Twice,Caught Behind
        if (outTypeId == 1 || outTypeId == 2 || outTypeId == 3 || outTypeId == 4 || outTypeId == 5 || outTypeId == 12 || outTypeId == 15 || outTypeId == 20 || outTypeId == 21
            || outTypeId == 8 || outTypeId == 9 || outTypeId == 10) {
            return true
        }
        return false

    }

    /**
     * Group D is group C minus Hit the Ball Twice (9).
     */
    fun isOutTypeGroupD(outTypeId : Int): Boolean {
        //Bowled,Caught,Stumped,Caught & Bowled,LBW,Hit Wicket,Caught Behind,Timed Out,Other,Mankad,Absent
        if (outTypeId == 1 || outTypeId == 2 || outTypeId == 3 || outTypeId == 4 || outTypeId == 5 || outTypeId == 8 || outTypeId == 10 || outTypeId == 12 ||
            outTypeId == 15 || outTypeId == 20 || outTypeId == 21) {
            return true
        }
        return false

    }

    /**
     * Group E is group C minus Stumped (3).
     */
    fun isOutTypeGroupE(outTypeId : Int): Boolean {
        //Bowled,Caught,Caught & Bowled,LBW,Timed Out,Other,Mankad,Absent,Hit Wicket,Hit the Ball Twice,Caught Behind
        if (outTypeId == 1 || outTypeId == 2 || outTypeId == 4
            || outTypeId == 5 || outTypeId == 12 || outTypeId == 15
            || outTypeId == 20 || outTypeId == 21 || outTypeId == 8
            || outTypeId == 9 || outTypeId == 10) {
            return true
        }
        return false

    }
    /**
     * Group F is group D with Other (15) removed and Obstructing the Field (11) added. It is used
     * only when ballType is "dot_ball".
     */
    fun isOutTypeGroupF(outTypeId : Int): Boolean {
        //Bowled,Caught,Stumped,Caught & Bowled,LBW,Hit Wicket,Mankad,Absent,Caught Behind,Obstructing the field,Timed Out
        if (outTypeId == 1 || outTypeId == 2 || outTypeId == 3 || outTypeId == 4
            || outTypeId == 5 || outTypeId == 8 || outTypeId == 20
            || outTypeId == 21 || outTypeId == 10 || outTypeId == 11
            || outTypeId == 12
        ) {
            return true
        }
        return false

    }
}
