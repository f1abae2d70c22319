/*
 * Shows a bottom sheet for choosing power play overs. onViewCreated reads a comma separated
 * selection and a match length from the arguments, then builds one row per over and flags the
 * selected overs. Tapping a row flips its flag. Done passes the adapter's selected overs to
 * whichever of two settings activities hosts the sheet. The binding is only valid between
 * onCreateView and onDestroyView.
 */
package com.norvirex.norvirex.scorecard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.OversSelectBottomSheetDialogBinding
import com.norvirex.norvirex.matches.PowerPlayOversAdapter
import com.norvirex.norvirex.model.PowerPlayOver
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.orhanobut.logger.Logger

class OversSelectionBottomSheetFragmentKt : BottomSheetDialogFragment(), View.OnClickListener {
    var adapterOvers: PowerPlayOversAdapter? = null
    /**
     * This is the list handed to the adapter, so click toggles change these same objects.
     */
    var listOvers = ArrayList<PowerPlayOver>()
    var selectedOvers = ""
    var matchOvers: Int = 0
    var binding: OversSelectBottomSheetDialogBinding? = null
    var listOver = ArrayList<PowerPlayOver>()


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = OversSelectBottomSheetDialogBinding.inflate(inflater, container, false)
        return binding?.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding after the view is destroyed stops the fragment from holding on to
        // the old view hierarchy.
        binding = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set here, before the dialog is created, so the bottom sheet theme applies
        // to it.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog);
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without arguments, selectedOvers stays empty and matchOvers stays 0, so no rows are
        // built; with arguments but no "match_overs" key, 50 rows are built.
        if (arguments != null) {
            selectedOvers = arguments?.getString("overs", "").toString()
            matchOvers = arguments?.getInt("match_overs", 50)!!
        }
        bindWidgetEventHandler()
    }

    fun bindWidgetEventHandler() {
        // Mark each over that appears in the comma separated selection as a power play over
        var list = selectedOvers.split(",")
        // For example, selectedOvers "1,2,6" with matchOvers 20 gives rows numbered 1 to 20, and
        // only rows 1, 2 and 6 get isPowerPlay 1; an empty selection splits into a single empty
        // entry, which is skipped.
        for (i in 0 until matchOvers) {
            var overObject = PowerPlayOver(i + 1, 0)
            if (!list.isNullOrEmpty()) {
                for (j in list) {
                    // Empty and "-" entries are skipped; every other entry must parse as an
                    // integer.
                    if (j.isNotEmpty() && j!="-") {
                        var intJ = j.toInt()
                        if (overObject.over != null && intJ == overObject.over!!.toInt()) {
                            overObject.isPowerPlay = 1
                            break
                        }
                    }
                }
            }
            listOvers.add(overObject)
        }
        // The listener only dereferences adapterOvers when a click arrives, and by then the
        // adapter has been assigned further down.
        binding?.recyclerViewOvers?.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                Logger.d(" simple click")

                val edit = adapterOvers!!.data[position]
                if (edit != null) {
                    // Flips the flag between 1 and 0, and notifyItemChanged redraws just that row.
                    edit.isPowerPlay = if (adapterOvers!!.data[position]?.isPowerPlay == 1) 0 else 1
                }
                adapterOvers!!.notifyItemChanged(position)
            }
        })

        binding?.btnDone?.setOnClickListener {
            if (isAdded && activity != null) {
                // An empty selection shows an error toast and leaves the sheet open.
                if (adapterOvers?.getSelectedOvers()?.isEmpty()!!) {
                    Utils.showToast(requireActivity(), getString(R.string.error_select_overs), 1, true)
                    return@setOnClickListener
                }

                // Any host other than these two activities gets no callback, and the sheet stays
                // open.
                if (activity is TournamentSettingsActivityKt) {
                    (activity as TournamentSettingsActivityKt).setSelectedOvers(adapterOvers?.getSelectedOvers()!!)
                    dialog?.dismiss()
                } else if (activity is MatchSettingsActivityKt) {
                    (activity as MatchSettingsActivityKt).setSelectedOvers(adapterOvers?.getSelectedOvers()!!)
                    dialog?.dismiss()
                }
            }

        }


        adapterOvers = PowerPlayOversAdapter(requireActivity(), R.layout.raw_power_play_over, listOvers)
        binding?.recyclerViewOvers?.adapter = adapterOvers

    }

    companion object {
        /**
         * Returns an instance with no arguments; the "overs" and "match_overs" arguments read in
         * onViewCreated have to be set on it separately.
         */
        fun newInstance(): OversSelectionBottomSheetFragmentKt = OversSelectionBottomSheetFragmentKt()
    }

    override fun onClick(v: View?) {

    }
}
