/*
 * Loads one tournament's scoring settings from the server, shows them as switches, checkboxes and
 * plus/minus counters, and posts the edited values back. onCreate inflates the layout and calls
 * initControl, which reads the intent extras, shows or hides sections by match type, wires the
 * listeners and then starts the fetch. The fetch callback fills the views and may flash one
 * section named by an extra. The Done and Reset buttons each confirm with a dialog before
 * submitMatchSettings rebuilds the request from the views and finishes the activity on success.
 * Each counter keeps its value in a field and mirrors it into a TextView, and the submit reads
 * most of them back from those TextViews.
 */
package com.norvirex.norvirex.scorecard

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.MultiLingualBaseActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityTournamentSettingsBinding
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import org.json.JSONException

class TournamentSettingsActivityKt : MultiLingualBaseActivity() {
    lateinit var binding: ActivityTournamentSettingsBinding
    /**
     * Zero here means no per-player limit and is shown as "All", both by the minus button and by
     * resetToDefault.
     */
    var penalisedPerWicket = 0
    var runGainPerWicket = 0
    /**
     * The -1 start value never survives onCreate, because initControl replaces it with the extra
     * or with 0.
     */
    internal var tournamentId: Int = -1
        private set
    private var matchOver: Int=-1
    var wideRuns: Int = 1
    var noBallRuns: Int = 1
    /**
     * These start values (1, 1, 5, and 0 for the two other counters) match what resetToDefault
     * restores.
     */
    var runLoosPerWicket: Int = 5
    private var matchType:String=""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomTheme()
        binding = ActivityTournamentSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initControl()
    }

    fun initControl() {
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // Bundle.getInt gives 0 for a missing key, and the elvis gives 0 when there are no extras
        // at all, so an absent id is sent to the server as 0.
        tournamentId = intent.extras?.getInt("tournament_id") ?: 0
        matchOver = intent.extras?.getInt("match_overs") ?: 0
        title = getString(R.string.menu_setting)
        // The ignore-overs section is shown only for a positive over count; otherwise it keeps its
        // layout visibility.
        if (matchOver>0){
            binding.layIgnoreOvers.visibility=View.VISIBLE
        }
        if (intent.hasExtra("match_type")){
            matchType=intent.extras?.getString("match_type","") ?: ""
        }

        Logger.d("matchType $matchType")
        // The match-type checks run in order and later ones can undo earlier ones, so a 100-ball
        // or test match hides the ignore-overs section even after the positive over count showed
        // it.
        if (!Utils.isEmptyString(matchType) && (Utils.is100BallsMatch(matchType) || Utils.isTestMatch(matchType))){
            binding.layIgnoreOvers.visibility=View.GONE
            binding.layImpactPlayer.visibility=View.GONE
        }
        if (!Utils.isEmptyString(matchType) && (Utils.isBoxCricket(matchType) || Utils.isPairCricket(matchType))){
            binding.layWagonWheel.visibility=View.GONE
        }
        // Pair cricket gets its own counters section and loses the impact player option, so the
        // pair-only values are shown only where submitMatchSettings will send them.
        if (!Utils.isEmptyString(matchType) && Utils.isPairCricket(matchType)){
            binding.layPairCricket.visibility=View.VISIBLE
            binding.layImpactPlayer.visibility=View.GONE

        }
        // The last-batter rule is set explicitly in both branches, so it is visible only for box
        // cricket whatever the layout default.
        if (!Utils.isEmptyString(matchType) && Utils.isBoxCricket(matchType)
        ){
            binding.layLastBatterRule.visibility=View.VISIBLE

        }else{
            binding.layLastBatterRule.visibility=View.GONE
        }
        // Saving happens only when the dialog's positive button, identified by the btnAction id,
        // is tapped; any other button just closes the dialog.
        binding.btnDone.setOnClickListener {
            val clickListener = View.OnClickListener {
                if (it.id == R.id.btnAction) {
                    submitMatchSettings()
                }
            }

            if (binding.btnReset.visibility==View.GONE){
                Utils.showAlertNew(
                    this,
                    getString(R.string.title_save_changes),
                    getString(R.string.msg_save_changesp_tournament),
                    "",
                    java.lang.Boolean.TRUE,
                    3,
                    getString(R.string.btn_yes),
                    getString(R.string.btn_no),
                    clickListener,
                    false
                )
            }else {
                Utils.showAlertNew(
                    this,
                    getString(R.string.title_save_changes),
                    getString(R.string.msg_save_changesp_tournament),
                    "",
                    java.lang.Boolean.TRUE,
                    3,
                    getString(R.string.btn_yes),
                    getString(R.string.btn_no),
                    clickListener,
                    false
                )
            }
        }

        // Reset also asks for confirmation first, because resetToDefault saves to the server at
        // once.
        binding.btnReset.setOnClickListener {
            val clickListener = View.OnClickListener {
                if (it.id == R.id.btnAction) {
                    resetToDefault()
                }
            }
            Utils.showAlertNew(
                this,
                getString(R.string.title_reset_settings),
                getString(R.string.msg_reset_setting),
                "",
                java.lang.Boolean.TRUE,
                3,
                getString(R.string.btn_yes),
                getString(R.string.btn_no),
                clickListener,
                false
            )
        }

        // Each minus button stops at 0 and each plus button has no upper limit; the value is
        // written to its TextView straight away because the submit reads the text, not the field.
        binding.ivWideBallMinus.setOnClickListener {
            if (wideRuns>0) wideRuns--
            binding.tvWideBallRuns.text = wideRuns.toString()
        }
        binding.ivWideBallPlus.setOnClickListener {
            wideRuns++
            binding.tvWideBallRuns.text = wideRuns.toString()
        }
        binding.ivNoBallMinus.setOnClickListener {
            if (noBallRuns>0) noBallRuns--
            binding.tvNoBallRuns.text = noBallRuns.toString()
        }
        binding.ivNoBallPlus.setOnClickListener {
            noBallRuns++
            binding.tvNoBallRuns.text = noBallRuns.toString()
        }

        binding.ivRunGainMinus.setOnClickListener {
            if (runGainPerWicket>0) runGainPerWicket--
            binding.tvRunGain.text = runGainPerWicket.toString()
        }
        binding.ivRunGainPlus.setOnClickListener {
            runGainPerWicket++
            binding.tvRunGain.text = runGainPerWicket.toString()
        }
        binding.ivRunLoosMinus.setOnClickListener {
            if (runLoosPerWicket>0) runLoosPerWicket--
            binding.tvRunLoos.text = runLoosPerWicket.toString()
        }
        binding.ivRunLoosPlus.setOnClickListener {
            runLoosPerWicket++
                binding.tvRunLoos.text = runLoosPerWicket.toString()
        }
        // Going down from 1 to 0 changes the display to "All"; going up from 0 shows "1", so the
        // label matches the zero meaning.
        binding.ivPenalisedWicketMinus.setOnClickListener {
            if (penalisedPerWicket>0) penalisedPerWicket--
            binding.tvPenalisedWicket.text = if (penalisedPerWicket==0) "All" else penalisedPerWicket.toString()
        }
        binding.ivPenalisedWicketPlus.setOnClickListener {
            penalisedPerWicket++
            binding.tvPenalisedWicket.text = penalisedPerWicket.toString()
        }

        // The bottom sheet receives the overs already selected plus the tournament's stored over
        // count, which is kept in preferences under the key TOUR_PREF_OVERS + "_" + tournamentId.
        binding.tvSelectedOvers.setOnClickListener {
            val bottomSheet= OversSelectionBottomSheetFragmentKt.newInstance()
            val bundle= Bundle()
            val pref = PreferenceUtil.getInstance(this, AppConstants.APP_PREF)
            val overs = pref.getString(AppConstants.TOUR_PREF_OVERS+"_"+tournamentId, "50")
            bundle.putString("overs",binding.tvSelectedOvers.text.toString())

            // A stored empty string falls back to 50, the same value used when the key is missing.
            val intoverses = if (overs.isEmpty()) 50 else Integer.parseInt(overs)


            bundle.putInt("match_overs",intoverses)
            bottomSheet.arguments =bundle
            bottomSheet.show(supportFragmentManager, bottomSheet.tag)
        }

        // The fetch starts only after every listener is wired, so the views it fills are already
        // interactive.
        getTournamentScoringSettings()
    }

    /**
     * Fades the view's background from orange_dark to white over 5 seconds, using ArgbEvaluator to
     * blend the two colours; the view is left with a plain white background afterwards.
     */
    fun highliteView(view: View) {
        val colorFrom = ContextCompat.getColor(this, R.color.orange_dark)
        val colorTo = ContextCompat.getColor(this, R.color.white)
        val colorAnimation = ValueAnimator.ofObject(ArgbEvaluator(), colorFrom, colorTo)
        colorAnimation.duration = 5000 // milliseconds
        colorAnimation.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animator: ValueAnimator) {
                view.setBackgroundColor(animator.animatedValue as Int)
            }
        })
        colorAnimation.start()
    }

    /**
     * Reset the scoring settings to their defaults
     */
    fun resetToDefault() {
        // Every switch and rule checkbox goes back to unchecked, and the counters go back to their
        // field start values, so the next submit sends the same payload as a new, untouched
        // tournament.
        binding.switchWagonDotBall.isChecked = false
        binding.switchWagon123.isChecked = false
        binding.switchWideBall.isChecked = false
        binding.switchNoBall.isChecked = false
        binding.cbRuleA.isChecked = false
        binding.cbRuleB.isChecked = false
        binding.cbRuleC.isChecked = false
        binding.cbRuleD.isChecked = false
        binding.switchShotSelection.isChecked = false
        binding.switchBonusRunsEnable.isChecked = false
        binding.switchImpactPlayer.isChecked = false
        binding.switchLastBatterRule.isChecked = false
        binding.switchSamePairAllowInSameInning.isChecked = false
        penalisedPerWicket = 0
        runGainPerWicket = 0
        runLoosPerWicket = 5
        binding.tvPenalisedWicket.text = "All"
        binding.tvRunGain.text = runGainPerWicket.toString()
        binding.tvRunLoos.text = runLoosPerWicket.toString()
        wideRuns = 1
        noBallRuns = 1
        binding.tvNoBallRuns.text = noBallRuns.toString()
        binding.tvWideBallRuns.text = wideRuns.toString()
        binding.tvSelectedOvers.text = ""

        //Save on server if reset button clicked
        submitMatchSettings()
    }

    /**
     * Home finishes the activity with the slide transition, and the item is still passed to super
     * so the default handling also runs.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        when (id) {
            android.R.id.home -> {
                Utils.finishActivitySlide(this)
            }

        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Applies the app font span to the title and also passes the plain text to
     * Utils.findTextViewTitle; without an action bar it falls back to the default title handling.
     */
    override fun setTitle(title: CharSequence?) {
        if (supportActionBar != null) {
            val spannedTitle = SpannableString(title)
            spannedTitle.setSpan(
                ResourcesCompat.getFont(applicationContext, R.font.roboto_slab_regular),
                0,
                spannedTitle.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            supportActionBar!!.title = spannedTitle
            Utils.findTextViewTitle(spannedTitle.toString(), supportActionBar, this)
        } else {
            super.setTitle(title)
        }
    }

    /**
     * Shows a progress dialog and fetches the settings; on error it shows the message, hides the
     * progress and leaves the views at their layout and field defaults.
     */
    fun getTournamentScoringSettings() {
        val getTournamentScoringSettings = NorviRex.apiClient.getTournamentScoringSettings(
            Utils.udid(this),
            NorviRex.getApp().accessToken,
            tournamentId

        )
        val dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue("get-tournament-scoring-settings", getTournamentScoringSettings, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                if (err != null) {

                    showBottomErrorBar(err.message)
                    Logger.d("err $err")
                    Utils.hideProgress(dialog)
                    return
                }

                // The response is non-null whenever err is null here; optInt and optString return
                // 0 or an empty string for missing keys, so any missing key sets its switch to
                // off.
                val jsonObject = response!!.jsonObject
                Logger.d("get tournament settings $jsonObject")


                try {

                    binding.switchWagonDotBall.isChecked = jsonObject.optInt("wagon_wheel_disable_dot_ball") == 1
                    binding.switchWagon123.isChecked = jsonObject.optInt("wagon_wheel_disable_small_runs") == 1
                    binding.switchWideBall.isChecked = jsonObject.optInt("wides_legal_delivery") == 1
                    binding.switchNoBall.isChecked = jsonObject.optInt("no_balls_legal_delivery") == 1
                    binding.switchShotSelection.isChecked = jsonObject.optInt("disable_shot_selection") == 1

                    // A missing runs key sets the counter to 0, not the field default of 1.
                    noBallRuns = jsonObject.optInt("no_balls_runs")
                    binding.tvNoBallRuns.text = noBallRuns.toString()

                    wideRuns = jsonObject.optInt("wides_runs")
                    binding.tvWideBallRuns.text = wideRuns.toString()

                    val strWIOverses = jsonObject.optString("wide_no_balls_ignore_for_these_overs")
                    // "-" is the server's marker for no value, the same marker getSelectedRules
                    // sends, so both it and an empty string leave the current text untouched.
                    if (!Utils.isEmptyString(strWIOverses) && !strWIOverses.equals("-")) {
                        binding.tvSelectedOvers.text = strWIOverses
                    }

                    val strIgnoreRules = jsonObject.optString("wide_no_balls_ignore_rules")
                    if (!Utils.isEmptyString(strIgnoreRules) && !strIgnoreRules.equals("-")) {
                        // The rules come back as a comma-separated list, so for example
                        // "wides_runs,no_balls_runs" checks B and D and clears A and C.
                        val arryIgnore = strIgnoreRules.split(",")
                        binding.cbRuleA.isChecked = arryIgnore.contains("wides_legal_delivery")
                        binding.cbRuleB.isChecked = arryIgnore.contains("wides_runs")
                        binding.cbRuleC.isChecked =
                            arryIgnore.contains("no_balls_legal_delivery")
                        binding.cbRuleD.isChecked = arryIgnore.contains("no_balls_runs")
                    }

                    penalisedPerWicket = jsonObject.optInt("penalised_wickets_per_player_pair")
                    runLoosPerWicket = jsonObject.optInt("runs_loos_per_wicket_pair")
                    runGainPerWicket = jsonObject.optInt("runs_gained_per_wicket_pair")
                    // A zero limit leaves the label as the layout provides it rather than writing
                    // "0".
                    if (penalisedPerWicket>0) {
                        binding.tvPenalisedWicket.text = penalisedPerWicket.toString()
                    }
                    binding.tvRunGain.text = runGainPerWicket.toString()
                    binding.tvRunLoos.text = runLoosPerWicket.toString()
                    binding.edtStartInningRun.setText(jsonObject.optString("innings_score_start_from_pair"))
                    binding.switchSamePairAllowInSameInning.isChecked = jsonObject.optInt("same_pair_allow_in_same_innings_pair")==1

                    binding.switchBonusRunsEnable.isChecked = jsonObject.optInt("enable_bonus_runs") == 1
                    binding.switchImpactPlayer.isChecked = jsonObject.optInt("enable_impact_player_rule") == 1
                    binding.switchLastBatterRule.isChecked = jsonObject.optInt("enable_last_batter_batting_rule") == 1
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

                // Progress is hidden only after the views are filled, so the user cannot edit
                // values that are about to be overwritten.
                Utils.hideProgress(dialog)

                // An optional extra points to one section, which is flashed so the user sees the
                // setting they came to change; "SETTING_WD", "SETTING_NB" and "SETTING_WW" map to
                // the wide runs, no-ball runs and wagon-wheel dot-ball rows.
                if (intent.hasExtra("extra_setting_type")) {
                    val settingType = intent.extras?.getString("extra_setting_type")
                    Logger.d("settingType $settingType")

                    if (settingType?.equals("SETTING_WD")!!) {
                        highliteView(binding.layWDruns)
                    } else if (settingType?.equals("SETTING_NB")!!) {
                        highliteView(binding.layNBruns)
                    } else if (settingType?.equals("SETTING_WW")!!) {
                        highliteView(binding.switchWagonDotBall)
                    }
                }
            }
        })
    }

    /**
     * Switches are sent as 1 or 0, while the counter values are sent as the strings shown in their
     * TextViews, so whatever the display shows is what gets stored.
     */
    fun submitMatchSettings() {
        val jsonObject = JsonObject()

        jsonObject.addProperty("wagon_wheel_disable_dot_ball", if (binding.switchWagonDotBall.isChecked) 1 else 0)
        jsonObject.addProperty("wagon_wheel_disable_small_runs", if (binding.switchWagon123.isChecked) 1 else 0)

        jsonObject.addProperty("wides_legal_delivery", if (binding.switchWideBall.isChecked) 1 else 0)
        jsonObject.addProperty("wides_runs", binding.tvWideBallRuns.text.toString())
        jsonObject.addProperty("wide_no_balls_ignore_for_these_overs", binding.tvSelectedOvers.text.toString())
        jsonObject.addProperty("no_balls_legal_delivery", if (binding.switchNoBall.isChecked) 1 else 0)
        jsonObject.addProperty("no_balls_runs", binding.tvNoBallRuns.text.toString())
        jsonObject.addProperty("wide_no_balls_ignore_rules", getSelectedRules())
        jsonObject.addProperty("disable_shot_selection", if (binding.switchShotSelection.isChecked) 1 else 0)
        jsonObject.addProperty("enable_bonus_runs", if (binding.switchBonusRunsEnable.isChecked) 1 else 0)

        jsonObject.addProperty("enable_impact_player_rule", if (binding.switchImpactPlayer.isChecked) 1 else 0)
        jsonObject.addProperty("enable_last_batter_batting_rule", if (binding.switchLastBatterRule.isChecked) 1 else 0)
        // pair cricket
        if (!Utils.isEmptyString(matchType)&& Utils.isPairCricket(matchType)){
            jsonObject.addProperty("runs_gained_per_wicket_pair", binding.tvRunGain.text.toString())
            jsonObject.addProperty("runs_loos_per_wicket_pair", binding.tvRunLoos.text.toString())
            jsonObject.addProperty("penalised_wickets_per_player_pair", penalisedPerWicket)

            jsonObject.addProperty("innings_score_start_from_pair", binding.edtStartInningRun.text.toString())
            jsonObject.addProperty("same_pair_allow_in_same_innings_pair", if (binding.switchSamePairAllowInSameInning.isChecked) 1 else 0)
        }
        Logger.d("match settings request $jsonObject")

        // The reset path and the Done path both go through here, so a reset is saved and closes
        // the screen the same way as an edit.
        val submitMatchSettings = NorviRex.apiClient.setTournamentScoringSettings(
            Utils.udid(this),
            NorviRex.getApp().accessToken,
            tournamentId,
            jsonObject

        )
        val dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue("set-match-scoring-settings", submitMatchSettings, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                // Progress is hidden before the error check so it closes on both outcomes; on
                // error the activity stays open for another try, and on success it finishes.
                Utils.hideProgress(dialog)
                if (err != null) {
                    Logger.d("err $err")
                    showBottomErrorBar(err.message)
                    return
                }
                Logger.d("set tournament settings ${response?.jsonObject} request $jsonObject")
                Utils.finishActivitySlide(this@TournamentSettingsActivityKt)
            }
        })
    }

    /**
     * Builds a comma-separated list in the fixed order A, B, C, D, using the same keys the fetch
     * parses, so the values round-trip.
     */
    fun getSelectedRules(): String {
        var strRules = if (binding.cbRuleA.isChecked) "wides_legal_delivery" else ""
        // The leading comma is added only when something came before, so A and C checked gives
        // "wides_legal_delivery,no_balls_legal_delivery".
        strRules += if (binding.cbRuleB.isChecked) {
            if (strRules.isEmpty()) "wides_runs" else ",wides_runs"
        } else ""

        strRules += if (binding.cbRuleC.isChecked) {
            if (strRules.isEmpty()) "no_balls_legal_delivery" else ",no_balls_legal_delivery"
        } else ""

        strRules += if (binding.cbRuleD.isChecked) {
            if (strRules.isEmpty()) "no_balls_runs" else ",no_balls_runs"
        } else ""
        // With nothing checked it returns "-", the no-value marker that the fetch also skips.
        return if (strRules.isEmpty()) "-" else strRules
    }

    /**
     * Other classes can call this to set the selected overs text, which is sent as
     * wide_no_balls_ignore_for_these_overs on the next submit.
     */
    fun setSelectedOvers(selectedOvers: String) {
        binding.tvSelectedOvers.text = selectedOvers
    }
}
