/*
 * Shows a bottom sheet telling the user a payment failed or is still pending, with a retry button
 * and a help link. newInstance puts the pending flag in the arguments and keeps the payment JSON
 * on a field. onCreate then reads the flag, onCreateView inflates the binding, and onViewCreated
 * runs initData before bindWidgetEventHandler. When shown, the dialog opens fully expanded.
 */
package com.norvirex.norvirex.insights

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.aminography.primedatepicker.utils.visible
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.PaymentFailedBottomSheetBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.json.JSONObject

class PaymentFailedBottomSheetFragmentKt : BottomSheetDialogFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView, so every view access goes through a
     * safe call.
     */
    var binding: PaymentFailedBottomSheetBinding? = null
    var isPending: Boolean? = null
    /**
     * Set only by newInstance and not stored in the arguments. While it is null, initData leaves
     * the title and description as the layout defines them.
     */
    var paymentJsonObject: JSONObject? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = PaymentFailedBottomSheetBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
        // Bundle.getBoolean gives false when the stored value is null, so passing null to
        // newInstance yields false. It is null here only when no arguments exist.
        isPending = arguments?.getBoolean("isPending")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = BottomSheetDialog(requireContext(), theme)
        // Each time the dialog is shown, this finds the sheet's container and forces
        // STATE_EXPANDED, so it opens at full height rather than at the collapsed peek height.
        bottomSheetDialog.setOnShowListener { dialog: DialogInterface ->
            val bottomSheetDialog1 = dialog as BottomSheetDialog
            val bottomSheet = bottomSheetDialog1.findViewById<View>(R.id.design_bottom_sheet)
            bottomSheet?.let {
                val behaviour = BottomSheetBehavior.from(it)
                behaviour.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        return bottomSheetDialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        bindWidgetEventHandler()
    }

    fun initData() {
        // isPending comes from the arguments that newInstance sets, so a sheet the system
        // re-creates keeps it. Without those arguments it is null and throws here.
        if (isPending!!) {
            try {
                // A pending payment plays the pending animation and a failed one plays the red
                // cross. Any exception is only logged, so the sheet still shows.
                binding?.lottieView?.setAnimation(R.raw.pending)
                binding?.lottieView?.playAnimation()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            try {
                binding?.lottieView?.setAnimation(R.raw.cross_animation_red)
                binding?.lottieView?.playAnimation()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        paymentJsonObject?.let {
            try {
                // optString returns an empty string for a missing key, so the title becomes blank
                // rather than null.
                binding?.tvTitle?.text = it.optString("success_screen_title")
                // Swap the white text colour in the HTML for a dark one
                binding?.tvDescription?.text = Html.fromHtml(
                    paymentJsonObject?.optString("success_screen_description")
                        ?.replace("FFFFFF", "14212A")
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun bindWidgetEventHandler() {
        binding?.btnRetry?.setOnClickListener {
            val parent = activity
            // Retry shows the host's pay button and bottom layout only for these two activity
            // types. Any other host just dismisses the sheet.
            if (parent is MakePaymentAlternatePaymentActivityKt) {
                parent.binding.btnPayNow.visible()
                parent.binding.layBottom.visible()
            } else if (parent is MakePaymentGooglePlayActivityKt) {
                parent.binding.btnPayNow.visible()
                parent.binding.layBottom.visible()
            }
            dismiss()
        }
        binding?.tvNeedHelp?.setOnClickListener {
            val prefs = PreferenceUtil.getInstance(requireActivity(), AppConstants.APP_PREF)
            // Falls back to the string resource when the stored number is missing or empty.
            var phone = prefs.getString("key_pref_pro_help_numner")

            if (phone.isNullOrEmpty()) {
                phone = getString(R.string.pro_help_number)
            }
            Utils.startShareWhatsAppStatus(
                requireActivity(),
                getString(R.string.payment_failed_whatsapp_default_msg),
                phone
            )

        }
    }

    companion object {
        fun newInstance(isPending: Boolean?, paymentJsonObject: JSONObject?): PaymentFailedBottomSheetFragmentKt {
            val paymentBottomSheetFragment = PaymentFailedBottomSheetFragmentKt()
            // The flag survives re-creation through the arguments, but the JSON lives only on the
            // instance field.
            paymentBottomSheetFragment.arguments = bundleOf("isPending" to isPending)
            paymentBottomSheetFragment.paymentJsonObject = paymentJsonObject
            return paymentBottomSheetFragment
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        val ft: FragmentTransaction = manager.beginTransaction()
        ft.add(this, tag)
        // Lets show be called after the host has saved its state without an IllegalStateException,
        // at the cost that the add can be lost if that state is restored.
        ft.commitAllowingStateLoss()

    }

}
