/*
 * Shows a dialog where the user adds bonus runs to a base run count and sends the result back to
 * the host activity. newInstance stores the base run and an id in the arguments, and onCreate
 * reads them back. onViewCreated then registers a keyboard layout listener, builds the run grid
 * and wires the buttons, in that order. A preset tap copies its value into the hidden etRun field,
 * while "+" shows the field for free entry. The text in etRun is the bonus value, and the total
 * shown is always run plus that value.
 */
package com.norvirex.norvirex.scorecard

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver.OnGlobalLayoutListener

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.RawDialogFragmentBonusRunsBinding
import com.norvirex.norvirex.search.RunSelectionAdapter

class BonusRunFragment : DialogFragment() {
    var binding: RawDialogFragmentBonusRunsBinding? = null
    private var isOpened = false
    /**
     * The view and listener are kept so that onDestroyView can remove the listener from the
     * activity's view tree; otherwise it would stay registered after this view is gone.
     */
    private var layoutRootView: View? = null
    private var layoutListener: OnGlobalLayoutListener? = null
    var runSelectionAdapter: RunSelectionAdapter? = null
    private var runsDataSet = ArrayList<String>()
    private var mContext: Context? = null
    /**
     * This comes from "extra_id" and is passed back unchanged to hanndleBonusRunForPairCricket.
     */
    private var viewId = 0
    var run = 0
    /**
     * Cancel passes this as it stands, so it stays 0 unless Done has already set it.
     */
    var bonusRun = 0
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = RawDialogFragmentBonusRunsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The listener is removed before the references are cleared, since it was added to the
        // activity's root view, which outlives this dialog.
        layoutListener?.let { layoutRootView?.viewTreeObserver?.removeOnGlobalLayoutListener(it) }
        layoutListener = null
        layoutRootView = null
        binding = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogStyle)
        // Without arguments, run and viewId both stay 0.
        if (arguments != null) {
            run = requireArguments().getInt("run")
            viewId = requireArguments().getInt("extra_id")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setListenerToRootView()

        setRunSelectAdapter()
        bindWidgetEvent()

    }

    private fun bindWidgetEvent() {
        val binding = binding ?: return
        binding.tvRun.text =  run.toString()

        binding.btnCancel.setOnClickListener {
            Utils.hideKeyboard(mContext, it)
            dismissDialog()
            // The cast throws if the attached context is not a MatchScoreCardActivity, so the
            // dialog must be hosted by that activity.
            val matchScoreCardActivity = mContext as MatchScoreCardActivity

            matchScoreCardActivity.hanndleBonusRunForPairCricket(run, viewId, bonusRun)
        }
        binding.btnDone.setOnClickListener {
            Utils.hideKeyboard(mContext, it)
            dismissDialog()
            // An empty field counts as 0; otherwise the text is parsed, so run 4 with "6" typed
            // reports a bonus of 6.
            bonusRun = if (binding.etRun.text.toString().equals("",true))
                0
            else
                Integer.parseInt(binding.etRun.text.toString())

            val matchScoreCardActivity = mContext as MatchScoreCardActivity
            matchScoreCardActivity.hanndleBonusRunForPairCricket(run, viewId, bonusRun)
        }

        binding.etRun.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            // The total is recomputed on every edit; for example, run 2 with "4" typed shows 6,
            // and clearing the field falls back to showing just run.
            override fun afterTextChanged(p0: Editable?) {
                if (!Utils.isEmptyString(binding.etRun.text.toString())) {
                    binding.tvTotalRuns.text =
                        (run + Integer.parseInt(binding.etRun.text.toString())).toString()
                } else {
                    binding.tvTotalRuns.text = run.toString()
                }
            }

        })
    }

    fun setRunSelectAdapter() {
        val binding = binding ?: return
        binding.recyclerviewRuns.visibility = View.VISIBLE
        // The order matters because the click handler treats index 6 ("+") as free entry.
        runsDataSet.add("0")
        runsDataSet.add("1")
        runsDataSet.add("2")
        runsDataSet.add("3")
        runsDataSet.add("4")
        runsDataSet.add("6")
        runsDataSet.add("+")
        runSelectionAdapter =
            RunSelectionAdapter(activity, R.layout.raw_select_run_scoring, runsDataSet)
        binding.recyclerviewRuns.adapter = runSelectionAdapter

        binding.recyclerviewRuns.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View,
                position: Int
            ) {
                runSelectionAdapter?.setSelection(position)
                // Choosing "+" shows the field and clears it, so the total drops back to run until
                // a number is typed.
                if (position == 6) {
                    binding.recyclerviewRuns.scrollToPosition(6)
                    binding.etRun.visibility = View.VISIBLE
                    binding.etRun.setText("")

                } else {
                    binding.etRun.visibility = View.GONE
                    // A preset hides the field but still writes its value into it, so Done reads
                    // presets and typed values the same way.
                    binding.etRun.setText(runSelectionAdapter?.selectedRun)
                }
            }
        })
        runSelectionAdapter?.setSelection(0)
        binding.etRun.visibility = View.GONE
        binding.etRun.setText(runSelectionAdapter?.selectedRun)

        // The total is set by hand here because onViewCreated calls this before bindWidgetEvent
        // attaches the text watcher, so the setText above did not update tvTotalRuns.
        if (!Utils.isEmptyString(binding.etRun.text.toString())) {
            binding.tvTotalRuns.text =
                (run + Integer.parseInt(binding.etRun.text.toString())).toString()
        } else {
            binding.tvTotalRuns.text = run.toString()
        }
    }

    fun setListenerToRootView() {

        // requireActivity throws when no activity is attached, and the empty catch then lets the
        // dialog work without the keyboard listener.
        try {
            val activityRootView: View =
                requireActivity().window.decorView.findViewById(android.R.id.content)
            val listener = OnGlobalLayoutListener {
                    // This is the root height minus the content height; for example, 2000 minus
                    // 1200 gives 800, which is above 100, so isOpened is set.
                    val heightDiff: Int =
                        activityRootView.getRootView().getHeight() - activityRootView.getHeight()
                    if (heightDiff > 100) { // a large height difference is taken as the soft keyboard being open
                        if (!isOpened) {
                            isOpened = true
                        }
                    } else if (isOpened) {
                        isOpened = false
                    }
                }
            activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(listener)
            layoutRootView = activityRootView
            layoutListener = listener
        } catch (e: Exception) {

        }


    }

    /**
     * commitAllowingStateLoss lets the dialog be shown even after the host has saved its state,
     * instead of throwing.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        val ft: FragmentTransaction = manager.beginTransaction()
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
    }

    companion object {
        fun newInstance(run: Int,id:Int): BonusRunFragment {
            val f = BonusRunFragment()
            val args = Bundle()
            args.putInt("run", run)
            args.putInt("extra_id", id)
            f.arguments = args
            return f
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onDetach() {
        super.onDetach()
    }

    fun dismissDialog() {
        // The !! throws if no dialog exists, for example before the dialog is created or after it
        // has been torn down.
        dialog!!.dismiss()
    }
}
