/*
 * Shows a bottom sheet where the scorer records runs taken as byes or leg byes. The ball type and
 * keeper name come in through the fragment arguments. bindWidgetEventHandler then sets the title,
 * the keeper row and a text watcher for that type, and fills a run picker through
 * setRunSelectAdapter. Picker taps and typed values all end up in the etRun field, which the
 * boundary checkbox and the Done button read. Done passes the run count and boundary flag to the
 * host's displayRun and closes the sheet, while setKeeper lets a caller supply a new keeper and
 * resync the field. The host activity must be a MatchScoreCardActivity, because several handlers
 * cast to it.
 */
package com.norvirex.norvirex.scorecard

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.ByeLegbyeRunDialogBinding
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.search.RunSelectionAdapter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.orhanobut.logger.Logger

class ByeLegByeRunFragmentKt : BottomSheetDialogFragment() {
    /**
     * Holds a value only between onCreateView and onDestroyView; methods that need it return early
     * when it is null, so calling them without a view does nothing.
     */
    private var binding: ByeLegbyeRunDialogBinding? = null
    var runSelectionAdapter: RunSelectionAdapter? = null
        private set
    private var keeperName: String? = ""
    private var ballType: String? = ""
    /**
     * Labels for the run picker, appended by setRunSelectAdapter; the fifth entry, "+", switches
     * to typed entry.
     */
    private val runsDataSet = ArrayList<String>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ByeLegbyeRunDialogBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // These keys match the ones newInstance writes into the bundle.
            ballType = requireArguments().getString("ball_type")
            keeperName = requireArguments().getString("extra_keeper_name")
        }

        // The style is set in onCreate so it is in place before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindWidgetEventHandler()
    }

    fun bindWidgetEventHandler() {
        val binding = this.binding ?: return

        // Only these two ball types get a title, picker and watcher; any other value still gets
        // the checkbox, Done, Cancel and keeper listeners bound below.
        if (ballType == "run_type_LBW") {
            binding.tvTitle.text = getString(R.string.leg_bye_title)
            binding.etRun.setText("")
            binding.etRun.visibility = View.GONE
            binding.etRun.setSelectAllOnFocus(true)

            setRunSelectAdapter()

            binding.etRun.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable) {
                    if (!Utils.isEmptyString(binding.etRun.text.toString())) {
                        // For leg byes, typing 4 or 6 shows and ticks the boundary box, and typing
                        // 5 hides and unticks it.
                        when (binding.etRun.text.toString().toInt()) {
                            0 -> {
                                // zero runs leave the boundary option untouched
                            }

                            4, 6 -> {
                                binding.cbBoundary.visibility = View.VISIBLE
                                binding.cbBoundary.isChecked = true
                            }

                            else -> {
                                binding.cbBoundary.visibility = View.GONE
                                binding.cbBoundary.isChecked = false
                            }
                        }
                    }
                }

                override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                }
            })
        } else if (ballType == "run_type_BYE") {
            binding.tvTitle.text = getString(R.string.bye_title)
            binding.etRun.setText("")
            binding.etRun.visibility = View.GONE
            setRunSelectAdapter()
            // The keeper row is shown only for byes.
            binding.tvKeeperName.visibility = View.VISIBLE
            binding.ivWK.visibility = View.VISIBLE
            binding.tvChangeKeeper.visibility = View.VISIBLE

            // With no keeper known, the link reads as "set" rather than "change".
            if (Utils.isEmptyString(keeperName)) {
                binding.tvChangeKeeper.setText(R.string.set_keeper)
            }
            binding.tvKeeperName.text = if (!Utils.isEmptyString(keeperName)) keeperName else ""
            binding.etRun.setSelectAllOnFocus(true)

            binding.etRun.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable) {
                    if (!Utils.isEmptyString(binding.etRun.text.toString())) {
                        when (binding.etRun.text.toString().toInt()) {
                            0 -> {
                                // zero runs leave the boundary option untouched
                            }

                            // Unlike leg byes, only 4 counts as a boundary here; a typed 6 falls
                            // to the else branch and hides the box.
                            4 -> {
                                binding.cbBoundary.visibility = View.VISIBLE
                                binding.cbBoundary.isChecked = true
                            }

                            else -> {
                                binding.cbBoundary.visibility = View.GONE
                                binding.cbBoundary.isChecked = false
                            }
                        }
                    }
                }

                override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                }
            })
        }

        // Keeps the box ticked only while the field holds 4 or 6. For example, ticking it with "3"
        // in the field shows a toast (if the box is visible), unticks it and sends focus to the
        // field. Unticking from inside re-enters this listener with isChecked false, which does
        // nothing.
        binding.cbBoundary.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                if (binding.etRun.text.toString()
                        .equals("", true) || binding.etRun.text.toString().toInt() != 4 && binding.etRun.text.toString().toInt() != 6
                ) {
                    if (binding.cbBoundary.visibility.equals(View.VISIBLE)) {
                        Utils.showToast(
                            activity,
                            requireActivity().getString(R.string.no_ball_boundary_check),
                            1,
                            false
                        )
                    }
                    binding.cbBoundary.isChecked = false
                    binding.etRun.requestFocus()
                    Utils.showKeyboard(activity, binding.etRun)
                } else if (binding.etRun.text.toString()
                        .toInt() == 4 || binding.etRun.text.toString().toInt() == 6
                ) {
                    // The box is already ticked here, so this assignment changes nothing and fires
                    // no further callback.
                    binding.cbBoundary.isChecked = true
                }
            }
        }

        binding.btnDone.setOnClickListener {
            Utils.hideKeyboard(activity, it)
            // An empty field counts as 0, which is rejected below with a toast instead of being
            // submitted.
            val run = if (binding.etRun.text.toString()
                    .equals("", true)
            ) 0 else binding.etRun.text.toString().toInt()
            if (run != 0) {
                // The last displayRun argument marks a boundary, and it is true only when the box
                // is ticked and the run is 4 or 6.
                if (binding.cbBoundary.isChecked && (run == 4 || run == 6)) {
                    (activity as MatchScoreCardActivity).displayRun(ballType, "$run", false, false, true)
                } else {
                    (activity as MatchScoreCardActivity).displayRun(ballType, "$run", false, false, false)
                }
                dialog!!.dismiss()
            } else {
                Utils.showToast(activity, requireActivity().getString(R.string.bye_run_non_zero), 1, false)
            }
        }

        binding.btnCancel.setOnClickListener {
            Utils.hideKeyboard(activity, it)
            dialog!!.dismiss()
        }

        // Choosing the keeper is handed to the host activity.
        binding.tvChangeKeeper.setOnClickListener {
            (activity as MatchScoreCardActivity).selectWicketKeeper()
        }
    }

    fun setRunSelectAdapter() {
        val binding = this.binding ?: return

        binding.recyclerviewRuns.visibility = View.VISIBLE

        // Positions 0–3 hold run counts 1–4, and position 4 holds "+".
        runsDataSet.add("1")
        runsDataSet.add("2")
        runsDataSet.add("3")
        runsDataSet.add("4")
        runsDataSet.add("+")

        runSelectionAdapter = RunSelectionAdapter(activity, R.layout.raw_select_run_scoring, runsDataSet)
        binding.recyclerviewRuns.adapter = runSelectionAdapter

        binding.recyclerviewRuns.addOnItemTouchListener(object : OnItemClickListener() {
            // Each tap first clears the boundary box, so changing the pick always drops an earlier
            // boundary tick.
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                runSelectionAdapter?.setSelection(position)
                binding.cbBoundary.visibility = View.GONE
                binding.cbBoundary.isChecked = false

                // position 4 is the "+" entry, which lets the user type the run count
                if (position == 4) {
                    binding.recyclerviewRuns.scrollToPosition(4)
                    binding.etRun.visibility = View.VISIBLE
                    binding.etRun.requestFocus()
                    Utils.showKeyboard(activity, binding.etRun)
                    binding.layBottom.visibility = View.VISIBLE
                    binding.etRun.setText("")
                } else {
                    // Position 3 ("4") waits for Done instead of submitting. Setting the field to
                    // 4 fires the text watcher, which for both ball types shows and ticks the
                    // boundary box so the user can confirm or untick it.
                    if (position == 3) {
                        binding.layBottom.visibility = View.VISIBLE
                    }
                    binding.etRun.visibility = View.GONE
                    // Copies the adapter's selected run into the hidden field, which also triggers
                    // the text watcher.
                    binding.etRun.setText(runSelectionAdapter?.selectedRun)
                    if (position < 3) {
                        // callOnClick runs the Done handler directly, so picks of 1–3 submit and
                        // close in a single tap.
                        binding.btnDone.callOnClick()
                    }
                }
            }
        })
        binding.etRun.visibility = View.GONE
        // Syncs the field with the adapter's selection before any tap has happened.
        binding.etRun.setText(runSelectionAdapter?.selectedRun)
    }

    /**
     * Stores the new keeper name, updates the label and rebuilds the run field from the picker
     * state. runSelectionAdapter must already exist, which is the case only after
     * setRunSelectAdapter has run for a bye or leg bye.
     */
    fun setKeeper(wickerKeeper: Player) {
        val binding = this.binding ?: return

        Logger.d("name ${wickerKeeper.name} player name ${wickerKeeper.playerName}")
        keeperName = wickerKeeper.name
        binding.tvKeeperName.text = keeperName
        // Position 4 is "+", so the field is shown empty for typing. Any other pick is copied back
        // in, which re-runs the text watcher.
        if (runSelectionAdapter!!.selectedPos == 4) {
            binding.etRun.visibility = View.VISIBLE
            binding.etRun.setText("")
        } else {
            binding.etRun.setText(runSelectionAdapter!!.selectedRun)
        }
        if (Utils.isEmptyString(keeperName)) {
            binding.tvChangeKeeper.setText(R.string.set_keeper)
        } else {
            binding.tvChangeKeeper.setText(R.string.change_link)
        }
    }

    companion object {
        /**
         * Packs the ball type and keeper name into the argument bundle that onCreate reads back.
         */
        fun newInstance(ballTye: String?, keeperName: String?): ByeLegByeRunFragmentKt {

            val f = ByeLegByeRunFragmentKt()
            val bundle = Bundle()
            bundle.putString("ball_type", ballTye)
            bundle.putString("extra_keeper_name", keeperName)
            f.arguments = bundle
            return f
        }
    }

}
