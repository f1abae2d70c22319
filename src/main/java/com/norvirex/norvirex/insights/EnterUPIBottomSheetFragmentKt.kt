/*
 * Asks for a UPI ID in a bottom sheet and, once it passes checks, hands it to the hosting payment
 * activity to start payment. newInstance supplies the Razorpay instance. Tapping the make-payment
 * button asks that instance to validate the entered VPA, and its response callback checks the text
 * again with Utils.validateUPI. When that check passes, the sheet dismisses, and a host of either
 * payment activity type gets otherVPA set, "upi" selected and pay-now triggered. A failed check or
 * a validation failure shows a toast asking for a valid UPI.
 */
package com.norvirex.norvirex.insights

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.EnterUpiBottomSheetDialogBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.razorpay.Razorpay
import com.razorpay.ValidateVpaCallback
import org.json.JSONObject

class EnterUPIBottomSheetFragmentKt : BottomSheetDialogFragment() {
    var binding: EnterUpiBottomSheetDialogBinding? = null
    /**
     * Assigned only by newInstance and not stored in arguments. While it is null, the button's
     * safe call makes a tap do nothing.
     */
    var razorpay: Razorpay? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = EnterUpiBottomSheetDialogBinding.inflate(
            inflater,
            container, false
        )
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    /**
     * When the bottom sheet is shown, set its state to expanded.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The show listener finds the sheet view and forces it to the expanded state, so the input
        // and button appear at full height instead of the collapsed peek.
        val dialog = BottomSheetDialog(requireContext(), theme)
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            val bottomsheet: View? = bottomSheetDialog.findViewById(R.id.design_bottom_sheet)
            bottomsheet?.let {
                val behavior = BottomSheetBehavior.from(it)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindWidgetEventHandler()
    }


    fun bindWidgetEventHandler() {
        // Opens the keyboard on the UPI field as soon as the view is created.
        Utils.openKeyBoard(binding?.edtUPI, activity)
        binding?.btnMakePayment?.setOnClickListener {
            razorpay?.isValidVpa(binding?.edtUPI?.text.toString(), object : ValidateVpaCallback {
                // The validation result object is not read. Whether to proceed depends only on
                // Utils.validateUPI applied to the current field text.
                override fun onResponse(vpaValidationResponse: JSONObject?) {
                    if (!isAdded) {
                        return
                    }

                    if (Utils.validateUPI(binding?.edtUPI?.text.toString())) {
                        dismiss()
                        // If the host is neither of these activity types, the sheet is dismissed
                        // and nothing else happens.
                        if (activity is MakePaymentActivityKt) {
                            val activity = activity as MakePaymentActivityKt
                            activity.otherVPA = binding?.edtUPI?.text.toString()
                            activity.onPaymentMethodSelected("upi")
                            activity.onPayNowClick()
                        } else if (activity is MakePaymentAlternatePaymentActivityKt) {
                            val activity = activity as MakePaymentAlternatePaymentActivityKt
                            activity.otherVPA = binding?.edtUPI?.text.toString()
                            activity.onPaymentMethodSelected("upi")
                            activity.onPayNowClick()
                        }
                    } else {
                        Utils.showToast(activity, getString(R.string.enter_valid_upi), 1, false)
                    }

                }

                override fun onFailure() {
                    if (!isAdded) {
                        return
                    }
                    Utils.showToast(activity, getString(R.string.enter_valid_upi), 1, false)
                }
            })
        }
    }

    /**
     * Adds the sheet with commitAllowingStateLoss so it can be shown after the host activity has
     * saved its state.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        val ft = manager.beginTransaction()
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
    }

    companion object {
        fun newInstance(razorpay: Razorpay?): EnterUPIBottomSheetFragmentKt {
            val addRemarkBottomSheetFragment = EnterUPIBottomSheetFragmentKt()
            addRemarkBottomSheetFragment.razorpay = razorpay
            return addRemarkBottomSheetFragment
        }
    }

}
