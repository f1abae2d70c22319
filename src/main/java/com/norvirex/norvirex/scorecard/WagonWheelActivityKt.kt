/*
 * Lets the scorer mark where a ball went on a wagon wheel ground view, then returns that position
 * to the launching activity along with an optional shot type, fielding events and a
 * brilliant-catch flag. onCreate reads the ball context from intent extras, sets up the ground
 * view and the field labels for the batting hand, and wires the touch and button handlers.
 * Touching the ground updates the stored angle and percentage a moment later and can open a
 * shot-type grid for the touched area. Fielder dialogs report back through onPlayerSelect, which
 * rebuilds the summary line. The activity finishes only in passResult, which is reached from the
 * done, cancel, up and back paths, while three checkboxes send per-match wagon wheel settings to
 * the server and copy them into preferences keyed by match id.
 */
package com.norvirex.norvirex.scorecard

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import com.bartoszlipinski.viewpropertyobjectanimator.ViewPropertyObjectAnimator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.showcase.ShowcaseListener
import com.norvirex.android.showcase.ShowcaseViewBuilder
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.view.CheckBox
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.MultiLingualBaseActivity
import com.norvirex.norvirex.PlayerSelectionListener
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityWagonWheelBinding
import com.norvirex.norvirex.insights.DroppedCatchPlayerSelectionDialogFragmentKt
import com.norvirex.norvirex.model.MatchScore
import com.norvirex.norvirex.model.OverBall
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.model.ShotType
import com.norvirex.norvirex.scorecardedit.ChangesPlayerActivityKt
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import org.json.JSONException
import retrofit2.Call

/**
 * Wagon wheel view activity used to create wagon wheel.
 */
class WagonWheelActivityKt : MultiLingualBaseActivity(), PlayerSelectionListener {

    /**
     * Angle and distance percentage of the marked shot, read from the ground view and returned by
     * passResult; both being 0.0 together means no area was marked, and the done button rejects
     * that.
     */
    var wagonPercentage: Double = 0.0
    var wagonAngle: Double = 0.0
    lateinit var binding: ActivityWagonWheelBinding
    var matchPlayerBat: MatchScore? = null
    var percentage: ArrayList<Double>? = null
    var angle: ArrayList<Double>? = null
    /**
     * Fielder ids and run counts chosen through the player dialogs in this session; 0 means
     * nothing was chosen, so passResult falls back to the edited ball's stored values.
     */
    var fkDCPlayerId: Int = 0
    var fkRMPlayerId: Int = 0
    var runsMissed: Int = 0
    var fkRSPlayerId: Int = 0
    var runsSaved: Int = 0
    var player: Player? = null
    var isBoundary = false
    var run = ""
    var matchId = 0
    var showcaseViewBuilder: ShowcaseViewBuilder? = null
    var ball: OverBall? = null
    /**
     * True only when the per-match disable-shot-selection preference is stored as false; with no
     * stored value the default true leaves shot selection off.
     */
    var isEnableShotSelection = false
    var shots = ArrayList<ShotType>()
    var shotAdapter: ShotTypeSelectionAdapterKt? = null
    /**
     * Null while no shot type is chosen; -1 is set by the none-of-the-above option so that the
     * done check accepts it.
     */
    var selectedShotTypeId: Int?=null
    var outType = ""
    /**
     * Set by setBattingWW; false only when the batting hand matches the LHB string, so a blank
     * hand counts as right-handed.
     */
    var isRHB=true
    /**
     * Area labels from resources, indexed by wagonPart - 1.
     */
    var shotArea= listOf<String>()
    /**
     * Last wagon area, after left-hand mirroring, for which the shot grid was built; -1 forces a
     * rebuild on the next touch.
     */
    var wagonPart=-1
    /**
     * Request code for the fielder-change screen started from the drop catch option and read back
     * in onActivityResult.
     */
    val RQ_DC_SELECT = 1
    /**
     * Replaced in onCreate by the intent extra, or by -1 when that extra is absent.
     */
    var bowlingTypeId=1
    /**
     * Kept so the previous item listener can be removed before a new one is added; without this,
     * each area change would stack another listener on the shot grid.
     */
    private var shotTouchListener: OnItemClickListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomTheme()
        binding = ActivityWagonWheelBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Clears any earlier drawing before this ball's inputs are applied to the ground view.
        binding.ivGround.clearWagonData()
        val actionBar = supportActionBar
        actionBar!!.setDisplayHomeAsUpEnabled(true)

        run=intent.getStringExtra("extra_wagon_run").toString()
        matchId=intent.getIntExtra("match_id",0)
        isBoundary=  intent.getBooleanExtra("wagon_is_boundary", false)
        player=intent.getParcelableExtra("striker")
        matchPlayerBat=intent.getParcelableExtra("bat_match_detail")
        // The presence of extra_ball_statistics means an existing ball is being edited; the
        // delayed block below restores its position, and passResult falls back to its fielding
        // values.
        ball=if(intent.hasExtra("extra_ball_statistics")) intent.getParcelableExtra("extra_ball_statistics") else null
        // -1 when no bowling type is given; setShotSelectionData maps the value through
        // Utils.getShotBowlingTypeId before loading shots.
        bowlingTypeId=if(intent.hasExtra("extra_bowling_type_id")) intent.getIntExtra("extra_bowling_type_id",-1) else -1

        outType=if(intent.hasExtra("out_type")) intent.getStringExtra("out_type").toString() else ""

        // Fielding and position state starts empty for each launch, so only choices made on this
        // screen override the edited ball's values.
        fkDCPlayerId = 0
        wagonAngle = 0.0
        wagonPercentage = 0.0
        fkRMPlayerId = 0
        fkRSPlayerId = 0
        runsMissed = 0
        runsSaved = 0
        // The view draws new input and starts out of edit mode; edit mode is switched on only when
        // an existing ball is restored.
        binding.ivGround.isDraw = true
        binding.ivGround.isEdit = false
        binding.ivGround.isBoundary = isBoundary
        // Inverts the stored disable flag. For example, a stored false enables shot selection,
        // while a stored true or a missing value disables it.
        isEnableShotSelection= !PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getBoolean(
            "pref_key_desable_shot_selection-" + matchId,
            true)

        // The wicketkeeper icon shows only for a dot ball with no dismissal. For example, run "0"
        // with no out type shows it, run "4" hides it, and out type "caught_out" hides it.
        if (Utils.isEmptyString(run) && Utils.isEmptyString(outType)) {
            binding.ivGround.run = 0
            binding.ivWK.visibility = View.VISIBLE
        } else {
            binding.ivGround.run = run.toInt()
            if (binding.ivGround.run == 0 && Utils.isEmptyString(outType)) {
                binding.ivWK.visibility = View.VISIBLE
            } else {
                binding.ivWK.visibility = View.GONE
            }
        }
        shotArea= resources.getStringArray(R.array.array_shot_area).toList()
        // For an edited ball, the saved degrees and percentage (0.0 when null) are turned back
        // into end coordinates after a 500 ms delay, and the view is redrawn in edit mode.
        if (ball != null) {
            Handler().postDelayed({
                Logger.d("edit mode")
                binding.ivGround.isEdit = true
                wagonAngle = ball!!.wagonDegrees?.toDouble() ?: 0.0
                wagonPercentage = ball!!.wagonPercentage?.toDouble() ?: 0.0
                // getEndXY returns the X coordinate when its last argument is true and the Y
                // coordinate when it is false.
                binding.ivGround.endX = binding.ivGround.getEndXY(wagonPercentage.toFloat(),wagonAngle,true)
                binding.ivGround.endY = binding.ivGround.getEndXY(wagonPercentage.toFloat(),wagonAngle,false)
                binding.ivGround.invalidate()
            }, 500)
        }

        // A missing batting hand opens a dialog that cannot be dismissed, so a hand is asked for
        // before field labels depend on it.
        if (Utils.isEmptyString(player!!.battingHand)) {
            val ft =supportFragmentManager.beginTransaction()
            ft.addToBackStack(null)

            val newFragment = BattingStyleFragment.newInstance(player, 0)
            newFragment.isCancelable=false
            newFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
            newFragment.show(supportFragmentManager, getString(R.string.verify))
        }
        setBattingWW()

        // The ground view's angle and percentage are read after a 200 ms delay so that they
        // reflect the view's own touch handling, which runs after this listener.
        binding.ivGround.setOnTouchListener { v, event ->

            val action = event.action
            when (action) {
                MotionEvent.ACTION_MOVE -> {
                    Handler().postDelayed({
                        wagonAngle = binding.ivGround.angle
                        wagonPercentage = binding.ivGround.percentage
                        angle?.add(binding.ivGround.angle)
                        percentage?.add(binding.ivGround.percentage)
                    }, 200)
                }
                MotionEvent.ACTION_UP -> {
                    Handler().postDelayed({
                        wagonAngle = binding.ivGround.angle
                        wagonPercentage = binding.ivGround.percentage
                        angle?.add(binding.ivGround.angle)
                        percentage?.add(binding.ivGround.percentage)
                        Logger.d(" ACTION_UP OUT SIDE")
                    }, 200)
                }
            }
            // After any touch, the brilliant-catch box appears for caught dismissals, and the
            // wicketkeeper border is cleared so that the wicketkeeper no longer counts as
            // selected. The shot grid is rebuilt when shot selection is enabled.
            Handler().postDelayed({
                if ((outType == "caught_out") or (outType == "caught_behind") or
                    (outType == "caught_and_bowled") or (outType == "caught_out_by_sub") or
                    (outType == "caught_behind_by_sub")) {
                    binding.cbBrilliantCatch.visibility = View.VISIBLE
                }
                binding.ivWK.borderWidth = 0
                if(isEnableShotSelection)
                setShotSelectionData()
            }, 200)
            // Returning false leaves the event unconsumed so the ground view still handles it and
            // draws the line.
            false
        }


        binding.btnDone.setOnClickListener {
            // An angle and percentage of 0.0 together mean nothing was marked, so an error bar is
            // shown and the screen stays open.
            if (wagonAngle == 0.0 && wagonPercentage == 0.0) {
                val error = getString(R.string.error_wagon_area_select)
                showBottomErrorBar(this, error)
            }
            else if(isEnableShotSelection && selectedShotTypeId==null) {
                // With shot selection on and no shot chosen, finishing is still allowed when the
                // visible wicketkeeper icon has its selection border, because that icon sets the
                // border.
                if(binding.ivWK.visibility==View.VISIBLE && binding.ivWK.borderWidth>0){
                    passResult()
                }else {
                    val error = getString(R.string.error_shot_area_select)
                    showBottomErrorBar(this, error)
                }
            }else {
                passResult()
            }
        }

        // If an area was marked, cancel acts as none-of-the-above, so the position is kept with
        // shot type -1. Otherwise it returns a zero position.
        binding.btnCancel.setOnClickListener {

            Logger.d("Over played " + matchPlayerBat?.oversPlayed)
            if(wagonPercentage>0.0){
                binding.tvNonOfTheAbove.callOnClick()
            }else {
                wagonAngle = 0.0
                wagonPercentage = 0.0
                passResult()
            }
        }

        // Choosing the wicketkeeper hides the shot grid, clears the drawn endpoint, and stores
        // angle 1.0 and percentage 18.0. These non-zero values let the done check pass, and the
        // border marks the selection.
        binding.ivWK.setOnClickListener {
            binding.layShotTypeSelection.visibility=View.GONE
            selectedShotTypeId=null
            wagonPart=-1
            binding.ivWK.borderWidth = Utils.dp2px(resources, 1.5f).toInt()
            binding.ivGround.endX = 0.0f
            binding.ivGround.endY = 0.0f
            binding.ivGround.isWK = true
            binding.ivGround.invalidate()
            wagonAngle = 1.0
            wagonPercentage = 18.0
            angle?.add(0.0)
            percentage?.add(0.0)
            if ((outType == "caught_out") or (outType == "caught_behind") or
                (outType == "caught_and_bowled") or (outType == "caught_out_by_sub") or
                (outType == "caught_behind_by_sub")) {
                binding.cbBrilliantCatch.visibility = View.VISIBLE
            }
        }


        // When the intent carries extra_fielder_change, the fielder is picked on a separate screen
        // that receives all of this activity's extras. Otherwise the in-screen player dialog is
        // used.
        binding.tvDropCatch.setOnClickListener {
            if(intent.hasExtra("extra_fielder_change")) {
                val intent = Intent(this, ChangesPlayerActivityKt::class.java)
                val extras = getIntent().extras
                if (extras != null) {
                    intent.putExtras(extras)
                }
                startActivityForResult(intent, RQ_DC_SELECT)
            }else {
                val title = getString(R.string.select_feieder_for_drop_catch)
                openPlayerSelectionDialog(title, "dropped_catch")
            }
        }

        // Caught dismissals offer only runs saved; other balls use the combined runs saved or
        // missed filter.
        binding.tvSavedMissedRuns.setOnClickListener {
            if ((outType == "caught_out") or (outType == "caught_behind") or
                (outType == "caught_and_bowled") or (outType == "caught_out_by_sub") or
                (outType == "caught_behind_by_sub")) {
                val title = getString(R.string.runs_saved)
                openPlayerSelectionDialog(title, "runs_saved")
            } else {
                val title = getString(R.string.runs_saved_missed)
                openPlayerSelectionDialog(title, "runs_saved_missed")
            }
        }

        // Sets the -1 shot type and then runs the done checks, so the wagon position is still
        // validated.
        binding.tvNonOfTheAbove.setOnClickListener {
            selectedShotTypeId=-1
            binding.btnDone.callOnClick()
        }

        // The wicketkeeper help only makes sense when its icon is shown.
        if (binding.ivWK.visibility == View.VISIBLE) {
            displaySetWicketkeeperHelp()
        }

        binding.tvDropCatch.visibility = View.GONE
        binding.tvSavedMissedRuns.visibility = View.GONE
        binding.recyclerShotType.itemAnimator=null
        binding.recyclerShotType.layoutManager=GridLayoutManager(this,2)
        // Each checkbox starts from its per-match preference, which defaults to checked when
        // nothing is stored.
        binding.cbDisableDotWW.isChecked=  PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getBoolean(
            "waagon_eneble_dot_ball-" + matchId,
            true)
        binding.cbDisableOnesWW.isChecked=  PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getBoolean(
            "waagon_eneble_small_runs-" + matchId,
            true)
        binding.cbDisableShotAnalysis.isChecked= PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getBoolean(
            "pref_key_desable_shot_selection-" + matchId,
            true)

        // Checking a box first fetches explanatory screen data and shows it in a bottom sheet.
        // Unchecking sends only this setting as 0 and keeps the screen open.
        binding.cbDisableDotWW.setOnCheckedChangeListener { buttonView, isChecked ->

            if(isChecked){
                getWagonWheelScreenData(binding.cbDisableDotWW)
            }else{
                val json = JsonObject()
                json.addProperty("wagon_wheel_disable_dot_ball", if(binding.cbDisableDotWW.isChecked)1 else 0)
                submitMatchSettings(json, false)
            }
        }

        binding.cbDisableOnesWW.setOnCheckedChangeListener { buttonView, isChecked ->

            if(isChecked){
                getWagonWheelScreenData(binding.cbDisableOnesWW)
            }else{
                val json = JsonObject()
                json.addProperty("wagon_wheel_disable_small_runs", if(binding.cbDisableOnesWW.isChecked)1 else 0)
                submitMatchSettings(json, false)
            }
        }
        binding.cbDisableShotAnalysis.setOnCheckedChangeListener { buttonView, isChecked ->

            if(isChecked){
                getWagonWheelScreenData(binding.cbDisableShotAnalysis)
            }else{
                val json = JsonObject()
                json.addProperty("disable_shot_selection", if(binding.cbDisableShotAnalysis.isChecked)1 else 0)
                submitMatchSettings(json, false)
            }
        }

    }






    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Sets the title to the player name, adding the hand in brackets when one is known, and sets
     * the field-position labels and ground view orientation for that hand. Without a player, a
     * plain wagon wheel title is used.
     */
    fun setBattingWW() {
        if (player != null) {
            setTitle(player!!.name +if(player!!.battingHand.isNullOrBlank())"" else " (${player!!.battingHand})")
            // Label layouts are shown only for a blank hand or one equal to the RHB or LHB string,
            // compared ignoring case; any other hand hides them.
            if(player!!.battingHand.isNullOrBlank() or player!!.battingHand.equals(getString(R.string.rhb),true) or player!!.battingHand.equals(getString(R.string.lhb),true)) {
                isRHB = !player!!.battingHand.equals(getString(R.string.lhb), true)
                binding.layTop.visibility = View.VISIBLE
                binding.layTopCenter.visibility = View.VISIBLE
                binding.layBottomWagon.visibility = View.VISIBLE
                binding.layBottomCenter.visibility = View.VISIBLE
                // The ground view is redrawn after 500 ms so that the new batsman side takes
                // effect in the drawing.
                if (isRHB) {
                    binding.tvThirdMan.text = getString(R.string.third_man)
                    binding.tvFineLag.text = getString(R.string.fine_lag)

                    binding.tvPoint.text = getString(R.string.point)
                    binding.tvSquareLeg.text = getString(R.string.square_lag)

                    binding.tvCover.text = getString(R.string.cover)
                    binding.tvMidWicket.text = getString(R.string.mid_wicket)

                    binding.tvLongOff.text = getString(R.string.long_off)
                    binding.tvLongOn.text = getString(R.string.long_on)

                    binding.tvOff.text = getString(R.string.off)
                    binding.tvLeg.text = getString(R.string.leg_side)
                    binding.ivGround.isRightBatsman = true
                    binding.ivGround.isLeftBatsman = !isRHB
                    Handler().postDelayed({
                        binding.ivGround.invalidate()

                    }, 500)
                } else {
                    // For a left-hander, each off/leg label pair is swapped, so that third man and
                    // fine leg, point and square leg, and cover and midwicket trade places.
                    binding.tvThirdMan.text = getString(R.string.fine_lag)
                    binding.tvFineLag.text = getString(R.string.third_man)

                    binding.tvPoint.text = getString(R.string.square_lag)
                    binding.tvSquareLeg.text = getString(R.string.point)

                    binding.tvCover.text = getString(R.string.mid_wicket)
                    binding.tvMidWicket.text = getString(R.string.cover)

                    binding.tvLongOff.text = getString(R.string.long_on)
                    binding.tvLongOn.text = getString(R.string.long_off)

                    binding.tvOff.text = getString(R.string.leg_side)
                    binding.tvLeg.text = getString(R.string.off)

                    binding.ivGround.isLeftBatsman = true
                    binding.ivGround.isRightBatsman = false
                    Handler().postDelayed({
                        binding.ivGround.invalidate()

                    }, 500)

                }
            } else {
                // For an unrecognised hand, no position labels are shown and the off/leg captions
                // are cleared.
                binding.layTop.visibility = View.GONE
                binding.layTopCenter.visibility = View.GONE
                binding.layBottomWagon.visibility = View.GONE
                binding.layBottomCenter.visibility = View.GONE

                binding.tvOff.text = ""
                binding.tvLeg.text = ""
            }

        } else {
            setTitle(getString(R.string.title_wagon_wheel))
        }
    }

    /**
     * Requests the wagon wheel info content for the given checkbox. On success it shows a bottom
     * sheet built from the response and records that the info was shown for this match.
     */
    fun getWagonWheelScreenData(checkBox: CheckBox?) {
        val call: Call<JsonObject> =
            NorviRex.apiClient.getWagonWheelScreenData(
                Utils.udid(this),
                NorviRex.getApp().accessToken
            )
        ApiCallManager.enqueue("getWagonWheelScreenData",call, object : CallbackAdapter() {

            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                if (err != null) {
                    Logger.d("err $err")
                    // On an API error the box is unchecked again, so the setting is not left
                    // looking applied.
                    checkBox?.isChecked = false
                    return
                }
                try {
                    Logger.d("getWagonWheelScreenData "+ response?.data)
                 // The non-null assertion means this method needs a checkbox whenever the call
                 // succeeds.
                 val wagonWheelInfoBottomSheetFragment = DisableWagonWheelInfoBottomSheetFragmentKt.newInstance(response?.jsonObject,checkBox!! )
                 wagonWheelInfoBottomSheetFragment.show(supportFragmentManager, wagonWheelInfoBottomSheetFragment.getTag());
                    PreferenceUtil.getInstance(this@WagonWheelActivityKt, AppConstants.APP_PREF)
                        .putBoolean("pref_key_disbale_ww_info-" + matchId, true)

                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Sends all three checkbox states at once and, through isClose, closes the screen after the
     * response.
     */
    public fun onDisableWagonWheelFromBottomSheet(){
        val json = JsonObject()
        json.addProperty("wagon_wheel_disable_dot_ball", if(binding.cbDisableDotWW.isChecked)1 else 0)
        json.addProperty("wagon_wheel_disable_small_runs", if(binding.cbDisableOnesWW.isChecked)1 else 0)
        json.addProperty("disable_shot_selection", if(binding.cbDisableShotAnalysis.isChecked)1 else 0)
        submitMatchSettings(json, true)
    }

    /**
     * Posts the given settings for this match. On response, it stores all three checkbox states in
     * per-match preferences and, when isClose is true, triggers the cancel path.
     */
    fun submitMatchSettings(
        json: JsonObject?,
        isClose :Boolean
    ) {
        Logger.d("match settings request "+json)
        val call: Call<JsonObject> =
            NorviRex.apiClient.setMatchScoringSettings(
                Utils.udid(this),
                NorviRex.getApp().accessToken, matchId, json
            )
        ApiCallManager.enqueue("set-match-scoring-settings",call, object : CallbackAdapter() {

            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                // There is no return after an error, so the preferences are still written from the
                // checkboxes.
                if (err != null) {
                    Logger.d("err $err")
                }
                try {
                    PreferenceUtil.getInstance(this@WagonWheelActivityKt, AppConstants.APP_PREF)
                        .putBoolean("waagon_eneble_small_runs-" + matchId, binding.cbDisableOnesWW.isChecked)
                    PreferenceUtil.getInstance(this@WagonWheelActivityKt, AppConstants.APP_PREF)
                        .putBoolean("waagon_eneble_dot_ball-" + matchId, binding.cbDisableDotWW.isChecked)
                    PreferenceUtil.getInstance(this@WagonWheelActivityKt, AppConstants.APP_PREF)
                        .putBoolean("pref_key_desable_shot_selection-" + matchId, binding.cbDisableShotAnalysis.isChecked)
                    if(isClose)
                    binding.btnCancel.callOnClick()
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }
    /**
     * Builds the shot-type grid for the area under the current touch, and skips the rebuild when
     * the area has not changed so that an existing selection survives small moves.
     */
    fun setShotSelectionData(){
        // A part of 0 or below means the touch is not in any numbered area, so no grid is shown.
        if(binding.ivGround.part<=0){
            return
        }
            var i:Int
                // Wagon areas are mirrored for a left-handed batsman
                if (!isRHB){
                    // Example: for a left-hander, part 2 becomes area 7 and part 8 becomes area 1.
                    i=9-binding.ivGround.part
                } else{
                     i = binding.ivGround.part
                }

        if (i==wagonPart){
            return
        }
        // A new area discards the previous shot choice, so done requires a fresh selection.
        selectedShotTypeId=null
        wagonPart=i
        binding.layShotTypeSelection.visibility=View.VISIBLE
        binding.tvShotName.text= shotArea[wagonPart-1]
        // Shots are loaded from the local database for this area and the mapped bowling type.
        shots= NorviRex.getApp().database.getShotTypesOfWagonArea(wagonPart,Utils.getShotBowlingTypeId(bowlingTypeId))
        binding.recyclerShotType.layoutManager=GridLayoutManager(this,2)
        shotAdapter = ShotTypeSelectionAdapterKt(R.layout.raw_shot_type, shots,isRHB)
        binding.recyclerShotType.adapter=shotAdapter
        shotTouchListener?.let { binding.recyclerShotType.removeOnItemTouchListener(it) }
        shotTouchListener = object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                // Records the tapped shot's id and highlights it; taps on an empty list are
                // ignored.
                if (shotAdapter != null && shotAdapter?.data?.size!!.toInt() > 0) {
                    selectedShotTypeId=(shotAdapter!!.getData()[position] as ShotType).pkShotTypeId
                shotAdapter!!.setSelection(position)
                }
            }
        }
        binding.recyclerShotType.addOnItemTouchListener(shotTouchListener!!)
        // Brings the newly shown grid into view.
        scrollView(binding.layWagonData,400)
    }

    /**
     * After 200 ms, animates the nested scroll view so that its scroll position equals the bottom
     * of the given view, over the given duration.
     */
    fun scrollView(view: View, duration: Long) {
        Handler().postDelayed(Runnable {
            val animator: ObjectAnimator = ViewPropertyObjectAnimator.animate(binding.nestedScrollView)
                .scrollY(view.bottom)
                .get()
            val animatorSet = AnimatorSet()
            animatorSet.play(animator)
            animatorSet.setDuration(duration)
            animatorSet.start()
        }, 200)

    }

    /**
     * Receives the player dialog's choice and updates the matching fielder fields, then rebuilds
     * the summary line.
     */
    override fun onPlayerSelect(selectionType: String?, player: Player?, runs: Int?) {

        if (selectionType == "dropped_catch") {
            fkDCPlayerId = player?.pkPlayerId ?:0
            // A dropped catch that also cost runs records the same player as the one who missed
            // those runs.
            if(runs!=null && runs>0) {
                fkRMPlayerId =player?.pkPlayerId ?:0
                runsMissed =runs
            }
        } else if(selectionType == "runs_missed"){
            fkRMPlayerId =player?.pkPlayerId ?:0
            runsMissed =runs?.toInt() ?:0
        } else if(selectionType == "runs_saved"){
            fkRSPlayerId =player?.pkPlayerId ?:0
            runsSaved =runs?.toInt() ?:0
        }
        setStatment()
    }

    /**
     * Joins the drop catch, runs missed and runs saved parts with " and ", leaving out parts whose
     * id or run count is 0. For example, a drop by one player plus 2 runs missed gives the drop
     * text, then " and ", then the runs-missed text.
     */
    fun setStatment() {
        var statement=
            if(fkDCPlayerId>0) getString(R.string.drop_catch_by, NorviRex.getApp().database.getPlayerName(fkDCPlayerId)) else ""
        statement=
            if(runsMissed>0 ) {
                if(!Utils.isEmptyString(statement))
                    "$statement and "+getString(R.string.run_missed_by, runsMissed.toString(), NorviRex.getApp().database.getPlayerName(fkRMPlayerId))
                else getString(R.string.run_missed_by, runsMissed.toString(), NorviRex.getApp().database.getPlayerName(fkRMPlayerId))
            } else statement
        statement=
            if(runsSaved>0 ) {
                if(!Utils.isEmptyString(statement))
                "$statement and "+getString(R.string.run_saved_by, runsSaved.toString(), NorviRex.getApp().database.getPlayerName(fkRSPlayerId))
                else getString(R.string.run_saved_by, runsSaved.toString(), NorviRex.getApp().database.getPlayerName(fkRSPlayerId))
            } else statement

        // The statement is only shown, never hidden, here, so an empty result leaves earlier text
        // unchanged.
        if (!Utils.isEmptyString(statement)) {
            binding.tvFielderStatment.visibility = View.VISIBLE
            binding.tvFielderStatment.text = statement
        }
    }

    /**
     * Shows the wicketkeeper showcase at most once per install, controlled by the key_wk_ww_help
     * preference.
     */
    fun displaySetWicketkeeperHelp() {
        val isWKHelpShown = PreferenceUtil.getInstance(this, AppConstants.APP_PREF)
            .getBoolean("key_wk_ww_help", false)
        if (isWKHelpShown) {
            return
        }
        try {
            Handler().postDelayed({
                if (binding.ivWK == null) {
                    return@postDelayed
                }
                showWicketkeeperHelp(binding.ivWK)
            }, 600)
            // The flag is stored straight away, before the delayed showcase appears, so it counts
            // as shown even if the activity closes first.
            invalidateOptionsMenu()
            PreferenceUtil.getInstance(this, AppConstants.APP_PREF)
                .putBoolean("key_wk_ww_help", true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * Highlights the given view with a guide that hides when the view is tapped. Tapping the
     * language option changes the guide language and shows the guide again in it.
     */
    fun showWicketkeeperHelp(view: View?) {
        if (view == null) return

        val showcaseListener = ShowcaseListener { viewId, _ ->
            if (viewId == view.id) {
                showcaseViewBuilder!!.hide()
            } else if (viewId == R.id.tvShowCaseLanguage) {
                Utils.setAppGuideLanguage(this@WagonWheelActivityKt)
                showcaseViewBuilder!!.hide()
                if (binding.ivWK != null) {
                    showWicketkeeperHelp(binding.ivWK)
                }
            }
        }

        // Any guide already showing is hidden first so that only one is displayed.
        if (showcaseViewBuilder != null) {
            showcaseViewBuilder!!.hide()
        }
        showcaseViewBuilder = ShowcaseViewBuilder(this, view)
        showcaseViewBuilder!!.setShowcaseShape(1)
            .setTitle(Utils.getLocaleString(this,R.string.wicket_keeper_title))
            .setDescription(Utils.getLocaleString(this,R.string.wicketKeeper_help))
            .setLanguage(Utils.getLocaleString(this,R.string.guide_language))
            .setHideOnTargetClick(view.id, showcaseListener)
        showcaseViewBuilder!!.show()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        if (item.itemId == android.R.id.home) {
            // Up returns a zero position, the same as cancelling with nothing marked.
            wagonAngle = 0.0
            wagonPercentage = 0.0
            passResult()
        }
        else if (item.itemId == R.id.action_settings) {
            val intent = Intent(this, MatchSettingsActivityKt::class.java)
            // Match id and overs come from the static match held by MatchScoreCardActivity, not
            // from this screen's extras.
            intent.putExtra("match_id", MatchScoreCardActivity.match.pkMatchId)
            intent.putExtra("match_overs", MatchScoreCardActivity.match.overs)
            intent.putExtra("extra_setting_type", "SETTING_WW")
            startActivity(intent)
        }

        return super.onOptionsItemSelected(item)
    }


    /**
     * Opens the fielder picker with the title, the filter type, this match id and the teamId extra
     * (0 when missing); the choice comes back through onPlayerSelect.
     */
    fun openPlayerSelectionDialog(title: String, selectionType: String) {
        val playerSelectionDialogFragment = DroppedCatchPlayerSelectionDialogFragmentKt.newInstance()
        playerSelectionDialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0)

        val bundle = Bundle()
        bundle.putString("dialog_title", title)
        bundle.putString("filterType", selectionType)
        val intent = intent
        if (intent != null) {
            val extras = intent.extras
            if (extras != null) {
                bundle.putInt("teamId", extras.getInt("teamId", 0))
            }
        }
        bundle.putInt("match_id", matchId)
        playerSelectionDialogFragment.arguments = bundle
        playerSelectionDialogFragment.isCancelable = true
        playerSelectionDialogFragment.show(supportFragmentManager, "fragment_alert")
    }

    /**
     * Back finishes with RESULT_OK and the current values rather than cancelling.
     */
    override fun onBackPressed() {
        passResult()
    }

    /**
     * Writes every result onto this activity's own launch intent and returns it, so the caller
     * also gets its original extras back.
     */
    fun passResult(){
        // Example: when editing a ball whose dcPlayerId is 12 and no new drop catch was chosen,
        // playerId is 12; a new choice of 7 returns 7.
        intent.putExtra("playerId",if(fkDCPlayerId==0 && ball != null) ball!!.dcPlayerId ?: 0 else fkDCPlayerId )
        intent.putExtra("extra_wagon_angle", wagonAngle)
        intent.putExtra("extra_wagon_percentage", wagonPercentage)
        intent.putExtra("rs_playerId",if(fkRSPlayerId==0 && ball != null) ball!!.fkRSPlayerID ?: 0 else fkRSPlayerId )
        intent.putExtra("runs_saved",if(runsSaved==0 && ball != null) ball!!.savedRuns ?: 0 else runsSaved )
        intent.putExtra("rm_playerId",if(fkRMPlayerId==0 && ball != null) ball!!.fkRMPlayerID ?: 0 else fkRMPlayerId )
        intent.putExtra("runs_missed", if(runsMissed==0 && ball != null) ball!!.missedRuns else runsMissed )
        intent.putExtra("is_brilliant_catch", if(binding.cbBrilliantCatch.isChecked) 1 else 0)
        intent.putExtra("is_brilliant_catch", if(binding.cbBrilliantCatch.isChecked) 1 else 0)
        intent.putExtra("extra_shot_type_id", selectedShotTypeId)
        intent.putExtra("extra_batting_hand", player?.battingHand)
        setResult(Activity.RESULT_OK, intent)
        finish()

    }


    /**
     * Wraps the title in a SpannableString that holds the font object across its whole length, and
     * hands the text to Utils.findTextViewTitle. Without an action bar, the default title handling
     * is used.
     */
    override fun setTitle(title: CharSequence?) {
        if (supportActionBar != null) {
            val s = SpannableString(title)
            s.setSpan(
                ResourcesCompat.getFont(applicationContext, R.font.roboto_slab_regular),
                0,
                s.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            supportActionBar!!.title = s

            Utils.findTextViewTitle(s.toString(), supportActionBar, this)
        } else {
            super.setTitle(title)
        }
    }


    /**
     * Takes the fielder picked on the fielder-change screen as the dropped catch player, or 0 when
     * none is returned.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            if (requestCode == RQ_DC_SELECT) {
                val playerSelected = data!!.extras?.getParcelable<Player>("Selected Player")
                fkDCPlayerId =playerSelected?.pkPlayerId ?:0

            }
        }
    }

    /**
     * Replaces the batsman and reapplies the title, labels and orientation for the new batting
     * hand.
     */
    fun updateBatingHand(player: Player){
        this.player=player
        setBattingWW()
    }


}
