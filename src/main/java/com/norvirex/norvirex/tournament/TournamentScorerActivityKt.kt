/*
 * Shows a tournament's scorers in a three-column grid and lets the user add or remove them.
 * getTournamentScorer fills scorerDataset from the tournament detail call. Each later change
 * builds a JSON array of user_id objects for the whole wanted list from scorerDataset and sends it
 * through addScorer. The server's reply then replaces scorerDataset and a new ScorerAdapterKt. New
 * scorers arrive from AddPlayerActivity through onActivityResult, and removals start at a grid
 * item's delete button. A request carries only what scorerDataset holds at that moment, so the
 * first load should finish before the user changes anything.
 */
package com.norvirex.norvirex.tournament

import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.GridLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.MultiLingualBaseActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.VideoYouTubePlayerActivity
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.request.AddScorerToTournamentRequestKt
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.FragmentMyMatchBinding
import com.norvirex.norvirex.matches.AddPlayerActivity
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.model.ScorerModelKt
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

import java.util.ArrayList
import java.util.HashSet

import org.json.JSONArray
import org.json.JSONException

/**
 * Implements InsightsFilter so that a language choice, delivered to onApplyFilter, switches the
 * locale and reshows the info dialog.
 */
class TournamentScorerActivityKt : MultiLingualBaseActivity(), InsightsFilter {
    private var tournamentId: Int = 0
    /**
     * Read from the "scorerId" extra and handed to each new adapter as a string.
     */
    var creatorId: Int = 0
        private set
    /**
     * Reassigned by every request, so hideProgress always acts on the most recently shown progress
     * dialog.
     */
    internal var dialog: Dialog? = null
        private set
    private var cityId: Int = 0
    private lateinit var binding: FragmentMyMatchBinding
    /**
     * Rebuilt after every load or update instead of being refreshed in place.
     */
    internal var scorerAdapter: ScorerAdapterKt? = null
    private val REQ_SEARCH = 4
    private val RC_PLAYER_SELECTION = 5
    /**
     * Backs both the grid and the outgoing requests, so an adapter position is also an index into
     * this list.
     */
    internal var scorerDataset = ArrayList<ScorerModelKt>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomTheme()
        binding = FragmentMyMatchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.scorers_title)
        initControl()
    }

    fun initControl() {
        // All three extras are required: a missing key gives null, and the cast to Int then
        // throws; the !! on the later two also throws if there are no extras at all.
        tournamentId = intent.extras?.get("tournament_id") as Int
        creatorId = intent.extras!!.get("scorerId") as Int
        cityId = intent.extras!!.get("city_id") as Int

        // Pull-to-refresh is switched off, so the list reloads only through code.
        binding.swipeLayout.isEnabled = false
        binding.btnDone.visibility = View.VISIBLE
        binding.btnCancel.visibility = View.VISIBLE
        binding.btnDone.text = getString(R.string.add_scorer)

        // Item taps do nothing here; only a child click on btnDelete acts, passing the adapter
        // position on to the confirmation dialog.
        binding.rvTeams.layoutManager = GridLayoutManager(this, 3)
        binding.rvTeams.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View,
                position: Int
            ) {
            }

            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View?,
                position: Int
            ) {
                super.onItemChildClick(adapter, view, position)
                if (view!!.id == R.id.btnDelete) {
                    deleteScorerConfirmation(position)
                }
            }
        })

        // The reused layout's Done button becomes "add scorer" and opens AddPlayerActivity in
        // scorer mode with no preselected ids; its result comes back under RC_PLAYER_SELECTION.
        binding.btnDone.setOnClickListener {
            val intent = Intent(this, AddPlayerActivity::class.java)
            intent.putExtra("player_ids", "")
            intent.putExtra("isAddScorer", true)
            intent.putExtra("city_id", cityId)
            startActivityForResult(intent, RC_PLAYER_SELECTION)
        }

        binding.btnCancel.setOnClickListener { Utils.finishActivitySlide(this) }
        getTournamentScorer()
    }

    fun deleteScorerConfirmation(position: Int) {
        // The position is captured when the dialog opens, and the scorer is removed only if the
        // clicked view is btnAction.
        Utils.showAlertNew(
            this,
            getString(R.string.remove),
            getString(R.string.alert_msg_confirmed_delete_scorer),
            "",
            true,
            1,
            getString(R.string.btn_remove),
            getString(R.string.btn_cancel),
            {
                if (it.id == R.id.btnAction) {
                    callRemoveScorerToTournament(position)
                }
            },
            false
        )
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_bedge_info, menu)
        // The video help item is hidden, so the action_video_help branch below runs only if
        // something else shows it.
        menu.findItem(R.id.action_video_help).isVisible = false
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> Utils.finishActivitySlide(this)

            R.id.action_info -> showInfo()

            R.id.action_video_help -> {
                try {
                    val intent = Intent(this, VideoYouTubePlayerActivity::class.java)
                    // Uses the app-level helpVideos entry when that object is loaded and falls
                    // back to the string resource otherwise.
                    intent.putExtra(
                        "extra_video_id",
                        if (NorviRex.getApp().helpVideos != null) NorviRex.getApp().helpVideos.addScorerVideo else getString(
                            R.string.help_video_add_scorer
                        )
                    )
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
            }
        }
        // Returns the superclass result for every item, including the ones handled above.
        return super.onOptionsItemSelected(item)
    }

    fun showInfo() {
        // Uses locale-aware strings, so after onApplyFilter changes the language the dialog text
        // follows it.
        Utils.showAlertNew(
            this, Utils.getLocaleString(this, R.string.scorers_title), Utils.getLocaleString(this, R.string.add_scorer_msg), "", true, 4,
            getString(R.string.btn_ok),
            "",
            null, true,
            getString(R.string.app_name), getString(R.string.app_name)
        )
    }


    fun getTournamentScorer() {
        dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue("my_team", NorviRex.apiClient.getTournamentDetail(Utils.udid(this), NorviRex.getApp().accessToken, tournamentId),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    binding.swipeLayout.isRefreshing = false
                    // On error the old grid is hidden behind the empty view, which shows the error
                    // message.
                    if (err != null) {
                        Utils.hideProgress(dialog)
                        emptyViewVisibility(true, err.message)
                        return
                    }
                    Logger.d("JSON $response")
                    try {
                        val jsonObject = response!!.jsonObject
                        if (jsonObject != null) {
                            // A fresh list replaces the old one; a reply with no "scorers" array
                            // leaves it empty.
                            scorerDataset = ArrayList()
                            if (jsonObject.optJSONArray("scorers") != null) {
                                val array = jsonObject.optJSONArray("scorers")
                                for (i in 0 until array.length()) {
                                    scorerDataset.add(ScorerModelKt(array.optJSONObject(i)))
                                }
                            }
                            binding.swipeLayout.isRefreshing = false
                            // For example, zero scorers shows the add-scorer prompt, while three
                            // scorers build an adapter over those three and show the grid.
                            if (scorerDataset.size == 0) {
                                emptyViewVisibility(true, getString(R.string.add_scorer_msg))
                            } else {
                                emptyViewVisibility(false, "")
                                scorerAdapter = ScorerAdapterKt(
                                    R.layout.raw_team_data_grid_activity,
                                    scorerDataset,
                                    this@TournamentScorerActivityKt,
                                    true
                                )

                                // Both ids are set on the adapter as strings before it is attached
                                // to the RecyclerView.
                                scorerAdapter!!.creatorId = creatorId.toString();
                                scorerAdapter!!.loginUserId =
                                    NorviRex.getApp().currentUser.userId.toString();
                                binding.rvTeams.adapter = scorerAdapter
                            }
                        }
                        Utils.hideProgress(dialog)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        Utils.hideProgress(dialog)
                        emptyViewVisibility(true, e.message ?: "")
                    }
                }
            })
    }

    // The server takes the full scorer list, so the removed one is left out of it
    fun callRemoveScorerToTournament(positionToremove: Int) {
        // For example, with scorers [A, B, C] and position 1 the request is [{user_id: A},
        // {user_id: C}]; an index outside the list removes no one.
        val filterSet = JsonArray()
        for (i in scorerDataset.indices) {
            if (positionToremove == i)
                continue
            val finalFields = JsonObject()
            finalFields.addProperty("user_id", scorerDataset[i].userId)
            filterSet.add(finalFields)
        }
        addScorer(filterSet)
    }

    fun callAddScorerToTournament(playerDetail: Player) {
        val filterSet = JsonArray()
        for (i in scorerDataset.indices) {
            val finalFields = JsonObject()
            finalFields.addProperty("user_id", scorerDataset[i].userId)
            // JsonArray.contains compares JsonObjects by content, so repeated user ids are sent
            // only once.
            if (!filterSet.contains(finalFields))
                filterSet.add(finalFields)
        }

        val finalFields = JsonObject()
        // For example, with [A, B] already present, adding B sends [A, B] unchanged, while adding
        // D sends [A, B, D].
        finalFields.addProperty("user_id", playerDetail.pkPlayerId.toString())
        if (!filterSet.contains(finalFields))
            filterSet.add(finalFields)
        addScorer(filterSet)
    }

    fun callAddScorerSToTournament(playerDetail: ArrayList<Player>) {
        val listWithoutDuplicates = HashSet<ScorerModelKt>()
        listWithoutDuplicates.addAll(scorerDataset)
        val filterSet = JsonArray()
        for (i in scorerDataset.indices) {
            val finalFields = JsonObject()
            finalFields.addProperty("user_id", scorerDataset[i].userId)
            if (!filterSet.contains(finalFields))
                filterSet.add(finalFields)
        }
        // Each selected player is appended after the existing scorers, again skipping any user_id
        // object already in the array.
        for (i in playerDetail.indices) {
            val finalFields = JsonObject()
            finalFields.addProperty("user_id", playerDetail[i].pkPlayerId.toString())
            if (!filterSet.contains(finalFields))
                filterSet.add(finalFields)
        }
        addScorer(filterSet)
    }


    /**
     * The same endpoint serves additions and removals, because the array passed in is the complete
     * scorer list to store for this tournament.
     */
    fun addScorer(rounds: JsonArray) {
        Logger.json(rounds.toString())
        val request = AddScorerToTournamentRequestKt(rounds, tournamentId.toString())
        val call = NorviRex.apiClient.addTournamentScorer(Utils.udid(this), NorviRex.getApp().accessToken, request)
        dialog = Utils.showProgress(this, true)

        ApiCallManager.enqueue("addTournamentRound", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                // On error only a bottom bar appears; scorerDataset and the grid stay as they
                // were.
                if (err != null) {
                    Logger.d("err $err")
                    this@TournamentScorerActivityKt.showBottomErrorBar(
                        err.message
                    )
                    Utils.hideProgress(dialog)
                    return
                }

                // The reply data must be a Gson JsonArray, or the cast throws; it passes through
                // its string form because ScorerModelKt is built from org.json objects.
                val getAllRounds = response!!.data as JsonArray
                Logger.d("getAllRounds $getAllRounds")
                try {
                    // The list is cleared before parsing, so a JSONException partway through
                    // leaves only the entries parsed up to that point.
                    scorerDataset.clear()
                    val jsonArray = JSONArray(getAllRounds.toString())
                    for (i in 0 until jsonArray.length()) {
                        val jsonObject = jsonArray.getJSONObject(i)
                        val scorerModel = ScorerModelKt(jsonObject)
                        scorerDataset.add(scorerModel)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

                // An empty reply shows the prompt but leaves the previous adapter attached behind
                // the hidden grid.
                if (scorerDataset.size > 0) {
                    scorerAdapter =
                        ScorerAdapterKt(
                            R.layout.raw_team_data_grid_activity,
                            scorerDataset,
                            this@TournamentScorerActivityKt,
                            true
                        )
                    scorerAdapter!!.creatorId = creatorId.toString();
                    scorerAdapter!!.loginUserId = NorviRex.getApp().currentUser.userId.toString();
                    binding.rvTeams.adapter = scorerAdapter
                    emptyViewVisibility(false, "")
                } else {
                    emptyViewVisibility(true, getString(R.string.add_scorer_msg))
                }
                Utils.hideProgress(dialog)
            }
        })
    }

    /**
     * Switches between the grid and the empty view; the message is only written when the empty
     * view is shown.
     */
    fun emptyViewVisibility(visible: Boolean, message: String) {
        if (visible) {
            binding.layoutTeamData.visibility = View.GONE
            binding.layoutEmptyView.visibility = View.VISIBLE
            binding.tvMsgEmpty.text = message
        } else {
            binding.layoutTeamData.visibility = View.VISIBLE
            binding.layoutEmptyView.visibility = View.GONE
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed selections are ignored.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQ_SEARCH -> {
                    // data!! throws if a RESULT_OK result comes back without an Intent.
                    if (data!!.hasExtra("Selected Player")) {
                        val extra = data.extras
                        val playerDetail = extra!!.getParcelable<Player>("Selected Player")
                        if (playerDetail != null) {
                            callAddScorerToTournament(playerDetail)
                        }
                    }
                    return
                }
                RC_PLAYER_SELECTION -> {
                    // A single "Selected Player" takes priority; otherwise the "player_list" array
                    // is used, and a missing or empty list sends nothing.
                    if (data!!.hasExtra("Selected Player")) {
                        val extra = data.extras
                        val playerDetail = extra!!.getParcelable<Player>("Selected Player")
                        if (playerDetail != null) {
                            callAddScorerToTournament(playerDetail)
                        }
                    } else {
                        val pDetails: ArrayList<Player>? = data.getParcelableArrayListExtra("player_list")
                        if (pDetails!=null && pDetails.isNotEmpty()) {
                            callAddScorerSToTournament(pDetails)
                        }
                    }
                }
            }
        }
    }

    /**
     * The assignment to title in onCreate comes here; with an action bar present the title becomes
     * a SpannableString passed to Utils.findTextViewTitle, and without one the default handling
     * runs.
     */
    override fun setTitle(title: CharSequence?) {
        if (supportActionBar != null) {
            val typeFace = ResourcesCompat.getFont(
                applicationContext, com.norvirex.norvirex.R.font.roboto_slab_regular
            )
            val SpanTitle = SpannableString(title)
            SpanTitle.setSpan(
                typeFace, 0, SpanTitle.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            supportActionBar!!.title = SpanTitle
            Utils.findTextViewTitle(SpanTitle.toString(), supportActionBar, this)
            return
        }
        super.setTitle(title)
    }

    override fun onApplyFilter(id: Int?, type: String?) {
        // A null id throws at the !!; the language is set first, so the reshown info dialog
        // appears in it.
        Utils.setMultiLang(this, id!!)
        showInfo()
    }
}
