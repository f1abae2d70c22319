/*
 * Collects penalty or bonus runs for one team of a match and hands them back to the calling screen
 * as an activity result. onCreate reads the two team scores, the match and a bonus flag from the
 * launching intent. It then wires a team radio group, a quick-pick run list and, in penalty mode,
 * a reason list that is rebuilt for each team. Every team change or edit of the run text calls
 * updateScoreInfo to preview the new total. OK validates the input and calls showUpdateScoreAlert,
 * whose confirm button puts run, teamId and reason into the result and finishes.
 */
package com.norvirex.norvirex.scorecard

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.aminography.primedatepicker.utils.gone
import com.aminography.primedatepicker.utils.visible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.android.util.resolveColorAttr
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.MultiLingualBaseActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.ActivityPaneltyRunBinding
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.Match
import com.norvirex.norvirex.model.MatchScore
import com.norvirex.norvirex.search.RunSelectionAdapter
import com.orhanobut.logger.Logger

class PenaltyRunActivityKt : MultiLingualBaseActivity() {
    private lateinit var binding: ActivityPaneltyRunBinding
    lateinit var match: Match
    lateinit var battinTeamDetail: MatchScore
    lateinit var bowlingTeamDetail: MatchScore
    /**
     * Fixed for the activity's life by the extra_is_bonus extra. It decides which team is credited
     * and whether a preset reason list or free text is used.
     */
    private var isBonus: Boolean = false
    /**
     * Backing list for the reason adapter. It is cleared and refilled each time a team is picked
     * in penalty mode, so the adapter shows only the current team's reasons.
     */
    private var filters = ArrayList<FilterModel>()
    /**
     * Stays null until a team is checked in penalty mode, and the OK handler reads null as "no
     * team chosen". In bonus mode it is never assigned.
     */
    var adapter: TextWithTickSelectionAdapter?=null
        private set
    var runSelectionAdapter: RunSelectionAdapter? = null
        private set
    /**
     * Filled by generateRunData with "1" to "5" followed by "+". The click handler relies on "+"
     * sitting at position 5.
     */
    val runsDataSet = ArrayList<String>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setCustomTheme()
        binding = ActivityPaneltyRunBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)

        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.elevation = 0f

        // The two scores and the match must be in the extras, and the !! throws at start if any is
        // absent. getBoolean gives false for a missing key, so that line fails only when the
        // extras bundle itself is missing.
        battinTeamDetail = intent.extras?.getParcelable("bat_match_detail")!!
        bowlingTeamDetail = intent.extras?.getParcelable("bowl_match_detail")!!

        match = intent.extras?.getParcelable("match")!!
        isBonus = intent.extras?.getBoolean("extra_is_bonus")!!

        title = getString(if (isBonus) R.string.title_bonus_runs else R.string.penalty_runs)

        binding.recyclerViewReasons.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.recyclerViewReasons.isNestedScrollingEnabled = false

        // The credited team depends on the selection, so each switch rebuilds that team's reasons
        // and refreshes the preview.
        binding.rgTeams.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.rbTeamA -> {
                    setBattingTeamAdapter()
                    updateScoreInfo()
                }
                R.id.rbTeamB -> {
                    setBowlingTeamAdapter()
                    updateScoreInfo()
                }
            }
        }

        binding.rbTeamA.text = "${Utils.getTeamName(match, battinTeamDetail)}(Batting)"
        binding.rbTeamB.text = "${Utils.getTeamName(match, bowlingTeamDetail)}(Bowling)"

        // Bonus mode has no preset reasons, so it relabels the headings and shows the free-text
        // reason field at once.
        if (isBonus) {
            binding.tvTitle.text = getString(R.string.title_team_select_bonus_run)
            binding.tvTitleRuns.text = getString(R.string.bonus_run)
            binding.tvTitleReason.text = getString(R.string.reason_for_bonus)

                    binding.etOther.visibility = View.VISIBLE

        }

        // Fires on every edit, including text set by the run chips, so the preview always follows
        // the field.
        binding.etRuns.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                updateScoreInfo()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })

        binding.btnCancel.setOnClickListener {
            finish()
        }

        // Checks run in this order: runs, then (penalty only) team, then reason. In bonus mode the
        // free text is passed on as it is, even when blank.
        binding.btnOk.setOnClickListener {
            if(Utils.isEmptyString(binding.etRuns.text.toString())){
                Utils.hideKeyboard(this,binding.etRuns)
                showBottomErrorBar(this, getString(R.string.error_enter_penalty_run))
                return@setOnClickListener
            }
            var selectedReason = ""
            if (isBonus){
                selectedReason=binding.etOther.text.toString()
                showUpdateScoreAlert(selectedReason)
            }else {
                if (adapter != null) {
                    // A visible etOther means the last "other" item was picked, so its text is
                    // used, or the other_reason string when it is blank. Otherwise a preset item
                    // must be selected.
                    if (binding.etOther.visibility == View.VISIBLE) {
                        if (Utils.isEmptyString(binding.etOther.text.toString())) {
                            selectedReason = getString(R.string.other_reason)
                        } else {
                            selectedReason = binding.etOther.text.toString()
                        }

                    } else if (adapter!!.selectionIndex == -1) {
                        Utils.hideKeyboard(this, binding.etRuns)
                        showBottomErrorBar(this, getString(R.string.error_select_reason))
                        return@setOnClickListener
                    } else {
                        // A null item gives an empty name, and the check below then shows no
                        // alert.
                        selectedReason =
                            (adapter!!.data.get(adapter!!.selectionIndex) as FilterModel?)?.name ?: ""
                    }

                    if (!Utils.isEmptyString(selectedReason)) {
                        showUpdateScoreAlert(selectedReason)
                    }

                } else {
                    Utils.hideKeyboard(this, binding.etRuns)
                    showBottomErrorBar(this, getString(R.string.error_select_team_for_penalty))
                }
            }
        }

        // Marks the tapped reason as the single checked item. Only the last entry (position 3 of 4
        // items, for example) reveals etOther. INVISIBLE keeps the field's space in the layout.
        binding.recyclerViewReasons.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adptr: BaseQuickAdapter<*, *>, view: View, position: Int) {
                adapter!!.setSingleCheckItem(position)

                if (position == adapter?.data?.size!! - 1)
                    binding.etOther.visibility = View.VISIBLE
                else
                    binding.etOther.visibility = View.INVISIBLE
            }
        })

        generateRunData()
    }


    /**
     * Appends to runsDataSet without clearing it, so it must run only once, from onCreate.
     * Positions 0 to 4 put their number in etRuns and hide manual entry. Position 5 ("+") empties
     * etRuns and shows the manual entry layout.
     */
    fun generateRunData() {

        for (index in 1..5) {
            runsDataSet.add(index.toString())
        }

        runsDataSet.add("+")

        runSelectionAdapter = RunSelectionAdapter(this, R.layout.raw_select_run_scoring, runsDataSet)
        binding.recyclerRuns.adapter = runSelectionAdapter
        binding.recyclerRuns.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                runSelectionAdapter?.setSelection(position)
                // The last item "+" opens manual run entry
                if (position < 5) {
                    binding.etRuns.setText(runsDataSet[position])
                    binding.layoutPenaltyRun.gone()
                    binding.recyclerRuns.visible()
                } else {
                    // Emptying the text also hides the preview through updateScoreInfo until a
                    // number is typed.
                    binding.etRuns.setText("")
                    binding.recyclerRuns.visible()
                    binding.layoutPenaltyRun.visible()
                }
            }
        })


    }

    /**
     * Bonus credits the checked team, and penalty credits the other one. With no radio checked,
     * the else branch treats the choice as team B. For example, in penalty mode with team A
     * checked, a bowling total of 120 and runs of 5 give updatedRun "125" and changedRuns
     * "(120+5)". While the runs field is empty the preview layout is hidden.
     */
    fun updateScoreInfo() {
        if (!Utils.isEmptyString(binding.etRuns.text.toString())) {
            val changes = ArrayList<String>()
            var teamName = ""
            var updatedRun = ""
            var changedRuns=""
            if (binding.rbTeamA.isChecked) {
                if (isBonus) {
                    teamName = Utils.getTeamName(match, battinTeamDetail)
                    updatedRun = (battinTeamDetail.totalRun + binding.etRuns.text.toString().toInt()).toString()
                    changedRuns="(${battinTeamDetail.totalRun}+${binding.etRuns.text})"
                } else{
                    teamName = Utils.getTeamName(match, bowlingTeamDetail)
                    updatedRun = (bowlingTeamDetail.totalRun + binding.etRuns.text.toString().toInt()).toString()
                    changedRuns="(${bowlingTeamDetail.totalRun}+${binding.etRuns.text})"
                }
            } else {
                if(isBonus){
                    teamName = Utils.getTeamName(match, bowlingTeamDetail)
                    updatedRun = (bowlingTeamDetail.totalRun + binding.etRuns.text.toString().toInt()).toString()
                    changedRuns="(${bowlingTeamDetail.totalRun}+${binding.etRuns.text})"
                }else{
                    teamName = Utils.getTeamName(match, battinTeamDetail)
                    updatedRun = (battinTeamDetail.totalRun + binding.etRuns.text.toString().toInt()).toString()
                    changedRuns="(${battinTeamDetail.totalRun}+${binding.etRuns.text})"
                }

            }
            // changes carries the team name and the new total. They are passed with the theme's
            // colorAccent and the message text that contains both.
            changes.add(teamName)
            changes.add(updatedRun)
            binding.layRunChanges.visibility=View.VISIBLE
            binding.tvRunChanges.text = Utils.getSpanTextMultiple(
                this,
                getString(R.string.update_penalty_run_msg_info, teamName, updatedRun),
                changes,
                resolveColorAttr(this, R.attr.colorAccent),
                1f
            )

            binding.tvRunCalculation.text = getString(R.string.calculation,changedRuns)
        }else{
            binding.layRunChanges.visibility=View.GONE
        }
    }

    /**
     * Repeats the team choice of updateScoreInfo and also takes the credited team's fkTeamId, so
     * the returned teamId matches the previewed total. Callers reach it only once etRuns is
     * non-empty. It opens a confirmation dialog and refreshes the preview, and the result is set
     * only when the dialog's btnAction is tapped.
     */
    fun showUpdateScoreAlert(reason: String) {
        var teamId = 0
        var teamName = ""
        var updatedRun = ""
        var changedRuns=""
        if (binding.rbTeamA.isChecked) {
            if(isBonus) {
                teamId = battinTeamDetail.fkTeamId
                teamName = Utils.getTeamName(match, battinTeamDetail)
                updatedRun = (battinTeamDetail.totalRun + binding.etRuns.text.toString().toInt()).toString()
                changedRuns="(${battinTeamDetail.totalRun}+${binding.etRuns.text})"
            }else{
                teamId = bowlingTeamDetail.fkTeamId
                teamName = Utils.getTeamName(match, bowlingTeamDetail)
                updatedRun = (bowlingTeamDetail.totalRun + binding.etRuns.text.toString().toInt()).toString()
                changedRuns="(${bowlingTeamDetail.totalRun}+${binding.etRuns.text})"
            }
        } else {
            if(isBonus){
                teamId = bowlingTeamDetail.fkTeamId
                teamName = Utils.getTeamName(match, bowlingTeamDetail)
                updatedRun = (bowlingTeamDetail.totalRun + binding.etRuns.text.toString().toInt()).toString()
                changedRuns="(${bowlingTeamDetail.totalRun}+${binding.etRuns.text})"
            }else{
                teamId = battinTeamDetail.fkTeamId
                teamName = Utils.getTeamName(match, battinTeamDetail)
                updatedRun = (battinTeamDetail.totalRun + binding.etRuns.text.toString().toInt()).toString()
                changedRuns="(${battinTeamDetail.totalRun}+${binding.etRuns.text})"
            }
        }

        // teamId and reason are fixed now, but etRuns is read again at confirm time. The returned
        // run is therefore whatever the field holds when the user confirms.
        val onClickListener =
            View.OnClickListener { v ->
                if (v.id == R.id.btnAction) {
                    Utils.hideSoftKeyboard(this);
                    val intent = Intent()
                    // The caller receives the result under the keys run, teamId and
                    // extra_end_reason.
                    intent.putExtra("run", binding.etRuns.text.toString().toInt())
                    intent.putExtra("teamId", teamId)
                    intent.putExtra("extra_end_reason", reason)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }

        var changes = ArrayList<String>()
        changes.add(teamName)
        changes.add(updatedRun)
        Utils.showAlertNew(
            this, getString(R.string.update_score),
            getString(R.string.update_penalty_run_msg, teamName, updatedRun),
            "", java.lang.Boolean.FALSE, 3, getString(R.string.yes_i_am_sure), getString(R.string.btn_cancel), onClickListener, false
        )

        binding.layRunChanges.visibility=View.VISIBLE
        binding.tvRunChanges.text = Utils.getSpanTextMultiple(
                this,
                getString(R.string.update_penalty_run_msg_info, teamName, updatedRun),
                changes,
                resolveColorAttr(this, R.attr.colorAccent),
                1f
        )

        binding.tvRunCalculation.text = getString(R.string.calculation,changedRuns)
    }

    /**
     * Bonus mode only reveals the detail area and the free-text field. In penalty mode, reasons
     * come from penalty_reason_batting, and each id is its 1-based position, so the third string
     * gets "3". The new adapter starts at selectionIndex -1, which the OK handler rejects until a
     * reason is picked. etOther starts hidden because no "other" item is selected yet.
     */
    fun setBattingTeamAdapter() {
        if (isBonus) {
            binding.layDetail.visibility = View.VISIBLE
            binding.etOther.visibility=View.VISIBLE
        } else {
            filters.clear()
            val stringOptions = resources.getStringArray(R.array.penalty_reason_batting)
            for ((index, text) in stringOptions.withIndex()) {
                val filterModel = FilterModel()
                filterModel.setId((index + 1).toString())
                filterModel.setName(text.toString())
                filterModel.setCheck(false)
                filters.add(filterModel)
            }

            adapter = TextWithTickSelectionAdapter(R.layout.raw_text_with_tick_selection, filters)
            adapter!!.selectionIndex = -1
            binding.recyclerViewReasons.adapter = adapter
            binding.layDetail.visibility = View.VISIBLE
            binding.etOther.visibility = View.INVISIBLE
        }
    }

    /**
     * Works like setBattingTeamAdapter, but builds the list from penalty_reason_bowling.
     */
    fun setBowlingTeamAdapter() {
        if (isBonus) {
            binding.layDetail.visibility = View.VISIBLE
            binding.etOther.visibility = View.VISIBLE
        } else {
            filters.clear()
            val stringOptions = resources.getStringArray(R.array.penalty_reason_bowling)
            for ((index, text) in stringOptions.withIndex()) {
                val filterModel = FilterModel()
                filterModel.setId((index + 1).toString())
                filterModel.setName(text.toString())
                filterModel.setCheck(false)
                filters.add(filterModel)
            }
            adapter = TextWithTickSelectionAdapter(R.layout.raw_text_with_tick_selection, filters)
            adapter!!.selectionIndex = -1
            binding.recyclerViewReasons.adapter = adapter

            binding.layDetail.visibility = View.VISIBLE
            binding.etOther.visibility = View.INVISIBLE
        }
    }

    /**
     * The Up arrow hides the keyboard and closes without setting a result, just as Cancel does, so
     * the caller gets RESULT_CANCELED.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                Utils.hideSoftKeyboard(this)
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Only logs the lifecycle change.
     */
    override fun onResume() {
        super.onResume()
        Logger.d("onResume")


    }

    /**
     * Only logs the lifecycle change.
     */
    override fun onPause() {
        super.onPause()
        Logger.d("onPause")


    }


}
