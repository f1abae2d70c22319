/*
 * Shows a bottom sheet that lists pro plans from a pricing payload and reports the plan the user
 * confirms. A factory method sets the payload, the plan id to preselect and an optional GBP flag
 * before the sheet is shown. onCreate finds the listener on the target fragment, then the parent
 * fragment, then the activity. onViewCreated wires the click handlers and then builds the adapter
 * with the preselected position. Pressing Done dismisses the sheet and passes the selected plan to
 * the listener. When hosted by ProLandingScreenActivityKt or UserProfileActivityKt, Done is
 * triggered at once, so the preselected plan is reported without a user choice.
 */
package com.norvirex.norvirex.insights

import android.app.Dialog
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.norvirex.ProPlanSelectListener
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.GoProPlansBottomSheetDialogBinding
import com.norvirex.norvirex.model.InsightPricingPlanPaymentKt
import com.norvirex.norvirex.user.UserProfileActivityKt
import com.norvirex.norvirex.user.adapter.ProPlanBottomSheetAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class GoProPlansBottomSheetFragmentKt : BottomSheetDialogFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; every view access uses ?. so calls
     * outside that window do nothing.
     */
    private var binding: GoProPlansBottomSheetDialogBinding? = null
    internal var insightPricingPlanPaymentKt: InsightPricingPlanPaymentKt? = null
    internal var planAdapter: ProPlanBottomSheetAdapter? = null
    var proPlanSelectListener: ProPlanSelectListener? = null
    /**
     * Plan id to preselect; both factories replace the default 2 with their argument, or 0 when it
     * is null.
     */
    var planId = 2
    var isGBP = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = GoProPlansBottomSheetDialogBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialog)
        try {
            // The first non-null host in this order is cast; a host that does not implement
            // ProPlanSelectListener makes the cast throw, which is rethrown with a fixed message.
            proPlanSelectListener = when {
                targetFragment != null -> {
                    targetFragment as ProPlanSelectListener?
                }
                parentFragment != null -> {
                    parentFragment as ProPlanSelectListener?
                }
                else -> {
                    activity as ProPlanSelectListener?
                }
            }
        } catch (e: ClassCastException) {
            throw ClassCastException("Calling Fragment must implement ReviewListener")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Create the BottomSheetDialog manually here
        val dialog = BottomSheetDialog(requireContext(), theme)

        // The behavior is looked up only once the dialog is showing and is forced to expanded, so
        // the sheet opens at full height rather than in the collapsed state.
        dialog.setOnShowListener { dialog1 ->
            val bottomSheetDialog = dialog1 as BottomSheetDialog
            val bottomSheet = bottomSheetDialog.findViewById<View>(
                R.id.design_bottom_sheet
            )
            bottomSheet?.let {
                val behavior = BottomSheetBehavior.from(it)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        return dialog
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Handlers must be bound first, because setPriceDetails may call callOnClick on Done and
        // needs its listener in place.
        bindWidgetEventHandler()
        setPriceDetails()
    }

    fun bindWidgetEventHandler() {
        binding?.tvDone?.setOnClickListener {
            dismiss()
            // The sheet is dismissed before the callback runs. The plan reported is the adapter
            // item at selectedPos. If planAdapter is null, no plan is reported.
            planAdapter?.run {
                selectedPos.let {
                    data[it]
                }
            }?.let { proPlanSelectListener?.onPlanSelect(it) }
        }

        // A tap only moves the adapter's selection; nothing reaches the listener until Done is
        // pressed.
        binding?.recyclerViewPlans?.addOnItemTouchListener(object :
            OnItemClickListener() {
            override fun onSimpleItemClick( //on item click listner
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                planAdapter?.onPlanSelect(position)
            }
        })
    }

    fun setPriceDetails() {
        // The upgrade texts and section are set only when isUpgrade is 1; otherwise the section
        // keeps its layout visibility.
        if (insightPricingPlanPaymentKt?.isUpgrade == 1) {
            binding?.tvUpgradeTitle?.text = insightPricingPlanPaymentKt?.upgradeTitle
            binding?.tvUpgradeDescription?.text = getDescription()
            binding?.tvUpgradeNote?.text =
                Html.fromHtml(insightPricingPlanPaymentKt?.upgradeNote)
            binding?.tvDone?.text = insightPricingPlanPaymentKt?.upgradeButtonText

            binding?.lnrUpgradeUI?.visibility = View.VISIBLE
        }
        // Requires a payload with non-null plans, because the !! throws otherwise; the adapter
        // must be assigned before the auto-click below reads it.
        planAdapter = ProPlanBottomSheetAdapter(
            R.layout.raw_pro_plan_drawer,
            insightPricingPlanPaymentKt?.plans!!, false
        )
        planAdapter?.selectedPos = getSelectedPlanPosition()
        planAdapter?.isGBp = isGBP
        binding?.recyclerViewPlans?.adapter = planAdapter
        // Auto-confirms for these hosts: the sheet dismisses itself and reports the preselected
        // plan.
        if (activity is ProLandingScreenActivityKt || activity is UserProfileActivityKt) {
            binding?.tvDone?.callOnClick()
        }
    }

    /**
     * With upgradeDescription "Go Pro" and two features, the result is "Go Pro\n" followed by each
     * feature formatted through bullet_dot, with two spaces after each one; upgradeFeatures must
     * be non-null.
     */
    fun getDescription(): String {
        var description = insightPricingPlanPaymentKt?.upgradeDescription + "\n"
        for (i in insightPricingPlanPaymentKt?.upgradeFeatures!!.indices) {
            description += getString(R.string.bullet_dot, insightPricingPlanPaymentKt?.upgradeFeatures!![i]) + "  "
        }
        return description
    }

    /**
     * Linear search that returns the first match; for plan ids [1, 2, 3] and planId 2 it returns
     * 1, and with no match it falls back to 0, the first plan.
     */
    fun getSelectedPlanPosition(): Int {
        for (i in 0 until insightPricingPlanPaymentKt?.plans!!.size) {
            if (insightPricingPlanPaymentKt?.plans?.get(i)?.run {
                    planId == this@GoProPlansBottomSheetFragmentKt.planId
                } == true) {
                return i
            }
        }

        return 0
    }

    companion object {

        fun newInstance(insightPricingPlanPaymentKt: InsightPricingPlanPaymentKt?, planId: Int?) =
            GoProPlansBottomSheetFragmentKt().apply {
                this.insightPricingPlanPaymentKt = insightPricingPlanPaymentKt
                this.planId = planId ?: 0
            }

        /**
         * Same as newInstance, but the GBP flag is later handed to the adapter as isGBp.
         */
        fun newInstanceInGBP(insightPricingPlanPaymentKt: InsightPricingPlanPaymentKt?, planId: Int?) =
            GoProPlansBottomSheetFragmentKt().apply {
                this.insightPricingPlanPaymentKt = insightPricingPlanPaymentKt
                this.planId = planId ?: 0
                this.isGBP = true
            }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Add the sheet through a transaction that tolerates state loss
        val ft: FragmentTransaction = manager.beginTransaction()
        ft.add(this, tag)
        // Unlike the default show, this commit does not throw when the host's state is already
        // saved, but the added sheet can be lost if that saved state is restored.
        ft.commitAllowingStateLoss()
    }
}
