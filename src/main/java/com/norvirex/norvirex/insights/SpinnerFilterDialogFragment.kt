/*
 * Shows a dialog for choosing an innings, a batsman and a bowler to filter wagon-wheel data, and
 * reports the choice to the target fragment through AnalysisFilterPlayer.onApplyFilter. onCreate
 * takes the callback from the target fragment, onCreateView inflates the binding, and
 * onViewCreated reads the arguments, fills the innings spinner through setTeamSpinnerWagon and
 * builds both player lists through setSpinnerData. Each spinner selection rebuilds the two lists
 * and their adapters, and the Done button reads their selections back. The label list, the player
 * lists and batId/bowlId are shared across these methods. setSpinnerData reads the spinner's
 * selected index, so that index is set before it runs.
 */
package com.norvirex.norvirex.insights

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.AnalysisFilterPlayer
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.databinding.DialogFilterGraphDataBinding
import com.norvirex.norvirex.filter.FilterAdapter
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.PlayerDataItem
import com.norvirex.norvirex.model.WagonWheelData
import com.norvirex.norvirex.scorecard.FilterPlayerAdapterKt

class SpinnerFilterDialogFragmentKt : DialogFragment() {
    /**
     * Stays null when there is no target fragment, in which case every button only dismisses the
     * dialog.
     */
    var callback: AnalysisFilterPlayer? = null
    var binding: DialogFilterGraphDataBinding? = null
    var title: String? = ""
    var filterGraphData: WagonWheelData? = null
    var filterType = ""
    /**
     * Spinner index to restore, read from the "selectedFilter" argument.
     */
    var defaultInning = 0
    /**
     * Player ids preselected in the rebuilt adapters; -1 matches the id of the "All players"
     * entry, and both are reset to -1 when a both-teams entry is chosen.
     */
    var batId: Int = -1
    var bowlId: Int = -1
    var filterAdapter: FilterAdapter? = null
    var batsmanAdapter: FilterPlayerAdapterKt? = null
    var bowlerAdapter: FilterPlayerAdapterKt? = null
    /**
     * Batting-side list shown in rvBatsman; its first entry is always "All players".
     */
    var teamAPlayer = arrayListOf<FilterModel>()
    var teamBPlayer = arrayListOf<FilterModel>()
    /**
     * Spinner labels in spinner order, so a selectedIndex can be used directly as an index into
     * this list to get the dialog title.
     */
    val list = ArrayList<String>()
    /**
     * Scratch list of the two player names passed to Utils.getSpanText; it is cleared before each
     * use.
     */
    val spannableString = arrayListOf<String>()


    companion object {
        // No arguments are attached here, so the caller must set them before showing the dialog;
        // otherwise onViewCreated skips the whole setup block and the spinner gets no labels.
        fun newInstance(): SpinnerFilterDialogFragmentKt = SpinnerFilterDialogFragmentKt()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A transparent window background leaves only the inflated layout visible.
        dialog!!.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = DialogFilterGraphDataBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not hold the destroyed view; every later access
        // goes through binding?.
        this.binding = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogStyle)
        try {
            // The nullable cast lets a missing target yield a null callback, while a target of the
            // wrong type throws and is rethrown with a clearer message.
            callback = targetFragment as AnalysisFilterPlayer?
        } catch (e: ClassCastException) {
            throw ClassCastException("Calling Fragment must implement InsightsFilter")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.run {

            progressBar.visibility = View.GONE

            // Setup runs only when both the title and the parcelable data are present. The
            // remaining keys fall back to getInt's default of 0, and "filterType" becomes the text
            // "null" when it is absent.
            if (arguments != null && requireArguments().containsKey("dialog_title") && requireArguments().containsKey("filter_data_list")) {
                title = requireArguments().getString("dialog_title")
                filterGraphData = requireArguments().getParcelable("filter_data_list")
                filterType = arguments?.getString("filterType").toString()
                defaultInning = requireArguments().getInt("selectedFilter")
                batId = requireArguments().getInt("selectedFilterBatId")
                bowlId = requireArguments().getInt("selectedFilterBowlId")

                binding!!.moreFilter.visibility = View.VISIBLE

                tvTitle.text = title
                rvBatsman.isNestedScrollingEnabled = false
                rvBowler.isNestedScrollingEnabled = false

                setTeamSpinnerWagon()
            }

            rvFilters.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    filterAdapter?.setCheckItem(position)
                }

                override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                    super.onItemChildClick(adapter, view, position)
                    view!!.id
                }
            })

            // Resets the filter: index 0, "-1" for both players, and the first spinner label as
            // the title, or an empty title if the list is empty.
            btnCancel.setOnClickListener {
                val title: SpannableString = SpannableString(list.getOrElse(0) { "" })
                callback?.onApplyFilter(0, "-1", "-1", filterType, title)

                dialog!!.dismiss()
            }

            btnClose.setOnClickListener {
                dialog!!.dismiss()
            }

            btnDone.setOnClickListener {
                val title: SpannableString
                // Indices 0 and 3 are the both-teams entries, so the title is the spinner label.
                // Any other index gets a "batsman vs bowler" title.
                if (spinnerInnings.selectedIndex == 0 || spinnerInnings.selectedIndex == 3) {
                    title = SpannableString(list.getOrElse(spinnerInnings.selectedIndex) { "" })
                } else {
                    spannableString.clear()
                    // A null adapter or selectedPlayerIndex falls back to index 0, which is the
                    // "All players" entry.
                    spannableString.add(teamAPlayer[batsmanAdapter?.selectedPlayerIndex ?: 0].name)
                    spannableString.add(teamBPlayer[bowlerAdapter?.selectedPlayerIndex ?: 0].name)
                    val s = "${teamAPlayer[batsmanAdapter?.selectedPlayerIndex ?: 0].name} vs ${
                        teamBPlayer[bowlerAdapter?.selectedPlayerIndex ?: 0].name
                    }"
                    title = Utils.getSpanText(activity, s, spannableString)
                }

                // An unselected player id becomes "" rather than "-1".
                callback?.onApplyFilter(
                    spinnerInnings.selectedIndex,
                    batsmanAdapter?.selectedPlayerId ?: "",
                    bowlerAdapter?.selectedPlayerId ?: "",
                    filterType,
                    title
                )
                dialog!!.dismiss()
            }


            // Restores the incoming innings before setSpinnerData, which reads this index to
            // decide how to split the players.
            spinnerInnings.selectedIndex = defaultInning
            setSpinnerData()
        }
    }

    fun setTeamSpinnerWagon() {
        filterGraphData?.let { fgd ->
            if (fgd.matchInfo!!.inning == null || fgd.matchInfo!!.inning != 1) {
                list.add(getString(R.string.both_teams) + " 1st innings")
                list.add(filterGraphData!!.matchInfo!!.teamAName!! + " 1st innings")
                list.add(filterGraphData!!.matchInfo!!.teamBName!! + " 1st innings")
                list.add(getString(R.string.both_teams) + " 2nd innings")
                list.add(filterGraphData!!.matchInfo!!.teamAName!! + " 2nd innings")
                list.add(filterGraphData!!.matchInfo!!.teamBName!! + " 2nd innings")
            } else {
                list.add(getString(R.string.both_teams))
                list.add(filterGraphData!!.matchInfo!!.teamAName!!)
                list.add(filterGraphData!!.matchInfo!!.teamBName!!)
            }
            binding?.spinnerInnings?.setItems(list)
            // Every selection rebuilds both player lists and adapters.
            binding?.spinnerInnings?.setOnItemSelectedListener<String> { view, position, id, item ->
                setSpinnerData()
            }
            binding?.run {

                rvBatsman.addOnItemTouchListener(object : OnItemClickListener() {
                    override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                        val filterAdapterKt: FilterPlayerAdapterKt = batsmanAdapter ?: return
                        // Forwards the tapped row and its FilterModel to the batsman adapter,
                        // which tracks the selection that Done reads.
                        filterAdapterKt.onFilterModelClick(position, adapter!!.data[position] as FilterModel)
                    }
                })
                rvBowler.addOnItemTouchListener(object : OnItemClickListener() {
                    override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                        val filterAdapterKt: FilterPlayerAdapterKt = bowlerAdapter ?: return
                        filterAdapterKt.onFilterModelClick(position, adapter!!.data[position] as FilterModel)
                    }
                })
            }
        }
    }

    fun setSpinnerData() {
        // Both lists are rebuilt from scratch on every call, so entries from the previous innings
        // choice never remain.
        teamAPlayer.clear()
        teamBPlayer.clear()

        // The "All players" entry gets id "-1" and starts checked.
        val data = PlayerDataItem(-1, -1, "All players")
        teamAPlayer.add(FilterModel(data.playerId.toString(), data.playerName!!, true))
        teamBPlayer.add(FilterModel(data.playerId.toString(), data.playerName!!, true))

        var playerListFiltered: List<PlayerDataItem> = filterGraphData?.playerData ?: arrayListOf()

        // Indexes 0 and 3 are the "both teams" entries, where no player selection applies
        if (binding?.spinnerInnings?.selectedIndex == 0 || binding?.spinnerInnings?.selectedIndex == 3) {
            batId = -1
            bowlId = -1
        } else {
            for (player in playerListFiltered) {
                // Indices 1 and 4 are team A's innings, so team A players go to the batting list,
                // labelled with their batting hand, and everyone else goes to the bowling list,
                // labelled with their bowling type code. For example, with six labels, index 4
                // puts team A players in rvBatsman.
                if (binding?.spinnerInnings?.selectedIndex == 1 || binding?.spinnerInnings?.selectedIndex == 4) {
                    if (player.teamId == filterGraphData?.matchInfo?.teamAId ?: 0) {
                        teamAPlayer.add(FilterModel(player.playerId.toString(), "${player.playerName}${if (player.battingHand == null || player.battingHand!!.isBlank()) "" else " (" + player.battingHand + ")"}", false))
                    } else {
                        teamBPlayer.add(FilterModel(player.playerId.toString(), "${player.playerName}${if (player.bowlingTypeCode == null || player.bowlingTypeCode!!.isBlank()) "" else " (" + player.bowlingTypeCode + ")"}", false))
                    }
                } else {
                    // Every other index (2 or 5) puts team B's players in the batting list. Its
                    // label shows the batting hand; the bowling list shows the bowling type code.
                    if (player.teamId == filterGraphData?.matchInfo?.teamBId ?: 0) {
                        teamAPlayer.add(FilterModel(player.playerId.toString(), "${player.playerName}${if (player.battingHand == null || player.battingHand!!.isBlank()) "" else " (" + player.battingHand + ")"}", false))
                    } else {
                        teamBPlayer.add(FilterModel(player.playerId.toString(), "${player.playerName}${if (player.bowlingTypeCode == null || player.bowlingTypeCode!!.isBlank()) "" else " (" + player.bowlingTypeCode + ")"}", false))
                    }
                }
            }
        }

        binding?.rvBatsman?.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        // New adapters are created on every call, so the old selections are discarded. The
        // preselection comes from the stored batId and bowlId, not from the previous adapter.
        batsmanAdapter = FilterPlayerAdapterKt(R.layout.raw_add_rounds, teamAPlayer, requireActivity(), false)
        batsmanAdapter?.apply {
            selectedPlayerId = batId.toString()
        }

        binding?.rvBatsman?.adapter = batsmanAdapter


        binding?.rvBowler?.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        bowlerAdapter = FilterPlayerAdapterKt(R.layout.raw_add_rounds, teamBPlayer, requireActivity(), false)
        bowlerAdapter?.apply {
            selectedPlayerId = bowlId.toString()
        }

        binding?.rvBowler?.adapter = bowlerAdapter
    }


    /**
     * Commits with state loss allowed, so showing the dialog after the host has saved its state
     * does not throw; any other failure is only printed.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onStop() {
        // Cancels these two named API calls when the dialog stops, before the superclass handles
        // onStop.
        ApiCallManager.cancelCall("getUserPaymentDetails")
        ApiCallManager.cancelCall("removeRegisteredDevice")
        super.onStop()
    }
}
