/*
 * Shows a bottom sheet that collects the extra runs scored on a no-ball or a wide and passes them
 * to MatchScoreCardActivity.displayRun. newInstance puts the ball type, keeper name, match and
 * batting score into the arguments, and onCreate reads them back. onViewCreated then calls
 * bindWidgetEventHandler, which sets the labels, reads the base penalty from per-match
 * preferences, builds the run chips through generateRunList and setWideNoBallAdapter, and wires
 * the listeners. Tapping a chip or typing into etRun keeps tvRun equal to the extra runs plus the
 * penalty. Done checks the entry, reports it to the activity and dismisses the sheet. The binding
 * exists only between onCreateView and onDestroyView.
 */
package com.norvirex.norvirex.scorecard

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.aminography.primedatepicker.utils.gone
import com.aminography.primedatepicker.utils.visible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.WideNoballRunDialogBinding
import com.norvirex.norvirex.model.Match
import com.norvirex.norvirex.model.MatchScore
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.search.RunSelectionAdapter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.orhanobut.logger.Logger

class WideNoBallRunFragmentKt : BottomSheetDialogFragment() {

    /**
     * Read from the arguments in onCreate. When ballType selects a branch, bindWidgetEventHandler
     * dereferences it with !! to build the preference key, so a branch needs a non-null match.
     */
    var match: Match? = null
    /**
     * Passed with match to Utils.isIgnoreSpecialRule, which decides how the penalty run count is
     * looked up.
     */
    var battingTeamMatchDetail: MatchScore? = null
    /**
     * Non-null only between onCreateView and onDestroyView. Clearing it lets the fragment drop the
     * destroyed view hierarchy.
     */
    private var binding: WideNoballRunDialogBinding? = null
    /**
     * Created in setWideNoBallAdapter. setKeeper reads it through !!, so setKeeper must run after
     * the adapter has been built.
     */
    var runSelectionAdapter: RunSelectionAdapter? = null
        private set
    var keeperName: String? = ""
    /**
     * Only the exact values "run_type_NB" and "run_type_WIDE " (with its trailing space) are acted
     * on. Any other value leaves the labels and chips unset, and Done dismisses without calling
     * displayRun.
     */
    private var ballType: String? = ""
    /**
     * Chip labels. Positions 0 to 6 carry that many extra runs, and position 7 is the "+" entry
     * that switches to free typing.
     */
    private var runsDataSet: ArrayList<String> = arrayListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, all four fields keep their defaults.
        if (arguments != null) {
            ballType = requireArguments().getString("ball_type")
            keeperName = requireArguments().getString("extra_keeper_name")
            match = requireArguments().getParcelable("match")
            battingTeamMatchDetail = requireArguments().getParcelable("bat_match_detail")
        }
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = WideNoballRunDialogBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindWidgetEventHandler()
    }

    fun bindWidgetEventHandler() {
        if (ballType == "run_type_NB") {
            val wnbBinding = binding
            wnbBinding?.tvRunType?.text = getString(R.string.nb_run)
            wnbBinding?.tvTitle?.text = getString(R.string.title_nb)
            wnbBinding?.etRun?.setText("0")
            val title = getString(R.string.nb_run)
            generateRunList(title)
            // The default of 1 survives only when special rules are ignored and
            // isIgnoreForNoBallRun also returns true. In every other case the per-match key
            // "pref_no_ball_runs-" plus pkMatchId is read.
            var nbRun = 1
            if (!Utils.isIgnoreSpecialRule(match, battingTeamMatchDetail)) {
                nbRun =
                    PreferenceUtil.getInstance(activity, AppConstants.APP_PREF)
                        .getInteger("pref_no_ball_runs-" + match!!.pkMatchId)
            } else {
                if (!Utils.isIgnoreForNoBallRun(match!!.pkMatchId)) {
                    nbRun =
                            PreferenceUtil.getInstance(activity, AppConstants.APP_PREF)
                                .getInteger("pref_no_ball_runs-" + match!!.pkMatchId)
                }
            }

            // The subtitle shows the penalty alone, and tvRun starts at the penalty because etRun
            // holds "0".
            wnbBinding?.tvSubTitle?.text = getString(R.string.title_noball_run, nbRun.toString())
            wnbBinding?.tvSubTitle?.visible()
            setWideNoBallAdapter()

            wnbBinding?.tvRun?.text = nbRun.toString()
            // Keeps tvRun at typed runs plus nbRun. For example, with nbRun 1, typing 4 shows 5,
            // reveals the bye group, and shows and checks the boundary box. Typing 0 hides and
            // clears the boundary box and every bye option, so no earlier choice stays set. An
            // empty field resets tvRun to nbRun and unchecks the three options.
            wnbBinding?.etRun?.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(p0: Editable) {
                    binding?.let { binding ->
                        if (!Utils.isEmptyString(binding.etRun.text.toString())) {
                            val runs = binding.etRun.text.toString().toInt()
                            if (runs != 0) {
                                binding.layBye.visibility = View.VISIBLE
                                // For a no-ball, both 4 and 6 are treated as possible boundaries.
                                if (runs == 4 || runs == 6) {
                                    binding.cbBoundary.visibility = View.VISIBLE
                                    binding.cbBoundary.isChecked = true
                                } else {
                                    binding.cbBoundary.visibility = View.GONE
                                    binding.cbBoundary.isChecked = false
                                }
                            } else {
                                binding.cbBoundary.visibility = View.GONE
                                binding.cbBoundary.isChecked = false
                                binding.layBye.visibility = View.GONE
                                binding.layBye.clearCheck()
                                binding.cbLegBye.isChecked = false
                                binding.cbBye.isChecked = false
                                binding.cbFromBat.isChecked = false
                            }
                            binding.tvRun.text = (runs + nbRun).toString()
                        } else {
                            binding.tvRun.text = nbRun.toString()
                            binding.cbLegBye.isChecked = false
                            binding.cbBye.isChecked = false
                            binding.cbFromBat.isChecked = false
                        }
                    }
                }

                override fun beforeTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) = Unit

                override fun onTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) = Unit
            })
        } else if (ballType == "run_type_WIDE ") {
            val wdBinding = binding
            if (wdBinding != null) {
                wdBinding.tvRunType.text = getString(R.string.wd_run)
                wdBinding.tvTitle.text = getString(R.string.title_wide)
                wdBinding.cbBoundary.visibility = View.GONE
                wdBinding.cbBoundary.isChecked = false
                wdBinding.etRun.setText("0")
                val title = getString(R.string.wd_run)
                generateRunList(title)
                // Same lookup as the no-ball branch, but with isIgnoreForWideBallRun and the
                // "pref_wide_ball_runs-" key.
                var wideRun = 1
                if (!Utils.isIgnoreSpecialRule(match, battingTeamMatchDetail)) {
                    wideRun =
                        PreferenceUtil.getInstance(
                            activity,
                            AppConstants.APP_PREF
                        ).getInteger("pref_wide_ball_runs-" + match!!.pkMatchId)
                } else {
                    if (!Utils.isIgnoreForWideBallRun(match!!.pkMatchId)) {
                        wideRun = PreferenceUtil.getInstance(
                            activity,
                            AppConstants.APP_PREF
                        ).getInteger("pref_wide_ball_runs-" + match!!.pkMatchId)
                    }
                }

                wdBinding.tvRun.text = wideRun.toString()
                wdBinding.tvSubTitle.text = getString(
                    R.string.title_wideball_run,
                    wideRun.toString()
                )
                wdBinding.tvSubTitle.visible()
                setWideNoBallAdapter()

                // Keeps tvRun at typed runs plus wideRun. For example, with wideRun 1, typing 3
                // shows 4 and hides the boundary box. Unlike the no-ball watcher, a value of 0
                // leaves the boundary box as it was.
                wdBinding.etRun.addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(p0: Editable) {
                        wdBinding.let { binding ->
                            if (!Utils.isEmptyString(binding.etRun.text.toString())) {
                                val runs = binding.etRun.text.toString().toInt()
                                if (runs != 0) {
                                    // For a wide, only 4 checks the boundary box. A typed 6 hides
                                    // it.
                                    if (runs == 4) {
                                        binding.cbBoundary.visibility = View.VISIBLE
                                        binding.cbBoundary.isChecked = true
                                    } else {
                                        binding.cbBoundary.visibility = View.GONE
                                        binding.cbBoundary.isChecked = false
                                    }
                                }
                                binding.tvRun.text = (runs + wideRun).toString()
                            } else {
                                binding.tvRun.text = wideRun.toString()
                            }
                        }
                    }

                    override fun beforeTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) = Unit

                    override fun onTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) = Unit
                })
            }
        }
        // These listeners are shared by both ball types and read ballType again when they fire.
        binding?.let { binding ->
            binding.cbBoundary.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    // The empty-string test comes first, so toInt is reached only on non-empty
                    // text.
                    if (binding.etRun.text.toString()
                            .equals("", true) || (binding.etRun.text.toString().toInt() != 4 && binding.etRun.text.toString()
                            .toInt() != 6)
                    ) {
                        // The toast appears only while the box is visible. The keyboard is raised
                        // either way, so the runs can be corrected.
                        if (binding.cbBoundary.visibility == View.VISIBLE) {
                            Utils.showToast(
                                activity,
                                requireActivity().getString(R.string.no_ball_boundary_check),
                                Toast.LENGTH_LONG,
                                false
                            )
                        }
                        binding.cbBoundary.isChecked = false
                        binding.etRun.requestFocus()
                        Utils.showKeyboard(activity, binding.etRun)
                    } else {
                        binding.cbBoundary.isChecked = true
                    }
                }
            }

            binding.btnDone.setOnClickListener { view ->
                Utils.hideKeyboard(activity, view)
                // An empty field counts as 0 runs.
                val run = if (binding.etRun.text.toString()
                        .equals("", true)
                ) 0 else binding.etRun.text.toString().toInt()
                // The checks run in order. Positive runs need bye, leg-bye or from-bat. A checked
                // bye needs runs above zero. The boundary flag is sent only when the box is
                // checked and runs are 4 or 6. An early return keeps the sheet open so the entry
                // can be corrected.
                if (ballType == "run_type_NB") {
                    if (run > 0 && !binding.cbBye.isChecked && !binding.cbLegBye.isChecked && !binding.cbFromBat.isChecked) {
                        Utils.showToast(
                            activity,
                            requireActivity().getString(R.string.error_bye_legbye_frombat),
                            Toast.LENGTH_LONG,
                            false
                        )
                        return@setOnClickListener
                    } else if (binding.cbBye.isChecked && run == 0) {
                        Utils.showToast(
                            activity,
                            requireActivity().getString(R.string.bye_run_non_zero),
                            Toast.LENGTH_LONG,
                            false
                        )
                        return@setOnClickListener
                    } else if (binding.cbBoundary.isChecked && (run == 4 || run == 6)) {
                        (activity as MatchScoreCardActivity).displayRun(
                            ballType,
                            run.toString(),
                            binding.cbBye.isChecked,
                            binding.cbLegBye.isChecked,
                            true
                        )
                    } else {
                        (activity as MatchScoreCardActivity).displayRun(
                            ballType,
                            run.toString(),
                            binding.cbBye.isChecked,
                            binding.cbLegBye.isChecked,
                            false
                        )
                    }
                } else if (ballType == "run_type_WIDE ") {
                    // The fourth argument is always false. The third is true in the boundary case,
                    // where run is 4, and otherwise is run > 0. For example, a wide with 2 runs
                    // calls displayRun(type, "2", true, false, false).
                    if (binding.cbBoundary.isChecked && run == 4) {
                        (activity as MatchScoreCardActivity).displayRun(
                            ballType,
                            run.toString(),
                            true,
                            false,
                            true
                        )
                    } else {
                        (activity as MatchScoreCardActivity).displayRun(
                            ballType,
                            run.toString(),
                            run > 0,
                            false,
                            false
                        )
                    }
                }

                // Reached for every ballType not stopped by a validation return, including values
                // neither branch matched.
                dialog!!.dismiss()
            }
            binding.btnCancel.setOnClickListener { view ->
                Utils.hideKeyboard(activity, view)
                dialog!!.dismiss()
            }
            // Hands the ball type to the activity's extra-run settings and closes the sheet.
            binding.ivSettings.setOnClickListener {
                (activity as MatchScoreCardActivity).openSettingForExtraRun(ballType)
                dialog!!.dismiss()
            }
            // Choosing a bye option submits at once only while layBottom is hidden and the group
            // is visible, which is the chip path. After "+" reveals layBottom, Done must be
            // pressed by hand.
            binding.layBye.setOnCheckedChangeListener { _, _ ->
                if (binding.layBottom.visibility != View.VISIBLE && binding.layBye.visibility == View.VISIBLE) {
                    Logger.d("btnDone BY _CLICK")
                    binding.btnDone.callOnClick()
                }
            }
        }
    }

    /**
     * Appends eight entries without clearing the list: "title + 0" to "title + 6", then "+". Chip
     * position therefore equals the extra runs for positions 0 to 6.
     */
    fun generateRunList(title: String) {
        runsDataSet.add("$title + 0")
        runsDataSet.add("$title + 1")
        runsDataSet.add("$title + 2")
        runsDataSet.add("$title + 3")
        runsDataSet.add("$title + 4")
        runsDataSet.add("$title + 5")
        runsDataSet.add("$title + 6")
        runsDataSet.add("+")
    }

    /**
     * Each call builds a new adapter over runsDataSet and adds another item-touch listener to the
     * RecyclerView.
     */
    fun setWideNoBallAdapter() {
        val wnbBinding = binding
        if (wnbBinding != null) {
            wnbBinding.recyclerviewRuns.visibility = View.VISIBLE
            runSelectionAdapter =
                RunSelectionAdapter(activity, R.layout.raw_select_run_scoring_wd_nb, runsDataSet)
            wnbBinding.recyclerviewRuns.adapter = runSelectionAdapter
            wnbBinding.recyclerviewRuns.addOnItemTouchListener(object :
                OnItemClickListener() {
                override fun onSimpleItemClick(
                    baseAdapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {
                    // The selection is recorded before setText, and setKeeper later reads
                    // selectedPos from it.
                    runSelectionAdapter!!.setSelection(position)
                    if (ballType == "run_type_NB") {
                        // Writing the position into etRun fires the watcher, which updates tvRun
                        // and the boundary box. Position 0 hides the bye group and submits at
                        // once, so a no-ball with no extras takes one tap. Positions above 0 show
                        // the bye group, where a choice auto-submits through the layBye listener.
                        if (position < 7) {
                            binding?.etRun?.setText(position.toString())
                            if (position > 0) {
                                binding?.layBye?.visible()
                            } else {
                                binding?.layBye?.gone()
                                binding?.btnDone?.callOnClick()
                            }

                            // The watcher has already checked the box for 4 or 6, so this step
                            // only sets visibility.
                            if (position == 4 || position == 6) {
                                wnbBinding.cbBoundary.visible()
                            } else {
                                wnbBinding.cbBoundary.gone()
                            }
                        } else {
                            // Position 7, "+", hides the chips, clears etRun, focuses it with the
                            // keyboard, and shows layMore and layBottom so any run count can be
                            // typed and confirmed with Done.
                            binding?.recyclerviewRuns?.gone()
                            binding?.etRun?.setText("")
                            binding?.etRun?.requestFocus()
                            Utils.showKeyboard(activity, binding?.etRun)
                            binding?.layMore?.visible()
                            wnbBinding.layBottom.visible()
                        }
                    } else if (ballType == "run_type_WIDE ") {
                        // Chips other than 4 and 6 submit immediately. For 4 or 6, the boundary
                        // box and layBottom stay shown for Done. With 6, the wide watcher has
                        // unchecked the box, so it shows unchecked and Done sends no boundary.
                        if (position < 7) {
                            binding?.etRun?.setText(position.toString())
                            if (position == 4 || position == 6) {
                                wnbBinding.cbBoundary.visible()
                                wnbBinding.layBottom.visible()
                            } else {
                                binding?.btnDone?.callOnClick()
                                wnbBinding.layBottom.gone()
                                wnbBinding.cbBoundary.gone()
                            }
                        } else {
                            binding?.recyclerviewRuns?.gone()
                            binding?.etRun?.setText("")
                            binding?.etRun?.requestFocus()
                            Utils.showKeyboard(activity, binding?.etRun)
                            binding?.layMore?.visible()
                            wnbBinding.layBottom.visible()
                        }
                    }
                }
            })
        }
    }

    /**
     * Shows the keeper name and resets etRun. Selected position 4 clears etRun, and any other
     * position restores the adapter's selectedRun, which re-fires the active watcher. The link
     * text is "set keeper" when the name is empty, otherwise "change".
     */
    fun setKeeper(wickerKeeper: Player) {
        Logger.d("name " + wickerKeeper.name + " player name " + wickerKeeper.playerName)
        keeperName = wickerKeeper.name
        val kpName = keeperName
        binding?.let { binding ->
            binding.tvKeeperName.text = kpName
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
    }

    companion object {

        /**
         * The argument keys must match those read in onCreate. newInstance is the only place shown
         * here that fills the arguments.
         */
        fun newInstance(
            ballTye: String?,
            keeperName: String?,
            match: Match?,
            battingTeamMatchDetail: MatchScore?
        ) =
            WideNoBallRunFragmentKt().apply {
                arguments = Bundle().apply {
                    putString("ball_type", ballTye)
                    putString("extra_keeper_name", keeperName)
                    putParcelable("match", match)
                    putParcelable("bat_match_detail", battingTeamMatchDetail)
                }
            }
    }
}
