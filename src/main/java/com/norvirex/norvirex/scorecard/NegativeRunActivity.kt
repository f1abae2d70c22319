/*
 * Collects a number of negative runs and an optional reason for one of two teams, shows what the
 * new total would be, and returns the choice to the caller as an activity result. onCreate reads
 * the batting score, bowling score and match from the intent extras. It then makes the team radio
 * group and the run field call updateScoreInfo, which rebuilds the preview. OK with a non-empty
 * run field opens a confirmation alert through showUpdateScoreAlert, and confirming it sets
 * RESULT_OK with the run count, team id and reason, then finishes. Cancel and the home button
 * finish without setting a result here.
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
import com.aminography.primedatepicker.utils.gone
import com.aminography.primedatepicker.utils.visible
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.MultiLingualBaseActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.ActivityPaneltyRunBinding
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.Match
import com.norvirex.norvirex.model.MatchScore
import com.orhanobut.logger.Logger

class NegativeRunActivityKt : MultiLingualBaseActivity() {

    lateinit var battinTeamDetail: MatchScore
    lateinit var bowlingTeamDetail: MatchScore
    var filters = arrayListOf<FilterModel>()
    lateinit var match: Match
    lateinit var binding: ActivityPaneltyRunBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomTheme()
        binding = ActivityPaneltyRunBinding.inflate(layoutInflater)
        setContentView(binding.root)

        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.elevation = 0F
        // All three extras are required: if any is missing, the !! throws in onCreate before any
        // listener is attached.
        battinTeamDetail = intent?.extras?.getParcelable<MatchScore>("bat_match_detail")!!
        bowlingTeamDetail = intent?.extras?.getParcelable<MatchScore>("bowl_match_detail")!!
        match = intent?.extras?.getParcelable<Match>("match")!!

        title = getString(R.string.title_negative_runs)
        binding.tvTitle.text = getString(R.string.title_negative_run_team)
        binding.tvTitleRuns.text = getString(R.string.how_many_negative_run)
        binding.tvTitleReason.text = getString(R.string.reason_negative_run)
        binding.etOther.hint = ""

        binding.recyclerViewReasons.layoutManager = LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false)
        binding.recyclerViewReasons.isNestedScrollingEnabled = false
        // The shared layout is switched to free run entry by hiding the run list and showing the
        // penalty run section.
        binding.recyclerRuns.gone()
        binding.layoutPenaltyRun.visible()

        // Both buttons lead to the same refresh, because updateScoreInfo reads which radio button
        // is checked on its own.
        binding.rgTeams.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rbTeamA -> {
                    updateScoreInfo()
                }
                R.id.rbTeamB -> {
                    updateScoreInfo()
                }
            }
        }
        binding.rbTeamA.text = Utils.getTeamName(match,battinTeamDetail)+"(Batting)"
        binding.rbTeamB.text = Utils.getTeamName(match,bowlingTeamDetail)+"(Bowling)"

        // Only afterTextChanged acts, so the preview is rebuilt after every edit of the run field.
        binding.etRuns.addTextChangedListener(object: TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                updateScoreInfo()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        binding.btnCancel.setOnClickListener { finish() }
        binding.btnOk.setOnClickListener {
            // An empty reason field gives an empty reason string. An empty run field only hides
            // the keyboard and shows an error bar, and no alert opens.
            if (!Utils.isEmptyString(binding.etRuns.text.toString())) {
                val reason = if (Utils.isEmptyString(binding.etOther.text.toString()))
                    ""
                else
                    binding.etOther.text.toString()
                showUpdateScoreAlert(reason)
            } else {
                Utils.hideKeyboard(this, binding.etRuns)
                showBottomErrorBar(this,getString(R.string.error_enter_negative_run))
            }

        }
      
    }

    /**
     * Shows the detail area and, when a run count is entered, builds the checked team's name and a
     * score string such as "115 (120-5)" for totalRun 120 and an entry of 5. Both strings are
     * passed to getSpanText as the parts to highlight. If neither button is checked, the else
     * branch uses the bowling team. With an empty run field the preview line is hidden.
     */
    fun updateScoreInfo(){
        binding.layDetail.visibility = View.VISIBLE
        if (!Utils.isEmptyString(binding.etRuns.text.toString())) {
            val teamName: String
            // Format: "<new total> (<old total>-<negative runs>)"
            val score =
            if (binding.rbTeamA.isChecked) {
                teamName = Utils.getTeamName(match, battinTeamDetail)
                "${battinTeamDetail.totalRun - binding.etRuns.text.toString().toInt()} (${battinTeamDetail.totalRun}-${binding.etRuns.text.toString()})"
            } else {
                teamName = Utils.getTeamName(match, bowlingTeamDetail)
                "${bowlingTeamDetail.totalRun - binding.etRuns.text.toString().toInt()} (${bowlingTeamDetail.totalRun}-${binding.etRuns.text.toString()})"
            }

            val highlightTextList = ArrayList<String>()
            highlightTextList.add(teamName)
            highlightTextList.add(score)
            binding.etOther.visibility = View.VISIBLE
            binding.tvRunChanges.visibility = View.VISIBLE

            binding.tvRunChanges.text = Utils.getSpanText(this,getString(R.string.update_penalty_run_msg_info,teamName,score),highlightTextList)
        } else {
            binding.tvRunChanges.visibility = View.GONE
        }
    }

    /**
     * Builds the same team name and score string as updateScoreInfo. It also captures the team id,
     * which the confirm listener then sends back.
     */
    fun showUpdateScoreAlert(reason:String) {
        var teamId = 0
        var teamName = ""
        val score =
        if (binding.rbTeamA.isChecked) {
            teamId = battinTeamDetail.fkTeamId
            teamName = Utils.getTeamName(match, battinTeamDetail)
            "${battinTeamDetail.totalRun - binding.etRuns.text.toString().toInt()} (${battinTeamDetail.totalRun}-${binding.etRuns.text.toString()})"
        } else {
            teamId = bowlingTeamDetail.fkTeamId
            teamName = Utils.getTeamName(match, bowlingTeamDetail)
            "${bowlingTeamDetail.totalRun - binding.etRuns.text.toString().toInt()} (${bowlingTeamDetail.totalRun}-${binding.etRuns.text.toString()})"
        }
        val alertListener = View.OnClickListener {
            // This listener acts only on clicks from btnAction; other clicks passed to it do
            // nothing here.
            if (it.id == R.id.btnAction) {
                Utils.hideSoftKeyboard(this@NegativeRunActivityKt)
                val intent = Intent()
                // The result carries the entered positive count, not the reduced total; the
                // subtraction appears only in the preview text.
                intent.putExtra("run", binding.etRuns.text.toString().toInt())
                intent.putExtra("teamId", teamId)
                intent.putExtra("extra_end_reason", reason)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }

        
        val highlightTextList = ArrayList<String>()
        highlightTextList.add(teamName)
        highlightTextList.add(score)
        Utils.showAlertNew(this, getString(R.string.update_score), getString(R.string.update_penalty_run_msg,teamName,score), "", false, 3,getString(R.string.yes_i_am_sure),getString(R.string.btn_cancel), alertListener, false)

        // The preview is refreshed here as well, so it matches the team and score the alert shows.
        binding.tvRunChanges.visibility = View.VISIBLE

        binding.tvRunChanges.text = Utils.getSpanText(this,getString(R.string.update_penalty_run_msg_info,teamName,score),highlightTextList)

    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The home button hides the keyboard and finishes, and the call still falls through to
            // super.
            android.R.id.home -> {
                Utils.hideSoftKeyboard(this@NegativeRunActivityKt)
                finish()
            }
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * These lifecycle overrides only add debug logging.
     */
    override fun onResume() {
        super.onResume()
        Logger.d("onResume")

    }

    override fun onPause() {
        super.onPause()
        Logger.d("onPause")
    }
}
