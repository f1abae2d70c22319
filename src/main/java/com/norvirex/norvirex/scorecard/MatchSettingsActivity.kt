/*
 * Lets the user view and edit a match's scoring rules and optionally connect a Bluetooth
 * scoreboard device. The rules cover wide and no-ball runs and legality, the wagon-wheel and
 * shot-selection switches, the overs in which wide and no-ball rules are ignored, and pair-cricket
 * penalties. Settings are loaded either from a JSON string passed in the launching intent or, when
 * a positive match id is given, from the server; edits are held partly in view widgets and partly
 * in counter fields. On confirmation the widgets are serialized into a JsonObject, which is either
 * returned to the caller in the result intent (no match id yet) or posted to the server before the
 * activity finishes. Bluetooth work is delegated to BluetoothService, which this activity binds to
 * and receives status callbacks from.
 */
package com.norvirex.norvirex.scorecard

import android.Manifest
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.text.Spannable
import android.text.SpannableString
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.aminography.primedatepicker.utils.visible
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.MultiLingualBaseActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityMatchSettingsBinding
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import org.json.JSONException
import org.json.JSONObject

/**
 * Implements BluetoothStatusCallback so that BluetoothService, once bound, can push connection
 * changes into the device-name label.
 */
class MatchSettingsActivityKt : MultiLingualBaseActivity(), BluetoothStatusCallback {
    lateinit var binding : ActivityMatchSettingsBinding
    /**
     * Starts at -1, but initControl always overwrites it with the "match_id" extra or 0. Any value
     * of 0 or less means there is no server-side match, so loading skips the API and both submit
     * paths return JSON to the caller instead.
     */
    internal var matchId = -1
    /**
     * Overs of the match, read from "match_overs"; when it is 0 or less the overs picker is told
     * 50 instead.
     */
    private var matchOver = -1

    /**
     * Set only in onServiceConnected, so it stays null until BluetoothService actually binds.
     */
    private var bluetoothService: BluetoothService? = null
    /**
     * True from onServiceConnected until disconnect or unbind; unbindBluetoothService checks it so
     * that unbindService is called only after a connection arrived.
     */
    private var bound = false
    private var bluetoothConnectPermissionGranted = false
    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult.
     */
    private val REQUEST_BLUE_TOOTH_CONNECT_PERMISSION = 1
    /**
     * Mirror of the last status pushed by BluetoothService; it is only logged.
     */
    private var isBluetoothConnected = false

    /**
     * Returns true when the device picker can open right away. On Android 12 (API 31, S) and later
     * it collects whichever of BLUETOOTH_CONNECT and BLUETOOTH_SCAN are not granted, requests them
     * in one prompt and returns false, so the picker is launched later from
     * onRequestPermissionsResult. Below API 31 it returns true without checking. Example: CONNECT
     * granted and SCAN denied means only SCAN is requested and the result is false.
     */
    private fun checkAndRequestPermissions(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val connectPermission = ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.BLUETOOTH_CONNECT
            )
            val scanPermission =
                ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_SCAN)
            val listPermissionsNeeded: MutableList<String> = ArrayList()

            if (connectPermission != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(Manifest.permission.BLUETOOTH_CONNECT)
            }
            if (scanPermission != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(Manifest.permission.BLUETOOTH_SCAN)
            }

            if (listPermissionsNeeded.isNotEmpty()) {
                requestPermissions(
                    listPermissionsNeeded.toTypedArray(),
                    REQUEST_BLUE_TOOTH_CONNECT_PERMISSION
                )
                return false
            }
        }
        return true
    }


    /**
     * Counter defaults: a wide and a no-ball each add 1 run, pair cricket loses 5 runs per wicket
     * and gains none, and a penalised-wicket count of 0 is shown as "All". The plus and minus
     * handlers echo each counter into its TextView.
     */
    private var wideRuns = 1
    private var runGainPerWicket = 0
    private var runLoosPerWicket = 5
    private var penalisedPerWicket = 0
    private var noBallRuns = 1
    /**
     * Empty means the type is unknown. Every type check in initControl is guarded by an empty
     * test, so an empty type hides no section and keeps the last-batter rule hidden.
     */
    private var matchType = ""
    /**
     * The binding must be inflated and set as content before initControl wires listeners on it.
     * The service is bound last, after the views it updates exist.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomTheme()

        binding = ActivityMatchSettingsBinding.inflate(layoutInflater)

        setContentView(binding.root)
        initControl()
        bindBluetoothService()
    }

    /**
     * Reads the launch extras, adapts section visibility to the match type and wires every button.
     * It then fills the controls, either from the JSON passed in the intent or from the server.
     */
    private fun initControl() {
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        //get match details from bundle
        matchId = intent.extras?.getInt("match_id") ?: 0
        // getInt returns 0 when the key is missing, and the elvis covers absent extras, so neither
        // matchId nor matchOver is left at -1.
        matchOver = intent.extras?.getInt("match_overs") ?: 0
        title = getString(R.string.title_match_settings)
        // The "match" extra switches the screen into the pre-toss flow: reset is hidden, the
        // pair-cricket section is shown and Done reads "next toss". From then on the hidden reset
        // button serves as the flag for this flow, both in the Done handler and in
        // getMatchScoringSettings.
        if (intent.hasExtra("match")){
            binding.btnReset.visibility = View.GONE
            binding.layPairCricket.visibility = View.VISIBLE
            binding.btnDone.setText(R.string.btn_next_toss)

            if (intent.hasExtra("match_type")){
                matchType = intent.extras?.getString("match_type", "")?:""
            }
        }else if (intent.hasExtra("match_type")){
            matchType = intent.extras?.getString("match_type", "")?:""
        }
        // 100-ball and Test matches hide the ignore-overs and impact-player sections. Box and pair
        // cricket hide the wagon-wheel section, and pair cricket also hides impact player. For
        // example, a box-cricket type hides the wagon-wheel section and shows the last-batter
        // rule.
        if (!Utils.isEmptyString(matchType) && (Utils.is100BallsMatch(matchType) || Utils.isTestMatch(matchType))){
            binding.layIgnoreOvers.visibility = View.GONE
            binding.layImpactPlayer.visibility = View.GONE
        }
        if (!Utils.isEmptyString(matchType) && (Utils.isBoxCricket(matchType) || Utils.isPairCricket(matchType))){
            binding.layWWSettings.visibility = View.GONE
        }
        if (!Utils.isEmptyString(matchType) && Utils.isPairCricket(matchType)){
            binding.layWWSettings.visibility = View.GONE
            binding.layImpactPlayer.visibility = View.GONE
        }

        if (!Utils.isEmptyString(matchType) && Utils.isBoxCricket(matchType)){
            binding.layLastBatterRule.visibility = View.VISIBLE
        }else{
            binding.layLastBatterRule.visibility = View.GONE
        }
        //impact player switch stays disabled
        binding.switchImpactPlayer.isEnabled = false
        // Done always asks for confirmation first, and only the dialog's btnAction button submits.
        // The pair-cricket submit is used in the pre-toss flow or for pair matches, so a pair
        // match opened from elsewhere still sends the pair fields.
        binding.btnDone.setOnClickListener {
            //show dialog
            val listener: View.OnClickListener = View.OnClickListener { view ->
                when (view.id) {
                    R.id.btnAction -> {
                        if (binding.btnReset.visibility == View.GONE || Utils.isPairCricket(matchType)) {
                            submitMatchSettingsPairCricket()
                        }else{
                            submitMatchSettings()
                        }
                    }
                }
            }
            // Only the confirmation message changes between the pre-toss flow and the normal flow.
            if (binding.btnReset.visibility == View.GONE) {
                Utils.showAlertNew(
                    this, getString(R.string.title_save_changes),
                    getString(R.string.msg_save_changes_pair_cricket), "", true, 3,
                    getString(R.string.btn_yes),
                    getString(R.string.btn_no), listener, false
                )
            } else {
                Utils.showAlertNew(
                    this, getString(R.string.title_save_changes),
                    getString(R.string.msg_save_changes), "", true, 3,
                    getString(R.string.btn_yes),
                    getString(R.string.btn_no), listener, false
                )
            }
        }
        // Reset asks for confirmation; resetToDefault then both clears the controls and saves
        // them.
        binding.btnReset.setOnClickListener {

            //show dialog
            val listener: View.OnClickListener = View.OnClickListener { view ->
                when (view.id) {
                    R.id.btnAction -> {
                        resetToDefault()
                    }
                }
            }

            Utils.showAlertNew(
                this, getString(R.string.title_reset_settings),
                getString(R.string.msg_reset_setting), "", true, 3, getString(R.string.btn_yes),
                getString(R.string.btn_no), listener, false
            )
        }

        // Minus buttons stop at 0 and plus buttons have no upper limit. Example: with wideRuns at
        // 1, two minus taps give 0 and then 0 again.
        binding.ivWideBallMinus.setOnClickListener {
            if (wideRuns > 0)
                wideRuns--

            binding.tvWideBallRuns.text = wideRuns.toString()
        }

        binding.ivWideBallPlus.setOnClickListener {
            wideRuns++

            binding.tvWideBallRuns.text = wideRuns.toString()
        }

        binding.ivNoBallMinus.setOnClickListener {
            if (noBallRuns > 0)
                noBallRuns--

            binding.tvNoBallRuns.text = noBallRuns.toString()
        }

        binding.ivNoBallPlus.setOnClickListener {
            noBallRuns++

            binding.tvNoBallRuns.text = noBallRuns.toString()
        }

        binding.ivRunGainMinus.setOnClickListener {
            if (runGainPerWicket > 0) {
                runGainPerWicket--
            }
            binding.tvRunGain.text = runGainPerWicket.toString()
        }

        binding.ivRunGainPlus.setOnClickListener {
            runGainPerWicket++
            binding.tvRunGain.text = runGainPerWicket.toString()
        }

        binding.ivRunLoosMinus.setOnClickListener {
            if (runLoosPerWicket > 0) {
                runLoosPerWicket--
            }
            binding.tvRunLoos.text = runLoosPerWicket.toString()
        }

        binding.ivRunLoosPlus.setOnClickListener {
            runLoosPerWicket++
            binding.tvRunLoos.text = runLoosPerWicket.toString()
        }

        binding.ivPenalisedWicketMinus.setOnClickListener {
            if (penalisedPerWicket > 0) {
                penalisedPerWicket--
            }

            // Zero is displayed as "All", while the plus handler always shows the number.
            // Submission sends the field, so 0 is sent rather than the label text.
            binding.tvPenalisedWicket.text = if (penalisedPerWicket == 0) "All" else penalisedPerWicket.toString()
        }

        binding.ivPenalisedWicketPlus.setOnClickListener {
            penalisedPerWicket++
            binding.tvPenalisedWicket.text = penalisedPerWicket.toString()
        }

        // The bottom sheet receives the current overs text and the match length, using 50 when
        // matchOver is 0 or less.
        binding.tvSelectedOvers.setOnClickListener {
            val bottomSheetFragment = OversSelectionBottomSheetFragmentKt.newInstance()
            val bundle = Bundle()
            bundle.putString("overs", binding.tvSelectedOvers.text.toString())
            bundle.putInt("match_overs", if (matchOver <= 0) 50 else matchOver)
            bottomSheetFragment.arguments = bundle
            bottomSheetFragment.show(supportFragmentManager, bottomSheetFragment.tag)
        }

        // When permissions are missing the picker is not opened here; it opens from
        // onRequestPermissionsResult once both permissions are held.
        binding.tvConnectToBluetoothBoard.setOnClickListener {
            if (checkAndRequestPermissions()) {
                val intent = Intent(this@MatchSettingsActivityKt, BluetoothDeviceSelectActivity::class.java)
                bluetoothDeviceResult.launch(intent)
            }
        }

        //set old values
        if (intent.hasExtra("extra_match_settings_data")) {
            // Intent JSON takes priority over the server: when it is present and non-empty it
            // fills the controls, and getMatchScoringSettings is not called. Only the general
            // fields are restored, not impact player, last batter or the pair-cricket values.
            // org.json optInt yields 0 for a missing key, so absent flags read as off and missing
            // run counts become 0.
            val json = intent.extras?.getString("extra_match_settings_data")

            if (!json.isNullOrEmpty()) {
                val jsonObj = JSONObject(json)

                binding.switchWagonDotBall.isChecked = jsonObj.optInt("wagon_wheel_disable_dot_ball") == 1
                binding.switchWagon123.isChecked =
                    jsonObj.optInt("wagon_wheel_disable_small_runs") == 1
                binding.switchWideBall.isChecked = jsonObj.optInt("wides_legal_delivery") == 1

                binding.switchNoBall.isChecked = jsonObj.optInt("no_balls_legal_delivery") == 1

                noBallRuns = jsonObj.optInt("no_balls_runs")
                binding.tvNoBallRuns.text = noBallRuns.toString()

                wideRuns = jsonObj.optInt("wides_runs")
                binding.tvWideBallRuns.text = wideRuns.toString()

                val selectedOvers = jsonObj.optString("wide_no_balls_ignore_for_these_overs")
                binding.switchShotSelection.isChecked = jsonObj.optInt("disable_shot_selection") == 1
                binding.tvSelectedOvers.text = selectedOvers

                val rules = jsonObj.optString("wide_no_balls_ignore_rules")
                // "-" is the marker getSelectedRules writes when no rule is ticked; for it, and
                // for empty input, the checkboxes keep their layout state. Example:
                // "wides_runs,no_balls_runs" ticks B and D and clears A and C.
                if (!Utils.isEmptyString(rules) && rules != "-") {
                    val ruleList = rules.split(",")
                    binding.cbRuleA.isChecked = ruleList.contains("wides_legal_delivery")
                    binding.cbRuleB.isChecked = ruleList.contains("wides_runs")
                    binding.cbRuleC.isChecked = ruleList.contains("no_balls_legal_delivery")
                    binding.cbRuleD.isChecked = ruleList.contains("no_balls_runs")
                }

            } else {
                getMatchScoringSettings()
            }

        } else {
            getMatchScoringSettings()
        }
        // Covers a device that a running BluetoothService had already connected before this screen
        // opened. The static flag and name are read without waiting for binding.
        if (BluetoothService.isConnected) {
            binding.tvDeviceName.setText(getString(R.string.connected_to, BluetoothService.deviceName))
            binding.tvDeviceName.visibility = View.VISIBLE
        }
    }

    /**
     * Fades the view's background from orange_dark to white over 5000 ms, with ArgbEvaluator
     * blending each colour channel. The setting the caller asked about flashes and then settles on
     * a white background. Each call starts its own animator.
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
     * Clears the five switches, sets wide and no-ball runs back to 1 and empties the ignored
     * overs, then saves at once through submitMatchSettings. The rule checkboxes, the all-runs
     * switch, impact player, last batter and the pair-cricket counters keep their current values.
     */
    private fun resetToDefault() {
        binding.switchWagonDotBall.isChecked = false
        binding.switchWagon123.isChecked = false
        binding.switchWideBall.isChecked = false
        binding.switchNoBall.isChecked = false
        binding.switchShotSelection.isChecked = false

        wideRuns = 1
        noBallRuns = 1

        binding.tvNoBallRuns.text = noBallRuns.toString()
        binding.tvWideBallRuns.text = wideRuns.toString()

        binding.tvSelectedOvers.text = ""
        submitMatchSettings()
    }

    /**
     * The up arrow goes through onBackPressed, so it too opens the save dialog.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Back never finishes the activity directly. It triggers the Done handler, so leaving goes
     * through the save dialog and a successful submit.
     */
    override fun onBackPressed() {
        binding.btnDone.callOnClick()
    }

    /**
     * Wraps the whole title in a SpannableString with the Roboto Slab font object as its span,
     * sets it on the action bar and passes the text to Utils.findTextViewTitle. Without an action
     * bar the default title handling is used.
     */
    override fun setTitle(title: CharSequence?) {
        if (supportActionBar != null) {
            val s = SpannableString(title)
            val typeface = ResourcesCompat.getFont(applicationContext, R.font.roboto_slab_regular)
            s.setSpan(typeface, 0, s.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            supportActionBar!!.title = s
            Utils.findTextViewTitle(s.toString(), supportActionBar, this)
        } else
            super.setTitle(title)

    }

    /**
     * Fetches the stored settings for matchId and copies them into the controls, showing a
     * progress dialog until the reply arrives. It does nothing when matchId is 0 or less, leaving
     * the layout and field defaults. After filling the controls it highlights the setting named by
     * the "extra_setting_type" extra.
     */
    private fun getMatchScoringSettings() {
        if (matchId <= 0) {
            return
        }
        val apiCall = NorviRex.apiClient.getMatchScoringSettings(
            Utils.udid(this),
            NorviRex.getApp().accessToken,
            matchId
        )

        val dialog = Utils.showProgress(this, true)

        ApiCallManager.enqueue("get-match-scoring-settings", apiCall, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {

                // On failure it shows the server message, dismisses the progress dialog and leaves
                // the defaults in place.
                if (err != null) {
                    val errorMessage = err.message
                    showBottomErrorBar(this@MatchSettingsActivityKt, errorMessage)
                    Logger.d("err $err")
                    Utils.hideProgress(dialog)
                    return
                }

                // Flags use 1 for on; any other value leaves the switch off.
                val jsonObj = response!!.jsonObject
                Logger.d("get match settings $jsonObj")
                try {

                    binding.switchWagonDotBall.isChecked = jsonObj.optInt("wagon_wheel_disable_dot_ball") == 1
                    binding.switchWagon123.isChecked = jsonObj.optInt("wagon_wheel_disable_small_runs") == 1
                    binding.switchWagonForAll.isChecked = jsonObj.optInt("wagon_wheel_disable_all_runs") == 1
                    // The all-runs switch is made visible only when it is stored as on; otherwise
                    // its layout visibility is unchanged.
                    if (binding.switchWagonForAll.isChecked){
                        binding.switchWagonForAll.visible()
                    }
                    binding.switchWideBall.isChecked = jsonObj.optInt("wides_legal_delivery") == 1
                    binding.switchNoBall.isChecked = jsonObj.optInt("no_balls_legal_delivery") == 1

                    // Each field and its label are updated together, so later plus and minus taps
                    // start from the loaded value.
                    setNoBallRuns(jsonObj.optInt("no_balls_runs"))
                    binding.tvNoBallRuns.text = noBallRuns.toString()

                    setWideRuns(jsonObj.optInt("wides_runs"))
                    binding.tvWideBallRuns.text = wideRuns.toString()

                    val overs = jsonObj.optString("wide_no_balls_ignore_for_these_overs")
                    binding.tvSelectedOvers.text = overs

                    binding.switchShotSelection.isChecked = jsonObj.optInt("disable_shot_selection") == 1

                    // Impact player is shown only when it is stored as on and the type is known
                    // and is not pair, 100-ball or Test. Example: a flag of 1 with an empty
                    // matchType hides the section and clears the switch. The switch itself stays
                    // disabled, so it only reflects the stored rule.
                    if (jsonObj.optInt("enable_impact_player_rule") == 1 && !Utils.isEmptyString(matchType) && !Utils.isPairCricket(matchType) && !Utils.is100BallsMatch(matchType) && !Utils.isTestMatch(matchType)) {
                        binding.switchImpactPlayer.isChecked = jsonObj.optInt("enable_impact_player_rule") == 1
                        binding.layImpactPlayer.visibility = View.VISIBLE
                    }else{
                        binding.switchImpactPlayer.isChecked = false
                        binding.layImpactPlayer.visibility = View.GONE
                    }

                    // The last-batter rule is kept only for box cricket. For any other type the
                    // switch is cleared, and submitMatchSettings then sends it as 0.
                    if (jsonObj.optInt("enable_last_batter_batting_rule") == 1 && !Utils.isEmptyString(matchType) && Utils.isBoxCricket(matchType)) {
                        binding.switchLastBatterRule.isChecked = jsonObj.optInt("enable_last_batter_batting_rule") == 1
                    }else{
                        binding.switchLastBatterRule.isChecked = false
                    }

                    val rules = jsonObj.optString("wide_no_balls_ignore_rules")
                    if (!Utils.isEmptyString(rules) && rules != "-") {
                        val ruleList = rules.split(",")
                        binding.cbRuleA.isChecked = ruleList.contains("wides_legal_delivery")
                        binding.cbRuleB.isChecked = ruleList.contains("wides_runs")
                        binding.cbRuleC.isChecked = ruleList.contains("no_balls_legal_delivery")
                        binding.cbRuleD.isChecked = ruleList.contains("no_balls_runs")
                    }

                    // Pair fields are loaded for pair matches or in the pre-toss flow. A penalised
                    // count of 0 does not touch the label, which keeps its existing text.
                    if (Utils.isPairCricket(matchType) || binding.btnReset.visibility == View.GONE) {
                        setPenalisedPerWicket(jsonObj.optInt("penalised_wickets_per_player_pair"))
                        setRunLoosPerWicket(jsonObj.optInt("runs_loos_per_wicket_pair"))
                        setRunGainPerWicket(jsonObj.optInt("runs_gained_per_wicket_pair"))

                        if (getPenalisedPerWicket() > 0) {
                            binding.tvPenalisedWicket.text = getPenalisedPerWicket().toString()
                        }
                        binding.tvRunGain.text = getRunGainPerWicket().toString()
                        binding.tvRunLoos.text = getRunLoosPerWicket().toString()
                        binding.edtStartInningRun.setText(jsonObj.optString("innings_score_start_from_pair"))
                        binding.switchSamePairAllowInSameInning.isChecked = jsonObj.optInt("same_pair_allow_in_same_innings_pair") == 1
                        binding.switchBonusRunsEnable.isChecked = jsonObj.optInt("enable_bonus_runs") == 1

                        // Outside the pre-toss flow the pair section starts hidden, so a pair
                        // match opened from elsewhere reveals it here.
                        if (binding.btnReset.visibility == View.VISIBLE) {
                            binding.layPairCricket.visibility = View.VISIBLE
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

                // Placed after the try block so the dialog closes even when parsing throws.
                Utils.hideProgress(dialog)

                // "SETTING_WD" highlights the wide row, "SETTING_NB" the no-ball row, and
                // "SETTING_WW" the three wagon and shot switches. Any other value highlights
                // nothing.
                if (intent.hasExtra("extra_setting_type")) {
                    val settingType = intent.extras?.getString("extra_setting_type")

                    Logger.d("settingType $settingType")
                    if (settingType?.equals("SETTING_WD")!!) {
                        highliteView(binding.layWDruns)
                    } else if (settingType?.equals("SETTING_NB")!!) {
                        highliteView(binding.layNBruns)
                    } else if (settingType?.equals("SETTING_WW")!!) {
                        highliteView(binding.switchWagonDotBall)
                        highliteView(binding.switchWagon123)
                        highliteView(binding.switchShotSelection)
                    }
                }
            }
        })
    }

    /**
     * Collects the general and pair-cricket controls into one request body. Run values are read
     * from the labels as strings, while the penalised count is sent from the field as a number.
     * Without a match id the body goes back to the caller; otherwise it is posted, and the
     * activity closes only on success.
     */
    private fun submitMatchSettingsPairCricket() {
        val hmMatchSettings = JsonObject()

        hmMatchSettings.addProperty("wagon_wheel_disable_dot_ball", if (binding.switchWagonDotBall.isChecked) 1 else 0)
        hmMatchSettings.addProperty("wagon_wheel_disable_small_runs", if (binding.switchWagon123.isChecked) 1 else 0)
        // The all-runs flag is added only for an existing match, so the JSON returned to a caller
        // never contains it.
        if (matchId > 0){
            hmMatchSettings.addProperty("wagon_wheel_disable_all_runs", if (binding.switchWagonForAll.isChecked) 1 else 0)
        }
        hmMatchSettings.addProperty("wides_legal_delivery", if (binding.switchWideBall.isChecked) 1 else 0)
        hmMatchSettings.addProperty("wides_runs", binding.tvWideBallRuns.text.toString())
        hmMatchSettings.addProperty(
            "no_balls_legal_delivery",
            if (binding.switchNoBall.isChecked) 1 else 0
        )
        hmMatchSettings.addProperty("no_balls_runs", binding.tvNoBallRuns.text.toString())
        hmMatchSettings.addProperty(
            "runs_gained_per_wicket_pair",
            binding.tvRunGain.text.toString()
        )
        hmMatchSettings.addProperty(
            "runs_loos_per_wicket_pair",
            binding.tvRunLoos.text.toString()
        )
        hmMatchSettings.addProperty(
            "penalised_wickets_per_player_pair",
            penalisedPerWicket
        )
        hmMatchSettings.addProperty(
            "innings_score_start_from_pair",
            binding.edtStartInningRun.text.toString()
        )
        hmMatchSettings.addProperty(
            "same_pair_allow_in_same_innings_pair",
            if (binding.switchSamePairAllowInSameInning.isChecked) 1 else 0
        )
        hmMatchSettings.addProperty(
            "enable_bonus_runs",
            if (binding.switchBonusRunsEnable.isChecked) 1 else 0
        )
        hmMatchSettings.addProperty(
            "wide_no_balls_ignore_for_these_overs",
            binding.tvSelectedOvers.text.toString()
        )
        hmMatchSettings.addProperty(
            "wide_no_balls_ignore_rules",
            getSelectedRules()
        )
        hmMatchSettings.addProperty(
            "disable_shot_selection",
            if (binding.switchShotSelection.isChecked) 1 else 0
        )
        Logger.d("match settings $hmMatchSettings")

        // Uses the same key that initControl reads, so passing this string back in restores the
        // general fields.
        if (matchId <= 0) {
            val intent = Intent()
            intent.putExtra("extra_match_settings_data", hmMatchSettings.toString())
            setResult(RESULT_OK, intent)
            finish()
            return
        }

        val apiCall = NorviRex.apiClient.setMatchScoringSettings(
            Utils.udid(this),
            NorviRex.getApp().accessToken,
            matchId,
            hmMatchSettings
        )

        val dialog = Utils.showProgress(this, true)

        ApiCallManager.enqueue(
            "set-match-scoring-settings",
            apiCall,
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    // The progress dialog is dismissed before the error check. On failure the
                    // screen stays open so the user can try again; on success it sets RESULT_OK
                    // without data and finishes.
                    Utils.hideProgress(dialog)
                    if (err != null) {
                        showBottomErrorBar(this@MatchSettingsActivityKt, err.message)
                        return
                    }
                    setResult(RESULT_OK)
                    finish()
                }
            }
        )
    }

    /**
     * Follows the same flow as the pair-cricket variant, but sends the impact-player and
     * last-batter flags instead of the pair-cricket fields.
     */
    private fun submitMatchSettings() {
        val hmMatchSettings = JsonObject()

        hmMatchSettings.addProperty("wagon_wheel_disable_dot_ball", if (binding.switchWagonDotBall.isChecked) 1 else 0)
        hmMatchSettings.addProperty("wagon_wheel_disable_small_runs", if (binding.switchWagon123.isChecked) 1 else 0)
        if (matchId > 0){
            hmMatchSettings.addProperty("wagon_wheel_disable_all_runs", if (binding.switchWagonForAll.isChecked) 1 else 0)
        }
        hmMatchSettings.addProperty("wides_legal_delivery", if (binding.switchWideBall.isChecked) 1 else 0)
        hmMatchSettings.addProperty("wides_runs", binding.tvWideBallRuns.text.toString())
        hmMatchSettings.addProperty("no_balls_legal_delivery", if (binding.switchNoBall.isChecked) 1 else 0)
        hmMatchSettings.addProperty("no_balls_runs", binding.tvNoBallRuns.text.toString())
        hmMatchSettings.addProperty("wide_no_balls_ignore_for_these_overs", binding.tvSelectedOvers.text.toString())
        hmMatchSettings.addProperty("wide_no_balls_ignore_rules", getSelectedRules())
        hmMatchSettings.addProperty("disable_shot_selection", if (binding.switchShotSelection.isChecked) 1 else 0)
        hmMatchSettings.addProperty("enable_impact_player_rule", if (binding.switchImpactPlayer.isChecked) 1 else 0)
        hmMatchSettings.addProperty("enable_last_batter_batting_rule", if (binding.switchLastBatterRule.isChecked) 1 else 0)
        if (matchId <= 0) {
            val intent = Intent()
            intent.putExtra("extra_match_settings_data", hmMatchSettings.toString())
            setResult(RESULT_OK, intent)
            finish()
            return
        }

        // Logged only on the server path, after the early return for a new match.
        Logger.d("match settings request $hmMatchSettings")

        val apiCall = NorviRex.apiClient.setMatchScoringSettings(
            Utils.udid(this),
            NorviRex.getApp().accessToken,
            matchId,
            hmMatchSettings
        )

        val dialog = Utils.showProgress(this, true)

        ApiCallManager.enqueue(
            "set-match-scoring-settings",
            apiCall,
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    Utils.hideProgress(dialog)
                    if (err != null) {
                        showBottomErrorBar(this@MatchSettingsActivityKt, err.message)
                        return
                    }
                    setResult(RESULT_OK)
                    finish()
                }
            }
        )
    }

    /**
     * Joins the ticked rule checkboxes with commas in fixed A, B, C, D order, and uses "-" when
     * none is ticked so the field is never empty. Example: A and C ticked gives
     * "wides_legal_delivery,no_balls_legal_delivery"; the loaders split on commas to tick the
     * boxes again.
     */
    private fun getSelectedRules(): String {
        var rules = ""
        if (binding.cbRuleA.isChecked) {
            rules = "wides_legal_delivery"
        }
        if (binding.cbRuleB.isChecked) {
            rules = if (rules.isEmpty()) "wides_runs" else "$rules,wides_runs"
        }
        if (binding.cbRuleC.isChecked) {
            rules = if (rules.isEmpty()) "no_balls_legal_delivery" else "$rules,no_balls_legal_delivery"
        }
        if (binding.cbRuleD.isChecked) {
            rules = if (rules.isEmpty()) "no_balls_runs" else "$rules,no_balls_runs"
        }

        return if (rules.isEmpty()) "-" else rules
    }

    /**
     * Accessors for the counter fields; getMatchScoringSettings writes loaded values through the
     * setters. The setters do not update the labels, so callers must do that themselves.
     */
    fun getNoBallRuns(): Int {
        return noBallRuns
    }

    fun setNoBallRuns(noBallRuns: Int) {
        this.noBallRuns = noBallRuns
    }

    fun getWideRuns(): Int {
        return wideRuns
    }

    fun setWideRuns(wideRuns: Int) {
        this.wideRuns = wideRuns
    }

    fun getPenalisedPerWicket(): Int {
        return penalisedPerWicket
    }

    fun setPenalisedPerWicket(penalisedPerWicket: Int) {
        this.penalisedPerWicket = penalisedPerWicket
    }

    fun getRunGainPerWicket(): Int {
        return runGainPerWicket
    }

    fun setRunGainPerWicket(runGainPerWicket: Int) {
        this.runGainPerWicket = runGainPerWicket
    }

    fun getRunLoosPerWicket(): Int {
        return runLoosPerWicket
    }

    fun setRunLoosPerWicket(runLoosPerWicket: Int) {
        this.runLoosPerWicket = runLoosPerWicket
    }

    /**
     * Only the label changes; both submit paths read the overs back from it.
     */
    fun setSelectedOvers(selectedOvers: String) {
        binding.tvSelectedOvers.text = selectedOvers
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Registered as a property initializer so the launcher exists before the activity starts, as
     * registerForActivityResult requires. On RESULT_OK with data it shows "connecting to" with the
     * chosen name and starts BluetoothService with the name and address. The confirmed state
     * arrives later through onBluetoothStatusChanged.
     */
    val bluetoothDeviceResult: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                if (result.data != null) {
                    Logger.d("Bluetooth result success")
                    val name = result.data?.extras?.getString("extra_device_name")
                    val address = result.data?.extras?.getString("extra_device_Address")
                    binding.tvDeviceName.setText(getString(R.string.connecting_to, name))
                    binding.tvDeviceName.visibility = View.VISIBLE
                    val intent = Intent(this@MatchSettingsActivityKt, BluetoothService::class.java)
                    intent.putExtra("extra_device_name", name)
                    intent.putExtra("extra_device_Address", address)
                    startService(intent)
                }
            }
        }

    /**
     * Casts the binder to BluetoothService.LocalBinder, keeps the service and registers this
     * activity for status callbacks. It also sets bound so that onDestroy knows to unbind.
     */
    private val serviceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            val binder: BluetoothService.LocalBinder = service as BluetoothService.LocalBinder
            bluetoothService = binder.getService()
            bluetoothService?.registerCallback(this@MatchSettingsActivityKt)
            bound = true
        }

        override fun onServiceDisconnected(name: ComponentName) {
            bound = false
        }
    }

    /**
     * Unbinding happens only if a connection ever arrived, because unbindBluetoothService checks
     * bound.
     */
    override fun onDestroy() {
        super.onDestroy()
        unbindBluetoothService()
    }

    /**
     * Walks permissions and grantResults together by index and logs the grants. The final decision
     * uses a fresh check of both permissions, so a partial grant does not open the picker.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            REQUEST_BLUE_TOOTH_CONNECT_PERMISSION -> {
                // If request is cancelled, the result arrays are empty
                if (grantResults.isNotEmpty()) {
                    // Index i addresses both arrays, because grantResults[i] is the outcome for
                    // permissions[i].
                    var i = 0
                    val len = permissions.size
                    while (i < len) {
                        val permission = permissions[i]
                        if (permission == Manifest.permission.BLUETOOTH_CONNECT) {
                            // Check for granted
                            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                                Logger.e("bluetoothConnectPermissionGranted")
                            }
                        } else if (permission == Manifest.permission.BLUETOOTH_SCAN) {
                            // Check for granted
                            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                                Logger.e("msg", "READ granted")
                                bluetoothConnectPermissionGranted = true
                            }
                        }
                        i++
                    }
                }

                // The picker opens only when both BLUETOOTH_CONNECT and BLUETOOTH_SCAN are held
                // after this result.
                bluetoothConnectPermissionGranted =
                    ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED
                if (bluetoothConnectPermissionGranted) {
                    val intent = Intent(this, BluetoothDeviceSelectActivity::class.java)
                    bluetoothDeviceResult.launch(intent)
                }
                return
            }
        }
    }

    /**
     * Records the pushed status and shows the static BluetoothService.deviceName in the label; the
     * status itself is only logged.
     */
    override fun onBluetoothStatusChanged(isConnected: Boolean, deviceName: String) {
        isBluetoothConnected = isConnected
        Logger.d("isBluetoothConnected $isBluetoothConnected")
        binding.tvDeviceName.setText(getString(R.string.connected_to, BluetoothService.deviceName))
        binding.tvDeviceName.visibility = View.VISIBLE
    }
    /**
     * Flags of 0 omit BIND_AUTO_CREATE, so this bind does not create BluetoothService.
     * onServiceConnected fires only once the service is running, for example after startService
     * from the device picker result.
     */
    fun bindBluetoothService() {
        val intent = Intent(this, BluetoothService::class.java)
        bindService(intent, serviceConnection, 0)
    }

    /**
     * Guarded by bound so that unbindService runs only after a connection was made, and at most
     * once.
     */
    fun unbindBluetoothService() {
        if (bound) {
            unbindService(serviceConnection)
            bound = false
        }
    }

    /**
     * Returns the type read from the intent, or "" when none was given.
     */
    fun getMatchType(): String {
        return matchType
    }
}
