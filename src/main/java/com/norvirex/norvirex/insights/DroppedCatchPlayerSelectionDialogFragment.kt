/*
 * Shows a bottom sheet where the user picks one player and, for the runs selection types, a run
 * value from 1 to 6, then passes the choice to a PlayerSelectionListener. onViewCreated first runs
 * initData, which reads the arguments and loads the squad from the local database into
 * playerDataSet. It then runs bindWidgetEventHandler to wire the buttons, the search box and the
 * run list, and finally setPlayerList to wrap playerDataSet in the player adapter. Typing in the
 * search box swaps the adapter data between the full list and a name-filtered copy, and the
 * load-more link appends the team's substitutes. selectionType is shared state: the arguments, the
 * radio buttons and setSelectionType write it, while validate and the done handler read it.
 */
package com.norvirex.norvirex.insights

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.PlayerSelectionListener
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.databinding.DialogDroppedCatchPlayerSelectionBinding
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.search.PlayerSelectionAdapter
import com.norvirex.norvirex.search.RunSelectionAdapter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.util.Locale

/**
 * BottomSheetDialog Fragment for player selection with search and dismiss functionality,
 * used for dropped catches and runs saved or missed.
 */
class DroppedCatchPlayerSelectionDialogFragmentKt : BottomSheetDialogFragment() {

    /**
     * Only valid between onCreateView and onDestroyView, so the handlers that use it with !!
     * assume the view still exists.
     */
    private var binding: DialogDroppedCatchPlayerSelectionBinding? = null
    private var playerDataSet = ArrayList<Player>()
    private var runsDataSet = arrayListOf<String>()
    /**
     * Replaced in initData by the "teamId" argument, or 0 when that key is absent.
     */
    private var teamId: Int? = 0
    private var matchId: Int? = 0
    /**
     * Decides whether the run picker is used; overwritten by the "filterType" argument and by the
     * saved/missed radio buttons.
     */
    private var selectionType: String? = "dropped_catch"
    internal var runSelectionAdapter: RunSelectionAdapter? = null

    companion object {
        fun newInstance(): DroppedCatchPlayerSelectionDialogFragmentKt = DroppedCatchPlayerSelectionDialogFragmentKt()
    }

    // listener of the calling fragment or activity that receives the result
    private var callback: PlayerSelectionListener? = null
    internal var selectionAdapter: PlayerSelectionAdapter? = null

    fun setSelectionType(selectionType: String?) {
        this.selectionType = selectionType
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogDroppedCatchPlayerSelectionBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this.binding = null
    }

    /**
     * Commits allowing state loss, so showing the dialog after the host has saved its state does
     * not throw; any other exception is printed and the dialog is simply not shown.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft: FragmentTransaction = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)

        // The receiver is taken from the target fragment first, then the parent fragment, then the
        // activity; a host that does not implement the interface fails here at creation rather
        // than on Done.
        callback = try {
            when {
                targetFragment != null -> targetFragment as PlayerSelectionListener
                parentFragment != null -> parentFragment as PlayerSelectionListener
                else -> activity as PlayerSelectionListener?
            }
        } catch (_: ClassCastException) {
            throw ClassCastException("Calling Fragment must implement InsightsFilter")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Order matters: initData must fill playerDataSet before setPlayerList builds the adapter
        // over that same list.
        initData()
        bindWidgetEventHandler()
        setPlayerList()
    }

    /**
     * Every type needs a selected player; the three runs types also need a selected run, while
     * "dropped_catch" needs only the player.
     */
    fun validate(): Boolean {
        if (selectionAdapter?.selectedPlayer == null) {
            Utils.showToast(activity, getString(R.string.select_player_face_off), Toast.LENGTH_LONG, false)
            return false
        }

        if (selectionType == "runs_saved" || selectionType == "runs_missed" || selectionType == "runs_saved_missed") {
            val run = runSelectionAdapter?.selectedRun
            if (run.isNullOrBlank()) {
                Utils.showToast(
                    activity, getString(R.string.please_enter_runs_saved_missed), Toast.LENGTH_LONG, false
                )

                return false
            }
        }

        return true
    }

    fun bindWidgetEventHandler() {
        binding?.btnCancel?.setOnClickListener { dialog!!.dismiss() }

        binding?.btnDone?.setOnClickListener {
            if (validate()) {
                //hide keyboard
                Utils.hideKeyboard(activity, binding?.edSearch)
                callback?.onPlayerSelect(
                    selectionType,
                    selectionAdapter?.selectedPlayer,
                    if (runSelectionAdapter?.selectedRun.isNullOrEmpty()) {
                        0
                    } else {
                        runSelectionAdapter?.selectedRun?.toIntOrNull()
                    }
                )
                dialog!!.dismiss()
            }
        }

        binding?.ivCross?.setOnClickListener {
            // Clearing the text fires the TextWatcher, whose updateAdapter call restores the full
            // player list and hides this cross icon.
            binding?.edSearch?.setText("")
            if (Utils.isEmptyString(binding?.edSearch?.text!!.toString())) {
                //hide keyboard
                Utils.hideKeyboard(activity, binding?.edSearch)
            }
        }

        // add edit text listener
        binding?.edSearch?.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(
                s: CharSequence, start: Int, count: Int, after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence, start: Int, before: Int, count: Int
            ) {
                // Each keystroke rebuilds the adapter data, so filtering is always based on the
                // whole current text.
                updateAdapter()
            }

            override fun afterTextChanged(s: Editable) {
                if (Utils.isEmptyString(binding?.edSearch?.text?.toString())) {
                    //hide keyboard
                    Utils.hideKeyboard(activity, binding?.edSearch)
                }
            }
        })

        binding?.rvSelectedPlayer?.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // The position is an index into whatever list the adapter holds now, which may be
                // the filtered copy rather than playerDataSet.
                selectionAdapter?.selection = position
                // The run picker is revealed only after a player has been tapped, and only for the
                // runs types.
                if (selectionType == "runs_saved" || selectionType == "runs_missed" || selectionType == "runs_saved_missed") {
                    binding?.lnrRunsMissedSaved?.visibility = View.VISIBLE
                    binding?.recyclerviewRuns?.visibility = View.VISIBLE
                }
            }

            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                super.onItemChildClick(adapter, view, position)
                val id = view.id

            }
        })

        binding!!.recyclerviewRuns.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                runSelectionAdapter?.setSelection(position)
            }
        })

        // The run choices are the fixed strings "1" to "6", which is why the Done handler can
        // parse the selection to an integer.
        runsDataSet.add("1")
        runsDataSet.add("2")
        runsDataSet.add("3")
        runsDataSet.add("4")
        runsDataSet.add("5")
        runsDataSet.add("6")

        runSelectionAdapter = RunSelectionAdapter(activity, R.layout.raw_select_run_scoring, runsDataSet)
        binding?.recyclerviewRuns?.adapter = runSelectionAdapter


        // Builds a comma-separated id list of the players already shown, for example ids 5 and 9
        // give "5,9", and passes it with teamId to the database query.
        binding?.tvLoadMore?.setOnClickListener {
            binding?.viewSearch?.visibility = View.VISIBLE
            var playerids = ""
            for (i in playerDataSet.indices) {
                playerids += if (i == playerDataSet.size - 1) {
                    playerDataSet[i].pkPlayerId.toString()
                } else {
                    playerDataSet[i].pkPlayerId.toString() + ","
                }

            }
            val substitutedPlayers = NorviRex.getApp().database.getPlayersFromTeamId(
                teamId!!,
                playerids
            )

            // Each returned player is flagged as a substitute before being appended, so the
            // adapter can tell them apart from the playing squad.
            for (i in substitutedPlayers?.indices!!) {
                val aPlayer: Player = substitutedPlayers[i] as Player
                aPlayer.setSubstitute(true)
                playerDataSet.add(substitutedPlayers[i] as Player)

            }

            // The link is hidden after one use, so the substitutes are appended once per view.
            binding?.tvLoadMore?.visibility = View.GONE
            selectionAdapter?.notifyDataSetChanged()
        }

    }

    fun setPlayerList() {
        selectionAdapter = PlayerSelectionAdapter(
            activity, R.layout.raw_verify_team_player, playerDataSet, true
        )
        binding?.rvSelectedPlayer?.layoutManager = LinearLayoutManager(activity)
        binding?.rvSelectedPlayer?.adapter = selectionAdapter
    }

    fun updateAdapter() {
        if (selectionAdapter != null) {
            if (binding?.edSearch?.text.toString().isNotEmpty()) {
                // A non-empty query shows a new filtered list; an empty one hands back
                // playerDataSet itself.
                selectionAdapter?.setNewData(getFilteredData())
                binding?.ivCross?.visibility = View.VISIBLE
            } else {
                selectionAdapter?.setNewData(playerDataSet)
                binding?.ivCross?.visibility = View.GONE
            }
        }
    }

    /**
     * Matches any player whose lowercased name contains the lowercased query, so "smi" matches
     * "John Smith"; with no adapter or an empty list it returns playerDataSet unchanged.
     */
    fun getFilteredData(): ArrayList<Player> {
        if (selectionAdapter != null && playerDataSet.size > 0) {
            val filterdData = ArrayList<Player>()
            for (i in playerDataSet.indices) {
                val playerFullName = playerDataSet[i].name.lowercase(Locale.ROOT)
                val text = binding?.edSearch?.text!!.toString().lowercase(Locale.ROOT)

                if (playerFullName.contains(text)) {
                    filterdData.add(playerDataSet[i])
                }
            }
            return filterdData
        }

        return playerDataSet
    }


    fun initData() {
        // Both "dialog_title" and "filterType" are needed; without them nothing is loaded,
        // playerDataSet stays empty and selectionType keeps its default or the value set through
        // setSelectionType.
        if (arguments != null && requireArguments().containsKey("dialog_title") && requireArguments().containsKey("filterType")) {
            selectionType = requireArguments().getString("filterType")
            binding!!.tvTitle.text = requireArguments().getString("dialog_title", "")

            if (selectionType == "runs_saved_missed" || selectionType == "runs_saved" || selectionType == "runs_missed") {
                binding?.rgSavedOrMissed?.visibility = View.VISIBLE
                // The listener is attached before the buttons are checked below, so the
                // programmatic check also fires it: "runs_saved_missed" turns into "runs_missed"
                // once rbMissed is checked.
                binding?.rgSavedOrMissed?.setOnCheckedChangeListener { _, checkedId ->
                    when (checkedId) {
                        R.id.rbSaved -> {
                            setSelectionType("runs_saved")
                        }
                        R.id.rbMissed -> {
                            setSelectionType("runs_missed")
                        }
                    }
                }

                binding?.rbMissed?.isChecked = (selectionType == "runs_missed" || selectionType == "runs_saved_missed")
                binding?.rbSaved?.isChecked = (selectionType == "runs_saved")

            } else {
                // Types without runs hide the run picker and the Saved option, leaving Missed
                // checked.
                binding?.lnrRunsMissedSaved?.visibility = View.GONE
                binding?.recyclerviewRuns?.visibility = View.GONE
                binding?.rbMissed?.isChecked = true
                binding?.rbSaved?.visibility = View.GONE
            }

            teamId = if (requireArguments().containsKey("teamId")) {
                arguments?.getInt("teamId")
            } else {
                0
            }

            // Bundle.getInt yields 0 when "match_id" is absent, so a missing key queries with
            // match id 0.
            matchId = arguments?.getInt("match_id")
            // get all player list
            playerDataSet = NorviRex.getApp().database.getPlayersFromTeamPlayingSquadWithSub(
                teamId!!, matchId ?: -1, "", false
            )
        }
    }

    override fun onStop() {
        // Cancels two requests in ApiCallManager by their names whenever the dialog stops.
        ApiCallManager.cancelCall("getUserPaymentDetails")
        ApiCallManager.cancelCall("removeRegisteredDevice")
        super.onStop()
    }

}
