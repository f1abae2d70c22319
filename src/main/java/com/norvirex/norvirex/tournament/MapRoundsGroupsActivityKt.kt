/*
 * Lets the user attach a match to a tournament round and, when that round has groups, to one of
 * its groups, then sends the mapping to the server and returns the chosen ids to the caller.
 * onCreate reads the tournament, match and optional preselected round ids from the intent and
 * loads the rounds. Tapping a round selects it, and if its hasGroup is 1, that round's groups are
 * loaded into the second list. The Done handler builds the update request from the two loaded
 * lists and each adapter's selectedPos. Network calls are queued under string tags, and onStop
 * cancels them by those tags.
 */
package com.norvirex.norvirex.tournament

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.util.Utils
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ScreenCaptureActivity
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityAddRoundsBinding
import com.norvirex.norvirex.model.GroupsModelKt
import com.norvirex.norvirex.model.Round
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import org.json.JSONArray
import org.json.JSONException

class MapRoundsGroupsActivityKt : ScreenCaptureActivity(), View.OnClickListener {

    /**
     * Assigned in onCreate before initControl runs, so every other method can use it; reading it
     * earlier throws because it is lateinit.
     */
    lateinit var binding: ActivityAddRoundsBinding

    var tournamentId: Int = 0
    var matchId: Int = 0
    /**
     * Stays 0 when the caller passes no tournament_round_id; it is only used to preselect a row
     * once the rounds have loaded.
     */
    internal var roundId: Int = 0
    /**
     * Shared by the rounds and groups loads; each call to showProgress replaces the reference, so
     * hideProgress always closes the most recent dialog.
     */
    internal var dialog: Dialog? = null
    internal var roundsAdapter: AddRoundAdapterKt? = null
    internal var groupsAdapterKt: RoundWiseGroupsAdapterKt? = null
    /**
     * Request code checked in onActivityResult; a RESULT_OK coming back under it finishes this
     * screen too.
     */
    val REQUEST_ADD_GROUP = 561
    /**
     * Backs roundsAdapter and is cleared before each parse, so reloading replaces the rows rather
     * than appending to them.
     */
    internal var roundsRobin = ArrayList<Round>()
    /**
     * Backs groupsAdapterKt; a group that is already present (by GroupsModelKt equality) is
     * skipped when parsing.
     */
    internal val groups = ArrayList<GroupsModelKt>()
    private var roundsKnockOut = ArrayList<Round>()
    private var matchDateTime = ""
    private var selectedRounds: ArrayList<Round> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomTheme()
        // The binding must be inflated and set as content before initControl, which wires
        // listeners onto its views.
        binding = ActivityAddRoundsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // Goes through the overridden setTitle below, which applies the custom font to the action
        // bar title.
        title = getString(R.string.title_activity_map_rounds_groups)

        initControl()
        // Must come after initControl, because the request needs tournamentId read from the intent
        // there.
        getTournamentRounds()
    }

    fun initControl() {
        // tournament_id and matchId are required; a missing extra makes the Int cast throw.
        tournamentId = intent.extras?.get("tournament_id") as Int
        matchId = intent.extras!!.get("matchId") as Int
        if (intent.hasExtra("tournament_round_id")) {
            roundId = intent.extras!!.get("tournament_round_id") as Int
        }
        // Done stays hidden until something is selected; tapping a round or a group row makes it
        // visible.
        if (selectedRounds.size > 0) {
            binding.btnDone.visibility = View.VISIBLE
        } else {
            binding.btnDone.visibility = View.GONE
        }
        binding.rvRoundRobin.setBackgroundColor(ContextCompat.getColor(this, R.color.background_color_old))
        binding.rvRoundRobin.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // A tap on a round goes through onRoundSelect with a progress dialog, because the user
        // started it.
        binding.rvRoundRobin.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                onRoundSelect(position, true)
            }
        })

        binding.rvKnockOut.setBackgroundColor(ContextCompat.getColor(this, R.color.background_color_old))
        binding.rvKnockOut.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.rvKnockOut.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // Marks the tapped group as selected in its adapter; onClick later reads it back
                // through selectedPos.
                groupsAdapterKt!!.onRoundClick(position, groupsAdapterKt!!.data[position] as GroupsModelKt)
                binding.btnDone.visibility = View.VISIBLE
            }
        })

        // Turns off the lists' own nested scrolling so the enclosing layout handles scrolling.
        binding.rvRoundRobin.isNestedScrollingEnabled = false
        binding.rvKnockOut.isNestedScrollingEnabled = false
        binding.btnDone.setOnClickListener(this)
        binding.tvRoundRobin.setOnClickListener(this)
        binding.tvKnockOut.setOnClickListener(this)
        binding.tvRoundRobin.text = getString(R.string.rounds_title)
        binding.tvKnockOut.text = getString(R.string.groups_title)
        // The rounds section starts expanded with the dark header; the groups section stays hidden
        // until a round with groups is chosen.
        darkHeader(binding.tvRoundRobin)
        expand(binding.rvRoundRobin)
        binding.layKnockOut.visibility = View.GONE
    }

    /**
     * getTournamentGroups reads the round through roundsAdapter.selectedPos rather than this
     * position. The selection here must therefore land on the same row before the groups are
     * requested. A round without groups hides the groups section so that Done maps the round
     * alone.
     */
    fun onRoundSelect(position: Int, isShowDialog: Boolean) {
        roundsAdapter!!.onRoundClick(position, roundsAdapter!!.data[position] as Round)
        binding.btnDone.visibility = View.VISIBLE
        if ((roundsAdapter!!.data[position] as Round).hasGroup == 1) {
            // isShowDialog is false on the preselect path, because the rounds dialog is still open
            // at that point and the groups callback closes it.
            getTournamentGroups(isShowDialog)
        } else {
            binding.layKnockOut.visibility = View.GONE
        }
    }

    override fun onStop() {
        super.onStop()
        // Cancels, by tag, the three requests this screen queues.
        ApiCallManager.cancelCall("getAllRounds")
        ApiCallManager.cancelCall("update_match")
        ApiCallManager.cancelCall("getTournamentGroups")
    }

    /**
     * Loads the rounds and preselects the one whose id equals roundId. For example, with roundId 7
     * and rounds [3, 7, 9], position becomes 1, selectedPos is set to 1, and onRoundSelect(1,
     * false) fetches that round's groups. If no id matches, position stays -1 and Done reports
     * that no round is selected.
     */
    fun getTournamentRounds() {
        val getRound = NorviRex.apiClient.getTournamentRound(Utils.udid(this), NorviRex.getApp().accessToken, tournamentId)
        dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue("getAllRounds", getRound, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                if (err != null) {
                    Logger.d("err $err")
                    Utils.hideProgress(dialog)
                    // On error the empty view is shown, and its button leads out through the
                    // btnAction branch of onClick.
                    emptyViewVisibility(true, getString(R.string.add_Rounds_msg))
                    return
                }

                val getRound = response!!.data as JsonArray
                Logger.d("getAllRounds $getRound")
                var position = -1

                try {
                    roundsRobin.clear()
                    val jsonArray = JSONArray(getRound.toString())
                    (0 until jsonArray.length())
                            .map {
                                val roundObject = Round(jsonArray.getJSONObject(it))
                                roundsRobin.add(roundObject)
                                if (roundObject.roundId == roundId) {
                                    position = it
                                }
                            }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

                // An adapter is built only when at least one round was parsed.
                if (roundsRobin.size > 0) {
                    binding.btnDone.text = getString(R.string.btn_done)
                    roundsAdapter = AddRoundAdapterKt(R.layout.raw_add_rounds, roundsRobin, this@MapRoundsGroupsActivityKt, true, false)
                    // Set before onRoundSelect, because getTournamentGroups indexes the adapter
                    // data by this value.
                    roundsAdapter!!.selectedPos = position
                    binding.rvRoundRobin.adapter = roundsAdapter
                    emptyViewVisibility(false, "")
                    if (position > -1)
                        onRoundSelect(position, false)
                }
                Utils.hideProgress(dialog)
            }
        })
    }

    /**
     * Fetches the groups of the round at roundsAdapter.selectedPos for this match and tournament.
     * The groups are shown only if at least one comes back; otherwise the groups section stays
     * hidden, and Done then maps the round with group id 0.
     */
    fun getTournamentGroups(isShowDialog: Boolean) {
        val getRound = NorviRex.apiClient.getRoundWiseTournamentGroups(Utils.udid(this), NorviRex.getApp().accessToken,
                (roundsAdapter!!.data[roundsAdapter!!.selectedPos] as Round).roundId, matchId, tournamentId)
        if (isShowDialog) {
            dialog = Utils.showProgress(this, true)
        }

        ApiCallManager.enqueue("getTournamentGroups", getRound, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                if (err != null) {
                    Logger.d("err $err")
                    Utils.hideProgress(dialog)
                    binding.layKnockOut.visibility = View.GONE
                    // Only these two error codes raise an alert. Its action button goes to
                    // listener, which finishes the screen with isFinishActivity.
                    if (err.code == 23011 || err.code == 23044) {
                        Utils.showAlertNew(this@MapRoundsGroupsActivityKt, getString(R.string.groups_title), err.message, "", false,
                                3, getString(R.string.btn_yes_sure), getString(R.string.btn_cancel), listener, false)
                    }
                    return
                }
                val getGroup = response!!.data as JsonArray
                Logger.d("getTournamentGroups $getGroup")
                groups.clear()
                try {
                    val jsonArray = JSONArray(getGroup.toString())
                    (0 until jsonArray.length())
                            .map {
                                var jsonObject = jsonArray.optJSONObject(it)
                                var groupObject = GroupsModelKt(jsonObject)
                                if (!groups.contains(groupObject))
                                    groups.add(groupObject)
                            }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

                if (groups.size > 0) {
                    // A new adapter is built on every load, so any earlier group selection is
                    // dropped.
                    groupsAdapterKt = RoundWiseGroupsAdapterKt(R.layout.raw_add_rounds, groups, this@MapRoundsGroupsActivityKt, true, false)
                    binding.rvKnockOut.adapter = groupsAdapterKt
                    darkHeader(binding.tvKnockOut)
                    expand(binding.rvKnockOut)
                    binding.layKnockOut.visibility = View.VISIBLE
                } else {
                    binding.layKnockOut.visibility = View.GONE
                }
                Utils.hideProgress(dialog)
            }
        })
    }


    /**
     * Used as the alert's button handler; it returns isFinishActivity=true to the caller, the same
     * as the empty view's btnAction branch in onClick.
     */
    val listener = View.OnClickListener { v ->
        if (v.id == R.id.btnAction) {
            val intent = Intent()
            intent.putExtra("isFinishActivity", true)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    /**
     * Posts match_id, round_id, group_id and tournament_id, where group_id is 0 for a round
     * without groups. On success it shows a toast, returns the round and group ids, and closes
     * with the slide transition.
     */
    fun updateMatch(roundId: Int, groupId: Int) {
        val jsonObject = JsonObject()
        jsonObject.addProperty("match_id", matchId)
        jsonObject.addProperty("round_id", roundId)
        jsonObject.addProperty("group_id", groupId)
        jsonObject.addProperty("tournament_id", tournamentId)
        Logger.d("request $jsonObject")

        // This local dialog shadows the field, so this request's progress dialog is tracked
        // separately from the ones used by the loads.
        val dialog = Utils.showProgress(this, true)

        ApiCallManager.enqueue("update_match", NorviRex.apiClient.mapRoundsGroupsToMatch(Utils.udid(this),
                NorviRex.getApp().accessToken, jsonObject), object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                if (err != null) {
                    Utils.hideProgress(dialog)
                    Logger.d("err $err")
                    // For this error code it calls Utils.getCurrentDateTimeCurrentTimeZone and
                    // sends the same request again with the same ids, showing a fresh dialog. Any
                    // other error shows its message in the bottom bar.
                    if (err.code == 20031) {
                        Utils.getCurrentDateTimeCurrentTimeZone()
                        updateMatch(roundId, groupId)
                    } else {
                        showBottomErrorBar(this@MapRoundsGroupsActivityKt, err.message!!)
                    }
                    return
                }
                Utils.showToast(this@MapRoundsGroupsActivityKt, getString(R.string.rounds_groups_map_successfully), 2, false)
                Utils.hideProgress(dialog)
                val intent = Intent()
                // The round id is read from the adapter's current selection; the group id comes
                // from this method's argument.
                intent.putExtra("tournament_round_id", (roundsAdapter!!.data[roundsAdapter!!.selectedPos] as Round).roundId)
                // The group id is returned as a String, while the round id above is put as an Int.
                intent.putExtra("tournament_group_id", groupId.toString())
                // Set before finishing so that code reading AppConstants.isBackFromScoring sees it
                // once this screen closes.
                AppConstants.isBackFromScoring = true
                setResult(Activity.RESULT_OK, intent)
                Utils.finishActivitySlide(this@MapRoundsGroupsActivityKt)
            }
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The home item still falls through to super after starting the slide finish.
            Utils.finishActivitySlide(this)
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_ADD_GROUP) {
            // Passes the success on with no data, so the caller gets none of the ids that
            // updateMatch would return.
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun setTitle(title: CharSequence?) {

        // With an action bar, the title gets the roboto_slab_regular font span across its full
        // length. Without one, the platform title is set unchanged.
        if (supportActionBar != null) {
            val s = SpannableString(title)
            s.setSpan(ResourcesCompat.getFont(applicationContext, R.font.roboto_slab_regular), 0, s.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            supportActionBar!!.title = s
            Utils.findTextViewTitle(s.toString(), supportActionBar, this)
        } else
            super.setTitle(title)
    }

    override fun onClick(p0: View?) {
        when (p0!!.id) {
            R.id.btnDone -> {
                // Case 1: no adapter or no selected round shows an error. Case 2: a round with
                // groups, while the groups section is visible, sends the selected group's id. Case
                // 3: anything else sends group id 0.
                if (roundsAdapter == null || roundsAdapter!!.selectedPos <= -1) {
                    showBottomErrorBar(this, getString(R.string.msg_add_rounds))
                } else if ((roundsAdapter!!.data[roundsAdapter!!.selectedPos] as Round).hasGroup == 1 && binding.layKnockOut.visibility == View.VISIBLE) {
                    // If groupId on the model is null, toInt is skipped, the result is null, and
                    // no request is sent; if groupsAdapterKt is null, the group id becomes 0.
                    val groupId = if (groupsAdapterKt != null) (groupsAdapterKt!!.data[groupsAdapterKt!!.selectedPos] as GroupsModelKt).groupId?.toInt() else 0
                    if (groupId != null)
                        updateMatch((roundsAdapter!!.data[roundsAdapter!!.selectedPos] as Round).roundId, groupId)
                } else {
                    updateMatch((roundsAdapter!!.data[roundsAdapter!!.selectedPos] as Round).roundId, 0)
                }
            }
            R.id.tvKnockOut -> {
                // Each header toggles its list by the list's current visibility, so a tap expands
                // a hidden list and collapses a shown one.
                if (binding.rvKnockOut.visibility == View.GONE) {
                    darkHeader(binding.tvKnockOut)
                    expand(binding.rvKnockOut)
                } else {
                    liteHeader(binding.tvKnockOut)
                    collapse(binding.rvKnockOut)
                }
            }
            R.id.tvRoundRobin -> {
                if (binding.rvRoundRobin.visibility == View.GONE) {
                    darkHeader(binding.tvRoundRobin)
                    expand(binding.rvRoundRobin)
                } else {
                    liteHeader(binding.tvRoundRobin)
                    collapse(binding.rvRoundRobin)
                }
            }

            // The empty view's button, wired in emptyViewVisibility, returns isFinishActivity=true
            // to the caller.
            R.id.btnAction -> {
                val intent = Intent()
                intent.putExtra("isFinishActivity", true)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }

    /**
     * Measures the view at its parent's exact width with unspecified height to get its natural
     * height, then grows it from 1 px to that height over 200 ms. For example, with a target of
     * 400 px, interpolatedTime 0.25 gives a height of 100. The last frame sets WRAP_CONTENT so the
     * view can resize if its content changes later.
     */
    fun expand(v: View) {
        v.measure(View.MeasureSpec.makeMeasureSpec((v.parent as View).width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        val targetHeight = v.measuredHeight
        v.layoutParams.height = 1
        v.visibility = View.VISIBLE
        val a = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                v.layoutParams.height = if (interpolatedTime == 1f) LinearLayout.LayoutParams.WRAP_CONTENT else (targetHeight * interpolatedTime).toInt()
                v.requestLayout()
            }

            override fun willChangeBounds(): Boolean {
                return true
            }
        }
        a.duration = 200
        v.startAnimation(a)
    }

    /**
     * Shrinks the view from its current measured height to nothing over 200 ms, for example 400 px
     * at 0.5 gives 200. The last frame sets GONE and leaves the height param at its last value;
     * expand re-measures before the next opening.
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
     * The collapsed style: gray text on white with a down arrow.
     */
    fun liteHeader(tvHeader: TextView) {
        tvHeader.setTextColor(ContextCompat.getColor(this, R.color.dark_gray))
        tvHeader.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
        tvHeader.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.arrow_down_gray, 0)
    }

    /**
     * The expanded style: white text on dark gray with an up arrow, the reverse of liteHeader.
     */
    fun darkHeader(tvHeader: TextView) {
        tvHeader.setTextColor(ContextCompat.getColor(this, R.color.white))
        tvHeader.setBackgroundColor(ContextCompat.getColor(this, R.color.dark_gray))
        tvHeader.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.arrow_up, 0)
    }

    /**
     * When shown, the empty view is stretched to fill its RelativeLayout parent with no margins.
     * It gets a white background, 25 dp side padding on the detail text, the given message, and a
     * button routed to onClick. Hiding it only sets GONE and leaves the changed layout params in
     * place.
     */
    fun emptyViewVisibility(isShow: Boolean, msg: String) {
        if (isShow) {
            val params = binding.viewEmpty.root.layoutParams as RelativeLayout.LayoutParams
            params.setMargins(0, 0, 0, 0)
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            binding.viewEmpty.root.layoutParams = params
            binding.viewEmpty.tvDetail.setPadding(Utils.convertDp2Pixels(this, 25), 0, Utils.convertDp2Pixels(this, 25), 0)
            binding.viewEmpty.root.setBackgroundResource(R.color.white)

            binding.viewEmpty.root.visibility = View.VISIBLE
            binding.viewEmpty.tvDetail.text = msg
            binding.viewEmpty.btnAction.text = getString(R.string.go_to_tournament_settings)
            binding.viewEmpty.btnAction.visibility = View.VISIBLE
            binding.viewEmpty.btnAction.setOnClickListener(this)
            binding.viewEmpty.tvTitle.text = Utils.getSpanTextSingle(
                this,
                getString(R.string.title_activity_add_rounds),
                getString(R.string.title_activity_add_rounds)
            )
            binding.viewEmpty.ivImage.setImageResource(R.drawable.rounds_groups_blank_state)
        } else {
            binding.viewEmpty.root.visibility = View.GONE
        }
    }

}
