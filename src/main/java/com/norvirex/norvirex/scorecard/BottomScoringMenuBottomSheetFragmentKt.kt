/*
 * Shows a bottom sheet of scoring shortcuts built from a BottomMenu and forwards the tapped option
 * to the scorecard activity. newInstance packs the match, the Bluetooth flag and the menu as JSON
 * into the arguments, and onCreate restores them. onViewCreated first attaches the click handlers,
 * then fills two lists: enabled quick options, plus the Bluetooth option when connected, and
 * enabled extra options in a collapsible section. A tap in either list passes its ScoringOption to
 * applyBottomQuickAction and closes the sheet.
 */
package com.norvirex.norvirex.scorecard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.BottomScoringMenuBottomSheetDialogBinding
import com.norvirex.norvirex.model.Match
import com.norvirex.norvirex.model.scoring.BottomMenu
import com.norvirex.norvirex.model.scoring.ScoringOption
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.orhanobut.logger.Logger

class BottomScoringMenuBottomSheetFragmentKt : BottomSheetDialogFragment() {
    private var bottomMenu: BottomMenu? = null
    private var match: Match? = null
    var binding: BottomScoringMenuBottomSheetDialogBinding? = null
    private var isBluetoothConnected = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
        match = arguments?.getParcelable("match")
        // When the arguments or the key are missing, this defaults to false, so the Bluetooth
        // option is left out.
        isBluetoothConnected = arguments?.getBoolean("is_bluetooth_connected") ?: false
        // Gson returns null for a null string, which leaves bottomMenu null; bindData dereferences
        // it with !!.
        bottomMenu = Gson().fromJson(arguments?.getString("bottom_menu"), BottomMenu::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = BottomScoringMenuBottomSheetDialogBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        /**
         * Inputs go into the arguments, the bottom menu as its JSON, so a fragment the system
         * recreates still has them.
         */
        fun newInstance(
            match: Match,
            isBluetoothConnected: Boolean,
            bottomMenu: BottomMenu,
        ): BottomScoringMenuBottomSheetFragmentKt {
            val bfragment = BottomScoringMenuBottomSheetFragmentKt()
            bfragment.arguments = bundleOf("match" to match, "is_bluetooth_connected" to isBluetoothConnected,
                "bottom_menu" to Gson().toJson(bottomMenu))
            Logger.d(" newInstance isBluetoothConnected $isBluetoothConnected")
            return bfragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindWidgetEventHandler()
        bindData()
    }

    fun bindData() {
        // Only options whose isEnable is exactly true are kept; both false and null drop out.
        val quickActionListLocal = ArrayList(bottomMenu!!.quickOption!!.filter { it.isEnable == true })
        var adapter = ScoringQuickOptionsMenuAdapterKt(R.layout.raw_scoring_quick_otption_item, quickActionListLocal)
        // The Bluetooth option is appended at the end of the quick list, and only when connected
        // and the menu defines one.
        if (isBluetoothConnected && bottomMenu != null) {
            bottomMenu?.bluetoothOption?.let { adapter.addData(it) }
        }

        binding?.recyclerViewQuickOption?.adapter =  adapter

        // The extra options get their own adapter, with the same enabled filter but no Bluetooth
        // entry.
        val moreActionListLocal = ArrayList(bottomMenu!!.moreOption!!.filter { it.isEnable == true })
        adapter = ScoringQuickOptionsMenuAdapterKt(R.layout.raw_scoring_quick_otption_item, moreActionListLocal)
        binding?.recyclerViewMoreOptions?.adapter = adapter
    }

    fun bindWidgetEventHandler() {
        binding?.btnShowMore?.setOnClickListener {
            // The current visibility decides the direction, and the button label is switched to
            // name the opposite action.
            if (binding?.layMoreOptions?.visibility == View.VISIBLE) {
                binding?.btnShowMore?.setText(R.string.more_shortcuts)
                Utils.collapse(binding?.layMoreOptions)
            }else{
                binding?.btnShowMore?.setText(R.string.show_less)
                Utils.expand(binding?.layMoreOptions)
            }
        }

        binding?.recyclerViewQuickOption?.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                // The cast holds because both adapters are built only from ScoringOption lists in
                // bindData.
                val option = adapter.data[position] as ScoringOption
                optionClick(option)
            }
        })
        binding?.recyclerViewMoreOptions?.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                val option = adapter.data[position] as ScoringOption
                optionClick(option)
            }
        })
    }

    fun optionClick(option: ScoringOption) {
        // The action is taken only while the fragment is attached to a MatchScoreCardActivity;
        // otherwise the tap is ignored and the sheet stays open.
        if (isAdded && activity != null && requireActivity() is MatchScoreCardActivity) {
            val matchScoreCardActivity = requireActivity() as MatchScoreCardActivity
            matchScoreCardActivity.applyBottomQuickAction(option)
            // The sheet closes only after the activity has handled the option.
            dialog?.dismiss()
        }
    }
}
