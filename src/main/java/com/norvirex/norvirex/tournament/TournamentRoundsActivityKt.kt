/*
 * Shows the rounds of one tournament in a list loaded from the server, and lets the user delete a
 * round, add rounds on another screen, or, in selection mode, pick one round and return its id to
 * the caller. onCreate runs initControl before getTournamentRounds because the request needs the
 * tournamentId read from the intent. The rounds list is filled by getTournamentRounds and handed
 * to the adapter, and deleteRound shrinks it before notifying the adapter. When the add screen
 * returns OK, the list is reloaded and a dialog may offer to open the groups screen.
 * emptyViewVisibility switches between the list and the blank state.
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
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.MultiLingualBaseActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.VideoYouTubePlayerActivity
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.FragmentPlayerMatchesBinding
import com.norvirex.norvirex.model.Round
import com.google.gson.JsonArray
import com.orhanobut.logger.Logger
import org.json.JSONArray
import org.json.JSONException

class TournamentRoundsActivityKt : MultiLingualBaseActivity(), InsightsFilter {
    /**
     * Set once from the launching intent and used by every request, the add screen, the groups
     * screen and the preference key.
     */
    internal var tournamentId: Int = 0
        private set
    /**
     * Held in a field so that either branch of the load callback can hide the same progress
     * dialog.
     */
    internal var dialog: Dialog? = null
        private set
    /**
     * Stays null until a load returns at least one round, which is why the cancel handler checks
     * it first.
     */
    internal var roundAdapter: AddRoundAdapterKt? = null
    /**
     * Cleared and refilled on each load and changed in place by deleteRound, so one list instance
     * is kept across reloads.
     */
    internal val rounds= ArrayList<Round>()
    /**
     * Used both to start AddRoundsActivityKt and to recognise its result in onActivityResult.
     */
    private  var REQUEST_ADD_ROUNDS: Int = 0
    lateinit var binding: FragmentPlayerMatchesBinding
    /**
     * When true, the adapter allows a single selection and the cancel button returns the chosen
     * round instead of just closing.
     */
    internal var isRoundSelection = false
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomTheme()
        binding = FragmentPlayerMatchesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        title=getString(R.string.rounds_title)
        initControl()
        getTournamentRounds()
    }

    fun initControl() {

        // The launching intent must carry tournament_id as an Int, because the cast does not
        // accept null.
        tournamentId = intent?.extras?.get("tournament_id") as Int
        if (intent.hasExtra("hasSelectOption"))
            // Without the extra, the screen stays in normal browsing mode.
            isRoundSelection=intent.extras!!.getBoolean("hasSelectOption",false)
        binding.btnAddTeam.visibility=View.VISIBLE
        binding.btnCancel.visibility=View.VISIBLE
        binding.btnAddTeam.text=getString(R.string.title_activity_add_rounds)
        binding.rvMatches.setBackgroundColor(ContextCompat.getColor(this, R.color.background_color_old))
        binding.rvMatches.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL,false)
        binding.rvMatches.addOnItemTouchListener(object : OnItemClickListener() {
            // A row tap is passed to the adapter together with the Round at that position, so the
            // adapter can track its own selection.
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                roundAdapter!!.onRoundClick(position, roundAdapter!!.data[position] as Round)
            }
            // A child view click first asks for confirmation, and only the dialog's action button
            // leads to deleteRound for the round at that position.
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                val listener = View.OnClickListener { v ->
                    when (v.id) {
                        R.id.btnAction -> {
                            deleteRound(rounds[position], position)
                        }
                    }
                }
                Utils.showAlertNew(
                    this@TournamentRoundsActivityKt,
                    getString(R.string.delete_round_title),
                    getString(R.string.alert_msg_confirmed_delete_round,rounds[position].roundName),
                    "", true, 1,
                    getString(R.string.btn_delete),
                    getString(R.string.btn_cancel), listener
                    , false
                )
            }
        })

        // The current rounds are sent along with the tournament id so the add screen can see what
        // already exists.
        binding.btnAddTeam.setOnClickListener {
            val intent=Intent(this, AddRoundsActivityKt::class.java)
            intent.putExtra("tournament_id",tournamentId)
            intent.putExtra("extra_tournament_rounds",rounds)
            startActivityForResult(intent,REQUEST_ADD_ROUNDS)
        }

        binding.btnCancel.setOnClickListener {
            // In selection mode, selectedPos of -1 means nothing is picked, so the user gets an
            // error bar and the screen stays open. Otherwise the picked round's id goes back with
            // RESULT_OK.
            if (isRoundSelection) {
                if (null != roundAdapter) {
                    if (roundAdapter!!.selectedPos > -1) {
                        val intent = Intent()
                        intent.putExtra("tournament_round_id", (roundAdapter!!.data[roundAdapter!!.selectedPos] as Round).roundId)
                        setResult(Activity.RESULT_OK, intent)
                        Utils.finishActivitySlide(this)
                    } else {
                        showBottomErrorBar(this, getString(R.string.msg_add_rounds))
                    }
                } else {
                    showBottomErrorBar(this, getString(R.string.msg_add_rounds))
                }
            } else {
                Utils.finishActivitySlide(this)
            }



        }
    }
    /**
     * Shows a blocking progress dialog and calls the delete API. On error, the list is left
     * unchanged and the server message is shown. On success, the same Round object is removed and
     * the adapter is told about the removed position.
     */
    fun deleteRound(round: Round, pos: Int) {
        val pDialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue("delete_match", NorviRex.apiClient.deleteTournamentRound(
                Utils.udid(this@TournamentRoundsActivityKt),
                NorviRex.getApp().accessToken,
                round.roundId), object : CallbackAdapter() {
            override   fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                Utils.hideProgress(pDialog)
                if (err != null) {
                    Logger.d("err " + err)
                    showBottomErrorBar(this@TournamentRoundsActivityKt, err.message)
                } else {
                    try {
                        // The round is removed by equality rather than by pos, so the list drops
                        // the first element equal to the object that was confirmed.
                        rounds.remove(round)

                        roundAdapter!!.notifyItemRemoved(pos)

                        // Deleting the last round brings back the blank state, because the adapter
                        // would otherwise show an empty list.
                        if(rounds.size==0){
                            emptyViewVisibility(true,getString(R.string.add_Rounds_msg))
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
        })
    }
     /**
      * Requests the tournament's rounds and rebuilds the list and adapter from the response. An
      * error with code 23010 is not shown as an error; it falls through to the parsing branch.
      */
     fun getTournamentRounds() {
        val call = NorviRex.apiClient.getTournamentRound(Utils.udid(this@TournamentRoundsActivityKt), NorviRex.getApp().accessToken, tournamentId)
        dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue("getAllRounds", call, object : CallbackAdapter() {
            override   fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                if (err != null && err.code!=23010) {
                    Logger.d("err " + err)
                    Utils.hideProgress(dialog)
                    emptyViewVisibility(true,getString(R.string.add_Rounds_msg))
                }
                else {
                    // The Gson JsonArray is turned into an org.json JSONArray through its string
                    // form, so that each element can go to the Round(JSONObject) constructor.
                    val data = response!!.data as JsonArray
                    Logger.d("getAllRounds $data")
                    try {
                        // The list is cleared before parsing, so a reload after adding rounds does
                        // not duplicate entries. If a JSONException interrupts the loop, the
                        // rounds parsed before it are kept.
                        rounds.clear()
                        val jsonArray = JSONArray(data.toString())

                        for (i in 0 until jsonArray.length()) {
                            val jsonObject = jsonArray.getJSONObject(i)
                            val round = Round(jsonObject)
                            rounds.add(round)
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                    if (rounds.size>0){
                        // The flag key is the constant with the id appended, for example
                        // tournament 7 gives KEY_ROUND_ADDED followed by 7. It is set only when at
                        // least one round exists, and this class never clears it.
                        PreferenceUtil.getInstance(this@TournamentRoundsActivityKt, AppConstants.APP_PREF)!!.putBoolean(AppConstants.KEY_ROUND_ADDED+tournamentId, true)
                        // A new adapter is built on every non-empty load, so an earlier
                        // selectedPos is not kept across reloads.
                        roundAdapter = AddRoundAdapterKt(R.layout.raw_add_rounds, rounds, this@TournamentRoundsActivityKt, hasSingleSelection = isRoundSelection,hasMultipleSelection=false)
                        binding.rvMatches.adapter = roundAdapter

                        emptyViewVisibility(false,"")
                    }else{
                        emptyViewVisibility(true,getString(R.string.add_Rounds_msg))
                    }

                    Utils.hideProgress(dialog)
                }
            }
        })
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> Utils.finishActivitySlide(this)
            R.id.action_info -> {
                showInfo()
            }
            R.id.action_video_help -> {
                try {
                    val mIntent = Intent(this, VideoYouTubePlayerActivity::class.java)
                    // The app-wide helpVideos value supplies the video id when it has loaded;
                    // otherwise a string resource id is used.
                    mIntent.putExtra("extra_video_id", if(NorviRex.getApp().helpVideos!=null) NorviRex.getApp().helpVideos?.roundGroupVideo else getString(R.string.help_video_round_group))
                    startActivity(mIntent)
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
            }
        }
        // The superclass is still called for every item, including ones already handled here.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Shows the rounds explanation as an informational alert with only an OK button, using
     * locale-aware strings.
     */
    fun showInfo() {
        Utils.showAlertNew(this, Utils.getLocaleString(this, R.string.rounds_title), Utils.getLocaleString(this, R.string.add_Rounds_msg),
            "", true, 4, getString(R.string.btn_ok),
            "",null, true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful return from the add screen triggers a reload. The groups prompt then
        // depends on the hasGroups extra being present and true.
        if (resultCode== Activity.RESULT_OK && requestCode==REQUEST_ADD_ROUNDS){
            getTournamentRounds()
            if (data!!.hasExtra("hasGroups")){
                val bundle = data.extras
                if (null != bundle) {
                    if (bundle.getBoolean("hasGroups",false)){
                        Utils.showAlertNew(this, getString(R.string.add_groups),getString(R.string.add_groups_msg),
                            "", false, 3, getString(R.string.yes_i_am_sure),
                            getString(R.string.btn_cancel),listener, false)
                    }
                }
            }
        }
    }

    // Opens group creation for this tournament once the user confirms
    private val listener = View.OnClickListener { v ->
        when (v.id) {
            R.id.btnAction -> {
                val groupsIntent = Intent(this@TournamentRoundsActivityKt, TournamentGroupsActivityKt::class.java)
                groupsIntent.putExtra("extra_is_add_group", true)
                groupsIntent.putExtra("tournament_id", tournamentId)
                startActivity(groupsIntent)
            }
        }
    }

    /**
     * When shown, the blank view is stretched to fill its RelativeLayout parent with zero margins,
     * 25dp of horizontal padding on the detail text and a white background. Its texts and image
     * are fixed resources for adding rounds. When hidden, it is set to GONE so the list can take
     * its space.
     */
    fun  emptyViewVisibility(isShow:Boolean,msg:String):Unit{
        if (isShow){
            val p = binding.viewEmpty.root.layoutParams as RelativeLayout.LayoutParams
            p.setMargins(0, 0, 0, 0)
            p.height = ViewGroup.LayoutParams.MATCH_PARENT
            binding.viewEmpty.root.layoutParams = p
            binding.viewEmpty.tvDetail.setPadding(
                Utils.convertDp2Pixels(this@TournamentRoundsActivityKt, 25),
                0, Utils.convertDp2Pixels(this@TournamentRoundsActivityKt, 25), 0
            )
            binding.viewEmpty.root.setBackgroundResource(R.color.white)
            binding.viewEmpty.root.visibility = View.VISIBLE

            binding.viewEmpty.tvDetail.text=Utils.getLocaleString(this, R.string.add_Rounds_msg)
            binding.viewEmpty.tvTitle.text=Utils.getSpanTextSingle(this,getString(R.string.title_activity_add_rounds), getString(R.string.title_activity_add_rounds))
            binding.viewEmpty.ivImage.setImageResource(R.drawable.rounds_blank_state)

        }else{
            binding.viewEmpty.root.visibility = View.GONE
        }
    }


    /**
     * The whole title is wrapped in a span that uses the Roboto Slab font before being set on the
     * action bar. Without an action bar, the plain framework title is used.
     */
    override fun setTitle(title: CharSequence?) {
        if (supportActionBar!=null) {
            val mTitle = SpannableString(title)
            mTitle.setSpan(ResourcesCompat.getFont(applicationContext, R.font.roboto_slab_regular), 0, mTitle.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            supportActionBar!!.title = mTitle
            Utils.findTextViewTitle(mTitle.toString(), supportActionBar, this)
        } else {
            super.setTitle(title)
        }
    }

    /**
     * Applies the chosen language by id and then reopens the info dialog, so that it appears again
     * in the new language. The id must not be null.
     */
    override fun onApplyFilter(id: Int?, type: String?) {
        Utils.setMultiLang(this@TournamentRoundsActivityKt, id!!)
        showInfo()
    }
}
