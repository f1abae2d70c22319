/*
 * Lets the user mark which overs of an innings belong to up to three power plays, shown as three
 * grids over the same overs. initData reads the match, inning and over count from the intent. It
 * then rebuilds the earlier choice in one of two ways: from the server when the match id is
 * positive, or from JSON handed in by the caller. Both paths fill three aligned lists and end in
 * setData, which wraps them in adapters. Tap handlers in bindWidgetEventHandler change the shared
 * PowerPlayOver items directly, refusing taps that break adjacency, single membership or power
 * play order. The Done button runs validate, then submitPowerPlayData returns the JSON to the
 * caller or posts it to the server before finishing.
 */
package com.norvirex.norvirex.matches

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.flashbar.Flashbar
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.MultiLingualBaseActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityPowerPlaySelectionBinding
import com.norvirex.norvirex.model.PowerPlayOver
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class PowerPlaySelectionActivity : MultiLingualBaseActivity() {

    /**
     * Set in onCreate before bindWidgetEventHandler and initData, which both reach the views
     * through it.
     */
    lateinit var binding: ActivityPowerPlaySelectionBinding

    /**
     * A value above 0 makes initData fetch from the server and submitPowerPlayData post to it; 0
     * or less keeps everything in the intents exchanged with the caller.
     */
    private var matchId: Int = 0
    private var teamId: Int = 0
    private var currentInning: Int = 1
    /**
     * JSON holding a power_play_data array, the same shape submitPowerPlayData returns in local
     * mode; it is only read when matchId is not positive.
     */
    private var powerPlayData: String? = ""
    /**
     * Read from the FromStartMatch extra and only passed through as is_start_match in the
     * submitted JSON.
     */
    private var isStartMatch: Int = 0
    /**
     * Number of items built in each list; with 0 the loops over 1..matchOvers run zero times and
     * all three grids stay empty.
     */
    private var matchOvers: Int = 0
    /**
     * The three lists stay the same length and aligned: index i in each holds over i + 1, so a tap
     * position in one grid addresses the same over in the other two. Example: with 20 overs,
     * position 5 is over 6 in all three lists.
     */
    val listOvers1: ArrayList<PowerPlayOver> = ArrayList<PowerPlayOver>()
    val listOvers2: ArrayList<PowerPlayOver> = ArrayList<PowerPlayOver>()
    val listOvers3: ArrayList<PowerPlayOver> = ArrayList<PowerPlayOver>()

    /**
     * Replaced by setData each time data is loaded; the tap handlers and submit read through these
     * fields, so they see the latest adapters and the shared list items those adapters wrap.
     */
    private var adapterPowerPlay1: PowerPlayOversAdapter? = null
    private var adapterPowerPlay2: PowerPlayOversAdapter? = null
    private var adapterPowerPlay3: PowerPlayOversAdapter? = null


    /**
     * The custom theme is applied before the binding inflates its views. The listeners are
     * attached before initData, so they are in place when setData supplies the adapters.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomTheme()

        FirebaseHelper.getInstance(this)
            binding =   ActivityPowerPlaySelectionBinding.inflate(getLayoutInflater())
            setContentView(binding.getRoot())

        // Zero elevation removes the action bar shadow; the up arrow enabled here is handled in
        // onOptionsItemSelected.
        supportActionBar!!.elevation = 0F
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        title = getString(R.string.title_select_power_play)
        bindWidgetEventHandler()
        initData()
    }

    fun initData() {
        // Bundle.getInt returns 0 for a missing key, so the elvis defaults only apply when there
        // are no extras at all; a missing current_inning with other extras present gives 0, not 1.
        matchId = intent.extras?.getInt("match_id") ?: 0
        currentInning = intent.extras?.getInt("current_inning") ?: 1
        matchOvers = intent.extras?.getInt("match_overs") ?: 0
        teamId = intent.extras?.getInt("teamId", 0) ?: 0

        powerPlayData = intent?.extras?.getString("extra_power_play_data", "")
        isStartMatch = intent?.extras?.getInt("FromStartMatch", 0) ?: 0

        // Eight columns per grid; for example 20 overs lay out as rows of 8, 8 and 4.
        binding.recyclePowerPlay1.layoutManager = GridLayoutManager(this, 8)
        binding.recyclePowerPlay2.layoutManager = GridLayoutManager(this, 8)
        binding.recyclePowerPlay3.layoutManager = GridLayoutManager(this, 8)

        // Server mode rebuilds the lists asynchronously in getPowerPlayData, which calls setData
        // itself; the else branch rebuilds them here from powerPlayData.
        if (matchId > 0) {
            getPowerPlayData()
        } else {

            // These start empty so that, with no saved data, the matching loops below find nothing
            // and every over starts unselected.
            var jsonArrayPlay1 = JSONArray()
            var jsonArrayPlay2 = JSONArray()
            var jsonArrayPlay3 = JSONArray()

            listOvers1.clear()
            if (!Utils.isEmptyString(powerPlayData)) {
                val jsonObjectPowerPlay = JSONObject(powerPlayData!!)
                var jsonArray = jsonObjectPowerPlay.optJSONArray("power_play_data")

                if (jsonArray != null && jsonArray.length() > 0) {

                    // Entries are mapped by their position in the array, not by power_play_no: the
                    // first feeds power play 1, the second 2, the third 3, and any further entries
                    // are ignored.
                    for (j in 0 until jsonArray.length()) {

                        when (j) {
                            0 -> {
                                jsonArrayPlay1 = jsonArray.getJSONObject(j).optJSONArray("overs")
                            }
                            1 -> {
                                jsonArrayPlay2 = jsonArray.getJSONObject(j).optJSONArray("overs")
                            }

                            2 -> {
                                jsonArrayPlay3 = jsonArray.getJSONObject(j).optJSONArray("overs")
                            }
                        }
                    }
                }
            }

            // One item per over per grid, numbered from 1, and an over found in a saved array is
            // marked selected in that grid. Example: saved overs [1, 2, 3] for power play 1 with
            // 10 overs give list 1 items for overs 1 to 3 selected and the same three overs
            // disabled in lists 2 and 3.
            for (i in 1..matchOvers) {
                val powerPlayOver1 = PowerPlayOver(i, 0)
                val powerPlayOver2 = PowerPlayOver(i, 0)
                val powerPlayOver3 = PowerPlayOver(i, 0)

                for (a in 0 until jsonArrayPlay1.length()) {
                    if (jsonArrayPlay1.get(a) == powerPlayOver1.over) {
                        powerPlayOver1.isPowerPlay = 1
                        powerPlayOver1.powerPlayNumber = 1
                        break
                    }
                }

                for (a in 0 until jsonArrayPlay2.length()) {
                    if (jsonArrayPlay2.get(a) == powerPlayOver2.over) {
                        powerPlayOver2.isPowerPlay = 1
                        powerPlayOver2.powerPlayNumber = 2
                        break
                    }
                }

                for (a in 0 until jsonArrayPlay3.length()) {
                    if (jsonArrayPlay3.get(a) == powerPlayOver3.over) {
                        powerPlayOver3.isPowerPlay = 1
                        powerPlayOver3.powerPlayNumber = 3
                        break
                    }
                }

                // If an over appears in more than one saved array, the lowest-numbered power play
                // holding it decides which other lists are disabled; the selected flags set above
                // are left as they are.
                if (powerPlayOver1.isPowerPlay == 1) {
                    powerPlayOver2.isDisable = 1
                    powerPlayOver3.isDisable = 1
                } else if (powerPlayOver2.isPowerPlay == 1) {
                    powerPlayOver1.isDisable = 1
                    powerPlayOver3.isDisable = 1
                } else if (powerPlayOver3.isPowerPlay == 1) {
                    powerPlayOver1.isDisable = 1
                    powerPlayOver2.isDisable = 1
                }
                listOvers1.add(powerPlayOver1)
                listOvers2.add(powerPlayOver2)
                listOvers3.add(powerPlayOver3)

            }
            // Wraps the freshly built lists in new adapters, which makes the grids tappable.
            setData()
        }
    }

    /**
     * The toolbar up arrow is treated as a back press; other items go to the base class.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.getItemId()) {
            android.R.id.home -> {
                onBackPressed()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Shows a progress dialog, fetches the saved overs for this match and inning, and rebuilds all
     * three lists in the callback; the grids only get adapters once the callback reaches setData.
     */
    fun getPowerPlayData() {

        val dialog = Utils.showProgress(
            this, true
        )
        ApiCallManager.enqueue(
            "getPowerPlayDetail",
            NorviRex.apiClient.getPowerPlayDataNew(
                Utils.udid(this),
                NorviRex.getApp().accessToken, matchId,currentInning
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    // Once the activity is finishing, the response is dropped without touching the
                    // views or the dialog.
                    if (this@PowerPlaySelectionActivity.isFinishing) {
                        return
                    }
                    Utils.hideProgress(dialog)
                    if (err == null) {
                        Logger.d("getPowerPlayDetail JSON " + response + "!!.data")
                        // The body is handled as an array of over objects, each carrying an over
                        // number, power play number and selected flag; it is turned into a
                        // JSONArray and each element is parsed back into a PowerPlayOver with
                        // Gson.
                        val obj = response!!.data as JsonArray
                        try {
                            val json = JSONArray(obj.toString())
                            val gson = Gson()

                            // All three lists are cleared first, so a repeated fetch does not
                            // append a second set of overs.
                            listOvers1.clear()
                            listOvers2.clear()
                            listOvers3.clear()

                            // For each over number the first response item with that over decides
                            // the result. Its power play number picks which list copies its
                            // selected flag, and the same over is disabled in the other two lists.
                            // Example: an item with over 4, power play 2 and flag 1 selects over 4
                            // in list 2 and disables it in lists 1 and 3. Items with any other
                            // power play number only end the search for that over.
                            for (i in 1..matchOvers) {

                                val powerPlayOver1 = PowerPlayOver(i, 0)
                                val powerPlayOver2 = PowerPlayOver(i, 0)
                                val powerPlayOver3 = PowerPlayOver(i, 0)

                                for (j in 0 until json.length()) {
                                    val item = json.get(j).toString()
                                    val powerPlayOver = gson.fromJson(item, PowerPlayOver::class.java)

                                    val over = powerPlayOver.over

                                    if (over != null && i == over) {

                                        when(powerPlayOver.powerPlayNumber){
                                            1->{
                                                powerPlayOver1.isPowerPlay = powerPlayOver.isPowerPlay
                                                powerPlayOver2.isDisable = 1
                                                powerPlayOver3.isDisable = 1
                                            }
                                            2->{
                                                powerPlayOver2.isPowerPlay = powerPlayOver.isPowerPlay
                                                powerPlayOver1.isDisable = 1
                                                powerPlayOver3.isDisable = 1
                                            }
                                            3->{
                                                powerPlayOver3.isPowerPlay = powerPlayOver.isPowerPlay
                                                powerPlayOver1.isDisable = 1
                                                powerPlayOver2.isDisable = 1
                                            }
                                        }
                                        break
                                    }
                                }
                                listOvers1.add(powerPlayOver1)
                                listOvers2.add(powerPlayOver2)
                                listOvers3.add(powerPlayOver3)
                            }
                            setData()
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        // On an API error every over is offered unselected and enabled so the user
                        // can still make a fresh choice.
                        Logger.d("getPowerPlayDetail err $err")
                        listOvers1.clear()

                        for (i in 1..matchOvers) {
                            val powerPlayOver1 = PowerPlayOver(i, 0)
                            val powerPlayOver2 = PowerPlayOver(i, 0)
                            val powerPlayOver3 = PowerPlayOver(i, 0)

                            listOvers1.add(powerPlayOver1)
                            listOvers2.add(powerPlayOver2)
                            listOvers3.add(powerPlayOver3)
                        }
                        setData()
                    }


                }
            })
    }

    /**
     * Builds one JSON object per power play from the items flagged selected in its adapter, and
     * all three entries are added whether empty or not. Example with power play 1 on overs 1 to 6
     * only: power_play_data is [{overs:[1..6], power_play_no:1}, {overs:[], power_play_no:2},
     * {overs:[], power_play_no:3}], plus is_start_match.
     */
    fun submitPowerPlayData() {
        val jsonObject = JsonObject()

        val jsonObjectPowerPlay1 = JsonObject()
        var oversIdSelected1 = JsonArray()

        // Ends as the highest power play number that has any over, or 0 when none has. Example:
        // power plays 1 and 3 filled with 2 empty give 3.
        var powerPlayNo = 0

        var jsonArrayPowerPlay = JsonArray()


        for (i in 0 until adapterPowerPlay1!!.data.size) {
            val over = adapterPowerPlay1?.getItem(i)
            if (over != null && over.isPowerPlay == 1) {
                // The over number, counted from 1, is sent rather than the grid position.
                oversIdSelected1.add(over.over)
            }
        }
        if (oversIdSelected1.size() > 0) {
            powerPlayNo = 1
        }

        jsonObjectPowerPlay1.add("overs", oversIdSelected1)
        jsonObjectPowerPlay1.addProperty("power_play_no", 1)
        jsonArrayPowerPlay.add(jsonObjectPowerPlay1)


        val jsonObjectPowerPlay2 = JsonObject()
        var oversIdSelected2 = JsonArray()

        for (i in 0 until adapterPowerPlay2!!.data.size) {
            val over = adapterPowerPlay2?.getItem(i)
            if (over != null && over.isPowerPlay == 1) {
                oversIdSelected2.add(over.over)
            }
        }

        if (oversIdSelected2.size() > 0) {
            powerPlayNo = 2
        }

        jsonObjectPowerPlay2.add("overs", oversIdSelected2)
        jsonObjectPowerPlay2.addProperty("power_play_no", 2)
        jsonArrayPowerPlay.add(jsonObjectPowerPlay2)


        val jsonObjectPowerPlay3 = JsonObject()
        var oversIdSelected3 = JsonArray()

        for (i in 0 until adapterPowerPlay3!!.data.size) {
            val over = adapterPowerPlay3?.getItem(i)
            if (over != null && over.isPowerPlay == 1) {
                oversIdSelected3.add(over.over)
            }
        }

        if (oversIdSelected3.size() > 0) {
            powerPlayNo = 3
        }

        jsonObjectPowerPlay3.add("overs", oversIdSelected3)
        jsonObjectPowerPlay3.addProperty("power_play_no", 3)
        jsonArrayPowerPlay.add(jsonObjectPowerPlay3)


        jsonObject.add("power_play_data", jsonArrayPowerPlay)
        jsonObject.addProperty("is_start_match",isStartMatch)

        // In local mode the JSON goes back to the caller as extra_power_play_data, the key
        // initData reads, so passing it back in on the next launch restores the selection.
        if (matchId <= 0) {
            Logger.d("Submit data $jsonObject")

            val intent = Intent()
            intent.putExtra("extra_power_play_data", jsonObject.toString())
            intent.putExtra("extra_power_play_number", powerPlayNo)
            setResult(RESULT_OK, intent)
            finish()
            return
        }

        // match_id and inning are only added for the server request.
        jsonObject.addProperty("match_id", matchId)
        jsonObject.addProperty("inning", currentInning)

        Logger.d("Submit data $jsonObject")

        val dialog = Utils.showProgress(
            this, true
        )
        ApiCallManager.enqueue(
            "submitPowerPlayDetail",
            NorviRex.apiClient.submitPowerPlayDataNew(
                Utils.udid(this),
                NorviRex.getApp().accessToken, jsonObject
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    // As in getPowerPlayData, a response arriving after the activity started
                    // finishing is ignored.
                    if (this@PowerPlaySelectionActivity.isFinishing) {
                        return
                    }
                    Utils.hideProgress(dialog)
                    // Only a successful save finishes with RESULT_OK and the highest used power
                    // play number; on error the screen stays open with a toast, so Done can be
                    // pressed again.
                    if (err == null) {
                        Logger.d("submitPowerPlayDetail JSON " + response + "!!.data")

                        val intent = Intent()
                        intent.putExtra("extra_power_play_number", powerPlayNo)
                        setResult(RESULT_OK, intent)
                        finish()

                    } else {
                        Logger.d("submitPowerPlayDetail err $err")
                        Utils.showToast(this@PowerPlaySelectionActivity, err.message, 1, false)
                    }

                }
            })
    }

    /**
     * Creates three new adapters over the shared lists on every call; the adapters and the tap
     * handlers work on the same PowerPlayOver objects, so a change made through an adapter shows
     * in the list fields.
     */
    fun setData() {


        adapterPowerPlay1 = PowerPlayOversAdapter(this, R.layout.raw_power_play_over, listOvers1)
        adapterPowerPlay2 = PowerPlayOversAdapter(this, R.layout.raw_power_play_over, listOvers2)
        adapterPowerPlay3 = PowerPlayOversAdapter(this, R.layout.raw_power_play_over, listOvers3)

        binding.recyclePowerPlay1.adapter = adapterPowerPlay1
        binding.recyclePowerPlay2.adapter = adapterPowerPlay2
        binding.recyclePowerPlay3.adapter = adapterPowerPlay3
    }

    fun bindWidgetEventHandler() {

        // Submission only runs when validate passes; the rules on consecutive overs are enforced
        // tap by tap, not here.
        binding.btnDone.setOnClickListener {
            if (validate()) {
                submitPowerPlayData()
            }
        }

        // Tap handling for power play 1. Each check below returns before the toggle, so a refused
        // tap leaves all three lists unchanged.
        binding.recyclePowerPlay1.addOnItemTouchListener(object : OnItemClickListener() {

            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

                Logger.d(" simple click")

                // An over held by power play 2 or 3 is disabled here and ignores taps without a
                // message.
                if (adapterPowerPlay1!!.data[position]?.isDisable == 1) {
                    return
                }

                // A newly selected over must touch the overs already selected
                if (position > 0) {
                    // This refuses an unselected over when both of its neighbours are unselected
                    // and something is already selected, which keeps the selection to one run of
                    // consecutive overs. Example: with positions 2 to 4 selected, tapping 6 is
                    // refused, while 1 or 5 is accepted. The last over has no right neighbour, so
                    // only its left neighbour is checked.
                    if (adapterPowerPlay1!!.data[position]?.isPowerPlay == 0 && getSelectedOvers(adapterPowerPlay1!!.data) > 0 && adapterPowerPlay1!!.data[position - 1]?.isPowerPlay == 0) {
                        if (position == adapterPowerPlay1!!.data.size - 1 || adapterPowerPlay1!!.data[position + 1]?.isPowerPlay == 0) {
                            Utils.showSnackBar(
                                this@PowerPlaySelectionActivity,
                                Flashbar.Gravity.BOTTOM,
                                3000,
                                "",
                                getString(R.string.error_select_powerplay_overs),
                                1,
                                true,
                                "",
                                null,
                                "",
                                null
                            )
                            return
                        }
                    }
                }

                // Only an over at either end of the selection can be unselected
                if (position < adapterPowerPlay1!!.data.size - 1 && adapterPowerPlay1!!.data[position]?.isPowerPlay == 1 && adapterPowerPlay1!!.data[position + 1]?.isPowerPlay == 1 && position > 0 && adapterPowerPlay1!!.data[position - 1]?.isPowerPlay == 1) {
                    // Example: with positions 2 to 4 selected, tapping 3 shows this message while
                    // 2 or 4 toggles off. The first and last positions pass this check because
                    // they lack a neighbour on one side.
                    Utils.showSnackBar(
                        this@PowerPlaySelectionActivity,
                        Flashbar.Gravity.BOTTOM,
                        3000,
                        "",
                        getString(R.string.error_unselect_powerplay_overs),
                        1,
                        true,
                        "",
                        null,
                        "",
                        null
                    )
                    return
                }

                // At the first over, selecting it is refused whenever some over is selected and
                // the second over is not. Example: with positions 3 to 5 selected, tapping position
                // 0 shows the message.
                if (position == 0) {
                    // With a single over there is no second position, so this check is skipped and
                    // the tap toggles.
                    if (adapterPowerPlay1!!.data[position]?.isPowerPlay == 0 && position < adapterPowerPlay1!!.data.size - 1 && getSelectedOvers(adapterPowerPlay1!!.data) > 0) {
                        if (adapterPowerPlay1!!.data[position + 1]?.isPowerPlay == 0) {
                            Utils.showSnackBar(
                                this@PowerPlaySelectionActivity,
                                Flashbar.Gravity.BOTTOM,
                                3000,
                                "",
                                getString(R.string.error_select_powerplay_overs),
                                1,
                                true,
                                "",
                                null,
                                "",
                                null)
                            return
                        }
                    }
                }

                // Toggles the tapped over; the same position in lists 2 and 3 is the same over and
                // is updated below.
                adapterPowerPlay1!!.data[position]?.isPowerPlay =
                    if (adapterPowerPlay1!!.data[position]?.isPowerPlay == 1) 0 else 1
                val selected = adapterPowerPlay1!!.data[position]?.isPowerPlay == 1

                // An over can belong to only one power play
                if (selected) {

                    adapterPowerPlay2!!.data[position]?.isDisable = 1
                    adapterPowerPlay2!!.data[position]?.isPowerPlay = 0

                    adapterPowerPlay3!!.data[position]?.isDisable = 1
                    adapterPowerPlay3!!.data[position]?.isPowerPlay = 0

                } else {
                    // Unselecting frees this over in both other grids again.
                    adapterPowerPlay2!!.data[position]?.isDisable = 0
                    adapterPowerPlay3!!.data[position]?.isDisable = 0
                }

                // Each grid redraws just this position to show the new selected and disabled
                // flags.
                adapterPowerPlay1!!.notifyItemChanged(position)
                adapterPowerPlay2!!.notifyItemChanged(position)
                adapterPowerPlay3!!.notifyItemChanged(position)
            }

            // Long clicks only log and change no selection.
            override fun onItemLongClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                super.onItemLongClick(adapter, view, position)
                Logger.d("on long click ")
            }
        })

        // Tap handling for power play 2 repeats the adjacency and end-only unselect checks of
        // power play 1. It then needs power play 1 to have overs and the tap to sit at or after
        // power play 1's last over.
        binding.recyclePowerPlay2.addOnItemTouchListener(object : OnItemClickListener() {

            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

                Logger.d(" simple click")

                if (adapterPowerPlay2!!.data[position]?.isDisable == 1) {
                    return
                }

                if (position > 0) {
                    if (adapterPowerPlay2!!.data[position]?.isPowerPlay == 0 && getSelectedOvers(adapterPowerPlay2!!.data) > 0 && adapterPowerPlay2!!.data[position - 1]?.isPowerPlay == 0) {
                        if (position == adapterPowerPlay2!!.data.size - 1 || adapterPowerPlay2!!.data[position + 1]?.isPowerPlay == 0) {
                            Utils.showSnackBar(
                                this@PowerPlaySelectionActivity,
                                Flashbar.Gravity.BOTTOM,
                                3000,
                                "",
                                getString(R.string.error_select_powerplay_overs),
                                1,
                                true,
                                "",
                                null,
                                "",
                                null
                            )
                            return
                        }
                    }
                }

                if (position < adapterPowerPlay2!!.data.size - 1 && adapterPowerPlay2!!.data[position]?.isPowerPlay == 1 && adapterPowerPlay2!!.data[position + 1]?.isPowerPlay == 1 && position > 0 && adapterPowerPlay2!!.data[position - 1]?.isPowerPlay == 1) {
                    Utils.showSnackBar(
                        this@PowerPlaySelectionActivity,
                        Flashbar.Gravity.BOTTOM,
                        3000,
                        "",
                        getString(R.string.error_unselect_powerplay_overs),
                        1,
                        true,
                        "",
                        null,
                        "",
                        null
                    )
                    return
                }

                // Nothing can be chosen in power play 2 until power play 1 has at least one over.
                if (getSelectedOvers(adapterPowerPlay1!!.data) == 0) {
                    Utils.showSnackBar(
                        this@PowerPlaySelectionActivity,
                        Flashbar.Gravity.BOTTOM,
                        3000,
                        "",
                        getString(R.string.error_select_power_play1),
                        1,
                        true,
                        "",
                        null,
                        "",
                        null
                    )
                    return
                }

                // Power play 2 must come after the last over of power play 1
                if (position < getPositionOfMaxOverOfPowerPlay(adapterPowerPlay1!!.data)) {
                    // Refused without a message. Example: power play 1 on positions 0 to 5 gives a
                    // limit of 5, so tapping position 3 here does nothing, while position 6 goes
                    // on to the toggle. Position 5 itself is held by power play 1 and so is
                    // disabled here.
                    return
                }


                // Same toggle as power play 1, with lists 1 and 3 taking the disabled flag when it
                // becomes selected.
                adapterPowerPlay2!!.data[position]?.isPowerPlay =
                    if (adapterPowerPlay2!!.data[position]?.isPowerPlay == 1) 0 else 1
                val selected = adapterPowerPlay2!!.data[position]?.isPowerPlay == 1

                if (selected) {

                    adapterPowerPlay1!!.data[position]?.isDisable = 1
                    adapterPowerPlay1!!.data[position]?.isPowerPlay = 0

                    adapterPowerPlay3!!.data[position]?.isDisable = 1
                    adapterPowerPlay3!!.data[position]?.isPowerPlay = 0

                    adapterPowerPlay1!!.notifyItemChanged(position)
                    adapterPowerPlay3!!.notifyItemChanged(position)

                } else {
                    // Unselecting re-enables the over in lists 1 and 3.
                    adapterPowerPlay1!!.data[position]?.isDisable = 0
                    adapterPowerPlay3!!.data[position]?.isDisable = 0
                }


                adapterPowerPlay1!!.notifyItemChanged(position)
                adapterPowerPlay3!!.notifyItemChanged(position)
                adapterPowerPlay2!!.notifyItemChanged(position)
            }

            override fun onItemLongClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                super.onItemLongClick(adapter, view, position)
                Logger.d("on long click ")
            }
        })

        // Tap handling for power play 3 follows the same checks and needs both earlier power plays
        // to have overs.
        binding.recyclePowerPlay3.addOnItemTouchListener(object : OnItemClickListener() {

            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

                Logger.d(" simple click")

                if (adapterPowerPlay3!!.data[position]?.isDisable == 1) {
                    return
                }

                // Counted once, before any change, for the adjacency check below.
                val currentSelectedOvers = getSelectedOvers(adapterPowerPlay3!!.data)

                if (position > 0) {
                    if (adapterPowerPlay3!!.data[position]?.isPowerPlay == 0 && currentSelectedOvers > 0 && adapterPowerPlay3!!.data[position - 1]?.isPowerPlay == 0) {
                        if (position == adapterPowerPlay3!!.data.size - 1 || adapterPowerPlay3!!.data[position + 1]?.isPowerPlay == 0) {
                            Utils.showSnackBar(
                                this@PowerPlaySelectionActivity,
                                Flashbar.Gravity.BOTTOM,
                                3000,
                                "",
                                getString(R.string.error_select_powerplay_overs),
                                1,
                                true,
                                "",
                                null,
                                "",
                                null
                            )
                            return
                        }
                    }
                }

                if (position < adapterPowerPlay3!!.data.size - 1 && adapterPowerPlay3!!.data[position]?.isPowerPlay == 1 && adapterPowerPlay3!!.data[position + 1]?.isPowerPlay == 1 && position > 0 && adapterPowerPlay3!!.data[position - 1]?.isPowerPlay == 1) {
                    Utils.showSnackBar(
                        this@PowerPlaySelectionActivity,
                        Flashbar.Gravity.BOTTOM,
                        3000,
                        "",
                        getString(R.string.error_unselect_powerplay_overs),
                        1,
                        true,
                        "",
                        null,
                        "",
                        null
                    )
                    return
                }

                // Power play 1 and then power play 2 must each have overs before power play 3
                // accepts a tap; the message names whichever is missing first.
                if (getSelectedOvers(adapterPowerPlay1!!.data) == 0) {
                    Utils.showSnackBar(
                        this@PowerPlaySelectionActivity,
                        Flashbar.Gravity.BOTTOM,
                        3000,
                        "",
                        getString(R.string.error_select_power_play1),
                        1,
                        true,
                        "",
                        null,
                        "",
                        null
                    )
                    return
                }

                if (getSelectedOvers(adapterPowerPlay2!!.data) == 0) {
                    Utils.showSnackBar(
                        this@PowerPlaySelectionActivity,
                        Flashbar.Gravity.BOTTOM,
                        3000,
                        "",
                        getString(R.string.error_select_power_play2),
                        1,
                        true,
                        "",
                        null,
                        "",
                        null
                    )
                    return
                }

                // Power play 3 must come after the last over of power play 2
                if (position < getPositionOfMaxOverOfPowerPlay(adapterPowerPlay2!!.data)) {
                    // Example: power play 2 ending at position 12 blocks taps on positions 0 to 11
                    // here.
                    return
                }


                adapterPowerPlay3!!.data[position]?.isPowerPlay =
                    if (adapterPowerPlay3!!.data[position]?.isPowerPlay == 1) 0 else 1
                val selected = adapterPowerPlay3!!.data[position]?.isPowerPlay == 1

                if (selected) {

                    adapterPowerPlay1!!.data[position]?.isDisable = 1
                    adapterPowerPlay1!!.data[position]?.isPowerPlay = 0

                    adapterPowerPlay2!!.data[position]?.isDisable = 1
                    adapterPowerPlay2!!.data[position]?.isPowerPlay = 0

                } else {
                    // Unselecting re-enables the over in both other grids.
                    adapterPowerPlay1!!.data[position]?.isDisable = 0
                    adapterPowerPlay2!!.data[position]?.isDisable = 0
                }


                adapterPowerPlay1!!.notifyItemChanged(position)
                adapterPowerPlay2!!.notifyItemChanged(position)
                adapterPowerPlay3!!.notifyItemChanged(position)
            }

            override fun onItemLongClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                super.onItemLongClick(adapter, view, position)
                Logger.d("on long click ")
            }
        })

    }

    /**
     * Checks only the order in which power plays are filled: power play 2 needs power play 1, and
     * 3 needs 2. Leaving every grid empty passes, so Done with nothing selected submits three
     * empty over arrays.
     */
    fun validate(): Boolean {
        if (getSelectedOvers(adapterPowerPlay2!!.data) > 0 && getSelectedOvers(adapterPowerPlay1!!.data) == 0) {
            Utils.showSnackBar(
                this@PowerPlaySelectionActivity,
                Flashbar.Gravity.BOTTOM,
                3000,
                "",
                getString(R.string.error_select_power_play1),
                1,
                true,
                "",
                null,
                "",
                null
            )
            return false
        }

        if (getSelectedOvers(adapterPowerPlay3!!.data) > 0 && getSelectedOvers(adapterPowerPlay2!!.data) == 0) {
            Utils.showSnackBar(
                this@PowerPlaySelectionActivity,
                Flashbar.Gravity.BOTTOM,
                3000,
                "",
                getString(R.string.error_select_power_play2),
                1,
                true,
                "",
                null,
                "",
                null
            )
            return false
        }

        return true
    }

    /**
     * Counts items whose selected flag is 1, for both the tap rules and validate; an empty list
     * gives 0.
     */
    fun getSelectedOvers(data: List<PowerPlayOver>): Int {
        var count = 0
        for (i in data.indices) {
            val over = data[i].isPowerPlay
            if (over == 1) {
                count++
            }
        }
        Logger.d("data selected $count")
        return count
    }

    // Index of the last selected over, or 0 when none is selected
    fun getPositionOfMaxOverOfPowerPlay(data: List<PowerPlayOver>): Int {
        // count holds the index of the latest selected item seen, so it ends at the last one.
        // Example: selected positions 4 to 6 give 6.
        var count = 0
        for (i in data.indices) {
            val over = data[i].isPowerPlay
            if (over == 1) {
                count = i
            }
        }
        Logger.d("data index $count")
        return count
    }
}
