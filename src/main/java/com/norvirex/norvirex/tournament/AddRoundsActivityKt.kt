/*
 * Shows the tournament's rounds in two lists, round robin and knockout, lets the user pick rounds,
 * and sends the picks to the server. onCreate calls initControl, which reads the tournament id and
 * the rounds already chosen, then getAllRounds, which fetches all rounds, marks the ones matching
 * the earlier picks and builds one adapter per non-empty list. The Done button gathers the picks
 * from both adapters into selectedRounds and passes them through callAddTeamToTournament to
 * addRounds. On success the screen closes with RESULT_OK and a hasGroups flag from checkHasGroups.
 * The bonus point switch and the collapsible list headers work on their own, apart from this flow.
 */
package com.norvirex.norvirex.tournament

import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.util.showBottomSuccessBar
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ScreenCaptureActivity
import com.norvirex.norvirex.VideoYouTubePlayerActivity
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.request.AddRoundsToTournamentRequestKt
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityAddRoundsBinding
import com.norvirex.norvirex.model.Round
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import org.json.JSONException
import org.json.JSONObject

class AddRoundsActivityKt : ScreenCaptureActivity(), View.OnClickListener, InsightsFilter {
    lateinit var binding: ActivityAddRoundsBinding

    /**
     * Progress dialog most recently shown by getAllRounds or addRounds; each call replaces it, and
     * the same call's callback hides it.
     */
    internal var dialog: Dialog? = null
        private set
    internal var roundRobinAdapter: AddRoundAdapterKt? = null
    internal var roundKnockOutAdapter: AddRoundAdapterKt? = null
    internal var tournamentId: Int = 0
        private set
    /**
     * Request code matched in onActivityResult; a RESULT_OK carrying it closes this screen as
     * well.
     */
    private val REQUEST_ADD_GROUP = 561

    /**
     * Full round-robin list from the server; the round-robin adapter is built on this same list.
     */
    internal val roundsRobin = ArrayList<Round>()
    /**
     * Full knockout list from the server, shared with the knockout adapter in the same way.
     */
    internal val roundsKnockOut = ArrayList<Round>()
    /**
     * Starts as the rounds passed in by the caller and is later overwritten with the current picks
     * from both adapters.
     */
    internal var selectedRounds = ArrayList<Round>()
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomTheme()
        binding = ActivityAddRoundsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.title_activity_add_rounds)

        initControl()
        getAllRounds()
    }

    fun initControl() {
        // Both extras are required: the tournament id, and the list of rounds the tournament
        // already has.
        tournamentId = intent.extras?.get("tournament_id") as Int
        // The masterRoundId of each of these rounds is later matched against the roundId of the
        // fetched rounds to preselect rows.
        selectedRounds = intent.extras!!.get("extra_tournament_rounds") as ArrayList<Round>
        // Done is shown at once only when rounds were passed in; otherwise it appears after the
        // first row tap.
        if (selectedRounds.size > 0) {
            binding.btnDone.visibility = View.VISIBLE
        } else {
            binding.btnDone.visibility = View.GONE
        }

        binding.rvRoundRobin.setBackgroundColor(
            ContextCompat.getColor(
                this,
                R.color.background_color_old
            )
        )

        binding.rvRoundRobin.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // Rows only exist after getAllRounds has set the adapter, so roundRobinAdapter is set
        // whenever a tap arrives. The tap is handed to the adapter, which changes that row's
        // selection.
        binding.rvRoundRobin.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter1: BaseQuickAdapter<*, *>?, v: View, position1: Int) {
                roundRobinAdapter!!.onRoundClick(position1, roundRobinAdapter!!.data[position1])
                binding.btnDone.visibility = View.VISIBLE
            }
        })

        binding.rvKnockOut.setBackgroundColor(
            ContextCompat.getColor(
                this,
                R.color.background_color_old
            )
        )

        binding.rvKnockOut.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // Same tap handling as the round-robin list, sent to the knockout adapter.
        binding.rvKnockOut.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter1: BaseQuickAdapter<*, *>?, v: View, position1: Int) {
                roundKnockOutAdapter!!.onRoundClick(position1, roundKnockOutAdapter!!.data[position1])
                binding.btnDone.visibility = View.VISIBLE
            }
        })

        // Both lists have nested scrolling turned off, so they do not take part in nested
        // scrolling themselves.
        binding.rvRoundRobin.isNestedScrollingEnabled = false
        binding.rvKnockOut.isNestedScrollingEnabled = false

        binding.btnDone.setOnClickListener(this)
        binding.tvRoundRobin.setOnClickListener(this)
        binding.tvKnockOut.setOnClickListener(this)
    }

    /**
     * Sends the switch state to the server, with status 1 for enabled and 0 for disabled. An error
     * shows the error bar; a success shows the server's "message" in the success bar.
     */
    fun setBonusPointStatus(status: Int) {
        val dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue(
            "enable_bonus_point_option",
            NorviRex.apiClient.enableDisableBonusPoint(
                Utils.udid(this),
                NorviRex.getApp().accessToken,
                tournamentId,
                status
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    Utils.hideProgress(dialog)
                    if (err != null) {
                        Logger.d("err $err")
                        showBottomErrorBar(this@AddRoundsActivityKt, err.message)

                    } else {
                        try {
                            // The response data is reparsed as JSON; malformed data only prints a
                            // stack trace and shows no bar.
                            val data = response!!.data.toString()
                            val jsonObject = JSONObject(data)
                            Logger.d("enable_bonus_point_option $jsonObject")

                            showBottomSuccessBar(this@AddRoundsActivityKt, "", jsonObject.optString("message"))
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                }
            })
    }

    /**
     * Builds one {"round_id": id} object per round. Gson compares JsonObjects by content, so a
     * repeated id is added once: ids 3, 5, 3 give [{round_id:3},{round_id:5}].
     */
    fun callAddTeamToTournament(rounds: ArrayList<Round>) {
        var message = ""
        val jsonArray = JsonArray()
        for (i in rounds.indices) {
            val jsonObject = JsonObject()
            jsonObject.addProperty("round_id", rounds[i].roundId)
            if (!jsonArray.contains(jsonObject)) {
                jsonArray.add(jsonObject)
                if (i == 0)
                    message += "  " + getString(R.string.bullet_dot, rounds[i].roundName)
                else
                    message += "\n  " + getString(R.string.bullet_dot, rounds[i].roundName)

            }
        }
        // The whole array goes to the server in a single request.
        addRounds(jsonArray)

    }

    /**
     * Overwrites selectedRounds with the current picks from both adapters. An adapter that was
     * never created, because its list came back empty, adds no picks. Returns true when at least
     * one pick has hasGroup == 1.
     */
    fun checkHasGroups(): Boolean {
        // Clearing first makes the result reflect only the adapters' current picks, not the rounds
        // passed in through the intent.
        selectedRounds.clear()
        roundRobinAdapter?.let { selectedRounds.addAll(it.selectedRounds) }
        roundKnockOutAdapter?.let { selectedRounds.addAll(it.selectedRounds) }
        for (i in 0 until selectedRounds.size) {
            // One pick with hasGroup == 1 is enough; the loop stops at the first such pick.
            if (selectedRounds[i].hasGroup == 1) {
                return true
            }
        }

        return false
    }

    /**
     * Fetches every round the tournament can use, together with the text and state of the bonus
     * point section, then fills both lists.
     */
    fun getAllRounds() {
        val call = NorviRex.apiClient.getAllRounds(
            Utils.udid(this),
            NorviRex.getApp().accessToken,
            tournamentId
        )

        // On an error the dialog is hidden before returning; otherwise it is hidden once the
        // adapters are set.
        dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue("getAllRounds", call,
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (err != null) {
                        Logger.d("err $err")
                        showBottomErrorBar(this@AddRoundsActivityKt, err.message)
                        Utils.hideProgress(dialog)
                        return
                    }
                    val jsonObject = response!!.jsonObject
                    Logger.d("getAllRounds $jsonObject")
                    try {
                        // The response holds two separate arrays, one for round robin and one for
                        // knockout.
                        val roundRobin = jsonObject.optJSONArray("roundRobin")
                        val knockOut = jsonObject.optJSONArray("knockOut")
                        // startIndex collects the round-robin rounds, one Round per JSON element,
                        // before they are added to roundsRobin.
                        val startIndex = ArrayList<Round>()

                        for (i in 0 until roundRobin.length()) {
                            startIndex.add(Round(roundRobin.getJSONObject(i)))
                        }
                        // Rounds are appended, not replaced, so roundsRobin grows with each call.
                        // getAllRounds runs once, from onCreate.
                        for (round in startIndex) {
                            roundsRobin.add(round)
                        }

                        // stopIndex does the same for the knockout array and roundsKnockOut.
                        val stopIndex = ArrayList<Round>()

                        for (i in 0 until knockOut.length()) {
                            stopIndex.add(Round(knockOut.getJSONObject(i)))
                        }
                        for (round in stopIndex) {
                            roundsKnockOut.add(round)
                        }

                        // The bonus point section's texts come from the same response.
                        binding.tvBonusHeader.text = jsonObject.optString("header")
                        binding.tvBonusTitle.text = jsonObject.optString("title")
                        binding.tvBonusDetail.text = jsonObject.optString("detail")
                        binding.switchBonusPoint.text = jsonObject.optString("switch_text")
                        // The switch is on when is_bonus_point_enable equals 1. It is set before
                        // the listener is attached below, so this initial state sends no request.
                        binding.switchBonusPoint.isChecked =
                            jsonObject.optInt("is_bonus_point_enable") == 1

                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                    val selectedStartIndex = ArrayList<Round>()
                    val selectedStopIndex = ArrayList<Round>()

                    // An earlier pick with masterRoundId 7 marks the fetched round whose roundId
                    // is 7 as selected. Every matching round in both lists is marked.
                    if (selectedRounds.size > 0) {
                        for (i in selectedRounds.indices) {
                            val selectedRound = selectedRounds[i]
                            for (j in roundsRobin.indices) {
                                if (roundsRobin[j].roundId == selectedRound.masterRoundId) {
                                    roundsRobin[j].isSelected = true
                                }
                            }

                            for (j in roundsKnockOut.indices) {
                                if (roundsKnockOut[j].roundId == selectedRound.masterRoundId) {
                                    roundsKnockOut[j].isSelected = true
                                }
                            }
                        }

                        // Selected rounds are collected in list order, so each adapter starts with
                        // the picks that belong to its own list.
                        for (i in roundsRobin.indices) {
                            if (roundsRobin[i].isSelected)
                                selectedStartIndex.add(roundsRobin[i])
                        }

                        for (i in roundsKnockOut.indices) {
                            if (roundsKnockOut[i].isSelected)
                                selectedStopIndex.add(roundsKnockOut[i])
                        }
                    }

                    // An adapter is only created for a non-empty list. The Done handler and
                    // checkHasGroups skip an adapter that was not created.
                    if (roundsRobin.size > 0) {
                        roundRobinAdapter = AddRoundAdapterKt(
                            R.layout.raw_add_rounds,
                            roundsRobin,
                            this@AddRoundsActivityKt,
                            false,
                            true
                        )
                        // Seeds the adapter's picks with the preselected rounds, so Done sends
                        // them unless the user deselects them.
                        roundRobinAdapter!!.selectedRounds = selectedStartIndex
                        binding.rvRoundRobin.adapter = roundRobinAdapter
                    }
                    if (roundsKnockOut.size > 0) {
                        roundKnockOutAdapter = AddRoundAdapterKt(
                            R.layout.raw_add_rounds,
                            roundsKnockOut,
                            this@AddRoundsActivityKt,
                            false,
                            true
                        )
                        // Seeds the knockout adapter's picks with the preselected knockout rounds.
                        roundKnockOutAdapter!!.selectedRounds = selectedStopIndex
                        binding.rvKnockOut.adapter = roundKnockOutAdapter
                    }

                    Utils.hideProgress(dialog)

                    // Attached after the initial isChecked is set, so only a user toggle calls
                    // setBonusPointStatus; each toggle sends one request.
                    binding.switchBonusPoint.setOnCheckedChangeListener { _, b ->
                        setBonusPointStatus(if (b) 1 else 0)
                    }
                }
            })
    }

    /**
     * Posts the chosen round ids for this tournament; on success the screen closes and tells the
     * caller whether any pick needs groups.
     */
    fun addRounds(jsonArray: JsonArray) {
        Logger.json(jsonArray.toString())
        // The request carries the tournament id as a string, together with the array of round
        // objects.
        val request = AddRoundsToTournamentRequestKt(jsonArray, tournamentId.toString())
        val call = NorviRex.apiClient.addTournamentRound(
            Utils.udid(this),
            NorviRex.getApp().accessToken,
            request
        )

        dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue("addTournamentRound", call,
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (err != null) {
                        Logger.d("err $err")
                        showBottomErrorBar(this@AddRoundsActivityKt, err.message)
                        Utils.hideProgress(dialog)
                        return
                    }

                    val listener = View.OnClickListener { v ->
                        when (v.id) {
                            R.id.btnNegative -> {
                                setResult(Activity.RESULT_OK)
                                finish()
                            }

                            R.id.btnPositive -> {
                                val intent = Intent(this@AddRoundsActivityKt, TournamentGroupsActivityKt::class.java)
                                intent.putExtra("tournament_id", tournamentId)
                                startActivity(intent)
                            }
                        }
                    }

                    // The result carries hasGroups. checkHasGroups reads the adapters again, so
                    // the flag matches the picks that were just sent.
                    val intent = Intent()
                    intent.putExtra("hasGroups", checkHasGroups())
                    setResult(Activity.RESULT_OK, intent)
                    // The screen is finished first; the progress dialog is hidden right after.
                    Utils.finishActivitySlide(this@AddRoundsActivityKt)
                    Utils.hideProgress(dialog)
                }
            })
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_bedge_info, menu)
        // The video help item of the shared menu is hidden on this screen.
        menu.findItem(R.id.action_video_help).isVisible = false
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_info -> {
                showInfo()
            }

            R.id.action_video_help -> {
                try {
                    val intent = Intent(this, VideoYouTubePlayerActivity::class.java)
                    intent.putExtra(
                        "extra_video_id",
                        if (NorviRex.getApp().helpVideos != null) NorviRex.getApp().helpVideos.roundGroupVideo else getString(
                            R.string.help_video_round_group
                        )
                    )
                    startActivity(intent)
                } catch (ae: ActivityNotFoundException) {
                    ae.printStackTrace()
                }

            }

            // Home closes with the slide transition; the call then still goes on to the
            // superclass.
            android.R.id.home -> Utils.finishActivitySlide(this@AddRoundsActivityKt)
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Shows the rounds help text, localized through Utils.getLocaleString, in an alert with a
     * single OK button.
     */
    fun showInfo() {
        Utils.showAlertNew(
            this@AddRoundsActivityKt,
            Utils.getLocaleString(this@AddRoundsActivityKt, R.string.rounds_title),
            Utils.getLocaleString(this@AddRoundsActivityKt, R.string.add_Rounds_msg),
            "",
            true,
            4,
            getString(R.string.btn_ok),
            "",
            null,
            true
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both conditions must hold; any other result is ignored here.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_ADD_GROUP) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnDone -> {
                // Gathers the picks from both adapters in the same way as checkHasGroups. No picks
                // at all shows a message instead of sending a request.
                selectedRounds.clear()
                roundRobinAdapter?.let { selectedRounds.addAll(it.selectedRounds) }
                roundKnockOutAdapter?.let { selectedRounds.addAll(it.selectedRounds) }
                if (selectedRounds.size == 0) {
                    showBottomErrorBar(this@AddRoundsActivityKt, getString(R.string.msg_add_rounds))
                } else {
                    callAddTeamToTournament(selectedRounds)
                }
            }
            R.id.tvRoundRobin -> {
                // A header toggles on its list's visibility: a GONE list gets a dark header and
                // expands, any other state gets a light header and collapses.
                if (binding.rvRoundRobin.visibility == View.GONE) {
                    darkHeader(binding.tvRoundRobin)
                    expand(binding.rvRoundRobin)
                } else {
                    liteHeader(binding.tvRoundRobin)
                    collapse(binding.rvRoundRobin)
                }
            }

            R.id.tvKnockOut -> {
                if (binding.rvKnockOut.visibility == View.GONE) {
                    darkHeader(binding.tvKnockOut)
                    expand(binding.rvKnockOut)
                } else {
                    liteHeader(binding.tvKnockOut)
                    collapse(binding.rvKnockOut)
                }
            }
        }
    }

    /**
     * Measures the view at its parent's width with no height limit to get its full height, then
     * grows it from 1 pixel. A target of 400 px gives 200 px at interpolatedTime 0.5, and
     * WRAP_CONTENT at the end.
     */
    fun expand(v: View) {
        v.measure(View.MeasureSpec.makeMeasureSpec((v.parent as View).width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        val targetHeight = v.measuredHeight
        // The height is set to 1 before the view is made visible, so the view does not show at
        // full height before the animation starts.
        v.layoutParams.height = 1
        v.visibility = View.VISIBLE
        val a = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                v.layoutParams.height = if (interpolatedTime == 1f)
                    ViewGroup.LayoutParams.WRAP_CONTENT
                else
                    (targetHeight * interpolatedTime).toInt()
                v.requestLayout()
            }

            override fun willChangeBounds(): Boolean {
                return true
            }
        }
        // Both expand and collapse run for 200 ms.
        a.duration = 200
        v.startAnimation(a)
    }

    /**
     * Shrinks from the current measured height toward 0: 400 px gives 300 px at interpolatedTime
     * 0.25. At the end the view is set to GONE. Any height left over does not matter, because
     * expand sets the height again.
     */
    fun collapse(v: View) {
        val initialHeight = v.measuredHeight
        val a = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                if (interpolatedTime == 1f) {
                    v.visibility = View.GONE
                } else {
                    v.layoutParams.height = initialHeight - (initialHeight * interpolatedTime).toInt()
                    v.requestLayout()
                }
            }

            override fun willChangeBounds(): Boolean {
                return true
            }
        }
        a.duration = 200
        v.startAnimation(a)
    }

    /**
     * Collapsed header style: gray text on white with a down arrow.
     */
    fun liteHeader(tvHeader: TextView) {
        tvHeader.setTextColor(ContextCompat.getColor(this, R.color.dark_gray))
        tvHeader.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
        tvHeader.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.arrow_down_gray, 0)
    }

    /**
     * Expanded header style: white text on dark gray with an up arrow.
     */
    fun darkHeader(tvHeader: TextView) {
        tvHeader.setTextColor(ContextCompat.getColor(this, R.color.white))
        tvHeader.setBackgroundColor(ContextCompat.getColor(this, R.color.dark_gray))
        tvHeader.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.arrow_up, 0)
    }

    /**
     * Every title set on this screen, including the one in onCreate, goes through this method and
     * gets the Roboto Slab font span when an action bar exists.
     */
    override fun setTitle(title: CharSequence) {
        val actionBar = supportActionBar
        if (actionBar != null) {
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
     * langId must not be null. After the language changes, the info alert is shown again so that
     * it appears in the chosen language.
     */
    override fun onApplyFilter(langId: Int?, action: String?) {
        Utils.setMultiLang(this, langId!!)
        showInfo()
    }
}
